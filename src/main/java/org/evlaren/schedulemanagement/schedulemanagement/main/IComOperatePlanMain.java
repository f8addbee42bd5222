package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * <p>文件名称：企业工作计划年文本</p>
 */
public interface IComOperatePlanMain extends IVoucherWithAttachmentMain
{

}
