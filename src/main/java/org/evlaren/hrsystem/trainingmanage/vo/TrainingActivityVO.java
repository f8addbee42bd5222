/*
 * Header of a training activity voucher, covering scheduling, cost, content and assessment, plus
 * two detail collections. Scalar and reference fields are plain bean properties, each paired with
 * a public constant naming the property. The line collections are not fields here; the superclass
 * keeps them through getLine and setLine under the keys trainingActivityLine and detail.
 * TrainingActivityLineVO and DetailVO both point back to this class through their parent property.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.hrsystem.basedata.vo.TrainModelVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 功能描述：培训活动单据
 */
public class TrainingActivityVO extends PVoucherWithAttachmentVO {

    public static final String TRAININGSITE = "trainingSite";
    private String trainingSite;

    /**
     * The constant is named PERSONALFILE, but its value is personFile, matching the field and its
     * accessors.
     */
    public static final String PERSONALFILE = "personFile";
    private String personFile;

    public static final String TRAININGEVALUATE = "trainingEvaluate";
    /**
     * Holds a TrainingEvaluateVO object, separate from the short isEvaluate flag further down.
     */
    private TrainingEvaluateVO trainingEvaluate;

    public static final String TRAININGRESOURCE = "trainingResource";
    private String trainingResource;

    public static final String INTENDCOST = "intendCost";
    /**
     * BigDecimal keeps the planned cost exact in decimal, with no binary rounding; it is null
     * until set.
     */
    private java.math.BigDecimal intendCost;

    public static final String TRAININGCONTENT = "trainingContent";
    private String trainingContent;

    public static final String DESCRIPTION = "description";
    private String description;


    public static final String ISEVALUATE = "isEvaluate";
    /**
     * Starts at -1 rather than the short default of 0, so a voucher whose flag was never set holds
     * -1, a value distinct from 0.
     */
    private short isEvaluate = -1;


    public static final String TRAININGPLAN = "trainingPlan";
    /**
     * Links to the plan object, whereas EmpTrainingQueryLineVO carries the plan only as text.
     */
    private TrainingPlanVO trainingPlan;

    public static final String STARTTIME = "startTime";
    /**
     * startTime and endTime, like trainingDate and assessTime below, are java.sql.Date values, so
     * they carry a date for JDBC rather than a time of day.
     */
    private java.sql.Date startTime;

    public static final String ENDTIME = "endTime";
    private java.sql.Date endTime;

    public static final String TRAININGDATE = "trainingDate";
    private java.sql.Date trainingDate;


    public static final String TRAINMODEL = "trainModel";
    /**
     * Reference to a TrainModelVO from the base data package rather than a code string.
     */
    private TrainModelVO trainModel;

    public static final String REGISTRANT = "registrant";
    /**
     * The registrant is a StaffVO reference, the same type that TrainingActivityLineVO holds in
     * its staff field.
     */
    private StaffVO registrant;

    public static final String TRAININGSCOPE = "trainingScope";
    private String trainingScope;


    public static final String TRAININGOBJ = "trainingObj";
    private String trainingObj;


    public static final String TRAININGTITLE = "trainingTitle";
    private String trainingTitle;


    public static final String TRAININGCONTRACT = "trainingContract";
    /**
     * Linked contract record, typed as ContractVO from the contract register package.
     */
    private ContractVO trainingContract;


    public static final String TRAININGCOMPANY = "trainingCompany";
    /**
     * The training company is plain text, not an organisation CompanyVO.
     */
    private String trainingCompany;

    public static final String PLANNUM = "planNum";
    /**
     * planNum, realityNum and extraNum are primitive ints, so they read 0 until set and cannot be
     * null; EmpTrainingQueryVO has similarly named planTimes, realityTimes and extraTimes
     * counters.
     */
    private int planNum;


    public static final String REALITYNUM = "realityNum";
    private int realityNum;

    public static final String EXTRANUM = "extraNum";
    private int extraNum;


    public static final String ASSESSTIME = "assessTime";
    private java.sql.Date assessTime;

    public static final String ASSESS = "assess";
    /**
     * The assessment text and the assessor are stored as strings; assessMan is not linked to a
     * StaffVO.
     */
    private String assess;


    public static final String ASSESSMAN = "assessMan";
    private String assessMan;

    public static final String SUMMARY = "summary";
    private String summary;


    public String getTrainingSite() {
        return trainingSite;
    }

    public void setTrainingSite(String trainingSite) {
        this.trainingSite = trainingSite;
    }

    public String getTrainingResource() {
        return trainingResource;
    }

    public void setTrainingResource(String trainingResource) {
        this.trainingResource = trainingResource;
    }

    public java.math.BigDecimal getIntendCost() {
        return intendCost;
    }

    public void setIntendCost(java.math.BigDecimal intendCost) {
        this.intendCost = intendCost;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reads the collection the superclass keeps under the key trainingActivityLine. There is no
     * field for it, so this key string must match the one in the setter.
     */
    public Collection getTrainingActivityLine() {
        return super.getLine("trainingActivityLine");
    }

    /**
     * Stores the collection under the same key that the getter reads.
     */
    public void setTrainingActivityLine(Collection trainingActivityLine) {
        super.setLine("trainingActivityLine", trainingActivityLine);
    }

    public short getIsEvaluate() {
        // Returns -1 for a voucher whose flag was never set.
        return isEvaluate;
    }

    public void setIsEvaluate(short isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public TrainingPlanVO getTrainingPlan() {
        return trainingPlan;
    }

    public void setTrainingPlan(TrainingPlanVO trainingPlan) {
        this.trainingPlan = trainingPlan;
    }

    public java.sql.Date getStartTime() {
        return startTime;
    }

    public void setStartTime(java.sql.Date startTime) {
        this.startTime = startTime;
    }

    public java.sql.Date getEndTime() {
        return endTime;
    }

    public void setEndTime(java.sql.Date endTime) {
        this.endTime = endTime;
    }

    public String getPersonFile() {
        return personFile;
    }

    public void setPersonFile(String personFile) {
        this.personFile = personFile;
    }

    public TrainingEvaluateVO getTrainingEvaluate() {
        return trainingEvaluate;
    }

    public void setTrainingEvaluate(TrainingEvaluateVO trainingEvaluate) {
        this.trainingEvaluate = trainingEvaluate;
    }

    /**
     * A second detail collection, kept by the superclass under the key detail and separate from
     * trainingActivityLine; the getter and setter must use the same key.
     */
    public Collection getDetail() {
        return super.getLine("detail");
    }

    public void setDetail(Collection detail) {
        super.setLine("detail", detail);
    }

    public java.sql.Date getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(java.sql.Date trainingDate) {
        this.trainingDate = trainingDate;
    }

    public TrainModelVO getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(TrainModelVO trainModel) {
        this.trainModel = trainModel;
    }

    public StaffVO getRegistrant() {
        return registrant;
    }

    public void setRegistrant(StaffVO registrant) {
        this.registrant = registrant;
    }


    public String getTrainingScope() {
        return trainingScope;
    }

    public void setTrainingScope(String trainingScope) {
        this.trainingScope = trainingScope;
    }

    public String getTrainingObj() {
        return trainingObj;
    }

    public void setTrainingObj(String trainingObj) {
        this.trainingObj = trainingObj;
    }

    public String getTrainingTitle() {
        return trainingTitle;
    }

    public void setTrainingTitle(String trainingTitle) {
        this.trainingTitle = trainingTitle;
    }


    public ContractVO getTrainingContract() {
        return trainingContract;
    }

    public void setTrainingContract(ContractVO trainingContract) {
        this.trainingContract = trainingContract;
    }

    public String getTrainingCompany() {
        return trainingCompany;
    }

    public void setTrainingCompany(String trainingCompany) {
        this.trainingCompany = trainingCompany;
    }

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public int getRealityNum() {
        return realityNum;
    }

    public void setRealityNum(int realityNum) {
        this.realityNum = realityNum;
    }

    public int getExtraNum() {
        return extraNum;
    }

    public void setExtraNum(int extraNum) {
        this.extraNum = extraNum;
    }


    public java.sql.Date getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(java.sql.Date assessTime) {
        this.assessTime = assessTime;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getAssessMan() {
        return assessMan;
    }

    public void setAssessMan(String assessMan) {
        this.assessMan = assessMan;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
