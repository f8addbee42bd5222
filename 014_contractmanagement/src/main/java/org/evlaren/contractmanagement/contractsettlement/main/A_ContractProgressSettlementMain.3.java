package org.evlaren.contractmanagement.contractsettlement.main;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractProgressSettlementMain extends ContractBaseMain
		implements IA_ContractProgressSettlementMain, IAssignMain {

	/**
	 * 获得默认结算工作量==合同结算工作量-已进度结算工作量
	 * 
	 * @param settlement
	 * @param contractProductLine
	 * @throws BfpException
	 */
	private BigDecimal getDefaultCount(ContractProgressSettlementVO settlement,
			ContractProductLineVO contractProductLine) throws BfpException {
		// Lines without a product have no key in the default map.
		if (contractProductLine.getProduct() == null) {
			return BigDecimal.ZERO;
		}
		ContractVO contract = contractProductLine.getParent();
		// Default counts per product oid are cached per contract for the whole product loop, so
		// the service runs once per rebuild. Products missing from the map return null rather than
		// zero.
		Map<String, BigDecimal> map = (Map) getBfpActivityContext()
				.get("ContractProductLineList_" + contract.getOid());
		if (map == null || map.isEmpty()) {
			map = (Map) InvokeCtrlService("getProgressSettlementProductDefaultAmount",
					new Object[] { settlement },
					new Class[] { ContractProgressSettlementVO.class });
			getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(), map);
		}
		if (map != null && !map.isEmpty()) {
			return map.get(contractProductLine.getProduct().getOid());
		}
		return BigDecimal.ZERO;
	}
	
	public BigDecimal getTotalAlterAmount(ContractVO contract) throws BfpException {
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;

		List<ContractAlterationVVO> allAlterationsList = (List) getBfpActivityContext()
				.get(contract.getOid() + "findAllAlterations");
		// 如果没有从上下文取到，先尝试从数据库取出
		if (allAlterationsList == null) {
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractAlterationVVO> rs = (List) InvokeCtrlService("findAllAlterations",
					paramList);
			if ((rs != null) && (!rs.isEmpty())) {
				allAlterationsList = rs;
			}
			getBfpActivityContext().put(contract.getOid() + "findAllAlterations",
					allAlterationsList);
		}
		// 变更结算工作量
		if ((allAlterationsList != null) && (allAlterationsList.size() > 0)) {
			for (ContractAlterationVVO alteration : allAlterationsList) {
				if (alteration != null) {
					BigDecimal alterAmount = alteration.getOriginalAmount() == null
							? BigDecimal.ZERO
							: alteration.getOriginalAmount();
					totalOriginalAmount = totalOriginalAmount.add(alterAmount);
				}
			}
			return totalOriginalAmount;
		}
		return totalOriginalAmount;
	}
	/**
	 * 切换合同事件：清空产品清单和分包合同工作分配明细，按合同重新生成进度结算申请明细清单
	 */
	public void changeContract() throws BfpException {
		// The model must be parsed before getValueObject so the newly chosen contract is on the
		// VO.
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		// Old product lines and subject lines are cleared first. Otherwise lines generated for the
		// previous contract would stay alongside the new ones.
		this.clearProductLine(vo);

		this.clearSubjectAndProAssignLine(vo);
		// 合计进度结算金额
		vo.setSumSettleMoney(BigDecimal.ZERO);

		// 付款品目清单
		vo.setPayMoneyLine(null);

		ContractVO contract = vo.getContract();
		if (contract != null) {
			vo.setAddInfo("taxs", contract.getTaxs() == null ? "" : contract.getTaxs().getName());
			if (contract.getOffsetPayRate() != null
					&& contract.getOffsetPayRate().compareTo(BigDecimal.ZERO) != 0
					&& contract.getOriginalEffectiveAmount() != null) {
				// Offset money is the effective amount minus rate/100, not amount x rate. For
				// example, 10000 at rate 5 gives 9999.95. The rate/100 division keeps 4 decimal
				// places.
				BigDecimal offsetPayMoney = (contract.getOriginalEffectiveAmount())
						.subtract(contract.getOffsetPayRate().divide(new BigDecimal("100"), 4));
				vo.setOffsetPayMoney(offsetPayMoney);
			}
			Map dataMap = (Map) getBfpActivityContext().get(contract.getOid());
			if (dataMap == null) {
				dataMap = this.getContractProgressSettlementDataByContract(contract);
				getBfpActivityContext().put(contract.getOid(), dataMap);
			}
			Map voMap = (Map) dataMap.get("voMap");
			// 合计进度结算金额
			if (voMap != null && !voMap.isEmpty()) {
				BigDecimal sumSettleMoney = (BigDecimal) voMap.get(contract.getOid());
				vo.setSumSettleMoney(sumSettleMoney == null ? BigDecimal.ZERO : sumSettleMoney);
			}
			// 合计付款金额
			vo.setSumPressContractMoney(getSumPressItemMoney(contract, vo.getPayMoneyLine()));

			Map subjectLineMap = (Map) dataMap.get("subjectLineMap");
			Map productASLineMap = (Map) dataMap.get("productASLineMap");

			vo.setProject((ProjectVO) contract.getProject());

			// Product lines run first because they set settlement money, which the subject
			// allocation then splits.
			this.setProductLineByContract(vo);
			this.setSubjectLineByContract(vo, subjectLineMap, productASLineMap);
		}

		// 合同原始金额
		if (vo != null) {
			addInitData("totalOriginalAmountDD", getTotalOriginalAmount(vo.getContract()));
		}
		addInitData("oprValueObject", vo);

		enrollOprValueObject(vo);

		initEditUI();
		// Status 2 locks company, project and process after initEditUI, which would otherwise
		// reset component states.
		if (vo.getOprStatus() == 2) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.project", true, true);
			enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
		} // 如果是完结状态，部分控件要禁用
	}

	/**
	 * 判断合同付款品目清单为空
	 * 
	 * @throws BfpException
	 */
	public void checkPayMoneyLine() throws BfpException {
		// Sets returnValue "true" only when both settings are on and no payment item is chosen.
		// Otherwise nothing is returned.
		this.setUiEvent(true);
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();

		// 进度结算申请中是否显示选择付款品目的页签:progressSettlementPaymentItems
		boolean progressSettlementPaymentItems = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.progressSettlementPaymentItems,
						vo.getCompany(), vo.getProject());
		// 合同付款控制」是否启用
		boolean contractPaymentControl = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.contractPaymentControl,
						vo.getCompany(), vo.getProject());

		if (contractPaymentControl && progressSettlementPaymentItems) {
			if (vo.getPayMoneyLine() == null) {
				addInitData("returnValue", "true");
			}
		}
	}

	/**
	 * 结算金额变更时：重算申请付款金额，重新带出分包合同工作分配明细，并按设置计算税额
	 */
	@SuppressWarnings("unchecked")
	public void changeSettlementMoney() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		ContractPaymentItemsVO itemsVO = vo.getPayMoneyLine();
		if(itemsVO!=null){
			// 【付款品目】计算根据
			// 1:产值 2:收入
			if (itemsVO.getComputationBasis() == 1) {
				// 【付款品目】计算根据=产值，计量方式=金额，则申请付款金额=预计付款金额（预计付款金额为 进度结算录入对应的值）
				if (itemsVO.getCountType() == 1) { // 1:金额 2:比例
					vo.setPressContractMoney(itemsVO.getEstimatePaymentAmount());
				} else {
					// 【付款品目】计算根据=产值，计量方式=比例，则申请付款金额按照比例计算：合同金额x付款比例
					vo.setPressContractMoney((this.getContractAmount(vo.getContract(),
							(short) 1)).multiply(
							itemsVO.getPaymentRate() == null ? BigDecimal.ZERO : itemsVO
									.getPaymentRate()).divide(new BigDecimal(100), 2,
							BigDecimal.ROUND_HALF_UP));
				}
			} else if (itemsVO.getComputationBasis() == 2
					&& itemsVO.getCountType() == 2) {
				// 【付款品目】计算根据=收入，计量方式=比例，则申请付款金额按比例计算：结算金额x付款比例
				BigDecimal sm = vo.getSettlementMoney() == null ? BigDecimal.ZERO : vo
						.getSettlementMoney();
				BigDecimal rate = itemsVO.getPaymentRate() == null ? BigDecimal.ZERO : itemsVO
						.getPaymentRate();
				// Income basis with ratio: settlement money x payment rate / 100, rounded half-up
				// to 2 places. 2000 x 15 gives 300.00. A null money or rate counts as zero.
				BigDecimal val = sm.multiply(rate).divide(new BigDecimal(100), 2,
						BigDecimal.ROUND_HALF_UP);
				vo.setPressContractMoney(val);
			} else {
				// Any other combination, and the case with no payment item, makes the applied
				// payment equal to the settlement money, which may be null.
				vo.setPressContractMoney(vo.getSettlementMoney());
			}
		}else{
			vo.setPressContractMoney(vo.getSettlementMoney());
		}
		
		this.enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		// 变更【申请金额】，重新带出【分包合同工作分配】明细
		this.clearSubjectAndProAssignLine(vo);

		ContractVO contract = vo.getContract();
		if (contract != null) {
			// Per-contract data is cached in the activity context under the contract oid, so later
			// events in the same activity skip the reload.
			Map dataMap = (Map) getBfpActivityContext().get(contract.getOid());
			if (dataMap == null) {
				dataMap = this.getContractProgressSettlementDataByContract(contract);
				getBfpActivityContext().put(contract.getOid(), dataMap);
			}
			// 合计进度结算金额
			Map voMap = (Map) dataMap.get("voMap");
			if (voMap != null && !voMap.isEmpty()) {
				BigDecimal sumSettleMoney = (BigDecimal) voMap.get(contract.getOid());
				vo.setSumSettleMoney(sumSettleMoney == null ? BigDecimal.ZERO : sumSettleMoney);
			}
			// 合计付款金额
			vo.setSumPressContractMoney(getSumPressItemMoney(contract, vo.getPayMoneyLine()));

			Map subjectLineMap = (Map) dataMap.get("subjectLineMap");
			Map productASLineMap = (Map) dataMap.get("productASLineMap");

			this.setSubjectLineByContract(vo, subjectLineMap, productASLineMap);
		} else
			this.setSubjectLineByContract(vo, null, null);
		
		//含税金额  入项税， 不含税金额
		String taxInfo ="";
		//一边录入一边算税
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		if(null!=vo.getContract() && enditIncomeTax && !CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject())){
			BigDecimal amount = vo.getSettlementMoney() == null ? BigDecimal.ZERO : vo.getSettlementMoney();
			// The default income tax rate is read as a percentage, e.g. 9 for 9%.
			BigDecimal rate = new BigDecimal(vo.getContract().getDefaultIncomeTaxRate());
			// Same tax-inclusive split as on the subject lines: settlement 1130 at rate 13 gives
			// no-tax 1000.00 and tax 130.00. It applies only while tax-on-entry is enabled and
			// unit-price costing is off.
			BigDecimal noTaxAmount = amount.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate), 2, BigDecimal.ROUND_HALF_UP);
			BigDecimal tax = amount.subtract(noTaxAmount);
			vo.setInputTax(tax);
			vo.setNoTaxAmount(noTaxAmount);		
			taxInfo = ",inputTax:" + vo.getInputTax() + ",noTaxAmount:" + vo.getNoTaxAmount();
		}

		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		// 动态取可收金额
		this.addInitData("returnValue", "{receivableMoney:" + vo.getReceivableMoney() + ",sumSettleMoney:" + vo.getSumSettleMoney()
				+ ",sumPressContractMoney:" + vo.getSumPressContractMoney() + ",pressContractMoney:" + vo.getPressContractMoney() + taxInfo + "}");

		this.initEditUI();
		if (vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
		}// 如果是完结状态，部分控件要禁用

	}

	/**
	 * 按合同子目生成分包合同工作分配明细：结算金额按各子目可结算金额的比例分摊，最后一行平衡尾差
	 * 
	 * @param vo
	 * @param subjectLineMap
	 * @param productASLineMap
	 * @throws BfpException
	 */
	private void setSubjectLineByContract(ContractProgressSettlementVO vo, Map subjectLineMap,
			Map productASLineMap) throws BfpException {
		ContractVO contract = vo.getContract();
		if (contract != null && CollectionUtils.isNotEmpty(contract.getSubjectLine())) {
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			BigDecimal sumAssign = BigDecimal.ZERO;
			// First pass: each subject's available amount is its assigned money, plus approved
			// alteration lines (status 2 or 3), minus amounts from other approved progress
			// settlements. The current document is excluded by oid, so re-editing does not count
			// it twice.
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				// 合同走完流程后的分包合同工作分配清单行金额
				BigDecimal money = NumberUtils.getBD(contract_subjectLine.getAssignMoney());
				contract_subjectLine.setAddInfo("money", money);

				// 变动金额+=变更走完流程后的分包合同工作分配清单行金额
				String sql = "select sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE mx,TCONTRACTALTERATIONV bg  where mx.fparent=bg.foid and bg.fcontract='"
						+ quoteLiteral(contract.getOid()) + "' and bg.fstatus in (2,3) ";
				// A subject line matches by project subject when one is set, otherwise by company
				// subject. A line with neither subject would fail here.
				if (contract_subjectLine.getProjectSubject() != null) {
					sql = sql + " and mx.FPROJECTSUBJECT='"
							+ quoteLiteral(contract_subjectLine.getProjectSubject().getOid()) + "'";
				} else {
					sql = sql + " and mx.FCompanySUBJECT='"
							+ quoteLiteral(contract_subjectLine.getCompanySubject().getOid()) + "'";
				}

				List l = this.findBySQL(sql);
				if (!CollectionUtils.isEmpty(l)) {
					List l2 = (List) l.get(0);
					BigDecimal altSign = (BigDecimal) l2.get(0);
					money = NumberUtils.add(new BigDecimal[] { money, altSign });
				}

				// 减去其他已审核进度结算在该子目上的结算金额
				sql = "select sum(fAlterationAmount) from tcontractProgressSubjectLine mx,TCONTRACTPROGRESSSETTLEMENT js  where mx.fparent=js.foid "
						+ "and js.fcontract='" + quoteLiteral(contract.getOid())
						+ "' and js.fstatus in (2,3) and js.foid<> '" + quoteLiteral(vo.getOid()) + "'";
				if (contract_subjectLine.getProjectSubject() != null) {
					sql = sql + " and mx.FPROJECTSUBJECT='"
							+ quoteLiteral(contract_subjectLine.getProjectSubject().getOid()) + "'";
				} else {
					sql = sql + " and mx.FCompanySUBJECT='"
							+ quoteLiteral(contract_subjectLine.getCompanySubject().getOid()) + "'";
				}

				List l3 = this.findBySQL(sql);
				if (!CollectionUtils.isEmpty(l3)) {
					List l4 = (List) l3.get(0);
					BigDecimal setAssign = (BigDecimal) l4.get(0);
					money = NumberUtils.sub(money, new BigDecimal[] { setAssign });
				}
				// The available amount is stored on the contract line under "money" for the second
				// pass, which reads it back instead of running the queries again.
				contract_subjectLine.setAddInfo("money", money);

				// 求所有子目的可结算总额
				sumAssign = sumAssign.add(money);
			}

			// count starts at 1 so that count equals the collection size on the last row. That
			// ties the remainder row to iteration order, so both loops must walk the same
			// collection in the same order.
			int count = 1;
			BigDecimal sumSubjectMoney = BigDecimal.ZERO;
			MClass subjectMClass = this.getDetailMClass("contractProgressSubjectLine");
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				ContractProgressSubjectLineVO subjectLine = (ContractProgressSubjectLineVO) this
						.createNewDetailValueObject(subjectMClass);
				subjectLine.setCompanySubject(contract_subjectLine.getCompanySubject());
				subjectLine.setCostproject(contract_subjectLine.getCostproject());
				subjectLine.setIndex(contract_subjectLine.getIndex());
				subjectLine.setProjectSubject(contract_subjectLine.getProjectSubject());
				subjectLine.setMeasureUnit(contract_subjectLine.getMeasureUnit());
				BigDecimal incomeRate = contract_subjectLine.getIncomeRates() == null ? BigDecimal.ZERO
						: contract_subjectLine.getIncomeRates();
				// 如果合同没有设置入项税率，则从税目中取
				if (incomeRate.compareTo(BigDecimal.ZERO) == 0) {
					incomeRate = contract_subjectLine.getTaxs() != null ? contract_subjectLine
							.getTaxs().getIncomeRates() : BigDecimal.ZERO;
				}
				subjectLine.setIncomeRates(incomeRate);
				subjectLine.setTaxs(contract_subjectLine.getTaxs());
				// 子目本次结算单价=对应合同子目单价
				subjectLine.setPrice(contract_subjectLine.getUnit());
				// Allocation runs only for a positive settlement money and a non-zero effective
				// contract amount. Otherwise the row keeps no alteration amount, and quantity and
				// tax are skipped.
				if (vo.getSettlementMoney() != null
						&& vo.getSettlementMoney().compareTo((BigDecimal.ZERO)) > 0
						&& contract.getOriginalEffectiveAmount() != null
						&& contract.getOriginalEffectiveAmount().compareTo((BigDecimal.ZERO)) != 0) {
					// 合同子目金额(包含变更单行金额)
					BigDecimal currAssign = NumberUtils.getBD(contract_subjectLine
							.getAddInfo("money"));
					// 此次结算金额 = 申请结算金额 x 子目可结算金额÷所有子目可结算总额
					BigDecimal money = NumberUtils.mul(new BigDecimal[] { vo.getSettlementMoney(),
							NumberUtils.div(currAssign, sumAssign, 8) }).setScale(2,
							BigDecimal.ROUND_HALF_UP);
					// Only rows before the last add to the running sum, so the last row can take
					// settlement money minus that sum and absorb rounding drift. With 100.00 over
					// three equal subjects, the rows are 33.33, 33.33 and 33.34.
					if (count != contract_subjectLines.size())
						sumSubjectMoney = sumSubjectMoney.add(money);
					if (count != contract_subjectLines.size())
						subjectLine.setAlterationAmount(money);
					else
						// 最后一行平衡尾差，使明细合计等于结算金额
						subjectLine
								.setAlterationAmount(vo.getSettlementMoney().subtract(sumSubjectMoney));

					BigDecimal m = subjectLine.getAlterationAmount();
					BigDecimal noTax = m.multiply(new BigDecimal(100)).divide(
							new BigDecimal(100).add(incomeRate), 2, BigDecimal.ROUND_HALF_UP);
					BigDecimal tax = m.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
					subjectLine.setInputTax(tax);
					// Input tax is derived from the tax-inclusive line amount: no-tax = amount x
					// 100 / (100 + rate). With 1090 at rate 9, no-tax = 1000.00 and tax = 90.00.
					subjectLine.setNoTaxAmount(noTax);

					subjectLine.setUnAssignMoney(subjectLine.getAssignMoney());
				}
				// 子目分包合同工作分配行的分配工作量 = 子目分包合同工作分配行的结算金额/子目分包合同工作分配行的单价
				if (subjectLine.getAlterationAmount() != null && subjectLine.getPrice() != null
						&& subjectLine.getPrice().compareTo((BigDecimal.ZERO)) != 0)
					subjectLine.setNumber(subjectLine.getAlterationAmount().divide(
							subjectLine.getPrice(), 2, BigDecimal.ROUND_HALF_UP));

				Collection contract_proAssignLines = contract_subjectLine
						.getLine("contractProductAssignLine");
				// 合同子目有产品分配行时，未分配金额置零
				if ((subjectLine.getAlterationAmount() != null)
						&& (subjectLine.getAlterationAmount().compareTo((BigDecimal.ZERO)) != 0)
						&& (contract_proAssignLines != null) && (contract_proAssignLines.size() > 0)) {
					subjectLine.setUnAssignMoney(BigDecimal.ZERO);
				}

				if ((subjectLineMap != null) && (subjectLineMap.size() > 0)) {
					this.setSubjectLineSumMoneyNumberPrice(subjectLine, contract, subjectLineMap);
				}
				subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
						.getConnection(this.getLoginNo())));
				subjectLine.setParent(vo);
				this.setProductAssignLineByContract(contract_subjectLine, subjectLine,
						productASLineMap);
				vo.addLine("contractProgressSubjectLine", subjectLine);
				count++;
			}
		}
	}

	/**
	 * Doubles single quotes so an id can sit inside a quoted SQL literal. A null value becomes the
	 * text "null".
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 切换开工前变更，更新新进度累计工作量和金额
	 */
	public void changeExitAlterAmount() {
		this.setUiEvent(true);
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if (vo != null) {
			ContractPaymentItemsVO itemsVO = vo.getPayMoneyLine();
			// Only income-basis items recompute settlement money, as the before-start alteration
			// amount plus the estimated payment amount, e.g. 200 + 800 = 1000.
			if (itemsVO != null && itemsVO.getComputationBasis() == 2) {
				// 进度结算工作量=开工前变更工作量+预计付款工作量
				BigDecimal exitAlterAmount = vo.getExitAlterAmount() == null ? BigDecimal.ZERO : vo
						.getExitAlterAmount();
				BigDecimal estoAmount = itemsVO.getEstimatePaymentAmount() == null ? BigDecimal.ZERO
						: itemsVO.getEstimatePaymentAmount();
				BigDecimal total = exitAlterAmount.add(estoAmount);
				vo.setSettlementMoney(total);
				this.addInitData("returnValue", total);
			}
		}

	}

	/**
	 * 按照合同产品资源清单生成进度结算产品明细，并汇总为结算金额
	 */
	private void setProductLineByContract(ContractProgressSettlementVO vo) throws BfpException {
		ContractVO contract = vo.getContract();
		if (contract.getContractProductLine() != null
				&& !contract.getContractProductLine().isEmpty()) {
			Collection<ContractProductLineVO> contract_productLines = contract
					.getContractProductLine();
			// 合同产品资源清单 所有的 结算工作量* 结算单价
			BigDecimal sum = new BigDecimal(0);
			if ((contract_productLines.size() != 0) && (!contract_productLines.isEmpty())) {
				MClass productMClass = this
						.getDetailMClass("contractProgressSettleProductLine");
				for (ContractProductLineVO contract_productLine : contract_productLines) {
					// Only delivery type 2 lines with a positive unit price become settlement
					// rows.
					if (contract_productLine.getDeliveryType() == 2
							&& contract_productLine.getUnitPrice() != null
							&& contract_productLine.getUnitPrice().compareTo(BigDecimal.ZERO)>0) {
						ContractProgressSettleProductLineVO productLine = (ContractProgressSettleProductLineVO) this
								.createNewDetailValueObject(productMClass);
						productLine.setContract(true);
						productLine.setProduct(contract_productLine.getProduct());
						productLine.setSpecification(contract_productLine.getSpecification());
						productLine.setUnit(contract_productLine.getUnit());

						productLine
								.setUnitPrice(contract_productLine.getUnitPrice() == null ? BigDecimal.ZERO
										: contract_productLine.getUnitPrice());
						// 默认结算工作量==合同结算工作量-已进度结算工作量
						productLine.setCount(getDefaultCount(vo, contract_productLine));
						// Total price is unit price x default count. A null default count from the
						// map would fail here.
						productLine.setTotalPrice(productLine.getUnitPrice().multiply(
								productLine.getCount()));
						productLine.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(this.getLoginNo())));
						productLine.setParent(vo);
						productLine.setRemark(contract_productLine.getRemark());
						vo.addLine("contractProgressSettleProductLine", productLine);
						sum = sum.add(productLine.getTotalPrice());
					}
				}
			}
			// Settlement money is the sum of row totals scaled to 2. setScale without a rounding
			// mode throws if more decimals would be lost.
			vo.setSettlementMoney(sum.setScale(2));
		}
		// 清空缓存以便重新计算
		getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(), null);
	}

}
