package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>描述: 工作提醒设置领域模型接口</p>
 */
public interface ISetRemindDomain extends IGeneralBasicDataDomain {

}
