/*
 * Shows the junk-clean screen: a header with the total size split into a number and a unit, above
 * a grouped list of junk items that one button cleans. On start it either copies the list
 * MainFragment already holds or runs RubbishCleaner.scan, whose callback hands the formatted total
 * to uiHandler so the views change on the main thread. While a scan runs, the static scanDone flag
 * lets EventBus progress events (index 1010) write interim sizes into the header, and index 1017
 * events recompute the total from the adapter. Clearing records statistics, cleans the selected
 * items and moves on to RubbishAnimationActivity.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.FullBaseActivity;
import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;
import com.lanravik.gjql.ui.fragment.MainFragment;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.ArrayList;

import app.core.StringCrypto;
import app.adapter.RubbishGroupAdapter;
import app.util.FeatureHelper;
import app.util.PrefsUtils;
import app.cleaner.RubbishCleaner;
import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RubbishActivity extends FullBaseActivity {
    /**
     * Static, so every instance shares it; it is false only between the start of a scan in
     * initViews and the scan callback, and onEvent reads it to decide whether progress sizes may
     * still overwrite the header.
     */
    public static boolean scanDone = true;
    /**
     * Sets the shared flag and returns the value it was given.
     */
    public static boolean setScanDone(boolean scanDone) {
        RubbishActivity.scanDone = scanDone;
        return scanDone;
    }
    public static void open(Context context){
        // While the clean cooldown is active this screen is skipped and CompleteActivity is opened
        // directly with a decrypted type and false.
        if (FeatureHelper.isRubbishCleanCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, RubbishActivity.class);
            // NEW_TASK lets callers pass a non-Activity Context, which Android requires for
            // startActivity outside an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    @BindView(R.id.rv_recycler)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.btn_clear)
    public Button mClearButton;
    public RubbishGroupAdapter adapter;

    /**
     * Backing list for the adapter; initItems and both load paths clear and refill this same
     * instance in place.
     */
    public ArrayList<RubbishUiModel> rubbishItems = new ArrayList<>();
    public TextView unitTextView;
    public String[] titles;
    /**
     * Total shown in the header and added to the stored cleaned total by recordCleanTime, so it
     * must be current before the clear button is pressed.
     */
    public long totalSize = 0;

    // 扫描完毕的消息码
    public static int scanMessageCode = 10102;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the scan callback can post results here and have the views changed on that
     * thread.
     */
    public Handler uiHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==RubbishActivity.getScanMessageCode()){
                if(RubbishActivity.this==null){
                    return;
                }
                String result= (String) msg.obj;
                // The formatted size is split on a decrypted separator: part 0 goes to the number
                // view and part 1 to the unit view, so a result without the separator makes index
                // 1 throw.
                sizeTextView.setText(result.split(StringCrypto.decrypt(""))[0]);
                unitTextView.setText(result.split(StringCrypto.decrypt(""))[1]);
                // Pushes the list the scan callback has already refilled, then ends the recycler's
                // refresh state.
                RubbishActivity.getAdapter(RubbishActivity.this).setItems(RubbishActivity.getRubbishItems(RubbishActivity.this));
                mRecyclerView.refreshComplete();
            }
        }
    };

    public TextView sizeTextView;

    /**
     * Recomputes totalSize from scratch: type 1 items add their whole mb value, type 2 items add
     * only the sizes of files whose status is set, and other types add nothing. For example, a
     * type 1 item of 100 plus a type 2 item with files of 30 (set) and 20 (unset) gives 130.
     */
    public final void updateTotalSize(ArrayList<RubbishUiModel> rubbishItems) {
        totalSize=0;
        for (RubbishUiModel item : rubbishItems) {
            long size=0;
            if (item.getType() == 1) {
                size=item.getMb();
                totalSize+=size;
            }
            if (item.getType() == 2) {
                ArrayList<RubbishFileModel> fileModels=item.getList();
                if(item.getList()!=null&&item.getList().size()>0){
                    for (RubbishFileModel fileModel : fileModels) {
                        if (fileModel.isStatus()) {
                            size=fileModel.getSize();
                            totalSize+=size;
                        }
                    }
                }
            }
            item.getType();
        }
        String result= SizeFormatter.formatSize(totalSize);
        sizeTextView.setText(result.split(StringCrypto.decrypt(""))[0]);
        unitTextView.setText(result.split(StringCrypto.decrypt(""))[1]);
    }

    /**
     * Fills the list with four placeholder rows, one per title resource, each at size 0 and status
     * false, so the groups show before any scan result arrives.
     */
    public final void initItems() {
        titles = new String[]{
                getResources().getString(R.string.tag_system_cache),
                getResources().getString(R.string.tag_unistall_rest),
                getResources().getString(R.string.tag_residual_file),
                getResources().getString(R.string.tag_bulk_file)
        };
        rubbishItems.clear();
        for (int i = 0; i < titles.length; i++) {
            RubbishUiModel item = new RubbishUiModel();
            item.setText(titles[i]);
            item.setMb(0L);
            item.setStatus(false);
            rubbishItems.add(item);
        }
        adapter.setItems(rubbishItems);
    }

    /**
     * Adds totalSize to the cleaned total kept in preferences, stores the current time under
     * another key, and posts events 1011 and 1014. Any exception, such as the stored value not
     * being a Long, is dropped so the clean still goes ahead.
     */
    public final void recordCleanTime() {
        try {
            long cleanedSize=(Long) PrefsUtils.getPreference(this, StringCrypto.decrypt(""),0L);
            cleanedSize+=totalSize;
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), cleanedSize);
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
            EventBus.getDefault().post(new PairEvent<>(1011, null));
            EventBus.getDefault().post(new PairEvent<>(1014, null));
        }catch (Exception ignored){

        }

    }

    @OnClick(R.id.btn_clear)
    public void clearClick() {

        // Runs before cleaning so it records the total as it stands when the button is pressed.
        recordCleanTime();
        if(adapter!=null&&adapter.getItems()!=null){
            RubbishCleaner.cleanSelected(adapter.getItems());
        }
        // The animation screen opens and this one finishes whether or not the adapter had items to
        // clean.
        RubbishAnimationActivity.open(RubbishActivity.this);
        finish();

    }

    @Override
    public void initViews() {
        // Registered before any scan starts so early 1010 progress events reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        showIcon();
        setTitleText(getString(R.string.cache_cleaning));

        // 设置垃圾列表
        mRecyclerView = findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        adapter = new RubbishGroupAdapter(RubbishActivity.this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // Init header
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_recommend, null);
        sizeTextView = headerView.findViewById(R.id.title_tv);
        unitTextView = headerView.findViewById(R.id.concise_name_tv);
        mRecyclerView.addHeaderView(headerView);

        initItems();

        // 首页已有扫描结果则直接使用，否则重新扫描
        ArrayList<RubbishUiModel> rubbishList = MainFragment.rubbishList;
        if (rubbishList != null && rubbishList.size() > 0) {
            rubbishItems.clear();
            rubbishItems.addAll(rubbishList);
            adapter.setItems(rubbishItems);
            // Sums the mb of the first four entries, matching the four groups from initItems; the
            // list must hold at least four entries or get throws IndexOutOfBoundsException.
            totalSize = rubbishItems.get(0).getMb() + rubbishItems.get(1).getMb() + rubbishItems.get(2).getMb()+rubbishItems.get(3).getMb();
            String result= SizeFormatter.formatSize(totalSize);
            sizeTextView.setText(result.split(StringCrypto.decrypt(""))[0]);
            unitTextView.setText(result.split(StringCrypto.decrypt(""))[1]);

        }else{
            // Cleared before scanning so 1010 progress events update the header until the callback
            // sets it back to true.
            RubbishActivity.scanDone = false;
            RubbishCleaner.scan(this, new RubbishCleaner.ScanCallback() {
                @Override
                public void onScanned(ArrayList<RubbishUiModel> rubbishModels) {
                    RubbishActivity.setScanDone(true);
                    RubbishActivity.getRubbishItems(RubbishActivity.this).clear();
                    // A null or empty result leaves the list cleared and sends no message, so the
                    // header keeps whatever the last progress event wrote.
                    if (rubbishModels != null && rubbishModels.size() > 0) {
                        RubbishActivity.getRubbishItems(RubbishActivity.this).addAll(rubbishModels);
                        // Formatting happens here and only the string is passed to uiHandler,
                        // which does the view work.
                        totalSize = rubbishModels.get(0).getMb() + rubbishModels.get(1).getMb() + rubbishModels.get(2).getMb()+rubbishModels.get(3).getMb();
                        String result= SizeFormatter.formatSize(totalSize);
                        Message messageInfo = new Message();
                        messageInfo.what = RubbishActivity.getScanMessageCode();
                        messageInfo.obj = result;
                        uiHandler.sendMessage(messageInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_rubbish;
    }

    @Override
    public void onBackPressed() {
        // Back does not reach super here; it shows the progress dialog instead, as onBackClicked
        // does.
        showProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the cleaner's state when the screen goes, alongside the EventBus unregister.
        RubbishCleaner.reset();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        // Event 1017 recalculates the total from whatever the adapter currently holds.
        if(event.getIndex()==1017){
            if(adapter!=null&&adapter.getItems()!=null){
                updateTotalSize(adapter.getItems());
            }
        }
        if(event.getIndex()==1010){
            // Once the scan is done, progress sizes are ignored so they cannot overwrite the final
            // total.
            if(RubbishActivity.scanDone){
                return;
            }
            // For this index the event value is a pair whose second element must be a Long size.
            String result = SizeFormatter.formatSize((Long) event.getValue().second);
            sizeTextView.setText(result.split(StringCrypto.decrypt(""))[0]);
            unitTextView.setText(result.split(StringCrypto.decrypt(""))[1]);
        }
    }

    @Override
    public void onBackClicked() {
        showProgressDialog();
    }

    /**
     * Static accessors used from the handler and the scan callback; they return the instance
     * fields as they are.
     */
    public static RubbishGroupAdapter getAdapter(RubbishActivity rubbishActivity) {
        return rubbishActivity.adapter;
    }

    public static ArrayList getRubbishItems(RubbishActivity rubbishActivity) {
        return rubbishActivity.rubbishItems;
    }

    public static int getScanMessageCode() {
        return scanMessageCode;
    }
}
