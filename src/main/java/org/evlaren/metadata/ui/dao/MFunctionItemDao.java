/*
 * Loads function-item metadata from TMFunctionItem, where each row is keyed by the FMUIItem oid of
 * the UI item it extends. constructMValueObject maps one row into an MFunctionItem and leaves a
 * stub data type that holds only the FMDataType oid. combineOtherValueObject then swaps that stub
 * for the full record loaded through MDataTypeDao. findByMUIItem runs both steps for the rows that
 * match one UI item and returns the first object built.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MDataTypeDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MFunctionItem;

public class MFunctionItemDao extends MetadataDao {
	protected String getTableName() {
		return "TMFunctionItem";
	}

	protected String getHeaderFiledName() {
		return "";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		String fMDataType = null;
		MFunctionItem mFunctionItem = new MFunctionItem();
		// The oid is taken from FMUIItem, so a function item shares its key with its UI item.
		mFunctionItem.setOid(rs.getString("FMUIItem"));
		mFunctionItem.setLength(rs.getInt("FLength"));
		mFunctionItem.setScale(rs.getShort("FScale"));
		mFunctionItem.setFormat(rs.getString("FFormat"));
		// Any nonzero FNullity reads as true, so 1 and -1 both mean nullable.
		mFunctionItem.setNullity(rs.getShort("FNullity") != 0);
		fMDataType = rs.getString("FMDataType");
		// A null or empty column leaves the data type null, which later makes
		// combineOtherValueObject skip the lookup.
		if (fMDataType != null && fMDataType.length() > 0) {
			MDataType mDataType = new MDataType();
			mDataType.setOid(fMDataType);
			mFunctionItem.setMDataType(mDataType);
		}
		return mFunctionItem;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MFunctionItem mFunctionItem = (MFunctionItem) mValueObject;

		MDataTypeDao mDataTypeDao = new MDataTypeDao();
		// The child DAO gets this DAO's login number before it runs its own lookup.
		mDataTypeDao.setLoginNo(this.getLoginNo());
		if (mFunctionItem.getMDataType() != null) {
			// The stub's oid is the only key carried over from construction; the stub is replaced
			// by the record found under that oid.
			mFunctionItem
					.setMDataType((MDataType) mDataTypeDao.findAllByPrimaryKey(
							connection, mFunctionItem.getMDataType().getOid()));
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
		// Null only when the helper yields no array; otherwise the first object, and any further
		// matching rows are dropped.
		return mValueObjects == null ? null : mValueObjects[0];
	}
}
