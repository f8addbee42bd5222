/*
 * Project parameter configuration controller that inherits all behavior from PHdBasicDataMain
 * unchanged.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

public class A_ProjectParamConfigMain extends PHdBasicDataMain implements
		IA_ProjectParamConfigMain {
}
