/*
 * Carries one evaluation of a service order, together with details of that order, as a
 * Serializable bean. Each field is read and written only through its paired getter and setter,
 * which store and return the value unchanged with no checks. Times and ids are boxed Long and stay
 * null until set. The point, status and total price are primitives that read as 0 when never set.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/*服务单评价信息
 * 
 * */
public class Evaluate implements Serializable{

	private Long eid;// '商品评价表id',

	/**
	 * A primitive int, so an evaluation whose point was never set reads as 0 instead of null.
	 */
	private int evaluatePoint;// '评价值',

	private Long evaluateAddTime;// '评价时间',

	private String evaluateInfo;// '评价内容',

	private String evaluateDescriptionImgs;// '评论图',

	private int evaluateStatus;// '状态',

	private String evaluateAdditionalMsg;// '追加评价',

	/**
	 * Boxed, so it stays null until set; a caller that unboxes it to long while unset gets a
	 * NullPointerException.
	 */
	private Long evaluateAdditionalTime;// '追加评价时间',

	private String evaluateSellerRespondInfo;// '卖家回复',

	private Long evaluateSellerRespondTime;// '卖家回复时间',

	/**
	 * The order id is a Long here, whereas QuoteWatchItems keeps its order id as a String.
	 */
	private Long orderId;//订单id

	/**
	 * A double, so a price like 0.1 is held only approximately in binary.
	 */
	private double orderTotalprice;//订单价格

	private String storeSerivceType;//订单服务分类

	private String orderMsg;//订单描述

	private String userMobile;//订单定购人联系方式
	
	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public double getOrderTotalprice() {
		return orderTotalprice;
	}

	public void setOrderTotalprice(double orderTotalprice) {
		this.orderTotalprice = orderTotalprice;
	}

	public String getStoreSerivceType() {
		return storeSerivceType;
	}

	public void setStoreSerivceType(String storeSerivceType) {
		this.storeSerivceType = storeSerivceType;
	}

	public String getOrderMsg() {
		return orderMsg;
	}

	public void setOrderMsg(String orderMsg) {
		this.orderMsg = orderMsg;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public Long getEid() {
		return eid;
	}

	public void setEid(Long eid) {
		this.eid = eid;
	}

	public int getEvaluatePoint() {
		return evaluatePoint;
	}

	public void setEvaluatePoint(int evaluatePoint) {
		this.evaluatePoint = evaluatePoint;
	}

	/**
	 * May return null, for example on a freshly built Evaluate where setEvaluateAddTime was never
	 * called.
	 */
	public Long getEvaluateAddTime() {
		return evaluateAddTime;
	}

	public void setEvaluateAddTime(Long evaluateAddTime) {
		this.evaluateAddTime = evaluateAddTime;
	}

	public String getEvaluateInfo() {
		return evaluateInfo;
	}

	public void setEvaluateInfo(String evaluateInfo) {
		this.evaluateInfo = evaluateInfo;
	}

	public String getEvaluateDescriptionImgs() {
		return evaluateDescriptionImgs;
	}

	public void setEvaluateDescriptionImgs(String evaluateDescriptionImgs) {
		this.evaluateDescriptionImgs = evaluateDescriptionImgs;
	}

	public int getEvaluateStatus() {
		return evaluateStatus;
	}

	public void setEvaluateStatus(int evaluateStatus) {
		this.evaluateStatus = evaluateStatus;
	}

	public String getEvaluateAdditionalMsg() {
		return evaluateAdditionalMsg;
	}

	public void setEvaluateAdditionalMsg(String evaluateAdditionalMsg) {
		this.evaluateAdditionalMsg = evaluateAdditionalMsg;
	}

	public Long getEvaluateAdditionalTime() {
		return evaluateAdditionalTime;
	}

	public void setEvaluateAdditionalTime(Long evaluateAdditionalTime) {
		this.evaluateAdditionalTime = evaluateAdditionalTime;
	}

	public String getEvaluateSellerRespondInfo() {
		return evaluateSellerRespondInfo;
	}

	public void setEvaluateSellerRespondInfo(String evaluateSellerRespondInfo) {
		this.evaluateSellerRespondInfo = evaluateSellerRespondInfo;
	}

	public Long getEvaluateSellerRespondTime() {
		return evaluateSellerRespondTime;
	}

	public void setEvaluateSellerRespondTime(Long evaluateSellerRespondTime) {
		this.evaluateSellerRespondTime = evaluateSellerRespondTime;
	}

}
