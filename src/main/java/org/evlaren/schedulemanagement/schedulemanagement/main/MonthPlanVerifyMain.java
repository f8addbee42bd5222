/*
 * Serves the web screens for verifying a monthly plan adjustment voucher, a MonthPlanAdjustVO
 * header holding a collection of MonthPlanAdjustLineVO task lines, on top of the generic
 * HdVoucherMain voucher controller. Query entry points (find, execAction) put filters into the bfp
 * activity context before delegating. initData and initialData then build the edit page for the
 * verify and displayProjectPlan actions. The line grid is sent to the page as XML by
 * getTableTitleXML and getTableDataXML, and the edited XML is read back by parseBfpTableDatas;
 * both sides park one line at a time under the model key "Temp" so OGNL paths like
 * model.Temp.<code> resolve against it. modify stamps the verifier, save and monthPlanAdjust_save
 * check weights and call the "MonthPlanVerify" service, and the small UI-event methods answer
 * through the "returnValue" init data.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/** 月度计划复核交易MAIN */
public class MonthPlanVerifyMain extends HdVoucherMain implements IMonthPlanVerifyMain {
	/**
	 * 复核动作，无需额外处理
	 * 
	 * @throws BfpException
	 */
	public void verify() throws BfpException {

	}

	/** 得到编辑类型 */
	public String getEditType() throws BfpException {
		// Builds a brace-wrapped map from line oid to an edit flag: a line with oprStatus 0 maps
		// to 1, a line with oprStatus 1 maps to 0, and lines with any other status are left out.
		// For example, lines A (status 0), B (status 1) and C (status 2) give "{A:1,B:0}", and a
		// missing or empty collection gives "{}". getTableDataXML publishes the result as
		// "getEditType".
		MonthPlanAdjustVO edit = (MonthPlanAdjustVO) this.getValueObject();
		Collection collection = edit.getMonthPlanAdjustLine();
		Iterator iter;
		StringBuffer handlers = new StringBuffer("{");
		if (collection != null && collection.size() > 0) {
			for (iter = collection.iterator(); iter != null && iter.hasNext();) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
				if (line.getOprStatus() == 0) {
					handlers.append(line.getOid()).append(":1").append(",");
				} else if (line.getOprStatus() == 1) {
					handlers.append(line.getOid()).append(":0").append(",");
				}
			}
		}
		// The buffer starts as "{", so a length above 1 means at least one entry was appended, and
		// the trailing comma must be dropped before the closing brace.
		if (handlers.length() > 1){
			handlers.deleteCharAt(handlers.length() - 1);
		}
		handlers.append("}");
		return handlers.toString();
	}

	/**
	 * 工作流事件之状态选择验证
	 * @throws BfpException 
	 */
	public void checkWorkFlow() throws BfpException {
		// Runs as a UI event, so the caller reads the outcome from "returnValue": an empty string
		// lets verification go ahead, and a non-empty one is the message to show.
		this.setUiEvent(true);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getCurrentValueObject();
		// Settings are fetched with a stub company that carries only the voucher company's oid
		// (see getPlanManageSystemSet).
		PlanManageSystemSetVO set = getPlanManageSystemSet(vo.getCompany().getOid());
		boolean isInProcess = getMActivity().isInProcess();
		String returnValue = "";
		// If the activity is already inside a workflow process, none of the checks run and
		// returnValue stays empty.
		if (!isInProcess){
			if (set.isNeedVerify()){
				Collection<PlanManageSystemSetLineVO> setLines = set.getPlanManageSystemSetLine();
				// When any settings line enables group or company summarising, the blocking
				// condition is that the plan has already been summarised. Otherwise the blocking
				// condition is that the matching edit plan has already been summarised, evaluated
				// or assessed.
				if (checkHasGroupCollect(setLines)||checkHasCompanyCollect(setLines)){
					// The department oid is wrapped in single quotes before it is passed on, so
					// department "D1" becomes "'D1'" and a missing department becomes "''"; the
					// company argument is null, which leaves only the department, year and month
					// for the summary check.
					if ((checkHasGroupCollect(setLines)||checkHasCompanyCollect(setLines))&& vo != null && checkMonthPlanCollect(null, "'"+(vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid())+"'", vo.getPlanYear(), vo.getPlanMonth())){
						  returnValue = "该计划已汇总，不可再复核，请核实！"; 					   
					  }
				}else{
					if(vo != null){
						// Asks the controller service "getMonthPlanEdit" for the edit plan that
						// matches this adjustment, passing the adjustment VO declared as
						// MonthPlanAdjustVO.
						List paramList = new ArrayList();
						ServiceParam param=new ServiceParam();
						param.setParam(vo);
						param.setParamType(MonthPlanAdjustVO.class);
						paramList.add(param);
						MonthPlanEditVO monthPlanEditVO = (MonthPlanEditVO)this.InvokeCtrlService("getMonthPlanEdit", paramList);
						// Any one of summary man, assess man or evaluation being set is enough to
						// block verification.
						if(monthPlanEditVO != null&&(monthPlanEditVO.getSummaryMan()!=null||monthPlanEditVO.getAssessMan()!=null||monthPlanEditVO.getEvaluate()!=null)){
							returnValue = "该计划已总结或评价或考核，不可再复核，请核实！";
						}
					}
				}
			}else{
				// Reached when the company settings do not require verification; the message tells
				// the user to tick that option.
				returnValue = "系统参数设置中未勾选[计划需要复核]，请核实！";
			}			
		}
		// Published on every path, including the in-process path, so the client always receives a
		// value.
		this.addInitData("returnValue", returnValue);
	}
	/**
	 * 判断设置行中是否有集团汇总
	 * 
	 * @throws BfpException 
	 */
	public boolean checkHasGroupCollect(Collection<PlanManageSystemSetLineVO> setLines) throws BfpException{
		// Returns true at the first settings line flagged for group summarising and false for an
		// empty collection; setLines must not be null, because iterator() is called on it
		// directly.
		for(Iterator iterator = setLines.iterator();iterator.hasNext();)
		{
			PlanManageSystemSetLineVO setLine = (PlanManageSystemSetLineVO) iterator.next();
			if (setLine.isGruopCollect()){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Same scan as checkHasGroupCollect, but it tests the company-summary flag on each settings
	 * line.
	 */
	public boolean checkHasCompanyCollect(Collection<PlanManageSystemSetLineVO> setLines) throws BfpException{
		for(Iterator iterator = setLines.iterator();iterator.hasNext();)
		{
			PlanManageSystemSetLineVO setLine = (PlanManageSystemSetLineVO) iterator.next();
			if (setLine.isCompanyCollect()){
				return true;
			}
		}
		return false;
	}
	

	/**
	 * Answers "true" only when an adjustment voucher with the requested oid exists with status 7;
	 * the oid comes from the request parameter "oid".
	 */
	public void checkStatus() throws BfpException {
		this.setUiEvent(true);
		String oid=getParameter("oid"); 
		List<IBasicDataVO> list;
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		// findByHQL takes two parameters in a fixed order: the HQL text with a positional "?",
		// then an Object[] of values bound to those positions.
		serviceParam.setParam("select mpe from MonthPlanAdjustVO as mpe where mpe.status=7 and mpe.oid=?");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(new Object[] { oid });
		serviceParam.setParamType(Object[].class);
		serviceParamList.add(serviceParam);
		list = (List<IBasicDataVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);	
		if(list!=null&&list.size()>0){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * Answers "true" only when the voucher with the requested oid exists and already has a verify
	 * man; only the first row returned is looked at.
	 */
	public void isVerify() throws BfpException {
		this.setUiEvent(true);
		String oid=getParameter("oid"); 
		List<IBasicDataVO> list;
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select mp from MonthPlanAdjustVO as mp where mp.oid=?");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(new Object[] { oid });
		serviceParam.setParamType(Object[].class);
		serviceParamList.add(serviceParam);
		list = (List<IBasicDataVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);	
		if(list!=null&&list.size()>0&&((MonthPlanAdjustVO)list.get(0)).getVerifyMan()!=null){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * 检查该月度计划是否已经汇总过
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public boolean checkMonthPlanCollect(String companyOID, String deptOID,
			int year, int month) {
		// The four parameters are passed to "MonthPlanCollect.monthPlanCollectCheck" in the order
		// company, department, year, month, typed String, String, int, int. The order and the
		// declared types must match what that service method expects.
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(companyOID);
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(deptOID);
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(year);
		serviceParam.setParamType(int.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(month);
		serviceParam.setParamType(int.class);
		serviceParamList.add(serviceParam);
		// A BfpException from the service is printed and the method returns false, so the caller
		// then treats the plan as not yet summarised.
		try {
			return (Boolean) this.getServiceInvoker().servcieInvoker(
					"MonthPlanCollect", "monthPlanCollectCheck",
					serviceParamList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * super.modify runs first, and then the voucher is stamped with the current user's staff as
	 * verify man.
	 */
	public void modify() throws BfpException {
		super.modify();
		MonthPlanAdjustVO edit = (MonthPlanAdjustVO) this.getValueObject();
		edit.setVerifyMan(this.getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back into java.sql.Date drops the time of
		// day, so the verify date holds only the calendar day.
		edit.setVerifyDate(java.sql.Date.valueOf((new SimpleDateFormat("yyyy-MM-dd"))
				.format(new java.util.Date())));
		
	}

	/** 得到明细子类属性 */
	public String getDetailProperty() {

		// Names the header property that holds the line collection; the base voucher code uses it
		// to find the detail lines.
		return "monthPlanAdjustLine";
	}

	/** 取得编辑明细子类属性 */
	public String getEditDetailProperty() {

		// Split on commas in displayProjectPlan; this single name yields one grid, published as
		// tableTitle_monthPlanAdjustLine and tableData_monthPlanAdjustLine.
		return "monthPlanAdjustLine";

	}

	/** 查询得到HD数据 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Date.getMonth is zero-based, so adding 1 gives the calendar month; when getMonth()
		// returns 2, month is 3 and only plans with planMonth 3 or later are listed.
		int month = new java.util.Date().getMonth() + 1;

		// These context entries are read by super.find, so they must be in place before it is
		// called; the extra where clause limits rows to status 2 or 3 as well as to the month
		// bound.
		this.getBfpActivityContext().put(
				"closeDefaultMClassPermission", true);
		this.getBfpActivityContext()
				.put(
						"customWhere",
						"  and MonthPlanAdjustVO.status in (2,3) and MonthPlanAdjustVO.planMonth>="
								+ month);

		return super.find(queryScheme);
	}

	/** 初始化基础数据 */
	public void initData(MAction action) throws BfpException {
		// For the verify and displayProjectPlan actions, the edit UI, its action list, constants
		// and the "oprValueObject" property map are prepared here, and then initialData runs
		// before the generic super.initData.
		if ("verify".equals(action.getCode()) || "displayProjectPlan".equals(action.getCode())) {
			MUI mui = getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			setConstantData(this.getMClass());
			setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
		}
		super.initData(action);
		
		// After super.initData has filled model.actionList, any action coded "modify" is renamed
		// "复核", so the page shows the save action as the verify step.
		List<MActivityAction> actionList = (List<MActivityAction>) this
		.getOgnlValueStack().findValue("model.actionList");
		if (actionList != null && actionList.size() > 0) {
			for (int i = 0; i < actionList.size(); i++) {
				if(actionList.get(i).getMAction().getCode().equals("modify")){
					actionList.get(i).getMAction().setName("复核");
				}
			}
		}
	}

	/**
	 * 初始数据：这些数据是不需要根据业务单据查询的，通过方法初始好的数据
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException {
		// super.initialData runs first, so the company combobox list and the initialData map it
		// fills already exist when they are trimmed here.
		super.initialData();
		if ("verify".equals(this.getAction().getCode()) || "displayProjectPlan".equals(this.getAction().getCode())) {
			IBfpValueObject bfpValueObject = this.getCurrentValueObject();
			if (bfpValueObject != null && bfpValueObject.getCompany() != null) {
				List comboboxList = (List) this.findValue("model.company");
				Node node = new Node(bfpValueObject.getCompany().getOid(),
						bfpValueObject.getCompany().toString());
				if (comboboxList != null) {
					// The combobox is cleared and then given only the voucher's own company, so
					// the user cannot pick a different company on these two actions.
					comboboxList.clear();
					comboboxList.add(0, node);
				}

				Map initialData = (Map) this.getBfpActivityContext()
						.get("initialData");
				if (initialData != null) {
					for (Iterator it = initialData.entrySet().iterator(); it
							.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						// Only MProperty keys coded "company" get the voucher's company appended,
						// so the combobox data that parseBfpTableDatas searches by oid also
						// contains it.
						if (entry.getKey() instanceof MProperty
								&& ((MProperty) entry.getKey()).getCode()
										.equals("company")) {
							((List) entry.getValue())
									.add(bfpValueObject.getCompany());
						}
					}
				}
			}
		}
	}

	/** 执行事件得到查询结果 */
	public void execAction(MAction action) throws BfpException {
		
		// The three query actions get the same permission switch and status filter as find,
		// without the month bound; every other action goes straight to the generic handler.
		if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			this.getBfpActivityContext().put(
					"closeDefaultMClassPermission", true);
			this.getBfpActivityContext().put("customWhere",
							"  and MonthPlanAdjustVO.status in (2,3) ");
			super.execAction(action);
		}
		else {
			super.execAction(action);
		}
		
	}

	/** 得到执行事件结果 */
	public String getExecActionResult(MAction action) {
		// Maps the verify and display actions to the "mntInput" result, the read-only views to
		// "information", and everything else to the inherited mapping.
		if ("verify".equals(action.getCode())||"displayProjectPlan".equals(action.getCode())) {
			return "mntInput";
		}else if("showInformation".equals(action.getCode())||"displayInformationProjectPlan".equals(action.getCode())){
			return "information";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * 设定业务单据体（BFPEditTable）中支持的行为列表
	 * 
	 * @throws BfpException
	 */
	protected void setBFPEditTableActions() throws BfpException {
		// The inherited actions are filled first. For showInformation, the line table's entry is
		// then taken out of the model's "editTableActions" map, and the reduced map is published
		// again.
		super.setBFPEditTableActions();
		if("showInformation".equals(this.getAction().getCode())) {
			//      把不需要的Action（添加、修改、删除）都清除掉。
			Map actions = (Map) ((Map) getModel()).get("editTableActions");
			actions.remove("monthPlanAdjustLine");
			this.addInitData("editTableActions", actions);
		}
	}

	/**
	 * Delegates without change to the inherited audit HTML.
	 */
	public String getAllAuditInfoHtml() throws BfpException {
		return super.getAllAuditInfoHtml();
	}

	/**
	 * 设定一个新的数据对象的默认值
	 * 
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Defaults a new voucher to today's voucher date, the current user's staff as gestor, and
		// the current year and month as plan period.
		MonthPlanAdjustVO edit = (MonthPlanAdjustVO) super.createNewValueObject();
		java.sql.Date curDate = java.sql.Date.valueOf((new SimpleDateFormat("yyyy-MM-dd"))
				.format(new java.util.Date()));
		edit.setVoucherDate(curDate);
		edit.setGestor(this.getUser().getStaff());
		// java.sql.Date.getYear counts from 1900 and getMonth from 0, so both are shifted to
		// calendar numbering before they are stored.
		edit.setPlanYear(curDate.getYear() + 1900);
		edit.setPlanMonth(curDate.getMonth() + 1);
		return edit;
	}

	/**
	 * 调整计划保存方法
	 * 
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The voucher is saved through saveInMatter first, and the weight rule is then checked on
		// the returned object; an exception raised here reaches the caller after that call has
		// already run.
		MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO) super.saveInMatter(bfpValueObject);
		// 对调整后的权重之和验证
		Collection collection = monthPlanEdit.getMonthPlanAdjustLine();
		int weight = 0;
		int assessCount = 0;
		Iterator iter;
		// A null line collection leaves iter null, so the loop is skipped and the check passes.
		iter = collection == null ? null : collection.iterator();
		for (; iter != null && iter.hasNext();) {
			MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter
					.next();
			// Lines with oprStatus 3 (labelled "删除" by getName) are left out of the sum.
			if (line.getOprStatus() == 3) {
				continue;
			}
			if (line.isAssess()){
				weight += line.getWeight();
				assessCount++;
			}
		}

		// The check applies only when at least one line is assessed. Weights 60 and 40 pass; 60
		// and 30 give 90 and throw; a voucher with no assessed lines passes whatever the weights
		// are.
		if (weight != 100&&assessCount>0) {
			throw new BfpException("考核任务权重之和不为100，请进行调整！");
		}
		return monthPlanEdit;

	}

	/**
	 * 月度计划调整计划保存方法
	 * 
	 * @throws BfpException
	 */
	public void monthPlanAdjust_save() throws BfpException {
		// parseModeal binds the posted page data, including the grid XML, into the value object
		// before anything reads it.
		this.parseModeal();
		MonthPlanAdjustVO monthPlanEdit = (MonthPlanAdjustVO)this.getValueObject();
		if(monthPlanEdit.getVerifyMan()!=null&& monthPlanEdit.getVersion().equals("1.0")){
			PlanManageSystemSetVO planManageSet=getPlanManageSystemSet(monthPlanEdit.getCompany().getOid());
			List<PlanManageSystemSetLineVO> lines =null;
			// The settings lines are looked up for the voucher's company when it has no
			// responsible department, and for the responsible department otherwise.
			if(monthPlanEdit.getResponseDepart()==null){
				List _serviceParamList = new ArrayList();
				ServiceParam _serviceParam = new ServiceParam();
				_serviceParam.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?");
				_serviceParam.setParamType(String.class);
				_serviceParamList.add(_serviceParam);
				_serviceParam = new ServiceParam();
				_serviceParam.setParam(new Object[] { monthPlanEdit.getCompany().getOid() });
				_serviceParam.setParamType(Object[].class);
				_serviceParamList.add(_serviceParam);
				lines = (List<PlanManageSystemSetLineVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList);
			}else{
				List _serviceParamList = new ArrayList();
				ServiceParam _serviceParam = new ServiceParam();
				_serviceParam.setParam("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?");
				_serviceParam.setParamType(String.class);
				_serviceParamList.add(_serviceParam);
				_serviceParam = new ServiceParam();
				_serviceParam.setParam(new Object[] { monthPlanEdit.getResponseDepart().getOid() });
				_serviceParam.setParamType(Object[].class);
				_serviceParamList.add(_serviceParam);
				lines = (List<PlanManageSystemSetLineVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", _serviceParamList);
			}
			if (planManageSet!=null&&planManageSet.isNeedVerify()) {
				if (lines!=null&&!lines.isEmpty()&&lines.get(0).isCompanyCollect()) {	
				}else if(lines!=null&&!lines.isEmpty()&&lines.get(0).isGruopCollect()){}
			}
		}
		// The voucher is sent to service "MonthPlanVerify", method "save", declared as
		// IBfpValueObject. The returned object then replaces the matching entry of "queryList" in
		// the activity context, so the list page shows the saved state.
		List _serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(monthPlanEdit);
		serviceParam.setParamType(IBfpValueObject.class);
		_serviceParamList.add(serviceParam);
		monthPlanEdit = (MonthPlanAdjustVO) this.getServiceInvoker()
		.servcieInvoker("MonthPlanVerify", "save",_serviceParamList);
		this.getBfpActivityContext().updateItem("queryList", monthPlanEdit);
	}

	/**
	 * 显示计划进度明细
	 * 
	 * @throws BfpException
	 */
	public void displayProjectPlan() throws BfpException {
		//先把原先最先的子单数据存成一个Set
		Collection oldCollection = ((MonthPlanAdjustVO) getValueObject()).getMonthPlanAdjustLine();
		// The current lines are copied into a HashSet before parseModeal replaces the collection.
		// Lines that the posted data no longer carries therefore stay in the merged result.
		HashSet temp = new HashSet();
		for (Iterator iter = (oldCollection == null ? null : oldCollection.iterator()); iter != null && iter.hasNext();) {
			temp.add(iter.next());
		}
		parseModeal();
		Collection newCollection = ((MonthPlanAdjustVO) getValueObject())
				.getMonthPlanAdjustLine();
		for (Iterator iter = newCollection == null ? null : newCollection
				.iterator(); iter != null && iter.hasNext();) {
			MonthPlanAdjustLineVO obj = (MonthPlanAdjustLineVO) iter.next();
			// Lines whose oid length is not 18 get a new id from ObjectIdGenerator through this
			// class's getConnection. The id is assigned before the contains check, so the check
			// sees the new id.
			if (obj.getOid().length() != 18) {
				obj.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
			}
			//如果temp中不包含该对象  那么就加进去
			if (!temp.contains(obj)){
				// Membership is decided by the line class's equals and hashCode, so a posted line
				// equal to an existing one is not added a second time.
				temp.add(obj);
			}
		}
		((MonthPlanAdjustVO) getValueObject()).setMonthPlanAdjustLine(temp);
		// Publishes a title XML and a data XML for each comma-separated detail property under the
		// keys "tableTitle_" and "tableData_" plus the property name.
		String[] properties = StringUtils
				.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				this.addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				this.addInitData("tableData_" + properties[i],
						getTableDataXML(getValueObject(), properties[i]));
			}
		}
		// The "display" request parameter is echoed back; getTableDataXML reads the same parameter
		// to decide whether non-assessed lines are hidden.
		this.setBFPEditTableActions();
		this.addInitData("display", getParameter("display"));
	}
	
	/**
	 * 显示计划进度明细(显示)
	 * 
	 * @throws BfpException
	 */
	public void displayInformationProjectPlan() throws BfpException {
		//先把原先最先的子单数据存成一个Set
		Collection oldCollection = ((MonthPlanAdjustVO) getValueObject()).getMonthPlanAdjustLine();
		// Follows the same merge and publish steps as displayProjectPlan; the difference is the
		// initEditUI call before the table actions are set.
		HashSet temp = new HashSet();
		for (Iterator iter = (oldCollection == null ? null : oldCollection.iterator()); iter != null && iter.hasNext();) {
			temp.add(iter.next());
		}
		parseModeal();
		Collection newCollection = ((MonthPlanAdjustVO) getValueObject())
				.getMonthPlanAdjustLine();
		for (Iterator iter = newCollection == null ? null : newCollection
				.iterator(); iter != null && iter.hasNext();) {
			MonthPlanAdjustLineVO obj = (MonthPlanAdjustLineVO) iter.next();
			if (obj.getOid().length() != 18) {
				obj.setOid(ObjectIdGenerator
						.generateId(this.getConnection()));
			}
			//如果temp中不包含该对象  那么就加进去
			if (!temp.contains(obj)){
				temp.add(obj);
			}
		}
		((MonthPlanAdjustVO) getValueObject()).setMonthPlanAdjustLine(temp);
		String[] properties = StringUtils
				.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				this.addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				this.addInitData("tableData_" + properties[i],
						getTableDataXML(getValueObject(), properties[i]));
			}
		}
		// initEditUI runs after the grid XML is published and before setBFPEditTableActions, which
		// reads the "showInformation" action code.
		initEditUI();
		this.setBFPEditTableActions();
		this.addInitData("display", getParameter("display"));
	}
	
	/**
	 * 读取月度计划进度明细的数据
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
		// Produces a <Records> document with one <Record oid poid> per visible line, holding a
		// child element for each configured column; poid is the header oid, and a missing oid
		// becomes an empty string.
		org.jdom.Element root = new org.jdom.Element("Records");
		org.jdom.Document doc = new org.jdom.Document(root);

		MUIItem tableItem = getTableMUIItem(property);
		
		try {
			if (tableItem != null) {
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if (detailList != null) {
					List detailDataList = new ArrayList(detailList);
					// Sorting works on a copy of the line collection in ascending getIndex order,
					// so the voucher's own collection keeps its order; lines with equal indexes
					// compare as equal.
					Collections.sort(detailDataList, new java.util.Comparator() {
						public int compare(Object arg0, Object arg1) {
							if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) {
								return 1;
							} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) {
								return -1;
							} else {
								return 0;
							}
						}
					});
					String display = getParameter("display");
					for (Iterator it = detailDataList.iterator(); it.hasNext();) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						// Lines with oprStatus 3 are never rendered; when display is "none", lines
						// that are not assessed are skipped as well.
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						if ("none".equals(display)&&!((MonthPlanAdjustLineVO)detailValueObject).isAssess()){
							continue;
						}
						org.jdom.Element record = new org.jdom.Element("Record");
						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());

						List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();

						// Parking the line under "Temp" lets every lookup below use OGNL paths
						// such as model.Temp.weight; the key is removed again once the record is
						// complete.
						addInitData("Temp", detailValueObject);

						for (int i = 0; (subPropertyItemList != null) && (i < subPropertyItemList.size()); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							// A property with no data type is a relation. Multiplicity 2 is
							// handled as a collection, and every other multiplicity is handled as
							// a single referenced object.
							if (item.getMProperty().getMDataType() == null) {
								// 在Temp中取得Relation的值
								if (item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {
									// 如果是1对N，则取子表集合
									Collection obj = (Collection) this.findValue("model.Temp."
													+ item.getMProperty().getCode());
									// Each member becomes "value,hiddenValue,oid" for a reference
									// picker (component type 1), or just its oid otherwise, and
									// members are joined with "|". For example, staff named A and
									// B with codes 01 and 02 and oids x and y give
									// "A,01,x|B,02,y".
									String val = "";
									if (obj != null) {
										for (Iterator it1 = obj.iterator(); it1.hasNext();) {
											IBfpValueObject o = (IBfpValueObject) it1.next();
											if (item.getMUIComponentTypeCon() == 1) {
												// 如果是参照，则取得参照描述属性的值
												String oid = o.getOid();
												String value = BfpBeanUtils.getValueByProperty(o,
														item.getMProperty().getMRelation().getMProperty().getCode())
														.toString();
												String hiddenValue = "";
												boolean hasCode = false;
												List propertyList = item.getMProperty().getMRelation().getMClass()
														.getMPropertyList();
												for (int j = 0; (propertyList != null) && (j < propertyList.size()); j++) {
													MProperty ppt = (MProperty) propertyList.get(j);
													// The hidden value is the related object's "code"
													// property when its class declares one, and the
													// displayed value otherwise.
													if (ppt.getCode().equals("code")) {
														hasCode = true;
														break;
													}
												}
												if (hasCode) {
													hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
												} else {
													hiddenValue = value;
												}
												if (StringUtils.isEmpty(val)) {
													val = value + "," + hiddenValue + "," + oid;
												} else {
													val += ("|" + value + "," + hiddenValue + "," + oid);
												}
											} else {
												if (StringUtils.isEmpty(val)) {
													val = o.getOid();
												} else {
													val += ("|" + o.getOid());
												}
											}
										}
									}
									// 生成每表项
									org.jdom.Element eleItem = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName = new org.jdom.Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// 如果是多对1，则取主表属性
									Object obj = this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									String val = "";
									if (obj != null) {
										if (item.getMUIComponentTypeCon() == 1) {
											// 如果是参照，则取得参照内码的值
											String oid = (String) this.findValue("model.Temp."
													+ item.getMProperty().getCode() + ".oid");
											String value = (String) this.findValue("model.Temp."
													+ item.getMProperty().getCode() + "."
													+ item.getMProperty().getMRelation().getMProperty().getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass()
													.getMPropertyList();
											for (int j = 0; (propertyList != null) && (j < propertyList.size()); j++) {
												MProperty ppt = (MProperty) propertyList.get(j);
												if (ppt.getCode().equals("code")) {
													hasCode = true;
													break;
												}
											}
											if (hasCode) {
												hiddenValue = (String) this.findValue("model.Temp."
														+ item.getMProperty().getCode() + ".code");
											} else {
												hiddenValue = value;
											}
											val = value + "," + hiddenValue + "," + oid;
										} else {
											val = (String) this.findValue("model.Temp."
													+ item.getMProperty().getCode() + ".oid");
										}
									}

									// 生成每表项
									org.jdom.Element eleItem = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName = new org.jdom.Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								}
							} else {
								// 在Temp中取得一般属性值
								switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
								// Primitive types are rendered by the Java type they are read as:
								// Boolean text (a null reads "false"), Date and Timestamp
								// formatted with the property's pattern, BigDecimal with its
								// pattern, and anything else through toString.
								case 3:
									Boolean value1 = (Boolean) this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									// 生成每表项
									org.jdom.Element eleItem1 = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName1 = new org.jdom.Text(value1 == null ? "false" : value1.toString());
									eleItem1.addContent(txtName1);
									record.addContent(eleItem1);
									break;
								case 4:
									java.sql.Date value2 = (java.sql.Date) this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									// 生成每表项
									org.jdom.Element eleItem2 = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName2 = new org.jdom.Text(value2 == null ? "" : new SimpleDateFormat(
											item.getMProperty().getFormat()).format(value2));
									eleItem2.addContent(txtName2);
									record.addContent(eleItem2);
									break;
								case 5:
									Timestamp value3 = (Timestamp) this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									// 生成每表项
									org.jdom.Element eleItem3 = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName3 = new org.jdom.Text(value3 == null ? "" : new SimpleDateFormat(
											item.getMProperty().getFormat(), Locale.CHINA).format(value3));
									eleItem3.addContent(txtName3);
									record.addContent(eleItem3);
									break;
								case 7:
									BigDecimal value4 = (BigDecimal) this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									// 生成每表项
									org.jdom.Element eleItem4 = new org.jdom.Element(item.getMProperty().getCode());
									org.jdom.Text txtName4 = new org.jdom.Text(value4 == null ? "" : new DecimalFormat(
											item.getMProperty().getFormat().replaceAll(",", "")).format(value4));
									eleItem4.addContent(txtName4);
									record.addContent(eleItem4);
									break;
								default:
									org.jdom.Element eleItem5 = new org.jdom.Element(item.getMProperty().getCode());
									Object value5 = this.findValue("model.Temp."
											+ item.getMProperty().getCode());
									org.jdom.Text txtName5 = new org.jdom.Text(value5 == null ? "" : value5.toString());
									eleItem5.addContent(txtName5);
									record.addContent(eleItem5);
									break;
								}
							}
						}
						// end inner for
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// An exception is printed and not rethrown, so the records built before it are still
			// serialised and returned.
			ex.printStackTrace();
		}

		// 构造XML输出OutputStream
		org.jdom.output.Format format = org.jdom.output.Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("");
		format.setLineSeparator("");
		// Publishes the line edit flags as a side effect on every call, so a call to this method
		// also refreshes "getEditType".
		this.addInitData("getEditType", getEditType());

		org.jdom.output.XMLOutputter XMLOut = new org.jdom.output.XMLOutputter(format);

		return XMLOut.outputString(doc);
	}
	/**
	 * 设置明细标题
	 */
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds a <Collumns> document with one <Collumn> per configured grid column. Each column
		// holds a name, an empty hidden element, a header, width, alignment, editor component,
		// default value, read-only flag and sum flag.
		org.jdom.Element root = new org.jdom.Element("Collumns");
		org.jdom.Document doc = new org.jdom.Document(root);

		MUIItem tableItem = getTableMUIItem(property);

		if (tableItem != null) {
			root.setAttribute("hasSum", ((MSubClassItem) (Object) tableItem).isHasSum() + "");
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			// Items with equal tableSeqNo compare as equal. The sort also reorders the shared item
			// list in place.
			Collections.sort(subPropertyItemList, new java.util.Comparator() {
				public int compare(Object o1, Object o2) {
					if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
						return 1;
					} else if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo()) {
						return -1;
					} else {
						return 0;
					}
				}
			});
			for (int i = 0; (subPropertyItemList != null) && (i < subPropertyItemList.size()); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				// Mutates the shared column items: for showInformation, taskType uses component
				// type 1 and the code column is 65 wide; otherwise, taskType uses type 2 and the
				// code column has width 0.
				if("showInformation".equals(getAction().getCode())){
					if("taskType".equals(item.getMProperty().getCode())){
						item.setMUIComponentTypeCon((short) 1);
					}
					if("code".equals(item.getMProperty().getCode())){
						item.setWidth(65);
					}
				}else{
					if("taskType".equals(item.getMProperty().getCode())){
						item.setMUIComponentTypeCon((short) 2);
					}
					if("code".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}
				org.jdom.Element collumn = new org.jdom.Element("Collumn");
				org.jdom.Element name = new org.jdom.Element("name");
				org.jdom.Text txtName = new org.jdom.Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);

				org.jdom.Element hidden = new org.jdom.Element("hidden");

				collumn.addContent(hidden);

				org.jdom.Element headers = new org.jdom.Element("headers");
				org.jdom.Element header = new org.jdom.Element("header");
				// The header shows the item's label when it has one, and falls back to the
				// property name.
				org.jdom.Text txtHeader = new org.jdom.Text(item.getLable() == null ? item.getMProperty().getName() : item.getLable());

				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				org.jdom.Element width = new org.jdom.Element("width");
				org.jdom.Text txtWidth = new org.jdom.Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				org.jdom.Element align = new org.jdom.Element("align");
				// Primitive types 1 and 7 are right-aligned; type 7 is the type that
				// getTableDataXML reads as BigDecimal.
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1
								|| item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
					org.jdom.Text txtAlign = new org.jdom.Text("right");
					align.addContent(txtAlign);
				}
				
				if ("weight".equals(item.getMProperty().getCode())) {
					// The weight column gets a fresh align element, so "center" replaces any
					// "right" set above.
					align = new org.jdom.Element("align");
					org.jdom.Text txtAlign = new org.jdom.Text("center");
					align.addContent(txtAlign);
				}
				if ("code".equals(item.getMProperty().getCode())) {
					// For the code column, "center" is added to the existing align element, not to
					// a new one.
					org.jdom.Text txtAlign = new org.jdom.Text("center");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				org.jdom.Element component = new org.jdom.Element("component");
				// Picks the editor by component type: 1 a promptpicker, 2 a combobox, 3 time or
				// date, 7 int, float or text by data type, 12 a check box, and anything else a
				// text box.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					// Falls back to an empty string when the context has no attachment filter, so
					// the string concatenations further down do not meet a null.
					String attachment_filter = (String) this.getBfpActivityContext().get("attachment_filter") == null ? "" : (String) this.getBfpActivityContext().get("attachment_filter");
					org.jdom.Text txtComponent = new org.jdom.Text("promptpicker");
					component.addContent(txtComponent);
					String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();
					component.setAttribute("mClassCode", mClassCode);

					// map中的数据有限为 0父单据.单据属性 1(明细子表).子类属性 2(子表).子类属性
					// 需要特殊处理
					Map opps = getBfpTableOrgPromptpicker();
					// Entries are keyed "<table property>.<column code>". Ampersands are sent as
					// %26 and isOrgUnit=true is appended. For example, the responsePeople entry
					// becomes
					// "%26property=responsePeople%26component=responsePeople%26type=0%26multiSelect=true%26hasCompany=true%26setParam=true%26isOrgUnit=true".
					if ((opps != null) && opps.containsKey(property + "." + item.getMProperty().getCode())) {
						String param = (String) opps.get(property + "." + item.getMProperty().getCode());
						if (!StringUtils.isEmpty(param)) {
							//替换掉param中的&符号
							param = param.replaceAll("&", "%26");
							component.setAttribute("param", param + "%26" +  "isOrgUnit=true");
						}
					} else {
						// Organisation classes without a map entry get a single-select picker,
						// with a type code chosen per class: Company 3, Department 1, FirmPosition
						// 2, Staff 0, OrgUnit 4.
						if("Company".equals(mClassCode)||"Department".equals(mClassCode)||"FirmPosition".equals(mClassCode)||"Staff".equals(mClassCode)||"OrgUnit".equals(mClassCode)){
							String param = "%26property=" + item.getMProperty().getCode() + "%26component=" + item.getMProperty().getCode()
								+ "%26multiSelect=false" +"%26hasCompany=true";
							String type="1";// 确定查询类型
							if("Company".equals(mClassCode)){
								type="3";
							}else if("Department".equals(mClassCode)){
								type="1";
							}else if("FirmPosition".equals(mClassCode)){
								type="2";
							}else if("Staff".equals(mClassCode)){
								type="0";
							}else if("OrgUnit".equals(mClassCode)){
								type="4";
							}
							
							component.setAttribute("param", 
									param + 
									"%26isOrgUnit=true"+
									"%26type="+type);
						}else if("ProjectAccountLine".equals(mClassCode)||"CmpAndProAccountLine".equals(mClassCode)){
							// Both account-line classes can carry the "comsubject" and
							// "prosubject" attributes; each is set only when its map has a
							// non-empty entry for this column, with ampersands encoded as %26.
							Map companySubject = getCompanySubjectPromptpicker();// 公司单据科目
							if ((companySubject != null) && companySubject.containsKey(property + "." + item.getMProperty().getCode())) {
								String s = (String) companySubject.get(property + "." + item.getMProperty().getCode());
								if (!StringUtils.isEmpty(s)) {
									s = s.replaceAll("&", "%26");
									component.setAttribute("comsubject",s);
								}
							}
							Map prosubject = getProjectSubjectPromptpicker();// 公司项目科目
							if ((prosubject != null) && prosubject.containsKey(property + "." + item.getMProperty().getCode())) {
								String s = (String) prosubject.get(property + "." + item.getMProperty().getCode());
								if (!StringUtils.isEmpty(s)) {
									s = s.replaceAll("&", "%26");
									component.setAttribute("prosubject",s);
								}
							}
						}
					}
					// Tree-shaped classes get tree="1", and the attachment filter is appended to
					// any existing param or becomes the param itself.
					component.setAttribute("tree", item.getMProperty().getMRelation().getMClass().isTree() ? "1"
							: "0");
					
					if (item.getMProperty().getMRelation().getMClass().isTree()) {
						if (component.getAttribute("param") == null) {
							component.setAttribute("param", attachment_filter.replaceAll("&", "%26"));
						} else {
							component.setAttribute("param",
									component.getAttribute("param").getValue() + attachment_filter.replaceAll("&", "%26"));
						}
					}
					if (item.getMQueryScheme() != null) {
						component.setAttribute("queryScheme", item.getMQueryScheme().getCode());
					}
					component.setAttribute("value", item.getMProperty().getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					// When the related class has no loaded property list, the full class is
					// fetched with "getClassAllByCode", using the login number and the class code,
					// and stored on the relation so later calls reuse it.
					if (propertyList == null) {
						List paramList = new ArrayList();
						ServiceParam param=new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param=new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass =(MClass)this.getServiceInvoker()
						  .servcieInvoker(null, "getClassAllByCode", paramList);
						
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					// The picker's hiddenValue attribute names "code" when the related class
					// declares it, and the relation's display property otherwise; getTableDataXML
					// makes the same choice.
					boolean hasCode = false;
					for (int j = 0; (propertyList != null) && (j < propertyList.size()); j++) {
						MProperty ppt = (MProperty) propertyList.get(j);
						if (ppt.getCode().equals("code")) {
							hasCode = true;
							break;
						}
					}
					if (hasCode) {
						component.setAttribute("hiddenValue", "code");
					} else {
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
					}
					break;
				case 2:
					org.jdom.Text txtComponent1 = new org.jdom.Text("combobox");

					component.addContent(txtComponent1);
					if (item.getMProperty().getMDataType() != null) {
						// Enumeration options are written as "name,id" pairs joined by ";", with
						// the trailing separator removed; literals (A,1) and (B,2) give "A,1;B,2".
						if (item.getMProperty().getMDataType().getMEnumerationType() != null && item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
							StringBuffer options = new StringBuffer();
							for (int j = 0; j < item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
								options.append(literal.getName().trim()).append(",").append(
										literal.getId()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					} else {
						// Without an enumeration, options come from the initialData list whose
						// MProperty key has this column's oid; every key of that map is cast to
						// MProperty in this loop.
						Map initialData = (Map) this.getBfpActivityContext().get("initialData");
						List cmbDatas = null;
						if (initialData != null) {
							for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
								Map.Entry entry = (Map.Entry) it.next();
								if (((MProperty) entry.getKey()).getOid().equals(item.getMProperty().getOid())) {
									cmbDatas = (List) entry.getValue();
									break;
								}
							}
						}
						if (cmbDatas != null) {
							StringBuffer options = new StringBuffer();
							for (Iterator it = cmbDatas.iterator(); it.hasNext();) {
								IBfpValueObject vo = (IBfpValueObject) it.next();
								String text = "";
								// If the display property cannot be read, the option text stays
								// empty, but the option is still written with its oid.
								try {
									text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation().getMProperty()
											.getCode());
								} catch (Exception e) {

								}
								options.append(text).append(",").append(vo.getOid()).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
							}
							component.setAttribute("options", options.toString());
						}
					}

					break;
				case 3:
					// Data type 0 gives a time editor and 1 a date editor; any other data type
					// leaves the component element empty.
					if (item.getDataType() == 0) {
						org.jdom.Text txtComponent2 = new org.jdom.Text("time");
						component.addContent(txtComponent2);
					} else if (item.getDataType() == 1) {
						org.jdom.Text txtComponent2 = new org.jdom.Text("date");
						component.addContent(txtComponent2);
					}
					break;
				case 7:
					// Data type 1 gives an integer editor and 2 a float editor carrying the
					// property's scale; any other data type falls back to plain text.
					if (item.getDataType() == 1) {
						org.jdom.Text txtComponent2 = new org.jdom.Text("int");
						component.addContent(txtComponent2);
					} else if (item.getDataType() == 2) {
						org.jdom.Text txtComponent2 = new org.jdom.Text("float");
						component.addContent(txtComponent2);
						component.setAttribute("scale", String.valueOf(item.getMProperty().getScale()));
					} else {
						org.jdom.Text txtComponent2 = new org.jdom.Text("text");
						component.addContent(txtComponent2);

					}
					break;
				case 12:
					org.jdom.Text txtComponent2 = new org.jdom.Text("check");
					component.addContent(txtComponent2);
					break;
				default:
					org.jdom.Text txtComponent3 = new org.jdom.Text("text");
					component.addContent(txtComponent3);
					break;

				}
				collumn.addContent(component);
				org.jdom.Element defaultValue = new org.jdom.Element("default");
				// Defaults come from model.bfpTableDefault.<table>.<column>. Basic data is written
				// as "name,code,oid", vouchers as "voucherID,voucherID,oid", and other values
				// through toString; no default leaves the element empty.
				Object obj = this.findValue("model.bfpTableDefault." + property + "." + item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						org.jdom.Text defaultVal = new org.jdom.Text(((IBasicDataVO) obj).getName()+","
								+ ((IBasicDataVO) obj).getCode()
								+ ","
								+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if (obj instanceof IVoucherVO) {
						org.jdom.Text defaultVal = new org.jdom.Text(((IVoucherVO) obj).getVoucherID()+","
								+((IVoucherVO) obj).getVoucherID()
								+","
								+ ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						org.jdom.Text defaultVal = new org.jdom.Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}

				collumn.addContent(defaultValue);
				org.jdom.Element readOnly = new org.jdom.Element("readOnly");
				HashMap componentStatus = (HashMap) this.findValue("model.componentStatus");
				boolean has = false;
				if (componentStatus != null) {
					for (Iterator it = componentStatus.keySet().iterator(); it.hasNext();) {
						String key = (String) it.next();
						// The first componentStatus key that contains the property oid as a
						// substring supplies the read-only flag (the first element of its list);
						// when no key matches, the item's own flag is used.
						if (key.indexOf(item.getMProperty().getOid()) != -1) {
							List l = (List) componentStatus.get(key);

							org.jdom.Text readOnlyTxt = new org.jdom.Text(String.valueOf(l.get(0)));
							readOnly.addContent(readOnlyTxt);
							has = true;
							break;
						}
					}
				}

				if (!has) {
					org.jdom.Text readOnlyTxt = new org.jdom.Text(String.valueOf(item.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}

				collumn.addContent(readOnly);

				org.jdom.Element hasSum = new org.jdom.Element("hasSum");
				org.jdom.Text hasSumTxt = new org.jdom.Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);

				root.addContent(collumn);
			}

		}

		// 构造XML输出OutputStream
		org.jdom.output.Format format = org.jdom.output.Format.getPrettyFormat();
		// The title XML is written in GBK with tab indents and newlines, unlike the single-line
		// UTF-8 data XML.
		format.setEncoding("GBK");
		format.setIndent("\t");
		format.setLineSeparator("\n");

		org.jdom.output.XMLOutputter XMLOut = new org.jdom.output.XMLOutputter(format);

		return XMLOut.outputString(doc);
	}

	/**
	 * 把明细表table中的数据保存到业务单据对象中
	 * 
	 * @param tblProperty
	 *            表格子类属性
	 */
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// With no value object there is nothing to update.
		IBfpValueObject valueObject = getValueObject();
		if (valueObject == null) {
			return;
		}
		// Every current line is kept in oldDetailList for resolving references later. Lines whose
		// oid is null or not 18 characters long are taken out of the live collection and marked 3,
		// so only those lines can be recreated from the posted XML.
		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
		Collection oldDetailList = new ArrayList();
		if (detailList != null) {
			for (Iterator it = detailList.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
				oldDetailList.add(detailValueObject);
				if (detailValueObject.getOid() == null || detailValueObject.getOid().length() != 18) {
					it.remove();
					detailValueObject.setOprStatus((short) 3);
				}
			}
		}
		// With no posted grid for this property, only that first pass takes effect.
		String innerDataSrcXML = this.getParameter("InnerDataSrc_" + tblProperty);
		if (innerDataSrcXML == null) {
			return;
		}
		SAXBuilder builder = new SAXBuilder();
		// 不解析外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc;
		try {
			doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			List recordlist = root.getChildren();

			MClass detailMClass = getDetailMClass(tblProperty);

			List retainDetailList = new ArrayList();

			// Records are processed in document order; each one reuses the remaining line with the
			// same oid, or gets a fresh line from createNewDetailValueObject.
			for (int i = 0; (recordlist != null) && (i < recordlist.size()); i++) {
				org.jdom.Element record = (org.jdom.Element) recordlist.get(i);

				IDetailValueObject detailValueObject = null;

				if (detailList != null) {
					for (Iterator it = detailList.iterator(); it.hasNext();) {
						IDetailValueObject object = (IDetailValueObject) it.next();
						if (object.getOid() != null && !object.getOid().equals("") && object.getOid().equals(record.getAttributeValue("oid"))) {
							detailValueObject = object;
							break;
						}
					}
				}

				if (detailValueObject == null) {
					detailValueObject = createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);

				// 记录顺序
				detailValueObject.setIndex(i + 1);

				// The line is parked as "Temp" so columns can be written through model.Temp paths,
				// and its oid is overwritten with the record's oid attribute.
				addInitData("Temp", detailValueObject);
				detailValueObject.setOid(record.getAttributeValue("oid"));

				List collumns = record.getChildren();
				for (int k = 0; (collumns != null) && (k < collumns.size()); k++) {
					org.jdom.Element collumn = (org.jdom.Element) collumns.get(k);

					// A column is bound to the detail class property with the same code; columns
					// with no matching property are ignored.
					for (int j = 0; (detailMClass.getMPropertyList() != null) && (j < detailMClass.getMPropertyList().size()); j++) {
						MProperty property = detailMClass.getMPropertyList().get(j);
						if (property.getCode().equals(collumn.getName())) {
							// 取得相关的属性类型
							if (property.getMDataType() == null) {
								// Empty text for a relation column clears the reference on the
								// line.
								if ((collumn.getText() == null) || collumn.getText().equals("")) {
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(),
											null, false);
									break;
								}

								// 1对N参照多选
								if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
									// Multi-valued references arrive "|"-separated. An entry
									// holding a comma is a "value,hidden,oid" triple resolved by
									// oid in PromptDataSource, then in the old lines' collections.
									// A bare oid is looked up in initialData, then in the old
									// lines, then in PromptDataSource.
									String[] values = collumn.getText().split("\\|");
									Collection newList = new HashSet();
									for (int n = 0; n < values.length; n++) {
										// 正常是key字符串(带参照描述属性)，否则是oid
										if(values[n].indexOf(",")>-1){
											String[] promptValues = values[n].split(",");
											Map PromptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
											Object promptObj = PromptDataSource == null ? null : (Map) PromptDataSource.get(collumn.getName()) == null ? null
													: ((Map) PromptDataSource.get(collumn.getName())).get(promptValues[2]);
											if(promptObj==null&&oldDetailList!=null&&oldDetailList.size()>0){
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													 if (obj instanceof Collection) {
														 for (Iterator it1 = ((Collection)obj).iterator(); it1.hasNext();) {
															 IBfpValueObject o = (IBfpValueObject) it1.next();
															 if(promptValues[2].equals(o.getOid()))
															 {
																 promptObj = o;
																 break;
															 }
														 }
													 }	
												}
												
											}
											newList.add(promptObj);
										}else{
											String oidtext=values[n];
											Map initailData = (Map) this.getBfpActivityContext().get("initialData");
											Object oprObj = null;
											for(Iterator it = initailData.entrySet().iterator(); it.hasNext();){
												Map.Entry e = (Map.Entry)it.next();
												if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
													List list = (List)e.getValue();
													for(int s = 0; list != null && s < list.size();s++){
														String oid = BeanUtils.getProperty(list.get(s),"oid");
														if(oid.trim().equals(oidtext.trim())){
															oprObj = list.get(s);
															break;
														}
													}
													break;
												}
											}
											
											if(oprObj == null&&oldDetailList!=null&&oldDetailList.size()>0){
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													 if (obj instanceof Collection) {
														 for (Iterator it1 = ((Collection)obj).iterator(); it1.hasNext();) {
															 IBfpValueObject o = (IBfpValueObject) it1.next();
															 if(oidtext.equals(o.getOid()))
															 {
																 oprObj = o;
																 break;
															 }
														 }	
													 }	
												}
												
											}
											
											if(oprObj == null){
												Map PromptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
												oprObj = PromptDataSource == null ? null : (Map) PromptDataSource.get(collumn.getName()) == null ? null
														: ((Map) PromptDataSource.get(collumn.getName())).get(values[n]);
											}
											
											newList.add(oprObj);
										}
									}
									// The line's existing collection is cleared and refilled, not
									// replaced, so the same collection instance stays on the line;
									// a new HashSet is created only when there was none.
									Collection c = (Collection) this.getOgnlValueStack().findValue("model.Temp." + property.getCode());
									if (c == null) {
										c = new HashSet();
										this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), c,false);
									} else {
										c.clear();
									}
									c.addAll(newList);
								} else {
									if (collumn.getText().indexOf(",") > -1) {
										String[] promptValues = collumn.getText().split(",");
										String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
										// A reference is looked up again only when the posted oid
										// differs from the one already on the line; an unchanged
										// oid leaves the existing object in place.
										if (!promptValues[2].equals(oldOid)) {
											Map PromptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
											Object promptObj = PromptDataSource == null ? null
													: (Map) PromptDataSource.get(collumn.getName()) == null ? null
															: ((Map) PromptDataSource.get(collumn.getName())).get(promptValues[2]);
											if(promptObj==null&&oldDetailList!=null){
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (promptValues[2].equals(((IBfpValueObject)obj).getOid())) {
															promptObj = obj;
															break;
														}
													}											
												}
											}							
											this.getOgnlValueStack().setValue("model.Temp." + property.getCode(),promptObj, false);
										}
										
									} else {
										// A bare oid is treated the same way: when it differs from
										// the current reference, it is looked up in initialData,
										// then in the old lines, then in PromptDataSource, and the
										// result, possibly null, is stored.
										String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
										if (!collumn.getText().equals(oldOid)) {
											Map initailData = (Map) this.getBfpActivityContext().get("initialData");
											Object oprObj = null;
											for(Iterator it = initailData.entrySet().iterator(); it.hasNext();){
												Map.Entry e = (Map.Entry)it.next();
												if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
													List list = (List)e.getValue();
													for(int s = 0; list != null && s < list.size();s++){
														String oid = BeanUtils.getProperty(list.get(s),"oid");
														if(oid.trim().equals(collumn.getText().trim())){
															oprObj = list.get(s);
															break;
														}
													}
													break;
												}
											}
											if(oprObj == null&&oldDetailList!=null){
												for (Iterator it = oldDetailList.iterator(); it.hasNext();) {
													IDetailValueObject detailObj = (IDetailValueObject) it.next();
													Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
													if (obj instanceof IBfpValueObject) {
														if (collumn.getText().equals(((IBfpValueObject)obj).getOid())) {
															oprObj = obj;
															break;
														}
													}											
												}
											}
											if(oprObj == null){
												Map PromptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
												oprObj = PromptDataSource == null ? null : (Map) PromptDataSource.get(collumn.getName()) == null ? null
														: ((Map) PromptDataSource.get(collumn.getName())).get(collumn.getText());
											}
											
											this.getOgnlValueStack().setValue("model.Temp."+ property.getCode(),oprObj, false);
										}
									}
								}
								break;
							} else {
								// 在Temp中取得一般属性值
								switch (property.getMDataType().getMPrimitiveTypeCon()) {
								case 4:
									java.sql.Date date = null;
									if ((collumn.getText() != null) && !collumn.getText().equals("")) {
										// Date text must be in yyyy-MM-dd form, because that is
										// what java.sql.Date.valueOf accepts.
										date = java.sql.Date.valueOf(collumn.getText());
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), date,false);
									break;
								case 5:
									Timestamp timestamp = null;
									if ((collumn.getText() != null) && !collumn.getText().equals("")) {
										// ".0" is appended because Timestamp.valueOf needs a
										// fractional-second part, so "yyyy-MM-dd HH:mm:ss" text is
										// accepted.
										timestamp = Timestamp.valueOf(collumn.getText() + ".0");
									}
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), timestamp,false);
									break;
								default:
									this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), collumn.getText(),
											false);
									break;
								}
								break;
							}
						}
					}
				}
				// The line is linked to its header before "Temp" is dropped and the line is added
				// to the header.
				this.getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				((Map) getModel()).remove("Temp");
				
				IHdVO hdVO = (IHdVO) valueObject;
				
				hdVO.addLine(tblProperty, detailValueObject);
			}
			if (detailList != null) {
				for (Iterator it = detailList.iterator(); it.hasNext();) {
					IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
					// Lines that are absent from the posted grid are marked 3, and lines that were
					// also 1 (labelled "新建") are dropped outright. Retained lines still at status
					// 0 become 2.
					if (!retainDetailList.contains(detailValueObject)) {
						if (detailValueObject.getOprStatus() == 1) {
							it.remove();
						}
						detailValueObject.setOprStatus((short) 3);
					} else if (detailValueObject.getOprStatus() == 0) {
						detailValueObject.setOprStatus((short) 2);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure while parsing or binding is rethrown as a BfpException that carries the
			// original message and cause.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
		// For a header with oprStatus 1, lines marked 3 are removed and lines marked 2 go back to
		// 1.
		if (valueObject.getOprStatus() == 1) {
			if (detailList != null) {
				for (Iterator it = detailList.iterator(); it.hasNext();) {
					IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
					if (detailValueObject.getOprStatus() == 3) {
						it.remove();
					} else if (detailValueObject.getOprStatus() == 2) {
						detailValueObject.setOprStatus((short) 1);
					}
				}
			}
		}
	}
	
	/**
	 * 从明细表中删除一行
	 * @throws BfpException 
	 */
	public void deleteFormEditTable() throws BfpException {
		// Removes the line with the requested oid and answers "true". A line of type 1 is not
		// removed and the answer is "false". An oid that matches no line also answers "true".
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		Collection collection = ((MonthPlanAdjustVO) this.getValueObject())
				.getMonthPlanAdjustLine();
		Iterator iter;
		
		iter = (collection == null ? null : collection.iterator());
		while (iter != null && iter.hasNext()) {
		  MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
		  if(line.getOid().equals(oid)){
			if(line.getType()==1){
				this.addInitData("returnValue","false");
				return;
			}else{
				// A removed line with oprStatus 2 is kept in the context set "olds", which is
				// created on first use and stored back after each addition.
				if (line.getOprStatus() == 2) {
					HashSet olds = (HashSet) getBfpActivityContext().get("olds");
					if (olds == null) {
						olds = new HashSet();
					}
					olds.add(line);
					getBfpActivityContext().put("olds", olds);
				}
				iter.remove();
				break;
			}
		  }
		}
		this.addInitData("returnValue","true");
	}
	
	/**
	 * 根据部门内码取得部门负责人
	 * @throws BfpException 
	 */
	public void getStaffInfo() throws BfpException{
		// Answers "oid,code,name" of the department's manager and registers that staff as prompt
		// data for responsePeople, so parseBfpTableDatas can resolve it later; with no manager, it
		// answers ",,".
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		StaffVO staff = findStaffVOInfo(oid);
		if(staff != null){
			this.enrollPromptData("responsePeople",staff);
			this.addInitData("returnValue",staff.getOid()+","+staff.getCode()+","+staff.getName());
		}else{
			this.addInitData("returnValue",",,");
		}	
	}
	
	/**
	 * 根据部门内码查找部门负责人
	 * @throws BfpException 
	 */
	private StaffVO findStaffVOInfo(String deptOid) throws BfpException{
		
		// Picks staff of the given department whose firm position has manager=1; when several
		// match, the first row returned is used.
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam("select st from StaffVO as st where st.department.oid=?"
				+ " and st.firmPosition.manager=1");
		serviceParam.setParamType(String.class);
		serviceParamList.add(serviceParam);
		serviceParam = new ServiceParam();
		serviceParam.setParam(new Object[] { deptOid });
		serviceParam.setParamType(Object[].class);
		serviceParamList.add(serviceParam);
		List<StaffVO> staffList = (List<StaffVO>) this.getServiceInvoker()
				.servcieInvoker(null, "findByHQL", serviceParamList);
		if (staffList != null && staffList.size() > 0) {
			return staffList.get(0);
		}
		return null;
	}
	
	protected Connection getConnection() throws BfpException {
		// A null or empty login number raises IllegalArgumentException, because the connection is
		// looked up by login number; displayProjectPlan uses this connection for new line ids.
		if (this.getLoginNo() == null|| this.getLoginNo().length() == 0) {
		throw new IllegalArgumentException("the login number must not be null!");}
		return ServiceContext._singleton().getConnection(this.getLoginNo());
    }
	
	
	/**
	 * 设置查询方案参数
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {

		this.setUiEvent(true);

		// The component parameter selects which prompt gets a custom where clause; the caller
		// reads "returnValue", which is "true" on every path.
		String component = this.getParameter("component");
		//设置计划责任人参照的过滤  加上计划责任部门的过滤
		if (component.equals("responsePeople") || component.equals("verifyMan")) {
			// Staff pickers are limited to the plan department from model.oprValueObject when it
			// has one, and otherwise to the user's company.
			DepartmentVO planDepart = (DepartmentVO) this.getOgnlValueStack().findValue("model.oprValueObject.planDepart");
			if (planDepart != null && planDepart.getOid() != null) {
				this.getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and StaffVO.department.oid='"
										+ planDepart.getOid() + "'");
			} else {
				this.getBfpActivityContext()
				.put("promptParamCustomWhere",
						" and StaffVO.company.oid='"
								+ this.getCompany().getOid() + "'");
			}
		} else if (component.equals("planDepart")) {
			// 让组织机构树只显示某一个单位下的部门
			this.getBfpActivityContext().put(
					"promptParamCustomWhere", " and DepartmentVO.struId like '"
							+ this.getCompany().getStruId() + "%'");

		} else {
			super.setQeruySchemeParam();
		}

		this.addInitData("returnValue", "true");
	}
	
	
	
	/** 参照层级结构处理 */
	public Map getBfpTableOrgPromptpicker() {
		// Supplies picker parameters for four line columns: staff types use type 0 and coorDepart
		// type 1, matching the per-class codes in getTableTitleXML. Only assignedPerson is
		// single-select.
		Map map = new HashMap();
		map.put("monthPlanAdjustLine.responsePeople",
				"&property=responsePeople&component=responsePeople"
						+ "&type=0&multiSelect=true&hasCompany=true&setParam=true");
		map.put("monthPlanAdjustLine.coorDepart",
				"&property=coorDepart&component=coorDepart"
						+ "&type=1&multiSelect=true&hasCompany=true&setParam=true");
		map.put("monthPlanAdjustLine.checkPerson",
				"&property=checkPerson&component=checkPerson"
						+ "&type=0&multiSelect=true&hasCompany=true&setParam=true");
		map.put("monthPlanAdjustLine.assignedPerson",
				"&property=assignedPerson&component=assignedPerson"
						+ "&type=0&multiSelect=false&hasCompany=true&setParam=true");
		return map;
	}
	
	
	/**
	 * 得到系统参数
	 * @param companyOid
	 * @return
	 * @throws BfpException 
	 */
	public PlanManageSystemSetVO getPlanManageSystemSet(String companyOid) throws BfpException{
		// Only the oid is set on the company, and the second argument to getSettings is null.
		CompanyVO company = new CompanyVO();
		company.setOid(companyOid);
		return ScheduleManagerSettingsUtil.getInstance().getSettings(company, null);
	}
	
	/**
	 * 导出Excel文件
	 * @throws BfpException 
	 */
	public void exportTemplateFile() throws BfpException
	{
		this.setUiEvent(true);
		try {
			// parseModeal runs first, so the export reflects the grid as currently posted and not
			// only the saved state.
			this.parseModeal();
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name depends on the class code and the login number, so each export overwrites
			// the same user's previous file of the same class.
			File excelFile = new File(realPath+templateFilePath+File.separator+this.getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			// The file is created only when it does not already exist.
			if (!excelFile.exists()){
				excelFile.createNewFile();
			}
			// 待导出数据(含标头)
			List exportData = new ArrayList();
			MonthPlanAdjustVO mpev = (MonthPlanAdjustVO) this.getValueObject();
			// The first row is a title: the responsible department's name followed by a space and
			// the fixed caption, or the caption alone when there is no department.
			exportData.add((mpev.getResponseDepart()==null?"":mpev.getResponseDepart().getName()+" ")+"月度计划任务信息");
			// The lines are read under the property name "monthPlanAdjustLine".
			Collection<MonthPlanAdjustLineVO> col = mpev.getLine("monthPlanAdjustLine");
			// The header row has 19 titles, and each data row below adds 19 values in the same
			// order; a column added here needs a matching value in the row.
			String[] titles = new String[19];
			titles[0] = "操作状态";
			titles[1] = "提报";
			titles[2] = "主办";
			titles[3] = "来源";
			titles[4] = "考核";
			titles[5] = "类别";
			titles[6] = "项目";
			titles[7] = "任务编码";
			titles[8] = "任务名称";
			titles[9] = "管控级别";
			titles[10] = "工作项内容";
			titles[11] = "工作成果标准";
			titles[12] = "权重";
			titles[13] = "计划开始日期";
			titles[14] = "计划完成日期";
			titles[15] = "实际开始日期";
			titles[16] = "实际完成日期";
			titles[17] = "责任人";
			titles[18] = "配合部门";
			exportData.add(titles);
			// getPCountLines copies the non-null lines into a list and returns an empty list for a
			// null collection, so the loop below needs no null check.
			List<MonthPlanAdjustLineVO> pcllist = getPCountLines(col);
			if(pcllist.size()!=0 && !pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					MonthPlanAdjustLineVO pclvo = pcllist.get(i);
					// Lines marked 3 are not exported, and the first column shows the getName
					// label of the line's status.
					if(pclvo.getOprStatus()!=3) {
						detailList.add(getName(pclvo.getOprStatus()));
						detailList.add(pclvo.isPutForward()==true?"是":"否");
						detailList.add(pclvo.isIsHost()==true?"是":"否");
						detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
						detailList.add(pclvo.isAssess()==true?"是":"否");
						detailList.add(pclvo.getTaskType()==null?"":pclvo.getTaskType().getName());
						detailList.add(pclvo.getProject()==null?"":pclvo.getProject().getName());
						detailList.add(pclvo.getCode()==null?"":pclvo.getCode());
						detailList.add(pclvo.getName()==null?"":pclvo.getName());
						detailList.add(ControlLevelCon.getName(pclvo.getControlLevel()));
						detailList.add(pclvo.getTaskContent()==null?"":pclvo.getTaskContent());
						detailList.add(pclvo.getStandard()==null?"":pclvo.getStandard());
						detailList.add(pclvo.getWeight());
						detailList.add(pclvo.getPlanBeginDate());
						detailList.add(pclvo.getPlanEndDate());
						detailList.add(pclvo.getRealBeginDate());
						detailList.add(pclvo.getRealEndDate());
						//直接写在对应的列
						String responsePeoples = "";
						// Names are joined with commas and no trailing separator, so staff A and B
						// give "A,B"; the order follows the set's iteration.
						Set<StaffVO> responsePeopleSet = pclvo.getResponsePeople();
						if (responsePeopleSet!=null&&responsePeopleSet.size()>0) {
							Iterator itTemp = responsePeopleSet.iterator();
							while(itTemp.hasNext()){
								StaffVO staff = (StaffVO) itTemp.next();
								responsePeoples += staff.getName();
								if(itTemp.hasNext()){
									responsePeoples += ",";
								}
							}
						}
						detailList.add(responsePeoples);
						String coorDepart = "";
						Set<DepartmentVO> coorDepartSet = pclvo.getCoorDepart();
						if (coorDepartSet!=null&&coorDepartSet.size()>0) {
							Iterator itTemp = coorDepartSet.iterator();
							while(itTemp.hasNext()){
								DepartmentVO departmentVO = (DepartmentVO) itTemp.next();
								coorDepart += departmentVO.getName();
								if(itTemp.hasNext()){
									coorDepart += ",";
								}
							}
						}
						detailList.add(coorDepart);
						exportData.add(detailList);
					}
				}
			}
			// 导出Excel
			TransferDataUtils._singleton().exportToExcel("月度计划任务信息", exportData, excelFile);
			// 导出Excel的文件名
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// File errors are printed and rethrown as a BfpException carrying the original
			// exception.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	//操作状态名称
	public static   String getName(short type){
		// Gives the label for an oprStatus code from 1 to 4; any other code, 0 included, gives an
		// empty string.
		String name = "";
		switch (type) {
		case 1:
			name = "新建";
			break;
		case 2:
			name = "修改";
			break;
		case 3:
			name = "删除";
			break;
		case 4:
			name = "未改变";
			break;
		default:
			break;
		}
		return name;
	}
	
	//获取月度计划子单内容
	public List<MonthPlanAdjustLineVO> getPCountLines(Collection<MonthPlanAdjustLineVO> col){
		// Copies the collection's non-null lines in iteration order, and returns an empty list for
		// a null collection.
		List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>();
		if(col!=null){
			Iterator iters = col.iterator();
			MonthPlanAdjustLineVO pslvo = new MonthPlanAdjustLineVO();
			while(iters.hasNext()){
				pslvo = (MonthPlanAdjustLineVO) iters.next();
				if(pslvo!=null){
					list.add(pslvo);
				}
			}
			return list;
		}
		return list;
	}
}
