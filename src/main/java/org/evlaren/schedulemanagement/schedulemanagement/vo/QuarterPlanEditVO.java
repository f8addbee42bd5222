/*
 * Holds the header data of a quarter plan edit voucher as plain fields: the responsible department
 * and person, the plan year, month and quarter, the people and dates for the verify, assess,
 * summary and evaluate steps, scores, an assess level, an accepting company and a version string.
 * It extends HdVoucherVO. Its detail rows are not a field here; they go through the inherited
 * getLine and setLine under the key quarterPlanEditLine. Each accessor reads or writes one field
 * with no checks, so nothing here ties, for example, verifyDate to verifyMan.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class QuarterPlanEditVO extends HdVoucherVO{
    /**
     * VERIFYREMARK and every other upper-case constant in this class holds exactly the name of the
     * field it precedes. Renaming a field without its constant breaks any lookup done through the
     * string.
     */
    public static final String VERIFYREMARK = "verifyRemark";
    /**审核意见 */
	private String verifyRemark;
	
	public static final String RESPONSEDEPART = "responseDepart";
	/**归口协调 */
	private DepartmentVO responseDepart;
	
	public static final String RESPONSEPEOPLE = "responsePeople";
	/**责任人 */
	private StaffVO responsePeople;
	
	public static final String PLANYEAR = "planYear";
	/**计划年度 */
	private int planYear;
	
	public static final String PLANMONTH = "planMonth";
	/**计划月度 */
	private int planMonth;
	
	public static final String VERIFYMAN = "verifyMan";
	/**审批人 */
	private StaffVO verifyMan;
	
	public static final String VERIFYDATE = "verifyDate";
	/**批准日期 */
	private Date verifyDate;
	
	public static final String ASSESSMAN = "assessMan";
	/**考核人 */
	private StaffVO assessMan;
	
	public static final String ASSESSDATE = "assessDate";
	/**考核日期 */
	private Date assessDate;
	
	public static final String SUMMARYMAN = "summaryMan";
	/**总结人 */
	private StaffVO summaryMan;
	
	public static final String SUMMARYDATE = "summaryDate";
	/**总结日期 */
	private Date summaryDate;
	
	public static final String ASSESSSCORE = "assessScore";
	/**考核得分 */
	private int assessScore;
	
	public static final String EVALUATE = "evaluate";
	/**评价人 */
	private StaffVO evaluate;
	
	public static final String ASSESSLEVEL = "assessLevel";
	/**考核等级 */
	private AssessLevelVO assessLevel;
	
	public static final String EVALUATEDATE = "evaluateDate";
	/**评价日期 */
	private Date evaluateDate;
	
	public static final String EVALUATESCORE = "evaluateScore";
	/**评价得分 */
	private BigDecimal evaluateScore = BigDecimal.ZERO;
	
	public static final String SCORE = "score";
	/**分数 */
	private BigDecimal score = BigDecimal.ZERO;
	
	public static final String ACCEPTCOMPANY = "acceptCompany";
	/**受理单位 */
	private CompanyVO acceptCompany;
	
	public static final String VERSION = "version";
	/**版本 */
    private String version;
	
	/**
	 * Returns whatever the inherited getLine yields for the key quarterPlanEditLine; this key must
	 * match the one used in setQuarterPlanEditLine exactly, or the rows written there can't be
	 * read back here.
	 */
	public Collection getQuarterPlanEditLine(){
		return super.getLine("quarterPlanEditLine");
	}
	
	/**
	 * Stores the raw Collection under the same key as the getter; the element type isn't checked
	 * here.
	 */
	public void setQuarterPlanEditLine(Collection quarterPlanEditLine){
		setLine("quarterPlanEditLine",quarterPlanEditLine);
	}

	public String getVerifyRemark() {
		return verifyRemark;
	}

	public void setVerifyRemark(String verifyRemark) {
		this.verifyRemark = verifyRemark;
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

	public StaffVO getVerifyMan() {
		return verifyMan;
	}

	public void setVerifyMan(StaffVO verifyMan) {
		this.verifyMan = verifyMan;
	}

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}

	public StaffVO getAssessMan() {
		return assessMan;
	}

	public void setAssessMan(StaffVO assessMan) {
		this.assessMan = assessMan;
	}

	public Date getAssessDate() {
		return assessDate;
	}

	public void setAssessDate(Date assessDate) {
		this.assessDate = assessDate;
	}

	public StaffVO getSummaryMan() {
		return summaryMan;
	}

	public void setSummaryMan(StaffVO summaryMan) {
		this.summaryMan = summaryMan;
	}

	public Date getSummaryDate() {
		return summaryDate;
	}

	public void setSummaryDate(Date summaryDate) {
		this.summaryDate = summaryDate;
	}

	public int getAssessScore() {
		return assessScore;
	}

	public void setAssessScore(int assessScore) {
		this.assessScore = assessScore;
	}

	public StaffVO getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(StaffVO evaluate) {
		this.evaluate = evaluate;
	}

	public AssessLevelVO getAssessLevel() {
		return assessLevel;
	}

	public void setAssessLevel(AssessLevelVO assessLevel) {
		this.assessLevel = assessLevel;
	}

	public Date getEvaluateDate() {
		return evaluateDate;
	}

	public void setEvaluateDate(Date evaluateDate) {
		this.evaluateDate = evaluateDate;
	}

	public BigDecimal getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(BigDecimal evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public CompanyVO getAcceptCompany() {
		return acceptCompany;
	}

	public void setAcceptCompany(CompanyVO acceptCompany) {
		this.acceptCompany = acceptCompany;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public static final String PLANQUARTER = "planQuarter";
    /**
     * planQuarter starts at -1 rather than 0, so a new instance returns -1 from getPlanQuarter
     * until setPlanQuarter is called; as a short it holds -32768 to 32767.
     */
    private short planQuarter = -1;

    public short getPlanQuarter() {
        return planQuarter;
    }

    public void setPlanQuarter(short planQuarter) {
        this.planQuarter = planQuarter;
    }

}
