/*
 * Contract for the asset-disposal voucher controller, adding nothing to IGeneralVoucherMain.
 */
package org.evlaren.officesystem.assetsmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IAssetsDisposalMain extends IGeneralVoucherMain {
}
