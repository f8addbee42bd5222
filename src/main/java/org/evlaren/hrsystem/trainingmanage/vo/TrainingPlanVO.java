/*
 * Holds one training plan as a voucher header. It records the period, site, resources, expected
 * cost, content and scope, the responsible staff member and department, head count, state and
 * category. It also has optional links to the training activity and to the training application it
 * serves. Participant rows are kept by the superclass under the name "trainingPlanLine", and
 * TrainingPlanLineVO rows point back to this class through their parent field. Each public String
 * constant carries the name of the field after it.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.TrainModelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 培训计划
 */
public class TrainingPlanVO extends HdVoucherVO{
	//培训计划行
	public Collection getTrainingPlanLine() {
		return super.getLine("trainingPlanLine");
	}
	public void setTrainingPlanLine(Collection trainingPlanLine) {
		setLine("trainingPlanLine", trainingPlanLine);
	}
	//是否采用参考开始日期截止日期信息(参考培训项目)
	public final static String ISREFERENCE="isReference";
	/**
	 * The accessors are named isIsReference and setIsReference because the field name already
	 * starts with "is". Under JavaBeans naming, a bean property tool derives the property name
	 * isReference from them, which matches the ISREFERENCE constant.
	 */
	private boolean isReference;
	//开始时间
	public final static String STARTTIME="startTime";
	private Date startTime;
	//结束时间
	public final static String ENDTIME="endTime";
	private Date endTime;
	//培训地址
	public final static String TRAININGSITE="trainingSite";
	private String trainingSite;
	//培训资源
	public final static String TRAININGRESOURCE="trainingResource";
	private String trainingResource;
	//预计费用
	public final static String INTENDCOST="intendCost";
	/**
	 * Expected cost as BigDecimal, so it keeps exact decimal amounts and is null until set.
	 */
	private BigDecimal intendCost;
	//培训内容
	public final static String TRAININGCONTENT="trainingContent";
	private String trainingContent;
	//内容描述
	public final static String DESCRIPTION="description";
	private String description;
	//培训活动
	public final static String TRAININGACTIVITY="trainingActivity";
	private TrainingActivityVO trainingActivity;
	
	//培训申请
	public final static String TRAININGAPP="trainingApp";
	/**
	 * Points to the application this plan answers. TrainingAppVO holds its own trainingPlan
	 * reference, so the two sides are set independently, and nothing here makes them point at each
	 * other.
	 */
	private TrainingAppVO trainingApp;
	//制定时间
	public final static String FORMATIONTIME="formationTime";
	private Date formationTime;
	//负责人
	public final static String PRINICIPAL="prinicipal";
	/**
	 * The field and its accessors use the spelling prinicipal, and PRINICIPAL holds that same
	 * spelling. Lookups by property name must use it as written.
	 */
	private StaffVO prinicipal;
	//部门
	public final static String DEPARTMENT="department";
	private DepartmentVO department;
	//适用培训范围
	public final static String TRAININGSCOPE="trainingScope";
	private String trainingScope;
	//参训人员
	public final static  String TRAININGOBJ="trainingObj";
	private String trainingObj;
	//培训人数
	public static final String JOINNUM="joinNum";
	/**
	 * Primitive int, so it reads 0 until setJoinNum is called.
	 */
	private int joinNum;
	//计划状态
	public static final String PLANSTATE="planState";
	/**
	 * Starts at -1 rather than the short default of 0. This lets a plan whose state was never set
	 * be told apart from one explicitly set to 0.
	 */
	private short planState=-1;
	//所属培训项目
	public static final String TRAINTITLE="trainTitle";
	private String trainTitle;
	//培训类别
	public static final String TRAINMODEL="trainModel";
	private TrainModelVO trainModel;
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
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
	public BigDecimal getIntendCost() {
		return intendCost;
	}
	public void setIntendCost(BigDecimal intendCost) {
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
	public TrainingActivityVO getTrainingActivity() {
		return trainingActivity;
	}
	public void setTrainingActivity(TrainingActivityVO trainingActivity) {
		this.trainingActivity = trainingActivity;
	}
	public boolean isIsReference() {
		return isReference;
	}
	public void setIsReference(boolean isReference) {
		this.isReference = isReference;
	}
	public Date getFormationTime() {
		return formationTime;
	}
	public void setFormationTime(Date formationTime) {
		this.formationTime = formationTime;
	}
	public StaffVO getPrinicipal() {
		return prinicipal;
	}
	public void setPrinicipal(StaffVO prinicipal) {
		this.prinicipal = prinicipal;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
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
	public int getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	public short getPlanState() {
		return planState;
	}
	public void setPlanState(short planState) {
		this.planState = planState;
	}
	public String getTrainTitle() {
		return trainTitle;
	}
	public void setTrainTitle(String trainTitle) {
		this.trainTitle = trainTitle;
	}
	public TrainModelVO getTrainModel() {
		return trainModel;
	}
	public void setTrainModel(TrainModelVO trainModel) {
		this.trainModel = trainModel;
	}
	public TrainingAppVO getTrainingApp() {
		return trainingApp;
	}
	public void setTrainingApp(TrainingAppVO trainingApp) {
		this.trainingApp = trainingApp;
	}
	

}
