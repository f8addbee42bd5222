/*
 * Adds no methods to IPHdVoucherDomain; it only names this voucher domain type.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProjectTargetProfitRegisterDomain extends IPHdVoucherDomain {

}
