/*
 * Domain interface for stop applications, adding nothing to its voucher-with-attachment parent.
 */
package org.evlaren.contractmanagement.contractstop.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IContractStopApplyDomain extends IPVoucherWithAttachmentDomain {

}
