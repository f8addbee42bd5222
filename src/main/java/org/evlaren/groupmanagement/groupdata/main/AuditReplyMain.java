/*
 * Serves the audit reply screen. It builds the URL that opens the reply form, prefills a new reply
 * from request parameters, and renders an audit's replies as nested HTML. Replies are loaded
 * through control-service calls. getReply fetches the replies of one audit, and createReplyByReply
 * recurses through each reply's replies, appending to one shared StringBuffer. Each rendered reply
 * link reopens this same action with operation=reply. After a successful dialog it calls getReply
 * again to refresh the element whose id is the audit oid plus hfTD.
 */
package org.evlaren.groupmanagement.groupdata.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.AuditReplyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AuditReplyMain extends GeneralBasicDataMain implements IAuditReplyMain {
	
	/**
	 * Returns the result name "reply" for the action whose code is reply; every other action code
	 * falls back to the inherited result.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("reply")){
			return "reply";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	/**
	 * Prepares the URL of the create-reply form, copying replyedPersonOid, auditOid and
	 * parentReply from the request when each is non-blank. For example, auditOid=A1 alone gives
	 * AuditReply.action?operation=create&activitycode=AuditReply&auditOid=A1. The URL is published
	 * under the key url both as init data and as a request attribute.
	 */
	public void reply(){
		String url = "AuditReply.action?operation=create&activitycode=AuditReply";
		String replyedPersonOid=this.getParameter("replyedPersonOid");
		// "".endsWith(s) is true only when s is empty, so this tests that the trimmed value is not
		// blank; the untrimmed value is what gets appended.
		if(replyedPersonOid!=null && !"".endsWith(replyedPersonOid.trim())){
			url +="&replyedPersonOid="+replyedPersonOid;
		}
		String auditOid=this.getParameter("auditOid");
		if(auditOid!=null && !"".endsWith(auditOid.trim())){
			url +="&auditOid="+auditOid;
		}
		String parentReply=this.getParameter("parentReply");
		if(parentReply!=null && !"".endsWith(parentReply.trim())){
			url +="&parentReply="+parentReply;
		}
		this.addInitData("url", url);
		this.getRequest().setAttribute("url", url);
	}
	
	/**
	 * Builds a new reply already marked as published and authored by the current user's staff
	 * record. It then fills the replied-to person, audit and parent reply from the same request
	 * parameters that reply() puts into the form URL. The replied person and parent are loaded as
	 * objects by oid, while the audit is stored as its oid string. The object is enrolled as the
	 * operating value object and also exposed as init data oprValueObject.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		AuditReplyVO vo=(AuditReplyVO)super.createNewValueObject();
		vo.setPublish(true);
		vo.setReplyPesron(this.getUser().getStaff());
		String replyedPersonOid=this.getParameter("replyedPersonOid");
		if(replyedPersonOid!=null && !"".endsWith(replyedPersonOid.trim())){
			vo.setReplyedPesron((StaffVO)this.getObjectByOid("StaffVO", replyedPersonOid));
		}
		String auditOid=this.getParameter("auditOid");
		if(auditOid!=null && !"".endsWith(auditOid.trim())){
			vo.setAudit(auditOid);
		}
		String parentReply=this.getParameter("parentReply");
		if(parentReply!=null && !"".endsWith(parentReply.trim())){
			vo.setParentReply((AuditReplyVO)this.getObjectByOid("AuditReplyVO", parentReply));
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		return vo;
	}
	
	
	/**
	 * Loads one value object through the findByPrimaryKey control service. The parameters are
	 * positional, class code first and then oid, both typed as String.
	 */
	private IBfpValueObject getObjectByOid(String mClassCode,String oid) throws BfpException{
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		ServiceParam sp =new ServiceParam(mClassCode,String.class);
		list.add(sp);
		sp=new ServiceParam(oid,String.class);
		list.add(sp);
		return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", list);
	}
	
	/**
	 * Renders the replies of the audit given by auditOid as HTML and stores the result as init
	 * data returnValue. It runs as a UI event. When auditOid is blank or no replies come back, it
	 * returns before setting returnValue.
	 */
	public void getReply() throws BfpException{
		this.setUiEvent(true);
		String auditOid=this.getParameter("auditOid");
		if(auditOid==null || "".endsWith(auditOid.trim())){
			return ;
		}
		List<AuditReplyVO> list=findAuditReplysByAudit(auditOid);
		if(list==null || list.isEmpty()){
			return ;
		}
		StringBuffer sb=new StringBuffer();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Attachment paths are relative, and each one is prefixed with this host URL and a slash.
		String host=ServiceContext._singleton().getHostUrl()+"/";
		for(AuditReplyVO vo:list){
			sb.append("<div style=\"border:1px solid;margin:3px;\">");
			sb.append("<div>&nbsp;&nbsp;回复时间："+sdf.format(vo.getCreateTime())+"&nbsp;&nbsp;来自<span>"+(vo.getReplyPesron()==null?"&nbsp;":escapeHtml(vo.getReplyPesron().getName()))+"的回复</span>");
			// The reply link is written only when the reply has a creator with a staff record.
			// That staff's oid becomes the replied person of the new reply, with this reply as its
			// parent. When the modal dialog returns the string true, the link calls getReply again
			// for the same audit and replaces the contents of the element whose id is auditOid
			// followed by hfTD.
			if(vo.getCreator()!=null && vo.getCreator().getStaff()!=null){
				sb.append("<a style=\"float:right;padding-right:10px;color:#00F;text-decoration:underline;\" " +
						"href=\"#\" onclick=\"window.showModalDialog(\\'AuditReply.action?operation=reply&activitycode=AuditReply&replyedPersonOid="+escapeJs(vo.getCreator().getStaff().getOid())+"&parentReply="+escapeJs(vo.getOid())+"\\'" +
								",window.frameElement==null?\\'\\':window.frameElement.name,\\'status:no;dialogHeight:380px;dialogwidth:640px;scroll=no;\\',function(rs){" +
								"if(rs&&rs==\\'true\\'){responseEvent(\\'AuditReply\\',\\'AuditReply\\',\\'getReply\\',\\'&auditOid="+escapeJs(auditOid)+"\\',function(result){" +
										"if(result){document.getElementById(\\'"+escapeJs(auditOid)+"hfTD\\').innerHTML=result;}});" +
								"}});\">回复</a>");
			}
			sb.append("</div>");
			// Reply content is HTML-escaped first and then passed through dealString.
			sb.append("<p>"+dealString(escapeHtml(vo.getReplyContent()))+"&nbsp;");
			String path=vo.getReplyContentPath();
			if(path!=null){
				// Rewrites the stored path through the StringUtils key-value conversions. The
				// result is read as comma-separated entries, each a relative path optionally
				// followed by a colon and a display title.
				path=StringUtils.kvListToString(StringUtils.stringToKVList(path));
				String[] opl=path.split(",");
				for(int i=0;i<opl.length;i++){
					String[] sv=opl[i].split(":");
					String src=host+sv[0];
					// Without a title, the full source URL serves as the title and the extension
					// is taken from it. For example, files/a.mp3:voice.mp3 gives src
					// <host>/files/a.mp3, title voice.mp3 and ext mp3.
					String title=sv.length>1?sv[1]:src;
					String ext=FileUtils.getExtension(title);
					ext=ext==null?"":ext.toLowerCase();
					// aac and mp4 are both treated as m4a, so they take the audio branch below
					// with ext m4a passed to the player.
					ext=("aac".equalsIgnoreCase(ext)||"mp4".equalsIgnoreCase(ext))?"m4a":ext;
					// Audio files render as a 12px icon that opens the player dialog. Any other
					// extension, including none, is shown as a 40px thumbnail of the file itself
					// that opens the image dialog.
					if("m4a".equalsIgnoreCase(ext)||"ogg".equalsIgnoreCase(ext)||"wav".equalsIgnoreCase(ext)||"mp3".equalsIgnoreCase(ext)){
						sb.append("<img width=\"12px\" height=\"12px\" style=\"margin-right:5px;cursor:hand;\" src=\"images/lb_03.gif\" title=\""+escapeHtml(title)+"\" "
								+ " onclick=\"showPlayerDlg(\\'"+escapeJs(String.valueOf(vo.getReplyPesron()))+"\\',\\'"+escapeJs(ext)+"\\',\\'"+escapeJs(src)+"\\',true,\\'width:424px;height:146px;\\'," +
								"null,{title:\\'回复内容\\'});\" onerror=\"this.src=\\'images/zhanwei.png\\'\"/>");
					}else{
						sb.append("<img width=\"40px\" height=\"40px\" style=\"margin-right:5px;cursor:hand;\" src=\""+escapeHtml(src)+"\" title=\""+escapeHtml(title)+"\" "
								+ " onclick=\"showImgDlg(\\'"+escapeJs(title)+"\\',\\'"+escapeJs(src)+"\\',null,\\'width:800px;height:600px;\\');\" onerror=\"this.src=\\'images/zhanwei.png\\'\"/>");
					}
				}
			}
			sb.append("</p>");
			// Child replies are appended before this reply's closing div, so they nest inside its
			// border.
			this.createReplyByReply(vo, sb, auditOid);
			sb.append("</div>");
		}
		this.addInitData("returnValue", sb.toString());
	}
	
	/**
	 * Replies returned by the findAuditReplysByAudit control service, with the audit oid as its
	 * only parameter.
	 */
	private List<AuditReplyVO> findAuditReplysByAudit(String auditOid) throws BfpException{
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(auditOid,String.class);
		spList.add(sp);
		return (List<AuditReplyVO>)InvokeCtrlService("findAuditReplysByAudit", spList);
	}
	/**
	 * Replies returned by the findReplyReplysByReply control service for the given parent reply
	 * oid.
	 */
	private List<AuditReplyVO> findReplyReplysByReply(String parentReplyOid) throws BfpException{
		List<ServiceParam> spList=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam(parentReplyOid,String.class);
		spList.add(sp);
		return (List<AuditReplyVO>)InvokeCtrlService("findReplyReplysByReply", spList);
	}
	
	/**
	 * Appends the replies of vo to sb, using the same markup as getReply, and recurses depth first
	 * into each one. Recursion stops where the service returns null or an empty list. Every nested
	 * reply link still refreshes the whole audit block identified by auditOid.
	 */
	private void createReplyByReply(AuditReplyVO vo,StringBuffer sb,String auditOid) throws BfpException{
		List<AuditReplyVO> replyList=findReplyReplysByReply(vo.getOid());
		if(replyList==null || replyList.size()<=0){
			return ;
		}
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String host=ServiceContext._singleton().getHostUrl()+"/";
		for(AuditReplyVO reply:replyList){
			sb.append("<div style=\"border:1px solid;margin:3px;\">");
			// roid is empty when the creator or its staff is missing, but the link that uses it is
			// written only when that staff exists.
			String roid=reply.getCreator()==null||reply.getCreator().getStaff()==null?"":reply.getCreator().getStaff().getOid();
			sb.append("<div>&nbsp;&nbsp;回复时间："+sdf.format(reply.getCreateTime())+"&nbsp;&nbsp;来自<span>"+(reply.getReplyPesron()==null?"&nbsp;":escapeHtml(reply.getReplyPesron().getName()))+"的回复</span>");
			if(reply.getCreator()!=null && reply.getCreator().getStaff()!=null){
				sb.append("<a style=\"float:right;padding-right:10px;color:#00F;text-decoration:underline;\" " +
						"href=\"#\" onclick=\"window.showModalDialog(\\'AuditReply.action?operation=reply&activitycode=AuditReply&replyedPersonOid="+escapeJs(roid)+"&parentReply="+escapeJs(reply.getOid())+"\\'" +
								",window.frameElement==null?\\'\\':window.frameElement.name,\\'status:no;dialogHeight:380px;dialogwidth:640px;scroll=no;\\',function(rs){" +
								"if(rs&&rs==\\'true\\'){responseEvent(\\'AuditReply\\',\\'AuditReply\\',\\'getReply\\',\\'&auditOid="+escapeJs(auditOid)+"\\',function(result){" +
										"if(result){document.getElementById(\\'"+escapeJs(auditOid)+"hfTD\\').innerHTML=result;}});" +
								"}});\">回复</a>");
			}
			sb.append("</div>");
			sb.append("<p>"+dealString(escapeHtml(reply.getReplyContent()))+"&nbsp;");
			String path=reply.getReplyContentPath();
			if(path!=null){
				path=StringUtils.kvListToString(StringUtils.stringToKVList(path));
				String[] opl=path.split(",");
				for(int i=0;i<opl.length;i++){
					String[] sv=opl[i].split(":");
					String src=host+sv[0];
					String title=sv.length>1?sv[1]:src;
					String ext=FileUtils.getExtension(title);
					ext=ext==null?"":ext.toLowerCase();
					ext=("aac".equalsIgnoreCase(ext)||"mp4".equalsIgnoreCase(ext))?"m4a":ext;
					if("m4a".equalsIgnoreCase(ext)||"ogg".equalsIgnoreCase(ext)||"wav".equalsIgnoreCase(ext)||"mp3".equalsIgnoreCase(ext)){
						sb.append("<img width=\"12px\" height=\"12px\" style=\"margin-right:5px;cursor:hand;\" src=\"images/lb_03.gif\" title=\""+escapeHtml(title)+"\" "
								+ " onclick=\"showPlayerDlg(\\'"+escapeJs(String.valueOf(reply.getReplyPesron()))+"\\',\\'"+escapeJs(ext)+"\\',\\'"+escapeJs(src)+"\\',true,\\'width:424px;height:146px;\\'," +
								"null,{title:\\'回复内容\\'});\" onerror=\"this.src=\\'images/zhanwei.png\\'\"/>");
					}else{
						sb.append("<img width=\"40px\" height=\"40px\" style=\"margin-right:5px;cursor:hand;\" src=\""+escapeHtml(src)+"\" title=\""+escapeHtml(title)+"\" "
								+ " onclick=\"showImgDlg(\\'"+escapeJs(title)+"\\',\\'"+escapeJs(src)+"\\',null,\\'width:800px;height:600px;\\');\" onerror=\"this.src=\\'images/zhanwei.png\\'\"/>");
					}
				}
			}
			sb.append("</p>");
			createReplyByReply(reply, sb,auditOid);
			sb.append("</div>");
		}
	}
	
	/**
	 * Replaces & < > " ' and backslash with character entities, so a<b becomes a&lt;b. Other
	 * characters are copied unchanged, and null returns null.
	 */
	private String escapeHtml(String s){
		if(s==null){
			return null;
		}
		StringBuilder out=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			case '\\': out.append("&#92;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
	
	private String escapeJs(String s){
		if(s==null){
			return null;
		}
		StringBuilder out=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			if(Character.isLetterOrDigit(c)){
				out.append(c);
			}else{
				out.append(String.format("\\\\u%04x", (int)c));
			}
		}
		return out.toString();
	}
	
	/**
	 * Escapes single quotes as \' and turns each CRLF pair into the literal text \r\n; a lone line
	 * feed is left as it is, and null passes through.
	 */
	private String dealString(String dealStr){
		if(dealStr!=null){
			dealStr=dealStr.replace("'", "\\'");
			dealStr=dealStr.replace("\r\n", "\\r\\n");
		}
		return dealStr;
	} 
}
