package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 项目延期申请
 */
public interface IProjectDelayApplyMain extends IVoucherWithAttachmentMain
{
}
