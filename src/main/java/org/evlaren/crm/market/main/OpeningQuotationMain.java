/*
 * Drives the create, edit, save and check actions of an opening-quotation voucher, whose header
 * holds a company, a project, a boolean type and a collection of room lines. The boolean type is
 * true for 放盘 and false for 收盘, and it sets which room status each step accepts: 1 for 放盘, 2 for
 * 收盘. Room lines reach the voucher through a prompt query or a generated room table, and then the
 * "setRoomDetail" control service. Most UI-event methods finish by setting "returnValue" in the
 * init data. Save and the modify/remove checks reject vouchers whose stored or current status is
 * 2, or 3 while the activity is in process.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.OpeningQuotationLineVO;
import org.evlaren.crm.market.vo.OpeningQuotationVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * Overrides hooks of the voucher base class and adds the room-selection and status-check endpoints
 * called as UI events.
 */
public class OpeningQuotationMain extends PHdVoucherMain implements IOpeningQuotationMain
{
	/**方法功能：返回openingQuotationLine和attachments的详细子对象集合
	 */
	@Override
	public String getEditDetailProperty()
	{
		// Two detail collections in one comma-separated string: the room lines and the
		// attachments.
		return "openingQuotationLine,attachments";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The generateRooms action is routed to the "importRoom" result rather than one named
		// after the action.
		if ("generateRooms".equals(action.getCode())) return "importRoom";
		if ("showInformation".equals(action.getCode())) return "showInformation";
		return super.getExecActionResult(action);
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void initHeaderUI() throws BfpException
	{
		super.initHeaderUI();
		getListMenuName();
	}
	/**
	 * Adds a drop-down menu only to actions whose code is "create". Its two node keys, "1" and
	 * "2", are the type values that create() turns into true (放盘) and false (收盘).
	 */
	public void getListMenuName(){
		getCurrentEditMUI(getMClass());
		List<MActivityAction> actionList = (List<MActivityAction>) getOgnlValueStack().findValue("model.actionList");
		// A null or empty action list returns early, so "actionList" is then not put into the init
		// data either.
		if(actionList==null||actionList.size()<=0)return;
		for(MActivityAction mActivityAction : actionList){
			String code = mActivityAction.getMAction().getCode();
			if("create".equals(code)){
				addInitData(code+"MenuList", "true");
				addInitData(code+"ListWidth", "60");
				List<Node> menus =new ArrayList<Node>();
				menus.add(new Node("1","放盘"));
				menus.add(new Node("2","收盘"));
				addInitData(code+"Lists", menus);		
			}
			
		}
		addInitData("actionList", actionList);
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		OpeningQuotationVO vo = (OpeningQuotationVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff() );
		if(this.getBfpActivityContext().get("type")!=null){
			// Only the string "1" gives true. Any other non-null value gives false, and a missing
			// key leaves the object's default type.
			vo.setType(this.getBfpActivityContext().get("type").toString().equals("1") );//1:放盘
		}
		return vo;
	}
	@Override
	public void create() throws BfpException
	{
		String type = getParameter("type");
		// The request's type is stored under the "type" key that createNewValueObject reads.
		this.getBfpActivityContext().put("type",type);
		super.create();
		OpeningQuotationVO vo = (OpeningQuotationVO) this.getValueObject();
		// Sets the type again on the created object: only "2" gives false. Null, empty or any
		// other value gives true, so a request without a type opens as 放盘.
		if(StringUtils.isNotEmpty(type) && type.equals("2"))
		{
			vo.setType(false);
		}else{
			vo.setType(true);
		}
		
		// With preselected rooms, company and project come from the project loaded by the
		// "project" key. The rooms are then added through getSelectedRoom before the two fields
		// are enrolled.
		if(this.getParameter("roomOids")!=null){
			String projectoid =this.getParameter("project");
			if(StringUtils.isNotEmpty(projectoid)){
				ProjectVO project = (ProjectVO)this.findByPrimaryKey("ProjectVO",projectoid);
				if(project!=null){
					vo.setCompany(project.getCompany() );
					vo.setProject(project);
				}
			}
			this.getSelectedRoom();
			this.setCompany(vo.getCompany());
			this.enrollComponentStatus("model.oprValueObject.company", true, true);	
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		
		this.initEditUI();
	}
	@Override
	public void modify() throws BfpException
	{
		super.modify();
		OpeningQuotationVO vo = (OpeningQuotationVO) this.getValueObject();
		// Copies each line's room status from its room onto the line. Every line must therefore
		// have a non-null room.
		if(vo.getLine("openingQuotationLine")!=null && !(vo.getLine("openingQuotationLine").isEmpty() )){
			Iterator<OpeningQuotationLineVO> it =vo.getLine("openingQuotationLine").iterator();
			while(it.hasNext()){
				OpeningQuotationLineVO line =it.next();
				//增加列表某些属性值
				line.setRoomStatus(line.getRoom().getRoomStatus());
				
			}
		}
		
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	@Override
	public void showInformation()throws BfpException
	{
		super.showInformation();
	}
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		this.parseModeal();
		OpeningQuotationVO vo = (OpeningQuotationVO)bfpValueObject;
		// The checks run only for objects with oprStatus 2 and a non-empty oid. Otherwise the call
		// goes straight to super.save.
		if(vo!=null && vo.getOprStatus()==2 && StringUtils.isNotEmpty(vo.getOid())){
			List list =null;
			// Each single quote is doubled before the oid is placed inside the quoted SQL literal.
			String safeOid = vo.getOid().replace("'", "''");
			//判断是否已被删除，单据是否存在
			String sql = " select foid from tOpeningQuotation where foid='"+safeOid+"' ";
			list =this.findBySQL(sql);
			if(list==null || list.isEmpty()){
				throw new BfpException("本单据已经被删除，请核实！");
			}
			// The effective-status lookup applies only while the activity is in process. Outside a
			// process, a stored status of 3 does not block saving.
			if(this.getMActivity().isInProcess() && vo.getOprStatus()!=3){
				//判断单据是否生效
				sql ="select foid from tOpeningQuotation where fstatus=3 and foid='"+safeOid+"' ";
				list =this.findBySQL(sql);
				if(list!=null && !list.isEmpty()){
					throw new BfpException("本单据已经生效，不允许修改，请核实！");
				}
			}
			
		}
		return super.save(bfpValueObject);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		OpeningQuotationVO vo = (OpeningQuotationVO) this.getValueObject();
		String component = this.getParameter("component");
		// Both the room prompt and room generation need a project and company. For generateRooms,
		// the check is the only extra step before the call reaches the superclass.
		if(StringUtils.isNotEmpty(component) && (component.equals("houseID") || component.equals("generateRooms")) ){
			if(vo.getProject()==null){
				throw new BfpException("请选择项目!");
			}
			if(vo.getCompany()==null){
				throw new BfpException("请选择公司!");
			}
		}
		//houseID
		if(StringUtils.isNotEmpty(component) && component.equals("houseID"))
		{
			Map params =new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			String projectOid = vo.getProject().getOid() == null ? null : vo.getProject().getOid().replace("'", "''");
			// The prompt's extra filter follows the type. 放盘 lists rooms with status 1, 收盘 lists
			// rooms with status 2, and both require whetherSale=1 and the voucher's project.
			if(vo.isType()){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomVO.roomStatus=1 and RoomVO.whetherSale=1 and RoomVO.project='"+projectOid+"'" );
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomVO.roomStatus=2 and RoomVO.whetherSale=1 and RoomVO.project='"+projectOid+"'" );
			}
			
			// Company and project are marked read-only in the prompt's view scheme.
			Map readonly =new HashMap();
			readonly.put("company", true);
			readonly.put("project", true);
			this.getBfpActivityContext().put("viewSchemeStatus", readonly);
			this.addInitData("returnValue", "true");
		}else{
			super.setQeruySchemeParam();
		}
	}
	/**
	 * Fills the building choices, then the column titles, then the room rows. Company and project
	 * must be set, because getBuildingList and getGenerateDataList read their oids without null
	 * checks.
	 */
	public void generateRooms() throws BfpException
	{
		OpeningQuotationVO vo =(OpeningQuotationVO) this.getValueObject();
		this.getBuildingList(vo);
		this.getGenerateTableTitle();
		this.getGenerateDataList();
	}
	/**
	 * Builds ten columns under "roomTitle". The first two are hidden, and the first, named
	 * primary_oid, reads the roomOid path.
	 */
	public void getGenerateTableTitle() throws BfpException
	{
		List result =new ArrayList();
		TableTitle tableTitle = new  TableTitle();
		tableTitle = new  TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("roomOid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		tableTitle = new  TableTitle();
		tableTitle.setName("classCode");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		tableTitle = new  TableTitle();
		tableTitle.setName("building");
		tableTitle.setDisplay("楼座");
		tableTitle.setAlign("left");
		tableTitle.setWidth(70);
		result.add(tableTitle);
		tableTitle = new  TableTitle();
		tableTitle.setName("roomModel");
		tableTitle.setDisplay("户型名称");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);
		tableTitle = new  TableTitle();
		tableTitle.setName("roomName");
	    tableTitle.setDisplay("房号");
	    tableTitle.setAlign("left");
	    tableTitle.setWidth(120);
	    result.add(tableTitle);
		tableTitle = new  TableTitle();
	    tableTitle.setName("roomStatus");
	    tableTitle.setDisplay("房屋状态");
	    tableTitle.setAlign("left");
	    tableTitle.setWidth(80);
	    result.add(tableTitle);
	    tableTitle = new  TableTitle();
	    tableTitle.setName("unitNo");
	    tableTitle.setDisplay("单元");
	    tableTitle.setAlign("right");
	    tableTitle.setWidth(60);
	    result.add(tableTitle);
	    tableTitle = new  TableTitle();
	    tableTitle.setName("layerCode");
	    tableTitle.setDisplay("楼层");
	    tableTitle.setAlign("left");
	    tableTitle.setWidth(60);
	    result.add(tableTitle);
	    tableTitle = new  TableTitle();
	    tableTitle.setName("buildArea");
	    tableTitle.setDisplay("建筑面积");
	    tableTitle.setAlign("right");
	    tableTitle.setWidth(100);
	    result.add(tableTitle);
	    tableTitle = new  TableTitle();
	    tableTitle.setName("innerArea");
	    tableTitle.setDisplay("套内面积");
	    tableTitle.setAlign("right");
	    tableTitle.setWidth(100);
	    result.add(tableTitle);
		this.getBfpActivityContext().put("roomTitle",result);
	}
	public void getGenerateDataList() throws BfpException
	{
		this.setUiEvent(true);
		OpeningQuotationVO vo = (OpeningQuotationVO) this.getValueObject();
		// buildingOid comes from the request, while company, project and type come from the
		// current value object.
		String buildingOid =this.getParameter("buildingOid");
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(vo.getCompany().getOid(),String.class));
		paramList.add(new ServiceParam(vo.getProject().getOid(),String.class));
		paramList.add(new ServiceParam(buildingOid,String.class));
		paramList.add(new ServiceParam(vo.isType(),Boolean.class));
		// Integer.MAX_VALUE and 1 follow the four filter arguments in the order the service
		// expects.
		paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
		paramList.add(new ServiceParam(1,int.class));
		
		Map result =(Map) this.InvokeCtrlService("findOpeningQuotationRooms", paramList);
		int totalNumber = (result!=null&& result.get("totalNumber")!=null)?((Integer)result.get("totalNumber")).intValue():0;
		// A null service result puts null under "roomList".
		List list = (result==null)?null:(List)result.get("rows");
		this.getBfpActivityContext().put("roomList",list);
	  	this.addInitData("returnValue", "true");
	}
	private void getBuildingList(OpeningQuotationVO vo)throws BfpException{
		List resultList =new ArrayList();
		String projectOid = vo.getProject().getOid() == null ? null : vo.getProject().getOid().replace("'", "''");
		String companyOid = vo.getCompany().getOid() == null ? null : vo.getCompany().getOid().replace("'", "''");
		// Rows are ordered by building code.
		String sql="select fOid,fName from TBUILDING where FPROJECT = '"+projectOid+"' and fCompanyOid = '"+companyOid+"' order by fCode";
		List buildingList =this.findBySQL(sql);
		if(buildingList!=null && buildingList.size()>0){
			Iterator its =buildingList.iterator();
			while(its.hasNext()){
				// Each row is a list of the selected columns, so index 0 is fOid and index 1 is
				// fName. Reassigning the variable does not affect the iterator already taken from
				// the query result.
				buildingList =(List)its.next();
				Node node =new Node();
				node.setKey((String)buildingList.get(0));
				node.setValue((String)buildingList.get(1));
				resultList.add(node);
			}
		}
		this.addInitData("buildingList", resultList);
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		return super.getJqGridModel(params);
	}
	public void getSelectedRoom() throws BfpException
	{
		this.parseModeal();
		this.setUiEvent(true);
		OpeningQuotationVO vo = (OpeningQuotationVO) this.getValueObject();
		String oids = this.getParameter("roomOids");
		if(oids!=null){
			// The roomOids value is split on commas, for example "r1,r2" gives two oids.
			String oidArray[] = oids.split(",");
			if(oidArray.length>0)
			{
				//先把页面中携带的数据中删除
				Collection collection = vo.getOpeningQuotationLine();
				if(collection!=null && !(collection.isEmpty() )){
					Iterator<OpeningQuotationLineVO> it =collection.iterator();
					while(it.hasNext()){
						OpeningQuotationLineVO hLine =it.next();
						// When the header's oprStatus is 1, every existing line is dropped.
						// Otherwise lines with oprStatus 1 are dropped, and all others stay in the
						// collection with oprStatus set to 3.
						if(vo.getOprStatus() == 1){
							it.remove();
						}else{
							if(hLine.getOprStatus()==1){
								it.remove();
							}else{
								hLine.setOprStatus((short) 3);
							}
						}
					}
				}
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				ServiceParam sp = new ServiceParam(vo,OpeningQuotationVO.class);
				spList.add(sp);
				sp = new ServiceParam(oidArray,String[].class);
				spList.add(sp);
				// The service receives the cleaned voucher and the oid array and returns the
				// voucher to enroll, which replaces the local one.
				vo = (OpeningQuotationVO) this.InvokeCtrlService("setRoomDetail",spList);
			}
		}
		// Without roomOids, the current value object is enrolled unchanged.
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", true);
	}
	/** 修改数据前的检查
	 * @throws BfpException*/
	public void checkModify() throws BfpException
	{
		this.setUiEvent(true);
		OpeningQuotationVO vo = (OpeningQuotationVO) getCurrentValueObject();
		if(vo!=null){
			// Status 3 blocks modification only inside a process, status 2 always blocks it, and a
			// null object or any other status passes.
			if(vo.getStatus() == 3){
				if(this.getMActivity().isInProcess()){
					throw new BfpException("选中单据的状态=有效，不允许修改，请核实！");
				} 
			}else if(vo.getStatus() == 2){
				throw new BfpException("选中单据的状态=提交，不允许修改，请核实！");
			}
		}
		this.addInitData("returnValue", "true");
	}
	/**删除数据前的检查
	 * @throws BfpException*/
	public void canRemove() throws BfpException
	{
		this.setUiEvent(true);
		List<OpeningQuotationVO> voList=getCurrentValueObjects();
		
		// The same status rules as checkModify, applied to every selected voucher. The first
		// failing one throws, so nothing is reported as removable.
		if(voList!=null){
			for(OpeningQuotationVO vo:voList){
				if(vo.getStatus() == 3){
			
					if(this.getMActivity().isInProcess()){
						throw new BfpException("选中单据的状态=有效，不允许删除，请核实！");
					}
				}else if(vo.getStatus() == 2){
					throw new BfpException("选中单据的状态=提交，不允许删除，请核实！");
				}
			}

		}
		this.addInitData("returnValue", "true");
	}
	/**房屋能否操作的状态检查，type=1 放盘，其他为收盘*/
	public void toXkbCheckRoomStatus() throws BfpException
	{
		this.setUiEvent(true);
		String type =this.getParameter("type");
		List list = null;
		// A missing roomOids parameter becomes an empty string, which skips the lookup and leaves
		// list null, so the check passes.
		String roomOid =this.getParameter("roomOids")==null?"":this.getParameter("roomOids");
		if(StringUtils.isNotEmpty(roomOid))
		{
			String oids = "";
			String[] oidArray = roomOid.split(",");
			for (int i = 0;i < oidArray.length;i++) {
				oids += "'"+oidArray[i].replace("'", "''") + "',";
			}
			// Drops the trailing comma. For example, "r1,r2" becomes 'r1','r2' inside the IN
			// clause.
			oids = oids.substring(0,oids.length() - 1);
			String hql = " from RoomVO RoomVO where RoomVO.oid in ("+oids+")";
			list = this.findByHQL(hql);
		}
		if(list!=null && !list.isEmpty()){
			String roomStatusName;
			Iterator it = list.iterator();
			BuildingVO build=null;
			boolean flag;
			while(it.hasNext()){
				RoomVO room =(RoomVO)it.next();
				if(room !=null){
					// Type "1" requires room status 1. Any other type, including none, requires
					// status 2 and no lock reported by checkRoomLock.
					if(StringUtils.isNotEmpty(type) && type.equals("1")){
						if(room.getRoomStatus()!=1){
							 roomStatusName = RoomStatusCon.getName(room.getRoomStatus());
							throw new BfpException("("+room.getName()+")"+"的状态="+roomStatusName+"，不可以放盘！");
						}
					}else{
						flag= false;
						if(room.getRoomStatus()!=2)flag=true;
						//添加房屋锁定
						if(flag || SaleManagementUtils.checkRoomLock(room)){
							roomStatusName = RoomStatusCon.getName(room.getRoomStatus());
							throw new BfpException("("+room.getName()+")"+"的状态="+roomStatusName+"，不可以收盘！");
						}
						
					}
					// The building check runs only when the building differs from the previous
					// room's building. Rooms ordered A, A, B check A then B, while A, B, A checks
					// A twice.
					if(room.getBuilding()!=null && (build==null || (build!=null && !build.getOid().equals(room.getBuilding().getOid() ))) ){
						if(SaleManagementUtils.checkBuilding(room.getBuilding())){
							throw new BfpException("("+room.getBuilding().getName()+")"+"正在进行集中选房，不可以进行收放盘操作！");
						}
						build =room.getBuilding();
					}
					
				}
			}
		}
		
		this.addInitData("returnValue", "true");
	}
	@Override
	protected java.util.List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {	
		List tt= super.getTableTitle(queryScheme);
		Iterator<TableTitle> it = tt.iterator();
		while(it.hasNext()){
			TableTitle t = it.next();
			// The column's property path falls back to its metadata property code when no path is
			// set.
			String pt = t.getPropertyPth()!=null ? t.getPropertyPth() :t.getMProperty().getCode();
			if("type".equals(pt)){
				// Type 1 is shown as 放盘 and any other value as 收盘.
				t.setExpression(" type==1 ? '放盘' : '收盘' ");
				try {
					MDataType m = new MDataType();
					m.setMPrimitiveTypeCon((short) 2);
					// The column gets a cloned property whose data type has primitive constant 2.
					// If cloning fails, the stack trace is printed, the expression stays set and
					// the original property is kept.
					MProperty prp = (MProperty)t.getMProperty().clone();
					prp.setMDataType(m);
					t.setMProperty(prp);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
		return tt;
	}
	/**
	 * 添加“销控图模式”按钮
	 */
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List list = super.getCurrentMActionList(mui, property);
		// Only a null MUI gets the extra "toXkb" action, inserted first with permission granted. A
		// null list from the superclass is replaced by a new list for this case.
		if(mui==null){
			list = list == null ? new ArrayList() : list;
			MActivityAction action = new MActivityAction();
			MAction mAction = new MAction();
			mAction.setCode("toXkb");
			mAction.setName("销控图模式");
			action.setMAction(mAction);
			action.setPermission(true);
			list.add(0,action);
		}
		return list;
	}
	
	
	
}
