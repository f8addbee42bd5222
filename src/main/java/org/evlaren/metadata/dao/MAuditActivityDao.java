/*
 * Maps rows of TMAuditActivity, keyed by activity oid, to MAuditActivity objects and writes them
 * back. constructMValueObject reads one row and leaves the property as an oid-only placeholder.
 * combineOtherValueObject then swaps that placeholder for the full record loaded through
 * MPropertyDao, so reads must run the two in that order, as findByMActivity does. insert and
 * delete each build one SQL string from transferValue output and run it as a one-statement batch.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MAuditActivityDao extends MetadataDao {
	@Override
	protected String getTableName() {
		return "TMAuditActivity";
	}

	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MAuditActivity mAuditActivity = new MAuditActivity();
		// The activity oid doubles as this row's oid, which is why lookups and deletes match on
		// FMActivity.
		mAuditActivity.setOid(rs.getString("FMActivity"));
		// Flags are stored as numbers: any nonzero value, e.g. 1 or -1, becomes true, while 0 and
		// SQL NULL, which getShort reads as 0, become false.
		mAuditActivity.setAppend(rs.getShort("FAppend")!=0);
		mAuditActivity.setCanSee(rs.getShort("FCanSee")!=0);
		
		String fMProperty = rs.getString("FMProperty");
		// A null or empty column both mean no property, so getMProperty stays null and
		// combineOtherValueObject skips the lookup.
		if (fMProperty!=null && fMProperty.length()>0){
			MProperty mProperty = new MProperty();
			mProperty.setOid(fMProperty);
			mAuditActivity.setMProperty(mProperty);
		}
		
		return mAuditActivity;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MAuditActivity mAuditActivity = (MAuditActivity) mValueObject;
		
		MPropertyDao mPropertyDao = new MPropertyDao();
		// The login number is copied so the nested DAO runs under the same login as this one.
		mPropertyDao.setLoginNo(this.getLoginNo());
		if (mAuditActivity.getMProperty()!=null)
			mAuditActivity.setMProperty((MProperty)mPropertyDao.findAllByPrimaryKey(connection,mAuditActivity.getMProperty().getOid()));
		
	}

	@Override
	protected String getFindCondition(boolean isWhere) {
		return "";	
	}
	
	/**
	 * Returns the first matching record with its property expanded, or null when
	 * constructMValueObjectArray yields null; any further matches are loaded and expanded but not
	 * returned.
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
	
	@Override
	public void insert(Connection connection, MValueObject mValueObject) throws SQLException {
		Statement st = null;
		try {
			// The null case is handed to throwsException before any statement is created.
			if (mValueObject == null) {
				this.throwsException("没有指定元数据");
			}
			
			MAuditActivity mAuditActivity = (MAuditActivity) mValueObject;
			st = connection.createStatement();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("INSERT INTO TMAuditActivity(FMActivity,FAppend,FCanSee,FMProperty)")
					.append("Values(").append(
							this.transferValue(mAuditActivity.getOid()))
							.append(",").append(
							this.transferValue(mAuditActivity.isAppend()))
							.append(",").append(
							this.transferValue(mAuditActivity.isCanSee()))
							.append(",")
							.append(mAuditActivity.getMProperty()==null? "NULL"
							: this.transferValue(mAuditActivity.getMProperty().getOid()))
					.append(")")
					;
			
			st.addBatch(sql.toString());
			
			st.executeBatch();
			
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st);
		}

	}
	
	@Override
	public void delete(Connection connection, MValueObject mValueObject) throws SQLException{
		Statement st = null;
		try {
				if (mValueObject == null) {
					this.throwsException("没有指定元数据");
				}
				st = connection.createStatement();
				
				StringBuffer sql = new StringBuffer();

				sql.append("delete from TMAuditActivity ").append(" where fmactivity=").append(this.transferValue(mValueObject.getOid()))
					;
				
				st.addBatch(sql.toString());
				
				st.executeBatch();
		} catch (SQLException e) {
				throw e;
		} finally {
				close(st);
		}
	}
}
