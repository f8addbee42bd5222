/*
 * Guards and totals a monthly marketing-promotion plan, keyed by project, year and month, and ties
 * it to the plan of the month before. save rejects a new plan when a status-3 plan already exists
 * for the same key. It also demands at least one plan line or last-month summary row, and rolls
 * the line budgets up into the header. writeValidate writes each summary row's actual amount onto
 * last month's plan lines, creating lines where needed, then stores the actual total and
 * completion rate on the plan; unWriteValidate sets them back to zero. remove deletes the summary
 * rows before the plan itself, and every quoted value placed into SQL or HQL passes through
 * escapeLiteral first.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.LastMonthPlanSummaryVO;
import org.evlaren.salemangement.marketingpromotion.vo.SaleMarketPlanLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.SaleMarketPlanVO;

/**
 * 营销推广总结
 */
public class SaleMarketPlanDomain extends PHdVoucherDomain implements
		ISaleMarketPlanDomain {

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		SaleMarketPlanVO vo = (SaleMarketPlanVO) valueObject;
		// Only a plan with operation status 1 is checked for duplicates, so edits of an existing
		// plan skip the count.
		if(vo.getOprStatus() == 1){
			// A missing project gives an empty id, so the count then matches only plans stored
			// with an empty project key.
			String projectId = vo.getProject()!= null ? escapeLiteral(vo.getProject().getOid()):"";
			int year = vo.getYear(); 
			int month = vo.getMonth(); 
			String sql = new StringBuilder("select count(t1.foid) from TSALEMARKETPLAN t1 where t1.fstatus =3")
						.append(" and t1.fproject = '").append(projectId)
						.append("' and t1.fyear = '").append(year)
						.append("' and t1.fmonth = '").append(month).append("'").toString();
			List rs = this.getBfpDao().findBySQL(sql);
			if(rs != null && !rs.isEmpty()){
				// Each result row comes back as a list; the first column of the first row holds
				// the count.
				int count = NumberUtils.getInt(((List)rs.get(0)).get(0));
				if(count > 0){
					throw new BfpException(new StringBuilder("该项目在").append(year).append("年").append(month).append("月已有营销推广计划,请核实!").toString());
				}
			}
		}
		
		Collection lastMonthColl  = vo.getLastMonthPlanSummary();
		Collection marketPlanColl = vo.getSaleMarketPlanLine();
		// Either collection having rows is enough; only both being null or empty is rejected.
		if((marketPlanColl == null || marketPlanColl.size() <= 0) && (lastMonthColl == null || lastMonthColl.size() <= 0)){		
			throw new BfpException("本月推广计划或上月总结不能均为空,请核实!");
		}else{
			// The header budget is recomputed only when there are plan lines; with only summary
			// rows the budget is left as the caller set it.
			if(vo != null && marketPlanColl != null && marketPlanColl.size() > 0){
				BigDecimal budgetTotal  = BigDecimal.ZERO;
				if(marketPlanColl != null){
					if(marketPlanColl.size() > 0){
						Iterator it = marketPlanColl.iterator();
						while(it.hasNext()){
							SaleMarketPlanLineVO marketPlanVO = (SaleMarketPlanLineVO)it.next();
							// Null entries and lines with operation status 3 are skipped, e.g.
							// budgets 100 and 50 plus a status-3 line of 30 give a header budget
							// of 150.
							if(marketPlanVO != null && marketPlanVO.getOprStatus() != 3){
								budgetTotal = budgetTotal.add(marketPlanVO.getBudget());
							}
						}
					}
				}
				
				vo.setBudget(budgetTotal);
				
			}
		}
		
		// The original value object is passed on, and it carries the budget just set on vo.
		return super.save(valueObject);
		
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
			// Parent validation runs first, so its checks apply before any plan line is touched.
			super.writeValidate(valueObject);
			SaleMarketPlanVO vo = (SaleMarketPlanVO) valueObject;
			Collection<LastMonthPlanSummaryVO> planSummaryList = vo.getLastMonthPlanSummary();
			if(planSummaryList != null){
				String planId = "";
				BigDecimal budgetToal = BigDecimal.ZERO;
				BigDecimal actualToal = BigDecimal.ZERO;
				// A missing project becomes an empty id, as in save.
				String projectId  = vo.getProject() != null ? vo.getProject().getOid() : "";
				int year = vo.getYear(); 
				int month = vo.getMonth();
				// Lines previously imported into last month's plan are deleted first; a failure
				// here is only printed and the loop below still runs.
				try {
					this.deleteLastMonthPlanLine(projectId, year, month);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Iterator it = planSummaryList.iterator();
				while(it.hasNext()){
					LastMonthPlanSummaryVO planSummaryVO = (LastMonthPlanSummaryVO)it.next();
					SaleMarketPlanLineVO planLineVO = planSummaryVO.getSaleMarketPlanLine();
					BigDecimal actual = planSummaryVO.getActual();
					// A summary row already linked to a line and flagged as last-month plan only
					// has that line's actual updated, and the line's budget counts toward the rate
					// denominator.
					if(planLineVO != null && planSummaryVO.isIsLastMonthPlan()){
						String planLineId = planLineVO.getOid();
						this.getBfpDao().updatePropertiesByPrimaryKey(new SaleMarketPlanLineVO().getMClassValueObjectCode(), 
								                      new String[]{"actual"}, 
								                      new Object[]{actual},  planLineId);	
						planId = planLineVO.getParent().getOid();
						budgetToal = budgetToal.add(planLineVO.getBudget());
					}else{
						// Otherwise a fresh line is built under last month's status-3 plan; when
						// no such plan exists this returns null and the row adds only to the
						// actual total.
						SaleMarketPlanLineVO planLineVo = this.createSaleMarketLine(projectId, year, month, planSummaryVO);
						if(planLineVo != null){
							// The new line is inserted before the summary row is pointed at it, so
							// the reference targets a stored row.
							this.getBfpDao().insert(planLineVo);
							this.getBfpDao().updatePropertiesByPrimaryKey(new LastMonthPlanSummaryVO().getMClassValueObjectCode(), 
								                                                new String[]{"saleMarketPlanLine"}, 
								                                                new Object[]{planLineVo},  planSummaryVO.getOid());
						    
							planId = planLineVo.getParent().getOid();
							this.getBfpDao().updatePropertiesByPrimaryKey(new SaleMarketPlanLineVO().getMClassValueObjectCode(), 
										                                        new String[]{"actual"}, 
										                                        new Object[]{actual},  planId);
						}						  
					}
					// Every summary row's actual is summed, whether or not a line was found for
					// it.
					actualToal = actualToal.add(actual);
				}
				// Completion rate is the actual total times 100 over the budget total, with 2
				// passed as the scale, e.g. actual 30 and budget 120 give 25.00.
				BigDecimal rete =  NumberUtils.div(NumberUtils.mul(new BigDecimal[]{actualToal,BigDecimal.valueOf(100)}),budgetToal,2);
				// The totals go to the plan whose id was last seen in the loop; planId stays empty
				// when no row reached a line.
				this.getBfpDao().updatePropertiesByPrimaryKey(new SaleMarketPlanVO().getMClassValueObjectCode(), 
				                                                   new String[]{"actual","rete"}, 
				                                                   new Object[]{actualToal,rete},  planId);	
			}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException{
		super.unWriteValidate(valueObject);
		SaleMarketPlanVO vo = (SaleMarketPlanVO) valueObject;
		Collection<LastMonthPlanSummaryVO> planSummaryList = vo.getLastMonthPlanSummary();
		if(planSummaryList != null){
			Iterator it = planSummaryList.iterator();
			while(it.hasNext()){
				LastMonthPlanSummaryVO planSummaryVO = (LastMonthPlanSummaryVO)it.next();
				SaleMarketPlanLineVO planLineVO = planSummaryVO.getSaleMarketPlanLine();
				BigDecimal actual = BigDecimal.ZERO;
				// Rows without a linked line are skipped; for each linked line, both that line's
				// actual and its parent plan's actual and rate are set to zero.
				if(planLineVO != null){
					String planLineId = planLineVO.getOid();
					this.getBfpDao().updatePropertiesByPrimaryKey(new SaleMarketPlanLineVO().getMClassValueObjectCode(), 
							                      new String[]{"actual"}, 
							                      new Object[]{actual},  planLineId);	
					String planId = planLineVO.getParent().getOid();
					//反审核时的推广完成率
					BigDecimal rete = BigDecimal.ZERO;
					this.getBfpDao().updatePropertiesByPrimaryKey(new SaleMarketPlanVO().getMClassValueObjectCode(), 
                                                   new String[]{"actual","rete"}, 
                                                   new Object[]{actual,rete},  planId);	
				}
			}
		}
	}
	
	/**
	 * 创建上月计划导出的计划行
	 * @param projectId
	 * @param year
	 * @param month
	 * @param vo
	 * @throws BfpException
	 */
	public SaleMarketPlanLineVO createSaleMarketLine(String projectId,int year,int month, LastMonthPlanSummaryVO vo) throws BfpException{
		// Month 1 steps back to month 12 of the previous year; any other month just decrements,
		// e.g. month 7 becomes month 6 of the same year.
		projectId = escapeLiteral(projectId);
		if (month != 1) {
			month--;
        }else{
        	year--;
        	month = 12;
        }
		String lastPlanHql = new StringBuilder("from SaleMarketPlanVO vo where vo.status =3")
										.append(" and vo.project.oid = '").append(projectId)
										.append("' and vo.year = '").append(year)
										.append("' and vo.month = '").append(month).append("'").toString();
		List lastPlanList = this.getBfpDao().findByHQL(lastPlanHql);
		// Only the first status-3 plan found is used as the parent.
		if(lastPlanList != null && lastPlanList.size() > 0){
			SaleMarketPlanVO planVO = (SaleMarketPlanVO)lastPlanList.get(0);
			if(planVO != null){
				// The copy takes text, media, actual and audit fields from the summary row, but
				// its budget is zero so it adds nothing to budget totals; the id comes from the
				// generator over the current connection.
				SaleMarketPlanLineVO planLine = new SaleMarketPlanLineVO();
				planLine.setCreateTime(vo.getCreateTime());
				planLine.setCreator(vo.getCreator());
				planLine.setLastUpdTime(vo.getLastUpdTime());
				planLine.setCompany(vo.getCompany());			
				planLine.setIndex(vo.getIndex());//序号
				planLine.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				planLine.setPlanContent(vo.getPlanContent());
				planLine.setAdvertisingMedia(vo.getAdvertisingMedia());
				planLine.setAdvertisingMediaLine(vo.getAdvertisingMediaLine());
				planLine.setBudget(BigDecimal.ZERO);
				planLine.setActual(vo.getActual());
				planLine.setRemark(vo.getRemark());
				planLine.setParent(planVO);
				// The flag marks the line as imported, which lets deleteLastMonthPlanLine find and
				// remove it on the next write.
				planLine.setIsLastMonthPlan(true);
				return planLine;
			}
		}
		return null;
	}
	
	/**
	 * 删除项目、年、月t已到计划中从上月计划导入的项目
	 * @param projectId
	 * @param year
	 * @param month
	 */
	public void deleteLastMonthPlanLine(String projectId,int year,int month) throws BfpException{
		// Same previous-month lookup as createSaleMarketLine; only lines of that plan whose
		// imported flag is 1 are deleted, so lines entered directly stay.
		projectId = escapeLiteral(projectId);
		if (month != 1) {
			month--;
        }else{
        	year--;
        	month = 12;
        }
		String lastPlanHql = new StringBuilder("from SaleMarketPlanVO vo where vo.status =3")
									.append(" and vo.project.oid = '").append(projectId)
									.append("' and vo.year = '").append(year)
									.append("' and vo.month = '").append(month).append("'").toString();
		List lastPlanList = this.getBfpDao().findByHQL(lastPlanHql);
		if(lastPlanList != null && lastPlanList.size() > 0){
			SaleMarketPlanVO planVO = (SaleMarketPlanVO)lastPlanList.get(0);
			if(planVO != null){
				this.getBfpDao().deleteByProperties(new SaleMarketPlanLineVO().getMClassValueObjectCode(), 
                        new String[]{"parent","isLastMonthPlan"}, 
                        new Object[]{planVO, 1},null);
			}
		}
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		 // Summary rows that reference this plan are deleted by raw SQL before the parent removal
		 // runs.
		 this.getBfpDao().executeBySQL(
					"delete from TLASTMONTHPLANSUMMARY where fparent='"
							+ escapeLiteral(valueObject.getOid()) + "'", null);
		super.remove(valueObject);
	}

	/**
	 * Doubles each single quote so the value stays inside one quoted literal; null stays null and
	 * is then appended as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	
	
	
}
