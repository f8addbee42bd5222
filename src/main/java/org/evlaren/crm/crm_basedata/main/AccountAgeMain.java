/*
 * Adds no members; all behavior is inherited unchanged from GeneralBasicDataMain.
 */
package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AccountAgeMain extends GeneralBasicDataMain implements IAccountAgeMain {
}
