/*
 * Binds IProviderTenderQuestionMain to PHdVoucherMain, adding no behaviour of its own.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

public class ProviderTenderQuestionMain extends PHdVoucherMain implements
		IProviderTenderQuestionMain {

}
