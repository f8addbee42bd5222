/*
 * Value object that adds no fields to GeneralBasicDataVO.
 */
package org.evlaren.system.systemservice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class SQLExecuteModelVO extends GeneralBasicDataVO {
}
