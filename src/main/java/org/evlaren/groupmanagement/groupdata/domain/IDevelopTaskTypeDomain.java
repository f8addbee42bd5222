package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: 项目开发任务类型领域接口
 * </p>
 */

public interface IDevelopTaskTypeDomain extends IGeneralBasicDataDomain {

}
