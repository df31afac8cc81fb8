/*
 * Drives the form where a service order's quotation or settlement is filled in. The bundle picks
 * the mode (action), the title and the next page (type). In the editable mode the user adds
 * work-item rows through a dialog. Each row is drawn into ll_add_work_item and stored in list,
 * while the goods and hours-fee totals keep growing. Submit checks the station fee, the material
 * fee and that at least one row exists, then packs all of it into a bundle, finishes this activity
 * and opens the quotation or settle page. Four amount fields share this class as their
 * TextWatcher, which trims invalid input and re-sums them into mTotalAmount.
 */
package com.ralteno.wukongcar.fragment.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.base.BaseActivity;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.QuoteSettle;
import com.ralteno.wukongcar.bean.user.QuoteSettleProjectGoodsItems;
import com.ralteno.wukongcar.bean.user.ServicesOrderDetail;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.DecimalDigitsInputFilter;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.util.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 服务中-填写报价单
 */
public class QuotationWrittingFragment extends BaseFragment implements TextWatcher {
    @Bind(R.id.et_parts_amount)
    EditText mEtPartsAmount;
    @Bind(R.id.et_working_amount)
    EditText mEtWorkingAmount;
    @Bind(R.id.et_place_amount)
    EditText mEtPlaceAmount;
    @Bind(R.id.et_accessory_amount)
    EditText mEtAccessoryAmount;
    @Bind(R.id.btn_submit_report)
    Button mBtnSubmitReport;
    @Bind(R.id.btn_refuse_report)
    Button btn_refuse_report;
    @Bind(R.id.tv_title_photo)
    TextView mTvTitlePhoto;
    @Bind(R.id.ll_work_items)
    LinearLayout ll_work_items;
    @Bind(R.id.ll_order_quotation)
    LinearLayout ll_order_quotation;
    @Bind(R.id.ll_add_work_items)
     LinearLayout ll_add_work_items;
    @Bind(R.id.ll_add_work_item)
     LinearLayout ll_add_work_item;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.work_item)
    TextView work_item;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tv_times_price)
    TextView tv_times_price;
    @Bind(R.id.tv_order_items)
    TextView tv_order_items;
    @Bind(R.id.et_order_parts_amount)
    EditText et_order_parts_amount;
    @Bind(R.id.et_material_amount)
    EditText et_material_amount;
    /**
     * Read from AppContext in initData. Role 1 is the only role that can show the refuse button
     * and its confirm dialog.
     */
    int mCurrentRole;
    /**
     * Sum of the four watched amount fields, rebuilt from scratch on every text change.
     */
    private double mTotalAmount;
    /**
     * Slots 0 to 3 hold the parts, working, place and accessory amounts, with an empty field
     * counted as 0.
     */
    private double[] mAmountArray = {0, 0, 0, 0};
    private String orderId;
    /**
     * 0 makes the amount fields read-only. 1 and 3 only change the title. Any other value makes
     * initData use the submit label.
     */
    private int mAction;
    private ServicesOrderDetail mDetail;
    private QuoteSettle mQuoteSettle;
    private File mReportImg;
    QuoteSettle qs=new QuoteSettle();
    /**
     * Rows confirmed in the add dialog, in the order they were added. Submit copies them into the
     * outgoing bundle.
     */
    List<QuoteSettleProjectGoodsItems> list=new ArrayList<QuoteSettleProjectGoodsItems>();
    private String materialMoney;
    private double totalGoodMoney;//商品配件总费用
    private double totalWorkMoney;//工时费总费用
    /**
     * Forwarded to the next page only when type is "1".
     */
    private String[] imgPath;
    private String workingItems;
    private String goodsName;
    private String goodsPrice;
    private String goodsNumber;
    private String workTimeMoney;
    private double goodsMoney;
    private String inputPassword;
    /**
     * Chooses the submit target: "1" opens the quotation page and "2" opens the settle page.
     */
    private String type;
    /**
     * Counts the rows added through the dialog.
     */
    private int flag=0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments, every field keeps its default, so mAction stays 0 (view mode).
        if (bundle != null) {
            mAction = bundle.getInt("action", 0);
            orderId=bundle.getString("orderId");
            // initData reads the same "serviceOrder" entry again, so either place yields the same
            // order.
            mDetail = (ServicesOrderDetail) getBundleSerializable("serviceOrder");
            type=bundle.getString("type");
            imgPath=bundle.getStringArray("imgPath");
            // The title follows the action: 1 gives the quotation title, 0 the view title and 3
            // the settle title. Other values leave the title unchanged.
            if(mAction==1){
                ((BaseActivity) getActivity()).setActionBarTitle(R.string.service_order_quotation_action);
            }else if(mAction==0){
                ((BaseActivity) getActivity()).setActionBarTitle(R.string.service_order_quotation_view);
            }
            else if(mAction==3){
                ((BaseActivity) getActivity()).setActionBarTitle(R.string.service_order_settle_action);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_writting;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Each amount field gets this fragment as its watcher. setFilters replaces any filters
        // declared in the layout with a single DecimalDigitsInputFilter(10, 2).
        mEtPartsAmount.addTextChangedListener(this);
        mEtPartsAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 2)});
        mEtWorkingAmount.addTextChangedListener(this);
        mEtWorkingAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 2)});
        mEtPlaceAmount.addTextChangedListener(this);
        mEtPlaceAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 2)});
        mEtAccessoryAmount.addTextChangedListener(this);
        mEtAccessoryAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 2)});
    }

    @Override
    protected void initData() {
        super.initData();
        // The role is read fresh on every initData call, so a role change between calls is picked
        // up.
        mCurrentRole =  AppContext.getInstance().getCurrentRole();
        mDetail = (ServicesOrderDetail)this.getBundleSerializable("serviceOrder");
        // Without a serialized order nothing below runs: the order id is not shown and the buttons
        // keep their layout state.
        if(mDetail!=null){
            mTvOrderId.setText(orderId);
        // In view mode each amount field is disabled and given TYPE_NULL, so it can neither be
        // edited nor bring up the soft keyboard.
        if (mAction == 0) {
            showWaitDialog();
            mEtPartsAmount.setEnabled(false);
            mEtPartsAmount.setInputType(InputType.TYPE_NULL);
            mEtWorkingAmount.setEnabled(false);
            mEtWorkingAmount.setInputType(InputType.TYPE_NULL);
            mEtPlaceAmount.setEnabled(false);
            mEtPlaceAmount.setInputType(InputType.TYPE_NULL);
            mEtAccessoryAmount.setEnabled(false);
            mEtAccessoryAmount.setInputType(InputType.TYPE_NULL);
            // Nothing is loaded here: the wait dialog closes once the fields are set.
            hideWaitDialog();
            // Only role 1 changes the buttons here. At order status 20 submit becomes the confirm
            // action and refuse is shown; at any other status refuse is hidden. Other roles keep
            // the layout's refuse visibility.
            if(mCurrentRole== 1){
                if(mDetail.getOrderStatus() == 20){
                    mBtnSubmitReport.setText("确认报价");
                    btn_refuse_report.setVisibility(View.VISIBLE);
                    btn_refuse_report.setEnabled(true);
                }
                else{
                    btn_refuse_report.setVisibility(View.GONE);
                }
            }
        } else {
            if (mDetail.getPhotoStatus() > 0) {
            }
            if (mDetail.getOrderStatus() > 20) {
            }
            // Every action other than 0 uses the plain submit label from resources.
            mBtnSubmitReport.setText(getString(R.string.btn_submit));
        }
        }
    }

    @OnClick({R.id.btn_submit_report, R.id.btn_refuse_report, R.id.ll_add_work_items})
    void onClick(View v) {
        // The action is passed on so the next page opens in the same mode.
        Bundle b = new Bundle();
        b.putInt("action", mAction);
        switch (v.getId()) {
            case R.id.btn_submit_report:
                    // The rows are copied into an ArrayList because Bundle.putParcelableArrayList
                    // accepts only that type, which also requires every row to be Parcelable.
                    ArrayList<QuoteSettleProjectGoodsItems> goodslist=new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                        goodslist.add(list.get(i));
                    }
                    // Checks run in order, and only the first failure shows a toast. The station
                    // fee must be filled, then the material fee, then at least one work-item row.
                    if(StringUtils.isEmpty(et_order_parts_amount.getText().toString())){
                        AppContext.showToast("请输入工位费！");
                    }
                    else if(StringUtils.isEmpty(et_material_amount.getText().toString())){
                        AppContext.showToast("请输入辅料费！");
                    }
                    else if(goodslist.size()==0){
                        AppContext.showToast("请添加作业项目！");
                    }
                    else {
                        // Note the key mapping: et_material_amount goes out as accessoriesAmount
                        // and et_order_parts_amount as placeAmount.
                        b.putString("accessoriesAmount",et_material_amount.getText().toString());
                        b.putString("placeAmount",et_order_parts_amount.getText().toString());
                        b.putDouble("totalGoodMoney",totalGoodMoney);
                        b.putDouble("totalWorkMoney",totalWorkMoney);
                        b.putParcelableArrayList("list", goodslist);
                        b.putSerializable("serviceOrder", mDetail);
                        // This activity is finished before the next page starts, so Back from that
                        // page does not return to this form. If type is neither "1" nor "2", the
                        // activity closes and no page opens.
                        getActivity().finish();
                        if(type.equals("1")){
                            b.putStringArray("imgPath",imgPath);
                            UIHelper.showSimpleBack(this.getActivity(), SimpleBackPage.SERVICE_ORDER_QUOTATION_ACTION, b);
                        }else if(type.equals("2"))
                        {
                            UIHelper.showSimpleBack(this.getActivity(), SimpleBackPage.SERVICE_ORDER_SETTLE_ACTION, b);
                        }
                    }

                break;
            case R.id.btn_refuse_report:
                // Only role 1 gets the confirm dialog. For other roles the tap does nothing.
                if(mCurrentRole== 1){
                    DialogHelp.getConfirmDialog(getContext(), "确认拒绝", "确定拒绝该报价？",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
                break;
            // The dialog has five inputs. Unit price and hours fee accept decimals, while count
            // accepts digits only.
            case R.id.ll_add_work_items:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quotation_dialog,null);
                final EditText workingItemsInput=(EditText)view.findViewById(R.id.reg_user_name);
                final EditText goodsNameInput=(EditText)view.findViewById(R.id.reg_password);
                final EditText goodsPriceInput=(EditText)view.findViewById(R.id.reg_password_confirm);
                goodsPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                final EditText goodsNumberInput=(EditText)view.findViewById(R.id.reg_number_confirm);
                goodsNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                final EditText workTimeMoneyInput=(EditText)view.findViewById(R.id.reg_working_money);
                workTimeMoneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                final AlertDialog alertDialog;
                builder.setTitle("").setIcon(android.R.drawable.ic_input_add)
                        .setView(view)
                        .setNegativeButton("取消",null);  //取消按钮
                   // The positive button starts with a null listener, and its real listener is set
                   // after show. A failed check then leaves the dialog open instead of letting the
                   // default handler dismiss it.
                   builder.setPositiveButton("确定", null);
                alertDialog = builder.show();
                //事件绑定在show()后才有效，否则会出现空指针
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inputs are copied into fields so the row-building code below and the
                        // stored row use the same values.
                        workingItems=workingItemsInput.getText().toString();
                        goodsName=goodsNameInput.getText().toString();
                        goodsPrice=goodsPriceInput.getText().toString();
                        goodsNumber=goodsNumberInput.getText().toString();
                        workTimeMoney=workTimeMoneyInput.getText().toString();
                        // The fields are checked in order, and the first empty one is reported; a
                        // lone decimal point counts as empty. Only when all five are filled does a
                        // row get added.
                        if(workingItems.isEmpty()){
                            AppContext.showToastShort("请输入作业项目！");
                        }
                        else if(goodsName.isEmpty()){
                            AppContext.showToastShort("请输入配件名称！");
                        }
                        else if(goodsPrice.isEmpty() || goodsPrice.equals(".")){
                            AppContext.showToastShort("请输入配件单价！");
                        }
                        else if(goodsNumber.isEmpty()){
                            AppContext.showToastShort("请输入配件数量！");
                        }
                        else if(workTimeMoney.isEmpty() || workTimeMoney.equals(".")){
                            AppContext.showToastShort("请输入工时费！");
                        }
                        else {
                            // Each row is a horizontal LinearLayout with a fixed height of 80 px
                            // that spans the container.
                            LinearLayout linearLayout=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams layoutParams=
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,80);
                            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                            // The screen width in pixels sets every column width below.
                            int width = wm.getDefaultDisplay().getWidth();
                            layoutParams.setMargins(0,0,0,0);
                            linearLayout.setLayoutParams(layoutParams);
                            TextView et_workingItems=new TextView(getContext());
                            TextView et_goodsName=new TextView(getContext());
                            TextView et_goodsPrice=new TextView(getContext());
                            TextView et_goodsNumber=new TextView(getContext());
                            TextView et_goodsTotalPrice=new TextView(getContext());
                            TextView et_workTimeMoney=new TextView(getContext());
                            et_workingItems.setText(workingItems);
                            et_goodsName.setText(goodsName);
                            et_goodsPrice.setText(goodsPrice);
                            et_goodsNumber.setText(goodsNumber);
                            // The line total is unit price times count; for example "12.5" and "3"
                            // give 37.5, shown as "37.5". A price such as "1." parses as 1.0.
                            goodsMoney=Double.valueOf(goodsPrice)*Double.valueOf(goodsNumber);
                            et_goodsTotalPrice.setText(String.valueOf(goodsMoney));
                            et_workTimeMoney.setText(workTimeMoney);
                            // Every column gets width/6 plus weight 1. On a 1080 px screen that is
                            // 180 px; the project and line-total columns get a width/20 margin of
                            // 54 px, the goods-name and hours-fee columns a width/12 margin of 90 px.
                            LinearLayout.LayoutParams tvParams=new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                            tvParams.setMargins(width/20,0,0,0);
                            tvParams.gravity = Gravity.CENTER_VERTICAL;
                            et_workingItems.setLayoutParams(tvParams);
                            et_workingItems.setTextSize(12);
                            et_workingItems.setText(workingItems);
                            LinearLayout.LayoutParams tvParams1=new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                            tvParams1.setMargins(width/12,0,0,0);
                            tvParams1.gravity = Gravity.CENTER_VERTICAL;
                            et_goodsName.setLayoutParams(tvParams1);
                            et_goodsName.setTextSize(12);
                            et_goodsName.setText(goodsName);
                            LinearLayout.LayoutParams tvParams4=new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                            tvParams4.gravity = Gravity.CENTER_VERTICAL;
                            et_goodsPrice.setLayoutParams(tvParams4);
                            et_goodsPrice.setTextSize(12);
                            et_goodsPrice.setText(goodsPrice);
                            LinearLayout.LayoutParams tvParams3=new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                            tvParams3.gravity = Gravity.CENTER_VERTICAL;
                            et_goodsNumber.setLayoutParams(tvParams3);
                            et_goodsNumber.setTextSize(12);
                            et_goodsNumber.setText(goodsNumber);
                            LinearLayout.LayoutParams tvParams2=new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.WRAP_CONTENT,1);
                            tvParams2.setMargins(width/20,0,0,0);
                            tvParams2.gravity = Gravity.CENTER_VERTICAL;
                            // Each confirmed row adds its line total to totalGoodMoney. Rows of
                            // 37.5 and 20 give 57.5. Nothing in this class subtracts from it.
                            goodsMoney=Double.valueOf(goodsPrice)*Double.valueOf(goodsNumber);
                            totalGoodMoney=totalGoodMoney+goodsMoney;
                            et_goodsTotalPrice.setLayoutParams(tvParams2);
                            et_goodsTotalPrice.setTextSize(12);
                            et_goodsTotalPrice.setText(String.valueOf(goodsMoney));
                            tvParams1.gravity = Gravity.CENTER_VERTICAL;
                            et_workTimeMoney.setLayoutParams(tvParams1);
                            et_workTimeMoney.setTextSize(12);
                            et_workTimeMoney.setText(workTimeMoney);
                            // Columns are added in this order: project, goods name, unit price,
                            // count, line total, hours fee.
                            linearLayout.addView(et_workingItems);
                            linearLayout.addView(et_goodsName);
                            linearLayout.addView(et_goodsPrice);
                            linearLayout.addView(et_goodsNumber);
                            linearLayout.addView(et_goodsTotalPrice);
                            linearLayout.addView(et_workTimeMoney);
                            ll_add_work_item.addView(linearLayout);
                            // The row's hours fee is added to the running labor total. Rows of 50
                            // and 30.5 give 80.5.
                            totalWorkMoney=totalWorkMoney+Double.valueOf(workTimeMoney);
                            QuoteSettleProjectGoodsItems quoteSettleProjectGoodsItems = new QuoteSettleProjectGoodsItems();
                            quoteSettleProjectGoodsItems.setQuoteProjectName(workingItems);
                            quoteSettleProjectGoodsItems.setQuoteGoodsName(goodsName);
                            // Every row is given the same goods id, "1".
                            quoteSettleProjectGoodsItems.setQuoteGoodsId("1");
                            quoteSettleProjectGoodsItems.setQuoteGoodsPrice(goodsPrice);
                            quoteSettleProjectGoodsItems.setQuoteGoodsCount(goodsNumber);
                            quoteSettleProjectGoodsItems.setQuoteWorkingAmount(workTimeMoney);
                            list.add(quoteSettleProjectGoodsItems);
                            flag++;
                            // The dialog is dismissed only here, after a row has been added.
                            alertDialog.dismiss();
                        }
                        }
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The pattern accepts a plain integer with no leading zero, or a single 0, followed by an
     * optional point and up to two digits. "12.34", "0.5" and "1." pass; "012" and "1.234" fail. A
     * non-empty field that fails is reset to the text before the edit point, which removes what
     * was just typed. Typing "5" after "1.23" (start 4) restores "1.23". That setText fires this
     * method again, and on that pass the text matches.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        if (!p.matcher(mEtPartsAmount.getText().toString()).matches() && !StringUtils.isEmpty(mEtPartsAmount.getText().toString())) {
            mEtPartsAmount.setText(s.subSequence(0, start));
            mEtPartsAmount.setSelection(start);
        }
        if (!p.matcher(mEtWorkingAmount.getText().toString()).matches() && !StringUtils.isEmpty(mEtWorkingAmount.getText().toString())) {
            mEtWorkingAmount.setText(s.subSequence(0, start));
            mEtWorkingAmount.setSelection(start);
        }
        if (!p.matcher(mEtPlaceAmount.getText().toString()).matches() && !StringUtils.isEmpty(mEtPlaceAmount.getText().toString())) {
            mEtPlaceAmount.setText(s.subSequence(0, start));
            mEtPlaceAmount.setSelection(start);
        }
        if (!p.matcher(mEtAccessoryAmount.getText().toString()).matches() && !StringUtils.isEmpty(mEtAccessoryAmount.getText().toString())) {
            mEtAccessoryAmount.setText(s.subSequence(0, start));
            mEtAccessoryAmount.setSelection(start);
        }
        // The four fields are then summed, with an empty field counted as 0. Values 10, 20.5,
        // empty and 3 give 33.5.
        mTotalAmount = 0;
        mAmountArray[0] = TextUtils.isEmpty(mEtPartsAmount.getText()) ? 0 : Double.parseDouble(mEtPartsAmount.getText().toString());
        mAmountArray[1] = TextUtils.isEmpty(mEtWorkingAmount.getText()) ? 0 : Double.parseDouble(mEtWorkingAmount.getText().toString());
        mAmountArray[2] = TextUtils.isEmpty(mEtPlaceAmount.getText()) ? 0 : Double.parseDouble(mEtPlaceAmount.getText().toString());
        mAmountArray[3] = TextUtils.isEmpty(mEtAccessoryAmount.getText()) ? 0 : Double.parseDouble(mEtAccessoryAmount.getText().toString());

        for (double amount : mAmountArray) {
            mTotalAmount += amount;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The base class supplies the root view, and binding it fills every @Bind field. Those
        // fields stay null until this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all bound view fields, so they must not be used after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }
}
