/*
 * Basic-data page for finance software versions, with all behavior inherited from
 * GeneralBasicDataMain.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class FinanceSoftwareVersionManagementMain extends GeneralBasicDataMain implements IFinanceSoftwareVersionManagementMain{

}
