package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

/**
 * 服务流程功能
 * 
*/
public class ServiceFlowDomain extends PHdBasicDataDomain implements IServiceFlowDomain {
	
	
}
