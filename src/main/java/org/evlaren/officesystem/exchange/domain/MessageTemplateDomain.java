package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>描述: 消息模板领域模型类，对消息模板VO进行增、删、改、复制操作</p>
 */
public class MessageTemplateDomain extends GeneralBasicDataDomain implements IMessageTemplateDomain {

}
