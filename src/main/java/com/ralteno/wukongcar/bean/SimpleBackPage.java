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
    ADDRESS_LIST(20, R.string.title_address_list, null),
    ADDRESS_ADD(21, R.string.title_address_add, null),
    ADDRESS_DETAIL(22, R.string.title_address_detail, null),
    MY_INFORMATION_DETAIL(23, R.string.title_my_information_detail, null),
    MY_TECH_OREDERS(24, R.string.title_my_tech_orders, null),

    // evaluations
    TECHNICIAN_EVALUATE_MANAGE(40, R.string.title_technician_evaluate_manage, null),
    EVALUATE_REPLAY(41, R.string.title_evaluate_replay, null),
    SERVICE_BUYER_EVALUATIONS(42, R.string.title_service_buyer_evaluations, null),
    EVALUATE_WATCH_DETAIL(43, R.string.title_evaluate_watch_detail, null),
    GARAGE_EVALUATE_DETAIL(44, R.string.title_garage_evaluate_detail, null),
    GOODS_BUYER_EVALUATE_LIST(45, R.string.title_goods_buyer_evaluate_list, null),
    FIELD_BUYER_EVALUATE(46, R.string.title_field_buyer_evaluate, null),
    EVALUATION_DETAIL_LIST(47, R.string.title_evaluation_detail_list, null),

    // service orders, quotations and settlements
    SERVICE_ORDER(60, R.string.title_service_order, com.ralteno.wukongcar.fragment.order.ServiceOrderListFragment.class),
    SERVICE_ORDER_DETAIL(61, R.string.title_service_order_detail, com.ralteno.wukongcar.fragment.order.ServiceOrderDetailFragment.class),
    SERVICE_ORDER_QUOTATION_ACTION(62, R.string.service_order_quotation_action, com.ralteno.wukongcar.fragment.order.QuotationActionFragment.class),
    SERVICE_ORDER_SETTLE_ACTION(63, R.string.service_order_settle_action, com.ralteno.wukongcar.fragment.order.QuotationActionFragment.class),
    QUOTATION_WATCH(64, R.string.service_order_quotation_view, com.ralteno.wukongcar.fragment.order.QuotationWatchFragment.class),
    QUOTATION_WRITTING(65, R.string.service_order_quotation_action, com.ralteno.wukongcar.fragment.order.QuotationWrittingFragment.class),
    SERVICE_ORDER_RECORDS(66, R.string.title_service_order_records, com.ralteno.wukongcar.fragment.order.ServiceOrderRecordsFragment.class),

    // goods refunds
    GOODS_REFUND_LIST(80, R.string.title_goods_refund_list, null),
    GOODS_REFUND_DETAIL(81, R.string.title_goods_refund_detail, null),
    GOODS_REFUND_WATCH(82, R.string.title_goods_refund_watch, null),
    GOODS_REFUND_WATCH_CAR(83, R.string.title_goods_refund_watch_car, null),
    GOODS_REFUND_CAR(84, R.string.title_goods_refund_car, null),

    // store certification and settings
    STORE_CERTIFICATION(100, R.string.title_store_certification, null),
    STORE_SET(101, R.string.title_store_set, null),

    // pay result lists and other lists
    FIELD_ORDER(120, R.string.title_field_order, null);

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
