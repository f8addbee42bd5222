package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {

	/*
	 * Builds the SQL text for one sale report figure, chooses the filters from the supplied
	 * conditions, runs the query and formats the result as a string.
	 */
	@SuppressWarnings("unchecked")
	private String getProjectSaleReportData(String one, String two, String targetCode, String project, String oppor,
			String oppors, String opporz, String sale, String sales, String salez, String sale1, String sale1s,
			String sale1z, String fin, String fins, String finz, String startDate, String endDate, Map cond)
			throws BfpException {
		new StringBuilder(String.valueOf(one)).append(two).toString();
		
		DecimalFormat df = new DecimalFormat("###,##0.00");
		DecimalFormat intdf = new DecimalFormat("###,##0");
		
		String sp = " and sale.fproject in " + project;
		
		String p = (String)cond.get("project");
        
        String c = escapeSqlLiteral((String)cond.get("company"));
        startDate = escapeSqlLiteral(startDate);
        endDate = escapeSqlLiteral(endDate);
        
        String projectStage = (String)cond.get("projectStages");
        String propertyType = (String)cond.get("propertyType");
        String saleGroup = (String)cond.get("saleGroup");
        String saler = (String)cond.get("saler");
        
        String saledatel=sale1.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
        String saledatels=sale1s.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
        String saledatelz=sale1z.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
      
		QueryHelper qh = QueryHelper.instance(getLoginNo());
    	String priIsBuyerStandard = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor"))?"":SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
    	
		if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
			sp = " and sale.fcompanyOid ='" + c + "' and sale.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "'))";
		}else{
			sp += " and sale.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "'))";
		}
		//根据客户来源
		if("Cus".equals(two)){
			String querySql="";
			if("Tell".equals(targetCode)){
				//电话排除自然到访
				querySql=" and follow.fgetOpportunityType=1  and sale.felectricToVisit<>1";
			}else if("Telles".equals(targetCode)){
				querySql=" and  sale.felectricToVisit=1 ";
			}else if("Access".equals(targetCode)){
				querySql=" and  follow.fgetOpportunityType=2 ";
			}else if("Other".equals(targetCode)){
				querySql=" and follow.fgetOpportunityType not in (1,2) ";
			}else if("Expand".equals(targetCode)||"ExpandVisit".equals(targetCode)){
				querySql=" and  follow.fgetOpportunityType=6 ";
			}else if("Sum".equals(targetCode)){
				return "0";
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 " ;
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
			
			if ("ExpandVisit".equals(targetCode)){
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,FPROJECT,fCompanyOid,felectricToVisit,FOBTAINTYPE,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES from TSALEOPPORUNITY sj "
						+ " Inner Join ( "
						+ " Select FSALEOPPORUNITY,FTRACEDATE,ROW_NUMBER () Over (partition by FSALEOPPORUNITY Order by FTRACEDATE) as rowNum "
						+ " from TSALEOPPORUNITYTRACE jg "
						+ " Inner Join TFOLLOWTYPE gjfs On jg.FTRACETYPENEW = gjfs.fOid "
						+ " Where gjfs.FGETOPPORTUNITYTYPE = 2 and jg.FTRACECONTENT not like '%分配%' "
						+ " ) gj On sj.fOid = gj.FSALEOPPORUNITY and gj.rowNum = 1 "
						+ " ) sale left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			}
			if ("CallVisit".equals(targetCode)) {
				sqlstr = "select isnull(COUNT(sale.foid),0) count  From "
						+ "( "
						+ "	select sale.fOid,sale.FFIRSTDATE,FSALEGROUP,FSALES from TSALEOPPORUNITY sale left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ "	where  1=1 " + sqlPer + " and follow.fgetOpportunityType=2 "
						+ "	Union All "
						+ "	select sale.fOid,Convert(datetime,Convert(varchar,gj.FTRACEDATE,23)) as FFIRSTDATE,FSALEGROUP,FSALES from TSALEOPPORUNITY sale "
						+ "	Inner join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ "	Inner Join ( "
						+ "		Select gj.FSALEOPPORUNITY,gj.FTRACEDATE,ROW_NUMBER () Over (Partition by gj.FSALEOPPORUNITY Order by gj.FTRACEDATE) as rowNum "
						+ "		From TSALEOPPORUNITYTRACE gj "
						+ "		Inner join TFOLLOWTYPE follow on gj.FTRACETYPENEW=follow.fOid "
						+ "		Where follow.FGETOPPORTUNITYTYPE = 2 and gj.FISNORMALTRACE = 1 "
						+ "	) gj On sale.fOid = gj.FSALEOPPORUNITY and gj.rowNum = 1 "
						+ "	where 1=1 " + sqlPer + " and follow.fgetOpportunityType=1 "
						+ ") sale "
						+ "Where 1=1  本期  ";
			}
			//按售楼员所属销售组隔离客户
    		if(priIsBuyerStandard.equals("1")){
    			String saleGroups = qh.getPermissionSaleGroupOid();
    			if(!StringUtils.isEmpty(saleGroups)){
    				sqlstr += " and (sale.FSALEGROUP in " + saleGroups + " "
    						+ " or  exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
    						+ "Where lh.fSaleOpporunityOid = sale.fOid and xszmx.fParent in " + saleGroups + ") "
    						+ " )";
    			}
    		}
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		else if("Cus2".equals(two)){
			String querySql="";
			if("Sum".equals(targetCode)){
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			String sqlstr="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
			if("ReturnVisit".equals(targetCode)){
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,sj.FPROJECT,sj.fCompanyOid,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES "
						+ " from TSALEOPPORUNITY sj "
						+ " Inner Join TSALEOPPORUNITYTRACE gj On sj.fOid = gj.FSALEOPPORUNITY "
						+ " Where gj.FISNORMALTRACE = 1 "
						+ " and gj.FTRACETYPENEW not in ('BFPID000000M4400QY','BFPID000000M6N017I') "
						+ " ) sale  where  1=1 " + sqlPer + " 本期 ";
			}
			if ("RepeatVisit".equals(targetCode)) {
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,sj.FPROJECT,sj.fCompanyOid,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES "
						+ " from TSALEOPPORUNITY sj "
						+ " Inner Join TSALEOPPORUNITYTRACE gj On sj.fOid = gj.FSALEOPPORUNITY "
						+ " Where gj.FISNORMALTRACE = 1 and gj.FTRACETYPENEW = 'BFPID000000M6N017I' "
						+ " ) sale  where  1=1 " + sqlPer + " 本期 ";
			}
			String saleGroups = qh.getPermissionSaleGroupOid();
			if(!StringUtils.isEmpty(saleGroups)){
				sqlstr += " and (sale.FSALEGROUP in " + saleGroups + " "
						+ " or  exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
						+ "Where lh.fSaleOpporunityOid = sale.fOid and xszmx.fParent in " + saleGroups + ") "
						+ " )";
			}
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		//根据渠道类型
		else if("ChaCus".equals(two)){
			String querySql="";
			if("self".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=1 ";
			}else if("agent".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=2 ";
			}else if("intro".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=3 ";
			}else if("old".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=6 ";
			}else{
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
	
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "Inner join TSALECHANNEL qd on sale.FSALECHANNEL=qd.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		//根据客户等级类型
		else if("CusLvl".equals(two)){
			String querySql="";
			if("done".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=2 ";
			}else if("veryStrong".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=3 ";
			}else if("strong".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=4 ";
			}else if("common".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=5 ";
			}else if("intention".equals(targetCode)){
				querySql=" and (lvl.FCUSTOMERLEVELCATEGORY=6 or lvl.FCUSTOMERLEVELCATEGORY=1) ";
			}else if("needJudge".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=7 ";
			}else {
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
	
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "Inner join TOPPORUNITYLEVEL lvl on sale.FOPPORUNITYLEVEL=lvl.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}else if("RowNumber".equals(two)) {
				String querySql = "";
				String sqlstr = "";
				String sqlGroup="";
	    		String sqlper="";
	    		if(StringUtils.isNotEmpty(saleGroup)){
	    			sqlGroup=" and sale.FSALESGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
	    		}
	    		if(StringUtils.isNotEmpty(saler)){
	    			sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
	    		}
	    		if("Num".equals(targetCode)){
	    			sqlstr="select convert(decimal(18,0),isnull(COUNT(sale.foid),0)) count from tRowNumber sale  where 1=1 and sale.fstatus in (2,3) " + sp + " 本期 ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatel);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatels);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatelz);
	    			}
	    		}else if("Should".equals(targetCode)){
	    			sqlstr="select Convert(decimal(18,2), isnull(SUM(sale.frowNumberFees)/10000,0)) count from tRowNumber sale  where 1=1 and sale.fstatus in (2,3) " + sp + " 本期 ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatel);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatels);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatelz);
	    			}
	    		}else if("Have".equals(targetCode)){
	    			if(StringUtils.isNotEmpty(saleGroup)){
		    			sqlGroup=" and sj.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
		    		}
		    		if(StringUtils.isNotEmpty(saler)){
		    			sqlper=" and sj.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
		    		}
	    			sqlstr="select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) count from Tsalefinancecollectmakeline line " 
	    	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent"
		           		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
		    				+" Left Join TSALEOPPORUNITY sj On sale.FSALEOPPORUNITY = sj.fOid "
		           		    +" where sale.fStatus in (2,3) and sale.FCOLLECTTYPE = 2 " + sp +" 本期 ";
		           	sqlstr+=" and m.finExpenseProperty in (7) ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1s);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1z);
	    			}
	    		}else{
	    			return "0";
	    		}
	    		sqlstr+=sqlGroup+sqlper;
	    		List resultList = new ArrayList<>(); 
	            try {
					resultList = getBfpDao().findBySQLMap(sqlstr, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
				
				Map resultMap = null;
				Number result = 0;
				
				if(resultList != null && !resultList.isEmpty()){
					resultMap = (Map)resultList.get(0);
					result = (Number)resultMap.get("count");
					if ("Num".equals(targetCode)){
						return intdf.format(result);
					}
					if ("Should".equals(targetCode)||"Have".equals(targetCode)){
						return df.format(result);
					}
					
				}
				return "0";	
		}
		else if("NewSubA".equals(two)||"NewSaleA".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on subn.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			String voucherType = "";
			if("NewSubA".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and (subn.fsaleVoucherType=2  or sale.fremark like '%签约更换%' or  (subn.fsaleVoucherType=3 and 0"
						+"=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=subn.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
				}
			}else{
				amountRes = "sum(isnull(sale.fRoomAmount,0.00))/10000)";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1 or sale.fremark='价格变更')";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
					voucherType=" and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and fsaleVoucherCreate=1 ";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project;
			}
			if("bq".equals(one)){
				querySql=querySql.replace("本期", sale);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", sales);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期", salez);
			}
			//按售楼员所属销售组隔离客户
    		if(priIsBuyerStandard.equals("1")){
    			String saleGroups = qh.getPermissionSaleGroupOid();
    			if(!StringUtils.isEmpty(saleGroups)){
    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
    						+ ")";
    			}
    		}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		} else if("SubDwelling".equals(two)||"SaleDwelling".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 1 ";
			String voucherType = "";
			
			if("SubDwelling".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("SubBusiness".equals(two)||"SaleBusiness".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 2 ";
			String voucherType = "";
			
			if("SubBusiness".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("SubParking".equals(two)||"SaleParking".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 3 ";
			String voucherType = "";
			
			if("SubParking".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}
		else if("SalePayment".equals(two)||"SaleDeposit".equals(two)||"SaleFirst".equals(two)||"SaleLoan".equals(two)) {
			String querySql="";
			String querySql1="";
			String querySql2="";
			String sqlExpenseProperty = "";
			if("SalePayment".equals(two)){
				sqlExpenseProperty="1,2,3,4,5,81";
			}else if("SaleDeposit".equals(two)){
				sqlExpenseProperty="81";
			}else if("SaleFirst".equals(two)){
				sqlExpenseProperty="1,4,5";
			}else if("SaleLoan".equals(two)){
				sqlExpenseProperty="2,3";
			}
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On xsd.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on xsd.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
			
			if ("Amount".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
			               +"left join TMoneyName m on m.fOid=sale.fmoneyName  "
			               +" Inner Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
			               + tempRoom + tempBuilding + tempSale
			               +"where m.finExpenseProperty in (" + sqlExpenseProperty + ") " + sp + " 本期" ;
				querySql = querySql + sqlProjectStage + sqlPropertyType;
				if("bq".equals(one)){
					querySql=querySql.replace("本期", fin);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", finz);
				}
				
			}else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line " 
	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
	       		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
	       		    +" Left Join TSUBSCRIBEV xsd On sale.fvoucheroid = xsd.fOid "
	       		    + tempRoom + tempBuilding + tempSale
	       		    +" where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " + sp + " 本期  "
	       		    + " and m.finExpenseProperty in (" + sqlExpenseProperty + ") ";
				
				querySql = querySql + sqlProjectStage + sqlPropertyType;
				
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("Should".equals(targetCode)) {
				querySql1 = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
			               +"left join TMoneyName m on m.fOid=sale.fmoneyName  "
			               +" Inner Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
			               + tempRoom + tempBuilding + tempSale
			               +" where m.finExpenseProperty in (" + sqlExpenseProperty + ") " + sp + " 本期" ;
				querySql1 = querySql1 + sqlProjectStage + sqlPropertyType;
				if("bq".equals(one)){
					querySql1=querySql1.replace("本期", fin);
				}else if("by".equals(one)){
					querySql1=querySql1.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql1=querySql1.replace("本期", finz);
				}
				
				querySql2 = "select - Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line " 
	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
	       		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
	       		    +" Left Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
	       		    + tempRoom + tempBuilding + tempSale
	       		    +" where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " + sp + " 本期  "
	       		    + " and m.finExpenseProperty in (" + sqlExpenseProperty + ") ";
				
				querySql2 = querySql2 + sqlProjectStage + sqlPropertyType;
				
				if("bq".equals(one)){
					querySql2=querySql2.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql2=querySql2.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql2=querySql2.replace("本期", sale1z);
				}
				
				querySql = "Select Sum(resultNumber) as resultNumber From (" + querySql1 + " Union All " + querySql2 + ") A";
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if (resultList != null && !resultList.isEmpty()) {
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal) resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("NewSubB".equals(two)||"NewSaleB".equals(two)) {
			String querySql="";
			String voucherType = "";
			if("NewSubB".equals(two)){
				voucherType = " and (subn.fsrcMclassOid is null or subn.fsrcMclassOid<> '921305201407244201' ) "
						+ "and subn.fsaleVoucherType=2 and (subn.fstatus in (2,3) or (subn.fstatus=8 and subn.FCLOSETYPE=4)) ";
			}else{
				voucherType = " and subn.fsrcMclassOid<>'921305201407244201' and subn.fsaleVoucherType=2 and subn.fstatus in (2,3)";
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(count(subn.foid),0)) resultNumber from tsubscribev subn "
						 + " where 1=1  "
						 + voucherType+" and subn.fproject in " + project + " 本期"  ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(sum(subn.fbuildArea),0)) resultNumber from tsubscribev subn "
			                  + " where 1=1  "
			                 + voucherType+" and subn.fproject in " + project + "本期" ;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2),sum(isnull(subn.FsaleRoomAmount,0.00))/10000),0) resultNumber from tsubscribev subn "
			                  + " where 1=1  "
			                 + voucherType+" and subn.fproject in " + project + " 本期" ;
			}
			String datecon = " and subn.fvoucherDate>='" + startDate + "' and subn.fvoucherDate<='" + endDate + "'";
			if("bq".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("CheckOutB".equals(two)||"ChangeRoomB".equals(two)||"ChangeAmountB".equals(two)) {
			String querySql="";
			String voucherType = "";
			
			String sumAreaRes="convert(decimal(18,2),isnull(sum(subn.fbuildArea),0))";
			String sumAmountRes="isnull(Convert(decimal(18,2),sum(isnull(subn.fsaleRoomAmount,0.00))/10000),0)";
			
			if("CheckOutB".equals(two)){
				voucherType = " and st.ftransactionType=1 ";
			}else if("ChangeRoomB".equals(two)){
				sumAreaRes="convert(decimal(18,2),isnull(sum(nsub.fbuildArea),0))";
				sumAmountRes="isnull(Convert(decimal(18,2),sum(isnull(nsub.fsaleRoomAmount,0.00))/10000),0)";
				voucherType = " and st.ftransactionType=2 ";
			}else{
				voucherType = " and st.ftransactionType=3 ";
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += "and st.fstatus=3 and st.fcompanyOid ='" + c + "' and st.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			if ("Num".equals(targetCode)) {
				querySql="select count(st.foid) resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
		                 + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
						 + " where 1=1  "
						 + voucherType
						 + " and st.fproject in " + project + " 本期"  ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select "+ sumAreaRes +" resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
		                 + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
			             + " where 1=1  "
		                 + voucherType
			             + " and st.fproject in " + project + "本期" ;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select "+ sumAmountRes +" resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
					     + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
					     + " where 1=1  "
		                 + voucherType
		                 + " and st.fproject in " + project + " 本期" ;
			}
			
			String datecon = " and st.fvoucherDate>='" + startDate + "' and st.fvoucherDate<='" + endDate + "'";
			if("bq".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", datecon );
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期",  datecon );
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("NewSub".equals(two)||"NewSale".equals(two)||"CheckOut".equals(two)||"ChangeRoom".equals(two)||"ChangeAmount".equals(two)) {
			String querySql="";
			String voucherType = "";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
			if("NewSub".equals(two)||"NewSale".equals(two)){
				if("NewSub".equals(two)){
					voucherType = " and fsaleVoucherCreate=1  and (subn.fsaleVoucherType=2 )";
				}else{
					voucherType = " and fsaleVoucherCreate=1 and subn.fsaleVoucherType=3 ";
				}
				
				if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
					voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
				}
				
				if ("Num".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + " 本期";
				}
				else if ("Area".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fbuildArea),0)) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + "本期";
				}
				else if ("Amount".equals(targetCode)) {
					querySql = "select isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + " 本期";
				}
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
			}else{
	    		if(StringUtils.isNotEmpty(saleGroup)){
	    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
	    		}
	    		if(StringUtils.isNotEmpty(saler)){
	    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(projectStage)){
	    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(propertyType)){
	    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
	    		}
	    		
	    		String tempSale = "";
	    		String tempRoom = "";
	    		String tempBuilding = "";
	    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
	    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
	    			tempRoom = " left join troom room on subn.froom=room.foid ";
	    			
	    			if(StringUtils.isNotEmpty(sqlProjectStage)){
	    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
	    			}
	    		}
	    		
	    		String numRes = "convert(decimal(18,2),isnull(sum(sale.fnumber),0))";
	    		String buildareaRes = "convert(decimal(18,2),isnull(sum(sale.fbuildArea),0))";
	    		String amountRes = "isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0)";
	    		if("CheckOut".equals(two)){
	    			numRes = " 0 -  convert(decimal(18,2),isnull(sum(sale.fnumber),0))";
	    			buildareaRes = "0 - convert(decimal(18,2),isnull(sum(sale.fbuildArea),0))";
	    			amountRes = "0 - isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0)";
	    			voucherType = " AND salet.fTransactionType = 1 and salet.fstatus=3 ";
	    		}else if("ChangeRoom".equals(two)){
	    			numRes = "convert(decimal(18,2),isnull(sum( case when sale.fnumber<0 then 1 else 0 end),0))";
	    			voucherType = "  AND salet.fTransactionType = 2 and salet.fstatus=3 ";
	    		}else{
	    			voucherType = " and sale.fremark='价格变更' ";
	    			numRes = " count(sale.foid) ";
	    		}
	    		
	    		if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
	    			voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
	    		}
	    		
	    		if ("Num".equals(targetCode)) {
	    			querySql = "select " + numRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + " 本期";
	    		}
	    		else if ("Area".equals(targetCode)) {
	    			querySql = "select " + buildareaRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + "本期";
	    		}
	    		else if ("Amount".equals(targetCode)) {
	    			querySql = "select " + amountRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + " 本期";
	    		}
	    		if("bq".equals(one)){
	    			querySql=querySql.replace("本期", sale);
	    		}else if("by".equals(one)){
	    			querySql=querySql.replace("本期", sales);
	    		}else if("jz".equals(one)){
	    			querySql=querySql.replace("本期", salez);
	    		}
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				if ("Num".equals(targetCode)){
					return intdf.format(result);
				}
				return df.format(result);
			}
			return "0";
		}else if("Sub".equals(two)||"Sale".equals(two)||"Bk".equals(two)) {
			String querySql="";
			String voucherType = "";
			if("Bk".equals(two)){
				if ("Num".equals(targetCode)) {
					querySql="select convert(decimal(18,2), COUNT(sale.foid)) resultNumber from TSaleTransaction sale "
							+ "where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				} else if ("Area".equals(targetCode)) {
					querySql="select convert(decimal(18,2), isnull(sum(subn.FBUILDAREA),0)) resultNumber from TSaleTransaction sale "
							+ "left join tsubscribev subn on subn.foid=sale.fsaleVoucherOid "
							+ " where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				} else if ("Amount".equals(targetCode)) {
					querySql="select Convert(decimal(18,2),isnull(sum(isnull(subn.fSaleRoomAmount,0.00)+isnull(subn.fFitmentTotalPrice,0.00)+isnull(subn.fSideAgreementAmount,0.00))/10000,0)) resultNumber " 
							+ " from TSaleTransaction sale "
							+ "left join tsubscribev subn on subn.foid=sale.fsaleVoucherOid "
							+ " where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				}
			}else{
				if ("Sub".equals(two)) {
					voucherType = " and (subn.fsaleVoucherType=2 )";
				} else {
					voucherType = " and subn.fsaleVoucherType=3 ";
				}
				
				if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
					voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
				}
				
				if ("Num".equals(targetCode)){
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + " 本期" ;
				}
				else if ("Area".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fbuildArea),0)) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + "本期" ;
				}
				else if ("Amount".equals(targetCode)) {
					querySql = "select isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + " 本期" ;
				}
			}
			
			if("bq".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatel);
				}else{
					querySql=querySql.replace("本期", sale);
				}
			}else if("by".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatels);
				}else{
					querySql=querySql.replace("本期", sales);
				}
			}else if("jz".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatelz);
				}else{
					querySql=querySql.replace("本期", salez);
				}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("Bm".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On qy.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on qy.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if ("Should".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
				          + "left join TMoneyName m on m.fOid=sale.fmoneyName  "
				          + "Inner Join TSUBSCRIBEV qy On qy.froom=sale.froom and qy.fsaleOpporunity=sale.fsaleOpporunity and qy.fstatus in (2,3) "
				          + tempRoom + tempBuilding + tempSale
				          + "where m.finExpenseProperty in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") "
				          + sp + sqlProjectStage + sqlPropertyType + " 本期" ;
				if("bq".equals(one)){
					querySql=querySql.replace("本期", fin);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", finz);
				}
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
				          + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
				          + "left join TMoneyName m on m.fOid=line.fmoneyName  "
				          + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
				          + tempRoom + tempBuilding + tempSale
				          + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
				          + sp
						  + sqlProjectStage + sqlPropertyType 
						  + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("cash".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
					      + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
					      + "left join TMoneyName m on m.fOid=line.fmoneyName  "
					      + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
					      + tempRoom + tempBuilding + tempSale
					      + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
					      + sp
					      + sqlProjectStage + sqlPropertyType
					      + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getSelfPaySaleRoomAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("loan".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
					      + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
					      + "left join TMoneyName m on m.fOid=line.fmoneyName  "
					      + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
					      + tempRoom + tempBuilding + tempSale
					      + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
					      + sp
					      + sqlProjectStage + sqlPropertyType
					      + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getLoanSaleRoomAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}
		else if("Com".equals(two)) {
			String querySql="";
			String sqlstr="";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On qy.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on qy.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if("Ba".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=1 ";
			}else if("Yg".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=2 ";
			}else if("Sydk".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=3 and sale.fLoanType=1 ";
			}else if("Gjj".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=3 and sale.fLoanType=2 ";
			}else if("Rz".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=5 ";
			}else if("Cq".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=6 ";
			}
			
			querySql = "select COUNT(qy.fOid) resultNumber from TSUBSCRIBEV qy "
						+ tempRoom + tempBuilding + tempSale
						+ " where qy.foid in (select fsaleVoucher from TCustomerServiceForm sale "
						+ "LEFT JOIN TSCHEDULEMAINTAIN sc on sc.foid=sale.fschedule  "
						+ "where sc.fchildType=3 and sale.fStatus in (2,3)  "+sp+" "+sqlstr+" 本期 ) " + sqlProjectStage + sqlPropertyType;
			
			if("bq".equals(one)){
				querySql=querySql.replace("本期", saledatel);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期",saledatels);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期",saledatelz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("resultNumber");
				
				return intdf.format(result);
			}else{
				return "0";	
			}
		}
		else if("SaleInfo".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On sale.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on sale.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if ("TotalNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber from TROOM room "
					       + " left join tbuilding building on room.fbuilding=building.fOid "
						   + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("TotalArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(room.FBUILDAREA),0) as resultNumber from TROOM room "
					       + " left join tbuilding building on room.fbuilding=building.fOid "
						   + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SubNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 2 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SubArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 2 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SignNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 3 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SignArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 3 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("saleRate".equals(targetCode)) {
				querySql = "Select (Case When ISNULL(allNum,0) <> 0 then Convert(numeric(14,2),ISNULL(saleNum,0) * 100.0 / ISNULL(allNum,0)) else 0 End) as resultNumber From ( "
						+ "	Select (Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as saleNum, "
						+ "		(Select Sum(1) From TROOM room left join tbuilding building on room.fbuilding=building.fOid "
						+ " 		left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
					    + "Where room.FPROJECT in " + project + " and room.FwhetherSale = 1 and room.FROOMSTATUS > 1 " + sqlProjectStage + sqlPropertyType + ") as allNum "
					    + ") A ";
			}
			else if ("signRate".equals(targetCode)) {
				querySql = "Select (Case When ISNULL(saleNum,0) <> 0 then Convert(numeric(14,2),ISNULL(signNum,0) * 100.0 / ISNULL(saleNum,0)) else 0 End) as resultNumber From ( "
						+ "	Select (Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as signNum, "
					    + "		(Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as saleNum "
					    + ") A ";
			}
			else if ("placeHolder".equals(targetCode)) {
				return "";
			}
			
			querySql = querySql.replace("本期", saledatel);
			
			List resultList = new ArrayList<>();
			
	        try {
	        	resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
	        
			Map resultMap = null;
			Number result = 0;
			
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				
				if ("TotalNum".equals(targetCode) || "SubNum".equals(targetCode) || "SignNum".equals(targetCode) || "SaleNum".equals(targetCode)){
					return intdf.format(result);
				}
				else{
					return df.format(result);	
				}
			}else{
				return "0";	
			}
		}
		else if("SaleAndCollAmount".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		String tempSale1 = "";
    		String tempRoom1 = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On sale.fOid = fp.fParent ";
    			tempSale1 = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on sale.froom=room.foid ";
    			tempRoom1 = " left join troom room on subn.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			String valueType = "";
			if ("TotalAmount".equals(targetCode)) {//总额
				valueType = "Convert(numeric(14,2),isnull(Sum(room.FAMOUNT),0) / 10000.0)";
				querySql = "Select " + valueType + " as resultNumber from TROOM room "
						   + " left join tbuilding building on room.fbuilding=building.fOid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleAmount".equals(targetCode)) {//预售额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(sale.FSALEROOMAMOUNT),0) / 10000.0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期";
				querySql = querySql.replace("本期", saledatel);
			}
			else if ("SignAmount".equals(targetCode)) {//签约额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(sale.FSALEROOMAMOUNT),0) / 10000.0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期";
				querySql = querySql.replace("本期", saledatel);
			}
			else if ("SignPayment".equals(targetCode)) {//签约回笼额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositHave".equals(targetCode)) {//已回收定金
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositShould".equals(targetCode)) {//应收定金
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (81) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("FirstHave".equals(targetCode)) {//已回收首期款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,5) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("FirstShould".equals(targetCode)) {//应收首期款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (1,4,5) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("DepositHaveAll".equals(targetCode)) {//已回收定金
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE in (1,2,3) and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositShouldAll".equals(targetCode)) {//应收定金
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE in (1,2,3) and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (81) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("FirstHaveAll".equals(targetCode)) {//已回收首期款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE in (1,2,3) and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,5) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("FirstShouldAll".equals(targetCode)) {//应收首期款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE in (1,2,3) and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (1,4,5) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("LoanHave".equals(targetCode)) {//已回收银行按揭款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("LoanShould".equals(targetCode)) {//应收银行按揭款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (2,3) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("paymentRate".equals(targetCode)) {//回笼率
				querySql = "Select (Case When ISNULL(signAmount,0) <> 0 then Convert(numeric(14,2),ISNULL(returnAmount,0) * 100.0 / ISNULL(signAmount,0)) else 0 End) as resultNumber From ( "
						 + "	Select " 
						 + "(Select Sum(line.FAMOUNT) from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid " 
						 + "		Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
						 + "		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期)";
				querySql = querySql.replace("本期", sale1);
				querySql = querySql + " as returnAmount, "
						 + "		(Select Sum(sale.FSALEROOMAMOUNT) From TSUBSCRIBEV sale " 
						 + tempRoom + tempBuilding + tempSale
						 + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期)";
				querySql = querySql.replace("本期", saledatel);
				querySql = querySql + " as signAmount "
						 + ") A ";
			}
			else if ("placeHolder".equals(targetCode)) {
				return "";
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		} else if("Condition".equals(two)) {
			String querySql="";
			//若是项目查询条件
			if("proCon".equals(targetCode)){
				//若项目查询条件为空，则返回“全部项目”
				if(StringUtils.isEmpty(p)){
					return "全部项目";
				}
				querySql = "Select fName as resultNumber from TPROJECT Where FMARKETING = 1 and fOid in " + project + " Order by fCode";
				
				List resultList = new ArrayList<>(); 
				
		        try {
		        	resultList = getBfpDao().findBySQLMap(querySql, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
		        
				Map resultMap = null;
				String result = "";
				
				if(resultList != null && !resultList.isEmpty()){
					for(int i=0;i<resultList.size();i++){
						resultMap = (Map)resultList.get(i);
						result = result + (String)resultMap.get("resultNumber");
					}
					
					return result;	
				}else{
					return "全部项目";
				}
			}
			//若是日期查询条件
			if("dateCon".equals(targetCode)){
				//若日期为空，则返回“全部”
				if(StringUtils.isNotEmpty((String)cond.get("beginDate")) && StringUtils.isNotEmpty((String)cond.get("endDate"))){
					return (String)cond.get("beginDate") + " - " + (String)cond.get("endDate");
				}
				return "全部";
			}
		}
		return "0";
	}

	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
