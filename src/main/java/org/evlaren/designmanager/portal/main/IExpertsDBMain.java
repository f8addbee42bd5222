/*
 * Marker interface typing the expert-database controller as a voucher controller.
 */
package org.evlaren.designmanager.portal.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IExpertsDBMain extends IHdVoucherMain {

}
