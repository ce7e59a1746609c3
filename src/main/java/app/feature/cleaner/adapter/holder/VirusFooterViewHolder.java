/*
 * Holds no views of its own. Clicks are forwarded through the default EventBus rather than handled
 * here, so the subscribing screen decides what opening protection means.
 */
package app.feature.cleaner.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.feature.pair.PairEvent;

/**
 * 病毒列表的一行（系统防护未开启，点击开启）：点击整行发 2003 事件，值是这一行在列表里的位置。
 */
public class VirusFooterViewHolder extends RecyclerView.ViewHolder {

    public VirusFooterViewHolder(@NonNull View itemView) {
        super(itemView);
        // The position is taken when the click happens and may be RecyclerView.NO_POSITION
        // mid-layout. The pair's second value is a constant 0.
        itemView.setOnClickListener(v -> EventBus.getDefault().post(new PairEvent<>(2003, new Pair<>(getAdapterPosition(), 0))));
    }
}
