/*
 * Declares a basic-data main class that adds nothing to GeneralBasicDataMain and implements
 * IUnsubscribeTypeMain.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class UnsubscribeTypeMain extends GeneralBasicDataMain implements IUnsubscribeTypeMain{

}
