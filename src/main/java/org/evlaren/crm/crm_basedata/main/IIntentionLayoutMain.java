/*
 * Declares no members itself; unlike its neighbours it extends IPGeneralBasicDataMain.
 */
package org.evlaren.crm.crm_basedata.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

public interface IIntentionLayoutMain extends IPGeneralBasicDataMain {

}
