package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 职业身份
*/
public interface IProfessionalIdentityDomain extends IGeneralBasicDataDomain {
}
