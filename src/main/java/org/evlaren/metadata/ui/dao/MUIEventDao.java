/*
 * Loads UI event definitions from TMUIEvent. Each row becomes an MUIEvent whose name follows the
 * locale-2 English rule. combineOtherValueObject attaches the event's relatedness entries through
 * MUIEventRelatednessDao.findByUIEvent. findByMUIItem goes through the link table TMUIItemEventRel
 * to gather every event tied to one UI item, and it loads each event fully with
 * findAllByPrimaryKey.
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
import org.evlaren.metadata.ui.core.MUIEvent;

public class MUIEventDao extends MetadataDao {

	protected String getTableName() {
		return "TMUIEvent";
	}

	protected String getHeaderFiledName() {
		return null;
	}

	protected String getFindCondition(boolean isWhere) {
		return "";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {

		MUIEvent mUIEvent = new MUIEvent();
		mUIEvent.setOid(rs.getString("FOid"));
		mUIEvent.setCode(rs.getString("FCode"));

		mUIEvent.setName(rs.getString("FName"));
		// for locale 2 prefer the English name when one is set
		if (this.getUser() != null && this.getUser().getLocale() == 2) {
			String englishName = rs.getString("FEnglishName");
			if (englishName != null && englishName.length() != 0) {
				mUIEvent.setName(englishName);
			}
		}
		mUIEvent.setRemark(rs.getString("FRemark"));
		mUIEvent.setMUIEventTypeCon(rs.getShort("FMUIEventTypeCon"));

		return mUIEvent;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MUIEvent mUIEvent = (MUIEvent) mValueObject;
		List lstUIEventRelatedness = null;
		MUIEventRelatednessDao mUIEventRelatednessDao = new MUIEventRelatednessDao();
		// The relatedness lookup runs under this DAO's login number; its result list replaces any
		// list already set.
		mUIEventRelatednessDao.setLoginNo(this.getLoginNo());
		lstUIEventRelatedness = mUIEventRelatednessDao.findByUIEvent(
				connection, mUIEvent.getOid());
		mUIEvent.setMUIEventRelatednessList(lstUIEventRelatedness);
	}

	public List findByMUIItem(Connection connection, String mUIItemOid)
			throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		List list = null;
		try {
			// The list is created before the query, so an item with no linked events gets an empty
			// list, not null.
			list = new ArrayList();

			String sql = new StringBuilder("SELECT * FROM TMUIItemEventRel")
					.append(" WHERE FUIItemOid=?").toString();
			st = connection.prepareStatement(sql);
			st.setString(1, mUIItemOid);
			rs = st.executeQuery();
			while (rs.next()) {
				// Each link row starts a separate lookup on the same connection while this result
				// set is still open.
				String mUIEventOid = rs.getString("FUIEventOid");
				list.add(this.findAllByPrimaryKey(connection, mUIEventOid));
			}
			// The order follows the rows as the database returns them, since the query has no
			// ORDER BY.
			return list;
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
	}

}
