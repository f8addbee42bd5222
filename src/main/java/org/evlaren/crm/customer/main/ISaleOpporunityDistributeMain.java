/*
 * Declares no members of its own; it only extends IGeneralBasicDataMain.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISaleOpporunityDistributeMain extends IGeneralBasicDataMain {
}
