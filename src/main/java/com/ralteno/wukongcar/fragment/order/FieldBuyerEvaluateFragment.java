/*
 * Loads one order's detail to show the store, the appointment time, the total price and the
 * request note. The buyer then rates the order, writes text and attaches pictures before posting
 * an evaluation. sendRequestDataForNet asks for the order by mDetailId, and
 * executeOnLoadDataSuccess fills the header views from the parsed detail. The rating bar listener
 * keeps score in step with the stars. The publish button runs doEvaluate, which cleans the text,
 * packs text and score as JSON with compressed images keyed by the order id, and posts them. A
 * reply with code 1 closes the activity with a result; anything else shows a failure toast.
 */
package com.ralteno.wukongcar.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.MyRatingBar;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServicesOrderDetail;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.ImageUtils;
import com.ralteno.wukongcar.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldBuyerEvaluateFragment extends BaseDetailFragment<ServicesOrderDetail> {

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time_text)
    TextView tv_time_text;
    @Bind(R.id.tv_order_totla_price_text)
    TextView tv_order_total_price_text;            //服务总价格
    @Bind(R.id.tv_demand_desc)
    TextView tv_demand_desc;            //需求描述
    @Bind(R.id.rb_rating)
    MyRatingBar rb_rating;
    @Bind(R.id.btn_score)
    TextView btn_score;                 //评分转换
    @Bind(R.id.lv_evaluate_edit)
    RelativeLayout lv_evaluate_edit;    // 评论
    @Bind(R.id.et_evaluate_text)
    EditText et_evaluate_text;          // 评论文本
    @Bind(R.id.upload_img)
    ImageButton upload_img;
    @Bind(R.id.recycler_images)         // 图片
    TweetPicturesPreviewer recycler_images;
    @Bind(R.id.btn_publish_evaluation)
    Button btnPublishEvaluation;        // 发布评价按钮
    String evaluateJson;

    private String EvaluateInfo;
    /**
     * Defaults to "5", the same value the rating listener picks for five stars or for any
     * out-of-range value, so publishing without touching the stars sends 5.
     */
    private String score = "5";
    /**
     * Rebuilt as a new five-slot array on every publish; slots past the number of picked images
     * stay null.
     */
    private File[] mImgEvaluation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_field_buyer_evaluate;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void sendRequestDataForNet() {
        // The order id is sent as a string, and mDetailHandler receives the reply.
        MonkeyApi.getPlaceViewDetail(String.valueOf(mDetailId), mDetailHandler);
    }

    @Override
    protected void executeOnLoadDataSuccess(ServicesOrderDetail servicesOrderDetail) {
        super.executeOnLoadDataSuccess(servicesOrderDetail);
        // The store name and the demand note are only written when non-empty, so otherwise the
        // layout's own text stays.
        if (!StringUtils.isEmpty(servicesOrderDetail.getStoreName())) {
            tv_name.setText(servicesOrderDetail.getStoreName());
        }
        // The total goes through the format_price_double string resource, so it is turned into a
        // Double first.
        tv_order_total_price_text.setText(String.format(getString(R.string.format_price_double), Double.valueOf(servicesOrderDetail.getOrderTotalprice())));
        // A null start time leaves the time label unchanged; otherwise the time is shown as
        // yyyy-MM-dd HH:mm.
        if (servicesOrderDetail.getOrderAppointTimeStart() != null) {
            tv_time_text.setText(DatePro.formatDay(servicesOrderDetail.getOrderAppointTimeStart(), "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils.isEmpty(servicesOrderDetail.getOrderMsg())) {
            tv_demand_desc.setText(servicesOrderDetail.getOrderMsg());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rb_rating.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating is truncated, so 3.5 stars becomes 3, shows 一般 and sets score
                // to "3". A value of 0 or above 5 falls to the default and gives "5".
                int count = (int) ratingCount;
                switch (count) {
                    case 1:
                        btn_score.setText("较差");
                        score = "1";
                        break;
                    case 2:
                        btn_score.setText("不满意");
                        score = "2";
                        break;
                    case 3:
                        btn_score.setText("一般");
                        score = "3";
                        break;
                    case 4:
                        btn_score.setText("满意");
                        score = "4";
                        break;
                    case 5:
                        btn_score.setText("非常满意");
                        score = "5";
                        break;
                    default:
                        btn_score.setText("非常满意");
                        score = "5";
                        break;
                }
            }
        });
        // The fragment itself handles clicks on these three views, in onClick below.
        upload_img.setOnClickListener(this);
        btnPublishEvaluation.setOnClickListener(this);
        lv_evaluate_edit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base class's click handling still applies before the
        // ids below are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_evaluate_edit:
                et_evaluate_text.requestFocus();
                break;
            // 点击上传图片
            case R.id.upload_img:
                // The upload button hands over to the previewer, whose getPaths result doEvaluate
                // reads later.
                recycler_images.onLoadMoreClick();
                break;
            // 撰写评价完成
            case R.id.btn_publish_evaluation:
                doEvaluate();
                break;
        }
    }

    // 撰写评论完成
    private void doEvaluate() {
        // When the text is null, EvaluateInfo keeps its previous value.
        if (et_evaluate_text.getText() != null) {
            EvaluateInfo = et_evaluate_text.getText().toString();
        }
        List<ShoppingCar> listForAdd = new ArrayList<ShoppingCar>();
        mImgEvaluation = new File[5];
        Map<String, File[]> imgMap = new HashMap<String, File[]>();
        ShoppingCar car = new ShoppingCar();
        // The single item carries an empty goodsId; only the evaluation text and the point are
        // filled in.
        car.setGoodsId("");
        // filterEmoji writes its result straight into EvaluateInfo, so the returned string is not
        // needed here.
        filterEmoji(EvaluateInfo);
        // 过滤emoji字符
        EvaluateInfo.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", "*");
        car.setEvaluateInfo(EvaluateInfo);
        car.setEvaluatePoint(score);
        listForAdd.add(car);
        // Each picked path is compressed by ImageUtils.getSmallImageFile into the slot with the
        // same index, and the array is stored under the order id. With no pictures the map stays
        // empty.
        if (recycler_images.getPaths() != null && recycler_images.getPaths().length > 0) {
            for (int i = 0; i < recycler_images.getPaths().length; i++) {
                mImgEvaluation[i] = ImageUtils.getSmallImageFile(getContext(), recycler_images.getPaths()[i], 800, 480, true);
            }
            imgMap.put(String.valueOf(mDetailId), mImgEvaluation);
        }
        // fastjson serialises the one-item list, so the payload is a JSON array holding a single
        // object.
        evaluateJson = JSON.toJSONString(listForAdd);


        try {
            MonkeyApi.carOwnerEvaluateOrder(String.valueOf(mDetailId), evaluateJson, imgMap, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToastShort("评价失败！");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        Gson gson = AppContext.createGson();
                        ResultBean resultBean = gson.fromJson(responseString, new TypeToken<ResultBean>() {
                        }.getType());
                        // Only a parsed reply with code 1 counts as success. It hands result code
                        // 2 with updateOrderStatus 50 to the calling activity and closes it.
                        if (resultBean != null && resultBean.getCode() == 1) {
                            AppContext.showToastShort("评价完成！");
                            //更新状态
                            Intent intent = new Intent();
                            intent.putExtra("updateOrderStatus", 50);
                            getActivity().setResult(2, intent);
                            getActivity().finish();
                        } else {
                            // Any other code, and any exception while parsing, goes to onFailure
                            // with a null throwable, so the user sees the same failure toast.
                            onFailure(statusCode, headers, responseString, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode, headers, responseString, null);
                    }
                }
            });

        } catch (FileNotFoundException e) {
            // The upload call can throw FileNotFoundException for an image file; in that case a
            // missing-file toast is shown instead of the failure toast.
            e.printStackTrace();
            AppContext.showToastShort("文件不存在！");
        }


    }

    /**
     * Keeps the null char, tab, line feed, carriage return, and chars from 0x20 to 0xD7FF and from
     * 0xE000 to 0xFFFD. Anything else, including each half of a surrogate pair, counts as emoji.
     */
    private static boolean isNotEmojiCharacter(char codePoint) {

        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * 过滤emoji 或者 其他非文字类型的字符
     */
    public String filterEmoji(String source) {
        // Works per char, not per code point, so an emoji stored as a surrogate pair becomes two
        // asterisks: "a" followed by one such emoji turns into "a**".
        int len = source.length();
        StringBuilder buf = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isNotEmojiCharacter(codePoint)) {
                buf.append(codePoint);
            } else {
                buf.append("*");
            }
        }
        EvaluateInfo = buf.toString();
        return buf.toString();
    }

    @Override
    protected String getCacheKey() {
        // The key joins the class name with mId, so each id gets its own cache entry.
        return getClass().getName() + mId;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the type is ResultBean
        // wrapping ServicesOrderDetail rather than a raw ResultBean.
        return new TypeToken<ResultBean<ServicesOrderDetail>>() {
        }.getType();
    }
}
