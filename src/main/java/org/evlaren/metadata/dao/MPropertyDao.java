/*
 * Turns rows of TMProperty, the properties of a class, into MProperty objects.
 * constructMValueObject copies the many plain columns and builds stubs holding only an oid for the
 * data type, relation, owning class and exception. combineOtherValueObject resolves only the data
 * type and relation through their DAOs, so the class and exception stay as stubs.
 * findMPropertyByRelation is a direct query that finds the property pointing at a given relation.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MPropertyDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMProperty";
  }

  /**
   * Overrides MetadataDao.getHeaderFiledName
   * @return String
   */
  protected String getHeaderFiledName() {
    // Properties are grouped under their owning class through FMClass.
    return "FMClass";
  }

  /**
   * Overrides MetadataDao.constructMValueObject
   * @param rs ResultSet
   * @return MValueObject
   */
  protected MValueObject constructMValueObject(Connection con, ResultSet rs) throws SQLException {
    MProperty mProperty = new MProperty();
    mProperty.setOid(rs.getString("FOid"));
    mProperty.setCode(rs.getString("FCode"));
    mProperty.setName(rs.getString("FName"));
    // For a user with locale 2, a non-empty FEnglishName replaces FName, and otherwise FName
    // stays.
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mProperty.setName(tmp);
        }
      }
    }
    mProperty.setRemark(rs.getString("FRemark"));
    // Each boolean flag is a short compared with zero, so SQL NULL reads as false.
    mProperty.setVisibility(rs.getShort("FVisibility") != 0);
    mProperty.setDerived(rs.getShort("FDerived") != 0);
    mProperty.setChangeable(rs.getShort("FChangeable") != 0);
    mProperty.setComposite(rs.getShort("FComposite") != 0);
    // Length is read as an int while scale is a short, and NULL gives 0 for both.
    mProperty.setLength(rs.getInt("FLength"));
    mProperty.setScale(rs.getShort("FScale"));
    mProperty.setFormat(rs.getString("FFormat"));
    mProperty.setNullity(rs.getShort("FNullity") != 0);
    mProperty.setFieldName(rs.getString("FFieldName"));
    mProperty.setConstraint(rs.getString("FConstraint"));
    mProperty.setDefaultValue(rs.getString("FDefaultValue"));
    mProperty.setReload(rs.getShort("FReload") != 0);
    // The quantity flag comes from FQTYFLAG, and zero or NULL means false.
    mProperty.setQty(rs.getShort("FQTYFLAG")!= 0);
    String dataTypeId = rs.getString("FMDataType");
    if (dataTypeId != null && dataTypeId.length() > 0) {
      MDataType mDataType = new MDataType();
      mDataType.setOid(dataTypeId);
      mProperty.setMDataType(mDataType);
    }
    // The relation stub is set only for a non-empty FMRelation, and combineOtherValueObject loads
    // it later.
    String relationId = rs.getString("FMRelation");
    if (relationId != null && relationId.length() > 0) {
      MRelation mRelation = new MRelation();
      mRelation.setOid(relationId);
      mProperty.setMRelation(mRelation);
    }
    // The owning class stays a stub, because combineOtherValueObject does not resolve it.
    String classId = rs.getString("FMClass");
    if (classId != null && classId.length() > 0) {
      MClass mClass = new MClass();
      mClass.setOid(classId);
      mProperty.setMClass(mClass);
    }

    // The exception reference is a BfpException holding only the oid, and nothing in this class
    // loads it further.
    String exceptionId = rs.getString("FMException");
    if (exceptionId != null && exceptionId.length()> 0){
        BfpException bfpException = new BfpException();
        bfpException.setOid(exceptionId);
        mProperty.setBfpException(bfpException);
    }

    return mProperty;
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
    MProperty mProperty = (MProperty) mValueObject;
    //装入数据类型
    MDataTypeDao mDataTypeDao = new MDataTypeDao();
    mDataTypeDao.setLoginNo(this.getLoginNo());
    // A null data type means FMDataType was null or empty, so no lookup runs.
    if (mProperty.getMDataType() != null) {
      mProperty.setMDataType( (MDataType) mDataTypeDao.findAllByPrimaryKey(con,
          mProperty.getMDataType().getOid()));
    }
    //装入关系
    MRelationDao mRelationDao = new MRelationDao();
    mRelationDao.setLoginNo(this.getLoginNo());
    // The relation is reloaded through MRelationDao, and the stub's oid is the key.
    if (mProperty.getMRelation() != null) {
      mProperty.setMRelation( (MRelation) mRelationDao.findAllByPrimaryKey(con,
          mProperty.getMRelation().getOid()));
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
   * This matches rows whose FMRELATION equals the relation's trimmed oid, maps only the first row,
   * and returns null when there is none. The result comes straight from constructMValueObject, so
   * its references are still stubs. mRelation and its oid must not be null.
   */
  public MProperty findMPropertyByRelation(Connection con,
                                           MRelation mRelation) throws
      SQLException {
    PreparedStatement st = null;
    ResultSet rs = null;
    String relationOid = mRelation.getOid().trim();
    String strSql = "SELECT * from tmproperty where FMRELATION=?";
    try {
      st = con.prepareStatement(strSql);
      st.setString(1, relationOid);
      rs = st.executeQuery();
      if (rs.next() == false) {
        return null;
      }
      else {
        MProperty mproperty = (MProperty) this.constructMValueObject(con, rs);
        return mproperty;
      }
    }
    catch (SQLException ex) {
      throw ex;
    }
    finally {
      // Closing in finally releases the statement and result set whether the method returns or
      // throws.
      this.close(st, rs);
    }
  }
}
