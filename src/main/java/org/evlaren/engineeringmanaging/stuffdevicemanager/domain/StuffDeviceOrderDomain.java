/*
 * Builds, for one contract, a list of order value objects with status 3 and their detail lines,
 * put together by hand from projected HQL columns rather than from loaded entities. The single
 * method runs one query for the orders and then one detail query per order, so the cost grows with
 * the number of orders.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffDeviceOrderDomain extends PVoucherWithAttachmentDomain implements IStuffDeviceOrderDomain {

	/**
	 * Returns an empty, non-null list when the contract has no matching orders, and each returned
	 * order carries the given contract object itself as its contract reference.
	 */
	public List findStuffDeviceOrderByContract(ContractVO contractVO) throws BfpException {
		String hql = "select StuffDeviceOrderVO.oid,StuffDeviceOrderVO.voucherID,StuffDeviceOrderVO.orderDate from StuffDeviceOrderVO StuffDeviceOrderVO where StuffDeviceOrderVO.compactStuffID.oid = '" + contractVO.getOid() + "' and StuffDeviceOrderVO.status = 3";
		List rows = getBfpDao().findByHQL(hql);
		List<StuffDeviceOrderVO> orders = new ArrayList<StuffDeviceOrderVO>();
		if (null == rows || rows.isEmpty()) {
			return orders;
		}
		for (int j = 0; j < rows.size(); j++) {
			StuffDeviceOrderVO stuffDeviceOrderVO = new StuffDeviceOrderVO();
			// Each row is an Object[] in select order: 0 is the oid, 1 the voucher ID and 2 the
			// order date as java.sql.Date.
			Object[] obj = (Object[])rows.get(j);
			stuffDeviceOrderVO.setOid((String)obj[0]);
			stuffDeviceOrderVO.setVoucherID((String)obj[1]);
			stuffDeviceOrderVO.setOrderDate((Date)obj[2]);
			stuffDeviceOrderVO.setCompactStuffID(contractVO);
			// The left joins keep detail lines whose supply or unit is missing; those columns then
			// come back null and the supply or unit object is built with null fields. The column
			// order here fixes the indices 1 to 11 read below.
			String hql2 = "select StuffDeviceOrderDetailVO.oid,StuffDeviceOrderDetailVO.supplyName.oid,s.name,s.code,StuffDeviceOrderDetailVO.standard," + "StuffDeviceOrderDetailVO.unit.oid,u.name,u.code,u.scale," + "StuffDeviceOrderDetailVO.price,StuffDeviceOrderDetailVO.amount,StuffDeviceOrderDetailVO.total " + "from StuffDeviceOrderDetailVO StuffDeviceOrderDetailVO left join StuffDeviceOrderDetailVO.supplyName s left join StuffDeviceOrderDetailVO.unit u where StuffDeviceOrderDetailVO.parent = '" + stuffDeviceOrderVO.getOid() + "'";
			List detailRows = getBfpDao().findByHQL(hql2);
			// An order without detail lines is still returned, only with no detail list set.
			if (null == detailRows || detailRows.isEmpty()) {
				orders.add(stuffDeviceOrderVO);
				continue;
			}
			List<StuffDeviceOrderDetailVO> details = new ArrayList<StuffDeviceOrderDetailVO>();
			for (int i = 0; i < detailRows.size(); i++) {
				StuffDeviceOrderDetailVO stuffDeviceOrderDetailVO = new StuffDeviceOrderDetailVO();
				// Every detail built here is marked as coming from a contract.
				stuffDeviceOrderDetailVO.setContract(true);
				//物资
				SupplyVO supplyVO = new SupplyVO();
				supplyVO.setOid((String)((Object[])detailRows.get(i))[1]);
				supplyVO.setName((String)((Object[])detailRows.get(i))[2]);
				supplyVO.setCode((String)((Object[])detailRows.get(i))[3]);
				stuffDeviceOrderDetailVO.setSupplyName(supplyVO);
				stuffDeviceOrderDetailVO.setStandard((String)((Object[])detailRows.get(i))[4]);
				//单位
				MeasureUnitVO unitVO = new MeasureUnitVO();
				unitVO.setOid((String)((Object[])detailRows.get(i))[5]);
				unitVO.setName((String)((Object[])detailRows.get(i))[6]);
				unitVO.setCode((String)((Object[])detailRows.get(i))[7]);
				// Index 8 must hold an Integer; any other numeric type coming back for the scale
				// fails this cast with a ClassCastException.
				unitVO.setScale((Integer)((Object[])detailRows.get(i))[8]);
				stuffDeviceOrderDetailVO.setUnit(unitVO);
				stuffDeviceOrderDetailVO.setPrice((BigDecimal)((Object[])detailRows.get(i))[9]);
				stuffDeviceOrderDetailVO.setAmount((BigDecimal)((Object[])detailRows.get(i))[10]);
				stuffDeviceOrderDetailVO.setTotal((BigDecimal)((Object[])detailRows.get(i))[11]);
				// Links each detail back to its order, so both directions are set before the list
				// is attached.
				stuffDeviceOrderDetailVO.setParent(stuffDeviceOrderVO);
				details.add(stuffDeviceOrderDetailVO);
			}
			stuffDeviceOrderVO.setStuffDeviceOrderDetail(details);
			orders.add(stuffDeviceOrderVO);
		}
		return orders;
	}

}
