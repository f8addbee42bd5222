/*
 * Holds one allocation row under a BillVoucherManagerLineVO, with company or project subject, tax
 * item, amounts and a tree flag marking leaf rows. Several getters compute their result from
 * linked objects before falling back to the stored field. The subject name comes from the project
 * or company subject on leaf rows and from the parent line's product on non-leaf rows. The tax
 * reference is the parent line's amount, and the tax rate and code come from the attached tax
 * item. Unlike its header-linked sibling class, it does not implement the certificate voucher line
 * interface.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class BillVoucherManagerShareLineVO extends HdVoucherDetailVO {

	//科目代码
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	//科目名称
	public static final String SUBJECTNAME = "subjectName";
	private String  subjectName;
	/**
     * 获取subjectName
     * @return
     */
	public String getSubjectName() {
		// On a leaf row the project subject is checked before the company subject and formatted as
		// code, colon, name, for example code 5401 and name Fees giving "5401:Fees"; the stored
		// subjectName is returned only when neither subject is set or a non-leaf row has no
		// parent.
		if(this.isLeaf()){
			if(this.getProjectSubject()!=null)
			{
				return this.getProjectSubject().getCode()+":"+this.getProjectSubject().getName();
			}else if(this.getCompanySubject()!=null)
			{
				return this.getCompanySubject().getCode()+":"+this.getCompanySubject().getName();
			}
		}else{
			//非明细产品名称
			if(this.getParent()!=null){
				return this.getParent().getProduct();
			}
		}
		return subjectName;
	}
	
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	
	public static final String TAXREFER = "taxRefer";
	private BigDecimal taxRefer;
	
	
	/**
     * 获取TaxRefer
     * @return
     */
	public BigDecimal getTaxRefer() {
		// With a parent attached the parent's amount is returned, which that getter never lets be
		// null, so the stored taxRefer is only visible on a detached row.
		if(this.getParent()!=null){
			return this.getParent().getAmount();
		}
		return taxRefer;
	}
	
	public void setTaxRefer(BigDecimal taxRefer) {
		this.taxRefer = taxRefer;
	}
	
	private BigDecimal taxsRate;
	public static final String STRUID = "struId";
	private String struId;
	public static final String TAXSRATE = "taxsRate";
	
	/**
	 * An attached tax item's income rate overrides the stored taxsRate.
	 */
	public BigDecimal getTaxsRate() {
		if(this.getTaxs()!=null){
			return this.getTaxs().getIncomeRates();
		}
		return taxsRate;
	}

	public void setTaxsRate(BigDecimal taxsRate) {
		this.taxsRate = taxsRate;
	}

	public static final String LEAF = "leaf";
	/**
	 * Defaults to true, so getSubjectName takes the subject branch unless setLeaf(false) is
	 * called.
	 */
	private boolean leaf=true;
	public static final String TAXSCODE = "taxsCode";
	/**
	 * Holds "taxs", the name of the tax item field, not a separate id field.
	 */
	public static final String TAXSOID = "taxs";
	//税目
	private TaxsVO taxs;
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	public static final String PROJECTNAME = "projectName";
	private String projectName;
	public static final String NOTAXAMOUNT = "noTaxAmount";
	/**
	 * Defaults to zero and its getter maps null to ZERO; amount and inputTax below also start at
	 * zero, but their getters return null if null is set.
	 */
	private BigDecimal noTaxAmount = BigDecimal.ZERO;
	
	
	
	public String getStruId() {
		// A null struId reads as the empty string.
		return struId==null?"":struId;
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

	public static final String AMOUNT = "amount";
	private BigDecimal amount = BigDecimal.ZERO;
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax = BigDecimal.ZERO;
	
	/**
	 * Points to the product line, not the voucher header, so getSubjectName and getTaxRefer read
	 * that line's product and amount.
	 */
	private BillVoucherManagerLineVO parent;
	
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	/**
	 * With a tax item attached this returns the item's name, not a code field, and the stored
	 * taxsCode is ignored.
	 */
	public String getTaxsCode() {
		if(this.getTaxs()!=null){
			return this.getTaxs().getName();
		}
		return taxsCode;
	}

	public void setTaxsCode(String taxsCode) {
		this.taxsCode = taxsCode;
	}

	private String  taxsCode;
	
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

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount ==null?BigDecimal.ZERO:noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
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

	public BillVoucherManagerLineVO getParent() {
		return parent;
	}

	public void setParent(BillVoucherManagerLineVO parent) {
		this.parent = parent;
	}
	
	
}
