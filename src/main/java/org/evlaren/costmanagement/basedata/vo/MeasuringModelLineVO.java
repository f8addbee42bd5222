/*
 * Describes one measuring model line as an ISimpleTreeVO. It holds a tree id and leaf flag,
 * accCode and accName, a build unit, a GroupAccountLineVO subject, an apportion type and a back
 * reference to the owning MeasuringModelVO. getCode and getName have no setters and read accCode
 * and accName, so anything reading code and name through this class sees the account fields.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;

public class MeasuringModelLineVO extends HdBasicDataDetailVO implements
		ISimpleTreeVO
{

	public String getCode()
	{
		// Alias for accCode with no setter of its own, so setAccCode changes what this returns.
		return accCode;
	}

	public String getName() {
		return accName;
	}

	public static final String STRUID = "struId";

	/**
	 * 属性struId的Getter方法.属性类型:String
	 */
	@Override
	public String getStruId()
	{
		// @Override marks this as implementing a supertype method, so its name and signature must
		// stay as they are.
		return this.struId;
	}

	/**
	 * 属性struId的Setter方法.属性类型:String
	 */
	@Override
	public void setStruId(String newValue)
	{
		this.struId = newValue;
	}

	private String struId;

	public static final String LEAF = "leaf";

	/**
	 * 属性leaf的Getter方法.属性类型:boolean
	 */
	@Override
	public boolean isLeaf()
	{
		return this.leaf;
	}

	/**
	 * 属性leaf的Setter方法.属性类型:boolean
	 */
	@Override
	public void setLeaf(boolean newValue)
	{
		this.leaf = newValue;
	}

	private boolean leaf;

	public static final String ACCCODE = "accCode";

	/**
	 * 属性accCode的Getter方法.属性类型:String
	 */
	public String getAccCode()
	{
		return this.accCode;
	}

	/**
	 * 属性accCode的Setter方法.属性类型:String
	 */
	public void setAccCode(String newValue)
	{
		this.accCode = newValue;
	}

	private String accCode;

	public static final String ACCNAME = "accName";

	/**
	 * 属性accName的Getter方法.属性类型:String
	 */
	public String getAccName()
	{
		return this.accName;
	}

	/**
	 * 属性accName的Setter方法.属性类型:String
	 */
	public void setAccName(String newValue)
	{
		this.accName = newValue;
	}

	private String accName;


	public static final String BUILDUNIT = "buildUnit";
	public BigDecimal getBuildUnit() {
		return this.buildUnit;
	}
	public void setBuildUnit(BigDecimal buildUnit) {
		this.buildUnit = buildUnit;
	}
	/**
	 * Null until set, and the accessors do no conversion.
	 */
	private BigDecimal buildUnit;

	public static final String SUBJECT = "subject";
	public GroupAccountLineVO getSubject() {
		return subject;
	}
	public void setSubject(GroupAccountLineVO subject) {
		this.subject = subject;
	}
	private GroupAccountLineVO subject;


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
	 * Starts at -1 until set, the same default as in the cost subject classes.
	 */
	private short apportionType  = -1;


	/**
	 * Back reference with no name constant, null until setParent is called.
	 */
	private MeasuringModelVO parent;
	/**
	 * 属性parent的Getter方法.属性类型:MeasuringModelVO
	 */
	public MeasuringModelVO getParent()
	{
		return this.parent;
	}
	/**
	 * 属性parent的Setter方法.属性类型:MeasuringModelVO
	 */
	public void setParent(MeasuringModelVO newValue)
	{
		this.parent = newValue;
	}





}
