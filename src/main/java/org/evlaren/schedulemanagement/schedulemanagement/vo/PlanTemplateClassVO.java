package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 模板分类
 */
public class PlanTemplateClassVO extends GeneralBasicDataVO  {

}
