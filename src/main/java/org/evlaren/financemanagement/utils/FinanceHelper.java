/*
 * Answers questions about staff expense applications by running queries through the inherited
 * InvokeCtrlService, which takes a service name and a list of ServiceParam. getStaffApplyInfo
 * reads the purchase plan behind an application. It uses getAllApplyAmount to total what has
 * already been claimed against that plan, then returns the claimed total, the remaining balance
 * and an execution flag in a map. getFirmPosition first looks for a part-time position in the
 * given department, then falls back to the staff member's main position.
 */
package org.evlaren.financemanagement.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.web.main.BfpMain;

/**
 * Both constructors only forward to BizHelper, which supplies InvokeCtrlService to the query
 * methods.
 */
public class FinanceHelper extends BizHelper{
	
	public FinanceHelper(BfpMain main) {
		super(main);
	}
	
	public FinanceHelper(IBizHelper provider){
		super(provider);
	}
	
	/**
	 * 获取员工申请的相关信息
	 * @param vo 申请单
	 * @return 结果
	 * @throws BfpException 
	 */
	public Map getStaffApplyInfo(StaffApplyVO vo) throws BfpException{
		// When the application has no purchase ask or no plan, the map is returned empty, so
		// callers must check for the allApplyAmount, chae and carryOut keys.
		Map m = new HashMap();
		if(vo.getPurchaseAsk()!=null){
			PurchasePlanVO ask = vo.getPurchaseAsk().getPurchasePlan();	//获取采购申请单
			if(ask!=null){
				// A null plan amount counts as zero. For example, with an amount of 1000 and 300
				// already claimed, chae is 700; it goes negative when claims exceed the plan.
				BigDecimal applyMoney = ask.getGetAmount()==null?BigDecimal.ZERO:ask.getGetAmount();
				BigDecimal allApplyAmount = getAllApplyAmount(ask.getOid());
				m.put("allApplyAmount", allApplyAmount);
				BigDecimal balance = applyMoney.subtract(allApplyAmount);
				m.put("chae", balance);
				
				//执行完毕标记
				m.put("carryOut", ask.getExecutionStatus()==1?true:false);
			}
		}
		return m;
	}
	
	/**
	 * 获取采购申请单已报销和未报销的所有金额（申请金额总和）
	 * @param purchaseOid 采购申请单OID
	 * @return 所有已申请的报销金额
	 * @throws BfpException 
	 */
	private BigDecimal getAllApplyAmount(String purchaseOid) throws BfpException{

		BigDecimal allApplyAmount=BigDecimal.ZERO;

		// Sums fshouldPayMent over the book rows joined to staff applications of this purchase
		// ask. escapeLiteral doubles each quote, so a'b becomes a''b and stays inside the literal.
		String sql = "select sum(book.fshouldPayMent) allApplyAmount from TServiceComeGoBook book inner join TStaffApply app on book.fmclassNameOid=app.foid where app.fpurchaseAsk='"
			+ escapeLiteral(purchaseOid) + "'";
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(sql,String.class);
		spList.add(sp);
		List list =(List) InvokeCtrlService("findBySQL", spList);
		if (list != null && !list.isEmpty()) {
			// findBySQL returns a list of rows, each itself a list; the single SUM column sits in
			// the first cell of the first row.
			List li = (List) list.get(0);
			allApplyAmount = (BigDecimal) li.get(0);
		}
		 
		// SQL SUM over no matching rows yields null, which is returned here as zero.
		return allApplyAmount==null?BigDecimal.ZERO:allApplyAmount;
	
	}

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 获取员工的在部门中的职位
	 * @param staffOid 员工OID
	 * @param deptOid 部门OID
	 * @return 结果
	 * @throws BfpException 
	 */
	public FirmPositionVO getFirmPosition(String staffOid,String deptOid) throws BfpException {
		FirmPositionVO position = null;
		// A null staff OID returns null without running any query.
		if(staffOid==null)
			return null;
		if(deptOid!=null){
			String hql = "select po.oid,po.code,po.name from PartTimeInformationVO vo left join vo.partTimePosition po where vo.parent.oid=? and vo.partTimeDepartment.oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid,deptOid},Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if(rs!=null && rs.size()>0){
				Object[] row  = (Object[])rs.get(0);
				// Because of the left join, a row can exist with a null position OID; that case
				// falls through to the main-position lookup below.
				if(row[0]!=null){
					position = new FirmPositionVO();
					position.setOid((String) row[0]);
					position.setCode((String) row[1]);
					position.setName((String) row[2]);
				}
			}
		}
		// Reached when deptOid is null or the department query found no position.
		if(position==null){
			String hql = "select vo.firmPosition.oid,vo.firmPosition.code,vo.firmPosition.name from StaffVO vo where vo.oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid},Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if(rs!=null && rs.size()>0){
				Object[] row  = (Object[])rs.get(0);
				if(row[0]!=null){
					position = new FirmPositionVO();
					position.setOid((String) row[0]);
					position.setCode((String) row[1]);
					position.setName((String) row[2]);
				}
			}
		}
		return position;
	}

}
