/*
 * Saves, removes, cancels and reloads implementation records with attachments. save dispatches on
 * the record's operation status, writing the header through the DAO and then its lines. cancel and
 * unCancel hand off to a basic-data domain, which is fetched lazily from the bean factory when
 * none was injected.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

public class ImplementationDomain extends GeneralDataWithAttachmentDomain
		implements
			IImplementationDomain {
	//注入basicDataDomain
	private IBasicDataDomain basicDataDomain = null;
	
	/**
	 * Resolves the bean named basicDataDomain only on first use; a value set through the setter
	 * beforehand takes precedence and is never replaced.
	 */
	public IBasicDataDomain getBasicDataDomain() {
		if(basicDataDomain == null){
			basicDataDomain = (IBasicDataDomain) BeanFactoryUtil._singleton().getBean("basicDataDomain");
		}
		return basicDataDomain;
	}
	
	public void setBasicDataDomain(IBasicDataDomain basicDataDomain) {
		this.basicDataDomain = basicDataDomain;
	}
	
	/**
	 * 重写父类的save方法,先保存表头再保存行
	 */
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		HdVO hdvo = (HdVO) valueObject;
		// Status 1 gets a fresh oid, an insert and a line save; 2 updates then saves lines; 3
		// deletes the header without touching lines; any other value writes nothing.
		switch (valueObject.getOprStatus()) {
		case 1:
			// The oid is set on the same object that is inserted and then passed to saveLine, so
			// both steps see it.
			valueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
			getBfpDao().insert(valueObject);
			this.saveLine(hdvo);
			break;
		case 2:
			getBfpDao().update(valueObject);
			this.saveLine(hdvo);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		return clearOprStatus(valueObject);
	}

	  /**
     * 删除
     * @param valueObject
     * @throws BfpException
     */
	public void remove(BfpValueObject valueObject) throws BfpException {
		  // Deletes rows of this object's class whose oid property matches the given object's oid.
		  getBfpDao().deleteByProperties(valueObject.getMClassValueObjectCode(),new String[] {"oid"} ,new Object[] { valueObject.getOid()},null);		
	}
	/**
	 * 批量删除
	 * @param valueObject
	 * @throws BfpException
	 */
	public void remove(List valueObject) throws BfpException {
		Iterator iterator = valueObject.iterator();
	      while(iterator.hasNext()){
	          BfpValueObject object = (BfpValueObject)iterator.next();
	          this.remove(object);
	      }
	}

	/**
	 * 注销
	 */
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		return getBasicDataDomain().cancel(basicDataVO);
	}
	
	/**
	 * 反注销
	 */
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		return getBasicDataDomain().unCancel(basicDataVO);
	}
	
	
	public IBfpValueObject update(IBfpValueObject valueObject) throws BfpException {
		// Writes nothing: it looks up and returns the stored record matching the given object's
		// class code and oid.
		IBfpValueObject hdvo = findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		return hdvo;
	}
	
}
