/*
 * Web controller for the warning-settings screen, which decides which record the page edits and
 * validates the three warning levels. initial, changeCompany and changeProject each look up the
 * stored setting for a company and project through the control service
 * findEngineeringWarningByCompanyAndProject. If a setting is found, it is registered with
 * enrollOprValueObject and passed to the page as "oprValueObject". When initial or changeProject
 * finds none, they fall back to a new object with default deadlines and colours, while
 * changeCompany keeps the current object. checkRepairDeadLine runs as a UI event before saving,
 * and save adjusts the status of new records before the parent saves them.
 */
package org.evlaren.engineeringmanaging.earlywarningmanager.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.earlywarningmanager.vo.EngineeringWarningVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 工程预警 实现类
 * 
 */
public class EngineeringWarningMain extends GeneralBasicDataMain implements IEngineeringWarningMain {

	public EngineeringWarningMain() {
		super();
	}

	/**
	 * 獲取EXECACTION結果
	 */
	public String getExecActionResult(MAction action) {
		// initial, save and changeProject all render the "mntInput" view; other action codes use
		// the parent's mapping.
		if (action.getCode().equals("initial")) {
			return "mntInput";
		}
		if (action.getCode().equals("save")) {
			return "mntInput";
		}
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 初期化
	 */
	public void initial() throws BfpException {
		// Screen setup runs first, so the UI, action list, constants and property map are in the
		// init data before a record is chosen.
		initWebAction();

		List companyList = (List) this.findValue("model.company");
		List projectList = (List) this.findValue("model.project");
		// 初始化时，取得第一个公司和项目
		if (companyList != null && !companyList.isEmpty() && projectList != null && !projectList.isEmpty()) {
			// The node key carries the oid used for the lookup.
			String companyOid = ((Node) companyList.get(0)).getKey();
			String projectOid = ((Node) projectList.get(0)).getKey();
			EngineeringWarningVO vo = findVOByCompanyAndProject(companyOid, projectOid);
			if (vo != null) {
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			} else {
				create();
			}
		} else {
			create();
		}
	}

	/**
	 * 保存
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		initWebAction();
		// A status of 0 is changed to 2 before the parent save, so the parent never receives 0.
		if (bfpValueObject.getOprStatus() == 0) {
			// 新规
			bfpValueObject.setOprStatus((short) 2);
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * 校验启用的整改期限、颜色及提醒天数设置
	 */
	public void checkRepairDeadLine() throws BizException{
		// Marks the call as a UI event; the page reads the result from "returnValue".
		this.setUiEvent(true);
		EngineeringWarningVO vo=(EngineeringWarningVO)this.getValueObject();
		boolean able1=vo.isAble1();
		boolean able2=vo.isAble2();
		boolean able3=vo.isAble3();
		int deadLine1=vo.getDeadLine1();
		int deadLine2=vo.getDeadLine2();
		int deadLine3=vo.getDeadLine3();
		// With no level enabled, nothing is checked and the method reports true.
		if(able1||able2||able3){
			// Exactly one level is enabled. Its deadline must be positive, it must have a colour,
			// and its deadline must be at least the remind days.
			if((able1&&(!able2)&&(!able3))||((!able1)&&able2&&(!able3))||((!able1)&&(!able2)&&able3)){
				if(able1){
					if(deadLine1<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor1())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine1<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
				if(able2){
					if(deadLine2<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor2())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine2<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
				if(able3){
					if(deadLine3<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor3())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine3<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
			}else if((able1&&able2&&(!able3))||(able1&&(!able2)&&able3)||((!able1)&&able2&&able3)){
				if(able1&&able2){
					if(deadLine1<=0||deadLine2<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor1())||StringUtils.isEmpty(vo.getColor2())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine1<=deadLine2){
						throw new BizException("启用勾选时整改期限应依次递减!");
					}
					if(deadLine1<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
				if(able1&&able3){
					if(deadLine1<=0||deadLine3<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor1())||StringUtils.isEmpty(vo.getColor3())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine1<=deadLine3){
						throw new BizException("启用勾选时整改期限应依次递减!");
					}
					if(deadLine1<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
				if(able2&&able3){
					if(deadLine2<=0||deadLine3<=0){
						throw new BizException("启用勾选时整改期限应大于零!");
					}
					if(StringUtils.isEmpty(vo.getColor2())||StringUtils.isEmpty(vo.getColor3())){
						throw new BizException("启用勾选时请选择颜色!");
					}
					if(deadLine2<=deadLine3){
						throw new BizException("启用勾选时整改期限应依次递减!");
					}
					if(deadLine2<vo.getRemindDays()){
						throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
					}
				}
			}else{
				// All three levels are enabled. This requires deadLine1 > deadLine2 > deadLine3 >
				// 0, three colours, and deadLine1 at least the remind days. The defaults 10, 5 and
				// 2 pass whenever remind days is 10 or less.
				if(deadLine1<=0||deadLine2<=0||deadLine3<=0){
					throw new BizException("启用勾选时整改期限应大于零!");
				}
				if(StringUtils.isEmpty(vo.getColor1())||StringUtils.isEmpty(vo.getColor2())||StringUtils.isEmpty(vo.getColor3())){
					throw new BizException("启用勾选时请选择颜色!");
				}
				if(deadLine2<=deadLine3){
					throw new BizException("启用勾选时整改期限应依次递减!");
				}
				if(deadLine1<=deadLine2){
					throw new BizException("启用勾选时整改期限应依次递减!");
				}
				if(deadLine1<vo.getRemindDays()){
					throw new BizException("设置的最大距离整改期限应大于等于提醒天数");
				}
			}
		}
		// Reached only when no check throws.
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 用于画面的初期化子类可以直接调这个方法
	 * 
	 * @throws BfpException
	 */
	public void initWebAction() throws BfpException {
		// UI创建
		MUI mui = getCurrentEditMUI(getMClass());
		// 初始化未操作的Action
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		// 设置常数
		this.setConstantData(getMClass());
		// 设置 PropertyMap 供外部利用
		this.setPropertyMap(getMClass(), "oprValueObject");
		// 设置组件默认值
		this.initialData();
		// 是否连续新建
		this.setContinueSave();
	}
	
	/**
	 * 创建新VO 多级字段初始化
	 * 
	 * @return 新建的VO
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The defaults are 10 green, 5 yellow and 2 red. They already satisfy the strictly
		// decreasing rule that checkRepairDeadLine enforces.
		EngineeringWarningVO vo = (EngineeringWarningVO) super.createNewValueObject();
		//创建VO时，初始化各级整改期限和颜色
		vo.setDeadLine1(10);
		vo.setColor1("green");
		vo.setDeadLine2(5);
		vo.setColor2("yellow");
		vo.setDeadLine3(2);
		vo.setColor3("red");
		return vo;
	}

	/**
	 * 公司变更，取得该公司第一个工程的预警数据
	 */
	public void changeCompany() throws BfpException {
		// After the parent handler runs, the current record's company and the first entry of
		// model.project select the stored setting. If there is no stored setting or no project,
		// the current record stays in place.
		super.changeCompany();
		EngineeringWarningVO vo = (EngineeringWarningVO) this.getValueObject();
		String companyOid = vo.getCompany().getOid();
		List projectList = (List) this.findValue("model.project");
		if (projectList != null && !projectList.isEmpty()) {
			String projectOid = ((Node) projectList.get(0)).getKey();
			EngineeringWarningVO oldVO = findVOByCompanyAndProject(companyOid, projectOid);
			if (oldVO != null) {
				enrollOprValueObject(oldVO);
				addInitData("oprValueObject", oldVO);
			} else {
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
			}
		} else {
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
		}
	}

	/**
	 * 项目变更处理，取得该项目的预警数据
	 */
	public void changeProject() throws BfpException {
		initWebAction();
		// Company and project are read from the record the page submitted.
		EngineeringWarningVO currentVO = (EngineeringWarningVO) this.getValueObject();
		CompanyVO company = currentVO.getCompany();
		ProjectVO project = currentVO.getProject();
		
		EngineeringWarningVO oldVO = findVOByCompanyAndProject(company.getOid(), project.getOid());
		if (oldVO != null) {
			enrollOprValueObject(oldVO);
			addInitData("oprValueObject", oldVO);
		} else {
			//未找到数据则创建新VO
			EngineeringWarningVO newVO = (EngineeringWarningVO) createNewValueObject();
			newVO.setCompany(company);
			newVO.setProject(project);
			enrollOprValueObject(newVO);
			addInitData("oprValueObject", newVO);
		}
	}

	/**
	 * 根据公司和项目取得工程预警的数据
	 */
	private EngineeringWarningVO findVOByCompanyAndProject(String companyOid, String projectOid) throws BfpException {
		// Parameter order must match the domain method: company oid first, then project oid.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(companyOid, String.class);
		spList.add(sp);
		sp = new ServiceParam(projectOid, String.class);
		spList.add(sp);
		// The service name must match the domain method's name exactly, because the call is
		// resolved by this string.
		return (EngineeringWarningVO) InvokeCtrlService("findEngineeringWarningByCompanyAndProject", spList);
	}
}
