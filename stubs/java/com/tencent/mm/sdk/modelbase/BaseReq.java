// Stands in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), which is not served:
// a request WeChat hands the app; nothing here sends one, so it only names the type.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
