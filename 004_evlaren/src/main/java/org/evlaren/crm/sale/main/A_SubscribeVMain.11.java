package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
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
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.projectmanagement.constant.LoanPrecisionCon;
import org.evlaren.projectmanagement.crm.vo.DefaultAttachMoneyNameLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 认购单(TSubscribeV)实现类
 * 
 */
public class A_SubscribeVMain extends PHdVoucherMain implements
		IA_SubscribeVMain {

	/**
	 * 根据付款方式明细生成付款计划明细
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void calculPaymentModeByLine(SubscribeVVO vo) throws BfpException {
		PaymentModeVO payMode = (PaymentModeVO) vo.getPaymentMode();
		if (payMode == null)
			return;
		Collection<PaymentModeLineVO> coll = payMode.getPaymentModeLine();
		Map paymentModeMap = new HashMap();

		// Sum of attached rooms bound to the contract that are not operation status 3 and have a
		// positive subscribe amount. It is added to the contract amount below, so rate-based lines
		// are figured on the combined total.
		BigDecimal bindContractAttaMoney =BigDecimal.ZERO;// 绑定合同的附属房金额

			Collection<SubscribeAttachingRoomVO> atts = vo.getSubscribeAttachingRoom();
			
			if (atts != null && !atts.isEmpty()) {
				ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(),
						vo.getProject().getOid());
				setting.getDefaultAttachMoneyNameLine();
				for (SubscribeAttachingRoomVO att : atts) {
					if (att.isBindContract() 
							&& att.getOprStatus()!=3
							&& att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0) {
						bindContractAttaMoney=bindContractAttaMoney.add(att.getSubscribeMoney());
					}
				}
			}
		
		
		if (coll != null) {
			short loanAccuracy = payMode.getLoanAccuracy();
			short fundAccuracy = payMode.getFundAccuracy();

			BigDecimal djAmount = BigDecimal.ZERO;
			String djOid = "";
			String wcOid = "";
			String hql = "";
			BigDecimal contractAmount = vo.getContractAmountSubAttAmout();
			// Bound attached rooms become part of the contract base. Unbound ones get their own
			// plan lines further down instead.
			contractAmount=contractAmount.add(bindContractAttaMoney);
			BigDecimal otAmount = BigDecimal.ZERO;
			List list = new ArrayList();
			List datas = new ArrayList(coll);
			// The mode lines are processed in their configured index order. lineInd numbers the
			// generated lines in that order until the final re-sort by plan date.
			CollectionUtils.sort(datas, "index", false);

			int lineInd = 1;
			for (int i = 0; i < datas.size(); i++) {
				PaymentModeLineVO payLine = (PaymentModeLineVO) datas.get(i);
				MoneyNameVO moneyName = payLine.getMoneyName();
				short paDate = payLine.getPaymentDateBenchmark();
				String sql = "";
				Date date;
				Date planDate =null;
			
				// Every benchmark from 1 to 4 shifts its base date the same way: by days if days
				// is set, else by months, else no shift. Days take precedence when both are set.
				// Any other benchmark, or a missing base date, leaves planDate null.
				switch (paDate) {
				case 1:
					date = this.getDateTypeBySaleType(vo, 1);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate = date;
						}
					}
					
					break;
				case 2:
					
					
					date = this.getDateTypeBySaleType(vo, 2);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					
					break;
					
				case 3:
					
					
					date = this.getDateTypeBySaleType(vo, 3);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					
					break;	
					
				case 4:
					
					
					date = this.getDateTypeBySaleType(vo, 4);
					if(date!=null){
						if (payLine.getDays() != 0) {
							planDate = DateUtils.plusDay3(date, payLine.getDays());
						}else if (payLine.getMonths() != 0) {
							planDate = DateUtils.plusMonths(date, payLine.getMonths());
						}else {
							planDate =date;
						}
					}
					break;
					
				default:
					break;
				}	

				BigDecimal rowBigDecimal = BigDecimal.ZERO;
				BigDecimal sumRowBigDecimal = BigDecimal.ZERO;

				// For property 6 the amount comes from the project's fee-setting formula. If there
				// is no setting row, the line's fixed money is used. A row with an empty formula,
				// or a result that is not a number, leaves 0.
				if (6 == moneyName
						.getInExpenseProperty()) {
					sql = new StringBuilder(
							"select fcalculFormula cals from TCollectionFeeSetting  where fmoneyName='")
							.append(quoteLiteral(moneyName.getOid())).append("' and fproject='")
							.append(quoteLiteral(vo.getProject().getOid())).append("'")
							.toString();
					List cals = this.findBySQLMap(sql);
					if (cals != null && !cals.isEmpty()) {
						Map cal = (Map) cals.get(0);
						if (cal != null) {
							String str = (String) cal
									.get("cals");
							if (!StringUtils.isEmpty(str)) {
								ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil
										._singleton().getBean(
												"expressionDomain");
								engine.setLoginNo(getLoginNo());
								Map param = CollectionUtils
										.map()
										.put("subscribeVVO", vo)
										.put("saleOpporunityVO",
												vo.getSaleOpporunity())
										.put("customerVO",
												vo.getSaleOpporunity() != null ? vo
														.getSaleOpporunity()
														.getCustomer() : null)
										.put("roomVO", vo.getRoom()).get();

								Object obj = BigDecimal.ZERO;
								// A failing formula yields 0 instead of aborting the whole plan.
								try {
									obj = engine
											.calExpression(str, param);
								} catch (Exception e) {
									e.printStackTrace();
									obj = BigDecimal.ZERO;
								}
								if (obj instanceof java.lang.Number) {
									rowBigDecimal = new BigDecimal(obj
											.toString());
								}
							}
						}
					} else {
						rowBigDecimal = payLine.getMoney();
					}

				} else {
					// A fixed money amount wins. Otherwise the amount is rate percent of the
					// contract base, kept to 2 decimals. Example: 500000 at rate 30 gives
					// 150000.00.
					if(BigDecimal.ZERO.compareTo(payLine.getMoney()) != 0){
						rowBigDecimal = payLine.getMoney();
					}else{
						BigDecimal rate = payLine.getRate();
						
						rowBigDecimal = NumberUtils.div((contractAmount.multiply(rate)),
								new BigDecimal("100"), 2);
					}
					

					if (81 == moneyName
							.getInExpenseProperty()) {
						djAmount = djAmount.add(rowBigDecimal);
					}
				}

				String firstOid = "";

				// One line is created per period, so zero periods produce no lines for this mode
				// line. Each period's date is moved on by monthly times j months, and pinned to
				// paymentDay when that is greater than 0.
				for (int j = 0; j < payLine.getPeriods(); j++) {
					SubscribeVLineVO line = (SubscribeVLineVO) createNewDetailValueObject(getMClass(new SubscribeVLineVO()
							.getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					line.setIndex(lineInd++);
					line.setPeriods(payLine.getPeriods() > 1 ? (j + 1) + "" : "");
					line.setMoneyName(moneyName);
					line.setOprStatus((short) 1);
					line.setStatus((short) 3);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setEditStatus("新建");
					if (moneyName.getInExpenseProperty() == 2) {
						line.setBank(payMode.getLoanBank());
					} else if (moneyName.getInExpenseProperty() == 3) {
						line.setBank(payMode.getFundBank());
					}

					if (payLine.isRemoveEarnest() && j == 0) {
						djOid = line.getOid();
					}
					if (payLine.isAddError() && j == 0) {
						wcOid = line.getOid();
					}
					if (j == 0) {
						firstOid = line.getOid();
					}
					if (planDate != null) {
						if (payLine.getPeriods() > 1) {
							Date newPlanDate =null;
							if(payLine.getPaymentDay()>0 ){
								 newPlanDate =DateUtils.getDateByDay(DateUtils.plusMonths(planDate, payLine.getMonthly() * j), payLine.getPaymentDay());
							}else{
								 newPlanDate = DateUtils.plusMonths(planDate, payLine.getMonthly() * j);
							}
							line.setPlanDate(new java.sql.Date(newPlanDate.getTime()));
						} else {
							line.setPlanDate(new java.sql.Date(planDate.getTime()));
						}
					}

					// Each period's share is the total divided by the period count, kept to 2
					// decimals, then rounded to the loan accuracy of the mode line.
					BigDecimal rowz = NumberUtils
							.div(rowBigDecimal,
									new BigDecimal(payLine.getPeriods()), 2);
					rowz = LoanPrecisionCon.calAmountByAccuracy(rowz,
							payLine.getLoanAccuracy());
					line.setAmount(rowz);
					if (payLine.getPeriods() > 1) {
						if (j != 0) {
							sumRowBigDecimal = sumRowBigDecimal.add(rowz);
						}
						// 最后一期时，把分摊的尾差放到第一期
						if (j != 0 && j == payLine.getPeriods() - 1) {
							SubscribeVLineVO firstLine = (SubscribeVLineVO) CollectionUtils
									.fetchFirst(list, "'"+firstOid + "'.equals(oid)");
							// otAmount already holds the first line's rounded amount, because
							// room-type lines are added after this block runs. Subtracting it here
							// and adding the corrected amount below keeps otAmount equal to the
							// sum of the lines as they now stand.
							otAmount = otAmount.subtract(firstLine.getAmount());
							firstLine.setAmount(rowBigDecimal
									.subtract(sumRowBigDecimal));

							otAmount = otAmount.add(rowBigDecimal
									.subtract(sumRowBigDecimal));
						}
					}
					// Only money names whose property is in the room-money set count toward
					// otAmount. All others are marked as replacement money and stay out of the
					// contract balance.
					if (!InExpensePropertyCon.getRoomMoneyNameType().contains(
							String.valueOf(moneyName.getInExpenseProperty()))) {
						line.setReplaceMoney("1");
					} else {
						otAmount = otAmount.add(line.getAmount());
					}
					list.add(line);
				}
					
			}
			SubscribeVLineVO wdLine = (SubscribeVLineVO) CollectionUtils
					.fetchFirst(list, "'"+djOid + "'.equals(oid)");
			if (wdLine != null) {	
				// The line flagged removeEarnest is reduced by the total of the property-81 lines
				// (djAmount). otAmount is reduced by the same sum so the later error line does not
				// count it twice.
				wdLine.setAmount(wdLine.getAmount().subtract(djAmount));
				otAmount = otAmount.subtract(djAmount);
	
			}
			wdLine = (SubscribeVLineVO) CollectionUtils.fetchFirst(list,
					"'"+wcOid + "'.equals(oid)");
			if (wdLine != null) {
				if (datas != null && datas.size() == 1
						&& wdLine.getMoneyName() != null
						&& wdLine.getMoneyName().getInExpenseProperty() == 81) {	
		
				} else {
				// The line flagged addError absorbs the gap between the contract amount and the
				// room-type lines, so those lines add up to contractAmount exactly. This is
				// skipped when the mode has a single line whose money name has property 81.
				BigDecimal wcAmount = contractAmount.subtract(otAmount);
				wdLine.setAmount(wdLine.getAmount().add(wcAmount));
				}
			}
			// A separate fitment line is added only when the fitment price is non-zero and not
			// bound to the contract. It uses the first active money name with property 106 and
			// borrows the plan date of the first property-1 line, or failing that the first
			// property-4 line.
			if(BigDecimal.ZERO.compareTo(vo.getFitmentTotalPrice())!=0 && !vo.isFitmentBindContract())
				 {
				SubscribeVLineVO line =(SubscribeVLineVO)createNewDetailValueObject(getMClass(new SubscribeVLineVO()
						.getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));

				line.setIndex(list.size() + 1);
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setEditStatus("新建");
				hql = "from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=106";
				List<MoneyNameVO> moneyNames = this.findByHQL(hql);
				if(moneyNames!=null && !moneyNames.isEmpty())
				{
					line.setMoneyName(moneyNames.get(0));
				}
				SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
				if(linen!=null){
					line.setPlanDate(linen.getPlanDate());
				}else{
					linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}
				}
				line.setAmount(vo.getFitmentTotalPrice());
				list.add(line);
			}
			
			// Unbound attached rooms each get their own line with their subscribe amount. The
			// money name is chosen from the project defaults by the room's property type. When
			// none matches, no money name is set.
			if(atts!=null && !atts.isEmpty())
			{
				ProjectSaleParameterVO setting = SaleManagementUtils.getParameterSetting(
						vo.getCompany().getOid(),
						vo.getProject().getOid());
				Collection attachMoneyNames = setting.getDefaultAttachMoneyNameLine();
				for(SubscribeAttachingRoomVO att : atts)
				{
					if(!att.isBindContract() 
							&& att.getOprStatus()!=3
							&& att.getSubscribeMoney().compareTo(BigDecimal.ZERO)>0){
					RoomVO r = att.getRoom();
					SubscribeVLineVO line =(SubscribeVLineVO)createNewDetailValueObject(getMClass(new SubscribeVLineVO()
							.getMClassCode()));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));

					line.setIndex(list.size() + 1);
					line.setPeriods("");
					line.setOprStatus((short) 1);
					line.setStatus((short) 3);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					line.setEditStatus("新建");
					if(attachMoneyNames!=null)
					{
						DefaultAttachMoneyNameLineVO amnLine=(DefaultAttachMoneyNameLineVO)CollectionUtils.fetchFirst(attachMoneyNames, "'"+r.getPropertyType().getOid()+"'.equals(propertyType.oid)");
						if(amnLine!=null)
						{
							line.setMoneyName(amnLine.getMoneyName());
						}
					}
					
					line.setRemark("附属房屋【"+r.getName()+"】的付款计划!");
					SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}else{
						linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
						if(linen!=null){
							line.setPlanDate(linen.getPlanDate());
						}
					}
					line.setAmount(att.getSubscribeMoney());
					list.add(line);
				  }
				}
				
			}
			
			//用以配合合同
			if (BigDecimal.ZERO.compareTo(vo.getSideAgreementAmount()) != 0) {
				SubscribeVLineVO line = (SubscribeVLineVO) createNewDetailValueObject(getMClass(new SubscribeVLineVO()
						.getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));

				line.setIndex(list.size() + 1);
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				line.setEditStatus("新建");
				hql = "from MoneyNameVO vo where vo.status=3 and vo.inExpenseProperty=105";
				List<MoneyNameVO> moneyNames = this.findByHQL(hql);
				if(moneyNames!=null && !moneyNames.isEmpty())
				{
					line.setMoneyName(moneyNames.get(0));
				}
				SubscribeVLineVO linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"1==moneyName.inExpenseProperty");
				if(linen!=null){
					line.setPlanDate(linen.getPlanDate());
				}else{
					linen=(SubscribeVLineVO)CollectionUtils.fetchFirst(list,"4==moneyName.inExpenseProperty");
					if(linen!=null){
						line.setPlanDate(linen.getPlanDate());
					}
				}
				line.setAmount(vo.getSideAgreementAmount());
				list.add(line);
			}

			// After sorting by plan date, only lines whose operation status is not 3 are
			// renumbered from 1.
			CollectionUtils.sort2(list, "planDate", false);

			int index = 1;
			for (int i = 0; i < list.size(); i++) {
				SubscribeVLineVO line = (SubscribeVLineVO) list.get(i);
				if(line.getOprStatus()!=3){
					line.setIndex(index++);
				}
				
			}

			// New lines are appended to any lines already on the voucher. The service result then
			// replaces the whole set.
			if (vo.getSubscribeVLine() == null) {
				vo.setSubscribeVLine(new LinkedHashSet(list));
			} else {
				vo.getSubscribeVLine().addAll(list);
			}

			List listParam = new ArrayList();
			listParam.add(new ServiceParam(vo.getSubscribeVLine(),
					Collection.class));
			listParam.add(new ServiceParam(vo, SubscribeVVO.class));
			Collection colls = (Collection) this.InvokeCtrlService(
					"calSubscribevAmount", listParam);

			vo.setSubscribeVLine(colls);
		}

	}
	
	

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The lock key is cleared in the activity context before the parent save runs.
		getBfpActivityContext().put("lockOid", null);
		return super.save(bfpValueObject);
	}
	
	public void intoSubscribevLineByVO(SubscribeVVO vo,short oprStatus) throws BfpException{
		
		if(null != vo.getRoom() && null != vo.getSaleOpporunity()){
			
			// For voucher type 3, the voucher date of the type-2 voucher for the same room and
			// sale opportunity is passed on as subDate. The first row found is used.
			if(vo.getSaleVoucherType()==3){ //把认购日期放入参数中  以便计算付款计划
				List lists=this.findBySQLMap("select fvoucherDate voucherDate from TSubscribeV where froom='"+quoteLiteral(vo.getRoom().getOid())+"' and fsaleOpporunity='"+quoteLiteral(vo.getSaleOpporunity().getOid())+"' and fSaleVoucherType=2");
				if(lists!=null&&lists.size()>0){
					Map item=(Map)lists.get(0);
					Timestamp t=(Timestamp)item.get("voucherDate");
					vo.setAddInfo("subDate", new java.sql.Date(t.getTime()));//这里传参
				}
			}
			
			
			// Existing lines are reloaded, re-indexed by plan date, and marked view when oprStatus
			// is 0, otherwise edit. Amounts are then recalculated by the service.
			String hql = "from SubscribeVLineVO vo where vo.room.oid='"+quoteLiteral(vo.getRoom().getOid())+"' and vo.saleOpporunity.oid='"+quoteLiteral(vo.getSaleOpporunity().getOid())+"'";
			List<SubscribeVLineVO> list = this.findByHQL(hql);
			if(list!=null){
				CollectionUtils.sort2(list, "planDate", false);
				int index = 1;
				for(SubscribeVLineVO line : list){
					line.setIndex(index++);
					if(oprStatus == 0){
						line.setEditStatus("查看");
					}else{
						line.setEditStatus("修改");
					}
					
					line.setOprStatus(oprStatus);
				}
				vo.setSubscribeVLine(new LinkedHashSet(list));
				
				List listParam = new ArrayList();
				listParam.add(new ServiceParam(vo.getSubscribeVLine(), Collection.class ));
				listParam.add(new ServiceParam(vo, SubscribeVVO.class ));
				Collection colls = (Collection) this.InvokeCtrlService("calSubscribevAmount", listParam);
				
				vo.setSubscribeVLine(colls);
				
			}
		}
	}
	
	

	
	/**
	 * Single quotes are doubled so values can sit inside the quoted SQL and HQL literals. Null
	 * passes through unchanged.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public void generatePaymentPlan()throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		SubscribeVVO vo = (SubscribeVVO) getValueObject();
		// Existing plan lines are cleared first, so regenerating replaces the plan instead of
		// adding to it.
		this.clearAllDetailebyProperty(vo, "subscribeVLine");
		this.calculPaymentModeByLine(vo);
		this.addInitData("returnValue", true);
	}

}
