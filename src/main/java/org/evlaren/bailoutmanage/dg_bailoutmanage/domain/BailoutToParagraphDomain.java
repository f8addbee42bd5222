/*
 * Queries and checks receipt vouchers recorded against a contract. findToByCon loads the
 * contract's status-3 receipts by date. findBalanceByCon and findBalanceByConCheck narrow that
 * list to receipts whose amount minus backAmount is not zero, and the second also refuses a
 * contract with no receipts. sumBalance adds up the remaining balances and rejects a negative one.
 * beforeSave keeps the running total of receipts within the contract's credit amount before
 * handing over to the base save.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;

public class BailoutToParagraphDomain extends HdVoucherDomain implements
		IBailoutToParagraphDomain {

	public Collection findBalanceByCon(BailoutContractVO bailoutContract)
			throws BfpException {
		List<BailoutToParagraphVO> list = this.findToByCon(bailoutContract,"asc");
		BailoutToParagraphVO bailoutToParagraphVO;
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			bailoutToParagraphVO = (BailoutToParagraphVO) iterator.next();
			BigDecimal amount=bailoutToParagraphVO.getAmount();
			
			// A null amount keeps the receipt, and a null backAmount counts as zero, so 100 less
			// 100 is removed and 100 less 40 stays. The fetched list itself is changed and
			// returned.
			if(amount!=null){
				BigDecimal value=amount.subtract(bailoutToParagraphVO.getBackAmount()==null?BigDecimal.ZERO:bailoutToParagraphVO.getBackAmount());
				if(value.compareTo(BigDecimal.ZERO)==0)
					iterator.remove();
			}
				
		}
		return list;
	}

	
	public Collection findBalanceByConCheck(BailoutContractVO bailoutContract) throws BfpException{
		List<BailoutToParagraphVO> list = this.findToByCon(bailoutContract,"asc");
		// Only an empty query result throws; if every receipt is later filtered out for a zero
		// balance, an empty list is returned instead.
		if(list==null||list.size()==0)
			throw new BfpException("该融资合同尚未到款！");
		BailoutToParagraphVO bailoutToParagraphVO;
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			bailoutToParagraphVO = (BailoutToParagraphVO) iterator.next();
			BigDecimal amount=bailoutToParagraphVO.getAmount();
			
			if(amount!=null){
				BigDecimal value=amount.subtract(bailoutToParagraphVO.getBackAmount()==null?BigDecimal.ZERO:bailoutToParagraphVO.getBackAmount());
				if(value.compareTo(BigDecimal.ZERO)==0)
					iterator.remove();
			}
				
		}
		return list;		
	}
	
	public List<BailoutToParagraphVO> findToByCon(BailoutContractVO bailoutContract,String order) throws SysException{
			// only a known sort direction goes into the query
			String  hql = "from BailoutToParagraphVO where bailoutContract=? and status=3 Order By date "+("desc".equalsIgnoreCase(order)?"desc":"asc");
			List<BailoutToParagraphVO> list = this.getBfpDao().findByHQL(hql, new Object[]{bailoutContract});
			return list;
	}

	
	public BigDecimal sumBalance(List list) throws BfpException {
		BigDecimal sumBalance=BigDecimal.ZERO;
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				BailoutToParagraphVO bailToVo = (BailoutToParagraphVO) iterator
						.next();
				// Nulls count as zero, so receipts (100, 40) and (50, null) sum to 60 + 50 = 110;
				// a null list gives zero.
				BigDecimal amount=bailToVo.getAmount()==null?BigDecimal.ZERO:bailToVo.getAmount();
				BigDecimal backAmount=bailToVo.getBackAmount()==null?BigDecimal.ZERO:bailToVo.getBackAmount();
				BigDecimal balance=amount.subtract(backAmount);
				if(balance.compareTo(BigDecimal.ZERO)==-1){
					throw new BfpException("到款编号为："+bailToVo.getVoucherID()+"的数据出现负数到款余额，数据出现问题请联系管理员进行维护数据！");
				}
				sumBalance=sumBalance.add(balance);
			}
			return sumBalance;
		} else {
			return sumBalance;
		}
	}
	
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
				
				BailoutToParagraphVO bbcvo= (BailoutToParagraphVO)super.validate(voucherVO);
							
				return bbcvo;
	}

	
	/**
	 * Rejects the save when this receipt plus other receipts of the contract in status 2 or 3
	 * total more than the credit amount.
	 */
	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		BailoutToParagraphVO vo=(BailoutToParagraphVO)valueObject;
		// This voucher is excluded by oid, and its own amount is added to the existing total
		// before the comparison.
		String hql="select sum(vo.amount) from BailoutToParagraphVO vo where vo.status in (?,?) and vo.bailoutContract.oid=? and vo.oid<>?";
		List rs=this.getBfpDao().findByHQL(hql, new Object[]{(short)2, (short)3,vo.getBailoutContract().getOid(),vo.getOid()});
		// sum is null when no other receipt matches, and is then taken as zero.
		if(rs!=null){
			BigDecimal sum=(BigDecimal)rs.get(0);
			sum=sum==null?BigDecimal.ZERO:sum;
			sum=sum.add(vo.getAmount()==null?BigDecimal.ZERO:vo.getAmount());
				// Equality passes: 700 already received plus 400 here against a credit of 1000
				// gives 1100 and throws, while 600 plus 400 passes.
				if(sum.compareTo(vo.getBailoutContract().getCreditAmount())>0){
					throw new BfpException("累计到款金额("+sum+")必须<=合同授信金额("+vo.getBailoutContract().getCreditAmount()+")！");
				}	
		}
		// The base save steps run only once the limit check has passed.
		super.beforeSave(valueObject);
	}
}
