/*
 * Handles the advertising execution voucher. It lists nine detail-line properties and creates
 * value objects stamped with the current year and month. On save it checks that year and month are
 * set before the inherited save runs.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Calendar;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.AdPlanPefromVVO;
import org.evlaren.metadata.core.MAction;

public class A_AdPlanPefromMain extends PHdVoucherMain implements
	                                                  IA_AdPlanPefromMain {
	public String getDetailProperty() {		
		return "adPlanPefromVTVLine,adPlanPefromVNewspaperLine" +
		",adPlanPefromVOutdoorLine,adPlanPefromVMarketLine,adPlanPefromVToolLine" +
		",adPlanPefromVLayLine,adPlanPefromVExhibitLine,adPlanPefromVDesignLine,adPlanPefromVOtherLine";
	}

	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		AdPlanPefromVVO bvo = (AdPlanPefromVVO) super.createNewValueObject();
		bvo.setYear(Calendar.getInstance().get(Calendar.YEAR));
		bvo.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
		return bvo;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the save action is checked; a thrown exception stops the save before
		// super.execAction is reached.
		if ("save".equals(action.getCode())) {
			valiDate();
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	private void valiDate() throws BfpException {
		AdPlanPefromVVO avo = (AdPlanPefromVVO) getValueObject();
		int year = avo.getYear();
		int month = avo.getMonth();
		// Zero stands for an unset year or month. When both are zero, one message reports both;
		// otherwise only the zero field is reported.
		if (year == 0 && month == 0)
			throw new BfpException("广告执行管理：年份不能为空 \\n广告执行管理：月份不能为空");
		if (year == 0)
			throw new BfpException("广告执行管理：年份不能为空");
		if (month == 0)
			throw new BfpException("广告执行管理：月份不能为空");
	}
}
