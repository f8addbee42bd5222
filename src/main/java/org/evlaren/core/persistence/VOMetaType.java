package org.evlaren.core.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.hibernate.SessionFactory;
import org.hibernate.usertype.UserType;

/**
 * The meta column of a reference to a value object of any class (&lt;any&gt;): it holds the VO's simple
 * class name (StaffVO, RoleVO...), as the given SQL (fAuthorizableMetaValue='StaffVO') and
 * QueryDomain (a meta value &lt;Code&gt;VO) read it. Hibernate hands it the entity name, the full class
 * name; the simple name is unique among the mapped classes (auto-import).
 */
public class VOMetaType implements UserType {

	private static Map<String, String> entities;

	private static synchronized String entityName(String simpleName) {
		if (entities == null) {
			Map<String, String> m = new HashMap<String, String>();
			SessionFactory sf = (SessionFactory) BeanFactoryUtil._singleton().getBean("sessionFactory");
			for (Iterator it = sf.getAllClassMetadata().keySet().iterator(); it.hasNext();) {
				String name = (String) it.next();
				m.put(name.substring(name.lastIndexOf('.') + 1), name);
			}
			entities = m;
		}
		String name = entities.get(simpleName);
		return name == null ? simpleName : name;
	}

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public Class returnedClass() {
		return String.class;
	}

	public boolean equals(Object x, Object y) {
		return x == null ? y == null : x.equals(y);
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String simpleName = rs.getString(names[0]);
		return simpleName == null ? null : entityName(simpleName);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			String name = (String) value;
			st.setString(index, name.substring(name.lastIndexOf('.') + 1));
		}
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
