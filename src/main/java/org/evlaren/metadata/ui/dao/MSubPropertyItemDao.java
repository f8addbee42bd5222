/*
 * Builds sub-property items by merging a TMSubPropertyItem row with the property item that shares
 * its FMUIItem oid. Construction loads that property item through MUIItemDao and copies its
 * fields. It then adds the width, table sequence number and sum flag stored in this table. All
 * linked data arrives during construction, so combineOtherValueObject has nothing left to do and
 * findByMUIItem does not call it.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;

public class MSubPropertyItemDao extends MetadataDao {
	protected String getTableName() {
		return "TMSubPropertyItem";
	}

	protected String getHeaderFiledName() {
		return "FMSubClassItem";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MSubPropertyItem mSubPropertyItem = new MSubPropertyItem();
		String oid = rs.getString("FMUIItem");
		mSubPropertyItem.setOid(oid);
		MUIItemDao mUIItemDao = new MUIItemDao();
		mUIItemDao.setLoginNo(this.getLoginNo());
		// The cast requires the item stored under this oid to be an MPropertyItem; any other
		// MUIItem subtype throws ClassCastException here.
		MPropertyItem mUIItem = (MPropertyItem) mUIItemDao
				.findAllByPrimaryKey(connection, oid);
		// copy the shared UI item fields from the underlying property item
		mSubPropertyItem.setName(mUIItem.getName());
		mSubPropertyItem.setStartRow(mUIItem.getStartRow());
		mSubPropertyItem.setEndRow(mUIItem.getEndRow());
		mSubPropertyItem.setStartCol(mUIItem.getStartCol());
		mSubPropertyItem.setEndCol(mUIItem.getEndCol());
		mSubPropertyItem.setMUIItemTypeCon(mUIItem.getMUIItemTypeCon());
		mSubPropertyItem.setLable(mUIItem.getLable());
		mSubPropertyItem.setMUIComponentTypeCon(mUIItem.getMUIComponentTypeCon());
		mSubPropertyItem.setMQueryScheme(mUIItem.getMQueryScheme());
		mSubPropertyItem.setMProperty(mUIItem.getMProperty());
		mSubPropertyItem.setDataType(mUIItem.getDataType());
		mSubPropertyItem.setPropertyPath(mUIItem.getPropertyPath());
		mSubPropertyItem.setReadOnly(mUIItem.isReadOnly());
		mSubPropertyItem.setDisabled(mUIItem.isDisabled());
		// Only these three values come from this table's own row; every value above comes from the
		// property item.
		mSubPropertyItem.setWidth(rs.getInt("FWidth"));
		mSubPropertyItem.setTableSeqNo(rs.getShort("FTableSeqNo"));
		// Any nonzero FHasSum means the column shows a sum.
		mSubPropertyItem.setHasSum(rs.getShort("FHasSum") != 0);
		return mSubPropertyItem;
	}

	/**
	 * Left empty because the linked property item was already resolved during construction.
	 */
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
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
			// There is no combine loop here, unlike the sibling DAOs, since
			// combineOtherValueObject does nothing for this type.
			mValueObjects = constructMValueObjectArray(connection, rs);
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
		// Null only when the helper yields no array; otherwise the first object built.
		return mValueObjects == null ? null : mValueObjects[0];
	}
}
