package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 工资标准等级
 * </pre>
 *
 */
public interface ISalaryLevelDomain extends IGeneralBasicDataDomain {

}
