package org.evlaren.officesystem.humanresource.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/**
 * <p>标题：IPersonalAttendanceMain</p>
 *
 * <p>描述： 考勤登记</p>
 *
 */
public interface IPersonalAttendanceMain extends IGeneralVoucherMain {
}
