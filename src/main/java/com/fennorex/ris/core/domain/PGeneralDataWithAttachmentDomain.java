/*
 * Manages general data records that carry attachments. Project operations go to a lazily fetched
 * "projectAbstractDomain" bean, while save, remove and status moves are implemented here. A save
 * checks and fills the object, then dispatches on its operation status to insert or update it with
 * its lines, or to delete it. Outside an active process it then validates. validate, unValidate,
 * cancel and unCancel each check the current status, persist a new status code and copy it onto
 * the object. Each save, remove, update and status method logs its elapsed time at info level.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IPGeneralDataWithAttachmentVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class PGeneralDataWithAttachmentDomain extends GeneralDataWithAttachmentDomain
		implements IPGeneralDataWithAttachmentDomain {
	/**
	 * Logs under the HdBasicDataDomain category, so these entries appear with that class's output
	 * rather than under this class's name.
	 */
	private Logger logger = Logger.getLogger(HdBasicDataDomain.class);

	private IPDomain projectAbstractDomain = null;

	public IPDomain getProjectDomain(){
		// The bean is fetched and initialised with the login only on the first call; later calls
		// reuse it unchanged.
		if(projectAbstractDomain == null){
			projectAbstractDomain= (IPDomain) BeanFactoryUtil._singleton().getBean("projectAbstractDomain");
			projectAbstractDomain.initial(this.getLoginNo());
		}
		return projectAbstractDomain;
	}
	public List findByProject(String mClassCode,
			IProjectVO projectVO)throws BfpException{
		return getProjectDomain().findByProject(mClassCode,projectVO);
	}
	/**
	 * Returns the inherited initial map after the project bean has processed it; the map object is
	 * the same one.
	 */
	public Map initialData(List argumentList) throws BfpException{
		Map initData=super.initialData(argumentList);
		this.processInitialData(initData);
		return initData;
	}
	public Map initProjectData(String mClassCode,IProjectVO projectVO,
			List argumentList)throws BfpException{
		return getProjectDomain().initProjectData(mClassCode,projectVO,argumentList);
	}
	public void processInitialData(Map initialData) throws BfpException{
		getProjectDomain().processInitialData(initialData);
	}

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		// A null argument is rejected before the cast. A non-null object that is not an
		// IPGeneralDataWithAttachmentVO fails the cast with ClassCastException.
		if (valueObject == null)
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		IPGeneralDataWithAttachmentVO pGeneralDataWithAttachmentVO=(IPGeneralDataWithAttachmentVO)valueObject;
		// The checks come before the setters and beforeSave, so the object is filled and the hook
		// runs only after every check has returned.
		this.checkProperty(pGeneralDataWithAttachmentVO);
		this.checkClass(pGeneralDataWithAttachmentVO);
		this.checkStatus(pGeneralDataWithAttachmentVO);
		this.setSystemProperty(pGeneralDataWithAttachmentVO);
		this.setHdProperty(pGeneralDataWithAttachmentVO);
		this.beforeSave(pGeneralDataWithAttachmentVO);
		// oprStatus 1 inserts the record, then its lines, and 2 updates it, then saves its lines.
		// 3 deletes only the record. Any other value writes nothing, yet still goes through
		// validation, afterSave and clearOprStatus.
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			this.insertLine(pGeneralDataWithAttachmentVO);
			break;
		case 2:
			getBfpDao().update(valueObject);
			this.saveLine(pGeneralDataWithAttachmentVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		}
		// Outside a running process each save ends in validate(), which re-checks the status and
		// sets 3. Inside a process the status stays as saved.
		if (!this.getActivity().isInProcess())
			validate(pGeneralDataWithAttachmentVO);
		afterSave(valueObject);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		// afterSave sees the object with its operation status still set; the caller receives what
		// clearOprStatus returns.
		return this.clearOprStatus(pGeneralDataWithAttachmentVO);
	}

	/**
	 * Saves elements in list order through the single-object save, so each is checked and
	 * validated on its own. An exception propagates at once and later elements are not attempted.
	 * An empty list yields an empty result.
	 */
	public List save(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObjects == null)
			throw new IllegalArgumentException(
					"the value objcet set must not be null!");
		List result = new ArrayList();
		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(save(bfpValueObject));
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + valueObjects.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		// Checks and deletes the stored copy found by class code and oid, not the passed object.
		// The status check therefore sees persisted state, while the hooks still get the caller's
		// object.
		IPGeneralDataWithAttachmentVO hdBasicDataVO = (IPGeneralDataWithAttachmentVO) this
				.findByPrimaryKey(valueObject
						.getMClassValueObjectCode(), valueObject
						.getOid());
		this.checkStatus(hdBasicDataVO);
		this.beforeRemove(valueObject);
		getBfpDao().delete(hdBasicDataVO);
		this.afterRemove(valueObject);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		// Unlike save(List), an empty list is rejected here with the same exception as null.
		if (valueObjects == null || valueObjects.isEmpty())
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		Iterator it = valueObjects.iterator();
		while (it.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			remove(bfpValueObject);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + (valueObjects == null ? null
					: valueObjects.toString()) + ") " + "started at "
							+ startTime + " ended at " + endTime
							+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Reads back the stored record for the object's class code and oid and returns it; the
	 * argument's fields are not written here. A null argument throws NullPointerException.
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = findByPrimaryKey(valueObject
				.getMClassValueObjectCode(), valueObject.getOid());
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return bfpValueObject;
	}
	
	/**
	 * Checks the current status, persists 3 through updateStatus, then sets 3 on the object so the
	 * returned object matches storage. unCancel sets the same code.
	 */
	public IPGeneralDataWithAttachmentVO validate(IPGeneralDataWithAttachmentVO basicDataVO)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (basicDataVO == null)
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
		this.checkStatus(basicDataVO);
		updateStatus(basicDataVO, (short) 3);
		basicDataVO.setStatus((short) 3);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(VoucherVO=" + basicDataVO.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return basicDataVO;
	}
	
	/**
	 * Same steps as validate, with status 2.
	 */
	public IPGeneralDataWithAttachmentVO unValidate(IPGeneralDataWithAttachmentVO basicDataVO)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (basicDataVO == null)
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
		this.checkStatus(basicDataVO);
		updateStatus(basicDataVO, (short) 2);
		basicDataVO.setStatus((short) 2);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(VoucherVO=" + basicDataVO.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return basicDataVO;
	}

	/**
	 * Same steps with status 7; unCancel then moves such an object to 3, the code validate sets.
	 */
	public IPGeneralDataWithAttachmentVO cancel(
			IPGeneralDataWithAttachmentVO basicDataVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (basicDataVO == null)
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		this.checkStatus(basicDataVO);
		updateStatus(basicDataVO, (short) 7);
		basicDataVO.setStatus((short) 7);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BasicDataVO=" + basicDataVO.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return basicDataVO;
	}

	public IPGeneralDataWithAttachmentVO unCancel(
			IPGeneralDataWithAttachmentVO basicDataVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (basicDataVO == null)
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		this.checkStatus(basicDataVO);
		updateStatus(basicDataVO, (short) 3);
		basicDataVO.setStatus((short) 3);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BasicDataVO=" + basicDataVO.toString()
					+ ") " + "started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return basicDataVO;
	}

}
