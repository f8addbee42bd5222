package org.evlaren.web.template.main;

import org.evlaren.web.main.IDataWithAttachmentMain;

/**
 * 标识类似通道信息控件的接口.
 */
public interface IChannelInfoMain extends IDataWithAttachmentMain {
}
