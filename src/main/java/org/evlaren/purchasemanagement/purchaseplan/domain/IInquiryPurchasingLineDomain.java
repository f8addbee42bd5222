package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：询价采购单(集团)
 * 
 * </P>
 *
 */
public interface IInquiryPurchasingLineDomain extends IBfpDomain {
}
