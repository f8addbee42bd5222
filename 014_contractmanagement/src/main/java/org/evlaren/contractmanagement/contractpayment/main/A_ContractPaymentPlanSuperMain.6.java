package org.evlaren.contractmanagement.contractpayment.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

	public List getAllPaymentPlanList() throws BfpException {
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		if (vo == null || vo.getContract() == null) {
			return null;
		}
		List<ContractPaymentPlanVVO> allPaymentPlanList = null;
		if (allPaymentPlanList == null || allPaymentPlanList.size() <= 0) {
			allPaymentPlanList = getPaymentPlanList(vo.getContract());

			getBfpActivityContext().put(
					vo.getContract().getOid() + "allPaymentPlanList", allPaymentPlanList);
		}
		String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");

		boolean isCurrentPage = true;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Boolean.parseBoolean(settings);
			addInitData("paymentplanShowPayment", isCurrentPage);
		}

		if (allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			return allPaymentPlanList;
		}
		return null;

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) bfpValueObject;

		if (vo.getContract() == null) {
			throw new BfpException("合同不能为空");
		}
		if (vo.getFundName() == null) {
			throw new BfpException("请选择款项名称！");
		}
		if (vo.getApplyDepartment() == null) {
			throw new BfpException("请选择申请部门！");
		}
		checkContractStatus(vo.getContract(), (short) 2, true);
		if (vo.getPaymentPlanOAmount() != null
				&& vo.getPaymentPlanOAmount().compareTo(BigDecimal.ZERO) == 0) {
			throw new BfpException("申请付款金额不能等于0，请核实");
		}
		boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
				vo.getProjectVO());

		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(
				vo.getCompany(), vo.getProjectVO());
		boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(
				vo.getCompany(), vo.getProjectVO());
		Collection<ContractPaymentPlanVSubjectLineVO> coll = vo
				.getContractPaymentPlanVSubjectLine();
		if (coll != null && !coll.isEmpty()) {
			BigDecimal sumSub = BigDecimal.ZERO;
			for (ContractPaymentPlanVSubjectLineVO lineVO : coll) {
				if (enableCost && lineVO != null && lineVO.getOprStatus() != 3) {
					if (vo.getProject() != null) {
						if (lineVO.getProjectSubject() == null) {
							throw new BfpException("项目科目不能为空，请核实");
						}
					} else {
						if (lineVO.getCompanySubject() == null) {
							throw new BfpException("公司科目不能为空，请核实");
						}
					}

					if (enableSubjectNot && enableUnitProduct && vo.getProject() != null) {
						lineVO.getContractPayProductAssignLine();
						if (lineVO.getUnStandAmount().compareTo(BigDecimal.ZERO) != 0)
							throw new BfpException("科目名称【" + lineVO.getSubjectName()
									+ "】未进行产品分摊或未完全分摊，请核实！");
					}
					if (lineVO.getApplyAmount() != null) {
						sumSub = sumSub.add(lineVO.getApplyAmount());
					}
				}
			}

			/********************** 是否启用成本归集 ********************************/
			if (enableCost && vo.getOprStatus() == 2) {
				String hql = "from ServiceComeGoBookVO vo where  vo.mclassNameOid='"
						+ vo.getOid() + "'";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				List rs = (List) InvokeCtrlService("findByHql", paramList);
				if (rs != null && !rs.isEmpty()) {
					ServiceComeGoBookVO bookVo = (ServiceComeGoBookVO) rs.get(0);
					if (bookVo.getHavePayment().compareTo(BigDecimal.ZERO) == 1) {
						BigDecimal havePayment = bookVo.getHavePayment();
						if (sumSub.compareTo(havePayment) == -1) {
							throw new BfpException("分摊行总额应大于等于已付款!");
						}
					}
				}
			}
		}
		boolean contractK = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),
				(ProjectVO) vo.getProject());
		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(
				vo.getCompany(),
				(ProjectVO) vo.getProject());
		boolean yusuan = BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany());
		if (vo.getPaymentPlanOAmount() != BigDecimal.ZERO
				&& vo.getContractPaymentPlanVSubjectLine() == null
				&& ((vo.getProject() != null && enableSubject && contractK) || yusuan)) {
			throw new BfpException("该合同付款申请必须进行成本核算，请核实！");
		}
		BigDecimal sum = BigDecimal.ZERO;
		if (coll != null && vo.getContractPaymentPlanVSubjectLine().size() != 0) {
			Iterator<ContractPaymentPlanVSubjectLineVO> it = coll.iterator();
			while (it.hasNext()) {
				ContractPaymentPlanVSubjectLineVO linevo = it.next();
				if (linevo.getOprStatus() != 3) {
					sum = sum.add(linevo.getApplyAmount());
				}

			}
		}
		if (vo.getContractPaymentPlanVSubjectLine() != null
				&& vo.getContractPaymentPlanVSubjectLine().size() != 0) {

			if (vo.getRealAmount().subtract(sum).compareTo(BigDecimal.ZERO) != 0) {
				throw new BfpException("实际应付金额(" + vo.getRealAmount() + ")不等于成本归集金额合计("
						+ sum + ")，请核实！");
			}
		}
		/************************ 是否启用资金计划 ********************************/

		boolean whetherCheckFinancingV = getContractPaymentProject(vo);
		boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
						vo.getCompany(), vo.getProject()));
		if (whetherCheckFinancingV && !vo.isUnPlanPayMent() && monthFinancingRequiredSubject) {
			// 资金计划判断是否限制科目从而限制分摊行提交
			Collection monthBudgets = vo.getMonthBudgetPlanline();
			if (monthBudgets != null && monthBudgets.size() > 0) {
				Iterator it = monthBudgets.iterator();
				while (it.hasNext()) {
					MonthBudgetPlanlineVO planLine = (MonthBudgetPlanlineVO) it.next();
					if (planLine.getOprStatus() != 3 && planLine.getAppMoney() != null
							&& planLine.getAppMoney().compareTo(BigDecimal.ZERO) != 0) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam(planLine.getBudgetPlanMCLineOid(),
								String.class);
						paramList.add(param);
						BudgetPlanMCSubjectLineVO BudgetPlanMCLine = (BudgetPlanMCSubjectLineVO) InvokeCtrlService(
								"findBudgetPlanMCLine", paramList);
						if (BudgetPlanMCLine.getParent().getType() != null
								&& BudgetPlanMCLine.getParent().getType().getLargeClass() == (short) 2
								&& BudgetPlanMCLine.getParent().getContract() != null
								&& !BudgetPlanMCLine.getParent().getContract().getOid()
										.equals(vo.getContract().getOid())) {
							String pName = BudgetPlanMCLine.getCostProject() == null ? ""
									: "归集项目【" + BudgetPlanMCLine.getCostProject().getName() + "】的";
							throw new BfpException(pName + "科目[" + planLine.getBudgetItem().getName()
									+ "-" + planLine.getBudgetItem().getCode()
									+ "]的预计合同资金计划已经关联其他正式合同，请核实！");
						}
					}
				}
			}
			if (enableSubject) {

				Set listOid = new HashSet();
				if (coll != null && !coll.isEmpty()) {
					for (ContractPaymentPlanVSubjectLineVO lineVO : coll) {
						if (lineVO.getOprStatus() != 3
								&& (lineVO.getProjectSubject() != null || lineVO
										.getCompanySubject() != null)
								&& lineVO.getAssignMoney() != null
								&& lineVO.getAssignMoney().compareTo(BigDecimal.ZERO) != 0) {
							listOid.add(lineVO.getProjectSubject() != null ? lineVO
									.getProjectSubject().getOid()
									: lineVO.getCompanySubject().getOid());
						}
					}
				}
				if (monthBudgets != null && monthBudgets.size() > 0 && monthFinancingRequiredSubject) {
					BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
							getLoginNo());

					Iterator it = monthBudgets.iterator();
					while (it.hasNext()) {
						MonthBudgetPlanlineVO planLine = (MonthBudgetPlanlineVO) it.next();
						if (planLine.getOprStatus() != 3
								&& planLine.getMoney() != null
								&& planLine.getMoney().compareTo(BigDecimal.ZERO) != 0) {
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam(planLine.getBudgetPlanMCLineOid(),
									String.class);
							paramList.add(param);
							BudgetPlanMCSubjectLineVO BudgetPlanMCLine = (BudgetPlanMCSubjectLineVO) InvokeCtrlService(
									"findBudgetPlanMCLine", paramList);
							if (BudgetPlanMCLine != null && BudgetPlanMCLine.getParent() != null
									&& BudgetPlanMCLine.getParent().getType() != null
									&& BudgetPlanMCLine.getParent().getType().getLargeClass() != (short) 2
									&& BudgetPlanMCLine.getParent().getContract() != null) {
								if (StringUtils.isEmpty(planLine.getCostProject())) {
									if (!listOid.contains(planLine.getSubjectC().getOid())) {
										throw new BfpException("资金计划:公司科目["
												+ planLine.getSubjectC().getName() + "-"
												+ planLine.getSubjectC().getCode()
												+ "]与成本归集分摊科目不匹配，请核实！");
									}
								}
								// 明细行录入了归集项目时按预算科目校验
								else {
									if (!listOid.contains(planLine.getBudgetItem().getOid())) {
										String pName = BudgetPlanMCLine.getCostProject() == null ? ""
												: "归集项目【"
														+ BudgetPlanMCLine.getCostProject().getName()
														+ "】的";
										throw new BfpException("资金计划:" + pName + "科目["
												+ planLine.getBudgetItem().getName() + "-"
												+ planLine.getBudgetItem().getCode()
												+ "]与成本归集分摊科目不匹配，请核实！");
									}
								}
							}
							continue;
						}
						if (planLine.getOprStatus() != 3
								&& planLine.getMoney() != null
								&& planLine.getMoney().compareTo(BigDecimal.ZERO) != 0) {
							BigDecimal planAmount = planLine.getMoney();
							String taxs = "";

							String sql = "select ftaxs from TBudgetPlanMCSubjectLine where foid='"
									+ planLine.getBudgetPlanMCLineOid() + "'";
							List ls = dao.findBySQL(sql);
							if (ls != null && !ls.isEmpty()) {
								List in = (List) ls.get(0);
								taxs = (String) in.get(0);
							}
							if (BigDecimal.ZERO.compareTo(planAmount) != 0 && coll != null
									&& vo.getContractPaymentPlanVSubjectLine().size() != 0) {

								Iterator<ContractPaymentPlanVSubjectLineVO> itSub = coll
										.iterator();
								BigDecimal subP = BigDecimal.ZERO;
								while (itSub.hasNext()) {
									ContractPaymentPlanVSubjectLineVO linevo = itSub.next();
									if (linevo.getOprStatus() != 3) {
										String currTax = linevo.getTaxs() == null ? ""
												: linevo.getTaxs().getOid();
										if (linevo.getCostproject() != null
												&& planLine.getCostProjectOid().equals(
														linevo.getCostproject().getOid())
												&& planLine
														.getBudgetItem()
														.getOid()
														.equals(linevo.getProjectSubject()
																.getOid()) && currTax.equals(taxs)) {
											subP = subP.add(linevo.getApplyAmount());
										} else if (planLine.getSubjectC() != null
												&& planLine
														.getSubjectC()
														.getOid()
														.equals(linevo.getCompanySubject()
																.getOid())
												&& currTax.equals(taxs)) {
											subP = subP.add(linevo.getApplyAmount());
										}
									}
								}

								if (subP.compareTo(planAmount) != 0) {
									throw new BfpException("资金计划科目金额与成本归集科目金额不一致，请核实！");
								}
							}
						}
					}
				}

			}
		}

		if (whetherCheckFinancingV && !vo.isUnPlanPayMent() && !monthFinancingRequiredSubject) {
			Collection monthBudgets = vo.getMonthBudgetPlanline();
			if (monthBudgets != null && monthBudgets.size() > 0) {
				Iterator it = monthBudgets.iterator();
				while (it.hasNext()) {
					MonthBudgetPlanlineVO planLine = (MonthBudgetPlanlineVO) it.next();
					BigDecimal planAmount = planLine.getMoney();
					if (planLine.getOprStatus() != 3 && planLine.getMoney() != null
							&& planLine.getMoney().compareTo(BigDecimal.ZERO) != 0
							&& BigDecimal.ZERO.compareTo(planAmount) != 0 && coll != null
							&& vo.getContractPaymentPlanVSubjectLine().size() != 0) {

						Iterator<ContractPaymentPlanVSubjectLineVO> itSub = coll.iterator();
						BigDecimal subP = BigDecimal.ZERO;
						while (itSub.hasNext()) {
							ContractPaymentPlanVSubjectLineVO linevo = itSub.next();
							if (linevo.getOprStatus() != 3) {
								subP = NumberUtils.add(new BigDecimal[] { subP, linevo.getApplyAmount() });
							}
						}

						if (subP.compareTo(planAmount) != 0) {
							throw new BfpException("资金计划科目金额与成本归集科目金额不一致，请核实！");
						}
					}
				}
			}

		}

		checkRetentionMoney();

		getBfpActivityContext().put(vo.getContract().getOid() + "allPaymentPlanList", null);
		getBfpActivityContext().put(
				"SubjectLineSumApplyAmountList_" + vo.getContract().getOid(), null);

		vo.setPaymentPlanNAmount(vo.getPaymentPlanOAmount());
		vo.setSrcMActivityOid(getMActivity().getOid());
		List targetList = (List) getBfpActivityContext().get("generateVOes");
		if (targetList != null && targetList.contains(vo)) {
			int i = targetList.indexOf(vo);
			targetList.set(i, vo);
		}
		setAddInfoBySession(bfpValueObject);
		super.save(vo);
		return vo;
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
		getBfpActivityContext().put(
				((ContractPaymentPlanVVO) bfpValueObject).getContract() == null ? null
						: ((ContractPaymentPlanVVO) bfpValueObject).getContract().getOid()
								+ "allPaymentPlanList", null);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
		if (valueObjects != null && valueObjects.size() > 0) {
			for (int i = 0; i < valueObjects.size(); i++) {
				getBfpActivityContext().put(
						((ContractPaymentPlanVVO) valueObjects.get(i)).getContract() == null ? null
								: ((ContractPaymentPlanVVO) valueObjects.get(i)).getContract()
										.getOid() + "allPaymentPlanList", null);
			}
		}
	}

	// 查询列表中该记录状态为3时返回true
	public void checkStatus() {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		boolean isValid = false;
		IBfpValueObject valueobject = (IBfpValueObject) getBfpActivityContext().get("queryList",
				oid);
		if (valueobject.getStatus() == 3) {
			isValid = true;
		}
		addInitData("returnValue", isValid);
	}

}
