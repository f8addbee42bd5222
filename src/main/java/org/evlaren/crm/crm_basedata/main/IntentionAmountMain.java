/*
 * Adds no members; every behavior comes from GeneralBasicDataMain unchanged.
 */
package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class IntentionAmountMain extends GeneralBasicDataMain implements IIntentionAmountMain {
}
