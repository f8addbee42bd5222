/*
 * IHdBasicDataVO that also carries a project through IPDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IHdBasicDataVO;

public interface IPHdBasicDataVO extends IPDataVO ,IHdBasicDataVO {

}
