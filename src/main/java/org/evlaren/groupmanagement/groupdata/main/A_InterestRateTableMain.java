/*
 * Interest-rate table edit page. Its detail table is interestRateTableLine, and each new record
 * starts with today's valid date.
 */
package org.evlaren.groupmanagement.groupdata.main;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.InterestRateTableVO;
import org.evlaren.web.template.main.HdBasicDataEditMain;

/**
 * 银行利率表Main
 * 
 */
public class A_InterestRateTableMain  extends HdBasicDataEditMain  implements IA_InterestRateTableMain
{
	public String getDetailProperty() {
		return "interestRateTableLine";
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast requires the parent to create an InterestRateTableVO for this page.
		InterestRateTableVO vo = (InterestRateTableVO) super.createNewValueObject();
		// A java.sql.Date built from the current clock time.
		vo.setValidDate(new Date(System.currentTimeMillis()));
		return vo;
	}
}
