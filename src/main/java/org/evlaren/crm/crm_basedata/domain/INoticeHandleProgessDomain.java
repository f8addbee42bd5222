package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 通知处理进展
*/
public interface INoticeHandleProgessDomain extends IGeneralBasicDataDomain {
}
