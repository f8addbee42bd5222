/*
 * Certificate template page that inherits all its behaviour from GeneralBasicDataMain.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CertificateTemplateMain extends GeneralBasicDataMain implements ICertificateTemplateMain {

	
}
