package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.TableTitle;

public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain{
   
	/**
	 * Each column's name has to match a column alias in the select of getContractlistList, or the
	 * column renders empty. List order is the display order.
	 */
	private List getContractlistTitle() throws BfpException {
		List list = new ArrayList();
		TableTitle tt = new TableTitle();
		{
			tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setPropertyPth("oid");
			tt.setDisplay("hidden");
			list.add(tt);
			
			tt = new TableTitle();
			tt.setName("contractOid");
			tt.setHidden(true);
			list.add(tt);
			
			// ReportQueryTitle is assigned to a TableTitle variable, so every setter used below
			// belongs to TableTitle.
			tt = new ReportQueryTitle();
			tt.setDisplay("合同编码");
			tt.setName("contractID");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("合同名称");
			tt.setName("contractName");
			tt.setWidth(200);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("乙方单位");
			tt.setName("partB");
			tt.setWidth(200);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("合同分类");
			tt.setName("contractType");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("签约日期");
			tt.setName("gestDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(75);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("结算状态");
			tt.setName("settlement");
			tt.setAlign("center");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("本期新增");
			tt.setName("isNew");
			tt.setAlign("center");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("成本科目");
			tt.setName("subjectName");
			tt.setWidth(180);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("签约金额<BR>(B)");
			tt.setFormat("##,###.00");
			tt.setName("contractAmount");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计变更成本<BR>C=SUM(C1:C5)");
			tt.setFormat("##,###.00");
			tt.setName("alterAssign");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("设计变更<BR>(C1)");
			tt.setFormat("##,###.00");
			tt.setName("design");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("现场签证<BR>(C2)");
			tt.setFormat("##,###.00");
			tt.setName("scene");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("补充协议<BR>(C3)");
			tt.setFormat("##,###.00");
			tt.setName("supplementalAgreement");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("其他变更<BR>(C4)");
			tt.setFormat("##,###.00");
			tt.setName("other");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("结算/中止调整<BR>(C5)");
			tt.setFormat("##,###.00");
			tt.setName("termination");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预估变更余量<BR>(D)");
			tt.setFormat("##,###.00");
			tt.setName("estimate");
			tt.setWidth(95);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			// The header formulas follow the calculations in getContractlistList: rate =
			// D/(B+C)×100, and F = B+C+D.
			tt.setDisplay("预估变更比例%<BR>D/(B+C)");
			tt.setFormat("##,###.00");
			tt.setName("estimateRate");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预估/结算金额<BR>(F=B+C+D)");
			tt.setFormat("##,###.00");
			tt.setName("estimateSettle");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new TableTitle();
			tt.setName("costTarget");
			tt.setDisplay("目标成本<BR>(A)");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new TableTitle();
			tt.setName("costTargetHave");
			tt.setDisplay("该科目累计已发生<BR>(G)");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new TableTitle();
			tt.setName("costTargetRest");
			tt.setDisplay("该科目成本余量");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(100);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计已申请<BR>付款");
			tt.setName("paymentPlanAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计申请<BR>付款比例%");
			tt.setName("paymentPlanAmountRate");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);	
		}
		return list;
	}
	
	/**
	 * Runs one query for one project up to vo's prediction time and returns one row map per
	 * contract and cost subject, with the ratio and remainder columns added on top of the SQL
	 * results.
	 */
	private List getContractlistList(CostPredictionVO vo) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
				this.getLoginNo());
		//查询最近一次预测时间
		String lastPredictionDate = "1900-01-01";
		// Looks for the latest prediction with status 3 for the same project that is strictly
		// earlier than this prediction time, so the current prediction never counts as its own
		// previous period.
		String sql_d = "select convert(varchar(20),max(FPREDICTIONTIME),120) from TCostPrediction where fproject=? and fstatus=3 and FPREDICTIONTIME<?";
		List listD = dao.findBySQL(sql_d, new Object[]{(vo.getProject()==null?"":vo.getProject().getOid()), vo.getPredictionTime()});
		if (listD!=null&&!listD.isEmpty()) {
			List l = (List)listD.get(0);
			// A null MAX means no earlier prediction exists, so the 1900-01-01 default is kept and
			// every contract is flagged as new in this period.
			lastPredictionDate = l.get(0)==null?lastPredictionDate:(String)l.get(0);
		}
		// The oid is the contract oid joined to the project subject, which gives one unique key
		// per contract and subject row; it is the value the hidden primary_oid column reads.
		String select = "select contract.fOid+vkm.FPROJECTSUBJECT as oid,contract.fOid contractOid, org.fname companyName, project.fName projectName," 
			+" contract.fVoucherId contractID,"
			+" (contract.FTITLE) contractName,"
			+" ProjectPartner.fName partA, vkm.FSUBJECTNAME as subjectName,"
			+" case "
			+" when FVALIDTIME>='"+lastPredictionDate+"' then '是' else '否' end as isNew,"
			+" (SELECT sum(famount) "
			+" FROM TSUBJECTLINE km "
			+" where km.fprojectsubject=vkm.FPROJECTSUBJECT and contract.foid=km.fparent "
			+" ) as contractAmount,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject=vkm.FPROJECTSUBJECT and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3  "
			+" ) as alterAssign,"
			
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=1 "
			+" ) as design,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=2 "
			+" ) as scene,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=3 "
			+" ) as other,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=6 "
			+" ) as supplementalAgreement,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON in(4,5) "
			+" ) as termination ,"
			
			+" costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject=vkm.fprojectsubject), "
			
			+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "
			+" IS null "
			+" then contract.foriginalEffectiveAmount "
			+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"
			+" +contract.foriginalEffectiveAmount end) "
			+" as contractAlter,"
			
			+" (SELECT sum(fapplyamount) " 
			+" from TCONTRACTPAYMENTPLANVSUBJECTLINE km,TCONTRACTPAYMENTPLANV sq "
			+" where km.fprojectsubject=vkm.fprojectsubject and km.fparent=sq.foid and sq.fcontract=contract.foid and sq.fstatus=3) as paymentPlanAmount," 
			+" ProviderDirectory.fName partB,"
			+" contract.FvoucherDate gestDate,"//签约日期
			+" contract.FVALIDDATE validDate,"//合同生效日期
			+" contract.FDISABLEDATE disableDate,"//合同失效日期
			+" ContractCatalog.fName contractType,"
			+" dutyDepartment.FNAME dutyDepartment,"//部门
			+" settlement=(case"
			+" (select count(*) from TCONTRACTSETTLEMENTV v where v.fcontract=contract.foid and v.fstatus=3 and v.fcontractSettlementType in(2,3))"
			+" when 0 then '未结算' else '已结算' end ), ";
		//预估变更余量、科目合同成本及科目预估变更余量合计
		select += "estimate=(select sum(case when (estamite>0 and (estamite-totalAlterationAmount)>0) then estamite-totalAlterationAmount else 0 end) "
			+"from V_ContractSubjectEstimate v where v.fProjectSubject=vkm.fprojectsubject and v.foid=contract.foid), "
			+" contractCost=(select sum(famount) from V_contractAlterSubjectII  where fprojectsubject=vkm.fprojectsubject) ,"
			+" sumEstimate=(select sum(case when (estamite>0 and (estamite-totalAlterationAmount)>0) then estamite-totalAlterationAmount else 0 end) from V_ContractSubjectEstimate v where v.fProjectSubject=vkm.fprojectsubject) ";
		// The vkm subquery groups by contract, subject and subject name, so a contract gives one
		// row for each subject it is booked to, and a contract with no subject lines still gives
		// one row with null subject columns.
		String from = " from TCONTRACT contract"
			+" left join "
			+"(select  FCONTRACT,FPROJECTSUBJECT,FSUBJECTNAME,max(FVALIDTIME) as createtime "
			+"  from V_contractAlterSubject "
			+"GROUP BY FCONTRACT,FPROJECTSUBJECT,FSUBJECTNAME) "
			+"vkm "
			+" on vkm.FCONTRACT=contract.foid "
			+" left join TORGUNIT org on org.fOid = contract.fCompanyOid "
			+" left join TPROJECT project on project.fOid = contract.FPROJECT "
			+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
			+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
			+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "
			+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
			+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";
		// The inner join condition on dutyDepartment.FTYPE=2 in WHERE drops contracts that have no
		// duty department, even though that table is joined with a left join.
		String where = " where 1=1 and contract.fStatus=3 and dutyDepartment.FTYPE=2"
			+" and fproject="+toSqlLiteral(vo.getProject()==null?"":vo.getProject().getOid())
			+" and contract.FVALIDTIME<='"+(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime()))+"'"
			;
		// Result and count are filled or declared here but never returned; callers receive only
		// rs.
		Map result = new LinkedHashMap();
		int count = 0;
		String sql_Mx = select + from + where;
		// Page 1 of size 10000 caps the report at 10000 rows, and any rows past that are silently
		// left out.
		List rs = dao.findBySQLPage(sql_Mx, "gestDate desc ", 
				10000, 1);
		//计算预估变更比例、支付比例
		if (rs!=null&&rs.size()>0) {
			for (int i = 0  ;  i<rs.size(); i++) {
				Map map = (Map)rs.get(i);
				BigDecimal paymentPlanAmountRate = BigDecimal.ZERO;
				BigDecimal contractAmount = NumberUtils.getBD(map.get("contractAmount"));
				BigDecimal alterAmount = NumberUtils.getBD(map.get("alterAssign"));
				// B+C is the denominator for both percentage columns. With contractAmount
				// 1,000,000 and alterAssign 50,000 it is 1,050,000.
				BigDecimal contractAlterAssign = NumberUtils.add(contractAmount, alterAmount);
				// paymentPlanAmount is cast directly rather than passed through getBD, so the
				// database must return it as BigDecimal or null. The quotient is kept to 4
				// decimals before the ×100, so 210,000/1,050,000 gives 0.2000, which shows as
				// 20.00.
				paymentPlanAmountRate = NumberUtils.div((BigDecimal)map.get("paymentPlanAmount"), 
						contractAlterAssign,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				
				map.put("paymentPlanAmountRate", paymentPlanAmountRate);
				
				BigDecimal estimate = NumberUtils.getBD(map.get("estimate"));
				String settlementStatus = (String) map.get("settlement");
				// isSettlement is computed but never used, so settled contracts still get an
				// estimate added to F.
				boolean isSettlement = "已结算".equals(settlementStatus);
				// D/(B+C)×100. For example, estimate 31,500 over 1,050,000 gives 0.0300, which
				// shows as 3.00.
				BigDecimal estimateRate = NumberUtils.div(estimate, contractAlterAssign,4).
						multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				
				map.put("estimateRate", estimateRate);
				BigDecimal estimateSettle = BigDecimal.ZERO;
				// F=B+C+D. Using the numbers above, 1,050,000+31,500 gives 1,081,500.
				estimateSettle = NumberUtils.add(contractAlterAssign, estimate);
				map.put("estimateSettle", estimateSettle);
				//累计已发生 = 科目合同成本 + 科目预估变更余量合计
				BigDecimal costTargetHave = BigDecimal.ZERO;
				BigDecimal costTargetAll = NumberUtils.getBD(map.get("contractCost"));
				// G covers the whole subject and not just this contract, so every row of the same
				// subject shows the same G and the same remaining amount.
				costTargetHave = NumberUtils.add(costTargetAll, NumberUtils.getBD(map.get("sumEstimate")));
				map.put("costTargetHave", costTargetHave);
				BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
				BigDecimal costTargetRest = BigDecimal.ZERO;
				// The remaining amount is A−G. It goes negative once the subject's committed cost
				// plus estimates is larger than the target cost.
				costTargetRest = NumberUtils.sub(costTarget, costTargetHave);
				map.put("costTargetRest", costTargetRest);
			}
		}
		result.put("rows", rs);
		return rs;		
	}	
	
	/**
	 * Wraps the value in single quotes and doubles any quote inside it, so it can be spliced into
	 * SQL as a string literal. A null value becomes ''.
	 */
	private static String toSqlLiteral(Object value) {
		String text = value == null ? "" : String.valueOf(value);
		return "'" + text.replace("'", "''") + "'";
	}
	
	/**
	 * The three arrays are matched by position, so names, codes and widths must stay the same
	 * length and in the same order, or the loop either misaligns the columns or throws.
	 */
	private List getContractAltlistTitle()throws BfpException{
		List<TableTitle> result = new ArrayList();

		TableTitle tableTitle = new TableTitle();
		tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("oid");
		tableTitle.setDisplay("hidden");
		result.add(tableTitle);
		
		String[] names = new String[]{"序号","合同编号","合同名称","乙方单位",
				"本期新增","变更单号","变更名称","变更类型","成本科目","变更金额","变更日期","申请人","申请部门","变更说明"};
		
		String[] codes = new String[]{"addInfo.id","addInfo.contractID","addInfo.contractName","addInfo.implementPartB",
				"addInfo.thisCreate","voucherID","alterationName","addInfo.type","addInfo.subjects","originalAmount","applyDate",
				"addInfo.applyMan","addInfo.dutyDepartment","reasons"};		
		int[] widths = new int[]{40,100,150,120,120,100,150,100,120,100,80,70,120,300};
				
		for(int i=0;i<names.length;i++){
			tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setAlign("center");
			tableTitle.setWidth(widths[i]);
			result.add(tableTitle);
		}
		return result;
	}

}
