package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 项目货值登记明细
 *
 */
@SuppressWarnings("serial")
public class ProjectValueRegisterLineVO extends HdVoucherDetailVO {

	/**
	 * 物业类型
	 */
	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;

	/**
	 * 项目全盘均价 默认值：0
	 */
	public static final String PROJECTTOTALAVG = "projectTotalAvg";
	/**
	 * Every amount starts at zero. Any getter can then be used in BigDecimal arithmetic on a new
	 * line without a null check, unless a setter has stored null.
	 */
	private BigDecimal projectTotalAvg = new BigDecimal(0);

	/**
	 * 项目全盘面积 默认值：0
	 */
	public static final String PROJECTTOTALAREA = "projectTotalArea";
	private BigDecimal projectTotalArea = new BigDecimal(0);

	/**
	 * 项目全盘货值 默认值：0
	 */
	public static final String PROJECTTOTALVALUE = "projectTotalValue";
	private BigDecimal projectTotalValue = new BigDecimal(0);

	/**
	 * 已售均价 默认值：0
	 */
	public static final String SOLDAVG = "soldAvg";
	private BigDecimal soldAvg = new BigDecimal(0);

	/**
	 * 已售面积 默认值：0
	 */
	public static final String SOLDAREA = "soldArea";
	private BigDecimal soldArea = new BigDecimal(0);

	/**
	 * 已售货值 默认值：0
	 */
	public static final String SOLDVALUE = "soldValue";
	private BigDecimal soldValue = new BigDecimal(0);

	/**
	 * 未售货值/留用货值 默认值：0
	 */
	public static final String NOSALEVALUE = "noSaleValue";
	/**
	 * The fields noSaleValue, noSaleAvg and noSaleArea each serve as either unsold or retained
	 * figures, as the comments on them say. No rule in this class ties value, average and area
	 * together.
	 */
	private BigDecimal noSaleValue = new BigDecimal(0);

	/**
	 * 未售均价/留用价 默认值：0
	 */
	public static final String NOSALEAVG = "noSaleAvg";
	private BigDecimal noSaleAvg = new BigDecimal(0);

	/**
	 * 未售面积/留用面积 默认值：0
	 */
	public static final String NOSALEAREA = "noSaleArea";
	private BigDecimal noSaleArea = new BigDecimal(0);

	/**
	 * 在建未售均价 默认值：0
	 */
	public static final String BUILDINGAVG = "buildingAvg";
	private BigDecimal buildingAvg = new BigDecimal(0);

	/**
	 * 在建未售面积 默认值：0
	 */
	public static final String BUILDINGAREA = "buildingArea";
	private BigDecimal buildingArea = new BigDecimal(0);

	/**
	 * 在建未售货值 默认值：0
	 */
	public static final String BUILDINGVALUE = "buildingValue";
	private BigDecimal buildingValue = new BigDecimal(0);

	/**
	 * 停缓建面积 默认值：0
	 */
	public static final String STORAGEAREA = "storageArea";
	private BigDecimal storageArea = new BigDecimal(0);

	/**
	 * 停缓建货值 默认值：0
	 */
	public static final String STORAGEVALUE = "storageValue";
	/**
	 * The value, area and average for each category are stored separately. Nothing here computes
	 * one from the others, so the caller has to keep them consistent.
	 */
	private BigDecimal storageValue = new BigDecimal(0);

	/**
	 * 停缓建均价 默认值：0
	 */
	public static final String STORAGEAVG = "storageAvg";
	private BigDecimal storageAvg = new BigDecimal(0);

	/**
	 * Owning header. The line does not set it itself; the caller has to call setParent.
	 */
	private ProjectValueRegisterVO parent;

	/**
	 * @return propertyType PropertyTypeVO
	 */
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	/**
	 * @param propertyType
	 *            PropertyTypeVO
	 */
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * @return projectTotalAvg BigDecimal
	 */
	public BigDecimal getProjectTotalAvg() {
		return projectTotalAvg;
	}

	/**
	 * @param projectTotalAvg
	 *            BigDecimal
	 */
	public void setProjectTotalAvg(BigDecimal projectTotalAvg) {
		this.projectTotalAvg = projectTotalAvg;
	}

	/**
	 * @return projectTotalArea BigDecimal
	 */
	public BigDecimal getProjectTotalArea() {
		return projectTotalArea;
	}

	/**
	 * @param projectTotalArea
	 *            BigDecimal
	 */
	public void setProjectTotalArea(BigDecimal projectTotalArea) {
		this.projectTotalArea = projectTotalArea;
	}

	/**
	 * @return projectTotalValue BigDecimal
	 */
	public BigDecimal getProjectTotalValue() {
		return projectTotalValue;
	}

	/**
	 * @param projectTotalValue
	 *            BigDecimal
	 */
	public void setProjectTotalValue(BigDecimal projectTotalValue) {
		this.projectTotalValue = projectTotalValue;
	}

	/**
	 * @return soldAvg BigDecimal
	 */
	public BigDecimal getSoldAvg() {
		return soldAvg;
	}

	/**
	 * @param soldAvg
	 *            BigDecimal
	 */
	public void setSoldAvg(BigDecimal soldAvg) {
		this.soldAvg = soldAvg;
	}

	/**
	 * @return soldArea BigDecimal
	 */
	public BigDecimal getSoldArea() {
		return soldArea;
	}

	/**
	 * @param soldArea
	 *            BigDecimal
	 */
	public void setSoldArea(BigDecimal soldArea) {
		this.soldArea = soldArea;
	}

	/**
	 * @return soldValue BigDecimal
	 */
	public BigDecimal getSoldValue() {
		return soldValue;
	}

	/**
	 * @param soldValue
	 *            BigDecimal
	 */
	public void setSoldValue(BigDecimal soldValue) {
		this.soldValue = soldValue;
	}

	/**
	 * @return noSaleValue BigDecimal
	 */
	public BigDecimal getNoSaleValue() {
		return noSaleValue;
	}

	/**
	 * @param noSaleValue
	 *            BigDecimal
	 */
	public void setNoSaleValue(BigDecimal noSaleValue) {
		this.noSaleValue = noSaleValue;
	}

	/**
	 * @return noSaleAvg BigDecimal
	 */
	public BigDecimal getNoSaleAvg() {
		return noSaleAvg;
	}

	/**
	 * @param noSaleAvg
	 *            BigDecimal
	 */
	public void setNoSaleAvg(BigDecimal noSaleAvg) {
		this.noSaleAvg = noSaleAvg;
	}

	/**
	 * @return noSaleArea BigDecimal
	 */
	public BigDecimal getNoSaleArea() {
		return noSaleArea;
	}

	/**
	 * @param noSaleArea
	 *            BigDecimal
	 */
	public void setNoSaleArea(BigDecimal noSaleArea) {
		this.noSaleArea = noSaleArea;
	}

	/**
	 * @return buildingAvg BigDecimal
	 */
	public BigDecimal getBuildingAvg() {
		return buildingAvg;
	}

	/**
	 * @param buildingAvg
	 *            BigDecimal
	 */
	public void setBuildingAvg(BigDecimal buildingAvg) {
		this.buildingAvg = buildingAvg;
	}

	/**
	 * @return buildingArea BigDecimal
	 */
	public BigDecimal getBuildingArea() {
		return buildingArea;
	}

	/**
	 * @param buildingArea
	 *            BigDecimal
	 */
	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}

	/**
	 * @return buildingValue BigDecimal
	 */
	public BigDecimal getBuildingValue() {
		return buildingValue;
	}

	/**
	 * @param buildingValue
	 *            BigDecimal
	 */
	public void setBuildingValue(BigDecimal buildingValue) {
		this.buildingValue = buildingValue;
	}

	/**
	 * @return storageArea BigDecimal
	 */
	public BigDecimal getStorageArea() {
		return storageArea;
	}

	/**
	 * @param storageArea
	 *            BigDecimal
	 */
	public void setStorageArea(BigDecimal storageArea) {
		this.storageArea = storageArea;
	}

	/**
	 * @return storageValue BigDecimal
	 */
	public BigDecimal getStorageValue() {
		return storageValue;
	}

	/**
	 * @param storageValue
	 *            BigDecimal
	 */
	public void setStorageValue(BigDecimal storageValue) {
		this.storageValue = storageValue;
	}

	/**
	 * @return storageAvg BigDecimal
	 */
	public BigDecimal getStorageAvg() {
		return storageAvg;
	}

	/**
	 * @param storageAvg
	 *            BigDecimal
	 */
	public void setStorageAvg(BigDecimal storageAvg) {
		this.storageAvg = storageAvg;
	}

	/**
	 * @return parent ProjectValueRegisterVO
	 */
	public ProjectValueRegisterVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            ProjectValueRegisterVO
	 */
	public void setParent(ProjectValueRegisterVO parent) {
		this.parent = parent;
	}

	/**
	 * 虚拟字段，用于保存分页面板计算信息数据字段
	 */
	public static final String TASKIMOID = "taskImOid";
	/**
	 * This field is written by setTaskImOid but never read, because getTaskImOid rebuilds its
	 * value from propertyType.
	 */
	private String taskImOid;

	/**
	 * 外部查询用于分页计算查询条件获取
	 *
	 * @return String
	 */
	public String getTaskImOid() {
		// With no property type the result is the empty string, never null.
		String task = "";
		if (this.getPropertyType() != null)
			task = this.getPropertyType().getOid() + "-";
		return task;
	}

	/**
	 * 外部查询内部跳转保存查询条件用
	 *
	 * @param taskImOid
	 *            String
	 */
	public void setTaskImOid(String taskImOid) {
		this.taskImOid = taskImOid;
	}

}
