/*
 * Marker interface that adds nothing beyond IHdVoucherMain for voucher rule settings.
 */
package org.evlaren.salemangement.financeinterface.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICredentiRuleSettingMain extends IHdVoucherMain{

}
