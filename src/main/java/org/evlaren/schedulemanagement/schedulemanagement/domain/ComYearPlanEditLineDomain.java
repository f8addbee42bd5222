package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/** 	
* 
* <li>Title: 年度计划修订单表体volist</li>
*/

public class ComYearPlanEditLineDomain extends BfpDomain implements
		IComYearPlanEditLineDomain {

	
}
