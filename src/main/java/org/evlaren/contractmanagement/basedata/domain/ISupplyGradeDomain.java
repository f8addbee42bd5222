/*
 * Declares nothing beyond IGeneralBasicDataDomain; SupplyGradeDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISupplyGradeDomain extends IGeneralBasicDataDomain
{}
