/*
 * Serves the purchase programme management screen. Its list query shows only programmes in status
 * 3. Unless PurchaseSettingUtil reports the user as an auditor, it also keeps only programmes the
 * staff member is linked to, and it tags each row with its current workflow node. getTableTitle
 * adds columns that read those tags from addInfo, so both must use the same keys. dealManager
 * loads a record and stores it as oprValueObject, which onExecute then uses to attach the node
 * list as JSON. The other handlers answer UI or AJAX calls: node refresh, jqGrid data,
 * related-table status, workflow simulation and two pre-checks before closing or handling a
 * programme.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ManagerPurchaseProgrammeMain extends PVoucherWithAttachmentMain implements IPurchaseProgrammeMain {
	
	/**
	 * 执行接口
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * Built on the first call to getQueryMain and then reused, so the custom filtering below
	 * applies to every query made through this controller instance.
	 */
	BfpQueryMain queryMain;
	/**
	 * 查询按钮,重写getQueryDataList()方法，自定义查询条件
	 */
	public IBfpQueryMain getQueryMain(){
		if (queryMain==null) {
			queryMain = new BfpQueryMain(){
				@Override
				@SuppressWarnings("unchecked")
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					// The scheme may already carry custom from and where fragments; null or empty
					// ones become empty strings so the appended text never begins with null.
					String from = (String)mQueryData.getMQueryScheme().getValue("customFrom");
					from = StringUtils.isEmpty(from)?"":from;
					String where = (String)mQueryData.getMQueryScheme().getValue("customWhere");
					where = StringUtils.isEmpty(where)?"":where;
					//只显示生效状态的
					where+=" and PurchaseProgrammeVO.status=3 ";
					
					// Stays empty when the user has no staff record, so in that case only the
					// status filter is added.
					String customPermissionWhere = "";
					if(this.getUser().getStaff()!=null){
						String staffOid = this.getUser().getStaff().getOid();
						//审计审核科显示所有生效数据
						if(PurchaseSettingUtil.getInstance().isAuditors()){
							// Auditors get an always-true clause, so every programme in status 3
							// is listed.
							customPermissionWhere+=" 1=1 ";
						}else{
							//审计审核科以外科室，采购拟定实订人，节点受理部门或操作人限制
							from = from +" left join PurchaseProgrammeVO.purchaseChargeMan _staff "
									+ "left join PurchaseProgrammeVO.purchaseProgrammeNodeLine _node "
									+ "left join PurchaseProgrammeVO.purchaseProgrammeGroupLine _group ";
							// Left joins keep a programme even when it has no charge man, node
							// lines or group lines; the staff member matches if any one of the
							// three OR-ed conditions holds.
							customPermissionWhere+=" _staff.oid='"+staffOid+"' or _node.dutyPerson.oid='"+staffOid+"' or _group.staff.oid='"+staffOid+"' ";
							
							QueryHelper queryHelper = QueryHelper.instance(this.getLoginNo());
							//管理部门数据
							List<String> depts = queryHelper.getManagerDepts(staffOid);
							if(CollectionUtils.isNotEmpty(depts)){
								from = from +" left join PurchaseProgrammeVO.procureDepartment _dept ";
								// The managed department oids are joined with ',' as the separator
								// inside quotes, so two oids A and B give _dept in('A','B'); the
								// join and clause are only added for a non-empty list, which keeps
								// an empty in() out of the query.
								customPermissionWhere+=" or _dept in('"+CollectionUtils.toString(depts, null, null, "','")+"') ";
							}
							//下属的数据（是下属但不一定是该科室的）
							List<String> subs = queryHelper.toStaffOid(queryHelper.getAllBusinessSub(this.getUser().getStaff()));
							// Subordinates match only through the charge man join added above, not
							// through node or group lines.
							if(CollectionUtils.isNotEmpty(subs)){
								customPermissionWhere+=" or _staff.oid in('"+CollectionUtils.toString(subs, null, null, "','")+"') ";
							}
							
						}
					}
					
					// All three fragments are written back into the scheme before
					// super.getQueryDataList runs the base query.
					mQueryData.getMQueryScheme().setValue("customFrom", from);
					mQueryData.getMQueryScheme().setValue("customWhere", where);
					mQueryData.getMQueryScheme().setValue("customPermissionWhere", customPermissionWhere);
					
					List dataList = super.getQueryDataList(mQueryData);
					//分析当前审核的节点
					PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
					// A null result from the base query skips tagging and is returned as is.
					for(int i=0;dataList!=null&&i<dataList.size();i++){
						PurchaseProgrammeVO vo = (PurchaseProgrammeVO)dataList.get(i);
						List<Map> nodes =helper.getNodes(vo);
						if(nodes!=null){
							for(Map node:nodes){
								// Only the first node flagged current is used; its label, planned
								// time and completion time go into addInfo under the names read by
								// the columns getTableTitle adds. A row with no current node gets
								// no tags.
								if(Boolean.TRUE.equals(node.get("current"))){
									vo.setAddInfo("currentNode", node.get("label"));
									vo.setAddInfo("time", node.get("time"));
									vo.setAddInfo("completeTime", node.get("completeTime"));
									
									short step = NumberUtils.getShort(node.get("step"));
									// Example: a current node with step 8 and a non-empty
									// completeTime colours the row #99FFCC; any other current node
									// has Row_Color removed, so only completed step-8 rows carry
									// the colour.
									if(8 == step && StringUtils.isNotEmpty((String)node.get("completeTime"))){
										vo.setAddInfo("Row_Color", "#99FFCC");
									}else{
										vo.getAddInfo().remove("Row_Color");
									}
									
									break;
								}
							}
						}
					}
					
					return dataList;
				}
			};
		}
		return queryMain;
	}


	/**
	 * 转变Action	返回结果,并不改变原值	 
	 */
	public String getExecActionResult(MAction action) {
		// Both dealManager and changePurchasePlan are routed to the mntInput result; every other
		// code falls through to the parent mapping.
		if (action.getCode().equals("dealManager")){
			return "mntInput";
		}
		if("changePurchasePlan".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	
	
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// oprValueObject is added by dealManager, so the node JSON is only attached to screens
		// opened that way.
		if(this.hasInitData("oprValueObject")){
			this.addInitData("nodes", Jacksons.toJson(PurchaseSettingUtil.getInstance().getNodes((PurchaseProgrammeVO) this.getValueObject())));
		}
	}


	/**
	 * Recomputes the node list of the current value object for an AJAX call. When an oid parameter
	 * is given, that node becomes the only one flagged current, letting the client pick a node;
	 * with no oid the computed flags are kept.
	 */
	public void freshNodes() throws BfpException{
		this.setAjaxEvent(true);
		List<Map> nodes =PurchaseSettingUtil.getInstance().getNodes((PurchaseProgrammeVO) getValueObject());
		String oid = this.getParameter("oid");
		if(StringUtils.isNotEmpty(oid)){
			for(int i=0;i<nodes.size();i++){
				Map node = nodes.get(i);
				if(oid.equals(node.get("oid"))){
					node.put("current", true);
				}else{
					node.remove("current");
				}
			}
		}
		this.write(Jacksons.toJson(nodes));
	}
	
	

	/**
	 * 获取jqGrid显示的数据
	 */
	@SuppressWarnings("unchecked")
	public void getJqGridData() throws BfpException {
		
		// A non-empty property means a detail grid, served from detail data; an empty one means
		// the main list, which may rerun the query. Both branches read their options from the
		// jqgridParams_ entry for this property in the activity context.
		String property = this.getParameter("property");
		//取出参数
		JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		
		if(!StringUtils.isEmpty(property)){
			//成页获取数据分离出来的方法
			((HdMain) this).initialDetail();
			
			//获取需要显示的数据
			Collection dataList = null;
			// Data is looked up in this order: the activity context under dataKey, then the value
			// stack under the same key, then model.detailTableData. An empty dataKey or queryList
			// goes straight to the last.
			if(!StringUtils.isEmpty(params.getString("dataKey"))&&!"queryList".equals(params.getString("dataKey"))){
				dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));
				dataList = (dataList==null? (Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")):dataList);
			}
			dataList = (dataList==null? (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData"):dataList);
			
			Page page = null;
			// With pageKey queryPage no page object is passed; otherwise the page stored under
			// pageKey is used.
			if(!"queryPage".equals(params.getString("pageKey"))){
				page  = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			
			JSONObject tb = this.getJqGridJsonData(params,dataList,page,property,this.getMActivity());
			
			// 通过io输入到页面
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				// The regex matches the escaped sequence <\/ in the JSON text and turns it back
				// into </ before the GBK response is written.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				// Write failures are only printed, so the client then gets no grid data.
				e.printStackTrace();
			}
			
		}else{
			// The query only runs when there is no jqGridInitial_ marker for this property and
			// dataKey is queryList. Otherwise the marker, if any, is removed and the list already
			// in the context is served.
			try {
				//==============为了查询后回退成页能正常回退
				if(this.getBfpActivityContext().get("jqGridInitial_"+property)!=null ||
						!"queryList".equals(params.getString("dataKey"))){//不是查询全部数据
					this.getBfpActivityContext().remove("jqGridInitial_"+property);
				}else{
					this.getQueryMain().queryData();
				}
				//==============为了查询后回退成页能正常回退
				
				//基本分页数据生成
				Page page  = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
				// A missing page is created and stored under pageKey so later grid requests share
				// the same paging state.
				if(page==null){
					page = new Page();
					this.getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				//基本分页数据生成
				
				Collection dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));	
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(dataList, List.class));
				// The stored list is passed to the findPurchaseProgrammeSByList control service,
				// and its result is kept under queryList whatever dataKey was.
				dataList = (List) InvokeCtrlService("findPurchaseProgrammeSByList", splist);
				this.getBfpActivityContext().put("queryList", dataList);
								
				JSONObject tb = this.getJqGridJsonData(params,dataList,page);
				
				// 通过io输入到页面
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	
	public void showInformation() throws BfpException {
		
		super.showInformation();
	}
	
	/**
	 * Opens a programme for handling: it is loaded by the oid parameter and rejected, with its
	 * voucher ID in the message, unless its status is 3.
	 */
	public void dealManager()throws BfpException{
		super.showInformation();
		
		PurchaseProgrammeVO vo =   (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO",getParameter("oid"));
		if(vo.getStatus() !=3){
			throw new BfpException("招标编号:"+vo.getVoucherID()+" 未生效，不能处理，请核实！");
		}
		// The purchase plan's attachments are appended to the programme's own attachment list, so
		// the loaded programme carries both sets.
		if(vo.getPurchasePlan()!=null&&vo.getPurchasePlan().getAttachments()!=null){
			vo.getAttachments().addAll(vo.getPurchasePlan().getAttachments());
		}
		
		// Storing the record as oprValueObject makes onExecute attach its node JSON.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * Looks up, for the current programme, the status of a record in the table chosen by the code
	 * parameter, skipping rows in status 7. returnValue is the status of the first row returned,
	 * or 0 when there are none; for example, code DecideMarkedStick queries tdecidemarked.
	 */
	public void getStatusTit()throws BfpException{
		setUiEvent(true);
		PurchaseProgrammeVO vo = (PurchaseProgrammeVO)getValueObject();
		String code= this.getParameter("code");
		String table="";
		switch(code){
		case "SendMarkedStick":
			table="tsendmarked";
			break;
		case "OutMarkedStick":
			table="toutmarkedcontorl";
			break;
		case "TenderFileManagement":
			table="tTenderFile";
			break;
		case "SupplierQualificationPredict":
			table="tsupplierqualificationpredict";
			break;
		case "ExegeticMarkedStick":
			table="texegeticmarked";
			break;
		case "DecideMarkedStick":
			table="tdecidemarked";
			break;
		}
		String  sql = "select  fOid,fStatus from "+table+"   where  fpurchaseProgramme='"+vo.getOid()+"'  and   fstatus !=7";
		int num = 0;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(sql, String.class));
		List list = (List) InvokeCtrlService("findBySQL",paramList);
		if(list!=null&&list.size()!=0){
			for(int i=0;i<list.size();i++){
				List row = (List)list.get(0);
				if(row!=null&&row.size()!=0){
					String oid = (String)row.get(0);
					Integer status =(Integer)row.get(1);
					num = status;
				}
			}
		}
		this.addInitData("returnValue",num);
	}
	
	
    
	
	public void initialData() throws BfpException {
		super.initialData();
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
	};
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	/**
	 * Writes the workflow simulation for the current programme as GBK JSON. If anything fails,
	 * including the service call, the body is instead a map whose status is error.
	 */
	public void getWfSimulationInfo(){
		try {
			PurchaseProgrammeVO vo =(PurchaseProgrammeVO) getCurrentValueObject();
			Map map = wfSimulation(vo);
			String data = Jacksons.instance().obj2Json(map);
		 	getResponse().setHeader("Content-type", "text/json;charset=GBK");
	        getResponse().setCharacterEncoding("GBK");
			try {
	        	getResponse().getWriter().write(data);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			getResponse().setHeader("Content-type", "text/json;charset=GBK");
	        getResponse().setCharacterEncoding("GBK");
	        try {
	        	Map map = new HashMap();
	        	map.put("status", "error");
	        	getResponse().getWriter().write(Jacksons.instanceNormal().obj2Json(map));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	/**
	 * Passes the programme as the only argument to the purchaseProgrammeImage control service and
	 * returns its map unchanged.
	 */
	public Map wfSimulation(PurchaseProgrammeVO vo)throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(vo, PurchaseProgrammeVO.class));
		return (Map) InvokeCtrlService("purchaseProgrammeImage",paramList);
	}
	
	/**
	 * Reshapes the list columns: status is dropped, version is moved to the end, and four columns
	 * reading the addInfo tags set by the query main are inserted right after purcureAmount.
	 * Example: [code, purcureAmount, status, version, name] becomes [code, purcureAmount,
	 * currentNode, time, completeTime, Row_Color, name, version].
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List titles = super.getTableTitle(queryScheme);
		int index = -1;
		TableTitle ver = null;
		for(Iterator it = titles.iterator();it.hasNext();){
			TableTitle ttis = (TableTitle)it.next();
			if("status".equals(ttis.getName())){
				it.remove();
			}else if("version".equals(ttis.getName())){
				// If several titles are named version, all are removed and only the last one is
				// added back.
				ver = ttis;
				it.remove();
			}
		}
		for(int i=0;i<titles.size();i++){
			TableTitle ttis = (TableTitle)titles.get(i);
			if("purcureAmount".equals(ttis.getName())){
				index = i;
				break;
			}
		}
		// Without a purcureAmount column no node columns are added, though status is still dropped
		// and version still moved.
		if(index>-1){
			TableTitle title = new TableTitle();
			title.setName("currentNode");
			title.setDisplay("当前节点");
			title.setWidth(80);
			title.setExpression("addInfo.currentNode");
			titles.add(index + 1, title);
			
			title = new TableTitle();
			title.setName("time");
			title.setDisplay("计划完成日期");
			title.setWidth(80);
			title.setExpression("addInfo.time");
			titles.add(index + 2, title);
			
			title = new TableTitle();
			title.setName("completeTime");
			title.setDisplay("实际完成日期");
			title.setWidth(80);
			title.setExpression("addInfo.completeTime");
			titles.add(index + 3, title);
			
			// Row_Color is hidden, so its value travels with each row without being shown.
			title = new TableTitle();
			title.setName("Row_Color");
			title.setExpression("addInfo.Row_Color");
			title.setHidden(true);
			titles.add(index + 4, title);
		}
		
		if(ver!=null){
			titles.add(ver);
		}
		
		return titles;
	}
	
	/**
	 * Without a UI definition a fixed set of six action codes, including dealManager and
	 * markedClose, is returned; otherwise the parent decides.
	 */
	protected List getBaseActions(MUI mui,String property) {
		if(mui==null){
			return CollectionUtils.list("create","modify","remove","dealManager","view","markedClose");
		}
		return super.getBaseActions(mui, property);
	}
	
	/**
	 * 判断项目终止
	 * @throws BfpException
	 */
	public void checkMarkedClose()throws BfpException{
		// Pre-check for closing a programme. It fails unless the programme's status is 3, and a
		// missing programme counts as status 0. It then reports the newest close record in status
		// 1, 2 or 3 as returnValue oid|status, for example abc|2, or an empty string when none
		// exists.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		String hql = "select status from PurchaseProgrammeVO where oid=?";
		List rs = helper.query().findByHQL(hql, new Object[]{oid});
		short status = CollectionUtils.isNotEmpty(rs)?NumberUtils.getShort(rs.get(0)):0;
		if(status!=3){
			throw new BfpException("招标方案未生效，不能处理，请核实！");
		}
		
		hql = "select oid,status from MarkedCloseVO where status in(1,2,3) and purchaseProgramme.oid=? order by createTime desc";
		// Paging from 0 with size 1 fetches only the newest matching row by createTime.
		rs = helper.query().findByHQLPage(hql, new Object[]{oid}, 0, 1);
		if(CollectionUtils.isNotEmpty(rs)){
			Object[] row = (Object[])rs.get(0);
			this.addInitData("returnValue", row[0]+"|"+row[1]);
		}else{
			this.addInitData("returnValue", "");
		}
	}
	
	/**
	 * 判断项目终止
	 * @throws BfpException
	 */
	public void checkDealManager()throws BfpException{
		// Pre-check before handling, with the same status-3 check as checkMarkedClose. The newest
		// close record in status 2 blocks handling as a stop still under approval, and one in
		// status 3 blocks it as a stopped tender. With no such record, returnValue becomes true.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		String hql = "select status from PurchaseProgrammeVO where oid=?";
		List rs = helper.query().findByHQL(hql, new Object[]{oid});
		short status = CollectionUtils.isNotEmpty(rs)?NumberUtils.getShort(rs.get(0)):0;
		if(status!=3){
			throw new BfpException("招标方案未生效，不能处理，请核实！");
		}
		hql = "select status from MarkedCloseVO where status in(2,3) and purchaseProgramme.oid=? order by createTime desc";
		rs = helper.query().findByHQLPage(hql, new Object[]{oid}, 0, 1);
		if(CollectionUtils.isNotEmpty(rs)){
			if(2==NumberUtils.getShort(rs.get(0))){
				throw new BfpException("招标中止审批中，不能处理，请核实！");
			}else if(3==NumberUtils.getShort(rs.get(0))){
				throw new BfpException("招标已中止，不能处理，请核实！");
			}
		}
		this.addInitData("returnValue", "true");
	}
}
