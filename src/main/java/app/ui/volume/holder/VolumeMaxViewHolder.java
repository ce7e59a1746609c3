/*
 * Holds the max button row: bind sets the button label from the model's status. A tap posts event
 * code 10012 on the default EventBus unless the throttle, built with 500L, reports it as within
 * its interval.
 */
package app.ui.volume.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.volume.VolumeMaxButtonUiModel;

import app.device.ClickThrottle;
import app.feature.pair.PairEvent;
import org.greenrobot.eventbus.EventBus;
import androidx.core.util.Pair;

public class VolumeMaxViewHolder extends RecyclerView.ViewHolder {

    public final ClickThrottle clickThrottle = new ClickThrottle(500L);

    public AppCompatButton maxButton;

    public VolumeMaxViewHolder(@NonNull View itemView) {
        super(itemView);
        maxButton = itemView.findViewById(R.id.button_volume_max);
        maxButton.setOnClickListener(this::onButtonClick);
    }

    public void bind(VolumeMaxButtonUiModel model) {
        maxButton.setText(model.getButtonStatus());
    }

    public final void onButtonClick(View view) {
        // The Pair carries an empty string first and the adapter position second, the reverse of
        // the cleanup holders' order.
        if (!clickThrottle.isWithinInterval()) {
            EventBus.getDefault().post(new PairEvent<>(10012, new Pair<>("", getAdapterPosition())));
        }
    }
}
