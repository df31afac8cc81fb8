/*
 * Shows one evaluation in detail and lets some users post a reply to it. onCreate reads an
 * evaluation id and an optional role from the fragment arguments. sendRequestDataForNet fetches
 * that evaluation through the inherited mDetailHandler, parsed with the type from getType, and
 * executeOnLoadDataSuccess fills in the text, rating, reply area and up to five thumbnails.
 * Tapping btn_operate posts the reply text; on success it sets an activity result, locks the reply
 * box, hides the button and reloads the detail.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.meidia.ImageGalleryActivity;
import com.ralteno.wukongcar.util.DatePro;
import com.ralteno.wukongcar.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 类描述：评论详情
 */
public class EvaluateWatchDetailFragment extends BaseDetailFragment<Evaluate> {

    @Bind(R.id.ev_store_replay)
    EditText ev_store_replay;
    @Bind(R.id.tv_store_replay_name)
    TextView tv_store_replay_name;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.rb_tech_item_rating)
    RatingBar rb_tech_item_rating;
    @Bind(R.id.tv_evaluate_write)
    TextView tv_evaluate_write;
    @Bind(R.id.goods_id_first)
    ImageView goods_id_first;
    @Bind(R.id.goods_id_second)
    ImageView goods_id_second;
    @Bind(R.id.goods_id_third)
    ImageView goods_id_third;
    @Bind(R.id.goods_id_fourth)
    ImageView goods_id_fourth;
    @Bind(R.id.goods_id_fifth)
    ImageView goods_id_fifth;
    @Bind(R.id.icon_store)
    ImageView icon_store;
    @Bind(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @Bind(R.id.btn_operate)
    Button btn_operate;
    @Bind(R.id.tv_replay_time)
    TextView tv_replay_time;

    /**
     * Key sent with both the detail request and the reply request.
     */
    private String evaluateId;
    /**
     * Only whether this is null matters: a non-null value hides an unanswered reply box and keeps
     * the reply button hidden, whatever text it holds.
     */
    private String currentRole;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Both values are read once here, so they are set before sendRequestDataForNet or onClick
        // use them.
        evaluateId=bundle.getString("evaluateId");
        currentRole=bundle.getString("currentRole");
    }
    /**
     * The comma-separated image names from the last loaded detail, in server order; entry i feeds
     * thumbnail slot i.
     */
    private String[] imgs;

    private String pictures;
    @Override
    public void initView(View view) {
        // The listener is attached only for AppContext roles 2 and 3. For any other role,
        // btn_operate does nothing when tapped, even if executeOnLoadDataSuccess makes it visible.
        if (AppContext.getInstance().getCurrentRole() == 2 || AppContext.getInstance().getCurrentRole() ==3) {
            btn_operate.setOnClickListener(this);
        }
    }

    /**
     * Left empty; the only detail request in this class is made from sendRequestDataForNet.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void executeOnLoadDataSuccess(Evaluate detail) {
        super.executeOnLoadDataSuccess(detail);
        tv_store_name.setText("车主："+detail.getUserMobile());
        // The add time is converted with toString before formatting, while the reply time below is
        // passed to DatePro.formatDay as it is.
        tv_order_time.setText(DatePro.formatDay(detail.getEvaluateAddTime().toString(), "yyyy-MM-dd HH:mm"));
        rb_tech_item_rating.setRating(detail.getEvaluatePoint());
        tv_evaluate_write.setText(detail.getEvaluateInfo());
        // Three reply cases. With a reply time, the stored reply is shown read-only with its time.
        // With no reply and either AppContext role 1 or a currentRole argument, the reply box is
        // hidden. With no reply, a role other than 1 and no argument, btn_operate is shown. For
        // example, role 2 with no argument and no reply takes the third branch.
        if(detail.getEvaluateSellerRespondTime()!=null){
            ev_store_replay.setText(detail.getEvaluateSellerRespondInfo());
            ev_store_replay.setEnabled(false);
            tv_replay_time.setVisibility(View.VISIBLE);
            tv_replay_time.setText(DatePro.formatDay(detail.getEvaluateSellerRespondTime(), "yyyy-MM-dd HH:mm"));
        }else if(detail.getEvaluateSellerRespondTime()==null && AppContext.getInstance().getCurrentRole()==1
                ||detail.getEvaluateSellerRespondTime()==null && currentRole!=null) {
            ev_store_replay.setVisibility(View.GONE);
        }else if(detail.getEvaluateSellerRespondTime()==null && AppContext.getInstance().getCurrentRole()!=1 && currentRole==null){
            btn_operate.setVisibility(View.VISIBLE);
        }
        // A null image string hides the whole ll_imgs row. Otherwise the string is split on
        // commas, so "a.jpg,b.jpg" gives two entries and fills the first two slots.
        if(detail.getEvaluateDescriptionImgs()!=null){
        pictures = detail.getEvaluateDescriptionImgs();
        imgs = pictures.split(",");
        // imgPaths holds a full URL per entry from MonkeyApi.getPartImgUrl and is passed whole to
        // the gallery. A tapped thumbnail therefore opens the gallery at its own index over every
        // image, including any beyond the fifth.
        final String[] imgPaths = new String[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i] != null) {
                    imgPaths[i] = MonkeyApi.getPartImgUrl(imgs[i]);
                }
            }
        // the layout has five image slots; extra images are not shown
        for (int i = 0; i < imgs.length; i++) {
            if(i==0){
                try {
                    // The image bytes are fetched asynchronously, decoded and scaled to 90 by 90
                    // without keeping the aspect ratio. A null body, or bytes BitmapFactory cannot
                    // decode, is routed to onFailure, which shows R.drawable.error in this slot.
                    MonkeyApi.getPartImg(imgs[0],  new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                if (imap != null) {
                                    imap = Bitmap.createScaledBitmap(imap, 90, 90, false);
                                    goods_id_first.setImageBitmap(imap);
                                } else {
                                    onFailure(statusCode, headers, responseBody, null);
                                }
                            } else {
                                onFailure(statusCode, headers, null, null);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            goods_id_first.setImageResource(R.drawable.error);
                        }
                    });
                } catch (IOException e) {
                    // An IOException from starting the request is only printed; the slot keeps the
                    // image from the layout but still gets its click listener below.
                    e.printStackTrace();
                }
                // The listener is set at once, before the image arrives, so a tap works even while
                // the thumbnail is loading or after it has failed.
                goods_id_first.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(getContext(), imgPaths,0);
                    }
                });
            }
            if(i==1){
                try {
                    // Same flow as slot 0, taking the second name into goods_id_second and opening
                    // the gallery at index 1.
                    MonkeyApi.getPartImg(imgs[1],  new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                if (imap != null) {
                                    imap = Bitmap.createScaledBitmap(imap, 90, 90, false);
                                    goods_id_second.setImageBitmap(imap);
                                } else {
                                    onFailure(statusCode, headers, responseBody, null);
                                }
                            } else {
                                onFailure(statusCode, headers, null, null);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            goods_id_second.setImageResource(R.drawable.error);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                goods_id_second.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(getContext(), imgPaths,1);
                    }
                });
            }
            if(i==2){
                try {
                    // Same flow for the third name into goods_id_third, gallery index 2.
                    MonkeyApi.getPartImg(imgs[2],  new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                if (imap != null) {
                                    imap = Bitmap.createScaledBitmap(imap, 90, 90, false);
                                    goods_id_third.setImageBitmap(imap);
                                } else {
                                    onFailure(statusCode, headers, responseBody, null);
                                }
                            } else {
                                onFailure(statusCode, headers, null, null);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            goods_id_third.setImageResource(R.drawable.error);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                goods_id_third.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(getContext(), imgPaths,2);
                    }
                });
            }
            if(i==3){
                try {
                    // Same flow for the fourth name into goods_id_fourth, gallery index 3.
                    MonkeyApi.getPartImg(imgs[3],  new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                if (imap != null) {
                                    imap = Bitmap.createScaledBitmap(imap, 90, 90, false);
                                    goods_id_fourth.setImageBitmap(imap);
                                } else {
                                    onFailure(statusCode, headers, responseBody, null);
                                }
                            } else {
                                onFailure(statusCode, headers, null, null);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            goods_id_fourth.setImageResource(R.drawable.error);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                goods_id_fourth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(getContext(), imgPaths,3);
                    }
                });
            }
            if(i==4){
                try {
                    // Same flow for the fifth name into goods_id_fifth, gallery index 4.
                    MonkeyApi.getPartImg(imgs[4],  new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                if (imap != null) {
                                    imap = Bitmap.createScaledBitmap(imap, 90, 90, false);
                                    goods_id_fifth.setImageBitmap(imap);
                                } else {
                                    onFailure(statusCode, headers, responseBody, null);
                                }
                            } else {
                                onFailure(statusCode, headers, null, null);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            goods_id_fifth.setImageResource(R.drawable.error);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                goods_id_fifth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryActivity.show(getContext(), imgPaths,4);
                    }
                });
            }
        }
            }else{
            // With no image string, the thumbnails keep no listeners and their row is not shown.
            ll_imgs.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_watch;
    }


    @Override
    public void onClick(View v) {
        // Only btn_operate is handled; this class registers no other view with this listener.
        int id = v.getId();
        switch (id) {
            case R.id.btn_operate:
                // The reply is sent only when the box holds text that StringUtils.isEmpty accepts
                // as non-empty; otherwise the user is prompted to type a reply and nothing is
                // posted.
                if (ev_store_replay.getText() != null && !StringUtils.isEmpty(ev_store_replay.getText().toString())) {
                    MonkeyApi.sellerEvaluateOrder(evaluateId,ev_store_replay.getText().toString(),  new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // On a transport failure, the box and button stay as they are, so the
                            // user can tap again to retry.
                            AppContext.showToastShort("回复失败！");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // A reply the server refuses shows its message and keeps the form.
                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, ResultBean.class);
                            if (resultBean == null || !resultBean.isSuccess()) {
                                AppContext.showToastShort(resultBean == null ? "回复失败！" : resultBean.getMessage());
                                return;
                            }
                            // A page already left has no views or caller to update.
                            if (getActivity() == null) {
                                return;
                            }
                            // The host activity gets result code 11 with evaluateStatus 2, for
                            // whichever caller started it to read.
                            Intent intent=new Intent();
                            intent.putExtra("evaluateStatus",2);
                            getActivity().setResult(11,intent);
                            AppContext.showToast("回复成功");
                            ev_store_replay.setEnabled(false);
                            // Reloading through mDetailHandler runs executeOnLoadDataSuccess
                            // again. Once the server reports a reply time, that pass takes the
                            // first branch and shows the stored reply with its time.
                            MonkeyApi.evaluateView(evaluateId, mDetailHandler);
                            btn_operate.setVisibility(View.GONE);
                        }
                    });
                } else {
                    AppContext.showToastShort("请输入回复文字！");
                }
                break;
        }
    }

    @Override
    protected  String getCacheKey() {
        // The key is the fixed prefix followed by the inherited mId.
        return "addressDetail_" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
        // The same request the reply success path repeats, keyed by the evaluateId from the
        // arguments.
        MonkeyApi.evaluateView(evaluateId, mDetailHandler);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass captures the full ResultBean<Evaluate> type, so Gson
        // can build the nested Evaluate; ResultBean.class alone would lose it.
        return new TypeToken<ResultBean<Evaluate>>() {
        }.getType();
    }
    @Override
    protected void executeOnLoadDataError() {
        AppContext.showToast("");
    }
}
