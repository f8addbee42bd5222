package org.evlaren.officesystem.sealmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 印章用途类型
 * 
 *
 */
public class SealUseTypeVO extends GeneralBasicDataVO {

}
