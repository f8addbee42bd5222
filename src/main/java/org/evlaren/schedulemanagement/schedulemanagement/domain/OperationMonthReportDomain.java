/*
 * Guards the saving of monthly operation reports. beforeSave refuses to save when
 * checkOperationMonthReport finds another report with the same year and month; otherwise it passes
 * the voucher on to the superclass's beforeSave.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.OperationMonthReportVO;

/**
 * 运营月报单据领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class OperationMonthReportDomain extends HdVoucherDomain implements IOperationMonthReportDomain{

	/**
	 * 检查同年同月是否有运营月报
	 */
	public static final String CHECKOPERATIONMONTHREPORT = "checkOperationMonthReport";
	
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException{
		
		OperationMonthReportVO report =((OperationMonthReportVO)vo);
		boolean result = checkOperationMonthReport(report.getYear(),report.getMonth(),report.getOid());
		// A duplicate aborts the save before the superclass step runs, with a message built from
		// year and month such as "2010年12月的运营月报已经存在!".
		if (result) {
			throw new BfpException(report.getYear() + "年"+ report.getMonth()+ "月的运营月报已经存在!");
		} else {
			super.beforeSave(vo);
		}
	
	}
	
	// Counts the reports for the given year and month. When oid is non-empty that record is
	// excluded, so re-saving an existing report does not match itself. Returns true only when the
	// first result is a Number above zero.
	public boolean checkOperationMonthReport(int year ,int month,String oid)throws BfpException {
		String hql = "select count(report.oid) from OperationMonthReportVO report where report.year = ? and report.month = ?";
		Object[] values;
		if (!StringUtils.isEmpty(oid)) {
			hql += " and report.oid <> ?";
			values = new Object[] { year, month, oid };
		} else {
			values = new Object[] { year, month };
		}
		List result = this.getBfpDao().findByHQL(hql, values);
		if (result!=null&&result.size()>0) {
			Object first = result.get(0);
			if (first instanceof Number) {
				int count = ((Number)first).intValue();
			if (count>0) {
				return true;
			}
			else {
				return false;
			}
			}
		}
		return false;
	}
	
}
