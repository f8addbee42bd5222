/*
 * Domain contract for contract print models, adding nothing to its parent.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IContractPrtModelDomain extends IVoucherWithAttachmentDomain{

}
