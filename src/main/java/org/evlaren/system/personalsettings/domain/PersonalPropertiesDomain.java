/*
 * Persists personal properties records, each a header whose detail rows sit in the
 * "personalPropertiesDetail" line. save runs the inherited checks and system-property setup,
 * writes the header by its operation status (1 insert, 2 update, 3 delete), then passes the rows
 * to saveLine, which writes each row by its own status and drops deleted rows. Outside a workflow
 * process, save then sets the record status to 3 through validate. The list overloads loop over
 * the single-object versions.
 */
package org.evlaren.system.personalsettings.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.VoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;

public class PersonalPropertiesDomain extends GeneralDataWithAttachmentDomain implements IPersonalPropertiesDomain {

	/**
	 * Logs under VoucherDomain's category, so these timing lines appear with that class's log
	 * output.
	 */
	private Logger logger = Logger.getLogger(VoucherDomain.class);

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (bfpValueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}

		/*
		 * 属性校验
		 */
		checkProperty(bfpValueObject);

		/*
		 * 数据类型校验
		 */
		checkClass(bfpValueObject);

		/*
		 * 校验当前单据的状态
		 */
		checkStatus(bfpValueObject);

		/*
		 * 系统属性设置
		 */
		setSystemProperty(bfpValueObject);

		// Statuses other than 1, 2 and 3 skip all DAO writes but still run afterSave, validate and
		// clearOprStatus.
		switch (bfpValueObject.getOprStatus()) {

		case 1: {
			HdVO hdVO = (HdVO) bfpValueObject;
			// With no detail rows, nothing is written and the object returns at once, skipping
			// afterSave, validation, logging and clearOprStatus, so its operation status stays as
			// it came in.
			if(hdVO.getLine("personalPropertiesDetail")==null ||hdVO.getLine("personalPropertiesDetail").isEmpty()){
				return bfpValueObject;
			}
			getBfpDao().insert(bfpValueObject);
			saveLine(hdVO.getLine("personalPropertiesDetail"));
			break;
		}
			
		case 2: {
			HdVO hdVO = (HdVO) bfpValueObject;
			if(hdVO.getLine("personalPropertiesDetail")==null ||hdVO.getLine("personalPropertiesDetail").isEmpty()){
				return bfpValueObject;
			}
			getBfpDao().update(bfpValueObject);
			saveLine(hdVO.getLine("personalPropertiesDetail"));
			break;
		}
		// Deletion removes only the header through the DAO; detail rows are not walked here.
		case 3:
			getBfpDao().delete(bfpValueObject);
			break;
		}

		afterSave(bfpValueObject);

		/*
		 * 确认是不是在工作流中存盘，如果不是那么调用校验方法
		 */
		if (!getActivity().isInProcess()) {
			validate(bfpValueObject);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + bfpValueObject.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}

		return clearOprStatus(bfpValueObject);
	}
	
	public void validate(IBfpValueObject bfpValueObject) throws BfpException {

		/*
		 * 检查状态后将状态更新为 3
		 */
		checkStatus(bfpValueObject);
		// Writes status 3 to storage and mirrors it on the object, so the caller sees the new
		// status without reloading.
		updateStatus(bfpValueObject, (short) 3);
		bfpValueObject.setStatus((short) 3);
	}



	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (bfpValueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}

		checkStatus(bfpValueObject);

		beforeRemove(bfpValueObject);

		getBfpDao().delete(bfpValueObject);

		// Set after the DAO delete, so afterRemove sees the object flagged as deleted.
		bfpValueObject.setOprStatus((short) 3);

		afterRemove(bfpValueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + bfpValueObject.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	public void remove(List bfpValueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (bfpValueObjects == null || bfpValueObjects.isEmpty()) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}

		Iterator it = bfpValueObjects.iterator();
		while (it.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			// Each object goes through its own checks and hooks; an exception stops the loop with
			// the earlier objects already removed.
			remove(bfpValueObject);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + (bfpValueObjects == null ? null : bfpValueObjects.toString())
					+ ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime)
					+ "ms.");
		}
	}

	/**
	 * No initial data is offered; callers get null, not an empty list.
	 */
	public List initialData() throws BfpException {
		return null;
	}

	public List save(List bfpValueObjects) throws BfpException {
		List returnList = null;
		long startTime = System.currentTimeMillis();

		// An empty list passes this check and yields an empty result list in input order.
		if (bfpValueObjects == null) {
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}

		returnList = new ArrayList();

		Iterator it = bfpValueObjects.iterator();
		while (it.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			returnList.add(save(bfpValueObject));
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + bfpValueObjects.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}

		return returnList;
	}

	/**
	 * Performs no write of its own: it looks up the stored record by the object's class code and
	 * oid and returns that, so changed fields on the argument are not persisted here.
	 */
	public IBfpValueObject update(IBfpValueObject bfpValueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject returnBfpValueObject = null;
		returnBfpValueObject = findByPrimaryKey(bfpValueObject.getMClassValueObjectCode(),
				bfpValueObject.getOid());

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + bfpValueObject.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}

		return returnBfpValueObject;
	}

	private void saveLine(Collection detailList) throws BfpException {
		// A null or empty line collection returns without touching the DAO.
		if (detailList == null || detailList.size() <= 0) {
			return;
		}

		Iterator it = detailList.iterator();
		while (it.hasNext()) {
			IDetailValueObject detail = (IDetailValueObject) it.next();

			switch (detail.getOprStatus()) {
			case 1: {

				// Rows arriving without an oid get a generated one before insert, using the
				// domain's current connection.
				if (detail.getOid() == null || StringUtils.isEmpty(detail.getOid()))
					detail.setOid(ObjectIdGenerator.generateId(getConnection()));

				super.getBfpDao().insert(detail);
				break;
			}

			case 2:
				super.getBfpDao().update(detail);
				break;
			case 3:
				super.getBfpDao().delete(detail);
				break;
			}

			/*
			 * 递归保存行数据
			 */
			saveLine(detail);
		}

		/*
		 * 清理已删除的行
		 */
		it = detailList.iterator();
		// The second pass removes rows whose status is 3 from the live collection, so the header
		// carries only surviving rows; statuses 1, 3, 2 cause insert, delete and update, and then
		// the list keeps the first and third. The collection must support Iterator.remove.
		while (it.hasNext()) {
			IDetailValueObject detail = (IDetailValueObject) it.next();
			switch (detail.getOprStatus()) {
			case 3:
				it.remove();
			}
		}
	}
}
