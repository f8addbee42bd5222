package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 出库复核单
 *
 */
public interface ISupplyReleaseMain extends IHdVoucherMain {
}
