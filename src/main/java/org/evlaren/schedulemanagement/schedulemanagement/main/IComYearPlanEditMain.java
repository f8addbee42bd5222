package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 企业经营年计划
 */
public interface IComYearPlanEditMain extends IPVoucherWithAttachmentMain
{

}
