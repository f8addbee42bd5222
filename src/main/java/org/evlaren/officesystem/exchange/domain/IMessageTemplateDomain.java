package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>描述: 消息模板领域模型接口</p>
 */
public interface IMessageTemplateDomain extends IGeneralBasicDataDomain {

}
