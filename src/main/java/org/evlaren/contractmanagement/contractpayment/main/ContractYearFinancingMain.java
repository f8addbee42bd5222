/*
 * Handles the screen actions of a yearly contract financing voucher and its lines, on top of
 * PHdVoucherMain. execAction runs the inherited action first and then publishes the
 * capitalPlanModelProject setting as init data; getExecActionResult maps action codes to result
 * names. Line amounts come from findYearMoney, which asks the findUsingMoneyByCPYMB service for
 * the year's rows and splits them by the monthFinancingTerm setting; new lines, modified lines and
 * the two chnage handlers use it. copy builds a new version marked with a copy entry, which
 * validataionDetaile reads before it checks a line against monthly plan lines with
 * validationLineDelete. Excel import runs through importDataFromExcelHD, which also deletes lines
 * missing from the file and filters each new line with beforeImportDataFromExcelHD.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * <p>Title: 合同年度资金计划Main</p>
 * <p>Description: 合同年度资金计划Main</p>
 * 
 */

public class ContractYearFinancingMain extends
		PHdVoucherMain implements IContractYearFinancingMain{

	public String getDetailProperty() {
		return "";
	}

	/**
	 * contractYearFinancingLine is the same property name that getJqGridJsonData and
	 * getTableMUIItem test before they adjust the line grid.
	 */
	public String getEditDetailProperty() {
		return "contractYearFinancingLine";
	}

	@Override
	public void execAction(MAction mAction) throws BfpException {
		// The inherited action runs first, so the value object and the query list it leaves behind
		// are what the branches below read and extend.
		super.execAction(mAction);

		if(mAction.getCode().equals("importPlanByExcelFile")){
		}
		// Header actions publish monthFinancingProject from the capitalPlanModelProject setting
		// for the voucher's company and project; with no value object loaded it is false.
		if("create".equals(mAction.getCode()) || "modify".equals(mAction.getCode())
				|| "changeProject".equals(mAction.getCode())	|| "changeCompany".equals(mAction.getCode())
				|| "showInformation".equals(mAction.getCode()) || "refreshDetail".equals(mAction.getCode())){
			if(getValueObject()!=null){
				ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
				// The setting must come back as a non-null Boolean, since it is unboxed into a
				// primitive.
				boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
										vo.getCompany(), vo.getProject());
				addInitData("monthFinancingProject", monthFinancingProject);
			}else{
				addInitData("monthFinancingProject", false);
			}
		}else if("createDetail".equals(mAction.getCode()) || "modifyDetail".equals(mAction.getCode()) 
				|| "changeDetailProject".equals(mAction.getCode())){
			if(getValueObject()!=null){
				ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
				boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, 
										vo.getCompany(), vo.getProject());
				addInitData("DetailmonthFinancingProject", monthFinancingProject);
			}else{
				addInitData("DetailmonthFinancingProject", false);
			}
				
		}
		// List actions read the setting for the user's company with no project, then pass the
		// query list through findContractYearFinancingsByVO and store the returned list under
		// queryList, replacing what the inherited action put there.
		if("initial".equals(mAction.getCode()) || "commonQuery".equals(mAction.getCode())
				|| "queryData".equals(mAction.getCode()) || "fresh".equals(mAction.getCode())){
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
											.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
													getCompany(), null);
			addInitData("monthFinancingProject", monthFinancingProject);
			List dataList = (List)this.getBfpActivityContext().get("queryList");
			
			List<ServiceParam>  splist  =  new  ArrayList<ServiceParam>();
			splist.add(new ServiceParam(dataList, List.class));
			dataList = (List)InvokeCtrlService("findContractYearFinancingsByVO",splist);
			this.getBfpActivityContext().put("queryList", dataList);
			
		}
		
	}

	@Override
	public String getExecActionResult(MAction mAction) {
		// Maps action codes to result names; any code not listed here falls back to the inherited
		// mapping.
		if("showInformation".equals(mAction.getCode())){
			return "showInformation";
		}
		// Detail form results carry the property parameter as a suffix, e.g. property
		// contractYearFinancingLine gives mntDetailInputcontractYearFinancingLine.
		if(mAction.getCode().equals("createDetail")){
			return "mntDetailInput" + getParameter("property");
		}
		if(mAction.getCode().equals("modifyDetail")){
			return "mntDetailInput" + getParameter("property");
		}
		if(mAction.getCode().equals("saveDetail")){
			return "mntSubmit";
		}
		if("refreshDetail".equals(mAction.getCode())){
			return "mntInput";
		}
		// After a removal the attachments list, a tree grid (when the activity context holds
		// property + "_grid"), or the plain detail list is chosen, tested in that order.
		if(mAction.getCode().equals("removeDetail")){
			if("attachments".equals(getCurrentProperty()))
				return "mntDetailInitialattachments";
			if(this.getBfpActivityContext().get(getParameter("property") + "_grid") != null) {
				return "mntDetailInitialtree";
			}
			return "mntDetailInitial";
		}
		if("changeDetailProject".equals(mAction.getCode())){
			return "mntDetailInput" + getParameter("property");
		}
		if("importPlanByExcelFile".equals(mAction.getCode())){
			return "importPlanByExcelFile";
		}
		if(mAction.getCode().equals("copy")){
			return "mntInput";
		}
		return super.getExecActionResult(mAction);
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme)throws BfpException {
		// Column titles come from the base scheme; the project column is hidden with width 0
		// unless the capitalPlanModelProject setting is on.
		List<TableTitle> list = super.getTableTitle(queryScheme);
		if(list != null && !list.isEmpty()){
			boolean monthFinancingProject = false;
			// With a voucher loaded the setting is read for its company and project, otherwise for
			// the user's company alone.
			if(getValueObject()!=null){
				ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
				monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
										vo.getCompany(), vo.getProject());
			}else{
				monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
										getCompany(), null);
			}
			if(monthFinancingProject){
				return list ;
			}else{
				// Widths are changed on the title objects inside the returned list itself, so the
				// caller sees the change.
				for(TableTitle tableTitle:list){
					if(tableTitle!=null && tableTitle.getName().equals("project")){
						tableTitle.setWidth(0);
					}
				}
			}
		}
		return list;
	}
		
	@Override
	public void initial() throws BfpException {
		super.initial();	
	}
		
	@Override
	public void getJqGridData() throws BfpException{
		super.getJqGridData();
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject jsonObject,
			Collection dataCollection, Page page, String property,
			MActivity mActivity) throws BfpException {
		// For the line grid the rows are passed to findContractYearFinancingLinesByVO and its
		// returned list replaces them before the base class builds the JSON; other grids pass
		// through unchanged.
		if("contractYearFinancingLine".equals(property) ){
			ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
			// The service is called only when the voucher already holds a line collection; a value
			// object must be loaded here.
			if(vo.getContractYearFinancingLine()!=null){
				List<ServiceParam>  splist  =  new  ArrayList<ServiceParam>();
				splist.add(new ServiceParam(new ArrayList(dataCollection), List.class));
				dataCollection = (List)InvokeCtrlService("findContractYearFinancingLinesByVO",splist);
			}
		}
		return super.getJqGridJsonData(jsonObject, dataCollection, page, property,
				mActivity);
	}
	
	/**
	 * 初始化分录列表，按行号排序
	 * @return void
	 */
	@Override
	public void initialDetail() throws BfpException{
		// After the base initialisation, model.detailTableData is read from the value stack,
		// copied, sorted by ascending line index and republished as detailTableData; the original
		// collection keeps its order.
		super.initialDetail();
		Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
		if(dataList!=null && getValueObject()!=null){
			List temp =new ArrayList(dataList);
			Collections.sort(temp, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					ContractYearFinancingLineVO line1 = (ContractYearFinancingLineVO)o1;
					ContractYearFinancingLineVO line2 = (ContractYearFinancingLineVO)o2;
					// Lines compare by index difference, e.g. indexes 3 and 1 give 2, putting the
					// line with index 1 first; a null line compares equal to anything.
					if(line1!=null && line2!=null ){
						int index1 = line1.getIndex();
						int index2 = line2.getIndex();
						return index1-index2;
					}
				    return 0;
				}	
			});
			addInitData("detailTableData",temp);
		}
	}
	
	/**
	 * <p>Description:初始化 创建时默认数据</p>
	 * @throws BfpException
	 */
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	/**
	 * <p>Description:创建单据时的默认数据</p>
	 * @throws BfpException
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new voucher takes the user's staff as gestor and that staff's department, today's
		// date, the current calendar year and no project.
		ContractYearFinancingVO vo = (ContractYearFinancingVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		// When the user has no staff the department is left null as well.
		vo.setVoucherDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));		
		//默认年份为当前年份
		int year = Calendar.getInstance().get(Calendar.YEAR);
		vo.setYear(year);
		
		vo.setProject(null);
		
		//默认版本号
		vo.setVersionName("V 1.0");
		vo.setVersionNo(10);
		
		return vo;
	}	
	
	/**
	 * <p>Description:初始化资金计划分录默认数据</p>
	 * @throws BfpException
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		// A new line is linked to the loaded voucher and gets its used amount from findYearMoney
		// for the current month, narrowed by the voucher department oid or an empty string when
		// there is none.
		ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)super.createNewDetailValueObject();
		boolean monthFinancingProject = false;
		String depart = "";
		if(getValueObject()!=null){
			ContractYearFinancingVO vo  =(ContractYearFinancingVO)getValueObject();
			depart = vo.getVoucherDepartment() == null ? "" : vo.getVoucherDepartment().getOid();
			monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, vo.getCompany(), vo.getProject());
			line.setParent(vo);
		}
		// Calendar.MONTH is zero based, so adding 1 gives 1 to 12, the range findYearMoney
		// compares row months against.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		// The subject account is used when the line has no project_2, otherwise the budget item;
		// if the chosen reference is null the used amount is zero.
		Object o = line.getProject_2() == null ? line.getSubjectC() : line.getBudgetItem();
		// When o is not null this reads the line's parent, which is set above only when a voucher
		// is loaded.
		BigDecimal amount = o == null ? BigDecimal.ZERO : findYearMoney(line.getParent().getCompany(), line.getProject_2(), line.getParent().getYear(),
				(short)month, ((BfpValueObject)o).getOid(), depart);
		line.setMoneyUsing(amount);
		// Balance is money minus used amount, floored at zero, e.g. money 100 and used 130 gives 0
		// rather than -30; with no money it is zero.
		BigDecimal moneyBalance = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().subtract(amount);
		if(moneyBalance.compareTo(BigDecimal.ZERO) < 0){
			moneyBalance = BigDecimal.ZERO;
		}
		line.setMoneyBalance(moneyBalance);
		
		// isBudgetItem tells the form whether a project applies: in project mode the line takes
		// the voucher's project and the flag follows it, otherwise the flag follows the line's own
		// project_2.
		if(monthFinancingProject){
			ProjectVO project = null;
			if(getValueObject()!=null){
				project = (ProjectVO)((ContractYearFinancingVO)getValueObject()).getProject();
			}
			line.setProject(project);
			if(project!=null){
				this.addInitData("isBudgetItem", true);
			}else{
				this.addInitData("isBudgetItem", false);
			}
		}else{
			if(line.getProject_2() != null){
				this.addInitData("isBudgetItem", true);
			}else{
				 this.addInitData("isBudgetItem", false);
			}
		}
	
		return line;
	}
	
	public void beforeDetail() {
		// Marks a UI event, publishes the voucher both as init data and as the registered
		// operating object, and returns true to the caller.
		this.setUiEvent(true);
		ContractYearFinancingVO bfpObject = (ContractYearFinancingVO)getValueObject();
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		addInitData("returnValue", true);
	}
	
	/**
	 * <p>Description: 新增分录</p>
	 * @throws BfpException
	 */
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
	}
	
	/** 
	 * <p>Description:  分录项目字段变化时 清空预算科目及相关数据</p>
	 * @throws BfpException
	 */
	public void changeDetailProject() throws BfpException {
		// Changing the line's project clears both account references, their name and code, the
		// amount and the remark, so no account chosen under the previous project stays on the
		// line.
		ContractYearFinancingLineVO detailValueObject = (ContractYearFinancingLineVO)getDetailValueObject();
		detailValueObject.setBudgetItem(null);
		detailValueObject.setSubjectC(null);
		detailValueObject.setBudgetItemName("");
		detailValueObject.setBudgetItemCode("");
		detailValueObject.setMoney(BigDecimal.ZERO);
		detailValueObject.setRemark("");
		if(detailValueObject.getProject_2() != null){
			this.addInitData("isBudgetItem", true);
		}else{
			 this.addInitData("isBudgetItem", false);
		}
		// The cleared line is registered again, and the edit UI, action list, constants and
		// property map of the detail class are rebuilt before initialData redraws the form.
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject",detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui",mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(),"oprDetailValueObject");
		this.initialData();
	}
	
	/**
	 *     Description: 年度资金计划行预算项目被改变时
	 */
	public void chnageBudgetItem() throws BfpException{
		// Returns name^amount as returnValue, e.g. budget item A with used amount 250.00 gives
		// A^250.00; with no line or no budget item it gives ^0.
		this.setUiEvent(true);
		String result = "";
		BigDecimal amount = BigDecimal.ZERO;
		ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
		// A voucher must be loaded; its department oid, or an empty string, narrows findYearMoney.
		String depart =  vo.getVoucherDepartment() == null ? "" : vo.getVoucherDepartment().getOid();
		ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)getDetailValueObject();
		String budgetItemName = "";
		if(line!=null && line.getBudgetItem()!=null){
			ProjectAccountLineVO budgetItem = line.getBudgetItem();
			budgetItemName = budgetItem.getName();
			int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
			amount =  findYearMoney(vo.getCompany(), line.getProject_2(), vo.getYear(), (short)month, budgetItem.getOid(), depart);
		}
		result += budgetItemName +"^"+ amount;
		addInitData("returnValue", result);
	}

	/**
	 *     Description: 年度资金计划行公司科目被改变时
	 */	
	public void chnageSubjectC() throws BfpException{
		// Same as chnageBudgetItem but keyed on the company subject account, still passing the
		// line's project_2 to findYearMoney.
		this.setUiEvent(true);
		String result = "";
		BigDecimal amount = BigDecimal.ZERO;
		ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
		String depart =  vo.getVoucherDepartment() == null ? "" : vo.getVoucherDepartment().getOid();
		ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)getDetailValueObject();
		String budgetItemName = "";
		if(line!=null && line.getSubjectC()!=null){
			CmpAndProAccountLineVO subjectC = line.getSubjectC();
			budgetItemName = subjectC.getName();
			int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
			amount =  findYearMoney(vo.getCompany(), line.getProject_2(), vo.getYear(), (short)month, subjectC.getOid(), depart);
		}
		result += budgetItemName +"^"+ amount;
		addInitData("returnValue", result);
	}
	
	/**
	 * <p>Description:保存单据数据</p>
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * <p>Description:  保存分录，核定金额不能小于年度已使用金额</p>
	 * @throws BfpException
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
	throws BfpException {
		// Rejects the line when its stored balance is below zero; a null balance counts as zero
		// and passes.
		ContractYearFinancingLineVO line  = (ContractYearFinancingLineVO)detailValueObject;
		BigDecimal balance = line.getMoneyBalance() == null ? BigDecimal.ZERO : line.getMoneyBalance();
		if(balance.compareTo(BigDecimal.ZERO) == -1){
			throw new BfpException("核定金额小于年度已使用金额，请核实 !");
		}
		super.saveDetail(detailValueObject);
	}
	
	/**
	 * <p>Description:修改分录数据</p>
	 * @throws BfpException
	 */
	@Override
	public void modifyDetail() throws BfpException {
		// After the inherited modify, the used amount and balance are recalculated for the current
		// month in the same way as createNewDetailValueObject.
		super.modifyDetail();
		ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)getDetailValueObject();
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		String depart = "";
		if(getValueObject()!=null){ 
			ContractYearFinancingVO vo  = (ContractYearFinancingVO)getValueObject();
			depart = vo.getVoucherDepartment() == null ? "" : vo.getVoucherDepartment().getOid();
		}
		// The account oid is the subject account's when project_2 is null, otherwise the budget
		// item's; the chosen reference must be present on the line.
		BigDecimal amount =  findYearMoney(line.getParent().getCompany(), line.getProject_2(), line.getParent().getYear(), (short)month,
				line.getProject_2() == null ? line.getSubjectC().getOid() : line.getBudgetItem().getOid(), depart);
		line.setMoneyUsing(amount);
		BigDecimal moneyBalance = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney().subtract(amount);
		if(moneyBalance.compareTo(BigDecimal.ZERO) < 0){
			moneyBalance = BigDecimal.ZERO;
		}
		line.setMoneyBalance(moneyBalance);
		
		// Here the setting is read with the line's project_2 rather than the voucher's project,
		// unlike createNewDetailValueObject.
		boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
												.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
														line.getParent().getCompany(), line.getProject_2());
		if(monthFinancingProject){
			ProjectVO project = null;
			if(getValueObject()!=null){
				project = (ProjectVO)((ContractYearFinancingVO)getValueObject()).getProject();
			}
			line.setProject(project);
			if(project!=null){
				this.addInitData("isBudgetItem", true);
			}else{
				this.addInitData("isBudgetItem", false);
			}
		}else{
			if(line.getProject_2() != null){
				this.addInitData("isBudgetItem", true);
			}else{
				 this.addInitData("isBudgetItem", false);
			}
		}
	}
	
	/**
	 * <p>Description:删除分录</p>
	 * @throws BfpException
	 */
	@Override
	public void removeDetail() throws BfpException {
		ContractYearFinancingLineVO line  = (ContractYearFinancingLineVO)getCurrentDetailValueObject();
		super.removeDetail();
	}

	/**
	 * <p>Description:复制生成的单据中，校验分录科目是否已被月度资金计划引用</p>
	 * @throws BfpException
	 */
	public void validataionDetaile() throws BfpException{
		// Only vouchers made by copy carry the copy entry in addInfo; for them the current line is
		// checked against monthly plans, and the exception from validationLineDelete stops the
		// removal.
		this.setUiEvent(true);
		ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)getCurrentDetailValueObject();
		ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
		if(vo.getAddInfo().get("copy")!=null){
			validationLineDelete(vo,line);
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the budgetItem and subjectC pickers this builds a custom where clause stored as
		// promptParamCustomWhere; other components use the inherited behaviour, and returnValue is
		// the string true in both cases.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
		if("budgetItem".equals(component) || ("subjectC").equals(component)){
			String where_ = "";
			ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)getDetailValueObject();
			ProjectVO project = null;
			// Requires a detail line with a parent, since the setting is read through it.
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
							line.getParent().getCompany(), line.getProject_2());
			// In project mode the voucher's project is preferred; otherwise, or when that is null,
			// the line's project_2 is used.
			if(monthFinancingProject){
				project = (ProjectVO)vo.getProject();
			}
			if(line != null){
				if(project == null)	
					project = line.getProject_2();
				if(component.equals("budgetItem")){
					// View scheme parameters are read from the main context keyed by login number
					// plus activitycode and written to the activity context, with project for
					// budgetItem and company for subjectC.
					Map viewSchemeParam = (Map)getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("viewschemeparambudgetItem");	
					if(viewSchemeParam == null) 
						viewSchemeParam = new HashMap();
					viewSchemeParam.put("project", project);
					this.getBfpActivityContext().put("viewschemeparambudgetItem", viewSchemeParam);
				}else{
					Map viewSchemeParam = (Map)getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).get("viewschemeparamsubjectC");
					if(viewSchemeParam == null) 
						viewSchemeParam = new HashMap();
					viewSchemeParam.put("company", vo.getCompany());
					this.getBfpActivityContext().put("viewschemeparamsubjectC", viewSchemeParam);
				}
				// A project restricts the picker to leaf budget items of that project whose parent
				// status is 3; with no project it lists enabled leaf subject accounts of the
				// voucher's company. Oids pass through escapeLiteral before being quoted.
				if(project != null)
					where_ = " and ProjectAccountLineVO.parent.status=3 and ProjectAccountLineVO.project='" + escapeLiteral(project.getOid())+"'" + " and ProjectAccountLineVO.leaf=1";
				else
					where_ = " and CmpAndProAccountLineVO.parent.status=3 and CmpAndProAccountLineVO.leaf=1 and CmpAndProAccountLineVO.isEnable=1 and CmpAndProAccountLineVO.company='" + escapeLiteral(vo.getCompany().getOid())+"'";
			}
			// If no detail line is loaded, where_ stays empty.
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	public void showInformation() throws  BfpException{
		super.showInformation();
	}
	
	@Override
	public void modify()throws BfpException{
		super.modify();
	}
	
	/**
	 * <p>Description: 修改单据时  项目被改变时的方法</p> 
	 */
	@Override
	public void changeProject() throws BfpException{	
		// A fresh voucher from createNewValueObject keeps only the current project, so the other
		// header defaults are reset before the inherited changeProject runs.
		ContractYearFinancingVO vo  = (ContractYearFinancingVO)getValueObject();
		ContractYearFinancingVO bfpObject = (ContractYearFinancingVO)createNewValueObject();
		bfpObject.setProject(vo.getProject());
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		super.changeProject();
	}
	
	/**
	 * 项目科目选择框的参数，当前为空
	 * @return Map
	 */
	public Map getProjectSubjectPromptpicker(){
		// Returns a new empty map on each call.
		Map map = new HashMap();
		return map;
	}
	
	@Override
	protected MUIItem getTableMUIItem(String propertyPath) throws BfpException {
		// For the line grid the base item is cloned and its column widths set: project hidden in
		// project mode or 120 otherwise, moneyUsing 120, and moneyLast, moneyUsingLast and
		// executeDifference shown at 100 only when oprStatus is 0.
		MUIItem tableItem = super.getTableMUIItem(propertyPath);

		if(tableItem != null && "contractYearFinancingLine".equals(propertyPath) && getValueObject()!=null){
			boolean hasProject = false;
			ContractYearFinancingVO vo  = (ContractYearFinancingVO)getValueObject();
			if(vo.getOprStatus() == 0){
				IBfpValueObject bfpValueObject = null;
				if(bfpValueObject == null){
					bfpValueObject = (IBfpValueObject)getSession().get("detailData");
					if(!StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null
							&& !this.getParameter("oid").equals(bfpValueObject.getOid()))
						bfpValueObject = null;
					if(bfpValueObject == null){
						String oid = this.getParameter("oid");
						if(!StringUtils.isEmpty(oid)){
							// Counts the project oid of the stored voucher; rs.get(0) expects one
							// result row.
							String hql = " select count(vo.project.oid) from ContractYearFinancingVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, String.class));
							listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
							List rs = (List)InvokeCtrlService("findByHQL", listParam);
							long count = (Long)rs.get(0);
							hasProject = count > 0;
						}
					}
				}
				if(bfpValueObject != null)
					hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
			}else{
				hasProject = getValueObject() == null ? false : BeanUtils.getValue(getValueObject(), "project") != null; 
			}
			try {
				// Width changes are made on the clone, not on the item from the base class; if
				// cloning fails the trace is printed and the original item is changed.
				tableItem = (MUIItem)tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// Company and project are read by property name so the header values at this point
			// decide the setting.
			boolean monthFinancingProject = (Boolean)ContractSettingsUtil.
										getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, 
															(CompanyVO)BeanUtils.getValue(getValueObject(), "company"),
																(IProjectVO)BeanUtils.getValue(getValueObject(), "project"));
			List subPropertyItemList =((MSubClassItem)tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				if(monthFinancingProject){
					if("project".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}else{
					if("project".equals(item.getMProperty().getCode())){
						item.setWidth(120);
					}
				}
				if("moneyUsing".equals(item.getMProperty().getCode())){
					item.setWidth(120);
				}
				if(vo.getOprStatus() == 0){
					if("moneyLast".equals(item.getMProperty().getCode())){
						item.setWidth(100);
					}
					if("moneyUsingLast".equals(item.getMProperty().getCode())){
						item.setWidth(100);
					}
					if("executeDifference".equals(item.getMProperty().getCode())){
						item.setWidth(100);
					}
				}else{
					if("moneyLast".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("moneyUsingLast".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
					if("executeDifference".equals(item.getMProperty().getCode())){
						item.setWidth(0);
					}
				}
			}
		}
		return tableItem;
	}
	
	
	/**
	 * <p>Description:导入计划的界面事件，返回成功标识</p>
	 */
	public void importPlanByExcelFile() {
		// Only acknowledges the event with returnValue true.
		this.setUiEvent(true);
		addInitData("returnValue", true);
	}
	
	/**
	 * 重新加载当前单据字段的数据
	 * @return void
	 * @throws BfpException 
	 */
	public void refreshDetail() throws BfpException{
		// Republishes the loaded voucher and rebuilds the edit UI so the header fields show
		// current values.
		ContractYearFinancingVO vo = (ContractYearFinancingVO)getValueObject();
		addInitData("oprValueObject", vo);
		this.initEditUI();
	}	
	
	/**
	 * 计算年度已使用资金和已审批资金
	 * @return BigDecimal
	 * @throws BfpException 
	 */
	public BigDecimal findYearMoney(CompanyVO company,ProjectVO project,int year,short month,String budgetItem,String depart)throws BfpException{
		// Sums a year's amounts for one account as used money plus review money, splitting the
		// service rows by the monthFinancingTerm setting of company and project.
		BigDecimal appBudgetY = BigDecimal.ZERO;
		short monthFinancingTerm = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm,
				company, project);
		BigDecimal usingMoney_sum = BigDecimal.ZERO;
		BigDecimal reviewMoney_sum = BigDecimal.ZERO;
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(company,CompanyVO.class));
		splist.add(new ServiceParam(project,ProjectVO.class));
		splist.add(new ServiceParam(year, java.lang.Integer.TYPE));
		// The service is asked with month 12 whatever month is passed in; the caller's month only
		// steers the split below.
		splist.add(new ServiceParam((short)12, java.lang.Short.TYPE));
		splist.add(new ServiceParam(budgetItem,String.class));
		splist.add(new ServiceParam(depart,String.class));
		List list = (List)InvokeCtrlService("findUsingMoneyByCPYMB",splist);
		if(list != null && !"".equals(list)){
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Map item = (Map)it.next();	
				// Missing row values count as zero; the row's month is parsed from its string form
				// and must be numeric.
				BigDecimal usingmoney = (BigDecimal)(item.get("usingMoneyV") == null ? BigDecimal.ZERO : item.get("usingMoneyV"));	
				BigDecimal usingmoneyI = (BigDecimal)(item.get("usingmoneyI") == null ? BigDecimal.ZERO : item.get("usingmoneyI"));	
				BigDecimal reviewMoney = (BigDecimal)(item.get("reviewMoney") == null ? BigDecimal.ZERO : item.get("reviewMoney"));	
				int monthn = Integer.valueOf(item.get("month") + "");
				// Term 1: rows of the same month add review money, rows of every other month add
				// both used amounts.
				if(monthFinancingTerm == 1 ){
					if(month == monthn)
						reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
					else
						usingMoney_sum = usingMoney_sum.add(usingmoney).add(usingmoneyI);
				}else if(monthFinancingTerm == 2){
					// Term 2 compares quarters: month 5 gives 5/3+1 = 2 and month 6 gives 6/3 = 2,
					// so both fall in quarter 2.
					int q  = month%3 == 0 ? month/3 : (month/3+1);
					int q2 = monthn%3 == 0 ? monthn/3 : (monthn/3+1);
					if(q == q2)
						reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
					else{
						usingMoney_sum = usingMoney_sum.add(usingmoney);
						usingMoney_sum = usingMoney_sum.add(usingmoneyI);
					}
				}else if(monthFinancingTerm == 3){
					// Term 3 works per half year. Rows of the month's half add review money, and
					// rows of the other half add used money.
					if(month <= 6){
						if(monthn <= 6){
							reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
						}else{
							usingMoney_sum = usingMoney_sum.add(usingmoney);
							usingMoney_sum = usingMoney_sum.add(usingmoneyI);
						}
					}else{
						if(monthn <= 6){
							usingMoney_sum = usingMoney_sum.add(usingmoney);
							usingMoney_sum = usingMoney_sum.add(usingmoneyI);
						}else{
							reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
						}
					}
				}else if(monthFinancingTerm == 4){
					// Term 4 adds review money from every row; a term outside 1 to 4 adds nothing
					// and the result is zero.
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
				}	
			}	
		}	
		// E.g. term 1, month 3, a month 3 row with review 50 and a month 1 row with used 20 and 10
		// give 50 + 30 = 80.
		appBudgetY = usingMoney_sum.add(reviewMoney_sum);
		return appBudgetY;
	}
	
	
	/**
	 * <p>Description: 复制当前年度资金计划，生成新版本</p>
	 */
	public void copy() throws BfpException {
		// Copies the current voucher as the next version with new oids, timestamps, creator,
		// handler and voucher date.
		ContractYearFinancingVO oldVo=(ContractYearFinancingVO)getCurrentValueObject();
		boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
												.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
														oldVo.getCompany(), oldVo.getProject());
		addInitData("monthFinancingProject", monthFinancingProject);
		int oldVersionNum = oldVo.getVersionNo();
		// versionNo 10 becomes 20 with name V 2.0; integer division drops any remainder, so 25 +
		// 10 = 35 gives V 3.0.
		int versionNum  = oldVersionNum + 10;
		String version = new StringBuilder("V ").append(versionNum/10).append(".0").toString();
		try {
			ContractYearFinancingVO newVo = (ContractYearFinancingVO)oldVo.clone();
			newVo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
	                .getConnection(getLoginNo())));
			newVo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			newVo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			newVo.setCreator(getUser());
			newVo.setHandler(getUser().getName());
			newVo.setVersionNo(versionNum);
			newVo.setVoucherDate(new Date(System.currentTimeMillis()));
			newVo.setVersionName(version);
			Collection<ContractYearFinancingLineVO> lines = oldVo.getContractYearFinancingLine();
			if(lines!=null && lines.size()>0){
				// Each line is cloned, given a new oid, pointed at the new header and marked
				// oprStatus 1; they are collected in a HashSet, so the original order is not kept.
				Set<ContractYearFinancingLineVO> newBasicPara = new HashSet<ContractYearFinancingLineVO>();
				int index = 0;
				for (ContractYearFinancingLineVO line : lines) {
					ContractYearFinancingLineVO newLine = (ContractYearFinancingLineVO)line.clone();
					newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
			                .getConnection(getLoginNo())));
					newLine.setParent(newVo);
					newLine.setOprStatus((short)1);
					newBasicPara.add(newLine);
				}
				newVo.setContractYearFinancingLine(newBasicPara);
				// The header is marked oprStatus 1 only when lines exist.
				newVo.setOprStatus((short)1);
			}
			// The copy and oldVo entries mark the voucher as a copy, which validataionDetaile
			// checks before allowing a line removal.
			newVo.setAddInfo("copy", true);
			newVo.setAddInfo("oldVo", oldVo.getOid());
			enrollOprValueObject(newVo);
			addInitData("oprValueObject",newVo);
			// setContinueSave is called after the copy is registered; a clone failure only prints
			// the trace and registers nothing.
			setContinueSave();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 校验分录里的科目在月度资金计划中是否被引用
	 * @param vo
	 * @param line
	 * @return void
	 * @throws BfpException 
	 */
	public void validationLineDelete(ContractYearFinancingVO vo,ContractYearFinancingLineVO line)throws BfpException{
		// Looks for monthly plan lines of the voucher's year that use the same account and, when
		// any exist, sets returnValue and throws with the account name.
		boolean cap = (Boolean)ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart,
						vo.getCompany(), vo.getProject());
		boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject,
						vo.getCompany(), vo.getProject());
		String sql ="select * from Tbudgetplanmdline line  left join  TBUDGETPLANMD planMd on line.fParent=planMd.fOid  " +
				"where planMd.fyear='"+vo.getYear()+"'  ";
		// When capitalPlanModelDepart is on, the search is limited to the voucher department,
		// which must then be set.
		if(cap){
			sql +="   and  planMd.fplanDept='"+escapeLiteral(vo.getVoucherDepartment().getOid())+"' ";
		}
		// With a voucher project the line's budget item is matched, otherwise its subject account;
		// a line with neither is not checked.
		if(vo.getProject() != null){
			List paramList1 = new ArrayList();
			sql +="   and  line.fbudgetItem='"+escapeLiteral(line.getBudgetItem().getOid())+"' ";
			paramList1.add(new ServiceParam(sql, String.class));
			List planMdLines = (List)InvokeCtrlService("findBySQL",paramList1);
			if(planMdLines!=null && !planMdLines.isEmpty()){
				addInitData("returnValue", "年度资金计划行:"+line.getBudgetItem().getName()+"科目在月度资金计划中已经引用 不能删除 !");
				throw new BfpException("年度资金计划行:"+line.getBudgetItem().getName()+"科目在月度资金计划中已经引用 不能删除 !");
			}
		}else if(line.getSubjectC() != null){
			sql +=" and line.fsubjectC='"+escapeLiteral(line.getSubjectC().getOid())+"' ";
			List paramList1 = new ArrayList();
			paramList1.add(new ServiceParam(sql, String.class));
			List planMdLines = (List)InvokeCtrlService("findBySQL",paramList1);
			if(planMdLines!=null && !planMdLines.isEmpty()){
				addInitData("returnValue", "年度资金计划行:"+line.getSubjectC().getName()+"科目在月度资金计划中已经引用 不能删除 !");
				throw new BfpException("年度资金计划行:"+line.getSubjectC().getName()+"科目在月度资金计划中已经引用 不能删除 !");
			}
		}
	}
	
	private static String escapeLiteral(String value) {
		// Doubles single quotes so a value can sit inside a quoted SQL or HQL literal, e.g. a'b
		// becomes a''b; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	/**
	 * Reads the uploaded Excel file, rejects duplicate account rows, marks lines missing from the
	 * file as deleted, calls the import service and merges each returned detail into the voucher,
	 * collecting messages in errLog separated by *.
	 */
	public void importDataFromExcelHD() {
		// 错误日志
		StringBuffer sb = new StringBuffer();
		try {
			
			MClass mClass = null; // 分录对应的类
			IHdVO hdvo = null; // 表头对象
			String curProperty = null;//当前需要导入的分录

			String servicecode = "importData";// 需要调用的服务的方法
			// With a property parameter the import targets that detail collection through
			// importDetailData; otherwise the header class goes through importData.
			if (!StringUtils.isEmpty(this.getParameter("property"))) {
				String property = this.getParameter("property");
				mClass = getDetailMClass(property);
				if (mClass == null)
					return;
				hdvo = getParentValueObject(property);
				String[] propertys = StringUtils.split(property, ".");
				// Only the last dotted segment is used, e.g. a.b.contractYearFinancingLine gives
				// contractYearFinancingLine.
				curProperty = propertys[propertys.length - 1];
				servicecode = "importDetailData";
			} else {
				mClass = getMClass();
			}

			List fileItemList = (List) getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				// Files are staged under tmpmodel\transfer\ plus the activity code and user code,
				// below the web application root.
				String tmp = "tmpmodel\\transfer\\"+ getMActivity().getCode() + "\\" + getUser().getCode();
				Map dataMap = TransferDataUtils._singleton().getImportDataHD(
						mClass, fileItemList, path + tmp);
				
				// The parsed data must hold a ContractYearFinancingLine map whose budgetItemCode
				// and budgetItemName lists line up by row.
				Map map = (Map) dataMap.get("ContractYearFinancingLine");
				Iterator iter = map.entrySet().iterator();
				List<String> budgetItemCodes = (List<String>) map.get("budgetItemCode");
				List<String> s = new ArrayList<String>(budgetItemCodes);
				List<String> budgetItemNames =(List<String>) map.get("budgetItemName");
				List<String> ss = new ArrayList<String>(budgetItemNames);
				Set set = new HashSet(budgetItemNames); 
				sb = new StringBuffer();
				// The pair scan runs only when some name repeats; it throws on the first two rows
				// sharing both name and code, numbered from 1, e.g. rows 2 and 5.
				if(set.size() != budgetItemNames.size()){
					for (int i = 0; i < budgetItemNames.size(); i++) {
						String k = budgetItemNames.get(i);
						for(int j = i+1; j<ss.size();j++){
							String  otherName =  ss.get(j);
							if(otherName.equals(k) && budgetItemCodes.get(i).equals(budgetItemCodes.get(j))){
									throw new BfpException("第"+(i+1)+","+(j+1)+"行的 "+otherName +" 科目名称重复,请检查!");
							}
						}
					}
				}
				//当导入的EXCEL中不存在时,将当前的分录删除
				ContractYearFinancingVO vo = (ContractYearFinancingVO) getValueObject();
				// An existing line whose code is absent from the file is checked against monthly
				// plans and set to oprStatus 3; a line without project_2 must have a subject
				// account.
				if(vo.getContractYearFinancingLine()!=null){
					List list = new ArrayList(vo.getContractYearFinancingLine());
					for(int i= 0;i<list.size();i++){
						ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)list.get(i);
						if(line.getProject_2()!=null){
							if(!s.contains(line.getBudgetItemCode())){
								validationLineDelete(vo,line);
								line.setOprStatus((short)3);
							}
						}else{
							if(!s.contains(line.getSubjectC().getCode())){
								validationLineDelete(vo,line);
								line.setOprStatus((short)3);
							}
						}
					}
				}
				// 设置唯一键
				Map uniqueKeys = new HashMap();
				// uniqueKey entries look like class.property and are split at the last dot, e.g.
				// a.b.code maps a.b to code; entries without a dot are ignored.
				if (!StringUtils.isEmpty(this.getParameter("uniqueKey"))) {
					String keys[] = this.getParameter("uniqueKey").split(",");
					for (int i = 0; i < keys.length; i++) {
						if (keys[i].contains(".")) {
							int pos = keys[i].lastIndexOf(".");

							String k = keys[i].substring(0, pos);
							String v = keys[i].substring(pos + 1);
							uniqueKeys.put(k, v);
						}
					}
				}
				List paramList = new ArrayList();
				if (curProperty != null) {
					paramList.add(new ServiceParam(mClass, MClass.class));
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(hdvo, IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				} else {
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}

				// The service result must contain _info; the remaining keys name classes whose
				// detail lists are merged when a header object is present.
				Map rs = (Map) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), servicecode, paramList);

				String _info = rs.get("_info").toString();
				int right=0;
				int wrong=0;
				if (rs != null && rs.size() > 0) {
					sb = new StringBuffer();
					rs.remove("_info");
					if (hdvo != null) {
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						// Class keys are handled in sorted order, and keys containing a dot are
						// skipped.
						Collections.sort(ps, new Comparator<String>() {
							@Override
							public int compare(String o1, String o2) {
								return o1.compareTo(o2);
							}
						});
						for (int n = 0; n < ps.size(); n++) {
							String classCode = (String) ps.get(n);
							if(classCode.contains("."))
								continue;
							List question = (List) rs.get(classCode);

							Collection lines = hdvo.getLine(curProperty);
							// index starts at the highest index among lines not marked 3, so new
							// lines are numbered after them.
							int index = 0;
							if(lines != null){
								for(Iterator<IDetailValueObject> it = lines.iterator(); it.hasNext();){
									IDetailValueObject line = it.next();
									if(line.getOprStatus()==3)
										continue;
									index = index < line.getIndex() ? line.getIndex() : index;
								}
							}
							for (int i = 0; i < question.size(); i++) {
								IDetailValueObject detail = (IDetailValueObject)question.get(i);
								Ognl.setValue("parent", detail, hdvo);
								if (uniqueKeys != null
										&& uniqueKeys.get(classCode) != null) {
									String uniqueKey = (String) uniqueKeys.get(classCode);
									Collection c = hdvo.getLine(curProperty);
									if (c == null) {
										c = new LinkedHashSet();
										hdvo.setLine(curProperty, c);
									}
									if (c != null) {
										// When the unique value matches an existing line, the
										// detail takes that line's oid, is marked 2 unless the
										// line was 1, and the old line is removed from the
										// collection before the detail is added.
										Object unique = Ognl.getValue(uniqueKey, detail);
										if (unique != null && !"".equals(unique)) {
											for (Iterator<IDetailValueObject> it = c.iterator(); it.hasNext();) {
												IDetailValueObject line = it.next();
												Object unique1 = Ognl.getValue(uniqueKey, line);
												if (unique != null
														&& !"".equals(unique)
														&& unique1 != null
														&& !"".equals(unique1)
														&& unique.equals(unique1)) {
													detail.setOid(line.getOid());
													if (line.getOprStatus() != 1) {
														detail.setOprStatus((short)2);
													}
													it.remove();
													break;
												}
											}
										}
									}
									// Numbering happens only for classes that have a unique key.
									index++;
									detail.setIndex(index);
								}
								// Rows failing beforeImportDataFromExcelHD are counted as wrong
								// and not added; passing ones are added and counted as right.
								boolean b = beforeImportDataFromExcelHD(hdvo,
										curProperty, detail, sb);

								if (b) {
									right=right+1;
									hdvo.addLine(curProperty, detail);
								} else {
									wrong=wrong+1;
									continue;
								}
							}
						}
					}
				}
				sb.append("成功导入记录"+right+"条,导入失败"+wrong+"条!*");
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}

	public boolean beforeImportDataFromExcelHD(IHdVO hdvo,
			String property, IDetailValueObject detail,StringBuffer sb) throws BfpException {
		// Only contractYearFinancingLine rows are checked: they need a budget item when the header
		// has a project and a subject account when it has none, and the account's own project or
		// company must match the header when set. Each outcome appends a message, and false keeps
		// the row out.
		if("contractYearFinancingLine".equals(property)){
			ContractYearFinancingLineVO line = (ContractYearFinancingLineVO)detail;
			ContractYearFinancingVO vo  = (ContractYearFinancingVO)hdvo;
			if((vo.getProject() == null && line.getSubjectC() == null) || 
					(vo.getProject() != null && line.getBudgetItem() == null)){
				sb.append(line.getIndex()+"-导入描述为"+detail.toString()+"  没有找到相对应的科目数据,请核实!*");	
				return false;
			}else if(line.getBudgetItem()!=null && line.getBudgetItem().getParent().getProject() != null &&
					!line.getBudgetItem().getParent().getProject().equals(vo.getProject())){
				sb.append(line.getIndex()+"-导入描述为"+detail.toString()+"  项目科目数据和表头的项目不匹对,请核实!*");	
				return false;
			}else if(line.getSubjectC()!=null &&line.getSubjectC().getParent().getCompany() != null &&
					!line.getSubjectC().getParent().getCompany().equals(vo.getCompany())){
				sb.append(line.getIndex()+"-导入描述为"+detail.toString()+"  公司科目数据和表头的公司不匹对,请核实!*");	
				return false;
			}else{
				sb.append(line.getIndex()+"-导入描述为"+detail.toString()+"的记录成功！*");
			}
		}
		return true;
	}

	
	/**
	 * <p>非项目管理模式时，清空单据中已带入的项目</p>
	 */
	@Override
	public void initProjectData() throws BfpException {
		// After the inherited project data is loaded, the project is removed again when the
		// capitalPlanModelProject setting for that company and project is off.
		super.initProjectData();
		IPDataVO vo  =(IPDataVO)getValueObject();
		boolean monthFinancingProject = (Boolean)ContractSettingsUtil.getInstance()
												.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelProject, vo.getCompany(), vo.getProject());
		if(vo.getProject()!=null && !monthFinancingProject){
			vo.setProject(null);
		}
	}
	
	
	/**
	 * Created on the first getQueryMain call and reused afterwards.
	 */
	BfpQueryMain  queryMain = null;
	public IBfpQueryMain getQueryMain(){
		if(queryMain ==null){
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mqueryData) throws BfpException {
					Set mdp = null;
					MQueryScheme ms = null;
					try {
						// The scheme is cloned and the three permission entries are copied onto
						// the clone explicitly; customWhere is then changed on the clone and set
						// back on the query data.
						Object commonPermission = mqueryData.getMQueryScheme().getHmValue().get("commonPermission");
						Object projectPermission = mqueryData.getMQueryScheme().getHmValue().get("projectPermission");
						Object userPermission = mqueryData.getMQueryScheme().getHmValue().get("userPermission");
						ms = (MQueryScheme)mqueryData.getMQueryScheme().clone();
						ms.getHmValue().put("commonPermission", commonPermission);
						ms.getHmValue().put("projectPermission", projectPermission);
						ms.getHmValue().put("userPermission", userPermission);
						mdp = new HashSet(mqueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					List paramList = null;
					if(ms!=null)
						iter = ms.getMQueryConditionList()==null? null : ms.getMQueryConditionList().iterator();
					// With no data parameters and a status condition in the scheme, vouchers with
					// status 7 are excluded from the where clause.
					boolean flag = true;
					if(mdp !=null){
						List dataParams = new ArrayList();
						dataParams.addAll(mdp);
						for(Iterator it = dataParams.iterator(); it.hasNext();){
							MQueryDataParam queryDataParam = (MQueryDataParam)it.next();
							flag = false;
						}
					}
					String customWhere = ms.getValue("customWhere") == null ? "" : (String)ms.getValue("customWhere");
					if(flag){
						paramList = new ArrayList();
						while(iter!=null && iter.hasNext()){
							MQueryCondition mQueryCondition = (MQueryCondition)iter.next();
							if(mQueryCondition !=null && "status".equals(mQueryCondition.getPropertyPath())){
								customWhere +=" and ContractYearFinancingVO.status !=7 ";
							}
						}
					}
					// The where clause is saved as customWhere_page; when the activity context has
					// no jqGridInitial_ entry for this property, that saved value is set on the
					// scheme again.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					if(getBfpActivityContext().get("jqGridInitial_" + property)==null)
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					
					mqueryData.setMQueryScheme(ms);
					mqueryData.setMQueryDataParams(mdp);
					List queryList = super.getQueryDataList(mqueryData);
					return queryList;
				}
			};
		}
		return queryMain;
	}
}
