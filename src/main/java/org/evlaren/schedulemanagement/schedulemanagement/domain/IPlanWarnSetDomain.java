/*
 * Declares the plan completion warning settings domain, adding one parameterless warning-send
 * operation to the inherited general data behaviour.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.core.exception.BfpException;

/**
 * 计划完成情况预警设置(PlanWarnSet)domain接口类
 */
public interface IPlanWarnSetDomain extends IGeneralDataDomain {
	public void sendPlanWarnInfo() throws BfpException;

}
