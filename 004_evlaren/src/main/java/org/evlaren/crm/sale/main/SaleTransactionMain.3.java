package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.constant.LoanPrecisionCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;

public class SaleTransactionMain
	extends PHdVoucherMain
	implements ISaleTransactionMain
{
	
	/**
	 * 根据付款方式生成 回款计划表明细实体
	 * @param vo
	 * @throws BfpException
	 */
	public void calculPaymentModeByLine(SaleTransactionVO vo)throws BfpException {
		PaymentModeVO payMode =vo.getNewPaymentMode();
		Collection<PaymentModeLineVO> coll=payMode.getPaymentModeLine();
		Map m=new HashMap();
		//计算绑定合同的附属房认购金额
		Collection<TransactionAttachingRoomVO> atts=vo.getTransactionAttachingRoom();
		BigDecimal bindContractAttaMoney=BigDecimal.ZERO;
		if(atts!=null&&!atts.isEmpty()){
			for(TransactionAttachingRoomVO att:atts){
				// Only live bound attached rooms with a positive subscribe money count. Status 3
				// on either status field excludes the room. Their money is added to the contract
				// amount, so rate-based lines and the tail difference cover them too.
				if(att.isBindContract()&&att.getOperationStatus()!=3&&att.getOprStatus()!=3&&att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
					bindContractAttaMoney=bindContractAttaMoney.add(att.getSubscribeMoney());
				}
			}
		}
		if(coll!=null){
			BigDecimal djAmount=BigDecimal.ZERO;//单据里等值冲抵诚意金金额（81）
			String djOid="";
			String wcOid="";
			payMode.getLoanAccuracy();
			payMode.getFundAccuracy();
			String hql="";
			//签约金额
			BigDecimal contractAmount=vo.getNewContractAmountSubAtt();
			contractAmount=contractAmount.add(bindContractAttaMoney);
			//新付款计划合计金额
			BigDecimal otAmount=BigDecimal.ZERO;
			List list=new ArrayList<SalePayPlanLineVO>();
			List paymentModeLines=new ArrayList<PaymentModeLineVO>(coll);
			int lineInd=1;
			for(int i=0;i<paymentModeLines.size();i++){
				PaymentModeLineVO payLine=(PaymentModeLineVO) paymentModeLines.get(i);
				MoneyNameVO moneyName=payLine.getMoneyName();
				short paDate=payLine.getPaymentDateBenchmark();//到账基准日
				String sql="";
				Date planDate=null;
				// The benchmark picks which sale date the plan starts from. Benchmarks 1 to 3 fall
				// back to the subscribe voucher date when no date is found; benchmark 4 does not.
				// Days take precedence over months. With neither set, the base date is used as is.
				// Any other benchmark value leaves the date null.
				switch(paDate){
				case 1:{
					Date date1=getDateTypeBySaleType(vo.getSubscribeV(),(short)1);
					if(date1==null){
						date1=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date1 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date1,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date1,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date1;
                        }
                  }
				break;
				}
				case 2:{
					Date date2=getDateTypeBySaleType(vo.getSubscribeV(),(short)2);
					if(date2==null){
						date2=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date2 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date2,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date2,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date2;
                        }
                  }
					break;
				}
				case 3:{
					Date date3=getDateTypeBySaleType(vo.getSubscribeV(),(short)3);
					if(date3==null){
						date3=vo.getSubscribeV().getVoucherDate();
           			}
           		  	if (date3 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date3,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date3,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date3;
                        }
                  }
					break;
				}
				case 4:{
					Date date4=getDateTypeBySaleType(vo.getSubscribeV(),(short)4);
           		  	if (date4 != null) {
                        if (payLine.getDays() != 0) {
                               planDate = DateUtils.plusDay3(date4,
                                          payLine.getDays());
                        }
                        else if (payLine.getMonths() != 0) {
                               planDate = DateUtils.plusMonths(date4,
                                         payLine.getMonths());
                        }
                        else {
                               planDate = date4;
                        }
                  }
					break;
				}
				}
				
           		  BigDecimal rowBigDecimal=BigDecimal.ZERO;
           		  BigDecimal sumRowBigDecimal=BigDecimal.ZERO;
           		  //非房款类款项按收费设置的公式计算
           		  if(!InExpensePropertyCon.getRoomMoneyNameType().contains(String.valueOf(moneyName.getInExpenseProperty()))) {
           				  // Quotes in the interpolated ids are doubled by sqlLiteral. Only the
           				  // first formula row is used, and a non-numeric result leaves the amount
           				  // at zero.
           				  sql = "select fcalculFormula cals from TCollectionFeeSetting " +
            				" where fmoneyName='"+sqlLiteral(moneyName.getOid())+"' and fproject='" + sqlLiteral(vo.getProject().getOid()) + "'";
           			 	List cals = (List) findBySQLMap(sql);
           			 	if((cals != null && ! cals.isEmpty()) &&
           					cals.get(0) != null){
           			 		Map cal = (Map) cals.get(0);
           			 		if(cal != null){
           			 			String str = (String) cal.get("cals");
           			 			if(!StringUtils.isEmpty(str)){
           			 				ExpressionDomain engine =  (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
           			 				engine.setLoginNo(this.getLoginNo());
           			 				SubscribeVVO sub=vo.getSubscribeV();
           			 				// The subscribe voucher gets the new payment mode before
           			 				// evaluation, so formulas that read subscribeVVO see the mode
           			 				// being applied.
           			 				sub.setPaymentMode(vo.getNewPaymentMode());
           			 				Map param = CollectionUtils.map().put( "saleTransactionVO", vo).
           								put("subscribeVVO", vo.getSubscribeV()).
           								put("saleOpporunityVO", vo.getOldSaleOpporunity()).
           								put("customerVO", vo.getOldSaleOpporunity().getCustomer()).
           								put("roomVO", vo.getRoom()).get();
           			 				Object obj = engine.calExpression(str,  param);
           			 				if(obj instanceof Number){
           			 					rowBigDecimal=new BigDecimal(obj.toString());
           			 				}
           			 			}
           			 			
           			 		}
           			 	}
           		  }else{
           			//计算房款类，否则取比例or实际款
           				  //计算款项对应比例的值
           			  if(BigDecimal.ZERO.compareTo(payLine.getMoney())!=0){
           				  rowBigDecimal=payLine.getMoney();
           			  }else{
           				  BigDecimal rate=payLine.getRate();
           				  rowBigDecimal=NumberUtils.div(contractAmount.multiply(rate), new BigDecimal("100"), 2);
           			  }
           		
           			  if(81==moneyName.getInExpenseProperty()){
           				djAmount=djAmount.add(rowBigDecimal);
           			  }
           		  }
           		  String firstOid="";
           		  // Zero periods creates no lines for this payment line.
           		  for(int j=0;j<payLine.getPeriods();j++){
           			SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
          	  		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
          	  		line.setIndex(lineInd++);
          	  		line.setPeriods(payLine.getPeriods()>1?(j+1)+"":"");
           			line.setMoneyName(moneyName);
           			 line.setOprStatus((short) 1);
	           		   line.setStatus((short) 3);
	           		   line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
	           		   line.setOperationStatus((short) 1);
	           		 if(payLine.isRemoveEarnest()&&j==0){
	           			djOid=line.getOid();
           		  	}	
	           		 if(payLine.isAddError()&&j==0){
	           			wcOid=line.getOid();
	           		 }				
            		  	if(j==0){
            		  		firstOid=line.getOid();
            		  	}
            		  		// With no base date, the lines are created without a due date.
            		  		if (planDate != null) {
                     		   // Period j of a multi-period line falls monthly*j+1 months after
                     		   // the base date, optionally moved to paymentDay. Example: monthly
                     		   // 1, j 2 gives base plus 3 months. A single-period line uses the
                     		   // base date.
                     		   if(payLine.getPeriods()>1){
                     			Date newPlanDate = null;
				//支持指定时点到账类型
				if (payLine.getPaymentDay() > 0) {
						newPlanDate = DateUtils.getDateByDay(
							DateUtils.plusMonths(planDate, payLine.getMonthly() * j + 1)
							, payLine.getPaymentDay());
				} else {
       				   	newPlanDate = DateUtils.plusMonths(planDate, payLine.getMonthly() * j + 1);
			}
	    			   line.setNewShouldPayDate(new java.sql.Date(newPlanDate.getTime()));
                     }else{
            			line.setNewShouldPayDate(new java.sql.Date(planDate.getTime()));	   
                     }
            		  		}
            			  // Each period gets an equal share rounded to 2 places and then to the
            			  // line's loan accuracy; rounding leftovers are settled on the first
            			  // period below.
            			  BigDecimal rowz=NumberUtils.div(rowBigDecimal, new BigDecimal(payLine.getPeriods()), 2);
            			  rowz=LoanPrecisionCon.calAmountByAccuracy(rowz, payLine.getLoanAccuracy());
            			  line.setShouldPayAmount(rowz);
            			 
           		  	if(payLine.getPeriods()>1){
           		  		if(j!=0){
           		  			sumRowBigDecimal=sumRowBigDecimal.add(rowz);
           		  		}
           		  		// On the last period of a multi-period line, the first period is reset to
           		  		// the line total minus the other periods, so the periods add up exactly.
           		  		// Example: 100.00 over 3 periods gives 33.33 each, then the first becomes
           		  		// 100.00 - 66.66 = 33.34. otAmount is corrected by removing the old first
           		  		// amount and adding the new one.
           		  		if(j!=0&&j==payLine.getPeriods()-1){
           		  			SalePayPlanLineVO firstLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+firstOid+"'.equals(oid)");
           		  			otAmount=otAmount.subtract(firstLine.getShouldPayAmount());
           		  			
           		  			firstLine.setShouldPayAmount(rowBigDecimal.subtract(sumRowBigDecimal));
           		  			otAmount=otAmount.add(rowBigDecimal.subtract(sumRowBigDecimal));
           		  			
           		  		}
           		  	}
           		  	// Non-room money names are kept out of otAmount, so the tail-difference line
           		  	// below only balances room payments against the contract amount.
           		  	if(!InExpensePropertyCon.getRoomMoneyNameType().contains(String.valueOf(moneyName.getInExpenseProperty()))){
           				//非房款类款项标记为替换款项
           				line.setAddInfo("replaceMoney", "1");
           			}else{
           				//新付款计划合计金额
           				otAmount=otAmount.add(line.getShouldPayAmount());
           			}
          	  				list.add(line);
           		  	
           		  }
           	  	}
			//等值冲抵诚意金
			SalePayPlanLineVO wdLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+djOid+"'.equals(oid)");
			// The 81-type amounts collected in djAmount are taken off the first period of the line
			// flagged removeEarnest. If several lines carry the flag, only the last one's first
			// period is used, because djOid is overwritten on each.
			if(wdLine!=null){
				wdLine.setShouldPayAmount(wdLine.getShouldPayAmount().subtract(djAmount));
				otAmount=otAmount.subtract(djAmount);
			}
			 // If no line is flagged addError, wcOid stays empty, nothing matches, and no tail
			 // difference is added. The tail-difference line absorbs contract amount minus
			 // otAmount, so the room lines sum to contractAmount.
			 wdLine=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "'"+wcOid+"'.equals(oid)");
			  //尾差补入
           if(wdLine!=null){
        	   //尾差金额  应缴总额-款项明细实缴总额
        	   BigDecimal wcAmount=contractAmount.subtract(otAmount);
        	   wdLine.setShouldPayAmount(wdLine.getShouldPayAmount().add(wcAmount));
           }	
			
			
			//合计加入精装修款
			if(BigDecimal.ZERO.compareTo(vo.getFitmentTotalPrice())!=0&&!vo.isFitmentBindContract()){
				SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
       	  		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
       	  		line.setIndex(list.size()+1);
       	  		line.setPeriods("");
					line.setOprStatus((short) 1);
		   		line.setStatus((short) 3);
		   		line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
		   		line.setOperationStatus((short) 1);
		   		hql="from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=106";
	       		List<MoneyNameVO> moneyNames=findByHQL(hql);
	       		if(moneyNames!=null&&!moneyNames.isEmpty()){
	       			line.setMoneyName(moneyNames.get(0));
	       		}
           		 SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
           		 if(linen!=null){
           			line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
           		 }else{
           			 linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
           			 if(linen!=null){
           			 line.setNewShouldPayDate(linen.getNewShouldPayDate());
           			 }
           		 }
           		line.setShouldPayAmount(vo.getFitmentTotalPrice());
           		list.add(line);
			}
				//合计加入附属房款
				if(atts!=null&&!atts.isEmpty()){
					MoneyNameVO fsMoney=null;
					hql="from MoneyNameVO vo where vo.status=3 and vo.name='附属房款'";
					List<MoneyNameVO> moneyNames=findByHQL(hql);
					if(moneyNames!=null&&!moneyNames.isEmpty()){
						fsMoney=moneyNames.get(0);
					}
					// Unbound, live attached rooms with positive subscribe money each get a
					// separate line dated like the fitment line.
					for(TransactionAttachingRoomVO att:atts){
						if(!att.isBindContract()&&att.getOperationStatus()!=3&&att.getOprStatus()!=3){
							if(att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
								SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
								line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								line.setIndex(list.size()+1);
								line.setOprStatus((short) 1);
								line.setStatus((short) 3);
								line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
								line.setOperationStatus((short) 1);
								line.setMoneyName(fsMoney);
								SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
								if(linen!=null){
									line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
								}else{
									linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
									if(linen!=null){
										line.setNewShouldPayDate(linen.getNewShouldPayDate());
									}
								}
								line.setShouldPayAmount(att.getSubscribeMoney());
								list.add(line);
							}
						}
					}
				}
			//合计加入附加金额
			if(BigDecimal.ZERO.compareTo(vo.getNewSideAmount())!=0){
				SalePayPlanLineVO line=(SalePayPlanLineVO) createNewDetailValueObject(getMClass(new SalePayPlanLineVO().getMClassCode()));
	       	  	line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	       	  	line.setIndex(list.size()+1);
	       		line.setOprStatus((short) 1);
	       		line.setStatus((short) 3);
	       		line.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
	       		line.setOperationStatus((short) 1);
	       		hql="from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=105";
	       		List<MoneyNameVO> moneyNames=findByHQL(hql);
	       		if(moneyNames!=null&&!moneyNames.isEmpty()){
	       			line.setMoneyName(moneyNames.get(0));
	       		}
	       		SalePayPlanLineVO linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "1==moneyName.inExpenseProperty");
	       		if(linen!=null){
          			line.setNewShouldPayDate(linen.getNewShouldPayDate());	   
          		 }else{
          			 linen=(SalePayPlanLineVO)CollectionUtils.fetchFirst(list, "4==moneyName.inExpenseProperty");
          			if(linen!=null){
          				line.setNewShouldPayDate(linen.getNewShouldPayDate());
          			 }
          		}
	       		line.setShouldPayAmount(vo.getNewSideAmount());
          		list.add(line);
			}
			//排序
			CollectionUtils.sort2(list, "planDate", false);
			//回款计划表明细重新排序生成行号
			int index=1;
			for (int i=0;i<list.size(); i++) {
				SalePayPlanLineVO line=(SalePayPlanLineVO) list.get(i);
				line.setIndex(index++);
			}
			//复制到交易实体中
			if(vo.getSalePayPlanLine()==null){
				vo.setSalePayPlanLine(new LinkedHashSet<SalePayPlanLineVO>(list));
			}else{
				vo.getSalePayPlanLine().addAll(list);
			}
		}
		// Plan totals are recalculated even when the payment mode has no lines.
		calSalePaymentPlanAmount(vo);
	}
	/**
	 * Returns the base date for a benchmark type, depending on the voucher's sale type. Type 2 and
	 * type 3 vouchers map the types differently. Lookups take the first matching active voucher
	 * for the same room. Any other sale type, or an unmatched type, gives null.
	 */
	public Date getDateTypeBySaleType(SubscribeVVO subVO,short type)throws BfpException{
		String sql="";
		if(subVO.getSaleVoucherType()==2){
			if(type==1){
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==2){
				return subVO.getVoucherDate();
			}else if(type==3){
				return subVO.getShouldHandleDate();
			}else if(type==4){
				return null;
			}
		}else if(subVO.getSaleVoucherType()==3){
			if(type==1){
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==2){
				sql="select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=2  and fstatus in (2,3) and froom ='"+sqlLiteral(subVO.getRoom().getOid())+"'";
				List list=this.findBySQLMap(sql);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map) list.get(0);
					Date date=(Date) map.get("voucherDate");
					return date;
				}else{
					return null;
				}
			}else if(type==3){
				return subVO.getVoucherDate();
			}else if(type==4){
				return subVO.getShouldHandleDate();
			}
		}
		return null;
	}
	/**
	 * Escapes single quotes for string literals in the concatenated SQL. A null value becomes the
	 * text "null".
	 */
	private static String sqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
}
