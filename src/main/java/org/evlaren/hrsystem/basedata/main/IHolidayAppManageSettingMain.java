/*
 * Extends IHdBasicDataMain with one extra operation, a line import that can fail with
 * BfpException.
 */
package org.evlaren.hrsystem.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 数据主类接口：假期申请管理设置(HolidayAppManageSetting)
 */
public interface IHolidayAppManageSettingMain extends IHdBasicDataMain{

	void holidayAppManageSettingLine_import() throws BfpException;

}
