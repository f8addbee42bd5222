package org.evlaren.costmanagement.dynamicscost.main;

import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareCostDomain;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;

/**
 * Wraps the shareCostDomain bean so callers can run share, write and check steps on an
 * IShareObject.
 */
public class ShareUtils 
{
	private String  oid = "";
	private BigDecimal total = null;
	/**
	 * One shared instance for the whole JVM; each getInstance call sets the caller's login number
	 * on the domain. getInstance is synchronized.
	 */
	private static ShareUtils shareUtil = null;
	private IShareCostDomain shareCostDomain = null;
	/**
	 * This constructor leaves shareCostDomain null, so only saveShareData and getUnShareAmount
	 * work on such an instance; the domain-backed methods throw a NullPointerException.
	 */
	public ShareUtils(String oid,BigDecimal total)
	{
		this.oid =oid;
		this.total=total;
	}
	
	public static synchronized ShareUtils getInstance()
	{
		if(shareUtil==null)
			shareUtil=new ShareUtils();
		else
			shareUtil.shareCostDomain.setLoginNo((String)ActionContext.getContext().getSession().get("logInNo"));
        
		return shareUtil;
		
	}
	//放入loginno
	private  ShareUtils()
	{
	    shareCostDomain=(IShareCostDomain)BeanFactoryUtil._singleton().getBean("shareCostDomain");
		// Needs an active action context with a session; the login number is read under the
		// "logInNo" key.
		String loginNo = (String)ActionContext.getContext().getSession().get("logInNo");
		shareCostDomain.setLoginNo(loginNo);
		
	}
	
	/**
	 * 设置商务系统登陆号
	 * @param loginNo
	 */
	public void setLoginNo(String loginNo)
	{
		shareCostDomain.setShareLoginNo(loginNo);
		
	}
	
	
    /**
     * 将未分摊金额保存
     */
     public void saveShareData() throws BfpException

	{
		DynamicCostShareMain costShare=new DynamicCostShareMain();
		try {
			// A failed save is printed and rethrown to the caller.
			costShare.saveShareData(oid,total);
		} catch (BfpException e) {
			e.printStackTrace();
			throw e;
		}
     

	}
     /**
      * 返回可以被分摊的金额
      * @return BigDecimal
      */
     public BigDecimal getUnShareAmount()
     {
         DynamicCostShareMain costShare=new DynamicCostShareMain();

         
        return costShare.getUnShareAmount();

     }
    
    /**
     * 校验数据是否被引用，被引用的就不能进行删除或者修改
     * @param shareObject
     * @throws BfpException
     */
    public void checkProperty(IShareObject shareObject) throws BfpException
    {
        // Fetches the bean anew here rather than using the field, so this method also works on
        // instances built with oid and total.
        IShareCostDomain shareCostDomain= (IShareCostDomain)BeanFactoryUtil._singleton().getBean("shareCostDomain");
        shareCostDomain.checkProperty(shareObject);

    }

    /**
     * 校验數據是否被引用
     * @param shareObject
     * @throws BfpException
     */
     public void removeShareData(IShareObject shareObject) throws BfpException
    {
        // Only runs the reference check; any failure, checked or not, comes back wrapped in
        // BfpException.
        try {
            shareCostDomain.checkProperty(shareObject);
        } catch (Exception e) {
            throw new BfpException(e);
        }
    }

    /**
     * 前项处理
     */
    public IBfpValueObject beforeHandleAmount(IShareObject shareObject) throws BfpException
    {
        IBfpValueObject valueObject = shareCostDomain.beforeHandleAmount(shareObject);
        return valueObject;
    }
    
    /**
     * 提交时候的操作
     * @param shareObject
     * @throws BfpException
     */
    public void submitHandleAmount(IShareObject shareObject) throws BfpException
    {
        shareCostDomain.submitAmount(shareObject);
    }
    
    /**
     * 写应付
     * @param shareObject
     * @throws BfpException
     */
     public void writeShouldCost(IShareObject shareObject) throws BfpException
    {
    	shareCostDomain.writeShouldCost(shareObject);
    }
    
    /**
     * 删除应付核销
     * @param shareObject
     * @throws BfpException
     */
    public void removeAmount(IShareObject shareObject) throws BfpException
    {
    	shareCostDomain.removeAmount(shareObject);
    }
    
    /**
     * 插入分摊数据
     * @param shareObject
     * @throws BfpException
     */
    public void insertShareData(IShareObject shareObject) throws BfpException
    {
    	shareCostDomain.insertShareData(shareObject);
    }
    /**
     * 校验预警信息
     * @param shareObject
     * @param loginNO
     * @throws BfpException
     */
    public String checkWarnInfo(IShareObject shareObject, String loginNO)
            throws BfpException {
       return shareCostDomain.checkWarnInfo(shareObject,loginNO);
    }
    
    /**
     * 修改是否分摊状态；
     * @param shareObject
     * @throws BfpException
     */
    
   
    public void updateShareStatus(IShareObject shareObject) throws BfpException
    {
    	shareCostDomain.updateShareStatus(shareObject);
    }
    
    /**
     * 写应收的反核销时写进反核销表
     * @param shareObject
     * @param add
     * @throws BfpException
     */
    public void writeAmount(IShareObject shareObject, boolean add) throws BfpException
    {
    	shareCostDomain.writeAmount(shareObject,add);
    }
}
