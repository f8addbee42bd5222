package org.evlaren.projectmanagement.service.domain;

import com.fennorex.ris.core.domain.PGeneralDataWithAttachmentDomain;

/**
 * 服务案件
 */

public class ServiceCaseDomain extends PGeneralDataWithAttachmentDomain
		implements IServiceCaseDomain {

}
