/*
 * Shows a single evaluation from the values passed in the fragment arguments (name, order time,
 * star rating, text and up to five photos) and lets the user send a written reply to it. onCreate
 * copies the arguments into private fields, and initView fills the views from those fields, so
 * initView depends on onCreate having run first. Each photo is fetched asynchronously into one of
 * five thumbnails. imgPaths keeps the full URL list, and each thumbnail hands that list to the
 * gallery together with its own index. Pressing the reply button posts the text with evaluateId,
 * and once the server accepts it the fragment returns a result to the hosting activity and
 * finishes it.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.ralteno.wukongcar.bean.user.Address;
import com.ralteno.wukongcar.bean.user.Evaluate;
import com.ralteno.wukongcar.meidia.ImageGalleryActivity;
import com.ralteno.wukongcar.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Typed on Evaluate, yet every shown value comes from the arguments rather than from a loaded
 * bean. The overrides at the bottom answer the base class's hooks.
 */
public class EvaluateReplayDetailFragment extends BaseDetailFragment<Evaluate> {

    /**
     * Bound by the generated ViewBinder, so each of these ids must exist in the fragment layout
     * with a matching view class.
     */
    @Bind(R.id.tv_store_replay_name)
    TextView tv_store_replay_name;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.rb_tech_item_rating)
    RatingBar rb_tech_item_rating;
    @Bind(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @Bind(R.id.tv_evaluate_write)
    TextView tv_evaluate_write;
    @Bind(R.id.goods_id_first)
    ImageView  goods_id_first;
    @Bind(R.id.goods_id_second)
    ImageView  goods_id_second;
    @Bind(R.id.goods_id_third)
    ImageView  goods_id_third;
    @Bind(R.id.goods_id_fourth)
    ImageView  goods_id_fourth;
    @Bind(R.id.goods_id_fifth)
    ImageView  goods_id_fifth;
    @Bind(R.id.ev_store_replay)
    EditText ev_store_replay;
    @Bind(R.id.lv_replay_edit)
    LinearLayout lv_replay_edit;
    @Bind(R.id.btn_replay)
    Button btn_replay;


    /**
     * Copied from the arguments in onCreate and shown by initView; Bundle.getString leaves any of
     * them null when its key is absent.
     */
    private String name;
    private String point;
    private String evaluateId;
    private String time;
    private String evaluate;
    /**
     * Stays null when no "picture" argument is given, and initView uses that to hide the photo
     * row.
     */
    private String[] imgs;
    /**
     * Full image URLs built from imgs at the same indices, so position n in the gallery is the
     * photo behind thumbnail n.
     */
    String[] imgPaths;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created with an arguments bundle, because every value below is
        // read from it.
        Bundle b = getArguments();
        name = b.getString("name");
        point = b.getString("point");
        evaluateId = b.getString("evaluateId");
        time = b.getString("time");
        evaluate = b.getString("evaluate");
        if (b.getString("picture") != null){
            // Comma-separated names are split into one entry each: "a.jpg,b.jpg" gives two
            // entries, and split drops trailing empty parts, so "a.jpg," gives one.
            imgs = b.getString("picture").split(",");
        }
    }

    /**
     * Needs both the bound views and the fields set in onCreate, because it writes those fields
     * into the views straight away.
     */
    @Override
    public void initView(final View view) {
        tv_store_name.setText(name);
        tv_order_time.setText(time);
        // Float.valueOf throws on a null or non-numeric point, so the rating argument must hold a
        // number such as "4.5".
        rb_tech_item_rating.setRating(Float.valueOf(point));
        tv_evaluate_write.setText(evaluate);
        btn_replay.setOnClickListener(this);

        // Caps the reply at 400 characters, and longer typed or pasted text is cut to fit.
        final InputFilter[] filters = {new InputFilter.LengthFilter(400)};
        ev_store_replay.setFilters(filters);

        // A tap anywhere in the reply area focuses the text box and asks for the keyboard;
        // toggleSoftInput toggles, so a keyboard that is already shown is hidden by the same tap.
        lv_replay_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ev_store_replay.requestFocus();
                // 得到InputMethodManager的实例
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        //显示评价时附带的图片
        if (imgs != null){
            // Built before any thumbnail listener can fire, since each listener passes the whole
            // array to the gallery.
            imgPaths = new String[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i] != null){
                    imgPaths[i] = MonkeyApi.getPartImgUrl(imgs[i]);
                }

            }
            ll_imgs.setVisibility(View.VISIBLE);
            // Only indices 0 to 4 have thumbnail slots. With six photos the sixth gets no
            // thumbnail but still appears in the gallery through imgPaths. With two photos, the
            // last three slots are left as the layout sets them.
            for (int i = 0; i < imgs.length; i++) {
                if (i == 0) {
                    try {
                        // The download is asynchronous: the handler fills the slot later, while
                        // the click listener below is attached right away.
                        MonkeyApi.getPartImg(imgs[0], new AsyncHttpResponseHandler() {
                            // A null body, or bytes that BitmapFactory cannot decode, falls
                            // through to onFailure, so a finished request leaves either the photo
                            // or the error drawable in the slot.
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                if (responseBody != null) {
                                    Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                                    if (imap != null) {
                                        // Scales to a fixed 90 by 90 pixels without filtering, so
                                        // a 400 by 200 photo is squeezed to a square rather than
                                        // cropped.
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
                                // Also reached directly from onSuccess with a null error, so
                                // nothing here may rely on error or responseBody.
                                goods_id_first.setImageResource(R.drawable.error);
                            }
                        });
                    } catch (IOException e) {
                        // If the request cannot be started, the trace is printed and the slot
                        // keeps its layout image, but it still opens the gallery when tapped.
                        e.printStackTrace();
                    }
                    // Each listener captures its own fixed index, so tapping slot 0 opens the
                    // gallery at the first URL.
                    goods_id_first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageGalleryActivity.show(getContext(), imgPaths, 0);
                        }
                    });
                }

                // Slots 1 to 4 repeat the slot 0 steps, each with its own index into imgs,
                // imgPaths and the gallery, and its own image view.
                if (i == 1) {
                    try {
                        MonkeyApi.getPartImg(imgs[1], new AsyncHttpResponseHandler() {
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
                            ImageGalleryActivity.show(getContext(), imgPaths, 1);
                        }
                    });
                }


                if (i==2) {
                    try {
                        MonkeyApi.getPartImg(imgs[2], new AsyncHttpResponseHandler() {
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
                            ImageGalleryActivity.show(getContext(), imgPaths, 2);
                        }
                    });
                }
                if (i==3) {
                    try {
                        MonkeyApi.getPartImg(imgs[3], new AsyncHttpResponseHandler() {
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
                            ImageGalleryActivity.show(getContext(), imgPaths, 3);
                        }
                    });
                }
                if (i==4) {
                    try {
                        MonkeyApi.getPartImg(imgs[4], new AsyncHttpResponseHandler() {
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
                            ImageGalleryActivity.show(getContext(), imgPaths, 4);
                        }
                    });
                }
            }
        }else {
            // With no picture argument the whole photo row is hidden.
            ll_imgs.setVisibility(View.GONE);
        }
    }

    /**
     * Layout for this fragment, which must hold every id the ViewBinder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_replay_detail;
    }

    @Override
    public void initData() {

    }

    /**
     * Key is the fixed prefix followed by mId from the base class.
     */
    @Override
    protected String getCacheKey() {
        return "addressDetail_" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {

    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson sees
     * ResultBean<Address> rather than a raw ResultBean.
     */
    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<Address>>() {
        }.getType();
    }

    @Override
    protected void executeOnLoadDataError() {
        AppContext.showToast("");
    }

    /**
     * Handles clicks delivered to this fragment as listener; initView registers it on the reply
     * button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_id_first:
                ImageGalleryActivity.show(getContext(), imgPaths, 0);
                break;
            case R.id.goods_id_second:
                ImageGalleryActivity.show(getContext(), imgPaths, 1);
                break;
            case R.id.goods_id_third:
                ImageGalleryActivity.show(getContext(), imgPaths, 2);
                break;
            case R.id.goods_id_fourth:
                ImageGalleryActivity.show(getContext(), imgPaths, 3);
                break;
            case R.id.goods_id_fifth:
                ImageGalleryActivity.show(getContext(), imgPaths, 4);
                break;
            case R.id.btn_replay:


                // Blank replies are refused locally with a prompt, so no request is sent for empty
                // text.
                if (ev_store_replay.getText() == null || StringUtils.isEmpty(ev_store_replay.getText().toString())){
                    AppContext.showToastShort("请输入回复文字！");
                }else{
                    // Sends the typed text with the evaluateId read from the arguments, and the
                    // handler reports the outcome either by toast or by closing the page.
                    MonkeyApi.sellerEvaluateOrder(evaluateId, ev_store_replay.getText().toString(), new TextHttpResponseHandler() {
                        // A network or HTTP error only shows a toast, and the typed text stays in
                        // the box for another try.
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            AppContext.showToastShort("回复失败！");
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // A reply the server refuses shows its message and keeps the page.
                            ResultBean resultBean = AppContext.createGson().fromJson(s, ResultBean.class);
                            // Gson returns null for an empty body, which is why the null case gets
                            // a fixed message instead of the server's.
                            if (resultBean == null || !resultBean.isSuccess()) {
                                AppContext.showToastShort(resultBean == null ? "回复失败！" : resultBean.getMessage());
                                return;
                            }
                            // A page already left has no caller to tell.
                            if (getActivity() == null) {
                                return;
                            }
                            // The caller receives result code 11 with evaluateStatus set to 2 in
                            // the extras, and then the activity closes.
                            Intent intent = new Intent();
                            intent.putExtra("evaluateStatus", 2);//回复成功
                            getActivity().setResult(11, intent);
                            getActivity().finish();
                        }
                    });
                }
        }
    }
}
