package org.evlaren.newoperationmanagement.newoperationdata.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 类概述：保失工程还款台账
 */
public interface IBailoutRepaymentLedgerMain extends IHdVoucherMain {

}
