// Stand-in for the data-binding runtime's androidx.databinding.DataBindingComponent (the runtime is not served here).
package androidx.databinding;

/**
 * 数据绑定组件（替身）：生成的映射器只把它作为参数类型传递。
 */
public interface DataBindingComponent {
}
