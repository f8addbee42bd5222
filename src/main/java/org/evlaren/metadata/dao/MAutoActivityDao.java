/*
 * Reads TMAutoActivity rows into MAutoActivity objects that link an activity to the business
 * service it executes and to an optional reverse service. constructMValueObject stores each
 * service as an oid-only MBusinessService. combineOtherValueObject then replaces both with full
 * records fetched through one MBusinessServiceDao, and findByMActivity runs the two steps in that
 * order for every matched row.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MAutoActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MAutoActivityDao extends MetadataDao {
	@Override
	protected String getTableName() {
		return "TMAutoActivity";
	}

	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MAutoActivity autoActivity = new MAutoActivity();
		autoActivity.setOid(rs.getString("FMACTIVITY"));

		String execBusinessService = rs.getString("FMBUSINESSSERVICE");
		// Null and empty strings both count as no service, leaving the field null so the later
		// lookup is skipped.
		if (execBusinessService!=null && execBusinessService.length()>0){
			MBusinessService businessService = new MBusinessService();
			businessService.setOid(execBusinessService);
			autoActivity.setExecBusinessService(businessService);
		}
		
		// The reverse service is read the same way but gets its own object, so the two references
		// never share an instance.
		String reverseBusinessService = rs.getString("FMREVERSESERVICE");
		if (reverseBusinessService!=null && reverseBusinessService.length()>0){
			MBusinessService businessService = new MBusinessService();
			businessService.setOid(reverseBusinessService);
			autoActivity.setReverseBusinessService(businessService);
		}
		
		return autoActivity;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MAutoActivity autoActivity = (MAutoActivity) mValueObject;
		
		MBusinessServiceDao serviceDao = new MBusinessServiceDao();
		// The nested DAO gets this DAO's login number, and the same instance serves both lookups.
		serviceDao.setLoginNo(this.getLoginNo());
		if (autoActivity.getExecBusinessService()!=null)
			autoActivity.setExecBusinessService((MBusinessService)serviceDao.findAllByPrimaryKey(connection,autoActivity.getExecBusinessService().getOid()));
		if (autoActivity.getReverseBusinessService()!=null)
			autoActivity.setReverseBusinessService((MBusinessService)serviceDao.findAllByPrimaryKey(connection,autoActivity.getReverseBusinessService().getOid()));
		
	}

	@Override
	protected String getFindCondition(boolean isWhere) {
		return "";
	}
	
	/**
	 * Queries by activity oid with a bound parameter and returns only the first expanded record,
	 * or null when the built array is null.
	 */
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
		return mValueObjects==null? null : mValueObjects[0];
	}
}
