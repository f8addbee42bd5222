package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {

    public Map getProjectSubjectAmountData(String code,Map conds) throws BfpException {
		Map result = null;

		String struId = (String)conds.get("struId");
		String keyword = (String)conds.get("keyword");
		String project = (String)conds.get("project");
		String startDate = "1900-01-01";//开始日期
		String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());//结束日期(yyyy-MM-dd HH:mm:ss)
		String year="";
		String month="";
		if(conds!=null){
			year = (String)conds.get("year");
			month = (String)conds.get("month");
			endDate = (String)conds.get("endDate");
			if(StringUtils.isEmpty(endDate)) {//默认月底
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				ca.set(Calendar.MONTH, Integer.valueOf(month)-1);
				int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
				ca.set(Calendar.DAY_OF_MONTH, lastDay);
				endDate =new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());//结束日期(yyyy-MM-dd)
			}
		}
		//转义单引号，防止SQL注入
		endDate = endDate.replace("'", "''");
		struId = struId==null?"":struId.replace("'", "''");
		keyword = keyword==null?"":keyword.replace("'", "''");
		project = project==null?null:project.replace("'", "''");

		if ("cost".equals(code)) {
		//==========汇总部分
			String sql ="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,"+
						"stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,"+
						"(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid "+
						"where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) "+
						"and book.FMCLASSLINEOID=sal.foid) as payAmount "+
						"from TStaffApplyLine sal "+
						"inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' "+//单据状态为已审批
						"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "+
						"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
						"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
						"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "+
						"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
						"where acct.FPROJECT='"+project+"' "+
						"and acct.fstruid like '%"+struId+"%' "+
						"and ac.FNEWVER=1 "+ //只查询最新版本的
						"and acct.facctname like '"+keyword+"%' "+
						"and acct.FSTRUID<>'' "+
						"and acf.FFUNDFLOW=2"
						;//资金流类型为资金支出,这里应为2
			String moneySql ="select count(oid) as applyCount, CONVERT(varchar(100),CAST(sum(mytb.applyAmount)/10000 as DECIMAL(10,2))) as applyAmount,"+
							"CONVERT(varchar(100),CAST(sum(mytb.payAmount)/10000 as DECIMAL(10,2))) as payAmount "+
							"from ("+sql+") mytb";
			List ls=getBfpDao().findBySQL(moneySql, true);
			result =(Map)ls.get(0);
			//==========汇总部分
		}

		else if ("contract".equals(code)) {
		//==========汇总部分
			String select=" select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName,"
					+ " contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount,"
					+" ProjectPartner.fName partA,"
					+"(select count(*) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') as alterCount,"
					+"(select count(*) from TCONTRACTSETTLEMENTV sett where sett.fStatus =3 and  sett.FCONTRACT = contract.FOID"
					+" and sett.fvalidtime>= '"+startDate+"' and sett.fvalidtime<= '"+endDate+"') as settleCount,"
					+"(select count(*) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID"
					+" and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"') as paymentCount,"
					+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') "
					+" IS null then 0 "
					+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') end)"
					+" as alterAmount,"
					+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') "
					+" IS null "
					+" then contract.foriginalEffectiveAmount "
					+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"')"
					+" +contract.foriginalEffectiveAmount end) "
					+" as contractTotal,"
					+"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID  and pay.fvalidtime<= '"+endDate+"' ) "
					+" IS NUll then 0 "
					+" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID and  pay.fvalidtime<= '"+endDate+"' ) end)"
					+" as contractPayment,"
					+" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"' )"
					+" IS null then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime<= '"+endDate+"')"
					+" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')  end) "
					+" as produceValue, "
					+" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')"
					+" IS null then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime>= '"+startDate+"' and cpset.fvalidtime<= '"+endDate+"')" //没有源单据 = 结算单，取金额是另外一个字段
					+" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')  end) "
					+" as payment, "
					+"(select sum(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 " //子查询，选择结算金额
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID and cset.fvalidtime<= '"+endDate+"') as settleAmount,"
					//预估洽商
					+"(select sum(FestimateAlterAmount) from TEstimateAlterLine es where es.fparent=contract.FOID "
					+ "and es.FvoucherDate >= '"+startDate+"'  and es.FvoucherDate <= '"+endDate+"') as estimate,"
					+" (case when "
					+"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where "
					+" payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"')"
					+" and payline.fBookOid in "
					+"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ("
					+"  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"
					+"\tIS null then 0 "
					+" else "
					+"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "
					+"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid  and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"' )"
					+" and payline.fBookOid in "
					+"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' "
					+" and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "
					+"\twhere pay_plan.fStatus =3 and pay_plan.FCONTRACT = contract.fOid )))  "
					+"end)"
					+" as havePayment,"
					+" ProviderDirectory.fName partB,"
					+" contract.FVALIDTIME gestDate,"
					+" contract.FVALIDDATE validDate,"
					+" contract.FDISABLEDATE disableDate,"
					+" ContractCatalog.fName contractType,"
					+" dutyDepartment.FNAME dutyDepartment,"
					+" gestor.TNAME gestor,"
					+" contract.fRemark remark ";
			String from=" from TCONTRACT contract left join TORGUNIT org on org.fOid = contract.fCompanyOid "
					+ " left join TPROJECT project on project.fOid = contract.FPROJECT "
					+ " left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "//甲方
					+ " left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "//乙方
					+ " left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "//合同目录
					+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
					+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor"
				;
			String sql="select COUNT(mybt.oid) as contractCount,sum(mybt.alterCount) alterCount,sum(mybt.settleCount) settleCount,sum(mybt.paymentCount) paymentCount,"//合同数量
							+"CAST(SUM(mybt.contractAmount)/10000 as DECIMAL(10,2)) as contractAmount,"//原始合同金额
							+" CAST(SUM(mybt.alteramount)/10000 as DECIMAL(10,2)) as alterAmount," //洽商金额
							+"CAST(SUM(mybt.contractTotal)/10000 as DECIMAL(10,2)) as contractTotal," //合同总额
							+"CAST(SUM(mybt.contractPayment)/10000 as DECIMAL(10,2)) as contractPayment," //有效合同支付计划金额
							+"CAST(SUM(mybt.produceValue)/10000 as DECIMAL(10,2)) as productValue," //产值
							+"CAST(SUM(mybt.payment)/10000 as DECIMAL(10,2)) as payment,"
							+"CAST(SUM(mybt.havePayment)/10000 as DECIMAL(10,2)) as havePayment," //已支付金额
							+"CAST(SUM(mybt.settleAmount)/10000 as DECIMAL(10,2)) as settleAmount," //结算金额
							//预估洽商金额
							+"CAST(SUM(mybt.estimate)/10000 as DECIMAL(10,2)) as estimate "
							+"from ("
								+"select DISTINCT mycontract.oid,mycontract.alterCount,mycontract.settleCount,mycontract.paymentCount,"
								+"mycontract.contractAmount,mycontract.alterAmount,mycontract.contractTotal,mycontract.contractPayment,mycontract.produceValue,mycontract.payment,mycontract.havePayment,mycontract.estimate,"+
								"mycontract.settleAmount"+
								" from ("
								//子查询
								+select
								+from
								+" where contract.foid in("
								+"select fcontract from V_contractAlterSubject v,TPROJECTACCOUNTLINE proAcct where v.FPROJECTSUBJECT=proAcct.foid and v.FPROJECTSUBJECT is not null "
											+ " and proAcct.fstruid like '"+struId+"%' and proAcct.facctname like '%"+keyword+"%' and proAcct.FSTRUID<>'' "
										+")"
								+") mycontract "
							+"where mycontract.gestdate >= '"+startDate+"'  "
							+"and mycontract.gestdate <= '"+endDate+"' "
							+"and mycontract.fproject='"+project+"' "
							+"and mycontract.fstatus=3 "
					+") mybt";
			System.out.println(sql);
			List rs = getBfpDao().findBySQL(sql, true);
			 Map m = (Map)rs.get(0);
			 m.put("estimateSettle",NumberUtils.getBD(m.get("contractTotal")).add(NumberUtils.getBD(m.get("estimate"))));
			 m.put("happenAmount",NumberUtils.getBD(m.get("contractTotal")));
			 //==========汇总部分
			 List<Map> contractListFields = new ArrayList<Map>();
			 try {
				 //从配置文件中获取相关字段信息
				 Map uiConfig=Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				 if(uiConfig==null || uiConfig.get("contractChartListFields")==null) {
					 throw new BfpException("请在AppUI.json文件中配置contractChartListFields相应字段信息,请核实!");
				 }
				 contractListFields =(List<Map>)uiConfig.get("contractChartListFields");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			CollectionUtils.sort(contractListFields,"index");
			List ls = new ArrayList();
			for (int k = 0; k < contractListFields.size(); k++) {
				Map map = contractListFields.get(k);
				String key = (String)map.get("key");
				String name = (String)map.get("fieldName");
				BigDecimal value =NumberUtils.getBD(getProperty(key, m));
				boolean display = (boolean)map.get("display");
				
				String countCount = (String)map.get("countCode");//数量字段
				Object count =getProperty(countCount, m);
				
				if (display) {
					Map item = new HashMap();
					item.put("name", (String)map.get("fieldName"));
					item.put("value", value.toString());
					//添加数量字段
					if(count!=null){
						item.put("count", count);
					}
					item.put("color", map.get("color"));
					ls.add(item);
				}
			}
			result = new LinkedHashMap();
			result.put("list", ls);
		}

		return result;
	}
}
