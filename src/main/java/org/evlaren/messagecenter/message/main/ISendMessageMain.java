package org.evlaren.messagecenter.message.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 消息发送
 */
public interface ISendMessageMain extends IHdVoucherMain
{
}
