/*
 * Header value object for a collect-fee management voucher, extending PHDVoucherVO. Its detail
 * lines are read and written through the inherited getLine and setLine under the key
 * collectFeeManageLine. The header itself carries the fee item, the formula and its display name,
 * the building, the payment date, the department and the adjustment type.
 */
package org.evlaren.salemangement.fixedpricemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.common.util.StringUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>Title:CollectFeeManageVO</p>
 * <p>Description:代收费用管理单数据业务实体类</p>
 */
public class CollectFeeManageVO extends PHDVoucherVO {
	
	/**
	 * Returns a raw Collection, so the element type is not checked here; the getter and setter
	 * must use the same key string, or lines written by one are invisible to the other.
	 */
	public Collection getCollectFeeManageLine(){
	    return super.getLine("collectFeeManageLine");
	}
	public void setCollectFeeManageLine(Collection collectFeeManageLine){
	    super.setLine("collectFeeManageLine", collectFeeManageLine);
	}

	public CollectFeeManageVO() {
		super();
	}
	/**费用项目*/
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	/**公式*/
	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	/**公式名*/
	public static final String CALCULFORMULANAME = "calculFormulaName";
	private String calculFormulaName;
	/**项目*/
	public static final String BUILDING = "building";
	private BuildingVO building;
	/**收费起始日*/
	public static final String PAYDATE  = "payDate";
	private Date payDate;
	/**部门*/
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	/**变价方式:0-补差,1-一次性调整,2-原始价调整（默认1）*/
	public static final String ADJUSTTYPE = "adjustType";
	/**
	 * Defaults to 1, the one-time adjustment per the comment above; the setter accepts any int
	 * without checking that it lies in 0..2.
	 */
	private int adjustType = 1;
	
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	public String getCalculFormula() {
		return calculFormula;
	}
	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}
	/**
	 * Strips HTML from the stored name on every read through StringUtils.getRemoveHtmlString, and
	 * returns null as is. The stored value keeps its markup, so this getter never returns the raw
	 * name.
	 */
	public String getCalculFormulaName() {
		if(calculFormulaName!=null){
			return StringUtils.getRemoveHtmlString(calculFormulaName);
		}
		return calculFormulaName;
	}
	public void setCalculFormulaName(String calculFormulaName) {
		this.calculFormulaName = calculFormulaName;
	}
	public BuildingVO getBuilding() {
		return building;
	}
	public void setBuilding(BuildingVO building) {
		this.building = building;
	}
	public Date getPayDate() {
		return payDate;
	}
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public int getAdjustType() {
		return adjustType;
	}
	public void setAdjustType(int adjustType) {
		this.adjustType = adjustType;
	}
	
	
}
