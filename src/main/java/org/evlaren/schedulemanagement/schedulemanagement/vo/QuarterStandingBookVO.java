/*
 * Holds one quarterly standing-book record as a voucher: who is responsible for it, its plan year
 * and month, and who verified, assessed, summarized and evaluated it, with the matching dates,
 * scores and level. Each field is paired with a public String constant whose value is exactly the
 * field's name, so code that refers to properties by name can use the constant instead of a
 * literal. The detail rows have no field of their own. They are kept in the inherited line storage
 * under the key "quarterStandingBookLine". All accessors are plain reads and writes with no
 * checks.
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
 * 季度台账
 */
public class QuarterStandingBookVO extends HdVoucherVO{

	/**
	 * 审核评定意见
	 */
	public static final String VERIFYREMARK = "verifyRemark";
	private String verifyRemark;
	
	/**
	 * 责任执行部门
	 */
	public static final String RESPONSEDEPART = "responseDepart";
	private DepartmentVO responseDepart;
	
	/**
	 * 责任人
	 */
	public static final String RESPONSEPEOPLE = "responsePeople";
	private StaffVO responsePeople;
	
	/**
	 * 计划年份
	 */
	public static final String PLANYEAR = "planYear";
	/**
	 * Plain int, so it reads 0 until set rather than null, and nothing here checks its range.
	 */
	private int planYear;
	
	/**
	 * 计划月份
	 */
	public static final String PLANMONTH = "planMonth";
	/**
	 * Also 0 until set; no check in this class keeps it within 1 to 12.
	 */
	private int planMonth;
	
	/**
	 * 审核人
	 */
	public static final String VERIFYMAN = "verifyMan";
	private StaffVO verifyMan;
	
	/**
	 * 审核日期
	 */
	public static final String VERIFYDATE = "verifyDate";
	/**
	 * Uses java.sql.Date, the JDBC date type, not java.util.Date; the other date fields here use
	 * the same type.
	 */
	private Date verifyDate;
	
	/**
	 * 考核人
	 */
	public static final String ASSESSMAN = "assessMan";
	private StaffVO assessMan;
	
	/**
	 * 考核日期
	 */
	public static final String ASSESSDATE = "assessDate";
	private Date assessDate;
	
	/**
	 * 季度小结人
	 */
	public static final String SUMMARYMAN = "summaryMan";
	private StaffVO summaryMan;
	
	/**
	 * 季度小结日期
	 */
	public static final String SUMMARYDATE = "summaryDate";
	private Date summaryDate;
	
	/**
	 * 考核评分结果
	 */
	public static final String ASSESSSCORE = "assessScore";
	/**
	 * Whole-number score that defaults to 0, unlike score below, which is a BigDecimal and stays
	 * null until set.
	 */
	private int assessScore;

	/**
	 * 考核评估人
	 */
	public static final String EVALUATE = "evaluate";
	private StaffVO evaluate;
	
	/**
	 * 考核结果级别
	 */
	public static final String ASSESSLEVEL = "assessLevel";
	private AssessLevelVO assessLevel;
	
	/**
	 * 评估日期
	 */
	public static final String EVALUATEDATE = "evaluateDate";
	private Date evaluateDate;
	
	/**
	 * 评估得分结果
	 */
	public static final String EVALUATESCORE = "evaluateScore";
	private int evaluateScore;
	
	/**
	 * 效能指数
	 */
	public static final String SCORE = "score";
	/**
	 * Held as BigDecimal so fractional values are kept exactly; a new instance returns null here
	 * until the setter is called.
	 */
	private BigDecimal score; 
	
	/**
	 *  办理受理单位
	 */
	public static final String ACCEPTCOMPANY = "acceptCompany";
	private CompanyVO acceptCompany;
	
	/**
	 * 申办版本
	 */
	public static final String VERSION = "version";
	private String version;
	
	/**
	 * Reads the detail rows from the inherited line storage under the key
	 * "quarterStandingBookLine". This key must stay identical to the one in the setter below, or
	 * rows written there will not be found here. The raw Collection type means element types are
	 * not checked at compile time.
	 */
	public Collection getQuarterStandingBookLine() {
        return super.getLine("quarterStandingBookLine");
    }

    /**
     * Writes the rows under the same key the getter reads, handing the collection to the inherited
     * setLine as given.
     */
    public void setQuarterStandingBookLine(Collection quarterStandingBookLine) {
    	setLine("quarterStandingBookLine", quarterStandingBookLine);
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

	public int getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(int evaluateScore) {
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
	
}
