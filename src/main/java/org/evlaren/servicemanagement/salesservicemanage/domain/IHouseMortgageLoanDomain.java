/*
 * Contract implemented by HouseMortgageLoanDomain; it adds nothing to
 * IPVoucherWithAttachmentDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IHouseMortgageLoanDomain extends IPVoucherWithAttachmentDomain {

}
