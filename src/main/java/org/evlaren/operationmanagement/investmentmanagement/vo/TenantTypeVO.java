package org.evlaren.operationmanagement.investmentmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/** 
 *
 * 租客类型VO． 
 */
public class TenantTypeVO extends GeneralBasicDataVO {
}
