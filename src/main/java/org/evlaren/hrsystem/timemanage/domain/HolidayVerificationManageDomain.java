/*
 * Guards and side effects for a holiday verification voucher and its lines. beforeSave refuses
 * lines with writeoff status 3 when a status-3 sign-in report row already exists for that year,
 * month and company, and afterSave prefixes the voucher ID with the company code when oprStatus is
 * 1. writeValidate flags the linked holiday application as written off, copies each line's status,
 * date and real days back to its source application line, and lowers the application's appDays.
 * unWriteValidate resets those lines, restores appDays, and clears the flag once no other status-3
 * verification points at the same application. Both validate hooks pass shortened leave ranges to
 * the sign-in domain's writeDayStatus, differing only in its last flag.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayAppManageVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageVO;

public class HolidayVerificationManageDomain extends HdVoucherDomain implements IHolidayVerificationManageDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		HolidayVerificationManageVO holidayVerificationManageVO = (HolidayVerificationManageVO) voucherVO;
		
		// 销假单保存时，判断对应年月是否已经生成考勤表，如果已经生成则不允许保存
		Collection<HolidayVerificationManageLineVO> holidayVerificationManageLine = holidayVerificationManageVO.getHolidayVerificationManageLine();
		if (holidayVerificationManageLine != null && !holidayVerificationManageLine.isEmpty()) {
			for (HolidayVerificationManageLineVO lineVO : holidayVerificationManageLine) {
				// Only lines with writeoff status 3 are checked, and one matching year and month
				// aborts the whole save with a message naming them.
				if (lineVO.getWriteoffStatus() == 3) {
					String sql = "select COUNT(fOid) count from TEMPLOYEESIGNINREPORT where fStatus = 3 and fyear = " + lineVO.getYear() + " "
							+ "and fmonth = " + lineVO.getMonth() + " and fCompanyOid = '" + holidayVerificationManageVO.getCompany().getOid() + "'";
					List<? extends Map<String, Object>> list = this.getBfpDao().findBySQLMap(sql, null);
					if (list != null && !list.isEmpty()) {
						// The count column must come back as an Integer for this cast to succeed.
						int count = (int) list.get(0).get("count");
						if (count > 0) {
							throw new BfpException(lineVO.getYear() + "年" + lineVO.getMonth() + "月考勤表已经生成，不可以进行销假，请核实！");
						}
					}
				}
			}
		}
		// Delegation comes last, so a thrown exception stops the save before the superclass hook
		// runs.
		super.beforeSave(voucherVO);
	}
	
	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		HolidayVerificationManageVO voucherVO = (HolidayVerificationManageVO) valueObject;
		if(voucherVO.getOprStatus()==1){
			// Only when oprStatus is 1; for example company code C01 and ID 0005 become C01_0005.
			voucherVO.setVoucherID(voucherVO.getCompany().getCode()+"_"+voucherVO.getVoucherID());
		}
		super.afterSave(valueObject);
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) valueObject;
		// Runs before the empty-lines check, so the application is flagged as written off even
		// when the voucher has no lines.
		this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageVO()).getMClassValueObjectCode(), new String[] { "writeoff" },
				new Object[] { true }, ((HolidayVerificationManageVO) valueObject).getHolidayApp().getOid());
		
		Collection<HolidayVerificationManageLineVO> items = vo.getHolidayVerificationManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
		Calendar cal = Calendar.getInstance();
		if(items!=null&&!items.isEmpty()){
			BigDecimal appDays = BigDecimal.ZERO;
			for (HolidayVerificationManageLineVO item : items) {
				// Lines with oprStatus 3 are skipped entirely: they neither add to the appDays sum
				// nor update their source line.
				if(item.getOprStatus()==3){
					continue;
				}
				if(item.getWriteoffStatus()==3){
					// Accumulates days minus realDays; a 5-day line with 2.5 real days adds 2.5.
					appDays = item.getDays().subtract(item.getRealDays()).add(appDays);
					// 计算实际请假结束时间，开始时间+实际请假天数（如有小数则向上取整）= 实际请假结束时间
					cal.setTime(item.getBeginDate());
					// Real days round up, so 2.5 from a begin date on the 1st gives the 4th; an
					// end date on the 5th differs, so the 4th-to-5th range is written.
					cal.add(Calendar.DAY_OF_MONTH, item.getRealDays().setScale(0, BigDecimal.ROUND_UP).intValue());
					// 根据实际请假结束时间和请假结束时间判断，如果两个日期的天部分不相等，则向考勤表写入数据
					Date temp = cal.getTime();
					cal.setTime(temp);
					int tempDay = cal.get(Calendar.DAY_OF_MONTH);
					cal.setTime(item.getEndDate());
					int endDay = cal.get(Calendar.DAY_OF_MONTH);
					// Only the day-of-month fields are compared, not the full dates.
					if (tempDay != endDay) {
						domain.writeDayStatus(vo.getCompany(), temp, item.getEndDate(), vo.getVeificationHandler(), String.valueOf(7), false);
					}
				}
				
				// Every non-skipped line is copied back to its source application line, whatever
				// its writeoff status.
				this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageLineVO()).getMClassValueObjectCode(), new String[] { "writeoffStatus","writeoffDate","realDays" },
						new Object[] { item.getWriteoffStatus(), item.getWriteoffDate(), item.getRealDays() }, item.getSrcVoucherLineOid());
			}
			// The new appDays is the application's current value minus the sum, e.g. 5 minus 2.5
			// gives 2.5.
			this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageVO()).getMClassValueObjectCode(), 
					new String[]{"appDays"}, 
					new Object[]{vo.getHolidayApp().getAppDays().subtract(appDays)}, 
					vo.getHolidayApp().getOid());
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		HolidayVerificationManageVO vo = (HolidayVerificationManageVO) valueObject;
		Collection<HolidayVerificationManageLineVO> items = vo.getHolidayVerificationManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
		if (items != null && !items.isEmpty()) {
			BigDecimal appDays = BigDecimal.ZERO;
			Calendar cal = Calendar.getInstance();
			for (HolidayVerificationManageLineVO item : items) {
				if(item.getOprStatus()==3){
					continue;
				}
				if (item.getWriteoffStatus() == 3) {
					appDays = item.getDays().subtract(item.getRealDays()).add(appDays);
					// 计算实际请假结束时间，开始时间+实际请假天数（如有小数则向上取整）= 实际请假结束时间
					cal.setTime(item.getBeginDate());
					cal.add(Calendar.DAY_OF_MONTH, item.getRealDays().setScale(0, BigDecimal.ROUND_UP).intValue());
					// 根据实际请假结束时间和请假结束时间判断，如果两个日期的天部分不相等，则向考勤表写入数据
					Date temp = cal.getTime();
					cal.setTime(temp);
					int tempDay = cal.get(Calendar.DAY_OF_MONTH);
					cal.setTime(item.getEndDate());
					int endDay = cal.get(Calendar.DAY_OF_MONTH);
					if (tempDay != endDay) {
						// Same range as in writeValidate, with the last flag true instead of
						// false.
						domain.writeDayStatus(vo.getCompany(), temp, item.getEndDate(), vo.getVeificationHandler(), String.valueOf(7), true);
					}
				}
				// Source lines go back to status 1 with no writeoff date and zero real days.
				this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageLineVO()).getMClassValueObjectCode(), new String[] { "writeoffStatus","writeoffDate","realDays" },
						new Object[] { (short) 1, null, BigDecimal.ZERO }, item.getSrcVoucherLineOid());
			}
			// Adds the sum back, undoing the subtraction made in writeValidate.
			this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageVO()).getMClassValueObjectCode(),
					new String[] { "appDays" },
					new Object[] { vo.getHolidayApp().getAppDays().add(appDays) },
					vo.getHolidayApp().getOid());
			// 没有其他已审核的销假单时，取消请假单的销假标记
			String sql = "select COUNT(fOid) count from THOLIDAYVERIFICATIONMANAGE where fStatus = 3 and foid <> '" + vo.getOid() + 
					"' and FHOLIDAYAPP = '" + vo.getHolidayApp().getOid() + "'";
			// Counts status-3 verifications for the same application, excluding this voucher.
			List<? extends Map<String, Object>> list = this.getBfpDao().findBySQLMap(sql, null);
			if(list!=null && !list.isEmpty()){
				int count = (int) list.get(0).get("count");
				// The writeoff flag is cleared only when that count is zero, so other approved
				// verifications keep it set.
				if(count==0){
					this.getBfpDao().updatePropertiesByPrimaryKey((new HolidayAppManageVO()).getMClassValueObjectCode(), 
							new String[]{"writeoff"}, 
							new Object[]{false}, 
							vo.getHolidayApp().getOid());
				}
			}
		}
		super.unWriteValidate(valueObject);
	}

}
