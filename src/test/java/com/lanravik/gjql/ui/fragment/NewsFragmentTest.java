package com.lanravik.gjql.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class NewsFragmentTest {

    private static NewsFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void panelFollowsNetworkState() {
        NewsFragment online = show();
        assertEquals(View.VISIBLE, online.mConnectedLayout.getVisibility());
        assertEquals(View.GONE, online.mDisconnectedLayout.getVisibility());
        assertNotNull(online.mRootView.findViewById(R.id.loading_indicator_view));
        assertNull(ShadowToast.getLatestToast());

        ConnectivityManager cm = online.requireContext().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        NewsFragment offline = show();
        assertEquals(View.GONE, offline.mConnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, offline.mDisconnectedLayout.getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
