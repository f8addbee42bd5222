package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * 任务:指标归类
 * </p>
 */
public abstract interface ITargetClassifyDomain extends IGeneralBasicDataDomain {
	
}
