/*
 * Previews one local media file whose path and type arrive as Intent extras. initViews, the
 * BaseActivity setup hook, picks the display by type. Two type values load the path into an
 * ImageView with Glide. A third sets up a JzvdStd player on the file, shows the file name as title
 * and loads a poster with Glide. Any other type throws. The back, pause, resume and destroy
 * overrides forward to Jzvd's static controls only for the video type.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.io.File;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import com.lanravik.gjql.R;
import cn.jzvd.JZDataSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ViewPreviewActivity extends BaseActivity {

    public static final String EXTRA_PATH = StringCrypto.decrypt("");
    public static final String EXTRA_TYPE = StringCrypto.decrypt("");

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as a service or
     * the application.
     */
    public static void start(Context context, String path, String type) {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @BindView(R.id.videoView)
    public JzvdStd videoView;

    @BindView(R.id.image)
    public ImageView image;

    /**
     * Set from the Intent in initViews; every isMediaType check compares against this value.
     */
    public String mediaType;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_view_preview;
    }

    @Override
    public void initViews() {
        showIcon();
        String path = getIntent().getStringExtra(EXTRA_PATH);
        mediaType = getIntent().getStringExtra(EXTRA_TYPE);

        // This branch and the next are identical, so two type values display the same way as a
        // still image.
        if (isMediaType(StringCrypto.decrypt(""))) {
            image.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(path)
                    .placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.color_f5f5f5)))
                    .error(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ph));
            requestBuilder.into(image);
        } else if (isMediaType(StringCrypto.decrypt(""))) {
            image.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(path)
                    .placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.color_f5f5f5)))
                    .error(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ph));
            requestBuilder.into(image);
        } else if (isMediaType(StringCrypto.decrypt(""))) {
            videoView.setVisibility(View.VISIBLE);

            File file = null;
            if (path != null) {
                file = new File(path);
            }
            Uri uri = Uri.fromFile(file);
            JZDataSource uriDataSource = new JZDataSource(uri);
            if (file != null) {
                setTitleText(file.getName());
            }
            videoView.setUp(uriDataSource, 0);
            // CENTER_INSIDE scales the poster to fit inside the player without cropping.
            videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            RequestBuilder requestBuilder = Glide.with(this).load(path)
                    .placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.color_f5f5f5)))
                    .error(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ph));
            // Glide loads the same file path into the player's poster view.
            requestBuilder.into(videoView.posterImageView);
        } else {
            // A missing or unrecognised type fails here, appending the received value to the
            // message.
            throw new IllegalArgumentException(StringCrypto.decrypt("") + mediaType);
        }
    }

    @Override
    public void onBackPressed() {
        if (isMediaType(StringCrypto.decrypt(""))) {
            // Jzvd.backPress returns true when the player consumed the press, and the activity
            // then stays open.
            if (Jzvd.backPress()) return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (isMediaType(StringCrypto.decrypt(""))) {
            // Players are released before super.onDestroy.
            Jzvd.releaseAllVideos();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isMediaType(StringCrypto.decrypt(""))) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isMediaType(StringCrypto.decrypt(""))) {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Calls equals on the passed constant, so a null mediaType gives false rather than a
     * NullPointerException.
     */
    public final boolean isMediaType(String type) {
        return type.equals(mediaType);
    }
}
