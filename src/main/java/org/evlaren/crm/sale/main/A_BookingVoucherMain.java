/*
 * Drives the booking-voucher screens on top of PHdVoucherMain: it builds a new voucher from
 * request parameters, refreshes dependent fields when the user changes room, sale opportunity,
 * salesperson or project, and limits the lookup dialogs for rooms, opportunities, sales staff and
 * sale groups. The change handlers share one sequence: read the posted value object, fill derived
 * fields, then register it and publish it as "oprValueObject" for the page. Lookup limits pass
 * from setQeruySchemeParam to the dialogs through activity-context keys such as "promptParam",
 * "promptParamCustomWhere" and "viewSchemeStatus". The follow-on actions (subscription, sign,
 * unsubscribe) answer through the "returnValue" init data. Grid output is post-processed so each
 * row's amount shows the paid sum stored for that voucher.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.ChooseHouseVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public  class A_BookingVoucherMain extends PHdVoucherMain implements IA_BookingVoucherMain{

	/**返回单据明细属性
	 */
	public String getDetailProperty() {
		// Names the property that holds the voucher's line items; getEditDetailProperty returns
		// the same name, so viewing and editing use one detail table.
		return "bookingVoucherLine";
		
	}
	
	/**判断显示哪一种明细表
	 */
	@Override
	public String getEditDetailProperty(){
		    return "bookingVoucherLine";
	}

	/**取得某个动作转发到的页面名称
	 */
	@Override
	public String getExecActionResult(MAction action){
       // roomChanged and changeOpp both return "mntInput" so the input form is redrawn with the
       // refreshed fields; showInformation has its own page, and every other code goes to the
       // parent mapping.
       String code=action.getCode();
       if(code.equals("roomChanged"))
		  return "mntInput";	
       else if(code.equals("changeOpp"))
    	   return "mntInput";
       else if(code.equals("showInformation"))
    	   return "showInformation";
       else
		  return super.getExecActionResult(action);
	}
    /**重新组织页面(展现层)需要的界面数据
     * @throws BfpException 
     */
    private void  freshPage() throws BfpException{
	    	// The edit UI is fetched first because the action list is derived from it; the
	    	// property map is bound to "oprValueObject", the same key the change handlers publish
	    	// the voucher under.
	    	MUI mui=this.getCurrentEditMUI(this.getMClass());
	    	this.addInitData("actionList",this.getCurrentMActionList(mui,null));
	    	this.addInitData("ui",mui);
	    	
	    	this.setConstantData(this.getMClass());
	    	this.setPropertyMap(this.getMClass(),"oprValueObject");
	    	
	    
	    	initialData();
	    	this.setContinueSave();
    	}
    
	public void roomChanged() throws BfpException{
		// Same sequence as changeOpp: parseModeal, then the voucher is registered and published as
		// "oprValueObject" before initEditUI rebuilds the form.
		this.parseModeal();
		BookingVoucherVO vo= (BookingVoucherVO)this.getValueObject();
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	@Override
	public void modify() throws BfpException {
	    super.modify();
	    // After the parent's modify, the build price, inner price, amount and room code components
	    // are enrolled with both flags set to true.
	    enrollComponentStatus("model.oprValueObject.buildPrice", true, true);
	    enrollComponentStatus("model.oprValueObject.innerPrice", true, true);
	    enrollComponentStatus("model.oprValueObject.amount", true, true);
	    enrollComponentStatus("model.oprValueObject.room.code", true, true);
	  
	    BookingVoucherVO vo = (BookingVoucherVO)this.getValueObject();
	    
	    // A linked opportunity must carry a customer, because the contact number is copied from
	    // that customer's office phone.
	    if(vo.getSaleOpporunity() != null){
	    	vo.setContactNumber(vo.getSaleOpporunity().getCustomer().getOfficeTel());
	    }
	    
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		BookingVoucherVO vo = (BookingVoucherVO) this.getValueObject();
		// When the parent leaves no value object, the voucher is loaded with findByPrimaryKey from
		// two String parameters: the metadata class code plus "VO", and the "oid" request
		// parameter. Any failure is rethrown as a BfpException that keeps only the message.
		if(vo == null){
			String oid = this.getParameter("oid");
			List paramList = new ArrayList();
			ServiceParam classParam = new ServiceParam();
			classParam.setParam(this.getMClass().getCode() + "VO");
			classParam.setParamType(String.class);
			paramList.add(classParam);
			ServiceParam oidParam = new ServiceParam();
			oidParam.setParam(oid);
			oidParam.setParamType(String.class);
			paramList.add(oidParam);
			try{
				vo = (BookingVoucherVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			}catch(Exception e){
				throw new BfpException(e.getMessage());
			}
		}
		if(vo.getSaleOpporunity() != null){
			vo.setContactNumber(vo.getSaleOpporunity().getCustomer().getOfficeTel());
		}
		// Published and registered after the contact number is set, so the page shows the
		// refreshed number.
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		BookingVoucherVO vo = (BookingVoucherVO) this.getValueObject();
		// The component value picks the lookup being prepared (room, saleOpporunity, sales or
		// saleGroup); any other value only gets the parent's parameters and returnValue "true".
		String component = this.getParameter("component");//当前请求窗口,房源，客户(销售组)
		// Company and project are both required before any lookup is limited, and a missing
		// company is reported before a missing project.
		if(vo.getCompany() == null){
			throw new BizException("请选择公司!");
		}else if(vo.getProject() == null){
			throw new BizException("请选择项目");
		}
		ProjectSaleParameterVO psp = null;
		// The company sale parameter decides whether sales may span every project of the company;
		// a load failure is only printed, psp stays null and every branch below takes its
		// single-project path.
		try {
			psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		//设置不进行查询方案的公司项目是否从有权访问的限制
		this.getPermissions().put("commonPermission",false );//不是dropdown_prompt标签类型的变量从有权访问中过滤
		if(component != null && component.equals("room")){
			Map params = new HashMap();
			// In the room branch the dialog gets company and project as fixed values; this map is
			// replaced further down by one holding the same two entries.
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			//房源是屏蔽掉所属公司、所属销售项目两个输入框，通过上级参数设定
			getBfpActivityContext().put("promptParam", params);//传到查询方案中的下拉选择框是有值的
			
			//限定房源的出租状态
			String hql_roomStatus = " and RoomVO.rentStatus = 2";
			//排除房源明细中已被占用的房源
			String hql_sub_contract = " and RoomVO.oid not in (select house.houseID.oid from HouseDetailVO  house where house.parent.status in("
									+ "2,3"
									+ ") and house.houseID.oid is not null)";
			//排除本类单据中已被占用的房源
			hql_sub_contract += " and RoomVO.oid not in ("
					+ "select book.room.oid from BookingVoucherVO  book where book.status in(2,3"
					+ ") and book.room.oid is not null "
					+")";
			
			// With the fragments above, a room qualifies only if rentStatus is 2, whetherRent is
			// 1, it lies in the voucher's project, and no house detail line or booking voucher in
			// status 2 or 3 holds it. Example: a room of that project with rentStatus 2 held by a
			// booking voucher in status 3 is left out.
			String where = " and RoomVO.whetherRent=1 and RoomVO.project.oid = '"+vo.getProject().getOid()+"'";
			
			getBfpActivityContext().put("promptParamCustomWhere", hql_roomStatus + hql_sub_contract + where);//相关查询设置 *重要 限制了可点的房源参照
			Map paramsDefault = new HashMap();
			paramsDefault.put("company", vo.getCompany());
			paramsDefault.put("project", vo.getProject());
			getBfpActivityContext().put("promptParam",paramsDefault);//界面值，在参照中设置默认值
			
			// Company and project are marked read-only in the room dialog so the user cannot widen
			// the search beyond the voucher's values.
			Map readonly = new HashMap();
			readonly.put("company",true ); 
			readonly.put("project",true ); 
			getBfpActivityContext().put("viewSchemeStatus", readonly);//参照中不可设置，通过上级参数设定
		}
		if(component != null && component.equals("saleOpporunity")){
			
			// In multi-project mode only the company is passed and hidden, so opportunities of
			// other projects of the company can be picked; otherwise both company and project are
			// fixed and hidden.
			if(psp != null && psp.isAllowSaleMultiProject()){
				// 可行销整个公司时只按公司传参
				if(vo.getProject() != null){
					Map params = new HashMap();
					params.put("company", vo.getCompany());
					getBfpActivityContext().put("promptParam", params);//传到查询方案中的下拉选择框是有值的
					Map readonly = new HashMap();
					readonly.put("company","hidden" );
					getBfpActivityContext().put("viewSchemeStatus", readonly);//参照中不可设置，通过上级参数设定
				}
				
				
				
			}else{
				if(vo.getProject() != null){
					Map params = new HashMap();
					params.put("company", vo.getCompany());
					params.put("project", vo.getProject());
					getBfpActivityContext().put("promptParam", params);//传到查询方案中的下拉选择框是有值的
					
					Map readonly = new HashMap();
					readonly.put("company","hidden" );
					readonly.put("project","hidden" );
					getBfpActivityContext().put("viewSchemeStatus", readonly);//参照中不可设置，通过上级参数设定
				}
				
			}
			// 销售机会过滤：只显示本项目的机会，或本公司下未指定项目的机会
			String pWhere = " and SaleOpporunityVO.opporunityType=2";
			// An opportunity matches when it is of type 2 and either belongs to the voucher's
			// project or has no project but belongs to the voucher's company. Example: an
			// opportunity with no project in company C matches a voucher of company C in any
			// project.
			pWhere+=" and ((SaleOpporunityVO.project.oid = '"+vo.getProject().getOid()+"') or (SaleOpporunityVO.project.oid is null and SaleOpporunityVO.company.oid='"+vo.getCompany().getOid()+"'"+"))";
			
			getBfpActivityContext().put("promptParamCustomWhere", pWhere);
			// Turned back on here so this dropdown lookup is filtered by what the user may access.
			this.getPermissions().put("commonPermission",true );//dropdown_prompt标签类型的变量从有权访问中过滤
		}
		if(component != null && component.equals("sales")){
			this.getPermissions().put("commonPermission",false);
			// Sales staff are limited to members of sale groups of the voucher's project; in
			// multi-project mode, members of company-level groups (no project, same company) also
			// qualify.
			if(psp != null && psp.isAllowSaleMultiProject()){
				String where = " and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO " +
				" where SaleGroupMemberLineVO.parent in (" +
				"\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid = '"+vo.getCompany().getOid()+"') or (SaleGroupVO.project.oid = '"+vo.getProject().getOid()+"')" +
				"))";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}else{
				String where = " and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff from SaleGroupMemberLineVO SaleGroupMemberLineVO " +
				" where SaleGroupMemberLineVO.parent in (" +
				"\tselect SaleGroupVO.oid from SaleGroupVO SaleGroupVO where SaleGroupVO.project.oid = '"+vo.getProject().getOid()+"'" +
				"))";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}
		if(component != null && component.equals("saleGroup")){
			this.getPermissions().put("commonPermission",false);
			// Multi-project mode allows groups of the project or company-level groups; otherwise
			// the project is also fixed in the "viewschemeparamsaleGroup" map, read from the main
			// context under the login number plus activity code, created if absent and stored in
			// the activity context.
			if(psp != null && psp.isAllowSaleMultiProject()){
				String where = " and  ((SaleGroupVO.project.oid = '"+vo.getProject().getOid()+"') or (SaleGroupVO.project.oid is null and SaleGroupVO.company.oid='"+vo.getCompany().getOid()+"'"+")) ";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}else{
				Map viewSchemeParam = (Map) getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamsaleGroup");
				if(viewSchemeParam == null){
					viewSchemeParam=new HashMap();
				}
			  	viewSchemeParam.put("project", vo.getProject());
			  	getBfpActivityContext().put("viewschemeparamsaleGroup", viewSchemeParam); 
				String where = " and SaleGroupVO.project.oid = '"+vo.getProject().getOid()+"'";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}
		// Tells the client that the lookup parameters are in place.
		this.addInitData("returnValue","true");
	}
	private void fillSchemaParam(){
		// Passes only the project as a preset, unlike the room branch, which also passes the
		// company.
		Map<String,IProjectVO> params = new HashMap<String,IProjectVO>();
		params.put("project", this.getVO().getProject());
		this.getBfpActivityContext().put("promptParam", params);
	}
	private BookingVoucherVO getVO(){
		return (BookingVoucherVO) this.getValueObject();
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BookingVoucherVO vo = (BookingVoucherVO) super.createNewValueObject();
		// A new voucher starts with a zero turn amount.
		vo.setTurnAmount(BigDecimal.ZERO);
		String roomOid = this.getParameter("roomOid");
		// The room id comes from "roomOid" and falls back to "room"; the fallback is flagged
		// "zktroom" in add info. Example: a request with room=R1 and no roomOid gives roomOid R1
		// and zktroom true.
		if(StringUtils.isEmpty(roomOid)&&StringUtils.isNotEmpty(this.getParameter("room"))){
			roomOid = this.getParameter("room");
			vo.setAddInfo("zktroom", true);//标记房源取自参数room
		}
		if(!StringUtils.isEmpty(roomOid)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam("RoomVO",String.class);
			paramList.add(param);
			param = new ServiceParam(roomOid,String.class);
			paramList.add(param);
			RoomVO room = (RoomVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if(room != null){
				// The loaded room sets the voucher's room, company and project, so the project
				// follows the room.
				vo.setRoom(room);
				vo.setProject(room.getProject());
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				vo.setCompany(room.getCompany());
				vo.setProject(room.getProject());
				
				// The project dropdown list is emptied and given one node for the room's project,
				// so the form offers only that project.
				List comboboxList = (List) this.findValue("model.project");
				Node node = new Node(vo.getProject().getOid(),vo.getProject().toString());
				if(comboboxList != null){
					comboboxList.clear();
					comboboxList.add(0,node);
				}
				// Every initial-data entry keyed by the "project" property gets a list that
				// contains the room's project; a project added here is tagged "tmp_initialData".
				Map initialData= (Map) getBfpActivityContext().get("initialData");
				if(initialData != null){
					Iterator it = initialData.entrySet().iterator();
					while(it.hasNext()){
						Map.Entry entry = (Map.Entry) it.next();
						if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("project")){
							if(entry.getValue() == null){
								entry.setValue(new ArrayList());
							}
							if(!((List)entry.getValue()).contains(vo.getProject())){
								vo.getProject().setAddInfo("tmp_initialData", true);
								((List)entry.getValue()).add(vo.getProject());
							}
						}
					}
				}
			}
		}
		
		//客户
		String customerOid = this.getParameter("customerOid");
		// The "customerOid" value is loaded as a SaleOpporunityVO oid, and the opportunity
		// supplies contact number, sale group and sales. Its project, when set, replaces the one
		// taken from the room.
		if(customerOid != null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(SaleOpporunityVO.class.getSimpleName(),String.class);
			paramList.add(param);
			param = new ServiceParam(customerOid,String.class);
			paramList.add(param);
			SaleOpporunityVO cus = (SaleOpporunityVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if(cus != null){
				vo.setSaleOpporunity(cus);
				vo.setContactNumber(vo.getSaleOpporunity().getCustomer().getOfficeTel());
				vo.setSaleGroup(vo.getSaleOpporunity().getSaleGroup());
				vo.setSales(vo.getSaleOpporunity().getSales());
				if(cus.getProject() != null){
					vo.setProject(cus.getProject());
				}
			}
		}
		// Falls back to the default project only when neither room nor opportunity supplied one.
		if(vo.getProject() == null){
			vo.setProject(this.getDefaultProject());
		}
		vo.setGestor(this.getUser().getStaff());
		// Today's date is formatted as yyyy-MM-dd and parsed back into a java.sql.Date, so voucher
		// and scheduled dates carry no time part; the current staff becomes gestor and handler,
		// and booking status starts at 2.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		vo.setVoucherDate(java.sql.Date.valueOf(date));
		vo.setScheduledDate(java.sql.Date.valueOf(date));
		vo.setHandler(this.getUser().getStaff().getName());
		vo.setBookingStatus((short) 2);
		return vo;
	}
	
	public void salerChanged() throws BfpException{
		this.parseModeal();
		this.setUiEvent(true);
		String result = "";
		IBfpValueObject vo = this.getValueObject();
		BookingVoucherVO bv = (BookingVoucherVO) vo;
		StaffVO ps = bv.getSales();
		// Without a salesperson the handler returns before setting returnValue.
		if(ps == null){
			return;
		}
		ProjectSaleParameterVO psp = null;
		try {
			psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		List list = null;
		// Groups are looked up by company in multi-project mode, otherwise by project, and the
		// first group found is used. Example: a group with oid G7 named A gives returnValue
		// "G7,A"; with no group the sale group is left as it was and returnValue is "".
		if(psp != null && psp.isAllowSaleMultiProject()){
			list = SaleManagementUtils.querySaleGroup_company(bv.getCompany().getOid(), ps.getOid());
		}else{
			list = SaleManagementUtils.querySaleGroup(bv.getProject().getOid(), ps.getOid());
		}
		if(list != null && !list.isEmpty()){
			SaleGroupVO sgvo = (SaleGroupVO) list.get(0);
			bv.setSaleGroup(sgvo);
			result = sgvo.getOid() + "," +sgvo.getName();
		}
		this.enrollOprValueObject(bv);
		this.addInitData("returnValue", result);
	}
	
	private Object invokeService(String serviceName, Object[] paramObj, Class[] paramClass) throws BfpException{
		List paramList = new ParamList();
		// Returns null without calling the service when there are no arguments; paramClass must be
		// at least as long as paramObj, pairing each argument with the type at the same index.
		if(paramObj == null || paramObj.length == 0){
			return null;
		}
		int l = paramObj.length;
		for(int i = 0;i < l;i++){
			ServiceParam param = new ServiceParam();
			param.setParam(paramObj[i]);
			param.setParamType(paramClass[i]);
			paramList.add(param);
		}
		Object data = InvokeCtrlService(serviceName, paramList);
		return data;
	}
	
	/**
	 * @throws BfpException
	 */
	public void subscription() throws BfpException{
		this.setUiEvent(true);
		BookingVoucherVO vo = (BookingVoucherVO) this.getCurrentValueObject();
		// Only a voucher in status 3 can go on to subscription; findSubscribeByOid returning true
		// raises an error naming the room. Otherwise returnValue is "roomOid^opportunityOid", for
		// example "R1^O9", and any other status returns false.
		if(vo.getStatus() == 3){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(BookingVoucherVO.class);
			paramList.add(param);
			boolean bool = (Boolean) this.InvokeCtrlService("findSubscribeByOid", paramList);
			if(bool){
				throw new BfpException("房屋"+vo.getRoom().getName()+"已经认购,请核实!");
			}
			this.addInitData("returnValue", vo.getRoom().getOid()+"^"+vo.getSaleOpporunity().getOid());
		}else{
			this.addInitData("returnValue", false);
		}
	}
	public void sign() throws BfpException{
		this.setUiEvent(true);
		BookingVoucherVO vo = (BookingVoucherVO) this.getCurrentValueObject();
		if(vo.getStatus() == 3){
			// Looks for signing rows in trentsignning that reference this voucher; any hit stops
			// the action with an error naming the room.
			String sql = "select foid from trentsignning where fbookingvoucher='"+vo.getOid()+"' ";
			List list = this.findBySQL(sql);
			if(CollectionUtils.isNotEmpty(list)){
				throw new BfpException("房屋"+vo.getRoom().getName()+"已经转签约,请核实!");
			}
			this.addInitData("returnValue", vo.getRoom().getOid()+"^"+vo.getSaleOpporunity().getOid());
		}else{
			this.addInitData("returnValue", false);
		}
	}
	//退认购
	public void unsubscribe() throws BfpException{
		this.setUiEvent(true);
		BookingVoucherVO vo = (BookingVoucherVO) this.getCurrentValueObject();
		// Unlike subscription and sign, no earlier-use check is made; status 3 alone yields the
		// "roomOid^opportunityOid" value.
		if(vo.getStatus() == 3){
			this.addInitData("returnValue", vo.getRoom().getOid()+"^"+vo.getSaleOpporunity().getOid());
		}else{
			this.addInitData("returnValue", false);
		}
	}
	
	//切换项目后，重新带出项目附加的款项
	@Override
	public void changeProject() throws BfpException {
		// The project is read by property name and written back through a setter typed as
		// IProjectVO before the fund-item lookup, which receives the whole voucher.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		
		BookingVoucherVO vo = (BookingVoucherVO) this.getValueObject();
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
			
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(BookingVoucherVO.class);
		paramList.add(param);
		SaleFundItemVO salevo = (SaleFundItemVO) this.InvokeCtrlService("findSaleFundItemByProject", paramList);
		// When no fund item is found, the voucher keeps its previous fund item and subscription
		// amount.
		if(salevo != null){
			vo.setSaleFundItem(salevo);
			vo.setSubscription(salevo.getAmountMarkMoney());
		}
		
		this.addInitData("oprValueObject",vo);
		this.enrollOprValueObject(vo);
		
		// Rebuilds the UI data in the same order as freshPage, but without initialData and
		// setContinueSave.
		MUI mui=this.getCurrentEditMUI(this.getMClass());
    	this.addInitData("actionList",this.getCurrentMActionList(mui,null));
    	this.addInitData("ui",mui);
    	
    	this.setConstantData(this.getMClass());
    	this.setPropertyMap(this.getMClass(),"oprValueObject");
	}
	/**
	 * 重新选择机会，相应的需要带出相应的信息
	 * @return void
	 * @throws Exception 
	 */
	public void changeOpp() throws Exception{
		this.parseModeal();
		BookingVoucherVO vo = (BookingVoucherVO) this.getValueObject();
		if(vo.getSaleOpporunity() != null){
			// The opportunity supplies customer, contact number, sale group and salesperson,
			// overwriting what the form held.
			vo.setCustomer(vo.getSaleOpporunity().getCustomer());
			vo.setContactNumber(vo.getSaleOpporunity().getCustomer().getOfficeTel());
			vo.setSaleGroup(vo.getSaleOpporunity().getSaleGroup());
			vo.setSales(vo.getSaleOpporunity().getSales());
			
			//当机会带有选房且尚未选择房源时，房源带为选房的房源
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(BookingVoucherVO.class);
			paramList.add(param);
			ChooseHouseVO choose = (ChooseHouseVO) this.InvokeCtrlService("findChooseHouse", paramList);
			if(choose != null && vo.getRoom() == null){
				vo.setRoom(choose.getRoom());
			}
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject",vo);
		this.initEditUI();
	}
	
	
	
	/**
	* @Description:   证件验证是否有客户资料
	* @return void
	*/
	public void certCustomer() throws BfpException {
		String res = "";
		CustomerVO customer = null;
		//证件号码
		if (StringUtils.isEmpty(this.getParameter("certNumber"))) {
			
		}else {
			//根据证件号码和姓名查询客户
			String hql = "from CustomerVO where certificateID=? and name=?";
			// The first lookup matches certificate number and "partyName"; if that finds nothing,
			// the certificate number alone is tried, and only the first row of each result is
			// used.
			List rs = (List) this.InvokeCtrlService("findByHQLPage", new Object[] {hql, new Object[] {this.getParameter("certNumber"),this.getParameter("partyName")}, 0, 1}, new Class[]{String.class, Object[].class});
			customer = rs==null || rs.isEmpty()?null:(CustomerVO)rs.get(0);
			if (customer==null) {
				//根据证件号码查询客户
				hql = "from CustomerVO where certificateID=?";
				rs = (List) this.InvokeCtrlService("findByHQLPage", new Object[] {hql, new Object[] {this.getParameter("certNumber")}, 0, 1}, new Class[]{String.class, Object[].class});
				customer = rs==null || rs.isEmpty()?null:(CustomerVO)rs.get(0);
			}
		}
		SaleOpporunityVO vo = null;
		if (customer!=null) {
			String projectoid = this.getDefaultProject()==null?"":this.getDefaultProject().getOid();
			// The customer's opportunities are selected; with a default project they are limited
			// to that project or to opportunities without one, and the first row after sorting by
			// fproject descending is returned.
			String sql = "select foid from TSaleOpporunity where Fcustomer='"+customer.getOid()+"'";
			if (!StringUtils.isEmpty(projectoid)) {
				//有默认项目时追加项目条件
				sql +=" and (fproject is null or fproject='"+projectoid+"')";
			}
			sql +=" ORDER BY fproject DESC ";
			
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			List list = dao.findBySQL(sql);
			if (list!=null && !list.isEmpty()) {
				res = (String) ((List)list.get(0)).get(0);
			}
		}
		
		try {
			// The encoding is set before getWriter is obtained, since the servlet writer takes its
			// encoding when it is created; the opportunity oid, or an empty string, is written
			// straight to the response.
			this.getResponse().setCharacterEncoding("utf-8");  
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	/**
	* @Description:   证件是否开启验证
	* @return void
	*/
	public void certEnable() throws BfpException {
		SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
	}
	
	 /*
    * 处理查询结果集，按单据取已付金额填入amount
    */
   @Override
   protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
       // For each row, the first fhavepayment found for its oid in TSERVICECOMEGOBOOK, ignoring
       // status 7, replaces "amount"; rows without such a record keep their original amount. One
       // query runs per row.
       JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
       JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
       if(jsonArray == null || jsonArray.isEmpty()){
           return jsonObject;
       }
       for(int i =0; i<jsonArray.size(); i++){
           JSONObject obj = (JSONObject)jsonArray.get(i);
           String oid = (String)obj.get("oid");
           BigDecimal havePay = BigDecimal.ZERO;
           String sql = "select fhavepayment from TSERVICECOMEGOBOOK bk where bk.fmclassnameoid='"+oid+"' and fstatus<>7";
           List ls = this.findBySQL(sql);
           if(!CollectionUtils.isEmpty(ls)){
               List l = (List)ls.get(0);
               havePay = NumberUtils.getBD(l.get(0));
               obj.put("amount", havePay);
           }
       }
        
       return jsonObject;
   }
   
   @Override
   public Map getJqGridData(String property) throws BfpException {
       // dataKey 用来取明细页签所需要的数据
       
       JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
       // The params for a non-empty property must already be in the activity context under
       // "jqgridParams_" plus the property name; an empty property goes to the parent.
       if(!StringUtils.isEmpty(property)){         
           //获取待处理的数据集
           this.initialDetail();
           Collection dataList = null;
           // Data comes from the activity context under dataKey, then from the value stack under
           // dataKey, then from "model.detailTableData"; an empty dataKey or "queryList" skips the
           // first two.
           if(params.containsKey("dataKey") && (!StringUtils.isEmpty(params.getString("dataKey"))) && (!"queryList".equals(params.getString("dataKey")))){
               dataList = (List)getBfpActivityContext().get(params.getString("dataKey"));
               dataList = dataList == null ? (Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")) : dataList;
           }
           dataList = dataList == null ? (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData") : dataList;
               
           Page page = null;
           // The page is taken from the activity context unless pageKey is "queryPage"; without a
           // pageKey it stays null.
           if(params.containsKey("pageKey") && (!"queryPage".equals(params.getString("pageKey")))){
               page = (Page)getBfpActivityContext().get(params.getString("pageKey"));
           }
           return getJqGridJsonData(params, dataList,page,property,this.getMActivity());
           
           
       }
       return super.getJqGridData(property);
   }

   @Override
   public Map<String, String[]> getExcelExceptMap() {
       Map<String, String[]> excelExceptMap = super.getExcelExceptMap();
       return excelExceptMap;
   }

   @Override
   public Map<String, String[]> getExcelIncludeMap() {
       return super.getExcelIncludeMap();
   }

   @Override
   public void exportTemplateFile() throws BfpException {
       //下载模板
       //xlsx模板
        if("row".equals(this.getParameter("grid"))){
        	this.addInitData("exportFilePath", "BookingVoucherImportTemplate.xlsx");
        }else{
        	super.exportTemplateFile();
        }
   }

   @Override
   public void exportToExcelFile() throws BfpException {
       // These overrides only delegate to the parent, so export and import behave as in the
       // parent.
       super.exportToExcelFile();
   }
   @Override
   public void importDataFromExcel() {
       super.importDataFromExcel();
   }
   @Override
   public void importDataFromExcelHD() {
       super.importDataFromExcelHD();
   } 
   @Override
   public void importDataFromExcelHDGridRows() {
       super.importDataFromExcelHDGridRows();
   }

}
