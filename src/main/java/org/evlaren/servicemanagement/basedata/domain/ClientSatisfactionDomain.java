package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 客户满意度设置
 * 
 */
public class ClientSatisfactionDomain extends GeneralBasicDataDomain
		implements IClientSatisfactionDomain {

}
