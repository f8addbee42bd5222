/*
 * Drives the annual business plan voucher screens on top of the voucher base class. A new plan
 * starts with the current user's staff as gestor and the current calendar year. When project data
 * is loaded and the status is not 3, findAnnualBusinessPlanYear calls the controller service with
 * the project and company oids. If that service returns a plan, the year is moved to the year
 * after it. changeProject builds a fresh value object that carries over only the project,
 * registers it as "oprValueObject", and reloads the edit UI, action list, constants and property
 * map for it.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.strategymanagement.vo.AnnualBusinessPlanVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class AnnualBusinessPlanMain extends PHdVoucherMain  implements IAnnualBusinessPlanMain{
	
	private AnnualBusinessPlanVO findAnnualBusinessPlanVOYear;

	public String getDetailProperty() {
		return "annualBusinessPlanLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The base class creates the object, so the cast relies on it producing an
		// AnnualBusinessPlanVO for this voucher type.
		AnnualBusinessPlanVO vo =(AnnualBusinessPlanVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// The year comes from the server clock at creation time; initProjectData may later replace
		// it with the year after an existing plan.
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		return vo;
	}
	
	
	public void create() throws BfpException {
		super.create();
	}
	
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		AnnualBusinessPlanVO vo = (AnnualBusinessPlanVO)this.getValueObject();
		// A status of 3 keeps the stored year untouched; any other status lets the year be
		// recalculated from the latest plan.
		if(vo!=null && vo.getStatus()!=3){
			/***取出来的是vo***/
			findAnnualBusinessPlanYear(vo);
		}
	}
	
	
	public void changeProject() throws BfpException {
		// The project is read before a new object replaces the current one, because after that it
		// would be lost. All other entered fields are dropped, and the new object gets fresh
		// defaults from createNewValueObject.
		final ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		AnnualBusinessPlanVO vo = (AnnualBusinessPlanVO) this
				.createNewValueObject();
		// The Class array gives IProjectVO as the argument type for the "project" property set.
		if (project != null)
			BfpBeanUtils.setValue(vo, "project", project, new Class[] { IProjectVO.class });
		else 
			vo.setProject(null);

		// The new object is both published to the page as "oprValueObject" and enrolled, and the
		// UI data below is rebuilt against it.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		final MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Returns the same object it was given, changed in place. Nothing happens when the object, its
	 * project or its company is null.
	 */
	public AnnualBusinessPlanVO findAnnualBusinessPlanYear(AnnualBusinessPlanVO vo) throws BfpException{
		if(vo!=null 
				&& vo.getProject()!=null
				&& vo.getCompany()!=null){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			/****项目***/
			splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
			/****公司***/
			splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
			// Arguments go in the order project oid, then company oid, both as strings.
			AnnualBusinessPlanVO vo_year = (AnnualBusinessPlanVO)this.InvokeCtrlService("findAnnualBusinessPlanYear", splist);
			if(vo_year != null){
				// If the service returns a plan for year N, this plan becomes year N+1. If it
				// returns null, the year stays as it was.
				vo.setYear(vo_year.getYear()+1);
			}
		}
		return vo;
	}

}
