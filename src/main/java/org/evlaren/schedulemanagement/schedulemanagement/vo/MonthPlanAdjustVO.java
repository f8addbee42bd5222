/*
 * Holds one monthly plan adjustment voucher: the responsible department and person, the plan year
 * and month, who adjusted it and when, links to the new and the old monthly plan edit, and several
 * score values. Its detail lines are not kept in a field here; they are stored in the base voucher
 * under the key "monthPlanAdjustLine". The review methods hand those same lines to review code as
 * the objects to assess. They also map each period-specific score call onto a single stored score.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 月计划调整
 */
public class MonthPlanAdjustVO extends HdVoucherVO implements IBaseReviewVO {
	/**
	 * Each constant holds the name of the field declared after it, so the property can be referred
	 * to by string; the value must stay equal to the field name.
	 */
	public static final String RESPONSEDEPART = "responseDepart";
	private DepartmentVO responseDepart;

	public static final String RESPONSEPEOPLE = "responsePeople";
	private StaffVO responsePeople;

	public static final String PLANYEAR = "planYear";
	private int planYear;

	public static final String PLANMONTH = "planMonth";
	private int planMonth;
	
	public static final String TASKSCORE ="taskScore";
	private int taskScore;
	
	public static final String MONTHLYCOMPLETION ="monthlyCompletion";
	private int monthlyCompletion;

	public static final String ADJUSTDATE = "adjustDate";
	private Date adjustDate;

	public static final String ADJUSTMAN = "adjustMan";
	private StaffVO adjustMan;

	public static final String MONTHPLANEDIT = "monthPlanEdit";
	private MonthPlanEditVO monthPlanEdit;

	/**
	 * Unlike monthPlanEdit, this field has no name constant. It is set and read only through its
	 * own accessors.
	 */
	private MonthPlanEditVO oldMonthPlanEdit; // 旧计划

	public static final String VERSIONNUM = "versionNum";
	/**
	 * Starts at 0 for a new adjustment. It is independent of the String version field further
	 * down.
	 */
	private int versionNum = 0;

	public static final String ADJUSTREMARK = "adjustRemark";
	private String adjustRemark;

	public static final String ACCEPTCOMPANY = "acceptCompany";
	private CompanyVO acceptCompany;

	public static final String SCORE="score";
	/**
	 * The score fields start at BigDecimal.ZERO, so reading one before any score is set gives zero
	 * rather than null. The setters accept null, though, and that would replace the default.
	 */
	private BigDecimal score = BigDecimal.ZERO;
	
	public static final String VERIFYDATE="verifyDate";
	private Date verifyDate;//审核时间
	
	public static final String SCORER = "scorer";
	private StaffVO scorer;

	public static final String SELFSCORE = "selfScore";
	private BigDecimal selfScore = BigDecimal.ZERO;

	public static final String CHECKSCORE = "checkScore";
	private BigDecimal checkScore = BigDecimal.ZERO;

	public static final String MANAGERSCORE = "managerScore";
	private BigDecimal managerScore = BigDecimal.ZERO;
	

	private StaffVO verifyMan;

	private String version;

	/**
	 * The getter and setter must use the same key string. getReviewList reads the lines through
	 * this getter, so renaming the key changes what review code sees.
	 */
	public Collection getMonthPlanAdjustLine() {
		return super.getLine("monthPlanAdjustLine");
	}

	public void setMonthPlanAdjustLine(Collection monthPlanAdjustLine) {
		this.setLine("monthPlanAdjustLine", monthPlanAdjustLine);
	}


	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	public StaffVO getResponsePeople() {
		return responsePeople;
	}

	public void setResponsePeople(StaffVO responsePeople) {
		this.responsePeople = responsePeople;
	}

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}

	public int getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(int planMonth) {
		this.planMonth = planMonth;
	}

	public Date getAdjustDate() {
		return adjustDate;
	}

	public void setAdjustDate(Date adjustDate) {
		this.adjustDate = adjustDate;
	}

	public StaffVO getAdjustMan() {
		return adjustMan;
	}

	public void setAdjustMan(StaffVO adjustMan) {
		this.adjustMan = adjustMan;
	}

	public MonthPlanEditVO getMonthPlanEdit() {
		return monthPlanEdit;
	}

	public void setMonthPlanEdit(MonthPlanEditVO monthPlanEdit) {
		this.monthPlanEdit = monthPlanEdit;
	}

	public MonthPlanEditVO getOldMonthPlanEdit() {
		return oldMonthPlanEdit;
	}

	public void setOldMonthPlanEdit(MonthPlanEditVO oldMonthPlanEdit) {
		this.oldMonthPlanEdit = oldMonthPlanEdit;
	}

	public StaffVO getVerifyMan() {
		return verifyMan;
	}

	public void setVerifyMan(StaffVO verifyMan) {
		this.verifyMan = verifyMan;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public String getAdjustRemark() {
		return adjustRemark;
	}

	public void setAdjustRemark(String adjustRemark) {
		this.adjustRemark = adjustRemark;
	}

	public CompanyVO getAcceptCompany() {
		return acceptCompany;
	}

	public void setAcceptCompany(CompanyVO acceptCompany) {
		this.acceptCompany = acceptCompany;
	}

	/**
	 * @return 返回 score。
	 */
	public BigDecimal getScore() {
		return score;
	}

	/**
	 * @param score
	 *            要设置的 score。
	 */
	public void setScore(BigDecimal score) {
		this.score = score;
	}

	/**
	 * @return 返回 verifyDate。
	 */
	public Date getVerifyDate() {
		return verifyDate;
	}

	/**
	 * @param verifyDate
	 *            要设置的 verifyDate。
	 */
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	

	/**
	 * The constant is spelled WEIGHSUM, but its value "weightSum" matches the field name.
	 */
	public static final String WEIGHSUM="weightSum";
	private int weightSum =0;//本月计划权重的合计

	public static final String REVISEDTYPE="revisedType";
	private PlanRevisedTypeVO revisedType;//计划修改分类标记
	
	public static final String DELETEPREVIOUSLIST="deletePreviousList";
	private String deletePreviousList;//重复计划列表信息
	
	public static final String IMPORTREALPLANDATELINEOIDS="importRealPlanDatelineoids";//编辑页面提交引入的实际计划时间的oids
	private String importRealPlanDatelineoids;
	/**
	 * @return 返回 weightSum。
	 */
	public int getWeightSum() {
		return weightSum;
	}
	/**
	 * @param weightSum 要设置的 weightSum。
	 */
	public void setWeightSum(int weightSum) {
		this.weightSum = weightSum;
	}
	/**
	 * @return 返回 revisedType。
	 */
	public PlanRevisedTypeVO getRevisedType() {
		return revisedType;
	}
	/**
	 * @param revisedType 要设置的 revisedType。
	 */
	public void setRevisedType(PlanRevisedTypeVO revisedType) {
		this.revisedType = revisedType;
	}
	/**
	 * @return 返回 scorer。
	 */
	public StaffVO getScorer() {
		return scorer;
	}

	/**
	 * @param scorer
	 *            要设置的 scorer。
	 */
	public void setScorer(StaffVO scorer) {
		this.scorer = scorer;
	}

	public BigDecimal getSelfScore() {
		return selfScore;
	}

	public void setSelfScore(BigDecimal selfScore) {
		this.selfScore = selfScore;
	}

	public BigDecimal getCheckScore() {
		return checkScore;
	}

	public void setCheckScore(BigDecimal checkScore) {
		this.checkScore = checkScore;
	}

	public BigDecimal getManagerScore() {
		return managerScore;
	}

	public void setManagerScore(BigDecimal managerScore) {
		this.managerScore = managerScore;
	}

	/**
	 * 月计划调整
	 */
	public short getReviewPlanType() {
		// A fixed type code of 2 identifies this voucher to review code as a monthly plan
		// adjustment. It is the same for every instance.
		return 2;
	}

	/**
	 * 获取评定对象
	 */
	public Collection getReviewList() {
		// The objects to be assessed are the adjustment's own detail lines. An adjustment with no
		// lines set yields whatever the base getLine returns for that key.
		return this.getMonthPlanAdjustLine();
	}

	/**
	 * 计划是否只有一个责任人（部门或个人）
	 */
	public boolean isSingleResponsePeople() {
		// Always true, because the plan has one responsible party: responseDepart or
		// responsePeople.
		return true;
	}

	/**
	 * 计划的单位名称
	 */
	public String getUnitName() {
		// Gives an empty string instead of null when no department is set. For example, with
		// responseDepart null the result is "", otherwise it is the department's name.
		return this.getResponseDepart() != null ? this.getResponseDepart().getName() : "";
	}

	/**
	 * 示意参数只有一个检查时段的方法
	 * 
	 * @param checkPeriod
	 *            检查时段
	 */
	public BigDecimal getSelfScore(short checkPeriod) {
		// checkPeriod is ignored because only one self score is stored. getSelfScore((short) 1)
		// and getSelfScore((short) 2) return the same value, and a set with any period overwrites
		// that one field; the check and manager overloads below behave the same way.
		return this.getSelfScore();
	}

	public void setSelfScore(BigDecimal score, short checkPeriod) {
		this.setSelfScore(score);
	}

	public BigDecimal getCheckScore(short checkPeriod) {
		return this.getCheckScore();
	}

	public void setCheckScore(BigDecimal score, short checkPeriod) {
		this.setCheckScore(score);
	}

	public BigDecimal getManagerScore(short checkPeriod) {
		return this.getManagerScore();
	}

	public void setManagerScore(BigDecimal score, short checkPeriod) {
		this.setManagerScore(score);
	}

	/**
	 * The sum score is the plain score field. setSumScore(x, anyPeriod) therefore overwrites
	 * score, and getScore afterwards returns x.
	 */
	public BigDecimal getSumScore(short checkPeriod) {
		return this.getScore();
	}

	public void setSumScore(BigDecimal score, short checkPeriod) {
		this.setScore(score);
	}

	
	/**
	 * Delegates straight to the base voucher and adds none of this class's fields.
	 */
	public String toString(){
		return super.toString();
	}
	
	
	
	/**
	 * Returns the same object as getResponseDepart, so it is null whenever no responsible
	 * department is set.
	 */
	public DepartmentVO getDepartment() {
		return this.responseDepart;
	}

	public String getDeletePreviousList() {
		return deletePreviousList;
	}

	public void setDeletePreviousList(String deletePreviousList) {
		this.deletePreviousList = deletePreviousList;
	}

	public String getImportRealPlanDatelineoids() {
		return importRealPlanDatelineoids;
	}

	public void setImportRealPlanDatelineoids(String importRealPlanDatelineoids) {
		this.importRealPlanDatelineoids = importRealPlanDatelineoids;
	}

	public int getTaskScore() {
		return taskScore;
	}

	public void setTaskScore(int taskScore) {
		this.taskScore = taskScore;
	}
	
	public static final String EVALUATIONDEPARTMENT = "evaluationDepartment";
	/**
	 * Defaults to false until set explicitly.
	 */
	private boolean evaluationDepartment=false;

	public boolean isEvaluationDepartment() {
		return evaluationDepartment;
	}

	public void setEvaluationDepartment(boolean evaluationDepartment) {
		this.evaluationDepartment = evaluationDepartment;
	}

	public int getMonthlyCompletion() {
		return monthlyCompletion;
	}

	public void setMonthlyCompletion(int monthlyCompletion) {
		this.monthlyCompletion = monthlyCompletion;
	}
}
