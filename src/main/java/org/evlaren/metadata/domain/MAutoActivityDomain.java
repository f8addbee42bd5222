/*
 * Runs the forward or reverse business service configured on an auto-executing activity, passing
 * the value object as the single argument. Each method returns the same value object it was given,
 * and a null login or activity returns it without calling any service.
 */
package org.evlaren.metadata.domain;

import java.io.Serializable;

import org.evlaren.common.util.MetadataUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAutoActivity;

/**
 * 自动执行模型DOMAIN
 */
public class MAutoActivityDomain extends MActivityDomain implements Serializable {
	
	/**
	 * 自动执行
	 * 
	 * @param loginNo String
	 * @param mActivity MActivity
	 * @param bsValueObject BfpValueObject
	 * @throws BfpException
	 * @return BfpValueObject
	 */
	public BfpValueObject executeExecBusinessService(String loginNo, MActivity mActivity, BfpValueObject bsValueObject) 
		throws BfpException {
		if(loginNo == null || mActivity == null){
			return bsValueObject;
		}
		// The activity must be an MAutoActivity, otherwise the cast throws ClassCastException.
		MAutoActivity autoActivity = (MAutoActivity) mActivity;
		if (autoActivity != null) {
			Object[] objs = new Object[1];
			objs[0] = bsValueObject;
			// The service's return value is not used; the caller gets back bsValueObject itself.
			MetadataUtils.invokeService(loginNo, autoActivity.getExecBusinessService(), objs);
			return bsValueObject;
		}
		throw new BfpException("自动执行的activity为空！");
	}
	
	/**
	 * 自动执行反向业务服务
	 * 
	 * @param loginNo String
	 * @param mActivity MActivity
	 * @param bsValueObject BfpValueObject
	 * @throws BfpException
	 * @return BfpValueObject
	 */
	public BfpValueObject executeReverseBusinessService(String loginNo, MActivity mActivity, BfpValueObject bsValueObject) 
		throws BfpException {
		if(loginNo == null || mActivity == null){
			return bsValueObject;
		}
		MAutoActivity autoActivity = (MAutoActivity) mActivity;
		if (autoActivity != null) {
			Object[] objs = new Object[1];
			objs[0] = bsValueObject;
			// Same flow as executeExecBusinessService, but invokes the activity's reverse business
			// service.
			MetadataUtils.invokeService(loginNo, autoActivity.getReverseBusinessService(), objs);
			return bsValueObject;
		}
		throw new BfpException("自动执行的activity为空！");
	}

	
	
}
