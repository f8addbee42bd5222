/*
 * Declares the project plan score settings domain: a time-based check plus score methods keyed by
 * year and month.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;

/**
 * 项目计划评分设定(ProjectPlanScore)domain接口类
 */
public interface IProjectPlanScoreDomain extends IGeneralDataDomain {
	public void checktextByTime() throws SysException;
	/**
	 * Both score methods take year and month as ints and return nothing.
	 */
	public void findprojectPlanScore(int year,int month) throws BfpException;
	public void findprojectMonthPlanScore(int year,int month) throws BfpException;

}
