package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPGeneralHdMain;

/**
 * 房屋销售权限维护
 *
 */
public interface IA_ContractRightMain extends IPGeneralHdMain{

}
