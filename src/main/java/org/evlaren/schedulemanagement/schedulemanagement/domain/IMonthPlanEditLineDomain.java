/*
 * Extends the base domain contract with one lookup that takes a project string.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * 月度计划编制行(MonthPlanEditLine)domain接口类
 */
public interface IMonthPlanEditLineDomain extends IBfpDomain {
	/**
	 * The result is typed as a plain Object, so callers must cast it to use it.
	 */
	public Object findValidMonthPlanlines(String strProject) throws BfpException ;

}
