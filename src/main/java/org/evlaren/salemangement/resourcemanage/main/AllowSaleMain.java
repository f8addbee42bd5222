/*
 * Backs the editing screen for an AllowSaleVO and the set of RoomVO objects it holds, with that
 * room set shared across requests through the value object. execAction routes action codes, and
 * getExecActionResult maps them to result views. saveAllowSaleLine adds rooms looked up by oid,
 * removeDetail drops one by oid, and setQeruySchemeParam keeps rooms already in the set out of the
 * room picker query. getJqGridData serves the "allowSaleLine" grid as JSON from
 * getAllowSaleLineList, which sorts the rooms and adds per-type subtotal rows and a grand total;
 * getAllowSaleLineTitle describes the matching columns. After each change the VO is re-enrolled
 * and published as "oprValueObject" so the page shows the current state.
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.resourcemanage.vo.AllowSaleVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class AllowSaleMain extends PHdVoucherMain implements IAllowSaleMain {

	@Override
	public String getExecActionResult(MAction act){
		// The result name is built from the request's "property" parameter, so property
		// "allowSaleLine" yields "mntDetailInitialallowSaleLine".
		if ((act.getCode().equals("initialDetail"))){
			return "mntDetailInitial" + this.getParameter("property");//根据不同的 property 返回不同action 初始化页面
		}
		else if(act.getCode().equals("showInformation")){
			return "showInformation";
		}
		else if(act.getCode().equals("saveAllowSaleLine")){
			// After rooms are added, the input view is shown again.
			return "mntInput";
		}
		else if (act.getCode().equals("removeDetail")) {
			// The view depends on the UI-event flag; removeDetail in this class sets that flag to
			// false.
			if (this.isUiEvent())
				return "eventResult"; // 如果是ajax的话返回事件结果处理方式
			else
				return super.getExecActionResult(act);
		}
		else {
			return super.getExecActionResult(act);
		}
	}

	
	@Override
	public void execAction(MAction act) throws BfpException {
		// Only "modify" and "showInformation" are handled by this class's own methods; every other
		// code goes to the superclass.
		if(act.getCode().equals("modify")){
			modify();
		}
		else if(act.getCode().equals("showInformation")){
			showInformation();
		}
		else {
			super.execAction(act);
		}
	}
	
	@Override
	public void onExecute(MAction act) throws BfpException {

		super.onExecute(act);
	}



	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new record gets the current user's staff as handler, that staff's department, and
		// today's date from the system clock, with takeDate cleared.
		AllowSaleVO oprValueObject = (AllowSaleVO) super.createNewValueObject();
		oprValueObject.setGestor(getUser().getStaff());
		oprValueObject.setGestorDate(new Date(System.currentTimeMillis()));
		oprValueObject.setGestorDept(getUser().getStaff().getDepartment());
		oprValueObject.setTakeDate(null);
		enrollOprValueObject(oprValueObject);
		addInitData("oprValueObject", oprValueObject);
		return oprValueObject;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Marks the call as ajax, so no page is returned.
		this.setUiEvent(true); // 设置为ajax调用，不用返回到页面
		AllowSaleVO allowsale = (AllowSaleVO) this.getValueObject();
		Set setallow =allowsale .getRoom();
		// Builds a quoted, comma-separated oid list from the rooms already chosen; rooms A and B
		// give "'A','B'" once the trailing comma is cut.
		String selectoid="";
		if(setallow!=null&&setallow.size()>0){
			Iterator it=setallow.iterator();
			while(it.hasNext())
			{
				RoomVO roomvo=(RoomVO)it.next();
				selectoid=selectoid+"'"+escapeLiteral(roomvo.getOid())+"',";
				
			}
			selectoid=selectoid.substring(0,selectoid.length()-1);
		}
		
		// Only the "selectRoom" component gets the custom filter; other components use the
		// superclass query parameters.
		String propertyName = this.getParameter("component");
		if (propertyName.equals("selectRoom")) {
			String customWhere = "";
			if (StringUtils.isNotEmpty(selectoid))
				customWhere = " and RoomVO.oid not in (" + selectoid+ ")";
			// Limits the picker to status 3 rooms in the record's project and company, and when
			// any rooms are chosen, excludes them with "not in".
			this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				" and RoomVO.project = '"
						+ escapeLiteral(allowsale.getProject().getOid())
						+ "' and RoomVO.status=3"+" and RoomVO.company.oid='"+escapeLiteral(allowsale.getCompany().getOid())+"'"+ customWhere);

		} else 
			super.setQeruySchemeParam();
		
		this.addInitData("returnValue", "true");
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL-style literal; for example
	 * O'B becomes O''B, and null stays null.
	 */
	private static String escapeLiteral(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}
	
	@Override
	public void removeDetail() throws BfpException {
		// Clears the UI-event flag, which decides the view chosen for "removeDetail" in
		// getExecActionResult.
		this.setUiEvent(false);
		AllowSaleVO allowsaleVo = (AllowSaleVO) this.getValueObject();
		String oid = this.getParameter("oid");
		Set roomSet = allowsaleVo.getRoom();
		// Builds a new set without the room whose oid equals the "oid" parameter; if nothing
		// matches, the same rooms are kept, and a null or empty set becomes an empty one.
		Set newroomSet=new HashSet();
		if(roomSet!=null&&roomSet.size()>0){
			for (Iterator<RoomVO> it = roomSet.iterator(); it .hasNext();) {
				RoomVO roomVo = it.next();
				if(!roomVo.getOid().equals(oid)){
					newroomSet.add(roomVo);
				}
			}
		}
		allowsaleVo.setRoom(newroomSet);
		this.enrollOprValueObject(allowsaleVo);
		// 添加数据到initData，并在页面中展现
		this.addInitData("oprValueObject", allowsaleVo);
		this.addInitData("returnValue", "true");
	}

	/**
	 * Column names match the row map keys from getAllowSaleLineList; the oid column is hidden and
	 * the two area columns show three decimals.
	 */
	public List getAllowSaleLineTitle() {
		List tableTitleList = new ArrayList();
		TableTitle title = null;
		
		title = new TableTitle();
		title.setName("oid");
		title.setDisplay("hidden");
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("propertytype");
		title.setDisplay("业态");
		title.setWidth(100);
		tableTitleList.add(title);

		title = new TableTitle();
		title.setName("index");
		title.setDisplay("序号");
		title.setAlign("center");
		title.setWidth(40);		
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("building");
		title.setDisplay("楼座");
		title.setWidth(120);		
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("roominfo");
		title.setDisplay("房屋");
		title.setWidth(180);
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("buildarea");
		title.setDisplay("建筑面积");
		title.setFormat("###,###.000");
		title.setWidth(100);
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("innerarea");
		title.setDisplay("套内面积");
		title.setFormat("###,###.000");
		title.setWidth(100);	
		tableTitleList.add(title);
		
		title = new TableTitle();
		title.setName("joinDate");
		title.setDisplay("达预售条件日期");
		title.setAlign("center");
		title.setWidth(120);		
		tableTitleList.add(title);
		
		return tableTitleList;
	}
	
	@Override
	public void getJqGridData() throws BfpException {
		// Grid settings are read from the activity context under "jqgridParams_" plus the property
		// name.
		String property = this.getParameter("property");
		JSONObject jqgridParams = (JSONObject) (this.getBfpActivityContext()
				.get("jqgridParams_" + property));
		
		if ("allowSaleLine".equals(property)) {
			try {
				
				// The Page is kept in the context under pageKey, so paging state lasts across
				// requests; it is created only once, with pageSize when given.
				Page page = (Page) this.getBfpActivityContext().get(jqgridParams.getString("pageKey"));							
				if (page == null) { // 没有初始化的情况
					page = new Page();
					if (jqgridParams.get("pageSize") != null) {
						page.setPageSize(jqgridParams.getInt("pageSize"));
					}
					this.getBfpActivityContext().put(
							jqgridParams.getString("pageKey"), page);
				}
				List dataList = null;

				// The full row list is rebuilt on each request and stored under dataKey.
				dataList =this.getAllowSaleLineList();
				this.getBfpActivityContext().put(jqgridParams.getString("dataKey"), dataList);
					
				String currentPage = this.getParameter("currentPage");
				// A missing or empty currentPage defaults to page 1.
				currentPage = StringUtils.isEmpty(currentPage) ? "1"
						: currentPage;

				// 设置当前页
				page.setCurrentPage(Integer.valueOf(currentPage));
				// 系统自动计算总页数
				page.autoCalculate();

				JSONObject tb = this.getJqGridJsonData(jqgridParams, dataList,page);

				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				// Turns each escaped "<\/" in the JSON text back into "</" before writing it.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				// Write failures are printed and not passed on, so the caller sees no error.
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
	}
	
	/**
	 * 得到销售号的详细列表（按业态分组，含小计与合计行）
	 * @return 行数据列表
	 * @throws BfpException 
	 */
	public List<Map> getAllowSaleLineList() throws BfpException {
		List<Map> rows = new ArrayList<Map>();
		Map row;
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		AllowSaleVO vo = (AllowSaleVO) this.getValueObject();
		// A null or empty room set gives an empty list, with no subtotal or total rows.
		if (vo.getRoom()!=null&&vo.getRoom().size()>0) {
			List roomlist=new ArrayList();
			roomlist.addAll(vo.getRoom());
			if(roomlist==null||roomlist.size()==0)	return rows;
			
			// Sorting by property type first keeps rooms of one type next to each other, which the
			// subtotal logic relies on.
			CollectionUtils.sort(roomlist,
					16, 
					"propertyType.code,building.code, unitNo, layerNo, code");
			
			
			// Running state: the current type's oid and name, the position within the type,
			// per-type area sums, and grand totals.
			String spropertyType="";
			String spropertyTypename="";
			int ipropertyType=1;
			BigDecimal fjzmj=BigDecimal.ZERO;
			BigDecimal ftnmj=BigDecimal.ZERO;
			
			
			BigDecimal ftotaljzmj=BigDecimal.ZERO;
			BigDecimal ftotaltnmj=BigDecimal.ZERO;

			for (int i=0;i<roomlist.size();i++) {
				RoomVO roomvo=(RoomVO)roomlist.get(i);
				// When the type oid differs from the previous room's, a subtotal row for the
				// previous type is emitted and the counter and sums reset; types X, X, Y give X1,
				// X2, X subtotal, Y1.
				if(StringUtils.isNotEmpty(spropertyType)&&(!spropertyType.equals(roomvo.getPropertyType().getOid()))){
					row = new HashMap();
					// Prefixing the type oid gives each subtotal row its own key.
					row.put("oid",  "abc"+spropertyType);
					row.put("index",  "小计");
					
					row.put("propertytype", spropertyTypename);
					row.put("roominfo",  "");
					
					row.put("buildarea",  fjzmj.toString());
					row.put("innerarea", ftnmj.toString());
					
					row.put("joinDate",  "");
					rows.add(row);
					ipropertyType=1;
					fjzmj=BigDecimal.ZERO;
					ftnmj=BigDecimal.ZERO;
			}
				row = new HashMap();
				row.put("oid", roomvo.getOid());
				// Index restarts at 1 for each property type.
				row.put("index",ipropertyType);		
				row.put("propertytype", roomvo.getPropertyType().getName());
				row.put("building", roomvo.getBuilding().getName());
				row.put("roominfo", roomvo.getCode());
				
				row.put("buildarea", roomvo.getBuildArea());
				row.put("innerarea",roomvo.getInnerArea());
				
				// The building's join date is formatted as yyyy-MM-dd, or left blank when absent.
				row.put("joinDate", roomvo.getBuilding().getJoinDate() != null ? dateformat.format(roomvo.getBuilding().getJoinDate()) : "");

				rows.add(row);
				
				ipropertyType++;
				spropertyType=roomvo.getPropertyType().getOid();
				spropertyTypename=roomvo.getPropertyType().getName();
				// Each room's areas are added to both the current type's sums and the grand
				// totals.
				fjzmj=fjzmj.add(roomvo.getBuildArea());
				ftnmj=ftnmj.add(roomvo.getInnerArea());
				
				ftotaljzmj=ftotaljzmj.add(roomvo.getBuildArea());
				ftotaltnmj=ftotaltnmj.add(roomvo.getInnerArea());
			}

				// The last type's subtotal is written here, since no later type change would
				// trigger it.
				row = new HashMap();
				row.put("oid",  "abc"+spropertyType);
				row.put("index",  "小计");
				
				row.put("propertytype", spropertyTypename);
				row.put("roominfo",  "");
				
				row.put("buildarea",  fjzmj.toString());
				row.put("innerarea", ftnmj.toString());
				
				row.put("joinDate",  "");
				rows.add(row);
				ipropertyType=1;
				
				// The grand total row puts "合计" in the type column and sums every room.
				row = new HashMap();
				row.put("oid",  "abctotal"+spropertyType);
				row.put("index",  "");
				
				row.put("propertytype", "合计");
				row.put("roominfo",  "");
				
				row.put("buildarea",  ftotaljzmj.toString());
				row.put("innerarea", ftotaltnmj.toString());
				
				row.put("joinDate",  "");
				rows.add(row);
				ipropertyType=1;

				return rows;
		}
		return rows;
	}
	
	public void saveAllowSaleLine() throws BfpException{
		
		this.parseModeal();
		
		
		
		AllowSaleVO vo = (AllowSaleVO) this.getValueObject();

		
	

		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		String selOids=this.getParameter("selOids");
		
		
		// Reuses the existing room set, or starts a new one when it is null or empty.
		Set roomSet=null;
		if (vo.getRoom()!=null&&vo.getRoom().size()>0) {
			roomSet=vo.getRoom();
		}
		else
		{
			roomSet=new HashSet();
		}
		
		// A blank selection returns before the VO is changed or the edit UI is set up.
		if(selOids==null||"".equals(selOids.trim())) return;
		// selOids holds room oids separated by commas.
		String[] oidList = selOids.split(",");
		
		List list =new ArrayList();

        int ifyflag;

    	ifyflag=1;
		
		for (int i = 0; i < oidList.length; i++) {
			List roomList=new ArrayList();
			if (roomList != null) {

				Iterator<RoomVO> it = roomList.iterator();
				int n=0;
				while (it.hasNext()) {
					RoomVO roomVO = it.next();
					if (roomVO.getOid().equals(oidList[i])) {
						break;
					}
					n++;
				}
				if (n == roomList.size()) {
					// Rooms are loaded by oid; oids that find nothing are skipped.
					RoomVO roomVo=(RoomVO)this.findObjByPrimaryKey("RoomVO", oidList[i]);
					if(roomVo==null) continue;
					roomSet.add(roomVo);
				}
			} else {
				RoomVO roomVo=(RoomVO)this.findObjByPrimaryKey("RoomVO", oidList[i]);
				if(roomVo==null) continue;
				roomSet.add(roomVo);
			}
		}

			// The updated set is written back, the VO is re-enrolled and published, and the edit
			// UI is set up again.
			vo.setRoom(roomSet);
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
	
			this.initEditUI();

	}
	/*
	 * 根据类编码、主键OID 得到业务值VO
	 * */
	private IBfpValueObject findObjByPrimaryKey(String mClassCode, String oid)
	throws BfpException {
		// Calls the control service "findByPrimaryKey" with two String parameters, the class code
		// and then the oid, and casts the result.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = null;
		sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",spList);
	}
}
