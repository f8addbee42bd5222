/*
 * Holds one contract charge record: the charged contract, its amounts, people, dates and account
 * subjects, plus subject lines kept in the inherited line store under the key
 * contractChargeSubjectLine. Besides plain accessors, it adapts itself to the assignment interface
 * and the certificate payment voucher interface, mostly by forwarding to its own getters. Assign
 * money maps to chargeMoney, and both duty department and department map to responsibleDepartment.
 * The assign line collection and the certificate line collection are the same charge subject
 * lines. Pay and collect units come from party A and party B of the attached contract, so both are
 * null until a contract is set.
 */
package org.evlaren.contractmanagement.contractcharge.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.evlaren.contractmanagement.basedata.vo.DeductTypeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ContractChargeVO extends PVoucherWithAttachmentVO 
										implements  IAssignObject,ICertificatePayVoucherVO{

	/**
	 * Each public String constant holds the property name of the field declared after it, spelled
	 * exactly like the field.
	 */
	public static final String CONTRACT = "contract";

	private ContractVO contract;

	public static final String TITLENAME = "titleName";

	private String titleName;

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public static final String CHARGEDEAL = "chargeDeal";

	/**
	 * Starts at -1 rather than the short default 0, so a record whose deal value was never set
	 * stays distinguishable from one set to 0.
	 */
	private short chargeDeal = -1;

	public static final String DEDUCTTYPE = "deductType";

	private DeductTypeVO deductType;

	public static final String CHARGEDATE = "chargeDate";

	private Date chargeDate;

	public static final String CHARGEMAN = "chargeMan";

	private StaffVO chargeMan;

	public static final String CHARGENAME = "chargeName";

	private MoneyNameVO chargeName;

	public static final String CHARGEMONEY = "chargeMoney";

	private BigDecimal chargeMoney;

	public static final String HANDLDATE = "handlDate";

	private Date handlDate;

	public static final String CHARGEREASON = "chargeReason";

	private String chargeReason;

	public static final String INPUTTAX = "inputTax";

	private BigDecimal inputTax;

	public static final String NOTAXAMOUNT = "noTaxAmount";

	private BigDecimal noTaxAmount;

	public static final String SUMRATE = "sumRate";

	private BigDecimal sumRate;

	public static final String RETURNMAN = "returnMan";

	private StaffVO returnMan;

	public static final String RETURNTIME = "returnTime";

	private Timestamp returnTime;

	public static final String RECEIVEDMONEY = "receivedMoney";

	private BigDecimal receivedMoney;

	public static final String RETURNEDMONEY = "returnedMoney";

	private BigDecimal returnedMoney;

	public static final String RESPONSIBLEDEPARTMENT = "responsibleDepartment";

	private DepartmentVO responsibleDepartment;

	public static final String COMPANYSUBJECT = "companySubject";

	private CmpAndProAccountLineVO companySubject;

	public static final String PROJECTSUBJECT = "projectSubject";

	private ProjectAccountLineVO projectSubject;

	private String subjectEntityMetaValue;

	private String subjectEntityOId;

	public short getChargeDeal() {
		return chargeDeal;
	}

	public void setChargeDeal(short chargeDeal) {
		this.chargeDeal = chargeDeal;
	}

	public BigDecimal getSumRate() {
		return sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
	}

	public DeductTypeVO getDeductType() {
		return deductType;
	}

	public void setDeductType(DeductTypeVO deductType) {
		this.deductType = deductType;
	}

	public Date getChargeDate() {
		return chargeDate;
	}

	public void setChargeDate(Date chargeDate) {
		this.chargeDate = chargeDate;
	}

	public StaffVO getChargeMan() {
		return chargeMan;
	}

	public void setChargeMan(StaffVO chargeMan) {
		this.chargeMan = chargeMan;
	}

	public MoneyNameVO getChargeName() {
		return chargeName;
	}

	public void setChargeName(MoneyNameVO chargeName) {
		this.chargeName = chargeName;
	}

	public BigDecimal getChargeMoney() {
		// Never returns null: an unset chargeMoney reads as BigDecimal.ZERO, and getAssignMoney
		// passes that on, so sums over charges need no null check even though the field itself may
		// still hold null.
		return chargeMoney==null?BigDecimal.ZERO:chargeMoney;
	}

	public void setChargeMoney(BigDecimal chargeMoney) {
		this.chargeMoney = chargeMoney;
	}

	public Date getHandlDate() {
		return handlDate;
	}

	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	public String getChargeReason() {
		return chargeReason;
	}

	public void setChargeReason(String chargeReason) {
		this.chargeReason = chargeReason;
	}

	public StaffVO getReturnMan() {
		return returnMan;
	}

	public void setReturnMan(StaffVO returnMan) {
		this.returnMan = returnMan;
	}

	public Timestamp getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(Timestamp returnTime) {
		this.returnTime = returnTime;
	}

	public BigDecimal getReceivedMoney() {
		return receivedMoney;
	}

	public void setReceivedMoney(BigDecimal receivedMoney) {
		this.receivedMoney = receivedMoney;
	}

	public BigDecimal getReturnedMoney() {
		return returnedMoney;
	}

	public void setReturnedMoney(BigDecimal returnedMoney) {
		this.returnedMoney = returnedMoney;
	}

	public DepartmentVO getResponsibleDepartment() {
		return responsibleDepartment;
	}

	public void setResponsibleDepartment(DepartmentVO responsibleDepartment) {
		this.responsibleDepartment = responsibleDepartment;
	}

	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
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

	public Collection getContractChargeSubjectLine() {
		// Reads the subject lines from the inherited line store by key; the setter below writes
		// under the same key, so the two strings must stay identical.
		return super.getLine("contractChargeSubjectLine");
	}

	public void setContractChargeSubjectLine(Collection contractChargeSubjectLine) {
		setLine("contractChargeSubjectLine", contractChargeSubjectLine);
	}

	@Override
	public DepartmentVO getDutyDepartment() {
		// The duty department used for cost assignment is the responsible department;
		// getDepartment below reaches the same value through this method.
		return getResponsibleDepartment();
	}

	@Override
	public Collection getAssignSubjectLines() {
		return getContractChargeSubjectLine();
	}

	@Override
	public void setAssignSubjectLines(Collection lines) {
		// Replaces the whole subject line collection, the same one getCertificatePayVoucherLines
		// returns, so assignment changes are seen by the payment voucher view too.
		setContractChargeSubjectLine(lines);
	}

	public void setAssignMoney(BigDecimal money) {
		// Assign money is an alias for chargeMoney: setting it overwrites the charge amount, and
		// reading it back gives zero when unset.
		setChargeMoney(money);
	}

	public BigDecimal getAssignMoney() {
		return getChargeMoney();
	}

	@Override
	public ContractPlanBookVO getContractPlan() {
		// Always null: no plan book is reachable through this object.
		return null;
	}

	public IBfpValueObject getCollectUnit() {
		// Example: with a contract set, its party B is returned; with no contract, the result is
		// null rather than an exception.
		return getContract() != null ? getContract().getPartB() : null;
	}

	public short getBillType() {
		// The bill type is fixed at 0 for every charge.
		return 0;
	}

	public DepartmentVO getDepartment() {
		return getDutyDepartment();
	}

	public Collection getCertificatePayVoucherLines() {
		return getContractChargeSubjectLine();
	}

	public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
		// Returns null rather than an empty list, so callers must check for null before iterating.
		return null;
	}

	public IBfpValueObject getConstructionUnit() {
		return null;
	}

	public String getMaterialName() {
		return null;
	}

	public IBfpValueObject getPayUnit() {
		// Mirrors getCollectUnit, but takes party A of the contract.
		return getContract() != null ? getContract().getPartA() : null;
	}

	public StaffVO getStaff() {
		// The staff for the voucher is the inherited gestor, not chargeMan or returnMan.
		return getGestor();
	}

}
