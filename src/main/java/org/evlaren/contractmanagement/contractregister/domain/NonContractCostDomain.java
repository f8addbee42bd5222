/*
 * Implements INonContractCostDomain entirely through PVoucherWithAttachmentDomain; it declares no
 * members of its own.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class NonContractCostDomain extends PVoucherWithAttachmentDomain implements INonContractCostDomain {
}
