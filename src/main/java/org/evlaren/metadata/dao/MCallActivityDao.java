/*
 * Reads TMCALLACTIVITY rows into MCallActivity objects that hold a URL and a single-login flag,
 * keyed by activity oid. The row has no references to resolve, so combineOtherValueObject does
 * nothing, and findByMActivity only builds the records and returns the first one.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MCallActivity;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MCallActivityDao extends MetadataDao {
	@Override
	protected String getTableName() {
		return "TMCALLACTIVITY";
	}

	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MCallActivity callActivity = new MCallActivity();
		callActivity.setOid(rs.getString("FMACTIVITY"));
		callActivity.setUrl(rs.getString("FURL"));
		// Any nonzero FISSINGLELOGIN sets SSO, e.g. 1 gives true, while 0 and SQL NULL, which
		// getInt reads as 0, give false.
		callActivity.setSSO(rs.getInt("FISSINGLELOGIN")!=0);
		return callActivity;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
	}

	@Override
	protected String getFindCondition(boolean isWhere) {
		return "";
	}
	
	public MValueObject findByMActivity(Connection connection, String mActivityOid) throws SQLException{
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			String sql = new StringBuilder()
				.append("SELECT * FROM ").append(this.getTableName())
				.append(" WHERE FMActivity=?")
				.toString();
			st = connection.prepareStatement(sql);
			st.setString(1, mActivityOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(connection, rs);
			if (mValueObjects!=null) {
				for (int i=0;i<mValueObjects.length;i++) {
					this.combineOtherValueObject(connection, mValueObjects[i]);
				}
			}
		} catch (SQLException e) {
			throw e;
		} finally{
			close(st, rs);
		}
		// Only the first element is returned, and null comes back when the built array is null.
		return mValueObjects==null? null : mValueObjects[0];
	}
}
