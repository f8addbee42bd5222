/*
 * Serves the sales-control room table: it dispatches action codes, lists the rooms of a chosen
 * project and building with per-status statistics, looks up the document attached to a room, and
 * runs checks before a new sales document is created. Handlers share state in three places: the
 * HTTP session (saleTable_ and roomQuery_ keys), the request attributes, and the activity context.
 * In the activity context, showRooms writes roomStatusAnalyticsDataList and getJqGridData reads
 * it, so the grid request only has data after showRooms has run. Each pre-check handler returns a
 * JSON map of errCode, errMsg and resId through addInitData under returnValue. An empty errCode
 * means the action may proceed, and "100" means the user already owns a saved draft whose oid is
 * in resId.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.InterestTypeManageVO;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * Action codes not handled here fall through to HdBasicDataMain, both for execution and for
 * picking the result page.
 */
public class A_HouseSaleMain extends HdBasicDataMain implements IA_HouseSaleMain{

	public String getDetailProperty() {
		return "attachingRoomLine";
	}

	/**
	 * Routes each action code to its handler. The codes roomImage and moni have result pages below
	 * but no branch here, so their execution goes to super.execAction.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		String code=action.getCode();
		// action.getCode() must not be null, because equals is called on it.
		if(code.equals("initial"))
			fillData2Session();
		else if(code.equals("showRooms"))
			showRooms();
		else if(code.equals("baseInformation"))
			baseInformation();
		else if(code.equals("holdInformation"))
			holdInformation();
		else if(code.equals("bookInformation"))
			bookInformation();
		else if(code.equals("subscribeInformation"))
			subscribeInformation();
		else if(code.equals("archiveInformation"))
			archiveInformation();
		else if(code.equals("otherInformation"))
			otherInformation();
		else
			super.execAction(action);
	}

	/**
	 * Maps each action code to the name of the view rendered afterwards. initial and showRooms
	 * both return to queryPage.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String code=action.getCode();
		if(code.equals("baseInformation"))
			return "baseInformation";
		else if(code.equals("initial"))
			return "queryPage";
		else if(code.equals("showRooms"))
			return "queryPage";
		else if(code.equals("holdInformation"))
			return "holdInformation";
		else if(code.equals("bookInformation"))
			return "bookInformation";
		else if(code.equals("subscribeInformation"))
			return "subscribeInformation";
		else if(code.equals("archiveInformation"))
			return "archiveInformation";
		else if(code.equals("otherInformation"))
			return "otherInformation";
		else if(code.equals("roomImage"))
			return "none";
		else if(code.equals("moni"))
			return "moniPage";
		else
			return super.getExecActionResult(action);
	}
	/**
	 * Loads every project and building through the control services and keeps only projects whose
	 * isMarketing flag is set. The two session lists are written only when both raw query results
	 * are non-empty; otherwise the values already in the session are left as they were.
	 */
	private void fillData2Session() throws BfpException
	{
		Collection projects=(List)InvokeCtrlService("findProjectByPropertyStatus", null);
		Collection buildings=(List)InvokeCtrlService("findBuildingByProperty", null);

		if(projects!=null&&projects.size()>0)
		{
			Collection projects_=new ArrayList();
			Iterator it=projects.iterator();
			while(it.hasNext())
			{
				ProjectVO p=(ProjectVO)it.next();
				if(p.isMarketing())
					projects_.add(p);
			}
			// projects_ can be empty here even when projects was not, for example 3 projects with
			// none marked for marketing. An empty list is still stored as long as buildings were
			// found.
			if(buildings!=null&&buildings.size()>0){
				HttpServletRequest request=getRequest();
				HttpSession session=request.getSession();
				session.setAttribute("saleTable_allProject", projects_);
				session.setAttribute("saleTable_allBuilding", buildings);
			}
			else return;
		}
		else return;
	}

	/**
	 * Builds the room grid for the project and building request parameters, then fills the status
	 * statistics and the action-permission flags. When either parameter is missing it returns
	 * early, so no actionAuth data is added for that request.
	 */
	public void showRooms() throws BfpException
	{
		HttpServletRequest request=getRequest();
		String projectOid=request.getParameter("project");
		
		// Clears the statistics first so a missing parameter cannot leave the previous request's
		// list visible to getJqGridData.
		getBfpActivityContext().put("roomStatusAnalyticsDataList",null);
		if(projectOid==null||projectOid.length()==0)
			return;

		request.setAttribute("saleTable_param_p", projectOid);
		ProjectVO project=(ProjectVO)findVOByPK(projectOid, new ProjectVO());

		String buildingOid=request.getParameter("building");
		if(buildingOid==null||buildingOid.length()==0)
			return;
		request.setAttribute("saleTable_param_b", buildingOid);

		BuildingVO building=(BuildingVO)findVOByPK(buildingOid, new BuildingVO());
		// The size of this collection is the denominator for every percentage computed below.
		Collection rooms=findRoomsInBuilding(project, building);
		request.setAttribute("saleTable_roomsInBuilding", rooms);

		//销售参数设置
		ProjectSaleParameterVO psp=findParameterWithProject(project);
		if(psp!=null)
			request.setAttribute("saleTable_psp", psp);

		// Each returned row carries the status display name as saleStatus and its id as oid. The
		// same row maps are later enriched with the statistics and become the grid rows.
		String sqlroomStatus="select FNAME saleStatus,fid oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='890806171556269201' and foid<>'890806171558544808' order by fid";
		List list1=findBySQLMap(sqlroomStatus);

		getBfpActivityContext().put("roomStatusAnalyticsDataList",null);

		// Statistics are built only when status rows exist and the building has at least one room;
		// otherwise roomStatusAnalyticsDataList stays null.
		if(list1!=null && rooms!=null&&rooms.size()>0){
			// sum is the running remainder of the 100 percent still to hand out. It shrinks with
			// every non-last status.
			BigDecimal sum=new BigDecimal("100");//总共要分摊的比例
			BigDecimal size1=new BigDecimal(rooms.size());//房源总数
			// oldmap holds the most recent status row whose count was above zero, so the last
			// status can pass its remainder back to it.
			Map oldmap=null;//最后一个套数不为0的map
			Map map=new HashMap();//颜色
			for(int k=0;k<list1.size();k++)
			{
				Map oneMap=(Map)list1.get(k);
				// The id is parsed through BigDecimal and truncated with intValue, so "5" and
				// "5.0" both become "5" for the comparisons and the SQL that follow.
				BigDecimal rpss =new BigDecimal(oneMap.get("oid")+"");
				String saleStatus=rpss.intValue()+"";
				List list2=null;
				// Statuses 5 and 6 are counted from subscription documents with fstatus 3,
				// covering both the main room and the attaching rooms. Every other status is
				// counted directly from TRoom.
				if("5".equals(saleStatus)||"6".equals(saleStatus))//已诚意认购、已认购--按认购单及附属房间统计
				{
					// The inner query unions two rows: main rooms, whose amount falls back from
					// contract amount to room amount, and attaching rooms, whose amount falls back
					// from subscribe money to room amount. The outer query sums both rows and
					// recomputes the average prices from the summed amount and area. The CASE
					// returns 0 instead of dividing when the area total is 0.
					String sql2="select sum(count) count,sum(buildArea) buildArea,sum(innerArea) innerArea,"+
							  "sum(amount) amount,"+
							  "case sum(ISNULL(buildArea,0)) when 0 then 0 else sum(ISNULL(amount,0))/sum(ISNULL(buildArea,0)) end as buildPrice,"+
							  "case sum(ISNULL(innerArea,0)) when 0 then 0 else sum(ISNULL(amount,0))/sum(ISNULL(innerArea,0)) end as innerPrice"+
							  "  from (select count(r.foid) count,sum(ISNULL(r.fbuildArea,0)) buildArea,sum(ISNULL(r.finnerArea,0)) innerArea,"+
							  "sum(ISNULL(s.fcontractAmount,r.FAMOUNT)) amount,"+
							  "case sum(ISNULL(r.fbuildArea,0)) when 0 then 0 else sum(ISNULL(s.fcontractAmount,r.FAMOUNT))/sum(ISNULL(r.fbuildArea,0)) end as buildPrice,"+
							  "case sum(ISNULL(r.finnerArea,0)) when 0 then 0 else sum(ISNULL(s.fcontractAmount,r.FAMOUNT))/sum(ISNULL(r.finnerArea,0)) end as innerPrice"+
							  "  from TRoom r, TSUBSCRIBEV s where r.foid=s.froom and s.fstatus=3 and r.fproject='"+escapeSql(projectOid)+"' and r.fbuilding='"+escapeSql(buildingOid)+"' ";
							  sql2+="and r.fstatus=3 and r.froomStatus="+saleStatus//有效的房间需要根据房间状态来
							  +" union all select count(r.foid) count,sum(ISNULL(r.fbuildArea,0)) buildArea,sum(ISNULL(r.finnerArea,0)) innerArea,"+
							  "sum(ISNULL(a.fsubscribeMoney,r.FAMOUNT)) amount,"+
							  "case sum(ISNULL(r.fbuildArea,0)) when 0 then 0 else sum(ISNULL(a.fsubscribeMoney,0))/sum(ISNULL(r.fbuildArea,0)) end as buildPrice,"+
							  "case sum(ISNULL(r.finnerArea,0)) when 0 then 0 else sum(ISNULL(a.fsubscribeMoney,0))/sum(ISNULL(r.finnerArea,0)) end as innerPrice "+
							  " from TRoom r, TSUBSCRIBEV s,TSUBSCRIBEATTACHINGROOM a "+
							  "where a.fparent=s.foid and r.foid=a.froom and s.fstatus=3 and a.fstatus<>7 and r.fproject='"+escapeSql(projectOid)+"' and r.fbuilding='"+escapeSql(buildingOid)+"' ";
							  sql2+="and r.fstatus=3 and r.froomStatus="+saleStatus//有效的房间需要根据房间状态来
							  +") viewa";
						list2=findBySQLMap(sql2);
				}
				else//查room
				{
					// A single aggregate over the building's rooms in this status. The CASE
					// expressions return 0 for the average prices when the area sum is 0, which
					// avoids a division by zero.
					String sql2="select count(foid) count,sum(ISNULL(fbuildArea,0)) buildArea,sum(ISNULL(finnerArea,0)) innerArea,sum(ISNULL(FAMOUNT,0)) amount, "+
							    "case sum(ISNULL(fbuildArea,0)) when 0 then 0 else sum(ISNULL(FAMOUNT,0))/sum(ISNULL(fbuildArea,0)) end as buildPrice, "+
							    "case sum(ISNULL(finnerArea,0)) when 0 then 0 else sum(ISNULL(FAMOUNT,0))/sum(ISNULL(finnerArea,0)) end as innerPrice"+
							    " from TRoom where fproject='"+escapeSql(projectOid)+"' and fbuilding='"+escapeSql(buildingOid)+"' "+
							    "and fstatus=3 and froomStatus="+saleStatus//有效的房间需要根据房间状态来
							    ;
						list2=findBySQLMap(sql2);
				}
				// Both queries are aggregates without GROUP BY, so they yield exactly one row even
				// when no room matches; count is then 0.
				Map map3=(Map)list2.get(0);
				BigDecimal count=new BigDecimal(map3.get("count")+"");

				//计算占比%
				BigDecimal rate=BigDecimal.ZERO;//0

				// The last status takes whatever percentage is left, so the rows add up to exactly
				// 100 despite rounding. This remainder also includes any rooms not counted in the
				// earlier rows.
				if(k==list1.size()-1)//最后一个状态取剩余比例
				{
					rate = (sum==null)?BigDecimal.ZERO:sum;
					// When the last status has no rooms, its remainder moves to the previous
					// non-empty row. Example: with 3 rooms and counts 1,1,1,0 across four
					// statuses, the first three rows get 33.33 each, the remainder 0.01 is added
					// to the third row (33.34), and the last row gets 0.
					if(count.compareTo(BigDecimal.ZERO)<=0)//=0
					{
						//给前一个
						BigDecimal before=(oldmap==null)?BigDecimal.ZERO:(BigDecimal)oldmap.get("rate");
						// With no earlier non-empty row, the remainder is dropped and every rate
						// stays 0.
						if(oldmap!=null)
							oldmap.put("rate", NumberUtils.add(new BigDecimal[]{before,rate}));
						rate=BigDecimal.ZERO;
					}
				}
				else
				{
					if(size1.compareTo(BigDecimal.ZERO)==0)//房间数为0
						rate = BigDecimal.ZERO;
					else//正常
						rate = count.multiply(new BigDecimal("100")).divide(size1,2,BigDecimal.ROUND_HALF_UP);
					sum=sum.subtract(rate);//剩余比例
				}

				// The rate is put into the aggregate map before it is merged, so the status row
				// ends up with both its name and id and all the statistics columns.
				map3.put("rate", rate);
				oneMap.putAll(map3);
				oneMap.put("saleStatusColor","#"+map.get(saleStatus));

				// Only rows that actually hold rooms can receive a trailing remainder.
				if(count.compareTo(BigDecimal.ZERO)>0)//不为0
					oldmap=oneMap;
			}
			//结束占比%
			getBfpActivityContext().put("roomStatusAnalyticsDataList",list1);
		}
		////////////动作权限处理////////////
		Map mapAction=new HashMap();
		mapAction.put("reserve", false);//保留
		mapAction.put("countermand", false);//撤销保留
		mapAction.put("book", false);//诚意认购
		mapAction.put("sub",false);//认购
		mapAction.put("sign",false);//签约
		mapAction.put("regis",false);//备案

		MActivity mActivityReserve=getMActivityByactivitycode("SaleRoomReserve");//保留MActivity
		List listReserve=null;
		if(mActivityReserve!=null)
		{
			listReserve=getActionListByAuthorize(mActivityReserve);//action列表
			// getActionListByAuthorize never returns null, so the extra size checks here have no
			// effect beyond the contains test used in the other five blocks.
			if(listReserve!=null&&listReserve.size()>0&&CollectionUtils.contains(listReserve, "code.equals('create')"))
				mapAction.put("reserve", true);
		}

		MActivity mActivityCountermand=getMActivityByactivitycode("SaleRoomCountermand");//撤销保留MActivity
		List listCountermand=null;
		if(mActivityCountermand!=null)
		{
			listCountermand=getActionListByAuthorize(mActivityCountermand);
			if(CollectionUtils.contains(listCountermand, "code.equals('create')"))
				mapAction.put("countermand", true);
		}

		MActivity mActivityBook=getMActivityByactivitycode("A_BookingVoucher");//诚意认购MActivity
		List listBook=null;
		if(mActivityBook!=null)
		{
			listBook=getActionListByAuthorize(mActivityBook);
			if(CollectionUtils.contains(listBook, "code.equals('create')"))
				mapAction.put("book", true);
		}

		MActivity mActivitySub=getMActivityByactivitycode("A_SubscribeV");//认购MActivity
		List listSub=null;
		if(mActivitySub!=null)
		{
			listSub=getActionListByAuthorize(mActivitySub);
			if(CollectionUtils.contains(listSub, "code.equals('create')"))
				mapAction.put("sub", true);
		}

		MActivity mActivitySign=getMActivityByactivitycode("A_SaleContract");//签约MActivity
		List listSign=null;
		if(mActivitySign!=null)
		{
			listSign=getActionListByAuthorize(mActivitySign);
			if(CollectionUtils.contains(listSign, "code.equals('create')"))
				mapAction.put("sign", true);
		}

		MActivity mActivityRegis=getMActivityByactivitycode("A_ContractRegister");//备案MActivity
		List listRegis=null;
		if(mActivityRegis!=null)
		{
			listRegis=getActionListByAuthorize(mActivityRegis);
			if(CollectionUtils.contains(listRegis, "code.equals('create')"))
				mapAction.put("regis", true);
		}
		// Sent to the page as a JSON object of six booleans under actionAuth.
		addInitData("actionAuth",Jacksons.toJson(mapAction));
	}

	/**
	 * Wraps the project as a single typed service parameter and calls findSaleParameter. The
	 * result may be null, and showRooms only stores it when it is not.
	 */
	private ProjectSaleParameterVO findParameterWithProject(ProjectVO project) throws BfpException
    {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam param = new ServiceParam();
        param.setParam(project);
        param.setParamType(ProjectVO.class);
        paramList.add(param);

        // The built parameter list carries the project to the service.
        ProjectSaleParameterVO result=(ProjectSaleParameterVO)this.InvokeCtrlService("findSaleParameter", paramList);
        if(result!=null)
            return result;
        else return result;
    }

	/**
	 * Puts the room named by roomOid into the session as saleTable_roomSelected. If the lookup
	 * finds no room, storing null removes that attribute, as the servlet API defines.
	 */
	public void baseInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		HttpSession session=getRequest().getSession();
		session.setAttribute("saleTable_roomSelected", room);
	}

	/**
	 * Unlike the booking, subscription and other-sale lookups, the reserve document goes into the
	 * request, so it lasts only for this render.
	 */
	public void holdInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		SaleRoomReserveVO rv=getReserveVoucherWithRoom(room);
		if(rv==null)
			return;
		HttpServletRequest request=getRequest();
		request.setAttribute("saleTable_rv", rv);
	}

	/**
	 * Finds a reserve document with status 3 that has a line for this room while the room's status
	 * is 3, and returns the first match or null. room must not be null, because its oid is read
	 * directly.
	 */
	private SaleRoomReserveVO getReserveVoucherWithRoom(RoomVO room) throws BfpException
	{
		String hql="from SaleRoomReserveVO vo where vo.oid in (select parent from SaleRoomReserveLineVO line where line.room.oid=?" +
				" and line.room.roomStatus=3 ) and vo.status=3";
		List list=findByHQL(hql,new Object[]{room.getOid()});
		if(list.size()>0)
		{
			SaleRoomReserveVO vo=(SaleRoomReserveVO)list.get(0);
			return vo;
		}
		return null;
	}

	/**
	 * Stores the room's booking voucher in the session as saleTable_bv. When none is found, the
	 * earlier session value is left in place.
	 */
	public void bookInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		BookingVoucherVO bv=getBookSubscribeWithRoom(room);
		if(bv==null)//不存在
			return;

		HttpSession session=getRequest().getSession();
		session.setAttribute("saleTable_bv", bv);
	}

	/**
	 * Loads every booking voucher through findAll and scans them in memory. It returns the first
	 * one whose room equals the given room according to RoomVO.equals.
	 */
	private BookingVoucherVO getBookSubscribeWithRoom(RoomVO room) throws BfpException
	{
		Collection bvs=getAllDateByVO(new BookingVoucherVO());
		if(bvs==null||bvs.size()==0)
			return null;
		Iterator it=bvs.iterator();
		while(it.hasNext())
		{
			BookingVoucherVO bv=(BookingVoucherVO)it.next();
			RoomVO r=bv.getRoom();
			if(room.equals(r))
				return bv;
		}
		return null;
	}

	/**
	 * Same pattern as bookInformation, storing the room's subscription under saleTable_s in the
	 * session.
	 */
	public void subscribeInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		SubscribeVVO s=getSubscribeWithRoom(room);
		if(s==null)//不存在
			return;

		HttpSession session=getRequest().getSession();
		session.setAttribute("saleTable_s", s);
	}
//获取房间所在有效认购单(含附属房间)的oid，需有权限
	public void getSubscribeOid() throws BfpException
    {
		this.setUiEvent(true);
        String result ="";
        String roomOid = getParameter("roomOid");       
        if(roomOid==null||roomOid.length()==0)
        	return;
        String pro=getParameter("project");
        if(!checkAuth(roomOid,pro))
        {
        	addInitData("returnValue", "");
        	 return ;
        }
        
        
        String hql="from SubscribeVVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=6";
		List list=findByHQL(hql,new Object[]{roomOid});
		if(list.size()>0)
		{
			SubscribeVVO vo = (SubscribeVVO)list.get(0);
			result= vo.getOid();
		}
		
		if(StringUtils.isEmpty(result))
		{
			//取附属房间认购
			hql="select vo.parent.oid from SubscribeAttachingRoomVO vo where vo.room.oid =?  and vo.room.roomStatus=6";
			 List lst=findByHQL(hql,new Object[]{roomOid});
			 if(lst.size()>0)
				 result=(String)lst.get(0);
		}
        addInitData("returnValue", result);
        
    }
	
	/**
	 * Linear scan of all subscriptions, which additionally requires the subscription itself to
	 * have status 3.
	 */
	private SubscribeVVO getSubscribeWithRoom(RoomVO room) throws BfpException
	{
		Collection ss=getAllDateByVO(new SubscribeVVO());
		if(ss==null||ss.size()==0)
			return null;
		Iterator it=ss.iterator();
		while(it.hasNext())
		{
			SubscribeVVO s=(SubscribeVVO)it.next();
			RoomVO r=s.getRoom();
			if(room.equals(r)&&s.getStatus()==3)
				return s;
		}
		return null;
	}
	

	//获取房间所在签约单(含附属房间)的oid，需有权限
		public void getContractOid() throws BfpException
	    {
			this.setUiEvent(true);
	        String result ="";
	        String roomOid = getParameter("roomOid");       
	        if(roomOid==null||roomOid.length()==0)
	        	return;
	        String pro=getParameter("project");
	        if(!checkAuth(roomOid,pro))
	        {
	        	addInitData("returnValue", "");
	        	 return ;
	        }
	        
	        
	        String hql="from SaleContractVO vo where vo.room.oid =? and vo.status=3 ";
			List list=findByHQL(hql,new Object[]{roomOid});
			if(list.size()>0)
			{
				SaleContractVO vo = (SaleContractVO)list.get(0);
				result= vo.getOid();
			}
			
			if(StringUtils.isEmpty(result))
			{
				//取附属房间签约
				hql="select vo.parent.oid from SaleContractAttachingRoomVO vo where vo.room.oid =? ";
				 List lst=findByHQL(hql,new Object[]{roomOid});
				 if(lst.size()>0)
					 result=(String)lst.get(0);
			}
	        addInitData("returnValue", result);
	        
	    }
	/**
	 * Puts the room's contract registration into the request as saleTable_archive when one exists.
	 */
	private void archiveInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		ContractRegisterInfoVO cr=getArchiveWithRoom(room);
		if(cr==null)//不存在
			return;
		HttpServletRequest request=getRequest();
		request.setAttribute("saleTable_archive", cr);
	}

	/**
	 * Returns the oid of the status-3 registration whose contract is on this room. Unlike the
	 * subscription and contract lookups, it calls no checkAuth.
	 */
	public void getArchiveOid() throws BfpException
    {
		this.setUiEvent(true);
        String result ="";
        String roomOid = getParameter("roomOid");       
        if(roomOid==null||roomOid.length()==0)
        	return;
        
        String hql="from ContractRegisterInfoVO vo where vo.contract.room.oid =? and vo.status=3 ";
		List list=findByHQL(hql,new Object[]{roomOid});
		if(list.size()>0)
		{
			ContractRegisterInfoVO vo = (ContractRegisterInfoVO)list.get(0);
			result= vo.getOid();
		}
        addInitData("returnValue", result);
        
    }
	
	/**
	 * Matches through the registration's contract, so every registration returned by findAll must
	 * have a non-null contract.
	 */
	private ContractRegisterInfoVO getArchiveWithRoom(RoomVO room) throws BfpException
	{
		Collection crs=getAllDateByVO(new ContractRegisterInfoVO());
		if(crs==null||crs.size()==0)
			return null;
		Iterator it=crs.iterator();
		while(it.hasNext())
		{
			ContractRegisterInfoVO cr=(ContractRegisterInfoVO)it.next();//备案
			RoomVO r=cr.getContract().getRoom();
			if(room.equals(r))
				return cr;
		}
		return null;
	}

	/**
	 * Stores the room's other-sale document under saleTable_other in the session when one exists.
	 */
	public void otherInformation() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		OtherSaleVoucherVO osv=getOtherSaleWithRoom(room);
		if(osv==null)//不存在
			return;

		HttpSession session=getRequest().getSession();
		session.setAttribute("saleTable_other", osv);
	}
	/**
	 * Returns the first other-sale document whose room equals the given room, or null.
	 */
	private OtherSaleVoucherVO getOtherSaleWithRoom(RoomVO room) throws BfpException
	{
		Collection ss=getAllDateByVO(new OtherSaleVoucherVO());
		if(ss==null||ss.size()==0)
			return null;
		Iterator it=ss.iterator();
		while(it.hasNext())
		{
			OtherSaleVoucherVO osv=(OtherSaleVoucherVO)it.next();//其他销控
			RoomVO r=osv.getRoom();
			if(room.equals(r))
				return osv;
		}
		return null;
	}

	//选房
	public void getChooseHouseOid() throws BfpException
	{
		this.setUiEvent(true);
		String result ="";
		String roomOid = getParameter("roomOid");		
		if(roomOid==null||roomOid.length()==0)
			return;
		String hql="from ChooseHouseVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=4";
		List list=findByHQL(hql,new Object[]{roomOid});
		if(list.size()>0)
		{
			ChooseHouseVO vo = (ChooseHouseVO)list.get(0);
			result= vo.getOid();
		}
		addInitData("returnValue", result);
	}

	//诚意认购
	public void getBookingVoucherOid() throws BfpException
	{
		this.setUiEvent(true);
		String result ="";
		String roomOid = getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		String hql="from BookingVoucherVO vo where vo.room.oid =? and vo.status=3 and vo.room.roomStatus=5";
		List list=findByHQL(hql,new Object[]{roomOid});
		if(list.size()>0)
		{
			BookingVoucherVO vo = (BookingVoucherVO)list.get(0);
			result= vo.getOid();
		}
		addInitData("returnValue", result);
	}

	
	//权限校验
	public boolean checkAuth(String roomOid,String pro) throws BfpException
	{
		////////////权限处理//////////
    	boolean auth =true;
    	// Single quotes are doubled because both values are concatenated into quoted SQL literals
    	// below.
    	roomOid=escapeSql(roomOid);
    	pro=escapeSql(pro);
    	String userOid=getUser().getOid();	
    	String sSql2="select froomstatus roomStatus from troom r where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{
			Map m=(Map)list.get(0);
			// The cast assumes the driver returns the column as an Integer; another numeric type
			// would throw ClassCastException.
			int roomStatus=(Integer)m.get("roomStatus");
			if(roomStatus==2)//可售
				return true;
		}
		
		sSql2="select sub.fcreator from tsubscribev sub,troom r where sub.froom=r.foid and r.foid='"+roomOid+"' and sub.fstatus=3";
		List lst = findBySQLMap(sSql2);
		if(lst!=null && lst.size()>0)
		{
			Map m=(Map)lst.get(0);
			// Only the first valid subscription row is compared with the current user's oid.
			if(m.get("fcreator")!=null && m.get("fcreator").equals(userOid))
				return true;//有效认购的创建人
		}
    	
		
		// Matches groups bound to this project or to no project. When the user belongs to several
		// groups, only the first row returned is used.
		String sql="SELECT FPROJECTSTAFF staff,FgroupDataAuth auth ,saleg.foid saleGroup from TSALEGROUP saleg,TSALEGROUPMEMBERLINE mx,TSYSCORESTAFF staff,TUSER yh "+
						"where mx.FPROJECTSTAFF=staff.toid and saleg.foid=mx.FPARENT "+
						" and (saleg.fproject ='"+pro+"' or saleg.FPROJECT is NULL)"+
						" and yh.fstaff=staff.toid and  yh.foid='"+userOid+"' ";
		List res = findBySQLMap(sql);
		if(res!=null && res.size()>0)
		{
			Map m=(Map)res.get(0);
			String staffOid=(String)m.get("staff");
			String saleGoid=(String)m.get("saleGroup");
			int auth2=(Integer)m.get("auth");
			
			//按销售组校验
			if(auth2==1)
			{
				// Counts valid subscriptions on this room that have a sales line for the user's
				// group. A missing result list skips the denial, so the method then returns true.
				sql="select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r where sub.froom=r.foid and r.foid='"+roomOid+"' and mx.fparent=sub.foid and sub.fstatus=3 and mx.FsaleGroup='"+saleGoid+"'";
				
				List res2 =findBySQLMap(sql);
				
				if(res2!=null && res2.size()>0)
				{
					Map map=(Map)res2.get(0);
					int cnt=(Integer)map.get("cnt");
					if(cnt==0)
						return false;
				}
				
			}
			else
			{
				//按销售员校验
				sql="select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r where sub.froom=r.foid and r.foid='"+roomOid+"' and mx.fparent=sub.foid and sub.fstatus=3 and mx.fsale='"+staffOid+"'";
				List res2 =findBySQLMap(sql);
				
				if(res2!=null && res2.size()>0)
				{
					Map map=(Map)res2.get(0);
					int cnt=(Integer)map.get("cnt");
					if(cnt==0)
						return false;
				}
			}			
		}
		
		// Reached when no group row was found or the relevant count was above zero.
		return auth;
	}
	
	//模拟
	public void moni() throws BfpException
	{
		String roomOid=getParameter("roomOid");
		if(roomOid==null||roomOid.length()==0)
			return;
		RoomVO room=findRoomByOid(roomOid);

		HttpSession session=getRequest().getSession();
		session.removeAttribute("roomQuery_roomSelected");
		session.removeAttribute("roomQuery_paymentModels");
		session.removeAttribute("roomQuery_rateTableFund");
		session.removeAttribute("roomQuery_rateTableInfund");
		
		session.setAttribute("roomQuery_roomSelected", room);
		
		// findRoomByOid may return null, and the room is dereferenced here; an unknown roomOid
		// throws.
		Collection pms=findPaymentModels(room.getProject());
		if(pms==null||pms.size()<=0)
			return;
		session.setAttribute("roomQuery_paymentModels", pms);
		//以上房源信息,付款方式
		
		Collection sales=findSales(room.getCompany(), room.getProject());
		session.setAttribute("roomQuery_sales", sales);
		
		Collection tables=findInterestRateTables();
		if(tables==null||tables.size()<=0)//不存在
			return;
		
		//以下拆分利率表
		Collection funds=new ArrayList();
		Collection infunds=new ArrayList();
		Iterator it=tables.iterator();

		while(it.hasNext())
		{
			InterestTypeManageVO tb=(InterestTypeManageVO)it.next();
			if(tb.isWhetherAmass())//公积金
				funds.add(tb);
			else
				infunds.add(tb);
		}
		session.setAttribute("roomQuery_rateTableFund", funds);
		session.setAttribute("roomQuery_rateTableInfund", infunds);
		//以上利率表
	}

//诚意认购前校验房间状态及已有单据
	public void signBook() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
        
        
        String sSql2="select froomstatus roomStatus,fislock lock  from troom r where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{
			Map m=(Map)list.get(0);
			int roomStatus=(Integer)m.get("roomStatus");
			// Both columns must come back as non-null Integers for these unboxing casts.
			int islock=(Integer)m.get("lock");
			if(roomStatus!=2 && roomStatus!=4 )
				errCode="1";//房间状态不是可售和选房 则置为状态不对不允许
			// This runs after the status test. Status 2 never sets code 1, so a locked room that
			// is for sale always reports code 2.
			if(roomStatus==2 && islock==1)//可售但被其他人锁定
			{
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可诚意认购！";
			}
		}
        
        if(StringUtils.isEmpty(errCode))
        {//查找未作废的诚意认购单
	        // Only the first non-voided voucher is inspected. Without ORDER BY, which row comes
	        // first depends on the database.
	        String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor,fsales saler from tbookingvoucher where froom='"+roomOid+"' and fstatus<>7";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				String saler=(String)m.get("saler");
				if(status==3)
				{
					errCode="3";
					errMsg="该房屋已经有有效状态的诚意认购！";
				}
				else if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的诚意认购！";
				}
				// A draft counts as the user's own when the user created it or the user's staff is
				// its gestor or salesperson; its oid is then returned with code 100. Otherwise
				// code 5 reports it as taken.
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid())||saler.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户诚意认购！";
					}
				}
			}
        }
		
		// Runs only when nothing has blocked so far. When both queries find rows, the contract
		// check overwrites the subscription code.
		if(StringUtils.isEmpty(errCode))
        {//不可以有未作废的认购和签约记录
			
			String sql="select foid from tsubscribev where froom='"+roomOid+"' and fstatus<>7";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0)
			{
				errCode="6";
				errMsg="该房屋已经有认购记录，不可诚意认购！";
			}
			
			sql="select foid from tsalecontract where froom='"+roomOid+"' and fstatus<>7";
			List listSign=findBySQLMap(sql);
			if(listSign.size()>0)
			{
				errCode="7";
				errMsg="该房屋已经有签约记录，不可诚意认购！";
			}
        }
		
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }

//认购前校验房间状态及已有单据
	public void signSub() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
        
        
        String sSql2="select froomstatus roomStatus,fislock lock  from troom r   where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{//可售|选房|诚意认购
			Map m=(Map)list.get(0);
			int roomStatus=(Integer)m.get("roomStatus");
			int islock=(Integer)m.get("lock");
			if(roomStatus!=2 && roomStatus!=4 && roomStatus!=5)
				errCode="1";//房间状态不是可售、选房、诚意认购 则置为状态不对不允许
			if(roomStatus==2 && islock==1)//可售但被其他人锁定
			{
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可认购！";
			}
		}
        
        if(StringUtils.isEmpty(errCode))
        {//查找未作废的认购单
	        String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsubscribev where froom='"+roomOid+"' and fstatus<>7";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				
				if(status==3)
				{
					errCode="3";
					errMsg="该房屋已经有有效状态的认购！";
				}
				else if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的认购！";
				}
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户认购！";
					}
				}
			}
        }
		
		if(StringUtils.isEmpty(errCode))
        {//不可以有签约记录及保存或提交状态的诚意认购
			
			String sql="select foid from tsalecontract where froom='"+roomOid+"' and fstatus<>7";
			List listSign=findBySQLMap(sql);
			if(listSign.size()>0)
			{
				errCode="7";
				errMsg="该房屋已经有签约记录，不可认购！";
			}
			
			sql="select foid from tbookingvoucher where froom='"+roomOid+"' and fstatus in (1,2)";
			List listXD=findBySQLMap(sql);
			if(listXD.size()>0)
			{
				errCode="8";
				errMsg="该房屋有保存或提交状态的诚意认购记录，不可签约！";
			}
        }
		
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }
	
//签约前校验房间状态及已有单据
	public void sign() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
        
        
        String sSql2="select froomstatus roomStatus,fislock lock  from troom r where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{//可售|选房|诚意认购|认购
			Map m=(Map)list.get(0);
			int roomStatus=(Integer)m.get("roomStatus");
			int islock=(Integer)m.get("lock");
			if(roomStatus!=2 && roomStatus!=4 && roomStatus!=6 && roomStatus!=5)
				errCode="1";//房间状态不是可售、选房、已认购、诚意认购 则置为状态不对不允许
			if(roomStatus==2 && islock==1)//可售但被其他人锁定
			{
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可认购！";
			}
		}
        
        if(StringUtils.isEmpty(errCode))
        {//查找未作废的签约单
	        String sql="select foid oid,fstatus status,fcreator creator,fgestor gestor from tsalecontract where froom='"+roomOid+"' and fstatus<>7";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				
				if(status==3)
				{
					errCode="3";
					errMsg="该房屋已经有有效状态的签约！";
				}
				else if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的签约！";
				}
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户签约！";
					}
				}
			}
        }
		
		if(StringUtils.isEmpty(errCode))
        {//不可以有签约记录及保存或提交状态的认购、诚意认购
			
			String sql="select foid from tsalecontract where froom='"+roomOid+"' and fstatus<>7";
			List listSign=findBySQLMap(sql);
			if(listSign.size()>0)
			{
				errCode="7";
				errMsg="该房屋已经有签约记录，不可认购！";
			}
			
			sql="select foid from tsubscribev where froom='"+roomOid+"' and fstatus in (1,2)";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0)
			{
				errCode="8";
				errMsg="该房屋有保存或提交状态的认购记录，不可签约！";
			}
			
			sql="select foid from tbookingvoucher where froom='"+roomOid+"' and fstatus in (1,2)";
			List listXD=findBySQLMap(sql);
			if(listXD.size()>0)
			{
				errCode="9";
				errMsg="该房屋有保存或提交状态的诚意认购记录，不可签约！";
			}
        }
		
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }
	
	
//备案前校验已有备案单据
	public void signRegis() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
              
        if(StringUtils.isEmpty(errCode))
        {//查找未作废的备案单
	        String sql="select reg.foid oid,reg.fstatus status,reg.fcreator creator,reg.fgestor gestor from TCONTRACTREGISTERINFO reg,tsalecontract con "+
	        			" where reg.FCONTRACT=con.foid and con.froom='"+roomOid+"' and reg.fstatus<>7 ";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				
				if(status==3)
				{
					errCode="3";
					errMsg="该房屋已经有有效状态的合同备案信息！";
				}
				else if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的备案信息！";
				}
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户备案！";
					}
				}
			}
        }
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }
	
//保留前校验房间状态及已有单据
	public void signReserve() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
        
        String sSql2="select froomstatus roomStatus,fislock lock  from troom r where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{
			Map m=(Map)list.get(0);
			int roomStatus=(Integer)m.get("roomStatus");
			int islock=(Integer)m.get("lock");
			if(roomStatus!=2)
				errCode="1";//房间状态不是可售则不允许
			if(roomStatus==2 && islock==1)//可售但被其他人锁定
			{
				errCode="2";
				errMsg="该房屋状态已经被其他用户锁定，不可保留！";
			}
		}
        
        if(StringUtils.isEmpty(errCode))
        {//通过保留单明细查找未作废、未生效的保留单
	        String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMRESERVE pa,TSALEROOMRESERVEline mx where pa.foid=mx.fparent and mx.froom='"+roomOid+"' and pa.fstatus not in(7,3)";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的保留单！";
				}
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户保留！";
					}
				}
			}
        }
		
		if(StringUtils.isEmpty(errCode))
        {//不可以有签约记录及保存或提交状态的认购、诚意认购
			
			String sql="select foid from tsubscribev where froom='"+roomOid+"' and fstatus in (1,2)";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0)
			{
				errCode="8";
				errMsg="该房屋有保存或提交状态的认购记录，不可保留！";
			}
			
			sql="select foid from tsalecontract where froom='"+roomOid+"' and fstatus<>7";
			List listSign=findBySQLMap(sql);
			if(listSign.size()>0)
			{
				errCode="7";
				errMsg="该房屋已经有签约记录，不可保留！";
			}
			
			sql="select foid from tbookingvoucher where froom='"+roomOid+"' and fstatus in (1,2)";
			List listXD=findBySQLMap(sql);
			if(listXD.size()>0)
			{
				errCode="8";
				errMsg="该房屋有保存或提交状态的诚意认购记录，不可保留！";
			}
        }
		
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }

	//撤销保留前校验房间状态及已有单据
	public void signCountermand() throws BfpException
    {
		this.setUiEvent(true);
		String errCode="";
		String errMsg="";
		String resId="";
        String roomOid = escapeSql(getParameter("roomOid"));  
        
        
        String sSql2="select froomstatus roomStatus  from troom r where  r.foid='"+roomOid+"'";
		List list = findBySQLMap(sSql2);
		if(list!=null && list.size()>0)
		{
			Map m=(Map)list.get(0);
			int roomStatus=(Integer)m.get("roomStatus");			
			if(roomStatus!=3)
				errCode="1";//房间状态不是保留则不允许
		}
        
        if(StringUtils.isEmpty(errCode))
        {//通过撤销保留单明细查找未作废、未生效的撤销保留单
	        String sql="select pa.foid oid,pa.fstatus status,pa.fcreator creator,pa.fgestor gestor from TSALEROOMCOUNTERMAND pa,TSALEROOMCOUNTERMANDLine mx where pa.foid=mx.fparent and mx.froom='"+roomOid+"' and pa.fstatus not in(3,7)";
			List listSub=findBySQLMap(sql);
			if(listSub.size()>0){
				Map m=(Map)listSub.get(0);
				int status=(Integer)m.get("status");
				String oid=(String)m.get("oid");
				String creator=(String)m.get("creator");
				String gestor=(String)m.get("gestor");
				if(status==2)
				{
					errCode="4";
					errMsg="该房屋已经有提交状态的撤销保留单！";
				}
				if(status==1)
				{
					if(creator.equals(getUser().getOid())||gestor.equals(getUser().getStaff().getOid()))
					{
						errCode="100";
						resId=oid;
					}
					else
					{
						errCode="5";
						errMsg="该房屋已经被其他用户撤销保留！";
					}
				}
			}
        }
		
		
		Map map=new HashMap();
		map.put("errCode",errCode);
		map.put("errMsg",errMsg);
		map.put("resId",resId);
		
		addInitData("returnValue", Jacksons.toJson(map).toString());
    }

	//转义SQL字符串常量中的单引号
	private static String escapeSql(String value)
	{
		return value==null?null:value.replace("'", "''");
	}
	
	/**
	 * For the roomStatusAnalytics grid, it pages the list left by showRooms and writes the JSON
	 * directly to the response. Every other property goes to the base implementation. params must
	 * already be in the activity context under jqgridParams_ plus the property; otherwise reading
	 * pageKey throws NullPointerException.
	 */
	@Override
	public void getJqGridData() throws BfpException
	{
		String property=getParameter("property");
		JSONObject params=(JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if("roomStatusAnalytics".equals(property)){
			JSONObject tb;
			try {
				Page page = (Page)getBfpActivityContext().get(params.getString("pageKey"));
				// The Page is cached in the activity context under pageKey, so the page size from
				// params is applied only when the page is first created.
				if(page==null){
					page = new Page();
					if(params.get("pageSize")!=null)
						page.setPageSize(params.getInt("pageSize"));
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage=getParameter("currentPage");
				// A missing currentPage parameter means page 1. A non-numeric value makes
				// Integer.valueOf throw NumberFormatException.
				currentPage=StringUtils.isEmpty(currentPage)?"1":currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();

				Collection dataList = (Collection)getBfpActivityContext().get("roomStatusAnalyticsDataList");
				getBfpActivityContext().put(params.getString("dataKey"), dataList);

				tb = getJqGridJsonData(params,dataList,page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				// The regex matches the escaped sequence <\/ and writes it back as </ in the
				// output. An IOException is only printed, which leaves the response unfinished.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
			super.getJqGridData();
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		// The request-based value is "" when no property parameter is sent; otherwise it is the
		// name parameter. The next line uses it only when params has an empty name. Example:
		// params with name "g" and property "roomStatusAnalytics" yield roomStatusAnalytics
		// whatever the request holds.
		String property=getParameter("property")==null?"":getParameter("name");
		property=StringUtils.isEmpty(params.getString("name"))?property:params.getString("property");
		if("roomStatusAnalytics".equals(property))
		{
			// Titles are cached under titleKey so later model requests reuse the same list. The
			// model itself is always built by the base class.
			List titles=(List)getBfpActivityContext().get(params.getString("titleKey"));
			if(titles==null)
			{
				titles = getRoomStatusAnalyticsTitles();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		return super.getJqGridModel(params);
	}
	/**
	 * Builds a hidden first column (width 0) for saleStatusColor, then eight visible columns.
	 * Indices 0 to 2 are 50 wide and the rest 90. Every column after the status name uses
	 * #,##0.00, so count (index 1) is width 50 with two decimals and amount (index 3) is width 90.
	 */
	public List getRoomStatusAnalyticsTitles() throws BfpException
	{
		List titleList=new ArrayList();
		String[] names={"状态","套数","占比%","金额","建筑面积","套内面积","建筑均价","套内均价"};
		String[] codes= {"saleStatus", "count", "rate", "amount", "buildArea", "innerArea", "buildPrice", "innerPrice"};
		TableTitle tt=null;
		tt = new TableTitle();
		tt.setName("saleStatusColor");
		tt.setDisplay("color");
		tt.setWidth(0);
		titleList.add(tt);
		for (int i = 0; i < names.length; i++) {
			tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setWidth(50);
			if(i>2)//对于格式化的字段自动加长
				tt.setWidth(90);
			if(i>0)
				tt.setFormat("#,##0.00");
			titleList.add(tt);
		}
		return titleList;
	}

	/**
	 * Calls findByPrimaryKey with the RoomVO class code and the oid, in that order. It returns
	 * null when the service finds nothing.
	 */
	private RoomVO findRoomByOid(String oid) throws BfpException
	{
		RoomVO room=null;
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new RoomVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		room=(RoomVO)InvokeCtrlService("findByPrimaryKey", paramList);

		return room;
	}

	/**
	 * Same lookup for any value object type. The passed instance only supplies its class code, and
	 * the result is a separate object returned by the service.
	 */
	private IBfpValueObject findVOByPK(String oid,IBfpValueObject valueObject) throws BfpException
	{
		IBfpValueObject vo=null;
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(valueObject.getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		vo=(IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);

		return vo;
	}

	/**
	 * Passes the project and then the building, each with its declared type, to
	 * findRoomsInBuilding. The result may be null.
	 */
	private Collection findRoomsInBuilding(ProjectVO project,BuildingVO building) throws BfpException
	{
		Collection rooms=null;

		List<ServiceParam> paramList = new ArrayList();
				ServiceParam param_ = new ServiceParam();
				param_.setParam(project);
				param_.setParamType(ProjectVO.class);
				paramList.add(param_);
		ServiceParam param = new ServiceParam();
		param.setParam(building);
		param.setParamType(BuildingVO.class);
		paramList.add(param);


		rooms=(List)InvokeCtrlService("findRoomsInBuilding", paramList);
		return rooms;
	}

	/**
	 * Calls findAll with the object's class code and the short 3 and returns every matching row.
	 * The callers then scan the whole result in memory.
	 */
	private Collection getAllDateByVO(IBfpValueObject vo) throws BfpException
    {
        Collection data=null;

        List<ServiceParam> paramList = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(vo.getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        ServiceParam param2 = new ServiceParam();
        param2.setParam((short)3);
        param2.setParamType(short.class);
        paramList.add(param2);

        data=(List)InvokeCtrlService("findAll",paramList);
        return data;
    }

	/**
	 * Always returns a new list, empty when the service returns null, so callers can test it
	 * without a null check.
	 */
	protected List getActionListByAuthorize(MActivity mactivity) throws BfpException {
		List actionList=new ArrayList();

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		Collection actions = (Collection)InvokeCtrlService("findMactionsByMactivity",paramList);
		if (actions != null) {
			actionList.addAll(actions);
		}
		return actionList;
	}

	/**
	 * Looks up the activity by the login number and the activity code. It returns a clone of the
	 * service result, or null when the service returns null or throws; an exception is only
	 * printed.
	 */
	public MActivity getMActivityByactivitycode(String activitycode)
    {
        MActivity activity = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();

        param.setParam(getLoginNo());
        param.setParamType(String.class);
        paramList.add(param);

        param = new ServiceParam();
        param.setParam(activitycode);
        param.setParamType(String.class);
        paramList.add(param);

        try {
            MActivity activity1 = (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
            if (activity1 == null) {
                return null;
            }
            activity = (MActivity)activity1.clone();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return activity;
    }

	/**
	 * Loads every payment mode through findAll with the PaymentModeVO class code and the short 3.
	 */
	private Collection findPaymentModels(IProjectVO prj) throws BfpException
    {
        Collection paymentModels=null;

        List paramList = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(new PaymentModeVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        ServiceParam param2 = new ServiceParam();
        param2.setParam((short)3);
        param2.setParamType(short.class);
        paramList.add(param2);

        paymentModels=(List)InvokeCtrlService("findAll",paramList);
        return paymentModels;
    }

	/**
	 * Passes the company and project to findsalesbyProject. The project is declared with type
	 * ProjectVO even though the argument is an IProjectVO.
	 */
	public Collection findSales(CompanyVO c,IProjectVO p) throws BfpException
	{
		Collection col=null;
		List<ServiceParam> list=new ArrayList<ServiceParam>();
		list.add(new ServiceParam(c,CompanyVO.class));
		list.add(new ServiceParam(p,ProjectVO.class));
		col=(Collection)InvokeCtrlService("findsalesbyProject",list);
		return col;
	}

	/**
	 * Loads every interest-rate table through findAll; moni splits them by their isWhetherAmass
	 * flag.
	 */
	private Collection findInterestRateTables() throws BfpException
    {
        Collection tables=null;

        List paramList = new ArrayList();

        ServiceParam param = new ServiceParam();
        param.setParam(new InterestTypeManageVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

        ServiceParam param2 = new ServiceParam();
        param2.setParam((short)3);
        param2.setParamType(short.class);
        paramList.add(param2);

        tables=(List)InvokeCtrlService("findAll",paramList);
        return tables;
    }
}
