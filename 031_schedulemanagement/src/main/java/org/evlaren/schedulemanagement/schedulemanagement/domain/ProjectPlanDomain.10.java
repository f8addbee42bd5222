package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.core.exception.BfpException;

/**
 * Domain service for project plans.
 */
public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain{

	@SuppressWarnings("unchecked")
	@Override
	/**
     * @description:项目计划评分，按当前年月统计实际完成的计划行
     * @param pageSize        每页条数
     * @param page            当前页码
     * @return                结果集
     * @throws BfpException   异常类
    */
	public Map findProjectScorePage(String supplyType,String supplyName,String voucherId, String supplyConVoucherid, String supplyContract,String conVoucherid,
			String construction, String company,String project,int type,String begindate,String enddate,int pageSize, int page) throws BfpException {
		 // Calendar.MONTH is zero-based, so the +1 gives 1 to 12. Only plan lines whose actual end
		 // date falls in the current server month and year are scored, whatever begindate and
		 // enddate are passed.
		 Calendar ca = Calendar.getInstance();
		int month=ca.get(Calendar.MONTH)+1;//获得月份
		int year=ca.get(Calendar.YEAR);//获得当前年份
		//评分规则系数
		//计划项目评分实际本月完成
		StringBuffer select=new StringBuffer();	   
		select.append("SELECT ");
		select.append("(SELECT a.objectKPI from ");
		select.append("("); 
		// Project-level score: the per-line fobjectKPI values are summed and clamped to 0..100.
		// Any positive sum gives 100, a sum of 0 gives 100, a sum of -30 gives 70, and a sum of
		// -100 or lower gives 0.
		select.append(" SELECT pro.fstatus,pro.companyName,pro.projectname,pro.realyear,pro.realmonth,(CASE WHEN sum(pro.fobjectKPI)>0 THEN 100 ");
		select.append("WHEN sum(pro.fobjectKPI)>0-100 THEN 100+sum(pro.fobjectKPI)  ");
		select.append("ELSE 0 END) as objectKPI ");		
		select.append(" from ( ");
		select.append("SELECT pp.fstatus, companyvo1_1_.fname as companyName,projectvo2_.FNAME as projectname, CONVERT(VARCHAR(4),ppl.frealEndDate,120)  as realyear, ");
		// datediff(day, planned end, actual end) is positive when a line finished late and
		// negative when it finished early. A line due on the 10th and finished on the 13th gives
		// 3.
		select.append(" SUBSTRING(CONVERT(VARCHAR(7),ppl.frealEndDate,120),6,2) as realmonth, (CASE WHEN ((CASE WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>0  ");
		// The inner CASE yields -1 when the line is later than the company's fruleKPI day
		// allowance for its kind of node. It yields 1 when the day difference is below that
		// allowance and negative, and 0 otherwise.
		select.append("and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>( ");
		//超出规定天数的扣分规则值--根据里程碑节点分类
		select.append("(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')");		
		select.append("       WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')");   
		select.append("       WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')  ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");		
		select.append("   ELSE 0 END) ) THEN -1 ");
		//未超出规定天数的加分规则值--根据里程碑节点分类		
		select.append(" WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<( ");
		select.append("(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append("   ELSE 0 END) ) THEN 1 ");
		// Only a flag of 1 earns the positive ffractionKPI. A flag of 0 or -1 falls to the ELSE
		// branch below, so a line inside its allowance is scored the same as a late one.
		select.append("  ELSE 0 END)>0) ");
		//若规定天数以内 取加分规则对应的加分系数
		select.append(" THEN ((CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append(" ELSE 0 END)) ");
		//其余情况 取扣分规则对应的负扣分系数
		select.append("	ELSE 0-(CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("   ELSE 0 END) ");
		select.append("	END) AS fobjectKPI ");
		select.append("from TPROJECTPLAN pp LEFT JOIN TProjectPlanLine ppl ON ppl.fParent=pp.foid ");
		select.append("left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid  ");
		select.append("left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid ");
		select.append("left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  ");
		// Lines without an actual end date are left out, so unfinished plan lines never affect
		// either score.
		select.append(" WHERE ppl.frealEndDate is not null ");
		select.append(" ) pro WHERE   1=1  ");
		// These conditions tie this subquery to the outer depment row. Because the GROUP BY uses
		// the same five columns, it returns at most one row, which is what a scalar subquery in
		// the select list requires. Adding a column to one side without the other can break that.
		select.append(" AND pro.projectname=depment.projectname and pro.realmonth=depment.realmonth AND pro.realyear=depment.realyear AND pro.fstatus=depment.fstatus AND pro.companyName= depment.companyName ");
		select.append(" GROUP BY pro.fstatus,pro.companyName,pro.projectname,pro.realyear,pro.realmonth ");
		select.append(" ) a ");
		select.append(" ) as proKPI, ");
		// The department columns listed here must all appear in the GROUP BY string below, or SQL
		// Server rejects the query.
		select.append(" depment.fstatus,depment.companyName,depment.companyoid,depment.projectoid,depment.depoid,depment.projectname,depment.realyear,depment.realmonth,depment.depname ");
		// The department-level score is clamped in the same way as proKPI, but it is summed per
		// department as well as per project, company, status, year and month.
		select.append(" ,(CASE WHEN sum(depment.fobjectKPI)>0 THEN 100 ");
		select.append("WHEN sum(depment.fobjectKPI)>0-100 THEN 100+sum(depment.fobjectKPI)  ");
		select.append("ELSE 0 END) as depmentobjectKPI ");		
		select.append(" from ( ");
		// realyear is the four-character year from style 120 (yyyy-mm-dd). realmonth is characters
		// 6 to 7 of "yyyy-mm", for example "03".
		select.append("	SELECT pp.fstatus, companyvo1_1_.fname as companyName,companyvo1_1_.foid as companyoid,projectvo2_.FNAME as projectname,projectvo2_.foid as projectoid, CONVERT(VARCHAR(4),ppl.frealEndDate,120)  as realyear, SUBSTRING(CONVERT(VARCHAR(7),ppl.frealEndDate,120),6,2) as realmonth, dep.fname as depname, dep.foid as depoid, ");
		select.append(" (CASE WHEN ((CASE WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>( ");
		select.append("	(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");   
		select.append("    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') "); 
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')  ");
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级')  ");
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");  
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("    ELSE 0 END) ) THEN -1 ");
		select.append("  WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<( ");
		select.append("	(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append("     WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append("     WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append("    ELSE 0 END) ) THEN 1 ");
		select.append("    ELSE 0 END)>0) ");
		select.append(" THEN ((CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点') ");
		select.append("   WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') ");
		select.append("   WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("   ELSE 0 END)) ELSE 0-(CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')   ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级')  ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级')  ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append(" ELSE 0 END) END) AS fobjectKPI ");
		select.append("from TPROJECTPLAN pp LEFT JOIN TProjectPlanLine ppl ON ppl.fParent=pp.foid ");
		select.append("left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid ");
		select.append("left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid ");
		select.append("left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  ");
		// Lines with no responsible department still join, with null depname and depoid. They are
		// grouped together as one null-department row.
		select.append("LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart ");
		select.append("WHERE ppl.frealEndDate is not null ");
		select.append("	) depment WHERE 1=1");																																			
		// year and month are plain ints from Calendar, not request input, so concatenating them
		// adds only digits. realmonth "03" is compared with 3, so SQL Server converts the string
		// to a number.
		select.append(" and depment.realyear="+year+" ");
		select.append(" and depment.realmonth="+month+"");
		
		// The GROUP BY is appended after the WHERE built above. It must stay the last clause of
		// the SQL before paging adds the ordering.
		String Group = " GROUP BY  "
				+ "depment.fstatus,depment.companyName,depment.projectname,depment.realyear,depment.realmonth,depment.depname"
				+ ",depment.companyoid,depment.projectoid,depment.depoid";
		// The ordering is passed separately so the paging query can build its own ORDER BY clause.
		String order = " realyear,realmonth ";
		
		int count = 0;
		// The returned rows are maps keyed by the column aliases, such as fstatus, proKPI and
		// depmentobjectKPI. A null or empty result leaves count at 0.
		List rs = this.getBfpDao().findBySQLPage(select.toString()+Group, order, pageSize, page);
		if(rs!=null&&!rs.isEmpty()){
			// index numbers rows from 1 within this page only. On page 2 it starts again at 1.
			int index=1;
			Iterator iterator=rs.iterator();
			while(iterator.hasNext()){
				Map map=(Map)iterator.next();
				// The numeric status code is replaced in place by its display label. Codes other
				// than 1, 2, 3, 4, 7 and 8 keep their original value.
				if(map.get("fstatus") != null){
					if(map.get("fstatus").toString().equals("1")){
						map.put("fstatus", "保存");
					}else if(map.get("fstatus").toString().equals("2")) {
						map.put("fstatus", "提交");
					}else if(map.get("fstatus").toString().equals("3")) {
						map.put("fstatus", "有效");
					}else if(map.get("fstatus").toString().equals("4")) {
						map.put("fstatus", "回收");
					}else if(map.get("fstatus").toString().equals("7")) {
						map.put("fstatus", "作废");
					}else if(map.get("fstatus").toString().equals("8")) {
						map.put("fstatus", "关闭");  
					}
				}
				
				//更改index序号
				map.put("index",index);
				index++;
			}
			// totalNumber is the number of rows returned for this page.
			count = rs.size();
		}
		// LinkedHashMap keeps totalNumber before rows when the map is serialized.
		Map maps = new LinkedHashMap();
		maps.put("totalNumber", count);
		//维护rows
		maps.put("rows", rs);
		return maps;
	}
}
