/*
 * Drives the web form for contract progress settlements: it maps action codes to result pages,
 * validates a settlement on save against the contract's signed amount, alterations, marginRatio
 * and payment-item rules, and regenerates detail lines when the contract, payment item or
 * settlement amount changes. Subject lines are created by prorating the settlement amount over the
 * contract's subject lines, and product-assignment lines by prorating each subject line's amount
 * over the contract's product weights, with the last line taking the rounding remainder in both
 * cases. Per-contract lookups are cached in the activity context under keys built from the
 * contract oid, and save and removal clear some of them. Many handlers answer AJAX calls by
 * writing JSON or XML to the response or by putting a "returnValue" init datum, and one imports
 * settlements from spreadsheet rows.
 */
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
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.util.HashMap;
import org.apache.axis.server.ParamList;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.core.MClass;
import java.io.IOException;
import net.sf.json.JSONArray;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlementPALineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.jdom.Element;
import org.jdom.Text;
import com.fennorex.ris.util.HParameter;
import java.util.HashSet;
import java.util.Set;
import net.sf.json.JSONObject;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import java.util.Collections;
import java.util.Comparator;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import java.math.RoundingMode;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterAtionVO;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Shared state lives in the activity context rather than in fields: the contract oid maps to the
 * data map holding "voMap", "subjectLineMap" and "productASLineMap"; "ContractProductLineList_"
 * plus the contract oid holds default product counts; "oldVO" holds the clone taken in modify;
 * "list_ProductStructLineVO" holds the product tree saveDetail resolves oids against. Save,
 * removal and setProductLineByContract clear some of these keys; every other path reuses whatever
 * is cached.
 */
public class A_ContractProgressSettlementMain extends ContractBaseMain implements
		IA_ContractProgressSettlementMain ,IAssignMain{
	/**
	 * The three detail collections named here are split on commas by setQeruySchemeParam, which
	 * parses each one from the request, and by the spreadsheet import, which treats each as a
	 * possible column prefix; a new detail table has to be added to this list to take part in
	 * either.
	 */
	@Override
	public String getEditDetailProperty() {
		return "contractProgressSubjectLine,contractProgressSettleProductLine,contractAlterAtion";
	}
	
	/**
	 * Runs after the base action handling and publishes totals the page needs. For any action
	 * other than create, a missing value object is replaced by the current list item, so viewing
	 * or modifying from a list still has a settlement to work on.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
		
		if(!"create".equals(action.getCode())){
			if(settlement == null){
				settlement = (ContractProgressSettlementVO) getCurrentValueObject();
			}
		}
		if(settlement != null){
			addInitData("totalOriginalAmountDD", getTotalOriginalAmount(settlement.getContract()));
		}
		// On create with no settlement this condition still holds, but the inner branch needs
		// modify, showInformation or changeContract, so settlement.getContract() is only reached
		// when a settlement exists.
		if("create".equals(action.getCode()) || settlement != null){
			if("modify".equals(action.getCode()) || "showInformation".equals(action.getCode()) 
					|| "changeContract".equals(action.getCode())){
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
	
	/**
	 * Maps this form's own action codes to result names; codes returning "none" write their own
	 * response body, and any code not listed falls through to the base mapping.
	 */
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
			// The result name is built from the "property" request parameter, e.g. property
			// "contractAlterAtion" yields "mntDetailInitialcontractAlterAtion".
			return "mntDetailInitial" + getParameter("property");
		}else if("initContractProcessProductAssignLine".equals(action.getCode())){
			return "none";
		}else if("refreshContractProgressSettlement".equals(action.getCode())){
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	/**
	 * On create, any settlement left in the model is dropped and model.oprValueObject is cleared
	 * on the OGNL stack so the new form does not inherit the previous record's values.
	 */
	public void initData(MAction action) throws BfpException {
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
		if("create".equals(action.getCode())){
			if(settlement != null){
				settlement = null;
				this.getOgnlValueStack().setValue("model.oprValueObject", null);
			}
		}
		
		if("create".equals(action.getCode()) || settlement != null){
			addBFPTableDefaultValue("contractSettlementProductLine", "contract", true);
		}
		
		// In the information view these subject-line and product-line columns are registered
		// through enrollComponentStatus before the base initData builds the page.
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
	
	/**
	 * Shows or hides the income-rate, input-tax and no-tax-amount list columns by the
	 * enditIncomeTax setting of the user's company at company level (project null); all other
	 * columns keep the base settings.
	 */
	@SuppressWarnings("unchecked")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException{
		List<TableTitle> list = super.getTableTitle(queryScheme);
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,getCompany(),null);
		if(list != null && !list.isEmpty()){
			for(TableTitle tableTitle : list){
				// Titles without a name are skipped, and only the three tax column names are
				// matched.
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
	
	 /**
	  * New settlements default to the current staff member as settler and handler, today's date as
	  * voucher and handling date, and zero settlement and alteration amounts; the department is
	  * copied only when the staff member has one.
	  */
	 protected IBfpValueObject createNewValueObject() throws BfpException
	 {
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
	 
	/**
	 * After loading for edit it fills the cumulative figures and stores a clone under "oldVO",
	 * which checkAlterationAmount reads to compare the edited alteration amount with the loaded
	 * one. If cloning fails only the stack trace is printed and no "oldVO" is stored.
	 */
	public void modify() throws BfpException {	
		super.modify();
		ContractProgressSettlementVO contractProgressSettlementVO = (ContractProgressSettlementVO) getValueObject();
		enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		setSumMoneyNumberPrice(contractProgressSettlementVO);
		
		try {
			getBfpActivityContext().put("oldVO", contractProgressSettlementVO.clone());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	 
	/**
	 * Validates before the base save, in this order: payment item present when both payment
	 * settings are on, contract status checks, the over-settlement limits when allowExceed is off,
	 * contract status 3, unique settlement name, non-negative amount, detail total, payment item
	 * type and period, then the product checks. Any failure throws before super.save, so nothing
	 * is persisted.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)bfpValueObject;
		boolean progressSettlementPaymentItems =  (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.progressSettlementPaymentItems, vo.getCompany(),vo.getProject());
		boolean contractPaymentControl = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentControl, vo.getCompany(),vo.getProject());
		if(vo != null){
			ContractPaymentItemsVO paymentItemsVO = vo.getPayMoneyLine();
			// The payment item is mandatory only when contractPaymentControl and
			// progressSettlementPaymentItems are both true.
			if((contractPaymentControl && progressSettlementPaymentItems) && paymentItemsVO == null){
				 throw new BfpException("合同付款申请按付款条款控制时，合同付款条款必填,请核实!");
			}
		}
		BigDecimal cotractAmount = BigDecimal.ZERO;
		ContractVO contract = vo.getContract();
		checkContractStatus(contract,(short) 2,true);	
		checkContractStatus(contract,(short) 1,false);	
		boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(),vo.getProject());
		if(!allowExceed){ //不允许超付
			if(contract != null){
				// Putting null under the contract oid drops the cached data map that
				// setSumMoneyNumberPrice and changeContract read, so their next call reloads it
				// from the service.
				getBfpActivityContext().put(contract.getOid(),null);
				cotractAmount = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();//合同签约额
			}
			//已审核的进度结算金额之和
			BigDecimal sumSettlementMoney = BigDecimal.ZERO;
			BigDecimal alterAmount = getTotalOriginalAmount(vo.getContract());//变更签证各收支额度之和
			BigDecimal totalAontractAmount = NumberUtils.add(cotractAmount,alterAmount);//合同签约额+变更签证各收支额度之和
			
			// Sums the settlement amounts of the contract's other settlements with status 2 or 3;
			// the current record is excluded by oid so its stored amount is not counted again when
			// the new amount is added below. Both oids pass through quoteSqlLiteral, which doubles
			// any single quote.
			String sql = new StringBuilder(
							"select sum(fsettlementMoney) from TContractProgressSettlement where fcontract='")
							.append(quoteSqlLiteral(contract.getOid())).append("' and fstatus in (2,3) and foid <>'")
							.append(quoteSqlLiteral(vo.getOid())).append("'").toString();
			// findBySQL returns rows as lists, so the aggregate sits in the first column of the
			// first row.
			List list = findBySQL(sql);
			if(list!=null && !list.isEmpty()){
				List ls = (List)list.get(0);
				sumSettlementMoney = NumberUtils.getBD(ls.get(0));
			}
			//加上当前结算单金额
			sumSettlementMoney = NumberUtils.add(sumSettlementMoney, vo.getSettlementMoney());
			// Example: a signed amount of 900,000 plus alterations of 100,000 gives a limit of
			// 1,000,000; other settlements of 700,000 plus this one of 350,000 make 1,050,000 and
			// the save is refused.
			if(sumSettlementMoney.compareTo(totalAontractAmount)>0){
				throw new BfpException("进度结算金额不能大于合同签约+变更金额，请核实!");
			}
			//累计当前结算小于等于（合同签约+变更金额）*（1-保修比例）
			BigDecimal marginRatio = NumberUtils.getBD(contract.getMarginRatio());
			BigDecimal marginMoney =  NumberUtils.div(NumberUtils.mul(totalAontractAmount,marginRatio), BigDecimal.valueOf(100), 2);
			BigDecimal unMarginMoney = NumberUtils.sub(totalAontractAmount, marginMoney);
			if(sumSettlementMoney.compareTo(unMarginMoney)>0){
				throw new BfpException("累计进度结算金额【"+sumSettlementMoney+"】不能大于合同+变更非质保金金额【"+unMarginMoney+"】，请核实!");
			}
		}

		// This check runs whether or not allowExceed is set, so a contract with any status other
		// than 3 blocks saving.
		if(contract != null && contract.getStatus() != 3)
			throw new BfpException("该合同已作废，请核实!");
		// Names must be unique per contract: settlements with status 7 and the record with this
		// oid are ignored, and any other one with an equal name throws.
		List<ContractProgressSettlementVO> list = getProgressSettlementList(contract) ;
		if(list != null && list.isEmpty() == false){
			for(int i=0; i<list.size(); i++){
				if(list.get(i).getStatus() != 7 && list.get(i).getName().equals(vo.getName()) && list.get(i).getOid().equals(vo.getOid()) == false){
					throw new BfpException("同一个合同的结算名称不能重复，请核实!");
				}
			}
		}
		
		// Zero is accepted; only negative amounts are rejected.
		if(vo.getSettlementMoney().compareTo(BigDecimal.ZERO)<0){
			throw new BfpException("结算金额不能低于0，请核实 ");
		}
		
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,vo.getCompany(),vo.getProject());
		//明细金额，判断结算金额与明细金额是否相等
		BigDecimal amountSum = BigDecimal.ZERO;
		// Subject lines with oprStatus 3 are left out of the total and of the tax check; when the
		// collection is missing or empty, the equality check below is skipped entirely.
		Collection<ContractProgressSubjectLineVO> subjectLines = vo.getLine("contractProgressSubjectLine");
		if(subjectLines != null && subjectLines.isEmpty() == false){
			for(Iterator iterator = subjectLines.iterator();iterator.hasNext();){
				ContractProgressSubjectLineVO contractProgressSubjectLineVO = (ContractProgressSubjectLineVO) iterator
						.next();
				if(contractProgressSubjectLineVO != null && contractProgressSubjectLineVO.getOprStatus()!=3){
					if(enditIncomeTax && contractProgressSubjectLineVO.getTaxs() == null){
						throw new BfpException("税种不能为空，请核实!");
					}
					amountSum = NumberUtils.add(amountSum, contractProgressSubjectLineVO.getAmount());
				}
			}
	
			// compareTo ignores scale, so 100.0 and 100.00 count as equal.
			if(vo.getSettlementMoney().compareTo(amountSum) != 0)
				throw new BfpException("结算金额与明细金额不相等，请核实 ");
		}
		
		//合同付款条款
		ContractPaymentItemsVO payLine = vo.getPayMoneyLine();
		// Payment items whose money name has inExpenseProperty 100 or 82 are refused, and an item
		// with paymentPeriod 1 is refused when the control service reports it already used by
		// another settlement.
		if(payLine != null){
			if(payLine.getMoneyName()!=null && (payLine.getMoneyName().getInExpenseProperty() == 100 || payLine.getMoneyName().getInExpenseProperty() == 82)){
				throw new BizException("不允许选择款项名称为'预付款'和'押金'的付款计划行,请核实!");
			}
			if(payLine.getPaymentPeriod() == 1 && checkOncePaymentPeriod(vo)){
				throw new BizException("周期为一次性的付款计划行,不能重复结算,请核实!");
			}
		}
		
		// Product checks run after all amount checks; the base save then persists, and
		// clearActivityContext on the passed object drops the default-count cache and the
		// "allProgressSettlementList" entry for its contract.
		checkProductRepeat(vo);
		checkProductAssignLine(vo);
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
		// The control service looks up a payment plan for this settlement, with the passed where
		// fragment limiting plan status to 1, 2 or 3; finding any plan blocks the caller.
		if(plan != null)
			throw new BfpException("该结算单已申请付款，请核实！");
	}
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b; String.valueOf turns null into the text "null".
	 */
	private static String quoteSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 检查周期是否为一次性并是否存在多个结算单中
	 * */
	private boolean checkOncePaymentPeriod(ContractProgressSettlementVO vo) throws BfpException{
		// Asks the control service whether the chosen one-off payment item already appears on
		// another settlement; the only parameter is the settlement typed as
		// ContractProgressSettlementVO.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ContractProgressSettlementVO.class);
		spList.add(sp);
		return ((Boolean)InvokeCtrlService("checkOncePaymentPeriod", spList));
	}

	/**
	 * After the base view loads the record, cumulative figures are filled in before initEditTable
	 * builds the detail grids, so the grids show them.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
		setSumMoneyNumberPrice(vo);
		
		initEditTable();
	}

	/**
	 * Fills cumulative settlement and payable amounts on the header, and cumulative money, count
	 * and average price on each subject line and its product-assignment lines. The per-contract
	 * data map is cached under the contract oid and fetched from the service only on a miss. When
	 * voMap is empty the header's sumSettleMoney keeps its previous value.
	 */
	private void setSumMoneyNumberPrice(ContractProgressSettlementVO vo)
			throws BfpException {
		// 显示累计结算金额、累计付款金额
		ContractVO contract = vo.getContract();
		if(contract != null){
			Map dataMap = (Map) getBfpActivityContext().get(contract.getOid());
			if (dataMap == null) {
				dataMap = getContractProgressSettlementDataByContract(contract);
				getBfpActivityContext().put(contract.getOid(), dataMap);
			}
			Map voMap = (Map) dataMap.get("voMap");
			if(voMap != null && voMap.isEmpty() == false){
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
				// subjectMoneySum adds the alteration amount of every line in the collection
				// regardless of oprStatus, and is published only when lines exist.
				for (ContractProgressSubjectLineVO subjectLine : subjectLine_collection) {
					if(subjectLine.getAlterationAmount() != null){
						subjectMoneySum  = subjectMoneySum.add(subjectLine.getAlterationAmount());
					}
					Map subjectLineMap = (Map) dataMap.get("subjectLineMap");
					// Per-line cumulative values need subjectLineMap; product-assignment values
					// additionally need productASLineMap, so an empty subject map also skips the
					// product lines.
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
				addInitData("subjectMoneySum", subjectMoneySum);
			}
		}
	}
	
	//设置科目行的累计结算金额，累计工程数量，以及平均单价
	private void setSubjectLineSumMoneyNumberPrice(
			ContractProgressSubjectLineVO subjectLine,
			ContractVO contract,
			Map subjectLineMap) {
		// Looks up [cumulative money, cumulative count] for the line's subject: by project subject
		// oid when the contract has a project, otherwise by company subject oid. An array of any
		// other length leaves the line untouched. Example: 1000 over a count of 3 gives an average
		// price of 333.33 (two decimals, half up); a zero count leaves averagePrice as it was.
		BigDecimal sumMoney = BigDecimal.ZERO;
		BigDecimal sumNumber = BigDecimal.ZERO;
		BigDecimal[] subject_datas = null;
		if(contract.getProjectVO()!=null){
			if(subjectLine.getProjectSubject() != null){
				subject_datas = (BigDecimal[]) subjectLineMap.get(subjectLine.getProjectSubject().getOid());
			}
		}else{
			if(subjectLine.getCompanySubject()!=null){
				subject_datas = (BigDecimal[]) subjectLineMap.get(subjectLine.getCompanySubject().getOid());
			}
		}
		if(subject_datas != null && subject_datas.length==2){
			if(subject_datas[0]!=null){
				sumMoney = subject_datas[0];
			}
			if(subject_datas[1]!=null){
				sumNumber = subject_datas[1];
			}
			
			subjectLine.setSumSettleMoney(sumMoney);
			subjectLine.setSumSettleCount(sumNumber);
			if(sumNumber.compareTo(BigDecimal.ZERO)!=0)
			subjectLine.setAveragePrice(sumMoney.divide(sumNumber,2,BigDecimal.ROUND_HALF_UP));
		}
	}

	/**
	 * 将OID转换为HQL字符串常量内容(单引号成对转义)
	 */
	private static String hqlOid(Object oid) {
		// Same quote doubling as quoteSqlLiteral, used for oids placed inside single-quoted HQL
		// constants in the picker filters.
		return String.valueOf(oid).replace("'", "''");
	}

	/**
	 * 设置分配行中金额,数量,均价
	 */
	private void setProductASLineSumMoneyNumberPrice(ContractProcessProductAssignLineVO contracProcess_PALine, Map productASLineMap) {
		// The map key is the subject oid followed directly by the product oid, with no separator,
		// e.g. subject "S1" and product "P9" give "S1P9". The contract is reached through the
		// line's parent subject line and that line's parent settlement; averages use the same
		// two-decimal half-up rule as subject lines.
		BigDecimal sumMoney = BigDecimal.ZERO;
		BigDecimal sumNumber = BigDecimal.ZERO;
		BigDecimal[] productAS_datas = null;
		if (contracProcess_PALine.getParent() != null && contracProcess_PALine.getProduct() != null) {
			ContractVO contract = contracProcess_PALine.getParent().getParent().getContract();
			if (contract != null) {
				if (contract.getProjectVO() != null) {
					if (contracProcess_PALine.getParent().getProjectSubject() != null) {
						productAS_datas = (BigDecimal[]) productASLineMap.get(String.valueOf(contracProcess_PALine.getParent().getProjectSubject().getOid())
								+ contracProcess_PALine.getProduct().getOid());
					}
				} else {
					if (contracProcess_PALine.getParent().getCompanySubject() != null) {
						productAS_datas = (BigDecimal[]) productASLineMap.get(String.valueOf(contracProcess_PALine.getParent().getCompanySubject().getOid())
								+ contracProcess_PALine.getProduct().getOid());
					}
				}
			}
		}
		if (productAS_datas != null && productAS_datas.length == 2) {
			if (productAS_datas[0] != null) {
				sumMoney = productAS_datas[0];
			}
			if (productAS_datas[1] != null) {
				sumNumber = productAS_datas[1];
			}
			contracProcess_PALine.setSumSettleMoney(sumMoney);
			contracProcess_PALine.setSumSettleCount(sumNumber);
			if (sumNumber.compareTo(BigDecimal.ZERO) != 0) {
				contracProcess_PALine.setAveragePrice(sumMoney.divide(sumNumber, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
	}

	@Override
	protected void setBFPEditTableActions() throws BfpException {
		// In the information view the subject and product grids' entries are removed from the
		// model's editTableActions map and the reduced map is republished, so those grids get no
		// row actions.
		super.setBFPEditTableActions();
		if ("showInformation".equals(getAction().getCode())) { // 查询功能卡片界面
			Map actions = (Map) ((Map) getModel()).get("editTableActions");
			actions.remove("contractProgressSubjectLine");
			actions.remove("contractProgressSettleProductLine");
			addInitData("editTableActions", actions);
		}
	}

	/**
	 * 设置用于搜索过滤的参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// First parses every detail grid from the request so the value object reflects unsaved
		// edits, then sets "promptParamCustomWhere" in the activity context for the picker named
		// by the "component" parameter; unknown components use the base behaviour. Each fragment
		// starts with " and ", so it extends an existing where clause.
		setUiEvent(true);
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) for (int i = 0; i < properties.length; i++) {
			parseBfpTableDatas(properties[i]);
		}
		String component = getParameter("component");
		ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
		if (component != null && component.equals("contract")) {
			// The contract picker's view-scheme map is read from the main context under login
			// number plus activity code, given the settlement's project, and stored in the
			// activity context.
			Map viewSchemeParam = (Map) getBfpMainContext().getContext(String.valueOf(getLoginNo()) + getParameter("activitycode"))
					.get("viewschemeparamcontract");
			if (viewSchemeParam == null) viewSchemeParam = new HashMap();
			viewSchemeParam.put("project", settlementVVO.getProject());
			getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
			// Offered contracts share the settlement's company and project (or have no project
			// when the settlement has none), appear in no ContractStopApplyVO with status other
			// than 1 and 7, and in no ContractSettlementVVO of type 2 or 3 with status other than
			// 1 and 7.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ContractVO.company.oid = '" + hqlOid(settlementVVO.getCompany().getOid()) + "'"
							+ (settlementVVO.getProject() == null ? " and ContractVO.project is null" : (" and ContractVO.project.oid = '" + hqlOid(settlementVVO.getProject().getOid()) + "'"))
							+ " and ContractVO.oid not in(select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )"
							+ " and ContractVO.oid not in(select ContractSettlementVVO.contract from ContractSettlementVVO ContractSettlementVVO "
							+ " where ContractSettlementVVO.status !=" + 1 + " and ContractSettlementVVO.status !=" + 7 + " "
							+ " and ContractSettlementVVO.contractSettlementType in (" + 2 + ","
							+ 3 + ") )");
		} // 产品分配库存与成本归集部分
		else if (component != null && "product".equals(component)) {
			// Only when isContract is "true" and a contract is chosen are products limited to that
			// contract's product lines; otherwise no filter is set here.
			boolean isContract = "true".equals(getParameter("isContract"));
			if (isContract) {
				ContractVO contract = ((ContractProgressSettlementVO) getValueObject()).getContract();
				if (contract != null) {
					// 过滤合同的产品明细行
					getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + hqlOid(contract.getOid()) + "'");
				}
			}
		} else if (component != null && "payMoneyLine".equals(component)) {
			// Company and contract must both be chosen before payment items can be picked; each
			// missing one throws with its own message.
			if (settlementVVO.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			ContractVO contract = settlementVVO.getContract();
			if (contract == null) {
				throw new BfpException("请选择合同!");
			}
			// Offered items belong to a status-3 contract of the same company, project and
			// contract, with money-name property 102 and computation basis 1 or 2; an item is
			// excluded when another settlement already uses it with basis 1, unless its
			// paymentPeriod is 2.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ContractPaymentItemsVO.parent.company.oid='" + hqlOid(settlementVVO.getCompany().getOid()) + "'"
							+ (settlementVVO.getProject() == null ? "" : (" and ContractPaymentItemsVO.parent.project.oid='" + hqlOid(settlementVVO.getProject().getOid()) + "'"))
							+ (settlementVVO.getContract() == null ? "" : (" and ContractPaymentItemsVO.parent.oid='" + hqlOid(settlementVVO.getContract().getOid()) + "'"))
							+ " and ContractPaymentItemsVO.parent.status=3"
							+ " and ContractPaymentItemsVO.moneyName.inExpenseProperty=102" // 资金性质是付款的.
							+ " and ContractPaymentItemsVO.computationBasis in("
							+ 1
							+ ","
							+ 2 // 计价依据是数额或比例
							+ ")"
							+ " and "
							+ " ( not exists "
							+ "(select 1 from ContractProgressSettlementVO settle"
							+ " where settle.payMoneyLine=ContractPaymentItemsVO"
							+ " and settle.payMoneyLine.computationBasis="
							+ 1
							// 收款行的计价依据是按数额,并且不是本单,则不进行过滤
							+ " and settle.oid!='"
							+ hqlOid(settlementVVO.getOid())
							+ "'"
							+ ") or ContractPaymentItemsVO.paymentPeriod="
							+ 2
							// 或者是一次付款
							+ ")");
		} // 补充合同变更
		else if (component != null && component.equals("alterName")) {
			// Alterations of the settlement's contract (or with no contract when none is set) are
			// offered when needSettlement is 0, or when it is 1 and a settlement date exists.
			if (settlementVVO != null) {
				ContractVO contract = settlementVVO.getContract();
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						(contract == null ? " and ContractAlterationVVO.contract.oid is null"
								: ((" and ContractAlterationVVO.contract.oid='" + hqlOid(contract.getOid()) + "'")))
								+ " and ((ContractAlterationVVO.settlementDate is not null and ContractAlterationVVO.needSettlement=" + 1 + ")"
								+ " or ContractAlterationVVO.needSettlement=" + 0 + ")");
			}
		}
		// 已审批的合同变更 补充合同变更
		else if (component != null && component.equals("alterAtion")) {
			// Offered alterations have status 3 in the settlement's company, narrowed by contract
			// and by project only when those are set.
			if (settlementVVO.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			String hql = "";
			hql += " and ContractAlterationVVO.company.oid = '" + hqlOid(settlementVVO.getCompany().getOid()) + "'";
			hql += " and ContractAlterationVVO.status = " + 3 + " ";

			if (settlementVVO.getContract() != null) {
				hql += " and ContractAlterationVVO.contract.oid = '" + hqlOid(settlementVVO.getContract().getOid()) + "' ";
			}
			if (settlementVVO.getProject() != null) {
				hql += " and ContractAlterationVVO.project.oid = '" + hqlOid(settlementVVO.getProject().getOid()) + "' ";
			}

			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else {
			super.setQeruySchemeParam();
		}
		// Every branch that does not throw ends with returnValue "true".
		addInitData("returnValue", "true");
	}

	/**
	 * 返回 公司科目选择的过滤参数
	 */
	public Map getCompanySubjectPromptpicker() {
		// Builds the company-subject picker query only when there is no project, e.g. company C1
		// and department D1 give "&company=C1&depart=D1&subjectType=2". With no value object and
		// no staff on the user, only the company part is set. The key is
		// "subjectLine.companySubject"; with a project the map stays empty.
		Map map = new HashMap();
		// 公司
		if (getValueObject() == null || ((IPDataVO) getValueObject()).getProject() == null) {
			ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
			String param = "&company=" + getCompany().getOid();
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDept() == null ? "" : settlementVVO.getSettlementDept().getOid();
				if (!depOid.equals("")) {
					param += "&depart=" + depOid;
				}
				param += "&subjectType=" + 2;
			} else {
				if (getUser() != null && getUser().getStaff() != null) {
					if (getUser().getStaff().getDepartment() != null) {
						param += "&depart=" + getUser().getStaff().getDepartment().getOid();
						param += "&subjectType=" + 2;
					} else {
						param += "&subjectType=" + 2;
					}
				}
			}
			map.put("subjectLine.companySubject", param);
		}

		return map;
	}

	/**
	 * 返回 项目科目选择的过滤参数
	 */
	public Map getProjectSubjectPromptpicker() {
		// Counterpart for projects: filled only when the settlement has a project, keyed
		// "subjectLine.projectSubject", and starting empty instead of with a company, e.g.
		// "&depart=D1&subjectType=2"; depart is omitted when the settlement has no department.
		Map map = new HashMap();
		// 项目
		if (getValueObject() != null && ((IPDataVO) getValueObject()).getProject() != null) {
			ContractProgressSettlementVO settlementVVO = (ContractProgressSettlementVO) getValueObject();
			String param = "";
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDept() == null ? "" : settlementVVO.getSettlementDept().getOid();
				if (!depOid.equals("")) {
					param += "&depart=" + depOid;
				}
				param += "&subjectType=" + 2;
			} else {
				if (getUser() != null && getUser().getStaff() != null) {
					if (getUser().getStaff().getDepartment() != null) {
						param += "&depart=" + getUser().getStaff().getDepartment().getOid();
						param += "&subjectType=" + 2;
					} else {
						param += "&subjectType=" + 2;
					}
				}
			}
			map.put("subjectLine.projectSubject", param);
		}

		return map;
	}

	/**
	 * 切换项目
	 */
	@Override
	public void changeProject() throws BfpException {
		// Switching project discards the rest of the form: a fresh default settlement carrying
		// only the selected project becomes the page's value object, and the detail grids are
		// rebuilt.
		super.changeProject();
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);

		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) createNewValueObject();

		if (project != null) BfpBeanUtils.setValue(settlementVO, "project", project, new Class[] { IProjectVO.class });
		else
			BfpBeanUtils.setValue(settlementVO, "project", null, new Class[] { IProjectVO.class });

		addInitData("oprValueObject", settlementVO);
		// 刷新编辑子表
		initEditTable();
	}

	/**
	 * 设置隐藏页签的index
	 * 
	 * @throws BfpException
	 */
	public void setHaddenIndex() throws BfpException {
		// Flags cached in the activity context take precedence over the settings. The mapping
		// shows index 0 follows the unit-price cost flag and index 1 the unit-price contract flag:
		// neither gives hidden "0,1" and select 2, cost only hidden "1" select 0, contract only
		// hidden "0" select 1, both hidden "-1" select 0.
		setUiEvent(true);
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
		Boolean enableUnitpriceCost = (Boolean) getBfpActivityContext().get("enableUnitpriceCost");
		if (enableUnitpriceCost == null) {
			enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
		}

		Boolean enables = (Boolean) getBfpActivityContext().get("enableUnitpriceContract");
		if (enables == null)
			enables = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
		if (!enableUnitpriceCost && !enables) { // 都不启用
			addInitData("haddenIndex", "0,1");
			addInitData("select", "2");
		} else if (enableUnitpriceCost && !enables) { // 启用单价成本
			addInitData("haddenIndex", "1");
			addInitData("select", "0");
		} else if (!enableUnitpriceCost && enables) { // 启用单价合同
			addInitData("haddenIndex", "0");
			addInitData("select", "1");
		} else if (enableUnitpriceCost && enables) { // 都启用
			addInitData("haddenIndex", "-1");
			addInitData("select", "0");
		}

	}

	/**
	 * 通过合同查询所有的进度结算
	 */
	@SuppressWarnings("unchecked")
	public List<ContractProgressSettlementVO> getContractProgressSettlements(ContractVO contract) throws BfpException {
		// Returns the contract's settlements from the control service, cached under contract oid +
		// settlement oid + "findAllContractProSettles"; an empty result is stored as null, so the
		// next call queries again. Each item gets its status name, and settlement amounts are
		// summed into the "totalOriginalAmount" init datum, the same key execAction fills. Null is
		// returned when there is no value object or contract.
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) getValueObject();
		if (settlementVO == null) {
			return null;
		}
		if (contract == null) {
			return null;
		}
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		List<ContractProgressSettlementVO> allAlterationsList = (List<ContractProgressSettlementVO>) getBfpActivityContext().get(
				String.valueOf(contract.getOid()) + settlementVO.getOid() + "findAllContractProSettles");
		if (allAlterationsList == null) {
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(settlementVO);
			param.setParamType(ContractProgressSettlementVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractProgressSettlementVO> rs = (List<ContractProgressSettlementVO>) InvokeCtrlService("findAllContractProSettles", paramList);
			if (rs != null && !rs.isEmpty()) allAlterationsList = rs;
			getBfpActivityContext().put(String.valueOf(contract.getOid()) + settlementVO.getOid() + "findAllContractProSettles", allAlterationsList);
		}
		if (allAlterationsList != null && allAlterationsList.size() > 0) {
			for (ContractProgressSettlementVO alteration : allAlterationsList) {
				if (alteration != null) {
					alteration.setStatusName(StatusCon.getName(alteration.getStatus()));
					BigDecimal alterAmount = alteration.getSettlementMoney() == null ? BigDecimal.ZERO : alteration.getSettlementMoney();
					totalOriginalAmount = totalOriginalAmount.add(alterAmount);
				}
			}
			addInitData("totalOriginalAmount", totalOriginalAmount);
			return allAlterationsList;
		}
		return allAlterationsList;

	}

	/**
	 * 返回进度结算明细的表头
	 */
	public List getProgressSettlementsTitle() {
		// Column set for the settlement history grid: a hidden primary_oid, then status, voucher
		// number, date, name, applied, reviewed and payable amounts, applicant and department.
		// Money columns use "###,##0.00", so 1234567.5 shows as 1,234,567.50.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("statusName");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("申请单号");
		tt.setWidth(130);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("申请日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("进度结算名称");
		tt.setWidth(210);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementApplyMoney");
		tt.setDisplay("申请金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementMoney");
		tt.setDisplay("复核金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("pressContractMoney");
		tt.setDisplay("按合同应付款");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementman");
		tt.setDisplay("申请人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementDept");
		tt.setDisplay("申请部门");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;

	}

	/**
	 * Builds the comma list of tab titles in display order: cost collection when unit-price cost
	 * is on, alteration, settlement history when the contract has settlements, products when
	 * unit-price contract is on, order and order-check lists when their data exist, and
	 * attachments last. History and list data go into the activity context for their grids. A
	 * leading comma is removed, so without the cost tab the list starts at alteration; with no
	 * settlement only the attachment title remains.
	 */
	public String getSubTitleName(ContractProgressSettlementVO settlement) throws BfpException {
		StringBuilder titles = new StringBuilder();
		if (settlement != null) {
			boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
			if (enableUnitpriceCost) {
				titles.append("成本归集");
			}
			addInitData("enableUnitpriceCost", enableUnitpriceCost);
			titles.append(",合同变更");
			ContractVO contract = settlement.getContract();
			if (contract != null) {
				List contractProgressSettlements = getContractProgressSettlements(contract);
				if (contractProgressSettlements != null && !contractProgressSettlements.isEmpty()) {
					addInitData("contractProgressSettlements", true);
					getBfpActivityContext().put("contractProgressSettlementsList", contractProgressSettlements);
					getBfpActivityContext().put("contractProgressSettlementsTitle", getProgressSettlementsTitle());
					titles.append(",进度结算明细");
				}
			}
			boolean enables = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
			if (enables) {
				titles.append(",产品与服务");
				addInitData("enableUnitpriceContract", enables);
			}
			/** 物资设备对账单生成 **/
			boolean enable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(),
					settlement.getProject());
			// The order and check lists are loaded only under the unit-price contract setting, and
			// an empty result adds no tab.
			if (enable && settlement != null && settlement.getContract() != null) {
				List orderList = getStuffDeviceOrderProductList(settlement.getContract());
				if (orderList != null && !orderList.isEmpty()) {
					addInitData("orderList", true);
					titles.append(",订货清单");
					getBfpActivityContext().put("orderListList", orderList);
					getBfpActivityContext().put("orderListTitle", getStuffDeviceOrderProductTitle());
				}
				List checkList = getStuffDeviceCheckProductList(settlement.getContract());
				if (checkList != null && !checkList.isEmpty()) {
					addInitData("checkList", true);
					titles.append(",订货验收清单");
					getBfpActivityContext().put("checkListList", checkList);
					getBfpActivityContext().put("checkListTitle", getStuffDeviceCheckProductTitle());
				}
			}
		}
		titles.append(",附件");
		if (titles.charAt(0) == ',') {
			titles.deleteCharAt(0);
		}
		if (titles.charAt(titles.length() - 1) == ',') {
			titles.deleteCharAt(titles.length() - 1);
		}
		return titles.toString();
	}

	/**
	 * 获得默认结算工作量==合同结算工作量-已进度结算工作量
	 * 
	 * @param settlement
	 * @param contractProductLine
	 * @throws BfpException
	 */
	private BigDecimal getDefaultCount(ContractProgressSettlementVO settlement,
			ContractProductLineVO contractProductLine) throws BfpException {
		// Default count per product from the control service, cached under
		// "ContractProductLineList_" plus the contract oid. An empty map counts as a miss and is
		// fetched again. A line without a product gets zero; for a product absent from a non-empty
		// map the result is what Map.get returns, null.
		if (contractProductLine.getProduct() == null) {
			return BigDecimal.ZERO;
		}
		ContractVO contract = contractProductLine.getParent();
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
	
	/**
	 * Sums originalAmount over all alterations of the contract, nulls as zero; the list is cached
	 * under contract oid + "findAllAlterations", and an empty service result is stored as null so
	 * it is fetched again next time.
	 */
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
		// Regenerates the form for a newly chosen contract. Existing product and subject lines are
		// cleared and the payment item and cumulative amount reset; with a contract, tax name,
		// offset amount, cumulative amounts and project are then taken from it. Product lines must
		// be built before subject lines, because setProductLineByContract sets the settlement
		// amount that setSubjectLineByContract prorates. Finally the page model is republished,
		// and records with oprStatus 2 get company, project and developProcess component status
		// registered.
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		this.clearProductLine(vo);

		this.clearSubjectAndProAssignLine(vo);
		// 合计进度结算金额
		vo.setSumSettleMoney(BigDecimal.ZERO);

		// 付款品目清单
		vo.setPayMoneyLine(null);

		ContractVO contract = vo.getContract();
		if (contract != null) {
			vo.setAddInfo("taxs", contract.getTaxs() == null ? "" : contract.getTaxs().getName());
			// divide(divisor, roundingMode) keeps the rate's own scale, so a rate of 10 gives
			// 10/100 rounded to 0 while 10.00 gives 0.10; the quotient is then subtracted from the
			// signed amount.
			if (contract.getOffsetPayRate() != null
					&& contract.getOffsetPayRate().compareTo(BigDecimal.ZERO) != 0
					&& contract.getOriginalEffectiveAmount() != null) {
				BigDecimal offsetPayMoney = (contract.getOriginalEffectiveAmount())
						.subtract(contract.getOffsetPayRate().divide(new BigDecimal("100"), BigDecimal.ROUND_HALF_UP));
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
		// Puts returnValue "true" only when both payment settings are on and no payment item is
		// chosen; in every other case nothing is put.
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
		// Recomputes the payable amount from the payment item, rebuilds subject and
		// product-assignment lines from the current settlement amount, splits tax when configured,
		// and returns the figures to the page. setSettleMoneyAndRecMoneyByPayLine also calls it
		// after changing the settlement amount.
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
				// Example for basis 2 with count type 2: a settlement of 80,000 at rate 30 gives
				// 80,000 × 30 ÷ 100 = 24,000.00, rounded half up to two decimals.
				BigDecimal val = sm.multiply(rate).divide(new BigDecimal(100), 2,
						BigDecimal.ROUND_HALF_UP);
				vo.setPressContractMoney(val);
			} else {
				// Any other combination, including basis 2 with count type 1, uses the settlement
				// amount unchanged, as does having no payment item.
				vo.setPressContractMoney(vo.getSettlementMoney());
			}
		}else{
			vo.setPressContractMoney(vo.getSettlementMoney());
		}
		
		this.enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		// 变更【申请金额】，重新带出【分包合同工作分配】明细
		this.clearSubjectAndProAssignLine(vo);

		// The cached data map is reused when present; with no contract, setSubjectLineByContract
		// still runs but adds no lines.
		ContractVO contract = vo.getContract();
		if (contract != null) {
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
		// Tax is split here only for a contract under enditIncomeTax with unit-price cost off:
		// no-tax = amount × 100 ÷ (100 + rate), e.g. 10,900 at rate 9 gives 10,000.00 and tax
		// 900.00. Otherwise taxInfo stays empty and the returned text has no tax fields.
		if(null!=vo.getContract() && enditIncomeTax && !CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),(ProjectVO)vo.getProject())){
			BigDecimal amount = vo.getSettlementMoney() == null ? BigDecimal.ZERO : vo.getSettlementMoney();
			BigDecimal rate = new BigDecimal(vo.getContract().getDefaultIncomeTaxRate());
			BigDecimal noTaxAmount = amount.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate), 2, BigDecimal.ROUND_HALF_UP);
			BigDecimal tax = amount.subtract(noTaxAmount);
			vo.setInputTax(tax);
			vo.setNoTaxAmount(noTaxAmount);		
			taxInfo = ",inputTax:" + vo.getInputTax() + ",noTaxAmount:" + vo.getNoTaxAmount();
		}

		enrollOprValueObject(vo);
		// The returnValue text uses unquoted keys, e.g.
		// {receivableMoney:100,sumSettleMoney:500,...}, with inputTax and noTaxAmount appended
		// only when tax was split above.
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
		// Two passes over the contract's subject lines. The first computes each line's settleable
		// money: its assignMoney plus alteration lines with status 2 or 3 on the same subject,
		// minus alterationAmount on that subject in this contract's other settlements with status
		// 2 or 3; it stores the result in addInfo "money" and sums it. The second pass creates one
		// settlement subject line per contract line and prorates the settlement amount by those
		// shares.
		ContractVO contract = vo.getContract();
		if (contract != null && CollectionUtils.isNotEmpty(contract.getSubjectLine())) {
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			BigDecimal sumAssign = BigDecimal.ZERO;
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				// 合同走完流程后的分包合同工作分配清单行金额
				BigDecimal money = NumberUtils.getBD(contract_subjectLine.getAssignMoney());
				contract_subjectLine.setAddInfo("money", money);

				// 变动金额+=变更走完流程后的分包合同工作分配清单行金额
				String sql = "select sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE mx,TCONTRACTALTERATIONV bg  where mx.fparent=bg.foid and bg.fcontract='"
						+ quoteLiteral(contract.getOid()) + "' and bg.fstatus in (2,3) ";
				// Subjects are matched on the project subject when the contract line has one,
				// otherwise on the company subject.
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
				contract_subjectLine.setAddInfo("money", money);

				// 求所有子目的可结算总额
				sumAssign = sumAssign.add(money);
			}

			// count is 1-based and compared with the collection size to find the last line, which
			// takes the rounding remainder.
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
				// Proration needs a positive settlement amount and a non-zero contract signed
				// amount; otherwise the line gets no alteration amount, tax or no-tax amount.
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
					// Shares use the ratio at eight decimals and are rounded to two. Example:
					// 100.00 over three subjects with equal money gives ratio 0.33333333, so 33.33
					// and 33.33, and the last line gets 100.00 − 66.66 = 33.34, keeping the line
					// total equal to the settlement amount that save compares it with.
					if (count != contract_subjectLines.size())
						sumSubjectMoney = sumSubjectMoney.add(money);
					if (count != contract_subjectLines.size())
						subjectLine.setAlterationAmount(money);
					else
						// 最后一行平衡尾差，使明细合计等于结算金额
						subjectLine
								.setAlterationAmount(vo.getSettlementMoney().subtract(sumSubjectMoney));

					// Example at rate 9: 33.34 gives no-tax 3334 ÷ 109 = 30.59 and tax 2.75. The
					// line's number below is amount ÷ price, e.g. 33.34 ÷ 2.50 = 13.34, and stays
					// unset for a zero or missing price.
					BigDecimal m = subjectLine.getAlterationAmount();
					BigDecimal noTax = m.multiply(new BigDecimal(100)).divide(
							new BigDecimal(100).add(incomeRate), 2, BigDecimal.ROUND_HALF_UP);
					BigDecimal tax = m.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
					subjectLine.setInputTax(tax);
					subjectLine.setNoTaxAmount(noTax);

					// unAssignMoney starts as the line's own assignMoney and is reset to zero
					// below when the contract line has product-assignment lines to hand its amount
					// to.
					subjectLine.setUnAssignMoney(subjectLine.getAssignMoney());
				}
				// 子目分包合同工作分配行的分配工作量 = 子目分包合同工作分配行的结算金额/子目分包合同工作分配行的单价
				if (subjectLine.getAlterationAmount() != null && subjectLine.getPrice() != null
						&& subjectLine.getPrice().compareTo((BigDecimal.ZERO)) != 0)
					subjectLine.setNumber(subjectLine.getAlterationAmount().divide(
							subjectLine.getPrice(), 2, BigDecimal.ROUND_HALF_UP));

				// Contract lines that carry product-assignment lines pass their whole amount down
				// to them, so the unassigned amount becomes zero whenever the amount is non-zero.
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
				// Each generated line gets a fresh oid from ObjectIdGenerator on the login's
				// connection; getSubjectLineMoneyByPriceOrNum and productAutoShare later find
				// lines by this oid.
				subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
						.getConnection(this.getLoginNo())));
				subjectLine.setParent(vo);
				// Product-assignment lines are generated after the amount and no-tax amount are
				// set, because the last product line is balanced against those two values.
				this.setProductAssignLineByContract(contract_subjectLine, subjectLine,
						productASLineMap);
				vo.addLine("contractProgressSubjectLine", subjectLine);
				count++;
			}
		}
	}

	/**
	 * Another copy of the quote-doubling helper, used by setSubjectLineByContract for the oids
	 * inside its SQL literals.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 切换开工前变更，更新新进度累计工作量和金额
	 */
	public void changeExitAlterAmount() {
		// Only for a payment item with computation basis 2: the settlement amount becomes
		// exitAlterAmount plus the item's estimated amount, nulls as zero, e.g. 2,000 + 8,000 =
		// 10,000, which is also returned to the page.
		this.setUiEvent(true);
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if (vo != null) {
			ContractPaymentItemsVO itemsVO = vo.getPayMoneyLine();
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
		// Creates one settlement product line per contract product line with deliveryType 2 and a
		// positive unit price, counting from getDefaultCount with total = unit price × count, then
		// sets the settlement amount to the sum of totals. The settlement's contract must be set.
		// setScale(2) has no rounding mode, so a sum with non-zero digits past the second decimal,
		// e.g. 12.345, throws ArithmeticException. The default-count cache is dropped at the end
		// so the next call fetches fresh counts.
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
			vo.setSettlementMoney(sum.setScale(2));
		}
		// 清空缓存以便重新计算
		getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(), null);
	}

    
    /**
     * Lines whose oprStatus is neither 2 nor 3 are removed from the collection; lines at 2 are
     * switched to 3 and lines already at 3 stay, so only lines marked 3 remain.
     */
    private void clearProductLine(ContractProgressSettlementVO vo) {
            Collection productCollection = vo.getLine("contractProgressSettleProductLine");
            if(productCollection!=null && !productCollection.isEmpty()) {
                Iterator<ContractProgressSettleProductLineVO> it = productCollection.iterator();
                while(it.hasNext()) {
                    ContractProgressSettleProductLineVO pLine = it.next();
                    if(pLine.getOprStatus()==3 || pLine.getOprStatus()==2) {
                        if(pLine.getOprStatus()==2) {
                            pLine.setOprStatus((short) 3);
                        }
                    }
                    else {
                        it.remove();
                    }
                }
            }
        }

    /**
     * Subject lines with oprStatus 1 are detached from their contractUnProgressSettlementPALine
     * children and removed; every other line, and each of its contractUnProgressSettlementPALine
     * children, is set to 3 and kept.
     */
    private void clearSubjectAndProAssignLine(ContractProgressSettlementVO vo) {
        Collection subCollection =vo.getLine("contractProgressSubjectLine");
        if(subCollection!=null && !subCollection.isEmpty()) {
            Iterator<ContractProgressSubjectLineVO> subIterator = subCollection.iterator();
            while(subIterator.hasNext()) {
                ContractProgressSubjectLineVO subjectLine = subIterator.next();

                if(subjectLine.getOprStatus()==1) {                        
                    subjectLine.setLine("contractUnProgressSettlementPALine",null);//清除子表以外的关联
                    subIterator.remove();
                }
                else {
                    subjectLine.setOprStatus((short) 3);
                    Collection paCollection = subjectLine.getLine("contractUnProgressSettlementPALine");
                    if(paCollection!=null && !paCollection.isEmpty()) {
                        Iterator<ContractUnProgressSettlementPALineVO> paIterator = paCollection.iterator();
                        while(paIterator.hasNext()) {
                            ContractUnProgressSettlementPALineVO paLine = paIterator.next();
                            paLine.setOprStatus((short) 3);
                        }
                    }
                }
            }
        }
    }

    private void setProductAssignLineByContract(SubjectLineVO contract_subjectLine,ContractProgressSubjectLineVO subjectLine,
                    Map productASLineMap) throws BfpException {
        
        BigDecimal incomeRate = subjectLine.getIncomeRates()==null?BigDecimal.ZERO:subjectLine.getIncomeRates();
        Collection contract_proAssignLines = contract_subjectLine.getLine("contractProductAssignLine");
        int index=0;
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal noTaxSum = BigDecimal.ZERO;
        // Nothing is generated unless the subject line has an alteration amount;
        // setSubjectLineByContract sets the no-tax amount in the same step, and the last-line
        // remainder reads it.
        if(contract_proAssignLines!=null && !contract_proAssignLines.isEmpty() && subjectLine.getAlterationAmount()!=null) {
            Map productAssignData = getProductAssignData(contract_proAssignLines,subjectLine.getAlterationAmount());
            MClass contracProcess_PAMClass = getDetailMClass("contractProgressSubjectLine.contractProcessProductAssignLine");
            Iterator<ContractProductAssignLineVO> contract_proAssignIt = contract_proAssignLines.iterator();
            while(contract_proAssignIt.hasNext()) {
                ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
                ContractProcessProductAssignLineVO contracProcess_PALine = (ContractProcessProductAssignLineVO)createNewDetailValueObject(contracProcess_PAMClass);
                contracProcess_PALine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                            getLoginNo())));
                contracProcess_PALine.setParent(subjectLine);
                contracProcess_PALine.setProduct(contract_proAssignLine.getProduct());
                contracProcess_PALine.setArea(contract_proAssignLine.getArea());
                contracProcess_PALine.setPrice(contract_proAssignLine.getUnit());
                // An empty share map (amount not positive or weights summing to zero) gives every
                // line zero money.
                if(productAssignData!=null && productAssignData.size()>0) {
                    contracProcess_PALine.setMoney((BigDecimal)productAssignData.get(contract_proAssignLine.getOid()));
                }
                else {
                	contracProcess_PALine.setMoney(BigDecimal.ZERO);
                }
                
                BigDecimal m = null;
                BigDecimal noTax = null;
                BigDecimal tax = null;
                // the last line takes the remainder so the lines add up to the subject totals
                if(index == contract_proAssignLines.size()-1){
                	m = subjectLine.getAlterationAmount().subtract(sum).setScale(2,BigDecimal.ROUND_HALF_UP);
                	noTax = subjectLine.getNoTaxAmount().subtract(noTaxSum).setScale(2,BigDecimal.ROUND_HALF_UP);
                }else{
                	m = NumberUtils.getBD(contracProcess_PALine.getMoney());
                	noTax = (m.multiply(new BigDecimal(100))).divide(new BigDecimal(100).add(incomeRate),2,BigDecimal.ROUND_HALF_UP);
                }
                tax = m.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP);
                contracProcess_PALine.setInputTax(tax);
                contracProcess_PALine.setNoTaxAmount(noTax);
                // Number = money ÷ price at two decimals half up, e.g. 40.00 ÷ 3.00 = 13.33; a
                // zero or missing price leaves the number unset.
                if(contracProcess_PALine.getPrice()!=null && contracProcess_PALine.getPrice().compareTo(BigDecimal.ZERO)!=0) {
                    contracProcess_PALine.setNumber(contracProcess_PALine.getMoney().divide(contracProcess_PALine.getPrice(),2,BigDecimal.ROUND_HALF_UP));
                }
                if(productASLineMap!=null && !productASLineMap.isEmpty()) {
                    setProductASLineSumMoneyNumberPrice(contracProcess_PALine, productASLineMap);
                }
                index++;
                sum = sum.add(m);
                noTaxSum = noTaxSum.add(noTax);
                subjectLine.addLine("contractProcessProductAssignLine", contracProcess_PALine);
            }
        }
    }

    /**
     * Prorates an amount over assignment lines by their money: share = amount × weight ÷ total,
     * two decimals half up, and the line in last position takes the amount minus earlier shares.
     * Example: 100.00 over weights 1, 1, 1 gives 33.33, 33.33 and 33.34. An empty map is returned
     * when the amount or total weight is not positive; lines without money get no entry but still
     * advance the position counter.
     */
    private Map getProductAssignData(Collection contract_proAssignLines,BigDecimal assignMoney) {
        Map map = new HashMap();
        if(contract_proAssignLines==null || contract_proAssignLines.isEmpty() || assignMoney==null || assignMoney.compareTo(BigDecimal.ZERO)!=1) {
            return map;
        }
        BigDecimal sumAssignMoney = BigDecimal.ZERO;
        
        Iterator<ContractProductAssignLineVO> contract_proAssignIt = contract_proAssignLines.iterator();
        while(contract_proAssignIt.hasNext()) {
            ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
            if(contract_proAssignLine.getMoney()!=null) {
                sumAssignMoney = sumAssignMoney.add(contract_proAssignLine.getMoney());
            }
        }
        if(sumAssignMoney.compareTo(BigDecimal.ZERO)!=1) {
            return map;
        }

        contract_proAssignIt = contract_proAssignLines.iterator();
        BigDecimal sum = BigDecimal.ZERO;
        int i=1;
        while(contract_proAssignIt.hasNext()) {
            ContractProductAssignLineVO contract_proAssignLine = contract_proAssignIt.next();
            if(contract_proAssignLine.getMoney()!=null) {
                BigDecimal money = assignMoney.multiply(contract_proAssignLine.getMoney()).divide(sumAssignMoney,2,BigDecimal.ROUND_HALF_UP);
                if(i!=contract_proAssignLines.size()) {
                    sum = sum.add(money);
                }

                if(i!=contract_proAssignLines.size()) {
                    map.put(contract_proAssignLine.getOid(), money);
                }
                else {
                    map.put(contract_proAssignLine.getOid(), assignMoney.subtract(sum));
                }
            }
            i++;
        }
        return map;        
    }

    /**
     * The returned map carries "voMap", "subjectLineMap" and "productASLineMap", which callers
     * read and cache under the contract oid.
     */
    public Map getContractProgressSettlementDataByContract(ContractVO contract) throws BfpException {
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        
        ServiceParam sp = new ServiceParam(contract, ContractVO.class);
        spList.add(sp);
        
        return (Map) InvokeCtrlService("getContractProgressSettlementDataByContract", spList);
    }

    /**
     * Parses the posted form first so the base check sees current edits, then returns its result
     * to the client as returnValue.
     */
    public void checkWarnInfo() throws BfpException {
        this.setUiEvent(true);
        parseModeal();
        addInitData("returnValue",super.checkWarnInfo((IShareObject)getValueObject()));
    }

    /**
     * Writes a JSON array of {oid, percent} pairs to the response, one per contract subject line:
     * percent = line amount ÷ total, 20 decimals, half down, e.g. 300 and 700 give 0.3 and 0.7.
     * The oid is the project subject when the contract has a project, else the company subject.
     * With no contract or no subject lines "[]" is written.
     */
    public void subjectAmountAutoShare() throws BfpException {
        JSONArray jsonArray = new JSONArray();
        ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
        ContractVO contractVO = settlement.getContract();
        if (contractVO != null) {
            BigDecimal totalAmount = BigDecimal.ZERO;
            Collection<SubjectLineVO> subjectLines = contractVO.getSubjectLine();
            if(subjectLines!=null && !subjectLines.isEmpty()) {
                for (SubjectLineVO subjectLineVO:subjectLines) {
                    totalAmount = totalAmount.add(subjectLineVO.getAmount());
                }
                List comboboxList = new ArrayList();
                for (SubjectLineVO subjectLineVO:subjectLines) {
                    Map map = new HashMap();
                    if (contractVO.getProject()!=null){
                        map.put("oid", subjectLineVO.getProjectSubject().getOid());
                    }else{
                        map.put("oid", subjectLineVO.getCompanySubject().getOid());
                    }
                    map.put("percent", subjectLineVO.getAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
                    comboboxList.add(map);
                }
                jsonArray = JSONArray.fromObject(comboboxList);
            }
        } 
        try {
            getResponse().setContentType("text/xml");
            getResponse().setCharacterEncoding("utf-8");
            getResponse().getWriter().write(jsonArray.toString());
            getResponse().getWriter().flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Serialises product data as JDOM elements by runtime type: a ContractVO or settlement becomes
     * a "productLines" element filled through recursive calls, single lines become one
     * "productLine", and any other type gives null.
     */
    private Element getProductElementXMl(IBfpValueObject valueObject) {
        if(valueObject instanceof ContractProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProductLineVO contractProductLine = (ContractProductLineVO)valueObject;
            Element contract = new Element("contract");
            // Lines taken from the contract are always flagged contract=true.
            contract.addContent(new Text(String.valueOf(true)));
            productLine.addContent(contract);
            Element product = new Element("product");
            product.setAttribute("code", contractProductLine.getProduct().getCode());
            product.setAttribute("name", contractProductLine.getProduct().getName());
            product.addContent(new Text(contractProductLine.getProduct().getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(contractProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(contractProductLine.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            // The unit falls back to the product's own measure unit; with neither, code, name,
            // scale and oid are written as empty text.
            MeasureUnitVO unit = contractProductLine.getUnit()==null? 
                            ((contractProductLine.getProduct()==null)?null:contractProductLine.getProduct().getMeasureUnits())
                            :contractProductLine.getUnit(); 
            
            measureUnits.setAttribute("code", unit==null?"":unit.getCode());
            measureUnits.setAttribute("name", unit==null?"":unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit==null?"":unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit==null?"":unit.getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(contractProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String.valueOf(contractProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            count.addContent(new Text(String.valueOf(contractProductLine.getCount())));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(contractProductLine.getTotalPrice())));
            productLine.addContent(totalPrice);
            return productLine;
        }
        else if(valueObject instanceof SupplyVO) {
            Element productLine = new Element("productLine");
            SupplyVO supply = (SupplyVO)valueObject;
            IBfpValueObject currentObject = supply;
            // A supply item matching a contract product line with deliveryType 2 is written
            // through the contract-line branch instead, so its price and count come from the
            // contract.
            boolean contract_value = false;
            ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getValueObject();
            if(settlement.getContract()!=null) {
                Collection<ContractProductLineVO> contractProductLines = settlement.getContract().getContractProductLine();
                if(contractProductLines!=null && !contractProductLines.isEmpty()) {
                    Iterator<ContractProductLineVO> it = contractProductLines.iterator();
                    while(it.hasNext()) {
                        ContractProductLineVO lineVO = it.next();
                        if(lineVO.getProduct().getOid().equals(supply.getOid()) && lineVO.getDeliveryType()==2) {
                            currentObject = lineVO;
                            contract_value = true;
                            break;
                        }
                    }
                }
            }
            if(contract_value) {
                return getProductElementXMl(currentObject);
            }
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(contract_value)));
            productLine.addContent(contract);
            Element product = new Element("product");
                product.setAttribute("code", supply.getCode());
                product.setAttribute("name", supply.getName());
                product.addContent(new Text(supply.getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(supply.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(supply.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            measureUnits.setAttribute("code", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getCode());
            measureUnits.setAttribute("name", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getName());
            measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getScale()));
            measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(supply.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            BigDecimal supplyPrice = supply.getPrice()==null? BigDecimal.ZERO: supply.getPrice();
            unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            // Items outside the contract get a count of 1, so their total equals the unit price,
            // which is zero when no price is set.
            count.addContent(new Text(String.valueOf(1)));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(totalPrice);
            return productLine;
        }
        else if(valueObject instanceof ContractProgressSettleProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProgressSettleProductLineVO settlementProductLine = (ContractProgressSettleProductLineVO)valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(settlementProductLine.isContract())));
            productLine.addContent(contract);
            Element product = new Element("product");            
            product.setAttribute("code", settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getCode());
            product.setAttribute("name", settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getName());
            product.addContent(new Text(settlementProductLine.getProduct()==null?"":settlementProductLine.getProduct().getOid()));
            
            productLine.addContent(product);
            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String.valueOf(settlementProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);
            Element specification = new Element("specification");
            specification.addContent(new Text(settlementProductLine.getSpecification()));
            productLine.addContent(specification);
            Element measureUnits = new Element("measureUnits");
            MeasureUnitVO unit = settlementProductLine.getUnit()==null? 
                            ((settlementProductLine.getProduct()==null)?null:settlementProductLine.getProduct().getMeasureUnits())
                            :settlementProductLine.getUnit(); 
            measureUnits.setAttribute("code", unit!=null && unit.getCode()!=null?unit.getCode():"");            
            measureUnits.setAttribute("name", unit==null || unit.getName()==null?"":unit.getName());
            measureUnits.setAttribute("scale", String.valueOf(unit==null?"":unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit==null || unit.getOid()==null?"":unit.getOid())));
            productLine.addContent(measureUnits);
            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String.valueOf(settlementProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);
            Element unitPrice = new Element("unitPrice");
            // Missing numbers are written as the text "0.00" rather than left empty.
            unitPrice.addContent(new Text(String.valueOf(settlementProductLine.getUnitPrice()==null?"0.00":settlementProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);
            Element count = new Element("count");
            count.addContent(new Text(String.valueOf(settlementProductLine.getCount()==null?"0.00":settlementProductLine.getCount())));
            productLine.addContent(count);
            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(settlementProductLine.getTotalPrice()==null?"0.00":settlementProductLine.getTotalPrice())));
            productLine.addContent(totalPrice);
            return productLine;        
        }
        else if(valueObject instanceof ContractVO){
            ContractVO contract = (ContractVO)valueObject;            
            Collection<ContractProductLineVO> contractProductLines =  contract.getContractProductLine();
            Element productLines = new Element("productLines");
            if(contractProductLines!=null && !contractProductLines.isEmpty()) {
                for(ContractProductLineVO line:contractProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
                return productLines;
            }
            else {
                return productLines;
            }
        }
        else if(valueObject instanceof ContractProgressSettlementVO) {
            // Before serialising, each settlement product line's contract, specifyBrand and
            // checkPrice flags are overwritten: from the contract line with the same product oid,
            // or from the product itself when none matches. This changes the settlement's lines in
            // place and is skipped when either collection is empty.
            ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)valueObject;
            Collection<ContractProgressSettleProductLineVO> contractProgressSettleProductLines = settlement.getContractProgressSettleProductLine();
            if(settlement.getContract()!=null) {
                Collection<ContractProductLineVO> contractProductLines = settlement.getContract().getContractProductLine();
                if(contractProgressSettleProductLines!=null && !contractProgressSettleProductLines.isEmpty() && contractProductLines!=null && !contractProductLines.isEmpty()) {
                    for(ContractProgressSettleProductLineVO productLine:contractProgressSettleProductLines) {
                        if(productLine.getProduct()!=null) {
                            boolean isContract = false;
                            Iterator<ContractProductLineVO> it = contractProductLines.iterator();
                            while(it.hasNext()) {
                                ContractProductLineVO contractProductLine = it.next();
                                if(productLine.getProduct().getOid().equals(contractProductLine.getProduct().getOid())) {
                                    productLine.setContract(true);
                                    productLine.setSpecifyBrand(contractProductLine.isSpecifyBrand());
                                    productLine.setCheckPrice(contractProductLine.isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            if(!isContract) {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine.getProduct().isSpecifyBrand());
                                productLine.setCheckPrice(productLine.getProduct().isCheckPrice());
                            }
                        }
                    }
                }
            }
            Element productLines = new Element("productLines");
            if(contractProgressSettleProductLines!=null && !contractProgressSettleProductLines.isEmpty()) {
                for(ContractProgressSettleProductLineVO line:contractProgressSettleProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
                return productLines;
            }
            else {
                return productLines;
            }
        }
        return null;
    }
	
	/**
	 * 获得采购合同清单
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject) {
		// Returns a pretty-printed string, tab-indented and declared UTF-8; a single productLine
		// is wrapped in a new productLines root, while an element already named productLines
		// becomes the root itself.
		Element productLines = new Element("productLines");
		Element temp = getProductElementXMl(valueObject);
		if (temp != null) {
			if ("productLines".equals(temp.getName())) {
				productLines = temp;	
			}else {
				productLines.addContent(temp);
			}
		}
		Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");  
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(productLines);
	}
	
	/**
	 * 获得采购合同清单Json
	 * @param valueObject
	 * @return
	 */
	private JSONObject getProductLineJson(IBfpValueObject valueObject) {
		return null;
	}

	/**
	 * Handles picker selections for product and alteration fields, finding the selected row by oid
	 * in the login's "prompt" context list. A contract product line returns its grid row with
	 * count from getDefaultCount and isContract true; a plain supply returns its row without a
	 * count. In both cases the product and its unit are then enrolled as prompt data.
	 */
	@Override
	public void parsePromptData() throws BfpException {
		String oid = getParameter("oid");
		String property = getParameter("comProperty");
		setUiEvent(true);
		if ("product".equals(property)) {
			SupplyVO product = null;
			Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);
			if (promptVO instanceof ContractProductLineVO) {
				ContractProductLineVO vo = (ContractProductLineVO)promptVO;
				product = vo.getProduct();
				JSONObject params = getJqGridUtils().getJqGridEditModel("ContractProductLine", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, vo);
				BigDecimal count = getDefaultCount((ContractProgressSettlementVO)getValueObject(), vo);
				rowdata.put("count", count);
				rowdata.put("isContract", true);
				addInitData("returnValue", rowdata);
			}else if (promptVO instanceof SupplyVO) {
				product = (SupplyVO)promptVO;
				JSONObject params = getJqGridUtils().getJqGridEditModel("Supply", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, product);
				addInitData("returnValue", rowdata);
			}
			if (product != null) {
				enrollPromptData(property, product);
				enrollPromptData("unit", product.getMeasureUnits());
			}
		}else if ("alterName".equals(property)) {
			Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);
			if (promptVO instanceof ContractAlterationVVO) {
				JSONObject params = getJqGridUtils().getJqGridEditModel("ContractAlterationV", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, promptVO);
				addInitData("returnValue", rowdata);
				enrollPromptData(property, promptVO);
			}
		}else {
			super.parsePromptData();
		}
	}

	/**
	 * 计量时，检查合同清单是否重复
	 * @param vo
	 * @throws BfpException 
	 */
	private void checkProductRepeat(ContractProgressSettlementVO vo) throws BfpException {
		// A line counts as a repeat when another active line has the same product oid and the same
		// specification, two null specifications counting as equal; lines with oprStatus 3 or
		// without a product are ignored on both sides.
		Collection<ContractProgressSettleProductLineVO> productLines = vo.getLine("contractProgressSettleProductLine");
		if (productLines == null || productLines.isEmpty()) { return; }
		Set<String> repeats = new HashSet<String>();
		List<BfpException> exceptions = new ArrayList<BfpException>();
		for (ContractProgressSettleProductLineVO productLine : productLines) {
			if (productLine.getOprStatus() == 3) { continue; }
			if (productLine.getProduct() == null) {
				continue;
			}
			int i = 0;
			for (ContractProgressSettleProductLineVO productLine2 : productLines) {
				if (productLine2.getOprStatus() == 3) { continue; }
				if (productLine2.getProduct() == null) {
					continue;
				}
				if (productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())
						&& (productLine2.getSpecification() == null ? productLine.getSpecification() == null
								: productLine2.getSpecification().equals(productLine.getSpecification()))) {
					i++;
				}
			}
			// Each line also matches itself in the inner loop, so i ≥ 2 is what marks a duplicate.
			if (i >= 2 && !repeats.contains(productLine.getProduct().getOid())) {
			}
		}
		if (exceptions.size() != 0) {
			throw getBfpException(exceptions);
		}
	}
	
	/**
	 * Compares the alteration amount with the contract balance, getContractAmount type 3 minus
	 * type 8 minus type 4, and returns "true" or a confirmation text. With an oid parameter it
	 * checks the listed record when its status is not 1; without one it checks a record being
	 * edited (oprStatus 2) outside a process, using the "oldVO" stored by modify. No warning is
	 * given unless the type 8 amount is positive.
	 */
	public void checkAlterationAmount() throws BfpException{
		setUiEvent(true);
		String rs = "true";
		String oid = getParameter("oid");
		if(oid!=null && !"".equals(oid)){
			ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getCurrentValueObject();
			//查询合同参数设置
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
		
			
			if (settlement.getStatus() != 1) {
				ContractVO contract = settlement.getContract();
				if (contract != null) {
					
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					//已申请金额
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					//保证金
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					
					//未申请额度
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);;
					
					//判断总金额不为0 才进行警告!
					if(applySumAmount.compareTo(BigDecimal.ZERO)>0){
						
						// Example: 1,000,000 − 600,000 − 50,000 leaves 350,000; an alteration
						// amount of 400,000 exceeds it by 50,000.00, which throws when allowExceed
						// is off and otherwise becomes the warning text.
						if(settlement.getAlterationMoney().compareTo(unMarginBalance)>0){
							if(!allowExceed){
								throw new BfpException("删除失败，付款申请不允许超合同总额！");
							}
							// The backslash-quote sequences put \' into the text, so the font
							// markup can sit inside a single-quoted script string on the client.
							rs = "付款申请超出合同总额<font color=\\'red\\'>"+settlement.getAlterationMoney().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
						}
					}
				}
			}
			
		}else{
			ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
			
			if (settlement != null && settlement.getOprStatus() == 2) {
				//查询合同参数设置
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
				
					ContractVO contract = settlement.getContract();
					if (contract != null) {
						BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
						//已申请金额
						BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
						//保证金
						BigDecimal marginMoney = getContractAmount(contract,(short) 4);
						
						//未申请额度
						BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);;
							//非流程中可编辑
							if (!getMActivity().isInProcess()) {
								//更改前
								ContractProgressSettlementVO oldVO = (ContractProgressSettlementVO)getBfpActivityContext().get("oldVO");
								//原始款项
								BigDecimal balance =oldVO.getAlterationMoney().subtract(settlement.getAlterationMoney());
								
								//判断总金额不为0 才进行警告!
								if(applySumAmount.compareTo(BigDecimal.ZERO)>0){
									// The value compared here is the loaded amount minus the
									// edited one, not the edited amount itself.
									if(balance.compareTo(unMarginBalance)>0){
										if(!allowExceed){
											throw new BfpException("保存失败，付款申请不允许超合同总额！");
										}
										rs = "付款申请超出合同总额<font color=\\'red\\'>"+balance.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
									}
								}
								
							}
					}
				
			}
		}
		addInitData("returnValue",rs);
	}
	
	/**
	 * Caches for the settlement's contract are cleared before the base removal.
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		clearActivityContext(bfpValueObject);
		super.remove(bfpValueObject);
	}
	
	// 批量删除
    @Override
	public void remove(List valueObjects) throws BfpException {
		// Clears the caches of every settlement in the batch before the base removal;
		// clearActivityContext casts each element to ContractProgressSettlementVO.
		if(valueObjects != null && !valueObjects.isEmpty()){
			for (Object  settlement : valueObjects) {
				clearActivityContext((IBfpValueObject)settlement);
			}
		}
		super.remove(valueObjects);
	}



	/**
     * 清空activityContext中该合同的缓存
     * @param bfpValueObject
     */
	public void clearActivityContext(IBfpValueObject bfpValueObject) {
		// Setting both keys to null makes the next getDefaultCount call for this contract query
		// the service again and empties the "allProgressSettlementList" entry. A settlement
		// without a contract leaves the context untouched.
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)bfpValueObject;
		if (settlement.getContract() != null) {
			getBfpActivityContext().put("ContractProductLineList_" + settlement.getContract().getOid(), null);
			getBfpActivityContext().put(settlement.getContract().getOid() + "allProgressSettlementList", null);
		}
	}
	
	/**
	 * Answers the client with a token. Outside a process, or with status 1, the answer is RANDOM;
	 * otherwise service result 3 gives NOTCALLBACK, 2 gives CANCALLBACK unless the
	 * workflowCanCallBack parameter is "false", and anything else RANDOM. When a token other than
	 * NOTCALLBACK results and allowExceed is on, an alteration amount above the contract balance
	 * replaces it with e.g. "CANCALLBACK_WARN", since the later addInitData overwrites the same
	 * key.
	 */
	public void checkActivityModified() throws BfpException{
		setUiEvent(true);
		ContractProgressSettlementVO bfpValueObject = (ContractProgressSettlementVO) getCurrentValueObject();
		getMActivity().isInProcess();
		if (getMActivity().isInProcess()) {
			if (bfpValueObject.getStatus() == 1) {
				addInitData("returnValue", "RANDOM");
			}else {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param1.setParamType(String.class);
				paramList.add(param1);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);
				Short ret = (Short) getServiceInvoker().servcieInvoker
						(getMActivity().getCode(), "checkActivityModified", paramList);
				String callback = null;
				if (ret.shortValue() == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				}else if (ret.shortValue() == 2) {
					if ("false".equals(HParameter.getStringParameter("workflowCanCallBack"))) {
						//参数不允许时，已领取未操作，不允许回收
						addInitData("returnValue", "NOTCALLBACK");
					}else {
						callback = "CANCALLBACK";
						addInitData("returnValue", "CANCALLBACK");
					}
				}else {
					callback = "RANDOM";
					addInitData("returnValue", "RANDOM");
				}
				// NOTCALLBACK leaves callback null and ends here without the balance check.
				if(callback==null){
					return;
				}
				//查询合同参数设置
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
				if(allowExceed){
					ContractVO contract = bfpValueObject.getContract();
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					//已申请金额
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					//保证金
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					
					//未申请额度
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					if(bfpValueObject.getAlterationMoney().compareTo(unMarginBalance)>0){
						addInitData("returnValue", new StringBuilder(String.valueOf(callback)).append("_WARN").toString());
					}
				}
			}
		}else {
			addInitData("returnValue", "RANDOM");
		}
	}

	/**
	 * 撤回流程
	 * 
	 * @throws BfpException
	 */
	public void pullBackData() throws BfpException {
		// Inside a process, computes the contract balance first and refuses when the alteration
		// amount exceeds it with allowExceed off; records with status 1 skip the service call, and
		// others are replaced in "queryList" by the pullBackData service result. Whenever nothing
		// throws, the client receives "hasPullBack".
		setUiEvent(true);
		if (getMActivity().isInProcess()) {
			ContractProgressSettlementVO bfpValueObject = (ContractProgressSettlementVO) getCurrentValueObject();
			//查询合同参数设置
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
			ContractVO contract = bfpValueObject.getContract();
			//累计申请（包括原始金额）
			BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
			//已申请金额
			BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
			//保证金
			BigDecimal marginMoney = getContractAmount(contract,(short) 4);
			
			//未申请额度
			BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
			
			if(bfpValueObject.getAlterationMoney().compareTo(unMarginBalance)>0 && !allowExceed){
				throw new BfpException("回收失败，付款申请不允许超合同总额！");
			}
			if (bfpValueObject.getStatus() != 1) {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(bfpValueObject);
				param1.setParamType(IBfpValueObject.class);
				paramList.add(param1);
				bfpValueObject = (ContractProgressSettlementVO) getServiceInvoker().servcieInvoker
						(getMActivity().getCode(), "pullBackData", paramList);
				getBfpActivityContext().updateItem("queryList", bfpValueObject);
			}
		}
		addInitData("returnValue", "hasPullBack");
	}

	
	/**
	 * 计算已被计量的累计计量金额
	 * @param contract
	 * @return 累计计量金额
	 * @throws BfpException
	 */
	public BigDecimal getSumSettlementMoney(ContractVO contract) throws BfpException {
		// Wraps the contract in one ServiceParam and returns the control service's BigDecimal as
		// is; getSumReceivableMoney below works the same way.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		BigDecimal sumSettleAmount = (BigDecimal)InvokeCtrlService("getSumSettlementMoney", paramList);
		return sumSettleAmount;
	}
	/**
	 * 计算已被计量的累计应收金额
	 * @param contract
	 * @return 累计应收金额
	 * @throws BfpException
	 */
	public BigDecimal getSumReceivableMoney(ContractVO contract) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		BigDecimal sumReceivableMoney = (BigDecimal)InvokeCtrlService("getSumReceivableMoney", paramList);
		return sumReceivableMoney;
	}
	/**
	 * 累计该合同状态为2、3的计量单的FPRESSCONTRACTMONEY，item只做非空判断
	 * @param contract
	 * @param item
	 * @return
	 * @throws BfpException  
	 */
	public BigDecimal getSumPressItemMoney(ContractVO contract,ContractPaymentItemsVO item) throws BfpException{
		// Sums the payable amount over the contract's settlements with status 2 or 3 through the
		// control service's findBySQL; the current record counts too when stored with such a
		// status. The payment item only gates the query: a null contract or item gives zero, as
		// does an empty result or a null aggregate.
		if(contract == null || item == null){
			return BigDecimal.ZERO;
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("select SUM(FPRESSCONTRACTMONEY) from TCONTRACTPROGRESSSETTLEMENT where fcontract='"
				+contract.getOid()+"' and fstatus in(2,3) ",String.class));	
		
		List res = (List) InvokeCtrlService("findBySQL", paramList);
		if(res != null && !res.isEmpty()){
			res = (List)res.get(0);
			return res.get(0) == null ? BigDecimal.ZERO :(BigDecimal)(res.get(0));
		}else{
			return BigDecimal.ZERO;
		}
	
	}
	
	/**
	 * 合同计量付款，根据款项行获取累计计量金额 ,应收款金额
	 * @throws BfpException
	 */
	public void setSettleMoneyAndRecMoneyByPayLine()  throws BfpException {
		// Recomputes settlement, receivable and cumulative amounts from the chosen payment item,
		// then calls changeSettlementMoney to rebuild lines and the payable amount from the new
		// settlement amount, and copies the settlement amount to the applied amount. Without a
		// payment item only the page model is republished.
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
		ContractPaymentItemsVO payLine = vo.getPayMoneyLine();
		
		if(payLine != null){
			BigDecimal exitAlterAmount = vo.getExitAlterAmount() == null ? BigDecimal.ZERO :vo.getExitAlterAmount();
			BigDecimal estimatePaymentAmount = payLine.getEstimatePaymentAmount() == null ? BigDecimal.ZERO:payLine.getEstimatePaymentAmount();
			BigDecimal contractAmount = BigDecimal.ZERO;
			BigDecimal contAndAlterAmount = BigDecimal.ZERO;
			ContractVO contract =vo.getContract();
			if(contract != null){
				//合同原始金额
				contractAmount  = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
			}
			// contAndAlterAmount = exitAlterAmount + signed amount; only count type 3 uses it.
			contAndAlterAmount = contAndAlterAmount.add(exitAlterAmount).add(contractAmount);
			BigDecimal sumSettlementMoney = getSumSettlementMoney(contract);
			// Receivable under basis 1: type 1 is estimate + exitAlterAmount, e.g. 8,000 + 2,000 =
			// 10,000; type 2 is estimate + exitAlterAmount × rate ÷ 100, e.g. 8,000 + 2,000 × 30 ÷
			// 100 = 8,600; type 3 is estimate + contAndAlterAmount × rate ÷ 100 minus the form's
			// cumulative receivable. Dividing by 100 always terminates, so the unscaled divide is
			// exact. Other count types leave the receivable at zero.
			BigDecimal sumReceivableMoney = getSumReceivableMoney(contract);
			//应收款金额
			BigDecimal receivableMoney = BigDecimal.ZERO;
			//计价依据 1,合同清单算量
			if(payLine.getComputationBasis() == 1){
				//计量金额=非合同调量+本期完成量, vo.getSettlementMoney为非合同调量+本期完成量
				vo.setSettlementMoney(estimatePaymentAmount.add(exitAlterAmount));
				//计量类型 1、金额  2、比率  3、完成率
				if(payLine.getCountType() == 1){
					//应收款=非合同调量+完工量的 应付金额	 		
					receivableMoney = receivableMoney.add(exitAlterAmount).add(estimatePaymentAmount);

				}else if(payLine.getCountType() == 2){
					//	本期付款比例*本次累计确认金额	+完工量=应收
					receivableMoney = receivableMoney.add(estimatePaymentAmount).add(exitAlterAmount.multiply(payLine.getPaymentRate().divide(new BigDecimal(100))));

				}else if(payLine.getCountType() == 3){
					//	计量金额为非合同调量+完工量
					//	本期付款比例*（完工量+原始合同金额+合同调量-累计应收款）+完工量=应收
					//	应收=本期付款比例*（完工量+原始合同金额+合同调量）-累计应收款+完工量
					receivableMoney = receivableMoney.add(estimatePaymentAmount).add(contAndAlterAmount.multiply(payLine.getPaymentRate().divide(new BigDecimal(100))).subtract(vo.getSumReceivableMoney()==null?BigDecimal.ZERO:vo.getSumReceivableMoney()));

				}
				//设置应收款金额
				vo.setReceivableMoney(receivableMoney);
				//设置累计计量金额 把原累计计量金额加上本次生效后增加的计量
				vo.setSumSettleMoney(sumSettlementMoney.add(estimatePaymentAmount.add(exitAlterAmount)));
				// The cumulative receivable adds this receivable to the stored total of earlier
				// records.
				vo.setSumReceivableMoney(sumReceivableMoney.add(receivableMoney));

			}else{
				// For any other computation basis the cumulative figures are the stored totals
				// alone and the settlement amount is left as entered.
				vo.setSumSettleMoney(sumSettlementMoney);
				vo.setSumReceivableMoney(sumReceivableMoney);
			}

			//更新产品清单金额
			changeSettlementMoney();
			// The applied amount is copied after changeSettlementMoney, so it matches the
			// settlement amount that method worked with.
			vo.setSettlementApplyMoney(vo.getSettlementMoney());
		}
		enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/**
	 * 通过修改产品清单数量或单价，计算分包工程量清单累计工程量金额
	 * @throws BfpException
	 */
	public void getSubjectLineMoneyByPriceOrNum() throws BfpException{
		setUiEvent(true);
		String subjectLineOid = getParameter("subjectLineOid");
		if(StringUtils.isEmpty(subjectLineOid)){
			return;
		}else{
			parseModeal();
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
			Collection collection  = vo.getLine("contractProgressSubjectLine");
			if(collection == null || collection.isEmpty()){
				return;
			}else{
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				BigDecimal productunAssignMoney = null;
				Iterator<ContractProgressSubjectLineVO> it = collection.iterator();
				while(it.hasNext()){
					ContractProgressSubjectLineVO line = it.next();
					if(line.getOid().equals(subjectLineOid)){
						productunAssignMoney = (line.getAlterationAmount() == null ? BigDecimal.ZERO:line.getAlterationAmount())
								.subtract(getProductTotal(line)).setScale(2);
						
					}
					if(line.getOprStatus() != 3){
						if(line.getAlterationAmount() != null){
							subjectLine_moneySum = subjectLine_moneySum.add(line.getAlterationAmount());

						}

					}
				}
				addInitData("returnValue", subjectLine_moneySum + "," + (productunAssignMoney == null ?"":productunAssignMoney));

			}
		}
		
	}
	/**
	 * 修改分包合同明细行中的金额
	 * 
	 * @throws BfpException
	 */
	public void changeSubjectLineMoney() throws BfpException {
		// Gives the same "total,unassigned" text as getSubjectLineMoneyByPriceOrNum; nothing is
		// returned when the oid parameter is empty or the settlement has no subject lines.
		setUiEvent(true);
		// 从页面获取合同金额变更表体行的oid
		String subjectLineOid = getParameter("subjectLineOid");

		if (!StringUtils.isEmpty(subjectLineOid)) {
			this.parseModeal();
			// 页面变更金额
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
			// 获取合同金额变更明细
			Collection collection = vo.getLine("contractProgressSubjectLine");
			if (collection != null && !collection.isEmpty()) {
				// 总的变更金额
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				// 未分配的金额
				BigDecimal productunAssignMoney = null;
				// 查询所有明细行，并计算分配金额总和
				Iterator<ContractProgressSubjectLineVO> it = collection.iterator();
				while (it.hasNext()) {
					ContractProgressSubjectLineVO line = it.next();
					// 如果选择了合同金额变更中的一条，那么计算分配金额和未分配金额
					if (line.getOid().equals(subjectLineOid)) {
						// 变更金额
						// 未分配的金额等于调整金额与已分配产品的总金额之差
						productunAssignMoney = (line.getAlterationAmount() == null ? BigDecimal.ZERO : line.getAlterationAmount()).subtract(getProductTotal(line)).setScale(2);
					}
					// 如果未删除则计算分包的调整金额
					if (line.getOprStatus() != 3 && line.getAlterationAmount() != null) {
						subjectLine_moneySum = subjectLine_moneySum.add(line.getAlterationAmount());
					}
				}
				addInitData("returnValue", subjectLine_moneySum + "," + (productunAssignMoney == null ? "" : productunAssignMoney));
				return;
			}
		}
	}

	/**
	 * Walks the product-assignment lines of each subject line not marked 3 and gathers product
	 * names with a negative price, number or money into comma lists, printing each product's name
	 * and oprStatus to standard output.
	 */
	private void checkProductAssignLine(ContractProgressSettlementVO vo) throws BizException {
		Collection<ContractProgressSubjectLineVO> subjectCollection = (Collection<ContractProgressSubjectLineVO>) vo.getLine("contractProgressSubjectLine");
		if ((subjectCollection != null) && (!subjectCollection.isEmpty())) {
			for (ContractProgressSubjectLineVO subjectLine : subjectCollection) {
				if (subjectLine.getOprStatus() != 3) {
					StringBuffer subjectSB = new StringBuffer();

					Collection<ContractProcessProductAssignLineVO> productAssign_Collection = subjectLine.getAssignProductLines();
					if ((productAssign_Collection != null) && (!productAssign_Collection.isEmpty())) {
						StringBuffer productAssignPriceSB = new StringBuffer();
						StringBuffer productAssignNumberSB = new StringBuffer();
						StringBuffer productAssignMoneySB = new StringBuffer();

						for (ContractProcessProductAssignLineVO productAssignLine : productAssign_Collection) {
							// 当前产品行分配单价为负数
							if ((productAssignLine.getPrice() != null) && (productAssignLine.getPrice().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignPriceSB.append(productAssignLine.getProduct().getName() + ",");
							}
							// 当前产品分配数量为负数
							if ((productAssignLine.getNumber() != null) && (productAssignLine.getNumber().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignNumberSB.append(productAssignLine.getProduct().getName() + ",");
							}
							// 当前产品分配金额为负数
							if ((productAssignLine.getMoney() != null) && (productAssignLine.getMoney().compareTo(BigDecimal.ZERO) < 0)) {
								productAssignMoneySB.append(productAssignLine.getProduct().getName() + ",");
							}
							System.out.println(productAssignLine.getProduct().getName() + "-状态:" + productAssignLine.getOprStatus());
						}

						String subjectName = "";
						String costpname = "";
						if (vo.getProject() != null) {
							subjectName = subjectLine.getProjectSubject() == null ? "" : subjectLine.getProjectSubject().getName();
							costpname = subjectLine.getCostproject() == null ? "" : subjectLine.getCostproject().getName();
						}
						else {
							subjectName = subjectLine.getCompanySubject() == null ? "" : subjectLine.getCompanySubject().getName();
						}
					}

					if (subjectSB.length() > 0) {
						throw new BizException(subjectSB.toString());
					}
				}
			}
		}
	}
	
	/**
	 * 是否启用合同科目
	 * @throws BfpException 
	 */
	public void isStartContractSubject() throws BfpException {
		// Answers false without calling the service when company or project is missing; otherwise
		// returns the service's answer for that pair.
		setUiEvent(true);
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if(vo.getCompany()==null){
			addInitData("returnValue",false);
			return;
		}
		if(vo.getProject()==null){
			addInitData("returnValue",false);
			return;
		}
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(vo.getCompany(),CompanyVO.class);
		spList.add(sp);
		sp=new ServiceParam(vo.getProject(),ProjectVO.class);
		spList.add(sp);
		Boolean isStart=(Boolean) InvokeCtrlService("isStartContractSubject",spList);
		addInitData("returnValue",isStart);
	}
	
	/**
	 * For every detail collection of the passed object, entries with oprStatus 1 are removed and
	 * all others, with their nested lines, are set to 3 through deleteOprStatus.
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		Collection line;
		IDetailValueObject valueObject1;
		Iterator iter;
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines == null)
			return;

		Iterator it = lines.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			line = (Collection) entry.getValue();
			if (line != null) {
				iter = line.iterator();
				while (iter.hasNext()) {
					valueObject1 = (IDetailValueObject) iter.next();
					if (valueObject1.getOprStatus() == 1) {
						iter.remove();
					} else {
						this.deleteOprStatus(valueObject1);
					}
				}
			}
		}
	}

	/**
	 * Marks the object 3 first, then recurses through every detail collection named in getLines,
	 * so a whole subtree ends up marked.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Iterator iter;
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty())
			return;

		Iterator it = lines.keySet().iterator();
		String linePropertyCode;
		Collection detail;
		IDetailValueObject detailVO;
		while (it.hasNext()) {
			linePropertyCode = (String) it.next();
			detail = valueObject.getLine(linePropertyCode);
			if (detail != null && !detail.isEmpty()) {
				iter = detail.iterator();
				while (iter.hasNext()) {
					detailVO = (IDetailValueObject) iter.next();
					this.deleteOprStatus(detailVO);
				}
			}
		}
	}

	/**
	 * Rebuilds a subject line's product-assignment lines from the "datas" parameter, rows split on
	 * "@" and fields on ",": oid, price, number, money, optional remark; e.g.
	 * "P1,10,3,30,ok@P2,5,2,10" gives two lines, the second without remark. Products are resolved
	 * in the tree cached by initContractProcessProductAssignLine; an oid not found leaves the
	 * product null. An empty numeric field such as "P1,,3,30" makes new BigDecimal throw
	 * NumberFormatException.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO)detailValueObject;
		if (linevo!=null){
			removeAllDetail(linevo);
			Collection<ContractProcessProductAssignLineVO> col_product = new HashSet<ContractProcessProductAssignLineVO>();
			//从活动上下文中取产品结构行集合
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>)getBfpActivityContext().get("list_ProductStructLineVO");
			//从页面得到产品相关参数
			//参数传递结构为 存储到页面表格里的产品时，通过 , 分割各个产品要素，数据由oid，单价，数量，金额，备注，以@分割各产品，传递格式如：oid,单价,数量,金额,备注@oid,单价,数量,金额,备注
			String datas = getParameter("datas");
			if(datas!=null&& !"".equals(datas)){
				String[] row_products = datas.split("@");
				if(row_products!=null && row_products.length>0){
					for(int i=0;i<row_products.length;i++){
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0]==null?"":data_prodcut[0];
						BigDecimal unit = data_prodcut[1]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
						BigDecimal sum = data_prodcut[2]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
						BigDecimal money = data_prodcut[3]==null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
						String remark="";
						if(data_prodcut.length>4){
							remark = data_prodcut[4]==null?"":data_prodcut[4].toString();
						}else{
							remark="";
						}
						//新建产品分配行
						ContractProcessProductAssignLineVO caspalvo = (ContractProcessProductAssignLineVO)createNewDetailValueObject(getDetailMClass("contractProgressSubjectLine.contractProcessProductAssignLine"));
						caspalvo.setProduct(getProductStructLine(list_products,oid));
						caspalvo.setPrice(unit);
						caspalvo.setNumber(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short)1);
						caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						col_product.add(caspalvo);
					}
				}
			}
			// The rebuilt set replaces the line's product-assignment collection before the base
			// saveDetail runs.
			linevo.setContractProcessProductAssignLine(col_product);
		}
		super.saveDetail(linevo);
	}
	
	/**
	 * Republishes the current value object and rebuilds the edit UI; getExecActionResult maps this
	 * action to "mntInput".
	 */
	public void refreshContractProgressSettlement() throws BfpException {
		this.getValueObject();
		addInitData("oprValueObject", this.getValueObject());
		enrollOprValueObject(getValueObject());
		this.initEditUI();
	}

	/**
	 * 得到产品容器中相对应的产品
	 * @param list_products
	 * @param product_oid
	 * @return
	 */
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String product_oid) {
		// Scans for a leaf node whose oid matches; there is no break, so with duplicate oids the
		// last match wins, and a null or empty list or oid gives null.
		ProductStructLineVO vo = null;
		if (list_products == null || list_products.isEmpty()) return vo;
		if(product_oid==null || "".equals(product_oid)) return vo;		
		for (ProductStructLineVO pslvo : list_products) {//从产品容器中取出与产品oid对应的产品
				if (pslvo.isLeaf() && pslvo.getOid().equals(product_oid)) {
					vo = pslvo;
				}
		}
		return vo;
	}
	
	/**
	 * Fetches a new id from the control service, with no parameters, and returns it as
	 * returnValue.
	 */
	public void createLineOid() throws BfpException {
		this.setUiEvent(true);
		String result = (String) this.InvokeCtrlService("getAutoGenerateId", null);
		this.addInitData("returnValue", result);
	}

	/**
	 * Parses the posted form and re-registers the resulting value object with nothing else done.
	 */
	public void setHdVOValueObject() throws BfpException {
		setUiEvent(true);
		this.parseModeal();
		enrollOprValueObject(this.getValueObject());
	}
	
	
	/**
	 * Prepares the subject-line detail form for product assignment. A header with oprStatus 1 sets
	 * the line to 1; a header with 2 sets the line to 2 unless the line is already 1. Subject
	 * code, name and assign type come from the project subject when the header has a project, else
	 * the company subject, and null price, number, amount and unassigned amount become zero before
	 * the UI metadata is published.
	 */
	public void ProductAssign() throws BfpException {
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) this.getValueObject();
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO) this.getCurrentDetailValueObject();
		if(linevo==null)linevo = new ContractProgressSubjectLineVO();
			if (vo.getOprStatus() == 1) {
				linevo.setOprStatus((short) 1);
			} else if (vo.getOprStatus() == 2 && linevo.getOprStatus() != 1) {
				linevo.setOprStatus((short) 2);
			}
		
			if (vo.getProject() == null) {
				if (linevo.getCompanySubject() != null) {
					linevo.setSubjectCode(linevo.getCompanySubject().getCode());
					linevo.setSubjectName(linevo.getCompanySubject().getName());
					linevo.setAssignType(linevo.getCompanySubject().getApportionType());
				}
			} else {
				if (linevo.getProjectSubject() != null) {
					linevo.setSubjectCode(linevo.getProjectSubject().getCode());
					linevo.setSubjectName(linevo.getProjectSubject().getName());
					linevo.setAssignType(linevo.getProjectSubject().getApportionType());
				}
			}

			linevo.setPrice(linevo.getPrice() == null ? BigDecimal.ZERO : linevo.getPrice());
			linevo.setNumber(linevo.getNumber() == null ? BigDecimal.ZERO : linevo.getNumber());
			linevo.setAlterationAmount(linevo.getAlterationAmount() == null ? BigDecimal.ZERO : linevo.getAlterationAmount());
			linevo.setUnAssignMoney(linevo.getUnAssignMoney() == null ? BigDecimal.ZERO : linevo.getUnAssignMoney());
			
			this.enrollOprDetailValueObject(linevo);
			addInitData("oprDetailValueObject", linevo);

			MUI mui = getCurrentEditMUI(this.getDetailMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getDetailMClass());
			this.setPropertyMap(this.getDetailMClass(), "oprDetailValueObject");
			this.initialData();
	}

	/**
	 * Writes the product tree for a subject line as tree-grid JSON {"total": n, "rows": [...],
	 * "footer": [...]} and caches the project's tree as "list_ProductStructLineVO" for saveDetail.
	 * Every node is followed by one comma, so cutting at lastIndexOf(",") removes only the final
	 * one. With no project a fixed empty result with a zero footer is written. The response is
	 * declared text/html in gbk.
	 */
	public void initContractProcessProductAssignLine() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) this.getValueObject();
		//从页面获取表体行
		ContractProgressSubjectLineVO linevo = (ContractProgressSubjectLineVO) this.getDetailValueObject();
		if(linevo==null){
			linevo = new ContractProgressSubjectLineVO();
		}
		//按表头的项目查询产品
		List<ProductStructLineVO> list_Product=getProductStructLineVOs((ProjectVO) vo.getProject());
		
		//将产品集合存入容器，便于使用
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		
		if(list_Product!=null){
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers, linevo, lines, "", "");
			// total counts every tree node not marked 3, branches included.
			int total=countLines(lines);
			treeJson.append("{\"total\":").append(total)
			.append(",\"rows\":[");
			if(!handlers.toString().equals(""))treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			treeJson.append("],");
			treeJson.append(parseContractProgressSubjectLineVOs(linevo));
			treeJson.append("}");
		}else{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"sumSettleMoney\":\"0.00\",\"sumSettleCount\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep=getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());	
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A null project gives null, which initContractProcessProductAssignLine treats as an empty
	 * tree.
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		if(project!=null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project == null ? null : project, ProjectVO.class));
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) this.InvokeCtrlService("findProductByProject", splist);
			return list;
		}else{
			return null;
		}
	}
	/**
	 * 输出产品分配行
	 * 
	 * @param handlers
	 * @param subject_line
	 * @param lines
	 * @param struId
	 * @param parentOid
	 * @throws BfpException 
	 */
	private void parseProductStructLineHtml(StringBuffer handlers, ContractProgressSubjectLineVO subject_line, Collection lines,
			String struId, String parentOid) throws BfpException {
		// Emits the children of the node with the given struId, sorted by struId, each followed by
		// its own children, so rows come out in pre-order, e.g. 0001, 00010001, 0002. A node whose
		// product has no assignment line gets an empty line, so its amounts print as zero.
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		list = this.sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});

		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractProcessProductAssignLineVO linevo = getContractProcessProductAssignLineVO(subject_line, pslvo);
				//如果分配中没有合同金额中当前分配行的产品，那么需要新建一条
				if(linevo==null){
					linevo = new ContractProcessProductAssignLineVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo, subject_line.getAssignType(), pslvo, parentOid, i)).append(",");
				this.parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}
	// 获取当下一层次Struid的产品结构树型数据VO
		@SuppressWarnings("rawtypes")
		protected List findTreeLinesNextLayer(Collection lines, String struid) {
			// A child's struId is its parent's plus exactly four characters: for "0001" this takes
			// "00010002" but not "000100020003" or "0002", and the empty string selects the
			// four-character roots. Nodes with oprStatus 3 are skipped.
			List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
			if (lines != null && lines.size() > 0) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
					if (lineVO.getOprStatus() != 3 && lineVO.getStruId().length() - 4 == struid.length() && lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
						list.add(lineVO);
					}
				}
			}
			return list;
		}
		// 对树型结构的数据进行排序
		@SuppressWarnings({ "rawtypes", "unchecked" })
		protected List sortTreeDatas(List treeDatas, Comparator compare) {
			// Sorts the passed list in place and returns that same list; null is returned
			// unchanged.
			if (treeDatas == null)
				return treeDatas;
			Collections.sort(treeDatas, compare);
			return treeDatas;
		}
	
	/**
	 * Returns the first assignment line not marked 3 whose product oid equals the tree node's oid,
	 * or null when none does.
	 */
	private ContractProcessProductAssignLineVO getContractProcessProductAssignLineVO(ContractProgressSubjectLineVO casslvo,ProductStructLineVO pslvo){
		ContractProcessProductAssignLineVO lineVO=null;
		Collection contractASLines=casslvo.getContractProcessProductAssignLine();
		if(contractASLines!=null && contractASLines.size()>0){
			Iterator iter=contractASLines.iterator();
			//如果合同金额中在assignLine有行存储产品，并且该行状态非删除状态，并且其中产品与当前产品相同那么取出该行
			while (iter.hasNext()) {
				ContractProcessProductAssignLineVO linevo = (ContractProcessProductAssignLineVO)iter.next();
				if(linevo.getOprStatus()!=3&&linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO = linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	
	/**
	 * 将产品结构行及其分配数据拼接为树形表格的一个节点
	 * 
	 * @param casslvo
	 * @param assignType
	 * @param pslvo
	 * @param oid
	 * @param i
	 * @return
	 * @throws BfpException 
	 */
	private String parseSubjectTreeToOpenNode(ContractProcessProductAssignLineVO casslvo, short assignType,
			ProductStructLineVO pslvo, String oid, int i) throws BfpException {
		// Builds one row object: product name and areas from the tree node, amounts from the
		// assignment line, every number at two decimals half up and written as a string, text
		// through string2Json. Only leaf nodes carry the assign-type area. _parentId is the struId
		// minus its last four characters, so "00010002" points to "0001" and roots get "".
		StringBuilder node = new StringBuilder();
		
		BigDecimal unit = casslvo.getPrice() == null ? BigDecimal.ZERO : casslvo.getPrice();
		BigDecimal sum = casslvo.getNumber() == null ? BigDecimal.ZERO : casslvo.getNumber();
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
		BigDecimal sumSettleMoney = casslvo.getSumSettleMoney() == null ? BigDecimal.ZERO : casslvo.getSumSettleMoney();
		BigDecimal sumSettleCount = casslvo.getSumSettleCount() == null ? BigDecimal.ZERO : casslvo.getSumSettleCount();
		BigDecimal averagePrice = casslvo.getAveragePrice() == null ? BigDecimal.ZERO : casslvo.getAveragePrice();
		String remark = casslvo.getRemark();
		//产品结构行oid
		node.append("{\"id\":\""+pslvo.getOid()+"\",");
		node.append("\"struId\":\""+(pslvo.getStruId()==null?"":pslvo.getStruId())+"\",");
		node.append("\"productName\":\""+(pslvo.getName()==null?"":StringUtils.string2Json(pslvo.getName()))+"\",");
		node.append("\"check\":\""+pslvo.isLeaf()+"\",");
		if (pslvo.isLeaf()) {
			BigDecimal area = this.getAssignTypeArea(assignType, pslvo);// 按照产品的分配类型分别取出按照不同的分配类型取出产品的基数面积
			node.append("\"area\":\""+(area==null?BigDecimal.ZERO:area).setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		}else{
			node.append("\"area\":\""+BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");	
		}		
		node.append("\"architectureArea\":\""+(pslvo.getBuildingArea() == null ? BigDecimal.ZERO : pslvo.getBuildingArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");		
		node.append("\"coverArea\":\""+(pslvo.getOccupyArea() == null ? BigDecimal.ZERO : pslvo.getOccupyArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");		
		node.append("\"salableArea\":\""+(pslvo.getSaleableArea() == null ? BigDecimal.ZERO : pslvo.getSaleableArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");
		node.append("\"comprisingConstructionArea\":\""+(pslvo.getUsableArea() == null ? BigDecimal.ZERO : pslvo.getUsableArea().setScale(2,BigDecimal.ROUND_HALF_UP))+"\",");
		node.append("\"unit\":\""+unit.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sum\":\""+sum.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"money\":\""+money.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sumSettleMoney\":\""+sumSettleMoney.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"sumSettleCount\":\""+sumSettleCount.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"averagePrice\":\""+averagePrice.setScale(2,BigDecimal.ROUND_HALF_UP)+"\",");
		node.append("\"remark\":\""+(remark==null?"":StringUtils.string2Json(remark))+"\",");
		node.append("\"_parentId\":\""+pslvo.getStruId().substring(0, pslvo.getStruId().length() - 4)+"\"}");	
		return node.toString();
	}
 
	
	/** 获取产品结构数据基础面积类型的面积
	 * @param assignType
	 * @param pslvo
	 * @return BigDecimal
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo)
	{
		// Chooses the area by assign type: 1 building, 2 occupied, 3 saleable, 4 usable, anything
		// else zero. The chosen field may be null, which parseSubjectTreeToOpenNode replaces with
		// zero.
		BigDecimal area=BigDecimal.ZERO;
		//建筑面积
		if(assignType==1)
		{
			area=pslvo.getBuildingArea();
		}
		//占地面积
		else if(assignType==2)
		{
			area=pslvo.getOccupyArea();
		}
		//可售面积
		else if(assignType==3)
		{
			area=pslvo.getSaleableArea();
		}
		//套内面积
		else if(assignType==4)
		{
			area=pslvo.getUsableArea();
		}
		else
		{
			area=BigDecimal.ZERO;
		}
		return area;
	}

	/**统计明细行
	 * @param lines
	 * @return int
	 */
	private int countLines(Collection lines)
	{
	 // Counts entries whose oprStatus is not 3; a null or empty collection gives 0.
	 int i=0;
	 if (lines!=null&&lines.size()>0)
	 {
		 Iterator iter=lines.iterator();
		 while (iter.hasNext())
	      {
			 IBfpValueObject valueObject = (IBfpValueObject) iter.next();
			 if (valueObject.getOprStatus() == 3)
	            continue;
			 i++;

		  }
		  return i;
	 }
		
		return i;
		 
	}
	 
	 /**科目明细行系数分摊 统计信息 格式化为字符串
	 * @param linevo
	 * @return String
	 */
	private String parseContractProgressSubjectLineVOs(ContractProgressSubjectLineVO linevo) {
		 // Returns only the "footer" member, without surrounding braces, for insertion into the
		 // tree JSON: totals of number and money over lines not marked 3, at two decimals half up.
		 StringBuffer buffer=new StringBuffer();
		    //单价合计
		    BigDecimal totalUnit=BigDecimal.ZERO;
		    //数量合计
			BigDecimal totalSum=BigDecimal.ZERO;
			//金额合计
			BigDecimal totalMoney=BigDecimal.ZERO;
			if(linevo!=null){
				Collection<ContractProcessProductAssignLineVO> lines=linevo.getContractProcessProductAssignLine();
		            if ((lines!=null)&&(lines.size()>0))
		            {
		                Iterator iter=lines.iterator();
		                while (iter.hasNext())
		                {
		                	ContractProcessProductAssignLineVO line = (ContractProcessProductAssignLineVO) iter.next();
		                    if (line != null && (line.getOprStatus() != 3))
		                    {
		                    	BigDecimal unit = (line.getPrice() == null) ? BigDecimal.ZERO : line.getPrice();
		                    	BigDecimal sum = (line.getNumber() == null) ? BigDecimal.ZERO : line.getNumber();
		                    	BigDecimal moeny = (line.getMoney() == null) ? BigDecimal.ZERO : line.getMoney();
		                    	
		                    	totalSum=totalSum.add(sum);
		                    	totalMoney=totalMoney.add(moeny);
		                    }
		              }
	         }
			
		}
		 buffer.append("\"footer\":[{\"productName\":\"合计\"")
		       .append(",\"sum\":\"").append(totalSum.setScale(2, RoundingMode.HALF_UP)).append("\"")
		       .append(",\"money\":\"").append(totalMoney.setScale(2, RoundingMode.HALF_UP)).append("\"")
		       .append(",\"iconCls\":\"icon-sum\"}]");
		 return buffer.toString();
	 }

	/** 获取某个科目下产品分摊金额合计
	 * @param lineVO
	 * @return BigDecimal
	 */
	public BigDecimal getProductTotal(ContractProgressSubjectLineVO lineVO)
	{
		// Sums money over assignment lines not marked 3, nulls as zero; a null line or empty
		// collection gives zero.
		BigDecimal sum=BigDecimal.ZERO;
		if(lineVO!=null){
			    Collection<ContractProcessProductAssignLineVO> collection =lineVO.getContractProcessProductAssignLine();
			    if(collection!=null&&collection.size()>0){
			    	Iterator iterator=collection.iterator();
			    	while(iterator.hasNext()){
			    		ContractProcessProductAssignLineVO contractProductAssignLineVO=(ContractProcessProductAssignLineVO) iterator.next();
			    		
			    		if(contractProductAssignLineVO!=null&& contractProductAssignLineVO.getOprStatus() != 3){
			    			BigDecimal amount= (contractProductAssignLineVO.getMoney() == null) ? BigDecimal.ZERO : contractProductAssignLineVO.getMoney();
			    			sum=sum.add(amount);
			    		}
			    	}
			    	
			    	return sum;
			    }
			
		}
		return sum;
	}
	
	/**
	 * 合同变更修改
	 * 
	 * @throws BfpException
	 */
	public void changeContractAlterAtion() throws BfpException {
		// Refreshes the alteration line whose linked alteration has the oid in "alterOid" with
		// that alteration's voucher, type, dates, people and amounts, then sums originalAmount
		// over every alteration line, nulls as zero, into exitAlterAmount and returns it.
		// "boardPage" is echoed back as boardPageN.
		this.setUiEvent(true);
		this.parseModeal();
		String alterOid = getParameter("alterOid");
		String boardPage = getParameter("boardPage");
		ContractProgressSettlementVO settlementVO = (ContractProgressSettlementVO) getValueObject();
		BigDecimal totalAlterAmount = BigDecimal.ZERO;
		ContractAlterAtionVO contractAlterAtion=null;
		if (settlementVO!=null) {
             Collection<ContractAlterAtionVO> collection=settlementVO.getContractAlterAtion();
			
             if(collection!=null&&collection.size()>0){
            	 for(ContractAlterAtionVO contractAlterAtionVO:collection){
            			if(contractAlterAtionVO!=null&&contractAlterAtionVO.getAlterName()!=null&&contractAlterAtionVO.getAlterName().getOid().equals(alterOid)){
            				ContractAlterationVVO alter=contractAlterAtionVO.getAlterName();
            				if(alter!=null&&alterOid!=null&&alter.getOid().equals(alterOid)){
            					contractAlterAtionVO.setAlterVoucherId(alter.getVoucherID());
            					contractAlterAtionVO.setAlterationEffect(alter.getAlterationEffect());
            					contractAlterAtionVO.setAlterstionCalculateAmount(alter.getAlterstionCalculateAmount());
            					contractAlterAtionVO.setAlterType(alter.getType());
            					contractAlterAtionVO.setAlterVoucherDate(alter.getVoucherDate());
            					contractAlterAtionVO.setApplyMan(alter.getApplyMan());
            					contractAlterAtionVO.setDutyDepartment(alter.getDutyDepartment());
            					contractAlterAtionVO.setOriginalAmount(alter.getOriginalAmount());
            					contractAlterAtionVO.setProfessional(alter.getProfessional());
            					contractAlterAtionVO.setSettlementDate(alter.getSettlementDate());
            					contractAlterAtionVO.setApplyAmount(alter.getAlterstion());
            					contractAlterAtionVO.setConfirmAmount(alter.getAlterstion());
            				}
            			}
            			
            			if(contractAlterAtionVO!=null){
            			  BigDecimal alterAmount=contractAlterAtionVO.getOriginalAmount()==null
            		      ? BigDecimal.ZERO:contractAlterAtionVO.getOriginalAmount();
            			  totalAlterAmount=totalAlterAmount.add(alterAmount);
            		    }
            			contractAlterAtion=contractAlterAtionVO;
            		}
             }
		}
		settlementVO.setExitAlterAmount(totalAlterAmount);

		addInitData("boardPageN", boardPage);
		this.addInitData("returnValue", settlementVO.getExitAlterAmount());
		this.initEditUI();

	}

	/**
	 * After the base step, whenever the page model has a value object, publishes the tab titles
	 * and the settings the page reads: enditIncomeTax, the contract tax's income rate when
	 * present, amountNotEdit and enableOffsetPay.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (hasInitData("oprValueObject")) {
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();

			addInitData("subTitle", getSubTitleName(vo));

			boolean enditIncomeTax = ((Boolean) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
							vo == null ? getCompany() : vo.getCompany(),
							vo == null ? null : vo.getProject()))
					.booleanValue();
			addInitData("enditIncomeTax", enditIncomeTax);
			if (vo.getContract()!= null
					&& vo.getContract().getTaxs() != null)
				addInitData("incomeRates", vo.getContract().getTaxs()
						.getIncomeRates());
			boolean amountNotEdit = ((Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.amountNotEdit,
							vo.getCompany(), vo.getProject()))
					.booleanValue();
			addInitData("amountNotEdit", amountNotEdit);
			boolean enableOffsetPay = ((Boolean) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.enableOffsetPay,
							vo.getCompany(), vo.getProject())).booleanValue();
			addInitData("enableOffsetPay", enableOffsetPay);
		}
	}
	
	
	/**
	 * For the subject grid, hides the column that does not apply: projectSubject width 0 without a
	 * project, companySubject width 0 with one. Most actions read the project from the value
	 * object; showInformation and viewDetail use the session's "detailData" when it has the
	 * requested oid, otherwise count the record's project by HQL with a bound parameter.
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params)
			                        throws BfpException {
		MUIItem tableItem = getTableMUIItem(property);
		if (tableItem != null
				&& "contractProgressSubjectLine".equals(property)) {
			boolean hasProject=false;
			if(!getAction().getCode().equals("showInformation") && !getAction().getCode().equals("viewDetail")){
				hasProject=(getValueObject()==null ? false:BeanUtils.getValue(getValueObject(),"project")!=null);
			}else{
				IBfpValueObject bfpValueObject = null;
				if (bfpValueObject == null) {
					bfpValueObject = (IBfpValueObject) getSession().get("detailData");
					if (!StringUtils.isEmpty(getParameter("oid"))
							&& bfpValueObject != null
							&& !getParameter("oid").equals(bfpValueObject.getOid()))
						bfpValueObject = null;
					if (bfpValueObject == null) {
						String oid = getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							String hql = "select count(vo.project.oid) from ContractProgressSettlementVO vo"
									+ " where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, java.lang.String.class));
							listParam.add(new ServiceParam(new Object[] { oid },	Object[].class));
							List rs = (List) InvokeCtrlService("findByHQL",listParam);
							// count(vo.project.oid) is 1 when the record has a project and 0
							// otherwise.
							long count = ((Long) rs.get(0)).longValue();
							hasProject=(count>0);
						}
					}
				}
			    if(bfpValueObject!=null)
			    	hasProject = (BeanUtils.getValue(bfpValueObject,"project") != null);
			}
			
			// Widths are changed on the object clone() returns; if cloning fails, the item from
			// getTableMUIItem itself is changed.
			try {
				tableItem =(MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
			for (int i = 0; (subPropertyItemList != null)&&i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("projectSubject".equals(item.getMProperty().getCode())){
					if(!hasProject)
					   item.setWidth(0);
				}else if ("companySubject".equals(item.getMProperty().getCode())){
					if(hasProject)
					   item.setWidth(0);
				}
			}

		}
		return getJqGridUtils().getJqGridEditModel(property, params, tableItem);
	}
	
	
	/**
	 * 保存合同变更
	 * @throws BfpException
	 */
	public void saveContractAlterAtion() throws BfpException {
		// Replaces the settlement's alteration lines with those for the oids in "oids": each oid
		// is quoted with doubled quotes and joined, e.g. a,b becomes 'a','b', and the service
		// returns the matching alterations. Each becomes a new line copying voucher, type, effect,
		// people, dates and amounts, and exitAlterAmount becomes the sum of their original
		// amounts. A non-empty oid list that finds nothing keeps the lines but sets
		// exitAlterAmount to zero.
		this.parseJqGridDatas(); //解析json数据
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO) getValueObject();
		if (vo!=null) {
			ProjectVO project=(ProjectVO) vo.getProject();
			Collection<ContractAlterAtionVO> coll=vo.getContractAlterAtion();
			if(coll==null){
				coll=new HashSet<ContractAlterAtionVO>();
			}
			
			String alterAtion_oid = getParameter("oids");
			if(alterAtion_oid!=null&&!"".equals(alterAtion_oid)){
				String alterAtionoids="";
				String [] alterAtion_oids=alterAtion_oid.split(",");
				for(String oid:alterAtion_oids){
					alterAtionoids+="'"+oid.replace("'", "''")+"',";
				}
				if(alterAtionoids!=null&&!"".equals(alterAtionoids)){
					alterAtionoids=alterAtionoids.substring(0,alterAtionoids.length()-1);
				}
				BigDecimal exitAlterAmount=BigDecimal.ZERO;
				List<ServiceParam> splist=new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo, ContractProgressSettlementVO.class));
				splist.add(new ServiceParam(alterAtionoids,java.lang.String.class));
				java.util.List<ContractAlterationVVO>  list =(List<ContractAlterationVVO>) InvokeCtrlService("findContractAlterationVByOids",splist);
				if(list!=null&&!list.isEmpty()){
					//先删除明细行重新添加
					vo.removeAllLine("contractAlterAtion");
					  for(ContractAlterationVVO alterationV : list){
						         ContractAlterAtionVO line =(ContractAlterAtionVO)createNewDetailValueObject(getMClass(new ContractAlterAtionVO().getMClassCode()));
						         line.setParent(vo);
						         line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						         line.setAlterName(alterationV);
						         line.setAlterVoucherId(alterationV.getVoucherID());
						         line.setAlterVoucherDate(alterationV.getApplyDate());
						         line.setAlterType(alterationV.getType());
						         line.setAlterationEffect(alterationV.getAlterationEffect());
						         line.setProfessional(alterationV.getProfessional());
						         line.setAlterstionCalculateAmount(alterationV.getAlterstionCalculateAmount());
						         line.setApplyMan(alterationV.getApplyMan());
						         line.setDutyDepartment(alterationV.getDutyDepartment());
						         line.setOriginalAmount(alterationV.getOriginalAmount());
						         line.setSettlementDate(alterationV.getSettlementDate());
						         line.setApplyAmount(alterationV.getAlterstion());
						         line.setConfirmAmount(alterationV.getAlterstion());
						         coll.add(line);
						         exitAlterAmount=exitAlterAmount.add(line.getOriginalAmount());
						  }
					 }
				  vo.setContractAlterAtion(coll);	
				   vo.setExitAlterAmount(exitAlterAmount);  
			   }
		 }
		    initEditUI();
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
		
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	
	/** 一键分摊 
	 */ 
	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
		// Splits a subject line's amount over the selected product structures by the rates of the
		// matching contract subject's assignment lines; no-tax = amount − input tax. Example:
		// amount 100, tax 9, number 10, rates 0.4 and 0.6: the first gets 40.00, no-tax 36.40, tax
		// 3.60, number 4.00, price 10.00; the last 60.00, 54.60, 5.40 and 6.00. When no row
		// results, the base class's weighting is used instead.
		assignMoney=assignMoney==null?BigDecimal.ZERO:assignMoney;
		incomeRates=incomeRates==null?BigDecimal.ZERO:incomeRates;
		inputTax=inputTax==null?BigDecimal.ZERO:inputTax;
		BigDecimal noTaxAmount=assignMoney.subtract(inputTax).setScale(2,BigDecimal.ROUND_HALF_UP);
		//jsonarray返回，用于赋值到grid中
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		ContractProgressSettlementVO  settle=(ContractProgressSettlementVO) vo;
		//获取到合同
		ContractVO  contract=settle.getContract();
		//科目行
		ContractProgressSubjectLineVO  _subject = null;
		Collection<ContractProgressSubjectLineVO> subjectLines=settle.getContractProgressSubjectLine();
		for(ContractProgressSubjectLineVO subject:subjectLines)
		{
			if(subject.getOid().equals(subjectOid))
			{
				_subject=subject;
				break;
			}
		}
		//取得合同科目下各产品结构的分摊比例
		Map   productData = null;
		Collection<SubjectLineVO>   css = contract.getSubjectLine();
		// The contract subject is matched by project subject when the settlement has a project,
		// else by company subject; a later match overwrites an earlier one.
		for(SubjectLineVO s:css)
		{
			if((settle.getProject()!=null)&&(s.getProjectSubject().equals(_subject.getProjectSubject())))
			{
				 productData = getProductAssignRate(s.getContractProductAssignLine());
				 
			}
			else if((settle.getProject()==null)&&(s.getCompanySubject().equals(_subject.getCompanySubject())))
			{
				productData = getProductAssignRate(s.getContractProductAssignLine());
			}
		}
		//选中的产品结构数量
		int productNum =0;
		// productNum is the count of oids in the comma list, and the matching line whose position
		// equals that count receives the remainders.
		productNum = productOids.split(",").length;
		
		Collection products =_subject.getContractProcessProductAssignLine();
		//当productData存在用于分摊的值时，使用清单值，否则再按传统方式（按权重）计算
		if((productData!=null)&&(products!=null)&&(productData!=null)&&(!productData.isEmpty()))
		{
			int n = 1;//判断是不是最后一个产品结构
			//按照清单分摊的合计值
			BigDecimal sumAssignMoney=BigDecimal.ZERO,sumNoTax=BigDecimal.ZERO,sumNumber=BigDecimal.ZERO;
			//循环所有符合条件的产品
			Iterator<ContractProcessProductAssignLineVO> it =products.iterator();
			while(it.hasNext())
			{
				ContractProcessProductAssignLineVO pal = it.next();
				if((pal.getProductStruct()!=null)&&(productOids.contains(pal.getProductStruct().getOid())))
				{
					BigDecimal rate = (BigDecimal)(productData.get(pal.getProductStruct().getOid())==null?BigDecimal.ZERO:productData.get(pal.getProductStruct().getOid()));
					BigDecimal _assignMoney=BigDecimal.ZERO,noTax=BigDecimal.ZERO;
					BigDecimal newNumber = number.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					if(n!=productNum)
					{
						_assignMoney=assignMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumAssignMoney=sumAssignMoney.add(_assignMoney);
						
						noTax=noTaxAmount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumNoTax=sumNoTax.add(noTax);
						
						newNumber = number.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
						sumNumber=sumNumber.add(newNumber);
					}
					else
					{
						_assignMoney=assignMoney.subtract(sumAssignMoney);//最后一个用减去的方式
						noTax=noTaxAmount.subtract(sumNoTax);
						newNumber = number.subtract(sumNumber);
					}
					//组装grid 所需参数
					Map  map = new HashMap();
					BigDecimal tax=_assignMoney.subtract(noTax);
					BigDecimal price=BigDecimal.ZERO;
					
					map.put("inputTax", tax);
					map.put("noTaxAmount", noTax);
					if(newNumber!=null&&(newNumber.compareTo(BigDecimal.ZERO)!=0))
					price=_assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
					map.put("productStruct", pal.getProduct().getOid());

					map.put("number", newNumber);
					map.put("unitPrice", price);
					
					map.put("money", _assignMoney);
					//把组装好的行存入一个集合中
					comboboxList.add(map);
					n++;
				}			
			}	
		}
		//数组转换给jsonarray
		jsonArray = JSONArray.fromObject(comboboxList);
		if(jsonArray.size()==0)
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,"contractProgressSubjectLine.contractProcessProductAssignLine");
		else
			addInitData("returnValue", jsonArray.toString());
	}
		
	
    /** 获取产品结构分摊清单里，每个产品结构需要分摊的金额占全部分摊金额的比例
     * @param subjectLines
     * @return map
     */
    private Map getProductAssignRate(Collection subjectLines) 
    {
    	// Rate per product structure = its money ÷ total money, six decimals half up, keyed by the
    	// product structure oid, e.g. 100 and 200 give 0.333333 and 0.666667. Lines without money
    	// get rate 0; a total that is not positive gives an empty map.
    	Map map = new HashMap();
    	if((subjectLines==null)||subjectLines.isEmpty())
    	{
    		return map;
    	}
    	BigDecimal sumAssignMoney = BigDecimal.ZERO;
    	Iterator<ContractProductAssignLineVO> contract_proAssignIt = subjectLines.iterator();
		while(contract_proAssignIt.hasNext())
		{
			ContractProductAssignLineVO contract_proAssignLine=contract_proAssignIt.next();
			if(contract_proAssignLine.getMoney()!=null)
			{
				sumAssignMoney=sumAssignMoney.add(contract_proAssignLine.getMoney());
			}
		}
		//计算金额占比
		if(sumAssignMoney.compareTo(BigDecimal.ZERO)>0)
		{
	    	contract_proAssignIt = subjectLines.iterator();
			BigDecimal sum=BigDecimal.ZERO;
			int i=1;
			while(contract_proAssignIt.hasNext())
			{
				ContractProductAssignLineVO contract_proAssignLine=contract_proAssignIt.next();
				BigDecimal rate = BigDecimal.ZERO;
				if(contract_proAssignLine.getMoney()!=null)
				rate=contract_proAssignLine.getMoney().divide(sumAssignMoney, 6, RoundingMode.HALF_UP);
				map.put(contract_proAssignLine.getProductStruct().getOid(), rate);
				i++;
			}	
			return map;
		}
		else
		{
			return map;
		}
    }
    
	/**导出模板excel文件
	 * @throws BfpException
	 */
    @Override
    public void exportTemplateFile() throws BfpException
   {
  	 //直接从后台下载参照附件
     	 String fileName = "bfpweb";
     	 BfpPropertiesConfig topconfig = BfpPropertiesConfig
     	 .               _sigleton(fileName);
     	  String transferDir = topconfig.getConfigProperty("bfp.transferFileHome");//服务器路径
     	  String filePath = ServletActionContext.getServletContext().getRealPath(
     	  "/");//当前路径
     	  // For grid=row the export uses the fixed template file name; every other request goes to
     	  // the base export.
     	  if ("row".equals(getParameter("grid"))) {
     		  addInitData("exportFilePath",
     				"ContractProgressSettlementTemplate.xlsx");//文件地址及名字
     	  }else{
  	    	 
  	    	 super.exportTemplateFile();
  	     }
  	      
   }

	/**
	 * Imports settlements with their detail lines from spreadsheet rows and passes them to the
	 * activity's importData service. The header key comes from "uniqueKey", entries shaped
	 * ClassCode.fields with "^" between fields; each row gets "addInfo.parent" = "IMPORT" plus
	 * those field values joined by "-", e.g. values C1 and 2 give "IMPORTC1-2". Detail rows carry
	 * the same value under "parent", linking them to their header. Failures and the service's
	 * "_info" text end up in "errLog".
	 */
	public void importDataFromExcelHDGridRows() {
		MClass mClass = this.getMClass();
		
		Map uniqueKeys = new HashMap();
		if (!StringUtils.isEmpty(this.getParameter("uniqueKey"))) {
			String[] keys = this.getParameter("uniqueKey").split(",");
			for (int i = 0; i < keys.length; i++) {
				// A key such as "a.b.c" splits at the last dot into key "a.b" and value "c".
				if (keys[i].contains(".")) {
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0, pos);
					String v = keys[i].substring(pos + 1);
					uniqueKeys.put(k, v);
				}
			}
			uniqueKeys.put("_alertType_", this.getParameter("alertType"));
			String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
			if (pUniqueKey == null) {
				this.addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			// replaceAll takes a regular expression, hence the escaped caret; "a^b" becomes "a,b".
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					Map dm = this.getGridData(mClass, fileItemList);
					List rows = (List) dm.get(mClass.getCode());
					Map dataMap = new HashMap();
					String[] linePs = this.getEditDetailProperty().split(",");
					if (rows != null) {
						Map infos = new HashMap();
						Map parentMap = new HashMap();
						// Column roles come from the first row's keys: a key with exactly three
						// "_" parts, like contractProgressSubjectLine_amount_2, is a detail field
						// (line property, field, 1-based index), and any other key is a header
						// column. The highest index per line property is kept under property +
						// "Max". A non-numeric index throws NumberFormatException, which the catch
						// below turns into the error log.
						Map item = (Map) rows.get(0);
						Set<String> keys1 = item.keySet();
						// Columns named "line_property_index" belong to detail lines; all others to the main record
						for (String k : keys1) {
							String[] ks = k.split("_");
							if (ks.length == 3) {
								Map lm = (Map) infos.get(ks[0]);
								if (lm == null) {
									lm = new HashMap();
									lm.put("parent", new ArrayList());
									lm.put("index", new ArrayList());
									infos.put(ks[0], lm);
								}
								List lps = (List) lm.get(ks[1]);
								if (lps == null) {
									lm.put(ks[1], new ArrayList());
								}
								Integer maxC = (Integer) infos.get(ks[0] + "Max");
								if (maxC == null) {
									maxC = 0;
								}
								if (Integer.valueOf(ks[2]) > maxC) {
									infos.put(ks[0] + "Max", Integer.valueOf(ks[2]));
								}
							} else {
								List lps = (List) parentMap.get(k);
								if (lps == null) {
									parentMap.put(k, new ArrayList());
								}
							}
						}
						
						String[] pks = pUniqueKey.split(",");
						
						// From here pUniqueKey names the generated link column, while pks keeps
						// the key field names; the column is also registered as a header column.
						pUniqueKey = "addInfo.parent";
						parentMap.put(pUniqueKey, new ArrayList());
						for (Iterator it = rows.iterator(); it.hasNext();) {
							item = (Map) it.next();
							StringBuilder isb = new StringBuilder();
							for(String pk : pks){
								isb.append(item.get(pk)).append("-");
							}
							// The trailing "-" is cut off; a missing key value appears as the text
							// "null".
							item.put(pUniqueKey, "IMPORT" + isb.substring(0, isb.length()-1));
							
							Set<String> parentPs = parentMap.keySet();
							String improtDataInfo = "";
							
							for (String p : parentPs) {
								List list = (List) parentMap.get(p);
								// A contract cell holding a voucher number is replaced by the
								// title of the status-3 contract with that number, quotes doubled;
								// when none is found the cell value is kept.
								if("contract".equals(p)){
									String str = (String) item.get(p);
									if(!StringUtils.isEmpty(str)){
										str = str.trim().replace("'", "''");
									}
									String sql = "select ftitle title from tcontract where fvoucherid='"+str+"' and fstatus=3";
									List cons = this.findBySQLMap(sql);
									if (!CollectionUtils.isEmpty(cons)) {
										Map con = (Map) cons.get(0);
										String title = (String) con.get("title");
										list.add(title);
										continue;
									}
								}
								list.add(item.get(p));
							}
							for (String l : linePs) {
								Integer maxC = (Integer) infos.get(l + "Max");
								if (maxC != null && maxC > 0) {
									Map psm = (Map) infos.get(l);
									Set<String> ps = psm.keySet();
									// For each index up to the maximum, a group whose fields,
									// parent aside, are all empty is skipped, so blank groups add
									// no detail rows; otherwise each field list gets one value,
									// "index" gets i and "parent" gets the row's link key.
									for (int i = 1; i <= maxC; i++) {
										boolean allEmpty = true;
										for (String p : ps) {
											String k = l + "_" + p + "_" + i;
											if (!"parent".equals(p) && item.get(k) != null
													&& !StringUtils.isEmpty(item.get(k).toString())) {
												allEmpty = false;
												break;
											}
										}
										if (allEmpty) {
											continue;
										}
										for (String p : ps) {
											List list = (List) psm.get(p);
											if ("index".equals(p)) {
												list.add(i);
											} else {
												String k = l + "_" + p + "_" + i;
												if ("parent".equals(p)) {
													list.add(item.get(pUniqueKey));
												} else {
													list.add(item.get(k));
												}
											}
										}
									}
								}
							}
						}
						// Header metadata: row count, class and no foreign key; the detail maps
						// below point their foreign key at the link column with the header class
						// as parent, keyed "headerCode.lineCode".
						parentMap.put("_dataRowCount", rows.size());
						parentMap.put("_MClassVO", mClass);
						parentMap.put("_fkCode", null);
						parentMap.put("_fkDataType", (short) 2);
						parentMap.put("_fkMClass", null);
						dataMap.put(mClass.getCode(), parentMap);
						for (String l : linePs) {
							
							Map psm = (Map) infos.get(l);
							if (psm != null) {
								MClass mcl = this.getMClass(l);
								List pss = (List) psm.get("parent");
								psm.put("_dataRowCount", pss.size());
								psm.put("_MClassVO", mcl);
								psm.put("_fkCode", pUniqueKey);
								psm.put("_fkDataType", (short) 2);
								psm.put("_fkMClass", mClass);
								dataMap.put(mClass.getCode() + "." + mcl.getCode(), psm);
							}
						}
					}
					handleGetImportDataMap(dataMap);
					String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
					dataMap.put("importDataFile", fileItemList);
					dataMap.put("importDataFileRealName", importDataFileRealName);
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(dataMap, java.util.Map.class));
					paramList.add(new ServiceParam(uniqueKeys, java.util.Map.class));
					Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData",
							paramList);
					if (rs != null) {
						sb.append(rs.get("_info"));
					}
				} else {
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				// Any failure while parsing or importing is reported through errLog with the
				// exception message.
				e.printStackTrace();
				
				sb.append(e.getMessage());
			}
			this.addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
			return;
		} else {
			this.addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
	
}
