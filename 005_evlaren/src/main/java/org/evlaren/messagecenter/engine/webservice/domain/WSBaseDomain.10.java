package org.evlaren.messagecenter.engine.webservice.domain;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class WSBaseDomain extends BfpDomain {
	
	//智能模版临时保存
	public Map tempSaveVO(String mClassCode,Map initData) throws BfpException {
		String activityCode = (String)initData.get("activityCode");
		setActivity(mClassCode,activityCode);
		
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		
		int oprStatus = (initData.get("oprStatus") == null)? 1:new Integer((initData.get("oprStatus")).toString());
		String oid = (String)initData.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			this.setInitData(bfpValueObject, this.getActivity(), initData);
		}else {
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				this.setInitData(bfpValueObject, this.getActivity(), initData);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"tempSave",paramList);

		IBfpValueObject vo = valueObject;
		Map vomap = this.getPageInitData(vo,this.getActivity());
		getUIHelper().loadUISetting(mClassCode,vomap, valueObject);
		this.updateValueObjectItem(valueObject);
		return vomap;
	}
	
	public Map modifyValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");

		getMQueryScheme(mClass);
		
		Map map = findValueObjectPageInfo(mClassCode, oid, true);
		
		IBfpValueObject valueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);
		try {
			valueObject = (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		String check = checkActivityModified(valueObject);
		if("ISNULL".equals(check)){
			map.clear();
			map.put("check",check);
			map.put("error", "单据不存在！");
		}else if("UNVALIDSTATUS".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据已被其他人修改！");
		}else if("CANCALLBACK".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据在流程中，需要先回收再修改！");			
		}else if("NOTCALLBACK".equals(check)){
			map.clear();			
			map.put("check",check);
			map.put("error", "单据不可回收修改！");			
		}else if("NOTMODIFYSTATUS".equals(check)){
			map.clear();
			map.put("check",check);
			map.put("error", "单据已作废或已关闭！");
		}else{
			map.put("check",check);
			valueObject.setOprStatus((short) 2);
			updateValueObjectItem(valueObject);
		}
		return map;
	}
	
	public Map modifyValueObject(String mClassCode, String oid, Map initData) throws BfpException {
		Map map = modifyValueObject(mClassCode, oid);
		IBfpValueObject valueObject = (IBfpValueObject)map.get("valueObject");
		return map;
	}
	
	public Map removeValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);

		IBfpValueObject bfpValueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);

		if(bfpValueObject == null){ //已被删除
			throw new BfpException("对象不存在！");
		}

		bfpValueObject.setAddInfo("ws", true);
		if (getActivity().isInProcess()){
			if (bfpValueObject.getStatus()!=1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
		} else if (bfpValueObject instanceof IBfpValueObject
				&&!(bfpValueObject instanceof SaleOpporunityVO)) {
			if (bfpValueObject.getCompany()!=null && !bfpValueObject.getCompany().equals(getUser().getCompany())) {
				if (bfpValueObject.getCreator() == null
						|| !bfpValueObject.getCreator().getOid().equals(getUser().getOid())) {
					throw new BfpException("当前数据是下发数据,没有权限维护!");
				}
			}
		}
		
		bfpValueObject.setOprStatus((short) 3);

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		InvokeCtrlService(getActivity().getCode(),"remove",paramList);
		removeValueObjectItem(bfpValueObject);
		
		Map map = new HashMap();
		map.put("success",true);
		return map;
	}
	
	public Map cancel(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);

		IBfpValueObject bfpValueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);

		if(bfpValueObject == null){ //已被删除
			throw new BfpException("对象不存在！");
		}
		if (getActivity().isInProcess()){
			if (bfpValueObject.getStatus()!=1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
		} else if (bfpValueObject instanceof IBfpValueObject
				&&!(bfpValueObject instanceof SaleOpporunityVO)) {
			if (bfpValueObject.getCompany()!=null && !bfpValueObject.getCompany().equals(getUser().getCompany())) {
				if (bfpValueObject.getCreator() == null
						|| !bfpValueObject.getCreator().getOid().equals(getUser().getOid())) {
					throw new BfpException("当前数据是下发数据,没有权限维护!");
				}
			}
		}
		bfpValueObject.setOprStatus((short) 3);

		List paramList = new ArrayList();
		if(bfpValueObject instanceof IVoucherVO) paramList.add(new ServiceParam(bfpValueObject,IVoucherVO.class));
		else paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		InvokeCtrlService(getActivity().getCode(),"cancel",paramList);
		
		Map map = new HashMap();
		map.put("success",true);
		return map;
	}

	public Map saveValueObject(String mClassCode, Map data) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		getMQueryScheme(mClass);
		
		int oprStatus = (data.get("oprStatus") == null)? 1:(Integer)data.get("oprStatus");
		String oid = (String)data.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			ClassUtils.copy(data,bfpValueObject);
		}else {
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				ClassUtils.copy(data,bfpValueObject);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		
		if (this.getActivity().isInProcess()) {
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			Map addInfo = (Map) data.get("addInfo");
			if (addInfo != null) {
				String participator = (String) addInfo.get("participator");
				if (participator != null && !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator",
							participator);
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"save",paramList);

		Map map = getInitData(valueObject,getActivity());
		this.updateValueObjectItem(valueObject);
		return map;
	}
	
	public Map tempSaveValueObject(String mClassCode, Map data) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		if(mClass == null)
			throw new BfpException(mClassCode+":数据模型不存在！");
		MQueryScheme queryScheme = getMQueryScheme(mClass);
		
		int oprStatus = (data.get("oprStatus") == null)? 1:(Integer)data.get("oprStatus");
		String oid = (String)data.get("oid");

		IBfpValueObject bfpValueObject = this.getCurrentValueObject(oid);
		if(bfpValueObject !=null &&mClassCode.equals(bfpValueObject.getMClass().getCode())){
			//从缓册中找
			if(oprStatus!=bfpValueObject.getOprStatus())
				throw new BfpException("对象已处理！");
			
			try {
				bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			ClassUtils.copy(data,bfpValueObject);
		}else {
			if(oprStatus==1){
				throw new BfpException("对象尚未创建！或者操作超时(5分钟)！");
			}else{
				bfpValueObject = (IBfpValueObject)findByPrimaryKey(mClassCode+"VO",oid);
				try {
					bfpValueObject = (IBfpValueObject)bfpValueObject.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				ClassUtils.copy(data,bfpValueObject);
			}
		}

		this.beforeSaveValueObject(bfpValueObject);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService(getActivity().getCode(),"tempSave",paramList);

		IBfpValueObject vo = this.findValueObjectByQueryScheme(queryScheme,oid);
		Map map = getPageInitData(vo,queryScheme);
		this.updateValueObjectItem(valueObject);
		return map;
	}
	
	protected void beforeSaveValueObject(IBfpValueObject bfpValueObject) throws BfpException {
		if (bfpValueObject instanceof IHdVO) {
			//拿到老数据
			int id = 0;
			IHdVO hdVO  = (IHdVO)bfpValueObject;
			if(hdVO.getAttachments() != null){
				Collection attachments = hdVO.getAttachments();
				Set oldattas = new HashSet();
				for (Iterator it = attachments.iterator(); it.hasNext();) {
					Object line = it.next();
					try {
						String oid = (String)Ognl.getValue("oid", line);
						if(!StringUtils.isEmpty(oid)){
							oldattas.add(oid);
						}
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				if(((IHdVO)bfpValueObject).getAttachments()!=null){
					Iterator it =((IHdVO)bfpValueObject).getAttachments().iterator(); 
				while (it.hasNext()) { 
					AttachmentVO atta = (AttachmentVO)it.next();
					if(atta.getOprStatus()==1||oldattas.contains(atta.getOid())){
						id = (id >= atta.getIndex())? id:atta.getIndex();
					}else{
						atta.setOprStatus((short) 3);
					}
				}
				}
			}
            if(((IHdVO)bfpValueObject).getAttachments()!=null){
			Iterator it =((IHdVO)bfpValueObject).getAttachments().iterator(); 
			while (it.hasNext()) { 
				 AttachmentVO atta = (AttachmentVO)it.next();
				 if(atta.getAddInfo("uploadKey") != null){
					String uploadKey = (String)atta.getAddInfo("uploadKey") ;
					FileUploadStatus beanStatus = (FileUploadStatus)BeanControler.instance().getUploadStatus(uploadKey);
					if(beanStatus != null){
						
 						atta.setOid(ObjectIdGenerator.generateId(this.getConnection()));
 						String name = beanStatus.getName();
 						try{
 							name = URLDecoder.decode(beanStatus.getName(), "UTF-8");
 						}catch(Exception e){}
 						atta.setFileName(name);
 						atta.setRealName(FileUploadStatus.getRelativePath(beanStatus.getPath(),null));
 						atta.setVoucher((IHdVO)bfpValueObject);
 						atta.setFileSize(beanStatus.getSize());
 						atta.setFileExt(FileUtils.getExtension(name));
 						atta.setMd5(uploadKey);
 						atta.setStatus((short) 3);
 						atta.setSource("附件");
 						if(atta.getIndex() == 0){
 							id += 1;
 							atta.setIndex(id);
 						}
 						atta.setVoucher((IHdVO)bfpValueObject);
 						atta.setAddInfo("uploadKey", uploadKey);
 					}
				 }
			}
			}
		}
		if(bfpValueObject.getAddInfo("fileFields") != null){
			Collection fields = (Collection)bfpValueObject.getAddInfo("fileFields");
			for (Iterator it = fields.iterator(); it.hasNext();) {
				String field = (String)it.next();
				if(!isPropertyPath(field)){
					continue;
				}
				try {
					String value = (String)Ognl.getValue(field, bfpValueObject);
					if(!StringUtils.isEmpty(value)){
						String[] files = value.split(",");
						for (int i = 0; i < files.length; i++) {
							if(!files[i].contains(":")){
								String uploadKey = files[i];
 								FileUploadStatus beanStatus = (FileUploadStatus)BeanControler.instance().getUploadStatus(uploadKey);
 								if(beanStatus != null){
 									String fileName = beanStatus.getName();
 									try{
 										fileName = URLDecoder.decode(beanStatus.getName(), "UTF-8");
 									}catch(Exception e){}
 									String realName = FileUploadStatus.getRelativePath(beanStatus.getPath(),null);
 									value = value.replace(uploadKey, realName+":"+fileName);
 								}
							}
						}
						
						Ognl.setValue(field, bfpValueObject, value);						
					}
				} catch (OgnlException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	private static boolean isPropertyPath(String field) {
		if (field == null || field.length() == 0)
			return false;
		String[] parts = field.split("\\.", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
				return false;
			for (int j = 1; j < part.length(); j++) {
				if (!Character.isJavaIdentifierPart(part.charAt(j)))
					return false;
			}
		}
		return true;
	}
	
	public IBfpValueObject pullBackValueObject(String mClassCode, String oid) throws BfpException {
		setActivity(mClassCode);
		MClass mClass = getMClass(mClassCode);
		IBfpValueObject bfpValueObject = (IBfpValueObject)getBfpDao().findByPrimaryKey(mClass.getCode()+"VO",oid);
		bfpValueObject.setMClass(mClass);
		return pullBackData(bfpValueObject);
	}
	
	public void setActivity(String mClassCode) throws BfpException{
		setActivity(mClassCode,null);
	}
	
	public void setActivity(String mClassCode,String activityCode) throws BfpException {
		MActivity activity = getActivityByMClassCode(mClassCode,activityCode);
		if(activity!=null){
			WebServiceContext.instance().setActivity(activity);
			if(getLoginNo() != null && getLoginNo().length() > 0){
				ServiceContext._singleton().setActivity(getLoginNo(), activity);
				if(getLoginNo().endsWith("/Virtual_WS_In")){ //虚拟WS登录号改写为带业务工作编码的登录号
					String newLoginNo = getLoginNo().substring(0,getLoginNo().length()- 11) +"/"+activity.getCode();
					setLoginNo(newLoginNo);
					ServiceContext._singleton().setActivity(newLoginNo, activity);
				}
			}
		}else
			throw new BfpException("未找到业务数据模型("+mClassCode+")对应的业务工作！");
	}
	
	public MActivity getActivityByMClassCode(String mClassCode) throws BfpException{
		return getActivityByMClassCode(mClassCode,null);
	}
	
	public MActivity getActivityByMClassCode(String mClassCode,String activityCode) throws BfpException{
		MActivityDomain acdomain =(MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity[] activitys  = (MActivity[])acdomain.findAllByMClassCode(getLoginNo(),mClassCode,true);
		MActivity activity = null,app=null,def=null;
		if(activitys!=null && activitys.length>0){
			for(int i=0;i<activitys.length;i++){
				if(activityCode != null && activityCode.equals(activitys[i].getCode())){
					activity = activitys[i];
					break;
				}
				
				if(activitys[i].isInProcess()){
					activity =activitys[i];
					break;
				}
				if(activitys[i].isDefault())
					def = activitys[i];
				if(activitys[i].getCode().equals(mClassCode)||activitys[i].getCode().equals("A_"+mClassCode)){
					app = activitys[i];
				}
				if(activitys[i].getCode().endsWith("_app")){
					app = activitys[i];
				}
				
			}
			activity = (activity != null)? activity:(def!= null?def:(app!=null?app:activitys[0]));
		}
		
		if(activity == null){
			String parentMClassCode = getParentMClassCode(mClassCode);
			if(parentMClassCode != null && !parentMClassCode.equals(mClassCode))
				activity = getActivityByMClassCode(parentMClassCode);
		}
		
		return activity;
	}
	
	public String getParentMClassCode(String mClassCode) throws BfpException{
		String sql = "select mc1.FCODE from TMPROPERTY p left join TMRELATION r on p.FMRELATION=r.FOID left join TMCLASS mc on mc.FOID=r.FMCLASS left join TMCLASS mc1 on mc1.FOID=p.FMCLASS where r.FMASSOCIATIONKINDCON=2 and mc.FCODE=?";
		List rs = getBfpDao().findBySQL(sql,new Object[]{mClassCode});
		String parent = null;
		if(rs!=null && rs.size()>0){
			parent = (String)((List)rs.get(0)).get(0);
		}
		return parent;
	}
	
	public MActivity getActivity() {
		MActivity activity = ServiceContext._singleton().getActivity(getLoginNo());
		activity = (activity == null)? WebServiceContext.instance().getActivity():activity;
		return activity;
	}
}
