/*
 * Around advice that writes business operation logs. Before the call it stamps the old operation
 * status and status onto each value object in the first argument. After the call it finds the
 * action type from the business service, or from WebServiceConfig when none exists, and logs only
 * action types 2, 3 and 4. Each value object is turned into JSON, with its detail classes and
 * many-to-one display fields, and handed to the log domain. Logging errors are printed and not
 * rethrown, so the advised result comes back unchanged, while exceptions from the call itself
 * still propagate.
 */
package org.evlaren.messagecenter.aop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.log.domain.ILogDataDomain;

/**
 * 
 * @see 服务操作日志记录切面
 */
public class MntLogAspect {
	
	/**
	 * 记录服务数据
	 * @param pjp
	 * @return
	 * @throws Throwable
	 */
	public Object aroundMethod(ProceedingJoinPoint pjp) throws Throwable{
		//=== 动作执行前
		Object[] args = pjp.getArgs();
		//-- 记录原状态。
		if(args != null && args.length > 0){
			// Only the first argument is looked at, either as a collection whose value-object
			// elements are stamped or as a single value object.
			if(args[0] instanceof Collection) {
				Iterator it = ((Collection<?>) args[0]).iterator();
				while(it.hasNext()) {
					Object o = it.next();
					if(o instanceof IBfpValueObject) {
						IBfpValueObject vo = (IBfpValueObject) o;
						// Saved before proceeding because the call may change these values;
						// logData reads old_oprStatus to name the operation.
						vo.setAddInfo("old_oprStatus", vo.getOprStatus());
						vo.setAddInfo("old_status", vo.getStatus());
					}
				}
			} else if(args[0] instanceof IBfpValueObject) {
				IBfpValueObject vo = (IBfpValueObject) args[0];
				vo.setAddInfo("old_oprStatus", vo.getOprStatus());
				vo.setAddInfo("old_status", vo.getStatus());
			}
		}

		//=== 执行动作
		Object rs = pjp.proceed(args);
		
		//=== 动作执行完成
		try {
			if(args != null && args.length > 0){
				// The target is assumed to be an IBfpDomain; if it is not, the ClassCastException
				// is caught below and nothing is logged.
				IBfpDomain tar = (IBfpDomain) pjp.getTarget();
				String method = pjp.getSignature().getName();
				//-- 记录数据日志
				log(tar.getLoginNo(), method, args[0]);
			}
		} catch(Exception e) {
			// Any logging failure is swallowed here so it cannot change or block the returned
			// result.
			e.printStackTrace();
		}
		return rs;
	}
	
	/**
	 * 服务调用不存在的服务缓存（服务作用内存缓存，解决服务频繁调用不存在的来源方法问题）
	 */
	private static ConcurrentHashMap<String, Object> nullService = new ConcurrentHashMap<String, Object>();
	
	/**
	 * 记录数据
	 * @param loginNo
	 * @param method
	 * @param data
	 * @throws BfpException
	 */
	public void log(String loginNo, String method, Object data) throws BfpException{
		/***
		 * #1.加载服务，默认服务是数据修改动作服务
		 * 目前，只允许 修改，创建，删除 类型记录日志
		 * 但是，数据的简单修改无法区分类型，所以通过服务来进行管理日志内容的过滤
		 */
		short mActionTypeCon = 0;
		MBusinessService mBusinessService = null;
		//-- 记录不存在服务
		if(!nullService.containsKey(method)) {
			// The lookup is skipped for method names already recorded as missing. The cache is
			// keyed by method name alone, for all login numbers, and an entry is never removed, so
			// that method keeps using the configured action type.
			mBusinessService = getMBusinessService(loginNo, method);
			if(mBusinessService == null){
				// The value is only a marker; containsKey is all that is checked.
				nullService.put(method, true);
			}
		}
		
		// Only action types 2, 3 and 4 pass the filter below; anything else, including the default
		// 0, returns without logging.
		if(mBusinessService == null){
			//-- 服务不存在时，从配置中获取类型
			mActionTypeCon = WebServiceConfig.instance().getActionType(method);
		} else {
			// A service with no action type keeps 0 and is therefore filtered out.
			if(mBusinessService.getMActionType() != null) {
				mActionTypeCon = mBusinessService.getMActionType().getMActionTypeCon();
			}
		}
		
		//-- 只允许创建，删除，保存动作记录
		if(mActionTypeCon != 2 && mActionTypeCon != 4 && mActionTypeCon != 3){
			//--过滤
			return;
		}
		
		//-- #2.操作数据
		if(data instanceof Collection){
			Iterator it = ((Collection<?>) data).iterator();
			while(it.hasNext()){
				Object o = it.next();
				if(o instanceof IBfpValueObject){
					try {
						// Each element is logged on its own, so one failing element does not stop
						// the rest.
						logData(loginNo, method, mBusinessService, (IBfpValueObject) o);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if(data instanceof IBfpValueObject){
			try {
				logData(loginNo, method, mBusinessService, (IBfpValueObject) data);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 日志数据
	 * @param loginNo
	 * @param method
	 * @param mBusinessService
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void logData(String loginNo, String method, MBusinessService mBusinessService, IBfpValueObject vo) throws BfpException{
		//-- #1. 加载数据域，数据类
		ILogDataDomain logger = getLogDomain(loginNo);
		MClass mclass = vo.getMClass();
		//---- 特殊处理。在存根数据实体时，VO的mClass存根引用的异常问题
		if(mclass == null || mclass.getOid() == null || mclass.getMPropertyList() == null){
			// A stub reference with no oid or no property list is reloaded by class code; if that
			// also finds nothing, the object is skipped.
			mclass = getMClass(logger.getLoginNo(), vo.getMClassCode());
		}
		
		//-- 不存在的mClass
		if(mclass == null) {
			return;
		}
		
		//-- 判断是否记录日志
		if(!logger.checkLogBusiess(mclass)){
			// The log domain decides for each class whether its operations are logged at all.
			return;
		}
		
		//-- 操作中文名称处理
		String method_zh = null;
		// Known method names map to fixed labels. Other methods are named from the saved
		// old_oprStatus (1 new, 2 modify, 3 delete), and any other status leaves the label null.
		// Only when no old status exists is the service name used, or the raw method name if there
		// is no service.
		if("remove".equals(method)) {
			method_zh = "删除";
		} else if("update".equals(method)) {
			method_zh = "修改";
		} else if("validate".equals(method)) {
			method_zh = "生效";
		} else if("unValidate".equals(method)) {
			method_zh = "反生效";
		} else if("cancel".equals(method)) {
			method_zh = "作废";
		} else if("unCancel".equals(method)) {
			method_zh =  "反作废";
		} else if("close".equals(method)) {
			method_zh =  "关闭";
		} else if("unClose".equals(method)) {
			method_zh =  "反关闭";
		} else if(vo.getAddInfo("old_oprStatus") != null){
			//-- 按原操作状态确定名称
			if((Short)vo.getAddInfo("old_oprStatus") == 1){
				method_zh = "新建";
			} else if((Short)vo.getAddInfo("old_oprStatus") == 2){
				method_zh = "修改";
			} else if((Short)vo.getAddInfo("old_oprStatus") == 3){
				method_zh = "删除";
			}
		} else {
			method_zh = mBusinessService == null ? method : mBusinessService.getName();
		}
		vo.setAddInfo("method_zh", method_zh);
		vo.setAddInfo("method", method);	//--原来的方法
		
		List<Class<?>> clazzes = new ArrayList<Class<?>>();
		// The serializer covers the value object's class, plus its detail classes when it is a
		// header object.
		clazzes.add(vo.getClass());
		if(vo instanceof IHdVO) {
			//--获取明细关联信息
			Map details = logger.getBfpDao().getDetailMapping(vo.getClass().getName(), 1);
			// Detail mapping keys are class names; names that do not resolve to a class are
			// silently left out.
			if(details != null && details.size() > 0) {
				Iterator it = details.keySet().iterator();
				while(it.hasNext()) {
					String className = (String)it.next();
					try {
						clazzes.add(Class.forName(className));
					} catch (ClassNotFoundException e) {
					}
				}
			}
		}
		Class[] cs = new Class[clazzes.size()];
		clazzes.toArray(cs);
		Jacksons jk = Jacksons.instance(cs);
		
		//---- 增加对多对一结点的的显示内容的支持
		Iterator it = mclass.getMPropertyList().iterator();
		while(it.hasNext()){
			MProperty property = (MProperty) it.next();
			// For each many-to-one relation (kind 1) the related VO class name is built as package
			// + ".vo." + code + "VO", e.g. "a.b" and "Room" give "a.b.vo.RoomVO". The related
			// property's field is then added to serialization, and any failure is ignored.
			if(property.getMRelation() != null 
					&& property.getMRelation().getMAssociationKindCon() == 1
					&& property.getMRelation().getMProperty() != null
					&& property.getMRelation().getMClass() != null
					){
				MClass mc = property.getMRelation().getMClass();
				try{
					Class clazz = Class.forName(new StringBuilder()
																		.append(mc.getPackageName())
																		.append(".vo.")
																		.append(mc.getCode()).append("VO")
																		.toString()
																	);
					jk.include(clazz, new String[]{property.getMRelation().getMProperty().getCode()});	//--将给定的字段加入到序列化范围中
				} catch(Exception e) {
				}
			}
		}
		
		String operateData = jk.obj2Json(vo);
		// The JSON is turned back into a map so that the attachments can be added under
		// "attachments" as a plain list.
		Map map = Jacksons.toMap(operateData);
		if(vo instanceof IHdVO && CollectionUtils.isNotEmpty(((IHdVO) vo).getAttachments())) {
			List list = Jacksons.instanceSimple().Obj2Obj(((IHdVO) vo).getAttachments(), List.class);
			map.put("attachments", list);
		}
		// The operation is written as "method/label", e.g. "update/修改", with the object's oid and
		// its toString text.
		logger.logBusinessOperation(
								new StringBuilder().append(method).append("/").append(method_zh).toString()
								, mBusinessService
								, mclass, map
								, vo.getOid()
								, vo.toString()
								);
	}
	
	/**
	 * 获取日志域
	 * @return
	 */
	private ILogDataDomain getLogDomain(String logInNo){
		// Looked up on every call and given the login number before use.
		ILogDataDomain logDataDomain = (ILogDataDomain) BeanFactoryUtil._singleton().getBean("logDataDomain");
		logDataDomain.setLoginNo(logInNo);
		return logDataDomain;
	}
	
	/**
	 * 获取MClass对象
	 * @param loginNo
	 * @return
	 * @throws BfpException 
	 */
	private MClass getMClass(String loginNo, String mClassCode) throws BfpException {
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
		// Returns whatever the class domain finds for this code; a null result makes logData skip
		// the object.
		MClass mClass = (MClass) mClassDomain.findAllByCode(loginNo, mClassCode);
		return mClass;
	}
	
	/**
	 * 获取MBusinessService
	 * @param serviceCode
	 * @return
	 * @throws BfpException 
	 */
	private MBusinessService getMBusinessService(String loginNo, String serviceCode) throws BfpException{
		MBusinessServiceDomain mBusinessServiceDomain = (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");
		// A null result is what the caller stores in the missing-service cache.
		MBusinessService mBusinessService = (MBusinessService) mBusinessServiceDomain.findAllByCode(loginNo, serviceCode);
		return mBusinessService;
	}
}
