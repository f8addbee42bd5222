/*
 * Handles a mail screen: it sends a composed mail, uploads and lists attachments, streams an
 * attachment back, and builds reply, forward and view forms. Sending checks the mail's required
 * fields, looks up the mail account by a shortened struId and passes the account and the mail to
 * the "sendMails" service. Attachments are kept in the header object's "mailAttachment"
 * collection, and saveDetail, initialDetail, download and addMailAttachment all read or change it.
 * The reply, forward and view actions find the source mail in a per-login context, and initData
 * prepares "oprValueObject" for them instead of the parent setup.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_mail.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailAttachmentVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class MailMntMain extends HdBasicDataMain implements IMailMntMain {
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * Created lazily by the getter when no instance has been injected through the setter.
	 */
	private IMailAccountMntMain mailAccountMntMain = null;
	public IMailAccountMntMain getMailAccountMntMain(){
		if(mailAccountMntMain==null){
			mailAccountMntMain = new MailAccountMntMain();
		}
		return mailAccountMntMain;
	}

	public void setMailAccountMntMain(IMailAccountMntMain mailAccountMntMain) {
		this.mailAccountMntMain = mailAccountMntMain;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		String struId = getParameter("struId");
		// Keeps at most the first four characters, so "01020304" becomes "0102" and "01" stays
		// "01".
		struId = ((struId.length()>4)? struId.substring(0, 4):struId);
		
		
		MailAccountVO account = (MailAccountVO)getMailAccountMntMain().getValueObjectByStruId(struId);
		MailVO mail = (MailVO)bfpValueObject;
		if(mail.getReceiver()==null)
			throw new BfpException("收件人不能为空！");
		if(mail.getSubject()==null)
			throw new BfpException("主题不能为空！");
		if(mail.getContent()==null)
			throw new BfpException("内容不能为空！");
		// The status is set to 2 on the same object that is handed to the service.
		mail.setMailStatus((short)2);
		// 构造参数
		List paramList = new ArrayList();
		// The account goes into the list first and the mail second, and each carries its declared
		// type for the service call.
		ServiceParam param = new ServiceParam();
		param.setParam(account);
		param.setParamType(MailAccountVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(mail);
		param.setParamType(MailVO.class);
		paramList.add(param);
		return (IBfpValueObject) InvokeCtrlService("sendMails",paramList);
	}

	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		try {
			MailAttachmentVO attachmentVO = (MailAttachmentVO)detailValueObject;
			String fileName = "";
			if(this.getParameterValue("model.oprDetailValueObject.fileContentFileName")!=null)
				fileName = ((String[])this.getParameterValue("model.oprDetailValueObject.fileContentFileName"))[0];
			attachmentVO.setFilename(fileName);
			// The extension is whatever follows the last dot, so "report.final.pdf" gives "pdf". A
			// name with no dot gives lastIndexOf -1 plus 1, which is 0, so the whole name becomes
			// the extension, and an empty name gives "".
			attachmentVO.setFileExt(attachmentVO.getFilename().substring(attachmentVO.getFilename().lastIndexOf(".")+1));
			File []files = (File[])this.getParameterValue("model.oprDetailValueObject.fileContent");
			if(files!=null && files.length>0){
				FileOutputStream out = null;
				FileInputStream in = null;
				try {
					// The stored file is named from nanoTime and has no extension, so the user's
					// name is kept only in filename and realName holds the path on disk.
					String newFileName = String.valueOf(System.nanoTime());
					String newPath = getFilesDirPath()+File.separator+newFileName;
					out = new FileOutputStream(newPath);
					in = new FileInputStream(files[0]); 
					// Copies in 2048-byte chunks and writes only the count read, so a last partial
					// chunk adds no stale bytes.
					byte[] buf = new byte[2048];
					int index=-1;
					while((index=in.read(buf))!=-1)
						out.write(buf,0,index);
					out.flush();
					out.close();
					in.close();
					attachmentVO.setRealName(newPath);
					// The uploaded file's length in bytes, narrowed to int.
					attachmentVO.setSize((int)files[0].length());
				} catch (Exception e) {
					e.printStackTrace();
					throw new BfpException(e.getMessage(), e);
				} finally {
					// Runs if the copy fails partway, and swallows close errors so the original
					// exception is the one rethrown.
					try { if (out != null) out.close(); } catch (Exception e) {}
					try { if (in != null) in.close(); } catch (Exception e) {}
				}
			}
			
			BfpValueObject hdVO = (BfpValueObject)this.getParentValueObject();
			// Links the attachment to its parent mail through the mailOid property.
			BeanUtils.setProperty(attachmentVO,"mailOid",hdVO);
			
			if (detailValueObject!=null)
			{
				// Removes any entry whose oid matches and then adds this one, so a modified
				// attachment replaces its old entry instead of sitting beside it. A missing
				// collection is replaced by a new HashSet.
				Collection lines = (Collection)BfpBeanUtils.getValueByProperty(hdVO, "mailAttachment");
				Iterator it = (lines==null)?null:lines.iterator();
				while (it!=null && it.hasNext()){
					IDetailValueObject detailVO = (IDetailValueObject)it.next();
					if (detailVO.getOid().equals(detailValueObject.getOid()))
					{
						it.remove();
						break;
					}
				}
				if (lines==null) lines = new HashSet();
				lines.add(detailValueObject);
				BeanUtils.setProperty(hdVO, "mailAttachment",lines);
			}
			this.setUiEvent(true);
			PrintWriter pw = getResponse().getWriter();
			// The reply is a script that closes the first frame of the parent window instead of a
			// rendered page.
			pw.write("<script>window.parent.frames[0].close();</script>");
			pw.flush();
			pw.close();
		}
		catch (Exception ex)
		{
			throw new BfpException(ex.getMessage(),ex);
		}
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		StringBuffer attachmentHTML = new StringBuffer("<table name='attachment_table'><tr>");
		
		MailVO mail = (MailVO)this.getValueObject();
		Collection attachments = mail.getMailAttachment();
		
		if(attachments!=null && attachments.size()>0){
			Iterator it = attachments.iterator();
			while(it.hasNext()){
				MailAttachmentVO attachmentVO = (MailAttachmentVO)it.next();
				// Entries with oprStatus 3 are skipped, the same rule addMailAttachment uses when
				// it counts lines.
				if(attachmentVO.getOprStatus()==3)
					continue;
				attachmentHTML.append("<td width='40' align='center'>");
				// Each cell's anchor and image are named from the attachment oid, and the click
				// and double-click handlers get the same oid.
				attachmentHTML.append("<a name='").append(attachmentVO.getOid()).append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"attachment_select('").append(attachmentVO.getOid()).append("');\" ondblclick=\"attachment_review('").append(attachmentVO.getOid()).append("');\" >");
				attachmentHTML.append("<img name='img_").append(attachmentVO.getOid()).append("' border=0 src='images\\file.gif'><br>").append(StringUtils.escapeXMLstr(attachmentVO.getFilename()));
				attachmentHTML.append("</a></td>");
			}
		}else{
			// Shown only when the collection is null or empty. If every entry has status 3, the
			// row stays empty and no message appears.
			attachmentHTML.append("<td><span style='color: red'>没有附件信息</span></td>");
		}
		attachmentHTML.append("</tr></table>");
		this.addInitData("attachments", attachmentHTML);
	}
	
	public void download() throws BfpException{
		try {
			String oid = this.getParameter("oid");
			if(oid != null){
				Collection attachments = (Collection)BfpBeanUtils.getValueByProperty(this.getValueObject(), "mailAttachment");
				if (attachments != null){
					Iterator it = attachments.iterator();
					while (it.hasNext()){
						MailAttachmentVO attachmentVO = (MailAttachmentVO) it.next();
						if (attachmentVO.getOid().equals(oid))
						{
							HttpServletResponse response = this.getResponse();
							// The filename is encoded as GBK and its bytes are read back as
							// ISO-8859-1, so the header carries the raw GBK bytes one char per
							// byte.
							response.setHeader("Content-Disposition","attachment; filename=" + new String(attachmentVO.getFilename().getBytes("GBK"),"ISO-8859-1"));
							String srcFile = attachmentVO.getRealName();
							// A heap buffer from allocate has a backing array, so hasArray is true
							// and each chunk of up to 1024 bytes is written from buf.array().
							ByteBuffer buf = ByteBuffer.allocate(1024);
							RandomAccessFile raf = new RandomAccessFile(srcFile, "r");
							try {
							FileChannel fc = raf.getChannel();
							while(fc.read(buf) != -1)
					        {
					            // flip sets limit to the bytes just read, so only those are
					            // written, and clear makes room for the next read.
					            buf.flip();
					            if (buf.hasArray()) 
					            { 
					                response.getOutputStream().write(buf.array(), 0, buf.limit());
					            } 
					            buf.clear();
							} 
							} finally {
								// Closes the file even if writing to the response fails.
								raf.close();
							}
							// Stops after the first matching oid. If no attachment matches,
							// nothing is written.
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(),ex);
		}
	}
	
	public void replyMail() throws BfpException{
		String oid = this.getParameter("oid");
		// The mail comes from the "queryList" of a context keyed by login number plus
		// "ExternalMail", looked up by the request's oid.
		MailVO mail = (MailVO)(this.getBfpMainContext().getContext(this.getLoginNo()+"ExternalMail").get("queryList", oid));
		
		MailVO newMail = (MailVO)this.createNewValueObject();
		// The reply goes back to the original sender, with the old body quoted under three blank
		// lines.
		newMail.setReceiver(mail.getFromUser());
		newMail.setSubject("re--"+mail.getSubject());
		newMail.setContent("\n\n\n---邮件原件---\n"+mail.getContent());
		this.enrollOprValueObject(newMail);
		this.addInitData("oprValueObject", newMail);
	}
	
	public void forwardMail() throws BfpException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		MailVO mail = (MailVO)(this.getBfpMainContext().getContext(this.getLoginNo()+"ExternalMail").get("queryList", oid));
		
		MailVO newMail = (MailVO)this.createNewValueObject();
		// Builds an HTML header block from the original's fields, followed by its body. A null
		// field shows up as the text "null" because of string concatenation.
		String fwdContent = "<DIV style='COLOR: #000'><DIV style='PADDING-RIGHT: 0px; PADDING-LEFT: 0px; FONT-SIZE: 12px; PADDING-BOTTOM: 2px; PADDING-TOP: 2px; FONT-FAMILY: Arial Narrow'>------------------&nbsp;原始邮件&nbsp;------------------\n</DIV>"
			+"<DIV style='PADDING-RIGHT: 8px; PADDING-LEFT: 8px; FONT-SIZE: 12px; BACKGROUND: #efefef; PADDING-BOTTOM: 8px; PADDING-TOP: 8px'>"
			+"<DIV><B>发件人:\n</B>"+mail.getFromUser()+"<wbr/></DIV>"
			+"<DIV><B>发送时间:</B>"+mail.getSendDate()+"</DIV>"
			+"<DIV><B>收件人:\n</B>"+mail.getReceiver()+"</DIV>"
			+"<DIV><B>抄送:\n</B>"+mail.getCopyReceiver()+"</DIV>"
			+"<DIV><B>主题:\n</B>"+mail.getSubject()+"</DIV></DIV></DIV><br>"+mail.getContent();
		// No receiver is set, so the user fills it in on the "mntInput" form.
		newMail.setSubject("fwd--"+mail.getSubject());
		newMail.setContent("\n\n\n"+fwdContent);
		this.enrollOprValueObject(newMail);
		this.addInitData("oprValueObject", newMail);
	}
	
	public void viewMail() throws BfpException{
		String oid = this.getParameter("oid");
		MailVO mail = (MailVO)(this.getBfpMainContext().getContext(this.getLoginNo()+"ExternalMail").get("queryList", oid));
		// Shows the cached mail itself instead of a new object, with "forwardMail" and "replyMail"
		// offered as permitted actions.
		this.enrollOprValueObject(mail);
		this.addInitData("oprValueObject", mail);
		
		List actionList = new ArrayList();
		MActivityAction activityAction = new MActivityAction();
		activityAction.setPermission(true);
		MAction action = new MAction();
		action.setCode("forwardMail");
		action.setName("转发");
		activityAction.setMAction(action);
		actionList.add(activityAction);
		activityAction = new MActivityAction();
		activityAction.setPermission(true);
		action = new MAction();
		action.setCode("replyMail");
		action.setName("回复");
		activityAction.setMAction(action);
		actionList.add(activityAction);
		this.addInitData("actionList", actionList);
	}
	
	public void initData(MAction action) throws BfpException {
		// For these three codes, super.initData is skipped and the property map is bound to
		// "oprValueObject", where those actions put their mail.
		if(action.getCode().equals("replyMail")||action.getCode().equals("viewMail")||action.getCode().equals("forwardMail")){
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
		}else{
			super.initData(action);
		}
	}
	
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names. "download" returns "none" because the response was
		// already written, and codes not listed here go to the parent.
		if(action.getCode().equals("download"))
			return "none";
		else if(action.getCode().equals("createDetail"))
			return "mntAttachmentInput";
		else if(action.getCode().equals("modifyDetail"))
			return "mntAttachmentInput";
		else if(action.getCode().equals("replyMail"))
			return "mntInput";
		else if(action.getCode().equals("forwardMail"))
			return "mntInput";
		else if(action.getCode().equals("viewMail"))
			return "viewMail";
		else if(action.getCode().equals("addMailAttachment"))
			return "mntDetailInputattachments";
		return super.getExecActionResult(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		IBfpValueObject bfpValueObject = null;
		try
		{
			// The class name is built from the metadata code, so code "Mail" loads
			// org.evlaren.system.mail.vo.MailVO.
			bfpValueObject = (IBfpValueObject)Class.forName("org.evlaren.system.mail.vo."+getMClass().getCode()+"VO").newInstance();
			bfpValueObject.setMClass(getMClass());
			BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
			bfpValueObject.setCompany(this.getCompany());
			// oprStatus 1 marks the object as newly created. The same value is set on new detail
			// and attachment objects.
			bfpValueObject.setOprStatus((short)1);
			return bfpValueObject;
		}
		catch(ClassNotFoundException ex)
		{
			throw new BfpException(getMClass().getCode()+"VO class not found!",ex);
		}
		catch(Exception ex)
		{
			throw new BfpException(getMClass().getCode()+"VO class initial error!",ex);
		}
	}

	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		IDetailValueObject detailValueObject = null;
		try
		{
			detailValueObject = (IDetailValueObject)Class.forName("org.evlaren.system.mail.vo."+getDetailMClass().getCode()+"VO").newInstance();
			detailValueObject.setMClass(getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			// The oid is the current time in milliseconds, as a string.
			detailValueObject.setOid(String.valueOf(new Date().getTime()));
			detailValueObject.setOprStatus((short)1);
			return detailValueObject;
		}
		catch(ClassNotFoundException ex)
		{
			throw new BfpException(getDetailMClass().getCode()+"VO class not found!",ex);
		}
		catch(Exception ex)
		{
			throw new BfpException(getDetailMClass().getCode()+"VO class initial error!",ex);
		}
	}

	public void showInformation() throws BfpException {
		// Calls initial() before the parent shows the information.
		initial();
		super.showInformation();
	}

	public void addMailAttachment() throws BfpException{
		MailAttachmentVO vo = createMailAttachment();
		int id = 1;
		IHdVO hdVO = (IHdVO)this.getValueObject();
		// The request's "property" parameter names which line collection to count.
		Collection lines = hdVO.getLine(this.getParameter("property"));
		if(lines!=null){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				IDetailValueObject valueObject = (IDetailValueObject)it.next();
				// The index is 1 plus the number of lines without status 3. For example, three
				// lines with one of them at status 3 give index 3.
				if(valueObject.getOprStatus()!=3)
					id++;
			}
		}
		((IDetailValueObject)vo).setIndex(id);
		enrollOprDetailValueObject(vo);
		addInitData("oprDetailValueObject", vo);
		// The flag is true only when the parameter is exactly "true". A missing or different value
		// gives false.
		if(this.getParameter("continueSave")!=null && this.getParameter("continueSave").equals("true"))
			this.addInitData("continueSave", true);
		else
			this.addInitData("continueSave", false);
	}
	
	/**
	 * Builds an attachment directly, without metadata reflection, and sets its oid from the
	 * current milliseconds, oprStatus 1 and the company.
	 */
	public MailAttachmentVO createMailAttachment() throws BfpException{
		MailAttachmentVO attachment = null;
		attachment = new MailAttachmentVO();
		BfpValueObjectUtils.initialVO(attachment, getServiceInvoker());
		attachment.setOid(String.valueOf(new Date().getTime()));
		attachment.setOprStatus((short)1);
		attachment.setCompany(this.getCompany());
		return attachment;
	}
	
	private String getFilesDirPath() throws BfpException{
		HttpServletRequest req = this.getRequest();
		String fileDir = null;
		// Gives the path <web-app real path>/attachment/<activity code>/<user code>, so uploads
		// are kept apart by activity and by user.
		fileDir = "attachment"+File.separator+this.getMActivity().getCode()+File.separator+this.getUser().getCode();
		String tmppath = req.getSession().getServletContext().getRealPath("") + File.separator + fileDir;
		File tmpdir = new File(tmppath);
		// Creates any missing parent folders so the FileOutputStream in saveDetail can open its
		// path.
		if(!tmpdir.exists()) tmpdir.mkdirs();
		tmpdir = null;
		return tmppath;
	}
}
