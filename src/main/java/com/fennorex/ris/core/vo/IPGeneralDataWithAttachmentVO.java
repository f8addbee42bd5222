/*
 * IGeneralDataWithAttachmentVO that also carries a project through IPDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.IGeneralDataWithAttachmentVO;

public interface IPGeneralDataWithAttachmentVO extends IPDataVO,IGeneralDataWithAttachmentVO  {

}
