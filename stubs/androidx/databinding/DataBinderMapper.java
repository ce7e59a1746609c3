// Stand-in for the data-binding runtime's androidx.databinding.DataBinderMapper (the runtime is not served here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * 布局到绑定类的映射器（替身），由各模块生成的 DataBinderMapperImpl 实现。
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * 依赖模块的映射器
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
