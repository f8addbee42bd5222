package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 薪资项目类型
 * </pre>
 *
 */
public class SalaryProjectTypeDomain extends GeneralBasicDataDomain implements ISalaryProjectTypeDomain {

}
