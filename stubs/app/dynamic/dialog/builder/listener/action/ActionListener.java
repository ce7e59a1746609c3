// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.listener.action;

public interface ActionListener<T> {
    void invoke(T t);
}
