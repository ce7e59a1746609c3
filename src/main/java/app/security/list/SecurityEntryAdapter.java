/*
 * Flattens grouped security entries into one row list, where each group's header row is followed
 * by its item rows. Headers and items are drawn with two view types, chosen by the row's class.
 * setEntries fills the list: it rebuilds it from scratch and redraws the whole view. Binding an
 * item row sets its texts, icon and recommend tag, and hides the divider on a group's last item.
 * It also wires a click that posts a PairEvent with code 10021 through the default EventBus.
 */
package app.security.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;
import com.lanravik.gjql.model.security.SecurityEntryUiModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.feature.pair.PairEvent;

/**
 * 安全中心列表：每组先是组标题，再是组里的条目；点击条目发 10021 事件（条目类型, 位置）。
 * 广告组不展示。
 */
public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    // 展开后的行：SecurityEntryUiModel 是组标题，SecurityEntryItemUiModel 是条目
    public final List<Object> rows = new ArrayList<>();

    /**
     * Groups of type ADS are skipped whole, header included. A group with no items still shows its
     * header, and an empty input leaves an empty list.
     */
    public void setEntries(List<SecurityEntryUiModel> entries) {
        rows.clear();
        for (SecurityEntryUiModel entry : entries) {
            if (entry.getSecurityEntryType() == SecurityEntryUiModel.SecurityEntryType.ADS) {
                continue;
            }
            rows.add(entry);
            rows.addAll(entry.getItemUiModelList());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the row's class, so rows must hold only the two model types
        // that setEntries adds.
        return rows.get(position) instanceof SecurityEntryUiModel ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_security_entry_title, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.recycle_item_security_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(((SecurityEntryUiModel) rows.get(position)).getTitle());
            return;
        }
        final SecurityEntryItemUiModel item = (SecurityEntryItemUiModel) rows.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(item.getSecurityTitle());
        itemHolder.content.setText(item.getSecurityContent());
        itemHolder.image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), item.getSecurityImageRes()));
        // Items built without action text carry null here, which TextView shows as empty.
        itemHolder.action.setText(item.getSecurityActionText());
        itemHolder.tips.setVisibility(item.getRecommendTag() ? View.VISIBLE : View.GONE);
        // The divider is dropped after the last row of a group. For rows [H1, a, b, H2, c], b is
        // followed by H2 and c is last, so only a shows its divider.
        boolean last = position == rows.size() - 1 || rows.get(position + 1) instanceof SecurityEntryUiModel;
        itemHolder.divider.setVisibility(last ? View.GONE : View.VISIBLE);
        // The position is read when the click happens, not captured at bind time, so it follows
        // later moves in the adapter. The event pairs that position with the item type.
        View.OnClickListener listener = v -> EventBus.getDefault().post(
                new PairEvent<>(10021, new Pair<>(item.getSecurityEntryItemType(), itemHolder.getAdapterPosition())));
        itemHolder.itemView.setOnClickListener(listener);
        // The whole row and the action text share one listener, so a tap on either posts the same
        // event.
        itemHolder.action.setOnClickListener(listener);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            // The root of the inflated title layout is itself cast to TextView, so that layout
            // must have a TextView as its root.
            title = (TextView) itemView;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public ImageView image;
        public TextView action;
        public View divider;
        public TextView tips;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            content = itemView.findViewById(R.id.txt_content);
            image = itemView.findViewById(R.id.img_entry);
            action = itemView.findViewById(R.id.txt_action);
            divider = itemView.findViewById(R.id.view_divider);
            tips = itemView.findViewById(R.id.txt_tips);
        }
    }
}
