package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 客户区域
 * 编码表，客户对应的所在区域
 *
 */
public class CustomerAreaVO extends PGeneralBasicDataVO {

}
