/*
 * Extends IPGeneralBasicDataDomain with three SaleThreadVO operations: transfer, saving status,
 * and lookup by value and type.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleThreadVO;

/**
 * 回访明细 领域接口
 * 
 * 
 */
public interface ISaleThreadDomain extends IPGeneralBasicDataDomain {

	/**
	 * Both update methods return a SaleThreadVO for the caller to continue with.
	 */
	public SaleThreadVO transferOpporunity(SaleThreadVO saleThreadVO) throws BfpException;
	
	public SaleThreadVO saveThreadStatus(SaleThreadVO saleThreadVO) throws BfpException;

	/**
	 * Returns a raw List, with type choosing how value is matched.
	 */
	public List queryInfoByVaule(String value,int type) throws BfpException;

}
