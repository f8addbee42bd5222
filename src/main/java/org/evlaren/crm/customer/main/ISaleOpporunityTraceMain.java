/*
 * Declares no members of its own; it only extends IHdBasicDataMain.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface ISaleOpporunityTraceMain extends IHdBasicDataMain {
}
