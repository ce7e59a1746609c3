/*
 * Lists app entries built from AppFileModel objects, each row showing the app's icon, its name and
 * a selected or unselected check image. The list is set through setFiles and read back through
 * getFiles. Binding only reads each model's isSelect state, so changing selection and redrawing
 * are left to the caller.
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

import java.util.List;

public class GameAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppFileModel> files;

    public List<AppFileModel> getFiles() {
        return files;
    }

    /**
     * Only swaps the reference; no notify call is made here, so the caller must refresh the
     * adapter after setting a new list.
     */
    public void setFiles(List<AppFileModel> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // setFiles must have been called before the list is shown, since the list is not
        // null-checked here.
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // never reuses a holder from one position at another.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel model = files.get(position);
        if (holder instanceof AppFileHolder) {
            AppFileHolder appHolder = (AppFileHolder) holder;
            appHolder.icon.setImageDrawable(model.getIcon());
            appHolder.name.setText(model.getName());

            appHolder.check.setImageResource(model.isSelect() ? R.drawable.ic_app_selected : R.drawable.ic_app_unselected);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_app, parent, false);
        return new AppFileHolder(view);
    }

    public static class AppFileHolder extends RecyclerView.ViewHolder {
        public ImageView icon, check;
        public TextView name;

        public AppFileHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon_image);
            name = itemView.findViewById(R.id.game_app_name);
            check = itemView.findViewById(R.id.game_app_check);
        }
    }

}
