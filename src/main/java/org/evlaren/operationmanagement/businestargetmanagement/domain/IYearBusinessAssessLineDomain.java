package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * 任务:接口
 * </p>
 */
public abstract interface IYearBusinessAssessLineDomain extends IBfpDomain {
	
}
