package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 在线标评结果明细单 领域
 * 
 */
public class TenderExegeticOnlineLineDomain extends BfpDomain implements
        ITenderExegeticOnlineLineDomain {

}
