package org.evlaren.messagecenter.engine.webservice.domain;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {
	
	/**按日期统计科目成本金额或合同金额
	 * */
	public Map findProjectSubjectAmountDate(String code,Map conds) throws BfpException {
		Map result = null;
		String struId = (String) conds.get("struId");
		String keyword = (String) conds.get("keyword");
		String project = (String) conds.get("project");
		String startDate = (String) conds.get("startDate");
		String endDate = (String) conds.get("endDate");
		String companyOid = (String) conds.get("company");
		
		SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
		startDate = StringUtils.isEmpty(startDate)?"1900-01-01":startDate;
		endDate = StringUtils.isEmpty(endDate)?sf.format(new Date()):endDate;
		
		struId=struId==null?"":struId;
		keyword=keyword==null?"":keyword;
		
		//转义拼接进SQL的单引号
		startDate=startDate.replace("'", "''");
		endDate=endDate.replace("'", "''");
		struId=struId.replace("'", "''");
		keyword=keyword.replace("'", "''");
		project=project==null?null:project.replace("'", "''");
		companyOid=companyOid==null?null:companyOid.replace("'", "''");
		
		if ("cost".equals(code)) { 
			
			String sql="";

			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){//公司成本发生日期
			    sql="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "+
				    	"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '"+startDate+"'  and sa.FvoucherDate <= '"+endDate+"' "+
			    	    "left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "+
			    	    "LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
			    	    "LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
			    	    "left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "+
			    	    "left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
			    	    "where acct.fcompanyOid='"+companyOid+"' "+
 				        "and acct.fstruid like '%"+struId+"%' "+
 				        "and ac.FNEWVER=1 and acct.facctname like '"+keyword+"%' and acct.FSTRUID<>'' and acf.FFUNDFLOW=2";
			}else{//项目支出发生日期
			    sql="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "+
				    	"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '"+startDate+"'  and sa.FvoucherDate <= '"+endDate+"' "+
			    	    "left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "+
			    	    "LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
			    	    "LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
			    	    "left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "+
			    	    "left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
			    	    "where acct.FPROJECT='"+project+"' "+
 				        "and acct.fstruid like '%"+struId+"%' "+
 				        "and ac.FNEWVER=1 and acct.facctname like '"+keyword+"%' and acct.FSTRUID<>'' and acf.FFUNDFLOW=2";
			}
				
			String moneySql="select CAST(sum(mytb.applyAmount)/10000 as DECIMAL(10,2)) as applyAmount,CAST(sum(mytb.payAmount)/10000 as DECIMAL(10,2)) as payAmount from ("+sql+") mytb";
				
			List ls=this.getBfpDao().findBySQL(moneySql, true);
			result = (Map) ls.get(0);
		} else if ("contract".equals(code)) {
			String select=" select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, "+
				"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null "+
				"then 0 " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) end) as alterAmount, "+
				
				"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  "+
				"then contract.foriginalEffectiveAmount " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"+contract.foriginalEffectiveAmount end)  as contractAlter,"+
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID)  IS NUll then 0 "+
				" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) as paymentPlanAmount,"+
				"(case when\t"+
				" \t(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) IS null "+
				"\tthen contract.foriginalEffectiveAmount "+
				" \telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t+contract.foriginalEffectiveAmount end) = 0"+
				"\tthen 0 "+ 
				" else ( "+
				" \t\tcase when ("+
				"\t\t\tcase when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\tIS NUll "+
				"\t\t\tthen 0"+
				"\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) =0"+
				"\t\t\tthen (case when"+
				"\t(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t\t\t\t\tIS null then contract.foriginalEffectiveAmount "+
				"\t\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				"\t\t\t\t\t+contract.foriginalEffectiveAmount end) "+
				"\t\telse (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t\t\t\tIS null then contract.foriginalEffectiveAmount"+
				"\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				"\t\t\t\t\t+contract.foriginalEffectiveAmount end) -" +
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\t\t\tIS NUll "+
				"\t\t\t\tthen 0 "+
				"\t\t\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\t\tend) "+
				"\tend"+
				"\t)"+
				"\tend)"+
				"\tas unpaymentPlanAmount, "+
				"(case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) IS null "+
				"then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) "+
				"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "+
				" end) "+
				" as produceValue,  "+ // 产值
				"(case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) IS null "+
				"then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) "+
				"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "+
				" end) "+
				" as sumPressContractMoney, "+// 应付款
				" (case when "+
				//乙方（供应商）已付款
 				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where "+
				" payline.fParent in "+
				"( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ( " +
				" select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"+
				"\tIS null then 0 "+
				" else "+
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "+
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "+
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) ) "+
				" end) as amountPaid, "+//已付金额
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) IS NUll then"+
				" ( case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  "+
				"then contract.foriginalEffectiveAmount " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				" +contract.foriginalEffectiveAmount end) "+ 
				" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) -"+
				" (case when \t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in "+
				"( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"+
				"\tIS null then 0 "+
				" else "+
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "+
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "+
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) ) "+
				" end"+
				") as unAmountPaid, "+// 未付金额
				"ProviderDirectory.fName partB, contract.FvoucherDate gestDate, "+
				"contract.FVALIDDATE validDate, contract.FDISABLEDATE disableDate, "+
				"ContractCatalog.fName contractType, dutyDepartment.FNAME dutyDepartment, gestor.TNAME gestor, contract.fRemark remark ";

			String from =   " from TCONTRACT contract" +
			        " left join TORGUNIT org on org.fOid = contract.fCompanyOid " +
			        " left join TPROJECT project on project.fOid = contract.FPROJECT " +
			        " left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA " +
			        " left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB " +
			        " left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE " +
			        " left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"+
			        "\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";
			
			String condIn = "";
			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){//公司
			    condIn="select fcontract from V_contractAlterSubject v,TCMPANDPROACCOUNTLINE proAcct where v.FCOMPANYSUBJECT=proAcct.foid and proAcct.FCOMPANYOID ='"+companyOid+"'";
			}else{//项目
			    condIn="select fcontract from V_contractAlterSubject v,TPROJECTACCOUNTLINE proAcct where v.FPROJECTSUBJECT=proAcct.foid and proAcct.fproject='"+project+"'";
			}
			
			String sql="select COUNT(mybt.oid) as count,CAST(SUM(mybt.contractAmount)/10000 as DECIMAL(10,2)) as contractAmount, CAST(SUM(mybt.alteramount)/10000 as DECIMAL(10,2)) as alterAmount,CAST(SUM(mybt.contractalter)/10000 as DECIMAL(10,2)) as contractAlter,";
			sql+="CAST(SUM(mybt.paymentPlanAmount)/10000 as DECIMAL(10,2)) as paymentPlanAmount,CAST(SUM(mybt.unpaymentPlanAmount)/10000 as DECIMAL(10,2)) as unPaymentPlanAmount,";
			sql+="CAST(SUM(mybt.produceValue)/10000 as DECIMAL(10,2)) as produceValue,CAST(SUM(mybt.sumPressContractMoney)/10000 as DECIMAL(10,2)) as sumPressContractMoney,";
			sql+="CAST(SUM(mybt.amountPaid)/10000 as DECIMAL(10,2)) as payedAmount,CAST(SUM(mybt.unAmountPaid)/10000 as DECIMAL(10,2)) as unPayedAmount from ";
			sql+="(select DISTINCT mycontract.oid,mycontract.contractAmount,mycontract.alteramount,mycontract.contractalter,mycontract.paymentPlanAmount,mycontract.unpaymentPlanAmount,mycontract.produceValue,mycontract.sumPressContractMoney,mycontract.amountPaid,mycontract.unAmountPaid from (";
			sql+=select+from+" where contract.foid in("+condIn;
			sql+=" and proAcct.fstruid like '"+struId+"%' and proAcct.facctname like '%"+keyword+"%' and proAcct.FSTRUID<>'' ";
			sql+=")";
			sql+=") mycontract ";
			sql+="where mycontract.gestdate >= '"+startDate+"'  ";
		    sql+="and mycontract.gestdate <= '"+endDate+"' ";
		    sql+="and mycontract.fstatus=3 ) mybt";
		    System.out.println(sql);
			List rs = this.getBfpDao().findBySQL(sql, true);
			Map m = (Map) rs.get(0);
			List ls=new ArrayList();
			String[] na={"合同总额","签约","变更","产值","应付款","付款申请","已付"};
			String[] va={"contractAlter","contractAmount","alterAmount","produceValue","sumPressContractMoney","paymentPlanAmount","payedAmount"};
			for(int i=0;i<na.length;i++){
				Map it=new HashMap();
				it.put("name", na[i]);
				it.put("value", m.get(va[i]));
				it.put("color",toHexFromColor(new Color(44+10*i,33+20*i,255-20*i)));
				ls.add(it);
			}
			result=new HashMap();
			result.put("list", ls);
			result.put("count", m.get("count"));
			
			return result; 
		} 
		
		return result;
	}
	private boolean getViewPhoneAuthority() throws BfpException {
        boolean viewPhone = this.getActionAuthority("viewPhone",
                "SaleOpporunity");
        return viewPhone;
    }
	/***
	 * 获取筛选条件的项目配置
	 */
	public Map getFilterInfoByCond(String code,Map conds) throws BfpException {
		String com=(String) conds.get("company");
		String pro=(String) conds.get("project");
		//转义拼接进SQL的单引号
		com=com==null?null:com.replace("'", "''");
		pro=pro==null?null:pro.replace("'", "''");
		Map result=new HashMap();
		String sql=null;
		List res=null;
		if("RowNumber".equals(code)){
			sql="select fname as name,CAST(fid AS INTEGER) as oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='681704141005870601' ORDER BY fid ASC";
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("arrangingType", res);
			//查询安排方式的认购方式
			sql="SELECT foid as oid ,fname as name from TLOTTOTYPE where fcompanyOid='"+com+"'"+(StringUtils.isEmpty(pro)?"":" and fproject='"+pro+"'");
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("lottoType", res);
		}else if("SubscribeV".equals(code)||"SaleContract".equals(code)){
			//认购书(或认购单)付款方式
			sql="SELECT foid as oid ,fname as name from TLOTTOTYPE where fcompanyOid='"+com+"'";
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("paymentMode", res);
		}
		//公用的单据状态
		sql="select fname as name,CAST(fid AS INTEGER) as oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' ORDER BY fid ASC";
		res=this.getBfpDao().findBySQL(sql, true);
		result.put("status", res);
		return result;
	}
}
