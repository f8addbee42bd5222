package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 标准装修方案
 * 基础档案
 *
 */
public class FitmentSchemeVO extends PGeneralBasicDataVO {
}
