package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class WSBaseDomain extends BfpDomain {

	/**
	 * 根据方案与条件制作查询条件
	 * @param queryScheme 方案
	 * @param conds 条件
	 * @return 查询条件
	 * @throws BfpException Exception
	 */
	protected List getQueryParams(MQueryScheme queryScheme, Map conds) throws BfpException{
		// Keyword and orIndex are read before the null check on conds, so a null conds yields an
		// empty list rather than a NullPointerException.
		String keyword = conds != null ? (String)conds.get("keyword") : null;

		Map or_group = conds != null ? (Map)conds.get("orIndex") : null;
		// A keyword needs an OR group to collect the string conditions it is merged into; the
		// group is stored back into conds so a caller-supplied group and the new one are treated
		// alike.
		if (StringUtils.isNotEmpty(keyword) && or_group == null) {
			or_group = new HashMap();
			conds.put("orIndex", or_group);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		if(queryScheme!=null && conds!=null){
			// mapping links a suffixed condition key back to its real property code; kv maps each
			// key to its operator type. Both keep insertion order so the output follows the
			// scheme's order.
			Map mapping = new LinkedHashMap();
			Map kv = new LinkedHashMap();
			// oid is always queryable with operator 1, even if the scheme has no oid condition.
			kv.put("oid", (short) 1);
			if(queryScheme.getMQueryConditionList()!=null){
				Iterator it= queryScheme.getMQueryConditionList().iterator();
				while(it.hasNext()){
					MQueryCondition condition = (MQueryCondition)it.next();
					String propertycode = condition.getPropertyPath()!=null?condition.getPropertyPath():
						condition.getMProperty()!=null?condition.getMProperty().getCode():"";
					// When two conditions share one property code (for example a range with two
					// operators), this one is keyed as "<code>_<operator key>" so that both can
					// live in kv. The first other condition with the same code is enough to
					// trigger the suffix.
					String key = MOperatorTypeCon.getKey(condition.getOperatorType());
					if(key!=null){
						Iterator it1= queryScheme.getMQueryConditionList().iterator();
						while(it1.hasNext()){
							MQueryCondition condition1 = (MQueryCondition)it1.next();
							if(condition1!=condition){
								String propertycode1 = condition1.getPropertyPath()!=null?condition1.getPropertyPath():
									condition1.getMProperty()!=null?condition1.getMProperty().getCode():"";
								if(propertycode1.equals(propertycode)){
									mapping.put(propertycode+"_"+key, propertycode);
									propertycode = propertycode+"_"+key;
									break;
								}
							}
						}
					}

					//merge keyword condition
					if (StringUtils.isNotEmpty(keyword)
							&& condition.getMProperty() != null
							&& condition.getMProperty() != null
							&& condition.getMProperty().getMDataType() != null
							&& condition.getMProperty().getMDataType().getMPrimitiveTypeCon() == 2
							&& condition.getOperatorType() == 8) {
						String propertyPath = condition.getPropertyPath();
						conds.put(propertyPath, keyword);
						or_group.put(propertyPath, 1);
					}
					// A later condition with the same resulting key overwrites the operator of an
					// earlier one.
					kv.put(propertycode, condition.getOperatorType());
				}
			}
			// Result columns also become filterable with operator 1, unless a condition already
			// covers that code; suffixed keys are compared by the part before the first
			// underscore.
			if(queryScheme.getMQueryResultList()!=null){
				Iterator it= queryScheme.getMQueryResultList().iterator();
				while(it.hasNext()){
					MQueryResult result = (MQueryResult)it.next();
					String propertycode = result.getPropertyPath()!=null?result.getPropertyPath():
						result.getMProperty()!=null?result.getMProperty().getCode():"";
					boolean has = false;
					Iterator it1= kv.keySet().iterator();
					while(it1.hasNext()){
						String k = (String)it1.next();
						if(k.contains("_")){
							k = k.substring(0,k.indexOf("_"));
						}
						if(k.equals(propertycode)){
							has = true;
							break;
						}
					}
					if(!has)
						kv.put(propertycode, (short) 1);
				}
			}
			// orIndex is removed before the loop so the group map itself is never emitted as a
			// condition; the local or_group reference is still used below.
			conds.remove("orIndex");
			Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				String k = entry.getKey();
				// Keys that use "$$" as a path separator are turned into dotted paths before
				// lookup.
				if(k.contains("$$")){
					k = StringUtils.replaceAll(k, ".", "\\$\\$");
				}
				// p is the first segment of a dotted path, used when only the root property is
				// known to the scheme.
				String p = k.contains(".")?k.substring(0,k.indexOf(".")):null;
				// Only keys known to the scheme, their root segment, or "parent" produce a
				// condition; every other entry in conds is ignored.
				if(kv.containsKey(k)){
					//存在该条件
					String key = (String)mapping.get(k);//如存在映射，则取映射的属性编码，反之key为k
					key = key==null?k:key;
					String value = entry.getValue();
					// kv values are stored as Short boxes, so this unboxing depends on every value
					// put into kv being a short.
					short oper = (Short)kv.get(k);
					sb.append("{property:'").append(jsonText(key)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					if(or_group!=null && or_group.size()>0 && or_group.get(k)!=null) {
						// OR group numbers are offset by 99, so group 1 becomes orIndex 100.
						int index = Integer.valueOf(or_group.get(k).toString())+99;
						sb.append(",orIndex:").append(index);
						}
					sb.append("},");
				}else if(p!=null && kv.containsKey(p)){
					String key = (String)mapping.get(p);//如存在映射，则取映射的属性编码，反之key为p
					key = key==null?p:key;
					String value = entry.getValue();
					short oper = (Short)kv.get(p);
					// The full dotted path is sent as propertyPath while property stays the root
					// code or its mapped code.
					sb.append("{property:'").append(jsonText(key)).append("',propertyPath:'").append(jsonText(k)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					if(or_group != null && or_group.size()>0 && or_group.get(k) != null) {
						int index = Integer.valueOf(or_group.get(k).toString())+99;
						sb.append(",orIndex:").append(index);
						}
					sb.append("},");
				}else if("parent".equals(k)){
					String key = k+".oid";
					String value = entry.getValue();
					short oper = 1;
					sb.append("{property:'").append(jsonText(key)).append("',value:'").append(value==null?"":jsonText(value)).append("',operatorType:").append(oper);
					if (or_group != null && or_group.size() > 0 && or_group.get( k ) != null) {
						int index = Integer.valueOf( or_group.get( k ).toString() ) + 99;
						sb.append(",orIndex:").append( index );
						}
					sb.append("},");
				}
			}
		}
		// Each entry ends with a comma, so the last one is trimmed before closing the array. With
		// no entries the text is "[]" and an empty list is returned.
		if(sb.toString().endsWith(",")){
			sb.deleteCharAt(sb.length() - 1 );
		}
		sb.append("]");
		// The text uses unquoted keys and single-quoted values, so it depends on the Jacksons
		// reader accepting that relaxed form.
		List list = Jacksons.instanceNormal().json2List(sb.toString());
		return list;
	}

	/**
	 * 将文本转为JSON字符串内容（转义引号、反斜杠与控制字符）
	 * @param s 文本
	 * @return 转义后的文本
	 */
	private static String jsonText(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				out.append("\\\\");
			} else if (c == '\'' || c == '"' || c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 获取交易单的查询方案信息
	 * @param mailOid 消息OID
	 * @throws BfpException 异常
	 * @return 查询方案信息
	 */
	public Map findValueObjectPageInfo(String mailOid) throws BfpException {
		String hql = "select metaClass.code,srcOid from WfBizMailVO where oid=?";
		List rs = getBfpDao().findByHQL(hql, new Object[] { mailOid });
		if (rs != null && rs.size() > 0) {
			Object[] row = (Object[]) rs.get(0);
			if (row != null && row.length == 2)
				return findValueObjectPageInfo((String) row[0], (String) row[1], true);
		}
		return null;
	}

	/**
	 * 显示消息对应的业务信息
	 * @param mailOid 消息OID
	 * @throws BfpException 异常
	 * @return 业务信息
	 */
	public Map showInformation(String mailOid) throws BfpException {
		String hql = "select metaClass.code,srcOid,subject from WfBizMailVO where oid=?";
		try {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(mailOid);
			param.setParamType(String.class);
			paramList.add(param);
			InvokeCtrlService("setMessageReadStatus",paramList);
		}catch(Exception e) {
			e.printStackTrace();
		}

		List rs = getBfpDao().findByHQL(hql, new Object[] { mailOid });
		if (rs != null && rs.size() > 0) {
			Object[] row = (Object[]) rs.get(0);
			// subject is optional, so two columns are enough to go on.
			if (row != null && row.length >= 2){
				String subject = null;
				if(row.length > 2)
					subject = (String) row[2];
				String sureCopyToMail=SystemParametersUtil.getInstance().getValue("sureCopyToMail");
				// Copy messages (subject prefix "抄送-") are removed once shown when the
				// sureCopyToMail parameter is exactly "false". The business data is still returned
				// afterwards.
				if (subject != null && subject.startsWith("抄送-") && "false".equals(sureCopyToMail)) {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(mailOid, String.class));
					InvokeCtrlService("bizMailRemove", paramList);
				}
				return showInformation((String) row[0], (String) row[1]);
				}
		}
		return null;
	}

	/**
	 * 根据查询方案，定义一个新的查询方案，返回第一行数据。
	 * @param queryScheme 查询方案
	 * @param oid 对象OID
	 * @throws BfpException 异常
	 * @return VO
	 */
	protected IBfpValueObject findValueObjectByQueryScheme(MQueryScheme queryScheme, String oid) throws BfpException {
		if(queryScheme==null){
			return null;
		}
		//先以VO为主
		IBfpValueObject valueObject = findByPrimaryKey(queryScheme.getMClass().getCode()+"VO", oid);
		//查询方案不可编辑且对象存在时直接返回VO（个别类除外）
		Boolean edit = (Boolean)queryScheme.getAddInfo("edit");
		// A missing "edit" flag counts as editable and falls through to the query.
		if(edit!=null && !(edit==true) && valueObject!=null && !"ImageProgressEeport".equals(queryScheme.getMClass().getCode()) && !"ProblemFeedback".equals(queryScheme.getMClass().getCode())) {
			return valueObject;
		}else {
			if(queryScheme==null){
				return null;
			}
			// The scheme is cloned before the permission and flag changes so the shared scheme is
			// not altered.
			queryScheme = (MQueryScheme)getClone(queryScheme);
			// Page 1 with size 1: only the first matching row is needed.
			MQueryData queryData = getMQueryData(1, 1, queryScheme, null);
			setProjectPermission(queryScheme,false);
			setCommonPermission(queryScheme,false);
			setUserPermission(queryScheme,false);
			setContractPermission(queryScheme,false);
			queryScheme.setAddInfo("QueryHelperCRMAspect", "false");
			if(queryData.getMQueryDataParams()!=null){
				// Existing parameters are cleared so that oid equality is the only filter.
				queryData.getMQueryDataParams().clear();
			}
			MQueryCondition condition = new MQueryCondition();
			condition.setPropertyPath("oid");
			MQueryDataParam dataParam = new MQueryDataParam();
			dataParam.setMQueryCondition(condition);
			dataParam.setOperator((short) 1);
			dataParam.setValue(oid);
			queryData.getMQueryDataParams().add(dataParam);

			QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
			queryDomain.setLoginNo(this.getLoginNo());
			// noDistinct is set only for this query and reset afterwards, because the flag lives
			// on the scheme object.
			queryScheme.setValue("noDistinct", "true");
			List rs = queryDomain.findByCond(queryData,false);
			queryScheme.setValue("noDistinct", null);
			Map map = new LinkedHashMap();
			if(rs!=null && rs.size()>0){
				valueObject = (IBfpValueObject)rs.get(0);
			}
			return valueObject;
		}
	}

	/**
	 * 根据类定义与oid获取VO，如果没有VO，则临时定义一个对象
	 * @param mClass 类的定义
	 * @param oid 对象OID
	 * @throws BfpException Exception
	 * @return VO
	 */
	protected IBfpValueObject findValueObjectByOid(MClass mClass, String oid) throws BfpException {
		//先以VO为主
		IBfpValueObject valueObject = findByPrimaryKey(mClass.getCode()+"VO", oid);
		if(valueObject!=null){
			return valueObject;
		}
		MActivity activity = getActivity();
		if(activity==null){
			return null;
		}
		//先找到查询方案
		MQueryScheme queryScheme = getMQueryScheme( mClass );
		queryScheme = (MQueryScheme)getClone(queryScheme);
		List items = getMPropertyItems( activity, mClass );

		queryScheme.getMQueryResultList().clear();
		if(items!=null && items.size()>0){
			Iterator it = items.iterator();
			while(it.hasNext()){
				MPropertyItem item = (MPropertyItem)it.next();
				if(item.getMProperty().getMRelation()!=null && item.getMProperty().getMRelation().getMProperty()!=null &&
						item.getMProperty().getMRelation().getMProperty().getMRelation()!=null){
					//二级子件不展现
					continue;
				}
				String pjson = getMetaDataJson( item.getMProperty() );
				String propertyPath = item.getPropertyPath()==null&&item.getMProperty()!=null?item.getMProperty().getCode():item.getPropertyPath();
				// Form items are ordered as row*10+col, so row 2 column 3 gives 23; table items
				// use their table sequence number instead.
				int index = item.getStartRow()*10 + item.getStartCol();
				if((Object)item  instanceof MSubPropertyItem){
					index = ((MSubPropertyItem)(Object)item).getTableSeqNo();
				}
				// propertyPath is inserted unescaped into single quotes, so it must not contain a
				// quote.
				String json = "{mproperty:"+pjson+",propertyPath:'"+propertyPath+"',display:true,seqNum:"+index+"}";
				queryScheme.getMQueryResultList().add((MQueryResult)Jacksons.instanceNormal().json2Obj(json, MQueryResult.class));
			}
		}

		//以下重新获取此VO
		MQueryData queryData = getMQueryData(1, 1, queryScheme, null);
		setProjectPermission(queryScheme,false);
		setCommonPermission(queryScheme,false);
		setUserPermission(queryScheme,false);
		setContractPermission(queryScheme,false);
		queryScheme.setAddInfo("QueryHelperCRMAspect", "false");
		if(queryData.getMQueryDataParams()!=null){
			queryData.getMQueryDataParams().clear();
		}
		MQueryCondition condition = new MQueryCondition();
		condition.setPropertyPath("oid");
		MQueryDataParam dataParam = new MQueryDataParam();
		dataParam.setMQueryCondition(condition);
		dataParam.setOperator((short) 1);
		dataParam.setValue(oid);
		queryData.getMQueryDataParams().add(dataParam);

		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(this.getLoginNo());
		queryScheme.setValue("noDistinct", "true");
		List rs = queryDomain.findByCond(queryData,false);
		queryScheme.setValue("noDistinct", null);
		if(rs!=null && rs.size()>0){
			valueObject = (IBfpValueObject)rs.get(0);
		}
		return valueObject;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List getDetailMClassInfo(IBfpValueObject vo) throws BfpException{
		if(vo instanceof IHdVO){
			IHdVO hdVO = (IHdVO)vo;
			List lines = new ArrayList();
			MClass mClass = hdVO.getMClass();
			// A class without a property list is reloaded in full before its relations are walked.
			if(mClass.getMPropertyList()==null){
				mClass=getMClass(mClass.getCode());
			}
			Map detailMapping =getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO", 1);
			if(detailMapping!=null && detailMapping.size()>0){
				Iterator<MProperty> it = mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property = it.next();
					// Association kind 2 is treated as aggregation; attachment subclasses are
					// handled separately below.
					if(property.getMRelation()!=null && property.getMRelation().getMAssociationKindCon() == 2
							&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						//聚合，并且不是附件，自然就是一对多
						MClass detailMClass = property.getMRelation().getMClass();
						// Relations without a mapped detail VO are skipped.
						if(!detailMapping.containsKey(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO")){
							continue;
						}
						Map info = new LinkedHashMap();
						info.put("property", property.getCode());
						info.put("mClassCode", detailMClass.getCode());
						info.put("mClassName", detailMClass.getName());
						Map conds = new HashMap();
						conds.put("parent", vo.getOid());
						try{
							int total = this.findDataListCountsByCond(detailMClass.getCode(),conds);
							info.put("totalCount", total);
							info.put("parent", vo.getOid());
						}catch(Exception ex){
							ex.printStackTrace();
						}
						lines.add(info);
					}
				}
			}
			Map attachmentMapping = getBfpDao().getAttachmentMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
			if(attachmentMapping!=null && attachmentMapping.containsKey("org.evlaren.core.vo.AttachmentVO")){
				Map info = new LinkedHashMap();
				info.put("property", "attachments");
				info.put("mClassCode", "Attachment");
				info.put("mClassName", "附件");
				Map conds = new HashMap();
				conds.put("parent", vo.getOid());
				int total = this.findDataListCountsByCond("Attachment",conds);
				info.put("totalCount", total);
				info.put("parent", vo.getOid());
				lines.add(info);
			}
			return lines;
		}
		return null;
	}

	/**
	 * 加载主表vo的附件与一对多明细，并返回明细数据
	 * @param hdVO 主表vo
	 * @return 明细vo
	 * @throws BfpException Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map getDetailList(IHdVO hdVO) throws BfpException {
		Map lines = new LinkedHashMap();
		MClass mClass = hdVO.getMClass();
		if(mClass.getMPropertyList()==null){
			mClass=getMClass(mClass.getCode());
		}
		if("true".equals(hdVO.getAddInfo("_NoDetail"))){
			return lines;
		}
		Map detailMapping =getBfpDao().getDetailMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO", 1);
		//查询附件信息
		Map attachmentMapping = getBfpDao().getAttachmentMapping(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
		if(attachmentMapping!=null && attachmentMapping.containsKey("org.evlaren.core.vo.AttachmentVO")){
			// Loads all attachments in one page and links each back to the header.
			Map map = getAttachmentByVoucherOid(hdVO.getOid(), null, 1, Integer.MAX_VALUE);
			List attachments = (List)map.get("dataList");
			if(attachments!=null){
				Iterator<AttachmentVO> it = attachments.iterator();
				while(it.hasNext()){
					AttachmentVO atta = it.next();
					atta.setVoucher(hdVO);
					hdVO.addLine("attachments", atta);
				}
			}
		}
		if(detailMapping!=null && detailMapping.size()>0){
			Iterator<MProperty> it = mClass.getMPropertyList().iterator();
			while(it.hasNext()){
				MProperty property = it.next();
				if(property.getMRelation()!=null && property.getMRelation().getMAssociationKindCon() == 2
						&& !"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
					//聚合，并且不是附件，自然就是一对多
					MClass detailMClass = property.getMRelation().getMClass();
					if(!detailMapping.containsKey(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO")){
						continue;
					}
					MQueryScheme queryScheme = getMQueryScheme(property.getMRelation().getMClass());
					Map conds = new LinkedHashMap();
					conds.put("parent", hdVO.getOid());

					//No queryScheme found, skip...
					if (queryScheme == null)
						continue;

					if(queryScheme.getMQueryConditionList()==null){
						queryScheme.setMQueryConditionList(new ArrayList());
					}
					boolean hasParent = false;
					Iterator it4 = queryScheme.getMQueryConditionList().iterator();
					while(it4.hasNext()){
						MQueryCondition cond = (MQueryCondition)it4.next();
						String pp = cond.getPropertyPath();
						pp = StringUtils.isEmpty(pp) && cond.getMProperty() != null ? cond.getMProperty().getCode() : pp;
						if("parent".equals(pp)){
							hasParent = true;
						}
						// Company conditions are removed so details are not filtered by company.
						if ("company".equals(pp)) {
							it4.remove();
						}
					}
					// A parent condition is added when missing so getQueryParams emits the parent
					// filter from conds.
					if(!hasParent){
						String cond = "{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'"+property.getMRelation().getMClass().getCode()+"'},mproperty:{code:'oid'}}},propertyPath:'parent',operatorType:1}";
						MQueryCondition condition = (MQueryCondition)Jacksons.instanceNormal().json2Obj(cond, MQueryCondition.class) ;
						queryScheme.getMQueryConditionList().add(condition);
					}
					List conditions = getQueryParams(queryScheme,conds);
					// Index columns and ordering are added to a clone, so details come back sorted
					// by index.
					queryScheme= (MQueryScheme)this.getClone(queryScheme);
					if(queryScheme.getMQueryResultList()==null){
						queryScheme.setMQueryResultList(new ArrayList());
					}
					if(!CollectionUtils.contains(queryScheme.getMQueryResultList(), "'index'.equals(mProperty.code)")){
						MQueryResult r = new MQueryResult();
						MProperty p = new MProperty();
						p.setCode("index");
						r.setMProperty(p);
						r.setDisplay(true);
						r.setPropertyPath("index");
						queryScheme.getMQueryResultList().add(r);
					}
					if(queryScheme.getMOrderByList()==null){
						queryScheme.setMOrderByList(new ArrayList());
					}
					if(!CollectionUtils.contains(queryScheme.getMOrderByList(), "'index'.equals(mProperty.code)")){
						MQueryOrderBy o1 = new MQueryOrderBy();
						MProperty p = new MProperty();
						p.setCode("index");
						o1.setMProperty(p);
						o1.setPropertyPath("index");
						queryScheme.getMOrderByList().add(o1);
					}
					// Page size Integer.MAX_VALUE loads every detail row.
					MQueryData queryData = getMQueryData(1, Integer.MAX_VALUE, queryScheme, conditions);
					setProjectPermission(queryScheme,false);
					setCommonPermission(queryScheme,false);
					setUserPermission(queryScheme,false);
					setContractPermission(queryScheme,false);
					setCustomParams( queryData, conds );
					QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
					queryDomain.setLoginNo(this.getLoginNo());
					List details = queryDomain.findByCond( queryData );
					if(details!=null){
						// Existing lines are cleared only when the query returns a list, so a null
						// result keeps the old lines.
						if(hdVO.getLine(property.getCode())!=null){
							//清空原有明细，以查询结果重新赋值
							hdVO.getLine(property.getCode()).clear();
						}

						Iterator it1 = details.iterator();
						while(it1.hasNext()){
							IDetailValueObject detail = (IDetailValueObject)it1.next();
							hdVO.addLine(property.getCode(), detail);
							List detailVOs = (List)lines.get(property.getCode());
							if(detailVOs==null){
								detailVOs = new ArrayList();
								lines.put(property.getCode(), detailVOs);
							}
							Map detailVO = getInitData(detail, queryScheme);
							detailVOs.add(detailVO);
						}
					}
				}
			}
			return lines;
		}
		return lines;
	}
}
