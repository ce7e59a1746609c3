/*
 * Shows one app icon per package name in a RecyclerView, followed by one extra trailing cell that
 * shows the unselected drawable. setData stores the list without a notify call, so the caller must
 * set it before the adapter is first laid out or refresh the view itself, because getItemCount
 * reads packages directly. Each icon is looked up through PackageManager on every bind.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;

import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> packages;

    public AppIconAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing placeholder: with three packages the count is 4,
        // positions 0 to 2 show app icons and position 3 shows the unselected drawable.
        return packages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != packages.size()) {
            PackageManager pm = context.getPackageManager();
            Drawable appIcon = null;
            try {
                appIcon = pm.getApplicationIcon(
                        pm.getApplicationInfo(packages.get(position), 0));
            } catch (PackageManager.NameNotFoundException e) {
                // When the package is not found appIcon stays null, and the image view keeps
                // whatever it already shows.
                e.printStackTrace();
            }
            if (appIcon != null) ((AppIconHolder) holder).icon.setImageDrawable(appIcon);
        } else {
            ((AppIconHolder) holder).icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_app_unselected));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false);
        return new AppIconHolder(view);
    }

    public void setData(List<String> data) {
        packages = data;
    }

    public static class AppIconHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public AppIconHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon_image);
        }
    }
}
