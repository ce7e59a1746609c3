/*
 * Screen that measures three cache folder groups for short-video cleaning and shows a size for
 * each group and a total. initViews fills the list with placeholder rows and starts
 * TikTokCacheScanner. While the screen is between onStart and onStop, progress arrives as
 * PairEvent posts on the main thread. The final sizes come back through the scan callback, which
 * rebuilds the rows and posts the total to the Handler; showResult then shows the clear button.
 * Back stays blocked until that button is visible, and a clear tap hands off to
 * TikTokAnimationActivity.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.function.FunctionEventModel;
import com.lanravik.gjql.model.TikTokUIModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.core.StringCrypto;
import app.adapter.CleanAdapter;
import app.cleaner.core.base.BaseActivity;
import app.cleaner.core.ui.view.ViewUtils;
import app.util.FeatureHelper;
import app.util.PrefsUtils;
import app.cleaner.TikTokCacheScanner;
import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikTokActivity extends BaseActivity {

    @BindView(R.id.recyclerViewTool)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.tool_ui)
    public TextView mUIFile;
    @BindView(R.id.tool_total_size)
    public TextView mTotalSize;


    @BindView(R.id.tool_total_unit)
    public TextView mTotalUnit;


    @BindView(R.id.clear_button)
    public Button mClearButton;

    public CleanAdapter adapter;
    public ArrayList<TikTokUIModel> uiModels = new ArrayList<>();
    /**
     * Byte counts for each folder group, in the same order as cleanItemNames and uiModels.
     */
    public long[] sizes = new long[3];
    public String[] cleanItemNames;


    /**
     * Message.what tag that the handler matches to send the scan result to showResult.
     */
    public int loadMessageId = 1102;

    /**
     * While the FeatureHelper cooldown is active, the scan is skipped and the completion screen
     * opens instead; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
     */
    public static void launch(Context context) {
        if (FeatureHelper.isShortVideoCleanCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, TikTokActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Adds one placeholder row with status 0 for each name; it must run after initViews has set
     * cleanItemNames, or the loop dereferences null.
     */
    public final void buildModels() {

        for (int i = 0; i < cleanItemNames.length; i++) {
            TikTokUIModel uiModel = new TikTokUIModel();
            uiModel.setText(cleanItemNames[i]);

            uiModel.setMb(StringCrypto.decrypt(""));
            uiModel.setStatus(0);

            uiModels.add(uiModel);
        }

    }

    /**
     * Replaces this screen with the clean animation, and finishing removes this screen from the
     * back stack.
     */
    public final void openAnimation() {
        Intent intent = new Intent(this, TikTokAnimationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Built with the default constructor during construction, so it binds to the creating thread's
     * looper, and showResult runs there whichever thread sends the message.
     */
    public Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==loadMessageId){
                showResult(msg);
            }

        }
    };

    /**
     * The file label is always hidden; the clear button, the dialog dismissal and the list refresh
     * happen only when there are rows.
     */
    public final void showResult(Message msg) {

        String total = (String) msg.obj;
        // a measured size may be zero: its text can lack the separator
        String[] parts = total.split(StringCrypto.decrypt(""));
        mTotalSize.setText(parts[0]);
        mTotalUnit.setText(parts.length > 1 ? parts[1] : "");
        mUIFile.setVisibility(View.INVISIBLE);
        if (uiModels != null && uiModels.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.notifyDataSetChanged();
        }
    }

    @OnClick
    public void clearClick() {
        openAnimation();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.tab_title_tiktok));
        mRecyclerView = findViewById(R.id.recyclerViewTool);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                new int[]{1, 1});
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new CleanAdapter(this);
        // Three folder names; this count drives both model loops and matches the three slots in
        // sizes.
        cleanItemNames= new String[]{getResources().getString(R.string.tiktok_folder1),getResources().getString(R.string.tiktok_folder2),getResources().getString(R.string.tiktok_folder3)};
        buildModels();
        adapter.setItems(uiModels);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);
        // The callback reads sizeArray from index 1 to 3 into sizes[0..2], so it needs at least
        // four values.
        TikTokCacheScanner.scanStorage(new TikTokCacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizeArray) {
                // The placeholder rows are thrown away and rebuilt with status 1 and the measured
                // sizes.
                uiModels.clear();
                sizes[0] = sizeArray[1];
                sizes[1] = sizeArray[2];
                sizes[2] = sizeArray[3];
                for (int i = 0; i < cleanItemNames.length; i++) {
                    TikTokUIModel uiModel = new TikTokUIModel();
                    uiModel.setText(cleanItemNames[i]);

                    uiModel.setMb(SizeFormatter.formatSize(sizes[i]).replace(StringCrypto.decrypt(""), " "));
                    uiModel.setStatus(1);

                    uiModels.add(uiModel);
                }
                // Example: sizes of 1, 2 and 3 MB give a total formatted from 6 MB; the tracked
                // flag is 1 for any non-zero total and 0 otherwise.
                String total = SizeFormatter.formatSize(sizes[0]+sizes[1]+sizes[2]);
                FunctionEventModel.track(TikTokActivity.this,sizes[0]+sizes[1]+sizes[2]>0?1:0);
                long totalSize=sizes[0]+sizes[1]+sizes[2];
                // Stores the raw byte total as a preference, separate from the formatted text sent
                // to the handler.
                PrefsUtils.putPreference(TikTokActivity.this, StringCrypto.decrypt(""), totalSize);
                Message msg = new Message();
                msg.what = loadMessageId;
                msg.obj = total;
                handler.sendMessage(msg);
            }
        });


    }



    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cleaner;
    }


    @Override
    public void onBackPressed() {
        // While the clear button is hidden the scan is still running, so back shows the progress
        // dialog instead of leaving.
        if (!ViewUtils.isVisible(mClearButton)) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        // Index 1010 marks scan progress: pair.first is the file being scanned and pair.second the
        // running byte count, and events that arrive after cancellation are ignored.
        if (event.getIndex() == 1010) {
            if(TikTokCacheScanner.cancelled) return;
            Pair pair = event.getValue();
            String total=SizeFormatter.formatSize((Long)pair.second);
            mTotalSize.setText(total.split(StringCrypto.decrypt(""))[0]);
            mTotalUnit.setText(total.split(StringCrypto.decrypt(""))[1]);
            File file= (File) pair.first;
            mUIFile.setText(StringCrypto.decrypt("")+file.getName());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the scanner and then unregisters, so no more progress events reach a stopped
        // screen.
        TikTokCacheScanner.reset();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackClicked() {
        // Same gate as onBackPressed, applied to the toolbar back control.
        if (!ViewUtils.isVisible(mClearButton)) {
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }
}
