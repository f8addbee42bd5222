package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 职称
 * 
 *
 */
public class ProfessionalTitleVO extends GeneralBasicDataVO {
}
