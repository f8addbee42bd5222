/*
 * Turns a metadata query description into an HQL query, runs it page by page through the DAO and
 * maps each returned row back into a value object of the scheme's class. sealFindAll builds the
 * select, from, where and order clauses in that order. It then gathers the bound parameters in the
 * same order as the `?` placeholders. constructValueObject relies on the column order the select
 * list fixes: oid, the optional status column, then each requested result. Two small operations
 * also live here: looking up a staff member's department by oid, and stamping today's date as the
 * latest inspection date on one or more seal rows.
 */
package org.evlaren.officesystem.sealmanagement.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.sealmanagement.vo.SealVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 印鉴信息管理 程序/文件名：SealDomain.java
 * 
 * 
 */
public class SealDomain extends GeneralDataWithAttachmentDomain implements
		ISealDomain {

	/**
	 * 根据员工oid获取其所属部门
	 * 
	 * @param oid
	 *            String
	 * @return DepartmentVO
	 */
	public DepartmentVO sealGetGrantDept(String oid) {
		// Returns null when the DAO throws a SysException, which is only printed, or when no row
		// matches; otherwise it returns the first department found.
		List list1 = null;
		try {
			list1 = getBfpDao()
					.findByHQL(
							"select staff.department from StaffVO as staff where staff.oid=?",
							new Object[] { oid });
		} catch (SysException e) {
			e.printStackTrace();
		}
		return (DepartmentVO) (list1 == null ? null : (list1.size() == 0 ? null
				: list1.get(0)));
	}

	public List<SealVO> sealFindAll(MQueryData queryData) throws BfpException {
		if (queryData == null) {
			throw new IllegalArgumentException(
					"the query data must not be null!");
		}
		if (queryData.getMQueryScheme() == null) {
			throw new IllegalArgumentException(
					"the query data's query scheme must not be null!");
		}
		// Codes of the form "M" followed by an uppercase letter are used as the entity name
		// unchanged, and any other code gets "VO" appended, so "Seal" becomes "SealVO";
		// constructValueObject applies the same rule and both must stay in step.
		MClass mClass = queryData.getMQueryScheme().getMClass();
		String mClassCode = mClass.getCode();
		if (!mClassCode.startsWith("M")
				|| mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z') {
			mClassCode = mClass.getCode() + "VO";
		}
		String hql = "";
		// The entity is aliased by its own name, so "SealVO.oid" is valid both as a path and as an
		// alias reference.
		String from = " from " + mClassCode + " " + mClassCode + " ";
		String where = "";
		String order = "";
		ArrayList arFrom = new ArrayList();
		MQueryScheme queryScheme = queryData.getMQueryScheme();
		// Rows are distinct unless the scheme carries a "noDistinct" value.
		if (queryData.getMQueryScheme().getValue("noDistinct") != null) {
			hql += " select ";
		} else {
			hql += " select distinct ";
		}

		// oid is always the first selected column, and constructValueObject maps column 0 to the
		// oid property.
		hql += mClassCode + "." + "oid" + ",";

		boolean hasStatusResult = false;

		// Sets hasStatusResult when a requested result's property code is "status"; the labeled
		// break leaves the loop as soon as one is found.
		check: {
			if (queryScheme.getMQueryResultList() != null
					&& queryScheme.getMQueryResultList().isEmpty()) {
				Iterator it = queryScheme.getMQueryResultList().iterator();
				while (it.hasNext()) {
					MQueryResult qeryResult = (MQueryResult) it.next();
					if (qeryResult.getMProperty().getCode()
							.equals("status")) {
						hasStatusResult = true;
						break check;
					}
				}
			}
		}

		// For non-"M" classes whose results do not already include status, status becomes the
		// second column; constructValueObject puts the status property second only when the class
		// has one.
		if (!hasStatusResult) {
			if (!mClassCode.startsWith("M")
					|| mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z') {
				hql += mClassCode + "." + "status" + ",";
			}
		}

		// Each result adds exactly one select column; a dotted plain-property path adds one left
		// outer join per prefix, e.g. "dept.parent.name" on SealVO joins SealVO.dept as
		// SealVO_dept and SealVO.dept.parent as SealVO_dept_parent, then selects
		// SealVO_dept_parent.name.
		Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {

			MQueryResult qeryResult = (MQueryResult) it.next();

			MRelation mRelation = qeryResult.getMProperty().getMRelation();

			// 如果主表Result中的属性为普通字段只需要拼上即可
			if (mRelation == null) {
				// 对有多层结构的属性路径进行JOIN处理
				String[] propertyArray = StringUtils.split(qeryResult
						.getPropertyPath(), ".");
				if (propertyArray.length > 1) {
					for (int i = 0; propertyArray != null
							&& i < propertyArray.length - 1; i++) {
						String propertyCode = propertyArray[i];
						String parentPropertyPath = new String();
						for (int j = 0; propertyArray != null
								&& propertyArray.length >= 0 && j < i; j++) {
							parentPropertyPath += propertyArray[j] + ".";
						}
						parentPropertyPath += propertyCode;

						String ss = mClassCode + "." + parentPropertyPath;
						ss = ss.replace('.', '_');
						// arFrom remembers joined paths, so a prefix shared by several results or
						// conditions is joined only once.
						if (!arFrom.contains(mClassCode + "."
								+ parentPropertyPath)) {
							from += " left outer join " + mClassCode + "."
									+ parentPropertyPath + " " + ss;
							arFrom
									.add(mClassCode + "." + parentPropertyPath);
						}
					}
					// 处理属性的标示符
					int q = qeryResult.getPropertyPath().lastIndexOf(".");
					String s = mClassCode
							+ "."
							+ qeryResult.getPropertyPath().substring(0, q);
					s = s.replace('.', '_');
					hql += s + "."
							+ qeryResult.getPropertyPath().substring(q + 1)
							+ ",";

				} else {
					hql += mClassCode + "." + qeryResult.getPropertyPath()
							+ ",";
				}
			} else {// 关联关系需要创建left outer join
				// A relation of association kind 1 selects the related object's property through
				// an alias equal to the property code; if the user locale is 2 and that property
				// is "name", englishName is selected instead. Other association kinds add no
				// column.
				if (mRelation != null
						&& mRelation.getMAssociationKindCon() == 1) {

					if (getUser() != null
							&& getUser().getLocale() == 2
							&& "name".equals(mRelation
									.getMProperty().getCode())) {
						hql += qeryResult.getMProperty().getCode()
								+ ".englishName,";
					} else {
						hql += qeryResult.getMProperty().getCode() + "."
								+ mRelation.getMProperty().getCode() + ",";
					}

					if (!arFrom.contains(qeryResult.getMProperty().getCode())) {
						from += " left outer join " + mClassCode + "."
								+ qeryResult.getMProperty().getCode() + " "
								+ qeryResult.getMProperty().getCode();
						arFrom.add(qeryResult.getMProperty().getCode());
					}
				}
			}
		}
		// Drops the trailing comma left by the last column.
		hql = hql.substring(0, hql.length() - 1);
		where += " where ";
		it = queryData.getMQueryDataParams().iterator();

		while (it.hasNext()) {

			MQueryDataParam queryDataParam = (MQueryDataParam) it.next();
			String propertyPath = queryDataParam.getMQueryCondition()
					.getPropertyPath();

			// Conditions reuse the join and alias scheme of the results. A single-segment path is
			// qualified with the entity alias, and with operator 12 it gets ".struId" appended
			// unless it already ends with it.
			String[] propertyArray = StringUtils.split(propertyPath, ".");

			// 处理建立多个join
			// one.two.name
			// one_two.name
			if (propertyArray.length > 1) {
				for (int i = 0; propertyArray != null
						&& i < propertyArray.length - 1; i++) {
					String propertyCode = propertyArray[i];
					String parentPropertyPath = new String();
					for (int j = 0; propertyArray != null
							&& propertyArray.length >= 0 && j < i; j++) {
						parentPropertyPath += propertyArray[j] + ".";
					}
					parentPropertyPath += propertyCode;

					String ss = mClassCode + "." + parentPropertyPath;
					ss = ss.replace('.', '_');
					if (!arFrom
							.contains(mClassCode + "." + parentPropertyPath)) {
						from += " left outer join " + mClassCode + "."
								+ parentPropertyPath + " " + ss;
						arFrom.add(mClassCode + "." + parentPropertyPath);
					}
				}
				// 处理属性的标示符
				int q = propertyPath.lastIndexOf(".");
				String s = mClassCode + "." + propertyPath.substring(0, q);
				s = s.replace('.', '_');
				// Operator 2 wraps the test in parentheses with an "or <path> is null" branch,
				// giving e.g. "(SealVO.name <symbol> ? or SealVO.name is null)", so rows with a
				// null property also match.
				if (queryDataParam.getOperator() == 2) {
					where += "(";
				}
				where += s + "." + propertyPath.substring(q + 1);
			} else if (queryDataParam.getOperator() == 12
					&& !queryDataParam.getMQueryCondition().getPropertyPath()
							.trim().endsWith("struId")) {
				where += mClassCode
						+ "."
						+ queryDataParam.getMQueryCondition().getPropertyPath()
								.trim() + "." + "struId";
			} else if (queryDataParam.getOperator() == 2) {
				where += "("
						+ mClassCode
						+ "."
						+ queryDataParam.getMQueryCondition().getPropertyPath()
								.trim();
			} else {
				where += mClassCode + "."
						+ queryDataParam.getMQueryCondition().getPropertyPath()
								.trim();
			}

			if (queryDataParam.getOperator() == 2) {

				where += " "
						+ MOperatorTypeCon.getSymbol(queryDataParam
								.getOperator());

				// Operators 13 and 14 take no placeholder; parseValue returns null for them, so no
				// parameter is added and positions stay aligned.
				if (queryDataParam.getOperator() != 13
						&& queryDataParam.getOperator() != 14) {
					where += " ? or " + mClassCode + "."
							+ queryDataParam.getMQueryCondition().getPropertyPath().trim()
							+ " is null)";
				}

			} else {
				where += " "
						+ MOperatorTypeCon.getSymbol(queryDataParam
								.getOperator());
				// A non-empty collection under operator 10 or 11 gets one placeholder per element,
				// and later all its elements are bound in iteration order; every other operator
				// except 13 and 14 gets a single placeholder.
				if (isCollectionIn(queryDataParam)) {
					where += inPlaceholders((Collection) queryDataParam.getValue());
				} else if (queryDataParam.getOperator() != 13
						&& queryDataParam.getOperator() != 14) {
					where += " ?";
				}
			}
			where += " and ";
		}
		// Removes the last "and " and leaves a trailing space; if no condition was added, where is
		// exactly " where " and is cleared.
		if (!" where ".equals(where)) {
			where = where.substring(0, where.length() - 4);
		} else {
			where = "";
		}
		// Order terms are sorted by ascending seqNum before being rendered.
		if (queryScheme.getMOrderByList() != null
				&& !queryScheme.getMOrderByList().isEmpty()) {

			ArrayList ar = new ArrayList();
			it = queryScheme.getMOrderByList().iterator();
			while (it.hasNext()) {
				MQueryOrderBy ordyBy = (MQueryOrderBy) it.next();
				ar.add(ordyBy);
			}

			// 排序
			Collections.sort(ar, new Comparator() {
				public int compare(Object o1, Object o2) {
					MQueryOrderBy s1 = (MQueryOrderBy) o1;
					MQueryOrderBy s2 = (MQueryOrderBy) o2;
					if (s1.getSeqNum() >= s2.getSeqNum()) {
						return 1;
					} else {
						return -1;
					}
				}

			});

			order += " order by ";
			it = ar.iterator();

			while (it.hasNext()) {
				MQueryOrderBy ordyBy = (MQueryOrderBy) it.next();
				String propertyPath = ordyBy.getPropertyPath();
				String[] propertyArray = StringUtils.split(propertyPath, ".");
				// 对orderbyproperty的多重join处理
				if (propertyArray.length > 1) {
					int q = propertyPath.lastIndexOf(".");
					String s = mClassCode + "." + propertyPath.substring(0, q);
					s = s.replace('.', '_');
					order += s + "." + propertyPath.substring(q + 1);
				} else {
					order += mClassCode + "." + ordyBy.getPropertyPath() + " ";
				}

				order += ordyBy.isDesc() ? " desc " : " asc ";
				order += ",";
			}
			// Drops the trailing comma after the last order term.
			order = order.substring(0, order.length() - 1);
		}

		hql = hql + from;
		hql = hql + where;
		hql = hql + order;

		// from and count are passed to the DAO as the first row index and the page size.
		int firstResult = queryData.getFrom();
		int count = queryData.getCount();

		ArrayList params = new ArrayList();
		// Parameters are collected in the same iteration order as the where clause so each lands
		// on its own placeholder; a null from parseValue (operators 13 and 14, or a null value)
		// adds nothing.
		if (queryData.getMQueryDataParams() != null
				&& !queryData.getMQueryDataParams().isEmpty()) {
			it = queryData.getMQueryDataParams().iterator();
			while (it.hasNext()) {
				MQueryDataParam queryDataParam = (MQueryDataParam) it.next();
				if (isCollectionIn(queryDataParam)) {
					params.addAll((Collection) queryDataParam.getValue());
				} else if (parseValue(queryDataParam.getValue(), queryDataParam
						.getOperator(), queryDataParam) != null) {
					params.add(parseValue(queryDataParam.getValue(),
							queryDataParam.getOperator(), queryDataParam));
				}
			}
		}
		List result = getBfpDao().findByHQLPage(hql, params.toArray(),
				firstResult, count);
		// No rows gives null rather than an empty list, so callers must handle null.
		if (result == null || result.isEmpty())
			return null;
		List c;
		c = constructValueObject(result, queryData);

		/**
		 * 如果检索的时候是first为0的时候,那么count(*)出来
		 */
		if (firstResult == 0) {
			// Only for the first page, a count of distinct oids is run over the same from and
			// where text with the order by cut off, and its result is appended as an extra last
			// element; that list is then one longer than the number of rows.
			String countHql = "select count( distinct " + mClassCode + "."
					+ "oid" + ") ";
			int i = hql.length();
			if (hql.indexOf(" order by") != -1) {
				i = hql.indexOf(" order by");
			}

			countHql += hql.substring(hql.indexOf(" from"), i);
			List num = getBfpDao().findByHQL(countHql, params.toArray());
			if (num == null || num.size() == 0)
				;
			else
				c.add(num.get(0));
		}
		return c;

	}

	/**
	 * True only for operator 10 or 11 with a non-empty collection; anything else under those
	 * operators goes through parseValue instead.
	 */
	private boolean isCollectionIn(MQueryDataParam p) {
		return (p.getOperator() == 10 || p.getOperator() == 11)
				&& p.getValue() instanceof Collection
				&& !((Collection) p.getValue()).isEmpty();
	}

	/**
	 * Builds one placeholder per element, e.g. three values give " (?,?,?)".
	 */
	private String inPlaceholders(Collection values) {
		String s = "";
		for (int i = 0; i < values.size(); i++) {
			s += (i == 0 ? "?" : ",?");
		}
		return " (" + s + ")";
	}

	/**
	 * 解析传递值,使值满足不同的符号需要,例如%等符号
	 * 
	 * @param value
	 *            Object
	 * @param mOperatorType
	 *            short
	 * @return Object
	 */
	private Object parseValue(Object value, short mOperatorType,
			MQueryDataParam queryDataParam) throws BfpException {
		// Operator 0 passes the value through unchanged.
		if (mOperatorType == 0) {
			return value;
		}
		switch (mOperatorType) {
		// Starts-with match: unless the text already ends in "_" or "%", brackets become "_" and
		// "%" is appended, e.g. "ab[1]" becomes "ab_1_%".
		case 4:
			if (value instanceof String) {
				String s = (String) value;

				if (!s.endsWith("_") && !s.endsWith("%")) {

					s = s.replace("[", "_");
					s = s.replace("]", "_");

					value = s + "%";
				}
			}
			break;
		// Contains match: the value is wrapped in "%" only when neither end already holds a
		// wildcard, e.g. "ab" becomes "%ab%".
		case 8:
			if (value instanceof String) {
				if (!((String) value).startsWith("_")
						&& !((String) value).startsWith("%")
						&& !((String) value).endsWith("_")
						&& !((String) value).endsWith("%")) {
					String s = (String) value;
					s = s.replace("[", "_");
					s = s.replace("]", "_");

					value = "%" + s + "%";
				}
			}
			break;
		// Ends-with match: "%" is prefixed unless the text already starts with a wildcard.
		case 9:
			if (value instanceof String) {
				if (!((String) value).startsWith("_")
						&& !((String) value).startsWith("%")) {
					String s = (String) value;
					s = s.replace("[", "_");
					s = s.replace("]", "_");
					value = "%" + s;
				}
			}
			break;
		// Renders a collection as a literal list with string elements quoted and inner quotes
		// doubled, e.g. ["a","b'c",3] becomes " ('a','b''c',3) "; a non-collection value throws
		// IllegalArgumentException.
		case 10:
			if (value instanceof Collection) {
				Iterator it = ((Collection) value).iterator();
				String temp = " (";

				while (it.hasNext()) {
					Object o = it.next();
					if (o instanceof String) {
						temp += ("'" + ((String) o).replace("'", "''") + "',");
					} else {
						temp += (o + ",");
					}
				}
				value = temp.substring(0, temp.length() - 1) + ") ";
			} else {
				throw new IllegalArgumentException("the " + value
						+ " must be Collection Type!");
			}
			break;
		case 11:
			if (value instanceof Collection) {
				Iterator it = ((Collection) value).iterator();
				String temp = " (";

				while (it.hasNext()) {
					Object o = it.next();
					if (o instanceof String) {
						temp += ("'" + ((String) o).replace("'", "''") + "',");
					} else {
						temp += (o + ",");
					}
				}
				value = temp.substring(0, temp.length() - 1) + ") ";
			} else {
				throw new IllegalArgumentException("the " + value
						+ " must be Collection Type!");
			}
			break;
		// Loads the related class's VO by the given oid. If it is a tree node, the value becomes
		// its struId followed by "%", which matches the struId condition built for operator 12;
		// otherwise the oid string is kept.
		case 12:
			if (value instanceof String) {
				Object o = this.findByPrimaryKey(queryDataParam
						.getMQueryCondition().getMProperty().getMRelation()
						.getMClass().getCode()
						+ "VO", (String) value);
				if (o instanceof ISimpleTreeVO) {
					value = ((ISimpleTreeVO) o).getStruId() + "%";
				}
			}
			break;
		// Operators 13 and 14 return null so no parameter is bound for them.
		case 13:
			return null;
		case 14:
			return null;
		}

		return value;
	}

	/**
	 * 转换成数据对象
	 * 
	 * @param rows
	 *            List
	 * @param queryData
	 *            MQueryData
	 * @return List
	 * @throws BfpException
	 */
	private List constructValueObject(List rows, MQueryData queryData)
			throws BfpException {

		MClass mClass = queryData.getMQueryScheme().getMClass();
		MQueryScheme queryScheme = queryData.getMQueryScheme();
		String mPackege = mClass.getPackageName();

		String mClassCode = mClass.getCode();

		String objectName = mPackege;

		// The class name to instantiate follows the same "M" rule as the query, e.g. package "a.b"
		// with code "Seal" gives "a.b.vo.SealVO".
		if (mClassCode.startsWith("M")
				&& (mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z')) {
			objectName = objectName.trim() + "." + mClassCode.trim();
		} else {
			mClassCode = mClass.getCode() + "VO";
			objectName = objectName + ".vo." + mClassCode;
		}
		ArrayList propertis = new ArrayList();

		// The property list must mirror the select column order: oid, then status when present for
		// non-"M" classes, then each query result, or every class property when the scheme has no
		// results.
		propertis.add(MetadataUtils.getProperty(mClass, "oid"));

		MProperty status = MetadataUtils.getProperty(mClass, "status");
		if (status != null) {
			if (mClassCode.startsWith("M")
					&& (mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z')) {
			} else {
				propertis.add(status);
			}
		}

		ArrayList valueObjects = new ArrayList();
		if (queryScheme.getMQueryResultList() != null
				&& !queryScheme.getMQueryResultList().isEmpty()) {
			Iterator it = queryScheme.getMQueryResultList().iterator();
			while (it.hasNext()) {

				MQueryResult qeryResult = (MQueryResult) it.next();
				propertis.add(qeryResult);

			}
		} else {
			Iterator it = mClass.getMPropertyList().iterator();
			while (it.hasNext()) {
				MProperty mProperty = (MProperty) it.next();
				propertis.add(mProperty);
			}
		}
		try {
			List result = rows;
			for (int row = 0; row < result.size(); row++) {
				// With "findObjectAllInfo" set to true, rows are taken as returned objects and
				// nulls are skipped.
				if (queryScheme.getAddInfo("findObjectAllInfo") != null
						&& queryScheme.getAddInfo("findObjectAllInfo").equals(
								true)) {
					Object o = result.get(row);
					if (o != null)
						valueObjects.add(o);
				} else {

					// A single-column row comes back as a bare value, so it is wrapped in an array
					// to allow indexing by column.
					Object[] rowData = result.get(row) instanceof Object[] ? (Object[]) result
							.get(row) : new Object[] { result.get(row) };
					Class clazz = Class.forName(objectName);
					Object o = clazz.newInstance();
					if (o instanceof IBfpValueObject) {
						((IBfpValueObject) o).setMClass(mClass);
					}
					// The loop stops at the shorter of the property list and the row; null column
					// values leave the property unset.
					for (int column = 0; column < propertis.size()
							&& column < rowData.length; column++) {
						Object value = rowData[column];
						if (value != null) {
							String propertyName = null;
							MProperty mProperty = null;
							if (propertis.get(column) instanceof MProperty) {
								propertyName = ((MProperty) propertis
										.get(column)).getCode();
								mProperty = ((MProperty) propertis.get(column));
							}
							if (propertis.get(column) instanceof MQueryResult) {
								propertyName = ((MQueryResult) propertis
										.get(column)).getPropertyPath();
								mProperty = ((MQueryResult) propertis
										.get(column)).getMProperty();
							}

							MRelation mRelation = mProperty.getMRelation();
							// Plain properties are set by their path. A kind-1 relation extends
							// the path with the related property code, e.g. "dept" becomes
							// "dept.name", matching the selected column; other kinds are skipped.
							if (mProperty.getMRelation() == null) {
								MetadataUtils.setPropertyPath(o, mClass,
										propertyName, value, getLoginNo());
							} else if (mRelation != null
									&& mRelation.getMAssociationKindCon() == 1) {
								propertyName += "."
										+ mRelation.getMProperty().getCode();
								MetadataUtils.setPropertyPath(o, mClass,
										propertyName, value, getLoginNo());
							}
						}
					}
					valueObjects.add(o);
				}
			}
		} catch (ClassNotFoundException classNotFoundException) {
			// A missing class is reported by name, and any other failure is wrapped in a
			// BfpException.
			throw new BfpException("Could not find Class " + objectName);
		} catch (Exception e) {
			throw new BfpException(e);
		}
		return valueObjects;
	}

	/**
	 * 保存印鉴监督日
	 * 
	 * @param sealOid
	 * @throws BfpException
	 */
	public void saveInspectionDate(String sealOid) throws BfpException {
		// Builds today's date as year-month-day without zero padding; Calendar months start at 0,
		// hence the +1, so month 3 day 5 ends in "-3-5".
		int computerYear = 0;
		int computerMonth = 0;
		int computerDay = 0;
		Calendar c = Calendar.getInstance();
		computerYear = c.get(Calendar.YEAR);
		computerMonth = c.get(Calendar.MONTH) + 1;
		computerDay = c.get(Calendar.DAY_OF_MONTH);
		String inspectionDate = computerYear + "-" + computerMonth + "-"
				+ computerDay;

		// 处理多选
		String oids = "";
		// Accepts comma-separated oids, quoting each and doubling inner quotes, e.g. "a,b" gives
		// "'a','b'".
		String[] list = sealOid.split(",");
		for (int i = 0; i < list.length; i++) {
			oids = oids + "'" + list[i].replace("'", "''") + "',";
		}
		// Strips the final comma from the quoted list.
		if (!StringUtils.isEmpty(oids)) {
			// 将最后多余的","去掉
			oids = oids.substring(0, oids.lastIndexOf(","));
		}

		// Writes the date into FRECENTINSPECTIONDATE of every tseal row whose foid is in the list.
		String sql = "update tseal set FRECENTINSPECTIONDATE='" + inspectionDate
				+ "' where foid in (" + oids + ")";
		getBfpDao().executeBySQL(sql, null);

	}

}
