/*
 * Declares no methods of its own; InquiryPricePurchasingLineDomain implements it through
 * BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IInquiryPricePurchasingLineDomain extends IBfpDomain {
}
