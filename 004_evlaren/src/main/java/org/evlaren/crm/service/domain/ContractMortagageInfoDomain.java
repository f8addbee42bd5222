package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoLineVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoVO;

/**
 * Domain for contract mortgage registration headers; it keeps the detail lines in step with the
 * header when it is saved.
 */
public class ContractMortagageInfoDomain extends PGeneralHdDomain implements IContractMortagageInfoDomain{
	
	public static final String SERVICE_CHECHASLOAD = "checkHasLoad";
	
	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO)vo;
		vo = processDetailVO(cmi);
		// An operation status of 2 removes every stored line whose parent is this header before
		// the save continues, so the lines sent with the header take their place.
		if(vo.getOprStatus() == 2){
			deleteDetail(cmi);
		}
		// This receives the header after its lines were prepared, so the base save sees their
		// system properties already set.
		super.beforeSave(vo);
	}

	private ContractMortagageInfoVO processDetailVO(ContractMortagageInfoVO vo)throws BfpException {
		vo = this.processCMILDetailVO(vo);
		return vo;
	}
	
	private void deleteDetail(ContractMortagageInfoVO vo)throws BfpException {
		getBfpDao().deleteByProperties(new ContractMortagageInfoLineVO().getMClassValueObjectCode(), 
				new String[] { "parent" },new Object[]{vo}, null);
	}
	
	private ContractMortagageInfoVO processCMILDetailVO(ContractMortagageInfoVO vo)throws BfpException {
		// With no header or no line collection, nothing is prepared and the value passes through
		// unchanged.
		if (vo == null || vo.getContractMortagageInfoLine() == null)
			return vo;

		Iterator it = vo.getContractMortagageInfoLine().iterator();
		while (it.hasNext()) {
			ContractMortagageInfoLineVO lineVO = (ContractMortagageInfoLineVO) it.next();
			// The object constructValueObject returns is only local; setSystemProperty acts on it,
			// and the list keeps the original element.
			lineVO = (ContractMortagageInfoLineVO) constructValueObject(lineVO);
			setSystemProperty(lineVO);
		}

		return vo;
	}
	/**
	 * 检查合同是否已登陆抵押
	 */
	public Object[] checkHasLoad(SaleContractVO vo)throws SysException{
		List temp = null;
		StringBuffer hql = new StringBuffer("select count(foid) from ContractMortagageInfoVO vo where vo.contract=? ");
		// The count is matched on the contract object bound to the single parameter.
		temp = getBfpDao().findByHQL(hql.toString(), new Object[]{vo});
		Object [] result = new Object[1];
		// An empty or null result is read as zero, so callers always get one Integer in slot 0.
		if (temp != null && temp.size() > 0){
			result[0] = ((Number) temp.get(0)).intValue();
		}
		else{
			result[0] = 0;
		}
		return result;
	}
}
