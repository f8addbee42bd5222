package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 认购合同摘录域对象接口
 */

public interface ISaleContractSalesLineDomain extends IBfpDomain {

}
