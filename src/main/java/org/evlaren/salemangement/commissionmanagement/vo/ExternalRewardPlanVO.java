/*
 * Carries the header of an external reward plan: code and name, validity period, commission
 * settings, the owning project, department and responsible staff, and three child line
 * collections. The child lines are not fields here. The three collection accessors store and fetch
 * them in the inherited line storage under fixed string keys, and the rule and tier rows point
 * back through their parent field. Validity is held twice, as year and month integers and as begin
 * and end dates, and this class does not keep the two forms consistent.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 外部激励费用设置主单据
 */

public class ExternalRewardPlanVO extends PHDVoucherVO {
	/**
	 * Fetches the rule lines by the key externalRewardPlanRule. The getter and setter must use the
	 * same key, or rows written by one are not seen by the other.
	 */
	public Collection getExternalRewardPlanRule() {
		return super.getLine("externalRewardPlanRule");
	}

	public void setExternalRewardPlanRule(Collection val) {
		setLine("externalRewardPlanRule", val);
	}

	/**
	 * Tier rows are kept under their own key. The raw Collection fixes no element type, so callers
	 * must cast each element they read.
	 */
	public Collection getExternalRewardLeapingPointRule() {
		return super.getLine("externalRewardLeapingPointRule");
	}

	public void setExternalRewardLeapingPointRule(Collection val) {
		setLine("externalRewardLeapingPointRule", val);
	}

	/**
	 * Store-control rows are kept under the key exRewardControlStoreRule; as with the other two,
	 * this class fixes no element type.
	 */
	public Collection getExRewardControlStoreRule() {
		return super.getLine("exRewardControlStoreRule");
	}

	public void setExRewardControlStoreRule(Collection val) {
		setLine("exRewardControlStoreRule", val);
	}

	/**
	 * 编码
	 */
	public static final String CODE="code";
	/**编码*/
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String val) {
		this.code = val;
	}
	
	/**
	 * 名称
	 */
	public static final String NAME="name";
	/**名称*/
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String val) {
		this.name = val;
	}
	
	/**
	 * 生效起始年份
	 */
	public static final String VALIDBEGINYEAR="validBeginYear";
	/**生效起始年份*/
	private int validBeginYear;

	/**
	 * Validity start year. An int field that is never set reads 0, unlike the coded short fields,
	 * which start at -1.
	 */
	public int getValidBeginYear() {
		return validBeginYear;
	}

	public void setValidBeginYear(int val) {
		this.validBeginYear = val;
	}
	
	/**
	 * 生效起始月份
	 */
	public static final String VALIDBEGINMONTH="validBeginMonth";
	/**生效起始月份*/
	private int validBeginMonth;

	/**
	 * The month is stored as given with no range check, so a value outside 1–12 is kept unchanged.
	 */
	public int getValidBeginMonth() {
		return validBeginMonth;
	}

	public void setValidBeginMonth(int validBeginMonth) {
		this.validBeginMonth = validBeginMonth;
	}
	
	/**
	 * 生效结束年份
	 */
	public static final String VALIDENDYEAR="validEndYear";
	/**生效结束年份*/
	private int validEndYear;

	public int getValidEndYear() {
		return validEndYear;
	}

	public void setValidEndYear(int val) {
		this.validEndYear = val;
	}
	
	/**
	 * 生效结束月份
	 */
	public static final String VALIDENDMONTH="validEndMonth";
	/**生效结束月份*/
	private int validEndMonth;

	public int getValidEndMonth() {
		return validEndMonth;
	}

	public void setValidEndMonth(int val) {
		this.validEndMonth = val;
	}
	
	/**
	 * 佣金条件
	 */
	public static final String COMMISSIONCONDITION="commissionCondition";
	/**佣金条件*/
	private short commissionCondition=-1;

	/**
	 * Coded commission condition that reads -1 until a setter assigns it.
	 */
	public short getCommissionCondition() {
		return commissionCondition;
	}

	public void setCommissionCondition(short val) {
		this.commissionCondition = val;
	}
	
	/**
	 * 销售渠道
	 */
	public static final String SALECHANNEL="saleChannel";
	/**销售渠道*/
	private SaleChannelVO saleChannel;

	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(SaleChannelVO val) {
		this.saleChannel = val;
	}
	
	/**
	 * 项目
	 */
	public static final String PROJECT="project";
	/**项目*/
	private ProjectVO project;

	/**
	 * Overrides the inherited project accessor, so the plan's own project field is returned.
	 */
	@Override
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO val) {
		this.project = val;
	}
	
	/**
	 * 责任部门
	 */
	public static final String DEPARTMENT="department";
	/**责任部门*/
	private DepartmentVO department;

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO val) {
		this.department = val;
	}
	
	/**
	 * 责任人
	 */
	public static final String GESTOR="gestor";
	/**责任人*/
	private StaffVO gestor;

	/**
	 * Both gestor accessors override inherited ones, so reads and writes of the responsible staff
	 * member go to this field alone.
	 */
	@Override
	public StaffVO getGestor() {
		return gestor;
	}

	@Override
	public void setGestor(StaffVO val) {
		this.gestor = val;
	}
	
	/**
	 * 佣金部位
	 */
	public static final String COMMISSIONPOSITION="commissionPosition";
	/**佣金部位*/
	private short commissionPosition=-1;

	public short getCommissionPosition() {
		return commissionPosition;
	}

	public void setCommissionPosition(short val) {
		this.commissionPosition = val;
	}
	
	/**
	 * 小数位数
	 */
	public static final String DECIMALPLACES="decimalPlaces";
	/**小数位数*/
	private short decimalPlaces=0;

	/**
	 * Decimal-place count, which defaults to 0 rather than -1. As a plain short it accepts any
	 * value, since no bound is applied here.
	 */
	public short getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(short val) {
		this.decimalPlaces = val;
	}
	
	/**
	 * 计佣日期
	 */
	public static final String RESULTCALCDATE="resultCalcDate";
	/**计佣日期*/
	private short resultCalcDate=1;

	/**
	 * Commission-date code that starts at 1, not -1, so a new plan already holds a value.
	 */
	public short getResultCalcDate() {
		return resultCalcDate;
	}

	public void setResultCalcDate(short val) {
		this.resultCalcDate = val;
	}
	
	/**
	 * 佣金截止日期
	 */
	public static final String COMMISSIONENDDATE="commissionEndDate";
	/**佣金截止日期*/
	private Date commissionEndDate;

	/**
	 * Uses java.sql.Date, the JDBC type for an SQL DATE value.
	 */
	public Date getCommissionEndDate() {
		return commissionEndDate;
	}

	public void setCommissionEndDate(Date val) {
		this.commissionEndDate = val;
	}
	
	/**
	 * 生效开始日期
	 */
	public static final String VALIDBEGINDATE="validBeginDate";
	/**生效开始日期*/
	private Date validBeginDate;

	/**
	 * The begin and end dates are stored independently of the year and month fields, so setting
	 * one form leaves the other unchanged.
	 */
	public Date getValidBeginDate() {
		return validBeginDate;
	}

	public void setValidBeginDate(Date val) {
		this.validBeginDate = val;
	}
	
	/**
	 * 生效结束日期
	 */
	public static final String VALIDENDDATE="validEndDate";
	/**生效结束日期*/
	private Date validEndDate;

	public Date getValidEndDate() {
		return validEndDate;
	}

	public void setValidEndDate(Date val) {
		this.validEndDate = val;
	}
}
