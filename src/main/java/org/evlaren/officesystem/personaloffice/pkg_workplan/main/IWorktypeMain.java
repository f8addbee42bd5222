package org.evlaren.officesystem.personaloffice.pkg_workplan.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>
 * Module:工作计划::工作任务分类
 * </p>
 * <p>
 * Description: 工作任务分类
 * </p>
 */
public interface IWorktypeMain extends IGeneralBasicDataMain {

}
