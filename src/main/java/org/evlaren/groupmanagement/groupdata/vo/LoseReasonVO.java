package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 丢单原因
 */
public class LoseReasonVO extends GeneralBasicDataVO {
}
