package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 月度部门绩效考核
 */

public class DepartmentMonthScoreDomain extends BfpDomain implements
		IDepartmentMonthScoreDomain {

}
