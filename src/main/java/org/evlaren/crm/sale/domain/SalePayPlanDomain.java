/*
 * Implements ISalePayPlanDomain by inheriting PGeneralBasicDataDomain unchanged, adding no members
 * of its own.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class SalePayPlanDomain extends PGeneralBasicDataDomain implements ISalePayPlanDomain {

}
