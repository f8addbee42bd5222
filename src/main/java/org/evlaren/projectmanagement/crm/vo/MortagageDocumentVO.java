package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 银行抵押手续
 * 编码表，银行在贷款的时候需要的抵押文件
 *
 */
public class MortagageDocumentVO extends PGeneralBasicDataVO {

}
