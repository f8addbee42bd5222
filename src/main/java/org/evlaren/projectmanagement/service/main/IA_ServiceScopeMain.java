/*
 * Contract for the service scope controller, declaring nothing beyond its parent.
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.IPGeneralHdMain;

public interface IA_ServiceScopeMain extends
		IPGeneralHdMain {

}
