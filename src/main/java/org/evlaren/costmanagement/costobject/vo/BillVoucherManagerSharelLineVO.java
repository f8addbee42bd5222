/*
 * Holds an allocation row linked directly to the BillVoucherManagerVO header rather than to a
 * product line, with subject, tax item, amounts and a leaf flag. Every data getter returns its
 * stored field unchanged, so nothing is derived from the tax item or a parent line. Through
 * ICertificatePayVoucherLineVO it returns null for money name, balance mode and bank account, the
 * same fixed source class code as BillVoucherManagerLineVO, and a group account taken from its own
 * project or company subject.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class BillVoucherManagerSharelLineVO extends HdVoucherDetailVO implements ICertificatePayVoucherLineVO{

	//科目代码
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	public static final String TAXSCODE = "taxsCode";
	private String  taxsCode;
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	public static final String PROJECTNAME = "projectName";
	private String projectName;
	public static final String AMOUNT = "amount";
	/**
	 * Neither amount, inputTax nor noTaxAmount has a default, so each reads null until set.
	 */
	private BigDecimal amount;
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	/**
	 * Plain stored value, never taken from a parent amount.
	 */
	private BigDecimal taxRefer;
	public static final String TAXREFER = "taxRefer";
	public static final String SUBJECTNAME = "subjectName";
	private String  subjectName;
	public static final String STRUID = "struId";
	private String struId;
	public static final String LEAF = "leaf";
	/**
	 * Uses the Java default of false, unlike BillVoucherManagerShareLineVO where leaf starts as
	 * true.
	 */
	private boolean leaf;
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	public BigDecimal getTaxRefer() {
		return taxRefer;
	}

	
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	public String getTaxsCode() {
		return taxsCode;
	}

	public void setTaxsCode(String taxsCode) {
		this.taxsCode = taxsCode;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public void setTaxRefer(BigDecimal taxRefer) {
		this.taxRefer = taxRefer;
	}
	
	/**
     * 获取subjectName
     * @return
     */
	public String getSubjectName() {
		return subjectName;
	}
	
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public String getStruId() {
		return struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	//税率
	public static final String TAXSRATE = "taxsRate";
	private BigDecimal taxsRate;

	/**
	 * Returns only the stored value, even when a tax item is attached.
	 */
	public BigDecimal getTaxsRate() {
		return taxsRate;
	}

	public void setTaxsRate(BigDecimal taxsRate) {
		this.taxsRate = taxsRate;
	}

	/**
	 * Refers to the voucher header itself, so getParent satisfies the interface's header-typed
	 * getter.
	 */
	private BillVoucherManagerVO parent;

	@Override
	public BillVoucherManagerVO getParent() {
		return parent;
	}

	public void setParent(BillVoucherManagerVO parent) {
		this.parent = parent;
	}
	

	/**
	 * This row carries no money name, balance mode or bank account, so those interface methods
	 * return null.
	 */
	@Override
	public MoneyNameVO getMoneyName() {
		return null;
	}

	@Override
	public BalanceModeVO getBalanceMode() {
		
		return null;
	}
	
	@Override
	public String getSrcBillMclasscode() {
		// Same code as BillVoucherManagerLineVO returns, so rows of either type report one source
		// bill class.
		return "BillVoucherManager";
	}
	@Override
	public BankAccountVO getBankAccount() {
		return null;
	}
	@Override
	public GroupAccountLineVO getGroupAccountLine() {
		// The project subject is checked before the company subject, and the result stays null
		// when neither is set.
		GroupAccountLineVO vo = null;

		if (getProjectSubject() != null) {
			vo = getProjectSubject().getShareTypeID();
		} else if (getCompanySubject() != null) {
			vo = getCompanySubject().getShareTypeID();
		}
		return vo;
	}
	
}
