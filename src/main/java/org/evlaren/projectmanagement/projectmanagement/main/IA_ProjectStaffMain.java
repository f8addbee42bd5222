package org.evlaren.projectmanagement.projectmanagement.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 * 项目部成员
 * 
 */
public interface IA_ProjectStaffMain extends IPGeneralBasicDataMain {

}
