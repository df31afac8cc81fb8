package com.ralteno.wukongcar.api.remote;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralteno.wukongcar.api.ApiHttpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    // ---- address ----

    /** 我的收货地址（一页，默认地址在前） */
    public static void getAddressList(AsyncHttpResponseHandler handler) {
        ApiHttpClient.get("api/address/list", new RequestParams(), handler);
    }

    public static void getAddressItem(String id, long userId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("userId", String.valueOf(userId));
        ApiHttpClient.get("api/address/item", params, handler);
    }

    /** 新增收货地址，daddress 为 "1" 时设为默认地址；返回保存的地址 */
    public static void getAddressAdd(String addressInfo, String addressMobile, String addressTelephone, String addressTruename,
                                     String addressZip, String areaId, String daddress, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("api/address/add", addressParams(addressInfo, addressMobile, addressTelephone, addressTruename, addressZip, areaId, daddress), handler);
    }

    public static void getAddressEdit(Long id, String addressInfo, String addressMobile, String addressTelephone, String addressTruename,
                                      String addressZip, String areaId, String daddress, AsyncHttpResponseHandler handler) {
        RequestParams params = addressParams(addressInfo, addressMobile, addressTelephone, addressTruename, addressZip, areaId, daddress);
        params.put("id", String.valueOf(id));
        ApiHttpClient.post("api/address/edit", params, handler);
    }

    public static void getAddressDelete(String id, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("api/address/delete", params, handler);
    }

    private static RequestParams addressParams(String addressInfo, String addressMobile, String addressTelephone, String addressTruename,
                                               String addressZip, String areaId, String daddress) {
        RequestParams params = new RequestParams();
        params.put("addressInfo", addressInfo);
        params.put("addressMobile", addressMobile);
        params.put("addressTelephone", addressTelephone);
        params.put("addressTruename", addressTruename);
        params.put("addressZip", addressZip);
        params.put("areaId", areaId);
        params.put("daddress", daddress);
        return params;
    }

    // ---- evaluations ----

    /**
     * The owner rates an order: evaluateJson lists {goodsId, evaluateInfo, evaluatePoint}; imgMap holds the
     * pictures per goods id (per order id when goodsId is ""). Empty slots and keys without a file are skipped.
     */
    public static void carOwnerEvaluateOrder(String orderId, String evaluateJson, Map<String, File[]> imgMap,
                                             AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("evaluateJson", evaluateJson);
        for (Map.Entry<String, File[]> e : imgMap.entrySet()) {
            List<File> files = new ArrayList<>();
            for (File f : e.getValue()) {
                if (f != null) files.add(f);
            }
            if (!files.isEmpty()) params.put(e.getKey(), files.toArray(new File[files.size()]));
        }
        ApiHttpClient.post("api/evaluate/carOwnerEvaluateOrder", params, handler);
    }

    /** One page of the evaluations of a goods or store; a null evaluatePoint means every score. */
    public static void evaluateListForView(String goodsId, String storeId, String evaluateType, String evaluatePoint,
                                           int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        params.put("storeId", storeId);
        params.put("evaluateType", evaluateType);
        params.put("evaluatePoint", evaluatePoint);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.get("api/evaluate/evaluateListForView", params, handler);
    }

    /** How many evaluations a goods or store has, in all and per score. */
    public static void viewEvaluatePointNum(String goodsId, String storeId, String evaluateType, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        params.put("storeId", storeId);
        params.put("evaluateType", evaluateType);
        ApiHttpClient.get("api/evaluate/viewEvaluatePointNum", params, handler);
    }

    public static void evaluateView(String evaluateId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("evaluateId", evaluateId);
        ApiHttpClient.get("api/evaluate/evaluateView", params, handler);
    }

    /** The store's reply to an evaluation. */
    public static void sellerEvaluateOrder(String evaluateId, String respondInfo, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("evaluateId", evaluateId);
        params.put("respondInfo", respondInfo);
        ApiHttpClient.post("api/evaluate/sellerEvaluateOrder", params, handler);
    }

    /** One page of the evaluations of the logged-in user's store. */
    public static void sellerEvaluateList(int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.get("api/evaluate/sellerEvaluateList", params, handler);
    }

    /** One page of the goods evaluations of an order. */
    public static void orderGoodsEvaluateList(String orderId, int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiHttpClient.get("api/evaluate/orderGoodsEvaluateList", params, handler);
    }

    /** The detail of a field (place) order. */
    public static void getPlaceViewDetail(String orderId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiHttpClient.get("api/evaluate/placeViewDetail", params, handler);
    }

    // ---- service orders ----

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

    // ---- refunds ----

    /** Applies for a refund of the goods order id: type "0" refund only, "1" return and refund. */
    public static void returnOrder(String id, String type, String instruction, String refund, String reason, String number,
                                   String returnJson, File[] imgs, AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", type);
        params.put("instruction", instruction);
        params.put("refund", refund);
        params.put("reason", reason);
        params.put("number", number);
        params.put("returnJson", returnJson);
        if (imgs != null) {
            params.put("imgs", imgs);
        }
        ApiHttpClient.post("api/refund/apply", params, handler);
    }

    /** One page of the logged-in user's refunds. */
    public static void getReturnList(int pageNum, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        ApiHttpClient.get("api/refund/list", params, handler);
    }

    public static void getReturnView(String returnId, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("returnId", returnId);
        ApiHttpClient.get("api/refund/view", params, handler);
    }

    /** Records the tracking number of the goods sent back for a refund in status 1. */
    public static void putReturnExpressCode(String returnId, String expressCode, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("returnId", returnId);
        params.put("expressCode", expressCode);
        ApiHttpClient.post("api/refund/express", params, handler);
    }

    // ---- store ----

    /** The logged-in user's store: certification status and images, and its settings. */
    public static void getStoreInfo(AsyncHttpResponseHandler handler) {
        ApiHttpClient.get("api/store/info", new RequestParams(), handler);
    }

    /**
     * Uploads one to three images of the store as the field "cardPositive", "cardReverse", "licence",
     * "storeLogo" or "storeImg" (they replace the ones on file); f2 and f3 may be null.
     */
    public static void getUploadStoreImg(String field, File f1, File f2, File f3,
                                         AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams params = new RequestParams("field", field);
        params.put("img", f3 != null ? new File[]{f1, f2, f3}
                : f2 != null ? new File[]{f1, f2} : new File[]{f1});
        ApiHttpClient.post("api/store/uploadImg", params, handler);
    }

    /** Saves the store settings: keys as the Store bean's (storeName, storeTelephone, ...). */
    public static void saveStoreSet(Map<String, String> settings, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("api/store/save", new RequestParams(settings), handler);
    }

    /** All car brands (CarBrand), unsorted. */
    public static void getCarBrandList(AsyncHttpResponseHandler handler) {
        ApiHttpClient.get("api/store/brands", new RequestParams(), handler);
    }

    // ---- pay result and lists ----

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
