/*
 * Customer-category record carrying two yes/no flags, internal customer and talent, plus an
 * opportunity-type code, each paired with a string constant whose value matches the field name.
 */
package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CustomerCategoryVO
 * @Description: 客户类别
 */
public class CustomerCategoryVO extends GeneralBasicDataVO {
	/**
	 * 是否内部客户
	 */
	 public static final String INTERNALCUSTOMER = "internalCustomer";
	/**
	 * Both flags start as false, the Java default for boolean fields, until a setter changes them.
	 */
	private boolean internalCustomer;
	/**
	 * 是否人才
	 */
	public static final String TALENT = "talent";
	private boolean talent;
	public boolean isTalent() {
		return talent;
	}
	public void setTalent(boolean talent) {
		this.talent = talent;
	}
	public boolean isInternalCustomer() {
		return internalCustomer;
	}
	public void setInternalCustomer(boolean internalCustomer) {
		this.internalCustomer = internalCustomer;
	}
	
	/**
	 * 机会类型
	 */
	public static final String OPPORUNITYTYPE = "opporunityType";
	/**
	 * Defaults to 1, unlike the -1 unset default of short codes in sibling records, so a new
	 * category already carries a type; the constant and field share the spelling opporunityType.
	 */
	private short opporunityType = 1;

	public short getOpporunityType() {
		return opporunityType;
	}

	public void setOpporunityType(short opporunityType) {
		this.opporunityType = opporunityType;
	}
}
