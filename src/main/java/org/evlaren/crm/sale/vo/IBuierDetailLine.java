package org.evlaren.crm.sale.vo;

import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

/**
*描    述：买受人
*/
public interface IBuierDetailLine {
	/**
	 * 功能描述：获取买受人
	 */
	public String getBuyer();

	/**
	 * 功能描述：获取性别
	 */
	public short getBuyerSex();

	/**
	 * 功能描述：获取手机
	 */
	public String getBuyerMobile();

	/**
	 * 功能描述：获取办公电话
	 */
	public String getBuyerOfficeTel();

	/**
	 * 功能描述：获取国籍
	 */
	public CountryVO getBuyerCountry();

	/**
	 * 功能描述：获取家庭电话
	 */
	public String getBuyerHomeTel();
	
	/**
	 * 功能描述：获取传真
	 */
	public String getBuyerFax();

	/**
	 * 功能描述：获取联系电话
	 */
	public String getBuyerLinkTel();

	/**
	 * 功能描述：获取邮箱
	 */
	public String getBuyerEmail();

	/**
	 * 功能描述：获取通讯地址
	 */
	public String getBuyerAddress();

	/**
	 * 功能描述：获取证件类型
	 */
	public CertificateTypeVO getBuyerCertificateType();

	/**
	 * 功能描述：获取证件号码
	 */
	public String getBuyerCertificate();

	/**
	 * 功能描述：获取邮政编码
	 */
	public String getBuyerZipcode();

	/**
	 * 功能描述：获取证件地址
	 */
	public String getBuyerCertificateAddr();

	/**
	 * 功能描述：获取工作单位
	 */
	public String getBuyerWorkUnit();

	/**
	 * 功能描述：获取代理人
	 */
	public String getDeputy();

	/**
	 * 功能描述：获取国籍
	 */
	public CountryVO getDeputyCountry();

	/**
	 * 功能描述：获取手机
	 */
	public String getDeputyMobile();

	/**
	 * 功能描述：获取性别
	 */
	public short getDeputySex();

	/**
	 * 功能描述：获取办公电话
	 */
	public String getDeputyOfficeTel();

	/**
	 * 功能描述：获取家庭电话
	 */
	public String getDeputyHomeTel();

	/**
	 * 功能描述：获取联系电话
	 */
	public String getDeputyLinkTel();

	/**
	 * 功能描述：获取通讯地址
	 */
	public String getDeputyAddress();

	/**
	 * 功能描述：获取证件号码
	 */
	public String getDeputyCertificate();

	/**
	 * 功能描述：获取邮政编码
	 */
	public String getDeputyZipCode();

	/**
	 * 功能描述：获取证件类型
	 */
	public CertificateTypeVO getDeputyCertificateType();

	/**
	 * 功能描述：获取证件地址
	 */
	public String getDeputyCertificateAddr();

	/**
	 * 功能描述：获取工作单位
	 */
	public String getDeputyWorkUnit();

	/**
	 * 功能描述：获取传真
	 */
	public String getDeputyFax();

	/**
	 * 功能描述：获取邮箱
	 */
	public String getDeputyEmail();

	/**
	 * 功能描述：设置买受人
	 */
	public void setBuyer(String buyer);

	/**
	 * 功能描述：设置性别
	 */
	public void setBuyerSex(short buyerSex);

	/**
	 * 功能描述：设置手机
	 */
	public void setBuyerMobile(String buyerMobile);

	/**
	 * 功能描述：设置办公电话
	 */
	public void setBuyerOfficeTel(String buyerOfficeTel);

	/**
	 * 功能描述：设置国籍
	 */
	public void setBuyerCountry(CountryVO buyerCountry);

	/**
	 * 功能描述：设置家庭电话
	 */
	public void setBuyerHomeTel(String buyerHomeTel);

	/**
	 * 功能描述：设置传真
	 */
	public void setBuyerFax(String buyerFax);
	
	/**
	 * 功能描述：设置联系电话
	 */
	public void setBuyerLinkTel(String buyerLinkTel);

	/**
	 * 功能描述：设置邮箱
	 */
	public void setBuyerEmail(String buyerEmail);

	/**
	 * 功能描述：设置通讯地址
	 */
	public void setBuyerAddress(String buyerAddress);

	/**
	 * 功能描述：设置证件类型
	 */
	public void setBuyerCertificateType(CertificateTypeVO buyerCertificateType);

	/**
	 * 功能描述：设置证件号码
	 */
	public void setBuyerCertificate(String buyerCertificate);

	/**
	 * 功能描述：设置邮政编码
	 */
	public void setBuyerZipcode(String buyerZipcode);

	/**
	 * 功能描述：设置证件地址
	 */
	public void setBuyerCertificateAddr(String buyerCertificateAddr);

	/**
	 * 功能描述：设置工作单位
	 */
	public void setBuyerWorkUnit(String buyerWorkUnit);

	/**
	 * 功能描述：设置代理人
	 */
	public void setDeputy(String deputy);

	/**
	 * 功能描述：设置国籍
	 */
	public void setDeputyCountry(CountryVO deputyCountry);

	/**
	 * 功能描述：设置手机
	 */
	public void setDeputyMobile(String deputyMobile);

	/**
	 * 功能描述：设置性别
	 */
	public void setDeputySex(short deputySex);

	/**
	 * 功能描述：设置办公电话
	 */
	public void setDeputyOfficeTel(String deputyOfficeTel);
	
	/**
	 * 功能描述：设置家庭电话
	 */
	public void setDeputyHomeTel(String deputyHomeTel);
	
	/**
	 * 功能描述：设置联系电话
	 */
	public void setDeputyLinkTel(String deputyLinkTel);

	/**
	 * 功能描述：设置通讯地址
	 */
	public void setDeputyAddress(String deputyAddress);

	/**
	 * 功能描述：设置证件号码
	 */
	public void setDeputyCertificate(String deputyCertificate);

	/**
	 * 功能描述：设置邮政编码
	 */
	public void setDeputyZipCode(String deputyZipCode);

	/**
	 * 功能描述：设置证件类型
	 */
	public void setDeputyCertificateType(CertificateTypeVO deputyCertificateType);
	
	/**
	 * 功能描述：设置证件地址
	 */
	public void setDeputyCertificateAddr(String deputyCertificateAddr);
	
	/**
	 * 功能描述：设置工作单位
	 */
	public void setDeputyWorkUnit(String deputyWorkUnit);
	
	/**
	 * 功能描述：设置传真
	 */
	public void setDeputyFax(String deputyFax);
	
	/**
	 * 功能描述：设置邮箱
	 */
	public void setDeputyEmail(String deputyEmail);
}
