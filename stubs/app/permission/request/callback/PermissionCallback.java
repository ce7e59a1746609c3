// Stand-in for the maker's in-house permission library (not available here).
package app.permission.request.callback;

import java.util.List;

/** 申请结果：已授予或被拒绝的权限 */
public interface PermissionCallback {
    void onResult(List<String> permissions);
}
