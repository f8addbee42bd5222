/*
 * Investment-project-type value object that uses only the fields inherited from
 * GeneralBasicDataVO.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class InvestProjectTypeVO extends GeneralBasicDataVO {

}
