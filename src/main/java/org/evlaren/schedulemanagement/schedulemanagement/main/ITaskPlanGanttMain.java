package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * <p>
 * Title: 任务计划甘特图模型的主控制器接口
 * </p>
 *
 */
public interface ITaskPlanGanttMain extends IHdBasicDataMain {
    //甘特图
    public void taskGanttView() throws BfpException;
}
