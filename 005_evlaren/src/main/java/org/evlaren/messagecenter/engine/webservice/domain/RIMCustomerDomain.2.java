package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;

public class RIMCustomerDomain extends RIMSaleDomain{

	public Map syncCustomerPayInfoByProject(Map cond) throws BfpException{
		Map map = new HashMap();
		String project = escapeSqlLiteral((String) cond.get("project"));
		List customers = (List) cond.get("customers");
		String where = "";
		if(customers!=null&&customers.size()>0){
			Iterator its = customers.iterator();
			String oids = "";
			while(its.hasNext()){
				String oid = (String) its.next();
				oids+="'"+escapeSqlLiteral(oid)+"',";
			}
			where = " and s.foid in("+oids.substring(0, oids.length()-1)+")";
		}
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// When the flag is exactly "false", this replaces the customer id filter instead of adding
		// to it. The requested customers list is ignored, and only opportunities that already have
		// a non-empty yunke id are returned.
		if("false".equals(syncToYunke)){
			where = " and s.fyunkeId is not null and s.fyunkeId !='' ";
		}
		// Pay date is the earliest plan date that is still unpaid. Pay amount sums only unpaid
		// remainders due by now, e.g. 1000 planned with 400 paid adds 600. Rows without any unpaid
		// plan are excluded.
		String sql = "select ss.foid payVoucherId,s.fyunkeId yunkeId,"
				+ "(select top 1 CONVERT(varchar(100), fplanDate, 23) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) order by fplanDate asc) payDate,"
				+ "(select sum(famount-ISNULL(fpayedAmount, 0)) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) and fplanDate<=GETDATE()) payAmount "
				+ "from TSUBSCRIBEV  ss "
				+ "left join TSALEOPPORUNITY s on s.foid=ss.fsaleopporunity "
				+ "where ss.fstatus in (2,3) and s.fyunkeId is not null "
				+ "and (select count(foid) from TSalePayPlan where fsaleOpporunity=ss.fsaleOpporunity and froom=ss.froom and (famount>fpayedAmount or fpayedAmount is null) )>0 "
				+ "and ss.fproject='"+project+"'"+where;
		List lists = this.getBfpDao().findBySQL(sql, true);
		map.put("customers", lists);
		List followTyps = this.getBfpDao().findBySQL("select foid oid,fname name,fgetopportunitytype type,fremark remark from TFOLLOWTYPE  order by type asc", true);
		List customerTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCUSTOMERCATEGORY", true);
		List customerLevels = this.getBfpDao().findBySQL("select foid oid,fname name from TOPPORUNITYLEVEL", true);
		List customerCognitions = this.getBfpDao().findBySQL("select foid oid,flineName name from tAdvertisingMediaLine", true);
		List certificateTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCertificateType", true);
		if(lists==null||lists.isEmpty()){
			// The sales list is sent only when no pay rows were found. The status sync, by
			// contrast, always sends it.
			List sales = this.getBfpDao().findBySQL("select toid oid,tname name,fcellphone mobile from TSYSCORESTAFF where toid in (select fsales from TSALEOPPORUNITY where fproject='"+project+"') " +
					"and fcellphone is not null", true);
			map.put("sales", sales);
		}
		map.put("followTyps", followTyps);
		if(lists!=null){
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				List joins = syncCustomerJoinLists(data);
				if(!joins.isEmpty()){
					data.put("joins", joins);
				}
				
				String filingId = (String) data.get("filingId");
				String yunkeId = (String) data.get("yunkeId");
				String oid = (String) data.get("oid");
				// Concatenating with "" turns a missing value into the text "null". Short.valueOf
				// on that text would then throw; this is reached only when filingId and yunkeId
				// are both present.
				String opporunityType = data.get("opporunityType") + "";
				if(StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
					saleOpporunityVO.setFilingId(filingId);
					saleOpporunityVO.setOid(oid);
					// Each row with both a filing id and a yunke id is pushed back through
					// updateYunKeCustomer before the map is returned.
					saleOpporunityVO.setOpporunityType(Short.valueOf(opporunityType));
					updateYunKeCustomer(saleOpporunityVO, yunkeId, false);
				}
			}
		}
		
		map.put("customerTypes", customerTypes);
		map.put("customerLevels", customerLevels);
		map.put("customerCognitions", customerCognitions);
		map.put("certificateTypes", certificateTypes);
		return map;
	}

	public Map syncCustomerStatusByProject(Map cond) throws BfpException {
		Map map = new HashMap();
		
		//0点到6点之间不同步
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		// Hours run 0..23 from the "HH" pattern, so hour>23 is never true and min stays 120. Every
		// DATEDIFF filter below therefore looks back two hours of last-update time.
		int hour = Integer.valueOf(sdf.format(new Date()));
		int min = 120;
		if(hour>23){
			min = 24*60;
		}
		// Between 00:00 and 05:59 this returns an empty map rather than null. Callers must handle
		// both shapes: empty here, null when nothing changed.
		if(hour<6){
			return map;
		}
		
		String where = "";
		String syncToYunke = PropertiesUtil.getHwtwebParameter("hwt.syncCustomerToYunke");
		// Appended to the query only when the flag is exactly "false". Any other value, including
		// a missing one, also includes opportunities without a yunke id.
		if("false".equals(syncToYunke)){
			where = " and s.fyunkeId is not null and s.fyunkeId !='' ";
		}
		
		String project = escapeSqlLiteral((String) cond.get("project"));
		String sql = "select s.foid oid,c.foid cusOid,c.fsex sex,c.FOFFICETEL mobile,c.fspareTel spareTel,s.fchangeName changeName,"
				+ "(case when c.fcustomerType=1 then null else c.fname end) enterprise,"
				+ "s.FFILINGID filingId,(case when c.fcustomerType=1 then c.fname else (case when c.fcontact=null or c.fcontact='' then c.fname else c.fcontact end) end) name,"
				+ "FcertificateID certificateNo,FCERTIFICATEADDRESS certificateAddress,FADDRESS address,s.ffirstDate firstDate,s.fobtainType obtainType, ft.fgetopportunitytype firstFollowType,"
				+ "c.fcustomerType customerClass,c.fcontact customerContact,s.fopporunityType opporunityType,s.fproject project,s.FOPPORUNITYSALEPHASE customerStatus,s.ffirstDate firstdate,"
				+ "staff.toid saleOid,staff.tname saleName,staff.fcellphone saleMobile,sg.foid saleGroupOid,sg.fname saleGroupName,s.fintroducer introducer,"
				+ "lev.foid levOid,lev.fname levelName," //客户级别
				+ "(select top 1 fvoucherDate from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate," //认筹日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TRowNumber where fstatus in (3,8) and fcustomer=s.foid) rowDate," //认筹日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) subDate," //认购日期
				+ "(select top 1 CONVERT(varchar(100), fshouldHandleDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=2 and fsaleOpporunity=s.foid) planSignDate," //计划签约日期
				+ "(select top 1 CONVERT(varchar(100), fvoucherDate, 23) from TSubscribev where fstatus in (3,8) and fsaleVoucherType=3 and fsaleOpporunity=s.foid) signDate," //签约日期
				+ "(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TBOOKINGVOUCHER where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentRowDate," //租约认筹日期
				+ "(select top 1 CONVERT(varchar(100), fVoucherDate, 23) from TRENTSIGNNING where FSALEOPPORUNITY=s.foid and fStatus =3 order by fcreateTime desc) rentSignDate," //租约签约日期
				+ "(select top 1 CONVERT(varchar(100), c.fVoucherDate, 23) from TCUSTOMERLIVING c LEFT JOIN TRENTSIGNNING rs on rs.foid=c.entityOid where rs.FSALEOPPORUNITY=s.foid and c.fStatus =3 order by c.fcreateTime desc) rentJoinDate," //租约入住日期
				+ " s.FREQUIREMENT requirment,"
				+ "s.FlastContactContent endFollowContent,s.FLASTCONTACTDATE endFollowDate,s.fplanTraceDate nextFollowDate,fyunkeId yunkeId,"
				+ "ct.foid customerType,ct.fname customerTypeName,aml.foid customerCognition, aml.flineName customerCognitionName "
				+ "from TSALEOPPORUNITY s "
				+ "LEFT JOIN TCUSTOMER c on s.FCUSTOMER=c.foid "
				+ "LEFT JOIN TSYSCORESTAFF staff on staff.toid=s.fsales "
				+ "LEFT JOIN TSALEGROUP sg on sg.foid=s.fsalegroup "
				+ "left join TFOLLOWTYPE ft on ft.foid=s.fobtainType "
				+ "LEFT JOIN TOPPORUNITYLEVEL lev on lev.foid=s.fopporunityLevel "
				+ "LEFT JOIN TCUSTOMERCATEGORY ct on ct.foid=c.fcustomerCategory "
				+ "LEFT JOIN tAdvertisingMediaLine aml on aml.foid=s.fmediaLine "
				+ "where s.fsales is not null "
				+ "and (s.FPROJECT='"+project+"' or s.fproject is null) "+where+"and ( "
				+ "DATEDIFF(mi, s.flastUpdTime, GETDATE())<="+min+" "
				+ "or s.foid in( select fcustomer from tRowNumber where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select FSALEOPPORUNITY from TSUBSCRIBEV where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select FSALEOPPORUNITY from TSALEOPPORUNITYADJUSTLEVEL where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select r.fcustomer from TBACKNUMBER br LEFT JOIN tRowNumber r on r.foid=br.frowNumber where r.FPROJECT='"+project+"' and DATEDIFF(mi,br.flastUpdTime, GETDATE())<="+min+") "
				+ "or s.foid in(select foldsaleOpporunity from tSaleTransaction where FPROJECT='"+project+"' and DATEDIFF(mi, flastUpdTime, GETDATE())<="+min+") "
				+ ") ";
		List customers = this.getBfpDao().findBySQL(sql, true);
		// A null result, not an empty map, means nothing was updated inside the window. Sales and
		// lookup lists are then not sent at all.
		if(customers.isEmpty()){
			return null;
		}
		List followTyps = this.getBfpDao().findBySQL("select foid oid,fname name,fgetopportunitytype type,fremark remark from TFOLLOWTYPE  order by type asc", true);
		List sales = this.getBfpDao().findBySQL("select toid oid,tname name,fcellphone mobile from TSYSCORESTAFF where toid in (select fsales from TSALEOPPORUNITY where fproject='"+project+"') " +
				"and fcellphone is not null ", true);
		List customerTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCUSTOMERCATEGORY", true);
		List customerLevels = this.getBfpDao().findBySQL("select foid oid,fname name from TOPPORUNITYLEVEL", true);
		List customerCognitions = this.getBfpDao().findBySQL("select foid oid,flineName name from tAdvertisingMediaLine", true);
		List certificateTypes = this.getBfpDao().findBySQL("select foid oid,fname name from TCertificateType", true);
		map.put("sales", sales);
		map.put("followTyps", followTyps);
		if(customers!=null){
			Iterator it = customers.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				List joins = syncCustomerJoinLists(data);
				if(!joins.isEmpty()){
					data.put("joins", joins);
				}
				
				String filingId = (String) data.get("filingId");
				String yunkeId = (String) data.get("yunkeId");
				String oid = (String) data.get("oid");
				String opporunityType = data.get("opporunityType") + "";
				if(StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(yunkeId)){
					SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
					saleOpporunityVO.setOpporunityType(Short.valueOf(opporunityType));
					saleOpporunityVO.setFilingId(filingId);
					saleOpporunityVO.setOid(oid);
					updateYunKeCustomer(saleOpporunityVO, yunkeId, false);
				}
			}
		}
		map.put("customers", customers);
		map.put("customerTypes", customerTypes);
		map.put("customerLevels", customerLevels);
		map.put("customerCognitions", customerCognitions);
		map.put("certificateTypes", certificateTypes);
		return map;
	}
	
	/**
	 * Applies rows sent back from the sync. Each row is matched by its ERP id ("erp"), or by yunke
	 * id when the ERP id is absent. Only non-empty fields are written. The returned count is the
	 * number of rows received, not the number of rows changed.
	 */
	public Map updateSyncCustomerInfo(Map map) throws BfpException {
		Map info = new HashMap();
		List syncLists = (List) map.get("syncLists");
		if(syncLists!=null){
			Iterator it = syncLists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				Object oid = data.get("erp");
				Object yunkeId = data.get("yunkeId");
				String ssql = "";
				List params = new ArrayList();
				if(yunkeId!=null&&!"".equals(yunkeId)){
					ssql +=",fyunkeId=? ";
					params.add(yunkeId);
				}
				Object customerStatus = data.get("customerStatus");
				if(customerStatus!=null&&!"".equals(customerStatus)){
					ssql +=",fopporunitySalePhase=?";
					params.add(customerStatus);
					//设置客户status
					if("7".equals(customerStatus+"")){
						//客户无效
						ssql +=",fstatus=8";
					}else{
						//客户有效
						ssql +=",fstatus=3";
					}
				}
				Object valideDate = data.get("valideDate");
				if(valideDate!=null&&!"".equals(valideDate)){
					ssql +=",fvalideDate=? ";
					params.add(valideDate);
				}
				Object reportTime = data.get("reportTime");
				if(reportTime!=null&&!"".equals(reportTime)){
					ssql +=",freportTime=? ";
					params.add(reportTime);
				}
				Object takeTime = data.get("takeTime");
				if(takeTime!=null&&!"".equals(takeTime)){
					ssql +=",ftakeTime=? ";
					params.add(takeTime);
				}
				if(oid!=null){
					//通过erpid修改
					params.add(0, oid);
					params.add(oid);
					this.getBfpDao().executeBySQL("update tsaleOpporunity set foid=? "+ssql+" where foid=?", params.toArray());
				}else if(yunkeId!=null){
					//通过云客更新
					params.add(yunkeId);
					// "foid=foid" is a no-op assignment that gives the optional ",col=?" fragments
					// something to follow. With no optional fields present, the statement still
					// runs and changes nothing.
					this.getBfpDao().executeBySQL("update tsaleOpporunity set foid=foid "+ssql+" where fyunkeId=?", params.toArray());
				}
				//更新客户
				Map customer = (Map) data.get("customer");
				if(customer!=null){
					String name = (String) customer.get("name");
					String mobile = (String) customer.get("mobile");
					String spareMobile = (String) customer.get("spareMobile");
					String certificateNo = (String) customer.get("certificateNo");
					String certificateAddress = (String) customer.get("certificateAddress");
					String address = (String) customer.get("address");
					// The customer row is found through the opportunity's ERP id. When only a
					// yunke id was sent, oid is null, so the subquery matches nothing and no
					// customer row is updated.
					this.getBfpDao().executeBySQL("update TCUSTOMER set FNAME=?,FOFFICETEL=?,fspareTel=?,FCERTIFICATEID=?,FCERTIFICATEADDRESS=?,FADDRESS=? where foid in (select fcustomer from TSALEOPPORUNITY where foid=?)", new Object[]{
							name,mobile,spareMobile,certificateNo,certificateAddress,address, oid});
				}
			}
		}
		info.put("success", true);
		// The count reflects input size, so rows that matched no opportunity are still counted.
		info.put("cnt", syncLists==null ? 0 : syncLists.size());
		return info;
	}

	/**
	 * Reassigns the listed opportunities to one salesperson in a non-public group of the project.
	 * The person is matched by name, mobile or staff id, and when several match, only the first
	 * row returned is used.
	 */
	public void syncToCustomerDistricbute(Map map) throws BfpException {
		String project = escapeSqlLiteral((String) map.get("project"));
		String newSaleMobile = escapeSqlLiteral((String) map.get("newSaleMobile"));
		String newSaleName = escapeSqlLiteral((String) map.get("newSaleName"));
		String newSaleOid = escapeSqlLiteral((String) map.get("newSaleOid"));
		
		String sql = "select s.toid saleId,p.foid saleGroupId,s.fCellphone mobile from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent" +
				" LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where p.fproject='"+project+"' and (s.tname='"+newSaleName+"' or s.fcellphone='"+newSaleMobile+"' or s.toid='"+newSaleOid+"') and p.FPUBLICGROUP=0";
		List sales = this.getBfpDao().findBySQL(sql, true);
		if(sales==null||sales.isEmpty()){
			return;
		}
		List lists = (List) map.get("lists");
		if(lists!=null){
			// The first match is applied to every listed opportunity.
			Map sale = (Map)sales.get(0);
			Iterator it = lists.iterator();
			while(it.hasNext()){
				Map data = (Map) it.next();
				String where = "fsalegroup=?,fsales=?";
				this.getBfpDao().executeBySQL("update tsaleOpporunity set " +where+" where foid=?", new Object[]{
						sale.get("saleGroupId"), sale.get("saleId"), data.get("oid")});
				// A failed trace insert is printed and skipped. The reassignment update above
				// stays in place, and the loop continues with the next opportunity.
				try{
					String tasql = "INSERT INTO TSALEOPPORUNITYTRACE ([fOid], [FSALEOPPORUNITY], [FTRACEDATE], [FTRACECONTENT], [FTRACEPEOPLE], [FISNORMALTRACE], [fCode], [fName], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES (?, ?, GETDATE(), ?, ?, 0, ?, ?, GETDATE(), GETDATE(), '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
					// Three separately generated codes fill the trace's id, code and name columns.
					this.getBfpDao().executeBySQL(tasql, new Object[]{
							StringUtils.gennerateCode(), data.get("oid"), data.get("remark"), sale.get("saleId"),
							StringUtils.gennerateCode(), StringUtils.gennerateCode()});
				}catch(Exception e){
					System.out.println(e.getMessage());
				}
			}
		}
	}

	/**
	 * Doubles single quotes so values can be placed inside '...' literals in the concatenated SQL.
	 * Null passes through as null and would appear as the text null inside the quotes.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
