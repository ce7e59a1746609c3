/*
 * Binds a CleanUpUiModel to a row showing an icon, a formatted size and a check box. Check changes
 * are written straight back into the bound model. Each change also posts event 6003 with the
 * holder's adapter position.
 */
package app.cleaner.core.adapter.holder.progress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.CleanUpUiModel;

import org.greenrobot.eventbus.EventBus;

import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;

/**
 * 清理列表里只显示图标、大小和勾选框的一行（布局与文件夹行相同）。
 */
public class ProgressHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;
    public final TextView sizeView;
    public final CheckBox checkBox;

    public CleanUpUiModel model;

    public ProgressHolder(@NonNull View itemView) {
        super(itemView);
        thumbnailView = itemView.findViewById(R.id.icon_thumbnail);
        sizeView = itemView.findViewById(R.id.text_item_size);
        checkBox = itemView.findViewById(R.id.checkbox_item);
        checkBox.setOnCheckedChangeListener(this::onCheckChanged);
    }

    /**
     * The model is stored before setChecked because setChecked fires onCheckChanged when the state
     * differs. Binding a recycled row can therefore write the model again and post 6003.
     */
    public void bind(CleanUpUiModel model) {
        this.model = model;
        thumbnailView.setImageResource(model.getDefaultDrawable());
        sizeView.setText(SizeFormatter.formatSize(model.getFileSize()));
        checkBox.setChecked(model.isSelected());
    }

    /**
     * model is null until the first bind. The position may be RecyclerView.NO_POSITION while the
     * row is being laid out.
     */
    public final void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        model.setSelected(isChecked);
        EventBus.getDefault().post(new PairEvent<>(6003, new Pair<>(getAdapterPosition(), "")));
    }
}
