/*
 * Immutable holder for the outcome of one cache read.
 */
package com.zenbeto.phoenix.cache;

/**
 * 缓存读取结果: succ 表示读取本身成功 (缓存可用), module 为读到的值, 没有该键时为 null.
 */
public class CacheResult<T> {

    private final boolean succ;
    private final T module;

    public CacheResult(boolean succ, T module) {
        this.succ = succ;
        this.module = module;
    }

    public T getModule() {
        return module;
    }

    public boolean isSucc() {
        return succ;
    }

    /**
     * A failed read also has a null module, so check isSucc first to tell a miss from a cache
     * outage.
     */
    public boolean isEmpty() {
        return module == null;
    }
}
