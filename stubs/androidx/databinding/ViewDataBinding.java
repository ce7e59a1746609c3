// Stand-in for the data-binding runtime's androidx.databinding.ViewDataBinding (the runtime is not served here).
// The app only uses it as the return type of its mappers, which bind no layout.
package androidx.databinding;

/**
 * 数据绑定基类（替身）。
 */
public abstract class ViewDataBinding {
}
