package org.evlaren.messagecenter.message.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 发送消息领域对象
 * 
 */
public interface ISendMessageDomain extends IHdVoucherDomain{


}
