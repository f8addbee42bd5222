/*
 * Runs persistence for plain value objects on top of BfpDomain, with no workflow handling. The
 * single-object save checks and fills the object, runs the beforeSave hook, picks a DAO call from
 * the operation code, runs afterSave, then clears the operation flag. remove runs beforeRemove,
 * the DAO delete and afterRemove in that order. The list methods call the single-object ones one
 * item at a time. updateInMatter is a shorter path that checks status and skips the property and
 * class checks and the hooks.
 */
package org.evlaren.core.template.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <p>
 * Title:GeneralDataDomain
 * </p>
 * <p>
 * Description:普通数据领域控制类
 * </p>
 */
public class GeneralDataDomain extends BfpDomain implements IGeneralDataDomain{
	
	/**
	 * A separate logger per instance; each timing message is built only when info logging is on.
	 */
	private Logger logger = Logger.getLogger(GeneralDataDomain.class);
	
	public GeneralDataDomain(){
		super();
	}

	/**
	 * 保存值对象，新增或修改
	 */
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		// The clock starts before the null check, so the logged time spans the checks, both hooks
		// and the DAO call.
		long startTime = System.currentTimeMillis();
		// Null is rejected before any check runs, so nothing reaches the hooks or the DAO.
		if (valueObject == null){
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		//在valueObject 执行持久化操作前，确保VO已经被赋予必需的值
		checkProperty(valueObject);
		//检查值对象的对象是否与对象类一致并且是否支持相应的操作
		checkClass(valueObject);
		//设置系统属性
		setSystemProperty(valueObject);

		//执行持久化操作之前的准备工作
		beforeSave(valueObject);
		//根据值对象的操作代码选择持久化操作
		switch (valueObject.getOprStatus()) {
			// The operation code is read after beforeSave, so a hook that changes it also changes
			// which DAO call runs.
			case 1:
				getBfpDao().insert(valueObject);
				break;
			case 2:
				getBfpDao().update(valueObject);
				break;
			case 3:
				// Unlike the other delete paths, this deletes the stored copy reloaded by class
				// code and oid, not the object passed in.
				getBfpDao().delete(getBfpDao().findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid()));
				break;
			// Other operation codes write nothing but still run afterSave and clear the flag.
			default:
				break;
		}
		//持久化操作执行后的处理
		afterSave(valueObject);
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		//清除持久化操作标志并返回
		return clearOprStatus(valueObject);
	}
	/**
	 * 保存值对象集，新增或修改
	 * @param valueObjects 值对象集
	 * @return 保存完成的值对象集
	 * @throw BfpException
	 */
	public List save(List valueObjects)throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		// Results keep input order, since each saved object is appended as the loop reaches it.
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			// An exception ends the loop, and items already saved stay written unless an outer
			// transaction rolls them back.
			result.add(this.save(bfpValueObject));
		}
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=")
				.append(valueObjects.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		return result;
	}
	
	/**
	 * 其他事务中需要调用保存方法时使用的方法
	 * 保存后恢复值对象原来的状态
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)throws BfpException {
		//记录保存前的状态
		short oldStatus = valueObject.getStatus();
		// save may change the status, so it is put back afterwards; a null argument throws
		// NullPointerException here.
		valueObject = this.save(valueObject);
		// The status is set on the object save returned, not on the argument, in case the two
		// differ.
		valueObject.setStatus(oldStatus);
		return valueObject;
	}
	
	/**
	 * Unlike save, this runs checkStatus but skips checkProperty, checkClass, beforeSave and
	 * afterSave.
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException{
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			// 引用被分配了空值
			throw new IllegalArgumentException("the generalData value objcet must not be null!");
		}
		// 检查值对象的状态是否合法
		checkStatus(valueObject);
		// 设置系统属性
		setSystemProperty(valueObject);
		// 根据值对象的操作代码选择持久化操作
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			break;
		case 2:
			getBfpDao().update(valueObject);
			break;
		// Deletes the object as passed in, without reloading the stored copy first as save does
		// for code 3.
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		// 记录调试日志
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(
					valueObject.toString()).append(") started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append("ms.")
					.toString());
		}
		
		// 清除持久化操作标志并返回
		return clearOprStatus(valueObject);
	}

	/**
	 * No timing is logged for the whole list here; each item is logged inside save instead.
	 */
	public List saveInMatter(List valueObjects)throws BfpException {
		if (valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			result.add(this.saveInMatter(bfpValueObject));
		}
		return result;
	}
	
	/**
	 * 移除实体对象
	 * @param valueObject
	 * @throws BfpException
	 */
	public void remove(IBfpValueObject valueObject)throws BfpException{
		// No status or operation-code check is made, so the object is deleted whatever its
		// operation code.
		long startTime = System.currentTimeMillis();
		if(valueObject == null){
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		//移除之前的操作 可用于检查对象是否被应用等
		beforeRemove(valueObject);
		//删除值对象
		getBfpDao().delete(valueObject);
		//移除之后的操作
		afterRemove(valueObject);
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
	}
	/**
	 * 移除实体对象集
	 * @param valueObjects
	 * @throws BfpException
	 */
	public void remove(List valueObjects)throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			// Items are removed in list order, and the first failure stops the rest.
			this.remove(bfpValueObject);
		}
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=")
				.append(valueObjects.toString())
				.append(") started at ").append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
	}
	/**
	 * 初始化数据
	 */
	public List initialData() throws BfpException{
		// Returns null rather than an empty list.
		return null;

	}
	/**
	 * 更新实体对象
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)throws BfpException {
		// valueObject is dereferenced without a null check, so null ends in a NullPointerException
		// before any logging.
		long startTime = System.currentTimeMillis();
		// Only reloads by class code and oid; nothing is written.
		IBfpValueObject valueObject_out = this.findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		// Callers get the reloaded copy; the argument keeps whatever edits it had and is not
		// written back.
		return valueObject_out;
	}

}
