/*
 * Holds one progress report within a task execution: when and by whom it was filled in, the work
 * amount, progress, status and finish description, and handling details (handler, date and note).
 * It owns an attachment collection the superclass stores under "projessFile", and it points back
 * to the owning TaskExecuteVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdWithAttachmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TaskExecuteLineVO
    extends GeneralHdWithAttachmentVO {
  public static final String REGTIME = "regTime";
  private Date regTime;
  /**填报人*/
  public static final String REGPERSON = "regPerson";
  private StaffVO regPerson;

  public static final String WORKAMOUNT = "workAmount";
  /**
   * Work amount and progress have no default and stay null until set, unlike the zero-initialised
   * scores elsewhere in this package.
   */
  private BigDecimal workAmount;

  public static final String PROGRESS = "progress";
  private BigDecimal progress;

  public static final String FINSHEDDES = "finshedDes";
  private String finshedDes;

  public static final String TASKSTATUS = "taskStatus";
  /**
   * Starts at -1 rather than 0, so a status that was never set differs from a stored 0.
   */
  private short taskStatus = -1;

  public static final String HANDLER = "handler";
  private StaffVO handler;

  public static final String DESCRIBE = "describe";
  private String describe;

  public static final String HANDLEDES = "handleDes";
  private String handleDes;

  public static final String HANDLEDATE = "handleDate";
  private Date handleDate;

  /**文件附件,在单据录入界面上用于确定是否显示附件datatable表格*/
  public static final String FILE = "file";
  /**
   * A primitive boolean, false until set. It is a separate flag and is not computed from whether
   * the projessFile collection has entries.
   */
  private boolean file;

  public TaskExecuteLineVO() {
  }

  public Date getRegTime() {
    return regTime;
  }

  public void setRegTime(Date regTime) {
    this.regTime = regTime;
  }

  public StaffVO getRegPerson() {
    return regPerson;
  }

  public void setRegPerson(StaffVO regPerson) {
    this.regPerson = regPerson;
  }

  public BigDecimal getWorkAmount() {
    return workAmount;
  }

  public void setWorkAmount(BigDecimal workAmount) {
    this.workAmount = workAmount;
  }

  public BigDecimal getProgress() {
    return progress;
  }

  public void setProgress(BigDecimal progress) {
    this.progress = progress;
  }

  public String getFinshedDes() {
    return finshedDes;
  }

  public void setFinshedDes(String finshedDes) {
    this.finshedDes = finshedDes;
  }

  public short getTaskStatus() {
    return taskStatus;
  }

  public void setTaskStatus(short taskStatus) {
    this.taskStatus = taskStatus;
  }

  public StaffVO getHandler() {
    return handler;
  }

  public void setHandler(StaffVO handler) {
    this.handler = handler;
  }

  public String getDescribe() {
    return describe;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }

  public String getHandleDes() {
    return handleDes;
  }

  public void setHandleDes(String handleDes) {
    this.handleDes = handleDes;
  }

  public Date getHandleDate() {
    return handleDate;
  }

  public void setHandleDate(Date handleDate) {
    this.handleDate = handleDate;
  }

  /**
   * getAttachmentProperty returns this same "projessFile" key, so this collection is the row's
   * attachment list, and the two literals must stay equal.
   */
  public Collection getProjessFile() {
    return super.getLine("projessFile");
  }

  public void setProjessFile(Collection projessFile) {
    setLine("projessFile", projessFile);
  }

  /**
   * Back reference to the owning task execution. setParent only stores it.
   */
  private TaskExecuteVO parent;

  public TaskExecuteVO getParent() {
    return parent;
  }

  public void setParent(TaskExecuteVO parent) {
    this.parent = parent;
  }

  public String getAttachmentProperty() {
    return "projessFile";
  }

  public boolean isFile() {
    return file;
  }

  public void setFile(boolean file) {
    this.file = file;
  }
}
