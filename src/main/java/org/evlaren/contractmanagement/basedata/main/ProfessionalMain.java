/*
 * Implements IProfessionalMain entirely through the inherited general basic-data behavior, adding
 * nothing.
 */
package org.evlaren.contractmanagement.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProfessionalMain extends GeneralBasicDataMain implements
		IProfessionalMain {

}
