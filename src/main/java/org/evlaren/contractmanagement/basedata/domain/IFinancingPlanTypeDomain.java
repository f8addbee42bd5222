/*
 * Declares nothing beyond IGeneralBasicDataDomain; FinancingPlanTypeDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public abstract interface IFinancingPlanTypeDomain extends IGeneralBasicDataDomain
{
}
