/*
 * Holds the header of a contract alteration settlement voucher: dates, people, the linked
 * alteration, contract, supplier and plan, the amounts, current and earlier margin and guarantee
 * values, and tax figures. Two child collections, the settlement lines and the subject lines, live
 * in the inherited line store under string keys. The subject lines are handed out again as both
 * the cost subject lines and the assignment subject lines. The settlement amount likewise serves
 * as the share amount and the assign money. getContract falls back to the alteration's contract,
 * and several budget interface methods return fixed values.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;


/**
 * Implements the share, budget and assignment views over one object, so calls through
 * IShareObject, IBudgetCommonVO and IAssignObject answer from the same fields and line
 * collections.
 */
public class ContractAlterationSettlementVO extends PVoucherWithAttachmentVO
		implements IShareObject, IBudgetCommonVO, IAssignObject {

	/**
	 * Each public String constant holds the exact name of the field declared after it.
	 */
	public static final String SETTLEMENTDATE = "settlementDate";
	private Date settlementDate;
	
	public static final String SETTLEMENTMAN = "settlementMan";
	private StaffVO settlementMan;
	
	public static final String SETTLEMENTDEPARTMENT = "settlementDepartment";
	private DepartmentVO settlementDepartment;
	
	public static final String CONTRACTALTERATION = "contractAlteration";
	private ContractAlterationVVO contractAlteration;
	
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	
	public static final String ALTERATIONNAME = "alterationName";
	private String alterationName;
	
	public static final String CONTRACTAMOUNT = "contractAmount";
	private BigDecimal contractAmount;
	
	public static final String NATURALAMOUNT = "naturalAmount";
	private BigDecimal naturalAmount;
	
	public static final String PRESENTER = "presenter";
	private String presenter;
	
	public static final String TYPE = "type";
	private AlterationTypeVO type;
	
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	
	/**
	 * The alteration amount, the alteration and combined sums, and the settlement, plan,
	 * difference and plan surplus amounts are independent fields; none is computed from another
	 * here, so a caller changing one must update the related ones itself.
	 */
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	private BigDecimal alterationAmount;
	
	public static final String CONTRACTALTERATIONSUM = "contractAlterationSum";
	private BigDecimal contractAlterationSum;
	
	public static final String CONTRACTANDALTERATIONSUM = "contractAndAlterationSum";
	private BigDecimal contractAndAlterationSum;
	
	public static final String CONTRACTPLAN = "contractPlan";
	private ContractPlanBookVO contractPlan;
	
	public static final String SETTLEMENTAMOUNT = "settlementAmount";
	private BigDecimal settlementAmount;
	
	public static final String CONTRACTPLANAMOUNT = "contractPlanAmount";
	private BigDecimal contractPlanAmount;
	
	public static final String DIFFERENCEVALUE = "differenceValue";
	private BigDecimal differenceValue;
	
	public static final String CONTRACTPLANSURPLUS = "contractPlanSurplus";
	private BigDecimal contractPlanSurplus;
	
	/**
	 * The old margin, guarantee date and ratio are stored apart from the current ones further
	 * down; nothing in this class copies between them.
	 */
	public static final String OLDMARGINMONEY = "oldMarginMoney";
	private BigDecimal oldMarginMoney;
	
	public static final String OLDGUARANTEEDATE = "oldGuaranteeDate";
	private Date oldGuaranteeDate;
	
	public static final String OLDMARGINRATIO = "oldMarginRatio";
	private BigDecimal oldMarginRatio;
	
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	/**
	 * taxs, inputTax and noTaxAmount are stored as given; nothing here computes tax from the
	 * settlement amount or from the subject lines.
	 */
	public TaxsVO getTaxs(){
		return taxs;
	}
	public void setTaxs(TaxsVO taxs){
		this.taxs = taxs;
	}
	


	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	public BigDecimal getInputTax(){
		return inputTax;
	}
	public void setInputTax(BigDecimal inputTax){
		this.inputTax = inputTax;
	}
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	public BigDecimal getNoTaxAmount(){
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount){
		this.noTaxAmount = noTaxAmount;
	}
	/**
	 * The settlement lines are kept in the inherited line store under this key, which
	 * getAttachmentProperty also returns, so renaming it means changing both.
	 */
	public Collection getContractAlterationSettlementLine(){
		return super.getLine("contractAlterationSettlementLine");
	}
	
	public void setContractAlterationSettlementLine(Collection contractAlterationSettlementLine ){
	 setLine("contractAlterationSettlementLine", contractAlterationSettlementLine);
	 }
	/**
	 * The subject lines are one collection shared by getSubjectLines, getAssignSubjectLines and
	 * setAssignSubjectLines; replacing it through setAssignSubjectLines changes what the other two
	 * return.
	 */
	public Collection getContractAlterationSettlementSubjectLine(){
		return super.getLine("contractAlterationSettlementSubjectLine");
	}
	
	public void setContractAlterationSettlementSubjectLine(Collection contractAlterationSettlementSubjectLine ){
	 setLine("contractAlterationSettlementSubjectLine", contractAlterationSettlementSubjectLine);
	 }
	
	public Date getSettlementDate() {
		return settlementDate;
	}
	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}
	public StaffVO getSettlementMan() {
		return settlementMan;
	}
	public void setSettlementMan(StaffVO settlementMan) {
		this.settlementMan = settlementMan;
	}
	public DepartmentVO getSettlementDepartment() {
		return settlementDepartment;
	}
	public void setSettlementDepartment(DepartmentVO settlementDepartment) {
		this.settlementDepartment = settlementDepartment;
	}
	public ContractAlterationVVO getContractAlteration() {
		return contractAlteration;
	}
	public void setContractAlteration(ContractAlterationVVO contractAlteration) {
		this.contractAlteration = contractAlteration;
	}
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}
	public String getAlterationName() {
		return alterationName;
	}
	public void setAlterationName(String alterationName) {
		this.alterationName = alterationName;
	}
	public BigDecimal getContractAmount() {
		return contractAmount;
	}
	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}
	/**
	 * An explicitly set contract wins; otherwise the alteration's contract is returned, or null
	 * when neither is set. The fallback is not stored, so it follows later changes to the
	 * alteration.
	 */
	public ContractVO getContract() {
		if (contract == null) {
			return this.contractAlteration == null ? null : this.contractAlteration.getContract();
		}
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public BigDecimal getAlterationAmount() {
		return alterationAmount;
	}
	public void setAlterationAmount(BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}
	public BigDecimal getContractAlterationSum() {
		return contractAlterationSum;
	}
	public void setContractAlterationSum(BigDecimal contractAlterationSum) {
		this.contractAlterationSum = contractAlterationSum;
	}
	public BigDecimal getContractAndAlterationSum() {
		return contractAndAlterationSum;
	}
	public void setContractAndAlterationSum(BigDecimal contractAndAlterationSum) {
		this.contractAndAlterationSum = contractAndAlterationSum;
	}
	public ContractPlanBookVO getContractPlan() {
		return contractPlan;
	}
	public void setContractPlan(ContractPlanBookVO contractPlan) {
		this.contractPlan = contractPlan;
	}
	public BigDecimal getSettlementAmount() {
		return settlementAmount;
	}
	public void setSettlementAmount(BigDecimal settlementAmount) {
		this.settlementAmount = settlementAmount;
	}
	public BigDecimal getContractPlanAmount() {
		return contractPlanAmount;
	}
	public void setContractPlanAmount(BigDecimal contractPlanAmount) {
		this.contractPlanAmount = contractPlanAmount;
	}
	public BigDecimal getDifferenceValue() {
		return differenceValue;
	}
	public void setDifferenceValue(BigDecimal differenceValue) {
		this.differenceValue = differenceValue;
	}
	public BigDecimal getContractPlanSurplus() {
		return contractPlanSurplus;
	}
	public void setContractPlanSurplus(BigDecimal contractPlanSurplus) {
		this.contractPlanSurplus = contractPlanSurplus;
	}
	/**
	 * Returns the storage key of the settlement line collection, not that of the subject lines.
	 */
	public String getAttachmentProperty() {
		return "contractAlterationSettlementLine";
	}

	/**
	 * The share amount is the settlement amount itself, so it stays null until a settlement amount
	 * or assign money is set.
	 */
	public BigDecimal getShareAmount() {
		return this.getSettlementAmount();
	}

	/**
	 * isLock always reports true, purchase false and contct true; none of them depends on the
	 * voucher's state.
	 */
	@Override
	public boolean isLock() {
		return true;
	}

	public boolean purchase() {
		return false;
	}

	public boolean contct() {
		return true;
	}
	/**
	 * Returns the alteration itself as the related share object, so ContractAlterationVVO must be
	 * a subtype of IShareObject; a settlement without an alteration yields null.
	 */
	@Override
	public IShareObject getRelative() {
		return this.getContractAlteration();
	}
	/**
	 * The raw stored collection is returned under the ICostSubject type with no element check, so
	 * an entry that does not implement ICostSubject fails only when a caller reads it as one.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return this.getContractAlterationSettlementSubjectLine();
	}

	/**
	 * getDept, getProjectVO and getAccountLine return null and getYear and getMonth return 0, so
	 * budget code using this voucher gets no department, project, period or account lines from it.
	 */
	public DepartmentVO getDept() {
		return null;
	}
	@Override
	public IProjectVO getProjectVO() {
		return null;
	}

	public int getYear() {
		return 0;
	}
	public short getMonth() {
		return 0;
	}

	public Collection<IAccountLineVO> getAccountLine() {
		return null;
	}
	
	public static final String STAYCONTRACTPLANAMOUNT = "stayContractPlanAmount";
	/**
	 * Starts at zero rather than null, unlike the other amounts, so the getter returns 0 until
	 * set; the setter still accepts null.
	 */
	private BigDecimal stayContractPlanAmount = BigDecimal.ZERO;
	
	public BigDecimal getStayContractPlanAmount() {
		return stayContractPlanAmount;
	}
	public void setStayContractPlanAmount(BigDecimal stayContractPlanAmount) {
		this.stayContractPlanAmount = stayContractPlanAmount;
	}
	/**
	 * The duty department is the settlement department.
	 */
	@Override
	public DepartmentVO getDutyDepartment() {
		return this.getSettlementDepartment();
	}
	@Override
	@SuppressWarnings("unchecked")
	public Collection getAssignSubjectLines() {
		return getContractAlterationSettlementSubjectLine();
	}
	@Override
	public void setAssignSubjectLines(Collection lines) {
		this.setContractAlterationSettlementSubjectLine(lines);		
	}
	/**
	 * setAssignMoney and getAssignMoney go to settlementAmount, so setAssignMoney(1200) also makes
	 * getSettlementAmount and getShareAmount return 1200.
	 */
	public void setAssignMoney(BigDecimal money) {
		this.setSettlementAmount(money);
	}
	public BigDecimal getAssignMoney() {
		return this.getSettlementAmount();
	}
	/**
	 * Current guarantee date, margin money and margin ratio, the counterparts of the old values
	 * above.
	 */
	public static final String GUARANTEEDATE = "guaranteeDate";
	private Date guaranteeDate;
	
	public static final String MARGINMONEY = "marginMoney";
	private BigDecimal marginMoney;
	
	public static final String MARGINRATIO = "marginRatio";
	private BigDecimal marginRatio;
	
	public Date getGuaranteeDate() {
		return guaranteeDate;
	}
	public void setGuaranteeDate(Date guaranteeDate) {
		this.guaranteeDate = guaranteeDate;
	}
	public BigDecimal getMarginMoney() {
		return marginMoney;
	}
	public void setMarginMoney(BigDecimal marginMoney) {
		this.marginMoney = marginMoney;
	}
	public BigDecimal getMarginRatio() {
		return marginRatio;
	}
	public void setMarginRatio(BigDecimal marginRatio) {
		this.marginRatio = marginRatio;
	}
	public BigDecimal getOldMarginMoney() {
		return oldMarginMoney;
	}
	public void setOldMarginMoney(BigDecimal oldMarginMoney) {
		this.oldMarginMoney = oldMarginMoney;
	}
	public Date getOldGuaranteeDate() {
		return oldGuaranteeDate;
	}
	public void setOldGuaranteeDate(Date oldGuaranteeDate) {
		this.oldGuaranteeDate = oldGuaranteeDate;
	}
	public BigDecimal getOldMarginRatio() {
		return oldMarginRatio;
	}
	public void setOldMarginRatio(BigDecimal oldMarginRatio) {
		this.oldMarginRatio = oldMarginRatio;
	}
	public BigDecimal getNaturalAmount() {
		return naturalAmount;
	}
	public void setNaturalAmount(BigDecimal naturalAmount) {
		this.naturalAmount = naturalAmount;
	}
	public String getPresenter() {
		return presenter;
	}
	public void setPresenter(String presenter) {
		this.presenter = presenter;
	}
	
	public AlterationTypeVO getType() {
		return type;
	}
	
	public void setType(AlterationTypeVO type) {
		this.type = type;
	}
	
	public static final String VALIDTIME = "validTime";
	/**
	 * Explicitly null, the same as the field default; nothing in this class sets it except
	 * setValidTime.
	 */
	private Timestamp validTime = null;
	public Timestamp getValidTime() {
		return validTime;
	}
	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}
}
