/*
 * Maps rows of the TMPortlet table to MPortlet objects through the hooks of MetadataDao.
 * constructMValueObject reads the current row and fills MClass and MQueryScheme with objects that
 * carry only an oid. combineOtherValueObject then replaces each of these with the record that its
 * own DAO loads on the same connection.
 */
package org.evlaren.metadata.portlet.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.portlet.core.MPortlet;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.dao.MQuerySchemeDao;

public class MPortletDao extends MetadataDao {

	protected String getTableName() {
		return "TMPortlet";
	}

	protected String getHeaderFiledName() {
		return null;
	}

	protected String getFindCondition(boolean isLoadFullLazyProps) {
		return "";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MPortlet mPortlet = new MPortlet();
		mPortlet.setOid(rs.getString("FOid"));
		mPortlet.setIdentifier(rs.getString("FIdentifier"));
		mPortlet.setLabel(rs.getString("FLabel"));
		mPortlet.setRemark(rs.getString("FRemark"));
		// Under JDBC, a NULL FDisplayStyle is read as 0.
		mPortlet.setDisplayStyle(rs.getShort("FDisplayStyle"));
		String strMClassOid = rs.getString("FMClass");
		// A null or empty oid leaves the MClass unset, so combineOtherValueObject skips its
		// lookup. The same applies to the query scheme below.
		if (strMClassOid != null && strMClassOid.length() > 0) {
			MClass mClass = new MClass();
			mClass.setOid(strMClassOid);
			mPortlet.setMClass(mClass);
		}
		String strMQuerySchemeOid = rs.getString("FMQueryScheme");
		if (strMQuerySchemeOid != null && strMQuerySchemeOid.length() > 0) {
			MQueryScheme mQueryScheme = new MQueryScheme();
			mQueryScheme.setOid(strMQuerySchemeOid);
			mPortlet.setMQueryScheme(mQueryScheme);
		}
		
		return mPortlet;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MPortlet mPortlet = (MPortlet) mValueObject;
		// The oid-only object is replaced by whatever MClassDao.findByPrimaryKey returns for that
		// oid. A new DAO is created on each call.
		if (mPortlet.getMClass() != null) {
			MClassDao mClassDao = new MClassDao();
			mPortlet.setMClass((MClass) mClassDao.findByPrimaryKey(connection,
					mPortlet.getMClass().getOid()));
		}
		if (mPortlet.getMQueryScheme() != null) {
			MQuerySchemeDao mQuerySchemeDao = new MQuerySchemeDao();
			mPortlet.setMQueryScheme((MQueryScheme) mQuerySchemeDao
					.findByPrimaryKey(connection, mPortlet.getMQueryScheme()
							.getOid()));
		}

	}
}
