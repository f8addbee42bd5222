package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核关联分数关联范围
 * </pre>
 *
 */
public class PerformanceAppraisalLevelDomain extends GeneralBasicDataDomain implements IPerformanceAppraisalLevelDomain {

}
