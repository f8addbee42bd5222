/*
 * Declares nothing beyond IGeneralBasicDataDomain; RepotTypeDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IRepotTypeDomain extends IGeneralBasicDataDomain
{}
