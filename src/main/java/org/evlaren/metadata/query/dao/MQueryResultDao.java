/*
 * Maps TMQueryResult rows, the output columns of a query scheme, to MQueryResult objects carrying
 * display flag, width, sequence, property path and label. Properties are read as oid-only stubs
 * and replaced with full MProperty objects in combineOtherValueObject. findByHeader fetches all
 * result columns of one scheme, completes each object and returns the list ordered by FSeqNum.
 */
package org.evlaren.metadata.query.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.dao.core.MetadataORMapping;
import org.evlaren.metadata.query.core.MQueryResult;

public class MQueryResultDao extends MetadataDao {

	@Override
	protected String getTableName() {
		return "TMQueryResult";
	}

	@Override
	protected String getHeaderFiledName() {
		return "FMQueryScheme";
	}

	@Override
	protected String getFindCondition(boolean hasheader) {
		return "";
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {

		MQueryResult mQueryResult = new MQueryResult();

		mQueryResult.setOid(rs.getString("FOid"));
		// FDisplay is a short flag: nonzero shows the column, and 0 or NULL hides it.
		mQueryResult.setDisplay(rs.getShort("FDisplay") != 0);
		mQueryResult.setWidth(rs.getShort("FWidth"));
		mQueryResult.setSeqNum(rs.getShort("FSeqNum"));
		mQueryResult.setPropertyPath(rs.getString("FPROPERTYPATH"));
		mQueryResult.setLabel(rs.getString("FLabel"));
		//若当前用户的是英文用户，则显示相应的英文UI
		if (this.getUser() != null && this.getUser().getLocale() == 2) {
			// A non-empty FENGLISHLABEL overrides FLabel; otherwise the default label stays.
			String englishLabel = rs.getString("FENGLISHLABEL");
			if (englishLabel != null
					&& englishLabel.length() != 0) {
				mQueryResult.setLabel(englishLabel);
			}
		}
		
		String fMProperty = rs.getString("FMProperty");
		if (fMProperty != null && fMProperty.length() > 0) {
			MProperty mProperty = new MProperty();
			mProperty.setOid(fMProperty);
			mQueryResult.setMProperty(mProperty);
		}

		return mQueryResult;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {

		MQueryResult mQueryResult = (MQueryResult) mValueObject;

		MPropertyDao mPropertyDao = new MPropertyDao();
		mPropertyDao.setLoginNo(this.getLoginNo());
		// The stub exists only when FMProperty was non-empty. Its oid is used to load the complete
		// property, which then replaces the stub.
		if (mQueryResult.getMProperty() != null) {
			mQueryResult.setMProperty((MProperty) mPropertyDao
					.findAllByPrimaryKey(connection,
							mQueryResult.getMProperty().getOid()));
		}
	}
	
	/**
	 * 根据外键查询所有的明细对象，按SeqNum排序
	 * 
	 * @param connection
	 * @param headerOid
	 * @return 此头对象的所有明细集合
	 * @throws SQLException
	 */
	@Override
	public List findByHeader(Connection connection, String headerOid)
			throws SQLException {
		// Returns null when no header column is defined. Here the header column is always
		// FMQueryScheme, so the query proceeds.
		if (getHeaderFiledName() == null
				|| getHeaderFiledName().length() == 0) {
			return null;
		}

		Statement st = null;
		ResultSet rs = null;
		List detail = null;
		try {
			MetadataORMapping matadataORMapping = 
				MetadataORMapping
					._singleton();
			st = connection.createStatement();
			String sql = matadataORMapping.mappingForFindByHeader(
					getTableName(), getHeaderFiledName(), headerOid);
			
			// Appending ORDER BY FSeqNum returns the result columns in sequence order, so rows
			// with sequence numbers 2, 0, 1 are read as 0, 1, 2.
			sql += " order by FSeqNum  \n";			
			
			rs = st.executeQuery(sql);
			MValueObject[] mValueObjects = constructMValueObjectArray(connection,
					rs);
			if (mValueObjects != null) {
				detail = new ArrayList();
				for (int i = 0; i < mValueObjects.length; i++) {
					combineOtherValueObject(connection, mValueObjects[i]);
					detail.add(mValueObjects[i]);
				}
				// When constructMValueObjectArray returns null, no list is built and the method
				// returns null rather than an empty list.
				return detail;
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
		return detail;
	}
}
