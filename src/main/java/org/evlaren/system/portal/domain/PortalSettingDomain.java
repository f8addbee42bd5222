/*
 * Persists portal setting value objects. It fills system properties and runs the before-save hook,
 * then inserts, updates or deletes through the DAO according to the operation status. It then runs
 * the after-save hook, logs the elapsed time at info level and returns the object with its status
 * cleared.
 */
package org.evlaren.system.portal.domain;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class PortalSettingDomain extends GeneralDataDomain {

	private Logger logger = Logger.getLogger(PortalSettingDomain.class);
	
	public PortalSettingDomain (){
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.evlaren.core.template.domain.GeneralDataDomain#save(org.evlaren.core.vo.IBfpValueObject)
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		setSystemProperty(valueObject);
		beforeSave(valueObject);
		// Status 1 inserts, 2 updates and 3 deletes; any other status writes nothing, yet
		// afterSave still runs and the status is still cleared.
		switch (valueObject.getOprStatus()) {
			case 1:
				getBfpDao().insert(valueObject);				
				break;
			case 2:
				getBfpDao().update(valueObject);
				break;
			case 3:
				// Delete works on the record reloaded by class code and oid, not on the incoming
				// object.
				IBfpValueObject tmpVO = getBfpDao().findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
				getBfpDao().delete(tmpVO);				
				break;
			default:
		}
		afterSave(valueObject);
		if(logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject="+valueObject.toString()+") started at "+startTime+" ended at "+endTime+" total process "+(endTime-startTime)+"ms.");
		}
		return clearOprStatus(valueObject);
	}

}
