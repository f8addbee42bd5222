/*
 * Domain logic for professional level basic data, relying entirely on the inherited general basic
 * data domain.
 */
package org.evlaren.hrsystem.companyorgmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ProfessionalLevelMntDomain extends GeneralBasicDataDomain implements IProfessionalLevelMntDomain  {
	

}
