/*
 * Extends IBfpDomain only and declares no additional methods.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBudgetPlanMDLineDomain extends IBfpDomain {

}
