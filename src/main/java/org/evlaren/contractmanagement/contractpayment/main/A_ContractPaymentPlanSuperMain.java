/*
 * Runs the contract payment plan voucher screen on top of ContractBaseMain: it fills in new
 * vouchers, decides which detail tabs and grid columns appear, builds where-clauses for lookup
 * pickers, answers page requests (those calling setUiEvent reply through returnValue) and
 * validates amounts before save. Editing relies on modify running first, since it keeps a clone
 * under old_paymentPlanVVO in the activity context that the amount checks subtract. The activity
 * context also caches per-contract lists under keys built from the contract oid, which save and
 * remove reset. Linked invoices stay in the session between requests until certain operations
 * clear them.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import cn.hutool.core.collection.CollectionUtil;
import com.opensymphony.xwork.ActionContext;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.SupplyOrderVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;
import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import net.sf.json.JSONArray;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.util.LinkedHashSet;
import org.evlaren.common.util.Jacksons;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import bsh.EvalError;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import java.text.SimpleDateFormat;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.help.ContractHelper;
import org.evlaren.core.controller.ServiceContext;
import java.util.HashSet;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.io.IOException;
import java.math.RoundingMode;
import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import com.opensymphony.util.BeanUtils;
import javax.servlet.http.HttpServletResponse;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPayProductAssignLineVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import java.util.LinkedHashMap;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.salemangement.constant.BillTypeCon;

/**
 * Main logic of contract payment plans.
 */
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements
		IA_ContractPaymentPlanSuperMain {

	private static final long serialVersionUID = -6123643672086371385L;
	// Same text the class uses as an init-data flag and as the suffix of the per-contract
	// plan-list key in the activity context; save and remove reset that key after changes.
	public static final String ALLPAYMENTPLANLIST = "allPaymentPlanList";
	// Matches the bean property exposed by getContractInfo(), the HTML contract summary block.
	public static final String MODELCONTRACTINFO = "contractInfo";
	
	// Voucher type code reused as the session key for linked invoices, as the class oid in the
	// payment-book SQL, as the key of the bill title list and as the source value that marks an
	// invoice as belonging to this voucher.
	public static final String voucherType = "A_ContractPaymentPlan";
	
	// Names the detail collections loaded with a voucher, comma separated; the edit variant below
	// swaps contractPaymentPlanVLine for monthBudgetPlanline and keeps the other three.
	public String getDetailProperty() {
		return "contractPaymentPlanVLine,contractPaymentPlanVSubjectLine,contractPaymentInvoiceLine,supplyOrder";
	}
	
	public String getEditDetailProperty(){
		return "monthBudgetPlanline,contractPaymentPlanVSubjectLine,contractPaymentInvoiceLine,supplyOrder";
	}

	/**
	 * 覆盖超类方法，当用户点击“创建”时，进行一些初始化工作
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// super creates the blank voucher with framework defaults; the lines after it only fill in
		// the people and dates a new application starts with.
		ContractPaymentPlanVVO newVO = (ContractPaymentPlanVVO) super
				.createNewValueObject();
		// Handler, applicant and applying department all come from the logged-in user's staff
		// record, and each date field gets its own java.sql.Date of the current moment.
		newVO.setGestor(this.getUser().getStaff());
		newVO.setHandlDate(new Date(System.currentTimeMillis()));
		newVO.setApplyman(this.getUser().getStaff());
		newVO.setApplyDate(new Date(System.currentTimeMillis()));
		newVO.setPaymentPlanDate(new Date(System.currentTimeMillis()));
		newVO.setApplyDepartment(this.getUser().getStaff().getDepartment());
		return newVO;
	}
	
	/**
	 * 覆盖超类方法，当用户点击上工具栏上的按钮进行单据的提交操作时，执行一些操作
	 */
	public void execAction(MAction action) throws BfpException {
		// The framework action runs first, so the value object read afterwards already reflects
		// it.
		super.execAction(action);
		ContractPaymentPlanVVO valueObject = (ContractPaymentPlanVVO)this.getValueObject();
		// For every action except create, a missing value object falls back to
		// getCurrentValueObject.
		if (!"create".equals(action.getCode())){
			if(valueObject == null){
				valueObject = (ContractPaymentPlanVVO)getCurrentValueObject();
			}
		}
		if (!"create".equals(action.getCode())){
		}
	}
	/**
	 * 
	 * 将付款计划中的无款项计划选项更换一下，并刷新编辑界面。
	 * @throws BfpException 
	 * 
	 */
	public void changeUnPlanPayMent() throws BfpException{
		// Re-renders the edit form after the unplanned-payment option changes; getExecActionResult
		// routes this action back to mntInput, and getSubTitleName then shows or hides the
		// fund-plan tab from the new flag.
		initEditUI();
	}
	
	
	public void onExecute(MAction action) throws BfpException {
		// Base handling runs first; the extra page data is only added when that step registered an
		// edit object under oprValueObject.
		super.onExecute(action);
		
		if(hasInitData("oprValueObject")){
			// getSubTitleName does more than build the caption: it also sets the init flags
			// (zijihua, enableSubject, paymentItems, supplyOrder and others) that decide which
			// detail tabs the page renders.
			addInitData("subTitle", getSubTitleName((ContractPaymentPlanVVO)getValueObject()));
			IBfpValueObject vo = this.getValueObject();
			// Contract settings are read per company with no project; the Boolean cast unboxes, so
			// the setting has to resolve to a Boolean value.
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), null);
			addInitData("enditIncomeTax", enditIncomeTax);
			
			// Clears the session invoice state for create, modify, changeCompany, changeProject
			// and showInformation, so a fresh screen does not inherit invoices picked on a
			// previous voucher.
			clearSessionByOpreration(this.getParameter("operation"));
			
			boolean enableOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enableOffsetPay,
					vo.getCompany(), null);
			addInitData("enableOffsetPay", enableOffsetPay);
			// contractPayBill is read from the company-level settings object rather than through
			// getContractSettingValue.
			ContractSettingsVO conSet =ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
			addInitData("contractPayBill",conSet.isContractPayBill());
		}

	}
	// Builds the comma-separated list of detail tab captions and, as side effects, publishes the
	// flags and lists that back those tabs. The attachment caption is appended last in every case,
	// so the result never ends with a comma; with every feature on and supply orders present it
	// lists fund plan, cost collection, payment records, payment terms, invoices, material orders
	// and attachments in that order.
	public String getSubTitleName(ContractPaymentPlanVVO vo)throws BfpException {
		StringBuffer sb = new StringBuffer();
		// Fund-plan checking starts from the company/project setting and may be switched off by
		// the partner or project exemption lists (see getContractPaymentProject).
		boolean whetherCheckFinancingV = getContractPaymentProject(vo);
		
		addInitData("whetherCheckFinancingV", whetherCheckFinancingV);
		
		//合同级付款申请是否允许不选择资金计划（财务付款）
		boolean contractPaymentAllows = (Boolean) ContractSettingsUtil.getInstance()
						.getContractSettingValue(ContractSettingEnum.contractPaymentAllows,
									vo.getCompany(), vo.getProject());
		//检查是否进行资金计划审批合同级设置,以页面设置为优先
		//判断是否界面选择为无款项付款计划
		if ((whetherCheckFinancingV) 
				&&(!whetherCheckFinancingV||!contractPaymentAllows||!vo.isUnPlanPayMent())&&!vo.isUnPlanPayMent()) {//需要资金计划的情况下出现
			sb.append("资金计划明细,");
			addInitData("zijihua", true);
			// The check level is passed to the page only together with the fund-plan tab.
			addInitData("whetherCheckFinancingCheckLevel",ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.whetherCheckFinancingCheckLevel, vo.getCompany(), vo.getProject()));
		}else{	
			addInitData("zijihua", false);
		}
		boolean enableSubject = true;
		// The cost-collection tab depends on unit-price cost being enabled for the company and
		// project; the project is cast to ProjectVO for that call.
		enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(
				vo.getCompany(), (ProjectVO) vo.getProject());
		addInitData("enableSubject", enableSubject);//控制是否使用成本科目
		CompanyVO company=null;
		if (vo!=null){
			company =vo.getCompany();
		}
		if (enableSubject) {//需要成本归集的情况下出现
			sb.append("成本归集,");
		}
		sb.append("已申请付款记录,");
		// The payment-record tab is always listed; its rows and column titles go into the activity
		// context under allPaymentPlanListList and allPaymentPlanListTitle for the grid to read.
		List allPaymentPlanList = getAllPaymentPlanList();
		addInitData("allPaymentPlanList", true);
		getBfpActivityContext().put("allPaymentPlanListList",
				allPaymentPlanList);
		getBfpActivityContext().put("allPaymentPlanListTitle",
				getPaymentPlanTitle());
		ContractVO contract = vo.getContract();
		// Payment terms come from the per-contract cache in getPaymentItems; a null contract or an
		// empty term list leaves the tab out.
		List paymentItems = getPaymentItems(contract);
		if(paymentItems!=null&&!paymentItems.isEmpty()){
			sb.append("付款条款,");
			addInitData("paymentItems",true);
			this.getBfpActivityContext().put("paymentItemsList", paymentItems);
		}
		// enableBill drives both the invoice tab and the financeEnginEnable flag; the supplyOrder
		// flag starts equal to it.
		boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		addInitData("supplyOrder", enableBill);
		if(enableBill){
			sb.append("发票,");
			Collection<SupplyOrderVO> orders= vo.getSupplyOrder();
			// The material-order tab needs enableBill and at least one supply order on the
			// voucher; with none, the supplyOrder flag is turned back off.
			if(CollectionUtil.isNotEmpty(orders)){
				sb.append("材料订单明细,");
			}else{
				addInitData("supplyOrder",false);
			}
		}
		addInitData("financeEnginEnable", enableBill);
		
		
		sb.append("附件");
		return sb.toString();
	}
	// Decides whether fund-plan approval applies to this voucher. It starts from the
	// whetherCheckFinancingV setting and, only when that is on, clears it if the contract's party
	// A appears in the partner exemption set or the voucher's project appears in the project
	// exemption set. Matching is a substring test of the oid against the exemption oids joined by
	// CollectionKeyToString on their oid key.
	public boolean getContractPaymentProject(ContractPaymentPlanVVO vo) throws BfpException {
		//检查是否进行资金计划审批合同级设置
		boolean whetherCheckFinancingV = (Boolean)ContractSettingsUtil.getInstance()
							.getContractSettingValue(ContractSettingEnum.whetherCheckFinancingV,
										vo.getCompany(), vo.getProject());
		if(whetherCheckFinancingV){//如果进行了资金计划检查的情况下才判断公司与项目设置
			Set contractPaymentAPartner  = (Set) ContractSettingsUtil.getInstance()
			.getContractSettingValue(ContractSettingEnum.contractPaymentAPartner,
					vo.getCompany(), vo.getProject());
			Set contractPaymentProject  = (Set) ContractSettingsUtil.getInstance()
			.getContractSettingValue(ContractSettingEnum.contractPaymentProject,
					vo.getCompany(), vo.getProject());
			if(contractPaymentAPartner!=null && !contractPaymentAPartner.isEmpty()){//按合作方设置资计划是否允许,默认为卡方
				// The exemption set is flattened to one string of oids; contains then checks
				// whether the party A oid occurs in it.
				String contractPaymentAPartnerStr = StringUtils.CollectionKeyToString(contractPaymentAPartner, "oid");
				// A missing contract or party A yields an empty oid, which the isEmpty guard
				// treats as no match.
				String cOid = vo.getContract()==null?"":vo.getContract().getPartA()==null?"":vo.getContract().getPartA().getOid();
				if(!StringUtils.isEmpty(contractPaymentAPartnerStr)&&!StringUtils.isEmpty(cOid)&&contractPaymentAPartnerStr.contains(cOid)){
					whetherCheckFinancingV = false;
				}
				// With partner exemptions configured, the project list is still consulted, but
				// only when the voucher has a project.
				if(vo.getProject()!=null&&contractPaymentProject!=null && !contractPaymentProject.isEmpty()){//按项目设置资计划是否允许,默认为卡方
					String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
					String projectOid = vo.getProject().getOid();
					if(!StringUtils.isEmpty(contractPaymentProjectStr)&&contractPaymentProjectStr.contains(projectOid)){
						whetherCheckFinancingV = false;
					}
				}
			}else if(contractPaymentProject!=null && !contractPaymentProject.isEmpty()){//按项目设置资计划是否允许,默认为卡方
				String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
				String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
				if(!StringUtils.isEmpty(contractPaymentProjectStr)&&!StringUtils.isEmpty(projectOid)&&contractPaymentProjectStr.contains(projectOid)){
					whetherCheckFinancingV = false;
				}
			}
		}
		return whetherCheckFinancingV;
	}
	/**
	 * 
	 *@Description 得到付款条款
	 * @param vo 合同
	 * @throws BfpException
	 */
	public List getPaymentItems(ContractVO vo)throws BfpException {
		if(vo==null){
			return null;
		}
		List allContractPaymentItemsList = (List)getBfpActivityContext().get(vo.getOid()+"findAllContractPaymentItems");
		if(allContractPaymentItemsList==null){
			// ParamList serves only as a List implementation carrying the single ContractVO
			// parameter to the control service.
			List<ServiceParam> paramList = new ParamList();
	        ServiceParam param = new ServiceParam(); 
	          //合同条件
	        param.setParam(vo);
	        param.setParamType(ContractVO.class);
	        paramList.add(param);
			List<ContractPaymentItemsVO> rs = (List)this.InvokeCtrlService("findAllContractPaymentItems", paramList);
			if ((rs!=null)&&(!rs.isEmpty())) {
				// Ascending by index: for terms with indexes 3, 1 and 2 the subtraction yields the
				// signs that order them 1, 2, 3.
				Collections.sort(rs, new Comparator() {
					public int compare(Object o1, Object o2) {
						int ret = 0;
						ret = ((ContractPaymentItemsVO)o1).getIndex()
						  -((ContractPaymentItemsVO)o2).getIndex();
						return ret;
					}
				});
				allContractPaymentItemsList = rs;
			}
			getBfpActivityContext().put(vo.getOid()+"findAllContractPaymentItems", allContractPaymentItemsList);
		}
		return allContractPaymentItemsList;
	}
	/**
     * 根据给定的参数，生成JqGridData对象
     * @param params     jqGrid的查询对象，包括排序，查询条件等
     * @param dataList   数据的集合
     * @param page       分页信息对象
     * @param property   操作的对象属性名
     * @param mActivity  操作对象的元数据结构
     * @return
     * @throws BfpException 
     */
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if(("supplyOrder").equals(property)){
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				SupplyOrderVO item = (SupplyOrderVO) it.next();
				// Each value has the form voucher id, voucher id, oid (for example P1,P1,x9);
				// getTableMUIItem adds read-only columns bound to addInfo.supplyVoucherID and
				// addInfo.supplyOrderID that show these strings.
				item.setAddInfo("supplyVoucherID", item.getSupplyVoucherID().getVoucherID()+","+item.getSupplyVoucherID().getVoucherID()+","+item.getSupplyVoucherID().getOid());
				item.setAddInfo("supplyOrderID", item.getSupplyOrderID().getVoucherID()+","+item.getSupplyOrderID().getVoucherID()+","+item.getSupplyOrderID().getOid());
			}
		}
		JSONObject datas = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) this.getValueObject();
		return datas;
	}

	/**
	 * 当用户点击明细区的明细控制按钮时，初始化界面状态
	 */
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = this.getParameter("property");

		if (propertyStr != null && !"".equals(propertyStr)) {
			if ("monthBudgetPlanline".equals(propertyStr)) {
				// The table rows are read from the OGNL value stack under model.detailTableData.
				Collection dataList = (Collection) ActionContext.getContext()
						.getValueStack().findValue("model.detailTableData");
				if (dataList != null) {
					// Works on a copy so removing rows does not alter the collection held by the
					// model.
					List detailTableData = new ArrayList(dataList);
					// 删除被删除的行，cm记录被删除的行和新增行在一张表，需要删除出已经删除的行
					for (Iterator it = detailTableData.iterator(); it.hasNext();) {
						DetailValueObject line = (DetailValueObject) it.next();
						if (line != null && line.getOprStatus() == 3) {
							it.remove();
						}
					}
					// Rows are ordered by budgetItem before being handed to the page as
					// detailTableData.
					CollectionUtils.sort(detailTableData, "budgetItem", false);
					this.addInitData("detailTableData", detailTableData);
				}
			}
		}
	}
	/**
	 * 重载父类方法，按动作代码确定返回的视图
	 * 
	 * @return
	 */
	public String getExecActionResult(MAction action) {
		// 按明细来定返回的视图
		if ("changeContract".equals(action.getCode())) {
			return "mntInput";
		} else if ("showWorkFlow".equals(action.getCode())) {
			return "workflow";
		} else if ("subjectAmountAutoShare".equals(action.getCode())) {
			return "none";
		} else if("showInformation".equals(action.getCode())){
			return "showInformation";
		} else if("changeContractPaymentItem".equals(action.getCode())){
			return "mntInput";
		} else if("changeUnPlanPayMent".equals(action.getCode())){
			return "mntInput";
		} else if ("ProductAssign".equals(action.getCode())) {
			return "mntDetailInputContractPaymentPlanVSubjectLine";
		} else if ("initialDetail".equals(action.getCode())) {
			return "mntDetailInitial" + this.getParameter("property");
		}  else if ("initcontractPayProductAssignLine".equals(action.getCode())) {
			return "none";
			//物资分配明细行修改时不需要执行任何后台操作
		} else if ("refreshContractPaymentPlanV".equals(action.getCode())) {
			return "mntInput";
		} else if ("budgetExecuteDetail".equals(action.getCode())) {
			return "budgetExecuteDetail";
		}
		return super.getExecActionResult(action);
	}

	// Fills the activity context with the rows and column titles of the budget execution grid;
	// getExecActionResult maps this action to the budgetExecuteDetail view.
	public void budgetExecuteDetail() throws BfpException {
		this.getBfpActivityContext().put("budgetExecuteDetailList", getBudgetExecuteDetailList());
		this.getBfpActivityContext().put("budgetExecuteDetailTitle",getBudgetExecuteDetailTitle());
	}
	// Column definitions for that grid. The first three are hidden zero-width key columns; the
	// visible names match the map keys produced by getBudgetExecuteDetailList, partly SQL aliases
	// and partly (costSubject, evaluatePerson) filled in Java.
	public List getBudgetExecuteDetailTitle(){
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("rowid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("rowindex");
		tt.setWidth(0);
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("budgetSubject");
		tt.setDisplay("预算科目");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("fyear");
		tt.setDisplay("年度");
		tt.setWidth(60);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("fmonth");
		tt.setDisplay("月");
		tt.setWidth(40);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("budgetAmount");
		tt.setDisplay("预算金额");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("budgetExecute");
		tt.setDisplay("累计已执行金额");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("budgetEnd");
		tt.setDisplay("剩余未使用金额");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("costSubject");
		tt.setDisplay("成本科目");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("evaluatePerson");
		tt.setDisplay("本次申请付款金额");
		tt.setWidth(100);
		titleList.add(tt);
		return titleList;
	}

	// Doubles single quotes so a value can sit inside an SQL literal the caller has already
	// quoted: O'Neil becomes O''Neil. A null turns into the text null through String.valueOf.
	private static String sqlText(Object value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 主数据回显获取
	 */
	public List getBudgetExecuteDetailList() throws BfpException{
		// Pulls the posted form values into the value object so the query uses what is on screen.
		parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		Map dataMap = new HashMap();
		if(vo != null && vo.getContractPaymentPlanVSubjectLine() != null ){
			String sqlw = "";
			String where = " where 1=1  and  book.fCompanyOid='"+sqlText(vo.getCompany().getOid())+"' ";
			String subjectName="";
			if(vo.getProject() != null && !StringUtils.isEmpty(vo.getProject().toString())){//项目付款
				// Project vouchers map subjects to budget items through project account lines,
				// others through company-and-project account lines; the book filter follows the
				// same split.
				sqlw = " select FBUDGETITEMS from tProjectAccountLine where foid in " ;
				subjectName+=",costSubject=( select top 1 b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tProjectAccountLine where foid  in ";
				where += " and book.fproject ='"+sqlText(vo.getProject().getOid())+"' ";
			}else{
				sqlw = " select FBUDGETITEMS from tCmpAndProAccountLine where foid in " ;
				subjectName+=",costSubject=( select top 1  b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tCmpAndProAccountLine where foid in ";
				where += " and book.fproject  is  null " ;
			}
			if(vo.getDepartment()!= null ){
				where += " and book.fdepartment='"+sqlText(vo.getDepartment().getOid())+"'";
			}else{
				where += " and book.fdepartment is null " ;
			}
			Calendar cal = Calendar.getInstance();
			// Calendar months are zero-based, hence the +1: a handling date in March gives month
			// 3.
			cal.setTime(vo.getHandlDate());
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH)+1;
			where += " and book.fyear='"+year+"' and book.fmonth='"+month+"' ";
			//取合同付款计划明细行择已存在科目
			Collection coll = vo.getContractPaymentPlanVSubjectLine();
			String subjectWhere = "";
			for(Iterator it = coll.iterator();it.hasNext();){
				ContractPaymentPlanVSubjectLineVO subjectLine = (ContractPaymentPlanVSubjectLineVO)it.next();
				if(vo.getProject() != null){
					// Each subject oid is escaped and quoted and the trailing comma is cut
					// afterwards; with no lines the subject filter is simply left out.
					subjectWhere += "'"+sqlText(subjectLine.getProjectSubject().getOid())+"',";
				}else{
					subjectWhere += "'"+sqlText(subjectLine.getCompanySubject().getOid())+"',";
				}
			}
			if(!"".equals(subjectWhere)){
				subjectWhere = subjectWhere.substring(0, subjectWhere.length() - 1);
				subjectName+="  ( "+subjectWhere+" ) ) b where b.FBUDGETITEMS=budgetS.foid ) ";
				sqlw += "  ( "+subjectWhere+" )";
				where +=" and book.fsubject in ("+sqlw+")";
			}

			String sql = " select budgetS.foid budgetOid, budgetS.fcode+':'+budgetS.fname  budgetSubject,book.fyear,book.fmonth,book.fbudgetAmount budgetAmount, "
					+ "(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetExecute,book.fbudgetAmount-(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetEnd  "
					+ " from tAnnualBudgetBook  book"
					+ "  left join TBudgetItems budgetS on  book.fsubject=budgetS.fOid"+where
					+ " and book.fpartA='"+sqlText(vo.getContract().getPartA().getOid())+"'";
			// A page size of Integer.MAX_VALUE on page 1 returns every matching row in a single
			// page.
			BfpDao dao =(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			List rs= dao.findBySQLPage(sql,"budgetOid", Integer.MAX_VALUE, 1);
			List list = new ArrayList();
			 int index = 1;
			//填充明细集合
			 for(Iterator it = coll.iterator();it.hasNext();){
				 ContractPaymentPlanVSubjectLineVO subjectLine = (ContractPaymentPlanVSubjectLineVO)it.next();
				 if(subjectLine.getOprStatus()!=3){//非删除状态的行才返回到前台
			
					 // Project vouchers match through the project subject's budget item, others
					 // through the company subject's, the same split used to build the query.
					 if(vo.getProject() != null  && !StringUtils.isEmpty(vo.getProject().toString())){//项目付款
						 if(subjectLine.getProjectSubject().getBudgetItems() != null){
							 if(rs != null ){
								 for(Iterator its = rs.iterator();its.hasNext();){
									 Map map =(Map) its.next();
									 String costSubject =(String) map.get("budgetOid");
									 if(subjectLine.getProjectSubject().getBudgetItems().getOid().equals(costSubject)){
										 map.put("oid", subjectLine.getOid());
										 map.put("rowid", subjectLine.getOid());
										 map.put("costSubject", subjectLine.getProjectSubject().getCode()+":"+subjectLine.getProjectSubject().getName());
										 // A line without an applied amount shows zero in the
										 // evaluatePerson column.
										 map.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
										 // The SQL row map is reused across lines, so a copy is
										 // added; a budget row matched by two lines appears twice,
										 // each copy with its own line's values.
										 list.add(new HashMap(map));
									}
								 }
							 }
						 }
					 }else{
						 if(subjectLine.getCompanySubject().getBudgetItems() != null ){
							 if(rs != null){
								 for(Iterator its = rs.iterator();its.hasNext();){
									 Map map =(Map) its.next();
									 String costSubject =(String) map.get("budgetOid");
									 if(subjectLine.getCompanySubject().getBudgetItems().getOid().equals(costSubject)){
										 map.put("oid", subjectLine.getOid());
										 map.put("rowid", subjectLine.getOid());
										 map.put("costSubject", subjectLine.getCompanySubject().getCode()+":"+subjectLine.getCompanySubject().getName());
										 map.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
										 list.add(new HashMap(map));
									}
								 }
							 }
						 }
					 }
			
				}
			}
			return list;
		}
		return null;
	}

	// Post-processes grid JSON. The budget execution grid only gets a highlight colour on the
	// evaluatePerson cell. Every other grid gets realPayedMoney per row: one query per row sums
	// nowPayment of finance pay lines with fStatus 3 and account type 2 whose payment-book entry
	// points at this voucher class and the row's oid.
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException{
		JSONObject datas = super.getJqGridJsonData(params, dataList, page); 
		if("budgetExecuteDetailLine".equals(params.get("name"))){
			JSONArray list = (JSONArray)datas.get("rows");
			for(int i= 0;i<list.size();i++){
				JSONObject sd =(JSONObject) list.get(i);
				sd.put("evaluatePersonColor", "#FAFAD2");
			}
			return datas;
		}
		JSONArray list = (JSONArray)datas.get("rows");
		for(int i = 0;i<list.size();i++){
			JSONObject sd = (JSONObject) list.get(i);
			String oid = (String) sd.get("oid");
			String sql = " SELECT isnull(SUM(FnowPayment), 0.00) finAmount FROM TFinancePayMakeLine line LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent  WHERE make.fStatus=3 and fcurrentAccountType=2 AND line.fBookOid IN (  "
					+ "SELECT book.foid FROM TSERVICECOMEGOBOOK book WHERE book.fmclassOid='A_ContractPaymentPlan' and fmclassNameOid='"+sqlText(oid)+"') ";
			// isnull makes the sum zero when nothing has been paid, so one row is expected; the
			// null check below still covers a missing value.
			List rs = findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(rs)){
					Map map = (Map)rs.get(0);
					BigDecimal finAmount = (BigDecimal) (map.get("finAmount")==null? BigDecimal.ZERO : map.get("finAmount"));
					sd.put("realPayedMoney", finAmount.toString());
			}
		}
		return datas;
	}

	/**
	 * 合同付款计划里明细只进行查看
	 */
	protected void setBFPEditTableActions() throws BfpException{
	 	super.setBFPEditTableActions();
		if("showInformation".equals(getAction().getCode())){
			Map actions = (Map)((Map)getModel()).get("editTableActions");
			actions.remove("contractPaymentPlanVSubjectLine");
			List actionList = new ArrayList();
			MActivityAction mActivityAction = new MActivityAction();
			mActivityAction.setHide(false);
			MAction action = new MAction();
			action.setCode("SubjectLine_view");
			action.setName("查看");
			action.setPicture("white/btn/view.bmp");
			action.setShowPicOnly(true);
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
			mActivityAction.setPermission(true);
			actionList.add(mActivityAction);
			
			actions.put("contractPaymentPlanVSubjectLine", actionList);
			addInitData("editTableActions",actions);
		}
	}

	public void showInformation()throws BfpException{
		super.showInformation();
	}

	/**
	 * 合同付款计划合同科目不显示
	 */
	public List getDetailTableList(){
	    MClass mClass = getDetailMClass();
	    ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO)getValueObject();
		if(paymentPlanVVO != null && paymentPlanVVO.getOprStatus() == 0 && mClass != null 
		&& "MonthBudgetPlanline".equals(mClass.getCode()) ){
			List list = super.getDetailTableList();
			if(list != null){
				for(Iterator tts = list.iterator();tts.hasNext();){
					TableTitle tt = (TableTitle) tts.next();
					if(paymentPlanVVO.getProject() != null ){
						if("subjectC".equals(tt.getName())){
							tts.remove();
							return list;
						}
					}else{
						if("budgetItem".equals(tt.getName())){
							tts.remove();
							return list;
						}
					}
				}
			}
			return list;
		}
		return super.getDetailTableList();
	}


	// Supplies the extra query string for the company-subject picker on cost lines, only for
	// vouchers without a project. The department comes from the voucher, or from the user's staff
	// department when no voucher is loaded; company C1 and department D1 give
	// &company=C1&depart=D1&subjectType=2. With no voucher and no staff record only the company
	// part is sent.
	public Map getCompanySubjectPromptpicker(){
		Map map = new HashMap();
		if(getValueObject() == null || ((IPDataVO)getValueObject()).getProject() == null){
			ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
			String param = "&company="+getCompany().getOid();
			if(paymentPlanVVO != null){
				String depOid = paymentPlanVVO.getDept() == null?"":paymentPlanVVO.getDept().getOid();
				if(!(depOid.equals(""))){
					param+="&depart="+depOid;
				}
				param+="&subjectType="+2;//取责任预算科目
			}else{
				if(getUser() != null && getUser().getStaff() != null){
					if(getUser().getStaff().getDepartment() != null){
						param+="&depart="+getUser().getStaff().getDepartment().getOid();
						param+="&subjectType="+2;//取责任预算科目
					}else{
						param+="&subjectType="+2;//取责任预算科目
					}
				}
			}
			map.put("contractPaymentPlanVSubjectLine.companySubject", param);
		}
		return map;
	}

	// Project counterpart of the company-subject picker: only for vouchers with a project, sending
	// the project oid, the voucher's department when set and subjectType=2, for example
	// &project=P1&subjectType=2 when no department is chosen.
	public Map getProjectSubjectPromptpicker(){
		Map map = new HashMap();
		if(getValueObject() != null && ((IPDataVO)getValueObject()).getProject() != null){
			ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
			String param = "&project="+paymentPlanVVO.getProject().getOid();
			if(paymentPlanVVO != null){
				String depOid = paymentPlanVVO.getDept() == null?"":paymentPlanVVO.getDept().getOid();
				if(!(depOid.equals(""))){
					param+="&depart="+depOid;
				}
				param+="&subjectType="+2;//取责任预算科目
			}else{
				if(getUser() != null && getUser().getStaff() != null){
					if(getUser().getStaff().getDepartment() != null){
						param+="&depart="+getUser().getStaff().getDepartment().getOid();
						param+="&subjectType="+2;//取责任预算科目
					}else{
						param+="&subjectType="+2;//取责任预算科目
					}
				}
			}
			map.put("contractPaymentPlanVSubjectLine.projectSubject", param);
		}
		return map;
	}

    @Override
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = this.getParameter("component");

        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) this.getValueObject();
        //合同id参照
        if (component != null && component.equals("contract")) {
            // Picker parameters saved for this login and activity are reused, then the voucher's
            // project is added so the contract list follows it.
            Map viewSchemeParam = (Map) this.getBfpMainContext().getContext(getLoginNo() + this.getParameter("activitycode")).get("viewschemeparamcontract");
            if (viewSchemeParam == null) {
                viewSchemeParam = new HashMap();
            }
            viewSchemeParam.put("project", paymentPlanVVO.getProject());
            this.getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
            //统计已用金额时排除当前单据自身
            String where_oid = "";
            if (paymentPlanVVO.getOid() != null && !"".equals(paymentPlanVVO.getOid())) {
                where_oid = " and foid <> '" + escapeQuotes(paymentPlanVVO.getOid()) + "'";
            }

            // Selects contracts whose planned total, counting plans in status 2 or 3 other than
            // this one, is still below the effective amount plus alterations in status 2 or 3.
            // Example: effective 100 and alterations 20 give 120; plans totalling 110 keep the
            // contract listed, plans totalling 120 drop it.
            String sql = "select fOid from tcontract tcontract " +
                    "where (select isNull(sum(FPAYMENTPLANOAMOUNT),0) from TCONTRACTPAYMENTPLANV TCONTRACTPAYMENTPLANV where fcontract = tcontract.foid "
                    + where_oid + "and fstatus in(2,3)" + ")<  " +
                    "(tcontract.FORIGINALEFFECTIVEAMOUNT + " +
                    "(select isNull(sum(FORIGINALAMOUNT),0) " +
                    "from TCONTRACTALTERATIONV TCONTRACTALTERATIONV " +
                    "where fcontract = tcontract.foid and fstatus in(2,3)" +
                    "))";
            List<List> oids = findListBySQL(sql);
            StringBuffer sb = new StringBuffer("");
            // Each oid is quoted and the trailing comma dropped; with no rows the list becomes ''
            // so the in-clause matches nothing and no contract is offered.
            for (List<String> oid : oids) {
                sb.append("'").append(oid.get(0)).append("',");
            }
            String str_oid = sb.toString();
            if (oids.size() > 0) {
                str_oid = sb.substring(0, sb.length() - 1);
            }
            if ("".equals(str_oid)) {
                str_oid = "''";
            }
            boolean allowExceed = (boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, paymentPlanVVO.getCompany(), paymentPlanVVO.getProject());
            String allowExceedStr = "";//付款金额大于合同有效金额时允许提交单据
            // When exceeding is allowed the remaining-amount list is not applied, so every
            // contract of the company and project that passes the other filters stays eligible.
            if (!allowExceed) {//不允许超额时只显示金额未用完的合同
                allowExceedStr = " and ContractVO.oid in(" + str_oid + ")";
            }
            // Contracts must belong to the voucher's company and project (or have no project when
            // the voucher has none), and contracts referenced by a stop application whose status
            // is outside 1 and 7 are left out.
            String where_ = " and ContractVO.company.oid = '" + escapeQuotes(paymentPlanVVO.getCompany().getOid()) + "'"
                    + (paymentPlanVVO.getProject() == null ? " and ContractVO.project is null" : " and ContractVO.project.oid = '" + escapeQuotes(paymentPlanVVO.getProject().getOid()) + "'")
                    + allowExceedStr
                    + " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";
            this.getBfpActivityContext().put("promptParamCustomWhere", where_);

            //资金名称
        } else if (component != null && component.equals("fundName")) {
            // Fund names are limited by fixed expense type and expense property values.
            String moneySql = " and MoneyNameVO.inExpenseType = '-2' and MoneyNameVO.inExpenseProperty not in('85','100','101')" ;
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getProject() != null) {
                // When system parameter filterMoneyNameByProject is 1 and the voucher has a
                // project, fund names must mention the project name in their remark; a missing
                // parameter counts as empty and adds no filter.
                String filterMoneyNameByProject = SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject");
                if (filterMoneyNameByProject.equals("1")) {
                    ProjectVO project = (ProjectVO) vo.getProject();
                    String projectName = project.getName() == null ? null : project.getName().replace("'", "''");
                    moneySql = moneySql + " and MoneyNameVO.remark like '%" + projectName + "%' ";
                }
            }
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    moneySql);
            //查询合同进度结算，已审核，不在付款计划中已审批和已变更的进度结算
        } else if (component != null && component.equals("progressSettlement")) {
            // Only settlements of the chosen contract in status 3 that no plan in status 2 or 3
            // already references may be picked.
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ContractProgressSettlementVO.contract = '" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'" +
                            " and ContractProgressSettlementVO.oid not in(select progressSettlement from ContractPaymentPlanVVO where status in(2,3))" +
                            " and ContractProgressSettlementVO.status = 3");
        } else if (component != null && component.equals("contractPaymentItem")) {
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            // Payment terms of the chosen contract are offered unless a plan in status 2 or 3
            // already uses them and their paymentPeriod is 1, so terms with another paymentPeriod
            // stay selectable for repeated plans.
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ContractPaymentItemsVO.oid not in(select vo.contractPaymentItem from ContractPaymentPlanVVO vo where vo.status in(2,3) and vo.contractPaymentItem.paymentPeriod=1) "
                    + " and ContractPaymentItemsVO.parent.oid='" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'");
        } else if (component != null && component.equals("budgetItem")) {//预算科目
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            //自定义SQL
            String sql = "select fprojectSubject from tsubjectLine where fparent='" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'";
            String strOids = "";
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam(sql, String.class);
            paramList.add(param);
            List proOids = (List) this.InvokeCtrlService("findBySql", paramList);
            if (proOids != null && proOids.size() != 0) {
                for (int i = 0; i < proOids.size(); i++) {
                    List oid = (List) proOids.get(i);
                    if (oid == null || oid.size() == 0) {
                        continue;
                    }
                    String strOid = (String) oid.get(0);
                    strOids = strOids + "'" + strOid + "',";
                }
            }

            if (strOids.length() > 0)
                strOids = strOids.substring(0, strOids.length() - 1);

            //预算科目（项目成本科目）
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ProjectAccountLineVO.oid in (" + strOids + ")");
        } else if (component.equals("projectSubject")) {
            //项目科目不加额外条件
        } else if (component.equals("companySubject")) {
            // Company subjects are limited to those already used on the voucher's cost lines.
            // Joining escaped oids with commas and replacing each comma gives, for a and b, a','b,
            // which the outer quotes turn into 'a','b'; with no company subject on any line no
            // filter is stored.
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getContractPaymentPlanVSubjectLine() == null) {
                throw new BfpException("请先填写员工报销行信息!");
            }
            String oids = "";
            Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine();
            for (ContractPaymentPlanVSubjectLineVO li : lines) {
                if (li.getCompanySubject() != null) {
                    oids += escapeQuotes(li.getCompanySubject().getOid()) + ",";
                }
            }
            if (!"".equals(oids)) {
                oids = oids.substring(0, oids.length() - 1).replaceAll(",", "','");
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        " and CmpAndProAccountLineVO.oid in ('" + oids + "') ");
            }

        } else if (component.equals("billVoucherManager")) {//发票参照按合同过滤
            // Invoice picker: a filter is stored only when the page sends oids, offering bills in
            // status 3 outside those oids, restricted to the voucher's contract when one is set.
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            String where = "";
            if (vo.getContract() != null) {
                where = " and BillVoucherManagerVO.contract.oid='" + escapeQuotes(vo.getContract().getOid()) + "'";
            }
            String oids = this.getParameter("oids");
            if (StringUtils.isNotEmpty(oids)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        " and BillVoucherManagerVO.status=3"
                                + " and BillVoucherManagerVO.oid not in " + StringUtils.commaStrToSqlInValue(oids)
                                + where);
            }

        } else if (component.equals("contractCharge")) {
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getContract() != null) {
                // Charge picker: charges of the voucher's contract with chargeDeal 1 and status 3,
                // excluding those already on this voucher and those linked to other plans of the
                // same contract in status 2 or 3.
                String where = "and ContractChargeVO.contract.oid='" + escapeQuotes(vo.getContract().getOid()) + "'";
                //当前界面的费用
                Set set = vo.getContractCharge();
                String oids = "";
                if (CollectionUtils.isNotEmpty(set)) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ContractChargeVO conCharge = (ContractChargeVO) it.next();
                        oids += conCharge.getOid() + ",";
                    }
                }
                //查询除当前oid外已存在单据的费用关系oid
                String sql = " select conChar.fcontractChargeOid oid from TContractPayByConCharge conChar "
                        + " left join tContractPaymentPlanV conP on conChar.fcontractPayOid=conP.fOid "
                        + " where conP.fStatus in (2,3) and conP.fcontract='"
                        + escapeQuotes(vo.getContract().getOid()) + "' and conP.foid<>'" + escapeQuotes(vo.getOid()) + "' ";
                List list = this.findBySQLMap(sql);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Map map = (Map) list.get(i);
                        String oid = (String) map.get("oid");
                        oids += oid + ",";
                    }
                }
                if (StringUtils.isNotEmpty(oids)) {
                    oids = " and ContractChargeVO.oid not in " + StringUtils.commaStrToSqlInValue(oids);
                }
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        where + " and ContractChargeVO.chargeDeal="
                                + 1
                                + " and ContractChargeVO.status=3 "
                                + oids);
            }
        } else {
            super.setQeruySchemeParam();
        }
        // Reached only when no branch threw, so true tells the page the filter is in place.
        addInitData("returnValue", "true");

    }

    // Adds the charges named by the comma-separated oid parameter to the voucher, skipping any
    // already present, and answers with the total chargeMoney of all charges now on it. Example:
    // an existing 100 charge plus a newly added 50 charge returns 150.
    public void intoContractCharge() throws BfpException {
        this.setUiEvent(true);
        String oids = this.getParameter("oid");
        if (StringUtils.isNotEmpty(oids)) {
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            String hql = " from ContractChargeVO where oid in " + StringUtils.commaStrToSqlInValue(oids);
            List<ContractChargeVO> list = this.findByHQL(hql);

            // A null or empty charge set is replaced by a LinkedHashSet, keeping charges in the
            // order they were added.
            if (CollectionUtils.isEmpty(vo.getContractCharge())) {
                vo.setContractCharge(new LinkedHashSet());
            }
            if (CollectionUtils.isNotEmpty(list)) {
                // Presence is checked against a snapshot of the set taken before any additions,
                // using an expression that compares each element's oid with the quoted new oid.
                List lines = new ArrayList(vo.getContractCharge());
                for (int i = 0; i < list.size(); i++) {
                    ContractChargeVO nC = list.get(i);
                    // 不存在时新增
                    if (CollectionUtils.fetchFirst(lines, "'" + nC.getOid() + "'.equals(oid)") == null) {
                        vo.getContractCharge().add(nC);
                    }
                }
            }
            Set set = vo.getContractCharge();
            BigDecimal amount = BigDecimal.ZERO;
            if (CollectionUtils.isNotEmpty(set)) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ContractChargeVO conCharge = (ContractChargeVO) it.next();
                    amount = amount.add(conCharge.getChargeMoney());
                }
                this.addInitData("returnValue", amount);
            }
        }


    }

    //将选中的发票从未关联发票列表中移除
    public void importValueByVillVoucherManager() {
        // noInVoucher holds a JSON array of invoice oids; any entry whose oid occurs in the posted
        // oids text is dropped, and an emptied list is stored as null rather than as an empty
        // array.
        this.setUiEvent(true);
        String oids = this.getParameter("oids");
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
        String noin = vo.getNoInVoucher();
        if (StringUtils.isNotEmpty(oids) && StringUtils.isNotEmpty(noin)) {
            List list = Jacksons.toList(noin);
            for (Iterator it = list.iterator(); it.hasNext();) {
                String oid = (String) it.next();
                if (oids.indexOf(oid) != -1) {//已选中的发票不再算作未关联
                    it.remove();
                }
            }
            if (CollectionUtils.isNotEmpty(list)) {
                vo.setNoInVoucher(Jacksons.toJson(list));
            } else {
                vo.setNoInVoucher(null);
            }
        }
        this.addInitData("returnValue", true);

    }

    // Records the posted oid text as one more entry of the noInVoucher JSON list, the reverse of
    // importValueByVillVoucherManager. Example: list [a] with posted b gives [a,b]; posting a
    // again leaves it unchanged. A blank parameter returns before returnValue is set.
    public void removeValueByVillVoucherManager() {
        this.setUiEvent(true);
        String oid = this.getParameter("oids");
        if (StringUtils.isEmpty(oid)) {
            return;
        }
        List list = new ArrayList();
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
        String noin = vo.getNoInVoucher();
        if (StringUtils.isNotEmpty(noin)) {
            list = Jacksons.toList(noin);
            //去重
            if (!list.contains(oid)) {
                list.add(oid);
            }
        } else {
            list.add(oid);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setNoInVoucher(Jacksons.toJson(list));
        }
        this.addInitData("returnValue", true);
    }

    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        queryScheme.setValue("promptParamCustomWhere", " and ContractPaymentPlanVVO.status in (1,2,3)");
        List result = super.find(queryScheme);
        return result;
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void modify() throws BfpException {
        super.modify();
        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) this.getValueObject();
        Collection<ContractPaymentPlanVSubjectLineVO> subjectLines = paymentPlanVVO.getContractPaymentPlanVSubjectLine();

        try {
            this.getBfpActivityContext().put("old_paymentPlanVVO", paymentPlanVVO.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (subjectLines != null && !subjectLines.isEmpty()) {
            for (ContractPaymentPlanVSubjectLineVO line : subjectLines) {
                BigDecimal sumApplyAmount = this.getSubjectLineSumApplyAmount(
                        paymentPlanVVO.getContract(),
                        line.getCompanySubject(),
                        line.getProjectSubject());
                // With oprStatus 2 and status 2 the line's own amount is taken off the total; for
                // example 500 applied including this line's 200 shows 300.
                if (paymentPlanVVO.getOprStatus() == 2 && paymentPlanVVO.getStatus() == 2) {
                    line.setSumApplyAmount(sumApplyAmount.subtract(line.getApplyAmount() == null ? BigDecimal.ZERO : line.getApplyAmount()));
                } else {
                    line.setSumApplyAmount(sumApplyAmount);
                }
            }
        }
        // Registering oprValueObject is what makes onExecute add the tab captions and setting
        // flags.
        this.addInitData("oprValueObject", paymentPlanVVO);
        paymentPlanVVO.getProject();
    }

    /**
     * 计算合同可申请付款金额
     *
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void initApplyMoney() throws BfpException {
        this.setUiEvent(true);
        BigDecimal applyMoney = BigDecimal.ZERO;
        ContractPaymentPlanVVO planVO = (ContractPaymentPlanVVO) this.getValueObject();
        if (planVO.getContract() != null) {
            ContractVO contract = planVO.getContract();
            // checkIsMarginPayment throws when no fund name is chosen, so the page gets an error
            // instead of an amount.
            if (this.checkIsMarginPayment(planVO)) {
                applyMoney = this.getContractAmount(contract,
                        (short) 7);
            } else {
                BigDecimal applySumAmount = this.getContractAmount(contract,
                        (short) 8);
                ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) this
                        .getBfpActivityContext().get("old_paymentPlanVVO");
                if (oldVO != null) {
                    applySumAmount = this
                            .subtractApplySumAmountByOperation(planVO, oldVO,
                                    applySumAmount);
                }
                applyMoney = this.getContractAmount(contract,
                        (short) 3).subtract(
                        applySumAmount).subtract(
                        this.getContractAmount(contract,
                                (short) 4));
            }
        }
        this.addInitData("returnValue", applyMoney.toString());
    }


    /**
     * 合同币种是否为本位币，无合同或币种时视为本位币
     *
     * @return
     * @throws BfpException
     */
    public boolean isNaturalCurreny() throws BfpException {
        this.getValueObject();
        // A missing voucher, contract or currency counts as the home currency, so no conversion
        // happens in those cases.
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo == null || vo.getContract() == null
                || vo.getContract().getCurrency() == null) {
            return true;
        } else {
            return vo.getContract().getCurrency().isNatural();
        }
    }

    /**
     * 换算本位币金额并返回金额及其大写
     *
     * @throws BfpException
     */
    public void changeAmount() throws BfpException {
        // Answers with the home-currency amount and its ChangeRMB wording joined by ^, for example
        // 650.00^ followed by the words; if the wording call fails the part after ^ is empty.
        this.setUiEvent(true);
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo == null) {
            return;
        }
        StringBuffer result = new StringBuffer();
        this.calculateNaturalAmount();
        result.append(vo.getPaymentPlanNAmount().toString());
        result.append("^");
        String tmp = null;

        try {
            tmp = ChangeRMB.doChangeRMB(vo.getPaymentPlanNAmount().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.append(tmp == null ? "" : tmp);
        this.addInitData("returnValue", result.toString());
    }


    /**
     * 自然币,原币换算
     *
     * @return void
     * @throws BfpException
     */
    private void calculateNaturalAmount() throws BfpException {
        // Foreign-currency contracts convert the original amount by the contract's exchange rate,
        // scaled as configured for paymentPlanNAmount: 100 at rate 6.5 gives 650. Home-currency or
        // unknown currency copies the original amount.
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo != null) {
            if (vo.getContract() != null
                    && vo.getContract().getCurrency() != null
                    && !vo.getContract().getCurrency().isNatural()) {
                // 按字段配置的小数位数取值
                vo.setPaymentPlanNAmount(HBigDecimalUtil
                        .getMPropertyScaleBigDecimal(vo
                                .getPaymentPlanOAmount().multiply(
                                        vo.getContract().getExchangeRate()), vo, "paymentPlanNAmount"));

            } else {
                vo.setPaymentPlanNAmount(vo.getPaymentPlanOAmount());
            }
        }
    }

    /**
     * 获取合同段落信息
     *
     * @return
     * @throws BfpException
     */
    public String getContractInfo() throws BfpException {
        this.getValueObject();
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        ContractVO contract = vo.getContract();
        if (vo == null || contract == null) {
            return "";
        }
        // 开关为1时启用生产值
        String enableProductionValue = SystemParametersUtil.getInstance().getValue("enableProductionValue");
        // Chooses the summary style: system parameter enableProductionValue equal to 1 selects the
        // time-based version, anything else the plain version.
        if ("1".equals(enableProductionValue)) {
            return this.getContractInfoByTime(vo);
        } else {
            return this.getContractInfo(vo);
        }
    }

    // Doubles single quotes like sqlText but keeps null as null; concatenated into SQL text a null
    // then appears as the word null.
    private static String escapeQuotes(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

	/**
	 * 用款申请取得合同金额以及已申请的金额
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getContractInfo(ContractPaymentPlanVVO vo) throws BfpException{
		// Builds the HTML block summarising the contract on the voucher page:
		// signed-plus-alteration total, applied amount with its share, unapplied amount, retention
		// figures and, when invoices are enabled, paid and invoiced totals. When offset payment is
		// enabled the applied and paid figures are split into cash and offset parts. Amounts come
		// from getContractAmount codes 1 to 9 and from the contract's payment plans. Returns an
		// empty string without a contract.
		ContractVO contract = vo.getContract();
		String amountstr = "";
		if(vo!=null&&contract!=null){
			StringBuffer info = new StringBuffer();
			BigDecimal conprajectamount = getContractAmount(contract, (short)1);
			BigDecimal alterationAmount=getContractAmount(contract,(short)2);
			BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short)3);
			BigDecimal marginMoneyAmount = getContractAmount(contract,(short)4);
			BigDecimal alreadyRetentionAmount = getContractAmount(contract,(short)5);
			BigDecimal notRetentionAmount = getContractAmount(contract,(short)6);
			BigDecimal notMarginMoneyAmount = getContractAmount(contract,(short)7);
			BigDecimal alreadyApplyAmount = getContractAmount(contract,(short)8);    
			// When editing, this voucher's previous amount is taken out of the applied total by
			// subtractApplySumAmountByOperation before any share is computed.
			ContractPaymentPlanVVO old_paymentPlanVVO= (ContractPaymentPlanVVO) this.getBfpActivityContext().get("old_paymentPlanVVO");
			if(old_paymentPlanVVO!=null){
				alreadyApplyAmount = subtractApplySumAmountByOperation(vo,old_paymentPlanVVO,alreadyApplyAmount);
			}
			boolean enableBill1 = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
			if(enableBill1){
				BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
				// The invoice query is scoped by company, project, both parties, contract and this
				// voucher; missing parts are passed as empty strings.
				String coid = vo.getCompany()==null?"":vo.getCompany().getOid();
				String poid = vo.getProject()==null?"":vo.getProject().getOid();
				String partAoid = vo.getPartA()==null?"":vo.getPartA().getOid();
				String partBoid = vo.getPartB()==null?"":vo.getPartB().getOid();
				String contractoid = vo.getContract()==null?"":vo.getContract().getOid();
				String voucherOid = vo.getOid();
				String sql = BillVoucherManagerCon.getListSql(coid,poid,partAoid,partBoid,contractoid,voucherOid);
				List list = this.findBySQL(sql);
				if(CollectionUtils.isNotEmpty(list)){
					//第一行第一列为已开票合计
					sumAlreadyAmount = list.get(0)==null?BigDecimal.ZERO:new BigDecimal(String.valueOf(((List)list.get(0)).get(0)));
				}
				addInitData("sumAlreadyAmount", sumAlreadyAmount);
				addInitData("alreadyUnAmount", alreadyApplyAmount);
			}
			// Unapplied amount: signed plus alteration total minus applied minus retention; the
			// offset total is subtracted again when the HTML is written.
			BigDecimal amount = effectiveAndAlterationAmount.subtract(alreadyApplyAmount).subtract(marginMoneyAmount);
			// num is the header total, original effective amount plus code 2 alterations, and also
			// the base of the paid and invoiced percentages.
			BigDecimal num = contract.getOriginalEffectiveAmount().add(alterationAmount);
			
			boolean isUseOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableOffsetPay, vo.getCompany(), null);
			String offsetInfo="";
		    BigDecimal applyOffsetSumAmount=BigDecimal.ZERO;
		    String applyOffsetSumAmountStr="";
		    BigDecimal applySumAmountSum=BigDecimal.ZERO;
		    //申请占原合同金额的比例
		    BigDecimal applySumAmount_B=BigDecimal.ZERO;
		    String applySumAmountStr = "";
		    String applySumAmount_BStr ="";
		    String alreadyApplyAmountStr = "0.00";
	    	try {
	    		// A formatting failure leaves 0.00; the pattern renders 1234.5 as 1,234.50.
	    		alreadyApplyAmountStr = formatToString(alreadyApplyAmount, "###,##0.00", (short) 7);
			} catch (EvalError e) {
				e.printStackTrace();
			}
			
			// Percent shares use a four-place quotient times 100, so setScale(2) needs no
			// rounding: 300 of 1200 gives 0.2500, then 25.00. A zero base keeps 0.
			if(effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)!=0)
			 	 applySumAmount_B=alreadyApplyAmount.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
		    applySumAmount_BStr="("+applySumAmount_B+"%)";
		    applySumAmountStr = alreadyApplyAmountStr+applySumAmount_BStr;
		    if(isUseOffsetPay){
		    	// Settled money comes from the contract's settlements, falling back to the total
		    	// progress settlement amount when that is zero.
		    	BigDecimal contractSettlementMoney = this.getContractSettlementsByContract(contract,"settlementMoney");
				if(contractSettlementMoney.compareTo(BigDecimal.ZERO)==0)
					 contractSettlementMoney = this.getTotalProgressSettlementAmount(contract);
					String contractSettlementMoneystr = "0.00";
					try {
						contractSettlementMoneystr = formatToString(contractSettlementMoney, "###,##0.00", (short) 7);
					} catch (EvalError e) {
						e.printStackTrace();
					}
			    	offsetInfo="</br>已结算："+contractSettlementMoneystr;
			    	// With offset payment, applied is shown as cash plus offset with each share:
			    	// cash 300 and offset 100 give 400, with 75.00% cash and 25.00% offset.
			    	applyOffsetSumAmount = getContractAmount(contract,(short)9);
			    	applySumAmountSum=alreadyApplyAmount.add(applyOffsetSumAmount);
			    	
				    if(applySumAmountSum.compareTo(BigDecimal.ZERO)!=0)
				    	applySumAmount_B=alreadyApplyAmount.divide(applySumAmountSum,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
				    
				    applySumAmountStr = applySumAmountSum+"</br>现付："+alreadyApplyAmountStr+"("+applySumAmount_B+"%) ";
				    BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
				   
				    if(applySumAmountSum.compareTo(BigDecimal.ZERO)!=0)
				    	applyOffsetSumAmount_B=applyOffsetSumAmount.divide(applySumAmountSum,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
				    //抵付金额
				    applyOffsetSumAmountStr ="0.00";
				    try {
				    	applyOffsetSumAmountStr = formatToString(applyOffsetSumAmount, "###,##0.00", (short) 7);
					} catch (EvalError e) {
						e.printStackTrace();
					}
				    applyOffsetSumAmountStr = "</br>抵付："+applyOffsetSumAmountStr;
		    	
		    	applySumAmountStr = applySumAmountStr + applyOffsetSumAmountStr+"("+applyOffsetSumAmount_B+"%) ";
		   }
		    
		    	//付款金额
			   	BigDecimal paymentAmt = BigDecimal.ZERO;
				BigDecimal paymentAmt_M = BigDecimal.ZERO;
			   	BigDecimal paymentAmt_B = BigDecimal.ZERO;
			   	String paymentAmtStr ="0.00" ;
			   	BigDecimal notPaymentAmt=BigDecimal.ZERO;
				// Paid amounts come from each plan's paid-up original amount, with retention fund
				// names (property 84) kept apart from the rest.
				List allPaymentPlanList = this.getPaymentPlanList(contract);
				if(allPaymentPlanList!=null&&allPaymentPlanList.size()>0){
					for(int i=0;i<allPaymentPlanList.size();i++){
						ContractPaymentPlanVVO listVO=(ContractPaymentPlanVVO) allPaymentPlanList.get(i);
						
						//实际付款金额=付款原币金额
			   	  	    BigDecimal paidupAmount=listVO.getPaidupOAmount();
						MoneyNameVO moneyName=listVO.getFundName();
						if(moneyName.getInExpenseProperty()==84){//质保金支付
							paymentAmt_M = paymentAmt_M.add(paidupAmount);
					   	}else{
					   		paymentAmt = paymentAmt.add(paidupAmount);
					   	}
					}
				}
		
			   	if(effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)!=0)
		    	paymentAmt_B = paymentAmt.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);

			   	String paymentStr = "0.00";
		    	try {
		    		paymentStr = formatToString(paymentAmt, "###,##0.00", (short) 7);
				} catch (EvalError e) {
					e.printStackTrace();
				}
		    	
		    	paymentAmtStr = paymentStr + "("+applySumAmount_B+"%)";
		    	
		    if(isUseOffsetPay){ //有抵付

			    if(alreadyApplyAmount.compareTo(BigDecimal.ZERO)!=0)
			    	paymentAmt_B = paymentAmt.divide(alreadyApplyAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
			    
			    // With offset payment the paid figure becomes cash paid plus the offset total,
			    // showing cash as a share of the applied amount and offset as a share of that sum.
			    paymentAmtStr = paymentAmt.add(applyOffsetSumAmount)+"</br>现付："+paymentStr+"("+paymentAmt_B+"%) ";
			    BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
			    if(paymentAmt.add(applyOffsetSumAmount).compareTo(BigDecimal.ZERO)!=0)
			    	applyOffsetSumAmount_B=applyOffsetSumAmount.divide(paymentAmt.add(applyOffsetSumAmount),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);
			    
			    paymentAmtStr = paymentAmtStr+applyOffsetSumAmountStr+"("+applyOffsetSumAmount_B+"%) ";
				
		    }
		    
			   	notPaymentAmt = alreadyApplyAmount.subtract(paymentAmt);
			   	
			   	// paymentplanShowPayment is exposed to the page only when the system parameter is
			   	// set; its text is parsed with Boolean.parseBoolean.
			   	String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
			   	boolean paymentplanShowPayment = true;
			   	if(!StringUtils.isEmpty(settings)){
			   		paymentplanShowPayment=Boolean.parseBoolean(settings);
			   		addInitData("paymentplanShowPayment", paymentplanShowPayment);
			   	}
			   	
				// The block is a sequence of label and item cells; offsetInfo is empty unless
				// offset payment is enabled.
				info.append("<div class=\"ui-w w-a c-max view\" style='margin-top:5px;margin-bottom:5px;border-top: 1px solid #ddd;'>");
				info.append("<div class='ui-c'>");
				info.append("<div class='label'>合同(签约+变更)</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(num)+offsetInfo+"</div>");
				info.append("</div> ");
		    	info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>累计已申请金额</div> ");
				info.append("<div class='item'>"+applySumAmountStr+"</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>未申请金额</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(amount.subtract(applyOffsetSumAmount))+"</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>质保金金额</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoneyAmount));
				// Retention share of the contract total and, below, the applied share of
				// retention, both guarded against a zero base.
				info.append("("+ (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)==0 ? 0 : marginMoneyAmount.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2))+"%)</div>");
				info.append("</div> ");	
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>已申请质保金</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(alreadyRetentionAmount));
				info.append("("+ (marginMoneyAmount.compareTo(BigDecimal.ZERO)==0 ? 0 : alreadyRetentionAmount.divide(marginMoneyAmount,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2))+"%)</div>");
				info.append("</div> ");		
				info.append("<div class='ui-c'> ");	
				info.append("<div class='label'>未申请质保金</div> ");
				info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(notMarginMoneyAmount)+"</div>");
				info.append("</div> ");
				
				// Paid and invoiced totals come from findBillDataByPayMent, with missing values
				// counted as zero. Example: num 1000 and paid 250 give 25.00% paid and 750 unpaid
				// at 75.00%.
				boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
			    if (enableBill) {
			    	Map result = this.findBillDataByPayMent(vo);
					BigDecimal amout = (BigDecimal) (result.get("amount")==null?BigDecimal.ZERO:result.get("amount"));
 					BigDecimal billAmount = (BigDecimal) (result.get("billAmount")==null?BigDecimal.ZERO:result.get("billAmount"));
 					BigDecimal rate = num.compareTo(BigDecimal.ZERO)==0 ? BigDecimal.ZERO : amout.divide(num,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);// 占比
 					BigDecimal conRate = num.compareTo(BigDecimal.ZERO)==0 ? BigDecimal.ZERO : billAmount.divide(num,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2);// 占比
					info.append("<div class='ui-c'>");
					info.append("<div class='label'>累计已付款金额</div> ");
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(amout)+"("+rate+"%)"+"</div>");
					info.append("</div> ");		
					info.append("<div class='ui-c'> ");	
					info.append("<div class='label'>未付款金额</div> ");
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(num.subtract(amout))+"("+new BigDecimal("100").subtract(rate)+"%)</div>");
					info.append("</div> ");	
					info.append("<div class='ui-c'> ");	
					info.append("<div class='label'>累计已开发票金额</div> ");
					info.append("<div class='item'>"+HBigDecimalUtil.bigDecimalCurrencyFormat(billAmount)+"("+conRate+"%)</div>");
					info.append("</div> ");	
			    }
			   	
			   	info.append("</div>");
			
 return info.toString();
		} else {
			return amountstr;
		}
	}

    // Time-based contract summary used when production value is enabled. Figures come from
    // ContractHelper for a point in time: now, or the voucher's last update time when oprStatus is
    // 0 or the voucher has oprStatus 2 with status 3, so such vouchers show figures as of that
    // update. Project contracts measure applied and unapplied amounts against pressContractMoney,
    // other contracts against the signed plus alteration total. Returns null without a contract.
    public String getContractInfoByTime(ContractPaymentPlanVVO vo) throws BfpException {
        ContractVO contract = vo.getContract();
        //累计有效金额 合计有效金额+累计有效金额 ＋累计实际支付金额+累计已申请多少金额 累计已申请多少比例 累计未申请多少金额 累计未申请多少比例  保证金 已申请保证金  未申请保证金
        if (vo == null || contract == null) {
            return null;
        }
        Calendar cl=Calendar.getInstance();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cl.getTime());
        if (vo.getOprStatus()==0||(vo.getOprStatus()==2&&vo.getStatus()==3)) {
            time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getLastUpdTime().getTime());
        }
        boolean isProjectContract = contract.getContractType().isProjectContract();
        BigDecimal effectiveAmount = BigDecimal.ZERO,
                alterationAmount = BigDecimal.ZERO,
                effectiveAndAlterationAmount = BigDecimal.ZERO,
                produceValue = BigDecimal.ZERO,
                pressContractMoney = BigDecimal.ZERO,
                applySumAmount = BigDecimal.ZERO,
                applySumRate = BigDecimal.ZERO,
                cutAmount = BigDecimal.ZERO,
                paiedAmount = BigDecimal.ZERO,
                unApplyAmount = BigDecimal.ZERO,
                unApplySumRate = BigDecimal.ZERO,
                marginMoney = BigDecimal.ZERO,
                applyMargin = BigDecimal.ZERO,
                marginBalance = BigDecimal.ZERO;

        ContractHelper helper = new ContractHelper(this);
        // A null map leaves every figure at zero.
        Map map = helper.getContractInfoValueByTime(vo, time);
        if(map!=null){
            effectiveAmount = NumberUtils.getBD(map.get("effectiveAmount"));
            alterationAmount = NumberUtils.getBD(map.get("alterationAmount"));
            effectiveAndAlterationAmount = NumberUtils.add(effectiveAmount, alterationAmount);
            produceValue = NumberUtils.getBD(map.get("produceValue"));
            pressContractMoney = NumberUtils.getBD(map.get("pressContractMoney"));
            applySumAmount =NumberUtils.getBD(map.get("applySumAmount"));
            //申请金额/ 产值 施工单  总价（合同含变更）

            cutAmount = NumberUtils.getBD(map.get("cutAmount"));
            paiedAmount =NumberUtils.getBD(map.get("paiedAmount"));

            marginMoney = NumberUtils.getBD(map.get("marginMoney"));
            // The applied retention figure is read from the map key appyMargin.
            applyMargin = NumberUtils.getBD(map.get("appyMargin"));
            marginBalance =NumberUtils.sub(marginMoney, applyMargin);

            if(isProjectContract) {
                unApplyAmount = NumberUtils.sub(pressContractMoney, applySumAmount);
                // Shares use four-place division times 100, so 250 of 1000 gives 25.0000.
                applySumRate = NumberUtils.div(applySumAmount, pressContractMoney, 4).multiply(new BigDecimal(100));
                unApplySumRate =  NumberUtils.div(unApplyAmount, pressContractMoney, 4).multiply(new BigDecimal(100));
            } else {
                unApplyAmount = NumberUtils.sub(effectiveAndAlterationAmount, applySumAmount);
                applySumRate = NumberUtils.div(applySumAmount, effectiveAndAlterationAmount, 4).multiply(new BigDecimal(100));
                unApplySumRate =  NumberUtils.div(unApplyAmount, effectiveAndAlterationAmount, 4).multiply(new BigDecimal(100));
            }
        }

        StringBuffer info =new StringBuffer();
        info.append("<div class=\"ui-w w-a c-max view\" style='margin-top:5px;margin-bottom:5px;border-top: 1px solid #ddd;'>");
        info.append("<div class='ui-c c-max'>");
        info.append("<div class='label'>合同(签约+变更)</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(effectiveAndAlterationAmount)+"</div>");
        info.append("</div> ");
        // Produced value and payable amount rows only appear for project contracts.
        if(isProjectContract) {
            info.append("<div class='ui-c'> ");
            info.append("<div class='label'>累计审定产值</div> ");
            info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(produceValue)+"</div>");
            info.append("</div> ");
            info.append("<div class='ui-c c-2' > ");
            info.append("<div class='label'>累计应付金额</div> ");
            info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(pressContractMoney)+"</div>");
            info.append("</div> ");
        }
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计已申请金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(applySumAmount)+"("+HBigDecimalUtil.bigDecimalCurrencyFormat(applySumRate)+"%)</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计扣款</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(cutAmount)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>累计实际支付金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(paiedAmount)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c c-max'> ");
        info.append("<div class='label'>累计未申请金额  (不含质保金)</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(unApplyAmount)+"("+HBigDecimalUtil.bigDecimalCurrencyFormat(unApplySumRate)+"%)</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>质保金金额</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoney)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>已申请质保金</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(applyMargin)+"</div>");
        info.append("</div> ");
        info.append("<div class='ui-c'> ");
        info.append("<div class='label'>未申请质保金</div> ");
        info.append("<div class='item'>&nbsp&nbsp"+HBigDecimalUtil.bigDecimalCurrencyFormat(marginBalance)+"</div>");
        info.append("</div> ");
        info.append("</div>");
        return info.toString();
    }


    // Returns paid and invoiced totals for the voucher's contract. amount sums nowPayment of
    // finance pay lines with fStatus 2 or 3 whose payment-book entries point at the contract's
    // plans in status 3. billAmount sums invoice amounts, counting status 2 and 3 when the
    // company's contractPayPlanBill setting is on and status 3 only otherwise. A missing key means
    // no row came back.
    public Map findBillDataByPayMent(ContractPaymentPlanVVO vo) throws BfpException {
        Map result=new HashMap();
        String sql="select " +
                " isnull(sum(FnowPayment),0.00) amount from TFinancePayMakeLine line " +
                "left join TFinancePayMake make on make.fOid=line.fParent " +
                "where make.fStatus in (2,3) and line.fBookOid in ("+
                " select foid from TSERVICECOMEGOBOOK book where fmclassNameOid in (select FOID from TCONTRACTPAYMENTPLANV where FCONTRACT='"
                +sqlText(vo.getContract().getOid())+"' and FSTATUS=3) ";
        sql+=" )";
        List list=this.findBySQLMap(sql);
        if(CollectionUtils.isNotEmpty(list)){
            for(int i=0;i<list.size();i++) {
                Map map=(Map) list.get(i);
                // The aggregate yields one row; looping keeps the last row's value.
                result.put("amount",map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
            }
        }

        ContractSettingsVO conSet= ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(),null);
        if(conSet.isContractPayPlanBill()){
            sql="select isnull(sum(famount),0.00) amount from tBillVoucherManager where fstatus in (2,3) and fcontract='"+sqlText(vo.getContract().getOid())+"'";
        }else {
            sql="select isnull(sum(famount),0.00) amount from tBillVoucherManager where fstatus = 3 and fcontract='"+sqlText(vo.getContract().getOid())+"'";
        }
        list=this.findBySQLMap(sql);
        if(CollectionUtils.isNotEmpty(list)){
            for(int i=0;i<list.size();i++) {
                Map map=(Map) list.get(i);
                result.put("billAmount",map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
            }
            return result;
        }
        return result;
    }




    public Collection<ContractPaymentPlanVSubjectLineVO> addAlterSubjectLine(ContractPaymentPlanVVO vo,Collection<ContractAlterationVSubjectLineVO> list,Collection<ContractPaymentPlanVSubjectLineVO> subjectLines,BigDecimal alterAmount) throws BfpException {
        ContractVO contract = vo.getContract();
        if(contract != null && list != null && list.size() > 0){
            ContractAlterationVSubjectLineVO contractAlterationVSubjectLineVO =null;
            ContractPaymentPlanVSubjectLineVO subjectLine = null;
            for(Iterator iterator = list.iterator(); iterator.hasNext();) {
                contractAlterationVSubjectLineVO = (ContractAlterationVSubjectLineVO)iterator.next();
                if(contractAlterationVSubjectLineVO != null){
                    subjectLine = new ContractPaymentPlanVSubjectLineVO();
                    // New lines get oprStatus 1 and a fresh oid from the login's connection;
                    // referOid points back to the source alteration line.
                    subjectLine.setOprStatus((short) 1);
                    subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    subjectLine.setReferOid(contractAlterationVSubjectLineVO.getOid());
                    subjectLine.setCompanySubject(contractAlterationVSubjectLineVO.getCompanySubject());
                    subjectLine.setProjectSubject(contractAlterationVSubjectLineVO.getProjectSubject());
                    if(vo.getProject() != null){
                        if(contractAlterationVSubjectLineVO.getProjectSubject() != null)
                            subjectLine.setSubjectName(contractAlterationVSubjectLineVO.getProjectSubject().getName());
                    } else if(contractAlterationVSubjectLineVO.getCompanySubject() != null)
                        subjectLine.setSubjectName(contractAlterationVSubjectLineVO.getCompanySubject().getName());
                    BigDecimal sumApplyAmount = getSubjectLineSumApplyAmount(contract, contractAlterationVSubjectLineVO.getCompanySubject(),
                            contractAlterationVSubjectLineVO.getProjectSubject());

                    // During editing (in a workflow step with status 2, or outside one with status
                    // 3) the previous amount of the old line with the same subject is taken off
                    // the running total; when several old lines match, the last one wins.
                    if((getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 2)
                    ||(!getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 3)){//修改数据结束时累加
                        BigDecimal oldAmount = new BigDecimal(0);
                        if(getBfpActivityContext().get("old_paymentPlanVVO") != null){
                            ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) getBfpActivityContext().get("old_paymentPlanVVO");
                            Collection<ContractPaymentPlanVSubjectLineVO> old_subjectLines = oldVO.getContractPaymentPlanVSubjectLine();
                            if(old_subjectLines != null && !old_subjectLines.isEmpty()){
                                for(ContractPaymentPlanVSubjectLineVO oldLines : old_subjectLines) {
                                    if (vo.getProject() != null) {
                                        if (contractAlterationVSubjectLineVO.getProjectSubject().getOid().equals(oldLines.getProjectSubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }else{
                                        if(contractAlterationVSubjectLineVO.getCompanySubject().getOid().equals(oldLines.getCompanySubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }
                                }
                            }
                        }
                        subjectLine.setSumApplyAmount(sumApplyAmount.subtract(oldAmount));
                    }else
                        subjectLine.setSumApplyAmount(sumApplyAmount);
                    BigDecimal amount = contractAlterationVSubjectLineVO.getAmount() == null ?
                            BigDecimal.ZERO : contractAlterationVSubjectLineVO.getAmount();
                    subjectLine.setContractSumAmount(amount);

                    BigDecimal paymentPlanAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO : vo.getPaymentPlanOAmount();

                    BigDecimal amountRate = BigDecimal.ZERO;
                    // A null original effective amount makes the total zero, and a zero total
                    // keeps the share at zero.
                    BigDecimal total = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount().add
                            (alterAmount == null ? BigDecimal.ZERO : alterAmount);

                    if(total.compareTo(BigDecimal.ZERO) != 0)
                        amountRate = amount.divide(total,4,BigDecimal.ROUND_HALF_UP);//计算占比
                    subjectLine.setApplyAmount(paymentPlanAmount.multiply(amountRate));//当前申请
                    subjectLines.add(subjectLine);
                }
            }
            return subjectLines;
        }
        return subjectLines;
    }

    public Collection<ContractPaymentPlanVSubjectLineVO> addSubjectLine(ContractPaymentPlanVVO vo,Collection<SubjectLineVO> contract_subjectLines,BigDecimal alterLineSum,Collection<ContractPaymentPlanVSubjectLineVO> subjectLines,BigDecimal alterAmount) throws BfpException {
        ContractVO contract = vo.getContract();
        if(contract != null){
            ContractPaymentPlanVSubjectLineVO subjectLine = null;
            for(SubjectLineVO contract_subjectLine : contract_subjectLines){
                if(contract_subjectLine != null){
                    subjectLine = new ContractPaymentPlanVSubjectLineVO();
                    subjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
                    subjectLine.setReferOid(contract_subjectLine.getOid());
                    // Unlike the alteration-based lines, these lines get the voucher as parent.
                    subjectLine.setParent(vo);
                    subjectLine.setCompanySubject(contract_subjectLine.getCompanySubject());
                    subjectLine.setProjectSubject(contract_subjectLine.getProjectSubject());
                    if(vo.getProject() != null){
                        if(contract_subjectLine.getProjectSubject() != null)
                            subjectLine.setSubjectName(contract_subjectLine.getProjectSubject().getName());
                    } else if(contract_subjectLine.getCompanySubject() != null)
                        subjectLine.setSubjectName(contract_subjectLine.getCompanySubject().getName());
                    subjectLine.setOprStatus((short) 1);
                    BigDecimal sumApplyAmount = getSubjectLineSumApplyAmount(contract, subjectLine.getCompanySubject(),
                            subjectLine.getProjectSubject());
                    // Same edit adjustment as in addAlterSubjectLine, matching old lines by
                    // project or company subject.
                    if((getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 2)
                    ||(!getMActivity().isInProcess() && vo.getOprStatus() == 2 && vo.getStatus() == 3)){//修改数据结束时累加
                        BigDecimal oldAmount = new BigDecimal(0);
                        if(getBfpActivityContext().get("old_paymentPlanVVO") != null){
                            ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) getBfpActivityContext().get("old_paymentPlanVVO");
                            Collection<ContractPaymentPlanVSubjectLineVO> old_subjectLines = oldVO.getContractPaymentPlanVSubjectLine();
                            if(old_subjectLines != null && !old_subjectLines.isEmpty()){
                                for(ContractPaymentPlanVSubjectLineVO oldLines : old_subjectLines) {
                                    if (vo.getProject() != null) {
                                        if (contract_subjectLine.getProjectSubject().getOid().equals(oldLines.getProjectSubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }else{
                                        if(contract_subjectLine.getCompanySubject().getOid().equals(oldLines.getCompanySubject().getOid()))
                                            oldAmount = oldLines.getApplyAmount();
                                    }
                                }
                            }
                        }
                        subjectLine.setSumApplyAmount(sumApplyAmount.subtract(oldAmount));
                    }else
                        subjectLine.setSumApplyAmount(sumApplyAmount);
                    BigDecimal paymentPlanAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO : vo.getPaymentPlanOAmount();

                    BigDecimal amountRate = BigDecimal.ZERO;
                    BigDecimal total = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount().add
                            (alterAmount == null ?BigDecimal.ZERO : alterAmount);

                    if(total.compareTo(BigDecimal.ZERO) != 0)
                        amountRate = (contract_subjectLine.getAmount().add(alterLineSum)).divide(total,4,BigDecimal.ROUND_HALF_UP);
                    subjectLine.setApplyAmount(paymentPlanAmount.multiply(amountRate));
                    subjectLine.setContractSumAmount(alterLineSum);
                    subjectLines.add(subjectLine);
                }
            }
            return subjectLines;
        }
        return subjectLines;
    }

    // Flags the voucher's cost lines for deletion in place. A null voucher throws; on a new
    // voucher (oprStatus 1) nothing changes, new lines keep their state, and nothing leaves the
    // collection.
    public void clearPaymentSubject(ContractPaymentPlanVVO vo) throws BfpException {
        if(vo == null)
            throw new BfpException("null object error!");
        Collection subjectLines = vo.getContractPaymentPlanVSubjectLine();
        if(subjectLines != null && subjectLines.size() > 0){
            Iterator<ContractPaymentPlanVSubjectLineVO> iter = subjectLines.iterator();
            while (iter.hasNext()) {
                ContractPaymentPlanVSubjectLineVO subjectLineVO = iter.next();
                // mark existing lines as deleted instead of removing them
                if(vo.getOprStatus() != 1 && subjectLineVO.getOprStatus() != 1){
                    subjectLineVO.setOprStatus((short) 3);
                }
            }
        }
    }

	// Loads the payment plans of the voucher's contract on each call, publishes them in the
	// activity context under the contract oid followed by allPaymentPlanList (the key save and
	// remove reset) and returns them, or null when there is no contract or no plan. It also
	// exposes paymentplanShowPayment when that system parameter is set.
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
		// Form values are parsed first so every check sees what the user entered.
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
		// A null amount passes this check; only an explicit zero is refused.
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
				// Only active lines count, and only when unit-price cost is enabled; project
				// vouchers need a project subject on each line, others a company subject.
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

					// With subject control, unit products and a project, the whole line amount
					// must be allocated to products: any remainder in unStandAmount blocks the
					// save.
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
				// For vouchers with oprStatus 2 the payment-book entry of this voucher supplies
				// the amount already paid, and the cost lines may not total less: paid 500 with
				// lines totalling 400 is refused.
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
		// Cost lines are required when an amount is set and either project cost control with
		// subject control applies or budgeting is enabled for the company.
		if (vo.getPaymentPlanOAmount() != BigDecimal.ZERO
				&& vo.getContractPaymentPlanVSubjectLine() == null
				&& ((vo.getProject() != null && enableSubject && contractK) || yusuan)) {
			throw new BfpException("该合同付款申请必须进行成本核算，请核实！");
		}
		BigDecimal sum = BigDecimal.ZERO;
		// The active lines' applied amounts must add up to the real amount; compareTo ignores
		// scale, so 100 and 100.00 agree. Example: real 1000 with lines of 600 and 400 passes, 600
		// and 300 is refused with both figures in the message.
		if (coll != null && vo.getContractPaymentPlanVSubjectLine().size() != 0) {
			Iterator<ContractPaymentPlanVSubjectLineVO> it = coll.iterator();
			while (it.hasNext()) {
				ContractPaymentPlanVSubjectLineVO linevo = it.next();
				if (linevo.getOprStatus() != 3 && linevo.getApplyAmount() != null) {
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
		// Subject-bound fund plans: each active month line with a non-zero applied amount is
		// traced to its fund-plan line, and a plan of large class 2 tied to a different contract
		// is refused.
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

				// Collects the subjects of active cost lines with a non-zero assigned amount, the
				// project subject when present, otherwise the company subject.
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
							// For fund-plan lines of another large class that carry a contract,
							// the month line's subject must be among those collected: its company
							// subject when it has no cost project, its budget item when it has
							// one.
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
							// continue ends this month line's processing at this point.
							continue;
						}
						if (planLine.getOprStatus() != 3
								&& planLine.getMoney() != null
								&& planLine.getMoney().compareTo(BigDecimal.ZERO) != 0) {
							BigDecimal planAmount = planLine.getMoney();
							String taxs = "";

							// Tax codes of the fund-plan line are read by its oid and compared
							// with each cost line's tax oid.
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
										// A cost line matches by cost project, budget item and
										// tax, or else by company subject and tax; matching
										// amounts are summed and compared with the month line's
										// money.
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

		// Without subject binding, every active month line with non-zero money is compared with
		// the total of all active cost lines; for cost lines of 600 and 400 a month line of 1000
		// passes.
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

		// Retention limits are checked against the value object held by this action, which save
		// has just parsed.
		checkRetentionMoney();

		// Cached plan lists and subject sums for this contract are cleared so the next read
		// reflects the saved voucher.
		getBfpActivityContext().put(vo.getContract().getOid() + "allPaymentPlanList", null);
		getBfpActivityContext().put(
				"SubjectLineSumApplyAmountList_" + vo.getContract().getOid(), null);

		// Same conversion as calculateNaturalAmount, so the stored home-currency amount matches
		// the final original amount.
		if (vo.getContract().getCurrency() != null && !vo.getContract().getCurrency().isNatural()
				&& vo.getPaymentPlanOAmount() != null) {
			vo.setPaymentPlanNAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(vo.getPaymentPlanOAmount()
					.multiply(vo.getContract().getExchangeRate()), vo, "paymentPlanNAmount"));
		} else {
			vo.setPaymentPlanNAmount(vo.getPaymentPlanOAmount());
		}
		vo.setSrcMActivityOid(getMActivity().getOid());
		// If a generated-voucher list is held in the context, the entry equal to this voucher is
		// replaced by this instance so the list carries the validated object.
		List targetList = (List) getBfpActivityContext().get("generateVOes");
		if (targetList != null && targetList.contains(vo)) {
			int i = targetList.indexOf(vo);
			targetList.set(i, vo);
		}
		// Session invoices are attached before the base save so they are stored with the voucher;
		// tempSave does the same.
		setAddInfoBySession(bfpValueObject);
		super.save(vo);
		return vo;
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// After removal the contract's cached plan list is cleared; a voucher without a contract
		// clears the null key instead.
		super.remove(bfpValueObject);
		getBfpActivityContext().put(
				((ContractPaymentPlanVVO) bfpValueObject).getContract() == null ? null
						: ((ContractPaymentPlanVVO) bfpValueObject).getContract().getOid()
								+ "allPaymentPlanList", null);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		// Same cache reset for each removed voucher that has a contract.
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
		// Looks up the row by the oid parameter in the queryList held in the activity context and
		// answers true only for status 3.
		String oid = getParameter("oid");
		boolean isValid = false;
		IBfpValueObject valueobject = (IBfpValueObject) getBfpActivityContext().get("queryList",
				oid);
		if (valueobject.getStatus() == 3) {
			isValid = true;
		}
		addInitData("returnValue", isValid);
	}

	/**
	 * 校验预算科目是否超预算
	 * @throws BfpException
	 */
	public void checkSubejct()throws BfpException{
		// Runs the budgetValidateCommon bean against the parsed voucher and returns its message
		// text to the page.
		setUiEvent(true);
		parseModeal();
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
		String info="";
		IBudgetValidateCommon budValidate = (IBudgetValidateCommon) BeanFactoryUtil._singleton()
				.getBean("budgetValidateCommon");
		info = budValidate.validateBudget(paymentPlanVVO, false);
		addInitData("returnValue", info);
	}
	
	/**
	 * 校验扣款金额
	 * @throws BfpException
	 */
	public void checkCutAmount() throws BfpException {
		// Warns when the contract has charges to deduct that are not on this voucher. The SQL sums
		// chargeMoney of the contract's charges with chargeDeal 1 and status 3, leaving out those
		// selected here and those linked to other plans of the contract in status 2 or 3; a
		// positive sum yields the message, otherwise an empty string is returned.
		setUiEvent(true);
		parseModeal(); 
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
		String info = "";
		String contractId =  vo.getContract().getOid();
		Set set = vo.getContractCharge();
		String oids = "";
		if(CollectionUtils.isNotEmpty(set)){
			Iterator it = set.iterator();
			while(it.hasNext()){
				ContractChargeVO conCharge = (ContractChargeVO) it.next();
				oids = oids + sqlLiteral(conCharge.getOid()) + ",";
			}		
		}
		
		// With nothing selected the list is '' so the not-in clause excludes no charge.
		if(StringUtils.isEmpty(oids)){
			oids = "''";
		}else{			
			oids = oids.substring(0, oids.length()-1);
		}
		//已审批的扣款单未选择的金额
		String sql = "select isnull(sum(cc.FCHARGEMONEY),0) num from TCONTRACTCHARGE cc "
				+ "where cc.FCONTRACT="+sqlLiteral(contractId)+" "
				+ "and cc.fchargeDeal=1 and cc.foid not in "//1.是否处理标志为是才进行后续操作 2.是否已被选择到本付款计划的不参与统计
				+ "(select cp.fcontractChargeOid from TContractPayByConCharge cp "//--排除已选择到其他付款计划单里面的扣款单
				+ "where cp.fcontractPayOid != "+sqlLiteral(vo.getOid())+" and cp.fcontractPayOid in "
				+ "(select cpp.foid from TCONTRACTPAYMENTPLANV cpp where cpp.FCONTRACT = "+sqlLiteral(contractId)+" and cpp.fStatus in (2,3))) "
				+ "and cc.foid not in ("+oids+") and cc.fStatus=3";
				
		List list = this.findBySQLMap(sql);
		if(CollectionUtils.isNotEmpty(list)){
			Map map = (Map)list.get(0);
			BigDecimal num = (BigDecimal) (map.get("num")==null?BigDecimal.ZERO:map.get("num"));
			if(num.compareTo(BigDecimal.ZERO)>0){
				info = "该合同存在未执行的扣款，扣款金额" + num + "，请核实！";
			}
		}
		addInitData("returnValue", info);
	}
	
	/**
	 * 校验申请金额
	 * @throws BfpException 
	 */
	public void checkAmount() throws BfpException{
		// Checks the requested amount against the contract total (code 3) minus what is already
		// applied (code 8, adjusted for an edit). Over the limit it throws unless allowExceed is
		// set, in which case the page gets a confirmation text with the excess: total 1000,
		// applied 700 and request 400 give 100.00. Otherwise the answer is true.
		setUiEvent(true);
		ContractPaymentPlanVVO paymentPlanVO = (ContractPaymentPlanVVO)getValueObject();
		ContractVO contract = paymentPlanVO.getContract();
		String rs = "true";
		if(paymentPlanVO != null && contract != null){
			BigDecimal effectiveAndAlterationAmount = this.getContractAmount(contract,(short)3);
			BigDecimal applySumAmount = this.getContractAmount(contract,(short)8);
			//如果是修改付款计划单申请金额，去掉旧的申请金额
			ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO)this.getBfpActivityContext().get("old_paymentPlanVVO");
			if(oldVO != null){
				applySumAmount = subtractApplySumAmountByOperation(paymentPlanVO,oldVO,applySumAmount);
			}
			if(paymentPlanVO.getPaymentPlanOAmount() != null && paymentPlanVO.getPaymentPlanOAmount().compareTo(effectiveAndAlterationAmount.subtract(applySumAmount))>0){
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, paymentPlanVO.getCompany(), paymentPlanVO.getProject());
				if(!allowExceed){
					throw new BfpException("申请金额不能超出合同总额（签约+变更），请核实!");
				}
				rs = "申请金额超出合同金额（签约+变更）<font color=\\'red\\'>"+ paymentPlanVO.getPaymentPlanOAmount().subtract(effectiveAndAlterationAmount.subtract(applySumAmount)).setScale(2,RoundingMode.HALF_UP)+"</font>，是否继续!";
			}
		}
		this.addInitData("returnValue", rs);
	}

	// Takes this voucher's previous amount off the applied total so an edit is not counted against
	// itself: 700 including an old 200 gives 500. In a workflow step this applies for oprStatus 2
	// with status 2 or 3, in drafting only with status 3; other states return the total unchanged.
	private BigDecimal subtractApplySumAmountByOperation(
			ContractPaymentPlanVVO paymentPlanVO,
			ContractPaymentPlanVVO old_paymentPlanVVO, BigDecimal applySumAmount) {
		//计算时减去旧的付款申请金额
		if(this.getMActivity().isInProcess()){//流程过程中的编辑
			//状态为已提交或已审批时的操作标志为修改
			if(paymentPlanVO.getOprStatus() == 2 && (paymentPlanVO.getStatus() == 2  || paymentPlanVO.getStatus() == 3)){
				applySumAmount = applySumAmount.subtract(old_paymentPlanVVO.getPaymentPlanOAmount());
			}
		}else{//起草中的编辑
			if(paymentPlanVO.getOprStatus() == 2 && paymentPlanVO.getStatus() == 3){
				applySumAmount = applySumAmount.subtract(old_paymentPlanVVO.getPaymentPlanOAmount());
			}
		}
		return applySumAmount;
	}
	
	
	/** 按主体科目计算金额分摊比例，以JSON输出*/
	@SuppressWarnings("unchecked")
	public void subjectAmountAutoShare() throws BfpException {
		// Computes each subject's share of the contract total and writes it to the response as a
		// JSON array of oid and percent objects. Contract subject lines plus matching alteration
		// lines (project subjects when the contract has a project, company subjects otherwise)
		// give subject totals, alteration subjects absent from the contract are added with their
		// own amount, and the virtual alteration total is added to the contract total.
		JSONArray jsonArray = new JSONArray();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		ContractVO contractVO = vo.getContract();
		if (contractVO != null) {
			BigDecimal totalAmount = BigDecimal.ZERO;
			BigDecimal subjectAmount = BigDecimal.ZERO;
			Collection<SubjectLineVO> subjectLines =  contractVO.getSubjectLine();
			List comboboxList = new ArrayList();
			//第一步：得到合同的所有变更科目
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			listParam.add(param);
			// Alteration subject lines of the contract come from the control service; a null
			// result skips every alteration step.
			List<ContractAlterationVSubjectLineVO> listSubjects = (List<ContractAlterationVSubjectLineVO>)this.InvokeCtrlService("getContractAlterationV", listParam);
			
			if (subjectLines != null && !subjectLines.isEmpty()) {
				//每次都要清空，不然出错。
				Map map = null;
				//第二步：把合同主体科目行加上相同主体科目的变更行的明细才得出主体科目金额和合同总金额
				Map map1 = new HashMap();
				for (SubjectLineVO subjectLineVO : subjectLines) {
					//主体科目行上的
					subjectAmount = subjectLineVO.getAmount();
					//用于计算合同的总金额
					totalAmount = totalAmount.add(subjectLineVO.getAmount());
					if(listSubjects != null && listSubjects.size()>0){
						for(ContractAlterationVSubjectLineVO lineVO : listSubjects){
							if(contractVO.getProject() != null){//有项目时按项目科目匹配
								// Only subjects with at least one matching alteration line enter
								// map1, holding the line amount plus all matching alteration
								// money.
								if (lineVO.getProjectSubject() != null && subjectLineVO.getProjectSubject() != null && (lineVO.getProjectSubject().getOid().equals(subjectLineVO.getProjectSubject().getOid()))) {
									//累计主体科目的变更项目
									subjectAmount = subjectAmount.add((lineVO.getMoney()==null)?BigDecimal.ZERO:lineVO.getMoney());
									//存到map中，如果存在相同的主体科目则更新
									map1.put(subjectLineVO.getProjectSubject().getOid(), subjectAmount);
								}
							}else{//无项目时按公司科目匹配
								if (lineVO.getCompanySubject() != null && subjectLineVO.getCompanySubject() != null && (lineVO.getCompanySubject().getOid().equals(subjectLineVO.getCompanySubject().getOid()))) {
									//累计主体科目的变更项目
									subjectAmount = subjectAmount.add((lineVO.getMoney()==null)?BigDecimal.ZERO:lineVO.getMoney());
									//存到map中，如果存在相同的主体科目则更新
									map1.put(subjectLineVO.getCompanySubject().getOid(), subjectAmount);
								}
							}
						}
					}
				}
				//第三步：加上变更表里，主体科目在合同主体科目不存在的科目累加
				if(listSubjects != null && listSubjects.size()>0){
					for(ContractAlterationVSubjectLineVO lineVO : listSubjects){
						if(lineVO != null && subjectLines != null){
							// For each alteration line, scanning stops at the first contract line
							// with the same subject; alteration subjects that match none are
							// stored with their own amount.
							for (SubjectLineVO subjectLineVO : subjectLines) {
								if(contractVO.getProjectVO() != null){//存在项目
									if (subjectLineVO.getProjectSubject() != null && lineVO.getProjectSubject() != null && (subjectLineVO.getProjectSubject().getOid().equals(lineVO.getProjectSubject().getOid()))) {
										break;
									}else{
										if(lineVO.getAmount() != null && lineVO.getAmount().compareTo(BigDecimal.ZERO) != 0){//金额不为空则计入map进行运算
											//存到map中，如果存在相同的主体科目则更新
											map1.put(lineVO.getProjectSubject().getOid(), lineVO.getAmount());
										}
									}
								}else{//不存在项目
									if (lineVO.getCompanySubject() != null && subjectLineVO.getCompanySubject() != null && (lineVO.getCompanySubject().getOid().equals(subjectLineVO.getCompanySubject().getOid()))) {
										break;
									}else{
										if(lineVO.getAmount() != null && lineVO.getAmount().compareTo(BigDecimal.ZERO) != 0){//金额不为空则计入map进行运算
											//存到map中，如果存在相同的主体科目则更新
											map1.put(lineVO.getCompanySubject().getOid(), lineVO.getAmount());
										}
									}
								}
							}
						}
					}
				}
				//第四步：加上合同考核虚拟变更总金额的到合同总金额
				List listPara = new ArrayList();
				ServiceParam para = new ServiceParam();
				para.setParam(contractVO);
				para.setParamType(ContractVO.class);
				listPara.add(para);
				BigDecimal alterAmountTotal = (BigDecimal)this.InvokeCtrlService("getAlterationVAmount", listPara);
				if(alterAmountTotal != null){
					totalAmount = totalAmount.add(alterAmountTotal);
				}
				
				Iterator it = map1.entrySet().iterator();  
				while(it.hasNext()) { 
					Map.Entry entry = (Map.Entry)it.next();
					Object key = entry.getKey();
					Object value = entry.getValue();
					map = new HashMap();
					// A null key or value ends the method without writing any response.
					if (key == null) {
						return;
					}
					if (value == null) {
						return;
					}
					map.put("oid", key.toString());
					BigDecimal totalSubject = new BigDecimal(value.toString());
					//第五步：比率计算
					if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {//避免除以零
						 map.put("percent", BigDecimal.ZERO);
					} else {
						 // Shares use 20 places with HALF_DOWN: subject total 700 over contract
						 // total 1100 gives 0.63636363636363636364; a zero total gives zero.
						 map.put("percent", totalSubject.divide(totalAmount,20, BigDecimal.ROUND_HALF_DOWN));
					}
					comboboxList.add(map);     
				}  
			}
			jsonArray = JSONArray.fromObject(comboboxList);
		}
		try {
			// The JSON goes out with a text/xml content type in UTF-8; getExecActionResult maps
			// this action to none.
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 合同管理项目改变是单据编号重新生成 
	 *@throws BfpException
	 */
	@Override
	public void changeProject() throws BfpException {
		// Starts a fresh voucher when the project changes: the voucher number field is re-enabled,
		// a new object from createNewValueObject carries over only the project, and it replaces
		// the edit object before the edit tables are rebuilt, so other entries on the form are
		// dropped.
		super.changeProject();
		this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		ContractPaymentPlanVVO paymentPlanVO = (ContractPaymentPlanVVO)createNewValueObject();
		
		if(project!=null){
			BfpBeanUtils.setValue(paymentPlanVO, "project", project , new Class[]{IProjectVO.class});
		}else{
			BfpBeanUtils.setValue(paymentPlanVO, "project", null , new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", paymentPlanVO);
		this.enrollOprValueObject(paymentPlanVO);
		this.initEditTable();
	}

	/**
	 * 校验质保金
	 * 
	 * @throws BfpException
	 */
	protected void checkRetentionMoney() throws BfpException {
		// Enforces retention and non-retention balances unless allowExceed is set. Retention plans
		// may not exceed the settlement retention when a settlement exists, else margin minus
		// applied retention minus retention charges: margin 100, applied 30 and charges 10 leave
		// 60, so 70 is refused. Other plans may not exceed settlement money minus settlement
		// retention minus applied, else total minus applied minus margin: 1200 - 500 - 100 = 600.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
		ContractVO contract = vo.getContract();
		if (contract != null) {
			BigDecimal marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO : contract.getMarginMoney();
			// 存在&非作废的质保扣款付款计划单总额
			BigDecimal applyRetentionSumAmount = getApplyRetentionSumAmount(contract);
			// 存在&非作废的非质保扣款付款计划单总额
			BigDecimal applySumAmount = getApplyUnRetentionSumAmount(contract);
			//如果是编辑则去除旧值再加上新申请的金额进行运算
			ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) this.getBfpActivityContext().get("old_paymentPlanVVO");
			if (oldVO != null) {
				// The edit adjustment applies only to the non-retention applied total.
				applySumAmount = subtractApplySumAmountByOperation(vo, oldVO, applySumAmount);
			}
			// 合同总已扣质保费用
			BigDecimal chargeSumAmount = getAllRetentionChargeSum(contract);
			// 合同签约金额
			BigDecimal effectiveAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
			BigDecimal alterationAmount = getTotalOriginalAmount(contract);
			BigDecimal effectiveAndAlterationAmount = effectiveAmount.add(alterationAmount);
			// 质保金付款余额 = 总质保金额 - 已申请质保扣款付款计划单总额 - 已扣质保费用
			BigDecimal marginBalance = marginMoney.subtract(applyRetentionSumAmount).subtract(chargeSumAmount);
			// 非质保金付款余额= 合同总额-总质保金额 - 非质保扣款付款计划单总额
			BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
			// 本次申请金额
			BigDecimal applyAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO: vo.getPaymentPlanOAmount();
			//结算单
			List<List<BigDecimal>> settlementInfo = getSumbitSettlement(vo);
			boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(), vo.getProject());
			if (!allowExceed) {
				if(checkIsMarginPayment(vo)){//质保金付款计划
					if(settlementInfo != null && !settlementInfo.isEmpty()){
						BigDecimal settlementMarginMoney = settlementInfo.get(0).get(1);
						//其结算单的质保金，本次申请的金额仅能付款不超过结算单额度的金额
						if (applyAmount.compareTo(settlementMarginMoney) > 0) {
							throw new BfpException("本次申请金额必须小于等于结算单中质保金额：<font color=\\'red\\'>" + settlementMarginMoney.setScale(2) + "</font>元，请核实！");
						}
					}else{
						if (applyAmount.compareTo(marginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于质保金付款申请余额：<font color=\\'red\\'>" + marginBalance + "</font>元，请核实！");
						}
					}
				}else{//工程款付款计划
					if(settlementInfo != null && !settlementInfo.isEmpty()){
						BigDecimal settlementMarginMoney = settlementInfo.get(0).get(1);//质保金
						BigDecimal settlementMoney = settlementInfo.get(0).get(0);//结算金额
						BigDecimal settleUnMarginBalance = NumberUtils.sub(settlementMoney, new BigDecimal[]{settlementMarginMoney, applySumAmount});
						//结算金额-质保金-累计已申请金额
						if (applyAmount.compareTo(settleUnMarginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于<font color=\\'red\\'>" + settleUnMarginBalance.setScale(2) + "</font>（合同结算单中结算金额-质保金-累计已申请付款金额），请核实！");
						}
					}else{
						if (applyAmount.compareTo(unMarginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于非质保金付款申请余额：<font color=\\'red\\'>" + unMarginBalance + "</font>元，请核实！");
						}
					}
				}
			}
		}
	}
	
	/*判断是否是质保金付款计划*/
	private boolean checkIsMarginPayment(ContractPaymentPlanVVO planVO)throws BfpException{
		// True when the fund name's expense property is 84, the retention case; a voucher without
		// a fund name throws so callers stop with a prompt.
		MoneyNameVO moneyName = planVO.getFundName();
		if(moneyName == null){
			throw new BfpException("款项名称必须录入!");
		}else{
			if(moneyName.getInExpenseProperty() == 84){//质保金
				return true;
			}else{
				return false;
			}
		}
	}

	/** 
	 * 获取合同结算单相关的总结算金额，质保金总额
	 * @param planVO
	 * @return  总结算金额/质保金
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	private List getSumbitSettlement(ContractPaymentPlanVVO planVO) throws BfpException {
		// Returns one row of settlement money sum and retention sum for the contract's settlements
		// in status 2 or 3, or null when there is no contract or no such settlement. The first
		// query only tests existence; ISNULL keeps the sums at zero.
		if(planVO.getContract()==null){
			return null;
		}
		List lists=this.findBySQL("SELECT foid oid FROM dbo.TCONTRACTSETTLEMENTV WHERE fStatus IN (2,3) AND FCONTRACT = "+sqlLiteral(planVO.getContract().getOid())+" ");
		if(lists.isEmpty()){
			return null;
		}
		String sql="SELECT ISNULL(sum(FSETTLEMENTMONEY),0),ISNULL(sum(FMARGINMONEY),0) FROM dbo.TCONTRACTSETTLEMENTV  WHERE fStatus IN (2,3) AND FCONTRACT = "+sqlLiteral(planVO.getContract().getOid())+" ";
		return this.findListBySQL(sql);
	}

	/** 将值写为SQL字符串常量 */
	private static String sqlLiteral(Object value) {
		// Returns a complete quoted SQL literal: O'Neil becomes 'O''Neil', and null becomes
		// 'null'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * 将合同申请单的无效科目删除
	 * 
	 * @param valueobject
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		// Resets every detail collection of a line before new details are attached: new rows
		// (oprStatus 1) are removed outright, persisted rows are flagged 3 together with all their
		// nested details.
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			Iterator it = lines.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if (line != null) {
					Iterator iter = line.iterator();
					while (iter.hasNext()) {
						IDetailValueObject valueObject = (IDetailValueObject) iter.next();
						if (valueObject.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject);
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void deleteOprStatus(IDetailValueObject valueObject) {
		// Recursive: flags the object, then every non-empty nested line collection, to any depth.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty()) return;
		Iterator it = lines.keySet().iterator();
		while (it.hasNext()) {
			String linePropertyCode = (String) it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if (detail == null || detail.isEmpty()) continue;
			Iterator iter = detail.iterator();
			while (iter.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) iter.next();
				deleteOprStatus(detailVO);
			}
		}
	}

/*****************************明细行操作事件开始***********************************/
@Override
public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
	// Rebuilds the product allocation of a cost line from the datas parameter and then saves the
	// line. Old details are cleared first, then each @-separated row becomes a new allocation line
	// with field 0 as product oid and field 1 as money, so p1,100@p2,50 gives lines of 100 and 50.
	// Products are resolved from the tree that initcontractPayProductAssignLine stored in the
	// activity context, so that request must come first.
	ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO) detailValueObject;
	if(linevo!=null){
		//先将原linevo中的明细数据全部删除，再保存重新分配的产品数据
		removeAllDetail(linevo);

		List<ProductStructLineVO> list_products = (List)getBfpActivityContext().get("list_ProductStructLineVO");
		String datas = this.getParameter("datas");
		if (datas!=null && !"".equals(datas)){		
			String[] row_products = datas.split("@");
			if (row_products!=null && row_products.length > 0){
				for (int i = 0; i < row_products.length; i++) {
					String[] data_prodcut = row_products[i].split(",");
					String oid = (data_prodcut[0] == null ? "" : data_prodcut[0]);
					BigDecimal money = (data_prodcut[1] == null ? BigDecimal.ZERO : new BigDecimal(data_prodcut[1]));
					String remark="";
					if(data_prodcut.length>4){
						remark  = (data_prodcut[4] == null ? "" : data_prodcut[2].toString());//备注取自位置2
					}else{
						 remark="";
					}
					// Each allocation line is created from the nested detail class metadata and
					// gets oprStatus 1 and a fresh oid.
					ContractPayProductAssignLineVO caspalvo = (ContractPayProductAssignLineVO) createNewDetailValueObject(getDetailMClass("contractPaymentPlanVSubjectLine.contractPayProductAssignLine"));
					caspalvo.setProduct(getProductStructLine(list_products, oid));
					caspalvo.setMoney(money);
					caspalvo.setRemark(remark);
					caspalvo.setParent(linevo);
					caspalvo.setOprStatus((short) 1);
					caspalvo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					linevo.addLine("contractPayProductAssignLine", caspalvo);
				}
			}
		}
	}
	// The base save runs even when no line was passed.
	super.saveDetail(linevo);
}

/**
 * 刷新单据TABLE卡片数据
 */
public void refreshContractPaymentPlanV() throws BfpException {
	// Re-registers the current voucher and re-renders the edit form; getExecActionResult maps this
	// action to mntInput.
	getValueObject();
	addInitData("oprValueObject", this.getValueObject());
	enrollOprValueObject(this.getValueObject());
	initEditUI();
}
@Override
public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid){
	// Finds a leaf product by oid in the cached tree; non-leaf nodes never match and the last
	// matching leaf wins. Null or empty input gives null.
	ProductStructLineVO vo =null;
	if(list_products == null || list_products.isEmpty() || oid == null || "".equals(oid)){
		return vo;
	}else{
		for (ProductStructLineVO pslvo : list_products) {
			if(pslvo.isLeaf()){
				if(pslvo.getOid().equals(oid)){
					vo = pslvo;
				}
			}
		}
		return vo;
	}
	
}
/**
 * 自动生成ID
 * @throws BfpException
 */
public void createLineOid() throws BfpException {
	setUiEvent(true);
	
    // Asks the control service for a new id and returns it as returnValue.
    String result = (String)InvokeCtrlService("getAutoGenerateId", null);
    addInitData("returnValue",result );
}

//解析页面数据并登记当前单据
public void setHdVOValueObject() throws BfpException {
	this.setUiEvent(true);
    parseModeal();
    enrollOprValueObject(this.getValueObject());
}
//明细分配
public void ProductAssign() throws BfpException {
	// Prepares the selected cost line for the product allocation dialog: copies code, name and
	// apportion type from the project subject (project vouchers) or company subject, zeroes null
	// amounts, registers it as the detail edit object and loads the detail form metadata. A
	// missing selection works on an empty line.
	ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
	//判断选项是否为空，避免出现空指针问题
	ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO)getCurrentDetailValueObject();
	if(linevo == null){
		linevo =new ContractPaymentPlanVSubjectLineVO();
	}
	//根据选择是否是项目级来进行赋值
	if(vo.getProject() == null){
		if(linevo.getCompanySubject()!=null){
			linevo.setSubjectCode(linevo.getCompanySubject().getCode());
			linevo.setSubjectName(linevo.getCompanySubject().getName());
			// apportionType later chooses which area getAssignTypeArea shows for each product.
			linevo.setApportionType(linevo.getCompanySubject().getApportionType());
		}
	}else{
		if(linevo.getProjectSubject()!=null){
			linevo.setSubjectCode(linevo.getProjectSubject().getCode());
			linevo.setSubjectName(linevo.getProjectSubject().getName());
			linevo.setApportionType(linevo.getProjectSubject().getApportionType());
		}
	}
	linevo.setApplyAmount(linevo.getApplyAmount()==null?BigDecimal.ZERO:linevo.getApplyAmount());
	linevo.setUnStandAmount(linevo.getUnStandAmount()==null?BigDecimal.ZERO:linevo.getUnStandAmount());

	enrollOprDetailValueObject(linevo);
	addInitData("oprDetailValueObject",linevo);
	MUI mui = getCurrentEditMUI(getDetailMClass());
	addInitData("actionList",getCurrentMActionList(mui, null));
	addInitData("ui", mui);
	setConstantData(getDetailMClass());
	setPropertyMap(getDetailMClass(), "oprDetailValueObject");

	initialData();
}

/**
 * 初始化
 */
public void initcontractPayProductAssignLine() throws BfpException {
	
		// Writes the product tree of the voucher's project as treegrid JSON straight to the
		// response: total (active nodes), rows in parent-before-child order and a footer with the
		// allocated sum. The tree is also stored as list_ProductStructLineVO for saveDetail.
		// Without products a fixed empty result with a 0.00 footer is written.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		ContractPaymentPlanVSubjectLineVO linevo =(ContractPaymentPlanVSubjectLineVO) getDetailValueObject();
		//判断选项是否为空，避免出现空指针问题
		if(linevo == null){
			linevo =new ContractPaymentPlanVSubjectLineVO();
		}
		List<ProductStructLineVO> list_Product = this.getProductStructLineVOs((ProjectVO)vo.getProject());
		//将产品树存到上下文中
		getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if (list_Product != null) {
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers, linevo, lines, "","");
			int total = this.countLines(lines);
			treeJson.append("{\"total\":").append(total);
			treeJson.append(",\"rows\":[");
			// Every node is appended with a trailing comma, so the text up to the last comma is
			// kept.
			if (!handlers.toString().equals(""))
				treeJson.append(
						handlers.toString().substring(0,
								handlers.toString().lastIndexOf(",")));
			treeJson.append("],");
			treeJson.append(parseContractASettlementProductAssignLines(linevo));
			treeJson.append("}");
		}
		else{
			treeJson =treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"money\":\""+ "0.00"+ "\",\"iconCls\":\"icon-sum\"}]}");
		} 
		
		try {
			HttpServletResponse rep = this.getResponse();
			// The response uses GBK, unlike the UTF-8 used by subjectAmountAutoShare.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	
}

 public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project)throws BfpException{
	 // A null project gives null; otherwise the control service lists the project's product
	 // structure.
	 if (project != null) {
		 List<ServiceParam> splist = new ArrayList();
		 splist.add(new ServiceParam(project==null?(ProjectVO)null:project,ProjectVO.class));
		 List<ProductStructLineVO> list= (List)InvokeCtrlService("findProductByProject", splist);
		 return list;
	 }
	 return null;
	 
 }
 private void parseProductStructLineHtml(StringBuffer handlers, ContractPaymentPlanVSubjectLineVO subject_line, Collection lines, String struId,String parentOid) throws BfpException {
		// Depth-first walk: takes the children of struId, sorts them by struId and appends each
		// node followed by its subtree, so a parent always precedes its children. Nodes without an
		// allocation line are rendered from an empty one and show zero money.
		List<ISimpleTreeVO> list = this.findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {

			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {
			int i =0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractPayProductAssignLineVO linevo = getContractASettlementProductAssignLineVO(subject_line, pslvo);
				if (linevo == null) {
					linevo = new ContractPayProductAssignLineVO();
				}
				handlers.append(parseSubjectTreeToOpenNode(linevo,subject_line.getApportionType(),pslvo,parentOid,i)).append(",");
				
				parseProductStructLineHtml(handlers, subject_line, lines, pslvo.getStruId(),linevo.getOid());
			}
		}
	}
 protected List findTreeLinesNextLayer(Collection lines, String struid){
		// Direct children are active nodes whose struId is exactly four characters longer and
		// starts with the parent's: for parent 0001, 00010003 qualifies but 000100030001 does not.
		// An empty struid yields the four-character top level.
		List<ISimpleTreeVO> list = new ArrayList();
		if ((lines != null) && (lines.size() > 0)) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ProductStructLineVO lineVO = (ProductStructLineVO) it.next();
				if ((lineVO.getOprStatus() != 3) 
					&& (lineVO.getStruId().length() - 4 == struid.length())) {
					if (lineVO.getStruId().substring(0, struid.length()).equals(struid)) {
						list.add(lineVO);
					}
				}
			}
		}
		return list;
	}
 protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts in place and returns the same list; null passes through.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
 private ContractPayProductAssignLineVO getContractASettlementProductAssignLineVO(
			ContractPaymentPlanVSubjectLineVO casslvo, ProductStructLineVO pslvo) {
		// First active allocation line of the cost line whose product oid equals the node's oid,
		// or null.
		ContractPayProductAssignLineVO lineVO = null;
		Collection contractASLines = casslvo.getContractPayProductAssignLine();
		if ((contractASLines != null) && (contractASLines.size() > 0)) {
			Iterator iter = contractASLines.iterator();
			while (iter.hasNext()) {
				ContractPayProductAssignLineVO linevo = (ContractPayProductAssignLineVO)iter.next();
				if ((linevo.getOprStatus() != 3) &&(linevo.getProduct().getOid().equals(pslvo.getOid()))) {
					lineVO = linevo;
					break;
				}
			}
		}
		return lineVO;
	}
 
 private String parseSubjectTreeToOpenNode(ContractPayProductAssignLineVO casslvo, short assignType, ProductStructLineVO pslvo, String oid,int i) throws BfpException {
		// Renders one treegrid row. Leaves show the area chosen by the apportion type, other nodes
		// 0.00; all amounts use two places, HALF_UP. Text fields go through escapeJsonText.
		// _parentId is the struId without its last four characters, so 00010003 points to 0001 and
		// a top-level node gets an empty parent.
		StringBuilder node = new StringBuilder();
		// 设置分配金额
		BigDecimal money = casslvo.getMoney() == null ? BigDecimal.ZERO: casslvo.getMoney();
		// 设置备注
		String remark = casslvo.getRemark();
		// 产品节点Oid
		node.append("{\"id\":\"")
		.append(pslvo.getOid()).append("\",");

		node.append("\"struId\":\"")
		.append(pslvo.getStruId()==null?"":escapeJsonText(pslvo.getStruId())).append("\",");
		
		node.append("\"productName\":\"")
		.append(pslvo.getName()== null? "" : escapeJsonText(pslvo.getName())).append("\",");
		
		node.append("\"check\":\"")
		.append(pslvo.isLeaf()).append("\",");
		
		if(pslvo.isLeaf()){
			// 获取被分配值
			BigDecimal area =getAssignTypeArea(assignType,pslvo);
			node.append("\"area\":\"")
			.append((area == null ? BigDecimal.ZERO : area).setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{
			node.append("\"area\":\"")
			.append(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
				
		}
		// 分配产品的指标面积
		node.append("\"architectureArea\":\"").append(pslvo.getBuildingArea() == null ? BigDecimal.ZERO: pslvo.getBuildingArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append(pslvo.getOccupyArea() == null ? BigDecimal.ZERO: pslvo.getOccupyArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append(pslvo.getSaleableArea() == null ? BigDecimal.ZERO: pslvo.getSaleableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append(pslvo.getUsableArea() == null ? BigDecimal.ZERO: pslvo.getUsableArea().setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		
		// 设置分配值
		node.append("\"money\":\"").append(money.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(remark == null ? "" : escapeJsonText(remark)).append("\",");
		// 父节点
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0, pslvo.getStruId().length()-4)).append("\"");
		
		node.append("}");
		return node.toString();
	}

	private static String escapeJsonText(String value) {
		// Escapes text for a JSON string that ends up inside HTML: quote, backslash, newline,
		// carriage return and tab get short escapes; other control characters, angle brackets,
		// ampersand, apostrophe and the line separators U+2028 and U+2029 become four-digit
		// hexadecimal unicode escapes, so in a<b the < becomes the 003c escape. Callers check for
		// null first.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029') {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
 /**
  * 获取被分配产品的值
  * @param assignType
  * @param pslvo
  * @return
  */
 public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo){
	 // Maps apportion types 1 to 4 to building, occupied, saleable and usable area; any other type
	 // gives zero. A null area on the product is returned as null and printed as zero by the
	 // caller.
	 BigDecimal area =BigDecimal.ZERO;
	 if(assignType==1){
		 area = pslvo.getBuildingArea();
	 }else if(assignType==2){
		 area = pslvo.getOccupyArea();
	 }else if(assignType==3){
		 area = pslvo.getSaleableArea();
	 }else if(assignType==4){
		 area = pslvo.getUsableArea();
	 }else{
		 area =BigDecimal.ZERO;
	 }
	 return area;
 }
	private int countLines(Collection lines) {
		// Counts active nodes of the whole tree, not just leaves; this is the treegrid total.
		int i = 0;
		if ((lines != null) && (lines.size() > 0)) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IBfpValueObject valueObject = (IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					i++;
				}
			}
		}
		return i;
	}
	// 生成合计行，内容如下
    //
    //  "footer":[{
    //      "productName":"合计",
    //      "money":"<分配金额合计>",
    //      "iconCls":"icon-sum"
    //  }]
	private String parseContractASettlementProductAssignLines(ContractPaymentPlanVSubjectLineVO linevo) {
		// Sums the money of active allocation lines, null money as zero, rounded to two places
		// HALF_UP.
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalMoney = BigDecimal.valueOf(0);
		if (linevo != null) {
			Collection<ContractPayProductAssignLineVO> lines = linevo
					.getContractPayProductAssignLine();
			if ((lines != null) && (lines.size() > 0)) {
				Iterator iter = lines.iterator();
				while (iter.hasNext()) {
					ContractPayProductAssignLineVO line = (ContractPayProductAssignLineVO) iter
							.next();
					if ((line != null)&&(line.getOprStatus()!=3)) {
						BigDecimal moeny = line.getMoney() == null ? BigDecimal
								.valueOf(0) : line.getMoney();
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
			buffer.append("\"footer\":[{\"productName\":\"合计\"")
					.append(",\"money\":\"" + totalMoney.setScale(2, RoundingMode.HALF_UP) + "\"").append(",\"iconCls\":\"icon-sum\"}]");
		
		return buffer.toString();
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Adjusts column widths of the cost-line, monthly fund-plan and invoice tables on a clone
		// of the shared metadata, so changes affect only this request. Project vouchers hide
		// companySubject and subjectC, others projectSubject and budgetItem; budgetItem ends
		// hidden in both setting branches; costProject shows at 120 only with
		// monthFinancingRequiredSubject; credentialsCode shows at 100 only for oprStatus 0. For
		// supply orders the raw id columns are hidden and read-only addInfo columns take their
		// sequence positions.
		MUIItem tableItem = super.getTableMUIItem(property);
		if((tableItem!=null && (("contractPaymentPlanVSubjectLine".equals(property)||"monthBudgetPlanline".equals(property))))|| "contractPaymentInvoiceLine".equals(property) ){
			boolean hasProject = false;			
			// Editing actions read the project from the current voucher; view actions use the
			// voucher cached in the session as detailData when its oid matches the request, else
			// count the project on the stored voucher.
			if(!getAction().getCode().equals("showInformation")&&!getAction().getCode().equals("viewDetail")){
				hasProject = getValueObject()==null?false:BeanUtils.getValue(getValueObject(),"project")!=null;
			}else{
				IBfpValueObject valueObject = null;
				if(valueObject==null){
					valueObject = (IBfpValueObject) getSession().get("detailData");
					if(!StringUtils.isEmpty(this.getParameter("oid")) && valueObject!=null && !this.getParameter("oid").equals(valueObject.getOid())){
						valueObject = null;
					}
					if(valueObject==null){
						String oid = this.getParameter("oid");
					    if(!StringUtils.isEmpty(oid)){
							String hql = " select count(vo.project.oid) from ContractPaymentPlanVVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql,String.class));
							listParam.add(new ServiceParam(new Object [] {oid},Object [].class));
							List rs = (List) InvokeCtrlService("findByHQL",listParam);
							// A count above zero means the stored voucher has a project.
							long count = (Long)rs.get(0);
							hasProject = count>0?true:false;
						}	
				    }
				   
				}
				if(valueObject != null){
					hasProject =  BeanUtils.getValue(valueObject,"project")!=null;
				}
			}
			
			try {
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil
			.getInstance()
			.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, getValueObject()==null? getCompany():getValueObject().getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project"));
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			for(int i=0;subPropertyItemList!=null && i<subPropertyItemList.size();i++){
				MSubPropertyItem item =(MSubPropertyItem) subPropertyItemList.get(i);
				if("projectSubject".equals(item.getMProperty().getCode())){
					if(!hasProject){
						item.setWidth(0);
					}
				}else if("companySubject".equals(item.getMProperty().getCode())){
					if(hasProject){
						item.setWidth(0);
					}
				}
				
				if("budgetItem".equals(item.getMProperty().getCode())){
					if(!hasProject){
						item.setWidth(0);
					}
				}else if("subjectC".equals(item.getMProperty().getCode())){
					if(hasProject){
						item.setWidth(0);
					}
				}
				if(monthFinancingRequiredSubject){
					if("budgetItem".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("costProject".equals(item.getMProperty().getCode())){
						item.setWidth(120);
					}
				}else{
					if("budgetItem".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("costProject".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}
				if("credentialsCode".equals(item.getMProperty().getCode())){
					item.setWidth(getValueObject()!=null && getValueObject().getOprStatus() == 0?100:0);
				}
			}
		}else if("supplyOrder".equals(property)){
			try {
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			MSubPropertyItem supplyOrderID = null;
			MSubPropertyItem supplyVoucherID = null;
			for (Iterator it = subPropertyItemList.iterator();it.hasNext();) {
				MSubPropertyItem item =(MSubPropertyItem) it.next();
				if("supplyVoucherID".equals(item.getPropertyPath())){
					item.setWidth(0);
					// The added column reads addInfo.supplyVoucherID, the text getJqGridJsonData
					// puts on each supply order.
					supplyVoucherID= Jacksons.toObj("{name:'addInfo.supplyVoucherID',label:'采购单号',width:120,tableSeqNo:"+item.getTableSeqNo()+",readOnly:true,"+"mproperty:{oid:'采购单号',code:'addInfo.supplyVoucherID', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				}
				if("supplyOrderID".equals(item.getPropertyPath())){
					item.setWidth(0);
					supplyOrderID = Jacksons.toObj("{name:'addInfo.supplyOrderID',label:'订单号',width:120,tableSeqNo:"+item.getTableSeqNo()+",readOnly:true,"+"mproperty:{oid:'订单号',code:'addInfo.supplyOrderID', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				}
				
			}
			subPropertyItemList.add(supplyVoucherID);
			subPropertyItemList.add(supplyOrderID);
			return tableItem;
		}
		return tableItem;
	}



	/**
	 * 校验付款申请单的合理性
	 */
	public void checkPaymentApplication() throws BfpException{
		//build info
		setUiEvent(true);
		// Sends the parsed voucher, tagged contractPaymentPlan, to the findPaymentpalnMet control
		// service and returns its message to the page.
		parseModeal();
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO)getValueObject();
		String info = "";
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("contractPaymentPlan");
		param.setParamType(String.class);
		listParam.add(param);
		param = new ServiceParam();
		param.setParam(paymentPlanVVO);
		param.setParamType(new BfpValueObject().getClass());
		listParam.add(param);
		info = (String)InvokeCtrlService("findPaymentpalnMet",listParam);
		addInitData("returnValue", info);		
	}
	
	/**
	 * 获得jqgrid列表的数据值。如果没有单独的数据查询要求，就直接走jqgrid的对应查询方式。
	 * 只有当实在需要环境中的数据转成列表值后，才返回Map类型的数据值。
	 */
	@Override
	public Map getJqGridData(String property) throws BfpException {
		// For the invoice and charge grids the rows are computed first and stored in the activity
		// context under publicInvoiceLineList or showCutAmountListData before the base class
		// builds the grid data.
		if("publicInvoiceLine".equals(property)){
			Collection dataList = getPublicInvoiceLineList();
			getBfpActivityContext().put("publicInvoiceLineList", dataList);			
		}else if("showCutAmountLine".equals(property)){
			Collection dataList = getshowCutAmountLineList();
			getBfpActivityContext().put("showCutAmountListData", dataList);
		}
		return super.getJqGridData(property);
	}
	
	/**
	 * 显示付款计划的扣款额明细
	 */
	public void showCutAmount(){
	}
	
	/**
	 * 提供列表的模型，把对应的标题放入框架数据中。
	 * @param params 脚本上送的属性参数
	 *  例如：property：属性，提供标准对象模型
	 *       titleKey:Html的资源Key，用于获得对应的框架数据
	 * @return JSONObject表示的列表模型。
	 * 
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Takes the grid property from the request, letting a non-empty property in params win,
		// and puts column titles under the caller's titleKey: invoice titles are cached once,
		// charge titles are rebuilt on each call so the operat column follows the voucher's
		// current oprStatus.
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		if(property.equals("publicInvoiceLine")){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles == null){
				titles = BillVoucherManagerCon.getTitleList("A_ContractPaymentPlan");
				getBfpActivityContext().put(params.getString("titleKey"), titles);				
			}			
		}else if(property.equals("showCutAmountLine")){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			getBfpActivityContext().put(params.getString("titleKey"),getShowCutAmountLineTitle());				
			
		}
		return super.getJqGridModel(params);
	}
	
	/**
	 * 显示扣款额度的title
	 * 
	 * @throws BfpException
	 */
	public List getShowCutAmountLineTitle() throws BfpException{
		// Charge grid columns: hidden oid, voucher id, date, type and amount, plus the operat
		// column only when a voucher is loaded with oprStatus other than 0.
		List titleList = new ArrayList();
		TableTitle tt =  new TableTitle();
		tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherId");
		tt.setDisplay("扣款单号");
		tt.setWidth(230);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeDate");
		tt.setDisplay("扣款日期");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("deductType");
		tt.setDisplay("扣款类型");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeMoney");
		tt.setDisplay("扣款金额");
		tt.setFormat("##,###.00");
		tt.setWidth(120);
		titleList.add(tt);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		if(vo!=null&&vo.getOprStatus()!=0){
			tt = new TableTitle();
			tt.setName("operat");
			tt.setDisplay("操作");
			tt.setAlign("center");
			tt.setWidth(80);
			titleList.add(tt);
		}
		return titleList;		
	}
	
	/**
	 * 得到扣款额度明细数据。
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List getshowCutAmountLineList() throws BfpException{
		// One row per charge on the voucher, with an operat link that calls deleteRowByCutAmount
		// with the charge oid on the page; null when the voucher has no charges.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		if(CollectionUtils.isNotEmpty(set)){
			List list =new ArrayList();
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				Map map = new LinkedHashMap();
				map.put("voucherId", conCharge.getVoucherID());
				map.put("chargeDate", conCharge.getChargeDate());
				map.put("chargeMoney", conCharge.getChargeMoney());
				map.put("operat", new StringBuilder("<a href='#' onclick='deleteRowByCutAmount(\"").append(conCharge.getOid()).append("\");'style='text-decoration:underline;color:#34A6F8'>删除</a>").toString());
				map.put("deductType",conCharge.getDeductType()==null?"":conCharge.getDeductType().getName());
				map.put("oid", conCharge.getOid());
				list.add(map);
			}
			return list;
		}
		return null;
	}

	/**
	 * 删除一条扣款信息
	 */
	public void deleteRowByCutAmount(){
		// Removes the first charge whose oid equals the parameter; an unknown oid changes nothing
		// and the answer is still true.
		setUiEvent(true);
		String oid = this.getParameter("oid");
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		if(CollectionUtils.isNotEmpty(set)){
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				if(conCharge.getOid().equals(oid)){
					it.remove();
					break;
				}
			}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 获得所有扣款金额总和
	 */
	public void getCutAmount(){
		// Total chargeMoney of the charges on the voucher, zero when there are none.
		setUiEvent(true);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		Set set = vo.getContractCharge();
		BigDecimal sum = BigDecimal.ZERO;
		if(CollectionUtils.isNotEmpty(set)){
			for(Iterator it=set.iterator();it.hasNext();){
				ContractChargeVO conCharge = (ContractChargeVO)it.next();
				sum = sum.add(conCharge.getChargeMoney());
			}
		}
		addInitData("returnValue", sum);
	}
	
	
	/**
	 * 得到公共的票据列.
	 */
	public List getPublicInvoiceLineList() throws BfpException{
		// Lists invoices for the voucher's invoice grid. SQL rows for the contract are read first,
		// leaving out oids removed in this session and session bills with oprStatus 2; then every
		// bill held in the session map is appended, so session copies take the place of stored
		// ones. Status codes become names, sourceStr marks bills whose source is this voucher
		// type, and rows are ordered by createT. Null without a contract.
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		if(vo == null || vo.getContract() == null){
			return null;
		}
		Map mapData=(Map)getSession().get("A_ContractPaymentPlan");
		//form sql;
		String sql = BillVoucherManagerCon.getListSql("A_ContractPaymentPlan", vo.getOid(), vo.getContract().getOid(), vo.getCompany());
		Set<String> oidData=(Set<String>)getSession().get("A_ContractPaymentPlanRemoveOid");
		String oids = "";
		if(oidData!=null){
			for(String oid:oidData){
				oids = new StringBuilder(oids).append(oid).append(",").toString();
			}
		}
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				if(bill.getOprStatus() == 2){
					oids = new StringBuilder(oids).append(bill.getOid()).append(",").toString();
				}
			}			
		}
		if(StringUtils.isNotEmpty(oids)){
			sql = new StringBuilder(String.valueOf(sql)).append(" and bill.foid not in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
		}
		List list = this.findBySQLMap(sql);
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				Map map = new LinkedHashMap();
				map.put("status", bill.getStatus());
				map.put("oid", bill.getOid());
				map.put("billDate", bill.getVoucherDate());
				map.put("billType", BillTypeCon.getName(bill.getBillType()));
				map.put("codeType", bill.getCodeType());
				map.put("billVoucherId", bill.getVoucherID());
				map.put("noTaxAmount", bill.getNoTaxAmount());
				map.put("inputTax", bill.getInputTax());
				map.put("amount", bill.getAmount());
				map.put("partA", bill.getPartB()==null?"":bill.getPartB().getName());
				map.put("source", bill.getSrcVoucherID());
				map.put("createT", bill.getCreateTime());
				list.add(map);
			}			
		}
		if (CollectionUtils.isNotEmpty(list)) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (Map) it.next();
				// A missing status is looked up as -1.
				map.put("status", StatusCon.getName(map.get("status")==null?(short)-1:Short.valueOf(map.get("status")+"")));
				map.put("sourceStr", map.get("source").equals("A_ContractPaymentPlan")? "本单据":"关联");
			}
		}
		CollectionUtils.sort(list, "createT", true);
		return list;
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException {
		// Temporary saves attach the session invoices the same way as save.
		this.setAddInfoBySession(bfpValueObject);
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * 把关联的票据信息保存到单据当中来。
	 */
	public void setAddInfoBySession(IBfpValueObject vo) throws BfpException{
		// Copies the session invoice state into the voucher's addInfo before saving, only when
		// invoices are enabled. Removed oids go under A_ContractPaymentPlanRemoveOid as one
		// comma-separated string; the list under A_ContractPaymentPlan holds every session bill
		// plus contract bills with fstatus 1 that are neither in the session nor removed, the
		// latter marked oprStatus 2.
		boolean enableBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		if(!enableBill){
			return;
		}
		ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO)vo;
		Map mapData=(Map)getSession().get("A_ContractPaymentPlan");
		String otherOid = "";
		String oids = "";
		List list = new ArrayList();
		if(mapData != null){
			for(Iterator it = mapData.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				BillVoucherManagerVO bill = (BillVoucherManagerVO) mapData.get(key);
				otherOid = new StringBuilder(otherOid).append(bill.getOid()).append(",").toString();
                list.add(bill);
			}			
		}
		Set<String> oidData=(Set<String>)getSession().get("A_ContractPaymentPlanRemoveOid");
		if(oidData != null){
			for(String oid:oidData){
				oids = new StringBuilder(oids).append(oid).append(",").toString();
			}
			if(StringUtils.isNotEmpty(oids)){
				// The trailing comma is dropped before storing.
				vo.setAddInfo("A_ContractPaymentPlanRemoveOid", oids.substring(0, oids.length()-1));
			}
		}
		// passed bills of the contract that are not linked or removed in the session
		if(vo1.getContract() != null){
			String hql = new StringBuilder(" from BillVoucherManagerVO where fstatus=1 and voucherOid in ")
					.append(StringUtils.commaStrToSqlInValue(vo1.getContract().getOid()))
					.append(StringUtils.isEmpty(new StringBuilder(otherOid).append(oids).toString())?"":(" and oid not in "+StringUtils.commaStrToSqlInValue(new StringBuilder(otherOid).append(oids).toString()))).toString();		
			List<BillVoucherManagerVO> oldBills = this.findByHQL(hql);
			if(CollectionUtils.isNotEmpty(oldBills)){
				for(BillVoucherManagerVO bill:oldBills){
					bill.setOprStatus((short)2);
					list.add(bill);
				}
			}
		}
		vo.setAddInfo("A_ContractPaymentPlan", list);
	}
	
	/**
	 * 根据操作类型，清除session中的数据。
	 * @param opreaction
	 */
	public void clearSessionByOpreration(String opreaction){
		// Only create, modify, changeCompany, changeProject and showInformation clear the session
		// invoice keys; other operations keep them, so invoice changes survive across requests on
		// the same form.
		if("create".equals(opreaction) || "modify".equals(opreaction) || "changeCompany".equals(opreaction) || "changeProject".equals(opreaction) || "showInformation".equals(opreaction)){
			 getSession().remove("A_ContractPaymentPlan");
			 getSession().remove("A_ContractPaymentPlanRemoveOid");
		}
	}
	
	
	/**
	 * 科目获得计划付款金额
	 */
	public void billBySubjectData(){
		// Answers with subject-tax-amount triples of active cost lines joined by commas, for
		// example S1-T1-100,S2--50 when the second line has no tax. The project subject is used
		// when set, else the company subject; a null assigned amount appears as null. Nothing is
		// returned when there is no active line.
		setUiEvent(true);
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		if(vo!=null){
			Collection<ContractPaymentPlanVSubjectLineVO> coll = vo.getContractPaymentPlanVSubjectLine();
		    StringBuilder sb = new StringBuilder();
		    if(CollectionUtils.isNotEmpty(coll)){
		    	for(ContractPaymentPlanVSubjectLineVO line:coll){
		    		if(line.getOprStatus()!=3){
			    		String taxs = line.getTaxs()==null?"":line.getTaxs().getOid();
			    		BigDecimal assMoney = line.getAssignMoney();
			    		String subject = line.getProjectSubject()==null?line.getCompanySubject().getOid():line.getProjectSubject().getOid();
			    		sb.append(new StringBuilder(String.valueOf(subject)).append("-").append(taxs).append("-").append(assMoney).append(",").toString());
		    		}
		    	}
		    }
			if(StringUtils.isNotEmpty(sb.toString())) {
				String str = sb.toString();
				addInitData("returnValue", str.substring(0, str.length()-1));
			}
		}
	}
	/**
	 * 显示月度用款计划line中配置设置
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		// For the monthly fund-plan grid, the subjectName column is shown only when
		// monthFinancingRequiredSubject is set for the voucher's company and project.
		Map map = super.getJqGridEditModel(property, params);
		if("monthBudgetPlanline".equals(property)){
			ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
			boolean monthFinancingRequiredSubject =(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			JSONArray colModel = (JSONArray)map.get("colModel"); 
			for(Iterator it = colModel.iterator();it.hasNext();){
				JSONObject model = (JSONObject)it.next();
				String key = model.getString("name");
				if("subjectName".equals(key)){
					if(monthFinancingRequiredSubject){
						model.put("hidden", false);
					}else{
						model.put("hidden", true);
					}
				}
			}
			return map;
		}
		return map;
	}
	
	
	
}
