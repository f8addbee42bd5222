/*
 * Handles TMEventRelatedness rows, each of which ties a UI event (FMUIEvent) to a source
 * expression, a value expression and, optionally, a UI item. Construction leaves a UI item stub
 * that holds only its oid. combineOtherValueObject swaps that stub for the item found by
 * MUIItemDao.findByPrimaryKey. findByUIEvent is protected but reachable from MUIEventDao in the
 * same package, and it collects every entry for one event.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MUIEventRelatedness;
import org.evlaren.metadata.ui.core.MUIItem;

public class MUIEventRelatednessDao extends MetadataDao {

	protected String getTableName() {
		return "TMEventRelatedness";
	}

	protected String getHeaderFiledName() {
		return "FMUIEvent";
	}

	protected String getFindCondition(boolean isWhere) {
		return "";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		String strUIItemOid;
		MUIEventRelatedness mUIEventRelatedness = new MUIEventRelatedness();
		mUIEventRelatedness.setOid(rs.getString("FOid"));
		mUIEventRelatedness.setSourceExpress(rs.getString("FSourceExpress"));
		mUIEventRelatedness.setValueExpress(rs.getString("FValueExpress"));
		strUIItemOid = rs.getString("FMUIItem");
		// An empty FMUIItem counts as no item, so the entry keeps a null UI item and
		// combineOtherValueObject skips the lookup.
		if (strUIItemOid != null && strUIItemOid.length() > 0) {
			MUIItem mUIItem = new MUIItem();
			mUIItem.setOid(strUIItemOid);
			mUIEventRelatedness.setMUIItem(mUIItem);
		}

		return mUIEventRelatedness;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MUIEventRelatedness mUIEventRelatedness = (MUIEventRelatedness) mValueObject;
		if (mUIEventRelatedness.getMUIItem() != null) {
			MUIItemDao mUIItemDao = new MUIItemDao();
			// The UI item lookup runs under this DAO's login number.
			mUIItemDao.setLoginNo(this.getLoginNo());
			MUIItem mUIItem = (MUIItem) mUIItemDao.findByPrimaryKey(connection,
					mUIEventRelatedness.getMUIItem().getOid());
			mUIEventRelatedness.setMUIItem(mUIItem);
		}
	}

	protected List findByUIEvent(Connection connection, String strUIEventOid)
			throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		List list = null;
		try {
			list = new ArrayList();
			String sql = new StringBuilder("SELECT * FROM ").append(
					getTableName()).append(" WHERE FMUIEvent=?").toString();
			st = connection.prepareStatement(sql);
			st.setString(1, strUIEventOid);
			rs = st.executeQuery();

			while (rs.next()) {
				// Only the oid is read here; the full entry, including its UI item, comes from
				// findAllByPrimaryKey, so each matching row is read twice.
				String mUIEventRelatednessOid = rs.getString("FOid");
				list.add(this.findAllByPrimaryKey(connection,
						mUIEventRelatednessOid));
			}
			// The list is empty, never null, when the event has no entries.
			return list;
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
	}

}
