// Stand-in for the maker's in-house permission library (not available here).
package app.permission.request.builder;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.custom.permission.ui.LackPermissionActivity;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionUtils;

/** 不显示界面的 Fragment：替申请接收系统权限弹窗和设置页返回的结果 */
public class PermissionFragment extends Fragment {

    private PermissionBuilder builder;

    static void start(PermissionBuilder builder) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.builder = builder;
        builder.activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
        fragment.requestRuntime();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去设置页期间界面重建时保留这次申请
        setRetainInstance(true);
    }

    private void requestRuntime() {
        List<String> runtime = new ArrayList<>();
        for (String permission : builder.missing()) {
            if (!PermissionUtils.isSpecial(permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            openGuide();
        } else {
            requestPermissions(runtime.toArray(new String[0]), builder.requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        openGuide();
    }

    private void openGuide() {
        ArrayList<String> guide = new ArrayList<>();
        for (String permission : builder.missing()) {
            if (builder.showSettingsGuide || PermissionUtils.isSpecial(permission)) {
                guide.add(permission);
            }
        }
        if (guide.isEmpty()) {
            done();
            return;
        }
        Class<?> screen = builder.permissionActivity != null ? builder.permissionActivity : builder.fallbackActivity;
        Intent intent;
        if (screen != null) {
            intent = new Intent(requireContext(), screen);
            intent.putStringArrayListExtra(LackPermissionActivity.EXTRA_PERMISSIONS, guide);
        } else {
            intent = PermissionUtils.settingsIntent(requireContext(), guide.get(0));
        }
        startActivityForResult(intent, builder.requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        done();
    }

    private void done() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        builder.finish(getParentFragmentManager());
    }
}
