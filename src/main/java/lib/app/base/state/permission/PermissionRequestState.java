/*
 * Process-wide static flag; volatile makes a write on one thread visible to reads on any other,
 * without locking.
 */
package lib.app.base.state.permission;

/**
 * 全局标记：是否正有权限申请在进行（申请前置 true，授予/拒绝后置 false）
 */
public final class PermissionRequestState {

    private static volatile boolean requesting;

    private PermissionRequestState() {
    }

    public static void setRequesting(boolean value) {
        requesting = value;
    }

    public static boolean isRequesting() {
        return requesting;
    }
}
