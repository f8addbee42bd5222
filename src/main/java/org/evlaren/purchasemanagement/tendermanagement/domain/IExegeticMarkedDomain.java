/*
 * Domain contract implemented by ExegeticMarkedDomain, declaring no extra methods.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IExegeticMarkedDomain extends IPVoucherWithAttachmentDomain {

}
