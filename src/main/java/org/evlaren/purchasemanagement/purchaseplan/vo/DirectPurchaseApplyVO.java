/*
 * Carries one direct purchase approval voucher: plain fields, plus references to departments,
 * staff, a supplier, a contract catalog entry and the linked purchase plan. Three child
 * collections (attachments, subject lines and inquiry lines) are kept in the inherited line store,
 * each under its own string key. Through its interfaces it serves two roles. As a share object,
 * its share amount is budgetcost and its subject lines are the subject-line collection. As a
 * budget voucher, its account lines are that same collection and its department is the apply
 * department. Several read-only String getters copy display values from the linked purchase plan,
 * and return an empty string when no plan is linked.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 直接采购审批单信息
 */
public class DirectPurchaseApplyVO extends PVoucherWithAttachmentVO
		implements IRelatedProcessVO, IShareObject, IBudgetCommonVO {
	/**
	 * 工程进展数据
	 */
	public final static String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;
	/**
	 * 采购计划申请单编号
	 */
	public final static String PURCHASEAPPLY = "purchaseApply";
	private PurchasePlanVO purchaseApply;
	/**
	 * 直接采购标的名称
	 */
	public final static String UNITPRICE = "unitPrice";
	private String unitPrice;
	/**
	 * 询价日期（天）
	 */
	public final static String ENQUIRYDATE = "enquiryDate";
	private java.sql.Date enquiryDate;
	/**
	 * 采购申请部门
	 */
	public final static String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment;
	/**
	 * 计划到货日期（月）
	 */
	public final static String ARRIVEDATE = "arriveDate";
	private java.sql.Date arriveDate;
	/**
	 * 申请人名称
	 */
	public final static String APPLYMAN = "applyMan";
	private StaffVO applyMan;
	/**
	 * 采购类型
	 */
	public final static String PURCHASETYPE = "purdhaseType";
	/**
	 * Starts at -1 instead of the short default 0 until a purchase type is set; purchaseForm below
	 * follows the same rule.
	 */
	private short purchaseType = -1;
	/**
	 * 采购形式
	 */
	public final static String PURCHASETYPEFORM = "purchaseForm";
	private short purchaseForm = -1;
	/**
	 * 采购部门
	 */
	public final static String PURCHASETYPEDEPARTMENT = "purchaseDepartment";
	private DepartmentVO purchaseDepartment;
	/**
	 * 采购组织方式
	 */
	public final static String PURCHASETYPEMAN = "purchaseMan";
	private StaffVO purchaseMan;
	/**
	 * 预算成本
	 */
	public final static String BUDGETCOST = "budgetcost";
	/**
	 * This is the value getShareAmount returns, so cost sharing works with it; it stays null until
	 * set.
	 */
	private java.math.BigDecimal budgetcost;
	/**
	 * 供应商编号
	 */
	public final static String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	/**
	 * 供应商名称
	 */
	public final static String SUPPLIERNAME = "supplierName";
	private String supplierName;
	/**
	 * 合同名录
	 */
	public final static String CONTRACTCATALOG = "contractCatalog";
	private ContractCatalogVO contractCatalog;
	/**
	 * 是否合同执行完成
	 */
	public final static String WHETHEREXECUTEFINISH = "whetherExecuteFinish";
	private boolean whetherExecuteFinish;
	/**
	 * 是否合同执行
	 */
	public final static String WHETHERSIGN = "whetherSign";
	/**
	 * Read by isHappenCost, so changing this flag changes whether the voucher reports its cost as
	 * happened.
	 */
	private boolean whetherSign;

	public boolean isWhetherSign() {
		return whetherSign;
	}

	public void setWhetherSign(boolean whetherSign) {
		this.whetherSign = whetherSign;
	}

	public boolean isWhetherExecuteFinish() {
		return whetherExecuteFinish;
	}

	public void setWhetherExecuteFinish(boolean whetherExecuteFinish) {
		this.whetherExecuteFinish = whetherExecuteFinish;
	}

	private String pdeptcompany;

	public String getPdeptcompany() {
		return pdeptcompany;
	}

	public void setPdeptcompany(String pdeptcompany) {
		this.pdeptcompany = pdeptcompany;
	}

	/**
	 * The key here must match the one getAttachmentProperty returns, or the base class would look
	 * for attachments in an empty slot.
	 */
	public Collection getDirectPurchaseApplyattachments() {
		return super.getLine("directPurchaseApplyattachments");
	}

	public void setDirectPurchaseApplyattachments(
			Collection directPurchaseApplyattachments) {
		setLine("directPurchaseApplyattachments", directPurchaseApplyattachments);
	}

	/**
	 * One store entry backs getSubjectLines and getAccountLine too, so cost sharing and budget
	 * accounting see the same collection.
	 */
	public Collection getDirectPurchaseSubjectLine() {
		return super.getLine("directPurchaseSubjectLine");
	}

	public void setDirectPurchaseSubjectLine(
			Collection directPurchaseSubjectLine) {
		setLine("directPurchaseSubjectLine", directPurchaseSubjectLine);
	}

	public PurchasePlanVO getPurchaseApply() {
		return purchaseApply;
	}

	public void setPurchaseApply(PurchasePlanVO purchaseApply) {
		this.purchaseApply = purchaseApply;
	}

	public DepartmentVO getApplyDepartment() {
		return applyDepartment;
	}

	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}

	public java.sql.Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(java.sql.Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public StaffVO getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}

	public short getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(short purchaseType) {
		this.purchaseType = purchaseType;
	}

	public short getPurchaseForm() {
		return purchaseForm;
	}

	public void setPurchaseForm(short purchaseForm) {
		this.purchaseForm = purchaseForm;
	}

	public DepartmentVO getPurchaseDepartment() {
		return purchaseDepartment;
	}

	public void setPurchaseDepartment(DepartmentVO purchaseDepartment) {
		this.purchaseDepartment = purchaseDepartment;
	}

	public StaffVO getPurchaseMan() {
		return purchaseMan;
	}

	public void setPurchaseMan(StaffVO purchaseMan) {
		this.purchaseMan = purchaseMan;
	}

	public java.math.BigDecimal getBudgetcost() {
		return budgetcost;
	}

	public void setBudgetcost(java.math.BigDecimal budgetcost) {
		this.budgetcost = budgetcost;
	}

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * Gives the base class the line key under which this voucher's attachments are stored.
	 */
	public String getAttachmentProperty() {
		return "directPurchaseApplyattachments";
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public ContractCatalogVO getContractCatalog() {
		return contractCatalog;
	}

	public void setContractCatalog(ContractCatalogVO contractCatalog) {
		this.contractCatalog = contractCatalog;
	}

	@Override
	public BigDecimal getShareAmount() {
		// For example, a budgetcost of 5000 makes 5000 the amount to share; a null budgetcost
		// gives null.
		return getBudgetcost();
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		// The untyped line collection is handed out as ICostSubject elements;
		// DirectPurchaseSubjectLineVO implements ICostSubject and is the line type this collection
		// is meant to hold.
		return getDirectPurchaseSubjectLine();
	}

	public boolean isHappenCost() {// 添加标识是否发生
		// 如果勾选了是否进一步合同执行 则已经发生了该单据
		if (isWhetherSign()) {
			return false;
		}
		return true;
	}

	public boolean isShare() {
		// Returns false regardless of any field.
		return false;
	}

	@Override
	public IShareObject getRelative() {
		// The related share object is the linked purchase plan, so the result is null when no plan
		// is linked.
		return purchaseApply;
	}

	/**
	 * Filled only through setSubjectShareData; no method here computes it.
	 */
	private Map<ICostSubject, BigDecimal> subjectShareData;

	public Map<ICostSubject, BigDecimal> getSubjectShareData() {
		return subjectShareData;
	}

	private IShareObject relative;

	public void setRelative(IShareObject costObject) {
		this.relative = costObject;
	}

	public void setSubjectShareData(Map<ICostSubject, BigDecimal> subjectShareData) {
		this.subjectShareData = subjectShareData;
	}

	@Override
	public Collection<IAccountLineVO> getAccountLine() {
		// Budget accounting reads the same subject-line collection that cost sharing uses.
		return getDirectPurchaseSubjectLine();
	}

	@Override
	public DepartmentVO getDept() {
		// The budget department is the applying department, not purchaseDepartment.
		return getApplyDepartment();
	}

	@Override
	public ProjectVO getProjectVO() {
		// Casts the inherited project to ProjectVO; a project of any other type throws
		// ClassCastException here.
		return (ProjectVO) getProject();
	}

	@Override
	public boolean contct() {
		return false;
	}

	@Override
	public boolean purchase() {
		return true;
	}

	@Override
	public boolean isLock() {
		// Fixed at true for every voucher of this type.
		return true;
	}

	@Override
	public int getYear() {
		// Year and month are fixed at 0 and are not derived from enquiryDate or arriveDate.
		return 0;
	}

	@Override
	public short getMonth() {
		return 0;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public java.sql.Date getEnquiryDate() {
		return enquiryDate;
	}

	public void setEnquiryDate(java.sql.Date enquiryDate) {
		this.enquiryDate = enquiryDate;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * 添加询价线
	 */
	public Collection getInquiryPurchasingLine() {
		// Kept in the inherited line store under a key of its own, separate from attachments and
		// subject lines.
		return super.getLine("inquiryPurchasingLine");
	}
	/**
	 * 添加询价线
	 */
	public void setInquiryPurchasingLine(Collection inquiryPurchasingLine) {
		setLine("inquiryPurchasingLine", inquiryPurchasingLine);
	}

	private String sourceProject;

	/**
	 * 
	 * @return 采购计划所属项目名称
	 */
	public String getSourceProject() {
		// Computed on each call from the plan's project, cast to ProjectVO, and returns that
		// project's name.
		if(purchaseApply != null){
			return ((ProjectVO) purchaseApply.getProject()).getName();
		}
		return "";
	}
	
	private String getAmount = "";
	
	private String demandTime;
	
	private String formulateDepart;
	
	private String formulateMan;
	
	private String constructionUnit;
	
	private String buyerCategory;
	
	private String engineeringProperties;
	
	private String pricePlanRemark;
	
	private String purchaseChargeMan;
	
	/**
	 * 
	 * @return 预包量
	 */
	public String getGetAmount() {
		if(purchaseApply != null){
			// The text comes from toString of the plan's value at call time, so it follows later
			// edits to the plan.
			return purchaseApply.getGetAmount().toString();
		}
		return "";
	}

	/**
	 * 
	 * @return 需求时间
	 */
	public String getDemandTime() {
		if(purchaseApply != null){
			// Formatted with toString of whatever date type the plan returns.
			return purchaseApply.getDemandTime().toString();
		}
		return "";
	}

	/**
	 * 
	 * @return 编制部门
	 */
	public String getFormulateDepart() {
		if(purchaseApply != null){
			// This getter and the ones below read names from objects the plan references, at the
			// moment each is called.
			return purchaseApply.getFormulateDepart().getName();
		}
		return "";
	}

	/**
	 * 
	 * @return 编制人
	 */
	public String getFormulateMan() {
		if(purchaseApply != null){
			return purchaseApply.getFormulateMan().getName();
		}
		return "";
	}

	public String getConstructionUnit() {
		if(purchaseApply!=null){
			return purchaseApply.getConstructionUnit().getName();
		}
		return "";
	}

	public String getBuyerCategory() {
		if(purchaseApply!=null){
			return purchaseApply.getBuyerCategory().getName();
		}
		return "";
	}

	public String getEngineeringProperties() {
		if(purchaseApply!=null){
			return purchaseApply.getEngineeringProperties().getName();
		}
		return "";
	}

	public String getPricePlanRemark() {
		if(purchaseApply!=null){
			return purchaseApply.getPricePlanRemark();
		}
		return "";
	}

	public String getPurchaseChargeMan() {
		if(purchaseApply!=null){
			// The plan's getChargeMan supplies this value.
			return purchaseApply.getChargeMan().getName();
		}
		return "";
	}
	
	/**
	 * 所属供采计划
	 */
	public final static String PURCHASEPROGRAMME = "purchaseProgramme";
	/**
	 * A direct reference held by this voucher, independent of the linked purchase plan.
	 */
	private  PurchaseProgrammeVO purchaseProgramme;

	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}

	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}

}
