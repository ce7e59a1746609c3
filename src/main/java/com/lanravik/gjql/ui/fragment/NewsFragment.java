/*
 * Shows either a connected or a disconnected layout, decided by an active-network check when the
 * root view is first inflated. The offline case also shows a long toast. mRootView is cached, so
 * later onCreateView calls return the same view without checking the network again. Visibility
 * timing starts when setUserVisibleHint reports visible. It ends on the next hidden hint or
 * onPause, whichever comes first, and the elapsed seconds are computed there. mIsTimingVisible
 * ensures only one of those two ends a given run.
 */
package com.lanravik.gjql.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanravik.gjql.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.core.StringCrypto;

public class NewsFragment extends Fragment {

    public View mRootView;
    public RelativeLayout mConnectedLayout;
    public RelativeLayout mDisconnectedLayout;

    public long mLastVisibleTime = 0;
    public boolean mIsTimingVisible = false;

    /**
     * Returns true only when there is an active network and it reports available. A null active
     * network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringCrypto.decrypt(""));

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isAvailable();
    }

    /**
     * Both layout fields must already be set, which is why onCreateView calls this only after
     * looking them up.
     */
    public final void updateNetworkView() {

        if(isNetworkAvailable(this.getActivity())) {

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            mConnectedLayout.setVisibility(android.view.View.VISIBLE);
            mDisconnectedLayout.setVisibility(android.view.View.GONE);
        }
        else {
            mConnectedLayout.setVisibility(android.view.View.GONE);
            mDisconnectedLayout.setVisibility(android.view.View.VISIBLE);

            Toast.makeText(getActivity(), StringCrypto.decrypt(""), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflation and lookups happen only once per fragment instance. A recreated view hierarchy
        // reuses the cached root.
        if(mRootView == null) {
            mRootView = inflater.inflate(R.layout.news_fragment, container, false);

            AVLoadingIndicatorView avloadingIndicatorView = mRootView.findViewById(R.id.loading_indicator_view);

            mConnectedLayout = mRootView.findViewById(R.id.layout_connected);
            mDisconnectedLayout = mRootView.findViewById(R.id.layout_disconnected);
            TextView checkNetworkButton = mRootView.findViewById(R.id.checkNetworkButton);

            updateNetworkView();

        }

        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // when switching to another page, stop timing
        if(!mIsTimingVisible)
            return;

        mIsTimingVisible = false;

        // Zero means no start time was recorded, so no duration is computed.
        if(mLastVisibleTime == 0)
            return;

        long duration = System.currentTimeMillis() - mLastVisibleTime;
        // Integer division truncates, e.g. 2500 ms gives 2 seconds.
        long seconds = duration/1000;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);


        // Before the fragment is attached, hints only reach super, so no timing run starts.
        if (getActivity() == null)
            return;

        if (isVisibleToUser)
        {
            mIsTimingVisible = true;
            mLastVisibleTime = System.currentTimeMillis();
        }
        else {
            // previously not timing, return; otherwise, we stop timing
            if(!mIsTimingVisible)
                return;

            mIsTimingVisible = false;

            if(mLastVisibleTime == 0)
                return;

            long duration = System.currentTimeMillis() - mLastVisibleTime;
            long seconds = duration/1000;
        }
    }
}
