/*
 * Extends the generic basic-data controller for property-type records, which form a tree keyed by
 * a hierarchical struId string. initialData narrows the company drop-down to the single group
 * company. create gives a new record its struId based on the "type" request parameter. cancelPT
 * and unCancelPT first change the status of the chosen record through a controller service, then
 * call cancelListPT to apply the same change to every descendant, meaning each record whose struId
 * is longer than the parent's and begins with it. removePT removes a single record.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class A_PropertyTypeMain extends GeneralBasicDataMain implements IA_PropertyTypeMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The "showInformation" action code maps to a result of the same name; every other code
		// gets the parent's result.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected List getBaseActions(MUI mui, String property) {
		return super.getBaseActions(mui, property);
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// A null list is returned unchanged; otherwise each action whose code is "save" is set to
		// permitted before the list is returned.
		List actionList = super.getCurrentMActionList(mui, property);
		if(actionList != null){
			for(Iterator it = actionList.iterator();it.hasNext();){
				MActivityAction action = (MActivityAction) it.next();
				if("save".equals(action.getMAction().getCode())){
					action.setPermission(true); //最后一个页面没有权限能保存   增加权限
				}
			}
			return actionList;
		}
		return actionList;
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast requires the parent to create a PropertyTypeVO, or a ClassCastException is
		// thrown.
		PropertyTypeVO vo = (PropertyTypeVO)super.createNewValueObject();
		return vo;
	}


	/** 路由事件：初始化数据事件 */
	@Override
	@SuppressWarnings("unchecked")
	public void initialData() throws BfpException{
		super.initialData();
		// The company drop-down is read from the model, and the whole filtering step is skipped
		// when it is absent.
		List comboboxList=(List) findValue("model.company");
		if(comboboxList!=null){
			// Only the first matching company with status 3 and the group flag is used.
			List list=findByHQL("from CompanyVO CompanyVO where CompanyVO.status=3 and CompanyVO.group=true");
			CompanyVO com=null;
			if(list!=null&&!list.isEmpty()){
				com=(CompanyVO)list.get(0);
			}
			
			// Removes every node whose key is not the group company's oid, so the drop-down is
			// left empty when no group company is found.
			for (Iterator it = comboboxList.iterator(); it.hasNext();) {
				Node note=(Node)it.next();
				if(com==null||!com.getOid().equals(note.getKey()))
				{
					it.remove();
				}
			}
		}
		// Runs even when the list is null, so the page always receives a "company" entry.
		addInitData("company",comboboxList);
	}
	

	@Override
	@SuppressWarnings("unchecked")
	public void create() throws BfpException{
		super.create();
		
		// 1：第一菜单创建
		// 2：下拉菜单创建
		// 3：菜单修改
		PropertyTypeVO bfpValueObject = (PropertyTypeVO)getValueObject();
		String type=getParameter("type");
		// Every newly created record starts as a leaf.
		bfpValueObject.setLeaf(true);
		if("1".equals(type)){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			ServiceParam pt = new ServiceParam("PropertyTypeVO", String.class);
			splist.add(pt);
			// Gets the next top-level struId from the service; when that is empty the struId set
			// by the parent create is kept.
			String struId=(String)InvokeCtrlService("genPTMaxStruID", splist); // get MaxSrtuId from DB. (based on Tree)
			if(StringUtils.isNotEmpty(struId)){
				bfpValueObject.setStruId(struId);
			}
		}else if("2".equals(type)){
			String struID="";
			String selectOid =getParameter("oid");
			String struID_u =getParameter("struId"); //下拉菜单选择的Id
			if(StringUtils.isNotEmpty(struID_u)){
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				ServiceParam pt = new ServiceParam("PropertyTypeVO", String.class);
				splist.add(pt);
				ServiceParam struIdp = new ServiceParam(struID_u, String.class);
				splist.add(struIdp);
				ServiceParam pp = new ServiceParam("leaf", String.class);
				splist.add(pp);
				// Loads the existing children of the selected node, passing the parent struId and
				// "leaf" as service parameters.
				List list =(List)InvokeCtrlService("findPTNextLayer", splist);
				if(list != null && !list.isEmpty()){
					// Sorts the children by struId, with the flag choosing the order, and derives
					// the new code by increasing the struId of the first child. If that child has
					// an empty struId, struID stays "" and is still set.
					CollectionUtils.sort(list, "struId", true);
					PropertyTypeVO vo = (PropertyTypeVO)list.get(0);
					if(vo != null && StringUtils.isNotEmpty(vo.getStruId())){
						struID = StringUtils.struIdIncrease(vo.getStruId());
					}
				}else{
					// With no children, the first child code is the parent code plus four digits,
					// e.g. "01" becomes "010001".
					struID = struID_u + "0001";
				}
				bfpValueObject.setStruId(struID);
				bfpValueObject.setSelectOid(selectOid);
				bfpValueObject.setSelectType(type);
			}
		}else if("3".equals(type)){
			String selectOid =getParameter("oid");
			String struID_u =getParameter("struId"); //下拉菜单选择的Id
			if(StringUtils.isNotEmpty(struID_u)){
				bfpValueObject.setStruId(struID_u);
				bfpValueObject.setSelectOid(selectOid);
				bfpValueObject.setSelectType(type);
			}
		}else if("4".equals(type)){
			String selectOid =getParameter("oid");
			String struID_u =getParameter("struId"); //下拉菜单选择的Id
			if(StringUtils.isNotEmpty(struID_u)){
				// Type 4 uses the increased form of the selected struId itself as the new code.
				struID_u = StringUtils.struIdIncrease(struID_u);
				bfpValueObject.setStruId(struID_u);
				bfpValueObject.setSelectOid(selectOid);
				bfpValueObject.setSelectType(type);
			}
		}
		
		// Any company that is not a group company is cleared from the new record.
		if( bfpValueObject.getCompany()!= null && !bfpValueObject.getCompany().isGroup()){
			bfpValueObject.setCompany(null);
		}
	}
	@Override
	public void modify() throws BfpException{
		super.modify();
		
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
	}
	
	public void removePT() throws BfpException {
		// Marks the request as a UI event before the record is loaded.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		PropertyTypeVO bfpValueObject = (PropertyTypeVO)this.findByPrimaryKey("PropertyTypeVO", oid);
		// The loaded record gets oprStatus 3 and is then passed to the "remove" service, typed as
		// IBfpValueObject.
		bfpValueObject.setOprStatus((short) 3);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		InvokeCtrlService("remove", paramList);
		// Sets returnValue true for the page; descendants are not touched here, unlike cancelPT.
		this.addInitData("returnValue", true);
	}
	
	public void cancelPT()throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		PropertyTypeVO PropertyType = (PropertyTypeVO)this.findByPrimaryKey("PropertyTypeVO", oid);
		//只用在非废除才能够废除
		checkStatus(PropertyType, (short) 1);
		
		PropertyType.setOprStatus((short) 7);//设为废除状态
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(PropertyType);
		param.setParamType(IBasicDataVO.class);
		paramList.add(param);
		
		// The parent is cancelled first, then its descendants are cancelled through the cascade.
		InvokeCtrlService("cancel", paramList);
		cancelListPT(PropertyType.getStruId(), true);
		this.addInitData("returnValue", true);
	}
	
	public void unCancelPT()throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		PropertyTypeVO PropertyType = (PropertyTypeVO)this.findByPrimaryKey("PropertyTypeVO", oid);
		//只用在作废才能进行还原
		checkStatus(PropertyType, (short) 2);
		
		PropertyType.setOprStatus((short) 3);//启用
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(PropertyType);
		param.setParamType(IBasicDataVO.class);
		paramList.add(param);
		
		// The parent is restored first, then the descendants that are still cancelled are
		// restored.
		InvokeCtrlService("unCancel", paramList);
		cancelListPT(PropertyType.getStruId(), false);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Selects descendants whose struId is longer than the given one and starts with it, e.g. "01"
	 * matches "0101" and "010203" but not "01" or "02". The query keeps only rows still in the
	 * source status (3 when cancelling, 7 when restoring), so rows already in the target state are
	 * skipped. Each row is checked, given its new status, and sent to its own service call.
	 */
	@SuppressWarnings("unchecked")
	public void cancelListPT(String struId, boolean cancel) throws BfpException{
		
			
		// 查询字串
		String hql = " from PropertyTypeVO PropertyTypeVO where length(PropertyTypeVO.struId) > " + struId.length() + 
		             " and  PropertyTypeVO.struId like '" + quoteLiteral(struId) +  "%' ";
		if(cancel){
			hql = hql + " and PropertyTypeVO.status = 3 ";
		}else{
			hql = hql + " and PropertyTypeVO.status = 7 ";
		}
		List list = this.findByHQL(hql);
		// A null or empty result leaves the method without any service call.
		if(list != null && !list.isEmpty()){	
			for(Iterator it = list.iterator();it.hasNext();){
				PropertyTypeVO PropertyType = (PropertyTypeVO)it.next();
				if(cancel){
					checkStatus(PropertyType, (short) 1);
					PropertyType.setOprStatus((short) 7);//设为废除状态
				}else{
					checkStatus(PropertyType, (short) 2);
					PropertyType.setOprStatus((short) 3);//启用
				}
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(PropertyType);
				param.setParamType(IBasicDataVO.class);
				paramList.add(param);
				if(cancel){
					InvokeCtrlService("cancel", paramList);
				}else{
					InvokeCtrlService("unCancel", paramList);
				}
			}
		}
	}
	/**
	 * Doubles single quotes so the struId stays inside the HQL string literal, e.g. a'b becomes
	 * a''b.
	 */
	private static String quoteLiteral(String value) {
		return value.replace("'", "''");
	}

	@Override
	public void exportTemplateFile() throws BfpException {
	
		// When grid is "true", a fixed template file name is returned and the parent export is not
		// run.
		if("true".equals(this.getParameter("grid"))){
			this.addInitData("exportFilePath", "PropertyTypeTemplate.xlsx");
			return; 
		}else{
			super.exportTemplateFile();
		}
	}
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
}
