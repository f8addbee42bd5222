/*
 * Extends IGeneralDataDomain with projectMonthCostCalc, taking project, year and month strings,
 * throwing BfpException.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IProjectMonthCostHeaderDomain extends IGeneralDataDomain
{
	public void projectMonthCostCalc(String project, String year, String month) throws BfpException;
}
