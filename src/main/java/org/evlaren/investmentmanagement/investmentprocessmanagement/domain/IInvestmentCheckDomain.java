/*
 * Declares no methods of its own; everything comes from IHdVoucherDomain.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IInvestmentCheckDomain extends IHdVoucherDomain {

}
