package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 工资标准档级
 * </pre>
 *
 */
public class SalaryLevelDomain extends GeneralBasicDataDomain implements ISalaryLevelDomain {

}
