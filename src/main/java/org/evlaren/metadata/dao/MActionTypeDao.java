/*
 * Maps rows of TMActionType to MActionType objects for MetadataDao, copying every column straight
 * across with no locale switch and no linked objects to load.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MActionType;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * 服务类别
 *
 */
public class MActionTypeDao extends MetadataDao {

	protected String getTableName(){
		return "TMActionType";
	}
    protected String getHeaderFiledName() {
        return null;
    }
	protected MValueObject constructMValueObject(Connection con, ResultSet rs)
			throws SQLException {
		MActionType mActionType=new MActionType();
		mActionType.setOid(rs.getString("FOid"));
		mActionType.setCode(rs.getString("FCode"));
		mActionType.setName(rs.getString("FName"));
		mActionType.setEnglishName(rs.getString("FEnglishName"));
		mActionType.setRemark(rs.getString("FRemark"));
		mActionType.setMActionTypeCon(rs.getShort("FMActionTypeCon"));
		return mActionType;
	}
    /**
     * No column here refers to another record, so there is nothing to combine.
     */
    protected void combineOtherValueObject(Connection con, MValueObject mValueObject)
            throws SQLException {
    }

	/**
	 * Returns no extra condition, whatever the value of the flag.
	 */
	protected String getFindCondition(boolean isFilterCurrentUser) {
		return "";
	}
}
