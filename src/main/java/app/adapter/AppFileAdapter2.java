package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.model.AppFileModel;

import java.util.List;

public class AppFileAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel model = files.get(position);
        if (holder instanceof AppFileHolder) {
            AppFileHolder holder1 = (AppFileHolder) holder;
            holder1.icon.setImageDrawable(model.getIcon());
            holder1.name.setText(model.getName());

            holder1.check.setImageResource(model.isSelect() ? 2131231108 : 2131231128);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558631, parent, false);
        return new AppFileHolder(view);
    }

    public static class AppFileHolder extends RecyclerView.ViewHolder {
        public ImageView icon, check;
        public TextView name;

        public AppFileHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(2131362344);
            name = itemView.findViewById(2131362959);
            check = itemView.findViewById(2131362208);
        }
    }

}
