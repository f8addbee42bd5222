/*
 * Holds one employee official application with its applicant, job and pay details, dates, and the
 * separate supervisor and personnel assessment results, while the voucher base class keeps its
 * attachment lines under the key employeeOfficialApplyLine. Each field has a public String
 * constant holding its property code, which code such as the superior assess main's find()
 * compares against query-condition property codes. Three short fields start at -1 to mark a value
 * not yet chosen; int fields start at 0 and object fields at null. Everything else is plain
 * get/set access that stores and returns references as given, with no validation or copying.
 */
package org.evlaren.hrsystem.employeeofficial.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.hrsystem.basedata.vo.PerformanceConditionVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;
import org.evlaren.hrsystem.basedata.vo.SkillConditionVO;
import org.evlaren.hrsystem.basedata.vo.TrainConditionVO;
import org.evlaren.hrsystem.basedata.vo.TrainingDetailVO;
import org.evlaren.hrsystem.basedata.vo.WorkConditionVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.hrsystem.recruitmanage.vo.LuYongInfoVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.system.organization.vo.StaffVO;

public class EmployeeOfficialApplyVO extends VoucherWithAttachmentVO {
    /**
     * Each constant equals its field's name, including the lower-case d in "officialdepartment"
     * and the lower-case c in "workcondition"; because constants are compared with metadata
     * property codes, a field and its constant must be renamed together.
     */
    public static final String APPLYMAN = "applyMan";
    /**
     * Typed as the concrete StaffVO, whereas the assessor fields take IStaffVO, which lets the
     * main store getUser().getStaff() there directly.
     */
    private StaffVO applyMan; //申请人

    public static final String APPLYDATE = "applyDate";
    private Date applyDate; //申请日期

    public static final String BELONGCOMPANY = "belongCompany";
    private CompanyVO belongCompany; //所属公司

    public static final String DEPARTMENT = "department";
    private DepartmentVO department; //部门

    public static final String POSITION = "position";
    private FirmPositionVO position; //岗位

    public static final String PAYLEVEL = "payLevel";
    private PayLevelVO payLevel; //职等
    
    public static final String CONTRACTPERIOD = "contractPeriod";
    /**
     * A plain int, so an unset contract period reads as 0, not null.
     */
    private int contractPeriod; //现工作岗位劳动合同期限
    
    public static final String SALARYSTANDARD = "salaryStandard";
    /**
     * Null until set; code that sums or compares it must handle that.
     */
    private BigDecimal salaryStandard; //现工作岗位月薪标准
    
    public static final String TRIALPERIOD = "trialPeriod";
    private int trialPeriod; //试用期
    
    public static final String TRIALSALARYSTANDARD = "trialSalaryStandard";
    private BigDecimal trialSalaryStandard; //试用期薪资标准

    public static final String JOINDATE = "joinDate";
    /**
     * Together with planOfficialDate, this feeds the whole-day count in the superior assess main,
     * which takes the millisecond difference of the two; if either date is null, that count is 0.
     */
    private Date joinDate; //入职日期

    public static final String PLANOFFICIALDATE = "planOfficialDate";
    private Date planOfficialDate; //拟转正日期

    public static final String SUPERIORASSESSMAN = "superiorAssessMan";
    /**
     * The property that the superior assess find() binds to the current staff member. It is
     * distinct from assessMan, which modify fills.
     */
    private IStaffVO superiorAssessMan; //上级评估人

    public static final String POSITIVETYPE = "positiveType";
    /**
     * -1 marks no type chosen; no shown code assigns another value.
     */
    private short positiveType = -1; //转正申请类型

    public static final String JOBTRAIN = "jobTrain";
    private TrainingDetailVO jobTrain; //岗位培训

    public static final String WORKCONDITION = "workcondition";
    private WorkConditionVO workcondition; //工作情况

    public static final String SKILLCONDITION = "skillcondition";
    private SkillConditionVO skillcondition; //技能状况

    public static final String ASSESSRESULT = "assessResult";
    /**
     * -1 means no supervisor result yet; the superior assess modify replaces -1 with 1 and leaves
     * any other value alone.
     */
    private short assessResult = -1; //评估结果

    public static final String FORWARDOFFICIALREASON = "forwardOfficialReason";
    private String forwardOfficialReason; //未通过说明/理由

    public static final String SUPERIORASSESSOPINION = "superiorAssessOpinion";
    private String superiorAssessOpinion; //上级评估意见

    public static final String ASSESSMAN = "assessMan";
    /**
     * Filled by the superior assess modify with the current staff member only while it is still
     * null.
     */
    private IStaffVO assessMan; //评估人

    public static final String SUPERIORASSESSDATE = "superiorAssessDate";
    private Date superiorAssessDate; //上级评估日期

    public static final String ENTRYTRAIN = "entryTrain";
    private TrainConditionVO entryTrain; //入职培训

    public static final String PERFORMANCEASSESS = "performanceAssess";
    private PerformanceConditionVO performanceAssess; //绩效考核

    public static final String PERSONNELASSESSRESULT = "personnelAssessResult";
    /**
     * Same -1 sentinel as assessResult, here for the personnel assessment; no shown code replaces
     * it.
     */
    private short personnelAssessResult = -1; //转正评估结果

    public static final String OFFICIALCOMPANY = "officialCompany";
    private CompanyVO officialCompany; //转正单位

    public static final String OFFICIALPOSITION = "officialPosition";
    private FirmPositionVO officialPosition; //转正岗位

    public static final String OFFICIALDEPARTMENT = "officialdepartment";
    /**
     * The property code keeps the lower-case d, so it differs from OFFICIALDEPARTMENT's constant
     * name casing but matches the field.
     */
    private DepartmentVO officialdepartment; //转正部门

    public static final String OFFICIALASSESSDATE = "officialAssessDate";
    private Date officialAssessDate; //转正评估日期

    public static final String SALARYLEVEL = "salaryLevel";
    private SalaryLevelVO salaryLevel; //转正薪资等级

    public static final String OFFICIALSALARY = "officialSalary";
    private BigDecimal officialSalary; //转正薪资

    public static final String PERSONNELASSESSOPINION = "personnelAssessOpinion";
    private String personnelAssessOpinion; //人事评估意见

    public static final String PERSONNELASSESSMAN = "personnelAssessMan";
    private IStaffVO personnelAssessMan; //评估人

    public static final String PERSONNELASSESSDATE = "personnelAssessDate";
    private Date personnelAssessDate; //人事评估日期
    public static final String LUYONG = "luYong";
    private LuYongInfoVO luYong;

    public EmployeeOfficialApplyVO() {
    }

    /**
     * Reads the line collection from the base class's store by key; the key must match
     * getAttachmentProperty and the main's getDetailProperty. The collection is raw and may hold
     * EmployeeOfficialApplyLineVO items.
     */
    public Collection getEmployeeOfficialApplyLine() {
        return super.getLine("employeeOfficialApplyLine");
    }

    /**
     * Replaces the whole line collection under the same key rather than merging with existing
     * lines.
     */
    public void setEmployeeOfficialApplyLine(Collection employeeOfficialApplyLine) {
        this.setLine("employeeOfficialApplyLine", employeeOfficialApplyLine);
    }

    public StaffVO getApplyMan() {
        return applyMan;
    }

    public void setApplyMan(StaffVO applyMan) {
        this.applyMan = applyMan;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    public CompanyVO getBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(CompanyVO belongCompany) {
        this.belongCompany = belongCompany;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public FirmPositionVO getPosition() {
        return position;
    }

    public void setPosition(FirmPositionVO position) {
        this.position = position;
    }

    /**
     * Returns the stored java.sql.Date object itself, so a caller that changes it also changes
     * this record.
     */
    public Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }

    public Date getPlanOfficialDate() {
        return planOfficialDate;
    }

    public void setPlanOfficialDate(Date planOfficialDate) {
        this.planOfficialDate = planOfficialDate;
    }

    public IStaffVO getSuperiorAssessMan() {
        return superiorAssessMan;
    }

    public void setSuperiorAssessMan(IStaffVO superiorAssessMan) {
        this.superiorAssessMan = superiorAssessMan;
    }


    public short getPositiveType() {
        return positiveType;
    }

    public void setPositiveType(short positiveType) {
        this.positiveType = positiveType;
    }

    public TrainingDetailVO getJobTrain() {
        return jobTrain;
    }

    public void setJobTrain(TrainingDetailVO jobTrain) {
        this.jobTrain = jobTrain;
    }

    public WorkConditionVO getWorkcondition() {
        return workcondition;
    }

    public void setWorkcondition(WorkConditionVO workcondition) {
        this.workcondition = workcondition;
    }

    public SkillConditionVO getSkillcondition() {
        return skillcondition;
    }

    public void setSkillcondition(SkillConditionVO skillcondition) {
        this.skillcondition = skillcondition;
    }

    /**
     * Returns -1 until a result is set, which is how the superior assess modify detects an
     * unchosen result.
     */
    public short getAssessResult() {
        return assessResult;
    }

    public void setAssessResult(short assessResult) {
        this.assessResult = assessResult;
    }

    public String getForwardOfficialReason() {
        return forwardOfficialReason;
    }

    public void setForwardOfficialReason(String forwardOfficialReason) {
        this.forwardOfficialReason = forwardOfficialReason;
    }

    public String getSuperiorAssessOpinion() {
        return superiorAssessOpinion;
    }

    public void setSuperiorAssessOpinion(String superiorAssessOpinion) {
        this.superiorAssessOpinion = superiorAssessOpinion;
    }

    public IStaffVO getAssessMan() {
        return assessMan;
    }

    public void setAssessMan(IStaffVO assessMan) {
        this.assessMan = assessMan;
    }

    public Date getSuperiorAssessDate() {
        return superiorAssessDate;
    }

    public void setSuperiorAssessDate(Date superiorAssessDate) {
        this.superiorAssessDate = superiorAssessDate;
    }

    public TrainConditionVO getEntryTrain() {
        return entryTrain;
    }

    public void setEntryTrain(TrainConditionVO entryTrain) {
        this.entryTrain = entryTrain;
    }

    public PerformanceConditionVO getPerformanceAssess() {
        return performanceAssess;
    }

    public void setPerformanceAssess(PerformanceConditionVO performanceAssess) {
        this.performanceAssess = performanceAssess;
    }

    /**
     * Returns -1 until a personnel result is set.
     */
    public short getPersonnelAssessResult() {
        return personnelAssessResult;
    }

    public void setPersonnelAssessResult(short personnelAssessResult) {
        this.personnelAssessResult = personnelAssessResult;
    }

    public CompanyVO getOfficialCompany() {
        return officialCompany;
    }

    public void setOfficialCompany(CompanyVO officialCompany) {
        this.officialCompany = officialCompany;
    }

    public FirmPositionVO getOfficialPosition() {
        return officialPosition;
    }

    public void setOfficialPosition(FirmPositionVO officialPosition) {
        this.officialPosition = officialPosition;
    }

    public DepartmentVO getOfficialdepartment() {
        return officialdepartment;
    }

    public void setOfficialdepartment(DepartmentVO officialdepartment) {
        this.officialdepartment = officialdepartment;
    }

    public Date getOfficialAssessDate() {
        return officialAssessDate;
    }

    public void setOfficialAssessDate(Date officialAssessDate) {
        this.officialAssessDate = officialAssessDate;
    }

    public SalaryLevelVO getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(SalaryLevelVO salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public BigDecimal getOfficialSalary() {
        return officialSalary;
    }

    public void setOfficialSalary(BigDecimal officialSalary) {
        this.officialSalary = officialSalary;
    }

    public String getPersonnelAssessOpinion() {
        return personnelAssessOpinion;
    }

    public void setPersonnelAssessOpinion(String personnelAssessOpinion) {
        this.personnelAssessOpinion = personnelAssessOpinion;
    }

    public IStaffVO getPersonnelAssessMan() {
        return personnelAssessMan;
    }

    public void setPersonnelAssessMan(IStaffVO personnelAssessMan) {
        this.personnelAssessMan = personnelAssessMan;
    }

    public Date getPersonnelAssessDate() {
        return personnelAssessDate;
    }

    public void setPersonnelAssessDate(Date personnelAssessDate) {
        this.personnelAssessDate = personnelAssessDate;
    }

    /**
     * Names the same key used by getEmployeeOfficialApplyLine, so the attachment support of the
     * base class and the line accessors share one collection.
     */
    public String getAttachmentProperty() {
        return "employeeOfficialApplyLine";
    }

    public LuYongInfoVO getLuYong() {
		return luYong;
	}

	public void setLuYong(LuYongInfoVO luYong) {
		this.luYong = luYong;
	}

	public PayLevelVO getPayLevel() {
		return payLevel;
	}

	public void setPayLevel(PayLevelVO payLevel) {
		this.payLevel = payLevel;
	}

	/**
	 * Returns 0 when never set, because the field is a primitive int.
	 */
	public int getContractPeriod() {
		return contractPeriod;
	}

	public void setContractPeriod(int contractPeriod) {
		this.contractPeriod = contractPeriod;
	}

	public BigDecimal getSalaryStandard() {
		return salaryStandard;
	}

	public void setSalaryStandard(BigDecimal salaryStandard) {
		this.salaryStandard = salaryStandard;
	}

	/**
	 * Returns 0 when never set, like contractPeriod.
	 */
	public int getTrialPeriod() {
		return trialPeriod;
	}

	public void setTrialPeriod(int trialPeriod) {
		this.trialPeriod = trialPeriod;
	}

	/**
	 * Returns null when never set, unlike the int period fields.
	 */
	public BigDecimal getTrialSalaryStandard() {
		return trialSalaryStandard;
	}

	public void setTrialSalaryStandard(BigDecimal trialSalaryStandard) {
		this.trialSalaryStandard = trialSalaryStandard;
	}
    
    
}
