package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 供应商投标
 */
public interface IProviderTenderMain   extends IPHdVoucherMain {

}
