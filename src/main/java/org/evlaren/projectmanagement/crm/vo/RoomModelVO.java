/*
 * Describes a room model: its catalogary, built and inner areas, fitment standard, orientation,
 * sight and an image string. Every value sits in a field behind a plain getter and setter, with no
 * defaults and no checks. The catalogary points to a RoomModelCatVO, and project links are kept on
 * RoomModelProjectLineVO lines, each of which refers back here through its parent. Each public
 * constant holds the exact field name.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;

/**
 * 房间模型VO
 */
public class RoomModelVO extends PHdBasicDataVO {
	
    /**
     * 目录 RoomModelCat
     */
    public static final String CATALOGARY = "catalogary";
	/**
	 * Holds a RoomModelCatVO, which adds nothing to GeneralBasicDataVO.
	 */
	private RoomModelCatVO catalogary;

	/**
     * 建筑面积
     */
    public static final String BUILDAREA = "buildArea";
	/**
	 * Both area fields start as null. This class does not check that innerArea stays at or below
	 * buildArea.
	 */
	private BigDecimal buildArea;
	
	/**
     * 套内面积
     */
    public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	
    /**
     * 装修标准
     */
    public static final String FITMENTSTANDARD = "fitmentStandard";
	private FitmentStandardVO fitmentStandard;
	
    /**
     * 朝向
     */
    public static final String ORIENTATION = "orientation";
	private OrientationVO orientation;
	
	/**
     * 视野
     */
    public static final String SIGHT = "sight";
	private SightVO sight;
	
	/**
     * 图片
     */
    public static final String IMAGE = "image";
	/**
	 * Stored as a plain String and never read or checked here.
	 */
	private String image;
	
	public RoomModelCatVO getCatalogary() {
		return catalogary;
	}
	public void setCatalogary(RoomModelCatVO catalogary) {
		this.catalogary = catalogary;
	}
	public BigDecimal getBuildArea() {
		return buildArea;
	}
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}
	public BigDecimal getInnerArea() {
		return innerArea;
	}
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}
	public FitmentStandardVO getFitmentStandard() {
		return fitmentStandard;
	}
	public void setFitmentStandard(FitmentStandardVO fitmentStandard) {
		this.fitmentStandard = fitmentStandard;
	}
	public OrientationVO getOrientation() {
		return orientation;
	}
	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}
	public SightVO getSight() {
		return sight;
	}
	public void setSight(SightVO sight) {
		this.sight = sight;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	
}
