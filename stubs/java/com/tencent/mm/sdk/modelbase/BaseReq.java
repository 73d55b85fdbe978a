// Stand-in for the old WeChat SDK's request base class (not served): a request handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
