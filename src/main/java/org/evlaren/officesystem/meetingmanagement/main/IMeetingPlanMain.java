package org.evlaren.officesystem.meetingmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 会议计划MAIN接口
 * 
 * 
 */
public interface IMeetingPlanMain extends IVoucherWithAttachmentMain {

}
