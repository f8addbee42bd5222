/*
 * Holds a query condition: an activity plus seven independent authorization-scope flags, each off
 * until set. The class only stores values and checks no combination, so turning on the flag for
 * everything neither clears nor implies the others; code that reads the flags decides how they
 * combine. Callers set the activity and the flags, then pass the whole object on.
 */
package org.evlaren.system.commonquery.vo;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivity;

public class CommonQueryCondition extends BfpValueObject {
	/**
	 * Accessors are getMActivity and setMActivity, so JavaBeans introspection exposes the property
	 * as MActivity, not mActivity.
	 */
	private MActivity mActivity;
	/**
	 * The explicit false initializers repeat the primitive default, so a fresh condition has all
	 * seven flags off.
	 */
	private boolean queryAuthorize1 = false;
	private boolean queryAuthorize2 = false;
	private boolean queryAuthorize3 = false;
	private boolean queryAuthorize4 = false;
	private boolean queryAuthorize5 = false;
	private boolean queryAuthorize6 = false;
	private boolean queryAuthorize7 = false;

	public MActivity getMActivity() {
		return mActivity;
	}

	public void setMActivity(MActivity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * 全部
	 */
	public boolean isQueryAuthorize1() {
		return queryAuthorize1;
	}

	public void setQueryAuthorize1(boolean queryAuthorize1) {
		this.queryAuthorize1 = queryAuthorize1;
	}

	/**
	 * 部门
	 */
	public boolean isQueryAuthorize2() {
		return queryAuthorize2;
	}

	public void setQueryAuthorize2(boolean queryAuthorize2) {
		this.queryAuthorize2 = queryAuthorize2;
	}

	/**
	 * 职位
	 */
	public boolean isQueryAuthorize3() {
		return queryAuthorize3;
	}

	public void setQueryAuthorize3(boolean queryAuthorize3) {
		this.queryAuthorize3 = queryAuthorize3;
	}
	

	/**
	 * 角色
	 */
	public boolean isQueryAuthorize4() {
		return queryAuthorize4;
	}

	public void setQueryAuthorize4(boolean queryAuthorize4) {
		this.queryAuthorize4 = queryAuthorize4;
	}
	
	/**
	 * 用户
	 */
	public boolean isQueryAuthorize5() {
		return queryAuthorize5;
	}

	public void setQueryAuthorize5(boolean queryAuthorize5) {
		this.queryAuthorize5 = queryAuthorize5;
	}
	

	/**
	 * 组织机构
	 */
	public boolean isQueryAuthorize6() {
		return queryAuthorize6;
	}

	public void setQueryAuthorize6(boolean queryAuthorize6) {
		this.queryAuthorize6 = queryAuthorize6;
	}
	

	/**
	 * 零售商
	 */
	public boolean isQueryAuthorize7() {
		return queryAuthorize7;
	}

	public void setQueryAuthorize7(boolean queryAuthorize7) {
		this.queryAuthorize7 = queryAuthorize7;
	}
	
	
}
