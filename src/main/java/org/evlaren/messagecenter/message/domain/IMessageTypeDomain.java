package org.evlaren.messagecenter.message.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

/**
 * 消息类型领域
 *
 */
public interface IMessageTypeDomain extends ITreeBasicDataDomain{


}
