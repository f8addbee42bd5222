/*
 * Holds one comment on a task execution: who commented, when, and the note text. It also keeps a
 * back reference to the owning TaskExecuteVO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TaskCommentVO
    extends GeneralHdDetailVO {
  public TaskCommentVO() {
  }

  public static final String COMMENTPERSON = "commentPerson";
  private StaffVO commentPerson;
  public static final String COMMENTDATE = "commentDate";
  /**
   * Typed as java.sql.Date rather than java.util.Date, so callers must supply the SQL date type.
   */
  private Date commentDate;
  public static final String COMMENTNOTE = "commentNote";
  private String commentNote;

  public StaffVO getCommentPerson() {
    return commentPerson;
  }

  public void setCommentPerson(StaffVO commentPerson) {
    this.commentPerson = commentPerson;
  }

  public Date getCommentDate() {
    return commentDate;
  }

  public void setCommentDate(Date commentDate) {
    this.commentDate = commentDate;
  }

  public String getCommentNote() {
    return commentNote;
  }

  public void setCommentNote(String commentNote) {
    this.commentNote = commentNote;
  }

  /**
   * Back reference to the task execution this comment belongs to. setParent only stores it.
   */
  private TaskExecuteVO parent;

  public TaskExecuteVO getParent() {
    return parent;
  }

  public void setParent(TaskExecuteVO parent) {
    this.parent = parent;
  }
}
