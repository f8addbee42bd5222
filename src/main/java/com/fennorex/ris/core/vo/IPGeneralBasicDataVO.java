/*
 * IGeneralBasicDataVO that also carries a project through IPDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IGeneralBasicDataVO;

public interface IPGeneralBasicDataVO extends IPDataVO,IGeneralBasicDataVO {

}
