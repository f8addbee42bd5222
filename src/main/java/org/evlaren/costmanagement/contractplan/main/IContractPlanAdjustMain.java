package org.evlaren.costmanagement.contractplan.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <b>项目合同付款申请单调整</b>
 */
public interface IContractPlanAdjustMain extends IPHdVoucherMain {

}
