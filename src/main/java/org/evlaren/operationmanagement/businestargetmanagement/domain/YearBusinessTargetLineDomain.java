package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Title: 年度经营指标分摊结果</p>
 */
public class YearBusinessTargetLineDomain extends BfpDomain implements
		IYearBusinessTargetLineDomain {

}
