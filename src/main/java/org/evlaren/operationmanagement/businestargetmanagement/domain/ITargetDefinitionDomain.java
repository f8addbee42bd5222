package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

/**
 * <p>
 * 任务:指标定义
 * </p>
 */
public abstract interface ITargetDefinitionDomain extends IPGeneralBasicDataDomain {
	
}
