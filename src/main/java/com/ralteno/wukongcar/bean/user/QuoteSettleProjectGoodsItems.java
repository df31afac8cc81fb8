/*
 * Represents one goods line a shop fills in for a quote project, and moves it between Android
 * components as a Parcelable. writeToParcel writes the six String fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Prices, counts
 * and labour amounts are kept as text, so nothing here parses or totals them.
 */
package com.ralteno.wukongcar.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/*状态项目的商品项,老板填写商品项
 * 
 * */
public class QuoteSettleProjectGoodsItems implements Parcelable{
	
	private String quoteProjectName;//项目名称

	private String quoteGoodsName;//商品名称

	private String quoteGoodsId;//商品id

	/**
	 * The unit price is held as a String; parsing it into a number is left to callers.
	 */
	private String quoteGoodsPrice;//商品单价

	private String quoteGoodsCount;//商品数量

	private String quoteWorkingAmount;//工时金额
	
	
	/**
	 * Android uses this to rebuild instances from a Parcel and to allocate typed arrays; for
	 * example, newArray(3) gives three null slots.
	 */
	public static final Creator<QuoteSettleProjectGoodsItems> CREATOR = new Creator<QuoteSettleProjectGoodsItems>() {
		@Override
		public QuoteSettleProjectGoodsItems createFromParcel(Parcel in) {
			return new QuoteSettleProjectGoodsItems(in);
		}

		@Override
		public QuoteSettleProjectGoodsItems[] newArray(int size) {
			return new QuoteSettleProjectGoodsItems[size];
		}
	};
	
	
	public QuoteSettleProjectGoodsItems() {
		
	}

	/**
	 * Reads the strings in the exact order writeToParcel writes them; swapping any two reads would
	 * put, say, the goods name into the project name field.
	 */
	public QuoteSettleProjectGoodsItems(Parcel in) {
		this.quoteProjectName = in.readString();
		this.quoteGoodsName = in.readString();
		this.quoteGoodsId = in.readString();
		this.quoteGoodsPrice = in.readString();
		this.quoteGoodsCount = in.readString();
		this.quoteWorkingAmount = in.readString();
	}
	
	
	public QuoteSettleProjectGoodsItems(String quoteProjectName,
			String quoteGoodsName, String quoteGoodsId, String quoteGoodsPrice,
			String quoteGoodsCount, String quoteWorkingAmount) {
		super();
		this.quoteProjectName = quoteProjectName;
		this.quoteGoodsName = quoteGoodsName;
		this.quoteGoodsId = quoteGoodsId;
		this.quoteGoodsPrice = quoteGoodsPrice;
		this.quoteGoodsCount = quoteGoodsCount;
		this.quoteWorkingAmount = quoteWorkingAmount;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(quoteProjectName);
		dest.writeString(quoteGoodsName);
		dest.writeString(quoteGoodsId);
		dest.writeString(quoteGoodsPrice);
		dest.writeString(quoteGoodsCount);
		dest.writeString(quoteWorkingAmount);
	}

	/**
	 * Returns 0, meaning no file descriptors are written among the contents.
	 */
	@Override
	public int describeContents() {
		return 0;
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


	public String getQuoteGoodsId() {
		return quoteGoodsId;
	}


	public void setQuoteGoodsId(String quoteGoodsId) {
		this.quoteGoodsId = quoteGoodsId;
	}


	public String getQuoteGoodsPrice() {
		return quoteGoodsPrice;
	}


	public void setQuoteGoodsPrice(String quoteGoodsPrice) {
		this.quoteGoodsPrice = quoteGoodsPrice;
	}


	public String getQuoteGoodsCount() {
		return quoteGoodsCount;
	}


	public void setQuoteGoodsCount(String quoteGoodsCount) {
		this.quoteGoodsCount = quoteGoodsCount;
	}


	public String getQuoteWorkingAmount() {
		return quoteWorkingAmount;
	}


	public void setQuoteWorkingAmount(String quoteWorkingAmount) {
		this.quoteWorkingAmount = quoteWorkingAmount;
	}


	/**
	 * Returns the same static CREATOR instance each time.
	 */
	public static Creator<QuoteSettleProjectGoodsItems> getCREATOR() {
		return CREATOR;
	}
}
