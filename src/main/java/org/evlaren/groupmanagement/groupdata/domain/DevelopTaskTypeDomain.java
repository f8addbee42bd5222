package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 项目开发任务类型领域
 * </p>
 */

@SuppressWarnings("serial")
public class DevelopTaskTypeDomain extends GeneralBasicDataDomain implements IDevelopTaskTypeDomain {
	
}
