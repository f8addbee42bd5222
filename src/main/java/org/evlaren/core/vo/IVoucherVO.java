package org.evlaren.core.vo;

import java.sql.Date;

import org.evlaren.system.organization.vo.StaffVO;

/**
 * 单据InfacePojo基类。<br>
 * 所有业务对象子类需保存单据，业务对象值对象需实现此接口。<br>
 *  
 */

public interface IVoucherVO extends IBusinessTypeVO,IBfpValueObject {	
    /**
     * 保存
     */
    public static final short SAVESTATUS = 0;
    /**
     * 提交
     */    
    public static final short SUBMITSTATUS = 1;
    /**
     * 预留字段
     */
    static final public String GESTOR= "gestor";
    /**
     * 单据ID属性
     */
    static final public String VOUCHERID = "voucherID";
    /**
     * 单据日期属性
     */
    static final public String VOUCHERDATE = "voucherDate";
    /**
     * 经办人属性
     */
    static final public String HANDLER = "handler";
    /**
     * 单据备注属性
     */
    static final public String REMARK = "remark";
    /**
     * 来源单据编号
     */
    static final public String SRCVOUCHERID = "srcVoucherID";
    /**
     * 来源单据主键
     */
    static final public String SRCVOUCHEROID = "srcVoucherOid";
    /**
     * 源单据配置类主键
     */
    static final public String SRCMCLASSOID = "srcMClassOid";
    /**
     * 源单据配置类别主键
     */
    static final public String SRCMACTIVITYOID = "srcMActivityOid";
    /**
     * 获取预留字段
     * @return 预留字段
     */
	public StaffVO getGestor() ;
    /**
     * 设置预留字段
     * @param gestor 预留字段
     */
	public void setGestor(StaffVO gestor) ;
    /**
     * 获取单据ID
     * @return 单据ID
     */
	public String getVoucherID() ;
    /**
     * 设置单据ID
     * @param voucherID 单据ID
     */	
	public void setVoucherID(String voucherID) ;
    /**
     * 获取单据日期
     * @return 单据日期
     */
	public Date getVoucherDate() ;
    /**
     * 设置单据日期
     * @param voucherData 单据日期
     */	
	public void setVoucherDate(Date voucherData) ;
    /**
     * 获取经办人
     * @return 经办人
     */
	public String getHandler();
    /**
     * 设置经办人
     * @param handler 经办人
     */	
	public void setHandler(String handler) ;
    /**
     * 获取单据备注
     * @return 单据备注
     */
	public String getRemark() ;
    /**
     * 设置单据备注
     * @param remark 单据备注
     */	
	public void setRemark(String remark);
    /**
     * 获取来源单据配置类别主键
     * @return 来源单据配置类别主键
     */
	public String getSrcMActivityOid() ;
    /**
     * 设置来源单据配置类别主键
     * @param smcOid 来源单据配置类别主键
     */	
	public void setSrcMActivityOid(String smcOid);
    /**
     * 获取来源单据配置类主键
     * @return 来源单据配置类主键
     */
	public String getSrcMClassOid() ;
    /**
     * 设置来源单据配置类主键
     * @param smtOid 来源单据配置类主键
     */	
	public void setSrcMClassOid(String smtOid);
    /**
     * 获取来源单据编号
     * @return 来源单据编号
     */
	public String getSrcVoucherID() ;
    /**
     * 设置来源单据编号
     * @param srcVoucherID  来源单据编号
     */	
	public void setSrcVoucherID(String srcVoucherID) ;
    /**
     * 获取来源单据主键
     * @return 来源单据主键
     */
	public String getSrcVoucherOid() ;
    /**
     * 设置来源单据主键
     * @param srcVoucherOid 来源单据主键
     */	
	public void setSrcVoucherOid(String srcVoucherOid) ; 
    /**
     * The voucher source status is a short whose values are not defined here.
     */
    public short getVocherSource();
    public void setVocherSource(short vocherSource);
    /**
     * 获取提交状态
     * @return 提交状态
     */
    public short getSubmitStauts();
    /**
     * 设置提交状态
     * @param submitStatus 提交状态
     */
    public void setSubmitStauts(short submitStatus);	
}
