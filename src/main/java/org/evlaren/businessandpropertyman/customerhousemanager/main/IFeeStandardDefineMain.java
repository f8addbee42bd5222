package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 * 费用标准定义Main接口
 */
public interface IFeeStandardDefineMain extends IPGeneralBasicDataMain{

}
