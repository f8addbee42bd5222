package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 业务模板: the basic data the business template screen (BusinessTemplateMain, BusinessTemplateDomain) keeps.
 */
public class BusinessTemplateVO extends GeneralBasicDataVO {

}
