/*
 * Models an ESB request envelope and converts it to and from XML through a Jacksons helper. The
 * header is an ordered map filled at construction. The data groups are written under an element
 * whose name depends on the message type. To set that name, toXml and toObj rewrite the
 * JsonProperty value on Mixin.data by reflection, register Mixin for the class, serialize or
 * parse, and then put the old value back. Response reuses all of this but picks the response key
 * through getTypeKey.
 */
package org.evlaren.messagecenter.engine.esb;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.compass.core.util.backport.java.util.Arrays;

/**
 * <pre>
 * &lt;Request>
 * 	&lt;Header>
 * 		&lt;sender>HR&lt;/sender>
 * 		&lt;receiver>ESB&lt;/receiver>
 * 		&lt;sendTime>20160223105109&lt;/sendTime>
 * 		&lt;msgType>BPHC_OA_GETORGINFOBYTIME&lt;/msgType>
 * 		&lt;msgID>msgid12345&lt;/msgID>
 * 	&lt;/Header>
 * 	&lt;ORG>
 * 		&lt;Data>
 * 			&lt;Field ColName="PK_DEPT" DisName="组织单位主键" Value="2b4808ab9baef6cd22e6d8e76346acf6"/>
 * 			&lt;Field ColName="PK_FATHERORG" DisName="父组织单位主键" Value="NULL"/>
 * 			&lt;Field ColName="CODE" DisName="组织单位编码" Value="000006"/>
 * 			&lt;Field ColName="ORG_DEPTCODE" DisName="总行部门代码" Value="7220"/>
 * 			&lt;Field ColName="ISGROUP" DisName="是不是集团" Value="2"/>
 * 		&lt;/Data>
 * 		...
 * 	&lt;/ORG>
 * &lt;/Request>
 * </pre>
 */
@JacksonXmlRootElement(localName = "Request")
public class Request implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonIgnore
	private MsgType type;

	@JsonProperty("Header")	
	private Map<String, String> header;
	
	/**
	 * Data groups are written as repeated elements with no outer wrapper; once the mixin is
	 * registered, the annotation on Mixin.data decides their element name.
	 */
	@JsonProperty("OA")	
	@JacksonXmlElementWrapper(useWrapping = false)
	private List<Data<Field>> data;

	/**
	 * A LinkedHashMap keeps header entries in insertion order when written.
	 */
	protected Request() {
		this.setHeader(new LinkedHashMap<String, String>());
	}
	/**
	 * The type must not be null, since its name fills msgType. msgID is the receiver followed by
	 * the timestamp, for example ESB20160223105109.
	 */
	protected Request(String sender, String receiver, MsgType type) {
		this();
		this.type = type;
		Map<String, String> header = this.getHeader();
		header.put("sender", sender);
		header.put("receiver", receiver);
		String t = DateTime.format(new Date(), "yyyyMMddHHmmss");
		header.put("sendTime", t);
		header.put("msgType", this.type.name());
		header.put("msgID", new StringBuilder(String.valueOf(receiver)).append(t).toString());
	}
	public static Request inst(String sender, String receiver, MsgType type) {
		return new Request(sender, receiver, type);
	}
	public Map<String, String> getHeader() {
		return header;
	}
	private void setHeader(Map<String, String> header) {
		this.header = header;
	}
	public List<Data<Field>> getData() {
		return data;
	}
	public Request addData(Data<Field> data) {
		if(this.data == null) this.data = new ArrayList<Data<Field>>();
		this.data.add(data);
		return this;
	}

	public static class Data<K extends Field> {
		@JsonProperty("Field")	
		@JacksonXmlElementWrapper(useWrapping = false)
		private List<Field> list = new ArrayList<Field>();
		
		public List<Field> getList() {
			return list;
		}
		
		public void add(Field field) {
			this.list.add(field);
		}
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public void addAll(Collection field) {
			this.list.addAll(field);
		}
	}

	@JsonIgnore
	public String getMsgType() {
		return this.getHeader().get("msgType");
	}

	/**
	 * Resolved lazily from the header. An unknown msgType leaves this null, and each later call
	 * tries again.
	 */
	public MsgType getType() {
		if(this.type == null) {
			this.type = MsgType.get(this.getMsgType());
		}
		return this.type;
	}
	
	protected String getTypeKey() {
		return this.getType().requestKey();
	}

	public String xml() {
		return toXml(this);
	}

	/**
	 * Synchronized because the Mixin annotation it rewrites is seen by every call. For a
	 * BPHC_OA_GETORGINFOBYTIME request, the data groups go under OA.
	 */
	public static synchronized String toXml(Request request) {
		Jacksons jk = Jacksons.instancexmlNormal();

		// 临时改写Mixin上data的元素名为消息类型对应的键，序列化后恢复
		Object value = null;
		if(request.getType() != null) {
			value = setAnnotation(Mixin.class, "data", "value", request.getTypeKey());
			jk.addMaxin(request.getClass(), Mixin.class);
		}

		String xml = jk.obj2Json(request);
		
		if(request.getType() != null) {
			// Puts back the value read before serialization.
			setAnnotation(Mixin.class, "data", "value", value);
		}
		xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>").append(xml).toString();

		return xml;
	}

	public static synchronized Request toObj(String xml) {
		// Strips an XML declaration before the header is scanned, so <?xml
		// version="1.0"?><Request> becomes <Request>.
		if(xml.startsWith("<?") && xml.contains("?>")) {
			int i = xml.indexOf("?>");
			xml = xml.substring(i+2);
		}

		// 从报文头中取出msgType的值
		String s = StringUtils.fetchString(xml, "\\<msgType\\>[^\\<]+\\<\\/msgType\\>");
		// Cuts the 9-character <msgType> tag and the 10-character </msgType> tag off the match,
		// leaving the bare name.
		String name = s == null ? null : s.substring(9, s.length()-10);
		MsgType type = name == null ? null : MsgType.get(name);


		Jacksons jk = Jacksons.instancexmlNormal();

		Object value = null;
		if(type != null) {
			value = setAnnotation(Mixin.class, "data", "value", type.requestKey());
			jk.addMaxin(Request.class, Mixin.class);
		}

		Request t = jk.json2Obj(xml, Request.class);

		if(type != null) {
			setAnnotation(Mixin.class, "data", "value", value);
		}
		
		//正式初始化type属性.
		t.getType();

		return t;
	}
	
	/**
	 * Its JsonProperty is the annotation that setAnnotation rewrites; the declared Data value is
	 * what the first rewrite returns.
	 */
	protected abstract static class Mixin {
		@JsonProperty("Data")	
		private List<Data<Field>> data;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected static Object setAnnotation(Class<?> src, String property, String key, Object value) {
		try {
			java.lang.reflect.Field field = src.getDeclaredField(property);
			Annotation wr = field.getAnnotation(JsonProperty.class);
			InvocationHandler h = Proxy.getInvocationHandler(wr);
			java.lang.reflect.Field hField = h.getClass().getDeclaredField("memberValues");
			hField.setAccessible(true);
			Map memberValues = (Map) hField.get(h);
			Object old = memberValues.get(key);
			memberValues.put(key, value);
			return old;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Wraps the given fields, in order, in one Data group; with no arguments the group is empty.
	 */
	public static Data<Field> newData(Field...t) {
		Data<Field> d = new Data<Field>();
		d.addAll(Arrays.asList(t));
		return d;
	}
}
