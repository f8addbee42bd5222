/*
 * Joins the general data, voucher and IPDomain project contracts in one type.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IPGeneralVoucherDomain extends IGeneralDataDomain,IVoucherDomain,IPDomain {
}
