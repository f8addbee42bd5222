package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 销控表房源改变原因
*/
public interface ISaleVoucherChangeReasonDomain extends IGeneralBasicDataDomain {
}
