/*
 * Fulfils the professional level main contract purely through inherited general basic data
 * behaviour.
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProfessionalLevelMntMain extends GeneralBasicDataMain implements IProfessionalLevelMntMain  {
	

}
