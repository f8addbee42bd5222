/*
 * Header-voucher domain contract that adds one check, checkHasJoined, which may throw
 * BfpException.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IJoinNoticeVDomain extends IHdVoucherDomain {
    public abstract void checkHasJoined() throws BfpException;

}
