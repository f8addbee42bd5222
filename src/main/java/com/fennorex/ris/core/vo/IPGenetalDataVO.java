/*
 * IGeneralDataVO that also carries a project through IPDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IGeneralDataVO;

public interface IPGenetalDataVO extends IGeneralDataVO ,IPDataVO{

}
