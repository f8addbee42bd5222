/*
 * Handles contract deposit vouchers: it lists a contract's deposits by status, writes the paid
 * amount, and wraps the submit and validate workflow steps so the ServiceComeGoBook domain locks,
 * unlocks, posts or removes the related come-go records. Each override fetches that domain by name
 * on every call and acts on it before the inherited step, so a failure there stops the step.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;

public class ContractDepositVDomain extends PVoucherWithAttachmentDomain
        implements IContractDepositVDomain {
    public static final String FINDALLRETENTIONPAYLIST = "findAllRetentionPayList";


    /**
     * Matches the contract and status properties and sorts on voucherDate with sort flag 1.
     */
    public List<ContractDepositVVO> findAllRetentionPayList(ContractVO contractVO,short status) throws BfpException{
        return this.getBfpDao().findByProperties(new ContractDepositVVO().getMClassValueObjectCode(),new String[]{"contract","status"},
                new Object[]{contractVO,status},null,new String[]{"voucherDate"},new short[]{1});
    }
    
    /**
     * 根据相应的合同找到对应的所有的质量保证金
     */
	public List<ContractDepositVVO> findAllRetentionPayList(ContractVO contractVO) throws BfpException {
        // The status set 2 and 3 is fixed here, unlike the caller-chosen status of the other
        // overload.
        return this.getBfpDao().findByHQL("from ContractDepositVVO ContractDepositVVO where ContractDepositVVO.contract=? and ContractDepositVVO.status in (2,3)",new Object[]{contractVO});
        
	}

    public ContractDepositVVO updateDeposit(ContractDepositVVO deposit) throws BfpException{
        StringBuffer sb = new StringBuffer("update ContractDepositVVO set paidupOAmount=? where oid=?");
        // Only paidupOAmount is written, matched by oid, without loading the object; other changed
        // fields are not saved.
        this.getBfpDao().executeByHQL(sb.toString(), new Object[]{deposit.getPaidupOAmount(),deposit.getOid()});
        // Always returns null, so callers must keep their own reference to deposit.
        return null;
    }

	//重写一般录入提交方法，在单据提交时锁定往来记录
    @Override
    public void writeSubmit(IBfpValueObject vo) throws BfpException {
    	ServiceComeGoBookDomain serviceComeGoBookDomain=(ServiceComeGoBookDomain) getDomain("ServiceComeGoBook");
	    // A lock failure throws before the inherited submit, leaving the voucher unsubmitted.
	    serviceComeGoBookDomain.locking((IVoucherVO) vo);
        super.writeSubmit(vo);
    }
    /**
   	 * 
   	 * 撤销一般录入提交
   	 * 
   	 * @throws BfpException 
	   */
	@Override
	public void unWriteSubmit (IBfpValueObject valueObject) throws BfpException {
		ServiceComeGoBookDomain serviceComeGoBookDomain=(ServiceComeGoBookDomain) getDomain("ServiceComeGoBook");
		// The cast means any other value object type fails with ClassCastException before the
		// inherited step.
		serviceComeGoBookDomain.unLocking((ContractDepositVVO) valueObject);
		super.unWriteSubmit(valueObject);
	}

    /** 描述：重写审核方法，在审核时解锁往来记录并写入往来账 */
    @Override
    public void writeValidate(IBfpValueObject vo) throws BfpException {
        ContractDepositVVO contractDepositVVO = (ContractDepositVVO) vo;
        
        //解锁当前单据的往来记录
       
        ServiceComeGoBookDomain serviceComeGoBookDomain=(ServiceComeGoBookDomain) getDomain("ServiceComeGoBook");
        // Unlocking precedes posting the entries, and both run before the inherited validate.
        serviceComeGoBookDomain.unLocking(contractDepositVVO);
        
        //插入往来账
        serviceComeGoBookDomain.insertComeGoAfterValidate(contractDepositVVO);
        
        super.writeValidate(vo);
    }

    /** 描述：重写反审核方法，在反审核时删除往来账 */
    @Override
    public void unWriteValidate(IBfpValueObject vo) throws BfpException {
    	//删除往来账
    	ServiceComeGoBookDomain serviceComeGoBookDomain=(ServiceComeGoBookDomain) getDomain("ServiceComeGoBook");
    	// Entries are removed before the inherited step reverses validation.
    	serviceComeGoBookDomain.comeGoRemoveByVoucher(vo);
        super.unWriteValidate(vo);
    }
}
