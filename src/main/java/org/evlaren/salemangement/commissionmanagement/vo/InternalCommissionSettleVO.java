/*
 * Holds the header of an internal commission settlement voucher and its three line collections.
 * The line collections are not fields of this class: each getter and setter pair goes through the
 * inherited getLine and setLine with a fixed key string, so a getter sees only what was set under
 * the same key. The header values (plan name, settlement end date, extra discount, project,
 * department and commission position) are plain fields with direct accessors. Each public String
 * constant repeats its field's name text.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>Title:InternalCommissionSettleVO.java </p>
 *
 * <p>Description: [内部认购结算VO]</p>
 *
 */
public class InternalCommissionSettleVO extends PHDVoucherVO 
{
  
	/**
	 * Detail, total and reward lines sit in the inherited line store under three separate keys;
	 * for example, after setInternalCommissionSettleTotalLine(c),
	 * getInternalCommissionSettleTotalLine() reads the "internalCommissionSettleTotalLine" entry,
	 * and the other two keys are unaffected.
	 */
	public Collection getInternalCommissionSettleLine() { return super.getLine("internalCommissionSettleLine");} 
	public void setInternalCommissionSettleLine(Collection internalCommissionSettleLine) {setLine("internalCommissionSettleLine", internalCommissionSettleLine);}
	public Collection getInternalCommissionSettleTotalLine() { return super.getLine("internalCommissionSettleTotalLine");} 
	public void setInternalCommissionSettleTotalLine(Collection internalCommissionSettleTotalLine) {setLine("internalCommissionSettleTotalLine", internalCommissionSettleTotalLine);}
	public Collection getInternalCommissionSettleRewardLine() { return super.getLine("internalCommissionSettleRewardLine");} 
	public void setInternalCommissionSettleRewardLine(Collection internalCommissionSettleRewardLine) {setLine("internalCommissionSettleRewardLine", internalCommissionSettleRewardLine);}
	
    /**计划名称*/
	public static final String PLANNAME = "planName";
	private String planName;
	
	/**结算结束日期*/
	public static final String SETTLEENDDATE = "settleEndDate";
	/**
	 * java.sql.Date is meant to carry a calendar date without a time of day, so the settlement end
	 * is kept at day precision.
	 */
	private java.sql.Date settleEndDate;
	
	/**额外折扣*/
	public static final String EXTRADISCOUNT = "extraDiscount";
    private DiscountApplyVO extraDiscount;
	
	/**项目*/
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**部门*/
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**佣金职位*/
	public static final String COMMISSIONPOSITION = "commissionPosition";
	/**
	 * Starts at -1, so reading -1 means the setter was never called or was given -1; a primitive
	 * short cannot be null.
	 */
	private short commissionPosition = -1;
	
	
	/**
	 * 获取 [计划名称]
	 */
	public String getPlanName() {
		return planName;
	}

	/**
	 * 设置 [计划名称]
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * 获取 [额外折扣]
	 */	
	public DiscountApplyVO getExtraDiscount() {
		return extraDiscount;
	}
	/**
	 * 设置 [额外折扣]
	 */
	public void setExtraDiscount(DiscountApplyVO extraDiscount) {
		this.extraDiscount = extraDiscount;
	}
	
	/**
	 * 获取 [项目]
	 */
	@Override
	public ProjectVO getProject() {
		// Overrides the superclass getProject, so code that holds this object as a PHDVoucherVO
		// also gets this field's value.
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
	 * @return the settleEndDate
	 */
	public java.sql.Date getSettleEndDate() {
		return settleEndDate;
	}

	/**
	 * @param settleEndDate the settleEndDate to set
	 */
	public void setSettleEndDate(java.sql.Date settleEndDate) {
		this.settleEndDate = settleEndDate;
	}
}
