/*
 * Holds a single fee registration: the cost item it is charged to, a date, a department and three
 * amounts. All members are plain stored fields with string constants naming each property. No
 * getter computes a value, and no amount is checked against another.
 */
package org.evlaren.operationmanagement.costline.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>　　Description:费用登记VO类(PHDVoucherVO)
 */
public class FeeAcctVO extends PHDVoucherVO {
	
	/**项目名称(获取项目领域的项目名称,项目主表的ID)*/
	public static final String PROJECT="project";
	/**成本款项*/
	public static final String COSTITEM="costItem";
	private ProjectAccountLineVO costItem;
	/**变更单位*/
	public static final String CHANGINGUNIT="changingUnit";
	/**
	 * A free-text string, unlike feeDept, which holds a reference object.
	 */
	private String changingUnit;
	/**费用日期*/
	public static final String FEEDATE="feeDate";
	private Date feeDate;
	/**费用部门*/
	public static final String FEEDEPT="feeDept";
	private DepartmentVO feeDept;
	/**金额*/
	public static final String MONEY="money";
	private BigDecimal money;
	/**申请付款*/
	public static final String APPLICATION="application";
	private BigDecimal application;
	/**实付金额*/
	public static final String PAYMENT="payment";
	/**
	 * Stored independently of money and application; nothing here keeps payment within either of
	 * them.
	 */
	private BigDecimal payment;
	
	
	public ProjectAccountLineVO getCostItem() {
		return costItem;
	}
	public void setCostItem(ProjectAccountLineVO costItem) {
		this.costItem = costItem;
	}
	public String getChangingUnit() {
		return changingUnit;
	}
	public void setChangingUnit(String changingUnit) {
		this.changingUnit = changingUnit;
	}
	public Date getFeeDate() {
		return feeDate;
	}
	public void setFeeDate(Date feeDate) {
		this.feeDate = feeDate;
	}
	public DepartmentVO getFeeDept() {
		return feeDept;
	}
	public void setFeeDept(DepartmentVO feeDept) {
		this.feeDept = feeDept;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public BigDecimal getApplication() {
		return application;
	}
	public void setApplication(BigDecimal application) {
		this.application = application;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
}
