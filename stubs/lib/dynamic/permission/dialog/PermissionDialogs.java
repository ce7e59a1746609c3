// Stand-in for the maker's in-house permission library (not available here): its "permission not granted" dialog.
package lib.dynamic.permission.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import app.dynamic.dialog.builder.DialogBuilder;
import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.style.DialogButton;
import lib.dynamic.dialog.param.DialogParamBuilder;

/** 权限未开启时的说明弹窗：去设置打开应用详情页开启权限 */
public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    public static DynamicDialogFragment build(Activity activity, int title, DialogParamBuilder params) {
        DialogContent content = DialogContent.create();
        content.setContent(params.build());
        DialogBuilder builder = DialogBuilder.create(activity.getString(title));
        builder.setContent(content);
        builder.setPositiveText("去设置");
        builder.setNegativeText("取消");
        builder.setOnButtonClickListener(button -> {
            if (button == DialogButton.POSITIVE) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
            }
        });
        return (DynamicDialogFragment) builder.build();
    }
}
