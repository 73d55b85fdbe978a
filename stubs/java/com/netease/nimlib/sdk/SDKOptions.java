// Stand-in for SDKOptions of the NetEase IM SDK (not served): the options the app sets.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
}
