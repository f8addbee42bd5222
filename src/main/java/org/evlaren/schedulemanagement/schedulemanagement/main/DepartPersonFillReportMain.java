/*
 * Voucher page for department staff fill reports, whose lines live under
 * departPersonFillReportLine. New vouchers are prefilled with the user's staff record, the current
 * year and month, and today's date. save rejects a month outside 0 to 12 before delegating to the
 * parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartPersonFillReportVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class DepartPersonFillReportMain extends HdVoucherMain implements IDepartPersonFillReportMain {

	public String getDetailProperty() {
		return "departPersonFillReportLine";
	}
	
	public String getEditDetailProperty() {
		return getDetailProperty();
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action) ;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DepartPersonFillReportVO vo = (DepartPersonFillReportVO)super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		Calendar c = Calendar.getInstance();
		vo.setYear(c.get(Calendar.YEAR));
		// Month starts at the current month.
		vo.setMonth(c.get(Calendar.MONTH) + 1);
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	/*导出模板*/
	@Override
	public void exportTemplateFile() throws BfpException {
		// With grid=true the export path is a fixed line-template file; otherwise the parent
		// chooses it.
		if("true".equals(this.getParameter("grid"))){	
			this.addInitData("exportFilePath", "newdepartPersonFillReportLine.xlsx");
		}
		else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {		
		return super.getExcelExceptMap();
	}
	
	public Map<String, String[]> getExcelIncludeMap() {
		// Columns included for Excel handling of the DepartPersonFillReportLine class.
		String[] except = new String[]{"index", "depart", "staffID", "name", "actTime", "shouldDay", "actDay", "wage", "bonusMoney", "summaryIncomeMoney", "remark"};
		Map map = new HashMap<String, String[]>();	
		map.put("DepartPersonFillReportLine", except);
		return map;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		DepartPersonFillReportVO vo = (DepartPersonFillReportVO)bfpValueObject;
		// Month 13 or -1 throws; 0 and 12 pass.
		if (vo.getMonth() < 0 || vo.getMonth() > 12) {
			throw new BfpException("月份范围(0-12),请核实！");
		}
		return super.save(bfpValueObject);
	}
	
	
}
