/*
 * Keeps rest-day applications in line with each staff member's overtime balance. beforeSave
 * rejects a request larger than the overtime added (status 3, rest status 1) minus the rest
 * already taken (status 2 or 3). writeValidate and unWriteValidate keep the employee's
 * totalRestCount in step, using oldRestCount to remember how much of this sheet is already
 * counted. findRestUnitDays works out the same balance, limited to the current clearing period
 * from the HR settings. afterSave puts the company code in front of the voucher ID.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.WorkRestAppManageVO;
import org.evlaren.system.organization.vo.EmployeeVO;

/**
 * @explain: 员工调休申请单 领域
 */
public class WorkRestAppManageDomain extends HdVoucherDomain implements IWorkRestAppManageDomain {
    
	public void beforeSave(IBfpValueObject valueObject)throws BfpException{
		WorkRestAppManageVO vo =(WorkRestAppManageVO)valueObject;
		// Single quotes are doubled so the oid can be placed inside the quoted SQL literals below.
		String staffoid=escapeSqlLiteral(vo.getRestMan().getOid());
		// Total overtime for this staff member, from rows with fstatus 3 and frestStatus 1.
		String sql="select sum(t1.faddcount) from tAddworkappmanage t1 where t1.fstatus="+3+" and t1.frestStatus="+1 +" and t1.faddworkman='"+staffoid+"'";
		List list = getBfpDao().findBySQL(sql);
		// Rest already used, counting rows with fstatus 2 as well as 3.
		String sql1="select sum(t1.frestcount) from tworkrestappmanage t1 where (t1.fstatus="+3+" or t1.fstatus="+2+") and t1.frestman='"+staffoid+"'";
		List list1 = getBfpDao().findBySQL(sql1);
		// If either query returns no rows, the balance check is skipped and the save goes on.
		if(list!=null&&!list.isEmpty()&&list1!=null&&!list1.isEmpty()){
			// SUM over no matching rows gives SQL NULL, read as 0; decimal sums keep their
			// fractions.
			BigDecimal num1=NumberUtils.getBD(((List)list.get(0)).get(0));
			BigDecimal num2=NumberUtils.getBD(((List)list1.get(0)).get(0));
		    BigDecimal result1=num1.subtract(num2);
		    BigDecimal ult=result1;
		    BigDecimal res=vo.getRestCount();
		    // compareTo gives 1 only when the request is strictly larger. Example: overtime 5
		    // minus rest 3 leaves 2. A request of 2.5 throws and a request of 2 passes.
		    int r=res.compareTo(ult);
		    if(r==1){
		    	throw new BfpException("串休天数大于可用天数,可能存在并行,请核实！");
		    }
		}
		// The parent's beforeSave runs only after the balance check has passed.
		super.beforeSave(valueObject);
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		WorkRestAppManageVO vo = (WorkRestAppManageVO)valueObject;
		BigDecimal tempCount = null;
		// A null oldRestCount means nothing has been counted yet. Example: old 2 and new 3 give a
		// delta of 1. On a first write, old is null and the full 3 is added.
		BigDecimal oldCount = vo.getOldRestCount()==null?new BigDecimal(0):vo.getOldRestCount();
					tempCount = vo.getRestCount().subtract(oldCount);
				   // The employee is read fresh, so the delta is applied to the stored total and
				   // not to a cached one.
				   EmployeeVO svo = (EmployeeVO)getBfpDao().findByPrimaryKey("EmployeeVO", vo.getRestMan().getOid());
				       BigDecimal totalOvertimeCount = svo==null?null:svo.getTotalRestCount();
					    // With no employee row, neither the total nor oldRestCount changes.
					    if(svo!=null){
						 if(totalOvertimeCount == null){
						     totalOvertimeCount = new BigDecimal(0);
						 } 
						 getBfpDao().updatePropertiesByPrimaryKey("EmployeeVO", new String[]{"totalRestCount"}, new Object[]{totalOvertimeCount.add(tempCount)}, vo.getRestMan().getOid());
						 
						 //记录已计入的调休数
						 vo.setOldRestCount(vo.getRestCount());
						 // oldRestCount is saved here so a later write adds only the difference
						 // and never counts the same days twice.
						 getBfpDao().updatePropertiesByPrimaryKey("WorkRestAppManageVO", new String[]{"oldRestCount"}, new Object[]{vo.getRestCount()}, vo.getOid());
						  
					   }
	}
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		WorkRestAppManageVO vo = (WorkRestAppManageVO)valueObject;
	   EmployeeVO svo = (EmployeeVO)getBfpDao().findByPrimaryKey("EmployeeVO",vo.getRestMan().getOid());
	 	    BigDecimal totalOvertimeCount = svo==null?null:svo.getTotalRestCount();
	 	      if(svo!=null){
	 	    	  if(totalOvertimeCount==null){
	 	    		totalOvertimeCount=new BigDecimal(0);
	 	    	  }
	 	    	 // The full restCount is subtracted here, not oldRestCount. Example: a total of 10
	 	    	 // and a rest count of 3 leave 7.
	 	    	 getBfpDao().updatePropertiesByPrimaryKey("EmployeeVO", new String[]{"totalRestCount"}, new Object[]{totalOvertimeCount.add(vo.getRestCount().negate())}, vo.getRestMan().getOid());
	 	    	//清空已计入的调休数
	 	    	vo.setOldRestCount(new BigDecimal(0));
	 	    	// Setting oldRestCount back to zero makes a later writeValidate add the whole rest
	 	    	// count again.
	 	    	getBfpDao().updatePropertiesByPrimaryKey("WorkRestAppManageVO", new String[]{"oldRestCount"}, new Object[]{new BigDecimal(0)}, vo.getOid());
	 	      }	
		 
	}

	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		WorkRestAppManageVO vo = (WorkRestAppManageVO) valueObject;
		// The ID is prefixed only for operation status 1, with no length check.
		if (vo.getOprStatus() == 1) {
			vo.setVoucherID(vo.getCompany().getCode() + "_"
					+ vo.getVoucherID());
		}
		super.afterSave(valueObject);
	}
	
	/**
	 * Returns overtime minus rest for the staff member within the current period. clearOvertime 1
	 * means the year, 2 the half-year, 3 the quarter and 4 the month. Dates are built as strings,
	 * and a row counts only if fbeginTime is on or after the start and fendTime is on or before
	 * the first day of the next period.
	 */
	public BigDecimal findRestUnitDays(String staffoid)throws BfpException{
		staffoid=escapeSqlLiteral(staffoid);
		String startDate="";
		String endDate="";
		int computerYear=0;
		int computerMonth=0;
		Calendar c= Calendar.getInstance();
		computerYear=c.get(Calendar.YEAR);
		// Calendar.MONTH starts at zero, hence the +1.
		computerMonth=c.get(Calendar.MONTH)+1;
		 HRSystemSettingVO HRvo=HRSystemSettingUtil.getInstance().getSettings(null);
		 if(HRvo!=null){
		     int num= HRvo.getClearOvertime();
		     if(num>=1&&num<=4){
		        if(num==4){
		        	// The month is not zero-padded here, so March gives "-3-01", unlike the padded
		        	// quarter bounds.
		        	startDate=computerYear+"-"+computerMonth+"-"+"01";
		        	// In December the end date rolls over to January 1 of the next year.
		        	computerMonth=computerMonth+1;
		        	endDate=(computerMonth==13?(computerYear+1)+"-"+1:computerYear+"-"+computerMonth)+"-"+"01";
		        }else if(num==3){
		        	if(computerMonth>=1&&computerMonth<=3){
		        		startDate=computerYear+"-"+"01"+"-"+"01";
		        		endDate=computerYear+"-"+"04"+"-"+"01";	
		        	}else if(computerMonth>=4&&computerMonth<=6){
		        		startDate=computerYear+"-"+"04"+"-"+"01";
		        		endDate=computerYear+"-"+"07"+"-"+"01";	
		        	}else if(computerMonth>=7&&computerMonth<=9){
		        		startDate=computerYear+"-"+"07"+"-"+"01";
		        		endDate=computerYear+"-"+"10"+"-"+"01";	
		        	}else if(computerMonth>=10&&computerMonth<=12){
		        		startDate=computerYear+"-"+"10"+"-"+"01";
		        		// The last quarter, the second half-year and the full year end on 01-01
		        		// of the next year, like the other periods, so records on Dec 31 that
		        		// have a time of day after midnight fall inside the range.
		        		endDate=(computerYear+1)+"-"+"01"+"-"+"01";	
		        	}
		        
		        
		        }else if (num ==2){
		        	if(computerMonth>=1&&computerMonth<=6){
		        		startDate=computerYear+"-"+"01"+"-"+"01";
		        		endDate=computerYear+"-"+"07"+"-"+"01";	
		        	}else{
		        		startDate=computerYear+"-"+"07"+"-"+"01";
		        		endDate=(computerYear+1)+"-"+"01"+"-"+"01";	
		        	
		        	}
		        }else if (num ==1){
		        	startDate=computerYear+"-"+"01"+"-"+"01";
	        		endDate=(computerYear+1)+"-"+"01"+"-"+"01";
		        }
				// The same two sums as in beforeSave, limited to startDate and endDate.
				String sql="select sum(t1.faddcount) from tAddworkappmanage t1 where t1.fstatus="+3+" and t1.frestStatus="+1 +" and t1.faddworkman='"+staffoid+"'"+"and fbeginTime>='"+startDate+"'"+"and fendTime<='"+endDate+"'";
				List list = getBfpDao().findBySQL(sql);
				String sql1="select sum(t1.frestcount) from tworkrestappmanage t1 where (t1.fstatus="+3+" or t1.fstatus="+2+") and t1.frestman='"+staffoid+"'"+"and fbeginTime>='"+startDate+"'"+"and fendTime<='"+endDate+"'";
				List list1 = getBfpDao().findBySQL(sql1);
				    if(list!=null&&!list.isEmpty()&&list1!=null&&!list1.isEmpty()){
				    	// Both sums null returns 0. A null rest sum returns the overtime sum as it
				    	// is. A null overtime sum returns 0 even when rest exists. Otherwise the
				    	// difference is returned, and it may be negative.
				    	if(((List)list.get(0)).get(0)==null&&((List)list1.get(0)).get(0)==null){
				    		return BigDecimal.ZERO;
				    	}
				    	if(((List)list1.get(0)).get(0)==null){
				    		BigDecimal num1=(BigDecimal)((List)list.get(0)).get(0);
				    		return num1;
				    	}
				    	if(((List)list.get(0)).get(0)==null){
				    		return BigDecimal.ZERO;
				    	}else{
				        BigDecimal num1=(BigDecimal)((List)list.get(0)).get(0);
				        BigDecimal num2=(BigDecimal)((List)list1.get(0)).get(0) ;
				        return num1.subtract(num2);
				    	}
				    }
		 }else{
			 // Reached when settings exist but clearOvertime is outside 1–4. Here the whole
			 // history is summed with no date filter.
			 String sql="select sum(t1.faddcount) from tAddworkappmanage t1 where t1.fstatus="+3+" and t1.frestStatus="+1 +" and t1.faddworkman='"+staffoid+"'";
				List list = getBfpDao().findBySQL(sql);
				String sql1="select sum(t1.frestcount) from tworkrestappmanage t1 where (t1.fstatus="+3+" or t1.fstatus="+2+") and t1.frestman='"+staffoid+"'";
				List list1 = getBfpDao().findBySQL(sql1);
				    if(list!=null&&!list.isEmpty()&&list1!=null&&!list1.isEmpty()){
				       if(((List)list.get(0)).get(0)==null&&((List)list1.get(0)).get(0)==null){
				    		return BigDecimal.ZERO;
				    	}
				    	if(((List)list1.get(0)).get(0)==null){
				    		BigDecimal num1=(BigDecimal)((List)list.get(0)).get(0);
				    		return num1;
				    	}
				    	if(((List)list.get(0)).get(0)==null){
				    		return BigDecimal.ZERO;
				    	}else{
				        BigDecimal num1=(BigDecimal)((List)list.get(0)).get(0);
				        BigDecimal num2=(BigDecimal)((List)list1.get(0)).get(0) ;
				        return num1.subtract(num2);
				    	}
				    }
		 }
		 }
		// Reached when the settings are null or when a query returns no rows.
		return BigDecimal.ZERO;
	}

	/**
	 * A null value stays null. Every other value has each ' replaced by ''.
	 */
	private static String escapeSqlLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}


}
