/*
 * Turns rows of TMRelation into MRelation objects, each pairing a class (FMClass) and a property
 * (FMProperty) with an association kind and a multiplicity code. constructMValueObject builds
 * stubs holding only an oid. combineOtherValueObject replaces the class stub, choosing the lookup
 * by association kind, and replaces the property stub through MPropertyDao. Two finders query
 * FMCLASS directly and return objects that are not combined.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MRelationDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMRelation";
  }

  /**
   * Overrides MetadataDao.getHeaderFiledName
   * @return String
   */
  protected String getHeaderFiledName() {
    return null;
  }

  /**
   * Overrides MetadataDao.constructMValueObject
   * @param rs ResultSet
   * @return MValueObject
   */
  protected MValueObject constructMValueObject(Connection con, ResultSet rs) throws SQLException {
    MRelation mRelation = new MRelation();
    mRelation.setOid(rs.getString("FOid"));
    // A relation has no code or name column, so the locale-based name override does not apply
    // here.
    mRelation.setMAssociationKindCon(rs.getShort("FMAssociationKindCon"));
    mRelation.setMMultiplicityTypeCon(rs.getShort("FMMultiPlicityTypeCon"));
    String classId = rs.getString("FMClass");
    if (classId != null && classId.length() > 0) {
      MClass mClass = new MClass();
      mClass.setOid(classId);
      mRelation.setMClass(mClass);
    }
    String propertyId = rs.getString("FMProperty");
    if (propertyId != null && propertyId.length() > 0) {
      MProperty mProperty = new MProperty();
      mProperty.setOid(propertyId);
      mRelation.setMProperty(mProperty);
    }
    return mRelation;
  }

  /**
   * Overrides MetadataDao.combineOtherValueObject
   * @param con Connection
   * @param mValueObject MValueObject
   * @throws SQLException
   */
  protected void combineOtherValueObject(Connection con,
                                         MValueObject mValueObject) throws
      SQLException {
    MRelation mRelation = (MRelation) mValueObject;
    //装入类
    MClassDao mClassDao = new MClassDao();
    mClassDao.setLoginNo(this.getLoginNo());
    // The class is loaded only when FMClass was non-empty.
    if (mRelation.getMClass() != null) {
    	// association kind 2 loads the class with all of its details
    	if(mRelation.getMAssociationKindCon() == 2) {
	    	mRelation.setMClass( (MClass) mClassDao.findAllByPrimaryKey(con,
	    	          mRelation.getMClass().getOid()));
    	}else{
    		// Any other kind value, including 0 from a NULL column, uses findByPrimaryKey.
    		mRelation.setMClass( (MClass) mClassDao.findByPrimaryKey(con,
      	          mRelation.getMClass().getOid()));
    	}
    }
    //装入属性
    MPropertyDao mPropertyDao = new MPropertyDao();
    mPropertyDao.setLoginNo(this.getLoginNo());
    if (mRelation.getMProperty() != null) {
      // The property is always reloaded with findAllByPrimaryKey, whatever the association kind.
      mRelation.setMProperty( (MProperty) mPropertyDao.findAllByPrimaryKey(con,
          mRelation.getMProperty().getOid()));
    }
  }

  /**
   * Overrides MetadataDao.getFindCondition
   * @return String
   * @param where boolean
   */
  protected String getFindCondition(boolean where) {
    return "";
  }

  /**
   * This returns the first row whose FMCLASS equals the class's trimmed oid, or null if there is
   * none. The query has no ORDER BY, so when several rows match, the database decides which one
   * comes back. The relation is not combined, so its class and property are still stubs.
   */
  public MRelation findRelationByTargetClass(Connection con,
                                             MClass mClass) throws
      SQLException {
    PreparedStatement st = null;
    ResultSet rs = null;
    String classOid = mClass.getOid().trim();
    String strSql = "SELECT * from tmrelation where FMCLASS=?";
    try {
      st = con.prepareStatement(strSql);
      st.setString(1, classOid);
      rs = st.executeQuery();
      if (rs.next() == false) {
        return null;
      }
      else {
        MRelation mrelation = (MRelation) this.constructMValueObject(con, rs);
        return mrelation;
      }
    }
    catch (SQLException ex) {
      throw ex;
    }
    finally {
      this.close(st, rs);
    }
  }

  /**
   * This collects every row whose FMCLASS matches the trimmed oid as an uncombined relation. It
   * returns an empty list, not null, when nothing matches.
   */
  public List findAllRelationByTargetClass(Connection con,
                                           MClass mClass) throws
      SQLException {
    List list = new ArrayList();
    PreparedStatement st = null;
    ResultSet rs = null;
    String classOid = mClass.getOid().trim();
    String strSql = "SELECT * FROM TMRELATION WHERE FMCLASS=?";
    try {
      st = con.prepareStatement(strSql);
      st.setString(1, classOid);
      rs = st.executeQuery();
      while (rs.next()) {
        MRelation mrelation = (MRelation) this.constructMValueObject(con, rs);
        list.add(mrelation);
      }
      return list;
    }
    catch (SQLException ex) {
      throw ex;
    }
    finally {
      // Resources are released in finally, after the list is filled or when a query fails.
      this.close(st, rs);
    }
  }

}
