/*
 * Reads TMBusinessService rows into MBusinessService objects, localising the name and resolving
 * the action type and service entry. constructMValueObject fills the scalar columns and sets
 * oid-only references. combineOtherValueObject then replaces each reference with the full record
 * from MActionTypeDao or MServiceEntryDao. getFindCondition adds no extra filter.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MActionType;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MServiceEntry;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MBusinessServiceDao extends MetadataDao {
	@Override
	protected String getTableName() {
		return "TMBusinessService";
	}

	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection, ResultSet rs) throws SQLException {
		MBusinessService mBusinessService = new MBusinessService();
		mBusinessService.setOid(rs.getString("FOid"));
		mBusinessService.setCode(rs.getString("FCode"));
		// FName is the default; the locale check below may overwrite it.
		mBusinessService.setName(rs.getString("FName"));
		// locale 2: use the English name when one is present
		if (this.getUser()!=null && this.getUser().getLocale()==2){
			String englishName = rs.getString("FEnglishName");
			if (englishName!=null && englishName.length()!=0)
				mBusinessService.setName(englishName);
		}
		mBusinessService.setRemark(rs.getString("FRemark"));
		// getShort reads SQL NULL as 0, so a missing service type comes through as 0.
		mBusinessService.setMServiceTypeCon(rs.getShort("FMServiceTypeCon"));

		String fMActionType = rs.getString("FMActionType");
		if (fMActionType!=null && fMActionType.length()>0){
			MActionType mActionType = new MActionType();
			mActionType.setOid(fMActionType);
			mBusinessService.setMActionType(mActionType);
		}

		String fMServiceEntry = rs.getString("FMServiceEntry");
		if (fMServiceEntry!=null && fMServiceEntry.length()>0){
			MServiceEntry mServiceEntry = new MServiceEntry();
			mServiceEntry.setOid(fMServiceEntry);
			mBusinessService.setMServiceEntry(mServiceEntry);
		}

		return mBusinessService;
	}

	@Override
	protected void combineOtherValueObject(Connection connection, MValueObject mValueObject) throws SQLException {
		MBusinessService mBusinessService = (MBusinessService) mValueObject;
		
		MActionTypeDao mActionTypeDao = new MActionTypeDao();
		// The action-type lookup runs under this DAO's login number.
		mActionTypeDao.setLoginNo(this.getLoginNo());
		if (mBusinessService.getMActionType()!=null)
			mBusinessService.setMActionType((MActionType)mActionTypeDao.findAllByPrimaryKey(connection,mBusinessService.getMActionType().getOid()));

		MServiceEntryDao mServiceEntryDao = new MServiceEntryDao();
		// A null reference, which comes from a null or empty FMServiceEntry column, is left null
		// and not looked up.
		if (mBusinessService.getMServiceEntry()!=null)
			mBusinessService.setMServiceEntry((MServiceEntry)mServiceEntryDao.findAllByPrimaryKey(connection,mBusinessService.getMServiceEntry().getOid()));

	}

	@Override
	protected String getFindCondition(boolean isWhere){
		return "";
	}
}
