/*
 * Controls a monthly schedule voucher. New vouchers default to the current year and month, the
 * logged-in staff member and their department, and today's date. Loading a voucher (when oprStatus
 * is not 0) and the changeMonht action both call areaCalculation. That method asks the control
 * service for month rows and writes the chosen month's targets and the year totals of removed
 * count, area and targets onto the voucher. changeProject swaps in a fresh voucher that keeps only
 * the selected project and reloads the edit UI. Each handler publishes the working object as
 * oprValueObject and then enrolls it.
 */
package org.evlaren.operationmanagement.demolitionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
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
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveMonthVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveScheduleVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RemoveScheduleMain extends PHdVoucherMain implements IRemoveScheduleMain{
	/**
	 * Maps the two custom action codes to their own result names: showInformation to itself and
	 * changeMonht to mntInput. Any other code falls through to the superclass mapping.
	 */
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("changeMonht".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Starts from the superclass's new voucher and fills in defaults from the clock and the
	 * logged-in user.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RemoveScheduleVO vo = (RemoveScheduleVO)super.createNewValueObject();
		//年份默认为当前系统时间的年份
		Calendar c = Calendar.getInstance();
	    c.setTime(new Date());
	    int year = c.get(Calendar.YEAR);
	    vo.setYear(year);
	    //月份默认为当前系统时间的月份
	    int month = c.get(Calendar.MONTH) + 1;
	    vo.setMonth(month);
		vo.setGestor(getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf keeps only today's
		// date and drops the time of day.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));      
		// A user without a staff record leaves the editor department null instead of throwing.
		vo.setEditorDepartment(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		return vo;
	}
	
	//添加新的项目
	@Override
	public void changeProject() throws BfpException { 
		// The project is read from the voucher on screen before that voucher is replaced, so the
		// new voucher carries only that project plus fresh defaults.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        RemoveScheduleVO vo = (RemoveScheduleVO)createNewValueObject();
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
		}
		//当年信息
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		// The edit UI is looked up first because the action list is built from it; constants and
		// the property map for oprValueObject are then reloaded.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),"oprValueObject");
	}
	
	//查询一次月指标累计数
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		RemoveScheduleVO vo = (RemoveScheduleVO)getValueObject();
		// Totals are computed for any voucher whose oprStatus is not 0; with 0, the loaded figures
		// stay as they are.
		if(vo.getOprStatus()!=0)
		areaCalculation(vo);
	}
	
	/**
	 * Resets the removed count and area to zero, then fills the target and cumulative fields from
	 * the month rows the control service returns. The voucher is changed in place.
	 */
	public void areaCalculation(RemoveScheduleVO vo) throws BfpException {
		//查询已拆除的面积与户数
		vo.setRemoveArea(new BigDecimal("0.00"));
		vo.setRemoveNumber(BigDecimal.ZERO);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(RemoveScheduleVO.class);
		paramList.add(param);
		// The service receives the whole voucher as its single parameter, and the service decides
		// what to filter on.
		List<RemoveMonthVO> list = (List<RemoveMonthVO>)InvokeCtrlService("findRemoveMonthByMonth",paramList);
		BigDecimal remNumberY = BigDecimal.ZERO;//年累计拆除人数 
		BigDecimal remAreaY = new BigDecimal("0.00");//年累计拆除面积
		BigDecimal numberTarget = BigDecimal.ZERO;//年拆除人数指标
		BigDecimal areaTarget = new BigDecimal("0.00");//年拆除面积指标
		// A null or empty result takes the else branch, which zeroes every figure this method
		// sets.
		if(list!=null &&list.size()>0){
			// Month targets start at zero so they stay zero when no row matches the voucher's
			// month.
			vo.setRemoveNumberTarget(BigDecimal.ZERO);
			vo.setRemoveAreaTarget(new BigDecimal("0.00"));
			// Example: take month 2 and rows for months 1, 2 and 3 whose removeNumberY values are
			// 5, 3 and null and whose removeNumberTarget values are 10, null and 8. The month
			// target becomes 0 because row 2's target is null, the year count is 8, and the year
			// target is 18.
			for(Iterator i = list.iterator();i.hasNext();){
				RemoveMonthVO rem = (RemoveMonthVO)i.next();
				if(rem.getMonth() == (vo.getMonth())){
					vo.setRemoveNumberTarget(rem.getRemoveNumberTarget()==null?BigDecimal.ZERO:rem.getRemoveNumberTarget());
					vo.setRemoveAreaTarget(rem.getRemoveAreaTarget()==null?BigDecimal.ZERO:rem.getRemoveAreaTarget());
				}
				// Null row values are skipped or counted as zero, so one incomplete month cannot
				// make add throw.
				if(rem.getRemoveNumberY() != null)
					remNumberY = remNumberY.add(rem.getRemoveNumberY());
				if(rem.getRemoveAreaY() != null)
					remAreaY = remAreaY.add(rem.getRemoveAreaY());
				numberTarget = numberTarget.add(rem.getRemoveNumberTarget()==null?BigDecimal.ZERO:rem.getRemoveNumberTarget());
				areaTarget = areaTarget.add(rem.getRemoveAreaTarget()==null?BigDecimal.ZERO:rem.getRemoveAreaTarget());
			}
			vo.setRemoveNumberY(remNumberY);//年累计拆除户数
			vo.setRemoveAreaY(remAreaY);//年累计拆除面积
			// The cumulative-to-month fields reuse the year sums, so they cover exactly the rows
			// the service returned.
			vo.setSumArea(remAreaY);//截至本月底累计面积
			vo.setSumNumber(remNumberY);//截至本月底累计数
			vo.setNumberTarget(numberTarget);
			vo.setAreaTarget(areaTarget);
		}else{
			vo.setRemoveNumberY(BigDecimal.ZERO);
			vo.setRemoveAreaY(new BigDecimal("0.00"));
			vo.setRemoveNumber(BigDecimal.ZERO);
			vo.setRemoveArea(new BigDecimal("0.00"));
			vo.setSumArea(new BigDecimal("0.00"));
			vo.setSumNumber(BigDecimal.ZERO);
			vo.setRemoveNumberTarget(BigDecimal.ZERO);
			vo.setRemoveAreaTarget(new BigDecimal("0.00"));
			vo.setNumberTarget(BigDecimal.ZERO);
			vo.setAreaTarget(new BigDecimal("0.00"));
		}
	}
	
	//选择月份
	public void changeMonht()throws BfpException{
		// Recomputes the figures for the month now on the voucher, republishes and enrolls it, and
		// rebuilds the edit UI.
		RemoveScheduleVO vo = (RemoveScheduleVO)getValueObject();
		areaCalculation(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
}
