package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 公告发布 分页签
 */
public interface IAnnouncementPublishMain extends  IVoucherWithAttachmentMain{
 
}
