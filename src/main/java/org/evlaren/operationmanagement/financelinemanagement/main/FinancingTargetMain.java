/*
 * Drives the financing-target voucher screen. New vouchers are prefilled with the current year,
 * month, user and dates. When a project is loaded, the next period is looked up and the month's
 * target, cumulative target, prior financing total and achieving rate are computed. getTargetValue
 * fetches monthly rows for the voucher's year and project through the control service and writes
 * every derived figure back onto the same value object. initProjectData runs
 * findFinancingTargetYearAndMonth first because those figures depend on the year and month it
 * sets.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinancingTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class FinancingTargetMain extends PGeneralVoucherMain implements IFinancingTargetMain{
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// changeMonht maps to the result "mntInput" and showInformation to its own name; any other
		// action code uses the parent's mapping.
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
		// The parent builds the object; the cast requires it to be a FinancingTargetVO.
		FinancingTargetVO vo = (FinancingTargetVO)super.createNewValueObject();
		
		//当前年月
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		//获取当前年份
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		//获取当前月份
		int month = c.get(Calendar.MONTH) + 1;
		vo.setMonth(month);
		//承办人
		vo.setGestor(getUser().getStaff());
		//单据日期
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		//编辑人:
		vo.setEditorPeople(getUser().getStaff());
		//编辑人部门:
		vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		//编辑日期:
		vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		
		return vo;
	}
	
	/**
	 * 跟据选择的日期和项目取值
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public FinancingTargetVO getTargetValue(FinancingTargetVO vo) throws BfpException {
		int year = vo.getYear();
		int month = vo.getMonth(); 
		
		// A voucher with no project sends an empty id string instead of null.
		String project_oid = vo.getProject() == null ? "" : vo.getProject().getOid();
		
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(year, int.class));
		splist.add(new ServiceParam(project_oid, String.class));
		splist.add(new ServiceParam((short)2, short.class));
		@SuppressWarnings("unchecked")
		List<FinanceMonthVO> list = (List<FinanceMonthVO>)InvokeCtrlService("findFinanceTargetByYearOrMonth", splist);
		
		BigDecimal targetSum = BigDecimal.ZERO;	
		BigDecimal FinancingSum = BigDecimal.ZERO;
		// The target is reset first so that a month with no matching row ends with a zero target
		// rather than a stale one.
		vo.setTarget(BigDecimal.ZERO);
		if(list != null && !list.isEmpty()){
			Iterator<FinanceMonthVO> it = list.iterator();
			while(it.hasNext()){
				FinanceMonthVO line = it.next();
				if(line != null){
					// In January only the January row counts: it supplies the month's target, the
					// target sum and the financing total, and continue skips every other row.
					if(month == 1){
						if(line.getMonth() == 1){
							vo.setTarget(line.getFinancingTarget());
							FinancingSum = line.getFinancing();
							targetSum = line.getFinancingTarget();
						}
						continue;
					}
					// If several rows share the chosen month, the last one read sets the target.
					if(line.getMonth() == month){
						vo.setTarget(line.getFinancingTarget());
					}
					// For later months, targets are summed over every row up to and including the
					// chosen month; for example, month 3 with targets 10, 20 and 30 gives a
					// targetSum of 60. Actuals only over the months before it, since the voucher
					// value supplies that month.
					if(line.getMonth() <= month){
						targetSum = targetSum.add(line.getFinancingTarget());
					}
					if(line.getMonth() < month){
						FinancingSum = FinancingSum.add(line.getFinancing());
					}
				}
			}
		}
		// The total holds the financing of the months before the chosen one, or January's own
		// recorded amount when the month is 1.
		vo.setTotalValue(FinancingSum);
		
		BigDecimal achievingRate =BigDecimal.ZERO;	
		// With a zero target sum no rate is written, so there is no division by zero and any
		// earlier rate on the object is kept.
		if(targetSum.compareTo(BigDecimal.ZERO) != 0){
			if(month != 1){
				// For months after January, the current voucher value is added to the prior total
				// before dividing; an unset value counts as zero.
				achievingRate = (vo.getValue() == null ? vo.getTotalValue() : vo.getTotalValue().add(vo.getValue())).divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN);
			}else{
				// In January the recorded January amount alone is divided by the target sum,
				// without adding the voucher value.
				achievingRate = (vo.getTotalValue() == null ? BigDecimal.ZERO : vo.getTotalValue().divide(targetSum, 2, BigDecimal.ROUND_HALF_EVEN));
			}
			// The two-decimal ratio becomes a percentage. A prior total of 30 plus a voucher value
			// of 15 over a target sum of 60 gives 0.75, stored as 75.00; 1 over 3 rounds half-even
			// to 0.33, giving 33.00.
			vo.setAchievingRate(achievingRate.multiply(new BigDecimal("100")));
		}
		
		vo.setTargetSum(targetSum);
		return vo;
	}
		
	@Override
	public void create() throws BfpException {
		super.create();
	}
	/**
	 * 根据项目查询融资目标的年月份
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public FinancingTargetVO findFinancingTargetYearAndMonth(FinancingTargetVO vo) throws BfpException{
		if(vo != null){
			if(vo.getCompany() != null){
				// This runs only when a company is set, since the company id is the second service
				// argument.
				String projectStr = (vo.getProject() == null ? "" : vo.getProject().getOid());
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(projectStr, String.class));
				splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
				FinancingTargetVO vo_year = (FinancingTargetVO)InvokeCtrlService("findFinancingTargetYearAndMonth", splist);
				// The returned period is advanced by one month: month 12 of year Y becomes month 1
				// of Y+1, and month 5 becomes month 6. With no result, the voucher keeps its year
				// and month.
				if(vo_year != null){
					if(vo_year.getMonth() == 12){
						vo.setYear(vo_year.getYear()+1);
						vo.setMonth(1);
					}else{
						vo.setYear(vo_year.getYear());
						vo.setMonth(vo_year.getMonth()+1);
					}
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
		FinancingTargetVO vo = (FinancingTargetVO)this.getValueObject();
			
		// Skipped when the status is 3; otherwise the period is set before getTargetValue reads
		// it.
		if(vo != null && vo.getStatus() != 3){
			findFinancingTargetYearAndMonth(vo);
			getTargetValue(vo);
		}
	}
	
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		
		// A fresh object restarts the voucher with today's period and user defaults and carries
		// over only the project read above.
		FinancingTargetVO vo = (FinancingTargetVO)this.createNewValueObject();
		
		//初始化vo的项目数据
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class<?>[]{IProjectVO.class});	
		}else{
			vo.setProject(null);
		}
		
		// The new object is registered as the one being edited, then the edit UI, action list,
		// constants and property map are rebuilt from this class's metadata.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());//在次设置常亮
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	public void changeMonht() throws BfpException {
		// Recomputes the figures on the object already being edited for its newly chosen month,
		// then re-registers it and rebuilds the edit UI.
		FinancingTargetVO vo = (FinancingTargetVO)this.getValueObject();
		getTargetValue(vo);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}
	
}
