package org.evlaren.core.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.sf.json.JSONArray;

import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * A value object's list of plain values (parameter "element": java.lang.Short or java.lang.String)
 * kept in one column as a JSON array, as a reminder scheme's send types and colour levels: the
 * program's mapping cache (BfpDao.initPersisterCache) takes every mapped collection for a set of
 * other value objects.
 */
public class JsonListType implements UserType, ParameterizedType {

	private boolean shorts;

	public void setParameterValues(Properties parameters) {
		shorts = "java.lang.Short".equals(parameters.getProperty("element"));
	}

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public Class returnedClass() {
		return List.class;
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String text = rs.getString(names[0]);
		if (text == null) {
			return null;
		}
		List list = new ArrayList();
		for (Object o : JSONArray.fromObject(text)) {
			list.add(shorts ? (Object) Short.valueOf(String.valueOf(o)) : String.valueOf(o));
		}
		return list;
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, JSONArray.fromObject(value).toString());
		}
	}

	public boolean equals(Object x, Object y) {
		return x == null ? y == null : x.equals(y);
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object deepCopy(Object value) {
		return value == null ? null : new ArrayList((List) value);
	}

	public boolean isMutable() {
		return true;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) deepCopy(value);
	}

	public Object assemble(Serializable cached, Object owner) {
		return deepCopy(cached);
	}

	public Object replace(Object original, Object target, Object owner) {
		return deepCopy(original);
	}
}
