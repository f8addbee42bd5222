/*
 * Holds two fixed lookup tables, filled once when the class loads and keyed by a model class code.
 * The first renames a model property code to the entity's property name, and getPropertyCode falls
 * back to the given code when no rename exists. The second maps each detail model class code to
 * the list property that holds it in its parent. getDetailPropertyCode and getDetailPropertyCodes
 * read that table forward, and getDetailMClassCode searches it in reverse.
 */
package org.evlaren.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BMCUtils {
	/**
	 * Outer key is a model class code and the value is a map from model property code to entity
	 * property code; only "MClass" is registered.
	 */
	private static Map mpropertycode_vs_propertycode = new HashMap();
	
	/**
	 * Outer key is a parent model class code and the value is a map from detail class code to list
	 * property; "MClass" and "MQueryScheme" are registered.
	 */
	private static Map detailProperty = new HashMap();
	
	static {
		//开始记录mClassCode和Property的匹配关系
		//mpropertycode  对应 propertycode
		Map mp_vs_p = new HashMap();
		mpropertycode_vs_propertycode.put("MClass", mp_vs_p);
		mp_vs_p.put("mOperatorTypeCon", "operatorType");
		mp_vs_p.put("processComponent", "processComponet");
		mp_vs_p.put("default","defaultScheme");
		mp_vs_p.put("express","expression");
		// Both "processComponent" and "processComponet" resolve to "processComponet", the
		// entity's property name.
		mp_vs_p.put("processComponet","processComponet");
		mp_vs_p.put("disabled","readOnly");
		mp_vs_p.put("mProccompScheme","schemeOfProcessComponet");
		//结束记录mClassCode和Property的匹配关系
		
		
		//开始记录主业务类和细节业务类之间的关系
		//mClassCode -->  propertyCode
		Map mClassDetails = new HashMap();
		mClassDetails.put("MConstraint", "mConstraintList");
		mClassDetails.put("MOperation", "mOperationList");
		mClassDetails.put("MProperty", "mPropertyList");
		mClassDetails.put("MQueryScheme", "mQuerySchemeList");
		detailProperty.put("MClass", mClassDetails);
		
		Map mQuerySchemeDetails = new HashMap();
		mQuerySchemeDetails.put("MQueryResult", "mQueryResultList");
		mQuerySchemeDetails.put("MQueryCondition", "mQueryConditionList");
		mQuerySchemeDetails.put("MQueryOrderBy", "mOrderByList");
		detailProperty.put("MQueryScheme", mQuerySchemeDetails);
		//结束记录主业务类和细节业务类之间的关系
	}
	
	/**
	 * 通过模型className和模型中的属性名获得实体类中的属性名
	 * @param mClassCode
	 * @param mpropertycode
	 * @return
	 */
	public static String getPropertyCode(String mClassCode, String mpropertycode) {
		String propertycode = null;
		// For any class code other than "MClass" this map is null, so every property code passes
		// through unchanged.
		Map map = (Map)mpropertycode_vs_propertycode.get(mClassCode);
		if(map != null) {
			propertycode = (String)map.get(mpropertycode);
		}
		//如果propertycode==null，就说明mpropertycode和propertycode相同，不需要转换
		propertycode = propertycode == null ? mpropertycode : propertycode ;
		return propertycode;
	}
	
	/**
	 * 通过模型名和明细模型名找到对应的在模型名中的对应对象
	 * @param detailMClassCode
	 * @return
	 */
	public static String getDetailPropertyCode(String mClassCode, String detailMClassCode) {
		String detailPropertyCode = null;
		// Returns null when either the parent or the detail code is not registered;
		// ("MQueryScheme", "MQueryOrderBy") gives "mOrderByList".
		Map map = (Map)detailProperty.get(mClassCode);
		if(map != null) {
			detailPropertyCode = (String)map.get(detailMClassCode);
		}
		return detailPropertyCode;
	}
	
	/**
	 * 得到所有的细节模型名
	 * @param mClassCode
	 * @return
	 */
	public static Map getDetailPropertyCodes(String mClassCode) {
		// Hands back the shared inner map itself, not a copy, so a caller that changes it changes
		// later lookups; null for an unknown parent.
		return (Map)detailProperty.get(mClassCode);
	}
	
	/**
	 * Reverse lookup from list property to detail class code; the values in each inner map are
	 * distinct, so at most one key can match.
	 */
	public static String getDetailMClassCode(String parentMClassCode, String property) {
		Map ps =  getDetailPropertyCodes(parentMClassCode);
		if(ps != null && ps.size() > 0) {
			Iterator it = ps.keySet().iterator();
			while(it.hasNext()) {
				String detailMClassCode = (String)it.next();
				// Values are never null here, and a null property simply fails equals; ("MClass",
				// "mPropertyList") returns "MProperty".
				if(ps.get(detailMClassCode).equals(property)) {
					return detailMClassCode;
				}
			}
		}
		return null;
	}
}
