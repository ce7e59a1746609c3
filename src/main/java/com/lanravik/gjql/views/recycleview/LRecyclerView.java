/*
 * Shows registered header views before the items of the adapter given to setAdapter. It wraps that
 * adapter in HeaderAdapter, which offsets every position by the header count, gives headers their
 * own view types and ids, re-sends inner change events shifted by that count, and maps clicks back
 * to inner positions. headerViews is shared by the view and the wrapper, so adding a header forces
 * a full refresh.
 */
package com.lanravik.gjql.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ResidualCleanAdapter.OnItemClickListener;

/**
 * 带头部视图的 RecyclerView：setAdapter 传入的适配器被包一层，头部排在数据项前面；
 * 点击回调里的 position 是数据项的位置（已减去头部数量）。
 */
public class LRecyclerView extends RecyclerView {

    // 头部视图的 viewType 从这里开始编号
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    public final List<View> headerViews = new ArrayList<>();
    public HeaderAdapter headerAdapter;
    /**
     * Read at bind time and again at click time. A listener set later reaches only rows bound
     * after it, and clearing it stops clicks at once.
     */
    public OnItemClickListener onItemClickListener;
    // 下拉刷新状态
    public int state;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter yields a null wrapper, which detaches the list's adapter.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    public void addHeaderView(View view) {
        // Adding the same view twice is ignored; nothing here removes a header.
        if (headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void notifyDataSetChanged() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    // position 是列表里的位置（含头部）；调用方可能刚删掉这一项，所以整表刷新（数据项有稳定 id）
    public void notifyItemChanged(int position) {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public void updateState(int state) {
        this.state = state;
    }

    public void refreshComplete() {
        this.state = 0;
    }

    /**
     * Positions below headerViews.size() are headers, and the rest map to the inner position minus
     * that count; with 2 headers, list position 5 is inner item 3.
     */
    public class HeaderAdapter extends Adapter<ViewHolder> {
        public final Adapter inner;

        public HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // This must be set before any observer attaches, because RecyclerView.Adapter refuses
            // the change afterwards, and super.setAdapter registers one right after construction.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // With 2 headers, a change to inner item 0 is reported at list position 2.
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is re-sent as a full refresh, not as shifted moves.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // Header types start at Integer.MIN_VALUE: 2 headers take MIN_VALUE and MIN_VALUE
                // + 1.
                return TYPE_HEADER + position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (position < headerViews.size()) {
                return Long.MIN_VALUE + position;
            }
            return inner.getItemId(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type below MIN_VALUE plus the header count is treated as a header, so inner
            // types that low would be mistaken for one; the offset from MIN_VALUE is the header
            // index.
            if (viewType < TYPE_HEADER + headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER);
                ViewGroup.LayoutParams lp = header.getLayoutParams();
                int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
                // 头部占满整行（瀑布流里跨所有列）
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams params =
                            new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    params.setFullSpan(true);
                    header.setLayoutParams(params);
                } else {
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                ViewHolder holder = new ViewHolder(header) {
                };
                // Each header is a single view instance, so its holder is kept out of the recycled
                // pool rather than reused at another position.
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            if (position < headerViews.size()) {
                return;
            }
            inner.onBindViewHolder(holder, position - headerViews.size());
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, so it stays
                        // correct after inserts or removals above the row. NO_POSITION is skipped.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != NO_POSITION && onItemClickListener != null) {
                            // With 1 header, list row 4 reports inner position 3.
                            onItemClickListener.onItemClick(v, adapterPosition - headerViews.size());
                        }
                    }
                });
            }
        }
    }
}
