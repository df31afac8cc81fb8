/*
 * Maps service order status codes to their Chinese labels.
 */
package com.ralteno.wukongcar.bean;

/**
 * 常量与状态转换
 */
public class Constants {

    /** 服务订单状态文字 */
    public static String convertServiceOrderStatus(int status) {
        // Unlisted codes, such as 15 or a negative value, give an empty string instead of
        // throwing.
        switch (status) {
            case 0:
                return "已取消";
            case 5:
                return "待付款";
            case 10:
                return "待报价";
            case 20:
                return "待确认报价";
            case 30:
                return "去结算";
            case 40:
                return "去评价";
            case 50:
                return "已评价";
            default:
                return "";
        }
    }
}
