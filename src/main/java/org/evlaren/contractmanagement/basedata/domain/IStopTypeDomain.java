/*
 * Declares nothing beyond IGeneralBasicDataDomain; StopTypeDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IStopTypeDomain extends IGeneralBasicDataDomain
{}
