/*
 * Saves, draft-saves, removes and reloads header records that carry detail lines, handing all line
 * work to a separate line domain. Each save path casts the value object to IGeneralHdVO, fills
 * system and job-table properties, then switches on the operation status: 1 inserts the header and
 * then saves its lines, 2 updates it and saves its lines, and 3 deletes only the header. The full
 * save also runs property and class checks and the before and after save hooks, and sets status 3
 * when the activity is not in a process. The draft save skips those checks and sets status 1 on
 * inserts and updates. The in-matter save restores the caller's original status afterwards, and
 * the list forms apply the single-object form to each element in order.
 */
package org.evlaren.core.template.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IGeneralHdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;

/**
 * 所有有头、行结构HD表的DOMIAN
 * 
 */
public class GeneralHdDomain extends BfpDomain implements IGeneralHdDomain {

	/**
	 * Used only for the elapsed-time messages, each built behind an isInfoEnabled check so the
	 * string is not assembled when info logging is off.
	 */
	private Logger logger = Logger.getLogger(GeneralHdDomain.class);

	/**
	 * 默认行结构Domain
	 */
	private IHdDomain hdDomain;

	/**
	 * Lazy lookup: on the first call with no injected domain, the bean named "hdDomain" is fetched
	 * from the bean factory singleton and cached in the field for later calls.
	 */
	public IHdDomain getHdDomain() {
		if (hdDomain == null) {
			hdDomain = (IHdDomain) BeanFactoryUtil._singleton().getBean("hdDomain");
		}
		return hdDomain;
	}

	/**
	 * @param hdDomain
	 *            the hdDomain to set
	 */
	public void setHdDomain(IHdDomain hdDomain) {
		// Setting a domain here before any line call means getHdDomain never looks up the bean.
		this.hdDomain = hdDomain;
	}

	@Override
	public void saveLine(IHdVO hdVO) throws BfpException {
		// Line saving is not done in this class; it is passed straight to the line domain.
		getHdDomain().saveLine(hdVO);
	}

	/**
	 * <p>
	 * 根据主键查询明细行
	 * 
	 * <p>
	 * 
	 * @param mClassCode
	 *            h类名
	 * @param oid
	 *            主键
	 * 
	 * 
	 * @return List
	 */
	@Override
	public List findDetailByPrimaryKey(String mClassCode, String oid) throws BfpException {
		return getHdDomain().findDetailByPrimaryKey(mClassCode, oid);
	}

	/**
	 * <p>
	 * 直查询头部信息
	 * 
	 * @param mClassCode
	 * @param oid
	 */
	@Override
	public List findHeaderByPrimaryKey(String mClassCode, String oid) throws BfpException {
		return getHdDomain().findHeaderByPrimaryKey(mClassCode, oid);
	}

	/**
	 * Besides the inherited initialisation, the same login number is also handed to the line
	 * domain.
	 */
	@Override
	public void initial(String loginNo) {
		super.initial(loginNo);
		getHdDomain().setLoginNo(loginNo);
	}

	@Override
	public void setHdProperty(IHdVO hdVO) throws BfpException {
		getHdDomain().setHdProperty(hdVO);
	}

	/**
	 * <p>
	 * 保存有HD结构的值对象
	 * 
	 * @param valueObject
	 *            要保存的值对象
	 * 
	 * @return 返回保存的值对象.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// The start time is taken before the null check, but it is only logged when the save
		// completes.
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");

		// A value object that is not an IGeneralHdVO fails here with a ClassCastException before
		// any check or DAO call.
		IGeneralHdVO generalHdVO = (IGeneralHdVO) valueObject;

		// 基础属性检查
		checkProperty(generalHdVO);

		// 取映射类及增加动作码
		checkClass(generalHdVO);
		// 设置系统指定的表属性
		setSystemProperty(generalHdVO);
		// 设置作业表属性
		setHdProperty(generalHdVO);

		// The hook runs after all properties are filled and before any DAO write, so it sees the
		// object as it will be stored.
		beforeSave(valueObject);

		// 分配动作码 insert ,update
		switch (valueObject.getOprStatus()) {
		// Status 1 writes the header before its lines, and status 2 does the same with an update;
		// any status other than 1, 2 or 3 performs no DAO call and saves no lines.
		case 1:
			getBfpDao().insert(valueObject);
			saveLine(generalHdVO);
			break;
		case 2:
			getBfpDao().update(valueObject);
			saveLine(generalHdVO);
			break;
		// Deletion removes only the header row; saveLine is not called on this path.
		case 3:
			getBfpDao().delete(valueObject);
			break;
		}
		// 流程未引用时生效状态
		if (!getActivity().isInProcess()) {
			generalHdVO.setStatus((short) 3);
		}

		afterSave(valueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
		// The object returned is the result of clearOprStatus on the cast object, which is the
		// same reference that was passed in.
		return clearOprStatus(generalHdVO);
	}

	/**
	 * <p>
	 * 暂存值对象:不做属性及类检查,新增和修改的对象置为草稿状态
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");

		IGeneralHdVO generalHdVO = (IGeneralHdVO) valueObject;

		// 设置系统指定的表属性
		setSystemProperty(generalHdVO);
		// 设置作业表属性
		setHdProperty(generalHdVO);

		// 分配动作码 insert ,update
		switch (valueObject.getOprStatus()) {
		case 1:
			// Inserts and updates are stored with status 1, which the Javadoc calls draft, while
			// status 3 deletes keep whatever status they already had.
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			saveLine(generalHdVO);
			break;
		case 2:
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			saveLine(generalHdVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
		return clearOprStatus(generalHdVO);
	}

	/**
	 * <p>
	 * 保存值对象数组
	 * 
	 * @param valueObjects
	 *            保存的值对象数组
	 * 
	 * @return 返回值对象数组
	 */
	@Override
	public List save(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObjects == null)
			throw new IllegalArgumentException("the value objcet set must not be null!");
		// Results follow the input order, and an empty input list yields an empty result without
		// any DAO call.
		List result = new ArrayList();
		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(save(bfpValueObject));
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects.toString())
					.append(") started at ").append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append((endTime - startTime)).append("ms.").toString());
		}
		return result;
	}

	/**
	 * <p>
	 * 提供给流程中节点责任人的保存方法
	 * 
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException {
		// 存储状态
		short oldStatus = valueObject.getStatus();
		try {
			// Only a Boolean TRUE under "tempSave" selects the draft path; a missing value or any
			// other value runs the full save.
			if (Boolean.TRUE.equals(valueObject.getAddInfo("tempSave"))) {
				valueObject = tempSave(valueObject);
			} else {
				valueObject = save(valueObject);
			}
		} finally {
			// In the finally block the flag is removed and the old status restored even when the
			// save throws; in that case valueObject still refers to the caller's object, since the
			// reassignment never happened.
			valueObject.getAddInfo().remove("tempSave");
			valueObject.setStatus(oldStatus);
		}
		return valueObject;
	}

	/**
	 * <p>
	 * 修改值对象,提供给流程中节点的保存
	 * 
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException("the generalHd value objcet must not be null!");

		IGeneralHdVO generalHdVO = (IGeneralHdVO) valueObject;

		// 状态检查
		checkStatus(valueObject);

		// 设置系统指定的表属性
		setSystemProperty(generalHdVO);
		// 设置作业表属性
		setHdProperty(generalHdVO);

		// 分配动作码 insert ,update
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			saveLine(generalHdVO);
			break;
		case 2:
			getBfpDao().update(valueObject);
			saveLine(generalHdVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
		return clearOprStatus(generalHdVO);
	}

	public List saveInMatter(List valueObjects) throws BfpException {

		if (valueObjects == null)
			throw new IllegalArgumentException("the value objcet set must not be null!");
		List result = new ArrayList();
		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(saveInMatter(bfpValueObject));
		}
		return result;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null)
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");

		// The stored copy is reloaded by class code and oid, the status check and the delete use
		// that copy, and the before and after remove hooks receive the caller's object.
		IGeneralHdVO generalHdVO = (IGeneralHdVO) findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject
				.getOid());
		// 检查此值对象状态是否允许删除
		checkStatus(generalHdVO);
		// 删除前处理
		beforeRemove(valueObject);
		// 删除值对象
		getBfpDao().delete(generalHdVO);
		// 删除后处理
		afterRemove(valueObject);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		// Unlike the list save, an empty list is rejected here as well as null.
		if (valueObjects == null || valueObjects.isEmpty())
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			remove(bfpValueObject);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects.toString())
					.append(") started at ").append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append((endTime - startTime)).append("ms.").toString());
		}
	}

	@Override
	public List initialData() throws BfpException {
		return null;
	}

	@Override
	public IBfpValueObject update(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		// The record is looked up by the caller's class code and oid, and that looked-up object is
		// what gets returned.
		IBfpValueObject bfpValueObject = findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}

		return bfpValueObject;
	}

	@Override
	public void insertLine(IHdVO hdVO) throws BfpException {
		// Inserting a line is passed straight to the line domain.
		getHdDomain().insertLine(hdVO);
	}
}
