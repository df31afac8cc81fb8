package com.ralteno.wukongcar.bean;

import com.ralteno.wukongcar.R;

/**
 * SimpleBackActivity 承载的页面；没有页面类的常量打开后立即关闭，用户留在原处
 */
public enum SimpleBackPage {

    // pages that have no code in this tree
    ROLE_CHANGE(1, R.string.title_role_change, null),
    MY_FINANCIAL_CENTER(2, R.string.title_my_financial_center, null),
    MY_CAR_MANAGER(3, R.string.title_my_car_manager, null),
    SHOPPINGCAR_LIST(4, R.string.title_shoppingcar_list, null),
    GOODS_ORDER(5, R.string.title_goods_order, null),
    MY_PERSON_INFO_EDIT_NAME(6, R.string.title_my_person_info_edit_name, null),
    MY_PERSON_INFO_EDIT_PHONE(7, R.string.title_my_person_info_edit_phone, null),
    MY_PERSON_INFO_EDIT_QQ(8, R.string.title_my_person_info_edit_qq, null),

    // address book, my information, my orders
    ADDRESS_LIST(20, R.string.title_address_list, com.ralteno.wukongcar.fragment.master.AddressFragment.class),
    ADDRESS_ADD(21, R.string.title_address_add, com.ralteno.wukongcar.fragment.master.AddressAddFragment.class),
    ADDRESS_DETAIL(22, R.string.title_address_detail, com.ralteno.wukongcar.fragment.master.AddressDetailFragment.class),
    MY_INFORMATION_DETAIL(23, R.string.title_my_information_detail, com.ralteno.wukongcar.fragment.me.MyPersonInfoFragment.class),
    MY_TECH_OREDERS(24, R.string.title_my_tech_orders, com.ralteno.wukongcar.fragment.master.OrderTypeTechFragment.class),

    // evaluations
    TECHNICIAN_EVALUATE_MANAGE(40, R.string.title_technician_evaluate_manage, com.ralteno.wukongcar.fragment.master.EvaluateManageListFragment.class),
    EVALUATE_REPLAY(41, R.string.title_evaluate_replay, com.ralteno.wukongcar.fragment.master.EvaluateReplayDetailFragment.class),
    SERVICE_BUYER_EVALUATIONS(42, R.string.title_service_buyer_evaluations, com.ralteno.wukongcar.fragment.master.ServiceBuyerEvaluateFragment.class),
    EVALUATE_WATCH_DETAIL(43, R.string.title_evaluate_watch_detail, com.ralteno.wukongcar.fragment.master.EvaluateWatchDetailFragment.class),
    GARAGE_EVALUATE_DETAIL(44, R.string.title_garage_evaluate_detail, com.ralteno.wukongcar.fragment.master.GarageEvaluateDetailFragment.class),
    GOODS_BUYER_EVALUATE_LIST(45, R.string.title_goods_buyer_evaluate_list, com.ralteno.wukongcar.fragment.master.GoodsBuyerEvaluateListFragment.class),
    FIELD_BUYER_EVALUATE(46, R.string.title_field_buyer_evaluate, com.ralteno.wukongcar.fragment.order.FieldBuyerEvaluateFragment.class),
    EVALUATION_DETAIL_LIST(47, R.string.title_evaluation_detail_list, com.ralteno.wukongcar.fragment.Field.EvaluationDetailListFragment.class),
    GOODS_EVALUATE_WATCH_LIST(48, R.string.title_goods_evaluate_watch_list, com.ralteno.wukongcar.fragment.master.GoodsEvaluateWatchListFragment.class),

    // service orders, quotations and settlements
    SERVICE_ORDER(60, R.string.title_service_order, com.ralteno.wukongcar.fragment.order.ServiceOrderListFragment.class),
    SERVICE_ORDER_DETAIL(61, R.string.title_service_order_detail, com.ralteno.wukongcar.fragment.order.ServiceOrderDetailFragment.class),
    SERVICE_ORDER_QUOTATION_ACTION(62, R.string.service_order_quotation_action, com.ralteno.wukongcar.fragment.order.QuotationActionFragment.class),
    SERVICE_ORDER_SETTLE_ACTION(63, R.string.service_order_settle_action, com.ralteno.wukongcar.fragment.order.QuotationActionFragment.class),
    QUOTATION_WATCH(64, R.string.service_order_quotation_view, com.ralteno.wukongcar.fragment.order.QuotationWatchFragment.class),
    QUOTATION_WRITTING(65, R.string.service_order_quotation_action, com.ralteno.wukongcar.fragment.order.QuotationWrittingFragment.class),
    SERVICE_ORDER_RECORDS(66, R.string.title_service_order_records, com.ralteno.wukongcar.fragment.order.ServiceOrderRecordsFragment.class),

    // goods refunds
    GOODS_REFUND_LIST(80, R.string.title_goods_refund_list, com.ralteno.wukongcar.fragment.order.GoodsRefundListFragment.class),
    GOODS_REFUND_DETAIL(81, R.string.title_goods_refund_detail, com.ralteno.wukongcar.fragment.order.GoodsRefundDetailFragment.class),
    GOODS_REFUND_WATCH(82, R.string.title_goods_refund_watch, com.ralteno.wukongcar.fragment.order.GoodsRefundWatchFragment.class),
    GOODS_REFUND_WATCH_CAR(83, R.string.title_goods_refund_watch_car, com.ralteno.wukongcar.fragment.master.GoodsRefundCarWatchFragment.class),
    GOODS_REFUND_CAR(84, R.string.title_goods_refund_car, com.ralteno.wukongcar.fragment.master.GoodsRefundCarFragment.class),

    // store certification and settings
    STORE_CERTIFICATION(100, R.string.title_store_certification, com.ralteno.wukongcar.fragment.master.StoreCertificationFragment.class),
    STORE_SET(101, R.string.title_store_set, com.ralteno.wukongcar.fragment.master.StoreSetsFragment.class),

    // pay result lists and other lists
    FIELD_ORDER(120, R.string.title_field_order, com.ralteno.wukongcar.fragment.general.FieldOrderListFragment.class),
    GARAGE_LIST(121, R.string.title_garage_list, com.ralteno.wukongcar.fragment.general.GarageListFragment.class),
    GOODS_LIST(122, R.string.title_goods_list, com.ralteno.wukongcar.fragment.general.GoodsListFragment.class),
    GOODS_STORE_LIST(123, R.string.title_goods_store_list, com.ralteno.wukongcar.fragment.general.GoodsStoreListFragment.class),
    ORDER_FILL_STORE_LIST(124, R.string.title_order_fill_store_list, com.ralteno.wukongcar.fragment.general.OrderFillStoreListFragment.class);

    private final int value;
    private final int title;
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

    public Class<?> getClz() {
        return clz;
    }

    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage p : values()) {
            if (p.getValue() == val) {
                return p;
            }
        }
        return null;
    }
}
