/*
 * Adds no fields or methods; all state and behaviour come from GeneralBasicDataVO.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class ProjectAllCostVO extends GeneralBasicDataVO {

    public ProjectAllCostVO() {
    }

}
