/*
 * Marker contract giving the cost payment domain the header-voucher operations.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ICostPayDomain extends IHdVoucherDomain {

}
