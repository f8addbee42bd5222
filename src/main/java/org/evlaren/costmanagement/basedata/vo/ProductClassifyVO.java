package org.evlaren.costmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 产品分类vo
 */
@SuppressWarnings("serial")
public class ProductClassifyVO extends GeneralBasicDataVO
{




}
