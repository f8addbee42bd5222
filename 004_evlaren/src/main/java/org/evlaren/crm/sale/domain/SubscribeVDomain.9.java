package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleFinanceCollectPlanLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

    /**
     * 生成一条已缴小定订金抵款的付款计划行
     */
    
    private SubscribeVLineVO createNewSubscribeVLineVO(SubscribeVVO vo,BigDecimal amount){
      SaleFundItemVO sfVO = null;
      try{
      sfVO = SaleManagementUtils.findSaleFundItemByProject((ProjectVO)vo.getProject());
      }catch(Exception e){
        e.printStackTrace();
      }
      SubscribeVLineVO line = new SubscribeVLineVO();
      try{
      line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
      }catch(BfpException e){
        e.printStackTrace();
      }
      line.setOprStatus((short) 1);
      line.setAmount(amount);
      line.setCompany(vo.getCompany());
      line.setCreateTime(vo.getCreateTime());
      line.setCreator(vo.getCreator());
      // New line index: one more than the count of lines that will be committed, raised above the
      // highest index among them. Example: kept indexes 1, 2 and 5 give 6.
      int idx = 1;
      Collection lines = vo.getLine("subscribeVLine");
      if (lines != null) {
          Iterator it = lines.iterator();
          while (it.hasNext()) {
              IDetailValueObject valueObject = (IDetailValueObject) it.next();

              // 将不会被提交的value object略过
              if (valueObject.getOprStatus() != 3) {
                  idx++;
                  if (valueObject.getIndex() >= idx) {
                      idx = valueObject.getIndex() + 1;
                  }
              }
          }
      }
      line.setIndex(idx);
      line.setInExpenseTyep((short) 80);
      // If the fund item lookup above failed, sfVO is null here and this line throws.
      line.setMoneyName(sfVO.getMoneyName());
      line.setParent(vo);
      line.setPayedAmount(BigDecimal.ZERO);
      line.setPlanDate(vo.getVoucherDate());
      line.setRemark("已缴小定订金抵款");
      line.setStatus((short) 3);
      line.setSubject(sfVO.getSubject());
      if(line.getSubject()!=null){
    	  line.setSubjectEntityMetaValue("ProjectAccountLineVO");
          line.setSubjectEntityOId(line.getSubject().getOid());
      }
      line.setEditStatus("新增");
      //未缴款金额
      line.setUnPaymentAmount(amount);
      return line;
    }
    
  @Override
  public void checkRelation(IBfpValueObject valueObject) throws BfpException {
    // Relation checks run only when the object is being deleted (status 3).
    if(valueObject.getOprStatus() ==3 ){
    super.checkRelation(valueObject);
    }
  }

  /**
   * Returns true when at least one contract with status 3 refers to this subscription.
   */
  public boolean findSaleContractbySubOid(String subOid) throws BfpException{
    String strSql="select * from TSALECONTRACT where FSUBSCRIBEV='"+String.valueOf(subOid).replace("'", "''")+"' and fStatus=3";
   java.util.List list=this.getBfpDao().findBySQL(strSql);
   if(list.size()==0)
   {
     return false;
   }
    
    return true;
  }
  
	/**
	 * Sets the opportunity phase from the furthest document still in status 3, excluding the given
	 * oid. The order is contract 6, subscription 5, booking 4, row number 3, qualifying trace 2,
	 * otherwise 1. The first match wins, so this check order matters.
	 */
	public void checkOldOpporunity(SaleOpporunityVO sale,int planVoucher, String oid) throws BfpException {

		String saleOid = String.valueOf(sale.getOid()).replace("'", "''");
		String excludedOid = String.valueOf(oid).replace("'", "''");
		String hql = "select foid from TsaleContract where fstatus=3 and  fsaleOpporunity="
				+ "'" + saleOid + "'" + " and foid <> '" + excludedOid + "'";
		java.util.List list = this.getBfpDao().findBySQL(hql);
		if (list != null && !list.isEmpty()) {
			sale.setOpporunitySalePhase((short) 6);
			return;
		} 
        hql="select foid from tSubscribeV where fstatus=3 and  fsaleOpporunity="+"'"+saleOid+"'"+"  and foid <> '"+excludedOid+"'" ;
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)5);
          return ;
        }
        hql = "select foid from tBookingVoucher where fstatus=3 and  fsaleOpporunity="
				+ "'" + saleOid + "'" + "  and foid <> '" + excludedOid + "'";
		list = this.getBfpDao().findBySQL(hql);
		if (list != null && !list.isEmpty()) {
			sale.setOpporunitySalePhase((short) 4);
			return;
		}
        // This table is matched on fcustomer, but it still compares against the opportunity oid.
        hql="select foid from tRowNumber where fstatus=3 and  fcustomer="+"'"+saleOid+"'"+"  and foid <> '"+excludedOid+"'" ;
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)3);
          return ;
        }
        hql="select sale.foid from tSaleOpporunityTrace sale left join TFOLLOWTYPE trac on sale.ftraceTypeNew=trac.foid  where sale.fstatus=3 and sale.fsaleOpporunity="+"'"+saleOid+"'"+"  and sale.foid <> '"+excludedOid+"'" +" and trac.fgetOpportunityType=4 ";
        list=this.getBfpDao().findBySQL(hql);
        if(list!=null&&!list.isEmpty()){
          sale.setOpporunitySalePhase((short)2);
          return ;
        }
        sale.setOpporunitySalePhase((short)1);
        
    }
	
	
    //重新计算变更后款项的回款金额
    public Collection<SaleFinanceCollectPlanLineVO> calSubscribevAmount(Collection list,SubscribeVVO vo) throws BfpException {
    	// A null collection is returned unchanged. A List is sorted in place, and any other
    	// collection is copied into a list first.
    	if(list==null) return list;
    	
    	Collection<SaleFinanceCollectPlanLineVO> coll = list;
    	if(coll instanceof List){
    		CollectionUtils.sort((List)coll,"planDate",false);
        }else{
        	coll = new ArrayList(coll);
        	CollectionUtils.sort((List)coll,"planDate",false);
        }
    	
    	//调整期次
    	if(vo.getOprStatus()!=1){
    		Map m = new HashMap();
    		for(SaleFinanceCollectPlanLineVO line : coll){
    			if(line.getMoneyName()!=null){
    				List lists = (List)m.get(line.getMoneyName().getOid());
    				if(lists==null){
    					lists = new ArrayList();
    					m.put(line.getMoneyName().getOid(), lists);
    				}
    				lists.add(line);
    			}
    		}
    		Set<String> keys = m.keySet();
    		for(String k : keys){
    			List<SaleFinanceCollectPlanLineVO> lists = (List)m.get(k);
    			if(lists.size()>1){
    				int index = 1;
    				for(SaleFinanceCollectPlanLineVO line : lists){
    					this.getBfpDao().executeBySQL("update TSalePayPlan set fperiods="
    							+ index
    							+ " where foid='"
    							+ String.valueOf(line.getOid()).replace("'", "''") + "'", null);
    					index++;
    				}
    			}
    		}
    	}
    	
    	if(coll!=null){
    		SaleFinanceCollectMakeDomain fcDomain = (SaleFinanceCollectMakeDomain)getDomain("SaleFinanceCollectMake");
    		Map<String,BigDecimal> moneyNameCollectAmount = new HashMap<String,BigDecimal>();
    		int index = 1;
    		for(SaleFinanceCollectPlanLineVO line : coll){
    			// The index is set before the before/after test below, so each line's index
    			// reflects its position in the sort.
    			line.setIndex(index++);
    			if(line.getMoneyName()==null) continue;
    			
    			// Received money is read once per money name, and the map is never written, so
    			// each line of that name queries it again.
    			BigDecimal haveMoney = moneyNameCollectAmount.get(line.getMoneyName().getOid());
    			if(haveMoney==null){
    				//已收款
    				Map moneyNameInfos = fcDomain.getVoucherPaymentAmountInfo(vo, line.getMoneyName());
    				haveMoney =(BigDecimal) moneyNameInfos.get("surplusAmount");
    			}
    			
    			BigDecimal beforePlanAmount = BigDecimal.ZERO;
    			BigDecimal afterPlanAmount = BigDecimal.ZERO;
    			
    			//累计同一款项在本行之前和之后的计划金额
    			Iterator it = list.iterator();
    			while(it.hasNext()){
    				SaleFinanceCollectPlanLineVO item = (SaleFinanceCollectPlanLineVO)it.next();
    				if(item.getMoneyName()==null) continue;
    				if(item.getMoneyName().getOid().equals(line.getMoneyName().getOid())){
    					if(item.getOid().equals(line.getOid())) continue;
    					if(item.getPlanDate()==null||line.getPlanDate()==null) continue;
    					// Orders the other lines of the same money name by plan date, then index,
    					// then create time. A line counts as "before" only when it sorts ahead of
    					// or level with this one on every key that ties.
    					if(item.getPlanDate().getTime()<=line.getPlanDate().getTime()&&
    							(item.getPlanDate().getTime()!=line.getPlanDate().getTime()||item.getIndex()<=line.getIndex())&&
    							(item.getIndex()!=line.getIndex()||item.getCreateTime().getTime()<=line.getCreateTime().getTime())){
    						beforePlanAmount = beforePlanAmount.add(item.getAmount());
    					}else{
    						afterPlanAmount = afterPlanAmount.add(item.getAmount());
    					}
    				}
    			}
    			
    			if(afterPlanAmount.compareTo(BigDecimal.ZERO)!=0){
    				if(afterPlanAmount.compareTo(BigDecimal.ZERO)>=0){
	    				// No later plan for this money name is negative, so received money covers
	    				// this line only after the earlier lines. Example: received 10000, earlier
	    				// plans 6000, line 5000 gives paid 4000 and unpaid 1000.
	    				if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							line.setMorepayAmount(BigDecimal.ZERO);
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}else{
    					// The later plans net to a negative amount, so their absolute value is
    					// added back to received money before this line is allocated. Example:
    					// later lines summing to -2000 with 10000 received leave 12000 to
    					// allocate.
    					haveMoney = haveMoney.add(afterPlanAmount.abs());
    					if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							line.setMorepayAmount(BigDecimal.ZERO);
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}
    				
    			}else{
    				// This is the last line for its money name and its amount is negative, so its
    				// absolute value is added back to received money. Paid then takes the amount
    				// left after earlier lines plus the negative amount, or the whole amount if
    				// nothing is left.
    				if(line.getAmount().compareTo(BigDecimal.ZERO)<0){
    					haveMoney = haveMoney.add(line.getAmount().abs());
    					if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)<=0){
    						line.setPayedAmount(line.getAmount());
    					}else{
    						BigDecimal temp = haveMoney.subtract(beforePlanAmount).add(line.getAmount());
    						line.setPayedAmount(temp);
    					}
    					line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
						line.setMorepayAmount(BigDecimal.ZERO);
    				}else{
						if(haveMoney.subtract(beforePlanAmount).compareTo(line.getAmount())>=0){
							line.setPayedAmount(line.getAmount());
							line.setUnPaymentAmount(BigDecimal.ZERO);
							// Only the last line of a money name collects overpayment. Example:
							// received 12000, earlier plans 6000, this line 5000 leaves 1000 as
							// the extra payment.
							line.setMorepayAmount(haveMoney.subtract(beforePlanAmount).subtract(line.getAmount()));
						}else if(haveMoney.subtract(beforePlanAmount).compareTo(BigDecimal.ZERO)>0){
							line.setPayedAmount(haveMoney.subtract(beforePlanAmount));
							line.setUnPaymentAmount(line.getAmount().subtract(line.getPayedAmount()));
							line.setMorepayAmount(BigDecimal.ZERO);
						}else{
							line.setPayedAmount(BigDecimal.ZERO);
							line.setUnPaymentAmount(line.getAmount());
							line.setMorepayAmount(BigDecimal.ZERO);
						}
    				}
    			}
				line.setAddInfo("payedAmount", line.getPayedAmount());
				line.setAddInfo("unPayedAmount", line.getUnPaymentAmount());
				line.setAddInfo("remark", line.getRemark());
    		}
    	}
        return coll;
    }
    
	/**
	 * 检查插入条目的正确性.
	 */
    public void checkPaymentPlan(SubscribeVVO vo) throws BfpException{
    	ProjectSaleParameterVO proSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
        if(coll == null || coll.isEmpty()){
            if(proSale.isEnablePayLine()){
                throw new BfpException("付款计划不允许为空，请核实！");
            }
        }else{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Map map = new HashMap();
            boolean flag = true;
            for(SubscribeVLineVO line : coll){
                line.setSaleOpporunityDesc(vo.getSaleOpporunityDesc());
                if(line.getOprStatus()==3||"删除".equals(line.getEditStatus())) continue;
                //检查正确性
                if(line.getMoneyName()==null){
                    throw new BfpException("付款计划款项名称不能为空，请核实！");
                }else if(line.getPlanDate()==null){
                    throw new BfpException("【"+line.getMoneyName()+"】付款计划应付日期不能为空，请核实！");
                }else{
                    String date = format.format(line.getPlanDate());
                    // Duplicate key: money name oid, plan date at day precision, and remark. Lines
                    // with a different remark may share a name and date.
                    String key =line.getMoneyName().getOid() + date+line.getRemark();
                    String value = (String)map.get(key);
                    if(StringUtils.isEmpty(value)){
                    }else{
                        // Data transfer imports may contain duplicate plan lines.
                        if(!"true".equals(vo.getAddInfo("_fromDataTransfer") + "")){
                            throw new BfpException("【"+line.getMoneyName()+"】付款计划(款项名称+应付日期)不允许重复，请核实！");
                        }
                    }
                    map.put(key, line.getMoneyName().getName());
                    // For money names with an in-expense property of 5 or 6, a negative amount is
                    // accepted.
                    if(line.getMoneyName()!=null&&line.getMoneyName().getInExpenseProperty()!=5&&line.getMoneyName().getInExpenseProperty()!=6){
                            if(vo.getAddInfo("_fromDataTransfer")==null){
                                if(line.getAmount().compareTo(BigDecimal.ZERO)<0 ){
                                    throw new BfpException("【"+line.getMoneyName()+"】付款计划应付金额小于0，请核实！");
                                }
                            }
                        
                    }
                    
                    // Cleared once any live line passes, so a plan whose lines are all deleted
                    // counts as empty.
                    flag = false;
                }
            }
            if(flag&&proSale.isEnablePayLine()){
                throw new BfpException("付款计划不允许为空，请核实！");
            }
        }
        //认购时只允许定金款项的付款计划
        if(vo!=null&&vo.getSaleVoucherType()==2){
          String checkPayPlanJustDepositMoney=SystemParametersUtil.getInstance().getValue("checkPayPlanJustDepositMoney") ==null?"":SystemParametersUtil.getInstance().getValue("checkPayPlanJustDepositMoney");
          //如果关闭系统开关，流程继续，不进行校验
          if(!checkPayPlanJustDepositMoney.equals("1")) return;
          if(vo.getSubscribeVLine()!=null&&vo.getSubscribeVLine().size()>0){
                Collection<SubscribeVLineVO> col = vo.getSubscribeVLine();
                if(col == null || col.isEmpty()) return;
                for(SubscribeVLineVO subLineVO :col){
                    if(subLineVO.getMoneyName().getInExpenseProperty()!=81){
                        throw new BfpException("认购时,不允许添加除定金外的付款计划，请核实！");
                    }
                }
          }

        }
    }
	
	/**
	 * 修改条目.
	 */
    public void modifyPayMentLine(SubscribeVVO vo) throws BfpException{
        //检查正确性
        checkPaymentPlan(vo);
        
        Collection<SubscribeVLineVO> coll = vo.getSubscribeVLine();
   		if(coll == null || coll.isEmpty()){
   			return;
   		}
        int iIndex = 1;
		ProjectVO projectVO = (ProjectVO) vo.getProject();
		for(SubscribeVLineVO line: coll){
			// Lines with status 3 or an edit status of "删除" are deleted without taking an index,
			// so the remaining lines are renumbered from 1 with no gaps.
			if(line.getOprStatus()==3||"删除".equals(line.getEditStatus())){
				this.getBfpDao().delete(line);
				continue;
			}
            // New lines get a fresh oid, a create time, status 3 and zero paid, and inherit
            // project, company, room and opportunity from the voucher.
            if(line.getOprStatus()==1){
                line.setOid(ObjectIdGenerator.generateId(getConnection()));
                
                line.setOprStatus((short) 1);
                line.setStatus((short) 3);
                line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                
                line.setIndex(iIndex ++);
                line.setPayedAmount(BigDecimal.ZERO);
                line.setProject(projectVO);
                line.setCompany(vo.getCompany());
                line.setRoom(vo.getRoom());
                line.setSaleOpporunity(vo.getSaleOpporunity());
                this.getBfpDao().insert(line);
            }else{
                line.setIndex(iIndex ++);
                this.getBfpDao().update(line);
            }
        }
    }
}
