package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核类型
 * </pre>
 *
 */
public class PerformanceAppraisalTypeDomain extends GeneralBasicDataDomain implements IPerformanceAppraisalTypeDomain {

}
