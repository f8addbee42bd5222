/*
 * Holds a cost subject on a TreeBasicDataVO base. It carries an apportion type, a company-subject
 * flag, warn and stop-pay lines and amounts as BigDecimal, and one control type for warn and one
 * for stop-pay. Each property is a private field whose getter and setter pass the value through
 * unchanged, paired with a public constant that spells the property name.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class CostSubjectCVO extends TreeBasicDataVO
{

	/**
	 * Each name constant spells its field's name exactly, so renaming a field without renaming its
	 * constant breaks that match.
	 */
	public static final String APPORTIONTYPE = "apportionType";

	/**
	 * 属性apportionType的Getter方法.属性类型:short
	 */
	public short getApportionType()
	{
		return this.apportionType;
	}

	/**
	 * 属性apportionType的Setter方法.属性类型:short
	 */
	public void setApportionType(short newValue)
	{
		this.apportionType = newValue;
	}

	/**
	 * A primitive short cannot be null, so the getter returns -1 until setApportionType is called.
	 */
	private short apportionType = -1;

	public static final String ISCOMPANYSUBJECT = "isCompanySubject";

	/**
	 * 属性isCompanySubject的Getter方法.属性类型:boolean
	 */
	public boolean isIsCompanySubject()
	{
		// The getter is named isIsCompanySubject because the boolean property itself is
		// isCompanySubject. Under the JavaBeans is-prefix rule this pair maps back to the property
		// name held in the constant above.
		return this.isCompanySubject;
	}

	/**
	 * 属性isCompanySubject的Setter方法.属性类型:boolean
	 */
	public void setIsCompanySubject(boolean newValue)
	{
		this.isCompanySubject = newValue;
	}

	/**
	 * Defaults to true, so a new record counts as a company subject until it is set false.
	 * CostSubjectPVO starts the same flag at false.
	 */
	private boolean isCompanySubject = true;

	public static final String WARNLINE = "warnLine";

	/**
	 * 属性warnLine的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getWarnLine()
	{
		return this.warnLine;
	}

	/**
	 * 属性warnLine的Setter方法.属性类型:BigDecimal
	 */
	public void setWarnLine(BigDecimal newValue)
	{
		this.warnLine = newValue;
	}

	private BigDecimal warnLine;

	public static final String WARNAMOUNT = "warnAmount";

	/**
	 * 属性warnAmount的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getWarnAmount()
	{
		return this.warnAmount;
	}

	/**
	 * 属性warnAmount的Setter方法.属性类型:BigDecimal
	 */
	public void setWarnAmount(BigDecimal newValue)
	{
		this.warnAmount = newValue;
	}

	private BigDecimal warnAmount;

	public static final String STOPPAYLINE = "stopPayLine";

	/**
	 * 属性stopPayLine的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getStopPayLine()
	{
		return this.stopPayLine;
	}

	/**
	 * 属性stopPayLine的Setter方法.属性类型:BigDecimal
	 */
	public void setStopPayLine(BigDecimal newValue)
	{
		this.stopPayLine = newValue;
	}

	private BigDecimal stopPayLine;

	public static final String STOPPAYAMOUNT = "stopPayAmount";

	/**
	 * 属性stopPayAmount的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getStopPayAmount()
	{
		return this.stopPayAmount;
	}

	/**
	 * 属性stopPayAmount的Setter方法.属性类型:BigDecimal
	 */
	public void setStopPayAmount(BigDecimal newValue)
	{
		this.stopPayAmount = newValue;
	}

	private BigDecimal stopPayAmount;


	public static final String WARNCONTROLTYPE = "warnControlType";
	/**
	 * 属性warnControlType的Getter方法.属性类型:short
	 */
	public short getWarnControlType() {
		return warnControlType;
	}
	/**
	 * 属性warnControlType的Setter方法.属性类型:short
	 */
	public void setWarnControlType(short warnControlType) {
		this.warnControlType = warnControlType;
	}
	private short warnControlType = -1;


	public static final String STOPPAYCONTROLTYPE = "stopPayControlType";
	/**
	 * 属性stopPayControlType的Getter方法.属性类型:short
	 */
	public short getStopPayControlType() {
		return stopPayControlType;
	}
	/**
	 * 属性stopPayControlType的Setter方法.属性类型:short
	 */
	public void setStopPayControlType(short stopPayControlType) {
		this.stopPayControlType = stopPayControlType;
	}
	private short stopPayControlType = -1;

}
