/*
 * Holds one line of a customer service form: the project and money name it concerns, the amount
 * due, the amount received, the amount still unreceived, a remark, a due date and a link back to
 * the owning form. All three amounts are stored as set, and nothing here derives unReceivedAmount
 * from the other two. A caller must therefore keep them consistent, for example 1000 due and 400
 * received means setting 600 unreceived.
 */
package org.evlaren.salemangement.saleservice.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CustomerServiceFormLineVO extends HdVoucherDetailVO {
	public static final String PROJECT = "project";
	private ProjectVO project;

	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	public static final String SHOULDRECEIVEDAMOUNT = "shouldReceivedAmount";
	private BigDecimal shouldReceivedAmount;

	public static final String RECEIVEDAMOUNT = "receivedAmount";
	private BigDecimal receivedAmount;

	public static final String UNRECEIVEDAMOUNT = "unReceivedAmount";
	private BigDecimal unReceivedAmount;

	public static final String REMARK = "remark";
	private String remark;

	public static final String SHOULDRECEIVEDDATE = "shouldReceivedDate";
	private Date shouldReceivedDate;

	/**
	 * Back reference to the owning form; unlike the other fields it has no name constant, and the
	 * caller must set it because nothing here ties it to the form's line collection.
	 */
	private CustomerServiceFormVO parent;

	public ProjectVO getProject() {
		return this.project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public MoneyNameVO getMoneyName() {
		return this.moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getShouldReceivedAmount() {
		return this.shouldReceivedAmount;
	}

	public void setShouldReceivedAmount(BigDecimal shouldReceivedAmount) {
		this.shouldReceivedAmount = shouldReceivedAmount;
	}

	public BigDecimal getReceivedAmount() {
		return this.receivedAmount;
	}

	public void setReceivedAmount(BigDecimal receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	public BigDecimal getUnReceivedAmount() {
		return this.unReceivedAmount;
	}

	public void setUnReceivedAmount(BigDecimal unReceivedAmount) {
		this.unReceivedAmount = unReceivedAmount;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getShouldReceivedDate() {
		return this.shouldReceivedDate;
	}

	public void setShouldReceivedDate(Date shouldReceivedDate) {
		this.shouldReceivedDate = shouldReceivedDate;
	}

	public CustomerServiceFormVO getParent() {
		return this.parent;
	}

	public void setParent(CustomerServiceFormVO parent) {
		this.parent = parent;
	}
}
