package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 征地取得方式
 */
public class LandAcquisitionModeVO extends GeneralBasicDataVO {
}
