/*
 * Declares nothing beyond IGeneralBasicDataDomain; DeductTypeDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDeductTypeDomain extends IGeneralBasicDataDomain
{}
