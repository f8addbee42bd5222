/*
 * Gives IHdVoucherMain a distinct type name without adding any members.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IQuarterPlanEvaluateMain extends IHdVoucherMain
{

}
