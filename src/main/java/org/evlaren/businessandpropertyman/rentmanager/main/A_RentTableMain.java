/*
 * Backs a room sales-table screen: it lists the marketing projects and their buildings, shows each
 * room of a chosen building with per-status totals, and opens a room's reserve, booking,
 * subscription, contract, registration or other-sale record. `execAction` runs the step for an
 * action code and `getExecActionResult` picks the page to render for the same code, so both
 * switches must list the same codes. Most results go to the HTTP request, the session or the init
 * data that the page reads under fixed `saleTable_*` or `returnValue` keys. The `sign*` methods
 * check whether a room may enter a sales step and answer with a JSON object of `errCode`, `errMsg`
 * and `resId`. The `get*Oid` methods look up the id of a record tied to a room.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.ChooseHouseVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.crm.sale.vo.OtherSaleVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.service.vo.ContractRegisterInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;

/**
 * Sales-table controller whose work runs through the superclass's service invoker
 * (`InvokeCtrlService`), DAO beans from `BeanFactoryUtil`, and the request and session of the
 * current call.
 */
public class A_RentTableMain extends HdBasicDataMain implements IA_RentTableMain{
	public String getDetailProperty(){
		return "attachingRoomLine";
	}
	/**
	 * Runs the step for the action code. Codes not listed here, such as `roomImage`, go to the
	 * superclass; the public `sign*` and `get*Oid` methods are not reached through this switch.
	 */
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		if (code.equals("initial")) {
			fillData2Session();
		} else if(code.equals("showRooms")){
			showRooms();
		} else if(code.equals("baseInformation")){
			baseInformation();
		} else if(code.equals("holdInformation")){
			holdInformation();
		} else if(code.equals("bookInformation")){
			bookInformation();
		} else if(code.equals("subscribeInformation")){
			subscribeInformation();
		} else if(code.equals("contractInformation")){
			contractInformation();
		} else if(code.equals("archiveInformation")){
			archiveInformation();
		} else if(code.equals("otherInformation")){
			otherInformation();
		} else {
			super.execAction(action);
		}
	}
	/**
	 * Maps each action code to the view name rendered after `execAction`. `initial` and
	 * `showRooms` both return `queryPage`, so the query page first draws with only the session
	 * lists and then again with a building's rooms. `roomImage` yields `none`. Unknown codes defer
	 * to the superclass.
	 */
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if(code.equals("baseInformation")){
			return "baseInformation";
		} else if (code.equals("initial")) {
			return  "queryPage";
		} else if(code.equals("showRooms")){
			return "queryPage";
		} else if(code.equals("holdInformation")){
			return "holdInformation";
		} else if(code.equals("bookInformation")){
			return "bookInformation";
		} else if(code.equals("subscribeInformation")){
			return "subscribeInformation";
		} else if(code.equals("contractInformation")){
			return "contractInformation";
		} else if(code.equals("archiveInformation")){
			return "archiveInformation";
		} else if(code.equals("otherInformation")){
			return "otherInformation";
		} else if(code.equals("roomImage")){
			return "none";
		} else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * 查询所有营销中的项目和楼宇，放入session
	 * @throws BfpException
	 */
	private void fillData2Session() throws BfpException{
		// Both lists are loaded before either is checked, so an empty project list still costs the
		// building query.
		Collection projects = (List)InvokeCtrlService("findProjectByPropertyStatus",null);
		Collection buildings = (List)InvokeCtrlService("findBuildingByProperty",null);
		// With no projects, or (below) no buildings, nothing is written to the session. Any lists
		// stored by an earlier call stay in place.
		if(projects == null || projects.size() <= 0){
			return;
		}
		// Keeps only the projects whose `isMarketing()` is true; buildings are stored unfiltered.
		Collection projects_ = new ArrayList();
		Iterator projectIt = projects.iterator();
		while(projectIt.hasNext()){
			ProjectVO p = (ProjectVO)projectIt.next();
			if(p.isMarketing()){
				projects_.add(p);
			}
		}
		if(buildings == null || buildings.size() <=0 ){
			return;
		}
		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();
		// Session keys read by the query page to fill its project and building pickers. They
		// outlive this request.
		session.setAttribute("saleTable_allProject",projects_ );
		session.setAttribute("saleTable_allBuilding",  buildings);
	}
	
	/**
	 * Loads every stored value object of the given kind. It passes the object's class code and the
	 * short value 3 to the `findAll` service. The `get*WithRoom` helpers scan this full list in
	 * memory, one row at a time.
	 */
	private Collection getAllDateByVO(IBfpValueObject vo) throws BfpException{
		Collection data = null;
		List paramList =new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo.getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(Short.valueOf((short)3));
		param2.setParamType(short.class);
		paramList.add(param2);
		data = (List)InvokeCtrlService("findAll",paramList);
		return data;
	}
	
	/**
	 * 根据项目获取楼宇，根据楼宇显示房屋
	 */
	public void showRooms() throws BfpException {
		// Needs both the `project` and `building` parameters. Without either, it returns early and
		// leaves the room list, the analytics and the `actionAuth` flags unset.
		HttpServletRequest request = this.getRequest();
		String projectOid = request.getParameter("project");
		if(projectOid == null || projectOid.length() == 0){
			return;
		}
		// The chosen ids are echoed back as request attributes so the page can keep its selections
		// after it redraws.
		request.setAttribute("saleTable_param_p", projectOid);
		ProjectVO project = (ProjectVO)findVOByPK(projectOid, new ProjectVO());
		String buildingOid = request.getParameter("building");
		if(buildingOid == null || buildingOid.length() == 0){
			return;
		}
		request.setAttribute("saleTable_param_b", buildingOid);
		BuildingVO building = (BuildingVO)findVOByPK(buildingOid, new BuildingVO());
		
		// Uses the DAO already held in the activity context when there is one, and otherwise
		// creates one for the current login.
		BfpDao dao = (BfpDao)this.getBfpActivityContext().get("BfpDao");
		if(dao==null){
			dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		}
		
		// The rooms of the building, the project's sale parameters (only when not null) and the
		// analytics rows below are the three data sets the page draws.
		Collection rooms = findRoomsInBuilding(project,building);
		request.setAttribute("saleTable_roomsInBuilding", rooms);
		ProjectSaleParameterVO psp = findParameterWithProject(project);
		if(psp != null){
			request.setAttribute("saleTable_psp",psp);
		}
		// Lists the room sale statuses as rows with `saleStatus` (name) and `oid` (numeric id),
		// ordered by id. Each row is then filled with totals in place, so the list order is also
		// the order of the rate sharing below.
		String roomStatusAnalyticsSql = "select FNAME saleStatus,fid oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890806171556269201' and foid<>'890806171558544808' ORDER BY fid ASC";
		List roomStatusAnalytics = dao.findBySQL(roomStatusAnalyticsSql,true);
		// From here on the context key holds null unless the analytics block below finishes and
		// replaces it.
		this.getBfpActivityContext().put("roomStatusAnalyticsDataList", null);
		if(roomStatusAnalytics!=null&&rooms!=null&&rooms.size()>0){
			// `sum` starts at 100 and loses each non-final row's rounded rate. The last row then
			// takes whatever is left, so the rates add up to exactly 100. Example with 3 rooms and
			// counts 1,1,1,0: each of the first three gets 33.33 and `sum` drops to 0.01. The last
			// row has count 0, so its 0.01 goes to the last row that had rooms, which ends at
			// 33.34.
			BigDecimal sum = new BigDecimal("100");
			BigDecimal size = new BigDecimal(rooms.size());
			Map end = null;
			Map colors = new HashMap();
			for(int i=0;i<roomStatusAnalytics.size();i++){
				Map item = ((Map)roomStatusAnalytics.get(i));
				// The id may come back as a decimal, so it is read as a `BigDecimal` and cut to an
				// int before comparing. For example, "5.0" becomes "5".
				String roomStatus = new BigDecimal(item.get("oid")+"").intValue()+"";
				List list = null;
				
				// For status 5 or 6, totals come from a `UNION ALL` of two parts. The first part
				// is rooms that are the main room of a subscription with status 3, priced at the
				// contract amount or else the room amount. The second part is attached rooms of
				// such subscriptions (line status not 7), priced at the subscribe money or else
				// the room amount. The outer query adds both parts together.
				if("5".equals(roomStatus)||"6".equals(roomStatus)){
					// Each average price is guarded with a CASE, so a zero area total gives 0
					// instead of a division by zero. Ids are quoted through `escapeSql`; the
					// numeric status is appended as is.
					String sql = "select sum(count) count,sum(buildArea) buildArea,sum(innerArea) innerArea,sum(amount) amount,case sum(ISNULL(buildArea,0)) when 0 then 0 else sum(ISNULL(amount,0))/sum(ISNULL(buildArea,0)) end as buildPrice,case sum(ISNULL(innerArea,0)) when 0 then 0 else sum(ISNULL(amount,0))/sum(ISNULL(innerArea,0)) end as innerPrice  from (select count(r.foid) count,sum(ISNULL(r.fbuildArea,0)) buildArea,sum(ISNULL(r.finnerArea,0)) innerArea,sum(ISNULL(s.fcontractAmount,r.FAMOUNT)) amount,case sum(ISNULL(r.fbuildArea,0)) when 0 then 0 else sum(ISNULL(s.fcontractAmount,r.FAMOUNT))/sum(ISNULL(r.fbuildArea,0)) end as buildPrice,case sum(ISNULL(r.finnerArea,0)) when 0 then 0 else sum(ISNULL(s.fcontractAmount,r.FAMOUNT))/sum(ISNULL(r.finnerArea,0)) end as innerPrice  from TRoom r, TSUBSCRIBEV s where r.foid=s.froom and s.fstatus=3 and r.fproject='"+escapeSql(projectOid)+"' and r.fbuilding='"+escapeSql(buildingOid)+"' ";
					sql += "and r.fstatus=3 and r.froomStatus="+roomStatus;
					sql += " union all select count(r.foid) count,sum(ISNULL(r.fbuildArea,0)) buildArea,sum(ISNULL(r.finnerArea,0)) innerArea,";
					sql += "sum(ISNULL(a.fsubscribeMoney,r.FAMOUNT)) amount,";
					sql += "case sum(ISNULL(r.fbuildArea,0)) when 0 then 0 else sum(ISNULL(a.fsubscribeMoney,0))/sum(ISNULL(r.fbuildArea,0)) end as buildPrice,";
					sql += "case sum(ISNULL(r.finnerArea,0)) when 0 then 0 else sum(ISNULL(a.fsubscribeMoney,0))/sum(ISNULL(r.finnerArea,0)) end as innerPrice ";
					sql += " from TRoom r, TSUBSCRIBEV s,TSUBSCRIBEATTACHINGROOM a ";
					sql += "where a.fparent=s.foid and r.foid=a.froom and s.fstatus=3 and a.fstatus<>7 and r.fproject='"+escapeSql(projectOid)+"' and r.fbuilding='"+escapeSql(buildingOid)+"' ";
					sql += "and r.fstatus=3 and r.froomStatus="+roomStatus+") viewa";
					list = dao.findBySQL(sql,true);
				}else{
					// All other statuses total the building's rooms with `fstatus` 3 directly,
					// summing the room amounts.
					String sql = "select count(foid) count,sum(ISNULL(fbuildArea,0)) buildArea,sum(ISNULL(finnerArea,0)) innerArea,sum(ISNULL(FAMOUNT,0)) amount, case sum(ISNULL(fbuildArea,0)) when 0 then 0 else sum(ISNULL(FAMOUNT,0))/sum(ISNULL(fbuildArea,0)) end as buildPrice, case sum(ISNULL(finnerArea,0)) when 0 then 0 else sum(ISNULL(FAMOUNT,0))/sum(ISNULL(finnerArea,0)) end as innerPrice from TRoom where fproject='"+escapeSql(projectOid) + "' and fbuilding='"+escapeSql(buildingOid)+"' and fstatus=3 and froomStatus="+roomStatus;
					list = dao.findBySQL(sql,true);
				}
				// Both query shapes are aggregates with no GROUP BY, so they return exactly one
				// row. Its keys (`count`, `buildArea`, `innerArea`, `amount`, `buildPrice`,
				// `innerPrice`) match the column codes in `getRoomStatusAnalyticsTitles`.
				Map m = (Map)list.get(0);
				BigDecimal count = new BigDecimal(m.get("count")+"");
				BigDecimal rate = BigDecimal.ZERO;
				// The last status row takes the remainder of `sum` rather than its own rounded
				// share. This is what keeps the total at 100 despite rounding.
				if(i==(roomStatusAnalytics.size()-1)){
					//最后一项
					rate = sum ==null?BigDecimal.ZERO:sum;
					// An empty last row shows 0%. Its remainder is added to `end`, the most recent
					// earlier row that had rooms. If no row had rooms, `end` is null and the
					// remainder is dropped.
					if(count.compareTo(BigDecimal.ZERO)<=0){
						//不显示数据的项
						BigDecimal v = end==null?BigDecimal.ZERO:(BigDecimal)end.get("rate");
						if(end!=null){
							end.put("rate", NumberUtils.add(new BigDecimal[]{v,rate}));
						}
						rate = BigDecimal.ZERO;
					}
				}else{
					//其他项
					if(size.compareTo(BigDecimal.ZERO)==0){
						rate= BigDecimal.ZERO;
					}else{
						rate = (count.multiply(new BigDecimal("100"))).divide(size,2,BigDecimal.ROUND_HALF_UP);
					}
					// `sum` tracks how much of the 100 is still unassigned after each rounded
					// share.
					sum =sum.subtract(rate);
				}
				m.put("rate", rate);
				item.putAll(m);
				item.put("saleStatusColor", "#"+colors.get(roomStatus));
				// Only rows that have rooms can become `end`, the row that receives a trailing
				// remainder.
				if(count.compareTo(BigDecimal.ZERO)>0){
					end = item;
				}
			}
			// Stores the enumeration rows themselves, now merged with their totals, rate and
			// color, for the analytics table.
			this.getBfpActivityContext().put("roomStatusAnalyticsDataList", roomStatusAnalytics);
		}
		
		//具有那些动作权限
		Map mapAction = new HashMap();
		//保留
		mapAction.put("reserve", false);
		//撤销
		mapAction.put("countermand", false);
		//认购
		mapAction.put("book", false);
		//定购
		mapAction.put("sub", false);
		//签约
		mapAction.put("sign", false);
		//备案
		mapAction.put("regis", false);
		
		
		// Six page actions start disabled. Each is enabled only when its activity exists for this
		// login and `CollectionUtils.contains` finds a match for the expression
		// `code.equals('create')` in the authorized action list. The keys map to the activities
		// SaleRoomReserve, SaleRoomCountermand, A_BookingVoucher, A_SubscribeV, A_SaleContract and
		// A_ContractRegister.
		MActivity mActivityReserve = getMActivityByactivitycode("SaleRoomReserve");
		List listReserve = null;
		if(mActivityReserve != null){
			listReserve = getActionListByAuthorize(mActivityReserve);
			if(listReserve !=null&&listReserve.size()>0){
				if(CollectionUtils.contains(listReserve, "code.equals('create')")){
					mapAction.put("reserve", true);
				}
			}
		}
		
		MActivity mActivityCountermand = getMActivityByactivitycode("SaleRoomCountermand");
		List listCountermand = null;
		if(mActivityCountermand != null){
			listCountermand = getActionListByAuthorize(mActivityCountermand);
			// `getActionListByAuthorize` always returns a list, possibly empty, so the extra size
			// check used for reserve is not needed for these lookups.
			if(CollectionUtils.contains(listCountermand,"code.equals('create')" )){
				mapAction.put("countermand", true);
			}
		}
		
		MActivity mActivityBook = getMActivityByactivitycode("A_BookingVoucher");
		List listBook = null;
		if(mActivityBook != null){
			listBook = getActionListByAuthorize(mActivityBook);
			if(CollectionUtils.contains(listBook, "code.equals('create')")){
				mapAction.put("book", true);
			}
		}
		MActivity mActivitySub = getMActivityByactivitycode("A_SubscribeV");
		List listSub = null;
		if(mActivitySub != null){
			listSub = getActionListByAuthorize(mActivitySub);
			if(CollectionUtils.contains(listSub, "code.equals('create')")){
				mapAction.put("sub", true);
			}
		}
		MActivity mActivitySign = getMActivityByactivitycode("A_SaleContract");
		List listSign = null;
		if(mActivitySign != null){
			listSign = getActionListByAuthorize(mActivitySign);
			if(CollectionUtils.contains(listSign, "code.equals('create')")){
				mapAction.put("sign", true);
			}
		}
		MActivity mActivityRegis = getMActivityByactivitycode("A_ContractRegister");
		List listRegis = null;
		if(mActivityRegis != null){
			listRegis = getActionListByAuthorize(mActivityRegis);
			if(CollectionUtils.contains(listRegis, "code.equals('create')")){
				mapAction.put("regis", true);
			}
		}
		// The flags reach the page as one JSON string under `actionAuth`.
		this.addInitData("actionAuth", Jacksons.toJson(mapAction));
	}
	
	/**
	 * 显示房屋详细信息
	 */
	public void baseInformation() throws BfpException {
		// Returns without touching the session when `roomOid` is missing. A room picked earlier
		// therefore stays in the session.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room =  findRoomByOid(roomOid);
		HttpSession session = this.getRequest().getSession();
		// Stored in the session, not the request, so it stays available after this response. The
		// same applies to the booking, subscription and other-sale details.
		session.setAttribute("saleTable_roomSelected", room);
	}
	
	/**
	 * 查询项目指定的销售参数
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	private ProjectSaleParameterVO findParameterWithProject(ProjectVO project) throws BfpException{
		// Sends the whole project object to the `findSaleParameter` service. The result is
		// returned as is, null included.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(ProjectVO.class);
		paramList.add(param);
		ProjectSaleParameterVO result = (ProjectSaleParameterVO)this.InvokeCtrlService("findSaleParameter",paramList);
		if(result != null){
			return result;
		}
		return result;
	}
	/**
	 * Service call returning the rooms of one building within one project. The caller stores the
	 * result without a null check.
	 */
	private Collection findRoomsInBuilding(ProjectVO project, BuildingVO building) throws BfpException{
		Collection rooms = null;
		List paramList = new ArrayList();
		ServiceParam param_ = new ServiceParam();
		param_.setParam(project);
		param_.setParamType(ProjectVO.class);
		paramList.add(param_);
		ServiceParam param = new ServiceParam();
		param.setParam(building);
		param.setParamType(BuildingVO.class);
		paramList.add(param);
		rooms = (List)InvokeCtrlService("findRoomsInBuilding",paramList);
		return rooms;
	}
	/**
	 * Generic primary-key load. `valueObject` serves only to supply the class code, so an empty
	 * instance is enough. `oid` is the key.
	 */
	private IBfpValueObject findVOByPK(String oid,IBfpValueObject valueObject)
	throws BfpException {
		IBfpValueObject vo = null;

		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(valueObject.getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);

		vo = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey",paramList);
		return vo;
	}
	/**
	 * Same `findByPrimaryKey` call as `findVOByPK`, fixed to the room class and cast to `RoomVO`.
	 */
	private RoomVO findRoomByOid(String oid) throws BfpException{
		RoomVO room = null;

		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam((new RoomVO()).getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);

		room = (RoomVO)InvokeCtrlService("findByPrimaryKey",paramList);
		return room;
	}
	/**
	 * Loads every payment mode through the same `findAll` call shape as `getAllDateByVO`.
	 */
	@SuppressWarnings("unused")
	private Collection findPaymentModels()throws BfpException{
		Collection paymentModels = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam((new PaymentModeVO()).getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(Short.valueOf((short)3));
		param2.setParamType(short.class);
		paramList.add(param2);
		
		paymentModels = (List)InvokeCtrlService("findAll",paramList);
		return paymentModels;
	}
	
	
	private SaleRoomReserveVO getReserveVoucherWithRoom(RoomVO room)
	throws BfpException {
		// Finds a reserve voucher with status 3 that has a line for this room while the room's
		// status is 3. The room id is bound as a parameter, and only the first match is returned.
		String hql = "from SaleRoomReserveVO vo where vo.oid in (select parent from SaleRoomReserveLineVO line where line.room.oid=? and line.room.roomStatus=3 ) and vo.status=3";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{room.getOid()});
		if(list.size()>0){
			SaleRoomReserveVO vo =(SaleRoomReserveVO)list.get(0);
			return vo;
		}
		return null;

	}
	
	/**
	 * 显示房屋保留信息。
	 */
	public void holdInformation() throws BfpException {
		// No room id, or no matching reserve voucher, leaves `saleTable_rv` unset, and the page
		// shows an empty section.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = this.findRoomByOid(roomOid);
		SaleRoomReserveVO rv = this.getReserveVoucherWithRoom(room);
		if(rv==null){
			return;
		}
		HttpServletRequest request = this.getRequest();
		request.setAttribute("saleTable_rv",rv);
	}
	/**
	 * 显示认购信息。
	 */
	public void bookInformation() throws BfpException {
		// No room id, or no booking voucher for the room, leaves the session's `saleTable_bv` as
		// it was.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = findRoomByOid(roomOid);
		BookingVoucherVO bv = getBookSubscribeWithRoom(room);
		if(bv==null){
			return ;
		}
		HttpSession session = this.getRequest().getSession();
		session.setAttribute("saleTable_bv",bv);
	}
	private BookingVoucherVO getBookSubscribeWithRoom(RoomVO room)
	throws BfpException {
		// Scans all booking vouchers and returns the first whose room equals the given room.
		// Booking vouchers are not filtered by status, unlike subscriptions and contracts.
		Collection bvs = this.getAllDateByVO(new BookingVoucherVO());
		if(bvs==null||bvs.size()==0){
			return null;
		}
		BookingVoucherVO bv;
		RoomVO r;
		Iterator it = bvs.iterator();
		while(it.hasNext()){
			bv = (BookingVoucherVO)it.next();
			r = bv.getRoom();
			if(room.equals(r)){
				return bv;
			}
		}
		return null;
	}
	/**
	 * 显示定购信息。
	 */
	public void subscribeInformation() throws BfpException {
		// Stores the first subscription with status 3 for the room in the session. If there is
		// none, the session is left unchanged.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = findRoomByOid(roomOid);
		SubscribeVVO s = getSubscribeWithRoom(room);
		if(s==null){
			return;
		}
		HttpSession session = this.getRequest().getSession();
		session.setAttribute("saleTable_s", s);
	}
	/**
	 * 获得房屋对应的有效认购单OID
	 */
	public void getSubscribeOid() throws BfpException {
		// Marks the call as a UI event. A missing `roomOid` returns before any `returnValue` is
		// set, whereas an access refusal sets it to an empty string.
		this.setUiEvent(true);
		String result = "";
		String roomOid=this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		String pro=this.getParameter("project");
		// Refusal is decided by `checkAuth` for the room and project.
		if(!this.checkAuth(roomOid,pro)){
			this.addInitData("returnValue",result);
			return;
		}
		// Looks for a status-3 subscription whose main room is this room while the room's status
		// is 6.
		String hql="from SubscribeVVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=6";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{roomOid});
		if(list.size()>0){
			SubscribeVVO vo =(SubscribeVVO)list.get(0);
			result = vo.getOid();
		}
		// Falls back to a subscription that holds the room as an attached room; the status test
		// there is on the room only.
		if(StringUtils.isEmpty(result)){
			//是否是配套房屋
			hql = "select vo.parent.oid from SubscribeAttachingRoomVO vo where vo.room.oid =?  and vo.room.roomStatus=6";
			List lst = bfpDao.findByHQL(hql, new Object[]{roomOid});
			if(lst.size()>0){
				result =(String)lst.get(0);
			}
		}
		this.addInitData("returnValue",result);
		return;
	}
	private SubscribeVVO getSubscribeWithRoom(RoomVO room)
	throws BfpException {
		// Walks all subscriptions and returns the first with status 3 whose room equals the given
		// one.
		Collection  ss = this.getAllDateByVO(new SubscribeVVO());
		if(ss==null||ss.size()==0){
			return null;
		}
		SubscribeVVO s;
		Iterator it = ss.iterator();
		RoomVO r;
		while(it.hasNext()){
			s = (SubscribeVVO)it.next();
			r = s.getRoom();
			if(room.equals(r) && s.getStatus()==3){
				return s;
			}
		}
		return null;
	}
	/**
	 * 显示签约信息
	 */
	private void  contractInformation() throws BfpException {
		// Puts the room's status-3 sale contract on the request. When no contract matches, the
		// attribute is not set.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = findRoomByOid(roomOid);
		SaleContractVO c = getContractWithRoom(room);
		if(c==null){
			return;
		}
		HttpServletRequest request = this.getRequest();
		request.setAttribute("saleTable_c", c);
	}
	/**
	 * Works like `getSubscribeOid`, applying `checkAuth` first, but without any room-status
	 * filter. It looks for a status-3 contract for the room, then falls back to a contract that
	 * lists the room as an attached room.
	 */
	public void getContractOid() throws BfpException {
		this.setUiEvent(true);
		String result ="";
		String roomOid=this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		String pro=this.getParameter("project");
		if(!this.checkAuth(roomOid,pro)){
			this.addInitData("returnValue",result);
			return;
		}
		String hql="from SaleContractVO vo where vo.room.oid =? and vo.status=3 ";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{roomOid});
		if(list.size()>0){
			SaleContractVO vo =(SaleContractVO)list.get(0);
			result = vo.getOid();
		}
		if(StringUtils.isEmpty(result)){
			//是否是配套房屋
			hql = "select vo.parent.oid from SaleContractAttachingRoomVO vo where vo.room.oid =? ";
			List lst = bfpDao.findByHQL(hql, new Object[]{roomOid});
			if(lst.size()>0){
				result =(String)lst.get(0);
			}
		}
		this.addInitData("returnValue",result);
		return;
	}
	private SaleContractVO getContractWithRoom(RoomVO room)
	throws BfpException {
		
		// Linear scan of all contracts; the first with status 3 whose room equals the given room
		// wins.
		Collection cs = this.getAllDateByVO(new SaleContractVO());
		if(cs==null||cs.size()==0){
			return null;
		}
		SaleContractVO c;
		Iterator it = cs.iterator();
		RoomVO r;
		while(it.hasNext()){
			c = (SaleContractVO)it.next();
			
			r = c.getRoom();
			if(room.equals(r) && c.getStatus()==3){
				return c;
			}
		}
		return null;
	}
	/**
	 * 显示合同备案信息
	 */
	private void archiveInformation() throws BfpException {
		// Shows the registration record whose contract is for this room; when none matches,
		// `saleTable_archive` stays unset.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = findRoomByOid(roomOid);
		ContractRegisterInfoVO cr = getArchiveWithRoom(room);
		if(cr==null){
			return;
		}
		HttpServletRequest request = this.getRequest();
		request.setAttribute("saleTable_archive", cr);
	}
	/**
	 * Unlike the subscription and contract lookups, this one skips `checkAuth`. It returns the id
	 * of a status-3 registration reached through its contract's room, or an empty string.
	 */
	public void getArchiveOid() throws BfpException {
		this.setUiEvent(true);
		String result="";
		String roomOid=this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return ;
		}
		String hql="from ContractRegisterInfoVO vo where vo.contract.room.oid =? and vo.status=3 ";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{roomOid});
		if(list.size()>0){
			ContractRegisterInfoVO vo =(ContractRegisterInfoVO)list.get(0);
			result = vo.getOid();
		}
		this.addInitData("returnValue",result);
		return;
	}
	private ContractRegisterInfoVO getArchiveWithRoom(RoomVO room)
	throws BfpException {
		// Matches through `getContract().getRoom()`, so each registration in the list is expected
		// to have a contract.
		Collection crs = this.getAllDateByVO(new ContractRegisterInfoVO());
		if(crs==null||crs.size()==0){
			return null;
		}
		ContractRegisterInfoVO cr;
		RoomVO r;
		Iterator it = crs.iterator();
		while(it.hasNext()){
			cr = (ContractRegisterInfoVO)it.next();
			r = cr.getContract().getRoom();
			if(room.equals(r)){
				return cr;
			}
		}
		return null;
	}
	/**
	 * 显示其他销售信息
	 */
	public void otherInformation() throws BfpException {
		// Puts the first other-sale voucher for the room in the session, with no status filter.
		String roomOid = this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		RoomVO room = findRoomByOid(roomOid);
		OtherSaleVoucherVO osv = getOtherSaleWithRoom(room);
		if(osv==null){
			return ;
		}
		HttpSession session = this.getRequest().getSession();
		session.setAttribute("saleTable_other", osv);
	}
	private OtherSaleVoucherVO getOtherSaleWithRoom(RoomVO room)
	throws BfpException {
		// First other-sale voucher whose room equals the given one, or null when the list is empty
		// or none match.
		Collection ss = this.getAllDateByVO(new OtherSaleVoucherVO());
		if(ss==null||ss.size()==0){
			return null;
		}
		OtherSaleVoucherVO osv;
		Iterator it = ss.iterator();
		RoomVO r;
		while(it.hasNext()){
			osv = (OtherSaleVoucherVO)it.next();
			r = osv.getRoom();
			if(room.equals(r)){
				return osv;
			}
		}
		return null;
	}
	/**
	 * Maps codes 1 to 6 to their fixed display labels. Any other code gives an empty string.
	 */
	private String statusInt2Str(short status){
		switch(status){
		case 1:return "固定金额";
		case 2:return "合同房款比例";
		case 3:return "结算房款比例";
		case 4:return "按揭比例";
		case 5:return "建筑面积比例";
		case 6:return "套内面积比例";
		default:return "";
		}
	}
	/**
	 * 从request中获得OID，查询房间表信息
	 * @return
	 * @throws Exception
	 */
	private RoomVO getRoom()throws Exception{
		// Reads the `oid` parameter. A null, empty or whitespace-only value returns null before
		// any service call.
		String oid = this.getParameter("oid");
		if(oid == null || "".equals(oid.trim())){
			return null;
		}
		RoomVO room = null;
		List paramList =new ArrayList();
		ServiceParam mcodeparam = new ServiceParam();
		mcodeparam.setParam((new RoomVO()).getMClassValueObjectCode());
		mcodeparam.setParamType(String.class);

		ServiceParam oidparam = new ServiceParam();
		oidparam.setParam(oid);
		// The key's parameter type comes from the value itself, which is always `String` here.
		oidparam.setParamType(oid.getClass());

		paramList.add(mcodeparam);
		paramList.add(oidparam);
		room = (RoomVO)InvokeCtrlService("findByPrimaryKey",paramList);
		return room;
	}
	
	
	/**
	 * 获得选房房屋对应的OID
	 */
	public void getChooseHouseOid()throws BfpException{
		// Returns the id of a status-3 house-choice record for the room while the room's status is
		// 4, or an empty string. A missing `roomOid` returns with no `returnValue`.
		this.setUiEvent(true);
		String result ="";
		String roomOid=this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		String hql="from ChooseHouseVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=4";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{roomOid});
		if(list.size()>0){
			ChooseHouseVO vo =(ChooseHouseVO)list.get(0);
			result = vo.getOid();
		}
		this.addInitData("returnValue",result);
		return;
	}
	/**
	 * Same pattern for booking vouchers: status 3, and the room's status must be 5.
	 */
	public void getBookingVoucherOid()throws BfpException{
		this.setUiEvent(true);
		String result ="";
		String roomOid=this.getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0){
			return;
		}
		String hql="from BookingVoucherVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=5";
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = bfpDao.findByHQL(hql, new Object[]{roomOid});
		if(list.size()>0){
			BookingVoucherVO vo =(BookingVoucherVO)list.get(0);
			result = vo.getOid();
		}
		this.addInitData("returnValue",result);
		return;
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Answers true early when the room's status is 2, or when the current user created the room's
	 * status-3 subscription. Otherwise it consults the user's sale group.
	 */
	public boolean checkAuth(String roomOid,String pro) throws BfpException{
		String userOid = this.getUser().getOid();
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sSql2 = "select froomstatus roomStatus from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			// The status is cast straight to `Integer`, so the database driver must return that
			// column as an integer.
			if(roomStatus == 2){
				return true;
			}
		}
		// Only the first status-3 subscription row is compared with the current user.
		String sSql = "select sub.fcreator from tsubscribev sub,troom r  where sub.froom=r.foid and r.foid='"+escapeSql(roomOid)+"' and sub.fstatus=3";
		List lst = bfpDao.findBySQL(sSql, true);
		if(lst!=null&&lst.size()>0){
			Map m = (Map)lst.get(0);
			if(m.get("fcreator")!=null&&m.get("fcreator").equals(userOid)){
				return true;
			}
		}
		
		
			
		// Finds the user's staff record in a non-public sale group for this project or for no
		// project. Only the first row is used. A user in no such group is allowed.
		String sql = "SELECT FPROJECTSTAFF staff,FgroupDataAuth auth ,saleg.foid saleGroup from TSALEGROUP saleg,TSALEGROUPMEMBERLINE mx,TSYSCORESTAFF staff ,TUSER yh where mx.FPROJECTSTAFF=staff.toid and saleg.foid=mx.FPARENT  and (saleg.fproject ='"+escapeSql(pro)+"' or saleg.FPROJECT is NULL)";
		sql +=" and yh.fstaff=staff.toid and  yh.foid='"+userOid+"'";
		sql +=" and saleg.FPUBLICGROUP=0 ";
		List res = bfpDao.findBySQL(sql, true);
		if(res!=null&&res.size()>0){
			Map m = (Map)res.get(0);
			String staffOid =(String)m.get("staff");
			String saleGoid = (String)m.get("saleGroup");
			int auth = ((Integer)m.get("auth")).intValue();
			// With group-level data access (`auth` 1), the room's status-3 subscription must have
			// a sales line for the user's sale group. Otherwise it needs a line for the user's own
			// staff record. A count of 0 refuses access.
			if(auth==1){
				sql = "select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r  where sub.froom=r.foid and r.foid='"+escapeSql(roomOid)+"' and mx.fparent=sub.foid and sub.fstatus=3";
				sql +=" and mx.FsaleGroup='"+saleGoid+"'";
				List res2 = bfpDao.findBySQL(sql, true);
				if(res2!=null&&res2.size()>0){
					Map map = (Map)res2.get(0);
					int cnt = ((Integer)map.get("cnt")).intValue();
					if(cnt==0){
						return false;
					}
				}
			}else{
				sql = "select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r  where sub.froom=r.foid and r.foid='"+escapeSql(roomOid)+"' and mx.fparent=sub.foid and sub.fstatus=3";
				sql +=" and mx.fsale='"+staffOid+"'";
				List res2 = bfpDao.findBySQL(sql, true);
				if(res2!=null&&res2.size()>0){
					Map map = (Map)res2.get(0);
					int cnt = ((Integer)map.get("cnt")).intValue();
					if(cnt==0){
						return false;
					}
				}
			}
		}
		// Reached when no rule above refused access.
		return true;
	}

	/**
	 * 查询活动下的动作列表
	 * @param mactivity
	 * @return
	 * @throws BfpException
	 */
	protected List getActionListByAuthorize(MActivity mactivity)
	throws BfpException {
		List actionList = new ArrayList();

		List paramList =new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		Collection actions = (Collection)InvokeCtrlService("findMactionsByMactivity",paramList);
		if(actions!=null){
			actionList.addAll(actions);
		}
		return actionList;
	}
	
	public MActivity getMActivityByactivitycode(String activitycode)
	{
		MActivity activity = null;
		
		List paramList =new ArrayList();
				
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		
		try
		{
			MActivity activity1 = (MActivity)(this.getServiceInvoker().servcieInvoker(null,"getActivityAllByCode",paramList));
			if(activity1==null){
				return null;
			}
			activity = (MActivity)activity1.clone();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return activity;
	}
	
	/**
	 * 验证是否能进行认购操作
	 * @return
	 * @throws BfpException
	 */
	public void signBook() throws BfpException{
		// The result is a JSON `returnValue`. An empty `errCode` means booking may go ahead, and
		// `100` with `resId` points at the user's own saved booking voucher to reopen. Each later
		// check block runs only while `errCode` is still empty.
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// A missing room row skips the room checks entirely. Status and lock are both cast to
		// `Integer`.
		String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			int islock =((Integer)m.get("lock")).intValue();
			// Only room statuses 2 and 4 pass. Any other status sets code 1 with no message.
			if(roomStatus != 2 && roomStatus !=4 ){
				errCode="1";
				
			}
			// A locked room with status 2 sets code 2.
			if(roomStatus == 2 && islock==1){
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可诚意认购！";
			}
		}
		if(StringUtils.isEmpty(errCode)){
			String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor,fsales saler from tbookingvoucher where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSub = bfpDao.findBySQL(sql, true);
			// Only the first booking voucher whose status is not 7 is examined. Status 3 gives
			// code 3 and status 2 gives code 4.
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==3){
					errCode="3";
					errMsg = "该房屋已经有有效状态的诚意认购！";
				}else if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的诚意认购！";
				}
				// A status-1 voucher counts as the caller's own when the user is its creator, or
				// the user's staff record is its gestor or its sales person. Then code `100`
				// returns its id; otherwise code 5.
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())&&!saler.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户诚意认购！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		// A live subscription gives code 6 and a live contract gives code 7. Both queries always
		// run, so when both exist the contract's code 7 is the one returned.
		if(StringUtils.isEmpty(errCode)){
			String sql="select foid from tsubscribev where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				
				errCode="6";
				errMsg = "该房屋已经有认购记录，不可诚意认购！";
			}	
			sql="select foid from tsalecontract where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSign = bfpDao.findBySQL(sql, true);
			if(listSign.size()>0){
				errCode="7";
				errMsg="该房屋已经有签约记录，不可诚意认购！";
			}
		}
		// Every exit path ends here, so the page always gets all three keys, which may be empty
		// strings.
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	/**
	 * 验证定购操作
	 * @return
	 * @throws BfpException
	 */
	public void signSub() throws BfpException{
		// Same result contract as `signBook`, applied to subscriptions. Room statuses 2, 4 and 5
		// pass.
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			int islock =((Integer)m.get("lock")).intValue();
			if(roomStatus != 2 && roomStatus !=4 && roomStatus!=5){
				errCode="1";
			}
			if(roomStatus == 2 && islock==1){
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可认购！";
			}
		}
		if(StringUtils.isEmpty(errCode)){
			// Reads the first subscription whose status is not 7. For status 1, ownership is
			// tested against the creator and gestor only.
			String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsubscribev where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==3){
					errCode="3";
					errMsg = "该房屋已经有有效状态的认购！";
				}else if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的认购！";
				}
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户认购！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		// Final checks: a live contract gives code 7, and a booking voucher with status 1 or 2
		// gives code 8. The booking check runs last, so its code wins when both match.
		if(StringUtils.isEmpty(errCode)){
			String sql="select foid from tsalecontract where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSign = bfpDao.findBySQL(sql, true);
			if(listSign.size()>0){
				errCode="7";
				errMsg = "该房屋已经有签约记录，不可认购！";
			}
			sql="select foid from tbookingvoucher where froom='"+escapeSql(roomOid)+"' and fstatus in (1,2)";
			List listXD = bfpDao.findBySQL(sql, true);
			if(listXD.size()>0){
				errCode="8";
				errMsg = "该房屋有保存或提交状态的诚意认购记录，不可签约！";
			}
		}
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	/**
	 * 验证签约操作
	 * @return
	 * @throws BfpException
	 */
	public void sign() throws BfpException{
		// Same result contract, for contracts. Room statuses 2, 4, 5 and 6 pass.
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			int islock =((Integer)m.get("lock")).intValue();
			if(roomStatus != 2 && roomStatus !=4 &&roomStatus !=6 &&roomStatus !=5){
				errCode="1";
			}
			if(roomStatus == 2 && islock==1){
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可认购！";
			}
		}
		if(StringUtils.isEmpty(errCode)){
			// The first contract whose status is not 7 decides codes 3, 4, 5 or 100.
			String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsalecontract where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==3){
					errCode="3";
					errMsg="该房屋已经有有效状态的签约！";
				}else if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的签约！";
				}
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户签约！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		// Reached only when no contract was found, or when its status was none of 1, 2 or 3; in
		// that case the same contract now gives code 7. After that, subscriptions with status 1 or
		// 2 give code 8 and booking vouchers with status 1 or 2 give code 9. Each later match
		// overwrites the earlier code.
		if(StringUtils.isEmpty(errCode)){
			String sql="select foid from tsalecontract where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSign = bfpDao.findBySQL(sql, true);
			if(listSign.size()>0){
				errCode="7";
				errMsg = "该房屋已经有签约记录，不可认购！";
			}
			sql="select foid from tsubscribev where froom='"+escapeSql(roomOid)+"' and fstatus in (1,2)";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				errCode="8";
				errMsg = "该房屋有保存或提交状态的认购记录，不可签约！";
			}
			sql="select foid from tbookingvoucher where froom='"+escapeSql(roomOid)+"' and fstatus in (1,2)";
			List listXD = bfpDao.findBySQL(sql, true);
			if(listXD.size()>0){
				errCode="9";
				errMsg = "该房屋有保存或提交状态的诚意认购记录，不可签约！";
			}
		}
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	
	/**
	 * Same result contract for contract registration. The outcome rests only on the registration
	 * found below, since the room values read first do not feed into `errCode`.
	 */
	public void signRegis() throws BfpException{
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			int islock =((Integer)m.get("lock")).intValue();
		}
		if(StringUtils.isEmpty(errCode)){
			// Finds the first registration whose status is not 7, through the contract for this
			// room.
			String sql="select reg.foid oid,reg.fstatus status,reg.fcreator creator,reg.fgestor gestor from TCONTRACTREGISTERINFO reg,tsalecontract con  where reg.FCONTRACT=con.foid and con.froom='"+escapeSql(roomOid)+"' and reg.fstatus<>7 ";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==3){
					errCode="3";
					errMsg="该房屋已经有有效状态的合同备案信息！";
				}else if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的备案信息！";
				}
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户备案！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	
	/**
	 * Same result contract for reserving a room. Only room status 2 passes, and status 2 with the
	 * lock set gives code 2.
	 */
	public void signReserve()throws BfpException{
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sSql2 = "select froomstatus roomStatus,fislock lock  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			int islock =((Integer)m.get("lock")).intValue();
			if(roomStatus != 2){
				errCode="1";
				
			}
			if(roomStatus == 2 && islock==1){
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可保留！";
			}
		}
		if(StringUtils.isEmpty(errCode)){
			// Reserve vouchers with status 3 or 7 are ignored. Of the rest, only the first line's
			// voucher is checked: status 2 gives code 4, and status 1 gives code 5 or `100`.
			String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMRESERVE pa,TSALEROOMRESERVEline mx where pa.foid=mx.fparent and mx.froom='"+escapeSql(roomOid)+"' and pa.fstatus not in(7,3)";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的保留单！";
				}
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户保留！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		// A subscription with status 1 or 2 gives code 8, a live contract gives code 7, and a
		// booking voucher with status 1 or 2 gives code 8 again. The last match wins, so the
		// booking message can replace the contract one.
		if(StringUtils.isEmpty(errCode)){
			String sql="select foid from tsubscribev where froom='"+escapeSql(roomOid)+"' and fstatus in (1,2)";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				errCode="8";
				errMsg = "该房屋有保存或提交状态的认购记录，不可保留！";
			}
			sql="select foid from tsalecontract where froom='"+escapeSql(roomOid)+"' and fstatus<>7";
			List listSign = bfpDao.findBySQL(sql, true);
			if(listSign.size()>0){
				errCode="7";
				errMsg = "该房屋已经有签约记录，不可保留！";
			}
			sql="select foid from tbookingvoucher where froom='"+escapeSql(roomOid)+"' and fstatus in (1,2)";
			List listXD = bfpDao.findBySQL(sql, true);
			if(listXD.size()>0){
				errCode="8";
				errMsg = "该房屋有保存或提交状态的诚意认购记录，不可保留！";
			}
		}
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	/**
	 * Same result contract for withdrawing a reservation. The room status must be 3; this check
	 * reads no lock column.
	 */
	public void signCountermand() throws BfpException{
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
		String roomOid=this.getParameter("roomOid");
		String pro=this.getParameter("project");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		String sSql2 = "select froomstatus roomStatus  from troom r  where  r.foid='"+escapeSql(roomOid)+"'";
		List list = bfpDao.findBySQL(sSql2, true);
		if(list!=null&&list.size()>0){
			Map m = (Map)list.get(0);
			int roomStatus = ((Integer)m.get("roomStatus")).intValue();
			if(roomStatus != 3){
				errCode="1";
				
			}
			
		}
		if(StringUtils.isEmpty(errCode)){
			// Withdrawal vouchers with status 3 or 7 are ignored. Status 2 gives code 4, and
			// status 1 gives code 5 unless the user is the creator or gestor, in which case code
			// 100 returns its id.
			String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMCOUNTERMAND pa,TSALEROOMCOUNTERMANDLine mx where pa.foid=mx.fparent and mx.froom='"+escapeSql(roomOid)+"' and pa.fstatus not in(3,7)";
			List listSub = bfpDao.findBySQL(sql, true);
			if(listSub.size()>0){
				Map m = (Map)listSub.get(0);
				int status=((Integer)m.get("status")).intValue();
				String oid = (String)m.get("oid");
				String creator  = (String)m.get("creator");
				String gestor = (String)m.get("gestor");
				String saler = (String)m.get("saler");
				if(status==2){
					errCode="4";
					errMsg = "该房屋已经有提交状态的撤销保留单！";
				}
				if(status==1){
					if(!creator.equals(this.getUser().getOid())&&!gestor.equals(this.getUser().getStaff().getOid())){
						errCode="5";
						errMsg = "该房屋已经被其他用户撤销保留！";
					}else{
						errCode="100";
						resId=oid;
					}
				}
			}
		}
		Map map = new HashMap();
		map.put("errCode", errCode);
		map.put("errMsg", errMsg);
		map.put("resId", resId);
		this.addInitData("returnValue", Jacksons.toJson(map).toString());
	}
	/**
	 * Column titles for the status analytics table built in `showRooms`; each code is a key in
	 * those rows.
	 */
	public List getRoomStatusAnalyticsTitles() throws BfpException{
		List titleList = new ArrayList();
		String[] names = new String[]{"状态","套数","占比%","金额","建筑面积","套内面积","建筑均价","套内均价"};
		String[] codes = new String[]{"saleStatus","count","rate","amount","buildArea","innerArea","buildPrice","innerPrice"};
		TableTitle tt = null;
		tt = new TableTitle();
		// Hidden column of width 0 that carries each row's `saleStatusColor`.
		tt.setName("saleStatusColor");
		tt.setDisplay("color");
		tt.setWidth(0);
		titleList.add(tt);
		for(int i=0;i<names.length;i++){
			tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setWidth(50);
			// Columns 0 to 2 (status, count, rate) are 50 wide and the money and area columns 90
			// wide. Every column after the status name uses the format `#,##0.00`, so a count of 3
			// shows as 3.00.
			if(i>2){
				tt.setWidth(90);
			}
			if(i>0){
				tt.setFormat("#,##0.00");
			}
			titleList.add(tt);
			}
		return titleList;
	}
}
