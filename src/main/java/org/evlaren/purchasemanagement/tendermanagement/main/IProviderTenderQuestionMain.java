package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 供应商投标问题
 */
public interface IProviderTenderQuestionMain  extends IPHdVoucherMain {

}
