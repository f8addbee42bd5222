/*
 * Holds a project-level cost subject on a TreeBasicDataVO base, linked to a ProjectVO and, through
 * costSubjectC, to a CostSubjectCVO. It repeats the CostSubjectCVO value fields (apportion type,
 * company-subject flag, warn and stop-pay lines and amounts, two control types), each with a name
 * constant and accessors that store the value unchanged. Nothing here copies values between the
 * linked CostSubjectCVO and this object.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CostSubjectPVO extends TreeBasicDataVO
{

	public static final String PROJECT = "project";

	/**
	 * 属性project的Getter方法.属性类型:ProjectVO
	 */
	public ProjectVO getProject()
	{
		return this.project;
	}

	/**
	 * 属性project的Setter方法.属性类型:ProjectVO
	 */
	public void setProject(ProjectVO newValue)
	{
		this.project = newValue;
	}

	private ProjectVO project;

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
	 * Starts at -1 until set, the same default as in CostSubjectCVO.
	 */
	private short apportionType  = -1;

	public static final String COSTSUBJECTC = "costSubjectC";

	/**
	 * 属性costSubjectC的Getter方法.属性类型:CostSubjectCVO
	 */
	public CostSubjectCVO getCostSubjectC()
	{
		return this.costSubjectC;
	}

	/**
	 * 属性costSubjectC的Setter方法.属性类型:CostSubjectCVO
	 */
	public void setCostSubjectC(CostSubjectCVO newValue)
	{
		this.costSubjectC = newValue;
	}

	/**
	 * This is a reference to the object, so changes made through getCostSubjectC() show up for
	 * every holder of that same CostSubjectCVO.
	 */
	private CostSubjectCVO costSubjectC;

	public static final String ISCOMPANYSUBJECT = "isCompanySubject";

	/**
	 * 属性isCompanySubject的Getter方法.属性类型:boolean
	 */
	public boolean isIsCompanySubject()
	{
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
	 * Defaults to false here, unlike CostSubjectCVO, where the same flag starts true.
	 */
	private boolean isCompanySubject;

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
	 * 属性warnControlType的Getter方法.属性类型:Short
	 */
	public Short getWarnControlType() {
		// Autoboxes the primitive field, so the result is never null, and it is -1 until a setter
		// runs.
		return warnControlType;
	}
	/**
	 * 属性warnControlType的Setter方法.属性类型:Short
	 */
	public void setWarnControlType(Short warnControlType) {
		// Unboxes on assignment, so passing null throws NullPointerException. A call with a
		// primitive short argument binds to the overload below instead.
		this.warnControlType = warnControlType;
	}
	/**
	 * 属性warnControlType的Setter方法.属性类型:short
	 */
	public void setWarnControlType(short warnControlType) {
		// Both overloads write the same primitive field.
		this.warnControlType = warnControlType;
	}
	private short warnControlType = -1;


	public static final String STOPPAYCONTROLTYPE = "stopPayControlType";
	/**
	 * 属性stopPayControlType的Getter方法.属性类型:short
	 */
	public short getStopPayControlType() {
		// Unlike getWarnControlType, this returns the primitive and has only one setter.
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
