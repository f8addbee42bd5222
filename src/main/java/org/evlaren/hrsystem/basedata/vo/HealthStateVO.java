package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 健康状况
 *
 */
public class HealthStateVO  extends GeneralBasicDataVO {
}
