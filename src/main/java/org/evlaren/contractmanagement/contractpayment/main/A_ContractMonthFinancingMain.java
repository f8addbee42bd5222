/*
 * Builds and maintains a department's monthly contract payment funding plan on top of a
 * voucher-with-attachment base class. Generation loads all contracts and keeps the independent
 * ones that match the plan's department and project. Each uncompleted payment plan due in or
 * before the plan's year and month becomes a detail line, and the header fund amount is the sum of
 * those plans. The lines are cached in the HTTP session under one key for a new plan and another
 * for a modified one; row removal edits that cache, recomputes the total and re-renders the HTML
 * detail table held in the model. Saving a new plan is refused after a configured day of the
 * month, or when the service reports that a plan already exists.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractMonthFinancingVLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractMonthFinancingVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;

/**
 * 合同付款月度资金计划
 */

public class A_ContractMonthFinancingMain extends PVoucherWithAttachmentMain implements IA_ContractMonthFinancingMain {

	/**
	 * 可编辑的明细属性
	 */
	public String getEditDetailProperty() {
		// The detail collection the edit page may change; the same name appears in
		// getDetailProperty and in the generate action code.
		return "contractMonthFinancingVLine";
	}

	/**
	 * 加载并生成月度资金计划明细
	 * 
	 * @return void
	 * @throws BfpException
	 */
	@Override
	public void contractMonthFinancingVLine_generate () throws BfpException {
		// Page metadata, constants and property maps are loaded first, so the page still renders
		// when one of the early returns below fires.
		freshPage();
		ContractMonthFinancingVVO monthf = (ContractMonthFinancingVVO) getValueObject();
		/*1,取出所有独立合同*/
		List contracts = getAllContract();
		if (contracts == null || contracts.size() <= 0) {
			// No contracts at all returns quietly with no flag set, and the VO's existing lines
			// are left as they are.
			return;
		}
		/*2,根据Department取出本部门的独立合同*/
		DepartmentVO deptment = monthf.getDepartment();
		if (deptment == null) {// 编制单位不存在
			// The page reads this flag; without a department no contract could match, so
			// generation stops here.
			addInitData("departMentNull", "true");
			return;
		}
		// The list is filtered on both the department oid and the plan's project oid, so a plan
		// with no project selects nothing.
		List contractsSelected = getContractsSelected(contracts, deptment);/*过滤后的独立合同*/
		if (contractsSelected.size() <= 0) {
			addInitData("paymentPlansSize", "true");/*找不到可用的独立合同*/
			return;
		}
		/*3,取出所有合同的付款计划。并生成明细行*/
		Collection paymentPlans = caculatePaymentPlans(contractsSelected, monthf);
		// An empty result is still stored below, which clears any lines that were there before.
		if (paymentPlans.size() == 0 || paymentPlans == null) {
			addInitData("paymentPlansSize", "true");/*没有付款计划*/
		}
		
		// The session copy is the one removeSomeDetail edits when the plan's oprStatus is 1. It
		// holds the same collection object as the VO, so a later removal changes both.
		monthf.setContractMonthFinancingVLine(paymentPlans);
		/*对于新增页面，记录到session中*/
		getRequest().getSession().setAttribute( "cmf_create_mfLines", paymentPlans );
		/*对于编辑页面，直接返回结果即可*/
	}
	
	/**
	 * 取出当前月度资金计划的视图明细(合同付款计划)
	 * 
	 * @return 合同付款计划列表
	 */
	public Collection getPaymentPlans() {
		// 获得界面值对象
		ContractMonthFinancingVVO monthf = (ContractMonthFinancingVVO) getValueObject();
		// 获得明细 ：合同付款计划视图
		Collection<ContractMonthFinancingVLineVO> paymentPlans = monthf.getContractMonthFinancingVLine();
		// Returns the VO's live collection, which may be null; getMonthlyPlan then renders
		// placeholder rows.
		return paymentPlans;
	}
		
	/**
	 * 1,取出所有独立合同(Independence=true)
	 * 
	 * @return List
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List getAllContract () throws BfpException {
		// Contracts are looked up by the ContractVO class code through the controller's findAll.
		// The returned list is filtered in place, so it must be modifiable.
		List contracts = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		/*1,取出所有的合同*/
		param.setParam(new ContractVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		contracts = (List) InvokeCtrlService("findAll", paramList);
		/*2，过滤出独立合同*/
		Iterator it = contracts.iterator();
		while (it.hasNext()) {
			ContractVO vo = (ContractVO) it.next();
			boolean Independence = vo.isIndependence();
			if (!Independence) {
				// Removing through the iterator avoids a ConcurrentModificationException while the
				// list is being walked.
				it.remove();
			}
		}
		// Returns only contracts whose isIndependence() is true; the result may be empty.
		return contracts;
	}
	
	
	/**
	 * 根据部门从待选合同中取出对应的合同
	 * 
	 * @param contracts
	 * @param department
	 * @return List
	 */
	private List getContractsSelected (List contracts, DepartmentVO department) {
		// Called only after the caller has checked that the department is not null.
		String dptOid = department.getOid();
		List<ContractVO> contractsSelected = new ArrayList<ContractVO>();
		ContractMonthFinancingVVO finance = (ContractMonthFinancingVVO) getValueObject();
		Iterator it = contracts.iterator();
		while (it.hasNext()) {
			ContractVO contract = (ContractVO) it.next();
			// Contracts with no department give a null oid, so the tempOid != null check below
			// excludes them.
			String tempOid = contract.getDepartment() == null ? null : contract.getDepartment().getOid();
			// A contract without a department or project, or a plan without a project, is not
			// selected.
			if (tempOid != null && tempOid.equals(dptOid) && contract.getProject() != null && finance.getProject() != null
					&& contract.getProject().getOid().equals(finance.getProject().getOid())) {
				contractsSelected.add(contract);
			}
		}
		// Keeps the order of the input list; the input list itself is left unchanged.
		return contractsSelected;
	}
	
	/**
	 * 生成各个合同的月度资金
	 * 
	 * @param contracts
	 * @param monthf
	 * @return Collection
	 * @throws BfpException
	 */
	@SuppressWarnings( { "unchecked", "deprecation" })
	private Collection caculatePaymentPlans (List contracts, ContractMonthFinancingVVO monthf) throws BfpException {
		// The total starts at scale 4; BigDecimal.add keeps the larger scale of its two operands.
		BigDecimal total = new BigDecimal("0.0000");
		// Lines go into a HashSet, so their order is not kept, and lines that compare equal are
		// stored only once.
		Collection paymentPlans = new HashSet();
		Iterator it = contracts.iterator();
		while (it.hasNext()) {
			ContractVO contract = (ContractVO) it.next();
			// 取出当前合同支持的PaymentPlan列表
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();

			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			// One service call per contract; a null or empty answer adds no lines for that
			// contract.
			List paymentPlanWithContract = (List) InvokeCtrlService("findPaymentPlanByContract", paramList);
			if (paymentPlanWithContract != null && paymentPlanWithContract.size() > 0 ) {
				Iterator it2 = paymentPlanWithContract.iterator();
				while (it2.hasNext()) {
					ContractPaymentPlanVVO paymentPlan = (ContractPaymentPlanVVO) it2.next();
					// 若付款日期小于或等于本月，且未完成，则生成明细
					Calendar c = Calendar.getInstance();
					int currentYear = monthf.getYear();
					int currentMonth = monthf.getMonth();
					c.setTime(paymentPlan.getPaymentPlanDate());
					int planYear = c.get(Calendar.YEAR);
					// Calendar months start at 0, so one is added to compare them with the 1–12
					// month the plan stores.
					int planMonth = c.get(Calendar.MONTH) + 1;
					// Worked example: for a plan month of 6 in the same year, payment plans dated
					// month 4 or month 6 are included and month 7 is not. A plan dated in any
					// month of an earlier year is always included, as long as it is not complete.
					if ((currentYear > planYear || (currentYear == planYear && currentMonth >= planMonth))
							&& !paymentPlan.isComplete()) {
						ContractMonthFinancingVLineVO detailLine = generateContractMonthFinancingLine( monthf,
								paymentPlan );
						paymentPlans.add(detailLine);
						// The header total sums the N amount of each included plan.
						// removeSomeDetail later recomputes it the same way after rows are removed.
						total = total.add(paymentPlan.getPaymentPlanNAmount());
					}
				}
			}
		}
		// The total is written to the header even when no line qualified, so it is then zero.
		monthf.setFundPlanAmount(total);
		// Each line's parent is monthf, so the lines are tied to the VO that was passed in.
		return paymentPlans;
	}
	
	/**
	 * 生成对应合同付款计划的资金计划明细行
	 * 
	 * @param parent
	 * @param paymentPlan
	 * @return Object
	 */
	private ContractMonthFinancingVLineVO generateContractMonthFinancingLine (ContractMonthFinancingVVO parent,
			ContractPaymentPlanVVO paymentPlan) throws BfpException {
		ContractMonthFinancingVLineVO line = new ContractMonthFinancingVLineVO();
		line.setParent(parent);
		// oprStatus 1 marks the line as new; cacheMonthFinancingLine sets the same value on its
		// copies.
		line.setOprStatus((short) 1);
		line.setCompany(parent.getCompany());

		line.setPaymentPlanV(paymentPlan);
		// Uses the amount already paid on this payment plan, not the plan amount.
		line.setTotalPaymentAmount(paymentPlan.getPaidupNAmount());/*计划之前的付款金额*/
		// One service call per line. The alteration sum can be null, and getMonthlyPlan then shows
		// a blank cell.
		line.setTotalAlterAmount(caculateTotalAlterAmountOnContract(paymentPlan.getContract()));/*合同变更金额*/

		return line;
	}
	
	/**
	 * 计算合同的总变更量
	 * 
	 * @param contract
	 * @return BigDecimal
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private BigDecimal caculateTotalAlterAmountOnContract (ContractVO contract) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		// The parameter type is the runtime class of the contract, not ContractVO.class as used
		// elsewhere in this class.
		param.setParamType(contract.getClass());
		paramList.add(param);
		List contractAlters = (List) InvokeCtrlService("findAlterVByContract", paramList);
		if (contractAlters != null && contractAlters.size() > 0) {
			BigDecimal totalAlteration = new BigDecimal("0.0000");
			Iterator it = contractAlters.iterator();
			while (it.hasNext()) {
				ContractAlterationVVO contractAlteration = (ContractAlterationVVO) it.next();
				// Adds up the natural amount of every alteration returned for the contract.
				totalAlteration = totalAlteration.add(contractAlteration.getNaturalAmount());
			}
			return totalAlteration;
		}
		// Null rather than zero is returned when the contract has no alterations.
		return null;
	}
	
	/**
	 * 当项目属性发生改变的时候
	 * 
	 * @see org.evlaren.contractmanagement.contractpayment.main.IA_ContractMonthFinancingMain#changeProject()
	 */
	@Override
	public void changeProject () throws BfpException {
		// The project is read from the current page VO before a fresh VO replaces it.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty( getValueObject(), "project" );
		// createNewValueObject resets year, month, release, department and gestor. Only the
		// project is carried over from the old VO.
		IBfpValueObject bfpObject = createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue( bfpObject, "project", project, new Class[]{IProjectVO.class} );
		}
		addInitData( "oprValueObject", bfpObject );
		// The new VO becomes both the page's "oprValueObject" and the registered operating object.
		enrollOprValueObject( bfpObject );
	}
	
	/**
	 * 加载本对象所需的基本信息
	 * 
	 * @return void
	 * @throws BfpException
	 */
	private void freshPage () throws BfpException {
		// 动态界面代码
		MUI mui = getCurrentEditMUI(getMClass());
		// The action list is built from the edit UI that is fetched on the line above.
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		// 绑定常量
		setConstantData(getMClass());
		// 绑定属性
		setPropertyMap(getMClass(), "oprValueObject");
		// Runs after the constant and property bindings, so it works on data that is already
		// bound.
		initialData();
		setContinueSave(); // 可以连续操作
	}
	
	/**
	 *若要对界面的明细表格进行控制，可在此方法中加入需要控制明细表格名字
	 */
	public String getDetailProperty() {
		// Comma-separated names of the two detail tables: the attachment files and the funding
		// lines.
		return "contractMonthFinancingFiles,contractMonthFinancingVLine";
	}
	/**
	 *该方法可根据界面的操作来执行相关的后台动作，可在此方法中加入不同的后台动作
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
 		// "生成"明细行和删除行时不执行父类动作
		if(action.getCode().equals("contractMonthFinancingVLine_generate") ||
                action.getCode().equals("removeRows")) {
			// Generation does no extra work here and skips the base action; removeRows only edits
			// the cached lines.
			if(action.getCode().equals("removeRows")) {
				processRemovingRows();
			}
			
		} else if(action.getCode().equals("modify")) {
            // The base action has to load the master VO first, because cacheMonthFinancingLine
            // copies its lines.
            super.execAction( action );//使master传到页面上,必须先调
            cacheMonthFinancingLine();
    		String settings = SystemParametersUtil.getInstance().getValue("cashPlanAlterYear");
    		boolean cashPlanAlterYear=true;
    		if(!StringUtils.isEmpty(settings)){
    			// An unset or empty setting leaves the default true. Any value other than "true",
    			// ignoring case, parses to false.
    			cashPlanAlterYear=Boolean.parseBoolean(settings);
    		}
    		addInitData("cashPlanAlterYear",cashPlanAlterYear);
        } else if(action.getCode().equals( "create" ) || action.getCode().equals( "copy" )){
            // Once the base action has set up the VO, its current lines are rendered into the
            // model as HTML.
            super.execAction( action );//使master传到页面上,必须先调
            getMonthlyPlan(getPaymentPlans());
            String settings = SystemParametersUtil.getInstance().getValue("cashPlanAlterYear");
    		boolean cashPlanAlterYear=true;
    		if(!StringUtils.isEmpty(settings)){
    			cashPlanAlterYear=Boolean.parseBoolean(settings);
    		}
    		addInitData("cashPlanAlterYear",cashPlanAlterYear);
		} else{
			// Every other action code is handled only by the base class.
			super.execAction(action);
		}
		
	}
	/**
	 * 把Collection值让SESSION缓存起来(仅限修改中有效)
	 * 
	 * @return void
	 */
	private void cacheMonthFinancingLine () {
		// 生成对象明细行
		ContractMonthFinancingVVO vo = (ContractMonthFinancingVVO) getValueObject();
		// 生成明细
		Collection cs = vo.getContractMonthFinancingVLine();
		// New line objects are built, so later edits to the cache do not touch the VO's own lines.
		Collection cache = new ArrayList();
		if (cs != null && cs.size() > 0) {
			Iterator it = cs.iterator();
			while (it.hasNext()) {
				ContractMonthFinancingVLineVO line = (ContractMonthFinancingVLineVO) it.next();
				ContractMonthFinancingVLineVO newObj = new ContractMonthFinancingVLineVO();

				newObj.setParent(line.getParent());
				newObj.setOprStatus((short) 1);
				newObj.setCompany(line.getCompany());

				newObj.setPaymentPlanV(line.getPaymentPlanV());
				newObj.setTotalPaymentAmount(line.getTotalPaymentAmount());
				newObj.setTotalAlterAmount(line.getTotalAlterAmount());
				cache.add(newObj);
			}
			// 把缓存对象保存在SESSION中
			getRequest().getSession().setAttribute("cmf_update_mfLines", cache);
		}
	}
	
	/**
	 * 从前台取出被选择的行，并调用删除方法
	 * 
	 * @return void
	 */
	private void processRemovingRows () throws BfpException {
		// A comma-separated list of payment plan oids; getMonthlyPlan uses the same oid as each
		// checkbox value.
		String rows = getRequest().getParameter("operations");
		if (rows == null || rows.equals("")) {
			// An absent or empty selection fails with an error message before anything is changed.
			throw new BfpException("选择明细之后，再行删除！");
		}
		String[] rowArray = rows.split(",");
		removeSomeDetail(rowArray);
	}
	
	/**
	 * 从缓存中清除掉某些行
	 * 
	 * @param rows
	 * @return void
	 */
	private void removeSomeDetail (String[] rows) {
		ContractMonthFinancingVVO cmf = (ContractMonthFinancingVVO) getValueObject();
		// oprStatus 1 (create) reads the cache that generation fills, and 2 (modify) reads the
		// cache that cacheMonthFinancingLine fills. Any other status finds no cache and returns.
		short status = cmf.getOprStatus();
		// 获得缓存中的明细行
		Collection cacheLines = null;
		if (status == 1) {
			cacheLines = (Collection) getRequest().getSession().getAttribute("cmf_create_mfLines");
		} else if (status == 2) {
			cacheLines = (Collection) getRequest().getSession().getAttribute("cmf_update_mfLines");
		}
		if (cacheLines == null || cacheLines.size() <= 0) {
			return;
		}
		int length = rows.length;
		// 删除点选的记录
		for (int i = 0; i < length; i++) {
			String row = rows[i];
			Iterator it = cacheLines.iterator();
			while (it.hasNext()) {
				ContractMonthFinancingVLineVO cmfl = (ContractMonthFinancingVLineVO) it.next();
				ContractPaymentPlanVVO pp = cmfl.getPaymentPlanV();
				// Every cached line must have a payment plan with an oid, since both are
				// dereferenced with no null check.
				String ppOid = pp.getOid();
				if (ppOid.equals(row)) {
					it.remove();
					break;
				}
			}
		}
		// 重新把缓存中的明细行置为VO的明细行
		if (status == 1) {
			// For a new plan the edited cache becomes the VO's lines. It is often the same
			// collection generation stored, so this can be a no-op.
			cmf.setContractMonthFinancingVLine(cacheLines);
		} else if (status == 2) {
			// For a modified plan the cache holds copies, so matching lines are also removed from
			// the VO's own collection. The match is again by payment plan oid.
			Collection voDetail = cmf.getContractMonthFinancingVLine();
			for (int i = 0; i < length; i++) {
				String row = rows[i];
				Iterator it = voDetail.iterator();
				while (it.hasNext()) {
					ContractMonthFinancingVLineVO cmfl = (ContractMonthFinancingVLineVO) it.next();
					ContractPaymentPlanVVO pp = cmfl.getPaymentPlanV();
					String ppOid = pp.getOid();
					if (ppOid.equals(row)) {
						it.remove();
						break;
					}
				}
			}
		}
		// 重新计算资金计划金额(因为明细行中有删除)
		BigDecimal total = new BigDecimal("0.0000");
		// The total is rebuilt from the cache, summing the N amount of each remaining plan in the
		// same way caculatePaymentPlans does.
		Iterator it = cacheLines.iterator();
		while (it.hasNext()) {
			ContractMonthFinancingVLineVO cmfl = (ContractMonthFinancingVLineVO) it.next();
			ContractPaymentPlanVVO cpp = cmfl.getPaymentPlanV();
			// Example: with three lines of 100, 200 and 50 and the 200 one removed, the fund
			// amount becomes 150.0000.
			total = total.add(cpp.getPaymentPlanNAmount());
		}
		
		// 将重新计算后的总计金额赋给当前值对象
		cmf.setFundPlanAmount(total);
		
		//重新生成付款明细
		getMonthlyPlan(cmf.getContractMonthFinancingVLine());
	}
	
	/**
	 * 初始化页面数据，并加入年份和月份列表
	 * 
	 * @param action
	 * @throws BfpException
	 *             void
	 */
	@Override
	public void initData (MAction action) throws BfpException {
		// The base initialisation runs first, and the year and month choices are added to its init
		// data.
		super.initData(action);
		// 获取年份的List
		addInitData("years", this.generateYearList());
		// 获取月份的List
		addInitData("months", this.generateMonthList());
	}
	
	/**
	 * 获得显示的年
	 * 
	 * @return List
	 */
	private List generateYearList () {
		List years = new ArrayList();
		Calendar instance = Calendar.getInstance();
		int currentYear = instance.get(Calendar.YEAR);
		// The years run from nine before to ten after the current year, 20 entries in all; for
		// example, a current year of 50 gives 41 to 60.
		int beginYear = currentYear - 9;
		int endYear = currentYear + 10;
		for (int i = beginYear; i <= endYear; i++) {
			// Each option uses the same string as its value and its label.
			Node node = new Node(String.valueOf(i), String.valueOf(i));
			years.add(node);
		}
		return years;
	}
	
	/**
	 * 获取月份的list
	 * 
	 * @return List
	 */
	private List generateMonthList () {
		List months = new ArrayList();
		// Months are 1 to 12, which matches the 1-based month that createNewValueObject stores.
		for (int i = 1; i <= 12; i++) {
			Node node = new Node(String.valueOf(i), String.valueOf(i));
			months.add(node);
		}
		return months;
	}

	
	/**
	 * 重写此方法，检查当前月份是否已有月度资金计划。
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save ( IBfpValueObject bfpValueObject ) throws BfpException {
		ContractMonthFinancingVVO vo = (ContractMonthFinancingVVO)bfpValueObject;
		// Only a new plan (oprStatus 1) goes through the deadline and duplicate checks; any other
		// status is saved directly.
		if(vo.getOprStatus()==1){
			String settings = SystemParametersUtil.getInstance().getValue("cashPlanMakeDate");
			if(!StringUtils.isEmpty(settings)){
				// A value that is not an integer makes Integer.parseInt throw.
				int cashPlanMakeDate = Integer.parseInt(settings);//资金计划提交日期
				Date voucherDate = vo.getVoucherDate();
				if(voucherDate!=null){
					// Characters 8–9 hold the day of the month in both the java.util.Date and the
					// java.sql date/timestamp toString formats.
					String day=voucherDate.toString().substring(8,10);
					int days=Integer.parseInt(day);
					// Example: if the setting is 20, a voucher dated the 21st is refused and one
					// dated the 20th is accepted.
					if(days>cashPlanMakeDate){
						throw new BfpException("当前日期已过资金计划提交日期，不能编制资金计划！");
					}
				}
			}
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(ContractMonthFinancingVVO.class);
			paramList .add(param);
			// The service decides whether a plan already exists for the same year, month and
			// department; true blocks the save.
			Boolean flag = (Boolean)InvokeCtrlService("findListByMonthFinancingVO", paramList);
			if(flag){
				throw new BfpException("当前年月计划部门已存在月度资金计划，请核实。如果需要变更月度资金计划，请点击修订！");
			}else{
				vo = (ContractMonthFinancingVVO)super.save(bfpValueObject);
			}
			return vo;
		}else{
			vo = (ContractMonthFinancingVVO)super.save(bfpValueObject);
			return vo;
			
		}
		
	}
	
	@Override
	public String getExecActionResult ( MAction action ) {
		if (action.getCode().equals("initialDetail")) {

			// Detail views are named by prefix plus the "property" request parameter, for example
			// "mntDetailInitial" followed by the table name.
			return new StringBuilder("mntDetailInitial").append(getParameter("property")).toString();
		} else if (action.getCode().equals("createDetail")) {
			return new StringBuilder("mntDetailInput").append(getParameter("property")).toString();
		} else if (action.getCode().equals("modifyDetail")) {
			return new StringBuilder("mntDetailInput").append(getParameter("property")).toString();
		} else if (action.getCode().equals("removeDetail")){
			return new StringBuilder("mntDetailInitial").append(getParameter("property")).toString();
		} else if (action.getCode().equals("contractMonthFinancingVLine_generate")) {
			// After generation the main input page is shown again, so the new lines and flags
			// appear.
			return "mntInput";
		} else if(action.getCode().equals("showInformation")){
			/*如果是流程查看任务时，取付款情况*/
			return "information";
		}else if(action.getCode().equals("removeRows")){
			/*从合同付款计划中移除明细*/
			return "mntInput";
		}
		// Any other action code uses the base class's result.
		return super.getExecActionResult(action);
	}
	
	// 转义HTML特殊字符
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		// The ampersand is replaced first; otherwise the "&" inside the entities added by the
		// later replacements would be escaped a second time.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	//处理当前月度资金计划明细，返回付款计划Html格式
	private String getMonthlyPlan(Collection monthFinanceList){
        StringBuffer sb=new StringBuffer();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        // The header has 10 columns: the select-all checkbox and nine data columns. Each row type
        // below has to emit 10 cells to line up with it.
        sb.append("<tr><th><input type=\"checkbox\" name=\"ctrl\" onClick=\"ctrlFunc();\"/></th>")
			.append("<th height=\"20\" width=\"75\">计划付款日期</th>")
			.append("<th height=\"20\" width=\"75\">计划付款金额</th>")
			.append("<th height=\"20\" width=\"150\">合同编号</th>")
			.append("<th height=\"20\" width=\"80\">合同名称</th>")
			.append("<th height=\"20\" width=\"50\">虚拟合同</th>")
			.append("<th height=\"20\" width=\"60\">合同金额</th>")
			.append("<th height=\"20\" width=\"75\">有效签约金额</th>")
			.append("<th height=\"20\" width=\"75\">累计变更金额</th>")
        .append("<th height=\"20\" width=\"75\">累计付款金额</th></tr>");

        if(monthFinanceList!=null){
            Iterator it=monthFinanceList.iterator();
            while(it.hasNext()){
                ContractMonthFinancingVLineVO cmfvv=(ContractMonthFinancingVLineVO)it.next();
				// The three row types are a line with a plan and a contract, a line with a plan
				// but no contract, and a line with no plan; each is filled with &nbsp; cells where
				// it has no data.
				if(cmfvv.getPaymentPlanV()!=null){
					//有合同
					ContractPaymentPlanVVO cppv=cmfvv.getPaymentPlanV();
					// The checkbox value is the payment plan oid. removeSomeDetail matches
					// removals on this key.
					sb.append("<tr><td align=\"center\"   class=\"aNoLink1\"><input type=\"checkbox\" name=\"operation\" value=\"")
					.append(cppv.getOid());
					
					sb.append("\"/></td><td align=\"center\"   class=\"aNoLink1\" width=\"75\">&nbsp;")
					.append(cppv.getPaymentPlanDate()==null?"&nbsp;":sdf.format(cmfvv.getPaymentPlanV().getPaymentPlanDate())) //计划付款日期
					.append("</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;")
					.append(cppv.getPaymentPlanNAmount()==null?"&nbsp;":cmfvv.getPaymentPlanV().getPaymentPlanNAmount()) //计划付款金额
					.append("</td><td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;");
					
					// When there is no contract, the five contract columns get placeholder cells
					// so the two trailing amount columns stay aligned.
					if(cppv.getContract()!=null){
						sb
						.append(cppv.getContract().getVoucherID()==null?"&nbsp;":escapeHtml(cppv.getContract().getVoucherID())) //合同编号
						.append("</td><td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;")
						.append(cppv.getContract()==null?"&nbsp;":escapeHtml(cppv.getContract().getTitle())) //合同名称
						.append("</td><td align=\"center\"   class=\"aNoLink1\" width=\"50\">");
						if(cppv.getContract().isDummy())
							sb.append("是").append("</td><td align=\"right\" class=\"aNoLink1\" width=\"60\">&nbsp;");
						else
							sb.append("不是").append("</td><td align=\"right\" class=\"aNoLink1\" width=\"60\">&nbsp;");
						sb
						.append(cppv.getContract().getNaturalTotalAmount()==null?"&nbsp;":cppv.getContract().getNaturalTotalAmount()) //合同金额
						.append("</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;")
						.append(cppv.getContract().getNaturalEffectiveAmount()==null?"&nbsp;":cppv.getContract().getNaturalEffectiveAmount()) //有效签约金额
						.append("</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;");
					
					}else{
						sb.append("&nbsp;</td><td align=\"center\" class=\"aNoLink1\" width=\"150\">&nbsp;")
						.append("&nbsp;</td><td align=\"center\"   class=\"aNoLink1\" width=\"50\">")
						.append("&nbsp;</td><td align=\"right\" class=\"aNoLink1\" width=\"60\">&nbsp;")
						.append("&nbsp;</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;")
						.append("&nbsp;</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;");
					}
				}else{
					// A line with no payment plan gets placeholder cells for the first eight
					// columns. It then falls through to the shared change-amount and
					// payment-amount cells.
					sb.append("<tr><td align=\"center\"   class=\"aNoLink1\"><input type=\"checkbox\" name=\"operation\" value=\"&nbsp;")
					.append("\"/></td><td align=\"center\"   class=\"aNoLink1\" width=\"75\">&nbsp;")
					.append("&nbsp;</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;") //计划付款金额
					.append("&nbsp;</td><td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;")
					.append("&nbsp;</td><td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;") //合同名称
					.append("&nbsp;</td><td align=\"center\"   class=\"aNoLink1\" width=\"50\">")
					.append("&nbsp;</td><td align=\"right\" class=\"aNoLink1\" width=\"60\">&nbsp;")
					.append("&nbsp;</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;") //有效签约金额
					.append("&nbsp;</td><td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;"); //累计变更金额
				}
				// Every line, whatever its type, ends with the accumulated change amount and the
				// paid amount taken from the line itself.
				sb
				.append(cmfvv.getTotalAlterAmount()==null?"&nbsp;":cmfvv.getTotalAlterAmount()) //累计变更金额
				.append("</td><td align=\"right\" class=\"aNoLink1\" width=\"75\">&nbsp;")
				.append(cmfvv.getTotalPaymentAmount()==null?"&nbsp;":cmfvv.getTotalPaymentAmount()) //累计付款金额
				.append("</td></tr>");
			}
		}else{
			// A null collection, unlike an empty one, renders five disabled blank rows.
			for(int i=0;i<5;i++){
				sb
				.append("<tr><td align=\"center\" class=\"aNoLink1\"><input type=\"checkbox\" name=\"blank\" value=\"\" disabled=\"true\"/></td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"73\">&nbsp;</td>")
				.append("<td align=\"right\"   class=\"aNoLink1\" width=\"75\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"150\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"50\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"60\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"75\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"75\">&nbsp;</td>")
				.append("<td align=\"center\"   class=\"aNoLink1\" width=\"75\">&nbsp;</td></tr>");
			}
			
		}
		
	    // The HTML goes into the model under "monthDetail" and is also returned for callers that
	    // put it elsewhere.
	    Map map=(Map)getModel();
		map.put("monthDetail",sb.toString());
	    return sb.toString();
	}
	
	/**
	 * 显示单据信息(即自主流程中，任一审批用户查看的信息)
	 */
	@Override
	public void showInformation () throws BfpException {
		// The base class loads the current VO; its lines are then rendered for the approval view.
		super.showInformation();
		ContractMonthFinancingVVO monthf = (ContractMonthFinancingVVO) getCurrentValueObject();
		Collection paymentPlans = monthf.getContractMonthFinancingVLine();
		String pps = getMonthlyPlan(paymentPlans); //付款计划
		Date vd = monthf.getVoucherDate();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		// The approval view reads the table and the formatted voucher date from the session, with
		// an empty string for a missing date.
		getSession().put("pps", pps); 
		getSession().put("temp_vd", vd == null ? "" : sdf.format(vd));
	}

	@Override
	protected IBfpValueObject createNewValueObject () throws BfpException {
		ContractMonthFinancingVVO vo = (ContractMonthFinancingVVO) super.createNewValueObject();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		// The plan defaults to the next calendar month; for example, month 12 becomes month 1 of
		// the following year.
		int nextMonth = month + 1;
		int year1 = year;
		if (nextMonth == 13) {
			year1 = year + 1;
			nextMonth = 1;
		}
		vo.setYear(year1);
		vo.setMonth(nextMonth);
		// New plans start at release "V 1.0"; copy() parses the number after the space.
		vo.setRelease("V 1.0");
        // The department is set only when the user, staff and department are all present.
        if ( getUser() != null && getUser().getStaff() !=null && getUser().getStaff().getDepartment() != null ) {
          vo.setDepartment(getUser().getStaff().getDepartment());
        }
        // The gestor is set from the user's staff without the null checks used on the line above.
        vo.setGestor( getUser().getStaff() );
		addInitData("oprValueObject", vo);
		return vo;
	}
		
	/**
	 * 查询改写来实现自定义
	 * 
	 * @param  queryScheme
	 * @return
	 * @throws BfpException
	 */
	@Override
	public List find ( MQueryScheme queryScheme ) throws BfpException {
		// Lists only plans whose handler equals the current staff member's name.
		String handlerName = getUser().getStaff().getName();
		getBfpActivityContext().put("customWhere",
				new StringBuilder(" and ContractMonthFinancingVVO.handler='").append(handlerName == null ? null : handlerName.replace("'", "''")).append("' ").toString());
		return super.find( queryScheme);
	}
	
	/**
	 * 当合同改变的时候,根据合同oid查出对应的所在项目、合同估算金额、合同已付可付款以及合同申请比率
	 * @throws BfpException 
	 */
	public void changeContract() throws BfpException{
		//数据准备
		parseModeal();
		// Marks the request as a UI event, and the result is passed back through "returnValue".
		setUiEvent(true);
		String lineOid = getParameter("line_oid");
        ContractMonthFinancingVVO cvvo = (ContractMonthFinancingVVO) getValueObject();
        String projectOid = "";
        String projectName = "";
        String projectCode = "";
        String contractOid = "";
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal applyAmount= BigDecimal.ZERO;
        BigDecimal applyRadio = BigDecimal.ZERO;
		
		// The row's contract field is read from the request parameter named after the line oid
		// plus "_contract".
		String contract = getParameter(lineOid+"_contract"); //取出合同行的合同值
		if (contract != null && !"".equals(contract)) {
            String[] datas = contract.split( "," );
            if ( datas != null && datas.length > 0 ) {
                // The third comma-separated field of that value is taken as the contract oid.
                contractOid = datas[2]; // 得到合同的oid
            }
        } 
		if (contractOid != null && !contractOid.equals("")) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			// 找合同
			param.setParam("ContractVO");
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(contractOid);
			param.setParamType(String.class);
			paramList.add(param);
			// The contract is loaded by its class name and primary key.
			ContractVO contractVO = (ContractVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if (contractVO != null) {
				//合同估算金额 = 变更单的自然金额 + 合同原始有效金额
				List listParam1 = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(contractVO);
				param1.setParamType(ContractVO.class);
				listParam1.add(param1);
				BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount", listParam1 );
				// Estimated amount = alteration amount + original effective amount, with a missing
				// value counted as zero. For example, 20000 and 100000 give 120000.
				totalAmount = totalAmount.add(alterAmount==null?BigDecimal.ZERO:alterAmount).add(contractVO.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contractVO.getOriginalEffectiveAmount());
				
				ProjectVO projectvo = (ProjectVO) contractVO.getProject();
				if(projectvo != null){
					if(cvvo!=null){
						Collection collection = cvvo.getLine("contractMonthFinancingVLine");//月度资金计划合同
						if (collection != null && !collection.isEmpty()) {
							Iterator<ContractMonthFinancingVLineVO> it = collection.iterator();
							while (it.hasNext()) {
								ContractMonthFinancingVLineVO lvo = it.next();
								// Only the line whose oid matches the request gets the contract's
								// project.
								if (lineOid.equals(lvo.getOid())) {
									lvo.setProject(projectvo);
								 
						       }
							}
						}
					}
					
				 projectName = projectvo.getName();
				 projectCode = projectvo.getCode();
				 projectOid = projectvo.getOid();
				}
			}
			
			//合同申请付款金额
			List listParam2 = new ArrayList();
			ServiceParam param2 = new ServiceParam();
			param2.setParam(contractVO);
			param2.setParamType(ContractVO.class);
			listParam2.add(param2);
			// The amount already applied for on this contract, found by the service.
			applyAmount = (BigDecimal)InvokeCtrlService("findPaymentAmountBycontract", listParam2);
	
		} 
		//合同申请比率
		if (totalAmount != null && totalAmount.compareTo(BigDecimal.ZERO) != 0) {
		    // The quotient is kept to 8 decimals and turned into a percentage. For example, 30000
		    // / 120000 = 0.25000000, ×100 = 25.00000000.
		    applyRadio = (applyAmount.divide( totalAmount, 8, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
		} 
		
		// The percentage is rounded half-up to 2 decimals, so the example gives 25.00.
		BigDecimal f1 = applyRadio.setScale(2, BigDecimal.ROUND_HALF_UP);
		String project = projectName+","+projectCode +","+ projectOid;
		// The reply is total^applied^ratio^project, and the project part is "name,code,oid" with
		// empty strings when there is no project.
		String data = totalAmount+"^"+applyAmount+"^"+f1+"^"+project;
		addInitData( "returnValue", data);
	}
	
	/**
	 * 当参照主表字段时，项目，合同的提示框弹出时，重载此方法
	 * 
	 * @throws BfpException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void parsePromptData() throws BfpException {
		// "oid" picks the row that was chosen in the prompt, and "comProperty" names the field the
		// prompt fills.
		String oid = getParameter("oid");
		String property = getParameter("comProperty");
		setUiEvent(true);
		if ("contract".equals(property)) {
			String projectOid = "";
			String projectName = "";
			String projectCode = "";
	        BigDecimal totalAmount = BigDecimal.ZERO;
	        BigDecimal applyAmount= BigDecimal.ZERO;
	        BigDecimal applyRadio = BigDecimal.ZERO;
			// The chosen row is read from this login's prompt context, stored under "queryList".
			Object promptVO = getBfpMainContext().getContext(new StringBuilder(String.valueOf(getLoginNo())).append("prompt").toString())
					.get( "queryList", oid);
			if (promptVO != null) {
				ContractVO contractVO = (ContractVO) promptVO;
				//合同估算金额 = 变更单的自然金额 + 合同原始有效金额
				List listParam1 = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(contractVO);
				param1.setParamType(ContractVO.class);
				listParam1.add(param1);
				BigDecimal alterAmount = (BigDecimal)InvokeCtrlService("getAlterationVAmount", listParam1 );
				// This is the same estimate formula as in changeContract: the alteration amount
				// plus the original effective amount.
				totalAmount = totalAmount.add(alterAmount==null?BigDecimal.ZERO:alterAmount).add(contractVO.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contractVO.getOriginalEffectiveAmount());
	            
				ProjectVO projectvo = (ProjectVO) contractVO.getProject();
                projectName = projectvo==null?"":projectvo.getName();
                projectCode = projectvo==null?"":projectvo.getCode();
                projectOid = projectvo == null ? "":projectvo.getOid();
                
				//合同申请付款金额
				List listParam = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(contractVO);
				param.setParamType(ContractVO.class);
				listParam.add(param);
				applyAmount = (BigDecimal)InvokeCtrlService("findPaymentAmountBycontract", listParam);
				// Registers the contract, and its project when there is one, as prompt data so
				// both fields are filled.
				enrollPromptData( property, contractVO );
				if ( projectvo != null ) {
                    enrollPromptData( "project", projectvo );
                }
			} 
			JSONObject rowdata = new JSONObject();
			//合同申请比率
			if (totalAmount != null && totalAmount.compareTo(BigDecimal.ZERO) != 0) {
			    // The percentage of the estimate already applied for, computed the same way as in
			    // changeContract.
			    applyRadio = (applyAmount.divide( totalAmount, 8, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
			} 
			
			BigDecimal f1 = applyRadio.setScale(2, BigDecimal.ROUND_HALF_UP);
			rowdata.put("project",projectName+","+ projectCode +"," + projectOid) ;
			rowdata.put("contractTotalAmount", totalAmount);
			// The key "totalAlterAmount" carries the applied payment amount, not an alteration
			// sum.
			rowdata.put("totalAlterAmount", applyAmount);
			rowdata.put("applyRaido", f1);
			addInitData( "returnValue", rowdata);

		} else {
			// Prompts for any other field use the base class's handling.
			super.parsePromptData();
		}

	}
	/**
	 * Replies true when any selected voucher has status 7, and false otherwise.
	 */
	public void validateIsHistroy() throws BfpException{
		setUiEvent(true);
		//初始化标记为不是历史版本
		boolean result=false;
		String oid = getParameter( "oid" );//记录当前选中主表的OID
		// An oid containing a comma means several rows were selected, and each selected VO is
		// checked.
		if(!"".equals(oid)){
			if(oid.indexOf(',')!=-1){
				//获取选中的所有单据
                List<IBfpValueObject> list = (List<IBfpValueObject>) getCurrentValueObjects();
                for(IBfpValueObject obj : list) {
					if(obj.getStatus() == 7) {
						result = true;
						break;
					}
				}
			} else {
				IBfpValueObject obj = getCurrentValueObject();
				if(obj.getStatus() == 7) {
					result = true;
				}
			}
		}
		// An empty oid skips the checks, so the reply is false.
		addInitData( "returnValue", result );
	}
	
	@Override
	public void copy() throws BfpException{
		// The base copy puts the source VO in place; a new oid is then assigned so the copy is
		// saved as a separate record.
		super.copy();
		ContractMonthFinancingVVO copyPlan=(ContractMonthFinancingVVO)getValueObject();
		//设定value pojo的id
		String newOid=(String)InvokeCtrlService("getAutoGenerateId", null);
		copyPlan.setOid(newOid);
			
		String maxRelease = copyPlan.getRelease();
		float version;
		if ("".equals(maxRelease)) {
			version = 10;
		} else {
			// The number after the first space is read; if there is no space, indexOf gives -1 and
			// the whole string is parsed. For example, "V 1.0" gives 1.0 × 10 + 1 = 11.
			version = Float.parseFloat(maxRelease.substring(maxRelease.indexOf(" ") + 1, maxRelease.length())) * 10 + 1;
		}
		// The float is cut to an int before the dot is put back.
		String versionStr = String.valueOf((int)version);
		// A dot is put before the last digit, so "11" becomes "1.1" and 100 becomes "10.0".
		versionStr = versionStr.substring(0, versionStr.length() - 1) + "." + versionStr.substring(versionStr.length() - 1);
		// The prefix written here is lower-case "v", unlike the "V 1.0" set on new plans.
		versionStr = "v " + versionStr;
		copyPlan.setRelease(versionStr);
		addInitData("oprValueObject",copyPlan);	
		enrollOprValueObject(copyPlan);
		addInitData("copy",true);
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// The oid of the source voucher is kept in the activity context under "reverseOldOid".
		getBfpActivityContext().put("reverseOldOid", getParameter("oid"));
	}
	
    @Override
    protected void setBFPEditTableActions() throws BfpException {
        // The base class builds the edit-table actions first; entries are removed only afterwards.
        super.setBFPEditTableActions();
        if("showInformation".equals(getAction().getCode())){
    		Map actions = (Map)((Map)getModel()).get("editTableActions");
    		// On the approval view no edit-table actions are registered for the funding lines.
    		actions.remove("contractMonthFinancingVLine");
        }
    } 
    /**
	 * 过滤参照中的数据
	 * 合同按编制部门过滤
	 */
	@Override
	public void setQeruySchemeParam () throws BfpException {
		setUiEvent( true );
		String component = getParameter("component");
		ContractMonthFinancingVVO financingVVO = (ContractMonthFinancingVVO) getValueObject();
		// Only the contract prompt is filtered here; other components use the base filtering.
		if ( component != null && component.equals( "contract" ) ) {
			if ( financingVVO.getDepartment() != null) { // 如果关联了部门
		        String departmentOid = financingVVO.getDepartment().getOid();
		        // Contracts are limited to those whose duty department is the plan's department,
		        // with single quotes in the oid doubled. Nothing is filtered when the plan has no
		        // department.
		        getBfpActivityContext().put("promptParamCustomWhere"," and ContractVO.dutyDepartment.oid='"+(departmentOid == null ? null : departmentOid.replace("'", "''"))+"'");
            } 
		} else {
			// 让父类执行
			super.setQeruySchemeParam();
		}
		// "true" is returned for every component, whichever branch ran.
		addInitData("returnValue", "true");
	}

	
}
