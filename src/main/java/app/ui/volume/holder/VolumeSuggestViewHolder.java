/*
 * Shows one volume suggestion: an icon, a title, a value line formatted from the suggested volume,
 * an action button and a divider. bind wires the button to the current model. A tap the throttle
 * does not flag posts event code 10011 on the default EventBus with the model's volume type and
 * suggested volume.
 */
package app.ui.volume.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.volume.VolumeSuggestUiModel;

import java.text.MessageFormat;

import app.core.StringCrypto;
import app.device.ClickThrottle;
import app.cleaner.core.ui.view.ViewUtils;
import app.feature.pair.PairEvent;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

public class VolumeSuggestViewHolder extends RecyclerView.ViewHolder {
    /**
     * One throttle per holder, so rapid taps are filtered per row rather than across the list.
     */
    public final ClickThrottle clickThrottle;

    public final AppCompatImageView thumbnailView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView sizeView;
    public final AppCompatButton actionButton;
    public final View divider;

    public VolumeSuggestViewHolder(@NonNull View itemView) {
        super(itemView);
        clickThrottle = new ClickThrottle(500L);

        thumbnailView = itemView.findViewById(R.id.volume_suggest_icon);
        titleView = itemView.findViewById(R.id.volume_suggest_title);
        sizeView = itemView.findViewById(R.id.volume_suggest_value);
        actionButton = itemView.findViewById(R.id.volume_suggest_action);
        divider = itemView.findViewById(R.id.item_divider);
    }

    public void bind(VolumeSuggestUiModel model, boolean isShowDivider) {
        thumbnailView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), model.getIconRes()));
        titleView.setText(model.getSuggestTitle());
        // MessageFormat fills the decrypted pattern's first argument slot with the suggested
        // volume.
        sizeView.setText(MessageFormat.format(StringCrypto.decrypt(""), model.getSuggestVolume()));
        // The listener is replaced on each bind, so a recycled holder's button posts the values of
        // the model it now shows.
        actionButton.setOnClickListener(v -> onSuggestClick(model, v));
        if (isShowDivider) {
            ViewUtils.setVisibility(divider, View.VISIBLE);
        }
    }

    private void onSuggestClick(VolumeSuggestUiModel model, View view) {
        if (!clickThrottle.isWithinInterval()) {
            EventBus.getDefault().post(new PairEvent<>(10011, new Pair<>(model.getVolumeType(), model.getSuggestVolume())));
        }
    }
}
