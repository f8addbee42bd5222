/*
 * Holds one scheduled-amount entry for a contract as plain properties: a contract link, text
 * fields, two BigDecimal amounts and budget details, each paired with a constant naming it.
 * Attachments have no field of their own. The getter and setter pass a collection to the inherited
 * line store under a string key, and getAttachmentProperty reports that same key, so all three
 * must use the same string.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;

/**
 * Scheduled amount entry for a contract, with its own attachment list held in the parent's line
 * store.
 */
public class ContractScheduleAmountVVO extends PVoucherWithAttachmentVO {

	/**
	 * Each constant holds the property name of the field under it, so renaming a field without its
	 * constant breaks any lookup by name.
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	public static final String TITLE = "title";
	private String title;

	/**
	 * Status is kept as a free String with no check on its value.
	 */
	public static final String PERFORMSTATUS = "performStatus";
	private String performStatus;

	public static final String CORRELATIVEITEMS = "correlativeItems";
	private String correlativeItems;

	/**
	 * Both amounts start as null and have no null-to-zero guard, so callers that add them must
	 * check for null first.
	 */
	public static final String SCHEDULEOAMOUNT = "scheduleOAmount";
	private BigDecimal scheduleOAmount;

	public static final String SCHEDULENAMOUNT = "scheduleNAmount";
	private BigDecimal scheduleNAmount;

	public static final String BUDGETEER = "budgeteer";
	private String budgeteer;

	public static final String BUDGETNO = "budgetNo";
	private String budgetNo;

	public Collection getContractScheduleAmountFiles() {
		// Same key as getAttachmentProperty returns; change both together.
		return super.getLine("contractScheduleAmountFiles");
	}

	public void setContractScheduleAmountFiles(Collection contractScheduleAmountFiles) {
		// Writes under the same key the getter reads; if the two strings differ, the list is
		// stored where the getter never looks.
		setLine("contractScheduleAmountFiles", contractScheduleAmountFiles);
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPerformStatus() {
		return performStatus;
	}

	public void setPerformStatus(String performStatus) {
		this.performStatus = performStatus;
	}

	public String getCorrelativeItems() {
		return correlativeItems;
	}

	public void setCorrelativeItems(String correlativeItems) {
		this.correlativeItems = correlativeItems;
	}

	public BigDecimal getScheduleOAmount() {
		return scheduleOAmount;
	}

	public void setScheduleOAmount(BigDecimal scheduleOAmount) {
		this.scheduleOAmount = scheduleOAmount;
	}

	public BigDecimal getScheduleNAmount() {
		return scheduleNAmount;
	}

	public void setScheduleNAmount(BigDecimal scheduleNAmount) {
		this.scheduleNAmount = scheduleNAmount;
	}

	public String getBudgeteer() {
		return budgeteer;
	}

	public void setBudgeteer(String budgeteer) {
		this.budgeteer = budgeteer;
	}

	public String getBudgetNo() {
		return budgetNo;
	}

	public void setBudgetNo(String budgetNo) {
		this.budgetNo = budgetNo;
	}
	
	/**
	 * Names the line key for attachments; must equal the key in getContractScheduleAmountFiles.
	 */
	public String getAttachmentProperty(){
		return "contractScheduleAmountFiles";
	}

}
