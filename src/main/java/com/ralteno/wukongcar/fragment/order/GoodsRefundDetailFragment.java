/*
 * Shows a refund request form for an accessory order, either refund only or return plus refund,
 * and posts the request with the chosen reason, the item list and compressed photos. onAttach
 * reads the arguments first; initView then shapes the form by type, and onClick handles reason
 * selection, photo picking, submission and a jump to the page that lists the returned items. A
 * successful response sets RESULT_OK with a data_return extra and finishes the host activity,
 * while a failure only shows a toast. The cart item list travels as the single element of an
 * ArrayList, both when it arrives and when it is passed on.
 */
package com.ralteno.wukongcar.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.GoodsOrder;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.ImageUtils;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.util.UIHelper;
import com.ralteno.wukongcar.widget.SuperRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 配件退款申请页
 */
public class GoodsRefundDetailFragment extends BaseDetailFragment<GoodsOrder> implements View.OnClickListener, SuperRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Request code that onActivityResult answers by finishing the host activity.
     */
    public static final int OPEN_EVALUATE_PAGE = 1;
    public static final int BACK_TO_ORDER_LIST = 2;

    @Bind(R.id.lv_evaluate_edit)
    RelativeLayout lv_evaluate_edit;
    @Bind(R.id.et_evaluate_text)
    TextView et_evaluate_text;
    @Bind(R.id.et_refund_money)
    TextView et_refund_money;
    @Bind(R.id.upload_img)
    ImageButton upload_img;//上传图片
    @Bind(R.id.recycler_images)
    TweetPicturesPreviewer recycler_images;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.et_refund_instruction)
    EditText et_refund_instruction;
    @Bind(R.id.et_refund_number)
    EditText et_refund_number;
    @Bind(R.id.btn_appointment)
    Button btn_appointment;
    @Bind(R.id.rl_item_number)
    RelativeLayout rl_item_number;
    @Bind(R.id.tv_invoice_choose)
            TextView tv_invoice_choose;
    @Bind(R.id.lv_refund_number)
            RelativeLayout lv_refund_number;
    @Bind(R.id.tv_master_technician_number)// 退货数量
            TextView tv_master_technician_number;
    @Bind(R.id.tv_invoice_number)// 查看退货配件
            TextView tv_invoice_number;
    @Bind(R.id.order_service_price_detail)
    TextView order_service_price_detail;


    /**
     * Items the refund covers; on submit each one becomes a goods id and count entry in
     * returnJson.
     */
    List<ShoppingCar> ShoppingCarList;
    File[] imgFiles;
    private String refund;//退款原因
    /**
     * Only shown in tv_master_technician_number; the count sent on submit comes from
     * et_refund_number instead.
     */
    private long mNumber;//退货数量
    /**
     * Set to true by onRefreshing and to false by onComplete after a successful data load.
     */
    private boolean mIsRefresh = true;
    /**
     * Compared with equals in initView and onClick, so it must be non-null. Values other than "0"
     * and "1" leave the amount blank and the reason row without a dialog.
     */
    private String type;//退款类型：0 仅退款，1 退货退款
    String id;
    String orderId;
    String GoodsPrice;
    private String expressCode;//快递号
    /**
     * Holds the picked option index as a string. Submission only checks that it is non-empty; the
     * text in et_evaluate_text is what gets sent.
     */
    private String flag;//退款原因标识符
    private String log;//物流记录
    private File[] mImgReturn;//压缩后的上传图片
    /**
     * Built on submit as {"returnJson":[...]} around the fastjson form of the item list.
     */
    String returnJson;

    @Override
    public void onAttach(Context context) {
        // 读取传入的参数
        Bundle b = getArguments();
        // All keys are read before super.onAttach. A missing string key leaves its field null, and
        // a missing mNumber becomes 0.
        orderId = b.getString("orderId");
        id = b.getString("id");
        GoodsPrice = b.getString("GoodsPrice");
        type = b.getString("type");
        mNumber = b.getLong("mNumber");
        // The list arrives as a one-element ArrayList whose only element is itself the
        // List<ShoppingCar>, the same shape the tv_invoice_number branch builds. An empty or
        // absent list leaves ShoppingCarList null.
        ArrayList list = b.getParcelableArrayList("list");
        if (list != null && list.size() > 0) {
            ShoppingCarList = (List<ShoppingCar>) list.get(0);
        }

        super.onAttach(context);
    }


    @Override
    public void initView(View view) {

        // Both branches compute the same amount: the price plus 3% minus 1%, with each share
        // rounded half-up to cents before the sum. For GoodsPrice "100" the shares are 3.00 and
        // 1.00, so the label shows ￥102.00. Type "1" also reveals the quantity rows and sets the
        // type label.
        if (type.equals("1")) {
            rl_item_number.setVisibility(View.VISIBLE);
            lv_refund_number.setVisibility(View.VISIBLE);
            tv_invoice_choose.setText("退货退款");
            // Double.valueOf throws NumberFormatException when GoodsPrice is not numeric and
            // NullPointerException when it is null.
            Double goodsPrice = Double.valueOf(GoodsPrice);
            Double placePrice = mul(goodsPrice,0.03,2,BigDecimal.ROUND_HALF_UP);
            Double goodsRemovePrice = mul(goodsPrice,0.01,2,BigDecimal.ROUND_HALF_UP);
            // The sum is done in double, and %.2f does the final rounding. For "33.33" the shares
            // are 1.00 and 0.33, so 33.33 + 1.00 - 0.33 prints 34.00.
            goodsPrice = placePrice + goodsPrice - goodsRemovePrice;
            String goodPrice = String.format("%.2f",goodsPrice);
            et_refund_money.setText("￥" + goodPrice);
            order_service_price_detail.setVisibility(View.VISIBLE);

        } else if (type.equals("0")) {
            Double goodsPrice = Double.valueOf(GoodsPrice);
            Double placePrice = mul(goodsPrice,0.03,2,BigDecimal.ROUND_HALF_UP);
            Double goodsRemovePrice = mul(goodsPrice,0.01,2,BigDecimal.ROUND_HALF_UP);
            goodsPrice = placePrice + goodsPrice - goodsRemovePrice;
            String goodPrice = String.format("%.2f",goodsPrice);
            et_refund_money.setText("￥" + goodPrice);
            order_service_price_detail.setVisibility(View.VISIBLE);

        }
        orderid.setText("订单号：" + orderId);
        tv_master_technician_number.setText("退货数量: " + mNumber);

        lv_evaluate_edit.setOnClickListener(this);
        upload_img.setOnClickListener(this);
        btn_appointment.setOnClickListener(this);
        tv_invoice_number.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_detail;
    }

    /**
     * 按指定小数位数和舍入方式取值
     *
     * @param d            待处理的数
     * @param n            小数位保留n位
     * @param roundingMode BigDecimal 舍入方式
     * @return 处理后的值
     */
    public static double getFloorNum(BigDecimal d, int n, int roundingMode) {
        // The rounding to n decimals is done by dividing by one at scale n. For example, 0.9999
        // with n=2 gives 1.00 under ROUND_HALF_UP and 0.99 under ROUND_DOWN; the result then goes
        // back to double.
        BigDecimal b = d.divide(BigDecimal.ONE, n, roundingMode);
        return b.doubleValue();
    }

    public static double mul(double value1, double value2, int n, int roundingMode) {
        // BigDecimal.valueOf goes through Double.toString, so 0.03 stays exactly 0.03 and the
        // product is exact until getFloorNum rounds it.
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return getFloorNum(b1.multiply(b2), n, roundingMode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_PAN moves the window up instead of resizing it, so the focused field stays
        // visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected String getCacheKey() {
        // Adds the inherited mId to a fixed prefix, so each id gets its own cache entry.
        return "goodsOrderDetailFragment" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
    }

    protected void onComplete() {
        mIsRefresh = false;
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<GoodsOrder>>() {
        }.getType();
    }

    @Override
    protected void executeOnLoadDataSuccess(GoodsOrder detail) {
        super.executeOnLoadDataSuccess(detail);
        // The refresh is marked finished only after the base class has handled the loaded order.
        onComplete();
    }

    private static String transferLongToDate(Long millSec) {
        // Makes a new formatter on each call, fixed to the Asia/Shanghai zone, so the text does
        // not depend on the device's zone; millSec is in epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public void onClick(View v) {
        // The label lets the photo loop further down leave the whole switch, not just its inner
        // loop, so no request is sent.
        clickSwitch:
        switch (v.getId()) {
            case R.id.lv_evaluate_edit:
                //退款界面 退款原因 填写／选择

                if (type.equals("0")) {
                    // Option index i maps one-to-one to flag "0" to "2" and to a fixed reason
                    // text. If the dialog closes without a pick, flag stays empty and submit is
                    // refused.
                    DialogHelp.getSelectDialog(getActivity(), "请选择退款原因", getResources().getStringArray(R.array.refund_money),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == 0) {
                                        et_evaluate_text.setText("我不想买了");
                                        flag = "0";
                                    }
                                    else if (i == 1) {
                                        et_evaluate_text.setText("信息填写错误，重新拍");
                                        flag = "1";
                                    }
                                    else if (i == 2) {
                                        et_evaluate_text.setText("其他原因");
                                        flag = "2";

                                    }
                                }
                            }
                    ).show();
                }
                else if (type.equals("1")) {
                    // Return plus refund offers five reasons, flag "0" to "4". These flag values
                    // overlap with the refund-only ones, so a flag means nothing without type.
                    DialogHelp.getSelectDialog(getActivity(), "请选择退款原因", getResources().getStringArray(R.array.refund),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == 0) {
                                        et_evaluate_text.setText("质量问题");
                                        flag = "0";
                                    }
                                    else if (i == 1) {
                                        et_evaluate_text.setText("配件做工粗糙/有瑕疵");
                                        flag = "1";
                                    }
                                    else if (i == 2) {
                                        et_evaluate_text.setText("颜色/款式/型号等描述不符");
                                        flag = "2";

                                    }
                                    else if (i == 3) {
                                        et_evaluate_text.setText("大小尺寸与配件描述不符");
                                        flag = "3";
                                    }
                                    else if (i == 4) {
                                        et_evaluate_text.setText("其他原因");
                                        flag = "4";
                                    }
                                }
                            }
                    ).show();
                }


                break;
            case R.id.upload_img:

                //上传图片
                recycler_images.onLoadMoreClick();


                break;
            case R.id.btn_appointment:
                //提交申请退货退款


                if (StringUtils.isEmpty(flag)) {
                    Toast.makeText(getContext(), "请输入退款原因!", Toast.LENGTH_SHORT).show();
                } else if (type.equals("1") && StringUtils.isEmpty(flag)) {
                    Toast.makeText(getContext(), "请输入退款原因!", Toast.LENGTH_SHORT).show();
                } else {
                    ShoppingCar shoppingCar;
                    // goodsForReturn is ShoppingCarList from the arguments and must be non-null
                    // for the loop below.
                    List<ShoppingCar> goodsForReturn = ShoppingCarList;
                    List<ShoppingCar> listForAdd = new ArrayList<>();

                    TweetPicturesPreviewer recycler_images_first = (TweetPicturesPreviewer) getView().findViewById(R.id.recycler_images);
                    // imgFiles starts as null when no pictures were chosen, and that null is
                    // passed to returnOrder as it is.
                    if (this.recycler_images.getPaths() != null && recycler_images_first.getPaths().length > 0) {
                        imgFiles = new File[recycler_images_first.getPaths().length];
                    } else {
                        imgFiles = null;
                    }
                    // Each item adds one entry with its goods id and cart count. The photo step
                    // sits inside this loop, so the array is rebuilt and refilled on every pass
                    // and imgFiles keeps the last one. With two items and three photos, each photo
                    // is compressed twice.
                    for (int j = 0; j < goodsForReturn.size(); j++) {
                        if (this.recycler_images.getPaths() != null && recycler_images_first.getPaths().length > 0) {
                            mImgReturn = new File[recycler_images_first.getPaths().length];
                        }

                        shoppingCar = new ShoppingCar();
                        ShoppingCar gfe = goodsForReturn.get(j);
                        shoppingCar.setGoodsId(gfe.getGoodsId());
                        shoppingCar.setCount(gfe.getGoodscartCount());
                        listForAdd.add(shoppingCar);

                        TweetPicturesPreviewer recycler_images = (TweetPicturesPreviewer) getView().findViewById(R.id.recycler_images);

                        if (recycler_images.getPaths() != null && recycler_images.getPaths().length > 0) {
                            for (int i = 0; i < recycler_images.getPaths().length; i++) {
                                // 图片路径缺失时放弃本次提交
                                if (recycler_images.getPaths()[i] == null) {
                                    break clickSwitch;
                                }
                                // The compressed files, not the original paths, are what the
                                // request carries.
                                mImgReturn[i] = ImageUtils.getSmallImageFile(getContext(), recycler_images.getPaths()[i], 800, 480, true);
                            }
                            imgFiles = mImgReturn;
                        }
                    }
                    // For two items this gives {"returnJson":[{...},{...}]}, where each object
                    // holds whatever fastjson writes for a ShoppingCar.
                    returnJson = "{\"returnJson\":" + JSON.toJSONString(listForAdd) + "}";

                    //提交申请退货退款
                    try {
                        // Sends the raw GoodsPrice argument, not the adjusted amount shown in
                        // et_refund_money. Along with it go the reason text, the typed note and
                        // count, the item JSON and the image files.
                        MonkeyApi.returnOrder(id, type, et_refund_instruction.getText().toString(), GoodsPrice, et_evaluate_text.getText().toString(), et_refund_number.getText().toString(), returnJson, imgFiles, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                AppContext.showToastShort("申请失败！");
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                try {
                                    ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                    }.getType());
                                    // Only code 1 counts as success. Any other code, a null parse
                                    // or a parse exception goes to onFailure with a null
                                    // throwable, which just shows the failure toast.
                                    if (resultBean != null && resultBean.getCode() == 1) {
                                        AppContext.showToastShort("申请完成！");
                                        //页面关闭
                                        Intent intent = new Intent();
                                        intent.putExtra("data_return", "success");
                                        // A page already left has nothing to close.
                                        if (getActivity() != null) {
                                            // RESULT_OK with data_return set to success is
                                            // delivered to whoever started the host activity for a
                                            // result.
                                            getActivity().setResult(Activity.RESULT_OK, intent);

                                            getActivity().finish();
                                        }
                                    } else {
                                        onFailure(statusCode, headers, responseString, null);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onFailure(statusCode, headers, responseString, null);
                                }

                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        AppContext.showToastShort("文件不存在！");
                    }


                }
                break;

            case R.id.tv_invoice_number:
                // 跳转到 已购买配件列表 展示详细数据
                Bundle bundle = new Bundle();
                // Passes type "2" and the one-element wrapper around ShoppingCarList, the same
                // shape that onAttach unpacks.
                bundle.putString("id", id);
                bundle.putString("orderId", orderId);
                ArrayList list = new ArrayList();
                list.add(ShoppingCarList);
                bundle.putString("type", "2");
                bundle.putParcelableArrayList("list", list);

                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOODS_REFUND_WATCH_CAR, bundle);

                break;
            default:
                break;
        }
    }

    protected Type getGoodsOrderType() {
        // Builds the same type as getType, the ResultBean wrapper around GoodsOrder. A TypeToken
        // subclass is needed because generic types are erased at run time.
        return new TypeToken<ResultBean<GoodsOrder>>() {
        }.getType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OPEN_EVALUATE_PAGE is handled; any other request code returns without action,
        // whatever resultCode is.
        if (requestCode == OPEN_EVALUATE_PAGE) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefreshing() {
        // Because sendRequestDataForNet is empty, the flag stays true until a load finishes
        // through executeOnLoadDataSuccess.
        mIsRefresh = true;
        sendRequestDataForNet();

    }

    @Override
    public void onLoadMore() {
        sendRequestDataForNet();

    }

}
