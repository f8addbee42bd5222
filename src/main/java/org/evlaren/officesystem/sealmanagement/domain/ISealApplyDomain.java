package org.evlaren.officesystem.sealmanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 姓名：印章申请域服务接口
 **/
public interface ISealApplyDomain extends IHdVoucherDomain
{
	//~ ----------------------------------------------------- Methods
	/**根据申请人查询印章申请*/
	public Collection findLikeApply(String apply) throws BfpException;
}
