// Stands in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), which is not served:
// the answer WeChat hands back, with its result code (0 success, -2 cancelled, other negatives failed)
// and its type (5 for a payment).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
