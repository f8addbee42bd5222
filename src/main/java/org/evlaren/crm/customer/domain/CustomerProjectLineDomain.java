/*
 * Saves and removes customer-project lines. save repeats the template basic-data steps in a fixed
 * order: the property, class and status checks, system and HD properties, beforeSave, the write
 * chosen by oprStatus, status finalisation and afterSave. Outside an in-process activity, a saved
 * line ends with status 3.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.template.vo.IHdBasicDataDetailVO;
import org.evlaren.core.vo.IBfpValueObject;

public class CustomerProjectLineDomain extends HdBasicDataDomain implements
		ICustomerProjectLineDomain {
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		// A null argument throws IllegalArgumentException, not BfpException.
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		} else {
			IHdBasicDataDetailVO hdBasicDataVO = (IHdBasicDataDetailVO) valueObject;
			this.checkProperty(hdBasicDataVO);
			this.checkClass(hdBasicDataVO);
			this.checkStatus(valueObject);
			this.setSystemProperty(hdBasicDataVO);
			// A new record (oprStatus 1) starts at status 2 and moves straight to 3 when there is
			// no activity or it is not in process.
			if (hdBasicDataVO.getOprStatus() == 1) {
				hdBasicDataVO.setStatus((short) 2);
				if (this.getActivity() == null
						|| !this.getActivity().isInProcess()) {
					hdBasicDataVO
							.setStatus((short) 3);
				}
			}

			this.setHdProperty(hdBasicDataVO);
			this.beforeSave(valueObject);
			// 1 inserts the record and then its lines, 2 updates it and saves its lines, 3 deletes
			// it; any other value writes nothing, but the status step below still runs.
			switch (valueObject.getOprStatus()) {
			case 1:
				this.getBfpDao().insert(valueObject);
				this.insertLine(hdBasicDataVO);
				break;
			case 2:
				this.getBfpDao().update(valueObject);
				this.saveLine(hdBasicDataVO);
				break;
			case 3:
				this.getBfpDao().delete(valueObject);
			}

			// Without an in-process activity, status is checked again, written as 3 to storage and
			// set on the object.
			if (this.getActivity() == null
					|| !this.getActivity().isInProcess()) {
				this.checkStatus(valueObject);
				this.updateStatus(valueObject,
						(short) 3);
				valueObject.setStatus((short) 3);
			}

			this.afterSave(valueObject);
			return this.clearOprStatus(hdBasicDataVO);
		}
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		} else {
			// Reloads the stored record by class code and oid, then checks and deletes that copy,
			// while both remove hooks receive the object passed in.
			IHdBasicDataDetailVO hdBasicDataVO = (IHdBasicDataDetailVO) this
					.findByPrimaryKey(valueObject.getMClassValueObjectCode(),
							valueObject.getOid());
			this.checkStatus(hdBasicDataVO);
			this.beforeRemove(valueObject);
			this.getBfpDao().delete(hdBasicDataVO);
			this.afterRemove(valueObject);
		}
	}
}
