/*
 * Saves channel records after rewriting image and Flash links inside their HTML content. Each link
 * under the fixed /bfp/UserFiles prefix becomes an absolute http address built from the current
 * request's Host header and context path. The object then goes to the attachment-aware parent
 * save. Removal passes straight to the parent. A private helper builds a cache-update request to
 * the same server from each object's operation status, class code and oid, and opens it.
 */
package org.evlaren.web.template.main;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.main.DataWithAttachmentMain;

public class ChannelInfoMain extends DataWithAttachmentMain implements IChannelInfoMain {
	
	public void remove(IBfpValueObject bfpValueObject)throws BfpException{
		super.remove(bfpValueObject);
		HashSet set = new HashSet();
		set.add(bfpValueObject);
	}
	
	public void remove(List valueObjects)throws BfpException{
		super.remove(valueObjects);
	}
	
	/**
	 * Sets the status to 3 and rewrites the content before calling the parent, so the parent saves
	 * the modified object. Any failure reading or writing the content property is wrapped in
	 * BfpException.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		bfpValueObject.setStatus((short) 3);
		//处理管理后台图片路径
		try {
			// A null content property is read as an empty string, so the replacements run on ""
			// and an empty string is written back.
			String content = (String)(PropertyUtils.getProperty(bfpValueObject, "content") == null ? "":PropertyUtils.getProperty(bfpValueObject, "content"));
			System.out.println(content);
			content = replaceMatcherChar(content,"\"/bfp/UserFiles/Image", new StringBuilder("\"http://").append(this.getRequest().getHeader("host")).append(this.getRequest().getContextPath()).append("/UserFiles/Image").toString());
			content = replaceMatcherChar(content,"\"/bfp/UserFiles/Flash", new StringBuilder("\"http://").append(this.getRequest().getHeader("host")).append(this.getRequest().getContextPath()).append("/UserFiles/Flash").toString());
			PropertyUtils.setProperty(bfpValueObject, "content", content);
		} catch (Exception e) {
			throw new BfpException(e);
		}				
		IBfpValueObject valueObject = super.save(bfpValueObject);
		HashSet set = new HashSet();
		set.add(valueObject);
		return valueObject;
	}
	
	/**
	 * patternStr is compiled as a regular expression, not a literal. replaceStr goes through
	 * Matcher.replaceAll, where $ and backslash have special meaning. The input comes back
	 * unchanged when nothing matches. Any exception, including a null input, is printed and
	 * rethrown as BfpException.
	 */
	public String replaceMatcherChar(String fileBuffer, String patternStr, String replaceStr) throws BfpException{
		try{
		    Pattern pattern = Pattern.compile(patternStr);
		    Matcher matcher = pattern.matcher(fileBuffer);
		    if(!matcher.find()){
		    	return fileBuffer;
		    }
		    fileBuffer = matcher.replaceAll(replaceStr);
		    return fileBuffer;
		}catch (Exception e){
			e.printStackTrace();
			throw new BfpException(e);
		}
	}
	
	/**
	 * Each element must be a BfpValueObject, or the cast fails. Each element adds
	 * oprStatus$classCode$oid; to the key, so status 1, class ABC and oid 7 give 1$ABC$7;. The
	 * request goes to the current request's server name and port. Every exception is printed and
	 * swallowed, so callers see no failure.
	 */
	private void synchronizePortal(Collection objCon){
		try{
			StringBuffer sb = new StringBuffer();
			Iterator it = objCon.iterator();
			while(it.hasNext()){
				BfpValueObject bfpValueObject = (BfpValueObject)it.next();
				sb.append(bfpValueObject.getOprStatus())
				.append("$")
				.append(bfpValueObject.getMClassCode())
				.append("$")
				.append(bfpValueObject.getOid())
				.append(";");
			}
			String requestUrl = new StringBuilder("http://")
				.append(this.getRequest().getServerName())
				.append(":")
				.append(this.getRequest().getServerPort())
				.append("/baiportal/baiRequestServlet?reqType=updateCache&key=")
				.append(sb.toString()).toString();
			System.out.println(new StringBuilder("requestUrl:").append(requestUrl).toString());
			URL url = new URL(requestUrl);
			URLConnection uc = url.openConnection();
			InputStream in = uc.getInputStream();
			in = new BufferedInputStream(in);
			// The ObjectInputStream constructor reads a serialization header at once, so a reply
			// that is not Java serialized data throws here and ends in the catch.
			ObjectInputStream objIn = new ObjectInputStream(in);
			System.out.println(objIn);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
