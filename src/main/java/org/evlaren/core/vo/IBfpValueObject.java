package org.evlaren.core.vo;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

 /**
 * 所有持久化值对象需实现此接口。<br>
 * 
 *  
 */
public interface IBfpValueObject  {
	/**
	 * Property-name constants for the common fields, for use where a field is addressed by name.
	 */
	/** oprStatus values of a new and of a modified object */
	public static final short STATUS_NEW = 1;
	public static final short STATUS_MODIFIED = 2;
	public static final String OID = "oid";
	public static final String CREATETIME = "createTime";
	public static final String LASTUPDTIME = "lastUpdTime";
	public static final String CREATOR = "creator";
	public static final String STATUS = "status";
	public static final String COMPANY = "company";
	
	/**
	 * 根据属性名称获取个性化数据对象
	 * @param key 个性化数据对应属性名称
	 * @return 个性化数据对象
	 */
    public Object getAddInfo(Object key);
    /**
     * 获取当前用户未读邮件
     * @return 当前用户未读邮件
     */    
    public List getCurUnReadMail();
    /**
     * 设置当前用户未读邮件
     * @param unReadMail 当前用户未读邮件
     */    
    public void setCurUnReadMail(List unReadMail);
    /**
     * 设置个性化数据
     * @param key 个性化数据键
     * @param value 个性化数据值
     */
    public void setAddInfo(Object key,Object value);
    /**
     * 获取个性化数据键集合
     * @return 个性化数据键集合
     */
    public Collection getAllAddInfoKeys();
    /**
     * 获取对象字符串
     * @return 对象字符串
     */
    public String toString();
    /**
     * 按照分隔符，截止符对字段名称进行拼装，获取对象字符串
     * @param voFields 对象字段名称集合
     * @param splitchar 分隔符
     * @param endchar 截止符
     * @return 获取对象字符串
     */
	public String toString(String[] voFields,String splitchar,String endchar);   
	/**
	 * 带深度的数据CLONE
	 * @param deep 深度
	 * @return 对象本身
	 * @throws java.lang.CloneNotSupportedException
	 */
	public Object clone(int deep) throws CloneNotSupportedException;
	/**
	 * 数据CLONE
	 * @return 对象本身
	 * @throws java.lang.CloneNotSupportedException
	 */
    public Object clone() throws CloneNotSupportedException;
	/**
	 * 判断对象本身与参数对象是否相等
	 * @param vo 待判断对象
	 * @return 返回对比结果
	 */
	public boolean equals(Object vo);
	
	/**
	 * Returns the whole personalised data map, in contrast to getAddInfo(key), which returns a
	 * single entry.
	 */
	public HashMap getAddInfo();
	public String getOid();
	public void setOid(String oid);
	public Timestamp getCreateTime() ;
	public void setCreateTime(Timestamp createTime) ;
	public Timestamp getLastUpdTime() ;
	public void setLastUpdTime(Timestamp lastUpdTime);
	
	/**
	 * Operation status of the object itself, kept apart from the business status field below.
	 */
	public short getOprStatus() ;
	public void setOprStatus(short oprStatus);
	
	public UserVO getCreator();
	public void setCreator(UserVO creator) ;
	/**
	 * The class code and the value object code are two separate keys; DynamicVO uses the value
	 * object code when it creates new columns.
	 */
	public String getMClassCode();
	public void setMClassCode(String mClassCode);
	public String getMClassValueObjectCode();
	public void setMClassValueObjectCode(String classValueObjectCode);
	public short getStatus();
	public void setStatus(short status);
	public MClass getMClass();
	public void setMClass(MClass mClass) ;
	/**
	 * 获取对象所属公司
	 * @return 公司
	 */
	public CompanyVO getCompany();
	/**
	 * 设置对象所属公司
	 * @param company 公司
	 */
	public void setCompany(CompanyVO company);
	/**
	 * 获取超类值对象ID
	 * @return 超类值对象ID
	 */
	public String getSuperMClassValueObjectCode();
	/**
	 * Builds the object's string form for the given activity, beside the two other toString forms.
	 */
	public String toString(MActivity activity);
}
