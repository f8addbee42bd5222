/*
 * A basic-data record that adds one task type code to the inherited fields.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class TaskClassVO
    extends GeneralBasicDataVO {
  /**任务类型*/
  public static final String TASKTYPE = "taskType";
  /**
   * Starts at -1, not 0, so an unset type differs from a stored 0.
   */
  private short taskType = -1;

  public TaskClassVO() {
  }

  public short getTaskType() {
    return taskType;
  }

  public void setTaskType(short taskType) {
    this.taskType = taskType;
  }
}
