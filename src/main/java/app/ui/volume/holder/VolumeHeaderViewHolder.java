package app.ui.volume.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanravik.gjql.R;

import app.cleaner.core.adapter.holder.base.BaseViewHolder2;
import app.cleaner.core.ui.view.ViewUtils;

public class VolumeHeaderViewHolder extends BaseViewHolder2 {

    public VolumeHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        headerView.setMinimumHeight(ViewUtils.getDimensionPixelSize(itemView.getContext(), R.dimen.material_design_64dp));
    }

    public void setPosition(int position) {
        headerView.setTag(position);
    }

    public void recycle() {
    }
}
