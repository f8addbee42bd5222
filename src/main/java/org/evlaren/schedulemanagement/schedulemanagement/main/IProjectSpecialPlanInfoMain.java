/*
 * Extends IHdVoucherMain with twenty-four parameterless void operations, each declared to throw
 * BfpException. They split into whole-plan actions and actions whose names carry a
 * ProjectPlanLine_, projectPlanLine_ or projectProductStructure_ prefix. Some whole-plan actions,
 * such as KeyNodeView, FullKeyView and KeyCruxRoute, have a line-prefixed counterpart with the
 * same suffix. No method takes input or returns a value, so each one must draw what it works on
 * from outside the call, such as the implementing object's state, and signals failure by throwing
 * BfpException.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IProjectSpecialPlanInfoMain extends IHdVoucherMain
{

	public void KeyNodeView() throws BfpException;//关键节点

	public void fullFactorView() throws BfpException;//全要素

	public void FullKeyView() throws BfpException;//关键要素

	public void showNetWork() throws BfpException;//网络

	public void KeyCruxRoute() throws BfpException;//关键路线

	public void planAdjust() throws BfpException;//计划调整

	public void settingAllcheckP() throws BfpException;//全部设置为关键要素

	public void showGTChart() throws BfpException;//显示甘特图

	/**
	 * Paired with settingUnAllTaskStatus below; neither takes arguments, so the tasks they touch
	 * are whatever the implementing object currently holds.
	 */
	public void settingAllTaskStatus() throws BfpException;//选定全部任务

	public void settingUnAllTaskStatus() throws BfpException;//取消选定全部任务

	public void ProjectPlanLine_KeyNodeView() throws BfpException;//关键节点(line)

	public void ProjectPlanLine_FullKeyView() throws BfpException;//全要素(line)

	public void projectPlanLine_NetWork() throws BfpException;//网络(line)

	public void projectPlanLine_projectCalendar() throws BfpException;//工程日历(line)

	public void projectPlanLine_showGT() throws BfpException;//甘特图(line)

	public void projectPlanLine_AutoCalDate() throws BfpException;//自动推算(line)

	public void projectPlanLine_settingProductStructure() throws BfpException;//生成产品清单(line)

	public void projectPlanLine_KeyNodesModify() throws BfpException;//(批量)节点要素按条件修改(line)

	public void projectPlanLine_KeyCruxRoute() throws BfpException;//关键路线(line)

	public void projectPlanLine_unRemove() throws BfpException;//解除合并(line)

	public void projectPlanLine_importPlan() throws BfpException;//导入模板(line)

	public void projectPlanLine_exportToExcel() throws BfpException;//导出EXCEL(line)

	public void viewDetail() throws BfpException;//查看明细

	public void projectProductStructure_importPlan() throws BfpException;//导入模板(产品清单)
}
