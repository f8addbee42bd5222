package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>描述: 工作提醒设置领域模型类</p>
 */
public class SetRemindDomain extends GeneralBasicDataDomain implements ISetRemindDomain {

}
