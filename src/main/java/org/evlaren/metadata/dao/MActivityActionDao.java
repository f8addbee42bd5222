/*
 * Maps TMActivityAction rows, which reference an action, a UI item and a UI, to MActivityAction
 * objects for MetadataDao. constructMValueObject builds oid stubs and queries TMAction on the same
 * connection for the picture settings. combineOtherValueObject replaces each stub with the full
 * object from MActionDao, MUIItemDao and MUIDao, and hides the multiLanguage action for locale 2.
 * findByMUI lists a UI's actions in FSeqNo order.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.metadata.ui.dao.MUIDao;
import org.evlaren.metadata.ui.dao.MUIItemDao;

/**
 * 活动体-动作  
 *
 */
public class MActivityActionDao extends MetadataDao {

	protected String getTableName() {
		return "TMActivityAction";
	}

	/**
	 * Unlike the other DAOs in this document, which return null, this one gives FMUIMain as its
	 * header column.
	 */
	protected String getHeaderFiledName() {
		return "FMUIMain";
	}

	protected MValueObject constructMValueObject(Connection con, ResultSet rs)
			throws SQLException {
		MActivityAction mActivityAction = new MActivityAction();
		mActivityAction.setOid(rs.getString("FOid"));
		mActivityAction.setSeqNo(rs.getShort("FSeqNo"));
		// Nonzero FHide and FGenDisplay values count as true.
		mActivityAction.setHide(rs.getShort("FHide") != 0);
		mActivityAction.setGenDisplay(rs.getShort("FGenDisplay") != 0);
		mActivityAction.setMActivityActionCon(rs
				.getShort("FMActivityActionTypeCon"));
		String action = rs.getString("FMAction");
		if (action != null && action.length() > 0) {
			MAction mAction = new MAction();
			ResultSet actionrs = null;
			PreparedStatement ps = null;
            // Any failure in this lookup is printed and swallowed, so the row is still built and
            // the action keeps whatever picture values were set before the failure.
            try{					
				ps = con
						.prepareStatement("select picture,showPicOnly from tmaction where foid=?");
				ps.setString(1, action);
				actionrs = ps.executeQuery();
				// If there is no matching TMAction row, picture and showPicOnly stay at their
				// defaults.
				if (actionrs.next()) {
					mAction.setPicture(actionrs.getString("picture"));
					mAction.setPicture(mAction.getPicture());
					mAction.setShowPicOnly(actionrs.getBoolean("showPicOnly"));
				}
			} catch (Exception e) {	
				e.printStackTrace();
			} finally {
				// Closes this nested statement while the outer rs is still being read, so it does
				// not outlive the current row.
				if (actionrs != null) {
					actionrs.close();
				}				
				if (ps != null) {
					ps.close();
				}
            }			
			// The oid is set whether or not the lookup succeeded, so combineOtherValueObject can
			// still resolve the action.
			mAction.setOid(action);
			mActivityAction.setMAction(mAction);
		}
		String fMUIItem = rs.getString("FMUIItem");
		if (fMUIItem != null && fMUIItem.length() > 0) {
			MUIItem mUIItem = new MUIItem();
			mUIItem.setOid(rs.getString("FMUIItem"));
			mActivityAction.setMUIItem(mUIItem);
		}
		String fMUI = rs.getString("FMUI");
		if (fMUI != null && fMUI.length() > 0) {
			MUI mUI = new MUI();
			mUI.setOid(rs.getString("FMUI"));
			mActivityAction.setMUI(mUI);
		}
		return mActivityAction;
	}

	protected void combineOtherValueObject(Connection con,
			MValueObject mValueObject) throws SQLException {
		MActivityAction mActivityAction = (MActivityAction) mValueObject;
		MActionDao mActionDao = new MActionDao();
		mActionDao.setLoginNo(this.getLoginNo());
		// The loaded MAction replaces the stub, so the picture fields read in
		// constructMValueObject give way to whatever findAllByPrimaryKey returns.
		if (mActivityAction.getMAction() != null) {
			MAction mAction = (MAction) mActionDao.findAllByPrimaryKey(con,
					mActivityAction.getMAction().getOid());
			mActivityAction.setMAction(mAction);
		}
		// locale 2: hide the multi-language action
		if (this.getUser() != null
				&& this.getUser().getLocale() == 2
				&& mActivityAction.getMAction() != null
				&& "multiLanguage".equals(mActivityAction.getMAction()
						.getCode())) {
			mActivityAction.setHide(true);
		}
		MUIItemDao mUIItemDao = new MUIItemDao();
		mUIItemDao.setLoginNo(this.getLoginNo());
		if (mActivityAction.getMUIItem() != null) {
			MUIItem mMUIItem = (MUIItem) mUIItemDao.findAllByPrimaryKey(con,
					mActivityAction.getMUIItem().getOid());
			mActivityAction.setMUIItem(mMUIItem);
		}
		MUIDao mUIDao = new MUIDao();
		mUIDao.setLoginNo(this.getLoginNo());
		if (mActivityAction.getMUI() != null) {
			MUI mMUI = (MUI) mUIDao.findAllByPrimaryKey(con, mActivityAction
					.getMUI().getOid());
			mActivityAction.setMUI(mMUI);
		}

	}

	protected String getFindCondition(boolean isFilterCurrentUser) {
		return "";
	}

	/**
	 * Reloads each matching row by its FOid through findByPrimaryKey instead of building it from
	 * rs, so every action goes through the full construction; a UI with no actions yields an empty
	 * list, not null.
	 */
	public List findByMUI(Connection con, String strMUIOid) throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		List mActivityActionList = null;
		try {
			String strSql = new StringBuilder().append("SELECT * FROM ")
					.append(this.getTableName()).append(" WHERE FMUI=?")
					.append(" order by FSeqNo").toString();
			st = con.prepareStatement(strSql);
			st.setString(1, strMUIOid);
			rs = st.executeQuery();
			mActivityActionList = new ArrayList();
			while (rs.next()) {
				MActivityAction mActivityAction = null;
				mActivityAction = (MActivityAction) findByPrimaryKey(con, rs
						.getString("FOid"));
				mActivityActionList.add(mActivityAction);
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			// Releases the statement and result set on both the normal and the failing path.
			close(st, rs);
		}
		return mActivityActionList;
	}
}
