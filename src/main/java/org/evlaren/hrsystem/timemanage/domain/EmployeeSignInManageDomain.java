/*
 * Manages the company's monthly sign-in sheet vouchers. save gathers one error per line that lacks
 * a position and throws them together before the base save. A new voucher is refused when another
 * sheet with status 1, 2 or 3 exists for that company, year and month. Once validated, every
 * listed staff member's users get a message linking to the month's records. writeDayStatus lets
 * other code add or remove a status code on the day columns of a staff member's status-3 sheet
 * rows over a date range.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.UserDomain;

public class EmployeeSignInManageDomain extends HdVoucherDomain implements IEmployeeSignInManageDomain {
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		EmployeeSignInManageVO vo = (EmployeeSignInManageVO) valueObject;
		Collection lines = vo.getEmployeeSignInManageLine();
		// Errors are collected rather than thrown at once, so a single failure names every staff
		// member without a position.
		List exceptions=new ArrayList();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
				if (line.getFirmPosition() == null) {
					exceptions.add(new BfpException(line.getSignInStaff().getName()
							+ "的职位不能为空,请核实!"));
				}
			}
		}
		if(!exceptions.isEmpty()){
			throw BfpExceptionUtil._singleton().getBfpException(exceptions);
		}
		return super.save(valueObject);
	}
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		EmployeeSignInManageVO vo=(EmployeeSignInManageVO)voucherVO;
		// The duplicate-month check runs only when oprStatus is 1, and it runs after the base
		// beforeSave.
		if(vo.getOprStatus()==1){
			List list=this.getBfpDao().findBySQL("select foid from TEmployeeSignInManage where fstatus in (1,2,3) and fyear="+vo.getYear()+" and fmonth="
					+vo.getMonth()+" and fcompanyOid='"+vo.getCompany().getOid()+"'", true);
			if(list!=null&&!list.isEmpty()){

				throw new BfpException(vo.getCompany().getName()+vo.getYear()+"年"+vo.getMonth()+"月份考勤打卡已经生成不允许再次新建,请核实!");
			
			}
		}
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		EmployeeSignInManageVO vo=(EmployeeSignInManageVO)valueObject;
		Collection lines=vo.getEmployeeSignInManageLine();
		if(lines==null||lines.isEmpty()){
			return;
		}
		List receivers = new ArrayList();
		// Receivers are the users found for each line's staff member; the message goes out once,
		// to all of them together.
		UserDomain userDomain=((UserDomain)getDomain("user"));
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it.next();
			receivers.addAll(userDomain.findUserByStaff(
					line.getSignInStaff().getOid()));
		}
		// The link carries the company oid, year and month, so the message opens the records of
		// that month.
		String url="mainFrame.action?url=SignInRecords.action?" +
						"operation=initial&activitycode=SignInRecords&company="+vo.getCompany().getOid()+
						"&year="+vo.getYear()+"&month="+vo.getMonth()+"&message=true&nodeCode=911907081525005301$SignInRecords&encoding=utf-8";
		MessageCenter.sendBiz(this.getUser(),receivers,vo.getCompany().getName()+vo.getYear()+
                "年"+vo.getMonth()+"月份考勤打卡已经生成，请核对并完成考勤登记!",
				url,PushRange.EmployeeSignInManage);
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		
	}
	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		IVoucherVO vo=(IVoucherVO)valueObject;
		// An ID exactly 10 characters long is prefixed with the company code and "_" on saves with
		// oprStatus 1 or 2; with a non-empty code the new ID is longer than 10, so the prefix is
		// not added twice.
		if(vo.getVoucherID().length()==10&&(vo.getOprStatus()==1||vo.getOprStatus()==2)){
			vo.setVoucherID(vo.getCompany().getCode()+"_"+vo.getVoucherID());

		}
		super.afterSave(valueObject);
	}

	/**
	 * Adds (validate true) or removes (validate false) the given status code in the day column of
	 * the staff member's status-3 sheet row, one day at a time from start to end inclusive, and
	 * stops at the first day whose month has no such row.
	 */
	public void writeDayStatus(CompanyVO company, Date start, Date end,
			StaffVO staff,String registExceptionStatus,boolean validate) throws BfpException {
		Calendar sc=Calendar.getInstance();
		sc.setTime(start);
		sc.set(Calendar.HOUR_OF_DAY, 0);
		sc.set(Calendar.MINUTE, 0);
		sc.set(Calendar.SECOND, 0);
		sc.set(Calendar.MILLISECOND, 0);
		
		Calendar ec=Calendar.getInstance();
		ec.setTime(end);
		ec.set(Calendar.HOUR_OF_DAY, 0);
		ec.set(Calendar.MINUTE, 0);
		ec.set(Calendar.SECOND, 0);
		ec.set(Calendar.MILLISECOND, 0);
		// Both ends are cut to midnight and the millisecond gap is rounded, so an hour lost or
		// gained to a clock change still counts whole days; start and end on the same day give 0,
		// and the loop runs once.
		int days=(int)Math.round((double)(ec.getTimeInMillis()-sc.getTimeInMillis())/(24*60*60*1000));
		int y = 0;
		int m = 0;
		Map line=null;
		for(int i=0;i<=days;i++){
			if(i>0){
				sc.add(Calendar.DAY_OF_MONTH, 1);
			}
			int year = sc.get(Calendar.YEAR);
			int month=sc.get(Calendar.MONTH)+1;
			int day = sc.get(Calendar.DAY_OF_MONTH);
			// Each day reads only its own column, for example fday7 under the alias "day" for the
			// 7th, from the sheet of that day's year and month.
			List lists=this.getBfpDao().findBySQL("select l.foid oid, l.fday"+day+" day " +
					"from TEmployeeSignInManageLine l left join TEmployeeSignInManage p on p.foid=l.fparent " +
					"where p.fstatus=3 " +
					"and p.fcompanyOid='"+company.getOid()+"' " +
					"and p.fyear="+year+" and p.fmonth="+month+" and l.fsignInStaff='"+staff.getOid()+"'", true);
			if(lists!=null&&!lists.isEmpty()){
				line=(Map) lists.get(0);
			}else{
				break;
			}
			if(line!=null){
				String regStatus=(String)line.get("day");
				if(validate){
					if(!regStatus.contains(registExceptionStatus)){
						if(!regStatus.endsWith(",")){
							regStatus+=",";
						}
						// Adding "4" to "1" gives "1,4"; the code is not added when the text
						// already contains it.
						regStatus+=registExceptionStatus;
					}
				}else{
					// Removal uses regular-expression replace: "1,4" has no "4," match, loses "4"
					// to become "1,", and the comma is trimmed just below.
					regStatus=regStatus.replaceAll(registExceptionStatus+",", "").replaceAll(registExceptionStatus, "");
				}
				if(regStatus.endsWith(",")){
					regStatus=regStatus.substring(0, regStatus.length()-1);
				}
				if(regStatus.startsWith(",")){
					regStatus=regStatus.substring(1, regStatus.length());
				}
				// Any value containing "9" is reduced to "9" alone.
				if(regStatus.contains("9")){
					regStatus="9";
				}
				// Writes back only that one day property of the matched line, by its primary key.
				this.getBfpDao().updatePropertiesByPrimaryKey("EmployeeSignInManageLineVO", new String[]{"day"+day}, new String[]{regStatus}, (String)line.get("oid"));
			}
		}
	}
}
