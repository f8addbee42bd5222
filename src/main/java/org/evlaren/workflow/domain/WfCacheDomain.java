/*
 * Adds a workflow data step to the generic finders: each override runs the inherited query, passes
 * its result, a list or one object, to the matching constructWfData hook and then returns it.
 * Subclasses decide what the hooks attach.
 */
package org.evlaren.workflow.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public abstract class WfCacheDomain extends GeneralDataDomain {

	public List findAll(String mClassCode) throws BfpException {
		List rs= super.findAll(mClassCode);
		constructWfData(rs);
		return rs;
	}
	
	public List findAll(String mClassCode, short status) throws BfpException{
		List rs= super.findAll(mClassCode,status);
		constructWfData(rs);
		return rs;
	}
	
	/**
	 * The object found may be null when nothing matches, so implementations of the single object
	 * hook must accept null.
	 */
	public IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
		IBfpValueObject rs=super.findByPrimaryKey(mClassCode, oid);
		constructWfData(rs);
		return rs;
	}
	
	/**
	 * 根据传入的对象构造工作流基础数据及运行态数据
	 */
	public abstract void constructWfData(IBfpValueObject vo) throws BfpException;
	
	
	/**
	 * 根据传入的对象集合构造工作流基础数据及运行态数据
	 */
	public abstract void constructWfData(Collection recs) throws BfpException;
	
}
