package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain{

	/**
	 * 获取案场人员看板上的销售员列表
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getProjectSales(Map conds)throws BfpException{
		List rsList = null;
		String projectOid = (String)conds.get("project");
		StringBuilder _criteria= new StringBuilder(" and 1=1 ");
		StringUtils.isEmpty(projectOid);
		String _criteriaString =_criteria.toString();
		StringBuilder _hql = new StringBuilder("select top 5 s.toid oid,s.tname name,s.fcellphone mobile, sg.fname saleGroupName,sg.foid saleGroup from TSALEGROUPMEMBERLINE l LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectStaff LEFT JOIN TSALEGROUP sg on sg.foid=l.fparent where 1=1 ");
		_hql.append(_criteriaString );
		rsList = getBfpDao().findBySQL(_hql.toString(), true);
		return rsList;
	}
	

	/**
	 * 获取案场销售信息看板
	 * @param conds 包含 company、project、dateYear、dateMonth
	 * @return
	 * @throws BfpException
	 */
	public Map findProjectSaleInfoBoard(Map conds) throws BfpException{
	  List rsList = null;
	  Map result = null;
	  String companyOid = (String)conds.get("company");
	  String projectOid = (String)conds.get("project");
	  String dateYear = (String)conds.get("dateYear");
	  String dateMonth= (String)conds.get("dateMonth");
	  // 单引号转义，防止拼接SQL时注入
	  if(companyOid != null) companyOid = companyOid.replace("'", "''");
	  if(projectOid != null) projectOid = projectOid.replace("'", "''");
	  if(dateYear != null) dateYear = dateYear.replace("'", "''");
	  if(dateMonth != null) dateMonth = dateMonth.replace("'", "''");
	  StringBuilder sql = new StringBuilder("select sum(xdCount) xdCount,sum(rgAmount) rgAmount,sum(htAmount) htAmount,sum(ldCount) ldCount,sum(lfCount) lfCount, ");
	  sql.append("sum(xsPlanAmount) xsPlanAmount,sum(xsPlanAmount01) xsPlanAmount01,sum(xsPlanAmount02) xsPlanAmount02,sum(xsPlanAmount03) xsPlanAmount03,sum(xsPlanAmount04) xsPlanAmount04,sum(xsPlanAmount05) xsPlanAmount05, ");
	  sql.append("sum(xsPlanAmount06) xsPlanAmount06,sum(xsPlanAmount07) xsPlanAmount07,sum(xsPlanAmount08) xsPlanAmount08,sum(xsPlanAmount09) xsPlanAmount09,sum(xsPlanAmount10) xsPlanAmount10,sum(xsPlanAmount11) xsPlanAmount11, ");
	  sql.append("sum(xsPlanAmount12) xsPlanAmount12,sum(hkPlanAmount) hkPlanAmount,sum(hkPlanAmount01) hkPlanAmount01,sum(hkPlanAmount02) hkPlanAmount02,sum(hkPlanAmount03) hkPlanAmount03,sum(hkPlanAmount04) hkPlanAmount04, ");
	  sql.append("sum(hkPlanAmount05) hkPlanAmount05,sum(hkPlanAmount06) hkPlanAmount06,sum(hkPlanAmount07) hkPlanAmount07,sum(hkPlanAmount08) hkPlanAmount08,sum(hkPlanAmount09) hkPlanAmount09,sum(hkPlanAmount10) hkPlanAmount10, ");
	  sql.append("sum(hkPlanAmount11) hkPlanAmount11,sum(hkPlanAmount12) hkPlanAmount12, ");
	  sql.append("sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04  ");
	  sql.append(",sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ");
	  sql.append(",sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ");
	  sql.append("sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ");
	  sql.append(",sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ");
	  sql.append(",sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12, ");
	  
	  
	  sql.append("sum(rgCount1) rgCount1,sum(rgAmount1) rgAmount1,sum(qyCount1) qyCount1,sum(qyAmount1) qyAmount1,sum(payPlanAmount1) payPlanAmount1,sum(skAmount1) skAmount1, ");
	  sql.append("sum(rgCount2) rgCount2,sum(rgAmount2) rgAmount2,sum(qyCount2) qyCount2,sum(qyAmount2) qyAmount2,sum(payPlanAmount2) payPlanAmount2,sum(skAmount2) skAmount2,");
	  sql.append("sum(rgCount3) rgCount3,sum(rgAmount3) rgAmount3,sum(qyCount3) qyCount3,sum(qyAmount3) qyAmount3,sum(payPlanAmount3) payPlanAmount3,sum(skAmount3) skAmount3,");
	  sql.append("sum(rgCount4) rgCount4,sum(rgAmount4) rgAmount4,sum(qyCount4) qyCount4,sum(qyAmount4) qyAmount4,sum(payPlanAmount4) payPlanAmount4,sum(skAmount4) skAmount4, ");
	  sql.append("sum(rgCount5) rgCount5,sum(rgAmount5) rgAmount5,sum(qyCount5) qyCount5,sum(qyAmount5) qyAmount5,sum(payPlanAmount5) payPlanAmount5,sum(skAmount5) skAmount5, ");
	  sql.append("sum(rgCount6) rgCount6,sum(rgAmount6) rgAmount6,sum(qyCount6) qyCount6,sum(qyAmount6) qyAmount6,sum(payPlanAmount6) payPlanAmount6,sum(skAmount6) skAmount6, ");
	  sql.append("sum(rgCount7) rgCount7,sum(rgAmount7) rgAmount7,sum(qyCount7) qyCount7,sum(qyAmount7) qyAmount7,sum(payPlanAmount7) payPlanAmount7,sum(skAmount7) skAmount7, ");
	  sql.append("sum(rgCount8) rgCount8,sum(rgAmount8) rgAmount8,sum(qyCount8) qyCount8,sum(qyAmount8) qyAmount8,sum(payPlanAmount8) payPlanAmount8,sum(skAmount8) skAmount8, ");
	  sql.append("sum(rgCount9) rgCount9,sum(rgAmount9) rgAmount9,sum(qyCount9) qyCount9,sum(qyAmount9) qyAmount9,sum(payPlanAmount9) payPlanAmount9,sum(skAmount9) skAmount9, ");
	  sql.append("sum(rgCount10) rgCount10,sum(rgAmount10) rgAmount10,sum(qyCount10) qyCount10,sum(qyAmount10) qyAmount10,sum(payPlanAmount10) payPlanAmount10,sum(skAmount10) skAmount10, ");
	  sql.append("sum(rgCount11) rgCount11,sum(rgAmount11) rgAmount11,sum(qyCount11) qyCount11,sum(qyAmount11) qyAmount11,sum(payPlanAmount11) payPlanAmount11,sum(skAmount11) skAmount11, ");
	  sql.append("sum(rgCount12) rgCount12,sum(rgAmount12) rgAmount12,sum(qyCount12) qyCount12,sum(qyAmount12) qyAmount12,sum(payPlanAmount12) payPlanAmount12,sum(skAmount12) skAmount12, ");
	  
	  
	  sql.append("sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6, ");
	  sql.append("sum(values1) values1,sum(values2) values2,sum(values3) values3,sum(values4) values4,sum(values5) values5,sum(values6) values6,sum(values7) values7, ");
	  sql.append("sum(count1) count1,sum(count2) count2,sum(count3) count3,sum(count4) count4,sum(count5) count5,sum(count6) count6,sum(count7) count7, ");
	  sql.append("sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6, ");
	  sql.append("sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6, ");
	  sql.append("sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4,sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6, ");
	  sql.append("sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3, ");
	  sql.append("sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount");
	  sql.append(" from( ");
	  //小订、认购、合同签约情况
	  sql.append("select sum(tb.xdCount) xdCount,sum(tb.rgAmount) rgAmount,sum(tb.htAmount) htAmount,sum(tb.ldCount) ldCount,sum(tb.lfCount) lfCount ");
	  sql.append(",0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append("0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append("0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(",0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append("0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(",0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(",0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append("0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(",0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(",0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(",0 hkAmountAct12, ");
	  sql.append("0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append("0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append("0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append("0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append("0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append("0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append("0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append("0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append("0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append("0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append("0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append("0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append("0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append("0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append("0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append("0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append("0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append("0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append("0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append("0 ldlfCount,0 rgCount,0 qyCount,0 fqCount from(");
	  sql.append("select count(xsd_xd.foid) xdCount,sum(xsd_rg.froomamount) rgAmount,sum(xsd_ht.froomamount) htAmount,0 ldCount,0 lfCount from tsubscribev xsd left join tproject pro on xsd.fproject=pro.foid ");
	  sql.append("left join (select foid from tsubscribev where fsalevouchertype=1 and fstatus=3) xsd_xd on xsd_xd.foid=xsd.foid ");
	  sql.append("left join (select foid,froomamount from tsubscribev where fsalevouchertype=2 and fstatus=3) xsd_rg on xsd_rg.foid=xsd.foid ");
	  sql.append("left join (select foid,froomamount from tsubscribev where fsalevouchertype=3 and fstatus=3) xsd_ht on xsd_ht.foid=xsd.foid ");
	  sql.append("where xsd.fstatus=3 and xsd.fcompanyoid='").append(companyOid).append("' ");
	  sql.append("and pro.foid='").append(projectOid).append("' and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='").append(dateMonth).append("' ");
	  //来电数
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,count(opp.foid) ldCount,0 lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ");
	  sql.append("\twhere fl.fname='来电' and opp.fCompanyOid='").append(companyOid).append("' and opp.fproject='").append(projectOid).append("' and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ");
	  //来访数
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,count(opp.foid) lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ");
	  sql.append("\twhere fl.fname='来访' and opp.fCompanyOid='").append(companyOid).append("' and opp.fproject='").append(projectOid).append("' and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ");
	  
	  sql.append(")tb ");
	  //月计划销售金额、回款金额
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount");     
	  sql.append(",sum(line_xs.fyear) xsPlanAmount,sum(line_xs.fm01) xsPlanAmount01,sum(line_xs.fm02) xsPlanAmount02,sum(line_xs.fm03) xsPlanAmount03,sum(line_xs.fm04) xsPlanAmount04,sum(line_xs.fm05) xsPlanAmount05, ");
	  sql.append("sum(line_xs.fm06) xsPlanAmount06,sum(line_xs.fm07) xsPlanAmount07,sum(line_xs.fm08) xsPlanAmount08,sum(line_xs.fm09) xsPlanAmount09,sum(line_xs.fm10) xsPlanAmount10,sum(line_xs.fm11) xsPlanAmount11,sum(line_xs.fm12) xsPlanAmount12, ");
	  sql.append("sum(line_hk.fyear) hkPlanAmount,sum(line_hk.fm01) hkPlanAmount01,sum(line_hk.fm02) hkPlanAmount02,sum(line_hk.fm03) hkPlanAmount03,sum(line_hk.fm04) hkPlanAmount04,sum(line_hk.fm05) hkPlanAmount05,sum(line_hk.fm06) hkPlanAmount06 ");
	  sql.append(",sum(line_hk.fm07) hkPlanAmount07,sum(line_hk.fm08) hkPlanAmount08,sum(line_hk.fm09) hkPlanAmount09,sum(line_hk.fm10) hkPlanAmount10,sum(line_hk.fm11) hkPlanAmount11,sum(line_hk.fm12) hkPlanAmount12, ");
	  sql.append("0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(",0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(",0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append("0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(",0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(",0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(",0 hkAmountAct12, ");
	  sql.append("0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append("0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append("0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append("0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append("0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append("0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append("0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append("0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append("0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append("0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append("0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append("0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append("0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append("0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append("0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append("0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append("0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append("0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append("0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append("0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append("from tprojectsaleplan psp ");
	  sql.append("left join TPROJECTSALEPLANline pspline on psp.foid=pspline.fparent ");
	  sql.append("left join (select * from TPROJECTSALEPLANline where fsalePlanType=1) line_xs on line_xs.foid=pspline.foid ");
	  sql.append("left join (select * from TPROJECTSALEPLANline where fsalePlanType=2) line_hk on line_hk.foid=pspline.foid ");
	  sql.append("where psp.fstatus=3 and psp.fCompanyOid='").append(companyOid).append("' and psp.fproject='").append(projectOid).append("' and psp.fyear='").append(dateYear).append("' ");
	  //年度及月度实际销售金额
	  sql.append("union all");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12,sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ");
	  sql.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ");
	  sql.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12,0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //全年销售额
	  sql.append(" select sum(isnull(sale.fAmount,0.00)) saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("'  ");
	  //1月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,sum(isnull(sale.fAmount,0.00)) saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
 	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=1 ");
      //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,sum(isnull(sale.fAmount,0.00)) saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=2 ");    
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,sum(isnull(sale.fAmount,0.00)) saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=3 ");		    	  
	  //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,sum(isnull(sale.fAmount,0.00)) saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=4 ");
      //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,sum(isnull(sale.fAmount,0.00)) saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=5 ");		      
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,sum(isnull(sale.fAmount,0.00)) saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
 	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=6 ");		      
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,sum(isnull(sale.fAmount,0.00)) saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale "); 
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");	  
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=7 ");
      //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,sum(isnull(sale.fAmount,0.00)) saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale "); 
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=8 ");
      //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,sum(isnull(sale.fAmount,0.00)) saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=9 ");
      //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,sum(isnull(sale.fAmount,0.00)) saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=10 ");
      //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,sum(isnull(sale.fAmount,0.00)) saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=11 ");
      //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,sum(isnull(sale.fAmount,0.00)) saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=12 ");		      
      
	  sql.append(" )tabSaleAct ");
	  //回款金额
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12,sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ");
	  sql.append(" ,sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ");
	  sql.append(" ,sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11 ");
	  sql.append(" ,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12,0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
      sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
      sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
      sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
      sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
      sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
      sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
      sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
      sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
      sql.append(" from( ");
	  //全年及每一个月的回款额
	  sql.append(" select sum(isnull(line.famount,0.00)) hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("'  ");
	  //1月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,sum(isnull(line.famount,0.00)) hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=1 ");
	  //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,sum(isnull(line.famount,0.00)) hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=2 ");
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,sum(isnull(line.famount,0.00)) hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=3 ");  
      //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,sum(isnull(line.famount,0.00)) hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=4 "); 
	  //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,sum(isnull(line.famount,0.00)) hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=5 ");	  
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,sum(isnull(line.famount,0.00)) hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=6 ");
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,sum(isnull(line.famount,0.00)) hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=7 ");
	  //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,sum(isnull(line.famount,0.00)) hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=8 ");
	  //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,sum(isnull(line.famount,0.00)) hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=9 "); 
	  //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,sum(isnull(line.famount,0.00)) hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=10 "); 
	  //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,sum(isnull(line.famount,0.00)) hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=11 "); 
	  //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,sum(isnull(line.famount,0.00)) hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");		
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=12 ");
	  
	  sql.append(" )tabhkAct ");
	  //月度认购、签约数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12,");
	  sql.append("sum(rgCount1) rgCount1,sum(rgAmount1) rgAmount1,sum(qyCount1) qyCount1,sum(qyAmount1) qyAmount1,sum(payPlanAmount1) payPlanAmount1,sum(skAmount1) skAmount1, ");
	  sql.append(" sum(rgCount2) rgCount2,sum(rgAmount2) rgAmount2,sum(qyCount2) qyCount2,sum(qyAmount2) qyAmount2,sum(payPlanAmount2) payPlanAmount2,sum(skAmount2) skAmount2, ");
	  sql.append(" sum(rgCount3) rgCount3,sum(rgAmount3) rgAmount3,sum(qyCount3) qyCount3,sum(qyAmount3) qyAmount3,sum(payPlanAmount3) payPlanAmount3,sum(skAmount3) skAmount3, ");
	  sql.append(" sum(rgCount4) rgCount4,sum(rgAmount4) rgAmount4,sum(qyCount4) qyCount4,sum(qyAmount4) qyAmount4,sum(payPlanAmount4) payPlanAmount4,sum(skAmount4) skAmount4, ");
	  sql.append(" sum(rgCount5) rgCount5,sum(rgAmount5) rgAmount5,sum(qyCount5) qyCount5,sum(qyAmount5) qyAmount5,sum(payPlanAmount5) payPlanAmount5,sum(skAmount5) skAmount5, ");
	  sql.append(" sum(rgCount6) rgCount6,sum(rgAmount6) rgAmount6,sum(qyCount6) qyCount6,sum(qyAmount6) qyAmount6,sum(payPlanAmount6) payPlanAmount6,sum(skAmount6) skAmount6, ");
	  sql.append(" sum(rgCount7) rgCount7,sum(rgAmount7) rgAmount7,sum(qyCount7) qyCount7,sum(qyAmount7) qyAmount7,sum(payPlanAmount7) payPlanAmount7,sum(skAmount7) skAmount7, ");
	  sql.append(" sum(rgCount8) rgCount8,sum(rgAmount8) rgAmount8,sum(qyCount8) qyCount8,sum(qyAmount8) qyAmount8,sum(payPlanAmount8) payPlanAmount8,sum(skAmount8) skAmount8, ");
	  sql.append(" sum(rgCount9) rgCount9,sum(rgAmount9) rgAmount9,sum(qyCount9) qyCount9,sum(qyAmount9) qyAmount9,sum(payPlanAmount9) payPlanAmount9,sum(skAmount9) skAmount9, ");
	  sql.append(" sum(rgCount10) rgCount10,sum(rgAmount10) rgAmount10,sum(qyCount10) qyCount10,sum(qyAmount10) qyAmount10,sum(payPlanAmount10) payPlanAmount10,sum(skAmount10) skAmount10, ");
	  sql.append(" sum(rgCount11) rgCount11,sum(rgAmount11) rgAmount11,sum(qyCount11) qyCount11,sum(qyAmount11) qyAmount11,sum(payPlanAmount11) payPlanAmount11,sum(skAmount11) skAmount11, ");
	  sql.append(" sum(rgCount12) rgCount12,sum(rgAmount12) rgAmount12,sum(qyCount12) qyCount12,sum(qyAmount12) qyAmount12,sum(payPlanAmount12) payPlanAmount12,sum(skAmount12) skAmount12, ");
      sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
      sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
      sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
      sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
      sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
      sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
      sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
      sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
      sql.append(" from( ");
	  //1月汇总
	  sql.append(" select count(xsd1.foid) rgCount1,sum(xsd1.froomAmount) rgAmount1,count(xsd2.foid) qyCount1,sum(xsd2.froomAmount) qyAmount1,sum(spp.famount) payPlanAmount1,sum(line.FAMOUNT) skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2,0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ");
	  //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" count(xsd1.foid) rgCount2,sum(xsd1.froomAmount) rgAmount2,count(xsd2.foid) qyCount2,sum(xsd2.froomAmount) qyAmount2,sum(spp.famount) payPlanAmount2,sum(line.FAMOUNT) skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ");
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" count(xsd1.foid) rgCount3,sum(xsd1.froomAmount) rgAmount3,count(xsd2.foid) qyCount3,sum(xsd2.froomAmount) qyAmount3,sum(spp.famount) payPlanAmount3,sum(line.FAMOUNT) skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ");		    	  
	  //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" count(xsd1.foid) rgCount4,sum(xsd1.froomAmount) rgAmount4,count(xsd2.foid) qyCount4,sum(xsd2.froomAmount) qyAmount4,sum(spp.famount) payPlanAmount4,sum(line.FAMOUNT) skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ");		      
	  //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" count(xsd1.foid) rgCount5,sum(xsd1.froomAmount) rgAmount5,count(xsd2.foid) qyCount5,sum(xsd2.froomAmount) qyAmount5,sum(spp.famount) payPlanAmount5,sum(line.FAMOUNT) skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ");
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" count(xsd1.foid) rgCount6,sum(xsd1.froomAmount) rgAmount6,count(xsd2.foid) qyCount6,sum(xsd2.froomAmount) qyAmount6,sum(spp.famount) payPlanAmount6,sum(line.FAMOUNT) skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ");		      
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" count(xsd1.foid) rgCount7,sum(xsd1.froomAmount) rgAmount7,count(xsd2.foid) qyCount7,sum(xsd2.froomAmount) qyAmount7,sum(spp.famount) payPlanAmount7,sum(line.FAMOUNT) skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' "); 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ");
	  //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" count(xsd1.foid) rgCount8,sum(xsd1.froomAmount) rgAmount8,count(xsd2.foid) qyCount8,sum(xsd2.froomAmount) qyAmount8,sum(spp.famount) payPlanAmount8,sum(line.FAMOUNT) skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' "); 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ");
	  //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" count(xsd1.foid) rgCount9,sum(xsd1.froomAmount) rgAmount9,count(xsd2.foid) qyCount9,sum(xsd2.froomAmount) qyAmount9,sum(spp.famount) payPlanAmount9,sum(line.FAMOUNT) skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ");
	  //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" count(xsd1.foid) rgCount10,sum(xsd1.froomAmount) rgAmount10,count(xsd2.foid) qyCount10,sum(xsd2.froomAmount) qyAmount10,sum(spp.famount) payPlanAmount10,sum(line.FAMOUNT) skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11,0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ");
	  //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9,0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" count(xsd1.foid) rgCount11,sum(xsd1.froomAmount) rgAmount11,count(xsd2.foid) qyCount11,sum(xsd2.froomAmount) qyAmount11,sum(spp.famount) payPlanAmount11,sum(line.FAMOUNT) skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ");
	  //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9,0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" count(xsd1.foid) rgCount12,sum(xsd1.froomAmount) rgAmount12,count(xsd2.foid) qyCount12,sum(xsd2.froomAmount) qyAmount12,sum(spp.famount) payPlanAmount12,sum(line.FAMOUNT) skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		      
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ");
	  
	  
	  sql.append(" )tabxsdMonth_12 ");
	  //账龄情况
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12,");
	  sql.append("sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      //计算逾期款项
	  sql.append(" select count(pl.foid) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())<=7 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,count(pl.foid) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,count(pl.foid) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,count(pl.foid) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,count(pl.foid) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,count(pl.foid) zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>180 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" )tabAge ");
	  
	  //货值情况
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6,sum(values1) values1,sum(values2) values2,sum(values3) values3,sum(values4) values4,sum(values5) values5,sum(values6) values6,sum(values7) values7, ");
	  sql.append(" sum(count1) count1,sum(count2) count2,sum(count3) count3,sum(count4) count4,sum(count5) count5,sum(count6) count6,sum(count7) count7,0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //未推数量、金额
	  sql.append(" select sum(famount) values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" count(foid) count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
	  sql.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //未售数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 values1,sum(famount) values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,count(foid) count2,0 count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //保留数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,sum(famount) values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,count(foid) count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //小订数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 values1,0 values2,0 values3,sum(famount) values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,count(foid) count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=5 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //认购数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,sum(famount) values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,count(foid) count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=6 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //草签数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,0 values5,sum(famount) values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,count(foid) count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=7 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //网签数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,sum(famount) values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,count(foid) count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=8 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  
  	  
  	  sql.append(" )tabValues ");
  	  
  	  //认购未签约
  	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7,sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      //认购未签约
	  sql.append(" select count(foid) rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
	  sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  sql.append(" and datediff(dd,fvoucherdate,getdate())<=7 ");	
	  sql.append(" union all ");
	  sql.append(" select 0 rgNOqy1,count(foid) rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
	  sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
	  sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  sql.append(" and datediff(dd,fvoucherdate,getdate())>7 and datediff(dd,fvoucherdate,getdate())<=30 ");	
  	  sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,count(foid) rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>30 and datediff(dd,fvoucherdate,getdate())<=60 ");	  	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,count(foid) rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>60 and datediff(dd,fvoucherdate,getdate())<=120 ");	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,count(foid) rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>120 and datediff(dd,fvoucherdate,getdate())<=180 ");	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,count(foid) rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>180 ");	
      
      
      sql.append(" )tabrgNOqy ");
      //首付未付清款项（按计划日期到当前时间的天数分段）
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6,sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      sql.append(" select count(pl.foid) sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())<=7 ");	
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,count(pl.foid) sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,count(pl.foid) sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,count(pl.foid) sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,count(pl.foid) sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,count(pl.foid) sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>180 ");
      
      sql.append(" )tabsfNotPay ");
      
      //一次性未收款项
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6,sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4, ");
	  sql.append(" sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6,0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      sql.append(" select count(pl.foid) onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())<=7 ");	
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,count(pl.foid) onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,count(pl.foid) onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,count(pl.foid) onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,count(pl.foid) onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,count(pl.foid) onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>180 ");
      
      sql.append(" )tabOnceNotPay ");
      
      //可售货值
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6,sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //按房间状态汇总
	  sql.append(" select sum(room.famount) canSaleValues1,0 canSaleValues2,0 canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");	
	  
	  
	  sql.append(" union all ");
	  sql.append(" select 0 canSaleValues1,sum(room.famount) canSaleValues2,0 canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");	
	  
	  
	  sql.append(" union all ");
	  sql.append(" select 0 canSaleValues1,0 canSaleValues2,sum(room.famount) canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");
      sql.append(" )tabCanSaleValues ");
      //漏斗数量
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3,sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount from( ");
	  //来电来访数量
	  sql.append(" select count(op.foid) ldlfCount,0 rgCount,0 qyCount,0 fqCount from TSALEOPPORUNITY op  ");
	  sql.append(" where FOBTAINTYPE in (select foid from TFOLLOWTYPE where fname in ('来电','来访')) and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //认购数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,count(xsd.foid) rgCount,0 qyCount,0 fqCount from tsubscribev xsd ");
	  sql.append(" where xsd.fstatus=3 and xsd.fsalevouchertype in(2,3) and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //签约数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,0 rgCount,count(xsd.foid) qyCount,0 fqCount from tsubscribev xsd ");
	  sql.append(" where xsd.fstatus=3 and xsd.fsalevouchertype=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //付清数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,0 rgCount,0 qyCount,count(froom) fqCount from( ");
	  sql.append(" select froom,(select sum(famount) from TSALEPAYPLAN s where s.froom=a.froom) sPayAmount,(select sum(fpayedamount) from TSALEPAYPLAN s where s.froom=a.froom) payedAmount ");
	  sql.append(" from TSALEPAYPLAN a where famount<=fpayedAmount and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' group by froom ");
	  sql.append(" )tabFQ where sPayAmount<=payedAmount ");	  	
	  sql.append(" )tabCustomerLD ");
	  
	  sql.append(" )tabALL ");
	  System.out.println(sql.toString());
	  rsList = getBfpDao().findBySQL(sql.toString(), true);
	  Map m = (Map)rsList.get(0);
	  List ls = new ArrayList();
	  String[] na={"小订数量","认购金额","合同金额","来电数量","来访数量","年计划销售金额","1月计划销售金额","2月计划销售金额",
			        "3月计划销售金额","4月计划销售金额","5月计划销售金额","6月计划销售金额","7月计划销售金额","8月计划销售金额",
			        "9月计划销售金额","10月计划销售金额","11月计划销售金额","12月计划销售金额","年计划回款金额","1月计划回款金额","2月计划回款金额",
			        "3月计划回款金额","4月计划回款金额","5月计划回款金额","6月计划回款金额","7月计划回款金额","8月计划回款金额",
			        "9月计划回款金额","10月计划回款金额","11月计划回款金额","12月计划回款金额","年实际销售金额"
			        ,"1月实际销售金额","2月实际销售金额","3月实际销售金额","4月实际销售金额"
			        ,"5月实际销售金额","6月实际销售金额","7月实际销售金额","8月实际销售金额"
			        ,"9月实际销售金额","10月实际销售金额","11月实际销售金额","12月实际销售金额","年实际回款金额",
			        "1月实际回款金额","2月实际回款金额","3月实际回款金额","4月实际回款金额","5月实际回款金额","6月实际回款金额",
			        "7月实际回款金额","8月实际回款金额","9月实际回款金额","10月实际回款金额","11月实际回款金额","12月实际回款金额","1月认购数量","1月认购金额",
			        "1月签约数量","1月签约金额","1月付款计划金额","1月回款金额","2月认购数量","2月认购金额","2月签约数量",
			        "2月签约金额","2月付款计划金额","2月回款金额","3月认购数量","3月认购金额",
			        "3月签约数量","3月签约金额","3月付款计划金额","3月回款金额","4月认购数量",
			        "4月认购金额","4月签约数量","4月签约金额","4月付款计划金额","4月回款金额",
			        "5月认购数量","5月认购金额","5月签约数量","5月签约金额","5月付款计划金额",
			        "5月回款金额","6月认购数量","6月认购金额","6月签约数量","6月签约金额","6月付款计划金额","6月回款金额","7月认购数量","7月认购金额","7月签约数量","7月签约金额","7月付款计划金额",
			        "7月回款金额","8月认购数量","8月认购金额","8月签约数量","8月签约金额","8月付款计划金额",
			        "8月回款金额","9月认购数量","9月认购金额","9月签约数量","9月签约金额","9月付款计划金额","9月回款金额",
			        "10月认购数量","10月认购金额","10月签约数量","10月签约金额","10月付款计划金额","10月回款金额",
			        "11月认购数量","11月认购金额","11月签约数量","11月签约金额","11月付款计划金额","11月回款金额",
			        "12月认购数量","12月认购金额","12月签约数量","12月签约金额","12月付款计划金额","12月回款金额","账龄时间段1","账龄时间段2",
			        "账龄时间段3","账龄时间段4","账龄时间段5","账龄时间段6","项目总货值未推","项目总货值未售","项目总货值保留",
			        "项目总货值小订","项目总货值认购","项目总货值草签","项目总货值网签","房屋数量未推","房屋数量未售",
			        "房屋数量保留","房屋数量小订","房屋数量认购","房屋数量草签","房屋数量网签","认购未签约时间段1","认购未签约时间段2",
			        "认购未签约时间段3","认购未签约时间段4","认购未签约时间段5","认购未签约时间段6",
			        "首付未付清时间段1","首付未付清时间段2","首付未付清时间段3","首付未付清时间段4",
			        "首付未付清时间段5","首付未付清时间段6","一次性未付清时间段1","一次性未付清时间段2","一次性未付清时间段3","一次性未付清时间段4","一次性未付清时间段5",
			        "一次性未付清时间段6","可售货值未推","可售货值未售","可售货值保留","漏斗来电来访数量","漏斗认购数量","漏斗签约数量","漏斗付清数量"
			
	  };
	  String[] va={"xdCount","rgAmount","htAmount","ldCount","lfCount","xsPlanAmount","xsPlanAmount01","xsPlanAmount02","xsPlanAmount03",
			  "xsPlanAmount04","xsPlanAmount05","xsPlanAmount06","xsPlanAmount07","xsPlanAmount08","xsPlanAmount09","xsPlanAmount10","xsPlanAmount11",
			  "xsPlanAmount12","hkPlanAmount","hkPlanAmount01","hkPlanAmount02","hkPlanAmount03","hkPlanAmount04","hkPlanAmount05","hkPlanAmount06","hkPlanAmount07","hkPlanAmount08","hkPlanAmount09","hkPlanAmount10","hkPlanAmount11","hkPlanAmount12", "saleAmountAct","saleAmountAct01","saleAmountAct02","saleAmountAct03","saleAmountAct04"
			  ,"saleAmountAct05","saleAmountAct06","saleAmountAct07","saleAmountAct08","saleAmountAct09","saleAmountAct10","saleAmountAct11","saleAmountAct12", "hkAmountAct","hkAmountAct01","hkAmountAct02","hkAmountAct03"
			  ,"hkAmountAct04","hkAmountAct05","hkAmountAct06","hkAmountAct07",
			  "hkAmountAct08","hkAmountAct09","hkAmountAct10","hkAmountAct11","hkAmountAct12", "rgCount1","rgAmount1","qyCount1","qyAmount1","payPlanAmount1","skAmount1","rgCount2","rgAmount2",
			  "qyCount2","qyAmount2","payPlanAmount2","skAmount2", "rgCount3","rgAmount3","qyCount3","qyAmount3","payPlanAmount3",
			  "skAmount3","rgCount4","rgAmount4","qyCount4","qyAmount4","payPlanAmount4","skAmount4","rgCount5","rgAmount5",
			  "qyCount5","qyAmount5","payPlanAmount5","skAmount5","rgCount6","rgAmount6","qyCount6","qyAmount6","payPlanAmount6",
			  "skAmount6","rgCount7","rgAmount7","qyCount7","qyAmount7","payPlanAmount7","skAmount7","rgCount8","rgAmount8","qyCount8",
			  "qyAmount8","payPlanAmount8","skAmount8","rgCount9","rgAmount9",
			  "qyCount9","qyAmount9","payPlanAmount9","skAmount9","rgCount10","rgAmount10","qyCount10","qyAmount10","payPlanAmount10","skAmount10","rgCount11","rgAmount11",
			  "qyCount11","qyAmount11","payPlanAmount11","skAmount11","rgCount12","rgAmount12",
			  "qyCount12","qyAmount12","payPlanAmount12","skAmount12","zlTime1","zlTime2","zlTime3","zlTime4","zlTime5","zlTime6",
			  "values1","values2","values3","values4","values5","values6","values7","count1","count2","count3","count4","count5","count6","count7",
			  "rgNOqy1","rgNOqy2","rgNOqy3","rgNOqy4","rgNOqy5","rgNOqy6","sfNotPay1","sfNotPay2","sfNotPay3","sfNotPay4","sfNotPay5","sfNotPay6",
			  "onceNotPay1","onceNotPay2","onceNotPay3","onceNotPay4","onceNotPay5","onceNotPay6","canSaleValues1","canSaleValues2","canSaleValues3",
			  "ldlfCount","rgCount","qyCount","fqCount"
	  };
	  for(int i=0; i< na.length;i++){
		  Map<String, Object> it = new HashMap<>();
		  it.put("name", na[i]);
		  it.put("value", m.get(va[i]));
		  ls.add(it);
	  }
	  result = new HashMap<>();
	  result.put("list", ls);
	  result.put("count", m.get("count"));
	  return result;
	}
}
