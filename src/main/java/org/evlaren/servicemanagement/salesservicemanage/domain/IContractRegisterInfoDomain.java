/*
 * Voucher-with-attachment domain contract that adds checkHasRegisted, which reports failure
 * through BfpException.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IContractRegisterInfoDomain extends IVoucherWithAttachmentDomain {
    public abstract void checkHasRegisted()  throws BfpException;
}
