package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * <p>入账确认单</p>
 *
 *
 */
public interface ISupplyRecognitionMain extends IPGeneralVoucherMain {
}
