/*
 * Pay-interest voucher domain contract, adding nothing to IHdVoucherDomain;
 * BailoutPayInterestDomain implements it.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IBailoutPayInterestDomain extends IHdVoucherDomain {

}
