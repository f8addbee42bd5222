package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain{
	
	/**
	 * 获取项目科目数据
	 * @param code 类型
	 * @param page 第几页
	 * @param pageSize 每页记录数
	 * @param conds 查询条件
	 * @throws BfpException
	 */
	public Map getProjectSubjectListData(String code,int page,int pageSize,Map conds)
			throws BfpException {
		Map result = new HashMap();
		String struId = (String)conds.get("struId");//科目id
		String keyword = (String)conds.get("keyword");//关键字
		String project = (String)conds.get("project");//项目ID
		String startDate = "1900-01-01";//开始日期
		String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());//结束日期
		String year = "";
		String month = "";
		DecimalFormat df = new DecimalFormat("###,##0.00");
		if(conds != null){
			year = (String)conds.get("year");
			month = (String)conds.get("month");
			endDate = (String)conds.get("endDate");
			if(StringUtils.isEmpty(endDate)){
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				ca.set(Calendar.MONTH, Integer.valueOf(month)-1);
				int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
				ca.set(Calendar.DAY_OF_MONTH, lastDay);
				endDate = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
			}
		}
		
		
	   
        String pageSql = "";//查询总记录数的sql

		struId = (struId==null?"":struId);
		keyword = (keyword==null?"":keyword);

		//转义单引号,防止拼接sql时被注入
		struId = struId.replace("'", "''");
		keyword = keyword.replace("'", "''");
		if(project != null){
			project = project.replace("'", "''");
		}
		endDate = endDate.replace("'", "''");
		
		//花费
		if("cost".equals(code)){
			String sql = new StringBuilder()
					.append("SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,")
					.append("(case sa.fexpenseType when 1 then '员工报销' when 2 then '差旅报销' when 3 then '非合同付款申请' end) as type,")
					.append("CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,")
					.append("(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid ")
					.append("where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) ")
					.append("and book.FMCLASSLINEOID=sal.foid) as payAmount ")
					.append("from TStaffApplyLine sal ")
					.append("inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' ")
					.append("left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP ")
					.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER ")
					.append("LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT ")
					.append("left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent ")
					.append("left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY ")
					.append("where acct.FPROJECT='"+project+"' ")
					.append("and acct.fstruid like '%"+struId+"%' ")
					.append("and ac.FNEWVER=1 ")
					.append("and (acct.facctname like '"+keyword+"%' ")
					.append("or acct.facctcode like '%"+keyword+"%') ")
					.append("and acct.FSTRUID<>'' and acf.FFUNDFLOW=2")
					.toString();


			pageSql = new StringBuilder()
					.append("select count(*) as count from TStaffApplyLine sal ")
					.append("inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' ")
					.append("left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP ")
					.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER ")
					.append("LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT ")
					.append("left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent ")
					.append("left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY ")
					.append("where acct.FPROJECT='"+project+"' ")
					.append("and acct.fstruid like '%"+struId+"%' ")
					.append("and ac.FNEWVER=1 ")
					.append("and (acct.facctname like '"+keyword+"%' ")
					.append("or acct.facctcode like '%"+keyword+"%') ")
					.append("and acct.FSTRUID<>'' and acf.FFUNDFLOW=2" )
					.toString();

			List rs = getBfpDao().findBySQLPage(sql, "date desc", pageSize, page);
			if(rs!=null){
				Map item = null;
				Iterator<Map> it = rs.iterator();
				while (it.hasNext()){
					item = it.next();
					item.put("applyAmount", df.format(item.get("applyAmount")==null?0:item.get("applyAmount")));
					item.put("payAmount", df.format(item.get("payAmount")==null?0:item.get("payAmount")));
				}
			}
			result.put("dataList", rs);
		}
		//合同
		else if("contract".equals(code)){
			String select = new StringBuilder(" select contract.fproject,contract.fstatus,")
				.append("contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, ")
				.append("contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, ")
				
				.append("(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt ")
				.append("where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') ")
				.append(" IS null then 0 ")
				.append(" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3")
				.append(" and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') end)")
				.append(" as alterAmount,")
				
				.append(" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt ")
				.append("where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') ")
				.append(" IS null ")
				.append(" then contract.foriginalEffectiveAmount ")
				.append(" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3")
				.append(" and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"')")
				.append(" +contract.foriginalEffectiveAmount end) ")
				.append(" as contractTotal,")
				
				.append("(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  ")
				.append("pay.FCONTRACT = contract.FOID  and pay.fvalidtime<= '"+endDate+"' ) ")
				.append(" IS NUll then 0 ")
				.append(" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  ")
				.append("pay.FCONTRACT = contract.FOID and  pay.fvalidtime<= '"+endDate+"' ) end)")
				.append(" as contractPayment,")
				//本期结算值
				.append(" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"' )")
				.append(" IS null then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3")
				.append(" and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime<= '"+endDate+"')")
				.append(" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')  end) ")
				.append(" as productValue, ")
				
				.append(" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')")
				.append(" IS null then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3")
				.append(" and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime>= '"+startDate+"' and cpset.fvalidtime<= '"+endDate+"')")
				.append(" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')  end) ")
				.append(" as payment, ")
				//结算值
				.append("(select sum(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID and cset.fvalidtime<= '"+endDate+"') as settleAmount,")
				.append("(select sum(FestimateAlterAmount) from TEstimateAlterLine es where es.fparent=contract.FOID and es.FvoucherDate >= '"+startDate+"'  ")
				.append("and es.FvoucherDate <= '"+endDate+"') as estimate,")

				.append(" (case when ")
				.append("\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where ")
				.append(" payline.fParent in ( ")
				//付款单
				.append("select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 ")
				.append("and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ")
				.append("and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"')")
				.append(" and payline.fBookOid in ")
				//资金收支
				.append("\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' ")
				.append("and book.fmclassNameOid in (")
				//合同付款计划
				.append("  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 ")
				.append("and  pay_plan.FCONTRACT = contract.fOid )))")
				.append("\tIS null then 0 ")
				.append(" else ")
				.append("\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in ")
				.append("\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 ")
				.append("and pay.entityOId=ProviderDirectory.fOid  ")
				.append("and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"' )")		
				.append(" and payline.fBookOid in ")
				.append("\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' ")
				.append(" and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan ")
				.append("\twhere pay_plan.fStatus =3 and pay_plan.FCONTRACT = contract.fOid )))  ")
				.append("end)")
				.append(" as havePayment,")
				.append(" ProviderDirectory.fName partB,")//乙方
				.append(" contract.FVALIDTIME gestDate,")//签订日期
				.append(" contract.FVALIDDATE validDate,")//合同开始日期
				.append(" contract.FDISABLEDATE disableDate,")//合同结束日期
				.append(" ContractCatalog.fName contractType,")
				.append(" dutyDepartment.FNAME dutyDepartment,")//甲方责任部门
				.append(" gestor.TNAME gestor,")//经办人
				.append(" contract.fRemark remark ")//备注
				.toString();

			String from = " from TCONTRACT contract "
					
				+"left join TORGUNIT org on org.fOid = contract.fCompanyOid "
						
				+" left join TPROJECT project on project.fOid = contract.FPROJECT "
						
				+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
				
				+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
						
				+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "

				+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
						
				+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";

		   //统计
		   String sql = new StringBuilder()
				   .append("select proAcct.facctcode as code,proAcct.facctname acctName,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,")
				   .append("CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,")
				   .append("CAST(mycontract.alterAmount as DECIMAL(15,2)) as alterAmount,")
				   .append("CAST(mycontract.contractTotal as DECIMAL(15,2)) as contractTotal,")
				   .append("CAST(mycontract.payment as DECIMAL(15,2)) as payment,")
				   .append("CAST(mycontract.estimate as DECIMAL(15,2)) as estimate,")
				   .append("CAST(mycontract.productValue as DECIMAL(15,2)) as productValue,")
				   .append("CAST(mycontract.contractPayment as DECIMAL(15,2)) as contractPayment,")
				   .append("CAST(mycontract.havePayment as DECIMAL(15,2)) as havePayment, ")
				   .append("CAST(mycontract.settleAmount as DECIMAL(15,2)) as settleAmount,")
				   .append("mycontract.partb,")
				   .append("CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,")
				   .append("mycontract.validdate,")
				   .append("mycontract.disabledate,")
				   .append("mycontract.contracttype,")
				   .append("mycontract.dutydepartment,")
				   .append("mycontract.gestor,")
				   .append("mycontract.remark ")
				   .append("from ")
				   .append("(select fparent fparent,fprojectsubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fprojectsubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline ")
				   .append("LEFT JOIN(").append(select).append(from).append(") mycontract ")
				   .append("ON mycontract.oid = subline.fparent ")
				   .append("LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject ")
				   .append("where subline.fprojectsubject is not null  ")
				   .append("and mycontract.gestdate >= '"+startDate+"'  ")
				   .append("and mycontract.gestdate <= '"+endDate+"' ")
				   .append("and mycontract.fproject='"+project+"' ")
				   .append("and mycontract.fstatus=3 ")
				   .append("and proAcct.fstruid like '"+struId+"%' ")
				   .append("and (proAcct.facctname like '%"+keyword+"%' ")
				   .append("or proAcct.facctcode like '%"+keyword+"%' ")
				   .append("or mycontract.contractname like '%"+keyword+"%' ")
				   .append("or mycontract.contractID  like '%"+keyword+"%') ")
				   .append(" and proAcct.FSTRUID<>''")
				   .toString();
		   //查询总页数的时候sql
			pageSql = new StringBuilder()
					   .append("select count(*) as count from ")
					   .append("TSUBJECTLINE subline ")
					   .append("LEFT JOIN(").append(select).append(from).append(") mycontract ")
					   .append("ON mycontract.oid = subline.fparent ")
					   .append("LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject ")
					   .append("where subline.fprojectsubject is not null  ")
					   .append("and mycontract.gestdate >= '"+startDate+"'  ")
					   .append("and mycontract.gestdate <= '"+endDate+"' ")
					   .append("and proAcct.fproject='"+project+"' ")
					   .append("and mycontract.fstatus=3 ")
					   .append("and proAcct.fstruid like '"+struId+"%' ")
					   .append("and (proAcct.facctname like '%"+keyword+"%' ")
					   .append("or proAcct.facctcode like '%"+keyword+"%' ")
					   .append("or mycontract.contractname like '%"+keyword+"%' ")
					   .append("or mycontract.contractID  like '%"+keyword+"%') ")
					   .append("and proAcct.FSTRUID<>''")
					   .toString();

			System.out.println(sql);

        	//合同明细
        	List<Map> contractListFields = new ArrayList<Map>();
        	try {
        		Map uiConfig = (Map)Jacksons.FileToObj("ui_app/**/AppUI.json",Map.class);
      			if(uiConfig != null && uiConfig.get("contractListFields")!=null){
      				contractListFields = (List<Map>)uiConfig.get("contractListFields");
      			}
      			else{
      				throw new BfpException("请在AppUI.json文件中配置contractListFields相应字段信息,请核实!");
      			}
      		}catch (Exception e) {
      			e.printStackTrace();
      		}

          //根据index进行从小到大的排列
          CollectionUtils.sort(contractListFields, "index");
							
		   List rs = getBfpDao().findBySQLPage(sql,"projectName,gestDate desc" , pageSize, page);
		   if(rs!=null){
			    Map item = null;
				Iterator<Map> it = rs.iterator();
				while (it.hasNext()){
					item = it.next();

                    double contractAmount = NumberUtils.getBD(item.get("contractAmount")).doubleValue();//签订合同额
                    double alterAmount = NumberUtils.getBD(item.get("alterAmount")).doubleValue();//变更额
                    double settleAmount = NumberUtils.getBD(item.get("settleAmount")).doubleValue();//结算额
                    double productValue = NumberUtils.getBD(item.get("productValue")).doubleValue();//产值
                    double contractPayment = NumberUtils.getBD(item.get("contractPayment")).doubleValue();//合同申请付款
                    double contractHave = NumberUtils.getBD(item.get("havePayment")).doubleValue();//合同已付款
                    double contractTotalAmount=contractAmount+alterAmount;//合同总值=签订合同额+变更额
                    BigDecimal alterRate = (contractAmount==0?BigDecimal.ZERO:(new BigDecimal((alterAmount*100)/contractAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//变更率
                    item.put("alterRate",alterRate+"%");
                    BigDecimal proValRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((productValue*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//产值率
                    item.put("proValRate",proValRate+"%");
                    BigDecimal settleRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((settleAmount*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//结算率
                    item.put("settleRate",settleRate+"%");
                    BigDecimal conApplyRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((contractPayment*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//合同申请付款率
                    item.put("conApplyRate",conApplyRate+"%");
                    BigDecimal conHaveRate = (contractPayment==0?BigDecimal.ZERO:(new BigDecimal((contractHave*100)/contractPayment)).setScale(2,BigDecimal.ROUND_HALF_UP));//合同已付款率
                    item.put("conHaveRate",conHaveRate+"%");

					item.put("estimateSettle", df.format(NumberUtils.add(new BigDecimal[]{NumberUtils.getBD(item.get("contractAmount")), NumberUtils.getBD(item.get("estimate"))})));
					item.put("happenAmount", df.format(NumberUtils.add(new BigDecimal[]{NumberUtils.getBD(item.get("contractAmount")), NumberUtils.getBD(item.get("estimate"))})));
					item.put("contractTotal", df.format(NumberUtils.getBD(item.get("contractTotal")))+"("+df.format(contractAmount)+"+"+df.format(alterAmount)+")");
					item.put("contractAmount", df.format(NumberUtils.getBD(item.get("contractAmount"))));
					item.put("alterAmount", df.format(NumberUtils.getBD(item.get("alterAmount"))));
					item.put("estimate", df.format(NumberUtils.getBD(item.get("estimate"))));
					item.put("productValue", df.format(NumberUtils.getBD(item.get("productValue"))));
					item.put("settleAmount", df.format(NumberUtils.getBD(item.get("settleAmount"))));
					item.put("estimateSettle", df.format(NumberUtils.getBD(item.get("estimateSettle"))));
					item.put("payment", df.format(NumberUtils.getBD(item.get("payment"))));
					item.put("contractPayment", df.format(NumberUtils.getBD(item.get("contractPayment"))));
					item.put("havePayment", df.format(NumberUtils.getBD(item.get("havePayment"))));
					item.put("happenAmount", df.format(NumberUtils.getBD(item.get("happenAmount"))));

                    //判断是否显示该字段
					List displayLists = new ArrayList();
					Map itemL = new HashMap();
					for(int k = 0; k < contractListFields.size(); k++){
						Map m = contractListFields.get(k);
						String key = (String)m.get("key");
						String name = "";
						if("contractTotal".equals(key)){
							continue;
						}
						name = (String)m.get("fieldName");
						String value = (String)getProperty(key, item);
							boolean display = (Boolean)m.get("display");
							if(display){
								itemL = new HashMap();
								itemL.put("code", key);
								itemL.put("name", name);
								itemL.put("value", value);
								displayLists.add(itemL);
							}
						//添加了list后,移除多余属性
						item.remove(key);
					}
					item.put("list", displayLists);
				}
		   }
		   result.put("dataList", rs);
           
		}
		result.put("page", getPage(pageSql,page,pageSize));
		return result;
	}


}
