/*
 * Marker interface over IGeneralBasicDataDomain that declares no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISalePayPlanDomain extends IGeneralBasicDataDomain  {

}
