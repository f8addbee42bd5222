/*
 * Declares nothing beyond IGeneralBasicDataDomain; ProfessionalDomain implements it.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public abstract interface IProfessionalDomain extends IGeneralBasicDataDomain
{}
