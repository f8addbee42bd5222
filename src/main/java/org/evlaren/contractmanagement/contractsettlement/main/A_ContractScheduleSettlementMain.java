/*
 * Drives the edit, view and save steps of a contract settlement voucher (ContractSettlementVVO).
 * It answers page actions, fills the settlement from its contract, spreads the settlement
 * adjustment over subject lines and their product assignments, and checks the voucher before the
 * base save. Many handlers follow the same pattern: read the voucher with parseModeal or
 * getValueObject, change it, publish results through addInitData (often under "returnValue"), then
 * re-register it with enrollOprValueObject. Totals come from direct SQL over the alteration and
 * settlement tables and from control services reached through InvokeCtrlService. The BFP activity
 * context is shared state between calls: it caches per-contract lists, the voucher snapshot taken
 * in modify, the product structure list and prompt where-clauses, and save and remove reset some
 * of those keys.
 */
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
import cn.hutool.core.collection.CollectionUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.util.Iterator;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementPenaltyLineVO;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVProductAssignVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVSubjectLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import net.sf.json.JSONObject;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HParameter;
import net.sf.json.JSONArray;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementSubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import java.util.Map.Entry;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import com.opensymphony.webwork.ServletActionContext;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;

/**
 * The class has no instance fields. Every handler works on the voucher held by the
 * ContractBaseMain machinery, on the request, on the activity context and on init data, so one
 * call sees another call's results only through those shared stores.
 */
public class A_ContractScheduleSettlementMain extends ContractBaseMain
		implements IA_ContractScheduleSettlementMain, IPHdVoucherEditMain,IAssignMain {

	/**
	 * Names the detail collections that the edit tables treat as the voucher's lines, separated by
	 * commas. These codes must match the line property names used with getLine and addLine, for
	 * example contractSettlementVSubjectLine in clearSubjectAndProAssignLine.
	 */
	public String getDetailProperty() {
		return "contractSettlementVSubjectLine,contractSettlementVProductAssign,contractSettlementProductLine";
	}

	/**
	 * Returns the same list as getDetailProperty. setQeruySchemeParam parses each listed table
	 * from the page, and importDataFromExcelHDGridRows uses each name as a column prefix. Penalty
	 * lines are not listed, so they take part in neither step.
	 */
	public String getEditDetailProperty() {
		return "contractSettlementVSubjectLine,contractSettlementVProductAssign,contractSettlementProductLine";
	}

	/**
	 * Runs the base action first so the voucher is loaded or created, then publishes the settings
	 * the page needs for the reexamine amount and the amount lock. Both settings are read for the
	 * voucher's own company and project, so changing either on the voucher changes the flags the
	 * page receives on the next action.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		ContractSettlementVVO settlement = (ContractSettlementVVO) this
				.getValueObject();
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
			// A null parameter becomes an empty string. Only the exact text "true" turns
			// showModifyInMatter on; any other value, including "TRUE", publishes false.
			String modifyInMatter = this.getParameter("modifyInMatter") == null ? ""
					: this.getParameter("modifyInMatter").toString();
			if (modifyInMatter.equals("true")) {
				this.addInitData("showModifyInMatter", true);
			} else {
				this.addInitData("showModifyInMatter", false);
			}
			// Only these three actions recompute. reCalcSettleInfo also writes
			// settlementadjustMoney and settlementMoneysum back onto the voucher, so opening the
			// screen for any of them refreshes the adjustment held in memory.
			if ("modify".equals(action.getCode()) || "changeSettAmount".equals(action.getCode())
					|| "showInformation".equals(action.getCode())) {
				ContractVO contract = settlement.getContract();
				if (contract != null) {
					reCalcSettleInfo(settlement);
				}
			}
		}
	}

	/**
	 * Recomputes the cumulative figures shown on the form. sumChangeMoney sums FORIGINALAMOUNT
	 * over the contract's alterations with fstatus 3, leaving out the one whose source voucher is
	 * this settlement. settlementMoneysum adds this voucher's settlementMoney to the other
	 * fstatus-3 settlements of the contract. The adjustment is settlementMoneysum minus
	 * sumChangeMoney minus the contract's originalEffectiveAmount. Example: other settlements 200
	 * and this one 300, alterations 100 and contract 350 give 500 - 100 - 350 = 50.
	 */
	public void reCalcSettleInfo(ContractSettlementVVO settlement) throws BfpException{
		ContractVO contract = settlement.getContract();
		BigDecimal sumChangeMoney = BigDecimal.ZERO;
		// In SQL, isnull turns an empty sum into 0. isnull(FSRCVOUCHEROID,'') makes rows without a
		// source voucher compare as empty text, so the <> test counts them instead of dropping
		// them as unknown.
		String sql ="select isnull(sum(FORIGINALAMOUNT),0) amount from TCONTRACTALTERATIONV v where v.fstatus=3 and v.fcontract='"+escapeSqlLiteral(contract.getOid())+"'"
			+" and isnull(v.FSRCVOUCHEROID,'')<>'"+escapeSqlLiteral(settlement.getOid())+"'";
		List ls = findBySQL(sql);
		if(!CollectionUtils.isEmpty(ls)){
			// The query returns a single row. Row 0, column 0 holds the sum, which passes through
			// NumberUtils.getBD to become the BigDecimal used below.
			sumChangeMoney = NumberUtils.getBD(((List)ls.get(0)).get(0));
		}					
		// totalOriginalAmount and totalOriginalAmountDD carry the same figure. changeContract and
		// changeSettlementMoney publish the same pair of keys.
		this.addInitData("totalOriginalAmount",
				sumChangeMoney);// 自动获取当前合同下变更的审批金额
		this.addInitData("totalOriginalAmountDD",
				sumChangeMoney);// 自动获取当前合同下变更的审批金额(定单)
		//FSETTLEMENTMONEY,FpartASupplyAmount
		BigDecimal settlementMoneysum = BigDecimal.ZERO;
		BigDecimal partasupplyamountsum = BigDecimal.ZERO;
		// v.foid<> leaves out this voucher's stored row. Its amounts are added below from the
		// voucher in memory instead, so they are not counted twice from storage.
		sql ="select isnull(sum(FSETTLEMENTMONEY),0) amount,isnull(sum(FpartASupplyAmount),0) partASupplyAmount " 
			+"from TContractSettlementV v where v.fcontract='"+escapeSqlLiteral(contract.getOid())+"' and v.fstatus=3 and v.foid<>'"+escapeSqlLiteral(settlement.getOid())+"'";
		List lsSettle = findBySQL(sql);
		if(!CollectionUtils.isEmpty(lsSettle)){
			settlementMoneysum = NumberUtils.getBD(((List)lsSettle.get(0)).get(0));
			partasupplyamountsum = NumberUtils.getBD(((List)lsSettle.get(0)).get(1));
		}
		// The voucher's settlementMoney as it stands in memory is added to the stored total of the
		// other settlements, so an unsaved edit shows at once. settlementMoneysum is also written
		// onto the voucher, where save reads it.
		settlementMoneysum = NumberUtils.add(settlement.getSettlementMoney(),settlementMoneysum);
		this.addInitData("settlementMoneysum", settlementMoneysum);
		settlement.setSettlementMoneysum(settlementMoneysum);		
		
		
	       
		// partasupplyamountsumPre is the other settlements' total before this voucher's share is
		// added; partasupplyamountsum includes that share. Example: others 40 and this voucher 10
		// give Pre 40 and a total of 50.
		this.addInitData("partasupplyamountsumPre", partasupplyamountsum);
		partasupplyamountsum = NumberUtils.add(settlement.getPartASupplyAmount(),partasupplyamountsum);
		this.addInitData("partasupplyamountsum", partasupplyamountsum);		
		
		// Example: settlementMoneysum 500 and partasupplyamountsum 50 publish a
		// contractValidMoneysum of 550.
		BigDecimal contractValidMoneysum  = settlementMoneysum.add(partasupplyamountsum);
		this.addInitData("contractValidMoneysum",contractValidMoneysum);//有效合同总额

		// Only settlementadjustMoney and settlementMoneysum are written back to the voucher; the
		// other figures exist only as init data for the page. save later requires
		// settlementMoneysum minus this adjustment to equal the contract amount plus the
		// alteration total.
		BigDecimal settlementadjustMoney = settlementMoneysum.subtract(sumChangeMoney)
				.subtract(contract.getOriginalEffectiveAmount());
		settlement.setSettlementadjustMoney(settlementadjustMoney);// 结算认定调整额
	}

	/**
	 * Doubles each single quote, which is how SQL writes a quote inside a quoted literal: O'Neil
	 * becomes O''Neil. A null value comes back as null, and string concatenation then prints it as
	 * the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Maps an action code to the result name the web layer renders after the action. Codes not
	 * listed here fall back to the base mapping. "none" is returned for subjectAmountAutoShare and
	 * initContractSettlementVProductAssign, the two actions that write their response body
	 * directly.
	 */
	public String getExecActionResult(MAction action) {

		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}

		if ("subjectAmountAutoShare".equals(action.getCode())) {
			return "none";
		}

		// changeContract and changeSettAmount both return to the main input view;
		// filterContractPlan does the same further down.
		if ("changeContract".equals(action.getCode())
				|| "changeSettAmount".equals(action.getCode())) {
			return "mntInput";
		}

		if ("productAssign".equals(action.getCode())) {
			return "mntDetailInputContractSettlementVProductAssign";
		}

		// The result name is built from the property request parameter. For example,
		// property=contractSettlementVSubjectLine gives
		// mntDetailInitialcontractSettlementVSubjectLine.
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

	/**
	 * After the base execution, extra init data is added only when the base has published
	 * oprValueObject. getSubTitleName returns the tab title list, and as a side effect it stores
	 * each tab's rows and column titles in the activity context.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject")) {
			ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
			this.addInitData("subTitle", getSubTitleName(vo, action.getCode()));
			// contractReturnValue is true exactly when the voucher has a contract plan.
			this.addInitData("contractReturnValue", vo.getContractPlan() != null);
			
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(),
					vo.getProject());
			this.addInitData("enditIncomeTax", enditIncomeTax);
		}

	}

	/**
	 * Adjusts the list view's column titles from two company-level settings; the project argument
	 * is null, so project overrides are not consulted here. An empty or null list from the base is
	 * returned unchanged.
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
			// Titles that are null or have an empty name are left untouched.
			if (tableTitle == null
					|| StringUtils.isNotEmpty(tableTitle.getName()) == false) {
				continue;
			}
			
			if (tableTitle.getName().equals("reexamineAmount")) {
				if (!contractSettlementVreexamineAmount) {
					// When the setting is off, width 0 keeps the reexamineAmount column in the
					// list but gives it no space. The three tax columns below use the hidden flag
					// instead.
					tableTitle.setWidth(0);
				}
			} else if("taxs.incomeRates".equals(tableTitle.getName()) || "settlementInputTax".equals(tableTitle.getName()) || "settlementNoTaxAmount".equals(tableTitle.getName())){
				// The hidden flag is set in both directions, so each tax column's visibility
				// follows enditIncomeTax whatever the query scheme had set.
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
	
	/**
	 * Prepares defaults before the base initData builds the screen, which is why super.initData is
	 * called last.
	 */
	public void initData(MAction action) throws BfpException {
		ContractSettlementVVO settlement = (ContractSettlementVVO)this.getValueObject();
		// A create action that still finds a voucher from an earlier action drops it, both in the
		// local variable and under model.oprValueObject on the value stack, so the form starts
		// from a new voucher.
		if ("create".equals(action.getCode()) && settlement != null) {
			settlement = null;
			this.getOgnlValueStack().setValue("model.oprValueObject",null);
		}
		// After the reset above, settlement is null for create, so this test passes for create and
		// for any other action that has a voucher. It makes the contract column of product lines
		// default to true.
		if ("create".equals(action.getCode()) || settlement != null) {
			this.addBFPTableDefaultValue("contractSettlementProductLine","contract",true);//合同物产合同only
		}
		// On the view screen only, these subject line and product line columns are registered
		// through enrollComponentStatus with both flags set to true. The component identifiers are
		// used exactly as written.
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
		super.initData(action);
	}
	/**
	 * Builds a new voucher from the base and fills the defaults a new settlement needs. The
	 * current user's staff becomes settlement man and gestor, that staff's department is copied
	 * when set, the voucher, handling and report dates are today, and settlement and margin money
	 * start at zero.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractSettlementVVO vo = (ContractSettlementVVO) super.createNewValueObject();
		// Runs on a voucher that has no contract yet. With no contract plan set,
		// setContractPlanDatas leaves the plan fields unchanged.
		setContractPlanDatas(vo);
		if (this.getUser().getStaff().getDepartment() != null) {
			vo.setSettlementDepartment(this.getUser().getStaff().getDepartment());
		}
		vo.setSettlementman(this.getUser().getStaff());
		// A java.sql.Date built from the current time; its string form shows only the date.
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		vo.setHandlDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setSettlementMoney(new BigDecimal(0));
		vo.setMarginMoney(new BigDecimal(0));
		vo.setReportDate(new java.sql.Date(System.currentTimeMillis()));

		// Type 3 is the default. save and checkWarnInfo treat type 1 differently, and the contract
		// prompt leaves out contracts that already have a type 2 or type 3 settlement.
		vo.setContractSettlementType((short) 3);
		return vo;
	}

	private ContractSettlementVVO getContractSettlementVVO() throws BfpException {
		return (ContractSettlementVVO) this.getValueObject();
	}

	/**
	 * Builds the query string for the company subject prompt, only when there is no voucher or the
	 * voucher has no project. Example: company C1 and settlement department D9 give
	 * &company=C1&depart=D9&subjectType=2 under the key
	 * contractSettlementVSubjectLine.companySubject.
	 */
	public Map getCompanySubjectPromptpicker(){
		Map map=new HashMap();
		if(this.getValueObject()==null|| ((IPDataVO)this.getValueObject()).getProject()==null){
			String param = "";
			ContractSettlementVVO settlementVVO = (ContractSettlementVVO) this
					.getValueObject();
			// The company part always comes first. depart and subjectType are appended only when
			// there is a voucher or a logged-in staff member; with neither, only &company=... is
			// sent.
			param = new StringBuilder("&company=").append(getCompany().getOid())
					.toString();
			if (settlementVVO != null) {
				String depOid = settlementVVO.getSettlementDepartment() == null ? ""
						: settlementVVO.getSettlementDepartment().getOid();
				// An empty department oid adds nothing, so a voucher without a settlement
				// department gives &company=C1&subjectType=2.
				if (!depOid.equals("")) {
					param = new StringBuilder(param).append("&depart=").append(
							depOid).toString();
				}
				param = new StringBuilder(param).append("&subjectType=")
						.append(2).toString();
			} else {
				// With no voucher, the user's own staff department stands in for the settlement
				// department. createNewValueObject copies the same department onto new vouchers.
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
			// The map key names the prompt column being configured. When the voucher has a
			// project, this map stays empty and getProjectSubjectPromptpicker fills the project
			// subject column instead.
			map.put("contractSettlementVSubjectLine.companySubject",param);
		}
		return map;
	}
	
	/**
	 * Counterpart of getCompanySubjectPromptpicker for vouchers that have a project. No company
	 * part is added, so the result is &depart=D9&subjectType=2, or &subjectType=2 when the voucher
	 * has no settlement department.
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
	 * Reads the page into the voucher, then runs the base warning check for every settlement type
	 * except 1. Type 1 publishes an empty returnValue.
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
	 * Refreshes the plan figures on the voucher. With a contract plan, contractPlanMoney becomes
	 * the plan amount and calContractPlanSurplus writes contractPlanRemainder from the voucher's
	 * current settlementadjustMoney. A voucher without a plan keeps its plan fields as they are.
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

	/**
	 * Loads the voucher through the base, then refreshes the plan data, marks contract products,
	 * publishes the contract's related lists and locks the contract number field. Last, it stores
	 * a snapshot as oldVO, which checkAlterationAmount later compares against on save.
	 */
	public void modify() throws BfpException {
		super.modify();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		this.setContractPlanDatas(vo);
		ContractVO contract = vo.getContract();
		if (contract != null){
			// Product lines whose product also appears among the contract's product lines get the
			// contract flag set to true. Lines without a product are skipped, and this loop never
			// sets the flag to false.
			Collection<ContractSettlementProductLineVO> productLines = vo.getContractSettlementProductLine();
			Collection<ContractProductLineVO> contractProductLines = contract.getContractProductLine();
			if (productLines != null && !productLines.isEmpty()
					&& contractProductLines != null && !contractProductLines.isEmpty()){
				for (ContractSettlementProductLineVO productLine:productLines){
					if (productLine.getProduct() == null){
						continue;
					}
					// Matching is by product oid only, and the first match ends the inner loop.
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
		// These helpers put the contract's charges, execution reports, payment plans, alterations
		// and clarifications into request attributes for the page. They are called with the
		// contract as found, including null.
		getAllContractCharge(contract);
		getAllExecuteReport(contract);
		getAllPaymentPlan(contract);
		getAllAlteration(contract);
		getAllContractClarification(contract);
		// The contract voucher number field is locked through enrollComponentStatus for any status
		// other than 1.
		if(vo.getStatus()!=1){
			this.enrollComponentStatus("model.oprValueObject.contract.voucherID",true,true);
		}
		// The clone is taken after the recalculations above. checkAlterationAmount later compares
		// its settlementadjustMoney with the edited voucher's. If clone throws
		// CloneNotSupportedException, the error is printed and modify still completes, without an
		// oldVO.
		try {
			this.getBfpActivityContext().put("oldVO",vo.clone());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read-only view. It fills the same plan and adjustment figures as the edit screen, then
	 * builds the UI from the current edit MUI with actionList set to null.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		this.setContractPlanDatas(vo);
		// totalOriginalAmount here comes from the base getTotalOriginalAmount, not from the SQL
		// sum that reCalcSettleInfo computes.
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

	/**
	 * On the view screen, removes the row actions of the subject line and product line tables.
	 */
	protected void setBFPEditTableActions() throws BfpException {
		super.setBFPEditTableActions();
		if ("showInformation".equals(this.getAction().getCode())) {
			// The editTableActions map is read from the model after the base has filled it. The
			// two keys are removed and the changed map is published again.
			Map actions = (Map) ((Map) this.getModel()).get("editTableActions");
			actions.remove("contractSettlementVSubjectLine");
			actions.remove("contractSettlementProductLine");
			this.addInitData("editTableActions", actions);
		}
	}

	/**
	 * Key suffixes for per-contract lists cached in the activity context. save and both remove
	 * overloads write null under the contract oid plus "allAlterationList" and
	 * "allSettlementList", so the next read reloads those lists.
	 */
	public static final String ALLALTERATIONLIST = "allAlterationList";

	public static final String ALLPAYMNETPLANLIST = "allPaymentPlanList";

	public static final String ALLEXECUTEREPORTLIST = "allExecuteReportList";

	public static final String ALLSETTLEMWNTLIST = "allSettlementList";

	/**
	 * Returns the contract's progress settlements and publishes the total of their settlementMoney
	 * as totalSettlMentAmount. Returns null when there is no voucher, no contract or no rows.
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
		// The cache key is the contract oid followed by findAllContractScheSettles, so each
		// contract has its own entry for the life of the activity context.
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
			// An empty service result is stored as null, so a later call finds no cache entry and
			// asks the service again.
			this.getBfpActivityContext().put(
					contract.getOid() + "findAllContractScheSettles", allAlterationsList);
		}
		if (allAlterationsList != null && allAlterationsList.size() > 0) {

			for (ContractProgressSettlementVO alteration : allAlterationsList) {

				// statusName is filled from StatusCon for display. A null settlementMoney counts
				// as zero in the total, so 120 and null give 120.
				if (alteration != null) {
					alteration.setStatusName(StatusCon.getName(alteration
							.getStatus()));

					BigDecimal alterAmount = alteration
							.getSettlementMoney() == null ? BigDecimal.ZERO
							: alteration.getSettlementMoney();

					totalOriginalAmount = totalOriginalAmount
							.add(alterAmount);

				}
			}
			// totalSettlMentAmount is published only when the list is non-empty.
			this.addInitData("totalSettlMentAmount", totalOriginalAmount);

			return allAlterationsList;
		}
		return allAlterationsList;

	}

	/**
	 * Column definitions for the progress settlement table: a hidden oid column, then six visible
	 * columns with fixed widths. The money column uses ###,##0.00, so 12345.6 shows as 12,345.60.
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
	
	/**
	 * Builds the comma-separated list of tab titles for the form. For each optional section that
	 * has data, it also publishes a flag and stores the rows and titles in the activity context.
	 * With a null voucher only the attachment tab remains.
	 */
	public String getSubTitleName(ContractSettlementVVO settlement,String actionCode) throws BfpException {
		StringBuilder titles = new StringBuilder();//标题集合
		if(settlement!=null) {
			//判断是否是启用成本还是报价
			boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
			//判断合同是否采购流程
			boolean enableUnitpriceContract =(Boolean)ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(), settlement.getProject());
			// Two settings decide optional tabs. Unit-price cost adds the cost tab when the
			// adjustment is non-zero. Unit-price contract adds the products tab and the three
			// product lists near the end. enableContractPlan is only published.
			addInitData("enableUnitpriceContract", enableUnitpriceContract);
			boolean enableContractPlan=CostSettingsUtil.getInstance()
					.contractEnableContractPlan(settlement.getCompany(), (ProjectVO) settlement.getProject());
			addInitData("enableContractPlan", enableContractPlan);
			// compareTo ignores scale, so an adjustment of 0.00 counts as zero and no cost tab
			// appears.
			if(enableUnitpriceCost&&BigDecimal.ZERO.compareTo(settlement.getSettlementadjustMoney())!=0) {
				addInitData("enableUnitpriceCost", enableUnitpriceCost);
				titles.append("成本归集");
			}
			if(enableUnitpriceContract){
				titles.append(",产品与服务");
            }
			
			// Each section below follows the same pattern: fetch rows for the contract, and only
			// when rows exist append a title, publish a flag, and store the rows and column titles
			// under the section name plus List and plus Title.
			ContractVO contract = settlement.getContract();
			//在合同进度结算单中
			List contractProgressSettlements = getContractScheSettlements(contract);
			if(contractProgressSettlements != null && !contractProgressSettlements.isEmpty()) {
				addInitData("contractProgressSettlements", true);
				getBfpActivityContext().put("contractProgressSettlementsList", contractProgressSettlements);
				getBfpActivityContext().put("contractProgressSettlementsTitle", getProgressSettlementsTitle());
				titles.append(",合同进度结算");
			}
			//在结算单中查询(按合同)
			List settlementlist = getSettlementByContract(contract,0);
			// getSettlementByContract is a base-class query, called here with 0 as its second
			// argument.
			if(settlementlist != null && !settlementlist.isEmpty()) {
				titles.append(",结算记录");
				addInitData("settlementlist", true);
				getBfpActivityContext().put("settlementlistList", settlementlist);
				getBfpActivityContext().put("settlementlistTitle", getSettlementlistTitle());
			}
			//如果是查看合同信息，就查出订单的清单验收记录
			if("showInformation".equals(actionCode)) {
				// Material order records are looked up only on the showInformation view, so edit
				// screens skip getCheckDataList and its per-row SQL.
				List dataList = getCheckDataList(contract);
        		if (CollectionUtil.isNotEmpty(dataList)) {
        			titles.append(",材料订单记录");
        			addInitData("supplyCheckLine", true);
	        		this.getBfpActivityContext().put("supplyCheckLineList", dataList);
	        		this.getBfpActivityContext().put("supplyCheckLineTitle", getCheckTitle());
        		}
			}
			//合同变更单
			List alterations = getAlterationList(contract);
			if(alterations != null && !alterations.isEmpty() ){
				addInitData("alterations", true);
				getBfpActivityContext().put("alterationsList", alterations);
				getBfpActivityContext().put("alterationsTitle", getAlterationTitle());
				titles.append(",合同变更");
			}
			//产品进度结算单据
			if(enableUnitpriceContract&& settlement!=null&& settlement.getContract() != null){
		        List settleList = findProgressSettlementByContract(settlement.getContract());
				if(settleList != null && !settleList.isEmpty() ){
					addInitData("settleList", true);
					titles.append(",进度结算产品明细");
					getBfpActivityContext().put("settleListList", settleList);
					getBfpActivityContext().put("settleListTitle", getProgressSettlementProductTitle());
				}					
				//设备材料采购订货清单
				List orderList = getStuffDeviceOrderProductList(settlement.getContract());
				if(orderList != null && !orderList.isEmpty() ){
					addInitData("orderList", true);
					titles.append(",订货清单");
					getBfpActivityContext().put("orderListList", orderList);
					getBfpActivityContext().put("orderListTitle", getStuffDeviceOrderProductTitle());
				}
				//设备材料订货验收清单
				List checkList = getStuffDeviceCheckProductList(settlement.getContract());
				if(checkList != null && !checkList.isEmpty() ){
					addInitData("checkList", true);
					titles.append(",订货验收清单");
					getBfpActivityContext().put("checkListList", checkList);
					getBfpActivityContext().put("checkListTitle", getStuffDeviceCheckProductTitle());
				}
			}
		}
		// The attachment tab is always appended, so the builder always has text when charAt(0) is
		// read. Example: with only the products tab enabled the text is ",products,attachments"
		// before the leading comma is removed.
		titles.append(",附件");
		if(titles.charAt(0)==','){
			titles.deleteCharAt(0);
		}
		if(titles.charAt(titles.length()-1)==','){
			titles.deleteCharAt(titles.length()-1);
		}
		return titles.toString();
	}
	
	/**
	 * Publishes false1 when the contract has an alteration that needs settlement, has no
	 * settlement date and is not in status 7. Publishes false2 when
	 * checkContractAlterationWhetherSettlement returns true. Otherwise publishes an empty string.
	 */
	public void checkContract() throws BfpException {
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		ContractVO cvo = vo.getContract();
		if(cvo != null){
			//判断是否有需要结算但尚未结算的合同变更单
			String sqlP = "select foid from TCONTRACTALTERATIONV where fstatus<>7 and fsettlementDate is null and fneedSettlement=1 and fcontract='"+quoteSqlValue(vo.getContract().getOid())+"'";
			// The SQL check runs before the service check, so a contract that meets both
			// conditions reports false1.
			List listP = findListBySQL(sqlP);
				if(listP!=null&&listP.size()>0){
					this.addInitData("returnValue", "false1");
					return;
				}
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(cvo, ContractVO.class));
			//校验是否存在未审批的合同变更
			boolean falg = (Boolean) this.InvokeCtrlService("checkContractAlterationWhetherSettlement",splist);
			// A true result from the service is reported as false2, and the method returns early.
			if(falg){
				this.addInitData("returnValue", "false2");
				return;
			}
		}
		// The empty returnValue is reached only when both checks pass or the voucher has no
		// contract.
		this.addInitData("returnValue", "");
	}
	
	/**
	 * Refills the voucher after the user picks a contract. The steps are: zero the amounts, clear
	 * lines, refresh the plan, copy amounts, margin, project and ensure date from the contract,
	 * rebuild product and subject lines, then run changeSettlementMoney for the cumulative figures
	 * and returnValue.
	 */
	public void changeContract() throws BfpException, CloneNotSupportedException {
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		// The amounts are zeroed first, so with no contract they stay at zero.
		vo.setReportAmount(BigDecimal.ZERO);
		vo.setReexamineAmount(BigDecimal.ZERO);
		vo.setSettlementMoney(BigDecimal.ZERO);
		//合同变更后，产品清单，科目，合同变更科目清空
		clearProductLine(vo);
		// Old product and subject lines are cleared before the rebuild. New lines are dropped, and
		// older ones are marked 3, the deleted state.
		clearSubjectAndProAssignLine(vo);
		//拆分计划
		setContractPlanDatas(vo);	
		ContractVO contract = vo.getContract();
		this.getContractAmount(contract,(short)3);
		if(contract !=null){
			//合同的税收
			vo.setAddInfo("taxs", contract.getTaxs()!=null?contract.getTaxs().getName():"");
			//合同变更原币金额
			BigDecimal sumChangeMoney = getTotalOriginalAmount(contract); 
			this.addInitData("totalOriginalAmount", sumChangeMoney);
			this.addInitData("totalOriginalAmountDD", sumChangeMoney);
			//合同原币
			BigDecimal contractMoney = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			// sum is the contract's original amount plus the approved alteration total, for
			// example 1000 + 200 = 1200. It becomes the report, settlement and reexamine amount,
			// and later the denominator for splitting the adjustment over subject lines.
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			//给上报金额、复审金额和结算金额赋值
			vo.setReportAmount(sum);
			vo.setSettlementMoney(sum);
			vo.setReexamineAmount(sum);
			//有质保比例时按比例计算质保金，否则取合同质保金
			BigDecimal marginRatio = contract.getMarginRatio();
			// With a positive margin ratio, the margin is computed from it: settlement 1200 at
			// ratio 5 gives 1200 × 5 / 100 = 60.00, rounded half up to two places. Without a
			// positive ratio, the contract's fixed marginMoney is copied.
			if(marginRatio != null && marginRatio.compareTo(BigDecimal.ZERO)>0){
				BigDecimal a = vo.getSettlementMoney()==null?BigDecimal.ZERO:vo.getSettlementMoney().multiply(marginRatio);
				a = a.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
				vo.setMarginMoney(a);
				vo.setMarginRatio(marginRatio);
			}else{
				vo.setMarginMoney(contract.getMarginMoney());
			}
			// The voucher takes the contract's project and ensure date.
			vo.setProject(contract.getProject());
			vo.setEnsureDate(contract.getEnsureDate());
			if(vo.getSettlementMoney()==null){
				vo.setSettlementMoney(BigDecimal.ZERO);
			}
			//合同费用
			this.getAllContractCharge(contract);
			//执行报告
			this.getAllExecuteReport(contract);
			//拨付计划
			this.getAllPaymentPlan(contract);
			//合同变更，里面查询获取合同变更科目
			getAllAlteration(contract);
			//合同变更澄清科目
			this.getAllContractClarification(contract);
			//获取合同产品清单
			setProductLineByContract(vo);
			// setProductLineByContract runs first and clears the cached contract product line
			// list, so later default counts reload it.
			setSubjectLineByContract(vo,sum);
			setPageMoney(vo,sumChangeMoney,contractMoney);
		}else{
			setPageMoney(vo,null,null);
		}
		// changeSettlementMoney recomputes the cumulative figures. It removes the subject lines
		// just added, which have oprStatus 1, and rebuilds them with the refreshed adjustment. Its
		// returnValue is what the page receives.
		changeSettlementMoney();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	/**
	 * 描述：合同变更或者添加多科目行计算
	 * @throws BfpException 
	 * @throws CloneNotSupportedException 
	 */
	public void changeSettlementMoney() throws BfpException, CloneNotSupportedException{
		// Recomputes the cumulative totals and the adjustment, rebuilds the subject lines,
		// optionally splits the adjustment into tax parts, and publishes the results in
		// returnValue.
		setUiEvent(true);
		String result = "";
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		//始终为0，仅用于返回值
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		ContractVO contract = vo.getContract();
		// Without a contract, only the margin and the plan remainder are refreshed through
		// setPageMoney, and the cumulative keys are not published.
		if(contract !=null){
			//添加科目之后变更金额清0 重新计算
			clearSubjectAndProAssignLine(vo);
			// Subject lines are cleared before the totals are queried, so the rebuild below starts
			// from no new lines.
			BigDecimal sumChangeMoney = BigDecimal.ZERO;
			//合同变更原币金额
			String sql = "select isnull(sum(FORIGINALAMOUNT),0) amount from TCONTRACTALTERATIONV v where v.fcontract='"+quoteSqlValue(contract.getOid())+"' and v.fstatus=3 "
			+ "and isnull(v.FSRCVOUCHEROID,'')<>'" + quoteSqlValue(vo.getOid()) + "'";
			// Same alteration query as reCalcSettleInfo, written with quoteSqlValue. Alterations
			// whose source voucher is this settlement are left out of the sum.
			List ls = findBySQL(sql);
			if(!CollectionUtils.isEmpty(ls)){
				sumChangeMoney = NumberUtils.getBD(((List)ls.get(0)).get(0));
			}
			this.addInitData("totalOriginalAmount", sumChangeMoney);
			this.addInitData("totalOriginalAmountDD", sumChangeMoney);
			//累计总结算单金额
			BigDecimal settlementMoneysum = BigDecimal.ZERO;
			//合同内暂估累计
			BigDecimal partasupplyamountsum = BigDecimal.ZERO;
			sql = "select isnull(sum(FSETTLEMENTMONEY),0) amount,isnull(sum(FpartASupplyAmount),0) partASupplyAmount from TContractSettlementV v where v.fcontract='"+quoteSqlValue(contract.getOid())+"' and v.fstatus=3 "
			+ "and v.foid<>'" + quoteSqlValue(vo.getOid()) + "'";
			List lsSettle = findBySQL(sql);
			if(!CollectionUtils.isEmpty(lsSettle)){
				settlementMoneysum = NumberUtils.getBD(((List)lsSettle.get(0)).get(0));
				partasupplyamountsum = NumberUtils.getBD(((List)lsSettle.get(0)).get(1));//合同内暂估累计
			}
			//计算累计总结算单金额含本单金额
			settlementMoneysum = NumberUtils.add(vo.getSettlementMoney(),settlementMoneysum);
			this.addInitData("settlementMoneysum", settlementMoneysum);
			//累计总结算单金额含本单
			vo.setSettlementMoneysum(settlementMoneysum);
			this.addInitData("partasupplyamountsumPre", partasupplyamountsum);
			//合同内暂估累计含本单
			partasupplyamountsum = NumberUtils.add(vo.getPartASupplyAmount(),partasupplyamountsum);
			this.addInitData("partasupplyamountsum", partasupplyamountsum);
			//累计总有效金额=累计总结算金额+累计合同内暂估金额
			BigDecimal contractValidMoneysum = settlementMoneysum.add(partasupplyamountsum);
			this.addInitData("contractValidMoneysum", contractValidMoneysum);
			//结算单的结算调整金额
			//=本期累计结算金额-合同变更的累计金额-合同原币
			BigDecimal settlementadjustMoney = settlementMoneysum.subtract(sumChangeMoney).subtract(contract.getOriginalEffectiveAmount());
			// Example: settlementMoneysum 1300, approved alterations 200 and contract amount 1000
			// give an adjustment of 100.
			vo.setSettlementadjustMoney(settlementadjustMoney);
			// result starts with a comma because it is inserted into the returnValue text after
			// settlementadjustMoney.
			result= ",settlementMoneysum:"+settlementMoneysum+",partasupplyamountsum:"+partasupplyamountsum+",contractValidMoneysum:"+contractValidMoneysum;
			//合同原币
			BigDecimal contractMoney = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			// setPageMoney uses the adjustment just set to compute the plan remainder. The subject
			// lines below split that same adjustment in proportion to each entry's contract money
			// over sum.
			setPageMoney(vo,sumChangeMoney,contractMoney);
			//设置科目 
			setSubjectLineByContract(vo,sum);
		}else{
			setPageMoney(vo,null,null);
		}
		String taxInfo="";
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance()
		.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		// With income tax editing on, the adjustment is split into a tax-free amount and tax:
		// noTax = amount × 100 / (100 + rate), rounded half up to two places, and tax is the rest.
		// Example: 1130 at rate 13 gives 1000.00 and 130.00.
		if(vo.getContract()!=null&&enditIncomeTax){
			BigDecimal amount = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
			BigDecimal rate = new BigDecimal(vo.getContract().getDefaultIncomeTaxRate());
			BigDecimal noTaxAmount = amount.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
			BigDecimal tax = amount.subtract(noTaxAmount);
			vo.setInputTax(tax);
			vo.setNoTaxAmount(noTaxAmount);
			taxInfo =",inputTax:"+vo.getInputTax()+",noTaxAmount:"+vo.getNoTaxAmount(); 
		}
		// returnValue is an object literal with unquoted keys, for example
		// {costEnable:true,totalOriginalAmount:0,settlementadjustMoney:100,...}. Null values print
		// as null, and taxInfo is empty when the tax split did not run.
		this.addInitData("returnValue", "{costEnable:"+CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO())+",totalOriginalAmount:"+totalOriginalAmount+",settlementadjustMoney:"+vo.getSettlementadjustMoney()
		+result+",marginMoney:"+vo.getMarginMoney()+",marginRatio:"+vo.getMarginRatio()+",contractPlanRemainder:"+vo.getContractPlanRemainder()+taxInfo+"}");
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	/**
	 * 描述：计算质保金、质保比例及合同计划余额
	 * @throws BfpException 
	 */
	private void setPageMoney(ContractSettlementVVO vo,BigDecimal sumChangeMoney,BigDecimal contractMoney) throws BfpException {
		//当前结算金额。
		BigDecimal settlementMoney = vo.getSettlementMoney();
		//质保金=质保比例*本次累计金额/100
		if(vo.getMarginRatio()!=null && vo.getMarginRatio().compareTo(BigDecimal.ZERO)>0){
			// With a positive ratio on the voucher, margin = settlement × ratio / 100, rounded
			// half up to two places; for example 6000 × 5 / 100 = 300.00. A null or non-positive
			// settlement gives a zero margin.
			if(settlementMoney!=null&&settlementMoney.compareTo(BigDecimal.ZERO)>0){
				vo.setMarginMoney(settlementMoney.multiply(vo.getMarginRatio()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setMarginMoney(BigDecimal.ZERO);
			}
		}else{
			// Without a voucher ratio, the contract's ratio (null counts as zero) is first copied
			// onto the voucher and then used the same way, so a contract ratio of 0 gives a margin
			// of 0.
			ContractVO contract = vo.getContract();
			if(contract!=null){
				BigDecimal contractMar = contract.getMarginRatio()==null?BigDecimal.ZERO:contract.getMarginRatio();
				vo.setMarginRatio(contractMar);
				if(settlementMoney!=null&&settlementMoney.compareTo(BigDecimal.ZERO)>0){
					vo.setMarginMoney(settlementMoney.multiply(vo.getMarginRatio()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
				}else{
					vo.setMarginMoney(BigDecimal.ZERO);
				}
			}else if(this.isBigDecimalZERO(settlementMoney)){
				BigDecimal marginMoney = vo.getMarginMoney()==null?BigDecimal.ZERO:vo.getMarginMoney();
				vo.setMarginRatio(marginMoney.multiply(new BigDecimal(100)).divide(settlementMoney,2,BigDecimal.ROUND_HALF_UP));
			}
		}
		// The plan remainder is refreshed last, with a null adjustment treated as zero.
		BigDecimal settlementadjustMoney = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
		calContractPlanSurplus(vo,settlementadjustMoney);
	}
	
	/**
	 * Delegates to the base alteration sum for one contract subject line.
	 */
	public BigDecimal getLineSumAmount(ContractVO contract,SubjectLineVO subjectLineVO) throws BfpException {
		return super.getLineAlterationSumAmount(contract,subjectLineVO);
	}
	 /**
	    * 描    述：获取拆分计划 产品或服务可以签单的数量
	    * @return BigDecimal
	    * @throws BfpException
	    */
	   private BigDecimal getDefaultCount(ContractVO contract,SupplyVO product) throws BfpException{
		   // Returns the quantity of a product still open on the contract. The first product line
		   // for the product with a positive checkCount gives checkCount minus progressCount;
		   // otherwise one with a positive count gives count minus progressCount. Example: count
		   // 100 with 30 progressed gives 70. No product, no lines or no usable match gives zero.
		   if(product==null){
				return BigDecimal.ZERO;
			}
			// The contract's product lines are cached in the activity context under
			// ContractProductLineList_ plus the contract oid. setProductLineByContract writes null
			// there so the next call reloads them.
			List<ContractProductLineVO> productLines = (List<ContractProductLineVO>)getBfpActivityContext().get(new StringBuilder("ContractProductLineList_").append(contract.getOid()).toString());
			if(productLines==null){
				productLines = this.getContractProductLineList(contract);
				getBfpActivityContext().put(new StringBuilder("ContractProductLineList_").append(contract.getOid()).toString(), productLines);
			}
			if(productLines == null || productLines.isEmpty()){
				return BigDecimal.ZERO;
			}else{
				// A line that matches the product but has neither count positive does not stop the
				// search, so a later line for the same product can still supply the result.
				for(ContractProductLineVO line : productLines){
					if(line.getProduct().getOid().equals(product.getOid())){
						if(line.getCheckCount()!=null&&line.getCheckCount().compareTo(BigDecimal.ZERO)>0){
							return line.getCheckCount().subtract(line.getProgressCount());
						}else{
							if(line.getCount()!=null&&line.getCount().compareTo(BigDecimal.ZERO)>0){
								return line.getCount().subtract(line.getProgressCount());
							}
						}
					}
				}
			}
			return BigDecimal.ZERO;
	   }
	   /**
	    * Asks the control service for the default count of a product and specification on this
	    * settlement and returns it as text. A null result is sent as the text null.
	    */
	   public void productAndspecificationChange() throws BfpException {
		    setUiEvent(true);
			ContractSettlementVVO settlement = (ContractSettlementVVO)getValueObject();
			String productOid = getParameter("productOid");
			String specification = getParameter("specification");
			BigDecimal rs = this.getDefaultCount(settlement, productOid, specification);
			addInitData("returnValue",String.valueOf(rs));
	}
	/**
	 * Passes the voucher, product oid and specification, with explicit parameter types, to
	 * getSettlementProductDefaultCount.
	 */
	public BigDecimal getDefaultCount(ContractSettlementVVO settlement,String productOid,String specification) throws BfpException {
		BigDecimal rs = (BigDecimal)InvokeCtrlService("getSettlementProductDefaultCount",new Object[] { settlement , productOid , specification },new Class[] { ContractSettlementVVO.class , String.class , String.class });
		return rs;
	}
	
	/**
	 * Unlike escapeSqlLiteral, accepts any object and turns null into the text "null" before
	 * doubling the single quotes.
	 */
	private static String quoteSqlValue(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Stores the filter the next prompt query will use, chosen by the component parameter. The
	 * filter goes in the activity context under promptParamCustomWhere, or under
	 * promptSubjectCondition for the two subject prompts. The method always ends by publishing
	 * returnValue true.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		// Every editable detail table is parsed from the page before a filter is chosen, so the
		// filters below can read lines not yet saved, such as the product lines the Supply case
		// uses.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		// 添加所有能够录入单据行的集合的属性扩展
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				parseBfpTableDatas(properties[i]);
			}
		}
		
		setUiEvent(true);
		String component = getParameter("component");
		// productLine limits the prompt to the current contract's product lines joined to their
		// product. With no contract, the clause 1<>1 makes the prompt return nothing. This
		// component also reaches the final else below, so the base method runs afterwards.
		if (component != null && "productLine".equals(component)) {

			ContractVO aContract = ((ContractSettlementVVO) this.getValueObject()).getContract();
			if (aContract != null) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + escapeSqlLiteral(aContract.getOid()) + "' and ContractProductLineVO.product=ProductVO ");
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and 1<>1 ");
			}
		}
		ContractSettlementVVO contractSettlementVVO = (ContractSettlementVVO)getValueObject();
		if(component != null && component.equals("contract"))
		{
			// For the contract prompt, the view-scheme parameter map kept in the main context for
			// this login and activity code is reused. It is given the voucher's project and stored
			// in the activity context.
			Map paramMap = (Map)this.getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamcontract");
			if(paramMap == null)
			{
				paramMap = new HashMap();
			}
			paramMap.put("project",contractSettlementVVO.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract",paramMap);
		}
		if(component != null && component.equals("contract")){
			this.getUser().isAdmin();
			// The contract prompt shows contracts of the voucher's company and the same project,
			// or with no project when the voucher has none. It leaves out contracts with a stop
			// application in any status other than 1 and 7, and contracts that already have a type
			// 2 or 3 settlement in any status other than 1 and 7.
			getBfpActivityContext().put("promptParamCustomWhere", "" +
					" and ContractVO.company.oid = '"+escapeSqlLiteral(contractSettlementVVO.getCompany().getOid())+"'" +
							(contractSettlementVVO.getProject()==null?" and ContractVO.project is null":" and ContractVO.project.oid = '"+escapeSqlLiteral(contractSettlementVVO.getProject().getOid())+"'")+
									" and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )" +
									" and ContractVO.oid not in(select ContractSettlementVVO.contract from ContractSettlementVVO ContractSettlementVVO " +
									" where ContractSettlementVVO.status !=1 and ContractSettlementVVO.status !=7 and ContractSettlementVVO.contractSettlementType in (2,3))");
		} else if (component != null && "product".equals(component)) {
			// product filters to the contract's product lines only when the request passes
			// contract=true; otherwise this branch sets nothing.
			ContractVO aContract = ((ContractSettlementVVO) this.getValueObject()).getContract();
			String isContract = getParameter("contract");
			if (aContract != null && "true".equals(isContract)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ContractProductLineVO.parent='" + escapeSqlLiteral(aContract.getOid()) + "'");
			} 
		} else if(component != null && component.equals("projectSubject")) {
			// With a contract plan, the project subject prompt is limited to the plan's project
			// accounts and default class permissions are turned off. Without a plan, nothing is
			// set.
			ContractPlanBookVO vo = contractSettlementVVO.getContractPlan();
			if( vo != null) {
				String oids= this.getSubjectOidsByContractPlan(vo,"projectSubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
				getBfpActivityContext().put("promptSubjectCondition"," oid in ("+oids+")");
			}
		}else if(component != null && component.equals("companySubject")) {
			ContractPlanBookVO vo = contractSettlementVVO.getContractPlan();
			// The company subject prompt is limited the same way, but only when
			// havePlanMoneyNoModifySubject is on for the voucher's company and project.
			boolean havePlanMoneyNoModifySubject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.havePlanMoneyNoModifySubject, contractSettlementVVO.getCompany(), contractSettlementVVO.getProject());
			if( vo != null && havePlanMoneyNoModifySubject) {
				String oids= this.getSubjectOidsByContractPlan(vo,"companySubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
				getBfpActivityContext().put("promptSubjectCondition"," oid in ("+oids+")");
			}
		}else if(component != null && component.equals("Supply")) {
			// The Supply prompt hides supplies already on live product lines: codes A and B give
			// "and SupplyVO.oid not in ('A','B')". If every line is deleted the list becomes ''
			// and nothing is hidden. With no product lines the base handles the prompt; with no
			// voucher this branch does nothing.
			ContractSettlementVVO  vo = (ContractSettlementVVO)getValueObject();
			if(vo != null){
				Collection<ContractSettlementProductLineVO> lines = vo.getContractSettlementProductLine();
				if(lines!=null && !lines.isEmpty()) {
					String oids = "";
					for (ContractSettlementProductLineVO temp : lines) {
						// 3: 已删除的行
						if(temp.getOprStatus()!=3 && temp.getCode()!=null) {
							oids += "'"+escapeSqlLiteral(temp.getCode().getOid())+"',";
						}
					}
					if(StringUtils.isNotEmpty(oids)){
						oids = oids.substring(0,oids.length()-1);
					}else{
						oids = "''";
					}
					String where = "and  SupplyVO.oid not in ("+oids+")";
					this.getBfpActivityContext().put("promptParamCustomWhere", where);
				} else {
					super.setQeruySchemeParam();
				}
			}
		}else
		{
			super.setQeruySchemeParam();
	
		}
		// returnValue true is published whichever branch ran.
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 通过合同计划来获取科目的oid
	 * @param vo
	 * @param accountKind
	 * @return 科目的oid
	 */
	public String getSubjectOidsByContractPlan(ContractPlanBookVO vo,String accountKind) {
		// Builds a quoted, comma-separated oid list for an SQL in clause from the plan's subject
		// lines. projectSubject takes project accounts, companySubject takes company accounts, and
		// any other kind adds nothing. Example: accounts P1 and P2 give 'P1','P2'. With no match
		// the result is '', so oid in ('') selects nothing.
		StringBuffer result = new  StringBuffer();
		Collection<ContractPlanBookSubjectLineVO> coll = vo.getContractPlanBookSubjectLine();
		if(coll != null && !coll.isEmpty()) {
			Iterator<ContractPlanBookSubjectLineVO> it = coll.iterator();
			while( it.hasNext()) {
				ContractPlanBookSubjectLineVO temp = it.next();
				if( temp != null){
					if(accountKind != null && accountKind.equals("projectSubject") ) {
						if(temp.getProjectAccount() != null)
								result.append("'").append(escapeSqlLiteral(temp.getProjectAccount().getOid())).append("',");
					} else if(accountKind != null && accountKind.equals("companySubject")) {
						if(temp.getCompanyAccount() !=null)
							result.append("'").append(escapeSqlLiteral(temp.getCompanyAccount().getOid())).append("',");
					}
				}
			}
		}
		// Every append ends with a comma, so a non-empty result always has one to drop.
		if(result.length() > 0 && result.substring(result.length()-1).equals(",")) {
			result.deleteCharAt(result.length()-1);
		}else{
			result.append("''");
		}
		return result.toString();
	}
	
	public boolean isNaturalCurreny() throws BfpException {
		// True when there is no voucher or no currency; otherwise the currency's own natural flag.
		ContractSettlementVVO valueObject = this.getContractSettlementVVO();
		
		valueObject = this.getContractSettlementVVO();
		return (valueObject != null && valueObject.getCurrency() != null) ? valueObject.getCurrency().isNatural() : true; 
	}
	
	/**
	 * 根据明细表的设置来重新计算<br>
	 * 
	 * @throws BfpException
	 */
	public void changeDetailAmount() throws BfpException{
		// Publishes the natural amount of the penalty line being edited as text. Nothing is
		// published when there is no voucher or the current detail is not a penalty line.
		setUiEvent(true);
		ContractSettlementVVO vvo = this.getContractSettlementVVO();
		ContractSettlementPenaltyLineVO line = this.getContractSettlementPenaltyLineVO();
		if(vvo == null || line == null) return ;
		StringBuffer result = new StringBuffer();
		this.calculateDetailNaturalAmount(vvo,line);
		result.append(line.getPenaltyNAmount());
		
		this.addInitData("returnValue",result.toString());
	}
	
	private ContractSettlementPenaltyLineVO getContractSettlementPenaltyLineVO() throws BfpException{
		// Returns the current detail only when it is a penalty line, so callers treat any other
		// detail type as absent.
		IDetailValueObject detailVO = this.getDetailValueObject();
		if(detailVO != null && detailVO instanceof ContractSettlementPenaltyLineVO){
			return (ContractSettlementPenaltyLineVO)this.getDetailValueObject();
		}
		return null;
	}
	
	private void calculateDetailNaturalAmount(ContractSettlementVVO vvo,ContractSettlementPenaltyLineVO line) throws BfpException{
		// A null original penalty becomes zero first. For a voucher with a contract in a
		// non-natural currency, the natural amount is original × exchange rate, rounded to the
		// scale configured for penaltyNAmount, so 100 at 6.9 gives 690. Otherwise the natural
		// amount equals the original.
		if(vvo == null || line == null) return ;
		if(line.getPenaltyOAmount() == null){
			line.setPenaltyOAmount(new BigDecimal(0));
		}
		if(vvo.getContract() != null && vvo.getCurrency() != null && !vvo.getCurrency().isNatural()){
			line.setPenaltyNAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(line.getPenaltyOAmount().multiply(vvo.getExchangeRate()), line, "penaltyNAmount"));
		}else{
			line.setPenaltyNAmount(line.getPenaltyOAmount());
		}
	}

	 @Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// After the base removal, the cached alteration and settlement lists for the voucher's
		// contract are set to null so later reads reload them.
		super.remove(bfpValueObject);
		// 清除缓存的变更/结算列表
		if(((ContractSettlementVVO) bfpValueObject).getContract() != null){
			getBfpActivityContext().put(((ContractSettlementVVO) bfpValueObject).getContract().getOid() + "allAlterationList", null);
			getBfpActivityContext().put(((ContractSettlementVVO) bfpValueObject).getContract().getOid() + "allSettlementList", null);
		}
	}
	
	 @Override
	public void remove(List valueObjects) throws BfpException {
		// Applies the same cache reset to each removed voucher. The base removal has already
		// happened, so any exception during the reset, such as a list element that is not a
		// settlement, is printed and does not undo the removal.
		super.remove(valueObjects);
		// 清除缓存的变更/结算列表
		try {
			if(valueObjects!=null&&valueObjects.size()>0){
				for(int i=0;i<valueObjects.size();i++){
					if(((ContractSettlementVVO)valueObjects.get(i)).getContract()!=null){
						getBfpActivityContext().put(((ContractSettlementVVO)valueObjects.get(i)).getContract().getOid() + "allAlterationList", null);
						getBfpActivityContext().put(((ContractSettlementVVO) valueObjects.get(i)).getContract().getOid() + "allSettlementList", null);
					}
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	/**
	 * 钩稽动作：罚项金额总计
	 * 
	 */
	public void setPenalty() {
		// Totals the original and natural penalty amounts of all lines not marked 3; for example
		// 100 and 50, plus a deleted 30, give 150. Both totals are written to the voucher and the
		// original total is returned. With no penalty collection, the voucher totals are left
		// unchanged and 0 is returned.
		setUiEvent(true);
		ContractSettlementVVO obj = (ContractSettlementVVO) this.getValueObject();
		Collection aCollection = obj.getContractSettlementPenaltyLine();
		BigDecimal objStance = new BigDecimal(0);
		BigDecimal objStanceN = new BigDecimal(0);
		if (aCollection != null) {
			Iterator itr = aCollection.iterator();
			while (itr.hasNext()) {
				ContractSettlementPenaltyLineVO settle = (ContractSettlementPenaltyLineVO) itr.next();
				/**删除状态的数据不累加**/
				if(settle.getOprStatus()!=3)
				{
					BigDecimal aAmount = settle.getPenaltyOAmount();
					if(aAmount != null)
					objStance = objStance.add(aAmount);
					if(settle.getPenaltyNAmount() != null)
					objStanceN = objStanceN.add(settle.getPenaltyNAmount());
				}
			}
			obj.setTotalPenaltyOAmount(objStance);
			obj.setTotalPenaltyNAmount(objStanceN);
			
			addInitData("oprValueObject", obj);
			enrollOprValueObject(obj);
		}

		this.addInitData("returnValue", objStance);
	}
	
	
	
	@Override
	/**
	 * 设置签认金额合计（保存前）
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		// A temporary save first copies settlementMoney into reexamineAmount, so the stored
		// reexamine amount matches the settlement amount at that moment.
		ContractSettlementVVO vvo=(ContractSettlementVVO)valueObject;
		vvo.setReexamineAmount(vvo.getSettlementMoney());
		return  super.tempSave(vvo);
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		 // Validates and saves the voucher, in this order: type 1 vouchers are stripped, the
		 // cumulative total must be positive, then subject and product duplicates, contract
		 // status, open charges, pending alterations, the amount identity and payment limits are
		 // checked, and finally the product assignment check and the base save run.
		 this.parseModeal();
		
		ContractSettlementVVO vo=(ContractSettlementVVO)valueObject;
		
		// A type 1 voucher keeps no product, subject or assignment lines, no adjustment, margin or
		// ensure date, and is never a confirmed settlement.
		if(vo.getContractSettlementType() == 1){
			/**
			 * 批复结算需要将产品行和科目，工点科目都清空，包括总额
			 */
			this.clearProductLine(vo);
			this.clearSubjectAndProAssignLine(vo);
			vo.setSettlementadjustMoney(BigDecimal.ZERO);
			vo.setMarginRatio(BigDecimal.ZERO);
			vo.setMarginMoney(BigDecimal.ZERO);
			vo.setEnsureDate(null);
			vo.setConfirmSettlement(false);
			
		
		}
		
		// Together these tests require settlementMoneysum to be non-null and greater than zero.
		// Otherwise the final else rejects the save with a BizException.
		if(vo.getSettlementMoneysum()!=null&&(vo.getSettlementMoneysum()==null||vo.getSettlementMoneysum().compareTo(BigDecimal.ZERO)>0)){
			// Any non-zero adjustment on a voucher that is not type 1 marks it as a confirmed
			// settlement. A voucher already confirmed is left as it is.
			if(vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO)!=0 &&vo.getContractSettlementType() != 1&&!vo.isConfirmSettlement()){
				
				vo.setConfirmSettlement(true);
			}
			checkSubjectRepeat(vo);
			BigDecimal settlementMoneysum = vo.getSettlementMoneysum()==null?BigDecimal.ZERO:vo.getSettlementMoneysum();
			if(vo.getContract()!=null){
				// checkContractStatus is a base check called with status 2 and true. If it fails,
				// the save stops before the SQL checks below.
				checkContractStatus(vo.getContract(),(short)2,true);
				this.checkProductRepeat(vo);
				// COUNT(*) returns one row, so list.get(0).get(0) holds the number of
				// TCONTRACTCHARGE rows in status 2 for this contract. Any such row blocks the
				// save.
				String sql = "SELECT COUNT(*) FROM dbo.TCONTRACTCHARGE WHERE fStatus = 2 AND FCONTRACT = '" + escapeSqlLiteral(vo.getContract().getOid()) + "'";
				List<List<Number>> list = findListBySQL(sql);
				if(list.get(0).get(0).intValue() > 0)
				{
					throw new BfpException("保存失败，当前合同存在流程中的扣款申请");
				}
				//判断合同是否存在提交状态的签证，结算不予保存
				if(vo.getContractSettlementType() != 1){
					
					// When the voucher carries the saveInMatter flag in addInfo, both alteration
					// checks below are skipped; the amount identity still applies.
					boolean saveInmatter= vo.getAddInfo("saveInMatter")==null?false:(Boolean)vo.getAddInfo("saveInMatter");
					
					if(!saveInmatter){
					 String voOid  =vo.getOid();
					 String sqlP = "select foid from TCONTRACTALTERATIONV where fstatus=2 and fcontract='"+escapeSqlLiteral(vo.getContract().getOid())+"'";
					 // For a voucher that has an oid, alterations sourced from it are left out. A
					 // voucher with an empty oid is checked against every status-2 alteration of
					 // the contract.
					 if(!StringUtils.isEmpty(voOid))
						 sqlP += " and isnull(fsrcvoucheroid,'') != '"+escapeSqlLiteral(voOid)+"' ";
					 List listsqlAlteration = findListBySQL(sqlP);
					 if(listsqlAlteration!=null&&!listsqlAlteration.isEmpty()){
						 throw new BfpException("该合同存在提交状态的签证变更申请单,不允许结算,请核实!");
					 }
					 
					 //判断合同是否存在需确认变更但是没有进行确认的签证变更确认单
					 sqlP = "select * from TCONTRACTALTERATIONV where fstatus<>7 and fsettlementDate is null and fneedSettlement=1 and fcontract='"+escapeSqlLiteral(vo.getContract().getOid())+"' and isnull(fsrcvoucheroid,'')<>'"+escapeSqlLiteral(voOid)+"'";
					 // Any alteration that needs settlement, has no settlement date and is not in
					 // status 7 blocks the save. Alterations sourced from this voucher are again
					 // left out.
					 List listP =findListBySQL(sqlP);
					 if(listP!=null&&listP.size()>0){
					    throw new BfpException("该合同存在存在尚未进行确认的签证变更确认单,不允许结算,请核实!");
				     }
					}
					
					//合同金额 == 结算总额 - 结算调整金额- 变更增减金额
					BigDecimal contractMoney = vo.getContract().getOriginalEffectiveAmount()==null?BigDecimal.ZERO:vo.getContract().getOriginalEffectiveAmount();
					//合同的累计增减金额
					BigDecimal alterationMoney =this.getSumAletertionMoneyAtSettle(vo.getContract(), vo.getOid());
					BigDecimal settlementAdjst = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
					// Example: settlementMoneysum 1300 minus adjustment 100 must equal contract
					// 1000 plus alterations 200; any difference, even a cent, throws. compareTo
					// ignores scale, so 1200.00 equals 1200.
					if(settlementMoneysum.subtract(settlementAdjst).compareTo(contractMoney.add(alterationMoney))!=0){
						throw new BizException("核定金额-结算调整金额不等于合同+变更总额，请核实!");
					}
				}
				
				
				//是否允许超出合同金额
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed,vo.getCompany(),vo.getProject());
				// When exceeding is not allowed, three bounds apply. With 400 applied outside
				// retention and 20 applied as retention on a total of 500, the total must be at
				// least 400, and the margin must lie between 20 and 500 - 400 = 100. The two
				// margin bounds are skipped for type 1.
				if(!allowExceed){
					BigDecimal applySum = this.getApplyUnRetentionSumAmount(vo.getContract());
					BigDecimal marginApplySum = this.getApplyRetentionSumAmount(vo.getContract());
					if(settlementMoneysum.compareTo(applySum) < 0){
						throw new BfpException("结算总额要大于等于累计已申请金额：<font color=\\'red\\'>" + applySum.add(marginApplySum) + "</font>");
					}else if(vo.getContractSettlementType()!=1&&vo.getMarginMoney().compareTo(marginApplySum) < 0){
						throw new BfpException("质保金额要大于等于累计申请付款的质保金额：<font color=\\'red\\'>" + marginApplySum + "</font>");
					} 
					else if(vo.getContractSettlementType()!=1&&vo.getMarginMoney().compareTo(settlementMoneysum.subtract(applySum)) > 0){
						throw new BfpException("质保金额要小于等于结算总额-累计已申请非质保金额：<font color=\\'red\\'>" + settlementMoneysum.subtract(applySum) + "</font>");
					}
				}
			}
			
			//在保存之前保证  成本科目和工点的唯一性
			this.checkProductAssignLine(vo);
			
			// The product assignment and tax check runs only after all contract-level checks pass.
			// The voucher passed in is returned rather than the base save's return value, and the
			// contract's cached lists are then reset.
			super.save( vo);
			// 清除缓存的变更/结算列表
			if(vo.getContract()!=null){
				getBfpActivityContext().put(vo.getContract().getOid() + "allAlterationList", null);
				getBfpActivityContext().put(vo.getContract().getOid() + "allSettlementList", null);
			}
			return vo;
		}else{
			throw new BizException("请填写核定金额,核定金额应大于0!");
		}
		
	}

	/**
	 * 判断成本归类行科目是否有重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(ContractSettlementVVO vo) throws BfpException{
		// Reports subject lines that share an account, tax, cost project (or company) and plan
		// oid. Each live line is counted against all lines, itself included, so a count of 2 or
		// more means a duplicate. repeats keeps one message per account oid. Example: two lines
		// with account A, tax T and no plan each count 2, and A is reported once.
		Collection<ContractSettlementVSubjectLineVO> lines=vo.getContractSettlementVSubjectLine();
		if(lines==null||lines.isEmpty()){
			return;
		}
		Set<String> repeats = new HashSet<String>();
		List<BfpException> exceptions = new ArrayList<BfpException>();
		// Vouchers with a project compare project accounts and cost projects; vouchers without a
		// project compare company accounts and companies.
		if(vo.getProject()!=null){
			for(ContractSettlementVSubjectLineVO line:lines){
				if(line.getOprStatus()==3){
					continue;
				}
				int i=0;
				if(line.getProAccount()!=null){
					String taxOid = line.getTaxs()==null ? "" : line.getTaxs().getOid();
					String projecto = line.getCostproject()==null ? "" : line.getCostproject().getOid();
					String contractPLanoid =  line.getContractPLanoid()==null ? "" : line.getContractPLanoid();
					String taxsoid = line.getTaxs()==null ? "" : line.getTaxs().getOid();
					for(ContractSettlementVSubjectLineVO line2:lines){
						String taxOid2 = line2.getTaxs()==null ? "" : line2.getTaxs().getOid();
						String projecto2 = line2.getCostproject()==null ? "" : line2.getCostproject().getOid();
						String contractPLanoid2 = line2.getContractPLanoid()==null ? "" :line2.getContractPLanoid();
						String taxsoid2 = line2.getTaxs()==null ? "" : line2.getTaxs().getOid();
						if(line2!=null && line2.getOprStatus()!=3 && line2.getProAccount()!=null && line2.getProAccount().getOid().equals(line.getProAccount().getOid())&&
							taxOid.equals(taxOid2)&&projecto.equals(projecto2)&&contractPLanoid.equals(contractPLanoid2) &&
										taxsoid.equals(taxsoid2)){
							i++;
						}
					}
					if(i>=2&&!repeats.contains(line.getProAccount().getOid())){
						repeats.add(line.getProAccount().getOid());
						exceptions.add(new BfpException("科目【"+line.getProAccount().getCode()+":"+line.getProAccount().getName()+"】重复"));
					}
				}
				
			}
		}else{
			for(ContractSettlementVSubjectLineVO subjectLine:lines){
				if(subjectLine.getOprStatus()==3){
					continue;
				}
				int i=0;
				if(subjectLine.getCmpAccount()!=null){
					String taxOid = subjectLine.getTaxs()==null ? "" : subjectLine.getTaxs().getOid();
					String companyo = subjectLine.getCompany()==null ? "" : subjectLine.getCompany().getOid();
					String contractPLanoid =  subjectLine.getContractPLanoid()==null ? "" : subjectLine.getContractPLanoid();
					String taxsoid = subjectLine.getTaxs()==null ? "" : subjectLine.getTaxs().getOid();
					for(ContractSettlementVSubjectLineVO subjectLine2:lines){
						String taxOid2 = subjectLine2.getTaxs()==null ? "" : subjectLine2.getTaxs().getOid();
						String companyo2 = subjectLine2.getCompany()==null ? "" : subjectLine2.getCompany().getOid();
						String contractPLanoid2 = subjectLine2.getContractPLanoid()==null ? "" :subjectLine2.getContractPLanoid();
						String taxsoid2 = subjectLine2.getTaxs()==null ? "" : subjectLine2.getTaxs().getOid();
						if(subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())&&
									taxOid.equals(taxOid2)&&companyo.equals(companyo2)&&contractPLanoid.equals(contractPLanoid2) &&
									taxsoid.equals(taxsoid2)){
							i++;
						}
					}
					if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
						repeats.add(subjectLine.getCmpAccount().getOid());
						exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()+":"+subjectLine.getCmpAccount().getName()+"】重复"));
					}
				}
				
			}
			
		}
		// All messages are collected first and thrown together, so the user sees every duplicated
		// account at once.
		if(exceptions.size()!=0){
			throw getBfpException(exceptions);
		}
	}


	/**
	 * 调用后台服务 getSumAletertionMoneyAtSettle 获取金额
	 * @param contract
	 * @param oid
	 * @return
	 * @throws BfpException 
	 */
	private BigDecimal getSumAletertionMoneyAtSettle(ContractVO contract, String oid) throws BfpException {
		// Sends the contract and the settlement oid to getSumAletertionMoneyAtSettle. save uses
		// the result as the alteration part of the amount identity.
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(contract,ContractVO.class);
		spList.add(sp);
		sp=new ServiceParam(oid,String.class);
		spList.add(sp);
		return (BigDecimal) InvokeCtrlService("getSumAletertionMoneyAtSettle",spList);
	}
    /**
     * 检查产品分摊情况
     * @param vo
     */
    private void checkProductAssignLine(ContractSettlementVVO vo) throws BfpException{
		// Checks subject lines against the adjustment. The assignMoney of live lines must add up
		// to settlementadjustMoney (null counts as zero): lines of 30 and 20 pass for 50, while 30
		// and 25 fail. With income tax editing on, each live line needs a tax. When unit-price
		// cost, subject-not and unit-product are all on, a line's money must equal the sum of its
		// product assignment amounts.
		Collection<ContractSettlementVSubjectLineVO> subjectLines = vo.getLine("contractSettlementVSubjectLine");
		BigDecimal adjustAmount=(vo.getSettlementadjustMoney()==null ? BigDecimal.ZERO:vo.getSettlementadjustMoney()), subjectLineAmount=BigDecimal.ZERO;
		// With no subject lines at all, nothing is checked, whatever the adjustment.
		if(subjectLines!=null&&!subjectLines.isEmpty()){
			boolean enableUnitpriceCost = false;			
			boolean enableSubjectNot = false;
			boolean enableProduct = false; // 启用产品
			
			enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
			// 启用单价成本
			enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO) vo.getProject());
			
			// 是否启用科目产品
			enableProduct = CostSettingsUtil.getInstance().enableUnitProduct(vo.getCompany(), (ProjectVO) vo.getProject());
			
			boolean enditIncomeTax=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProjectVO());
			for(ContractSettlementVSubjectLineVO subjectLine:subjectLines){
				if(subjectLine.getOprStatus()==3){
					continue;
				}
				if(enditIncomeTax&&subjectLine.getTaxs()==null){
					throw new BfpException("税种不能为空，请核实!");
				}
				subjectLineAmount=subjectLineAmount.add(subjectLine.getAssignMoney());
				Collection<ContractSettlementVProductAssignVO> productAssignLines = subjectLine.getLine("contractSettlementVProductAssign");
				if(productAssignLines!=null&&!productAssignLines.isEmpty()){
					StringBuffer productAssignPriceSB=new StringBuffer();
					StringBuffer productAssignNumberSB=new StringBuffer();
					StringBuffer productAssignMoneySB=new StringBuffer();
					BigDecimal prodectAmount=BigDecimal.ZERO;
					for(ContractSettlementVProductAssignVO productAssignLine:productAssignLines){
						if(productAssignLine.getUnit()!=null&&productAssignLine.getUnit().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignPriceSB.append(productAssignLine.getProduct().getName()+",");
						}
						if(productAssignLine.getSum()!=null&&productAssignLine.getSum().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignNumberSB.append(productAssignLine.getProduct().getName()+",");
						}
						if(productAssignLine.getMoney()!=null&&productAssignLine.getMoney().compareTo(BigDecimal.ZERO)<0
								&&productAssignLine.getProduct()!=null){
							productAssignMoneySB.append(productAssignLine.getProduct().getName()+",");
						}
						prodectAmount=prodectAmount.add(productAssignLine.getAmount()==null ? BigDecimal.ZERO : productAssignLine.getAmount());
					}
					// 科目金额须等于产品分摊金额合计
					if(enableUnitpriceCost && enableSubjectNot && enableProduct){
						// Example: subject money 100 with assignments of 60 and 30 fails. For
						// project vouchers the message names the cost project and project subject;
						// otherwise it names only the company subject.
						if(subjectLine.getMoney().subtract(prodectAmount).compareTo(BigDecimal.ZERO)!=0){
							
							String subjectName="";
							String costpname="";
							
							if(vo.getProjectVO()!=null){
								subjectName=subjectLine.getProjectSubject()==null ? "" : subjectLine.getProjectSubject().getName();
								costpname=subjectLine.getCostproject()==null ? "" : subjectLine.getCostproject().getName();
							}else{
								subjectName=subjectLine.getCompanySubject()==null ? "" : subjectLine.getCompanySubject().getName();
							}
							
							throw new BizException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
					}
				}
			}
			// compareTo ignores scale, so 50 and 50.00 match.
			if(adjustAmount.compareTo(subjectLineAmount)!=0){
				throw new BfpException("成本归集行金额之和应等于结算调整金额,请核实!");
			}
		}
	}

	/**
	 * Handles two detail types. Penalty lines are validated and passed to the base save. Subject
	 * lines get their product assignments rebuilt from the productAssignXML request parameter and
	 * are then registered again through enrollOprValueObject. Other detail types are not saved by
	 * this override.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException {
		if(detailValueObject instanceof ContractSettlementPenaltyLineVO){
			ContractSettlementPenaltyLineVO penal=(ContractSettlementPenaltyLineVO)detailValueObject;
			StringBuffer buffer=new StringBuffer();
			boolean validate=false;
			// A missing date and a missing original amount are reported together in one
			// BizException. When both are missing, the second message is wrapped in li tags after
			// the first.
			if(penal.getPenaltyDate()==null){
				buffer.append("扣款日期为空<br>");
				validate=true;
			}
			if(penal.getPenaltyOAmount()==null){
				if(validate){
					buffer.append("<li>扣款原币金额为空<li><br>");
				}else{
					buffer.append("扣款原币金额为空<br>");
				}
			}
			if(buffer.length()>0){
				throw new BizException(buffer.toString());
			}
			super.saveDetail(detailValueObject);
		}else if(detailValueObject instanceof ContractSettlementVSubjectLineVO){
			String innerDataSrcXML= this.getParameter("productAssignXML");
			ContractSettlementVSubjectLineVO subjectLine=(ContractSettlementVSubjectLineVO)detailValueObject;
			ContractSettlementVVO vo=subjectLine.getParent();
			// subjectLine2 is the line with the same oid inside the voucher's collection. The
			// parsed assignments are added to that instance, while removeAllDetail below clears
			// the submitted one.
			ContractSettlementVSubjectLineVO subjectLine2=null;
			if(subjectLine!=null){
				//产品分摊行
				Collection<ContractSettlementVSubjectLineVO> subjectLines=vo.getLine("contractSettlementVSubjectLine");
				if(subjectLines!=null&&!subjectLines.isEmpty()){
					for(Iterator it=subjectLines.iterator();it.hasNext();){
						ContractSettlementVSubjectLineVO subjectLine_VO=(ContractSettlementVSubjectLineVO)it.next();
						if(subjectLine_VO.getOid().equals(subjectLine.getOid())){
							subjectLine2=subjectLine_VO;
						}
					}
				}
				//删除原产品
				removeAllDetail(subjectLine);
				// Existing assignments are cleared before parsing: new ones are dropped, and
				// stored ones are marked 3 together with their own details.
				Set<ProductStructLineVO> set_line = new HashSet<ProductStructLineVO>();
				// The product structure list comes from the activity context, where
				// initContractSettlementVProductAssign stores it. Product columns are looked up in
				// it by oid.
				List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) getBfpActivityContext().get("list_ProductStructLineVO");
				if(StringUtils.isEmpty(innerDataSrcXML)==false){
					// External general entities are turned off. The resolver below returns null,
					// so the parser loads the file normally, only for DTD files under
					// /WEB-INF/dtd; any other system id resolves to empty input.
					SAXBuilder builder = new SAXBuilder(); 
					// 禁止解析外部通用实体
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					
					String path = this.getRequest().getSession().getServletContext().getRealPath("/WEB-INF/dtd");
					// 仅从 /WEB-INF/dtd 目录加载 DTD 及其引用的实体文件
					final File dtdDir = path == null ? null : new File(path);
					builder.setEntityResolver(new EntityResolver() {
						public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
							if (isInFolder(systemId, dtdDir)) {
								return null;
							}
							return new InputSource(new StringReader(""));
						}
					});
					// The plain XML header is replaced with one that declares GBK and a DOCTYPE
					// pointing to the transitional XHTML DTD in that folder, and the bytes are
					// then encoded as GBK to match. Input without exactly that header keeps its
					// own header.
					innerDataSrcXML = innerDataSrcXML.replace("<?xml version=\"1.0\"?>","<?xml version=\"1.0\" encoding=\"gbk\"?>" +
							"<!DOCTYPE html SYSTEM \""+path+"\\xhtml1-transitional.dtd\">");
					Document doc=null;
					//cteate a Document base on the xml
					
					try {
						doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("GBK")));
						//调用build方法，得到xml文档
						Element root= doc.getRootElement();
						// Root and record element names are not checked. Each child of the root is
						// one assignment, and each of its children sets the field with the same
						// name, so <money>200</money> sets money to 200. Unknown names are
						// ignored.
						List recordlist = root.getChildren();
						for (int i = 0; recordlist!=null&&i < recordlist.size(); i++) {
							Element record = (Element)recordlist.get(i);
							
							ContractSettlementVProductAssignVO productFenTan = (ContractSettlementVProductAssignVO)createNewDetailValueObject(this.getDetailMClass("contractSettlementVSubjectLine.contractSettlementVProductAssign"));
							productFenTan.setParent(subjectLine);
							List collumns = record.getChildren();
							for (int k = 0; collumns!=null&&k < collumns.size(); k++) {
								Element collumn = (Element)collumns.get(k);
								if("product".equals(collumn.getName()))
								{
									 // getProductStructLine matches only leaf structure lines; an
									 // unknown oid sets the product to null.
									 productFenTan.setProduct(getProductStructLine(list_products,collumn.getText()));
								}
								if("sum".equals(collumn.getName()))
								{
									
									// Numeric fields are parsed with new BigDecimal, which throws
									// NumberFormatException on empty or non-numeric text. That
									// exception type is not among those caught below.
									productFenTan.setSum(new BigDecimal(collumn.getText()));
								}
								if("unit".equals(collumn.getName()))
								{
									productFenTan.setUnit(new BigDecimal(collumn.getText()));
								}
								if("money".equals(collumn.getName()))
								{
									productFenTan.setMoney(new BigDecimal(collumn.getText()));
								}
								if("candAamount".equals(collumn.getName()))
								{
									
									productFenTan.setCandAamount(new BigDecimal(collumn.getText()));
								}
								if("candASum".equals(collumn.getName()))
								{
									productFenTan.setCandASum(new BigDecimal(collumn.getText()));
								}
								if("candAUnit".equals(collumn.getName()))
								{
									productFenTan.setCandAUnit(new BigDecimal(collumn.getText()));
								}
								if("amountDifference".equals(collumn.getName()))
								{
									
									productFenTan.setAmountDifference(new BigDecimal(collumn.getText()));
								}
								if("sumDifference".equals(collumn.getName()))
								{
									productFenTan.setSumDifference(new BigDecimal(collumn.getText()));
								}
								if("unitDifference".equals(collumn.getName()))
								{
									productFenTan.setUnitDifference(new BigDecimal(collumn.getText()));
								}
								if("remark".equals(collumn.getName()))
								{
									productFenTan.setRemark(collumn.getText());
								}
								}
							subjectLine2.addLine("contractSettlementVProductAssign",productFenTan);
						}
					} catch (UnsupportedEncodingException e) {
						// Encoding, parse and I/O errors are printed, and the method continues
						// with the assignments added before the error.
						e.printStackTrace();
					} catch (JDOMException e) {
						e.printStackTrace();
					} catch (IOException e) { 
						e.printStackTrace();
					}
					
				}
				
				
			}
			// The voucher is registered again so the rebuilt assignments stay with it.
			this.enrollOprValueObject(vo);
		}
	}
	private static boolean isInFolder(String systemId, File folder) {
		// True only for a file: URI whose canonical path starts with the folder's canonical path
		// plus a separator. With folder /app/WEB-INF/dtd, /app/WEB-INF/dtd/x.dtd is inside;
		// /app/WEB-INF/dtd-old/x.dtd and /app/WEB-INF/dtd/../web.xml are not. Any parse error
		// gives false.
		if (systemId == null || folder == null) {
			return false;
		}
		try {
			URI uri = new URI(systemId);
			if (!"file".equalsIgnoreCase(uri.getScheme())) {
				return false;
			}
			String base = folder.getCanonicalPath() + File.separator;
			return new File(uri).getCanonicalPath().startsWith(base);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 显示工作流
	 */
	public void showWorkFlow() {
		
		// Publishes the contract department code of the voucher named by the oid parameter as
		// "workflow". An empty oid publishes nothing at all.
		String sOid = this.getParameter("oid");
		
		if(null == sOid || sOid.length() <= 0)
			return;

		ArrayList paramList = new ArrayList();
		ServiceParam mclass = new ServiceParam();
		// The class code comes from a new ContractSettlementVVO instance, so the lookup targets
		// settlement vouchers.
		mclass.setParam(new ContractSettlementVVO().getMClassValueObjectCode());
		mclass.setParamType(String.class);
		paramList.add(mclass);
		ServiceParam oid = new ServiceParam();
		oid.setParam(sOid);
		oid.setParamType(String.class);
		paramList.add(oid);
		
		ContractSettlementVVO cpmvo = null;
		
		try {
			// A failed lookup is treated like a missing voucher, and an empty workflow value is
			// published.
			cpmvo = (ContractSettlementVVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		} catch (Exception e) {
			// 查询失败时按未找到处理
		}

		StringBuffer sf = new StringBuffer();
		
		if(null == cpmvo){
			sf.append("");
		}else{
			sf.append(cpmvo.getContract().getDepartment().getCode());
		}
		this.addInitData("workflow",sf.toString());
	}

    private Element getProductElementXMl(IBfpValueObject valueObject)
            throws BfpException {
        // Builds a productLine element for one contract product line. contract is true; the
        // product code, name and oid, specifyBrand, specification, unit, checkPrice and unitPrice
        // are copied, and count and totalPrice come from the open quantity.
        if (valueObject instanceof ContractProductLineVO) {
            Element productLine = new Element("productLine");
            ContractProductLineVO contractProductLine = (ContractProductLineVO) valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(true)));
            productLine.addContent(contract);

            Element product = new Element("product");
            product.setAttribute("code", contractProductLine.getProduct()
                    .getCode());
            product.setAttribute("name", contractProductLine.getProduct()
                    .getName());
            product.addContent(new Text(contractProductLine.getProduct()
                    .getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String
                    .valueOf(contractProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(
                    contractProductLine.getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            // The line's own unit is used; if it has none, the product's measure unit is used.
            MeasureUnitVO unit = (contractProductLine.getUnit() == null ? (contractProductLine
                    .getProduct() == null ? null : contractProductLine
                    .getProduct().getMeasureUnits())
                    : contractProductLine.getUnit());
            measureUnits.setAttribute("code", unit == null ? "" : unit.getCode());
            measureUnits.setAttribute("name", unit == null ? "" : unit.getName());
            // String.valueOf of an empty string stays empty, so a missing unit gives empty code,
            // name and scale attributes and empty text.
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit == null ? "" : unit.getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String
                    .valueOf(contractProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String
                    .valueOf(contractProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            // count is the open quantity from getDefaultCount, and totalPrice is unitPrice ×
            // count; for example 12.50 × 4 = 50.00.
            BigDecimal detaultCount = getDefaultCount(contractProductLine
                    .getParent(), contractProductLine.getProduct());
            count.addContent(new Text(String.valueOf(detaultCount)));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String
                    .valueOf(contractProductLine.getUnitPrice().multiply(
                            detaultCount))));
            productLine.addContent(totalPrice);

            return productLine;

        } else if (valueObject instanceof SupplyVO) {
            // Builds a productLine element for a supply chosen outside the contract, with contract
            // set to false.
            Element productLine = new Element("productLine");
            SupplyVO supply = (SupplyVO) valueObject;

            // 合同中有同一产品且交付类型为2时，按该合同产品行生成
            IBfpValueObject currentObject = supply;
            boolean contract_value = false;
            ContractSettlementVVO settlement = (ContractSettlementVVO) getValueObject();
            // A supply that the contract lists with delivery type 2 is rendered from that contract
            // line instead. It then appears as a contract product with the contract's price and
            // open count.
            if (settlement.getContract() != null) {
                Collection<ContractProductLineVO> contractProductLines = settlement
                        .getContract().getContractProductLine();
                if (contractProductLines != null
                        && !contractProductLines.isEmpty()) {
                    for (ContractProductLineVO lineVO : contractProductLines) {
                        if (lineVO.getProduct().getOid().equals(
                                supply.getOid())
                                && (lineVO.getDeliveryType() == 2)) {
                            currentObject = lineVO;
                            contract_value = true;
                            break;
                        }
                    }
                }
            }
            if (contract_value) {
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
            specifyBrand.addContent(new Text(String
                    .valueOf(supply.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(supply.getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            measureUnits.setAttribute("code", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getCode());
            measureUnits.setAttribute("name", supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getName());
            measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getScale()));
            measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getOid())));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice
                    .addContent(new Text(String.valueOf(supply.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            // A supply without a price uses 0, so its totalPrice is 0 as well.
            BigDecimal supplyPrice = (supply.getPrice() == null ? BigDecimal.ZERO
                    : supply.getPrice());
            unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            // count follows the same open-quantity rule as contract lines, looked up on the
            // voucher's contract.
            BigDecimal defaultCount = getDefaultCount(settlement.getContract(),
                    supply);
            count.addContent(new Text(String.valueOf(defaultCount)));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice.addContent(new Text(String.valueOf(supplyPrice
                    .multiply(defaultCount))));
            productLine.addContent(totalPrice);
            return productLine;
        } else if (valueObject instanceof ContractSettlementProductLineVO) {
            Element productLine = new Element("productLine");
            // Renders a settlement product line as stored. A null unit price, count or total is
            // written as 0.00, and a missing product gives empty code, name and oid.
            ContractSettlementProductLineVO settlementProductLine = (ContractSettlementProductLineVO) valueObject;
            Element contract = new Element("contract");
            contract.addContent(new Text(String.valueOf(settlementProductLine
                    .isContract())));
            productLine.addContent(contract);

            Element product = new Element("product");
            product
                    .setAttribute("code",
                                  settlementProductLine.getProduct() == null ? ""
                                          : settlementProductLine.getProduct()
                                                  .getCode());
            product
                    .setAttribute("name",
                                  settlementProductLine.getProduct() == null ? ""
                                          : settlementProductLine.getProduct()
                                                  .getName());
            product
                    .addContent(new Text(
                            settlementProductLine.getProduct() == null ? ""
                                    : settlementProductLine.getProduct()
                                            .getOid()));
            productLine.addContent(product);

            Element specifyBrand = new Element("specifyBrand");
            specifyBrand.addContent(new Text(String
                    .valueOf(settlementProductLine.isSpecifyBrand())));
            productLine.addContent(specifyBrand);

            Element specification = new Element("specification");
            specification.addContent(new Text(settlementProductLine
                    .getSpecification()));
            productLine.addContent(specification);

            Element measureUnits = new Element("measureUnits");
            MeasureUnitVO unit = (settlementProductLine.getUnit() == null ? (settlementProductLine
                    .getProduct() == null ? null
                    : settlementProductLine.getProduct().getMeasureUnits())
                    : settlementProductLine.getUnit());
            measureUnits.setAttribute("code", unit != null && unit.getCode() != null ? unit.getCode() : "");
            measureUnits.setAttribute("name", unit != null && unit.getName() != null ? unit.getName() : "");
            measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
            measureUnits.addContent(new Text(String.valueOf(unit != null && unit.getOid() != null ? unit.getOid() : "")));
            productLine.addContent(measureUnits);

            Element checkPrice = new Element("checkPrice");
            checkPrice.addContent(new Text(String
                    .valueOf(settlementProductLine.isCheckPrice())));
            productLine.addContent(checkPrice);

            Element unitPrice = new Element("unitPrice");
            unitPrice.addContent(new Text(String
                    .valueOf(settlementProductLine.getUnitPrice() == null ? "0.00"
                            : settlementProductLine.getUnitPrice())));
            productLine.addContent(unitPrice);

            Element count = new Element("count");
            count.addContent(new Text(String
                    .valueOf(settlementProductLine.getCount() == null ? "0.00"
                            : settlementProductLine.getCount())));
            productLine.addContent(count);

            Element totalPrice = new Element("totalPrice");
            totalPrice
                    .addContent(new Text(settlementProductLine.getTotalPrice() == null ? "0.00":settlementProductLine
                                    .getTotalPrice().toString())
                            );
            productLine.addContent(totalPrice);
            return productLine;
        } else if (valueObject instanceof ContractVO) {
            // A contract becomes a productLines element with one child per contract product line,
            // each built by the first branch.
            ContractVO contract = (ContractVO) valueObject;
            Collection<ContractProductLineVO> contractProductLines = contract
                    .getContractProductLine();
            Element productLines = new Element("productLines");
            if (contractProductLines != null && !contractProductLines.isEmpty()) {
                for (ContractProductLineVO line : contractProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
            }
            return productLines;
        } else if (valueObject instanceof ContractSettlementVVO) {
            // Before rendering, each settlement product line that has a product is synced with the
            // contract. A matching contract line sets contract to true and copies specifyBrand and
            // checkPrice; otherwise contract is false and both flags come from the product.
            // Syncing runs only when both collections are non-empty.
            ContractSettlementVVO settlement = (ContractSettlementVVO) valueObject;
            Collection<ContractSettlementProductLineVO> contractSettlementProductLines = settlement
                    .getContractSettlementProductLine();

            if (settlement.getContract() != null) {
                Collection<ContractProductLineVO> contractProductLines = settlement
                        .getContract().getContractProductLine();

                if (contractSettlementProductLines != null
                        && !contractSettlementProductLines.isEmpty()
                        && contractProductLines != null
                        && !contractProductLines.isEmpty()) {
                    for (ContractSettlementProductLineVO productLine : contractSettlementProductLines) {
                        if (productLine.getProduct() != null) {
                            boolean isContract = false;
                            for (ContractProductLineVO contractProductLine : contractProductLines) {
                                if (productLine.getProduct().getOid().equals(
                                        contractProductLine.getProduct()
                                                .getOid())) {
                                    productLine.setContract(true);
                                    productLine
                                            .setSpecifyBrand(contractProductLine
                                                    .isSpecifyBrand());
                                    productLine
                                            .setCheckPrice(contractProductLine
                                                    .isCheckPrice());
                                    isContract = true;
                                    break;
                                }
                            }
                            if (!isContract) {
                                productLine.setContract(false);
                                productLine.setSpecifyBrand(productLine
                                        .getProduct().isSpecifyBrand());
                                productLine.setCheckPrice(productLine
                                    .getProduct().isCheckPrice());
                            }
                        }
                    }
                }
            }
            Element productLines = new Element("productLines");
            if (contractSettlementProductLines != null
                    && !contractSettlementProductLines.isEmpty()) {
                for (ContractSettlementProductLineVO line : contractSettlementProductLines) {
                    productLines.addContent(getProductElementXMl(line));
                }
            }
            return productLines;
        }
        // Any other value type produces no element.
        return null;
    }

    private Object getProductLinesXMl(IBfpValueObject valueObject)
            throws BfpException {
        // Returns the XML text of productLines. An existing productLines element is used as is, a
        // single productLine is wrapped, and an unsupported value gives an empty productLines
        // element. The output is pretty-printed with tab indents and declares UTF-8.
        Element productLines = new Element("productLines");
        Element temp = getProductElementXMl(valueObject);
        if (temp != null) {
            if ("productLines".equals(temp.getName())) {
                productLines = temp;
            } else {
                productLines.addContent(temp);
            }
        }
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(productLines);
    }

    public void saveContractSettlementProductLines() throws BfpException {
        // For each contract product line whose oid is in the comma-separated oids parameter,
        // creates a settlement product line and passes it to the base saveDetail. An empty
        // parameter ends the call before the edit UI is rebuilt.
        parseModeal();
        String oidsString = getParameter("oids");
        if (StringUtils.isEmpty(oidsString)) {
            return;
        }
        ContractVO contract = ((ContractSettlementVVO) getValueObject())
                .getContract();
        if (contract != null) {
            Collection c = contract.getContractProductLine();
            if (c != null && c.size() > 0) {
                Iterator it = c.iterator();
                int i = 0;
                while (it.hasNext()) {
                    ContractProductLineVO cpl = (ContractProductLineVO) it
                            .next();
                    String[] oids = oidsString.split(",");
                    for (String oid : oids) {
                        if (oid.equals(cpl.getOid())) {
                            ContractSettlementProductLineVO pl = (ContractSettlementProductLineVO) createNewDetailValueObject();
                            // Only the contract line's factPrice and totalPrice are copied.
                            // Product, count and unit stay as createNewDetailValueObject set them.
                            pl.setUnitPrice(cpl.getFactPrice());
                            pl.setTotalPrice(cpl.getTotalPrice());
                            // 不足18位的oid用序号补齐
                            if(pl.getOid()!=null && pl.getOid().length() < 18){
                                // An oid shorter than 18 characters is padded by appending the
                                // counter: ABC with counter 0 becomes ABC followed by fifteen
                                // zeros, and the counter then goes up. From counter 10, each
                                // append adds two characters, so a 17-character oid becomes 19
                                // long.
                                while(pl.getOid().length() < 18){
                                    pl.setOid(pl.getOid() + i);
                                }
                                i++;
                            }

                            super.saveDetail(pl);
                            
                            break;
                        }
                    }
                }
            }
        }
        initEditUI();
    }

    @Override
    public void parsePromptData() throws BfpException {
        // For the product column, turns the row picked in the prompt into grid row data. A
        // contract product line adds the open count and isContract=true; a supply is sent as it
        // is. Both kinds register the product and its unit. Other columns go to the base.
        setUiEvent(true);
        String oid = getParameter("oid");
        String property = getParameter("comProperty");
        if ("product".equals(property)) {
            SupplyVO product = null;
            // The picked row is looked up by oid in the queryList kept in the main context for
            // this login's prompt.
            Object promptVO = getBfpMainContext().getContext(
                        getLoginNo() + "prompt").get("queryList",
                                oid);

            if (promptVO instanceof ContractProductLineVO) {
                ContractProductLineVO vo = (ContractProductLineVO) promptVO;
                product = vo.getProduct();
                JSONObject params = getJqGridUtils().getJqGridEditModel(
                                "ContractProductLine", "");
                JSONObject rowdata = getJqGridUtils().getJqGridRowData(params,
                                vo);
                // A contract product line row gets count set to the contract's open quantity and
                // isContract set to true before it is returned to the grid.
                BigDecimal count = getDefaultCount(vo.getParent(), vo.getProduct());
                rowdata.put("count", count);
                rowdata.put("isContract", true);
                addInitData("returnValue", rowdata);
            } else if (promptVO instanceof SupplyVO) {
                product = (SupplyVO) promptVO;
                JSONObject params = getJqGridUtils().getJqGridEditModel(
                                "Supply", "");
                JSONObject rowdata = getJqGridUtils().getJqGridRowData(params,
                        product);
                addInitData("returnValue", rowdata);
            } 

            // The product and its measure unit are registered as prompt data for both row kinds.
            if (product != null) {
                enrollPromptData(property, product);
                enrollPromptData("unit", product.getMeasureUnits());
            }

        } else {
            super.parsePromptData();
        }
    }

    /**
     * Throws when two live product lines share a product and specification; two null
     * specifications count as equal. Each line is compared with all lines, itself included, so a
     * count of 2 means a duplicate. Messages are keyed by product oid, so a product duplicated
     * under two specifications is reported once.
     */
    private void checkProductRepeat(PVoucherWithAttachmentVO vo)throws BfpException{
        Collection<ContractSettlementProductLineVO> productLines = vo
                .getLine("contractSettlementProductLine");
        if (productLines == null || productLines.isEmpty()) {
            return;
        }
        
        int i = 0;
        Set<String> repeats = new HashSet<String>();
        List<BfpException> exceptions = new ArrayList<BfpException>();
        for (ContractSettlementProductLineVO productLine : productLines) {
            if (productLine.getOprStatus() == 3
                    || productLine.getProduct() == null) {
                continue;
            }
            i=0;
            for(ContractSettlementProductLineVO productLine2 : productLines){
                if (productLine2.getOprStatus() == 3
                        || productLine2.getProduct() == null) {
                    continue;
                }
                if(productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())
                        && (productLine2.getSpecification() == null ? productLine.getSpecification() == null
                                : productLine2.getSpecification().equals(productLine.getSpecification()))){
                    i++;
                }
            }
            if(i >= 2 && (!repeats.contains(productLine.getProduct().getOid()))){
                repeats.add(productLine.getProduct().getOid());
                exceptions.add(new BfpException("产品【"+productLine.getProduct().getCode()+":"+productLine.getProduct().getName()+"】的规格型号重复"));
            }

        }
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }       
    }
    
    /** 
     * 检测是否超合同总额
     */
    public void checkAlterationAmount() throws BfpException  {
       
        // With an oid parameter, the stored voucher is checked (the delete path); without one, the
        // edited voucher is checked against the oldVO snapshot from modify (the save path). Blocks
        // the action when exceeding is not allowed; otherwise returns a question with the excess
        // amount, or "true" when nothing exceeds.
        setUiEvent(true);
        String rs = "true";
        
        String oid = getParameter("oid");
        if(oid != null && !oid.equals("")){
            //删除时
            ContractSettlementVVO settlement = (ContractSettlementVVO) getCurrentValueObject();
            boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
            if(settlement.getStatus() == 3){
                ContractVO contract =  settlement.getContract();
                if(contract != null){
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
                    BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
                    BigDecimal marginMoney = getContractAmount(contract,(short) 4);
                    // unMarginBalance is the type 3 amount minus the type 8 amount minus the type
                    // 4 amount from getContractAmount; for example 1000 - 800 - 50 = 150. An
                    // adjustment of 200 then exceeds it by 50.00.
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    // The check applies only when the type 8 amount is above zero.
                    if(applySumAmount.compareTo(BigDecimal.ZERO) > 0 && settlement.getSettlementadjustMoney().compareTo(unMarginBalance)> 0){
                        if(!allowExceed ){
                            throw new BfpException("删除失败，付款申请不允许超合同总额！");  
                        }else{
                            rs= "付款申请超出合同总额<font color=\\'red\\'>"+settlement.getSettlementadjustMoney().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？"; 
                        }
                    }
                }
            }
        }else{
            //保存时
            ContractSettlementVVO settlement = (ContractSettlementVVO) getValueObject();
            // On save, only vouchers with oprStatus 2 are checked, and only when the activity is
            // not in a process.
            if(settlement != null && settlement.getOprStatus() == 2){
                boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
                ContractVO contract =  settlement.getContract();
                if(contract != null){
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
                    BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
                    BigDecimal marginMoney = getContractAmount(contract,(short) 4);
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    if(!getMActivity().isInProcess()){
                        ContractSettlementVVO oldVO = (ContractSettlementVVO) getBfpActivityContext().get("oldVO");
                        // balance is how much the adjustment fell from the snapshot: old 300 and
                        // new 100 give 200, which is then compared with unMarginBalance.
                        BigDecimal balance = oldVO.getSettlementadjustMoney().subtract(settlement.getSettlementadjustMoney());
                        if(applySumAmount.compareTo(BigDecimal.ZERO) > 0 && balance.compareTo(unMarginBalance)>0){
                            if(!allowExceed){
                                throw new BfpException("保存失败，付款申请不允许超合同总额！");  
                            }else{
                                rs= "付款申请超出合同总额<font color=\\'red\\'>"+balance.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？"; 
                            }
                        }
                    }
                }
            }
        }
        
        addInitData("returnValue", rs);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
            throws BfpException {
        // Loads any value object by class code and oid through the control service; codeChanged
        // uses it to load SupplyVO records.
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(mClassCode);
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        BfpValueObject result = (BfpValueObject) InvokeCtrlService(
                "findByPrimaryKey", paramList);
        return result;
    }

    /**
     * 将合同相关的台账费用记录放入请求属性charges
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    private void getAllContractCharge(ContractVO contract) throws BfpException {
        // A null list leaves any earlier charges attribute as it was, an empty list sets it to
        // null, and a non-empty list is exposed. The four helpers below follow the same rule for
        // reports, plans, alterations and clarifications.
        List charges =  getAllContractChargeList(contract);
        if(charges == null){
            return;
        }
        if (charges != null && charges.size() > 0) {
            getRequest().setAttribute("charges", charges);
        } else {
            getRequest().setAttribute("charges", null);
        }
    }
    private void getAllExecuteReport(ContractVO contractVo) throws BfpException {
        List reports = getAllExecuteReportList(contractVo);
        if(reports==null) return ;
        if(reports!=null&&reports.size()>0){
            getRequest().setAttribute("reports",reports);
        } else {
            getRequest().setAttribute("reports",null);
        }
    }

    private void getAllPaymentPlan(ContractVO contractVo) throws BfpException {
        List plans = getPaymentPlanList(contractVo);
        if(plans==null) return ;
        if(plans!=null&&plans.size()>0){
            getRequest().setAttribute("plans",plans);
        } else {
            getRequest().setAttribute("plans",null);
        }
    }

    private void getAllAlteration(ContractVO contractVo) throws BfpException {
        List alterations = getAllAlterationList(contractVo);
        if(alterations==null) return ;
        if(alterations!=null&&alterations.size()>0){
            getRequest().setAttribute("alterations",alterations);
        } else {
            getRequest().setAttribute("alterations",null);
        }
    }


    private void getAllContractClarification(ContractVO contractVo) throws BfpException {
        List clarifications = getAllContractClarificationList(contractVo);
        if(clarifications==null) return ;
        if(clarifications!=null&&clarifications.size()>0){
            getRequest().setAttribute("clarifications",clarifications);
        } else {
            getRequest().setAttribute("clarifications",null);
        }
    }

    /**
     * Writes a JSON array directly to the response showing how the contract's subject lines split
     * the total. Each entry holds year, month, subject oid (the project subject for project
     * contracts, otherwise the company subject) and percent = line amount / total, at 20 places
     * rounded half down. Amounts of 300 and 700 give 0.3 and 0.7. No contract or no lines writes
     * [].
     */
    public void subjectAmountAutoShare() throws BfpException {
        JSONArray jsonArray = new JSONArray();
        ContractSettlementVVO vvo = (ContractSettlementVVO) getValueObject();
        getParameter("contract");
        ContractVO contractVO = vvo.getContract();

        if (contractVO != null) {
            BigDecimal totalAmount = BigDecimal.ZERO;
            Collection<SubjectLineVO> subjectLineVOs = contractVO.getSubjectLine();
            if (subjectLineVOs != null && !subjectLineVOs.isEmpty()) {
                for (SubjectLineVO subjectLineVO : subjectLineVOs) {
                    totalAmount = totalAmount.add(subjectLineVO.getAmount());
                }
                List comboboxList = new ArrayList();
                for (SubjectLineVO temp : subjectLineVOs) {
                    Map map = new HashMap();
                    map.put("year", temp.getYear());
                    map.put("month", temp.getMonth());
                    if (contractVO.getProject() != null) {
                        map.put("oid", temp.getProjectSubject().getOid());
                    } else {
                        map.put("oid", temp.getCompanySubject().getOid());
                    }
                    BigDecimal percent = BigDecimal.ZERO;
                    // A zero total leaves every percent at zero rather than dividing by zero.
                    if (totalAmount.compareTo(BigDecimal.ZERO) != 0) {
                        percent = temp.getAmount().divide(totalAmount, 20, BigDecimal.ROUND_HALF_DOWN);
                    }
                    map.put("percent", percent);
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

    @Override
    public void changeProject() throws BfpException {
        // After the base project change, the voucher's project is set again through BfpBeanUtils
        // to the value read from it, the contract is cleared, the subject lines are dropped and
        // the edit table is rebuilt. The voucher number field is registered through
        // enrollComponentStatus.
        super.changeProject();
        enrollComponentStatus("model.oprValueObject.voucherID", true, true);
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        ContractSettlementVVO settlementVO = (ContractSettlementVVO)getValueObject();
        if (project != null) {
            BfpBeanUtils.setValue(settlementVO, "project", project, new Class[]{IProjectVO.class});
        } else {

            BfpBeanUtils.setValue(settlementVO, "project", null, new Class[]{IProjectVO.class});
        }
        BfpBeanUtils.setValue(settlementVO, "contract", null, new Class[]{ContractVO.class});
        settlementVO.setContractSettlementVSubjectLine(null);//科目明细
        addInitData("oprValueObject", settlementVO);
        enrollOprValueObject(settlementVO);
        initEditTable();
    }

    public void checkActivityModified() throws BfpException {
        // Publishes RANDOM when the activity is not in a process or the voucher is in status 1.
        // Otherwise the activity's checkActivityModified service decides the result, and an amount
        // warning can be appended to it.
        setUiEvent(true);
        ContractSettlementVVO bfpValueObject = (ContractSettlementVVO) getCurrentValueObject();
        if (!getMActivity().isInProcess()) {
            addInitData("returnValue", "RANDOM");
        } else {
            if (bfpValueObject.getStatus() == 1) {
                addInitData("returnValue", "RANDOM");
            } else {
                List paramList = new ArrayList();
                ServiceParam param1 = new ServiceParam();
                param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
                param1.setParamType(String.class);

                paramList.add(param1);
                ServiceParam param2 = new ServiceParam();
                param2.setParam(bfpValueObject);
                param2.setParamType(IBfpValueObject.class);
                paramList.add(param2);
                Short ret = (Short) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "checkActivityModified", paramList);
                String callback = null;
                // Result 3 publishes NOTCALLBACK. Result 2 publishes CANCALLBACK unless the
                // workflowCanCallBack parameter is "false". Any other result publishes RANDOM.
                // NOTCALLBACK ends the method without the amount check.
                if (ret.shortValue() == 3) {
                    addInitData("returnValue", "NOTCALLBACK");
                } else if (ret.shortValue() == 2) {
                    if ("false".equals(HParameter.getStringParameter("workflowCanCallBack"))) {
                        addInitData("returnValue", "NOTCALLBACK");
                    } else {
                        callback = "CANCALLBACK";
                        addInitData("returnValue", "CANCALLBACK");
                    }
                } else {
                    callback = "RANDOM";
                    addInitData("returnValue", "RANDOM");
                }
                if (callback == null){
                    return;
                }

                // When exceeding is allowed and the adjustment is above unMarginBalance, _WARN is
                // appended, giving for example CANCALLBACK_WARN. When exceeding is not allowed, no
                // warning is added.
                boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
                if (allowExceed) {
                    ContractVO contract = bfpValueObject.getContract();
                    BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short)3);
                    BigDecimal applySumAmount = getContractAmount(contract, (short)8);
                    BigDecimal marginMoney = getContractAmount(contract, (short)4);
                    BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
                    if (bfpValueObject.getSettlementadjustMoney().compareTo(unMarginBalance) > 0) {
                        addInitData("returnValue", callback + "_WARN");
                    }
                }
            }

        }
    }


    public void pullBackData() throws BfpException {
        // Pulls back a voucher that is in a process, after an amount check. returnValue
        // hasPullBack is published whenever no exception was thrown, including when the activity
        // is not in a process and nothing was done.
        setUiEvent(true);
        if (!getMActivity().isInProcess()) {
        } else {
            ContractSettlementVVO bfpValueObject = (ContractSettlementVVO) getCurrentValueObject();
            boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
            ContractVO contract = bfpValueObject.getContract();
            BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short)3);
            BigDecimal applySumAmount = getContractAmount(contract, (short)8);
            BigDecimal marginMoney = getContractAmount(contract, (short)4);
            BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
            // Only a voucher in status 3 whose adjustment exceeds unMarginBalance is blocked, and
            // only when exceeding is not allowed.
            if (bfpValueObject.getSettlementadjustMoney().compareTo(unMarginBalance) > 0 && bfpValueObject.getStatus() == 3) {
                if(!allowExceed){
                    throw new BfpException("回收失败，付款申请不允许超合同总额！");
                }
            }
            // For any status other than 1, the pullBackData service runs, and the voucher it
            // returns replaces the entry in the activity's queryList.
            if (!(bfpValueObject.getStatus() == 1)) {
                List paramList = new ArrayList();
                ServiceParam param1 = new ServiceParam();
                param1.setParam(bfpValueObject);
                param1.setParamType(IBfpValueObject.class);
                paramList.add(param1);
                bfpValueObject = (ContractSettlementVVO)getServiceInvoker().servcieInvoker(getMActivity().getCode(), "pullBackData", paramList);
                getBfpActivityContext().updateItem("queryList", bfpValueObject);
            }
        }
        addInitData("returnValue", "hasPullBack");
    }


    private void clearProductLine(ContractSettlementVVO vo) {
        // Empties the product lines for a rebuild. Lines with any status other than 2 and 3 are
        // removed from the collection, lines with 2 are marked 3, and lines already at 3 stay.
        Collection productCollection = vo.getLine("contractSettlementProductLine");
        if (productCollection == null || productCollection.isEmpty()) {
            return;
        }

        Iterator<ContractSettlementProductLineVO> it = productCollection.iterator();
        while (it.hasNext()) {
            ContractSettlementProductLineVO pLine = it.next();
            if (pLine.getOprStatus() != 3 && 2 != pLine.getOprStatus()) {
                it.remove();
            } else {
                if (pLine.getOprStatus() == 2) {
                    pLine.setOprStatus((short) 3);
                }
            }
        }
    }

    private void clearSubjectAndProAssignLine(ContractSettlementVVO vo) {
        // Subject lines with oprStatus 1 lose their contractUnProgressSettlementPALine detail and
        // are removed. All other lines are marked 3, together with their product assignments.
        Collection subCollection = vo.getLine("contractSettlementVSubjectLine");
        if (subCollection == null || subCollection.isEmpty()) {
            return;
        }
        Iterator<ContractSettlementVSubjectLineVO> subIterator = subCollection.iterator();
        while (subIterator.hasNext()) {
            ContractSettlementVSubjectLineVO subjectLine = subIterator.next();
            if (subjectLine.getOprStatus() == 1) {
                subjectLine.setLine("contractUnProgressSettlementPALine", null);
                subIterator.remove();
            } else {
                subjectLine.setOprStatus((short) 3);
                Collection paCollection = subjectLine.getLine("contractSettlementVProductAssign");
                if (paCollection != null && !paCollection.isEmpty()) {
                    Iterator<ContractSettlementVProductAssignVO> paIterator = paCollection.iterator();
                    while (paIterator.hasNext()) {
                        ContractSettlementVProductAssignVO paLine = paIterator.next();
                        paLine.setOprStatus((short) 3);
                    }
                }
            }
        }
    }

    private void setProductLineByContract(ContractSettlementVVO vo) throws BfpException {
        // Adds a settlement product line for each contract product line that qualifies. It then
        // clears the cached contract product line list so later open counts are reloaded.
        ContractVO contract = vo.getContract();
        if (contract != null && contract.getContractProductLine() != null && !contract.getContractProductLine().isEmpty()) {
            Collection<ContractProductLineVO> contract_productLines = contract.getContractProductLine();
            if (contract_productLines.size() != 0 && !contract_productLines.isEmpty()) {

                MClass productMClass = getDetailMClass("contractSettlementProductLine");
                for (ContractProductLineVO contract_productLine : contract_productLines) {
                    // Only lines with delivery type 2 and a positive unit price become settlement
                    // lines; price 20 with 5 open gives a total of 100. Lines with a zero price
                    // are skipped.
                    if (contract_productLine.getDeliveryType() == 2 && contract_productLine.getUnitPrice().compareTo(BigDecimal.ZERO) > 0) {
                        ContractSettlementProductLineVO productLine = (ContractSettlementProductLineVO) createNewDetailValueObject(productMClass);
                        productLine.setContract(true);
                        productLine.setProduct(contract_productLine.getProduct());
                        productLine.setSpecification(contract_productLine.getSpecification());
                        productLine.setUnit(contract_productLine.getUnit());
                        productLine.setUnitPrice(contract_productLine.getUnitPrice());
                        productLine.setCount(getDefaultCount(contract_productLine.getParent(), contract_productLine.getProduct()));
                        productLine.setTotalPrice(productLine.getUnitPrice().multiply(productLine.getCount()));
                        // Each new line gets a generated oid from a connection for the current
                        // login and oprStatus 1, so clearProductLine drops it again on the next
                        // rebuild.
                        productLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                        productLine.setParent(vo);
                        productLine.setOprStatus((short) 1);
                        vo.addLine("contractSettlementProductLine", productLine);
                    }
                }
            }
        }
        if (contract != null) {
            // The cached contract product line list is cleared for the contract whether or not any
            // lines were added.
            getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(), null);
        }
    }


    private Map mergeSubjectAssignData(ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, boolean isProject) throws BfpException {
        // Merges contract and alteration subject lines into one map. The key is the subject oid,
        // extended by _costProjectOid, _taxOid and _planOid when present, for example S1_P7_T2.
        // Each value is a 14-slot array: subject, cost project, assign type, measure unit, price,
        // money, alteration money, contract subject money, tax, income rate, input tax, tax-free
        // amount, index and plan oid. setSubjectLineByContract reads these slots by position.
        Map<String, Object[]> dataMap = new HashMap();
        Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");

        BigDecimal alterMoney = BigDecimal.ZERO;
        BigDecimal contractSubMoney = BigDecimal.ZERO;
        String key;
        // Contract lines come first. Slots 5 and 7 both take the line amount, and slot 6 starts at
        // zero. A later contract line with the same key replaces the earlier entry.
        if (contract_subjectLines != null && contract_subjectLines.size() > 0) {
            for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
                if (contract_subjectLine == null) {
                    continue;
                }
                // isProject selects project or company subjects; lines without the selected
                // subject are skipped.
                Object subject = isProject ? contract_subjectLine.getProjectSubject() : contract_subjectLine.getCompanySubject();
                if (subject == null) {
                    continue;
                }
                BigDecimal money = contract_subjectLine.getAmount() == null ? BigDecimal.ZERO : contract_subjectLine.getAmount();
                contractSubMoney = contract_subjectLine.getAmount() == null ? BigDecimal.ZERO : contract_subjectLine.getAmount();
                BigDecimal price = contract_subjectLine.getUnit() == null ? BigDecimal.ZERO : contract_subjectLine.getUnit();
                key = ((IBfpValueObject) subject).getOid();
                ProjectVO costproject = contract_subjectLine.getCostproject();
                if (costproject != null) {
                    key += "_" + costproject.getOid();
                }
                TaxsVO taxs = contract_subjectLine.getTaxs();
                if (taxs != null) {
                    key += "_" + taxs.getOid();
                }
                if (StringUtils.isNotEmpty(contract_subjectLine.getContractPLanoid())) {
                    key += "_" + contract_subjectLine.getContractPLanoid();
                }
                dataMap.put(key, new Object[]{subject, costproject, contract_subjectLine.getAssignType(),
                        contract_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                        , taxs, contract_subjectLine.getIncomeRates(), contract_subjectLine.getInputTax(), contract_subjectLine.getNoTaxAmount(), contract_subjectLine.getIndex(),contract_subjectLine.getContractPLanoid()});
            }
        }
        if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
            for (ContractAlterationVSubjectLineVO alteration_subjectLine : alteration_subjectLines) {
                if (alteration_subjectLine == null) {
                    continue;
                }

                Object subject = isProject ? alteration_subjectLine.getProjectSubject() : alteration_subjectLine.getCompanySubject();
                if (subject == null) {
                    continue;
                }
                ContractAlterationVVO alterationv = alteration_subjectLine.getParent();
                // An alteration that needs settlement contributes the settlement subject lines
                // (from the type 2 service) with the same subject, instead of its own line.
                if (alterationv.isNeedSettlement()) {
                    Collection<ContractAlterationSettlementSubjectLineVO> alterationSet_subjectLines = getContractAlterationVSubjectLineDataByContract(contract, 2);
                    if (alterationSet_subjectLines == null || alterationSet_subjectLines.isEmpty())
                        continue;
                    for (ContractAlterationSettlementSubjectLineVO alterationSet_subjectLine : alterationSet_subjectLines) {
                        Object settledSubject = isProject ? alterationSet_subjectLine.getProjectSubject() : alterationSet_subjectLine.getCompanySubject();

                        if (settledSubject != null && ((IBfpValueObject) subject).getOid().equals(((IBfpValueObject) settledSubject).getOid())) {
                            BigDecimal money = alterationSet_subjectLine.getMoney() == null ? BigDecimal.ZERO : alterationSet_subjectLine.getMoney();
                            BigDecimal price = alterationSet_subjectLine.getUnit() == null ? BigDecimal.ZERO : alterationSet_subjectLine.getUnit();
                            key = ((IBfpValueObject) settledSubject).getOid();
                            ProjectVO costproject = alterationSet_subjectLine.getCostproject();
                            if (costproject != null) {
                                key += "_" + costproject.getOid();
                            }
                            TaxsVO taxs = alterationSet_subjectLine.getTaxs();
                            if (taxs != null) {
                                key += "_" + taxs.getOid();
                            }
                            if (StringUtils.isNotEmpty(alterationSet_subjectLine.getContractPLanoid())) {
                                key += "_" + alterationSet_subjectLine.getContractPLanoid();
                            }
                            // A new key creates an entry; an existing key adds the money to slot 5
                            // and to the alteration total in slot 6.
                            Object[] objs = dataMap.get(key);
                            if (objs == null) {
                                dataMap.put(key, new Object[]{settledSubject, costproject, alteration_subjectLine.getAssignType(), alteration_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                                        , taxs, alterationSet_subjectLine.getIncomeRates(), alterationSet_subjectLine.getInputTax(), alterationSet_subjectLine.getNoTaxAmount(), alterationSet_subjectLine.getIndex(), alterationSet_subjectLine.getContractPLanoid()});
                            } else {
                                BigDecimal prevPrice = (BigDecimal) objs[4];
                                if (prevPrice.compareTo(price) != 0) {
                                    objs[5] = price;
                                }
                                objs[5] = ((BigDecimal) objs[5]).add(money);
                                objs[6] = ((BigDecimal) objs[6]).add(money);
                            }
                        }
                    }
                    continue;
                }
                BigDecimal money = alteration_subjectLine.getMoney() == null ? BigDecimal.ZERO : alteration_subjectLine.getMoney();
                BigDecimal price = alteration_subjectLine.getUnit() == null ? BigDecimal.ZERO : alteration_subjectLine.getUnit();
                key = ((IBfpValueObject) subject).getOid();
                ProjectVO costproject = alteration_subjectLine.getCostproject();
                if (costproject != null) {
                    key += "_" + costproject.getOid();
                }
                TaxsVO taxs = alteration_subjectLine.getTaxs();
                if (taxs != null) {
                    key += "_" + taxs.getOid();
                }
                if (StringUtils.isNotEmpty(alteration_subjectLine.getContractPLanoid())) {
                    key += "_" + alteration_subjectLine.getContractPLanoid();
                }
                // Ordinary alteration lines merge the same way and also add their input tax and
                // tax-free amount into slots 10 and 11. With equal prices, contract S1 at 1000 and
                // an alteration on S1 of 200 give money 1200 and alteration money 200.
                Object[] objs = dataMap.get(key);
                if (objs == null) {
                    dataMap.put(key, new Object[]{subject, costproject, alteration_subjectLine.getAssignType(), alteration_subjectLine.getMeasureUnit(), price, money, alterMoney, contractSubMoney
                            , taxs, alteration_subjectLine.getIncomeRates(), alteration_subjectLine.getInputTax(), alteration_subjectLine.getNoTaxAmount(), alteration_subjectLine.getIndex(), alteration_subjectLine.getContractPLanoid()});

                } else {

                    BigDecimal prevPrice = (BigDecimal) objs[4];
                    if (prevPrice.compareTo(price) != 0) {
                        objs[5] = price;
                    }

                    objs[5] = ((BigDecimal) objs[5]).add(money);
                    objs[6] = ((BigDecimal) objs[6]).add(money);
                    objs[10] = ((BigDecimal) objs[10]).add(alteration_subjectLine.getInputTax());//进项税额
                    objs[11] = ((BigDecimal) objs[11]).add(alteration_subjectLine.getNoTaxAmount());//不含税金额
                }
            }
            return dataMap;
        }
        return dataMap;
    }

    /**
     * 根据合同科目设置结算单对象
     * 
     * @param vo
     * @param sum
     * @throws BfpException
     * @throws CloneNotSupportedException
     */
    private void setSubjectLineByContractR(ContractSettlementVVO vo, BigDecimal sum) throws BfpException,
            CloneNotSupportedException {
        // 结算欠扣调整额
        if (vo.getSettlementadjustMoney() == null || vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) == 0)
            return;

        ContractVO contract = vo.getContract();

        Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
                vo.getContract(), 1);
        boolean isProject = (contract.getProject() != null);
        Map<String, Object[]> subjectData = mergeSubjectAssignData(contract, alteration_subjectLines, isProject);// 科目与专业分配表数据合并
        if (subjectData.size() > 0
                && (vo.getSettlementadjustMoney() != null && vo.getSettlementadjustMoney().compareTo(BigDecimal.ZERO) > 0)) {
            // 科目分配
            Set<Entry<String, Object[]>> set = subjectData.entrySet();
            if (set != null && set.size() > 0) {
                if (getBfpActivityContext().get("subjectLineMClass") == null)
                    getBfpActivityContext().put("subjectLineMClass", getDetailMClass("contractSettlementVSubjectLine"));// 结算科目MClass
                MClass subjectMClass = (MClass) getBfpActivityContext().get("subjectLineMClass");// 结算科目MClass

                int n = 1;
                BigDecimal sumMoney = BigDecimal.ZERO;
                BigDecimal settleMoney = vo.getSettlementadjustMoney() == null ? BigDecimal.ZERO : vo
                        .getSettlementadjustMoney();
                // 结算科目分配
                for (Iterator it = set.iterator(); it.hasNext();) {
                    Entry<String, Object[]> entry = (Entry<String, Object[]>) it.next();
                    String stroid = entry.getKey();
                    Object[] objs = entry.getValue();
                    Collection subLine = vo.getContractSettlementVSubjectLine();
                    for (Iterator subs = subLine.iterator(); subs.hasNext();) {
                        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) subs.next();
                        if (subjectLine.getProjectSubject().getOid().equals(stroid)) {
                            subjectLine.setCostproject((ProjectVO) objs[1]);// 归集项目
                            subjectLine.setAssignType((Short) objs[2]);// 是否专业类型
                            subjectLine.setMeasureUnit(((MeasureUnitVO) objs[3]));// 计量单位
                            BigDecimal contractPrice = (BigDecimal) objs[4];// 合同单价
                            BigDecimal contractMoney = (BigDecimal) objs[5];// 合同原币金额
                            BigDecimal alterMoney = (BigDecimal) objs[6];// 补充合同金额
                            BigDecimal contractSubMoney = (BigDecimal) objs[7];// 补充合同实体项已结算金额
                            // 结算科目按比例分配
                            if (n == set.size()) {
                                // 如果是最后一条科目就用总金额减去之前的分配金额的和，来作为本科目的分配金额
                                subjectLine.setMoney(settleMoney.subtract(sumMoney));
                            } else {
                                BigDecimal assignMoney = BigDecimal.ZERO;
                                if (sum != null && sum.compareTo(BigDecimal.ZERO) != 0) {
                                    assignMoney = settleMoney.multiply(contractMoney).divide(sum, 2, BigDecimal.ROUND_HALF_UP);
                                }
                                sumMoney = sumMoney.add(assignMoney);
                                subjectLine.setMoney(assignMoney);// 结算金额
                            }
                            // 税率与税种
                            TaxsVO taxVO = (TaxsVO) objs[8];
                            BigDecimal taxRate = (BigDecimal) (objs[9] == null ? BigDecimal.ZERO : objs[9]);// 税率

                            // 无税金额
                            BigDecimal money = subjectLine.getMoney();
                            BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
                                    new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);// 无税金额
                            // 进项税额
                            BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);// 进项税额

                            subjectLine.setTaxs(taxVO);// 税种
                            subjectLine.setIncomeRates(taxRate);// 税率
                            subjectLine.setNoTaxAmount(noTax);// 无税金额
                            subjectLine.setInputTax(tax);// 进项税额
                            subjectLine.setUnitPrice(contractPrice);// 单价
                            if (subjectLine.getMoney() != null && contractPrice != null
                                    && contractPrice.compareTo(BigDecimal.ZERO) != 0) {
                                // 结算数量
                                subjectLine.setSum(subjectLine.getMoney().divide(contractPrice, 2,
                                        BigDecimal.ROUND_HALF_UP));
                            }
                            subjectLine.setUnAssianMoney(BigDecimal.ZERO);// 未专业分配金额
                            subjectLine.setOriginalAmount(contractMoney);// 合同原币金额
                            subjectLine.setCandAamount(contractMoney);// 批量调整后金额

                            BigDecimal contractNum = BigDecimal.ZERO;// 合同数量
                            if (isBigDecimalZERO(contractPrice))
                                contractNum = contractMoney.divide(contractPrice, 2, BigDecimal.ROUND_HALF_UP);
                            subjectLine.setOriginalNumber(contractNum.intValue());// 合同数量
                            subjectLine.setCandASum(contractNum);// 调整后合同数量
                            if (contractMoney != null && isBigDecimalZERO(contractNum)) {
                                subjectLine.setCandAUnit(contractMoney.divide(contractNum, 2, BigDecimal.ROUND_HALF_UP));// 调整后合同单价
                            }
                            subjectLine.setCandAUnassianMoney(BigDecimal.ZERO);// 调整后合同未专业分配
                            subjectLine.setAmountDifference(subjectLine.getMoney().subtract(
                                    subjectLine.getCandAamount()));// 金额差异
                            subjectLine.setSumDifference((subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine
                                    .getSum()).subtract(subjectLine.getCandASum() == null ? BigDecimal.ZERO
                                    : subjectLine.getCandASum()));// 数量差异
                            if (subjectLine.getAmountDifference() != null && subjectLine.getSumDifference() != null
                                    && subjectLine.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                                subjectLine.setUnitDifference(subjectLine.getAmountDifference().divide(
                                        subjectLine.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));//单位差异
                            }
                            subjectLine.setUnassianDifference(BigDecimal.ZERO);// 未专业分配差异
                            subjectLine.setOprStatus((short) 2);
                            n++;
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据合同科目设置结算单对象
     * 
     * @param vo
     * @param sum
     * @throws BfpException
     * @throws CloneNotSupportedException
     */
    private void setSubjectLineByContract(ContractSettlementVVO vo, BigDecimal sum) throws BfpException,
   CloneNotSupportedException {
        // Creates one new subject line per merged entry and spreads the voucher's adjustment over
        // them in proportion to each entry's money against sum, the contract plus alteration
        // total. Example: adjustment 100, sum 1200 and entries of 800 and 400 give 66.67 for the
        // first and 100 - 66.67 = 33.33 for the last. HashMap order decides which entry comes last
        // and takes the remainder.
        ContractVO contract = vo.getContract();
        if(contract!=null){
	        Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
	                vo.getContract(), 1);
	        boolean isProject = (contract.getProject() != null);
	        Map<String, Object[]> subjectData = mergeSubjectAssignData(contract, alteration_subjectLines, isProject);// 科目与专业分配表数据合并
	        if (subjectData.size() > 0) {
	            // 科目分配
	            Set<Entry<String, Object[]>> set = subjectData.entrySet();
	            if (set != null && set.size() > 0) {
	                if (getBfpActivityContext().get("subjectLineMClass") == null)
	                    getBfpActivityContext().put("subjectLineMClass", getDetailMClass("contractSettlementVSubjectLine"));// 结算科目MClass
	                MClass subjectMClass = (MClass) getBfpActivityContext().get("subjectLineMClass");// 结算科目MClass
	
	                BigDecimal settlementInputTax = BigDecimal.ZERO;
	                BigDecimal settlementNoTaxAmount = BigDecimal.ZERO;
	                BigDecimal sumMoney = BigDecimal.ZERO;
	                // The adjustment being spread; a null adjustment counts as zero.
	                BigDecimal settleMoney = vo.getSettlementadjustMoney() == null ? BigDecimal.ZERO : vo
	                        .getSettlementadjustMoney();
	                int n = 1;
	                // 结算科目分配
	                for (Iterator it = set.iterator(); it.hasNext();) {
	                    Entry<String, Object[]> entry = (Entry<String, Object[]>) it.next();
	                    Object[] objs = entry.getValue();
	                    // 调整额为零时只累计税金
	                    if (settleMoney.compareTo(BigDecimal.ZERO) == 0) {
	                        // With a zero adjustment no lines are created; only the entries' input
	                        // tax and tax-free amounts are added up onto the voucher.
	                        BigDecimal lsettlementInputTax = objs[10] == null ? BigDecimal.ZERO : new BigDecimal(objs[10]
	                                .toString());
	                        BigDecimal lsettlementNoTaxAmount = objs[11] == null ? BigDecimal.ZERO : new BigDecimal(
	                                objs[11].toString());
	                        settlementInputTax = settlementInputTax.add(lsettlementInputTax);
	                        settlementNoTaxAmount = settlementNoTaxAmount.add(lsettlementNoTaxAmount);
	                    } else {
	                        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) createNewDetailValueObject(subjectMClass);
	                        subjectLine.setReferOid(null);
	                        subjectLine.setYear(0);
	                        subjectLine.setMonth((short) 0);
	
	                        if (isProject) {// 关联项目科目
	                            ProjectAccountLineVO subject = (ProjectAccountLineVO) objs[0];
	                            subjectLine.setProjectSubject(subject);// 结算科目
	                            subjectLine.setSubjectName(subject == null ? "" : subject.getName());
	                        } else {
	                            CmpAndProAccountLineVO subject = (CmpAndProAccountLineVO) objs[0];
	                            subjectLine.setCompanySubject(subject);// 结算科目
	                            subjectLine.setSubjectName(subject.getName());
	                        }
	                        subjectLine.setCostproject((ProjectVO) objs[1]);// 归集项目
	                        subjectLine.setAssignType((Short) objs[2]);// 是否专业类型
	                        subjectLine.setMeasureUnit(((MeasureUnitVO) objs[3]));// 计量单位
	                        BigDecimal contractPrice = (BigDecimal) objs[4];// 合同单价
	                        BigDecimal contractMoney = (BigDecimal) objs[5];// 合同原币金额
	                        BigDecimal alterMoney = (BigDecimal) objs[6];// 补充合同金额
	                        BigDecimal contractSubMoney = (BigDecimal) objs[7];// 补充合同实体项已结算金额
	                        // 结算科目按比例分配
	                        if (n == set.size()) {
	                            // 如果是最后一条科目就用总金额减去之前的分配金额的和，来作为本科目的分配金额
	                            subjectLine.setMoney(settleMoney.subtract(sumMoney));
	                        } else {
	                            BigDecimal assignMoney = BigDecimal.ZERO;
	                            // With a zero or null sum every share stays zero, so the last
	                            // entry receives the whole adjustment.
	                            if (isBigDecimalZERO(sum))
	                                assignMoney = settleMoney.multiply(contractMoney).divide(sum, 2, BigDecimal.ROUND_HALF_UP);
	                            sumMoney = sumMoney.add(assignMoney);
	                            subjectLine.setMoney(assignMoney);// 结算金额
	                        }
	                        // 税率与税种
	                        TaxsVO taxVO = (TaxsVO) objs[8];
	                        BigDecimal taxRate = (BigDecimal) (objs[9] == null ? BigDecimal.ZERO : objs[9]);// 税率
	                        
	                        // A zero rate on the entry falls back to the tax's own income rate.
	                        if(BigDecimal.ZERO.compareTo(taxRate)==0&&taxVO!=null)
	                        	taxRate = taxVO.getIncomeRates();
	                        
	                        // settlementMoney is the entry's contract money plus this line's
	                        // share. The cumulative tax-free part is settlementMoney × 100 / (100
	                        // + rate), so 820 at rate 13 gives 725.66, with 94.34 tax.
	                        subjectLine.setSettlementMoney(contractMoney.add(subjectLine.getMoney()));//本次结算后累计原币金额
	                        subjectLine.setSettleNoTaxAmount(subjectLine.getSettlementMoney().multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate),
	                        		2,BigDecimal.ROUND_HALF_UP)
	                        		);//本次结算后累计无税金额
	                        subjectLine.setSettleInputTax(subjectLine.getSettlementMoney().subtract(subjectLine.getSettleNoTaxAmount()));//本次结算后累计进项税
	                        // 无税金额
	                        BigDecimal money = subjectLine.getMoney();
	                        // The line's own share is split the same way: 66.67 at rate 13 gives
	                        // 59.00 tax-free and 7.67 tax.
	                        BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(
	                                new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);// 无税金额
	                        // 进项税额
	                        BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);// 进项税额
	
	                        subjectLine.setTaxs(taxVO);// 税种
	                        subjectLine.setIncomeRates(taxRate);// 税率
	                        subjectLine.setNoTaxAmount(noTax);// 无税金额
	                        subjectLine.setInputTax(tax);// 进项税额
	                        subjectLine.setUnit(contractPrice);// 单价
	                        // The voucher totals add the merged entry's stored input tax and
	                        // tax-free amount from slots 10 and 11, not the values just computed
	                        // for this line.
	                        BigDecimal lsettlementInputTax = objs[10] == null ? BigDecimal.ZERO : new BigDecimal(objs[10]
	                                .toString());
	                        BigDecimal lsettlementNoTaxAmount = objs[11] == null ? BigDecimal.ZERO : new BigDecimal(
	                                objs[11].toString());
	                        settlementInputTax = settlementInputTax.add(lsettlementInputTax);
	                        settlementNoTaxAmount = settlementNoTaxAmount.add(lsettlementNoTaxAmount);
	
	                        // 本次计算数量
	                        if (subjectLine.getMoney() != null && contractPrice != null
	                                && contractPrice.compareTo(BigDecimal.ZERO) != 0) {
	                            // 结算数量
	                            subjectLine.setSum(subjectLine.getMoney().divide(contractPrice, 2,
	                                    BigDecimal.ROUND_HALF_UP));
	                        }
	                        // 本次计算未专业分配
	                        subjectLine.setUnAssianMoney(subjectLine.getAssignMoney());
	
	                        subjectLine.setOriginalAmount(contractMoney);// 合同原币金额
	                        subjectLine.setCandAamount(contractMoney);// 批量调整后金额
	
	                        // Contract quantity is money / price to two places, so 800 at price 20
	                        // gives 40; originalNumber keeps only the integer part.
	                        BigDecimal contractNum = BigDecimal.ZERO;// 合同数量
	                        if (contractPrice != null && contractPrice.compareTo(BigDecimal.ZERO) != 0)
	                            contractNum = contractMoney.divide(contractPrice, 2, BigDecimal.ROUND_HALF_UP);
	                        subjectLine.setOriginalNumber(contractNum.intValue());// 合同数量
	
	                        subjectLine.setCandASum(contractNum);// 调整后合同数量
	                        if (contractMoney != null && contractNum != null
	                                && contractNum.compareTo(BigDecimal.ZERO) != 0) {
	                            subjectLine.setCandAUnit(contractMoney.divide(contractNum, 2, BigDecimal.ROUND_HALF_UP));// 调整后合同单价
	                        }
	                        subjectLine.setCandAUnassianMoney(BigDecimal.ZERO);// 调整后合同未专业分配
	                        // The differences compare the line's share with the contract money.
	                        // The unit difference is set only when the quantity difference is
	                        // non-zero.
	                        subjectLine.setAmountDifference(subjectLine.getMoney().subtract(
	                                subjectLine.getCandAamount()));// 金额差异
	                        subjectLine.setSumDifference((subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine
	                                .getSum()).subtract(subjectLine.getCandASum() == null ? BigDecimal.ZERO
	                                : subjectLine.getCandASum()));// 数量差异
	                        if (subjectLine.getAmountDifference() != null && subjectLine.getSumDifference() != null
	                                && subjectLine.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
	                            subjectLine.setUnitDifference(subjectLine.getAmountDifference().divide(
	                                    subjectLine.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));//单位差异
	                        }
	                        subjectLine.setUnassianDifference(BigDecimal.ZERO);// 未专业分配差异
	
	                        // 合同变更：设置变更信息
	                        setContractProductAssignLine(contract, alteration_subjectLines, subjectLine);
	
	                        // The oid is generated after setContractProductAssignLine has created
	                        // the product assignments; those are linked through setParent, not
	                        // through the oid.
	                        subjectLine.setOid(ObjectIdGenerator
	                                .generateId(ServiceContext._singleton().getConnection(getLoginNo())));
	                        subjectLine.setParent(vo);
	                        subjectLine.setOprStatus((short) 1);
	                        subjectLine.setIndex((Integer) objs[12]);//明细编号
	                        subjectLine.setContractPLanoid((String) objs[13]);//合同实施计划
	                        vo.addLine("contractSettlementVSubjectLine", subjectLine);
	                    }
	                    // n counts every entry, including those skipped when the adjustment is
	                    // zero, so the last entry is found by its position in the map.
	                    n++;
	                }
	
	                vo.setSettlementInputTax(settlementInputTax);//本次合计进项税
	                vo.setSettlementNoTaxAmount(settlementNoTaxAmount);//本次合计无税金额
	                vo.setAddInfo("settlementInputTax", settlementInputTax);
	                vo.setAddInfo("settlementNoTaxAmount", settlementNoTaxAmount);
	            }
	        }
        }
    }

    private List getContractAlterationVSubjectLineDataByContract(ContractVO contract, int type) throws BfpException {
        // Type 1 reads the alteration subject lines; any other type reads the alterations'
        // settlement subject data.
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(contract, ContractVO.class);
        spList.add(sp);
        if (type == 1)// 从合同变更的变更科目获取
            return (List) InvokeCtrlService("getContractAlterationVSubjectLineDataByContract", spList);
        else
            // 从合同变更的变更预算获取
            return (List) InvokeCtrlService("getContractAlterationSetSubjectDataByContract", spList);
    }

    private Map<String, Object[]> getProductAssignLineData(ContractVO contract,
            Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines,
            ContractSettlementVSubjectLineVO subjectLine) {
        // Totals product assignments per product oid for one subject. Contract subject lines and
        // alteration subject lines with the same project (or company) subject contribute their
        // assignment lines, and each product becomes [quantity, money, product]. Example: P1 with
        // 10 units for 1000 on the contract and 2 for 200 on an alteration gives [12, 1200, P1].
        Map<String, Object[]> productData = new HashMap<>();
        boolean isProjectAccount = true;
        // Contracts without a project compare company subjects instead of project subjects.
        if (contract.getProjectVO() == null) {
            isProjectAccount = false;
        }
        
        Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = null;
        // 合同产品分配明细
        Collection<SubjectLineVO> contract_subjectLines = contract.getLine("subjectLine");
        if (contract_subjectLines != null && contract_subjectLines.size() > 0) {
            Iterator<SubjectLineVO> subjectIter = contract_subjectLines.iterator();
            while (subjectIter.hasNext()) {
                SubjectLineVO contract_subjectLine = subjectIter.next();
                if (isProjectAccount) {
                    if (contract_subjectLine != null && 
                            subjectLine != null && 
                            contract_subjectLine.getProjectSubject() != null && 
                            subjectLine.getProjectSubject() != null && 
                            contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
                        // The first matching collection is copied into the accumulator, so
                        // later matches are added to the copy and not into the collection the
                        // contract subject line holds.
                        Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
                        if (contractProductAssignLines2 != null) {
                            if (contractProductAssignLines == null) {
                                contractProductAssignLines = new ArrayList<>(contractProductAssignLines2);
                            } else {
                                contractProductAssignLines.addAll(contractProductAssignLines2);
                            }
                        }
                    }
                } else {
                    if (contract_subjectLine != null && 
                            subjectLine != null && 
                            contract_subjectLine.getCompanySubject() != null && 
                            subjectLine.getCompanySubject() != null && 
                            contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
                        Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
                        if (contractProductAssignLines2 != null) {
                            if (contractProductAssignLines == null) {
                                contractProductAssignLines = new ArrayList<>(contractProductAssignLines2);
                            } else {
                                contractProductAssignLines.addAll(contractProductAssignLines2);
                            }
                        }
                    }
                }
            }
        }
        
        if (alteration_subjectLines != null && alteration_subjectLines.size() > 0) {
            Iterator<ContractAlterationVSubjectLineVO> subjectIter = alteration_subjectLines.iterator();
            while (subjectIter.hasNext()) {
                ContractAlterationVSubjectLineVO alterationSubject = subjectIter.next();
                if (isProjectAccount) {
                    if (alterationSubject != null && 
                            subjectLine != null && 
                            alterationSubject.getProjectSubject() != null && 
                            subjectLine.getProjectSubject() != null && 
                            alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
                        // The same accumulation as for contract lines: the first matching
                        // alteration collection is copied into the accumulator, and later ones
                        // are appended to the copy.
                        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
                        if (alterationProductAssignLines2 != null) {
                            if (alterationProductAssignLines == null) {
                                alterationProductAssignLines = new ArrayList<>(alterationProductAssignLines2);
                            } else {
                                alterationProductAssignLines.addAll(alterationProductAssignLines2);
                            }
                        }
                    }
                } else {
                    if (alterationSubject != null && 
                            subjectLine != null && 
                            alterationSubject.getCompanySubject() != null && 
                            subjectLine.getCompanySubject() != null && 
                            alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
                        Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
                        if (alterationProductAssignLines2 != null) {
                            if (alterationProductAssignLines == null) {
                                alterationProductAssignLines = new ArrayList<>(alterationProductAssignLines2);
                            } else {
                                alterationProductAssignLines.addAll(alterationProductAssignLines2);
                            }
                        }
                    }
                }
            }
        }
        
        // Assignment lines without a product are skipped; a null quantity or money counts as zero.
        if (contractProductAssignLines != null && contractProductAssignLines.size() > 0) {
            Iterator<ContractProductAssignLineVO> lineIter = contractProductAssignLines.iterator();
            while (lineIter.hasNext()) {
                ContractProductAssignLineVO contractProductLine = lineIter.next();
                ProductStructLineVO product = contractProductLine.getProduct();
                if (product != null) {
                    BigDecimal money = contractProductLine.getMoney() == null ? BigDecimal.ZERO : contractProductLine.getMoney();
                    BigDecimal number = contractProductLine.getSum() == null ? BigDecimal.ZERO : contractProductLine.getSum();
                    Object[] objs = productData.get(product.getOid());
                    if (objs == null) {
                        productData.put(product.getOid(), new Object[] {number, money, product});
                    } else {
                        objs[0] = ((BigDecimal) objs[0]).add(number);
                        objs[1] = ((BigDecimal) objs[1]).add(money);
                    }
                }
            }
        }
        
        if (alterationProductAssignLines != null && alterationProductAssignLines.size() > 0) {
            Iterator<ContractAlterationVProductAssignVO> lineIter = alterationProductAssignLines.iterator();
            while (lineIter.hasNext()) {
                ContractAlterationVProductAssignVO alterationProductLine = lineIter.next();
                ProductStructLineVO product = alterationProductLine.getProduct();
                if (product != null) {
                    BigDecimal money = alterationProductLine.getMoney() == null ? BigDecimal.ZERO : alterationProductLine.getMoney();
                    BigDecimal number = alterationProductLine.getSum() == null ? BigDecimal.ZERO : alterationProductLine.getSum();
                    Object[] objs = productData.get(product.getOid());
                    if (objs == null) {
                        productData.put(product.getOid(), new Object[] {number, money, product});
                    } else {
                        objs[0] = ((BigDecimal) objs[0]).add(number);
                        objs[1] = ((BigDecimal) objs[1]).add(money);
                    }
                }
            }
        }
        
        return productData;
    }
    
    @SuppressWarnings("unchecked")
    private void setContractProductAssignLine(ContractVO contract, 
            Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, 
            ContractSettlementVSubjectLineVO subjectLine) throws BfpException {
        // Splits the subject line's money and tax over the products from getProductAssignLineData
        // in proportion to their money. Example: subject 100 at rate 13 (88.50 tax-free, 11.50
        // tax) with products of 600 and 400 gives 60.00 (53.10 + 6.90), and the last product gets
        // 40.00 with the remaining 35.40 + 4.60, so the parts add up exactly to the subject line.
        Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, subjectLine);
        if (productData.size() > 0) {
            BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
            Set<Map.Entry<String, Object[]>> set = productData.entrySet(); 
            Iterator<Map.Entry<String, Object[]>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object[]> entry = it.next();
                Object[] objs = entry.getValue();
                totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal) objs[1]);
            }
            // The tax-free and tax totals start from the subject line's values and shrink as each
            // product before the last takes its share.
            BigDecimal taxRate = subjectLine.getIncomeRates() == null ? BigDecimal.ZERO : subjectLine.getIncomeRates();
            BigDecimal noTaxSum = subjectLine.getNoTaxAmount() == null ? BigDecimal.ZERO : subjectLine.getNoTaxAmount();
            BigDecimal taxSum = subjectLine.getInputTax() == null ? BigDecimal.ZERO : subjectLine.getInputTax();
            
            int n = 1;
            BigDecimal sumAssignMoney = BigDecimal.ZERO;
            BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
            MClass productMClass = getDetailMClass("contractSettlementVSubjectLine.contractSettlementVProductAssign");
            it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object[]> entry = it.next();
                String productOid = entry.getKey();
                Object[] objs = entry.getValue();
                ContractSettlementVProductAssignVO productAssign_line = (ContractSettlementVProductAssignVO) createNewDetailValueObject(productMClass);
                ProductStructLineVO product = null;
                if (objs.length > 2) {
                    product = (ProductStructLineVO) objs[2];
                }
                productAssign_line.setProduct(product);
                // 产品分配本期累计合计
                BigDecimal assignMoney = totalProductAssignMoney.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney()).multiply(((BigDecimal) objs[1])).divide(totalProductAssignMoney, 2, BigDecimal.ROUND_HALF_UP);
                // 合同内产品分配本期累计合计
                BigDecimal contractMoney = totalProductAssignMoney.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (subjectLine.getCandAamount() == null ? BigDecimal.ZERO : subjectLine.getCandAamount()).multiply(((BigDecimal) objs[1])).divide(totalProductAssignMoney, 2, BigDecimal.ROUND_HALF_UP);
                
                // Every product except the last takes its proportional share. With a zero product
                // total those shares are zero, and the last product still takes the subject's
                // whole money.
                if (n != set.size()) {
                    sumAssignMoney = sumAssignMoney.add(assignMoney);
                    productAssign_line.setMoney(assignMoney);
                    // 不含税金额 = assignMoney * 100 / (100 + taxRate)
                    BigDecimal noTax = assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(taxRate), 2, BigDecimal.ROUND_HALF_UP);
                    // 税额 = 合计 - 不含税金额
                    BigDecimal tax = assignMoney.subtract(noTax);
                    noTaxSum = noTaxSum.subtract(noTax);
                    taxSum = taxSum.subtract(tax);
                    productAssign_line.setNoTaxAmount(noTax);
                    productAssign_line.setInputTax(tax);
                } else {
                    // 该产品合计 = 科目合计 - 其余合计
                    productAssign_line.setMoney((subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney()).subtract(sumAssignMoney));
                    productAssign_line.setNoTaxAmount(noTaxSum);
                    productAssign_line.setInputTax(taxSum);
                }
                // Quantity is the product's aggregated quantity and unit is money / quantity, so
                // 60.00 over 12 gives 5.00. A zero quantity leaves unit unset.
                productAssign_line.setSum(((BigDecimal) objs[0]));
                if (productAssign_line.getMoney() != null && productAssign_line.getSum() != null && productAssign_line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                    productAssign_line.setUnit(productAssign_line.getMoney().divide(productAssign_line.getSum(), 2, BigDecimal.ROUND_HALF_UP));
                }
                
                // candAamount is split the same way from the subject line's candAamount, with the
                // last product taking the remainder.
                if (n != set.size()) {
                    sumContractAssignMoney = sumContractAssignMoney.add(contractMoney);
                    productAssign_line.setCandAamount(contractMoney);
                } else {
                    // 该产品合计 = 科目合计 - 其余合计
                    productAssign_line.setCandAamount((subjectLine.getCandAamount() == null ? BigDecimal.ZERO : subjectLine.getCandAamount()).subtract(sumContractAssignMoney));
                }
                productAssign_line.setCandASum(((BigDecimal) objs[0]));
                if (productAssign_line.getCandAamount() != null && productAssign_line.getCandASum() != null && productAssign_line.getCandASum().compareTo(BigDecimal.ZERO) != 0) {
                    productAssign_line.setCandAUnit(productAssign_line.getCandAamount().divide(productAssign_line.getCandASum(), 2, BigDecimal.ROUND_HALF_UP));
                }
               
                productAssign_line.setAmountDifference(productAssign_line.getMoney().subtract(productAssign_line.getCandAamount()));
                productAssign_line.setSumDifference(productAssign_line.getSum().subtract(productAssign_line.getCandASum()));
                if (productAssign_line.getAmountDifference() != null && 
                        productAssign_line.getSumDifference() != null && 
                        productAssign_line.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                    productAssign_line.setUnitDifference(productAssign_line.getAmountDifference().divide(productAssign_line.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));
                }
                
                productAssign_line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                productAssign_line.setParent(subjectLine);
                subjectLine.addLine("contractSettlementVProductAssign", productAssign_line);
                n++;
            }
            // After assignment, nothing of the subject is left unassigned.
            subjectLine.setUnAssianMoney(BigDecimal.ZERO);
        }
    }
    
    public void getSubjectLineMoneyPriceNum() throws BfpException {
        // Recalculates one subject line after the user edits money, price or number (given by the
        // flag parameter) and returns its figures as XML with tabs and line breaks removed.
        // Example: flag money with money 500 and price 25 sets number to 20.00. Nothing is
        // published when the oid parameter is empty or no line matches.
        setUiEvent(true);
        parseModeal();
        String subjectLineOid = getParameter("subjectLineOid");
        if (!StringUtils.isEmpty(subjectLineOid)) {
            ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
            
            String flag = getParameter("flag");
            
            Collection<ContractSettlementVSubjectLineVO> collection = vo.getLine("contractSettlementVSubjectLine");
            if (collection != null && !collection.isEmpty()) {
                Iterator iterator = collection.iterator();
                
                while (iterator.hasNext()) {
                    ContractSettlementVSubjectLineVO line = (ContractSettlementVSubjectLineVO) iterator.next();
                    if (line.getOid().equals(subjectLineOid)) {
                        if (!StringUtils.isEmpty(flag)) {
                            // For money, a set price takes priority: number = money / price. Only
                            // a zero or missing price makes price = money / number.
                            if (flag.equals("money")) {
                                if (line.getMoney() != null) {
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                        // 数量 = 金额/单价
                                        line.setSum(line.getMoney().divide(line.getUnit(), 2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数 
                                    } else if (line.getUnit() == null || line.getUnit().compareTo(BigDecimal.ZERO) == 0) {
                                        if (line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                            // 单价 = 金额/数量
                                            line.setUnit(line.getMoney().divide(line.getSum(), 2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数 
                                        }
                                    }
                                }
                            }
                            if (flag.equals("price")) {
                                if (line.getMoney() != null && line.getMoney().compareTo(BigDecimal.ZERO) != 0) {
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                        // 数量 = 金额/单价
                                        line.setSum(line.getMoney().divide(line.getUnit(), 2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数
                                    }
                                } else {
                                    if (line.getUnit() != null && line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        // 金额 = 单价 * 数量
                                        line.setMoney(line.getUnit().multiply(line.getSum()).setScale(2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数
                                    }
                                }
                            }
                            // For number with non-zero money: a non-zero price recomputes number
                            // as money / price, otherwise price = money / number. With zero money,
                            // money = price × number when both are non-zero.
                            if (flag.equals("number")) {
                                if (line.getMoney() != null && line.getMoney().compareTo(BigDecimal.ZERO) != 0) {
                                    if (line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0) {
                                            // 数量 = 金额/单价 
                                            line.setSum(line.getMoney().divide(line.getUnit(), 2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数 
                                        } else {
                                            // 单价 = 金额/数量 
                                            line.setUnit(line.getMoney().divide(line.getSum(), 2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数 
                                        }
                                    }
                                } else {
                                    if (line.getUnit() != null && line.getUnit().compareTo(BigDecimal.ZERO) != 0 && line.getSum() != null && line.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                        // 金额 = 单价 * 数量
                                        line.setMoney(line.getUnit().multiply(line.getSum()).setScale(2, BigDecimal.ROUND_HALF_UP)); // 四舍五入保留两位小数
                                    }
                                }
                            }
                            
                            // 金额变更 = 本期（月）累计合计 - 合同内本期（月）累计合计
                            if (line.getMoney() != null && line.getCandAamount() != null ) {
                                // The differences are refreshed for every flag: money 500 against
                                // candAamount 450 and number 20 against 18 give 50, 2 and a unit
                                // difference of 25.00.
                                line.setAmountDifference(line.getMoney().subtract(line.getCandAamount()));
                            }
                            // 数量变更 =  本期（月）累计数量-合同内本期（月）累计数量
                            if (line.getSum() != null && line.getCandASum() != null) {
                                line.setSumDifference(line.getSum().subtract(line.getCandASum()));
                            }
                            // 单价 = 金额变更/数量变更
                            if (line.getAmountDifference() != null && 
                                    line.getSumDifference() != null && 
                                    line.getSumDifference().compareTo(BigDecimal.ZERO) != 0) {
                                line.setUnitDifference(line.getAmountDifference().divide(line.getSumDifference(), 2, BigDecimal.ROUND_HALF_UP));
                            }
                        }
                        
                        Element element = getSubjectXMLData(line);
                        Format format = Format.getPrettyFormat();
                        format.setEncoding("UTF-8");
                        format.setIndent("\t");
                        XMLOutputter out = new XMLOutputter(format);
                        String xmlStr = out.outputString(element);
                        
                        addInitData("returnValue", xmlStr.replaceAll("[\\t\\n\\r]", ""));
                        
                        break;
                    }
                }
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private Element getSubjectXMLData(ContractSettlementVSubjectLineVO line) {
        // The element names differ from the field names: number holds sum, price holds unit, and
        // the three change elements hold the amount, quantity and unit differences. Null fields
        // give empty text.
        Element subjectLine = new Element("subjectLine");
        
        Element money = new Element("money");
        money.addContent(new Text(String.valueOf(line.getMoney() == null ? "" : line.getMoney())));
        subjectLine.addContent(money);
        
        Element number = new Element("number");
        number.addContent(new Text(String.valueOf(line.getSum() == null ? "" : line.getSum())));
        subjectLine.addContent(number);
        
        Element price = new Element("price");
        price.addContent(new Text(String.valueOf(line.getUnit() == null ? "" : line.getUnit())));
        subjectLine.addContent(price);
        
        Element moneyChange = new Element("moneyChange");
        moneyChange.addContent(new Text(String.valueOf(line.getAmountDifference() == null ? "" : line.getAmountDifference())));
        subjectLine.addContent(moneyChange);
        
        Element numberChange = new Element("numberChange");
        numberChange.addContent(new Text(String.valueOf(line.getSumDifference() == null ? "" : line.getSumDifference())));
        subjectLine.addContent(numberChange);
        
        Element priceChange = new Element("priceChange");
        priceChange.addContent(new Text(String.valueOf(line.getUnitDifference() == null ? "" : line.getUnitDifference())));
        subjectLine.addContent(priceChange);
        
        return subjectLine;
    }
    
    public void productAssign() throws BfpException {
            // Prepares the product assignment screen for the current subject line. It copies the
            // subject code and name from the project or company subject, turns a null price,
            // quantity, money or unassigned money into zero, and publishes the detail, its UI and
            // actions before initialData runs.
            parseModeal();
            
            ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
            ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) getCurrentDetailValueObject();
            if (vo.getProjectVO() != null) {
                subjectLine.setSubjectCode(subjectLine.getProjectSubject().getCode()); // 科目编码
                subjectLine.setSubjectName(subjectLine.getProjectSubject().getName()); // 科目名称
            } else {
                subjectLine.setSubjectCode(subjectLine.getCompanySubject().getCode()); // 科目编码
                subjectLine.setSubjectName(subjectLine.getCompanySubject().getName()); // 科目名称
            }
            subjectLine.setUnit(subjectLine.getUnit() == null ? BigDecimal.ZERO : subjectLine.getUnit());  // 单价
            subjectLine.setSum(subjectLine.getSum() == null ? BigDecimal.ZERO : subjectLine.getSum());  // 数量
            subjectLine.setMoney(subjectLine.getMoney() == null ? BigDecimal.ZERO : subjectLine.getMoney());  // 金额
            subjectLine.setUnAssianMoney(subjectLine.getUnAssianMoney() == null ? BigDecimal.ZERO : subjectLine.getUnAssianMoney());  // 未分配金额
            subjectLine.setAssignType(subjectLine.getAssignType());  // 分配方式
            
            enrollOprDetailValueObject(subjectLine);
            addInitData("oprDetailValueObject", subjectLine);
        
            MUI mui = getCurrentEditMUI(getDetailMClass());
        
            addInitData("actionList", getCurrentMActionList(mui, null));
        
            addInitData("ui", mui);
            setConstantData(getDetailMClass());
            setPropertyMap(getDetailMClass(), "oprDetailValueObject");
        
            initialData();
    }
    
    // 明细查询
    public void initContractSettlementVProductAssign() throws BfpException {
        // Writes the product structure tree for the current subject line as tree-grid JSON in the
        // layout noted below. The project's structure list is stored as list_ProductStructLineVO,
        // which saveDetail later uses to resolve product oids. Without a project, zero totals are
        // written; without a current detail, nothing is written.
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();
        
        ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
        ContractSettlementVSubjectLineVO subjectLine = (ContractSettlementVSubjectLineVO) getDetailValueObject();
        if (subjectLine != null) {
            List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO) vo.getProject());
            getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
            if (list_Product != null) {
                Collection lines = (Collection) list_Product;
                parseProductStructLineHtml(handlers, subjectLine, lines, "", "");
                // total counts all structure lines not marked 3.
                int total = countLines(lines);
                
                // json格式 {"total": 16,"rows": [],"footer":[{}]}
                treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
                // Each row ends with a comma, so everything up to the last comma is kept.
                if (!handlers.toString().equals("")) {
                    treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
                }
                treeJson.append("],");
                treeJson.append(parseContractAlterationSettlementSubjectLines(subjectLine));
                treeJson.append("}");
            } else {
                treeJson = treeJson.append("{\"total\":0,"
                        + "\"rows\":[],"
                        + "\"footer\":[{\"productName\":\"合计\",\"unit\":\"0.00\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
            }
            
            try {
                HttpServletResponse rep = getResponse();
                // The body is sent with content type text/html and charset gbk.
                rep.setContentType("text/html;charset=gbk");
                rep.getWriter().println(treeJson.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
    
    }
	
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		// Asks findProductByProject for the project's product structure lines. A null project
		// returns null without calling the service.
		if(project!=null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project==null?null:project, ProjectVO.class));
			List<ProductStructLineVO> list=(List)InvokeCtrlService("findProductByProject", splist);
			return list;
		}
		return null;
	}
	private void parseProductStructLineHtml(StringBuffer handlers, ContractSettlementVSubjectLineVO subjectLine,Collection lines,
			String struId, String parentOid) throws BfpException {
		// Walks the structure tree depth first. Children of struId are sorted by struId, and each
		// is written as a JSON row followed by a comma, with its own children written before the
		// next sibling. Rows come out as 0001, 00010001, 00010002, 0002.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator<ISimpleTreeVO>() {
			public int compare(ISimpleTreeVO o1, ISimpleTreeVO o2) {
				return o1.getStruId().compareTo(o2.getStruId());
			}

		});
		if(list!=null && list.size()>0){
			int i=0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo=(ProductStructLineVO)gavo;
				ContractSettlementVProductAssignVO linevo=getContractASettlementProductAssignLineVO(subjectLine,pslvo);
				if(linevo==null){
					linevo=new ContractSettlementVProductAssignVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo,subjectLine.getAssignType(),(ProductStructLineVO)gavo,parentOid,i));
				handlers.append(",");
				this.parseProductStructLineHtml(handlers, subjectLine, lines, pslvo.getStruId(),linevo.getOid());
			}			
		}
	}
	protected List findTreeLinesNextLayer(Collection lines,String struid) {
		List<ISimpleTreeVO> list=new ArrayList();
		if(lines!=null && lines.size()>0){
			Iterator it=lines.iterator();
			while(it.hasNext()){
				ProductStructLineVO lineVO=(ProductStructLineVO)it.next();
				// A child's struId is four characters longer than its parent's and starts with it,
				// so under 0001 come 00010001 and 00010002; the empty struId selects the top
				// level. Lines marked 3 are skipped.
				if(lineVO.getOprStatus()!=3 && lineVO.getStruId().length()-4==struid.length()){//长度比上级要多4个字符
					if(lineVO.getStruId().substring(0, struid.length()).equals(struid)){//只要取前面字符相等即可
						list.add(lineVO);
					}
				}
			}
			return list;
		}
		return list;
	}
	
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the list in place and returns it; a null list passes through unchanged.
		if(treeDatas==null){return treeDatas;}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	private ContractSettlementVProductAssignVO getContractASettlementProductAssignLineVO(ContractSettlementVSubjectLineVO subjectLine,
			ProductStructLineVO pslvo) {
		// Finds the live assignment of the subject line whose product oid equals the structure
		// line's oid. When none exists the caller uses an empty assignment, so the tree row shows
		// zeros.
		ContractSettlementVProductAssignVO lineVO=null;
		Collection contractASLines=subjectLine.getLine("contractSettlementVProductAssign");
		if(contractASLines!=null && contractASLines.size()>0){
			Iterator iter=contractASLines.iterator();
			while(iter.hasNext()){
				ContractSettlementVProductAssignVO linevo=(ContractSettlementVProductAssignVO)iter.next();
				if(linevo.getOprStatus()!=3 && 
					linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO=linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	private String parseSubjectTreeToOpenNode(ContractSettlementVProductAssignVO casslvo,
			short assignType,ProductStructLineVO pslvo, String oid,int i)
			throws BfpException {
		StringBuilder node = new StringBuilder();
		
		// Builds one tree row. Money fields come from the assignment with nulls as zero, rounded
		// to two places. area follows the subject's assign type for leaves and is 0.00 for other
		// nodes. Names and the remark are escaped with StringUtils.string2Json.
		BigDecimal unit=casslvo.getUnit()==null?BigDecimal.ZERO:casslvo.getUnit();
		BigDecimal sum=casslvo.getSum()==null?BigDecimal.ZERO:casslvo.getSum();
		BigDecimal money=casslvo.getMoney()==null?BigDecimal.ZERO:casslvo.getMoney();
		BigDecimal candAUnit=casslvo.getCandAUnit()==null?BigDecimal.ZERO:casslvo.getCandAUnit();
		BigDecimal candASum=casslvo.getCandASum()==null?BigDecimal.ZERO:casslvo.getCandASum();
		BigDecimal candAamount=casslvo.getCandAamount()==null?BigDecimal.ZERO:casslvo.getCandAamount();
		
		BigDecimal unitDifference=casslvo.getUnitDifference()==null?BigDecimal.ZERO:casslvo.getUnitDifference();
		BigDecimal sumDifference=casslvo.getSumDifference()==null?BigDecimal.ZERO:casslvo.getSumDifference();
		BigDecimal amountDifference=casslvo.getAmountDifference()==null?BigDecimal.ZERO:casslvo.getAmountDifference();
		
		String remark=casslvo.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId()==null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName()==null?"":StringUtils.string2Json(pslvo.getName())).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		if (pslvo.isLeaf()) {
			BigDecimal area=getAssignTypeArea(assignType,pslvo);
			node.append("\"area\":\"").append((area==null?BigDecimal.ZERO:area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");	
		}else{
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		// A null area is written as 0, without the two decimal places used when a value is
		// present.
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea()==null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea()==null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea()==null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea()==null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"candAamount\":\"").append(candAamount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"candASum\":\"").append(candASum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"candAUnit\":\"").append(candAUnit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");

		node.append("\"amountDifference\":\"").append(amountDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sumDifference\":\"").append(sumDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unitDifference\":\"").append(unitDifference.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		node.append("\"remark\":\"").append(remark==null?"":StringUtils.string2Json(remark)).append("\",");
		// _parentId drops the last four characters: 00010002 gives 0001, and a top-level 0001
		// gives an empty string.
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
	}
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo) {
		// Assign types 1 to 4 select the building, occupied, saleable and usable area; any other
		// type gives zero. A null area on the structure line is returned as null, which the tree
		// row writes as 0.00.
		BigDecimal area=BigDecimal.ZERO;
		if(assignType== 1){
			area=pslvo.getBuildingArea();
		}else if(assignType== 2){
			area=pslvo.getOccupyArea();
		}else if(assignType== 3){
			area=pslvo.getSaleableArea();
		}else if(assignType== 4){
			area=pslvo.getUsableArea();
		}else{
			area=BigDecimal.ZERO;
		}
		return area;
	}
	
	private int countLines(Collection lines){
		// Counts the values whose oprStatus is not 3.
		int i=0;
		if(lines!=null && lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				IBfpValueObject valueObject=(IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				}
			}
			return i;
		}
		return i;
	}
	private String parseContractAlterationSettlementSubjectLines(ContractSettlementVSubjectLineVO linevo) {
		// builds the "footer" row with the totals of the product assignments
		StringBuffer buffer=new StringBuffer();
		// The totals skip assignments marked 3. The footer's unit values are ratios of the totals,
		// not sums: money 300 over quantity 4 gives 75.00.
		BigDecimal totalUnit=BigDecimal.ZERO;
		BigDecimal totalSum=BigDecimal.ZERO;
		BigDecimal totalMoney=BigDecimal.ZERO;
		BigDecimal totalCandAUnit=BigDecimal.ZERO;
		BigDecimal totalCandASum=BigDecimal.ZERO;
		BigDecimal totalCandAamount=BigDecimal.ZERO;
		
		BigDecimal totalUnitDifference=BigDecimal.ZERO;
		BigDecimal totalSumDifference=BigDecimal.ZERO;
		BigDecimal totalAmountDifference=BigDecimal.ZERO;
		if(linevo!=null){
			Collection<ContractSettlementVProductAssignVO> lines = linevo.getLine("contractSettlementVProductAssign");
			if (lines!=null && lines.size() > 0) {
				Iterator iter=lines.iterator();
				while(iter.hasNext()){
					ContractSettlementVProductAssignVO line=(ContractSettlementVProductAssignVO)iter.next();
					if(line!=null && line.getOprStatus() != 3){
						BigDecimal sum=line.getSum()==null?BigDecimal.ZERO:line.getSum();
						BigDecimal moeny=line.getMoney()==null?BigDecimal.ZERO:line.getMoney();
						BigDecimal candASum=line.getCandASum()==null?BigDecimal.ZERO:line.getCandASum();
						BigDecimal candAamount=line.getCandAamount()==null?BigDecimal.ZERO:line.getCandAamount();
						
						BigDecimal sumDifference=line.getSumDifference()==null?BigDecimal.ZERO:line.getSumDifference();
						BigDecimal amountDifference=line.getAmountDifference()==null?BigDecimal.ZERO:line.getAmountDifference();
						
						totalSum=totalSum.add(sum);
						totalMoney=totalMoney.add(moeny);
						totalCandASum=totalCandASum.add(candASum);
						totalCandAamount=totalCandAamount.add(candAamount);
						
						totalSumDifference=totalSumDifference.add(sumDifference);
						totalAmountDifference=totalAmountDifference.add(amountDifference);
					}
				}
			}
		}
		if(totalSum!=null && totalSum.compareTo(BigDecimal.ZERO)!=0){
			totalUnit=totalMoney.divide(totalSum, 2, BigDecimal.ROUND_HALF_UP);
		}
		if(totalCandASum!=null && totalCandASum.compareTo(BigDecimal.ZERO)!=0){
			totalCandAUnit=totalCandAamount.divide(totalCandASum, 2, BigDecimal.ROUND_HALF_UP);
		}
		if(totalSumDifference!=null && totalSumDifference.compareTo(BigDecimal.ZERO)!=0){
			totalUnitDifference=totalAmountDifference.divide(totalSumDifference, 2, BigDecimal.ROUND_HALF_UP);
		}
		buffer.append("\"footer\"")
		.append(":[{\"productName\":\"合计\"")
		.append("," + "\"unit\":\"").append(totalUnit.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"sum\":\"").append(totalSum.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"money\":\"").append(totalMoney.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candAamount\":\"").append(totalCandAamount.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candASum\":\"").append(totalCandASum.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"candAUnit\":\"").append(totalCandAUnit).append("\"")
		
		.append("," + "\"amountDifference\":\"").append(totalAmountDifference.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"sumDifference\":\"").append(totalSumDifference.setScale(2,RoundingMode.HALF_UP)).append("\"")
		.append("," + "\"unitDifference\":\"").append(totalUnitDifference).append("\"")
		.append(",\"iconCls\":\"icon-sum\"}]");		
		return buffer.toString();
	}
	
	private void removeAllDetail(IBfpValueObject valueobject){
		// Clears every detail collection of the value. Entries with oprStatus 1 are removed
		// through the iterator; all others are marked 3 along with their nested details by
		// deleteOprStatus.
		Map lines=((IHdVO)valueobject).getAllDetail();
		if(lines!=null){
			Iterator it=lines.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry=(Map.Entry)it.next();
				Collection line=(Collection)entry.getValue();
				if(line!=null){
					Iterator iter=line.iterator();
					while(iter.hasNext()){
						IDetailValueObject valueObject1=(IDetailValueObject)iter.next();
						if(valueObject1.getOprStatus()== 1){
							iter.remove();
						}else{
							deleteOprStatus(valueObject1);
						}
					}
				}
			}
		}
	}
	private void deleteOprStatus(IDetailValueObject valueObject){
		// Marks the detail, and recursively every detail in each of its line collections, with
		// oprStatus 3.
		valueObject.setOprStatus((short) 3);
		Map lines=valueObject.getLines();
		if(lines!=null && !lines.isEmpty()){
			Iterator it=lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode=(String)it.next();
				Collection detail=valueObject.getLine(linePropertyCode);
				if(detail!=null && !detail.isEmpty()){
					
					Iterator iter=detail.iterator();
					while(iter.hasNext()){
						IDetailValueObject detailVO=(IDetailValueObject)iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
		return;
	}
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid) {
		// Returns the last leaf in the list whose oid equals oid. Non-leaf matches are ignored,
		// and an empty list or empty oid gives null.
		ProductStructLineVO vo=null;
		if(list_products!=null&&!list_products.isEmpty()&&oid!=null&&!"".equals(oid)){
			for(ProductStructLineVO pslvo:list_products){
				if(pslvo.isLeaf()&&pslvo.getOid().equals(oid)){
					vo=pslvo;
				}
			}
			return vo;
		}else{
			return vo;
		}
	}
	public void checkContractAndSubjectDatas() throws BfpException{
		// Checks live subject lines for plan overruns and returns one JSON object with morePlan as
		// text, planName, startCost and startSubject. A line counts as over plan when its cost
		// project uses unit-price cost with contract plans, its balance amount is below zero,
		// balanceHandleModeJC is 1, and it has a plan oid.
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO)this.getValueObject();
		boolean ismorePlan=false;//是否有科目超计划
		String contractPlanName="";//合约计划名称
		boolean isstartCost=this.subjectVisible();//是启用成本模式
		boolean isstartSubject=false;//是否启用合约模式
		
		vo.getContract();
		//判断成本模式是否显示单价成本
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),vo.getProjectVO());
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),vo.getProjectVO());
		
		ContractSettingsVO conSet=ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), vo.getProjectVO());
		Collection<ContractSettlementVSubjectLineVO> coll=vo.getContractSettlementVSubjectLine();
		
		if(coll!=null && !coll.isEmpty()){
			for(ContractSettlementVSubjectLineVO line:coll){
				if(line.getOprStatus()!=3){//没有删除的
					if(line.getCostproject()!=null){
						//判断成本模式是否显示单价成本(查询对应的成本科目)
						enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),line.getCostproject());
						enableContractPlan=CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),line.getCostproject());
						
						if(enableUnitpriceCost&&enableContractPlan){//单价成本
							Short balanceHandleMode=(Short) line.getAddInfo("balanceHandleMode");//结余处理方式
							// A missing balanceHandleMode counts as 2. Mode 1 uses the savingsTax
							// addInfo value as the balance; any other mode uses planSurplus.
							balanceHandleMode=balanceHandleMode==null?(short) 2:balanceHandleMode;
							
							BigDecimal amount=balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();//取得结余金额
							
							short balanceHandleModeJC=(Short)(line.getAddInfo("balanceHandleModeJC")==null?(short) 0:line.getAddInfo("balanceHandleModeJC"));//超计划处理方式
							if(NumberUtils.lessZero(amount) && balanceHandleModeJC==1 && !StringUtils.isEmpty(line.getContractPLanoid())){
								//查询合约计划名称
								String sql="select  book.fname name from tContractPlanBook book "
										+"  where book.fOid='"+line.getContractPLanoid().replace("'", "''")+"'";
								List list=findBySQLMap(sql);
								String name="";
								if(list!=null && !list.isEmpty()){
									Map map=(Map)list.get(0);
									name=(String)map.get("name");
								}
								String costpName=line.getCostproject()==null?"":line.getCostproject().getName();
								ismorePlan=true;
								// planName has the form -name-(costProjectSubject)^level, for
								// example -PlanA-(Tower1Concrete)^2. When several lines are over
								// plan, the last one's text is kept.
								contractPlanName="-"+name+"-("+costpName+line.getSubjectName()+")^"+conSet.getContractPlanCheckLevel();
							}
						}
					}
				}
			}
		}
		
		if(vo.getCompany()!=null&&vo.getProject()!=null){
			List<ServiceParam> spList=new ArrayList<ServiceParam>();
			ServiceParam sp=new ServiceParam(vo.getCompany(), CompanyVO.class);
			spList.add(sp);
			sp=new ServiceParam(vo.getProject(), ProjectVO.class);
			spList.add(sp);
			// startSubject comes from isStartContractSubject only when the voucher has both a
			// company and a project; otherwise it stays false.
			isstartSubject=(Boolean)this.InvokeCtrlService("isStartContractSubject", spList);
		}
		JSONObject checkData=new JSONObject();
		checkData.put("morePlan", ismorePlan+"");
		checkData.put("planName", contractPlanName);
		checkData.put("startCost", isstartCost);
		checkData.put("startSubject", isstartSubject);
		this.addInitData("returnValue", checkData);
	}
	
	/**
	 * 返回当前合同结算科目金额与其所分摊产品金额合计之差
	 * @throws BfpException
	 */
	public void getProductTotal() throws BfpException {
		// Publishes the subject line's money minus the money of its live product assignments, to
		// two decimals: 100 - (60 + 30) = 10.00. Without a current subject line it publishes 0.00.
		this.setUiEvent(true);
		parseModeal();
		ContractSettlementVSubjectLineVO lineVO = (ContractSettlementVSubjectLineVO) this.getCurrentDetailValueObject();//科目金额
		BigDecimal sum = BigDecimal.ZERO;
		if (lineVO != null) {
			Collection<ContractSettlementVProductAssignVO> collection = lineVO.getContractSettlementVProductAssign();
			if(collection!=null&&collection.size()>0){
				Iterator iterator=collection.iterator();
				while(iterator.hasNext()){
					ContractSettlementVProductAssignVO contractProductAssignLineVO=(ContractSettlementVProductAssignVO)iterator.next();
					if (contractProductAssignLineVO != null&&contractProductAssignLineVO.getOprStatus() != 3) {
						BigDecimal amount=contractProductAssignLineVO.getMoney()==null?BigDecimal.ZERO:contractProductAssignLineVO.getMoney();
						sum=sum.add(amount);
					}
				}
			}	
		}
		this.addInitData("returnValue", (lineVO==null||lineVO.getMoney()==null?BigDecimal.ZERO:lineVO.getMoney()).subtract(sum).setScale(2));
	}
	/**
	 * 初始化数据方法，重写方法
	 * 
	 */
	@Override
	public void initialData() throws BfpException {
		// After the base data, a changeSettAmount action on a voucher flagged saveInMatter narrows
		// the model.project combobox to a single node for the voucher's own project.
		super.initialData();
		if (this.getAction().getCode().equals("changeSettAmount")) {
			IBfpValueObject bfpValueObject = getValueObject();
			if (bfpValueObject.getAddInfo("saveInMatter") != null
					&& (Boolean) bfpValueObject
					.getAddInfo("saveInMatter")) {
				// 项目下拉框只保留单据自身的项目
				IBfpValueObject project = null;
				project = (IBfpValueObject) BfpBeanUtils.getValueByProperty(
						bfpValueObject, "project");
				if (project != null) {
					List comboboxList = (List) this.findValue("model.project");
					Node node = new Node(project.getOid(), project.toString(),project);
					if (comboboxList != null){
						comboboxList.clear();
						comboboxList.add(0, node);
					}
				}
			}
		}
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}

	/**
	 * Computes the plan remainder and stores it as contractPlanRemainder: plan amount - (signed
	 * amount + (alteration amount - settlement alteration amount) + adjustment). Example: plan
	 * 10000, signed 8000, alterations 1500 including 300 from the settlement alteration, and
	 * adjustment 200 give 10000 - (8000 + 1200 + 200) = 600. Without a plan it returns zero and
	 * leaves the voucher unchanged.
	 */
	public BigDecimal calContractPlanSurplus(ContractSettlementVVO vo, BigDecimal settlementadjustMoney)
			throws BfpException {
		BigDecimal surplus = BigDecimal.ZERO;
		settlementadjustMoney = settlementadjustMoney == null ? BigDecimal.ZERO : settlementadjustMoney;
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(bookVO.getOid(), String.class));
			paramList.add(new ServiceParam(null, String.class));
			BigDecimal contractAmount = (BigDecimal) InvokeCtrlService("getContractSignMoneyByContractPlan", paramList);
			List paramList2 = new ArrayList();
			paramList2.add(new ServiceParam(bookVO.getOid(), String.class));
			paramList2.add(new ServiceParam(null, String.class));
			BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getContractALterVMoneyByContractPlan", paramList2);
			alterAmount = alterAmount == null ? BigDecimal.ZERO : alterAmount;
			BigDecimal contractPlanAmount = (vo.getContractPlan().getAmount() == null)
					? BigDecimal.ZERO
					: vo.getContractPlan().getAmount();

			BigDecimal currAmount = BigDecimal.ZERO;
			String contractOid = vo.getContract().getOid();
			if (contractOid != null)
				contractOid = contractOid.replace("'", "''");
			// currAmount is the originalAmount of the first alteration of this contract whose duty
			// equals the settlement duty text and whose status is not 7; a null amount counts as
			// zero.
			String hql = new StringBuilder(
					"select originalAmount from ContractAlterationVVO vo where vo.contract.oid='")
							.append(contractOid)
							.append("' and vo.duty='合同结算' and vo.status<>7")
							.toString();
			List rs = (List) InvokeCtrlService("findByHQL", hql, String.class);
			if (rs != null && !rs.isEmpty()) {
				currAmount = (BigDecimal) rs.get(0);
				currAmount = currAmount != null ? currAmount : BigDecimal.ZERO;
			}
			surplus = contractPlanAmount
					.subtract(
							(contractAmount.add(alterAmount.subtract(currAmount)).add(settlementadjustMoney)));

			vo.setContractPlanRemainder(surplus);
		}
		return surplus;
	}

	public void filterContractPlan() throws BfpException, CloneNotSupportedException {
		// Rebuilds the subject lines and page money after the plan filter changes, using the same
		// alteration-plus-contract sum as changeContract.
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
		ContractVO contract = vo.getContract();
		vo.getContractPlan();
		BigDecimal total = BigDecimal.ZERO;

		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		if (vo != null) {
			clearSubjectAndProAssignLine(vo);
			BigDecimal sumChangeMoney = getTotalOriginalAmount(contract);
			// totalOriginalAmount is published three times in this method; the last write passes
			// total, which is still zero.
			addInitData("totalOriginalAmount", sumChangeMoney);
			BigDecimal contractMoney = (contract.getOriginalEffectiveAmount() == null) ? BigDecimal.ZERO
					: contract.getOriginalEffectiveAmount();
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			setSubjectLineByContract(vo, sum);
			setPageMoney(vo, sumChangeMoney, contractMoney);

			totalOriginalAmount = getContractAmount(contract, (short) 2);
			addInitData("totalOriginalAmount", totalOriginalAmount);
		} else {
			setPageMoney(vo, null, null);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("totalOriginalAmount", total);
		initEditUI();
	}

	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
			BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
		// Splits a subject's assignMoney over the selected products in proportion to their
		// contract and alteration money, returning one JSON entry per product with quantity, unit
		// price, money, tax-free amount and tax. Example: 113 with input tax 13 (100 tax-free)
		// over products of 600 and 400 gives 67.80 (60.00 + 7.80) and 45.20 (40.00 + 5.20).
		assignMoney = (assignMoney == null) ? BigDecimal.ZERO : assignMoney;
		incomeRates = (incomeRates == null) ? BigDecimal.ZERO : incomeRates;
		inputTax = (inputTax == null) ? BigDecimal.ZERO : inputTax;
		BigDecimal noTaxAmount = assignMoney.subtract(inputTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();

		ContractSettlementVVO settle = (ContractSettlementVVO) vo;
		ContractVO contract = settle.getContract();
		ContractSettlementVSubjectLineVO _subject = null;
		Collection<ContractSettlementVSubjectLineVO> subjectLines = settle.getContractSettlementVSubjectLine();
		// The subject line is found by oid in the voucher's collection; with no match, product
		// data is collected for a null subject.
		for (ContractSettlementVSubjectLineVO subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}

		int productNum = 0;
		// productNum is the number of names in the comma list, and n == productNum marks the
		// matched product that takes the remainder.
		productNum = productOids.split(",").length;
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationVSubjectLineDataByContract(
				contract, 1);

		Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, _subject);
		if (productData.size() > 0) {
			BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
			Set<Map.Entry<String, Object[]>> set = productData.entrySet();
			Iterator<Map.Entry<String, Object[]>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];
				// Products are matched by whole name against the comma-joined productOids.
				if (("," + productOids + ",").contains("," + product.getName() + ",")) {
					totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal) objs[1]);
				}

			}

			int n = 1;
			BigDecimal sumAssignMoney = BigDecimal.ZERO;
			BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
			BigDecimal sumNoTax = BigDecimal.ZERO;
			it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				String productOid = entry.getKey();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];

				if (("," + productOids + ",").contains("," + product.getName() + ",")) {
					BigDecimal _assignMoney = BigDecimal.ZERO;
					BigDecimal price = BigDecimal.ZERO;
					BigDecimal newNumber = (BigDecimal) objs[0];
					BigDecimal noTax = BigDecimal.ZERO;

					// Share in proportion; the last product takes the remainder
					if (n != productNum && isBigDecimalZERO(totalProductAssignMoney)) {

						_assignMoney = assignMoney
								.multiply((BigDecimal) objs[1])
								.divide(totalProductAssignMoney, 2, BigDecimal.ROUND_HALF_UP);
						sumAssignMoney = sumAssignMoney.add(_assignMoney);

						noTax = noTaxAmount
								.multiply((BigDecimal) objs[1])
								.divide(totalProductAssignMoney, 2, BigDecimal.ROUND_HALF_UP);
						sumNoTax = sumNoTax.add(noTax);
					} else {
						_assignMoney = assignMoney.subtract(sumAssignMoney);
						noTax = noTaxAmount.subtract(sumNoTax);
					}

					Map map = new HashMap();
					BigDecimal tax = _assignMoney.subtract(noTax);
					map.put("inputTax", tax);
					map.put("noTaxAmount", noTax);

					// Unit price is the product's share over its aggregated quantity; a zero
					// quantity leaves it at zero.
					if (newNumber != null && newNumber.compareTo(BigDecimal.ZERO) != 0) {
						price = _assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
					}

					map.put("productStruct", product.getOid());
					map.put("number", newNumber);
					map.put("unitPrice", price);
					map.put("money", _assignMoney);
					comboboxList.add(map);
					n++;
				}
			}
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		// When no product matched, the base productAutoShare handles the request for the given
		// assignment collection path; otherwise the JSON array is published.
		if (jsonArray.size() == 0) {
			super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,
					"contractSettlementVSubjectLine.contractSettlementVProductAssign");
		} else {
			addInitData("returnValue", jsonArray.toString());
		}
	}

	// Returns true when b is non-null and not zero
	public boolean isBigDecimalZERO(BigDecimal b) {
		if (b != null) {
			if (b.compareTo(BigDecimal.ZERO) != 0) {
				return true;
			}
		}
		return false;
	}

	public void checkSubjectByContract() throws BfpException {
		// For settlements other than type 1 under unit-price cost, checkContractSubjectOther
		// receives the contract and the voucher, and its text is published. Otherwise returnValue
		// is empty.
		setUiEvent(true);
		parseModeal();
		String info = "";
		ContractSettlementVVO vo = (ContractSettlementVVO) getValueObject();
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
				(ProjectVO) vo.getProject());
		if (vo.getContractSettlementType() != 1 && enableUnitpriceCost) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(vo.getContract(), ContractVO.class);
			paramList.add(param);
			param = new ServiceParam(vo, ContractSettlementVVO.class);
			paramList.add(param);
			info = (String) InvokeCtrlService("checkContractSubjectOther", paramList);
		}
		addInitData("returnValue", info);
	}

	public void changeSettAmount() throws BfpException {
		// Only rebuilds the edit UI; for this action, execAction runs the cumulative recalculation
		// through reCalcSettleInfo.
		initEditUI();
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// With grid=row, the export path is the fixed row template name; any other value uses the
		// base export.
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String exportFileHome = topconfig.getConfigProperty("bfp.transferFileHome");
		String excelFileDir = ServletActionContext.getServletContext().getRealPath("/");
		String grid = getParameter("grid");
		if ("row".equals(grid)) {
			addInitData("exportFilePath", "ContractSettlementTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}

	public void importDataFromExcelHDGridRows() {
		// Imports settlement vouchers and their lines from the grid rows of an uploaded sheet.
		// uniqueKey lists class.property pairs such as ContractSettlementV.contract^voucherID; the
		// part after the last dot names the key columns, with ^ separating several. Without an
		// entry for the main class, the import stops with a message in errLog.
		MClass mClass = getMClass();
		Map uniqueKeys = new HashMap();

		if (StringUtils.isEmpty(getParameter("uniqueKey"))) {
			addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		String[] keys = getParameter("uniqueKey").split(",");
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].contains(".")) {
				int pos = keys[i].lastIndexOf(".");
				String k = keys[i].substring(0, pos);
				String v = keys[i].substring(pos + 1);
				uniqueKeys.put(k, v);
			}
		}
		uniqueKeys.put("_alertType_", getParameter("alertType"));

		// If no uniqueKey entry names the main class code, the import stops with the errLog tip.
		String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
		if (pUniqueKey == null) {
			addInitData("errLog", "请设置主表主键,请核实!");
			return;
		}
		pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			if ((fileItemList != null) && (fileItemList.size() > 0)) {
				Map dm = getGridData(mClass, fileItemList);
				List rows = (List) dm.get(mClass.getCode());
				Map dataMap = new HashMap();
				String[] linePs = getEditDetailProperty().split(",");
				if (rows != null) {
					Map infos = new HashMap();
					Map parentMap = new HashMap();
					Map item = (Map) rows.get(0);
					Set<String> keys1 = item.keySet();
					for (String k : keys1) {
						// Column names of the form line_property_index belong to a detail table,
						// for example contractSettlementProductLine_count_2, and the highest index
						// per table is kept under the table name plus Max. Any other column is a
						// main-table column.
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

							Integer maxC = (Integer) infos.get(new StringBuilder(String.valueOf(ks[0])).append("Max")
									.toString());
							if (maxC == null) {
								maxC = Integer.valueOf(0);
							}
							if (Integer.valueOf(ks[2]).intValue() > maxC.intValue()) {
								infos.put(new StringBuilder(String.valueOf(ks[0])).append("Max").toString(),
										Integer.valueOf(ks[2]));
							}
						} else {
							List lps = (List) parentMap.get(k);
							if (lps == null) {
								parentMap.put(k, new ArrayList());
							}
						}

					}

					String[] pks = pUniqueKey.split(",");
					pUniqueKey = "addInfo.parent";
					parentMap.put(pUniqueKey, new ArrayList());

					Iterator it = rows.iterator();
					while (it.hasNext()) {
						item = (Map) it.next();

						StringBuilder isb = new StringBuilder();
						for (String pk : pks) {
							isb.append(item.get(pk)).append("-");
						}
						// Each row gets addInfo.parent set to IMPORT plus its key values joined by
						// a hyphen, for example IMPORTHT001-S01. Detail rows carry the same text
						// in parent, and _fkCode names this column for every detail table.
						item.put(pUniqueKey,
								new StringBuilder("IMPORT").append(isb.substring(0, isb.length() - 1)).toString());

						Set<String> parentPs = parentMap.keySet();
						String improtDataInfo = "";

						for (String p : parentPs) {
							List list = (List) parentMap.get(p);
							// The contract column holds a voucher number. It is replaced by the
							// title of the contract with that number in status 3, or kept as typed
							// when none is found.
							if ("contract".equals(p)) {
								String str = (String) item.get(p);
								if (!StringUtils.isEmpty(str))
									str = str.trim().replace("'", "''");
								String sql = new StringBuilder(
										"select ftitle title from tcontract where fvoucherid='")
												.append(str)
												.append("' and fstatus=3")
												.toString();
								List cons = findBySQLMap(sql);
								if (CollectionUtils.isEmpty(cons)) {
									list.add(item.get(p));
								} else {
									Map con = (Map) cons.get(0);
									String title = (String) con.get("title");
									list.add(title);
								}

							} else {
								list.add(item.get(p));
							}
						}

						for (String l : linePs) {
							Integer maxC = (Integer) infos.get(new StringBuilder(String.valueOf(l)).append("Max")
									.toString());
							if ((maxC != null) && (maxC.intValue() > 0)) {
								Map psm = (Map) infos.get(l);
								Set<String> ps = psm.keySet();
								// Line groups from 1 up to the maximum index are read. A group
								// whose columns are all empty, apart from parent, is skipped, so
								// gaps in the sheet produce no lines.
								for (int i = 1; i <= maxC.intValue(); i++) {
									boolean allEmpty = true;
									for (String p : ps) {
										String k = new StringBuilder(String.valueOf(l)).append("_").append(p).append("_")
												.append(i).toString();
										if (("parent".equals(p)) || (item.get(k) == null)
												|| (StringUtils.isEmpty(item.get(k).toString())))
											continue;
										allEmpty = false;
										break;
									}

									if (!allEmpty) {
										for (String p : ps) {
											List list = (List) psm.get(p);
											if ("index".equals(p)) {
												list.add(Integer.valueOf(i));
											} else {
												String k = new StringBuilder(String.valueOf(l)).append("_").append(p)
														.append("_").append(i).toString();
												if ("parent".equals(p))
													list.add(item.get(pUniqueKey));
												else
													list.add(item.get(k));
											}
										}
									}
								}
							}
						}
					}
					// The keys starting with _ give the import service the row count, class,
					// foreign key column and types. Detail tables link to the main class through
					// addInfo.parent.
					parentMap.put("_dataRowCount", Integer.valueOf(rows.size()));
					parentMap.put("_MClassVO", mClass);
					parentMap.put("_fkCode", null);
					parentMap.put("_fkDataType", Short.valueOf((short) 2));
					parentMap.put("_fkMClass", null);
					dataMap.put(mClass.getCode(), parentMap);

					for (String l : linePs) {
						Map psm = (Map) infos.get(l);
						if (psm != null) {
							MClass mcl = getMClass(l);
							List pss = (List) psm.get("parent");
							psm.put("_dataRowCount", Integer.valueOf(pss.size()));
							psm.put("_MClassVO", mcl);
							psm.put("_fkCode", pUniqueKey);
							psm.put("_fkDataType", Short.valueOf((short) 2));
							psm.put("_fkMClass", mClass);
							dataMap.put(new StringBuilder(String.valueOf(mClass.getCode())).append(".")
									.append(mcl.getCode()).toString(), psm);
						}
					}
				}

				handleGetImportDataMap(dataMap);
				String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
				dataMap.put("importDataFile", fileItemList);
				dataMap.put("importDataFileRealName", importDataFileRealName);

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(dataMap, Map.class));
				paramList.add(new ServiceParam(uniqueKeys, Map.class));
				// The service's _info text, or the exception message, goes to errLog after special
				// characters are converted.
				Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
				if (rs != null)
					sb.append(rs.get("_info"));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		// When the sheet has no handlDate column, the reportDate values are reused for it, so
		// imported vouchers get a handling date equal to the report date.
		super.handleGetImportDataMap(dataMap);
		if (dataMap != null) {
			Map map = (Map) dataMap.get("ContractSettlementV");
			if ((map != null) && (!map.containsKey("handlDate"))) {
				List lst = (List) map.get("reportDate");
				map.put("handlDate", lst);
			}
		}
	}



	public List getCheckTitle() {
		// Four hidden identifier columns come first, then eleven visible columns; the four amount
		// columns use the ###,##0.00 format.
		List  titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("applyOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOddNumber");
		tt.setDisplay("验收单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("applyOddNumber");
		tt.setDisplay("采购单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("需求名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unit");
		tt.setDisplay("施工单位");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderNumber");
		tt.setDisplay("订单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderType");
		tt.setDisplay("订单类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("supplier");
		tt.setDisplay("材料供应商");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("材料金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderPrice");
		tt.setDisplay("订单金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("gzPrice");
		tt.setDisplay("挂账金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("payPrice");
		tt.setDisplay("申请付款金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}

	protected List getCheckDataList(ContractVO vo) throws BfpException {
		// Collects accepted material check records linked to the contract. The first query treats
		// the contract as the supply contract, with its party B as party A of the order. If that
		// finds nothing, the second treats it as the construction contract, with party B as the
		// construction unit. A null contract gives null.
		if(vo==null)
			return null;
		else{
			List  resList = new ArrayList();
			String sql ="SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,"+
"org.FNAME AS company, m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, "+
"conTPro.fname as construction,conTPro.foid as constructionNameId,"+
"d.fsupplyContract as supplyContractId,supplyTPro.fname as supplyContract,supplyTPro.foid as supplyContractNameId,"+
"SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice,m.fcheckDate as checkDate,con.fvoucherid "+
" AS conVoucherid,supplyCon.fvoucherid  AS supplyConVoucherid,m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ,"+
"m.fdemandName as demandName,d.fcontract as dcontract, SUM((dline.fbillSum-isnull(uline.funsubscribeNumber,0)) * dline.fbillPrice) as orderPrice "+
" from TSupplyMaterialsCheckLine mline "+
" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "+
" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid  "+
" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid "+
" LEFT JOIN tContract con ON con.foid=d.fconstruction "+
" LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract "+
" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "+
" LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA "+
" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "+
" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "+
" LEFT JOIN tproject project ON project.FOID=m.fproject "+
" LEFT JOIN TSupplyUnsubscribe u ON u.forderNumber=d.fOid "+
" LEFT JOIN TSupplyUnsubscribeLine uline ON  uline.fparent=u.fOid and uline.fcode=mline.fsupplyInfo "+
" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
			// The project filter applies only when the contract has a project.
			if(vo.getProject()!=null){
				sql +=" and d.fproject='"+vo.getProjectVO().getOid()+"' ";
			}
			sql  += "and d.fcompanyoid='"+vo.getCompany().getOid()+"' "
			+ " and d.fsupplyContract='"+vo.getOid()+"' "
			+"and d.fcontractPartA='"+vo.getPartB().getOid()+"' "
					+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname,d.fsupplyContract,"
					+" supplyTPro.fname,m.fcheckDate,m.fVoucherId, con.fvoucherid, supplyCon.fvoucherid,d.fVoucherId,"
					+" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid,"
					+"supplyTPro.foid,conTPro.foid";
			List<Map<String,Object>> list = this.findBySQLMap(sql);
			if(CollectionUtils.isEmpty(list)){
				sql ="SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,"+
"org.FNAME AS company, m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, "+
"conTPro.fname as construction,conTPro.foid as constructionNameId,"+
"SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice,m.fcheckDate as checkDate,con.fvoucherid "+
" AS conVoucherid,m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ,"+
"m.fdemandName as demandName,d.fcontract as dcontract, SUM((dline.fbillSum-isnull(uline.funsubscribeNumber,0)) * dline.fbillPrice) as orderPrice "+
" from TSupplyMaterialsCheckLine mline "+
" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid "+
" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid  "+
" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid "+
" LEFT JOIN tContract con ON con.foid=d.fconstruction "+
" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName "+
" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply "+
" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid "+
" LEFT JOIN tproject project ON project.FOID=m.fproject "+
" LEFT JOIN TSupplyUnsubscribe u ON u.forderNumber=d.fOid "+
" LEFT JOIN TSupplyUnsubscribeLine uline ON  uline.fparent=u.fOid and uline.fcode=mline.fsupplyInfo "+
" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
				if(vo.getProject()!=null){
					sql +=" and d.fproject='"+vo.getProjectVO().getOid()+"' ";
				}
				sql  += "and d.fcompanyoid='"+vo.getCompany().getOid()+"' "
				+ " and d.fconstruction='"+vo.getOid()+"' "
				+" and d.fconstructionName='"+vo.getPartB().getOid()+"' "
				+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname,d.fsupplyContract,"
				+"m.fcheckDate,m.fVoucherId, con.fvoucherid,"
				+"d.fVoucherId,"
				+" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid,"
				+"conTPro.foid";
				list = this.findBySQLMap(sql);
			}

			
			if(CollectionUtil.isNotEmpty(list)){
				for(Map<String,Object> map2 : list){
					Map<String,Object>  resMap = new HashMap<>();
					// primary_oid joins the order oid and the check oid with a hyphen, so the pair
					// identifies the row.
					resMap.put("primary_oid", map2.get("doid").toString()+"-"+map2.get("moid").toString());
					resMap.put("checkOid", map2.get("moid"));
					resMap.put("orderOid", map2.get("doid"));
					resMap.put("applyOid", map2.get("aoid"));
					resMap.put("checkOddNumber", map2.get("voucherId"));
					resMap.put("applyOddNumber", map2.get("avoucherId"));
					resMap.put("name", map2.get("demandName"));
					resMap.put("unit", map2.get("construction"));
					resMap.put("orderNumber", map2.get("dvoucherID"));
					// A dcontract value of 1 gives the material contract order type and selects
					// the supply side for the two sums below; any other value selects the
					// construction side.
					int fcontract=(int)map2.get("dcontract") ;
					if( 1==fcontract ){
						resMap.put("orderType", "材料合同");
					}else{
						resMap.put("orderType", "无材料合同");
					}
					resMap.put("supplier", map2.get("supplyContract"));
					resMap.put("price", map2.get("checkPrice"));
					resMap.put("orderPrice", map2.get("orderPrice"));
					BigDecimal totalNum =  BigDecimal.ZERO;
					if(1==fcontract){
						// gzPrice sums famount of the check lines for this order on the selected
						// side; payPrice sums the applied prices of payment plan orders for this
						// order and contract.
						List<List<BigDecimal>> numList = findBySQL("select isNULL(sum(a.famount),0) from tSupplyCheckLine a left join tBillVoucherManager b on a.fparent=b.foid where b.fcheckSupply =1 and b.fcontract='"+map2.get("supplyContractId")+"' and a.fcontractPartA='"+map2.get("supplyContractNameId")+"' and a.fsupplyDepositBill='"+map2.get("doid")+"'");
						if(CollectionUtil.isNotEmpty(numList)){
							totalNum=totalNum.add(numList.get(0)==null?BigDecimal.ZERO:numList.get(0).get(0));
						}
						
					}else{
						List<List<BigDecimal>> numList = findBySQL("select isNULL(sum(a.famount),0) from tSupplyCheckLine a left join tBillVoucherManager b on a.fparent=b.foid where b.fcheckSupply !=1 and b.fcontract='"+map2.get("constructionId")+"' and a.fconstructionName='"+map2.get("constructionNameId")+"' and a.fsupplyDepositBill='"+map2.get("doid")+"'");
						if(CollectionUtil.isNotEmpty(numList)){
							totalNum=totalNum.add(numList.get(0)==null?BigDecimal.ZERO:numList.get(0).get(0));
						}
						
					}
					resMap.put("gzPrice", totalNum);
					BigDecimal applyNum = BigDecimal.ZERO;
					if(1==fcontract){
						List<List<BigDecimal>>  applyNumList = findBySQL("select isNULL(sum(isNULL(a.fapplyPrice,0)),0)"
								+ " FROM TSupplyOrder a"
								+ " left join TCONTRACTPAYMENTPLANV b on a.fparent=b.fOid"
								+ " where a.fsupplyOrderID='"+map2.get("doid")+"'"
								+" and b.FCONTRACT='"+map2.get("supplyContractId")+"'");
						if(CollectionUtil.isNotEmpty(applyNumList)){
							applyNum=applyNum.add(applyNumList.get(0)==null?BigDecimal.ZERO:applyNumList.get(0).get(0));
						}
					}else{
						List<List<BigDecimal>> applyNumList  = findBySQL("select isNULL(sum(isNULL(a.fapplyPrice,0)),0)"
								+ " FROM TSupplyOrder a"
								+ " left join TCONTRACTPAYMENTPLANV b on a.fparent=b.fOid"
								+ " where a.fsupplyOrderID='"+map2.get("doid")+"'"
								+" and b.FCONTRACT='"+map2.get("constructionId")+"'");
						if(CollectionUtil.isNotEmpty(applyNumList)){
							applyNum=applyNum.add(applyNumList.get(0)==null?BigDecimal.ZERO:applyNumList.get(0).get(0));
						}
					}
					resMap.put("payPrice", applyNum);
					resList.add(resMap);
					
				}
				
			}
			return resList;
			
		}
	}

	public void setcontractSettlementProductLine() throws BfpException {
		// Adds product lines from chosen supply applications. Live lines are renumbered from 1 and
		// kept. The oid parameter lists application oids, and application lines for supplies not
		// yet present become new lines numbered after the kept ones. The collection is replaced
		// only when something was loaded, and the new one no longer holds lines marked 3.
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		if (vo != null) {
			Collection<ContractSettlementProductLineVO> coll = vo.getContractSettlementProductLine();
			Collection<ContractSettlementProductLineVO> collNew = new HashSet();
			String supplyOids = "";
			// Kept codes A and B give 'A','B' for the not-in filter; if every line is deleted, the
			// filter becomes ''.
			if (coll != null && !coll.isEmpty()) {
				int k = 0;
				for (ContractSettlementProductLineVO contractProductLineVO : coll) {
					short a = contractProductLineVO.getOprStatus();
					if (a != 3)// 非删除标志
					{
						k++;
						contractProductLineVO.setIndex(k);
						collNew.add(contractProductLineVO);
						supplyOids += "'" + String.valueOf(contractProductLineVO.getCode().getOid()).replace("'", "''") + "',";
					}
				}
				// 所有行都已删除时按空列表处理
				supplyOids = supplyOids.isEmpty() ? "''" : supplyOids.substring(0, supplyOids.length() - 1);
			} else {
				coll = new HashSet();
				supplyOids = "''";
			}
	
			String oid = this.getParameter("oid");
	
			if (oid != null && !"".equals(oid)) {
	
				String[] selectoids = oid.split(",");
				String oids = "";
				for (int i = 0; i < selectoids.length; i++) {
					// 单引号转义，防止拼接注入
					oids += "'" + selectoids[i].replace("'", "''") + "',";
				}
				oids = oids.substring(0, oids.length() - 1);
	
				List<SupplyApplicationLineVO> lvo = this.findSupplyVOByOids(oids, supplyOids);
	
	
				// 如果用户选择了物资,则lvo非空
				if (lvo != null && !lvo.isEmpty()) {
					int i = collNew.size();
					Map map = new HashMap();
	
					for (SupplyApplicationLineVO line : lvo) {
						// Only the first application line per supply code is used, so a supply
						// requested in two applications gives one line with the first
						// application's quantity.
						if (map.get(line.getCode().toString()) == null) {
							map.put(line.getCode().toString(), line.getCode().getPrice());
							ContractSettlementProductLineVO product = new ContractSettlementProductLineVO();
							product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							i++;
							product.setIndex(i);
							product.setParent(vo);
							product.setCode(line.getCode());
							product.setSupplyName(line.getName());
							product.setProductClass(line.getSupplytype().getName());
							product.setSpecification(line.getSpecification());
							product.setUnit(line.getMeasureUnits());
							product.setBrand(line.getCode().getBrand());
							product.setSupplier(line.getCode().getSupplier());
							product.setSupplyGrade(line.getCode().getSupplyGrade());
							product.setCount(line.getApplicationNum());
							product.setUnitPrice(line.getCode().getPrice());
							collNew.add(product);
						}
	
					}
					vo.setContractSettlementProductLine(collNew);
				}
			}
		}
		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}
	
	public List<SupplyApplicationLineVO> findSupplyVOByOids(String selectoids, String supplyOids) {

		// Loads application lines whose parent oid is in selectoids and whose code is not in
		// supplyOids; both arguments must already be quoted, comma-separated lists. An empty
		// selectoids returns null.
		if (selectoids != null && !"".equals(selectoids)) {

			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			String hql = " from SupplyApplicationLineVO lvo where lvo.parent.oid  in (" + selectoids + ")"
					+ " and lvo.code not in(" + supplyOids + ") ";
			List<SupplyApplicationLineVO> list = dao.findByHQL(hql);

			return list;
		}
		return null;
	}
	
	public void codeChanged() throws BfpException {
		// Adds lines for supplies picked by oid. Live lines with a code are renumbered and kept,
		// and each supply found by findByPrimaryKey becomes a line with count 0 and the supply's
		// price. The collection is replaced only when the oid parameter is present, which drops
		// lines without a code and lines marked 3.
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		ContractSettlementProductLineVO product;
		if (vo != null) {
			/**----------------------取出以单身中未被选中的物资所属的行，先添加回去------------------*/
			Collection<ContractSettlementProductLineVO> coll = vo.getContractSettlementProductLine();
			Collection<ContractSettlementProductLineVO> collNew = new HashSet();
			int i = 0;
			if (CollectionUtils.isNotEmpty(coll)) {
				for (ContractSettlementProductLineVO lvo : coll) {
					short a = lvo.getOprStatus();
					if (a != 3) {// 非删除标志
						if (lvo.getCode() != null) {
							i++;
							lvo.setIndex(i);
							collNew.add(lvo);
						}
	
					}
				}
			}
	
			String oidAll = this.getParameter("oid");// 物资oid
			if (StringUtils.isNotEmpty(oidAll)) {
				String[] oids = oidAll.split(",");
				for (String oid : oids) {
					SupplyVO svo = (SupplyVO) (Object) this.findByPrimaryKey("SupplyVO", oid);
					if (svo != null) {
						product = new ContractSettlementProductLineVO();
						product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						i++;
						product.setIndex(i);
						product.setParent(vo);
						product.setCode(svo);
						product.setSupplyName(svo.getName());
						product.setProductClass(svo.getSupplyType().getName());
						product.setSpecification(svo.getSpecification());
						product.setUnit(svo.getMeasureUnits());
						product.setBrand(svo.getBrand());
						product.setSupplier(svo.getSupplier());
						product.setSupplyGrade(svo.getSupplyGrade());
						product.setCount(BigDecimal.ZERO);
						product.setUnitPrice(svo.getPrice());
						collNew.add(product);
					}
				}
				vo.setContractSettlementProductLine(collNew);
			}
	
		}
		String result = "true";
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}
}
