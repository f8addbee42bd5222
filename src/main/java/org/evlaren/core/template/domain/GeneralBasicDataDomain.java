/*
 * Domain controller for basic data records: lookups and state changes (cancel, validate and their
 * reversals) are forwarded to a lazily obtained IBasicDataDomain, while save, remove and update
 * run here on top of BfpDomain. A save runs a fixed pipeline: checks, property setters,
 * beforeSave, workflow hooks, a DAO insert, update or delete chosen by the operation code, an
 * optional validate, afterSave, and clearing of the operation code. findByPrimaryKey and
 * beforeSave work as a pair for English-locale users: the first shows the English name and parks
 * the original name in addInfo, and the second moves them back before persisting.
 */
package org.evlaren.core.template.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BasicDataDomain;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IGeneralBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * <p>
 * Title:GeneralBasicDataDomain
 * </p>
 * <p>
 * Description:基础数据领域控制类，基础数据相关操作委托给BasicDataDomain执行。
 * </p>
 */
public class GeneralBasicDataDomain extends BfpDomain implements IGeneralBasicDataDomain{
	
	private Logger logger = Logger.getLogger(GeneralBasicDataDomain.class);
	
	/**
	 * 领域控制器
	 */
	private IBasicDataDomain basicDataDomain = null;
	
	public GeneralBasicDataDomain(){
		super();
	}

	/**
	 * @return Returns the basicDataDomain.
	 */
	public IBasicDataDomain getBasicDataDomain() {
		// The delegate is fetched from the bean factory on first use and then cached. It must be a
		// BasicDataDomain because the owner is set through that class, which makes this domain the
		// owner of every forwarded call. A delegate injected through setBasicDataDomain is used as
		// given, with no owner set.
		if (basicDataDomain == null){
			basicDataDomain = (IBasicDataDomain) BeanFactoryUtil._singleton().getBean("basicDataDomain");
			((BasicDataDomain)basicDataDomain).setOwner(this);
		}
		return basicDataDomain;
	}

	/**
	 * @param basicDataDomain The basicDataDomain to set.
	 */
	public void setBasicDataDomain(IBasicDataDomain basicDataDomain) {
		this.basicDataDomain = basicDataDomain;
	}


	/**
	 * 将基础数据实体对象执行“作废”操作
	 * @param basicDataVO 基础数据值对象
	 * @return 作废后的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException{
		// This method and every lookup and state change down to setBasicDataProperty only forward
		// to getBasicDataDomain(), so null or unknown codes get whatever handling that delegate
		// applies.
		return getBasicDataDomain().cancel(basicDataVO);
	}

	/**
	 * 将基础数据实体对象执行“撤消作废”操作
	 * @param basicDataVO 基础数据值对象
	 * @return 撤消作废后的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException{
		return getBasicDataDomain().unCancel(basicDataVO);
	}

	/**
	 * 将基础数据实体对象执行“撤消校验”操作
	 * @param basicDataVO 基础数据值对象
	 * @return 撤消校验后的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO unValidate(IBasicDataVO basicDataVO) throws BfpException{
		return getBasicDataDomain().unValidate(basicDataVO);
	}

	/**
	 * 将基础数据实体对象执行“校验”操作
	 * @param basicDataVO 基础数据值对象
	 * @return 处理后的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException{
		return getBasicDataDomain().validate(basicDataVO);
	}




	/**
	 * 根据基础数据代码、对象类代码取得所需的基础数据值对象；
	 * @param mClassCode 对象类代码
	 * @param code 基础数据代码
	 * @return 查找到的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO findByCode(String mClassCode,String code)
			throws BfpException {
		return getBasicDataDomain().findByCode(mClassCode, code);
	}



	/**
	 * 根据基础数据代码、对象类代码取得基础数据值对象。
	 * @param mClassCode 对象类代码
	 * @param code 基础数据代码
	 * @return 查找到的基础数据值对象
	 * @throws BfpException
	 */
	public IBasicDataVO findAllByCode(String mClassCode,String code)
			throws BfpException {
		return getBasicDataDomain().findAllByCode(mClassCode, code);
	}

	/**
	 * 根据基础数据名称、对象类代码取得所需的基础数据值对象；
	 * @param mClassCode 对象类代码
	 * @param name 基础数据名称
	 * @return 查找到的基础数据值对象列表
	 * @throws BfpException
	 */
	public List findByName(String mClassCode,String name)
			throws BfpException {
		return getBasicDataDomain().findByName(mClassCode, name);
	}

	/**
	 * 根据基础数据代码、对象类代码取得所需的基础数据值对象；
	 * @param mClassCode 对象类代码
	 * @param code 基础数据代码
	 * @return 查找到的基础数据值对象列表
	 * @throws BfpException
	 */
	public List findLikeCode(String mClassCode,String code)
			throws BfpException {
		return getBasicDataDomain().findLikeCode(mClassCode, code);
	}

	/**
	 * 根据基础数据名称、对象类代码取得所需的基础数据值对象；
	 * @param mClassCode 对象类代码
	 * @param name 基础数据名称
	 * @return 查找到的基础数据值对象列表
	 * @throws BfpException
	 */
	public List findLikeName(String mClassCode,String name)
			throws BfpException {
		return getBasicDataDomain().findLikeName(mClassCode, name);
	}



	/**
	 * 委托BasicDataDomain的setBasicDataProperty
	 * 将一些需要赋的值（如：级次，上级节点，顺序等）
	 * 赋到ValueObject中
	 * @param basicDataVO
	 * @throws BfpException
	 */
	public void setBasicDataProperty(IBasicDataVO basicDataVO) throws BfpException{
		getBasicDataDomain().setBasicDataProperty(basicDataVO);
	}

	/**
	 *  初始化数据，使用者的登录号
	 */
	public void initial(String loginNo) {
		super.initial(loginNo);
		// The login number is also pushed to the delegate so its operations run under the same
		// user; if the delegate does not exist yet, this call creates it.
		getBasicDataDomain().setLoginNo(loginNo);
	}

	/**
	 * 保存值对象，新增或修改
	 */
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null){
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		// The cast requires an IGeneralBasicDataVO; any other value object fails with
		// ClassCastException before anything is written.
		IGeneralBasicDataVO generalBasicDataVO = (IGeneralBasicDataVO)valueObject;
		//在valueObject 执行持久化操作前，确保VO已经被赋予必需的值
        short oldStatus = valueObject.getStatus();
		// oldStatus is read before these checks and setters run, so writeBeforeSave decides its
		// workflow steps from the status the caller passed in.
		checkProperty(generalBasicDataVO);
		//检查值对象的对象是否与对象类一致并且是否支持相应的操作
		checkClass(generalBasicDataVO);
		//检查值对象的状态是否合法
		checkStatus(valueObject);
		//设置系统属性
		setSystemProperty(generalBasicDataVO);
		//设置基础属性
		setBasicDataProperty(generalBasicDataVO);

		//执行持久化操作之前的准备工作
		beforeSave(valueObject);
		
		//保存之前的工作流相关处理
		writeBeforeSave(valueObject, oldStatus);
		//根据值对象的操作代码选择持久化操作
		switch (valueObject.getOprStatus()) {
			// Operation code 1 inserts, 2 updates and 3 deletes. Any other code persists nothing
			// but still runs validation and afterSave. Example: code 2 with old status 3 runs
			// checkRelation, unWriteValidate, unWriteSubmit and writeSubmit, then the DAO update.
			case 1:
				getBfpDao().insert(valueObject);
				break;
			case 2:
				getBfpDao().update(valueObject);
				break;
			case 3:
				getBfpDao().delete(valueObject);
				break;
			default:
				break;
		}
		
		//判断是否需要校验
		if (valueObject.getOprStatus() != 3){
			// Validation is skipped for deletes and while a workflow activity is in process. With
			// no activity, or with one that is not in process, the record is validated right after
			// it is persisted.
			if (getActivity() == null || (getActivity() != null && !getActivity().isInProcess())){
				validate((IBasicDataVO) valueObject);
			}
		}
		
		//持久化操作执行后的处理
		afterSave(valueObject);
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			// The timing message is built only when INFO is enabled, so the toString and
			// concatenation are skipped otherwise.
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		
		//清除持久化操作标志并返回
		return clearOprStatus(generalBasicDataVO);
	}
	/**
	 * 保存值对象集，新增或修改
	 * @param valueObjects 值对象集
	 * @return 保存完成的值对象集
	 * @throw BfpException
	 */
	public List save(List valueObjects)throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		// Items are saved one at a time in list order, each through the full single-object
		// pipeline. An empty list yields an empty result. If one item throws, the items before it
		// have already been written by this loop.
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			result.add(this.save(bfpValueObject));
		}
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=")
				.append(valueObjects.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		return result;
	}
	/**
	 * 其他事务中需要调用保存方法时使用的方法
	 * 保存后恢复值对象原来的状态
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)throws BfpException {
		//记录保存前的状态
		short oldStatus = valueObject.getStatus();
		// A null argument fails on getStatus above with NullPointerException, not with the
		// IllegalArgumentException that save throws. Whatever status save leaves is then
		// overwritten with the status read beforehand, while the cleared operation code stays
		// cleared.
		valueObject = this.save(valueObject);
		valueObject.setStatus(oldStatus);
		return valueObject;
	}
	
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException{
		// Unlike save, this path runs only the status check and the two property setters before
		// the DAO call. checkProperty, checkClass, beforeSave, the workflow hooks, validation and
		// afterSave are not invoked here.
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			// 引用被分配了空值
			throw new IllegalArgumentException("the generalBasicData value objcet must not be null!");
		}
		IGeneralBasicDataVO generalBasicDataVO = (IGeneralBasicDataVO) valueObject;

		// 检查值对象的状态是否合法
		checkStatus(valueObject);
		// 设置系统属性
		setSystemProperty(generalBasicDataVO);
		// 设置基础属性
		setBasicDataProperty(generalBasicDataVO);
		// 根据值对象的操作代码选择持久化操作
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			break;
		case 2:
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		// 记录调试日志
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(
					valueObject.toString()).append(") started at ").append(
					startTime).append(" ended at ").append(endTime).append(
					" total process ").append(endTime - startTime).append("ms.")
					.toString());
		}
		
		// 清除持久化操作标志并返回
		return clearOprStatus(valueObject);
	}
	
	public List saveInMatter(List valueObjects)throws BfpException {
		if (valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			// Each element goes through saveInMatter, so every returned object keeps its pre-save
			// status; unlike save(List), no timing is logged.
			result.add(this.saveInMatter(bfpValueObject));
		}
		return result;
	}
	
	/**
	 * 移除实体对象
	 * @param valueObject
	 * @throws BfpException
	 */
	public void remove(IBfpValueObject valueObject)throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObject == null){
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		// The DAO delete runs whatever the operation code is, after checkStatus, beforeRemove and
		// the workflow cleanup. afterRemove runs only if none of these steps threw.
		IGeneralBasicDataVO generalBasicDataVO = (IGeneralBasicDataVO)valueObject;
		
		//记录移除前的状态
		short oldStatus = valueObject.getStatus();
		//检查状态值是否合法
		this.checkStatus(generalBasicDataVO);
		//移除之前的操作 可用于检查对象是否被应用等
		beforeRemove(generalBasicDataVO);

		//移除之前的工作流相关处理，并清除工作流邮件信息
		writeBeforeRemove(valueObject, oldStatus);
		
		//删除值对象
		getBfpDao().delete(valueObject);
		//移除之后的操作
		afterRemove(generalBasicDataVO);
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
	}
	/**
	 * 移除实体对象集
	 * @param valueObjects
	 * @throws BfpException
	 */
	public void remove(List valueObjects)throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObjects == null){
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}
		Iterator it = valueObjects.iterator();
		IBfpValueObject bfpValueObject;
		while(it.hasNext()){
			bfpValueObject = (IBfpValueObject)it.next();
			// Elements are removed in list order; a failure stops the loop, and the earlier
			// elements are already deleted.
			this.remove(bfpValueObject);
		}
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=")
				.append(valueObjects.toString())
				.append(") started at ").append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
	}
	/**
	 * 初始化数据
	 */
	public List initialData() throws BfpException{
		// Returns null here, so callers get no initial data unless a subclass overrides this
		// method.
		return null;

	}
	/**
	 * 更新实体对象
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)throws BfpException {
		long startTime = System.currentTimeMillis();
		// Nothing is written here. The object is re-read by class code and oid through
		// findByPrimaryKey, so for English-locale users the result carries the name swap. A null
		// argument fails on these getters with NullPointerException.
		IBfpValueObject valueObject_out = this.findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		//记录调试日志
		if (logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=")
				.append(valueObject.toString()).append(") started at ")
				.append(startTime).append(" ended at ").append(endTime)
				.append(" total process ").append(endTime - startTime)
				.append("ms.").toString());
		}
		return valueObject_out;
	}

	/**
	 * 将领域模型对象转换成值对象。
	 * @param bfpValueObject 需要被转换的领域模型对象
	 * @return 转换完成的领域模型对象
	 * @throws BfpException
	 */
	protected IBfpValueObject constructValueObject(IBfpValueObject bfpValueObject)throws BfpException {
		// The cast requires the superclass result to be an IBasicDataVO. When getUser() is null,
		// the name is left unchanged.
		IBasicDataVO basicDataVO = (IBasicDataVO)super.constructValueObject(bfpValueObject);
		//当前用户的语言环境为英文（2），并且英文名不为空时，name赋值为英文名
		if (getUser() != null && getUser().getLocale() == 2
				&& basicDataVO.getEnglishName() != null){
			basicDataVO.setName(basicDataVO.getEnglishName());
		}
		return bfpValueObject;
	}
	
	/**
	 * 执行持久化操作之前，根据需要执行的
	 * BasicDataVO进行检查以及其他需要处理的操作
	 * @param valueObject
	 * @throws BfpException
	 */
	protected void beforeSave(IBfpValueObject valueObject)throws BfpException {
		super.beforeSave(valueObject);
		IBasicDataVO basicDataVO = (IBasicDataVO)valueObject;
		//英文环境下，将当前名称存为英文名，并从addInfo中恢复原来的名称
		if (getUser() != null && getUser().getLocale() == 2){
			// This reverses findByPrimaryKey: the displayed name becomes the English name, and the
			// original name parked in addInfo under "name" is restored. If nothing was parked,
			// name stays equal to the English name. getAddInfo() must not return null on this
			// path.
			basicDataVO.setEnglishName(basicDataVO.getName());
			if ((String)basicDataVO.getAddInfo().get("name") != null) 
				basicDataVO.setName((String)basicDataVO.getAddInfo().get("name"));			
		}

	}
	
	/**
	 * 根椐oid查找实体对象
	 * @param mClassCode 实体对象的类代码
	 * @param oid 实体对象的oid
	 * @throws BfpException
	 */
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
		IBfpValueObject bfpValueObject = super.findByPrimaryKey(mClassCode, oid);
		IBasicDataVO basicDataVO = (IBasicDataVO)bfpValueObject;
		//当前用户的语言环境为英文，并且英文名不为空时，原名称存入addInfo，name赋值为英文名
		if (this.getUser() != null && this.getUser().getLocale() == 2
				&& basicDataVO.getEnglishName() != null){
			// The original name is parked in addInfo so beforeSave can restore it. When the
			// English name is null, the object is returned unchanged.
			basicDataVO.getAddInfo().put("name", basicDataVO.getName());
			basicDataVO.setName(basicDataVO.getEnglishName());
		}
		return bfpValueObject;
	}
	
	/**
	 * 处理实体对象保存之前的操作
	 * 根据操作代码及原状态执行工作流的提交、撤消校验等处理
	 * @param valueObject
	 * @param oldStatus
	 * @throws BfpException
	 */
	private void writeBeforeSave(IBfpValueObject valueObject,short oldStatus)throws BfpException{
		// Example: an insert (code 1) only calls writeSubmit, and an update with old status 2
		// calls unWriteSubmit and then writeSubmit. A delete goes through writeBeforeRemove, so a
		// save with code 3 also clears the workflow mail info.
		switch (valueObject.getOprStatus()) {
			case 1:
				this.writeSubmit(valueObject);
				break;
			case 2:
				if(oldStatus == 3){
					this.checkRelation(valueObject);
					this.unWriteValidate(valueObject);
				}
	            if (oldStatus == 3
	                || oldStatus == 2) {
	              this.unWriteSubmit(valueObject);
	            }
	            this.writeSubmit(valueObject);
				break;
			case 3:
				writeBeforeRemove(valueObject, oldStatus);
				break;
			default:
				break;
		}
	}
	
	private void writeBeforeRemove(IBfpValueObject valueObject,short oldStatus)throws BfpException{
	      // Old status 3 adds checkRelation and unWriteValidate before unWriteSubmit, and old
	      // status 2 runs only unWriteSubmit. Any other status skips both steps, but the mail info
	      // removal below runs in every case.
	      if (oldStatus == 3) {
	    	  this.checkRelation(valueObject);
	    	  this.unWriteValidate(valueObject);
	      }
	      if (oldStatus == 3
	          || oldStatus == 2) {
	        this.unWriteSubmit(valueObject);
	      }
	      // The WfBizMail domain is looked up on each call and used without a null check, so that
	      // domain must be available.
	      IWfBizDomain wfBizMail =
	          (IWfBizDomain)this.getDomain("WfBizMail");
	      wfBizMail.removeWFBizMailInfo(valueObject);
	}
	
	/**
	 * 检查是否可以进行对象的删除操作
	 * @param valueObject 当前实体
	 */
    public void checkRelation(IBfpValueObject valueObject)throws BfpException{};
    /**
     * 工作流的提交
     * @param valueObject
     * @throws BfpException
     */
    public void writeSubmit(IBfpValueObject valueObject)throws BfpException{};
    
    /**
     * The hooks here are empty, so without a subclass override, checkRelation, writeSubmit,
     * unWriteSubmit and unWriteValidate do nothing. On save and remove, only the mail cleanup and
     * the DAO calls then take effect.
     */
    public void unWriteSubmit(IBfpValueObject valueObject)throws BfpException{};   
    
    /**
     * 工作流的校验
     * @param valueObject
     * @throws BfpException
     */
    public void writeValidate(IBfpValueObject valueObject)throws BfpException{};
    
    /**
     * writeValidate is not called from this class; unWriteValidate is called from the update and
     * remove paths only when the old status is 3.
     */
    public void unWriteValidate(IBfpValueObject valueObject)throws BfpException{};

}
