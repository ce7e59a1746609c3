/*
 * Lists residue-clean entries with a title, a size text, an icon and a check mark. One
 * adapter-wide flag switches every row between a progress spinner and the check mark. updateItems
 * mutates the list passed in, replacing its contents and the flag and then redrawing all rows. Row
 * taps go through handleItemClick to an optional listener, which receives the view and the bound
 * position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.ResiduCleanModel;

import java.util.List;

public final class ResidualCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, each row shows the progress bar and hides the check mark; when false, the
     * reverse. It starts true, so a new adapter shows progress until updateItems passes false.
     */
    public boolean selectionMode;
    /**
     * Final reference to the caller's list; updateItems clears and refills this same instance, so
     * it must be mutable and the caller sees the new contents.
     */
    public final List<ResiduCleanModel> items;
    public OnItemClickListener listener;

    public ResidualCleanAdapter(List<ResiduCleanModel> items) {
        super();
        this.items = items;
        this.selectionMode = true;
    }

    /**
     * Static bridge called by each row's click lambda; a tap with no listener set is ignored.
     */
    public static final void handleItemClick(ResidualCleanAdapter adapter, int position, View view) {
        OnItemClickListener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        listener.onItemClick(view, position);
    }

    public final List<ResiduCleanModel> getItems() {
        return this.items;
    }

    /**
     * Clears before adding, so items [a,b] with data [c] become [c]; passing getItems() itself as
     * data would leave the list empty.
     */
    public final void updateItems(List<ResiduCleanModel> data, boolean selection) {
        this.items.clear();
        this.items.addAll(data);
        this.selectionMode = selection;
        notifyDataSetChanged();
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ResidualViewHolder)) {
            return;
        }
        ResidualViewHolder viewHolder = (ResidualViewHolder) holder;
        ResiduCleanModel item = getItems().get(position);
        viewHolder.getTitleView().setText(item.getTitle());
        viewHolder.getSizeView().setText(item.getContent());
        viewHolder.getIconView().setImageResource(item.getDrawableResource());
        // The checked flag only picks the drawable; selectionMode below decides whether the mark
        // is visible at all.
        viewHolder.getCheckView().setImageResource(item.getChecked() ? R.drawable.clean_icons_checked :
                R.drawable.clean_icons_check);
        viewHolder.getProgressBar().setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        viewHolder.getCheckView().setVisibility(this.selectionMode ? View.GONE : View.VISIBLE);
        // The lambda keeps the bind-time position, which stays correct because every change here
        // goes through notifyDataSetChanged and rebinds all rows.
        viewHolder.getRootLayout().setOnClickListener(v -> handleItemClick(this, position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clean_item, parent, false);
        return new ResidualViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the views of item_clean_item; rootLayout is the view that receives the click
     * listener.
     */
    public static final class ResidualViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeView;
        public final TextView titleView;
        public final ImageView iconView;
        public final ImageView checkView;
        public final ProgressBar progressBar;
        public final ConstraintLayout rootLayout;

        public ResidualViewHolder(View itemView) {
            super(itemView);
            this.sizeView = itemView.findViewById(R.id.residue_item_size);
            this.titleView = itemView.findViewById(R.id.item_title);
            this.iconView = itemView.findViewById(R.id.residue_item_icon);
            this.checkView = itemView.findViewById(R.id.residue_item_check);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.rootLayout = itemView.findViewById(R.id.item_layout_ller);
        }

        public final ImageView getCheckView() {
            return this.checkView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
