package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>
 * 年度计划明细vo
 * </p>
 */
public class ComPlanOutlineDetailVO extends HdVoucherDetailVO implements
        IBaseReviewLineVO, IBaseComPlanLine {

    /**
     * Returns the target name as is, so a line with no target name prints as "null" rather than
     * failing.
     */
    @Override
    public String toString() {
        return this.getTargetName();
    }

    /**
     * 权重
     */
    public final static String WEIGHT = "weight";

    /**
     * The primitive int defaults to 0, so an unset weight cannot be told apart from a weight of
     * zero.
     */
    private int weight;

    @Override
    public String getStruId() {
		return struId;
	}

	@Override
	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
     * 结构主键
     */
    public final static String STRUID = "struId";

    /**
     * Exposed through the overridden getStruId and setStruId above, which the implemented line
     * interfaces require.
     */
    private String struId;

	/**
     * kpi绩效
     */
    public final static String KPI = "kpi";

    private KPIVO kpi;

    /**
     * 公司
     */
    public final static String COMPANYN = "companyn";

    private CompanyVO companyn;

    /**
     * 目标名称
     */
    public final static String TARGETNAME = "targetName";

    private String targetName;

    /**
     * 工作成果
     */
    public final static String WORKRESULT = "workResult";

    private String workResult;

    /**
     * 检查人
     */
    public final static String CHECKPERSON = "checkPerson";

    /**
     * Declared as a raw Set, but getCheckPerson and setCheckPerson expose it as Set<StaffVO>.
     * Putting anything other than StaffVO into it fails only when a caller reads the elements.
     */
    private Set checkPerson;

    /**
     * 评价人
     */
    public final static String EVALUATEPERSON = "evaluatePerson";

    /**
     * Raw Set exposed as Set<StaffVO>, with the same unchecked element type as checkPerson.
     */
    private Set evaluatePerson;

    /**
     * 中期自评
     */
    public final static String MIDDLESELFEVALUATION = "middleSelfEvaluation";

    /**
     * Its getter returns the raw value, so this mid-period self score can come back null. The
     * final-period self score comes back as zero instead.
     */
    private BigDecimal middleSelfEvaluation;

    /**
     * 中期考核评定
     */
    public final static String MIDDLEEVALUATION = "middleEvaluation";

    private BigDecimal middleEvaluation;

    /**
     * 中层测评
     */
    public final static String MIDDLETESTEVALUATION = "middleTestEvaluation";

    private BigDecimal middleTestEvaluation;

    /**
     * 中期总评
     */
    public final static String MIDDLEOVERALLSCORE = "middleOverallScore";

    private BigDecimal middleOverallScore;

    /**
     * 年终自评
     */
    public final static String FINALSELFEVALUATION = "finalSelfEvaluation";

    private BigDecimal finalSelfEvaluation;

    /**
     * 年终考核评定
     */
    public final static String FINALEVALUATION = "finalEvaluation";

    private BigDecimal finalEvaluation;

    public final static String FINALTESTEVALUATION = "finalTestEvaluation";

    private BigDecimal finalTestEvaluation;

    /**
     * 年终总评
     */
    public final static String FINALOVERALLSCORE = "finalOverallScore";

    private BigDecimal finalOverallScore;

    /**
     * 同级单位
     */
    public final static String SAMELEVEL = "sameLevel";

    private String sameLevel;

    /**
     * 上级目标
     */
    public final static String SUPERTARGET = "superTarget";

    /**
     * Points at another row of the same type, so targets can form a chain of parent rows. Nothing
     * here prevents a row from naming itself.
     */
    private ComPlanOutlineDetailVO superTarget;
    
    /**
	 * 上级目标名称
	 */
	public final static String SUPERTARGETNAME = "superTargetName";

	private String superTargetName;
	
	public final static String TARGETDUTYPERSON = "targetDutyPerson";
	
	private String targetDutyPerson;
	
	public final static String TARGETPOSITION = "targetPosition";
	
	private String targetPosition;

    /**
     * 实施单位
     */
    public final static String COMPANY = "company";

    private CompanyVO company;

    /**
     * 工作内容
     */
    public final static String WORKCONTENT = "workContent";

    private String workContent;

    /**
     * 岗位指标书
     */
    public final static String FULLTARGETNAME = "fullTargetName";

    private String fullTargetName;
    
    /**
     * 岗位指标书标识
     */
    public final static String FULLNAME = "fullName";

    private String fullName;

    /**
     * 基建项目
     */
    public final static String PROJECT = "project";

    private ProjectVO project;
    
    /**
     * 负责部门
     */
    public final static String RESPONSEDEP = "responseDep";

    private DepartmentVO responseDep;

    /**
     * 开始日期
     */
    public final static String BEGINDATE = "beginDate";

    private Date beginDate;

    /**
     * 结束日期
     */
    public final static String ENDDATE = "endDate";

    private Date endDate;
    
    /**
     * 协请部门
     */
    public final static String COORDINATEDEP = "coordinateDep";

    private Set coordinateDep;

    /**
     * Back-reference to the owning outline. It is set from outside and is not tied to superTarget.
     */
    private ComPlanOutlineVO parent;
    
    public final static String LOOPPEOPLE = "loopPeople";

    /**
     * Raw Set returned directly by getLoopPeople. Callers share this instance rather than a copy.
     */
    private Set loopPeople;

    /**
     * 获取权重.
     * 
     * @return Returns the weight.
     */
    @Override
    public int getWeight() {
        return weight;
    }

    /**
     * 设置权重.
     * 
     * @param weight
     *            The weight to set.
     */
    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 获取公司.
     * 
     * @return Returns the companyn.
     */
    public CompanyVO getCompanyn() {
        return companyn;
    }

    /**
     * 设置公司.
     * 
     * @param companyn
     *            The companyn to set.
     */
    public void setCompanyn(CompanyVO companyn) {
        this.companyn = companyn;
    }

    /**
     * 获取目标名称.
     * 
     * @return Returns the targetName.
     */
    @Override
    public String getTargetName() {
        return targetName;
    }

    /**
     * 设置目标名称.
     * 
     * @param targetName
     *            The targetName to set.
     */
    @Override
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * 获取工作成果.
     * 
     * @return Returns the workResult.
     */
    @Override
    public String getWorkResult() {
        return workResult;
    }

    /**
     * 设置工作成果.
     * 
     * @param workResult
     *            The workResult to set.
     */
    @Override
    public void setWorkResult(String workResult) {
        this.workResult = workResult;
    }

    /**
     * 获取检查人.
     * 
     * @return Returns the checkPerson.
     */
    @Override
    public Set<StaffVO> getCheckPerson() {
        return checkPerson;
    }

    /**
     * 设置检查人.
     * 
     * @param checkPerson
     *            The checkPerson to set.
     */
    public void setCheckPerson(Set<StaffVO> checkPerson) {
        this.checkPerson = checkPerson;
    }

    /**
     * 获取评价人.
     * 
     * @return Returns the evaluatePerson.
     */
    @Override
    public Set<StaffVO> getEvaluatePerson() {
        return evaluatePerson;
    }

    /**
     * 设置评价人.
     * 
     * @param evaluatePerson
     *            The evaluatePerson to set.
     */
    public void setEvaluatePerson(Set<StaffVO> evaluatePerson) {
        this.evaluatePerson = evaluatePerson;
    }

    /**
     * 获取中期自评.
     * 
     * @return Returns the middleSelfEvaluation.
     */
    public BigDecimal getMiddleSelfEvaluation() {
        return middleSelfEvaluation;
    }

    /**
     * 设置中期自评.
     * 
     * @param middleSelfEvaluation
     *            The middleSelfEvaluation to set.
     */
    public void setMiddleSelfEvaluation(BigDecimal middleSelfEvaluation) {
        this.middleSelfEvaluation = middleSelfEvaluation;
    }

    /**
     * 获取中期考核评定.
     * 
     * @return Returns the middleEvaluation.
     */
    public BigDecimal getMiddleEvaluation() {
        // A missing mid-period check score reads as zero, so sums and comparisons over it need no
        // null check.
        return middleEvaluation == null ? BigDecimal.ZERO : middleEvaluation;
    }

    /**
     * 设置中期考核评定.
     * 
     * @param middleEvaluation
     *            The middleEvaluation to set.
     */
    public void setMiddleEvaluation(BigDecimal middleEvaluation) {
        this.middleEvaluation = middleEvaluation;
    }

	public BigDecimal getMiddleTestEvaluation() {
		// A missing mid-period manager score reads as zero, as in getMiddleEvaluation.
		return middleTestEvaluation == null ? BigDecimal.ZERO : middleTestEvaluation;
	}


	public void setMiddleTestEvaluation(BigDecimal middleTestEvaluation) {
		this.middleTestEvaluation = middleTestEvaluation;
	}

    /**
     * 获取中期总评.
     * 
     * @return Returns the middleOverallScore.
     */
    public BigDecimal getMiddleOverallScore() {
        // Returned without a null default, unlike finalOverallScore, so callers may receive null
        // here.
        return middleOverallScore;
    }

    /**
     * 设置中期总评.
     * 
     * @param middleOverallScore
     *            The middleOverallScore to set.
     */
    public void setMiddleOverallScore(BigDecimal middleOverallScore) {
        this.middleOverallScore = middleOverallScore;
    }

    /**
     * 获取年终自评.
     * 
     * @return Returns the finalSelfEvaluation.
     */
    public BigDecimal getFinalSelfEvaluation() {
        // A missing final self score reads as zero, while the mid-period self score stays null.
        return finalSelfEvaluation == null ? BigDecimal.ZERO
                : finalSelfEvaluation;
    }

    /**
     * 设置年终自评.
     * 
     * @param finalSelfEvaluation
     *            The finalSelfEvaluation to set.
     */
    public void setFinalSelfEvaluation(BigDecimal finalSelfEvaluation) {
        this.finalSelfEvaluation = finalSelfEvaluation;
    }

    /**
     * 获取年终考核评定.
     * 
     * @return Returns the finalEvaluation.
     */
    public BigDecimal getFinalEvaluation() {
        return finalEvaluation == null ? BigDecimal.ZERO : finalEvaluation;
    }

    /**
     * 设置年终考核评定.
     * 
     * @param finalEvaluation
     *            The finalEvaluation to set.
     */
    public void setFinalEvaluation(BigDecimal finalEvaluation) {
        this.finalEvaluation = finalEvaluation;
    }
    
    public BigDecimal getFinalTestEvaluation() {
		// A missing final manager score reads as zero.
		return finalTestEvaluation == null ? BigDecimal.ZERO : finalTestEvaluation;
	}


	public void setFinalTestEvaluation(BigDecimal finalTestEvaluation) {
		this.finalTestEvaluation = finalTestEvaluation;
	}

    /**
     * 获取年终总评.
     * 
     * @return Returns the finalOverallScore.
     */
    public BigDecimal getFinalOverallScore() {
        // A missing final overall score reads as zero, while the mid-period overall score may be
        // null.
        return finalOverallScore == null ? BigDecimal.ZERO : finalOverallScore;
    }

    /**
     * 设置年终总评.
     * 
     * @param finalOverallScore
     *            The finalOverallScore to set.
     */
    public void setFinalOverallScore(BigDecimal finalOverallScore) {
        this.finalOverallScore = finalOverallScore;
    }

    /**
     * 获取同级单位.
     * 
     * @return Returns the sameLevel.
     */
    public String getSameLevel() {
        return sameLevel;
    }

    /**
     * 设置同级单位.
     * 
     * @param sameLevel
     *            The sameLevel to set.
     */
    public void setSameLevel(String sameLevel) {
        this.sameLevel = sameLevel;
    }

    /**
     * 获取实施单位.
     * 
     * @return Returns the company.
     */
    @Override
    public CompanyVO getCompany() {
        return company;
    }

    /**
     * 设置实施单位.
     * 
     * @param company
     *            The company to set.
     */
    @Override
    public void setCompany(CompanyVO company) {
        this.company = company;
    }

    /**
     * 获取工作内容.
     * 
     * @return Returns the workContent.
     */
    @Override
    public String getWorkContent() {
        return workContent;
    }

    /**
     * 设置工作内容.
     * 
     * @param workContent
     *            The workContent to set.
     */
    @Override
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * 获取基建项目.
     * 
     * @return Returns the project.
     */
    public ProjectVO getProject() {
        return project;
    }

    /**
     * 设置基建项目.
     * 
     * @param project
     *            The project to set.
     */
    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * 获取负责部门.
     * 
     * @return Returns the responseDep.
     */
    public DepartmentVO getResponseDep() {
        return responseDep;
    }

    /**
     * 设置负责部门.
     * 
     * @param responseDep
     *            The responseDep to set.
     */
    public void setResponseDep(DepartmentVO responseDep) {
        this.responseDep = responseDep;
    }

    /**
     * 获取开始日期.
     * 
     * @return Returns the beginDate.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * 设置开始日期.
     * 
     * @param beginDate
     *            The beginDate to set.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * 获取结束日期.
     * 
     * @return Returns the endDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * 设置结束日期.
     * 
     * @param endDate
     *            The endDate to set.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public Set getCoordinateDep() {
        // Returns the raw Set itself, so changes a caller makes to it change this row.
        return this.coordinateDep;
    }

    @Override
    public void setCoordinateDep(Set coordinateDep) {
        this.coordinateDep = coordinateDep;

    }

    @Override
    public ComPlanOutlineVO getParent() {
        return parent;
    }

    public void setParent(ComPlanOutlineVO parent) {
        this.parent = parent;
    }

    /**
     * 获取kpi绩效.
     *
     * @return Returns the kpi.
     */
    @Override
    public KPIVO getKpi() {
        return kpi;
    }

    /**
     * 设置kpi绩效.
     *
     * @param kpi The kpi to set.
     */
    @Override
    public void setKpi(KPIVO kpi) {
        this.kpi = kpi;
    }

    /**
     * @return Returns the fullTargetName.
     */
    public String getFullTargetName() {
        return this.fullTargetName;
    }

    /**
     * @param fullTargetName The fullTargetName to set.
     */
    public void setFullTargetName(String fullTargetName) {
        this.fullTargetName = fullTargetName;
    }

    /**
     * @return Returns the superTarget.
     */
    public ComPlanOutlineDetailVO getSuperTarget() {
        return superTarget;
    }

    /**
     * @param superTarget The superTarget to set.
     */
    public void setSuperTarget(ComPlanOutlineDetailVO superTarget) {
        this.superTarget = superTarget;
    }

    @Override
    public Collection getResponsePeople() {
        // Builds a new empty HashSet on every call, so this row never reports responsible people
        // and anything added to the result is lost.
        return new HashSet();
    }

    /**
     * @return Returns the fullName.
     */
    public String getFullName() {
        return this.fullName;
    }

    /**
     * @param fullName The fullName to set.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    /**
     * A checkPeriod of 1 selects the final score. Every other value, including 0 and negatives,
     * selects the mid-period score. The mid-period self score can therefore be null while the
     * final one is never null.
     */
    @Override
    public BigDecimal getSelfScore(short checkPeriod) {
        return checkPeriod == 1 ? this.getFinalSelfEvaluation() : this.getMiddleSelfEvaluation();
    }

    /**
     * Uses the same period rule as getSelfScore: 1 writes the final score and any other value
     * writes the mid-period score. Passing null stores null.
     */
    @Override
    public void setSelfScore(BigDecimal score, short checkPeriod) {
        if (checkPeriod == 1) {
            this.setFinalSelfEvaluation(score);
        } else {
            this.setMiddleSelfEvaluation(score);
        }
    }

    /**
     * A checkPeriod of 1 reads the final check score and any other value reads the mid-period one.
     * Both getters map null to zero, so this never returns null.
     */
    @Override
    public BigDecimal getCheckScore(short checkPeriod) {
        return checkPeriod == 1 ? this.getFinalEvaluation() : this.getMiddleEvaluation();
    }

    @Override
    public void setCheckScore(BigDecimal score, short checkPeriod) {
        if (checkPeriod == 1) {
            this.setFinalEvaluation(score);
        } else {
            this.setMiddleEvaluation(score);
        }
    }

    /**
     * A checkPeriod of 1 reads the final manager score and any other value reads the mid-period
     * one. The result is never null.
     */
    @Override
    public BigDecimal getManagerScore(short checkPeriod) {
        return checkPeriod == 1 ? this.getFinalTestEvaluation() : this.getMiddleTestEvaluation();
    }

    /**
     * A checkPeriod of 1 writes the final manager score and any other value writes the mid-period
     * one.
     */
    @Override
    public void setManagerScore(BigDecimal score, short checkPeriod) {
        if (checkPeriod == 1) {
            this.setFinalTestEvaluation(score);
        } else {
            this.setMiddleTestEvaluation(score);
        }
    }

    /**
     * Always returns zero, whatever the period and whatever the stored overall scores are.
     */
    @Override
    public BigDecimal getSumScore(short checkPeriod) {
        return BigDecimal.ZERO;
    }

    @Override
    public void setSumScore(BigDecimal score, short checkPeriod) {
    }

	public String getSuperTargetName() {
		return superTargetName;
	}

	public void setSuperTargetName(String superTargetName) {
		this.superTargetName = superTargetName;
	}

	public String getTargetDutyPerson() {
		return targetDutyPerson;
	}

	public void setTargetDutyPerson(String targetDutyPerson) {
		this.targetDutyPerson = targetDutyPerson;
	}

	public String getTargetPosition() {
		return targetPosition;
	}

	public void setTargetPosition(String targetPosition) {
		this.targetPosition = targetPosition;
	}

	@Override
	public Set getLoopPeople() {
		return loopPeople;
	}

	public void setLoopPeople(Set loopPeople) {
		this.loopPeople = loopPeople;
	}

}
