/*
 * Maps an enum property to a SMALLINT column holding the constant's ordinal. setParameterValues
 * must run first, because it loads the enum class from parameter "class", which returnedClass and
 * nullSafeGet then use. Reading picks a constant by its stored number and writing stores
 * ordinal(), so the stored values follow the order in which the constants are declared.
 */
package org.evlaren.core.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * A value object's enumeration property (parameter "class") kept as the constant's ordinal, the id
 * the code gives it (UIType.getId) and compares in HQL (uiType=0, uiType&gt;0).
 */
public class EnumOrdinalType implements UserType, ParameterizedType {

	private Class enumClass;

	public void setParameterValues(Properties parameters) {
		try {
			// A class name that cannot be loaded fails the mapping with a HibernateException.
			enumClass = Class.forName(parameters.getProperty("class"));
		} catch (ClassNotFoundException e) {
			throw new HibernateException(e);
		}
	}

	public int[] sqlTypes() {
		return new int[] { Types.SMALLINT };
	}

	public Class returnedClass() {
		return enumClass;
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		short ordinal = rs.getShort(names[0]);
		// wasNull is checked after getShort because a SQL NULL reads as 0. A stored 2 gives the
		// third constant, and a number past the last constant throws
		// ArrayIndexOutOfBoundsException.
		return rs.wasNull() ? null : enumClass.getEnumConstants()[ordinal];
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.SMALLINT);
		} else {
			st.setShort(index, (short) ((Enum) value).ordinal());
		}
	}

	public boolean equals(Object x, Object y) {
		// Identity comparison is enough here, since each enum constant exists only once.
		return x == y;
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
