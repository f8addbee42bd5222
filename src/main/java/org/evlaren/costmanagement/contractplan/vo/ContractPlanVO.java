/*
 * Holds the header of a target cost plan voucher: name, department, amount, version data, cost
 * measure, target cost, preparer and preparation date, each kept in a private field behind a plain
 * getter and setter. Its detail rows under the key "target" are not fields; they live in the line
 * store inherited from PHDVoucherVO and are reached through getTarget and setTarget.
 * getVersionNumerStr is the only derived value, turning the integer version number into a display
 * label.
 */
package org.evlaren.costmanagement.contractplan.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 预算目标成本表 ContractPlanVO
 */

public class ContractPlanVO extends PHDVoucherVO {
        
    /** 名称 **/
    public static final String NAME="name";
    private String name;
    /** 所属部门 **/
    public static final String DEPARTMENT="department";
    private DepartmentVO department;
    /** 金额 **/
    public static final String AMOUNT="amount";
    private java.math.BigDecimal amount;
    /** 版本号 **/
    public static final String VERSION="version";
    private String version;
    /** 版本数字 **/
	public static final String VERSIONNUMBER = "versionNumber";
	/**
	 * Integer version kept apart from the free-text version string, and read in tenths by
	 * getVersionNumerStr.
	 */
	private int versionNumber;
	/** 是否最新 **/
	public static final String NEWVER = "newVer";
	private boolean newVer;
    /** 分解方式 **/
    public static final String COSTMEASURE = "costMeasure";
    private CostMeasureGatherVO costMeasure;
	
	/** 目标成本金额 **/
	public static final String TARGETCOST = "targetCost";
	private java.math.BigDecimal targetCost;
	/** 制单人 **/
	public static final String PREPARER = "preparer";
	private StaffVO preparer;
	/** 制单日期 **/
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;
    
    public String getName(){
        return name;
    }
    public void setName(String name0){
        name = name0;
    }
    /**
     * The getter and setter share the key "target"; a different string in either one would read or
     * write a different line set.
     */
    public java.util.Collection getTarget() {
		return super.getLine("target");//$NON-NLS-1$
	}
    public void setTarget(java.util.Collection target) {
		setLine("target", target);//$NON-NLS-1$
	}
    public DepartmentVO getDepartment() {
        return department;
    }
    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }
    public java.math.BigDecimal getAmount(){
        return amount;
    }
    public void setAmount(java.math.BigDecimal amount0){
        amount = amount0;
    }
    public String getVersion(){
        return version;
    }
    public void setVersion(String version0){
        version = version0;
    }
    
	public int getVersionNumber() {
		return versionNumber;
	}
	
	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}
	
	/**
	 * Builds "V", then versionNumber integer-divided by 10, then ".0". For example, 23 gives V2.0
	 * and 5 gives V0.0. An input of -15 gives V-1.0 because Java division truncates toward zero.
	 * The digit after the point is always 0.
	 */
	public String getVersionNumerStr() {
		return new StringBuilder("V").append(versionNumber / 10).append(".0").toString();
	}
	
	public boolean isNewVer() {
		return newVer;
	}
	public void setNewVer(boolean newVer) {
		this.newVer = newVer;
	}
    
    public CostMeasureGatherVO getCostMeasure() {
        return costMeasure;
    }
    public void setCostMeasure(CostMeasureGatherVO costMeasure) {
        this.costMeasure = costMeasure;
    }
    
    public java.math.BigDecimal getTargetCost(){
        return targetCost;
    }
    public void setTargetCost(java.math.BigDecimal targetCost0){
        targetCost = targetCost0;
    }
    public StaffVO getPreparer() {
        return preparer;
    }
    public void setPreparer(StaffVO preparer) {
        this.preparer = preparer;
    }
    public Date getHandlDate() {
        return handlDate;
    }
    public void setHandlDate(Date handlDate) {
        this.handlDate = handlDate;
    }
}
