/*
 * Design change grade value object that adds nothing to GeneralBasicDataVO.
 */
package org.evlaren.designmanager.designbasedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DesignChangeGradeVO extends GeneralBasicDataVO {

}
