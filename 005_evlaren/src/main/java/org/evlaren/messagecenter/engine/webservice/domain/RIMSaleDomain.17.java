package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain{


	@SuppressWarnings("unchecked")
	public List findProjectSubjectCostList(final int currentPage, final int pageSize, final Map conds) throws BfpException
	{
		RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain)getDomain("rimOperations");
		
		String project = (String)conds.get("project");
		String startDate = (String)conds.get("startDate");
		String endDate = (String)conds.get("endDate");
		String companyOid = (String)conds.get("company");
		
		Map result = null;

		if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
			result = rimOperationsDomain.findCompanySubjectCostAnalysis(companyOid, null, true, conds);
		}else{
			result = rimOperationsDomain.findProjectSubjectCostAnalysis(project, null, true, conds);
		}
		
		return result==null?new ArrayList():result.get("rows")==null?new ArrayList():(List)result.get("rows");
	}
	
	@SuppressWarnings("unchecked")
	public Map findProjectSubjectListDate(String code,int page,int pageSize,Map conds)throws BfpException
	{
		Map result = new HashMap();
		
		String struId = (String)conds.get("struId");//科目长编码
		String keyword = (String)conds.get("keyword");//关键字
		String project = (String)conds.get("project");//项目
		String startDate = (String)conds.get("startDate");//开始时间
		String endDate = (String)conds.get("endDate");//结束时间
		String companyOid = (String)conds.get("company");
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		
		startDate =StringUtils.isEmpty(startDate)?"1900-01-01":startDate;
		endDate = StringUtils.isEmpty(endDate)?sf.format(new Date()):endDate;
		
		// 拼接SQL
		String pageSql = "";
		String sql = "";

		struId = struId==null?"":struId;
		keyword = keyword==null?"":keyword;

		// 单引号转义，拼接到SQL字符串常量中
		struId = struId.replace("'", "''");
		keyword = keyword.replace("'", "''");
		startDate = startDate.replace("'", "''");
		endDate = endDate.replace("'", "''");
		project = project==null?null:project.replace("'", "''");
		companyOid = companyOid==null?null:companyOid.replace("'", "''");
		
		//费用查询申请单列表，合同查询合同列表
		if("cost".equals(code)){
			//如果是按公司科目查询的
			
			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
				sql = new StringBuilder(
						"SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "
								).append(
								"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
				
				pageSql = new StringBuilder(
						"select count(*) as count from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
			}else{//如果是按项目科目查询的
				sql = new StringBuilder(
						"SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "
								).append(
								"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.FPROJECT='").append(project).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
				
				pageSql = new StringBuilder(
						"select count(*) as count from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.FPROJECT='").append(project).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
			}
			
			List rs = this.getBfpDao().findBySQLPage(sql, "date desc", pageSize, page);
			
			//费用单金额格式化
			if(rs!=null)
			{
				Map item = null;

				for(Iterator it = rs.iterator();it.hasNext();)
				{
					item = (Map)it.next();
					item.put("applyAmount", DecimalFormat.getNumberInstance().format(item.get("applyAmount")==null?0:item.get("applyAmount")));
					item.put("payAmount", DecimalFormat.getNumberInstance().format(item.get("payAmount")==null?0:item.get("payAmount")));
				}
			}			
			result.put("dataList", rs);
		}
		else if("contract".equals(code)){
			
			String select = " select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, " + 
			"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null " + 
			"then 0  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) end) as alterAmount, " + 
			"(case when " + 
			"(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  " + 
			"then contract.foriginalEffectiveAmount  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) +contract.foriginalEffectiveAmount end) " + 
			" as contractAlter," +
			"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
			" IS NUll then 0  else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) as paymentPlanAmount," +
			"(case when\t " + 
					"\t(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) IS null " + 
					"\tthen contract.foriginalEffectiveAmount  " + 
					"\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t+contract.foriginalEffectiveAmount end) = 0" + 
					"\tthen 0  else ( " + 
					"\t\tcase when (" + 
					"\t\t\tcase when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\tIS NUll " + 
					"\t\t\tthen 0" + 
					"\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) =0" + 
					"\t\t\tthen (case when" + 
					"\t(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t\t\t\t\tIS null then contract.foriginalEffectiveAmount " + 
					"\t\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)" + 
					"\t\t\t\t\t+contract.foriginalEffectiveAmount end) " + 
					"\t\telse (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t\t\t\tIS null then contract.foriginalEffectiveAmount" + 
					"\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)" + 
					"\t\t\t\t\t+contract.foriginalEffectiveAmount end) -(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\t\t\tIS NUll " + 
					"\t\t\t\tthen 0 " + 
					"\t\t\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\t\tend) " + 
					"\tend" + 
					"\t)" + 
					"\tend)" + 
					"\tas unpaymentPlanAmount, (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID) IS null " + 
										"then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) " + 
										"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID)  end)  as produceValue, " + 
				" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID) IS null " + 
										"then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) " + 
										"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID)  end)  as sumPressContractMoney, " + 
										" (case when " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))" + 
				"\tIS null then 0  else " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in " + 
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan " + 
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) )  end) as amountPaid, " + 
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
				"IS NUll then ( case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  " + 
				"then contract.foriginalEffectiveAmount  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
				"+contract.foriginalEffectiveAmount end)  else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) - " + 
				"(case when " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))" + 
				"\tIS null then 0  else " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in " + 
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan " + 
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) )  end) as unAmountPaid, " + 
				"ProviderDirectory.fName partB, contract.FvoucherDate gestDate, contract.FVALIDDATE validDate, contract.FDISABLEDATE disableDate, ContractCatalog.fName contractType, dutyDepartment.FNAME dutyDepartment, gestor.TNAME gestor, contract.fRemark remark ";


			String from = " from TCONTRACT contract"
				+" left join TORGUNIT org on org.fOid = contract.fCompanyOid "
				+" left join TPROJECT project on project.fOid = contract.FPROJECT "
				+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
				+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
				+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "
				+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
				+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";

			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
				sql = new StringBuilder(
						"select proAcct.facctcode as code,proAcct.facctname,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,CAST(mycontract.alteramount as DECIMAL(15,2)) as alteramount,CAST(mycontract.contractalter as DECIMAL(15,2)) as contractalter,CAST(mycontract.paymentplanamount as DECIMAL(15,2)) as paymentplanamount,CAST(mycontract.unpaymentplanamount as DECIMAL(15,2)) as unpaymentplanamount,CAST(mycontract.producevalue as DECIMAL(15,2)) as producevalue,CAST(mycontract.sumpresscontractmoney as DECIMAL(15,2)) as sumpresscontractmoney,CAST(mycontract.amountpaid as DECIMAL(15,2)) as amountpaid,mycontract.partb,CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,mycontract.validdate,mycontract.disabledate,mycontract.contracttype,mycontract.dutydepartment,mycontract.gestor,mycontract.remark "
								).append(
								"from (select fparent fparent,fcompanysubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fcompanysubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline LEFT JOIN("
								).append(select
								).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TCMPANDPROACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								" and proAcct.FSTRUID<>''").toString();

				pageSql = new StringBuilder(
						"select count(*) as count from TSUBJECTLINE subline LEFT JOIN("
								).append(select).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TCMPANDPROACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								"and proAcct.FSTRUID<>''").toString();
			}else{
				sql = new StringBuilder(
						"select proAcct.facctcode as code,proAcct.facctname,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,CAST(mycontract.alteramount as DECIMAL(15,2)) as alteramount,CAST(mycontract.contractalter as DECIMAL(15,2)) as contractalter,CAST(mycontract.paymentplanamount as DECIMAL(15,2)) as paymentplanamount,CAST(mycontract.unpaymentplanamount as DECIMAL(15,2)) as unpaymentplanamount,CAST(mycontract.producevalue as DECIMAL(15,2)) as producevalue,CAST(mycontract.sumpresscontractmoney as DECIMAL(15,2)) as sumpresscontractmoney,CAST(mycontract.amountpaid as DECIMAL(15,2)) as amountpaid,mycontract.partb,CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,mycontract.validdate,mycontract.disabledate,mycontract.contracttype,mycontract.dutydepartment,mycontract.gestor,mycontract.remark "
								).append(
								"from (select fparent fparent,fprojectsubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fprojectsubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline LEFT JOIN("
								).append(select
								).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fproject='").append(project).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								" and proAcct.FSTRUID<>''").toString();

				pageSql = new StringBuilder(
						"select count(*) as count from TSUBJECTLINE subline LEFT JOIN("
								).append(select).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fproject='").append(project).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								"and proAcct.FSTRUID<>''").toString();
			}
			System.out.println(sql);
			List rs = this.getBfpDao().findBySQLPage(sql, "projectName,gestDate desc", pageSize, page);

			//金额格式化
			if(rs!=null)
			{
				Map item = null;

				for(Iterator it = rs.iterator();it.hasNext();)
				{
					item = (Map)it.next();
					item.put("contractAmount", DecimalFormat.getNumberInstance().format(item.get("contractAmount")==null?0:item.get("contractAmount")));
					item.put("alteramount", DecimalFormat.getNumberInstance().format(item.get("alteramount")==null?0:item.get("alteramount")));
					item.put("contractalter", DecimalFormat.getNumberInstance().format(item.get("contractalter")==null?0:item.get("contractalter")));
					item.put("paymentplanamount", DecimalFormat.getNumberInstance().format(item.get("paymentplanamount")==null?0:item.get("paymentplanamount")));
					item.put("unpaymentplanamount", DecimalFormat.getNumberInstance().format(item.get("unpaymentplanamount")==null?0:item.get("unpaymentplanamount")));
					item.put("producevalue", DecimalFormat.getNumberInstance().format(item.get("producevalue")==null?0:item.get("producevalue")));
					item.put("sumpresscontractmoney", DecimalFormat.getNumberInstance().format(item.get("sumpresscontractmoney")==null?0:item.get("sumpresscontractmoney")));
					item.put("amountpaid", DecimalFormat.getNumberInstance().format(item.get("amountpaid")==null?0:item.get("amountpaid")));
				}
			}			

			result.put("dataList", rs);
		}
		

		result.put("page", this.getPage(pageSql, page, pageSize));
		
		return result;
	}
	
	
}
