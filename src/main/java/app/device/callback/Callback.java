/*
 * Generic single-method callback that receives one value of type T.
 */
package app.device.callback;

/**
 * 单方法回调
 */
public interface Callback<T> {
    void invoke(T value);
}
