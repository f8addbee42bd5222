package org.evlaren.costmanagement.contractplan.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <b>项目合同补录申请单生成</b>
 */
public interface IContractPlanBookMain extends IPHdVoucherMain {

}
