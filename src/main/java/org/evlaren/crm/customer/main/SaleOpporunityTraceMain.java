/*
 * Serves the web actions for sale-opportunity trace records. It builds new records prefilled from
 * an opportunity or a trace plan, adds chosen rooms as stay-see lines, checks ownership before
 * modify or remove, returns list and plan searches as JSON, filters queries by node code, masks
 * phones in grid data and maps Excel import rows. Most data access goes through InvokeCtrlService
 * with a list of ServiceParam values whose order must match the named service. The pageOne and
 * pageTwo request parameters choose the page flow. The activity-context key
 * "SaleOpporunityProejct" carries an opportunity's project from one request to the next.
 */
package org.evlaren.crm.customer.main;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityTracePlanVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.customer.vo.StaySeeLineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.CustomerTrackParameterLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/*
 *  类名：跟进记录
 */
public class SaleOpporunityTraceMain extends HdBasicDataMain implements ISaleOpporunityTraceMain {
	
	
	/**
	 * Maps action codes to result names. changeProject and changeParameter both re-render
	 * mntInput. create and modify go to pageTwo whenever a pageTwo parameter is present at all,
	 * even an empty one. Every other code falls through to the parent mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("initialTraceList".equals(action.getCode())){
			return "initialTraceList";
		}
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		if (action.getCode().equals("changeParameter")) {
			return "mntInput";
		}
		if (action.getCode().equals("create") || action.getCode().equals("modify")) {
			if (getParameter("pageTwo") != null)
				return "pageTwo";
			else
				return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 方法：saveStaySeeLineVO 描述：把所选房间加入待看明细
	 * 
	 * @throws BfpException
	 */
	public void saveStaySeeLineVO() throws BfpException {

		// The request is flagged as a UI event and the posted model is parsed before the value
		// object is read below.
		setUiEvent(true);
		parseModeal();

		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) getValueObject();
		if (vo != null) {
			// The existing stay-see set may be null. A new HashSet is then used and written back
			// to the record once the loop ends.
			Collection<StaySeeLineVO> col=vo.getStaySeeLine();
			if (col  ==null) {
				col = new HashSet<StaySeeLineVO>();
			}
			
			// oids is a comma-separated list of room oids, so "a,b" becomes ["a","b"]. A null or
			// empty value adds nothing but still returns the record.
			String oids = this.getParameter("oids");
			if (!"".equals(oids) && oids != null) {
				String[] oids_ = oids.split(",");
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam("RoomVO", String.class));
				splist.add(new ServiceParam(oids_, String[].class));
				// The service expects the class code first and the oid array second.
				List<RoomVO> list_room = (List<RoomVO>) InvokeCtrlService("findByOids", splist);
				if (list_room != null && !list_room.isEmpty()) {
					for (IBfpValueObject ibv : list_room) {
						RoomVO room = (RoomVO) ibv;// 根据OID查询对应的vo

						// The check runs against col, which already holds the lines added in this
						// loop. For "a,a" the room is added once, and a room already on the record
						// is never added a second time.
						if (room != null&&!this.whetherRoomRepeat(room, col)) {
							// The line copies building, areas, price, amount, project and model
							// from the room, so it keeps the room's values as they were at
							// selection time.
							StaySeeLineVO line = new StaySeeLineVO();
							line.setRoom(room);
							line.setBuilding(room.getBuilding());																				
							line.setBuildArea(room.getBuildArea());
							line.setInnerArea(room.getInnerArea());
							line.setBuildPrice(room.getBuildPrice());

							line.setRoomAmount(room.getAmount());
							line.setProject((ProjectVO) room.getProject());
							line.setRoomModel(room.getRoomModel());
							line.setOprStatus((short) 1);
							// The line gets its oid now, from a connection obtained for the login
							// number, so it has an identity before the record is saved.
							String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo()));
							line.setOid(oid);
							// The back reference ties the new line to this trace record.
							line.setParent(vo);
							col.add(line);
						}
					}
				}
			}
			vo.setStaySeeLine(col);
		}
		vo.getStaySeeLine().size();
		// The updated record is sent back to the page and registered as the operated object.
		// returnValue true tells the page that the call finished.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", true);

	}

	private void setStaySeeLineRoom(RoomVO room, StaySeeLineVO line) throws BfpException {
		
	}

	/**
	 * Passes the class code, property codes and matching values to the findByProperties service.
	 * It returns the first result, or null when the list is null or empty, and ignores any further
	 * matches.
	 */
	@SuppressWarnings("unchecked")
	private IBfpValueObject findByProperties(String mClassCode, String[] wherePropertyCodes, Object[] whereValues) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(wherePropertyCodes, String[].class);
		spList.add(sp);
		sp = new ServiceParam(whereValues, Object[].class);
		spList.add(sp);
		List list = (List) this.InvokeCtrlService("findByProperties", spList);
		if (list != null && !list.isEmpty())
			return (IBfpValueObject) list.get(0);
		return null;
	}

	/**
	 * 方法：whetherRoomRepeat 描述：检查房间是否已在待看明细中
	 * 
	 * @param room
	 * @param col
	 * @return boolean
	 * @throws BizException
	 */
	@SuppressWarnings("unchecked")
	public boolean whetherRoomRepeat(RoomVO room, Collection col) throws BizException {
		// Returns false when room or col is null. Otherwise it returns true if any line's room has
		// the same oid as room. Every element is cast to StaySeeLineVO.
		boolean flag = false;
		if (room != null && col != null) {
			for (Iterator iters = col.iterator(); iters.hasNext();) {
				StaySeeLineVO qlvo = (StaySeeLineVO) iters.next();
				// The whole collection is scanned with no early exit; lines without a room are
				// skipped.
				if (qlvo.getRoom() != null && room.getOid().equals((qlvo.getRoom().getOid())))
					flag = true;
			}
			return flag;
		} else {
			return flag;

		}
	}
	
	/**
	 * 方法：changeParameter 描述：页面选择跟进阶段或跟进方式时，动态改变提示信息
	 * 
	 * @throws BfpException
	 */
	public void changeParameter() throws BfpException {

		// Num is the selected trace stage or mode. findStaySeeType answers whether that choice
		// needs stay-see lines, and the answer decides whether the page shows one section or two.
		String num = this.getParameter("Num");

		if (num != null && !"".equals(num)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(num, String.class));

			boolean s = (Boolean) this.InvokeCtrlService("findStaySeeType", paramList);

			if (s) {
				this.addInitData("state", "跟进信息,待看明细");
			} else {
				this.addInitData("state", "跟进信息");
			}

		}
		// The edit UI is rebuilt even when Num is missing. In that case no state value is set.
		initEditUI();
		

	}
	
	/**
	 * Names the detail collection this page edits, the same staySeeLine set that saveStaySeeLineVO
	 * fills.
	 */
	public String getEditDetailProperty() {
		return "staySeeLine";
	}

	public void changeProject() throws BfpException {

		// Only the addInfo opportunity survives a project change. The new record from
		// createNewValueObject replaces every other field the user entered.
		SaleOpporunityTraceVO valueObject = (SaleOpporunityTraceVO) this.getValueObject();
		SaleOpporunityVO m = (SaleOpporunityVO) valueObject.getAddInfo("SaleOpporunity");

		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) createNewValueObject();
		vo.setAddInfo("SaleOpporunity", m);

		// 设置业务对象
		enrollOprValueObject(vo);
		// 保存结果
		addInitData("oprValueObject", vo);
		// setContinueSave runs here and again in initData for this action.
		setContinueSave();

	}

	public void initData(MAction action) throws BfpException {
		// A project change rebuilds the edit page step by step: edit UI, action buttons,
		// constants, FK data and then the initial data. All other actions use the parent's setup.
		if (action.getCode().equals("changeProject")) {

			MUI mui = getCurrentEditMUI(getMClass());

			// 设置按钮控件
			this.addInitData("actionList", getCurrentMActionList(mui, null));

			// 设置界面布局框架
			this.addInitData("ui", mui);

			// 设置常量数据
			setConstantData(getMClass());

			// 设置附属FK数据
			setPropertyMap(getMClass(), "oprValueObject");

			// 设置界面数据
			this.initialData();

			setContinueSave();

		} else
			super.initData(action);

	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The new record starts with the current user's staff as trace person and the current time
		// as trace date.
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) super.createNewValueObject();
		
		  vo.setTracePeople(this.getUser().getStaff());		  
		  vo.setTraceDate(new java.sql.Timestamp(System.currentTimeMillis()));
		  String saleOid = this.getParameter("saleOid");
		  // With neither page parameter, a saleOid loads that opportunity. Without a saleOid, a
		  // blank opportunity is created instead. With either page parameter, the same lookup runs
		  // but no blank opportunity is created.
		  if (this.getParameter("pageTwo")==null && this.getParameter("pageOne")==null){
			 
				if (!StringUtils.isEmpty(saleOid)) {
					String hql = "from SaleOpporunityVO where oid=?";
					List<SaleOpporunityVO> list = (List<SaleOpporunityVO>) findListByHQL(hql, new Object[] { saleOid });
					if (list != null && !list.isEmpty()) {
						SaleOpporunityVO sale = list.get(0);
						vo.setCompany(sale.getCompany());
						vo.setSaleOpporunity(sale);
						// 保存项目,可在查询语句中使用： select * from A where(SaleOpporunityProject=null or
						// SaleOpporunityProject.oid in(B,C)) //具体使用看查询方案
						getBfpActivityContext().put("SaleOpporunityProejct", sale.getProject());
						vo.setAddInfo("SaleOpporunity", sale); 
						// Component status is registered for company, project and customer name,
						// the three fields filled from the opportunity.
						this.enrollComponentStatus("model.oprValueObject.company",true, true);
						this.enrollComponentStatus("model.oprValueObject.addInfo.SaleOpporunity.project",true, true);
						this.enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name",true, true);
					}
				}				
				else {
					// Without a saleOid, the blank opportunity takes its project from the context
					// key stored by an earlier save or opportunity lookup, when one exists.
					SaleOpporunityVO m = (SaleOpporunityVO) super.createNewValueObject("SaleOpporunity");
					if(getBfpActivityContext().get("SaleOpporunityProejct")!=null)
					m.setProject((ProjectVO)getBfpActivityContext().get("SaleOpporunityProejct"));
					vo.setAddInfo("SaleOpporunity", m);
				}
			}
		else{
				if (!StringUtils.isEmpty(saleOid)) {
					String hql = "from SaleOpporunityVO where oid=?";
					List<SaleOpporunityVO> list = (List<SaleOpporunityVO>) findListByHQL(hql, new Object[] { saleOid });
					if (list != null && !list.isEmpty()) {
						SaleOpporunityVO sale = list.get(0);
						vo.setCompany(sale.getCompany());
						vo.setSaleOpporunity(sale);
						// 保存项目,可在查询语句中使用： select * from A where(SaleOpporunityProject=null or
						// SaleOpporunityProject.oid in(B,C)) //具体使用看查询方案
						getBfpActivityContext().put("SaleOpporunityProejct", sale.getProject());
						vo.setAddInfo("SaleOpporunity", sale);
						this.enrollComponentStatus("model.oprValueObject.company",true, true);
						this.enrollComponentStatus("model.oprValueObject.addInfo.SaleOpporunity.project",true, true);
						this.enrollComponentStatus("model.oprValueObject.saleOpporunity.customer.name",true, true);
					}
				}
				// On page two the record is flagged in addInfo. When planOid finds a plan, the
				// next trace date, the next trace content and the plan itself are copied from it.
				if(this.getParameter("pageTwo")!=null){	
					vo.setAddInfo("pageTwo", true);
							String planOid = this.getParameter("planOid");
							if (!StringUtils.isEmpty(planOid)) {
								String hql = "from SaleOpporunityTracePlanVO where oid=?";
								List<SaleOpporunityTracePlanVO> list = (List<SaleOpporunityTracePlanVO>) findListByHQL(hql, new Object[] { planOid });
								if (list != null && !list.isEmpty()) {
									SaleOpporunityTracePlanVO sale = list.get(0);
									vo.setNextTraceDate(sale.getNextTraceDate());
									vo.setNextTraceContent(sale.getNextTraceContent());
									vo.setTracePlan(sale);
								}
							}			
				}
			}
		
	    ProjectSaleParameterVO psp = null;
	    try{
		      // A failure while loading the company sale parameter is printed and treated as no
		      // parameter, which sets projectNullity to false.
		      psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
		 }catch(BfpException e){e.printStackTrace();}
		 if(psp!=null&&psp.isAllowSaleMultiProject()){
			   this.addInitData("projectNullity", true);
		 }else{
			   this.addInitData("projectNullity", false);
		 }
		 // A missing company or project is passed as an empty string to getParameterSetting.
		 String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
		 String projectOid = "";
		 SaleOpporunityVO saleoppor = (SaleOpporunityVO)vo.getAddInfo("SaleOpporunity");
		 if(saleoppor!=null){
		  projectOid = saleoppor.getProject()==null?"":saleoppor.getProject().getOid();
		 }
		 ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(companyOid, projectOid);
		 if(ps!=null){
			 //可否修改首次接待时间
			 if(ps.getAllowModifyCustomerFirstDateOffset()<=0){
				 this.addInitData("allowModifyCustomerFirstDate", true);
			 }else{
				 this.addInitData("allowModifyCustomerFirstDate", false);
			 }
			 //天数限制值
			 this.addInitData("firstDateOffset", ps.getAllowModifyCustomerFirstDateOffset());
		 }

		return vo;

	}

	public void create() throws BfpException {
		// After the parent create, a saleOpporunityOid parameter loads that opportunity by primary
		// key. The next trace date is then derived, and the project and company are copied into
		// the addInfo opportunity that createNewValueObject put there.
		super.create();
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();

		String saleOpporunityOid = this.getParameter("saleOpporunityOid");

		if (!StringUtils.isEmpty(saleOpporunityOid)) {
			SaleOpporunityVO saleOpporunity = (SaleOpporunityVO) this.findByPrimaryKey("SaleOpporunityVO",saleOpporunityOid) ; 
			vo.setSaleOpporunity(saleOpporunity);
			this.initByProjectSaleParameter();
			SaleOpporunityVO m = (SaleOpporunityVO) vo.getAddInfo("SaleOpporunity");
			m.setProject(saleOpporunity.getProject());
			m.setCompany(saleOpporunity.getCompany());
			
		}
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		// With saveType "1", the saved record's opportunity project is stored in the context, so
		// the next new record without a saleOid defaults to that project.
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) super.tempSave(bfpValueObject);
		if (this.getParameter("saveType") != null) {
			String saveType = this.getParameter("saveType");
			if ("1".equals(saveType)) {
				getBfpActivityContext().put("SaleOpporunityProejct", vo.getSaleOpporunity().getProject());
			}
		}
		return vo;
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Same rule as tempSave. saveType "1" keeps the opportunity's project for the next new
		// record.
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) super.save(bfpValueObject);
		if (this.getParameter("saveType") != null) {
			String saveType = this.getParameter("saveType");
			if ("1".equals(saveType)) {
				getBfpActivityContext().put("SaleOpporunityProejct", vo.getSaleOpporunity().getProject());
			}
		}
		return vo;
	}
	
	public void modify() throws BfpException {
		// The addInfo opportunity is replaced by a fresh one that carries only the project, so the
		// project field shows the linked opportunity's project. projectNullity follows the company
		// sale parameter as in createNewValueObject.
		super.modify();
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
		if(vo.getSaleOpporunity()!=null){
			 SaleOpporunityVO m = (SaleOpporunityVO) super.createNewValueObject("SaleOpporunity");
			 m.setProject(vo.getSaleOpporunity().getProject());
	         vo.setAddInfo("SaleOpporunity", m);
		}
		ProjectSaleParameterVO psp = null;
		 try{
			 psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
		 }catch(BfpException e){e.printStackTrace();}
	 	 if(psp!=null&&psp.isAllowSaleMultiProject()){
			 this.addInitData("projectNullity", true);
	 	 }else this.addInitData("projectNullity", false);
	}
	
	public void showInformation() throws BfpException {
		// Read-only view prepares the same project-only addInfo opportunity and projectNullity
		// flag as modify.
		super.showInformation();
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
		if(vo.getSaleOpporunity()!=null){
			SaleOpporunityVO m = (SaleOpporunityVO) super.createNewValueObject("SaleOpporunity");
			m.setProject(vo.getSaleOpporunity().getProject());
	        vo.setAddInfo("SaleOpporunity", m);
		}
		 ProjectSaleParameterVO psp = null;
		 try{
			 psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
		 }catch(BfpException e){e.printStackTrace();}
		 if(psp!=null&&psp.isAllowSaleMultiProject()){
			 this.addInitData("projectNullity", true);
		 }else this.addInitData("projectNullity", false);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		 super.onExecute(action);
		 // The viewPhone authority is only published when the action produced an operated object.
		 if(this.hasInitData("oprValueObject")){
			 addInitData("viewPhone",this.getActionAuthority("viewPhone","SaleOpporunity"));
		 }	
		 // An ajax call counts as a UI event when it is flagged on the controller or sent as the
		 // isAjaxEvent parameter.
		 boolean uiEvent = this.isUiEvent() || this.isAjaxEvent() || "true".equals(this.getParameter("isAjaxEvent"));
			// Full page loads whose record status is not 1 register component status for the
			// project field.
			if(!uiEvent && this.getValueObject() != null && this.getValueObject().getOprStatus() != 1){
				this.enrollComponentStatus("model.oprValueObject.addInfo.SaleOpporunity.project",true, true );
			}
					

	}
	/**
	 * 根据客户列表查询方案的自定义条件进行客户过滤
	 */
	BfpQueryMain bqm = null;
	@Override
	public IBfpQueryMain getQueryMain() {
		// One anonymous query main is created on first use and reused for the life of this
		// controller.
		if(bqm == null){
			bqm= new BfpQueryMain(){
				protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException {
					List data = null;
					Map initialData = (Map)getBfpActivityContext().get("findInitialData");
					if(initialData!=null){
						Iterator it = initialData.keySet().iterator();
						while (it.hasNext()) {
							final Object obj = it.next();
							if(obj.equals(mQueryCondition.getMProperty())){
								data = (List)initialData.get(obj);
							}	
						} 
					}
					return super.getConditionValue(mQueryCondition);
				}
				@Override
				public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException{
					MQueryData mQueryData = this.getMQueryData(isFromPage,isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					String customWhere = "";
					if(this.getNodeCode().equals("BFPID000000LH40001$SaleOpporunityTrace")){
						customWhere += "  and SaleOpporunityTraceVO.saleOpporunity.opporunityType=1 ";
					}
					else if(this.getNodeCode().equals("BFPID000000LH45702$SaleOpporunityTrace")){
						customWhere += " and SaleOpporunityTraceVO.saleOpporunity.opporunityType=2 ";
					} 
					queryScheme.setValue("customWhere", customWhere);
					return getQueryDataList(mQueryData);
				}
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					for (final Iterator it = qdps.iterator(); it.hasNext();) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameter set copied, so the customWhere
						// written below goes into the copies instead of the scheme the query data
						// came with.
						ms = (MQueryScheme)m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
						
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					// A customWhere in the activity context takes priority over the one on the
					// scheme. The chosen value is kept as customWhere_page for later requests.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					//活动上下文中有自定义条件时，优先使用它
					if(getBfpActivityContext().get("customWhere")!=null){
						customWhere = (String)getBfpActivityContext().get("customWhere");
					}
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = this.getParameter("property");
					// The jqGridInitial_ key is looked up per value of the property request
					// parameter.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
						
					}
					// The cloned scheme and the copied parameters replace the originals before the
					// parent runs the query.
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return bqm;
	}

	public void checkActionAuthority() throws BfpException{
		// Writes "true" or "false" to the response. When the action is permitted, a modify or
		// remove check may replace that with its message. For example, a permitted modify of
		// another person's record writes the refusal text instead of "true".
		boolean permission = getActionAuthority();
		String rs = String.valueOf(permission);
		if(permission){
			String actionCode = this.getParameter("actionCode");
			if("modify".equals(actionCode)){
				String cm = checkModify();
				rs = StringUtils.isEmpty(cm)?rs:cm;
			}else if("remove".equals(actionCode)){
				String cr = checkRemove();
				rs = StringUtils.isEmpty(cr)?rs:cr;
			}
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(rs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public String checkModify() throws BfpException{
		// A user without staff is always refused. A blank oid skips the query and returns null.
		// Otherwise the query counts records with this oid whose trace person is set and differs
		// from the user's staff.
		String oid = this.getParameter("oid");
		if(getUser().getStaff() == null){
			return "不允许修改其他人的跟进记录！";
		}else {
			 if(!StringUtils.isEmpty(oid)){
				 String hql = "select count(vo.oid) from SaleOpporunityTraceVO vo where vo.oid=? and (vo.tracePeople is not null and vo.tracePeople.oid<>?)";
				 List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(new Object[] {oid,getUser().getStaff().getOid()}, Object[].class));
					List list = (List) InvokeCtrlService("findByHQL", paramList);
					// The default is to refuse, so an empty result list also counts as someone
					// else's record.
					boolean other = true;
					if (list != null && list.size() > 0) {
						other = ((Number) list.get(0)).intValue() > 0;
					}
					if(other){
						return "不允许修改其他人的跟进记录！";
					}
			 }
		}
		return null;	
	}
	
	public String checkRemove() throws BfpException{
		 // oid may hold several comma-separated values. A user without staff is refused. A blank
		 // oid returns null without querying.
		 String oid = this.getParameter("oid");
		 if(getUser().getStaff() == null){
			return "不允许删除其他人的跟进记录！";
		 }else{
			 if(!StringUtils.isEmpty(oid)){
				    // The -1 limit keeps trailing empty parts, so "a," yields ["a",""] and two
				    // placeholders.
				    String[] oids = oid.split(",", -1);
				    StringBuilder marks = new StringBuilder();
				    Object[] oidValues = new Object[oids.length];
				    // One positional placeholder is built per oid. For "a,b" this gives "?,?" with
				    // values [a,b].
				    for (int i = 0; i < oids.length; i++) {
				    	if (i > 0) {
				    		marks.append(",");
				    	}
				    	marks.append("?");
				    	oidValues[i] = oids[i];
				    }
				    oid = marks.toString();
					String hql = new StringBuilder()
							        .append("select count(vo.oid) from SaleOpporunityTraceVO vo where vo.oid in(")
							        .append(oid).append(")")
							        .append(" and vo.tracePeople is not null and vo.tracePeople.oid<>?")
							        .toString();
					// The staff oid is appended last, so it binds to the final placeholder after
					// the in-list. "a,b" binds [a,b,staffOid].
					Object[] values = new Object[oidValues.length + 1];
					System.arraycopy(oidValues, 0, values, 0, oidValues.length);
					values[oidValues.length] = getUser().getStaff().getOid();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(values, Object[].class));
					List list = (List) InvokeCtrlService("findByHQL", paramList);
					// Unlike checkModify, an empty result here means the records are not someone
					// else's.
					boolean other = false;
					if (list != null && list.size() > 0) {
						other = ((Number) list.get(0)).intValue() > 0;
					}
					if(other){
						return "不允许删除其他人的跟进记录！";
					}
					// The same placeholder list is reused to count replies on these records. The
					// reply query binds only the record oids, and any reply blocks removal.
					hql = new StringBuilder()
			        .append("select count(vo.oid) from SaleOpporunityTraceReplyVO vo where vo.opporunityTrace.oid in(")
			        .append(oid).append(")")
			        .toString();
	                paramList = new ArrayList();
				    paramList.add(new ServiceParam(hql, String.class));
				    paramList.add(new ServiceParam(oidValues, Object[].class));
					list = (List) InvokeCtrlService("findByHQL", paramList);
					boolean reply = false;
					if (list != null && list.size() > 0) {
						reply = ((Number) list.get(0)).intValue() > 0;
					}
					if(reply){
						return "该跟进记录已有评论，不允许删除！";
					}
			 }
		 }
		 return null;
	}
	
	/**
	 * 方法：getOpportunityType 描述：判断所选跟进类型是否需要待看明细
	 * 
	 * @throws BfpException
	 */
	public void getOpportunityType() throws BfpException {
		// returnValue is only set when Num is present. It holds findStaySeeType's answer for that
		// trace type.
		this.setUiEvent(true);
		String num = this.getParameter("Num");
		if (num != null && !"".equals(num)) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(num, String.class));
			boolean s = (Boolean) this.InvokeCtrlService("findStaySeeType", paramList);
			this.addInitData("returnValue", s);
		}
	}
	
	/**
	 * 商机变更方法
	 * @throws BfpException
	 */
	public void saleOpporunityChange() throws BfpException{
		// The next trace date is derived first, then "yyyy-MM-dd,tel" is written to the response
		// using the customer's office tel. With no date and no phone the response is just ",", and
		// println adds a line separator.
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
		this.initByProjectSaleParameter();
		String rs = "";
		if(vo!=null&&vo.getNextTraceDate()!=null){
			rs = new SimpleDateFormat("yyyy-MM-dd").format(vo.getNextTraceDate());
		}
		String tel = "";
		// The phone is read only when the opportunity and its customer both exist.
		if(vo!=null&&vo.getSaleOpporunity()!=null&&vo.getSaleOpporunity().getCustomer()!=null){
			tel =vo.getSaleOpporunity().getCustomer().getOfficeTel(); 
		}
		
		rs += ","+tel;
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().println(rs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void initByProjectSaleParameter() throws BfpException{
		// Runs only when the opportunity has a project, a level and a last contact date. The next
		// trace date becomes the last contact date plus the standard days of the first track line
		// whose customer grade matches the level.
		SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
		if(vo!=null&&vo.getSaleOpporunity()!=null
				&&vo.getSaleOpporunity().getProject()!=null
				&&vo.getSaleOpporunity().getOpporunityLevel()!=null
				&&vo.getSaleOpporunity().getLastcontactDate()!=null){
			String level = vo.getSaleOpporunity().getOpporunityLevel().getOid();
			ProjectVO project = (ProjectVO)vo.getSaleOpporunity().getProject();
			Date lastDate = vo.getSaleOpporunity().getLastcontactDate();
			ProjectSaleParameterVO saleParam = this.getProjectSaleParameter(project);
			if(saleParam!=null&&saleParam.getCustomerTrackParameterLine()!=null){
				CustomerTrackParameterLineVO line = (CustomerTrackParameterLineVO)CollectionUtils.fetchFirst(
						saleParam.getCustomerTrackParameterLine(), "'"+level+"'.equals(customerGrade.oid)");
				// A line with zero standard days leaves the next trace date unchanged.
				if(line!=null&&line.getTrackStandardDays()!=0){
					Calendar c = Calendar.getInstance(); 
					c.setTime(lastDate); 
					// Calendar.add rolls into the next month when needed. A last contact on the
					// 28th of a 30-day month plus 7 days gives the 5th.
					c.add(Calendar.DAY_OF_MONTH, line.getTrackStandardDays());
					java.sql.Date date = new java.sql.Date(c.getTimeInMillis());
					vo.setNextTraceDate(date); 
				} 
			}
		}
	}
	
	@Override
	public void initialData() throws BfpException {
		// On page two, when saleOid finds an opportunity with a project, the project options are
		// narrowed to that one node and the method returns. Every other case loads the project
		// options from the SaleOpporunity class.
		super.initialData();
		if (this.getParameter("pageTwo") != null) {
			SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
			if (vo != null && vo.getSaleOpporunity() != null) {
				String saleOid = this.getParameter("saleOid");
				if (!StringUtils.isEmpty(saleOid)) {
					String hql = "from SaleOpporunityVO where oid=?";
					List<SaleOpporunityVO> list = (List<SaleOpporunityVO>) findListByHQL(hql, new Object[] { saleOid });
					if (list != null && !list.isEmpty()) {
						SaleOpporunityVO sale = list.get(0);
						if (sale.getProject() != null) {
							List rs = new ArrayList();
							ProjectVO project = (ProjectVO) sale.getProject();
							Node node = new Node();
							node.setKey(project.getOid());
							node.setValue(project.getName());
							rs.add(node);
							this.addInitData("project", rs);
							return;
						}
					}

				}

			}
		}
		MClass mClass = this.getMClass("SaleOpporunity");
		this.initialData(mClass, new String[] { "project" });

	}
	
	public void setQeruySchemeParam() throws BfpException{
	    // Sets prompt filters in the activity context for the lookup named by the component
	    // parameter. The company sale parameter is loaded first, and a failure there is printed
	    // and treated as no parameter.
	    super.setQeruySchemeParam();
	    SaleOpporunityTraceVO vo1 = (SaleOpporunityTraceVO)this.getValueObject();
	     ProjectSaleParameterVO psp = null;
	     try{
	         psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
	       }catch(BfpException e){e.printStackTrace();}
	    String component = getParameter("component");
		 if ("saleOpporunity".equals(component)) {
			SaleOpporunityTraceVO vo = (SaleOpporunityTraceVO) this.getValueObject();
			SaleOpporunityVO m = (SaleOpporunityVO) vo.getAddInfo("SaleOpporunity");
			ProjectVO project = m ==null? null :(ProjectVO) m.getProject();
			// With a project, the prompt is limited to the company, and also to the project when
			// the company does not allow selling across projects. The company and project fields
			// are hidden in the prompt view.
			if (project != null) {
				Map params = new HashMap();
				params.put("company", this.getCompany());
				if(psp!=null&&!psp.isAllowSaleMultiProject()){
					 params.put("project", project);
				}
				this.getBfpActivityContext().put("promptParam", params);

				Map readonly = new HashMap();
				readonly.put("company", "hidden");
				readonly.put("project", "hidden");
				this.getBfpActivityContext().put("viewSchemeStatus", readonly);
			}
			String where = "";
			// With a project, opportunities of that project or of no project are allowed. Without
			// one, only opportunities with no project are allowed.
			if(project != null){
				where = new StringBuilder( " and ((SaleOpporunityVO.project.oid=")
						    .append(StringUtils.fillSingleQuote(project.getOid()))
						    .append(") or (SaleOpporunityVO.project is null))").toString();
			}else{
				where = " and SaleOpporunityVO.project.oid is null";
			}
			// The same two node codes as in getQueryDataList add the opportunity type 1 or type 2
			// filter here.
			if(this.getNodeCode().equals("BFPID000000LH40001$SaleOpporunityTrace")){
				where += "  and SaleOpporunityVO.opporunityType=1 ";
			}
			else if(this.getNodeCode().equals("BFPID000000LH45702$SaleOpporunityTrace")){
				where += " and SaleOpporunityVO.opporunityType=2 ";
			}
			// Both branches above set a non-empty where, so the filter is always stored.
			if(!StringUtils.isEmpty(where)){
					this.getBfpActivityContext().put("promptParamCustomWhere",where);
			}
		}else if (component != null
				&& (component.equals("room")||component.equals("selectRoom"))) {

			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo1.getOid(), String.class));
			// Room lookups exclude rooms already on this record's followed lines, found through
			// findAllFollwRoom with the record's oid.
			List list = (List) InvokeCtrlService("findAllFollwRoom", paramList);

			String strOid = "";
			StaySeeLineVO voline;
			// Room oids are quoted and comma-joined, with no comma after the last one. Rooms r1
			// and r2 give "RoomVO.oid  not in('r1','r2' ) ". With no rooms the filter becomes
			// "RoomVO.oid!=null".
			for (int i = 0; i < list.size(); i++) {
				voline = (StaySeeLineVO) list.get(i);
				if (i == list.size() - 1) {
					strOid = strOid + "'" + voline.getRoom().getOid() + "'";
				} else {
					strOid = strOid + "'" + voline.getRoom().getOid() + "',";
				}

			}
			String lineWhere = "";
			if (strOid != null && !"".equals(strOid)) {

				lineWhere = "RoomVO.oid  not in(" + strOid + " ) ";
			} else {
				lineWhere = "RoomVO.oid!=null ";
			}

			this.getBfpActivityContext().put("promptParamCustomWhere", " and " + lineWhere);
		} else if (component != null && component.equals("seeRooms")) {
			// The seeRooms prompt only offers rooms whose status is 1 or 2.
			this.getBfpActivityContext().put("promptParamCustomWhere", "  and RoomVO.roomStatus in (1,2)");

		} else
			super.setQeruySchemeParam();
		// returnValue is the string "true", not a boolean.
		this.addInitData("returnValue", "true");
	}
	 
	public void initialTraceList()throws BfpException{
		  // Without an opportunity oid nothing is published. Otherwise the combobox lists every
		  // staff member who traced this opportunity, and isSales is true when the current user's
		  // staff is among them.
		  String saleOpporunityOid = this.getParameter("saleOpporunityOid");
		  if (StringUtils.isEmpty(saleOpporunityOid)) {
			return;
		 }
		 boolean isSales = false;	
		 this.initialData();
		 String hql = new StringBuilder("select StaffVO.oid,StaffVO.name from StaffVO StaffVO where ")
		 .append(" StaffVO.oid in (select sop.tracePeople.oid from SaleOpporunityTraceVO sop where sop.saleOpporunity.oid=? )")
		 .toString();
		 List rs = findListByHQL(hql, new Object[] { saleOpporunityOid });
		 List comboboxList = new ArrayList();
		if (rs != null) {
				Iterator it = rs.iterator();
				while (it.hasNext()) {
					Object[] row = (Object[]) it.next();
					// Rows with a null staff oid are skipped.
					if (row[0] != null) {
						
						Node node = new Node((String) row[0], (String) row[1]);
						comboboxList.add(node);
						if(this.getUser().getStaff()!=null&&row[0].equals(this.getUser().getStaff().getOid())) {
							isSales = true;
						}
					}
				}
			}
		this.addInitData("isSales", isSales);
		this.addInitData("tracePeople", comboboxList);
		this.addInitData("saleOpporunityOid",saleOpporunityOid);
	}
	
	public void search() throws BfpException{
		 // The filters go into one map tagged "trace", and the paged result is returned as JSON.
		 // currentPage and pageSize must be integer strings, because Integer.parseInt throws
		 // NumberFormatException on null or non-numeric input.
		 this.setUiEvent(true);
		String saleOpporunityOid = this.getParameter("saleOpporunityOid");
		 if (StringUtils.isEmpty(saleOpporunityOid)) {
			return;
		 }
		 String traceType = this.getParameter("traceTypeNew");
		 String currentPage = this.getParameter("currentPage");
		 String pageSize = this.getParameter("pageSize");
		 String traceDate_GTE = this.getParameter("traceDate_GTE");
		 String traceDate_LTE = this.getParameter("traceDate_LTE");
		 String tracePeople = this.getParameter("tracePeople");
		 String tracePlanOid = this.getParameter("tracePlanOid");
		 Map conds = new HashMap();
		 conds.put("saleOpporunity",saleOpporunityOid);
		 conds.put("traceDate_GTE",traceDate_GTE);
		 conds.put("traceDate_LTE",traceDate_LTE);
		 conds.put("traceTypeNew",traceType);
		 conds.put("tracePeople",tracePeople);
		 conds.put("tracePlanOid", tracePlanOid);
		 conds.put("type","trace");
		 List paramList = new ArrayList();
		 paramList.add(new ServiceParam(conds,Map.class));
		 paramList.add(new ServiceParam(Integer.parseInt(currentPage),int.class));
		 paramList.add(new ServiceParam(Integer.parseInt(pageSize),int.class));
		 Object o7 = this.InvokeCtrlService("findTracePlanBySaleOid", paramList);
		 this.addInitData("returnValue",Jacksons.toJson(o7));
	}
	
	public void searchPlan() throws BfpException{
		 // Uses the same service as search, tagged "tracePlan" and keyed by saleOid, with its own
		 // page parameters. The pages are parsed the same way.
		 this.setUiEvent(true);
		String saleOpporunityOid = this.getParameter("saleOpporunityOid");
		 if (StringUtils.isEmpty(saleOpporunityOid)) {
			return;
		 }
		 String page = this.getParameter("currentPagePlan");
		 String pageSize = this.getParameter("pageSizePlan");
		 this.getParameter("planOid");
		 List paramList = new ArrayList();
		 Map conds = new HashMap();
		 conds.put("saleOid",saleOpporunityOid);
		 conds.put("type","tracePlan");
		 paramList.add(new ServiceParam(conds,Map.class));
		 paramList.add(new ServiceParam(Integer.parseInt(page),int.class));
		 paramList.add(new ServiceParam(Integer.parseInt(pageSize),int.class));
		 Object o2 = this.InvokeCtrlService("findTracePlanBySaleOid", paramList);
		 this.addInitData("returnValue",Jacksons.toJson(o2));
	}
	

	
	public void removeEvent() throws BfpException {
		// Any exception, including a failed permission check, is caught and its message sent as
		// returnValue. After a successful remove the record is also taken out of the context's
		// queryList, so the shown list drops it.
		setUiEvent(true);
		try {
			IBfpValueObject bfpValueObject = getCurrentValueObject();
			checkActionPermission(bfpValueObject,"remove");
			// Status 3 marks the record for removal. On failure the error message is stored as
			// the return value.
			bfpValueObject.setOprStatus((short) 3);
			// The record gets this controller's class when it has none, before it is sent to the
			// remove service.
			if (bfpValueObject.getMClass() == null)
				bfpValueObject.setMClass(this.getMClass());
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			this.InvokeCtrlService("remove", paramList);
			getBfpActivityContext().removeItem("queryList", bfpValueObject);
		} catch (Exception e) {
			this.addInitData("returnValue", e.getMessage());
			return;
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Asks the findSaleParameter service for the project's sale parameter. A null result is
	 * handled by the caller.
	 */
	private ProjectSaleParameterVO getProjectSaleParameter(ProjectVO project)throws BfpException{
		ProjectSaleParameterVO parameter = null;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(project, ProjectVO.class));
		return (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter",
				paramList);
	}
	
	/**
	 * The service expects the class code first and the oid second.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mClassCode, String.class));
			paramList.add(new ServiceParam(oid, String.class));
			return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page) throws BfpException {
	    boolean viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
		String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
		JSONObject jsonObject = super.getJqGridJsonData(params,dataList, page);
		if(!viewPhone){
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		    if(jsonArray!=null&&!jsonArray.isEmpty()){
		       for(int i=0;i<jsonArray.size();i++){
			      JSONObject obj = (JSONObject) jsonArray.get(i);
			      if(StringUtils.isNotEmpty(notAllowViewPhoneFormat)&&notAllowViewPhoneFormat.equals("1")) {
				      String linkTel = (String)obj.get("saleOpporunity.customer.linkTel");
				      // The old key is removed before accumulate, so the row holds only the masked
				      // value and not an array of both.
				      obj.remove("saleOpporunity.customer.linkTel");
				      if(StringUtils.isNotEmpty(linkTel)&&linkTel.length()==11){
					      String templinkTel =String.valueOf(linkTel.substring(0,3))+"****"+String.valueOf(linkTel.substring(7,11));
					      obj.accumulate("saleOpporunity.customer.linkTel", templinkTel);
				       }else{
				    	  obj.accumulate("saleOpporunity.customer.linkTel", "**********");
				        }
			      } else {
			    	  obj.remove("saleOpporunity.customer.linkTel");
				      obj.accumulate("saleOpporunity.customer.linkTel", "**********");
			       }
		      }
		     return jsonObject;
		  }
	    }
	   return jsonObject;
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
	 // When grid is "true", a fixed template file name is published instead of running the parent
	 // export.
	 if ("true".equals(getParameter("grid"))) {
		  this.addInitData("exportFilePath", "SaleOpporunityTraceTemplate.xls");
	  } else {
		  super.exportTemplateFile();
	  }
   }
	
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		// Each imported row's customer, mobile, first date and project are matched against
		// opportunities. The mobile may match either the office or the link phone. The first
		// match's voucher id is stored as saleOpporunity, and without a match the customer name is
		// stored there instead.
		super.handleGetImportDataMap(dataMap);
		List qr = (List)dataMap.get("SaleOpporunityTrace");
		
		if(qr!=null){
			Iterator it = qr.iterator();
		while(it.hasNext()){
			Map item = (Map)it.next();
			String projects = (String)item.get("project");
			String customers = (String)item.get("customer");
			String mobiles = (String)item.get("mobile");
			String firstDates = (String)item.get("firstDate");
			String sql = new StringBuilder("select s.fvoucherID voucherId from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER  c on s.fcustomer=c.foid LEFT JOIN tproject p on p.foid=s.fproject where c.fname='").append(escapeQuote(customers)).append("' and (c.fofficeTel='")
				            .append(escapeQuote(mobiles)).append("' or c.flinkTel='")
				            .append(escapeQuote(mobiles)).append("') ")
				            .append("and s.ffirstDate='")
				            .append(escapeQuote(firstDates))
				            .append("' and p.fname='")
				            .append(escapeQuote(projects)).append("'").toString();
			
				System.out.println(sql);
				List lists = this.findBySQLMap(sql);
				// When several opportunities match, only the first row's voucher id is used.
				if (lists.size()>0){
					Map im = (Map)lists.get(0);
					item.put("saleOpporunity", im.get("voucherId"));
				}else{
					item.put("saleOpporunity",customers);
				}
				// Only the lookup keys customer, mobile and firstDate are dropped. project stays
				// in the row.
				item.remove("customer");
				item.remove("mobile");
				item.remove("firstDate");
			}
		}
	}

	/**
	 * Positional values bind in order to the ? markers in the HQL.
	 */
	private List findListByHQL(String hql, Object[] values) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(values, Object[].class));
		return (List) InvokeCtrlService("findByHQL", paramList);
	}

	// 转义单引号，用于拼接到查询语句的字符串常量中
	private static String escapeQuote(String value) {
		// A null value is returned unchanged. "a'b" becomes "a''b".
		return value == null ? null : value.replace("'", "''");
	}
}
