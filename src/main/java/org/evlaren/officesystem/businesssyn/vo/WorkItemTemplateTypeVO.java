package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 流程模版：工作项类型
 *
 */
public class WorkItemTemplateTypeVO extends TreeBasicDataVO {
	
}
