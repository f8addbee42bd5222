/*
 * Drives the edit page for design parameter settings, keyed by a company and project pair. Each of
 * initial, changeCompany and changeProject looks up the saved setting for the selected pair
 * through the control service findDesignSetByCompanyAndProject. When a setting exists it is shown;
 * otherwise a value object with designCheck and designCostCheck set to true is shown. Each path
 * ends by registering the chosen object with enrollOprValueObject and publishing it as
 * oprValueObject init data. save refuses to store while the pair has design changes counted by the
 * second control service.
 */
package org.evlaren.designmanager.designbasedata.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designbasedata.vo.DesignParameterSetVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class DesignParameterSetMain extends GeneralBasicDataMain implements IDesignParameterSetMain {

	/**
	 * Takes the first node of the company list and of the project list as the default pair,
	 * passing each node key as an oid; if either list is null or empty, or no setting exists for
	 * that pair, it falls back to create.
	 */
	public void initial() throws BfpException{
		this.initWebAction();
		List companyList=(List)this.findValue("model.company");
		List projectList=(List)this.findValue("model.project");
		if(companyList==null||companyList.isEmpty()||
				projectList==null||projectList.isEmpty()){
			this.create();
		}else{
			String companyOid=Node.class.cast(companyList.get(0)).getKey();
			String projectOid=Node.class.cast(projectList.get(0)).getKey();
			
			DesignParameterSetVO vo=this.findDesignSetByCompanyAndProject(companyOid, projectOid);
			if(vo!=null){
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}else{
				this.create();
			}
		}
		
	}
	@Override
	public String getExecActionResult(MAction action) {
		// initial, save and changeProject all map to the mntInput result; any other action code
		// falls back to the base class mapping.
		if(action.getCode().equals("initial")){
			return "mntInput";
		}else if(action.getCode().equals("save")){
			return "mntInput";
		}else if(action.getCode().equals("changeProject")){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		DesignParameterSetVO vo=(DesignParameterSetVO)bfpValueObject;
		// Checks run in order: company and project must both be set, then the pair must have no
		// design change in status 2; only after both pass is the page data rebuilt and the record
		// saved.
		if(vo.getCompany()==null||vo.getProject()==null){
			throw new BizException("公司项目不可以为空!");
		}
		int n=this.findDesignChangeByCompanyAndProject(vo.getCompany(), vo.getProject());
		// Any count above zero blocks the save with a BizException, so a setting cannot change
		// while such changes exist.
		if(n>0){
			throw new BizException("该项目下存在提交状态的设计变更单,请核实!");
		}
		this.initWebAction();
		// a newly created record is saved as an update of the existing setting
		if(bfpValueObject.getOprStatus()==0){
			bfpValueObject.setOprStatus((short)2);	
		}
		
		return super.save(bfpValueObject);
	}
	/**
	 * Loads the current edit UI metadata and its action list into init data, then the constants
	 * and the property map bound to oprValueObject; initial, save and changeProject call it first,
	 * before any value object is published.
	 */
	public void initWebAction() throws BfpException {
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		this.setContinueSave();
	}
	/**
	 * Builds the default value object through the base create, then switches both checks on before
	 * registering and publishing it, so a pair with no saved setting starts with both checks
	 * enabled.
	 */
	@Override
	public void create() throws BfpException{
		super.create();
		DesignParameterSetVO vo=(DesignParameterSetVO)this.getValueObject();
		vo.setDesignCheck(true);
		vo.setDesignCostCheck(true);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	@Override
	public void changeCompany() throws BfpException{
		super.changeCompany();
		DesignParameterSetVO vo=(DesignParameterSetVO)this.getValueObject();
		// The value object must already carry a company here, or this call throws a
		// NullPointerException.
		String companyOid=vo.getCompany().getOid();
		List projectList=(List)this.findValue("model.project");
		if(projectList!=null&&!projectList.isEmpty()){
			String projectOid=Node.class.cast(projectList.get(0)).getKey();
			DesignParameterSetVO oldVO=this.findDesignSetByCompanyAndProject(companyOid, projectOid);
			if(oldVO!=null){
				this.enrollOprValueObject(oldVO);
				this.addInitData("oprValueObject", oldVO);
			}else{
				vo.setDesignCheck(true);
				vo.setDesignCostCheck(true);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}
		}else{
			vo.setDesignCheck(true);
			vo.setDesignCostCheck(true);
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
		}
	}
	/**
	 * Reads the company and project already on the form, both of which must be non-null. It shows
	 * the saved setting for that pair, or else a newly created object carrying them with both
	 * checks on; unlike changeCompany it does not reuse the current object.
	 */
	public void changeProject() throws BfpException{
		this.initWebAction();
		DesignParameterSetVO currentVO=(DesignParameterSetVO)this.getValueObject();
		CompanyVO company=currentVO.getCompany();
		ProjectVO project=currentVO.getProject();
		DesignParameterSetVO oldVO=this.findDesignSetByCompanyAndProject(company.getOid(), project.getOid());
		if(oldVO!=null){
			this.enrollOprValueObject(oldVO);
			this.addInitData("oprValueObject", oldVO);
		}else{
			DesignParameterSetVO newVO=(DesignParameterSetVO)this.createNewValueObject();
			newVO.setCompany(company);
			newVO.setProject(project);
			newVO.setDesignCheck(true);
			newVO.setDesignCostCheck(true);
			this.enrollOprValueObject(newVO);
			this.addInitData("oprValueObject", newVO);
		}
		
	}
	/**
	 * Wraps the two oids as String service parameters in company-then-project order and calls the
	 * control service of the same name. Only element 0 is returned, which under the domain query
	 * of this name is the most recently updated setting; null means none exists.
	 */
	private DesignParameterSetVO findDesignSetByCompanyAndProject(
			String companyOid, String projectOid) throws BfpException {
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(companyOid,String.class);
		spList.add(sp);
		sp=new ServiceParam(projectOid,String.class);
		spList.add(sp);
		List<DesignParameterSetVO> list=(List<DesignParameterSetVO>)this.InvokeCtrlService("findDesignSetByCompanyAndProject", spList);
		if(list!=null&&!list.isEmpty()){
			return list.get(0);
		}
		return null;
	}
	/**
	 * Passes the company and project objects themselves rather than their oids; the result is
	 * unboxed to int, so the service must return a non-null Integer.
	 */
	private int findDesignChangeByCompanyAndProject(CompanyVO company,ProjectVO project) throws BfpException{
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(company,CompanyVO.class);
		spList.add(sp);
		sp=new ServiceParam(project,ProjectVO.class);
		spList.add(sp);
		return (Integer)this.InvokeCtrlService("findDesignChangeByCompanyAndProject", spList);
		
	}

}
