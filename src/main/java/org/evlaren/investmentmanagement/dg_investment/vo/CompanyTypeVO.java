/*
 * Company-type value object that carries only the fields GeneralBasicDataVO provides.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class CompanyTypeVO extends GeneralBasicDataVO {

}
