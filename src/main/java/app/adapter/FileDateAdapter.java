/*
 * Shows installed-app entries with icon, name, first-install and last-use dates, a combined size
 * and a selection check mark. The list is set through setFiles, with no notify call and no value
 * assigned by a constructor, so it must be set before the adapter is attached and the caller
 * refreshes the view itself.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.core.StringCrypto;
import app.cleaner.SizeFormatter;

public class FileDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
        // Each position has its own view type, so holders are never shared between rows.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel model = files.get(position);
        if (holder instanceof FileDateHolder) {
            FileDateHolder dateHolder = (FileDateHolder) holder;
            dateHolder.icon.setImageDrawable(model.getIcon());
            dateHolder.name.setText(model.getName());
            // A new formatter is built on every bind, and both timestamps go through the Date
            // constructor as milliseconds since the epoch, using the same pattern.
            SimpleDateFormat formatter = new SimpleDateFormat(StringCrypto.value(""));
            String firstInstall = formatter.format(new Date(model.getFirstInstall()));
            String recentUse = formatter.format(new Date(model.getRecentUse()));
            dateHolder.firstInstall.setText(StringCrypto.value("") + firstInstall);
            dateHolder.recentUse.setText(StringCrypto.value("") + recentUse);
            // The cache and data byte counts are added before formatting, so cache 1024 and data
            // 2048 are shown as one size of 3072 bytes; one substring is then removed from the
            // formatted text.
            dateHolder.size.setText(SizeFormatter.formatSize(model.getCache() + model.getData()).replace(StringCrypto.value(""), ""));
            // The check image reflects the model's select flag at bind time, so a change to the
            // flag only shows after the row is bound again.
            dateHolder.check.setImageResource(model.isSelect() ? R.drawable.ic_check_selected : R.drawable.ic_check_normal);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_date, parent, false);
        return new FileDateHolder(view);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class FileDateHolder extends RecyclerView.ViewHolder {
        public ImageView icon, check;
        public TextView name, firstInstall, recentUse, size;

        public FileDateHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_date_icon);
            name = itemView.findViewById(R.id.file_date_name);
            firstInstall = itemView.findViewById(R.id.file_date_first_install);
            recentUse = itemView.findViewById(R.id.file_date_recent_use);
            size = itemView.findViewById(R.id.file_date_size);
            check = itemView.findViewById(R.id.file_date_check);
        }
    }

}
