package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain, IA_ContractAlterationMain, IAssignMain, IPHdVoucherEditMain {
	public void autoAssignAlteration() throws BfpException {
		setUiEvent(true); // 表示在界面操作事件中执行
		String oid = this.getParameter("oid");
		ContractAlterationVVO vo = (ContractAlterationVVO) this.findByPrimaryKey(new ContractAlterationVVO().getMClassValueObjectCode(), oid);
		ContractVO contract = vo.getContract();
		// Copy the contract's plan onto the alteration. The choice between the two branches below
		// depends on whether this plan is null.
		vo.setContractPlan(contract.getContractPlan());
		ContractPlanBookVO contractPlan = vo.getContractPlan();
		if (vo.getContractAlterationVSubjectLine() != null) {
			Iterator it = vo.getContractAlterationVSubjectLine().iterator();
			while (it.hasNext()) {
				ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it
						.next();
				// Drop every existing alteration subject line whose status is neither 2 nor 0, and
				// mark the rest as 3. This runs before the new lines are added, so the old lines
				// never get mixed into the new allocation below.
				if (oldLine.getOprStatus() != 2
						&& oldLine.getOprStatus() != 0) {
					it.remove();
				} else {
					oldLine.setOprStatus((short) 3);
				}
			}
		}
		// 验证合同成本科目的情况
		if (contract.getSubjectLine() != null && !contract.getSubjectLine().isEmpty()) {
			// 构造费用动态调整的从table（合同成本科目）
			Collection<ContractAlterationVSubjectLineVO> contractAlterationVSubjectLines =new HashSet<ContractAlterationVSubjectLineVO>();
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			if (contract_subjectLines.size() != 0 && !contract_subjectLines.isEmpty()) {
				for (SubjectLineVO subjectLine : contract_subjectLines) {
					// Copy each contract subject line into a new alteration subject line,
					// including its plan figures, so the allocation below starts from the
					// contract's values.
					ContractAlterationVSubjectLineVO contractAlterationVSubjectLine = (ContractAlterationVSubjectLineVO) this.createNewDetailValueObject(getMClass(new ContractAlterationVSubjectLineVO().getMClassCode()));
					// Each new detail line gets its own generated oid.
					contractAlterationVSubjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			
					contractAlterationVSubjectLine.setParent(vo);
					contractAlterationVSubjectLine.setCompanySubject(subjectLine.getCompanySubject());
					contractAlterationVSubjectLine.setProjectSubject(subjectLine.getProjectSubject());
					contractAlterationVSubjectLine.setSum(subjectLine.getSum());
					contractAlterationVSubjectLine.setMeasureUnit(subjectLine.getMeasureUnit());
					
					contractAlterationVSubjectLine.setUnit(subjectLine.getUnit());
					contractAlterationVSubjectLine.setRemark(subjectLine.getRemark());
					contractAlterationVSubjectLine.setPlanAmount(subjectLine.getPlanAmount());
					contractAlterationVSubjectLine.setPlanSurplus(subjectLine.getPlanSurplus());
					contractAlterationVSubjectLine.setUnPlanAmount(subjectLine.getUnPlanAmount());
					
					Collection productLine = subjectLine.getProductSubjectLines();
					BigDecimal productTotal = BigDecimal.ZERO;
					if(productLine != null&&productLine.size()>0){
						MClass mclass2 = getDetailMClass("contractAlterationVSubjectLine.contractAlterationVProductAssign");
						int n = 1;
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
						
						//分摊金额总数=科目总数*分摊比率
						BigDecimal subjectSum = subjectLine.getAmount()==null?BigDecimal.ZERO:subjectLine.getAmount();
						
						for(Iterator iterator2 = productLine.iterator();iterator2.hasNext();){
							ContractProductAssignLineVO productShareLineVO = (ContractProductAssignLineVO)iterator2.next();
							if(productShareLineVO != null){
								// Product assignment lines start with money 0, and the rate is
								// kept in addInfo under "assignRate" for the allocation pass
								// below.
								ContractAlterationVProductAssignVO assignLineVO = (ContractAlterationVProductAssignVO)this.createNewDetailValueObject(mclass2);
								assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								
								assignLineVO.setProduct(productShareLineVO.getProduct());
								assignLineVO.setArea(productShareLineVO.getArea());
								assignLineVO.setSum(productShareLineVO.getSum());
								assignLineVO.setParent(contractAlterationVSubjectLine);
								assignLineVO.setMoney(BigDecimal.ZERO);
								assignLineVO.setUnit(productShareLineVO.getUnit());
								
								BigDecimal assignRate = BigDecimal.ZERO;
								if(subjectLine.getAmount()!=null&&subjectLine.getAmount().compareTo(BigDecimal.ZERO)>0){
									// The stored rate is the product's assigned money over the
									// subject amount, to 10 decimals. For example, 250 / 1000
									// gives 0.2500000000. The rate stays zero when the amount is
									// null or not positive, which avoids dividing by zero.
									assignRate = productShareLineVO.getAssignMoney().divide(subjectLine.getAmount(), 10, BigDecimal.ROUND_HALF_UP);
								}
								// This key is read back later by the allocation pass, so the name
								// must stay the same.
								assignLineVO.setAddInfo("assignRate", assignRate);
								contractAlterationVSubjectLine.addLine("contractAlterationVProductAssign", assignLineVO);
							}
							
							n++;
						}
					}
					
					contractAlterationVSubjectLines.add(contractAlterationVSubjectLine);
					
					
					vo.addLine("contractAlterationVSubjectLine", contractAlterationVSubjectLine);
				}
			}
		}
		if (vo.getContract() != null && contractPlan != null) {
			// 科目行信息
			contractPlan.getContractPlanBookSubjectLine();
			
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getContract(),
					ContractVO.class));
			paramList.add(new ServiceParam(vo,
					ContractAlterationVVO.class));

			// Each row in rs holds a project subject oid and a money value. The money values are
			// summed first so that each subject's rate is taken against the full total.
			List rs = (List) InvokeCtrlService(
					ContractAlterationVDomain.CALCCONTRACTANDALTERATIONCONTRACTPLANASSIGNRATE, paramList);
			
			
			if (rs != null && rs.size() > 0) {
				// 首先计算当前明细的分摊各科目的总金额
				BigDecimal total = BigDecimal.ZERO;
				for (int i = 0; i < rs.size(); i++) {
					List temp = (List) rs.get(i);

					BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
							: (BigDecimal) temp.get(1);
					total = total.add(money);
				}
				BigDecimal sumSubjectMoney = BigDecimal.ZERO;

				// 改变总金额
				BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO
						: vo.getAlterstion();

				Collection subjectLines = vo
						.getLine("contractAlterationVSubjectLine");
				if (subjectLines != null && subjectLines.size() > 0) {
					Iterator it = subjectLines.iterator();
					while (it.hasNext()) {
						ContractAlterationVSubjectLineVO subjectLine = (ContractAlterationVSubjectLineVO) it
								.next();
						// New lines at status 0 are moved to 2 before their amounts are filled in.
						if (subjectLine.getOprStatus() == 0) {
							subjectLine.setOprStatus((short) 2);
						}

						// Only the first row whose oid matches the subject's project subject is
						// used, because of the break. A subject with no matching row keeps its
						// money unchanged, apart from the last-line balancing below.
						for (int i = 0; i < rs.size(); i++) {
							List temp = (List) rs.get(i);

							String subjectOid = (String) temp.get(0);
							if (!subjectOid.equals(subjectLine
									.getProjectSubject().getOid())) {
								continue;
							}

							BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
									: (BigDecimal) temp.get(1);

							// 分摊比率:改变金额/该科目所有金额
							BigDecimal rate = BigDecimal.ZERO;
							if (total != null
									&& total.compareTo(BigDecimal.ZERO) != 0) {
								// A subject's share of the alteration is its money over the total
								// of all rows. For example, 300 / 1200 gives 0.25, so an
								// alteration of 80 gives 20.00. A zero total leaves the rate at 0
								// rather than dividing.
								rate = money.divide(total, 10,
										BigDecimal.ROUND_HALF_UP);
							}
							// 设置科目金额
							subjectLine.setMoney(alteration.multiply(rate)
									.setScale(2, BigDecimal.ROUND_HALF_UP));

							// 单价:金额/数量
							BigDecimal price = BigDecimal.ZERO;
							if (subjectLine.getSum() != null
									&& subjectLine.getSum().compareTo(
											BigDecimal.ZERO) != 0) {
								// The unit price is money over quantity at 2 decimals. It is set
								// only when the quantity is non-zero, so a zero quantity leaves
								// the old unit in place.
								price = subjectLine.getMoney().divide(subjectLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
								subjectLine.setUnit(price);
							}

							subjectLine.setUnAssianMoney(BigDecimal.ZERO);
							break;
						}

						// 平衡金额
						if (!it.hasNext()) {
							// The last subject line takes the remainder of the alteration, so the
							// line amounts always add up exactly to the alteration. For example,
							// an alteration of 100 split by three equal rates gives 33.33 and
							// 33.33, and the last line gets 33.34. This overrides the rate-based
							// amount even when the last line matched no row in rs.
							subjectLine.setMoney(alteration.subtract(
									sumSubjectMoney).setScale(2,
									BigDecimal.ROUND_HALF_UP));
						}
						sumSubjectMoney = sumSubjectMoney.add(subjectLine
								.getMoney());

						// 计划余额=计划金额-未开发金额-计划已分摊金额
						BigDecimal planAmount = subjectLine.getPlanAmount() == null ? BigDecimal.ZERO
								: subjectLine.getPlanAmount();

						BigDecimal amount = subjectLine.getMoney() == null ? BigDecimal.ZERO
								: subjectLine.getMoney();

						BigDecimal unPlan = subjectLine.getUnPlanAmount() == null ? BigDecimal.ZERO
								: subjectLine.getUnPlanAmount();
						subjectLine.setPlanAmount(planAmount);
						// The surplus is the plan amount minus this line's amount minus the
						// unplanned amount. Null inputs count as zero.
						BigDecimal PlanSurplus = planAmount.subtract(amount).subtract(unPlan);
						//计算其他当前计划书下金额
						List listParam = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(subjectLine.getProjectSubject().getOid());
						param.setParamType(String.class);
						listParam.add(param);
						ServiceParam param2 = new ServiceParam();
						param2.setParam(subjectLine.getOid());
						param2.setParamType(String.class);
						listParam.add(param2);
						ServiceParam param3 = new ServiceParam();
						param3.setParam(vo.getContractPlan().getOid());
						param3.setParamType(String.class);
						listParam.add(param3);
						BigDecimal havePlan = (BigDecimal) InvokeCtrlService(
								"getSubjectHavePlan", listParam);
						// The surplus also subtracts what other lines under the same plan already
						// hold for this subject. For example, plan 1000 - amount 200 - unplanned
						// 100 - havePlan 300 leaves a surplus of 400.
						PlanSurplus = PlanSurplus.subtract(havePlan);
						
						subjectLine.setPlanSurplus(PlanSurplus);
						// 对第五层进行单价、金额计算
						BigDecimal subjectSum = subjectLine.getAmount()==null?BigDecimal.ZERO:subjectLine.getAmount();
						
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
						
						//查询计划书的分摊金额情况，然后进行比例的计算
						BigDecimal totalAlter =BigDecimal.ZERO;
						
						// 计划书科目分摊情况

						List paramListAlter = new ArrayList();
						paramListAlter.add(new ServiceParam(vo.getContract(),
								ContractVO.class));
						paramListAlter.add(new ServiceParam(vo,
								ContractAlterationVVO.class));
						paramListAlter.add(new ServiceParam(contractPlan.getOid(),
								String.class));
						paramListAlter.add(new ServiceParam(subjectLine.getProjectSubject().getOid(),
								String.class));

						// Each row holds a product oid and that product's assigned money under
						// this plan and subject. totalAlter sums the money as the denominator for
						// the product rates.
						List rsALter = (List) InvokeCtrlService(
								ContractAlterationVDomain.GetContractPlanProductAssignMoney, paramListAlter);
						
						if (rsALter != null && rsALter.size() > 0) {
							for (int i = 0; i < rsALter.size(); i++) {
								List temp = (List) rsALter.get(i);

								BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
										: (BigDecimal) temp.get(1);
								totalAlter = totalAlter.add(money);
							}
						}
						
						Collection productAssigns = subjectLine.getContractAlterationVProductAssign();
						if (productAssigns != null && productAssigns.size() > 0) {
							Iterator pit = productAssigns.iterator();
							while (pit.hasNext()) {
								ContractAlterationVProductAssignVO pLine = (ContractAlterationVProductAssignVO) pit
										.next();
								// Product lines at status 0 are likewise moved to 2.
								if (pLine.getOprStatus() == 0) {
									pLine.setOprStatus((short) 2);
								}

								// Product amounts are worked out only when the alteration is
								// non-zero and the plan amount is non-zero. Otherwise the product
								// lines keep the zero money set when they were created.
								if (vo.getAlterstion() != null
										&& vo.getAlterstion().compareTo(
												BigDecimal.ZERO) != 0 && (contractPlan.getAmount() !=null
														&& contractPlan.getAmount().compareTo(
																BigDecimal.ZERO) != 0 )) {
									BigDecimal assignMoney = null;
									
									BigDecimal assignRate = (BigDecimal)pLine.getAddInfo().get("assignRate");
									if(assignRate==null){
										assignRate = BigDecimal.ZERO;
									}
									
									
									// When the alteration's status is 2 or 0, the stored
									// assignRate is replaced by this product's share of the plan's
									// product assignment, which is money / totalAlter. If several
									// rows match the product, the last one wins. If none match, or
									// totalAlter is zero, the stored rate stays.
									if(vo.getOprStatus()==2||vo.getOprStatus()==0){
										

										for (int i = 0; i < rsALter.size(); i++) {
											List temp = (List) rsALter.get(i);

											String product = (String) temp.get(0);
											
											if (!product.equals(pLine.getProduct().getOid())) {
												continue;
											}

											BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
													: (BigDecimal) temp.get(1);

											// 分摊比率:改变金额/该科目所有金额
											if (totalAlter.compareTo(BigDecimal.ZERO) != 0) {
												assignRate = money.divide(totalAlter, 10,BigDecimal.ROUND_HALF_UP);
											}

										}
										
									}
									
									// Every product line but the last is rounded to 2 places and
									// added to the running total. The last line takes subjectSum
									// minus that total. For example, a subjectSum of 100 at rate
									// 1/3 gives 33.33, 33.33 and 33.34.
									if (pit.hasNext()) {
										assignMoney = assignRate.multiply(subjectSum).setScale(2,
												BigDecimal.ROUND_HALF_UP);
										sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
									} else {
										assignMoney = subjectSum.subtract(sumProduductAssignMoney);
									}
									
									pLine.setMoney(assignMoney);
									
									BigDecimal price = BigDecimal.ZERO;
									if (pLine.getSum() != null
											&& pLine.getSum().compareTo(
													BigDecimal.ZERO) != 0) {
										// A product's unit is money over quantity at 2 decimals. A
										// null or zero quantity gives a unit of 0.
										price = assignMoney.divide(pLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
									}
									pLine.setUnit(price);
								}
							}
						}
					}
				}
			}
		}else if(vo.getContract() != null && contractPlan == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getContract(),
					ContractVO.class));
			// Without a plan, the subject rates come from the contract alone, and the plan surplus
			// excludes any amount held by other lines.
			List rs = (List) InvokeCtrlService(
					ContractAlterationVDomain.getContractAssignRate, paramList);
			
			if (rs != null && rs.size() > 0) {
				// 首先计算当前明细的分摊各科目的总金额
				BigDecimal total = BigDecimal.ZERO;
				for (int i = 0; i < rs.size(); i++) {
					List temp = (List) rs.get(i);

					BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
							: (BigDecimal) temp.get(1);
					total = total.add(money);
				}
				BigDecimal sumSubjectMoney = BigDecimal.ZERO;

				// 改变总金额
				BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO
						: vo.getAlterstion();

				Collection subjectLines = vo
						.getLine("contractAlterationVSubjectLine");
				if (subjectLines != null && subjectLines.size() > 0) {
					Iterator it = subjectLines.iterator();
					while (it.hasNext()) {
						ContractAlterationVSubjectLineVO subjectLine = (ContractAlterationVSubjectLineVO) it
						.next();
						for (int i = 0; i < rs.size(); i++) {
							List temp = (List) rs.get(i);

							String subjectOid = (String) temp.get(0);
							if (!subjectOid.equals(subjectLine
									.getProjectSubject().getOid())) {
								continue;
							}

							BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO
									: (BigDecimal) temp.get(1);

							// 分摊比率:改变金额/该科目所有金额
							BigDecimal rate = BigDecimal.ZERO;
							if (total != null
									&& total.compareTo(BigDecimal.ZERO) != 0) {
								rate = money.divide(total, 10,
										BigDecimal.ROUND_HALF_UP);
							}
							// 设置科目金额
							subjectLine.setMoney(alteration.multiply(rate)
									.setScale(2, BigDecimal.ROUND_HALF_UP));

							// 单价:金额/数量
							BigDecimal price = BigDecimal.ZERO;
							if (subjectLine.getSum() != null
									&& subjectLine.getSum().compareTo(
											BigDecimal.ZERO) != 0) {
								price = subjectLine.getMoney().divide(subjectLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
								subjectLine.setUnit(price);
							}

							subjectLine.setUnAssianMoney(BigDecimal.ZERO);
							break;
						}

						// 平衡金额
						if (!it.hasNext()) {
							subjectLine.setMoney(alteration.subtract(
									sumSubjectMoney).setScale(2,
									BigDecimal.ROUND_HALF_UP));
						}
						sumSubjectMoney = sumSubjectMoney.add(subjectLine
								.getMoney());

						// 计划余额=计划金额-未开发金额-计划已分摊金额
						BigDecimal planAmount = subjectLine.getPlanAmount() == null ? BigDecimal.ZERO
								: subjectLine.getPlanAmount();

						BigDecimal amount = subjectLine.getMoney() == null ? BigDecimal.ZERO
								: subjectLine.getMoney();

						BigDecimal unPlan = subjectLine.getUnPlanAmount() == null ? BigDecimal.ZERO
								: subjectLine.getUnPlanAmount();
						subjectLine.setPlanAmount(planAmount);
						subjectLine.setPlanSurplus(planAmount.subtract(amount).subtract(unPlan));

						// 对第五层进行单价、金额计算
						BigDecimal subjectSum = subjectLine.getAmount()==null?BigDecimal.ZERO:subjectLine.getAmount();
						
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
						Collection productAssigns = subjectLine.getContractAlterationVProductAssign();
						if (productAssigns != null && productAssigns.size() > 0) {
							Iterator pit = productAssigns.iterator();
							while (pit.hasNext()) {
								ContractAlterationVProductAssignVO pLine = (ContractAlterationVProductAssignVO) pit
										.next();

								// Without a plan, only a non-zero alteration is required before
								// product amounts are worked out.
								if (vo.getAlterstion() != null
										&& vo.getAlterstion().compareTo(
												BigDecimal.ZERO) != 0) {
									BigDecimal assignMoney = null;

									BigDecimal assignRate = (BigDecimal)pLine.getAddInfo().get("assignRate");
									if(assignRate==null){
										assignRate = BigDecimal.ZERO;
									}
									
									// Same remainder rule as the plan branch: the last product
									// line takes whatever the earlier rounded amounts leave of
									// subjectSum.
									if (pit.hasNext()) {
										assignMoney = assignRate.multiply(subjectSum).setScale(2,
												BigDecimal.ROUND_HALF_UP);
										sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
									} else {
										assignMoney = subjectSum.subtract(sumProduductAssignMoney);
									}
									
									pLine.setMoney(assignMoney);
									
									BigDecimal price = BigDecimal.ZERO;
									if (pLine.getSum() != null
											&& pLine.getSum().compareTo(
													BigDecimal.ZERO) != 0) {
										price = assignMoney.divide(pLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
									}
									pLine.setUnit(price);
								}
							}
						}
					}
				}
			}
		}
		// The alteration is saved whichever branch ran, including when neither did.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,
				ContractAlterationVVO.class));

		this.InvokeCtrlService(ContractAlterationVDomain.DIRECTSAVEAUTOASSIGNSUJECTLINE, paramList);
		
		
		// Refresh the edit UI and the query list with the updated alteration.
		this.addInitData("returnValue", "true");
		this.enrollOprValueObject(vo);
		this.initEditUI();
		this.addInitData("oprValueObject", vo);
		getBfpActivityContext().updateItem("queryList", vo);
	}
}
