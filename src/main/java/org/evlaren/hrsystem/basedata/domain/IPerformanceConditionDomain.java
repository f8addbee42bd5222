package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 绩效考核条件
 * </pre>
 *
 */
public interface IPerformanceConditionDomain extends IGeneralBasicDataDomain {

}
