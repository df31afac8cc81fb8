// Stands in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi), which is not served: only
// handleIntent, which reads WeChat's answer from the intent that started the page.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
