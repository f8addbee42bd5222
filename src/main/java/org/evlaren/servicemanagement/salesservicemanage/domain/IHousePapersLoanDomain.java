/*
 * Contract implemented by HousePapersLoanDomain; it adds nothing to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IHousePapersLoanDomain extends IPVoucherWithAttachmentDomain {

}
