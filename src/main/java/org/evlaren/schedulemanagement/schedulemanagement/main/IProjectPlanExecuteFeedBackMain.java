package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 计划执行情况回馈
 */
public interface IProjectPlanExecuteFeedBackMain extends IPVoucherWithAttachmentMain {

}
