/*
 * Business-type value object that exposes an investment project and names that property
 * investmentProject.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IBusinessTypeVO;

public interface IInvestmentVO extends IBusinessTypeVO ,IBfpValueObject{
	public IInvestmentVO getInvestmentProject();
	public final String INVESTMENTPROJECT = "investmentProject";
	
}
