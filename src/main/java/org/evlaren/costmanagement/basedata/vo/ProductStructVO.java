/*
 * Holds a product structure header on a PHDVoucherVO base. It carries a text version, a numeric
 * version number, a new-version flag, a name, build and sale areas, and ProductStructLineVO lines
 * kept in the superclass under the key productStructLine.
 */
package org.evlaren.costmanagement.basedata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

@SuppressWarnings("serial")
public class ProductStructVO extends PHDVoucherVO
{

	public static final String VERSION = "version";

	/**
	 * 属性version的Getter方法.属性类型:String
	 */
	public String getVersion()
	{
		return this.version;
	}

	/**
	 * 属性version的Setter方法.属性类型:String
	 */
	public void setVersion(String newValue)
	{
		this.version = newValue;
	}

	private String version;

	public static final String VERSIONNUM = "versionNum";

	/**
	 * 属性versionNum的Getter方法.属性类型:int
	 */
	public int getVersionNum()
	{
		return this.versionNum;
	}

	/**
	 * 属性versionNum的Setter方法.属性类型:int
	 */
	public void setVersionNum(int newValue)
	{
		this.versionNum = newValue;
	}

	/**
	 * An int field that starts at 0. Nothing here keeps it in step with the version string.
	 */
	private int versionNum;

	public static final String NEWVER = "newVer";

	/**
	 * 属性newVer的Getter方法.属性类型:boolean
	 */
	public boolean isNewVer()
	{
		return this.newVer;
	}

	/**
	 * 属性newVer的Setter方法.属性类型:boolean
	 */
	public void setNewVer(boolean newValue)
	{
		this.newVer = newValue;
	}

	/**
	 * False until set, and setNewVer changes neither versionNum nor version.
	 */
	private boolean newVer;

	public static final String NAME = "name";

	/**
	 * 属性name的Getter方法.属性类型:String
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * 属性name的Setter方法.属性类型:String
	 */
	public void setName(String newValue)
	{
		this.name = newValue;
	}

	private String name;


	/**
	 * 计容面积
	 */
	private BigDecimal buildArea;
	/**
	 * 可售面积
	 */
	private BigDecimal saleArea;


	/**
	 * Null until set and not summed from the lines. Neither area has a name constant.
	 */
	public BigDecimal getBuildArea() {
		return buildArea;
	}


	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}


	public BigDecimal getSaleArea() {
		return saleArea;
	}


	public void setSaleArea(BigDecimal saleArea) {
		this.saleArea = saleArea;
	}




	public Collection getProductStructLine(){
		// Uses the same key string as the setter. The raw Collection returns untyped elements.
		return super.getLine("productStructLine");
	}
	public void setProductStructLine(Collection productStructLine){
		this.setLine("productStructLine", productStructLine);
	}

}
