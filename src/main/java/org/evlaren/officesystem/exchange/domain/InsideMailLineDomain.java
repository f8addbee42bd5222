package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>描述: 内部短消息子内容对应的领域模型类</p>
 */
public class InsideMailLineDomain extends BfpDomain implements IInsideMailLineDomain {

}
