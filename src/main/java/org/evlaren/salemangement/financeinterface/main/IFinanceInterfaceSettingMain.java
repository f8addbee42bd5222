/*
 * Marker interface that adds nothing beyond IHdBasicDataMain for finance interface settings.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IFinanceInterfaceSettingMain extends IHdBasicDataMain{

}
