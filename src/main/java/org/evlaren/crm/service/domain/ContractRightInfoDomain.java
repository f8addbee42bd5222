/*
 * Handles contract right-transfer headers. Before a save, each detail line goes through
 * constructValueObject and setSystemProperty, and with operation status 2 the stored lines under
 * the header are deleted before the inherited beforeSave runs. checkHasRighted counts transfer
 * records for a sale contract.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractRightInfoLineVO;
import org.evlaren.crm.service.vo.ContractRightInfoVO;

public class ContractRightInfoDomain extends PGeneralHdDomain implements IContractRightInfoDomain{
	
	/**
	 * Service name string equal to the checkHasRighted method's name.
	 */
	public static final String SERVICE_CHECHASRIGHTED = "checkHasRighted";
	
	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		ContractRightInfoVO cri = (ContractRightInfoVO)vo;
		vo = processDetailVO(cri);
		// processDetailVO hands back the same header, so cri and vo are one object when the old
		// lines are deleted.
		if(vo.getOprStatus() == 2){
			deleteDetail(cri);
		}
		super.beforeSave(vo);
	}

	private ContractRightInfoVO processDetailVO(ContractRightInfoVO vo)throws BfpException {
		vo = processCRILDetailVO(vo);
		return vo;
	}
	
	private ContractRightInfoVO processCRILDetailVO(ContractRightInfoVO vo)throws BfpException {
		// A null header or a null line collection is returned unchanged.
		if (vo == null || vo.getContractRightInfoLine() == null)
			return vo;

		Iterator it = vo.getContractRightInfoLine().iterator();
		while (it.hasNext()) {
			ContractRightInfoLineVO lineVO = (ContractRightInfoLineVO) it.next();
			lineVO = (ContractRightInfoLineVO) constructValueObject(lineVO);
			setSystemProperty(lineVO);
		}

		return vo;
	}

	private void deleteDetail(ContractRightInfoVO vo)throws BfpException {
		getBfpDao().deleteByProperties(new ContractRightInfoLineVO().getMClassValueObjectCode(), 
				new String[] { "parent" },new Object[]{vo}, null);
	}
	/**
	 * 检查合同是否已登陆商品房转移登记
	 */
	public Object[] checkHasRighted(SaleContractVO vo)throws SysException{
		List temp = null;
		// Returns the record count for the contract as a one-element array; an empty result gives
		// {0}, and two matches give {2}.
		StringBuffer hql = new StringBuffer("select count(foid) from ContractRightInfoVO vo where vo.contract=? ");
		temp = getBfpDao().findByHQL(hql.toString(), new Object[]{vo});
		Object [] result = new Object[1];
		if (temp != null && temp.size() > 0){
			result[0] = ((Number) temp.get(0)).intValue();
		}
		else{
			result[0] = 0;
		}
		return result;
	}
	
}
