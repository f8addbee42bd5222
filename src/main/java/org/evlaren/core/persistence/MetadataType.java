package org.evlaren.core.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.core.IMetadataDomain;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;
import org.hibernate.usertype.ParameterizedType;

/**
 * A value object's reference to a metadata object (MActivity, MClass, MPackage, MBusinessService,
 * MAction; parameter "class"): the column holds the metadata object's oid, which loads through the
 * metadata domain of that class (bean m&lt;Class&gt;Domain, cached). HQL reaches the oid as
 * &lt;property&gt;.oid.
 */
public class MetadataType implements CompositeUserType, ParameterizedType {

	private Class metadataClass;

	private String domainBean;

	/** With parameter code=true the mapping gives a second column, the code (a formula), for HQL on metaClass.code. */
	private boolean withCode;

	/** With parameter name=true (after code) a third column, the name (a formula), for HQL on metaClass.name. */
	private boolean withName;

	/**
	 * With parameter stub=true a row gives a new metadata object holding the oid only, as the
	 * reference the reading code completes itself (role permissions copy the activity they name).
	 */
	private boolean stub;

	public void setParameterValues(Properties parameters) {
		String name = parameters.getProperty("class");
		try {
			metadataClass = Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new HibernateException(e);
		}
		String simple = metadataClass.getName().substring(metadataClass.getName().lastIndexOf('.') + 1);
		domainBean = Character.toLowerCase(simple.charAt(0)) + simple.substring(1) + "Domain";
		withCode = "true".equals(parameters.getProperty("code"));
		withName = "true".equals(parameters.getProperty("name"));
		stub = "true".equals(parameters.getProperty("stub"));
	}

	public String[] getPropertyNames() {
		return withName ? new String[] { "oid", "code", "name" } : withCode ? new String[] { "oid", "code" } : new String[] { "oid" };
	}

	public Type[] getPropertyTypes() {
		return withName ? new Type[] { Hibernate.STRING, Hibernate.STRING, Hibernate.STRING }
				: withCode ? new Type[] { Hibernate.STRING, Hibernate.STRING } : new Type[] { Hibernate.STRING };
	}

	public Object getPropertyValue(Object component, int property) {
		if (property > 0) {
			try {
				return component.getClass().getMethod(property == 1 ? "getCode" : "getName").invoke(component);
			} catch (Exception e) {
				throw new HibernateException(e);
			}
		}
		return ((MValueObject) component).getOid();
	}

	public void setPropertyValue(Object component, int property, Object value) {
		if (property == 0) {
			((MValueObject) component).setOid((String) value);
		}
	}

	public Class returnedClass() {
		return metadataClass;
	}

	public boolean equals(Object x, Object y) {
		if (x == y) {
			return true;
		}
		if (x == null || y == null) {
			return false;
		}
		String a = ((MValueObject) x).getOid();
		return a == null ? ((MValueObject) y).getOid() == null : a.equals(((MValueObject) y).getOid());
	}

	public int hashCode(Object x) {
		String oid = ((MValueObject) x).getOid();
		return oid == null ? 0 : oid.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner) throws SQLException {
		String oid = rs.getString(names[0]);
		if (oid != null && owner == null && withName) {
			// a query's column (no row owns it, as a list's result): the reference its columns give, not the
			// shared metadata object, whose whole graph would go out with each row of the list
			MNameElement reference = (MNameElement) reference(oid);
			reference.setCode(rs.getString(names[1]));
			reference.setName(rs.getString(names[2]));
			return reference;
		}
		return oid == null ? null : load(oid);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
		if (value == null || ((MValueObject) value).getOid() == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, ((MValueObject) value).getOid());
		}
	}

	/** Metadata objects are shared (cached); they are not copied. */
	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value, SessionImplementor session) {
		return value == null ? null : ((MValueObject) value).getOid();
	}

	public Object assemble(Serializable cached, SessionImplementor session, Object owner) {
		return cached == null ? null : load((String) cached);
	}

	public Object replace(Object original, Object target, SessionImplementor session, Object owner) {
		return original;
	}

	private Object load(String oid) {
		if (stub) {
			return reference(oid);
		}
		try {
			return ((IMetadataDomain) BeanFactoryUtil._singleton().getBean(domainBean)).findAllByPrimaryKey(null, oid);
		} catch (BfpException e) {
			throw new HibernateException(e);
		}
	}

	private MValueObject reference(String oid) {
		try {
			MValueObject reference = (MValueObject) metadataClass.newInstance();
			reference.setOid(oid);
			return reference;
		} catch (Exception e) {
			throw new HibernateException(e);
		}
	}
}
