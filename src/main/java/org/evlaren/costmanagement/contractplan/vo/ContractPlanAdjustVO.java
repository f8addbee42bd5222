/*
 * Holds a contract-plan adjustment voucher. Its "targetAdjust" detail lines are kept in the parent
 * voucher's keyed line storage, not in a field. Next to them it holds header values: plan, target,
 * balance and after-adjust amounts, the adjusting department and staff member, a version number, a
 * handling date and the adjusted contract plan. Each public string constant equals the name of the
 * field it describes, so other code can refer to a property by its name.
 */
package org.evlaren.costmanagement.contractplan.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ContractPlanAdjustVO extends PHDVoucherVO {

	/**
	 * Reads the lines stored under the key "targetAdjust" through the parent class. The setter
	 * below must use the same key, or the lines it writes will not be found here.
	 */
	public Collection getTargetAdjust(){
		return super.getLine("targetAdjust");
	}
	public void setTargetAdjust(Collection targetAdjust){
		setLine("targetAdjust", targetAdjust);
	}
	
	/**
	 * 描述
	 */
	public static final String NAME = "name";
	//辅助字段描述
	private String name;
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * 工程清单编制金额
	 */
	public static final String PLANAMOUNT = "planAmount";
	//辅助字段工程清单编制金额
	private BigDecimal planAmount;
	public BigDecimal getPlanAmount(){
		return planAmount;
	}
	public void setPlanAmount(BigDecimal planAmount){
		this.planAmount = planAmount;
	}
	
	/**
	 * 目标成本金额
	 */
	public static final String TARGETCOST = "targetCost";
	//辅助字段目标成本金额
	private BigDecimal targetCost;
	public BigDecimal getTargetCost(){
		return targetCost;
	}
	public void setTargetCost(BigDecimal targetCost){
		this.targetCost = targetCost;
	}
	
	/**
	 * 剩余金额
	 */
	public static final String BALANCE = "balance";
	//辅助字段剩余金额
	private BigDecimal balance;
	/**
	 * Balance, target cost and after-adjust amount are stored as given. This class computes none
	 * of them from the others or from the target-adjust lines.
	 */
	public BigDecimal getBalance(){
		return balance;
	}
	public void setBalance(BigDecimal balance){
		this.balance = balance;
	}
	
	/**
	 * 调整后余额
	 */
	public static final String AFTERADJUST = "afterAdjust";
	//辅助字段调整后余额
	private BigDecimal afterAdjust;
	public BigDecimal getAfterAdjust(){
		return afterAdjust;
	}
	public void setAfterAdjust(BigDecimal afterAdjust){
		this.afterAdjust = afterAdjust;
	}
	
	/**
	 * 调整部门
	 */
	public static final String ADJUSTDEPT = "adjustDept";
	//辅助字段调整部门
	private DepartmentVO adjustDept;
	public DepartmentVO getAdjustDept(){
		return adjustDept;
	}
	public void setAdjustDept(DepartmentVO adjustDept){
		this.adjustDept = adjustDept;
	}
	
	/**
	 * 调整人
	 */
	public static final String ADJUSTOR = "adjustor";
	//辅助字段调整人
	private StaffVO adjustor;
	public StaffVO getAdjustor(){
		return adjustor;
	}
	public void setAdjustor(StaffVO adjustor){
		this.adjustor = adjustor;
	}
	
	/**
	 * 版本号
	 */
	public static final String VERSIONNUMBER = "versionNumber";
	//辅助字段版本号
	private int versionNumber;
	/**
	 * The field is a primitive int, so a voucher whose version was never set reads 0, not null.
	 */
	public int getVersionNumber(){
		return versionNumber;
	}
	public void setVersionNumber(int versionNumber){
		this.versionNumber = versionNumber;
	}
	
	/**
	 * 处理日期
	 */
	public static final String HANDLDATE = "handlDate";
	//辅助字段处理日期
	private Date handlDate;
	/**
	 * Uses java.sql.Date, so callers must pass an SQL date, not a java.util.Date.
	 */
	public Date getHandlDate(){
		return handlDate;
	}
	public void setHandlDate(Date handlDate){
		this.handlDate = handlDate;
	}
	
	/**
	 * 合同规划
	 */
	public static final String CONTRACTPLAN = "contractPlan";
	//辅助字段合同规划
	private ContractPlanVO contractPlan;
	public ContractPlanVO getContractPlan(){
		return contractPlan;
	}
	public void setContractPlan(ContractPlanVO contractPlan){
		this.contractPlan = contractPlan;
	}
	
}
