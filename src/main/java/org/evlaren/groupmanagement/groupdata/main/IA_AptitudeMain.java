/*
 * Declares no members; it only extends the general basic-data main contract.
 */
package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IA_AptitudeMain extends IGeneralBasicDataMain {

}
