/*
 * Drives the edit, view and list screens of a contract alteration voucher: it publishes page data,
 * validates and saves the voucher, and answers UI events through the "returnValue" init data.
 * Picking a contract copies the contract's subject lines, product shares and payment items into
 * the voucher, and changeAlterationAmount or autoAssignAlteration spread the alteration amount
 * over those lines by rates from the control service, the last line taking the rounding remainder.
 * Some results pass between calls in the activity context: modify stores "oldVO" for
 * checkAlterationAmount, and initContractAlterationVProductAssign stores the product structure
 * list for saveDetail, so each pair must run in that order.
 */
package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.TableTitle;
import com.fennorex.ris.core.vo.IPDataVO;
import com.opensymphony.xwork.ActionContext;
import java.util.HashSet;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.io.IOException;
import net.sf.json.JSONArray;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVPaymentLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.core.MClass;
import com.fennorex.ris.util.HParameter;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import java.util.Collections;
import java.util.Comparator;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.core.vo.BfpValueObject;
import com.opensymphony.webwork.ServletActionContext;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Most public no-argument methods here call setUiEvent(true) and report to the page through the
 * "returnValue" init data; the others prepare a view whose result name getExecActionResult picks.
 * The current voucher always comes from getValueObject() or getCurrentValueObject(), and lines
 * whose oprStatus is 3 are treated as deleted and left out of most sums and checks.
 */
public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain{

	public static final String ALLALTERATIONLIST = "allAlterationList";
	
	/**
	 * In the showInformation screen the subject-line table gets exactly one row action, a
	 * picture-only "view" detail button with permission granted. The payment-line table loses all
	 * its row actions. Every other table keeps what the superclass set up.
	 */
	protected void setBFPEditTableActions() throws BfpException{

		super.setBFPEditTableActions();
		if ("showInformation".equals(this.getAction().getCode())) {
			Map actions = (Map) ((Map) this.getModel()).get("editTableActions");

			List actionList = null;

			MActivityAction mActivityAction1;

			actionList = new ArrayList();
			mActivityAction1 = new MActivityAction();
			mActivityAction1.setHide(false);

			// 查看
			MAction action = new MAction();
			action.setCode("contractAlterationVSubjectLine_view");
			action.setName("查看");
			action.setPicture("white/btn/view.bmp");
			action.setShowPicOnly(true);

			mActivityAction1.setMAction(action);
			mActivityAction1.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
			mActivityAction1.setPermission(true);

			actionList.add(mActivityAction1);

			// Putting a new list under the table's property key replaces whatever actions super
			// registered for subject lines in this screen, and the map is then published again so
			// the page sees the change.
			actions.put("contractAlterationVSubjectLine", actionList);
			actions.remove("contractAlterationVPaymentLine");
			this.addInitData("editTableActions", actions);
		}
	}

	/**
	 * Both detail properties are comma separated; importDataFromExcelHDGridRows splits
	 * getEditDetailProperty() on commas to learn which child tables an import row may fill, so
	 * adding a child table here also makes it importable.
	 */
	public String getDetailProperty() {
		return "contractAlterationVSubjectLine,contractAlterationVPaymentLine";
	}

	public String getEditDetailProperty() {
		return "contractAlterationVSubjectLine,contractAlterationVPaymentLine";
	}

	/**
	 * After the superclass loads the voucher, showReviewMoney is always switched on, settlement
	 * facts are attached when the voucher needs settlement, and setSubjectLine refreshes each
	 * subject line's plan surplus against the contract plan.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractAlterationVVO vo = (ContractAlterationVVO) this
				.getCurrentValueObject();
		addInitData("showReviewMoney", true);
		if(vo.isNeedSettlement()){
			//获取结算基本信息：结算金额，结算日期，结算人，结算说明
			String hql = "select casvo.settlementAmount,casvo.settlementDate,casvo.settlementMan.name,casvo.remark from ContractAlterationSettlementVO casvo where casvo.status=? and casvo.contractAlteration.oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			// The two values fill the query's two placeholders in order, settlement status 3 and
			// this voucher's oid. Only the first returned row is used; its four columns become the
			// addInfo entries settlementAmount, settlementDate, settlementMan and
			// settlementRemark, and with no row nothing is attached.
			paramList.add(new ServiceParam(new Object[]{Short.valueOf((short) 3),vo.getOid()}, java.lang.Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			Object[] row;
			if(rs!=null && rs.size()>0){
				row = (Object[]) rs.get(0);
				vo.setAddInfo("settlementAmount", row[0]);
				vo.setAddInfo("settlementDate", row[1]);
				vo.setAddInfo("settlementMan", row[2]);
				vo.setAddInfo("settlementRemark", row[3]);
			}
		}
		setSubjectLine(vo);
	}

	/**
	 * Removes the showReviewMoney entry from the sub-actions of the first "_more" action group, so
	 * the header's "more" menu never offers it. The scan stops after that group whether or not the
	 * entry was found, and the trimmed list is published as "actionList".
	 */
	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		List actionLists = this.getCurrentMActionList(null, null);
		//屏蔽更多按钮里面的showReviewMoney项
		Iterator it = actionLists.iterator();
		while (it.hasNext()) {
			MActivityAction ac = (MActivityAction) it.next();
			if ("_more".equals(ac.getMAction().getCode())
					&& ac.getAddInfo("subActions") != null) {
				List subActions = (List) ac.getAddInfo("subActions");
				Iterator more = subActions.iterator();
				while (more.hasNext()) {
					MActivityAction mac = (MActivityAction) more.next();
					if ("showReviewMoney".equals(mac.getMAction().getCode())) {
						more.remove();
						break;
					}
				}
				break;
			}
		}
		this.addInitData("actionList",actionLists);
	}

	/**
	 * For view and modify the page's showReviewMoney flag is raised only when a general-list
	 * action with that code is permitted for the company's activity. Modify and showInformation
	 * then load the voucher through super and, when it has a contract, publish the contract total,
	 * the "useAmounting" total from the service, plan information and the voucher itself as
	 * "oprValueObject", which onExecute later tests for.
	 */
	public void execAction(MAction action) throws BfpException {

		if("showInformation".equals(action.getCode()) || "modify".equals(action.getCode())) {
			List mActivityActionList = this.getMActivity(
					this.getCompany()).getMActivityActionList();
			List actionLists = new ArrayList();
			for (int i = 0; mActivityActionList != null && i < mActivityActionList.size(); i++) {
				MActivityAction ac = (MActivityAction) mActivityActionList.get(i);
				if (ac.getMActivityActionCon() == MActivityActionTypeCon.GENERALLIST) {
					actionLists.add(ac);
				}
			}
			Iterator it = actionLists.iterator();
			while (it.hasNext()) {
				MActivityAction ac = (MActivityAction) it.next();
				if ("showReviewMoney".equals(ac.getMAction().getCode())
						&& ac.isPermission() == true) {
					this.addInitData("showReviewMoney", true);
					break;
				}
			}
		}
		
		if("modify".equals(action.getCode())){
			super.execAction(action);
			ContractAlterationVVO vo = (ContractAlterationVVO)this.getValueObject();
			if(vo.getContract()!=null){
				BigDecimal totalOriginalAmount = getTotalOriginalAmount(
						vo.getContract());
				this.addInitData("totalOriginalAmount",totalOriginalAmount);
				BigDecimal useAmounting = getSumAletertionMoneyByContractAndOid(
						vo.getContract(), vo.getOid());
				this.addInitData("useAmounting",useAmounting);
				this.addInitData("fromAudit", getParameter("fromAudit"));
				this.setContractPlanInfo(vo, totalOriginalAmount);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}
		}else if("showInformation".equals(action.getCode()))
		{
			// Set before super runs, so that a later initialDetail result in the same activity can
			// read it and hand it to the detail page as "flag".
			this.getBfpActivityContext().put("showInformation", true);
			super.execAction(action);
			ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
			if(vo.getContract()!=null){
				BigDecimal totalOriginalAmount = this.getTotalOriginalAmount(vo.getContract());
				this.addInitData("totalOriginalAmount",totalOriginalAmount);
				BigDecimal useAmounting = this.getSumAletertionMoneyByContractAndOid(vo.getContract(), vo.getOid());
				this.addInitData("useAmounting",useAmounting);
				this.setContractPlanInfo(vo, totalOriginalAmount);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}			
		}else if(action.getCode().equals("viewDetail")){
			viewDetail();
		}else{
			super.execAction(action);
		}
		
		ContractAlterationVVO vo = (ContractAlterationVVO)this.getValueObject();		
		if(!"create".equals(action.getCode()) && vo==null){
			vo = (ContractAlterationVVO)this.getCurrentValueObject();
		}
		if(!"create".equals(action.getCode())){
		}

	}

	/**
	 * The extra setup runs only when an earlier step of the same request published
	 * "oprValueObject". It then sets the tab subtitle, the tax-edit and amount-edit switches, the
	 * contract's income tax rates, the needSettlement rules and whether the "modify in matter"
	 * mode is shown.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")){
			ContractAlterationVVO vo = (ContractAlterationVVO)this.getValueObject();
			this.addInitData("subTitle",
					this.getSubTitleName((ContractAlterationVVO) this.getValueObject()));
			// The tax-edit switch is read per company and project of the voucher, so two vouchers
			// of one company can show tax fields differently.
			boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
			addInitData("enditIncomeTax", enditIncomeTax); // 设置是否编辑
			if(null!=vo && null!=vo.getContract() && null!=vo.getContract().getTaxs())
			{
				this.addInitData("incomeRates", vo.getContract().getTaxs().getIncomeRates()); // 设置所得税率的值
			}
			
			ContractSettingsVO contractSettingsVO =  ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(),vo.getProject());
			if (contractSettingsVO != null) {
				boolean contractAlterEnabled = contractSettingsVO.isContractAlterEnabled();   //契约管理 合同变更 启用
				boolean contractAlterEditable = contractSettingsVO.isContractAlterEditable();
				// Enabled but not editable forces needSettlement to true. In every case except
				// enabled-and-editable the needSettlement component status is registered with both
				// flags true; without contract settings neither happens.
				if (contractAlterEnabled && !contractAlterEditable) {
					vo.setNeedSettlement(true);
				}
				if (!contractAlterEnabled||(contractAlterEnabled&&!contractAlterEditable)) {
					enrollComponentStatus("model.oprValueObject.needSettlement",true,true);
				}
			}
			//是否修改金额
			boolean amountNotEdit = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.amountNotEdit, vo.getCompany(), vo.getProject());
			addInitData("amountNotEdit", amountNotEdit);
			// A missing modifyInMatter parameter counts as an empty string, so only the exact text
			// "true" shows the mode; any other value publishes false.
			String modifyInMatter = this.getParameter("modifyInMatter")==null?"":this.getParameter("modifyInMatter").toString();
			if(modifyInMatter.equals("true")){
				this.addInitData("showModifyInMatter", true);
			}else{
				this.addInitData("showModifyInMatter", false);
			}
		}
	}

	/**
	 * 分录表上方小标题
	 * 
	 */
	public String getSubTitleName(ContractAlterationVVO vo)
										throws BfpException {

		// Builds the comma list of tab titles shown above the detail tables and, as side effects,
		// publishes four cost and contract switches as init data. "成本归集" comes first only when
		// unit-price cost is on, "变更记录" only when the current value object has a contract, and
		// "付款条款,附件" always ends the list; with both conditions false the result is "付款条款,附件".
		ProjectVO project = null;
		if(null!=vo)
		{
			project = (ProjectVO)vo.getProject();
		}
		// 启用单位工程
		boolean enable = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,  vo.getCompany(), vo.getProject());
		addInitData("enableUnitpriceContract", enable);
		// 启用合同预算表
		boolean enableContractPlan = false;
		enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), (ProjectVO) vo.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		// 启用单位工程成本
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO) vo.getProject());
		addInitData("enableUnitpriceCost", enableUnitpriceCost);
		// 不进行造价处理的科目处理
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO) vo.getProject());
		addInitData("enableSubjectNot", enableSubjectNot);

		
		StringBuffer sb = new StringBuffer();
		
		if(enableUnitpriceCost){
			sb.append("成本归集,");
		}
		
		// The alteration history is taken from getValueObject(), not from the vo argument;
		// onExecute passes that same object, so both agree there. The list and its table titles go
		// to the activity context for the history tab.
		ContractAlterationVVO alteration = (ContractAlterationVVO) this.getValueObject();
		if (alteration != null && alteration.getContract() != null) {
			sb.append("变更记录,");
				List alterations = null;

				alterations = getAlterationList(alteration.getContract());
				this.getBfpActivityContext().put("alterationsList", alterations);
				this.getBfpActivityContext().put("alterationsTitle", this.getAlterationTitle());
		}	
		sb.append("付款条款,");
		sb.append("附件");
		String str = sb.toString();
		if(str.startsWith(",")){
			str = str.substring(1, str.length());
		}
		if (str.endsWith(",")) {
			str = str.substring(0, str.length() - 1);
		}
		return str.toString();
	}

	/**
	 * Maps action codes to view result names. The two codes answered with "none" write their JSON
	 * straight to the response. For initialDetail and viewDetail the property parameter is
	 * appended, e.g. property "contractAlterationVSubjectLine" gives
	 * "mntDetailViewcontractAlterationVSubjectLine"; unknown codes fall through to the superclass.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("displayContractInfo")) {
			return "mntInput";
		} else if ("subjectAmountAutoShare".equals(action.getCode())) {
			return "none";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}else if ("ProductAssign".equals(action.getCode())) {
			return "mntDetailInputContractAlterationVSubjectLine";
	    }
		else if ("initialDetail".equals(action.getCode())) {
			// The "showInformation" marker stored by execAction tells the detail page it was
			// opened from the showInformation action; when absent the flag is an empty string.
			String flag=getBfpActivityContext().get("showInformation")==null?"":getBfpActivityContext().get("showInformation").toString();
			this.addInitData("flag", flag);
			return "mntDetailInitial"+this.getParameter("property");
		}
		else if ("initContractAlterationVProductAssign".equals(action.getCode())) {
			return "none";
		}
		else if ("refreshContactAlterationV".equals(action.getCode())) {
			return "mntInput";
		}
		else if("viewDetail".equals(action.getCode()))
		{
			return "mntDetailView" + this.getParameter("property");
		}
		return super.getExecActionResult(action);
	}

	/**
	 * In the showInformation screen six subject-line columns have their component status
	 * registered with both flags true, and this happens before super builds the rest of the screen
	 * data.
	 */
	public void initData(MAction action) throws BfpException {

		if ("showInformation".equals(action.getCode())) {
			this.enrollComponentStatus("contractAlterationVSubjectLine.companySubject_891304230935029603",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.projectSubject_891304230936344804",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.effectSignAmount_891304230937212007",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.sumAlterationAmount_891304230939238908",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.alterationAmount_891304230940837909",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.remark_89130423094159890A",true,true);			
		}
		super.initData(action);
	}

	/**
	 * Finds whether showReviewMoney is a permitted sub-action of the first "_more" group, flagging
	 * it for the page, then filters the list columns: the "alterstion" column is dropped without
	 * that permission, and the tax-rate, input-tax and no-tax columns are shown only when
	 * enditIncomeTax is on. A null title list from super yields an empty list.
	 */
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		List actionLists = this.getCurrentMActionList(null, null);
		Iterator it = actionLists.iterator();
		boolean showReviewMoney=false;
		while (it.hasNext()) {
			MActivityAction ac = (MActivityAction) it.next();
			if ("_more".equals(ac.getMAction().getCode())
					&& ac.getAddInfo("subActions") != null) {
				List subActions = (List) ac.getAddInfo("subActions");
				Iterator more = subActions.iterator();
				while (more.hasNext()) {
					MActivityAction mac = (MActivityAction) more.next();
					if ("showReviewMoney".equals(mac.getMAction().getCode()) && mac.isPermission()==true) {
						this.addInitData("showReviewMoney", true);
						showReviewMoney=true;
						break;
					}
				}
				break;
			}
		}
		List list = new ArrayList();
		if (titles != null) {				
			// The setting is read with a null project, so the list columns follow the company's
			// setting rather than any single voucher's project.
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,getCompany(),null);

			Iterator it1 = titles.iterator();
			while (it1.hasNext()) {
				TableTitle tt = (TableTitle) it1.next();
				if (tt != null) {
					if("alterstion".equals(tt.getName())){
						if(!showReviewMoney){
							tt.setWidth(0);
							tt.setHidden(true);
							it1.remove();
						}
					}else if("taxs.incomeRates".equals(tt.getName())||"inputTax".equals(tt.getName()) ||"noTaxAmount".equals(tt.getName())){
						if(enditIncomeTax){
	        				tt.setHidden(false);
	        			}else{
	        				tt.setHidden(true);
	        			}
					}
				}
				list.add(tt);
			}
			return list;
		}
		return list;
	}

	/**
	 * New vouchers start with the current user's staff as handler and applicant, that staff's
	 * department as duty department when there is one, today as both apply and handling date, and
	 * zero margin and original amounts.
	 */
	public IBfpValueObject createNewValueObject() throws BfpException {

		ContractAlterationVVO vo = (ContractAlterationVVO) super
				.createNewValueObject();
		if(this.getUser().getStaff().getDepartment()!=null){
			vo.setDutyDepartment(this.getUser().getStaff().getDepartment());
		}
		vo.setGestor(this.getUser().getStaff());
		vo.setApplyMan(this.getUser().getStaff());
		vo.setApplyDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setMarginMoney(new BigDecimal(0));
		vo.setHandlingDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setOriginalAmount(new BigDecimal(0));
		return vo;
	}

	/**
	 * Order matters: the plan surplus and per-line surpluses are refreshed before the clone, so
	 * "oldVO" holds the voucher as it was opened for editing, and checkAlterationAmount later
	 * compares its original amount with the edited one. If cloning fails the stack trace is
	 * printed and "oldVO" is not replaced.
	 */
	public void modify() throws BfpException {
		super.modify();
		ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
		calContractPlanSurplus();
		setSubjectLine(alteration);
		
		// subjectSize tells the page, as the text "true" or "false", whether the voucher has any
		// subject lines.
		if (alteration.getSubjectLines() == null || alteration.getSubjectLines().size() == 0) {
			addInitData("subjectSize", "false");
		} else {
			addInitData("subjectSize", "true");
		}
		try {
			this.getBfpActivityContext().put("oldVO", alteration.clone());
		}catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 提示设置查询参数 (合同，款项性质，工程科目，公司科目)
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		// Sets the filter for the lookup field named by the "component" parameter and always
		// answers "true". Contracts are limited to the voucher's company and project and exclude
		// some stopped or settled contracts; money names get a fixed filter; project and company
		// subjects are limited to the contract plan's lines; any other component falls through to
		// the superclass.
		this.setUiEvent(true);
		String component = getParameter("component");
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) getValueObject();

		// 合同
		if (component != null && component.equals("contract")) {

			// The contract prompt's scheme parameters are read from the main context under login
			// number plus activity code, and written into the activity context with the voucher's
			// project added; a missing map starts empty.
			Map viewSchemeParam = (Map) getBfpMainContext()
					.getContext(getLoginNo() + getParameter("activitycode"))
					.get("viewschemeparamcontract");
			if (viewSchemeParam == null) {
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", alterationVVO.getProject());
			getBfpActivityContext().put("viewschemeparamcontract",
					viewSchemeParam);
		}

		// 合同
		if (component != null && component.equals("contract")) {
			// The fragment excludes contracts found in a stop application whose status is not 1 or
			// 7, and contracts found in a settlement voucher of settlement type 2 or 3 whose
			// status is not 1 or 7. A voucher without project matches only contracts whose project
			// is null.
			getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and ContractVO.company.oid = '"
									+ alterationVVO.getCompany().getOid()
									+ "'"
									+ (alterationVVO.getProject() != null ? " and ContractVO.project.oid = '"
											+ alterationVVO.getProject()
													.getOid()
											+ "'"
											: " and ContractVO.project is null")
									+ " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )"
									+ " and ContractVO.oid not in(select ContractSettlementVVO.contract from ContractSettlementVVO ContractSettlementVVO "
									+ " where ContractSettlementVVO.status !="
									+ 1
									+ " and ContractSettlementVVO.status !="
									+ 7
									+ " "
									+ " and ContractSettlementVVO.contractSettlementType in ("
									+ 2
									+ ","
									+ 3
									+ ") )");
		}

		// 成本分录界面 款项性质选择项
		else if (component != null && component.equals("moneyName")) {
			getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and MoneyNameVO.status=3 and MoneyNameVO.inExpenseType=-2 and MoneyNameVO.inExpenseProperty in (84,100,102)");
		}
		
		else if (component != null && component.equals("projectSubject")) {
			// Without a contract plan nothing is set, so the prompt keeps its default subject
			// filter. With one, only subjects that appear in the plan's lines can be picked, and
			// the default class permission is switched off so that this filter alone applies.
			ContractPlanBookVO contractPlanVO = alterationVVO.getContractPlan();
			if(contractPlanVO!=null ){
				String subjectOidsString = this.getSubjectOidsByContractPlan(contractPlanVO,
						"projectSubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
				this.getBfpActivityContext().put("promptSubjectCondition", " oid in ("+subjectOidsString+")");
			}
		}
		
		else if (component != null && component.equals("companySubject")) {
			ContractPlanBookVO contractPlanVO = alterationVVO.getContractPlan();
			if(contractPlanVO!=null ){
				String subjectOidsString = this.getSubjectOidsByContractPlan(contractPlanVO,
						"companySubject");
				this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
				this.getBfpActivityContext().put("promptSubjectCondition", " oid in ("+subjectOidsString+")");
			}
		}
		
		// 其他
		else {
			//勿遗漏父类实现
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Returns the plan lines' project or company account oids, each in single quotes and comma
	 * separated, ready for an "in (...)" list. Lines without the chosen account, and unknown
	 * subject types, add nothing. Example: accounts A and B give 'A','B', and no accounts at all
	 * give ''.
	 */
	public String getSubjectOidsByContractPlan(
			ContractPlanBookVO contractPlanVO, String subjectType) {
		StringBuffer buffer = new StringBuffer();
		Collection coll = contractPlanVO.getContractPlanBookSubjectLine();
		if (coll != null && !coll.isEmpty()) {
			Iterator iterator = coll.iterator();
			ContractPlanBookSubjectLineVO target = null;
			while (iterator.hasNext()) {
				target = (ContractPlanBookSubjectLineVO) iterator.next();
				if (target != null) {
					if (subjectType != null
							&& subjectType.equals("projectSubject")) {
						if (target.getProjectAccount() != null) {
							buffer.append("'").append(
									target.getProjectAccount().getOid())
									.append("',");
						}
					} else if (subjectType != null
							&& subjectType.equals("companySubject")) {
						if (target.getCompanyAccount() != null) {
							buffer.append("'").append(
									target.getCompanyAccount().getOid())
									.append("',");
						}
					}
				}
			}
		}

		// Either strips the trailing comma or, when nothing was appended, writes two quotes, so
		// the "in (...)" list built by the caller is never empty.
		if (buffer.length() > 0
				&& buffer.substring(buffer.length() - 1).equals(",")) {
			buffer.deleteCharAt(buffer.length() - 1);
		} else {
			buffer.append("''");
		}
		return buffer.toString();
	}

	/**
	 * After the superclass switches project, the project is read from the value object and written
	 * back through the IProjectVO-typed setter. The alteration amount is set from the natural
	 * amount, and the contract and subject lines are cleared before the voucher is re-published
	 * and the edit table rebuilt, so no line of the former project's contract remains.
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		ContractAlterationVVO alterationVO = (ContractAlterationVVO) this.getValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(alterationVO, "project", project, new Class[]{IProjectVO.class});
		} else {
			BfpBeanUtils.setValue(alterationVO, "project", null, new Class[]{IProjectVO.class});
		}
		ProjectVO pro = null;
		if (alterationVO != null) {
			pro = (ProjectVO) alterationVO.getProject();
		}
		// alterstion mirrors naturalAmount here, as it does in tempSave and displayContractInfo.
		alterationVO.setAlterstion(alterationVO.getNaturalAmount());
		// 切换项目后清空合同及科目分录
		BfpBeanUtils.setValue(alterationVO, "contract", null, new Class[]{ContractVO.class});
		alterationVO.setContractAlterationVSubjectLine(null);
		this.addInitData("oprValueObject", alterationVO);
		this.enrollOprValueObject(alterationVO);
		this.initEditTable();
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		ContractAlterationVVO alteration = (ContractAlterationVVO)bfpValueObject;
		// Temporary saves copy the natural amount into alterstion first, so the stored alteration
		// amount always follows the computed natural amount.
		alteration.setAlterstion(alteration.getNaturalAmount());
		return super.tempSave(alteration);
	}
	/**
	 * For the subject-line detail table, rows marked deleted are dropped and the rest sorted by
	 * cost project then subject name before being handed to the page; other properties keep what
	 * super prepared. The rows are copied into a new list first, so removals do not touch the
	 * value stack's collection.
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = this.getParameter("property")==null?"":this.getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr)){
			if("contractAlterationVSubjectLine".equals(propertyStr)){
				Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				if(dataList == null)
					return;
				List detailTableData = new ArrayList(dataList);
				Iterator it = detailTableData.iterator();
				DetailValueObject line = null;
				//去掉已删除的行
				while(it.hasNext()){
					line = (DetailValueObject)it.next();
					if(line!=null&&line.getOprStatus()==3)
						it.remove();
				}
				CollectionUtils.sort3(detailTableData, new String[]{"costproject","subjectName"}, false);
				addInitData("detailTableData", detailTableData);
			}
		}
	}
	/**
	 * Validates in a fixed order and throws the first failure as a BfpException: settlement date,
	 * contract state and existing settlements, dates, duplicate subjects, per-line rules, the
	 * total check, and the header's required fields last. Only a voucher passing everything
	 * reaches super.save.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		ContractAlterationVVO alteration=(ContractAlterationVVO) bfpValueObject;
		ProjectVO project=null;
		if(alteration!=null)
			project = (ProjectVO) alteration.getProject();
		//判断是否为不事前误差相差如果是则进行变更日期一致
		ContractSettingsVO contractSettingsVO = ContractSettingsUtil.getInstance().getContractSettings(alteration.getCompany(), alteration.getProject());
		// The settlement date follows the settings: with contractAlterEnabled off it becomes the
		// apply date, with it on it is cleared, and without settings it is left alone.
		if(contractSettingsVO!=null){
			boolean contractAlterEnabled = contractSettingsVO.isContractAlterEnabled();//事前变更误差为否
			if(!contractAlterEnabled){
				alteration.setSettlementDate(alteration.getApplyDate());
			}else{
				alteration.setSettlementDate(null);
			}
		}
			
		if(alteration.getContract()!=null){//查询合同下所有未作废进度
			ContractVO contract = alteration.getContract();
			// The contract's status is checked with codes 2 and 1 first, and a voucher that
			// already has alteration settlements cannot be saved.
			this.checkContractStatus(contract, (short) 2, true);
			this.checkContractStatus(contract, (short) 1, true);
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(alteration, ContractAlterationVVO.class));
			List<ContractAlterationSettlementVO> list_contractAS = (List) this.InvokeCtrlService("findContractASByAlteration", splist);
			if(list_contractAS!=null&&!list_contractAS.isEmpty()){
				throw new BfpException("该合同变更单已经做了变更结算不修改，请核实！");
			}
		}
		if(alteration!=null){
			// alterationEffect 1 needs the finish date on or after the apply date, effect 2 needs
			// it on or before; other effects, and a missing date, skip the check.
			short alterationEffect = alteration.getAlterationEffect();
			Date finishEndDate = alteration.getFinishEndDate();
			Date applyDate = alteration.getApplyDate();
			if(finishEndDate!=null&&applyDate!=null){
				if(alterationEffect==1){
					if(finishEndDate.before(applyDate))
						throw new BfpException("事前变更单完成截止日期必须大于或等于申请日期，请核实！");
				}else if(alterationEffect==2){
					if(finishEndDate.after(applyDate))
						throw new BfpException("事后变更单完成截止日期必须小于或等于申请日期，请核实！");
				}
			}
		}
		this.checkSubjectRepeat(alteration);//检查合同下图纸科目是否重复
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(alteration.getCompany(), project);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(alteration.getCompany(), project);
		boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(alteration.getCompany(), project);
		boolean enditIncomeTax=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, alteration.getCompany(), alteration.getProjectVO());//变更是否录入税种
		// Walks the live subject lines once. On a header with oprStatus 2 every live line that is
		// not new (oprStatus 1) is set to 2. Each line needs a subject, the project subject when
		// the voucher has a project and the company subject otherwise, and a tax when
		// enditIncomeTax is on. Money is summed for the total check below.
		Collection<ContractAlterationVSubjectLineVO> coll=alteration.getContractAlterationVSubjectLine();
		BigDecimal sum=BigDecimal.ZERO;//科目金额总和
		BigDecimal getAlterstion = alteration.getAlterstion()==null?BigDecimal.ZERO:alteration.getAlterstion();//变更金额
		if(coll!=null&&!coll.isEmpty()){
			for(ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO:coll){
				if(!(contractAlterationVSubjectLineVO.getOprStatus()==3)){
					if(alteration.getOprStatus()==2){
						if(contractAlterationVSubjectLineVO.getOprStatus()!=1)
						{
							contractAlterationVSubjectLineVO.setOprStatus((short) 2);
						}
					}
					String subjectName = "";
					String costpname ="";
					if(contractAlterationVSubjectLineVO!=null){
						if(alteration.getProject()!=null){
							subjectName=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getName();
							costpname=contractAlterationVSubjectLineVO.getCostproject()==null?"":contractAlterationVSubjectLineVO.getCostproject().getName();
						}else
							subjectName=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getName();
						if("".equals(subjectName)){
							throw new BfpException("科目不能为空，请核实！");
						}
						if(enditIncomeTax&&contractAlterationVSubjectLineVO.getTaxs()==null){
							throw new BfpException("税种不能为空，请核实!");
						}
						//变更总和
						BigDecimal unit=contractAlterationVSubjectLineVO.getUnit()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getUnit();//分公司科目数量
						BigDecimal money=contractAlterationVSubjectLineVO.getMoney()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getMoney();//分公司科目金额
						sum=sum.add(money);
						BigDecimal unAssianMoney = contractAlterationVSubjectLineVO.getUnAssianMoney()==null?BigDecimal.ZERO:contractAlterationVSubjectLineVO.getUnAssianMoney();//变更未分摊金额
						
						// With unit-price cost, subject-not and unit-product all on and a project
						// set, a line with any unassigned amount left is refused until its product
						// spread is done.
						if(enableUnitpriceCost&&enableSubjectNot&&enableUnitProduct&&alteration.getProject()!=null&&unAssianMoney.compareTo(BigDecimal.ZERO)!=0){
							throw new BfpException(costpname+"项目 "+subjectName+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
						}
					}
				}
			}
			// Example: an alteration of 1000 with live lines of 600 and 400 passes, lines of 600
			// and 300 fail. The check applies only to effect 1 with both cost settings on, and
			// only when the voucher has subject lines.
			if(enableUnitpriceCost&&enableSubjectNot&&alteration.getAlterationEffect()==1&&getAlterstion.compareTo(sum)!=0){ 
				throw new BfpException("变更申请金额不等于科目金额合计，请核实！");
			}
		}
		// Under the tax setting the header's input tax and no-tax amounts are also copied into the
		// contract-side fields before saving.
		boolean jxs=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, alteration.getCompany(), alteration.getProject());//变更是否录入税种
		if(jxs){
			alteration.setConInputTax(alteration.getInputTax());
			alteration.setConNoTaxAmount(alteration.getNoTaxAmount());
		}
		
		// Header checks run in this order, so a voucher missing several fields reports only the
		// first: name, amount, presenter, applicant, department, apply date.
		if(alteration.getAlterationName()==null){
			throw new BfpException("变更名称不能为空!");
		}else if(alteration.getAlterstion()==null){
			throw new BfpException("申请金额不能为空!");
		}else if(alteration.getPresenter()==null){
			throw new BfpException("提出方不能为空!");
		}else if(alteration.getApplyMan()==null){
			throw new BfpException("申请人不能为空!");
		}else if(alteration.getDutyDepartment()==null){
			throw new BfpException("申请部门不能为空!");
		}else if(alteration.getApplyDate()==null){
			throw new BfpException("申请日期不能为空!");
		}
		
		return super.save(alteration);
	}
	/**
	 * 检查合同下图纸是否重复
	 * @param vo
	 * @throws BfpException
	 */
	public void checkSubjectRepeat(ContractAlterationVVO vo) throws BfpException{
		// Reports every subject account used by two or more live lines with the same key, each
		// account once, in one combined exception. With a project the key is project account, tax,
		// cost project and plan oid; without one it is company account, tax, line company and plan
		// oid. Example: two live lines with account A and the same other keys each count 2, giving
		// one message for A.
		Collection<ContractAlterationVSubjectLineVO> lines=vo.getContractAlterationVSubjectLine();
		if(lines!=null&&!lines.isEmpty()){
			Set<String> repeats=new HashSet<String>();
			List<BfpException> exceptions=new ArrayList<BfpException>();
			if(vo.getProject()!=null){
				for(ContractAlterationVSubjectLineVO line:lines){
					if(line.getOprStatus()==3)
						continue;
					int i=0;
					if(line.getProAccount()!=null){
						String taxOid=line.getTaxs()==null?"":line.getTaxs().getOid();//税种
						String projecto=line.getCostproject()==null?"":line.getCostproject().getOid();//科目项目
						String contractPLanoid=line.getContractPLanoid()==null?"":line.getContractPLanoid();//成本项目oid
						String taxsoid = line.getTaxs()==null?"":line.getTaxs().getOid();//税种     且全部相同才是重复
						for(ContractAlterationVSubjectLineVO line2:lines){
							if(line2.getOprStatus()==3)
								continue;
							String taxOid2=line2.getTaxs()==null?"":line2.getTaxs().getOid();//税种
							String projecto2=line2.getCostproject()==null?"":line2.getCostproject().getOid();//科目项目
							String contractPLanoid2=line2.getContractPLanoid()==null?"":line2.getContractPLanoid();//成本项目oid
							String taxsoid2 = line2.getTaxs()==null?"":line2.getTaxs().getOid();//税种     且全部相同才是重复
							if(line2!=null&&line2.getProAccount()!=null){
								if(line2.getProAccount().getOid().equals(line.getProAccount().getOid())&&taxOid.equals(taxOid2)&&projecto.equals(projecto2)&&contractPLanoid.equals(contractPLanoid2)&&taxsoid.equals(taxsoid2))
									i++;
							}
						}
						// A line also matches itself, so a count of 2 means one other matching
						// line; the repeats set stops the second line of the pair from adding the
						// same message again.
						if(i>=2&&!repeats.contains(line.getProAccount().getOid())){
							repeats.add(line.getProAccount().getOid());
							exceptions.add(new BfpException("科目【"+line.getProAccount().getCode()+":"+line.getProAccount().getName()+"】重复"));
						}
					}
				}
			}else{
				for(ContractAlterationVSubjectLineVO subjectLine:lines){
					if(subjectLine.getOprStatus()==3)
						continue;
					int i=0;
					if(subjectLine.getCmpAccount()!=null){
						String taxOid=subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();//税种
						String companyo=subjectLine.getCompany()==null?"":subjectLine.getCompany().getOid();//科目公司
						String contractPLanoid=subjectLine.getContractPLanoid()==null?"":subjectLine.getContractPLanoid();//成本项目oid
						String taxsoid = subjectLine.getTaxs()==null?"":subjectLine.getTaxs().getOid();//税种     且全部相同才是重复
						for(ContractAlterationVSubjectLineVO subjectLine2:lines){
							String taxOid2=subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();//税种
							String companyo2=subjectLine2.getCompany()==null?"":subjectLine2.getCompany().getOid();//科目公司
							String contractPLanoid2=subjectLine2.getContractPLanoid()==null?"":subjectLine2.getContractPLanoid();//成本项目oid
							String taxsoid2 = subjectLine2.getTaxs()==null?"":subjectLine2.getTaxs().getOid();//税种     且全部相同才是重复
							if(subjectLine2.getOprStatus()!=3&&subjectLine2.getCmpAccount()!=null&&subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid())&&taxOid.equals(taxOid2)&&companyo.equals(companyo2)&&contractPLanoid.equals(contractPLanoid2)&&taxsoid.equals(taxsoid2))
								i++;
						}
						if(i>=2&&!repeats.contains(subjectLine.getCmpAccount().getOid())){
							repeats.add(subjectLine.getCmpAccount().getOid());
							exceptions.add(new BfpException("科目【"+subjectLine.getCmpAccount().getCode()+":"+subjectLine.getCmpAccount().getName()+"】重复"));
						}
					}
				}	
			}
			if(exceptions.size()!=0)
				throw getBfpException(exceptions);
		}
	}
	/**
	 * Only for vouchers without project, or when no voucher is loaded: builds the query-string
	 * filter for the company subject lookup from the login company, the duty department (or,
	 * without a voucher, the user's department) when known, and subjectType 2. Example: company C
	 * and department D give "&company=C&depart=D&subjectType=2".
	 */
	public Map getCompanySubjectPromptpicker() {
        Map map = new HashMap(); 
        if(this.getValueObject()==null||((IPDataVO)this.getValueObject()).getProject()==null){//非科目项目
        	ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
	        String param = "&company="+this.getCompany().getOid();
	        if(alterationVVO!=null){
	        	String depOid=alterationVVO.getDutyDepartment()==null?"":alterationVVO.getDutyDepartment().getOid();
	        	if(!depOid.equals(""))
	            	param +="&depart="+depOid;
	            param +="&subjectType="+2;
	        }else{
	        	if(this.getUser()!=null&&this.getUser().getStaff()!=null){
	        		if(this.getUser().getStaff().getDepartment()!=null){
	        			param +="&depart="+this.getUser().getStaff().getDepartment().getOid();
	        			param +="&subjectType="+2;
	        		}else
	        			param +="&subjectType="+2;
	        	}
	        }  
	        map.put("contractAlterationVSubjectLine.companySubject", param);
        }
        return map;
    }
    /**
     * 设置项目科目参照过滤条件
     */
    public Map getProjectSubjectPromptpicker() {
        // Counterpart of the company picker for vouchers with a project: there is no company part,
        // so the filter starts with "&depart=" or "&subjectType=2". Without a voucher or project
        // the map stays empty.
        Map map = new HashMap();
        if(this.getValueObject()!=null&&((IPDataVO)this.getValueObject()).getProject()!=null){//项目科目
        	ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
        	String param = "";
	        if(alterationVVO!=null){
	        	String depOid=alterationVVO.getDutyDepartment()==null?"":alterationVVO.getDutyDepartment().getOid();
	        	if(depOid!=null&&!depOid.equals(""))
	            	param +="&depart="+depOid;
	            param +="&subjectType="+2;
	        }else{
	        	if(this.getUser()!=null&&this.getUser().getStaff()!=null){
	        		if(this.getUser().getStaff().getDepartment()!=null){
	        			param +="&depart="+this.getUser().getStaff().getDepartment().getOid();
	        			param +="&subjectType="+2;
	        		}else
	        			param +="&subjectType="+2;
	        	}
	        } 
	        map.put("contractAlterationVSubjectLine.projectSubject", param);	        
        }
        return map;
    }
	/**
	 * Parses the posted page into the value object first, then answers with the base class's
	 * cost-share warning check for that voucher.
	 */
	public void checkWarnInfo() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		this.addInitData("returnValue",  super.checkWarnInfo((IShareObject) this.getValueObject()));	
	}
	public void checkContractSubject() throws BfpException {
		// Answers true at once when unit-price cost and subject-not are on and the voucher has no
		// live subject line. Otherwise, with unit-price cost on and alteration subjects not
		// enabled, it lists live lines whose subject is missing from the contract's subject lines.
		// The answer is "<name1>,<name2>," plus a fixed message, or an empty string when all are
		// found.
		this.setUiEvent(true);
		String result="";
		this.parseModeal();
		ContractAlterationVVO alteration=(ContractAlterationVVO) this.getValueObject();
		ProjectVO project = (ProjectVO) alteration.getProject();
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(alteration.getCompany(), project);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(alteration.getCompany(), project);
		//启用科目
		if(enableUnitpriceCost&&enableSubjectNot){
			if(alteration.getSubjectLines()==null||alteration.getSubjectLines().isEmpty()){
				this.addInitData("returnValue",true);
				return;
			}else{
				boolean flag=true;
				for(Iterator it=alteration.getSubjectLines().iterator();it.hasNext();){
					ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO) it.next();
					if(su.getOprStatus()!=3){
						flag=false;
						break;
					}	
				}
				if(flag){
					this.addInitData("returnValue",true);
					return;
				}
			}
		}
		
		boolean alterEnableSubject=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.alterEnableSubject, alteration.getCompany(), alteration.getProject());//变更是否启用科目
		if(enableUnitpriceCost&&!alterEnableSubject){
			Collection<ContractAlterationVSubjectLineVO> coll=alteration.getContractAlterationVSubjectLine();
			if(coll!=null&&!coll.isEmpty()){
				for(ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO:coll){
					if(contractAlterationVSubjectLineVO!=null&&!(contractAlterationVSubjectLineVO.getOprStatus()==3)){
						String subjectName="";
						String subjectNameOid="";
						
						if(project!=null){
							subjectName=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getName();
							subjectNameOid=contractAlterationVSubjectLineVO.getProjectSubject()==null?"":contractAlterationVSubjectLineVO.getProjectSubject().getOid();
						}else{
							subjectName=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getName();
							subjectNameOid=contractAlterationVSubjectLineVO.getCompanySubject()==null?"":contractAlterationVSubjectLineVO.getCompanySubject().getOid();
						}
						boolean flag=false;
						//判断合同下是否存在此科目
						if(alteration.getContract()!=null){
							if(alteration.getContract().getSubjectLine()!=null&&!alteration.getContract().getSubjectLine().isEmpty()){
								Collection<SubjectLineVO> subjectLines = alteration.getContract().getSubjectLine();
								for(SubjectLineVO subjectLine:subjectLines){
									if(subjectLine!=null){
										// A contract line is identified by its project subject, or
										// by its company subject when it has none, and compared by
										// oid with the alteration line's subject.
										String subjectoid = subjectLine.getProjectSubject()==null?"":subjectLine.getProjectSubject().getOid();
										if("".equals(subjectoid)){
											subjectoid = subjectLine.getCompanySubject()==null?"":subjectLine.getCompanySubject().getOid();
										}
										if(subjectNameOid.equals(subjectoid)){
											flag=true;
											break;
										}
									}
								}	
							}
							// Lines of a voucher without contract, and lines whose subject has no
							// name, are never reported.
							if(!flag&&StringUtils.isNotEmpty(subjectName))
								result+="<"+subjectName+">,";
						}
					}
				}
			}
		}
		if(StringUtils.isNotEmpty(result))
			result+="科目在对应合同的成本归集中不存在，请核实！";
		this.addInitData("returnValue", result);	
	}

	/**
	 * 合同拨款计划按合同科目预算占比自动分配金额
	 * @throws BfpException
	 */
	public void subjectAmountAutoShare()throws BfpException{
		// Writes a JSON array of {oid, percent} objects straight to the response, which is why the
		// action's result is "none". The contract plan takes precedence; only without a plan is
		// the contract named by the "contract" request parameter used, and with neither the array
		// is empty.
		JSONArray jsonArray = new JSONArray();
		String contractOid = getParameter("contract");
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO)getValueObject();
		
		//算出总金额
		BigDecimal totalAmount = BigDecimal.ZERO;
		if(alterationVVO.getContractPlan()!=null){
			//来自合同拨款计划
			ContractPlanBookVO bookVO = alterationVVO.getContractPlan();
			Collection<ContractPlanBookSubjectLineVO> bookSubjectLineVOs = bookVO.getLine("contractPlanBookSubjectLine");
			if(bookSubjectLineVOs!=null && !bookSubjectLineVOs.isEmpty()){
				for (ContractPlanBookSubjectLineVO bookSubjectLineVO :bookSubjectLineVOs){
					totalAmount = totalAmount.add(bookSubjectLineVO.getPlanAmount());
				}
			}
			List<Map> comboboxList = new ArrayList<Map>();
			if(bookSubjectLineVOs!=null && bookSubjectLineVOs.size()>0){
				for(ContractPlanBookSubjectLineVO subjectLineVO : bookSubjectLineVOs){
					Map map=new HashMap();
					//合同拨款计划来自于预算
					if(bookVO.getProject()!=null){
						map.put("oid",subjectLineVO.getProjectAccount().getOid());
					}else{
						map.put("oid",subjectLineVO.getCompanyAccount().getOid());
					}
					
					// Each line's share of the plan total, to 20 decimals. Example: 300 of a 1200
					// total gives 0.25. A zero total, meaning all-zero amounts, gives each line a
					// share of zero.
					map.put("percent",totalAmount.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:subjectLineVO.getPlanAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
			}
			jsonArray = JSONArray.fromObject(comboboxList);
		}else if(contractOid!=null){
			ContractVO contractVO = (ContractVO) findByPrimaryKey(new ContractVO().getMClassValueObjectCode(), contractOid);
			Collection<SubjectLineVO> lineVOs = contractVO.getLine("subjectLine");
			if(lineVOs!=null && !lineVOs.isEmpty()){
				for (SubjectLineVO lineVO : lineVOs) {
					totalAmount = totalAmount.add(lineVO.getAmount());
				}
				List<Map> comboboxList = new ArrayList<Map>();
				for(SubjectLineVO subjectLineVO : lineVOs){
					Map map=new HashMap();
					if(contractVO.getProject()!=null){
						map.put("oid",subjectLineVO.getProjectSubject().getOid());
					}else{
						map.put("oid",subjectLineVO.getCompanySubject().getOid());
					}
					// Same share rule for contract subject lines, by line amount and with the
					// project or company subject as oid. Example: amounts 200 and 600 give 0.25
					// and 0.75.
					map.put("percent",subjectLineVO.getAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
				jsonArray = JSONArray.fromObject(comboboxList);
			}
		}
		try {
			// The body is the JSON text itself, encoded as UTF-8; a write failure is only printed.
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());  
			getResponse().getWriter().flush();  
		} catch (IOException e) {
			e.printStackTrace();  
		}
	}
	
	/**
	 * oid为null表示保存，否则为删除
	 * @throws BfpException
	 */
	public void checkAlterationAmount()throws BfpException{
		// The answer is "true", a confirmation message when the allowExceed setting permits
		// exceeding the contract total, or an exception when it does not. The balance is the
		// contract's code-3 amount minus its code-8 amount minus its code-4 amount from
		// getContractAmount, which checkActivityModified's comments name effective total, applied
		// payments and margin.
		setUiEvent(true);
		String rs = "true";
		String oid = getParameter("oid");
		
		//不为空删除
		if(oid!=null && !oid.isEmpty()){
			ContractAlterationVVO alteration = (ContractAlterationVVO) getCurrentValueObject();
			boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, alteration.getCompany(), alteration.getProject());
			//非审查复核通过的
			if(alteration.getStatus()!=1){
				ContractVO contract = alteration.getContract();
				if(contract!=null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
					BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
					BigDecimal marginMoney = getContractAmount(contract, (short) 4);
					
					// Example: effective 1000, applied 700 and margin 100 give a balance of 200;
					// deleting a voucher of 250 exceeds it by 50.00, which is refused or shown in
					// red for confirmation.
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					//大于零说明有申请记录才进行比较
					if(applySumAmount.compareTo(BigDecimal.ZERO)>0 && alteration.getOriginalAmount().compareTo(unMarginBalance)>0){
						//不允许超合同总额
						if(!allowExceed){
							throw new BfpException("删除失败，付款申请不允许超合同总额！");
						}
						//允许超合同总额
						else{
							rs = "付款申请超出合同总额<font color=\\'red\\'>"+alteration.getOriginalAmount().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
						}
					}
				}
			}
		}
		//保存
		else{
			ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
			// Saving is checked only for vouchers with oprStatus 2 outside a workflow process. The
			// amount weighed against the balance is the old original amount minus the new one, or
			// zero when the new amount is zero or less, and "oldVO" must have been stored by
			// modify. Example: 500 edited to 300 gives 200, compared with the balance as above.
			if(alteration!=null && alteration.getOprStatus()==2){
				boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, alteration.getCompany(), alteration.getProject());
				ContractVO contract = alteration.getContract();
				if(contract!=null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
					BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
					BigDecimal marginMoney = getContractAmount(contract, (short) 4);
					
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					//非流程，增加判断
					if(!getMActivity().isInProcess()){
						//保存
						ContractAlterationVVO oldVO = (ContractAlterationVVO) getBfpActivityContext().get("oldVO");
						
						//当前需要扣减合同余额
						BigDecimal balance2 = alteration.getOriginalAmount().compareTo(BigDecimal.ZERO)<=0?BigDecimal.ZERO:oldVO.getOriginalAmount().subtract(alteration.getOriginalAmount());
						
						if(applySumAmount.compareTo(BigDecimal.ZERO)>0 && balance2.compareTo(unMarginBalance)>0){
							//不允许超合同总额
							if(!allowExceed){
								throw new BfpException("保存失败，付款申请不允许超合同总额！");
							}
							//允许超合同总额
							else{
								rs = "付款申请超出合同总额<font color=\\'red\\'>"+balance2.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
							}
						}
					}
				}
			}
		}
		
		addInitData("returnValue", rs);
	}
	
	/**
	 * Answers "ForeignCurrency" only when the contract's currency exists and is not the natural
	 * currency; anything missing gives "NaturalCurrency".
	 */
	public void getCurrencyInfo() throws BfpException {
		setUiEvent(true);
		
		StringBuffer result= new StringBuffer();
		ContractAlterationVVO vo=this.getContractAlterationVVO();
		if(vo!=null && vo.getContract()!=null && vo.getContract().getCurrency()!=null){
			result.append(vo.getContract().getCurrency().isNatural()?"NaturalCurrency":"ForeignCurrency");
		}else{
			result.append("NaturalCurrency");
		}
		
		addInitData("returnValue", result.toString());
	}
	
	private ContractAlterationVVO getContractAlterationVVO() throws BfpException{
		return (ContractAlterationVVO) getValueObject();
	}
	/**
	 * Recomputes the natural amount on the current voucher and answers it as text; without a
	 * voucher no answer is set.
	 */
	public void changeAmount() throws BfpException {
		setUiEvent(true);
		
		ContractAlterationVVO vo =this.getContractAlterationVVO();
		
		if(vo==null){
			return;
		}

		StringBuffer result= new StringBuffer();
		this.calculateNaturalAmount();
		
		result.append(vo.getNaturalAmount().toString());

		addInitData("returnValue", result.toString());
	}
	
	/**
	 * For a contract in foreign currency the natural amount is the original amount times the
	 * contract's exchange rate, scaled as the naturalAmount property's metadata says; example: 100
	 * at a rate of 6.5 gives 650. Otherwise, including without contract or currency, it equals the
	 * original amount.
	 */
	private void calculateNaturalAmount() throws BfpException{
		ContractAlterationVVO vo =this.getContractAlterationVVO();
		if(vo!=null){
			if(vo.getContract()!=null 
					&&vo.getContract().getCurrency()!=null 
					&&!vo.getContract().getCurrency().isNatural()){
				
				vo.setNaturalAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(vo.getOriginalAmount().multiply(vo.getContract().getExchangeRate()), vo, "naturalAmount"));
			
			}else{
				vo.setNaturalAmount(vo.getOriginalAmount());
			}
		}
	}
	
	/**
	 * Answers the sum of money over live subject lines as text with at least two decimals, missing
	 * money counting as 0.00. Example: lines of 10.5 and 20 give "30.50".
	 */
	public void A_ContractAlteration_summy() throws BfpException {
		this.setUiEvent(true);
		super.parseModeal();
		BigDecimal summy = new BigDecimal(0).setScale(2);
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
		if (alterationVVO != null) {
			Collection collection = alterationVVO.getLine("contractAlterationVSubjectLine");
			if (collection != null && collection.size() > 0) {
				Iterator it = collection.iterator();
				while (it.hasNext()) {
					ContractAlterationVSubjectLineVO object = (ContractAlterationVSubjectLineVO) it.next();
					if (object.getOprStatus() == 3) {
						continue;
					}
					BigDecimal money = object.getMoney();
					summy =summy.add((money == null ? new BigDecimal(0).setScale(2) : money));
				}
			}
		}
		this.addInitData("returnValue", summy.toString());
	}
	
	/**
	 * 根据所选合同带出科目明细与付款明细，并返回subjectSize、noTaxReadly
	 * @throws BfpException
	 */
	public void displayContractInfo() throws BfpException {
		// Re-syncs the voucher with its selected contract, after setting alterstion from the
		// natural amount. With a contract it copies party B, margin, guarantee date and margin
		// ratio and rebuilds the subject and payment lines from the contract; without one it
		// clears the plan fields, party B and the alteration amount and only retires the old
		// lines. Either way the voucher is re-published and the edit UI rebuilt.
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		ProjectVO project = null;
		if (vo != null) {
			project = (ProjectVO) vo.getProject();
		}
		//签证金额
		vo.setAlterstion(vo.getNaturalAmount());
		ContractVO contract = vo.getContract();
		if(contract!=null){
			
		BigDecimal totalOriginalAmount = getTotalOriginalAmount(vo.getContract());
		addInitData("totalOriginalAmount", totalOriginalAmount);
		BigDecimal useAmounting = getSumAletertionMoneyByContractAndOid(vo.getContract(), vo.getOid());
		addInitData("useAmounting", useAmounting);
		setContractPlanInfo(vo, totalOriginalAmount);
		// Party B, margin (zero when missing), guarantee date and margin ratio (zero when missing)
		// come from the contract and replace the voucher's values.
		vo.setImplementPartB(contract.getPartB());
		
		//保证金
		vo.setMarginMoney(contract.getMarginMoney()==null?BigDecimal.ZERO:contract.getMarginMoney());
		//到期日期
		vo.setGuaranteeDate(contract.getEnsureDate());
		//保证金比率
		vo.setMarginRatio(contract.getMarginRatio()==null?BigDecimal.ZERO:contract.getMarginRatio());
		// Old live lines are retired before the contract's lines are added: lines with oprStatus 2
		// or 0 are set to 3 and kept, any other live line is dropped from the collection, and
		// lines already at 3 stay as they are.
		if (vo.getContractAlterationVSubjectLine() != null) {
			Iterator it = vo.getContractAlterationVSubjectLine().iterator();
			while (it.hasNext()) {
				ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it.next();
				if (oldLine.getOprStatus() != 3) {
					if (oldLine.getOprStatus() == 2
							|| oldLine.getOprStatus() == 0) {
						oldLine.setOprStatus((short) 3);
					} else {
						it.remove();
					}
				}
			}
		}
	
		if (contract.getSubjectLine() != null && !contract.getSubjectLine().isEmpty()) {
			Collection<ContractAlterationVSubjectLineVO> contractAlterationVSubjectLines = new HashSet<ContractAlterationVSubjectLineVO>();
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			
			if (contract_subjectLines.size() != 0 && !contract_subjectLines.isEmpty()) {
				// Each contract subject line becomes a new alteration line with a fresh oid,
				// copying index, subjects, quantity, unit, price, remark, tax with its rate when
				// present, and the plan oid and plan amounts.
				for (SubjectLineVO subjectLine : contract_subjectLines) {
					ContractAlterationVSubjectLineVO contractAlterationVSubjectLine = (ContractAlterationVSubjectLineVO) createNewDetailValueObject(getMClass(new ContractAlterationVSubjectLineVO()
							.getMClassCode()));
					contractAlterationVSubjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					contractAlterationVSubjectLine.setParent(vo);
					contractAlterationVSubjectLine.setIndex(subjectLine.getIndex());//合同子目编号
					contractAlterationVSubjectLine.setCompanySubject(subjectLine.getCompanySubject());//预算子目
					contractAlterationVSubjectLine.setCostproject(subjectLine.getCostproject());//签证子目
					contractAlterationVSubjectLine.setProjectSubject(subjectLine.getProjectSubject());//工程子目
					contractAlterationVSubjectLine.setSum(subjectLine.getSum());//数量
					contractAlterationVSubjectLine.setMeasureUnit(subjectLine.getMeasureUnit());//计量单位
					contractAlterationVSubjectLine.setUnit(subjectLine.getUnit());//单价
					contractAlterationVSubjectLine.setRemark(subjectLine.getRemark());//备注
					if (subjectLine.getTaxs() != null) {
						contractAlterationVSubjectLine.setTaxs(subjectLine.getTaxs());//税务
						contractAlterationVSubjectLine.setIncomeRates(subjectLine.getIncomeRates());//累计完成工程概算占合同预算比重 %
					}

					//合同拨款计划
					contractAlterationVSubjectLine.setContractPLanoid(subjectLine.getContractPLanoid());
					contractAlterationVSubjectLine.setPlanAmount(subjectLine.getPlanAmount());
					contractAlterationVSubjectLine.setPlanSurplus(subjectLine.getPlanSurplus());
					contractAlterationVSubjectLine.setUnPlanAmount(subjectLine.getUnPlanAmount());
					
					
					// Each product share of the contract line becomes an assignment row with zero
					// money; its assignRate add-info is the share's assign money over the contract
					// line amount at 10 decimals, or zero when that amount is not positive.
					// Example: 250 of 1000 gives 0.25. changeAlterationAmount and
					// autoAssignAlteration later multiply this rate by the line amount.
					Collection productLine = subjectLine.getProductSubjectLines();
					BigDecimal productTotal = BigDecimal.ZERO;
					if (productLine != null && productLine.size() > 0) {

						MClass mclass2 = getDetailMClass("contractAlterationVSubjectLine.contractAlterationVProductAssign");
						int n = 1;
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
						BigDecimal subjectSum = subjectLine.getAmount() == null ? BigDecimal.ZERO : subjectLine.getAmount();
						
						for (Iterator iterator2 = productLine.iterator(); iterator2.hasNext();) {
							ContractProductAssignLineVO productShareLineVO = (ContractProductAssignLineVO) iterator2.next();
							if (productShareLineVO != null) {
								ContractAlterationVProductAssignVO assignLineVO = (ContractAlterationVProductAssignVO) createNewDetailValueObject(mclass2);
								assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								assignLineVO.setProduct(productShareLineVO.getProduct());
								assignLineVO.setArea(productShareLineVO.getArea());
								assignLineVO.setSum(productShareLineVO.getSum());
								assignLineVO.setParent(contractAlterationVSubjectLine);
								assignLineVO.setMoney(BigDecimal.ZERO);
								assignLineVO.setUnit(productShareLineVO.getUnit());
								
								BigDecimal assignRate = BigDecimal.ZERO;
								if(subjectLine.getAmount()!= null 
										&& subjectLine.getAmount().compareTo(BigDecimal.ZERO) > 0){
									assignRate = NumberUtils.div(productShareLineVO.getAssignMoney(), subjectLine.getAmount(), 10);
								}
								assignLineVO.setAddInfo("assignRate",assignRate);
								contractAlterationVSubjectLine.addLine("contractAlterationVProductAssign", assignLineVO);
							}
							n++;
						}
					}

					
					contractAlterationVSubjectLines.add(contractAlterationVSubjectLine);					
				}
			}
			// The new lines are appended after the retired ones, so the collection holds both;
			// subjectSize reflects only the new lines.
			if (vo.getContractAlterationVSubjectLine() != null) {
				vo.getContractAlterationVSubjectLine().addAll(contractAlterationVSubjectLines);
			} else {
				vo.setLine("contractAlterationVSubjectLine", contractAlterationVSubjectLines);
			}
			if (contractAlterationVSubjectLines == null
					|| contractAlterationVSubjectLines.size() == 0) {
				addInitData("subjectSize", "false");
			} else {
				addInitData("subjectSize", "true");
			}
		}
		
		
		Collection<ContractAlterationVPaymentLineVO> paymentLineVOs =vo.getContractAlterationVPaymentLine();
		if (paymentLineVOs != null && !paymentLineVOs.isEmpty()) {
			Iterator it=paymentLineVOs.iterator();
			while (it.hasNext()) {
				
				ContractAlterationVPaymentLineVO oldLine = (ContractAlterationVPaymentLineVO) it.next();
				if (oldLine.getOprStatus() != 3) {
					if (oldLine.getOprStatus() == 2 || oldLine.getOprStatus() == 0) {
						oldLine.setOprStatus((short) 3);
					} else {
						it.remove();
					}
				}
			}
		}
			
		
		// Payment items become new payment lines (oprStatus 1) whose srcVoucherLineOid is the
		// contract item's oid; checkPaymentRelated uses that link to find other vouchers built
		// from the same item.
		if (contract.getContractPaymentItems() != null && !contract.getContractPaymentItems().isEmpty()) {
			Collection<ContractAlterationVPaymentLineVO> paymentLineVOs2 = new HashSet<ContractAlterationVPaymentLineVO>();
			Collection<ContractPaymentItemsVO> contract_paymentItems = contract.getContractPaymentItems();
			if (contract_paymentItems.size() != 0 && !contract_paymentItems.isEmpty()) {
				for (ContractPaymentItemsVO contract_paymentItem : contract_paymentItems) {
					ContractAlterationVPaymentLineVO vPaymentLineVO = new ContractAlterationVPaymentLineVO();
					
					vPaymentLineVO.setOprStatus((short) 1);
					vPaymentLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					vPaymentLineVO.setMoneyName(contract_paymentItem.getMoneyName());
					vPaymentLineVO.setCountType(contract_paymentItem.getCountType());
					vPaymentLineVO.setPaymentRatio(contract_paymentItem.getPaymentRate());
					vPaymentLineVO.setPaymentAmount(contract_paymentItem.getOriginalPaymentAmount());
					vPaymentLineVO.setPaymentPeriod(contract_paymentItem.getPaymentPeriod());
					vPaymentLineVO.setPlanDate(contract_paymentItem.getPaymentDate());
					vPaymentLineVO.setRemark(contract_paymentItem.getRemark());
					vPaymentLineVO.setComputationBasis(contract_paymentItem.getComputationBasis());
					vPaymentLineVO.setEstimatePaymentAmount(contract_paymentItem.getEstimatePaymentAmount());
					vPaymentLineVO.setBuckleInAdvance(contract_paymentItem.isBuckleInAdvance());
					vPaymentLineVO.setIndex(contract_paymentItem.getIndex());
					vPaymentLineVO.setSrcVoucherLineOid(contract_paymentItem.getOid());
					vPaymentLineVO.setParent(vo);
					paymentLineVOs2.add(vPaymentLineVO);
				}
			}
			if (vo.getContractAlterationVPaymentLine() != null) {
				vo.getContractAlterationVPaymentLine().addAll(paymentLineVOs2);
			} else {
				vo.setLine("contractAlterationVPaymentLine", paymentLineVOs2);
			}
		}
		// noTaxReadly tells the page whether the voucher now has any subject lines.
		if (vo.getSubjectLines()== null || vo.getSubjectLines().size() == 0) {
			addInitData("noTaxReadly", false);
		} else {
			addInitData("noTaxReadly", true);
		}
		}else{
			vo.setContractPlan(null);
			//合同拨款计划总额
			vo.setContractPlanAmount(null);
			
			
			//合同拨款计划未分配额
			vo.setContractPlanSurplus(null);
			vo.setImplementPartB(null);
			vo.setAlterstion(null);
			if (vo.getContractAlterationVSubjectLine() != null) {
				Iterator it = vo.getContractAlterationVSubjectLine().iterator();
				while (it.hasNext()) {
					ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it.next();
					if (oldLine.getOprStatus() != 3) {
						if (oldLine.getOprStatus() == 2
								|| oldLine.getOprStatus() == 0) {
							oldLine.setOprStatus((short) 3);
						} else {
							it.remove();
						}
					}
				}
			}
			Collection<ContractAlterationVPaymentLineVO> paymentLineVOs =vo.getContractAlterationVPaymentLine();
			if (paymentLineVOs != null && !paymentLineVOs.isEmpty()) {
				Iterator it=paymentLineVOs.iterator();
				while (it.hasNext()) {
					
					ContractAlterationVPaymentLineVO oldLine = (ContractAlterationVPaymentLineVO) it.next();
					if (oldLine.getOprStatus() != 3) {
						if (oldLine.getOprStatus() == 2 || oldLine.getOprStatus() == 0) {
							oldLine.setOprStatus((short) 3);
						} else {
							it.remove();
						}
					}
				}
			}
		}
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		this.initEditUI();
	}

	/**
	 * 自动生成产品分配行中的分配比例
	 * @param vo
	 * @param subjectLine
	 * @throws BfpException
	 */
	private void getProductAssignRate(ContractAlterationVVO vo,
			ContractAlterationVSubjectLineVO subjectLine) throws BfpException{
		// Uses the same rate rule as displayContractInfo: the product's assign money divided by
		// the contract line amount at 10 decimals, HALF_UP, and zero when the amount is not
		// positive; the rate goes into the assignRate add-info of each row built.
		ContractVO contractVO = vo.getContract();
		Collection productLine = subjectLine.getProductSubjectLines();
		BigDecimal productTotal = BigDecimal.ZERO;
		if(productLine != null && productLine.size() > 0){ // 当产品分配行有数据的时，批量自动生成数据
			MClass detailMClass = getDetailMClass("contractAlterationVSubjectLine.contractAlterationVProductAssign");
			BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;

			BigDecimal subjectSum = subjectLine.getAmount() == null? BigDecimal.ZERO : subjectLine.getAmount();
				Iterator productIterator = productLine.iterator();
				while(productIterator.hasNext()){
					ContractProductAssignLineVO productShareLineVO =  (ContractProductAssignLineVO)productIterator.next();
					if(productShareLineVO != null){

						ContractAlterationVProductAssignVO assignLineVO;
						assignLineVO = (ContractAlterationVProductAssignVO) createNewDetailValueObject(detailMClass);
						assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						assignLineVO.setProduct(productShareLineVO.getProduct());
						assignLineVO.setArea(productShareLineVO.getArea());
						assignLineVO.setSum(productShareLineVO.getSum());
						assignLineVO.setMoney(BigDecimal.ZERO);
						assignLineVO.setUnit(productShareLineVO.getUnit());
						BigDecimal assignRate = BigDecimal.ZERO;
						if(subjectLine.getAmount() != null && subjectLine.getAmount().compareTo(BigDecimal.ZERO)>0){
							assignRate = productShareLineVO.getAssignMoney().divide(subjectLine.getAmount(),10, RoundingMode.HALF_UP);
						}
						assignLineVO.setAddInfo("assignRate", assignRate);

					}
				}
		}
	}



	/**
	 * Asks the control service for the contract's alteration total, passing this voucher's oid
	 * along; the pages receive the result as "useAmounting".
	 */
	private BigDecimal getSumAletertionMoneyByContractAndOid(ContractVO contract,String oid)throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(contract, ContractVO.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (BigDecimal) InvokeCtrlService("getSubmitSumAletertionByContractOid", spList);
	}
	
	/**
	 * Answers the freshly computed plan surplus, which calContractPlanSurplus also stores on the
	 * voucher.
	 */
	public void getContractPlanSurplus()throws BfpException{
		setUiEvent(true);
		addInitData("returnValue", calContractPlanSurplus());
	}
	
	/**
	 * The surplus is the plan amount minus the money signed under the plan, the alteration money
	 * the service reports for the plan with this voucher's oid, and this voucher's original
	 * amount, and it is stored on the voucher. Example: 10000 − 6000 − 1500 − 500 = 2000. Without
	 * contract or plan it answers zero and leaves the voucher untouched.
	 */
	public BigDecimal calContractPlanSurplus()throws BfpException{
		 ContractAlterationVVO cont = (ContractAlterationVVO)this.getValueObject();
		 if(cont != null&&cont.getContract()!=null&&cont.getContractPlan()!=null){
			 // 计算分段变更单签署的合同金额
			 ContractPlanBookVO contractPlan = cont.getContractPlan();
			 List paramList = new ArrayList();
			 paramList.add(new ServiceParam(contractPlan.getOid(), String.class));
			 paramList.add(new ServiceParam(null, String.class));
			 BigDecimal contractAmount = (BigDecimal) InvokeCtrlService("getContractSignMoneyByContractPlan", paramList);			 
			 List paramList2 = new ArrayList();
			 paramList2.add(new ServiceParam(contractPlan.getOid(), String.class));
			 paramList2.add(new ServiceParam(cont.getOid(), String.class));
			 BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getContractALterVMoneyByContractPlan", paramList2);			 
			 alterAmount = alterAmount == null ? BigDecimal.ZERO:alterAmount;
			 BigDecimal  currAmount = cont.getOriginalAmount();
			 currAmount = currAmount == null ? BigDecimal.ZERO : currAmount;
			 BigDecimal contractPlanAmount = cont.getContractPlan().getAmount() == null ? BigDecimal.ZERO : cont.getContractPlan().getAmount();
			 BigDecimal surplus = contractPlanAmount.subtract(contractAmount.add(alterAmount).add(currAmount));
			 //计划结余=分段总额-分段变更单金额-已签署的合同-该变更单金额
			 cont.setContractPlanSurplus(surplus);
			 return surplus;
		 }
		 
		 return BigDecimal.ZERO;
	}
	
	/**
	 * 填充计划书对象相关的信息
	 * @param vo
	 * @param totalMoney
	 * @throws BfpException 
	 */
	private ContractAlterationVVO setContractPlanInfo(ContractAlterationVVO vo,BigDecimal totalMoney) throws BfpException{
		// Copies the contract's plan onto the voucher with its amount. The surplus comes from
		// calContractPlanSurplus, which reads getValueObject() rather than vo, so vo must be the
		// current value object, as at every call here. A plan without amount gives surplus zero,
		// and no contract clears all plan fields and party B.
		ContractVO contract = vo.getContract();
		if(contract != null){
			ContractPlanBookVO contractPlanBook = contract.getContractPlan();
			vo.setContractPlan(contractPlanBook);
			if(contractPlanBook != null){
				BigDecimal contractPlanMoney = contractPlanBook.getAmount();
				vo.setContractPlanAmount(contractPlanMoney);
				if(contractPlanMoney == null){
					vo.setContractPlanSurplus(BigDecimal.ZERO);
				}else{
					vo.setContractPlanSurplus(calContractPlanSurplus());  // 计划结余=计划金额-已签署的合同-已添加的变更单
				}
			}else{
				
				vo.setContractPlanAmount(null);
				vo.setContractPlanSurplus(BigDecimal.ZERO);
			}
		}else{
			// 没有合同时清空计划书相关信息
			vo.setContractPlan(null);
			vo.setContractPlanAmount(null);
			vo.setContractPlanSurplus(null);
			vo.setImplementPartB(null);
		}
		return vo;
	}


	/**
	 * Asks the control service to check the contract payment item and returns its Boolean as
	 * given.
	 */
	public Boolean checkPaymentItem(ContractPaymentItemsVO contract_paymentItem)
			throws BfpException {
		List<ServiceParam> listParam =new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(contract_paymentItem);
		param.setParamType(ContractPaymentItemsVO.class);
		listParam.add(param);
		Boolean flag =(Boolean) this.InvokeCtrlService("checkPaymentItem", listParam);
		return flag;
	}
	/**
	 * Returns null without a voucher and an empty string for every key otherwise.
	 */
	public String getEnumValue(String key) throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		if (vo == null) {
			return null;
		} else {
			if ("gutCondition".equals(key)) {
				return "";
			}
			return "";
		}
	}
	
	/**
	 * Decides whether the voucher may be changed or withdrawn and answers with a code. Vouchers
	 * with alterationProperty 2 to 5, which the messages tie to settlement, design change, site
	 * visa and progress settlement, those whose type has alteration reason 4, and those with
	 * alteration settlements are refused. In a process, status 1 answers "RANDOM"; otherwise the
	 * service's 3 gives "NOTCALLBACK", 2 gives "CANCALLBACK" unless workflowCanCallBack is
	 * "false", anything else "RANDOM".
	 */
	public void checkActivityModified() throws BfpException {
		setUiEvent(true);
		ContractAlterationVVO bfpValueObject = (ContractAlterationVVO) getCurrentValueObject();
		switch (bfpValueObject.getAlterationProperty()){
			case 2: throw new BfpException("合同结算生成合同变更单不能修改或删除，请核实!");
			case 3: throw new BfpException("设计变更生成合同变更单不能修改或删除，请核实！");
			case 4: throw new BfpException("现场签证生成合同变更单不能修改或删除，请核实！");
			case 5: throw new BfpException("进度结算生成合同变更单不能修改或删除，请核实!");
			}
		if(bfpValueObject.getType()!=null){
			short alterationReason = bfpValueObject.getType().getAlterationReason();
			if(alterationReason == 4){
				throw new BfpException("该变更单属于合同结算时的结算调整，不允许修改!");
			}
		}		
		List<ServiceParam> splist=new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(bfpValueObject, ContractAlterationVVO.class));
		List<ContractAlterationSettlementVO> list_contractAS=(List<ContractAlterationSettlementVO>)InvokeCtrlService("findContractASByAlteration", splist);
		if(list_contractAS != null &&!list_contractAS.isEmpty()){
			throw new BfpException("该合同变更单已经做了变更结算不能修改或删除，请核实！");
		}
		if (getMActivity().isInProcess()) {
			if (bfpValueObject.getStatus() == 1) {
				addInitData("returnValue", "RANDOM");
			} else {
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param1.setParamType(String.class);
				paramList.add(param1);
				// 查询条件
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);
				Short ret = (Short) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "checkActivityModified", paramList);
				String callback = null;
				if (ret == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				} else {
					if (ret == 2) {
						String workflowCanCallBack = HParameter.getStringParameter("workflowCanCallBack");
						if ("false".equals(workflowCanCallBack)) {
							addInitData("returnValue", "NOTCALLBACK");
						} else {
							callback = "CANCALLBACK";
							addInitData("returnValue", "CANCALLBACK");
						}
					} else {
						callback = "RANDOM";
						addInitData("returnValue", "RANDOM");
					}
				}
					// Only "CANCALLBACK" and "RANDOM" answers go on to the contract total check,
					// and only when exceeding is allowed; an original amount above effective total
					// minus applied payments minus margin appends "_WARN", e.g.
					// "CANCALLBACK_WARN".
					if(callback == null)
						return;
					//检查超合同总额的风险
					boolean allowExceed=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
					if (allowExceed) {
						// 3-有效合同总额合同总额的定义
						ContractVO contract = bfpValueObject.getContract();
						BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
						// 8-已申请付款总额
						BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
						// 4-解除质保金期间的质保金处理规则
						BigDecimal marginMoney = getContractAmount(contract,(short) 4);
						BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
						if(bfpValueObject.getOriginalAmount().compareTo(unMarginBalance)>0){
							addInitData("returnValue",callback+"_WARN");
						}
					}
				}
		} else {
			addInitData("returnValue", "RANDOM");
		}
	}	

	/**
	 * 电子流驳回后取回
	 */
	public void pullBackData() throws BfpException {
			// In a process, the pull-back is refused when applied payments exceed effective total
			// plus this voucher's original amount minus margin and exceeding is not allowed.
			// Example: 1000 + 200 − 100 = 1100, so applied payments of 1200 are refused. Vouchers
			// whose status is not 1 are then pulled back through the activity service and the list
			// row replaced; the answer is "hasPullBack" whenever nothing is thrown.
			setUiEvent(true);
			if (getMActivity().isInProcess()) {
				ContractAlterationVVO bfpValueObject = (ContractAlterationVVO) getCurrentValueObject();
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());				
				ContractVO contract = bfpValueObject.getContract();
				// 3-有效合同总额合同总额的定义
				BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
				// 8-已申请付款总额
				BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
				// 4-解除质保金期间的质保金处理规则
				BigDecimal marginMoney = getContractAmount(contract,(short) 4);				
				if (applySumAmount.compareTo(effectiveAndAlterationAmount.add(bfpValueObject.getOriginalAmount()).subtract(marginMoney)) > 0&&!allowExceed) {
					throw new BfpException("回收失败，付款申请不允许超合同总额！");
				}
				if (bfpValueObject.getStatus() != 1) {
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					ServiceParam param1 = new ServiceParam();
					param1.setParam(bfpValueObject);
					param1.setParamType(IBfpValueObject.class);
					paramList.add(param1);
					bfpValueObject = (ContractAlterationVVO) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "pullBackData", paramList);
					this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
				}
			}
		addInitData("returnValue", "hasPullBack");

	}
	
	/**
	 * Answers "result@#$message@#$data" for the subject chosen in row lineOid. The result is false
	 * when another live row already uses the same project or company account, with a message
	 * naming it. The data part, built only when the voucher has a contract plan, is
	 * "price:unitName,unitCode,unitOid:planAmount"; example: price 12.5 and plan amount 3000
	 * without unit give "12.5::3000".
	 */
	public void validateSubjectSignl() throws BfpException {
		setUiEvent(true);

		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO alterationVSubjectLineVO = new ContractAlterationVSubjectLineVO();
		boolean validateResult = true;
		StringBuffer message = new StringBuffer();
		StringBuffer data = new StringBuffer();
		try {
			super.parseModeal();
			String lineOid = this.getParameter("lineOid");
			String subjectOid = this.getParameter("subjectOid");
			Collection subjectCollection = alterationVVO.getLine("contractAlterationVSubjectLine");
			if (subjectCollection != null && subjectCollection.size() > 0) {
				Iterator iterator = subjectCollection.iterator();
				while (iterator.hasNext()) {
					ContractAlterationVSubjectLineVO lineVO = (ContractAlterationVSubjectLineVO) iterator.next();
					// 跳过已删除的行
					if (lineVO.getOprStatus() == 3) {
						continue;
					}
					HdVoucherDetailVO hdVoucherDetailVO = null;
					if (alterationVVO.getProject() != null) {
						hdVoucherDetailVO = lineVO.getProAccount();
					} else {
						hdVoucherDetailVO = lineVO.getCmpAccount();
					}
					// The row being edited is remembered so its measure unit can be set below; if
					// lineOid matches no row, a new line object not attached to the voucher
					// receives it.
					if (lineVO.getOid().equals(lineOid)) {
						alterationVSubjectLineVO = lineVO;
					}
					if (hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid) && !lineVO.getOid().equals(lineOid)) {
						validateResult = false;
						message.append(new StringBuilder("当前所选科目: ").append(BeanUtils.getProperty(hdVoucherDetailVO, "name")).append(" 已经在成本归集行中存在,请核实!").toString());
					}
				}

			}
			BigDecimal price = new BigDecimal(0).setScale(2);
			MeasureUnitVO measureUnitVO = null;
			SubjectLineVO subjectLineVO = null;
			ContractPlanBookSubjectLineVO targetVO = null;
			if (alterationVVO.getContract() != null) {
				Collection subjectLineCollection = alterationVVO.getContract().getLine("subjectLine");
				if (subjectLineCollection != null && subjectLineCollection.size() > 0) {
					Iterator iterator = subjectLineCollection.iterator();
					while (iterator.hasNext()) {
						// If no line matches, subjectLineVO is null after the loop, so no contract
						// line's price and unit are used below.
						subjectLineVO = (SubjectLineVO) iterator.next();
						HdVoucherDetailVO hdVoucherDetailVO = null;
						if (alterationVVO.getProject() != null) {
							hdVoucherDetailVO = subjectLineVO.getProAccount();
						} else {
							hdVoucherDetailVO = subjectLineVO.getCmpAccount();
						}
						if (hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid)) {
							break;
						}
						subjectLineVO = null;
					}

				}
			}
			BigDecimal planAmount = null;
			if (alterationVVO.getContractPlan() != null) {

				Collection targetCollection = alterationVVO.getContractPlan().getLine("contractPlanBookSubjectLine");
				if (targetCollection != null && targetCollection.size() > 0) {
					Iterator targetIterator = targetCollection.iterator();
					while (targetIterator.hasNext()) {
						targetVO = (ContractPlanBookSubjectLineVO) targetIterator.next();
						HdVoucherDetailVO hdVoucherDetailVO = null;
						HdVoucherDetailVO projectAccount = null;
						if (alterationVVO.getProject() != null) {
							projectAccount = targetVO.getProjectAccount();
						} else {
							projectAccount = targetVO.getCompanyAccount();
						}
						if (projectAccount != null && projectAccount.getOid().equals(subjectOid)) {
							// Plan amount is taken only for vouchers with a project; otherwise it
							// is reported as zero.
							if (alterationVVO.getProject() != null) {
								planAmount = targetVO.getPlanAmount();
							}
							break;
						}
						targetVO = null;
					}

				}
				// The matching contract line's price and unit win over the plan line's; when
				// neither matches the price stays 0.00 and no unit is set.
				if (subjectLineVO != null) {
					price = subjectLineVO.getUnit();
					measureUnitVO = subjectLineVO.getMeasureUnit();
				} else {
					if (targetVO != null) {
						price = targetVO.getPrice();
						measureUnitVO = targetVO.getUnit();
					}
				}
				data.append(price == null ? ":" : (price + ":"));
				if (measureUnitVO != null) {
					data.append(measureUnitVO.getName() + "," + measureUnitVO.getCode() + "," + measureUnitVO.getOid());
					alterationVSubjectLineVO.setMeasureUnit(measureUnitVO);
				} else {
					data.append("");
				}
				planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
				data.append(":" + planAmount);

			}

		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			// Written in finally so the page gets an answer even when reading the subject name by
			// reflection fails.
			addInitData("returnValue", validateResult + "@#$" + message.toString() + "@#$" + data.toString());
		}

	}

	@Override
	public JSONArray detailRowEdit (Map rowdata,String property)throws BfpException{
		JSONArray rs =super.detailRowEdit(rowdata, property); 
		return rs;
	}

	/**
	 * @Function checkTotalAmount
	 * @Description 合价分摊时，判断工程，判断合同，合价+变更金额是否超过合同指标书金额
	 * @throws BfpException
	 */
	public void checkTotalAmount() throws BfpException {
		// Builds the answer
		// "planName,subjectName,overPlan,hasUnassigned,amountMismatch,noContract,costProjectName".
		// overPlan is true when contract effective amount plus the service's alteration amount
		// plus this alteration is non-zero and above the plan amount; example: 800 + 150 + 100 =
		// 1050 against a plan of 1000. Subject and cost-project names come from the last live
		// line.
		setUiEvent(true);
		boolean contractCheck = false;//合同是否为空
		boolean contractPlan = false;//金额是否超出指标书金额
		boolean contractAmountAndsubject = false;//合价分摊时，合同复核总金额是否等于各科目分摊金额的合计
		boolean unStanfAmountisZero = false;//科目是否存在未分摊金额
		BigDecimal sum = BigDecimal.ZERO;
		String contractPlanName = "";
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		//判断合同总价+变更责任引起的合同调整
		ContractVO contract = vo.getContract();
		if (contract == null) {
			contractCheck = true;
		} else {
			BigDecimal contractAmount = contract.getOriginalEffectiveAmount() == null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			sum = sum.add(contractAmount);
			List listParam1 = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(contract);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getAlterationVAmount", listParam1);
			if (alterAmount != null) {
				sum = sum.add(alterAmount);
			}
		}
		//判断本次合同变更金额
		BigDecimal contractAlterAmount = vo.getAlterstion() == null?BigDecimal.ZERO:vo.getAlterstion();
		sum = sum.add(contractAlterAmount);
		//通过指标书控制
		ContractPlanBookVO bookVO = vo.getContractPlan();
		if (bookVO != null) {
			contractPlanName = bookVO.getName();
			BigDecimal amount = bookVO.getAmount()== null ? BigDecimal.ZERO : bookVO.getAmount();
			if(sum!=null&&(sum.compareTo(BigDecimal.ZERO)!=0)&&!sum.equals("undifined")&&(sum.compareTo(amount)>0)){
				contractPlan = true;
			}
		}
		BigDecimal subjectsum = BigDecimal.ZERO;// 科目金额合计
		String subjectName = "";// 科目名称
		String costpname="";
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), vo.getProjectVO());
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO());
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), vo.getProjectVO());
		Collection<ContractAlterationVSubjectLineVO> subjectlines = vo.getContractAlterationVSubjectLine();
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), vo.getProjectVO());
		if (subjectlines != null && ! subjectlines.isEmpty()) {
			Iterator iterator = subjectlines.iterator();
			while (iterator.hasNext()) {
				ContractAlterationVSubjectLineVO subjectline = (ContractAlterationVSubjectLineVO) iterator.next();
				if(subjectline.getOprStatus() == 3){
					continue;
				}
				if(vo.getProject()!=null){
					subjectName = subjectline.getProjectSubject() == null?"":subjectline.getProjectSubject().getName();
					costpname=subjectline.getCostproject()==null?"":subjectline.getCostproject().getName();
				} else {
					subjectName = subjectline.getCompanySubject() == null?"":subjectline.getCompanySubject().getName();
				}
				BigDecimal subjectamount = subjectline.getAmount() == null?BigDecimal.ZERO:subjectline.getAmount();
				subjectsum = subjectsum.add(subjectamount);
				//单价成本启用且不考核科目时，检查科目是否还有未分摊金额
				BigDecimal unStanfAmount = subjectline.getUnAssianMoney()==null?BigDecimal.ZERO:subjectline.getUnAssianMoney();//未分摊金额
				if(enableUnitpriceCost && enableSubjectNot){
					if(unStanfAmount.compareTo(BigDecimal.ZERO)!=0){
						unStanfAmountisZero = true;
					}
				}
			}
			//单价成本启用且不考核科目时，合同复核金额须等于科目金额合计
			if(enableUnitpriceCost&&enableSubjectNot&&vo.getAlterationEffect()==1&&subjectsum.compareTo(vo.getOriginalAmount())!=0){
				contractAmountAndsubject = true;
				throw new BfpException("合同复核金额不等于科目金额合计，请核实！");
			}
		}
		if(subjectlines != null && !subjectlines.isEmpty()){//若明细有为空则不验证
			Iterator<ContractAlterationVSubjectLineVO> iterator = subjectlines.iterator();
			while(iterator.hasNext()){
				ContractAlterationVSubjectLineVO line = iterator.next();
				// Checked per line by the line's own cost-project settings. balanceHandleMode
				// defaults to 2; mode 1 checks the line's savingsTax add-info, other modes its
				// plan surplus. A line is skipped when that amount is not negative and
				// balanceHandleModeJC is not 1, or when it has no plan oid; the first line not
				// skipped ends the method with a special answer.
				if(line.getOprStatus() != 3 && line.getCostproject()!=null){
					//合同计开控制设置
					Boolean unitpricecost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), line.getCostproject());
					enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());
					if(unitpricecost&&enableContractPlan){
						Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
						balanceHandleMode=balanceHandleMode==null?(short)2:balanceHandleMode;
						BigDecimal amount = balanceHandleMode==1?(BigDecimal)line.getAddInfo("savingsTax"):line.getPlanSurplus();
						short balanceHandleModeJC = (Short)(line.getAddInfo("balanceHandleModeJC")==null?(short)0:line.getAddInfo("balanceHandleModeJC"));
						if((!NumberUtils.lessZero(amount)&&balanceHandleModeJC!=1)||StringUtils.isEmpty(line.getContractPLanoid())){
							continue;
						}
						// Single quotes in the plan oid are doubled before it goes into the SQL
						// text.
						String sql = new StringBuilder().append("select book.fname name from tContractPlanBook book where book.fOid='").append(line.getContractPLanoid().replace("'", "''")).append("'").toString();
						List list = this.findBySQLMap(sql);
						String name = "";
						if(list!=null&&!list.isEmpty()){
							Map map = (Map) list.get(0);
							name = (String) map.get("name");
						}
						String costpName=line.getCostproject() == null?"":line.getCostproject().getName();
						// Special answer: "-planBookName-(costProjectSubject)^checkLevel,"
						// followed by the same fields as the normal answer, with overPlan forced
						// to true.
						this.addInitData("returnValue", new StringBuilder().append("-").append(name).append("-(").append(costpName).append(subjectName).
								append(")^").append(conSet.getContractPlanCheckLevel()).append(",").append(subjectName).append(",").append(true)
								.append(",").append(unStanfAmountisZero).append(",").append(contractAmountAndsubject).append(",").append(contractCheck)
								.append(",").append(costpname).toString());
						return;
					}
				}
			}
		}
		this.addInitData("returnValue", new StringBuilder().append(contractPlanName).append(",").append(subjectName).append(",").append(contractPlan)
				.append(",").append(unStanfAmountisZero).append(",").append(contractAmountAndsubject).append(",").append(contractCheck)
				.append(",").append(costpname).toString());
	}
	/**
	 * Opens the subject-line detail view from the stored line whose oid is given by the "oid"
	 * parameter; ProductAssign is the in-memory counterpart. The line's oprStatus follows the
	 * header (header 1 gives 1, header 2 gives 2 unless the line is 1), code, name and assignment
	 * type come from the company or project subject, and missing price, quantity, amount and
	 * unassigned amount become zero. Without oid nothing happens.
	 */
	public void viewDetail() throws BfpException {
		
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		String oid = this.getParameter("oid");
		
		if (oid != null && !"".equals(oid)) {
			
			List listParam = new ArrayList();
			
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractAlterationVSubjectLineVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			listParam.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			listParam.add(param);
			
			ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) InvokeCtrlService("findByPrimaryKey", listParam);
			
			if(linevo == null){
				linevo = new ContractAlterationVSubjectLineVO();
			}
			
			if(vo.getOprStatus() == 1){
				linevo.setOprStatus((short) 1);
			}else if(vo.getOprStatus() == 2){
				if(linevo.getOprStatus() != 1){
					linevo.setOprStatus((short) 2);
				}
			}
			if(vo.getProject() == null){
				if(linevo.getCompanySubject() != null){
					linevo.setSubjectCode(linevo.getCompanySubject().getCode());
					linevo.setSubjectName(linevo.getCompanySubject().getName());
					linevo.setAssignType(linevo.getCompanySubject().getApportionType());
				}
			}else{
				if(linevo.getProjectSubject() != null){
					linevo.setSubjectCode(linevo.getProjectSubject().getCode());
					linevo.setSubjectName(linevo.getProjectSubject().getName());
					linevo.setAssignType(linevo.getProjectSubject().getApportionType());
				}
			}
			
			linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());// 单价
			linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());// 数量
			linevo.setAmount(linevo.getAmount() == null?BigDecimal.ZERO:linevo.getAmount());// 合价
			linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());// 未分摊金额
			
			this.enrollOprDetailValueObject(linevo);
			this.addInitData("oprDetailValueObject", linevo);
			
			MUI mui = getCurrentEditMUI(getDetailMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					null));
			this.addInitData("ui", mui);
			
			setConstantData(getDetailMClass());
			setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		}
	}
	/**新增的明细直接移除，其余明细标记为删除**/
	private void removeAllDetail(IBfpValueObject valueobject){
		// Used on one subject line in saveDetail: in each of its child collections new rows
		// (oprStatus 1) are removed outright, while the others, with all their own children, are
		// set to 3.
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if(lines!=null){
			Iterator it = lines.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry =(Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if(line!=null){
					Iterator iter = line.iterator();
					while(iter.hasNext()){
						IDetailValueObject valueObject1 = (IDetailValueObject) iter.next();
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
	/**将明细及其下级明细的oprStatus设为删除**/
	private void deleteOprStatus(IDetailValueObject valueObject){
		// The recursion reaches every level of child lines, so no child of a retired row keeps a
		// live status.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if(lines!=null&&!lines.isEmpty()){
			Iterator it = lines.keySet().iterator();
			while(it.hasNext()){
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if(detail!=null&&!detail.isEmpty()){
					Iterator iter = detail.iterator();
					while (iter.hasNext()) {
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}
	/**
	 * 保存科目明细及其产品分摊
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException{
		
		// Replaces the line's product rows with those posted in "datas": old rows are retired by
		// removeAllDetail, then each "@"-separated row "productOid,price,quantity,money[,remark]"
		// becomes a new row with oprStatus 1. Example: "P1,10,5,50,x@P2,20,1,20" gives two rows,
		// the second with an empty remark. Each row needs at least four fields, and products come
		// from the list initContractAlterationVProductAssign stored.
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) detailValueObject;
		
		if(linevo != null){
			//清除原有的分摊明细
			removeAllDetail(linevo);
			
			//获取之前加载的产品结构
			@SuppressWarnings("unchecked")
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) this.getBfpActivityContext().get("list_ProductStructLineVO");
				
			String datas = this.getParameter("datas");
			if(datas != null && !"".equals(datas)){
				String[] row_products = datas.split("@");
				if(row_products != null && row_products.length > 0){
					for(int i = 0; i < row_products.length ; i++){
						String[] data_prodcut = row_products[i].split(",");
						String oid = data_prodcut[0] == null?"":data_prodcut[0];
						BigDecimal unit = data_prodcut[1] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[1]);
						BigDecimal sum = data_prodcut[2] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[2]);
						BigDecimal money = data_prodcut[3] == null?BigDecimal.ZERO:new BigDecimal(data_prodcut[3]);
						String remark = "";
						if(data_prodcut.length > 4){
							remark = data_prodcut[4] == null ? "" : data_prodcut[4].toString();
						}else{
							remark = "";
						}
						
						ContractAlterationVProductAssignVO caspalvo = (ContractAlterationVProductAssignVO) createNewDetailValueObject(getDetailMClass(
								"contractAlterationVSubjectLine.contractAlterationVProductAssign"));
						
						// An oid that is not a leaf in the stored list gives a null product.
						caspalvo.setProduct(this.getProductStructLine(list_products, oid));
						caspalvo.setUnit(unit);
						caspalvo.setSum(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short) 1);
						caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						
						linevo.addLine("contractAlterationVProductAssign", caspalvo);
					}
				}
			}
		}
		super.saveDetail(linevo);
	}
	/**
	 * 刷新变更单并重新初始化编辑界面
	 * @throws BfpException
	 */
	public void refreshContactAlterationV() throws BfpException{
		// Re-publishes the current voucher and the contract total, rebuilds the edit UI and passes
		// the "from" parameter back to the page; the result name is "mntInput".
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		
		this.addInitData("oprValueObject", vo);
		this.addInitData("totalOriginalAmount", getTotalOriginalAmount(vo.getContract()));
		
		this.enrollOprValueObject(vo);
		
		this.initEditUI();
		
		this.addInitData("from", this.getParameter("from"));
	}
	/**
	 * 获取产品结构明细
	 * @param list_products产品结构明细
	 * @param oid产品结构oid
	 */
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products, String oid){
		// Returns the leaf structure line with that oid; if several match the last wins, and
		// non-leaf or unknown oids give null.
		ProductStructLineVO vo = null;
		if(list_products != null && !list_products.isEmpty() && oid != null && !"".equals(oid)){
			for(ProductStructLineVO pslvo : list_products){
				if(pslvo.isLeaf() && pslvo.getOid().equals(oid)){
					vo = pslvo;
				}
			}
		}
		return vo;
	}
	/**
	 * 获取自动生成的oid
	 * @throws BfpException
	 */
	public void createLineOid() throws BfpException {
		// Asks the control service for a generated id and answers it, so the page can give a new
		// row its oid before saving.
		setUiEvent(true);
		String result = (String) InvokeCtrlService("getAutoGenerateId", null);
		addInitData("returnValue", result);
	}
	/**
	 * 解析页面数据并登记当前值对象
	 * @throws BfpException
	 */
	public void setHdvoValueObject() throws BfpException {
		// Parses the posted page into the value object and registers it as the operated voucher,
		// with no answer.
		setUiEvent(true);
		parseModeal();
		enrollOprValueObject(getValueObject());
	}
	
	/**
	 * 科目分摊
	 * @throws BfpException
	 */
	public void ProductAssign() throws BfpException {
		// Opens the product assignment page for the in-memory subject line being edited. It
		// prepares the line as viewDetail does, but normalizes money instead of amount, marks the
		// page as a view and runs initialData; with no current line an empty one is shown.
		ContractAlterationVVO vo = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) this.getCurrentDetailValueObject();
		if (linevo == null) {
			linevo = new ContractAlterationVSubjectLineVO();
		}
		if(vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus() == 2){
			if(linevo.getOprStatus() != 1){
				linevo.setOprStatus((short) 2);
			}
		}
		if(vo.getProject() == null){
			if(linevo.getCompanySubject() != null){
				linevo.setSubjectCode(linevo.getCompanySubject().getCode());
				linevo.setSubjectName(linevo.getCompanySubject().getName());
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		}else{
			if(linevo.getProjectSubject() != null){
				linevo.setSubjectCode(linevo.getProjectSubject().getCode());
				linevo.setSubjectName(linevo.getProjectSubject().getName());
				linevo.setAssignType(linevo.getProjectSubject().getApportionType());
			}
		}
		
		linevo.setUnit(linevo.getUnit() == null?BigDecimal.ZERO:linevo.getUnit());// 单价
		linevo.setSum(linevo.getSum() == null?BigDecimal.ZERO:linevo.getSum());// 数量
		linevo.setMoney(linevo.getMoney() == null?BigDecimal.ZERO:linevo.getMoney());// 分摊总额
		linevo.setUnAssianMoney(linevo.getUnAssianMoney() == null?BigDecimal.ZERO:linevo.getUnAssianMoney());// 未分摊金额
		
		this.enrollOprDetailValueObject(linevo);
		this.addInitData("oprDetailValueObject", linevo);
		
		MUI mui = getCurrentEditMUI(getDetailMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		this.addInitData("ui", mui);
		
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		
		this.addInitData("viewStatus", true);
		this.initialData();
	}
	/**
	 * 加载产品分摊明细，以JSON写回页面
	 * @throws BfpException
	 */
	public void initContractAlterationVProductAssign() throws BfpException{
		// Writes tree-grid JSON {"total":n,"rows":[...],"footer":[...]} for the project's product
		// structure, one row per structure line holding this subject line's assignment values, and
		// stores the structure list for saveDetail. total counts live structure lines. Without a
		// project a fixed empty table with a zero footer is written.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractAlterationVVO casvo = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO linevo = (ContractAlterationVSubjectLineVO) this.getDetailValueObject();
		
		if(linevo == null){
			linevo = new ContractAlterationVSubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = this.getProductStructLineVOs((ProjectVO) casvo.getProject());
		this.getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if(list_Product != null){ 
			Collection lines = list_Product;
			this.parseProductStructLineHtml(handlers, linevo, lines, "", "");
			int total = this.countLines(lines);
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			// Each row was appended with a trailing comma; cutting at the last comma drops the
			// final one.
			if(!handlers.toString().equals("")){
				treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");
			
			treeJson.append(this.parseContractAlterationVSubjectLines(linevo));
			
			treeJson.append("}");
			
			
		}else{
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			
			this.addInitData("viewStatus", true);
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取和工程关联的所有产品结构
	 * @param project
	 * 		项目对象值对象
	 * @return
	 * 		产品结构明细List
	 * @throws BfpException
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{ 
		// Without a project there is no structure and null is returned, which makes the caller
		// write the empty table.
		if(project != null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project==null?null:project,ProjectVO.class));
			@SuppressWarnings("unchecked")
			List<ProductStructLineVO> list = (List<ProductStructLineVO>) this.InvokeCtrlService("findProductByProject", splist);
			return list;
		}
		return null;
	}
	/**
	 * 拼接科目分摊的主从表格
	 * @param handlers父对象内容
	 * @param subject_line合同复核科目
	 * @param lines总分摊明细
	 * @param struId父结构编码
	 * @param parentOid父分摊OID
	 */
	private void parseProductStructLineHtml(StringBuffer handlers, ContractAlterationVSubjectLineVO subject_line, Collection lines, String struId, String parentOid) throws BfpException {
		// Walks the structure depth first: a node's row is appended and then its whole subtree, so
		// children follow their parent in struId order. Structure lines without an assignment row
		// still appear, with zero values.
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		list = this.sortTreeDatas(list, new Comparator<Object>() {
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
				
				ContractAlterationVProductAssignVO linevo = getContractAlterationVProductAssignVO(subject_line, pslvo);
				if (linevo == null) {
					linevo = new ContractAlterationVProductAssignVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo, subject_line.getAssignType(), pslvo, parentOid, i)).append(",");
				this.parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(), linevo.getOid());
			}
		}
	}
	
	/**
	 * Direct children of struid are the live lines whose struId is exactly four characters longer
	 * and starts with it. Example: parent "0001" has child "00010003" but not "000100030002"; the
	 * empty root matches all four-character ids.
	 */
	protected List findTreeLinesNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
				if (lineVO.getOprStatus() != 3
						&& (lineVO.getStruId().length() - 4) == struid.length()
						&& lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
					list.add(lineVO);
				}
			}
		}
		return list;
	}
	
	/**
	 * Sorts the list in place and returns it; null passes through.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Returns the first live assignment row for the structure line's product, or null when there
	 * is none.
	 */
	private ContractAlterationVProductAssignVO getContractAlterationVProductAssignVO(ContractAlterationVSubjectLineVO subject_line,ProductStructLineVO pslvo){
		ContractAlterationVProductAssignVO lineVO=null;
		Collection contractASLines = subject_line.getContractAlterationVProductAssign();
		if(contractASLines != null && contractASLines.size()>0 ){
			Iterator iter = contractASLines.iterator();
			while(iter.hasNext()){
				ContractAlterationVProductAssignVO linevo = (ContractAlterationVProductAssignVO) iter.next();
				// 3 = deleted line
				if(linevo.getOprStatus()==3){
					continue;
				}
				if(linevo.getProduct().getOid().equals(pslvo.getOid())){
					lineVO=linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	/**
	 * Builds one tree-grid row as a JSON object string. Missing unit, sum and money print as 0.00;
	 * other missing numbers are printed without rounding. The name and remark are escaped before
	 * they are appended, so quotes in them keep the JSON valid.
	 */
	private String parseSubjectTreeToOpenNode(ContractAlterationVProductAssignVO casslvo,short assignType,ProductStructLineVO pslvo,String oid,int i) throws BfpException{
		StringBuilder node = new StringBuilder();
		BigDecimal unit = casslvo.getUnit() == null ? BigDecimal.ZERO : casslvo.getUnit();
		BigDecimal sum = casslvo.getSum() == null ? BigDecimal.ZERO : casslvo.getSum();
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO : casslvo.getMoney();
		String remark=casslvo.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append(pslvo.getStruId()==null?"":pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append(pslvo.getName()==null?"":StringUtils.string2Json(pslvo.getName())).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		// Only leaves show an area, chosen by the subject's assignment type; other rows show 0.00.
		if (pslvo.isLeaf()) {
			BigDecimal area=getAssignTypeArea(assignType, pslvo);
			area=area==null?BigDecimal.ZERO:area;
			node.append("\"area\":\"").append(area.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{//非末级
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea()==null?BigDecimal.ZERO:pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea()==null?BigDecimal.ZERO:pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea()==null?BigDecimal.ZERO:pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea()==null?BigDecimal.ZERO:pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unit\":\"").append(unit.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(sum.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark==null?"":StringUtils.string2Json(remark)).append("\",");
		// The parent id is the struId without its last four characters, e.g. "00010003" gives
		// "0001", and top rows get "", matching the levels findTreeLinesNextLayer walks.
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"}");
		return node.toString();
	}
	
	/**
	 * Picks the product's area by assignment type: 1 building area, 2 occupied area, 3 saleable
	 * area, 4 usable area; any other type gives zero. The chosen area may be null, which the
	 * caller turns into zero.
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo) {
		BigDecimal area=BigDecimal.ZERO;
		if(assignType==1){
			area=pslvo.getBuildingArea();
		}else if(assignType==2){
			area=pslvo.getOccupyArea();
		}else if(assignType==3){
			area=pslvo.getSaleableArea();
		}else if(assignType==4){
			area=pslvo.getUsableArea();
		}else{
			area=BigDecimal.ZERO;
		}
		return area;
	}
	
	
	/**
	 * Counts lines not marked 3; a null or empty collection gives 0.
	 */
	private int countLines(Collection lines) {
		int i = 0;
		if(lines!=null&&lines.size()>0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				IBfpValueObject valueObject = (IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				} 	
			}
			return i;
		}else{
			return i;
		}
		
	}
	
	/**
	 * Builds the grid footer with the totals of quantity and money over live assignment rows, each
	 * at two decimals HALF_UP. Example: quantities 3.5 and 1.25 give "4.75".
	 */
	private String parseContractAlterationVSubjectLines(ContractAlterationVSubjectLineVO linevo) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalUnit = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalMoney = BigDecimal.ZERO;
		
		if (linevo != null) {
			Collection<ContractAlterationVProductAssignVO> lines = linevo.getContractAlterationVProductAssign();
			if (lines != null && lines.size() > 0) {
				Iterator iter = lines.iterator();
				while (iter.hasNext()) {
					ContractAlterationVProductAssignVO line = (ContractAlterationVProductAssignVO) iter.next();
					
					if (line != null&& line.getOprStatus() != 3) {
		
						BigDecimal unit = line.getUnit() == null ? BigDecimal.ZERO : line.getUnit();
						BigDecimal sum = line.getSum() == null ? BigDecimal.ZERO : line.getSum();
						BigDecimal moeny = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);

					}
				}

			}
		}

		buffer.append("\"footer\":[{\"productName\":\"合计\"").
		append(",\"sum\":\"" + totalSum.setScale(2,BigDecimal.ROUND_HALF_UP) + "\"").
		append(",\"money\":\"" + totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP) + "\"").
		append(",\"iconCls\":\"icon-sum\"}]");

		return buffer.toString();
	}

	/**
	 * Answers the line's unassigned money: the subject line's money minus the amounts of its live
	 * product rows. Example: 1000 − (600 + 300) = 100. Without product rows the whole money is
	 * answered; without a current line no answer is set.
	 */
	public void getProductTotal() throws BfpException{
		this.setUiEvent(true);
		parseModeal();
		ContractAlterationVSubjectLineVO lineVO = (ContractAlterationVSubjectLineVO) getCurrentDetailValueObject();
		BigDecimal subjectMoney = lineVO==null||lineVO.getMoney()==null?BigDecimal.ZERO:lineVO.getMoney();
		if(lineVO != null  ){
			BigDecimal sum = BigDecimal.ZERO;
			Collection<ContractAlterationVProductAssignVO> collection = lineVO.getContractAlterationVProductAssign();
			if(collection != null && collection.size()>0){
				for(Iterator iterator = collection.iterator();iterator.hasNext();){
					ContractAlterationVProductAssignVO assignVO =(ContractAlterationVProductAssignVO)iterator.next();
					if(assignVO.getOprStatus() == 3||assignVO==null){
						continue;
					}
					BigDecimal amount = assignVO.getAmount()==null?BigDecimal.ZERO:assignVO.getAmount();
					sum = sum.add(amount);
				}
				addInitData("returnValue",subjectMoney.subtract(sum));
				return;
			}
			addInitData("returnValue",subjectMoney);
		}
	}
	//拆分出不含税金额和进项税
	public void setNotaxOrInput() {
		// Splits the alteration amount by the contract tax rate: no-tax = amount / (1 + rate/100)
		// at two decimals HALF_UP and input tax = amount − no-tax, answered as "noTax^inputTax".
		// Example: 1130 at 13 gives "1000.00^130.00". Without a tax the answer is "amount^0"; with
		// a tax and a zero amount, or without contract, no answer is set.
		setUiEvent(true);
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		if(vo!=null&&vo.getContract()!=null){
			BigDecimal _noTaxAmount;
			BigDecimal _inputTax;
			BigDecimal aterstion = vo.getAlterstion()==null?BigDecimal.ZERO:vo.getAlterstion();
			if(vo.getContract().getTaxs()!=null){
				if(aterstion.compareTo(BigDecimal.ZERO)!=0){
					BigDecimal _incomeRates = vo.getContract().getTaxs().getIncomeRates();
					_noTaxAmount = aterstion
					.divide(_incomeRates.divide(new BigDecimal("100")).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
					_inputTax = aterstion.subtract(_noTaxAmount);
					addInitData("returnValue",_noTaxAmount + "^" + _inputTax);	
				}
			}else{
				addInitData("returnValue",aterstion+"^"+0);
			}
		}
	}
	
	/**
	 * For the subject-line table only, hides columns by setting width 0: project subject and cost
	 * project when the voucher has no project, company subject when it has one.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem=super.getTableMUIItem(property);
		if(tableItem!=null){//动态隐藏列
			//表体动态隐藏
			if("contractAlterationVSubjectLine".equals(property)){
				boolean hasProject=false;
				// In the view actions the project test uses the session's "detailData" only when
				// it belongs to the oid parameter; otherwise it counts the voucher's project oid
				// with HQL, and a count of 0 means no project.
				if(getAction().getCode().equals("showInformation")||getAction().getCode().equals("viewDetail")){
					IBfpValueObject bfpValueObject=null;
					if(bfpValueObject==null){
						bfpValueObject=(IBfpValueObject)getSession().get("detailData");
						if(!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null){
							if(!getParameter("oid").equals(bfpValueObject.getOid())){
								bfpValueObject=null;
							}
						}
						if(bfpValueObject==null){
							String oid=getParameter("oid");
							if(!StringUtils.isEmpty(oid) ){
								String hql=" select count(vo.project.oid)"
										+" from ContractAlterationVVO vo"
										+" where vo.oid=?";
								List listParam = new ArrayList();
								listParam.add(new ServiceParam(hql,String.class));
								listParam.add(new ServiceParam(new Object[] {oid},Object[].class));
								List rs = (List) InvokeCtrlService("findByHQL",listParam);
								long count=(Long) rs.get(0);
								hasProject=count>0;
							}
						}
					}
					if(bfpValueObject!=null){
						hasProject=com.opensymphony.util.BeanUtils.getValue(bfpValueObject,"project")!=null;
					}
				}else{
					hasProject=getValueObject()==null?false:com.opensymphony.util.BeanUtils.getValue(getValueObject(), "project")!=null;
				}
				// Widths are changed on a clone of the item returned by super; if cloning fails
				// the trace is printed and the original item is used.
				try {
					tableItem=(MUIItem) tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				List subPropertyItemList =((MSubClassItem) tableItem).getMSubPropertyItemList();
				for(int i=0;subPropertyItemList!=null&&i < subPropertyItemList.size(); i++){
					MSubPropertyItem item=(MSubPropertyItem) subPropertyItemList.get(i);
					if("projectSubject".equals(item.getMProperty().getCode())){
						if(!hasProject){
							item.setWidth(0);
						}
					}
					//表体动态隐藏
					if("costproject".equals(item.getMProperty().getCode())){
						if(!hasProject){
							item.setWidth(0);
						}
					}else if("companySubject".equals(item.getMProperty().getCode())){
						if(hasProject){
							item.setWidth(0);
						}
					}
				}
			}
		}
		return tableItem;
	}
	/**
	 * Lazily created query helper; its list query adds the current node's alteration reason to the
	 * scheme's custom where clause.
	 */
	IBfpQueryMain queryMain=null;
	@Override
	public IBfpQueryMain getQueryMain(){
		if(queryMain==null){
			queryMain=new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					short reason=A_ContractAlterationMain.this.getCurrentReason();
					if(reason>0){
						String customWhere=(String) mQueryData.getMQueryScheme().getValue("customWhere");
						customWhere= (customWhere==null?"":customWhere);
						// Example: reason 1 appends " and
						// ContractAlterationVVO.type.alterationReason=1 " to any existing clause;
						// reason 0 leaves the clause alone.
						customWhere+=" and ContractAlterationVVO.type."+"alterationReason="+reason+" ";
						mQueryData.getMQueryScheme().setValue("customWhere",customWhere);
					}
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	/**
	 * The part of the node code after "$", or the whole code when there is none, picks the reason:
	 * "DesignChange" 1, "CurrentVisaApply" 2, anything else 0. Example: "X$DesignChange" gives 1.
	 */
	public short getCurrentReason(){
		String nodeCode=getNodeCode();
		if(nodeCode!=null){
			String[] ns=nodeCode.split("\\$");
			nodeCode=ns.length>1?ns[1]:ns[0];
		}
		
		if("DesignChange".equals(nodeCode)){
			return 1;
		}else if("CurrentVisaApply".equals(nodeCode)){
			return 2;
		}
		return 0;
	}
	
	/**
	 * Publishes the jxs tax switch and narrows the type drop-down to types with status 3: those
	 * with the node's alteration reason, or, on nodes without one, those whose reason is neither 4
	 * nor 5. If the query finds no types the drop-down becomes empty.
	 */
	@Override
	public void initialData() throws BfpException {		
		super.initialData();
		//合同是否价税分行
		boolean jxs = false;
		if (getValueObject() != null) {
			ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
			jxs = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,alteration.getCompany(), alteration.getProject());
		}
		addInitData("jxs", jxs);
		
		//根据当前节点，设置洽商类型字段只能选择对应的洽商类型
		List list = (List) findValue("model.type");
		if(list!=null && list.size()>0){
			List l = new ArrayList();
			short reason=getCurrentReason();
			String hql="select vo.oid from AlterationTypeVO vo ";
			if(reason>0){
				hql+="where vo.status=3 and vo.alterationReason="+reason;
			}else{
				hql+="where vo.status=3  and vo.alterationReason !=4 and vo.alterationReason !=5";
			}
			List rs = (List) InvokeCtrlService("findByHQL", hql,String.class);
			if(rs!=null&&rs.size()>0){
				for (Iterator it = list.iterator(); it.hasNext();) {
					Node node = (Node) it.next();
					if(rs.contains(node.getKey())){
						l.add(node);
					}
				}
			}
			addInitData("type",l);
		}
	}

	

	/**
	 * 返回金额名目
	 */
	public String getMoneyNamesForContract() throws BfpException {
		// Answers "oid:property" pairs joined by commas for money names with status 3, expense
		// type −2 and property 84, 100 or 102, the same filter the moneyName prompt uses; no match
		// gives "".
		String hql = "select MoneyNameVO.oid,MoneyNameVO.inExpenseProperty from MoneyNameVO MoneyNameVO where MoneyNameVO.status=?"
		+ " and MoneyNameVO.inExpenseType=?"
		+ " and MoneyNameVO.inExpenseProperty in (?,?,?)";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[] {Short.valueOf((short) 3), Short.valueOf((short) -2),
				Short.valueOf((short) 84),Short.valueOf((short) 100),Short.valueOf((short) 102)},Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);

		String monyNames = "";
		if (rs != null && rs.size() > 0) {
			for (Object obj : rs) {
				monyNames += (((Object[]) obj)[0] + ":" + ((Object[]) obj)[1] + ",");
			}

			monyNames = monyNames.substring(0, monyNames.length() - 1);
			return monyNames;
		}
		return monyNames;
	}
	

	/**
	 * Parameters for a plan picker: the plan's name and oid (empty strings when there is none),
	 * whether contract plans are enabled, and the fixed source "ContractAlterationV". A settings
	 * error is printed and leaves the switch false.
	 */
	public Map getContractPlanInfo() throws BfpException{
		ContractAlterationVVO contract=(ContractAlterationVVO)getValueObject();
		boolean enableContractPlan=false;
		try {
			enableContractPlan=CostSettingsUtil.getInstance().contractEnableContractPlan(contract.getCompany(), (ProjectVO) contract.getProject());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		Map map=new HashMap<String, Object>();
		if(contract.getContractPlan()!=null){
			map.put("contractPlanName",contract.getContractPlan().getName());
			map.put("contractPlanOid",contract.getContractPlan().getOid());
		}else{
			map.put("contractPlanName",""); 
			map.put("contractPlanOid",""); 
		}
		map.put("enableContractPlan",enableContractPlan);
		map.put("source", "ContractAlterationV");
		return map;
	}

    /**
     * Spreads the alteration amount over the live subject lines, then each line's amount over its
     * product rows. With a plan the rates come from
     * CALCCONTRACTANDALTERATIONCONTRACTPLANASSIGNRATE, otherwise from getContractAssignRate; rows
     * are [subjectOid, money] and a line's rate is its row money over all rows' total at 10
     * decimals. Example: rows 300 and 900 with an alteration of 100 give 25.00, then 75.00 as
     * remainder. The answer is the recomputed plan surplus.
     */
    public void changeAlterationAmount() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
        ContractPlanBookVO contractPlan = vo.getContractPlan();
        if (vo.getContract() != null && contractPlan != null) {
            /**
             * 获取合同下的合同预算
             */
            contractPlan.getContractPlanBookSubjectLine();
            //合同任务分配金额
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(vo.getContract(), ContractVO.class));
            paramList.add(new ServiceParam(vo, ContractAlterationVVO.class));
            List rs = (List) this.InvokeCtrlService(ContractAlterationVDomain.CALCCONTRACTANDALTERATIONCONTRACTPLANASSIGNRATE,
                    paramList);
            if (rs != null && rs.size() > 0) {
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < rs.size(); i++) {
                    List temp = (List) rs.get(i);
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    total = total.add(money);
                }
                BigDecimal sumSubjectMoney = BigDecimal.ZERO;
                BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO : vo.getAlterstion();
                Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
                ContractAlterationVSubjectLineVO subjectLine1 = null;
                if (subjectLine != null && subjectLine.size() > 0) {
                    int subSize = 0;
                    Iterator its = subjectLine.iterator();
                    while (its.hasNext()) {
                        if (((ContractAlterationVSubjectLineVO) its.next()).getOprStatus() != 3) {
                            subSize++;
                        }
                    }
                    Iterator it = subjectLine.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                        if (subjectLine1.getOprStatus() == 3) {
                            continue;
                        }
                        // Lines with oprStatus 0 are set to 2 once they are given new amounts.
                        index++;
                        if (subjectLine1.getOprStatus() == 0) {
                            subjectLine1.setOprStatus((short) 2);
                        }
                        String subjectOid = null;
                        int i = 0;
                        for (i = 0; i < rs.size(); i++) {
                            List temp = (List) rs.get(i);
                            subjectOid = (String) temp.get(0);
                            if (subjectOid.equals(subjectLine1.getProjectSubject().getOid())) {
                                break;
                            }
                        }
                        // A line whose project subject matches no service row keeps its money
                        // unless it is the last live line. A matching line gets alteration × rate
                        // at two decimals, a price of money / quantity when quantity is non-zero,
                        // and an unassigned amount of zero because its products are spread below.
                        if (i != rs.size()) {
                            List temp = (List) rs.get(i);
                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                            BigDecimal rate = BigDecimal.ZERO;
                            if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
                                rate = money.divide(total, 10, RoundingMode.HALF_UP);
                            }
                            subjectLine1.setMoney(alteration.multiply(rate).setScale(2,
                                    RoundingMode.HALF_UP));
                            BigDecimal price = BigDecimal.ZERO;
                            if (subjectLine1.getSum() != null && subjectLine1.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                price = subjectLine1.getMoney().divide(subjectLine1.getSum(), 2, BigDecimal.ROUND_HALF_UP);
                                subjectLine1.setUnit(price);
                            }
                            subjectLine1.setUnAssianMoney(BigDecimal.ZERO);
                        }
                        // Only the last non-deleted subject line is overwritten here: its money
                        // becomes the alteration minus the sum of all earlier live lines, so the
                        // live lines add up exactly to the alteration despite the two-decimal
                        // rounding of each share. Example: an alteration of 100.00 over three
                        // equal shares gives 33.33, 33.33 and then 100.00 - 66.66 = 33.34.
                        if (subSize == index) {
                            subjectLine1.setMoney(alteration.subtract(sumSubjectMoney).setScale(
                                    2, RoundingMode.HALF_UP));
                        }
                        // The tax split divides by 1 + rate/100, with rate/100 first rounded to
                        // two decimals; example: money 113 at rate 13 gives no-tax 100.00 and
                        // input tax 13.00.
                        if (subjectLine1.getTaxs() != null) {
                            BigDecimal _noTaxAmount = subjectLine1.getMoney().divide(
                                    subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)
                                            .add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal _inputTax = subjectLine1.getMoney().subtract(_noTaxAmount);
                            subjectLine1.setNoTaxAmount(_noTaxAmount);
                            subjectLine1.setInputTax(_inputTax);
                        }
                        sumSubjectMoney = sumSubjectMoney.add(subjectLine1.getMoney());
                        BigDecimal planAmount = subjectLine1.getPlanAmount() == null ? BigDecimal.ZERO : subjectLine1.getPlanAmount();
                        BigDecimal amount = subjectLine1.getMoney() == null ? BigDecimal.ZERO : subjectLine1.getMoney();
                        BigDecimal unPlan = subjectLine1.getUnPlanAmount() == null ? BigDecimal.ZERO : subjectLine1
                                .getUnPlanAmount();
                        subjectLine1.setPlanAmount(planAmount);
                        // Line surplus = plan amount − this line's money − its unplanned amount −
                        // what getSubjectHavePlan reports as already planned for the subject under
                        // this plan. Example: 5000 − 800 − 200 − 3000 = 1000.
                        BigDecimal PlanSurplus = planAmount.subtract(amount).subtract(unPlan);

                        List listParam = new ArrayList();
                        ServiceParam param = new ServiceParam();
                        param.setParam(subjectLine1.getProjectSubject().getOid());
                        param.setParamType(String.class);
                        listParam.add(param);
                        ServiceParam param2 = new ServiceParam();
                        param2.setParam(subjectLine1.getOid());
                        param2.setParamType(String.class);
                        listParam.add(param2);
                        ServiceParam param3 = new ServiceParam();
                        param3.setParam(vo.getContractPlan().getOid());
                        param3.setParamType(String.class);
                        listParam.add(param3);
                        BigDecimal havePlan = (BigDecimal) this.InvokeCtrlService("getSubjectHavePlan", listParam);

                        PlanSurplus = PlanSurplus.subtract(havePlan);

                        subjectLine1.setPlanSurplus(PlanSurplus);

                        BigDecimal subjectSum = subjectLine1.getAmount() == null ? BigDecimal.ZERO : subjectLine1.getAmount();
                        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
                        // 应对产品预算总金额
                        BigDecimal totalAlter = BigDecimal.ZERO;
                        List paramListAlter = new ArrayList();
                        paramListAlter.add(new ServiceParam(vo.getContract(), ContractVO.class));
                        paramListAlter.add(new ServiceParam(vo, ContractAlterationVVO.class));
                        paramListAlter.add(new ServiceParam(contractPlan.getOid(), String.class));
                        paramListAlter.add(new ServiceParam(subjectLine1.getProjectSubject().getOid(), String.class));
                        List rsALter = (List) this.InvokeCtrlService(ContractAlterationVDomain.GetContractPlanProductAssignMoney,
                                paramListAlter);
                        if (rsALter != null && rsALter.size() > 0) {
                            for (int i1 = 0; i1 < rsALter.size(); i1++) {
                                List temp = (List) rsALter.get(i1);
                                BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                                totalAlter = totalAlter.add(money);
                            }
                        }
                        BigDecimal subNoTaxAmount = BigDecimal.ZERO;
                        if (subjectLine1.getTaxs() != null) {
                            subNoTaxAmount = subjectLine1.getNoTaxAmount();
                        }
                        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
                        Collection productAssigns = subjectLine1.getContractAlterationVProductAssign();
                        ContractAlterationVProductAssignVO pLine = null;
                        if (productAssigns != null && productAssigns.size() > 0) {
                            Iterator pit = productAssigns.iterator();
                            while (pit.hasNext()) {
                                pLine = (ContractAlterationVProductAssignVO) pit.next();
                                if (pLine.getOprStatus() == 0) {
                                    pLine.setOprStatus((short) 2);
                                }
                                // Product rows are left unchanged when the alteration or the
                                // voucher's plan amount is missing or zero; rows with oprStatus 0
                                // are set to 2 before that test.
                                if (vo.getAlterstion() == null 
                                        || vo.getAlterstion().compareTo(BigDecimal.ZERO) == 0
                                        || vo.getContractPlanAmount() == null 
                                        || vo.getContractPlanAmount().compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }
                                BigDecimal assignMoney = null;
                                BigDecimal assignRate = (BigDecimal) pLine.getAddInfo().get("assignRate");
                                if (assignRate == null) {
                                    assignRate = BigDecimal.ZERO;
                                }
                                // should update assign rate if alteration is
                                // changed
                                if (vo.getOprStatus() == 2) {
                                    for (int i1 = 0; i1 < rsALter.size(); i1++) {
                                        List temp = (List) rsALter.get(i1);
                                        String product = (String) temp.get(0);
                                        if (product.equals(pLine.getProduct().getOid())) {
                                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                                            if (totalAlter.compareTo(BigDecimal.ZERO) != 0) {
                                                assignRate = money.divide(totalAlter, 10, BigDecimal.ROUND_HALF_UP);
                                            }
                                        }
                                    }
                                }

                                // Every product row but the last gets rate × the subject line's
                                // amount at two decimals; the last gets the amount minus the
                                // others, and its no-tax part is the line's no-tax minus the
                                // others', so both totals match the line exactly. Example: amount
                                // 1000 with three rates of 0.3333333333 gives 333.33, 333.33 and
                                // 333.34.
                                if (pit.hasNext()) {
                                    assignMoney = assignRate.multiply(subjectSum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = assignMoney.divide(
                                                subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)
                                                        .add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                } else {
                                    assignMoney = subjectSum.subtract(sumProduductAssignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = subNoTaxAmount.subtract(sumNoTaxAmount);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                }
                                pLine.setMoney(assignMoney);
                                // 计算单价 单价=分配总额/分配数量
                                BigDecimal price = BigDecimal.ZERO;
                                // Product unit price = money / quantity at two decimals, zero when
                                // quantity is missing or zero.
                                if (pLine.getSum() != null && pLine.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                    price = assignMoney.divide(pLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
                                }
                                pLine.setUnit(price);
                            }
                        }
                    }
                }
            }
        } else if (vo.getContract() != null && contractPlan == null) {
            //合同任务分配金额
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(vo.getContract(), ContractVO.class));
            List rs = (List) this.InvokeCtrlService(ContractAlterationVDomain.getContractAssignRate, paramList);
            if (rs != null && rs.size() > 0) {
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < rs.size(); i++) {
                    List temp = (List) rs.get(i);
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    total = total.add(money);
                }
                BigDecimal sumSubjectMoney = BigDecimal.ZERO;
                BigDecimal alteration = vo.getAlterstion() == null ? BigDecimal.ZERO : vo.getAlterstion();
                Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
                ContractAlterationVSubjectLineVO subjectLine1 = null;
                if (subjectLine != null && subjectLine.size() > 0) {
                    int subSize = 0;
                    Iterator its = subjectLine.iterator();
                    while (its.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) its.next();
                        if (subjectLine1.getOprStatus() != 3) {
                            subSize++;
                        }
                    }
                    Iterator it = subjectLine.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                        if (subjectLine1.getOprStatus() != 3) {
                            index++;
                        } else {
                            continue;
                        }
                        String subjectOid = null;
                        int i = 0;
                        for (i = 0; i < rs.size(); i++) {
                            List temp = (List) rs.get(i);
                            subjectOid = (String) temp.get(0);
                            if (subjectLine1.getProjectSubject() != null && subjectOid.equals(subjectLine1.getProjectSubject().getOid())) {
                                break;
                            }
                        }
                        if (i != rs.size()) {
                            List temp = (List) rs.get(i);
                            BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                            BigDecimal rate = BigDecimal.ZERO;
                            if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
                                rate = money.divide(total, 10, RoundingMode.HALF_UP);
                            }
                            subjectLine1.setMoney(alteration.multiply(rate).setScale(2,
                                    RoundingMode.HALF_UP));
                            // 计算单价=合计金额/数量
                            BigDecimal price = subjectLine1.getUnit();
                            // Without a plan an existing positive price is kept and the quantity
                            // (number) recomputed as money / price; only without a price is it
                            // derived from money / quantity. Example: money 50 at price 2.5 gives
                            // quantity 20.00.
                            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                                subjectLine1.setNumber(subjectLine1.getMoney().divide(price, 2, BigDecimal.ROUND_HALF_UP));
                            } else if (subjectLine1.getSum() != null && subjectLine1.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                price = subjectLine1.getMoney().divide(subjectLine1.getSum(), 2, BigDecimal.ROUND_HALF_UP);
                            }
                            subjectLine1.setUnit(price);
                            // 此处将未分配金额置为0
                            subjectLine1.setUnAssianMoney(BigDecimal.ZERO);
                        }
                        /**
                         * 此处只会执行一次，进行任务的尾差处理
                         **/
                        if (subSize == index) {
                            subjectLine1.setMoney(alteration.subtract(sumSubjectMoney).setScale(2,
                                    RoundingMode.HALF_UP));
                        }
                        sumSubjectMoney = sumSubjectMoney.add(subjectLine1.getMoney());
                        // 不含税金额以及进项税额计算
                        if (subjectLine1.getTaxs() != null) {
                            BigDecimal _noTaxAmount = subjectLine1.getMoney().divide(
                                    subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)
                                            .add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal _inputTax = subjectLine1.getMoney().subtract(_noTaxAmount);
                            subjectLine1.setNoTaxAmount(_noTaxAmount);
                            subjectLine1.setInputTax(_inputTax);
                        }
                        BigDecimal planAmount = subjectLine1.getPlanAmount() == null ? BigDecimal.ZERO : subjectLine1.getPlanAmount();
                        BigDecimal amount = subjectLine1.getMoney() == null ? BigDecimal.ZERO : subjectLine1.getMoney();
                        BigDecimal unPlan = subjectLine1.getUnPlanAmount() == null ? BigDecimal.ZERO : subjectLine1
                                .getUnPlanAmount();
                        subjectLine1.setPlanAmount(planAmount);
                        BigDecimal PlanSurplus = planAmount.subtract(amount).subtract(unPlan);
                        subjectLine1.setPlanSurplus(PlanSurplus);

                        BigDecimal subjectSum = subjectLine1.getAmount() == null ? BigDecimal.ZERO : subjectLine1.getAmount();
                        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
                        // 预算科目下所有产品行预算不含税金额合计
                        BigDecimal subNoTaxAmount = BigDecimal.ZERO;
                        if (subjectLine1.getTaxs() != null) {
                            subNoTaxAmount = subjectLine1.getNoTaxAmount();
                        }
                        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
                        Collection productAssigns = subjectLine1.getContractAlterationVProductAssign();
                        ContractAlterationVProductAssignVO pLine = null;
                        if (productAssigns != null && productAssigns.size() > 0) {
                            Iterator pit = productAssigns.iterator();
                            while (pit.hasNext()) {
                                pLine = (ContractAlterationVProductAssignVO) pit.next();
                                // Without a plan, product rows are skipped only when the
                                // alteration is missing or zero, and the rate stored when the rows
                                // were copied is always used.
                                if (vo.getAlterstion() == null || vo.getAlterstion().compareTo(BigDecimal.ZERO) == 0) {
                                    continue;
                                }
                                BigDecimal assignMoney = null;
                                BigDecimal assignRate = (BigDecimal) pLine.getAddInfo().get("assignRate");
                                if (assignRate == null) {
                                    assignRate = BigDecimal.ZERO;
                                }
                                if (pit.hasNext()) {
                                    assignMoney = assignRate.multiply(subjectSum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    sumProduductAssignMoney = sumProduductAssignMoney.add(assignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = assignMoney.divide(
                                                subjectLine1.getTaxs().getIncomeRates().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)
                                                        .add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                } else {
                                    assignMoney = subjectSum.subtract(sumProduductAssignMoney);
                                    if (subjectLine1.getTaxs() != null) {
                                        BigDecimal _noTaxAmount = subNoTaxAmount.subtract(sumNoTaxAmount);
                                        BigDecimal _inputTax = assignMoney.subtract(_noTaxAmount);
                                        pLine.setNoTaxAmount(_noTaxAmount);
                                        pLine.setInputTax(_inputTax);
                                    }
                                }
                                pLine.setMoney(assignMoney);
                                BigDecimal price = BigDecimal.ZERO;
                                if (pLine.getSum() != null && pLine.getSum().compareTo(BigDecimal.ZERO) != 0) {
                                    price = assignMoney.divide(pLine.getSum(), 2, BigDecimal.ROUND_HALF_UP);
                                }
                                pLine.setUnit(price);
                            }
                        }
                    }
                }
            }
        }

        // The answer is the recomputed plan surplus of the whole voucher, after which the voucher
        // is re-published and the edit UI rebuilt.
        addInitData("returnValue", calContractPlanSurplus());
        this.enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        initEditUI();
    }

    /**
     * With a plan, each subject line's surplus = its plan amount − (already planned for its
     * subject under this plan from getSubjectHavePlan + its own amount). Example: 5000 − (3000 +
     * 800) = 1200. Lines are named to the service by project subject, else company subject, and
     * every line in the collection is updated. Without a plan nothing changes.
     */
    public void setSubjectLine(ContractAlterationVVO vo) throws BfpException {
        if (vo.getContractPlan() == null) {
            return;
        }
        Collection subjectLine = vo.getLine("contractAlterationVSubjectLine");
        ContractAlterationVSubjectLineVO subjectLine1 = null;
        if (subjectLine != null && subjectLine.size() > 0) {
            Iterator it = subjectLine.iterator();
            while (it.hasNext()) {
                subjectLine1 = (ContractAlterationVSubjectLineVO) it.next();
                List listParam = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(subjectLine1.getProjectSubject() != null ? subjectLine1.getProjectSubject().getOid()
                        : (subjectLine1.getCompanySubject() == null ? null : subjectLine1.getCompanySubject().getOid()));
                param.setParamType(String.class);
                listParam.add(param);
                ServiceParam param2 = new ServiceParam();
                param2.setParam(subjectLine1.getOid());
                param2.setParamType(String.class);
                listParam.add(param2);
                ServiceParam param3 = new ServiceParam();
                param3.setParam(vo.getContractPlan().getOid());
                param3.setParamType(String.class);
                listParam.add(param3);
                BigDecimal planAmount = subjectLine1.getPlanAmount();
                planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
                BigDecimal havePlan = (BigDecimal) this.InvokeCtrlService("getSubjectHavePlan", listParam);
                havePlan = havePlan == null ? BigDecimal.ZERO : havePlan;
                BigDecimal amount = subjectLine1.getAmount();
                amount = amount == null ? BigDecimal.ZERO : amount;
                havePlan = havePlan.add(amount);
                BigDecimal plus = planAmount.subtract(havePlan);

                subjectLine1.setPlanSurplus(plus);
            }
        }

    }

    /**
     * Asks findPaymentpalnMet about this alteration under the key "contractAlteration" and answers
     * its text.
     */
    public void checkPaymentApplication() throws BfpException {
        setUiEvent(true);
        parseModeal();
        ContractAlterationVVO altVO = (ContractAlterationVVO) this.getValueObject();
        String info = "";
        List listParam = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam("contractAlteration");
        param.setParamType(String.class);
        listParam.add(param);

        param = new ServiceParam();
        param.setParam(altVO);
        param.setParamType((new BfpValueObject()).getClass());
        listParam.add(param);
        info = (String) this.InvokeCtrlService("findPaymentpalnMet", listParam);
        addInitData("returnValue", info);
    }
	/**
	 * Runs the amount spread on a stored voucher named by the "oid" parameter and saves the result
	 * directly. Its plan is reset to the contract's plan, its subject lines are rebuilt from the
	 * contract as in displayContractInfo but without index, cost project, tax and plan oid, and
	 * amounts are spread as in changeAlterationAmount without the tax split.
	 * DIRECTSAVEAUTOASSIGNSUJECTLINE saves the result and the list row is replaced.
	 */
	public void autoAssignAlteration() throws BfpException {
		setUiEvent(true); // 表示在界面操作事件中执行
		String oid = this.getParameter("oid");
		ContractAlterationVVO vo = (ContractAlterationVVO) this.findByPrimaryKey(new ContractAlterationVVO().getMClassValueObjectCode(), oid);
		ContractVO contract = vo.getContract();
		vo.setContractPlan(contract.getContractPlan());
		ContractPlanBookVO contractPlan = vo.getContractPlan();
		if (vo.getContractAlterationVSubjectLine() != null) {
			Iterator it = vo.getContractAlterationVSubjectLine().iterator();
			while (it.hasNext()) {
				ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it
						.next();
				// Lines with oprStatus 0 or 2 are set to 3 and kept; all other lines, including
				// ones already at 3, are dropped.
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
					ContractAlterationVSubjectLineVO contractAlterationVSubjectLine = (ContractAlterationVSubjectLineVO) this.createNewDetailValueObject(getMClass(new ContractAlterationVSubjectLineVO().getMClassCode()));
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
									assignRate = productShareLineVO.getAssignMoney().divide(subjectLine.getAmount(), 10, BigDecimal.ROUND_HALF_UP);
								}
								assignLineVO.setAddInfo("assignRate", assignRate);
								contractAlterationVSubjectLine.addLine("contractAlterationVProductAssign", assignLineVO);
							}
							
							n++;
						}
					}
					
					contractAlterationVSubjectLines.add(contractAlterationVSubjectLine);
					
					
					// Added through addLine, so the new lines join the retired ones in the
					// voucher.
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
					int subSize = 0;
					Iterator its = subjectLines.iterator();
					while (its.hasNext()) {
						if (((ContractAlterationVSubjectLineVO) its.next()).getOprStatus() != 3) {
							subSize++;
						}
					}
					Iterator it = subjectLines.iterator();
					int index = 0;
					while (it.hasNext()) {
						ContractAlterationVSubjectLineVO subjectLine = (ContractAlterationVSubjectLineVO) it
								.next();
						if (subjectLine.getOprStatus() == 3) {
							continue;
						}
						index++;
						if (subjectLine.getOprStatus() == 0) {
							subjectLine.setOprStatus((short) 2);
						}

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
						if (subSize == index) {
							// The last live subject line takes the remainder of the alteration, so
							// the live line amounts always add up exactly to the alteration. For example,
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
								if (pLine.getOprStatus() == 0) {
									pLine.setOprStatus((short) 2);
								}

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
									
									
									// Here the rate is recomputed from the plan's product money
									// for header oprStatus 0 as well as 2, and the skip test uses
									// the plan's own amount rather than the voucher's copy.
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
									
									// Same remainder rule for product rows as in
									// changeAlterationAmount, with no tax fields set.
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
		}else if(vo.getContract() != null && contractPlan == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getContract(),
					ContractVO.class));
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
					// This branch walks every line, deleted ones included, and the remainder goes
					// to whichever line the iterator returns last; the surplus has no
					// getSubjectHavePlan part.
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

								if (vo.getAlterstion() != null
										&& vo.getAlterstion().compareTo(
												BigDecimal.ZERO) != 0) {
									BigDecimal assignMoney = null;

									BigDecimal assignRate = (BigDecimal)pLine.getAddInfo().get("assignRate");
									if(assignRate==null){
										assignRate = BigDecimal.ZERO;
									}
									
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
		// The spread voucher is saved by the service, then published and put back into the list.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,
				ContractAlterationVVO.class));

		this.InvokeCtrlService(ContractAlterationVDomain.DIRECTSAVEAUTOASSIGNSUJECTLINE, paramList);
		
		
		this.addInitData("returnValue", "true");
		this.enrollOprValueObject(vo);
		this.initEditUI();
		this.addInitData("oprValueObject", vo);
		getBfpActivityContext().updateItem("queryList", vo);
	}

    /**
     * 明细栏自动分配,
     */
    public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
                                 BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
            throws BfpException {
        // Spreads assignMoney over the selected products, given as comma-separated productOids, by
        // their money in GetContractPlanProductAssignMoney rows, whose third column holds the
        // product structure oid. Each selected product but the last gets assignMoney × money /
        // total at two decimals and the last the remainder; example: 100 over monies 1 and 2 gives
        // 33.33 and 66.67. With no selected row the base class spread is used.
        JSONArray jsonArray = new JSONArray();
        List comboboxList = new ArrayList();
        ContractAlterationVVO alter = (ContractAlterationVVO) vo;
        ContractAlterationVSubjectLineVO _subject = null;
        Collection<ContractAlterationVSubjectLineVO> subjectLines = alter.getContractAlterationVSubjectLine();
        for (ContractAlterationVSubjectLineVO subject : subjectLines) {
            if (subject.getOid().equals(subjectOid)) {
                _subject = subject;
                break;
            }
        }
        // 所选产值设置
        int productNum = 0;
        productNum = productOids.split(",").length;
        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;//累计产值金额
        BigDecimal totalAlter = BigDecimal.ZERO;//累计合同产值
        List paramListAlter = new ArrayList();
        paramListAlter.add(new ServiceParam(alter.getContract(), ContractVO.class));
        paramListAlter.add(new ServiceParam(alter, ContractAlterationVVO.class));
        if (alter.getContractPlan() != null) {
            paramListAlter.add(new ServiceParam(alter.getContractPlan().getOid(), String.class));
        } else {
            paramListAlter.add(new ServiceParam(null, String.class));
        }
        paramListAlter.add(new ServiceParam(_subject.getProjectSubject().getOid(), String.class));
        List rsALter = (List) InvokeCtrlService(ContractAlterationVDomain.GetContractPlanProductAssignMoney,
                paramListAlter);
        if (rsALter != null && rsALter.size() > 0) {
            for (int i = 0; i < rsALter.size(); i++) {
                List temp = (List) rsALter.get(i);
                String productSturct = (String) temp.get(2);
                // Selection tests whether the oid list text contains the row's structure oid.
                if (productOids.contains(productSturct)) {
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    totalAlter = totalAlter.add(money);
                }
            }
            int n = 1;
            BigDecimal sumNotaxAmount = BigDecimal.ZERO;
            BigDecimal notaxAmount = BigDecimal.ZERO;
            // The no-tax total to hit is assignMoney − inputTax; the last product gets it minus
            // the earlier products' no-tax parts, each of those computed as money / (1 +
            // rate/100). Without a positive rate no-tax equals the money and input tax is zero.
            if (assignMoney.compareTo(BigDecimal.ZERO) != 0) {
                notaxAmount = assignMoney.subtract(inputTax);
            }
            for (int i = 0; i < rsALter.size(); i++) {
                List temp = (List) rsALter.get(i);
                String productSturct = (String) temp.get(2);
                if (productOids.contains(productSturct)) {
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    BigDecimal _assignMoney = BigDecimal.ZERO;
                    BigDecimal _noTaxAmount = BigDecimal.ZERO;//未税
                    BigDecimal _inputTax = BigDecimal.ZERO;//进项税额
                    if (n != productNum) {
                        // 等比例分配
                        _assignMoney = assignMoney.multiply(money).divide(totalAlter, 2, BigDecimal.ROUND_HALF_UP);
                        sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
                        if (incomeRates.compareTo(BigDecimal.ZERO) > 0) {
                            _noTaxAmount = _assignMoney.divide(
                                            incomeRates.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),
                                            2, BigDecimal.ROUND_HALF_UP);
                            _inputTax = _assignMoney.subtract(_noTaxAmount);

                            sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
                        } else {
                            _noTaxAmount = _assignMoney;
                        }
                    } else {
                        _assignMoney = assignMoney.subtract(sumProduductAssignMoney);
                        if (incomeRates.compareTo(BigDecimal.ZERO) > 0) {
                            _noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
                            _inputTax = _assignMoney.subtract(_noTaxAmount);
                        } else {
                            _noTaxAmount = _assignMoney;
                        }
                    }
                    BigDecimal price = BigDecimal.ZERO;
                    // With a non-zero unit price the quantity is money / price; otherwise the
                    // given number is passed through for every product.
                    if (unitPrice != null && unitPrice.compareTo(BigDecimal.ZERO) != 0) {
                        number = _assignMoney.divide(unitPrice, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    Map map = new HashMap();
                    map.put("productStruct", productSturct);
                    map.put("number", number);
                    map.put("unitPrice", unitPrice);
                    map.put("money", _assignMoney);
                    map.put("inputTax", _inputTax);
                    map.put("noTaxAmount", _noTaxAmount);
                    comboboxList.add(map);
                    n++;
                }
            }
        }
        jsonArray = JSONArray.fromObject(comboboxList);

        if (jsonArray.size() == 0) {
            super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,
                    "contractAlterationVSubjectLine.contractAlterationVProductAssign");
        } else {
            this.addInitData("returnValue", jsonArray.toString());
        }

    }

    /**
     * 检查是否需要核实
     */
    public void checkSubjectByContract() throws BfpException {
        // Answers "请核实" when unit-price cost and subject-not are on and there is no live subject
        // line. Otherwise, with unit-price cost on, it answers the text of the
        // checkContractSubjectOther service, and an empty string when that setting is off.
        setUiEvent(true);
        parseModeal();
        String info = "";
        ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();

        boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                (ProjectVO) vo.getProject());
        boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),
                (ProjectVO) vo.getProject());

        if (enableUnitpriceCost == true && enableSubjectNot == true) {
            if (vo.getSubjectLines() == null || vo.getSubjectLines().isEmpty()) {
                // 没有子项时需要核实
                this.addInitData("returnValue", "请核实");
                return;
            } else {
                // 所有子项都处于删除状态时同样需要核实
                boolean flag = true;
                Iterator it = vo.getSubjectLines().iterator();
                while (it.hasNext()) {
                    ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO) it.next();
                    if (su.getOprStatus() != 3) {
                        flag = false;
                        break;
                    }
                }
                if (flag == true) {
                    this.addInitData("returnValue", "请核实");
                    return;
                }
            }
        }

        if (enableUnitpriceCost == true) {
            // 调用服务--判断子项是否需要核实
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam(vo.getContract(), ContractVO.class);
            paramList.add(param);
            param = new ServiceParam(vo, ContractAlterationVVO.class);
            paramList.add(param);
            info = (String) InvokeCtrlService("checkContractSubjectOther", paramList);
        }
        this.addInitData("returnValue", info);

    }
    /**
     * 对合同进行明细栏和付款明细关联判断
     */
    public void checkPaymentRelated() throws BfpException {
        // Answers "false" when payment row rowId was copied from a contract payment item that a
        // different voucher with status 2 or 3 has also copied; otherwise "true". A row that is
        // not found, or has no source oid, answers "true".
        setUiEvent(true);
        parseModeal();
        String info = "true";
        ContractAlterationVVO altVO = (ContractAlterationVVO) getValueObject();
        Collection collection = altVO.getContractAlterationVPaymentLine();
        String rowId = this.getParameter("rowId");
        if (collection != null && !collection.isEmpty()) {
        	Iterator<ContractAlterationVPaymentLineVO> it = collection.iterator();
        	ContractAlterationVPaymentLineVO line = null;
        	// 查找当前行且带有源单行的付款明细
        	while (it.hasNext()) {
        		ContractAlterationVPaymentLineVO current = it.next();
        		if (current.getOid().equals(rowId) && !StringUtils.isEmpty(current.getSrcVoucherLineOid())) {
        			line = current;
        			break;
        		}
        	}
            if (line != null) {
                String sql = new StringBuilder("select mx.foid from TContractAlterationVPaymentLine mx,TContractAlterationV bg  where mx.fparent=bg.foid and bg.fstatus in(2,3) and mx.fparent<>'").append(String.valueOf(altVO.getOid()).replace("'", "''")).append("' and fSrcVoucherLineOid='").append(line.getSrcVoucherLineOid().replace("'", "''")).append("'").toString();
                BfpDao bfpDao = (BfpDao) (BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao", getLoginNo());

                List list = bfpDao.findBySQL(sql);
                if (list.size() > 0) {
                    info = "false";
                }
            }
        }
        addInitData("returnValue",info);
    }

    /**
     * 导出标准模板
     */
    @Override
    public void exportTemplateFile() throws BfpException {
        // For the row grid the fixed template file "ContractAlterationTemplate.xlsx" is named;
        // every other grid uses the base export.
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
        topconfig.getConfigProperty("bfp.transferFileHome");
        ServletActionContext.getServletContext().getRealPath("/");

        if ("row".equals(getParameter("grid"))) {
            addInitData("exportFilePath", "ContractAlterationTemplate.xlsx");
        }else {
            super.exportTemplateFile();
        }

    }

    /**
     * 支持主从结构行关联Grid按照Excel数据导入
     */
    public void importDataFromExcelHDGridRows() {
        // Turns the uploaded sheet into the column-list map the import service expects and reports
        // its "_info" text, or an error, in "errLog". The "uniqueKey" parameter must give the
        // master class's key columns joined by "^", e.g. "M.contract^alterationName" for master
        // code M; without it nothing is imported.
        MClass mClass = getMClass();
        Map uniqueKeys = new HashMap();
        if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
            // Each unique key entry is of the form class.property and is split at the last dot.
            // Entries without a dot are ignored. Without an entry for this master class's code
            // the import stops with the errLog tip.
            String uniques[] = getParameter("uniqueKey").split(",");
            for (int i = 0; i < uniques.length; i++) {
                if (uniques[i].contains(".")) {
                    int pos = uniques[i].lastIndexOf(".");
                    String k = uniques[i].substring(0, pos);
                    String v = uniques[i].substring(pos + 1);
                    uniqueKeys.put(k, v);
                }
            }
            uniqueKeys.put("_alertType_", getParameter("alertType"));
            String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
            if (pUniqueKey == null) {
                this.addInitData("errLog", "请设置主表主键,请核实!");
                return;
            }
            // After this the key columns are comma separated, e.g. "contract,alterationName", and
            // are split again below.
            pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

            StringBuffer sb = new StringBuffer();
            try {
                List fileItemList = (List) getBfpActivityContext().get("importDataFile");
                if (fileItemList != null && fileItemList.size() > 0) {
                    Map dm = getGridData(mClass, fileItemList);
                    List rows = (List) dm.get(mClass.getCode());
                    Map dataMap = new HashMap();
                    String subClses[] = getEditDetailProperty().split(",");
                    if (rows != null) {
                        Map infos = new HashMap();
                        Map parentMap = new HashMap();
                        Map item = (Map) rows.get(0);
                        Set<String> keys = item.keySet();
                        // 列名形如 子表_属性_序号 的归入子表，其余归入主表
                        for (String k : keys) {
                            String ks[] = k.split("_");
                            if (ks.length == 3) {
                                Map lm = (Map) infos.get(ks[0]);
                                if (lm == null) {
                                    lm = new HashMap();
                                    lm.put("parent", new ArrayList());
                                    lm.put("index", new ArrayList());
                                    infos.put(ks[0], lm);
                                }
                                List lps = (List) lm.get(ks[1]);
                                if (lps == null)
                                    lm.put(ks[1], new ArrayList());
                                // The highest index seen per child table, stored as "<child>Max",
                                // bounds the per-row loop below; example: columns "lineX_money_1"
                                // and "lineX_money_3" give a max of 3.
                                Integer maxC = (Integer) infos.get((new StringBuilder(String.valueOf(ks[0]))).append("Max").toString());
                                if (maxC == null)
                                    maxC = Integer.valueOf(0);
                                if (Integer.valueOf(ks[2]).intValue() > maxC.intValue())
                                    infos.put((new StringBuilder(String.valueOf(ks[0]))).append("Max").toString(), Integer.valueOf(ks[2]));
                            } else {
                                List lps = (List) parentMap.get(k);
                                if (lps == null)
                                    parentMap.put(k, new ArrayList());
                            }
                        }

                        String pks[] = pUniqueKey.split(",");
                        // Every master row gets a key "IMPORT" plus its key column values joined
                        // by "-", e.g. values C1 and A give "IMPORTC1-A"; child rows point to it
                        // through "addInfo.parent", which also becomes the child tables' foreign
                        // key code.
                        pUniqueKey = "addInfo.parent";
                        parentMap.put(pUniqueKey, new ArrayList());
                        for (Iterator rowIt = rows.iterator(); rowIt.hasNext();){
                            item = (Map) rowIt.next();
                            StringBuilder isb = new StringBuilder();
                            for (String pk : pks) {
                                isb.append(item.get(pk)).append("-");
                            }
                            item.put(pUniqueKey, (new StringBuilder("IMPORT")).append(isb.substring(0, isb.length() - 1)).toString());
                            Set parentPs = parentMap.keySet();
                            String improtDataInfo = "";
                            // Master columns are parallel lists with one entry per sheet row, in
                            // row order, so the service reads row n from position n of each list.
                            for (Iterator parentIt = parentPs.iterator(); parentIt.hasNext();) {
                                String p = (String) parentIt.next();
                                List list = (List) parentMap.get(p);
                                if ("improtDataInfo".equals(p)) {
                                    Object obj1 = item.get("addInfo.amount");
                                    Object obj2 = item.get("addInfo.alterDate");
                                    Object obj3 = item.get("addInfo.per");
                                    list.add(obj1 + "^" + obj2 + "^" + obj3);
                                } else if ("contract".equals(p)) {
                                    // A contract column holding a voucher id is replaced by the
                                    // title of the contract with that id and status 3, with quotes
                                    // doubled; an unknown id keeps the cell text.
                                    String str = (String) item.get(p);
                                    if (!StringUtils.isEmpty(str)) {
                                        str = str.trim().replace("'", "''");
                                    }
                                    String sql = new StringBuilder("select ftitle title from tcontract where fvoucherid='").append(str).append("' and fstatus=3 ").toString();
                                    List cons = findBySQLMap(sql);
                                    if (!CollectionUtils.isEmpty(cons)) {
                                        Map con = (Map) cons.get(0);
                                        String title = (String) con.get("title");
                                        list.add(title);
                                    } else {
                                        list.add(item.get(p));
                                    }

                                } else {
                                    list.add(item.get(p));
                                }
                            }

                            for (String l : subClses) {
                                Integer maxC = (Integer) infos.get((new StringBuilder(String.valueOf(l))).append("Max").toString());
                                if (maxC != null && maxC.intValue() > 0) {
                                    Map psm = (Map) infos.get(l);
                                    Set ps = psm.keySet();
                                    // Child entries are numbered 1 to the max; an entry whose
                                    // cells are all empty is skipped, otherwise each of its
                                    // columns, its index and its parent key are appended, so all
                                    // lists of a child table stay the same length.
                                    for (int i2 =1; i2 <= maxC.intValue(); i2++) {
                                        boolean allEmpty = true;
                                        for (Iterator psIt = ps.iterator(); psIt.hasNext();) {
                                            String p = (String) psIt.next();
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(i2).toString();
                                            if (!"parent".equals(p) && item.get(k) != null && !StringUtils.isEmpty(item.get(k).toString())) {
                                                allEmpty = false;
                                                break;
                                            }
                                        }
                                        if (allEmpty)
                                            continue;
                                        for (Iterator psIt = ps.iterator(); psIt.hasNext();) {
                                            String p = (String) psIt.next();
                                            List list = (List) psm.get(p);
                                            if ("index".equals(p)) {
                                                list.add(Integer.valueOf(i2));
                                                continue;
                                            }
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(i2).toString();
                                            if ("parent".equals(p))
                                            {
                                                list.add(item.get(pUniqueKey));
                                                continue;
                                            }
                                            list.add(item.get(k));
                                        }

                                    }

                                }
                            }

                        }

                        // The underscore entries describe each table to the service: row count,
                        // class, foreign key code, key data type and foreign class; child tables
                        // are stored under "Master.Child".
                        parentMap.put("_dataRowCount", Integer.valueOf(rows.size()));
                        parentMap.put("_MClassVO", mClass);
                        parentMap.put("_fkCode", null);
                        parentMap.put("_fkDataType", Short.valueOf((short) 2));
                        parentMap.put("_fkMClass", null);
                        dataMap.put(mClass.getCode(), parentMap);
                        for (String l : subClses) {
                            Map psm = (Map) infos.get(l);
                            if (psm != null) {
                                MClass mcl = getMClass(l);
                                List pss = (List) psm.get("parent");
                                psm.put("_dataRowCount", Integer.valueOf(pss.size()));
                                psm.put("_MClassVO", mcl);
                                psm.put("_fkCode", pUniqueKey);
                                psm.put("_fkDataType", Short.valueOf((short) 2));
                                psm.put("_fkMClass", mClass);
                                dataMap.put((new StringBuilder(String.valueOf(mClass.getCode()))).append(".").append(mcl.getCode()).toString(), psm);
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
                    // The import itself runs in the activity's "importData" service with the data
                    // map and the key settings.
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

            this.addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
        } else {
                this.addInitData("errLog", "请设置主表主键,请核实!");
            }

        }

    /**
     * 合同变更业务 合同的处理类型，一般为变更
     */
    @Override
    public void handleGetImportDataMap(Map map) throws BfpException {
        // After the base fills the map, missing master columns get defaults, one per contract row:
        // presenter "无" for each row, and handlingDate as the same list as applyDate.
        super.handleGetImportDataMap(map);
        if(map != null && map.get("ContractAlterationV") != null){
            Map map1 = (Map) map.get("ContractAlterationV");
            // A missing type column is filled, once per contract row, with the name of the first
            // approved alteration type whose reason is 6. This assumes the entry's contract list
            // is present.
            if(!map1.containsKey("type")){
                String sql ="select c.fname name from TALTERATIONTYPE c where c.FALTERATIONREASON=6 and c.fstatus=3 ";
                List ls = findBySQLMap(sql);
                if(ls != null && ls.size() > 0){
                    Map temp = (Map) ls.get(0);
                    String type = (String) temp.get("name");
                    List typeList = new ArrayList();
                    int cnt = ((List)map1.get("contract")).size();
                    for(int i = 0; i < cnt ; i++){
                        typeList.add(type);
                    }
                    map1.put("type",typeList);
                }
            }
            if(!map1.containsKey("presenter")) {
                List lst = new ArrayList();
                int cnt = ((List) map1.get("contract")).size();
                for (int i = 0; i < cnt; i++) {
                    lst.add("无");
                }
                map1.put("presenter", lst);
            }
            if(!map1.containsKey("handlingDate")) {
                List lst = (List) map1.get("applyDate");
                map1.put("handlingDate", lst);
            }
        }
    }

}
