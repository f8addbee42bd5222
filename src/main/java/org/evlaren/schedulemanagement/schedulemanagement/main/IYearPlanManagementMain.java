package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * <p>
 * Title: 年度计划管理单模型的主控制器接口
 * </p>
 * 
 */
public interface IYearPlanManagementMain extends IHdVoucherMain {
}
