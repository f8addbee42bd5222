package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;

/**
 * Handles the JqGrid data request for cost prediction: it adjusts the unhappened cost
 * figures and, for the cost prediction line view, adds contract plan rows under each
 * leaf subject.
 */
public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain {

	public void getJqGridData() throws BfpException {

		String property = getParameter("property");
		Map tb = null;
		try {
			tb = getJqGridData(property);
			// An empty property means the default cost view, which only recomputes the unhappened
			// cost of each row in place.
			if("".equals(property)){
				JSONArray rows = (JSONArray) tb.get("rows");
				if (rows != null && rows.size() > 0) {
					for (Iterator<Map> it = rows.iterator(); it.hasNext();) {
						Map map = it.next();

						BigDecimal finalCost = NumberUtils.getBD(map
								.get("finalCost"));
						BigDecimal happenCost = NumberUtils.getBD(map
								.get("happenCost"));
						BigDecimal finalbalance = NumberUtils.getBD(map
								.get("finalbalance"));
                        BigDecimal unHappenCost=BigDecimal.ZERO;
						// Only a negative final balance (an overrun) lowers the unhappened cost. A
						// zero or positive balance leaves it as final cost minus happened cost.
						// Example: final 1000, happened 600, balance -50 gives 350.
						if (finalbalance.compareTo(BigDecimal.ZERO) >= 0) {unHappenCost = NumberUtils
								.sub(finalCost, happenCost);
						}else{
							unHappenCost = NumberUtils
							.sub(finalCost, happenCost).add(finalbalance);
						}
						map.put("unHappenCost", unHappenCost);// 预测未发生成本
					}
				
				}
				
			}
			if("costPredictionLine".equals(property)){
				
				CostPredictionVO vo=(CostPredictionVO) getValueObject();
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
				String sql;
				List cs;
				boolean enableContractPlan=false;//判断启用合同规划
				sql= new StringBuilder().append("SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='").append(sqlLiteral(vo.getProject()==null?"":vo.getProject().getOid())).append("'").toString();
			 
				cs=dao.findBySQL(sql,true);
				if(cs!=null&&cs.size()!=0){
					Map enable=(Map)cs.get(0);
					// Any value other than "1", including null, leaves contract planning off.
					enableContractPlan=new StringBuilder().append(enable.get("enble")).toString().equals("1");
				}
				// Contract plan rows are added only when the project enables them and the view is
				// by subject, which is type 3 or no view type given.
				if(enableContractPlan&&("3".equals(vo.getAddInfo("viewType"))||vo.getAddInfo("viewType")==null)){ //按科目显示
					JSONArray rows=(JSONArray) tb.get("rows");
					if (rows != null && rows.size() > 0) 
					{
						String statusCon="=3 ";
						// By default only documents with status 3 are counted. With in-transit
						// included, status 2 is counted too. The same condition and the time
						// cut-off are applied to every subquery.
						if(vo.isInIntransit()){
							statusCon=" in(2,3) ";
						}
						// Only documents valid or dated on or before the prediction time are
						// counted. The time is written in a format that compares as a string in
						// SQL.
						String timeStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());//预测时点
						//过滤签订时间
						String timeWhere=new StringBuilder(" and isnull(p.FVALIDTIME,p.fvoucherDate)<='").append(timeStr).append("' ").toString();
						List res=new ArrayList();
						sql= new StringBuilder()
						.append("select mx.foid oid, book.foid bookOid,book.fcode code, book.fname name,mx.FPROJECTACCOUNT subject,mx.fplanAmount b,mx.fplanNoAmount b_noTax,mx.fsumRate as sumRate,isnull(mx.fsavingsTax,0) je,isnull(mx.fsavingsTax,0) je_noTax ")
						.append(",(select sum(line.famount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11 ")
						.append(",(select sum(line.fnotaxamount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11_noTax ")
						.append(",(select sum(line.fmoney) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12 ")
						.append(",(select sum(line.fnotaxamount) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12_noTax ")
						.append(",(select sum(line.fmoney) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
						.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus").append(statusCon).append(timeWhere).append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g ")
						.append(",(select sum(line.fnotaxamount) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
						.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus").append(statusCon).append(timeWhere).append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g_noTax ")
						.append(" ,(SELECT SUM(CASE WHEN (estamite>0 and estamite > totalAlterationAmount) THEN estamite - totalAlterationAmount ELSE 0 END) FROM V_ContractSubjectEstimate line  ")
						.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as rest ")
						.append(" ,(SELECT SUM (CASE WHEN (estamiteNoTax>0 and estamiteNoTax > totalAlterationAmountNoTax) THEN estamiteNoTax - totalAlterationAmountNoTax ELSE 0 END ) FROM V_ContractSubjectEstimate line  ")
						.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as restNoTax ")
						.append(",(select sum(line.FAPPLYAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmount")
						.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmountNoTax")
						.append(",(select sum(line.FAlterationAmount) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmount")
						.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmountNoTax")
						.append(" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book ")
						.append(" where mx.fparent=book.foid and book.fproject='").append(sqlLiteral(vo.getProject().getOid())).append("'")
						.append(" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null")
						.toString();
						//插入规划明细
						List planList=dao.findBySQLPage(sql,"code", Integer.MAX_VALUE, 1);
						if(planList!=null&&planList.size()>0){
							DecimalFormat df = new DecimalFormat(",###,##0.00");
							//关联父级
							for (Iterator it = rows.iterator(); it.hasNext();)
							{
								Map row = (Map) it.next();
								// Plan rows attach only to leaf subjects. A leaf that gets plan
								// children is switched to a non-leaf and shown expanded.
								if(row.get("leaf").equals("false")){
									continue;
								}
								String subjectId=(String)row.get("addInfo.subjectId");
								// Child struIds are built by appending a counter segment to the
								// parent struId. The counter restarts for each leaf row, and plan
								// rows and the pending plan row share it, so the siblings under
								// one parent get distinct, ordered ids.
								String leafStruid="1000";
								String parentStruid=(String)row.get("struId");
								BigDecimal finalCost=NumberUtils.getBD(row.get("finalCost"));
							 
				               
								//找到叶子科目 对应的合同规划行
								for (Iterator itP = planList.iterator(); itP.hasNext();)
								{
									Map m = (Map) itP.next();
									// A plan line matches a leaf row when its project subject
									// equals the row's subject id. One leaf can take several plan
									// lines.
									if(m.get("subject")!=null&&subjectId!=null&&m.get("subject").equals(subjectId)){
										Map mPlan =new JSONObject();
										BigDecimal sumRate=NumberUtils.getBD(m.get("sumRate"));
										//父节点挂子结点行

										row.put("leaf", "false");//对应的父节点处理，处理为false
										row.put("leaf_field", false);
										row.put("expanded_field", true);

										//必要数值
										mPlan.put("oid",m.get("oid"));
										mPlan.put("addInfo.bookOid",m.get("bookOid"));
										mPlan.put("id_field",m.get("oid"));
										mPlan.put("parent_id_field",row.get("oid"));
										mPlan.put("level_field",(Integer) row.get("level_field") + 1);
											mPlan.put("loaded",true);
										mPlan.put("expanded_field", false);
										mPlan.put("leaf", "true");
										mPlan.put("leaf_field", true);
										leafStruid= StringUtils.updateStruIdValue(leafStruid, 1); //更新子id
										mPlan.put("struId", new StringBuilder().append(parentStruid).append(leafStruid).toString());
										mPlan.put("addInfo.isPlan",true);
										//数值显示
										mPlan.put("name", new StringBuilder().append("<font color='#0099FF'>").append(m.get("name")).append("</font>").toString());
										BigDecimal c11=NumberUtils.getBD(m.get("c11"));
										BigDecimal c12=NumberUtils.getBD(m.get("c12"));
										BigDecimal c11_noTax=NumberUtils.getBD(m.get("c11_noTax"));
										BigDecimal c12_noTax=NumberUtils.getBD(m.get("c12_noTax"));
										BigDecimal rest=NumberUtils.getBD(m.get("rest"));
										BigDecimal restNoTax=NumberUtils.getBD(m.get("restNoTax"));
										BigDecimal c1=NumberUtils.add(c11,c12,rest);
										//合同成本=含规划剩余合同成本
										mPlan.put("contractCost",c1);
										BigDecimal c1_noTax=NumberUtils.add(c11_noTax,c12_noTax,restNoTax);
										mPlan.put("contractCost_noTax",c1_noTax);
										BigDecimal c1_tax=NumberUtils.sub(c1,c1_noTax);
										mPlan.put("addInfo.contractCost_tax",c1_tax);
									  //发生成本
										mPlan.put("happenCost",c1);
										mPlan.put("happenCost_noTax",c1_noTax);
										mPlan.put("addInfo.happenCost_tax",c1_tax);
										//动态预算成本
										BigDecimal b=NumberUtils.getBD(m.get("b"));
										mPlan.put("dynamicCost",b);

										BigDecimal b_noTax=NumberUtils.getBD(m.get("b_noTax"));
										mPlan.put("dynamicCost_noTax",b_noTax);
										
										//已有合同成本时，无税动态成本=无税合同成本+扣税后的规划剩余成本
										if(c1.compareTo(BigDecimal.ZERO)!=0){
												BigDecimal planRest=NumberUtils.sub(b, c1);//规划剩余成本
												// When contract cost exists, the untaxed dynamic
												// cost is the untaxed contract cost plus the
												// remaining plan amount with tax taken out at
												// sumRate percent. Example: b 1100, c1 1000, sumRate
												// 10 gives a rest of 100, which becomes 100*100/110
												// = 90.91. If c1 is zero, the untaxed figure stays
												// as read from fplanNoAmount.
												BigDecimal planRestNoTax=planRest.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
												b_noTax = NumberUtils.add(c1_noTax,planRestNoTax);
												mPlan.put("dynamicCost_noTax",b_noTax);
										} 
										mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub(b,b_noTax));
									
										
										//预测结余
										BigDecimal je=NumberUtils.getBD(m.get("je"));
										BigDecimal je_noTax=NumberUtils.getBD(m.get("je_noTax"));
										mPlan.put("expectOutBalance", je);
										mPlan.put("expectOutBalance_noTax",je_noTax);
										  
										 //预测结余率
										if(je.compareTo(BigDecimal.ZERO)!=0){
											// The balance rate is rounded to four decimals before
											// it is scaled to a percent, so it shows with two
											// decimal places. Example: 50/1000 = 0.0500 becomes
											// 5.00.
											BigDecimal jea=NumberUtils.div(je,b).setScale(4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));	
											BigDecimal jea_noTax=NumberUtils.div(je_noTax, b_noTax).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100));
											
											//建立百分比
											mPlan.put("expectOutBalanceRate", jea);
											mPlan.put("addInfo.expectOutBalance", new StringBuilder().append(df.format(je)).append(" / ").append(df.format(jea)).append("%").toString()); //图表结余率
											mPlan.put("addInfo.expectOutBalance_noTax", new StringBuilder().append(df.format(je_noTax)).append(" / ").append(df.format(jea_noTax)).append("%").toString()); //图表结余率_noTax

										}
										//已申报成本=max(进度申报，付款)
										BigDecimal progressAmount=NumberUtils.getBD(m.get("progressAmount"));
										BigDecimal progressAmountNoTax=NumberUtils.getBD(m.get("progressAmountNoTax"));
										BigDecimal paymentAmount=NumberUtils.getBD(m.get("paymentAmount"));
										BigDecimal paymentAmountNoTax=NumberUtils.getBD(m.get("paymentAmountNoTax"));
										// Declared cost takes the larger of the progress
										// settlement amount and the payment application amount,
										// with taxed and untaxed figures picked separately.
										BigDecimal r1=(progressAmount.compareTo(paymentAmount)>0?progressAmount:paymentAmount);
										mPlan.put("paymentCost", r1.setScale(2));
										BigDecimal r1_noTax=(progressAmountNoTax.compareTo(paymentAmountNoTax)>0?progressAmountNoTax:paymentAmountNoTax);
										mPlan.put("paymentCost_noTax", r1_noTax.setScale(2));
										mPlan.put("addInfo.paymentCost_tax",NumberUtils.sub(r1,r1_noTax));
										//已付款成本
										BigDecimal g=NumberUtils.getBD(m.get("g"));
										BigDecimal g_noTax=NumberUtils.getBD(m.get("g_noTax"));
										mPlan.put("paymentedCost",g);
										mPlan.put("paymentedCost_noTax",g_noTax);
										mPlan.put("addInfo.paymentedCost_tax",NumberUtils.sub(g,g_noTax));
										//预测未发生
										BigDecimal d=c1.compareTo(b)<0?NumberUtils.sub(b,c1):BigDecimal.ZERO;
										if(d.compareTo(b)!=0&&je.compareTo(BigDecimal.ZERO)>0){
											d=NumberUtils.sub(d,je);//减去预测结余
										}
										 
										mPlan.put("unHappenCost",d);
										//不含税预算未发生成本
										BigDecimal d_noTax=d.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
										mPlan.put("unHappenCost_noTax",d_noTax);
										mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(d,d_noTax));
									
										res.add(mPlan);
									}
								 
								}
					 
								
								//规划外科目：待规划成本余量
								BigDecimal costAmount=NumberUtils.getBD(row.get("finalCost"));//最终成本科目成本
								BigDecimal planAmount=NumberUtils.getBD(row.get("addInfo.planAmount"));//规划内科目成本余量
								BigDecimal noContract=NumberUtils.getBD(row.get("noContractCost"));//合同外成本余量
								BigDecimal noContractNoTax=NumberUtils.getBD(row.get("noContractCost_noTax"));//合同外成本余量_无税
								BigDecimal costRate=NumberUtils.getBD(row.get("addInfo.sumRate"));
								// The cost outside the plan is the final cost less the planned
								// remainder and the non-contract remainder. A "pending plan" row
								// is added only when both the final cost and this amount are above
								// zero. Example: 1000 - 700 - 100 = 200.
								BigDecimal planPlus=NumberUtils.sub(costAmount, planAmount,noContract);//含税规划外科目成本余量
								BigDecimal planPlusNoTax=planPlus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(costRate),2,BigDecimal.ROUND_HALF_UP); //规划外预算剩余不含税
								if(costAmount.compareTo(BigDecimal.ZERO)>0&& planPlus.compareTo(BigDecimal.ZERO)>0){
									Map mPlan =new JSONObject();
									leafStruid= StringUtils.updateStruIdValue(leafStruid, 1); 
									//建立插入数据
									mPlan.put("addInfo.bookOid","");
									mPlan.put("oid",new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("id_field", new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("parent_id_field",row.get("oid"));
									mPlan.put("level_field",(Integer) row.get("level_field") + 1);
									mPlan.put("loaded",true);
										mPlan.put("expanded_field", false);
									mPlan.put("leaf", "true");
									mPlan.put("leaf_field", true);
									mPlan.put("struId", new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("addInfo.isPlan",true);
									mPlan.put("name","<font color='#F75000'>待规划成本余量</font>");
								
									mPlan.put("noContractCost",noContract);
									mPlan.put("noContractCost_noTax",noContractNoTax);
									mPlan.put("addInfo.noContractCost_tax",NumberUtils.sub(noContract,noContractNoTax));
									//发生成本=无合同成本
									mPlan.put("happenCost",noContract);
									mPlan.put("happenCost_noTax",noContractNoTax);
									mPlan.put("addInfo.happenCost_tax",NumberUtils.sub(noContract,noContractNoTax));
									//规划外预算余量
									mPlan.put("unHappenCost",planPlus);							
									mPlan.put("unHappenCost_noTax",planPlusNoTax);								
									mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(planPlus,planPlusNoTax));									
									//动态预算成本=规划外余量+无合同成本
									mPlan.put("dynamicCost",NumberUtils.add(planPlus,noContract));
									mPlan.put("dynamicCost_noTax",NumberUtils.add(planPlusNoTax,noContractNoTax));
									mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub((BigDecimal) mPlan.get("dynamicCost"),(BigDecimal) mPlan.get("dynamicCost_noTax")));
									res.add(mPlan);
								}
							}
							// New rows are appended to the end first and then sorted by struId, so
							// each inserted child ends up directly after its parent in the tree
							// grid.
							rows.addAll(res);
							CollectionUtils.sort(rows,"struId");
						} 
						
					}
				}
			}
		} catch (Exception e) {
			 
			e.printStackTrace();
		}
		
		HttpServletResponse rep = getResponse();
		// Any exception above is only printed. The response then holds whatever tb already has, or
		// "error" if tb was never set.
		rep.setContentType("text/json;charset=gbk");
		try {
			rep.getWriter().println(
					tb == null ? "error" : tb.toString().replaceAll("<\\\\/","</"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Single quotes are doubled so the value can sit inside a quoted SQL string. Null becomes the
	 * text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
