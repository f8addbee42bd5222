package org.evlaren.contractmanagement.contractprocess.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 *
 *@bfp.xml
 *<VoucherVO key="voucherID" name="voucherDate" >
 *  <Table name="ContractScheduleFiles" xpath="attachments" dataversion="true"/>
 *</VoucherVO>
 */


public class ContractScheduleVVO extends PVoucherWithAttachmentVO {

	public ContractScheduleVVO() {
		super();
	}

	//自动标识

	/**
	 * 计划开始日期
	 *@bfp.xml
	 *<Property name="startDatePlan" type="Date" />
	 */
	public static final String STARTDATEPLAN = "startDatePlan";
	private Date startDatePlan;

	/**
	 * 计划完成日期
	 *@bfp.xml
	 *<Property name="endDatePlan" type="Date" />
	 */
	public static final String ENDDATEPLAN = "endDatePlan";
	private Date endDatePlan;

	/**
	 * 实际开始日期
	 *@bfp.xml
	 *<Property name="startDate" type="Date" />
	 */
	public static final String STARTDATE = "startDate";
	private Date startDate;

	/**
	 * 实际完成日期
	 *@bfp.xml
	 *<Property name="endDate" type="Date" />
	 */
	public static final String ENDDATE = "endDate";
	private Date endDate;

	/**
	 * 任务简述
	 *@bfp.xml
	 *<Property name="taskDescribe" type="String" size="512" />
	 */
	public static final String TASKDESCRIBE = "taskDescribe";
	/**
	 * The XML caps the task summary at 512 characters.
	 */
	private String taskDescribe;

	/**
	 * 责任部门或责任人
	 *@bfp.xml
	 *<Property name="burdenDept" type="DepartmentVO" />
	 */
	public static final String BURDENDEPT = "burdenDept";
	private DepartmentVO burdenDept;

	/**
	 * 合同对象
	 *@bfp.xml
	 *<Property name="contract" type="ContractVO" />
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/**
	 * 执行人
	 *@bfp.xml
	 *<Property name="executor" type="String" />
	 */
	public static final String EXECUTOR = "executor";
	private String executor;

	/**
	 * 填报内容标题
	 *@bfp.xml
	 *<Property name="title" type="String" />
	 */
	public static final String TITLE = "title";
	private String title;

	/**
	 * 计划进度说明
	 *@bfp.xml
	 *<Property name="planSchedule" type="String" />
	 */
	public static final String PLANSCHEDULE = "planSchedule";
	private String planSchedule;

	/**
	 * 实际进度说明
	 *@bfp.xml
	 *<Property name="realSchedule" type="String" />
	 */
	public static final String REALSCHEDULE = "realSchedule";
	private String realSchedule;

	/**
	 * 重要事项和主要问题
	 *@bfp.xml
	 *<Property name="importantTopic" type="String" />
	 */
	public static final String IMPORTANTTOPIC = "importantTopic";
	private String importantTopic;

	/**
	 * 解决措施
	 *@bfp.xml
	 *<Property name="solution" type="String" />
	 */
	public static final String SOLUTION = "solution";
	private String solution;

	/**
	 * 完成情况
	 *@bfp.xml
	 *<Property name="performStatus" type="short" />
	 */
	public static final String PERFORMSTATUS = "performStatus";
	/**
	 * A value of -1 marks a completion status that has not been set yet. The field is a primitive
	 * short, so it can never be null.
	 */
	private short performStatus = -1;




	/**
	 * The line key must match the value returned by getAttachmentProperty.
	 */
	public Collection getContractScheduleFiles() {
		return super.getLine("contractScheduleFiles");
	}

	public void setContractScheduleFiles(Collection c) {
		this.setLine("contractScheduleFiles",c);
	}




	/**
	 * 返回计划开始日期
	 */
	public Date getStartDatePlan(){
		return startDatePlan;
	}
	/**
	 * 设置计划开始日期
	 */
	public void setStartDatePlan(Date o) {
		startDatePlan = o;
	}



	/**
	 * 返回计划完成日期
	 */
	public Date getEndDatePlan(){
		return endDatePlan;
	}
	/**
	 * 设置计划完成日期
	 */
	public void setEndDatePlan(Date o) {
		endDatePlan = o;
	}



	/**
	 * 返回实际开始日期
	 */
	public Date getStartDate(){
		return startDate;
	}
	/**
	 * 设置实际开始日期
	 */
	public void setStartDate(Date o) {
		startDate = o;
	}



	/**
	 * 返回实际完成日期
	 */
	public Date getEndDate(){
		return endDate;
	}
	/**
	 * 设置实际完成日期
	 */
	public void setEndDate(Date o) {
		endDate = o;
	}



	/**
	 * 返回任务简述
	 */
	public String getTaskDescribe(){
		return taskDescribe;
	}
	/**
	 * 设置任务简述
	 */
	public void setTaskDescribe(String o) {
		taskDescribe = o;
	}



	/**
	 * 返回责任部门
	 */
	public DepartmentVO getBurdenDept(){
		return burdenDept;
	}
	/**
	 * 设置责任部门
	 */
	public void setBurdenDept(DepartmentVO o) {
		burdenDept = o;
	}



	/**
	 * 返回合同对象
	 */
	public ContractVO getContract(){
		return contract;
	}
	/**
	 * 设置合同对象
	 */
	public void setContract(ContractVO o) {
		contract = o;
	}



	/**
	 * 返回执行人
	 */
	public String getExecutor(){
		return executor;
	}
	/**
	 * 设置执行人
	 */
	public void setExecutor(String o) {
		executor = o;
	}



	/**
	 * 返回填报内容标题
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置填报内容标题
	 */
	public void setTitle(String o) {
		title = o;
	}



	/**
	 * 返回计划进度说明
	 */
	public String getPlanSchedule(){
		return planSchedule;
	}
	/**
	 * 设置计划进度说明
	 */
	public void setPlanSchedule(String o) {
		planSchedule = o;
	}



	/**
	 * 返回实际进度说明
	 */
	public String getRealSchedule(){
		return realSchedule;
	}
	/**
	 * 设置实际进度说明
	 */
	public void setRealSchedule(String o) {
		realSchedule = o;
	}



	/**
	 * 返回重要事项和主要问题
	 */
	public String getImportantTopic(){
		return importantTopic;
	}
	/**
	 * 设置重要事项和主要问题
	 */
	public void setImportantTopic(String o) {
		importantTopic = o;
	}



	/**
	 * 返回解决措施
	 */
	public String getSolution(){
		return solution;
	}
	/**
	 * 设置解决措施
	 */
	public void setSolution(String o) {
		solution = o;
	}



	/**
	 * 返回完成情况
	 */
	public short getPerformStatus(){
		return performStatus;
	}
	/**
	 * 设置完成情况
	 */
	public void setPerformStatus(short o) {
		performStatus = o;
	}







	//附件节点名称

	public String getAttachmentProperty() {
		
		// Renaming this name requires the same rename in the schedule files accessors and the
		// table mapping.
		return "contractScheduleFiles";
	}
}
