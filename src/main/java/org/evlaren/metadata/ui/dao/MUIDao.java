/*
 * Loads UI definitions from TMUI. Each row maps to an MUI whose name follows the locale-2 English
 * rule, with stub MClass and WfVoucherRelation objects that hold only their oids.
 * combineOtherValueObject replaces the class stub through MClassDao and attaches the UI's items
 * through MUIItemDao.findByHeader. It also attaches the UI's activity actions through
 * MActivityActionDao.findByMUI. The voucher relation is never expanded here and keeps only its
 * oid.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MActivityActionDao;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.workflow.core.WfVoucherRelation;

public class MUIDao extends MetadataDao {
	protected String getTableName() {
		return "TMUI";
	}

	protected String getHeaderFiledName() {
		return "FMUIMain";
	}

	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MUI mUI = new MUI();
		mUI.setOid(rs.getString("FOid"));
		mUI.setCode(rs.getString("FCode"));

		mUI.setName(rs.getString("FName"));
		// for locale 2 prefer the English name when one is set
		if (this.getUser() != null && this.getUser().getLocale() == 2) {
			String englishName = rs.getString("FEnglishName");
			if (englishName != null && englishName.length() != 0) {
				mUI.setName(englishName);
			}
		}
		mUI.setRemark(rs.getString("FRemark"));

		// Any nonzero short in FStandard or FIsMainUI reads as true.
		mUI.setStandard(rs.getShort("FStandard") != 0);
		mUI.setMainUI(rs.getShort("FIsMainUI") != 0);
		mUI.setTitle(rs.getString("FTitle"));
		mUI.setHeight(rs.getShort("FHeight"));
		mUI.setWidth(rs.getShort("FWidth"));
		mUI.setMUITypeCon(rs.getShort("FMUITypeCon"));
		String fMClass = null;
		fMClass = rs.getString("FMClass");

		if (fMClass != null && fMClass.length() > 0) {
			MClass mClass = new MClass();
			mClass.setOid(fMClass);
			mUI.setMClass(mClass);
		}

		// The same empty-as-absent rule as FMClass applies: only a non-empty oid produces a
		// relation stub.
		String fMVoucherRelation = rs.getString("fMVoucherRelation");
		if (fMVoucherRelation != null && fMVoucherRelation.length() > 0) {
			WfVoucherRelation relation = new WfVoucherRelation();
			relation.setOid(fMVoucherRelation);
			mUI.setWfVoucherRelation(relation);
		}
		return mUI;
	}

	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MUI mUI = (MUI) mValueObject;

		MClassDao mClassDao = new MClassDao();
		// Each child DAO below gets this DAO's login number before it queries.
		mClassDao.setLoginNo(this.getLoginNo());
		if (mUI.getMClass() != null) {
			mUI.setMClass((MClass) mClassDao.findByPrimaryKey(connection,
					mUI.getMClass().getOid()));
		}

		MUIItemDao mUIItemDao = new MUIItemDao();
		mUIItemDao.setLoginNo(this.getLoginNo());
		// Items are found by using the UI's oid as the header key, so the oid set during
		// construction must be present before this step.
		mUI.setMUIItemList(mUIItemDao.findByHeader(connection, mUI.getOid()));

		MActivityActionDao mActivityActionDao = new MActivityActionDao();
		mActivityActionDao.setLoginNo(this.getLoginNo());
		// Actions are looked up by the same UI oid and replace any list already on the object.
		mUI
				.setMActivityActionList(mActivityActionDao.findByMUI(connection,
						mUI.getOid()));
	}

	protected String getFindCondition(boolean isWhere) {
		return "";
	}

}
