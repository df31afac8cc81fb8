/*
 * Catalogue of pages for a generic host. Each constant pairs an int value, a title string resource
 * and the fragment class to create, which may be null. getPageByValue turns a stored int back into
 * its constant by scanning values() in declaration order. Values come in blocks: 1–8, 20–24,
 * 40–48, 60–66, 80–84, 100–101 and 120–124. The numbers between blocks belong to no page.
 */
package com.ralteno.wukongcar.bean;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.fragment.Field.EvaluationDetailListFragment;
import com.ralteno.wukongcar.fragment.general.FieldOrderListFragment;
import com.ralteno.wukongcar.fragment.general.GarageListFragment;
import com.ralteno.wukongcar.fragment.general.GoodsListFragment;
import com.ralteno.wukongcar.fragment.general.GoodsStoreListFragment;
import com.ralteno.wukongcar.fragment.general.OrderFillStoreListFragment;
import com.ralteno.wukongcar.fragment.master.AddressAddFragment;
import com.ralteno.wukongcar.fragment.master.AddressDetailFragment;
import com.ralteno.wukongcar.fragment.master.AddressFragment;
import com.ralteno.wukongcar.fragment.master.EvaluateManageListFragment;
import com.ralteno.wukongcar.fragment.master.EvaluateReplayDetailFragment;
import com.ralteno.wukongcar.fragment.master.EvaluateWatchDetailFragment;
import com.ralteno.wukongcar.fragment.master.GarageEvaluateDetailFragment;
import com.ralteno.wukongcar.fragment.master.GoodsBuyerEvaluateListFragment;
import com.ralteno.wukongcar.fragment.master.GoodsEvaluateWatchListFragment;
import com.ralteno.wukongcar.fragment.master.GoodsRefundCarFragment;
import com.ralteno.wukongcar.fragment.master.GoodsRefundCarWatchFragment;
import com.ralteno.wukongcar.fragment.master.OrderTypeTechFragment;
import com.ralteno.wukongcar.fragment.master.ServiceBuyerEvaluateFragment;
import com.ralteno.wukongcar.fragment.master.StoreCertificationFragment;
import com.ralteno.wukongcar.fragment.master.StoreSetsFragment;
import com.ralteno.wukongcar.fragment.me.MyPersonInfoFragment;
import com.ralteno.wukongcar.fragment.order.FieldBuyerEvaluateFragment;
import com.ralteno.wukongcar.fragment.order.GoodsRefundDetailFragment;
import com.ralteno.wukongcar.fragment.order.GoodsRefundListFragment;
import com.ralteno.wukongcar.fragment.order.GoodsRefundWatchFragment;
import com.ralteno.wukongcar.fragment.order.QuotationActionFragment;
import com.ralteno.wukongcar.fragment.order.QuotationWatchFragment;
import com.ralteno.wukongcar.fragment.order.QuotationWrittingFragment;
import com.ralteno.wukongcar.fragment.order.ServiceOrderDetailFragment;
import com.ralteno.wukongcar.fragment.order.ServiceOrderListFragment;
import com.ralteno.wukongcar.fragment.order.ServiceOrderRecordsFragment;

/**
 * SimpleBackActivity 承载的页面；没有页面类的常量打开后立即关闭，用户留在原处
 */
public enum SimpleBackPage {

    // pages that have no code in this tree
    ROLE_CHANGE(1, R.string.title_role_change, null),
    /**
     * Every constant in the 1–8 block has a null class, so getClz() returns null for it. Code that
     * opens a page must therefore check the class before creating anything.
     */
    MY_FINANCIAL_CENTER(2, R.string.title_my_financial_center, null),
    MY_CAR_MANAGER(3, R.string.title_my_car_manager, null),
    SHOPPINGCAR_LIST(4, R.string.title_shoppingcar_list, null),
    GOODS_ORDER(5, R.string.title_goods_order, null),
    MY_PERSON_INFO_EDIT_NAME(6, R.string.title_my_person_info_edit_name, null),
    MY_PERSON_INFO_EDIT_PHONE(7, R.string.title_my_person_info_edit_phone, null),
    MY_PERSON_INFO_EDIT_QQ(8, R.string.title_my_person_info_edit_qq, null),

    // address book, my information, my orders
    ADDRESS_LIST(20, R.string.title_address_list, AddressFragment.class),
    /**
     * Adding a page means a new constant with an unused value, a title resource and a class. The
     * value is what getPageByValue matches on, so it must not repeat any existing one.
     */
    ADDRESS_ADD(21, R.string.title_address_add, AddressAddFragment.class),
    ADDRESS_DETAIL(22, R.string.title_address_detail, AddressDetailFragment.class),
    MY_INFORMATION_DETAIL(23, R.string.title_my_information_detail, MyPersonInfoFragment.class),
    MY_TECH_OREDERS(24, R.string.title_my_tech_orders, OrderTypeTechFragment.class),

    // evaluations
    TECHNICIAN_EVALUATE_MANAGE(40, R.string.title_technician_evaluate_manage, EvaluateManageListFragment.class),
    /**
     * EVALUATE_REPLAY and the neighbouring evaluation pages each open their own fragment class.
     * The one listed here is the only link between the constant and the screen.
     */
    EVALUATE_REPLAY(41, R.string.title_evaluate_replay, EvaluateReplayDetailFragment.class),
    SERVICE_BUYER_EVALUATIONS(42, R.string.title_service_buyer_evaluations, ServiceBuyerEvaluateFragment.class),
    EVALUATE_WATCH_DETAIL(43, R.string.title_evaluate_watch_detail, EvaluateWatchDetailFragment.class),
    GARAGE_EVALUATE_DETAIL(44, R.string.title_garage_evaluate_detail, GarageEvaluateDetailFragment.class),
    GOODS_BUYER_EVALUATE_LIST(45, R.string.title_goods_buyer_evaluate_list, GoodsBuyerEvaluateListFragment.class),
    FIELD_BUYER_EVALUATE(46, R.string.title_field_buyer_evaluate, FieldBuyerEvaluateFragment.class),
    EVALUATION_DETAIL_LIST(47, R.string.title_evaluation_detail_list, EvaluationDetailListFragment.class),
    GOODS_EVALUATE_WATCH_LIST(48, R.string.title_goods_evaluate_watch_list, GoodsEvaluateWatchListFragment.class),

    // service orders, quotations and settlements
    SERVICE_ORDER(60, R.string.title_service_order, ServiceOrderListFragment.class),
    /**
     * SERVICE_ORDER_DETAIL is value 61, so getPageByValue(61) returns this constant.
     */
    SERVICE_ORDER_DETAIL(61, R.string.title_service_order_detail, ServiceOrderDetailFragment.class),
    SERVICE_ORDER_QUOTATION_ACTION(62, R.string.service_order_quotation_action, QuotationActionFragment.class),
    /**
     * Opens the same QuotationActionFragment as SERVICE_ORDER_QUOTATION_ACTION. Only the value and
     * the title resource differ, so the class alone cannot tell the two pages apart.
     */
    SERVICE_ORDER_SETTLE_ACTION(63, R.string.service_order_settle_action, QuotationActionFragment.class),
    QUOTATION_WATCH(64, R.string.service_order_quotation_view, QuotationWatchFragment.class),
    /**
     * Shares its title resource with SERVICE_ORDER_QUOTATION_ACTION but opens a different
     * fragment. Because of this, the shown title does not identify the page either.
     */
    QUOTATION_WRITTING(65, R.string.service_order_quotation_action, QuotationWrittingFragment.class),
    SERVICE_ORDER_RECORDS(66, R.string.title_service_order_records, ServiceOrderRecordsFragment.class),

    // goods refunds
    GOODS_REFUND_LIST(80, R.string.title_goods_refund_list, GoodsRefundListFragment.class),
    /**
     * The refund pages in this block each map to a different fragment class.
     */
    GOODS_REFUND_DETAIL(81, R.string.title_goods_refund_detail, GoodsRefundDetailFragment.class),
    GOODS_REFUND_WATCH(82, R.string.title_goods_refund_watch, GoodsRefundWatchFragment.class),
    GOODS_REFUND_WATCH_CAR(83, R.string.title_goods_refund_watch_car, GoodsRefundCarWatchFragment.class),
    GOODS_REFUND_CAR(84, R.string.title_goods_refund_car, GoodsRefundCarFragment.class),

    // store certification and settings
    STORE_CERTIFICATION(100, R.string.title_store_certification, StoreCertificationFragment.class),
    /**
     * STORE_SET is value 101 in the 100 block.
     */
    STORE_SET(101, R.string.title_store_set, StoreSetsFragment.class),

    // pay result lists and other lists
    FIELD_ORDER(120, R.string.title_field_order, FieldOrderListFragment.class),
    /**
     * The list pages in the 120 block each map to a different fragment class.
     */
    GARAGE_LIST(121, R.string.title_garage_list, GarageListFragment.class),
    GOODS_LIST(122, R.string.title_goods_list, GoodsListFragment.class),
    GOODS_STORE_LIST(123, R.string.title_goods_store_list, GoodsStoreListFragment.class),
    ORDER_FILL_STORE_LIST(124, R.string.title_order_fill_store_list, OrderFillStoreListFragment.class);

    /**
     * Int id matched by getPageByValue. It must be unique across constants, because the scan
     * returns the first match and would make a later duplicate unreachable.
     */
    private final int value;
    /**
     * String resource id for the title, not the title text; resolve it through resources before
     * showing it.
     */
    private final int title;
    /**
     * Fragment class to create for the page, or null for every page in the 1–8 block.
     */
    private final Class<?> clz;

    SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    /**
     * May be null; check it before creating an instance.
     */
    public Class<?> getClz() {
        return clz;
    }

    /**
     * Linear scan over values(), which returns a new array on each call. For example, 62 returns
     * SERVICE_ORDER_QUOTATION_ACTION after the earlier constants fail to match.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage p : values()) {
            if (p.getValue() == val) {
                return p;
            }
        }
        // Unknown values, including numbers between blocks such as 9 or 25, return null rather
        // than throwing, so callers must handle null.
        return null;
    }
}
