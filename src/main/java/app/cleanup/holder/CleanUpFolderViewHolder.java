/*
 * Binds one cleanup folder row to a CleanUpUiModel: a thumbnail, a size, a check box, and either a
 * content container or a hint text. It posts row taps and check changes on the default EventBus.
 * The type string fixed at construction goes through one type-to-index mapping shared by bind and
 * onItemClick. That index picks the thumbnail source, whether the container or the hint is shown,
 * and whether a tap opens the preview activity. Both listeners read the model field set by bind.
 */
package app.cleanup.holder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.CleanUpUiModel;
import com.lanravik.gjql.ui.activity.ViewPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.cleaner.SizeFormatter;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

public class CleanUpFolderViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnailView;
    public final TextView sizeView;
    public final CheckBox checkBox;
    public final TextView hintView;
    public final View contentView;

    public CleanUpUiModel model;
    public String type;

    public CleanUpFolderViewHolder(@NonNull View itemView, String type) {
        super(itemView);
        this.type = type;
        thumbnailView = itemView.findViewById(R.id.icon_thumbnail);
        sizeView = itemView.findViewById(R.id.text_item_size);
        checkBox = itemView.findViewById(R.id.checkbox_item);
        hintView = itemView.findViewById(R.id.counter_item);
        contentView = itemView.findViewById(R.id.folder_item_container);
        View hotspot = itemView.findViewById(R.id.folder_item_action_container);

        itemView.setOnClickListener(this::onItemClick);
        // Taps on the action area are routed to the check box, so they toggle selection rather
        // than count as row taps.
        hotspot.setOnClickListener(this::onActionClick);
        checkBox.setOnCheckedChangeListener(this::onCheckChanged);
    }

    public void bind(final CleanUpUiModel model) {
        this.model = model;

        // Map the type to the index of its branch below
        int kind;
        // A hashCode switch confirmed by equals, with the same indices as onItemClick: 719625
        // gives 0, 1132427 gives 1, 1107293 gives 2, 656082 gives 3 and 1149350 gives 4. A hash
        // match with different text, or any other hash, gives -1.
        switch (this.type.hashCode()) {
            case 656082:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 3 : -1;
                break;
            case 719625:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 0 : -1;
                break;
            case 1107293:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 2 : -1;
                break;
            case 1132427:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 1 : -1;
                break;
            case 1149350:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 4 : -1;
                break;
            default:
                kind = -1;
                break;
        }

        RequestBuilder<Drawable> requestBuilder;
        ColorDrawable bgColor;

        // Kinds 0 to 2 show the content container, hide the hint and load the file path. Kinds 3
        // and 4 hide the container and show a hint string that differs per kind, then load the
        // default drawable. Every branch sets both visibilities, so a recycled holder never keeps
        // the previous type's layout.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                hintView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                requestBuilder = Glide.with(itemView.getContext()).load(model.getFilePath());
                bgColor = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                break;
            case 3:
                contentView.setVisibility(View.GONE);
                hintView.setText(R.string.hint_tab_recent_app);
                hintView.setVisibility(View.VISIBLE);
                requestBuilder = Glide.with(itemView.getContext()).load(model.getDefaultDrawable());
                bgColor = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                break;
            case 4:
                contentView.setVisibility(View.GONE);
                hintView.setText(R.string.hint_tab_old_apk);
                hintView.setVisibility(View.VISIBLE);
                requestBuilder = Glide.with(itemView.getContext()).load(model.getDefaultDrawable());
                bgColor = new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                break;
            default:
                throw new IllegalArgumentException(StringCrypto.decrypt("") + type);
        }
        // The colorPrimary drawable shows while Glide loads, and ic_img_error replaces it if the
        // load fails.
        requestBuilder.placeholder(bgColor)
                .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_img_error))
                .into(thumbnailView);

        // String.replace swaps every occurrence of the decrypted substring in the formatted size
        // for a space.
        sizeView.setText(SizeFormatter.formatSize(model.getFileSize()).replace(StringCrypto.decrypt(""), " "));
        // This runs after model is assigned: if the recycled box's state changes here,
        // onCheckChanged fires, updates this new model and posts its event.
        checkBox.setChecked(model.isSelected());
    }

    public final void onItemClick(View view) {
        // Map the type to the index of its branch below
        int kind;
        switch (this.type.hashCode()) {
            case 656082:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 3 : -1;
                break;
            case 719625:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 0 : -1;
                break;
            case 1107293:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 2 : -1;
                break;
            case 1132427:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 1 : -1;
                break;
            case 1149350:
                kind = this.type.equals(StringCrypto.decrypt("")) ? 4 : -1;
                break;
            default:
                kind = -1;
                break;
        }

        // Kinds 0 to 2, the ones whose thumbnail is the file path, open ViewPreviewActivity with
        // the path and type. The two hint kinds only post the event, and an unknown type throws
        // before posting.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                ViewPreviewActivity.start(itemView.getContext(), model.getFilePath(), this.type);
                break;
            case 3:
            case 4:
                break;
            default:
                throw new IllegalArgumentException(StringCrypto.decrypt("") + type);
        }
        // Posts code 5001 with the adapter position paired with an empty string.
        EventBus.getDefault().post(new PairEvent<>(5001, new Pair<>(getAdapterPosition(), "")));
    }

    public final void onActionClick(View view) {
        // performClick toggles the box, which fires onCheckChanged just as a direct tap on it
        // would.
        checkBox.performClick();
    }

    public final void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // The model is updated before code 6003 is posted with this position, so it already holds
        // the new state.
        model.setSelected(isChecked);
        EventBus.getDefault().post(new PairEvent<>(6003, new Pair<>(getAdapterPosition(), "")));
    }
}
