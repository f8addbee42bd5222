/*
 * Holds the header of a month plan as a voucher value object: the plan period, the responsible
 * department and person, and the approval, summary, assessment and evaluation records, each
 * through a private field with a getter and setter. Each such property has a public String
 * constant whose value is the property's name. The plan lines are not a field; they go through the
 * parent's line store under one fixed key. planDepart has no field of its own and reads and writes
 * responseDepart. No setter here validates its input, and nothing ties one property to another
 * except the planDepart alias.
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
 * 月计划<br>
 * 值对象
 */
public class MonthPlanEditVO extends HdVoucherVO {
    /**
     * Header of a month plan. Its lines are not held in a field here; they are stored through the
     * parent class under the key "monthPlanEditLine".
     */
    public MonthPlanEditVO() {
        // The constructor sets no fields here, so a new object has null references, zero ints and
        // a false review flag, apart from the three BigDecimal fields that start at zero.
        super();
    }
    /**monthPlanEditLine*/
    public Collection getMonthPlanEditLine() {
        // The key must match the one used in setMonthPlanEditLine, or the lines written there will
        // not be found.
        return super.getLine("monthPlanEditLine");
    }
    public void setMonthPlanEditLine(Collection monthPlanEditLine) {
        // Hands the collection to the parent under the same key the getter reads back, so a later
        // getMonthPlanEditLine returns what was set here.
        setLine("monthPlanEditLine", monthPlanEditLine);
    }
    
    /**责任部门*/
    public static final String RESPONSEDEPART = "responseDepart";
	/**
	 * The one field behind two property pairs, responseDepart and planDepart.
	 */
	private DepartmentVO responseDepart;
	
	public DepartmentVO getResponseDepart(){
	    return this.responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart){
	    this.responseDepart = responseDepart;
	}
	/** The department the plan is made for, as the queries and the prompt read it: the responsible department. */
	public DepartmentVO getPlanDepart(){
		return this.responseDepart;
	}
	public void setPlanDepart(DepartmentVO planDepart){
		// This writes the same field as setResponseDepart, so whichever of the two is called last
		// wins: setResponseDepart(a) then setPlanDepart(b) leaves getResponseDepart() returning b.
		this.responseDepart = planDepart;
	}
	
	/**责任人*/
    public static final String RESPONSEPEOPLE = "responsePeople";
	private StaffVO responsePeople;
	
	public StaffVO getResponsePeople(){
	    return this.responsePeople;
	}
	public void setResponsePeople(StaffVO responsePeople){
	    this.responsePeople = responsePeople;
	}
	
	 /**计划年*/
    public static final String PLANYEAR = "planYear";
	/**
	 * Defaults to 0 when never set; the setter takes any int.
	 */
	private int planYear;
	
	public int getPlanYear(){
	    return this.planYear;
	}
	public void setPlanYear(int planYear){
	    this.planYear = planYear;
	}
	
	/**计划月*/
    public static final String PLANMONTH = "planMonth";
	/**
	 * Nothing here limits the month to 1 through 12, so setPlanMonth(13) is stored as given, and
	 * an unset month reads as 0.
	 */
	private int planMonth;
	
	public int getPlanMonth(){
	    return this.planMonth;
	}
	public void setPlanMonth(int planMonth){
	    this.planMonth = planMonth;
	}
	
 /**批准人*/
    public static final String VERIFYMAN = "verifyMan";
	private StaffVO verifyMan;
	
	public StaffVO getVerifyMan(){
	    return this.verifyMan;
	}
	public void setVerifyMan(StaffVO verifyMan){
	    this.verifyMan = verifyMan;
	}
	
	  /**批准日期*/
    public static final String VERIFYDATE = "verifyDate";
	/**
	 * A java.sql.Date, like the other date fields here, as imported above.
	 */
	private Date verifyDate;
	
	public Date getVerifyDate(){
	    return this.verifyDate;
	}
	public void setVerifyDate(Date verifyDate){
	    this.verifyDate = verifyDate;
	}
	
	 /**驳回原因*/
    public static final String VERIFREMARK = "verifyRemark";
	/**
	 * The constant above is spelled VERIFREMARK, but its value, "verifyRemark", matches this
	 * field's name.
	 */
	private String verifyRemark;	
	public String getVerifyRemark(){
	    return this.verifyRemark;
	}
	public void setVerifyRemark(String verifyRemark){
	    this.verifyRemark = verifyRemark;
	}
	 /**现评定单位*/
    public static final String ACCEPTCOMPANY = "acceptCompany";
	/**
	 * Unlike the person fields, which hold StaffVO, this holds a CompanyVO.
	 */
	private CompanyVO acceptCompany;	
	public CompanyVO getAcceptCompany(){
	    return this.acceptCompany;
	}
	public void setAcceptCompany(CompanyVO acceptCompany){
	    this.acceptCompany = acceptCompany;
	}
	
	   /**评定人*/
    public static final String ASSESSMAN = "assessMan";
	private StaffVO assessMan;
	
	public StaffVO getAssessMan(){
	    return this.assessMan;
	}
	public void setAssessMan(StaffVO assessMan){
	    this.assessMan = assessMan;
	}
	
	    /**汇总人*/
    public static final String SUMMARYMAN = "summaryMan";
	private StaffVO summaryMan;
	
	public StaffVO getSummaryMan(){
	    return this.summaryMan;
	}
	public void setSummaryMan(StaffVO summaryMan){
	    this.summaryMan = summaryMan;
	}
	
	 /**汇总日期*/
    public static final String SUMMARYDATE = "summaryDate";
	private Date summaryDate;
	
	public Date getSummaryDate(){
	    return this.summaryDate;
	}
	public void setSummaryDate(Date summaryDate){
	    this.summaryDate = summaryDate;
	}
	
	/**考核日期*/
    public static final String ASSESSDATE = "assessDate";
	private Date assessDate;
	
	public Date getAssessDate(){
	    return this.assessDate;
	}
	public void setAssessDate(Date assessDate){
	    this.assessDate = assessDate;
	}
	
	
	/**考核分数*/
    public static final String ASSESSSCORE = "assessScore";
	/**
	 * Starts at zero, not null, so reading the score before it is set gives 0.
	 */
	private BigDecimal assessScore = BigDecimal.ZERO;
	
	public BigDecimal getAssessScore(){
	    return this.assessScore;
	}
	public void setAssessScore(BigDecimal assessScore){
	    // The field starts at zero, but this setter stores any value given, including null, and
	    // the getter then returns null.
	    this.assessScore = assessScore;
	}
	
	/**评价人*/
	public static final String EVALUATE = "evaluate";
	/**
	 * Holds a StaffVO, like the other person fields; its property name and constant are both
	 * "evaluate".
	 */
	private StaffVO evaluate;
	public StaffVO getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(StaffVO evaluate) {
		this.evaluate = evaluate;
	}
	
	/**评价结果*/
	public static final String ASSESSLEVEL = "assessLevel";
	/**
	 * AssessLevelVO is not imported, so it resolves from this class's own package.
	 */
	private AssessLevelVO assessLevel;
	public AssessLevelVO getAssessLevel() {
		return assessLevel;
	}
	public void setAssessLevel(AssessLevelVO assessLevel) {
		this.assessLevel = assessLevel;
	}
	
	/**评价日期*/
	public static final String EVALUATEDATE = "evaluateDate";
	private Date evaluateDate;
	public Date getEvaluateDate() {
		return evaluateDate;
	}
	public void setEvaluateDate(Date evaluateDate) {
		this.evaluateDate = evaluateDate;
	}
	
	/**版本*/
	public static final String VERSION = "version";
	private String version;
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	/**评价分数*/
	public static final String EVALUATESCORE = "evaluateScore";
	/**
	 * Starts at zero, not null, like assessScore.
	 */
	private BigDecimal evaluateScore = BigDecimal.ZERO;
	public BigDecimal getEvaluateScore() {
		return evaluateScore;
	}
	public void setEvaluateScore(BigDecimal evaluateScore) {
		// As with assessScore, the zero start holds only until a null is set.
		this.evaluateScore = evaluateScore;
	}
	
	/**score*/	   
	public static final String SCORE = "score";
	/**
	 * Starts at zero, not null.
	 */
	private BigDecimal score = BigDecimal.ZERO;
	public BigDecimal getScore() {
		return score;
	}
	public void setScore(BigDecimal score) {
		// A third score, kept apart from assessScore and evaluateScore; no method here derives it
		// from them.
		this.score = score;
	}
	
	/**review*/	   
	public static final String REVIEW = "review";
	private boolean review;
	/**
	 * Named isReview rather than getReview, the bean form for a boolean, so its property name is
	 * still "review", the REVIEW constant's value; it reads false until set.
	 */
	public boolean isReview() {
		return review;
	}
	public void setReview(boolean review) {
		this.review = review;
	}
	
	
}
