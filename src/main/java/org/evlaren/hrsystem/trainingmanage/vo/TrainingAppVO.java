/*
 * Holds one training application as a voucher header: the applying department and proposer, the
 * requested period, content, training type and head count, plus optional links to a training
 * activity and a training plan. Detail rows are not fields here; they are a collection stored
 * through the superclass under the name "trainingAppLine". Each public String constant holds the
 * exact name of the field right after it, so renaming a field means changing its constant too.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.TrainModelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingAppVO extends HdVoucherVO {
	//申请部门
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	//开始时间
	public static final String STARTTIME="startTime";
	private Date startTime;
	//截止时间
	public static final String ENDTIME="endTime";
	private Date endTime;
	//申请人
	public static final String PROPOSER="proposer";
	private StaffVO proposer;
	//申请时间
	public static final String APPTIME="appTime";
	private Date appTime;
	//培训内容
	public static final String TRAININGCONTENT="trainingContent";
	private String trainingContent;
	//培训活动
	public static final String TRAININGACTIVITY="trainingActivity";
	private TrainingActivityVO trainingActivity;
	//培训计划
	public static final String TRAININGPLAN="trainingPlan";
	private TrainingPlanVO trainingPlan;
	//培训计划不存在
	public final static String PLANISNULL="planIsNull";
	private boolean planIsNull;
	/**
	 * Derived rather than stored: returns true exactly when getTrainingPlan() returns null. An
	 * application whose trainingPlan was never set reads true, and one linked to a plan reads
	 * false.
	 */
	public boolean isPlanIsNull() {
		if(getTrainingPlan()==null){
			return true;
		}
		return false;
	}
	public void setPlanIsNull(boolean planIsNull) {
	}
	
	//培训类别
	public final static String TRAININGTYPE="trainingType";
	private TrainModelVO trainingType;
	//培训要求
	public final static String TIMEREQUIREMENT="timeRequirement";
	private String timeRequirement;
	//培训人数
	public static final String JOINNUM="joinNum";
	/**
	 * Primitive int, so it reads 0 until setJoinNum is called and can never be null.
	 */
	private int joinNum;
	//详细行
	
	public Collection getTrainingAppLine() {
		return super.getLine("trainingAppLine");
	}
	public void setTrainingAppLine(Collection trainingAppLine) {
		setLine("trainingAppLine", trainingAppLine);
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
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
	public StaffVO getProposer() {
		return proposer;
	}
	public void setProposer(StaffVO proposer) {
		this.proposer = proposer;
	}
	public Date getAppTime() {
		return appTime;
	}
	public void setAppTime(Date appTime) {
		this.appTime = appTime;
	}
	public String getTrainingContent() {
		return trainingContent;
	}
	public void setTrainingContent(String trainingContent) {
		this.trainingContent = trainingContent;
	}
	public TrainingActivityVO getTrainingActivity() {
		return trainingActivity;
	}
	public void setTrainingActivity(TrainingActivityVO trainingActivity) {
		this.trainingActivity = trainingActivity;
	}
	public TrainingPlanVO getTrainingPlan() {
		return trainingPlan;
	}
	public void setTrainingPlan(TrainingPlanVO trainingPlan) {
		this.trainingPlan = trainingPlan;
	}
	public TrainModelVO getTrainingType() {
		return trainingType;
	}
	public void setTrainingType(TrainModelVO trainingType) {
		this.trainingType = trainingType;
	}
	public String getTimeRequirement() {
		return timeRequirement;
	}
	public void setTimeRequirement(String timeRequirement) {
		this.timeRequirement = timeRequirement;
	}
	public int getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	
	
	
}
