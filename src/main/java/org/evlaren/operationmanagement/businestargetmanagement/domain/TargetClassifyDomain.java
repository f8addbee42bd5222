/*
 * Basic-data domain for target classifications; its only override, beforeSave, just delegates, so
 * saving follows the GeneralBasicDataDomain checks unchanged.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <p>
 * 任务:指标归类
 * </p>
 */
public class TargetClassifyDomain extends GeneralBasicDataDomain implements ITargetClassifyDomain{

    @Override
    protected void beforeSave(IBfpValueObject valueObject)
		throws BfpException{
	   super.beforeSave(valueObject);
    } 
}
