/*
 * Abstract base for one line of a sale payment plan, exposing project, room, customer, money name,
 * plan date and amounts through the SalePaymentPlanVO interface. The fields are public so
 * subclasses can read them directly, and every interface getter can be overridden. toString and
 * getReplaceMoney call the getters rather than the fields, so a subclass that redirects a getter
 * also changes what they report. Amount and paid amount read as zero when unset, while the other
 * amounts may be null.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financemanagement.vo.SalePaymentPlanVO;

public abstract class SaleFinanceCollectPlanLineVO extends
		HdVoucherDetailVO implements SalePaymentPlanVO{

	/**
	 * 意向客户
	 */
	public static final String SALEOPPORUNITY = "saleOpporunity";	
	public SaleOpporunityVO saleOpporunity;

	@Override
	public SaleOpporunityVO getSaleOpporunity() {
		return this.saleOpporunity;
	}

	@Override
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}	
	
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	public ProjectVO project;

	@Override
	public ProjectVO getProject() {
		return this.project;
	}

	@Override
	public void setProject(ProjectVO project) {
		this.project = project;
	}	
	
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	public RoomVO room;

	@Override
	public RoomVO getRoom() {
		return this.room;
	}

	@Override
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	
	/**
	 * 多付金额
	 */
	public static final String MOREPAYAMOUNT = "morepayAmount";
	public BigDecimal morepayAmount;

	@Override
	public BigDecimal getMorepayAmount() {
		return morepayAmount;
	}

	@Override
	public void setMorepayAmount(BigDecimal morepayAmount) {
		this.morepayAmount = morepayAmount;
	}	
	
	/**
	 * 应缴日期
	 */
	public static final String PLANDATE = "planDate";
	public Date planDate;
	

	@Override
	public Date getPlanDate() {
		return planDate;
	}

	@Override
	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	/**
	 * 名称
	 */
	public static final String MONEYNAME = "moneyName";
	public MoneyNameVO moneyName;

	@Override
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	@Override
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}	
	
	

	/**
	 * 本月应缴
	 */
	public static final String AMOUNT = "amount";
	/**
	 * Starts at zero, and getAmount also turns a null assigned later into zero, so this getter
	 * never hands back a null amount.
	 */
	public BigDecimal amount = BigDecimal.ZERO;

	@Override
	public BigDecimal getAmount() {
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		return amount;
	}

	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public static final String REMARK = "remark";
	public String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	/**
	 * 已缴金额
	 */
	public static final String PAYEDAMOUNT = "payedAmount";
	public BigDecimal payedAmount;

	@Override
	public BigDecimal getPayedAmount() {
		// A null paid amount is reported as zero, so sums over plan lines that use this getter
		// need no null check.
		if (payedAmount == null) {
			return BigDecimal.ZERO;
		}
		return payedAmount;
	}

	@Override
	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}
	
	/**
	 * 未缴金额
	 */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	public BigDecimal unPaymentAmount;

	@Override
	public BigDecimal getUnPaymentAmount() {
		return unPaymentAmount;
	}

	@Override
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}
	
	
	
	/**
	 * Builds "moneyName/yyyy-MM-dd/amount". For example, a line with no plan date and an amount of
	 * 500 prints its money name followed by "//500". With no money name it falls back to the base
	 * class text. Because it calls the getters, subclass overrides decide which date and amount
	 * appear.
	 */
	@Override
	public String toString() {
		if (getMoneyName() != null) {
			return getMoneyName()
					+ "/"
					+ (getPlanDate() != null ? new SimpleDateFormat(
							"yyyy-MM-dd").format(getPlanDate()) : "") + "/"
					+ getAmount();
		} else {
			return super.toString();
		}
	}
	
	
	/**
	 * Returns "2" when the money name's in-expense property is 5. It returns "1" when that
	 * property, turned into a string, is absent from InExpensePropertyCon.getRoomMoneyNameType();
	 * for example, property 3 is looked up as "3". It returns "" when there is no money name or
	 * when the property is in that set. The paired setter takes no action, so this value cannot be
	 * assigned.
	 */
	public String getReplaceMoney() {
		if (this.getMoneyName()!=null) {
			if(this.getMoneyName().getInExpenseProperty()==5){
				return "2";
			} else{
				if (!InExpensePropertyCon.getRoomMoneyNameType().contains(
						String
						.valueOf(getMoneyName().getInExpenseProperty()))) {
					return "1";
				}
			}
		}
		return "";
	}

	public void setReplaceMoney(String replaceMoney) {
	}
	
}
