/*
 * UIHelper reads per-code JSON UI configurations and applies their "items" list to three kinds of
 * target: a form's data map (loadUISetting), a report's title list (loadReportSetting) and a
 * collection of property items (constructPropertyItem). loadUISetting merges items into the map
 * under "addInfo", either updating or adding "initData" field entries and "lines" detail tabs. It
 * evaluates expressions, counts child records, computes HQL sums, and then prunes empty entries
 * when the value object's oprStatus is 0. getUIConfig stores the parsed configurations in a map
 * shared through WebServiceContext. fetchMProperty resolves property paths against class metadata.
 * setOwner must be called before any method that reaches the domain.
 */
package org.evlaren.messagecenter.engine.webservice.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.domain.WSBaseDomain;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * some UI setting support tools
 */
public class UIHelper {
	/**
	 * Supplies expression evaluation, record counts, metadata lookups and the DAO; it is null
	 * until setOwner is called, and loadUISetting and fetchMProperty dereference it without a
	 * check.
	 */
	WSBaseDomain domain = null;
	
	public void setOwner(WSBaseDomain domain) {
		this.domain = domain;
	}
	
	public WSBaseDomain getDomain() {
		return domain;
	}
	
	/**
	 * some UI initial setting
	 * @param mClassCode
	 * @param vo
	 */
	public void loadUISetting(String mClassCode,Map vo,IBfpValueObject valueObject) {
		// Without a value object nothing happens, not even the pruning done when no config exists.
		if(valueObject==null)
			return;
		// The config is chosen by the caller's code before mClassCode is replaced by the value
		// object's own class code.
		Map config = getUIConfig(mClassCode);
		if(valueObject.getMClassCode()!=null)
			mClassCode = valueObject.getMClassCode();
		if(config!=null) {
			Collection items = (Collection)config.get("items");
			if(items!=null) {//解析配置文件
				Map info = (Map)vo.get("addInfo");
				if(info==null) {
					info = new LinkedHashMap();
					vo.put("addInfo", info);
				}
				// index orders entries across both initData and lines and grows by one on every
				// matched or added entry; i numbers the keys generated for items that have no "p",
				// as in "c_p_0" and "c_p_1".
				int index = 0;
				int i = 0;
				for(Iterator it=items.iterator();it.hasNext();) {
					Map item = (Map)it.next();
					
					String mc = (String)item.get("mc");
					mc = StringUtils.isEmpty(mc)?mClassCode:mc;
					
					String p = (String)item.get("p");
					// A dotted path is rewritten literally so it can match stored propertyPath
					// keys, for example "customer.name" becomes "customer$$name".
					p = p==null||!p.contains(".")?p:p.replace(".", "$$");
					
					String expression = (String)item.get("exp");
					String value = null;
					
					String label = (String)item.get("r");
					
					// If evaluation fails or yields null, value stays null, and the existing-entry
					// branch then stores that null as valueString.
					if(!StringUtils.isEmpty(expression)) {
						//try parse expression value
						try {
							Object o = domain.getEL().calExpression(expression, valueObject);
							value = o==null?value:o.toString();
						}catch(Exception ex) {
						}
					}
					
					boolean has = false;
					
					/*******************************************************************
					 * check if exists already
					 */
					if(info.get("initData")!=null&&!StringUtils.isEmpty(p)) {
						Collection data = (Collection)info.get("initData");
						for(Iterator it1=data.iterator();it1.hasNext();) {
							Map m = (Map)it1.next();
							String propertypath = (String)m.get("propertyPath");
							if(StringUtils.isEmpty(propertypath))
								propertypath = m.get("mproperty")!=null?(String)((Map)m.get("mproperty")).get("code"):"";
							if(propertypath.equals(p)) {
								Map addInfo = (Map)m.get("addInfo");
								// Copying the item and dropping its control keys leaves keys such
								// as hidden, sum or muicomponentTypeCon to overlay addInfo.
								Map conf = new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								conf.remove("exp");
								conf.remove("r");
								
								//将配置的值覆盖掉原值
								if(!StringUtils.isEmpty(expression))
									addInfo.put("valueString", value);
								if(!StringUtils.isEmpty(label))
									m.put("label", label);
								
								// index and hidden are put before putAll, so an "index" or
								// "hidden" key in the config overrides these defaults.
								addInfo.put("index", index++);
								addInfo.put("hidden", false);
								addInfo.putAll(conf);
								has = true;
								break;
							}
						}
					}
					
					// The parent for child counts defaults to the value object's oid and is
					// replaced when a "parent" expression resolves.
					String parentOid = valueObject.getOid();
					
					List lines = (List)info.get("lines");
					/********************************************************************
					 * add sub item if does not exists while check parent exists(or set)
					 */
					if(!has&&!StringUtils.isEmpty(p)) {
						String parentExp = (String)item.get("parent");
						if(!StringUtils.isEmpty(parentExp)) {
							try {
								// The OGNL parent result gives its oid when it is a value object,
								// and its string form otherwise.
								Object pv = Ognl.getValue(parentExp, valueObject);
								if(pv!=null) {
									parentOid = pv instanceof IBfpValueObject?((IBfpValueObject)pv).getOid():pv.toString();
									// "attachments" is special-cased: it counts Attachment records
									// whose parent is parentOid, without looking at metadata.
									if("attachments".equals(p)) {
										Map detailInfo = new LinkedHashMap();
										detailInfo.put("property",p);
										detailInfo.put("mClassCode","Attachment");
										detailInfo.put("mClassName","附件");
										//查询总数
										Map conds = new HashMap();
										conds.put("parent", parentOid);
										int total = domain.findDataListCountsByCond("Attachment", conds);
										detailInfo.put("totalCount", total);
										detailInfo.put("parent",parentOid);
										
										if(lines==null) {
											lines = new ArrayList();
											info.put("lines", lines);
										}
										lines.add(detailInfo);
									}else {
										MClass mClass = domain.getMClass(valueObject.getMClassCode());
										MProperty property = fetchMProperty(mClass,p);
										// Only a relation of association kind 2 yields a detail
										// tab; the count comes from the loaded collection when
										// present and from a query otherwise.
										if(property!=null&&property.getMRelation()!=null&&property.getMRelation().getMAssociationKindCon()==2) {
											MClass detailMClass = property.getMRelation().getMClass();
											Map detailInfo = new LinkedHashMap();
											detailInfo.put("property",property.getCode());
											detailInfo.put("mClassCode",detailMClass.getCode());
											detailInfo.put("mClassName",detailMClass.getName());
											//查询总数
											Map conds = new HashMap();
											conds.put("parent", parentOid);
											Collection ls = (Collection)Ognl.getValue(property.getCode(), valueObject);
											int total = 0;
											if(ls!=null) {
												total = ls.size();
											}else {
												total = domain.findDataListCountsByCond(detailMClass.getCode(), conds);
											}
											detailInfo.put("totalCount", total);
											detailInfo.put("parent",parentOid);
											
											if(lines==null) {
												lines = new ArrayList();
												info.put("lines", lines);
											}
											lines.add(detailInfo);
										}
									}
								}
							} catch (BfpException e) {
								e.printStackTrace();
							} catch (OgnlException e) {
								e.printStackTrace();
							}		
						}
						
						String custom = (String)item.get("custom");
						// The class code is p with its first letter upper-cased, e.g. "orderLine"
						// gives "OrderLine"; the count comes from the request attribute
						// "<parentOid>_OrderLine_count" and defaults to 0; any exception silently
						// skips the line.
						if("line".equals(custom)) {//add collection line user defined info.
							try {
								MClass detailMClass = new MClass();
								detailMClass.setCode(p.substring(0, 1).toUpperCase()+p.substring(1));
								Map detailInfo = new LinkedHashMap();
								String name = item.get("tab")!=null?(String)item.get("tab"):detailMClass.getCode();
								detailMClass.setName(name);
								detailInfo.put("property",p);
								detailInfo.put("mClassCode",detailMClass.getCode());
								detailInfo.put("mClassName",detailMClass.getName());
								
								//查询总数
								Map conds = new HashMap();
								conds.put("parent", parentOid);
								
								Object o = WebServiceContext.instance().getRequest().getAttribute(parentOid+"_"+detailMClass.getCode()+"_count");
								int total = o!=null?(Integer)o:0;
								detailInfo.put("totalCount", total);
								detailInfo.put("parent",parentOid);
								
								if(lines==null) {
									lines = new ArrayList();
									info.put("lines", lines);
								}
								lines.add(detailInfo);
							}catch(Exception ex) {
							}
						}
						
						// A line matches on property and on the same parent, where a null
						// parentOid matches only a line with a null parent.
						if(lines!=null) {//need't check user defined.
							for(Iterator it1=lines.iterator();it1.hasNext();) {
								Map m = (Map)it1.next();
								if(p.equals(m.get("property"))&&(parentOid==null?m.get("parent")==null:parentOid.equals(m.get("parent")))) {//checked parent
									Map conf = new HashMap(item);
									conf.remove("mc");
									conf.remove("p");
									conf.remove("exp");
									conf.remove("r");
									conf.remove("parent");
									
									//将配置的值覆盖掉原值
									if(!StringUtils.isEmpty(expression))
										m.put("valueString", value);
									if(!StringUtils.isEmpty(label))
										m.put("label", label);
									
									//check and process sum info
									List sum = (List)conf.get("sum");
									// Each "sum" entry names a "p" (a line property or "count()");
									// for p "orderLine" with sums amount and count() the query
									// becomes "select sum(line.amount),count(line.oid) from
									// OrderLineVO line where line.parent.oid=?". No query runs
									// when p is "index".
									if(sum!=null&&sum.size()>0&&parentOid!=null) {
										//calculate sum
										try {
											String s = "";
											if(!"index".equals(p)) {
												for(int j=0;j<sum.size();j++) {
													Map sm = (Map)sum.get(j);
													String sp = (String)sm.get("p");
													if(sp!=null) {
														if("count()".equals(sp))
															s += "count(line.oid),";
														else
															s += "sum(line."+sp+"),";
													}
												}
											}
											
											if(!StringUtils.isEmpty(s)) {
												String pmc = p.substring(0, 1).toUpperCase()+p.substring(1);
												s = s.substring(0, s.length()-1);
												String hql = "select "+s+" from "+pmc+"VO line where line.parent.oid=?";
												List rs = domain.getBfpDao().findByHQL(hql, new Object[]{parentOid});
												
												if(rs!=null&&rs.size()>0) {
													Object o = rs.get(0);
													List sums = new ArrayList();
													// With several sums the first row is an Object[]
													// whose positions follow the sum list; with one sum
													// the row is the scalar itself.
													if(sum.size()>1) {
														Object[] os = (Object[])rs.get(0);
														for(int j=0;j<os.length;j++) {
															Map sm = (Map)sum.get(j);
															Map smm = new HashMap(sm);
															// The label is "r", falling back to "p", and a null
															// aggregate becomes 0; initData items with a "sum"
															// key later look values up by this label.
															smm.put("label", smm.get("r")==null?smm.get("p"):smm.get("r"));
															smm.remove("r");
															smm.put("value", os[j]==null?0:os[j]);
															sums.add(smm);
														}
													}else {
														Map sm = (Map)sum.get(0);
														Map smm = new HashMap(sm);
														smm.put("label", smm.get("r")==null?smm.get("p"):smm.get("r"));
														smm.remove("r");
														smm.put("value", rs.get(0)==null?0:rs.get(0));
														sums.add(smm);
													}
													m.put("sum", sums);
												}
											}
										}catch(Exception ex) {
										}
									}
									// Removed so the configured sum spec does not overwrite the
									// computed "sum" list on the line.
									conf.remove("sum");
									
									m.put("index", index++);
									m.put("hidden", false);
									
									// A negative count hides the line and shows 0, though a
									// "hidden" key in conf, applied later, still overrides it.
									int total = m.get("totalCount")!=null?(int)m.get("totalCount"):0;
									if(total<0) {
										m.put("hidden", true);
										m.put("totalCount", 0);
									}
									
									// A string "hidden" is an OGNL boolean; if it fails, the line
									// stays hidden.
									if(conf.get("hidden") instanceof String) {//ognl expression
										boolean hidden = true;
										try {
											hidden = (boolean)Ognl.getValue((String)conf.get("hidden"), valueObject);
										}catch(Exception ex) {
										}
										conf.put("hidden", hidden);
									}
									
									m.putAll(conf);
									
									has = true;
									break;
								}
							}
						}
					}
					
					/*******************************************************************
					 * add
					 */
					if(!has&&(!StringUtils.isEmpty(expression)||item.get("sum")!=null)) {
						p = StringUtils.isEmpty(p)?"c_p_"+(i++):p;
						Collection data = (Collection)info.get("initData");
						if(data==null) {
							data = new ArrayList();
							info.put("initData", data);
						}
						Map m = new HashMap();
						m.put("propertyPath", p);
						m.put("label", StringUtils.isEmpty(label)?p:label);
						data.add(m);
						
						Map addInfo = new HashMap();
						m.put("addInfo", addInfo);
						Map conf = new HashMap(item);
						conf.remove("mc");
						conf.remove("p");
						conf.remove("exp");
						conf.remove("r");
						
						// Unlike the update path, a null expression result is stored here as an
						// empty string.
						if(!StringUtils.isEmpty(expression))
							addInfo.put("valueString", value==null?"":value);
						if(!StringUtils.isEmpty(label))
							m.put("label", label);
							
						addInfo.put("index", index++);
						addInfo.put("hidden", false);
						addInfo.putAll(conf);
						has = true;
					}
				}
				
				//构造sum字段信息
				List data = (List)info.get("initData");
				// In view mode (oprStatus 0), detail tabs with a missing or non-positive count are
				// dropped.
				Collection lines = (Collection)info.get("lines");
				
				if(lines!=null) {
					for(Iterator it1=lines.iterator();it1.hasNext();) {//查询时子类无数据则隐藏
						Map line = (Map)it1.next();
						if(valueObject.getOprStatus()==0&&(line.get("totalCount")==null||Integer.valueOf(""+line.get("totalCount"))<=0))
							it1.remove();
					}
				}
				
				if(data!=null) {
					for(Iterator it1=data.iterator();it1.hasNext();) {
						Map m = (Map)it1.next();
						Map addInfo = (Map)m.get("addInfo");
						
						// Fields whose config never set hidden default to hidden; string values
						// are OGNL expressions that default to true on failure.
						if(addInfo.get("hidden")==null)//默认隐藏
							addInfo.put("hidden", true);
						else if(addInfo.get("hidden") instanceof String) {//check expression(true or false)
							boolean hidden = true;
							try {
								hidden = (boolean)Ognl.getValue((String)addInfo.get("hidden"), valueObject);
							}catch(Exception ex) {
							}
							addInfo.put("hidden", hidden);
						}
						// A numeric component type is copied to the entry, any other value is
						// evaluated as OGNL, and the key is removed from addInfo in both cases.
						if(addInfo.get("muicomponentTypeCon")!=null) {
							if(addInfo.get("muicomponentTypeCon") instanceof Number) {//直接写入整数值
								m.put("muicomponentTypeCon", addInfo.get("muicomponentTypeCon"));
							}else {//表达式
								try {
									m.put("muicomponentTypeCon", Ognl.getValue((String)addInfo.get("muicomponentTypeCon"), valueObject));
								} catch (OgnlException e) {
									e.printStackTrace();
								}
							}
						}
						addInfo.remove("muicomponentTypeCon");
						boolean removed = false;
						// With oprStatus 0, an entry with an empty valueString and no sum key is
						// removed here. The removed flag stops the check below from calling remove twice.
						if(valueObject.getOprStatus()==0&&addInfo.get("sum")==null&&(addInfo.get("valueString")==null||StringUtils.isEmpty(""+addInfo.get("valueString")))) {
							it1.remove();
							removed = true;
						}
						
						if(lines!=null) {
							// A field whose "sum" names a line property takes its valueString from
							// that line's sum entry with the same label; for example label "Total"
							// and sum entry {label:"Total", value:120} gives "120".
							String src = (String)addInfo.get("sum"),label = (String)m.get("label");
							if(src!=null&&label!=null) {
								for(Iterator it2=lines.iterator();it2.hasNext();) {
									Map line = (Map)it2.next();
									if(src.equals(line.get("property"))&&line.get("sum")!=null) {
										Collection sums = (Collection)line.get("sum");
										if(sums!=null) {
											for(Iterator it3=sums.iterator();it3.hasNext();) {
												Map sum = (Map)it3.next();
												if(label.equals(sum.get("label"))) {
													String value = sum.get("value")==null?"":sum.get("value").toString();
													addInfo.put("valueString", value);
													break;
												}
											}
										}
									}
								}
							}
						}
						// This second prune removes sum-backed fields whose value stayed empty
						// after the lookup above.
						if(!removed&&valueObject.getOprStatus()==0&&(addInfo.get("valueString")==null||StringUtils.isEmpty(""+addInfo.get("valueString")))) {
							it1.remove();
							removed = true;
						}
					}
					
					// Entries end up ordered by the index assigned while merging, or by an index
					// the config overrode.
					CollectionUtils.sort(data, "addInfo.index");
				}
				
			}
		}else {//需要处理构造好的表单设置等信息(该步骤主要用来去除导航卡子类为空以及隐藏表单信息)
			// No config exists: only the view-mode pruning of empty tabs and empty fields runs on
			// data built elsewhere.
			Map info = (Map)vo.get("addInfo");
			if(info!=null) {
				List data = (List)info.get("initData");
				Collection lines = (Collection)info.get("lines");
				
				if(lines!=null) {
					for(Iterator it1=lines.iterator();it1.hasNext();) {//查询时子类无数据则隐藏
						Map line = (Map)it1.next();
						if(valueObject.getOprStatus()==0&&(line.get("totalCount")==null||Integer.valueOf(""+line.get("totalCount"))<=0))
							it1.remove();
					}
				}
				
				if(data!=null) {
					for(Iterator it1=data.iterator();it1.hasNext();) {
						Map m = (Map)it1.next();
						Map addInfo = (Map)m.get("addInfo");
						if(valueObject.getOprStatus()==0&&(addInfo.get("valueString")==null||StringUtils.isEmpty(""+addInfo.get("valueString"))))
							it1.remove();
					}
				}
			}
		}
	}
	
	/**
	 * some UI initial setting for report
	 * @param mActivityCode
	 * @param titles
	 */
	public void loadReportSetting(String mActivityCode,List<ReportQueryTitle> titles) {
		if(titles==null)
			return;
		// Config is looked up by activity code rather than class code.
		Map config = getUIConfig(mActivityCode);
		if(config!=null) {
			Collection items = (Collection)config.get("items");
			if(items!=null) {//解析配置文件
				int index = 0;
				List<ReportQueryTitle> list = new ArrayList<>();
				for(Iterator it=items.iterator();it.hasNext();) {
					Map item = (Map)it.next();
					
					String mc = (String)item.get("mc");
					mc = StringUtils.isEmpty(mc)?mActivityCode:mc;
					
					String p = (String)item.get("p");
					p = p==null||!p.contains(".")?p:p.replace(".", "$$");
					
					String expression = (String)item.get("exp");
					
					String label = (String)item.get("r");
					
					/*******************************************************************
					 * check if exists already
					 */
					if(titles!=null&&!StringUtils.isEmpty(p)) {
						for(Iterator it1=titles.iterator();it1.hasNext();) {
							ReportQueryTitle tt = (ReportQueryTitle)it1.next();
							String propertypath = tt.getPropertyPth();
							if(StringUtils.isEmpty(propertypath))
								propertypath = tt.getName();
							if(propertypath.equals(p)) {
								Map conf = new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								conf.remove("exp");
								conf.remove("r");
								
								//将配置的值覆盖掉原值
								String format = (String)item.get("format");
								// width and hidden are cast straight from the JSON value, so they
								// must be an integer and a boolean; width is applied only when
								// given, and hidden defaults to false.
								int width = item.get("width")==null?-1:(int)item.get("width");
								boolean hidden = item.get("hidden")==null?false:(boolean)item.get("hidden");
								String align = (String)item.get("align");
								
								if(!StringUtils.isEmpty(expression))
									tt.setExpression(expression);
								if(!StringUtils.isEmpty(label))
									tt.setDisplay(label);
								if(!StringUtils.isEmpty(format))
									tt.setFormat(format);
								if(width>-1)
									tt.setWidth(width);
								tt.setHidden(hidden);
								if(!StringUtils.isEmpty(align))
									tt.setAlign(align);
								
								list.add(tt);
								
								it1.remove();
								break;
							}
						}
					}
				}
				
				//指定的title转换到列表第一
				if(list.size()>0) {
					for(Iterator it1=titles.iterator();it1.hasNext();) {
						ReportQueryTitle tt = (ReportQueryTitle)it1.next();
						tt.setHidden(true);
					}
					
					titles.addAll(0, list);
				}
			}
		}
	}
	
	/**
	 * 指定关注属性:补充配置的属性项,并过滤指定字段
	 * @param mClass
	 * @param items
	 */
	public void constructPropertyItem(MClass mClass,Collection items) {
		// Each config item either adds a missing property item or, with filter true, removes
		// existing ones.
		Map config = getUIConfig(mClass.getCode());
		if(config!=null) {
			Collection citems = (Collection)config.get("items");
			if(citems!=null) {//解析配置文件
				int index = 0;
				for(Iterator it=citems.iterator();it.hasNext();) {
					Map citem = (Map)it.next();
					
					String mc = (String)citem.get("mc");
					mc = StringUtils.isEmpty(mc)?mClass.getCode():mc;
					
					String p = (String)citem.get("p");
					
					String label = (String)citem.get("r");
					
					// filter is true only when the config holds the Boolean true; any other type
					// counts as false.
					boolean filter = citem.get("filter")==null||!(citem.get("filter") instanceof Boolean)?false:(boolean)citem.get("filter");
					
					// The match expression tests propertyPath, or mProperty.code when the path is
					// null; a missing path is added only when filter is off and the property is
					// plain or has a relation of kind 1, with width fixed at 100.
					if(!StringUtils.isEmpty(p)&&!CollectionUtils.contains(items, "null!=propertyPath?'"+p+"'.equals(propertyPath):'"+p+"'.equals(mProperty.code)")) {//原值不存在且不为复合关系
						MProperty mp = fetchMProperty(mClass,p);
						if(!filter&&mp!=null&&(mp.getMRelation()==null||mp.getMRelation().getMAssociationKindCon()==1)) {
							MSubPropertyItem item = new MSubPropertyItem();
							item.setMProperty(mp);
							item.setPropertyPath(p);
							item.setLabel(label);
							item.setWidth(100);//指定为100
							items.add(item);
						}
					}else if(!StringUtils.isEmpty(p)&&filter){//过滤指定字段
						Collection c = CollectionUtils.fetch(items, "null!=propertyPath?'"+p+"'.equals(propertyPath):'"+p+"'.equals(mProperty.code)");
						if(c!=null)
							items.removeAll(c);
					}
				}
			}
		}
	}
	
	/**
	 * app中的载入配置文件中的配置信息
	 * @param mClassCode
	 * @return
	 */
	public Map getUIConfig(String mClassCode) {
		// The map under "app_ui_configs" is created on first use and shared by every later call
		// through WebServiceContext.
		Map configs = (Map)WebServiceContext.instance().get("app_ui_configs");
		if(configs==null) {
			configs = new ConcurrentPutHashMap();
			WebServiceContext.instance().put("app_ui_configs", configs);
		}
		Map config = (Map)configs.get(mClassCode);
		// The cache lookup result is set to null, so each call reads the file again and replaces
		// the stored entry.
		config = null;//debug 不缓存
		if(config==null) {
			config = Jacksons.FileToObj("ui_app/**/"+mClassCode+".json", Map.class);
			configs.put(mClassCode,config);
		}
		return config;
	}
	
	/**
	 * 根据属性路径查找属性,路径可沿关联关系向下
	 * @param mClass
	 * @param propertyPath
	 * @return
	 */
	public MProperty fetchMProperty(MClass mClass,String propertyPath) {
		if(mClass == null)
			return null;
		MProperty mp = null;
		// For "customer.name" the first segment is resolved, and the search descends into the
		// related class only for a relation of kind 1; otherwise the first segment's property is
		// returned.
		if(propertyPath.contains(".")) {//属性路径并在复合关系或者映射关系上
			String[] ps = propertyPath.split("\\.");
			mp = fetchMProperty(mClass,ps[0]);
			if(ps.length>1&&mp!=null&&mp.getMRelation()!=null&&mp.getMRelation().getMAssociationKindCon()==1) {
				mp = fetchMProperty(mp.getMRelation().getMClass(),propertyPath.substring(ps[0].length()+1));
			}
		}else{
			// A class with no loaded property list is reloaded from the domain by code; if that
			// throws, the original class is searched.
			if(mClass.getMPropertyList()==null) {
				try {
					mClass = domain.getMClass(mClass.getCode());
				} catch (BfpException e) {
				}
			}
			// The first property whose code equals the path is returned, or null when none
			// matches.
			mp = (MProperty)CollectionUtils.fetchFirst(mClass.getMPropertyList(), "'"+propertyPath+"'.equals(code)");
		}
		return mp;
	}
}
