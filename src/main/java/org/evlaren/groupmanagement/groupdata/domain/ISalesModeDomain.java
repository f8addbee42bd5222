package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 销售方式Domain接口类
 */
public interface ISalesModeDomain extends IGeneralBasicDataDomain{

}
