package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.Jacksons.Event;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceConfig;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Page;

public class WSBaseDomain extends BfpDomain {

	/**
	 * 分页条件查询
	 */
	@SuppressWarnings("rawtypes")
	protected Map findValueObjectByCond(MClass mClass,int currentPage, int pageSize,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		MActivity activity=getActivity();
		if(activity==null)
			return null;
		currentPage=currentPage<=0?1:currentPage;
		pageSize=pageSize<=0?4:pageSize;
		MQueryScheme queryScheme=getMQueryScheme(mClass);
		queryScheme=(MQueryScheme)getClone(queryScheme);
		List items=getMPropertyItems(activity,mClass);
		queryScheme.getMQueryResultList().clear();
		if(items!=null && items.size()>0){
			Iterator it=items.iterator();
			while(it.hasNext()){
				MPropertyItem item=(MPropertyItem)it.next();
				String pjson=getMetaDataJson(item.getMProperty());
				String propertyPath=item.getPropertyPath()==null?item.getMProperty().getCode():item.getPropertyPath();
				int index=item.getStartRow()*10+item.getStartCol();
				if(item instanceof MSubPropertyItem){
					index=((MSubPropertyItem) item).getTableSeqNo();
				}
				String rs1="{mproperty:"+pjson+",propertyPath:'"+propertyPath+"',display:true,seqNum:"+index+"}";
				queryScheme.getMQueryResultList().add((MQueryResult)Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
			}
		}
		
		//query order by index
		String mClassCode=mClass.getCode();
		if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
			mClassCode+="VO";
		}
		String className=mClass.getPackageName()+".vo."+mClassCode;
		if(ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject") && 
				(queryScheme.getMOrderByList()==null || queryScheme.getMOrderByList().size()==0)){
			List<MQueryOrderBy> mOrderByList=queryScheme.getMOrderByList();
			if(mOrderByList==null){
				mOrderByList=new ArrayList<MQueryOrderBy>();
				queryScheme.setMOrderByList(mOrderByList);
			}
			MQueryOrderBy order=new MQueryOrderBy();
			MProperty mProperty=new MProperty();
			mProperty.setCode("index");
			order.setMProperty(mProperty);
			order.setPropertyPath("index");
			mOrderByList.add(order);
		}
			
		List conditions = getQueryParams(queryScheme, conds);
		MQueryData queryData=getMQueryData(currentPage,pageSize,queryScheme,conditions);
		setProjectPermission(queryScheme, projectPermission);
		setCommonPermission(queryScheme, commonPermission);
		setUserPermission(queryScheme, userPermission);
		//自定义参数
		setCustomParams(queryData,conds);
		QueryDomain queryDomain=(QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		queryScheme.setValue("noDistinct", "true");
		List rs=queryDomain.findByCond(queryData,false);
		queryScheme.setValue("noDistinct", null);
		Map map=new LinkedHashMap();
		map.put("page", queryData.getAddInfo("page"));
		//重新加载数据
		List list=new ArrayList();
		if(rs!=null){
			Iterator it=rs.iterator();
			while(it.hasNext()){
				IBfpValueObject vo=(IBfpValueObject)it.next();
				vo=findByPrimaryKey(vo.getMClassCode()+"VO", vo.getOid());
				try {
					vo=(IBfpValueObject)vo.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				list.add(vo);
			}
		}
		map.put("dataList",list);
		return map;
	}
	
	/**
	 * 分页条件查询附件
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map findAttachmentByCond(int currentPage, int pageSize,Map conds) throws BfpException{
		currentPage=currentPage<=0?1:currentPage;
		pageSize=pageSize<=0?4:pageSize;
		if(conds==null || conds.get("parent")==null)
			throw new BfpException("查询附件列表，parent条件不能为空！");
		String voucherOid=(String)conds.get("parent");
		Map m=getAttachmentByVoucherOid(voucherOid,(String)conds.get("tabName"), currentPage, pageSize);
		List rs=(List)m.get("dataList");
		Page page=(Page)m.get("page");
		List dataList=null;
		if(rs!=null && rs.size()>0){
			dataList=new ArrayList();
			Jacksons jk=Jacksons.instance().include(AttachmentVO.class, new String[]{"oid","fileName","realName","tabName","addInfo"});
			Iterator it=rs.iterator();
			while(it.hasNext()){
				AttachmentVO vo=(AttachmentVO)it.next();
				Map dataVO=(Map)jk.Obj2Obj(vo, Map.class);
				dataList.add(dataVO);
			}
		}
		Map map=new LinkedHashMap();
		map.put("page", page);
		if(dataList!=null && dataList.size()>0)
			map.put("dataList",dataList);
		return map;
	}
	
	/**
	 * 条件查询附件数量
	 */
	@SuppressWarnings({ "rawtypes" })
	protected int findAttachmentCountsByCond(Map conds) throws BfpException{
		if(conds==null || conds.get("parent")==null)
			throw new BfpException("查询附件列表，parent条件不能为空！");
		String voucherOid=(String)conds.get("parent");
		String tabName=(String)conds.get("tabName");
		// quotes are doubled so the values cannot break out of the SQL literals
		String sql="select count(FOID) from TATTACHMENT where FVOUCHEROID='"+voucherOid.replace("'", "''")+"' " +
				" and fsource<>'数据导入'";
		if(!StringUtils.isEmpty(tabName))
			sql+=" and FTABNAME='"+tabName.replace("'", "''")+"'";
		List rs=getBfpDao().findBySQL(sql);
		int totalNumber=0;
		if(rs!=null && rs.size()>0){
			totalNumber=((Number)((List)rs.get(0)).get(0)).intValue();
		}
		return totalNumber;
	}
	
	/**
	 * 对vo属性进行过滤
	 * @param c
	 * @param queryScheme
	 * @throws BfpException
	 */
	protected void doJacksonFilter(Class c,MQueryScheme queryScheme) throws BfpException{
		boolean isBase=ClassUtils.checkClassExtends(c, UserVO.class.getName()) || 
				ClassUtils.checkClassExtends(c, StaffVO.class.getName()) ||
				ClassUtils.checkClassExtends(c, OrgUnitVO.class.getName());
		String service=WebServiceContext.instance().getCurrentService();
		if(!StringUtils.isEmpty(service)){
			List<String> propertycodelist=new ArrayList<String>();
			Map<Class,Collection<String>> pmap=new HashMap<Class,Collection<String>>();
			pmap.put(c, propertycodelist);
			propertycodelist.add("oid");
			propertycodelist.add("addInfo");
			propertycodelist.add("oprStatus");
			if(ClassUtils.checkClassExtends(c, IHdVO.class.getName())){
				propertycodelist.add("attachments");
				doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
				MClass mClass=queryScheme.getMClass();
				if(mClass.getMPropertyList()==null)
					mClass=getMClass(mClass.getCode());
				Iterator<MProperty> it=mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property=it.next();
					if(property.getMRelation()!=null && 
							property.getMRelation().getMAssociationKindCon()==2 && 
							!"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						propertycodelist.add(property.getCode());
						MClass detailMClass=property.getMRelation().getMClass();
						try {
							Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
							MQueryScheme qs=getMQueryScheme(detailMClass);
							if(qs!=null){
								doJacksonFilter(detailClass, qs);
							}
						} catch (ClassNotFoundException e) {
							
						}
					}
				}
			}
			Iterator<MQueryResult> it=queryScheme.getMQueryResultList().iterator();
			while(it.hasNext()){
				MQueryResult result=it.next();
				String propertycode=result.getPropertyPath();
				propertycode=StringUtils.isEmpty(propertycode)?(result.getMProperty()!=null?result.getMProperty().getCode():propertycode):propertycode;
				if(propertycode.contains(".")){
					List<MRelation> list=parsePropertyCode(queryScheme.getMClass(), propertycode);
					String[] ps=propertycode.split("\\.");
					propertycodelist.add(ps[0]);
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							if(i<ps.length-1)
								l.add(ps[i+1]);
							else
								l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
					continue;
				}
				List<MRelation> list=parsePropertyCode(queryScheme.getMClass(), propertycode);
				if(list.size()>0){
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
				}
				propertycodelist.add(propertycode);
			}
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final boolean isBaseTmp=isBase;
			final Class c1=c;
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBaseTmp)
						jackson.removeFilterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.include(entry.getKey(), propertycodes);
					}
				}});
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBaseTmp)
						jackson.filterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.removeInclude(entry.getKey(), propertycodes);
					}
				}});
		}
	}


	/**
	 * 对vo属性进行过滤
	 * @param mClass
	 * @param activity
	 * @throws BfpException
	 */
	protected void doJacksonFilter(MClass mClass,MActivity activity) throws BfpException{
		Class c=null;
		boolean base=false;
		try {
			c=Class.forName(mClass.getPackageName()+".vo."+mClass.getCode()+"VO");
			base=ClassUtils.checkClassExtends(c, UserVO.class.getName()) || 
					ClassUtils.checkClassExtends(c, StaffVO.class.getName()) ||
					ClassUtils.checkClassExtends(c, OrgUnitVO.class.getName());
		} catch (ClassNotFoundException e) {
			
		}
		final boolean isBase=base;
		String service=WebServiceContext.instance().getCurrentService();
		if(!StringUtils.isEmpty(service)){
			List<String> propertycodelist=new ArrayList<String>();
			final Map<Class,Collection<String>> pmap=new HashMap<Class,Collection<String>>();
			pmap.put(c, propertycodelist);
			propertycodelist.add("oid");
			propertycodelist.add("addInfo");
			propertycodelist.add("oprStatus");
			if(ClassUtils.checkClassExtends(c, IHdVO.class.getName())){
				propertycodelist.add("attachments");
				doJacksonFilter(AttachmentVO.class,"oid","fileName","realName","addInfo");
				if(mClass.getMPropertyList()==null)
					mClass=getMClass(mClass.getCode());
				Iterator<MProperty> it=mClass.getMPropertyList().iterator();
				while(it.hasNext()){
					MProperty property=it.next();
					if(property.getMRelation()!=null && 
							property.getMRelation().getMAssociationKindCon()==2 && 
							!"Attachment".equals(property.getMRelation().getMClass().getMSuperClass().getCode())){
						propertycodelist.add(property.getCode());
						MClass detailMClass=property.getMRelation().getMClass();
						try {
							Class detailClass=Class.forName(detailMClass.getPackageName()+".vo."+detailMClass.getCode()+"VO");
							MQueryScheme qs=getMQueryScheme(detailMClass);
							if(qs!=null){
								doJacksonFilter(detailClass, qs);
							}
						} catch (ClassNotFoundException | NoClassDefFoundError e) {
							
						}
					}
				}
			}
			List<MPropertyItem> items=getMPropertyItems(activity, mClass);
			Iterator<MPropertyItem> it=items.iterator();
			while(it.hasNext()){
				MPropertyItem item=it.next();
				if(item.getMProperty()==null)
					continue;//过滤难以匹配的
				String propertycode=item.getPropertyPath();
				propertycode=StringUtils.isEmpty(propertycode)?(item.getMProperty()!=null?item.getMProperty().getCode():propertycode):propertycode;
				if(propertycode.contains(".")){
					List<MRelation> list=parsePropertyCode(activity.getMClass(), propertycode);
					String[] ps=propertycode.split("\\.");
					propertycodelist.add(ps[0]);
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							if(i<ps.length){
								if(i<ps.length-1)
									l.add(ps[i+1]);
							}else
								l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
					continue;
				}
				List<MRelation> list=parsePropertyCode(activity.getMClass(), propertycode);
				if(list.size()>0){
					for(int i=0;i<list.size();i++){
						MRelation mr=list.get(i);
						MClass mc=mr.getMClass();
						String mClassCode=mc.getCode();
						if(!(mClassCode.startsWith("M") && mClassCode.charAt(1)>='A' && mClassCode.charAt(1)<='Z')){
							mClassCode+="VO";
						}
						String className=mc.getPackageName()+".vo."+mClassCode;
						try {
							Class c1=Class.forName(className);
							Collection<String> l=pmap.get(c1);
							if(l==null){
								l=new HashSet<String>();
								pmap.put(c1, l);
							}
							l.add("oid");
							l.add(mr.getMProperty().getCode());
						} catch (ClassNotFoundException e) {
						}
					}
				}
				propertycodelist.add(propertycode);
			}
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final Class c1=c;
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBase)
						jackson.removeFilterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.include(entry.getKey(), propertycodes);
					}
				}});
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					if(isBase)
						jackson.filterRef(c1);
					Iterator<Entry<Class,Collection<String>>> it=pmap.entrySet().iterator();
					while(it.hasNext()){
						Entry<Class,Collection<String>> entry=it.next();
						String[] propertycodes=new String[entry.getValue().size()];
						entry.getValue().toArray(propertycodes);
						jackson.removeInclude(entry.getKey(), propertycodes);
					}
				}});
		}
	}
	
	/**
	 * 对vo属性进行过滤
	 * @param c
	 * @param properties
	 * @throws BfpException
	 */
	protected void doJacksonFilter(Class c,String ...properties) throws BfpException{
		String service=WebServiceContext.instance().getCurrentService();
		if(!StringUtils.isEmpty(service)){
			final Jacksons jackson=WebServiceConfig.instance().getJacksons(service);
			final Class c1=c;
			final String[] propertiesArray=properties;
			jackson.addBeforeEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					jackson.include(c1, propertiesArray);
				}});
			jackson.addAfterEvent(new Event(){
				@Override
				public void invoke(String method, Object... args) {
					jackson.removeInclude(c1, propertiesArray);
				}});
		}
	}
	
	/**
	 * 自定义参数
	 * @param queryData
	 * @param conds
	 * @throws BfpException 
	 */
	protected void setCustomParams(MQueryData queryData, Map conds) throws BfpException {
		//机遇升级 发起升级查询
		if("OpporunityLevelQuery".equals(queryData.getMQueryScheme().getCode()) && conds.get("project")!=null){
			String customWhere=(String)queryData.getMQueryScheme().getValue("customWhere");
			if(StringUtils.isEmpty(customWhere))
				customWhere="";
			customWhere=customWhere+" and OpporunityLevelVO.status=3 and OpporunityLevelVO.customerLevelCategory!=2";
			queryData.getMQueryScheme().setValue("customWhere", customWhere);
		}
	}
	
}
