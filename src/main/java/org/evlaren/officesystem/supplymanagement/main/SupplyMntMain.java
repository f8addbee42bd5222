/*
 * Maintains supply records in a screen with a supply-type tree. execAction runs querySupply or
 * queryAll for their action codes and passes other codes to the superclass; after any action that
 * finishes without an exception, it rebuilds the tree data. querySupply stores the selected type
 * under "nowNode" in the activity context, and queryNode and createNewValueObject both read that
 * value. create and modify put an HTML option list of all measure units into the session under
 * "measureUnitList", and save maps the submitted option back to a MeasureUnitVO.
 */
package org.evlaren.officesystem.supplymanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SupplyMntMain extends GeneralBasicDataMain implements ISupplyMntMain {


	@Override
	public void execAction(MAction action) throws BfpException {

		 // An exception from any branch propagates, so the tree rebuild below is skipped for a
		 // failed action.
		 if (action.getCode().equals("querySupply")) {
			 this.querySupply();
	      }else if (action.getCode().equals("queryAll")) {
			 this.queryAll();
	      }else{
			super.execAction(action);
	      }
		
		this.initMyTreeData();
		
	}
	
	public void querySupply() throws BfpException{

		
		List paramList = new ArrayList();
		List paramList1 = new ArrayList();
		
		ServiceParam param1 = new ServiceParam();
		param1.setParam(this.getParameter("oid"));
		param1.setParamType(String.class);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(new SupplyTypeVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		
		// Order matters: the class code comes first, then the oid of the clicked tree node.
		paramList1.add(param2);
		paramList1.add(param1);
		
		List bfpValueObject = null;
		SupplyTypeVO sqvo = null;
		try {
			sqvo = (SupplyTypeVO)this.InvokeCtrlService("findByPrimaryKey",
					paramList1);
			ServiceParam param3 = new ServiceParam();
			// Supplies are looked up by the type's struId, not by its oid.
			param3.setParam(sqvo.getStruId());
			param3.setParamType(String.class);
			paramList.add(param3);
			bfpValueObject = (List)this.InvokeCtrlService("findBySupplyType",
					paramList);
		} catch (BfpException e) {
			// Rethrown, so "queryList" and "nowNode" keep their earlier values when a lookup
			// fails.
			throw e;
		}
		this.getBfpActivityContext().put("queryList", bfpValueObject);
		this.getBfpActivityContext().put("nowNode", sqvo);
		
	}

	public void queryAll() throws BfpException{
		
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		// Lists every supply regardless of type and leaves "nowNode" unchanged.
		param1.setParam(new SupplyVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		List bfpValueObject = null;
		try {
			bfpValueObject = (List)this.InvokeCtrlService("findAll",
					paramList);
		} catch (BfpException e) {
			throw e;
		}
		this.getBfpActivityContext().put("queryList", bfpValueObject);
		
	}
	

	private Collection<IBasicDataVO> getAllSupplyTypeByCompany() { //查询所有材料类别

		Collection SpplyTypeList = null;
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new SupplyTypeVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		
			try {
				// Types are fetched again on every call, with no cache; on failure the method
				// returns null.
				SpplyTypeList = (List)this.InvokeCtrlService("findAll",
						paramList);
			} catch (BfpException e) {
				e.printStackTrace();
			}

		

		return SpplyTypeList;
	}
	
	public void initMyTreeData() {
		ActionContext req = ActionContext.getContext();
		Collection SupplyTypeList = getAllSupplyTypeByCompany();
		Collection supplyList =new ArrayList();
		Collection subSupplyList =new ArrayList();
		// When the fetch failed, neither tree key is put into the action context for this request.
		if (SupplyTypeList != null) {
		for (SupplyTypeVO ppv : (List<SupplyTypeVO>)SupplyTypeList) {
			// A struId of four characters or fewer is a root; each child records its parent struId
			// in subOid, e.g. "00010002" gets "0001".
			if (ppv.getStruId().length() <= 4) {
				supplyList.add(ppv);
			} else {
				subSupplyList.add(ppv);
				ppv.setSubOid(ppv.getStruId().substring(0, ppv.getStruId().length() - 4));
			}
		}
		
		req.put("SupplyTypeList", supplyList);
		req.put("subNode", subSupplyList);		
		}

	}
	
	public void queryNode() throws BfpException{
		this.setUiEvent(true);
		// "nowNode" is set only by querySupply, so a tree node must be clicked before a new record
		// can be made.
		SupplyTypeVO pcvo =  (SupplyTypeVO) this.getBfpActivityContext().get("nowNode"); 
		if(pcvo!=null){
			if(pcvo.isLeaf()){
				this.addInitData("returnValue", "true");
				return;
			}else{
				this.addInitData("returnValue", "false");
				throw new BfpException("非叶节点无法新建");
			}
		}else{
			throw new BfpException("请点击树节点");
		}
		
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		SupplyVO sqdvo = (SupplyVO) super.createNewValueObject();
		SupplyTypeVO sqvo = (SupplyTypeVO) this.getBfpActivityContext().get("nowNode");
		sqdvo.setSupplyType(sqvo);
		return sqdvo;
		
	}
	
	
	public void modify() throws BfpException {
		SupplyVO av = (SupplyVO)getCurrentValueObject();
		// No unit is pre-selected if the material has no unit assigned.
		String oid = av.getMeasureUnits() != null ? av.getMeasureUnits().getOid() : null;//获取材料计量单位oid
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String hql = "from MeasureUnitVO";//获取所有计量单位
		// All measure units are loaded again for each modify, create and save.
		List measureUnitList =bfpDao.findByHQL(hql);
		StringBuffer hanlders1 = new StringBuffer();
		if(measureUnitList.size()>0){
			for (int i = 0; i < measureUnitList.size(); i++) {
				MeasureUnitVO muv = (MeasureUnitVO)measureUnitList.get(i);
				// A null oid matches no unit, so no option is marked selected.
				if(muv.getOid().equals(oid)){
					// The material's current unit is pre-selected in the option list; unit names
					// are added with HTML escaping.
					hanlders1.append("<option  value='").append(muv.getOid()).append("' selected>").append(StringUtils.escapeXMLstr(muv.getName())).append("</option>");
				}else{
					hanlders1.append("<option  value='").append(muv.getOid()).append("'>").append(StringUtils.escapeXMLstr(muv.getName())).append("</option>");
				}
				
			}
			
		}
		// The markup is kept in the session, where create writes under the same key.
		ActionContext.getContext().getSession().put("measureUnitList", hanlders1);//将所有计量单位放入session中
		super.modify();
		
	}
	public void create() throws BfpException {
		
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String hql = "from MeasureUnitVO";
		
		List measureUnitList =bfpDao.findByHQL(hql);
		MeasureUnitVO muv = null;
		StringBuffer hanlders1 = new StringBuffer();
		
		if(measureUnitList.size()>0){
			for (int i = 0; i < measureUnitList.size(); i++) {
				muv = (MeasureUnitVO)measureUnitList.get(i);
				// For a new record the first unit in the list is pre-selected.
				if(muv!=null&&i==0){
					hanlders1.append("<option  value='").append(muv.getOid()).append("' selected>").append(StringUtils.escapeXMLstr(muv.getName())).append("</option>");
					
				}else{
					hanlders1.append("<option  value='").append(muv.getOid()).append("'>").append(StringUtils.escapeXMLstr(muv.getName())).append("</option>");	
				}
				
				
			}
			
	
		}
		
		
		ActionContext.getContext().getSession().put("measureUnitList", hanlders1);
		super.create();

		
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		SupplyVO av = (SupplyVO)bfpValueObject;
		// The oid comes from the unit select field of the form.
		String unitoid = this.getParameter("model.oprValueObject.measureUnit_select");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String hql = "from MeasureUnitVO";
		List measureUnitList =bfpDao.findByHQL(hql);
		MeasureUnitVO muv = null;
		// With no submitted oid, or no unit matching it, the record's current measure unit is left
		// unchanged before the superclass saves it.
		if(unitoid != null && measureUnitList.size()>0){
			for (int i = 0; i < measureUnitList.size(); i++) {
				MeasureUnitVO unit = (MeasureUnitVO)measureUnitList.get(i);
				if(unit != null && unitoid.equals(unit.getOid())){
					muv = unit;
					av.setMeasureUnits(muv);
					break;
				}
			}
		}
		return super.save(bfpValueObject);
	}
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	public void initial() throws BfpException {
		super.initial();
	}
	
}
