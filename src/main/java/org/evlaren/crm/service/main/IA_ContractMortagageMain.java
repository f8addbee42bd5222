package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPGeneralHdMain;

/**
 * 认购按揭收款
 *
 */
public interface IA_ContractMortagageMain extends IPGeneralHdMain{

}
