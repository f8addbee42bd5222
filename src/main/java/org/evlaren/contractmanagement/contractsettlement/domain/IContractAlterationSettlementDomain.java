/*
 * Declares no members of its own; only inherits the IPVoucherWithAttachmentDomain contract.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IContractAlterationSettlementDomain extends
		IPVoucherWithAttachmentDomain {

}
