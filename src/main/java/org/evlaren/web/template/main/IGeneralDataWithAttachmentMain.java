package org.evlaren.web.template.main;

import org.evlaren.web.main.IDataWithAttachmentMain;

/**
 * 标识 普通带附件数据维护 类型的接口.
 */
public interface IGeneralDataWithAttachmentMain extends IDataWithAttachmentMain {
}
