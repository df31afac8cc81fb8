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

    /** One page of the user's service orders: operateRole "1" lists those the user bought, another role those of the user's store. */
    public static void getServiceOrderList(String operateRole, int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("operateRole", operateRole);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        ApiHttpClient.get("api/serviceOrder/list", params, handler);
    }

    public static void getServiceOrderDetail(String id, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.get("api/serviceOrder/detail", params, handler);
    }

    /** status "-1" deletes the order, "0" cancels it, "40" refuses its quotation. */
    public static void updateServiceOrder(String id, String status, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("status", status);
        ApiHttpClient.post("api/serviceOrder/update", params, handler);
    }

    /** Sends a quotation (type "1") or a settlement (type "2"); items is the JSON array of the work items. */
    public static void quoteSettle(String orderId, String type, String placeAmount, String accessoriesAmount, String items, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("api/serviceOrder/quote", new RequestParams("orderId", orderId, "type", type,
                "placeAmount", placeAmount, "accessoriesAmount", accessoriesAmount, "items", items), handler);
    }

    /** The quotation (type "1") or settlement (type "2") records of an order. */
    public static void getServiceOrderRecords(String orderId, String type, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("type", type);
        ApiHttpClient.get("api/serviceOrder/records", params, handler);
    }

    public static void quoteDetail(String recordId, String type, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("recordId", recordId);
        params.put("type", type);
        ApiHttpClient.get("api/serviceOrder/quoteDetail", params, handler);
    }

    public static String getPartImgUrl(Long id) {
        return getPartImgUrl(String.valueOf(id));
    }

    /** The avatar of the user (one size only: big is not used). */
    public static String getUserPortraitImgUrl(Long userId, boolean big) {
        return ApiHttpClient.getAbsoluteApiUrl("api/user/head?userId=" + userId);
    }

    // ---- issue 6: refunds ----

    // ---- issue 7: store ----

    // ---- issue 8: pay result and lists ----
}
