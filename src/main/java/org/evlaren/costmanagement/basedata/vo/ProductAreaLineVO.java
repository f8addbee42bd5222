/*
 * Holds one area line of a ProductAreaVO: a ProjectProductVO, six BigDecimal areas (occupy,
 * all-building, building, usable, saleable, other) and a back reference to the parent. Each area
 * starts at zero. Each area getter also turns a null field into zero and stores that zero, so
 * these getters never return null, even after a setter was passed null.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

@SuppressWarnings("serial")
public class ProductAreaLineVO extends HdBasicDataDetailVO
{

	public static final String PROJECT = "project";



	/**
	 * 属性project的Getter方法.属性类型:ProjectProductVO
	 */
	public ProjectProductVO getProject()
	{
		return this.project;
	}

	/**
	 * 属性project的Setter方法.属性类型:ProjectProductVO
	 */
	public void setProject(ProjectProductVO newValue)
	{
		this.project = newValue;
	}

	/**
	 * Typed ProjectProductVO, while the owning ProductAreaVO holds a ProjectVO. The two are
	 * separate references with no check between them.
	 */
	private ProjectProductVO project;


	public static final String OCCUPYAREA = "occupyArea";

	/**
	 * 属性occupyArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getOccupyArea(){
		// For example, after setOccupyArea(null) this call writes a new zero into the field and
		// returns it. A later direct read of the field then sees 0, so the getter changes state.
		if(occupyArea==null){
			occupyArea=new BigDecimal(0);
		}

		return this.occupyArea;
	}

	/**
	 * 属性occupyArea的Setter方法.属性类型:BigDecimal
	 */
	public void setOccupyArea(BigDecimal newValue)
	{
		// Stores null as given. The null is only visible on a direct field read, because the
		// getter replaces it.
		this.occupyArea = newValue;
	}

	/**
	 * new BigDecimal(0) has value 0 and scale 0, so it equals BigDecimal.ZERO.
	 */
	private BigDecimal occupyArea = new BigDecimal(0);


	public static final String ALLBUILDINGAREA = "allBuildingArea";

	private BigDecimal allBuildingArea = new BigDecimal(0);

	/**
	 * 属性allBuildingArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getAllBuildingArea(){
		if(allBuildingArea==null){
			allBuildingArea=new BigDecimal(0);
		}
		return this.allBuildingArea;
	}

	/**
	 * 属性allBuildingArea的Setter方法.属性类型:BigDecimal
	 */
	public void setAllBuildingArea(BigDecimal newValue)
	{
		this.allBuildingArea = newValue;
	}


	public static final String BUILDINGAREA = "buildingArea";

	/**
	 * 属性buildingArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getBuildingArea(){
		if(buildingArea==null){
			buildingArea=new BigDecimal(0);
		}

		return this.buildingArea;
	}

	/**
	 * 属性buildingArea的Setter方法.属性类型:BigDecimal
	 */
	public void setBuildingArea(BigDecimal newValue)
	{
		this.buildingArea = newValue;
	}

	private BigDecimal buildingArea  = new BigDecimal(0);



	public static final String USABLEAREA = "usableArea";

	/**
	 * 属性usableArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getUsableArea(){
		if(usableArea==null){
			usableArea=new BigDecimal(0);
		}
		return this.usableArea;
	}

	/**
	 * 属性usableArea的Setter方法.属性类型:BigDecimal
	 */
	public void setUsableArea(BigDecimal newValue)
	{
		this.usableArea = newValue;
	}

	private BigDecimal usableArea  = new BigDecimal(0);


	public static final String SALEABLEAREA = "saleableArea";

	/**
	 * 属性saleableArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getSaleableArea(){
		if(saleableArea==null){
			saleableArea=new BigDecimal(0);
		}
		return this.saleableArea;
	}

	/**
	 * 属性saleableArea的Setter方法.属性类型:BigDecimal
	 */
	public void setSaleableArea(BigDecimal newValue)
	{
		this.saleableArea = newValue;
	}

	private BigDecimal saleableArea  = new BigDecimal(0);


	public static final String OTHERAREA = "otherArea";

	/**
	 * 属性otherArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getOtherArea(){
		if(otherArea==null){
			otherArea=new BigDecimal(0);
		}
		return this.otherArea;
	}

	/**
	 * 属性otherArea的Setter方法.属性类型:BigDecimal
	 */
	public void setOtherArea(BigDecimal newValue)
	{
		this.otherArea = newValue;
	}

	private BigDecimal otherArea  = new BigDecimal(0);

	/**
	 * Back reference with no name constant. It is null until setParent is called and, unlike the
	 * areas, gets no default.
	 */
	private ProductAreaVO parent;

	/**
	 * 属性parent的Getter方法.属性类型:ProductAreaVO
	 */
	public ProductAreaVO getParent()
	{
		return this.parent;
	}

	/**
	 * 属性parent的Setter方法.属性类型:ProductAreaVO
	 */
	public void setParent(ProductAreaVO newValue)
	{
		this.parent = newValue;
	}


}
