/*
 * Shows the files of one rubbish group with an icon, a name, a formatted size and a check mark. A
 * tap does not change the file itself: it passes the position and the inverted status to the
 * listener. The owner must update the model and call setFiles before the row changes. The
 * constructor ignores its context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StringCrypto;
import app.cleaner.SizeFormatter;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.RubbishFileModel;

import java.util.ArrayList;

public class RubbishFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setFiles is called; getItemCount dereferences it, so setFiles must come before
     * layout.
     */
    public ArrayList<RubbishFileModel> files;
    public OnCheckedChangeListener listener;

    public RubbishFileAdapter(Context context) {
    }

    public ArrayList<RubbishFileModel> getFiles() {
        return files;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the reference without copying and redraws every row, so getFiles returns the same
     * instance the listener edits.
     */
    public void setFiles(ArrayList<RubbishFileModel> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types, so holders are never shared between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FileViewHolder) {
            final RubbishFileModel file = files.get(position);
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.icon.setImageDrawable(file.getIcon());
            fileViewHolder.name.setText(file.getName());
            // Every occurrence of the decoded token in the formatted size is replaced with a space
            // before display.
            fileViewHolder.size.setText(SizeFormatter.formatSize(file.getSize()).replace(StringCrypto.decrypt("Qg=="), " "));
            fileViewHolder.checkIcon.setImageResource(file.isStatus() ? R.drawable.clean_icons_checked : R.drawable.clean_icons_check);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works out the requested state but leaves the model untouched; with no
                    // listener set, the tap has no visible effect.
                    boolean selected = !file.isStatus();
                    if (listener != null) {
                        listener.onCheckedChanged(position, selected);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.clean_child_group_item, parent, false);
        return new FileViewHolder(contentView);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView checkIcon;
        public TextView name;
        public TextView size;

        public FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.title_item);
            size = itemView.findViewById(R.id.second_title);
            checkIcon = itemView.findViewById(R.id.check_img);
        }
    }

    /**
     * Receives the row position and the state the row should take, which is the opposite of its
     * current status.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean selected);
    }
}
