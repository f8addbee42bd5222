/*
 * Controller for creating, editing and viewing room records. Each request enters through
 * execAction, which first locks the area fields of a priced or area-adjusted room and then runs an
 * action. getExecActionResult then picks the page to show, and for the information page it fills
 * the history tables. Dropdown options, prompt filters and history tables travel as init data and
 * as activity context entries, both read back by the page. The project dropdown and the query list
 * are narrowed by the activity code: PropertyHouse keeps tenement projects, RentHouse keeps
 * tenantry projects and A_Room keeps marketing projects. Batch updates, special-offer flags and
 * history queries build SQL strings and run them through the DAO or through control services.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class RoomSuperMain extends PHdBasicDataEditMain {
	
	/**
	 * Maps an action code to the name of the page that renders its result. Both getRoomModelData
	 * and changeBuilding go back to the "mntInput" edit form, so the refreshed value object is
	 * shown again. batchRoom has its own page. Any other code goes to the parent class.
	 */
	public String getExecActionResult(MAction action) {
		
		if(action.getCode().equals("showInformation")) {			
			// The history tables are filled here, at result time, because getShowTransTitle and
			// showAdjustTitle read the viewAdjustInfo flag that showInformation stores in the
			// room's addInfo. The presence of the showRoomPrice parameter, whatever its value,
			// then chooses the price page over the plain information page.
			setAttachingRoomDate();
			if( getParameter("showRoomPrice") != null ){
				return "showPriceInfo";
			}
			return "showInformation";			
		}
		
		if (action.getCode().equals("getRoomModelData")) {
			return "mntInput";
		}
		if(action.getCode().equals("changeBuilding")) {
			return "mntInput";
		}
		if(action.getCode().equals("batchRoom")){
			return "batchRoom";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Every action passes through the area guard before dispatch, so the modifyArea flag in
	 * addInfo is refreshed on each request. It starts at 1 and drops to 0 when the room has a
	 * price table or an area adjustment, and the page can read it.
	 */
	@Override
    public void execAction(MAction action) throws BfpException {
		RoomVO room = (RoomVO)this.getValueObject();		
		// A missing value object skips the guard entirely, and the action still runs.
		if (room != null) {
			room.getAddInfo().put("modifyArea", 1);
			// The WHERE clause tests the header's fstatus, so a line whose header is missing or
			// has any status other than 2 or 3 does not count as an area adjustment.
			List list = this.findBySQL("select l.foid from TAdjustRoomAreaLine l LEFT JOIN TAdjustRoomArea p on p.foid=l.fparent where froom='"+room.getOid()+"' and p.fstatus in (2,3)");
			// 只要房间定价或做过面积调整，不可修改建筑面积，套内面积
			if (!StringUtils.isEmpty(room.getPriceTableOid()) || (list!=null&&!list.isEmpty())) {
				// Two conditions lock the areas: a non-empty price table oid, or at least one
				// adjustment line. Either one alone sets modifyArea to 0 and registers the
				// buildArea and innerArea components with status flags, which keeps both fields
				// out of editing.
				room.getAddInfo().put("modifyArea", 0);
				enrollComponentStatus("buildArea", true, true,true);
				enrollComponentStatus("innerArea", true, true,true);
			}
		}
		// Only these two codes are handled locally; every other code, including create, modify and
		// showInformation, goes to the parent's execAction.
		if (action.getCode().equals("getRoomModelData")) {
			getRoomModelData();
		} else if(action.getCode().equals("changeBuilding")) {
            changeBuilding();
        } else {
            super.execAction(action);
        }
		
	}
	
	public void changeBuilding() throws BfpException{
		RoomVO vo = (RoomVO)this.getValueObject();
		if(vo.getBuilding()!=null){
			vo.getBuilding().getPropertyType();
		}
		// Rebuilds the edit form so it reflects the building just chosen on the value object.
		initEditUI();
		
	}
	
	protected void initProjectData() throws BfpException {
		
		super.initProjectData();
	}
	protected List getBaseActions(MUI mui, String mActionClassOid) {
		// With no UI metadata the action list is the fixed set of five codes, in the order given.
		// Otherwise the parent builds the list from the MUI and the action class.
		if(mui==null){
			return CollectionUtils.list( new Object[]{ "pinControlModel","create","modify","remove","view"} );
		}
		
		return super.getBaseActions(mui,mActionClassOid);
	}
	
	/**
	 * Answers an asynchronous UI event, which is why setUiEvent(true) is called and the outcome
	 * goes back as the returnValue init data instead of a page.
	 */
	public void enableSpecial() throws BfpException {
		this.setUiEvent(true);
		
		// special must be exactly the string "true" to set fspecialOffer to 1. Any other value,
		// including a missing parameter, sets it to -1.
		String special = getParameter("special");
		// oid may carry several room oids separated by commas, for example "r1,r2". Quotes are
		// doubled before StringUtils.commaStrToSqlInValue turns the list into the SQL IN value.
		String oid = escapeSqlValue(getParameter("oid"));
		String sql = "";
		
		if(!StringUtils.isEmpty(oid)){
			if("true".equals(special)){
				sql = "update troom set fspecialOffer=1 where foid in "+StringUtils.commaStrToSqlInValue(oid);
			}else{
				sql = "update troom set fspecialOffer=-1 where foid in "+StringUtils.commaStrToSqlInValue(oid);
			}
			
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			// The update runs through the budgetItemsExecuteBySQL control service, which receives
			// the complete statement as a single String parameter.
			try {
			 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
			} catch(BfpException e) {
				e.printStackTrace();
				this.addInitData("returnValue",false);
				return;
			}
			this.addInitData("returnValue",true);
		}else{
			this.addInitData("returnValue",false);
		}
	}
	
	/**
	 * 批量设置房间的属性
	 * @throws BfpException
	 */
	public void batchRoom() throws BfpException {
		// Works in two modes chosen by the winPage parameter. When winPage is empty, the edits in
		// the JSON "data" parameter are applied to the rooms listed in "rooms". Otherwise the
		// method only loads the option lists for the batch dialog.
		this.setUiEvent(true);
		String winPage = this.getParameter("winPage");
		String oids = escapeSqlValue(this.getParameter("rooms"));
		String sql = "";
		
		if(StringUtils.isEmpty(winPage)){		
			//选择的房间，必须同项目
			String ssql = "select fproject from troom where foid in "+StringUtils.commaStrToSqlInValue(oids)+" group by fproject";
			List lists = this.findBySQL(ssql);
			if(lists.size()>1){
				throw new BfpException("批量设置的房屋必须同项目，请核实！");
			}
			
			//点击确定
			//若属性值为空则不需要更改这个属性值，反之需要更改
			String data = this.getParameter("data");
			
			// data is a JSON object with up to six keys: propertyType, roomModel, fitmentStandard,
			// sight, orientation and image. Each value is cast to String, so every key has to
			// carry a string or be absent.
			Map map = Jacksons.toMap(data);
			String propertyType = escapeSqlValue((String)map.get("propertyType"));
			String roomModel = escapeSqlValue((String)map.get("roomModel"));
			String fitmentStandard = escapeSqlValue((String)map.get("fitmentStandard"));
			String sight =	escapeSqlValue((String)map.get("sight"));
			String orientation = escapeSqlValue((String)map.get("orientation"));
			String image = escapeSqlValue((String)map.get("image"));
			
			//业态
			if(!StringUtils.isEmpty(propertyType)){
				sql = "update tRoom set fpropertyType='"+propertyType+"' where foid in "+StringUtils.commaStrToSqlInValue(oids);
				// The property type update goes straight through executeBySQL. The updates after
				// it use the budgetItemsExecuteBySQL control service.
				this.executeBySQL(sql,null);
			}
			
			// The updates run one after another in a fixed order: property type, room model,
			// fitment standard, sight, orientation, image. Any failure is rethrown after its stack
			// trace is printed, so updates later in the order are not issued for that request.
			if(!StringUtils.isEmpty(roomModel)){
				sql = "update tRoom set froomModel='"+roomModel+"'";
				sql = sql+"where foid in "+StringUtils.commaStrToSqlInValue(oids);
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				try {
				 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
				} catch(BfpException e) {
					e.printStackTrace();
					throw e;
				}
			}
			
			//装修标准
			if(!StringUtils.isEmpty(fitmentStandard)){
				sql = "update tRoom set ffitmentStandard='"+fitmentStandard+"' where foid in "+StringUtils.commaStrToSqlInValue(oids);	
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				try {
				 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
				} catch(BfpException e) {
					e.printStackTrace();
					throw e;
				}
			}
			
			//景观
			if(!StringUtils.isEmpty(sight)){
				 sql = "update tRoom set fsight='"+sight+"' where foid in "+StringUtils.commaStrToSqlInValue(oids);
				 List paramList = new ArrayList();
					paramList.add(new ServiceParam(sql, String.class));
					try {
					 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
					} catch(BfpException e) {
						e.printStackTrace();
						throw e;
					}
			}
			
			//朝向
			if(!StringUtils.isEmpty(orientation)){
				sql = "update tRoom set forientation='"+orientation+"' where foid in "+StringUtils.commaStrToSqlInValue(oids);
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				try {
				 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
				} catch(BfpException e) {
					e.printStackTrace();
					throw e;
				}
			
			}
			  
			
			//图片路径			
			if(!StringUtils.isEmpty(image)){		
				// The image is appended with T-SQL's += when the stored fimage is longer than 5
				// characters. For example, stored "a/b/c.jpg" plus image "d.jpg" becomes
				// "a/b/c.jpg,d.jpg".
				sql = "update tRoom set fimage+=',"+image+"' where LEN(fimage)>5 and foid in "+StringUtils.commaStrToSqlInValue(oids);
				// Both statements go out as one batch string, and the order matters. Rows appended
				// to in the first statement are now longer than 5, so this overwrite skips them.
				// If the overwrite ran first, a newly set path longer than 5 characters would then
				// be appended to itself.
				sql = sql + " update tRoom set fimage='" + image + "' where (LEN(fimage)<=5 or fimage is null) and foid in "+StringUtils.commaStrToSqlInValue(oids);
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				try {
				 this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
				} catch(BfpException e) {
					e.printStackTrace();
					throw e;
				}
			}
			// Ends the apply mode so that none of the dialog option lists below are loaded.
			return;
		}
		
		//请求进入打开页面，给参照一些初始值
		Node emptyNode = new Node();
		emptyNode.setKey("");
		emptyNode.setValue("--");
		
		//业态
		sql = " select foid oid,fname name from TpropertyType where fstatus=3 ";
		// The findBySQL control service returns one List per row, holding the columns in select
		// order: index 0 is the oid and index 1 is the name. Only records with fstatus 3 are
		// offered.
		List pros = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		List rs = new ArrayList();
		if(pros != null && !pros.isEmpty()){
			for(int i = 0; i < pros.size(); i++){
				List pro = (List)pros.get(i);
				if(pros != null && !pros.isEmpty()){
					String oid = (String)pro.get(0);
					String name = (String)pro.get(1);
					Node node = new Node();
					node.setKey(oid);
					node.setValue(name);
					rs.add(node);
				}
			}
		}
		// Inserting at index 0 puts the "--" entry ahead of the loaded rows even when the query
		// returned nothing.
		rs.add(0, emptyNode);
		this.addInitData("propertyType", rs);
		
		// Room models are limited to the projects of the chosen rooms. Other option lists here are
		// not filtered by project.
		sql = " select foid oid,fname name from troomModel where fstatus=3 and fproject in (select fproject from troom where foid in "+StringUtils.commaStrToSqlInValue(oids)+")";
		pros = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		rs = new ArrayList();
		if(pros != null && !pros.isEmpty()){
			for(int i = 0; i < pros.size(); i++){
				List pro = (List)pros.get(i);
				if(pros != null && !pros.isEmpty()){
					String oid = (String)pro.get(0);
					String name = (String)pro.get(1);
					Node node = new Node();
					node.setKey(oid);
					node.setValue(name);
					rs.add(node);
				}
			}
		}
		rs.add(0, emptyNode);
		this.addInitData("roomModel", rs);
		
		//装修标准
		sql = " select foid oid,fname name from tfitmentStandard where fstatus=3   ";
		pros = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		rs = new ArrayList();
		if(pros != null && !pros.isEmpty()){
			for(int i = 0; i < pros.size(); i++){
				List pro = (List)pros.get(i);
				if(pros != null && !pros.isEmpty()){
					String oid = (String)pro.get(0);
					String name = (String)pro.get(1);
					Node node = new Node();
					node.setKey(oid);
					node.setValue(name);
					rs.add(node);
				}
			}
		}
		rs.add(0, emptyNode);
		this.addInitData("fitmentStandard", rs);
		
		//景观
		sql = " select foid oid,fname name from tsight where fstatus=3   ";
		pros = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		rs = new ArrayList();
		if(pros != null && !pros.isEmpty()){
			for(int i = 0; i < pros.size(); i++){
				List pro = (List)pros.get(i);
				if(pros != null && !pros.isEmpty()){
					String oid = (String)pro.get(0);
					String name = (String)pro.get(1);
					Node node = new Node();
					node.setKey(oid);
					node.setValue(name);
					rs.add(node);
				}
			}
		}
		rs.add(0, emptyNode);
		this.addInitData("sight", rs);
		
		//朝向
		sql = " select foid oid,fname name from torientation where fstatus=3   ";
		pros = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		rs = new ArrayList();
		if(pros != null && !pros.isEmpty()){
			for(int i = 0; i < pros.size(); i++){
				List pro = (List)pros.get(i);
				if(pros != null && !pros.isEmpty()){
					String oid = (String)pro.get(0);
					String name = (String)pro.get(1);
					Node node = new Node();
					node.setKey(oid);
					node.setValue(name);
					rs.add(node);
				}
			}
		}
		rs.add(0, emptyNode);
		this.addInitData("orientation", rs);
	}
	
	// 转义SQL字符串字面量中的单引号
	private static String escapeSqlValue(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
		// it's becomes it''s. A null input comes back as null.
		return value == null ? null : value.replace("'", "''");
	}

    public void create() throws BfpException {        super.create();
    }

	@Override
	public void onExecute( MAction action ) throws BfpException {
	    // After the parent has run the action, a pending oprValueObject means the project dropdown
	    // must be rebuilt for the current activity and a default project may be filled in.
	    super.onExecute( action );
		if( hasInitData( "oprValueObject" )){
			RoomVO room = (RoomVO) getValueObject();
			if(room == null) {
	            return;
	        }
	        String mactivity = this.getMActivity().getCode();       
	        setProjectByType(room, mactivity);
		}
		
		//是否套童房设置的控制
		if(hasInitData( "oprValueObject" )||this.getValueObject()!=null){
			RoomVO room = (RoomVO) getValueObject();
			// bindStatus 3 is the value getShowTransList treats as a room attached to a main room.
			// subTitle tells the page which heading to use for the attached-room table.
			if(room.getBindStatus() ==3){
				this.addInitData("subTitle", true);
			}else{
				this.addInitData("subTitle", false);
			}
			
		}
		
		
		
	}

	
	/**
	 * 按项目的销售参数的配置返回该项目的配置
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	 public ProjectSaleParameterVO getProjectConfig(ProjectVO project) throws BfpException{
		 // Returns the project's sale parameters, or null when the project is null or no
		 // parameters are found. The empty VO created first is only returned if it is replaced by
		 // a non-null lookup result.
		 ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();
		 if(project != null){
			 if(project !=null){
				 pspvo = SaleManagementUtils.getProjectSaleParameter(this,project.getOid());
			 }else{
				 pspvo = null;
			 }
			 if(pspvo != null){
				 return pspvo;
			 }else{
				 return null;
			 }
		 }else{
			 return null;
		 }
	}

	 /**
	  * Rebuilds the project dropdown stored at model.project from the "project" entry in the
	  * context's initialData. A project is kept only if it carries the usage flag that matches the
	  * activity code. When the room has no project yet, it also assigns the first matching project
	  * to the room and sets the room's usage flags from that project's other flags.
	  */
	 public void setProjectByType(RoomVO room, String mactivity) {
        List comboboxList = (List) this.findValue("model.project");
        if(comboboxList != null) {
            comboboxList.clear();
        } else {
            comboboxList = new ArrayList();
        }
        Map initialData = (Map) this.getBfpActivityContext().get("initialData");
        if(initialData != null) {
            for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("project")){
                    List<ProjectVO> pList = (List<ProjectVO>) entry.getValue();
                    // An empty or missing project list leaves the dropdown cleared and makes no
                    // change to the room.
                    if(pList == null || pList.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < pList.size(); i++) {
                        ProjectVO p = pList.get(i);
                        if ("PropertyHouse".equals(mactivity)) {
                            if(p.isTenement()){
                                comboboxList.add(new Node(p.getOid(), p.getName()));
                                // The default is taken when the first matching project is added.
                                // Example for RentHouse with projects [P1 tenement only, P2
                                // tenantry and marketing, P3 tenantry]: P1 is skipped, and P2
                                // becomes the room's project with whetherSale set to true. P3 is
                                // still added to the list but changes nothing.
                                if(comboboxList.size() ==1 && room.getProject() ==null){
                                	ProjectVO p2 = (ProjectVO)room.getProject();
                                	if(p!=null){
                                		// 已经设置项目的不需要复制
                                    	if(p2 == null || !p2.isTenement()){
                                    		room.setProject(p);
                                    	}
                                    	if(p.isTenantry()){
                                    		room.setWhetherRent(true);
                                    	}
                                    	if(p.isMarketing()){
                                    		room.setWhetherSale(true);
                                    	}
                                	}
                                }
                            }
                        } else if ("RentHouse".equals(mactivity)) {
                            if(p.isTenantry()){
                                comboboxList.add(new Node(p.getOid(), p.getName()));
                                if(comboboxList.size() ==1 && room.getProject() ==null) {
                                	if(p!=null){
                                		ProjectVO p2 = (ProjectVO)room.getProject();
                                    	if(p2 == null || !p2.isTenantry()){
                                    		room.setProject(p);
                                    	}
                                    	if(p.isMarketing()){
                                    		room.setWhetherSale(true);
                                    	}
                                    	if(p.isTenement()){
                                    		room.setWhetherProperty(true);
                                    	}
                                	}
                                }
                            }
                        } else if ("A_Room".equals(mactivity)) {
                            if(p.isMarketing()) {
                                comboboxList.add(new Node(p.getOid(), p.getName()));
                                if(comboboxList.size() ==1 && room.getProject() ==null){
                                	if(p!=null){
                                		ProjectVO p2 = (ProjectVO)room.getProject();
                                    	if(p2 == null || !p2.isMarketing()){
                                    		room.setProject(p);
                                    	}
                                    	if(p.isTenantry()){
                                    		room.setWhetherRent(true);
                                    	}
                                    	if(p.isTenement()){
                                    		room.setWhetherProperty(true);
                                    	}
                                	}
                                }
                            }
                        }
                    }
                    // Only the first initialData key that is a "project" MProperty is used; the
                    // loop stops after handling it.
                    break;
                }
            }
        }
    }
	 /**
		 * 初始化所有的数据
		 * @return
		 */
		protected List getProjectInitDataKey() {
			// Returns two arrays aligned by index. The first holds property codes and the second
			// the value object class codes, so building pairs with BuildingVO and roomModel pairs
			// with RoomModelVO.
			List result = new ArrayList();
			result.add(new String[]{"building","roomModel"});
			result.add(new String[]{new BuildingVO().getMClassValueObjectCode(),new RoomModelVO().getMClassValueObjectCode()});
			return result;
		}
		
		/**
		 * 房间参照 设置默认条件
		 */
		public void setQeruySchemeParam() throws BfpException{
			
			// Runs as a UI event that sets the default filter for a prompt. For the building and
			// roomModel prompts it requires a company and a project on the room and restricts
			// choices to that project, that company and status 3. Any other component uses the
			// parent's scheme.
			this.setUiEvent(true);
			
			// 获取参照的属性 带入默认条件
			String component = this.getParameter("component");
			
			RoomVO vo = (RoomVO) this.getValueObject();
			// The component name is compared against literal strings, so a null component falls
			// through to the parent's scheme.
			if(component != null && component.equals("building") ) {
				setDefaultCondition(vo);
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid ='"+vo.getProject().getOid()+"'  and BuildingVO.status=3 and BuildingVO.company='"+vo.getCompany().getOid()+"'");
				
				
			} else if(component != null && component.equals("roomModel") ) {
				setDefaultCondition(vo);
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid = '"+vo.getProject().getOid()+"' and RoomModelVO.status=3 and RoomModelVO.company='"+vo.getCompany().getOid()+"'");
				
				
			} else 
			{		
				
				super.setQeruySchemeParam();
					
			}		
			// returnValue "true" is only sent when no exception was thrown above; a missing
			// company or project ends the request with a BizException.
			this.addInitData("returnValue",  "true");
		}

		private void setDefaultCondition(RoomVO vo) throws BizException {
			// The company is checked before the project, so a room missing both reports only the
			// company message. Both values also go into promptParam, which the prompt can use as
			// its default conditions.
			if(vo.getCompany() == null) {
				throw new BizException("请选择公司!");
			}else if(vo.getProject() == null) {
				throw new BizException("请选择项目");
			}else {
				//设置默认条件 项目 公司
				Map params = new HashMap();
				params.put("company",vo.getCompany());
				params.put("project",(ProjectVO)vo.getProject());
				this.getBfpActivityContext().put("promptParam", params);
				}
		}
		
		public void calApportionArea() throws BfpException {
			// Computes the apportioned area as the build area minus the inner area and returns it
			// to the page as a string. For example, 120.50 − 98.25 = 22.25. A missing area counts
			// as 0 and is written back as 0 on the value object, and an inner area larger than the
			// build area gives a negative result.
			this.setUiEvent(true);
			
			// 得到房间的值对象
			RoomVO vo = (RoomVO) this.getValueObject();
			if (vo.getBuildArea() == null) {
				vo.setBuildArea(new BigDecimal(0));
			}
			if(vo.getInnerArea() == null){
				vo.setInnerArea(new BigDecimal(0));
			}
			
			vo.setApportionArea(vo.getBuildArea().subtract(vo.getInnerArea()));
			this.addInitData("returnValue", vo.getApportionArea().toString());
		}

		public void getRoomModelData() throws BfpException {
			
			// 得到房间对象 // 返回回去，就会回显到房间上
			RoomVO vo = (RoomVO)this.getValueObject();
			// Does nothing when no room model is selected, so the room's current values stay as
			// they are.
			if(vo == null || vo.getRoomModel() == null ){
				return;
			}
			// Copies the build and inner areas, fitment standard, orientation, sight and image
			// from the chosen room model onto the room. The apportioned area is then recomputed
			// the same way calApportionArea does it. putRoomModel marks that the values came from
			// a model.
			vo.setPutRoomModel(true);
			vo.setBuildArea(vo.getRoomModel().getBuildArea());
			vo.setInnerArea(vo.getRoomModel().getInnerArea());
		    vo.setApportionArea(vo.getBuildArea().subtract(vo.getInnerArea()));
		 	vo.setFitmentStandard(vo.getRoomModel().getFitmentStandard());
		 	vo.setOrientation(vo.getRoomModel().getOrientation());
		 	vo.setSight(vo.getRoomModel().getSight());
		    if( vo.getRoomModel().getImage() != null ){
		    	vo.setImage(vo.getRoomModel().getImage());
		    } else {
		    	vo.setImage(null);
		    }
		    // The room is registered as the operation value object before the form is rebuilt, so
		    // initEditUI shows the copied values. Project data is reloaded afterwards.
		    this.enrollOprValueObject(vo);
		    this.initEditUI();
		    super.initProjectData();
		}
		
		public void areaIsChange() throws BfpException {
			// Tells the page whether the room's areas still match the stored record, answering
			// "true" or "false" through returnValue. Only a room in operation status 2 whose
			// stored record has status 3 can get "false". Every other case answers "true".
			this.setUiEvent(true);
			
			RoomVO room = (RoomVO)this.getValueObject();
			if(room.getOprStatus() != 2){
				/**
				 * 若为非修改状态
				 */
				this.addInitData("returnValue", "true");
			}else{
				//数据库中的值
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
		
				ServiceParam sp = new ServiceParam();
		
				sp.setParam("RoomVO");
				sp.setParamType(String.class);
				spList.add(sp);
				sp = new ServiceParam();
				sp.setParam(room.getOid());
				sp.setParamType(String.class);
				spList.add(sp);
				
				// The stored room is loaded through the findByPrimaryKey control service, which
				// takes the value object name "RoomVO" and the room oid as two String parameters.
				RoomVO r = (RoomVO) this.InvokeCtrlService("findByPrimaryKey",spList);
			
				if(r.getStatus() != 3) {
					/**
					 * 若对于修改状态的操作非保存状态，直接跳过判断
					 */
					this.addInitData("returnValue", "true");
					return;
				}
			
				if(r != null){
					//原来的建筑面积，套内面积，分摊面积
					BigDecimal buildArea = r.getBuildArea();
					BigDecimal innerArea = r.getInnerArea();
					BigDecimal apportionArea = r.getApportionArea();
				
					// If any of the three current areas is null, no returnValue is set at all.
					if(room.getBuildArea()!=null && room.getInnerArea()!=null && room.getApportionArea()!=null){
							// compareTo ignores scale, so 100.0 and 100.00 count as equal. All
							// three areas must match the stored ones for "true"; one difference
							// gives "false".
							if(!(room.getBuildArea().compareTo(buildArea)==0 && room.getInnerArea().compareTo(innerArea)==0 && room.getApportionArea().compareTo(apportionArea)==0)){
							/**
							 * 于数据库中的值不同，返回flase
							 */
							this.addInitData("returnValue", "false");
							}else{
								/**
								 * 与数据库中的值相同，返回true
								 */
								this.addInitData("returnValue", "true");
							}
					}
				}
			
		}
		}
		
		// 修改项目
		
		public void changeProject() throws BfpException {          
		        // Starts a new value object that takes only the project from the current one. It
		        // refills the project dropdown for the activity, without choosing a default, and
		        // exposes the project's sale parameters and usage flags for the page.
		        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		        RoomVO room = (RoomVO) this.createNewValueObject();
		        if(project != null){
		            BfpBeanUtils.setValue(room, "project", project,new Class[]{IProjectVO.class});
		        }
		        String mactivity = getMActivity().getCode();
		       			
				List comboboxList = (List) this.findValue("model.project");
		       // Unlike setProjectByType, this assumes a dropdown list already exists at
		       // model.project.
		       comboboxList.clear();
		       // 经过一次点选，这一次需要重新确认项目的下拉框项目的有效性
				Map initialData = (Map)this.getBfpActivityContext().get("initialData"); 
				if (initialData != null) {
	                for(Iterator it = initialData.entrySet().iterator();it.hasNext();) {
	                    Map.Entry entry = (Map.Entry)it.next();
	                    if (entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("project")){
	                        List<ProjectVO> pList = (List<ProjectVO>)entry.getValue();
	                        if(pList == null || pList.isEmpty()){
	                            break;
	                        }
	                        for (int i = 0; i < pList.size() ; i++){
	                            ProjectVO p = pList.get(i);
	                            if ("PropertyHouse".equals(mactivity)) {
	                                if(p.isTenement()){
	                                    comboboxList.add(new Node(p.getOid(), p.getName()));
	                                    if(p!=null && room.getProject()!=null){
	                                    	if( p.getOid().equals(room.getProject().getOid()))	
	                                    	{
	                                    		
	                                    	}
	                                    }
	                                }
	                            } else if ("RentHouse".equals(mactivity)) {
	                                if(p.isTenantry()){
	                                    comboboxList.add(new Node(p.getOid(), p.getName()));
	                                    if(p!=null && room.getProject()!=null){
	                                    	if( p.getOid().equals(room.getProject().getOid()))	
	                                    	{
	                                    		
	                                    	}
	                                    }
	                                }
	                            }
	                            
	                            else if ("A_Room".equals(mactivity)) {
	                                if(p.isMarketing()) {
	                                	comboboxList.add(new Node(p.getOid(), p.getName()));
	                                    if(p!=null && room.getProject()!=null){
	                                    	if( p.getOid().equals(room.getProject().getOid()))	
	                                    	{
	                                    		
	                                    	}
	                                    }
	                                }
	                            }    
	                        }   
	                        break;
	                    }
	                }
	            }
		        // The price type comes from the project's sale parameters. The three usage flags
		        // are exposed as init data but are not written onto the new room here.
		        if(room.getProject() !=null){
		        	ProjectSaleParameterVO pspvo  = this.getProjectConfig(project);
		        	if(pspvo!=null){
		        		room.setPriceType(pspvo.getPriceType());
		        	}
		        	this.addInitData("whetherSale", project.isMarketing());
		        	this.addInitData("whetherRent", project.isTenantry());
		        	this.addInitData("whetherProperty", project.isTenement());
		        }
		        // The new room is both returned as init data and registered as the operation value
		        // object, which replaces what the form was editing.
		        this.addInitData("oprValueObject", room);
		        this.enrollOprValueObject(room);
		}	
		
		
		/**
		 * Query main built on first use and kept for the life of this controller, so both
		 * overrides below apply to every later query.
		 */
		BfpQueryMain bqm = null;
		public IBfpQueryMain getQueryMain() {
			if(bqm==null) {
				bqm = new BfpQueryMain(){
					
					// Before the parent resolves a condition value, removes from the prompt data
					// every project with none of the three usage flags (marketing, tenantry,
					// tenement). The removal happens in place on the list held in the context's
					// findInitialData.
					protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException{
						List data = null;
						Map initialData = (Map)this.getBfpActivityContext().get("findInitialData");
						if(initialData != null) {
							// Keys are matched by equals against the condition's MProperty; if
							// more than one key matches, the last one seen wins.
							for(Object obj : initialData.keySet()) {
							if(obj.equals(mQueryCondition.getMProperty())) {
								data = (List)initialData.get(obj);
								}
							}
						}
						Iterator iter = (data!=null&&data.size()>0)?data.listIterator():null;
						while(iter != null && iter.hasNext()) {
							Object o = iter.next();
							if(o instanceof ProjectVO) {
								ProjectVO pvo = (ProjectVO)o;
								if(!pvo.isMarketing()&&!pvo.isTenantry()&&!pvo.isTenement())
								iter.remove();
							}
						}
						return super.getConditionValue(mQueryCondition);
					}
					
					// Narrows the room list to the current activity through customWhere: A_Room
					// keeps sale rooms, RentHouse keeps rental rooms and PropertyHouse keeps
					// tenement rooms. Any other activity code leaves the query scheme's
					// customWhere as it is.
					public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException{
						MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
						// 根据不同的业务增加customWhere的值
						String mactivity = getMActivity().getCode();
						if(mactivity.equals("A_Room")){
							mQueryData.getMQueryScheme().setValue("customWhere", " and RoomVO.whetherSale=1");
						} else if(mactivity.equals("RentHouse")){
							mQueryData.getMQueryScheme().setValue("customWhere", " and RoomVO.whetherRent=1");
						} else if(mactivity.equals("PropertyHouse")) {
							mQueryData.getMQueryScheme().setValue("customWhere", " and RoomVO.whetherProperty=1");
						}
						//判断活动是否为审核活动，若是的话，需要从待审核的单据中过滤
						if(getMActivity() instanceof MAuditActivity&&mQueryData!=null){
							//用于添加参数的集合
							Set mQueryDataParams = mQueryData.getMQueryDataParams();
							MQueryDataParam mQueryDataParam = new MQueryDataParam();
							//判断参照方案中属性条件的路径是否和活动条件的路径一致，若一致，则从这个条件中过滤
							for(Iterator it = mQueryData.getMQueryScheme().getMQueryConditionList().iterator();it.hasNext();){
								MQueryCondition mQueryCondition = (MQueryCondition)it.next();
								if(mQueryCondition.getPropertyPath().equals("activity.oid")){
									mQueryDataParam.setMQueryCondition(mQueryCondition);
									mQueryDataParam.setOperator((short) 1);
									mQueryDataParam.setValue(getMActivity().getOid());
									mQueryDataParams.add(mQueryDataParam);
									break;
								}
							}
						}
						return getQueryDataList(mQueryData);
					}
					
				};
			}
			return bqm;
		}
		/**
		 * 选择房屋 保存后将建筑面积，套内面积的数据存入addInfo
		 * 
		 */
		public void modify() throws BfpException {
		    // After the parent saves, the areas and the room code go into addInfo under buildArea,
		    // innerArea and roomName. The three usage flags are then reset from the project, both
		    // on the room and as init data for the page.
		    super.modify();
		    RoomVO room = (RoomVO)getValueObject();
			room.getAddInfo().put("buildArea", room.getBuildArea());
			room.getAddInfo().put("innerArea", room.getInnerArea());
			room.getAddInfo().put("roomName", room.getCode());
			if(room.getProject() != null){
				ProjectVO project = (ProjectVO) room.getProject();
				room.setWhetherSale(project.isMarketing());
				room.setWhetherProperty(project.isTenement());
				room.setWhetherRent(project.isTenantry());
				this.addInitData("whetherSale", project.isMarketing());
	        	this.addInitData("whetherRent", project.isTenantry());
	        	this.addInitData("whetherProperty", project.isTenement());
			}
		}
		/**
		 * 得到对象后
		 * 根据复选框传进来的值辨识需要查询套内面积等等界面所要显示的内容 
		 */
		public void setAttachingRoomDate(){
			/* 非房价页面则展示套童房登记 */
			if( getParameter("showRoomPrice") == null ){
				// The attached-room table is left out of the price page. Its columns depend on the
				// project's sale parameters and on the viewAdjustInfo flag.
				getBfpActivityContext().put( "showAttachingRoomTitle", getShowTransTitle() );
				getBfpActivityContext().put( "showAttachingRoom", getShowTransList() );
			}
			// roomArch adds the change log, lock and trade tables. Either roomArch or
			// showRoomPrice adds the price adjustment table. Each table is placed in the context
			// as a title list paired with a data list.
			if( getParameter("roomArch") != null || getParameter("showRoomPrice") != null ){
				if( getParameter("roomArch") != null ){
					// 添加变更记录
					getBfpActivityContext().put("showChargeRoomTitle",showChargeRoomTitle());
					getBfpActivityContext().put("showChargeRoomData", showChargeRoomData());
					// 添加锁定记录
					getBfpActivityContext().put("showLockRecordeTitle",showLockRecordeTitle());
					getBfpActivityContext().put("showLockRecordeData", showLockRecordeData());
					// 添加交易记录
					getBfpActivityContext().put("showTradTitle", showTradTitle());
					getBfpActivityContext().put("showTradData", showTradData());
				}
				// 添加调价记录
				getBfpActivityContext().put("showAdjustTitle", showAdjustTitle());
				getBfpActivityContext().put("showAdjustData", showAdjustData());
			}
			// 出租房屋
			RoomVO room = (RoomVO)this.getValueObject();
			// Rental rooms also get the rent adjustment and rent trade tables. Both view flags are
			// set to true whether or not any rows came back.
			if( room.isWhetherRent() ){
				// 租金调整记录
				List list = showRentAdjustData();
				addInitData("viewRentAdjustRecord",true);
				getBfpActivityContext().put("showRentAdjustTitle", showRentAdjustTitle());
				getBfpActivityContext().put("showRentAdjustData", list);
				CollectionUtils.isNotEmpty(list);				
				// 租金交易记录
				list = showRentTradData();
				CollectionUtils.isNotEmpty(list);
				addInitData("viewRentTradRecord",true);
				getBfpActivityContext().put("showRentTradTitle", showRentTradTitle());
				getBfpActivityContext().put("showRentTradData", list);				
			}
			
			
		}
		
		/**
		 * Column definitions for the trade table. Each name must match a field in the rows from
		 * findTradingInfo. Columns of width 0, such as primary_oid and actionCode, carry data
		 * without taking up space.
		 */
		private List showTradTitle(){
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("ind");
			tt.setDisplay("序号 ");
			tt.setAlign("center");
			tt.setWidth(30);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vType");
			tt.setDisplay("类型 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vDate");
			tt.setDisplay("日期");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("money");
			tt.setDisplay("金额 ");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("staffName");
			tt.setDisplay("业务员 ");
			tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("staffG");
			tt.setDisplay("业务组 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vouOid");
			tt.setDisplay("单据号");
			tt.setWidth(130);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("actionCode");
			tt.setDisplay("业务Code");
			tt.setWidth(0);
			titleList.add(tt);
			
			return titleList;
		}
		
		/**
		 * Returns the room's trading rows from the findTradingInfo control service, called with
		 * the room oid and a null second String parameter. On failure it prints the stack trace
		 * and returns null.
		 */
		private List showTradData(){
			RoomVO room = (RoomVO)this.getValueObject();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(room.getOid(), String.class));
			paramList.add(new ServiceParam(null, String.class));
			try {
				return  (List)InvokeCtrlService("findTradingInfo", paramList);

			} catch (BfpException e) {
				
				e.printStackTrace();
			}
			return null;
		}
		
		/**
		 * Same columns as showTradTitle, but type, date and amount get wider widths of 90, 90 and
		 * 100.
		 */
		private List showRentTradTitle(){
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("ind");
			tt.setDisplay("序号 ");
			tt.setAlign("center");
			tt.setWidth(30);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vType");
			tt.setDisplay("类型 ");
			tt.setWidth(90);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vDate");
			tt.setDisplay("日期");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(90);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("money");
			tt.setDisplay("金额 ");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("staffName");
			tt.setDisplay("业务员 ");
			tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("staffG");
			tt.setDisplay("业务组 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("vouOid");
			tt.setDisplay("单据号");
			tt.setWidth(130);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("actionCode");
			tt.setDisplay("业务Code");
			tt.setWidth(0);
			titleList.add(tt);
			
			return titleList;
		}
		
		/**
		 * Calls findTradingInfo with the same two arguments as showTradData and returns null on
		 * failure in the same way.
		 */
		private List showRentTradData(){
			RoomVO room = (RoomVO)this.getValueObject();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(room.getOid(), String.class));
			paramList.add(new ServiceParam(null, String.class));
			try {
				List list = (List)InvokeCtrlService("findTradingInfo", paramList);
				return list;

			} catch (BfpException e) {
				
				e.printStackTrace();
			}
			return null;
		}
		
		/**
		 * 添加锁定记录
		 * @return
		 */
		private List showLockRecordeData(){
			RoomVO room = (RoomVO)this.getValueObject();
			// Lists the room's lock records. Status 3 shows as valid (有效) and any other status as
			// void (作废). Lock types 1 to 4 become labels, and any other type gives null. The lock
			// man is joined to staff to show the creator's name.
			String sql = "select (case when line.fstatus=3 then '有效' else '作废' end) status, line.foid oid,line.flockStartTime lockBeginDate,sysCore.TNAME creator, "+
						 "lockType=(case line.flockType when 1 then '销售单选房' when 2 then '退房' when 3  then '换房'  when 4  then '面积变更' end), "+
						 "line.fLockTime lockDate,line.fremark remark from tRoomLockLine line  left join TSysCoreStaff sysCore on line.flockMan =sysCore.toid where line.fparent='"+room.getOid()+"' ";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			try {
				// Integer.MAX_VALUE and 1 are the paging arguments, the same call every history
				// query in this class uses. A SysException leads to a null result after the stack
				// trace is printed.
				List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
				return rs;
			} catch (SysException e) {
				e.printStackTrace();
			}
			return null;
		}
		/**
		 * 添加锁定记录头
		 * @return
		 */
		private List showLockRecordeTitle(){
			// Column names match the aliases in showLockRecordeData. lockDate holds fLockTime,
			// shown under a duration-in-minutes heading rather than as a date.
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("status");
			tt.setDisplay("状态 ");
			tt.setWidth(40);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("lockBeginDate");
			tt.setDisplay("锁定开始时间 ");
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			tt.setWidth(130);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("creator");
			tt.setDisplay("锁定人 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("lockType");
			tt.setDisplay("锁定类型 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("lockDate");
			tt.setDisplay("锁定持续时间(分钟)");
			tt.setWidth(120);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("remark");
			tt.setDisplay("锁定说明");
			tt.setWidth(300);
			titleList.add(tt);
			return titleList;
		}
		/**
		 * 添加调价记录头
		 * @return  
		 */
		private List showAdjustTitle(){
			// The floor price columns appear only when the room's viewAdjustInfo flag is true. The
			// record and side price columns depend on the project's sale parameters, so the table
			// can range from six to twelve columns.
			RoomVO room = (RoomVO) this.getValueObject();
			ProjectSaleParameterVO par = null;
			try {
				par =  SaleManagementUtils.getProjectSaleParameter(this, room.getProject().getOid()); 
			} catch (BfpException e1) {
				
				e1.printStackTrace();
			}
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("creator");
			tt.setDisplay("变更人 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setDisplay("变更日期");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterType");
			tt.setDisplay("变更类型");
			tt.setWidth(70);
			titleList.add(tt);
			if( room.getAddInfo("viewAdjustInfo") != null && (Boolean)room.getAddInfo("viewAdjustInfo")){
				tt = new TableTitle();
				tt.setName("djdj");
				tt.setDisplay("底价单价(前/后)");
				tt.setWidth(100);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("djzj");
				tt.setDisplay("底价总价(前/后)");
				tt.setWidth(100);
				titleList.add(tt);
			}
			tt = new TableTitle();
			tt.setName("xsdj");
			tt.setDisplay("销售单价(前/后)");
			tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("xszj");
			tt.setDisplay("销售总价(前/后)");
			tt.setWidth(100);
			titleList.add(tt);
			// Depends on the sale parameter lookup above having returned an object for the room's
			// project.
			if(par.isEnableRecordPrice()){
				tt = new TableTitle();
				tt.setName("badj");
				tt.setDisplay("备案单价(前/后)");
				tt.setWidth(100);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("bazj");
				tt.setDisplay("备案总价(前/后)");
				tt.setWidth(100);
				titleList.add(tt);
			}
			if(par.isEnableSidePrice()){
				tt = new TableTitle();
				tt.setName("bcxydj");
				tt.setDisplay("补充协议单价(前/后)");
				tt.setWidth(120);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("bcxyzj");
				tt.setDisplay("补充协议总价(前/后)");
				tt.setWidth(120);
				titleList.add(tt);
			}
			

			return titleList;
		}
		/**
		 * 添加调价记录
		 * @return
		 */
		private List showAdjustData(){
			RoomVO room = (RoomVO)this.getValueObject();
			// Each price column is one string, the before value and the after value joined by
			// <br>. In T-SQL, converting a money value with style 1 adds thousands separators and
			// two decimals, so before 12500 and after 13000 shows as "12,500.00<br>13,000.00".
			String sql = " select line.foid oid,alterType=(case man.fpriceAdjustType when 1 then '价格管理' when 2 then '退房' when 3  then '面积调整' end), sysCore.tname creator,man.fexecuteDate alterDate, "+
						 "(convert(varchar(50),cast(line.fbeforeFloorPrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterFloorPrice as money),1)) djdj, "+
						 "(convert(varchar(50),cast(line.fbeforeFloorAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterFloorAmount as money),1)) djzj, "+
						 "(convert(varchar(50),cast(line.fbeforeSalePrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSalePrice as money),1)) xsdj, "+
						 "(convert(varchar(50),cast(line.fbeforeSaleAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSaleAmount as money),1)) xszj, "+
						 "(convert(varchar(50),cast(line.fbeforeRecordPrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterRecordPrice as money),1)) badj, "+
						 "(convert(varchar(50),cast(line.fbeforeRecordAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterRecordAmount as money),1)) bazj, "+
						 "(convert(varchar(50),cast(line.fbeforeSidePrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSidePrice as money),1)) bcxydj, "+
						 "(convert(varchar(50),cast(line.fbeforeSideAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSideAmount as money),1)) bcxyzj "+
						 " from tRoomPriceManagerLine line  left join tRoomPriceManager man on man.foid=line.fparent  left join TSysCoreStaff sysCore on man.fGestor =sysCore.toid where man.fproject='"+room.getProject().getOid()+"' and line.fRoom='"+room.getOid()+"'"+
						 " and man.fstatus in (2,3) and man.fexecuteDate is not null ";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			try {
				List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
				return rs;
			} catch (SysException e) {
				e.printStackTrace();
			}
			return null;
			
		}
		
		/**
		 * 添加调租记录头
		 * @return
		 */
		private List showRentAdjustTitle(){
			// Only the four base columns are defined. showRentAdjustData also returns the price
			// pair columns, but no title here shows them.
			RoomVO room = (RoomVO) this.getValueObject();
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("creator");
			tt.setDisplay("变更人 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setDisplay("变更日期");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("alterType");
			tt.setDisplay("变更类型");
			tt.setWidth(70);
			titleList.add(tt);			
			return titleList;
		}
		private List showRentAdjustData(){
			RoomVO room = (RoomVO)this.getValueObject();
			// Uses the same query as showAdjustData: price adjustment lines for this room in its
			// project, from executed headers with status 2 or 3.
			String sql = " select line.foid oid,alterType=(case man.fpriceAdjustType when 1 then '价格管理' when 2 then '退房' when 3  then '面积调整' end), sysCore.tname creator,man.fexecuteDate alterDate, "+
					 "(convert(varchar(50),cast(line.fbeforeFloorPrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterFloorPrice as money),1)) djdj, "+
					 "(convert(varchar(50),cast(line.fbeforeFloorAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterFloorAmount as money),1)) djzj, "+
					 "(convert(varchar(50),cast(line.fbeforeSalePrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSalePrice as money),1)) xsdj, "+
					 "(convert(varchar(50),cast(line.fbeforeSaleAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSaleAmount as money),1)) xszj, "+
					 "(convert(varchar(50),cast(line.fbeforeRecordPrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterRecordPrice as money),1)) badj, "+
					 "(convert(varchar(50),cast(line.fbeforeRecordAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterRecordAmount as money),1)) bazj, "+
					 "(convert(varchar(50),cast(line.fbeforeSidePrice as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSidePrice as money),1)) bcxydj, "+
					 "(convert(varchar(50),cast(line.fbeforeSideAmount as money),1)+'<br>'+ convert(varchar(50),cast(line.fafterSideAmount as money),1)) bcxyzj "+
					 " from tRoomPriceManagerLine line  left join tRoomPriceManager man on man.foid=line.fparent  left join TSysCoreStaff sysCore on man.fGestor =sysCore.toid where man.fproject='"+room.getProject().getOid()+"' and line.fRoom='"+room.getOid()+"'"+
					 " and man.fstatus in (2,3) and man.fexecuteDate is not null ";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			try {
				return dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
			} catch (SysException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		/**
		 * 房间变更记录表头
		 */
		public List showChargeRoomTitle(){
			// Columns prefixed with y hold the values before a change, and nCode, buildArea and
			// innerArea hold the values after it, matching the aliases in showChargeRoomData.
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("timeDate");
			tt.setDisplay("操作时间");
			tt.setFormat("yyyy-MM-dd HH:mm:ss");
			tt.setWidth(130);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("creator");
			tt.setDisplay("操作人 ");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("yCode");
			tt.setDisplay("原房号");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("nCode");
			tt.setDisplay("新房号");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("yBuildArea");
			tt.setDisplay("原建筑面积");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("buildArea");
			tt.setDisplay("现建筑面积");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("yInnerArea");
			tt.setDisplay("原套内面积");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("innerArea");
			tt.setDisplay("现套内面积");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("remark");
			tt.setDisplay("变更说明");
			tt.setWidth(280);
			titleList.add(tt);
			return titleList;
		}
		
		/**
		 * 当前房间的变更记录
		 * @return
		 */
		public List showChargeRoomData(){
			RoomVO vo = (RoomVO)this.getValueObject();
			// Lists the room's change log lines. The creator's name is joined from TUser, so a
			// line whose creator has no user row shows a null creator.
			String sql = "select line.foid oid,line.fCreateTime timeDate,users.fname creator,line.froomName yCode,line.fnewRoomName nCode, "+
						 "line.fbuildArea yBuildArea,line.fnewBuildArea buildArea,line.finnerArea yInnerArea,line.fnewInnerArea innerArea,"+
						 "line.fremark remark  from tChangeLogLine line left join TUser users on line.fCreator=users.foid where fparent='"+vo.getOid()+"'";
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			try {
				List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
				return rs;
			} catch (SysException e) {
				e.printStackTrace();
			}
			return null;
		}
		/**
		 * 代入数据 用作表格显示
		 * @return
		 */
		private List getShowTransList(){
			RoomVO room = (RoomVO)this.getValueObject();
			// By default, lists the rooms attached to this room through attachment lines with
			// fstatus 3. Room status 1 to 8, area status 1 to 4 and price type 1 to 3 become
			// labels through CASE, and any other code gives null.
			String sql = "select line.foid oid,  room.fName name,property.fName propertyType, room.FBUILDAREA saleArea,room.fbuildPrice salePrice,room.famount saleTotal," +
					"room.fbuildLowPrice djdj,room.froomLowPrice dj, room.fBuildRecordPrice badj,room.fRoomRecordAmount bazj," +
					"room.fBuildSidePrice bcxydj,room.fRoomSideAmount bcxyzj, " +
					"roomStatus=(case room.FRoomStatus when 1 then '未推' when 2  then '未售' when 3  then  '保留'  when  4 then  '选房' when 5 then  '小订'  when 6 then  '认购'   when 7   then '草签'  when 8  then '网签 '    end), " +
					"areaStatus=( case room.FAreaStatus when 1 then '规划' when 2  then '图纸' when 3  then  '预售'  when  4 then  '实测' end ), " +
					"jjfs=( case room.fpriceType when 1 then '建筑单价基准' when 2  then '套内单价基准' when 3  then  '总价基准'    end)  " +
					"from tAttachingRoomLine line " +
					" left join TROOM room on line.fattachingRoom=room.fOid " +
					" left join TpropertyType property on room.fpropertyType=property.fOid "+
					"where line.fStatus=3 and line.fparent='"+room.getOid()+"'";
			// 附属房间则查询其所属的主房
			if( room.getBindStatus()  == 3 ){
				sql = " select room.foid oid,room.fName name,property.fName propertyType, room.FBUILDAREA saleArea,room.fbuildPrice salePrice,room.famount saleTotal," +
					"room.fbuildLowPrice djdj,room.froomLowPrice dj, room.fBuildRecordPrice badj,room.fRoomRecordAmount bazj," +
					"room.fBuildSidePrice bcxydj,room.fRoomSideAmount bcxyzj," +
					" roomStatus=(case room.FRoomStatus when 1 then '未推' when 2  then '未售' when 3  then  '保留'  when  4 then  '选房' when 5 then  '小订'  when 6 then  '认购'   when 7   then '草签'  when 8  then '网签 '    end), " +
					"areaStatus=( case room.FAreaStatus when 1 then '规划' when 2  then '图纸' when 3  then  '预售'  when  4 then  '实测' end ), " +
					"jjfs=( case room.fpriceType when 1 then '建筑单价基准' when 2  then '套内单价基准' when 3  then  '总价基准'    end)  " +
					"from troom room  " +
					"left join TpropertyType property on room.fpropertyType=property.fOid "+
					" where room.foid in (select fparent from tAttachingRoomLine line where line.fattachingRoom='"+room.getOid()+"' and fparent is not null) ";
			}
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			try {
				List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE, 1);
				return rs;
			} catch (SysException e) {
				e.printStackTrace();
			}
			return null;
		}
		/**
		 * 显示房间信息
		 */
		public void showInformation() throws BfpException {

			// After the parent loads the room, falls back to the current value object when no
			// value object is set. It then exposes permission flags both as init data for the page
			// and in the room's addInfo, where the title builders read them.
			super.showInformation();
			RoomVO room = (RoomVO)getValueObject();
			if( room ==null ){
				room = (RoomVO)this.getCurrentValueObject();
			}
			this.addInitData("whetherRent", room.isWhetherRent());
			boolean flag = this.getActionAuthority("viewAdjustRecord");
			this.addInitData("viewAdjustRecord", flag );
			room.setAddInfo("viewAdjustRecord", flag );			
			boolean flagD = this.getActionAuthority("viewAdjustInfo");
			// viewAdjustInfo decides whether floor price columns appear in getShowTransTitle and
			// showAdjustTitle. Both of them run later, from setAttachingRoomDate.
			room.setAddInfo("viewAdjustInfo", flagD);			
			this.addInitData("viewTradRecord", this.getActionAuthority("viewTradRecord") );						
			if( getParameter("roomArch") != null || getParameter("showRoomPrice") != null ){
				// 房屋档案 显示调价记录
				if( getParameter("roomArch") != null ){
					this.addInitData("roomArch",true);
				}
				// 房屋档案  界面上多显示一个整体字段
				this.addInitData("viewAdjustInfo", flagD );
				// Needs the room to have a project. The record price flag (bajgk) and side price
				// flag (bcxyj) follow the project's sale parameters.
				ProjectSaleParameterVO par = SaleManagementUtils.getProjectSaleParameter(this, room.getProject().getOid());
				if(par.isEnableRecordPrice()){
					this.addInitData("bajgk", true );
				}
				if(par.isEnableSidePrice()){
					this.addInitData("bcxyj", true );
				}				
			}
			// 销售房屋且非出租房屋也加上房屋档案
			if( room.isWhetherSale() && !room.isWhetherRent() && getParameter("roomArch") == null ){
				this.addInitData("roomArch",true);
			}
		}
		/**
		 * 页面显示的头
		 * @return
		 */
		private List getShowTransTitle() {
			
			// Column definitions for the attached-room table, which match the aliases in
			// getShowTransList. Optional columns follow the same rules as showAdjustTitle: floor
			// price columns need viewAdjustInfo, and record and side price columns need the
			// project's sale parameters.
			RoomVO room = (RoomVO)this.getValueObject();
			ProjectSaleParameterVO par = null;
			try {
				par =  SaleManagementUtils.getProjectSaleParameter(this, room.getProject().getOid()); 
			} catch (BfpException e) {
				
				e.printStackTrace();
			}
			List titleList = new ArrayList();
			TableTitle tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setDisplay("hidden");
			tt.setWidth(0);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("roomStatus");
			tt.setDisplay("销售状态");
			tt.setWidth(60);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("name");
			tt.setDisplay("房间 ");
			tt.setWidth(180);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("propertyType");
			tt.setDisplay("业态");
			tt.setWidth(70);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("areaStatus");
			tt.setDisplay("面积类型");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("jjfs");
			tt.setDisplay("计价方式");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("saleArea");
			tt.setDisplay("销售面积");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("salePrice");
			tt.setDisplay("销售单价");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName("saleTotal");
			tt.setDisplay("销售总价");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			titleList.add(tt);
			/* 销售情况 */
			if( room.getAddInfo("viewAdjustInfo") != null && (Boolean)room.getAddInfo("viewAdjustInfo")){
				tt = new TableTitle();
				tt.setName("djdj");
				tt.setDisplay("底价单价");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("dj");
				tt.setDisplay("底价");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				titleList.add(tt);
			}
			if(par.isEnableRecordPrice()){
				tt = new TableTitle();
				tt.setName("badj");
				tt.setDisplay("备案单价");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("bazj");
				tt.setDisplay("备案总价");
				tt.setWidth(80);
				tt.setFormat("##,###.00");
				titleList.add(tt);
			}
			if(par.isEnableSidePrice()){
				tt = new TableTitle();
				tt.setName("bcxydj");
				tt.setDisplay("补充协议单价");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				titleList.add(tt);
				tt = new TableTitle();
				tt.setName("bcxyzj");
				tt.setDisplay("补充协议总价");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				titleList.add(tt);
			}
			return titleList;
		}
}
