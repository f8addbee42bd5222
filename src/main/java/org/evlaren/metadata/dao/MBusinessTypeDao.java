/*
 * Reads TMBusinessType rows into MBusinessType objects that point at two MClass records, a
 * template and a class. constructMValueObject sets both as oid-only MClass placeholders, and
 * combineOtherValueObject loads the full class through MClassDao. findByTemplate lists every
 * business type built on one template, with that expansion applied.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MBusinessType;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MBusinessTypeDao extends MetadataDao {
	@Override
	protected String getTableName() {
		return "TMBusinessType";
	}

	@Override
	protected String getHeaderFiledName() {
		return null;
	}

	@Override
	protected MValueObject constructMValueObject(Connection connection, ResultSet rs) throws SQLException {
		MBusinessType mBusinessType = new MBusinessType();
		mBusinessType.setOid(rs.getString("FOid"));
		
		String fMTemplate = rs.getString("FMTemplate");
		// Null and empty columns both leave the reference null.
		if (fMTemplate !=null && fMTemplate.length()>0){
			MClass mClass = new MClass();
			mClass.setOid(fMTemplate);
			mBusinessType.setMTemplate(mClass);
		}
		
		String fMClass = rs.getString("FMClass");
		if (fMClass!=null && fMClass.length()>0){
			MClass mClass = new MClass();
			mClass.setOid(fMClass);
			mBusinessType.setMClass(mClass);
		}
		
		

		return mBusinessType;
	}

	@Override
	protected void combineOtherValueObject(Connection connection, MValueObject mValueObject) throws SQLException {
		MBusinessType mBusinessType = (MBusinessType) mValueObject;
		
		MClassDao mClassDao = new MClassDao();
		mClassDao.setLoginNo(this.getLoginNo());
		// Only the class is expanded; the template keeps just its oid.
		if (mBusinessType.getMClass()!=null)
			mBusinessType.setMClass((MClass)mClassDao.findAllByPrimaryKey(connection,mBusinessType.getMClass().getOid()));
		
	}

	@Override
	protected String getFindCondition(boolean isWhere){
		return "";
	}
	
	/**
	 * Binds the template oid as a parameter and returns all matches, or null when
	 * constructMValueObjectArray returns null.
	 */
	public MValueObject[] findByTemplate(Connection connection,String mTemplateOid) throws SQLException{
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			String sql = new StringBuilder()
				.append("SELECT * FROM ").append(this.getTableName())
				.append(" WHERE FMTemplate=?")
				.toString();
			st = connection.prepareStatement(sql);
			st.setString(1, mTemplateOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(connection, rs);
			if (mValueObjects==null)
				return null;
			for (int i=0;i<mValueObjects.length;i++){
				this.combineOtherValueObject(connection,mValueObjects[i]);
			}
		} catch (SQLException e) {
			throw e;
		} finally{
			close(st, rs);
		}
		return mValueObjects;
	}
}
