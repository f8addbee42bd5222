package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 新闻发布 分页签
 */
public interface INewPublishMain extends  IVoucherWithAttachmentMain{
 
}
