/*
 * Marker interface that inherits IBfpDomain and declares no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISaleContractPayPlanOtherLineDomain extends IBfpDomain {

}
