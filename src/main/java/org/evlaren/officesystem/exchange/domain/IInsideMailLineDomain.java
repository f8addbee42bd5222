package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>描述: 内部短消息子内容对应的领域模型接口</p>
 */
public interface IInsideMailLineDomain extends IBfpDomain {

}
