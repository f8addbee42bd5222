package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 出库单
 *
 */
public interface ISupplyOutMain extends IHdVoucherMain {
	
}
