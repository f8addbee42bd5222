/*
 * Contract for a voucher domain with attachments. It adds two project lookups of cost measures,
 * one narrowed by stage oid, and an import that builds a CostMeasureVO from row data plus line and
 * product metaclasses.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.metadata.core.MClass;

public interface ICostMeasureDomain extends IPVoucherWithAttachmentDomain {
	
	public List findCostMeasureByProjectAndStage(String projectoid,String stageoid) throws BfpException;
	
	
	public List findCostMeasureByProject(String projectoid)throws SysException;

	/**
	 * Takes the same arguments as FinalECostDomain.importFinalCostFromExcel but may throw
	 * BfpException.
	 */
	public CostMeasureVO importFinalCostFromExcel(IBfpValueObject valueObject,MClass lineClass,MClass productClass, List datas) throws BfpException;
}
