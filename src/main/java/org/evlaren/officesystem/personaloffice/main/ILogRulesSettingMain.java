/*
 * Marker interface extending IHdVoucherMain and adding no methods of its own.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ILogRulesSettingMain extends
IHdVoucherMain {

}
