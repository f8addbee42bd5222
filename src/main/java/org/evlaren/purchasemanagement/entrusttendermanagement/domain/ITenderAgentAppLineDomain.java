package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Title:招标代理申请单明细Domain</p>
 */
public interface ITenderAgentAppLineDomain extends IBfpDomain {

}
