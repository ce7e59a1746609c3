// Stand-in for the ads SDK's reward ("red packet") dialog app.permission.RedPacketDialog (the SDK is not available here).
// Shows no ad and offers no reward: a plain dialog with one line of text that closes on a tap.
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红包弹窗（替身，不含广告）。
 */
public final class RedPacketDialog extends Dialog {

    public static final Companion Companion = new Companion();

    private static boolean noticePending;

    public static final class Companion {

        public final boolean isNoticePending() {
            return noticePending;
        }

        public final void setNoticePending(boolean pending) {
            noticePending = pending;
        }
    }

    public RedPacketDialog(Context context, String channel) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        text.setText("暂无红包活动");
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
