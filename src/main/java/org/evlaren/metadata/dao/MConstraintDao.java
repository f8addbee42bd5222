/*
 * Maps TMConstraint rows to MConstraint objects tied to their class through FMClass, the column
 * behind MClassDao's findByHeader lookup by class oid. The exception is left as an oid-only
 * BfpException stub, because combineOtherValueObject loads nothing further.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MConstraint;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MConstraintDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMConstraint";
  }

  @Override
  protected String getHeaderFiledName() {
    return "FMClass";
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MConstraint mconstraint = new MConstraint();
    mconstraint.setOid(rs.getString("FOid"));
    mconstraint.setCode(rs.getString("FCode"));
    mconstraint.setName(rs.getString("FName"));
    mconstraint.setRemark(rs.getString("FRemark"));
    mconstraint.setExpress(rs.getString("FExpress"));
    // A non-zero FHide marks the constraint hidden, which conflictList uses to remove an inherited
    // constraint with the same code.
    mconstraint.setHide(rs.getShort("FHide") != 0);
    String bfpExceptionOid = rs.getString("FMException");
    // A null or empty FMException leaves the exception unset.
    if (bfpExceptionOid != null && bfpExceptionOid.length() > 0) {
      BfpException bfpe = new BfpException();
      bfpe.setOid(bfpExceptionOid);
      mconstraint.setBfpException(bfpe);
    }
    return mconstraint;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject) {
    // do nothing
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }
}
