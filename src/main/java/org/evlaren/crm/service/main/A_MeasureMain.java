/*
 * Backs the room measurement screen. modify caches the room's sale contract under the room oid
 * plus SaleContract, and the project's sale parameter under the project oid plus
 * ProjectSaleParameter, in the activity context. calculateDifference and getDifferenceLable read
 * those entries and find nothing unless modify ran for the same room. save sends the room with the
 * area difference, rate and amount typed on the page to saveMeasure. getPayPlan reports, from the
 * room status, whether a subscription or sale contract is linked and what its oid is.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_MeasureMain extends PHdBasicDataMain implements IA_MeasureMain {
	public String getDetailProperty() {

		return "attachingRoomLine";
	}

	public boolean isContract() throws BfpException {
		RoomVO vo = getRoomVO();
		vo = getRoomVO();
		if (vo == null)
			return false;
		return false;
	}

	private RoomVO getRoomVO() throws BfpException {
		return (RoomVO) getValueObject();
	}

	/**
	 * Runs after the base modify and reads the room it leaves as the value object; with no room,
	 * the method stops after the base step.
	 */
	public void modify() throws BfpException {	
		super.modify();
		RoomVO vo = getRoomVO();
		if(vo == null) return;
		addInitData("roomStatus", vo.getRoomStatus());
  
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(RoomVO.class);
		paramList.add(param);

		SaleContractVO saleContractVO = (SaleContractVO) InvokeCtrlService(
				"findByRoomVO", paramList);
		// When a contract exists for the room, it is cached for calculateDifference and its build
		// and inner area and price are exposed as init data; otherwise none of the sale values are
		// set.
		if (saleContractVO != null) {
			getBfpActivityContext().put(
					vo.getOid() + "SaleContract",
					saleContractVO);
			 addInitData("saleBuildArea", saleContractVO.getBuildArea());
			 addInitData("saleInnerArea", saleContractVO.getInnerArea());
			 addInitData("saleBuildPrice", saleContractVO.getBuildPrice());
			 addInitData("saleInnerPrice", saleContractVO.getInnerPrice());
		}

		if (vo.getProject() != null) {
			List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();

			ServiceParam param1 = new ServiceParam();
			param1.setParam(vo.getProject());
			param1.setParamType(ProjectVO.class);
			paramList2.add(param1);

			ProjectSaleParameterVO parameterVO = (ProjectSaleParameterVO) InvokeCtrlService(
					"findParameterWithProject", paramList2);
			// The parameter is stored even when the service returns null, so the entry can exist
			// with a null value.
			getBfpActivityContext().put(
					vo.getProject().getOid() + "ProjectSaleParameter",
					parameterVO);
		}
		
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		RoomVO vo = (RoomVO) bfpValueObject;

		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(RoomVO.class);
		paramList.add(param);

		// 面积误差
		String temp = getParameter("model.difference");
		BigDecimal diffArea = new BigDecimal(0);
		try {
			diffArea = new BigDecimal(temp);
		} catch (Exception e) {
			diffArea = new BigDecimal(0);
		}
		param = new ServiceParam();
		param.setParam(diffArea);
		param.setParamType(BigDecimal.class);
		paramList.add(param);

		// 面积误差比率
		temp = getParameter("model.rate");
		BigDecimal diffRate = new BigDecimal(0);
		try {
			diffRate = new BigDecimal(temp);
		} catch (Exception e) {
			diffRate = new BigDecimal(0);
		}
		param = new ServiceParam();
		param.setParam(diffRate);
		param.setParamType(BigDecimal.class);
		paramList.add(param);

		// 面积误差金额
		temp = getParameter("model.differenceAmount");
		BigDecimal differenceAmount = new BigDecimal(0);
		try {
			differenceAmount = new BigDecimal(temp);
		} catch (Exception e) {
			differenceAmount = new BigDecimal(0);
		}
		param = new ServiceParam();
		param.setParam(differenceAmount);
		param.setParamType(BigDecimal.class);
		paramList.add(param);

		// saveMeasure takes its parameters by position: room, difference, rate, amount, then two
		// true flags, so this order and these types must be kept.
		param = new ServiceParam();
		param.setParam(new Boolean(true));
		param.setParamType(boolean.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Boolean(true));
		param.setParamType(boolean.class);
		paramList.add(param);

		vo = (RoomVO) InvokeCtrlService("saveMeasure", paramList);
		// The saved room returned by the service replaces its entry in the queryList held by the
		// activity context.
		getBfpActivityContext().updateItem("queryList", vo);
		return vo;
	}

	public String getDifferenceLable() throws BfpException {
		try {
			RoomVO roomVO = getRoomVO();

			roomVO = getRoomVO();
			if (roomVO == null || roomVO.getProject() == null)
				return "面积误差";
			ProjectSaleParameterVO parameterVO = (ProjectSaleParameterVO) getBfpActivityContext()
					.get(roomVO.getProject().getOid() + "ProjectSaleParameter");

			if (parameterVO != null) {
				return "面积误差";
			} else {
				return "面积误差";
			}
		} catch (Exception e) {
			return "面积误差";
		}
	}

	public void calculateDifference() throws BfpException {
		setUiEvent(true);

		RoomVO roomVO = getRoomVO();
		roomVO = getRoomVO();
		if (roomVO == null || roomVO.getProject() == null)
			return;
		// Looks up the entry modify stored under the project oid plus ProjectSaleParameter; the
		// method returns early here, and at the contract lookup, when either cache entry is
		// absent.
		ProjectSaleParameterVO parameterVO = (ProjectSaleParameterVO) getBfpActivityContext()
				.get(roomVO.getProject().getOid() + "ProjectSaleParameter");

		if (parameterVO == null)
			return;

		SaleContractVO saleContractVO = (SaleContractVO) getBfpActivityContext()
				.get(roomVO.getOid() + "SaleContract");
		if (saleContractVO == null)
			return;
		BigDecimal diffArea = null;
		BigDecimal diffRate = null;
		BigDecimal differenceAmount = null;
		BigDecimal totalAmount = null;
		StringBuffer resultBuffer = new StringBuffer();
	}

	/**
	 * Answers with loop,oid. Room status 5 gives 0 and the first subscription's oid, status 6
	 * gives 1 and the first sale contract's oid, and any other status gives -1 with an empty oid,
	 * e.g. -1,. The oid also stays empty when no record is found.
	 */
	public void getPayPlan() throws BfpException
	{
		setUiEvent(true);		
		
		StringBuffer sb = new StringBuffer();	
		RoomVO room = (RoomVO)this.getCurrentValueObject();
		String oid = "";
		int loop =0;
		if(room.getRoomStatus()==5){
		   SubscribeVVO svv = this.getSubscribeVOnRoom(room);
		   if(svv!=null) oid = svv.getOid();
		}
		else if(room.getRoomStatus()==6){
			SaleContractVO scv = this.getSaleContractOnRoom(room);
			if(scv!=null) oid = scv.getOid();
			loop = 1;
		}
		else loop = -1;
		
			
		
		sb.append(loop).append(",").append(oid);
		
		addInitData("returnValue", sb.toString());

	
	}
	
	/**
	 * Returns the first subscription in the order the service lists them for the room, or null
	 * when that list is null or empty.
	 */
	private SubscribeVVO getSubscribeVOnRoom(RoomVO room) throws BfpException
	{
		Collection subscribes = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(room);
		param.setParamType(RoomVO.class);
		paramList.add(param);

		subscribes = (List) InvokeCtrlService("getSubscribesOnRoom", paramList);
		if(subscribes!=null && subscribes.size()>0){
			Iterator it = subscribes.iterator();
			if (it.hasNext()) {
				SubscribeVVO value = (SubscribeVVO) it.next();
				return value;
			}
		}
		return null;
	}
	
	
	/**
	 * Works like getSubscribeVOnRoom but calls getSaleContractsOnRoom, returning the first sale
	 * contract or null.
	 */
	private SaleContractVO getSaleContractOnRoom(RoomVO room) throws BfpException
	{
		Collection subscribes = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(room);
		param.setParamType(RoomVO.class);
		paramList.add(param);

		subscribes = (List) InvokeCtrlService("getSaleContractsOnRoom", paramList);
		if(subscribes!=null && subscribes.size()>0){
			Iterator it = subscribes.iterator();
			if (it.hasNext()) {
				SaleContractVO value = (SaleContractVO) it.next();
				return value;
			}
		}
		return null;
	}
}
