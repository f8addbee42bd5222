/*
 * Drives the edit screen for a rent split/merge request: it builds the value object from request
 * data, reacts to company, project, building and room changes by rebuilding the operating object
 * and re-running initEditUI, and reshapes both the action bar and the line table by
 * splitMergeType. Each change handler registers its object through addInitData("oprValueObject")
 * and enrollOprValueObject, which onExecute then detects in order to trim the building list to
 * status 3 buildings of the current project. The activity context is the shared state: it holds
 * the chosen company, a per-project building cache, and the prompt parameters and where clause
 * that setQeruySchemeParam prepares for the room picker.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.help.BusinessHelper;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSplitMergeVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

/**
 * 标 题：拆分合并申请主Main类
 */
public class RentSplitMergeMain extends PHdVoucherMain implements IRentSplitMergeMain{

	/**
	 * Names the detail collection edited on this voucher; it is the same table property that
	 * getTableMUIItem customises.
	 */
	public String getEditDetailProperty() {
		return  "rentSplitMergeLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Building and room changes resolve to the mntInput result; every other action code falls
		// through to the superclass.
		if("changeRoom".equals(action.getCode())||"changeBuilding".equals(action.getCode())){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Method changeCompany.
	 * 更改公司
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Dropping lastCompany and lastProject before storing the new company discards selections
		// remembered under the previous company.
		getBfpActivityContext().remove("lastCompany");
		getBfpActivityContext().remove("lastProject");
		CompanyVO company=getValueObject().getCompany();
		getBfpActivityContext().put("company", company);
		// splitMergeType must already be set on the current object, because the Short is unboxed
		// into a primitive.
		short splitMergeType=(Short)BfpBeanUtils.getValueByProperty(getValueObject(), "splitMergeType");
		// A fresh object is built instead of editing the current one, so only company and
		// splitMergeType survive the change and every other field starts from createNewValueObject
		// defaults.
		RentSplitMergeVO oprValueObject = (RentSplitMergeVO) this
		.createNewValueObject();
		oprValueObject.setCompany(company);
		oprValueObject.setSplitMergeType(splitMergeType);
		this.enrollCompany(company);
		this.setCompany(company);
		// 完成项目选择后，继续保存数据
		this.setContinueSave();
		this.addInitData("oprValueObject", oprValueObject);
		this.enrollOprValueObject(oprValueObject);
		this.initEditUI();
	}
	
	@Override
	public void changeProject() throws BfpException {
		ProjectVO project=(ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		short splitMergeType=(Short)BfpBeanUtils.getValueByProperty(getValueObject(), "splitMergeType");
		RentSplitMergeVO oprValueObject=(RentSplitMergeVO)this.createNewValueObject();
		// With no project chosen the new object has none, so afterInitialData later falls back to
		// the first entry of the project list.
		if(project!=null){
			BfpBeanUtils.setValue(oprValueObject, "project", project, new Class[]{IProjectVO.class});
		}
		oprValueObject.setSplitMergeType(splitMergeType);
		this.addInitData("oprValueObject", oprValueObject);
		this.enrollOprValueObject(oprValueObject);
		this.initEditUI();
	}
	
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property){
		// Rewrites the action bar: existing create actions are removed, and visible split and
		// merge actions are gathered to become the sub-actions of one new create action.
		if(actionList!=null){
			List subActions=new ArrayList();
			for(Iterator it=actionList.iterator();it.hasNext();){
				MActivityAction activityAction=(MActivityAction)it.next();
				if("create".equals(activityAction.getMAction().getCode())){
					it.remove();
				}
				// Hidden split or merge actions are not collected and stay in the list unchanged.
				if(!activityAction.isHide()&&("split".equals(activityAction.getMAction().getCode())||"merge".equals(activityAction.getMAction().getCode()))){
					subActions.add(activityAction);
				}
			}
			// When no visible split or merge action exists, no create is added back, so the list
			// ends up with no create action at all.
			if(subActions.size()>0){
				MActivityAction create=new MActivityAction();
				MAction mAction=new MAction();
				mAction.setCode("create");
				mAction.setName("新建");
				create.setMAction(mAction);
				// The synthetic create is always permitted and put first, e.g. [create, split,
				// merge, save] becomes [create with sub-actions split and merge, save].
				create.setPermission(true);
				create.setAddInfo("subActions", subActions);
				actionList.removeAll(subActions);
				actionList.add(0, create);
			}
		}
		return super.getActionListGroup(actionList, mui, property);
	}

	@Override
	public void create() throws BfpException {
		super.create();
		RentSplitMergeVO vo=(RentSplitMergeVO)this.getValueObject();
		// splitMergeType is read from the request parameter, not from the value object, so the
		// caller must pass it when creating.
		short splitMergeType=NumberUtils.getShort(getParameter("splitMergeType"));
		vo.setSplitMergeType(splitMergeType);
		vo.setGestor(getUser().getStaff());
		// Type 2 vouchers start with a preset money name and unitTime and measurement both 1;
		// other types keep what super.create left.
		if(splitMergeType==2){
			MoneyNameVO money=new MoneyNameVO();
			money.setOid("RISBFP00FDY0000001");
			money.setName("租金");
			vo.setMoneyName(money);
			vo.setUnitTime((short)1);
			vo.setMeasurement((short)1);
		}
	}
	
	public void changeBuilding() throws BfpException{
		RentSplitMergeVO value=(RentSplitMergeVO)getValueObject();
		// Clearing the room drops any room picked under the old building; the room-derived fields
		// stay as they were.
		value.setRoom(null);
		this.addInitData("oprValueObject",value);
		this.enrollOprValueObject(value);
		this.initEditUI();
	}
	
	public void changeRoom() throws BfpException{
		RentSplitMergeVO value=(RentSplitMergeVO)getValueObject();
		RoomVO room=value.getRoom();
		// Copies the room's descriptive and area fields onto the voucher; when the room is
		// cleared, object fields become null and level, layer and unit numbers become 0.
		value.setFitmentStandard(room==null?null:room.getFitmentStandard());
		value.setOrientation(room==null?null:room.getOrientation());
		value.setSight(room==null?null:room.getSight());
		value.setPropertyType(room==null?null:room.getPropertyType());
		value.setRoomModel(room==null?null:room.getRoomModel());
		value.setBuildArea(room==null?null:room.getBuildArea());
		value.setInnerArea(room==null?null:room.getInnerArea());
		value.setRentArea(room==null?null:room.getRentArea());
		value.setLevelNo(room==null?0:room.getLevelNo());
		value.setLayerNo(room==null?0:room.getLayerNo());
		value.setUnitNo(room==null?0:room.getUnitNo());
		value.setLayerCode(room==null?null:room.getLayerCode());
		value.setRoomName(room==null?null:room.getName());
		this.addInitData("oprValueObject",value);
		this.enrollOprValueObject(value);
		this.initEditUI();
	}
	
	@Override
	public void initEditUI() throws BfpException{	
		super.initEditUI();
		
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		// Only the rentSplitMergeLine table is adjusted, and the changes are made on a clone of
		// the item the superclass returns.
		if("rentSplitMergeLine".equals(property)){
			MSubClassItem item=(MSubClassItem)super.getTableMUIItem(property);
			try{
				item=(MSubClassItem)item.clone();
			}catch(CloneNotSupportedException e){
				e.printStackTrace();
			}
			RentSplitMergeVO vo=(RentSplitMergeVO)getValueObject();
			for(Iterator it=item.getMSubPropertyItemList().iterator();it.hasNext();){
				MSubPropertyItem sub=(MSubPropertyItem)it.next();
				String prop=sub.getMProperty().getCode();
				// Type 1 gives the room and main columns width 0; any other type gives the
				// newRoom, push and pricing columns width 0, leaves room and main as they are, and
				// makes every remaining column read-only.
				if(vo.getSplitMergeType()==1){
					if("room".equals(prop)){
						sub.setWidth(0);
					}else if("main".equals(prop)){
						sub.setWidth(0);
					}
				}else{
					if("newRoom".equals(prop)){
						sub.setWidth(0);
					}else if("push".equals(prop)){
						sub.setWidth(0);
					}else if("moneyName".equals(prop)){
						sub.setWidth(0);
					}else if("unitPrice".equals(prop)){
						sub.setWidth(0);
					}else if("measurement".equals(prop)){
						sub.setWidth(0);
					}else if("unitTime".equals(prop)){
						sub.setWidth(0);
					}else if("totalMoney".equals(prop)){
						sub.setWidth(0);
					}else if("room".equals(prop)||"main".equals(prop)){
						
					}else{
						sub.setReadOnly(true);
					}
				}
			}
			return item;
		}else{
			return super.getTableMUIItem(property);
		}
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		// Only actions that registered an operating object through addInitData trigger the
		// building filter.
		if(hasInitData("oprValueObject")){
			afterInitialData();
		}
	}
	
	private void afterInitialData() throws BfpException {
		List list=(List)findValue("building");
		RentSplitMergeVO vo=(RentSplitMergeVO)this.getValueObject();
		String project=null;
		// Without a voucher project the first node of the project list is used, so that list must
		// then exist and be non-empty.
		if(vo==null||vo.getProject()==null){
			List l=(List)findValue("project");
			Node node=(Node)l.get(0);
			project=node.getKey();
		}else{
			project=vo.getProject().getOid();
		}
		// Building oids are cached per project under the buiding@ key, so later calls for the same
		// project reuse the list instead of querying again.
		List<String> oids=(List<String>)getBfpActivityContext().get("buiding@"+project);
		if(oids==null){
			// Each result row is a list whose first column is the oid; only buildings with status
			// 3 in the project are listed.
			List rs=BusinessHelper.instance().query().findBySQL("select fOid from TBuilding where fStatus=3 and fProject=?", new Object[]{project});
			oids=new ArrayList<String>();
			for(int i=0,len=rs.size();i<len;i++){
				oids.add((String)((List)rs.get(i)).get(0));
			}
			getBfpActivityContext().put("buiding@"+project, oids);
		}
		// Building nodes missing from the oid list are removed in place, e.g. nodes A, B, C with
		// oids [A, C] leave A and C.
		if(list!=null){
			for(Iterator it=list.iterator();it.hasNext();){
				Node node=(Node)it.next();
				if(!oids.contains(node.getKey())){
					it.remove();
				}
			}
		}
		
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		RentSplitMergeVO vo=(RentSplitMergeVO)this.getValueObject();
		String component=this.getParameter("component");
		// Only the room picker gets these settings: company and project are passed as prompt
		// criteria and shown read-only.
		if("room".equals(component)){
			Map params=new HashMap();
			params.put("company", vo.getCompany());
			params.put("project", vo.getProject());
			getBfpActivityContext().put("promptParam", params);
			Map readonly=new HashMap();
			readonly.put("company", "readonly");
			readonly.put("project", "readonly");
			getBfpActivityContext().put("viewSchemeStatus", readonly);
			// Keeps rooms with status 3, rentStatus 1 or 2 and whetherRent 1 in the voucher's
			// project, which must be set here; the building condition is added only when a
			// building is chosen.
			String where=" and RoomVO.status=3 and RoomVO.rentStatus in(1,2) and RoomVO.whetherRent=1"+
			" and RoomVO.project.oid = '"+quoteLiteral(vo.getProject().getOid())+"' ";
			if(vo.getBuilding()!=null){
				where+=" and RoomVO.building.oid='"+quoteLiteral(vo.getBuilding().getOid())+"' ";
			}
			where+="and (select count(*) from RentSplitMergeVO vo inner join vo.rentSplitMergeLine line where vo.status=2 and (vo.splitMergeType=1 and vo.room=RoomVO or vo.splitMergeType=2 and line.room=RoomVO))=0";
			// The subquery also excludes any room already used by a voucher with status 2, either
			// as the header room of a type 1 voucher or as a line room of a type 2 voucher.
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	
	private static String quoteLiteral(String value){
		// Doubles each single quote so the value stays inside the quoted literal, e.g. a'b becomes
		// a''b; null is returned as null.
		return value==null?null:value.replace("'", "''");
	}
	
	public void getRoomInfo() throws BfpException{
		// Answers an ajax call with the room's attributes as JSON; the oid parameter must name an
		// existing room, and reference fields are sent as their oids or null.
		this.setAjaxEvent(true);
		String oid=getParameter("oid");
		RoomVO room=(RoomVO)BusinessHelper.instance().query().findByPrimaryKey("RoomVO", oid);
		Map map=new HashMap();
		map.put("sight", room.getSight()==null?null:room.getSight().getOid());
		map.put("orientation", room.getOrientation()==null?null:room.getOrientation().getOid());
		map.put("fitmentStandard", room.getFitmentStandard()==null?null:room.getFitmentStandard().getOid());
		map.put("roomModel", room.getRoomModel()==null?null:room.getRoomModel().getOid());
		map.put("propertyType", room.getPropertyType()==null?null:room.getPropertyType().getOid());
		map.put("unitNo", room.getUnitNo());
		map.put("layerNo", room.getLayerNo());
		map.put("layerCode",room.getLayerCode());
		map.put("levelNo", room.getLevelNo());
		map.put("buildArea", room.getBuildArea());
		map.put("innerArea", room.getInnerArea());
		map.put("rentArea", room.getRentArea());
		String s=Jacksons.toJson(map);
		this.write(s);
	}
}
