// Stand-in for the old WeChat SDK's response base class (not served): a response's type and error code.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    private int type;

    public BaseResp() {
    }

    public BaseResp(int type, int errCode, String errStr) {
        this.type = type;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getType() {
        return type;
    }
}
