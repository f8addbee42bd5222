/*
 * Holds one cost-measure detail line that also serves as an ICostSubject. It stores the project,
 * subject, cost, quantity, tax and share fields, and exposes several of them under cost-subject
 * names. getCostSubject returns subject, while getAmount, setAmount, getNoTaxAmount and
 * setNoTaxAmount all read or write the single cost field. Company and creator are mirrored into
 * plain oid strings, so a line that carries only the oid can still produce a creator object.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class CostMeasureLineVO extends HdVoucherDetailVO implements ICostSubject{
	public static final String COUNT="count";
	private BigDecimal count;
	public static final String COSTTAX="costTax";
	private BigDecimal costTax;
	public static final String SUMRATE="sumRate";
	private BigDecimal sumRate;
	public static final String UNSHARETAX="unShareTax";
	private BigDecimal unShareTax;
	public BigDecimal getCostTax() {
		
		// Reads an unset tax as zero, so sums over lines do not fail. The other amount getters
		// here return null when unset.
		return costTax==null?BigDecimal.ZERO:costTax;
	}

	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}

	public BigDecimal getSumRate() {
		return sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	public BigDecimal getUnShareTax() {
		return unShareTax;
	}

	public void setUnShareTax(BigDecimal unShareTax) {
		this.unShareTax = unShareTax;
	}
	public static final String SHARETYPE="shareType";
	/**
	 * Starts at -1 so an unset share type is distinct from code 0.
	 */
	private short shareType=-1;
	public static final String PROJECT="project";
	private ProjectVO project;
	public static final String SUBJECT="subject";
	private ProjectAccountLineVO subject;
	public static final String COST="cost";
	private BigDecimal cost;
	public static final String UNIT="unit";
	private MeasureUnitVO unit;
	public static final String UNSHAREAMT="unShareAmt";
	private BigDecimal unShareAmt;
	/**
	 * Back-reference to the header with no name constant; the setter stores it without adding this
	 * line to the header.
	 */
	private CostMeasureVO parent;
	/**
	 * Kept in step by setCompany; calling setCompanyOid directly does not touch the company object
	 * held by the base class.
	 */
	private String companyOid;
	private String creatorOid;
	
	public BigDecimal getCount() {
		return count;
	}
	public void setCount(BigDecimal count) {
		this.count = count;
	}
	
	public Collection getCostSubjectProductLine() {
		return super.getLine("costSubjectProductLine");
	}
	public void setCostSubjectProductLine(Collection costSubjectProductLine) {
		this.setLine("costSubjectProductLine",costSubjectProductLine);
	}
	public short getShareType() {
		return shareType;
	}
	public void setShareType(short shareType) {
		this.shareType = shareType;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public ProjectAccountLineVO getSubject() {
		return subject;
	}
	public void setSubject(ProjectAccountLineVO subject) {
		this.subject = subject;
	}
	
	public BigDecimal getCost() {
		return cost;
	}
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	
	public MeasureUnitVO getUnit() {
		return unit;
	}
	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}
	
	public BigDecimal getUnShareAmt() {
		return unShareAmt;
	}
	public void setUnShareAmt(BigDecimal unShareAmt) {
		this.unShareAmt = unShareAmt;
	}
	public CostMeasureVO getParent() {
		return parent;
	}
	public void setParent(CostMeasureVO parent) {
		this.parent = parent;
	}
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		// Runs after the base setter; a null company clears the oid, so the two never disagree
		// after this call.
		setCompanyOid(company==null?null:company.getOid());
	}
	public String getCompanyOid() {
		return companyOid;
	}
	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}
	public UserVO getCreator() {
		// When the base has no creator, builds a new UserVO carrying only creatorOid. For example,
		// an oid of "u1" gives a fresh user with oid "u1" on each call. The result is never null,
		// even when the oid is null.
		if(super.getCreator()==null){
			UserVO userVO = new UserVO();
			userVO.setOid(getCreatorOid());
			return userVO;
		}
		return super.getCreator();
	}
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		// Mirrors the oid as setCompany does, and null clears it.
		setCreatorOid(creator==null?null:creator.getOid());
	}
	public String getCreatorOid() {
		return creatorOid;
	}
	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}
	public ProjectVO getCostproject() {
		// Always returns null; the project field is not consulted here.
		return null;
	}
	public static final String SINGLESALE="singleSale";
	private BigDecimal singleSale;
	public BigDecimal getSingleSale() {
		return singleSale;
	}

	public void setSingleSale(BigDecimal singleSale) {
		this.singleSale = singleSale;
	}
	public static final String SINGLEBUILD="singleBuild";
	private BigDecimal singleBuild;
	public BigDecimal getSingleBuild() {
		return singleBuild;
	}

	public void setSingleBuild(BigDecimal singleBuild) {
		this.singleBuild = singleBuild;
	}
	public ProjectAccountLineVO getCostSubject() {
		// The cost subject is the same subject field that getSubject returns.
		return subject;
	}

	public BigDecimal getAmount() {
		// The amount is the cost field itself, so setAmount replaces the value getCost returns.
		return cost;
	}

	public void setAmount(BigDecimal amount) {
		this.cost=amount;
	}

	@SuppressWarnings("unchecked")
	public Collection<IProductSubject> getProductSubjectLines() {
		// An unchecked cast of the raw line collection; element types are not verified at runtime.
		return getCostSubjectProductLine();
	}

	public BigDecimal getNoTaxAmount() {
		// Also maps to cost, so getAmount and getNoTaxAmount always return the same value. For
		// example, setNoTaxAmount(5) makes getAmount() return 5.
		return cost;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.cost=noTaxAmount;
	}
}
