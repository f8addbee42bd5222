package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.workflow.domain.WfAuditDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;

public class WSBaseDomain extends BfpDomain {

	@SuppressWarnings("unchecked")
	public Map showInformation(String mClassCode,Map scheme) throws BfpException{
		// 设置当前mClass
		this.setActivity(mClassCode);
		MClass mClass = this.getMClass(mClassCode);
		
		MQueryScheme qs=Jacksons.toObj(Jacksons.toJson(scheme), MQueryScheme.class);
		
		MQueryScheme queryScheme=this.getMQueryScheme(mClass);
		queryScheme = (MQueryScheme) this.getClone(queryScheme);
		queryScheme.setMQueryConditionList(qs.getMQueryConditionList());
		queryScheme.setMQueryResultList(qs.getMQueryResultList());
		queryScheme.setMOrderByList(qs.getMOrderByList());
		filterPropertyUnValid(queryScheme);
		
		// 获取查询条件生成器
		MQueryData queryData = this.getMQueryData(1, 1, queryScheme, null);

		//清空其他权限
		this.setProjectPermission(queryScheme, false);
		this.setCommonPermission(queryScheme, false);
		this.setUserPermission(queryScheme, false);

		//扩展查询条件
		if(queryData.getMQueryDataParams()!=null){
			queryData.getMQueryDataParams().clear();
		}
		if(queryScheme.getMQueryConditionList()!=null){
			Iterator it = queryScheme.getMQueryConditionList().iterator();
			while (it.hasNext()) {
				MQueryCondition condition = (MQueryCondition) it.next();
				if (condition.getAddInfo("value") != null) {
					MQueryDataParam dataParam = new MQueryDataParam();
					dataParam.setMQueryCondition(condition);
					dataParam.setOperator(condition.getOperatorType());
					dataParam.setValue(condition.getAddInfo("value"));
					queryData.getMQueryDataParams().add(dataParam);
				}
			}
		}
		
		QueryDomain queryDomain  = (QueryDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		queryScheme.setValue("noDistinct","true");
		List rs = queryDomain.findByCond(queryData, false);
		queryScheme.setValue("noDistinct",null);
		
		IBfpValueObject valueObject=null;
		if(rs!=null&&rs.size()>0){
			valueObject=(IBfpValueObject)rs.get(0);
		}
		
		Map vo = this.getPageInitData(valueObject,this.getActivity());
		
		// 去掉只查询该分录头的字段(辅助性字段)
		
		Map addInfo=(Map)vo.get("addInfo");
		if(addInfo!=null){
			addInfo.put("mClassName",mClass.getName());
			addInfo.remove("lines");
			
			if(addInfo.get("initData")!=null){
				List initData=(List)addInfo.get("initData");
				Iterator it = initData.iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					boolean has =false;
					Iterator it1 = queryScheme.getMQueryResultList().iterator();
					while (it1.hasNext()) {
						MQueryResult mr= (MQueryResult) it1.next();
						if(mr.getPropertyPath().equals(m.get("propertyPath"))){
							has = true;
							break;
						}
					}
					if(!has){
						it.remove();
					}
				}
			}
		}
		this.getUIHelper().loadUISetting(mClassCode, vo, valueObject);
		
		
		
		// 加载审批栏目信息
		if(valueObject!=null){
			List l=this.getAllAuditInfoList(valueObject.getOid());
			if(addInfo==null){
				addInfo=new HashMap();
				vo.put("addInfo",addInfo);
			}
			addInfo.put("auditTitle","审批进度");
			addInfo.put("auditInfoList",l);
		}
		
		
		return vo;
	}

	/**
	 * 返回某个SRCOID所有审批意见LIST 包括未阅读但流程没继续发
	 */
	protected List getAllAuditInfoList(String srcOid)throws BfpException{
		// 加载审批栏目信息
		IBfpValueObject vo=new BfpValueObject();
		vo.setOid(srcOid);
		org.evlaren.workflow.domain.WfAuditDomain domain =this.getWfAuditDomain();
		List list = domain.findAuditByVO(vo,true);
		
		List audits = new ArrayList();
		// 审核记录处理
		if (list != null && list.size() > 0) {
			Collections.sort(list, new Comparator<WfAuditVO>() {
				// 正序排列
				public int compare(WfAuditVO o1, WfAuditVO o2) {
					return o1.getCreateTime().compareTo(o2.getCreateTime());
				}

			});			
			Iterator it = list.iterator();
			while (it.hasNext()) {
				WfAuditVO audit = (WfAuditVO) it.next();
				// 获取结果信息
				List resultList = null;
				if(audit.getAddInfo()!=null){
					resultList = (List) audit.getAddInfo("_resultByActivity");
				}
				Map auditMap= AuditInfoUtils.getAuditInfoMap(audit,resultList);
				if(audit.getAddInfo()!=null){
					audit.getAddInfo().clear();
				}
				int count=0;
				if(this.getUser().getStaff()!=null){
					List rs=this.getBfpDao().findBySQL(new StringBuilder().append("select count(*) from TAuditReply where faudit='").append(audit.getOid()).append("'").append(" and (fpublish=1 or freplyPesron='").append(this.getUser().getStaff().getOid()).append("'").append(" or freplyedPesron='").append(this.getUser().getStaff().getOid()).append("')").toString());
					if(rs!=null&&rs.size()>0){
						List row=(List)rs.get(0);
						count=((Number)row.get(0)).intValue();
					}
				}
				auditMap.put("reply",count);
				audits.add(auditMap);
			}

		}
		//再把未处理的也拉进来
		WfBizDomain bizDomain =this.getWfBizDomain();
		List<WfBizMailVO> curUnReadMail = bizDomain.findNnReadWfBizMailBySrcOid(srcOid);
		if(curUnReadMail!=null){
			Iterator<WfBizMailVO> it = curUnReadMail.iterator();
			while (it.hasNext()) {
				WfBizMailVO mail = it.next();
				String destNodeName="";
				if (mail.getDestNode() != null) {
					destNodeName = mail.getDestNode().getName();
					destNodeName=StringUtils.isEmpty(destNodeName)?"":destNodeName;
				}
				String handler = AuditInfoUtils.getMailParticipator(mail,this.getBfpDao());
				Map auditMap=new HashMap();
				auditMap.put("result", "待办");
				auditMap.put("nodeName", destNodeName);
				auditMap.put("handler",handler);
				audits.add(auditMap);
				

			}
			return audits;
		}
		return audits;
	}
	
	
	protected WfBizDomain getWfBizDomain() {
		WfBizDomain domain  = (WfBizDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("wfBizMailDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	
	protected WfAuditDomain getWfAuditDomain() {
		WfAuditDomain domain  = (WfAuditDomain) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("wfAuditDomain");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}
	protected Map getPageInitData(IBfpValueObject valueObject,MActivity activity) throws BfpException{
		Map vo=this.getInitData(valueObject, activity);
		return vo;
	}
	/**
	 * 功能:加载valueObject对应的QueryData所需要的数据
	 * @param valueObject AoQueryData中ValueObject的类型应与参数一致
	 * @return map 包含多个键值不同的数据对象
	 */
	protected Map getPageInitData(IBfpValueObject valueObject,MQueryScheme queryScheme) throws BfpException{
		Map map= new LinkedHashMap();
		//1- 如果vo是HDVO，那么先补全其内的分录数据。
		if (valueObject instanceof IHdVO) {
			getDetailList((IHdVO)valueObject);
		}
		map.put("valueObject", valueObject);
		if (valueObject != null && queryScheme != null) {
			this.doJacksonFilter(valueObject.getClass(), queryScheme);
		}
		//2- 添加附加数据信息
		if(queryScheme!=null&&queryScheme.getMQueryResultList()!=null){
			map.put("initData", this.getInitDataOld(valueObject, queryScheme));
		}
		return map;
	}

	
	protected Map getInitData(IBfpValueObject valueObject,MQueryScheme queryScheme) throws BfpException{
		Map vo = new LinkedHashMap();
		vo.put("oid", valueObject.getOid());
		vo.put("oprStatus", String.valueOf(valueObject.getOprStatus()));
		List list = new ArrayList();
		boolean b = false;
		Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("status")){
				b =true;
				break;
			}
		}
		if(!b){
			if(queryScheme.getMClass().getMPropertyList()==null){
				queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
			}
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
		}
		it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult result = (MQueryResult) it.next();
			//set the initData for property if display.
			if (result.isDisplay()) {
				String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
				
				if(propertycode.contains(".")){
					String pn = propertycode.split("\\.")[0];
					MProperty mproperty = null;
					Iterator it1 =  queryScheme.getMClass().getMPropertyList().iterator();
					while(it1.hasNext()){
						MProperty mp = (MProperty)it1.next();
						if(mp.getCode().equals(pn)&&mp.getMRelation()!=null&&
								(mp
								.getMRelation().getMAssociationKindCon() == 2||
								mp
								.getMRelation().getMMultiplicityTypeCon() == 2)
								){
							mproperty = mp;
							break;
						}
					}
					if(mproperty!=null){
						try {
							propertycode=pn;
							result = (MQueryResult)result.clone();
							result.setPropertyPath(mproperty.getCode());
							result.setMProperty(mproperty);
						} catch (CloneNotSupportedException e) {
							throw new BfpException(e.getMessage());
						}
					}
				}
				list.add(result);
				String propertyPath=result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
				HashMap rs =  this.getValue(result.getMProperty(), valueObject, propertyPath, null);
				vo.put(propertyPath, rs.get("value"));
				rs.remove("value");
				result.setAddInfo(rs);
			}
		}
		CollectionUtils.sort(list, "seqNum");
		for (int i = 0; i < list.size(); i++) {
			MQueryResult result = (MQueryResult) list.get(i);
			result.setAddInfo("index", i);
		}
		Jacksons jackson = Jacksons.instanceNormal();
		jackson.include(MQueryResult.class, new String[] {
		"propertyPath", "mproperty", "label", "addInfo" });
		jackson.include(MProperty.class, new String[] { "code", "name", "nullity", "mdataType", "format","mrelation"});
		jackson.include(MDataType.class, new String[] {"code", "mprimitiveTypeCon",
		"menumerationType" });
		jackson.include(MRelation.class, new String[] {"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"});
		jackson.include(MEnumerationType.class, new String[] {
		"menumerationLiteralList" });
		jackson.include(MEnumerationLiteral.class, new String[] { "id", "name" });
		jackson.include(MClass.class, new String[] { "code", "name" });
		list = (List)jackson.Obj2Obj(list,List.class);
		vo.put("initData", list);
		return vo;
	}
	
    protected List getInitDataOld(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException{
    	List list = new ArrayList();
    	boolean b = false;
    	Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("status")){
				b =true;
				break;
			}
		}
		if(!b){
			if(queryScheme.getMClass().getMPropertyList()==null){
				queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
			}
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
		}
    	it = queryScheme.getMQueryResultList().iterator();
    	while (it.hasNext()) {
    		MQueryResult result = (MQueryResult) it.next();
    		//set the initData for property if display.
    		if (result.isDisplay()) {
    			String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():(result.getMProperty()!=null?result.getMProperty().getCode():"");
    			
    			if(propertycode.contains(".")){
    				String pn = propertycode.split("\\.")[0];
    				MProperty mproperty = null;
    				Iterator it1 =  queryScheme.getMClass().getMPropertyList().iterator();
    				while(it1.hasNext()){
    					MProperty mp = (MProperty)it1.next();
    					if(mp.getCode().equals(pn)&&mp.getMRelation()!=null&&
    							(mp
								.getMRelation().getMAssociationKindCon() == 2||
								mp
								.getMRelation().getMMultiplicityTypeCon() == 2)
    							){
    						mproperty = mp;
    						break;
    					}
    				}
    				if(mproperty!=null){
    					try {
    						propertycode=pn;
    						result = (MQueryResult)result.clone();
    						result.setPropertyPath(mproperty.getCode());
    						result.setMProperty(mproperty);
    					} catch (CloneNotSupportedException e) {
    						throw new BfpException(e.getMessage());
    					}
    				}
    			}
    			list.add(result);
    			HashMap rs =  this.getValue(result.getMProperty(), valueObject, result.getPropertyPath(), null);
    			result.setAddInfo(rs);
    		}
    	}
    	CollectionUtils.sort(list, "seqNum");
    	for (int i = 0; i < list.size(); i++) {
    		MQueryResult result = (MQueryResult) list.get(i);
    		result.setAddInfo("index", i);
    	}
    	Jacksons jackson = Jacksons.instanceNormal();
    	jackson.include(MQueryResult.class, new String[] {
    	"propertyPath", "mproperty", "label", "addInfo" });
    	jackson.include(MProperty.class, new String[] { "code", "name", "nullity", "mdataType", "format","mrelation"});
    	jackson.include(MDataType.class, new String[] {"code", "mprimitiveTypeCon",
    	"menumerationType" });
    	jackson.include(MRelation.class, new String[] {"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"});
    	jackson.include(MEnumerationType.class, new String[] {
    	"menumerationLiteralList" });
    	jackson.include(MEnumerationLiteral.class, new String[] { "id", "name" });
    	jackson.include(MClass.class, new String[] { "code", "name" });
    	return jackson.json2List(jackson.obj2Json(list));
    }

	@SuppressWarnings("unchecked")
	protected void setInitData(IBfpValueObject valueObject,MQueryScheme queryScheme,Map initData) throws BfpException{
		List list = new ArrayList();
    	boolean hasParent = false;
    	boolean hasStatus= false;
    	if(queryScheme.getMClass().getMPropertyList()==null){
    		queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
    	}
    	Iterator it = queryScheme.getMQueryResultList().iterator();
		while (it.hasNext()) {
			MQueryResult qeryResult = (MQueryResult) it.next();
			if(qeryResult.getMProperty().getCode().equals("parent")){
				hasParent =true;
			}
			if(qeryResult.getMProperty().getCode().equals("status")){
				hasStatus =true;
			}
		}
		if(!hasStatus){
			MProperty p = MetadataUtils.getProperty(queryScheme.getMClass(),"status");
			String pjson = this.getMetaDataJson(p);
			String rs1 = new StringBuilder().append("{mproperty:").append(pjson).append(",propertyPath:'status',display:true,seqNum:200}").toString() ;
			queryScheme.getMQueryResultList().add(Jacksons.toObj(rs1, MQueryResult.class));
		}
		if(!hasParent){
			String parentMClassCode=this.getParentMClassCode(queryScheme.getMClass().getCode());
			if(parentMClassCode!=null){
				String rs1 = new StringBuilder().append("{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'").append(parentMClassCode).append("'},mproperty:{code:'oid'}}},propertyPath:'parent',display:true,seqNum:210}").toString() ;
				queryScheme.getMQueryResultList().add(Jacksons.toObj(rs1, MQueryResult.class));
			}
		}
    	it = queryScheme.getMQueryResultList().iterator();
    	while (it.hasNext()) {
    		MQueryResult result = (MQueryResult) it.next();
    		if (initData != null && initData.containsKey(result.getMProperty().getCode())) {
    			this.setValue(result.getMProperty(), valueObject, initData.get(result.getMProperty().getCode()));
    		}
    	}
	}
}
