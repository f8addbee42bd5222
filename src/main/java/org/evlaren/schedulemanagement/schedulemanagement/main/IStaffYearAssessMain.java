package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>
 * Title: 员工年度评价模型的主控制器接口
 * </p>
 *
 */
public interface IStaffYearAssessMain extends IVoucherWithAttachmentMain {
}
