/*
 * Defines a query scheme for an MClass: its condition, order-by and result lists, a subclass
 * property, the default and auto-show flags, a use type and a business service. It also keeps a
 * free-form key-value map that is created on first use. The lists are kept as the caller passes
 * them. clone copies the map's entries into the copy.
 */
package org.evlaren.metadata.query.core;

import java.util.HashMap;
import java.util.List;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;

public class MQueryScheme extends MNameElement {

	private java.util.HashMap hmValue;

	public java.util.HashMap getHmValue() {
		// Creates the map on first access, so getValue and setValue never read a null map.
		if (hmValue == null) {
			hmValue = new java.util.HashMap();
		}
		return hmValue;
	}

	/**
	 * Merges the given entries into the existing map; keys that are already present are
	 * overwritten. A null argument only ensures that the map exists.
	 */
	public void copyHmValue(java.util.HashMap hmValue) {
		if (this.hmValue == null) {
			this.hmValue = new java.util.HashMap();
		}
		if (hmValue != null) {
			this.hmValue.putAll(hmValue);
		}
	}

	public Object getValue(String key) {
		// A null key throws IllegalArgumentException. The message of the exception names
		// MNameElement rather than this class.
		if (key == null) {
			throw new IllegalArgumentException("MNameElement.getVaule()的参数为空!");
		}
		Object result = getHmValue().get(key);
		return result;
	}

	public void setValue(String key, Object value) {
		if (key == null) {
			throw new IllegalArgumentException("MNameElement.setVaule()的参数key为空!");
		}
		getHmValue().put(key, value);
	}

	/* blongToClass */
	private MClass mClass;

	public void setMClass(MClass mClass) {
		this.mClass = mClass;
	}

	public MClass getMClass() {
		return this.mClass;
	}
	

	/* default */
	private boolean isDefault;

	public boolean isDefaultScheme() {
		return this.isDefault;
	}

	public void setDefaultScheme(boolean isDefault) {
		this.isDefault = isDefault;
	}
	

	/* showing subclass */
	private MProperty mshowingSubClass;

	public MProperty getShowingSubClass() {
		return mshowingSubClass;
	}

	public void setShowingSubClass(MProperty mshowingSubClass) {
		this.mshowingSubClass = mshowingSubClass;
	}
	
	/* condition list */
	private List<MQueryCondition> mQueryConditionList;

	/**
	 * @return Returns the mQueryConditionList.
	 */
	public List<MQueryCondition> getMQueryConditionList() {
		return this.mQueryConditionList;
	}

	/**
	 * @param mQueryConditionList
	 *            The mQueryConditionList to set.
	 */
	public void setMQueryConditionList(List<MQueryCondition> mQueryConditionList) {
		this.mQueryConditionList = mQueryConditionList;
	}
	
	/* order list */
	private List mOrderByList;

	/**
	 * @return Returns the mOrderByList.
	 */
	public List<MQueryOrderBy> getMOrderByList() {
		return this.mOrderByList;
	}

	/**
	 * @param mOrderByList
	 *            The mOrderByList to set.
	 */
	public void setMOrderByList(List<MQueryOrderBy> mOrderByList) {
		this.mOrderByList = mOrderByList;
	}
	
	/* result list */
	private List<MQueryResult> mQueryResultList;

	/**
	 * @return Returns the mQueryResultList.
	 */
	public List<MQueryResult> getMQueryResultList() {
		return this.mQueryResultList;
	}

	/**
	 * @param mQueryResultList
	 *            The mQueryResultList to set.
	 */
	public void setMQueryResultList(List<MQueryResult> mQueryResultList) {
		this.mQueryResultList = mQueryResultList;
	}
	
	/* use type */
	private short useType = -1;

	public short getUseType() {
		return useType;
	}

	public void setUseType(short useType) {
		this.useType = useType;
	}
	
	/* autoShow */
	private boolean autoShow;

	public boolean isAutoShow() {
		return autoShow;
	}

	public void setAutoShow(boolean autoShow) {
		this.autoShow = autoShow;
	}
	
	/* business scheme */
	private MBusinessService mbusinessService;

	public MBusinessService getBusinessScheme() {
		return this.mbusinessService;
	}

	public void setBusinessScheme(MBusinessService mbusinessService) {
		this.mbusinessService = mbusinessService;
	}

	public synchronized Object clone() throws CloneNotSupportedException {
		// Calling getHmValue here creates an empty map on the original if it has none yet.
		HashMap m = getHmValue();
		MQueryScheme o = (MQueryScheme) super.clone(3);
		//构造哈希表的新备份
		if (m.size() > 0) {
			o.copyHmValue(m);
		}
		return o;
	}
}
