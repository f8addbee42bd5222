/*
 * Drives a maintenance screen for a rent property setting record kept per company and, optionally,
 * per project, on top of a base data screen class. The initial, changeCompany and changeProject
 * handlers look up a saved record through the control service "findRPSettingByCompanyAndProject".
 * When no record is found, they fill a value object with day-count and lease defaults. Each path
 * then enrolls the object and publishes it as "oprValueObject". Five xkb colour fields are stored
 * together as one JSON map in rentControlColor: save packs them and the load paths unpack them.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.RentMoneyNameVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

public class RentPropertyConfigMain extends PHdBasicDataMain implements IRentPropertyConfigMain  {
	public RentPropertyConfigMain(){
		
	}
	/**
	 * 主数据界面默认选中的字段
	 **/
	public String getDetailProperty(){
		return "rentMoneyName";
	}
	
	/**
	 * 主数据修改、新增界面默认选中的字段
	 **/
	public String getEditDetailProperty(){
		return "rentMoneyName";
	}

	@Override
	public void initialData() throws BfpException {
		// Runs from initWebAction, so every handler that calls initWebAction also reaches the base
		// initialisation here.
		super.initialData();
		MAction currentAction=this.getAction();
		String currentActionCode=currentAction.getCode();
		
		List comboboxList=(List)findValue("model.inExpenseProperty");
		
	}
	
	public void initial() throws BfpException{
		// The UI, action list and property metadata are published before any value object is
		// looked up or created.
		this.initWebAction();
		List<Node> companyList = (List<Node>)findValue("model.company");
		List<Node> projectList = (List<Node>)findValue("model.project");
		if(companyList!=null&&!companyList.isEmpty()){
			// Only the first node of each list is used; a company list holding A then B selects A.
			String companyOid = companyList.get(0).getKey();
			String projectOid = (projectList == null || projectList.isEmpty()) ? null : projectList.get(0).getKey();
			// Null is passed for the project, so the service is asked for the record keyed by the
			// company alone.
			RentPropertyConfigVO vo =  this.findVOByCompanyAndProject(companyOid, null);
			if (vo != null) {
				vo.getRentControlColor();
				if(!StringUtils.isEmpty(vo.getRentControlColor())) {
					// This unpacks the JSON written by save into the five xkb fields. A key that
					// is missing or null leaves its field null.
					Map<String, String> map = Jacksons.toMap(vo.getRentControlColor());
					vo.setXkbUnPush(map.get("xkbUnPush"));
					vo.setXkbUnRent(map.get("xkbUnRent"));
					vo.setXkbRent(map.get("xkbRent"));
					vo.setXkbLiving(map.get("xkbLiving"));
					vo.setXkbExpecte(map.get("xkbExpecte"));
				}
				// The loaded record is enrolled as the object being edited and is also exposed as
				// page data, the same pair of calls every load path ends with.
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}else{
				// No saved record for the company, so create builds a new object with defaults
				// instead.
				this.create();
			}
		}else{
			// With no company in the model there is nothing to look up, so the same default path
			// is taken.
			this.create();
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		// Initial, save and changeProject all render "mntInput", so the form stays on the input
		// page after saving or switching project; any other action code defers to the base class.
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
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		this.parseModeal();
		this.initWebAction();
		// A zero status is replaced with 2 before validation and the base save run.
		if(bfpValueObject.getOprStatus()==0){
			bfpValueObject.setOprStatus((short)2);
		}
		RentPropertyConfigVO vo = (RentPropertyConfigVO) bfpValueObject;
		// With the price check on, at least one non-null money-name line whose status is not 3
		// must exist. For example, lines with statuses 3 and 3 fail, and statuses 3 and 1 pass.
		// The loop stops at the first match, so s ends as 0 or 1.
		if(vo.isMoneyPriceCheck()) {
			if(CollectionUtils.isEmpty(vo.getRentMoneyName()))
				throw new BfpException("当启用租赁价格管理时，启用租赁签约校验的款项名称行不能为空，请核实！");
			int s = 0;	
			for(RentMoneyNameVO line:vo.getRentMoneyName()) {
				if(line!=null && line.getOprStatus()!=3) {
					s++;
					break;
				}
			}
			if(s==0)
				throw new BfpException("当启用租赁价格管理时，启用租赁签约校验的款项名称行不能为空，请核实！");
		}
		// The five colour values are stored as JSON in rentControlColor under their field names.
		// The load paths read them back with the same keys, so renaming a key here means renaming
		// it in each unpacking block.
		Map<String, String> map = new HashMap();
		map.put("xkbUnPush", vo.getXkbUnPush());
		map.put("xkbUnRent", vo.getXkbUnRent());
		map.put("xkbRent", vo.getXkbRent());
		map.put("xkbLiving", vo.getXkbLiving());
		map.put("xkbExpecte", vo.getXkbExpecte());
		vo.setRentControlColor(Jacksons.toJson(map));
		// The base class persists the object once rentControlColor holds the packed colours.
		return super.save(bfpValueObject);
	}
	
	public void initWebAction() throws BfpException{
		MUI ui=this.getCurrentEditMUI(this.getMClass());
		// The action list is taken from the current edit UI, so both depend on getMClass resolving
		// to this screen's class.
		this.addInitData("actionList", this.getCurrentMActionList(ui,null));
		this.addInitData("ui",ui);
		
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		
		this.initialData();
		
		this.setContinueSave();
	}
	
	@Override
	public void create() throws BfpException {
		// The base create places a new value object in getValueObject, and the defaults below are
		// written onto it.
		super.create();
		RentPropertyConfigVO vo = (RentPropertyConfigVO) this.getValueObject();
		//设置默认值
		vo.setDayOfYear(365);
		vo.setDayOfQuarter(90);
		vo.setDayOfMonth(30);
		vo.setDefaultLeaseTime(1);
		vo.setRentOpporunity((short)2);
		vo.setBeforeCloseContract(true);
		vo.getRentControlColor();
		if(!StringUtils.isEmpty(vo.getRentControlColor())) {
			Map<String, String> map = Jacksons.toMap(vo.getRentControlColor());
			vo.setXkbUnPush(map.get("xkbUnPush").toString());
			vo.setXkbUnRent(map.get("xkbUnRent").toString());
			vo.setXkbRent(map.get("xkbRent").toString());
			vo.setXkbLiving(map.get("xkbLiving").toString());
			vo.setXkbExpecte(map.get("xkbExpecte").toString());
		}
		// When the new object already carries a project, changeProject replaces the current object
		// with the saved or freshly built record for that company and project, so the object is
		// read again before it is enrolled.
		if(vo.getProject()!=null){
			this.changeProject();
			vo = (RentPropertyConfigVO) this.getValueObject();
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	public void changeCompany() throws BfpException {
		RentPropertyConfigVO vo = (RentPropertyConfigVO) this.getValueObject();
		String companyOid = vo.getCompany().getOid();
		List<Node> projectList = (List<Node>)findValue("model.project");
		if(projectList!=null&&!projectList.isEmpty()){
			String projectOid = projectList.get(0).getKey();
			// As in initial, the lookup is keyed by company only; the project list only decides
			// which branch runs.
			RentPropertyConfigVO oldVO = this.findVOByCompanyAndProject(companyOid, null);
			if(oldVO!=null){
				if(!StringUtils.isEmpty(oldVO.getRentControlColor())) {
					Map<String, String> map = Jacksons.toMap(oldVO.getRentControlColor());
					oldVO.setXkbUnPush(map.get("xkbUnPush"));
					oldVO.setXkbUnRent(map.get("xkbUnRent"));
					oldVO.setXkbRent(map.get("xkbRent"));
					oldVO.setXkbLiving(map.get("xkbLiving"));
					oldVO.setXkbExpecte(map.get("xkbExpecte"));
				}
				this.enrollOprValueObject(oldVO);
				this.addInitData("oprValueObject", oldVO);
			}else{
				// These defaults match create except that beforeCloseContract is left untouched.
				vo.setDayOfYear(365);
				vo.setDayOfQuarter(90);
				vo.setDayOfMonth(30);
				vo.setDefaultLeaseTime(1);
				vo.getRentControlColor();
				if(!StringUtils.isEmpty(vo.getRentControlColor())) {
					Map<String, String> map = Jacksons.toMap(vo.getRentControlColor());
					vo.setXkbUnPush(map.get("xkbUnPush"));
					vo.setXkbUnRent(map.get("xkbUnRent"));
					vo.setXkbRent(map.get("xkbRent"));
					vo.setXkbLiving(map.get("xkbLiving"));
					vo.setXkbExpecte(map.get("xkbExpecte"));
				}
				vo.setRentOpporunity((short)2);
				this.enrollOprValueObject(vo);
				this.addInitData("oprValueObject", vo);
			}
		}else{
			// Without a project list, the defaults go straight onto the object already being
			// edited.
			vo.setDayOfYear(365);
			vo.setDayOfQuarter(90);
			vo.setDayOfMonth(30);
			vo.setDefaultLeaseTime(1);
			vo.getRentControlColor();
			if(!StringUtils.isEmpty(vo.getRentControlColor())) {
				Map<String, String> map = Jacksons.toMap(vo.getRentControlColor());
				vo.setXkbUnPush(map.get("xkbUnPush").toString());
				vo.setXkbUnRent(map.get("xkbUnRent").toString());
				vo.setXkbRent(map.get("xkbRent").toString());
				vo.setXkbLiving(map.get("xkbLiving").toString());
				vo.setXkbExpecte(map.get("xkbExpecte").toString());
			}
			vo.setRentOpporunity((short)2);
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
		}
	}
	
	public void changeProject() throws BfpException {
		// initWebAction runs first here too, then company and project are read from the object
		// being edited.
		this.initWebAction();
		RentPropertyConfigVO currentVO=(RentPropertyConfigVO)this.getValueObject();
		CompanyVO company = currentVO.getCompany();
		ProjectVO project = (ProjectVO)currentVO.getProject();
		
		// A missing project sends a null oid, so the lookup can still match a record keyed by
		// company alone.
		RentPropertyConfigVO oldVO = this.findVOByCompanyAndProject(company.getOid(), project==null?null:project.getOid());
		if(oldVO!=null){
			if(!StringUtils.isEmpty(oldVO.getRentControlColor())) {
				Map<String, String> map = Jacksons.toMap(oldVO.getRentControlColor());
				oldVO.setXkbUnPush(map.get("xkbUnPush"));
				oldVO.setXkbUnRent(map.get("xkbUnRent"));
				oldVO.setXkbRent(map.get("xkbRent"));
				oldVO.setXkbLiving(map.get("xkbLiving"));
				oldVO.setXkbExpecte(map.get("xkbExpecte"));
			}
			this.enrollOprValueObject(oldVO);
			this.addInitData("oprValueObject", oldVO);
		}else{
			// No saved record: a fresh object takes the chosen company and project, so a later
			// save stores it under that pair.
			RentPropertyConfigVO newVO = (RentPropertyConfigVO) this.createNewValueObject();
			newVO.setCompany(company);
			newVO.setProject(project);
			newVO.setDayOfYear(365);
			newVO.setDayOfQuarter(90);
			newVO.setDayOfMonth(30);
			newVO.setDefaultLeaseTime(1);
			newVO.getRentControlColor();
			if(!StringUtils.isEmpty(newVO.getRentControlColor())) {
				Map<String, String> map = Jacksons.toMap(newVO.getRentControlColor());
				newVO.setXkbUnPush(map.get("xkbUnPush").toString());
				newVO.setXkbUnRent(map.get("xkbUnRent").toString());
				newVO.setXkbRent(map.get("xkbRent").toString());
				newVO.setXkbLiving(map.get("xkbLiving").toString());
				newVO.setXkbExpecte(map.get("xkbExpecte").toString());
			}
			newVO.setRentOpporunity((short)2);
			this.enrollOprValueObject(newVO);
			this.addInitData("oprValueObject", newVO);
		}		
	}
	
	@SuppressWarnings({"unchecked" })
	private RentPropertyConfigVO findVOByCompanyAndProject(String companyOid,String projectOid) throws BfpException {
		// The service receives company then project by position; the second parameter is added
		// even when it is null.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(companyOid, String.class);
		spList.add(sp);
		sp = new ServiceParam(projectOid, String.class);
		spList.add(sp);
		List<RentPropertyConfigVO> list = (List<RentPropertyConfigVO>) this.InvokeCtrlService("findRPSettingByCompanyAndProject",spList);
		// Only the first match is used; a null or empty result gives null, which callers treat as
		// "no record yet".
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		}else{
			return null;
		}
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		// After the base handling, company and project are locked on every action.
		super.onExecute(action);
		//编辑时不允许编辑公司、项目
		this.enrollComponentStatus("model.oprValueObject.company", false, true);
		this.enrollComponentStatus("model.oprValueObject.project", false, true);
	}
	
	//按项目分摊应收金额到合同
	@SuppressWarnings("unchecked")
	public void apportionReceivableMoney() throws BfpException {
		this.setUiEvent(true);
		// The project is identified by the request parameter "oid".
		String projectOid = this.getParameter("oid");
		try {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(projectOid, String.class);
			spList.add(sp);
			this.InvokeCtrlService("apportionReceivableMoneyByProject",spList);
			// Success is reported to the page as the string "true". Any exception from the service
			// is caught, printed and reported as "false", so the caller never sees it.
			this.addInitData("returnValue", "true");
		} catch (Exception e) {
			e.printStackTrace();
			this.addInitData("returnValue", "false");
		}
	}
	//按项目分摊相应金额到合同
	@SuppressWarnings("unchecked")
	public void apportionApplyMoney() throws BfpException {
		this.setUiEvent(true);
		String projectOid = this.getParameter("oid");
		try {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(projectOid, String.class);
			spList.add(sp);
			// Same request and reply pattern as apportionReceivableMoney, against the apply-money
			// service.
			this.InvokeCtrlService("apportionApplyMoneyByProject",spList);
			this.addInitData("returnValue", "true");
		} catch (Exception e) {
			e.printStackTrace();
			this.addInitData("returnValue", "false");
		}
	}
}
