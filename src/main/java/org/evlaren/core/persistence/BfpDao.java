/*
 * Provides a Hibernate-based data access base that turns arrays of property codes, operator codes
 * and values into HQL, runs it through HibernateTemplate callbacks and logs each call's duration
 * with its parameters written into the text. The query methods share a pipeline: parseSelectCause,
 * parseFromCause, parseWhereCause and parseOrderByCause build the clauses, addCompany narrows the
 * rows to the caller's company, parseValues reshapes the values to match the placeholders, and
 * bind sets them by position. Because addCompany and getUser read the loginNo and hasCompany
 * fields, a caller sets them before running any method that filters by company. A second group of
 * methods works on the session's JDBC connection for plain SQL, paging, stored procedures, table
 * checks and backups. A third group reads Hibernate's class metadata once into three maps kept by
 * PreReadingManager under "entity-persister", and delete, isRelated and the column lookups all
 * read those maps.
 */
package org.evlaren.core.persistence;

import com.fennorex.ris.util.HDateTime;

import java.io.BufferedReader;
import java.io.File;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ArrayUtils;
import org.evlaren.common.util.BFPUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.BfpOgnlParser;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDynamicVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.constant.MAggregateFunctionCon;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.core.constant.MOrderByCon;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;
import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.hql.QueryTranslator;
import org.hibernate.hql.QueryTranslatorFactory;
import org.hibernate.impl.SessionFactoryImpl;
import org.hibernate.persister.collection.BasicCollectionPersister;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.persister.entity.Joinable;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.hibernate.type.AnyType;
import org.hibernate.type.CollectionType;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.Type;
import org.hibernate.type.TypeFactory;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateSystemException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/*
 * 功能描述: 持久层基类
 */
public class BfpDao extends HibernateDaoSupport implements IBfpDao {

	/**
	 * Every timing log below sits inside isInfoEnabled, so when info logging is off the
	 * placeholder substitution and toString calls never run.
	 */
	protected Logger logger = Logger.getLogger(BfpDao.class);

	/**
	 * Defaults to true, so addCompany appends a company condition unless a caller turns it off;
	 * when false, addCompany returns the query text unchanged.
	 */
	private boolean hasCompany = true;

	/**
	 * Holds the login number of the current caller for this instance; addCompany throws and
	 * getUser returns null while it is null or empty, so it must be set before company-filtered
	 * queries.
	 */
	private String loginNo = null;

	//根据loginNo获取UserVO
	protected UserVO getUser() {
		// An empty login number is treated like null, and ServiceContext is not consulted in
		// either case.
		if (getLoginNo() == null || getLoginNo().length() == 0) return null;
		else return ServiceContext._singleton().getUser(getLoginNo());
	}

	/**
	 * 功能描述: 把查询语句添加与公司相关的条件，方便查询出来都是只属于<公司>的记录
	 *
	 * @param mClassCode
	 * @param hql
	 * @return
	 * @throws SysException
	 */
	public String addCompany(String mClassCode, String hql) throws SysException {
		// With a class code, the condition is qualified by it because the find methods use the
		// class code as the query alias as well; with null, as in deleteByProperties, the column
		// stays unqualified because that delete statement has no alias.
		if (mClassCode != null) {
			// The dot is added once here so that later concatenation yields, for example,
			// "OrderVO.company".
			mClassCode = mClassCode + ".";
			if (hasCompany) {
				if (getLoginNo() == null || getLoginNo().length() == 0)
					throw new IllegalArgumentException("the login number must not be null!");
				// The company is looked up for the login number first; only if that gives null is
				// the user's own company tried, and a null user also leaves it null so the next
				// check throws.
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null) company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null : ServiceContext._singleton().getUser(getLoginNo()).getCompany();
				if (company == null)
					throw new IllegalArgumentException("the company must not be null!");
				String companySQL = "";
				// Collects the oids that go into the IN list; it always starts with the current
				// company's oid, so it is never empty when the join loop runs.
				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());

				try {
					// Only a code ending in "VO." triggers the MClass lookup, and the last three
					// characters are cut off for it: "OrderVO." becomes "Order".
					if (mClassCode.endsWith("VO.")) {
						String temp1 = mClassCode.substring(0, mClassCode.length() - 3);
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
						MClass mClass = (MClass) mClassDomain.findAllByCode(this.getLoginNo(), temp1);
						// When that MClass is marked global, the literal "_DefaultCompanyOId"
						// becomes a second entry of the IN list, so rows stored under that default
						// value are returned alongside the company's own.
						if (mClass != null && mClass.isGlobalPull()) arCompany.add("_DefaultCompanyOId");
					}
				} catch (Exception e) {
					// Any failure in the bean or MClass lookup becomes a SysException that carries
					// only the message, not the original exception.
					throw new SysException(e.getMessage());
				}
				String temp = new String();
				if (!arCompany.isEmpty()) {
					// Each oid is wrapped in quotes and followed by a comma, and the substring
					// below drops the last comma: oids a and b give "'a','b'," and then "'a','b'".
					for (int i = 0; i < arCompany.size(); i++) {
						temp += "'" + arCompany.get(i) + "',";
					}
				}
				// The result reads, for example, "(OrderVO.company in ('c1'))" for a single
				// company.
				companySQL += "(" + mClassCode + "company in (" + temp.substring(0, temp.length() - 1) + "))";
				// Any occurrence of the literal " where " anywhere in the text counts, so a query
				// built by parseWhereCause gets " and " while a bare from clause gets " where ".
				if (hql.indexOf(" where ") != -1) {
					hql += " and " + companySQL;
				} else {
					hql += " where " + companySQL;
				}
			}

		} else {
			// The unqualified branch never looks up MClass, so the default company entry is never
			// added here and the list holds just the one oid.
			if (hasCompany) {
				if (getLoginNo() == null || getLoginNo().length() == 0)
					throw new IllegalArgumentException("the login number must not be null!");
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null) company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null : ServiceContext._singleton().getUser(getLoginNo()).getCompany();
				if (company == null)
					throw new IllegalArgumentException("the company must not be null!");
				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());
				String temp = new String();
				if (!arCompany.isEmpty()) {
					for (int i = 0; i < arCompany.size(); i++) {
						temp += "'" + arCompany.get(i) + "',";
					}
				}
				// Gives "(company in ('c1'))" with no alias, which fits the alias-less delete
				// statement of deleteByProperties.
				String companySQL = "(company in (" + temp.substring(0, temp.length() - 1) + "))";
				if (hql.indexOf(" where ") != -1) {
					hql += " and " + companySQL;
				} else {
					hql += " where " + companySQL;
				}
			}
		}
		// With hasCompany false the text comes back exactly as passed in, whatever the class code.
		return hql;
	}

	/**
	 * 功能描述: 解析出where语句
	 *
	 * @param mClassCode
	 * @param propertyCodes
	 * @return
	 */
	protected String parseWhereCause(String mClassCode, String[] propertyCodes, short[] mOperatorTypes) {
		// A null class code leaves the property names unqualified; otherwise each name is prefixed
		// with the code and a dot to match the alias set by parseFromCause.
		if (mClassCode != null) {
			mClassCode += ".";
		} else {
			mClassCode = "";
		}
		// The leading and trailing spaces let callers append this directly after the from clause,
		// and addCompany looks for exactly this " where " later.
		String where = " where ";
		if (propertyCodes != null && propertyCodes.length != 0) {
			// Each property gets its operator from the same index of mOperatorTypes; when that
			// array is null or shorter, the property falls back to equality. For codes name and
			// code with no operators and class OrderVO, the result is " where OrderVO.name = ?
			// and OrderVO.code = ? ".
			for (int i = 0; i <= propertyCodes.length - 1; i++) {
				where += mClassCode + propertyCodes[i];
				if (mOperatorTypes != null && mOperatorTypes.length > i) {
					where += " " + MOperatorTypeCon.getSymbol(mOperatorTypes[i]);
					// Operator codes 13 and 14 add their symbol but no placeholder, and
					// parseValues drops the values at those positions, so the remaining values
					// still line up with the remaining placeholders.
					if (mOperatorTypes[i] != 13 && mOperatorTypes[i] != 14)
						where += " ? ";
				} else {
					where += " = ? ";
				}
				if (i != propertyCodes.length - 1) {
					where += " and ";
				}
			}
		} else {
			// A null or empty property list gives an empty string rather than a bare " where ", so
			// callers can always concatenate the result.
			return "";
		}
		return where;
	}

	/**
	 * Builds " set a = ?  , b = ? " in the given order; the update methods pass a null class code
	 * because their update statements have no alias, and an empty list gives an empty string.
	 */
	protected String parseSetCause(String mClassCode, String[] propertyCodes) {
		if (mClassCode != null) {
			mClassCode += ".";
		} else {
			mClassCode = "";
		}
		String set = " set ";
		if (propertyCodes != null && propertyCodes.length != 0) {
			for (int i = 0; i <= propertyCodes.length - 1; i++) {
				set += mClassCode + propertyCodes[i];
				set += " = ? ";
				if (i != propertyCodes.length - 1) {
					set += " , ";
				}
			}
		} else {
			return "";
		}
		return set;
	}

	/**
	 * 功能描述: 解析values 转化为数据库所用的
	 *
	 * @param values
	 * @param mOperatorTypes
	 * @return
	 */
	protected Object[] parseValues(Object[] values, short[] mOperatorTypes) {
		// The like, IN, 12, 13 and 14 cases rewrite the caller's own array in place, and the
		// method then returns a new, possibly shorter array. If either argument is null, values is
		// returned untouched. The loop runs over mOperatorTypes, so values must be at least as
		// long as that array.
		if (values != null && mOperatorTypes != null) {
			for (int i = 0; i < mOperatorTypes.length; i++) {
				switch (mOperatorTypes[i]) {
					//左like
					case 4:
						// Code 4 appends a trailing wildcard unless the text already ends in one:
						// "abc" becomes "abc%" and "abc_" is left as it is; non-string values pass
						// through.
						if (values[i] instanceof String && !((String) values[i]).endsWith("_") && !((String) values[i]).endsWith("%"))
							values[i] = (String) values[i] + "%";
						break;
					//中like
					case 8:
						// Code 8 wraps the text on both sides, "abc" becoming "%abc%", but only
						// when neither end already holds a wildcard; otherwise the value is left
						// exactly as given.
						if (values[i] instanceof String && !((String) values[i]).endsWith("_") && !((String) values[i]).endsWith("%") && !((String) values[i]).startsWith("_") && !((String) values[i]).startsWith("%"))
							values[i] = "%" + (String) values[i] + "%";
						break;
					//右like
					case 9:
						// Code 9 prepends the wildcard, "abc" becoming "%abc", unless the text
						// already starts with one.
						if (values[i] instanceof String && !((String) values[i]).startsWith("_") && !((String) values[i]).startsWith("%"))
							values[i] = "%" + (String) values[i];
						break;
					//IN
					case 10:
						// Code 10 turns the collection into one text value such as " ('a','b',3)
						// ", quoting strings and using toString for other elements; that text then
						// fills the single placeholder at this position. An empty collection gives
						// " ) ".
						if (values[i] instanceof Collection) {
							Iterator it = ((Collection) values[i]).iterator();
							String temp = " (";
							while (it.hasNext()) {
								Object o = it.next();
								if (o instanceof String) temp += "'" + o + "',";
								else temp += o + ",";
							}
							values[i] = temp.substring(0, temp.length() - 1) + ") ";
						} else {
							throw new IllegalArgumentException("the " + values[i] + " must be Collection Type!");
						}
						break;
					//not in
					case 11:
						// Code 11 builds the same parenthesised text as code 10, and any value
						// that is not a Collection also throws here.
						if (values[i] instanceof Collection) {
							Iterator it = ((Collection) values[i]).iterator();
							String temp = " (";
							while (it.hasNext()) {
								Object o = it.next();
								if (o instanceof String) temp += "'" + o + "',";
								else temp += o + ",";
							}
							values[i] = temp.substring(0, temp.length() - 1) + ") ";
						} else {
							throw new IllegalArgumentException("the " + values[i] + " must be Collection Type!");
						}
						break;
					case 12:
						// Code 12 only accepts a string, to which it appends a trailing wildcard
						// with no check for one already present; any other type throws
						// IllegalArgumentException.
						if (values[i] instanceof String) {
							values[i] = (String) values[i] + "%";
						} else {
							throw new IllegalArgumentException("the " + values[i] + " must be simpleTree's struID!");
						}
						break;
					case 13:
					case 14:
						// The value is blanked here and then dropped by the filter below, because
						// parseWhereCause wrote no placeholder for these codes.
						values[i] = "";
						break;
				}
			}
			// Keeps every value past the end of the operator array and every value whose code is
			// neither 13 nor 14. With values {x, y, z} and codes {1, 13}, the result is {x, z},
			// which matches two placeholders.
			List kept = new ArrayList();
			for (int i = 0; i < values.length; i++) {
				if (i >= mOperatorTypes.length || (mOperatorTypes[i] != 13 && mOperatorTypes[i] != 14)) kept.add(values[i]);
			}
			return kept.toArray();
		}
		return values;
	}

	/**
	 * 功能描述:解析出orber by 语句
	 *
	 * @param mClassCode
	 * @param propertyCodes
	 * @return
	 */
	protected String parseOrderByCause(String mClassCode, String[] propertyCodes, short[] mOrderByCon) {
		// Each property takes its direction symbol from the same index of mOrderByCon, or " ASC "
		// when that array is null or shorter; a null or empty property list gives an empty string,
		// so no order by is added.
		if (mClassCode != null) {
			mClassCode += ".";
		} else {
			mClassCode = "";
		}
		String orderBy = " order by ";
		if (propertyCodes != null && propertyCodes.length != 0) {
			for (int i = 0; i <= propertyCodes.length - 1; i++) {
				orderBy += mClassCode + propertyCodes[i];
				if (mOrderByCon != null && mOrderByCon.length > i) {
					orderBy += " " + MOrderByCon.getSymbol(mOrderByCon[i]) + " ";
				} else {
					orderBy += " ASC ";
				}
				if (i != propertyCodes.length - 1) {
					orderBy += " , ";
				}
			}
		} else {
			return "";
		}
		return orderBy;
	}

	/**
	 * 功能描述:解析出select语句
	 *
	 * @param mClassCode
	 * @param propertyCodes
	 * @return
	 */
	protected String parseSelectCause(String mClassCode, String[] propertyCodes) {
		// A select list makes Hibernate return column values instead of entities, which is why the
		// property finders below do not initialize their rows.
		if (mClassCode != null) {
			mClassCode += ".";
		} else {
			mClassCode = "";
		}
		String selete = " select ";
		if (propertyCodes != null && propertyCodes.length != 0) {
			for (int i = 0; i <= propertyCodes.length - 1; i++) {
				selete += mClassCode + propertyCodes[i];
				if (i != propertyCodes.length - 1) {
					selete += " , ";
				}
			}
		} else {
			return "";
		}
		return selete;
	}

	/**
	 * Wraps each property in its aggregate function, for example "sum(OrderVO.amount)" when the
	 * code's symbol is sum.
	 */
	protected String parseSelectCause(String mClassCode, String[] propertyCodes, short[] mAggregateFunctionCons) {
		if (mClassCode != null) {
			mClassCode += ".";
		} else {
			mClassCode = "";
		}
		// Both arrays must be present and of equal length, or this throws before any text is
		// built; two empty arrays pass the check and give an empty string.
		if (propertyCodes == null || mAggregateFunctionCons == null || mAggregateFunctionCons.length != propertyCodes.length) {
			throw new IllegalArgumentException("the propertyCodes's length must equals mAggregateFunctionCons's length!");
		}
		String selete = " select ";
		if (propertyCodes != null && propertyCodes.length != 0) {
			for (int i = 0; i <= propertyCodes.length - 1; i++) {
				selete += MAggregateFunctionCon.getSymbol(mAggregateFunctionCons[i]) + "(" + mClassCode + propertyCodes[i] + ")";
				if (i != propertyCodes.length - 1) {
					selete += " , ";
				}
			}
		} else {
			return "";
		}
		return selete;
	}

	/**
	 * Every caller passes the class code as the alias too, giving " from OrderVO OrderVO", which
	 * is what the prefixed names from the other clause builders refer to.
	 */
	protected String parseFromCause(String mClassCode, String alias) {
		String from = " from " + mClassCode + " " + alias;
		return from;
	}

	public boolean isHasCompany() {
		return hasCompany;
	}

	public void setHasCompany(boolean hasCompany) {
		this.hasCompany = hasCompany;
	}

	public String getLoginNo() {
		return loginNo;
	}

	public void setLoginNo(String loginNo) {
		this.loginNo = loginNo;
	}

	/**
	 * Uses saveOrUpdateAll, so objects that already carry an identifier are updated rather than
	 * inserted, and unlike insert(Object) no dynamic columns are saved.
	 */
	public void insert(List valueObjects) throws SysException {
		long startTime = System.currentTimeMillis();
		getHibernateTemplate().saveOrUpdateAll(valueObjects);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + valueObjects.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * For each header in the list, the header's detail rows are deleted by HQL first; all listed
	 * objects are then removed with one deleteAll. Objects that are not headers are only removed
	 * by that final call.
	 */
	public void delete(final List valueObjects) throws SysException {
		long startTime = System.currentTimeMillis();
		//find all BfpValueObject's detail related

		if (valueObjects != null) {

			for (int i = 0; i < valueObjects.size(); i++) {
				if (valueObjects.get(i) instanceof IHdVO) {//如果是表头
					IHdVO hdVO = (IHdVO) valueObjects.get(i);
					// Direction 2 keeps only the detail classes that point to the header through
					// "parent" while the header holds no collection of them, so these are the rows
					// that deleting the header alone would leave behind.
					Map<String, String> maps = this.getDetailMapping(hdVO.getClass().getName(), 2);
					if (maps != null && maps.size() > 0) {
						/**
						 * 根据表体层次降序排列
						 */
						List entrys = new ArrayList();
						entrys.addAll(maps.entrySet());
						// Sorting the paths in descending string order puts "parent.parent" before
						// "parent", so the deepest details are deleted before the rows they point
						// to.
						Collections.sort(entrys, new Comparator<Map.Entry<String, String>>() {
							public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
								return o2.getValue().compareTo(o1.getValue());
							}
						});
						for (final Iterator<?> it = entrys.iterator(); it.hasNext(); ) {
							Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();

							String leftjion = "";
							String p = ".";
							// The path is split on dots into the chain of parent steps that lead
							// from the detail up to the header.
							String[] parents = ((String) entry.getValue()).split("\\.");
							// A one-step path gives, for example, "delete from LineVO where
							// parent.oid=?".
							String hql = "delete from " + entry.getKey() + " where " + entry.getValue() + ".oid=?";
							// Longer paths cannot be written as a direct delete, so a subquery
							// joins step by step: "parent.parent" yields " left join vo.parent
							// parent0  left join parent0.parent parent1 " and the condition
							// "parent1.oid=?".
							if (parents.length > 1) {
								p = "vo.";
								for (int k = 0; k < parents.length; k++) {
									leftjion += " left join " + p + parents[k] + " " + parents[k] + k + " ";
									p = parents[k] + k + ".";
								}
								hql = "delete from " + entry.getKey() + " where oid in (select vo.oid from " + entry.getKey() + " vo" + leftjion + " where " + p + "oid=? ) ";
							}
							try {
								// The header oid is the only value, bound to the single
								// placeholder in either statement form.
								executeByHQL(hql, (hdVO.getOid()));
							} catch (Exception e) {
								// When the nested cause's message matches one of three patterns
								// (an invalid object name, an invalid column name, or Hibernate's
								// "could not resolve property:"), the error is ignored and the
								// next detail class is tried. Any other error, or one with no
								// cause at all, stops the delete as a SysException.
								boolean tableException = false;
								if (e.getCause() != null) {
									String mess = "";
									if (e.getCause().getCause() != null) mess = e.getCause().getCause().getMessage();
									else mess = e.getCause().getMessage();
									if (StringUtils.test(mess, "对象名[\\s\\S]+无效")) tableException = true;
									else if (StringUtils.test(mess, "列名[\\s\\S]+无效")) tableException = true;
									else if (StringUtils.test(mess, "could not resolve property:")) tableException = true;
								}
								if (!tableException) {
									e.printStackTrace();
									throw new SysException(e.getMessage());
								}
							}
						}
					}
				}
			}
		}
		// Runs only after every detail statement has been attempted, so the headers are removed
		// last.
		getHibernateTemplate().deleteAll(valueObjects);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + valueObjects.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Behaves like insert(List): saveOrUpdateAll decides per object whether to save or update.
	 */
	public void update(List bValueObjects) throws SysException {
		long startTime = System.currentTimeMillis();
		getHibernateTemplate().saveOrUpdateAll(bValueObjects);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + bValueObjects.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * The object itself is saved first; then only dynamic columns whose oprStatus is 1 are saved,
	 * and any other status is skipped on insert.
	 */
	public void insert(Object o) throws SysException {
		long startTime = System.currentTimeMillis();
		getHibernateTemplate().save(o);
		//保存动态属性
		if (o instanceof IDynamicVO && ((IDynamicVO) o).getDynamicColumns() != null) {
			for (Iterator it = ((IDynamicVO) o).getDynamicColumns().iterator(); it.hasNext(); ) {
				DynamicColumnsVO dvo = (DynamicColumnsVO) it.next();
				if (dvo.getOprStatus() == 1) getHibernateTemplate().save(dvo);
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + o.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * When update throws HibernateSystemException, merge is tried instead and its returned
	 * instance is not kept, so the passed object stays as it was.
	 */
	public void update(Object o) throws SysException {
		long startTime = System.currentTimeMillis();
		try {
			getHibernateTemplate().update(o);
		} catch (HibernateSystemException e) {
			getHibernateTemplate().merge(o);
		}
		//保存动态属性
		if (o instanceof IDynamicVO) {
			if (((IDynamicVO) o).getDynamicColumns() != null) {
				for (Iterator it = ((IDynamicVO) o).getDynamicColumns().iterator(); it.hasNext(); ) {
					DynamicColumnsVO dvo = (DynamicColumnsVO) it.next();
					if (dvo.getOprStatus() == 1) {
						getHibernateTemplate().save(dvo);
					} else if (dvo.getOprStatus() == 2) {
						getHibernateTemplate().update(dvo);
					} else if (dvo.getOprStatus() == 3) {
						it.remove();
						getHibernateTemplate().delete(dvo);
					}
				}
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + o.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Goes straight to the session rather than through the template, and the merged instance it
	 * returns is not kept.
	 */
	public void merge(Object o) throws SysException {
		this.getSession().merge(o);
	}

	/**
	 * Applies to a single object the same detail cleanup as delete(List): deepest detail paths
	 * first, tolerated table and property errors, then the object itself.
	 */
	public void delete(final Object o) throws SysException {
		long startTime = System.currentTimeMillis();
		if (o instanceof IHdVO) {
			IHdVO hdVO = (IHdVO) o;
			Map<String, String> maps = this.getDetailMapping(hdVO.getClass().getName(), 2);
			if (maps != null && maps.size() > 0) {
				/**
				 * 根据表体层次降序排列
				 */
				List entrys = new ArrayList();
				entrys.addAll(maps.entrySet());
				Collections.sort(entrys, new Comparator<Map.Entry<String, String>>() {
					public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
						return o2.getValue().compareTo(o1.getValue());
					}
				});
				for (final Iterator<?> it = entrys.iterator(); it.hasNext(); ) {
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
					String leftjion = "";
					String p = ".";
					String[] parents = ((String) entry.getValue()).split("\\.");
					String hql = "delete from " + entry.getKey() + " where " + entry.getValue() + ".oid=?";
					if (parents.length > 1) {
						p = "vo.";
						for (int k = 0; k < parents.length; k++) {
							leftjion += " left join " + p + parents[k] + " " + parents[k] + k + " ";
							p = parents[k] + k + ".";
						}
						hql = "delete from " + entry.getKey() + " where oid in (select vo.oid from " + entry.getKey() + " vo" + leftjion + " where " + p + "oid=? ) ";
					}

					try {
						// An explicit one-element array has the same effect as the single varargs
						// value used in delete(List).
						executeByHQL(hql, new Object[]{hdVO.getOid()});
					} catch (Exception e) {
						boolean tableException = false;
						if (e.getCause() != null) {
							String mess = "";
							if (e.getCause().getCause() != null) mess = e.getCause().getCause().getMessage();
							else mess = e.getCause().getMessage();
							if (StringUtils.test(mess, "对象名[\\s\\S]+无效")) tableException = true;
							else if (StringUtils.test(mess, "列名[\\s\\S]+无效")) tableException = true;
							else if (StringUtils.test(mess, "could not resolve property:")) tableException = true;
						}
						if (!tableException) {
							e.printStackTrace();
							throw new SysException(e.getMessage());
						}
					}
				}
			}
		}
		getHibernateTemplate().delete(o);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + o.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Builds an alias-less statement such as "delete OrderVO  where code = ? " and then adds the
	 * unqualified company condition. The values pass through parseValues, so like wildcards and IN
	 * text are applied and values for codes 13 and 14 are dropped before binding.
	 */
	public void deleteByProperties(String mClassCode, String[] propertyCodes, Object[] values, short[] mOperatorTypes) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = "delete " + mClassCode + " " + parseWhereCause(null, propertyCodes, mOperatorTypes);
		hql = addCompany(null, hql);
		final String h = hql;
		final Object[] o = parseValues(values, mOperatorTypes);
		// The count returned by executeUpdate is not passed back to the caller.
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				return new Integer(queryObject.executeUpdate());
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (o != null)
				for (int i = 0; i < o.length; i++) {
					// For the log only, each "?" is replaced in order by the text of its value,
					// empty for null, so the logged statement shows the values in place.
					hql = StringUtils.replaceFirst(hql, "?", o[i] == null ? "" : o[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Binds a positional parameter: a number, a text or a flag by the type of the value, as the
	 * code's HQL passes them (an Integer or a Boolean for a short property, a year as text, an oid for
	 * a reference) and the database compares them; any other value by the type the query expects.
	 */
	private static void bind(Query queryObject, int i, Object value) {
		if (value instanceof Number || value instanceof String || value instanceof Boolean) {
			queryObject.setParameter(i, value, TypeFactory.heuristicType(value.getClass().getName()));
		} else {
			// A null value always reaches this branch because instanceof is false for null, and
			// Hibernate then takes the type it expects at that position.
			queryObject.setParameter(i, value);
		}
	}

	/**
	 * Builds "update X  set a = ?  , b = ?  where oid = ? " with no company condition;
	 * ArrayUtils.add is relied on to place the oid after the set values, since the oid placeholder
	 * comes last.
	 */
	public void updatePropertiesByPrimaryKey(String mClassCode, String[] propertyCodes, Object[] values, String oid) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = "update " + mClassCode + " " + parseSetCause(null, propertyCodes) + parseWhereCause(null, new String[]{"oid"}, null);
		final String h = hql;
		final Object[] o = ArrayUtils.add(values, oid);
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				return new Integer(queryObject.executeUpdate());
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			// The log loop reads o without a null check, so it relies on ArrayUtils.add having
			// returned an array.
			for (int i = 0; i < o.length; i++) {
				hql = StringUtils.replaceFirst(hql, "?", o[i] == null ? "" : o[i].toString());
			}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * The set values bind first, in property order, followed by the where values. Only the where
	 * values pass through parseValues, so wildcards and IN text are applied to them and not to the
	 * set values. No company condition is added.
	 */
	public void updatePropertiesByProperties(String mClassCode, String[] propertyCodes, String[] wherePropertyCodes, Object[] values, Object[] whereValues, short[] mOperatorTypes) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = "update " + mClassCode + " " + parseSetCause(null, propertyCodes) + parseWhereCause(null, wherePropertyCodes, mOperatorTypes);
		final String h = hql;
		final Object[] o = ArrayUtils.add(values, parseValues(whereValues, mOperatorTypes));
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				return new Integer(queryObject.executeUpdate());
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			for (int i = 0; i < o.length; i++) {
				hql = StringUtils.replaceFirst(hql, "?", o[i] == null ? "" : o[i].toString());
			}
			logger.info("Param(hql =" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Builds "from X X", then the company condition, then the ordering; o is always null here, so
	 * the bound values come only from what switchCNChar extracts.
	 */
	public List findAll(String mClassCode, String[] orderByProperties, short[] mOrderByCon) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseFromCause(mClassCode, mClassCode);
		hql = addCompany(mClassCode, hql);
		hql += parseOrderByCause(mClassCode, orderByProperties, mOrderByCon);
		List result = null;
		Object[] o = null;

		// When hasCNChar reports such characters, both the query text and the value list are
		// passed through switchCNChar, and the rewritten list is bound in place of o.
		boolean hasCN = BFPUtils.hasCNChar(hql);
		List valueList = o == null ? new ArrayList() : BFPUtils.asList(o);
		final String thql = hql = hasCN ? BFPUtils.switchCNChar(hql, valueList) : hql;
		final Object[] objs = hasCN ? valueList.toArray() : o;

		result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				if (objs != null)
					for (int i = 0; i < objs.length; i++) {
						bind(queryObject, i, objs[i]);
					}
				// The query is run with iterate, and each returned entity is initialized before
				// the session closes so that callers can read its fields afterwards.
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(hql=" + thql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * Applies no company condition and returns the first match, or null when there is none.
	 */
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, new String[]{"oid"}, null);
		final String h = hql;
		final Object[] o = new Object[]{oid};
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			hql = StringUtils.replaceFirst(hql, "?", oid);
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		if (result == null || result.size() == 0) return null;
		return (IBfpValueObject) result.get(0);
	}

	/**
	 * Clauses are added in the order where, StaffVO status, company, order by. The two added
	 * conditions carry no placeholders, so the parsed values still match the placeholders of the
	 * where clause in order.
	 */
	public List findByProperties(String mClassCode, String[] wherePropertyCodes, Object[] whereValues, short[] mOperatorTypes, String[] orderByProperties, short[] mOrderByCon) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, wherePropertyCodes, mOperatorTypes);
		//StaffVO 只查询 status = 3 的记录
		if (mClassCode.equals("StaffVO")) {
			String staffStatusSql = " StaffVO.status = 3 ";
			if (hql.indexOf(" where ") != -1) {
				hql += " and " + staffStatusSql;
			} else {
				hql += " where " + staffStatusSql;
			}
		}
		//添加公司过滤条件
		hql = addCompany(mClassCode, hql);
		hql += parseOrderByCause(mClassCode, orderByProperties, mOrderByCon);
		Object[] o = parseValues(whereValues, mOperatorTypes);

		boolean hasCN = BFPUtils.hasCNChar(hql);
		List valueList = o == null ? new ArrayList() : BFPUtils.asList(o);
		final String thql = hql = hasCN ? BFPUtils.switchCNChar(hql, valueList) : hql;
		final Object[] objs = hasCN ? valueList.toArray() : o;

		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				if (objs != null)
					for (int i = 0; i < objs.length; i++) {
						bind(queryObject, i, objs[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (objs != null)
				for (int i = 0; i < objs.length; i++) {
					hql = StringUtils.replaceFirst(hql, "?", objs[i] == null ? "" : objs[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * Returns raw column values for the row with this oid, with no company condition, and nothing
	 * is initialized because no entities are loaded.
	 */
	public List findPropertiesByPrimaryKey(String mClassCode, String[] propertyCodes, String oid) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseSelectCause(mClassCode, propertyCodes) + parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, new String[]{"oid"}, null);
		final String h = hql;
		final Object[] o = new Object[]{oid};
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					result.add(iterator.next());
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			hql = StringUtils.replaceFirst(hql, "?", oid);
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 功能描述:使用了convertToValueObject=false特性，可以直接返回悬浮值，不只有实体；
	 *
	 * @param mClassCode
	 * @param propertyCodes
	 * @param oid
	 * @param convertToValueObject
	 * @return
	 * @throws SysException
	 */
	public List findPropertiesByPrimaryKey(String mClassCode, String[] propertyCodes, String oid, boolean convertToValueObject) throws SysException {
		// Each row is converted by position, so the i-th column becomes the i-th property code; an
		// empty or null result is returned as it is.
		List rs = this.findPropertiesByPrimaryKey(mClassCode, propertyCodes, oid);
		if (rs != null && rs.size() > 0 && convertToValueObject) {
			List list = new ArrayList();
			for (Iterator it = rs.iterator(); it.hasNext(); ) {
				IBfpValueObject vo = convertToValueObject((Object[]) it.next(), propertyCodes, mClassCode);
				list.add(vo);
			}
			return list;
		}
		return rs;
	}

	/**
	 * Like findByProperties but with a select list, so rows hold column values; the company
	 * condition and ordering are added the same way, without the StaffVO rule.
	 */
	public List findPropertiesByProperties(String mClassCode, String[] propertyCodes, String[] wherePropertyCodes, Object[] whereValues, short[] mOperatorTypes, String[] orderByProperties, short[] mOrderByCon) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseSelectCause(mClassCode, propertyCodes) + parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, wherePropertyCodes, mOperatorTypes);
		hql = addCompany(mClassCode, hql);
		hql += parseOrderByCause(mClassCode, orderByProperties, mOrderByCon);

		Object[] o = parseValues(whereValues, mOperatorTypes);

		boolean hasCN = BFPUtils.hasCNChar(hql);
		List valueList = o == null ? new ArrayList() : BFPUtils.asList(o);
		final String thql = hql = hasCN ? BFPUtils.switchCNChar(hql, valueList) : hql;
		final Object[] objs = hasCN ? valueList.toArray() : o;

		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				if (objs != null)
					for (int i = 0; i < objs.length; i++) {
						bind(queryObject, i, objs[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					result.add(iterator.next());
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (objs != null)
				for (int i = 0; i < objs.length; i++) {
					hql = StringUtils.replaceFirst(hql, "?", objs[i] == null ? "" : objs[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 功能描述:使用了convertToValueObject=false特性，可以直接返回悬浮值，不只有实体；
	 *
	 * @param mClassCode
	 * @param propertyCodes
	 * @param wherePropertyCodes
	 * @param whereValues
	 * @param mOperatorTypes
	 * @param orderByProperties
	 * @param mOrderByCon
	 * @param convertToValueObject
	 * @return
	 * @throws SysException
	 */
	public List findPropertiesByProperties(String mClassCode, String[] propertyCodes, String[] wherePropertyCodes, Object[] whereValues, short[] mOperatorTypes, String[] orderByProperties, short[] mOrderByCon, boolean convertToValueObject) throws SysException {
		// With convertToValueObject false, or when there are no rows, the raw rows come back
		// unchanged.
		List rs = this.findPropertiesByProperties(mClassCode, propertyCodes, wherePropertyCodes, whereValues, mOperatorTypes, orderByProperties, mOrderByCon);
		if (rs != null && rs.size() > 0 && convertToValueObject) {
			List list = new ArrayList();
			for (Iterator it = rs.iterator(); it.hasNext(); ) {
				IBfpValueObject vo = convertToValueObject((Object[]) it.next(), propertyCodes, mClassCode);
				list.add(vo);
			}
			return list;
		}
		return rs;
	}

	/**
	 * Builds a query such as " select count(X.oid) from X X where ..." and runs it with
	 * HibernateTemplate.find; unlike the other finders, it does no switchCNChar rewriting.
	 */
	public List findAggregationPropertiesByProperties(String mClassCode, String[] propertyCodes, short[] mAggregateFunctionCons, String[] wherePropertyCodes, Object[] whereValues, short[] mOperatorTypes) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseSelectCause(mClassCode, propertyCodes, mAggregateFunctionCons) + parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, wherePropertyCodes, mOperatorTypes);
		hql = addCompany(mClassCode, hql);
		Object[] o = parseValues(whereValues, mOperatorTypes);
		List result = getHibernateTemplate().find(hql, o);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (o != null)
				for (int i = 0; i < o.length; i++) {
					hql = StringUtils.replaceFirst(hql, "?", o[i] == null ? "" : o[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * Runs without a lock, so no lock mode is set on the query.
	 */
	public List findByHQL(String hql, Object[] o) throws SysException {
		return findByHQL(hql, o, false, null);
	}

	public List findByHQL(String hql, Map<String, Object> o, boolean useAlias) throws SysException {
		return findByHQL(hql, o, false, null, useAlias);
	}

	/**
	 * Runs the HQL with no parameters and no timing log.
	 */
	public List findByHQL(String hql) {
		List result = getHibernateTemplate().find(hql);
		return result;
	}

	/**
	 * @param hql
	 * @param o
	 * @param isLock
	 * @param tblAlias 带有别名的表，要做锁定表的别名
	 * @see IBfpDao#findByHQL(String, Object[], boolean, String)
	 */
	public List findByHQL(String hql, Object[] o, boolean isLock, String tblAlias) throws SysException {
		long startTime = System.currentTimeMillis();
		final boolean hasCN = BFPUtils.hasCNChar(hql);
		final List valueList = o == null ? new ArrayList() : BFPUtils.asList(o);
		final String thql = hasCN ? BFPUtils.switchCNChar(hql, valueList) : hql;
		final Object[] objs = hasCN ? valueList.toArray() : o;
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				// The lock is set only when isLock is true and an alias is given, and it applies
				// LockMode.UPGRADE to that alias's rows.
				if (isLock && !StringUtils.isEmpty(tblAlias)) queryObject.setLockMode(tblAlias, LockMode.UPGRADE);
				if (objs != null)
					for (int i = 0; i < objs.length; i++) {
						if (objs[i] instanceof KeyValue) {
							String key = (String) ((KeyValue) objs[i]).getKey();
							Object value = ((KeyValue) objs[i]).getValue();
							if (value instanceof Collection) queryObject.setParameterList(key, (Collection) value);
							else if (value != null && value.getClass().isArray()) queryObject.setParameterList(key, (Object[]) value);
							else queryObject.setParameter(key, value);

						} else {
							bind(queryObject, i, objs[i]);
						}
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			String sql = thql;
			if (objs != null)
				for (int i = 0; i < objs.length; i++) {
					// For named values the log replaces the first ":key" rather than a "?", so
					// both kinds appear filled in.
					String k = "?";
					String v = objs[i] == null ? "" : objs[i].toString();
					if (objs[i] instanceof KeyValue) {
						k = ":" + ((KeyValue) objs[i]).getKey();
						v = ((KeyValue) objs[i]).getValue() == null ? "" : ((KeyValue) objs[i]).getValue().toString();
					}
					sql = StringUtils.replaceFirst(sql, k, v);
				}
			logger.info("Param(hql=" + sql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * Every map entry binds by name: a Collection or an Object[] becomes a parameter list, and
	 * anything else a single value.
	 */
	public List findByHQL(String hql, Map<String, Object> o, boolean isLock, String tblAlias, boolean useAlias) throws SysException {
		long startTime = System.currentTimeMillis();
		final String thql = BFPUtils.hasCNChar(hql) ? BFPUtils.switchCNChar(hql, o) : hql;
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				if (isLock && !StringUtils.isEmpty(tblAlias)) queryObject.setLockMode(tblAlias, LockMode.UPGRADE);
				if (o != null)
					for (Iterator it = o.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
						String alias = entry.getKey();
						Object value = entry.getValue();
						if (value instanceof Collection) queryObject.setParameterList(alias, (Collection) value);
						else if (value instanceof Object[]) queryObject.setParameterList(alias, (Object[]) value);
						else queryObject.setParameter(alias, value);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			String sql = thql;
			if (o != null)
				for (Iterator it = o.entrySet().iterator(); it.hasNext(); ) {
					Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
					String alias = entry.getKey();
					Object value = entry.getValue();

					// The log replaces the first occurrence of the bare name without its colon, so
					// the logged text is only an approximation of the bound query.
					sql = StringUtils.replaceFirst(sql, alias, value == null ? "" : value.toString());
				}
			logger.info("Param(hql=" + sql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 功能描述: 分页查询
	 */
	public List findByHQLPage(String hql, Object[] values, final int from, final int count) throws SysException {
		// A count of 0 runs the unpaged findByHQL and ignores from. Otherwise from is the
		// zero-based first row and count the maximum, so from 20 with count 10 returns rows 21 to
		// 30. The results come from list() and are not initialized.
		long startTime = System.currentTimeMillis();
		if (count == 0) {
			return findByHQL(hql, values);
		}

		final boolean hasCN = BFPUtils.hasCNChar(hql);
		final List valueList = values == null ? new ArrayList() : BFPUtils.asList(values);
		final String thql = hasCN ? BFPUtils.switchCNChar(hql, valueList) : hql;
		final Object[] o = hasCN ? valueList.toArray() : values;

		List l = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				queryObject.setFirstResult(from);
				queryObject.setMaxResults(count);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						if (o[i] instanceof KeyValue) {
							String key = (String) ((KeyValue) o[i]).getKey();
							Object value = ((KeyValue) o[i]).getValue();
							if (value instanceof Collection) queryObject.setParameterList(key, (Collection) value);
							else if (value != null && value.getClass().isArray()) queryObject.setParameterList(key, (Object[]) value);
							else queryObject.setParameter(key, value);
						} else {
							bind(queryObject, i, o[i]);
						}
					}
				return queryObject.list();
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			String sql = thql;
			if (o != null)
				for (int i = 0; i < o.length; i++) {
					sql = StringUtils.replaceFirst(sql, "?", o[i] == null ? "" : o[i].toString());
				}
			logger.info("Param(hql=" + sql + ",from=" + from + ",count=" + count + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return l;
	}

	/**
	 * Paged counterpart of the map-based findByHQL: a count of 0 delegates to it, otherwise all
	 * values bind by name.
	 */
	public List findByHQLPage(String hql, Map<String, Object> o, final int from, final int count, boolean useAlias) throws SysException {
		long startTime = System.currentTimeMillis();
		if (count == 0) {
			return findByHQL(hql, o, useAlias);
		}
		final Map<String, Object> para = o;
		final String thql = BFPUtils.hasCNChar(hql) ? BFPUtils.switchCNChar(hql, o) : hql;
		List l = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(thql);
				queryObject.setFirstResult(from);
				queryObject.setMaxResults(count);
				if (para != null)
					for (Iterator it = para.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
						String alias = entry.getKey();
						Object value = entry.getValue();
						if (value instanceof Collection) queryObject.setParameterList(alias, (Collection) value);
						else if (value instanceof Object[]) queryObject.setParameterList(alias, (Object[]) value);
						else queryObject.setParameter(alias, value);
					}
				return queryObject.list();
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			String sql = thql;
			if (o != null)
				for (Iterator it = o.entrySet().iterator(); it.hasNext(); ) {
					Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
					String alias = entry.getKey();
					Object value = entry.getValue();

					sql = StringUtils.replaceFirst(sql, alias, value == null ? "" : value.toString());
				}
			logger.info("Param(hql=" + sql + ",from=" + from + ",count=" + count + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return l;
	}

	/**
	 * The HQL is only compiled, with no replacements and no filters, and the SQL Hibernate would
	 * generate is returned; nothing runs against the database.
	 */
	public String transferHQLtoSQL(String hql) throws SysException {
		long startTime = System.currentTimeMillis();
		final String cString = hql;
		String sql = (String) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				SessionFactoryImpl sfi = (SessionFactoryImpl) session.getSessionFactory();
				QueryTranslatorFactory qtf = sfi.getSettings().getQueryTranslatorFactory();
				QueryTranslator qt = qtf.createQueryTranslator(cString, cString, Collections.EMPTY_MAP, sfi);
				qt.compile(Collections.EMPTY_MAP, false);
				return qt.getSQLString();
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(hql=" + hql + ")\n" + "Param(sql=" + sql + ")\n" + "started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return sql;
	}

	public List findByProperty(String mClassCode, String propertyCode, Object whereValue) throws SysException {
		return findByProperty(mClassCode, propertyCode, whereValue, null);
	}

	/**
	 * The value passes through parseValues with no operator codes, so it binds unchanged for
	 * equality; orderby is appended as raw text after the company condition.
	 */
	public List findByProperty(String mClassCode, String propertyCode, Object whereValue, String orderby) throws SysException {
		long startTime = System.currentTimeMillis();
		String hql = parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, new String[]{propertyCode}, null);
		hql = addCompany(mClassCode, hql);
		if (orderby != null) hql += " order by " + orderby;
		final String h = hql;
		Object[] o = parseValues(new Object[]{whereValue}, null);
		final Object[] o1 = o;
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o1 != null)
					for (int i = 0; i < o1.length; i++) {
						bind(queryObject, i, o1[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (o1 != null)
				for (int i = 0; i < o1.length; i++) {
					hql = StringUtils.replaceFirst(hql, "?", o1[i] == null ? "" : o1[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}


	/**
	 * Matches the value anywhere in the property, through operator 8, using the same company
	 * filter.
	 */
	public List findLikeProperty(String mClassCode, String propertyCode, Object whereValue) throws SysException {
		return findLikeProperty(mClassCode, propertyCode, whereValue, null);
	}

	public List findLikeProperty(String mClassCode, String propertyCode, Object whereValue, String orderby) throws SysException {
		long startTime = System.currentTimeMillis();
		// Operator 8 is passed to both the where builder and parseValues, so "abc" is bound as
		// "%abc%".
		String hql = parseFromCause(mClassCode, mClassCode) + parseWhereCause(mClassCode, new String[]{propertyCode}, new short[]{8});
		hql = addCompany(mClassCode, hql);
		if (orderby != null) hql += " order by " + orderby;
		final String h = hql;
		final Object[] o = parseValues(new Object[]{whereValue}, new short[]{8});
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(h);
				if (o != null)
					for (int i = 0; i < o.length; i++) {
						bind(queryObject, i, o[i]);
					}
				Iterator iterator = queryObject.iterate();
				ArrayList result = new ArrayList();
				while (iterator != null && iterator.hasNext()) {
					Object obj = iterator.next();
					getHibernateTemplate().initialize(obj);
					result.add(obj);
				}
				return result;
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			if (o != null)
				for (int i = 0; i < o.length; i++) {
					hql = StringUtils.replaceFirst(hql, "?", o[i] == null ? "" : o[i].toString());
				}
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 功能描述: 根据系统属性查看是否要打印sql
	 */
	private void showsql(String sql) {
		// Prints to standard output only when Hibernate's own show-SQL setting is on and the text
		// is not empty; the raw SQL methods call it after reading their results.
		if (StringUtils.isNotEmpty(sql)) {
			SessionFactoryImpl sfi = (SessionFactoryImpl) getSession().getSessionFactory();
			if (sfi.getSettings().isShowSqlEnabled())
				System.out.println(sql);
		}
	}

	/**
	 * The result set and the statement are closed in separate try blocks, so a failure closing one
	 * still lets the other close; both failures are only printed.
	 */
	private static void closeAll(ResultSet rs, Statement st) {
		try {
			if (rs != null) rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			if (st != null) st.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the SQL on the session's connection, which stays open because the session owns it. Each
	 * row becomes a List of column values in column order, with Clob values read into Strings.
	 */
	public List findBySQL(final String sql) throws SysException {
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					List result = new ArrayList();
					st = cn.createStatement();
					rs = st.executeQuery(sql);
					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						List temp = new ArrayList();
						for (int i = 0; i < count; i++) {
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.add(o);
						}
						result.add(temp);
					}
					rs.close();
					showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					// The SQLException becomes a HibernateException with only its message, so the
					// template converts it as it would any Hibernate error.
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/**
	 * A prepared statement is used only when values are given; with none, the SQL runs as a plain
	 * statement.
	 */
	public List findBySQL(final String sql, final Object... values) throws SysException {
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					List result = new ArrayList();
					if (values != null && values.length > 0) {
						PreparedStatement ps = cn.prepareStatement(sql);
						st = ps;
						for (int i = 0; i < values.length; i++) {
							ps.setObject(i + 1, values[i]);
						}
						rs = ps.executeQuery();
					} else {
						st = cn.createStatement();
						rs = st.executeQuery(sql);
					}

					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						List temp = new ArrayList();
						for (int i = 0; i < count; i++) {
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.add(o);
						}
						result.add(temp);
					}
					rs.close();
					showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/**
	 * 功能描述: 根据sql语句查询数据
	 *
	 * @param sql
	 * @param values
	 * @return
	 */
	public List findBySQL(final String sql, final Object[] values, final boolean showSql) throws SysException {
		// Always prepares the statement even with no values, and prints the SQL only when showSql
		// is true.
		final Object[] objs = values;
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					List result = new ArrayList();
					PreparedStatement ps = cn.prepareStatement(sql);
					st = ps;
					if (objs != null)
						for (int i = 0; i < objs.length; i++) {
							ps.setObject(i + 1, objs[i]);
						}
					rs = ps.executeQuery();

					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						List temp = new ArrayList();
						for (int i = 0; i < count; i++) {
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.add(o);
						}
						result.add(temp);
					}
					rs.close();
					if (showSql) showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/** The service findBySQL with a page (sql, order by, page size, page): the rows of findBySQLPage. */
	public List findBySQL(final String sql, String orderby, int pageSize, int page) throws SysException {
		return findBySQLPage(sql, orderby, pageSize, page);
	}

	/**
	 * Runs with no bound values.
	 */
	public List findBySQLPage(final String sql, String orderby, final int pageSize, int page) throws SysException {
		return findBySQLPage(sql, null, orderby, pageSize, page);
	}

	/**
	 * A page of 0 or less is treated as 1. With no orderby, the row number is ordered by
	 * "rowindex", which is resolved against the wrapped query's own columns.
	 */
	public List findBySQLPage(final String sql, final Object[] values, final String orderby, final int pageSize, int page) throws SysException {
		if (page <= 0) page = 1;
		final int currentPage = page;
		final String ob = StringUtils.isEmpty(orderby) ? "rowindex" : orderby;
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					String tsql = "SELECT * FROM (SELECT ROW_NUMBER() OVER (ORDER BY " + ob + ") AS rowindex,* FROM (";
					tsql += sql;
					// With pageSize 10 and page 3 the filter reads rowindex > 10*(3-1) and
					// rowindex<=10*(3), which returns rows 21 to 30; the arithmetic is left to the
					// database.
					tsql += ") as temp) as A  WHERE rowindex > " + pageSize + "*(" + currentPage + "-1) and rowindex<=" + pageSize + "*(" + currentPage + ")";
					List result = new ArrayList();
					if (values != null && values.length > 0) {
						PreparedStatement ps = cn.prepareStatement(tsql);
						st = ps;
						for (int i = 0; i < values.length; i++) {
							ps.setObject(i + 1, values[i]);
						}
						rs = ps.executeQuery();
					} else {
						st = cn.createStatement();
						rs = st.executeQuery(tsql);
					}

					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						// Each row is a map from column name to value in column order, and because
						// the outer query selects *, the computed rowindex column comes first.
						LinkedHashMap<String, Object> temp = new LinkedHashMap<String, Object>();
						for (int i = 0; i < count; i++) {
							String columnName = rs.getMetaData().getColumnName(i + 1);
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.put(columnName, o);
						}
						result.add(temp);
					}
					rs.close();
					showsql(tsql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/**
	 * Each row becomes a map keyed by column name in column order; when two columns share a name,
	 * the later value replaces the earlier one.
	 */
	public List<LinkedHashMap<String, Object>> findBySQL(final String sql, final boolean columnName) throws SysException {
		List<LinkedHashMap<String, Object>> result = (List<LinkedHashMap<String, Object>>) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					List<LinkedHashMap<String, Object>> result = new ArrayList<LinkedHashMap<String, Object>>();
					st = cn.createStatement();
					rs = st.executeQuery(sql);
					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						LinkedHashMap<String, Object> temp = new LinkedHashMap<String, Object>();
						for (int i = 0; i < count; i++) {
							String columnName = rs.getMetaData().getColumnName(i + 1);
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.put(columnName, o);
						}
						result.add(temp);
					}
					rs.close();
					showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/** A row of findBySQLMap: as in SQL Server, a column is found whatever the case its reader names it in (qy.* gives the table's own). */
	private static class ColumnMap extends LinkedHashMap<String, Object> {
		public Object get(Object key) {
			// An exact key is tried first; only when it is absent does a string key fall back to a
			// case-insensitive scan, which returns the first matching column in column order, so
			// get("FNAME") finds a column stored as "fName".
			if (key instanceof String && !containsKey(key))
				for (String column : keySet())
					if (column.equalsIgnoreCase((String) key))
						return super.get(column);
			return super.get(key);
		}
	}

	/**
	 * Same as the varargs findBySQL, except each row is a ColumnMap keyed by column name, so
	 * callers may look columns up in any letter case.
	 */
	public List<LinkedHashMap<String, Object>> findBySQLMap(final String sql, final Object... values) throws SysException {
		List result = (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				Statement st = null;
				try {
					List result = new ArrayList();
					if (values != null && values.length > 0) {
						PreparedStatement ps = cn.prepareStatement(sql);
						st = ps;
						for (int i = 0; i < values.length; i++) {
							ps.setObject(i + 1, values[i]);
						}
						rs = ps.executeQuery();
					} else {
						st = cn.createStatement();
						rs = st.executeQuery(sql);
					}
					int count = rs.getMetaData().getColumnCount();
					while (rs.next()) {
						LinkedHashMap<String, Object> temp = new ColumnMap();
						for (int i = 0; i < count; i++) {
							String columnName = rs.getMetaData().getColumnName(i + 1);
							Object o = rs.getObject(i + 1);
							if (o instanceof Clob) {
								o = BfpDao.ClobToString((Clob) o);
							}
							temp.put(columnName, o);
						}
						result.add(temp);
					}
					rs.close();
					showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, st);
				}
			}
		});
		return result;
	}

	/**
	 * Binds each value by position through bind and runs executeUpdate; the delete methods use it
	 * for their detail statements, and the affected count is not returned.
	 */
	public void executeByHQL(final String hql, final Object... values) throws SysException {
		long startTime = System.currentTimeMillis();
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Query queryObject = session.createQuery(hql);
				if (values != null)
					for (int i = 0; i < values.length; i++) {
						bind(queryObject, i, values[i]);
					}
				return new Integer(queryObject.executeUpdate());
			}
		});
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			String sql = hql;
			if (values != null)
				for (int i = 0; i < values.length; i++) {
					sql = StringUtils.replaceFirst(sql, "?", values[i] == null ? "" : values[i].toString());
				}
			logger.info("Param(hql=" + sql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * The Boolean from execute only says whether the first result was a result set, and this
	 * method does not return it.
	 */
	public void executeBySQL(final String sql, final Object... o) throws SysException {
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				PreparedStatement ps = null;
				try {
					ps = cn.prepareStatement(sql);
					if (o != null)
						for (int i = 0; i < o.length; i++) {
							ps.setObject(i + 1, o[i]);
						}
					boolean result = ps.execute();
					ps.close();
					showsql(sql);
					return new Boolean(result);
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e);
				} finally {
					closeAll(null, ps);
				}
			}
		});
	}

	/**
	 * Keys of output are parameter positions and its values are SQL type codes stored as Integer.
	 * A position found there is registered as an out parameter and the input value at that index
	 * is ignored; every other position is set from o. The returned list holds the out values in
	 * the map's key order, for example [value of position 2] when output maps 2 to a type code.
	 */
	public Object executeBySQL(final String sql, final Object[] o, final Map output) throws SysException {
		Object rs = getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				CallableStatement proc = null;
				try {
					proc = cn.prepareCall(sql);
					if (o != null)
						for (int i = 0; i < o.length; i++) {
							boolean isOutput = false;
							for (Iterator it = output.keySet().iterator(); it.hasNext(); ) {
								int key = StringUtils.ObjectToInteger(it.next());
								if (key == (i + 1)) {
									// output.get is called with the boxed int key, so the map's
									// keys must be Integer for the type code to be found; output
									// must also be non-null whenever o is.
									proc.registerOutParameter(key, ((Integer) output.get(key)).intValue());
									isOutput = true;
									break;
								}
							}
							if (!isOutput) {
								proc.setObject(i + 1, o[i]);
							}
						}
					proc.execute();
					List result = new ArrayList();
					for (Iterator it = output.keySet().iterator(); it.hasNext(); ) {
						int key = StringUtils.ObjectToInteger(it.next());
						result.add(proc.getObject(key));
					}
					proc.close();
					showsql(sql);
					return result;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(null, proc);
				}
			}
		});
		return rs;
	}

	/**
	 * Runs the prepared query and builds one instance of c per row through convertToObject, using
	 * map as property path to column name.
	 */
	public Collection findBySQL(final String sql, final Object[] params, final Map map, final Class c) throws SysException {
		Collection list = (Collection) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				Connection cn = session.connection();
				ResultSet rs = null;
				PreparedStatement pstm = null;
				Collection list = null;
				try {
					pstm = cn.prepareStatement(sql);
					if (params != null)
						for (int i = 0; i < params.length; i++) {
							pstm.setObject(i + 1, params[i]);
						}
					rs = pstm.executeQuery();
					try {
						list = convertToObject(rs, map, c);
					} catch (SysException e) {
						e.printStackTrace();
						throw new HibernateException(e.getMessage());
					} finally {
						pstm.close();
						rs.close();
					}
					showsql(sql);
					return list;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(rs, pstm);
				}
			}
		});
		return list;
	}

	/**
	 * A null result set or map gives null. Otherwise each row gets a new instance of c, which
	 * needs a public no-argument constructor, and for every map entry the column value read by
	 * name is set on the property path through BfpOgnlParser. Any failure becomes a SysException
	 * with only its message.
	 */
	public Collection convertToObject(ResultSet rs, Map map, Class c) throws SysException {
		if (rs == null || map == null) return null;
		List list = new LinkedList();
		try {
			while (rs.next()) {
				Object obj = c.newInstance();
				Iterator it = map.keySet().iterator();
				BfpOgnlParser ognlParser = new BfpOgnlParser(obj);
				while (it.hasNext()) {
					String key = (String) it.next();
					String columnName = (String) map.get(key);
					ognlParser.setValue(key, rs.getObject(columnName));
				}
				list.add(obj);
			}
		} catch (Exception e) {
			throw new SysException(e.getMessage());
		}
		return list;
	}

	/**
	 * The class code is resolved through Hibernate's imported class names, an instance is created,
	 * and the i-th property code receives values[i]; values must be at least as long as
	 * propertyCodes.
	 */
	public IBfpValueObject convertToValueObject(Object[] values, String[] propertyCodes, String mClassCode) throws SysException {
		if (values == null || propertyCodes == null) return null;

		IBfpValueObject vo = null;
		SessionFactoryImpl sfi = (SessionFactoryImpl) getSession().getSessionFactory();
		String className = sfi.getImportedClassName(mClassCode);//org.evlaren.system.log.vo.LogUserVO
		IBfpValueObject obj = null;
		try {
			Class c = Class.forName(className);
			obj = (IBfpValueObject) c.newInstance();
			BfpOgnlParser ognlParser = new BfpOgnlParser(obj);
			for (int i = 0; i < propertyCodes.length; i++) {
				ognlParser.setValue(propertyCodes[i], values[i]);
			}
		} catch (Exception e) {
			throw new SysException(e.getMessage());
		}
		vo = obj;
		return vo;
	}

	/**
	 * @param valueObject
	 * @see IBfpDao#findOriginalValueObject(IBfpValueObject)
	 */
	public IBfpValueObject findOriginalValueObject(IBfpValueObject valueObject) throws SysException {
		// Any instance already in the session is evicted first, so the following query reads the
		// row as stored in the database rather than the caller's changed copy. The class code is
		// taken as getMClassCode() plus "VO".
		IBfpValueObject OriginalValueObject = null;
		Object tempVO = this.getSession().get(valueObject.getClass(), valueObject.getOid());
		if (tempVO != null) {
			this.evict(tempVO);
		}
		OriginalValueObject = this.findByPrimaryKey(valueObject.getMClassCode() + "VO", valueObject.getOid());
		if (OriginalValueObject != null) {
			// The fresh copy is evicted too, so it stays detached and later flushes never write it
			// back.
			this.evict(OriginalValueObject);
			OriginalValueObject.setAddInfo("isOriginalValueObject", true);//被evict的vo是OriginalValueObject，可用在查询子表的组装数据的时候是否需要OriginalValueObject的属性
		}
		return OriginalValueObject;
	}

	/**
	 * 功能描述:从缓存中清除VO及其相关子表
	 *
	 * @param object
	 */
	@Override
	public void evict(Object object) {
		// Details are evicted before their owner: each element of every collection property is
		// evicted recursively, then the object itself. A class with no Hibernate metadata is
		// simply evicted from the session.
		SessionFactoryImpl sfi = (SessionFactoryImpl) this.getSession().getSessionFactory();
		EntityPersister curep = (EntityPersister) sfi.getClassMetadata(object.getClass());
		if (curep != null) {
			Type[] curtypes = curep.getPropertyTypes();
			for (int i = 0; i < curtypes.length; i++) {
				if (curtypes[i] instanceof CollectionType) {
					Collection detail = (Collection) curep.getPropertyValue(object, i, EntityMode.POJO);
					if (detail != null) {
						for (Iterator it = detail.iterator(); it.hasNext(); )
							evict(it.next());
					}
				}
			}
		}
		this.getSession().evict(object);
	}

	/**
	 * 功能描述: 根据表头查询相关的表体
	 *
	 * @param className 表头
	 * @param direction 查询的表体方向
	 * @return map key=表体类名 value=关联属性(多级时如“parent.parent”)
	 */
	public Map<String, String> getDetailMapping(String className, int direction) {
		// Returns an empty map for anything that is not an IHdVO. Direction 1 keeps only detail
		// classes the header also maps as a collection, 2 only those it does not, and any other
		// value keeps both. The recursion uses 3 so that nested details are never filtered out.
		Map<String, String> maps = new HashMap<String, String>();
		if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IHdVO")) {
			initPersisterCache();
			ConcurrentMap mtos = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
			String pk = className;
			ConcurrentMap ms = (ConcurrentMap) mtos.get(pk);
			if (ms != null) {
				ConcurrentMap sets = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
				for (Iterator it = ms.keySet().iterator(); it.hasNext(); ) {
					String fk = (String) it.next();
					String pname = (String) ms.get(fk);
					if ("parent".equals(pname) && ClassUtils.checkClassExtends(fk, "org.evlaren.core.vo.IDetailValueObject")) {
						ConcurrentMap cs = (ConcurrentMap) sets.get(fk);
						// A detail counts as one-way when the header has no collection property
						// whose element class is this detail.
						boolean isUnidirection = (cs == null || !cs.containsKey(pk));
						if (!(isUnidirection && direction == 1) && !(!isUnidirection && direction == 2)) {
							maps.put(fk, pname);
							// The recursive call yields results only when the detail is itself an
							// IHdVO, so nesting continues only through details that are also
							// headers.
							Map<String, String> submaps = getDetailMapping(fk, 3);
							if (submaps != null) {
								for (Iterator it1 = submaps.keySet().iterator(); it1.hasNext(); ) {
									String subfk = (String) it1.next();
									String subpname = submaps.get(subfk);
									// Paths found one level down are extended by one step, so a
									// grandchild reached through "parent" is stored as
									// "parent.parent" relative to this header.
									submaps.put(subfk, subpname + ".parent");
								}
								maps.putAll(submaps);
							}
						}
					}
				}
			}
		}
		return maps;
	}

	/**
	 * 功能描述: 查询表头相关的附件信息
	 *
	 * @param className 表头
	 * @return key=org.evlaren.core.vo.AttachmentVO value=表头中附件集合的属性名
	 */
	public Map<String, String> getAttachmentMapping(String className) {
		// Looks only in the collection cache under AttachmentVO and returns the property of this
		// header class that holds the attachments, or an empty map when the header has no such
		// collection.
		Map<String, String> maps = new HashMap<String, String>();
		if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IHdVO")) {
			initPersisterCache();
			ConcurrentMap mtos = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
			String pk = className;
			ConcurrentMap ms = (ConcurrentMap) mtos.get(pk);

			ConcurrentMap sets = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
			String fk = "org.evlaren.core.vo.AttachmentVO";
			Map map = (Map) sets.get(fk);
			if (map != null) {
				String pname = (String) map.get(className);
				if (pname != null) maps.put(fk, pname);
			}
		}
		return maps;
	}

	/**
	 * Fills three cached maps from the session factory's class metadata. "collection" maps an
	 * element class to the owner classes and their collection property names. "many-to-one" maps a
	 * target class to the referencing classes and their property names. "all" maps each class to
	 * its table, id and per-property column details. When all three are already cached, nothing is
	 * done.
	 */
	public void initPersisterCache() {
		ConcurrentMap sets = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
		ConcurrentMap mtos = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		if (sets == null || mtos == null || all == null) {
			// These flags remember which maps were created here, so only those are stored at the
			// end; a map that was already cached is filled in place.
			final boolean newSets = sets == null, newMtos = mtos == null, newAll = all == null;
			if (sets == null) {
				sets = new ConcurrentPutHashMap();
			}
			if (mtos == null) {
				mtos = new ConcurrentPutHashMap();
			}
			if (all == null) {
				all = new ConcurrentPutHashMap();
			}

			SessionFactoryImpl sfi = (SessionFactoryImpl) this.getSession().getSessionFactory();
			Map classmap = sfi.getAllClassMetadata();
			for (Iterator it = classmap.keySet().iterator(); it.hasNext(); ) {
				String className = (String) it.next();
				EntityPersister ep = (EntityPersister) classmap.get(className);
				Type[] types = ep.getPropertyTypes();

				Map mapping = (Map) all.get(className);
				if (mapping == null) {
					mapping = new HashMap();
					all.put(className, mapping);

					// Only single-table persisters get a table name, id columns and a property
					// list; other persisters keep an empty mapping, so their properties never get
					// column entries.
					if (ep instanceof SingleTableEntityPersister) {
						mapping.put("tableName", ((SingleTableEntityPersister) ep).getTableName());
						mapping.put("properties", new ArrayList());

						mapping.put("property_id", ep.getIdentifierPropertyName());
						String[] columns = ((SingleTableEntityPersister) ep).getIdentifierColumnNames();
						// A composite identifier joins its columns with commas, for example
						// "fA,fB".
						if (columns.length > 0) {
							String column = "";
							for (int n = 0; n < columns.length; n++) {
								column += columns[n];
								if (n < columns.length - 1) {
									column += ",";
								}
							}
							mapping.put("column_id", column);
						}
					}
				}
				List properties = (List) mapping.get("properties");
				for (int i = 0; i < types.length; i++) {
					Type t = types[i];
					Map map = new HashMap();
					if (properties != null) {
						properties.add(map);
						map.put("className", t.getReturnedClass());
						map.put("property", ep.getPropertyNames()[i]);
						// This cast is reached only when properties is not null, which holds only
						// for the single-table persisters above.
						String[] columns = ((SingleTableEntityPersister) ep).getPropertyColumnNames(i);//获取属性的列数组
						if (columns.length > 0) {
							String column = "";
							for (int n = 0; n < columns.length; n++) {
								column += columns[n];
								if (n < columns.length - 1) {
									column += ",";
								}
							}
							map.put("column", column);
						}
					}
					if (types[i] instanceof CollectionType) {
						CollectionType type = (CollectionType) types[i];
						String fk = type.getAssociatedEntityName(sfi);
						ConcurrentMap cs = (ConcurrentMap) sets.get(fk);
						if (cs == null) {
							cs = new ConcurrentPutHashMap();
							sets.put(fk, cs);
						}
						String pk = className;
						// Records, under the element class, that this owner holds the collection
						// through this property name; getDetailMapping and isRelated read it as
						// "owner has a collection of this class".
						cs.put(pk, ep.getPropertyNames()[i]);
						Joinable ja = type.getAssociatedJoinable(sfi);
						// The collection's table and key columns, and for basic collections the
						// element columns, are stored for getColumnName to build its composite
						// answer.
						map.put("tableName", ja.getTableName());
						map.put("fkColumns", ja.getKeyColumnNames());
						if (ja instanceof BasicCollectionPersister) {
							BasicCollectionPersister bja = (BasicCollectionPersister) ja;
							map.put("pkColumns", bja.getElementColumnNames());
						}
						map.put("fk", fk);//表体
						map.put("pk", pk);//表头
					} else if (types[i] instanceof ManyToOneType) {
						ManyToOneType type = (ManyToOneType) types[i];
						String pk = type.getAssociatedEntityName();
						ConcurrentMap ms = (ConcurrentMap) mtos.get(pk);
						if (ms == null) {
							ms = new ConcurrentPutHashMap();
							mtos.put(pk, ms);
						}
						String fk = className;
						// Records, under the target class, which property of this class points to
						// it; getDetailMapping searches these entries for "parent".
						ms.put(fk, ep.getPropertyNames()[i]);
						map.put("fk", fk);
						map.put("pk", pk);
					} else if (types[i] instanceof AnyType) {
						map.put("type", "any");
					}
				}
			}
			if (newSets) PreReadingManager._singleton().putToCache("entity-persister", "collection", sets);
			if (newMtos) PreReadingManager._singleton().putToCache("entity-persister", "many-to-one", mtos);
			if (newAll) PreReadingManager._singleton().putToCache("entity-persister", "all", all);
		}
	}

	/**
	 * 功能描述: 判断多值类是否通过指定的manyTo*类型属性关联单值类
	 *
	 * @param manyClassName 多值类路径名
	 * @param oneClassName  单值类路径名
	 * @param property      多值类中的manyTo*类型的属性
	 * @return boolean 是否包含
	 */
	public boolean hasManyToOneProperty(String manyClassName, String oneClassName, String property) {
		// True only when the cache records manyClassName pointing to oneClassName through exactly
		// the given property; an unknown class or an empty property gives false.
		initPersisterCache();
		ConcurrentMap mtos = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
		Map manytoone = (Map) mtos.get(oneClassName);
		if (manytoone == null) return false;
		String p = (String) manytoone.get(manyClassName);
		if (!StringUtils.isEmpty(p) && p.equals(property)) return true;
		return false;
	}

	/**
	 * 功能描述: 查询完整实体映射信息
	 *
	 * @param className
	 * @return
	 */
	public Map getMappingInfo(String className) {
		// Returns the cached mapping itself, so any change a caller makes to it changes the cache;
		// an unknown class gives null.
		initPersisterCache();
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		return (Map) all.get(className);
	}

	/**
	 * 功能描述: 查询实体对应的表名
	 *
	 * @param className
	 * @return
	 */
	public String getTableName(String className) {
		initPersisterCache();
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		Map mapping = (Map) all.get(className);
		if (mapping != null) return (String) mapping.get("tableName");
		return null;
	}

	/**
	 * The id property answers with column_id. A plain property answers with its joined column
	 * names. A collection property has no column of its own, so it answers
	 * "table|fkColumns|pkColumns", for example "T_A_B|fA|fB", when both column lists are known,
	 * and null otherwise.
	 */
	public String getColumnName(String className, String propertyName) {
		initPersisterCache();
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		Map mapping = (Map) all.get(className);
		if (mapping != null) {
			if (propertyName.equals(mapping.get("property_id"))) return (String) mapping.get("column_id");
			List properties = (List) mapping.get("properties");
			if (properties != null) {
				for (Iterator it = properties.iterator(); it.hasNext(); ) {
					Map map = (Map) it.next();
					if (propertyName.equals(map.get("property"))) {
						String col = (String) map.get("column");
						if (col == null) {
							String tableName = (String) map.get("tableName");
							String[] fkColumns = (String[]) map.get("fkColumns");
							String[] pkColumns = (String[]) map.get("pkColumns");
							if (tableName != null && fkColumns != null && fkColumns.length > 0 && pkColumns != null && pkColumns.length > 0) {
								col = tableName + "|";//表名
								for (int i = 0; i < fkColumns.length; i++) {
									col += fkColumns[i];
									if (i < fkColumns.length - 1) {
										col += ",";
									}
								}
								col += "|";
								for (int i = 0; i < pkColumns.length; i++) {
									col += pkColumns[i];
									if (i < pkColumns.length - 1) {
										col += ",";
									}
								}
								return col;
							}
						}
						return col;
					}
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns the id column text stored by initPersisterCache, comma-joined when the key spans
	 * several columns, or null for an unmapped class.
	 */
	public String getColumnID(String className) {
		initPersisterCache();
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		Map mapping = (Map) all.get(className);
		if (mapping != null) {
			return (String) mapping.get("column_id");
		}
		return null;
	}

	/**
	 * 获取主键字段的名称
	 *
	 * @param className
	 * @return
	 */
	public String getPropertyID(String className) {
		initPersisterCache();
		ConcurrentMap all = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		Map mapping = (Map) all.get(className);
		if (mapping != null) {
			return (String) mapping.get("property_id");
		}
		return null;
	}

	/**
	 * 功能描述: 判断VO是否被关联
	 *
	 * @param valueObject
	 * @return
	 */

	@SuppressWarnings("unchecked")
	public boolean isRelated(IBfpValueObject valueObject, boolean onlyCheckMapping) throws SysException {
		// Earlier messages are removed first, so relatedHead and relatedDetail describe only this
		// run. A reference is checked only when it comes from a class this object does not itself
		// hold as a collection, and not through a property named "parent". The first reference
		// found with a matching row returns true.
		boolean isRelated = false;
		if (valueObject.getAddInfo() != null) {
			valueObject.getAddInfo().remove("relatedHead");
			valueObject.getAddInfo().remove("relatedDetail");
		}
		initPersisterCache();
		ConcurrentMap sets = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "collection");
		ConcurrentMap mtos = (ConcurrentMap) PreReadingManager._singleton().getFromCache("entity-persister", "many-to-one");
		Map manytoone = (Map) mtos.get(valueObject.getClass().getName());
		if (manytoone != null && manytoone.size() > 0) {
			for (Iterator<Map.Entry<String, String>> it = manytoone.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<String, String> entry = it.next();
				// References to a UserVO from LogDataVO are skipped, as the comment beside the
				// check states.
				if (valueObject instanceof UserVO && "org.evlaren.system.log.vo.LogDataVO".equals(entry.getKey())) //用户登录日志数据不算关联
					continue;
				Map set = (Map) sets.get(entry.getKey());
				if (set == null || set.size() == 0 || !set.containsKey(valueObject.getClass().getName())) {
					if ("parent".equals(entry.getValue())) continue;

					// With onlyCheckMapping, the first reference that qualifies returns true
					// without querying the database.
					if (onlyCheckMapping) {
						isRelated = true; //判断有被源实体关联
						return isRelated;
					}
					String pojoName = entry.getKey();
					String propertyName = entry.getValue();
					try {
						String hql = "select count(id) from " + pojoName + " pojo where pojo." + propertyName + ".id=?";
						Object[] objects = {valueObject.getOid()};
						//被停用的不算
						String containsCancel = (String) valueObject.getAddInfo("containsCancel");
						// Only the exact text "false" adds the status filter; the status is bound
						// as a short so that bind compares it with the short property.
						if (StringUtils.isNotEmpty(containsCancel) && containsCancel.equals("false")) {
							hql += " and pojo.status <> ?";
							objects = new Object[2];
							objects[0] = valueObject.getOid();
							objects[1] = (short) 7;
						}
						List rs = findByHQL(hql, objects);
						if (rs != null && rs.size() > 0) {
							int count = ((Number) rs.get(0)).intValue();
							if (count > 0) {
								System.out.println("related:" + pojoName + "." + propertyName);
								String srcCode = valueObject.getClass().getSimpleName();
								if (srcCode.endsWith("VO")) srcCode = srcCode.substring(0, srcCode.length() - 2);
								// The display names are looked up in TMClass by simple class name
								// without its trailing "VO". When the source is not found, a
								// generic word is used, and when the referencing class is not
								// found, its name is left out.
								rs = findBySQL("select top 1 fName from TMClass where fCode=?", new Object[]{srcCode});
								String mc1 = "数据";
								if (rs != null && !rs.isEmpty())
									mc1 = "【" + (String) ((List<?>) rs.get(0)).get(0) + "】";

								Class clazz = Class.forName(pojoName);
								String code = clazz.getSimpleName();
								if (code.endsWith("VO")) code = code.substring(0, code.length() - 2);
								rs = findBySQL("select top 1 fName from TMClass where fCode=?", new Object[]{code});
								String mc2 = "";
								if (rs != null && !rs.isEmpty())//在TMClass中查不到时不显示名称
									mc2 = "【" + (String) ((List<?>) rs.get(0)).get(0) + "】";

								String relatedHead = "该" + mc1 + "已被" + mc2 + "关联引用，不能修改删除。";
								valueObject.setAddInfo("relatedHead", relatedHead);

								String relatedDetail = mc2 + "：";
								// Voucher classes are listed by voucher ID and basic data classes
								// by name and code; any other class returns true with only the
								// head message set.
								if (ClassUtils.isExtends(clazz, IVoucherVO.class))//有关联单据编号
									hql = "select pojo.voucherID from " + pojoName + " pojo where pojo." + propertyName + ".id=?";
								else if (ClassUtils.isExtends(clazz, IBasicDataVO.class))//提示关联的基础档案编号/名称
									hql = "select pojo.name+'/'+pojo.code from " + pojoName + " pojo where pojo." + propertyName + ".id=?";
								else {
									isRelated = true;
									return isRelated;
								}
								int checkNum = 5;//只检查5条
								// At most five referencing rows are listed; with a count of 7,
								// five entries are written followed by "，...".
								rs = findByHQLPage(hql, new Object[]{valueObject.getOid()}, 0, checkNum);
								if (rs != null && !rs.isEmpty()) {
									for (int i = 0; i < rs.size(); i++) {
										if (i > 0) relatedDetail += "，";
										relatedDetail += rs.get(i);
									}
									if (count > checkNum) relatedDetail += "，...";
									valueObject.setAddInfo("relatedDetail", relatedDetail);
								}
								isRelated = true; //判断有被源实体关联
								return isRelated;
							}
						}
					} catch (Exception e) {
						// A missing table or unresolved property, matched the same way as in
						// delete, skips this reference and goes on to the next; any other error is
						// rethrown.
						boolean tableException = false;
						if (e.getCause() != null) {
							String mess = "";
							if (e.getCause().getCause() != null) mess = e.getCause().getCause().getMessage();
							else mess = e.getCause().getMessage();
							if (StringUtils.test(mess, "对象名[\\s\\S]+无效")) tableException = true;
							else if (StringUtils.test(mess, "列名[\\s\\S]+无效")) tableException = true;
							else if (StringUtils.test(mess, "could not resolve property:")) tableException = true;
						}
						if (!tableException) {
							e.printStackTrace();
							throw new SysException(e.getMessage());
						}
					}
				}
			}
		}
		return isRelated;
	}

	/**
	 * 功能描述: 将clob 转化为String
	 *
	 * @param clob
	 * @return
	 */
	public static String ClobToString(Clob clob) {
		// Reads the character stream in chunks of 1024 characters. On any failure the error is
		// printed and an empty string is returned, never a partial text.
		String reString = "";
		try {
			Reader is = clob.getCharacterStream();
			BufferedReader br = new BufferedReader(is);
			char[] buf = new char[1024];
			StringBuffer sb = new StringBuffer();
			int n;
			while ((n = br.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}
			reString = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reString;
	}

	/**
	 * 功能描述: 根据表名判断是否存在该表
	 *
	 * @param tableName
	 * @return exists
	 * @throws SysException
	 */
	public boolean exists(final String tableName) throws SysException {
		// The name is passed to JDBC getTables as a pattern with no catalog or schema, so "_" and
		// "%" in it act as wildcards, and any matching table in any schema gives true.
		boolean exists = (Boolean) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				boolean b = false;
				Connection cn = session.connection();
				try {
					ResultSet rs = cn.getMetaData().getTables(null, null, tableName, null);
					if (rs.next()) {
						b = true;
					} else {
						b = false;
					}
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				}
				return b;
			}
		});
		return exists;
	}

	/**
	 * 功能描述: 根据表名、字段、条件判断数据是否存在，默认用“主键”字段，如果表没主键，就用“*”
	 *
	 * @param tableName 表名
	 * @param where     条件
	 * @param value     值
	 * @return exists
	 * @throws SysException
	 */
	public boolean exists(final String tableName, final String where, final Object... value) throws SysException {
		// Uses the first primary key column that metadata reports, or "*" when there is none. A
		// condition not already starting with "where", ignoring case and leading spaces, is
		// prefixed with it, so "fCode=?" becomes "where fCode=?". The query uses "top 1" and
		// returns true when a row comes back.
		boolean exists = (Boolean) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				boolean b = false;
				Connection cn = session.connection();
				Statement st = null;
				try {
					ResultSet rs = cn.getMetaData().getPrimaryKeys(null, null, tableName);
					String key = null;
					if (rs.next()) {
						key = rs.getString(4);
					}
					rs.close();
					key = (key == null) ? "*" : key;
					String w = where;
					if (StringUtils.isEmpty(w)) {
						w = "";
					} else if (!w.trim().toLowerCase().startsWith("where")) {
						w = "where " + w;
					}
					String sql = "select top 1 " + key + " from " + tableName + " " + w;
					if (value != null && value.length > 0) {
						PreparedStatement ps = cn.prepareStatement(sql);
						st = ps;
						for (int i = 0; i < value.length; i++) ps.setObject(i + 1, value[i]);
						rs = ps.executeQuery();
					} else {
						st = cn.createStatement();
						rs = st.executeQuery(sql);
					}
					b = rs.next();
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					closeAll(null, st);
				}
				return b;
			}
		});
		return exists;
	}

	/**
	 * 功能描述: 备份数据库
	 *
	 * @param dir
	 * @return
	 * @throws SysException
	 */
	public String backupDB(final String dir) throws SysException {
		// The database name is taken from the "databasename=" part of the connection URL up to the
		// next ";", ignoring case, or otherwise from the text after the URL's last slash or
		// backslash. The backup file is named dir, then "backup_", the name, a millisecond
		// timestamp and ".bak". Because the path is written into the BACKUP statement, the
		// database itself resolves it and writes the file.
		String path = (String) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				try {
					Connection cn = session.connection();
					String url = cn.getMetaData().getURL();
					String dbname;
					if (url.toLowerCase().contains("databasename=")) {
						String sub = url.substring(url.toLowerCase().indexOf("databasename=") + 13);
						if (sub.contains(";")) sub = sub.substring(0, sub.indexOf(";"));
						dbname = sub;
					} else {
						//分离出库名（URL最后一个\\或/之后的字符串）
						dbname = StringUtils.fetchString(url, "[^\\\\/]+$");
					}
					//备份文件名称：存放路径＋备份标识＋库名＋时间戳＋扩展名
					String filename = dir + File.separator + "backup_" + dbname + "_" + HDateTime.format(new Date(System.currentTimeMillis()), "yyyyMMddHHmmssSSS") + ".bak";
					String sql = "BACKUP DATABASE [" + dbname + "] to DISK=N'" + filename + "'" + "WITH NOFORMAT,NOINIT,NAME=N'wxh-Full Database Backup',SKIP,NOREWIND,NOUNLOAD,STATS=10";
					PreparedStatement ps = cn.prepareStatement(sql);
					ps.execute();
					ps.close();
					showsql(sql);
					return filename;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				}
			}
		});
		return path;
	}


	public List<Map<String, ?>> getColumns(final String tableName) throws SysException {
		List<Map<String, ?>> props = (List<Map<String, ?>>) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				// The condition 1<>1 returns no rows, so only the metadata is read. Each column
				// yields its name, Java class name, display size, scale, label, java.sql.Types
				// code and type name.
				String sql = "select * from " + tableName + " where 1<>1";
				Statement st = null;
				ResultSet rs = null;
				try {
					st = getSession().connection().createStatement();
					rs = st.executeQuery(sql);
					ResultSetMetaData data = rs.getMetaData();
					for (int i = 1; i <= data.getColumnCount(); i++) {
						Map<String, Object> m = new HashMap<String, Object>();
						m.put("name", data.getColumnName(i));
						m.put("className", data.getColumnClassName(i));
						m.put("size", data.getColumnDisplaySize(i));
						m.put("scale", data.getScale(i));
						m.put("label", data.getColumnLabel(i));
						m.put("type", data.getColumnType(i));
						m.put("typeName", data.getColumnTypeName(i));
						list.add(m);
					}
				} catch (SQLException e) {
					e.printStackTrace();
					throw new HibernateException(e.getMessage());
				} finally {
					try {
						if (rs != null) rs.close();
						if (st != null) st.close();
					} catch (SQLException e) {
						e.printStackTrace();
						throw new HibernateException(e.getMessage());
					}
				}
				return list;
			}
		});
		return props;
	}
}
