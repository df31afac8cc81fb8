/*
 * Shows a store's certification state and sends new certification images to the server.
 * sendRequestDataForNet starts a store-info request. Its reply goes to mCertificationHandler,
 * which parses it with getType, fills the status text and image grids through
 * executeOnLoadDataSuccess, and then caches the store. initView adjusts the visible rows by the
 * current role and routes taps to onClick. There, row taps hand off to a TweetPicturesPreviewer,
 * and btn_publish uploads whatever each previewer holds through MonkeyApi.getUploadStoreImg. Every
 * editing tap first checks the inherited mDetail's store status, and the screen closes as soon as
 * btn_publish is handled.
 */
package com.ralteno.wukongcar.fragment.master;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.general.EvaluationViewGridAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.citypicker.MyGridView;
import com.ralteno.wukongcar.bean.user.Store;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.ImageUtils;
import com.ralteno.wukongcar.util.ShowContactTell;
import com.ralteno.wukongcar.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class StoreCertificationFragment extends BaseDetailFragment<Store> implements View.OnClickListener {
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/monkey/Portrait/";
    /**
     * Tapping this row is handled exactly like tapping upload_img1, because both share one case in
     * onClick.
     */
    @Bind(R.id.ID)
    LinearLayout ID;
    /**
     * Shares its onClick case with upload_img2.
     */
    @Bind(R.id.ID1)
    LinearLayout ID1;
    /**
     * Shares its onClick case with upload_img3. What that tap does depends on the role.
     */
    @Bind(R.id.ID3)
    LinearLayout ID3;
    @Bind(R.id.upload_img1)
    ImageButton upload_img1;
    @Bind(R.id.upload_img2)
    ImageButton upload_img2;
    @Bind(R.id.upload_img3)
    ImageButton upload_img3;
    @Bind(R.id.btn_publish)
    Button btn_publish;
    /**
     * Shows the images listed in the store's StoreCard value. It stays hidden when that value is
     * null.
     */
    @Bind(R.id.gView1)
    MyGridView cardGrid;
    /**
     * Licence grid used only for role 3. initView makes it visible for that role.
     */
    @Bind(R.id.gView16)
    MyGridView storeLicenseGrid;
    /**
     * Licence grid used only for role 2.
     */
    @Bind(R.id.gView)
    MyGridView techLicenseGrid;
    /**
     * Shows the images listed in the store's StoreCardOpposite value.
     */
    @Bind(R.id.gView2)
    MyGridView cardOppositeGrid;
    @Bind(R.id.ID4)
    LinearLayout ID4;
    @Bind(R.id.ID5)
    LinearLayout ID5;
    @Bind(R.id.ID6)
    LinearLayout ID6;
    @Bind(R.id.ID16)
    LinearLayout ID16;
    /**
     * Picker whose pick is uploaded as "cardPositive" only when it holds exactly one path.
     */
    @Bind(R.id.ID_Fourth)
    TweetPicturesPreviewer ID_Fourth;
    /**
     * Picker used for role 2. It can hold one to three paths, all uploaded as "licence".
     */
    @Bind(R.id.ID_Third)
    TweetPicturesPreviewer ID_Third;
    /**
     * Picker whose single path is uploaded as "cardReverse".
     */
    @Bind(R.id.ID_Fifth)
    TweetPicturesPreviewer ID_Fifth;
    /**
     * Picker opened for role 3. A single path is uploaded as "licence".
     */
    @Bind(R.id.ID_sixth)
    TweetPicturesPreviewer ID_sixth;
    @Bind(R.id.ID_third)
    TextView ID_third;
    @Bind(R.id.ID_first13)
    TextView ID_first13;
    @Bind(R.id.ID_fourth)
    TextView ID_fourth;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Shows the status text set in executeOnLoadDataSuccess.
     */
    @Bind(R.id.certificianAlready)
    TextView certificianAlready;
    /**
     * These fields hold the files built in btn_publish. demandImg1 to demandImg3 come from
     * ID_Third's paths in order, demandImg4 from ID_Fourth, demandImg5 from ID_Fifth and
     * demandImg6 from ID_sixth. Each field keeps the last file built.
     */
    private File demandImg1;
    private File demandImg2;
    private File demandImg3;
    private File demandImg4;
    private File demandImg5;
    private File demandImg6;
    /**
     * Replaced for each grid that executeOnLoadDataSuccess fills, so afterwards it refers to the
     * last adapter created.
     */
    EvaluationViewGridAdapter gridAdapter;

    @Override
    public void initView(View root) {
        // Role 3 relabels the third entry and uses the ID16/storeLicenseGrid pair in place of ID4
        // and ID_Third. Role 2 hides ID16 and ID_sixth. Any other role keeps the layout as inflated.
        if (AppContext.getInstance().getCurrentRole()==3){
            ID_third.setText("营业执照");
            ID_first13.setText("上传营业执照");
            ID4.setVisibility(View.GONE);
            ID_Third.setVisibility(View.GONE);
            ID16.setVisibility(View.VISIBLE);
            storeLicenseGrid.setVisibility(View.VISIBLE);
            ID_fourth.setVisibility(View.GONE);
        }else if (AppContext.getInstance().getCurrentRole()==2){
            ID16.setVisibility(View.GONE);
            ID_sixth.setVisibility(View.GONE);

        }
       // All eight listeners point to this fragment, and onClick tells them apart by view id.
       btn_publish.setOnClickListener(this);
        ID.setOnClickListener(this);
        ID1.setOnClickListener(this);
        ID3.setOnClickListener(this);
        upload_img1.setOnClickListener(this);
        upload_img2.setOnClickListener(this);
        upload_img3.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_certification;
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type ResultBean<Store>, so Gson can
     * build Store results instead of untyped maps.
     */
    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<Store>>() {
        }.getType();
    }

    /**
     * Starts the store-info request. Parsing and display happen in mCertificationHandler, not
     * here.
     */
    @Override
    protected void sendRequestDataForNet() {
        MonkeyApi.getStoreInfo(mCertificationHandler);
    }

    /**
     * Fills the screen from a loaded store, after the superclass handling. Status "0", "1" and "2"
     * each set their own text. An empty or null status, or any other value, leaves the text as
     * inflated.
     */
    @Override
    protected void executeOnLoadDataSuccess(Store detail) {
        super.executeOnLoadDataSuccess(detail);
       String status =  detail.getStoreStatus();
       if (!StringUtils.isEmpty(status)) {
           if (status.equals("0")) {
               certificianAlready.setText("审核状态：未审核");
           } else if (status.equals("1")) {
               certificianAlready.setText("审核状态：审核中");
           } else if (status.equals("2")) {
               certificianAlready.setText("审核状态：已认证");
           }
       }
        // The server value is a comma-separated list, for example "a.jpg,b.jpg", which becomes two
        // grid entries. An empty string still splits into one empty entry and shows the grid.
        if (detail.getStoreCard()!=null){
            String[] imgs = detail.getStoreCard().split(",");
            gridAdapter = new EvaluationViewGridAdapter(imgs, getContext());
            cardGrid.setVisibility(View.VISIBLE);
            cardGrid.setAdapter(gridAdapter);
        }else {
            // When there is no value, an adapter over a one-entry placeholder array is still set,
            // but the grid is hidden.
            String[] imgs = new String[]{"1"};
            gridAdapter=new EvaluationViewGridAdapter(imgs, getContext());
            cardGrid.setVisibility(View.GONE);
            cardGrid.setAdapter(gridAdapter);
        }
        // Same handling as cardGrid, applied to the StoreCardOpposite value.
        if (detail.getStoreCardOpposite()!=null){
            String[] imgs = detail.getStoreCardOpposite().split(",");
            gridAdapter = new EvaluationViewGridAdapter(imgs, getContext());
            cardOppositeGrid.setVisibility(View.VISIBLE);
            cardOppositeGrid.setAdapter(gridAdapter);
        }else {
            String[] imgs = new String[]{"1"};
            gridAdapter=new EvaluationViewGridAdapter(imgs, getContext());
            cardOppositeGrid.setVisibility(View.GONE);
            cardOppositeGrid.setAdapter(gridAdapter);
        }
        // The licence images go to techLicenseGrid for role 2 and to storeLicenseGrid for role 3,
        // matching the rows initView left visible. Other roles get no licence grid.
        if (AppContext.getInstance().getCurrentRole()==2) {
            if (detail.getStoreLicense()!=null) {
                String[] imgs = detail.getStoreLicense().split(",");
                gridAdapter = new EvaluationViewGridAdapter(imgs, getContext());
                techLicenseGrid.setVisibility(View.VISIBLE);
                techLicenseGrid.setAdapter(gridAdapter);
            }else {
                String[] imgs = new String[]{"1"};
                gridAdapter= new EvaluationViewGridAdapter(imgs, getContext());
                techLicenseGrid.setVisibility(View.GONE);
                techLicenseGrid.setAdapter(gridAdapter);
            }
        }else if (AppContext.getInstance().getCurrentRole()==3){
            if (detail.getStoreLicense()!=null){
                String[] imgs3= detail.getStoreLicense().split(",");
                gridAdapter = new EvaluationViewGridAdapter(imgs3,getContext());
                storeLicenseGrid.setVisibility(View.VISIBLE);
                storeLicenseGrid.setAdapter(gridAdapter);
            }else {
                String[] imgs = new String[]{"1"};
                gridAdapter= new EvaluationViewGridAdapter(imgs, getContext());
                storeLicenseGrid.setVisibility(View.GONE);
                storeLicenseGrid.setAdapter(gridAdapter);
            }

        }
    }

    //服务器返回申请信息
    TextHttpResponseHandler mCertificationHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            // Only runs the library's default start handling.
            super.onStart();

        }

        // This is also reached from onSuccess with a null throwable when the body parses to null,
        // isSuccess is false or the result is null, and with the exception when it fails to parse.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showToast("网络异常，加载失败");
        }

        // Runs the parsing on the reply text.
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                // A parse exception, like a reply with no store, shows the failure toast, with no
                // UI update and no cache write.
                ResultBean<Store> resultBean = AppContext.createGson().fromJson(responseString, getType());
                // All three checks must pass: a parsed bean, a success flag and a non-null result.
                // Anything else goes to onFailure with a null throwable.
                if (resultBean != null && resultBean.isSuccess() && resultBean.getResult() != null) {
                    // The UI is filled before the cache write. If executeOnLoadDataSuccess throws,
                    // the catch sends the exception to onFailure and saveCache is skipped.
                    executeOnLoadDataSuccess(resultBean.getResult());
                    saveCache(resultBean.getResult());
                } else {
                    this.onFailure(statusCode, headers, responseString, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.onFailure(statusCode, headers, responseString, e);
            }
        }
    };

    /**
     * Caches per store id. If mId were 42, the key would be "store_42".
     */
    @Override
    protected String getCacheKey() {
        return "store_" + mId;
    }
    //点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ID:
            case R.id.upload_img1:
                // The literal is compared first, so a null status means "not certified" instead of
                // throwing.
                if ("2".equals(mDetail.getStoreStatus())){
                    AppContext.showToastShort("您的店铺已通过认证，无法修改！");
                }else {
                    // Passes the tap to ID_Fourth through onLoadMoreClick, then hides ID5.
                    ID_Fourth.onLoadMoreClick();
                  ID5.setVisibility(View.GONE);
                }
                break;
            case R.id.ID1:
            case R.id.upload_img2:
                if ("2".equals(mDetail.getStoreStatus())){
                    AppContext.showToastShort("您的店铺已通过认证，无法修改！");
                }else {
                    // Same pattern for the second picture row: ID_Fifth takes the tap and ID6 is
                    // hidden.
                    ID_Fifth.onLoadMoreClick();
                 ID6.setVisibility(View.GONE);
                }
                break;
            case R.id.ID3:
            case R.id.upload_img3:
                if ("2".equals(mDetail.getStoreStatus())){
                    AppContext.showToastShort("您的店铺已通过认证，无法修改！");
                }else {
                    // Role 2 opens ID_Third and hides ID4. Role 3 hides ID4, ID_Third and ID16,
                    // and opens ID_sixth instead. Any other role does nothing on this tap.
                    if (AppContext.getInstance().getCurrentRole()==2) {
                        ID_Third.onLoadMoreClick();
                       ID4.setVisibility(View.GONE);
                    }else if (AppContext.getInstance().getCurrentRole()==3){
                        ID4.setVisibility(View.GONE);
                        ID_Third.setVisibility(View.GONE);
                        ID_sixth.onLoadMoreClick();
                        ID16.setVisibility(View.GONE);
                    }
                }

                break;
            // The four previewers are checked in a fixed order: ID_Fifth, ID_Fourth, ID_sixth,
            // then ID_Third. Each one with pictures starts its own asynchronous upload, and none
            // waits for another.
            case R.id.btn_publish:
                if ("2".equals(mDetail.getStoreStatus())){
                    AppContext.showToastShort("您的店铺已通过认证，无法修改！");
                }else {
                    // The child count is checked before getPaths. Each single-picture previewer
                    // uploads only when it holds exactly one path; any other count is skipped
                    // without a message.
                    int imgsCountNumber = ID_Fifth.getChildCount();
                    if (imgsCountNumber > 0) {
                        String[] paths5 = ID_Fifth.getPaths();
                        if (paths5.length == 1) {
                            // The file sent is built by ImageUtils.getSmallImageFile from the
                            // chosen path, with 800 and 480 passed as bounds.
                            demandImg5 = ImageUtils.getSmallImageFile(getContext(), paths5[0], 800, 480, true);
                            try {
                                // "cardReverse" names the image kind. Only the first file slot is
                                // used, so the other two are null.
                                MonkeyApi.getUploadStoreImg("cardReverse", demandImg5, null, null, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            // A code of 1 counts as success. Roles 2 and 3 get the
                                            // same toast, and any other role gets no toast.
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                // If the code is not 1, the server's own message is
                                                // shown.
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A reply that fails to parse goes to onFailure with
                                            // the exception, which shows the failure toast.
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    // onFinish runs after either success or failure, so the wait
                                    // dialog is closed on both paths.
                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }
                        }
                    }
                    int imgsCountNum = ID_Fourth.getChildCount();
                    if (imgsCountNum > 0) {
                        String[] paths4 = ID_Fourth.getPaths();
                        if (paths4.length == 1) {

                            demandImg4 = ImageUtils.getSmallImageFile(getContext(), paths4[0], 800, 480, true);
                            try {
                                // Same flow as the cardReverse upload, applied to ID_Fourth's
                                // single path as "cardPositive".
                                MonkeyApi.getUploadStoreImg("cardPositive", demandImg4, null, null, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }
                        }
                    }
                    int imgsCountFieldNum = ID_sixth.getChildCount();
                    if (imgsCountFieldNum > 0) {
                        String[] paths6 = ID_sixth.getPaths();
                        if (paths6.length == 1) {
                            demandImg6 = ImageUtils.getSmallImageFile(getContext(), paths6[0], 800, 480, true);
                            try {
                                // ID_sixth's single path uses the same "licence" kind as ID_Third.
                                MonkeyApi.getUploadStoreImg("licence", demandImg6, null, null, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }
                        }
                    }
                    // ID_Third's paths map in order to up to three file slots. For example, two
                    // paths fill demandImg1 and demandImg2 and send null in the third slot. A
                    // count above three sends nothing.
                    int imgsCount = ID_Third.getChildCount();
                    if (imgsCount > 0) {
                        String[] paths = ID_Third.getPaths();
                        int len = paths.length;
                        if (len == 1) {
                            demandImg1 = ImageUtils.getSmallImageFile(getContext(), paths[0], 800, 480, true);
                            try {
                                MonkeyApi.getUploadStoreImg("licence", demandImg1, null, null, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }

                        } else if (len == 2) {
                            demandImg1 = ImageUtils.getSmallImageFile(getContext(), paths[0], 800, 480, true);
                            demandImg2 = ImageUtils.getSmallImageFile(getContext(), paths[1], 800, 480, true);
                            try {
                                // Two files are sent in one request, so one callback reports both.
                                MonkeyApi.getUploadStoreImg("licence", demandImg1, demandImg2, null, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }
                        } else if (len == 3) {
                            demandImg1 = ImageUtils.getSmallImageFile(getContext(), paths[0], 800, 480, true);
                            demandImg2 = ImageUtils.getSmallImageFile(getContext(), paths[1], 800, 480, true);
                            demandImg3 = ImageUtils.getSmallImageFile(getContext(), paths[2], 800, 480, true);
                            try {
                                // All three slots are used, each from the matching path index.
                                MonkeyApi.getUploadStoreImg("licence", demandImg1, demandImg2, demandImg3, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        AppContext.showToast("更换头像失败");

                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                        try {
                                            ResultBean resultBean = AppContext.createGson().fromJson(responseString, new TypeToken<ResultBean>() {
                                            }.getType());
                                            if (resultBean != null && resultBean.getCode() == 1) {
                                                if (AppContext.getInstance().getCurrentRole() == 2) {
                                                    AppContext.showToast("上传成功");
                                                } else if (AppContext.getInstance().getCurrentRole() == 3) {
                                                    AppContext.showToast("上传成功");

                                                }

                                            } else {
                                                AppContext.showToast(resultBean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            this.onFailure(statusCode, headers, responseString, e);
                                        }

                                    }


                                    @Override
                                    public void onFinish() {
                                        hideWaitDialog();
                                    }
                                });
                            } catch (Exception e) {
                                AppContext.showToast("图像不存在，上传失败");
                            }
                        }
                    }
                }
                // This runs after both the refusal branch and the upload branch, so the screen
                // closes either way. Any upload callbacks arrive after the activity has begun
                // finishing.
                getActivity().finish();
                break;
            case R.id.tv_phone:
                //打电话
                ShowContactTell.showContact(getContext(),"400-000-0000");
                break;
        }


    }

    /**
     * 当用户拒绝授予权限，回调
     * 类似授权成功回调
     *
     * @param requestCode
     * @param perms
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the same long toast for any requestCode and permission list.
        Toast.makeText(getContext(), R.string.permissions_camera_error, Toast.LENGTH_LONG).show();
    }

    /**
     * 申请的结果 回调
     *
     * @param requestCode  请求code
     * @param permissions  请求的权限
     * @param grantResults 申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs the superclass handling first, then passes the results to EasyPermissions with this
        // fragment as the receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //申请权限的结果回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
