/*
 * Contract for the complaint dispose domain, reusing the voucher-with-attachment contract.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IClientComplaintDisposeDomain extends IPVoucherWithAttachmentDomain  {

}
