/*
 * Maps TMDataType rows to MDataType objects. A referenced enumeration type is loaded in full
 * during row mapping through MEnumerationTypeDao, with the literals and package that DAO attaches,
 * so combineOtherValueObject has nothing left to do.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MDataTypeDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMDataType";
  }

  @Override
  protected String getHeaderFiledName() {
    return null;// MDataType没有头域
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MDataType mdataType = new MDataType();
    mdataType.setOid(rs.getString("FOid"));
    mdataType.setCode(rs.getString("FCode"));
    mdataType.setName(rs.getString("FName"));
    // When the user's locale is 2, a non-empty FEnglishName replaces FName; otherwise FName stays.
    if (this.getUser() != null && this.getUser().getLocale() == 2) {
      String englishName = rs.getString("FEnglishName");
      if (englishName != null && englishName.length() != 0)
        mdataType.setName(englishName);
    }
    mdataType.setRemark(rs.getString("FRemark"));
    mdataType.setMPrimitiveTypeCon(rs.getShort("FMPrimitiveTypeCon"));
    // derived from header
    String enumerationTypeOid = rs.getString("FMEnumerationType");
    // Each row with an enumeration oid triggers its own lookup on the same connection under this
    // DAO's login number, while a null or empty oid leaves the enumeration type unset.
    if (enumerationTypeOid != null && enumerationTypeOid.length() > 0) {
      MEnumerationTypeDao enumerationTypeDao = new MEnumerationTypeDao();
      enumerationTypeDao.setLoginNo(this.getLoginNo());
      mdataType.setMEnumerationType((MEnumerationType) enumerationTypeDao
          .findAllByPrimaryKey(conn, enumerationTypeOid));
    }
    return mdataType;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject)
      throws SQLException {
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }
}
