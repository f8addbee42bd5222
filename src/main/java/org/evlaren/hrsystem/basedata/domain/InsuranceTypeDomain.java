package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 五险类型
 * </pre>
 *
 */
public class InsuranceTypeDomain extends GeneralBasicDataDomain implements IInsuranceTypeDomain {

}
