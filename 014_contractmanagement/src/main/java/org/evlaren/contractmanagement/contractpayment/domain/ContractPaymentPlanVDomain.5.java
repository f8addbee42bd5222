package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements
		IContractPaymentPlanVDomain {
	/**
	 * 重写注销单据的校验方法，增加单据到账的冲销
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		// The persisted state is used, not the incoming object, so the reversal below undoes
		// exactly what was saved before any edits to the voucher.
		ContractPaymentPlanVVO oldVo = (ContractPaymentPlanVVO) getBfpDao().findOriginalValueObject(valueObject);
		IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
		// Budget amounts written on audit are reversed first, before the plan-line balances below
		// are restored.
		budSave.writeAudited(oldVo, null, false);

		// When the addInfo flag "saveInMatter" is Boolean.TRUE, the receivable/payable book
		// entries are left untouched; any other value, including null, removes them.
		if(!Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter")))
			((ServiceComeGoBookDomain)getDomain("ServiceComeGoBook")).comeGoRemoveByVoucher(oldVo);

		ContractPaymentPlanVVO paymentPlanVVO =oldVo;
		// 批量回冲预算项目报量的可用金额
		boolean whetherCheckFinancingV = getContractPaymentProject(paymentPlanVVO);
		
		
		// This setting decides which table the month plan lines point to: subject-level lines
		// (BudgetPlanMCSubjectLineVO) when true, plain lines (BudgetPlanMCLineVO) when false.
		boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil
				.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
						paymentPlanVVO.getCompany(),paymentPlanVVO.getProject());
		
		
		if (whetherCheckFinancingV
				&& paymentPlanVVO != null
				&& paymentPlanVVO.getMonthBudgetPlanline() != null
				&& !paymentPlanVVO.getMonthBudgetPlanline().isEmpty()) {
			Collection<MonthBudgetPlanlineVO> lines = paymentPlanVVO
					.getMonthBudgetPlanline();
			for (MonthBudgetPlanlineVO line : lines) {
				// Lines with oprStatus 3 are skipped, as are lines with no linked plan line; a
				// null money counts as zero.
				if (line != null && line.getOprStatus() != 3
						&& line.getBudgetPlanMCLineOid() != null) {
					BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO
							: line.getMoney();
					if(monthFinancingRequiredSubject){
					
						BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) getBfpDao()
						.findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
								line.getBudgetPlanMCLineOid());
	
						if (budgetPlanMCLine != null) {
							BigDecimal usingMoneyV = budgetPlanMCLine
									.getUsingMoneyV() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyV();
	
							BigDecimal usingMoneyI = budgetPlanMCLine
									.getUsingMoneyI() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyI();
	
							// Restores the plan line's balances: usingMoneyV drops by the line
							// money, floored at zero, while usingMoneyI rises by the full money.
							// For example, V=100, I=20 and money=150 gives V=0 and I=170.
							BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
							// 计算后的报量可用金额后如果小于0默认为0
							if (lineUsingMoneyV.compareTo(BigDecimal.ZERO) < 0) {
								lineUsingMoneyV = BigDecimal.ZERO;
							}
	
							budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
							budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
	
						}
					}else{
					
					
						BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) getBfpDao()
								.findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
										line.getBudgetPlanMCLineOid());
			
						if (budgetPlanMCLine != null) {
							BigDecimal usingMoneyV = budgetPlanMCLine
									.getUsingMoneyV() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyV();
			
							BigDecimal usingMoneyI = budgetPlanMCLine
									.getUsingMoneyI() == null ? BigDecimal.ZERO
									: budgetPlanMCLine.getUsingMoneyI();
			
							BigDecimal lineUsingMoneyV = usingMoneyV.subtract(money);
							// 计算后的报量可用金额后如果小于0默认为0
							if (lineUsingMoneyV.compareTo(BigDecimal.ZERO) < 0) {
								lineUsingMoneyV = BigDecimal.ZERO;
							}
			
							budgetPlanMCLine.setUsingMoneyV(lineUsingMoneyV);
							budgetPlanMCLine.setUsingMoneyI(usingMoneyI.add(money));
			
						}
					}
				}
			}
		}
		// The subject voucher and budget subject book reversals run on the incoming object, and
		// the base-class validation runs last.
		SubjectHdVoucherDomain subjectHdVoucherDomain = (SubjectHdVoucherDomain) this
				.getDomain("subjectHdVoucher");
		subjectHdVoucherDomain.unWriteValidate(valueObject);
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
		
		BudgetSubjectBookDomain bsDomain =(BudgetSubjectBookDomain) this.getDomain("BudgetSubjectBook");
		bsDomain.unWriteValidate(vo);
		super.unWriteValidate(valueObject);
	}

	/**
	 * 获取合同的合同变更中状态为3的科目行
	 * 
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List<ContractAlterationVSubjectLineVO> getContractAlterationV(
			ContractVO contract) throws BfpException {
		// Only alterations with parent status 3 count toward the contract's changed subjects.
		StringBuilder hql = new StringBuilder(
				" from ContractAlterationVSubjectLineVO vo where vo.parent.contract.oid=?")
				.append(" and vo.parent.status in (3)");

		List hqlResult = this.getBfpDao().findByHQL(hql.toString(),
				new Object[] { contract.getOid() });
		return hqlResult;

	}

	/**
	 * 根据合同获取提交和审核状态的付款计划
	 * 
	 * @param contract
	 * @return
	 */
	public List<ContractPaymentPlanVSubjectLineVO> getContractPaymentV(
			ContractVO contract)
			throws SysException {

		// Payment plans with parent status 2 or 3 are counted.
		StringBuilder hql = new StringBuilder(
				" from ContractPaymentPlanVSubjectLineVO vo where vo.parent.contract.oid=?")
				.append("  and vo.parent.status in (2,3)");
		List hqlResult = this.getBfpDao().findByHQL(hql.toString(),
				new Object[] { contract.getOid() });
		return hqlResult;
	}

	public List getProjectParma(IProjectVO iProjectVO) throws BfpException {

		// Always returns a new empty list.
		List list = new ArrayList();
		return list;
	}

	/**
	 * 获取变更金额
	 * 
	 * @param contract
	 *            对应合同
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getAlterationVAmount(ContractVO contract)
			throws BfpException {
		// Sums the original amounts of the contract's status-3 alterations. With no rows, or a
		// null SUM, the result is BigDecimal.ZERO.
		StringBuilder sql = new StringBuilder(
				"select sum(t.foriginalAmount) from TCONTRACTALTERATIONV t where t.fcontract='")
				.append(contract.getOid()).append("' and t.fstatus=3");
		List<List<BigDecimal>> list = this.getBfpDao().findBySQL(sql.toString());
		BigDecimal originalAmount = BigDecimal.ZERO;
		if (list != null && !list.isEmpty() && list.get(0) != null
				&& list.get(0).get(0) != null) {
			originalAmount = list.get(0).get(0);

		}

		return originalAmount;
	}

	/**
	 * 根据参数和合同预算是否启用来确定是否显示科目按钮
	 * 
	 * @param company
	 * @param project
	 * @throws SysException
	 */
	public boolean isHeddenSubjectBut(CompanyVO company, ProjectVO project)
			throws SysException {
		boolean isStartBudget = false;
		boolean isStartCost = false;
		boolean returnValue = false;
		// Only the first row of each query is read. A missing row leaves that flag false.
		String hql = "select isEnableBud from BudgetSetVO";
		List list1 = this.getBfpDao().findByHQL(hql, new Object[0]);
		if (list1 != null && !list1.isEmpty()) {
			isStartBudget = (Boolean) list1.get(0);
		}
		String hql2 = "select enable from ProjectParamVO where company = ? and project =?";
		List list2 = this.getBfpDao().findByHQL(hql2,
				new Object[] { company, project });
		if (list2 != null && !list2.isEmpty()) {
			isStartCost = (Boolean) list2.get(0);
		}

		// Returns true only when budgeting is enabled and the project/company parameter is not.
		if (!isStartCost && isStartBudget) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * 合同变更重新的付款计划
	 * 
	 * @param vo
	 *            合同付款计划
	 * @return
	 * @throws BfpException
	 * @throws CloneNotSupportedException
	 */
	public ContractPaymentPlanVVO paymentPlanContractChange(
			ContractPaymentPlanVVO vo) throws BfpException,
			CloneNotSupportedException {

		ContractVO contract = vo.getContract();

		// Without a project on the contract, subjects are merged and looked up at company level
		// instead of project level.
		boolean isProjectAccount = true;
		// 判断是否按项目
		if (contract.getProjectVO() == null) {
			isProjectAccount = false;
		}

		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = this
				.getContractAlterationV(contract);
		// 合并变更中相同的科目信息
		alteration_subjectLines = mergeSameSubjectAlterationData(
				alteration_subjectLines, isProjectAccount);
		Collection<ContractPaymentPlanVSubjectLineVO> payment_subjectLines = this
				.getContractPaymentV(contract);

		// 同步数据
		payment_subjectLines = payMentPlanSubjectAlterationData(
				payment_subjectLines, isProjectAccount);

		Map subjectData = getSubjectDataByContractSubPayMent(contract,
				alteration_subjectLines, null);
		// 科目集合
		if (subjectData.size() > 0) {

			// 暂时的科目e条件
			StringBuffer sb = new StringBuffer();
			// 暂时的税目e条件
			Set set = subjectData.keySet();
			StringBuffer taxsb = new StringBuffer();
			Iterator it = set.iterator();
			// Each key has the form subjectOid-taxOid-projectOid-index-contractPlanOid. These
			// loops build quoted, comma-separated id lists such as 'a','b', and the trailing comma
			// is cut before the query.
			while (it.hasNext()) {
				String obj = (String) it.next();
				if (obj == null) {
					continue;
				}
				String[] ss = obj.split("-");
				sb.append("'").append(ss[0]).append("',");
				if (ss.length > 1 && !StringUtils.isEmpty(ss[1])) {
					taxsb.append("'").append(ss[1]).append("',");
				}

			}
			// 得到该合同已经提交和审核的付款金额
			Map sumApplyData = null;
			// 得到所有付款计划的科目申请金额
			if (sb.length() > 1) {
				// 得到该合同已经提交和审核的付款金额
				sumApplyData = findSumPaymentPlanVSubjectMoney(contract, vo
						.getOid(), isProjectAccount, sb.substring(0, sb
						.length() - 1), taxsb.length() > 0 ? taxsb.substring(0,
						taxsb.length() - 1) : null);
			}
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil
			.getInstance()
			.getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
			 vo.getCompany(),vo.getProject());
		
			Collection plans = vo.getMonthBudgetPlanline();
			Map projectAccts=new HashMap();
			// limitSubject stays true only when month plan lines exist, the payment is not
			// unplanned, the setting is on, and no referenced subject plan line belongs to a plan
			// without a contract. When it is true, only subjects found among the month plan lines
			// get rows.
			boolean limitSubject = true;
			if(plans!=null&&!plans.isEmpty()&&!vo.isUnPlanPayMent()&&monthFinancingRequiredSubject){
				for(Iterator it1 = plans.iterator();it1.hasNext();){
					MonthBudgetPlanlineVO mbpl = (MonthBudgetPlanlineVO)it1.next();
					ProjectAccountLineVO pal = mbpl.getBudgetItem();
					// projectAccts is keyed by both budget-item oid and subjectC oid, and each
					// points back to its month plan line.
					BudgetPlanMCSubjectLineVO bpml = (BudgetPlanMCSubjectLineVO)this.findByPrimaryKey("BudgetPlanMCSubjectLineVO", mbpl.getBudgetPlanMCLineOid());
					if(pal!=null)
						projectAccts.put(pal.getOid(), mbpl);
					if(mbpl.getSubjectC()!=null)
						projectAccts.put(mbpl.getSubjectC().getOid(), mbpl);
					if(bpml!=null&&bpml.getParent().getContract()==null){
						if(limitSubject)
							limitSubject = false;
					}
				}
			}else{
				limitSubject = false;
			}
			vo.setAddInfo("limitSubject", limitSubject);
			
			// n counts only the rows actually built; subjects skipped by limitSubject do not
			// advance it.
			int n = 1;
			BigDecimal sumMoney = BigDecimal.ZERO;
			Set<String> subjectAndTaxs = subjectData.keySet();
			// 保存申请单指定的科目头信息和科目的分摊
			// 按科目Oid循环所有科目
			for (String subjectAndTax : subjectAndTaxs) {
				BfpValueObject subject = null;
				
				// 键的各段依次为：科目oid-税目oid-项目oid-index-合同计划oid
				String[] sts = subjectAndTax.split("-");
				
				// sts[0] must be a valid oid, because subject is dereferenced below without a null
				// check.
				subject = (BfpValueObject)this.findByPrimaryKey(vo.getProjectVO()!=null ? "ProjectAccountLineVO" : "CmpAndProAccountLineVO", sts[0]);
				
				if(limitSubject){
					if(projectAccts.get(subject.getOid())==null)
						continue;
				}
				BigDecimal[] moneydata = (BigDecimal[]) subjectData
						.get(subjectAndTax);
				// 得到当前科目的表头和所对应的科目信息
				// 新增一行科目
				ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
				if (vo.getProjectVO() != null) {
					subjectLine.setProjectSubject((ProjectAccountLineVO) subject);
					subjectLine.setSubjectCode(subjectLine.getProjectSubject()
							.getCode());
					subjectLine.setSubjectName(subjectLine.getProjectSubject()
							.getName());
					ProjectVO projectv = (ProjectVO)this.findByPrimaryKey("ProjectVO", sts[2]);
					
					subjectLine.setCostproject(projectv);
				} else {
					subjectLine.setCompanySubject((CmpAndProAccountLineVO) (Object) subject);
					subjectLine.setSubjectCode(subjectLine.getCompanySubject()
							.getCode());
					subjectLine.setSubjectName(subjectLine.getCompanySubject()
							.getName());
				}
				subjectLine.setContractSumAmount(moneydata[1]);
				// 取出变更中的已经分摊并且处于提交和审核状态的金额
				if (sumApplyData != null && sumApplyData.size() > 0) {
					subjectLine.setSumApplyAmount((BigDecimal) sumApplyData
							.get(subjectAndTax));

				}

				subjectLine.getAssignMoney();
				subjectLine
						.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				subjectLine.setParent(vo);
				// sts[3] must exist: keys need at least four segments even when the index is
				// empty.
				if(StringUtils.isNotEmpty(sts[3])){
					int index = Integer.valueOf(sts[3]);
					subjectLine.setIndex(index);
				}
				if(sts.length>4&&StringUtils.isNotEmpty(sts[4]))
					subjectLine.setContractPLanoid(sts[4]);
				subjectLine.setContractOut(true);
				subjectLine.setOprStatus((short) 1);
				if (sts.length > 1 && !StringUtils.isEmpty(sts[1])) {
					TaxsVO tax = (TaxsVO) this.findByPrimaryKey("TaxsVO",sts[1]);
					subjectLine.setTaxs(tax);
					subjectLine.setIncomeRates(tax.getIncomeRates());
				}
				vo.addLine("contractPaymentPlanVSubjectLine", subjectLine);
				BigDecimal paymentApplyMoney =vo.getRealAmount();
				// 判断申请金额是否不为空
				if (paymentApplyMoney != null) {
					// 未定价码
					subjectLine.setUnStandAmount(BigDecimal.ZERO);
					// 获取科目的份摊金额的百分比
					BigDecimal assignMoney1 = BigDecimal.ZERO;
					// Share = realAmount * moneydata[1] / moneydata[2], rounded to 2 places with
					// HALF_UP. A total of zero or null gives a share of 0.
					if (moneydata[1] != null && moneydata[2] != null
							&& moneydata[2].compareTo(BigDecimal.ZERO) > 0) {
						assignMoney1 = paymentApplyMoney.multiply(
								moneydata[1]).divide(moneydata[2],
								2, BigDecimal.ROUND_HALF_UP);
					}
					// The final row takes the remainder so the rows add up to realAmount exactly.
					// For example, 100 split three equal ways gives 33.33, 33.33 and 34.34 minus
					// 1.00, that is 33.34.
					if (n != subjectAndTaxs.size()) {
						subjectLine.setApplyAmount(assignMoney1);
						// 保存金额累计
						sumMoney = sumMoney.add(assignMoney1);
					} else {
						// 最后一行保存剩余金额
						subjectLine.setApplyAmount(paymentApplyMoney
								.subtract(sumMoney));
					}
					// A matching month plan line overrides the computed share with its own money,
					// so rows may then no longer add up to realAmount.
					if(subjectLine.getProjectSubject()!=null&&projectAccts.get(subjectLine.getProjectSubject().getOid())!=null){
						MonthBudgetPlanlineVO mp = (MonthBudgetPlanlineVO)projectAccts.get(subjectLine.getProjectSubject().getOid());
						subjectLine.setApplyAmount(mp.getMoney());
					}
					if (subjectLine.getTaxs() != null) {
						TaxsVO tas = subjectLine.getTaxs();
						// Net amount = gross / (1 + rate/100), with rate/100 rounded to 2 places
						// first. For example, 113 at rate 13 gives 113 / 1.13 = 100.00 net and
						// 13.00 input tax. A rate of 6.5 is used as 0.07.
						BigDecimal _noT = subjectLine
								.getApplyAmount()
								.divide(
										tas
												.getIncomeRates()
												.divide(
														new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP)
												.add(BigDecimal.ONE), 2,
										BigDecimal.ROUND_HALF_UP);
						BigDecimal _inp = subjectLine.getApplyAmount()
								.subtract(_noT);
						subjectLine.setNoTaxAmount(_noT);
						subjectLine.setInputTax(_inp);

					}
					// 创建合同分摊数据
					createProductAssignLine(subjectLine, contract,
							alteration_subjectLines);

				}
				n++;
			}

		}

		return vo;
	}

	/**
	 * Splits realAmount across the progress settlement's subject lines, in proportion to each
	 * line's assigned money over the settlement total.
	 */
	@SuppressWarnings("unchecked")
	public ContractPaymentPlanVVO autoShareSubjectAndProduceByProgress(
			ContractPaymentPlanVVO vo) throws BfpException,
			CloneNotSupportedException {
		Collection lines = vo.getProgressSettlement().getSubjectLines();
		Collection newlines = new ArrayList();
		if (CollectionUtils.isNotEmpty(lines)) {
			BigDecimal paymentApplyMoney = NumberUtils.getBD(vo.getRealAmount());
			// Only lines whose alterationAmount is non-null and non-zero take part.
			newlines = CollectionUtils.fetch(lines,
					"alterationAmount!=null&&alterationAmount!=0");
			if (CollectionUtils.isNotEmpty(newlines)) {
				BigDecimal sumAssign = NumberUtils.getBD(vo
						.getProgressSettlement().getSettlementMoney());
				BigDecimal haveAssign = BigDecimal.ZERO;
				for (Iterator it = newlines.iterator(); it.hasNext();) {
					ContractProgressSubjectLineVO line = (ContractProgressSubjectLineVO) it
							.next();
					ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
					if (line.getCostproject() != null) {
						subjectLine.setProjectSubject(line.getProjectSubject());
						subjectLine.setSubjectCode(subjectLine
								.getProjectSubject() != null ? subjectLine.getProjectSubject().getCode() : null);
						subjectLine.setSubjectName(subjectLine
								.getProjectSubject() != null ? subjectLine.getProjectSubject().getName() : null);
						
						subjectLine.setCostproject(line.getCostproject());
						
					} else {
						subjectLine
								.setCompanySubject(line.getCompanySubject());
						subjectLine.setSubjectCode(subjectLine
								.getCompanySubject() != null ? subjectLine.getCompanySubject().getCode() : null);
						subjectLine.setSubjectName(subjectLine
								.getCompanySubject() != null ? subjectLine.getCompanySubject().getName() : null);
					}
					subjectLine.setOid(ObjectIdGenerator
							.generateId(this.getConnection()));
					subjectLine.setParent(vo);
					subjectLine.setIndex(line.getIndex());
					subjectLine.setContractPLanoid(line.getContractPLanoid());
					subjectLine.setContractOut(true);
					subjectLine.setOprStatus((short) 1);
					subjectLine.setTaxs(line.getTaxs());
					// 如果税目为空 则税率比例为0
					subjectLine.setIncomeRates(line.getTaxs() == null ? BigDecimal.ZERO :line.getTaxs().getIncomeRates());

					vo.addLine("contractPaymentPlanVSubjectLine", subjectLine);
					// 获取科目的份摊金额的百分比
					BigDecimal rate = NumberUtils.div(NumberUtils
							.getBD(line.getAssignMoney()), sumAssign, 8);
					subjectLine.setApportionType(line.getAssignType());
					// 未定价码
					subjectLine.setUnStandAmount(BigDecimal.ZERO);
					BigDecimal assignMoney = BigDecimal.ZERO;
					// 分摊金额=申请金额*分摊比例
					assignMoney = NumberUtils.mul(paymentApplyMoney, rate).setScale(2,4);
					subjectLine.setAssignMoney(assignMoney);
					// 最后一行的赋值为剩余值
					if (!it.hasNext()) {
						subjectLine.setAssignMoney(NumberUtils.sub(
								paymentApplyMoney, haveAssign));
					}


					if (subjectLine.getTaxs() != null) {
					
						TaxsVO tas = subjectLine.getTaxs();
						// The net/tax split is taken from getApplyAmount, not from the assign
						// money set above.
						BigDecimal _noT = subjectLine
								.getApplyAmount()
								.divide(
										tas
												.getIncomeRates()
												.divide(
														new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP)
												.add(BigDecimal.ONE), 2,
										BigDecimal.ROUND_HALF_UP);
						BigDecimal _inp = subjectLine.getApplyAmount()
								.subtract(_noT);
						subjectLine.setNoTaxAmount(_noT);
						subjectLine.setInputTax(_inp);

					
					}else{
						subjectLine.setNoTaxAmount(assignMoney);
						subjectLine.setInputTax(BigDecimal.ZERO);
					}
					// The pre-remainder assignMoney is accumulated, which matches the shares
					// actually given to every line except the last.
					haveAssign = NumberUtils
							.add(haveAssign, NumberUtils.getBD(assignMoney));
					shareProductByProgress(vo, line, subjectLine);
				}
			}
		}
		return vo;
	}

	
}
