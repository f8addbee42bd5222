package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IHdVoucherEditMain;

/**
 * 入库单
 *
 */
public interface ISupplyInMain extends IHdVoucherEditMain {
}
