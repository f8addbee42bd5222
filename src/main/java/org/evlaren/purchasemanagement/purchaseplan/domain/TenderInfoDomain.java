package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：
 * 招标信息
 * 
 * </P>
 *
 */
public class TenderInfoDomain extends BfpDomain implements ITenderInfoDomain {
}
