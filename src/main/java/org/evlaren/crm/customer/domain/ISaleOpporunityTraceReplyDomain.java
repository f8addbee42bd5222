package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 跟踪记录回复 领域接口
 * 
 * 
 */
public interface ISaleOpporunityTraceReplyDomain extends IGeneralBasicDataDomain {

}
