/*
 * Declares no members; its whole contract is inherited from IGeneralVoucherMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IQuarterPlanCollectMain extends IGeneralVoucherMain
{

}
