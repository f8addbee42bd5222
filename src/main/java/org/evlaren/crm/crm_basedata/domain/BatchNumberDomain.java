package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:BatchNumberDomain</p>
 * <p>Description:批号信息维护（领域对象实现）</p>
 */

public class BatchNumberDomain extends GeneralBasicDataDomain implements IBatchNumberDomain{
	 

}
