/*
 * Holds the header of a questionnaire survey activity: which questionnaire is sent out, when it is
 * sent, to which respondents, under which contract and department, and how far the survey has run.
 * The base class keeps its lines under the key questionnaireActivityLine, and
 * getAttachmentProperty returns that same key, so the attachment lines and the activity lines are
 * one collection. Each public string constant spells the name of the field declared after it, so
 * renaming a field means changing its constant too. The remaining members are plain fields with
 * getters and setters that do no checking.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.membermanager.memberdata.vo.QuestionnaireTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Description: 调查问卷活动VO(QuestionnaireActivityVO)。</p>
 */
public class QuestionnaireActivityVO extends PVoucherWithAttachmentVO {

    public QuestionnaireActivityVO() {
    }

    /**
     * Reads the line collection from the base class's line store by key. The key must match the
     * one used by setQuestionnaireActivityLine and getAttachmentProperty.
     */
    public Collection getQuestionnaireActivityLine() {
        return super.getLine("questionnaireActivityLine");
    }

    public void setQuestionnaireActivityLine(Collection questionnaireActivityLine) {
        super.setLine("questionnaireActivityLine", questionnaireActivityLine);
    }

    /**活动名称*/
    public final static String NAME = "name";
    private String name;

    /**下发时间*/
    public final static String RELEASEDATE = "releaseDate";
    /**
     * Uses java.sql.Date rather than java.util.Date; this is the type JDBC uses for SQL DATE
     * columns.
     */
    private Date releaseDate;

    /**问卷*/
    public final static String QUESTIONNAIRE = "questionnaire";
    private QuestionnaireVO questionnaire;

    /**调查模式*/
    public final static String RESPONDENTTYPE = "respondentType";
    /**
     * Starts at -1 rather than the Java default of 0, so an activity whose mode was never set can
     * be told apart from one set to mode 0.
     */
    private short respondentType = -1;

    /**是否匿名*/
    public final static String ANONYMITY = "anonymity";
    private boolean anonymity;

    /**问卷所属合同对象*/
    public final static String CONTRACT = "contract";
    private ContractVO contract;

    /**不记名调查问卷的相关单位名称*/
    public final static String CONTRACTCOMPANY = "contractCompany";
    /**
     * A free-text company name kept apart from the contract reference. Nothing here requires
     * anonymity to be true when this field is filled.
     */
    private String contractCompany;

    /**问卷下发数量*/
    public final static String ISSUENUMBER = "issueNumber";
    /**
     * The issued and recovered counts are independent ints that default to 0. Neither setter
     * compares them or rejects negative values.
     */
    private int issueNumber;

    /**问卷收回数量*/
    public final static String RECORVERNUMBER = "recorverNumber";
    private int recorverNumber;

    /**调查发起人*/
    public final static String STARTPEOPLE = "startPeople";
    private StaffVO startPeople;

    /**调查结束时间*/
    public final static String CLOSEDATE = "closeDate";
    /**
     * The closing date, the closing staff member and the closed flag are set separately. Setting
     * closed to true does not fill in the date or the person.
     */
    private Date closeDate;

    /**调查结束人*/
    public final static String CLOSEPEOPLE = "closePeople";
    private StaffVO closePeople;

    /**调查是否结束*/
    public final static String CLOSED = "closed";
    private boolean closed;

    /**问卷类型*/
    public final static String QUESTIONNAIRETYPE = "questionnaireType";
    private QuestionnaireTypeVO questionnaireType;

    /**关联部门*/
    public final static String DEPARTMENT = "department";
    private DepartmentVO department;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public QuestionnaireVO getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionnaireVO questionnaire) {
        this.questionnaire = questionnaire;
    }

    public short getRespondentType() { return respondentType; }

    public void setRespondentType(short respondentType) { this.respondentType = respondentType; }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public ContractVO getContract() { return contract; }

    public void setContract(ContractVO contract) { this.contract = contract; }

    public String getContractCompany() { return contractCompany; }

    public void setContractCompany(String contractCompany) { this.contractCompany = contractCompany; }

    public int getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(int issueNumber) { this.issueNumber = issueNumber; }

    public int getRecorverNumber() {
        return recorverNumber;
    }

    public void setRecorverNumber(int recorverNumber) { this.recorverNumber = recorverNumber; }

    public StaffVO getStartPeople() {
        return startPeople;
    }

    public void setStartPeople(StaffVO startPeople) {
        this.startPeople = startPeople;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public StaffVO getClosePeople() {
        return closePeople;
    }

    public void setClosePeople(StaffVO closePeople) {
        this.closePeople = closePeople;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Returns the same key that the line getter and setter pass to the base class, which ties the
     * attachment list to the activity lines.
     */
    public String getAttachmentProperty() {
        return "questionnaireActivityLine";
    }

    public QuestionnaireTypeVO getQuestionnaireType() {
        return questionnaireType;
    }

    public void setQuestionnaireType(QuestionnaireTypeVO questionnaireType) {
        this.questionnaireType = questionnaireType;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }
}
