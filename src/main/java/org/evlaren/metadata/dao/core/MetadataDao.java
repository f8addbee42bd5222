package org.evlaren.metadata.dao.core;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.cache.CacheObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.user.vo.UserVO;

/**
 * Base of the metadata DAOs: reads rows of one TM table (columns F<Property>, key FOID) with plain
 * JDBC, builds the metadata objects through the subclass and keeps them in PreReadingManager.
 * findXxx reads the row only; findAllXxx also loads the related objects (combineOtherValueObject).
 */
public abstract class MetadataDao implements IMetadataDao {

	private String loginNo;

	/** Table holding the rows of this metadata type. */
	protected abstract String getTableName();

	/** Column that refers to the header row, or null/empty when the rows have no header. */
	protected abstract String getHeaderFiledName();

	/** Builds one object from the current row, without its related objects. */
	protected abstract MValueObject constructMValueObject(Connection conn, ResultSet rs)
			throws SQLException;

	/** Loads the related objects of an object built by constructMValueObject. */
	protected abstract void combineOtherValueObject(Connection conn, MValueObject mValueObject)
			throws SQLException;

	/** Condition added to findAll; isWhere tells whether the SQL already has a WHERE. */
	protected abstract String getFindCondition(boolean isWhere);

	public String getLoginNo() {
		return loginNo;
	}

	public void setLoginNo(String loginNo) {
		this.loginNo = loginNo;
	}

	/** The user of the current login number, or null when there is none. */
	protected UserVO getUser() {
		if (loginNo == null) {
			return null;
		}
		return ServiceContext._singleton().getUser(loginNo);
	}

	public MValueObject findByPrimaryKey(Connection conn, String key) throws SQLException {
		if (key == null) {
			return null;
		}
		CacheObject cacheObject = PreReadingManager._singleton().findByKey(getTableName(), key);
		if (cacheObject != null) {
			return cacheObject.getMValueObject();
		}
		return findOne(conn, key, null, false);
	}

	public MValueObject findAllByPrimaryKey(Connection conn, String key) throws SQLException {
		if (key == null) {
			return null;
		}
		CacheObject cacheObject = PreReadingManager._singleton().findByKey(getTableName(), key);
		if (cacheObject != null && cacheObject.isAllReference()) {
			return cacheObject.getMValueObject();
		}
		return findOne(conn, key, null, true);
	}

	public MValueObject findByCode(Connection conn, String code) throws SQLException {
		if (code == null) {
			return null;
		}
		CacheObject cacheObject = PreReadingManager._singleton().findByKey(getTableName(), code);
		if (cacheObject != null) {
			return cacheObject.getMValueObject();
		}
		return findOne(conn, null, code, false);
	}

	public MValueObject findAllByCode(Connection conn, String code) throws SQLException {
		if (code == null) {
			return null;
		}
		CacheObject cacheObject = PreReadingManager._singleton().findByKey(getTableName(), code);
		if (cacheObject != null && cacheObject.isAllReference()) {
			return cacheObject.getMValueObject();
		}
		return findOne(conn, null, code, true);
	}

	private MValueObject findOne(Connection conn, String oid, String code, boolean all)
			throws SQLException {
		Statement st = null;
		ResultSet rs = null;
		MValueObject mValueObject = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery(MetadataORMapping._singleton().mappingForFind(getTableName(), oid,
					code));
			if (rs.next()) {
				mValueObject = constructMValueObject(conn, rs);
			}
		} finally {
			close(st, rs);
		}
		if (mValueObject == null) {
			return null;
		}
		// cached before its references are loaded, so objects that refer to each other (a
		// property and its reverse relation, classes aggregating each other) find it there
		// instead of loading it again without end
		saveToCache(all, mValueObject);
		if (all) {
			try {
				combineOtherValueObject(conn, mValueObject);
			} catch (SQLException e) {
				PreReadingManager._singleton().clearHmCache();
				throw e;
			} catch (RuntimeException e) {
				PreReadingManager._singleton().clearHmCache();
				throw e;
			}
		}
		return mValueObject;
	}

	public MValueObject[] findAll(Connection conn) throws SQLException {
		MValueObject[] mValueObjects = PreReadingManager._singleton().findAll(getTableName());
		if (mValueObjects != null) {
			return mValueObjects;
		}
		Statement st = null;
		ResultSet rs = null;
		try {
			String sql = MetadataORMapping._singleton().mappingForFind(getTableName(), null, null);
			boolean isWhere = sql.indexOf("WHERE") > 0;
			String condition = getFindCondition(isWhere);
			if (condition != null) {
				sql = sql + condition;
			}
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			mValueObjects = constructMValueObjectArray(conn, rs);
		} finally {
			close(st, rs);
		}
		saveAllToCache(mValueObjects);
		return mValueObjects;
	}

	/**
	 * Rows whose header column holds headerOid, each with its related objects; an empty list when
	 * there are none.
	 */
	public List findByHeader(Connection conn, String headerOid) throws SQLException {
		List result = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery(MetadataORMapping._singleton().mappingForFindByHeader(
					getTableName(), getHeaderFiledName(), headerOid));
			mValueObjects = constructMValueObjectArray(conn, rs);
		} finally {
			close(st, rs);
		}
		for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
			combineOtherValueObject(conn, mValueObjects[i]);
			result.add(mValueObjects[i]);
		}
		return result;
	}

	public void insert(Connection conn, MValueObject mValueObject) throws SQLException {
		if (mValueObject == null) {
			throwsException("没有指定元数据");
		}
		execute(conn, MetadataORMapping._singleton().mappingForCreate(getTableName(),
				getColumns(conn), mValueObject));
	}

	public void update(Connection conn, MValueObject mValueObject) throws SQLException {
		if (mValueObject == null) {
			throwsException("没有指定元数据");
		}
		execute(conn, MetadataORMapping._singleton().mappingForUpdate(getTableName(),
				getColumns(conn), mValueObject));
	}

	public void delete(Connection conn, MValueObject mValueObject) throws SQLException {
		if (mValueObject == null) {
			throwsException("没有指定元数据");
		}
		execute(conn, MetadataORMapping._singleton().mappingForDelete(getTableName(),
				mValueObject));
	}

	private void execute(Connection conn, String sql) throws SQLException {
		Statement st = null;
		try {
			st = conn.createStatement();
			st.executeUpdate(sql);
		} finally {
			close(st);
		}
		// cached objects may refer to the changed row
		PreReadingManager._singleton().clearHmCache();
	}

	private List<String> getColumns(Connection conn) throws SQLException {
		return getColumns(getTableName(), conn);
	}

	/** Column names of a table, read from the database. */
	public List<String> getColumns(String tableName, Connection conn) throws SQLException {
		List<String> columns = new ArrayList<String>();
		Statement st = null;
		ResultSet rs = null;
		try {
			st = conn.createStatement();
			rs = st.executeQuery("SELECT * FROM " + tableName + " WHERE 1=0");
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				columns.add(md.getColumnName(i));
			}
		} finally {
			close(st, rs);
		}
		return columns;
	}

	/** Builds one object per remaining row; null when there are no rows. */
	protected MValueObject[] constructMValueObjectArray(Connection conn, ResultSet rs)
			throws SQLException {
		List list = new ArrayList();
		while (rs.next()) {
			list.add(constructMValueObject(conn, rs));
		}
		if (list.isEmpty()) {
			return null;
		}
		return (MValueObject[]) list.toArray(new MValueObject[list.size()]);
	}

	protected void saveToCache(boolean allReference, MValueObject mValueObject) {
		PreReadingManager._singleton().save(getTableName(), allReference, mValueObject);
	}

	protected void saveAllToCache(MValueObject[] mValueObjects) {
		PreReadingManager._singleton().saveAll(getTableName(), mValueObjects);
	}

	/** lst1 followed by the elements of lst2 it does not hold yet (same oid); never null. */
	protected List combineList(List lst1, List lst2) {
		List result = new ArrayList();
		if (lst1 != null) {
			result.addAll(lst1);
		}
		if (lst2 != null) {
			for (Iterator it = lst2.iterator(); it.hasNext();) {
				Object o = it.next();
				if (!result.contains(o)) {
					result.add(o);
				}
			}
		}
		return result;
	}

	/** A copy of the list (same elements), so later changes to either list stay apart; null stays null. */
	protected List getListClone(List list) {
		return list == null ? null : new ArrayList(list);
	}

	protected void throwsException(String message) throws SQLException {
		throw new SQLException(message);
	}

	/** SQL literal of a value; null gives NULL. */
	protected String transferValue(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof String) {
			return "'" + ((String) value).replace("'", "''") + "'";
		}
		return MetadataORMapping._singleton().transferValue(value);
	}

	protected String transferValue(boolean value) {
		return value ? "1" : "0";
	}

	protected String transferValue(short value) {
		return String.valueOf(value);
	}

	protected String transferValue(int value) {
		return String.valueOf(value);
	}

	protected void close(Statement st) {
		close(st, null);
	}

	protected void close(Statement st, ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			// ignore
		}
		try {
			if (st != null) {
				st.close();
			}
		} catch (SQLException e) {
			// ignore
		}
	}
}
