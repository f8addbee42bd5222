/*
 * Holds one respondent's completed questionnaire: the activity and template it answers, the kind
 * of respondent and who that respondent is, and the answered-question lines that the base class
 * keeps under the key questionnaireResultLine. The respondent is stored in one field per kind
 * (staff, customer, member, provider, sales opportunity or a free-text name), and
 * questionnaireObjectType records which kind applies. The setters store values as given, so
 * nothing here keeps the fields consistent with one another.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Description: 问卷调查结果VO(QuestionnaireResultVO）。</p>
 */
public class QuestionnaireResultVO extends PHDVoucherVO {

    public QuestionnaireResultVO() {}

    /**
     * The setter below uses the same key; both must change together or the lines are lost.
     */
    public Collection getQuestionnaireResultLine() {
        return super.getLine("questionnaireResultLine");
    }

    public void setQuestionnaireResultLine(Collection questionnaireResultLine) {
        super.setLine("questionnaireResultLine", questionnaireResultLine);
    }

    /**问卷调查活动对象*/
    public final static String QUESTIONNAIREACTIVITY = "questionnaireActivity";
    private QuestionnaireActivityVO questionnaireActivity;

    /**问卷调查活动名称*/
    public final static String ACTIVITYNAME = "activityName";
    /**
     * The activity name and release date are separate fields and are not read through the activity
     * reference. They can differ from the activity unless the caller copies them across.
     */
    private String activityName;

    /**调查下发时间*/
    public final static String RELEASEDATE = "releaseDate";
    private Date releaseDate;

    /**调查对象类型枚举*/
    public final static String QUESTIONNAIREOBJECTTYPE = "questionnaireObjectType";
    /**
     * Starts at -1 rather than 0, so an unset respondent kind can be told apart from kind 0.
     */
    private short questionnaireObjectType = -1;

    /**问卷调查对象内部*/
    public final static String ANSWERSTAFF = "answerStaff";
    /**
     * The respondent fields are independent. Setting one neither clears the others nor updates
     * questionnaireObjectType.
     */
    private StaffVO answerStaff;

    /**问卷调查对象客户*/
    public final static String ANSWERCUSTOMER = "answerCustomer";
    private CustomerVO answerCustomer;

    /**问卷调查对象会员*/
    public final static String ANSWERMEMBER = "answerMember";
    private MembershipVO answerMember;


    /**问卷调查对象供应商*/
    public final static String ANSWERPROVIDER = "answerProvider";
    /**
     * Typed as CustomerVO, like answerCustomer, so the two can only be told apart by which field
     * holds the value.
     */
    private CustomerVO answerProvider;

    /**调查对象为不记名，作为问卷答案, 不记名的名称*/
    public final static String ANSWEROTHER = "answerOther";
    private String answerOther;

    /**
     * Unlike the respondent fields above, this field and the questionnaire and external customer
     * ID fields below have no name constants.
     */
    private SaleOpporunityVO answerSaleOpporunity;

    public SaleOpporunityVO getAnswerSaleOpporunity() {
      return answerSaleOpporunity;
    }

    public void setAnswerSaleOpporunity(SaleOpporunityVO answerSaleOpporunity) {
      this.answerSaleOpporunity = answerSaleOpporunity;
    }

    /**
     * A template reference held directly, separate from the one on the activity. The two are not
     * kept in sync here.
     */
    private QuestionnaireVO questionnaire;

    /**
     * 客户对应云客ID
     */
    private String yunkeCustomerId;

    public QuestionnaireActivityVO getQuestionnaireActivity() { return questionnaireActivity; }

    public void setQuestionnaireActivity(QuestionnaireActivityVO questionnaireActivity) { this.questionnaireActivity = questionnaireActivity; }

    public String getActivityName() { return activityName; }

    public void setActivityName(String activityName) { this.activityName = activityName; }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public short getQuestionnaireObjectType() {
        return questionnaireObjectType;
    }

    public void setQuestionnaireObjectType(short questionnaireObjectType) {
        this.questionnaireObjectType = questionnaireObjectType;
    }

    public StaffVO getAnswerStaff() {
        return answerStaff;
    }

    public void setAnswerStaff(StaffVO answerStaff) {
        this.answerStaff = answerStaff;
    }

    public CustomerVO getAnswerCustomer() {
        return answerCustomer;
    }

    public void setAnswerCustomer(CustomerVO answerCustomer) {
        this.answerCustomer = answerCustomer;
    }

    public MembershipVO getAnswerMember() {
        return answerMember;
    }

    public void setAnswerMember(MembershipVO answerMember) {
        this.answerMember = answerMember;
    }

    public CustomerVO getAnswerProvider() {
        return answerProvider;
    }

    public void setAnswerProvider(CustomerVO answerProvider) {
        this.answerProvider = answerProvider;
    }

    public String getAnswerOther() {
        return answerOther;
    }

    public void setAnswerOther(String answerOther) {
        this.answerOther = answerOther;
    }


    public QuestionnaireVO getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionnaireVO questionnaire) {
        this.questionnaire = questionnaire;
    }

    /**
     * 获取客户对应云客ID
     * @return String
     */
    public String getYunkeCustomerId() {
        return yunkeCustomerId;
    }

    /**
     * 设置客户对应云客ID
     * @param yunkeCustomerId String
     */
    public void setYunkeCustomerId(String yunkeCustomerId) {
        this.yunkeCustomerId = yunkeCustomerId;
    }
}
