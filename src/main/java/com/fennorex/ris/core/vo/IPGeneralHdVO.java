/*
 * IGeneralHdVO that also carries a project through IPDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IGeneralHdVO;

public interface IPGeneralHdVO extends  IPDataVO,IGeneralHdVO{

}
