/*
 * Holds one evaluation of a goods item, plus that item's name, price and photo value, as a
 * Serializable bean. Getters and setters pass values through unchanged. Unlike Evaluate, the
 * follow-up time and seller reply time here are primitive long, so they read as 0 when never set.
 * evaluateAddTime is a boxed Long and stays null until set.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/*商品评价,
 * 
 * */
public class GoodsEvaluate implements Serializable{

	private Long eid;// '商品评价表id',

	private int evaluatePoint;// '评价值',

	/**
	 * Boxed, so it is null until set, unlike the two later times in this class.
	 */
	private Long evaluateAddTime;// '评价时间',

	private String evaluateInfo;// '评价内容',

	private String evaluateDescriptionImgs;// '评论图',

	private int evaluateStatus;// '状态',

	private String evaluateAdditionalMsg;// '追加评价',

	/**
	 * Primitive long, so 0 stands for a time that was never set; passing a null Long to its setter
	 * throws NullPointerException on unboxing.
	 */
	private long evaluateAdditionalTime;// '追加评价时间',

	private String evaluateSellerRespondInfo;// '卖家回复',

	/**
	 * Same primitive long rule: it reads 0 until a reply time is set.
	 */
	private long evaluateSellerRespondTime;// '卖家回复时间',
	
	private String userMobile;//订单定购人联系方式
	
	private String goodsName;
	
	/**
	 * A double, so prices are kept as binary approximations.
	 */
	private double goodsPrice;
	
	/**
	 * Stored as a long number, not as text, and reads 0 until set.
	 */
	private long goodsPhoto;
	

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * Returns 0 for an item whose photo was never set, since the field is primitive.
	 */
	public long getGoodsPhoto() {
		return goodsPhoto;
	}

	public void setGoodsPhoto(long goodsPhoto) {
		this.goodsPhoto = goodsPhoto;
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

	public long getEvaluateAdditionalTime() {
		return evaluateAdditionalTime;
	}

	public void setEvaluateAdditionalTime(long evaluateAdditionalTime) {
		this.evaluateAdditionalTime = evaluateAdditionalTime;
	}

	public String getEvaluateSellerRespondInfo() {
		return evaluateSellerRespondInfo;
	}

	public void setEvaluateSellerRespondInfo(String evaluateSellerRespondInfo) {
		this.evaluateSellerRespondInfo = evaluateSellerRespondInfo;
	}

	public long getEvaluateSellerRespondTime() {
		return evaluateSellerRespondTime;
	}

	public void setEvaluateSellerRespondTime(long evaluateSellerRespondTime) {
		this.evaluateSellerRespondTime = evaluateSellerRespondTime;
	}

}
