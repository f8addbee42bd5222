/*
 * Marker interface for professional levels, extending the general basic data main contract without
 * additions.
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IProfessionalLevelMntMain extends IGeneralBasicDataMain  {
	

}
