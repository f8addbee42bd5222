/*
 * Declares nothing of its own beyond the IHdBasicDataEditMain contract it extends.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.IHdBasicDataEditMain;

public interface IA_BankMain extends IHdBasicDataEditMain {

}
