// Stand-in for the maker's in-house permission library (not available here).
package app.permission.request;

import androidx.fragment.app.FragmentActivity;

import app.permission.request.builder.PermissionBuilder;

/** 权限申请入口 */
public final class Permissions {

    private Permissions() {
    }

    public static PermissionBuilder with(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }
}
