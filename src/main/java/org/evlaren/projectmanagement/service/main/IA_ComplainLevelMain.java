/*
 * Contract for the complain level controller, adding nothing to its parent.
 */
package org.evlaren.projectmanagement.service.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_ComplainLevelMain extends IGeneralBasicDataMain {
}
