/*
 * Shows one row per cache category in a RecyclerView. The caller hands in a list of TikTokUIModel
 * through setItems. Each bound row shows the model's text, plus either its size or a progress
 * spinner depending on the model's status. The adapter never changes the models; to refresh, pass
 * the list in again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.TikTokUIModel;

import java.util.ArrayList;

/**
 * 抖音 / 快手 / 西瓜视频缓存清理列表：每行一类缓存，扫描中显示转圈，扫描完显示大小。
 */
public class CleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<TikTokUIModel> items;

    public CleanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row. The list is kept as given, so later
     * changes to it show only after another setItems or notify call.
     */
    public void setItems(ArrayList<TikTokUIModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, yields zero rows instead of a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TikTokUIModel model = items.get(position);
        CleanViewHolder viewHolder = (CleanViewHolder) holder;
        viewHolder.name.setText(model.getText());
        viewHolder.size.setText(model.getMb());
        // Status 1 shows the size text and hides the spinner; any other status does the opposite,
        // so exactly one of the two is visible per row.
        viewHolder.size.setVisibility(model.getStatus() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.progress.setVisibility(model.getStatus() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clean_video, parent, false);
        return new CleanViewHolder(view);
    }

    public class CleanViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView size;
        public ProgressBar progress;

        public CleanViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.clean_video_name);
            size = itemView.findViewById(R.id.clean_video_size);
            progress = itemView.findViewById(R.id.clean_video_progress);
        }
    }
}
