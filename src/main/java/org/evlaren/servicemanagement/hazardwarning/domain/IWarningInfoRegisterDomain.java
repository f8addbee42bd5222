/*
 * Marker interface that types the warning-register domain as a voucher-with-attachment domain and
 * adds no members.
 */
package org.evlaren.servicemanagement.hazardwarning.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IWarningInfoRegisterDomain extends IPVoucherWithAttachmentDomain {

}
