/*
 * Extends the voucher domain with two lookups keyed by a ticket's contract. The first sums the
 * invoice amount of status-3 tickets. The second turns the payment-plan rows of the contract's
 * subscribed record into maps of dates and amounts.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.TicketManagementVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

public class TicketManagementDomain   extends PHdVoucherDomain implements ITicketManagementDomain { 
	public static final String FINDPAYPLANBYTICKE = "findPayPlanbyTicke";
	
	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}
	/**
	 * 查询历史开票金额
	 */
	public BigDecimal findHistoricalInvoiceAmount(TicketManagementVO ticketManVo) throws Exception {
		BigDecimal num = null;
		String hql = null;
		// A sum over no matching rows yields null, so zero is returned instead.
		hql = "select  sum(vo.invoiceAmount)  from TicketManagementVO vo where vo.status=3 and vo.contract.oid ='"+ticketManVo.getContract().getOid()+"'" ;
		List list = getBfpDao().findByHQL(hql);	
		if(list.get(0)!=null){
			num= (BigDecimal)list.get(0);
			return num;
		}
		return BigDecimal.ZERO;	
	}
	/**
	* 查询合同对应的付款计划
	*/
	public List findPayPlanbyTicke(TicketManagementVO ticketManVo) throws Exception{
		List rss = new ArrayList(); 
		String hql = null;
		int i = 1;
		// With no contract, an empty list is returned.
		if(ticketManVo.getContract()!=null){
			hql = "from ServiceComeGoBookVO book where book.mclassNameOid='" +
					ticketManVo.getContract().getSubscribeV().getOid()+"'";
			hql += " and book.inExpenseTyep=2 and (book.moneyName.inExpenseProperty in(1,2,3,4,5,81))   order by book.shouldPayMentDate";
			List<ServiceComeGoBookVO> list = (List<ServiceComeGoBookVO>)getBfpDao().findByHQL(hql);
			for (ServiceComeGoBookVO book : list) {
				Map map = new HashMap();
				// Ids start at 1 and follow the order of the rows, which are sorted by due date.
				map.put("id", i++);
				map.put("shouldPayDate", book.getShouldPayMentDate());
				map.put("moneyName", book.getMoneyName());
				map.put("shouldPayMent", book.getShouldPayMent());
				map.put("havePayment", book.getHavePayment());
				// Example: shouldPayMent 1000 and havePayment 400 give an unAmount of 600. Both
				// values must be non-null.
				map.put("unAmount", book.getShouldPayMent().subtract(book.getHavePayment()));
				rss.add(map);
			}
			return rss;
		}		
		return rss;
	}
}
