package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 供方等级评定行
 */
public class ProviderRankEvaluateLineDomain extends BfpDomain implements IProviderRankEvaluateLineDomain {

}
