/*
 * Holds one detail line of a travel expense claim. Each line records the route, actual days, level
 * and standard, the date and paying department, the room rate and room count, the incurred and
 * actual amounts, the attached-sheet count and notes. It extends HdVoucherDetailVO and keeps a
 * back-reference to its owning ClaimsVO in parent. Every getter returns the field exactly as set,
 * and no amount is computed here. As a result, occurrenceRate and factAmount are not derived from
 * ratesPerDay, roomsNum or days.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>出差明细</p>
 *
 */
public class TravelDetailsVO extends HdVoucherDetailVO {
	
	/**
	 * <p>差费报销类别</p>
	 */
	public static final String REIMBURSEMENTCATEGORY = "reimbursementCategory";
	private CostsTypeVO reimbursementCategory;
	/**
	 * <p>出发地点</p>
	 */
	public static final String ORIGIN = "origin";
	private String origin;
	/**
	 * <p>到达地点</p>
	 */
	public static final String DESTINATION = "destination";
	private String destination;
	/**
	 * <p>实际天数</p>
	 */
	public static final String DAYS = "days";
	/**
	 * A primitive int, so days, roomsNum and sheetNum read as 0 until set and can never be null.
	 */
	private int days;
	
	/**<p>级别</p>*/
	public static final String STATUSLEVEL = "statusLevel";
	private String statusLevel;
	
	/**<p>报销基准</p>*/
	public static final String REIMBURSTANDARDS = "reimburStandards";
	private String reimburStandards;
	/**
	 * <p>费用日期</p>
	 */
	public static final String OCCURRENCEDATE = "occurrenceDate";
	private Date occurrenceDate;
	/**
	 * <p>公费部门</p>
	 */
	public static final String MONDEP = "monDep";
	private DepartmentVO monDep;
	
	/**<p >每日房费 ratesPerDay 数据</p>*/
	public static final String RATESPERDAY = "ratesPerDay";
	/**
	 * A BigDecimal with no default, so getRatesPerDay returns null until set; callers multiplying
	 * it by roomsNum or days must handle that.
	 */
	private BigDecimal ratesPerDay;
	/**<p >出差房间数量 roomsNum 数据</p>*/
	public static final String ROOMSNUM = "roomsNum";
	private int roomsNum;
	/**<p >发生金额 occurrenceRate 数据</p>*/
	public static final String OCCURRENCERATE = "occurrenceRate";
	/**
	 * Stored independently of factAmount, so the two amounts can differ and neither one is checked
	 * against the other.
	 */
	private BigDecimal occurrenceRate;
	/**<p >实支金额 factAmount 数据</p>*/
	public static final String FACTAMOUNT = "factAmount";
	private BigDecimal factAmount;
	/**<p >附票联数 sheetNum 数据</p>*/
	public static final String SHEETNUM = "sheetNum";
	private int sheetNum;
	/**说明*/
	public static final String NOTES = "notes";
	/**
	 * Starts as an empty string, so getNotes returns non-null unless setNotes(null) is called.
	 */
	private String notes="";
	
	/**
	 * Back-reference to the owning claim, which is not part of the property-name constants above.
	 * setParent must be called by whoever builds the line, or getParent returns null.
	 */
	private ClaimsVO parent;


	public CostsTypeVO getReimbursementCategory() {
		return reimbursementCategory;
	}
	public void setReimbursementCategory(CostsTypeVO reimbursementCategory) {
		this.reimbursementCategory = reimbursementCategory;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public String getStatusLevel() {
		return statusLevel;
	}
	public void setStatusLevel(String statusLevel) {
		this.statusLevel = statusLevel;
	}
	public String getReimburStandards() {
		return reimburStandards;
	}
	public void setReimburStandards(String reimburStandards) {
		this.reimburStandards = reimburStandards;
	}
	public Date getOccurrenceDate() {
		return occurrenceDate;
	}
	public void setOccurrenceDate(Date occurrenceDate) {
		this.occurrenceDate = occurrenceDate;
	}
	public DepartmentVO getMonDep() {
		return monDep;
	}
	public void setMonDep(DepartmentVO monDep) {
		this.monDep = monDep;
	}
	public BigDecimal getRatesPerDay() {
		return ratesPerDay;
	}
	public void setRatesPerDay(BigDecimal ratesPerDay) {
		this.ratesPerDay = ratesPerDay;
	}
	public int getRoomsNum() {
		return roomsNum;
	}
	public void setRoomsNum(int roomsNum) {
		this.roomsNum = roomsNum;
	}
	public BigDecimal getOccurrenceRate() {
		return occurrenceRate;
	}
	public void setOccurrenceRate(BigDecimal occurrenceRate) {
		this.occurrenceRate = occurrenceRate;
	}
	public BigDecimal getFactAmount() {
		return factAmount;
	}
	public void setFactAmount(BigDecimal factAmount) {
		this.factAmount = factAmount;
	}
	public int getSheetNum() {
		return sheetNum;
	}
	public void setSheetNum(int sheetNum) {
		this.sheetNum = sheetNum;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public ClaimsVO getParent() {
		return parent;
	}
	public void setParent(ClaimsVO parent) {
		this.parent = parent;
	}

	
}
