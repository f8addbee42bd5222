/*
 * Complain level maintenance controller that relies entirely on inherited basic-data behaviour.
 */
package org.evlaren.projectmanagement.service.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class A_ComplainLevelMain extends GeneralBasicDataMain implements
		IA_ComplainLevelMain {
}
