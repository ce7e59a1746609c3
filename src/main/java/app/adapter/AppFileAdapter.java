/*
 * Binds a list of app entries into RecyclerView rows that show the icon, name, install time,
 * last-use time and combined size. The caller supplies the list through setFiles. Each row is
 * inflated once and wrapped in an AppFileViewHolder. onBindViewHolder then fills it from the entry
 * at that position. setFiles does not notify RecyclerView, so the caller must refresh the adapter
 * after setting or changing the list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.core.StringCrypto;
import app.cleaner.SizeFormatter;

public class AppFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setFiles is called, and getItemCount calls size on it, so the list must be
     * set before the adapter is attached.
     */
    public List<AppFileModel> files;

    public List<AppFileModel> getFiles() {
        return files;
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
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position. onCreateViewHolder ignores the type and inflates the same layout
        // every time.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppFileModel file = files.get(position);
        if (holder instanceof AppFileViewHolder) {
            AppFileViewHolder fileViewHolder = (AppFileViewHolder) holder;
            fileViewHolder.iconView.setImageDrawable(file.getIcon());
            fileViewHolder.nameView.setText(file.getName());
            // A new formatter is built on every bind, with its pattern taken from StringCrypto.
            // Both timestamps are passed to Date, which treats them as epoch milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat(StringCrypto.decrypt(""));
            String install = formatter.format(new Date(file.getFirstInstall()));
            String used = formatter.format(new Date(file.getRecentUse()));
            fileViewHolder.firstInstallView.setText(StringCrypto.decrypt("") + install);
            fileViewHolder.recentUseView.setText(StringCrypto.decrypt("") + used);
            // The size shown is cache plus data, formatted by SizeFormatter, with one decoded
            // substring removed from the text.
            fileViewHolder.sizeView.setText(SizeFormatter.formatSize(
                            file.getCache() + file.getData()).replace(StringCrypto.decrypt(""), ""));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_app_use, parent, false);

        return new AppFileViewHolder(view);
    }

    public class AppFileViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView firstInstallView;
        public TextView recentUseView;
        public TextView sizeView;

        public AppFileViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.appIcon);
            nameView = itemView.findViewById(R.id.appName);
            firstInstallView = itemView.findViewById(R.id.appUseFirstUse);
            recentUseView = itemView.findViewById(R.id.appUseRecentUse);
            sizeView = itemView.findViewById(R.id.appUseSize);
            ImageView checkView = itemView.findViewById(R.id.appSelect);
        }
    }
}
