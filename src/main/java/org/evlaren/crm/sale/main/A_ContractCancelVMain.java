/*
 * Fills a contract-cancellation voucher from the room it names. It looks up the room's
 * subscription or sale contract, and the paid amount, through controller services. What it finds
 * is copied onto the voucher and reported to the page as the "returnValue" init data.
 * amountPaiedOfRoom rebuilds the edit page data and prefers a subscription over a sale contract,
 * while roomChanged answers with a caret-separated string instead. setQeruySchemeParam scopes the
 * room prompt to the voucher's project, and modify registers the room code component's status
 * after the framework's own modify.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.ContractCancelVVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 退房单管理
 */
public class A_ContractCancelVMain extends PGeneralVoucherMain implements IA_ContractCancelVMain {
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Rebuilds the edit page data (UI, action list, constants, property map, company) before
	 * touching the voucher, then picks the source voucher, and a subscription wins over a sale
	 * contract. returnValue is "1" when either is found and "0" when neither is. The voucher is
	 * registered again as oprValueObject at the end so the page gets the changed fields.
	 */
	public void amountPaiedOfRoom() throws BfpException {
        setUiEvent(true);
        IBfpValueObject bfpValueObject = getValueObject();
		
        //ui value
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);

        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");

        //创建业务活动上下文
        getBfpActivityContext().put("initialData", null);
        setCompany(bfpValueObject.getCompany());
        initialData();

        //enroll data
        enrollCompany(bfpValueObject.getCompany());
        enrollOprValueObject(bfpValueObject);

		
		ContractCancelVVO cc = (ContractCancelVVO) bfpValueObject;
		RoomVO room = cc.getRoom();
		SubscribeVVO subscribe = this.getSubscribeVOnRoom(room);
		
		// Contract type 1 marks a subscription source and 2 a sale contract. Only the contract
		// branch copies a contract date here.
		if(subscribe == null){
			SaleContractVO contract = this.getSaleContractOnRoom(room);
			if(contract != null){
				cc.setContractType((short) 2);
				cc.setContractDate(contract.getVoucherDate());
				cc.setSourceVoucherID(contract.getVoucherID());
				addInitData("returnValue", "1");
			}else{
				addInitData("returnValue", "0");
			}
		}else{
			cc.setContractType((short) 1);
			cc.setSourceVoucherID(subscribe.getVoucherID());
			addInitData("returnValue", "1");
		}
		addInitData("oprValueObject", bfpValueObject);
	}
	
	/**
	 * Asks the controller service for the room's subscriptions and returns the first one in
	 * iteration order, or null when the result is null or empty.
	 */
	private SubscribeVVO getSubscribeVOnRoom(RoomVO room) throws BfpException{
        Collection subscribes = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        subscribes = (List) InvokeCtrlService("getSubscribesOnRoom",paramList);
        
        if (subscribes != null  && subscribes.size() > 0) {
            for (Iterator it = subscribes.iterator(); it.hasNext(); ) {
                SubscribeVVO value = (SubscribeVVO) it.next();
                return value;
            }
        }
        return null;
	}
	
	/**
	 * Same lookup for the room's sale contracts: the first element is returned, or null for a null
	 * or empty result.
	 */
	private SaleContractVO getSaleContractOnRoom(RoomVO room) throws BfpException{
        Collection subscribes = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(room);
        param.setParamType(RoomVO.class);
        paramList.add(param);
        subscribes = (List) InvokeCtrlService("getSaleContractsOnRoom",paramList);
        
        if (subscribes != null  && subscribes.size() > 0) {
            for (Iterator it = subscribes.iterator(); it.hasNext(); ) {
                SaleContractVO value = (SaleContractVO) it.next();
                return value;
            }
        }
        return null;
	}
	
	/**
	 * 房号改变
	 */
	public void roomChanged() throws BfpException{
        // If the room is in status 6, findSubscribeVByRoom must return a subscription. Otherwise
        // returnValue is "Error^" plus a message and nothing else changes. When one is found, type
        // 1, its voucher id, oid and date go onto the voucher. For rooms in any other status, the
        // voucher's existing contract fields are kept.
        setUiEvent(true);
        ContractCancelVVO vo = getContractCancelVVO();
        // With no voucher or no room, the method returns before any returnValue is added.
        if(vo == null||vo.getRoom()==null){
            return;
        }
        StringBuffer result = new StringBuffer();
        // 认购情况
        if(vo.getRoom().getRoomStatus()==6){
        	List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(vo.getRoom());
            param.setParamType(RoomVO.class);
            paramList.add(param);
            SubscribeVVO subscribeVO=(SubscribeVVO)this.InvokeCtrlService("findSubscribeVByRoom",paramList);
            if(subscribeVO==null){
            	result.append("Error").append("^").append("没有找到改房屋的正式生效的认购单，不能退房！");
            	addInitData("returnValue",result.toString());
            	return;
            }
            vo.setContractType((short) 1);
            vo.setSourceVoucherID(subscribeVO.getVoucherID());
            vo.setSourceVoucherOID(subscribeVO.getOid());
            vo.setContractDate(subscribeVO.getVoucherDate());
        }
        // 计算房屋和客户的已付金额
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo.getRoom());
        param.setParamType(RoomVO.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(vo.getCustomer());
        param.setParamType(CustomerVO.class);
        paramList.add(param);
        BigDecimal payedAmount=(BigDecimal)InvokeCtrlService("calPayedAmountByRoomAndCustomer",paramList);
        // A null result counts as zero, so the last field of the returned string is always a
        // number.
        payedAmount=payedAmount==null?new BigDecimal(0):payedAmount;
        vo.setPayedAmount(payedAmount);
        
        // The answer has four caret-separated fields: contract type, source voucher id, contract
        // date and paid amount. For example, type 1 with a paid amount of 1500 reads
        // "1^<id>^<date>^1500".
        result.append(vo.getContractType())
        		.append("^").append(vo.getSourceVoucherID()).append("^").append(vo.getContractDate()).append("^").append(vo.getPayedAmount());
        addInitData("returnValue",result.toString());
	}
	
	public void modify() throws BfpException {
		super.modify();
		 // After the framework's modify, a status is registered for the room code component with
		 // both flags true.
		 enrollComponentStatus("model.oprValueObject.room.code", true, true);
	}
	
	/**
	 * Only for the room component, the voucher's project is put into the activity context under
	 * promptParam for the room prompt's query. returnValue is "true" for every component.
	 */
	public void setQeruySchemeParam() throws  BfpException {
        setUiEvent(true);
        String component = getParameter("component");
        if (component != null && component.equals("room")) {
            Map params = new HashMap();
            params.put("project",getContractCancelVVO().getProject());
            getBfpActivityContext().put("promptParam", params);
        }
        addInitData("returnValue","true");
	}
	
	private ContractCancelVVO getContractCancelVVO() throws BfpException {
		return (ContractCancelVVO)getValueObject();
	}
}
