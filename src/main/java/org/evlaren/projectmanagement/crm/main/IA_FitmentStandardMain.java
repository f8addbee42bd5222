/*
 * Marker interface that adds no members to IGeneralBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_FitmentStandardMain extends IGeneralBasicDataMain {
}
