/*
 * Empty class that inherits all behaviour from GeneralBasicDataDomain, typed as
 * IProfessionalDomain.
 */
package org.evlaren.contractmanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ProfessionalDomain extends GeneralBasicDataDomain implements IProfessionalDomain
{}
