package org.evlaren.contractmanagement.basedata.main;

import com.fennorex.ris.core.main.IPGeneralDataMain;

/**
 * 合同参数设置
 *
 */
public interface IContractSettingsMain extends IPGeneralDataMain {
}
