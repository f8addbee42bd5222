/*
 * Header value object that holds a name, an activity, a URL, a grid position, a display flag, a
 * user and a remark. Each public String constant names the property stored in the field declared
 * just after it. The detail lines are not held in a field of this class. They are kept in the base
 * class's line storage under the key "middleLine".
 */
package org.evlaren.officesystem.home.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.vo.UserVO;

public class MiddleVO extends GeneralHdVO{

	public static final String NAME="name";
	
	private String name;
	
	public static final String MACTIVITYID="mactivityId";
	
	private MActivity mactivityId;
	
	public static final String URL="url";
	
	private String url;
	
	public static final String ORDERX="orderX";
	
	/**
	 * Unset positions default to 0.
	 */
	private int orderX;
	
	public static final String ORDERY="orderY";
	
	private int orderY;

	/**
	 * The constant is "Display" with a capital D, matching the field name exactly rather than the
	 * lower-case style of the other constants.
	 */
	public static final String ISDISPLAY="Display";
	
	private boolean Display;
	
	
	public boolean isDisplay() {
		return Display;
	}

	public void setDisplay(boolean display) {
		Display = display;
	}

	/**
	 * Returns the collection stored under "middleLine". setMiddleLine writes under the same key,
	 * so the two literals must stay identical.
	 */
	public Collection getMiddleLine()
	{
		return super.getLine("middleLine");
	}
	
	public void setMiddleLine(Collection middleLine)
	{
		setLine("middleLine", middleLine);
	}
	
	public static final String USERS="users";
	
	private UserVO users;
	
	public static final String REMARK="remark";
	
	private String remark;
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MActivity getMactivityId() {
		return mactivityId;
	}

	public void setMactivityId(MActivity mactivityId) {
		this.mactivityId = mactivityId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getOrderX() {
		return orderX;
	}

	public void setOrderX(int orderX) {
		this.orderX = orderX;
	}

	public int getOrderY() {
		return orderY;
	}

	public void setOrderY(int orderY) {
		this.orderY = orderY;
	}

	public UserVO getUsers() {
		return users;
	}

	public void setUsers(UserVO users) {
		this.users = users;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
