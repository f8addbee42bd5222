package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 反索赔类型
 */
public class CounterclaimTypeVO extends GeneralBasicDataVO {
}
