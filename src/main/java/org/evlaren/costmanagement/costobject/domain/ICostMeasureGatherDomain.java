/*
 * Extends IHdVoucherDomain with one query returning measure gathers by project oid and stage oid
 * as a raw List.
 */
package org.evlaren.costmanagement.costobject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ICostMeasureGatherDomain extends IHdVoucherDomain {
    
	public  List findCostMeasureGatherByProjectAndStage(String projectoid,String stageoid)throws BfpException ;
	
}
