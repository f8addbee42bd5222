package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 会议计划下达表
 */
public interface IMeetingPlanIssuedMain extends IHdVoucherMain
{
}
