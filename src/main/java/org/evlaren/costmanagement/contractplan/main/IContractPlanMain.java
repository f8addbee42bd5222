package org.evlaren.costmanagement.contractplan.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <b>项目合同付款申请单</b>
 */
public interface IContractPlanMain extends IPHdVoucherMain {

}
