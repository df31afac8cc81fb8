package com.ralteno.wukongcar.api.remote;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralteno.wukongcar.api.ApiHttpClient;

import java.io.IOException;

/**
 * Calls of the app's backend: each builds its RequestParams and sends them through ApiHttpClient.
 */
public class MonkeyApi {

    public static void login(String account, String password, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", password);
        ApiHttpClient.post("api/user/login", params, handler);
    }

    /** The avatar image bytes of the user. */
    public static void getMyInformationHead(Long userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", String.valueOf(userId));
        ApiHttpClient.get("api/user/head", params, handler);
    }

    public static String getPartImgUrl(String id) {
        return ApiHttpClient.getAbsoluteApiUrl("api/img?id=" + id);
    }

    /** The image bytes of the id. */
    public static void getPartImg(String id, AsyncHttpResponseHandler handler) throws IOException {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.get("api/img", params, handler);
    }

    // ---- issue 3: address ----

    // ---- issue 4: evaluations ----

    // ---- issue 5: service orders ----

    // ---- issue 6: refunds ----

    // ---- issue 7: store ----

    // ---- issue 8: pay result and lists ----

    /** One page of the logged-in user's field-order records; catalog is the list's order kind. */
    public static void getFieldOrderList(int catalog, int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("catalog", catalog);
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/fieldOrder/list", params, handler);
    }

    /** One page of the stores near the user, nearest first. */
    public static void getGarageList(int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/garage/list", params, handler);
    }

    public static void getGoodsList(int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/goods/list", params, handler);
    }

    public static void getGoodsStoreList(int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/goodsStore/list", params, handler);
    }

    /** One page of the stores (with their goods) of the order the logged-in user is filling in. */
    public static void getOrderFillStoreList(int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/orderFill/stores", params, handler);
    }
}
