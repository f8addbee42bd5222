/*
 * Drives the house-area actual-measure voucher screen. A new voucher gets the current staff as
 * gestor and today's measure date. create() turns the comma-separated room oids in the oid
 * parameter into one line per room and fills contract areas from the room's subscription. The
 * UI-event methods inithouseAreaActualMeasureLine, countMeasureAreaMoney, whetherRoomRegulation
 * and whetherHavePayment each put a string under returnValue in the init data. Rooms and related
 * records come through the InvokeCtrlService calls findByPrimaryKey, findSubscribeVByRoom,
 * findServiceComeGoBookByRoom and findProjectSaleParameterByProject.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseAreaActualMeasureLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseAreaActualMeasureVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class A_HouseAreaActualMeasureMain extends PHdVoucherMain implements IA_HouseAreaActualMeasureMain{

	public String getEditDetailProperty() {
		return "houseAreaActualMeasureLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException 
	{
		// For the create action, modifyRefresh registers the project and company fields before the
		// inherited handling runs.
		if(action.getCode().equals("create"))
		{
			modifyRefresh();
			super.execAction(action);
		}else
		{
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		
		return super.getExecActionResult(action);
	}
	/**
	 * 新增单据预处理
	 */
	public void modifyRefresh()
	{
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
	}	
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HouseAreaActualMeasureVO haamvo=(HouseAreaActualMeasureVO)super.createNewValueObject();		
		haamvo.setGestor(getUser().getStaff());
		haamvo.setMeasureDate(new Date(System.currentTimeMillis()));
		return haamvo;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		HouseAreaActualMeasureVO haamvo=(HouseAreaActualMeasureVO)this.getValueObject();
		// A HashSet holds the lines, so lines that are equal under the line VO's equals end up as
		// one.
		Collection<HouseAreaActualMeasureLineVO> haaml_col = new HashSet<HouseAreaActualMeasureLineVO>();
		if(haamvo!=null){
			
			String oid=getParameter("oid");
			String[] oids=new String[0];
			// An empty oid parameter leaves the line set empty, while a value such as "r1,r2"
			// yields two room lookups.
			if(!"".equals(oid))
			{
				oids=oid.split(",");
				
				if(oids!=null&&oids.length!=0){
				for(int i=0;i<oids.length;i++)
				{
					RoomVO room=getRoomkey(oids[i]);
					// A room oid that finds no room is skipped and gets no line.
					if(room!=null){
						HouseAreaActualMeasureLineVO haamlvo =new HouseAreaActualMeasureLineVO();
						haamlvo.setOprStatus((short) 1);
						// Header company and project are overwritten for each room, so with rooms
						// from projects P1 then P2 the voucher ends with P2.
						haamvo.setCompany(room.getCompany());
						haamvo.setProject(room.getProject());
						haamlvo.setRoom(room);
						haamlvo.setBuildArea(room.getBuildArea());
						haamlvo.setInnerArea(room.getInnerArea());
						
						//查询绑定房间的认购书
						List<ServiceParam> splist=new ArrayList<ServiceParam>();
						splist.add(new ServiceParam(room,RoomVO.class));
						SubscribeVVO svo=(SubscribeVVO)InvokeCtrlService("findSubscribeVByRoom",splist);
						// With a subscription, only the contract build and inner areas are copied.
						// Without one, those areas and all four contract price fields are set to
						// zero.
						if(svo!=null){
							haamlvo.setContractBuildArea(svo.getBuildArea());
							haamlvo.setContractInnerArea(svo.getInnerArea());
						}
						else{
							haamlvo.setContractBuildArea(BigDecimal.ZERO);
							haamlvo.setContractInnerArea(BigDecimal.ZERO);
							haamlvo.setContractPrice(BigDecimal.ZERO);
							haamlvo.setContractBuildPrice(BigDecimal.ZERO);
							haamlvo.setContractInnerPrice(BigDecimal.ZERO);
							haamlvo.setContractTotalPrices(BigDecimal.ZERO);
						}
						
						haaml_col.add(haamlvo);
						
					}
				}
				}
			}
			// Lines are set even when none were built, and the voucher is registered both as init
			// data and as the operating value object.
			haamvo.setLine("houseAreaActualMeasureLine",haaml_col);
			addInitData("oprValueObject",haamvo);
			initEditUI();
			enrollOprValueObject(haamvo);
		}
	}
	public void inithouseAreaActualMeasureLine() throws BfpException
	{
		setUiEvent(true); 
		parseModeal();
		String result = "false";
		HouseAreaActualMeasureVO haamvo=(HouseAreaActualMeasureVO)getValueObject();
		ProjectSaleParameterVO vo = null;
		if(haamvo !=null)
		{
			List<ServiceParam> splist_ = new ArrayList<ServiceParam>();
			// The company and project oids of the parsed voucher key the sale-parameter lookup.
			splist_.add(new ServiceParam(haamvo.getCompany().getOid(),String.class));
			splist_.add(new ServiceParam(haamvo.getProject().getOid(),String.class));
			vo = (ProjectSaleParameterVO)InvokeCtrlService("findProjectSaleParameterByProject",splist_);
		}
		
		// The returned value is always "false", whatever the lookup finds.
		addInitData("returnValue",result);
	}
	/**
	 * 计算面积费用
	 * @throws BfpException
	 */
	public void countMeasureAreaMoney() throws BfpException
	{
		setUiEvent(true); 
		parseModeal();
		String room = getParameter("roomoid");
		String  result = "";
		
		HouseAreaActualMeasureVO haamvo=(HouseAreaActualMeasureVO)getValueObject();
		if(haamvo != null)
		{
			if(haamvo.getHouseAreaActualMeasureLine()!=null){
				Collection col = haamvo.getHouseAreaActualMeasureLine();
				Iterator iters = col.iterator();
				while(iters.hasNext())
				{
					HouseAreaActualMeasureLineVO haamlvo = (HouseAreaActualMeasureLineVO)iters.next();
					
					//实测建筑面积不为空时处理对应房间
					if(haamlvo!=null && haamlvo.getMeasureBuildArea()!=null){
						// The sale parameters come from the activity context under the
						// ProjectSaleParameterVO key; without them no result is set.
						ProjectSaleParameterVO pspvo=(ProjectSaleParameterVO)this.getBfpActivityContext().get("ProjectSaleParameterVO");
						// Only the line whose room oid equals the roomoid parameter counts. The
						// three values are all zero, so the result is "0,0,0", or "" when no line
						// matches.
						if(room.equals(haamlvo.getRoom().getOid())&& pspvo!=null  ){
							BigDecimal areae=BigDecimal.ZERO;
							BigDecimal areadRate=BigDecimal.ZERO;
							BigDecimal diffPrice =BigDecimal.ZERO;

							result = areae + "," + areadRate + "," + diffPrice;
						}
					}
				}
			}
		}
		
		enrollOprValueObject(haamvo);
		addInitData("returnValue",result);
	}
	/**
	 * 判定是否满足面积补差条件
	 */
	public void whetherRoomRegulation() throws BfpException
	{ 
		setUiEvent(true);
		
		// An empty result means none of the conditions below held for any room.
		String result = "";
		String oid=getParameter("oid");
		String[] oids=new String[0];
		if(!"".equals(oid))
		{
			oids=oid.split(",");
			if(oids!=null&&oids.length!=0){
			//房间在首次判断时进行初始化
			CompanyVO company = null;
			ProjectVO project = null;
			for(int i=0;i<oids.length;i++)
			{
				RoomVO room = getRoomkey(oids[i]);
				// Room status 1, 2, 3 or 5 sets "true" and stops the scan.
				if(room.getRoomStatus()==1 || room.getRoomStatus()==2
					|| room.getRoomStatus()==3 || room.getRoomStatus()==5){
					result = "true";
					break;
				}
				//判断房屋集合中是否是相同项目
				if(project != null && !project.getOid().equals(room.getProject().getOid()))
				{
					result = "true";
					break;
				}
				//判断是否为本公司
				if(company != null && !company.getOid().equals(room.getCompany().getOid()))
				{
					result = "true";
					break;
				}
				// A receivable book with a positive paid amount sets "true" without breaking, so
				// the remaining rooms are still loaded and checked.
				ServiceComeGoBookVO serviceComeGoBookVO = getServiceComeGoBoookVO(room);
				if(serviceComeGoBookVO != null 
						&& serviceComeGoBookVO.getHavePayment().compareTo(BigDecimal.ZERO)>0){
					result = "true";
				}
				// Company and project are taken from the room just checked, so each room is
				// compared with the one before. For rooms in projects P1, P1, P2, the third sets
				// "true" and stops the scan.
				company = room.getCompany();
				project = (ProjectVO)room.getProject();
			}
			}
		}
		addInitData("returnValue",result);
	}
	/**
	 * 检查是否有补差收款
	 */
	public void whetherHavePayment() throws BfpException
	{
		setUiEvent(true);
		parseModeal();
		String result = "";
		HouseAreaActualMeasureVO haamvo = (HouseAreaActualMeasureVO)getValueObject();
		if(haamvo != null)
		{
			if(haamvo.getHouseAreaActualMeasureLine()!=null){
				Collection col = haamvo.getHouseAreaActualMeasureLine();
				Iterator iters = col.iterator();
				while(iters.hasNext())
				{
					HouseAreaActualMeasureLineVO haamlvo = (HouseAreaActualMeasureLineVO)iters.next();
					if(haamlvo!=null && haamlvo.getMeasureBuildArea()!=null){
						// Only lines with a measured build area are checked. If several rooms
						// qualify, the message names the last one, and it stays empty when none
						// do.
						ServiceComeGoBookVO serviceComeGoBookVO = getServiceComeGoBoookVO(haamlvo.getRoom());
						// Compares the amount already paid with this line's compensation amount (none
						// counts as zero); the message is produced only when the paid amount is greater.
						if(serviceComeGoBookVO != null 
								&& serviceComeGoBookVO.getHavePayment().compareTo(haamlvo.getDifferencePrice()==null?BigDecimal.ZERO:haamlvo.getDifferencePrice())>0)
						{
							result = "该 "+haamlvo.getRoom().getName()+"房屋已经做过面积补差收款且本次面积补差金额小于已收金额,不能再次进行面积补差,请核实！";
						}
					}
				}
			}
		}
		addInitData("returnValue",result);
	}
	/**
	 * 根据单表的oid查询房屋数据
	 * @param oid
	 * @return
	 */

	public RoomVO getRoomkey(String oid) throws BfpException
	{
		// The RoomVO built here is discarded; the caller gets the findByPrimaryKey result looked
		// up by the "RoomVO" name and the given oid.
		RoomVO room = new RoomVO();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam("RoomVO",String.class));
		splist.add(new ServiceParam(oid,String.class));
		room = (RoomVO)InvokeCtrlService("findByPrimaryKey", splist);
		return room;
	}
	/**
	 * 根据房屋查询应收退单
	 * @param room
	 * @return
	 */
	public ServiceComeGoBookVO getServiceComeGoBoookVO(RoomVO room)
		throws BfpException
	{
		
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(room,RoomVO.class));
		// The book is looked up by room, and a null result is passed through, which callers treat
		// as no payment.
		ServiceComeGoBookVO serviceComeGoBookVO = (ServiceComeGoBookVO)InvokeCtrlService("findServiceComeGoBookByRoom",splist);
		return serviceComeGoBookVO == null ?null:serviceComeGoBookVO;
	}
}
