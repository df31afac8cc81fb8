/*
 * Describes one category of a store's goods as a Serializable bean: id, name, status, level, sort
 * order, parent id and owning user id. Getters and setters store and return values unchanged. The
 * numeric fields are boxed Long, so any of them is null until its setter is called.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/*店铺商品分类
 * 
 * */
public class GoodsClass implements Serializable{

	private String id;// '分类id',

	private Long usergoodsclassAddtime;// '添加时间',

	private Long usergoodsclassStatus;// '分类状态',

	private String usergoodsclassName;// '分类名称',

	/**
	 * Boxed Long; reading it into a long while it is unset throws NullPointerException.
	 */
	private Long usergoodsclassLevel;// '层级',

	/**
	 * The sort key is stored as given; nothing in this class orders categories by it.
	 */
	private Long usergoodsclassOrder;// '排序',

	/**
	 * A String like id, so a child category's parent id can be matched against another
	 * GoodsClass's getId().
	 */
	private String usergoodsclassParentId;// '父级id',

	private String userId;// '用户id',

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getUsergoodsclassAddtime() {
		return usergoodsclassAddtime;
	}

	public void setUsergoodsclassAddtime(Long usergoodsclassAddtime) {
		this.usergoodsclassAddtime = usergoodsclassAddtime;
	}

	public Long getUsergoodsclassStatus() {
		return usergoodsclassStatus;
	}

	public void setUsergoodsclassStatus(Long usergoodsclassStatus) {
		this.usergoodsclassStatus = usergoodsclassStatus;
	}

	public String getUsergoodsclassName() {
		return usergoodsclassName;
	}

	public void setUsergoodsclassName(String usergoodsclassName) {
		this.usergoodsclassName = usergoodsclassName;
	}

	public Long getUsergoodsclassLevel() {
		return usergoodsclassLevel;
	}

	public void setUsergoodsclassLevel(Long usergoodsclassLevel) {
		this.usergoodsclassLevel = usergoodsclassLevel;
	}

	public Long getUsergoodsclassOrder() {
		return usergoodsclassOrder;
	}

	public void setUsergoodsclassOrder(Long usergoodsclassOrder) {
		this.usergoodsclassOrder = usergoodsclassOrder;
	}

	public String getUsergoodsclassParentId() {
		return usergoodsclassParentId;
	}

	public void setUsergoodsclassParentId(String usergoodsclassParentId) {
		this.usergoodsclassParentId = usergoodsclassParentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
