/*
 * Sets up the asset management monthly report voucher: a new report gets the current user's staff
 * as gestor and the current year and month.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Calendar;
import java.util.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.strategymanagement.vo.AssetManagementReportingVO;

public class AssetManagementReportingMain extends PHdVoucherMain implements
		IAssetManagementReportingMain {

	public String getDetailProperty() {
		return "assetManagementReportingLine";
	}

	public String getEditDetailProperty() {
		return "assetManagementReportingLine";
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		AssetManagementReportingVO vo =(AssetManagementReportingVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding one stores months as 1 to 12; January becomes 1,
		// not 0.
		int month = c.get(Calendar.MONTH);
		month = month+1;
		vo.setYear(year);
		vo.setMonth(month);
		return vo;
	}
	
}
