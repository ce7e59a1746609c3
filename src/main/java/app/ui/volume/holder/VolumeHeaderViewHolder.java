/*
 * Header row for the volume list: it sets the inherited header view's minimum height from a
 * dimension resource and tags that view with the row position; recycle has nothing to release.
 */
package app.ui.volume.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanravik.gjql.R;

import app.cleaner.core.adapter.holder.base.BaseHeaderViewHolder;
import app.cleaner.core.ui.view.ViewUtils;

public class VolumeHeaderViewHolder extends BaseHeaderViewHolder {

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
