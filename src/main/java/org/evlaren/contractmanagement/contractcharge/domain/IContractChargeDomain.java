/*
 * Marker interface for the contract charge domain; it declares no methods.
 */
package org.evlaren.contractmanagement.contractcharge.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public abstract interface IContractChargeDomain extends IPVoucherWithAttachmentDomain
{
}
