/*
 * Supplies the detail-line property list for an advertising plan voucher, and creates new plan
 * value objects pre-filled with the current year and month.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Calendar;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.AdPlanVO;

public class A_AdPlanMain extends PHdVoucherMain implements
		IA_AdPlanMain {

	public String getDetailProperty() {
		return "adPlanNewspaperLine,adPlanTVLine,adPlanOutdoorLine,adPlanMarketLine,adPlanToolLine" +
		",adPlanLayLine,adPlanExhibitLine,adPlanDesignLine,adPlanOtherLine";
	}

	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		AdPlanVO advo = (AdPlanVO) super.createNewValueObject();
		advo.setYear(Calendar.getInstance().get(Calendar.YEAR));
		// Calendar.MONTH counts from zero, so January gives 0 and is stored as 1; stored months
		// run from 1 to 12.
		advo.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
		return advo;
	}
}
