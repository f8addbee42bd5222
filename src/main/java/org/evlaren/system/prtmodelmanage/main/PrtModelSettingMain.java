/*
 * Drives the print model setting screen. On create or modify, execAction scans the cached activity
 * metadata and builds a quoted, comma-separated list of business class oids. A class is listed
 * when one of its type 1 activities has a visible print action. The list is built once per
 * activity context. setQeruySchemeParam then uses that list to limit class queries opened from the
 * metaClass component. save rejects a setting whose lines, leaving out deleted ones, repeat a
 * name. Each override ends by handing control to GeneralHdMain.
 */
package org.evlaren.system.prtmodelmanage.main;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.CacheMap;
import org.evlaren.metadata.cache.CacheObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingLineVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingVO;
import org.evlaren.web.template.main.GeneralHdMain;

public class PrtModelSettingMain extends GeneralHdMain implements IPrtModelSettingMain{

	public String getEditDetailProperty() {
		return "prtModelSettingLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		if("create".equals(action.getCode()) || "modify".equals(action.getCode())){
			// The list is built once and kept in the activity context. When no class qualifies, an
			// empty string is stored, and that also stops later rescans.
			if(this.getBfpActivityContext().get("ableOids")==null){
				String oids = "";
				String tn = "TMActivity";
				// A user locale of 2 reads the cache table with the _EN suffix; any other locale,
				// or no user, reads the base table.
				if(this.getUser()!=null && this.getUser().getLocale()==2){
					tn = tn+"_EN";
				}
				
				CacheMap cacheMap = (CacheMap)PreReadingManager._singleton().getFromCache(tn, CacheMap.GROUP_KEY);
				if(cacheMap.getHmCacheObject()!=null && cacheMap.getHmCacheObject().size()>0){
					Set set = cacheMap.getHmCacheObject().keySet();
					CacheObject co = null;
					MActivity act = null;
					boolean bln = false;
					List groupActionList = null;
					MActivityAction groupAction = null;
					for(Iterator it = set.iterator();it.hasNext();){
						co = (CacheObject)cacheMap.getHmCacheObject().get(it.next().toString());
						act = (MActivity)co.getMValueObject();
						
						if(act!=null && act.getMClass()!=null){
							groupActionList = act.getMActivityActionList();
							bln = false;
							if(act.getActivityType()==1){//单据工作
								if(groupActionList!=null && groupActionList.size()>0){
									for(int i=0;i<groupActionList.size();i++){
										groupAction = (MActivityAction)groupActionList.get(i);
										if("print".equals(groupAction.getMAction().getCode()) && !groupAction.isHide()){//打印动作，并且没有隐藏
											bln = true;
											break;
										}
									}
								}
							
								if(bln){
									// Each match appends the class oid in quotes plus a comma,
									// giving for example 'A','B', ready for an SQL in list. A
									// class is appended again for each of its activities that
									// qualifies.
									oids = oids + "'" + act.getMClass().getOid() + "',";
								}
							}
						}
					}
				}
				
				if(!StringUtils.isEmpty(oids)){
					// Drops the trailing comma, so 'A','B', becomes 'A','B'.
					oids = oids.substring(0,oids.length()-1);
				}
				this.getBfpActivityContext().put("ableOids", oids);
			}
		}
		super.execAction(action);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if(component!=null && "metaClass".equals(component)){//如果来自于业务类型，那么查询以后以关联打印动作的业务类为准
			String oids = (String)this.getBfpActivityContext().get("ableOids");
			// With an empty list no filter is added, so the query is not narrowed by class.
			if(!StringUtils.isEmpty(oids)){
				this.getBfpActivityContext().put("paramCustomWhere", " and MClass.oid in ("+oids+") ");
			}
		}
		super.setQeruySchemeParam();
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		this.parseModeal();
		PrtModelSettingVO vo = (PrtModelSettingVO)bfpValueObject;
		if(vo.getPrtModelSettingLine()!=null){
			Set set = new HashSet();
			PrtModelSettingLineVO line = null;
			for(Iterator it = vo.getPrtModelSettingLine().iterator();it.hasNext();){
				line = (PrtModelSettingLineVO)it.next();
				if(line.getOprStatus()==3){//已删除的行不参与校验
					continue;
				}else{
					// The HashSet compares names by equals. Two lines named A fail, and so do two
					// lines with null names.
					if(set.contains(line.getName())){
						throw new BfpException("别名不能重复！");
					}else{
						set.add(line.getName());
					}
				}
			}
		}
		// The name check runs before the parent save, so a setting with repeated names never
		// reaches it.
		return super.save(bfpValueObject);
	}
}
