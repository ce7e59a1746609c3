/*
 * Shows a list with one extra row on top: position 0 is a blank header, and position p shows
 * items.get(p - 1). Rows are typed by model class: max-button models get the max layout, and
 * everything else gets the suggestion layout. The adapter keeps the caller's list reference, so
 * callers change the list and then call notifyDataChanged to redraw.
 */
package app.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.volume.VolumeMaxButtonUiModel;
import com.lanravik.gjql.model.volume.VolumeSuggestUiModel;
import com.lanravik.gjql.model.volume.VolumeUiModel;

import java.util.List;

import app.ui.volume.holder.VolumeHeaderViewHolder;
import app.ui.volume.holder.VolumeMaxViewHolder;
import app.ui.volume.holder.VolumeSuggestViewHolder;

/**
 * 音量建议列表：顶部留白头部，然后是各条建议，最后是一键增幅按钮。
 */
public class VolumeSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SUGGEST = 1;
    public static final int TYPE_MAX = 2;

    public final List<VolumeUiModel> items;

    public VolumeSuggestAdapter(List<VolumeUiModel> items) {
        this.items = items;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the number of models, for the header row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return items.get(position - 1) instanceof VolumeMaxButtonUiModel ? TYPE_MAX : TYPE_SUGGEST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                // The header is a plain View built in code with no layout; its holder receives the
                // position at bind time.
                return new VolumeHeaderViewHolder(new View(parent.getContext()));
            case TYPE_MAX:
                return new VolumeMaxViewHolder(inflater.inflate(R.layout.item_volume_max, parent, false));
            default:
                return new VolumeSuggestViewHolder(inflater.inflate(R.layout.item_volume_suggest, parent, false));
        }
    }

    /**
     * For a suggestion at position p, the current model is items[p-1] and the next one is
     * items[p]. Example with [suggest, suggest, max]: position 1 checks items[1], a suggestion, so
     * it shows a divider. Position 2 checks items[2], the max button, so it does not. A suggestion
     * in last place has a position equal to the size and gets no divider.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VolumeHeaderViewHolder) {
            ((VolumeHeaderViewHolder) holder).setPosition(position);
        } else if (holder instanceof VolumeMaxViewHolder) {
            ((VolumeMaxViewHolder) holder).bind((VolumeMaxButtonUiModel) items.get(position - 1));
        } else if (holder instanceof VolumeSuggestViewHolder) {
            // 下一条还是建议时显示分割线
            boolean showDivider = position < items.size() && items.get(position) instanceof VolumeSuggestUiModel;
            ((VolumeSuggestViewHolder) holder).bind((VolumeSuggestUiModel) items.get(position - 1), showDivider);
        }
    }
}
