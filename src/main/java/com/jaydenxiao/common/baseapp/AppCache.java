package com.jaydenxiao.common.baseapp;

/**
 * Lock class for the app's singleton caches (WeiMaAppCatche synchronizes on it).
 */
public final class AppCache {
    private AppCache() {
    }
}
