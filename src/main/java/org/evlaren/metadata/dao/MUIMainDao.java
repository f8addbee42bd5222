/*
 * Maps TMUIMain rows to MUIMain objects for the MetadataDao base, which runs the queries and the
 * caching. This class supplies the table name, the row mapping and the loading of the activity
 * actions and UIs that belong to a main.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.dao.MUIDao;

/**
 * DAO for the UI mains in TMUIMain; the activity actions and UIs of a main hang off it through
 * their FMUIMain column.
 */
public class MUIMainDao extends MetadataDao {

	protected String getTableName() {
		return "TMUIMain";
	}

	protected String getHeaderFiledName() {
		// Null: mains are not read as children of a header row.
		return null;
	}

	protected MValueObject constructMValueObject(Connection con, ResultSet rs)
			throws SQLException {
		MUIMain mUIMain = new MUIMain();
		mUIMain.setOid(rs.getString("FOid"));
		mUIMain.setCode(rs.getString("FCode"));
		mUIMain.setName(rs.getString("FName"));
		// For a user with locale 2, a non-empty FEnglishName replaces the name; a null or empty
		// one keeps FName.
		if (this.getUser() != null && this.getUser().getLocale() == 2) {
			String tmp = rs.getString("FEnglishName");
			if (tmp != null && tmp.length() != 0) {
				mUIMain.setName(tmp);
			}
		}
		mUIMain.setRemark(rs.getString("FRemark"));
		// Any non-zero value gives true; getShort returns 0 for SQL NULL, so a missing value gives
		// false.
		mUIMain.setInitialQuery(rs.getShort("FInitialQuery") != 0);
		mUIMain.setPrintFile(rs.getString("FPrintFile"));
		return mUIMain;
	}

	/**
	 * Loads the activity actions and the UIs of the main.
	 */
	protected void combineOtherValueObject(Connection con, MValueObject mValueObject)
			throws SQLException {
		MUIMain mUIMain = (MUIMain) mValueObject;
		MActivityActionDao mActivityActionDao = new MActivityActionDao();
		// Child DAOs receive this DAO's login number so they look up the same user for
		// locale-dependent names.
		mActivityActionDao.setLoginNo(this.getLoginNo());
		mUIMain.setMActivityActionList(mActivityActionDao.findByHeader(con, mUIMain.getOid()));
		MUIDao mUIDao = new MUIDao();
		mUIDao.setLoginNo(this.getLoginNo());
		mUIMain.setMUIList(mUIDao.findByHeader(con, mUIMain.getOid()));
	}

	protected String getFindCondition(boolean isWhere) {
		// Empty condition, so findAll reads every row of the table.
		return "";
	}
}
