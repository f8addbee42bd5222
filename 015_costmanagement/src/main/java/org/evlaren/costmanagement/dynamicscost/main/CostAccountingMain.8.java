package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;

public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain{
	// 默认分摊的款项字段为assignMoney
	private void calAssingSubject(IAssignSubject line, boolean plan, boolean target) throws BfpException {
		String project = line.getCostproject() == null ? null : line.getCostproject().getOid();

		// Exactly one of the four document oids below is set, depending on the document's class.
		// The others stay null and are passed to the domain queries as null.
		IAssignObject vo=(IAssignObject)getValueObject();
		String contractOid = null;
		String alterOid = null; // 变更令
		String confirmOid = null; // 变更令结算单
		String settleOid = null; // 商签
		if (vo instanceof ContractVO) {
			contractOid = vo.getOid();
		}
		if (vo instanceof ContractAlterationVVO) {
			alterOid = vo.getOid();
		}
		if (vo instanceof ContractAlterationSettlementVO) {
			confirmOid = vo.getOid();
		}
		if (vo instanceof ContractSettlementVVO) {
			settleOid = vo.getOid();
		}
		RIMOperationsDomain domain = (RIMOperationsDomain) BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		domain.setLoginNo(this.getLoginNo());

		String contractPLanoid = line.getContractPLanoid();

		String subject = line.getProjectSubject() == null ? null : line.getProjectSubject().getOid();

		// Without a tax code, the oid is empty and the rate is zero.
		String taxsOid = line.getTaxs() == null ? "" : line.getTaxs().getOid();
		BigDecimal taxsRate = line.getTaxs() == null ? BigDecimal.ZERO : line.getTaxs().getIncomeRates();
		
		// Line types: 0 is an expense, 1 a contract alteration, 2 an alteration settlement and 3 a
		// completion settlement. Any other line class keeps "-1" and skips the estimate-change
		// step.
		if(plan || target){
			String cOid = getContactOid();
			String type = "-1";
			// 0:费用 1:合同变更 2:变更结算 3:合同竣工结算
			if (line instanceof SubjectLineVO) {// 费用
				type = "0";
			} else if (line instanceof ContractAlterationVSubjectLineVO) {// 合同变更
				type = "1";
			} else if (line instanceof ContractAlterationSettlementSubjectLineVO) {// 变更结算
				type = "2";
			} else if (line instanceof ContractSettlementVSubjectLineVO) {// 竣工结算
				type = "3";
			}
	
			BigDecimal planAmount;
			BigDecimal planAmountNoTax;
			BigDecimal estimateAlterAmount = BigDecimal.ZERO;
			BigDecimal estimateAlterAmountNoTax = BigDecimal.ZERO;
	
			BigDecimal estimateSurplus = BigDecimal.ZERO; // 概算剩余
			BigDecimal estimateSurplusNoTax = BigDecimal.ZERO; // 概算剩余未税
			BigDecimal alterAssignAmount = null; // 合同变更单已分摊
			BigDecimal alterAssignAmountNoTax = null; // 合同变更单已分摊未税
	
			BigDecimal sumRate = BigDecimal.ZERO;
	
			if (StringUtils.isNotEmpty(contractPLanoid)) {
				sumRate = domain.findPlanAmountRateFromBookGroup(project, subject, contractPLanoid); // 预算累计税率
			}
			BigDecimal planSurplus = null;
			BigDecimal planSurplusNoTax = null;
	
			BigDecimal alterAssignAmountEx = null;
			BigDecimal alterAssignAmountNoTaxEx = null;
	
			// FIXME 合同变更单录入变更金额（含税，未税）->对应科目合同分摊中的款项(含税，未税)更新
			// 仅费用 合同变更单具有-概算变更金额字段
			if ("0".equals(type)) {
				// 对于合同变更单修改录入的概算变更金额（缓存中数据）
				estimateAlterAmount = NumberUtils.getBD(((SubjectLineVO) line).getEstimateAlterAmount());
				// Caches the estimate change entered on an expense line under
				// "estimateAlterAmountPre". Alteration and settlement lines (types 1–3) read this
				// key first and query the domain only when it is missing, so this step must run
				// before those lines are calculated in the same session.
				setCache(estimateAlterAmount, "estimateAlterAmountPre", cOid, subject, contractPLanoid);
				setSubjectValue("estimateAlterAmount", subject, contractPLanoid, estimateAlterAmount);
				
				if(estimateAlterAmount.compareTo(BigDecimal.ZERO)==0){
					estimateAlterAmountNoTax =  BigDecimal.ZERO;
				}else{
					// Sums the no-tax estimate change over every non-deleted line (status 3 is
					// skipped) with the same subject and plan oid. Each match uses the current
					// line's amount and rate, so two matching lines add up to twice the converted
					// value.
					Collection subjectEntry = ((IAssignObject)getValueObject()).getAssignSubjectLines();
					if (subjectEntry != null) {
						for (Iterator it = subjectEntry.iterator(); it.hasNext();) {
							IAssignSubject lineT = (IAssignSubject) it.next();
							if (lineT.getOprStatus() == 3)
								continue;
							if (lineT.getProjectSubject().getOid().equals(subject)) {
								// A line is compared by plan oid unless both plan oids are empty.
								// In that case it matches on subject alone.
								if (!(StringUtils.isEmpty(contractPLanoid) && StringUtils.isEmpty(lineT
										.getContractPLanoid()))) {
									if (!contractPLanoid.equals(lineT.getContractPLanoid()))
										continue;
								}
								BigDecimal incomeRates = BigDecimal.ZERO;
								if(line.getTaxs() != null) {
									incomeRates = line.getTaxs().getIncomeRates();
								}
								// Strips tax from the gross estimate change amount at the line's
								// income rate, rounded half up to 2 places. For example, 106 at a
								// rate of 6 gives 106 × 100 / 106 = 100.00. The rate is used as a
								// percentage, so 100 is added to it.
								BigDecimal nAmount = estimateAlterAmount.multiply(new BigDecimal(100))
										.divide(new BigDecimal(100).add(incomeRates), 2, BigDecimal.ROUND_HALF_UP);
								estimateAlterAmountNoTax = NumberUtils.add(new BigDecimal[] { estimateAlterAmountNoTax, nAmount });
							}
						}
					}
				}
				setSubjectValue("estimateAlterAmountNoTax", subject, contractPLanoid, BigDecimal.ZERO);	
				alterAssignAmount = (BigDecimal) getCache("alterAssignAmount", cOid, subject, contractPLanoid, type,
						vo.getOid());
				if (alterAssignAmount == null) {
					alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type, vo.getOid(),
							true);
					setCache(alterAssignAmount, "alterAssignAmount", cOid, subject, contractPLanoid, type, vo.getOid());
				}
	
				alterAssignAmountNoTax = (BigDecimal) getCache("alterAssignAmountNoTax", cOid, subject,
						contractPLanoid, type, vo.getOid());
				if (alterAssignAmountNoTax == null) {
					alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
							vo.getOid(), true);
					setCache(alterAssignAmountNoTax, "alterAssignAmountNoTax", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
				estimateSurplus = NumberUtils.sub(estimateAlterAmount, new BigDecimal[] { alterAssignAmount });
				// The remaining estimate change is clamped at zero. It is also forced to zero when
				// the estimate change is zero and the already-assigned amount is negative, so a
				// negative assignment cannot show up as a positive surplus.
				if (estimateSurplus.compareTo(BigDecimal.ZERO) < 0
						|| ((estimateAlterAmount.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmount
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplus = BigDecimal.ZERO;
				
				estimateSurplusNoTax = NumberUtils.sub(estimateAlterAmountNoTax,
						new BigDecimal[] { alterAssignAmountNoTax });
				
				if ((estimateSurplusNoTax.compareTo(BigDecimal.ZERO) < 0)
						|| ((estimateAlterAmountNoTax.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmountNoTax
								.compareTo(BigDecimal.ZERO) < 0)))// 概算变更预分摊抛出去
					estimateSurplusNoTax = BigDecimal.ZERO;
				
				setSubjectValue("estimateAlterRest", subject, contractPLanoid, estimateSurplus);
				setSubjectValue("estimateAlterAmountNoTax", subject, contractPLanoid, estimateSurplusNoTax);

				// The plan path also needs the assigned alteration amounts fetched with the flag
				// set to false.
				if (plan) {
					alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
							vo.getOid(), false);
					alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
							vo.getOid(), false);
				}
			} else if (("1".equals(type)) || ("2".equals(type)) || ("3".equals(type))) {
				// 合同变更单获取概算变更金额(缓存没有，就直接从合同付款计划获取)
				estimateAlterAmount = (BigDecimal) getCache("estimateAlterAmountPre", cOid, subject, contractPLanoid);
				if (estimateAlterAmount == null) {
					estimateAlterAmount = domain.getEstimateAlterAmount(cOid, subject, contractPLanoid);
					setCache(estimateAlterAmount, "estimateAlterAmountPre", cOid, subject, contractPLanoid);
				}
	
				alterAssignAmount = (BigDecimal) getCache("alterAssignAmount", cOid, subject, contractPLanoid, type,
						vo.getOid());
	
				alterAssignAmountEx = (BigDecimal) getCache("alterAssignAmountEx", cOid, subject, contractPLanoid, type,
						vo.getOid());
				if (alterAssignAmount == null) {
					// 竣工结算系列，暂不区分税率时，获取当前变更单相关的变更令金额 FIXME
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, "1", bgOid,
								true);
						if (plan) {
							alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, "1",
									bgOid, false);
						}
					} else {
						alterAssignAmount = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
								vo.getOid(), true);
						if (plan) {
							alterAssignAmountEx = domain.getContractAlterAmount(cOid, subject, contractPLanoid, type,
									vo.getOid(), false);
						}
					}
	
					setCache(alterAssignAmount, "alterAssignAmount", cOid, subject, contractPLanoid, type, vo.getOid());
	
					setCache(alterAssignAmountEx, "alterAssignAmountEx", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
	
				alterAssignAmountNoTax = (BigDecimal) getCache("alterAssignAmountNoTax", cOid, subject,
						contractPLanoid, type, vo.getOid());
	
				alterAssignAmountNoTaxEx = (BigDecimal) getCache("alterAssignAmountNoTaxEx", cOid, subject,
						contractPLanoid, type, vo.getOid());
				if (alterAssignAmountNoTax == null) {
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, "1",
								bgOid, true);
						if (plan) {
							alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject,
									contractPLanoid, "1", bgOid, false);
						}
					} else {
						alterAssignAmountNoTax = domain.getContractAlterAmountNoTax(cOid, subject, contractPLanoid, type,
								vo.getOid(), true);
						if (plan) {
							alterAssignAmountNoTaxEx = domain.getContractAlterAmountNoTax(cOid, subject,
									contractPLanoid, type, vo.getOid(), false);
						}
					}
					setCache(alterAssignAmountNoTax, "alterAssignAmountNoTax", cOid, subject, contractPLanoid, type,
							vo.getOid());
	
					setCache(alterAssignAmountNoTaxEx, "alterAssignAmountNoTaxEx", cOid, subject, contractPLanoid, type,
							vo.getOid());
				}
	
				// 变更 变更结算 结算 累计已分摊数据中包含当前变更单计划分摊数据 FIXME
				alterAssignAmount = NumberUtils.add(new BigDecimal[] { alterAssignAmount,
						sumSubjectAmount("assignMoney", subject, contractPLanoid) });
	
				alterAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { alterAssignAmountNoTax,
						sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
	
				estimateSurplus = NumberUtils.sub(estimateAlterAmount, new BigDecimal[] { alterAssignAmount });
	
				if (estimateSurplus.compareTo(BigDecimal.ZERO) < 0
						|| ((estimateAlterAmount.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmount
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplus = BigDecimal.ZERO;
				
	
				estimateSurplusNoTax = NumberUtils.sub(estimateAlterAmountNoTax,
						new BigDecimal[] { alterAssignAmountNoTax });
				
				if ((estimateSurplusNoTax.compareTo(BigDecimal.ZERO) < 0)
						|| ((estimateAlterAmountNoTax.compareTo(BigDecimal.ZERO) == 0) && (alterAssignAmountNoTax
								.compareTo(BigDecimal.ZERO) < 0)))
					estimateSurplusNoTax = BigDecimal.ZERO;
				
				setSubjectValue("estimateAlterAmount", subject, contractPLanoid, estimateSurplus);
				if (plan) {
					alterAssignAmountEx = NumberUtils.add(new BigDecimal[] { alterAssignAmountEx,
							sumSubjectAmount("assignMoney", subject, contractPLanoid) });
	
					alterAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { alterAssignAmountNoTax,
							sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
				}
			}
	
			if (plan) {
				// Whether the plan lies outside the contract is cached per subject, plan and
				// contract, and stored as the line's lock flag.
				Boolean isPlanOutContract = (Boolean) getCache("isPlanOutContract", subject, contractPLanoid,
						contractOid);
				if (isPlanOutContract == null) {
					isPlanOutContract = domain.isPlanOutContract(subject, contractPLanoid, contractOid);
	
					setCache(isPlanOutContract, "isPlanOutContract", subject, contractPLanoid, contractOid);
				}
				setSubjectValue("addInfo.lock", subject, contractPLanoid, isPlanOutContract);
				// Plan amounts are cached per project, subject and plan oid.
				planAmount = (BigDecimal) getCache("planAmount", project, subject, contractPLanoid);
				if (planAmount == null) {
					planAmount = domain.findPlanAmountFromBookGroup(project, subject, contractPLanoid);
					setCache(planAmount, "planAmount", project, subject, contractPLanoid);
				}
				planAmountNoTax = (BigDecimal) getCache("planAmountNoTax", project, subject, contractPLanoid);
				if (planAmountNoTax == null) {
					planAmountNoTax = domain.findPlanAmountNoTaxFromBookGroup(project, subject, contractPLanoid);
					setCache(planAmountNoTax, "planAmountNoTax", project, subject, contractPLanoid);
				}
	
				// 费用 变更单 变更结算 结算按余额处理方式计算计划剩余，其他扣除节约金额
				if (("0".equals(type)) || ("1".equals(type)) || ("2".equals(type)) || ("3".equals(type))) {
					// The balance mode is read from the line's add-info first and queried only
					// when it is absent. The queried value is written back so later calls find it
					// there.
					Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
					if (balanceHandleMode == null) {
						balanceHandleMode = domain.getBalanceHandleMode(subject, contractPLanoid);
						setSubjectValue("addInfo.balanceHandleMode", subject, contractPLanoid, balanceHandleMode);
					}
					
					BigDecimal contractAssignAmount = (BigDecimal) getCache("contractAssignAmount", subject,
							contractPLanoid, contractOid);
					// A cached zero is treated like a miss and queried again, so a zero amount is
					// never served from the cache.
					if ((contractAssignAmount == null) || (BigDecimal.ZERO.compareTo(contractAssignAmount) == 0)) {
						contractAssignAmount = domain.getContractAssignAmount(subject, contractPLanoid, contractOid);

						setCache(contractAssignAmount, "contractAssignAmount", subject, contractPLanoid, contractOid);
					}
	
					BigDecimal contractAssignAmountNoTax = (BigDecimal) getCache("contractAssignAmountNoTax", subject,
							contractPLanoid, contractOid);

					if (contractAssignAmountNoTax == null) {
						contractAssignAmountNoTax = domain.getContractAssignAmountNoTax(subject, contractPLanoid,
								contractOid);
						setCache(contractAssignAmountNoTax, "contractAssignAmountNoTax", subject, contractPLanoid,
								contractOid);
					}
					
					// 是费用，当前已分摊金额中包含当前费用分摊的款项金额 加上
					if ((line instanceof SubjectLineVO)) {
						contractAssignAmount = NumberUtils.add(new BigDecimal[] { contractAssignAmount,
								sumSubjectAmount("assignMoney", subject, contractPLanoid) });
						contractAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { contractAssignAmountNoTax,
								sumSubjectAmount("noTaxAmount", subject, contractPLanoid) });
					}
				
					// The remaining reserve of the contract payment plan is subtracted from the
					// plan surplus.
					BigDecimal otherRest = domain.getEstimateRest(null, subject, contractPLanoid, cOid, true); //合同付款计划剩余预留金额

					domain.getEstimateRest(null, subject, contractPLanoid, cOid, false);
					
					// 计划剩余=计划-合同-(变更单)已分摊合同-(变更单)剩余材机费现金-(剩余)预留, 有概算变更金额时变更单已分摊中已包含概算变更预分摊
					planSurplus = NumberUtils.sub(planAmount, new BigDecimal[] { contractAssignAmount, alterAssignAmountEx,
							estimateSurplus, otherRest });
					// Derives the no-tax surplus from the taxed surplus using the accumulated plan
					// rate, not the line's own rate. For example, a surplus of 212 with a sumRate
					// of 6 gives 212 × 100 / 106 = 200.00. When no contract plan oid is set,
					// sumRate stays zero and the two values are equal.
					planSurplusNoTax = planSurplus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate), 2,
							BigDecimal.ROUND_HALF_UP);
					
					// The balance mode seen for this subject, plan and contract is stored only
					// once. Later calls keep the first value in the cache and on the subject.
					Short balanceHandleModeJC = (Short) getCache("balanceHandleModeJC", subject,
							contractPLanoid, contractOid);
					if (balanceHandleModeJC == null) {
						setCache(balanceHandleMode, "balanceHandleModeJC", subject,
								contractPLanoid, contractOid);
						setSubjectValue("addInfo.balanceHandleModeJC", subject, contractPLanoid, balanceHandleMode);
					}
					
					// 节约均分
					if (balanceHandleMode == 1) {
						BigDecimal savingsTax = planSurplus;
						BigDecimal savingsNoTax = planSurplusNoTax;
						
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, savingsTax);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, savingsNoTax);
						setSubjectValue("addInfo.planSurplusNoTax", subject, contractPLanoid, BigDecimal.ZERO);
						
						planSurplus = planSurplusNoTax = BigDecimal.ZERO;
					} else {
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, BigDecimal.ZERO);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, BigDecimal.ZERO);
						setSubjectValue("addInfo.planSurplusNoTax", subject, contractPLanoid, planSurplusNoTax);
					}
				} else {
					// Types outside 0–3 use stored savings. Their surplus is the plan minus the
					// cost already assigned and those savings, computed separately for taxed and
					// untaxed amounts.
					BigDecimal savingsTax = (BigDecimal)line.getAddInfo("savingsTax");
					BigDecimal savingsNoTax = (BigDecimal)line.getAddInfo("savingsNoTax");
					if (savingsTax == null) {
						savingsTax = domain.getSavingsTax(subject, contractPLanoid);
						setSubjectValue("addInfo.savingsTax", subject, contractPLanoid, savingsTax);
					}
					if (savingsNoTax == null) {
						savingsNoTax = domain.getSavingsNoTax(subject, contractPLanoid);
						setSubjectValue("addInfo.savingsNoTax", subject, contractPLanoid, savingsNoTax);
					}
					BigDecimal costAssignAmount = domain.findCostAssignAmount(subject,contractPLanoid, contractOid, alterOid, confirmOid, settleOid, null);
					BigDecimal costAssignAmountNoTax = domain.findCostAssignAmountNoTax(subject, contractPLanoid, contractOid, alterOid, confirmOid, settleOid, null);
					
					BigDecimal planAssignAmount = NumberUtils.add(new BigDecimal[] { costAssignAmount, savingsTax });
					BigDecimal planAssignAmountNoTax = NumberUtils.add(new BigDecimal[] { costAssignAmountNoTax, savingsNoTax });

					planSurplus = NumberUtils.sub(planAmount, new BigDecimal[] { planAssignAmount });
					planSurplusNoTax = NumberUtils.sub(planAmountNoTax, new BigDecimal[] { planAssignAmountNoTax });
				}
				
				setSubjectValue("planAmount", subject, contractPLanoid, planAmount);
				
				setSubjectValue("planSurplus", subject, contractPLanoid, planSurplus);
				if ((line instanceof ContractSettlementVSubjectLineVO)) {
					// For a completion settlement line, the settlement amount is the stored
					// assigned amount for this tax code plus this line's amount. The input tax is
					// the difference between the taxed and untaxed totals. For example, 530 − 500
					// = 30.
					Map<String, BigDecimal> m = domain.getContractAssignAmount(cOid, subject, contractPLanoid,
							line.getTaxs() == null ? null : line.getTaxs().getOid());
					BigDecimal alterAmount = (BigDecimal) m.get("amount");
					BigDecimal alterAmountNotax = (BigDecimal) m.get("amountNotax");
					alterAmount = NumberUtils.add(new BigDecimal[] { alterAmount, line.getAssignMoney() });
					alterAmountNotax = NumberUtils.add(new BigDecimal[] { alterAmountNotax, line.getNoTaxAmount() });
					BigDecimal alterAmountTax = NumberUtils.sub(alterAmount, new BigDecimal[] { alterAmountNotax });
					setSubjectValue("settlementMoney", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmount);
	
					setSubjectValue("settleNoTaxAmount", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountNotax);
	
					setSubjectValue("settleInputTax", subject, contractPLanoid,
							line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountTax);
				}
	
			} else if (target) {
				// The project stage is looked up once per project and cached only when a row is
				// found. An empty result leaves the target figures unset.
				String stage = (String) getCache("stage", project);
				if (stage == null) {
					// Takes the newest measure with status 3 for the project.
					String sql = "select top 1 fStage from TCOSTMEASURE where fProject=? and fStatus=3 order by fCreateTime desc";
					List l = (List) InvokeCtrlService("findBySQL", CollectionUtils.list(new Object[] {
							new ServiceParam(sql, String.class), new ServiceParam(new Object[] { project }, Object[].class) }));
	
					if ((l != null) && (!l.isEmpty())) {
						stage = (String) ((List) l.get(0)).get(0);
	
						setCache(stage, "stage", project);
					}
				}
	
				if (StringUtils.isNotEmpty(stage)) {
					BigDecimal costAmount = (BigDecimal) getCache("costAmount", project, stage, subject);
					if (costAmount == null) {
						costAmount = domain.findCostBySubject(project, stage, subject);
						setCache(costAmount, "costAmount", project, stage, subject);
					}
					// 其他成本的分摊中汇总分摊金额就是其他成本已经分摊的成本
					BigDecimal assignMoney = sumSubjectAmount("assignMoney", subject, null);
					//进度拨款和项目付款计划的预留款项 作为剩余不减去
					if ((line instanceof ContractProgressSubjectLineVO) || (line instanceof ContractPaymentPlanVSubjectLineVO)) {
						assignMoney = BigDecimal.ZERO;
					}
					BigDecimal costAssignAmount = BigDecimal.ZERO;
					if ((line instanceof ContractAlterationSettlementSubjectLineVO)) {
						String bgOid = ((ContractAlterationSettlementVO) vo).getContractAlteration().getOid();
						costAssignAmount = domain.findCostAssignAmount(subject, null, contractOid, bgOid, null,
								settleOid, null);
					} else {
						 costAssignAmount = domain.findCostAssignAmount(subject, null, contractOid, alterOid, confirmOid,
								settleOid, null);
					}
					BigDecimal otherEstimateRest = domain.findEstamiteRest(subject, contractPLanoid, cOid);
					assignMoney = NumberUtils.add(new BigDecimal[]{assignMoney, otherEstimateRest, costAssignAmount});// 预留款项
					
					BigDecimal estimateAlterAmountRest = BigDecimal.ZERO;
					// Only expense and alteration lines contribute a remaining estimate change.
					// For expense lines it is read from "estimateAlterRest", and for alteration
					// lines from "estimateAlterAmount". A failed read is printed and counted as
					// zero.
					try {
						if((line instanceof SubjectLineVO)){
							estimateAlterAmountRest = NumberUtils.getBD(Ognl.getValue("estimateAlterRest", line));
						}else if(line instanceof ContractAlterationVSubjectLineVO){
							estimateAlterAmountRest = NumberUtils.getBD(Ognl.getValue("estimateAlterAmount", line));
						}
					} catch (OgnlException e) {
						e.printStackTrace();
					}
					// 估算剩余存在，且大于0 加上
					if(estimateAlterAmountRest.compareTo(BigDecimal.ZERO) > 0){
						assignMoney = NumberUtils.add(new BigDecimal[] { assignMoney, estimateAlterAmountRest });
					}
					// Remaining cost is the target cost minus all assigned and reserved amounts.
					// For example, 1000 − (200 + 50 + 300 + 100) = 350.
					BigDecimal costSurplus = NumberUtils.sub(costAmount, new BigDecimal[] { assignMoney });
					setSubjectValue("costAmount", subject, null, costAmount);
					setSubjectValue("costSurplus", subject, null, costSurplus);
	
					if ((line instanceof ContractSettlementVSubjectLineVO)) {
						Map<String, BigDecimal> m = domain.getContractAssignAmount(cOid, subject, contractPLanoid,
								line.getTaxs() == null ? null : line.getTaxs().getOid());
	
						BigDecimal alterAmount = (BigDecimal) m.get("amount");
						BigDecimal alterAmountNotax = (BigDecimal) m.get("amountNotax");
	
						alterAmount = NumberUtils.add(new BigDecimal[] { alterAmount, line.getAssignMoney() });
						alterAmountNotax = NumberUtils.add(new BigDecimal[] { alterAmountNotax, line.getNoTaxAmount() });
						BigDecimal alterAmountTax = NumberUtils.sub(alterAmount, new BigDecimal[] { alterAmountNotax });
	
						setSubjectValue("settlementMoney", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmount);
	
						setSubjectValue("settleNoTaxAmount", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountNotax);
	
						setSubjectValue("settleInputTax", subject, contractPLanoid,
								line.getTaxs() == null ? "" : line.getTaxs().getOid(), alterAmountTax);
					}
				}
			}
		}
		
		// Without a tax code, the rate and input tax are zero and the no-tax amount equals the
		// gross amount. With a tax code, only the rate is copied.
		if (line.getTaxs() != null) {
			BigDecimal incomeRates = line.getTaxs().getIncomeRates();
			line.setIncomeRates(incomeRates);
		} else {
			line.setIncomeRates(BigDecimal.ZERO);
			line.setInputTax(BigDecimal.ZERO);
			line.setNoTaxAmount(line.getAssignMoney());
		}
	
		// 如果当前款项金额为0 清空产品结构上已分摊
		BigDecimal assignMoney = NumberUtils.getBD(line.getAssignMoney());
		// A zero assigned amount clears the product-structure assignments on non-deleted rows
		// before the unassigned rest is computed.
		if (assignMoney.compareTo(BigDecimal.ZERO) == 0) {
			if (line.getAssignProductLines() != null) {
				for (Iterator it = line.getAssignProductLines().iterator(); it.hasNext();) {
					IAssignProduct assignProduct = (IAssignProduct) it.next();
					if (assignProduct.getOprStatus() != 3) {
						assignProduct.setAssignMoney(BigDecimal.ZERO);
					}
				}
			}
		}
		// 剩余款项：款项金额-产品结构最底层已分摊合计
		BigDecimal unAssignMoney = line.getAssignMoney();
		// A null assigned amount is counted as zero.
		unAssignMoney = unAssignMoney == null ? BigDecimal.ZERO : unAssignMoney;
		if (line.getAssignProductLines() != null) {
			for (Iterator it = line.getAssignProductLines().iterator(); it.hasNext();) {
				IAssignProduct assignProduct = (IAssignProduct) it.next();
				ProductStructLineVO str = assignProduct.getProductStruct();
				// 只统计底层数据
				if (assignProduct.getOprStatus() != 3 && str != null && str.isLeaf()) {
					BigDecimal am = assignProduct.getAssignMoney() == null ? BigDecimal.ZERO : assignProduct
							.getAssignMoney();
					unAssignMoney = unAssignMoney.subtract(am);
				}
			}
		}
	
		line.setUnAssignMoney(unAssignMoney);
	}
	
	
}
