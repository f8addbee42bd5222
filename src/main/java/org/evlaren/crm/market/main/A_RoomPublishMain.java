/*
 * Publishes rooms for sale and recalls them, either for a selection or in batches by building.
 * Room status 1 is treated as not published and 2 as published. Single publish stores the selected
 * rooms in the session and shows the first one as a form; publishSave later applies that form to
 * all of them. Batch screens build a room form whose building lines come from the project, then
 * the save methods find matching rooms by building oid and update them through the updateRoomsSave
 * service, adding the results to queryList.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomBuildingLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * <p>
 * 标题: 房间放盘
 * </p>
 * <p>
 * 描述: 房间放盘模块Main
 * </p>
 */
public class A_RoomPublishMain extends PHdBasicDataMain implements IA_RoomPublishMain {

	private static final String PUBLISH_OPERATE = "publish";
	private static final String PUBLISHSAVE_OPERATE = "publishSave";
	private static final String RECALL_OPERATE = "recall";

	public String getEditDetailProperty() {
		return "roomBuildingLine";
	}

	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		// The project, company and building-line change actions map to the batchPublish or
		// batchRecall result, so each side's helper actions share that side's batch result.
		if (code.equals("publish")) {
			return PUBLISH_OPERATE;
		} else if (code.equals("batchPublish")) {
			return "batchPublish";
		} else if (code.equals("batchRecall")) {
			return "batchRecall";
		} else if ("setPublishRoombuildingLine".equals(code)){
			return "batchPublish";
		} else if ("changePublishProject".equals(code)){
			return "batchPublish";
		} else if ("changePublishCompany".equals(code)){
			return "batchPublish";
		} else if ("setRecallRoombuildingLine".equals(code)){
			return "batchRecall";
		} else if ("changeRecallProject".equals(code)){
			return "batchRecall";
		} else if ("changeRecallCompany".equals(code)){
			return "batchRecall";
		} else
			return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// publish is tested in its own if. After publish() runs, the code still reaches the
		// else-if chain and, matching none of its codes, calls super.execAction.
		if (code.equals("publish")) {
			publish();
		}
		if (code.equals(PUBLISHSAVE_OPERATE)) {
			publishSave();
		} else if (code.equals(RECALL_OPERATE)) {
			recall();
		} else if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			// For users who are not admins, the status filter is put into the context keyed by
			// login number plus activitycode before the inherited query runs.
			if (!(getUser().isAdmin())) {
				this.getBfpMainContext().getContext(
						this.getLoginNo() + this.getParameter("activitycode"))
						.put("paramCustomWhere", getQueryCustomWhereValue());
			}
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Only the RoomSalePublishQuery scheme gets the filter, and only for non-admin users.
		if (queryScheme.getCode().equals("RoomSalePublishQuery")) {
			if (!(getUser().isAdmin())) {// 非管理员登录时增加customWhere条件
				queryScheme.setValue("customWhere", getQueryCustomWhereValue());
			}
		}
		return super.find(queryScheme);
	}

	public String getQueryCustomWhereValue() {
		// Limits results to rooms with status 1 or 2; the leading and joins the filter onto an
		// existing condition.
		String result = " and (RoomVO.roomStatus = '1' or RoomVO.roomStatus = '2' ) ";
		return result;
	}

	@SuppressWarnings("deprecation")
	public void publish() throws BfpException {
		RoomVO room = null;
		List rooms = this.getCurrentValueObjects();
		// A null or empty selection does nothing. Any room with status above 1 aborts before the
		// session is touched, so if the second of three rooms has status 2, nothing is stored.
		if (rooms != null && rooms.size() > 0) {
			for (Iterator it = rooms.iterator(); it.hasNext();) {
				RoomVO temproom = (RoomVO) it.next();
				if(temproom.getRoomStatus() > 1)
					throw new BizException(temproom.getCode()+"房屋已经放盘,请勿重复放盘!");
			}
			// The full selection is kept in the session for publishSave; only the first room is
			// shown and edited as the form.
			getSession().put("publishingrooms", rooms);
			room = (RoomVO) rooms.get(0);
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			// The initialData entry in the activity context is cleared and the first room's
			// company is set before initialData() runs.
			getBfpActivityContext().put("initialData", null);
			setCompany(room.getCompany());
			initialData();
			room.setOprStatus((short) 2);
			enrollOprValueObject(room);
			getUser().getName();
			addInitData("oprValueObject", room);
		}
	}

	public void publishSave() throws BfpException {
		RoomVO room = (RoomVO) this.getValueObject();
		// The list comes from the session entry filled by publish, so publish must run first in
		// the same session; without it nothing is saved.
		List rooms = (List) this.getSession().get("publishingrooms");
		if (rooms != null && !rooms.isEmpty() && rooms.size() > 0) {
			room.setRoomStatus((short) 2);
			saveRooms(rooms, room);
		}
		// The session entry is removed whether or not rooms were saved, so a second publishSave
		// saves nothing.
		this.getSession().remove("publishingrooms");
		// 这里需要将所保存的房间加载到画面上
		this.getBfpActivityContext().updateItem("queryList", room);
	}
	public void recall() throws BfpException {
		List rooms = this.getCurrentValueObjects();
		if (rooms != null && rooms.size() > 0) {			
			for (Iterator it = rooms.iterator(); it.hasNext();) {
				RoomVO temproom = (RoomVO) it.next();				
				// Only rooms with status 2 can be recalled; any other status aborts before any
				// room is changed.
				if (temproom.getRoomStatus() != 2)					
					throw new BizException(temproom.getCode()+"房屋未经放盘,无需收回!");
			}
			// Each room is set to status 1 and sent to the publishSave service on its own, one
			// call per room.
			for(int i=0; i<rooms.size(); i++){
				RoomVO roomInstance = (RoomVO)rooms.get(i);
				roomInstance.setOprStatus((short) 2);
				roomInstance.setRoomStatus((short) 1);
				List paramList = new ParamList();
				ServiceParam param = new ServiceParam();
				param.setParam(roomInstance);
				param.setParamType(RoomVO.class);
				paramList.add(param);
				InvokeCtrlService("publishSave", paramList);
			}
		}
	}
	
	/**
	 * 校验所选房屋是否都未放盘
	 * @throws BizException
	 */
	public void checkedPublishStatus() throws BizException{
		this.setUiEvent(true);
		RoomVO room = null;
		List rooms = this.getCurrentValueObjects();
			// Uses the same status rule as publish: the first room with status above 1 throws;
			// otherwise returnValue isOK is sent.
			for (Iterator it = rooms.iterator(); it.hasNext();) {
				RoomVO temproom = (RoomVO) it.next();
				if(temproom.getRoomStatus() > 1)
					throw new BizException(temproom.getCode()+"房屋已经放盘,请勿重复放盘!");
			}
			this.addInitData("returnValue", "isOK");
	}
	/**
	 * 校验所选房屋是不是都是收回状态
	 * @throws BizException
	 */
	public void checkedRecallStatus() throws BizException{
		this.setUiEvent(true);
		List rooms = this.getCurrentValueObjects();
		if (rooms != null && rooms.size() > 0) {
			for (Iterator it = rooms.iterator(); it.hasNext();) {
				RoomVO temproom = (RoomVO) it.next();				
				// isOK is sent only when the selection is non-empty and every room has status 2.
				if (temproom.getRoomStatus() != 2)					
					throw new BizException(temproom.getCode()+"房屋未经放盘,无需收回!");
			}
			this.addInitData("returnValue", "isOK");
		}
	}

	public void changePublishCompany() throws BfpException {
		// The chosen company is kept in the activity context and set on a fresh room form, which
		// replaces the form being edited.
		CompanyVO company = this.getValueObject().getCompany();
		this.getBfpActivityContext().put("company", company);
		RoomVO vo = (RoomVO) createNewValueObject();
		vo.setCompany(company);
		enrollCompany(company);
		setContinueSave();
		getUser().getName();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	public void changePublishProject() throws BfpException {
		// The fresh room form takes over only the project and then gets building lines of type 2;
		// with no project chosen, it gets an empty line list.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		RoomVO vo = (RoomVO) createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(vo, "project",project,new Class[]{IProjectVO.class});
		}
		getUser().getName();
		vo = setRoombuildingLine(vo, (short) 2);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}

	public void changeRecallCompany() throws BfpException {
		CompanyVO company = this.getValueObject().getCompany();
		this.getBfpActivityContext().put("company", company);
		RoomVO vo = (RoomVO) createNewValueObject();
		vo.setCompany(company);
		enrollCompany(company);
		setContinueSave();
		getUser().getName();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}

	public void changeRecallProject() throws BfpException {
		// Same as changePublishProject, but building lines are loaded with type 1 for recall.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		RoomVO vo = (RoomVO) createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(vo, "project",project,new Class[]{IProjectVO.class});
		}
		getUser().getName();
		vo = setRoombuildingLine(vo, (short) 1);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	public void batchPublish() throws BfpException {
		RoomVO room = (RoomVO) createNewValueObject();
		getUser().getName();
		enrollOprValueObject(room);
		addInitData("oprValueObject", room);
		initEditUI();
	}
	public void batchRecall() throws BfpException {
		RoomVO room = (RoomVO) createNewValueObject();
		getUser().getName();
		enrollOprValueObject(room);
		addInitData("oprValueObject", room);
		initEditUI();
	}
	
	/**
	 * 批量放盘时,选择项目后根据楼栋的关键字集合来载入所有的楼栋
	 * 
	 * @throws BfpException
	 */
	public void setPublishRoombuildingLine() throws BfpException {
		this.setUiEvent(true);
		RoomVO room = (RoomVO) this.getValueObject();
		// Replaces the building lines of the form being edited with those of its project, using
		// type 2 for publish.
		room = setRoombuildingLine(room, (short) 2);
		enrollOprValueObject(room);
		addInitData("oprValueObject", room);
		addInitData("returnValue", true);
	}
	
	/**
	 * 批量收回时,选择项目后根据楼栋的关键字集合来载入所有的楼栋
	 * 
	 * @throws BfpException
	 */
	public void setRecallRoombuildingLine() throws BfpException {
		this.setUiEvent(true);
		RoomVO room = (RoomVO) this.getValueObject();
		room = setRoombuildingLine(room, (short) 1);
		enrollOprValueObject(room);
		addInitData("oprValueObject", room);
		addInitData("returnValue", true);
	}
	
	/**
	 * 根据值对象的项目来载入楼栋
	 * 
	 * @throws BfpException
	 */
	public RoomVO setRoombuildingLine(RoomVO room, short type) throws BfpException {
		List<BuildingVO> roomBuildingLines = null;
		Collection<RoomBuildingLineVO> col = new ArrayList<RoomBuildingLineVO>();
		// Lines come from the findBuildingByLineProject service, given the project and the type.
		// Each returned building adds one line linked to the room. A null entry still adds an
		// empty line, and a missing property type or structure becomes an empty string. Without a
		// project, the room's lines are replaced by an empty collection.
		if (room.getProject() != null) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(room.getProject(), ProjectVO.class));
			splist.add(new ServiceParam(type, Short.TYPE));
			roomBuildingLines = (List<BuildingVO>) InvokeCtrlService("findBuildingByLineProject", splist);
			if (roomBuildingLines != null && !roomBuildingLines.isEmpty()) {
				for (BuildingVO linevo : roomBuildingLines) {
					RoomBuildingLineVO roombuildingline = new RoomBuildingLineVO();
					if (linevo != null) {
						roombuildingline.setParent(room);
						roombuildingline.setBuilding(linevo);
						roombuildingline.setPropertyType(linevo.getPropertyType()==null?"":linevo.getPropertyType().getName());
						roombuildingline.setRoomQuantity(linevo.getRoomQuantity());
						roombuildingline.setStructure(linevo.getStructure()==null?"":linevo.getStructure().getName());
					}
					col.add(roombuildingline);
				}
			}
		}

		room.setRoomBuildingLine(col);
		room.setOprStatus((short) 2);
		return room;
	}
	
	/**
	 * 批量保存
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void BatchPublishSave()throws BfpException{
		RoomVO room = (RoomVO) this.getValueObject();
		String oids = this.getParameter("oids");
		// Each comma-separated oid is matched against the form's building lines, and an oid with
		// no match adds null to the list. The list is then turned back into the oids string by
		// CollectionUtils.toString with an expression over building.oid, so the service receives
		// building oids rather than line oids.
		if(oids!=null&&!"".equals(oids)){
			String[] oidar =oids.split(",");
			List list = new ArrayList();
			for(int i=0;i<oidar.length;i++){
				Object obj = findBuildingLine(room.getRoomBuildingLine(), oidar[i]);
				list.add(obj);
			}
			oids =CollectionUtils.toString(list, "\"'\"+building.oid+\"'\"");
		}
		// A null or empty oids value is passed to the service unchanged.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(oids, String.class));
		List<RoomVO> list = (List<RoomVO>) InvokeCtrlService("findUnPublishedRoomsByBuildingOids", splist);
		// The form, set to status 2, is sent with the found unpublished rooms to saveRooms, and
		// the returned rooms are added to queryList.
		if(list != null && !list.isEmpty() && list.size() > 0){
			room.setRoomStatus((short) 2);
			List<RoomVO> list_=saveRooms(list, room);
			setQueryList(list_);
		}
	}
	
	/**
	 * 批量收回
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void BatchRecallSave()throws BfpException{
		RoomVO room = (RoomVO) this.getValueObject();
		String oids = this.getParameter("oids");
		if(oids!=null&&!"".equals(oids)){
			String[] oidar =oids.split(",");
			List list = new ArrayList();
			for(int i=0;i<oidar.length;i++){
				Object obj = findBuildingLine(room.getRoomBuildingLine(), oidar[i]);
				list.add(obj);
			}
			oids =CollectionUtils.toString(list, "\"'\"+building.oid+\"'\"");
		}
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(oids, String.class));
		// Same flow as BatchPublishSave, but rooms come from findUnSellRoomsByBuildingOids and the
		// form is set to status 1.
		List<RoomVO> list = (List<RoomVO>) InvokeCtrlService("findUnSellRoomsByBuildingOids", splist);
		if(list != null && !list.isEmpty() && list.size() > 0){
			room.setRoomStatus((short) 1);
			List<RoomVO> list_ = saveRooms(list, room);
			setQueryList(list_);
		}
	}
	public List<RoomVO> saveRooms(List<RoomVO> list,RoomVO room)throws BfpException{
		// Sends the room list together with the form room to the updateRoomsSave service and
		// returns the list the service gives back.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(list, List.class));
		splist.add(new ServiceParam(room, RoomVO.class));
		return (List<RoomVO>)InvokeCtrlService("updateRoomsSave", splist);
	}
	
	private Object findBuildingLine(Collection<?> lines, String oid) throws BfpException {
		if (lines != null) {
			for (Object line : lines) {
				// Returns the first line whose oid property equals the given oid. Null lines are
				// skipped, and a null collection or no match gives null.
				if (line != null && oid.equals(BfpBeanUtils.getValueByProperty(line, "oid")))
					return line;
			}
		}
		return null;
	}

	public void setQueryList(List<RoomVO> list){
		// Each room is added to queryList one at a time; a null or empty list adds nothing.
		if(list != null &&list.size()>0){
			for(RoomVO room:list){
				this.getBfpActivityContext().addItem("queryList", room);
			}
		}else{
			return;
		}
	}

}
