/*
 * Models one quoted item of an order, with its project, goods and amounts, and can be passed as a
 * Parcelable or as a Serializable. writeToParcel writes all nine String fields in declaration
 * order. The Parcel constructor used by CREATOR reads them back in that order, so the two methods
 * must change together. The amount is a separate field and is not computed from price, count or
 * labour here.
 */
package com.ralteno.wukongcar.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/*项目与商品,老板填写商品项
 * 
 * */
public class QuoteWatchItems implements Parcelable,Serializable{
	
	private String orderNo;//订单号
	
	private String orderId;//订单ID
	
	private String id;//报价项ID

	/**
	 * Set directly by callers; no method here checks it against quoteGoodsPrice times
	 * quoteGoodsCount.
	 */
	private String quoteGoodsAmount;//金额

	private String quoteGoodsCount;//商品数量

	private String quoteGoodsPrice;//商品单价

	private String quoteWorkingAmount;//工时费

	private String quoteProjectName;//项目名称

	private String quoteGoodsName;//商品名称
	
	/**
	 * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray
	 * returns an array of nulls of the given size.
	 */
	public static final Creator<QuoteWatchItems> CREATOR = new Creator<QuoteWatchItems>() {
		@Override
		public QuoteWatchItems createFromParcel(Parcel in) {
			return new QuoteWatchItems(in);
		}

		@Override
		public QuoteWatchItems[] newArray(int size) {
			return new QuoteWatchItems[size];
		}
	};
	
	
	public QuoteWatchItems() {
		
	}

	/**
	 * Reads orderNo, orderId, id, the three goods numbers, the labour amount, the project name and
	 * then the goods name, matching writeToParcel; a new field must be added at the same position
	 * in both.
	 */
	public QuoteWatchItems(Parcel in) {
		this.orderNo = in.readString();
		this.orderId = in.readString();
		this.id = in.readString();
		this.quoteGoodsAmount = in.readString();
		this.quoteGoodsCount = in.readString();
		this.quoteGoodsPrice = in.readString();
		this.quoteWorkingAmount = in.readString();
		this.quoteProjectName = in.readString();
		this.quoteGoodsName = in.readString();
	}
	
	/**
	 * Assigns the nine values in parameter order; any may be null, since writeString accepts null
	 * and readString returns it as null.
	 */
	public QuoteWatchItems(String orderNo, String orderId, String id,
			String quoteGoodsAmount, String quoteGoodsCount,
			String quoteGoodsPrice, String quoteWorkingAmount,
			String quoteProjectName, String quoteGoodsName) {
		super();
		this.orderNo = orderNo;
		this.orderId = orderId;
		this.id = id;
		this.quoteGoodsAmount = quoteGoodsAmount;
		this.quoteGoodsCount = quoteGoodsCount;
		this.quoteGoodsPrice = quoteGoodsPrice;
		this.quoteWorkingAmount = quoteWorkingAmount;
		this.quoteProjectName = quoteProjectName;
		this.quoteGoodsName = quoteGoodsName;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderNo);
		dest.writeString(orderId);
		dest.writeString(id);
		dest.writeString(quoteGoodsAmount);
		dest.writeString(quoteGoodsCount);
		dest.writeString(quoteGoodsPrice);
		dest.writeString(quoteWorkingAmount);
		dest.writeString(quoteProjectName);
		dest.writeString(quoteGoodsName);
	}

	/**
	 * Returns 0, as no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	public String getOrderNo() {
		return orderNo;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public String getOrderId() {
		return orderId;
	}


	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getQuoteGoodsAmount() {
		return quoteGoodsAmount;
	}


	public void setQuoteGoodsAmount(String quoteGoodsAmount) {
		this.quoteGoodsAmount = quoteGoodsAmount;
	}


	public String getQuoteGoodsCount() {
		return quoteGoodsCount;
	}


	public void setQuoteGoodsCount(String quoteGoodsCount) {
		this.quoteGoodsCount = quoteGoodsCount;
	}


	public String getQuoteGoodsPrice() {
		return quoteGoodsPrice;
	}


	public void setQuoteGoodsPrice(String quoteGoodsPrice) {
		this.quoteGoodsPrice = quoteGoodsPrice;
	}


	public String getQuoteWorkingAmount() {
		return quoteWorkingAmount;
	}


	public void setQuoteWorkingAmount(String quoteWorkingAmount) {
		this.quoteWorkingAmount = quoteWorkingAmount;
	}


	public String getQuoteProjectName() {
		return quoteProjectName;
	}


	public void setQuoteProjectName(String quoteProjectName) {
		this.quoteProjectName = quoteProjectName;
	}


	public String getQuoteGoodsName() {
		return quoteGoodsName;
	}


	public void setQuoteGoodsName(String quoteGoodsName) {
		this.quoteGoodsName = quoteGoodsName;
	}


	/**
	 * Returns the same static CREATOR instance each time.
	 */
	public static Creator<QuoteWatchItems> getCREATOR() {
		return CREATOR;
	}
}
