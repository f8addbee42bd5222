/*
 * Adds no members, so every field and behavior comes from GeneralBasicDataVO.
 */
package org.evlaren.projectmanagement.service.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class ComplainLevelVO extends GeneralBasicDataVO {
}
