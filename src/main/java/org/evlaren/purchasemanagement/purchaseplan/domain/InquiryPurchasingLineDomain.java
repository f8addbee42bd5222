package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：询价采购单(集团)
 * 
 * </P>
 *
 */
public class InquiryPurchasingLineDomain extends BfpDomain
		implements IInquiryPurchasingLineDomain {
}
