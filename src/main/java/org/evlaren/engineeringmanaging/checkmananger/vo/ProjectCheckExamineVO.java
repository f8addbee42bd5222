/*
 * Carries one project check or examination record as a voucher with attachments, tied to a
 * development process. Scalar data lives in private fields behind plain getters and setters that
 * store whatever they are given, with no checks of their own. Detail lists are not fields here.
 * Each pair of list accessors passes a fixed key string to the inherited getLine or setLine, so
 * those collections are held by the superclass. The public string constants repeat each scalar
 * field's name.
 */
package org.evlaren.engineeringmanaging.checkmananger.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.AcceptanceTypeVO;
import org.evlaren.engineeringmanaging.basedata.vo.ControlClassifyVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectCheckExamineVO extends PVoucherWithAttachmentVO implements
		IRelatedProcessVO {
	/**
	 * Each constant spells its field's name character for character, e.g. DEVELOPPROCESS is
	 * "developProcess", so renaming a field means renaming the constant's value as well.
	 */
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;// 开发流程

	public static final String CHECKDATE = "checkDate";
	private Date checkDate;// 检查日期

	public static final String COMPLETIONDATE = "completionDate";
	private Date completionDate;// 竣工日期

	public static final String RESPONPERSON = "responPerson";
	private StaffVO responPerson;// 责任人

	public static final String CHECKDEPARTMENT = "checkDepartment";
	private DepartmentVO checkDepartment;// 检查部门

	public static final String JOINPERSON = "joinPerson";
	/**
	 * Participants are kept as free text, unlike the responsible person, which is a StaffVO.
	 */
	private String joinPerson;// 参加人员

	public static final String CONTRACTID = "contractID";
	/**
	 * Despite the name, this holds the whole ContractVO reference, not a scalar id; the
	 * supervision contract below uses the same type.
	 */
	private ContractVO contractID;// 关联基建合同号

	public static final String SUPERVISIONCONTRACT = "supervisionContract";
	private ContractVO supervisionContract;// 关联监理合同号

	public static final String ACTUALSTARTDATE = "actualStartDate";
	private Date actualStartDate;// 实际开工日期

	public static final String ACTUALENDDATE = "actualEndDate";
	/**
	 * Kept apart from completionDate; no setter here derives one from the other.
	 */
	private Date actualEndDate;// 实际竣工日期

	public static final String CHECKRESULT = "checkResult";
	/**
	 * Starts at -1, the same value as checkResultCon.kong, so an unchecked record reads as empty.
	 * checkResultCon.getNameByKey(-1) returns "", while 1 and 2 give the pass and fail labels. Any
	 * short is accepted by the setter.
	 */
	private short checkResult = -1;// 检查结果

	public static final String CHECKTYPE = "checkType";
	private AcceptanceTypeVO checkType;// 类型

	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;// 备注

	public static final String ENGINNAME = "enginName";
	private String enginName;// 工程名称

	public static final String ENSUREFIXDATE = "ensureFixDate";
	/**
	 * Stored as a String, unlike the other dates, which are java.sql.Date, so no date parsing or
	 * ordering applies to it here.
	 */
	private String ensureFixDate;// 确保整改完成日期

	public static final String RECHECK = "recheck";
	/**
	 * Defaults to false until setRecheck is called.
	 */
	private boolean recheck;// 复检标识

	public static final String CONTROLPROCESS = "controlProcess";
	private ControlProcessVO controlProcess;// 管控流程

	public static final String ENGINEERING = "engineering";
	private EngineeringDecomposeVO engineering;// 工程

	public static final String CHARGETYPE = "chargeType";
	private ControlClassifyVO chargeType;// 管控分类

	public static final String CONTRACTOR = "contractor";
	/**
	 * The contractor and the supervising unit share the ProviderDirectoryVO type and are told
	 * apart only by field.
	 */
	private ProviderDirectoryVO contractor;// 承包商

	public static final String SUPERVISINGUNIT = "supervisingUnit";
	private ProviderDirectoryVO supervisingUnit;// 监理单位

	public static final String REPAIRSTATUS = "repairStatus";
	/**
	 * Starts at -1, outside the codes 1 and 2 defined in AbarbeitungStatusCon, so a record with no
	 * rectification yet can be told apart from one with a status.
	 */
	private short repairStatus = -1;// 整改状态

	public static final String ANNOUNCE = "announce";
	/**
	 * Defaults to false, meaning no rectification notice has been issued.
	 */
	private boolean announce;// 整改通知书下发标识

	public static final String ABARBEITUNGLIMIT = "abarbeitungLimit";
	private Date abarbeitungLimit;// 整改期限要求

	public static final String PLANRECHECKDATE = "planReCheckDate";
	private Date planReCheckDate;// 计划复查日期

	public static final String ABARBEITUNGDEPT = "abarbeitungDept";
	private DepartmentVO abarbeitungDept; // 整改责任部门

	public Date getCompletionDate() {
		return completionDate;
	}

	public void setCompletionDate(Date completionDate) {
		this.completionDate = completionDate;
	}

	/**
	 * Reads the collection stored under the key "projectCheckExamineLine". The raw Collection type
	 * means element types are not checked here.
	 */
	public Collection getProjectCheckExamineLine()
	{
		return super.getLine("projectCheckExamineLine");
	}

	/**
	 * Must use the same key string as the getter above, or a stored list would not be found again.
	 */
	public void setProjectCheckExamineLine(Collection projectCheckExamineLine)
	{
		setLine("projectCheckExamineLine", projectCheckExamineLine);
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public StaffVO getResponPerson() {
		return responPerson;
	}

	public void setResponPerson(StaffVO responPerson) {
		this.responPerson = responPerson;
	}

	public DepartmentVO getCheckDepartment() {
		return checkDepartment;
	}

	public void setCheckDepartment(DepartmentVO checkDepartment) {
		this.checkDepartment = checkDepartment;
	}

	public String getJoinPerson() {
		return joinPerson;
	}

	public void setJoinPerson(String joinPerson) {
		this.joinPerson = joinPerson;
	}

	public ContractVO getContractID() {
		return contractID;
	}

	public void setContractID(ContractVO contractID) {
		this.contractID = contractID;
	}

	public ContractVO getSupervisionContract() {
		return supervisionContract;
	}

	public void setSupervisionContract(ContractVO supervisionContract) {
		this.supervisionContract = supervisionContract;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public short getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public AcceptanceTypeVO getCheckType() {
		return checkType;
	}

	public void setCheckType(AcceptanceTypeVO checkType) {
		this.checkType = checkType;
	}

	public String getCheckRemark() {
		return checkRemark;
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public String getEnsureFixDate() {
		return ensureFixDate;
	}

	public void setEnsureFixDate(String ensureFixDate) {
		this.ensureFixDate = ensureFixDate;
	}

	/**
	 * This and the list accessors that follow work the same way, each pair sharing its own key:
	 * checkSheetLine, partContractCheckLine, previousCheckSheetsLine and currentVisaLine.
	 */
	public Collection getCheckSheetLine() {
		return super.getLine("checkSheetLine");
	}

	public void setCheckSheetLine(Collection checkSheetLine) {
		setLine("checkSheetLine", checkSheetLine);
	}

	public Collection getPartContractCheckLine() {
		return super.getLine("partContractCheckLine");
	}

	public void setPartContractCheckLine(Collection partContractCheckLine) {
		setLine("partContractCheckLine", partContractCheckLine);
	}

	public Collection getPreviousCheckSheetsLine() {
		return super.getLine("previousCheckSheetsLine");
	}

	public void setPreviousCheckSheetsLine(Collection previousCheckSheetsLine) {
		setLine("previousCheckSheetsLine", previousCheckSheetsLine);
	}

	/**
	 * Returns the same key that getProjectCheckExamineLine and setProjectCheckExamineLine use, so
	 * the attachment property names that line collection.
	 */
	public String getAttachmentProperty() {
		return "projectCheckExamineLine";
	}

	public Collection getCurrentVisaLine() {
		return super.getLine("currentVisaLine");
	}

	public void setCurrentVisaLine(Collection currentVisaLine) {
		setLine("currentVisaLine", currentVisaLine);
	}

	public boolean isRecheck() {
		return recheck;
	}

	public void setRecheck(boolean recheck) {
		this.recheck = recheck;
	}

	public ControlProcessVO getControlProcess() {
		return controlProcess;
	}

	public void setControlProcess(ControlProcessVO controlProcess) {
		this.controlProcess = controlProcess;
	}

	public EngineeringDecomposeVO getEngineering() {
		return engineering;
	}

	public void setEngineering(EngineeringDecomposeVO engineering) {
		this.engineering = engineering;
	}

	public ControlClassifyVO getChargeType() {
		return chargeType;
	}

	public void setChargeType(ControlClassifyVO chargeType) {
		this.chargeType = chargeType;
	}

	public ProviderDirectoryVO getContractor() {
		return contractor;
	}

	public void setContractor(ProviderDirectoryVO contractor) {
		this.contractor = contractor;
	}

	public ProviderDirectoryVO getSupervisingUnit() {
		return supervisingUnit;
	}

	public void setSupervisingUnit(ProviderDirectoryVO supervisingUnit) {
		this.supervisingUnit = supervisingUnit;
	}

	public short getRepairStatus() {
		return repairStatus;
	}

	/**
	 * No range check, so values other than -1, 1 and 2 are stored as given.
	 */
	public void setRepairStatus(short repairStatus) {
		this.repairStatus = repairStatus;
	}

	public boolean isAnnounce() {
		return announce;
	}

	public void setAnnounce(boolean announce) {
		this.announce = announce;
	}

	public String getEnginName() {
		return enginName;
	}

	public void setEnginName(String enginName) {
		this.enginName = enginName;
	}

	public Date getAbarbeitungLimit() {
		return abarbeitungLimit;
	}

	public void setAbarbeitungLimit(Date abarbeitungLimit) {
		this.abarbeitungLimit = abarbeitungLimit;
	}

	public Date getPlanReCheckDate() {
		return planReCheckDate;
	}

	public void setPlanReCheckDate(Date planReCheckDate) {
		this.planReCheckDate = planReCheckDate;
	}

	public DepartmentVO getAbarbeitungDept() {
		return abarbeitungDept;
	}

	public void setAbarbeitungDept(DepartmentVO abarbeitungDept) {
		this.abarbeitungDept = abarbeitungDept;
	}
}
