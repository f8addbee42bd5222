/*
 * Deletes and saves subscription payment-plan lines. A delete by oid does nothing when no row is
 * found. saveSalePayPlan rejects a plan that matches another plan in status 2 or 3 with the same
 * room, opportunity, money item, plan date and remark. It then sets the system properties, forces
 * status 3, and inserts or updates the line.
 */
package org.evlaren.crm.sale.domain;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;

public class SubscribeVLineDomain extends BfpDomain implements ISubscribeVPayPlanRoomLineDomain {

	/**
	 * 删除认购书付款计划明细
	 */
	public final static String REMOVESALEPAYPLAN = "removePayPlanByPrimariKey";
	
	/**
	 * 保存付款计划之前进行数据校验
	 */
	public final static String SAVESALEPAYPLAN = "saveSalePayPlan";
	
	public void removePayPlanByPrimariKey(String oid) throws BfpException {
		SubscribeVLineVO valueObject = (SubscribeVLineVO) this.getBfpDao()
				.findByPrimaryKey(new SubscribeVLineVO().getMClassValueObjectCode(), oid);
		if (valueObject != null) {
			this.getBfpDao().delete(valueObject);
		}
	}
	
	public void saveSalePayPlan(SubscribeVLineVO vo) throws BfpException{
		//判断相同付款日期的计划是否存在
		StringBuilder sb = new StringBuilder();
		// The SQL reads table TSalePayPlan directly and doubles single quotes. The plan date is
		// compared as its String.valueOf text, and foid<> excludes the row being saved.
		sb.append("select foid oid from TSalePayPlan where froom='").append(StringUtils.replace(vo.getRoom().getOid(), "'", "''")).append("'");
		sb.append(" and fsaleOpporunity='").append(StringUtils.replace(vo.getSaleOpporunity().getOid(), "'", "''")).append("' ");
		sb.append("and fmoneyName='").append(StringUtils.replace(vo.getMoneyName().getOid(), "'", "''")).append("' ");
		sb.append("and fplanDate='").append(StringUtils.replace(String.valueOf(vo.getPlanDate()), "'", "''")).append("' ");
		sb.append("and fstatus in(2,3) and foid<>'").append(StringUtils.replace(vo.getOid(), "'", "''")).append("'");
		// An empty or null remark matches only rows whose remark is null.
		if(StringUtils.isEmpty(vo.getRemark()))
			sb.append(" and fremark is null ");
		else
			sb.append("and fremark='").append(StringUtils.replace(vo.getRemark(), "'", "''")).append("'");
		List rooms = this.getBfpDao().findBySQL(sb.toString(), true);
		if(rooms.size()>0){
			throw new BfpException("相同款项的付款日期不允许相同,请核实!");
		}
		
		this.setSystemProperty(vo);
		vo.setStatus((short) 3);
		// oprStatus 1 inserts a new row; any other value updates an existing one.
		if(vo.getOprStatus()==1)
			this.getBfpDao().insert(vo);
		else
			this.getBfpDao().update(vo);
	}
}
