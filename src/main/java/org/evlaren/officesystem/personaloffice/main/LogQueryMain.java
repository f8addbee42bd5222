/*
 * Basic-data controller for log records with two additions. A downloadfile action streams a named
 * file from the web root's upload folder straight into the response. After the viewScheme action,
 * the recorder candidates in the query form are narrowed to staff of the current user's
 * department. Because the download writes the response body itself, its action result is "none".
 */
package org.evlaren.officesystem.personaloffice.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 日志查询管理Main
 */
@SuppressWarnings("serial")
public class LogQueryMain extends GeneralBasicDataMain implements
		ILogQueryMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		// downloadfile replaces the parent's handling entirely, while viewScheme is first handled
		// by the parent and then adjusted by setRecoreParam.
		if (action.getCode().equals("downloadfile")) {
			downloadfile();
		} else {
			super.execAction(action);
		}
		if("viewScheme".equals(action.getCode()))
		{
			 setRecoreParam();
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			return "ShowLog";
		}
		if (action.getCode().equals("downloadfile")) {
			// "none" is returned because downloadfile has already written the response body.
			return "none";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	/**
	 * 将查询条件中记录人的候选数据设为登陆用户所在部门的人员
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void setRecoreParam() throws BfpException
	{
		// The map is keyed by property metadata. The recorder entry's value is replaced with the
		// result of the findByDep service, called with the user's department oid, and the loop
		// stops at that first match.
		Map map = (Map) getBfpActivityContext().get("findInitialData");
		for(Object obj: map.keySet())
		{
			if((obj instanceof MProperty))
			{
				if(((MProperty)obj).getCode().equals("recorder"))
				{
					List ls = null;
					List paramList = new ParamList();
					ServiceParam param = new ServiceParam();
					param.setParam(getUser().getStaff().getDepartment().getOid());
					param.setParamType(String.class);
					paramList.add(param);
					ls = (List) InvokeCtrlService("findByDep", paramList);
					map.put(obj, ls);
					break;
				}
			}
		}
	}
   //下载上传的日志文件
	private void downloadfile() throws BfpException {

		try {
			HttpServletResponse response = getResponse();
			response.setContentType("application/x-msdownload");
			// A missing file name, or one that fails the check below, leaves the response with
			// only its content type set.
			String fileid = getParameter("file");
			// 只接受不含路径成分的文件名，防止访问upload目录之外的文件
			if(fileid!=null && !fileid.contains("..") && fileid.indexOf('/')<0 && fileid.indexOf('\\')<0)
			{
				String realpath = ServletActionContext.getServletContext().getRealPath("/");
	
				try {
					// The path's ISO-8859-1 bytes are read back in the platform default charset.
					// On an encoding error the path is kept unchanged.
					byte[] tmpbyte = realpath.getBytes("iso-8859-1");
					realpath = new String(tmpbyte);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// For example, a file id "a.log" resolves to the web root followed by
				// "upload\a.log", using a backslash separator.
				String path = realpath+"upload\\"+fileid;
				InputStream fis = null;
	
				fis = new BufferedInputStream(new FileInputStream(path));
	
				// The whole file is buffered in memory in 1024-byte reads before anything is sent,
				// so a read failure leaves the response body unwritten.
				ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
	
				byte[] temp = new byte[1024];
				int size = 0;
				while ((size = fis.read(temp)) != -1) {
					out.write(temp, 0, size);
				}
				fis.close();
				out.close();
	
				byte[] content = out.toByteArray();
	
				// The raw file id is used as the download name in the header.
				response.setHeader("Content-Disposition", "attachment; filename="
						+ fileid);
				ServletOutputStream outstream = response.getOutputStream();
				outstream.write(content);
				outstream.flush();
				outstream = null;
			}
		} catch (Exception ex) {
			// Any failure is rethrown with the original message and the exception itself as its
			// cause.
			throw new BfpException(ex.getMessage(), ex);
		}
	}
}
