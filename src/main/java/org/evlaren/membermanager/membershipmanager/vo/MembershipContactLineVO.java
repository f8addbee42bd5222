/*
 * Holds one contact person attached to a membership: name, a sex code and a relation code, two
 * phone numbers, a certificate type reference with its number and address, a contact address and a
 * birthday. It also declares a PARENT name constant, so the back reference can be named by string
 * like the data fields. Accessors store and return fields directly.
 */
package org.evlaren.membermanager.membershipmanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;

/**
 * 会员联系人明细行VO(MembershipContactLineVO): a contact person of a membership, kept under the
 * parent's line key "membershipContactLine".
 */
public class MembershipContactLineVO extends HdVoucherDetailVO
{
    /** 姓名 */
    public static final String NAME = "name";
    private String name;

    /** 性别 */
    public static final String SEX = "sex";
    /**
     * Primitive short, so an unset sex reads as 0 and can never be null.
     */
    private short sex;

    /** 与会员关系 */
    public static final String RELATION = "relation";
    /**
     * Boxed Short, unlike sex, so it can be null; unboxing a null value to short throws
     * NullPointerException.
     */
    private Short relation;

    /** 手机 */
    public static final String MOBILE = "mobile";
    private String mobile;

    /** 备用电话 */
    public static final String SPARETEL = "spareTel";
    private String spareTel;

    /** 证件类型 */
    public static final String CERTIFICATETYPE = "certificateType";
    /**
     * A reference to a certificate type record rather than a code; the number beside it is kept as
     * a string, so leading zeros survive.
     */
    private CertificateTypeVO certificateType;

    /** 证件号码 */
    public static final String CERTIFICATE = "certificate";
    private String certificate;

    /** 证件地址 */
    public static final String CERTIFICATEADDRESS = "certificateAddress";
    private String certificateAddress;

    /** 联系地址 */
    public static final String ADDRESS = "address";
    private String address;

    /** 出生日期 */
    public static final String BIRTHDAY = "birthday";
    /**
     * Fully qualified java.sql.Date, holding a day with no time of day.
     */
    private java.sql.Date birthday;

    /** 父VO */
    public static final String PARENT = "parent";
    /**
     * The PARENT constant above names this field as 'parent'; setParent only stores the reference.
     */
    private MembershipVO parent;

    public MembershipContactLineVO()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public short getSex()
    {
        return sex;
    }

    public void setSex(short sex)
    {
        this.sex = sex;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Short getRelation()
    {
        return relation;
    }

    public void setRelation(Short relation)
    {
        this.relation = relation;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getSpareTel()
    {
        return spareTel;
    }

    public void setSpareTel(String spareTel)
    {
        this.spareTel = spareTel;
    }

    public CertificateTypeVO getCertificateType()
    {
        return certificateType;
    }

    public void setCertificateType(CertificateTypeVO certificateType)
    {
        this.certificateType = certificateType;
    }

    public String getCertificate()
    {
        return certificate;
    }

    public void setCertificate(String certificate)
    {
        this.certificate = certificate;
    }

    public String getCertificateAddress()
    {
        return certificateAddress;
    }

    public void setCertificateAddress(String certificateAddress)
    {
        this.certificateAddress = certificateAddress;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public java.sql.Date getBirthday()
    {
        return birthday;
    }

    public void setBirthday(java.sql.Date birthday)
    {
        this.birthday = birthday;
    }

    public MembershipVO getParent()
    {
        return parent;
    }

    public void setParent(MembershipVO parent)
    {
        this.parent = parent;
    }
}
