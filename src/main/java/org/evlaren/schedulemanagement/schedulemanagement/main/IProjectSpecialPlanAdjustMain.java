package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 专项计划调整
 */
public interface IProjectSpecialPlanAdjustMain extends IHdVoucherMain
{
	
}
