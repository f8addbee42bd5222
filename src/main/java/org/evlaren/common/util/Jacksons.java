/*
 * Configures a Jackson ObjectMapper for JSON or XML and converts between objects, strings, lists
 * and maps, with per-class property filters. Each filter pairs a filter registered on a
 * JacksonFilterProvider with one of the nested mixin interfaces below. The mixin's JsonFilter id
 * links the class to that filter. Constructors call init, which in non-normal mode also adds the
 * bfp exclusions and reference filters before any conversion. Every conversion runs the thread's
 * before events, does the read or write, clears the filter provider and then runs the after
 * events. The event lists live in a static ThreadLocal that all instances on that thread share.
 */
package org.evlaren.common.util;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.messagecenter.engine.webservice.support.JacksonFilterProvider;
import org.evlaren.messagecenter.engine.webservice.support.WsDateFormat;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.FileCopyUtils;

/**
 * json/xml 序列化工具类，基于 jackson，可按类配置属性的排除(excludes)、包含(includes)和引用(filterRefs)过滤。
 * 
 * 注意：before/after 事件保存在线程变量中，使用完毕后请调用 release 方法释放，否则容易造成内存泄露。
 * 
 * setExcludes：
 * 	key 为类的全名，value 为逗号分隔的需要排除的属性，例如：
 * 	map.put(Paymethod.class.getName(),"oid,code")
 * setIncludes：
 * 	key 为类的全名，value 为逗号分隔的需要输出的属性
 * setFilterRefs:
 * 	类全名列表，这些类型的对象只输出 refIncludes 中的属性(oid,code,name 等)，用于减少json数据量；
 * 	也可以调用 filterRef 手动设置
 * 
 * addBeforeEvent
 * 	在各转换方法执行前触发的事件，需在 release 之前添加
 * addAfterEvent
 * 	在各转换方法执行后触发的事件，需在 release 之前添加
 * 
 * 非 normal 模式下默认启用 bfpFilter：忽略 IBfpValueObject 的 bfp 标准属性(BfpJsonFilter)，
 * 并对 MValueObject、UserVO、StaffVO、OrgUnitVO 启用引用过滤。
 **/
public class Jacksons{
   
	/**
	 * Created in init as either a plain ObjectMapper or an XmlMapper; every conversion on this
	 * instance goes through it.
	 */
	private ObjectMapper objectMapper;
	private JacksonFilterProvider filterProvider = null;
	/**
	 * When false, init adds bfpFilter and the four reference filters; each constructor assigns it
	 * before calling init because init reads it.
	 */
	private boolean normal = false;
    //创建jackson对象
	public static Jacksons instancexml(){
		// XML mapper in non-normal mode, so the bfp exclusions and reference filters are added.
		return new Jacksons(false,true);
	}
	
	/**
	 * Normal JSON mapper: init adds no filters.
	 */
	public static Jacksons instanceNormal(){
		return new Jacksons(true);
	}
	
	/**
	 * Non-normal JSON mapper: bfp exclusions plus reference filters on MValueObject, UserVO,
	 * StaffVO and OrgUnitVO.
	 */
	public static Jacksons instanceSimple(){
		return new Jacksons();
	}
	/**
	 * 创建jackson对象：IBfpValueObject 只输出oid属性，指定的类输出其全部属性，
	 * IDetailValueObject 排除parent属性，并启用bfpFilter
	 * @param clazz
	 * @return
	 */
	public static Jacksons instance(Class ...clazz){
		// Starts in normal mode, so init adds no reference filters. bfpFilter is applied first,
		// whether or not any classes are given, so the include mixins set below take its place.
		Jacksons jk = new Jacksons(true);
		jk.bfpFilter();
		// A null varargs array is accepted and behaves like passing no classes.
		if( clazz != null && clazz.length > 0){
			jk.include(IBfpValueObject.class,"oid");
			for(int i = 0;i < clazz.length;i++){
				Set<String> properties = ClassUtils.getProperties(clazz[i]);
				List<String> names = new ArrayList<String>();
				for(String p : properties){
					// jackson writes a getter's leading capitals in lower case: getABudgetMonth as abudgetMonth
					int k = 1;
					while(k < p.length() && Character.isUpperCase(p.charAt(k))) k++;
					// k stops at the first lower-case letter after index 0: Name gives name,
					// URLPath gives urlpath (k = 4), and a single-letter X gives x.
					names.add(p.substring(0,k).toLowerCase() + p.substring(k));
				}
				// Binds the DefualtJsonInclude mixin, so only these names are written for this
				// class.
				jk.include(clazz[i],names.toArray(new String[names.size()]));
				//排除明细的parent属性
				jk.filter(IDetailValueObject.class,"parent");
			}
		}
		return jk;
	}
	
	public static Jacksons instancexmlNormal(){
		return new Jacksons(true,true);
	}
	
	private Jacksons(boolean normal){
		this.normal = normal;
		init(false);
	}
	
	
	private  Jacksons(){
		this.normal = false;
		init(false);
	}
	
	private Jacksons(boolean normal,boolean xml){
		this.normal = normal;
		init(xml);
	}
	
	/**
	 * Maps "before" and "after" to this thread's event lists. The map is created by the first
	 * addBeforeEvent or addAfterEvent and kept until release. Because the field is static, events
	 * added through one instance fire for every instance used on the same thread.
	 */
	private static final ThreadLocal<Map<String,List<Event>>> events = new ThreadLocal<Map<String,List<Event>>>();
	
	/**
	 * 释放线程变量,调用此方法，才会有效，如果不调用会内存泄漏
	 */
	public static void release(){
		// After this, conversions on this thread run no events until new ones are added.
		events.remove();
	}
	
	public boolean isNormal() {
		return normal;
	}
	
	private Map<String,String> excludes = null;
	
	public void setExcludes(Map<String,String> excludes) throws ClassNotFoundException {
		// Only kept for getExcludes; changing the map later does not change the filters already
		// registered below.
		this.excludes = excludes;
		if( excludes != null && excludes.size() > 0 ){
			Iterator<Map.Entry<String, String>> it = excludes.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String> entry = it.next();
				// Each key is loaded with Class.forName, so an unknown name throws after earlier
				// entries were applied. Values are split on commas without trimming, so "oid,
				// code" yields " code".
				filter(Class.forName(entry.getKey()),entry.getValue().split(","));
			}
		}
		
	}
	
	public Map<String,String> getExcludes(){
		return this.excludes;
	}
	
	  private Map<String,String> includes = null;
		
		public void setIncludes(Map<String,String> includes) throws ClassNotFoundException {
			this.includes = includes;
			if( includes != null && includes.size() > 0 ){
				Iterator<Map.Entry<String, String>> it = includes.entrySet().iterator();
				while(it.hasNext()){
					Map.Entry<String, String> entry = it.next();
					// Same loading and splitting as setExcludes, but the properties are bound
					// through the DefualtJsonInclude mixin as the only ones written.
					include(Class.forName(entry.getKey()),entry.getValue().split(","));
				}
			}
		}
		
		public Map<String,String> getIncludes(){
			return this.includes;
		}
	
	private List<String> fr = null;
	
	public void setFilterRefs(List<String> fr) throws ClassNotFoundException {
		this.fr = fr;
		if( fr != null && fr.size() > 0 ){
			Iterator<String> it = fr.iterator();
			while(it.hasNext()){
				// Each name becomes a reference filter; a name that cannot be loaded throws
				// ClassNotFoundException after earlier names were applied.
				filterRef(Class.forName(it.next()));
			}
		}
	}
	
	public List<String> getFilterRefs(){
		return this.fr;
	}
	
	private void init(boolean xml){
		this.objectMapper =  xml?new XmlMapper():new ObjectMapper();
		// Unknown properties in the input are skipped on read instead of failing.
		this.objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);                //反序列化时，属性不存在的兼容处理
		this.objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);                //序列化时，对象为空时的处理
		// NON_EMPTY is set only for JSON, so nulls, empty strings and empty collections are
		// dropped from JSON, while XML keeps the default inclusion.
		if(!xml)this.objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);//如果属性为空时，不进行序列化
		// Lets the parser accept single-quoted strings and bare field names, e.g. {name:'a'}.
		this.objectMapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
		this.objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
		filterProvider = new JacksonFilterProvider(); 
		// Turns off the provider's failure on unknown filter ids, then attaches it to the mapper
		// so the JsonFilter ids on the mixins resolve through it.
		filterProvider.setFailOnUnknownId(false);
		objectMapper.setFilterProvider(filterProvider);
		setDateFormat(new WsDateFormat());
		// Reads normal, so the constructor must have set it already.
		if( !normal ){
			bfpFilter();
			filterRef(MValueObject.class);
			filterRef(UserVO.class);
			filterRef(StaffVO.class);
			filterRef(OrgUnitVO.class);
		}
	}

	/**
	 * bfp标准定义的部分属性忽略过滤
	 */
	private String [] bfpFilterPropertys = new String [] {
			"mclass","superMClassValueObjectCode","mclassValueObjectCode","mclassCode",
			"basicDataVO","voucherVO","hmValue",
			"allKeys","attachmentProperty","submitStauts","hdVO",
			"creatorOid","lastUpdTime",
			"allDetail","lines","allAddInfoKeys"
			};
	
	/**
	 * bfp标准定义的REF类型输出属性定义
	 */
	private String refIncludes []  = new String[] {"oid","code","name","voucherID","struId"};
	
	/**
	 * 设置bfpFilter：IBfpValueObject 忽略 bfpFilterPropertys 中的属性
	 */
	public Jacksons bfpFilter(){
		//先设置忽略属性
		filter(IBfpValueObject.class,BfpJsonFilter.class, false, this.bfpFilterPropertys);
		// Returns this so calls can be chained after a factory method.
		return this;
	}
	
	/**
	 * 取消过滤器BfpFilter
	 */
	public Jacksons removeBfpFilter(){
		// Removes only the provider's entry; the BfpJsonFilter mixin stays bound to
		// IBfpValueObject.
		removeFilter(IBfpValueObject.class,BfpJsonFilter.class, false, this.bfpFilterPropertys);
		return this;
	}
	
	/**
	 * 原始的过滤接口。
	 * 给mixin 设置filter过滤器，再设置属性过滤
	 * @param target
	 * @param mixinSource (JsonFilter mixin)
	 * @param include true表示包含，false表示排除
	 * @param properties (需要排除的属性或需要包含的属性)
	 */
	public Jacksons filter (Class<?> target,Class<?> mixinSource,boolean include, String... properties){
		// Registers the properties with the provider under the mixin, then binds the mixin to
		// target. Jackson keeps one mixin per target class, so a later call with another mixin for
		// the same class replaces this binding.
		filterProvider.addFilter(target, mixinSource, include, properties);
		addMaxin(target,mixinSource);
		return this;
	}
	
	
	/**
	 * 移除过滤器属性
	 * @param target
	 * @param mixinSource
	 * @param include true表示包含，false表示排除
	 * @param properties (需要排除的属性或需要包含的属性)
	 * @return Jacksons
	 */
	public Jacksons removeFilter (Class<?> target,Class<?> mixinSource,boolean include, String... properties){
		// Only the provider's entry is removed; the mixin that filter bound to target stays in
		// place.
		filterProvider.removeFilter(target, mixinSource, include, properties);
		return this;
	}
	
	/**
	 * 添加自定义的mixin，jackson mixin机制 覆盖原有配置，运用自定义mixin
	 * @param target
	 * @param mixinSource
	 */
	public void addMaxin(Class<?> target,Class<?> mixinSource){
		// Replaces any mixin already bound to target on this mapper.
		this.objectMapper.addMixIn(target, mixinSource);
	}
	
	/**
	 * 引用过滤：target 类型的对象只输出 refIncludes 中的属性
	 * @param target
	 */
	public Jacksons filterRef(Class<?> target) {
		// With refIncludes, a UserVO, for example, is written with at most oid, code, name,
		// voucherID and struId.
		return include(target, RefJsonFilter.class, refIncludes);  			
	}

	/**
	 * 取消引用过滤
	 * @param target
	 */
	public Jacksons removeFilterRef(Class<?> target) {
		// Passes the same refIncludes array as filterRef, so the removal matches what was added.
		return removeInclude(target, RefJsonFilter.class,refIncludes);
	}
	
	/**
	 * 动态设置 属性排除
	 * @param target
	 * @param properties - 当前json字符串要忽略的属性。
	 */
	public Jacksons filter (Class<?> target,String... properties){
		// A null array is ignored; an empty array still registers the filter and binds the mixin.
		if( properties != null ){
			filter(target,DefualtJsonFilter.class, false, properties);
		}
		return this;
	}
	
	/**
	 * 移除 属性排除
	 * @param target
	 * @param properties - 当前json字符串要忽略的属性。
	 */
	public Jacksons removeFilter (Class<?> target,String... properties){
		if( properties != null ){
			removeFilter(target,DefualtJsonFilter.class, false, properties);
		}
		return this;
	}
	
	/**
	 * 原始的包含接口
	 * @param target
	 * @param mixinSource (JsonFilter mixin)
	 * @param properties (需要包含的属性)
	 */
	public Jacksons include (Class<?> target,Class<?> mixinSource,String... properties){
		// Include mode: the properties become the only ones written, not the ones dropped.
		filter(target, mixinSource, true, properties);
		return this;
	}
	
	/**
	 * 移除原始的包含设置
	 * @param target
	 * @param mixinSource (JsonFilter mixin)
	 * @param properties (需要包含的属性)
	 */
	public Jacksons removeInclude (Class<?> target,Class<?> mixinSource,String... properties){
		removeFilter(target, mixinSource, true, properties);
		return this;
	}
	
	/**
	 * 动态设置 属性包含
	 * @param target
	 * @param properties (需要包含的属性)
	 */
	public Jacksons include (Class<?> target,String... properties){
		if( properties != null ){
			// Null is ignored here as in the exclude variant; the DefualtJsonInclude mixin
			// replaces any DefualtJsonFilter mixin on the same class.
			filter(target,DefualtJsonInclude.class, true, properties);
		}
		return this;
	}
	
	/**
	 * 移除 属性包含
	 * @param target
	 * @param properties (需要包含的属性)
	 */
	public Jacksons removeInclude (Class<?> target,String... properties){
		if( properties != null ){
			removeFilter(target,DefualtJsonInclude.class, true, properties);
		}
		return this;
	}
	
	/**
	 * 设置Date日期转换方式
	 * @param dateFormat
	 * @return
	 */
	public Jacksons setDateFormat(DateFormat dateFormat){
		objectMapper.setDateFormat(dateFormat);
		return this;
	}
	
	/**
	 * Serializers and deserializers collect here and reach the mapper only when registerModule is
	 * called, so add them first.
	 */
	private SimpleModule module = new SimpleModule();
	public Jacksons addSerializer(Class type,JsonSerializer ser){
		module.addSerializer(type,ser);
		return this;
	}
	
	public Jacksons addDeSerializer(Class type,JsonDeserializer deser){
		module.addDeserializer(type,deser);
		return this;
	}
	
	public Jacksons registerModule(){
		objectMapper.registerModule(module);
		return this;
	}
	/**
	 * 属性名首字母大写
	 * @return
	 */
	public Jacksons toUpperCase(){
		// PascalCaseStrategy writes lastUpdTime as LastUpdTime and expects that form on read.
		objectMapper.setPropertyNamingStrategy(
                  new PropertyNamingStrategy.PascalCaseStrategy());   //  在Bean中映入属性--命名规则
		return this;
	}
	
	public Jacksons toLowerCase(){
		// LowerCaseStrategy writes lastUpdTime as lastupdtime.
		objectMapper.setPropertyNamingStrategy(
				new PropertyNamingStrategy.LowerCaseStrategy());   //  在Bean中映入属性--命名规则
		return this;
	}
	
	/**
	 * json字符串反序列化对象
	 * @param <T>
	 * @param json json字符串
	 * @param clazz 要解析对象得类
	 * @return 解析出的对象
	 */
	
	public  <T>T json2Obj(String json,Class<T> clazz) {
		try {
			// Before events get the input and clazz; after events get the result and clazz. Any
			// failure, including one thrown by an event, is printed and rethrown as a
			// RuntimeException without the cause.
			before("json2Obj",json,clazz);
			T t = objectMapper.readValue(json,clazz);
			// Cleared after the read and before the after events run.
			filterProvider.clear();
			after("json2Obj",t,clazz);
			return t;
		} catch (Exception e) { 
			e.printStackTrace();
			throw new RuntimeException("解析json错误");
		}
	}
	
	/**
	 * 对象之间的解析，将对象转换成json字符串再解析回对象
	 * @param <T>
	 * @param obj
	 * @param clazz
	 * @return
	 */
	public  <T>T Obj2Obj(Object obj,Class<T> clazz) {
		try {
			before("Obj2Obj",obj,clazz);
			// Written through this instance's filters, so excluded or non-included properties come
			// back at their defaults in the new object.
			String json = objectMapper.writeValueAsString(obj);
			filterProvider.clear();
			T t = objectMapper.readValue(json,clazz);
			// Cleared again after the read back, once for each of the two passes.
			filterProvider.clear();
			after("Obj2Obj",t,clazz);
			return t;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("解析json错误");
		}
	}
	
	/**
	 * 对object序列化json字符串
	 * @param obj 要序列化的对象
	 * @return json字符串
	 */
	public String obj2Json(Object obj){
		try {
			before("obj2Json",obj);
			String t = objectMapper.writeValueAsString(obj);
			filterProvider.clear();
			// After events receive the produced string, not the input object.
			after("obj2Json",t);
			return t;
		} catch (Exception e) { 
			e.printStackTrace();
			throw new RuntimeException("解析对象错误");
		}
	}
	
	/**
	 * @param json - json string
	 * @return
	 */
	public List json2List(String json){
		try {
			before("json2List",json);
			// With List.class, Jackson builds elements as maps, lists, strings, numbers and
			// booleans rather than typed objects.
			List t = objectMapper.readValue(json,List.class);
			filterProvider.clear();
			after("json2List",t);
			return t;
		} catch (Exception e) { 
			e.printStackTrace();
			throw new RuntimeException("解析json错误");
		}
	}
	
	/**
	 * Normal JSON instance shared by the static helpers below; they add no filters to it.
	 */
	private static Jacksons simplejk =  instanceNormal();
	
	/**
	 * json字符串变成list对象
	 * @param json
	 * @return
	 */
	public static List toList(String json){
		// Null input returns null; other input goes through json2List, whose errors surface as
		// RuntimeException.
		return json == null?null:simplejk.json2List(json); 
	}
	
	/**
	 * 对象序列化成json字符串
	 * @param obj
	 * @return
	 */
	public static String toJson(Object obj){ 
		// Null returns null without serializing; with the normal instance, no bfp or reference
		// filters apply.
		return obj == null?null:simplejk.obj2Json(obj);
	}
	
	/**
	 * json字符串转map
	 * @param json
	 * @return
	 */
	public static Map toMap(String json){
		// Null returns null; otherwise the keys keep document order from json2Map.
		return json == null?null:simplejk.json2Map(json);
	}
	
	/**
	 * json字符串格式化成某一个对象
	 * @param <T>
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T>T toObj(String json,Class<T> clazz) { 
		// Null returns null; otherwise the read goes through json2Obj and its events.
		return json == null?null:simplejk.json2Obj(json,clazz);
	}
	
	/**
	 * 将json类型的资源文件输出成对象
	 * @param resource
	 * @param clazz
	 * @return
	 */
	public static <T>T FileToObj(String resource,Class<T> clazz) { 
		try {
			// The resource pattern may match several files. The first one that exists is
			// returned. A read error skips on to the next match, and null is returned if none of
			// them works.
			PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
			Resource[]  resources = resolver.getResources(resource);
            if( resources != null && resources.length > 0 ){
            	for( int i = 0;i < resources.length;i++ ){
            		// The content is read through the resource's stream, so a match inside a jar
            		// is read as well as one on the file system.
            		if( resources[i].exists() ){
            			try {  
							String json = new String(FileCopyUtils.copyToByteArray(resources[i].getInputStream()),"utf-8");
							return toObj(json,clazz);
						} catch (IOException e) {
							e.printStackTrace();
						}
            		}
            	}
            	return null;
            }else{
            	return null;
            }
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
	/**
	 * xml格式转list
	 * @param xml
	 * @return
	 */
	public static List xmlToList(String xml){
		// Builds a new normal XML instance on each call, so no filters, serializers or naming
		// strategy carry over between calls.
		return instancexmlNormal().json2List(xml); 
	}
	
	/**
	 * xml格式化
	 * @param obj
	 * @return
	 */
	public static String toXml(Object obj){
		// obj2Json on an XmlMapper writes XML, so the result is an XML string.
		return instancexmlNormal().obj2Json(obj);
	}
	
	/**
	 * xml格式字符串转Map
	 * @param xml
	 * @return
	 */
	public static Map xmlToMap(String xml){
		// Parses XML through json2Map into an ordered map; unlike toMap, a null input is not
		// special-cased.
		return instancexmlNormal().json2Map(xml);
	}
	
	/**
	 * xml格式化成某一个对象
	 * @param <T>
	 * @param xml
	 * @param clazz
	 * @return
	 */
	public static <T>T xmlToObj(String xml,Class<T> clazz) { 
		// New normal XML instance per call, read through json2Obj.
		return instancexmlNormal().json2Obj(xml,clazz);
	}
	
	/**
	 * 将xml类型的资源文件输出成对象
	 * @param resource
	 * @param clazz
	 * @return
	 */
	public static <T>T xmlFileToObj(String resource,Class<T> clazz) { 
		// Same lookup as FileToObj: the first existing, readable match is parsed with xmlToObj,
		// read errors skip on to the next match, and null is returned otherwise.
		try {
			PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
			Resource[]  resources = resolver.getResources(resource);
            if( resources != null && resources.length > 0 ){
            	for( int i = 0;i < resources.length;i++ ){
            		if( resources[i].exists() ){
            			try {  
							String xml = new String(FileCopyUtils.copyToByteArray(resources[i].getInputStream()),"utf-8");
							return xmlToObj(xml,clazz);
						} catch (IOException e) {
							e.printStackTrace();
						}
            		}
            	}
            	return null;
            }else{
            	return null;
            }
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
	public Map<String,Object> json2Map(String json) {
		try {
			before("json2Map",json);
			@SuppressWarnings("unchecked")
			Map<String,Object> t = (LinkedHashMap<String,Object>)objectMapper.readValue(json,LinkedHashMap.class);
			filterProvider.clear();
			after("json2Map",t);
			return t;
		} catch (Exception e) { 
			e.printStackTrace();
			throw new RuntimeException("解析json错误");
		}
	}
	
	/**
	 * Does nothing until an event has been added on this thread; each event gets the method name
	 * and the arguments passed here.
	 */
	private void before(String method,Object ... args){
		Map<String,List<Event>> map = events.get();
		if( map != null ){
			List<Event> events = map.get("before");
			if( events != null ){
				Iterator<Event> it = events.iterator();
				while(it.hasNext()){
					it.next().invoke(method,args);
				}
			}
		}
	}
	
	/**
	 * Mirror of before, but each method passes its result instead of its input.
	 */
	private void after(String method,Object ... args){
		Map<String,List<Event>> map = events.get();
		if( map != null ){
			List<Event> events = map.get("after");
			if( events != null ){
				Iterator<Event> it = events.iterator();
				while(it.hasNext()){
					it.next().invoke(method,args);
				}
			}
		}
	}
	
	public void addBeforeEvent(Event event){
		 Map<String,List<Event>> map = events.get();
		 if( map == null ){
			 map = new HashMap<String,List<Event>>();
			 // Both lists are created together, so before and after never find a missing key once
			 // the map exists.
			 map.put("before",new ArrayList<Event>());
			 map.put("after",new ArrayList<Event>());
			 events.set(map);
		 }
		 List<Event> before = map.get("before");
		 // An event that CollectionUtils.contains finds in the list is skipped, so adding it twice
		 // still fires it once per call.
		 if( ! CollectionUtils.contains(before,event)){
			 before.add(event);
		 }
	}
	
	public void addAfterEvent(Event event){
		Map<String,List<Event>> map = events.get();
		if( map == null ){
			map = new HashMap<String, List<Event>>();
			map.put("before",new ArrayList<Event>());
			map.put("after",new ArrayList<Event>());
			events.set(map);
		}
		List<Event> after = map.get("after");
		// Same duplicate check as addBeforeEvent, applied to the after list.
		if( ! CollectionUtils.contains(after,event) ){
			after.add(event);
		}
	}
	
    public static interface Event{
    	/**
    	 * method is the name of the conversion, e.g. "obj2Json"; invokeArgs are what it passed to
    	 * before or after.
    	 */
    	void invoke(String method,Object ... invokeArgs);
    }
	
	/**
	 * The provider looks filters up by this id, so the string must match what filter and include
	 * register under.
	 */
	@JsonFilter("DefualtJsonFilter")
	public static interface DefualtJsonFilter{}
	
	@JsonFilter("DefualtJsonInclude")
	public static interface DefualtJsonInclude{}
	
	@JsonFilter("RefJsonFilter")
	public static interface RefJsonFilter{}
	
	@JsonFilter("BfpJsonFilter")
	public static interface BfpJsonFilter{}
	
	/**
	 * Uses the existing oid property as object id, so later references to the same object are
	 * written as its oid; hibernateLazyInitializer is never written.
	 */
	@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "oid")
	@JsonIgnoreProperties({ "hibernateLazyInitializer" })
	public static interface  BfpJsonPropertiesSetting{}

	public static interface BfpJsonMixIn1 extends BfpJsonFilter,BfpJsonPropertiesSetting{}
	
}
