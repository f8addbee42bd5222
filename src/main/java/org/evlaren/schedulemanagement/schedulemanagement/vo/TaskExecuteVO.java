/*
 * Holds a task execution record tied to a project, a project plan and one plan line as its task.
 * It carries planned and actual start and end dates, the planned work amount, current progress, a
 * progress status and descriptive text. The superclass keeps two line collections,
 * "taskExecuteLine" and "taskComment". TaskExecuteLineVO and TaskCommentVO each hold a parent
 * field of this type, but nothing here links parent and child both ways.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class TaskExecuteVO
    extends GeneralHdDataVO {
  public TaskExecuteVO() {
  }

  public Collection getTaskExecuteLine() {
    return super.getLine("taskExecuteLine");
  }

  public void setTaskExecuteLine(Collection taskExecuteLine) {
    setLine("taskExecuteLine", taskExecuteLine);
  }

  public static final String PROJECT = "project";
  private ProjectVO project;

  public static final String PLAN = "plan";
  private ProjectPlanVO plan;

  public static final String TASK = "task";
  /**
   * Nothing here checks that this plan line belongs to the plan set above.
   */
  private ProjectPlanLineVO task;

  public static final String WORKAMOUNT = "workamount";
  /**
   * The constant and field are spelled all lower case, "workamount", while TaskExecuteLineVO uses
   * workAmount. Code that addresses fields by these names must use each class's own spelling.
   */
  private BigDecimal workamount;

  public static final String PLANSTARTDATE = "planStartDate";
  /**
   * Planned and real dates are independent fields, and nothing here checks that a start comes
   * before its end.
   */
  private Date planStartDate;

  public static final String PLANENDDATE = "planEndDate";
  private Date planEndDate;

  public static final String CURPROJESS = "curProjess";
  /**
   * Has no default and stays null until set.
   */
  private BigDecimal curProjess;

  public static final String PROJESSSTATUS = "projessStatus";
  /**
   * Starts at -1 rather than 0, so an unset status differs from a stored 0.
   */
  private short projessStatus = -1;

  public static final String REALSTARTDATE = "realStartDate";
  private Date realStartDate;

  public static final String REALENDDATE = "realEndDate";
  private Date realEndDate;

  public static final String HANDLEDES = "handleDes";
  private String handleDes;

  public static final String DESCRIBE = "describe";
  private String describe;

  public ProjectVO getProject() {
    return project;
  }

  public void setProject(ProjectVO project) {
    this.project = project;
  }

  public ProjectPlanVO getPlan() {
    return plan;
  }

  public void setPlan(ProjectPlanVO plan) {
    this.plan = plan;
  }

  public ProjectPlanLineVO getTask() {
    return task;
  }

  public void setTask(ProjectPlanLineVO task) {
    this.task = task;
  }

  public BigDecimal getWorkamount() {
    return workamount;
  }

  public void setWorkamount(BigDecimal workamount) {
    this.workamount = workamount;
  }

  public Date getPlanStartDate() {
    return planStartDate;
  }

  public void setPlanStartDate(Date planStartDate) {
    this.planStartDate = planStartDate;
  }

  public Date getPlanEndDate() {
    return planEndDate;
  }

  public void setPlanEndDate(Date planEndDate) {
    this.planEndDate = planEndDate;
  }

  public BigDecimal getCurProjess() {
    return curProjess;
  }

  public void setCurProjess(BigDecimal curProjess) {
    this.curProjess = curProjess;
  }

  public short getProjessStatus() {
    return projessStatus;
  }

  public void setProjessStatus(short projessStatus) {
    this.projessStatus = projessStatus;
  }

  public Date getRealStartDate() {
    return realStartDate;
  }

  public void setRealStartDate(Date realStartDate) {
    this.realStartDate = realStartDate;
  }

  public Date getRealEndDate() {
    return realEndDate;
  }

  public void setRealEndDate(Date realEndDate) {
    this.realEndDate = realEndDate;
  }

  public String getHandleDes() {
    return handleDes;
  }

  public void setHandleDes(String handleDes) {
    this.handleDes = handleDes;
  }

  public String getDescribe() {
    return describe;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }

  /**
   * Comments are kept under the key "taskComment", separate from the "taskExecuteLine" collection.
   */
  public Collection getTaskComment() {
    return super.getLine("taskComment");
  }

  public void setTaskComment(Collection taskComment) {
    setLine("taskComment", taskComment);
  }
}
