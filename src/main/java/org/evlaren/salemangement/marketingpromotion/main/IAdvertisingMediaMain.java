/*
 * Declares no members of its own; everything comes from IHdBasicDataMain.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IAdvertisingMediaMain extends IHdBasicDataMain{

}
