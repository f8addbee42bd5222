/*
 * Maps TMQueryCondition rows, the filter conditions of a query scheme, to MQueryCondition objects
 * in two passes. constructMValueObject copies the columns and leaves the MProperty and the
 * process-component MQueryScheme as stubs holding only an oid. combineOtherValueObject then swaps
 * each stub for the full object loaded by its own DAO on the same connection. findByHeader drives
 * both passes for all conditions of one scheme and returns them ordered by FSeqNum.
 */
package org.evlaren.metadata.query.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.dao.core.MetadataORMapping;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;

public class MQueryConditionDao extends MetadataDao {

	@Override
	protected String getTableName() {
		return "TMQueryCondition";
	}

	@Override
	protected String getHeaderFiledName() {
		return "FMQueryScheme";
	}

	@Override
	protected String getFindCondition(boolean hasheader) {
		return "";
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection,
			ResultSet rs) throws SQLException {

		MQueryCondition mQueryCondition = new MQueryCondition();

		mQueryCondition.setOid(rs.getString("FOid"));
		mQueryCondition.setOperatorType(rs.getShort("FOperator"));
		// Flag columns are stored as shorts, and any nonzero value means true. A SQL NULL reads as
		// 0 through getShort, so it becomes false.
		mQueryCondition.setHasNotBlank(rs.getShort("FHasNotBlank") != 0);
		mQueryCondition.setExpression(rs.getString("FExpress"));
		mQueryCondition.setProcessComponet(rs
				.getShort("FProcessComponet"));
		mQueryCondition.setPropertyPath(rs.getString("FPROPERTYPATH"));
		mQueryCondition.setDisplay(rs.getShort("FISDISPLAY") != 0);
		mQueryCondition.setSeqNum(rs.getShort("FSeqNum"));
		mQueryCondition.setReadOnly(rs.getShort("FDISABLED") != 0);
		mQueryCondition.setLabel(rs.getString("FLabel"));
		//若当前用户的是英文用户，则显示相应的英文UI
		if (this.getUser() != null && this.getUser().getLocale() == 2) {
			// The English label replaces FLabel only when it is non-empty, so a null or blank
			// FENGLISHLABEL keeps the default label.
			String englishLabel = rs.getString("FENGLISHLABEL");
			if (englishLabel != null
					&& englishLabel.length() != 0) {
				mQueryCondition.setLabel(englishLabel);
			}
		}
		String fMProperty = rs.getString("FMProperty");
		// A null or empty FMProperty leaves the property unset, so combineOtherValueObject skips
		// its lookup.
		if (fMProperty != null && fMProperty.length() > 0) {
			MProperty mProperty = new MProperty();
			mProperty.setOid(fMProperty);
			mQueryCondition.setMProperty(mProperty);
		}

		String fMProcCompScheme = rs.getString("FMProcCompScheme");
		if (fMProcCompScheme != null && fMProcCompScheme.length() > 0) {
			MQueryScheme mQueryScheme = new MQueryScheme();
			mQueryScheme.setOid(fMProcCompScheme);
			mQueryCondition
					.setSchemeOfProcessComponet(mQueryScheme);
		}

		return mQueryCondition;
	}

	@Override
	protected void combineOtherValueObject(Connection connection,
			MValueObject mValueObject) throws SQLException {

		MQueryCondition mQueryCondition = (MQueryCondition) mValueObject;

		MPropertyDao mPropertyDao = new MPropertyDao();
		mPropertyDao.setLoginNo(this.getLoginNo());
		if (mQueryCondition.getMProperty() != null) {
			// Replaces the oid-only stub with the property loaded by primary key, and whatever
			// findAllByPrimaryKey returns becomes the condition's property.
			mQueryCondition.setMProperty((MProperty) mPropertyDao
					.findAllByPrimaryKey(connection,
							mQueryCondition.getMProperty().getOid()));
		}

		MQuerySchemeDao mQuerySchemeDao = new MQuerySchemeDao();
		mQuerySchemeDao.setLoginNo(this.getLoginNo());
		// The process-component scheme is completed the same way, as a full scheme object from
		// MQuerySchemeDao.
		if (mQueryCondition.getSchemeOfProcessComponet() != null) {
			mQueryCondition
					.setSchemeOfProcessComponet((MQueryScheme) mQuerySchemeDao
							.findAllByPrimaryKey(
									connection,
									mQueryCondition
											.getSchemeOfProcessComponet()
											.getOid()));
		}
	}

	/**
	 * 根据外键查询所有的明细对象，按SeqNum排序
	 * 
	 * @param connection
	 * @param headerOid
	 * @return 此头对象的所有明细集合
	 * @throws SQLException
	 */
	@Override
	public List findByHeader(Connection connection, String headerOid)
			throws SQLException {
		// Without a header column there is nothing to filter on, so null is returned instead of a
		// list.
		if (getHeaderFiledName() == null
				|| getHeaderFiledName().length() == 0) {
			return null;
		}

		Statement st = null;
		ResultSet rs = null;
		List detail = null;
		try {
			MetadataORMapping matadataORMapping = 
				MetadataORMapping
					._singleton();
			st = connection.createStatement();
			String sql = matadataORMapping.mappingForFindByHeader(
					getTableName(), getHeaderFiledName(), headerOid);
			
			// Appending the ORDER BY after the mapped select keeps conditions in FSeqNum order, so
			// sequence numbers 3, 1, 2 come back as 1, 2, 3.
			sql += " order by FSeqNum  \n";			
			
			rs = st.executeQuery(sql);
			MValueObject[] mValueObjects = constructMValueObjectArray(connection,
					rs);
			if (mValueObjects != null) {
				detail = new ArrayList();
				for (int i = 0; i < mValueObjects.length; i++) {
					combineOtherValueObject(connection, mValueObjects[i]);
					detail.add(mValueObjects[i]);
				}
				// Each object is completed before it is added. When no array is built, detail
				// stays null and null is returned.
				return detail;
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			close(st, rs);
		}
		return detail;
	}
}
