/*
 * Marker interface over the template IHdVoucherDomain that declares no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISaleTransactionDomain extends IHdVoucherDomain {

}
