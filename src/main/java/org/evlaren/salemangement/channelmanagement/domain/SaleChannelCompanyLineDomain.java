package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 渠道分销商公司开通行
 * 
 */
public class SaleChannelCompanyLineDomain extends BfpDomain implements ISaleChannelCompanyLineDomain {

}
