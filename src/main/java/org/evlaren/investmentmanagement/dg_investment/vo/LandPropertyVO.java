/*
 * Land-property value object that adds nothing to GeneralBasicDataVO.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class LandPropertyVO extends GeneralBasicDataVO {

}
