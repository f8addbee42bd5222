/*
 * Maps TMEnumerationType rows to MEnumerationType objects. Row mapping sets a package stub
 * carrying only an oid. combineOtherValueObject then attaches the literals found under this type's
 * oid and replaces the stub with the package loaded through MPackageDao. MDataTypeDao reaches this
 * DAO through findAllByPrimaryKey when a data type references an enumeration.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MEnumerationTypeDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMEnumerationType";
  }

  @Override
  protected String getHeaderFiledName() {
    return null;// MEnumerationType没有头域
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MEnumerationType mEnumerationType = new MEnumerationType();
    mEnumerationType.setOid(rs.getString("FOid"));
    mEnumerationType.setCode(rs.getString("FCode"));
    mEnumerationType.setName(rs.getString("FName"));
    // When the user's locale is 2, a non-empty FEnglishName replaces FName.
    if (this.getUser() != null && this.getUser().getLocale() == 2) {
      String englishName = rs.getString("FEnglishName");
      if (englishName != null && englishName.length() != 0)
        mEnumerationType.setName(englishName);
    }
    mEnumerationType.setRemark(rs.getString("FRemark"));
    String mPackageOid = rs.getString("FMPackage");
    // A null or empty FMPackage leaves the package null, so the package lookup in
    // combineOtherValueObject is skipped.
    if (mPackageOid != null && mPackageOid.length() > 0) {
      MPackage mpackage = new MPackage();
      mpackage.setOid(mPackageOid);
      mEnumerationType.setMPackage(mpackage);
    }
    return mEnumerationType;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject)
      throws SQLException {
    MEnumerationType mEnumerationType = (MEnumerationType) mValueObject;
    MEnumerationLiteralDao mEnumerationLiteralDao = new MEnumerationLiteralDao();
    mEnumerationLiteralDao.setLoginNo(this.getLoginNo());
    // The literals are always queried, even for a type with none, and arrive ordered by id from
    // MEnumerationLiteralDao's findByHeader.
    mEnumerationType.setMEnumerationLiteralList(mEnumerationLiteralDao.findByHeader(conn,
        mEnumerationType.getOid()));
    MPackageDao mPackageDao = new MPackageDao();
    mPackageDao.setLoginNo(this.getLoginNo());
    if (mEnumerationType.getMPackage() != null) {
      mEnumerationType.setMPackage((MPackage) mPackageDao.findAllByPrimaryKey(conn,
          mEnumerationType.getMPackage().getOid()));
    }
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }
}
