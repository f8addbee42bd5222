package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核条件
 * </pre>
 *
 */
public class PerformanceConditionDomain extends GeneralBasicDataDomain implements IPerformanceConditionDomain {

}
