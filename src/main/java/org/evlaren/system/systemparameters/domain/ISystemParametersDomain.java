/*
 * Declares a domain contract that adds validation of a value object and raw SQL or HQL queries,
 * with optional bound values and paging, to the inherited attachment and header-detail operations.
 */
package org.evlaren.system.systemparameters.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * Combines attachment handling with header-detail handling.
 */
public interface ISystemParametersDomain extends IGeneralDataWithAttachmentDomain,IGeneralHdDomain{

	public void validate(IBfpValueObject valueObject) throws BfpException;

	public List findBySQL(String sql) throws BfpException;

	/**
	 * Java prefers fixed-arity overloads, so findBySQL(sql, "name", 10, 2) binds to the paged
	 * variant below, not here; pass an explicit Object[] to force this one.
	 */
	public List findBySQL(String sql, Object... values) throws BfpException;

	public List findBySQL(String sql, String orderby, int pageSize, int page) throws BfpException;

	public List findBySQL(String sql, Object[] values, String orderby, int pageSize, int page) throws BfpException;

	public List findBySQLMap(String sql) throws BfpException;

	public List findBySQLMap(String sql, Object... values) throws BfpException;

	public List findByHQL(String hql, Object[] values) throws BfpException;

	public List findByHQL(String hql) throws BfpException;

	/**
	 * Unlike the Object[] variant above, values here are keyed by name, with the flag passed
	 * through to implementations.
	 */
	public List findByHQL(String hql, Map<String, Object> values, boolean useAlias) throws BfpException;
}
