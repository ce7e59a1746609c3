package com.lanravik.gjql.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.feature.pair.PairEvent;
import app.cleaner.SizeFormatter;
import app.device.ClickThrottle;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseViewHolder;
import com.lanravik.gjql.model.DeepCleanUiModel;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImScanningItemViewHolder extends BaseViewHolder {

    public final ClickThrottle clickThrottle = new ClickThrottle(500L);
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;
    public final View checkContainer;

    public DeepCleanUiModel model;

    public ImScanningItemViewHolder(BaseActivity activity, View itemView) {
        super(activity, itemView);
        EventBus.getDefault().register(this);
        iconView = itemView.findViewById(R.id.im_item_icon);
        nameView = itemView.findViewById(R.id.im_item_name);
        sizeView = itemView.findViewById(R.id.im_item_size);
        Button actionButton = itemView.findViewById(R.id.im_item_action);
        checkContainer = itemView.findViewById(R.id.im_item_check_container);

        actionButton.setOnClickListener(this::onActionClicked);
    }

    @Override
    public void onRecycle() {
        EventBus.getDefault().unregister(this);
        super.onRecycle();
    }

    public void bind(DeepCleanUiModel uiModel, boolean isChecking) {
        this.model = uiModel;
        // 回收时已注销，重新绑定时再注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String name = uiModel.getType();
        // Map the type to a branch index, matching on the hash first
        int typeIndex;
        switch (name.hashCode()) {
            case 656082:
                typeIndex = name.equals(StringCrypto.decrypt("")) ? 2 : -1;
                break;
            case 719625:
                typeIndex = name.equals(StringCrypto.decrypt("")) ? 0 : -1;
                break;
            case 1107293:
                typeIndex = name.equals(StringCrypto.decrypt("")) ? 4 : -1;
                break;
            case 1132427:
                typeIndex = name.equals(StringCrypto.decrypt("")) ? 1 : -1;
                break;
            case 1149350:
                typeIndex = name.equals(StringCrypto.decrypt("")) ? 3 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        RequestBuilder<Drawable> request;
        ColorDrawable background;
        switch (typeIndex) {
            case 0:
                request = Glide.with(itemView.getContext()).load(TextUtils.isEmpty(uiModel.getImagePath()) ? Integer.valueOf(R.drawable.ic_im_type_image) : uiModel.getImagePath());
                background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.im_item_placeholder_bg));
                break;

            case 1:
                request = Glide.with(itemView.getContext()).load(TextUtils.isEmpty(uiModel.getImagePath()) ? Integer.valueOf(R.drawable.ic_im_type_video) : uiModel.getImagePath());
                background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.im_item_placeholder_bg));
                break;

            case 2:
                request = Glide.with(itemView.getContext()).load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_im_type_file));
                background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.im_item_placeholder_bg));
                break;

            case 3:
                request = Glide.with(itemView.getContext()).load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_im_type_voice));
                background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.im_item_placeholder_bg));
                break;

            case 4:
                request = Glide.with(itemView.getContext()).load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_file_apk));
                background = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.im_item_placeholder_bg));
                break;

            default:
                throw new IllegalArgumentException(StringCrypto.decrypt("") + name);
        }
        request
                .placeholder(background)
                .error(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_im_load_error))
                .into(iconView);

        nameView.setText(name);
        sizeView.setText(SizeFormatter.formatSize(uiModel.getSize()).replace(StringCrypto.decrypt(""), " "));
        checkContainer.setVisibility(isChecking ? View.VISIBLE : View.GONE);
    }

    public final void onActionClicked(View view) {
        if (clickThrottle.isWithinInterval()) {
            return;
        }
        EventBus.getDefault().post(new PairEvent<>(
                3001,
                new Pair<>(
                        getAdapterPosition(),
                        nameView.getText().toString())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(PairEvent<String, Long> event) {
        int what = event.getIndex();
        if (what == 4009
                || what == 4010) {
            Pair<String, Long> pair = event.getValue();
            String type = pair.first;
            Long deletedSize = pair.second;
            if (!TextUtils.isEmpty(type) && model.getType().equalsIgnoreCase(type)) {
                long remainedSize = model.getSize() - deletedSize;
                sizeView.setText(SizeFormatter.formatSize(remainedSize).replace(StringCrypto.decrypt(""), " "));
            }
        }
    }

}
