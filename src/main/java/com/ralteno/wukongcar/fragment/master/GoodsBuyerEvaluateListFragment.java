/*
 * Shows the goods of one order for the buyer to rate and, on publish, sends the ratings and photos
 * to the server. The arguments supply the order id and the goods list. The adapter builds one row
 * per goods item. The publish button reads each item's text and score from the adapter's list, and
 * its picked image paths from that row's view. Ratings go out as a JSON array and images as files
 * keyed by goods id through MonkeyApi.carOwnerEvaluateOrder. A reply with code 1 closes the
 * hosting activity with result 21; any other reply shows a failure toast.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.general.GoodsOrderBuyerEvaluateListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.ImageUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsBuyerEvaluateListFragment extends BaseFragment {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btn_publish_evaluation)
    Button btnPublishEvaluation;

    List<ShoppingCar> ShoppingCarList;
    GoodsOrderBuyerEvaluateListAdapter adapter;

    String orderId;
    /**
     * Replaced by a new five-slot array for each goods item while publishing, so each imgMap entry
     * keeps its own array.
     */
    private File[] mImgEvaluation;
    String evaluateJson;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        Bundle b = getArguments();
        // getArguments is read without a null check, so the fragment must be created with
        // arguments.
        orderId = b.getString("orderId");
        ArrayList list = b.getParcelableArrayList("list");
        if (list != null && list.size() > 0) {
            // The goods list arrives wrapped as the first element of a parcelable array list; if
            // that list is null or empty, ShoppingCarList stays null.
            ShoppingCarList = (List<ShoppingCar>) list.get(0);
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(View root) {
        // The adapter is given this fragment and the list view so it can build the rows whose
        // views are read back on publish.
        adapter = new GoodsOrderBuyerEvaluateListAdapter(ShoppingCarList, getContext(), this, listView);
        listView.setAdapter(adapter);

        btnPublishEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<ShoppingCar> goodsForEvaluate = adapter.getmList();
                if (goodsForEvaluate.size() < 0) {
                    AppContext.showToastShort("请完成评价！");
                } else {

                    List<ShoppingCar> listForAdd = new ArrayList<ShoppingCar>();
                    Map<String, File[]> imgMap = new HashMap<String, File[]>();
                    for (int j = 0; j < goodsForEvaluate.size(); j++) {
                        mImgEvaluation = new File[5];
                        // A fresh object gets only goods id, text and score, so these three values
                        // are all that each item contributes to the JSON sent below.
                        ShoppingCar shoppingCar = new ShoppingCar();
                        ShoppingCar gfe = goodsForEvaluate.get(j);
                        shoppingCar.setGoodsId(gfe.getGoodsId());
                        shoppingCar.setEvaluateInfo(gfe.getEvaluateInfo());
                        // An item the buyer left unscored is sent with score "5".
                        shoppingCar.setEvaluatePoint(gfe.getEvaluatePoint() == null ? "5" : gfe.getEvaluatePoint());
                        listForAdd.add(shoppingCar);

                        // Picked photos are held by the row's TweetPicturesPreviewer, fetched from
                        // the adapter's view for position j, not by the ShoppingCar object.
                        TweetPicturesPreviewer recycler_images = (TweetPicturesPreviewer) adapter.getItemView(j).findViewById(R.id.recycler_images);
                        if (recycler_images.getPaths() != null && recycler_images.getPaths().length > 0) {
                            for (int i = 0; i < recycler_images.getPaths().length; i++) {
                                if (recycler_images.getPaths()[i] == null) {
                                    // A null path at any position ends the whole click handler: no
                                    // request is sent and no message is shown.
                                    return;
                                }

                                // Each picked image is replaced by the file
                                // ImageUtils.getSmallImageFile returns for it, with 800, 480 and
                                // true passed in.
                                mImgEvaluation[i] = ImageUtils.getSmallImageFile(getContext(),
                                        recycler_images.getPaths()[i], 800, 480, true);
                            }
                            // Items without images get no map entry, and two items with the same
                            // goods id keep only the later array.
                            imgMap.put(gfe.getGoodsId(), mImgEvaluation);
                        }
                    }

                    evaluateJson = JSON.toJSONString(listForAdd);
                    try {
                        // carOwnerEvaluateOrder declares FileNotFoundException, which the catch
                        // below turns into a "file missing" toast.
                        MonkeyApi.carOwnerEvaluateOrder(orderId, evaluateJson, imgMap, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToastShort("评价失败！");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            // Only code 1 counts as success: the activity hands
                                            // result code 21 with orderStatus 50 back to its
                                            // caller and closes.
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                AppContext.showToastShort("评价完成！");
                                                Intent intent = new Intent();
                                                intent.putExtra("orderStatus", 50);
                                                getActivity().setResult(21, intent);
                                                getActivity().finish();
                                            } else {
                                                // A null result or any other code reuses onFailure
                                                // with a null throwable, as a parse error does
                                                // below, so the user sees one failure toast for all
                                                // of them.
                                                onFailure(statusCode, headers, responseString, null);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            onFailure(statusCode, headers, responseString, null);
                                        }
                                    }
                                }

                        );
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        AppContext.showToastShort("文件不存在！");
                    }
                }

            }

        });
        super.initWidget(root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_buyer_evaluate_list;
    }


}
