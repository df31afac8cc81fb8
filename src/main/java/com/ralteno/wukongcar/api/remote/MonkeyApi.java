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

    /** The logged-in user's store: certification status and images, and its settings. */
    public static void getStoreInfo(AsyncHttpResponseHandler handler) {
        ApiHttpClient.get("api/store/info", new RequestParams(), handler);
    }

    /**
     * Uploads one to three images of the store as the field "cardPositive", "cardReverse", "licence",
     * "storeLogo" or "storeImg" (they replace the ones on file); f2 and f3 may be null.
     */
    public static void getUploadStoreImg(String field, java.io.File f1, java.io.File f2, java.io.File f3,
                                         AsyncHttpResponseHandler handler) throws java.io.FileNotFoundException {
        RequestParams params = new RequestParams("field", field);
        params.put("img", f3 != null ? new java.io.File[]{f1, f2, f3}
                : f2 != null ? new java.io.File[]{f1, f2} : new java.io.File[]{f1});
        ApiHttpClient.post("api/store/uploadImg", params, handler);
    }

    /** Saves the store settings: keys as the Store bean's (storeName, storeTelephone, ...). */
    public static void saveStoreSet(java.util.Map<String, String> settings, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("api/store/save", new RequestParams(settings), handler);
    }

    /** All car brands (CarBrand), unsorted. */
    public static void getCarBrandList(AsyncHttpResponseHandler handler) {
        ApiHttpClient.get("api/store/brands", new RequestParams(), handler);
    }

    // ---- issue 8: pay result and lists ----
}
