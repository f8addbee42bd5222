/*
 * Value object for a safety inspection voucher. It holds the inspection's parties, scoring, result
 * and follow-up rectification data as independent getter/setter pairs with no logic between
 * fields. Its attachment lines live in the inherited line store under "safetyCheckLine", the same
 * key that getAttachmentProperty reports. When a RepairNoticeVO uses a safety check as its source
 * voucher, the notice reads compactForConstruct, controlProcess, responsibilityPerson, department
 * and the inherited gestor and voucher date from it. Changes to those members therefore show up on
 * the notice.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckLevelVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckTypeVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 安全检查单
 */
public class SafetyCheckVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{
	// 发展过程
	public static final String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	// 责任人
	public static final String RESPONSIBILITYPERSON = "responsibilityPerson";
	/**
	 * RepairNoticeVO.getCheckResponsiblePerson returns this value when a safety check is its
	 * source.
	 */
	private StaffVO responsibilityPerson;

	// 相关人员
	public static final String JOINPEROSN = "joinPerosn";
	/**
	 * Kept as free text rather than as StaffVO references.
	 */
	private String joinPerosn;

	// 检查日期
	public static final String CHECKDATE = "checkDate";
	private Date checkDate;

	// 被检查施工单位
	public static final String COMPACTFORCONSTRUCT = "compactForConstruct";
	/**
	 * RepairNoticeVO.getCompactForConstruct returns this contract for a safety-check source. It is
	 * separate from constructionUnit, and setting one does not update the other.
	 */
	private ContractVO compactForConstruct;

	// 被检查监理单位
	public static final String COMPACTFORSUPERVISION = "compactForSupervision";
	/**
	 * RepairNoticeVO keeps its own compactForSupervision and does not read this one.
	 */
	private ContractVO compactForSupervision;

	// 检查考核分数
	public static final String CHECKRATE = "checkRate";
	/**
	 * Starts at -1, while checkScore, a BigDecimal, starts as null until it is set.
	 */
	private short checkRate = -1;

	// 考核项扣分数
	public static final String CHECKSCORE = "checkScore";
	private BigDecimal checkScore;

	// 检查结果
	public static final String CHECKRESULT = "checkResult";
	/**
	 * Starts at -1 until setCheckResult assigns a value.
	 */
	private short checkResult = -1;

	// 检查结果备注
	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;

	// 是否公告
	public static final String ANNOUNCE = "announce";
	private boolean announce;

	// 监督内容
	public static final String SAFETYCHECKCONTEXT = "safetyCheckContext";
	private String safetyCheckContext;
	// 检查类型
	public static final String CHECKTYPE = "checkType";
	private CheckTypeVO checkType;
	// 业务模版
	public static final String BUSINESSTEMPLATE = "businessTemplate";
	private DocumentTemplateVO businessTemplate;
	
	// 检查部门
	public static final String DEPARTMENT = "department";
	/**
	 * RepairNoticeVO.getCheckResponsibleDept returns this department for a safety-check source.
	 */
	private DepartmentVO department;
	// 是否整改复查
	public static final String RECHECK = "recheck";
	private boolean recheck;
	public static final String CONTROLPROCESS="controlProcess";
	/**
	 * RepairNoticeVO.getControlProcess returns this value for a safety-check source.
	 */
	private ControlProcessVO controlProcess;
	public static final String ENGINEERING = "engineering";
	private EngineeringDecomposeVO engineering;
	
	//检查等级
	public static final String CHECKGRADE = "checkGrade";
	/**
	 * A BigDecimal held apart from checkLevel, which is a CheckLevelVO. Neither field is derived
	 * from the other.
	 */
	private BigDecimal checkGrade;
	
	//单位工程（影响区域）
	public static final String CONSTRUCTIONUNIT = "constructionUnit";
	/**
	 * A ProviderDirectoryVO entry kept independently of the ContractVO in compactForConstruct.
	 */
	private ProviderDirectoryVO constructionUnit;
	
	//项目计划
	public static final String PROJECTPLAN = "projectPlan";
	private MonthPlanEditVO projectPlan;
	
	//监理单位
	public static final String SUPERVISINGUNIT = "supervisingUnit";
	/**
	 * Independent of compactForSupervision, and nothing here keeps the two in step.
	 */
	private ProviderDirectoryVO supervisingUnit;
	
	public ProviderDirectoryVO getConstructionUnit() {
		return constructionUnit;
	}

	public void setConstructionUnit(ProviderDirectoryVO constructionUnit) {
		this.constructionUnit = constructionUnit;
	}
	public MonthPlanEditVO getProjectPlan() {
		return projectPlan;
	}

	public void setProjectPlan(MonthPlanEditVO projectPlan) {
		this.projectPlan = projectPlan;
	}

	public ProviderDirectoryVO getSupervisingUnit() {
		return supervisingUnit;
	}

	public void setSupervisingUnit(ProviderDirectoryVO supervisingUnit) {
		this.supervisingUnit = supervisingUnit;
	}

	public CheckTypeVO getCheckType() {
		return checkType;
	}

	public void setCheckType(CheckTypeVO checkType) {
		this.checkType = checkType;
	}

	public DocumentTemplateVO getBusinessTemplate() {
		return businessTemplate;
	}

	public void setBusinessTemplate(DocumentTemplateVO businessTemplate) {
		this.businessTemplate = businessTemplate;
	}

	/**
	 * Reads the inherited line collection under "safetyCheckLine", the key that setSafetyCheckLine
	 * writes and getAttachmentProperty returns.
	 */
	public Collection getSafetyCheckLine() {
		return super.getLine("safetyCheckLine");
	}

	/**
	 * Uses the same key as the getter; changing it means changing getSafetyCheckLine and
	 * getAttachmentProperty too.
	 */
	public void setSafetyCheckLine(Collection safetyCheckLine) {
		setLine("safetyCheckLine", safetyCheckLine);
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public StaffVO getResponsibilityPerson() {
		return responsibilityPerson;
	}

	public void setResponsibilityPerson(StaffVO responsibilityPerson) {
		this.responsibilityPerson = responsibilityPerson;
	}

	public String getJoinPerosn() {
		return joinPerosn;
	}

	public void setJoinPerosn(String joinPerosn) {
		this.joinPerosn = joinPerosn;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public ContractVO getCompactForConstruct() {
		return compactForConstruct;
	}

	public void setCompactForConstruct(ContractVO compactForConstruct) {
		this.compactForConstruct = compactForConstruct;
	}

	public ContractVO getCompactForSupervision() {
		return compactForSupervision;
	}

	public void setCompactForSupervision(ContractVO compactForSupervision) {
		this.compactForSupervision = compactForSupervision;
	}

	public short getCheckRate() {
		return checkRate;
	}

	public void setCheckRate(short checkRate) {
		this.checkRate = checkRate;
	}

	public BigDecimal getCheckScore() {
		return checkScore;
	}

	public void setCheckScore(BigDecimal checkScore) {
		this.checkScore = checkScore;
	}

	public short getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckRemark() {
		return checkRemark;
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public boolean isAnnounce() {
		return announce;
	}

	public void setAnnounce(boolean announce) {
		this.announce = announce;
	}

	public String getSafetyCheckContext() {
		return safetyCheckContext;
	}

	public void setSafetyCheckContext(String safetyCheckContext) {
		this.safetyCheckContext = safetyCheckContext;
	}

	/**
	 * Matches the line key, so attachments and check lines refer to one collection.
	 */
	public String getAttachmentProperty() {
		return "safetyCheckLine";
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	
	//安全隐患整改状态
	public static final String ABARBEITUNGSTATUS="abarbeitungStatus";
	/**
	 * Starts at -1 until a rectification status is set.
	 */
	private short abarbeitungStatus = -1;
	
	//整改负责部门
	public static final String ABARBEITUNGDEPT="abarbeitungDept";
	/**
	 * Held separately from department, the checking department. RepairNoticeVO reads only
	 * department.
	 */
	private DepartmentVO abarbeitungDept;
	
	//整改期限
	public static final String ABARBEITUNGLIMIT="abarbeitungLimit";
	/**
	 * Nothing in this class copies this deadline into a repair notice's repairLimitDate.
	 */
	private Date abarbeitungLimit;
	
	//计划复查日期
	public static final String PLANRECHECKDATE="planReCheckDate";
	/**
	 * The constant's string is "planReCheckDate", with a capital C matching this field, unlike
	 * RepairNoticeVO's "planRecheckDate".
	 */
	private Date planReCheckDate;
	
	//整改要求
	public static final String ABARBEITUNGCLAIM="abarbeitungClaim";
	private String abarbeitungClaim;
	
	//检查等级
	public static final String CHECKLEVEL="checkLevel";
	private CheckLevelVO checkLevel;
	
	
	public CheckLevelVO getCheckLevel() {
		return checkLevel;
	}

	public void setCheckLevel(CheckLevelVO checkLevel) {
		this.checkLevel = checkLevel;
	}

	/**
	 * Defaults to false until setRecheck is called.
	 */
	public boolean isRecheck() {
		return recheck;
	}

	public void setRecheck(boolean recheck) {
		this.recheck = recheck;
	}

	/**
	 * Returns the stored field directly, and that is the value a RepairNoticeVO built from this
	 * check reports.
	 */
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

	public BigDecimal getCheckGrade() {
		return checkGrade;
	}

	public void setCheckGrade(BigDecimal checkGrade) {
		this.checkGrade = checkGrade;
	}

	public short getAbarbeitungStatus() {
		return abarbeitungStatus;
	}

	public void setAbarbeitungStatus(short abarbeitungStatus) {
		this.abarbeitungStatus = abarbeitungStatus;
	}

	public DepartmentVO getAbarbeitungDept() {
		return abarbeitungDept;
	}

	public void setAbarbeitungDept(DepartmentVO abarbeitungDept) {
		this.abarbeitungDept = abarbeitungDept;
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

	/**
	 * Free-text rectification requirement with no link to RepairNoticeVO.repairContent.
	 */
	public String getAbarbeitungClaim() {
		return abarbeitungClaim;
	}

	public void setAbarbeitungClaim(String abarbeitungClaim) {
		this.abarbeitungClaim = abarbeitungClaim;
	}

	
	
	

}
