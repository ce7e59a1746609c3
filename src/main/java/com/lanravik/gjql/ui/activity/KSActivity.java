/*
 * Scans storage for three kinds of junk, lists each kind's size and shows the sum as a number and
 * a unit. When the clear button is tapped, it opens KsAnimationActivity and finishes. initViews
 * shows placeholder rows and starts CacheScanner.scanStorage. The scan callback rebuilds the rows
 * with measured sizes and sends the formatted total to the handler, which updates the header and
 * reveals the clear button. Meanwhile, EventBus progress events show a size and the name of the
 * file being scanned.
 */
package com.lanravik.gjql.ui.activity;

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
import com.lanravik.gjql.base.FullBaseActivity;
import com.lanravik.gjql.bi.track.function.FunctionEventModel;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.TikTokUIModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.adapter.CleanAdapter;
import app.cleaner.CacheScanner;
import app.cleaner.SizeFormatter;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;
import app.util.PrefsUtils;
import app.cleaner.core.ui.view.ViewUtils;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Junk Cleaner.
 *
 */

public class KSActivity extends FullBaseActivity
{

    @BindView(R.id.recyclerView_junk)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.ks_scan_file)
    public TextView mUIFile;
    @BindView(R.id.ks_total_size)
    public TextView mTotalSize;
    @BindView(R.id.ks_total_unit)
    public TextView mTotalUnit;
    @BindView(R.id.btn_ks_clear)
    public Button mClearButton;

    /**
     * Rows shared with the adapter; the scan callback clears and refills this same list rather
     * than replacing it, and the view is then told to redraw.
     */
    public ArrayList<TikTokUIModel> items = new ArrayList<>();
    public CleanAdapter adapter;
    public String[] itemNames;
    /**
     * One slot per row, filled from results[1] to results[3] of the scan.
     */
    public long[] sizes = new long[3];


    public int MSG_UPDATE_SIZE = 1103;

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there and can update views.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            if (msg.what == MSG_UPDATE_SIZE)
            {

                updateTotalSize(msg);

            }
        }
    };

    /**
     * Adds one placeholder row with status 0 per entry of itemNames, so itemNames must be set
     * first.
     */
    public final void fillItems()
    {
        for (int i = 0; i < itemNames.length; i++)
        {
            TikTokUIModel junkUIModel = new TikTokUIModel();
            junkUIModel.setText(itemNames[i]);
            junkUIModel.setMb(StringCrypto.decrypt(""));
            junkUIModel.setStatus(0);
            items.add(junkUIModel);
        }
    }

    public final void openAnimation()
    {
        Intent intent = new Intent(this, KsAnimationActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * Takes the formatted total from the message and shows it as number and unit, then hides the
     * current-file line. Once rows exist, it reveals the clear button and dismisses any dialog
     * shown by a back press.
     */
    public final void updateTotalSize(Message msg)
    {
        String size = (String)msg.obj;

        // a measured size may be zero: its text can lack the separator
        String[] parts = size.split(StringCrypto.decrypt(""));
        mTotalSize.setText(parts[0]);
        mTotalUnit.setText(parts.length > 1 ? parts[1] : "");

        mUIFile.setVisibility(View.INVISIBLE);

        if (items != null)
        {
            if (items.size() > 0)
            {
                mClearButton.setVisibility(View.VISIBLE);

                dismissDialog();
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called from the listener that KSActivity_ViewBinding puts on the clear button.
     */
    @OnClick
    public void clearClick()
    {
        PageTrackUtils.trackElement(this,
                PageClickType.APP_CLICK.getEventName(),
                StringCrypto.decrypt(""));

        openAnimation();
    }

    @Override
    public void initViews()
    {
        showIcon();
        setTitleText(getString(R.string.ks_clean_title));

        mRecyclerView = findViewById(R.id.recyclerView_junk);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, new int[]{
                1, 1
        }));

        adapter = new CleanAdapter(KSActivity.this);

        // Exactly three names, matching the three slots of sizes; the scan callback reads sizes[i]
        // for each name, so a fourth name would go out of bounds.
        itemNames = new String[]{
                getResources().getString(R.string.ks_item_1),
                getResources().getString(R.string.ks_item_2),
                getResources().getString(R.string.ks_item_3),
        };

        fillItems();
        adapter.setItems(items);
        mRecyclerView.setAdapter(adapter);

        mUIFile.setVisibility(View.VISIBLE);

        // The callback reads results[1] to results[3], so the scanner must deliver at least four
        // values; view updates go through the handler rather than happening here.
        CacheScanner.scanStorage(new CacheScanner.SizeCallback()
        {
            @Override
            public void onResult(final long... results)
            {
                items.clear();

                sizes[0] = results[1];
                sizes[1] = results[2];
                sizes[2] = results[3];

                for (int i = 0; i < itemNames.length; i++)
                {
                    TikTokUIModel junkUIModel = new TikTokUIModel();
                    junkUIModel.setText(itemNames[i]);

                    junkUIModel.setMb(SizeFormatter.formatSize(sizes[i]).replace(StringCrypto.decrypt(""), " "));

                    junkUIModel.setStatus(1);
                    items.add(junkUIModel);
                }

                String size = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);

                // Reports 1 when the scan found anything and 0 when the total is zero.
                FunctionEventModel.track(KSActivity.this, sizes[0] + sizes[1] + sizes[2] > 0 ? 1 : 0);

                long total = sizes[0] + sizes[1] + sizes[2];
                // The raw total is stored as a long preference.
                PrefsUtils.putPreference(KSActivity.this, StringCrypto.decrypt(""), total);

                Message m = new Message();
                m.what = MSG_UPDATE_SIZE;
                m.obj = size;

                handler.sendMessage(m);
            }
        });
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_ks_clean;
    }

    /**
     * The clear button stays hidden until the scan result arrives, so its visibility serves as the
     * done flag: before that, back shows a progress dialog instead of leaving.
     */
    @Override
    public void onBackPressed()
    {
        if (!ViewUtils.isVisible(mClearButton))
        {
            showProgressDialog();
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Progress events with index 1016 carry the file being scanned and a size. They are ignored
     * once the scanner reports it has finished, so a late event cannot overwrite the final total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PairEvent event)
    {
        if (event.getIndex() == 1016)
        {
            if (CacheScanner.scanFinished)
            {
                return;
            }

            //noinspection unchecked
            Pair<File, Long> pair = (Pair<File, Long>) event.getValue();
            String formattedSize = SizeFormatter.formatSize(pair.second);
            mTotalSize.setText(formattedSize.split(StringCrypto.decrypt(""))[0]);
            mTotalUnit.setText(formattedSize.split(StringCrypto.decrypt(""))[1]);
            File file = pair.first;
            mUIFile.setText(StringCrypto.decrypt("") + file.getName());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Events are received only between onStart and onStop; stopping also resets the scanner state.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        CacheScanner.reset();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toolbar back button follows the same rule as the system back key.
     */
    @Override
    public void onBackClicked()
    {
        if (!ViewUtils.isVisible(mClearButton))
        {
            showProgressDialog();
        } else
        {
            super.onBackClicked();
        }
    }
}
