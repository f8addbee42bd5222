/*
 * Adds subscription fields to a sale collection-plan line: late fee, period, year, bank, account
 * subject, edit status, an area-difference flag and a rate. It also links the line to its
 * SubscribeVVO header. The income/expense type is not taken from its own field; it is derived on
 * each read from the inherited money name. toString joins the money name, plan date and amount
 * when a money name exists, and otherwise falls back to the parent class's text.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class SubscribeVLineVO extends SaleFinanceCollectPlanLineVO {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -7152937463660324452L;

	private BigDecimal latefee;
	
	private String saleOpporunityDesc;
	
	public String getSaleOpporunityDesc() {
		return saleOpporunityDesc;
	}

	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}

	public BigDecimal getLatefee() {
		return latefee;
	}

	public void setLatefee(BigDecimal latefee) {
		this.latefee = latefee;
	}

	public final static String PERIODS = "periods";
	//期数
	private String periods;
	public String getPeriods() {
		return periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	//年份
	public final static String YEAR = "year";
	/**
	 * Starts at zero rather than null, so getYear returns a usable number until someone explicitly
	 * sets null.
	 */
	private BigDecimal year = BigDecimal.ZERO;
	//开户银行
	public final static String BANK = "bank";
	private BankVO bank;

	/**
	 * Back-reference to the owning header, assigned only through setParent.
	 */
	private SubscribeVVO parent;
	
	public final static String SUBJECT = "subject";
	
	private ProjectAccountLineVO subject;
	
	public final static String INEXPENSETYEP = "inExpenseTyep";
	
	private short inExpenseTyep;
	
	private String subjectEntityMetaValue;

	private String subjectEntityOId;
	
	public final static String EDITSTATUS = "editStatus";
	
	private String editStatus;
	
	public final static String AreaDifferenceMark = "areaDifferenceMark";
	
	private boolean areaDifferenceMark;
	
	private BigDecimal rate;
	
	public ProjectAccountLineVO getSubject() {
		return subject;
	}
	
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
		
	}

	public String getSubjectEntityMetaValue() {
		return subjectEntityMetaValue;
	}

	public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
		this.subjectEntityMetaValue = subjectEntityMetaValue;
	}

	public String getSubjectEntityOId() {
		return subjectEntityOId;
	}

	public void setSubjectEntityOId(String subjectEntityOId) {
		this.subjectEntityOId = subjectEntityOId;
	}

	/**
	 * Returns the money name's income/expense type, or -1 when no money name is set, so the result
	 * follows whichever money name the line currently has.
	 */
	public short getInExpenseTyep() {
		return this.getMoneyName() == null ? (short)-1 : this.getMoneyName().getInExpenseType();
	}

	public void setInExpenseTyep(short inExpenseTyep) {
		this.inExpenseTyep = inExpenseTyep;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}

	public String getEditStatus() {
		return editStatus;
	}

	public void setEditStatus(String editStatus) {
		this.editStatus = editStatus;
	}

	public boolean isAreaDifferenceMark() {
		return areaDifferenceMark;
	}

	public void setAreaDifferenceMark(boolean areaDifferenceMark) {
		this.areaDifferenceMark = areaDifferenceMark;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getYear() {
		return year;
	}

	public void setYear(BigDecimal year) {
		this.year = year;
	}

	public BankVO getBank() {
		return bank;
	}

	public void setBank(BankVO bank) {
		this.bank = bank;
	}
	
	/**
	 * Formats the line as money name, plan date and amount separated by slashes. The date is
	 * written as yyyy-MM-dd, or left empty when there is no date, so a line without a plan date
	 * gives "name//amount". A new SimpleDateFormat is created on each call because that class is
	 * not thread-safe to share.
	 */
	public String toString(){
		if(this.getMoneyName()!=null){
			return (this.getMoneyName() + "/" + (this.getPlanDate() !=null ?new SimpleDateFormat("yyyy-MM-dd").format(this.getPlanDate()):"" ) + "/" + this.getAmount());
		}
		// Without a money name, the parent class's toString is used.
		return super.toString();
	}
}
