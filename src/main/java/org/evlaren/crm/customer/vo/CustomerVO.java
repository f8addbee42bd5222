/*
 * Carries one customer's master data as a basic-data record: phone numbers, address and
 * certificate fields, birthday, handler, living region, coordinates, membership card and more.
 * Most properties have a string constant holding the property name. Several string setters replace
 * carriage returns, line feeds, single quotes and double quotes with spaces before storing. Child
 * collections such as contacts, projects, characters, vehicles, pets and house properties live in
 * the inherited line store under string keys. spellLinkTel and spellBirthdayDesc derive linkTel
 * and birthdayDesc from other fields, so they must run after those fields are set or the derived
 * values go stale.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.common.util.StringUtils;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.crm.crm_basedata.vo.EducationLevelVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CustomerVO extends PHdBasicDataVO
{
	/**
	 * Operation names exposed as constants; this class never reads them itself.
	 */
	public static final String service_saveNewCustomer = "saveNewCustomer";
	public static final String service_findByNameandTel = "findCustomerByNameandTel";

	public static final String CUSTOMERTYPE = "customerType";
	/**
	 * Defaults to 1 until set, the same default EquityMenLineVO uses for its own customerType.
	 */
	private short customerType = 1;

	public static final String OFFICETEL = "officeTel";
	private String officeTel;

	/**
	 * 备用电话
	 */
	public static final String SPARETEL = "spareTel";
	private String spareTel;

	public static final String HOMETEL = "homeTel";
	private String homeTel;

	public static final String MOBILE = "mobile";
	private String mobile;

	public static final String LINKTEL = "linkTel";
	private String linkTel;

	public static final String ADDRESS = "address";
	private String address;

	public static final String CERTIFICATETYPE = "certificateType";
	private CertificateTypeVO certificateType;

	public static final String CERTIFICATEID = "certificateID";
	private String certificateID;

	public static final String COUNTRY = "country";
	private CountryVO country;

	public static final String CUSTOMERCATEGORY = "customerCategory";
	private CustomerCategoryVO customerCategory;

	public static final String CERTIFICATEADDRESS = "certificateAddress";

	private String certificateAddress;

	public static final String LICENSE = "license";
	private String license;

	public static final String ARTIFICIALPERSON = "artificialPerson";
	private String artificialPerson;

	/**
	 * 联系人
	 */
	public static final String CONTACT = "contact";
	private String contact;

	public static final String BIRTHDAY = "birthday";
	private Date birthday;

	public static final String BIRTHDAYDESC = "birthdayDesc";
	private String birthdayDesc;

	public static final String SEX = "sex";
	/**
	 * Defaults to 1, so a record whose sex was never set still holds 1 rather than 0.
	 */
	private short sex = 1;

	public static final String HANDLER = "handler";
	private StaffVO handler;

	public static final String ISCANNELFILING = "isCannelFiling";
	/**
	 * Read and written through isCannelFiling and setCannelFiling; defaults to false.
	 */
	private boolean isCannelFiling = false;

	public static final String OUTID = "outID";
	private String outID;

	public String getSpareTel()
	{
		return spareTel;
	}

	public void setSpareTel(String spareTel)
	{
		this.spareTel = spareTel;
	}

	public short getCustomerType()
	{
		return customerType;
	}

	public void setCustomerType(short customerType)
	{
		this.customerType = customerType;
	}

	public String getOfficeTel()
	{
		return officeTel;
	}

	public void setOfficeTel(String officeTel)
	{
		this.officeTel = officeTel;
	}

	public String getHomeTel()
	{
		return homeTel;
	}

	public void setHomeTel(String homeTel)
	{
		// Replaces each carriage return, line feed, single quote and double quote with a space, so
		// 12'34 is stored as 12 34; null is stored as given.
		if (homeTel != null)
			homeTel = homeTel.replaceAll("\r|\n|'|\"", " ");
		this.homeTel = homeTel;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		if (mobile != null)
			mobile = mobile.replaceAll("\r|\n|'|\"", " ");
		this.mobile = mobile;
	}

	public String getLinkTel()
	{
		return linkTel;
	}

	public void setLinkTel(String linkTel)
	{
		if (linkTel != null)
			linkTel = linkTel.replaceAll("\r|\n|'|\"", " ");
		this.linkTel = linkTel;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		if (address != null)
			address = address.replaceAll("\r|\n|'|\"", " ");
		this.address = address;
	}

	public CertificateTypeVO getCertificateType()
	{
		return certificateType;
	}

	public void setCertificateType(CertificateTypeVO certificateType)
	{
		this.certificateType = certificateType;
	}

	public String getCertificateID()
	{
		return certificateID;
	}

	public void setCertificateID(String certificateID)
	{
		// Uses the same substitution as the phone setters. Only certificateID, address,
		// certificateAddress, mobile, homeTel and linkTel get it; officeTel, spareTel, license and
		// contact are stored unchanged.
		if (certificateID != null)
			certificateID = certificateID.replaceAll("\r|\n|'|\"", " ");
		this.certificateID = certificateID;
	}

	public CountryVO getCountry()
	{
		return country;
	}

	public void setCountry(CountryVO country)
	{
		this.country = country;
	}

	public String getCertificateAddress()
	{
		return certificateAddress;
	}

	public void setCertificateAddress(String certificateAddress)
	{
		if (certificateAddress != null)
			certificateAddress = certificateAddress.replaceAll("\r|\n|'|\"", " ");
		this.certificateAddress = certificateAddress;
	}

	public String getLicense()
	{
		return license;
	}

	public void setLicense(String license)
	{
		this.license = license;
	}

	public String getArtificialPerson()
	{
		return artificialPerson;
	}

	public void setArtificialPerson(String artificialPerson)
	{
		this.artificialPerson = artificialPerson;
	}

	public String getContact()
	{
		return contact;
	}

	public void setContact(String contact)
	{
		this.contact = contact;
	}

	public Date getBirthday()
	{
		return birthday;
	}

	public void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	public String getBirthdayDesc()
	{
		return birthdayDesc;
	}

	public void setBirthdayDesc(String birthdayDesc)
	{
		this.birthdayDesc = birthdayDesc;
	}

	public short getSex()
	{
		return sex;
	}

	public void setSex(short sex)
	{
		this.sex = sex;
	}

	public StaffVO getHandler()
	{
		return handler;
	}

	public void setHandler(StaffVO handler)
	{
		this.handler = handler;
	}

	/**
	 * Rebuilds linkTel from officeTel, spareTel, mobile and homeTel, in that order, joined with
	 * commas. A part is used only if StringUtils.isNotEmpty accepts it and it is not the literal
	 * text null. A used part is trimmed, has its spaces removed and is written back to its own
	 * field. Example: officeTel null, spareTel " 123 456 ", mobile "139" and homeTel "null" give
	 * ",123456,139" in the buffer and then linkTel "123456,139". spareTel becomes "123456" and
	 * homeTel stays "null".
	 */
	public void spellLinkTel()
	{
		// Prints only to standard output; linkTel does not depend on it.
		System.out.println(StringUtils.isNotEmpty(this.getMobile()));
		StringBuffer linkTel = new StringBuffer();
		// officeTel is appended with no leading comma, so the buffer begins with a comma exactly
		// when officeTel is skipped.
		if (StringUtils.isNotEmpty(this.getOfficeTel()) && !this.getOfficeTel().equals("null"))
		{
			// trim strips surrounding whitespace, but replaceAll removes only the space character,
			// so an inner tab stays in the number.
			this.setOfficeTel(this.getOfficeTel().trim().replaceAll(" ", ""));
			linkTel.append(this.getOfficeTel());
		}
		if (StringUtils.isNotEmpty(this.getSpareTel()) && !this.getSpareTel().equals("null"))
		{
			this.setSpareTel(this.getSpareTel().trim().replaceAll(" ", ""));
			linkTel.append(",");
			linkTel.append(this.getSpareTel());
		}
		if (StringUtils.isNotEmpty(this.getMobile()) && !this.getMobile().equals("null"))
		{
			this.setMobile(this.getMobile().trim().replaceAll(" ", ""));
			linkTel.append(",");
			linkTel.append(this.getMobile());
		}
		if (StringUtils.isNotEmpty(this.getHomeTel()) && !this.getHomeTel().equals("null"))
		{
			this.setHomeTel(this.getHomeTel().trim().replaceAll(" ", ""));
			linkTel.append(",");
			linkTel.append(this.getHomeTel());
		}
		// An empty buffer means no number qualified; linkTel is then set to null rather than an
		// empty string.
		if (linkTel == null || linkTel.length() <= 0)
		{
			this.setLinkTel(null);
		} else
		{
			this.setLinkTel(linkTel.toString());
			// Drops the single leading comma left when officeTel was skipped, so ",139" becomes
			// "139". The value passes through setLinkTel's character substitution on each call.
			this.setLinkTel(this.getLinkTel().startsWith(",") ? this.getLinkTel().substring(1,
					this.getLinkTel().length()) : this.getLinkTel());
		}
	}

	/**
	 * Sets birthdayDesc to the birthday formatted with the pattern MM-dd. When birthday is null it
	 * returns early and leaves any earlier birthdayDesc unchanged.
	 */
	public void spellBirthdayDesc()
	{
		if (this.getBirthday() == null)
			return;
		this.setBirthdayDesc(HDateTime.format(this.getBirthday(), "MM-dd"));
	}

	/**
	 * 对应销售品牌
	 */
	private String saleScope;

	public String getSaleScope()
	{
		return saleScope;
	}

	public void setSaleScope(String saleScope)
	{
		this.saleScope = saleScope;
	}

	/**
	 * The value customerContactLine is the same key that the contact line getter and setter pass
	 * to the line store.
	 */
	public static final String CUSTOMERCONTRACTLINE = "customerContactLine";

	public Collection getCustomerContactLine()
	{
		return super.getLine("customerContactLine");
	}

	public void setCustomerContactLine(Collection customerContactLine)
	{
		setLine("customerContactLine", customerContactLine);
	}

	/**
	 * Key used by getCustomerCharacterLine and setCustomerCharacterLine, so both reach the same
	 * stored collection.
	 */
	public static final String CUSTOMERCHARACTERLINE = "customerCharacterLine";

	/**
	 * Project lines are kept in the inherited line store under customerProjectLine rather than in
	 * a field.
	 */
	public Collection getCustomerProjectLine()
	{
		return super.getLine("customerProjectLine");
	}

	public void setCustomerProjectLine(Collection customerProjectLine)
	{
		setLine("customerProjectLine", customerProjectLine);
	}

	/**
	 * Public and defaulting to true, so callers may use it directly as well as through isSaveOpp
	 * and setSaveOpp.
	 */
	public boolean saveOpp = true;

	public boolean isSaveOpp()
	{
		return saveOpp;
	}

	public void setSaveOpp(boolean saveOpp)
	{
		this.saveOpp = saveOpp;
	}

	/**文化程度*/
	public static final String EDUCATIONLEVEL = "educationLevel";
	private EducationLevelVO educationLevel;
	
	/**客户照片*/
	public static final String CUSTOMERPHOTO = "customerPhoto";
	private String customerPhoto;
	
	/**经度*/
	public static final String LONGITUDE = "longitude";
	private BigDecimal longitude;
	
	/**纬度*/
	public static final String LATITUDE = "latitude";
	private BigDecimal latitude;
	
	/**居住地区(省市县)*/
	public static final String LIVEREGIONPROVINCE = "liveRegionProvince";
	private CustomerProvinceVO liveRegionProvince;
	
	public static final String LIVEREGION = "liveRegion";
	private CustomerDistrictVO liveRegion;
	
	public static final String LIVEREGIONCITY = "liveRegionCity";
	private CustomerCityVO liveRegionCity;
	
	
	public CustomerProvinceVO getLiveRegionProvince()
	{
		return liveRegionProvince;
	}

	public void setLiveRegionProvince(CustomerProvinceVO liveRegionProvince)
	{
		this.liveRegionProvince = liveRegionProvince;
	}

	public CustomerDistrictVO getLiveRegion()
	{
		return liveRegion;
	}

	public void setLiveRegion(CustomerDistrictVO liveRegion)
	{
		this.liveRegion = liveRegion;
	}

	public CustomerCityVO getLiveRegionCity()
	{
		return liveRegionCity;
	}

	public void setLiveRegionCity(CustomerCityVO liveRegionCity)
	{
		this.liveRegionCity = liveRegionCity;
	}

	public EducationLevelVO getEducationLevel()
	{
		return educationLevel;
	}

	public void setEducationLevel(EducationLevelVO educationLevel)
	{
		this.educationLevel = educationLevel;
	}

	public String getCustomerPhoto()
	{
		return customerPhoto;
	}

	public void setCustomerPhoto(String customerPhoto)
	{
		this.customerPhoto = customerPhoto;
	}

	public BigDecimal getLongitude()
	{
		return longitude;
	}

	public void setLongitude(BigDecimal longitude)
	{
		this.longitude = longitude;
	}

	public BigDecimal getLatitude()
	{
		return latitude;
	}

	public void setLatitude(BigDecimal latitude)
	{
		this.latitude = latitude;
	}

	/**婚姻状态*/
	private short maryState = -1;
	public short getMaryState()
	{
		return maryState;
	}

	public void setMaryState(short maryState)
	{
		this.maryState = maryState;
	}

	public Collection getCustomerCharacterLine()
	{
		return this.getLine(CUSTOMERCHARACTERLINE);
	}

	public void setCustomerCharacterLine(Collection customerCharacterLine)
	{
		this.setLine(CustomerVO.CUSTOMERCHARACTERLINE, customerCharacterLine);
	}

	/**
	 * Vehicle, pet and house property lines are stored the same way, keyed by literal strings that
	 * have no matching constant.
	 */
	public Collection getCustomerVehicleLine()
	{
		return this.getLine("customerVehicleLine");
	}

	public void setCustomerVehicleLine(Collection customerVehicleLine)
	{
		this.setLine("customerVehicleLine", customerVehicleLine);
	}

	/**
	 * 宠物行
	 */
	public Collection getCustomerPetLine()
	{
		return this.getLine("customerPetLine");
	}

	public void setCustomerPetLine(Collection customerPetLine)
	{
		this.setLine("customerPetLine", customerPetLine);
	}

	/**
	 * 加载房产信息行
	 */
	public Collection getHousePropertyInfo()
	{
		return this.getLine("housePropertyInfo");
	}

	public void setHousePropertyInfo(Collection housePropertyInfo)
	{
		this.setLine("housePropertyInfo", housePropertyInfo);
	}

	/**
	 * 加载客户分类
	 */
	public CustomerCategoryVO getCustomerCategory()
	{
		return customerCategory;
	}

	public void setCustomerCategory(CustomerCategoryVO customerCategory)
	{
		this.customerCategory = customerCategory;
	}

	public boolean isCannelFiling()
	{
		return isCannelFiling;
	}

	public void setCannelFiling(boolean isCannelFiling)
	{
		this.isCannelFiling = isCannelFiling;
	}

	public String getOutID()
	{
		return outID;
	}

	public void setOutID(String outID)
	{
		this.outID = outID;
	}

	/**
	 * 会员卡号
	 */
	public static final String MENBERNO = "menberNo";
	private String menberNo;

	/**
	 * 会员卡唯一标识
	 */
	public static final String MENBEROID = "menberOid";
	private String menberOid;

	public String getMenberNo()
	{
		return menberNo;
	}

	public void setMenberNo(String menberNo)
	{
		this.menberNo = menberNo;
	}

	public String getMenberOid()
	{
		return menberOid;
	}

	public void setMenberOid(String menberOid)
	{
		this.menberOid = menberOid;
	}


}
