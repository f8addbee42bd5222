/*
 * Loads query activity metadata from TMQueryActivity by the FMActivity column. findByMActivity
 * runs a parameterized select and turns each row into an MQueryActivity through
 * constructMValueObject. It then calls combineOtherValueObject to attach that activity's query
 * schemes through MQuerySchemeDao, and returns the first object.
 */
package org.evlaren.metadata.query.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.query.core.MQueryActivity;

public class MQueryActivityDao extends MetadataDao {

	@Override
	protected String getTableName() {
		return "TMQueryActivity";
	}

	/**
	 * No header column, so activities are looked up by FMActivity through findByMActivity rather
	 * than as detail rows of a parent.
	 */
	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MQueryActivity mQueryActivity = new MQueryActivity();
		// The activity oid itself is the row key, read from FMActivity rather than from an FOid
		// column.
		mQueryActivity.setOid(rs.getString("FMActivity"));
		mQueryActivity.setReportFile(rs.getString("FReportFile"));
		mQueryActivity.setReportLastUpdTime(
				rs.getTimestamp("FReportLastUpdTime"));
		mQueryActivity.setMQueryActivityTypeCon(
				rs.getShort("FmQueryActivityTypeCon"));
		return mQueryActivity;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {

		MQueryActivity mQueryActivity = (MQueryActivity) mValueObject;

		// The nested DAO gets this DAO's login number so the scheme lookup runs under the same
		// login. The oid is trimmed so trailing blanks read from the column do not reach the
		// scheme query.
		MQuerySchemeDao mQuerySchemeDao = new MQuerySchemeDao();
		mQuerySchemeDao.setLoginNo(this.getLoginNo());
		mQueryActivity.setMQuerySchemeList(
				mQuerySchemeDao.findByMActivity(connection, 
						mQueryActivity.getOid().trim()));
	}

	@Override
	protected String getFindCondition(boolean hasheader) {
		return "";
	}

	public MValueObject findByMActivity(Connection connection,
			String mActivityOid) throws SQLException {

		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			String sql = new StringBuilder("SELECT * FROM ").
					append(getTableName()).append(" WHERE FMActivity=?").
					toString();
			st = connection.prepareStatement(sql);
			st.setString(1, mActivityOid);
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
		// Only the first constructed activity is returned, and null when
		// constructMValueObjectArray yields no array.
		return mValueObjects == null ? null : mValueObjects[0];
	}
}
