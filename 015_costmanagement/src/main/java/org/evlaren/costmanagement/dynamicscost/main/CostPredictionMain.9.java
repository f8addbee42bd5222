package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.transfer.util.TransferDataUtils;

@SuppressWarnings("all")
public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain {
	
	/**
	 * Doubles single quotes so the value can go inside a quoted SQL string literal. A null value
	 * becomes the text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	

	/**
	 * Stores the chosen view type both on the value object and in the activity context; export
	 * reads it back from the value object.
	 */
	public void changeViewType() throws BfpException{
		this.setUiEvent(true);
		CostPredictionVO vo = (CostPredictionVO) getValueObject(); 
		vo.setAddInfo("viewType", getParameter("viewType"));
		this.getBfpActivityContext().put("viewType", getParameter("viewType"));
		this.addInitData("returnValue", "true");
	}
	

	@Override
	public void exportToExcelFile() throws BfpException {
		String property = this.getParameter("property");
		Map tb = null;
		tb = this.getJqGridData(property);
		if("costPredictionLine".equals(property)){
			CostPredictionVO vo = (CostPredictionVO) getValueObject();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			boolean enableContractPlan = false;
			// The project id is escaped through sqlLiteral before it is put inside quotes. With no
			// project, the lookup compares fproject to an empty string.
			String sql = new StringBuilder("SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='")
					.append(vo.getProject() == null? "":sqlLiteral(vo.getProject().getOid()))
					.append("'").toString();
			List cs=dao.findBySQL(sql,true);
			if(cs!=null && cs.size() != 0){
				Map enable = (Map) cs.get(0);
				// Appending the raw value to a StringBuilder turns null into "null", so a missing
				// flag reads as disabled.
				enableContractPlan = new StringBuilder().append(enable.get("enble")).toString().equals("1");
			}
			// Plan children are injected only when the project enables contract plans and the view
			// type is 3 or not yet set.
			if(enableContractPlan && ("3".equals(vo.getAddInfo("viewType")) || vo.getAddInfo("viewType") == null) ){
				JSONArray rows = (JSONArray) tb.get("rows");
				if(rows != null && rows.size() > 0){
					String statusCon = "=3 ";
					// In-transit mode also counts documents in status 2 alongside status 3.
					if(vo.isInIntransit()){
						statusCon = " in(2,3) ";
					}
					String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());
					String timeWhere = new StringBuilder(" and isnull(p.FVALIDTIME,p.fvoucherDate)<='")
							.append(timeStr)
							.append("' ").toString();
					List res = new ArrayList();
					//查询处理顺序： 1.查询已编写预算的 2.查询未编写预算的 
					sql = new StringBuilder("select mx.foid oid, book.foid bookOid,book.fcode code, book.fname name,mx.FPROJECTACCOUNT subject,mx.fplanAmount b,mx.fplanNoAmount b_noTax,mx.fsumRate as sumRate,isnull(mx.fsavingsTax,0) je,isnull(mx.fsavingsTax,0) je_noTax ")
							//合同已起合预算
							.append(",(select sum(line.famount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11 ")
							//合同已起未合预算
							.append(",(select sum(line.fnotaxamount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11_noTax ")
							// 合同补充 已起合预算
							.append(",(select sum(line.fmoney) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12 ")
							// 合同补充 已起未合预算
							.append(",(select sum(line.fnotaxamount) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12_noTax ")
							// 已付金额
							.append(",(select sum(line.fmoney) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
							.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus")
							.append(statusCon)
							.append(timeWhere)
							.append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g ")
							
							.append(",(select sum(line.fnotaxamount) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
							.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus")
							.append(statusCon)
							.append(timeWhere)
							.append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g_noTax ")
							// 剩余待规划
							.append(" ,(SELECT SUM(CASE WHEN (estamite>0 and estamite > totalAlterationAmount) THEN estamite - totalAlterationAmount ELSE 0 END) FROM V_ContractSubjectEstimate line  ")
							.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as rest ")
							.append(" ,(SELECT SUM (CASE WHEN (estamiteNoTax>0 and estamiteNoTax > totalAlterationAmountNoTax) THEN estamiteNoTax - totalAlterationAmountNoTax ELSE 0 END ) FROM V_ContractSubjectEstimate line  ")
							.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as restNoTax ")
							
							.append(",(select sum(line.FAPPLYAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmount")
							
							.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmountNoTax")
							
							.append(",(select sum(line.FAlterationAmount) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmount")
							
							.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmountNoTax")
							
							.append(" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book ")
							.append(" where mx.fparent=book.foid and book.fproject='").append(sqlLiteral(vo.getProject().getOid())).append("'")
							.append(" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null")
							.toString();
					// All plan lines for the project are loaded in one page, ordered by code, and
					// scanned again for every leaf row.
					List planList = dao.findBySQLPage(sql, "code",Integer.MAX_VALUE, 1);
					if(planList != null && planList.size()>0){
						DecimalFormat df = new DecimalFormat(",###,##0.00");
						Iterator<Map> it = rows.iterator();
						while (it.hasNext()) {
							Map row = (Map) it.next();
							// Only leaf subject rows get plan lines attached. Rows appended in res
							// are added to rows after the loop, so they are never revisited here.
							if(row.get("leaf").equals("false")){
								continue;
							}
							String subjectId = (String) row.get("addInfo.subjectId");
							String leafStruid="1000";
							String parentStruid=(String) row .get("struId");
							BigDecimal costAmount = NumberUtils.getBD(row.get("finalCost"));
							Iterator itP = planList.iterator();
							while (itP.hasNext()) {
								Map m = (Map) itP.next();
								// Plan lines match a row only by project subject id. A row without
								// a subjectId gets no plan children but can still receive the
								// remainder row.
								if(m.get("subject") == null || subjectId == null ||!m.get("subject").equals(subjectId)){
									continue;
								} 
								Map mPlan = new JSONObject();
								BigDecimal sumRate = NumberUtils.getBD(m.get("sumRate"));
								// A leaf row with at least one matching plan line becomes an
								// expanded parent, so the new children can hang under it in the
								// tree grid.
								row.put("leaf", "false");
								row.put("leaf_field", false);
								row.put("expanded_field", true);
								mPlan.put("oid", m.get("oid"));
								mPlan.put("addInfo.bookOid", m.get("bookOid"));
								mPlan.put("id_field", m.get("oid"));
								mPlan.put("parent_id_field", row.get("oid"));
								mPlan.put("level_field",(int) row.get("level_field") + 1);
								mPlan.put("loaded", true);
								mPlan.put("expanded_field", false);
								mPlan.put("leaf", "true");
								mPlan.put("leaf_field", true);
								// leafStruid starts at "1000" for each parent row and advances
								// once per added child. The plan children and the remainder row
								// therefore get consecutive struId suffixes under the parent, and
								// the sort at the end puts them right after it.
								leafStruid= StringUtils.updateStruIdValue(leafStruid,1);
								mPlan.put("struId",parentStruid+leafStruid);
								mPlan.put("addInfo.isPlan",true);
								mPlan.put("name",m.get("name"));
								BigDecimal c11 = NumberUtils.getBD(m.get("c11"));
								BigDecimal c12 = NumberUtils.getBD(m.get("c12"));
								BigDecimal c11_noTax = NumberUtils.getBD(m.get("c11_noTax"));
								BigDecimal c12_noTax = NumberUtils.getBD(m.get("c12_noTax"));
								BigDecimal rest = NumberUtils.getBD(m.get("rest"));
								BigDecimal restNoTax = NumberUtils.getBD(m.get("restNoTax"));
								//合同总成本
								BigDecimal c1 = NumberUtils.add(c11, c12, rest);
								mPlan.put("contractCost", c1);
								BigDecimal c1_noTax = NumberUtils.add(c11_noTax, c12_noTax, restNoTax);
								mPlan.put("contractCost_noTax", c1_noTax);
								BigDecimal c1_tax = NumberUtils.sub(c1,c1_noTax);
								mPlan.put("addInfo.contractCost_tax", c1_tax);
								// 已发生成本
								mPlan.put("happenCost", c1);	
								mPlan.put("happenCost_noTax", c1_noTax);
								mPlan.put("addInfo.happenCost_tax", c1_tax);
								//动态成本
								BigDecimal b = NumberUtils.getBD(m.get("b"));
								mPlan.put("dynamicCost", b);
								BigDecimal b_noTax = NumberUtils.getBD(m.get("b_noTax"));
								mPlan.put("dynamicCost_noTax", b_noTax);
								//有合同总成本时，不含税动态成本 = 合同不含税成本 + (动态成本 - 合同总成本) / (1+税率)
								if(c1.compareTo(BigDecimal.ZERO)!= 0){
									BigDecimal planRest = NumberUtils.sub(b, c1);
									// Converts a tax-inclusive amount to net with rate sumRate
									// given as a percent: net = gross * 100 / (100 + rate), 2
									// decimals, rounding mode 4 (HALF_UP). Example: 1130.00 at
									// rate 13 gives 1130 * 100 / 113 = 1000.00. A sumRate of -100
									// makes the divisor zero and throws.
									BigDecimal planRestNoTax = planRest.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,4);
									b_noTax = NumberUtils.add(c1_noTax,planRestNoTax);
									mPlan.put("dynamicCost_noTax", b_noTax);
								}
								mPlan.put("addInfo.dynamicCost_tax", NumberUtils.sub(b,b_noTax));
								//预估盈亏额
								BigDecimal je = NumberUtils.getBD(m.get("je"));
								BigDecimal je_noTax = NumberUtils.getBD(m.get("je_noTax"));
								mPlan.put("expectOutBalance", je);
								mPlan.put("expectOutBalance_noTax", je_noTax);
								if(je.compareTo(BigDecimal.ZERO) != 0 ){
									// The ratio is rounded to 4 places before scaling by 100, so
									// the percent keeps 2 decimals. Example: je=25, b=1000 gives
									// 0.0250, shown as 2.50%. This runs only for a nonzero je, so
									// b or b_noTax of zero reaches NumberUtils.div.
									BigDecimal jea = NumberUtils.div(je, b).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100)) ;
									BigDecimal jea_noTax = NumberUtils.div(je_noTax, b_noTax).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100)) ;
									mPlan.put("expectOutBalanceRate", jea);
									mPlan.put("addInfo.expectOutBalance",new StringBuilder(df.format(je)).append(" / ")
											.append(df.format(jea)).append("%")
											.toString());
									mPlan.put("addInfo.expectOutBalance_noTax",new StringBuilder(df.format(je_noTax)).append(" / ")
											.append(df.format(jea_noTax)).append("%")
											.toString());
								}
								//工程款
								BigDecimal progressAmount = NumberUtils.getBD(m.get("progressAmount")) ;
								BigDecimal progressAmountNoTax = NumberUtils.getBD(m.get("progressAmountNoTax")) ;
								BigDecimal paymentAmount = NumberUtils.getBD(m.get("paymentAmount")) ;
								BigDecimal paymentAmountNoTax = NumberUtils.getBD(m.get("paymentAmountNoTax")) ;
								//取进度款与资金计划中的较大值
								BigDecimal r1 = progressAmount.compareTo(paymentAmount) > 0 ?progressAmount:paymentAmount;
								// setScale(2) without a rounding mode throws ArithmeticException
								// if the larger amount carries more than 2 nonzero decimals.
								mPlan.put("paymentCost",r1.setScale(2));
								BigDecimal r1_noTax = progressAmountNoTax.compareTo(paymentAmountNoTax) > 0 ?progressAmountNoTax:paymentAmountNoTax;
								mPlan.put("paymentCost_noTax",r1_noTax.setScale(2));
								mPlan.put("addInfo.paymentCost_tax",NumberUtils.sub(r1,r1_noTax));
								 //已付金额
								BigDecimal g = NumberUtils.getBD(m.get("g"));
								BigDecimal g_noTax = NumberUtils.getBD(m.get("g_noTax"));
								mPlan.put("paymentedCost",g);	
								mPlan.put("paymentedCost_noTax",g_noTax);
								mPlan.put("addInfo.paymentedCost_tax",NumberUtils.sub(g,g_noTax));
								// 待发生成本 = 动态成本 - 合同总成本（不小于0），有预估盈余时再扣除盈余
								BigDecimal d = c1.compareTo(b) < 0 ?  NumberUtils.sub(b,c1):BigDecimal.ZERO;
								// The surplus je is subtracted only when d was reduced by contract
								// cost (d differs from b) and je is positive. Example: b=500,
								// c1=200, je=50 gives d=300-50=250. When c1 is zero, d equals b
								// and je is not taken off.
								if(d.compareTo(b) != 0 && je.compareTo(BigDecimal.ZERO) > 0){
									d= NumberUtils.sub(d, je);
								}
								mPlan.put("unHappenCost", d);
								BigDecimal d_noTax = d.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,4);
								mPlan.put("unHappenCost_noTax", d_noTax);
								mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(d,d_noTax));
								res.add(mPlan);
							}
							// 待规划 = 最终成本 - 规划金额 - 无合同成本
							BigDecimal planAmount = NumberUtils.getBD(row.get("addInfo.planAmount"));
							BigDecimal noContract = NumberUtils.getBD(row.get("noContractCost"));
							BigDecimal noContractNoTax = NumberUtils.getBD(row.get("noContractCost_noTax"));
							BigDecimal costRate = NumberUtils.getBD(row.get("addInfo.sumRate"));
							// The remainder row is added only when final cost and the remainder
							// are both positive, so a fully planned subject gets no extra child.
							BigDecimal planPlus = NumberUtils.sub(costAmount,planAmount,noContract);
							BigDecimal planPlusNoTax = planPlus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(costRate),2,4);
							if (costAmount.compareTo(BigDecimal.ZERO) > 0
									&& planPlus.compareTo(BigDecimal.ZERO) > 0) {
								Map mPlan = new JSONObject();
								leafStruid= StringUtils.updateStruIdValue(leafStruid,1);
								mPlan.put("addInfo.bookOid","");
								mPlan.put("oid",parentStruid+leafStruid);
								mPlan.put("id_field",parentStruid+leafStruid);
								mPlan.put("parent_id_field", row.get("oid"));
								mPlan.put("level_field",(int) row.get("level_field") + 1);
								mPlan.put("loaded", true);
								mPlan.put("expanded_field", false);
								mPlan.put("leaf", "true");
								mPlan.put("leaf_field", true);
								mPlan.put("struId",parentStruid+leafStruid);
								mPlan.put("addInfo.isPlan",true);
								mPlan.put("name","待规划成本余量");
								//无合同成本
								mPlan.put("noContractCost",noContract);
								mPlan.put("noContractCost_noTax",noContractNoTax);
								mPlan.put("addInfo.noContractCost_tax",NumberUtils.sub(noContract,noContractNoTax));
								//已发生成本
								mPlan.put("happenCost",noContract);
								mPlan.put("happenCost_noTax",noContractNoTax);
								mPlan.put("addInfo.happenCost_tax",NumberUtils.sub(noContract,noContractNoTax));
								//待发生成本
								mPlan.put("unHappenCost",planPlus);
								mPlan.put("unHappenCost_noTax",planPlusNoTax);
								mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(planPlus,planPlusNoTax));
								//动态成本
								mPlan.put("dynamicCost",NumberUtils.add(planPlus,noContract));
								mPlan.put("dynamicCost_noTax",NumberUtils.add(planPlusNoTax,noContractNoTax));
								mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub((BigDecimal)mPlan.get("dynamicCost"),(BigDecimal)mPlan.get("dynamicCost_noTax")));
								
								res.add(mPlan);
							}
						}
						rows.addAll(res);
						CollectionUtils.sort(rows, "struId");
					}
				}
			}
		}
		// The grid export uses the rows built above, while the other paths build their own data.
		if("true".equals(this.getParameter("grid"))){
			exportGridS(tb);
			return;
		}
		if(!StringUtils.isEmpty(this.getParameter("property"))){
			exportDetailToExcel();
		}else{
			super.exportToExcelFile();
		}
	}


	/**
	 * Exports the given grid rows to a file and hands the path back as exportFilePath. With no
	 * property, the generic grid export of the base class is used instead.
	 */
	public void exportGridS(Map mp) throws BfpException {
		String gridProperty=this.getParameter("property");
		if(StringUtils.isEmpty(gridProperty)){
			super.exportGrid();
			return;
		}
		MClass mClass = this.getDetailMClass(gridProperty);
		String property = gridProperty == null ? "" : gridProperty;
		JSONObject setting=(JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		// When the grid settings are not cached in the activity context, they are rebuilt from the
		// model for this property.
		if(setting == null){
			//首次直接导出，重新获取jqgrid设置数据
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = mp;
		// When no detail class is found, the property name is used as both the sheet code and the
		// sheet name.
		String mClassCode = mClass != null ? mClass.getCode():property;
		String sheetName = mClass != null ? mClass.getName():property;
		Map sheetData = this.getSheetData(sheetName,mClassCode,setting, tb == null?null:(List)tb.get("rows")); 
		String filePath = TransferDataUtils._singleton().exportGrid(new StringBuilder(String.valueOf(mClassCode)).append("_data").toString(), sheetData);
		this.addInitData("exportFilePath",filePath);
	
	}
}
