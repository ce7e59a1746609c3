/*
 * Binds app entries into rows showing the icon, name and a selection mark. The list from setFiles
 * is read directly, and each bind picks the checked or unchecked drawable from the entry's
 * isSelect flag. setFiles does not notify RecyclerView, so callers must refresh after changing the
 * list or its selection flags.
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

import java.util.List;

public class SelectableFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the adapter is attached, since getItemCount calls size on it.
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
        // One view type per position, so a holder is only reused for its own row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppFileModel file = files.get(position);
        if (holder instanceof SelectableFileViewHolder) {
            SelectableFileViewHolder fileViewHolder = (SelectableFileViewHolder) holder;
            fileViewHolder.iconView.setImageDrawable(file.getIcon());
            fileViewHolder.nameView.setText(file.getName());
            // Selected entries show icon_item_select_co and the rest show icon_item_select; this
            // is the only place the flag reaches the screen.
            fileViewHolder.checkView.setImageResource(file.isSelect() ?
                    R.drawable.icon_item_select_co :
                    R.drawable.icon_item_select);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_app, parent, false);

        return new SelectableFileViewHolder(view);
    }

    public class SelectableFileViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public ImageView checkView;

        public SelectableFileViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.appIcon);
            nameView = itemView.findViewById(R.id.appName);
            checkView = itemView.findViewById(R.id.appSelect);
        }
    }
}
