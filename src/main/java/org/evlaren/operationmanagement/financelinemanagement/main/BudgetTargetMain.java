/*
 * Web controller for budget-target vouchers. A new voucher is prefilled with the current year and
 * month, the user's staff and department, today's date, and one detail line per finance subject
 * with status 3. getTargetValue reads the year's finance-month rows of target type 3 for the
 * voucher's project and fills in the month target, cumulative target, prior budget total and
 * achieving rate. initProjectData moves a voucher not in status 3 to the month after the latest
 * filed period and then recomputes these figures. changeProject rebuilds a fresh voucher that
 * keeps only the project, and changeMonht recomputes for the chosen month and redraws the edit
 * page.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.financelinemanagement.vo.BudgetTargetLineVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.BudgetTargetVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceSubjectVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class BudgetTargetMain extends PHdVoucherMain implements IBudgetTargetMain {
	
	
	/**
	 * Both detail properties point to the line collection that createNewValueObject fills.
	 */
	public String getDetailProperty() {
		return "budgetTargetLine";
	}

	public String getEditDetailProperty() {
		return "budgetTargetLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Action changeMonht leads to the mntInput result and showInformation to its own name; any
	 * other code gets the inherited result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("changeMonht".equals(action.getCode())){
			return "mntInput";
		}
		if("showInformation".equals(action.getCode())){
				return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BudgetTargetVO vo = (BudgetTargetVO) super.createNewValueObject();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		// Calendar.MONTH counts from 0, so March gives 2 and is stored as 3.
		int month = c.get(Calendar.MONTH) + 1;
		vo.setMonth(month);
		vo.setGestor(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back yields a date with no time of day.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		vo.setEditorPeople(this.getUser().getStaff());
		// With no staff attached to the user, the department is left null.
		vo.setEditorDepartment(this.getUser().getStaff() == null ? null : this
				.getUser().getStaff().getDepartment());
		vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		Collection<BudgetTargetLineVO> col = new HashSet<BudgetTargetLineVO>();
		// Three parameters, an entity name, property names and matching values, ask for all
		// FinanceSubjectVO records whose status is 3.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam("FinanceSubjectVO");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(new String[]{"status"});
		param.setParamType(String[].class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(new Object[]{(short)3});
		param.setParamType(Object[].class);
		paramList.add(param);
		
		List result = (List)InvokeCtrlService("findByProperties",paramList);
		if(result!=null && !result.isEmpty()){
			// The counter starts at 1 so each line's index runs 1 to n in query order, while i-1
			// reads the zero-based list; the HashSet keeps no order, so the index carries it.
			for(int i =1 ;i<=result.size();i++){
				FinanceSubjectVO subject = (FinanceSubjectVO)result.get(i-1);
				BudgetTargetLineVO line = new BudgetTargetLineVO();
				line.setBudgetSubject(subject);
				// Each line gets a freshly generated oid, a link back to the voucher and operation
				// status 1.
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				line.setParent(vo);
				line.setIndex(i);
				line.setOprStatus((short) 1);
				col.add(line);
			}
		}
		vo.setBudgetTargetLine(col);
		return vo;
	}
	
	/**
	 * @return 年度实际情况
	 * @throws BfpException
	 */
	public BudgetTargetVO getTargetValue(BudgetTargetVO vo) throws BfpException {
		// A voucher without a project is passed as an empty oid, which selects the project-less
		// rows.
		int year = vo.getYear();
		int month = vo.getMonth();
		String project_oid = vo.getProject()==null?"":vo.getProject().getOid();

		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(year, int.class));
		splist.add(new ServiceParam(project_oid, String.class));
		splist.add(new ServiceParam((short)3, short.class));
		List list = (List) InvokeCtrlService("findFinanceTargetByYearOrMonth", splist);
		BigDecimal targetSum = BigDecimal.ZERO;
		BigDecimal BudgetSum = BigDecimal.ZERO;
		// Target starts at zero so a month with no finance row shows zero instead of a stale
		// value.
		vo.setTarget(BigDecimal.ZERO);
		if (list != null && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				FinanceMonthVO line = (FinanceMonthVO) it.next();
				if (line != null) {
					// For January only month 1 counts. For later months, the targets of months 1
					// to month are summed, and the budgets of the months before it, since the
					// voucher value supplies that month. For example, month 3 adds the targets of
					// months 1, 2 and 3 and the budgets of months 1 and 2.
					if(month ==1){
						if (line.getMonth() == 1) {
							vo.setTarget(line.getBudgetTarget());
							BudgetSum = line.getBudget();
							targetSum = line.getBudgetTarget();
						}
					}else{
						if (line.getMonth() == month) {
							vo.setTarget(line.getBudgetTarget());
						}
						if(line.getMonth() <=month){
							targetSum = targetSum.add(line.getBudgetTarget());
						}
						if(line.getMonth() <month){
							BudgetSum = BudgetSum.add(line.getBudget());
						}
					}
				}
			}
		}
		// The total holds only the budgets of earlier months, or month 1's budget in January.
		vo.setTotalValue(BudgetSum);
		BigDecimal achievingRate = BigDecimal.ZERO;
		// With a zero target sum no rate is computed and the previous achieving rate stays on the
		// voucher.
		if (targetSum.compareTo(BigDecimal.ZERO) != 0) {
			if(month!=1){
				// An unset value counts as zero. For example, 150 over 200 gives 0.75, shown as 75.
				achievingRate = (vo.getValue()==null?vo.getTotalValue():vo.getTotalValue().add(vo.getValue())).divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN);
			}else{
				// In January the rate is month 1's budget over its target, without the voucher's
				// own value; for example, 30 over 60 gives 0.50, shown as 50.
				achievingRate = vo.getTotalValue()==null?BigDecimal.ZERO:vo.getTotalValue().divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN);
			}
			
			vo.setAchievingRate(achievingRate.multiply(BigDecimal.valueOf(100)));
		}
		// The same object passed in is changed and returned.
		vo.setTargetSum(targetSum);
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * 按同一项目最近一次填报的年月，把 vo 设为其下一个月
	 * @param vo
	 * @return 传入的 vo
	 * @throws BfpException
	 */
	public BudgetTargetVO findBudgetTargetYearAndMonth(BudgetTargetVO vo)
			throws BfpException {
		// Without a company nothing is looked up; if no earlier entry exists, the year and month
		// stay as they were, and otherwise month 5 becomes 6.
		if (vo != null && vo.getCompany() != null) {
			String projectStr = vo.getProject() == null ? "" : vo.getProject()
					.getOid();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(projectStr, String.class));
			splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
			BudgetTargetVO vo_year = (BudgetTargetVO) InvokeCtrlService("findBudgetTargetYearAndMonth",
					splist);
			if (vo_year != null) {
				if(vo_year.getMonth()==12){
					vo.setYear(vo_year.getYear() + 1);//如果上个月是12月，则月份变成1，并且年加1
					vo.setMonth(1);
				}else{
					vo.setYear(vo_year.getYear());
					vo.setMonth(vo_year.getMonth()+1);
				}
			}
		}
		return vo;
	}

	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		BudgetTargetVO vo = (BudgetTargetVO) this.getValueObject();
		if(vo!=null && vo.getStatus() !=3){
			//按同一项目最近填报的年月设置本期，并计算目标值
			this.findBudgetTargetYearAndMonth(vo);
			this.getTargetValue(vo);
		}
	}
	
	@Override
	public void changeProject() throws BfpException {
		// The project is read before createNewValueObject replaces the voucher, so every other
		// value entered so far is discarded.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project");
		BudgetTargetVO vo = (BudgetTargetVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project,new Class[]{IProjectVO.class});
		} else {
			vo.setProject(null);
		}
		// The new voucher is registered as the operating object before the edit UI, its action
		// list, constants and property map are rebuilt.
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		MUI mui = super.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", super.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	
	public void changeMonht() throws BfpException {
		BudgetTargetVO vo = (BudgetTargetVO) this.getValueObject();
		// Figures are recomputed for the month already on the voucher, then the edit page is
		// redrawn with it.
		this.getTargetValue(vo);
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
}
