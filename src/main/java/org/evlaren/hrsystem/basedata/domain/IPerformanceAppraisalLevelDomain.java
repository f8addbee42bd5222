package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核关联分数范围
 * </pre>
 *
 */
public interface IPerformanceAppraisalLevelDomain extends IGeneralBasicDataDomain {

}
