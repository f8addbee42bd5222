/*
 * Saves, removes and cancels tender templates. save runs the property, class and status checks,
 * fills system and header fields, then inserts, updates or deletes according to the operation
 * status, and returns the object with that status cleared. Cancel and undo-cancel are handed to a
 * separate basic-data domain, which is fetched lazily by bean name unless one was set.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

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

/**
 * 	标书模板Domain  
 * 
 * 
 */
public class TenderTemplateDomain extends GeneralDataWithAttachmentDomain implements ITenderTemplateDomain {

	private IBasicDataDomain basicDataDomain = null;
	
	/**
	 * When no setter has supplied one, the domain is fetched once from the bean factory under
	 * "basicDataDomain" and reused.
	 */
	public IBasicDataDomain getBasicDataDomain() {
		if(basicDataDomain ==null) {
			basicDataDomain = (IBasicDataDomain)BeanFactoryUtil._singleton().getBean("basicDataDomain");
		}
		return basicDataDomain;
	}
	
	public void setBasicDataDomain(IBasicDataDomain basicDataDomain) {
		this.basicDataDomain = basicDataDomain;
	}

	/**
     * 功  能：保存对象
     * @param valueObject IBfpValueObject 要保存的对象
     * @return IBfpValueObject 保存后的对象
     * @throws BfpException
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
    {
        HdVO hdvo = (HdVO)valueObject;
		//检查值对象属性
		this.checkProperty(hdvo);
		//检查所属类别的模型一致性
		this.checkClass(hdvo);
		//检查操作状态
		this.checkStatus(valueObject);
		//自动设置系统属性
		this.setSystemProperty(hdvo);
		this.setHdProperty(hdvo);
		//调用相应的增删改处理：1 新增，2 修改，3 删除
		switch(valueObject.getOprStatus()){
		case 1:
		    // A new object gets a fresh oid before insert; inserts and updates then save the
		    // lines, but deletes do not, and any other status writes nothing.
		    valueObject.setOid(ObjectIdGenerator.generateId((getConnection())));
		    this.getBfpDao().insert(valueObject);
		    this.saveLine(hdvo);
		    break;
		case 2:
		    System.out.println("oid~~~~~~~"+valueObject.getOid());
		    this.getBfpDao().update(valueObject);
		    this.saveLine(hdvo);
		    break;
		case 3:
		    this.getBfpDao().delete(valueObject);
		    break;
		}
		//清空操作标志
		return this.clearOprStatus(valueObject);
    }
    
	@Override
	public void remove(BfpValueObject valueObject) throws BfpException {
		// Deletes by oid against the object's model class code, skipping every check that save
		// runs.
		this.getBfpDao().deleteByProperties(valueObject.getMClassValueObjectCode(),new String[]{"oid"}, new Object[]{valueObject.getOid()}, null);
		
	}

	@Override
	public void remove(List valueObject) throws BfpException {
		// Each element is cast to BfpValueObject, so any other element type throws
		// ClassCastException.
		for (Iterator iterator = valueObject.iterator(); iterator.hasNext();) {
			BfpValueObject object = (BfpValueObject) iterator.next();
			this.remove(object);
		}
	}

	@Override
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		return this.getBasicDataDomain().cancel(basicDataVO);
		
	}

	@Override
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		return this.getBasicDataDomain().unCancel(basicDataVO);
		
	}
	
	/**
	 * Writes nothing: it reloads and returns the stored object that matches the given object's
	 * class code and oid.
	 */
	public IBfpValueObject update(IBfpValueObject valueObject) throws BfpException {
		IBfpValueObject bfpValueObject = findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject
				.getOid());
		return bfpValueObject;
	}



}
