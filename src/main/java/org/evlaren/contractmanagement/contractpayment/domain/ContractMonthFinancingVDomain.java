/*
 * Manages monthly contract financing plans kept in numbered releases such as "V 1.0". It sums a
 * contract's payment plan amounts in status 2 or 3 with SQL, reports whether a department already
 * has a plan for the same year, month and release outside status 7, and, once a later release
 * validates, cancels the plan one tenth of a version lower through the inherited cancel step.
 * Validating "V 1.0" cancels nothing.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractpayment.vo.ContractMonthFinancingVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class ContractMonthFinancingVDomain extends PVoucherWithAttachmentDomain
        implements IContractMonthFinancingVDomain {

    /**
     * Only casts to ContractMonthFinancingVVO before the inherited checks, so another value object
     * type fails with ClassCastException.
     */
    @Override
    protected void beforeSave(IVoucherVO vo) throws BfpException {
        ContractMonthFinancingVVO contractMonthFinancingV = (ContractMonthFinancingVVO) vo;        
        
        super.beforeSave(contractMonthFinancingV);
    }

    private ContractMonthFinancingVVO processDetailVO(
            ContractMonthFinancingVVO vo) throws BfpException {
        return vo;
    }
    
    private ContractMonthFinancingVVO processLineDetailVO(
            ContractMonthFinancingVVO vo) throws BfpException {
        return vo;
    }
    
    private void deleteDetail(ContractMonthFinancingVVO vo) throws BfpException {

    }

	public BigDecimal findPaymentAmountBycontract(ContractVO contract) throws BfpException {
		BigDecimal amount =BigDecimal.ZERO;
		String sql = "select sum(vo.fpaymentPlanOAmount) from TCONTRACTPAYMENTPLANV vo where vo.fstatus in (2,3) and vo.FCONTRACT='"+contract.getOid()+"'";
		// Each result row is a List whose first column holds the sum.
		List list = this.getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()>0){
			List li =null;
			for(int i=0;i<list.size();i++){
				li =(List)list.get(i);
				if(li!=null&&li.size()>0&&li.get(0)!=null){
					// The last row with a non-null first column wins; if no plan matches, the sum
					// is null and ZERO is returned.
					amount=new BigDecimal(li.get(0).toString());
				}
			}
			return amount;
		}
		return amount;
	}

	/**
	 * 查询该部门当月是否已存在相同版本且未作废的资金计划.
	 */
	public boolean findListByMonthFinancingVO(ContractMonthFinancingVVO contractMonthFinancingVVO) throws SysException {
		boolean flag = false;
		List list = new ArrayList();
		String hql="";
		// Returns false without querying when the plan, its department or its release is null.
		if(contractMonthFinancingVVO!=null&&contractMonthFinancingVVO.getDepartment()!=null&&contractMonthFinancingVVO.getRelease()!=null){
			hql="from ContractMonthFinancingVVO vo where vo.department.oid=? and vo.year=? and vo.month=? and vo.release=? and vo.status!=7";
			list=this.getBfpDao().findByHQL(hql, new Object[]{contractMonthFinancingVVO.getDepartment().getOid(),Integer.valueOf(contractMonthFinancingVVO.getYear()),Integer.valueOf(contractMonthFinancingVVO.getMonth()),contractMonthFinancingVVO.getRelease()});
			if(list!=null&&list.size()>0){
				flag=true;
			}
		}
		return flag;
	}

	public void updateOldObject(IBfpValueObject vo) throws BfpException {
		// A null value object is ignored; otherwise it is updated as given.
		if(vo!=null){
			this.getBfpDao().update(vo);
		}
	}

	/**
	 * 审核时作废上一版本的资金计划
	 */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    	// Inherited validation runs first, so the older release is cancelled only after this plan
    	// validates.
    	super.writeValidate(valueObject);
		ContractMonthFinancingVVO financingVVO=(ContractMonthFinancingVVO) valueObject;
		// The comparison ignores case, so "v 1.0" also skips cancelling.
		if(!("V 1.0").equalsIgnoreCase(financingVVO.getRelease())){
			this.updateOldProjectPlan(financingVVO, true);
		}
	}
	    
	    
	/**
	 * Cancels the first plan with the same company, department, year and month at the previous
	 * release when isValidate is true, otherwise uncancels it; nothing happens when none exists.
	 */
	private void updateOldProjectPlan(ContractMonthFinancingVVO financingVVO, boolean isValidate) throws BfpException {
		ContractMonthFinancingVVO oldVo=null;
		String hql="";
		List<ContractMonthFinancingVVO> list=new ArrayList<ContractMonthFinancingVVO>();
		int newVersionNum=0;
		// Takes the text after the first space, so "V 1.1" gives 1.1, scaled by 10 to 11 and then
		// decremented to 10; text that does not parse throws NumberFormatException.
		float version=Float.parseFloat(financingVVO.getRelease().substring(financingVVO.getRelease().indexOf(" ")+1,financingVVO.getRelease().length()))*10;
		version=version-1;
		hql="from ContractMonthFinancingVVO where company=? and department=?  and year=? and month=? and  release=?";
		// Dividing by 10 rebuilds the label, so 10 becomes "V 1.0", which must match the stored
		// release exactly.
		list=this.getBfpDao().findByHQL(hql,new Object[]{financingVVO.getCompany(),financingVVO.getDepartment(),financingVVO.getYear(),financingVVO.getMonth(),"V "+(version/10)});
		if(list!=null&&list.size()>0){
			oldVo=list.get(0);
			if(isValidate){
				this.cancel(oldVo);
			}else{
				this.unCancel(oldVo);
			}
		}	
	}

}
