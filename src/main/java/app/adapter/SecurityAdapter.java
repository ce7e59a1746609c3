/*
 * Shows security entry cards in a RecyclerView and reports action-button taps by position.
 * setItems copies the caller's list into the adapter's own list and redraws everything.
 * onCreateViewHolder inflates one card layout, and SecurityViewHolder looks up its six views once.
 * onBindViewHolder fills title, content, image, tag and action text from the item at that position
 * and hides the divider on the last card. The listener can be set at any time, because each tap
 * reads the field when it fires.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setItems clears and refills it rather than keeping the caller's list,
     * so later changes to that list are not seen here.
     */
    public List<SecurityEntryItemUiModel> items = new ArrayList<>();

    public OnItemClickListener listener;

    public final List<SecurityEntryItemUiModel> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus one; the position
     * passed to onItemClick fits this range.
     */
    public final SecurityEntryItemUiModel getItem(int index) {
        return items.get(index);
    }

    public final void setListener(OnItemClickListener listener) {
        // Kotlin-style null check, so a null listener throws before the field changes.
        Intrinsics.checkNotNullParameter(listener, StringCrypto.decrypt(""));
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<SecurityEntryItemUiModel> items) {
        Intrinsics.checkNotNullParameter(items, StringCrypto.decrypt(""));
        this.items.clear();
        this.items.addAll(items);
        // Redraws every row, because the whole list may have changed and no finer change events
        // are worked out.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows;
        // onCreateViewHolder ignores the type.
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(holder, StringCrypto.decrypt(""));
        // The cast holds because onCreateViewHolder only ever returns a SecurityViewHolder.
        SecurityViewHolder securityHolder = (SecurityViewHolder) holder;
        SecurityEntryItemUiModel item = items.get(position);

        securityHolder.getTitleView().setText(item.getSecurityTitle());
        securityHolder.getContentView().setText(item.getSecurityContent());

        // The drawable is resolved from the item's resource id using the row's own context.
        Drawable image = ContextCompat.getDrawable(securityHolder.itemView.getContext(), item.getSecurityImageRes());
        securityHolder.getImageView().setImageDrawable(image);

        securityHolder.getActionButton().setText(item.getSecurityActionText());
        // Only the last row hides its divider. For example, with 4 items, position 3 gets GONE and
        // positions 0 to 2 get VISIBLE.
        securityHolder.getDividerView().setVisibility(
                position == getItemCount() - 1 ? View.GONE : View.VISIBLE
        );

        securityHolder.getTagView().setVisibility(item.getRecommendTag() ? View.VISIBLE : View.GONE);
        // This replaces the text set from getSecurityActionText, so the label shown depends only
        // on getNeedTodo.
        securityHolder.getActionButton().setText(StringCrypto.decrypt(item.getNeedTodo() ? "" : ""));

        // The listener field is read at tap time, so a listener set after binding still receives
        // the tap. The position reported is the one captured at bind time.
        securityHolder.getActionButton().setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, StringCrypto.decrypt(""));
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_security_home, parent, false);
        // Fails before the holder is built if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(view, StringCrypto.decrypt(""));
        return new SecurityViewHolder(view);
    }

    /**
     * Caches the card's six child views so that binding does no view lookups.
     */
    public static final class SecurityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageFilterView imageView;
        public AppCompatTextView actionButton;
        public View dividerView;
        public TextView tagView;

        public SecurityViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, StringCrypto.decrypt(""));
            View title = itemView.findViewById(R.id.txt_title);
            // Each lookup is null-checked before its cast, so a layout missing any of these ids
            // fails when the holder is built rather than during binding.
            Intrinsics.checkNotNullExpressionValue(title, StringCrypto.decrypt(""));
            this.titleView = (TextView) title;

            View content = itemView.findViewById(R.id.txt_content);
            Intrinsics.checkNotNullExpressionValue(content, StringCrypto.decrypt(""));
            this.contentView = (TextView) content;

            View image = itemView.findViewById(R.id.img_entry);
            Intrinsics.checkNotNullExpressionValue(image, StringCrypto.decrypt(""));
            this.imageView = (ImageFilterView) image;

            View action = itemView.findViewById(R.id.txt_action);
            Intrinsics.checkNotNullExpressionValue(action, StringCrypto.decrypt(""));
            this.actionButton = (AppCompatTextView) action;

            View divider = itemView.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(divider, StringCrypto.decrypt(""));
            this.dividerView = divider;

            View tag = itemView.findViewById(R.id.txt_tips);
            Intrinsics.checkNotNullExpressionValue(tag, StringCrypto.decrypt(""));
            this.tagView = (TextView) tag;
        }

        public final AppCompatTextView getActionButton() {
            return actionButton;
        }

        public final View getDividerView() {
            return dividerView;
        }

        public final TextView getContentView() {
            return contentView;
        }

        public final ImageFilterView getImageView() {
            return imageView;
        }

        public final TextView getTagView() {
            return tagView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }

    /**
     * Receives the adapter position of the card whose action button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
