package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Maps between value objects and plain maps keyed by property path, for web-service clients; the
 * "$$" separator stands in for "." in keys on the way out.
 */
public class WSBaseDomain extends BfpDomain {
	/**
	 * Builds the form payload for one object: its "oid" and "oprStatus", one key per property item
	 * ("." in paths replaced by "$$"), and an "addInfo" holding the sorted item metadata, detail
	 * lines and class code. A null valueObject yields an empty map.
	 */
	protected Map getInitData(IBfpValueObject valueObject,MActivity activity) throws BfpException{ 
		Map vo=new java.util.LinkedHashMap();
		if(valueObject==null) return vo;
		if("HolidayAppManage".equals(valueObject.getMClassCode())){
			RIMHrDomain hrDomain=(RIMHrDomain) getDomain("rimHr");
			hrDomain.dealHolidayAppManageSetting(valueObject);
		}
		if("ProjectPlanExecuteFeedBack".equals(valueObject.getMClassCode())){
			List paramList=new java.util.ArrayList();
			paramList.add(new ServiceParam(getProperty("classCode",valueObject),java.lang.String.class));
			paramList.add(new ServiceParam(getProperty("classOid",valueObject),java.lang.String.class));
			BfpValueObject planValueObject=(BfpValueObject)this.InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
			setProperty(valueObject,"plan",planValueObject);
			String  sql="select top 1 FwriteDelayReason writeDelayReason from TPLANMANAGESYSTEMSET where fCompanyOid='"
					+String.valueOf(valueObject.getCompany().getOid()).replace("'", "''")+"'";
			java.util.List rs =this.getBfpDao().findBySQL(sql,true);
			// "delayClassfiy" is set true whether or not a setting row exists; the lookup below
			// only decides whether "reasons" is added.
			valueObject.setAddInfo("delayClassfiy",true);
			if(rs!=null&&rs.size()>0){
				Map setting=(Map)rs.get(0);
				// The setting value is compared as text, so a numeric 1 or the string "1" both
				// match.
				if("1".equals(""+setting.get("writeDelayReason"))){
					valueObject.setAddInfo("delayClassfiy",true);
					rs=this.getBfpDao().findBySQL("select foid oid,fname name from TDelayReason where fstatus=3",true);
					valueObject.setAddInfo("reasons",rs);
				}
			}
		}
		vo.put("oid",valueObject.getOid());
		vo.put("oprStatus",String.valueOf(valueObject.getOprStatus()));
		java.util.List list = new ArrayList();
		
		boolean b=false;
		for (Iterator<MPropertyItem> it = getMPropertyItems(activity,valueObject.getMClass()).iterator(); it.hasNext();) {
			 MPropertyItem item = (MPropertyItem) it.next();
			 try {
				// Items are cloned so that setAddInfo and setPropertyPath below change a copy, not
				// the item list returned by getMPropertyItems. If cloning fails, the shared item
				// is modified in place.
				item=(MPropertyItem)item.clone();
			} catch (CloneNotSupportedException e) {}
			String propertyPath=item.getPropertyPath()!=null?item.getPropertyPath():(item.getMProperty()!=null?
					item.getMProperty().getCode():"");
			HashMap rs = getValue(item.getMProperty(),valueObject,propertyPath,item.getMQueryScheme());
			// Layout order: a field at row 2, column 3 gets index 23. This assumes fewer than 10
			// columns per row; a column of 10 or more would sort into the next row. Table
			// sub-items use their table sequence number instead.
			int index=item.getStartRow()*10+item.getStartCol();
			if((Object)item instanceof MSubPropertyItem)
				index=((MSubPropertyItem)(Object)item).getTableSeqNo();
			rs.put("index", index);
			vo.put(propertyPath.replace(".", "$$"), rs.get("value"));
			
			if(item.getMProperty()!=null && item.getMProperty().getMRelation()!=null
					&& item.getMProperty().getMRelation().getMClass()!=null){
				// Relation values are assumed to be strings (the related oid); any other type
				// would fail this cast.
				String value=(String) rs.get("value");
				if (!StringUtils.isEmpty(value)) {
					Map classMap = new HashMap();
					String relation=SystemParametersUtil.getInstance().getValue("appReviewRelation");
					String code=item.getMProperty().getMRelation().getMClass().getCode();
					// A class is marked reviewable when its code appears anywhere in the
					// "appReviewRelation" parameter text. This is a substring test, so a code
					// contained in a longer code also matches.
					classMap.put("review", relation.contains(code));
					classMap.put("oid", value);
					classMap.put("classCode", code);
					classMap.put("className", item.getMProperty().getMRelation().getMClass().getName());
					rs.put("bean", classMap);
				}
			}
			// Sub-items of width 2 or less are sent with a "hidden" flag rather than dropped.
			if((Object)item instanceof MSubPropertyItem)
				if(((MSubPropertyItem)(Object)item).getWidth()<=2)
					rs.put("hidden", true);
			item.setAddInfo(rs);
			item.setPropertyPath(propertyPath.replace(".", "$$"));
			list.add(item);
		}
		Map addInfo=new HashMap();
		vo.put("addInfo", addInfo);
		List lines=getDetailMClassInfo(valueObject);
		if(lines!=null && lines.size()>0) addInfo.put("lines",lines);
		// Sorting must run before serialization, because the "addInfo.index" key is read from the
		// item objects.
		CollectionUtils.sort(list, "addInfo.index");
		// The include lists limit serialization to these fields. Any property a client reads must
		// be added here, or it will be missing from "initData".
		Jacksons jackson=Jacksons.instanceNormal()
			.include(MPropertyItem.class, new String[]{"propertyPath", "mproperty", "label","addInfo",
					 "muicomponentTypeCon", "mqueryScheme", "menumerationType"})
			.include(MQueryScheme.class, new String[]{"code", "name"})
			.include(MProperty.class, new String[]{"code", "name","nullity", "mdataType", "format", "mrelation"})
            .include(MDataType.class, new String[]{"code", "mprimitiveTypeCon","menumerationType"})
            .include(MRelation.class, new String[]{"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"})
            .include(MEnumerationType.class, new String[]{"menumerationLiteralList"})
            .include(MEnumerationLiteral.class, new String[]{"id","name"})
            .include(MClass.class, new String[]{"code", "name"});
		list=(java.util.List)jackson.Obj2Obj(list,java.util.List.class);
		addInfo.put("initData",list);
		addInfo.put("mClassCode",valueObject.getMClassCode());
		if(valueObject!=null && valueObject.getMClass()!=null)
			addInfo.put("mClassName",valueObject.getMClass().getName());
		return vo;
	}
	/**
	 * Writes a client map back into a value object. Top-level keys are property codes. Keys under
	 * a master-detail relation hold collections of line maps, each applied recursively.
	 */
	protected void setInitData(IBfpValueObject valueObject,MActivity activity,Map initData) throws BfpException{
		boolean hasParent=false;
		boolean hasStatus=false;
		if(activity.getMClass().getMPropertyList()==null){
			activity.setMClass(this.getMClass(activity.getMClass().getCode()));
		}
		if(valueObject.getMClass()==null){
			valueObject.setMClass(this.getMClass(valueObject.getMClassCode()));
		}
		
		java.util.List items=getMPropertyItems(activity,valueObject.getMClass());
		for (Iterator it = items.iterator(); it.hasNext();) {
			MPropertyItem item = (MPropertyItem) it.next();
			if(item.getMProperty()==null) continue;
			MProperty tmp=MetadataUtils.getProperty(valueObject.getMClass(), item.getMProperty().getCode());
			if(tmp!=null)item.setMProperty(tmp);
			// Only this check runs first; writing the values happens in the second loop, after the
			// implicit "status" and "parent" items have been added.
			if(item.getMProperty().getCode().equals("parent")) hasParent=true;
			if(item.getMProperty().getCode().equals("status")) hasStatus=true;
		}
		if(!hasStatus){
			MProperty p=MetadataUtils.getProperty(activity.getMClass(), "status");
			String pjson=this.getMetaDataJson(p);
			// A "status" item is always appended when the activity does not show one, so a status
			// sent by the client is still applied.
			String statusItemJson="{mproperty:"+pjson+",propertyPath:'status'}";
			items.add(Jacksons.toObj(statusItemJson, MPropertyItem.class));
		}
		if(!hasParent){
			String parentMClassCode=getParentMClassCode(valueObject.getMClass().getCode());
			if(parentMClassCode!=null){
				String parentItemJson="{mproperty:"+
					"{code:'parent',name:'parent',mrelation:"+
					"{mclass:{code:'"+parentMClassCode+"'},mproperty:{code:'oid'}}},"+"propertyPath:'parent'}";
				items.add(Jacksons.toObj(parentItemJson, MPropertyItem.class));
			}
		}
		for (Iterator it = items.iterator(); it.hasNext();) {
			 MPropertyItem item = (MPropertyItem) it.next();
			 if(item.getMProperty()==null) continue;
			 String f=item.getMProperty().getCode();
			 // A key that is present but null is still applied, which clears the property. An
			 // absent key leaves the property unchanged.
			 if(initData!=null&&initData.containsKey(item.getMProperty().getCode()))
				 setValue(item.getMProperty(),valueObject,initData.get(item.getMProperty().getCode()));
		}
		if(initData!=null&&initData.get("addInfo")!=null){
			Map addInfo=(Map)initData.get("addInfo");
			Object o=addInfo.get("fileFields");
			if(o!=null)
				valueObject.setAddInfo("fileFields",o);
		}
		if(valueObject instanceof IHdVO && initData!=null){
			IHdVO hdVO=(IHdVO) valueObject;
			java.util.List lines=new java.util.ArrayList();
			MClass mClass=hdVO.getMClass();
			
			if(mClass.getMPropertyList()==null)
				mClass = this.getMClass(mClass.getCode());
			Map detailMapping=this.getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO",1);
			if(detailMapping!=null && detailMapping.size()>0)
            for (java.util.Iterator it=mClass.getMPropertyList().iterator();it.hasNext();) {
            	MProperty property=(MProperty)it.next();
            	if(property.getMRelation()!=null
            			&& property.getMRelation().getMAssociationKindCon()==2){
            		java.util.Collection ls=(java.util.Collection)initData.get(property.getCode());
            		if(ls!=null && !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
            			MClass detailMClass=property.getMRelation().getMClass();
        				String mClassCode=detailMClass.getCode();
        				// This changes the domain's current activity to the detail class as a side
        				// effect, and it is not restored afterwards.
        				this.setActivity(mClassCode);
        				MClass mSubClass=getMClass(mClassCode);
        				if(mSubClass==null)
        					throw new BfpException(mSubClass+":数据模型不存在！");
        				MActivity lineActivity =this. getActivity();
        				java.util.Collection l=(java.util.Collection)hdVO.getLine(property.getCode());
        				if(l==null){
            				l=new java.util.LinkedHashSet();
            				hdVO.setLine(property.getCode(),l);
            			}
            			for(Iterator setIt=ls.iterator();setIt.hasNext();){
            				Map subInitData=(Map)setIt.next();
            				short opr=0;
            				// A missing oprStatus or a value of 1 creates a new line. Any other
            				// status updates the existing line with the same oid. A line map that
            				// matches no existing oid is silently ignored. A non-numeric oprStatus
            				// throws NumberFormatException.
            				if(subInitData.get("oprStatus")==null||1==
            							(opr=Short.valueOf(subInitData.get("oprStatus")+""))){
            					IBfpValueObject bfpValueObject=createNewValueObject(mSubClass);
            					// The recursion passes the parent activity, not lineActivity, so
            					// detail items are resolved against the header's activity.
            					setInitData(bfpValueObject,activity,subInitData);
            					l.add(bfpValueObject);
            					continue;
            				}
            				for(Iterator lineIt=l.iterator();lineIt.hasNext();){
            					IBfpValueObject vo=(IBfpValueObject)lineIt.next();
            					String oid=(String)subInitData.get("oid");
            					if(oid!=null&&oid.equals(vo.getOid())){
            						setInitData(vo,activity,subInitData);
                					vo.setOprStatus(opr);
                					break;
            					}
            				}
            			}
            		}
            	}
            }
		}
	}
	@Override
	public MClass getMClass(String mClassCode) throws BfpException{
		Map m=new HashMap();
		if(WebServiceContext.instance().getSession()!=null){
			m=(Map)WebServiceContext.instance().getSession().get("mClass");
			if(m==null){
				m=new HashMap();
				WebServiceContext.instance().getSession().put("mClass",m);
			}
		}
		MClass cls=(MClass)m.get(mClassCode);
		if(cls==null){
			cls=super.getMClass(mClassCode);
			m.put(mClassCode,cls);
		}
		return cls;
	}
	/**
	 * Builds one list row for a query scheme: each query result becomes a display string keyed by
	 * property path, plus attachments, detail lines, "oid" and "addInfo".
	 */
	protected Map getPageViewData(IBfpValueObject vo, MQueryScheme queryScheme) throws BfpException {
    	Map map=new LinkedHashMap();
		MClass mClass = vo == null ? null :vo.getMClass();
		// When vo is null, queryScheme must be non-null, or this line throws.
		if(mClass==null) mClass=queryScheme.getMClass();
		if(mClass.getMPropertyList()==null)
			mClass=getMClass(mClass.getCode());//该mClass经缓存
		if(vo != null) vo.setMClass(mClass);
		
		if(vo!=null)
		try {
            if(vo instanceof IHdVO) this.getDetailList((IHdVO)vo);
            // The clone is taken after the detail lines are loaded, and its addInfo is cleared.
            // This stops the nested "valueObject" copy from carrying the outer addInfo back into
            // itself.
            IBfpValueObject o=(IBfpValueObject)vo.clone();
            if(o.getAddInfo()!=null) o.getAddInfo().clear();
			vo.setAddInfo("valueObject",o);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		Map dataVO = null;
		if(vo != null){
			dataVO = new LinkedHashMap();
			if(queryScheme!=null && queryScheme.getMQueryResultList()!=null){
				// The result of the status-column check is stored on the scheme, so the scan and
				// the insertion of the status column happen once per scheme object.
				Boolean b=(Boolean)queryScheme.getAddInfo("queryResultHasStatus");
				if(b==null){
					b=false;
					for(Iterator it=queryScheme.getMQueryResultList().iterator();it.hasNext();){
						MQueryResult qeryResult=(MQueryResult)it.next();
						if(qeryResult.getMProperty().getCode().equals("status")){
							b=true;
							break;
						}
					}
					queryScheme.setAddInfo("queryResultHasStatus", b);
				}
				if(!b){
					if(queryScheme.getMClass().getMPropertyList()==null)
						queryScheme.setMClass(this.getMClass(queryScheme.getMClass().getCode()));
					MProperty p=MetadataUtils.getProperty(queryScheme.getMClass(), "status");
					String pjson=this.getMetaDataJson(p);
					//增加
					String statusResultJson="{mproperty:"+pjson+",propertyPath:'status',display:true,seqNum:200}";
					queryScheme.getMQueryResultList().add(
							(MQueryResult)Jacksons.instanceNormal().json2Obj(statusResultJson,MQueryResult.class));
					queryScheme.setAddInfo("queryResultHasStatus",true);
				}
				//将附件放在前面
				if(vo instanceof IHdVO){
					IHdVO hdVO=(IHdVO)vo;
					if(hdVO.getAttachments()!=null && hdVO.getAttachments().size()>0){
						List l=new java.util.ArrayList();
						l.addAll(hdVO.getAttachments());
						CollectionUtils.sort(l, "index");
						dataVO.put("attachments",l);
						doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
					}
					for(Iterator it=mClass.getMPropertyList().iterator();it.hasNext();){
						MProperty property=(MProperty)it.next();
						if(property.getMRelation()!=null 
								&& property.getMRelation().getMAssociationKindCon()==2
								&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
							MClass detailMClass=property.getMRelation().getMClass();
							try {
								java.util.Collection details = (java.util.Collection)hdVO.getLine(property.getCode());
								if(details!=null && details.size()>0){
									List l=new java.util.ArrayList();
									l.addAll(details);
									CollectionUtils.sort(l, "index");
									dataVO.put(property.getCode(),l);
									Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
									doJacksonFilter(detailClass,getMQueryScheme(detailMClass));
								}
							} catch (ClassNotFoundException e) {}
						}
					}
				}
				for(Iterator it=queryScheme.getMQueryResultList().iterator();it.hasNext();){
					MQueryResult result=(MQueryResult)it.next();
					boolean isDisplay = result.isDisplay();
					String propertycode=result.getPropertyPath()!=null?result.getPropertyPath()
							:(result.getMProperty()!=null?result.getMProperty().getCode():"");
					// A path such as "customer.name" is shortened to "customer" when the relation
					// is a detail, or has multiplicity 2, so the whole related value is rendered.
					// For a relation of kind 1 it is shortened only when the path ends in the
					// relation's key property, for example "customer.oid".
					if(propertycode.contains(".")){ //查询结果是关联的关系属性
						String pn=propertycode.split("\\.")[0];
						MProperty mproperty=null;
						MProperty mpr=null;
						for(Iterator it2=queryScheme.getMClass().getMPropertyList().iterator();it2.hasNext();){
	                    	MProperty mp=(MProperty)it2.next();
	                    	if(mp.getCode().equals(pn) && mp.getMRelation()!=null){
	                    		if(mp.getMRelation().getMAssociationKindCon()==2
	                    					|| mp.getMRelation().getMMultiplicityTypeCon()==2){
	                    			mproperty=mp;
	                    			break;
	                    		}
	                    	}
	                    }
						if(mproperty==null)
						for(Iterator relIt=queryScheme.getMClass().getMPropertyList().iterator();relIt.hasNext();){
	                    	MProperty mp=(MProperty)relIt.next();
	                    	if(mp.getCode().equals(pn) && mp.getMRelation()!=null
	                    			&& mp.getMRelation().getMAssociationKindCon()==1){
	                    		mpr=mp;
		                    	break;
	                    	}
	                    }
						if(mproperty!=null){
	                    	try {
	                    		propertycode=pn;
	    						// The result is cloned so the shared scheme entry keeps its
	    						// original path.
	    						result=(MQueryResult)result.clone();
								result.setPropertyPath(mproperty.getCode());
								result.setMProperty(mproperty);
							} catch (CloneNotSupportedException e) {
								throw new BfpException(e.getMessage());
							}
	                    }else if(mpr!=null && propertycode.equals(
	                    			pn+"."+mpr.getMRelation().getMProperty().getCode()))
	                    					//关系一对一，可以取主键值
	                    	propertycode=pn;
					}
					HashMap rs=getValue(result.getMProperty(),vo,result.getPropertyPath(),null);
					// A path that is still dotted is sent with "." replaced by "$$", matching
					// getInitData.
					String pcode=propertycode.contains(".")?StringUtils.replace(propertycode, ".", "$$"):propertycode;
					// A null display string is sent as an empty string.
					dataVO.put(pcode,rs.get("valueString")==null?"":rs.get("valueString"));
				}
			}
			dataVO.put("oid", vo.getOid());
			dataVO.put("addInfo", vo.getAddInfo());
		}
		// This dereferences queryScheme without a null check, even when vo was used in its place
		// above.
		if("WfBizMailQuery".equals(queryScheme.getCode())){
			if(vo!=null&&vo.getCreator()!=null){
				String sql="select fpicture as picture from TSYSCORESTAFF where toid=" +
				"(select FSTAFF from tuser where foid='"+String.valueOf(vo.getCreator().getOid()).replace("'", "''")+"')";
				List re = this.getBfpDao().findBySQL(sql, true);
				Map m=null;
				if(re!=null&&re.size()!=0)m=(Map) re.get(0);
				if(m!=null){
					vo.setAddInfo("picture", m.get("picture"));
					dataVO.put("picture", m.get("picture"));
					map.put("picture", m.get("picture"));
				}
			}
			try {
				dataVO.put("statusStr", Ognl.getValue("statusStr", vo));
				map.put("statusStr", Ognl.getValue("statusStr", vo));
			} catch (OgnlException e) {
				e.printStackTrace();
			}
		}
		map.put("valueObject",dataVO);
		return map;
    }

}
