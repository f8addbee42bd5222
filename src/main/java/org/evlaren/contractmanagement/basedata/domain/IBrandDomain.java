/*
 * Declares nothing beyond IGeneralBasicDataDomain; BrandDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IBrandDomain extends IGeneralBasicDataDomain
{}
