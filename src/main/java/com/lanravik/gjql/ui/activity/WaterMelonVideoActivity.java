/*
 * Scans three cache categories with FileCleaner and shows their sizes before cleaning. The list
 * first shows one placeholder row per title; during the scan, PairEvent progress updates the
 * running total and current file name. When the scan completes, the callback rebuilds the rows
 * with measured sizes and posts the formatted total to the main-thread handler, which shows the
 * clear button. Tapping it saves the time and total and hands the summed size to
 * WaterMelonAnimationActivity. Back is blocked with a progress dialog until the clear button is
 * visible.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.function.FunctionEventModel;
import com.lanravik.gjql.model.TikTokUIModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.adapter.CleanAdapter;
import app.cleaner.FileCleaner;
import app.cleaner.SizeFormatter;
import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.util.FeatureHelper;
import app.util.PrefsUtils;
import app.cleaner.core.ui.view.ViewUtils;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scans the cache sizes and shows them before cleaning.
 */
public class WaterMelonVideoActivity extends BaseActivity {

    /**
     * These are filled by the view binding; mRecyclerView is also looked up again in initViews.
     */
    @BindView(R.id.tiktok_list) public LRecyclerView mRecyclerView;
    @BindView(R.id.tiktok_file) public TextView mUIFile;
    @BindView(R.id.total_size) public TextView mTotalSize;
    @BindView(R.id.total_unit) public TextView mTotalUnit;
    @BindView(R.id.clear_btn) public Button mClearButton;

    public CleanAdapter adapter;

    /**
     * titles, models and sizes share one order: index 0 photo, 1 video, 2 app.
     */
    private String[] titles;
    private ArrayList<TikTokUIModel> models = new ArrayList<>();

    // used to save the three category file size.
    private long[] sizes = new long[3];

    /**
     * Tags the scan-finished message; the handler ignores any other code.
     */
    private int messageWhat = 1103;

    /**
     * A Handler built with no Looper uses the creating thread's looper, the main thread for an
     * activity, so showResult touches views there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == messageWhat) {
                showResult(msg);
            }
        }
    };

    /**
     * Opens this screen, or CompleteActivity when FeatureHelper.isShortVideoCleanCooldownActive is true.
     * @param context used to carry the Intent.
     */
    public static void launch(Context context) {
        // While the cooldown is active, the completion screen opens instead of scanning again.
        if(FeatureHelper.isShortVideoCleanCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, WaterMelonVideoActivity.class);
            // NEW_TASK lets callers pass a non-activity context, such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_watermelon_video;
    }

    /**
     * used to generate the data list which will show in the layout.
     */
    public final void populateModels() {
        // Placeholder rows use status 0; the scan callback clears them and adds status 1 rows with
        // real sizes.
        for(int i=0; i<titles.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(titles[i]);
            model.setMb(StringCrypto.decrypt(""));
            model.setStatus(0);
            models.add(model);
        }
    }

    /**
     * start the WaterMelon-like animated cleaning activity.
     */
    public final void startAnimationActivity() {
        // save the clean time.
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        // go to clean progress Activity.
        Intent intent = new Intent(this, WaterMelonAnimationActivity.class);
        // The extra is the sum of the three category sizes, e.g. 100 + 200 + 300 = 600 bytes.
        intent.putExtra(StringCrypto.decrypt(""), sizes[0] + sizes[1] + sizes[2]);
        startActivity(intent);
        // Finishing here means back from the cleaning screen does not return to the scan result.
        finish();
    }

    /**
     * Splits the formatted total into number and unit; the button, dialog dismissal and list
     * refresh happen only when rows exist.
     */
    public final void showResult(Message msg) {
        String sizeUnit = (String) msg.obj;
        // a measured size may be zero: its text can lack the separator
        String[] parts = sizeUnit.split(StringCrypto.decrypt(""));
        mTotalSize.setText(parts[0]);
        mTotalUnit.setText(parts.length > 1 ? parts[1] : "");
        // hide ui file
        mUIFile.setVisibility(View.INVISIBLE);
        // show the clear button.
        if(models != null && models.size() > 0) {
            // Its visibility is also the flag that onBackPressed and onBackClicked read to allow
            // leaving.
            mClearButton.setVisibility(View.VISIBLE);
            // stop dialog
            dismissDialog();
            // update view
            mRecyclerView.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.clear_btn)
    public void clearClick() {
        startAnimationActivity();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.clean));
        // setup views and adapters.
        mRecyclerView = findViewById(R.id.tiktok_list);
        // Rows stack vertically top to bottom, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, new int[] {1, 1}));
        adapter = new CleanAdapter(this);
        // set the three category titles.
        titles = new String[]{getResources().getString(R.string.clean_photo), getResources().getString(R.string.clean_vid), getResources().getString(R.string.clean_app)};
        // populateModels iterates titles, so titles must be set first.
        populateModels();
        adapter.setItems(models);
        mRecyclerView.setAdapter(adapter);
        // set file component visible
        mUIFile.setVisibility(View.VISIBLE);

        // data[1], data[2] and data[3] are read as photo, video and app sizes, so the callback
        // must deliver at least four values; data[0] is not used here.
        FileCleaner.startScan(new FileCleaner.Callback() {
            @Override
            public void onComplete(long... data) {
                // empty the models
                models.clear();
                // set result size as measured
                sizes[0] = data[1];
                sizes[1] = data[2];
                sizes[2] = data[3];
                // populate the models
                for(int i=0; i<titles.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(titles[i]);
                    // Each row shows its own category size, formatted the same way as the
                    // animation screen's label.
                    String sizeString = SizeFormatter.formatSize(sizes[i]).replace(StringCrypto.decrypt(""), " ");
                    model.setMb(sizeString);
                    model.setStatus(1);
                    models.add(model);
                }

                // make a size unit string
                String sizeUnit = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);
                // track scan finished event
                FunctionEventModel.track(WaterMelonVideoActivity.this, sizes[0] + sizes[1] + sizes[2] > 0 ? 1 : 0);
                // save the total size
                long sizeValue = sizes[0] + sizes[1] + sizes[2];
                // Stores the scanned total in preferences alongside the tracked event.
                PrefsUtils.putPreference(WaterMelonVideoActivity.this, StringCrypto.decrypt(""), sizeValue);
                // send message, finish scan
                Message msg = new Message();
                msg.what = messageWhat;
                msg.obj = sizeUnit;
                // Hands the result to the handler rather than updating views directly inside the
                // callback.
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An invisible clear button means the scan has not finished, so back shows a dialog
        // instead of leaving.
        if(!ViewUtils.isVisible(mClearButton)) {
            // show the process dialog.
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // reset operation
        FileCleaner.reset();
        // unregister the event subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        // Only index 1018 events are scan progress; once FileCleaner.stopped is set, late events
        // no longer overwrite the display.
        if(event.getIndex() == 1018) {
            if(FileCleaner.stopped)
                return;

            androidx.core.util.Pair pair = event.getValue();
            // pair.second holds the running size and pair.first the file just scanned.
            String sizeUnit = SizeFormatter.formatSize((Long) pair.second);
            mTotalSize.setText(sizeUnit.split(StringCrypto.decrypt(""))[0]);
            mTotalUnit.setText(sizeUnit.split(StringCrypto.decrypt(""))[1]);

            File file = (File) pair.first;
            // Shows a prefix followed by only the file's name, not its full path.
            mUIFile.setText(StringCrypto.decrypt("") + file.getName());
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means progress events reach this screen
        // only while it is started.
        super.onStart();
        // register the event message manager.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mirrors onBackPressed so the toolbar back control follows the same rule.
     */
    @Override
    public void onBackClicked() {
        if(!ViewUtils.isVisible(mClearButton)) {
            // show the process dialog.
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }

}
