/*
 * Holds the header of a questionnaire edit: the questionnaire it is based on, the person filling
 * it in and that person's department, and the issued, returned and participation figures. The base
 * class keeps its question lines under the key questionnaireEditorLine. Each string constant
 * spells the name of the field declared after it.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Description: 问卷填参编辑VO (QuestionnaireEditorVO）。</p>
 */
public class QuestionnaireEditorVO extends PHDVoucherVO {

    public QuestionnaireEditorVO() {}

    /**填空人所属部门*/
    public final static String DEPARTMENT = "department";
    private DepartmentVO department;

    /**填空人*/
    public final static String RESPONSEPERSON = "responsePerson";
    /**
     * The staff member filling in the questionnaire. The department field above is set separately
     * and is not derived from this person.
     */
    private StaffVO responsePerson;

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public StaffVO getResponsePerson() {
        return responsePerson;
    }

    public void setResponsePerson(StaffVO responsePerson) {
        this.responsePerson = responsePerson;
    }

    /**
     * The setter below uses the same key; changing it in only one place would lose the lines.
     */
    public Collection getQuestionnaireEditorLine() {
        return super.getLine("questionnaireEditorLine");
    }

    public void setQuestionnaireEditorLine(Collection questionnaireEditorLine) {
        super.setLine("questionnaireEditorLine", questionnaireEditorLine);
    }

    /**问卷标题名称*/
    public final static String NAME = "name";
    private String name;

    /**问卷*/
    public final static String QUESTIONNAIRE = "questionnaire";
    private QuestionnaireVO questionnaire;

    /**下发份数*/
    public final static String ISSUENUM = "issueNum";
    /**
     * The issued and returned counts are ints that default to 0, and the participation rate is a
     * BigDecimal that defaults to null. The class stores all three as given and does not derive
     * the rate from the counts.
     */
    private int issueNum;

    /**参与率*/
    public final static String PARTRATE = "partRate";
    private BigDecimal partRate;

    /**回收份数*/
    public final static String RECYCLNUM = "recyclNum";
    private int recyclNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QuestionnaireVO getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionnaireVO questionnaire) {
        this.questionnaire = questionnaire;
    }

    public int getIssueNum() { return issueNum; }

    public void setIssueNum(int issueNum) { this.issueNum = issueNum; }

    public BigDecimal getPartRate() { return partRate; }

    public void setPartRate(BigDecimal partRate) { this.partRate = partRate; }

    public int getRecyclNum() { return recyclNum; }

    public void setRecyclNum(int recyclNum) {  this.recyclNum = recyclNum; }
}
