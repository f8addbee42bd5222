/*
 * Holds the header of an internal sales reward and penalty plan and its three rule line
 * collections. The scalar header values are a code and name, a validity period split into begin
 * and end year and month ints, coded commission condition and position values, a decimal place
 * count, and the project, department and handler. The plan rule, leaping point rule and control
 * store rule lines live in the inherited line store under fixed keys. InternalPlanRuleVO and
 * InternalLeapingPointRuleVO rows refer back to a plan of this type through their parent field.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:InternalRewardPlanVO.java </p>
 *
 * <p>Description: [内部销售奖罚计划VO]</p>
 *
 */
public class InternalRewardPlanVO extends PHDVoucherVO 
{
	
	/**编 号*/
	public static final String CODE = "code";
	private String code;
	
	/**名 称*/
	public static final String NAME = "name";
	private String name;
	
	/**生效截止年*/
	public static final String VALIDENDYEAR = "validEndYear";
	/**
	 * The four period ints start at 0, so a plan with no period set reads year 0, month 0; no
	 * method here checks that the begin pair comes before the end pair or that months stay within
	 * 1 to 12.
	 */
	private int validEndYear;
	
	/**生效开始年*/
	public static final String VALIDBEGINYEAR = "validBeginYear";
	private int validBeginYear;
	
	/**生效开始月*/
	public static final String VALIDBEGINMONTH = "validBeginMonth";
	private int validBeginMonth;
	
	/**生效截止月*/
	public static final String VALIDENDMONTH = "validEndMonth";
	private int validEndMonth;

	/**提成条件*/
	public static final String COMMISSIONCONDITION = "commissionCondition";
	/**
	 * Starts at -1; it is read as a coded value, not as a count.
	 */
	private short commissionCondition = -1;
	
	/**项目*/
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**部门*/
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**经办人*/
	public static final String GESTOR = "gestor";
	private StaffVO gestor;
	
	/**佣金职位*/
	public static final String COMMISSIONPOSITION = "commissionPosition";
	private short commissionPosition = -1;
	
	/**小数位数*/
	public static final String DECIMALPLACES = "decimalPlaces";
	/**
	 * Starts at 0, unlike the coded shorts that start at -1, so a new plan reads as zero decimal
	 * places.
	 */
	private short decimalPlaces = 0;
	
	/**
	 * Each pair reads and writes the inherited line store under its own key, so
	 * setInternalPlanRule(c) affects only the "internalPlanRule" entry; a getter and setter must
	 * use the same key text to reach the same lines.
	 */
	public Collection getInternalPlanRule() { return super.getLine("internalPlanRule");} 
	public void setInternalPlanRule(Collection internalPlanRule) {setLine("internalPlanRule", internalPlanRule);}
	public Collection getInternalLeapingPointRule() { return super.getLine("internalLeapingPointRule");} 
	public void setInternalLeapingPointRule(Collection internalLeapingPointRule) {setLine("internalLeapingPointRule", internalLeapingPointRule);}
	public Collection getInRewardControlStoreRule() { return super.getLine("inRewardControlStoreRule");} 
	public void setInRewardControlStoreRule(Collection inRewardControlStoreRule) {setLine("inRewardControlStoreRule", inRewardControlStoreRule);}
	
	/**
	 * 获取 [生效截止年]
	 */
	public int getValidEndYear() {
		return validEndYear;
	}

	/**
	 * 设置 [生效截止年]
	 */
	public void setValidEndYear(int validEndYear) {
		this.validEndYear = validEndYear;
	}

	/**
	 * 获取 [生效开始年]
	 */
	public int getValidBeginYear() {
		return validBeginYear;
	}

	/**
	 * 设置 [生效开始年]
	 */
	public void setValidBeginYear(int validBeginYear) {
		this.validBeginYear = validBeginYear;
	}

	/**
	 * 获取 [生效开始月]
	 */
	public int getValidBeginMonth() {
		return validBeginMonth;
	}

	/**
	 * 设置 [生效开始月]
	 */
	public void setValidBeginMonth(int validBeginMonth) {
		this.validBeginMonth = validBeginMonth;
	}

	/**
	 * 获取 [生效截止月]
	 */
	public int getValidEndMonth() {
		return validEndMonth;
	}

	/**
	 * 设置 [生效截止月]
	 */
	public void setValidEndMonth(int validEndMonth) {
		this.validEndMonth = validEndMonth;
	}

	/**
	 * 获取 [提成条件]
	 */
	public short getCommissionCondition() {
		return commissionCondition;
	}

	/**
	 * 设置 [提成条件]
	 */
	public void setCommissionCondition(short commissionCondition) {
		this.commissionCondition = commissionCondition;
	}
	
	/**
	 * 获取 [项目]
	 */
	@Override
	public ProjectVO getProject() {
		// Overrides the superclass getProject, so code that holds this object as a PHDVoucherVO
		// gets this field's value.
		return project;
	}
	/**
	 * 设置 [项目]
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 获取 [部门]
	 */	
	public DepartmentVO getDepartment() {
		return department;
	}
	/**
	 * 设置 [部门]
	 */
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	/**
	 * 获取 [经办人]
	 */	
	@Override
	public StaffVO getGestor() {
		// Both the getter and the setter for the handler override the superclass versions, so
		// handler reads and writes made through the superclass type also use this field.
		return gestor;
	}
	/**
	 * 设置 [经办人]
	 */
	@Override
	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

	/**
	 * 获取 [佣金职位]
	 */
	public short getCommissionPosition() {
		return commissionPosition;
	}

	/**
	 * 设置 [佣金职位]
	 */
	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}

	/**
	 * 获取 [小数位数]
	 */
	public short getDecimalPlaces() {
		return decimalPlaces;
	}

	/**
	 * 设置 [小数位数]
	 */
	public void setDecimalPlaces(short decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	/**
	 * 获取 [编 号]
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置 [编 号]
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 获取 [名 称]
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置 [名 称]
	 */
	public void setName(String name) {
		this.name = name;
	}
}
