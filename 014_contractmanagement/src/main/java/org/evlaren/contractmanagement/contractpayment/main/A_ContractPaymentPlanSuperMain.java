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

/**
 * Main logic of contract payment plans.
 */
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements
		IA_ContractPaymentPlanSuperMain {

	private static final long serialVersionUID = -6123643672086371385L;
	public static final String ALLPAYMENTPLANLIST = "allPaymentPlanList";
	public static final String MODELCONTRACTINFO = "contractInfo";
	
	public static final String voucherType = "A_ContractPaymentPlan";
	
	// The view detail lists contractPaymentPlanVLine, while the edit list below uses
	// monthBudgetPlanline in its place. The other three properties are shared.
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
		// The handle, apply and plan dates each read the clock separately, so they can differ by
		// milliseconds. Handler and applicant both default to the current user's staff record.
		ContractPaymentPlanVVO newVO = (ContractPaymentPlanVVO) super
				.createNewValueObject();
		newVO.setGestor(this.getUser().getStaff());
		newVO.setHandlDate(new Date(System.currentTimeMillis()));
		newVO.setApplyman(this.getUser().getStaff());
		newVO.setApplyDate(new Date(System.currentTimeMillis()));
		newVO.setPaymentPlanDate(new Date(System.currentTimeMillis()));
		// Requires the current user to have a staff record; otherwise getStaff() returns null and
		// this call fails.
		newVO.setApplyDepartment(this.getUser().getStaff().getDepartment());
		return newVO;
	}
	
	/**
	 * 覆盖超类方法，当用户点击上工具栏上的按钮进行单据的提交操作时，执行一些操作
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		ContractPaymentPlanVVO valueObject = (ContractPaymentPlanVVO)this.getValueObject();
		// For every action except "create", the current value object is used as a fallback when
		// none is set.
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
		// Only rebuilds the edit UI. The unplanned-payment choice itself arrives with the
		// submitted value object.
		initEditUI();
	}
	
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		
		// The settings below are loaded only when an operated value object is present.
		if(hasInitData("oprValueObject")){
			addInitData("subTitle", getSubTitleName((ContractPaymentPlanVVO)getValueObject()));
			IBfpValueObject vo = this.getValueObject();
			boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), null);
			addInitData("enditIncomeTax", enditIncomeTax);
			
			// Session data is cleared according to the "operation" request parameter before the
			// remaining flags are added.
			clearSessionByOpreration(this.getParameter("operation"));
			
			boolean enableOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enableOffsetPay,
					vo.getCompany(), null);
			addInitData("enableOffsetPay", enableOffsetPay);
			ContractSettingsVO conSet =ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
			addInitData("contractPayBill",conSet.isContractPayBill());
		}

	}
	public String getSubTitleName(ContractPaymentPlanVVO vo)throws BfpException {
		StringBuffer sb = new StringBuffer();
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
			addInitData("whetherCheckFinancingCheckLevel",ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.whetherCheckFinancingCheckLevel, vo.getCompany(), vo.getProject()));
		}else{	
			addInitData("zijihua", false);
		}
		boolean enableSubject = true;
		enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(
				vo.getCompany(), (ProjectVO) vo.getProject());
		addInitData("enableSubject", enableSubject);//控制是否使用成本科目
		CompanyVO company=null;
		// vo has already been dereferenced above, so it is non-null by the time this check runs.
		if (vo!=null){
			company =vo.getCompany();
		}
		if (enableSubject) {//需要成本归集的情况下出现
			sb.append("成本归集,");
		}
		sb.append("已申请付款记录,");
		List allPaymentPlanList = getAllPaymentPlanList();
		// The list and its column titles are passed through the activity context under the "List"
		// and "Title" suffixed keys. The init flag only marks that the section is shown.
		addInitData("allPaymentPlanList", true);
		getBfpActivityContext().put("allPaymentPlanListList",
				allPaymentPlanList);
		getBfpActivityContext().put("allPaymentPlanListTitle",
				getPaymentPlanTitle());
		ContractVO contract = vo.getContract();
		List paymentItems = getPaymentItems(contract);
		if(paymentItems!=null&&!paymentItems.isEmpty()){
			sb.append("付款条款,");
			addInitData("paymentItems",true);
			this.getBfpActivityContext().put("paymentItemsList", paymentItems);
		}
		// Missing settings would make the Boolean unboxing throw a NullPointerException here, as
		// it would in the other casts of setting values.
		boolean enableBill = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableBill, vo.getCompany(), null);
		// The supplyOrder flag starts out equal to enableBill. It is cleared again below when
		// billing is on but the plan has no supply orders.
		addInitData("supplyOrder", enableBill);
		if(enableBill){
			sb.append("发票,");
			Collection<SupplyOrderVO> orders= vo.getSupplyOrder();
			if(CollectionUtil.isNotEmpty(orders)){
				sb.append("材料订单明细,");
			}else{
				addInitData("supplyOrder",false);
			}
		}
		// financeEnginEnable always mirrors enableBill, even when supplyOrder was cleared.
		addInitData("financeEnginEnable", enableBill);
		
		
		// Every earlier section name ends with a comma, so this fixed last entry keeps the list
		// well formed. For example: "已申请付款记录,付款条款,附件".
		sb.append("附件");
		String str = sb.toString();
		return str;
	}
	// Starts from the company/project whetherCheckFinancingV setting, and only turns it off, never
	// on. When party-A exemptions are configured, project exemptions are consulted only if the
	// plan has a project. Otherwise, project exemptions are consulted on their own.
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
				String contractPaymentAPartnerStr = StringUtils.CollectionKeyToString(contractPaymentAPartner, "oid");
				String cOid = vo.getContract()==null?"":vo.getContract().getPartA()==null?"":vo.getContract().getPartA().getOid();
				// Matching uses String.contains on the oid list joined into one string, not an
				// exact membership test on the set.
				if(!StringUtils.isEmpty(contractPaymentAPartnerStr)&&contractPaymentAPartnerStr.contains(cOid)){
					whetherCheckFinancingV = false;
				}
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
				if(!StringUtils.isEmpty(contractPaymentProjectStr)&&contractPaymentProjectStr.contains(projectOid)){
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
		// A null contract yields null rather than an empty list. The caller checks for both.
		if(vo==null){
			return null;
		}
		// Results are cached in the activity context, keyed by the contract oid plus the service
		// name. A null or empty result leaves the cached value null, so the service is called
		// again on the next request.
		List allContractPaymentItemsList = (List)getBfpActivityContext().get(vo.getOid()+"findAllContractPaymentItems");
		if(allContractPaymentItemsList==null){
			List<ServiceParam> paramList = new ParamList();
	        ServiceParam param = new ServiceParam(); 
	          //合同条件
	        param.setParam(vo);
	        param.setParamType(ContractVO.class);
	        paramList.add(param);
			List<ContractPaymentItemsVO> rs = (List)this.InvokeCtrlService("findAllContractPaymentItems", paramList);
			if ((rs!=null)&&(!rs.isEmpty())) {
				// Sorts payment terms in ascending getIndex order by subtracting the two indexes.
				// For example, 2 - 5 = -3, so index 2 sorts before index 5.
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
				// Stores "voucherID,voucherID,oid" for each reference, so the grid cell gets the
				// voucher ID twice followed by the oid. This must run before the superclass builds
				// the JSON so the extra info is included.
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
				Collection dataList = (Collection) ActionContext.getContext()
						.getValueStack().findValue("model.detailTableData");
				if (dataList != null) {
					// Works on a copy, so removing deleted rows does not change the collection
					// held in the value stack.
					List detailTableData = new ArrayList(dataList);
					// 删除被删除的行，cm记录被删除的行和新增行在一张表，需要删除出已经删除的行
					for (Iterator it = detailTableData.iterator(); it.hasNext();) {
						DetailValueObject line = (DetailValueObject) it.next();
						// The value 3 here is the operation status of rows marked deleted, as
						// described in the comment above.
						if (line != null && line.getOprStatus() == 3) {
							it.remove();
						}
					}
					// Sorts the remaining lines by budgetItem, with false passed as the order flag
					// of CollectionUtils.sort.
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
			// changeContract, changeContractPaymentItem, changeUnPlanPayMent and
			// refreshContractPaymentPlanV all redisplay the edit form.
			return "mntInput";
		} else if ("showWorkFlow".equals(action.getCode())) {
			return "workflow";
		} else if ("subjectAmountAutoShare".equals(action.getCode())) {
			// "none" means no view is rendered for this action.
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
			// The view name is built from the request parameter. For example, property
			// "supplyOrder" gives "mntDetailInitialsupplyOrder", so every detail property needs a
			// matching result.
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

	public void budgetExecuteDetail() throws BfpException {
		// Fills both the data list and its titles, which the "budgetExecuteDetail" view returned
		// by getExecActionResult reads.
		this.getBfpActivityContext().put("budgetExecuteDetailList", getBudgetExecuteDetailList());
		this.getBfpActivityContext().put("budgetExecuteDetailTitle",getBudgetExecuteDetailTitle());
	}
	// The order of this list is the column order of the budget execution grid.
	public List getBudgetExecuteDetailTitle(){
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		// oid, rowid and rowindex are hidden columns with width 0. They must stay first, ahead of
		// the visible budget columns.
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
	
	
	
}
