package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 工作区域
 * 
 */
public interface IWorkRegionDomain extends IGeneralBasicDataDomain{
	
}
