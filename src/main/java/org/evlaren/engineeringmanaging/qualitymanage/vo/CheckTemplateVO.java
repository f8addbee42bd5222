package org.evlaren.engineeringmanaging.qualitymanage.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 检查模板: the project basic data the check template screen (CheckTemplateMain, CheckTemplateDomain) keeps.
 */
public class CheckTemplateVO extends PGeneralBasicDataVO {

}
