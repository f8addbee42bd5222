/*
 * Domain service for seal applications. It inherits voucher handling, passes header-property
 * setting and line saving to a shared hdDomain bean, and adds a search by applicant name.
 */
package org.evlaren.officesystem.sealmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

/**
 * 姓名：印章申请域服务类
 **/
public class SealApplyDomain extends PHdVoucherDomain implements ISealApplyDomain
{

	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	// ~ ----------------------------------------------------- property hdDomain
	private IHdDomain hdDomain;
	
	public IHdDomain getHdDomain()
	{
		
		// Looks the bean up only on first use and caches it, so later calls reuse the same
		// instance.
		if (hdDomain == null)
		{
			hdDomain = (IHdDomain) BeanFactoryUtil._singleton().getBean(
					"hdDomain");
		}

		return hdDomain;
	}
	
	//~ ----------------------------------------------------- Methods
	/**
	 * 暂存
	 */
	 public IBfpValueObject tempSave(IBfpValueObject valueObject)
	            throws BfpException
	 {
		 return super.tempSave(valueObject);
	 }
	
	public void setHdProperty(IHdVO hdVO) throws BfpException
	{
		getHdDomain().setHdProperty(hdVO);
	}


	public void saveLine(IHdVO hdVO) throws BfpException
	{
		getHdDomain().saveLine(hdVO);
	}
	

	
	 public Collection findLikeApply(String applyMan) throws BfpException
	 {
		 
		 String hql = "from SealApplyVO"
				 +" sa where sa.applyMan.name"
				 +" like ?"  ;
		 
		// The % is appended so the match is a prefix: "Li" finds every applicant whose name starts
		// with "Li". A null argument becomes the literal text "null%".
		return getBfpDao().findByHQL(hql,new Object[]{applyMan+"%"});
	 }

}
