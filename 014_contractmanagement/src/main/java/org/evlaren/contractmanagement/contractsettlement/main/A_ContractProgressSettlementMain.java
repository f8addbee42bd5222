package org.evlaren.contractmanagement.contractsettlement.main;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.TableTitle;

public class A_ContractProgressSettlementMain extends ContractBaseMain implements
		IA_ContractProgressSettlementMain ,IAssignMain{
	@Override
	public String getEditDetailProperty() {
		return "contractProgressSubjectLine,contractProgressSettleProductLine,contractAlterAtion";
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
		
		// On any action but create, falls back to the current value object when no operation
		// object is set yet.
		if(!"create".equals(action.getCode())){
			if(settlement == null){
				settlement = (ContractProgressSettlementVO) getCurrentValueObject();
			}
		}
		if(settlement != null){
			addInitData("totalOriginalAmountDD", getTotalOriginalAmount(settlement.getContract()));
		}
		// Here settlement can be null only on create, so the company setting falls back to the
		// user's company with no project.
		if("create".equals(action.getCode()) || settlement != null){
			if("modify".equals(action.getCode()) || "showInformation".equals(action.getCode()) 
					|| "changeContract".equals(action.getCode())){
				// modify, showInformation and changeContract come with a settlement, since create
				// is not one of them.
				ContractVO contract = settlement.getContract();
				if(contract != null){
					addInitData("totalOriginalAmount", getTotalOriginalAmount(contract));
					addInitData("totalProgressSettlementAmount", getTotalProgressSettlementAmount(contract));
				}
			}
			//合同付款中进度结算是否按合同付款条款控制的值
			boolean progressSettlementPaymentItems =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.progressSettlementPaymentItems, (settlement==null?getCompany():settlement.getCompany()),(settlement==null?null:settlement.getProject()));
			addInitData("progressSettlementPaymentItems", progressSettlementPaymentItems);
		}
	}
	
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("subjectAmountAutoShare".equals(action.getCode())){
			return "none";
		}else if("changeContract".equals(action.getCode())){
			return "mntInput";
		}else if("setSettleMoneyAndRecMoneyByPayLine".equals(action.getCode())){
			return "mntInput";
		}else if("saveContractAlterAtion".equals(action.getCode())){
			return "mntInput";
		}else if("ProductAssign".equals(action.getCode())){
			return "mntDetailInputContractProgressSubjectLine";
		}else if("initialDetail".equals(action.getCode())){
			return "mntDetailInitial" + getParameter("property");
		}else if("initContractProcessProductAssignLine".equals(action.getCode())){
			return "none";
		}else if("refreshContractProgressSettlement".equals(action.getCode())){
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void initData(MAction action) throws BfpException {
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
		// Create always starts from an empty form, so any object left over on the value stack is
		// dropped first.
		if("create".equals(action.getCode())){
			if(settlement != null){
				settlement = null;
				this.getOgnlValueStack().setValue("model.oprValueObject", null);
			}
		}
		
		if("create".equals(action.getCode()) || settlement != null){
			addBFPTableDefaultValue("contractSettlementProductLine", "contract", true);
		}
		
		if("showInformation".equals(action.getCode())){
			enrollComponentStatus("contractProgressSubjectLine.alterationAmount_D9140228101504860H", true, true);
			enrollComponentStatus("contractProgressSubjectLine.remark_D9140228101533360J", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.contract_D9140228101880020L", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.product_D9140228101895090M", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.specification_D9140228101945010N", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.unit_D9140228101962320O", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.unitPrice_D9140228101980360P", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.count_D9140228102004580Q", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.remark_D9140228102511730S", true, true);
			enrollComponentStatus("contractProgressSettleProductLine.totalPrice_D9140228102595980R", true, true);
		}
		super.initData(action);
	}
	
	@SuppressWarnings("unchecked")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		List<TableTitle> list = super.getTableTitle(queryScheme);
		// Income-tax columns are shown only when the enditIncomeTax setting is on for the user's
		// company.
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,getCompany(),null);
		if(list != null && !list.isEmpty()){
			for(TableTitle tableTitle : list){
				if(tableTitle != null && StringUtils.isNotEmpty(tableTitle.getName())){
					if("taxs.incomeRates".equals(tableTitle.getName()) || "inputTax".equals(tableTitle.getName()) || "noTaxAmount".equals(tableTitle.getName())){
						if(enditIncomeTax){
							tableTitle.setHidden(false);
						}else{
							tableTitle.setHidden(true);
						}
						
					}
				}
			}
		}
		
		return list;
	}
	
	 protected IBfpValueObject createNewValueObject() throws BfpException
	 {
	  // New settlements default the settler and handler to the current user's staff, with today's
	  // dates and zero settlement and alteration amounts; the department is set only if the staff
	  // has one.
	  ContractProgressSettlementVO vo = (ContractProgressSettlementVO) super.createNewValueObject();
	  if(this.getUser().getStaff().getDepartment() != null){
		  vo.setSettlementDept(this.getUser().getStaff().getDepartment());
	  }
	  vo.setSettlementman(this.getUser().getStaff());
	  vo.setVoucherDate(new Date(System.currentTimeMillis()));
	  vo.setGestor(this.getUser().getStaff());
	  vo.setHandlDate(new Date(System.currentTimeMillis()));
	  vo.setSettlementMoney(new BigDecimal(0));
	  vo.setAlterationMoney(new BigDecimal(0));
	  return vo;
	 }
	 
	public void modify() throws BfpException {	
		super.modify();
		ContractProgressSettlementVO contractProgressSettlementVO = (ContractProgressSettlementVO) getValueObject();
		enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		setSumMoneyNumberPrice(contractProgressSettlementVO);
		
		try {
			// Keeps a copy taken before editing under "oldVO" so later steps can compare against
			// it; a clone failure only prints the stack trace, and editing still goes on.
			getBfpActivityContext().put("oldVO", contractProgressSettlementVO.clone());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	 
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)bfpValueObject;
		// Both settings are read before the null check on vo, so the method relies on vo being
		// non-null from here on.
		boolean progressSettlementPaymentItems =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.progressSettlementPaymentItems, vo.getCompany(),vo.getProject());
		boolean contractPaymentControl = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(),vo.getProject());
		if(vo != null){
			ContractPaymentItemsVO paymentItemsVO = vo.getPayMoneyLine();
			// A payment line is required only when payment control and the payment-item rule for
			// progress settlement are both switched on for this company and project.
			if((contractPaymentControl && progressSettlementPaymentItems) && paymentItemsVO == null){
				 throw new BfpException("合同付款申请按付款条款控制时，合同付款条款必填,请核实!");
			}
		}
		BigDecimal cotractAmount = BigDecimal.ZERO;
		ContractVO contract = vo.getContract();
		// The contract is checked against status 2 and status 1 with opposite flags before any
		// amount check runs.
		checkContractStatus(contract,(short) 2,true);	
		checkContractStatus(contract,(short) 1,false);	
		boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(),vo.getProject());
		if(!allowExceed){ //不允许超付
			if(contract != null){
				// Clears any cached progress data held under the contract oid, so the summaries
				// built from it are rebuilt after this save.
				getBfpActivityContext().put(contract.getOid(),null);
				cotractAmount = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();//合同签约额
			}
			//已审核的进度结算金额之和
			BigDecimal sumSettlementMoney = BigDecimal.ZERO;
			BigDecimal alterAmount = getTotalOriginalAmount(vo.getContract());//变更签证各收支额度之和
			BigDecimal totalAontractAmount = NumberUtils.add(cotractAmount,alterAmount);//合同签约额+变更签证各收支额度之和
			
			// Sums settlements in status 2 or 3 for this contract, leaving out this one by oid so
			// a re-save does not count its own earlier amount; the current amount is added next.
			String sql = new StringBuilder(
							"select sum(fsettlementMoney) from TContractProgressSettlement where fcontract='")
							.append(quoteSqlLiteral(contract.getOid())).append("' and fstatus in (2,3) and foid <>'")
							.append(quoteSqlLiteral(vo.getOid())).append("'").toString();
			List list = findBySQL(sql);
			if(list!=null && !list.isEmpty()){
				List ls = (List)list.get(0);
				// A sum over no rows comes back as a single null cell, so the first cell of the
				// first row goes through NumberUtils.getBD before it is added to.
				sumSettlementMoney = NumberUtils.getBD(ls.get(0));
			}
			//加上当前结算单金额
			sumSettlementMoney = NumberUtils.add(sumSettlementMoney, vo.getSettlementMoney());
			// First cap: settled total, this slip included, may not exceed signed amount plus
			// alterations.
			if(sumSettlementMoney.compareTo(totalAontractAmount)>0){
				throw new BfpException("进度结算金额不能大于合同签约+变更金额，请核实!");
			}
			//累计当前结算小于等于（合同签约+变更金额）*（1-保修比例）
			BigDecimal marginRatio = NumberUtils.getBD(contract.getMarginRatio());
			// Margin is a percentage of signed amount plus alterations, rounded to 2 places; for
			// example 100000 at ratio 5 gives 5000, so unMarginMoney is 95000 and the running
			// total may not pass it.
			BigDecimal marginMoney =  NumberUtils.div(NumberUtils.mul(totalAontractAmount,marginRatio), BigDecimal.valueOf(100), 2);
			BigDecimal unMarginMoney = NumberUtils.sub(totalAontractAmount, marginMoney);
			if(sumSettlementMoney.compareTo(unMarginMoney)>0){
				throw new BfpException("累计进度结算金额【"+sumSettlementMoney+"】不能大于合同+变更非质保金金额【"+unMarginMoney+"】，请核实!");
			}
		}

		// Only a contract in status 3 may take a settlement; any other status is refused with the
		// voided-contract message.
		if(contract != null && contract.getStatus() != 3)
			throw new BfpException("该合同已作废，请核实!");
		List<ContractProgressSettlementVO> list = getProgressSettlementList(contract) ;
		if(list != null && list.isEmpty() == false){
			for(int i=0; i<list.size(); i++){
				// A name clash counts only against other settlements of the same contract whose
				// status is not 7; the record with the same oid is itself and is skipped.
				if(list.get(i).getStatus() != 7 && list.get(i).getName().equals(vo.getName()) && list.get(i).getOid().equals(vo.getOid()) == false){
					throw new BfpException("同一个合同的结算名称不能重复，请核实!");
				}
			}
		}
		
		if(vo.getSettlementMoney().compareTo(BigDecimal.ZERO)<0){
			throw new BfpException("结算金额不能低于0，请核实 ");
		}
		
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,vo.getCompany(),vo.getProject());
		//明细金额，判断结算金额与明细金额是否相等
		BigDecimal amountSum = BigDecimal.ZERO;
		Collection<ContractProgressSubjectLineVO> subjectLines = vo.getLine("contractProgressSubjectLine");
		if(subjectLines != null && subjectLines.isEmpty() == false){
			for(Iterator iterator = subjectLines.iterator();iterator.hasNext();){
				ContractProgressSubjectLineVO contractProgressSubjectLineVO = (ContractProgressSubjectLineVO) iterator
						.next();
				// Lines with oprStatus 3 are left out of both the tax check and the detail sum.
				if(contractProgressSubjectLineVO != null && contractProgressSubjectLineVO.getOprStatus()!=3){
					if(enditIncomeTax && contractProgressSubjectLineVO.getTaxs() == null){
						throw new BfpException("税种不能为空，请核实!");
					}
					amountSum = NumberUtils.add(amountSum, contractProgressSubjectLineVO.getAmount());
				}
			}
	
			// When subject lines exist, the header settlement amount must equal the sum of the
			// kept line amounts exactly; compareTo ignores scale, so 100 and 100.00 match.
			if(vo.getSettlementMoney().compareTo(amountSum) != 0)
				throw new BfpException("结算金额与明细金额不相等，请核实 ");
		}
		
		//合同付款条款
		ContractPaymentItemsVO payLine = vo.getPayMoneyLine();
		if(payLine != null){
			// In-expense properties 100 and 82 are the prepayment and deposit items named in the
			// message, and neither may be settled here.
			if(payLine.getMoneyName()!=null && (payLine.getMoneyName().getInExpenseProperty() == 100 || payLine.getMoneyName().getInExpenseProperty() == 82)){
				throw new BizException("不允许选择款项名称为'预付款'和'押金'的付款计划行,请核实!");
			}
			// A one-off payment period (1) may be settled only once, which the control service
			// checks across other settlements.
			if(payLine.getPaymentPeriod() == 1 && checkOncePaymentPeriod(vo)){
				throw new BizException("周期为一次性的付款计划行,不能重复结算,请核实!");
			}
		}
		
		checkProductRepeat(vo);
		checkProductAssignLine(vo);
		// The value checks above all run before the save, and the activity context is cleared only
		// after the save succeeds.
		vo = (ContractProgressSettlementVO) super.save(bfpValueObject);
		clearActivityContext(bfpValueObject);
		return vo;
	}
	
	/**
	 *检查进度结算是否有付款
	 * @param settlement
	 * @throws BfpException
	 */
	public void checkProgressHavePaid(ContractProgressSettlementVO settlement) throws BfpException {
		//检查申请付款历史数据
		ContractPaymentPlanVVO plan = (ContractPaymentPlanVVO) InvokeCtrlService(
				"getPaymentPlanByProgressSettlement", 
				new Object[]{settlement," and ContractPaymentPlanVVO.status in(1,2,3)"}, 
				new Class[]{ContractProgressSettlementVO.class,String.class});
		// Any payment plan in status 1, 2 or 3 tied to this settlement blocks the action.
		if(plan != null)
			throw new BfpException("该结算单已申请付款，请核实！");
	}
	private static String quoteSqlLiteral(Object value) {
		// Doubles single quotes so the value can sit inside a quoted SQL literal; null turns into
		// the text "null".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 检查周期是否为一次性并是否存在多个结算单中
	 * */
	private boolean checkOncePaymentPeriod(ContractProgressSettlementVO vo) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ContractProgressSettlementVO.class);
		spList.add(sp);
		return ((Boolean)InvokeCtrlService("checkOncePaymentPeriod", spList));
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
		setSumMoneyNumberPrice(vo);
		
		initEditTable();
	}

	private void setSumMoneyNumberPrice(ContractProgressSettlementVO vo)
			throws BfpException {
		// 显示累计结算金额、累计付款金额
		ContractVO contract = vo.getContract();
		if(contract != null){
			// The per-contract data map is built once, then cached in the activity context under
			// the contract oid for reuse.
			Map dataMap = (Map) getBfpActivityContext().get(contract.getOid());
			if (dataMap == null) {
				dataMap = getContractProgressSettlementDataByContract(contract);
				getBfpActivityContext().put(contract.getOid(), dataMap);
			}
			Map voMap = (Map) dataMap.get("voMap");
			if(voMap != null && voMap.isEmpty() == false){
				// The running settled total is looked up in voMap by the contract oid.
				BigDecimal sumSettleMoney = (BigDecimal) voMap.get(contract.getOid());
				vo.setSumSettleMoney(sumSettleMoney == null ? BigDecimal.ZERO : sumSettleMoney);
			}
			//累计付款
			vo.setSumPressContractMoney(getSumPressItemMoney(vo.getContract(), vo.getPayMoneyLine()));
			
			//累计结算价、累计结算数量、平均结算单价
			Collection<ContractProgressSubjectLineVO> subjectLine_collection =  vo.getLine("contractProgressSubjectLine");
			if(subjectLine_collection != null && subjectLine_collection.isEmpty() == false){
				//合计变更(签证)金额
				BigDecimal subjectMoneySum = BigDecimal.ZERO;
				for (ContractProgressSubjectLineVO subjectLine : subjectLine_collection) {
					if(subjectLine.getAlterationAmount() != null){
						subjectMoneySum  = subjectMoneySum.add(subjectLine.getAlterationAmount());
					}
					// Per-line totals are filled in only when the cached subject-line map has
					// entries, and the product-level totals only when productASLineMap does too.
					Map subjectLineMap = (Map) dataMap.get("subjectLineMap");
					if (subjectLineMap != null && subjectLineMap.size()>0) {
						//设置本次结算的科目行的累计结算金额，累计工程数量，以及平均单价
						setSubjectLineSumMoneyNumberPrice(subjectLine, contract, subjectLineMap);
						//设置本次结算的科目行下的产品的累计结算价、累计结算数量、平均单价
						Map productASLineMap = (Map) dataMap.get("productASLineMap");
						if(productASLineMap != null && productASLineMap.size()>0){
							Collection<ContractProcessProductAssignLineVO> contract_proAssignLines = subjectLine.getLine("contractProcessProductAssignLine");
							if(contract_proAssignLines != null && contract_proAssignLines.isEmpty() == false){
								for (ContractProcessProductAssignLineVO contracProcess_PALine : contract_proAssignLines) {
									setProductASLineSumMoneyNumberPrice(
											contracProcess_PALine, productASLineMap);
								}
							}
						}
					}
				}
				// subjectMoneySum adds up the alteration amounts of all subject lines, skipping
				// nulls.
				addInitData("subjectMoneySum", subjectMoneySum);
			}
		}
	}
	
	//设置科目行的累计结算金额，累计工程数量，以及平均单价
	private void setSubjectLineSumMoneyNumberPrice(
			ContractProgressSubjectLineVO subjectLine,
			ContractVO contract,
			Map subjectLineMap) {
		BigDecimal sumMoney = BigDecimal.ZERO;
		BigDecimal sumNumber = BigDecimal.ZERO;
		BigDecimal[] subject_datas = null;
		// Contracts with a project key their totals by project subject; those without use the
		// company subject.
		if(contract.getProjectVO()!=null){
			if(subjectLine.getProjectSubject() != null){
				subject_datas = (BigDecimal[]) subjectLineMap.get(subjectLine.getProjectSubject().getOid());
			}
		}else{
			if(subjectLine.getCompanySubject()!=null){
				subject_datas = (BigDecimal[]) subjectLineMap.get(subjectLine.getCompanySubject().getOid());
			}
		}
		// Each entry holds two values: the settled money first, then the settled quantity.
		if(subject_datas != null && subject_datas.length==2){
			if(subject_datas[0]!=null){
				sumMoney = subject_datas[0];
			}
			if(subject_datas[1]!=null){
				sumNumber = subject_datas[1];
			}
			
			subjectLine.setSumSettleMoney(sumMoney);
			subjectLine.setSumSettleCount(sumNumber);
			// The average price is set only when the quantity is not zero; for example 1000 over 3
			// gives 333.33 after half-up rounding to 2 places.
			if(sumNumber.compareTo(BigDecimal.ZERO)!=0)
			subjectLine.setAveragePrice(sumMoney.divide(sumNumber,2,BigDecimal.ROUND_HALF_UP));
		}
	}
	
}
