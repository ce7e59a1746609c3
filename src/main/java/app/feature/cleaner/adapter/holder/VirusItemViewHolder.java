/*
 * Holds no views of its own. Clicks are forwarded through the default EventBus so that the
 * subscriber, not the holder, handles the privacy risk.
 */
package app.feature.cleaner.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.feature.pair.PairEvent;

/**
 * 病毒列表的一行（隐私泄露风险，点击处理）：点击整行发 2001 事件，值是这一行在列表里的位置。
 */
public class VirusItemViewHolder extends RecyclerView.ViewHolder {

    public VirusItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // The position is taken at click time, not at bind time, and may be
        // RecyclerView.NO_POSITION during a layout change. The pair's second value is always 0.
        itemView.setOnClickListener(v -> EventBus.getDefault().post(new PairEvent<>(2001, new Pair<>(getAdapterPosition(), 0))));
    }
}
