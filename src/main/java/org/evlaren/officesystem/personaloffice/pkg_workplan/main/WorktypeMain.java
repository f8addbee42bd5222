/*
 * Work-task category main class that keeps the generic basic-data behaviour and overrides only
 * action-result lookup, passing it straight to the parent.
 */
package org.evlaren.officesystem.personaloffice.pkg_workplan.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * <p>
 * Module:工作计划::工作任务分类
 * </p>
 * <p>
 * Description: 工作任务分类
 * </p>
 */

public class WorktypeMain extends GeneralBasicDataMain implements IWorktypeMain {

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
}
