package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 服务流程单据体
 * 
*/
public class ServiceFlowLineDomain extends BfpDomain implements IServiceFlowLineDomain {
	
}
