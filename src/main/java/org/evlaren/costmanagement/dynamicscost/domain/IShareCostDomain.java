/*
 * Domain contract for the operations run on an IShareObject. They check its properties, prepare
 * amounts, and submit, write or remove amounts. They also insert or remove share data, write the
 * should-cost, update share status and build warning text for a cost project type. Every method
 * except setShareLoginNo declares BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public interface IShareCostDomain extends IBfpDomain {

	/**
	 * Returns an IBfpValueObject, and is the only operation on a share object that gives back a
	 * value other than a String.
	 */
	public IBfpValueObject beforeHandleAmount(IShareObject shareObj)
			throws BfpException;

	public void submitAmount(IShareObject shareObj) throws BfpException;

	public void removeAmount(IShareObject shareObj) throws BfpException;

	public void checkProperty(IShareObject shareObj) throws BfpException;

	public void insertShareData(IShareObject shareObj) throws BfpException;

	public void removeShareData(IShareObject shareObj) throws BfpException;

	public String checkWarnInfo(IShareObject shareObj, String costProjectType)
			throws BfpException;

	public void writeShouldCost(IShareObject shareObj) throws BfpException;

	public void updateShareStatus(IShareObject shareObj) throws BfpException;
	
	/**
	 * The hasPayStatus flag is passed to the amount write; the other operations take only the
	 * share object.
	 */
	public void writeAmount(IShareObject shareObj, boolean hasPayStatus) throws BfpException;
	
	public void setShareLoginNo(String getPayOid);
}
