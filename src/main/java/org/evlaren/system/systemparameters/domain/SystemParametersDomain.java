/*
 * Persists system parameter header objects, which carry an attachments line, and runs SQL and HQL
 * queries and statements for them through the DAO from getBfpDao(). save dispatches on each
 * object's operation status and passes the attachments to saveLine, which writes every detail
 * according to its own status and then drops deleted details from the line. The list forms of save
 * and remove loop over the single-object forms. Most operations time themselves and log the
 * duration at INFO level.
 */
package org.evlaren.system.systemparameters.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.core.domain.VoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;

/**
 * 系统参数设定DOMAIN
 * @ClassName: SystemParametersDomain
 */
public class SystemParametersDomain extends GeneralDataWithAttachmentDomain implements ISystemParametersDomain,IGeneralHdDomain
{
	/**
	 * Timing messages below are built and written only when this logger has INFO enabled, so the
	 * toString calls are skipped otherwise.
	 */
	private Logger logger=Logger.getLogger(VoucherDomain.class);
	/**
	 * String constants holding the names of the query methods below.
	 */
	public static final String FINDBYSQL="findBySQL";
	public static final String FINDBYSQLPAGE="findBySQL";
	public static final String FINDBYSQLMAP="findBySQLMap";
	/**
	 * Only the attachments line is written here, through saveLine. A null object fails with
	 * IllegalArgumentException before any status is read.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
	{
		long startTime=System.currentTimeMillis();
		if(valueObject==null){throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");}
		// Without attachments, an inserted or updated value object is returned as is.
		switch(valueObject.getOprStatus())
		{
			case 1:
				// The cast requires every object with status 1 or 2 to be an HdVO; any other type
				// fails with ClassCastException.
				HdVO hdVO4I=(HdVO)valueObject;
				// A non-empty attachments line is saved, and break then leads to logging and
				// clearOprStatus instead of the early return.
				if(hdVO4I.getLine("attachments")!=null&&!hdVO4I.getLine("attachments").isEmpty()){saveLine(hdVO4I.getLine("attachments"));break;}
				return valueObject;
			case 2:
				HdVO hdVO4U=(HdVO)valueObject;
				if(hdVO4U.getLine("attachments")!=null&&!hdVO4U.getLine("attachments").isEmpty()){saveLine(hdVO4U.getLine("attachments"));break;}
				return valueObject;
		}
		// Reached for statuses other than 1 and 2, or after attachments were saved; for example, a
		// start of 1000 and an end of 1025 logs "total process 25ms".
		if(logger.isInfoEnabled())
		{
			long endTime=System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime-startTime).append("ms.").toString());
		}
		// Only this path clears the operation status, so objects returned early keep theirs.
		return clearOprStatus(valueObject);
	}
	
	/**
	 * The status is checked first and then set to 3, both in storage and on the object itself.
	 */
	@Override
	public void validate(IBfpValueObject valueObject) throws BfpException
	{
		checkStatus(valueObject);
		updateStatus(valueObject, (short) 3);
		valueObject.setStatus((short) 3);
	}
	
	/**
	 * Order: check the status, run the beforeRemove hook, delete, mark the operation status 3 (the
	 * delete code in saveLine), then run afterRemove, so the hook sees the final status.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException
	{
		long startTime=System.currentTimeMillis();
		if(valueObject==null){throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");}
		checkStatus(valueObject);
		beforeRemove(valueObject);
		getBfpDao().delete(valueObject);
		valueObject.setOprStatus((short) 3);
		afterRemove(valueObject);
		if(logger.isInfoEnabled())
		{
			long endTime=System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime-startTime).append("ms.").toString());
		}
	}
	
	/**
	 * Removes each element through the single-object remove in iteration order; an exception stops
	 * the loop and leaves later elements untouched.
	 */
	@Override
	public void remove(List valueObjects) throws BfpException
	{
		long startTime=System.currentTimeMillis();
		// Both a null list and an empty list fail with IllegalArgumentException.
		if (valueObjects != null && !valueObjects.isEmpty())
		{
			IBfpValueObject bfpValueObject;
			Iterator it=valueObjects.iterator();
			while (it.hasNext())
			{
				bfpValueObject=(IBfpValueObject)it.next();
				remove(bfpValueObject);
				
			}
			if(logger.isInfoEnabled())
			{
				long endTime=System.currentTimeMillis();
				logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects).toString()==null?null:new StringBuilder(valueObjects.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime-startTime).append("ms.").toString());
			}
			return;
		}else{throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");}
	}
	
	@Override
	public List initialData() throws BfpException
	{
		return null;
	}
	
	
	/**
	 * Returns the saved objects in input order; an empty list yields an empty result, and a null
	 * list throws.
	 */
	@Override
	public List save(List valueObjects) throws BfpException
	{
		long startTime=System.currentTimeMillis();
		if(valueObjects==null){throw new IllegalArgumentException("the value objcet set must not be null!");}
		List result=new ArrayList();
		IBfpValueObject bfpValueObject;
		Iterator it=valueObjects.iterator();
		while (it.hasNext())
		{
			bfpValueObject=(IBfpValueObject)it.next();
			result.add(save(bfpValueObject));
		}
		if(logger.isInfoEnabled())
		{
			long endTime=System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime-startTime).append("ms.").toString());
		}
		return result;
	}
	
	/**
	 * The result is the object reloaded by its class code and oid.
	 */
	@Override
	public IBfpValueObject update(IBfpValueObject valueObject) throws BfpException
	{
		long startTime=System.currentTimeMillis();
		IBfpValueObject bfpValueObject = findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		if(logger.isInfoEnabled())
		{
			long endTime=System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime-startTime).append("ms.").toString());
		}
		return bfpValueObject;
	}
	
	/**
	 * Writes each detail according to its operation status: 1 inserts, 2 updates, 3 deletes, and
	 * any other status writes nothing. Each detail is then passed on to saveLine as a single
	 * object.
	 */
	private void saveLine(Collection detailList) throws BfpException
	{
		if(detailList!=null&&detailList.size()>0)
		{
			Iterator it=detailList.iterator();
			IDetailValueObject detailValueObject;
			while (it.hasNext())
			{
				detailValueObject=(IDetailValueObject)it.next();
				switch(detailValueObject.getOprStatus())
				{
					case 1:
						getBfpDao().insert(detailValueObject);
						break;
					case 2:
						getBfpDao().update(detailValueObject);
						break;
					case 3:
						getBfpDao().delete(detailValueObject);
						break;
				}
				saveLine(detailValueObject);
			}
			// Deleted details are dropped in a second pass after all writes; for example, [A(1),
			// B(3), C(2)] becomes [A, C]. This pass needs a collection whose iterator supports
			// remove.
			it=detailList.iterator();
			while (it.hasNext())
			{
				detailValueObject=(IDetailValueObject)it.next();
				switch(detailValueObject.getOprStatus())
				{
					case 3:
						it.remove();
						break;
				}
			}
		}
	}
	
	/**
	 * Each query method passes its arguments straight to the DAO and returns the DAO's list
	 * unchanged.
	 */
	@Override
	public List findBySQL(String sql) throws BfpException {return getBfpDao().findBySQL(sql);}
	
	
	@Override
	public List findBySQL(String sql,Object ... values) throws BfpException {return getBfpDao().findBySQL(sql,values);}

	/**
	 * The paged overloads map onto findBySQLPage, passing the order clause, page size and page
	 * number through untouched.
	 */
	@Override
	public List findBySQL(String sql,String orderby,int pageSize,int page) throws BfpException 
	{
		return getBfpDao().findBySQLPage(sql,orderby,pageSize,page);
	}
	
	@Override
	public List findBySQL(String sql,Object[] values,String orderby,int pageSize,int page) throws BfpException 
	{
		return getBfpDao().findBySQLPage(sql,values,orderby,pageSize,page);
	}
	
	/**
	 * An empty array lets the no-argument form use the same DAO method as the form that takes
	 * values.
	 */
	@Override
	public List findBySQLMap(String sql) throws BfpException
	{
		return getBfpDao().findBySQLMap(sql, new Object[]{});
	}
	
	@Override
	public List findBySQLMap(String sql,Object ... values) throws BfpException
	{
		return getBfpDao().findBySQLMap(sql, values);
	}

	@Override
	public List findByHQL(String hql, Object[] values) throws BfpException {
		return getBfpDao().findByHQL(hql,values);
	}
	
	@Override
	public List findByHQL(String hql) throws BfpException {
		return getBfpDao().findByHQL(hql);
	}
	
	@Override
	public List findByHQL(String hql,Map<String,Object> values,boolean useAlias) throws BfpException{
		return getBfpDao().findByHQL(hql,values,useAlias);
	}
	/**
	 * Runs the HQL statement with the given values through the DAO and returns nothing.
	 */
	public void executeByHQL(String hql,Object[] values) throws BfpException
	{
		getBfpDao().executeByHQL(hql, values);
	}
	public void executeBySQL(String sql,Object[] values) throws BfpException
	{
		getBfpDao().executeBySQL(sql, values);
	}
}
