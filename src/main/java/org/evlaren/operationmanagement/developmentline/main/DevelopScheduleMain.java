/*
 * Builds and refreshes the development schedule entry screen. A new record starts with the current
 * year and month, the user's staff and department, and today's date. Area fields are then filled
 * from the project and from a prior schedule fetched through the domain's "findAllByProject"
 * service. changeMonht and changeProject rebuild or recompute the value object and re-register it
 * with the screen. getExecActionResult sends the changeMonht action to the "mntInput" result.
 */
package org.evlaren.operationmanagement.developmentline.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.developmentline.vo.DevelopScheduleVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DevelopScheduleMain extends PHdVoucherMain implements
		IDevelopScheduleMain {

	public String getExecActionResult(MAction action) {
		// The code string is spelled like the changeMonht method below. Any other action falls
		// back to the parent's result.
		if ("changeMonht".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		DevelopScheduleVO vo = (DevelopScheduleVO) super
				.createNewValueObject();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
        // Calendar.MONTH counts from zero, so adding one stores months as 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        vo.setMonth(month);
        vo.setGestor(this.getUser().getStaff());
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving only today's
        // date.
        vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))); //新增时设置当前日期
        vo.setEditorDepartment(this.getUser().getStaff()==null?null:this.getUser().getStaff().getDepartment());
		return vo;
	}
	
	/**
	 * Fills the area fields of vo in place. notStartArea starts as the project area, or 0.00
	 * without a project. If the domain finds a prior schedule, it overrides month, year and all
	 * areas. Otherwise the monthly areas are zeroed, the project area is kept and oldArea is left
	 * unchanged.
	 */
	public void areaCalculation(DevelopScheduleVO vo)throws BfpException
	{
		ProjectVO project = (ProjectVO)vo.getProject();
		
		//未启动面积
		if(project==null)
		{
			vo.setNotStartArea(new BigDecimal("0.00"));
		}else
		{
			vo.setNotStartArea(project.getProjectArea());
		}
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(DevelopScheduleVO.class);
		paramList.add(param);
		// Passes vo as a single DevelopScheduleVO-typed parameter. From vo's month, the domain
		// picks either last December or the latest same-year schedule.
		DevelopScheduleVO pspvo = (DevelopScheduleVO)this.InvokeCtrlService("findAllByProject", paramList);
		if(pspvo!=null)
		{
			// Month moves one past the source schedule; a December source rolls over to January of the next year.
			if(pspvo.getMonth()==12)
			{
				vo.setMonth(1);
				vo.setYear(pspvo.getYear()+1);
			}else
			{
				vo.setMonth(pspvo.getMonth()+1);
			}
			vo.setNewArea(pspvo.getNewArea());
			//本月启动施工
			vo.setStartArea(pspvo.getStartArea());
			//本月完成-施工
			vo.setFinishArea(pspvo.getFinishArea());
			//未启动面积
			vo.setNotStartArea(pspvo.getNotStartArea());
			//推进中项目合计
			vo.setArea(vo.getFinishArea().add(vo.getStartArea()).add(vo.getNotStartArea()));
			//累计新增面积
			vo.setOldArea(vo.getFinishArea().add(vo.getStartArea()).add(vo.getNotStartArea()));
		}else
		{
			//本月新增面积
			vo.setNewArea(new BigDecimal("0.00"));
			//本月启动施工
			vo.setStartArea(new BigDecimal("0.00"));
			//本月完成-施工
			vo.setFinishArea(new BigDecimal("0.00"));
			//推进中项目合计
			vo.setArea(new BigDecimal("0.00"));
		}
		
	}

	//项目改变时，用所选项目重建单据并刷新编辑界面
	public void changeProject() throws BfpException {
		// The project is read from the current object before that object is replaced. The
		// selection survives the rebuild, while every other field goes back to new-record
		// defaults.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		DevelopScheduleVO vo = (DevelopScheduleVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project,
					new Class[] { IProjectVO.class });
		}
		// The new object is registered and the edit UI, action list, constants and property map
		// are reloaded so the screen shows it.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");

	}
	
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		DevelopScheduleVO vo = (DevelopScheduleVO) getValueObject();
		// Area recalculation is skipped when oprStatus is 0.
		if(vo.getOprStatus()!=0)
		{
			this.areaCalculation(vo);
		}
	}
	
	public void changeMonht() throws BfpException {
		DevelopScheduleVO vo = (DevelopScheduleVO) this.getValueObject();
		// Recomputes month and areas from the prior schedule, then re-registers the same object
		// and reloads the edit UI.
		this.areaCalculation(vo);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}

}
