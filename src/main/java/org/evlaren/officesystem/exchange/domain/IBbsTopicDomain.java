package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

/**
 * <p>描述: 论坛主题领域模型接口</p>
 */
public interface IBbsTopicDomain extends IGeneralHdDomain {

}
