/*
 * Adds no members; all behavior comes from PGeneralBasicDataMain instead.
 */
package org.evlaren.crm.crm_basedata.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

public class IntentionLayoutMain extends  PGeneralBasicDataMain implements IIntentionLayoutMain {

}
