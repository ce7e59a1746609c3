/*
 * Loads the frequently used apps on a worker thread and passes them to the main thread in a
 * Handler message. It then marks the apps whose package names were stored before and lists them,
 * and each tap flips one item's selection. selectedPackages is the shared state: initViews
 * rebuilds it from a preference string, restoreSelection reads it, and toggleSelect adds or
 * removes a package and saves the list again. initViews creates both this list and the handler
 * before the load starts.
 */
package com.lanravik.gjql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.GameAppAdapter;
import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.util.AppFileUtils;
import app.util.PrefsUtils;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

/**
 * Lets the user pick games from the installed apps; the picked packages are kept in preferences.
 */

public class GameBoosterDetailActivity extends BaseActivity
{

    public static final String TAG = GameBoosterDetailActivity.class.getCanonicalName();

    @BindView(R.id.game_list)
    public LRecyclerView rvGameList;

    /**
     * Created only after a non-empty app list arrives, so it stays null until then; item clicks
     * read the listed models from it.
     */
    public GameAppAdapter adapter;
    public List<String> selectedPackages; // save user selected packages

    /**
     * Runs on the worker thread started at the end of initViews and sends the result with what =
     * 1, the only case the handler acts on; a null or empty list is passed on as is.
     */
    private void loadInstalledApps(Handler handler)
    {
        ArrayList<AppFileModel> apps = AppFileUtils.getFrequentApps(this);

        Message m = new Message();
        m.what = 1;
        m.obj = apps;

        handler.sendMessage(m);
    }

    /**
     * Position must index files. Flipping the flag and editing selectedPackages together keeps the
     * list equal to the set of selected packages, and the whole list is written back to
     * preferences after each tap.
     */
    public final void toggleSelect(List<AppFileModel> files, int position)
    {
        if (files != null)
        {
            if (files.size() > 0)
            {
                boolean isSelected = files.get(position).isSelect();
                if (isSelected)     //选中，变成未选状态
                {
                    files.get(position).setSelect(false);

                    if (selectedPackages.size() != 0)
                    {
                        // Walking backwards lets remove(i) drop every match without skipping
                        // entries: for [a, b, a] and package a, i = 2 and i = 0 are removed and
                        // [b] is left.
                        for (int i = selectedPackages.size() - 1; i >= 0; i--)
                        {
                            String pkg = files.get(position).getPkg();
                            if (selectedPackages.get(i).equals(pkg))
                            {
                                Log.i(TAG, StringCrypto.decrypt("") + selectedPackages.get(i));
                                selectedPackages.remove(i);
                            }
                        }
                    }
                } else     //没选中，变成选中状态
                {
                    files.get(position).setSelect(true);

                    String pkg = files.get(position).getPkg();
                    Log.i(TAG, StringCrypto.decrypt("") + files.get(position).getName());

                    selectedPackages.add(pkg);
                }


                // save user selected packages
                PrefsUtils.putPreference(this, StringCrypto.decrypt(""), selectedPackages.toString());
                rvGameList.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only sets flags and never clears them, so it relies on freshly loaded models; each model is
     * checked against every stored name.
     */
    public final void restoreSelection(List<AppFileModel> files)
    {
        if (selectedPackages.size() == 0)
        {
            return;
        }

        Log.i(TAG, StringCrypto.decrypt("") + selectedPackages.toString());

        for (int i = 0; i < files.size(); i++)
        {
            for (String name : selectedPackages)
            {
                if (name.equals(files.get(i).getPkg()))
                {
                    files.get(i).setSelect(true);
                }
            }
        }
    }

    @Override
    public void initViews()
    {
        showIcon();
        setTitleText(getString(R.string.game_booster_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(GameBoosterDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvGameList.setLayoutManager(layoutManager);
        rvGameList.addItemDecoration(new DividerItemDecoration(
                GameBoosterDetailActivity.this, LinearLayoutManager.VERTICAL, new int[]{
                1, 1
        }));

        showLoading();

        // Created before the loader thread starts, because restoreSelection and toggleSelect both
        // use it.
        selectedPackages = new ArrayList<>();

        // read selected packages info from sp
        String names = (String) PrefsUtils.getPreference(this, StringCrypto.decrypt(""), "");
        if (!TextUtils.isEmpty(names))
        {
            // Arrays.asList returns a fixed-size list, so the names are copied into the ArrayList,
            // which later add and remove calls need.
            List<String> storedNames = Arrays.asList(
                    names.replace(StringCrypto.decrypt(""), "")
                            .replace(StringCrypto.decrypt(""), "").replace(" ", "")
                            .split(StringCrypto.decrypt(""))
            );
            selectedPackages.addAll(storedNames);
        }

        // The no-argument Handler uses the Looper of the thread that creates it, here the main
        // thread, so handleMessage may touch views.
        final Handler handler = new Handler()
        {
            private void onGameItemClick(View view, int position)
            {
                List<AppFileModel> files = adapter.getFiles();
                toggleSelect(files, position);
            }

            @Override
            public void handleMessage(Message m)
            {
                switch (m.what)
                {
                    case 1:
                        // The loading indicator is hidden for every result, including a null or
                        // empty list; in that case no adapter is set and the list stays blank.
                        hideLoading();

                        //noinspection unchecked
                        List<AppFileModel> files = (List<AppFileModel>)m.obj;
                        if (files != null)
                        {
                            if (files.size() > 0)
                            {

                                // Flags are restored before the adapter gets the list, so the
                                // first draw already shows the stored picks.
                                restoreSelection(files);

                                adapter = new GameAppAdapter();
                                adapter.setFiles(files);
                                rvGameList.setAdapter(adapter);
                                rvGameList.setOnItemClickListener((view, position) -> onGameItemClick(view, position));
                            }
                        }

                        break;
                }
            }
        };

        new Thread(() -> loadInstalledApps(handler)).start();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_game_booster_detail;
    }
}
