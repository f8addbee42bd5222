/*
 * Serves HR attendance requests for a web-service layer by overriding the base domain's list query
 * and voucher creation and by adding holiday-day lookups. For the sign-in voucher query scheme,
 * findDataListByCond builds SQL from the staff, year and month conditions, stacks three voucher
 * tables into one list and turns one approved monthly sign-in row into a per-day calendar.
 * createVO fills the current user's staff ids into new leave, outing and abnormal sign-in
 * vouchers. For abnormal sign-in vouchers it also attaches JSON line seeds to the created value's
 * child-line entry. findHolidaySettings reads a leave type and calls control services for day
 * totals, and dealHolidayAppManageSetting copies those totals onto a holiday voucher; text and
 * numbers placed in SQL pass through sqlText or sqlInteger.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.system.organization.vo.StaffVO;

public class RIMHrDomain extends WSBaseDomain {
	/**
	 * 按条件获取单据列表
	 */
	@Override
	public Map findDataListByCond(String schemeCode, int currentPage,
			int pageSize, Map conds) throws BfpException {
		// 员工签到凭证查询方案
		if ("EmployeeSignInVoucherQuery".equals(schemeCode)) {
			String staff = (String)conds.get("staff");
			// With no staff condition, the query falls back to the logged-in user's own staff oid.
			if(StringUtils.isEmpty(staff)) {
				staff = getUser().getStaff().getOid();
			}
			Object year = conds.get("year");
			Object month = conds.get("month");
			// sqlText doubles single quotes because the staff value sits inside quoted literals;
			// sqlInteger turns year and month into plain integers, so non-numeric input throws
			// before any SQL runs.
			String sqlStaff = sqlText(staff);
			String sqlYear = sqlInteger(year);
			String sqlMonth = sqlInteger(month);
			// Every UNION branch returns the same nine columns in the same order so UNION ALL can
			// stack them: status text comes from the enumeration literal table, and days is empty
			// for abnormal vouchers but built from the outing type or leave type plus the day
			// count for the other two; only status 1 to 3 rows are kept.
			String table = "(SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' and FID=p.fstatus) status, s.TNAME staff,p.fOid oid,CONVERT(varchar(100), p.fVoucherDate, 23) voucherDate,p.fcreateTime createTime,p.fremark remark,'EmployeeSignInAbnormalManage' classCode,'员工异常登记单' className,'' days from TEmployeeSignInAbnormalManage p "
								 + "LEFT JOIN TSYSCORESTAFF s on s.TOID=p.FSIGNINSTAFF "
								 + "where p.fstatus in(1,2,3) and p.fyear="+sqlYear+" and p.fmonth="+sqlMonth+" and p.FSIGNINSTAFF='"+sqlStaff+"') "
							   + "UNION ALL (SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' and FID=p.fstatus) status,p.FOUTMANNAMES staff,p.fOid oid,CONVERT(varchar(100), p.fappDate, 23) voucherDate,p.fcreateTime createTime,p.FAPPREMARK remark,'OutAppManage' classCode,'员工公出申请' className,(CASE WHEN FOFFICIALOUTTYPE=5 then '外出' else '出差' END)+'  '+cast(p.FOUTDAYS as varchar)+'天' days "
							   + "from TOutAppManage p "
								 + "LEFT JOIN TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = p.foid "
								 + "where p.fstatus in(1,2,3) and YEAR(fappDate)="+sqlYear+" and MONTH(fappDate)= "+sqlMonth+" and rel.fStaffOid='"+sqlStaff+"')"
							   + "UNION ALL (SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' and FID=p.fstatus) status, s.TNAME staff,p.fOid oid,CONVERT(varchar(100), p.fappDate, 23) voucherDate,p.fcreateTime createTime,p.FAPPREMARK remark,'HolidayAppManage' classCode,'员工请假申请' className,(t.fname+'  '+cast(p.FAPPDAYS as varchar)+'天') days "
							   + "from THolidayAppManage p "
								 + "LEFT JOIN TSYSCORESTAFF s on s.TOID=p.FAPPMAN "
								 + "LEFT JOIN TLEAVETYPE t on t.foid=p.FAPPTYPE  "
								 + "where p.fstatus in(1,2,3) and YEAR(fappDate)="+sqlYear+" and MONTH(fappDate)= "+sqlMonth+" and p.fappMan='"+sqlStaff+"')";
			// Wrapping the union as derived table tb lets a single ORDER BY sort all three voucher
			// kinds together, newest createTime first.
			List list = getBfpDao().findBySQL("select * from ("+ table +") tb order by createTime desc", true);
			
			Map result = new HashMap();
			result.put("dataList", list);
			
			table = "select ";
			// Produces "l.fday1 day1," through "l.fday31 day31,"; the trailing comma is absorbed
			// by the l.foid column appended next.
			for(int i=1;i<=31;i++){
				table+= "l.fday" + i + " day" + i +",";
			}
			// Only sign-in sheets with status 3 for the requested year, month and staff are read.
			table += " l.foid oid from TEmployeeSignInManageLine l "
					+"left join TEmployeeSignInManage p on p.foid=l.fparent "
					+"where p.fstatus=3 and p.fyear={#year#} and p.fmonth={#month#} and l.fsignInStaff='{#staff#}'";
					
			table = table.replace("{#year#}", sqlYear);
			table = table.replace("{#month#}", sqlMonth);
			table = table.replace("{#staff#}", sqlStaff);
	
		    List signIns = getBfpDao().findBySQL(table,true);
		
		    List signInList = new ArrayList();
		    Calendar c = Calendar.getInstance();
		    // Day 1 is set before year and month so a current day such as 31 cannot spill into the
		    // next month; getActualMaximum then gives the month length, e.g. month 4 becomes
		    // Calendar month 3 and yields 30.
		    c.set(Calendar.DATE, 1);
		    c.set(Calendar.YEAR, Integer.valueOf(year.toString()));
		    c.set(Calendar.MONTH, Integer.valueOf(month.toString())-1);
		    int maxDay = c.getActualMaximum(Calendar.DATE);
		    // Only the first sheet row is used, and days past maxDay are ignored; with no approved
		    // sheet, signInList stays empty.
		    if(signIns!=null&&!signIns.isEmpty()){
		    	Map signIn = (Map)signIns.get(0);
		    	String s=null;
				Map item=null;
				for(int d=1;d<=maxDay;d++){
					s = (String)signIn.get("day"+d);
					
					item = new HashMap();
					// The name is not zero-padded, so month 3 day 5 ends in "-3-5".
					item.put("name",year+"-"+month+"-"+d);
					item.put("year",year);
					item.put("month",month);
					item.put("day",d);
					
					item.put("text",registExceptionCon.getAppNames(s));
					item.put("realText",registExceptionCon.getNames(s));
					// The colour is looked up from the resolved names, not from the raw stored day
					// value.
					item.put("color",registExceptionCon.getColor(registExceptionCon.getNames(s)));
					signInList.add(item);
				}
		    }
		    //查询人员对象
		    table = "select toid oid ,tname name from TSYSCORESTAFF where toid='{#staffOid#}'";
		    table = table.replace("{#staffOid#}", sqlStaff);
		    List staffs = getBfpDao().findBySQL(table,true);
		    // An oid that matches no staff row makes get(0) throw IndexOutOfBoundsException.
		    result.put("staff", staffs.get(0));
		    result.put("signInList", signInList);
		    
			return result;
		}
		// Any other scheme code goes to the base query unchanged.
		return super.findDataListByCond(schemeCode, currentPage, pageSize, conds);
	}
	
	@Override
	protected void setCustomParams(MQueryData queryData, Map conds) throws BfpException {
		super.setCustomParams(queryData, conds);
	}
	
	
	/**
	 * 创建单据
	 */
	@Override
    public Map createVO(String mClassCode, Map initData, String activityCode) throws BfpException {
        // The voucher date is always today in yyyy-MM-dd form, set before branching on the class
        // code.
        String voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        initData.put("voucherDate", voucherDate);
        
        // 请假/公出申请单
        if ("HolidayAppManage".equals(mClassCode)
				|| "OutAppManage".equals(mClassCode) ) {
            // The same staff oid fills applicant, outing person and handler; outing type 5 is the
            // default.
            StaffVO staff = getUser().getStaff();
    		if(initData!=null&&staff!=null){
    			//申请人
				initData.put("appMan", staff.getOid()); 
				//外出人
				initData.put("outMan", staff.getOid());
				initData.put("appHandler", staff.getOid());
				initData.put("officialOutType", 5);
				//获取请假类型
				List lists = getBfpDao().findBySQL("select top 1 foid oid,FHOLIDAY holiday from TLEAVETYPE where fname='事假' and fstatus=3",true);
    			if(lists!=null&&!lists.isEmpty()){
    				Map m = (Map)lists.get(0);
    				initData.put("appType", m.get("oid"));
    			}
    			initData.put("officialOutType", 5);  //公出类型
    			// Department and position are filled only when the staff record has them.
    			if(staff.getDepartment()!=null){
    				initData.put("department", staff.getDepartment().getOid()); //所属部门
    			}
    			if(staff.getFirmPosition()!=null){
    				initData.put("position", staff.getFirmPosition().getOid()); //公司职位
    			}
            }
			
        } else if("EmployeeSignInAbnormalManage".equals(mClassCode)){
			StaffVO staff = getUser().getStaff();
			if(initData!=null&&staff!=null){
    			//签到人员
				initData.put("signInStaff", staff.getOid()); 
    			if(staff.getDepartment()!=null){
    				initData.put("department", staff.getDepartment().getOid());
    			}
    			if(staff.getFirmPosition()!=null){
    				// Abnormal vouchers store the position under firmPosition, not under position
    				// as the leave branch does.
    				initData.put("firmPosition", staff.getFirmPosition().getOid());
    			}
            }
        }
        // 创建VO
    	Map vo = super.createVO(mClassCode, initData, activityCode);
        if("EmployeeSignInAbnormalManage".equals(mClassCode)){
    		String stf = (String)initData.get("signInStaff");
    		String year = (String)initData.get("year");
    		String month = (String)initData.get("month");
    		String day = (String)initData.get("day");
    		String dayInfo = "";
    		for(int i=1;i<=31;i++){
    			dayInfo += "l.fday" + i + " day" + i + ",";
    		}
        	List creatLineInfos = new ArrayList();
    		// With a day given, one seed is made for that date with status 8; otherwise the
    		// approved sheet for the month is scanned.
    		if(!StringUtils.isEmpty(day)){
        		JSONObject jo = new JSONObject();
        		jo.put("index", 1);
        		jo.put("signInDate", year+"-"+month+"-"+day);
				jo.put("signInStatus", (short)8);
				creatLineInfos.add(jo.toString());
    		}else{
    			List lists = getBfpDao().findBySQL("select "+dayInfo+" l.FSIGNINSTAFF from TEmployeeSignInManageLine l "
        										 +"left join TEmployeeSignInManage p on p.foid=l.fparent "
        										 +"where p.fstatus=3 and p.fyear="+sqlInteger(year)+" and p.fmonth="+sqlInteger(month)
        										 +" and l.FSIGNINSTAFF='"+sqlText(stf)+"'",true);
    		    if(lists!=null&&!lists.isEmpty()){
    				Map item = (Map)lists.get(0);
    				int n = 1;
    				String signInfoStatus;
    				for(int i=1;i<=31;i++){
    					signInfoStatus = (String)item.get("day"+i);
    					// The match is a substring test, so a stored value such as "13" also
    					// counts through "3"; each match takes the next index from 1, and all 31
    					// columns are scanned whatever the month length.
    					if(signInfoStatus!=null
    							&&(signInfoStatus.contains("10") || signInfoStatus.contains("3") || signInfoStatus.contains("4")
    									|| signInfoStatus.contains(registExceptionCon.getName((short)3))
    									|| signInfoStatus.contains(registExceptionCon.getName((short)10))
    									|| signInfoStatus.contains(registExceptionCon.getName((short)4)))){
    						JSONObject jo = new JSONObject();
    						jo.put("index", n++);
    						jo.put("signInDate", year+"-"+month+"-"+i);
        					jo.put("signInStatus", (short)8);
	    					creatLineInfos.add(jo.toString());
    					}
    				}
    			}
    		}
        	// Seeds go under initCreateLine on the first lines entry whose mClassCode is the
        	// abnormal line class; the loop stops there, and nothing is attached when no day
        	// qualified.
        	if(!creatLineInfos.isEmpty()){
        		Map addInfo = (Map)vo.get("addInfo");
        		List list = (List)addInfo.get("lines");
        		if(list!=null&&!list.isEmpty()){
        			Iterator it = list.iterator();
        			String property;
        			Map lm;
        			while(it.hasNext()){
        				lm = (Map)it.next();
        				property = (String)lm.get("mClassCode");
        				if("EmployeeSignInAbnormalManageLine".equals(property)){
        					lm.put("initCreateLine", creatLineInfos);
        					break;
        				}
        			}
        		}
        	}
        }
        return vo;
    }
	
	public Map<String, String> findHolidaySettings(Map conds) throws BfpException {

		Map<String, String> settingsMap = new HashMap<String, String>();
		String companyOid = (String) conds.get("company");
		String staffOid = (String) conds.get("staff");
		String typeOid = (String) conds.get("leaveType");
		
		boolean holiday=false;
		if (StringUtils.isNotEmpty(typeOid)) {
			// The holiday column equal to 1 marks a type that needs the extra service call;
			// controlType is stored as text.
			String sql = "select FHOLIDAY holiday,fhoildControlType controlType from TLEAVETYPE where fOid = '" + sqlText(typeOid) + "'";
			List typeList = this.getBfpDao().findBySQLMap(sql, null);
			if(typeList != null && !typeList.isEmpty()){
				Map typeMap = (Map)typeList.get(0);
				holiday=(Integer)typeMap.get("holiday") == 1;
				
				int controlType=(Integer)typeMap.get("controlType");
				settingsMap.put("controlType", controlType+"");
			}
		}
		
		// Service totals are fetched only when both company and staff are present; typeOid is
		// passed even when empty.
		if (StringUtils.isNotEmpty(companyOid) && StringUtils.isNotEmpty(staffOid)) {
			
			if(holiday){
				List paramList=new ArrayList();
				paramList.add(new ServiceParam(companyOid, String.class));
				paramList.add(new ServiceParam(staffOid, String.class));
				paramList.add(new ServiceParam(typeOid, String.class));
				// bYearTotalDays is requested only for holiday-flagged types, with company, staff
				// and type passed in that order.
				String bYearTotalDays=(String)this.InvokeCtrlService("queryHolidayAppManageSettings", paramList);
				settingsMap.put("bYearTotalDays", bYearTotalDays);
			}
			
			//本年度拥有的假日
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(staffOid, String.class));
			paramList.add(new ServiceParam(typeOid, String.class));
			String yearTotalDays=(String)this.InvokeCtrlService("queryAnnualHolidayDays", paramList);
			settingsMap.put("yearTotalDays", yearTotalDays);
		}

		// Keys that were never set come back as null, which callers copy through as null.
		return settingsMap;
	}
	
	@Override
	public Map modifyVO(String mClassCode, String oid) throws BfpException {
		return super.modifyVO(mClassCode, oid);
	}

	@Override
	protected Map getInitData(IBfpValueObject valueObject, MActivity activity) throws BfpException {
		return super.getInitData(valueObject, activity);
	}
	
	@Override
	public Map showInformation(String mClassCode, String oid) throws BfpException {
		return super.showInformation(mClassCode, oid);
	}
	
	
	/**
	 * 为请假申请单设置假期天数信息
	 */
	public void dealHolidayAppManageSetting(IBfpValueObject holidayAppVO) throws BfpException{

		Map conds = new HashMap();
		// Staff and leave type are read from the voucher's appMan.oid and appType.oid properties.
		conds.put("company", holidayAppVO.getCompany().getOid());
		conds.put("staff", this.getProperty("appMan.oid", holidayAppVO));
		conds.put("leaveType", this.getProperty("appType.oid", holidayAppVO));

		Map holidaySetting = this.findHolidaySettings(conds);
		
		holidayAppVO.setAddInfo("bYearTotalDays", holidaySetting.get("bYearTotalDays"));
		holidayAppVO.setAddInfo("yearTotalDays", holidaySetting.get("yearTotalDays"));

	}
	
	@Override
	public Map modifyVO(String mClassCode, String oid, Map initData) throws BfpException {
		return super.modifyVO(mClassCode, oid, initData);
	}
	
	@Override
	public Map saveVO(String mClassCode, Map initData) throws BfpException {
		return super.saveVO(mClassCode, initData);
	}

	private static String sqlText(String value) {
		// Doubling quotes lets a value such as O'Brien become O''Brien inside a quoted literal;
		// null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	private static String sqlInteger(Object value) {
		// Null becomes the SQL word null; other values are trimmed and parsed, so " 7 " gives "7"
		// and "7a" throws NumberFormatException.
		if (value == null) {
			return "null";
		}
		return String.valueOf(Integer.parseInt(value.toString().trim()));
	}
}
