/*
 * Declares no members; its whole contract comes from IHdVoucherMain.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IOperationDayTemplateSettingMain extends IHdVoucherMain {
}
