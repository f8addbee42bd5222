package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title: 关键点</p>
 */
public class YearBusinessCruxNodeLineDomain extends BfpDomain implements
		IYearBusinessCruxNodeLineDomain {

}
