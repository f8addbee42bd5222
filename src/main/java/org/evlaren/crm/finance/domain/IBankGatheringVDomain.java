/*
 * Declares the bank gathering domain type, adding no methods to IHdVoucherDomain.
 */
package org.evlaren.crm.finance.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IBankGatheringVDomain extends IHdVoucherDomain{

}
