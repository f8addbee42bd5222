/*
 * Builds sales reports over rooms, sale vouchers, collections and sales plans by assembling SQL
 * Server query text from a request map and running it through getBfpDao() inherited from
 * RIMOperationsDomain. dealRoomSaleData rebuilds the TRoomSaleVoucherAccount table that
 * findRoomSaleReport2 reads, so it must run first for that report to see current data.
 * findRoomSaleReport and findAttaRoomSaleReport follow one pattern: an inner per-room query
 * aliased totql, an outer filter built from the parameters, a paged fetch, a separate
 * count-and-aggregate query, then row rewriting in Java. findRoomBuildingSaleReport groups rooms
 * by building and property type, and findProjectSalePlanExceReport joins plan, completion,
 * cancellation and collection subqueries per sales staff member. Each report method returns a
 * HashMap whose "rows" entry holds the result list.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;

/**
 * The class holds no instance state. Each call builds its SQL only from its own argument map, so
 * calls are independent apart from the table that dealRoomSaleData rebuilds.
 */
public class RIMCustomizedReportDomain extends RIMOperationsDomain {

	/**
	 * Each of these constants holds the exact name of one of the public report methods below.
	 */
	public final static String FINDROOMSALEREPORT="findRoomSaleReport";
	public final static String FINDATTAROOMSALEREPORT="findAttaRoomSaleReport";

	public final static String FINDROOMBUILDINGSALEREPORT="findRoomBuildingSaleReport";
	public final static String FINDPROJECTSALEPLANEXCEREPORT="findProjectSalePlanExceReport";

    /**
     * Rebuilds TRoomSaleVoucherAccount from scratch. Each room gets its voucher rows of status 2
     * or 3 and, only when it has none, its status-8 rows.
     */
    @SuppressWarnings("unchecked")
	public void dealRoomSaleData()throws BfpException{
    	try{
    		// SELECT INTO on the next statement creates the table and fails if it already exists,
    		// so the old copy is dropped first. A failed drop, as when the table is missing, is
    		// only printed and the rebuild continues.
    		getBfpDao().executeBySQL("drop table TRoomSaleVoucherAccount", null);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	// Creates the table with the column layout of TSaleVoucherAccountReport. The INSERT ...
    	// SELECT * statements that follow depend on the view having the same columns in the same
    	// order.
    	getBfpDao().executeBySQL("SELECT * INTO TRoomSaleVoucherAccount from TSaleVoucherAccountReport where fstatus in (2,3)", null);
    	getBfpDao().executeBySQL("INSERT INTO TRoomSaleVoucherAccount select * from VIEW_ATTASALEVOUCHERACCOUNT where fstatus in (2,3)", null);
    	// Runs after both status 2/3 loads, so the NOT IN check keeps status-8 rows only for rooms
    	// with no 2/3 row from either source. For example, a room with one status-3 row and one
    	// status-8 row keeps only the status-3 row.
    	getBfpDao().executeBySQL("INSERT INTO TRoomSaleVoucherAccount select * from TSaleVoucherAccountReport where fstatus=8 and roomOid not in (select roomOid from TRoomSaleVoucherAccount)", null);
    	// The NOT IN also sees rooms added by the previous statement. A room with status-8 rows in
    	// both sources therefore takes them only from TSaleVoucherAccountReport.
    	getBfpDao().executeBySQL("INSERT INTO TRoomSaleVoucherAccount select * from VIEW_ATTASALEVOUCHERACCOUNT where fstatus=8 and roomOid not in (select roomOid from TRoomSaleVoucherAccount)", null);

    }
	
    /**
     * Lists rooms from TROOM with their rows from the table built by dealRoomSaleData, unpaged and
     * ordered by project then room code. The sum entry is an empty map.
     */
    @SuppressWarnings("unchecked")
	public Map findRoomSaleReport2(Map cond)throws BfpException{
    	Map data=new HashMap();
    	
    	
    	// LEFT JOINs from TROOM keep rooms that have no account row, and their rs.* columns come
    	// back null. preSaleCard is '是' when a presale certificate date is set and '否' otherwise.
    	String sql="select rs.fstatus statusStr,r.fname roomCode2,(case when r.fpresaleCertificateDate is not null then '是' else '否' END) preSaleCard, "+
    			   "r.fpresaleCertificateDate preSaleDate,p.fname projectName2,pt.fname propertyTypeName2,rst.fname roomStatusName,rs.* from TROOM r "+
    			   " LEFT JOIN TRoomSaleVoucherAccount rs on rs.roomOid=r.foid "+
    			   "LEFT JOIN TProject p on p.foid=r.fproject "+
    			   "LEFT JOIN TROOMMODEL rm on rm.foid=r.froomModel  "+
    			   "LEFT JOIN TPROPERTYTYPE pt on pt.foid=r.fpropertyType "+
    			   "LEFT JOIN tmenumerationliteral rst on (rst.FMENUMERATIONTYPE='890806171556269201'and rst.FID=r.froomStatus) "+
    			   "order by fproject asc,r.fcode asc";
    	List rows=getBfpDao().findBySQL(sql,true);
    	data.put("rows", rows);
    	data.put("sum", new HashMap());
    	return data;
    }

    /**
     * Pages room-level sale rows for the property types fixed in roomWhere, filtered by the
     * request map. Returns rows (the requested page), sum (one aggregate row) and totalNumber (its
     * cnt). When a subscription in the project has attached rooms, each row also gets numbered
     * A<j> columns describing them.
     */
    @SuppressWarnings("unchecked")
	public Map findRoomSaleReport(Map<String,String> parMap) throws BfpException{
    	
    	// pageSize and page must be present numeric strings, because Integer.valueOf throws
    	// NumberFormatException on null or other text.
    	int pageSize=Integer.valueOf(parMap.get("pageSize"));
    	int page=Integer.valueOf(parMap.get("page"));
    	
    	// Filters on the outer totql alias start from 1=1, so each later clause can be appended as
    	// ' and ...' in any order.
    	String where=" where 1=1 ";
    	// roomWhere filters TROOM inside the inner query, before the account columns are joined.
    	// Its fixed property-type list limits this report to those types; findAttaRoomSaleReport
    	// uses a different list.
    	String roomWhere=" and r.fpropertyType in ('BFPID000000M4400QN','BFPID000000M4400QO','BFPID000000M4400QR','BFPID000000M4400QS')";
    	if (StringUtils.isNotEmpty(parMap.get("project"))) {
    		roomWhere+=" and r.fproject='"+StringEscapeUtils.escapeSql(parMap.get("project"))+"' ";
        }
    	if (StringUtils.isNotEmpty(parMap.get("building"))) {
    		// building, propertyType and roomModel take comma-separated ids, which
    		// StringUtils.commaStrToSqlInValue turns into an IN list.
    		roomWhere+="and r.fbuilding in "+StringUtils.commaStrToSqlInValue(parMap.get("building"));
        }
    	if (StringUtils.isNotEmpty(parMap.get("propertyType"))) {
    		roomWhere+="and r.fpropertyType in "+StringUtils.commaStrToSqlInValue(parMap.get("propertyType"));
        }
    	if (StringUtils.isNotEmpty(parMap.get("roomModel"))) {
    		roomWhere+="and r.froomModel in "+StringUtils.commaStrToSqlInValue(parMap.get("roomModel"));
        }
    	
    	String projectD=StringUtils.isEmpty(parMap.get("project"))?"":(" and dsf.fproject in "+StringUtils.commaStrToSqlInValue(parMap.get("project")));
    	projectD+=" and dsf.fcompanyOid='"+parMap.get("company")+"' ";
        String keyWordC="";
        if (!StringUtils.isEmpty(parMap.get("keyWord"))) {
            keyWordC = StringEscapeUtils.escapeSql(parMap.get("keyWord"));
            // keyWord is matched as a substring. charindex returns 0 when the text is absent, so a
            // row passes if the text occurs in any of the five listed columns.
            keyWordC = " and (charindex('" + keyWordC + "',totql.cusName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.roomName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.ownerAddress)<>0 " +
                    "or charindex('" + keyWordC + "',totql.ownerName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.ownerModel)<>0 " +
                    ")";
        }
        where+=keyWordC;
        // saleVoucherType and status interact: the voucher type decides which status and
        // close-type columns are tested, as traced below.
        String saleVoucherType=parMap.get("saleVoucherType");
        
        String status=parMap.get("status");
        String statusCon=StringUtils.isEmpty(parMap.get("status"))?"":(" and totql.status in "+StringUtils.commaStrToSqlInValue(parMap.get("status")));
        String closeType=parMap.get("closeType");
        String closeTypeC=" and 1=1 ";
        
        // saleVoucherType filters fsaleVoucherType directly only when status is missing. With both
        // given, the type instead picks which status columns the status list is tested against.
        if(StringUtils.isEmpty(status)||StringUtils.isEmpty(saleVoucherType)){
        	
        	String saleVoucherTypeC=StringUtils.isEmpty(parMap.get("saleVoucherType"))?"":(" and totql.fsaleVoucherType in "+StringUtils.commaStrToSqlInValue(parMap.get("saleVoucherType")));
        	
        	where+=saleVoucherTypeC;
        }
        if(!StringUtils.isEmpty(status)&&!StringUtils.isEmpty(saleVoucherType)){
        	// 认购/签约状态
        	String w="";
        	// contains is a substring test on the raw comma list, so a value of '2,3' adds both
        	// the rgStatus branch and the qyStatus branch.
        	if(saleVoucherType.contains("2")){
        		w+="or totql.rgStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"));
        	}
        	if(saleVoucherType.contains("3")){
        		w+="or totql.qyStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"));
        	}
        	// 1<>1 is always false and seeds the OR chain, so each branch can start with 'or'. If
        	// saleVoucherType contains neither '2' nor '3', the condition stays false and no row
        	// passes.
        	statusCon=" and (1<>1 "+w+")";
        }else if(!StringUtils.isEmpty(status)&&StringUtils.isEmpty(saleVoucherType)){
        	// With no voucher type, a row passes when either its rgStatus or its qyStatus is in
        	// the status list.
        	statusCon=" and (1<>1 or totql.rgStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"))
        			+"or totql.qyStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"))+")";
        }
        // closeType follows the same scheme as status: the voucher type picks rgCloseType and/or
        // qyCloseType, and the chosen columns are tested against the comma list.
        if(!StringUtils.isEmpty(closeType)&&!StringUtils.isEmpty(saleVoucherType)){
        	// 认购/签约关闭类型
        	String c="";
        	String[] types=closeType.split(",");
            if(saleVoucherType.contains("2")){
        		c+="or totql.rgCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"));
        	}
        	if(saleVoucherType.contains("3")){
        		c+="or totql.qyCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"));
        	}
        	// When the status list contains '2' or '3', rows whose rg or qy close type is below 1
        	// also pass the close-type condition.
        	if(parMap.get("status")!=null&&(parMap.get("status").contains("2")||parMap.get("status").contains("3"))){

        		c+="or totql.rgCloseType<1 or totql.qyCloseType<1 ";
        	}
        	
        	closeTypeC=" and (1<>1 "+c+")";
        	
        }else if(!StringUtils.isEmpty(closeType)&&StringUtils.isEmpty(saleVoucherType)){
        	
        	// Without a voucher type, both close-type columns are tested, plus the same below-1
        	// branch when status contains '2' or '3'.
        	closeTypeC=" and (1<>1 "+((parMap.get("status")!=null&&(parMap.get("status").contains("2")||parMap.get("status").contains("3")))?"or totql.rgCloseType<1 or totql.qyCloseType<1 ":"")
        			    +" or totql.rgCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"))
    					+"or totql.qyCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"))+")";
        }
        where+=statusCon;
        where+=closeTypeC;

        
        
        // saler holds a TSALEGROUPMEMBERLINE id. It is replaced by that line's FPROJECTSTAFF value
        // when a row is found, otherwise used as given, and is then searched as a substring of
        // fsales.
        if (!StringUtils.isEmpty(parMap.get("saler"))) {
        	String soid=StringEscapeUtils.escapeSql(parMap.get("saler"));
        	
        	List ss=getBfpDao().findBySQL("select FPROJECTSTAFF oid from TSALEGROUPMEMBERLINE where foid='"+soid+"'", true);
        	if(ss.size()>0){
        		soid=(String) getProperty("oid",ss.get(0));
        	}
            where+=" and charindex('" + soid + "',totql.fsales)<>0 ";
        }
        // salegroup is also a substring match, against fsalegroup.
        String saleGroupCon=StringUtils.isEmpty(parMap.get("salegroup"))?"":" and charindex('" + parMap.get("salegroup") + "',totql.fsalegroup)<>0 ";
    	where+=saleGroupCon;

		// CONVERT style 120 renders closeTime as yyyy-mm-dd hh:mi:ss and varchar(10) keeps only
		// the date part. Day strings therefore compare as text by day, and an end day includes the
		// whole of that day.
		String closeBeginC=StringUtils.isEmpty(parMap.get("closeBegin"))?"":" and CONVERT(varchar(10),totql.closeTime,120)>='"+StringEscapeUtils.escapeSql(parMap.get("closeBegin"))+"'";
		String closeEndC=StringUtils.isEmpty(parMap.get("closeEnd"))?"":" and CONVERT(varchar(10),totql.closeTime,120)<='"+StringEscapeUtils.escapeSql(parMap.get("closeEnd"))+"'";
		where+=closeBeginC;
		where+=closeEndC;
		
		String finBeginC=StringUtils.isEmpty(parMap.get("finBegin"))?"":" and make.fVoucherdate>='"+parMap.get("finBegin")+"'";
		String finEndC=StringUtils.isEmpty(parMap.get("finEnd"))?"":" and make.fVoucherdate<='"+parMap.get("finEnd")+"'";
		
		// Subscription and sale voucher dates are compared directly against the supplied text.
		String subBeginC=StringUtils.isEmpty(parMap.get("subBegin"))?"":" and totql.subvoucherDate>='"+StringEscapeUtils.escapeSql(parMap.get("subBegin"))+"'";
		String subEndC=StringUtils.isEmpty(parMap.get("subEnd"))?"":" and totql.subvoucherDate<='"+StringEscapeUtils.escapeSql(parMap.get("subEnd"))+"'";
		where+=subBeginC;
		where+=subEndC;
		
		String saleBeginC=StringUtils.isEmpty(parMap.get("saleBegin"))?"":" and totql.salevoucherDate>='"+StringEscapeUtils.escapeSql(parMap.get("saleBegin"))+"'";
		String saleEndC=StringUtils.isEmpty(parMap.get("saleEnd"))?"":" and totql.salevoucherDate<='"+StringEscapeUtils.escapeSql(parMap.get("saleEnd"))+"'";
		where+=saleBeginC;
		where+=saleEndC;
		
		  String dateWhere="";
	        if(!StringUtils.isEmpty(parMap.get("subBegin"))){
	        	dateWhere+=" and (totql.subVoucherDate>='"+parMap.get("subBegin")+"' or (totql.subVoucherDate is null and totql.saleVoucherDate>='"+parMap.get("subBegin")+"'))";
	        }
	        if(!StringUtils.isEmpty(parMap.get("subEnd"))){
	        	dateWhere+=" and (totql.subVoucherDate<='"+parMap.get("subEnd")+"' or (totql.subVoucherDate is null and totql.saleVoucherDate<='"+parMap.get("subEnd")+"'))";
	        }

	        if(!StringUtils.isEmpty(parMap.get("saleBegin"))){
	        	dateWhere+=" and totql.saleVoucherDate>='"+parMap.get("saleBegin")+"'";

	        }
	        if(!StringUtils.isEmpty(parMap.get("saleEnd"))){
	        	dateWhere+=" and totql.saleVoucherDate<='"+parMap.get("saleEnd")+"'";
	        }
	        
    	
    	// saleChannel and paymentMode take comma-separated ids as IN lists.
    	String saleChannelC=StringUtils.isEmpty(parMap.get("saleChannel"))?"":" and totql.fsaleChannel in "+StringUtils.commaStrToSqlInValue(parMap.get("saleChannel"));
    	where+=saleChannelC;
    	
    	
    	String paymentModeC=StringUtils.isEmpty(parMap.get("paymentMode"))?"":" and totql.payTypeOid in "+StringUtils.commaStrToSqlInValue(parMap.get("paymentMode"));
    	where+=paymentModeC;
    	
		String floorPrice=parMap.get("floorPrice");
		String floorPriceC="";
		// floorPrice '1' keeps rows whose floorPrice column is '是', '2' keeps '否', and any other
		// value adds no filter.
		if("1".equals(floorPrice)){
			floorPriceC=" and totql.floorPrice='是'";
		}else if("2".equals(floorPrice)){
			floorPriceC=" and totql.floorPrice='否'";
		}
        where+=floorPriceC;
        
        // The outer select adds totals over the inner columns; isnull turns a missing part into
        // 0.00 so one null does not null the whole sum. ffk sums the six non-loan parts, dk the
        // two loan parts and fkhj all eight. For example, djShould 10000, fkShould 90000,
        // sydkShould 200000 and the rest null give ffkShouldSum 100000, dkShouldSum 200000 and
        // fkhjShouldSum 300000.
        String select="select (statusStr+'('+vouType+')') statusStr2, "
        		+ "isnull(totql.sffkShould,0.00)+isnull(totql.djShould,0.00)+isnull(totql.fkShould,0.00)+isnull(totql.bcxykShould,0.00)+isnull(totql.zxkShould,0.00)+isnull(totql.fsShould,0.00) ffkShouldSum, "
        		+ "isnull(totql.sffkHave,0.00)+isnull(totql.djHave,0.00)+isnull(totql.fkHave,0.00)+isnull(totql.bcxykHave,0.00)+isnull(totql.zxkHave,0.00)+isnull(totql.fsHave,0.00) ffkHaveSum, "
        		+ "isnull(totql.sydkHave,0.00)+isnull(totql.gjjdkHave,0.00) dkHaveSum, "
        		+ "isnull(totql.sydkShould,0.00)+isnull(totql.gjjdkShould,0.00) dkShouldSum, "
        		+ "isnull(totql.sffkShould,0.00)+isnull(totql.djShould,0.00)+isnull(totql.fkShould,0.00)+isnull(totql.sydkShould,0.00)+isnull(totql.gjjdkShould,0.00)+isnull(totql.bcxykShould,0.00)+isnull(totql.zxkShould,0.00)+isnull(totql.fsShould,0.00) fkhjShouldSum, "
        		+ " isnull(totql.sffkHave,0.00)+isnull(totql.djHave,0.00)+isnull(totql.fkHave,0.00)+isnull(totql.sydkHave,0.00)+isnull(totql.gjjdkHave,0.00)+isnull(totql.bcxykHave,0.00)+isnull(totql.zxkHave,0.00)+isnull(totql.fsHave,0.00) fkhjHaveSum, "
        		+ "totql.* ";
        
        
        // The inner query totql yields one row per room of the allowed types, LEFT JOINed to its
        // report rows of status 2 or 3. A room with several such rows appears once per row. The
        // three fee subqueries sum collected line amounts by money name, for collect types 5, 6
        // and 7 and make status 2 or 3. joinDate takes one voucher date from a service form with
        // FSERVICESTATUS 5 on a schedule with fchildType 3 linked to qyoid.
        String sql = select+" from (" + 
        			"select r.flayerNo layerNo,r.fcompanyOid coid,p.foid poid,p.fcode pcode,b.fcode bcode,r.fcode roomCode2,(case when r.fpresaleCertificateDate is not null then '是' else '否' END) preSaleCard, " + 
			        "r.fpresaleCertificateDate preSaleDate,p.fname projectName2,pt.fname propertyTypeName2," + 
			        "rst.fname roomStatusName," + 
        			"(SELECT SUM( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine LEFT JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
        					"LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
        					"WHERE make.froom= r.foid AND make.fsaleOpporunity= rs.saleOpporOid  AND make.FCOLLECTTYPE IN ( 5, 6, 7 )  AND make.fStatus IN ( 2, 3 )  " +
        					"AND mn.fname= '服务费') fwfPaySum," +
        			"(SELECT SUM( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine LEFT JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
        					"LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
        					"WHERE make.froom= r.foid AND make.fsaleOpporunity= rs.saleOpporOid  AND make.FCOLLECTTYPE IN ( 5, 6, 7 )  AND make.fStatus IN ( 2, 3 )  " +
        					"AND mn.fname= '咨询费') zxfPaySum," +
        			"(SELECT SUM( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine LEFT JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
        					"LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
        					"WHERE make.froom= r.foid AND make.fsaleOpporunity= rs.saleOpporOid  AND make.FCOLLECTTYPE IN ( 5, 6, 7 )  AND make.fStatus IN ( 2, 3 )  " +
        					"AND mn.fname= '改造费') gzfPaySum," +
		        	"(select top 1 fVoucherDate from TCustomerServiceForm csf LEFT JOIN TScheduleMaintain smt on smt.foid=csf.fschedule " +
		        		"where csf.FSERVICESTATUS=5 and smt.fchildType=3 and csf.FSALEVOUCHER=rs.qyoid) joinDate," +
		        	"(case when roomTotal=0 then 0 else (isnull(djHave,0)+isnull(sffkHave,0)+isnull(fkHave,0))*100/roomTotal end) roomPayRate," +
		        	"(case when qyoid is null then (subAmount/(case when buildArea=0 then 1 else buildArea end)) else (saleAmount/(case when buildArea=0 then 1 else buildArea end)) end) salePriceAmount," +
		        	"rs.* " + 
			        "from TROOM r  " + 
			        "LEFT JOIN TSaleVoucherAccountReport rs on rs.roomOid=r.foid and rs.fstatus in (2,3) " + 
			        "LEFT JOIN TProject p on p.foid=r.fproject " + 
			        "LEFT JOIN TBuilding b on b.foid=r.fbuilding " + 
			        "LEFT JOIN TROOMMODEL rm on rm.foid=r.froomModel  " + 
			        "LEFT JOIN TPROPERTYTYPE pt on pt.foid=r.fpropertyType " + 
			        "LEFT JOIN tmenumerationliteral rst on (rst.FMENUMERATIONTYPE='890806171556269201'and rst.FID=r.froomStatus) " + 
			        "where 1=1 "+roomWhere+") totql " + where;
        // The query text is printed to standard output before it runs. In it, roomPayRate is
        // (djHave+sffkHave+fkHave)*100/roomTotal, or 0 when roomTotal is 0; for example, 30000
        // paid of 100000 gives 30. salePriceAmount divides saleAmount, or subAmount when qyoid is
        // null, by buildArea, using 1 for a zero area; for example, 1200000 over 100 gives 12000.
        System.out.println(sql);
        // findBySQLPage receives the ordering separately from the query, so it pages by project
        // code, building code, floor and room code. lists holds only the requested page.
        List lists=getBfpDao().findBySQLPage(sql, " pcode asc,bcode asc,layerNo asc,roomCode2 asc ", pageSize, page);
    	Map rs=new HashMap();
    	
    	// Wrapping the full query lets the aggregate query below select from it as one derived
    	// table.
    	sql="select * from ("+sql+") totql ";

    	
    	String sumSql=parMap.get("sumSql");
    	// A non-empty sumSql must match SaleReportQuery.SUM_SQL before it is spliced into the
    	// select list. Otherwise IllegalArgumentException is thrown after the paged query has
    	// already run.
    	if(StringUtils.isNotEmpty(sumSql)&&!SaleReportQuery.SUM_SQL.matcher(sumSql).matches()){
    		throw new IllegalArgumentException("sumSql must list aggregates of columns");
    	}
    	// count(1) counts rows over the whole filtered result, not just the page, and becomes
    	// totalNumber.
    	String ssql="select count(1) cnt,"+sumSql+" from ("+sql+") tb ";
    	System.out.println(ssql);
    			List sumMap=getBfpDao().findBySQL(ssql, true);//sumMap.get(0) 汇总行
    	
        // sum and totalNumber are set only if the aggregate query returned a row.
        if(sumMap.size()>0){
        	rs.put("sum", sumMap.get(0));
        	rs.put("totalNumber",getProperty("cnt",sumMap.get(0)));
        }
    	
        // rows is stored before the rewriting below. The loops change the same map objects in
        // place, so the stored list carries the rewritten values.
        rs.put("rows", lists);
       
        // With no rows on this page, the map is returned without the attached-room lookup.
        if(lists==null||lists.isEmpty()){
        	return rs;
        }
        String oids="";
        // Collects each row's oid into a comma list for the attached-room query. Comma-separated
        // contact fields are rewritten with <br> so each value shows on its own line in HTML.
        for(int i=0;i<lists.size();i++){
        	Map map = (Map) lists.get(i);
        	
        	String oid = (String) map.get("oid");
        	oids += oid + ",";
        	
        	String mobile = (String) map.get("mobile");
        	if(!StringUtils.isEmpty(mobile)){
                map.put("mobile", mobile.replace(",", "<br>"));
        	}
        	String ownerId = (String) map.get("ownerId");
        	if(!StringUtils.isEmpty(ownerId)){
        		map.put("ownerId", ownerId.replace(",", "<br>"));
        	}
        	String ownerAddress = (String) map.get("ownerAddress");
        	if(!StringUtils.isEmpty(ownerAddress)){
        		map.put("ownerAddress", ownerAddress.replace(",", "<br>"));
        	}

        
	        // fkhjUnHaveSum is the outstanding total, set only when both sums are present. For
	        // example, 300000 due and 120000 received give 180000.
	        BigDecimal fkhjShouldSum = (BigDecimal) map.get("fkhjShouldSum");
	        BigDecimal fkhjHaveSum = (BigDecimal) map.get("fkhjHaveSum");
	        if (fkhjShouldSum != null && fkhjHaveSum != null) {
	            map.put("fkhjUnHaveSum", fkhjShouldSum.subtract(fkhjHaveSum));
	        }
	        
	        // fkjkUnHave is derived the same way, from the row's fkjkShould and fkjkHave columns.
	        BigDecimal fkjkShould = (BigDecimal) map.get("fkjkShould");
	        BigDecimal fkjkHave = (BigDecimal) map.get("fkjkHave");
	        if (fkjkShould != null && fkjkHave != null) {
	            map.put("fkjkUnHave", fkjkShould.subtract(fkjkHave));
	        }
        }

        // Finds the largest number of attached rooms on any subscription in the requested project.
        // That value decides whether attachment columns are added at all.
        String asql=" select max(dd.num) num from "+
					"(select num=(select COUNT(att.foid) from tSubscribeAttachingRoom att where att.fParent=sub.foid ) "+
					"from (select foid from tSubscribev where fproject='"+parMap.get("project")+"') sub "+
					") dd";
        
        List atts=getBfpDao().findBySQL(asql, true);
        // An aggregate without GROUP BY returns one row, so get(0) exists even when no
        // subscription matches.
        Map attMap=(Map) atts.get(0);
        // max() yields null when the project has no subscriptions
        int num=attMap.get("num")==null?0:(Integer) attMap.get("num");
        // lists is non-empty here, so oids holds at least one entry. The trailing comma added in
        // the loop is removed before the IN list is built.
        if(!StringUtils.isEmpty(oids)&&num>0){
        	oids=oids.substring(0, oids.length()-1);

        	// For each attached room, floorPrice is '是' when the subscribed money is below the
        	// room's floor amount, and floorPriceAmount is the shortfall, or 0. AttArea uses the
        	// inner area when the room's price type is 2 and the building area otherwise. For
        	// example, a floor amount of 500000 and subscribed money of 480000 give '是' and 20000.
        	String fsql="select fparent parent,room.fname AttRoom,propertyType.fname AttPro,att.fsubscribeMoney AttAmount,(case when att.fsubscribeMoney<att.FRoomFloorAmount then '是' else '否' end) floorPrice,(case when (att.FRoomFloorAmount-att.fsubscribeMoney)>0 then (att.FRoomFloorAmount-att.fsubscribeMoney) else 0 end) floorPriceAmount, "
        			+" case room.fpriceType when 2 then att.finnerArea else att.fbuildingArea end AttArea "
        			+" from tSubscribeAttachingRoom att "
        			+" left join troom room on att.froom=room.foid "
        			+" left join TPropertyType propertyType on propertyType.foid=room.fpropertyType "
        			+" where  att.fParent in  "+StringUtils.commaStrToSqlInValue(oids);
        	List attData=getBfpDao().findBySQLMap(fsql, null);
        	// Without any attachment rows for this page, the result already built is returned
        	// unchanged.
        	if(attData==null||attData.isEmpty()||(lists==null||lists.isEmpty())){
        		return rs;
        	}
        	for(int i=0;i<lists.size();i++){
        		Map md=(Map) lists.get(i);
        		
        		// Turns commas in ownerModel into <br>. ownerId and ownerAddress get the same
        		// replacement, which leaves values already rewritten in the first loop as they
        		// are.
        		String ownerId = (String) md.get("ownerId");
        		String ownerAddress = (String) md.get("ownerAddress");
        		String ownerModel = (String) md.get("ownerModel");

            	if(!StringUtils.isEmpty(ownerId)){
            		md.put("ownerId", ownerId.replace(",", "<br>"));
            	}
            	if(!StringUtils.isEmpty(ownerAddress)){
            		md.put("ownerAddress", ownerAddress.replace(",", "<br>"));
            	}
            	if(!StringUtils.isEmpty(ownerModel)){
            		md.put("ownerModel", ownerModel.replace(",", "<br>"));
            	}
        		
        		String oid = (String) md.get("oid");
        		// The expression compares the quoted oid with each element's parent value. It is
        		// passed to CollectionUtils.fetch to pick this row's attachments out of attData.
        		String exp = "'" + oid + "'.equals(parent)";
        		
        		List atsData= CollectionUtils.fetch(attData, exp);
        		if(atsData==null||atsData.isEmpty()){
        			continue;
        		}
        		// Attachments are flattened into numbered keys in list order: a row with two
        		// attached rooms gets A0AttRoom and A1AttRoom, and so on for each field. A null
        		// amount or area is stored as zero, and the floor price values are copied as
        		// returned.
        		for(int j=0;j<atsData.size();j++){
        			Map atsMap = (Map) atsData.get(j);
        		
        			String AttRoom = (String) atsMap.get("AttRoom");
        			String AttPro = (String) atsMap.get("AttPro");
        			BigDecimal AttAmount = (BigDecimal) (atsMap.get("AttAmount")==null?BigDecimal.ZERO:atsMap.get("AttAmount"));
        			BigDecimal AttArea = (BigDecimal) (atsMap.get("AttArea")==null?BigDecimal.ZERO:atsMap.get("AttArea"));
        	
        			md.put("A"+j+"FloorPrice" , atsMap.get("floorPrice"));
        			md.put("A"+j+"FloorPriceAmount" , atsMap.get("floorPriceAmount"));
        			md.put("A"+j+"AttRoom" , AttRoom);
        			md.put("A"+j+"AttPro" , AttPro);
        			md.put("A"+j+"AttAmount" , AttAmount);
        			md.put("A"+j+"AttArea" , AttArea);
        		}
        	}
        }
        return rs;
    }

    /**
     * Uses the same parameter handling, paging, aggregate query and row rewriting as
     * findRoomSaleReport, but for the two property types in roomWhere. It adds columns about the
     * main rooms and money-name plans and has no attached-room expansion.
     */
    @SuppressWarnings("unchecked")
	public Map findAttaRoomSaleReport(Map<String,String> parMap) throws BfpException{
    	
    	// pageSize and page must be numeric strings, as in findRoomSaleReport.
    	int pageSize=Integer.valueOf(parMap.get("pageSize"));
    	int page=Integer.valueOf(parMap.get("page"));
    	
    	String where=" where 1=1 ";
    	// Restricts the inner query to a different property-type list than findRoomSaleReport
    	// uses.
    	String roomWhere=" and r.fpropertyType in ('BFPID000000M4400QP','BFPID000000M4400QQ')";
    	if (StringUtils.isNotEmpty(parMap.get("project"))) {
    		roomWhere+=" and r.fproject='"+StringEscapeUtils.escapeSql(parMap.get("project"))+"' ";
        }
    	if (StringUtils.isNotEmpty(parMap.get("building"))) {
    		roomWhere+="and r.fbuilding in "+StringUtils.commaStrToSqlInValue(parMap.get("building"));
        }
    	if (StringUtils.isNotEmpty(parMap.get("propertyType"))) {
    		roomWhere+="and r.fpropertyType in "+StringUtils.commaStrToSqlInValue(parMap.get("propertyType"));
        }
    	if (StringUtils.isNotEmpty(parMap.get("roomModel"))) {
    		roomWhere+="and r.froomModel in "+StringUtils.commaStrToSqlInValue(parMap.get("roomModel"));
        }
    	
    	String projectD=StringUtils.isEmpty(parMap.get("project"))?"":(" and dsf.fproject in "+StringUtils.commaStrToSqlInValue(parMap.get("project")));
    	projectD+=" and dsf.fcompanyOid='"+parMap.get("company")+"' ";
        String keyWordC="";
        if (!StringUtils.isEmpty(parMap.get("keyWord"))) {
            keyWordC = StringEscapeUtils.escapeSql(parMap.get("keyWord"));
            keyWordC = " and (charindex('" + keyWordC + "',totql.cusName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.roomName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.ownerAddress)<>0 " +
                    "or charindex('" + keyWordC + "',totql.ownerName)<>0  " +
                    "or charindex('" + keyWordC + "',totql.ownerModel)<>0 " +
                    ")";
        }
        where+=keyWordC;
        String saleVoucherType=parMap.get("saleVoucherType");
        
        String status=parMap.get("status");
        String statusCon=StringUtils.isEmpty(parMap.get("status"))?"":(" and totql.status in "+StringUtils.commaStrToSqlInValue(parMap.get("status")));
        String closeType=parMap.get("closeType");
        String closeTypeC=" and 1=1 ";
        
        // The voucher-type, status and close-type rules below are the same as in
        // findRoomSaleReport.
        if(StringUtils.isEmpty(status)||StringUtils.isEmpty(saleVoucherType)){
        	
        	String saleVoucherTypeC=StringUtils.isEmpty(parMap.get("saleVoucherType"))?"":(" and totql.fsaleVoucherType in "+StringUtils.commaStrToSqlInValue(parMap.get("saleVoucherType")));
        	
        	where+=saleVoucherTypeC;
        }
        if(!StringUtils.isEmpty(status)&&!StringUtils.isEmpty(saleVoucherType)){
        	// 认购/签约状态
        	String w="";
        	if(saleVoucherType.contains("2")){
        		w+="or totql.rgStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"));
        	}
        	if(saleVoucherType.contains("3")){
        		w+="or totql.qyStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"));
        	}
        	statusCon=" and (1<>1 "+w+")";
        }else if(!StringUtils.isEmpty(status)&&StringUtils.isEmpty(saleVoucherType)){
        	statusCon=" and (1<>1 or totql.rgStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"))
        			+"or totql.qyStatus in "+StringUtils.commaStrToSqlInValue(parMap.get("status"))+")";
        }
        if(!StringUtils.isEmpty(closeType)&&!StringUtils.isEmpty(saleVoucherType)){
        	// 认购/签约关闭类型
        	String c="";
        	String[] types=closeType.split(",");
            if(saleVoucherType.contains("2")){
        		c+="or totql.rgCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"));
        	}
        	if(saleVoucherType.contains("3")){
        		c+="or totql.qyCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"));
        	}
        	if(parMap.get("status")!=null&&(parMap.get("status").contains("2")||parMap.get("status").contains("3"))){

        		c+="or totql.rgCloseType<1 or totql.qyCloseType<1 ";
        	}
        	
        	closeTypeC=" and (1<>1 "+c+")";
        	
        }else if(!StringUtils.isEmpty(closeType)&&StringUtils.isEmpty(saleVoucherType)){
        	
        	closeTypeC=" and (1<>1 "+((parMap.get("status")!=null&&(parMap.get("status").contains("2")||parMap.get("status").contains("3")))?"or totql.rgCloseType<1 or totql.qyCloseType<1 ":"")
        			    +" or totql.rgCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"))
    					+"or totql.qyCloseType in "+StringUtils.commaStrToSqlInValue(parMap.get("closeType"))+")";
        }
        where+=statusCon;
        where+=closeTypeC;

        
        
        if (!StringUtils.isEmpty(parMap.get("saler"))) {
        	String soid=StringEscapeUtils.escapeSql(parMap.get("saler"));
        	
        	List ss=getBfpDao().findBySQL("select FPROJECTSTAFF oid from TSALEGROUPMEMBERLINE where foid='"+soid+"'", true);
        	if(ss.size()>0){
        		soid=(String) getProperty("oid",ss.get(0));
        	}
            where+=" and charindex('" + soid + "',totql.fsales)<>0 ";
        }

        String saleGroupCon=StringUtils.isEmpty(parMap.get("salegroup"))?"":" and charindex('" + parMap.get("salegroup") + "',totql.fsalegroup)<>0 ";
    	where+=saleGroupCon;

		String closeBeginC=StringUtils.isEmpty(parMap.get("closeBegin"))?"":" and CONVERT(varchar(10),totql.closeTime,120)>='"+StringEscapeUtils.escapeSql(parMap.get("closeBegin"))+"'";
		String closeEndC=StringUtils.isEmpty(parMap.get("closeEnd"))?"":" and CONVERT(varchar(10),totql.closeTime,120)<='"+StringEscapeUtils.escapeSql(parMap.get("closeEnd"))+"'";
		where+=closeBeginC;
		where+=closeEndC;
		
		String finBeginC=StringUtils.isEmpty(parMap.get("finBegin"))?"":" and make.fVoucherdate>='"+parMap.get("finBegin")+"'";
		String finEndC=StringUtils.isEmpty(parMap.get("finEnd"))?"":" and make.fVoucherdate<='"+parMap.get("finEnd")+"'";
		
		String subBeginC=StringUtils.isEmpty(parMap.get("subBegin"))?"":" and totql.subvoucherDate>='"+StringEscapeUtils.escapeSql(parMap.get("subBegin"))+"'";
		String subEndC=StringUtils.isEmpty(parMap.get("subEnd"))?"":" and totql.subvoucherDate<='"+StringEscapeUtils.escapeSql(parMap.get("subEnd"))+"'";
		where+=subBeginC;
		where+=subEndC;
		
		String saleBeginC=StringUtils.isEmpty(parMap.get("saleBegin"))?"":" and totql.salevoucherDate>='"+StringEscapeUtils.escapeSql(parMap.get("saleBegin"))+"'";
		String saleEndC=StringUtils.isEmpty(parMap.get("saleEnd"))?"":" and totql.salevoucherDate<='"+StringEscapeUtils.escapeSql(parMap.get("saleEnd"))+"'";
		where+=saleBeginC;
		where+=saleEndC;
		
		  String dateWhere="";
	        if(!StringUtils.isEmpty(parMap.get("subBegin"))){
	        	dateWhere+=" and (totql.subVoucherDate>='"+parMap.get("subBegin")+"' or (totql.subVoucherDate is null and totql.saleVoucherDate>='"+parMap.get("subBegin")+"'))";
	        }
	        if(!StringUtils.isEmpty(parMap.get("subEnd"))){
	        	dateWhere+=" and (totql.subVoucherDate<='"+parMap.get("subEnd")+"' or (totql.subVoucherDate is null and totql.saleVoucherDate<='"+parMap.get("subEnd")+"'))";
	        }

	        if(!StringUtils.isEmpty(parMap.get("saleBegin"))){
	        	dateWhere+=" and totql.saleVoucherDate>='"+parMap.get("saleBegin")+"'";

	        }
	        if(!StringUtils.isEmpty(parMap.get("saleEnd"))){
	        	dateWhere+=" and totql.saleVoucherDate<='"+parMap.get("saleEnd")+"'";
	        }
	        
    	
    	String saleChannelC=StringUtils.isEmpty(parMap.get("saleChannel"))?"":" and totql.fsaleChannel in "+StringUtils.commaStrToSqlInValue(parMap.get("saleChannel"));
    	where+=saleChannelC;
    	
    	
    	String paymentModeC=StringUtils.isEmpty(parMap.get("paymentMode"))?"":" and totql.payTypeOid in "+StringUtils.commaStrToSqlInValue(parMap.get("paymentMode"));
    	where+=paymentModeC;
    	
		String floorPrice=parMap.get("floorPrice");
		String floorPriceC="";
		if("1".equals(floorPrice)){
			floorPriceC=" and totql.floorPrice='是'";
		}else if("2".equals(floorPrice)){
			floorPriceC=" and totql.floorPrice='否'";
		}
        where+=floorPriceC;
        
        String select="select (statusStr+'('+vouType+')') statusStr2, "
        		+ "isnull(totql.sffkShould,0.00)+isnull(totql.djShould,0.00)+isnull(totql.fkShould,0.00)+isnull(totql.bcxykShould,0.00)+isnull(totql.zxkShould,0.00)+isnull(totql.fsShould,0.00) ffkShouldSum, "
        		+ "isnull(totql.sffkHave,0.00)+isnull(totql.djHave,0.00)+isnull(totql.fkHave,0.00)+isnull(totql.bcxykHave,0.00)+isnull(totql.zxkHave,0.00)+isnull(totql.fsHave,0.00) ffkHaveSum, "
        		+ "isnull(totql.sydkHave,0.00)+isnull(totql.gjjdkHave,0.00) dkHaveSum, "
        		+ "isnull(totql.sydkShould,0.00)+isnull(totql.gjjdkShould,0.00) dkShouldSum, "
        		+ "isnull(totql.sffkShould,0.00)+isnull(totql.djShould,0.00)+isnull(totql.fkShould,0.00)+isnull(totql.sydkShould,0.00)+isnull(totql.gjjdkShould,0.00)+isnull(totql.bcxykShould,0.00)+isnull(totql.zxkShould,0.00)+isnull(totql.fsShould,0.00) fkhjShouldSum, "
        		+ " isnull(totql.sffkHave,0.00)+isnull(totql.djHave,0.00)+isnull(totql.fkHave,0.00)+isnull(totql.sydkHave,0.00)+isnull(totql.gjjdkHave,0.00)+isnull(totql.bcxykHave,0.00)+isnull(totql.zxkHave,0.00)+isnull(totql.fsHave,0.00) fkhjHaveSum, "
        		+ "totql.* ";
        
        
        // roomName3 joins with commas the codes of rooms of the four listed property types
        // subscribed under the same sale opportunity. FOR XML PATH('') concatenates ',code' pieces
        // and STUFF removes the leading comma, so codes A and B give 'A,B'. dxscwPayDate,
        // dxscwShould and dxscwHave take the latest plan date, the planned sum and the collected
        // sum for money names with fInExpenseProperty 1, 4 or 107.
        String sql = select+" from (" + 
        			"select r.flayerNo layerNo,r.fcompanyOid coid,p.foid poid,p.fcode pcode,b.fcode bcode,r.fcode roomCode2,(case when r.fpresaleCertificateDate is not null then '是' else '否' END) preSaleCard, " + 
			        "r.fpresaleCertificateDate preSaleDate,p.fname projectName2,pt.fname propertyTypeName2," + 
			        "rst.fname roomStatusName," + 
        			"stuff( " +
        				"( SELECT ',' + rr.fcode " +
        					"FROM " +
        					"TSubscribeV ss " +
        					"LEFT JOIN TROOM rr on ss.froom=rr.foid " +
        					"WHERE " +
        					"rr.fpropertyType in ('BFPID000000M4400QN','BFPID000000M4400QO','BFPID000000M4400QR','BFPID000000M4400QS') and ss.fsaleOpporunity=rs.saleOpporOid " +
        					" FOR xml path ( '' ) " +
        				 ")," +
        			" 1, 1, '' ) roomName3," +
        			"(SELECT MAX( fplanDate ) FROM TSalePayPlan spp LEFT JOIN TMoneyName mn ON mn.foid= spp.fmoneyName " +
        					"WHERE froom = r.foid  AND fsaleOpporunity = rs.saleOpporOid  AND mn.fInExpenseProperty in (1,4,107) ) dxscwPayDate," +
        			"(SELECT sum(spp.famount) FROM TSalePayPlan spp LEFT JOIN TMoneyName mn ON mn.foid= spp.fmoneyName " +
        					"WHERE froom = r.foid  AND fsaleOpporunity = rs.saleOpporOid  AND mn.fInExpenseProperty in (1,4,107) ) dxscwShould," +
        			"(SELECT SUM( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine LEFT JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
        					"LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
        					"WHERE make.froom= r.foid AND make.fsaleOpporunity= rs.saleOpporOid  AND make.FCOLLECTTYPE IN ( 5, 6, 7 )  AND make.fStatus IN ( 2, 3 )  " +
        					"AND mn.fInExpenseProperty in (1,4,107)) dxscwHave," +
		        	"(select top 1 fVoucherDate from TCustomerServiceForm csf LEFT JOIN TScheduleMaintain smt on smt.foid=csf.fschedule " +
		        		"where csf.FSERVICESTATUS=5 and smt.fchildType=3 and csf.FSALEVOUCHER=rs.qyoid) joinDate," +
		        	"(case when roomTotal=0 then 0 else (isnull(djHave,0)+isnull(sffkHave,0)+isnull(fkHave,0))*100/roomTotal end) roomPayRate," +
		        	"(case when qyoid is null then (subAmount/(case when buildArea=0 then 1 else buildArea end)) else (saleAmount/(case when buildArea=0 then 1 else buildArea end)) end) salePriceAmount," +
		        	"rs.* " + 
			        "from TROOM r  " + 
			        "LEFT JOIN TSaleVoucherAccountReport rs on rs.roomOid=r.foid and rs.fstatus in (2,3) " + 
			        "LEFT JOIN TProject p on p.foid=r.fproject " + 
			        "LEFT JOIN TBuilding b on b.foid=r.fbuilding " + 
			        "LEFT JOIN TROOMMODEL rm on rm.foid=r.froomModel  " + 
			        "LEFT JOIN TPROPERTYTYPE pt on pt.foid=r.fpropertyType " + 
			        "LEFT JOIN tmenumerationliteral rst on (rst.FMENUMERATIONTYPE='890806171556269201'and rst.FID=r.froomStatus) " + 
			        "where 1=1 "+roomWhere+") totql " + where;
        System.out.println(sql);
        // Pages with the same ordering as findRoomSaleReport.
        List lists=getBfpDao().findBySQLPage(sql, " pcode asc,bcode asc,layerNo asc,roomCode2 asc ", pageSize, page);
    	Map rs=new HashMap();
    	
    	sql="select * from ("+sql+") totql ";

    	
    	String sumSql=parMap.get("sumSql");
    	// Applies the same SUM_SQL check as findRoomSaleReport before the aggregate query is
    	// built.
    	if(StringUtils.isNotEmpty(sumSql)&&!SaleReportQuery.SUM_SQL.matcher(sumSql).matches()){
    		throw new IllegalArgumentException("sumSql must list aggregates of columns");
    	}
    	String ssql="select count(1) cnt,"+sumSql+" from ("+sql+") tb ";
    	System.out.println(ssql);
    	List sumMap=getBfpDao().findBySQL(ssql, true);//sumMap.get(0) 汇总行
    	
        if(sumMap.size()>0){
        	rs.put("sum", sumMap.get(0));
        	rs.put("totalNumber",getProperty("cnt",sumMap.get(0)));
        }
    	
        rs.put("rows", lists);
       
        // Returns after rows is set when the page is empty. Otherwise the loop below rewrites each
        // row in place, and the list already stored in rs carries the changes.
        if(lists==null||lists.isEmpty()){
        	return rs;
        }
        String oids="";
        for(int i=0;i<lists.size();i++){
        	Map map = (Map) lists.get(i);
        	
        	String oid = (String) map.get("oid");
        	oids += oid + ",";
        	
        	String mobile = (String) map.get("mobile");
        	if(!StringUtils.isEmpty(mobile)){
                map.put("mobile", mobile.replace(",", "<br>"));
        	}
        	String ownerId = (String) map.get("ownerId");
        	if(!StringUtils.isEmpty(ownerId)){
        		map.put("ownerId", ownerId.replace(",", "<br>"));
        	}
        	String ownerAddress = (String) map.get("ownerAddress");
        	if(!StringUtils.isEmpty(ownerAddress)){
        		map.put("ownerAddress", ownerAddress.replace(",", "<br>"));
        	}

        
	        // Outstanding totals follow the same rules as in findRoomSaleReport.
	        BigDecimal fkhjShouldSum = (BigDecimal) map.get("fkhjShouldSum");
	        BigDecimal fkhjHaveSum = (BigDecimal) map.get("fkhjHaveSum");
	        if (fkhjShouldSum != null && fkhjHaveSum != null) {
	            map.put("fkhjUnHaveSum", fkhjShouldSum.subtract(fkhjHaveSum));
	        }
	        
	        BigDecimal fkjkShould = (BigDecimal) map.get("fkjkShould");
	        BigDecimal fkjkHave = (BigDecimal) map.get("fkjkHave");
	        if (fkjkShould != null && fkjkHave != null) {
	            map.put("fkjkUnHave", fkjkShould.subtract(fkjkHave));
	        }
	        
	        BigDecimal sffk=(BigDecimal) map.get("sffkShould");
	        sffk=sffk==null?BigDecimal.ZERO:sffk;
	        BigDecimal fk=(BigDecimal) map.get("fkShould");
	        fk=fk==null?BigDecimal.ZERO:fk;

        }
        
        return rs;
    }

	/**
	 * Summarizes one project's rooms per building and property type, with amounts in units of
	 * 10000. Outstanding amount, average price and paid rate are then derived in Java.
	 */
	@SuppressWarnings("unchecked")
	public Map findRoomBuildingSaleReport(Map cond) throws BfpException {
		Map result=new HashMap();
		
		// String.valueOf turns a missing project into the text 'null' rather than failing.
		String where="and r.FPROJECT='"+StringEscapeUtils.escapeSql(String.valueOf(cond.get("project")))+"' ";
		String propertyType=(String) cond.get("propertyType");
		if(StringUtils.isNotEmpty(propertyType)){
			where+=" and r.fpropertyType in "+StringUtils.commaStrToSqlInValue(propertyType)+" ";
		}
		
		// Counts use room status thresholds. Status above 2 counts into pushCnt, above 5 into
		// saleCnt, and above 6 into firstPayCnt, saleAmount, saleArea and salePayAmount; status
		// exactly 6 adds only to unSalePayAmount. Amount sums are divided by 10000.00, but areas
		// are not.
		String sql="select b.foid boid,b.fname building,pt.foid ptoid,pt.fname propertyType,COUNT(1) totalCnt, sum(case when r.FROOMSTATUS>2 then 1 else 0 end) pushCnt, "
				+"sum(case when r.FROOMSTATUS>5 then 1 else 0 end) saleCnt, "
				+"sum(case when r.FROOMSTATUS>6 then 1 else 0 end) firstPayCnt,"
				+"sum(case when r.FROOMSTATUS>6 then (rs.saleAmount) else 0 end)/10000.00 saleAmount, " 
				+"sum(case when r.FROOMSTATUS>6 then (rs.buildArea) else 0 end) saleArea, " 
				+"sum(case when r.FROOMSTATUS>6 then (isnull(rs.sffkHave,0.00)+isnull(rs.djHave,0.00)+isnull(rs.fkHave,0.00)+isnull(rs.bcxykHave,0.00)+isnull(rs.zxkHave,0.00)+isnull(rs.fsHave,0.00)+isnull(rs.sydkHave,0.00)+isnull(rs.gjjdkHave,0.00)) else 0 end)/10000.00 salePayAmount, " 
				+"sum(case when r.FROOMSTATUS=6 then (isnull(rs.sffkHave,0.00)+isnull(rs.djHave,0.00)+isnull(rs.fkHave,0.00)+isnull(rs.bcxykHave,0.00)+isnull(rs.zxkHave,0.00)+isnull(rs.fsHave,0.00)+isnull(rs.sydkHave,0.00)+isnull(rs.gjjdkHave,0.00)) else 0 end)/10000.00 unSalePayAmount, b.fcode bcode " 
				+" from TROOM r "
				+"LEFT JOIN TSaleVoucherAccountReport rs on rs.roomOid=r.foid and rs.fstatus in (2,3) "
				+"LEFT JOIN TBUILDING b on b.foid=r.fbuilding "
				+"LEFT JOIN TPROPERTYTYPE pt on pt.foid=r.fPropertyType "
				+"where 1=1 "+where
				+"GROUP BY b.fcode,b.foid,b.fname,pt.foid,pt.fname "
				+"ORDER BY bcode asc";
		

		List<Map> rows=(List) getBfpDao().findBySQL(sql,true);
		for(Iterator it=rows.iterator();it.hasNext();){
			Map item=(Map) it.next();

			// yb is 100 and turns the paid fraction into a percentage.
			BigDecimal yb=new BigDecimal(100);
			BigDecimal saleAmount=(BigDecimal) item.get("saleAmount");
			saleAmount=saleAmount==null?BigDecimal.ZERO:saleAmount;
			BigDecimal salePayAmount=(BigDecimal) item.get("salePayAmount");
			salePayAmount=salePayAmount==null?BigDecimal.ZERO:salePayAmount;
			// shouldAmount is the sale amount minus the paid amount, both already scaled by 10000,
			// with null read as zero.
			item.put("shouldAmount", saleAmount.subtract(salePayAmount));
			
			BigDecimal saleArea=(BigDecimal) item.get("saleArea");
			// When an amount exists but the area sums to zero, saleCnt becomes the divisor, so
			// price is an average per room. For example, saleAmount 150 with area 0 and saleCnt 3
			// gives 50.00.
			if(saleAmount.compareTo(BigDecimal.ZERO)>0&&saleArea.compareTo(BigDecimal.ZERO)==0){
				saleArea=new BigDecimal(""+item.get("saleCnt"));
			}
			if(saleArea.compareTo(BigDecimal.ZERO)==0){
				item.put("price", BigDecimal.ZERO);
			}else{
				// Rounded half up to 2 places. price is in the scaled amount unit per area unit.
				item.put("price", saleAmount.divide(saleArea, 2,BigDecimal.ROUND_HALF_UP));
			}
			
			// payRate is salePayAmount*100/saleAmount to 2 places, or 0 when nothing was sold. For
			// example, 30 paid of 150 gives 20.00.
			BigDecimal payRate=saleAmount.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:salePayAmount.multiply(yb).divide(saleAmount, 2, BigDecimal.ROUND_HALF_UP);
			item.put("payRate", payRate);
			
		}
		result.put("rows", rows);
		return result;
	}

    /**
     * Compares each sales staff member's plan with actual subscriptions, signings, cancellations
     * and collections for one project and month range. The result has one row per member line of
     * the project's groups.
     */
    @SuppressWarnings("unchecked")
	public Map findProjectSalePlanExceReport(Map cond) throws BfpException {
    	// startDate is expected as year-month text, and '-01' makes it the first day of that
    	// month. Its year and month parts are parsed with Integer.valueOf, so a missing or
    	// differently shaped value throws NumberFormatException.
    	String project=StringEscapeUtils.escapeSql((String) cond.get("project"));
    	String startDate=StringEscapeUtils.escapeSql((String) cond.get("startDate"))+"-01";
    	String endDate=(String) cond.get("endDate");
    	String salegroup=StringEscapeUtils.escapeSql((String) cond.get("salegroup"));

    	// A year-month endDate becomes the last day of that month. Calendar months are zero-based,
    	// so setting MONTH to the given number selects the following month, and day 1 minus one
    	// day steps back. Month 02 lands on the last day of February; for 12 the lenient calendar
    	// rolls into January of the next year and back to 31 December.
    	if(StringUtils.isNotEmpty(endDate)){
    		String[] ym=endDate.split("-");
    		Calendar c=Calendar.getInstance();
    		c.set(Calendar.YEAR, Integer.valueOf(ym[0]));
    		c.set(Calendar.MONTH, Integer.valueOf(ym[1]));
    		
    		c.set(Calendar.DATE, 1);
    		c.add(Calendar.DATE, -1);
    		
    		endDate=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    	}else{
    		// Without endDate, the range ends today.
    		endDate=new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    	}

    	String[] ym1=startDate.split("-");
    	String[] ym2=endDate.split("-");
    	// year and month come from the formatted end date and are spliced unquoted into the plan
    	// filter. A zero-padded month such as 02 still compares as the number 2.
    	String year=ym2[0];
    	String month=ym2[1];
    	
    	
    	Map result=new HashMap();
    	
		// Plan totals come from budgets of status 3 whose year and month lie between the start and
		// end months inclusive, summed per sale group and staff. Amounts are divided by 10000.00.
		String plan_sql="select l.fsaleGroup saleGroup,l.fstaff staff,sum(l.fsalesCycle) planCnt,SUM(l.fsalesArea) planArea,sum(l.fsalesAmount)/10000.00 planAmount,sum(l.fbackAmount)/10000.00 planBackAmount "
		+"from TPROJECTSALESBUDGETLINE l LEFT JOIN TPROJECTSALESBUDGET p on p.foid=l.fparent  where p.fstatus=3 and p.fproject='"+project+"' "
		+"and (p.fyear>"+Integer.valueOf(ym1[0])+" or (p.fyear="+Integer.valueOf(ym1[0])+" and fmonth>="+Integer.valueOf(ym1[1])+")) "
		+"and (p.fyear<"+year+" or (p.fyear="+year+" and fmonth<="+month+")) "
    	+(StringUtils.isNotEmpty(salegroup)?(" and l.fsaleGroup='"+salegroup+"'"):"")
		+"GROUP BY l.fsaleGroup,l.fstaff";

		
		// Completed sales count type-2 vouchers, plus type-3 vouchers whose source voucher is not
		// type 2. Each figure is weighted by the staff line's frate out of 100, and amounts are
		// divided by 10000. For example, fnumber 1 with frate 50 adds 0.5 to finishCnt, and a
		// 2000000 room amount adds 100 to finishAmount.
		String finish_sql="select l.fsaleGroup saleGroup,l.fsale staff,sum(sale.fnumber/100.00*l.frate) finishCnt,SUM(sale.fbuildArea/100.00*l.frate) finishArea "
				+",SUM(sale.froomAmount/100.00*l.frate)/10000 finishAmount  "
				+"from TSaleVoucherTransactionHistory sale  LEFT JOIN tsubscribev sub ON sub.foid = sale.fSaleVoucherOid "
				+"LEFT JOIN TSUBSCRIBESALESLINE l on l.fparent=sub.foid "
				+"WHERE 1 = 1 "
				+"AND (sub.fsaleVoucherType = 2 OR ( sub.fsaleVoucherType = 3 AND 0 = isnull((SELECT COUNT (subv.foid) FROM tsubscribev subv WHERE subv.foid = sub.fSrcVoucherOid AND subv.fsaleVoucherType = 2 ),0.00 ) ) ) "
				+"AND sub.fproject IN ('"+project+"') "
				+"AND sale.fHandleDate >= '"+startDate+"' "
				+"AND sale.fHandleDate <= '"+endDate+"' "
				+(StringUtils.isNotEmpty(salegroup)?(" and l.fsaleGroup='"+salegroup+"'"):"")
				+"group by sub.fproject,l.fsaleGroup,l.fsale";
		
		
		// Counts only type-3 vouchers the same way, giving qy_cnt and qy_amount in the final
		// select.
		String qy_finish_sql="select l.fsaleGroup saleGroup,l.fsale staff,sum(sale.fnumber/100.00*l.frate) finishCnt,SUM(sale.fbuildArea/100.00*l.frate) finishArea "
				+",SUM(sale.froomAmount/100.00*l.frate)/10000 finishAmount  "
				+"from TSaleVoucherTransactionHistory sale  LEFT JOIN tsubscribev sub ON sub.foid = sale.fSaleVoucherOid "
				+"LEFT JOIN TSUBSCRIBESALESLINE l on l.fparent=sub.foid "
				+"WHERE 1 = 1 "
				+"AND sub.fsaleVoucherType = 3"
				+"AND sub.fproject IN ('"+project+"') "
				+"AND sale.fHandleDate >= '"+startDate+"' "
				+"AND sale.fHandleDate <= '"+endDate+"' "
				+(StringUtils.isNotEmpty(salegroup)?(" and l.fsaleGroup='"+salegroup+"'"):"")
				+"group by sub.fproject,l.fsaleGroup,l.fsale";
		



		// Cancellation figures come from history rows whose remark is '退房'. They are split into
		// type-2 and type-3 columns with the same frate weighting and scaling.
		String tf_sql="select l.fsaleGroup saleGroup,l.fsale staff,"
				+"sum(case when sub.fsaleVoucherType=2 then (sale.fnumber/100.00*l.frate) else 0 end) tf_rg_cnt,"
				+"SUM(case when sub.fsaleVoucherType=2 then (sale.fbuildArea/100.00*l.frate) else 0 end) tf_rg_area "
				+",SUM(case when sub.fsaleVoucherType=2 then (sale.froomAmount/100.00*l.frate) else 0 end)/10000 tf_rg_Amount,"
				+"sum(case when sub.fsaleVoucherType=3 then (sale.fnumber/100.00*l.frate) else 0 end) tf_qy_cnt,"
				+"SUM(case when sub.fsaleVoucherType=3 then (sale.fbuildArea/100.00*l.frate) else 0 end) tf_qy_area "
				+",SUM(case when sub.fsaleVoucherType=3 then (sale.froomAmount/100.00*l.frate) else 0 end)/10000 tf_qy_Amount "
				+"from TSaleVoucherTransactionHistory sale  LEFT JOIN tsubscribev sub ON sub.foid = sale.fSaleVoucherOid "
				+"LEFT JOIN TSUBSCRIBESALESLINE l on l.fparent=sub.foid "
				+"WHERE 1 = 1 AND sale.fremark = '退房'"
				+"AND sub.fproject IN ('"+project+"') "
				+"AND sale.fHandleDate >= '"+startDate+"' "
				+"AND sale.fHandleDate <= '"+endDate+"' "
				+(StringUtils.isNotEmpty(salegroup)?(" and l.fsaleGroup='"+salegroup+"'"):"")
				+"group by sub.fproject,l.fsaleGroup,l.fsale";



		// Collected amounts cover collect types 5, 6 and 7, make status 2 or 3 and the listed
		// money-name properties, filtered by line collection date. They are weighted by frate and
		// divided by 10000.00.
		String back_sql="select l.fsaleGroup saleGroup,l.fsale staff,sum(line.famount/100.00*l.frate)/10000.00 finishBack "
				+" FROM TSaleFinanceCollectMakeLine line LEFT JOIN tmoneyName moneyName ON line.FMONEYNAME = moneyName.foid "
				+"LEFT JOIN tSaleFinanceCollectMake make ON line.fparent = make.fOid "
				+"LEFT JOIN TSUBSCRIBEV sub ON make.fvoucherOid = sub.foid "
				+"LEFT JOIN TSUBSCRIBESALESLINE l on l.fparent=sub.foid "
				+"WHERE make.fstatus IN (2, 3) "
				+"AND make.fcollectType IN (5, 6, 7) "
				+"AND make.fproject IN ('"+project+"') "
				+"AND line.fcollectionDate >= '"+startDate+"' "
				+"AND line.fcollectionDate <= '"+endDate+"' "
				+(StringUtils.isNotEmpty(salegroup)?(" and l.fsaleGroup='"+salegroup+"'"):"")
				+"AND moneyName.finExpenseProperty IN (1, 2, 3, 4, 5, 107, 81, 105, 106) "
				+"group by l.fsaleGroup,l.fsale";


		// Starts from every member line of groups with status 3 and fpublicGroup 0 in the project
		// and LEFT JOINs each subquery on staff and group, so members with no plan or activity
		// still appear with null figures. Each rate is finish/plan*100, 0 when the plan is 0 and
		// null when no plan row matched. For example, planCnt 10 and finishCnt 4 give 40. rg_cnt
		// and rg_amount repeat the finish_sql figures.
		String sql="select s.toid oid,s.tname saleName,p.fname saleGroupName,"
				+"pl.planCnt xs_cnt_plan,fs.finishCnt xs_cnt_finish,(case when pl.planCnt=0 then 0 else (fs.finishCnt/pl.planCnt*100) end) xs_cnt_rate, "
				+ "pl.planArea xs_area_plan,fs.finishArea xs_area_finish,(case when pl.planArea=0 then 0 else (fs.finishArea/pl.planArea*100) end) xs_area_rate, "
				+ "pl.planAmount xs_amount_plan,fs.finishAmount xs_amount_finish,(case when pl.planAmount=0 then 0 else (fs.finishAmount/pl.planAmount*100) end) xs_amount_rate, "
				+ "pl.planBackAmount hk_amount_plan,bk.finishBack hk_amount_finish,(case when pl.planBackAmount=0 then 0 else (bk.finishBack/pl.planBackAmount*100) end) hk_amount_rate,"
				+ "fs.finishCnt rg_cnt,fs.finishAmount rg_amount, "
				+ "qy.finishCnt qy_cnt,qy.finishAmount qy_amount,tf.*, "
				+"pro.fname projectName "
				+"from TSALEGROUPMEMBERLINE l  LEFT JOIN TSALEGROUP p on p.foid=l.fparent LEFT JOIN TProject pro on pro.foid=p.fproject LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectStaff "
				+"LEFT JOIN ("+plan_sql+") pl on l.fprojectStaff=pl.staff and l.fparent=pl.saleGroup "
				+"LEFT JOIN ("+finish_sql+") fs on l.fprojectStaff=fs.staff and l.fparent=fs.saleGroup "
				+"LEFT JOIN ("+qy_finish_sql+") qy on l.fprojectStaff=qy.staff and l.fparent=qy.saleGroup "
				+"LEFT JOIN ("+tf_sql+") tf on l.fprojectStaff=tf.staff and l.fparent=tf.saleGroup "
				+"LEFT JOIN ("+back_sql+") bk on l.fprojectStaff=bk.staff and l.fparent=bk.saleGroup "
				+"where p.fproject='"+project+"' and p.fstatus=3 and p.fpublicGroup=0 "
				+(StringUtils.isNotEmpty(salegroup)?(" and l.fparent='"+salegroup+"'"):"")
				+"order by p.fcode asc,fs.finishAmount desc";
		
		// Rows are returned unpaged, in group code order, with the highest finishAmount first
		// within a group.
		List<Map> rows=(List) getBfpDao().findBySQL(sql,true);

		result.put("rows", rows);
		return result;
	}
}
