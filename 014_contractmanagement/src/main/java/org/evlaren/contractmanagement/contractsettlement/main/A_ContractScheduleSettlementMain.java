package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.TableTitle;

public class A_ContractScheduleSettlementMain extends ContractBaseMain
		implements IA_ContractScheduleSettlementMain, IPHdVoucherEditMain,IAssignMain {

	public String getDetailProperty() {
		return "contractSettlementVSubjectLine,contractSettlementVProductAssign,contractSettlementProductLine";
	}

	public String getEditDetailProperty() {
		return "contractSettlementVSubjectLine,contractSettlementVProductAssign,contractSettlementProductLine";
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		ContractSettlementVVO settlement = (ContractSettlementVVO) this
				.getValueObject();
		// With "create", settlement may be null, and the getCompany() calls below would then
		// throw. Any other action runs this block only when a value object exists.
		if ("create".equals(action.getCode()) || settlement != null) {
			boolean contractSettlementVreexamineAmount = (Boolean) ContractSettingsUtil
					.getInstance()
					.getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.contractSettlementVreexamineAmount,
							settlement.getCompany(), settlement.getProject());
			this.addInitData("contractSettlementVreexamineAmount",
					contractSettlementVreexamineAmount);
			boolean amountNotEdit = (Boolean) ContractSettingsUtil
					.getInstance()
					.getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.amountNotEdit,
							settlement.getCompany(), settlement.getProject());
			this.addInitData("amountNotEdit", amountNotEdit);
			// A missing parameter is treated as an empty string, so only the exact text "true"
			// turns the modify-in-matter display on.
			String modifyInMatter = this.getParameter("modifyInMatter") == null ? ""
					: this.getParameter("modifyInMatter").toString();
			if (modifyInMatter.equals("true")) {
				this.addInitData("showModifyInMatter", true);
			} else {
				this.addInitData("showModifyInMatter", false);
			}
			// Totals are recalculated only for actions that show an existing voucher, and only
			// when it is linked to a contract, because reCalcSettleInfo dereferences the contract.
			if ("modify".equals(action.getCode()) || "changeSettAmount".equals(action.getCode())
					|| "showInformation".equals(action.getCode())) {
				ContractVO contract = settlement.getContract();
				if (contract != null) {
					reCalcSettleInfo(settlement);
				}
			}
		}
	}

	public void reCalcSettleInfo(ContractSettlementVVO settlement) throws BfpException{
		ContractVO contract = settlement.getContract();
		BigDecimal sumChangeMoney = BigDecimal.ZERO;
		// Sums the original amounts of this contract's alterations in status 3, leaving out any
		// alteration whose source voucher is this settlement, so a change raised from this voucher
		// is not counted twice. isnull turns a missing source into an empty string so those rows
		// still pass the <> test.
		String sql ="select isnull(sum(FORIGINALAMOUNT),0) amount from TCONTRACTALTERATIONV v where v.fstatus=3 and v.fcontract='"+escapeSqlLiteral(contract.getOid())+"'"
			+" and isnull(v.FSRCVOUCHEROID,'')<>'"+escapeSqlLiteral(settlement.getOid())+"'";
		List ls = findBySQL(sql);
		if(!CollectionUtils.isEmpty(ls)){
			sumChangeMoney = NumberUtils.getBD(((List)ls.get(0)).get(0));
		}					
		this.addInitData("totalOriginalAmount",
				sumChangeMoney);// 自动获取当前合同下变更的审批金额
		this.addInitData("totalOriginalAmountDD",
				sumChangeMoney);// 自动获取当前合同下变更的审批金额(定单)
		//FSETTLEMENTMONEY,FpartASupplyAmount
		BigDecimal settlementMoneysum = BigDecimal.ZERO;
		BigDecimal partasupplyamountsum = BigDecimal.ZERO;
		// Sums settlement money and party-A supply amounts over the contract's other settlements
		// in status 3. The current voucher is excluded by oid here, and its own unsaved amounts
		// are added on afterwards.
		sql ="select isnull(sum(FSETTLEMENTMONEY),0) amount,isnull(sum(FpartASupplyAmount),0) partASupplyAmount " 
			+"from TContractSettlementV v where v.fcontract='"+escapeSqlLiteral(contract.getOid())+"' and v.fstatus=3 and v.foid<>'"+escapeSqlLiteral(settlement.getOid())+"'";
		List lsSettle = findBySQL(sql);
		if(!CollectionUtils.isEmpty(lsSettle)){
			settlementMoneysum = NumberUtils.getBD(((List)lsSettle.get(0)).get(0));
			partasupplyamountsum = NumberUtils.getBD(((List)lsSettle.get(0)).get(1));
		}
		// The current voucher's amount is added to the stored total, so the sum reflects what is
		// on screen rather than what was last saved.
		settlementMoneysum = NumberUtils.add(settlement.getSettlementMoney(),settlementMoneysum);
		this.addInitData("settlementMoneysum", settlementMoneysum);
		settlement.setSettlementMoneysum(settlementMoneysum);		
		
		
	       
		// The "Pre" value is captured before this voucher's supply amount is added, so it holds
		// the other settlements only.
		this.addInitData("partasupplyamountsumPre", partasupplyamountsum);
		partasupplyamountsum = NumberUtils.add(settlement.getPartASupplyAmount(),partasupplyamountsum);
		this.addInitData("partasupplyamountsum", partasupplyamountsum);		
		
		// The valid contract total is the settlement sum plus the party-A supply sum, and both
		// already include this voucher.
		BigDecimal contractValidMoneysum  = settlementMoneysum.add(partasupplyamountsum);
		this.addInitData("contractValidMoneysum",contractValidMoneysum);//有效合同总额

		// Adjustment = all approved settlement money for the contract (this voucher plus the
		// others) minus approved alteration amounts minus the contract's original effective
		// amount. Example: settlements 120 total, alterations 15, original 100 gives an adjustment
		// of 5. The original amount is passed straight to subtract, so it must be non-null here.
		BigDecimal settlementadjustMoney = settlementMoneysum.subtract(sumChangeMoney)
				.subtract(contract.getOriginalEffectiveAmount());
		settlement.setSettlementadjustMoney(settlementadjustMoney);// 结算认定调整额
	}

	/**
	 * Doubles single quotes so an oid can be placed inside a quoted SQL literal, and passes null
	 * through unchanged. The queries above rely on this for every value they concatenate.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	public String getExecActionResult(MAction action) {

		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}

		if ("subjectAmountAutoShare".equals(action.getCode())) {
			return "none";
		}

		if ("changeContract".equals(action.getCode())
				|| "changeSettAmount".equals(action.getCode())) {
			return "mntInput";
		}

		if ("productAssign".equals(action.getCode())) {
			return "mntDetailInputContractSettlementVProductAssign";
		}

		if ("initialDetail".equals(action.getCode())) {
			return "mntDetailInitial" + this.getParameter("property");
		}

		if ("initContractSettlementVProductAssign".equals(action.getCode())) {
			return "none";
		}
		if (action.getCode().equals("filterContractPlan"))
			return "mntInput";
		return super.getExecActionResult(action);
	}

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject")) {
			ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
			this.addInitData("subTitle", getSubTitleName(vo, action.getCode()));
			this.addInitData("contractReturnValue", vo.getContractPlan() != null);
			
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(),
					vo.getProject());
			this.addInitData("enditIncomeTax", enditIncomeTax);
		}

	}

	/**
	 * Hides columns according to company-level settings, with the project passed as null. An empty
	 * or null title list is returned unchanged, so the settings are never read in that case.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		if (list == null || list.isEmpty()){
			return list;
		}
		TableTitle tableTitle;
		boolean contractSettlementVreexamineAmount = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.contractSettlementVreexamineAmount,
							this.getCompany(), null);
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil
				.getInstance().getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,
						this.getCompany(), null);
		for (int i = 0; i < list.size(); i++) {
			tableTitle = (TableTitle) list.get(i);
			// Titles that are null or have no name are skipped, so the equals calls below never
			// see a null name.
			if (tableTitle == null
					|| StringUtils.isNotEmpty(tableTitle.getName()) == false) {
				continue;
			}
			
			if (tableTitle.getName().equals("reexamineAmount")) {
				if (!contractSettlementVreexamineAmount) {
					// A width of 0 hides the re-examine amount column when that setting is off.
					tableTitle.setWidth(0);
				}
			} else if("taxs.incomeRates".equals(tableTitle.getName()) || "settlementInputTax".equals(tableTitle.getName()) || "settlementNoTaxAmount".equals(tableTitle.getName())){
				if (enditIncomeTax) {
					tableTitle.setHidden(false);
				} else {
					tableTitle.setHidden(true);
				}
			}
		}

		return list;
	}

	protected MUIItem getTableMUIItem(String property) throws BfpException {
		return super.getTableMUIItem(property);
	}
	
	public void initData(MAction action) throws BfpException {
		ContractSettlementVVO settlement = (ContractSettlementVVO)this.getValueObject();
		// For "create", any value object left over from an earlier action is dropped, both locally
		// and on the OGNL stack, so the new voucher does not inherit its data.
		if ("create".equals(action.getCode()) && settlement != null) {
			settlement = null;
			this.getOgnlValueStack().setValue("model.oprValueObject",null);
		}
		// After the reset above, this branch runs for every create and for any other action that
		// has a value object.
		if ("create".equals(action.getCode()) || settlement != null) {
			this.addBFPTableDefaultValue("contractSettlementProductLine","contract",true);//合同物产合同only
		}
		// In read-only display mode, these detail-table columns are registered with both status
		// flags set to true.
		if("showInformation".equals(action.getCode())){
			this.enrollComponentStatus("contractSettlementVSubjectLine.alterationAmount_89130423094707210G",true,true);
			this.enrollComponentStatus("contractSettlementVSubjectLine.remark_89130423094732670H",true,true);
			
			this.enrollComponentStatus("contractSettlementProductLine.remark_891402201505098901",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.specification_891402201505327802",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.contract_891402201546455903",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.product_AD1212051554191702",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.count_AD1212051555536403",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.unit_AD1212051556231005",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.unitPrice_AD1212051556417506",true,true);
			this.enrollComponentStatus("contractSettlementProductLine.totalPrice_AD1212051557011207",true,true);
		}
		// The superclass initialisation runs last, so it sees the cleared model and the registered
		// component statuses.
		super.initData(action);
	}
	/**
	 * New vouchers default to the current staff as settlement person and handler, today's dates,
	 * zero settlement and margin money, and settlement type 3. The department is copied only when
	 * the staff member has one.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractSettlementVVO vo = (ContractSettlementVVO) super.createNewValueObject();
		// This runs before the defaults below are set, so the plan data is filled from the freshly
		// created object.
		setContractPlanDatas(vo);
		if (this.getUser().getStaff().getDepartment() != null) {
			vo.setSettlementDepartment(this.getUser().getStaff().getDepartment());
		}
		vo.setSettlementman(this.getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setSettlementMoney(new BigDecimal(0));
		vo.setMarginMoney(new BigDecimal(0));
		vo.setReportDate(new java.sql.Date(System.currentTimeMillis()));

		// Type 3 is the same type code that setContractPlanDatas passes to getContractAmount.
		vo.setContractSettlementType((short) 3);
		return vo;
	}

	private ContractSettlementVVO getContractSettlementVVO() throws BfpException {
		return (ContractSettlementVVO) this.getValueObject();
	}

	/**
	 * Builds the picker filter for company subjects only when there is no value object or it has
	 * no project. The filter always starts with the current company, adds the department when one
	 * is known, and always ends with subjectType 2.
	 */
	public Map getCompanySubjectPromptpicker(){
		Map map=new HashMap();
		if(this.getValueObject()==null|| ((IPDataVO)this.getValueObject()).getProject()==null){
			String param = "";
			ContractSettlementVVO settlementVVO = (ContractSettlementVVO) this
					.getValueObject();
			param = new StringBuilder("&company=").append(getCompany().getOid())
					.toString();
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDepartment() == null ? ""
						: settlementVVO.getSettlementDepartment().getOid();
				if (!depOid.equals("")) {
					param = new StringBuilder(param).append("&depart=").append(
							depOid).toString();
				}
				param = new StringBuilder(param).append("&subjectType=")
						.append(2).toString();
			} else {
				if (this.getUser() != null && this.getUser().getStaff() != null) {
					if (this.getUser().getStaff().getDepartment() != null) {
						param = new StringBuilder(param).append("&depart=")
								.append(
										this.getUser().getStaff()
												.getDepartment().getOid())
								.toString();
						param = new StringBuilder(param).append("&subjectType=")
								.append(2).toString();
					} else {
						param = new StringBuilder(param).append("&subjectType=")
								.append(2).toString();
					}
				}
			}
			map.put("contractSettlementVSubjectLine.companySubject",param);
		}
		return map;
	}
	
	/**
	 * This is the counterpart for project subjects and only fills the map when a project is set.
	 * The filter holds the settlement department when present, plus subjectType 2.
	 */
	public Map getProjectSubjectPromptpicker(){
		Map map=new HashMap();
		if(this.getValueObject()!=null&& ((IPDataVO)this.getValueObject()).getProject()!=null){
			ContractSettlementVVO settlementVVO = (ContractSettlementVVO) this
			.getValueObject();
			String param = "";			
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDepartment() == null ? ""
						: settlementVVO.getSettlementDepartment().getOid();
				if (!depOid.equals("")&&depOid!=null) {
					param = new StringBuilder(param).append("&depart=").append(
							depOid).toString();
				}
				param = new StringBuilder(param).append("&subjectType=")
						.append(2).toString();
			} else {
				if (this.getUser() != null && this.getUser().getStaff() != null) {
					if (this.getUser().getStaff().getDepartment() != null) {
						param = new StringBuilder(param).append("&depart=")
								.append(
										this.getUser().getStaff()
												.getDepartment().getOid())
								.toString();
						param = new StringBuilder(param).append("&subjectType=")
								.append(2).toString();
					} else {
						param = new StringBuilder(param).append("&subjectType=")
								.append(2).toString();
					}
				}
			}
			
			map.put("contractSettlementVSubjectLine.projectSubject",param);
		}
		return map;
	}
	
	/**
	 * The warning check is skipped for settlement type 1, and the empty string is returned in that
	 * case.
	 */
	public void checkWarnInfo() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String result = "";
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		if (vo.getContractSettlementType() != 1) {
			result = super.checkWarnInfo(vo);
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * Reads the contract amount for type 3 and, when a contract plan is linked, copies its amount
	 * and recomputes the remaining plan balance from the stored adjustment money.
	 */
	public void setContractPlanDatas(ContractSettlementVVO vo) throws BfpException	{
		if (vo != null) {

			BigDecimal settlementadjustMoney = vo.getSettlementadjustMoney() == null ? BigDecimal.ZERO
					: vo.getSettlementadjustMoney();
			this.getContractAmount(vo.getContract(),
					(short) 3);
			ContractPlanBookVO bookVO = vo.getContractPlan();
			if(bookVO!=null){
				vo.setContractPlanMoney(bookVO.getAmount());
				calContractPlanSurplus(vo,vo.getSettlementadjustMoney());
			}
		}
	}

	public void modify() throws BfpException {
		super.modify();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		this.setContractPlanDatas(vo);
		ContractVO contract = vo.getContract();
		if (contract != null){
			Collection<ContractSettlementProductLineVO> productLines = vo.getContractSettlementProductLine();
			Collection<ContractProductLineVO> contractProductLines = contract.getContractProductLine();
			if (productLines != null && !productLines.isEmpty()
					&& contractProductLines != null && !contractProductLines.isEmpty()){
				// Marks each settlement product line whose product also appears on the contract's
				// product lines, matching by product oid. Lines without a product are left
				// unmarked.
				for (ContractSettlementProductLineVO productLine:productLines){
					if (productLine.getProduct() == null){
						continue;
					}
					for (ContractProductLineVO contractProductLine:contractProductLines){
						if (productLine.getProduct().getOid().equals(contractProductLine.getProduct().getOid())){
							productLine.setContract(true);							
							break;
						}
					}
				}
			}
			BigDecimal sumChangeMoney=getTotalOriginalAmount(contract);
			BigDecimal contractMoney = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
					:contract.getOriginalEffectiveAmount();
			sumChangeMoney.add(contractMoney);

		}
		getAllContractCharge(contract);
		getAllExecuteReport(contract);
		getAllPaymentPlan(contract);
		getAllAlteration(contract);
		getAllContractClarification(contract);
		// The contract voucher number component is registered for every status other than 1.
		if(vo.getStatus()!=1){
			this.enrollComponentStatus("model.oprValueObject.contract.voucherID",true,true);
		}
		// A clone of the voucher as it was loaded is kept in the activity context under "oldVO".
		try {
			this.getBfpActivityContext().put("oldVO",vo.clone());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is the read-only view. It publishes the derived totals and the edit UI, with the action
	 * list set to null.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		this.setContractPlanDatas(vo);
		this.addInitData("totalOriginalAmount",
				getTotalOriginalAmount(vo.getContract()));
		this.addInitData("contractPlanRemainder",vo.getContractPlanRemainder());
		this.addInitData("settleAdjustMoney", vo.getSettlementadjustMoney());

		this.addInitData("oprValueObject", vo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.enrollOprValueObject(vo);
		initEditTable();
	}

	protected void setBFPEditTableActions() throws BfpException {
		super.setBFPEditTableActions();
		if ("showInformation".equals(this.getAction().getCode())) {
			// In display mode the detail tables for subject lines and product lines lose their row
			// actions.
			Map actions = (Map) ((Map) this.getModel()).get("editTableActions");
			actions.remove("contractSettlementVSubjectLine");
			actions.remove("contractSettlementProductLine");
			this.addInitData("editTableActions", actions);
		}
	}

	public static final String ALLALTERATIONLIST = "allAlterationList";

	public static final String ALLPAYMNETPLANLIST = "allPaymentPlanList";

	public static final String ALLEXECUTEREPORTLIST = "allExecuteReportList";

	public static final String ALLSETTLEMWNTLIST = "allSettlementList";

	/**
	 * The lookup result is cached per contract in the activity context under the contract oid plus
	 * the service name. An empty result is cached as null, which makes the service get called
	 * again on the next request.
	 */
	public List getContractScheSettlements(ContractVO contract)
			throws BfpException {

		ContractSettlementVVO settlementVO = (ContractSettlementVVO) this
				.getValueObject();
		if (settlementVO == null) {
			return null;
		}
		if (contract == null) {
			return null;
		}
		List<ContractProgressSettlementVO> allAlterationsList = null;
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		allAlterationsList = (List<ContractProgressSettlementVO>) this
				.getBfpActivityContext().get(
						contract.getOid() + "findAllContractScheSettles");
		if (allAlterationsList == null) {
			ParamList paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractProgressSettlementVO> rs = (List<ContractProgressSettlementVO>) this
					.InvokeCtrlService("findAllContractScheSettles", paramList);
			if (rs != null && !rs.isEmpty()) {
				allAlterationsList = rs;
			}
			this.getBfpActivityContext().put(
					contract.getOid() + "findAllContractScheSettles", allAlterationsList);
		}
		if (allAlterationsList != null && allAlterationsList.size() > 0) {

			for (ContractProgressSettlementVO alteration : allAlterationsList) {

				if (alteration != null) {
					alteration.setStatusName(StatusCon.getName(alteration
							.getStatus()));

					BigDecimal alterAmount = alteration
							.getSettlementMoney() == null ? BigDecimal.ZERO
							: alteration.getSettlementMoney();

					// Settlements with no settlement money count as zero in the total.
					totalOriginalAmount = totalOriginalAmount
							.add(alterAmount);

				}
			}
			this.addInitData("totalSettlMentAmount", totalOriginalAmount);

			return allAlterationsList;
		}
		return allAlterationsList;

	}

	/**
	 * These are the fixed columns for the progress settlement list. The first column carries the
	 * row oid and is hidden.
	 */
	public List getProgressSettlementsTitle() {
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
		tt.setDisplay("结算单号");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("结算日期");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("settlementMoney");
		tt.setDisplay("结算金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("settlementman");
		tt.setDisplay("结算人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementDept");
		tt.setDisplay("结算部门");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}
}
