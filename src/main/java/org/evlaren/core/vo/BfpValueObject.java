/*
 * Serves as the base for value objects. It holds the shared identity and audit fields (oid, create
 * and update times, creator, company, status codes), a lazily created map for extra data, and a
 * link to the metadata class describing the object. Metadata codes default to names derived from
 * the runtime class and are cached once computed. Equality rests on oid alone, and cloning passes
 * a depth to HwtBeanCopier. The toString family reads property paths through OGNL in getProperty
 * and joins the values with a separator. When a metadata class is set, it shows enumeration codes
 * as literal names and dates in their configured format.
 */
package org.evlaren.core.vo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * Title:值对象基类
 *
 *
 */

public class BfpValueObject implements Cloneable, java.io.Serializable,
        IBfpValueObject {
    private static final long serialVersionUID = 3877781842418905345L;

    private String oid = null;

    private java.sql.Timestamp createTime = null;

    private java.sql.Timestamp lastUpdTime = null;

    private UserVO creator = null;

    private CompanyVO company = null;
    
    private short status;
    
  	/**
  	 * Starts at 0, while submitStauts starts at 1.
  	 */
  	private short oprStatus = 0;

    /**
     * Built on first access by getAddInfo; every add-info method goes through that getter, so none
     * of them meets a null map.
     */
    private HashMap addInfo = null;

    public BfpValueObject() {
    }

    public BfpValueObject(String oid) {
        // Goes through setOid, so a subclass override of setOid runs here before the subclass's
        // own field initializers have run.
        setOid(oid);
    }

    /**
     * Cached metadata class code; null means getMClassCode derives it from the class name on its
     * next call.
     */
    private String mClassCode = null;


    private String mClassValueObjectCode = null;

    private MClass mClass = null;

    /*
     * Defaults to the simple class name without its last two characters.
     */
    public String getMClassCode() {
        // Computed once and cached. setMClassCode replaces it, and setting it back to null
        // restores the derived default. A nested class keeps its enclosing class in the name, e.g.
        // Outer$ItemVO gives "Outer$Item".
        if (mClassCode == null) {
            String temp = getClass().getName();
            int index = temp.lastIndexOf(".");
            int length = temp.length();
            // Strips the package and the last two characters, for example
            // org.evlaren.core.vo.AttachmentVO gives "Attachmen" and a class named FooVO gives "Foo".
            mClassCode = temp.substring(index + 1, length - 2);
        }
        return mClassCode;
    }

    public void setMClassCode(String classCode) {
        this.mClassCode = classCode;
    }

    /*
     * Defaults to the simple class name.
     */
    public String getMClassValueObjectCode() {
        // Cached like mClassCode. For a class with no package, lastIndexOf returns -1 and the
        // whole name is used, e.g. FooVO stays "FooVO".
        if (mClassValueObjectCode == null) {
            String temp = getClass().getName();
            int index = temp.lastIndexOf(".");
            int length = temp.length();
            mClassValueObjectCode = temp.substring(index + 1, length);
        }
        return mClassValueObjectCode;
    }

    public void setMClassValueObjectCode(String classValueObjectCode) {
        this.mClassValueObjectCode = classValueObjectCode;
    }

    public Object clone() throws CloneNotSupportedException {
        // Passes depth 0 to HwtBeanCopier; what each depth copies is decided there.
        return clone(0);
    }

    public Object clone(int deep) throws CloneNotSupportedException {
        return HwtBeanCopier.clone(this, deep);

    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // isInstance also accepts subclasses of this object's class, so
        // base.equals(subclassObject) can be true while subclassObject.equals(base) is false; a
        // null argument fails here.
        if (!this.getClass().isInstance(object)) {
            return false;
        }

        BfpValueObject ho = (BfpValueObject) object;


        // Only the oids are compared, through BFPUtils.judgeEquals; all other fields are ignored.
        if (!org.evlaren.common.util.BFPUtils.judgeEquals(this.getOid(),
                ho.getOid())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the Oid
     *
     * @return the Oid
     */
    public String getOid() {
        return oid;
    }

    /**
     * set the Oid
     * <p>
     *
     * @param oid the Oid
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Returns the CreateTime
     *
     * @return the CreateTime
     */
    public java.sql.Timestamp getCreateTime() {
        return createTime;
    }

    /**
     * set the CreateTime
     * <p>
     *
     * @param createTime the CreateTime
     */
    public void setCreateTime(java.sql.Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the LastUpdTime
     *
     * @return the LastUpdTime
     */
    public java.sql.Timestamp getLastUpdTime() {
        return lastUpdTime;
    }

    /**
     * set the LastUpdTime
     * <p>
     *
     * @param lastUpdTime the LastUpdTime
     */
    public void setLastUpdTime(java.sql.Timestamp lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
    }

    /**
     * Returns the Creator
     *
     * @return the Creator
     */
    public UserVO getCreator() {
        return creator;
    }

    /**
     * set the Creator
     * <p>
     *
     * @param creator the Creator
     */
    public void setCreator(UserVO creator) {
        this.creator = creator;
    }

    /**
     * Returns the Status
     *
     * @return the Status
     */
    public short getStatus() {
        return status;
    }

    /**
     * set the Status
     * <p>
     *
     * @param status the Status
     */
    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * Returns the OprStatus
     *
     * @return the OprStatus
     */
    public short getOprStatus() {
        return oprStatus;
    }

    /**
     * set the OprStatus
     * <p>
     *
     * @param oprStatus the OprStatus
     */
    public void setOprStatus(short oprStatus) {
        this.oprStatus = oprStatus;
    }

    /**
     * Returns the AddInfo
     *
     * @return the AddInfo
     */
    public HashMap getAddInfo() {
        if (addInfo == null) {
            addInfo = new HashMap();
        }
        return addInfo;
    }

    public Object getAddInfo(Object key) {

        // Returns null both for a missing key and for a key mapped to null.
        Object result = getAddInfo().get(key);

        return result;

    }

    public void setAddInfo(Object key, Object value) {
        getAddInfo().put(key, value);

    }

    /**
     * set the AddInfo
     * <p>
     *
     * @param addInfo the AddInfo
     */
    public void setAddInfo(HashMap addInfo) {
        // Replaces the map by reference; passing null makes the next getAddInfo call start a new
        // empty map.
        this.addInfo = addInfo;
    }

    public Collection getAllAddInfoKeys() {
        return getAddInfo().keySet();
    }

    public MClass getMClass() {
        return mClass;
    }

    public void setMClass(MClass mclass) {
        this.mClass = mclass;
    }

    public String toString() {

        String toString = null;

        // Without a metadata class, or with an empty display list, only the "name" property is
        // shown. Otherwise the list is split on commas, and the null separator below becomes "/",
        // e.g. "code,name" with code A01 and name Pump yields "A01/Pump".
        if (this.getMClass() == null || this.getMClass().getToString() == null
                || this.getMClass().getToString().length() == 0) {
            toString = "name";
        } else {
            toString = this.getMClass().getToString();
        }

        String[] propertyNames = toString.split(",");

        return toString(propertyNames, null, null);
    }

    public String toString(MActivity toActivity) {

        // The activity argument is not consulted; the output is the same as toString().
        return toString();
    }

    public String toString(String[] propertyNames, String prex,
                           String separator) {
        if (separator == null || separator.length() == 0) {
            separator = "/";
        }

        // An empty list falls back to the metadata-driven toString().
        if (propertyNames == null || propertyNames.length == 0) {
            return toString();
        } else {
            String s = "";
            for (int i = 0; i < propertyNames.length; i++) {
                // Each property is tried on its own, so an exception while handling one skips just
                // that property and the loop moves to the next.
                try {

                    String[] propertyNamePath = StringUtils.split(
                            propertyNames[i], ".");
                    boolean b = true;
                    // for a nested path, skip it when its first segment is null
                    if (!(propertyNamePath.length == 1)) {
                        b = (getProperty(this, propertyNamePath[0]) == null) ? false
                                : true;
                    }

                    if (b) {
                        // A path whose value is null adds nothing, not even a separator; the value
                        // is then read again by a second getProperty call.
                        if (getProperty(this, propertyNames[i]) != null) {
                            Object propertyObj = getProperty(this,
                                    propertyNames[i]);
                            // enumeration values are shown by their literal name
                            if (propertyObj instanceof Short) {
                                // A Short is matched against the metadata property whose code
                                // equals the full path string. With no metadata class this call
                                // throws and the property is skipped. With no matching property,
                                // no enumeration type or no literal with that id, nothing is
                                // appended.
                                List propertyList = getMClass()
                                        .getMPropertyList();
                                for (int j = 0; propertyList != null
                                        && j < propertyList.size(); j++) {
                                    MProperty property = (MProperty) propertyList
                                            .get(j);
                                    if (property.getCode().equals(
                                            propertyNames[i])) {
                                        if (property.getMDataType() != null
                                                && property.getMDataType()
                                                .getMEnumerationType() != null) {
                                            List enumeration = property.getMDataType()
                                                    .getMEnumerationType()
                                                    .getMEnumerationLiteralList();
                                            for (int k = 0; enumeration != null
                                                    && k < enumeration.size(); k++) {
                                                MEnumerationLiteral literal = (MEnumerationLiteral) enumeration
                                                        .get(k);
                                                if (literal.getId() == ((Short) propertyObj)
                                                        .shortValue()) {
                                                    s = s + literal.getName()
                                                            + separator;
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else if (propertyObj instanceof java.sql.Date
                                    || propertyObj instanceof java.sql.Timestamp) {
                                // dates use the property's display format when one is set
                                List propertyList = getMClass()
                                        .getMPropertyList();
                                for (int j = 0; propertyList != null
                                        && j < propertyList.size(); j++) {
                                    MProperty property = (MProperty) propertyList
                                            .get(j);
                                    if (property.getCode().equals(
                                            propertyNames[i])) {
                                        // Dates are matched against metadata the same way. When no
                                        // property has this code, nothing is appended. When the
                                        // data type is absent or its primitive type code is
                                        // neither 4 nor 5, the plain string form is appended.
                                        if (property.getMDataType() == null
                                                || (property.getMDataType()
                                                .getMPrimitiveTypeCon() != 4 && property
                                                .getMDataType()
                                                .getMPrimitiveTypeCon() != 5)) {
                                            s = s
                                                    + getProperty(this,
                                                    propertyNames[i])
                                                    + separator;
                                            break;
                                        } else {
                                            String disFormat = property
                                                    .getFormat();
                                            if (!StringUtils
                                                    .isEmpty(disFormat)) {
                                                // The value is converted to java.sql.Date by its
                                                // millisecond time, keeping any time part.
                                                s = s
                                                        + DateTime.format(new java.sql.Date(((java.util.Date) propertyObj).getTime()),disFormat)
                                                        + separator;
                                                break;
                                            }
                                            else {
                                                s = s
                                                        + getProperty(this,
                                                        propertyNames[i])
                                                        + separator;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other type is appended in its string form, read again
                                // through getProperty.
                                s = s + getProperty(this, propertyNames[i])
                                        + separator;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // drop the trailing separator
            if (s.length() != 0) {
                // Removes the whole separator, whatever its length.
                s = s.substring(0, s.length() - separator.length());
            }
            // Returns the empty string when every property was skipped; e.g. the collected
            // "A01/Pump/" with separator "/" is returned as "A01/Pump".
            return s;
        }

    }

    /**
     * Splits the path on dots and evaluates each segment with OGNL against the previous result,
     * e.g. "company.name" reads company, then name on it. Any OgnlException or other Throwable
     * leaves srcp null, and the return in finally discards the exception, so the value or null is
     * all a caller sees. A null path throws from split, which runs before the try.
     */
    @SuppressWarnings("finally")
    public Object getProperty(Object srcVO, String srcProperty) {
        Object srcp = null;
        String srcPropertys[] = srcProperty.split("\\.");
        try {
            try {
                for (String srcstr : srcPropertys) {
                    srcVO = Ognl.getValue(srcstr, srcVO);
                }
                srcp = srcVO;
            } catch (OgnlException e) {
            }
        } catch (Throwable e) {
        } finally {
            return srcp;
        }
    }

    public CompanyVO getCompany() {
        return company;
    }

    public void setCompany(CompanyVO company) {
        this.company = company;
    }

    @Override
    public String getSuperMClassValueObjectCode() {
        // Reports this object's own value-object code, so by default it matches
        // getMClassValueObjectCode.
        return getMClassValueObjectCode();
    }

    /**
     * Held by reference and null until set; nothing in this class reads it.
     */
    private List curUnReadMail = null;

    public List getCurUnReadMail() {
        return this.curUnReadMail;
    }

    public void setCurUnReadMail(List unReadMail) {
        this.curUnReadMail = unReadMail;
    }
    /**
     * Starts at 1, unlike status and oprStatus, which start at 0.
     */
    private short submitStauts = 1;

    public void setSubmitStauts(short submitStauts) {
        this.submitStauts = submitStauts;
    }

    public short getSubmitStauts() {
        return submitStauts;
    }

}
