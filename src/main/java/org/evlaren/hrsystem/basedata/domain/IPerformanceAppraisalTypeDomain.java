package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核类型
 * </pre>
 *
 */
public interface IPerformanceAppraisalTypeDomain extends IGeneralBasicDataDomain {

}
