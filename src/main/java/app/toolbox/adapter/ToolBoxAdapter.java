/*
 * Shows ToolBoxItem entries in a RecyclerView. onCreateViewHolder inflates item_tool_box, and
 * ViewHolder looks up its icon, title and container views once. onBindViewHolder then fills those
 * views from the item at the position and picks a card background by position. A tap first shows a
 * dialog through ActivityHelper.dialogs with a decoded message and an ignored result. It then
 * starts ToolsBoxActivity with the item's name under a decoded extra key. The stored context is
 * cast to Activity for the dialog, so it has to be an Activity.
 */
package app.toolbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.ToolBoxItem;
import com.lanravik.gjql.ui.activity.ToolsBoxActivity;

import java.util.Collection;
import java.util.List;

import modules.app.common.helper.ActivityHelper;
import modules.app.common.helper.StringCallback;

import static app.core.StringCrypto.decrypt;

public final class ToolBoxAdapter extends RecyclerView.Adapter<ToolBoxAdapter.ViewHolder> {

    /**
     * Shared with the caller as given; getItem treats a null or empty list as holding no items.
     */
    public List<ToolBoxItem> items;
    public Context context;

    public ToolBoxAdapter(List<ToolBoxItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Static click handler: the dialog is shown before ToolsBoxActivity is started, both through
     * the adapter's stored context.
     */
    public static final void handleItemClick(ToolBoxAdapter adapter, ToolBoxItem item, View view) {
        adapter.showDialog();
        adapter.openToolDetail(item.getItemName());
    }

    /**
     * Returns null when the list is null or empty; otherwise get(position) throws for a position
     * outside the list.
     */
    public final ToolBoxItem getItem(int position) {
        Collection<ToolBoxItem> localItems = this.items;
        boolean hasItems = false;
        if (!(localItems == null || localItems.isEmpty())) {
            hasItems = true;
        }
        return hasItems ? this.items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(ToolBoxAdapter.ViewHolder holder, int position) {
        ToolBoxItem itemModel = getItem(position);
        // A null item leaves the recycled holder's views and click listener as they were.
        if (itemModel != null) {
            holder.getTitleView().setText(itemModel.getItemName());
            holder.getIconView().setImageResource(itemModel.getItemResource());
            // Only the first six cards get a colored background
            switch (position) {
                // Positions 0 to 5 cycle through the card backgrounds 1, 2, 3, 4, 1, 2, so
                // position 4 gets bg_tool_card_1.
                case 0:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_1);
                    break;
                case 1:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_2);
                    break;
                case 2:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_3);
                    break;
                case 3:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_4);
                    break;
                case 4:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_1);
                    break;
                case 5:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_card_2);
                    break;
                default:
                    // a reused card gets the plain background of the layout back
                    holder.getContainer().setBackgroundResource(R.drawable.shape_card_white);
                    break;
            }

            // Set on every bind, so a recycled row's listener is replaced with one that holds the
            // item now shown.
            holder.itemView.setOnClickListener(view -> handleItemClick(this, itemModel, view));
        }
    }

    @Override
    public ToolBoxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_box, parent, false);
        return new ToolBoxAdapter.ViewHolder(view);
    }

    public final void showDialog() {
        // The cast throws ClassCastException unless the adapter was built with an Activity
        // context.
        ActivityHelper.dialogs.show((Activity) context, decrypt(""), new StringCallback() {
            @Override
            public void onResult(String s) {
                // The result is ignored
            }
        }, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item name travels to ToolsBoxActivity as a String extra under a decoded key.
     */
    public final void openToolDetail(String itemName) {
        Intent intent = new Intent(context, ToolsBoxActivity.class);
        intent.putExtra(decrypt(""), itemName);
        context.startActivity(intent);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the three views are found once
     * per inflated row.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView iconView;
        public final ConstraintLayout container;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.img_menu);
            this.titleView = view.findViewById(R.id.tv_menu_title);
            this.container = view.findViewById(R.id.bafu);
        }

        public final AppCompatImageView getIconView() {
            return this.iconView;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
