// Stands in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which is not served
// (and WeChat Pay is billing): no WeChat app and no payment exist here, so every intent is answered
// with a payment response (type 5) that says unpaid (-2, the user left without paying), unless a
// test has called setNextPayResult first; that code answers the next intent only.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final int UNPAID = -2;
    private static int sNextPayResult = UNPAID;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return 5;
                    }
                };
                resp.errCode = sNextPayResult;
                sNextPayResult = UNPAID;
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** For tests only: the result code the next handled intent answers with. */
    public static void setNextPayResult(int errCode) {
        sNextPayResult = errCode;
    }
}
