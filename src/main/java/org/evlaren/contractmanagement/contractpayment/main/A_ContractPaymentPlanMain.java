/*
 * Drives the edit, view and import screens of contract payment plan documents: it prefills a new
 * document from a workflow's settlement or progress-settlement data, works out the amount still
 * payable from a progress settlement or a contract payment item, and rebuilds monthly budget plan
 * lines from monthly fund plans. Most edit handlers follow one order: parseModeal, read the
 * current value object, clear new subject and budget lines, recompute amounts, let a control
 * service re-allocate subjects and products, then run setAllSubjectProductShare. UI-event handlers
 * answer through the "returnValue" init data, while full-page handlers re-enroll "oprValueObject"
 * and call initEditUI.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.alibaba.fastjson.JSONObject;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.calculationmanagement.utils.BudgetSubjectUtil;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.domain.ContractPaymentPlanVDomain;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentInvoiceLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.contractmanagement.contractpayment.vo.SupplyOrderVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProcessProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Controller for the payment plan document. Besides the inherited editing flow it serves the
 * assign and budget-subject interfaces, and productAutoShare and setAllSubjectProductShare below
 * do its product sharing under subject lines.
 */
public class A_ContractPaymentPlanMain extends A_ContractPaymentPlanSuperMain implements IA_ContractPaymentPlanMain,
		IAssignMain,IBudgetSubjectBookMain {

	/**
	 * Only showUnVerificationList is handled here. It fills the activity context that the
	 * "unVerificationlist" view (see getExecActionResult) reads, and every other action code goes
	 * to the superclass.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("showUnVerificationList")) {
			showUnVerificationList();
		}else{
			super.execAction(action);
		}
	}

	/**
	 * Maps action codes to result views. The handlers that rewrite amounts or lines while editing
	 * (amount change, payment-item change, progress-settlement change, changeNull and
	 * changePaymentRegister) all return "mntInput", so the edit form re-renders with the updated
	 * object. Codes not matched here fall back to the superclass mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("paymentPlanOAmountChange")) {
			return "mntInput";
		}
		if (action.getCode().equals("viewDetail")) {
			return "mntViewDetailContractPaymentPlanVSubjectLine";
		}
		if ("changePaymentRegister".equals(action.getCode())) {
			return "mntInput";
		}
		if ("changeNull".equals(action.getCode())) {
			return "mntInput";
		}
		if ("changeProgressSettlement".equals(action.getCode())) {
			return "mntInput";
		}
		if ("changeContractPaymentItem".equals(action.getCode())) {
			return "mntInput";
		}
		if ("showUnVerificationList".equals(action.getCode())) {
			return "unVerificationlist";
		}
		if ("showCutAmount".equals(action.getCode())) {
			return "showCutAmount";
		}

		return super.getExecActionResult(action);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	@Override
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		
		// The action list is fetched after super.initHeaderUI and written back under "actionList",
		// so what is removed below is what the page shows.
		List actionLists = this.getCurrentMActionList(null, null);
		
		//如果金财系统接口并未启用，则从按钮列表移除重新财务系统接口同步按钮
		if (!MessageCenter.isFinanceEnginEnable() && actionLists != null) {
			Iterator it = actionLists.iterator();
			MActivityAction ac = null;
			while(it.hasNext()){
				ac = (MActivityAction)it.next();
				if("reInsertAp".equals(ac.getMAction().getCode())){
					// Only the first reInsertAp entry is removed. Removal goes through the
					// iterator, so the list can change during the walk.
					it.remove();
					break;
				}
			}
		}
		
		addInitData("actionList",actionLists);
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List<TableTitle> list = super.getTableTitle(queryScheme);
				
		// The enditIncomeTax contract setting, read for the controller's company with no project,
		// decides whether the tax-rate, input-tax and tax-exclusive amount columns are shown. All
		// other columns keep the hidden state the superclass gave them.
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enditIncomeTax, this.getCompany(),null);
				
		//初始化设置是否显示税率、进项税、不含税金额字段
		if(list != null && !list.isEmpty()){
			for (TableTitle tableTitle : list) {
				if(tableTitle !=null && StringUtils.isNotEmpty(tableTitle.getName())){
					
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
	
	/**
	 * Builds a new document on top of super.create. When the add-info carries a workflow "bizMail"
	 * whose business data is a contract settlement or a progress settlement, header fields,
	 * amounts, monthly budget lines and subject/product allocation are prefilled from it.
	 * Afterwards, for every new document, the borrow-confirmation setting is applied. A
	 * "contractOid" request parameter can pin the contract, company and project, and the chosen
	 * contract's supply orders are listed before the edit UI is initialised.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this
				.getValueObject();
		
		HashMap mapInfo = vo.getAddInfo() ; 

		WfBizMailVO wfBiz = (WfBizMailVO) mapInfo.get("bizMail");
		if(wfBiz != null && wfBiz.getBizData()!= null){
			String mClassCode = wfBiz.getBizData().getMClassCode();
			// Settlement case: the settlement money becomes the requested amount, and new subject
			// and product lines are dropped before re-allocation. The project and contract from
			// the settlement only fill fields that are still empty.
			if("ContractSettlementV".equals(mClassCode)) {
				ContractSettlementVVO contractSettle = (ContractSettlementVVO)wfBiz.getBizData();
				if(vo.getProject() == null){
					vo.setProject(contractSettle.getProject());
				}
				
				vo.setPaymentPlanOAmount(contractSettle.getSettlementMoney());
				this.clearSubjectAndProductAssignLine(vo);
				ContractVO contract = vo.getContract();
				if(contract == null) {
					contract = contractSettle.getContract();
					vo.setContract(contract);
				}
				
				// A progress settlement takes precedence over a payment item. Both calculators
				// publish the payable amount as "payAmount" init data; their return value is not
				// used here.
				if(vo.getProgressSettlement() != null){
					this.calculPayAmountByProgress(vo);
				}else if(vo.getContractPaymentItem() != null) {
					this.calculPayAmountByPaymentItem(vo);
				}
				
				if(contract != null) {
					// Without a progress settlement, paymentPlanContractChange allocates subjects
					// from the contract; with one, autoShareSubjectAndProduceByProgress allocates
					// them from the settlement. Both return the object that the rest of the method
					// keeps using, which is why vo is reassigned.
					if(vo.getProgressSettlement() == null){
						List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
						ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
						spList.add(sp) ;
						vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("paymentPlanContractChange", spList) ;
					}else{
						List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
						ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
						spList.add(sp) ;
						vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("autoShareSubjectAndProduceByProgress", spList) ;
					}
					
					// Product sharing under subjects only runs for project documents. It
					// regenerates product lines and recomputes each subject line's unassigned
					// money.
					if(vo.getProject() != null){
						this.setAllSubjectProductShare(vo) ;
					}
					
					
					
				}
			} else if("ContractProgressSettlement".equals(mClassCode)) {
				// Progress-settlement case: the payment plan date comes from the settlement, and
				// the project and handling date come from it only when empty. "setProgress" and
				// "proSetOid" tell the page which settlement the document was opened from.
				ContractProgressSettlementVO conProgressSet = (ContractProgressSettlementVO)wfBiz.getBizData();
				vo.setPaymentPlanDate(conProgressSet.getVoucherDate());
				vo.setProgressSettlement(conProgressSet);
				if(vo.getProject() == null){
					vo.setProject(conProgressSet.getProject());
				}
				
				this.addInitData("setProgress", "true");
				this.addInitData("proSetOid", conProgressSet.getOid());
				
				if(vo.getHandlDate() == null){
					vo.setHandlDate(conProgressSet.getHandlDate());
				}
				
				this.clearSubjectAndProductAssignLine(vo);
				// The contract falls back to the settlement's contract. From here on it is
				// dereferenced directly, so a contract is expected to be available from one of the
				// two sources.
				ContractVO contract = vo.getContract();
				if(contract == null) {
					contract = conProgressSet.getContract();
					vo.setContract(contract);
				}
				
				// Party A, party B and party B's bank name, payment bank and account are copied
				// from the contract, overwriting what the document held.
				vo.setPartA(contract.getPartA()) ;
				vo.setPartB(contract.getPartB()) ;
				if(contract.getPartB() != null){
					vo.setBankName(contract.getPartB().getBankName()) ;
					vo.setPaymentBank(contract.getPartB().getPaymentBank());
					vo.setBankAccount(contract.getPartB().getBankAccount());
				}		
				
				BigDecimal payAmount = BigDecimal.ZERO ;
				// A payment line on the settlement becomes the document's payment item and fund
				// name. The settlement's remaining payable amount (see calculPayAmountByProgress)
				// is stored as byPaymentItemAmount. With no payment line, byPaymentItemAmount is
				// left untouched.
				if(conProgressSet.getPayMoneyLine() != null){
					vo.setContractPaymentItem(conProgressSet.getPayMoneyLine());
					vo.setFundName(conProgressSet.getPayMoneyLine().getMoneyName());
					payAmount = this.calculPayAmountByProgress(vo);
					vo.setByPaymentItemAmount(payAmount) ;
				}
				
				// Monthly budget lines are built only when getContractPaymentProject returns true
				// and the document is not flagged unplanned. The monthFinancingRequiredSubject
				// setting, read for the document's company and project, picks whether fund plans
				// are matched per subject or per fund name.
				boolean whetherCheckFinancingV = this.getContractPaymentProject(vo) ;
				boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance()
						.getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
				if(whetherCheckFinancingV && !vo.isUnPlanPayMent()){
					BigDecimal paymentPlanOAmount = BigDecimal.ZERO ;
					Date paymentPlanDate = vo.getPaymentPlanDate() ;
					String contract_oid = contract.getOid() ;
					String departOid = vo.getDepartment() ==  null ? "" : vo.getDepartment().getOid() ;
					List<ServiceParam> splist = new ArrayList<ServiceParam>() ;
					splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
					splist.add(new ServiceParam(contract_oid, String.class)) ;
					splist.add(new ServiceParam(contract, ContractVO.class)) ;
					splist.add(new ServiceParam(departOid, String.class)) ;
					Map map = new HashMap() ;
					String oid = "" ;
					// The subject key list sent in the "subjectOid" entry adds, for each subject
					// line, "projectSubjectOid-costProjectOid," or, without a project subject,
					// "companySubjectOid,". A project subject P1 under cost project C1 plus a
					// company subject S2 give "P1-C1,S2,". Lines with neither subject add nothing.
					if(vo.getContractPaymentPlanVSubjectLine() != null && !vo.getContractPaymentPlanVSubjectLine().isEmpty()){
						Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine() ;
						Iterator<ContractPaymentPlanVSubjectLineVO> it = lines.iterator() ;
						ContractPaymentPlanVSubjectLineVO l = null ;
						while(it.hasNext()){
							l = it.next() ;
							if(l.getProjectSubject() != null){
								oid += (l.getProjectSubject().getOid() + "-" + l.getCostproject().getOid()) + "," ;
							}else if(l.getCompanySubject() != null){
								oid += (l.getCompanySubject().getOid()) + "," ;
							}
						}
					}
					// The filter map also carries the applying department, fund name and project
					// oids, each as an empty string when unset, and is passed as the fifth service
					// parameter.
					map.put("depart", vo.getApplyDepartment() == null ? "" : vo.getApplyDepartment().getOid()) ;
					map.put("moneyName", vo.getFundName() == null ? "" : vo.getFundName().getOid()) ;
					map.put("subjectOid", oid) ;
					map.put("project", vo.getProject() == null ? "" : vo.getProject().getOid()) ;
					splist.add(new ServiceParam(map, Map.class)) ;
					// Subject-level branch: each returned line's year and month come from its
					// parent's parent, and the budget item and company subject come from the line
					// itself.
					if(monthFinancingRequiredSubject){
						List<BudgetPlanMCSubjectLineVO> list = (List<BudgetPlanMCSubjectLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
						if(list != null && !list.isEmpty()){
							for (BudgetPlanMCSubjectLineVO line : list) {
								if(line != null){
									MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
											.getMClassCode()));
									monthBudgetPlanline.setParent(vo);
									monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
											.getConnection(getLoginNo())));
									monthBudgetPlanline.setYear(line.getParent().getParent().getYear());
									monthBudgetPlanline.setMonth(line.getParent().getParent().getMonth());
									monthBudgetPlanline.setBudgetItem(line.getProjectSubject());
									monthBudgetPlanline.setSubjectC(line.getCompanySubject());
									// Budget arithmetic shared by all four rebuild loops in this
									// class. budgetYearMoney is the reviewed money, appMoney is
									// the sum of the two using amounts, nonAppMoney is their
									// difference, and the line's money starts at nonAppMoney.
									// Review 1000 with using amounts 300 and 200 gives appMoney
									// 500 and money 500.
									monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
									BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
									BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
									
									monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
									
									//单据状态为2时,需扣除本单占用的预算
									if(vo.getStatus() == 2){
										monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
									}
									
									// With the status-2 deduction, appMoney 500 and this
									// document's getPaymentPlanNAmount of 100 give appMoney 400
									// and nonAppMoney 600, so the document's own reservation is
									// not counted against it.
									monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
									monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
									monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
									monthBudgetPlanline.setRemark(line.getParent().getRemark()) ;
									
									// The requested total is the sum of every line's money, so
									// several plan lines add up. addLine attaches the line as a
									// new detail row of the document.
									paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
									vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
									
									// A single returned line always sets the fund name. With
									// several lines, a line only fills a fund name that is still
									// empty, so the first line offering one keeps it.
									if(vo.getFundName() == null || list.size() == 1) {
						        		
						        		vo.setFundName(line.getParent().getMoneyName()) ;

						        	}
								}
							}
						}
					}else{
						
						// Fund-name branch: the parameter list is rebuilt with the fund name oid
						// as the fifth parameter instead of the filter map. Year and month come
						// from the line's direct parent.
						splist = new ArrayList<ServiceParam>() ;
						splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
						splist.add(new ServiceParam(contract_oid, String.class)) ;
						splist.add(new ServiceParam(contract, ContractVO.class)) ;
						splist.add(new ServiceParam(departOid, String.class)) ;
						splist.add(new ServiceParam(vo.getFundName() == null ? "" : vo.getFundName().getOid(), String.class)) ;
						List<BudgetPlanMCLineVO> list = (List<BudgetPlanMCLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
						if(list != null && !list.isEmpty()){
							for (BudgetPlanMCLineVO line : list) {
								if(line != null){
									MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
											.getMClassCode()));
									
									monthBudgetPlanline.setParent(vo);
									monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
											.getConnection(getLoginNo())));
									monthBudgetPlanline.setYear(line.getParent().getYear());
									monthBudgetPlanline.setMonth(line.getParent().getMonth());
									monthBudgetPlanline.setBudgetItem(line.getBudgetItem());
									monthBudgetPlanline.setSubjectC(line.getSubjectC());
									monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
									BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
									BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
									
									monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
									
									//单据状态为2时,需扣除本单占用的预算
									if(vo.getStatus() == 2){
										monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
									}
									
									monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
									monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
									monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
									
									paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
									
									//预算计划可使用金额和合同规定的支付金额比较<自动将预算可使用金额字段赋值为合同规定支付金额>
									BigDecimal pressContractMoney = NumberUtils.getBD(conProgressSet.getPressContractMoney());
									if(pressContractMoney.compareTo(BigDecimal.ZERO) > 0 &&
											pressContractMoney.compareTo(monthBudgetPlanline.getNonAppMoney()) < 0){
										monthBudgetPlanline.setMoney(pressContractMoney);
										paymentPlanOAmount = pressContractMoney ;
									}
									
									
									vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
									
									if(vo.getFundName() == null || list.size() == 1) {
						        		
						        		vo.setFundName(line.getMoneyName()) ;

						        	}
								}
							}
						}
					}
					// The header's requested amount becomes the total of the budget lines, and the
					// real amount is that total less the cut amount.
					vo.setPaymentPlanOAmount(paymentPlanOAmount) ;
					vo.setRealAmount(NumberUtils.sub(vo.getPaymentPlanOAmount(),vo.getCutAmount()));
				}
				
				// The contract's tax is put on the document before the allocation service call, so
				// it travels with the document.
				vo.setTaxs(contract.getTaxs()) ;
				if(vo.getProgressSettlement() == null){
					List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
					ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
					spList.add(sp) ;
					vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("paymentPlanContractChange", spList) ;
				}else{
					List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
					ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
					spList.add(sp) ;
					vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("autoShareSubjectAndProduceByProgress", spList) ;
				}
				if(vo.getProject() != null){
					this.setAllSubjectProductShare(vo) ;
				}
				
				// enableUnitpriceCost decides "enableSubject" for the page. "limitSubject" is
				// whatever the document's add-info holds after the allocation call.
				boolean enableSubject = true;
				enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject());
				this.addInitData("enableSubject",enableSubject);
				this.addInitData("limitSubject",vo.getAddInfo("limitSubject"));
				
				CompanyVO company = null ;
				if(vo != null){
					company = vo.getCompany() ;
				}
				
				boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet(company == null ? this.getCompany() : company);
				
				//根据付款日期、供应商  查询未核销借款总金额
				List<ServiceParam> splst = new ArrayList<ServiceParam>();
				splst.add(new ServiceParam(contract.getPartB() == null ? "" : contract.getPartB().getOid(), String.class));
				splst.add(new ServiceParam(vo.getPaymentPlanDate() == null ? new Date(System.currentTimeMillis()) : vo.getPaymentPlanDate(), Date.class));
				splst.add(new ServiceParam(vo,ContractPaymentPlanVVO.class));
				
				// The supplier is contract party B (an empty oid when missing), and the date falls
				// back to today when no plan date is set. The service's total is stored as the
				// document's unverified amount.
				BigDecimal amount = (BigDecimal)this.InvokeCtrlService("findSupplyTotalUnVerificationBorrow",splst);
				vo.setUnVerification(amount);
				
				// With the enableBill setting on for the company, "sumAlreadyAmount" is the first
				// column of the first row of BillVoucherManagerCon's query for this company,
				// project, parties, contract and document, or zero when that row is null.
				// "alreadyUnAmount" comes from getContractAmount with type 8.
				boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enableBill, vo.getCompany(),null);
				
				if(enableBill){
					BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
					
					String coid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
					String poid =  vo.getProject() == null ? "" : vo.getProject().getOid(); 
					String partAoid =  vo.getPartA() == null ? "" : vo.getPartA().getOid();
					String  partBoid = vo.getPartB() == null ? "" : vo.getPartB().getOid();
					String contractoid = vo.getContract() == null ? "" : vo.getContract().getOid();
					String voucherOid = vo.getOid();
					String sql =  BillVoucherManagerCon.getListSql(coid, poid, partAoid, partBoid, contractoid, voucherOid);
					
					List list = findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						sumAlreadyAmount  = list.get(0)  == null ? BigDecimal.ZERO : new BigDecimal(""+((List)list.get(0)).get(0));
					}
					this.addInitData("sumAlreadyAmount", sumAlreadyAmount);
					
					BigDecimal applySumAmount = this.getContractAmount(contract,(short) 8);
					
					this.addInitData("alreadyUnAmount", applySumAmount);
				}
				
				
				
			}
		}
		
		// This applies to every new document, not only workflow-created ones. When
		// borrowManualConfirm is on for the company and project, borrow verification starts
		// switched off.
		boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingEnum.borrowManualConfirm,vo.getCompany(),vo.getProject());
		
		this.addInitData("borrowManualConfirm", borrowManualConfirm);
		if(borrowManualConfirm){
			vo.setVerificationBorrow(false);
		}
		
		
		
		
		
		// A "contractOid" request parameter pins the document to that contract. Its company and
		// project replace the document's, the controller is rebound to the company, and the
		// "model.project" picklist is cut down to that one project. "intoCon" is recorded both as
		// init data and in add-info, so onExecute can lock the company and project fields. Single
		// quotes in the oid are doubled before it enters the HQL string.
		String contractOid = getParameter("contractOid") ;
		if(StringUtils.isNotEmpty(contractOid)){
			String hql = " from ContractVO where oid='"+contractOid.replace("'", "''")+"'" ;
			List<ContractVO> list = (List<ContractVO>)this.findByHQL(hql) ;
			if(CollectionUtils.isNotEmpty(list)){
				ContractVO contract = list.get(0) ;
				vo.setContract(contract);
				vo.setCompany(contract.getCompany());
				vo.setProject(contract.getProject());
				this.setCompany(vo.getCompany());
				this.enrollCompany(vo.getCompany()) ;
				List projects = (List) this.findValue("model.project");
				projects.clear() ;
				projects.add(new Node(vo.getProject().getOid(),vo.getProject().toString())) ;
				this.addInitData("intoCon", true) ;
				vo.setAddInfo("intoCon", "true");
			}
		}
		
		// Supply orders are listed only once a contract is known, because findSupplyOrderList
		// filters by the contract oid.
		if (vo.getContract()!=null){
			Collection<SupplyOrderVO> orders = this.findSupplyOrderList(vo); 
			vo.setSupplyOrder(orders);
		}
		// The object is enrolled and published as "oprValueObject" before initEditUI. onExecute
		// only does its extra page setup when this key is present.
		this.enrollOprValueObject(vo) ;
		this.addInitData("oprValueObject", vo) ;
		
		this.setContinueSave();
		this.initEditUI();
	}

	//放大灯箱查询供应单列表
	@SuppressWarnings("unchecked")
	public Collection<SupplyOrderVO> findSupplyOrderList(ContractPaymentPlanVVO vo)throws BfpException{

		// Asks the findSupplyOrder service for the supply orders of the document's contract
		// (condition key "supplyConVoucherid", plus the integer 1) and turns each row that passes
		// the price test into a detail SupplyOrderVO. The document must already have a contract.
		// The result is a fresh LinkedHashSet, so the order and the 1-based indexes follow the
		// service's row order.
		List paramList = new ArrayList();
		Map<String, String> Conds = new HashMap();
		Conds.put("supplyConVoucherid", vo.getContract().getOid());
		
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
		
		List<Map<String, Object>> rs = (List<Map<String, Object>>)InvokeCtrlService("findSupplyOrder",
				paramList);
		
	    SupplyOrderVO or;
	    SupplyApplicationVO supplyVoucherID;
	    ProviderDirectoryVO constructionName;
	    SupplyDepositBillVO supplyOrderID;
	    Iterator<Map<String, Object>> it;
	    
	    Collection<SupplyOrderVO> coll = null;
	    
		if (coll == null) {
			coll = new LinkedHashSet();
		}
	    int i = 0;
	    for (it = rs.iterator(); it.hasNext();) {
			Map<String, Object> row = it.next();
			
			// A row is kept when its inspected price is zero or differs from the total already
			// applied for; missing values count as zero. Inspected 500 with 500 applied is
			// skipped, and inspected 500 with 300 applied is kept.
			BigDecimal checkPrice = row.get("checkPrice") == null ? BigDecimal.ZERO : (BigDecimal) row.get("checkPrice");
			BigDecimal sumApplyPrice = row.get("sumApplyPrice") == null ? BigDecimal.ZERO : (BigDecimal) row.get("sumApplyPrice");
			//验收价格
			if(checkPrice.compareTo(BigDecimal.ZERO) == 0 || checkPrice.compareTo(sumApplyPrice) != 0) {
			    // Each kept row becomes a new object of the controller's detail class, parented to
			    // the document. The referenced application, provider and deposit bill are bare
			    // objects carrying only an oid and a code or name.
			    or = (SupplyOrderVO) createNewDetailValueObject(getDetailMClass());
			    or.setParent(vo);
			    supplyVoucherID = new SupplyApplicationVO();
			    supplyVoucherID.setOid(row.get("supplyVoucherIDoId")
						.toString());
			    supplyVoucherID.setVoucherID(row.get("supplyVoucherID")
						.toString());
			    or.setSupplyVoucherID(supplyVoucherID);	// 供应申请
				or.setSupplyName(row.get("supplyName").toString()); // 供应范围
				constructionName = new ProviderDirectoryVO();
				constructionName.setOid(row.get("constructionNameoId")
						.toString());
				constructionName.setName(row.get("constructionName").toString());	// 施工单位
				or.setConstructionName(constructionName);
				
				supplyOrderID = new SupplyDepositBillVO();
				supplyOrderID.setOid(row.get("supplyOrderIDoId")
						.toString());
				supplyOrderID.setVoucherID(row.get("supplyOrderID")
						.toString());
				or.setSupplyOrderID(supplyOrderID);	// 供货订单
				// The order price is the row's order price minus its uPrice column: 1000 and 200
				// give 800.
				or.setOrderPrice(new BigDecimal((row.get("orderPrice")
						.toString() == null) ? "0" : row.get("orderPrice")
						.toString()).subtract(new BigDecimal(
						(row.get("uPrice").toString() == null) ? "0"
								: row.get("uPrice").toString())));	// 订单价格
				or.setAlreadyAmount(new BigDecimal(
						(row.get("alreadyAmount").toString() == null) ? "0"
								: row.get("alreadyAmount").toString())); 	// 已付总额
				or.setCheckPrice(new BigDecimal(
						(row.get("checkPrice").toString() == null) ? "0"
								: row.get("checkPrice").toString()));   // 验收价格
				
				// orderDate has to arrive as a Timestamp; it is narrowed to a java.sql.Date.
				or.setOrderDate(new java.sql.Date(((Timestamp) row.get("orderDate")).getTime()));  // 订单日期
				or.setSumApplyPrice(new BigDecimal(
						(row.get("sumApplyPrice").toString() == null) ? "0"
								: row.get("sumApplyPrice").toString()));	  //申请付款
				// The amount still open for application is the amount already paid less the amount
				// already applied for: 800 paid and 300 applied leave 500.
				or.setApplyPrice(or.getAlreadyAmount().subtract(or.getSumApplyPrice()));  //可申请金额
				// The index counts kept rows only, so skipped rows leave no gaps in the numbering.
				i++;
				or.setIndex(i);
				coll.add(or);
			} 
		}
		return coll;
	}
	
	public void checkSubjectClassAndUnVer() throws BfpException{
		
		// UI check. It parses the posted form, then walks the subject lines whose operation status
		// is not 3, summing their assigned money. It also collects the account classifications of
		// their project subjects, or of their company subjects when the document has no project.
		// The warnings found are joined into "returnValue", where an empty string means nothing to
		// report. With no subject-line collection, no "returnValue" is written.
		this.setUiEvent(true);
		
		this.parseModeal();
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		String info = "" ;
		String subjectName = "" ;
		String typeOid = "" ;
		boolean flag = false ;
		
		
		try {
			
			boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.borrowManualConfirm,vo.getCompany(),vo.getProject());
			
			//校验科目归集
			Collection coll = vo.getContractPaymentPlanVSubjectLine() ;
			if(coll != null){
				BigDecimal amount = BigDecimal.ZERO ;
				for (Iterator it = coll.iterator(); it.hasNext();) {
					ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO) it.next();
					if(line.getOprStatus() != 3){
						BigDecimal a = line.getAssignMoney() == null ? BigDecimal.ZERO : line.getAssignMoney() ;
						amount = amount.add(a) ;
						if(vo.getProject() != null){
							if(line.getProjectSubject() != null){
								// The first classification seen is remembered, and any later line
								// with a different classification oid raises the mixed flag. Each
								// name is appended once, so lines classified A, A and B give
								// "A,B," and raise the flag.
								AccountClassifyVO type = line.getProjectSubject().getAccountClassify() ;
								if(!"".equals(typeOid) && !typeOid.equals(type.getOid())){
									flag = true ;
								}else{
									typeOid = type.getOid() ;
								}
								
								if("".equals(subjectName) || (subjectName.indexOf(type.getName() + ",") == -1)){
									subjectName += type.getName() + "," ;
								}
							}
							
						}else{
							if(line.getCompanySubject() != null){
								AccountClassifyVO type = line.getCompanySubject().getAccountClassify() ;
								if(!"".equals(typeOid) && !typeOid.equals(type.getOid())){
									flag = true ;
								}else{
									typeOid = type.getOid() ;
								}
								
								if("".equals(subjectName) || (subjectName.indexOf(type.getName() + ",") == -1)){
									subjectName += type.getName() + "," ;
								}
							}
						}
					}
				}
				
				//开启借款手动确认且执行核销时,本期付款合计小于0则提示用户
				if(borrowManualConfirm){//开关已开启
					// The negative-total warning needs three things together: borrowManualConfirm
					// on, borrow verification ticked, and the summed assigned money below zero.
					// Lines of 100 and -150 sum to -50 and trigger it.
					if(vo.isVerificationBorrow()){//执行核销操作
						//本期付汇<0,则提示:当前付款单不允许核销借款,请核实!
						if(amount.compareTo(BigDecimal.ZERO) < 0){
							info += "当前付款单不允许核销借款,请核实!<br/>" ;
						}
					}
				}
				
				if(flag){
					info += "当前科目列表中包含了:{" + subjectName + "}不同分类科目,请确认!" ;
				}
				
				this.addInitData("returnValue", info) ;
			}
		} catch (BfpException e) {
			// A BfpException raised inside the check is printed and not rethrown, and
			// "returnValue" may then be missing.
			e.printStackTrace();
		}
	}
	
	/**
	 * Toggling the unplanned flag re-runs changeContract. Budget lines are then rebuilt, or left
	 * cleared for an unplanned document, and amounts and allocation are redone.
	 */
	@Override
	public void changeUnPlanPayMent() throws BfpException{
		
		changeContract();
		
	}
	
	/**
	 * Copies a progress settlement's subject lines, with their product lines, into fresh
	 * payment-plan lines. Each copy gets a new oid and operation status 1 and keeps the source
	 * line's subjects, amounts, tax data and index, and the whole set replaces the document's
	 * subject lines. An empty or missing source collection leaves the document untouched.
	 */
	private void intoDetailsProgress(ContractProgressSettlementVO conProgressSet,
			ContractPaymentPlanVVO vo) throws BfpException {
		Collection collSubject = conProgressSet.getSubjectLines();
		if(collSubject == null || collSubject.size()==0){
			return;
		}
		Set payMentSubject = new HashSet();
		ContractProgressSubjectLineVO SetSubjectLine = null;
		for (Iterator<ContractProgressSubjectLineVO> itSubject = collSubject.iterator(); itSubject
				.hasNext();) {
			SetSubjectLine = itSubject.next();
			ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
			subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(getLoginNo())));
			subjectLine.setOprStatus((short) 1);
			subjectLine.setCompanySubject(SetSubjectLine.getCompanySubject());
			subjectLine.setProjectSubject(SetSubjectLine.getProjectSubject());
			subjectLine.setAssignMoney(SetSubjectLine.getAssignMoney());
			subjectLine.setParent(vo);
			subjectLine.setUnAssignMoney(SetSubjectLine.getUnAssignMoney());
			subjectLine.setAssignType(SetSubjectLine.getAssignType());
			subjectLine.setIndex(SetSubjectLine.getIndex());
			
			// The tax rate is copied from the tax record only when one is set, while input tax and
			// tax-exclusive amount are copied either way.
			if(SetSubjectLine.getTaxs() != null){
				TaxsVO taxs = SetSubjectLine.getTaxs() ;
				subjectLine.setTaxs(taxs);
				subjectLine.setIncomeRates(taxs.getIncomeRates()) ;
			}

			subjectLine.setInputTax(SetSubjectLine.getInputTax());
			subjectLine.setNoTaxAmount(SetSubjectLine.getNoTaxAmount());

			Collection collProduct = SetSubjectLine.getProductSubjectLines();
			if(collProduct != null && collProduct.size() != 0){
				Set payMentProduct = new HashSet();
				ContractProcessProductAssignLineVO setProductLine = null; 
				for (Iterator<ContractProcessProductAssignLineVO> itProduct = collProduct.iterator(); itProduct
						.hasNext();) {
					setProductLine = itProduct.next();
					ContractPayProductAssignLineVO productAssign = new ContractPayProductAssignLineVO();
					productAssign.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(getLoginNo())));
					productAssign.setIndex(setProductLine.getIndex());
					productAssign.setProduct(setProductLine.getProduct());
					productAssign.setArea(setProductLine.getArea());
					productAssign.setAssignMoney(setProductLine.getAssignMoney());
					productAssign.setOprStatus((short) 1);
					productAssign.setRemark(setProductLine.getRemark());
					productAssign.setNumber(setProductLine.getNumber()) ;
					productAssign.setNoTaxAmount(setProductLine.getNoTaxAmount()) ;
					productAssign.setInputTax(setProductLine.getInputTax()) ;
					productAssign.setParent(subjectLine);
					payMentProduct.add(productAssign);
				}
				subjectLine.setContractPayProductAssignLine(payMentProduct);
			}
			payMentSubject.add(subjectLine);
		}
		vo.setContractPaymentPlanVSubjectLine(payMentSubject);
	}

	/**
	 * Performs the same copy as intoDetailsProgress, but from a contract settlement's subject and
	 * product lines.
	 */
	private void intoDetails(ContractSettlementVVO contractSettle,
			ContractPaymentPlanVVO vo) throws BfpException {
		
		
		Collection collSubject = contractSettle.getSubjectLines();
		if(collSubject == null || collSubject.size()==0){
			return;
		}
		Set payMentSubject = new HashSet();
		ContractSettlementVSubjectLineVO SetSubjectLine = null;
		for (Iterator<ContractSettlementVSubjectLineVO> itSubject = collSubject.iterator(); itSubject
				.hasNext();) {
			SetSubjectLine = itSubject
					.next();
			ContractPaymentPlanVSubjectLineVO subjectLine = new ContractPaymentPlanVSubjectLineVO();
			subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(getLoginNo())));
			subjectLine.setOprStatus((short) 1);
			subjectLine.setCompanySubject(SetSubjectLine.getCompanySubject());
			subjectLine.setProjectSubject(SetSubjectLine.getProjectSubject());
			subjectLine.setAssignMoney(SetSubjectLine.getAssignMoney());
			subjectLine.setParent(vo);
			subjectLine.setUnAssignMoney(SetSubjectLine.getUnAssignMoney());
			subjectLine.setAssignType(SetSubjectLine.getAssignType());
			
			if(SetSubjectLine.getTaxs() != null){
				TaxsVO taxs = SetSubjectLine.getTaxs() ;
				subjectLine.setTaxs(taxs);
				subjectLine.setIncomeRates(taxs.getIncomeRates()) ;
			}

			subjectLine.setInputTax(SetSubjectLine.getInputTax());
			subjectLine.setNoTaxAmount(SetSubjectLine.getNoTaxAmount());
			subjectLine.setIndex(SetSubjectLine.getIndex());

			Collection collProduct = SetSubjectLine.getProductSubjectLines();
			if(collProduct != null && collProduct.size() != 0){
				Set payMentProduct = new HashSet();
				ContractSettlementVProductAssignVO setProductLine = null; 
				for (Iterator<ContractSettlementVProductAssignVO> itProduct = collProduct.iterator(); itProduct
						.hasNext();) {
					setProductLine = itProduct.next();
					ContractPayProductAssignLineVO productAssign = new ContractPayProductAssignLineVO();
					productAssign.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(getLoginNo())));
					productAssign.setIndex(setProductLine.getIndex());
					productAssign.setProduct(setProductLine.getProduct());
					productAssign.setArea(setProductLine.getArea());
					productAssign.setAssignMoney(setProductLine.getAssignMoney());
					productAssign.setOprStatus((short) 1);
					productAssign.setRemark(setProductLine.getRemark());
					productAssign.setNumber(setProductLine.getNumber()) ;
					productAssign.setParent(subjectLine);
					productAssign.setNoTaxAmount(setProductLine.getNoTaxAmount()) ;
					productAssign.setInputTax(setProductLine.getInputTax()) ;
					payMentProduct.add(productAssign);
				}
				subjectLine.setContractPayProductAssignLine(payMentProduct);
			}
			payMentSubject.add(subjectLine);
		}
		vo.setContractPaymentPlanVSubjectLine(payMentSubject);
	}
	
	@Override
	public void initData(MAction action) throws BfpException {
		
		// For the showInformation action, seven subject-line components are registered with both
		// status flags true before the superclass prepares the data.
		if("showInformation".equals(action.getCode())){
			this.enrollComponentStatus("subjectLine.companySubject_89130423100879010R", true,true);
			this.enrollComponentStatus("subjectLine.projectSubject_89130423100899590S", true,true);
			this.enrollComponentStatus("subjectLine.contractSumAmount_89130423100938570U", true,true);
			this.enrollComponentStatus("subjectLine.sumApplyAmount_891304231009652010", true,true);
			this.enrollComponentStatus("subjectLine.applyAmount_891304231010919011", true, true);
			this.enrollComponentStatus("subjectLine.unStandAmount_891304231010186812", true, true);
			this.enrollComponentStatus("subjectLine.remark_891304231010186812", true, true);
		}
		
		super.initData(action);
	}
	
	
	//返回当前公司是否启用预算
	public void initInalCostAccount() throws BfpException {
		this.setUiEvent(true);
		
		// Reports the budget switch for the controller's current company, not the document's, as
		// "returnValue".
		boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet(this.getCompany());
		
		addInitData("returnValue",budget) ;
	}
	
	/**
	 * Read-only display. After the superclass loads the object, the
	 * setContractPaymentSubjectLineMoney service refreshes subject-line money when there are
	 * lines, and the returned object is re-enrolled. Detail grids are then filled, and the linked
	 * settlement or payment item recomputes "payAmount" for display.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getCurrentValueObject() ;
		
		Collection<ContractPaymentPlanVSubjectLineVO> subjectLines = vo.getContractPaymentPlanVSubjectLine() ;
		if(subjectLines != null && !subjectLines.isEmpty()){
			
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo, ContractPaymentPlanVVO.class);
			spList.add(sp);
			vo = (ContractPaymentPlanVVO) this.InvokeCtrlService("setContractPaymentSubjectLineMoney",spList);
		}
		
		this.addInitData("oprValueObject",vo);
		enrollOprValueObject(vo) ;
		this.addInitData("totalOriginalAmount", getTotalOriginalAmount(vo.getContract()));
		
		// Each detail property named in the comma-separated getEditDetailProperty, for example
		// "a,b", yields init data "tableData_a" and "tableData_b" built from the refreshed object.
		if(getEditDetailProperty()!=null){//获取当前表单上所有表体
			String[] properties = StringUtils.split(getEditDetailProperty(),",");
			if(properties!=null){
				for(int i=0;i<properties.length; i++){//初始化每个表体数据
					addInitData("tableData_" + properties[i], getTableDataXML(vo, properties[i]));
				}
			}
		}
		
		ContractProgressSettlementVO proSet = vo.getProgressSettlement();
		if(proSet!=null){
			// "progressAmount" is the settlement's voucher id and contract money joined by "/".
			addInitData("progressAmount",proSet.getVoucherID()+"/"+proSet.getPressContractMoney());
		}
		// Only one calculator runs, progress settlement first. This refreshes "payAmount" without
		// changing the document's stored amounts.
		if(vo.getProgressSettlement()!=null){
			this.calculPayAmountByProgress(vo);
		}else if(vo.getContractPaymentItem()!=null){
			this.calculPayAmountByPaymentItem(vo);
		}
		
		this.addInitData("totalOriginalAmount", getTotalOriginalAmount(vo.getContract()));
		
		boolean contractPaymentControl = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
		addInitData("newFieldView", contractPaymentControl);	// 是否控制累计付款总金额不得大于合同金额
	}

	@SuppressWarnings("unchecked")
	@Override
	public void modify() throws BfpException {
		// Editing an existing document: subject-line money is refreshed through the same service
		// as showInformation, "payAmount" is recomputed, and the borrow-confirmation setting is
		// published. Unlike create, borrow verification is not reset here, so a saved choice is
		// kept.
		super.modify();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		Collection<ContractPaymentPlanVSubjectLineVO> subjectLines = vo.getContractPaymentPlanVSubjectLine() ;
		if(subjectLines != null && !subjectLines.isEmpty()){
			
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo, ContractPaymentPlanVVO.class);
			spList.add(sp);
			vo = (ContractPaymentPlanVVO) this.InvokeCtrlService("setContractPaymentSubjectLineMoney",spList);
		}
		if(vo.getProgressSettlement()!=null){
			this.calculPayAmountByProgress(vo);
		}else if(vo.getContractPaymentItem()!=null){
			this.calculPayAmountByPaymentItem(vo);
		}
		
		boolean borrowManualConfirm = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.borrowManualConfirm,vo.getCompany(),vo.getProject());
		
		this.addInitData("borrowManualConfirm", borrowManualConfirm);
		
		this.addInitData("oprValueObject",vo);
		this.enrollOprValueObject(vo);
	}
	
	public void insertAp() throws BfpException {
		// Re-sends a saved document to the finance interface. The document is reloaded by the
		// "oid" request parameter, so unsaved edits are not part of it. Only document status 3 is
		// accepted. The service's "insertResult" add-info becomes "returnValue", defaulting to
		// "true" when empty, and any other status throws.
		this.setUiEvent(true);

		String result = "true";

		String oid = this.getParameter("oid");

		List paramList = new ArrayList();
		paramList.add(new ServiceParam("ContractPaymentPlanVVO", String.class));
		paramList.add(new ServiceParam(oid, String.class));
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		
		//有效状态可以同步信息至财务系统
		if(vo.getStatus() == 3){
			paramList = new ArrayList();
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			vo = (ContractPaymentPlanVVO) this.InvokeCtrlService("contractPaymentPlanInsertAp",paramList);
			
			result = (String)vo.getAddInfo("insertResult") ;
			if(StringUtils.isEmpty(result)){
				result = "true" ;
			}
			
			this.addInitData("returnValue", result);
		}else{//否则提示不允许操作
			throw new BfpException("只有【有效】状态的单据可以重新抛转!") ;
		}
	}
	public void changeNull() throws BfpException{
		// Unlinks both the payment item and the progress settlement without touching amounts or
		// lines, then redraws the edit form.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		vo.setContractPaymentItem(null);	// 付款项
		vo.setProgressSettlement(null);		// 进度款结算单
		this.initEditUI();
	}

	/**
	 * Extra page setup after an action, done only when that action enrolled "oprValueObject". The
	 * document's company must be set, because its oid is read directly. It publishes several
	 * setting flags, locks company and project for contract-pinned documents, and recomputes each
	 * listed supply order's applied total.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		
		if(this.hasInitData("oprValueObject")){
			ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
			
			if(vo != null){
				
				String companyOid = vo.getCompany().getOid() ;
				String companyCond = StringUtils.isEmpty(companyOid) ? "" : " and  fcompanyOid='" + companyOid + "'" ;
				
				boolean zijin = this.getContractPaymentProject(vo);
				
				CompanyVO company = vo.getCompany() ;
				boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet(company == null ? this.getCompany() : company);
				
				// "unPlan" is published as 1 when either getContractPaymentProject or the
				// company's budget switch is true, and is absent otherwise.
				if(zijin || budget){
					this.addInitData("unPlan",1);
				}
				
				
				if(vo.getSubjectLines() != null && vo.getSubjectLines().size() != 0){
					this.addInitData("subjectSize", "true");
				}else{
					this.addInitData("subjectSize", "false");
				}
				
				boolean contractPaymentControl = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
				this.addInitData("newField", contractPaymentControl);	// 是否控制累计付款总金额不得大于合同金额
				
				boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
				this.addInitData("enableFinance", enableBill);
				
				boolean enableProvideConPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enableProvideConPay, vo.getCompany(),null);
				this.addInitData("enableProvideConPay",enableProvideConPay);
				
				// Documents opened with a contractOid (see create) get their company and project
				// fields registered with both status flags true.
				if (vo.getAddInfo("intoCon") != null && "true".equals(vo.getAddInfo("intoCon"))) {
					this.enrollComponentStatus("model.oprValueObject.company", true, true);
					this.enrollComponentStatus("model.oprValueObject.project", true, true);
				}
				
				ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null) ;
				this.addInitData("contractPayPlanBill", conSet.isContractPayPlanBill()) ;
				
				Collection<SupplyOrderVO> coll = vo.getSupplyOrder() ;
				
				// The creation time, or now for an unsaved document, is formatted as yyyy-MM-dd
				// HH:mm:ss. SQL Server's CONVERT style 20 gives the same layout, so the string
				// comparison in the query orders by time.
				SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Timestamp createTime = vo.getCreateTime() != null ? vo.getCreateTime() : new Timestamp(System.currentTimeMillis()) ;
				
				String time = date.format(createTime);
				
				if(CollectionUtils.isNotEmpty(coll) && vo.getContract() != null){
					String sql = "" ;
					
					for (SupplyOrderVO supplyOrderVO : coll) {
						
						// For each listed supply order, the applied total becomes the sum of
						// applyPrice over other documents of the same contract in status 2 or 3.
						// Those documents must reference the same supply order and have been
						// created before this one. isnull makes the sum 0 when none match.
						sql = "select isnull(sum(so.fapplyPrice),0) price from TSUPPLYORDER so left  join TCONTRACTPAYMENTPLANV cp on cp.foid = so.fparent where cp.FCONTRACT = '" + vo.getContract().getOid() + "' " +
							"and so.fsupplyOrderID = '"+ supplyOrderVO.getSupplyOrderID().getOid() + "' " +
							"and cp.fStatus in (2,3) and cp.foid <> '" + vo.getOid()+"' " +
							"and CONVERT(varchar(100),cp.fCreateTime, 20)<'"+time+"'" ;
						
						List list = findBySQLMap(sql);
						if(!CollectionUtils.isEmpty(list)){
							Map map = (Map)list.get(0) ;
							BigDecimal price = (BigDecimal)map.get("price") ;
							supplyOrderVO.setSumApplyPrice(price) ;
						}
					}
				}
			}
		}
	}
	
	public Integer getParameterShort(String sql) throws SysException {
		// Runs the given SQL and returns the first column of the first row as an Integer, or 0
		// when there are no rows or the value is null. The column has to come back as an Integer
		// for the cast to succeed.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		List list = dao.findBySQL(sql);  // 从数据库读取数据
		Integer num = 0;
		if (list == null || list.size() == 0)
			return num;
		List bo = (List) list.get(0);
		if (bo.get(0) != null) {
			num = (Integer) bo.get(0);
		}
		return num;
	}

	@Override
	public void download() throws BfpException {
		super.download() ;
	}
	
	@Override
	public void copy() throws BfpException {
		// A copy starts as a fresh request. The handler becomes the current user's name and the
		// voucher date becomes today; the plan date is cleared, completion is reset, and the
		// contractPaymentPlanVLine rows are dropped.
		super.copy();
		ContractPaymentPlanVVO paymentVO = (ContractPaymentPlanVVO)getValueObject() ;
		paymentVO.setHandler(getUser().getName()) ;
		paymentVO.setVoucherDate(new Date(System.currentTimeMillis())) ;
		paymentVO.setPaymentPlanDate(null);
		paymentVO.setComplete(false);
		paymentVO.removeAllLine("contractPaymentPlanVLine");
	}
	
	
	/**
	 * 获取进度款结算单计算的金额
	 * @throws BfpException
	 */
	public void changeProgressSettlement() throws BfpException {
		// Handles a change of the progress-settlement picker. A non-empty "oid" loads that
		// settlement, with quotes doubled for HQL, onto the document. When it is found, its
		// remaining payable amount becomes the requested and real amount, unless
		// getContractPaymentProject is true, in which case the amounts are left to
		// paymentPlanOAmountChange. An oid that matches nothing leaves the document as it was.
		String oid = getParameter("oid");
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		ContractProgressSettlementVO setvo = null;
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		if(oid != null && !"".equals(oid)){
			String hql = "from ContractProgressSettlementVO vo where vo.oid='"+oid.replace("'", "''")+"'";
			List rs = dao.findByHQL(hql);
			if(rs != null && rs.size() != 0){
				setvo = (ContractProgressSettlementVO)rs.get(0);
				vo.setProgressSettlement(setvo);
			}
		}
		
		if(oid != null && !"".equals(oid)) {
			if(setvo != null) {
				BigDecimal amount = this.calculPayAmountByProgress(vo);
				boolean zijin = this.getContractPaymentProject(vo);
				if(!zijin){
					vo.setPaymentPlanOAmount(amount);
					vo.setRealAmount(amount);
				}
			}
		} else {
			// An empty oid means the settlement was cleared, and an existing payment item is
			// re-applied through changeContractPaymentItem. That method also runs
			// paymentPlanOAmountChange and initEditUI, so on this path both run twice.
			if(vo.getContractPaymentItem() != null) {
				this.changeContractPaymentItem();
			}
		}
		// Re-allocation follows every change, so subject lines and budget lines match the new
		// amount.
		this.paymentPlanOAmountChange();
		
		try {
			initEditUI();
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns, and publishes as "payAmount", what is still payable on the linked progress
	 * settlement: its contract money less the requested amounts of every other document in status
	 * 2 or 3 against the same settlement and contract. Contract money 10000 with 4000 requested
	 * elsewhere gives 6000. The settlement, its contract and its contract money must be set, and a
	 * null SQL sum counts as zero.
	 */
	public BigDecimal calculPayAmountByProgress(ContractPaymentPlanVVO vo) throws BfpException {
		ContractProgressSettlementVO setvo = vo.getProgressSettlement();
		String sql="select SUM(fpaymentPlanOAmount) num from TCONTRACTPAYMENTPLANV where fStatus in (2,3) and FPROGRESSSETTLEMENT='"+setvo.getOid()+"'"+" and fcontract='"+setvo.getContract().getOid()+"' and foid !='"+vo.getOid()+"'";
		
		BigDecimal sumAmount = BigDecimal.ZERO;//计算合同下关联该结算单的所有付款单付款金额合计.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List list= (List) this.InvokeCtrlService("findBySQL", paramList);
		if(list != null){
			List lt = (List)list.get(0);
			
			if(lt.get(0) != null){
				 sumAmount = (BigDecimal)lt.get(0);
			}
		}
		BigDecimal amount = setvo.getPressContractMoney().subtract(sumAmount);
		this.addInitData("payAmount", amount);
		return amount ;
	}
	
	
	/**
	 * 根据付款条件计算金额
	 * @throws BfpException
	 */
	public void changeContractPaymentItem() throws BfpException {
		// Handles a change of the payment-item picker. A "PayMentoid" that loads an item sets it,
		// takes its fund name and drops the progress settlement, so only one of the two links is
		// active. With an item in place, its payable amount becomes the requested and real amount
		// unless getContractPaymentProject is true; without one, the fund name is cleared.
		// Re-allocation and a redraw follow.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		String oid= getParameter("PayMentoid");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = null;
		ContractPaymentItemsVO contractPaymentItems = null;
		if(oid != null && !"".equals(oid)){
			String hql = "from ContractPaymentItemsVO vo where vo.oid='"+oid.replace("'", "''")+"'";
			rs = dao.findByHQL(hql);
			if(rs != null && rs.size() != 0){
				contractPaymentItems = (ContractPaymentItemsVO)rs.get(0);
				vo.setContractPaymentItem(contractPaymentItems);
				vo.setFundName(contractPaymentItems.getMoneyName());
				vo.setProgressSettlement(null);
			}
		} 
		
		if(vo.getContractPaymentItem() != null) {
			BigDecimal amount = this.calculPayAmountByPaymentItem(vo);
			boolean zijin = this.getContractPaymentProject(vo);
			if(!zijin){
				vo.setPaymentPlanOAmount(amount);
				vo.setRealAmount(amount);
			}
		} else {
			vo.setFundName(null);
		}
		this.paymentPlanOAmountChange();
		this.initEditUI();
	}

	/**
	 * Payable amount for the linked payment item, also published as "payAmount". An item with
	 * basis 2 and no progress settlement yields zero. A non-zero estimated amount wins: the
	 * estimate less what other status-2/3 documents already requested against this item, so 5000
	 * less 2000 gives 3000. Otherwise a base amount is chosen by basis and passed to
	 * calculatePayAmount together with the item-level and contract-level totals requested
	 * elsewhere.
	 */
	public BigDecimal calculPayAmountByPaymentItem(ContractPaymentPlanVVO vo) throws BfpException {
		ContractPaymentItemsVO contractPaymentItems = vo.getContractPaymentItem();
		
		ContractVO contract = null ;
		if(vo.getContract() != null){
			contract = vo.getContract();
		}
		
		//计算依据为2且未关联进度款结算单时,本次付款为0
		if(contractPaymentItems.getComputationBasis() == 2 && vo.getProgressSettlement() == null){
			this.addInitData("payAmount", BigDecimal.ZERO);
			return BigDecimal.ZERO;
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		BigDecimal sumPayMentAmount = BigDecimal.ZERO;
		// Item-level total: other documents in status 2 or 3 on this payment item, limited to the
		// contract that owns the item. The current document is excluded by its oid.
		String sql="select SUM(fpaymentPlanOAmount) num from TCONTRACTPAYMENTPLANV  where fStatus in (2,3) and fcontractPaymentItem='"+contractPaymentItems.getOid()+"' and foid !='"+vo.getOid()+"'" +
				" and fcontract =(select fParent from TCONTRACTPAYMENTITEMS where fOid='"+contractPaymentItems.getOid()+"')  ";
		List list=dao.findBySQL(sql);  
		if(list != null){
			List lt = (List)list.get(0);
			
			if(lt.get(0) != null){
				sumPayMentAmount = (BigDecimal)lt.get(0);
			}
		}
		
		BigDecimal sumContractAmount = BigDecimal.ZERO;
		// Contract-level total: every other document in status 2 or 3 for the contract, whatever
		// its payment item.
		String sql1="select SUM(fpaymentPlanOAmount) num from TCONTRACTPAYMENTPLANV where fStatus in (2,3) and fcontract='"+contract.getOid()+"' and foid !='"+vo.getOid()+"'";
		List list1=dao.findBySQL(sql1); 
		if(list != null){
			List lt1 = (List)list1.get(0);
			
			if(lt1.get(0) != null){
				sumContractAmount = (BigDecimal)lt1.get(0);
			}
		}
		
		BigDecimal ygyf = contractPaymentItems.getEstimatePaymentAmount() == null ? BigDecimal.ZERO : contractPaymentItems.getEstimatePaymentAmount() ;
		
		
		if(ygyf.compareTo(BigDecimal.ZERO) != 0)
		{
			this.addInitData("payAmount", contractPaymentItems.getEstimatePaymentAmount().subtract(sumPayMentAmount)) ;
			return contractPaymentItems.getEstimatePaymentAmount().subtract(sumPayMentAmount) ;
		}else{
			short sh= contractPaymentItems.getComputationBasis();		// 计算依据
			
			BigDecimal amount = BigDecimal.ZERO;
			
			// Basis 1 uses the contract's original effective amount. Basis 2 uses the summed
			// settlement money of the contract's progress settlements in status 2 or 3. Any other
			// basis adds the total from getSumAletertionMoneyByContractAndOid to the original
			// effective amount, so 100000 plus 20000 gives 120000.
			if(sh==1){
				amount = vo.getContract().getOriginalEffectiveAmount();
			}
			else if(sh==2)
			{
				String sqlJ="select sum(fsettlementMoney) from TCONTRACTPROGRESSSETTLEMENT where  fStatus in (2,3) and fcontract='"+contract.getOid()+"'";
				List listJ=dao.findBySQL(sqlJ);  
				if(listJ != null){
					List ltJ = (List)listJ.get(0);
					
					if(ltJ.get(0) != null){
						amount = (BigDecimal)ltJ.get(0);
					}
				}
				
			}
			else{
				
				BigDecimal totalOriginalAmount = this.getSumAletertionMoneyByContractAndOid(vo.getContract(),null) ;
				amount = vo.getContract().getOriginalEffectiveAmount().add(totalOriginalAmount);
			}
			
			BigDecimal payAmount = this.calculatePayAmount(contractPaymentItems,amount,sumPayMentAmount,sumContractAmount);
			return payAmount ;
		}
	}

	/**
	 * Applies the item's count type to the base amount. Type 1 returns zero. Type 2 takes the
	 * payment rate as a percentage of the base and subtracts the item-level total, while any other
	 * type subtracts the contract-level total. Rate 30 on 100000 with 20000 already requested
	 * gives 10000. Dividing a BigDecimal by 100 always terminates, so the unscaled divide raises
	 * no non-terminating-decimal error.
	 */
	public BigDecimal calculatePayAmount(ContractPaymentItemsVO contractPaymentItems,BigDecimal amount,BigDecimal sumPayMentAmount,BigDecimal sumContractAmount){
		BigDecimal payAmount = BigDecimal.ZERO;
		short countType = contractPaymentItems.getCountType();
		if(countType==1){
			this.addInitData("payAmount", payAmount) ; 
		}else if(countType==2){
			payAmount = contractPaymentItems.getPaymentRate().divide(new BigDecimal("100")).multiply(amount).subtract(sumPayMentAmount);
			// For type 2, a negative result is published as zero in "payAmount", while the
			// returned value keeps its sign.
			if(payAmount.compareTo(BigDecimal.ZERO)!=-1)
			{
				this.addInitData("payAmount", payAmount) ;
			}
			else
			{
				this.addInitData("payAmount", BigDecimal.ZERO) ;
			}
		}else{
			payAmount=contractPaymentItems.getPaymentRate().divide(new BigDecimal("100")).multiply(amount).subtract(sumContractAmount);
			if(payAmount.compareTo(BigDecimal.ZERO)!=-1)
			{
				this.addInitData("payAmount", payAmount) ;
			}
			else
			{
				this.addInitData("payAmount", BigDecimal.ZERO) ;
			}
			this.addInitData("payAmount", payAmount) ;
		}
		return payAmount ;
	}
	
	
	private BigDecimal getSumAletertionMoneyByContractAndOid(ContractVO contract,String oid) throws BfpException{
		// Passes the contract and an optional document oid (null from
		// calculPayAmountByPaymentItem) to the control service and returns its total as given.
		List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
		ServiceParam sp=new ServiceParam(contract,ContractVO.class);
		spList.add(sp);
		sp = new ServiceParam(oid,String.class);
		spList.add(sp);
		BigDecimal totalOriginalAmount = (BigDecimal)this.InvokeCtrlService("getSumAletertionMoneyByContractAndOid", spList);
		return totalOriginalAmount ;
	}
	
	
	/**
	 * 付款单选择完项目后进行按钮屏蔽
	 * @throws BfpException
	 */
	public void isHeddenSubjectBut() throws BfpException{
		this.setUiEvent(true);
		
		// Answers true unless the document has both a company and a project, in which case the
		// isHeddenSubjectBut control service decides for that pair.
		boolean isHidden = true ;
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject() ;
		if(vo.getCompany() != null && vo.getProjectVO() != null){
			List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
			ServiceParam sp = new ServiceParam(vo.getCompany(),CompanyVO.class) ;
			spList.add(sp) ;
			sp = new ServiceParam(vo.getProject(),ProjectVO.class) ;
			spList.add(sp) ;
			isHidden = (Boolean)this.InvokeCtrlService("isHeddenSubjectBut", spList) ;
		}
		
		addInitData("returnValue", isHidden);
	}
	
	public void changeApplyMan() throws BfpException{
		this.setUiEvent(true) ;
		
		// Sets the applicant from the "applyMan" staff oid and takes that staff member's
		// department as the applying department. The answer is a JSON object with departOid and
		// departName, or "{}" when the staff member or department is missing. An unknown staff oid
		// leaves the document unchanged.
		String applyman = this.getParameter("applyMan") ;
		StaffVO staff = (StaffVO)this.findByPrimaryKey(StaffVO.class.getSimpleName(), applyman) ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		JSONObject depart = new JSONObject() ;
		if(staff != null){
			vo.setApplyman(staff) ;
			vo.setApplyDepartment(staff.getDepartment());
			if(vo.getApplyDepartment() != null){
				depart.put("departOid",vo.getApplyDepartment().getOid()) ;
				depart.put("departName", vo.getApplyDepartment().getName()) ;
			}
		}
		
		this.addInitData("returnValue", depart.toString()) ;
	}
	
	//付款单合同选择之后,带出初始化信息
	public void changeContract() throws BfpException {
		// Runs when the contract is picked, and through changeUnPlanPayMent. With a contract, new
		// subject and budget lines are cleared, party and bank data are copied, and budget lines
		// are rebuilt much as in create. Subjects are then re-allocated, and the unverified-borrow
		// and bill totals are refreshed. Without a contract, lines and amounts are reset. In both
		// cases supply orders are relisted, the form is redrawn, and the contract, possibly null,
		// is stored in the session as "ContractVO".
		this.parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		ContractVO contract = vo.getContract();
		if(contract != null){
			String src = this.getParameter("src") ;
			
		
			BigDecimal byPayItemTotal = BigDecimal.ZERO;
			BigDecimal yuGPayAmountTotal = BigDecimal.ZERO;
			this.clearSubjectAndProductAssignLine(vo) ;
			
			this.clearMonthBudgetPlanlines(vo) ;
			
			Collection<ContractPaymentItemsVO> coll = contract.getContractPaymentItems() ;
			
			// An empty "src" parameter drops the links to a payment item and a settlement.
			// byPaymentItemAmount then becomes the sum of the original payment amounts of the
			// contract's items, with nulls counted as zero, so 60000 and 40000 give 100000. A
			// non-empty src keeps the existing links.
			if(StringUtils.isEmpty(src)){
			
				vo.setContractPaymentItem(null);	// 付款项
				vo.setProgressSettlement(null);		// 进度款结算单
				
				// 遍历计算按付款项计算的付款总金额
				if(coll!=null && coll.size()>0){
					Iterator iterator = coll.iterator();
					while(iterator.hasNext()){
						ContractPaymentItemsVO contractPayItem = (ContractPaymentItemsVO)iterator.next();
						if(contractPayItem==null){
							continue;
						}
						BigDecimal paymentAmount = contractPayItem.getOriginalPaymentAmount()==null ? BigDecimal.ZERO : contractPayItem.getOriginalPaymentAmount();	// 付款金额
						BigDecimal estImateAmount = contractPayItem.getEstimatePaymentAmount()==null ? BigDecimal.ZERO : contractPayItem.getEstimatePaymentAmount();	// 预估付款金额
						byPayItemTotal = byPayItemTotal.add(paymentAmount);
						yuGPayAmountTotal = yuGPayAmountTotal.add(estImateAmount) ;
					}
				}	
				vo.setByPaymentItemAmount(byPayItemTotal);	// 付款项计算支付
			}
			
			// The contract's purchasing department fills the applying department only when none is
			// chosen yet.
			if(contract.getPurchaseDept() != null && vo.getApplyDepartment() == null){
				vo.setApplyDepartment(contract.getPurchaseDept());
			}
			
			vo.setPartA(contract.getPartA()) ;
			vo.setPartB(contract.getPartB()) ;
			if(contract.getPartB() != null){
				vo.setBankName(contract.getPartB().getBankName()) ;
				vo.setPaymentBank(contract.getPartB().getPaymentBank());
				vo.setBankAccount(contract.getPartB().getBankAccount());
			}
			
			
			// Unlike create, which caps budget lines with the settlement's contract money, this
			// path caps them with the payable amount computed here. The amount stays zero when
			// neither link is set, and the cap then never applies because it needs a positive
			// amount.
			BigDecimal payAmount = BigDecimal.ZERO ;
			if(vo.getProgressSettlement() != null){
				payAmount = this.calculPayAmountByProgress(vo);
			}else if(vo.getContractPaymentItem() != null) {
				payAmount = this.calculPayAmountByPaymentItem(vo);
			}
			
			boolean whetherCheckFinancingV = this.getContractPaymentProject(vo) ;
			
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			if(whetherCheckFinancingV && !vo.isUnPlanPayMent()){
				BigDecimal paymentPlanOAmount = BigDecimal.ZERO ;
				Date paymentPlanDate = vo.getPaymentPlanDate() ;
				String contract_oid = contract.getOid() ;
				String departOid = vo.getDepartment() ==  null ? "" : vo.getDepartment().getOid() ;
				List<ServiceParam> splist = new ArrayList<ServiceParam>() ;
				splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
				splist.add(new ServiceParam(contract_oid, String.class)) ;
				splist.add(new ServiceParam(contract, ContractVO.class)) ;
				splist.add(new ServiceParam(departOid, String.class)) ;
				Map map = new HashMap() ;
				String oid = "" ;
				if(vo.getContractPaymentPlanVSubjectLine() != null && !vo.getContractPaymentPlanVSubjectLine().isEmpty()){
					Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine() ;
					Iterator<ContractPaymentPlanVSubjectLineVO> it = lines.iterator() ;
					ContractPaymentPlanVSubjectLineVO l = null ;
					while(it.hasNext()){
						l = it.next() ;
						if(l.getProjectSubject() != null){
							oid += (l.getProjectSubject().getOid() + "-" + l.getCostproject().getOid()) + "," ;
						}else if(l.getCompanySubject() != null){
							oid += (l.getCompanySubject().getOid()) + "," ;
						}
					}
				}
				map.put("depart", vo.getApplyDepartment() == null ? "" : vo.getApplyDepartment().getOid()) ;
				map.put("moneyName", vo.getFundName() == null ? "" : vo.getFundName().getOid()) ;
				map.put("subjectOid", oid) ;
				map.put("project", vo.getProject() == null ? "" : vo.getProject().getOid()) ;
				splist.add(new ServiceParam(map, Map.class)) ;
				// This subject-level branch leaves the fund name alone, unlike the same branch in
				// create.
				if(monthFinancingRequiredSubject){//月度资金计划是否精确到科目
					List<BudgetPlanMCSubjectLineVO> list = (List<BudgetPlanMCSubjectLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
					if(list != null && !list.isEmpty()){
						for (BudgetPlanMCSubjectLineVO line : list) {
							if(line != null){
								MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
										.getMClassCode()));
								monthBudgetPlanline.setParent(vo);
								monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
								monthBudgetPlanline.setYear(line.getParent().getParent().getYear());
								monthBudgetPlanline.setMonth(line.getParent().getParent().getMonth());
								monthBudgetPlanline.setBudgetItem(line.getProjectSubject());
								monthBudgetPlanline.setSubjectC(line.getCompanySubject());
								monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
								BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
								BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
								
								monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
								
								//单据状态为2时,需扣除本单占用的预算
								if(vo.getStatus() == 2){
									monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
								}
								
								monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
								monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
								monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
								monthBudgetPlanline.setRemark(line.getParent().getRemark());
								paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
								vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
							}
						}
					}
				}else{
					splist = new ArrayList<ServiceParam>() ;
					splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
					splist.add(new ServiceParam(contract_oid, String.class)) ;
					splist.add(new ServiceParam(contract, ContractVO.class)) ;
					splist.add(new ServiceParam(departOid, String.class)) ;
					splist.add(new ServiceParam(vo.getFundName() == null ? "" : vo.getFundName().getOid(), String.class)) ;
					List<BudgetPlanMCLineVO> list = (List<BudgetPlanMCLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
					if(list != null && !list.isEmpty()){
						for (BudgetPlanMCLineVO line : list) {
							if(line != null){
								MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
										.getMClassCode()));
								
								monthBudgetPlanline.setParent(vo);
								monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
								monthBudgetPlanline.setYear(line.getParent().getYear());
								monthBudgetPlanline.setMonth(line.getParent().getMonth());
								monthBudgetPlanline.setBudgetItem(line.getBudgetItem());
								monthBudgetPlanline.setSubjectC(line.getSubjectC());
								monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
								BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
								BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
								
								monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
								
								//单据状态为2时,需扣除本单占用的预算
								if(vo.getStatus() == 2){
									monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
								}
								
								monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
								monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
								monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
								paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
								
								//预算计划可使用金额和合同规定的支付金额比较<自动将预算可使用金额字段赋值为合同规定支付金额>
								BigDecimal pressContractMoney = payAmount;
								// With a payable amount of 250 and 600 available on the line, the
								// line money and the running total both become 250.
								if(pressContractMoney.compareTo(BigDecimal.ZERO) > 0 &&
										pressContractMoney.compareTo(monthBudgetPlanline.getNonAppMoney()) < 0){
									monthBudgetPlanline.setMoney(pressContractMoney);
									paymentPlanOAmount = pressContractMoney ;
								}
								
								vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
							}
						}
					}
				}
				vo.setPaymentPlanOAmount(paymentPlanOAmount) ;
				
				vo.setRealAmount(NumberUtils.sub(vo.getPaymentPlanOAmount(),vo.getCutAmount()));
			}
			
			vo.setTaxs(contract.getTaxs()) ;
			if(vo.getProgressSettlement() == null){
				List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
				ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
				spList.add(sp) ;
				vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("paymentPlanContractChange", spList) ;
			}else{
				List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
				ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
				spList.add(sp) ;
				vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("autoShareSubjectAndProduceByProgress", spList) ;
			}
			if(vo.getProject() != null){
				this.setAllSubjectProductShare(vo) ;
			}
			if(contract.getTaxs() != null)
			contract.getTaxs();
			
			boolean enableSubject = true;
			enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject());
			this.addInitData("enableSubject", enableSubject);
			this.addInitData("limitSubject",vo.getAddInfo("limitSubject"));
			
			CompanyVO company = null ;
			if(vo != null){
				company = vo.getCompany() ;
			}
			
			boolean budget = BudgetSettingsUtil.getInstance().enableBudgetSet(company == null ? this.getCompany() : company);
			
			//根据付款日期、供应商  查询未核销借款总金额
			List<ServiceParam> splst = new ArrayList<ServiceParam>();
			splst.add(new ServiceParam(contract.getPartB() == null ? "" : contract.getPartB().getOid(), String.class));
			splst.add(new ServiceParam(vo.getPaymentPlanDate() == null ? new Date(System.currentTimeMillis()) : vo.getPaymentPlanDate(), Date.class));
			splst.add(new ServiceParam(vo,ContractPaymentPlanVVO.class));
			
			BigDecimal amount = (BigDecimal)this.InvokeCtrlService("findSupplyTotalUnVerificationBorrow",splst);
			vo.setUnVerification(amount);
			
			boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enableBill, vo.getCompany(),null);
			
			if(enableBill){
				BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
				
				String coid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
				String poid =  vo.getProject() == null ? "" : vo.getProject().getOid(); 
				String partAoid =  vo.getPartA() == null ? "" : vo.getPartA().getOid();
				String  partBoid = vo.getPartB() == null ? "" : vo.getPartB().getOid();
				String contractoid = vo.getContract() == null ? "" : vo.getContract().getOid();
				String voucherOid = vo.getOid();
				String sql =  BillVoucherManagerCon.getListSql(coid, poid, partAoid, partBoid, contractoid, voucherOid);
				
				List list = findBySQL(sql);
				if(CollectionUtils.isNotEmpty(list)){
					sumAlreadyAmount  = list.get(0)  == null ? BigDecimal.ZERO : new BigDecimal(""+((List)list.get(0)).get(0));
				}
				this.addInitData("sumAlreadyAmount", sumAlreadyAmount);
				
				BigDecimal applySumAmount = this.getContractAmount(contract,(short) 8);
				
				this.addInitData("alreadyUnAmount", applySumAmount);
			}
			
			
		}else{
			// No contract: new subject and budget lines are dropped, and the applying department,
			// payment-item amount and requested amount are reset. "limitSubject" is published as
			// false, and borrow verification is turned off with a zero unverified amount.
			this.clearSubjectAndProductAssignLine(vo) ;
			this.clearMonthBudgetPlanlines(vo) ;
			vo.setApplyDepartment(null) ;
			vo.setByPaymentItemAmount(BigDecimal.ZERO);
			vo.setPaymentPlanOAmount(BigDecimal.ZERO);
			this.addInitData("limitSubject",false);
			
			vo.setVerificationBorrow(false) ;
			vo.setUnVerification(BigDecimal.ZERO) ;
			
		}
		
		if(vo.getContract()!=null){
			Collection<SupplyOrderVO> orders = this.findSupplyOrderList(vo); 
			vo.setSupplyOrder(orders);
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo) ;
		this.initEditUI();
		// The session keeps the last picked contract under "ContractVO", overwritten with null
		// when the contract is cleared.
		this.getSession().put("ContractVO", contract);
	}

	
	/**
	 * 清除科目行及其产品分摊行
	 * @param vo
	 */
	private ContractPaymentPlanVVO clearSubjectAndProductAssignLine(ContractPaymentPlanVVO vo){
		// Drops subject lines and their product lines so they can be regenerated, using the same
		// rule at both levels. While the document has operation status 2, every line not in status
		// 1 is marked status 3, which the other methods here skip. Status-1 lines are taken out of
		// the live collection outright, and other lines stay as they are. Removals are collected
		// first and applied with removeAll, so no collection changes while it is being iterated.
		Collection<ContractPaymentPlanVSubjectLineVO> subCollection = vo.getLine("contractPaymentPlanVSubjectLine");
		if(subCollection != null && !subCollection.isEmpty()){
			
			List<ContractPaymentPlanVSubjectLineVO> list_ds = new ArrayList<ContractPaymentPlanVSubjectLineVO>();
			
			for (ContractPaymentPlanVSubjectLineVO line : subCollection) {
				if(vo.getOprStatus() == 2 && line.getOprStatus() != 1){
					line.setOprStatus((short) 3) ;
				}else if(line.getOprStatus() == 1){
					list_ds.add(line);
				}
				
				Collection<ContractPayProductAssignLineVO> paCollection = line.getLine("contractPayProductAssignLine");
				if(paCollection != null && !paCollection.isEmpty()){
					List<ContractPayProductAssignLineVO> list_Ps = new ArrayList<ContractPayProductAssignLineVO>();
					for (ContractPayProductAssignLineVO line_p : paCollection) {
						if(vo.getOprStatus() == 2 && line_p.getOprStatus() != 1){
							line_p.setOprStatus((short) 3) ;
						}else if(line_p.getOprStatus() == 1){
							list_Ps.add(line_p);
						}
						
					}
					if(list_Ps != null && !list_Ps.isEmpty()){
						paCollection.removeAll(list_Ps) ;
					}
				}
			}
			if(list_ds != null && !list_ds.isEmpty()){
				subCollection.removeAll(list_ds) ;
			}
		}
		
		return vo ;
	}
	
	/**
	 * 清除月度资金计划行
	 * @param vo
	 * @return
	 */
	public ContractPaymentPlanVVO clearMonthBudgetPlanlines(ContractPaymentPlanVVO vo){
		// Applies the same status rule as clearSubjectAndProductAssignLine to the monthly budget
		// plan lines, so rebuilt lines are not added next to the previous set.
		Collection<MonthBudgetPlanlineVO> coll = vo.getLine("monthBudgetPlanline") ;
		
		if(vo != null && vo.getMonthBudgetPlanline() != null && !vo.getMonthBudgetPlanline().isEmpty()){
			List<MonthBudgetPlanlineVO> list_ds = new ArrayList<MonthBudgetPlanlineVO>() ;
			for (MonthBudgetPlanlineVO line : coll) {
				if(vo.getOprStatus() == 2 && line.getOprStatus() != 1){
					line.setOprStatus((short) 3) ;
				}else if(line.getOprStatus() == 1){
					list_ds.add(line) ;
				}
			}
			if(list_ds != null && !list_ds.isEmpty()){
				coll.removeAll(list_ds) ;
			}
		}
		
		return vo ;
	}

	public void paymentPlanOAmountChange() throws BfpException {
		// Re-derives allocation after the requested amount, settlement or payment item changes.
		// New subject lines are cleared and the payable amount is recomputed. Budget lines are
		// rebuilt as in changeContract unless a non-empty "from" parameter is sent, which keeps
		// the existing budget lines and amount. The control service then re-allocates subjects
		// when a contract is set.
		this.parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		
		this.clearSubjectAndProductAssignLine(vo) ;
		
		ContractVO contract = vo.getContract();
		
		BigDecimal payAmount = BigDecimal.ZERO ;
		if(vo.getProgressSettlement() != null){
			payAmount = this.calculPayAmountByProgress(vo);
		}else if(vo.getContractPaymentItem() != null) {
			payAmount = this.calculPayAmountByPaymentItem(vo) ;
		}
		
		String from = this.getParameter("from") ;
		if(from == null || "".equals(from)){
			this.clearMonthBudgetPlanlines(vo) ;
			boolean whetherCheckFinancingV = this.getContractPaymentProject(vo) ;
			boolean monthFinancingRequiredSubject = (Boolean)ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			
			if(whetherCheckFinancingV && !vo.isUnPlanPayMent()){
				BigDecimal paymentPlanOAmount = BigDecimal.ZERO ;
				Date paymentPlanDate = vo.getPaymentPlanDate() ;
				String contract_oid = contract.getOid() ;
				String departOid = vo.getDepartment() ==  null ? "" : vo.getDepartment().getOid() ;
				List<ServiceParam> splist = new ArrayList<ServiceParam>() ;
				splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
				splist.add(new ServiceParam(contract_oid, String.class)) ;
				splist.add(new ServiceParam(contract, ContractVO.class)) ;
				splist.add(new ServiceParam(departOid, String.class)) ;
				Map map = new HashMap() ;
				String oid = "" ;
				if(vo.getContractPaymentPlanVSubjectLine() != null && !vo.getContractPaymentPlanVSubjectLine().isEmpty()){
					Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine() ;
					Iterator<ContractPaymentPlanVSubjectLineVO> it = lines.iterator() ;
					ContractPaymentPlanVSubjectLineVO l = null ;
					while(it.hasNext()){
						l = it.next() ;
						if(l.getProjectSubject() != null){
							oid += (l.getProjectSubject().getOid() + "-" + l.getCostproject().getOid()) + "," ;
						}else if(l.getCompanySubject() != null){
							oid += (l.getCompanySubject().getOid()) + "," ;
						}
					}
				}
				map.put("depart", vo.getApplyDepartment() == null ? "" : vo.getApplyDepartment().getOid()) ;
				map.put("moneyName", vo.getFundName() == null ? "" : vo.getFundName().getOid()) ;
				map.put("subjectOid", oid) ;
				map.put("project", vo.getProject() == null ? "" : vo.getProject().getOid()) ;
				splist.add(new ServiceParam(map, Map.class)) ;
				if(monthFinancingRequiredSubject){
					List<BudgetPlanMCSubjectLineVO> list = (List<BudgetPlanMCSubjectLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
					if(list != null && !list.isEmpty()){
						for (BudgetPlanMCSubjectLineVO line : list) {
							if(line != null){
								MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
										.getMClassCode()));
								monthBudgetPlanline.setParent(vo);
								monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
								monthBudgetPlanline.setYear(line.getParent().getParent().getYear());
								monthBudgetPlanline.setMonth(line.getParent().getParent().getMonth());
								monthBudgetPlanline.setBudgetItem(line.getProjectSubject());
								monthBudgetPlanline.setSubjectC(line.getCompanySubject());
								monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
								BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
								BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
								
								monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
								
								//单据状态为2时,需扣除本单占用的预算
								if(vo.getStatus() == 2){
									monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
								}
								
								monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
								monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
								monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
								monthBudgetPlanline.setRemark(line.getParent().getRemark()) ;
								paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
								vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
							}
						}
					}
				}else{
					splist = new ArrayList<ServiceParam>() ;
					splist.add(new ServiceParam(paymentPlanDate, Date.class)) ;
					splist.add(new ServiceParam(contract_oid, String.class)) ;
					splist.add(new ServiceParam(contract, ContractVO.class)) ;
					splist.add(new ServiceParam(departOid, String.class)) ;
					splist.add(new ServiceParam(vo.getFundName() == null ? "" : vo.getFundName().getOid(), String.class)) ;
					List<BudgetPlanMCLineVO> list = (List<BudgetPlanMCLineVO>)this.InvokeCtrlService("findBudgetPlanByAppDate",splist) ;
					if(list != null && !list.isEmpty()){
						for (BudgetPlanMCLineVO line : list) {
							if(line != null){
								MonthBudgetPlanlineVO monthBudgetPlanline = (MonthBudgetPlanlineVO) this.createNewDetailValueObject(this.getMClass(new MonthBudgetPlanlineVO()
										.getMClassCode()));
								monthBudgetPlanline.setParent(vo);
								monthBudgetPlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
										.getConnection(getLoginNo())));
								monthBudgetPlanline.setYear(line.getParent().getYear());
								monthBudgetPlanline.setMonth(line.getParent().getMonth());
								monthBudgetPlanline.setBudgetItem(line.getBudgetItem());
								monthBudgetPlanline.setSubjectC(line.getSubjectC());
								monthBudgetPlanline.setBudgetYearMoney(line.getReviewMoney() == null ? BigDecimal.ZERO : line.getReviewMoney());
								BigDecimal usingMoneyV = line.getUsingMoneyV() == null ? BigDecimal.ZERO : line.getUsingMoneyV() ;
								BigDecimal usingMoneyI = line.getUsingMoneyI() == null ? BigDecimal.ZERO : line.getUsingMoneyI() ;
								
								monthBudgetPlanline.setAppMoney(usingMoneyV.add(usingMoneyI));
								
								//单据状态为2时,需扣除本单占用的预算
								if(vo.getStatus() == 2){
									monthBudgetPlanline.setAppMoney(monthBudgetPlanline.getAppMoney().subtract(vo.getPaymentPlanNAmount()));
								}
								
								monthBudgetPlanline.setNonAppMoney(monthBudgetPlanline.getBudgetYearMoney().subtract(monthBudgetPlanline.getAppMoney()));
								monthBudgetPlanline.setBudgetPlanMCLineOid(line.getOid());
								monthBudgetPlanline.setMoney(monthBudgetPlanline.getNonAppMoney());
								paymentPlanOAmount = paymentPlanOAmount.add(monthBudgetPlanline.getMoney()) ;
								
								//预算计划可使用金额和合同规定的支付金额比较<自动将预算可使用金额字段赋值为合同规定支付金额>
								BigDecimal pressContractMoney = payAmount;
								if(pressContractMoney.compareTo(BigDecimal.ZERO) > 0 &&
										pressContractMoney.compareTo(monthBudgetPlanline.getNonAppMoney()) < 0){
									monthBudgetPlanline.setMoney(pressContractMoney);
									paymentPlanOAmount = pressContractMoney ;
								}
								
								vo.addLine("monthBudgetPlanline", monthBudgetPlanline) ;
							}
						}
					}
				}
				vo.setPaymentPlanOAmount(paymentPlanOAmount) ;
				vo.setRealAmount(NumberUtils.sub(vo.getPaymentPlanOAmount(),vo.getCutAmount()));
			}
		}
		
		
		

		// No product sharing follows here, unlike in changeContract and create, so product lines
		// are left as the allocation service returns them.
		if (contract != null) {
			if(vo.getProgressSettlement() == null){
				List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
				ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
				spList.add(sp) ;
				vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("paymentPlanContractChange", spList) ;
			}else{
				List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
				ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
				spList.add(sp) ;
				vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("autoShareSubjectAndProduceByProgress", spList) ;
			}
		}
		
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo) ;
		this.initEditUI();
	}

	/**
	 * Total requested amount of all documents in status 2 or 3 for the given fund name oid, or
	 * zero when the sum is null. No document is excluded from the sum.
	 */
	public BigDecimal rePayMentAmount(String oid) throws SysException{
		String sql="select sum(fpaymentPlanOAmount) total from TCONTRACTPAYMENTPLANV where FFUNDNAME='"+oid+"' and fStatus in(2,3)  ";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findBySQL(sql);
		BigDecimal total = BigDecimal.ZERO;
		if(rs!=null){
			List list = (List) rs.get(0);
			
			total = (BigDecimal) list.get(0);
			if(total==null){
				total=BigDecimal.ZERO;
			}
		}
		return total;
	}

	@Override
	public void initialData() throws BfpException {
		// Prepares picklists for the edit form. "fkBank" publishes the enablePaymentBank system
		// parameter. With a contract, "contractPaymentItem" lists its payment items and
		// "progressSettlement" lists its settlements; without one, both lists stay empty.
		super.initialData();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		String sql; List rs;
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		List comboboxList1 = new ArrayList();
		List comboboxList = new ArrayList();
		
		String fkBank = SystemParametersUtil.getInstance().getValue("enablePaymentBank");
		this.addInitData("fkBank", fkBank);
		
		sql = "" ;
		if(vo != null && vo.getContract() != null){
			// Default settlement query: the contract's settlements in status 3 under a status-3
			// contract, labelled by voucher id and contract money. It is replaced below when a
			// payment item is chosen, so only one of the two settlement queries runs.
			sql = "select tjd.fOid oid,(CONVERT(varchar(10),tjd.fvoucherID,120))+'/'+(cast(tjd.FPRESSCONTRACTMONEY as varchar(50))) name   "
					+   "from TCONTRACTPROGRESSSETTLEMENT tjd left join TCONTRACT tcon on tjd.FCONTRACT=tcon.fOid "
					+  "  where  tjd.FCONTRACT='"+vo.getContract().getOid()+"' and tcon.fStatus=3 and tjd.fStatus=3 and "
					+  "  tjd.fOid not in( "
					+ " select FPROGRESSSETTLEMENT from TCONTRACTPAYMENTPLANV  " + "  where FPROGRESSSETTLEMENT!=null "
					+ ")";
			
			// Payment-item options: the label joins the name, the basis text and the count-type
			// text with "/". It then appends the estimated amount when the count type is 1, or
			// otherwise the rate followed by "%". The basis and type texts are enumeration
			// literals looked up by their type oids.
			String sql1="select tct.fOid oid,tmn.fName name,rel.fname as basic,rel2.fname as countType,case tct.fcountType when 1 then CAST( FESTIMATEPAYMENTAMOUNT as VARCHAR) else CAST( FPAYMENTRATE as VARCHAR)+'%' end as countType "
					+"from TCONTRACTPAYMENTITEMS tct left join TMONEYNAME tmn on tct.fmoneyName=tmn.fOid "
					+"LEFT JOIN TMENUMERATIONLITERAL rel on rel.FMENUMERATIONTYPE='D91504281448074601' and rel.fid=tct.FCOMPUTATIONBASIS "
					+"LEFT JOIN TMENUMERATIONLITERAL rel2 on rel2.FMENUMERATIONTYPE='7E1405131039748201' and rel2.fid=tct.fcountType "
					+"where tct.fParent='"+vo.getContract().getOid()+"'";
			rs = dao.findBySQL(sql1);
			if (rs != null && rs.size() != 0) {
				for (int i = 0; i < rs.size(); i++) {
					List map = (ArrayList) rs.get(i);
					String strOid = (String) map.get(0);

					String strName = map.get(1)+"/"+map.get(2)+"/"+map.get(3)+map.get(4);
					Node node = new Node(strOid, strName);
					comboboxList1.add(node);
				}
			}
			
			if(vo.getContractPaymentItem() != null){
				// With a payment item chosen, the settlements offered are the status-3 ones tied
				// to that item, labelled by contract money and handling date. Settlements already
				// referenced by a payment document outside status 7 are left out.
				sql = " select  tjd.fOid oid,(cast(tjd.FPRESSCONTRACTMONEY as varchar(50)))+'/'+(CONVERT(varchar(10),FHANDLDATE,120)) name from TCONTRACTPROGRESSSETTLEMENT tjd "
						+ "  left join TCONTRACTPAYMENTITEMS tfk on tfk.foid=tjd.FPAYMONEYLINE  where tfk.foid='" + vo.getContractPaymentItem().getOid() + "'  and tjd.fstatus=3 " +
						"and  tjd.fOid not in(select FPROGRESSSETTLEMENT from TCONTRACTPAYMENTPLANV where FPROGRESSSETTLEMENT!=null and fstatus<>7 ) ";
				
			}
		}
		
		if(sql != null && !"".equals(sql)){
			rs = dao.findBySQL(sql);
			if (rs != null && rs.size() != 0) {
				for (int i = 0; i < rs.size(); i++) {
					List map = (ArrayList) rs.get(i);
					String strOid = (String) map.get(0);

					String strName = (String) map.get(1);
					Node node = new Node(strOid, strName);
					comboboxList.add(node);
				}
			}
		}
		
		this.addInitData("progressSettlement", comboboxList);
		this.addInitData("contractPaymentItem", comboboxList1);
	}

	/**
	 * 科目查看
	 * 
	 * @throws BfpException
	 */
	public void viewDetail() throws BfpException {
		// Opens one subject line for viewing. An empty "oid" returns at once, and a line that is
		// not found is replaced by a blank one. The line's operation status follows the document:
		// 1 for a new document, 2 for a modified one unless the line itself is status 1. Code,
		// name and apportion type come from the company subject without a project and from the
		// project subject otherwise, and null apply or unStandAmount values show as zero.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
				.getValueObject();
		String oid = this.getParameter("oid");
		if (oid == null || oid == "") {
			return;
		}
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param
				.setParam((new ContractPaymentPlanVSubjectLineVO())
						.getMClassValueObjectCode());
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		listParam.add(param);
		ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO) this
				.InvokeCtrlService("findByPrimaryKey", listParam);
		if (linevo == null) {
			linevo = new ContractPaymentPlanVSubjectLineVO();

		}
		if (vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus() == 2 && linevo.getOprStatus() != 1){
			linevo.setOprStatus((short) 2);
		}
		if (vo.getProject() == null) {
			if (linevo.getCompanySubject() != null) {
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				linevo.setApportionType(linevo.getCompanySubject()
						.getApportionType());
			}
		} else {
			if (linevo.getProjectSubject() != null) {
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				linevo.setApportionType(linevo.getProjectSubject()
						.getApportionType());
			}
		}

		linevo.setApplyAmount(linevo.getApplyAmount() == null ? BigDecimal.ZERO
				: linevo.getApplyAmount());
		linevo.setUnStandAmount(linevo.getUnStandAmount() == null ? BigDecimal.ZERO
				: linevo.getUnStandAmount());
		
		this.enrollOprDetailValueObject(linevo);
		this.addInitData("oprDetailValueObject", linevo);
		
		
		// The detail edit UI, its actions, constants and property map are bound to
		// "oprDetailValueObject". super.initialData is called rather than this class's version, so
		// the picklists built there are not rebuilt.
		MUI mui = this.getCurrentEditMUI(this.getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getDetailMClass());
		this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
		super.initialData();
	}

	public void getProductTotal() {
		// Sums the money of the current detail subject line's product lines, counting nulls as
		// zero, into "returnValue". A parse failure is printed and yields 0.
		this.setUiEvent(true);
		ContractPaymentPlanVSubjectLineVO lineVO = null;
		try {
			this.parseModeal();
			lineVO = (ContractPaymentPlanVSubjectLineVO) this
					.getCurrentDetailValueObject();
		} catch (BfpException e) {
			e.printStackTrace();
		}

		BigDecimal sum = BigDecimal.ZERO;
		if (lineVO != null) {
			Collection<ContractPayProductAssignLineVO> collection = lineVO
					.getContractPayProductAssignLine();
			if (collection != null && collection.size() > 0) {
				ContractPayProductAssignLineVO contractProductAssignLineVO = null;
				for (Iterator iterator = collection.iterator(); iterator
						.hasNext();) {
					contractProductAssignLineVO = (ContractPayProductAssignLineVO) iterator
							.next();
					if (contractProductAssignLineVO != null) {
						BigDecimal amount = contractProductAssignLineVO
								.getMoney() == null ? BigDecimal.ZERO
								: contractProductAssignLineVO.getMoney();
						sum = sum.add(amount);
					}
				}
			}
		}
		this.addInitData("returnValue", sum);
	}
	
	public void generatorOid() throws BfpException{
		// Hands the page a newly generated object id from the current login's connection.
		this.setUiEvent(true);
		this.addInitData("returnValue", ObjectIdGenerator.generateId(ServiceContext._singleton()
					.getConnection(getLoginNo())) );
	}
	
	public void getContractMonthFinancing() throws BfpException{
		
		// Asks getContractMonthFinancingOid for the applying department's fund plan in the plan
		// date's year and month. These are read as characters 1-4 and 6-7 of a yyyy-MM-dd value.
		// The answer is the first column of the first row, or "false" when the service returns no
		// rows. Nothing is answered when either parameter is missing.
		this.setUiEvent(true);
		
		String applyDepartment = this.getParameter("applyDepartment") ;
		String paymentPlanDate = this.getParameter("paymentPlanDate") ;
		
		if(paymentPlanDate != null && applyDepartment != null){
			String year = paymentPlanDate.substring(0, 4) ;
			String month = paymentPlanDate.substring(5, 7) ;
			
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(applyDepartment);
			param.setParamType(String.class);
			listParam.add(param);
			param = new ServiceParam();
			param.setParam(new BigDecimal(year));
			param.setParamType(BigDecimal.class);
			listParam.add(param);
			param = new ServiceParam();
			param.setParam(new BigDecimal(month));
			param.setParamType(BigDecimal.class);
			listParam.add(param);
			List list = (List) this.InvokeCtrlService("getContractMonthFinancingOid",listParam);
			
			String date = "";
			if(list != null && list.size() > 0){
				List li = (List)list.get(0) ;
				
				if(li != null && li.size() > 0 && li.get(0) != null){
					date = li.get(0).toString();
				}
			}
			
			if(date == null || !"".equals("") || (list == null || list.size() <= 0)){
				date = "false" ;
			}
			this.addInitData("returnValue",date) ;
		}
	}
	
	/**
	 * 校验当前付款单金额+当前合同其他申请金额<=合同金额
	 * @throws BfpException
	 */
	public void checkPaymentPlanAmount() throws BfpException{
		// With contractPaymentControl on, "returnValue" is true when the requested amounts of the
		// other documents from getContractPaymentAmount, plus this document's, stay within the
		// summed original payment amounts of the contract's items. Items of 60000 and 40000 allow
		// 100000, so 70000 elsewhere plus 35000 here gives 105000 and false. With the setting off,
		// no answer is written.
		this.setUiEvent(true);
		this.parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) getValueObject();
		
		//累计付款总金额是否控制在合同金额之下
		boolean isContractPaymentControl = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(), vo.getProject());
		
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal totalContractAmt = BigDecimal.ZERO;
		if (vo != null) {
			ContractVO contract = vo.getContract();
			if (contract != null) {
				Collection<ContractPaymentItemsVO> coll = (Collection<ContractPaymentItemsVO>)contract.getContractPaymentItems();
				if (coll != null && coll.size() > 0) {
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						ContractPaymentItemsVO itemsVO = (ContractPaymentItemsVO) it.next();
						if (itemsVO != null) {
							BigDecimal payAmount = (itemsVO.getOriginalPaymentAmount() == null) ? BigDecimal.ZERO : (itemsVO.getOriginalPaymentAmount());
							totalContractAmt = totalContractAmt.add(payAmount);
						}
					}
				}
				
				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(contract);
				param.setParamType(ContractVO.class);
				listParam.add(param);
				param = new ServiceParam();
				param.setParam(vo);
				param.setParamType(ContractPaymentPlanVVO.class);
				listParam.add(param);
				
				List list = (List) this.InvokeCtrlService("getContractPaymentAmount", listParam);
				if(list != null && list.size() > 0){
					Iterator it = list.iterator() ;
					while(it.hasNext()) {
						ContractPaymentPlanVVO planVVO = (ContractPaymentPlanVVO) it.next() ;
						
						if(planVVO != null){
							BigDecimal paymentPlanAmout = (planVVO.getPaymentPlanOAmount() == null) ? BigDecimal.ZERO : (planVVO.getPaymentPlanOAmount());
							totalAmount = totalAmount.add(paymentPlanAmout);
						}
					}
				}
				totalAmount = totalAmount.add(vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO : vo.getPaymentPlanOAmount()) ;
			} 
		}
		
		if(isContractPaymentControl) {//是否限制合同付款时累计申请金额不能大于合同金额
			if(totalAmount.compareTo(totalContractAmt)<=0){
				this.addInitData("returnValue", true) ;
			}else{
				this.addInitData("returnValue", false) ;
			}
		}
	}
	
	
	
	public void checkMonthBudgetPlanlineDate() throws BfpException{
		
		// Lists the monthly budget lines outside status 3 that fall outside the window the
		// monthFinancingTerm setting allows around today. Term 1 allows the current month, 2 the
		// current quarter, 3 the current half-year and 4 the current year, each within the current
		// year; any other value flags nothing. The offending labels are concatenated into
		// "returnValue", and empty means all lines fit. The grid data is read with
		// parseJqGridDatas rather than parseModeal.
		this.setUiEvent(true) ;
		
		String result = "" ;
		
		this.parseJqGridDatas();
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject() ;
		
		if(vo != null && vo.getMonthBudgetPlanline() != null && !vo.getMonthBudgetPlanline().isEmpty()){
			//获取当前系统参数设置,月度资金计划提前时间约束
			short monthFinancingTerm = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.monthFinancingTerm, vo.getCompany(), vo.getProject()) ;
			
			//获取当前时间的年和月份
			Calendar car = Calendar.getInstance() ;
			car.setTime(new java.util.Date()) ;
			
			int year = car.get(Calendar.YEAR) ;
			int month = car.get(Calendar.MONTH)  + 1 ;
			
			Collection<MonthBudgetPlanlineVO> colls = vo.getMonthBudgetPlanline() ;
			for (MonthBudgetPlanlineVO monthBudgetPlanline : colls) {
				if(monthBudgetPlanline != null && monthBudgetPlanline.getOprStatus() != 3){
					int line_year = monthBudgetPlanline.getYear() ;
					short line_month = monthBudgetPlanline.getMonth() ;
					
					// Each line is labelled by its budget item code and name, else by its company
					// subject, else by its year, month and money.
					String SubjectC_SubjectP = monthBudgetPlanline.getBudgetItem() == null ? "" : ("【"+monthBudgetPlanline.getBudgetItem().getCode()+"："+monthBudgetPlanline.getBudgetItem().getName()+"】") ;
					
					if("".equals(SubjectC_SubjectP) && monthBudgetPlanline.getSubjectC() != null){
						SubjectC_SubjectP = "【"+monthBudgetPlanline.getSubjectC().getCode()+"："+monthBudgetPlanline.getSubjectC().getName()+"】" ;
					}
					
					if("".equals(SubjectC_SubjectP)){
						SubjectC_SubjectP = "【"+monthBudgetPlanline.getYear()+"年"+monthBudgetPlanline.getMonth()+"月资金计划"+monthBudgetPlanline.getMoney()+"】" ;
					}
					
					if(monthFinancingTerm == 1){
						if(!(year == line_year && month == line_month)){
							result += SubjectC_SubjectP ;
						}
					}else if(monthFinancingTerm == 2){
						// Term 2 example: today in month 5 allows months 4 to 6 of this year, so a
						// line for month 3 is listed.
						if(month == 1 || month == 2 || month == 3){
							if(!(year == line_year && (line_month == 1 || line_month == 2 || line_month == 3))){
								result += SubjectC_SubjectP ;
							}
						}else if(month == 4 || month == 5 || month == 6){
							if(!(year == line_year && (line_month == 4 || line_month == 5 || line_month == 6))){
								result += SubjectC_SubjectP ;
							}
						}else if(month == 7 || month == 8 || month == 9){
							if(!(year == line_year && (line_month == 7 || line_month == 8 || line_month == 9))){
								result += SubjectC_SubjectP ;
							}
						}else if(month == 10 || month == 11 || month == 12){
							if(!(year == line_year && (line_month == 10 || line_month == 11 || line_month == 12))){
								result += SubjectC_SubjectP ;
							}
						}
					}else if(monthFinancingTerm == 3){
						if(month == 1 || month == 2 || month == 3 || month == 4 || month == 5 || month == 6){
							if(!(year == line_year && (line_month == 1 || line_month == 2 || line_month == 3 || line_month == 4 || line_month == 5 || line_month == 6))){
								result += SubjectC_SubjectP ;
							}
						}else if(month == 7 || month == 8|| month == 9 || month == 10 || month == 11 || month == 12){
							if(!(year == line_year && (line_month == 7 || line_month == 8 || line_month == 9 || line_month == 10 || line_month == 11 || line_month == 12))){
								result += SubjectC_SubjectP ;
							}
						}
					}else if(monthFinancingTerm == 4){
						if(!(year == line_year)){
							result += SubjectC_SubjectP ;
						}
					}
				}
			}
			
		}
		
		this.addInitData("returnValue", result) ;
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	/**
	 * 根据本期申请金额划分成本与进项税
	 */
	public void setNotaxOrInput(){
		// Splits the requested amount at the tax rate. The tax-exclusive part is amount / (1 +
		// rate/100), rounded half-up to 2 places, and the input tax is the rest; the answer is
		// "exclusive^tax". 1130 at rate 13 gives "1000.00^130.00". Without a tax record the answer
		// is the amount with tax 0, and with a tax record but a zero or missing amount nothing is
		// answered.
		this.setUiEvent(true) ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		if(vo != null && vo.getTaxs() != null){
			if(vo.getPaymentPlanOAmount() != null && vo.getPaymentPlanOAmount().compareTo(BigDecimal.ZERO) != 0){
				BigDecimal incomeRates = vo.getTaxs().getIncomeRates() ;
				
				
				//不含税金额
				BigDecimal _noTaxAmount = vo.getPaymentPlanOAmount().divide(incomeRates.divide(new BigDecimal("100")).add(BigDecimal.ONE),
						2, BigDecimal.ROUND_HALF_UP);
				
				//进项税
				BigDecimal _inputTax = vo.getPaymentPlanOAmount().subtract(_noTaxAmount);
				
				this.addInitData("returnValue", _noTaxAmount+"^"+_inputTax) ;
			}
		}else{
			this.addInitData("returnValue", vo.getPaymentPlanOAmount()+"^"+0) ;
		}
	}
	
	
	public void autoAssignPayment() throws BfpException{
		// Re-allocates a saved document reloaded by "oid". Every subject line is first marked
		// status 3, so the clear step keeps them and only handles their product lines. The
		// allocation service and product sharing then run as in create. The result is saved
		// directly through the DIRECTSAVEPAYMENTAUTOASSIGNSUJECTLINE service, and the "queryList"
		// row is updated.
		this.setUiEvent(true) ;
		String oid = this.getParameter("oid") ;
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.findByPrimaryKey(new ContractPaymentPlanVVO().getMClassValueObjectCode(), oid) ;
		
		Collection<ContractPaymentPlanVSubjectLineVO> subCollection = vo.getLine("contractPaymentPlanVSubjectLine");
		if(subCollection != null && !subCollection.isEmpty()){
			
			for (ContractPaymentPlanVSubjectLineVO line : subCollection) {
				line.setOprStatus((short) 3) ;				
				
			}
			
		}
		this.clearSubjectAndProductAssignLine(vo);
		
		if(vo.getProgressSettlement() == null){
			List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
			ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
			spList.add(sp) ;
			vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("paymentPlanContractChange", spList) ;
		}else{
			List<ServiceParam> spList = new ArrayList<ServiceParam>() ;
			ServiceParam sp = new ServiceParam(vo,ContractPaymentPlanVVO.class) ;
			spList.add(sp) ;
			vo = (ContractPaymentPlanVVO)this.InvokeCtrlService("autoShareSubjectAndProduceByProgress", spList) ;
		}
		if(vo.getProject() != null){
			this.setAllSubjectProductShare(vo) ;
		}
		
		
		
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,ContractPaymentPlanVVO.class)) ;
		this.InvokeCtrlService(ContractPaymentPlanVDomain.DIRECTSAVEPAYMENTAUTOASSIGNSUJECTLINE, paramList) ;
		this.getBfpActivityContext().updateItem("queryList", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", "true") ;
	}
	
	/**
	 * For each subject line outside status 3, subjectProductShare regenerates its product lines
	 * under "contractPaymentPlanVSubjectLine.contractPayProductAssignLine". The line's unassigned
	 * money then becomes its assigned money less the money of its product lines outside status 3,
	 * so 1000 with products of 600 and 300 leaves 100. Assigned money has to be set on every such
	 * line.
	 */
	public void setAllSubjectProductShare(ContractPaymentPlanVVO vo) throws BfpException{
		if(vo.getContractPaymentPlanVSubjectLine() != null && !vo.getContractPaymentPlanVSubjectLine().isEmpty()){
			Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine() ;
			Iterator<ContractPaymentPlanVSubjectLineVO> it = lines.iterator() ;
			ContractPaymentPlanVSubjectLineVO l = null ;
			while(it.hasNext()){
				l = it.next() ;
				
				if(l != null && l.getOprStatus() != 3){
					BigDecimal money = l.getAssignMoney() ;
					
					this.subjectProductShare(l, null, vo, "contractPaymentPlanVSubjectLine.contractPayProductAssignLine");
					
					BigDecimal unAssignMoney = BigDecimal.ZERO ;
					if(l.getContractPayProductAssignLine() != null && !l.getContractPayProductAssignLine().isEmpty() ){
						Iterator iter = l.getContractPayProductAssignLine().iterator() ;
						while(iter.hasNext()){
							ContractPayProductAssignLineVO line = (ContractPayProductAssignLineVO)iter.next() ;
							line.getProductStruct();
							
							if(line != null && line.getOprStatus() != 3 && line.getMoney() != null)
								unAssignMoney = unAssignMoney.add(line.getMoney()) ;
							
						}
					}
					unAssignMoney = money.subtract(unAssignMoney) ;
					l.setUnAssignMoney(unAssignMoney);
				}
			}
		}
		
	}
	
	

	/**
	 * Splits a subject line's assigned money over the selected products. The subject line is found
	 * by subjectOid among the document's lines. For its project subject, the control service
	 * returns rows whose second column is a product's money and third its product structure. With
	 * no rows, or no matching rows, the superclass's default sharing runs; otherwise the answer is
	 * a JSON array of maps with productStruct, number, unitPrice, money, inputTax and noTaxAmount.
	 */
	public void productAutoShare(Object vo, String subjectOid, String productOids,
			BigDecimal unitPrice,
			BigDecimal number,
			BigDecimal assignMoney,
			BigDecimal incomeRates, BigDecimal inputTax) throws BfpException {
		// 按【项目模型】计算各【产品】分摊科目金额
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList(); 
		
		ContractPaymentPlanVVO payment = (ContractPaymentPlanVVO)vo ;
		
		ContractPaymentPlanVSubjectLineVO _subject = null ;
		
		Collection<ContractPaymentPlanVSubjectLineVO> subjectLines = payment.getContractPaymentPlanVSubjectLine() ;
		for (ContractPaymentPlanVSubjectLineVO subject : subjectLines) {
			if(subject.getOid().equals(subjectOid)){
				_subject = subject ;
				break ;
			}
		}

		int productNum = 0;
		// The product count is the number of comma-separated oids. The rounding remainder goes to
		// the matching row whose position among matches equals that count.
		productNum = (productOids.split(",")).length;
		BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;

		List rs;
		
		List paramList = new ArrayList() ;
		paramList.add(new ServiceParam(payment, ContractPaymentPlanVVO.class)) ;
		paramList.add(new ServiceParam(_subject.getProjectSubject().getOid(), String.class)) ;
		rs = (List) this.InvokeCtrlService(ContractPaymentPlanVDomain.GETCONTRACT_ALTER_PAYMENTPRODUCTASSIGNMONEY, paramList) ;
		if (rs == null || rs.size() <= 0) {
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney,incomeRates,inputTax,"contractPaymentPlanVSubjectLine.contractPayProductAssignLine");
			return;
		} else {	// 合同变更流程中产品分摊的金额方案
			// A row matches when productOids contains its structure id as a substring. totalMoney
			// sums the matching rows' money and serves as the weight base.
			for (int i = 0; i < rs.size(); i++) {
				List temp = (List) rs.get(i);
				String productSturct = (String) temp.get(2);
				if (productOids.contains(productSturct)) {
					BigDecimal money = temp.get(1)==null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
					totalMoney = totalMoney.add(money);
				}
			}
			
			int n = 1 ;
			BigDecimal sumNotaxAmount = BigDecimal.ZERO ;
			BigDecimal notaxAmount = BigDecimal.ZERO;
			if(assignMoney.compareTo(BigDecimal.ZERO) !=0){//如果总金额不等于0,则不含税金额=总金额-进项税
				notaxAmount = assignMoney.subtract(inputTax);
			}
			
			for (int i = 0; i < rs.size(); i++) {
				List temp = (List) rs.get(i);
				String productSturct = (String) temp.get(2);
				if (productOids.contains(productSturct)) {
					BigDecimal money = temp.get(1)==null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
					BigDecimal _assignMoney = BigDecimal.ZERO;
					BigDecimal _noTaxAmount = BigDecimal.ZERO ;
					BigDecimal _inputTax = BigDecimal.ZERO ;
					if(n != productNum){
						//按金额比例分摊,最后一个产品取差额
						_assignMoney = assignMoney.multiply(money).divide(totalMoney, 2, BigDecimal.ROUND_HALF_UP);
						sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
						
						// With a positive rate, an earlier product's tax-exclusive amount is its
						// share / (1 + rate/100 rounded to 2 places), rounded to 2 places. The
						// last product takes the line's tax-exclusive total (assignMoney less the
						// given inputTax) minus the earlier amounts. Without a positive rate, the
						// whole share is tax-exclusive and the input tax is zero.
						if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
							//不含税金额
							_noTaxAmount = _assignMoney.divide(incomeRates.divide(new BigDecimal("100"),2, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),
									2, BigDecimal.ROUND_HALF_UP);
							//进项税
							_inputTax = _assignMoney.subtract(_noTaxAmount) ;
							sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount) ;
						}else{
							_noTaxAmount = _assignMoney ;
						}
					}else{
						_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
						
						if(incomeRates.compareTo(BigDecimal.ZERO) > 0 ){
							_noTaxAmount = notaxAmount.subtract(sumNotaxAmount) ;
							//进项税
							_inputTax = _assignMoney.subtract(_noTaxAmount) ;
						}else{
							_noTaxAmount = _assignMoney ;
						}
					}
					
					BigDecimal price = BigDecimal.ZERO;
					
					// A non-zero unit price turns each share into a quantity, share / price
					// rounded to 2 places; otherwise the number passed in is reported for every
					// product.
					if(unitPrice != null && unitPrice.compareTo(BigDecimal.ZERO) != 0){
						number = _assignMoney.divide(unitPrice, 2, BigDecimal.ROUND_HALF_UP);
					}
					
					Map map = new HashMap();
					map.put("productStruct", productSturct);
					map.put("number", number);
					map.put("unitPrice", unitPrice);
					map.put("money", _assignMoney);
					map.put("inputTax",_inputTax) ;
					map.put("noTaxAmount", _noTaxAmount) ;
					comboboxList.add(map);
					n += 1 ;
				}
			}
		}

		if (comboboxList == null || comboboxList.size() == 0) {
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney,incomeRates,inputTax,"contractPaymentPlanVSubjectLine.contractPayProductAssignLine");
			return;
		}
		jsonArray = JSONArray.fromObject(comboboxList);

		this.addInitData("returnValue", jsonArray.toString());
	}
	
	public List getStaffBorrowListTitles(String property) throws BfpException{
		// Column layout of the unverified-borrow list: voucher number, date, amount borrowed,
		// amount already drawn, amount repaid and purpose, each with a fixed width and alignment.
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("借款单号");
		tt.setAlign("left");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("借款日期");
		tt.setWidth(70);
		tt.setAlign("center");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowMoney");
		tt.setDisplay("借款金额");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("haveBorrowMoney");
		tt.setDisplay("已借金额");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("paybackMoney");
		tt.setDisplay("已还金额");
		tt.setAlign("right");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("borrowUse");
		tt.setDisplay("借款用途");
		tt.setWidth(280);
		tt.setAlign("left");
		titleList.add(tt);
		
		return titleList ;
	}
	
	
	/**
	 * Borrow vouchers of the contract's party A unit whose ledger entries point at party B with a
	 * positive amount due. The repaid amount is the negated sum of that voucher's negative ledger
	 * entries. Only vouchers with a positive drawn amount that differs from the repaid amount are
	 * kept, and for a document not in operation status 1, vouchers dated after its voucher date
	 * are left out. The contract and its party B must be set.
	 */
	@SuppressWarnings("unchecked")
	protected List getUnVerificationList() throws BfpException{
		//jk :借款表, book : 往来账簿表
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		ProviderDirectoryVO supply = vo.getContract().getPartB() ;
		
		String dateCond = "" ;
		
		if(vo.getOprStatus() != 1){//非新增状态
			dateCond = " and jk.fvoucherdate<='" + vo.getVoucherDate().toString() + "'" ;
		}
		
		String unit = vo.getContract() != null && vo.getContract().getPartA() != null ? vo.getContract().getPartA().getOid() : "" ;
		
		String sql = "SELECT * from (" + 
			"	SELECT jk.fborrowUse as borrowUse ,jk.fVoucherId voucherID,convert(varchar(10),jk.fVoucherDate,120)  voucherDate,fborrowAmount borrowMoney,book.FhavePayment haveBorrowMoney," + 
			"	(SELECT -sum(FhavePayment) from TSERVICECOMEGOBOOK ac where ac.fmclassNameOid=book.fmclassNameOid and ac.FshouldPayMent<0) as paybackMoney" + 
			"	from TSTAFFBORROW jk,TSERVICECOMEGOBOOK book " + 
			"	where jk.foid=book.fmclassNameOid and book.FshouldPayMent>0 and jk.fborrowUnit='" + unit + "' and book.ENTITYOID='" + supply.getOid() + "'" + dateCond + 
			"	) v where v.paybackMoney<>haveBorrowMoney and haveBorrowMoney>0";
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		
		// A page size of Integer.MAX_VALUE with page 1 returns every matching row in one page.
		List rs = dao.findBySQLPage(sql,"voucherID" , Integer.MAX_VALUE, 1);
		
		return rs;
	}
	
	public void showUnVerificationList() throws BfpException{
		// Feeds the "unVerificationlist" view: the rows and column titles go into the activity
		// context as "unVerificationLineList" and "unVerificationLineTitles".
		List list = this.getUnVerificationList() ;
		
		List titles = this.getStaffBorrowListTitles("") ;
		this.getBfpActivityContext().put("unVerificationLineList",list);
		this.getBfpActivityContext().put("unVerificationLineTitles",titles);
	}
	
	public void checkBudgetSubject() throws BfpException{
		// Runs BudgetSubjectUtil.checkSubject over the lines outside status 3. The document's
		// subject lines are swapped for a new set of those lines during the check. Afterwards the
		// status-3 lines are added back, so they stay on the document. The check's message is
		// answered as "returnValue".
		this.setUiEvent(true) ;
		
		this.parseModeal() ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		Set set = new HashSet() ;
		Set setDelete = new HashSet() ;
		
		if(vo != null){
			Collection coll = vo.getContractPaymentPlanVSubjectLine() ;
			if(coll != null){
				Iterator it = coll.iterator() ;
				while(it.hasNext()){
					ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO)it.next() ;
					if(line.getOprStatus() != 3){
						set.add(line) ;
					}else{
						setDelete.add(line) ;
					}
				}
				
				vo.setContractPaymentPlanVSubjectLine(set);
			}
		}
				
		String result = BudgetSubjectUtil.getInstance().checkSubject(vo) ;
		
		if(vo.getContractPaymentPlanVSubjectLine() != null){
			vo.getContractPaymentPlanVSubjectLine().addAll(setDelete);
		}
		
		this.addInitData("returnValue", result) ;
	}
	
	public void createInvoiceLine() throws BfpException{
		// Generates invoice lines from subject lines, but only while the document has none.
		// Subject lines are grouped by subject oid and tax oid, using the project subject for
		// project documents and the company subject otherwise, and lines missing either are
		// skipped. Each group becomes one invoice line with quantity 1, price and money equal to
		// the group's assigned total, and summed input tax and tax-exclusive amounts. The answer
		// is "true" when lines were built and "false" when invoice lines already existed or there
		// were no subject lines.
		this.setUiEvent(true) ;
		this.parseModeal() ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		//根据当前科目行列表分类生成发票行列表
		Collection<ContractPaymentPlanVSubjectLineVO> colls = vo.getContractPaymentPlanVSubjectLine() ;
		
		Collection lines = vo.getContractPaymentInvoiceLine() ;
		
		if((lines == null || lines.isEmpty()) && colls != null){
			//发票行列表为空时,按科目和税率汇总科目行自动生成发票基本信息
			lines = lines == null ? new HashSet() : lines ;
			vo.setContractPaymentInvoiceLine(lines);
			
			Map<String,List> infos = new HashMap<String,List>() ;
			
			for (ContractPaymentPlanVSubjectLineVO li : colls) {
				if(vo.getProjectVO() != null){
					if(li.getProjectSubject() != null && li.getTaxs() != null){
						String key = li.getProjectSubject().getOid() + "-" + li.getTaxs().getOid() ;
						List list = infos.get(key) ;
						if(list == null){
							list = new ArrayList() ;
							infos.put(key, list) ;
						}
						list.add(li) ;
					}
				}else{
					if(li.getCompanySubject() != null && li.getTaxs() != null){
						String key = li.getCompanySubject().getOid() + "-" + li.getTaxs().getOid() ;
						List list = infos.get(key) ;
						if(list == null){
							list = new ArrayList() ;
							infos.put(key, list) ;
						}
						list.add(li) ;
					}
				}
			}
			
			Set<String> keys = infos.keySet() ;
			for (String k : keys) {
				List<ContractPaymentPlanVSubjectLineVO> list = infos.get(k) ;
				
				ContractPaymentInvoiceLineVO line = (ContractPaymentInvoiceLineVO)this.createNewDetailValueObject(this.getDetailMClass("contractPaymentInvoiceLine")) ;
				
				BigDecimal money = BigDecimal.ZERO ;
				BigDecimal inputTax = BigDecimal.ZERO ;
				BigDecimal noInputAmount = BigDecimal.ZERO ;
				// Subject, tax and rate are set from each line in turn, so the last line of the
				// group decides them. Two lines of 400 and 600 give one invoice line of 1000.
				for (ContractPaymentPlanVSubjectLineVO l : list) {
					money = money.add(l.getAssignMoney() == null ? BigDecimal.ZERO : l.getAssignMoney()) ;
					inputTax = inputTax.add(l.getInputTax() == null ? BigDecimal.ZERO : l.getInputTax()) ;
					noInputAmount = noInputAmount.add(l.getNoTaxAmount() == null ? BigDecimal.ZERO : l.getNoTaxAmount()) ;
					line.setProjectSubject(l.getProjectSubject());
					line.setCompanySubject(l.getCompanySubject());
					line.setTax(l.getTaxs());
					line.setTaxRate(l.getIncomeRates());
				}
				
				line.setNumber(new BigDecimal(1));
				line.setPrice(money);
				line.setMoney(money) ;
				line.setInputTax(inputTax) ;
				line.setNoTaxAmount(noInputAmount) ;
				
				lines.add(line) ;
			}
			
			this.addInitData("returnValue", "true");
		}else{
			//否则直接返回
			this.addInitData("returnValue", "false") ;
		}
	}
	
	public void changeInvoiceSubject() throws BfpException{
		// Refills the invoice line whose oid is sent from the first subject line whose project or
		// company subject, per "subjectType", has the sent subject oid. It copies money, price,
		// quantity 1, tax-exclusive amount, input tax, tax and rate. It throws when there are no
		// subject lines, and again when the invoice line ends up with neither subject.
		this.setUiEvent(true) ;
		this.parseModeal() ;
		
		String subjectType = this.getParameter("subjectType") ;
		String subjectOid = this.getParameter("subjectOid") ;
		String oid = this.getParameter("oid") ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		Collection<ContractPaymentPlanVSubjectLineVO> colls = vo.getContractPaymentPlanVSubjectLine() ;
		
		ContractPaymentInvoiceLineVO current = null ;
		Collection invoiceLines = vo.getContractPaymentInvoiceLine() ;
		if(invoiceLines != null){
			for (Object o : invoiceLines) {
				ContractPaymentInvoiceLineVO invoiceLine = (ContractPaymentInvoiceLineVO)o ;
				if(invoiceLine != null && invoiceLine.getOid() != null && invoiceLine.getOid().equals(oid)){
					current = invoiceLine ;
					break ;
				}
			}
		}
		
		if(vo.getContractPaymentPlanVSubjectLine() == null){
			throw new BfpException("请先填写成本归集信息!");
		}
		
		for (ContractPaymentPlanVSubjectLineVO li : colls) {
			if("ProjectSubject".equals(subjectType)){
				if(subjectOid.equals(li.getProjectSubject().getOid())){
					current.setMoney(li.getAssignMoney());
					current.setProjectSubject(li.getProjectSubject());
					current.setNumber(new BigDecimal(1));
					current.setPrice(li.getAssignMoney());
					current.setNoTaxAmount(li.getNoTaxAmount());
					current.setInputTax(li.getInputTax());
					current.setTax(li.getTaxs());
					current.setTaxRate(li.getIncomeRates());
					break ;
				}
				
			}else if("CompanySubject".equals(subjectType)){
				if(subjectOid.equals(li.getCompanySubject().getOid())){
					current.setMoney(li.getAssignMoney());
					current.setCompanySubject(li.getCompanySubject());
					current.setNumber(new BigDecimal(1));
					current.setPrice(li.getAssignMoney());
					current.setNoTaxAmount(li.getNoTaxAmount());
					current.setInputTax(li.getInputTax());
					current.setTax(li.getTaxs());
					current.setTaxRate(li.getIncomeRates());
					break ;
				}
			}
		}
		
		if(current.getProjectSubject() == null && current.getCompanySubject() == null){
			throw new BfpException("成本归集中不包括此科目,请核实!");
		}
		this.addInitData("returnValue", "true");
	}
	
	public Map<String, String[]> getExcelIncludeMap() {
 
		// Fields of the ContractPaymentInvoiceLine grid that are included for spreadsheet import
		// and export.
		String[] include = new String[]{"index","parent.project","companySubject","projectSubject","serviceName","model","unit","number","price","money","tax","taxRate","inputTax","noTaxAmount"};
		Map map = new HashMap();
		map.put("ContractPaymentInvoiceLine", include);
		return map;
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	public void checkSubjectByContract() throws BfpException{
		// When unit-price costing and the non-check switch are both on, a document with no subject
		// lines, or only status-3 ones, is answered "请核实" at once. Otherwise, with unit-price
		// costing on, checkContractSubjectOther checks the document against its contract and its
		// text is the answer; with it off, the answer is empty.
		this.setUiEvent(true) ;
		this.parseModeal() ;
		
		String info = "" ;
		
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject() ;
		
		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject()) ;
		
		//是否启用合同科目非校验
		boolean enableSubNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject()) ;
		
		
		if(enableSubject && enableSubNot){
			boolean flag = true ;
			if(vo.getSubjectLines() == null || vo.getSubjectLines().isEmpty()){
				this.addInitData("returnValue", "请核实");
				return ;
			}else{
				Iterator it = vo.getSubjectLines().iterator() ;
				while(it.hasNext()){
					ContractPaymentPlanVSubjectLineVO su = (ContractPaymentPlanVSubjectLineVO)it.next() ;
					if(su.getOprStatus() != 3){
						flag = false ;
						break ;
					}
				}
				
				if(flag){
					this.addInitData("returnValue", "请核实");
					return ;
				}
			}
		}
		if(enableSubject){
			List paramList = new ArrayList() ;
			ServiceParam param = new ServiceParam(vo.getContract(), ContractVO.class) ;
			paramList.add(param) ;
			param = new ServiceParam(vo, ContractPaymentPlanVVO.class) ;
			paramList.add(param) ;
			
			info = (String)this.InvokeCtrlService("checkContractSubjectOther", paramList) ;
		}
		
		this.addInitData("returnValue", info) ;
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
		
		// For the row grid ("grid" equal to "row"), the page is given the fixed
		// ContractPaymentPlanTemplate.xlsx as the export file. Every other grid uses the
		// superclass export.
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String filePath = topconfig.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/"); // 当前项目路径
		
		String locationeName = this.getParameter("grid");
		
		if("row".equals(locationeName)) {
			this.addInitData("exportFilePath","ContractPaymentPlanTemplate.xlsx") ;
		}else{
			super.exportTemplateFile();
		}
	}
	
	/**
	 * 付款单表格行导入
	 * 自定义导入数据处理逻辑,生成的map封装了所有导入的数据(包含主表和表体数据),
	 * 并在handleGetImportDataMap方法中处理
	 */
	public void importDataFromExcelHDGridRows(){
		// Imports documents from a spreadsheet in which each row holds a header plus numbered
		// detail columns. A lookup handler is first registered for this login. A staff or
		// department lookup whose last condition is company.oid drops that condition, so those
		// references resolve without the company filter. Other lookups pass through unchanged, and
		// a lookup error yields null.
		EventEngine.instance().addEventListener(this.getLoginNo() ,new ImportDataRelationHandler(){
			
			@Override
			public List on(Event event, String mClassCode,
					String[] wherePropertyCodes, Object[] whereValues,IBfpValueObject vo,
					IBfpDao dao) {

				try {
					if(wherePropertyCodes!=null && whereValues!=null && (wherePropertyCodes[wherePropertyCodes.length-1]).equals("company.oid")
							 && ("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode)) ){
						String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length-1];
						boolean hasRemove = false;
						for (int i = 0; i < wherePropertyCodes.length; i++) {
							if(!hasRemove && wherePropertyCodes[i].equals("company.oid")){
								hasRemove = true;
							}else{
								wherePropertyCodes_temp[i] = wherePropertyCodes[i];
							}
						}
						hasRemove = false;
						Object[] whereValues_temp = new String[whereValues.length-1];
						for (int i = 0; i < whereValues.length; i++) {
							if(!hasRemove && (i+1)==whereValues.length){
								hasRemove = true;
							}else{
								whereValues_temp[i] = whereValues[i];
							}
						}
						return dao.findByProperties(mClassCode,
								wherePropertyCodes_temp, whereValues_temp, null, null,null);
					}
					return dao.findByProperties(mClassCode,
							wherePropertyCodes, whereValues, null, null,null);
				} catch (SysException e) {
					e.printStackTrace();
				}
				return null;
			}
		});
		
		MClass mClass = getMClass() ;
		
		Map uniqueKeys = new HashMap();
		// uniqueKey is a comma list of class.property entries, split at the last dot into a
		// class-to-property map, and alertType rides along as "_alertType_". The main class must
		// have an entry; otherwise "errLog" reports it and nothing is imported.
		if(StringUtils.isEmpty(getParameter("uniqueKey"))){
			this.addInitData("errLog","请设置主表主键,请核实!") ;
			return ;
		}
		
		String[] keys = getParameter("uniqueKey").split(",");
		for(int i=0; i<keys.length; i++){
			if(keys[i].contains(".")){
				int pos = keys[i].lastIndexOf(".");
				String k = keys[i].substring(0,pos);
				String v = keys[i].substring(pos+1);
				uniqueKeys.put(k,v);
			}
		}
		uniqueKeys.put("_alertType_",getParameter("alertType"));
		
		String pUniqueKey = (String)uniqueKeys.get(mClass.getCode());
		if(pUniqueKey == null){
			this.addInitData("errLog","请设置主表主键,请核实!") ;
			return;
		}
		// A composite main key is written with "^", so voucherID^company becomes
		// voucherID,company.
		pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
		
		StringBuffer sb = new StringBuffer();
		
		try {
			
			List fileItemList = (List<Map>)getBfpActivityContext().get("importDataFile");
			
			if(fileItemList!=null && fileItemList.size()>0){
				
				Map dm = getGridData(mClass, fileItemList);
				
				List rows = (List)dm.get(mClass.getCode());
				
				Map dataMap = new HashMap();
				
				String[] linePs = this.getEditDetailProperty().split(",");
				
				if(rows!=null){
					
					Map infos = new HashMap();
					Map parentMap = new HashMap();
					
					Map item = (Map)rows.get(0);
					Set<String> keys1 = item.keySet();
					for (String k : keys1) {
						// Column names with exactly two underscores, such as line_money_3, are
						// detail cells: detail property, field and 1-based slot. They build a
						// per-detail map of field lists (plus parent and index) and track the
						// highest slot as "<detail>Max". All other columns are header fields.
						String[] ks = k.split("_");
						if(ks.length == 3){
							Map lm = (Map)infos.get(ks[0]);
							if(lm == null){
								lm = new HashMap();
								lm.put("parent", new ArrayList());
								lm.put("index", new ArrayList());
								infos.put(ks[0], lm);
							}
							
							List lps = (List)lm.get(ks[1]);
							if(lps == null){
								lm.put(ks[1], new ArrayList());
							}
							Integer maxC = (Integer)infos.get(ks[0]+"Max");
							if(maxC == null){
								maxC = 0;
							}
							if(Integer.valueOf(ks[2])>maxC){
								infos.put(ks[0]+"Max", Integer.valueOf(ks[2]));
							}
						}else{
							List lps = (List)parentMap.get(k);
							if(lps == null){
								parentMap.put(k, new ArrayList());
							}
						}
					}
					
					String[] pks = pUniqueKey.split(",");
					pUniqueKey = "addInfo.parent";
					parentMap.put(pUniqueKey, new ArrayList());
					
					for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
						item = (Map) iterator.next();
						
						StringBuilder isb = new StringBuilder();
						for(String pk : pks){
							isb.append(item.get(pk)).append("-");
						}
						// Each row gets a parent key of "IMPORT" plus its key values joined by
						// "-", stored as "addInfo.parent", so values V1 and C1 give "IMPORTV1-C1".
						// Detail rows point back to it through their parent list.
						item.put(pUniqueKey, "IMPORT"+ isb.substring(0, isb.length()-1));

						Set<String> parentPs = parentMap.keySet();
						String improtDataInfo = "";
						for (String p : parentPs) {
							List list = (List)parentMap.get(p);
							
							list.add(item.get(p));
						}
						
						for (String l : linePs) {
							Integer maxC = (Integer)infos.get(l+"Max");
							
							if(maxC != null && maxC > 0){
								Map psm = (Map)infos.get(l);
								Set<String> ps = psm.keySet();
								
								// For each slot up to the maximum, a detail row is added only if
								// some non-parent field in that slot is non-empty. Its index list
								// gets the slot number and its parent list the row's parent key,
								// so all lists in a detail map grow together.
								for (int i = 1; i <= maxC; i++) {
									boolean allEmpty = true;
									for (String p : ps) {
										String k = l+"_"+p+"_"+i;
										if(!"parent".equals(p) && item.get(k)!=null && !StringUtils.isEmpty(item.get(k).toString())){
											allEmpty = false;
											break;
										}
									}
									if(!allEmpty){
										for (String p : ps) {
											List list = (List)psm.get(p);
											if("index".equals(p)){
												list.add(i);
											}else{
												String k = l+"_"+p+"_"+i;
												if("parent".equals(p)){
													list.add(item.get(pUniqueKey));
												}else{
													list.add(item.get(k));
												}
												
											}
										}
									}
								}
							}
							
						}
						
					}
					
					// Header and detail maps carry the metadata the import service reads: row
					// count, class, foreign-key field (addInfo.parent for details), key data type
					// 2 and parent class. Detail maps are keyed "<main>.<detail>".
					parentMap.put("_dataRowCount",rows.size());
					parentMap.put("_MClassVO",mClass);
					parentMap.put("_fkCode",null);
					parentMap.put("_fkDataType",(short) 2);
					parentMap.put("_fkMClass",null);
					dataMap.put(mClass.getCode(),parentMap);
					
					for (String l : linePs) {
						Map psm = (Map)infos.get(l);
						
						if(psm!=null){
							MClass mcl = this.getMClass(l);
							List pss = (List)psm.get("parent");
							
							psm.put("_dataRowCount",pss.size());
							psm.put("_MClassVO",mcl);
							psm.put("_fkCode",pUniqueKey);
							psm.put("_fkDataType",(short) 2);
							psm.put("_fkMClass",mClass);
							
							dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
						}
					}
					
				}
				
				// handleGetImportDataMap adjusts the map before the file and its name are attached
				// and the activity's importData service is called. Its "_info" text, or an
				// exception message, ends up in "errLog".
				handleGetImportDataMap(dataMap);
				
				String importDataFileRealName = (String)this.getBfpActivityContext().get("importDataFileRealName");
				
				dataMap.put("importDataFile",fileItemList);
				dataMap.put("importDataFileRealName",importDataFileRealName);
				
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(dataMap,Map.class));
				paramList.add(new ServiceParam(uniqueKeys,Map.class));
				
				Map rs = (Map)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData", paramList);
				
				if(rs != null){
					sb.append(rs.get("_info"));
				}
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		}catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		
		this.addInitData("errLog", sb==null?"":StringUtils.convertSpecialChar(sb.toString()));
	}

	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		
		super.handleGetImportDataMap(dataMap) ;
		
		if(dataMap != null && dataMap.get("ContractPaymentPlanV") != null){
			Map map = (Map)dataMap.get("ContractPaymentPlanV") ;
			// An import without a handling-date column reuses the payment plan date list, as the
			// same list object, so both fields get the same value in each row.
			if(!map.containsKey("handlDate")){
				List lst = (List)map.get("paymentPlanDate") ;
				
				map.put("handlDate", lst) ;
			}
		}
	}
}
