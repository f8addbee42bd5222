/*
 * Basic-data controller that adds no members to GeneralBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class A_SightMain extends GeneralBasicDataMain implements IA_SightMain {
	
}
