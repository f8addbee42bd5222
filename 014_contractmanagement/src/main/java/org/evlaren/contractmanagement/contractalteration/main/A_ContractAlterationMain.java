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

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain{

	public static final String ALLALTERATIONLIST = "allAlterationList";
	
	protected void setBFPEditTableActions() throws BfpException{

		super.setBFPEditTableActions();
		// In view mode the subject-line table only gets a view action and the payment-line table
		// loses all row actions.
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

			actions.put("contractAlterationVSubjectLine", actionList);
			actions.remove("contractAlterationVPaymentLine");
			this.addInitData("editTableActions", actions);
		}
	}

	public String getDetailProperty() {
		return "contractAlterationVSubjectLine,contractAlterationVPaymentLine";
	}

	public String getEditDetailProperty() {
		return "contractAlterationVSubjectLine,contractAlterationVPaymentLine";
	}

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

	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		List actionLists = (List) this.getCurrentMActionList(null, null);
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

	public void execAction(MAction action) throws BfpException {

		// showReviewMoney is set only when a general-list action with that code is present and
		// permitted.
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
		
		// Both modify and showInformation publish the original contract total and the sum of other
		// alterations (excluding this oid), which the page uses for amount checks, then register
		// the vo as oprValueObject; a vo without a contract skips all of it.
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
			// Must be stored before the parent runs so that initialDetail can later read the flag
			// from the activity context.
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
		
		// vo is looked up again after every action but not used afterwards.
		ContractAlterationVVO vo = (ContractAlterationVVO)this.getValueObject();		
		if(!"create".equals(action.getCode()) && vo==null){
			vo = (ContractAlterationVVO)this.getCurrentValueObject();
		}
		if(!"create".equals(action.getCode())){
		}

	}

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")){
			ContractAlterationVVO vo = (ContractAlterationVVO)this.getValueObject();
			this.addInitData("subTitle",
					this.getSubTitleName((ContractAlterationVVO) this.getValueObject()));
			// The cast unboxes the setting, so a null setting value throws here.
			boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
			addInitData("enditIncomeTax", enditIncomeTax); // 设置是否编辑
			// vo is already dereferenced above, so only the contract and its taxs can be null at
			// this point.
			if(null!=vo && null!=vo.getContract() && null!=vo.getContract().getTaxs())
			{
				this.addInitData("incomeRates", vo.getContract().getTaxs().getIncomeRates()); // 设置所得税率的值
			}
			
			ContractSettingsVO contractSettingsVO =  ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(),vo.getProject());
			if (contractSettingsVO != null) {
				boolean contractAlterEnabled = contractSettingsVO.isContractAlterEnabled();   //契约管理 合同变更 启用
				boolean contractAlterEditable = contractSettingsVO.isContractAlterEditable();
				// When alteration is enabled but not editable, settlement is forced on; in that
				// case, and whenever alteration is disabled, the needSettlement field is locked.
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
			// Only the exact string "true" shows the in-matter modify view; a missing parameter
			// counts as false.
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

		
		// Sections are joined with commas; cost collection appears only when unit-price cost is
		// enabled, and change records only when the current value object has a contract, which
		// also places that contract's alteration list and titles in the activity context.
		StringBuffer sb = new StringBuffer();
		
		if(enableUnitpriceCost){
			sb.append("成本归集,");
		}
		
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
			// A missing flag is passed as an empty string so that the detail page always receives
			// a value.
			String flag=getBfpActivityContext().get("showInformation")==null?"":getBfpActivityContext().get("showInformation").toString();
			this.addInitData("flag", flag);
			// The view name is built from the request's property parameter, such as
			// mntDetailInitialcontractAlterationVSubjectLine.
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

	public void initData(MAction action) throws BfpException {

		if ("showInformation".equals(action.getCode())) {
			// In view mode these subject-line columns are registered with both status flags set to
			// true.
			this.enrollComponentStatus("contractAlterationVSubjectLine.companySubject_891304230935029603",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.projectSubject_891304230936344804",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.effectSignAmount_891304230937212007",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.sumAlterationAmount_891304230939238908",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.alterationAmount_891304230940837909",true,true);
			this.enrollComponentStatus("contractAlterationVSubjectLine.remark_89130423094159890A",true,true);			
		}
		super.initData(action);
	}

	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		List actionLists = (List) this.getCurrentMActionList(null, null);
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
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,getCompany(),null);

			Iterator it1 = titles.iterator();
			while (it1.hasNext()) {
				TableTitle tt = (TableTitle) it1.next();
				if (tt != null) {
					// The alterstion column is removed from the result when showReviewMoney was
					// not granted through the "_more" menu; the tax columns stay but are hidden
					// unless income-tax editing is enabled.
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

	public IBfpValueObject createNewValueObject() throws BfpException {

		ContractAlterationVVO vo = (ContractAlterationVVO) super
				.createNewValueObject();
		// The department is copied only when present; gestor and applicant are always the current
		// staff, and the amounts start at zero.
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

	public void modify() throws BfpException {
		super.modify();
		ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
		// The plan surplus is calculated before subject lines are filled in for the loaded
		// alteration.
		calContractPlanSurplus();
		setSubjectLine(alteration);
		
		if (alteration.getSubjectLines() == null || alteration.getSubjectLines().size() == 0) {
			addInitData("subjectSize", "false");
		} else {
			addInitData("subjectSize", "true");
		}
		// A snapshot taken before editing is kept as oldVO; if cloning fails the stack trace is
		// printed and editing goes on without it.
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
		this.setUiEvent(true);
		String component = (String) getParameter("component");
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) getValueObject();

		// 合同
		if (component != null && component.equals("contract")) {

			// The existing scheme parameters are read from the main context under login number
			// plus activity code, then written with the project to the activity context; a null
			// map is replaced by an empty one so the project is still passed.
			Map viewSchemeParam = (Map) getBfpMainContext()
					.getContext(getLoginNo() + (String) getParameter("activitycode"))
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
			// The prompt filter limits contracts to the alteration's company and project (or to
			// contracts without a project), and excludes contracts with a stop application whose
			// status is not 1 or 7, or a settlement of type 2 or 3 whose status is not 1 or 7.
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
			ContractPlanBookVO contractPlanVO = alterationVVO.getContractPlan();
			if(contractPlanVO!=null ){
				String subjectOidsString = this.getSubjectOidsByContractPlan(contractPlanVO,
						"projectSubject");
				// Default class permission is switched off so that the prompt offers only the
				// subjects of the contract plan given in promptSubjectCondition.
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
		// Set on every branch, including the ones that add no condition.
		this.addInitData("returnValue", "true");
	}

	/**
	 * Builds a quoted, comma-separated oid list from the plan's subject lines, taking project
	 * accounts for "projectSubject" and company accounts for "companySubject"; any other type
	 * yields ''. For two lines with oids A and B the result is 'A','B'.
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

		// A trailing comma exists whenever any oid was appended, so it is dropped; with no
		// matching lines the result is '' so the caller's "oid in (...)" clause stays valid and
		// matches no real subject.
		if (buffer.length() > 0
				&& buffer.substring(buffer.length() - 1).equals(",")) {
			buffer.deleteCharAt(buffer.length() - 1);
		} else {
			buffer.append("''");
		}
		return buffer.toString();
	}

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
		// The alteration amount is reset to the natural amount, and the contract and subject lines
		// are cleared, because they belong to the previous project.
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
		// The alteration amount is always saved equal to the natural amount.
		alteration.setAlterstion(alteration.getNaturalAmount());
		return super.tempSave(alteration);
	}

}
