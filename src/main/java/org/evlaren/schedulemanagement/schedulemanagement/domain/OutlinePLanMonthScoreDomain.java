package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 考核活动列表领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class OutlinePLanMonthScoreDomain extends BfpDomain implements
		IOutlinePLanMonthScoreDomain {

}
