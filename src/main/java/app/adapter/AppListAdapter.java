/*
 * Shows a list of installed-app entries, each with its icon, its name and a selection mark, and
 * keeps a JSON array of package names in preferences in step with taps. A tap flips the entry's
 * select flag and redraws the whole list. It then either removes every copy of the package from
 * the stored array or appends it, writes the array back and shows a toast. setFiles must be called
 * before the list is laid out, because getItemCount reads the list directly.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StringCrypto;
import app.util.PrefsUtils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;

import java.util.List;

import org.json.JSONArray;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the select flags flipped on tap change the caller's own model objects.
     */
    public List<AppFileModel> files;
    public Context context;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Looks the package up through the package manager and returns its application icon. A missing
     * package or any other failure is swallowed and the bundled default icon is returned, so a row
     * always gets a drawable.
     */
    public final Drawable loadAppIcon(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
            if (null != packageInfo) {
                return packageInfo.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
        }
        return context.getResources().getDrawable(R.mipmap.app_defult);
    }

    public void setFiles(List<AppFileModel> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses one row's holder for
        // another position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AppFileModel file = files.get(position);
        if (holder instanceof AppViewHolder) {
            final String pkg = file.getPkg();
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            appViewHolder.icon.setImageDrawable(loadAppIcon(context, pkg));
            appViewHolder.name.setText(file.getName());
            // Captured at bind time; the click handler depends on notifyDataSetChanged rebinding
            // the row so that the next tap sees the new value.
            final boolean selected = file.isSelect();
            appViewHolder.checkIcon.setImageResource(selected ? R.drawable.card_selected : R.drawable.card_select);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        file.setSelect(!selected);
                        AppListAdapter.this.notifyDataSetChanged();
                        // Selecting removes the package from the stored list, deselecting adds it
                        if (!selected) {
                            String appStrList = (String) PrefsUtils.getPreference(view.getContext(), StringCrypto.decrypt(""), "");
                            // With nothing stored there is nothing to remove, so the method
                            // returns without writing or toasting, but the model flag has already
                            // flipped.
                            if (TextUtils.isEmpty(appStrList)) {
                                return;
                            }
                            JSONArray array = new JSONArray(appStrList);
                            if (array.length() <= 0) {
                                return;
                            }
                            // backwards, so a removal does not skip the next entry
                            for (int i = array.length() - 1; i >= 0; i--) {
                                // array.get returns an Object, so only entries equal to the pkg
                                // string match; for example ["a","b","a"] with pkg "a" becomes
                                // ["b"].
                                if (array.get(i).equals(pkg)) {
                                    array.remove(i);
                                }
                            }
                            PrefsUtils.putPreference(view.getContext(), StringCrypto.decrypt(""), array.toString());
                            Toast.makeText(AppListAdapter.this.context, file.getName() + StringCrypto.decrypt(""), Toast.LENGTH_LONG).show();
                        } else {
                            String appStrList = (String) PrefsUtils.getPreference(view.getContext(), StringCrypto.decrypt(""), "");
                            // nothing stored yet: the list starts empty
                            JSONArray array = TextUtils.isEmpty(appStrList) ? new JSONArray() : new JSONArray(appStrList);
                            // Appends without checking for an existing entry, so repeated adds can
                            // store the same package more than once; the removal branch clears
                            // every copy.
                            array.put(pkg);
                            PrefsUtils.putPreference(view.getContext(), StringCrypto.decrypt(""), array.toString());
                            Toast.makeText(AppListAdapter.this.context, file.getName() + StringCrypto.decrypt(""), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.app_item_view, parent, false);
        return new AppViewHolder(contentView);
    }

    /**
     * Looks up the three views of app_item_view once per inflated row.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView checkIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app);
            name = itemView.findViewById(R.id.tv_name);
            checkIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
