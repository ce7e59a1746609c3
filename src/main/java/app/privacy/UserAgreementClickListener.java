/*
 * Opens the user agreement page in WebViewActivity when its span is tapped, with the URL chosen by
 * TermsUrls from the app's channel.
 */
package app.privacy;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanravik.gjql.ui.activity.WebViewActivity;

import app.dynamic.dialog.builder.listener.action.ActionListener;

public final class UserAgreementClickListener implements ActionListener<View> {

    public final FragmentActivity activity;
    public UserAgreementClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(View view) {
        WebViewActivity.start(activity, TermsUrls.getUserUrl(activity), "用户协议");
    }

}
