package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 报警类型
 *
 */
public class WarningTypeVO extends GeneralBasicDataVO {

}
