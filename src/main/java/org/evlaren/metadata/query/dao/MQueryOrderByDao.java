/*
 * Maps TMQueryOrderBy rows, the sort columns of a query scheme keyed by FMQueryScheme, to
 * MQueryOrderBy objects. constructMValueObject reads the direction, sequence and property path,
 * and keeps the property as an oid-only stub. combineOtherValueObject then replaces that stub with
 * the full MProperty from MPropertyDao.
 */
package org.evlaren.metadata.query.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.query.core.MQueryOrderBy;

public class MQueryOrderByDao extends MetadataDao{
	@Override
	protected String getTableName() {
		return "TMQueryOrderBy";
	}

	@Override
	protected String getHeaderFiledName() {
		return "FMQueryScheme";
	}

	@Override
	protected String getFindCondition(boolean hasheader) {
		return null;
	}
	
	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {
		MQueryOrderBy mOrderBy = new MQueryOrderBy();
		
		mOrderBy.setOid(rs.getString("FOid"));
		// A nonzero FDesc marks descending order, while 0 or NULL leaves desc false.
		mOrderBy.setDesc(rs.getShort("FDesc") != 0);
		mOrderBy.setSeqNum(rs.getInt("FSeqNum"));
		mOrderBy.setPropertyPath(rs
				.getString("FPROPERTYPATH"));		
		String mPropertyOid = rs.getString("FMProperty");
		if (mPropertyOid != null&&mPropertyOid.length()>0) {
			MProperty mProperty = new MProperty();
			mProperty.setOid(mPropertyOid);
			mOrderBy.setMProperty(mProperty);
		}
		return mOrderBy;
	}
	
	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {
		MQueryOrderBy mOrderBy = (MQueryOrderBy) mValueObject;
		MPropertyDao mPropertyDao = new MPropertyDao();
		mPropertyDao.setLoginNo(this.getLoginNo());
		
		// Only rows with a non-empty FMProperty got a stub, so rows without one keep a null
		// property and trigger no lookup.
		if (mOrderBy.getMProperty() != null) {
			mOrderBy.setMProperty((MProperty) mPropertyDao
					.findAllByPrimaryKey(connection, mOrderBy.getMProperty()
							.getOid()));
		}
	}
}
