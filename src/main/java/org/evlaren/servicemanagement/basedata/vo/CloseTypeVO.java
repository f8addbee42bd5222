package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 关闭原因
 *
 */
public class CloseTypeVO extends GeneralBasicDataVO {
}
