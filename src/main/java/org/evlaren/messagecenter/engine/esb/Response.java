/*
 * Extends the request envelope with a Result map and judges success from it. Data groups use the
 * type's response key, so for BPHC_OA_GETORGINFOBYTIME they sit under ORG. The static inst and
 * toObj methods hide Request's versions and delegate to the _2 methods.
 */
package org.evlaren.messagecenter.engine.esb;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;

/**
 * <pre>
 * &lt;Response>
 * 	&lt;Header>
 * 		&lt;sender>HR&lt;/sender>
 * 		&lt;receiver>ESB&lt;/receiver>
 * 		&lt;sendTime>20160223105109&lt;/sendTime>
 * 		&lt;msgType>BPHC_OA_GETORGINFOBYTIME&lt;/msgType>
 * 		&lt;msgID>msgid12345&lt;/msgID>
 * 	&lt;/Header>
 * 	&lt;Result>
 * 		&lt;code>1&lt;/code>
 * 		&lt;desc>上线成功&lt;/desc>
 * 	&lt;/Result>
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
 * &lt;/Response>
 * </pre>
 */
@JacksonXmlRootElement(localName = "Response")
public class Response extends Request {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds entries such as code and desc, and stays null when the XML has no Result.
	 */
	@JsonProperty("Result")
	private Map<String, String> result;
	protected Response() {}
	protected Response(String sender, String receiver, MsgType type) {
		super(sender, receiver, type);
	}
	public static Response inst_2(String sender, String receiver, MsgType type) {
		return new Response(sender, receiver, type);
	}
	public Map<String, String> getResult() {
		return result;
	}
	@Override
	public Response addData(Data<Field> data) {
		super.addData(data);
		return this;
	}
	private void setResult(Map<String, String> result) {
		this.result = result;
	}
	/**
	 * 返回Result的desc，无Result时返回null。
	 * @return
	 */
	@JsonIgnore
	public String getDesc() {
		if(this.getResult() != null) {
			return this.getResult().get("desc");
		} else {
			return null;
		}
	}
	
	/**
	 * <br>
	 * 成功标准： Result有code时，code==1为成功；否则有Data返回即为成功。<br>
	 * @return boolean
	 */
	public boolean success() {
		if(this.getResult() != null && this.getResult().get("code") != null) {
			if("1".equals(this.getResult().get("code"))) {
				return true;
			} 
		} else if (this.getData() != null) {
			return true;
		}
		return false;
	}

	@Override
	protected String getTypeKey() {
		return this.getType().responseKey();
	}

	/**
	 * Follows the same steps as Request.toObj, but uses the response key and locks Response's
	 * class rather than Request's.
	 */
	public static synchronized Response toObj_2(String xml) {
		if(xml.startsWith("<?") && xml.contains("?>")) {
			int i = xml.indexOf("?>");
			xml = xml.substring(i+2);
		}

		// 从报文头中取出msgType的值
		String s = StringUtils.fetchString(xml, "\\<msgType\\>[^\\<]+\\<\\/msgType\\>");
		// A msgType element is required here; the slice drops the 9-character and 10-character
		// tags.
		String name = s.substring(9, s.length()-10);
		MsgType type = MsgType.get(name);


		Jacksons jk = Jacksons.instancexmlNormal();

		Object value = null;
		if(type != null) {
			value = setAnnotation(Mixin.class, "data", "value", type.responseKey());
			jk.addMaxin(Response.class, Mixin.class);
		}
		
		Response t = jk.json2Obj(xml, Response.class);
		
		if(type != null) {
			setAnnotation(Mixin.class, "data", "value", value);
		}

		//正式初始化type属性.
		t.getType();

		return t;
	}
	/**
	 * Returns a Response, typed as Request to match the static method it hides.
	 */
	public static Request toObj(String xml) {
		return toObj_2(xml);
	}
	public static Request inst(String sender, String receiver, MsgType type) {
		return inst_2(sender, receiver, type);
	}
}
