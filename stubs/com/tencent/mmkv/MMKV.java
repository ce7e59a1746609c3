// Stand-in for the key-value store com.tencent.mmkv.MMKV (its native library cannot load on the JVM).
// An in-memory store with the members the app calls.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存中的键值存储（替身）。
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    private final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /**
     * 读取布尔值；未存或存的是别的类型时返回默认值
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        // Always gives defaultValue here; MMKV returns the value it persisted.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
