/*
 * Holds one planning-index row of an investment project: a land use name, its land property, and
 * its site areas, ratios and height. It is a detail line of HdVoucherDetailVO with a parent
 * InvestmentProjectVO. Its area and ratio fields use the same property-name strings as the
 * matching fields on InvestmentProjectVO. Nothing in either class copies or totals values between
 * them.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.investmentmanagement.dg_investment.vo.LandPropertyVO;

/**
 * <p>投资项目-规划指标表</p>
 *
 */
public class PlanningIndexVO extends HdVoucherDetailVO {

	/**用途名称*/
	public static final String LANDNAME = "landName";
	private String landName;

	/**土地性质*/
	public static final String LANDPROPERTY = "landProperty";
	/**
	 * landProperty is a LandPropertyVO reference rather than a code, and is null until set.
	 */
	private LandPropertyVO landProperty;

	/**建筑面积*/
	public static final String FLOORAREA = "floorArea";
	/**
	 * Areas and ratios are BigDecimal, null until set, and taken as given. No ratio here is
	 * computed from the areas, and no value is checked for sign or range.
	 */
	private BigDecimal floorArea;

	/**绿化面积*/
	public static final String GREENLAND = "greenLand";
	private BigDecimal greenLand;

	/**道路面积*/
	public static final String ROADLAND = "roadLand";
	private BigDecimal roadLand;

	/**总面积*/
	public static final String TOTALAREA = "totalArea";
	private BigDecimal totalArea;

	/**容积率*/
	public static final String VOLUMERATIO = "volumeRatio";
	private BigDecimal volumeRatio;

	/**绿地率*/
	public static final String GREENRATIO = "greenRatio";
	private BigDecimal greenRatio;

	/**建筑密度*/
	public static final String BUILDINGDENSITY = "buildingDensity";
	private BigDecimal buildingDensity;

	/**使用面积*/
	public static final String CONSTRUCTIONAREA = "constructionArea";
	private BigDecimal constructionArea;

	/**高度*/
	public static final String HEIGHT = "height";
	/**
	 * height is an int with no sentinel, so an unset height reads as 0. InvestmentProjectVO
	 * declares its height the same way.
	 */
	private int height;

	public String getLandName() {
		return landName;
	}
	public void setLandName(String landName) {
		this.landName = landName;
	}
	public LandPropertyVO getLandProperty() {
		return landProperty;
	}
	public void setLandProperty(LandPropertyVO landProperty) {
		this.landProperty = landProperty;
	}
	public BigDecimal getFloorArea() {
		return floorArea;
	}
	public void setFloorArea(BigDecimal floorArea) {
		this.floorArea = floorArea;
	}
	public BigDecimal getGreenLand() {
		return greenLand;
	}
	public void setGreenLand(BigDecimal greenLand) {
		this.greenLand = greenLand;
	}

	public BigDecimal getTotalArea() {
		return totalArea;
	}
	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

	public BigDecimal getVolumeRatio() {
		return volumeRatio;
	}
	public void setVolumeRatio(BigDecimal volumeRatio) {
		this.volumeRatio = volumeRatio;
	}
	public BigDecimal getGreenRatio() {
		return greenRatio;
	}
	public void setGreenRatio(BigDecimal greenRatio) {
		this.greenRatio = greenRatio;
	}
	public BigDecimal getBuildingDensity() {
		return buildingDensity;
	}
	public void setBuildingDensity(BigDecimal buildingDensity) {
		this.buildingDensity = buildingDensity;
	}
	public BigDecimal getConstructionArea() {
		return constructionArea;
	}
	public void setConstructionArea(BigDecimal constructionArea) {
		this.constructionArea = constructionArea;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public BigDecimal getRoadLand() {
		return roadLand;
	}
	public void setRoadLand(BigDecimal roadLand) {
		this.roadLand = roadLand;
	}

	/**
	 * parent points back to the owning project and is an ordinary field with no property-name
	 * constant. Setting it does not add this row to that project's planningIndex lines.
	 */
	private InvestmentProjectVO parent;

	public InvestmentProjectVO getParent() {
		return parent;
	}

	public void setParent(InvestmentProjectVO parent) {
		this.parent = parent;
	}
}
