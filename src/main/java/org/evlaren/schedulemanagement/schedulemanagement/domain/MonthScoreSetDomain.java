package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 月度计划考核活动领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class MonthScoreSetDomain extends BfpDomain implements
		IMonthScoreSetDomain {

}
