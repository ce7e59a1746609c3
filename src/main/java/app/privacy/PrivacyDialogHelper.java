/*
 * Builds and shows the privacy consent dialog. The title and body come from string resources. Two
 * spans in the body open the user agreement page and the privacy policy page. The button the user
 * picks runs the matching callback through ButtonActionCallback. Whether a consent check line is
 * added depends on the channel string.
 */
package app.privacy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.lanravik.gjql.R;

import app.dynamic.dialog.builder.DialogBuilder;
import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.model.DialogData;
import app.dynamic.dialog.builder.model.span.ClickRange;
import app.dynamic.dialog.builder.style.ButtonStyle;
import app.dynamic.dialog.builder.style.TextColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PrivacyDialogHelper {

    public static final PrivacyDialogCompanion instance = new PrivacyDialogCompanion();

    public static final class PrivacyDialogCompanion {
        public void showPrivacyDialog(
                FragmentActivity activity,
                String channel,
                Function0<Unit> onPositive,
                Function0<Unit> onNegative
        ) {
            DialogContent builder = DialogContent.create();
            String title = activity.getString(R.string.splash_permission_title);
            builder.setTitle(title);
            String content = activity.getString(R.string.splash_permission_text);
            // Character ranges 11 to 18 and 19 to 25 of the body become tappable, so they must
            // stay aligned with splash_permission_text if that string changes.
            builder.setContent(content,
                    new ClickRange(11, 18, new UserAgreementClickListener(activity)),
                    new ClickRange(19, 25, new PrivacyPolicyClickListener(activity)));

            // These channels get no agreement check text
            if (!StringsKt.equals(channel, "xiaomi", true) && !StringsKt.equals(channel, "ddl", true)
                    && !StringsKt.equals(channel, "ddl_ks", true)) {
                // The comparison ignores case, and a null channel matches none of the three, so it
                // still gets the check text.
                builder.setCheckText("我已阅读并同意用户服务协议和隐私政策", TextColor.GREEN);
            }

            DialogBuilder dialogBuilder = DialogBuilder.create(activity.getString(R.string.app_name));
            dialogBuilder.setContent(builder);
            // Not cancelable, so a back press or a tap outside the dialog does not dismiss it.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveStyle(ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE);
            dialogBuilder.setPositiveText("同意");
            dialogBuilder.setNegativeText("拒绝");
            dialogBuilder.setOnButtonClickListener(new ButtonActionCallback(onPositive, onNegative));
            BaseDialogFragment<DialogData> fragment = dialogBuilder.build();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Shown under the tag Dynamic in the activity's support fragment manager.
            fragment.show(supportFragmentManager, "Dynamic");
        }
    }
}
