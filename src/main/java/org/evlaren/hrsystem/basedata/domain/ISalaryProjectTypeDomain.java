package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 薪资项目类型
 * </pre>
 *
 */
public interface ISalaryProjectTypeDomain extends IGeneralBasicDataDomain {

}
