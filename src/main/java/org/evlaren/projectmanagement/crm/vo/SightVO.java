package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 销售商机
 */
public class SightVO extends GeneralBasicDataVO {

}
