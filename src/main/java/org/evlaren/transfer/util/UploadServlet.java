/*
 * Servlet that stores uploaded import files and then hands control to an action. It first gathers
 * files whose upload status, looked up by each md5 value, equals 4. It then parses the multipart
 * body, saving each file part under its own random directory and decoding form fields. The
 * combined file list and the real file name go into the session's activity context, keyed by login
 * number, action and node. An importData operation redirects through mainFrame.action; any other
 * operation forwards to the named action with the form fields.
 */
package org.evlaren.transfer.util;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.evlaren.common.util.StringUtils;
import org.evlaren.web.filter.XSSHelper;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

public class UploadServlet   extends HttpServlet{

	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			List fileItemList = new ArrayList();
			String md5 = request.getParameter("md5");
			// md5 is a comma-separated list, so several completed uploads can be attached to one
			// request; a missing or empty value skips this step.
			if(StringUtils.isNotEmpty(md5)){
				String[] arr = md5.split(",");
				for (int i = 0; i < arr.length; i++) {
					FileUploadStatus status = BeanControler.instance().getUploadStatus(arr[i]);
					if(status != null && status.getStatus() == 4){
						fileItemList.add(status.getFile());
					}
				}
			}
			DiskFileUpload fu = new DiskFileUpload(); // 通过DiskFileUpload获得上传表单项的解析器
			// 设置文件上传最大值
			fu.setSizeMax( (long) -1); // 不限制上传文件最大值
			fu.setSizeThreshold(14096); // 临时文件大小，超过此大小时，存入磁盘，不设置此项默认内存存放
			// 临时文件目录
			File tmpDirectory = new File(request.getSession().getServletContext().getRealPath("")+File.separator+"tmpmodel"+File.separator+"transfer");
			if(!tmpDirectory.exists()){
				tmpDirectory.mkdirs();
			}
			fu.setRepositoryPath(tmpDirectory.getAbsolutePath());
		    List<FileItem> fileList = fu.parseRequest(request);
		    Map parameters=new HashMap();
		    File directory = new File(request.getSession().getServletContext().getRealPath("")+File.separator+"tmpmodel"+File.separator+"transfer");
		    if(!directory.exists())directory.mkdir();
		    if (fileList!=null && fileList.size()>0){
			    Iterator iter = fileList.iterator();
			    while(iter.hasNext()) {
			        FileItem fileItem = (FileItem)iter.next();
			        if (fileItem.isFormField() || "".equals(fileItem.getName())) {
			        	// The field bytes are read as ISO-8859-1 and decoded again as GBK, so
			        	// Chinese form text keeps its GBK characters. Parts with an empty file
			        	// name are treated as plain fields.
			        	parameters.put(fileItem.getFieldName(),new String(fileItem.getString("iso8859-1").getBytes("iso8859-1"),"gbk"));
			        }else{
				    	String filePath = fileItem.getName();
				        // 只保留文件名，去掉客户端路径
				        int pos = Math.max(filePath.lastIndexOf("\\"), filePath.lastIndexOf("/"));
				        // A fresh UUID directory per file keeps two uploads with the same name
				        // from overwriting each other.
				        File uploadDir = new File(directory, UUID.randomUUID().toString());
				        uploadDir.mkdirs();
				        // The client path is cut after the last slash or backslash, e.g.
				        // "C:\docs\a.xls" gives pos 7 and the name "a.xls"; with no separator pos
				        // is -1 and the whole name is kept.
				        File file = new File(uploadDir.getAbsolutePath()+File.separator+filePath.substring(pos+1, filePath.length()));
				        if(!file.exists())file.createNewFile();
				        fileItem.write(file);
				        fileItemList.add(file);
				        continue;
			        }
			    }
		    }
		    String loginNoActvityCode = "";
		    String operation = request.getParameter("operation");
		    String loginNo = request.getParameter("loginNo");
		    if (operation != null && operation.trim().equals("importData")) {
				loginNoActvityCode = loginNo + request.getParameter("action");
			} else {
				loginNoActvityCode = loginNo;
			}
		    String nodeCode = request.getParameter("nodeCode");
		    // Example: loginNo "u1", operation importData, action "imp", nodeCode "N2" give the
		    // key "u1imp_N2"; for other operations the action is not included.
		    loginNoActvityCode=StringUtils.isEmpty(nodeCode)?loginNoActvityCode:loginNoActvityCode+"_"+nodeCode;
		    // The session must already hold "mainContext"; if it does not, the
		    // NullPointerException is reported by the general catch below.
		    BfpMainContext bfpMainContext = (BfpMainContext)request.getSession().getAttribute("mainContext");
		    if(bfpMainContext.getContext(loginNoActvityCode)==null)
		    	bfpMainContext.setContext(loginNoActvityCode, new BfpActivityContext());
		    // The list holds both the earlier completed md5 files and the files just written, in
		    // that order.
		    bfpMainContext.getContext(loginNoActvityCode).put("importDataFile", fileItemList);
		    
		    //处理中文乱码问题
		    String realName=null;
		    try{
		    	// A missing or undecodable realname leaves realName null, and null is stored.
		    	realName=URLDecoder.decode(request.getParameter("realname"),"UTF-8");
		    }catch(Exception ex){
		    }
		    bfpMainContext.getContext(loginNoActvityCode).put("importDataFileRealName", realName);
		    if(operation != null && operation.trim().equals("importData")){
		    	// "%26" is the percent-encoded "&", so the whole target URL with its own
		    	// parameters travels as the single url parameter of mainFrame.action.
		    	String url = request.getParameter("action")+".action?operation="+ request.getParameter("operation")+"%26activitycode="+request.getParameter("action");
		    	Enumeration<String> names=request.getParameterNames();
		    	// Every request parameter except action, operation and activitycode is copied into
		    	// the target URL; a null value becomes empty.
		    	while(names.hasMoreElements()){
		    		String key=names.nextElement();
		    		if("action".equals(key) || "operation".equals(key) || "activitycode".equals(key))
		    			continue;
		    		String v=request.getParameter(key);
		    		url += "%26"+key+"="+(v==null?"":v);
		    	}
		    	url += "%26_mntFrame2=true";
		    	url=XSSHelper.encodeAPR(url);
		    	response.sendRedirect("mainFrame.action?url="+url);
		    	return;
		    }else{
		    	// 只转到界面的action（名称），不转到其他路径
		    	if(!StringUtils.testEquals(request.getParameter("action"), "\\w+"))
		    		throw new ServletException("action不是界面的名称");
		        String url = "/"+request.getParameter("action") + ".action?operation="+ request.getParameter("operation")+"&activitycode="+request.getParameter("action");
		    	// Form fields parsed from the multipart body are handed on as the "parameters"
		    	// attribute for the target action.
		    	request.setAttribute("parameters", parameters);
		    	getServletContext().getRequestDispatcher(url).forward(request, response);	    	
			}
	    } catch (FileUploadException e) {
	    	e.printStackTrace();
	    	handleException(response, e);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	handleException(response, e);
	    	return;
	    }

	}
	
    /**
     * Writes a GBK HTML script that opens the error dialog, with the exception message passed
     * through convertSpecialChar; failures while writing are only printed.
     */
    protected void handleException(HttpServletResponse response, Exception ex) {
    	try {
			response.setContentType("text/html; charset=GBK");
	        PrintWriter out = response.getWriter();
	        StringBuffer message=new StringBuffer();
	        message.append("<script>").append("window.showModalDialog(\"jsp/prompt/errordlg.jsp\",new Array(\"<li>").append(StringUtils.convertSpecialChar(ex.getMessage())).append("</li>\",\"");
	        message.append("\"),\"dialogWidth:400px;dialogHeight:212px;center:yes;help:no;resizable:no;status:no;scroll:no\");").append("</script>");
	        out.println(message.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
