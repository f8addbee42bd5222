/*
 * Holds one engineering quality and safety inspection voucher as a value object built on a voucher
 * base class with attachment support. Header data lives in private fields, each paired with a
 * public string constant naming its property and with plain get/set or is/set accessors. The
 * inspection lines are not kept in a field; they are read and written through the base class's
 * line storage under one string key, and getAttachmentProperty reports that same key, so the three
 * places using that literal must agree. Three short fields start at -1 as an unset marker, while
 * reference, date and BigDecimal fields start null and booleans start false.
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
 * 工程质量安全检查单
 *
 */
public class ProjectQualityCheckVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{
	/**
	 * Lines are kept under "projectQualityCheckLine", the same key getAttachmentProperty returns.
	 */
	public Collection getProjectQualityCheckLine() {
		// Reads whatever the base class holds under this key rather than a field of this class,
		// and returns it as a raw Collection, so no element type is checked here.
		return super.getLine("projectQualityCheckLine");
	}

	public void setProjectQualityCheckLine(Collection projectQualityCheckLine) {
		// Writes through the base class under the same literal the getter reads, so a set followed
		// by a get goes through one shared entry and never through a field of this class.
		this.setLine("projectQualityCheckLine", projectQualityCheckLine);
	}
	

	/**
	 * Constants give the property name of the field below each one and must equal that field's
	 * name.
	 */
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;	
	
	/**
	 * Despite the "Oid" name, this holds the whole earlier voucher object of the same type.
	 */
	public static final String OLDVOUCHEROID="oldVoucherOid";
	/**
	 * Because the type is this class, each earlier voucher can itself point to an older one, so
	 * code that follows the link must stop when it reaches null.
	 */
	private ProjectQualityCheckVO oldVoucherOid;//原单据

	
	/**
	 * 责任人
	 */
	public static final String RESPONSIBILITYPERSON="responsibilityPerson";
	private StaffVO responsibilityPerson;
	/**
	 * 检查人
	 */
	public static final String JOINPEROSN="joinPerosn";
	/**
	 * Kept as free text, unlike responsibilityPerson, which is a StaffVO reference; the constant,
	 * field and accessor spellings all match, so renaming one means renaming all of them.
	 */
	private String joinPerosn;
	/**
	 * 检查日期
	 */
	public static final String CHECKDATE="checkDate";
	/**
	 * Uses java.sql.Date, the SQL DATE type, as do abarbeitungLimit and planReCheckDate, rather
	 * than java.util.Date.
	 */
	private Date checkDate;
	/**
	 * 施工总包合同
	 */
	public static final String COMPACTFORCONSTRUCT="compactForConstruct";
	private ContractVO compactForConstruct;
	/**
	 * 检查率
	 */
	public static final String CHECKRATE="checkRate";
	/**
	 * Starts at -1, so a value never set can be told apart from a real rate of zero.
	 */
	private short checkRate=-1;
	/** 
	 * 监理合同
	 */
	public static final String COMPACTFORSUPERVISION="compactForSupervision";
	private ContractVO compactForSupervision;
	/**
	 * 检查结果
	 */
	public static final String CHECKRESULT="checkResult";
	/**
	 * Starts at -1 to mark a result not yet chosen, distinct from any real code.
	 */
	private short checkResult=-1;
	/**
	 * 已核查
	 */
	public static final String VERIFIEDCHECK="verifiedCheck";
	/**
	 * Primitive booleans such as this one start as false, so an unset flag cannot be told apart
	 * from an explicit false, unlike the short fields with their -1 marker.
	 */
	private boolean verifiedCheck;
	/**
	 * 台帐日志
	 */
	public static final String BOOKLOGO="bookLogo";
	private boolean bookLogo;
	/**
	 * These accessors sit before the remaining fields; the bean property is "bookLogo" through the
	 * is-prefixed getter.
	 */
	public boolean isBookLogo() {
		return bookLogo;
	}

	public void setBookLogo(boolean bookLogo) {
		this.bookLogo = bookLogo;
	}

	/**
	 * 检查结果备注
	 */
	public static final String CHECKREMARK="checkRemark";
	private String checkRemark;
	/**
	 * 工程名称
	 */
	public static final String NAME="name";
	private String name;
	
	public static final String ANNOUNCE="announce";
	private boolean announce;
	/**
	 * 业务模板
	 */
	public static final String BUSINESSTEMPLATE="businessTemplate";
	private DocumentTemplateVO businessTemplate;
	/**
	 * 质量检查内容
	 */
	public static final String QUALITYCHECKCONTEXT="qualityCheckContext";
	private String qualityCheckContext;
	/**
	 * 质量检查分类
	 */
	public static final String CHECKTYPE="checkType";
	private CheckTypeVO checkType;
	/**
	 * 生产单位
	 */
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	
	/**
	 * 带隐患整改的复查
	 */
	public static final String RECHECK="recheck";
	private boolean recheck;

	/**
	 * 管控流程
	 */
	public static final String CONTROLPROCESS="controlProcess";
	private ControlProcessVO controlProcess;

	/**
	 * 管控分解前工程
	 */
	public static final String ENGINEERING="engineering";
	private EngineeringDecomposeVO engineering;
	
	public static final String CHECKLEVEL="checkLevel";
	private CheckLevelVO checkLevel;

	public static final String CONSTRUCTIONUNIT="constructionUnit";
	private ProviderDirectoryVO constructionUnit;

	public static final String CHECKGRADE="checkGrade";
	/**
	 * Has no sentinel: it stays null until set, so any arithmetic on it must check for null first.
	 */
	private BigDecimal checkGrade;

	public static final String SUPERVISINGUNIT="supervisingUnit";
	/**
	 * Same type as constructionUnit, so the two units are told apart only by property name, never
	 * by type.
	 */
	private ProviderDirectoryVO supervisingUnit;

	public static final String WORKCONTACTLETTER="workContactLetter";
	private boolean workContactLetter;

	public static final String ABARBEITUNGDEPT="abarbeitungDept";
	private DepartmentVO abarbeitungDept;

	public static final String ABARBEITUNGCLAIM="abarbeitungClaim";
	private String abarbeitungClaim;

	public static final String ABARBEITUNGLIMIT="abarbeitungLimit";
	private Date abarbeitungLimit;

	public static final String PLANRECHECKDATE="planReCheckDate";
	private Date planReCheckDate;
	
	public static final String PROJECTPLAN="projectPlan";
	private MonthPlanEditVO projectPlan;

	public static final String ABARBEITUNGSTATUS="abarbeitungStatus";
	/**
	 * Starts at -1 to mark a status not yet set.
	 */
	private short abarbeitungStatus=-1;

	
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

	/**
	 * Callers should test for -1 before treating this as a rate; for example, summing the rates of
	 * three vouchers where one is unset and the others are 80 and 90 would give 169 instead of
	 * 170.
	 */
	public short getCheckRate() {
		return checkRate;
	}

	/**
	 * Accepts any short with no range check; passing -1 puts the field back into the unset state.
	 */
	public void setCheckRate(short checkRate) {
		this.checkRate = checkRate;
	}

	public ContractVO getCompactForSupervision() {
		return compactForSupervision;
	}

	public void setCompactForSupervision(ContractVO compactForSupervision) {
		this.compactForSupervision = compactForSupervision;
	}

	/**
	 * Returns -1 until a result is chosen, so code mapping results to labels needs a case for -1.
	 */
	public short getCheckResult() {
		return checkResult;
	}

	/**
	 * No check limits the value to known result codes, and -1 clears the choice.
	 */
	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public boolean isVerifiedCheck() {
		return verifiedCheck;
	}

	public void setVerifiedCheck(boolean verifiedCheck) {
		this.verifiedCheck = verifiedCheck;
	}

	public String getCheckRemark() {
		return checkRemark;
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The is-prefixed getter makes the bean property "announce", matching the constant.
	 */
	public boolean isAnnounce() {
		return announce;
	}

	public void setAnnounce(boolean announce) {
		this.announce = announce;
	}

	
	public DocumentTemplateVO getBusinessTemplate() {
		return businessTemplate;
	}

	public void setBusinessTemplate(DocumentTemplateVO businessTemplate) {
		this.businessTemplate = businessTemplate;
	}

	public String getQualityCheckContext() {
		return qualityCheckContext;
	}

	public void setQualityCheckContext(String qualityCheckContext) {
		this.qualityCheckContext = qualityCheckContext;
	}

	/**
	 * Returns the line key used by the line accessors above, linking attachments to these lines.
	 */
	@Override
	public String getAttachmentProperty() {
		// Changing this literal without changing the two in the line accessors would leave
		// attachments keyed to a property that no longer holds the lines.
		return "projectQualityCheckLine";
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public CheckTypeVO getCheckType() {
		return checkType;
	}

	public void setCheckType(CheckTypeVO checkType) {
		this.checkType = checkType;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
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

	public CheckLevelVO getCheckLevel() {
		return checkLevel;
	}

	public void setCheckLevel(CheckLevelVO checkLevel) {
		this.checkLevel = checkLevel;
	}

	public ProviderDirectoryVO getConstructionUnit() {
		return constructionUnit;
	}

	public void setConstructionUnit(ProviderDirectoryVO constructionUnit) {
		this.constructionUnit = constructionUnit;
	}

	/**
	 * Returns the stored BigDecimal reference, which is null when no grade was set.
	 */
	public BigDecimal getCheckGrade() {
		return checkGrade;
	}

	public void setCheckGrade(BigDecimal checkGrade) {
		this.checkGrade = checkGrade;
	}

	public ProviderDirectoryVO getSupervisingUnit() {
		return supervisingUnit;
	}

	public void setSupervisingUnit(ProviderDirectoryVO supervisingUnit) {
		this.supervisingUnit = supervisingUnit;
	}

	/**
	 * The is-prefixed getter makes the bean property "workContactLetter", matching the constant.
	 */
	public boolean isWorkContactLetter() {
		return workContactLetter;
	}

	public void setWorkContactLetter(boolean workContactLetter) {
		this.workContactLetter = workContactLetter;
	}

	public DepartmentVO getAbarbeitungDept() {
		return abarbeitungDept;
	}

	public void setAbarbeitungDept(DepartmentVO abarbeitungDept) {
		this.abarbeitungDept = abarbeitungDept;
	}

	public String getAbarbeitungClaim() {
		return abarbeitungClaim;
	}

	public void setAbarbeitungClaim(String abarbeitungClaim) {
		this.abarbeitungClaim = abarbeitungClaim;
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
	public MonthPlanEditVO getProjectPlan() {
		return projectPlan;
	}

	public void setProjectPlan(MonthPlanEditVO projectPlan) {
		this.projectPlan = projectPlan;
	}

	/**
	 * Returns -1 while no status has been set, so checks against real status codes must handle -1
	 * separately.
	 */
	public short getAbarbeitungStatus() {
		return abarbeitungStatus;
	}

	/**
	 * No range check is made, so setting -1 marks the status unset again.
	 */
	public void setAbarbeitungStatus(short abarbeitungStatus) {
		this.abarbeitungStatus = abarbeitungStatus;
	}

	/**
	 * Returns the whole earlier voucher, not an identifier, so callers wanting its key must read
	 * that from the returned object; the result is null when no earlier voucher was linked.
	 */
	public ProjectQualityCheckVO getOldVoucherOid() {
		return oldVoucherOid;
	}

	/**
	 * Stores the reference as given, and passing null removes the link to the earlier voucher.
	 */
	public void setOldVoucherOid(ProjectQualityCheckVO oldVoucherOid) {
		this.oldVoucherOid = oldVoucherOid;
	}
	
}
