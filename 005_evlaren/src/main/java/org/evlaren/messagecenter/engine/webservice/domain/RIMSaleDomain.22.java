package org.evlaren.messagecenter.engine.webservice.domain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class RIMSaleDomain extends WSBaseDomain{

	/**
	 * 项目运营销售报表
	 * @param conds 查询条件
	 * @return 每个项目的报表数据
	 * @throws BfpException
	 */
	public List getProjectSaleReportDetails(Map<String,String> conds) throws BfpException{
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -15);
		String beginDate = StringUtils.isEmpty(conds.get("beginDate")) ? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) : conds.get("beginDate");
		c = Calendar.getInstance();
		c.add(Calendar.YEAR, 5);
		String endDate = StringUtils.isEmpty(conds.get("endDate")) ? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) : conds.get("endDate");
		String dateType = StringUtils.isEmpty(conds.get("dateType")) ? "" : conds.get("dateType");
		
		
	    String projectOid = conds.get("project");
        String companyOid = conds.get("company");
        //未传 company 时取 companyOid
        if(StringUtils.isEmpty(companyOid)) companyOid= conds.get("companyOid");
        
		String sql;
		List projects = getBfpDao().findBySQL( "select foid oid,fname name from TProject where fcompanyOid='"+escapeLiteral(companyOid)+"'"+(StringUtils.isEmpty(projectOid)?"":" and foid='"+escapeLiteral(projectOid)+"'"),true);
		CompanyVO com = (CompanyVO) findByPrimaryKey("CompanyVO",companyOid);
		List childcs = getBfpDao().findBySQL("select foid oid from TORGUNIT where FSTRUID like '"+escapeLiteral(com.getStruId())+"%' and FTYPE=1",true);
		//当前公司下没有项目时，改取下级公司或指定项目中有权限的营销项目
		if(projects.isEmpty() && childcs.size() > 0){
			companyOid = null;
			conds.put("company", null);
			String coms = CollectionUtils.toString(childcs,"oid");
			if(StringUtils.isEmpty(projectOid)){
				sql = "select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and 1=dbo.checkProjectAuthorize('"+getUser().getCode()+"',foid) "
						+"and fcompanyOid in ('"+escapeLiteral(coms).replaceAll(",","','")+"') order by fcompanyoid,fcode";
				projects = getBfpDao().findBySQL(sql,true);
			}else{
				sql = "select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and 1=dbo.checkProjectAuthorize('"+getUser().getCode()+"',foid) "
						+"and foid in ('"+escapeLiteral(projectOid).replaceAll(",","','")+"') order by fcompanyoid,fcode";
				projects = getBfpDao().findBySQL(sql,true);
			}
		}
		String projectStages = conds.get("projectStages");
		String propertyType = conds.get("propertyType");
		String saleGroup = conds.get("saleGroup");
		String saler = conds.get("saler");
		String oppor ="";
		String sale ="";
		String sale1 ="";
		String fin ="";
		
		String opporz ="";
		String salez ="";
		String sale1z ="";
		String finz ="";
		
		
				oppor += StringUtils.isEmpty(beginDate)?"":" and sale.ffirstDate>='"+escapeLiteral(beginDate)+"'";
				opporz = StringUtils.isEmpty(endDate)?"":" and sale.ffirstDate<='"+escapeLiteral(endDate)+"'";	
				oppor += opporz;
				
				sale += StringUtils.isEmpty(beginDate)?"":" and sale.fHandleDate>='"+escapeLiteral(beginDate)+"'";
				salez = StringUtils.isEmpty(endDate)?"":" and sale.fHandleDate<='"+escapeLiteral(endDate)+"'";	
				sale += salez;
				
				
				sale1 += StringUtils.isEmpty(beginDate)?"":" and line.FCOLLECTIONDATE>='"+escapeLiteral(beginDate)+"'";
				sale1z = StringUtils.isEmpty(endDate)?"":" and line.FCOLLECTIONDATE<='"+escapeLiteral(endDate)+"'";
				sale1 += sale1z;
				
				fin += StringUtils.isEmpty(beginDate)?"":" and sale.FPLANDATE>='"+escapeLiteral(beginDate)+"'";	

				finz = StringUtils.isEmpty(endDate)?"":" and sale.FPLANDATE<='"+escapeLiteral(endDate)+"'";
				fin += finz;	
					
				Map reportData  = getReportDateTitles(beginDate, endDate, dateType);
				String[] dateTitles  = (String[])reportData.get("dateTitles");
				Map<String,String> dateRange = (Map)reportData.get("dateRange");
				String date1 =dateRange.get("date1");
				String date2 =dateRange.get("date2");
				
				String oppors ="";
				String sales ="";
				String sale1s ="";
				String fins ="";
				
				if(StringUtils.isNotEmpty(date1) && StringUtils.isNotEmpty(date2)){	
					oppors = " and sale.ffirstDate>='"+escapeLiteral(date1)+"' and  sale.ffirstDate<='"+escapeLiteral(date2)+"' ";	
					sales  = " and sale.fHandleDate>='"+escapeLiteral(date1)+"'  and sale.fHandleDate<='"+escapeLiteral(date2)+"'";	
					sale1s = " and line.FCOLLECTIONDATE>='"+escapeLiteral(date1)+"'  and line.FCOLLECTIONDATE<='"+escapeLiteral(date2)+"'";		
					fins  = " and sale.FPLANDATE>='"+escapeLiteral(date1)+"'  and sale.FPLANDATE<='"+escapeLiteral(date2)+"'";
				}
				
				 List sectionList = new ArrayList();
		         try{
		        	 Map uiConfig = (Map)Jacksons.FileToObj("ui_app/**/SalesReport.json",Map.class);
		        	 sectionList = (List)(uiConfig.get("指标分类"));
		         }catch(Exception ex){
		        	 ex.printStackTrace();
		         }
		         Map reportResult = new HashMap();
		         List newResult = new ArrayList();
		         reportResult.put("saleData",newResult);
		          Map currentSection  =null;
		         String sectionCode = conds.get("sectionCode");   
			        for(int i = 0;i < sectionList.size(); i++){
			        	 Map mapSection = (Map)sectionList.get(i);
			        	 String sec=(String)(mapSection.get("分类名称"));
			        	 String two = (String)(mapSection.get("分类编码"));
			            if("否".equals(mapSection.get("显示"))) continue; 
			            if(two.equals(sectionCode)){
			            	currentSection = new HashMap(mapSection);
			            }
			        
			        }
		        Iterator it = projects.iterator();
		        while(it.hasNext()){
		        	  Map p = (Map)it.next();
		              String poid  = "('"+p.get("oid")+"')";
		              
		            
		        	Map mp = new LinkedHashMap();
		        	newResult.add(mp);
		        	
		         
	        	 	   String section=(String)(currentSection.get("分类名称"));
	        	 	   String two = (String)(currentSection.get("分类编码"));
	        	 	  
	        	       mp.put("sectionName",p.get("name"));
	        	       mp.put("sectionCode", two);
	        	       List datas = (List)(currentSection.get("指标数据"));

	        	       //业务指标数据
	        	       List<Map<String,String>> dataInfo = new ArrayList();
	        	       mp.put("datas", dataInfo);
	        	       
	        	       Integer totalCusCount = 0;//客户数总计.
	        	       
	        	       for(int j=0; j<datas.size();j++){
	        	           Map map = (Map)datas.get(j);
	        	           String name = (String)(map.get("指标名称"));
	        	           String code =(String)( map.get("指标编码"));
	        	           String unit = (String)(map.get("单位"));
	    	        	   
	        	           Map mdata = new HashMap();
	        	           mdata.put("name",name);
	        	           mdata.put("code",code);
	                 	     
	        	           String value = getProjectSaleReportData("bq",two,code,poid,oppor,oppors,opporz,sale,sales,salez,sale1,sale1s,sale1z,fin,fins,finz,beginDate, endDate, conds);
	        	          
	        	           if(two.equals("Cus")){
	        	        	   totalCusCount = totalCusCount + Integer.parseInt(value.replaceAll(",", ""));
	        	           }
	        	           mdata.put("value",value); 			
	        	           
	        	           mdata.put("unit",StringUtils.isEmpty(unit)?"":unit);
	        	    	   dataInfo.add(mdata);
	        	           
	        	       }
	        	       
	        	       /*
	        	        * 客户分类：Sum 指标取各指标值之和
	        	        */
	        	       if(two.equals("Cus")){
	        	    	   for(Map<String,String> item:dataInfo){
	        	    		   String code = item.get("code");
	        	    		   if(code.equals("Sum")){
	        	    			   item.put("value", String.valueOf(totalCusCount));
	        	    			   break;
	        	    		   }
	        	    	   }
	        	       }
	        	       
		        }
	        	  
			return newResult;
	}
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	private Map getReportDateTitles(String beginDate, String endDate,
			String dateType) {
		
		Calendar d = Calendar.getInstance(); 
		int month1 = d.get(Calendar.MONTH)+1;
		int month2 = month1;
		int month = month1;
		int year1 = d.get(Calendar.YEAR );
		int year2 = year1;
		int currentYear = year2;
				
		if(!StringUtils.isEmpty(beginDate)){
			try {
				d.setTime(DateUtils.StringToDate(beginDate,"yyyy-MM-dd"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
			month1 = d.get(Calendar.MONTH)+1;
			year1 = d.get(Calendar.YEAR );
		}
		
		if(!StringUtils.isEmpty(endDate)){
			try {
				d.setTime(DateUtils.StringToDate(endDate,"yyyy-MM-dd"));
			} catch (BfpException e) {
				e.printStackTrace();
			}
			month2 = d.get(Calendar.MONTH)+1;
			year2 = d.get(Calendar.YEAR );
		}
		
		
		String[] dateTitles = {"今天","本月","截至"};
		Map<String,String> dateMap = new HashMap<String,String>();
		switch(dateType){
		case "none" :
			dateTitles = new String[]{"截至&jz"};
			dateMap = CollectionUtils.map().put("date1","").put("date2","").get();
			break;
		case "selfDefined":
			//自定义月份
			dateTitles = new String[]{(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();

			break;
		case "thisWeek":
			//本周，自定义日期范围跨月和跨年月范围，则显示本月--指定月之间，如果为同一月,则显示本月
			if(month1 < month && year1 < currentYear ){
				dateTitles = new String[]{"本周&bq",(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
			}else if(month1 < month && year1 == currentYear ){
				dateTitles = new String[]{"本周&bq",(month1+"--"+month2+"月"+"&by"),"截至&jz"};
	    	}else{
	    		dateTitles = new String[]{"本周&bq","本月&by","截至&jz"};
	    	}
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
	    		
			break;
		case "lastWeek":
			//上周自定义日期范围跨月和跨年月范围，则显示本月--指定月之间，如果为同一月,则显示本月
			if(month1 < month && month2 < month){
				  dateTitles = new String[]{"上周&bq","上月&by","截至&jz"};
		    	  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month1))).get();
			}else if(month1 < month && month2 == month && year1 == currentYear){
				 dateTitles = new String[]{"上周&bq",(month1+"--"+month2+"月"+"&by"),"截至&jz"};
		    	  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month2))).get();

			}else if(month1 < month && month2 == month && year1 < currentYear){
				dateTitles = new String[]{"上周&bq",(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
				dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
			}else if(month1 == month && month2 == month){
				dateTitles = new String[]{"上周&bq","本月&by","截至&jz"};
				  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(currentYear),String.valueOf(month))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(currentYear),String.valueOf(month))).get();
			}
			break;
		case "thisMonth":
			dateTitles = new String[]{"本月&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "lastMonth":
			if(year1 < currentYear ){
				  dateTitles = new String[]{"上月&bq","去年&by","截至&jz"};
			  }else{
				  dateTitles = new String[]{"上月&bq","本年&by","截至&jz"};
			  }
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "thisQuarter":
			dateTitles = new String[]{"本季度&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "lastQuarter":
			dateTitles = new String[]{"上季度&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "thisYear":
			dateTitles = new String[]{"本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();
			break;
		case "lastYear":
			dateTitles = new String[]{"去年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

		 break;
		case "yesterday":
			if(month1 < month){
				dateTitles = new String[]{"昨天&bq","上月&by","截至&jz"};
			}else{
				dateTitles = new String[]{"昨天&bq","本月&by","截至&jz"};
			}
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month1))).get();
			break;
		default:
			dateTitles = new String[]{"今天&bq","本月&by","截至&jz"};
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
			break;
		}
		return CollectionUtils.map().put("dateTitles", dateTitles).put("dateRange", dateMap).get();
		
	}
	
	//调用发布服务
	@Override
	public Map callPublishService(String code, Map init) throws BfpException {
		 if("RoomLock".equals(code)){
			 String roomOid = (String)init.get("room");
			String tag =(String) init.get("tag");
			String lockType =(String) init.get("lockType");
			if(StringUtils.isEmpty(lockType)) lockType = "1";
			String lockVoucherOid =(String) init.get("lockVoucherOid");
			RoomVO room = (RoomVO) findByPrimaryKey("RoomVO",roomOid);
			RoomDomain r = (RoomDomain)getDomain("Room");
			if("lock".equals(tag)){
				return r.insertRoomLockCheck(room,lockVoucherOid,Short.valueOf(lockType));
			}else{
				return r.removeRoomUnLock(roomOid,lockVoucherOid,Short.valueOf(lockType));
			}
		 }
		return null;
	}
	 /**
	  * 动态监控，返回动态成本监控数据
	  * @param conds
	  * @return
	  */
	public Map getDynamicMonitoring(Map conds) throws BfpException{
		Map data = new HashMap();
		// 动态成本监控数据
		data = getDynamicCostMonitoring(conds);
		return data;
	}
	/**
	 * 动态成本监控，由运营域按项目、年、月和视图类型取数
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getDynamicCostMonitoring(Map conds) throws BfpException {
		  RIMOperationsDomain rimOperationsDomain =  (RIMOperationsDomain)getDomain("rimOperations");
		String project = (String)conds.get("project");
		String year = (String)conds.get("year");
		String month = (String)conds.get("month");
		String type = (String)conds.get("viewType");
		Map map = rimOperationsDomain.getDynamicCostMonitoring(project, year, month, type);
		return map;
	}
	

	public Map getDynamicCostDetail(Map conds) throws BfpException {
		  RIMOperationsDomain rimOperationsDomain =  (RIMOperationsDomain)getDomain("rimOperations");
		String project = (String)conds.get("project");
		
		String year = (String)conds.get("year");
		
		String month = (String)conds.get("month");
		
		String keyWord = (String)conds.get("keyWord");
		String struID = (String)conds.get("struID");
		String type = (String)conds.get("viewType");
		Map map = rimOperationsDomain.getDynamicCostDetail(project, year, month, keyWord, struID, type);
		return map;
	}
	
		
	
}
