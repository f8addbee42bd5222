/*
 * Holds one detail row of a HouseAreaActualMeasureVO voucher. For a room it keeps the original,
 * measured and contract figures for build and inner area, the area error and its rate, a price
 * difference, several contract prices and a total. A second group of fields carries accounting
 * context: a customer, a measure date, a money name, a project account subject, a sales
 * department, a remark, the inExpenseTyep code and a subject entity held as two strings. It is a
 * plain bean and computes nothing.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 交房时实测明细VO类
 * 该类负责thouse_area_actual_measure_line数据表记录
 */
public class HouseAreaActualMeasureLineVO extends HdVoucherDetailVO {
	/**
	 * Each constant names the field right after it; the fields from subjectEntityMetaValue onward
	 * have no constants.
	 */
	public static final String ROOM = "room";
	private RoomVO room ;

	public static final String BUILDAREA = "buildArea";
	private java.math.BigDecimal buildArea ; //数字

	public static final String MEASUREBUILDAREA = "measureBuildArea";
	/**
	 * buildArea, measureBuildArea and contractBuildArea are three separate figures for the same
	 * room, as are the three inner areas; no field is kept in step with another.
	 */
	private java.math.BigDecimal measureBuildArea ; //数字

	public static final String INNERAREA = "innerArea";
	private java.math.BigDecimal innerArea ; //数字

	public static final String MEASUREINNERAREA = "measureInnerArea";
	private java.math.BigDecimal measureInnerArea ; //数字

	public static final String CONTRACTINNERAREA = "contractInnerArea";
	private java.math.BigDecimal contractInnerArea ; //数字

	public static final String CONTRACTBUILDAREA = "contractBuildArea";
	private java.math.BigDecimal contractBuildArea ; //数字

	public static final String AREAERROR = "areaError";
	/**
	 * areaError and areaErrorRate are stored values, not derived here, so a caller that changes an
	 * area must update them itself.
	 */
	private java.math.BigDecimal areaError ; //数字

	public static final String AREAERRORRATE = "areaErrorRate";
	private java.math.BigDecimal areaErrorRate ; //数字

	public static final String DIFFERENCEPRICE = "differencePrice";
	/**
	 * differencePrice is stored as given; nothing here ties it to areaError or the unit prices.
	 */
	private java.math.BigDecimal differencePrice ; //数字

	public static final String CONTRACTPRICE = "contractPrice";
	/**
	 * contractPrice sits beside the per-basis contractBuildPrice and contractInnerPrice and the
	 * contractTotalPrices total; none is computed from the others in this class.
	 */
	private java.math.BigDecimal contractPrice ; //数字

	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	private java.math.BigDecimal contractBuildPrice ; //数字

	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private java.math.BigDecimal contractInnerPrice ; //数字

	public static final String CONTRACTTOTALPRICES = "contractTotalPrices";
	private java.math.BigDecimal contractTotalPrices ; //数字

	/**
	 * Back-reference to the header voucher this row belongs to.
	 */
	private HouseAreaActualMeasureVO parent;//主单引用

	/**
	 * The subject entity is held as two strings, a meta value and an object id, rather than as a
	 * typed reference.
	 */
	private String subjectEntityMetaValue;
	
	private String subjectEntityOId;
	
	private String remark;
	
	/**
	 * A primitive short, so an unset value reads as 0, unlike the -1 start used for saleStatus in
	 * BatchMeasureLineVO.
	 */
	private short inExpenseTyep;
	
	private CustomerVO customer;
	
	/**
	 * A java.sql.Date, the same type OccupancyManagementMain uses for voucher dates.
	 */
	private java.sql.Date measureDate;
	
	private MoneyNameVO moneyName;
	
	/**
	 * subject is a typed ProjectAccountLineVO, separate from the string-based subject entity
	 * above.
	 */
	private ProjectAccountLineVO subject;
	
	private DepartmentVO saleDepartment;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public java.math.BigDecimal getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(java.math.BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public java.math.BigDecimal getMeasureBuildArea() {
		return measureBuildArea;
	}

	public void setMeasureBuildArea(java.math.BigDecimal measureBuildArea) {
		this.measureBuildArea = measureBuildArea;
	}

	public java.math.BigDecimal getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(java.math.BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public java.math.BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	public void setMeasureInnerArea(java.math.BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	public java.math.BigDecimal getContractInnerArea() {
		return contractInnerArea;
	}

	public void setContractInnerArea(java.math.BigDecimal contractInnerArea) {
		this.contractInnerArea = contractInnerArea;
	}

	public java.math.BigDecimal getContractBuildArea() {
		return contractBuildArea;
	}

	public void setContractBuildArea(java.math.BigDecimal contractBuildArea) {
		this.contractBuildArea = contractBuildArea;
	}

	public java.math.BigDecimal getAreaError() {
		return areaError;
	}

	public void setAreaError(java.math.BigDecimal areaError) {
		this.areaError = areaError;
	}

	public java.math.BigDecimal getAreaErrorRate() {
		return areaErrorRate;
	}

	public void setAreaErrorRate(java.math.BigDecimal areaErrorRate) {
		this.areaErrorRate = areaErrorRate;
	}

	public java.math.BigDecimal getDifferencePrice() {
		return differencePrice;
	}

	public void setDifferencePrice(java.math.BigDecimal differencePrice) {
		this.differencePrice = differencePrice;
	}

	public java.math.BigDecimal getContractPrice() {
		return contractPrice;
	}

	public void setContractPrice(java.math.BigDecimal contractPrice) {
		this.contractPrice = contractPrice;
	}

	public java.math.BigDecimal getContractTotalPrices() {
		return contractTotalPrices;
	}

	public void setContractTotalPrices(java.math.BigDecimal contractTotalPrices) {
		this.contractTotalPrices = contractTotalPrices;
	}

	public HouseAreaActualMeasureVO getParent() {
		return parent;
	}

	public void setParent(HouseAreaActualMeasureVO parent) {
		this.parent = parent;
	}

	public java.math.BigDecimal getContractBuildPrice() {
		return contractBuildPrice;
	}

	public void setContractBuildPrice(java.math.BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}

	public java.math.BigDecimal getContractInnerPrice() {
		return contractInnerPrice;
	}

	public void setContractInnerPrice(java.math.BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubjectEntityMetaValue() {
		return subjectEntityMetaValue;
	}

	public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
		this.subjectEntityMetaValue = subjectEntityMetaValue;
	}

	public String getSubjectEntityOId() {
		return subjectEntityOId;
	}

	public void setSubjectEntityOId(String subjectEntityOId) {
		this.subjectEntityOId = subjectEntityOId;
	}

	public short getInExpenseTyep() {
		return inExpenseTyep;
	}

	public void setInExpenseTyep(short inExpenseTyep) {
		this.inExpenseTyep = inExpenseTyep;
	}

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public java.sql.Date getMeasureDate() {
		return measureDate;
	}

	public void setMeasureDate(java.sql.Date measureDate) {
		this.measureDate = measureDate;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public ProjectAccountLineVO getSubject() {
		return subject;
	}

	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}

	public DepartmentVO getSaleDepartment() {
		return saleDepartment;
	}

	public void setSaleDepartment(DepartmentVO saleDepartment) {
		this.saleDepartment = saleDepartment;
	}

}
