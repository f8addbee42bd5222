/*
 * Persists personal-property template records and their detail lines through the DAO. save runs
 * the property, class and status checks, stamps system properties, and then inserts, updates or
 * deletes by the operation status. It then runs afterSave, marks the record as status 3 through
 * validate when the activity is not in a process, and logs the elapsed time. The list forms of
 * save and remove call the single-object methods in input order. saveLine writes each detail line
 * by its status and drops removed lines from the collection. It then rejects remaining template
 * lines whose property code or name is empty or repeated.
 */
package org.evlaren.system.personalsettings.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.VoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesTemplateDetailVO;

public class PersonalPropertiesTemplateDomain extends
		GeneralDataWithAttachmentDomain implements
		IPersonalPropertiesTemplateDomain {
	/**
	 * Log output from this class goes to the VoucherDomain logger category, not to one named after
	 * this class.
	 */
	private Logger logger = Logger.getLogger(VoucherDomain.class);

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		// All checks run before setSystemProperty and the DAO write, so a failed check leaves
		// nothing written.
		checkProperty(valueObject);
		checkClass(valueObject);
		checkStatus(valueObject);
		setSystemProperty(valueObject);
		// Status 1 inserts, 2 updates and 3 deletes. Any other value skips the DAO write but still
		// reaches afterSave, validate and clearOprStatus.
		switch (valueObject.getOprStatus()) {
		case 1:
			// The cast means inserts and updates need an HdVO; any other type throws
			// ClassCastException before the DAO call.
			HdVO hdVO = (HdVO) valueObject;
			getBfpDao().insert(valueObject);
			break;
		case 2:
			hdVO = (HdVO) valueObject;
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		}
		afterSave(valueObject);
		// Objects saved while the activity is in a process keep their current status instead of
		// being moved to 3.
		if (!getActivity().isInProcess()) {
			this.validate(valueObject);
		}
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			this.logger.info(new StringBuilder().append("Param(BfpValueObject=")
					.append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return clearOprStatus(valueObject);
	}

	/**
	 * The status is written through updateStatus first and then mirrored on the in-memory object,
	 * so the caller sees the stored value.
	 */
	public void validate(IBfpValueObject valueObject) throws BfpException {
		checkStatus(valueObject);
		updateStatus(valueObject, (short) 3);
		valueObject.setStatus((short) 3);
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		checkStatus(valueObject);
		beforeRemove(valueObject);
		getBfpDao().delete(valueObject);
		// Marking the object as deleted before afterRemove lets that hook and the caller treat it
		// as removed.
		valueObject.setOprStatus((short) 3);
		afterRemove(valueObject);
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			this.logger.info(new StringBuilder().append("Param(BfpValueObject=")
					.append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
	}

	/**
	 * Unlike save(List), an empty list is rejected here. Elements are removed one at a time, so an
	 * exception stops the loop at the failing element.
	 */
	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if ((valueObjects == null) || (valueObjects.isEmpty()))
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		Iterator iterator = valueObjects.iterator();
		while (iterator.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) iterator.next();
			remove(bfpValueObject);
		}
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			this.logger.info(new StringBuilder().append("Param(BfpValueObjects=")
					.append(valueObjects.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
	}

	/**
	 * No initial rows are supplied; callers receive null rather than an empty list.
	 */
	public List initialData() throws BfpException {
		return null;
	}

	/**
	 * An empty list yields an empty result, and results keep the input order.
	 */
	public List save(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObjects == null)
			throw new IllegalArgumentException(
					"the value objcet set must not be null!");
		List result = new ArrayList();
		Iterator iterator = valueObjects.iterator();
		IBfpValueObject bfpValueObject = null;
		while (iterator.hasNext()) {
			bfpValueObject = (IBfpValueObject) iterator.next();
			result.add(save(bfpValueObject));
		}
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			this.logger.info(new StringBuilder().append("Param(BfpValueObjects=")
					.append(valueObjects.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return result;
	}

	/**
	 * Nothing is written here. The stored copy is reloaded by class code and oid and returned, so
	 * edits on the argument are not persisted by this method.
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = findByPrimaryKey(
				valueObject.getMClassValueObjectCode(), valueObject.getOid());
		if (this.logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			this.logger.info(new StringBuilder().append("Param(BfpValueObject=")
					.append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return bfpValueObject;
	}

	private void saveLine(Collection detailList) throws BfpException {
		// A null or empty collection returns before the duplicate checks, so it never raises an
		// error.
		if ((detailList == null) || (detailList.size() <= 0)) {
			return;
		}
		IDetailValueObject detailValueObject = null;
		Iterator it = detailList.iterator();
		while (it.hasNext()) {
			detailValueObject = (IDetailValueObject) it.next();
			switch (detailValueObject.getOprStatus()) {
			case 1:
				// Only new lines without an oid get one generated from the current connection; a
				// supplied oid is kept.
				if ((detailValueObject.getOid() == null)
						|| (StringUtils.isEmpty(detailValueObject.getOid()))) {
					String id = ObjectIdGenerator.generateId(getConnection());
					detailValueObject.setOid(id);
				}
				getBfpDao().insert(detailValueObject);
				break;
			case 2:
				getBfpDao().update(detailValueObject);
				break;
			case 3:
				// removing a template line also removes the personal values bound to it
				if ("PersonalPropertiesTemplateDetail"
						.equals(detailValueObject.getMClassCode())) {
					PersonalPropertiesTemplateDetailVO detail = (PersonalPropertiesTemplateDetailVO) detailValueObject;
					getBfpDao().executeByHQL(
							"delete PersonalPropertiesDetailVO where propertyCode = ? ",
							new Object[] { detail.getPropertyCode() });
				}

				// The bound personal values are deleted by property code before the template line
				// itself.
				getBfpDao().delete(detailValueObject);
			}

			saveLine(detailValueObject);
		}

		// The second pass drops deleted lines from the collection, so the duplicate check below
		// sees only lines that remain. This needs an iterator that supports remove.
		it = detailList.iterator();
		IDetailValueObject value = null;

		while (it.hasNext()) {
			value = (IDetailValueObject) it.next();
			switch (value.getOprStatus()) {
			case 3:
				it.remove();
			}

		}

		// Each repeated value is appended with a trailing comma. For example, codes A, B, A, A
		// give "A,A,", which the trim below turns into "A,A".
		Set codeSet = new HashSet();
		String codes = "";

		Set nameSet = new HashSet();
		String names = "";
		it = detailList.iterator();
		PersonalPropertiesTemplateDetailVO detail = null;

		while (it.hasNext()) {
			value = (IDetailValueObject) it.next();
			if (!(value instanceof PersonalPropertiesTemplateDetailVO)) {
				// Checking stops at the first line that is not a template detail, and lines after
				// it are not validated.
				break;
			}
			detail = (PersonalPropertiesTemplateDetailVO) value;
			if ((StringUtils.isEmpty(detail.getPropertyCode()))
					|| (StringUtils.isEmpty(detail.getPropertyName())))
				throw new BfpException("明细行编码、名称不能为空！");
			if (codeSet.contains(detail.getPropertyCode())) {
				codes = new StringBuilder().append(codes)
						.append(detail.getPropertyCode()).append(",")
						.toString();
			} else {
				codeSet.add(detail.getPropertyCode());
			}
			if (nameSet.contains(detail.getPropertyName())) {
				names = new StringBuilder().append(names)
						.append(detail.getPropertyName()).append(",")
						.toString();
			} else {
				nameSet.add(detail.getPropertyName());
			}
		}
		// Code and name duplicates are joined into one message, so a single exception reports
		// both.
		String info = "";
		if (codes.length() > 0) {
			codes = codes.substring(0, codes.length() - 1);
			info = new StringBuilder().append(info).append("参数编码:").append(codes)
					.append("有重复!").toString();
		}
		if (names.length() > 0) {
			names = names.substring(0, names.length() - 1);
			info = new StringBuilder().append(info).append("参数名称:").append(names)
					.append("有重复!").toString();
		}
		if (info.length() > 0)
			throw new BfpException(info);
	}
}
