/*
 * Drives the budget settings screen on the web side. initData supplies a budget-year list and, for
 * the "initial" action, builds the edit UI and calls create. create loads the current company's
 * settings through the findByHQL control service, or else starts a new object with default values.
 * changeCompany repeats that lookup for the chosen company. execAction handles "save" by saving
 * and rebuilding the form data, and "fresh" by reinitialising the edit UI. checkIsBudVoucher
 * passes the value object and a flag to the matching domain service and publishes its message.
 */
package org.evlaren.budgetmanagement.budgetset.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.evlaren.budgetmanagement.budgetset.vo.BudgetSetVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * <pre style="font-family:微软雅黑;" >
 * <b>Class Name:</b> BudgetSetMain		
 * <b>Description</b>： 预算设置业务实现类
 * <b>Remark</b>：
 * </pre>
 */
public class BudgetSetMain  extends GeneralDataMain implements IBudgetSetMain {

	/**
	 * 功能描述：初始化预算设置数据，创建初始对象
	 * @throws BfpException
	 */
	public void initData(MAction action) throws BfpException {
		List years = new ArrayList();
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		// Builds ten year options, from four years before the current year through five years
		// after it.
		for(int i=yearCurrent-4;i<yearCurrent+6;i++){
			years.add(new Node(String.valueOf(i),String.valueOf(i)));
		}
		this.addInitData("budYearC", years);
		// For "initial", the UI model, constants and main-object placeholder are set up here
		// before create. Every other action code goes to the base initData.
		if(action.getCode().equals("initial")){
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,null));
			//建立界面模型
			this.addInitData("ui", mui);		
	 		this.setConstantData(this.getMClass());
			//运行过程中的主对象站位符
	 		this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.create();
		}else{
			super.initData(action);
		}
	}
	
	/**
	 * 业务系统中默认需预先设定或预先加载的数据加在此方法最后.
	 * 预先加载的数据一般不会发生变化
	 * 
	 * @throws BfpException
	 */
	public void initialData() throws BfpException{
		super.initialData();	
		// Removes the option whose key is "1" from the yearBudgetWeekW choices. Removing through
		// the iterator avoids a ConcurrentModificationException during the loop.
		List comboboxList = (List)this.findValue("model.yearBudgetWeekW");
		if (comboboxList != null && comboboxList.size() > 0) {
			Iterator it = comboboxList.iterator();
			while (it.hasNext()) {
				Node node = (Node) it.next();
				String key = node.getKey();
				if("1".equals(key)){
					it.remove();
				}
			}
			addInitData("yearBudgetWeekW",comboboxList);
		}
		// The list holds twelve month options with keys "1" to "12" and labels carrying a 月
		// suffix. The same list instance is shared by all three combo boxes below.
		List comboboxList1 = new ArrayList();
		for (int i=1 ; i<=12 ; i++) {
			Node node = new Node(i+"",i+"月");
			comboboxList1.add(node);
		}
		//按月预算编制月份
		addInitData("yearBudgetMonthW",comboboxList1);
		//按月预算重新编制月份
		addInitData("yearBudgetMonthN",comboboxList1);
		//费用调整周期
		addInitData("budgetAllowEditWeek",comboboxList1);
	}
	
	
	/**
	 * 功能描述：建立新预算设置时要做的处理
	 * @throws BfpException
	 */
	public void create() throws BfpException {
		CompanyVO cmpVo = this.getCompany();
		// Existing settings are reused with operation status 2. The domain's beforeSave deletes
		// only when the status is 1, so these rows are kept. Without existing settings, a new
		// object gets the defaults below.
		BudgetSetVO oldVO = this.findParamByCompany(cmpVo, null);
		if(oldVO != null){
			oldVO.setOprStatus((short)2);
			this.enrollCompany(oldVO.getCompany());
			this.enrollOprValueObject(oldVO);
			this.addInitData("oprValueObject", oldVO);
			this.setContinueSave();
		}else{
			super.create();
			BudgetSetVO budVo = (BudgetSetVO)this.getValueObject();
			// These defaults are repeated in createNewObject, so a change here must be made there
			// too.
			budVo.setYearBudgetMoneyCheckLevel((short)1);
			budVo.setExecuteMonthAdjust(true);
			budVo.setYearBudgetWeekN((short)3);
			budVo.setYearBudgetWeekW((short)4);
			budVo.setBudYearC(Calendar.getInstance().get(Calendar.YEAR));
		}
	}
	
	public void changeCompany() throws BfpException{
		super.changeCompany();
		// The base company switch runs first, and then the settings for the newly selected company
		// are loaded or created.
		this.createNewObject();
	}
	
	
	/**
	 * 功能描述：切换公司时加载该公司的预算设置，不存在则新建
	 * @throws BfpException
	 */
	private void createNewObject() throws BfpException {
		//如果当前已存在相同公司的数据，返回之。否则调用create方法新建一个预算设置单
		BudgetSetVO param = (BudgetSetVO)this.getValueObject();
		// The company is read from the current value object before create replaces it, so the new
		// object can be given that company instead of the default one.
		CompanyVO companyVO = param.getCompany();
		
		BudgetSetVO projectParam = null;
		projectParam = this.findParamByCompany(companyVO, null);
		if(projectParam != null){
			// When a record exists, param points at it; otherwise param points at the newly
			// created object from getValueObject, for the chosen company (create starts from the
			// default company).
			param=projectParam;
			param.setOprStatus((short)2);
		}else{
			super.create();
			BudgetSetVO budVo = (BudgetSetVO)this.getValueObject();
			param = budVo;
			budVo.setCompany(companyVO);
			budVo.setBudYearC(Calendar.getInstance().get(Calendar.YEAR));
			budVo.setYearBudgetMoneyCheckLevel((short)1);
			budVo.setExecuteMonthAdjust(true);
			budVo.setYearBudgetWeekN((short)3);
			budVo.setYearBudgetWeekW((short)4);
		}
		// Both branches end with status 3, then the object is enrolled as the operating object,
		// exposed as oprValueObject and marked to continue saving.
		param.setStatus((short)3);
		this.enrollOprValueObject(param);
	    this.addInitData("oprValueObject", param);
	    this.setContinueSave();
	}
	
	/**
	 * 功能描述：根据公司查询预算设置单上的数据
	 * @param company 公司
	 * @return BudgetSetVO 预算设置对象
	 * @throws BfpException
	 */
	private BudgetSetVO findParamByCompany(CompanyVO company, IProjectVO project) throws BfpException {
		BudgetSetVO projectParam = null;
		List paramList = new ArrayList();
		// Returns the first settings row whose company matches the oid, or null when there is
		// none. The project argument plays no part in the query.
		ServiceParam param = new ServiceParam("from BudgetSetVO vo where vo.company='" + escapeLiteral(company.getOid()) + "'" ,
				   String.class);
		paramList.add(param);
		List result = (List) this.InvokeCtrlService("findByHQL", paramList);
		if (result!=null && result.size() >0) {
			projectParam = (BudgetSetVO) result.get(0);
		}

		return projectParam;
	}
	
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		// After the base handling of every executed action, this re-applies the component status
		// to the company field.
		this.enrollComponentStatus("model.oprValueObject.company", false, false);
	}
	
	/**
	 * 功能描述：保存预算设置，未启用预算时清空启用预算日期
	 * @param vo 预算设置对象
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		BudgetSetVO set = (BudgetSetVO)vo;
		// When the budget is disabled, the enable date is cleared before the base save, so no
		// stale date is stored.
		if(!set.isIsEnableBud()){
			set.setEnableBudgetDate(null);//未启用预算时重置启用预算日期
		}
		return super.save(vo);
	}
	
	public String getExecActionResult(MAction action) {
		// After "save", the result is "mntInput" rather than the base result.
		if(action.getCode().equals("save")){
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void execAction(MAction action) throws BfpException {
		// Mirrors the "initial" branch of initData, adding the hidden enabled-period value for
		// redisplay but without calling create, so the saved object stays on screen.
		if(action.getCode().equals("save")){
			this.save(this.getValueObject());
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList",
					this.getCurrentMActionList(mui,null));
			//建立界面模型
			this.addInitData("ui", mui);		
	 		this.setConstantData(this.getMClass());
			//运行过程中的主对象站位符
	 		this.setPropertyMap(this.getMClass(), "oprValueObject");
	 		// 回显启用预算月份
	 		this.addInitData("enabledPeriodC_hidden", ((BudgetSetVO)this.getValueObject()).getEnabledPeriodC());
			this.initialData();
		}else if(action.getCode().equals("fresh")){
			this.initEditUI();
		}else{
			super.execAction(action);
		}
	}	
	
	/**
	 * 功能描述：检查预算子系统是否能关闭，即是否存在业务数据
	 * @throws BfpException 
	 */
	public void checkIsBudVoucher() throws BfpException{
		this.setUiEvent(true);
		// Boolean.valueOf gives false for anything but "true" in any letter case, including a
		// missing parameter.
		boolean isEnableBud = Boolean.valueOf(this.getParameter("isEnableBud")) ;
		BudgetSetVO vo = (BudgetSetVO)this.getValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(BudgetSetVO.class);
		paramList.add(param);
		
		// The parameter order, the value object and then the boolean, must match the domain method
		// checkIsBudVoucher(BudgetSetVO, boolean). An empty returnValue means no business data was
		// found.
		param = new ServiceParam();
		param.setParam(isEnableBud);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		String msg = (String)this.InvokeCtrlService("checkIsBudVoucher", paramList);
		addInitData("returnValue", msg);
	}
	
}
