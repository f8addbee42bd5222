package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: AuditReply 领域接口
 * </p>
 * <p>
 * Description: 此类是 AuditReply 领域接口
 * </p>
 */
public interface IAuditReplyDomain extends IGeneralBasicDataDomain {

}
