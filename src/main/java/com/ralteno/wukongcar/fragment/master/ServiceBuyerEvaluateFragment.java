/*
 * Screen where a car owner rates a finished service order and publishes the rating. The order id,
 * service type, time and technician name are read from the fragment arguments. The widget setup
 * shows them, wires the rating bar to a 1–5 score, and posts an evaluation when the publish button
 * is tapped. That upload is one JSON detail carrying the emoji-filtered text and the score, plus
 * the compressed images keyed by order id. On a result code of 1, the hosting activity gets result
 * 12 and is closed. The click handler and filterEmoji both read and write the fields score,
 * EvaluateInfo, mImgEvaluation and evaluateJson.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.ralteno.wukongcar.adapter.general.ServiceOrderBuyerEvaluateListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.MyRatingBar;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ServicesOrderEvaluateDetail;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.ImageUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 车主评价
 */
public class ServiceBuyerEvaluateFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.btn_publish_evaluation)
    Button btnPublishEvaluation;
    @Bind(R.id.lv_evaluate_edit)
    RelativeLayout lv_evaluate_edit;
    @Bind(R.id.tv_goods_item_name)
    TextView tv_goods_item_name;
    @Bind(R.id.tv_goods_item_type)
    TextView tv_goods_item_type;
    @Bind(R.id.tv_goods_item_time)
    TextView tv_goods_item_time;

    @Bind(R.id.upload_img)
    ImageButton upload_img;
    @Bind(R.id.recycler_images)
    TweetPicturesPreviewer recycler_images;
    @Bind(R.id.rb_tech_item_rating)
    MyRatingBar rb_tech_item_rating;
    @Bind(R.id.et_evaluate_text)
    EditText et_evaluate_text;
    @Bind(R.id.btn_item_score)
    TextView btn_item_score;

    /**
     * Declared but never assigned or read in this class.
     */
    ServiceOrderBuyerEvaluateListAdapter adapter;
    String orderId;
    String serviceType;
    String serviceTime;
    String techName;
    /**
     * Sent as the evaluation point. It stays at 5 until the rating bar reports a whole value from
     * 1 to 5.
     */
    private int score = 5;
    /**
     * Holds the evaluation text. filterEmoji rewrites it, and the publish handler then reads the
     * rewritten value.
     */
    private String EvaluateInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_buyer_evaluate;
    }

    /**
     * Reads from getArguments() rather than from the bundle parameter. The widget setup below uses
     * the four strings read here.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        Bundle b = getArguments();
        orderId = b.getString("orderId");
        serviceType = b.getString("serviceType");
        serviceTime = b.getString("serviceTime");
        techName = b.getString("techName");
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(View root) {
        // Stops the comment box from accepting more than 400 chars.
        et_evaluate_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        tv_goods_item_name.setText("技师/快修站：" + techName);
        if (serviceType != null) {
            // Turns the comma-separated service codes into display labels. For example,
            // "MAINTENANCE,CREPAIRS" becomes "保养修护 汽车维修": each code is replaced, then each comma
            // becomes a space, and trim drops the spaces at the ends.
            serviceType = serviceType.replace("MAINTENANCE", "保养修护").replace("CREPAIRS", "汽车维修").replace("BDECORATION", "美容装饰").replace("IALTERATION", "安装改装").replace(",", " ").trim();
            tv_goods_item_type.setText("服务类别：" + serviceType);
        }
        tv_goods_item_time.setText("服务时间：" + DatePro.formatDay(serviceTime, "yyyy-MM-dd HH:mm"));
        upload_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler_images.onLoadMoreClick();
            }
        });
        // Tapping anywhere in the edit area toggles the soft keyboard, so the user need not hit
        // the text field itself.
        lv_evaluate_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_evaluate_text.setFocusable(true);
                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        rb_tech_item_rating.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast drops the fraction, so a rating of 3.5 counts as 3. A value below 1 or
                // above 5 falls to default: the label shows the top grade, but score keeps its
                // previous value.
                int ratingInt = (int) ratingCount;
                switch (ratingInt) {
                    case 1:
                        btn_item_score.setText("较差");
                        score = 1;
                        break;
                    case 2:
                        btn_item_score.setText("不满意");
                        score = 2;
                        break;
                    case 3:
                        btn_item_score.setText("一般");
                        score = 3;
                        break;
                    case 4:
                        btn_item_score.setText("满意");
                        score = 4;
                        break;
                    case 5:
                        btn_item_score.setText("非常满意");
                        score = 5;
                        break;
                    default:
                        btn_item_score.setText("非常满意");
                        break;
                }
            }
        });
        btnPublishEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ServicesOrderEvaluateDetail> listForAdd = new ArrayList<>();
                ServicesOrderEvaluateDetail servicesOrderDetail = new ServicesOrderEvaluateDetail();
                servicesOrderDetail.setGoodsId("");
                // filterEmoji's return value is not used. The filtered text reaches the detail
                // only because filterEmoji writes EvaluateInfo before that field is read on the
                // next lines.
                EvaluateInfo = et_evaluate_text.getText().toString();
                filterEmoji(EvaluateInfo);
                servicesOrderDetail.setEvaluateInfo(EvaluateInfo);
                servicesOrderDetail.setEvaluatePoint(String.valueOf(score));
                listForAdd.add(servicesOrderDetail);
                // Has room for five compressed images. A slot with no picked path stays null.
                mImgEvaluation = new File[5];
                Map<String, File[]> imgMap = new HashMap<String, File[]>();
                if (recycler_images.getPaths() != null) {
                    String[] paths = recycler_images.getPaths();
                    for (int i = 0; i < paths.length; i++) {
                        // A null path ends the click handler right away, and nothing is sent.
                        if (paths[i] == null) {
                            return;
                        } else {
                            // Each picked image is shrunk through ImageUtils.getSmallImageFile
                            // with the arguments 800 and 480, and the resulting file goes into the
                            // slot with the same index.
                            mImgEvaluation[i] = ImageUtils.getSmallImageFile(getContext(), paths[i], 800, 480, true);
                        }
                    }
                } else {
                    // With no picked paths, a single empty slot is sent under the order id.
                    mImgEvaluation = new File[1];
                }
                imgMap.put(orderId, mImgEvaluation);
                // The JSON is a list that always holds exactly one detail, the one built above.
                evaluateJson = JSON.toJSONString(listForAdd);
                try {
                    MonkeyApi.carOwnerEvaluateOrder(orderId, evaluateJson, imgMap, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            AppContext.showToastShort("评价失败！");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            try {
                                Gson gson = AppContext.createGson();
                                ResultBean resultBean = gson.fromJson(
                                        responseString,
                                        new TypeToken<ResultBean>() {
                                        }.getType());
                                // A code of 1 counts as success: the activity returns result 12
                                // with updateOrderStatus 50, then finishes. Any other code shows
                                // the server's message. A null parse result, or an exception while
                                // parsing, shows nothing to the user.
                                if (resultBean != null && resultBean.getCode() == 1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("updateOrderStatus", 50);
                                    getActivity().setResult(12, intent);
                                    getActivity().finish();
                                } else if (resultBean != null) {
                                    AppContext.showToast(resultBean.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    AppContext.showToastShort("文件不存在！");
                }
            }
        });
        super.initWidget(root);
    }

    /**
     * @param codePoint 比较的单个字符
     */
    private static boolean isNotEmojiCharacter(char codePoint) {
        return (codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * 将emoji 或者 其他非文字类型的字符替换为 *
     */
    public String filterEmoji(String source) {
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
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both permission callbacks take no action when permissions are granted or denied.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Overwritten on each publish tap with the JSON sent to MonkeyApi.carOwnerEvaluateOrder.
     */
    String evaluateJson;
    private File[] mImgEvaluation;
}
