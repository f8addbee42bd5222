/*
 * Separate basic-data type carrying only the fields inherited from GeneralBasicDataVO.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class InsuranceTypeVO extends
        GeneralBasicDataVO {

}
