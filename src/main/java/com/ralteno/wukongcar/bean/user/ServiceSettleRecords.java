/*
 * Stores one acceptance record as an id, amount and time, all Strings, and carries it as a
 * Parcelable or a Serializable. writeToParcel and the Parcel constructor used by CREATOR must keep
 * the same order: id, amount, time.
 */
package com.ralteno.wukongcar.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/*验收流水记录
 * 
 * */
public class ServiceSettleRecords implements Parcelable,Serializable{

	private String recordId;//记录ID
	
	private String recordAmount;//记录金额

	/**
	 * A String, so comparing two times with compareTo compares characters, not numbers.
	 */
	private String recordTime;//记录时间
	
	public static final Creator<ServiceSettleRecords> CREATOR = new Creator<ServiceSettleRecords>() {
		@Override
		public ServiceSettleRecords createFromParcel(Parcel in) {
			return new ServiceSettleRecords(in);
		}

		@Override
		public ServiceSettleRecords[] newArray(int size) {
			return new ServiceSettleRecords[size];
		}
	};
	
	public ServiceSettleRecords() {
	}
	
	/**
	 * Reads id, amount, then time; reordering these reads without changing writeToParcel would
	 * give, say, the amount as the id.
	 */
	public ServiceSettleRecords(Parcel in) {
		this.recordId = in.readString();
		this.recordAmount = in.readString();
		this.recordTime = in.readString();
	}
	
	
	/**
	 * The parameter order is id, amount, time, the same order used in the parcel.
	 */
	public ServiceSettleRecords(String recordId, String recordAmount,String recordTime
			) {
		super();
		this.recordId = recordId;
		this.recordAmount = recordAmount;
		this.recordTime = recordTime;
	}
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(recordId);
		dest.writeString(recordAmount);
		dest.writeString(recordTime);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	
	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public String getRecordAmount() {
		return recordAmount;
	}

	public void setRecordAmount(String recordAmount) {
		this.recordAmount = recordAmount;
	}
	
	public static Creator<ServiceSettleRecords> getCREATOR() {
		return CREATOR;
	}
}
