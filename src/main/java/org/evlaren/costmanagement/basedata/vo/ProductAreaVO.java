/*
 * Holds a product area header for a ProjectVO with an area type code and a collection of
 * ProductAreaLineVO lines kept in the superclass under the key productAreaLine.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 产品面积vo
 */
@SuppressWarnings("serial")
public class ProductAreaVO extends HdBasicDataVO
{

	public Collection getProductAreaLine(){
		// Returns a raw Collection, so elements come back as Object and callers have to cast them.
		return super.getLine("productAreaLine");
	}
	public void setProductAreaLine(Collection productAreaLine){
		this.setLine("productAreaLine", productAreaLine);
	}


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



	public static final String AREATYPE = "areaType";

	/**
	 * 属性areaType的Getter方法.属性类型:short
	 */
	public short getAreaType()
	{
		return this.areaType;
	}

	/**
	 * 属性areaType的Setter方法.属性类型:short
	 */
	public void setAreaType(short newValue)
	{
		this.areaType = newValue;
	}

	/**
	 * Starts at -1 until setAreaType is called, because a short cannot be null.
	 */
	private short areaType  = -1;


}
