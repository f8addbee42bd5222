package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 推荐入库附件
 */
public class RecommendAttachDomain extends BfpDomain implements IRecommendAttachDomain {

}
