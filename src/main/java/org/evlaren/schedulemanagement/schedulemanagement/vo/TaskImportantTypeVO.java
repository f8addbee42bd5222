/*
 * A basic-data type for task importance that adds no fields of its own.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class TaskImportantTypeVO
    extends GeneralBasicDataVO {
  public TaskImportantTypeVO() {
  }
}
