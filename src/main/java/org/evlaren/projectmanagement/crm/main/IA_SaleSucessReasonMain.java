package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 * 概述: 成交原因Main
 */

public interface IA_SaleSucessReasonMain extends IPGeneralBasicDataMain {

}
