package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 五险类型
 * </pre>
 *
 */
public interface IInsuranceTypeDomain extends IGeneralBasicDataDomain {

}
