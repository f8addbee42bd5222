/*
 * Reads class metadata from TMClass and assembles each MClass with its inherited and own members.
 * constructMValueObject maps one row and leaves the package and superclass as stubs that carry
 * only an oid. combineOtherValueObject then replaces those stubs with loaded objects and builds
 * the constraint, property and operation lists. Inherited entries come first from the superclass
 * and, for category 5 classes, from the classes of the business types that findByTemplate returns
 * for this class. The class's own rows are then merged over them: constraints through
 * conflictList, properties through reloadList and operations through combineList.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MBusinessType;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MConstraint;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MClassDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMClass";
  }

  @Override
  protected String getHeaderFiledName() {
    return null;// MClass没有头域
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MClass mclass = new MClass();
    mclass.setOid(rs.getString("FOid"));
    mclass.setCode(rs.getString("FCode"));
    mclass.setName(rs.getString("FName"));
    // When the user's locale is 2, a non-empty FEnglishName replaces FName; a null or empty one
    // keeps FName, and with no user FName is always used.
    if (this.getUser() != null && this.getUser().getLocale() == 2) {
      String englishName = rs.getString("FEnglishName");
      if (englishName != null && englishName.length() != 0)
        mclass.setName(englishName);
    }
    mclass.setRemark(rs.getString("FRemark"));
    // Flag columns are read as shorts, so any non-zero value, not only 1, counts as true.
    mclass.setAbstractly(rs.getShort("FAbstractly") != 0);
    mclass.setRoot(rs.getShort("FRoot") != 0);
    mclass.setLeaf(rs.getShort("FLeaf") != 0);
    mclass.setMaster(rs.getShort("FMaster") != 0);
    mclass.setTree(rs.getShort("FTree") != 0);
    mclass.setTableName(rs.getString("FTableName"));
    mclass.setPersistent(rs.getShort("FPersistent") != 0);
    mclass.setClassCatCon(rs.getShort("FMClassCatCon"));
    mclass.setMStructureTypeCon(rs.getShort("FMStructureTypeCon"));
    mclass.setPackageName(rs.getString("FPackageName"));
    mclass.setAutoGenerateVId(rs.getShort("FAutoGenerateVId") != 0);
    mclass.setGlobalPull(rs.getShort("FGlobalPull") != 0);
    mclass.setDomainName(rs.getString("FDomainName"));
    // dairived from header
    String mPackageOid = rs.getString("FMPackage");
    // Only an oid stub is set here, and combineOtherValueObject later replaces it with the loaded
    // package; a null or empty FMPackage leaves the package null, so that step is skipped.
    if (mPackageOid != null && mPackageOid.length() > 0) {
      MPackage mpackage = new MPackage();
      mpackage.setOid(mPackageOid);
      mclass.setMPackage(mpackage);
    }
    String superMClassOid = rs.getString("FMSuperClass");
    if (superMClassOid != null && superMClassOid.length() > 0) {
      MClass superclass = new MClass();
      superclass.setOid(superMClassOid);
      mclass.setMSuperClass(superclass);
    }
    String toString = rs.getString("FToString");
    // Only null triggers inheritance: an empty FToString is kept as it is, while null takes the
    // toString of the superclass read through findByPrimaryKey, and stays null when there is no
    // superclass or it is not found.
    if (toString != null) {
      mclass.setToString(rs.getString("FToString"));
    } else {
      if (mclass.getMSuperClass() != null) {
        MClass mc = (MClass) this.findByPrimaryKey(conn, mclass.getMSuperClass().getOid());
        if (mclass != null && mc != null) {
          mclass.setToString(mc.getToString());
        }
      }
    }
    return mclass;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject)
      throws SQLException {
    MClass mclass = (MClass) mValueObject;
    MPackageDao mpackageDao = new MPackageDao();
    mpackageDao.setLoginNo(this.getLoginNo());
    if (mclass.getMPackage() != null) {
      mclass.setMPackage((MPackage) mpackageDao.findAllByPrimaryKey(conn, mclass.getMPackage()
          .getOid()));
    }
    // 挂载父类
    List superMConstraintList = null;
    List superMPropertyList = null;
    List superMOperationList = null;
    if (mclass.getMSuperClass() != null) {
      // The superclass is fully loaded and replaces its stub, and its three member lists seed the
      // inherited lists before any component or own members are added.
      MClass superClass = (MClass) this.findAllByPrimaryKey(conn, mclass.getMSuperClass().getOid());
      mclass.setMSuperClass(superClass);
      List superClassMConstraintList = superClass.getMConstraintList();
      List superClassMPropertyList = superClass.getMPropertyList();
      List superClassMOperationList = superClass.getMOperationList();
      superMConstraintList = combineList(superMConstraintList, superClassMConstraintList);
      superMPropertyList = combineList(superMPropertyList, superClassMPropertyList);
      superMOperationList = combineList(superMOperationList, superClassMOperationList);
    }
    // 挂载映射的构件类
    if (mclass.getClassCatCon() == 5) {
      MBusinessTypeDao mbusinessTypeDao = new MBusinessTypeDao();
      mbusinessTypeDao.setLoginNo(this.getLoginNo());
      MValueObject[] mbusinessTypes = mbusinessTypeDao.findByTemplate(conn, mclass.getOid());
      if (mbusinessTypes != null) {
        for (int i = 0; i < mbusinessTypes.length; i++) {
          MBusinessType mbusinessType = (MBusinessType) mbusinessTypes[i];
          MClass componentClass = mbusinessType.getMClass();
          if (componentClass != null) {
            List componentMConstraintList = componentClass.getMConstraintList();
            List componentMPropertyList = componentClass.getMPropertyList();
            List componentMOperationList = componentClass.getMOperationList();
            superMConstraintList = combineList(superMConstraintList, componentMConstraintList);
            superMPropertyList = combineList(superMPropertyList, componentMPropertyList);
            superMOperationList = combineList(superMOperationList, componentMOperationList);
          }
        }
      }
    }
    // override super mconstraint, mproperty, mopertion
    MConstraintDao mconstraintDao = new MConstraintDao();
    mconstraintDao.setLoginNo(this.getLoginNo());
    List mConstraintList = mconstraintDao.findByHeader(conn, mclass.getOid());
    // Own constraints go through conflictList, so a hidden own constraint removes an inherited one
    // with the same code instead of being added.
    superMConstraintList = conflictList(superMConstraintList, mConstraintList);
    mclass.setMConstraintList(getListClone(superMConstraintList));
    MPropertyDao mpropertyDao = new MPropertyDao();
    mpropertyDao.setLoginNo(this.getLoginNo());
    List mPropertyList = mpropertyDao.findByHeader(conn, mclass.getOid());
    if (mclass.getClassCatCon() == 5) {
      if (mPropertyList != null) { // 映射 构件 类需要去掉关联性质为“聚合”的属性
        // The loop runs backward so that remove(i) only shifts entries that have already been
        // visited; properties without a relation are kept, and only relation kind 2 is dropped.
        for (int i = mPropertyList.size() - 1; i >= 0; i--) {
          MProperty mproperty = (MProperty) mPropertyList.get(i);
          if (mproperty != null && mproperty.getMRelation() != null) {
            MRelation mrelation = mproperty.getMRelation();
            if (mrelation.getMAssociationKindCon() == 2) {
              mPropertyList.remove(i);
            }
          }
        }
      }
    }
    // An own property marked reload replaces the inherited property with the same code by an
    // adjusted copy; other own properties are appended.
    superMPropertyList = reloadList(superMPropertyList, mPropertyList);
    mclass.setMPropertyList(getListClone(superMPropertyList));
    MOperationDao moperationDao = new MOperationDao();
    moperationDao.setLoginNo(this.getLoginNo());
    List mOperationList = moperationDao.findByHeader(conn, mclass.getOid());
    superMOperationList = combineList(superMOperationList, mOperationList);
    mclass.setMOperationList(getListClone(superMOperationList));
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }

  /**
   * reload lst2 to lst1
   */
  protected List reloadList(List lst1, List lst2) {
    // Merges own properties lst2 into inherited properties lst1 and returns the result. A
    // non-empty lst1 is changed in place, while a null or empty lst1 yields a new list holding
    // lst2's entries in order.
    int i;
    if (lst1 == null || lst1.size() <= 0) {
      lst1 = new ArrayList();
      if (lst2 != null && lst2.size() > 0) {
        for (i = 0; i < lst2.size(); i++) {
          lst1.add(lst2.get(i));
        }
        return lst1;
      }
      return lst1;
    }
    if (lst2 == null || lst2.size() <= 0)
      return lst1;
    // For each own property, the scan stops at the first inherited entry with the same oid, and
    // the own property is then dropped as already present. When the own property is marked reload,
    // it also stops at one with the same code, and that entry is replaced; with no stop, the own
    // property is appended. Example: inherited [A code qty, B] and own [P code qty reload, Q code
    // x] give [copy of A with P's overrides, B, Q].
    for (i = 0; i < lst2.size(); i++) {
      boolean noChange = false;
      for (int j = 0; j < lst1.size(); j++) {
        MProperty prop1 = (MProperty) lst1.get(j);
        MProperty prop2 = (MProperty) lst2.get(i);
        if (prop1.getOid().equals(prop2.getOid())) {
          noChange = true;
          break;
        }
        if (prop2.isReload() && prop1.getCode().equals(prop2.getCode())) {
          MProperty np = null;
          try {
            np = (MProperty) prop1.clone();
          } catch (CloneNotSupportedException clone) {
            System.out.println("Could not clone MProperty " + np.getCode());
          }
          // Text fields override only when they are non-blank after trimming and are stored
          // trimmed, so a name of " Amount " becomes "Amount", while a blank remark keeps the
          // inherited one.
          if (prop2.getName() != null && prop2.getName().trim().length() > 0) {
            np.setName(prop2.getName().trim());
          }
          if (prop2.getRemark() != null && prop2.getRemark().trim().length() > 0) {
            np.setRemark(prop2.getRemark().trim());
          }
          if (prop2.getFormat() != null && prop2.getFormat().trim().length() > 0) {
            np.setFormat(prop2.getFormat().trim());
          }
          if (prop2.getConstraint() != null && prop2.getConstraint().trim().length() > 0) {
            np.setConstraint(prop2.getConstraint().trim());
          }
          // Nullity, length, derived and reload are copied unconditionally, so the own property's
          // values win even when they are false or zero.
          np.setNullity(prop2.isNullity());
          if (prop2.getBfpException() != null) {
            np.setBfpException(prop2.getBfpException());
          }
          if (prop2.getDefaultValue() != null && prop2.getDefaultValue().trim().length() > 0) {
            np.setDefaultValue(prop2.getDefaultValue().trim());
          }
          np.setLength(prop2.getLength());
          np.setDerived(prop2.isDerived());
          np.setReload(prop2.isReload());
          lst1.set(j, np);
          noChange = true;
          break;
        }
      }
      if (!noChange)
        lst1.add(lst2.get(i));
    }
    return lst1;
  }

  /**
   * combine constraint lst2 to lst1
   */
  protected List conflictList(List lst1, List lst2) {
    int i;
    // Merges own constraints lst2 into inherited constraints lst1. With no inherited constraints,
    // the result is a new list of lst2's non-hidden entries, since a hidden one has nothing to
    // remove.
    if (lst1 == null || lst1.size() <= 0) {
      lst1 = new ArrayList();
      if (lst2 != null && lst2.size() > 0) {
        for (i = 0; i < lst2.size(); i++) {
          MConstraint cons = (MConstraint) lst2.get(i);
          if (cons.isHide()) {
            continue;
          } else {
            lst1.add(lst2.get(i));
          }
        }
        return lst1;
      }
      return lst1;
    }
    if (lst2 == null || lst2.size() <= 0)
      return lst1;
    // An own constraint whose oid is already present is skipped. A hidden one removes the first
    // inherited entry with the same code and is not added. All others are appended, including
    // hidden ones that match no code. Example: inherited [C1 code c, C2] with own hidden H code c
    // gives [C2]; a non-hidden N with code c gives [C1, C2, N].
    for (i = 0; i < lst2.size(); i++) {
      boolean noChange = false;
      for (int j = 0; j < lst1.size(); j++) {
        MConstraint cons1 = (MConstraint) lst1.get(j);
        MConstraint cons2 = (MConstraint) lst2.get(i);
        if (cons1.getOid().equals(cons2.getOid())) {
          noChange = true;
          break;
        }
        if (!cons2.isHide()) {
          continue;
        }
        if (cons1.getCode().equals(cons2.getCode())) {
          noChange = true;
          lst1.remove(j);
          break;
        }
      }
      if (!noChange)
        lst1.add(lst2.get(i));
    }
    return lst1;
  }

  @Override
  public MValueObject findAllByCode(Connection conn, String AByCode) throws SQLException {
    return super.findAllByCode(conn, AByCode);
  }

  @Override
  public MValueObject findByCode(Connection conn, String ByCode) throws SQLException {
    return super.findByCode(conn, ByCode);
  }
}
