/*
 * Reads report-parameter metadata from TMReportParam, keyed by the FMUIItem oid of the UI item it
 * belongs to. A row becomes an MReportParam that carries an MClass stub holding only the FMClass
 * oid. combineOtherValueObject replaces that stub with the class returned by
 * MClassDao.findByPrimaryKey. findByMUIItem chains the query, construction and combining for one
 * UI item.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MReportParam;

public class MReportParamDao extends MetadataDao {

	protected String getTableName() {
		return "TMReportParam";
	}

	protected String getHeaderFiledName() {
		return null;
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MReportParam mReportParam = new MReportParam();
		mReportParam.setOid(rs.getString("FMUIItem"));
		MClass mClass = null;
		String strFMClass = null;
		strFMClass = rs.getString("FMClass");
		// An empty FMClass counts as no class, the same as null, so setMClass below stores null
		// and the later lookup is skipped.
		if (strFMClass != null && strFMClass.length() > 0) {
			mClass = new MClass();
			mClass.setOid(strFMClass);
		}
		mReportParam.setMClass(mClass);
		return mReportParam;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MReportParam mReportParam = (MReportParam) mValueObject;
		MClassDao mClassDao = new MClassDao();
		// The class lookup runs under the same login number as this DAO.
		mClassDao.setLoginNo(this.getLoginNo());
		if (mReportParam.getMClass() != null) {
			mReportParam.setMClass((MClass) mClassDao.findByPrimaryKey(connection,
					mReportParam.getMClass().getOid()));
		}
	}

	protected String getFindCondition(boolean isWhere) {
		return "";
	}

	public MValueObject findByMUIItem(Connection connection, String mUIItemOid)
			throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			String sql = new StringBuilder("SELECT * FROM ").append(
					getTableName()).append(" WHERE FMUIItem=?").toString();
			st = connection.prepareStatement(sql);
			st.setString(1, mUIItemOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(connection, rs);
			if (mValueObjects != null) {
				for (int i = 0; i < mValueObjects.length; i++) {
					combineOtherValueObject(connection, mValueObjects[i]);
				}
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
		// Null only when the helper yields no array; otherwise the first object, and any other
		// matches are ignored.
		return mValueObjects == null ? null : mValueObjects[0];
	}
}
