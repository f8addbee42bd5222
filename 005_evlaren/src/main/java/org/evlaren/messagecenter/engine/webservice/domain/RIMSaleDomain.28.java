package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {

	/*
	 * Builds the sales-board report for a project and company: runs a series of
	 * SQL queries and packs each result into an "itemN" entry of the returned map.
	 */
	public Map findProjectSaleBoardInformation(Map conds) throws BfpException {
		Map result = null;

		String companyOid = (String) conds.get("company");
		String project = (String) conds.get("project");
		String dateYear = (String) conds.get("dateYear");
		String dateMonth = (String) conds.get("dateMonth");
		// single quotes are doubled so the values stay inside their SQL string literals
		companyOid = companyOid == null ? null : companyOid.replace("'", "''");
		project = project == null ? null : project.replace("'", "''");
		dateYear = dateYear == null ? null : dateYear.replace("'", "''");
		dateMonth = dateMonth == null ? null : dateMonth.replace("'", "''");
		String sql = "";
		List rs = null;
		Map m = null;
		
		
		sql = new StringBuilder("select sum(tb.xdCount) xdCount,sum(tb.rgAmount) rgAmount,sum(tb.htAmount) htAmount,sum(tb.ldCount) ldCount,sum(tb.lfCount) lfCount from(")
		.append(" select count(xsd_xd.foid) xdCount,sum(xsd_rg.froomamount) rgAmount,sum(xsd_ht.froomamount) htAmount,0 ldCount,0 lfCount from tsubscribev xsd ")
		.append(" left join tproject pro on xsd.fproject=pro.foid ")
		.append(" left join (select foid from tsubscribev where fsalevouchertype=1 and fstatus=3) xsd_xd on xsd_xd.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2 and fstatus=3) xsd_rg on xsd_rg.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3 and fstatus=3) xsd_ht on xsd_ht.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 ")
		.append("  and xsd.fcompanyOid='").append(companyOid).append("' ")
		.append(" and pro.foid='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' ")
		.append(" and month(xsd.fvoucherdate)='").append(dateMonth).append("' ")
		.append(" union all ")
		.append(" select 0 xdCount,0 rgAmount,0 htAmount,count(opp.foid) ldCount,0 lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ")
		.append(" 	where fl.FGETOPPORTUNITYTYPE=1 and opp.fCompanyOid='").append(companyOid).append("' ")
		.append(" and opp.fproject='").append(project).append("' ")
		.append(" and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' ")
		.append(" and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ")
		.append(" union all ")
		.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,count(opp.foid) lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ")
		.append(" 	where fl.FGETOPPORTUNITYTYPE=2 and opp.fCompanyOid='").append(companyOid).append("' ")
		.append(" and opp.fproject='").append(project).append("' ")
		.append(" and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' ")
		.append(" and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ")
		.append(" )tb ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		
		List ls0 = new ArrayList();
		Map mp1 = new HashMap();
		String[] saleInfo = {"rgAmount","htAmount","xdCount","ldCount","lfCount"};
		String[] saleInfo2 = {"认购金额","合同金额","认筹个数","来电个数","来访个数"};
		
		for (int i = 0; i <saleInfo.length; i++) {
			Map it = new HashMap();			
			Map mp = new HashMap();
			it.put("name", saleInfo2[i]);
			mp.put("values", m.get(saleInfo[i]));
			it.put("values", mp);
			ls0.add(it);
		}
		
		Map item0 = new HashMap();
		item0.put("name","营销综合分析");
		item0.put("values", ls0);
		mp1.put("item0", item0);
		
		sql = new StringBuilder(" select sum(rgAmount1) rgAmount1,sum(qyAmount1) qyAmount1, ")
		.append(" sum(rgAmount2) rgAmount2,sum(qyAmount2) qyAmount2, ")
		.append(" sum(rgAmount3) rgAmount3,sum(qyAmount3) qyAmount3, ")
		.append(" sum(rgAmount4) rgAmount4,sum(qyAmount4) qyAmount4, ")
		.append(" sum(rgAmount5) rgAmount5,sum(qyAmount5) qyAmount5, ")
		.append(" sum(rgAmount6) rgAmount6,sum(qyAmount6) qyAmount6, ")
		.append(" sum(rgAmount7) rgAmount7,sum(qyAmount7) qyAmount7, ")
		.append(" sum(rgAmount8) rgAmount8,sum(qyAmount8) qyAmount8, ")
		.append(" sum(rgAmount9) rgAmount9,sum(qyAmount9) qyAmount9, ")
		.append(" sum(rgAmount10) rgAmount10,sum(qyAmount10) qyAmount10, ")
		.append(" sum(rgAmount11) rgAmount11,sum(qyAmount11) qyAmount11, ")
		.append(" sum(rgAmount12) rgAmount12,sum(qyAmount12) qyAmount12 ")
		.append(" from( ")
		.append(" select sum(xsd1.froomAmount) rgAmount1,sum(xsd2.froomAmount) qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" sum(xsd1.froomAmount) rgAmount2,sum(xsd2.froomAmount) qyAmount2, ")
		.append(" 0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,sum(xsd1.froomAmount) rgAmount3,sum(xsd2.froomAmount) qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" sum(xsd1.froomAmount) rgAmount4,sum(xsd2.froomAmount) qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,sum(xsd1.froomAmount) rgAmount5,sum(xsd2.froomAmount) qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" sum(xsd1.froomAmount) rgAmount6,sum(xsd2.froomAmount) qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,sum(xsd1.froomAmount) rgAmount7,sum(xsd2.froomAmount) qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" sum(xsd1.froomAmount) rgAmount8,sum(xsd2.froomAmount) qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,sum(xsd1.froomAmount) rgAmount9,sum(xsd2.froomAmount) qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" sum(xsd1.froomAmount) rgAmount10,sum(xsd2.froomAmount) qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,sum(xsd1.froomAmount) rgAmount11,sum(xsd2.froomAmount) qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" sum(xsd1.froomAmount) rgAmount12,sum(xsd2.froomAmount) qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ")
		.append(" )tabxsdMonth_12 ").toString();
		
		System.out.println(sql);
		
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		
		List ls1 = new ArrayList();
		String[] months = {"第1个月","第2个月","第3个月","第4个月","第5个月","第6个月","第7个月","第8个月","第9个月","第10个月","第11个月","第12个月"};
		String[] rgs = {"rgAmount1","rgAmount2","rgAmount3","rgAmount4","rgAmount5","rgAmount6","rgAmount7","rgAmount8","rgAmount9","rgAmount10","rgAmount11","rgAmount12"};
		String[] qys = {"qyAmount1","qyAmount2","qyAmount3","qyAmount4","qyAmount5","qyAmount6","qyAmount7","qyAmount8","qyAmount9","qyAmount10","qyAmount11","qyAmount12"};
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("rgvalue", m.get(rgs[i]));
			mp.put("qyvalue", m.get(qys[i]));
			it.put("values", mp);
			ls1.add(it);
		}
		Map item1 = new HashMap();
		item1.put("name", "认购签约");
		item1.put("values", ls1);
		mp1.put("item1", item1);
		
		sql = new StringBuilder(" select sum(rgCount1) rgCount1,sum(qyCount1) qyCount1,sum(rgqyPersent1) rgqyPersent1, ")
		.append(" sum(rgCount2) rgCount2,sum(qyCount2) qyCount2,sum(rgqyPersent2) rgqyPersent2, ")
		.append(" sum(rgCount3) rgCount3,sum(qyCount3) qyCount3,sum(rgqyPersent3) rgqyPersent3, ")
		.append(" sum(rgCount4) rgCount4,sum(qyCount4) qyCount4,sum(rgqyPersent4) rgqyPersent4, ")
		.append(" sum(rgCount5) rgCount5,sum(qyCount5) qyCount5,sum(rgqyPersent5) rgqyPersent5, ")
		.append(" sum(rgCount6) rgCount6,sum(qyCount6) qyCount6,sum(rgqyPersent6) rgqyPersent6, ")
		.append(" sum(rgCount7) rgCount7,sum(qyCount7) qyCount7,sum(rgqyPersent7) rgqyPersent7, ")
		.append(" sum(rgCount8) rgCount8,sum(qyCount8) qyCount8,sum(rgqyPersent8) rgqyPersent8, ")
		.append(" sum(rgCount9) rgCount9,sum(qyCount9) qyCount9,sum(rgqyPersent9) rgqyPersent9, ")
		.append(" sum(rgCount10) rgCount10,sum(qyCount10) qyCount10,sum(rgqyPersent10) rgqyPersent10, ")
		.append(" sum(rgCount11) rgCount11,sum(qyCount11) qyCount11,sum(rgqyPersent11) rgqyPersent11, ")
		.append(" sum(rgCount12) rgCount12,sum(qyCount12) qyCount12,sum(rgqyPersent12) rgqyPersent12 ")
		.append(" from( ")
		.append(" select count(xsd1.foid) rgCount1,count(xsd2.foid) qyCount1,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" count(xsd1.foid) rgCount2,count(xsd2.foid) qyCount2,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" count(xsd1.foid) rgCount3,count(xsd2.foid) qyCount3,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" count(xsd1.foid) rgCount4,count(xsd2.foid) qyCount4,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" count(xsd1.foid) rgCount5,count(xsd2.foid) qyCount5,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" count(xsd1.foid) rgCount6,count(xsd2.foid) qyCount6,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" count(xsd1.foid) rgCount7,count(xsd2.foid) qyCount7,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" count(xsd1.foid) rgCount8,count(xsd2.foid) qyCount8,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" count(xsd1.foid) rgCount9,count(xsd2.foid) qyCount9,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" count(xsd1.foid) rgCount10,count(xsd2.foid) qyCount10,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" count(xsd1.foid) rgCount11,count(xsd2.foid) qyCount11,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" count(xsd1.foid) rgCount12,count(xsd2.foid) qyCount12,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ")
		.append(" )tab2 ").toString();
		
		System.out.println(sql);
		
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);

		List ls2 = new ArrayList();
		String[] rgCount = {"rgCount1","rgCount2","rgCount3","rgCount4","rgCount5","rgCount6",
				"rgCount7","rgCount8","rgCount9","rgCount10","rgCount11","rgCount12"};
		String[] qyCount = {"qyCount1","qyCount2","qyCount3","qyCount4","qyCount5","qyCount6",
				"qyCount7","qyCount8","qyCount9","qyCount10","qyCount11","qyCount12"};
		String[] rgqyPersent = {"rgqyPersent1","rgqyPersent2","rgqyPersent3","rgqyPersent4","rgqyPersent5","rgqyPersent6",
				"rgqyPersent7","rgqyPersent8","rgqyPersent9","rgqyPersent10","rgqyPersent11","rgqyPersent12"};
		
		
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("rgCount", m.get(rgCount[i]));
			mp.put("qyCount", m.get(qyCount[i]));
			mp.put("rgqyPersent", m.get(rgqyPersent[i]));
			it.put("values", mp);
			ls2.add(it);
		}
		
		Map item2 = new HashMap();
		item2.put("name", "转签约率分析");
		item2.put("values", ls2);
		mp1.put("item2", item2);
		
		
		sql = new StringBuilder(" select Sum(isnull(spp.payPlanAmount1,0)) payPlanAmount1,Sum(isnull(spp.payPlanAmount2,0)) payPlanAmount2,Sum(isnull(spp.payPlanAmount3,0)) payPlanAmount3,Sum(isnull(spp.payPlanAmount4,0)) payPlanAmount4,Sum(isnull(spp.payPlanAmount5,0)) payPlanAmount5,Sum(isnull(spp.payPlanAmount6,0)) payPlanAmount6, ")			
		.append(" Sum(isnull(spp.payPlanAmount7,0)) payPlanAmount7,Sum(isnull(spp.payPlanAmount8,0)) payPlanAmount8,Sum(isnull(spp.payPlanAmount9,0)) payPlanAmount9,Sum(isnull(spp.payPlanAmount10,0)) payPlanAmount10,Sum(isnull(spp.payPlanAmount11,0)) payPlanAmount11,Sum(isnull(spp.payPlanAmount12,0)) payPlanAmount12, ")
		.append(" Sum(isnull(skxx.skAmount1,0)) skAmount1,Sum(isnull(skxx.skAmount2,0)) skAmount2,Sum(isnull(skxx.skAmount3,0)) skAmount3,Sum(isnull(skxx.skAmount4,0)) skAmount4,Sum(isnull(skxx.skAmount5,0)) skAmount5,Sum(isnull(skxx.skAmount6,0)) skAmount6,  ")	
		.append(" Sum(isnull(skxx.skAmount7,0)) skAmount7,Sum(isnull(skxx.skAmount8,0)) skAmount8,Sum(isnull(skxx.skAmount9,0)) skAmount9,Sum(isnull(skxx.skAmount10,0)) skAmount10,Sum(isnull(skxx.skAmount11,0)) skAmount11,Sum(isnull(skxx.skAmount12,0)) skAmount12, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount1,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount1,0)) / Sum(isnull(spp.payPlanAmount1,0))) else 0 End) as hkPersent1, ")	
		.append(" (Case When Sum(isnull(spp.payPlanAmount2,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount2,0)) / Sum(isnull(spp.payPlanAmount2,0))) else 0 End) as hkPersent2, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount3,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount3,0)) / Sum(isnull(spp.payPlanAmount3,0))) else 0 End) as hkPersent3, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount4,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount4,0)) / Sum(isnull(spp.payPlanAmount4,0))) else 0 End) as hkPersent4, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount5,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount5,0)) / Sum(isnull(spp.payPlanAmount5,0))) else 0 End) as hkPersent5, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount6,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount6,0)) / Sum(isnull(spp.payPlanAmount6,0))) else 0 End) as hkPersent6, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount7,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount7,0)) / Sum(isnull(spp.payPlanAmount7,0))) else 0 End) as hkPersent7, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount8,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount8,0)) / Sum(isnull(spp.payPlanAmount8,0))) else 0 End) as hkPersent8, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount9,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount9,0)) / Sum(isnull(spp.payPlanAmount9,0))) else 0 End) as hkPersent9, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount10,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount10,0)) / Sum(isnull(spp.payPlanAmount10,0))) else 0 End) as hkPersent10, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount11,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount11,0)) / Sum(isnull(spp.payPlanAmount11,0))) else 0 End) as hkPersent11, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount12,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount12,0)) / Sum(isnull(spp.payPlanAmount12,0))) else 0 End) as hkPersent12 ")							
		.append(" from tsubscribev xsd ")	
		.append(" left join ( ")							
		.append(" Select fsaleOpporunity,froom,Sum(Case When month(fplandate)= 1 then famount else 0 End) as payPlanAmount1, ")			
		.append(" Sum(Case When month(fplandate)= 2 then famount else 0 End) as payPlanAmount2, ")			
		.append(" Sum(Case When month(fplandate)= 3 then famount else 0 End) as payPlanAmount3, ")			
		.append(" Sum(Case When month(fplandate)= 4 then famount else 0 End) as payPlanAmount4, ")			
		.append(" Sum(Case When month(fplandate)= 5 then famount else 0 End) as payPlanAmount5, ")			
		.append(" Sum(Case When month(fplandate)= 6 then famount else 0 End) as payPlanAmount6, ")			
		.append(" Sum(Case When month(fplandate)= 7 then famount else 0 End) as payPlanAmount7, ")			
		.append(" Sum(Case When month(fplandate)= 8 then famount else 0 End) as payPlanAmount8, ")			
		.append(" Sum(Case When month(fplandate)= 9 then famount else 0 End) as payPlanAmount9, ")			
		.append(" Sum(Case When month(fplandate)= 10 then famount else 0 End) as payPlanAmount10, ")			
		.append(" Sum(Case When month(fplandate)= 11 then famount else 0 End) as payPlanAmount11, ")			
		.append(" Sum(Case When month(fplandate)= 12 then famount else 0 End) as payPlanAmount12 ")			
		.append(" from TSalePayPlan ")			
		.append(" Where year(fplandate)='").append(dateYear).append("'")
		.append(" Group by fsaleOpporunity,froom ")		
		.append(" ) spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity and xsd.FROOM = spp.froom  ")								
		.append(" Left Join ( ")			
		.append(" Select make.FROOM,make.FSALEOPPORUNITY,Sum(Case When month(line.FCOLLECTIONDATE)= 1 then line.FAMOUNT else 0 End) as skAmount1, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 2 then line.FAMOUNT else 0 End) as skAmount2, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 3 then line.FAMOUNT else 0 End) as skAmount3, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 4 then line.FAMOUNT else 0 End) as skAmount4, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 5 then line.FAMOUNT else 0 End) as skAmount5, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 6 then line.FAMOUNT else 0 End) as skAmount6, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 7 then line.FAMOUNT else 0 End) as skAmount7, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 8 then line.FAMOUNT else 0 End) as skAmount8, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 9 then line.FAMOUNT else 0 End) as skAmount9, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 10 then line.FAMOUNT else 0 End) as skAmount10, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 11 then line.FAMOUNT else 0 End) as skAmount11, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 12 then line.FAMOUNT else 0 End) as skAmount12 ")			
		.append(" from TSALEFINANCECOLLECTMAKE make  ")
		.append(" Inner join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent  ")
		.append(" Where year(line.FCOLLECTIONDATE)='").append(dateYear).append("' and line.flineType=1 and make.fStatus in (2,3) ")
		.append(" Group by make.FROOM,make.FSALEOPPORUNITY ")		
		.append(" ) skxx On xsd.FSALEOPPORUNITY=skxx.fsaleOpporunity and xsd.FROOM = skxx.froom ")									
		.append(" where xsd.fstatus=3 ")
		.append(" and xsd.fCompanyOid='").append(companyOid).append("' ")
		.append(" and xsd.fproject='").append(project).append("' ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);		
		List ls3 = new ArrayList();		
		String[] payPlanAmount = {"payPlanAmount1","payPlanAmount2","payPlanAmount3","payPlanAmount4","payPlanAmount5","payPlanAmount6",
				"payPlanAmount7","payPlanAmount8","payPlanAmount9","payPlanAmount10","payPlanAmount11","payPlanAmount12"};
		String[] skAmount = {"skAmount1","skAmount2","skAmount3","skAmount4","skAmount5","skAmount6",
				"skAmount7","skAmount8","skAmount9","skAmount10","skAmount11","skAmount12"};
		String[] hkPersent = {"hkPersent1","hkPersent2","hkPersent3","hkPersent4","hkPersent5","hkPersent6",
				"hkPersent7","hkPersent8","hkPersent9","hkPersent10","hkPersent11","hkPersent12"};		
		
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("payPlanAmount", m.get(payPlanAmount[i]));
			mp.put("skAmount", m.get(skAmount[i]));
			mp.put("hkPersent", m.get(hkPersent[i]));
			it.put("values", mp);
			ls3.add(it);
		}
		
		Map item3 = new HashMap();
		item3.put("name", "回款情况分析");
		item3.put("values", ls3);
		mp1.put("item3", item3);
		
		
		sql = new StringBuilder(" select sum(wtCount) wtCount,sum(wsCount) wsCount,sum(blCount) blCount,sum(xdCount) xdCount,sum(rgCount) rgCount,sum(qyCount) qyCount ")
		.append(" from( ")
		.append(" select count(foid) wtCount,0 wsCount,0 blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=1 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,count(foid) wsCount,0 blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=2 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,count(foid) blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=3 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,count(foid) xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=5 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,0 xdCount,count(foid) rgCount,0 qyCount ")
		.append(" from troom where froomstatus=6 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,0 xdCount,0 rgCount,count(foid) qyCount ")
		.append(" from troom where froomstatus in(7,8) ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" )tab4 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls4 = new ArrayList();	
		String[] roomStatus = {"wtCount","wsCount","blCount","xdCount","rgCount","qyCount"};
		String[] roomStatus2 = {"未推数量","未售数量","保留数量","小订数量","认购数量","签约数量"};	
		
		for(int i = 0;i < roomStatus.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", roomStatus2[i]);
			mp.put("count", m.get(roomStatus[i]));
			it.put("values", mp);
			ls4.add(it);
		}		
		Map item4 = new HashMap();
		item4.put("name", "房源分析");
		item4.put("values", ls4);
		mp1.put("item4", item4);
		
		
		sql = new StringBuilder(" select sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6 ")
		.append(" from( ")
		.append(" select sum(pl.famount)-sum(pl.fpayedAmount) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())<=7 and datediff(dd,pl.fplandate,getdate())>0 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,sum(pl.famount)-sum(pl.fpayedAmount) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=15 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,sum(pl.famount)-sum(pl.fpayedAmount) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>15 and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,sum(pl.famount)-sum(pl.fpayedAmount) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,sum(pl.famount)-sum(pl.fpayedAmount) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,sum(pl.famount)-sum(pl.fpayedAmount) zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" )tab5 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List listzl1 = new ArrayList();
		
		String[] zlCountYQ = {"zlTime1","zlTime2","zlTime3","zlTime4","zlTime5","zlTime6"};
		String[] zlCountYQ2 = {"7天以内","7到15天","15到30天","30到60天","60到120天","120天以上"};
		
		for(int i = 0;i < zlCountYQ.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", zlCountYQ2[i]);
			mp.put("count", m.get(zlCountYQ[i]));
			it.put("values", mp);
			listzl1.add(it);
		}
		
		Map itemzl1 = new HashMap();
		itemzl1.put("name", "截止当前逾期账龄分析");
		itemzl1.put("list", listzl1);
		
		sql = new StringBuilder(" select sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6 ")
		.append(" from( ")
		.append(" select sum(pl.famount)-sum(pl.fpayedAmount) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>0 and datediff(dd,getdate(),pl.fplandate)<=7 ")
		.append(" and datediff(dd,pl.fplandate,getdate())>0 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,sum(pl.famount)-sum(pl.fpayedAmount) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>7 and datediff(dd,getdate(),pl.fplandate)<=15 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,sum(pl.famount)-sum(pl.fpayedAmount) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>15 and datediff(dd,getdate(),pl.fplandate)<=30 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,sum(pl.famount)-sum(pl.fpayedAmount) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>30 and datediff(dd,getdate(),pl.fplandate)<=60 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,sum(pl.famount)-sum(pl.fpayedAmount) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>60 and datediff(dd,getdate(),pl.fplandate)<=120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,sum(pl.famount)-sum(pl.fpayedAmount) zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" )tab5 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List listzl2 = new ArrayList();
				
		for(int i = 0;i < zlCountYQ.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", zlCountYQ2[i]);
			mp.put("count", m.get(zlCountYQ[i]));
			it.put("values", mp);
			listzl2.add(it);
		}
		
		Map itemzl2 = new HashMap();
		itemzl2.put("name", "未到期账龄分析");
		itemzl2.put("list", listzl2);
		
		
		List list5 = new ArrayList();
		list5.add(itemzl1);
		list5.add(itemzl2);
		Map item5 = new HashMap();
		item5.put("name", "账龄分析");
		item5.put("values", list5);		
		
		mp1.put("item5", item5);
				
		sql = new StringBuilder(" select tp.fname,tab6_1.values01,tab6_1.count01,tab6_1.values02,tab6_1.count02,tab6_1.values03,tab6_1.count03  ")
		.append(" ,tab6_1.values05,tab6_1.count05,tab6_1.values06,tab6_1.count06,tab6_1.values07,tab6_1.count07  ")
		.append(" from( ")
		.append(" select foid,sum(values01) values01,sum(count01) count01,sum(values02) values02,sum(count02) count02,sum(values03) values03,sum(count03) count03  ")
		.append(" ,sum(values05) values05,sum(count05) count05,sum(values06) values06,sum(count06) count06,sum(values07) values07,sum(count07) count07  ")
		.append(" from( ")
		.append(" select pp.foid,isnull(sum(room.famount),0) values01,count(room.foid) count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=1 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,isnull(sum(room.famount),0) values02,count(room.foid) count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=2 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,isnull(sum(room.famount),0) values03,count(room.foid) count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,isnull(sum(room.famount),0) values05,count(room.foid) count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=5 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,isnull(sum(room.famount),0) values06,count(room.foid) count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=6 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,isnull(sum(room.famount),0) values07,count(room.foid) count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus in (7,8) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" )tab6 group by foid ")
		.append(" )tab6_1 left join tpropertytype tp on tab6_1.foid=tp.foid ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		
		String[] totalValues = {"values01","count01","values02","count02","values03","count03"
				,"values05","count05","values06","count06","values07","count07"};
		String[] totalValues2 = {"未推货值","未推套数","未售货值","未售套数","保留货值","保留套数"
				,"小订货值","小订套数","认购货值","认购套数","签约货值","签约套数"};		
		List listValues = new ArrayList();		
		
		for(int j = 0; j < rs.size();j++){
			m = (Map) rs.get(j);
			Map proValues = new HashMap();
			proValues.put("name", m.get("fname"));			
			List listit = new ArrayList();
			
			for(int i = 0;i < totalValues.length; i++){
				Map it = new HashMap();
				Map mp = new HashMap();
				it.put("type", totalValues2[i]);
				mp.put("values", m.get(totalValues[i]));
				it.put("values", mp);
				listit.add(it);
			}
			proValues.put("datas", listit);
			listValues.add(proValues);
		}
		
		Map item6 = new HashMap();
		item6.put("name", "项目总货值分析");
		item6.put("values", listValues);
		mp1.put("item6", item6);
				
		StringBuilder builder = new StringBuilder(" select sum(xsPlanAmount) xsPlanAmount,sum(xsPlanAmount01) xsPlanAmount01,sum(xsPlanAmount02) xsPlanAmount02,sum(xsPlanAmount03) xsPlanAmount03,sum(xsPlanAmount04) xsPlanAmount04,sum(xsPlanAmount05) xsPlanAmount05, ")
		.append(" sum(xsPlanAmount06) xsPlanAmount06,sum(xsPlanAmount07) xsPlanAmount07,sum(xsPlanAmount08) xsPlanAmount08,sum(xsPlanAmount09) xsPlanAmount09,sum(xsPlanAmount10) xsPlanAmount10,sum(xsPlanAmount11) xsPlanAmount11,sum(xsPlanAmount12) xsPlanAmount12, ")
		.append(" sum(hkPlanAmount) hkPlanAmount,sum(hkPlanAmount01) hkPlanAmount01,sum(hkPlanAmount02) hkPlanAmount02,sum(hkPlanAmount03) hkPlanAmount03,sum(hkPlanAmount04) hkPlanAmount04,sum(hkPlanAmount05) hkPlanAmount05,sum(hkPlanAmount06) hkPlanAmount06 ")
		.append(" ,sum(hkPlanAmount07) hkPlanAmount07,sum(hkPlanAmount08) hkPlanAmount08,sum(hkPlanAmount09) hkPlanAmount09,sum(hkPlanAmount10) hkPlanAmount10,sum(hkPlanAmount11) hkPlanAmount11,sum(hkPlanAmount12) hkPlanAmount12, ")
		.append(" sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ")
		.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ")
		.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ")
		.append(" sum(hkAmountAct) hkAmountAct,sum(hkAmountAct01) hkAmountAct01,sum(hkAmountAct02) hkAmountAct02,sum(hkAmountAct03) hkAmountAct03 ")
		.append(" ,sum(hkAmountAct04) hkAmountAct04,sum(hkAmountAct05) hkAmountAct05,sum(hkAmountAct06) hkAmountAct06,sum(hkAmountAct07) hkAmountAct07 ")
		.append(" ,sum(hkAmountAct08) hkAmountAct08,sum(hkAmountAct09) hkAmountAct09,sum(hkAmountAct10) hkAmountAct10,sum(hkAmountAct11) hkAmountAct11 ")
		.append(" ,sum(hkAmountAct12) hkAmountAct12, ")
		.append(" (case when sum(xsPlanAmount)=0 then 0 else sum(saleAmountAct)/cast(sum(xsPlanAmount) as float(2))	end) saleFinishPersent, ")
		.append(" (case when sum(xsPlanAmount01)=0 then 0 else sum(saleAmountAct01)/cast(sum(xsPlanAmount01) as float(2))end) saleFinishPersent01, ")
		.append(" (case when sum(xsPlanAmount02)=0 then 0 else sum(saleAmountAct02)/cast(sum(xsPlanAmount02) as float(2))end) saleFinishPersent02, ")
		.append(" (case when sum(xsPlanAmount03)=0 then 0 else sum(saleAmountAct03)/cast(sum(xsPlanAmount03) as float(2))end) saleFinishPersent03, ")
		.append(" (case when sum(xsPlanAmount04)=0 then 0 else sum(saleAmountAct04)/cast(sum(xsPlanAmount04) as float(2))end) saleFinishPersent04, ")
		.append(" (case when sum(xsPlanAmount05)=0 then 0 else sum(saleAmountAct05)/cast(sum(xsPlanAmount05) as float(2))end) saleFinishPersent05, ")
		.append(" (case when sum(xsPlanAmount06)=0 then 0 else sum(saleAmountAct06)/cast(sum(xsPlanAmount06) as float(2))end) saleFinishPersent06, ")
		.append(" (case when sum(xsPlanAmount07)=0 then 0 else sum(saleAmountAct07)/cast(sum(xsPlanAmount07) as float(2))end) saleFinishPersent07, ")
		.append(" (case when sum(xsPlanAmount08)=0 then 0 else sum(saleAmountAct08)/cast(sum(xsPlanAmount08) as float(2))end) saleFinishPersent08, ")
		.append(" (case when sum(xsPlanAmount09)=0 then 0 else sum(saleAmountAct09)/cast(sum(xsPlanAmount09) as float(2))end) saleFinishPersent09, ")
		.append(" (case when sum(xsPlanAmount10)=0 then 0 else sum(saleAmountAct10)/cast(sum(xsPlanAmount10) as float(2))end) saleFinishPersent10, ")
		.append(" (case when sum(xsPlanAmount11)=0 then 0 else sum(saleAmountAct11)/cast(sum(xsPlanAmount11) as float(2))end) saleFinishPersent11, ")
		.append(" (case when sum(xsPlanAmount12)=0 then 0 else sum(saleAmountAct12)/cast(sum(xsPlanAmount12) as float(2))end) saleFinishPersent12, ")
		.append(" (case when sum(hkPlanAmount)=0 then 0 else sum(hkAmountAct)/cast(sum(hkPlanAmount) as float(2))		end) hkFinishPersent, ")
		.append(" (case when sum(hkPlanAmount01)=0 then 0 else sum(hkAmountAct01)/cast(sum(hkPlanAmount01) as float(2))	end) hkFinishPersent01, ")
		.append(" (case when sum(hkPlanAmount02)=0 then 0 else sum(hkAmountAct02)/cast(sum(hkPlanAmount02) as float(2))	end) hkFinishPersent02, ")
		.append(" (case when sum(hkPlanAmount03)=0 then 0 else sum(hkAmountAct03)/cast(sum(hkPlanAmount03) as float(2))	end) hkFinishPersent03, ")
		.append(" (case when sum(hkPlanAmount04)=0 then 0 else sum(hkAmountAct04)/cast(sum(hkPlanAmount04) as float(2))	end) hkFinishPersent04, ")
		.append(" (case when sum(hkPlanAmount05)=0 then 0 else sum(hkAmountAct05)/cast(sum(hkPlanAmount05) as float(2))	end) hkFinishPersent05, ")
		.append(" (case when sum(hkPlanAmount06)=0 then 0 else sum(hkAmountAct06)/cast(sum(hkPlanAmount06) as float(2))	end) hkFinishPersent06, ")
		.append(" (case when sum(hkPlanAmount07)=0 then 0 else sum(hkAmountAct07)/cast(sum(hkPlanAmount07) as float(2))	end) hkFinishPersent07, ")
		.append(" (case when sum(hkPlanAmount08)=0 then 0 else sum(hkAmountAct08)/cast(sum(hkPlanAmount08) as float(2))	end) hkFinishPersent08, ")
		.append(" (case when sum(hkPlanAmount09)=0 then 0 else sum(hkAmountAct09)/cast(sum(hkPlanAmount09) as float(2))	end) hkFinishPersent09, ")
		.append(" (case when sum(hkPlanAmount10)=0 then 0 else sum(hkAmountAct10)/cast(sum(hkPlanAmount10) as float(2))	end) hkFinishPersent10, ")
		.append(" (case when sum(hkPlanAmount11)=0 then 0 else sum(hkAmountAct11)/cast(sum(hkPlanAmount11) as float(2))	end) hkFinishPersent11, ")
		.append(" (case when sum(hkPlanAmount12)=0 then 0 else sum(hkAmountAct12)/cast(sum(hkPlanAmount12) as float(2))	end) hkFinishPersent12 ")
		.append(" from( ")
		.append(" select sum(line_xs.fyear) xsPlanAmount,sum(line_xs.fm01) xsPlanAmount01,sum(line_xs.fm02) xsPlanAmount02,sum(line_xs.fm03) xsPlanAmount03,sum(line_xs.fm04) xsPlanAmount04,sum(line_xs.fm05) xsPlanAmount05, ")
		.append(" sum(line_xs.fm06) xsPlanAmount06,sum(line_xs.fm07) xsPlanAmount07,sum(line_xs.fm08) xsPlanAmount08,sum(line_xs.fm09) xsPlanAmount09,sum(line_xs.fm10) xsPlanAmount10,sum(line_xs.fm11) xsPlanAmount11,sum(line_xs.fm12) xsPlanAmount12, ")
		.append(" sum(line_hk.fyear) hkPlanAmount,sum(line_hk.fm01) hkPlanAmount01,sum(line_hk.fm02) hkPlanAmount02,sum(line_hk.fm03) hkPlanAmount03,sum(line_hk.fm04) hkPlanAmount04,sum(line_hk.fm05) hkPlanAmount05,sum(line_hk.fm06) hkPlanAmount06 ")
		.append(" ,sum(line_hk.fm07) hkPlanAmount07,sum(line_hk.fm08) hkPlanAmount08,sum(line_hk.fm09) hkPlanAmount09,sum(line_hk.fm10) hkPlanAmount10,sum(line_hk.fm11) hkPlanAmount11,sum(line_hk.fm12) hkPlanAmount12, ")
		.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ")
		.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ")
		.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ")
		.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ")
		.append(" ,0 hkAmountAct12 ")
		.append(" from tprojectsaleplan psp  ")
		.append(" left join TPROJECTSALEPLANline pspline on psp.foid=pspline.fparent  ")
		.append(" left join (select * from TPROJECTSALEPLANline where fsalePlanType=1) line_xs on line_xs.foid=pspline.foid  ")
		.append(" left join (select * from TPROJECTSALEPLANline where fsalePlanType=2) line_hk on line_hk.foid=pspline.foid  ")
		.append(" where psp.fstatus=3 and psp.fCompanyOid='").append(companyOid).append("' and psp.fproject='").append(project).append("' and psp.fyear='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ")
		.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ")
		.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ")
		.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ")
		.append(" sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ")
		.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ")
		.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ")
		.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ")
		.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ")
		.append(" ,0 hkAmountAct12 ")
		.append(" from( ")
		.append(" select sum(isnull(sale.fAmount,0.00)) saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,sum(isnull(sale.fAmount,0.00)) saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=1 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,sum(isnull(sale.fAmount,0.00)) saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=2 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,sum(isnull(sale.fAmount,0.00)) saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=3 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,sum(isnull(sale.fAmount,0.00)) saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=4 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,sum(isnull(sale.fAmount,0.00)) saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=5 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,sum(isnull(sale.fAmount,0.00)) saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=6 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,sum(isnull(sale.fAmount,0.00)) saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=7 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,sum(isnull(sale.fAmount,0.00)) saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=8 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,sum(isnull(sale.fAmount,0.00)) saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=9 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,sum(isnull(sale.fAmount,0.00)) saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=10 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,sum(isnull(sale.fAmount,0.00)) saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=11 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,sum(isnull(sale.fAmount,0.00)) saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=12 ")
		.append(" )tabSaleAct ")
		.append(" union all ")
		.append(" select 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ")
		.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ")
		.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ")
		.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ")
		.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ")
		.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ")
		.append(" sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ")
		.append(" ,sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ")
		.append(" ,sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11 ")
		.append(" ,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12 ")
		.append(" from( ")
		.append(" select sum(isnull(line.famount,0.00)) hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,sum(isnull(line.famount,0.00)) hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=1 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,sum(isnull(line.famount,0.00)) hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=2 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,sum(isnull(line.famount,0.00)) hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=3 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,sum(isnull(line.famount,0.00)) hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=4 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,sum(isnull(line.famount,0.00)) hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=5 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,sum(isnull(line.famount,0.00)) hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=6 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,sum(isnull(line.famount,0.00)) hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=7 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,sum(isnull(line.famount,0.00)) hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
		
		sql = builder.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=8 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,sum(isnull(line.famount,0.00)) hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=9 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,sum(isnull(line.famount,0.00)) hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=10 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,sum(isnull(line.famount,0.00)) hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=11 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,sum(isnull(line.famount,0.00)) hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=12 ")
		.append(" )tabhkAct ")
		.append(" )tab7 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls7 = new ArrayList();
		String[] month = {"汇总","1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
		String[] xsPlanAmount = {"xsPlanAmount","xsPlanAmount01","xsPlanAmount02","xsPlanAmount03","xsPlanAmount04","xsPlanAmount05"
				,"xsPlanAmount06","xsPlanAmount07","xsPlanAmount08","xsPlanAmount09","xsPlanAmount10","xsPlanAmount11","xsPlanAmount12"};
		String[] hkPlanAmount = {"hkPlanAmount","hkPlanAmount01","hkPlanAmount02","hkPlanAmount03","hkPlanAmount04","hkPlanAmount05"
				,"hkPlanAmount06","hkPlanAmount07","hkPlanAmount08","hkPlanAmount09","hkPlanAmount10","hkPlanAmount11","hkPlanAmount12"};
		String[] saleAmountAct = {"saleAmountAct","saleAmountAct01","saleAmountAct02","saleAmountAct03","saleAmountAct04"
				,"saleAmountAct05","saleAmountAct06","saleAmountAct07","saleAmountAct08","saleAmountAct09"
				,"saleAmountAct10","saleAmountAct11","saleAmountAct12"};
		String[] hkAmountAct = {"hkAmountAct","hkAmountAct01","hkAmountAct02","hkAmountAct03","hkAmountAct04"
				,"hkAmountAct05","hkAmountAct06","hkAmountAct07","hkAmountAct08","hkAmountAct09"
				,"hkAmountAct10","hkAmountAct11","hkAmountAct12"};
		String[] saleFinishPersent = {"saleFinishPersent","saleFinishPersent01","saleFinishPersent02","saleFinishPersent03","saleFinishPersent04"
				,"saleFinishPersent05","saleFinishPersent06","saleFinishPersent07","saleFinishPersent08","saleFinishPersent09"
				,"saleFinishPersent10","saleFinishPersent11","saleFinishPersent12"};
		String[] hkFinishPersent = {"hkFinishPersent","hkFinishPersent01","hkFinishPersent02","hkFinishPersent03","hkFinishPersent04"
				,"hkFinishPersent05","hkFinishPersent06","hkFinishPersent07","hkFinishPersent08","hkFinishPersent09"
				,"hkFinishPersent10","hkFinishPersent11","hkFinishPersent12"};
		
		for(int i = 0;i < month.length; i++){
			Map it = new HashMap();
			Map tmp1 = new HashMap();
			Map tmp2 = new HashMap();
			Map tmp3 = new HashMap();
			Map tmp4 = new HashMap();
			Map tmp5 = new HashMap();
			Map tmp6 = new HashMap();
			List tmp = new ArrayList();
			it.put("name", month[i]);
			tmp1.put("name", "销售任务金额");
			tmp1.put("values", m.get(xsPlanAmount[i]));			
			tmp2.put("name", "回款任务金额");
			tmp2.put("values", m.get(hkPlanAmount[i]));
			tmp3.put("name", "实际销售金额");
			tmp3.put("values", m.get(saleAmountAct[i]));
			tmp4.put("name", "实际回款金额");
			tmp4.put("values", m.get(hkAmountAct[i]));
			tmp5.put("name", "销售完成率");
			tmp5.put("values", m.get(saleFinishPersent[i]));
			tmp6.put("name", "回款完成率");
			tmp6.put("values", m.get(hkFinishPersent[i]));
			tmp.add(tmp1);
			tmp.add(tmp2);
			tmp.add(tmp3);
			tmp.add(tmp4);
			tmp.add(tmp5);
			tmp.add(tmp6);
			it.put("values", tmp);
			ls7.add(it);	
		}
		
		Map item7 = new HashMap();
		item7.put("name", "项目销售任务完成情况");
		item7.put("values", ls7);
		mp1.put("item7", item7);
		
		sql = new StringBuilder(" select sum(wtArea) wtArea,sum(wsArea) wsArea,sum(blArea) blArea,sum(xdArea) xdArea,sum(rgArea) rgArea,sum(qyArea) qyArea ")
		.append(" from( ")
		.append(" select sum(fbuildArea) wtArea,0 wsArea,0 blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=1 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,sum(fbuildArea) wsArea,0 blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=2 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,sum(fbuildArea) blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,sum(fbuildArea) xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=5 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,0 xdArea,sum(fbuildArea) rgArea,0 qyArea ")
		.append(" from troom where froomstatus=6 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,0 xdArea,0 rgArea,sum(fbuildArea) qyArea ")
		.append(" from troom where froomstatus in(7,8) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" )tab8 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls8 = new ArrayList();
		String[] roomArea = {"wtArea","wsArea","blArea","xdArea","rgArea","qyArea"};
		String[] roomArea2 = {"未推面积","未售面积","保留面积","小订面积","认购面积","签约面积"};
		for(int i = 0;i < roomArea.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", roomArea2[i]);
			mp.put("area", m.get(roomArea[i]));
			it.put("values", mp);
			ls8.add(it);
		}
		
		Map item8 = new HashMap();
		item8.put("name", "项目面积分析");
		item8.put("values", ls8);
		mp1.put("item8", item8);
		
		sql = new StringBuilder(" select sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6 ")
		.append(" from( ")
		.append(" select count(foid) rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(dd,fvoucherdate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,count(foid) rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(dd,fvoucherdate,getdate())>30 and datediff(dd,fvoucherdate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,count(foid) rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>3 and datediff(dd,fvoucherdate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,count(foid) rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>6 and datediff(dd,fvoucherdate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,count(foid) rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>12 and datediff(dd,fvoucherdate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,count(foid) rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>24 ")
		.append(" )tab9 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls9 = new ArrayList();
		String[] rgNoqy = {"rgNOqy1","rgNOqy2","rgNOqy3","rgNOqy4","rgNOqy5","rgNOqy6"};
		String[] rgNoqy2 = {"1个月以内","1到3个月","3到6个月","6到12个月","1-2年","2年以上"};
		for(int i = 0;i < rgNoqy.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(rgNoqy[i]));
			it.put("values", mp);
			ls9.add(it);
		}
		
		Map item9 = new HashMap();
		item9.put("name", "认购未签约分析");
		item9.put("values", ls9);
		mp1.put("item9", item9);
		
		//首付未付清分析
		sql = new StringBuilder(" select sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6 ")
		.append(" from( ")
		.append(" select count(pl.foid) sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,count(pl.foid) sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,count(pl.foid) sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>3 and datediff(dd,pl.fplandate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,count(pl.foid) sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>6 and datediff(dd,pl.fplandate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,count(pl.foid) sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>12 and datediff(dd,pl.fplandate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,count(pl.foid) sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>24 ")
		.append(" )tab10 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls10 = new ArrayList();
		String[] sfNotPay = {"sfNotPay1","sfNotPay2","sfNotPay3","sfNotPay4","sfNotPay5","sfNotPay6"};
		for(int i = 0;i < sfNotPay.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(sfNotPay[i]));
			it.put("values", mp);
			ls10.add(it);
		}
		
		Map item10 = new HashMap();
		item10.put("name", "首付未付清分析");
		item10.put("values", ls10);
		mp1.put("item10", item10);
		
		//一次性未付清分析
		sql = new StringBuilder("select sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4,sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6 ")
		.append(" from( ")
		.append(" select count(pl.foid) onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,count(pl.foid) onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,count(pl.foid) onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>3 and datediff(dd,pl.fplandate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,count(pl.foid) onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>6 and datediff(dd,pl.fplandate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,count(pl.foid) onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>12 and datediff(dd,pl.fplandate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,count(pl.foid) onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>24 ")
		.append(" )tab11 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls11 = new ArrayList();
		String[] onceNotPay = {"onceNotPay1","onceNotPay2","onceNotPay3","onceNotPay4","onceNotPay5","onceNotPay6"};
		for(int i = 0;i < onceNotPay.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(onceNotPay[i]));
			it.put("values", mp);
			ls11.add(it);
		}
		
		Map item11 = new HashMap();
		item11.put("name", "一次性未付清分析");
		item11.put("values", ls11);
		mp1.put("item11", item11);
		
		//可售货值分析(按业态)
		sql = new StringBuilder("select ptype.fname name,sum(isnull(room.famount,0)) projectValue from tpropertytype ptype ")
		.append(" left join troom room on ptype.foid=room.fPropertyType ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by ptype.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item12 = new HashMap();
		item12.put("name", "可售货值分析(按业态)");
		item12.put("values", rs);
		mp1.put("item12", item12);
		
		//可售货值分析(按房屋状态)
		sql = new StringBuilder(" select sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3 ")
		.append(" from( ")
		.append(" select sum(room.famount) canSaleValues1,0 canSaleValues2,0 canSaleValues3 from troom room ")
		.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 canSaleValues1,sum(room.famount) canSaleValues2,0 canSaleValues3 from troom room ")
		.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 canSaleValues1,0 canSaleValues2,sum(room.famount) canSaleValues3 from troom room ")
		.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" )tab13 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls13 = new ArrayList();
		String[] valueOfSaleStatu = {"canSaleValues1","canSaleValues2","canSaleValues3"};
		String[] valueOfSaleStatu2 = {"未推","未售","保留"};
		for(int i = 0;i < valueOfSaleStatu.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", valueOfSaleStatu2[i]);
			mp.put("values", m.get(valueOfSaleStatu[i]));
			it.put("values", mp);
			ls13.add(it);
		}
		
		Map item13 = new HashMap();
		item13.put("name", "可售货值分析(按房屋状态)");
		item13.put("values", ls13);
		mp1.put("item13", item13);
		
		//可售货值分析(按户型)
		sql = new StringBuilder(" select rmm.fname,sum(room.famount) valuesHX from troommodel rmm ")
		.append(" left join troom room on rmm.foid=room.FROOMMODEL ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by rmm.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item14 = new HashMap();
		item14.put("name", "可售货值分析(按户型)");
		item14.put("values", rs);
		mp1.put("item14", item14);
		
		//可售货值分析(按楼座)
		sql = new StringBuilder("select bd.fname,sum(room.famount) valuesLZ from tbuilding bd ")
		.append(" left join troom room on bd.foid=room.fbuilding ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by bd.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item15 = new HashMap();
		item15.put("name", "可售货值分析(按楼座)");
		item15.put("values", rs);
		mp1.put("item15", item15);
		
		//客户漏斗分析
		sql = new StringBuilder(" select sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount ")
		.append(" from ( ")
		.append(" select count(op.foid) ldlfCount,0 rgCount,0 qyCount,0 fqCount from TSALEOPPORUNITY op  ")
		.append("	where FOBTAINTYPE in (select foid from TFOLLOWTYPE where FGETOPPORTUNITYTYPE in (1,2)) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append("	select 0 ldlfCount,count(xsd.foid) rgCount,0 qyCount,0 fqCount from tsubscribev xsd ")
		.append(" where xsd.fstatus=3 and xsd.fsalevouchertype in(2,3) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all  ")
		.append("	select 0 ldlfCount,0 rgCount,count(xsd.foid) qyCount,0 fqCount from tsubscribev xsd ")
		.append(" where xsd.fstatus=3 and xsd.fsalevouchertype=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all  ")
		.append("	select 0 ldlfCount,0 rgCount,0 qyCount,count(froom) fqCount from( ")
		.append("		select froom,(select sum(famount) from TSALEPAYPLAN s where s.froom=a.froom) sPayAmount,(select sum(fpayedamount) from TSALEPAYPLAN s where s.froom=a.froom) payedAmount ")
		.append("        from TSALEPAYPLAN a where famount<=fpayedAmount and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' group by froom ")
		.append("        )tabFQ where sPayAmount<=payedAmount ")
		.append("	)tab16 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls16 = new ArrayList();
		String[] customerLD = {"ldlfCount","rgCount","qyCount","fqCount"};
		String[] customerLD2 = {"来电来访数量","认购数量","签约数量","付清数量"};
		for(int i = 0;i < customerLD.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", customerLD2[i]);
			mp.put("count", m.get(customerLD[i]));
			it.put("values", mp);
			ls16.add(it);
		}
		
		Map item16 = new HashMap();
		item16.put("name", "客户漏斗分析");
		item16.put("values", ls16);
		mp1.put("item16", item16);
		
		//合同备案分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=1 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item17 = new HashMap();
		item17.put("name", "合同备案分析");
		item17.put("values", rs);
		mp1.put("item17", item17);
		
		//按揭贷款服务分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=3 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item18 = new HashMap();
		item18.put("name", "按揭贷款服务分析");
		item18.put("values", rs);
		mp1.put("item18", item18);
		
		//公积金贷款服务分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=4 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item19 = new HashMap();
		item19.put("name", "公积金贷款服务分析");
		item19.put("values", rs);
		mp1.put("item19", item19);
		
		//入住办理分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=5 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item20 = new HashMap();
		item20.put("name", "入住办理分析");
		item20.put("values", rs);
		mp1.put("item20", item20);
		
		//产权办理分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=6 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item21 = new HashMap();
		item21.put("name", "产权办理分析");
		item21.put("values", rs);
		mp1.put("item21", item21);
		
		result = new HashMap();
		result.put("datas", mp1);
		return result;
	}
}
