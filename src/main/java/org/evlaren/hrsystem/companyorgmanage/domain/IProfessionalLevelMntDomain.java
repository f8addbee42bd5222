/*
 * Marker contract for professional level basic data, adding no members to its parent interface.
 */
package org.evlaren.hrsystem.companyorgmanage.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IProfessionalLevelMntDomain extends IGeneralBasicDataDomain  {
	

}
