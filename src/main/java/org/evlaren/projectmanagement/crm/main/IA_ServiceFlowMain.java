package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

/**
 * IA_ServiceFlowMain.java
 * 概述:服务流程+main
 */

public interface IA_ServiceFlowMain extends IPHdBasicDataMain {

}
