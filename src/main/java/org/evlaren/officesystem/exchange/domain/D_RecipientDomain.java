package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>描述: 内部短消息收件人对应的领域模型类</p>
 */
public class D_RecipientDomain extends BfpDomain implements ID_RecipientDomain {

}
