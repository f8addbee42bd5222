/*
 * Fills office print templates with business data and delivers the result as HTML, PDF, the filled
 * file, or a JSON print job for a client-side component. The public replaceFileContext overloads
 * pick a template and a printType. The template is the first attachment of a template record; the
 * batch form chooses the record per object by company and project keys. They then hand off to
 * doWord for documents or doExcel for xls/xlsx files, which copy the template into a temporary
 * folder and call replacePrtModelString. That method expands iterator, table, query and forEach
 * blocks first, repeating rows per detail object recursively, and then resolves each <#key#>
 * marker through getPrtModelSettingValue, which uses setting lines, class metadata or plain OGNL.
 * State is shared through main: request and response, page init data, the OGNL value stack, and
 * the activity context that caches print settings per class code.
 */
package org.evlaren.system.prtmodelmanage.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import ognl.NoSuchPropertyException;
import ognl.Ognl;
import ognl.OgnlException;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.impl.values.XmlValueDisconnectedException;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.office.utils.POIWord;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.vo.PrtListDataVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelJsonVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingLineVO;
import org.evlaren.system.prtmodelmanage.vo.PrtModelSettingVO;
import org.evlaren.system.prtmodelmanage.vo.PrtWfAuditDataVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.VirtualMain;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.workflow.vo.WfAuditVO;

/**
 * 根据定义的打印模板对象
 */
public class PrtModelUtils {
	/**
	 * Matches one placeholder such as <#name#>. The lookahead forbids "<#" or "#>" inside the
	 * body, so in "<#a<#b#>#>" only the inner "<#b#>" matches. Callers take the key with
	 * substring(2, length-2).trim(), which turns "<# name #>" into "name".
	 */
	private String patternProperty = "<#((?!(<#|#>)).)+#>";
	/**
	 * Block markers need at least one character after the keyword. Key offsets used later depend
	 * on the keyword length: "<#table" and "<#query" are 7 characters, so substring(7, ...) yields
	 * their key, while "<#iterator" needs 10.
	 */
	private String patternTable = "<#table([^#]*[^>]+|[^#]+[^>]*)#>";
	private String patternQuery = "<#query([^#]*[^>]+|[^#]+[^>]*)#>";
	/**
	 * Image markers take the form <#image key,width,height#>; "<#image" is 7 characters, which is
	 * why the image code strips 7 characters before splitting the key on commas.
	 */
	private String patternImage = "<#image([^#]*[^>]+|[^#]+[^>]*)#>";
	private String patternIterator = "<#iterator([^#]*[^>]+|[^#]+[^>]*)#>";
	/**
	 * "<#groupby", "<#mergeby" and "<#orderby" are each 9 characters, matching the substring(9,
	 * ...) used when their keys are read from spreadsheet cells.
	 */
	private String patternGroupby = "<#groupby([^#]*[^>]+|[^#]+[^>]*)#>";
	private String patternMergeby = "<#mergeby([^#]*[^>]+|[^#]+[^>]*)#>";
	private String patternOrderby = "<#orderby([^#]*[^>]+|[^#]+[^>]*)#>";
	/**
	 * Escaped page marker as it appears in HTML produced from a template; the render methods swap
	 * it for a div with class PageNext, which the print stylesheet turns into a page break.
	 */
	private String patternPageNext = "&lt;pageNext&gt;";
	/**
	 * Spreadsheet block start: the row holding this marker through the row holding the end marker
	 * below form one repeated block. "<#forEach" is 9 characters long, matching the key offset in
	 * forEachToDo.
	 */
	private String patternForEach = "<#forEach([^#]*[^>]+|[^#]+[^>]*)#>";
	/**
	 * </#forEach#>
	 */
	private String patternForEachEnd = "<#\\/forEach#>";
	/**
	 * Raw page marker text inside a document template; replacePrtModelString removes each
	 * occurrence and puts a real page break there.
	 */
	private String pageNext = "<pageNext>";
	/**
	 * Per-request host supplying the request and response, current user, request parameters, OGNL
	 * value stack, page init data, the activity context used as a settings cache, and service
	 * invocation.
	 */
	BfpMain main;
	
	public PrtModelUtils(BfpMain main){
		this.main = main;
	}

	/**
	 * Renders with printType "view". doWord and doExcel normalise that to "html" because it is not
	 * word, excel or pdf. The result gets print CSS that hides .Noprint elements and breaks pages
	 * after .PageNext, plus the print script, in front.
	 */
	public String getHTMLContext(IHdVO cpmvo,IBfpValueObject vo)throws BfpException{
		String content = replaceFileContext(cpmvo, vo, "view");
		content = new StringBuilder("<style type='text/css' media='print'>.Noprint{DISPLAY:none;}.Print{DISPLAY:block;}.PageNext{PAGE-BREAK-AFTER:always;}</style>")
		.append("<script type='text/javascript' src='js/print.js'></script>")
		.append(content).toString();
		return content;
	}
	
	/**
	 * Same wrapping for the batch path: each object in objs picks its own template from map, and
	 * the rendered fragments arrive already joined by page-break divs.
	 */
	public String getHTMLContext(Map map,List objs)throws BfpException{
		String content = replaceFileContext(map, objs, "view");
		content = 
		new StringBuilder("<style type='text/css' media='print'>.Noprint{DISPLAY:none;}.Print{DISPLAY:block;}.PageNext{PAGE-BREAK-AFTER:always;}</style>")
		.append("<script type='text/javascript' src='js/print.js'></script>")
		.append(content).toString();
		return content;
	}
	
	/**
	 * 根据单据打模型，打印数据
	 * @param cpmvo 从模板容器（attachment值）中取得
	 * @param data 可以是ognl、query等指定的内容
	 * @throws BfpException
	 */
	public String replaceFileContext(IHdVO cpmvo,Object data,String printType)throws BfpException{
		// Defaults output to true, so the word, excel and pdf modes write the file to the HTTP
		// response.
		return replaceFileContext(cpmvo,data,printType,true);
	}

	/**
	 * 根据单据打模型，打印数据
	 * @param cpmvo 从模板容器（attachment值）中取得
	 * @param data 可以是ognl、query等指定的内容
	 * @throws BfpException
	 */
	public String replaceFileContext(IHdVO cpmvo,Object data,String printType,boolean output)throws BfpException{
		String content = "";
		// Only the first attachment of the template's "attachments" set is used; with several
		// attachments, which one comes first depends on the set's iteration order.
		Set prtModel = (Set)cpmvo.getLine("attachments");//get value
		if(null==prtModel||prtModel.size()==0)throw new BizException("选定的模版没有上传模版文件");
		AttachmentVO attachment = (AttachmentVO)prtModel.iterator().next();
		File modelFile = new File(attachment.getRealName());
		String extension = attachment.getFileExt();
		//当前document的setting设置
		PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
		// printType falls back from the argument to the request parameter "printType" and then to
		// the class's print setting. Only the exact value "client" takes the client-component
		// path; everything else, including null, renders on the server.
		printType = StringUtils.isEmpty(printType)?main.getParameter("printType"):printType;
		printType = StringUtils.isEmpty(printType)?prtModelSetting.getPrintType():printType;
		if (printType != null && "client".equals(printType)){
			content = clientFileContext(modelFile,extension,data,printType,output);
		}else{
			content = replaceFileContext(modelFile,extension,data,printType,output);
		}
		return content;
	}
	
	/**
	 * 根据单据打模型，打印数据
	 * @param modelFile
	 * @param extension
	 * @param data
	 * @param printType
	 * @param output
	 * @return
	 * @throws BfpException
	 */
	public String replaceFileContext(File modelFile,String extension,Object data,String printType,boolean output)throws BfpException{
		// Fails fast with a BizException when the stored template path is missing or is a
		// directory, before any temporary file is made.
		if(!modelFile.exists() || !modelFile.isFile())throw new BizException("模版文件不存在或已损坏，请重新上传！");
		// A blank extension is taken from the file name. Only "xls" or "xlsx", in any case, goes
		// to the spreadsheet renderer, so "docx", "doc" or any other extension is handed to
		// doWord.
		extension = StringUtils.isEmpty(extension)?FileUtils.getExtension(modelFile.getName()):extension;
		boolean isExcel = "xls".equalsIgnoreCase(extension)||"xlsx".equalsIgnoreCase(extension);
		// Tells the page whether this is a view-only render; it is recorded before rendering, so
		// it is present even when rendering throws.
		main.addInitData("view", "view".equals(printType));
		String content = "";
		if(!isExcel){
			content = doWord(data, modelFile, extension, printType, output,null);;
		}else{
			content = doExcel(data, modelFile, extension, printType, output,null);
		}
		// The isEmpty guard keeps a null or empty result from reaching replace; only non-empty
		// output has its escaped page markers turned into divs.
		content = StringUtils.isEmpty(content)?content:content.replace(patternPageNext, "<div class='PageNext'></div>");
		return content;
	}
	
	/**
	 * 获取模型word或excel的内容
	 * @param officeFile
	 * @param extension
	 * @param printType
	 * @return
	 * @throws BfpException
	 */
	public String getFileContext(File officeFile,String extension,String printType)throws BfpException{
		// Renders the template file itself with no data. doWord and doExcel receive officeFile and
		// a null modelFile, so they copy the template to a temp_ name, skip all placeholder
		// replacement and convert the copy.
		extension = StringUtils.isEmpty(extension)?FileUtils.getExtension(officeFile.getName()):extension;
		boolean isExcel = "xls".equalsIgnoreCase(extension)||"xlsx".equalsIgnoreCase(extension);
		main.addInitData("view", "view".equals(printType));
		String content = "";
		if(!isExcel){
			content = doWord(null, null, extension, printType, true,officeFile);
		}else{
			content = doExcel(null, null, extension, printType, true,officeFile);
		}
		content = StringUtils.isEmpty(content)?content:content.replace(patternPageNext, "<div class='PageNext'></div>");
		return content;
	}
	
	private String doWord(Object data,File modelFile,String extension,String printType,boolean output,File officeFile)throws BfpException{
		// The title names the temporary output files and the download. It is the activity code
		// (virtual main) or activity name plus a generated code, unless data is a Map with
		// "file_name", which replaces it entirely.
		String title = "";//打印名称
		if(main instanceof VirtualMain){
			title = new StringBuilder(String.valueOf(((VirtualMain)main).getMActivityCode())).append("_").append(StringUtils.gennerateCode()).toString();
		}else title = new StringBuilder(String.valueOf(main.getMActivity().getName())).append("_").append(StringUtils.gennerateCode()).toString();
		if(data!=null && data instanceof Map && ((Map)data).get("file_name")!=null) {
			title = new StringBuilder().append(((Map)data).get("file_name")).toString();
		}
		String content = "";
		POIWord word = null;
		try{
			PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
			// Fallback chain for printType: argument, request parameter, class setting, then the
			// system parameter "printType".
			printType = StringUtils.isEmpty(printType)?main.getParameter("printType"):printType;
			printType = StringUtils.isEmpty(printType)?prtModelSetting.getPrintType():printType;
			printType = StringUtils.isEmpty(printType)?SystemParametersUtil.getInstance().getValue("printType"):printType;
			//判断printType
			printType = StringUtils.isEmpty(printType)||(!"word".equalsIgnoreCase(printType)&&!"excel".equalsIgnoreCase(printType)&&!"pdf".equalsIgnoreCase(printType))?"html":printType;
			printType = "excel".equalsIgnoreCase(printType)?"word":printType;
			if("true".equals(main.getParameter("isExport")) && "html".equals(printType)){//导出word模版，printType默认为word
				printType = "word";
			}
			//建立临时文件夹和文件
			String tmpModelPath = getTmpModelPath();
			// Each render writes into a folder under tmpmodel named "model" + user code +
			// StringUtils.serialCode(). Any "/" in the title becomes "_" so it cannot add folder
			// levels; title "Order/7" gives file name "Order_7".
			String filepath = new StringBuilder(tmpModelPath).append("/model").append(main.getUser().getCode()).append(StringUtils.serialCode()).toString();
			String filename = new StringBuilder(filepath).append("/").append(title.replaceAll("/", "_")).toString();
			String tempfilename = new StringBuilder(filepath).append("/temp_").append(title.replaceAll("/", "_")).toString();
			// A null extension defaults to ".docx". When officeFile is given, prtOfficeFullName
			// becomes the original template path, and that is the path wordPath advertises, while
			// edits go only to the temp_ copy.
			String prtOfficeFullName = extension==null?new StringBuilder(filename).append(".docx").toString():new StringBuilder(filename).append(".").append(extension).toString();
			String tempprtOfficeFullName = extension==null?new StringBuilder(tempfilename).append(".docx").toString():new StringBuilder(tempfilename).append(".").append(extension).toString();
			if(officeFile!=null){//直接获取模板文件
				prtOfficeFullName = officeFile.getAbsolutePath();
			}
			String prtHtmlFullName = new StringBuilder(filename).append(".html").toString();
			String prtHtmlSrcFullName = filepath;
			String prtPDFFullName = new StringBuilder(filename).append(".PDF").toString();
			if(officeFile!=null){//直接打开模板文件的副本
				FileUtils.coverFile(officeFile, new File(tempprtOfficeFullName));
				word = POIWord.openWord(tempprtOfficeFullName);
			}else{//需要进行处理
				FileUtils.coverFile(modelFile,new File(prtOfficeFullName));//copy file to tmpdir
				word = POIWord.openWord(prtOfficeFullName);
			}
			if(officeFile==null){//需处理
				// Placeholder replacement runs only for data renders; range null means the whole
				// document is searched.
				replacePrtModelString(word,prtModelSetting,data,null);
			}
			// Page URLs are built by stripping the host's real path from the file path, turning
			// backslashes into slashes and prefixing the host URL.
			String wordPath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(prtOfficeFullName.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/")).toString();
			String pdfPath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(prtPDFFullName.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/")).toString();
			HttpServletResponse response = main.getResponse();
			HttpServletRequest request = main.getRequest();
			String agent = request.getHeader("User-Agent");//判断浏览器
			// isIE is true when the lower-cased User-Agent contains "msie"; the page reads this
			// and the title from init data.
			boolean isIE = agent.toLowerCase().contains("msie");
			main.addInitData("isIE", isIE);//是否是IE
			main.addInitData("title",title);//文件title
			// Saving before the branches matters: the download and the PDF and HTML conversions
			// read the file from disk, so unsaved replacements would be missing from them.
			word.save();
			boolean isHtml = false;//是否是html:修改了替换模型的值
			// The "html" map holds placeholders registered by replacePrtModelString for <#html
			// ...#> markers. When it is non-empty, the word and pdf branches are skipped and the
			// HTML branch runs, because only there are the placeholders swapped for the stored
			// markup.
			Map html = (Map)main.getOgnlValueStack().findValue("html");
			if(html!=null && !html.isEmpty())isHtml = true;
			if("word".equals(printType.toLowerCase()) && !isHtml){
				main.addInitData("wordPath", wordPath);
				if(output){
					String error = "";
					try{
						response.setContentType("application/x-msdownload");
						File wf = new File(prtOfficeFullName);
						// The file name is encoded as GBK bytes and reinterpreted as ISO-8859-1,
						// so the raw header bytes carry the GBK name.
						response.setHeader("Content-Disposition", new StringBuilder("attachment; filename=").append(new String(wf.getName().getBytes("gbk"), "ISO8859-1")).toString());
						response.getOutputStream().write(FileUtils.getBytes(wf));
					} catch (IOException e) {
						error = "连接已关闭！";
					}catch(Throwable ex){
						ex.printStackTrace();
						error = "下载异常，请稍后重试!";
					}finally{
						// An IOException while writing is reported as a closed connection; any
						// other failure is printed and gets a generic message. Either way the
						// request is forwarded to downloadError.jsp with the message in the
						// "error" attribute; a failed forward, for instance on a committed
						// response, is ignored.
						if(StringUtils.isNotEmpty(error)){
							try{
								request.setAttribute("error", error);
								request.getRequestDispatcher("/jsp/document/downloadError.jsp").forward(request, response);
							}catch(Throwable e){/* ignore */}
						}
					}
				}
			}
			else if("pdf".equals(printType.toLowerCase()) && !isHtml){
				String error = "";
				try{
					// The PDF goes next to the document under the same base name with ".PDF";
					// pdfPath is published only after the conversion succeeds.
					word.saveAs(prtPDFFullName);//save as pdf
					main.addInitData("pdfPath", pdfPath);
					if(output){
						response.setContentType("application/pdf");
						File wf = new File(prtPDFFullName);
						response.setHeader("Content-Disposition", new StringBuilder("inline; filename=").append(new String(wf.getName().getBytes("gbk"), "ISO8859-1")).toString());
						response.getOutputStream().write(FileUtils.getBytes(wf));
					}
				} catch (IOException e) {
					error = "连接已关闭，请稍后重试！";
				}catch(Throwable ex){
					ex.printStackTrace();
					error = "下载异常，请稍后重试!";
					// A converter failure is recognised by the exception's class name string and
					// gets the queue-full message instead of the generic one.
					if(ex.getClass().getName().equals("org.artofsolving.jodconverter.office.OfficeException"))
						error = "任务队列已满，请稍后重试！";
				}finally{
					if(StringUtils.isNotEmpty(error)){
						try{
							request.setAttribute("error", error);
							request.getRequestDispatcher("/jsp/document/downloadError.jsp").forward(request, response);
						}catch(Throwable e){/* ignore */}
					}
				}
			}
			else{
				// HTML mode writes both a PDF and an HTML file, so the page can offer PDF and
				// document links alongside the inline rendering.
				word.saveAs(prtPDFFullName);//save as pdf
				word.saveAs(prtHtmlFullName);//save as html
				main.addInitData("printhtml", true);
				main.addInitData("wordPath", wordPath);//word 显示
				main.addInitData("pdfPath", pdfPath);//pdf 显示
				main.addInitData("printType",printType);//记录打印类型
				response.setContentType("text/html;charset=gbk");
				content = FileUtils.read(new File(prtHtmlFullName),"utf-8");
				String hostUrl = ServiceContext._singleton().getHostUrl();
				String srcPath = main.getRequest().getSession().getServletContext().getRealPath("");
				// srcUrl is the output folder with the web application's real path replaced by the
				// host URL; images referenced by the generated HTML are resolved against it.
				String srcUrl = prtHtmlSrcFullName.replace(srcPath, hostUrl);
				// Each "${html.key}" placeholder written into the document is replaced in the HTML
				// text by the markup that replacePrtModelString stored for it.
				if(html!=null && !html.isEmpty()){
					Iterator it = html.entrySet().iterator();
					while(it.hasNext()){
						Map.Entry<String,String> e = (Map.Entry)it.next();
						String value = e.getValue();
						content = content.replace(e.getKey(), value);
					}
				}
				// The opening body tag is looked for in upper case first, then lower case. Without
				// one, the HTML is returned with only the placeholder swaps above.
				String s = StringUtils.fetchString(content, "<BODY[\\w\\W]*?>");
				s = StringUtils.isNotEmpty(s)?s:StringUtils.fetchString(content,"<body[\\w\\W]*?>");
				if(StringUtils.isNotEmpty(s)){/*可以添加js*/
					// Drops the closing ">" of the body tag and appends the Print class and a
					// white style. Body tags then become divs so the result can sit inside the
					// hosting page, and VML imagedata tags become img tags so browsers show the
					// pictures.
					String body = new StringBuilder(s.substring(0,s.length()-1)).append(" class=\"Print\" style='background-color:#fff;border-top:1px solid #fff;'>").toString();//修改原格式，自定义js
					content = StringUtils.replace(content, s, body);
					content = StringUtils.replace(content, "<BODY ", "<DIV ");
					content = StringUtils.replace(content, "<body ", "<div ");
					content = StringUtils.replace(content, "</BODY>", "</DIV>");
					content = StringUtils.replace(content, "</body>", "</div>");
					content = StringUtils.replace(content, "<V:IMAGEDATA ", "<IMG ");
					content = StringUtils.replace(content, "<v:imagedata ", "<img ");
					content = StringUtils.replace(content, "</V:IMAGEDATA>", "</IMG> ");
					content = StringUtils.replace(content, "</v:imagedata>", "</img> ");
					// Sources written by the conversion are relative to the output folder.
					// substring(10, length-1) strips '<IMG SRC="' (10 characters) and the closing
					// quote, and each occurrence of the source is prefixed with srcUrl and "/".
					// Example: '<IMG SRC="a_files/image1.png"' becomes srcUrl +
					// "/a_files/image1.png".
					List<String> imgs = StringUtils.fetchAllString(content, "<IMG SRC=\"[\\w\\W]+\"");//<img src="aaa"
					for(int i=0;i<imgs.size();i++){
						String src = imgs.get(i);
						src = src.substring(10,src.length()-1);
						content = content.replace(src, new StringBuilder(srcUrl).append("/").append(src).toString());
					}
					// The same rewrite for lower-case tags, since the tag replacements above keep
					// the case of the original markup.
					imgs = StringUtils.fetchAllString(content, "<img src=\"[\\w\\W]+\"");//<img src="aaa"
					for(int i=0;i<imgs.size();i++){
						String src = imgs.get(i);
						src = src.substring(10,src.length()-1);
						content = content.replace(src, new StringBuilder(srcUrl).append("/").append(src).toString());
					}
					content = StringUtils.isEmpty(content)?"未能加载单据内容！":content;
				}
			}
		}catch(Exception e){
			// Every failure inside, including a BizException, is printed and rethrown as a
			// BfpException carrying the same message and cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// The document is closed in all cases; a close failure is only printed, so it never
			// hides the original exception.
			if(word!=null){
				try {
					word.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				word = null;
			}
		}
		return content;
	}

	private String doExcel(Object data,File modelFile,String extension,String printType,boolean output,File officeFile)throws BfpException{
		//生成excel html pdf
		String title = "";//打印名称
		if(main instanceof VirtualMain){
			title = new StringBuilder(String.valueOf(((VirtualMain)main).getMActivityCode())).append("_").append(StringUtils.gennerateCode()).toString();
		}else title = new StringBuilder(String.valueOf(main.getMActivity().getName())).append("_").append(StringUtils.gennerateCode()).toString();
		if(data!=null && data instanceof Map && ((Map)data).get("file_name")!=null) {
			title = new StringBuilder().append(((Map)data).get("file_name")).toString();
		}
		String content = "";
		POIExcel tool = null;
		String tempprtOfficeFullName = null;
		try{
			PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
			printType = StringUtils.isEmpty(printType)?main.getParameter("printType"):printType;
			printType = StringUtils.isEmpty(printType)?prtModelSetting.getPrintType():printType;
			printType = StringUtils.isEmpty(printType)?SystemParametersUtil.getInstance().getValue("printType"):printType;
			//判断printType
			printType = StringUtils.isEmpty(printType)||(!"word".equalsIgnoreCase(printType)&&!"excel".equalsIgnoreCase(printType)&&!"pdf".equalsIgnoreCase(printType))?"html":printType;
			// Mirrors doWord: "word" maps to "excel" because a spreadsheet template is never saved
			// as a document, and a null extension defaults to ".xls" below.
			printType = "word".equalsIgnoreCase(printType)?"excel":printType;
			if("true".equals(main.getParameter("isExport")) && "html".equals(printType)){//导出excel模版，printType默认为excel
				printType = "excel";
			}
			//建立临时文件夹和文件
			String tmpModelPath = getTmpModelPath();
			String filepath = new StringBuilder(tmpModelPath).append("/model").append(main.getUser().getCode()).append(StringUtils.serialCode()).toString();
			String filename = new StringBuilder(filepath).append("/").append(title.replaceAll("/", "_")).toString();
			String tempfilename = new StringBuilder(filepath).append("/temp_").append(title.replaceAll("/", "_")).toString();
			String prtOfficeFullName = extension==null?new StringBuilder(filename).append(".xls").toString():new StringBuilder(filename).append(".").append(extension).toString();
			tempprtOfficeFullName = extension==null?new StringBuilder(tempfilename).append(".xls").toString():new StringBuilder(tempfilename).append(".").append(extension).toString();
			if(officeFile!=null){//直接获取模板文件
				prtOfficeFullName = officeFile.getAbsolutePath();
			}
			String prtHtmlFullName = new StringBuilder(filename).append(".html").toString();
			// The HTML conversion keeps its resources in a folder named after the HTML file with
			// ".files"; srcUrl for the inline view is derived from that folder.
			String prtHtmlSrcFullName = new StringBuilder(filename).append(".files").toString();
			String prtPDFFullName = new StringBuilder(filename).append(".PDF").toString();
			tool = POIExcel._instance();
			if(officeFile==null){//需处理
				// The template is always copied to a temp_ file before opening, so the stored
				// template is never written to; the finally block deletes that copy.
				FileUtils.coverFile(modelFile,new File(tempprtOfficeFullName));
				tool.openExcel(tempprtOfficeFullName);//open excel
				int sheetcount = tool.getSheetCount();
				// A one-sheet template with a Collection of data yields one sheet per element. Two
				// loops are needed: every copy of sheet 0 is made while it still holds raw
				// markers, and only afterwards is each sheet filled. Example: sheet "Bill" and
				// three elements give "Bill1", "Bill2" and "Bill3".
				if(sheetcount==1&&data instanceof Collection){
					String name = tool.getSheetName(0);
					for(int i=0;i<((Collection)data).size();i++){
						if(i>0){
							tool.createSheet(new StringBuilder(name).append(i+1).toString());
							tool.copySheet(0, i, true);
						}
						else{
							tool.setSheetName(i, new StringBuilder(name).append(i+1).toString());
						}
					}//创建多个;
					int i = 0;
					for(Iterator it=((Collection)data).iterator();it.hasNext();){
						Object d = it.next();
						tool.setActiveSheet(i);
						replacePrtModelString(tool,prtModelSetting,d,null);
						//可能修改sheet name
						name = tool.getSheetName(i);
						// A marker in the sheet name is evaluated as OGNL against that element and
						// only the marker part is replaced: "Bill<#code#>" with code "A7" becomes
						// "BillA7". Any failure leaves the name as it was.
						if(StringUtils.test(name, patternProperty)){
							String modelkey = StringUtils.fetchString(name, patternProperty);
							String key = modelkey.substring(2,modelkey.length()-2).trim();
							try{
								String sn = (String)Ognl.getValue(key,d);
								sn = name.replace(modelkey, sn);
								tool.setSheetName(i, sn);
							}catch(Exception e){}
						}
						i++;
					}
				}else{
					// Otherwise every sheet is filled with the same data. Here a sheet name
					// containing a marker is replaced wholly by the evaluated value, not just the
					// marker text.
					for(int i=0;i<sheetcount;i++){
						tool.setActiveSheet(i);
						replacePrtModelString(tool,prtModelSetting,data,null);//可能需要修改sheet name
						String name = tool.getSheetName(i);
						if(StringUtils.test(name, patternProperty)){
							String modelkey = StringUtils.fetchString(name, patternProperty);
							String key = modelkey.substring(2,modelkey.length()-2).trim();
							try{
								String sn = (String)Ognl.getValue(key,data);
								tool.setSheetName(i, sn);
							}catch(Exception e){}
						}
					}
				}
			}else{//直接获取模板文件
				FileUtils.coverFile(officeFile,new File(tempprtOfficeFullName));
				tool.openExcel(tempprtOfficeFullName);//open excel
			}
			String excelPath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(prtOfficeFullName.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/")).toString();
			String pdfPath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(prtPDFFullName.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/")).toString();
			// The processed workbook is saved under the output name only when there was data; with
			// officeFile the output path is the original template, which is not rewritten.
			if("excel".equals(printType.toLowerCase())){
				if(officeFile==null){//excel需处理
					tool.saveAs(prtOfficeFullName);//save as excel
				}
				main.addInitData("excelPath", excelPath);//excel显示
			}
			else if("pdf".equals(printType.toLowerCase())){
				if(officeFile==null){//excel需处理
					tool.saveAs(prtOfficeFullName);//save as excel
				}
				// PDF conversion reads from the open workbook, so it has to happen before
				// tool.close() below.
				tool.saveAs(prtPDFFullName,POIExcel.PDF);//save as pdf
				main.addInitData("pdfPath", pdfPath);//pdf显示
			}
			else{
				if(officeFile==null){//excel需处理
					tool.saveAs(prtOfficeFullName);//save as excel
				}
				tool.saveAs(prtPDFFullName,POIExcel.PDF);//save as pdf
				tool.saveAs(prtHtmlFullName,POIExcel.HTML);//save as html
				main.addInitData("printhtml", true);//html显示
				main.addInitData("excelPath", excelPath);//excel显示
				main.addInitData("pdfPath", pdfPath);//pdf显示
			}
			// Closed before the response is written; the finally block closes again only if
			// opened() still reports true.
			tool.close();
			try{
				HttpServletResponse response = main.getResponse();
				HttpServletRequest request = main.getRequest();
				String agent = request.getHeader("User-Agent");
				boolean isIE = agent.toLowerCase().contains("msie");//is ie
				main.addInitData("isIE", isIE);
				main.addInitData("title",title);//文件title
				// "model.prtfilename" on the value stack overrides the download name and gets the
				// extension appended: "report" with extension "xlsx" gives "report.xlsx", or
				// "report.PDF" in pdf mode. When absent, the output file's own name is used.
				String fn = (String)main.getOgnlValueStack().findValue("model.prtfilename");
				if("excel".equals(printType.toLowerCase())){
					if(!StringUtils.isEmpty(fn))fn = extension==null?new StringBuilder(fn).append(".xls").toString():new StringBuilder(fn).append(".").append(extension).toString();
					if(output){
						response.setContentType("application/x-excel");
						File wf = new File(prtOfficeFullName);
						if(StringUtils.isEmpty(fn))fn = wf.getName();
						response.setHeader("Content-Disposition", new StringBuilder("attachment; filename=").append(new String(fn.getBytes("gbk"), "ISO8859-1")).toString());
						response.getOutputStream().write(FileUtils.getBytes(wf));
					}
				}
				else if("pdf".equals(printType.toLowerCase())){//执行pdf
					if(!StringUtils.isEmpty(fn))fn = new StringBuilder(fn).append(".PDF").toString();
					if(output){
						response.setContentType("application/pdf");
						File wf = new File(prtPDFFullName);
						if(StringUtils.isEmpty(fn))fn = wf.getName();
						response.setHeader("Content-Disposition", new StringBuilder("inline; filename=").append(new String(fn.getBytes("gbk"), "ISO8859-1")).toString());
						response.getOutputStream().write(FileUtils.getBytes(wf));
					}
				}
				else{
					response.setContentType("text/html;charset=gbk");
					File f = new File(prtHtmlFullName);
					List<String> sheets = new ArrayList<String>();
					String hostUrl = ServiceContext._singleton().getHostUrl();
					String srcPath = main.getRequest().getSession().getServletContext().getRealPath("");
					String srcUrl = prtHtmlSrcFullName.replace(srcPath, hostUrl);
					if(f.exists()){
						// The sheet id is the HTML file name up to its first dot, so a title
						// containing a dot is cut there.
						String sheetname = f.getName().substring(0,f.getName().indexOf("."));
						String sheetconent = FileUtils.read(f);
						// Each " src=" value loses its 5-character prefix, any ">" and its quotes.
						// Values starting with a scheme or with "//" are left alone. The rest are
						// made relative and, once per distinct value, every occurrence is prefixed
						// with srcUrl and "/", following the text, new value, old value argument
						// order used by every StringUtils.replaceAll call here.
						List<String> srcs = StringUtils.fetchAllString(sheetconent,  " src=[\\S]+");
						Set set = new HashSet();
						for(int j=0;j<srcs.size();j++){
							String src = srcs.get(j);
							src = src.substring(5).replaceAll(">", "");
							src = src.replaceAll("[\"']", "");
							if(!StringUtils.test(src, "^(https|http|ftp|rtsp|mms)?://")&&!set.contains(src)){
								src = FileUploadStatus.getRelativePath(src, null);
								set.add(src);
								sheetconent = StringUtils.replaceAll(sheetconent, new StringBuilder(srcUrl).append("/").append(src).toString(), src);
							}
						}
						// The same rewrite for " href=" values, stripping 6 characters; the shared
						// set stops a value already rewritten as a src from being prefixed again.
						srcs = StringUtils.fetchAllString(sheetconent,  " href=[\\S]+");
						for(int j=0;j<srcs.size();j++){
							String src = srcs.get(j);
							src = src.substring(6).replaceAll(">", "");
							src = src.replaceAll("[\"']", "");
							if(!StringUtils.test(src, "^(https|http|ftp|rtsp|mms)?://")&&!set.contains(src)){
								src = FileUploadStatus.getRelativePath(src, null);
								set.add(src);
								sheetconent = StringUtils.replaceAll(sheetconent, new StringBuilder(srcUrl).append("/").append(src).toString(), src);
							}
						}
						// Attachments whose "link" add-info was set during replacement (by the
						// "附件下载" lookup in getPrtModelSettingValue) have their "attachment:<oid>"
						// token swapped for the anchor HTML stored under "download".
						if(data instanceof IHdVO){
							Collection as = ((IHdVO)data).getAttachments();
							if(as!=null&&as.size()>0){
								for(Iterator it = as.iterator();it.hasNext();){
									AttachmentVO avo = (AttachmentVO)it.next();
									if(!StringUtils.isEmpty((String)avo.getAddInfo("link"))){//附件
										String key = new StringBuilder("attachment:").append(avo.getOid()).toString();
										if(sheetconent.indexOf(key)!=-1){
											sheetconent = StringUtils.replaceAll(sheetconent, (String)avo.getAddInfo("download"), key);
										}
									}
								}
							}
						}
						sheets.add(sheetname);
						content += new StringBuilder("<div class='Print sheetdiv' id='").append(sheetname).append("'>").append(sheetconent).append("</div>").toString();
						if(sheets.size()>1){
							content += "<script>function show_Sheet(id){$('.sheetdiv').each(function(){if(this.id==id){$(this).show();}else{$(this).hide();}});}</script>";
							content += "<div class='Noprint' style='padding-top:10px;'>";
							for(int i =0;i<sheets.size();i++){
								String id = sheets.get(i);
								content += new StringBuilder("<input type='button' style='border:1px solid black;background-color:#fff;' value='").append(id).append("' onclick='show_Sheet(\"").append(id).append("\")'/>").toString();
							}
							content += "</div>";
						}
						// Returning from inside the try still runs the finally, which closes the
						// workbook and deletes the temp copy; when the HTML file does not exist
						// the method ends with empty content.
						return content;
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
				throw new BfpException(ex.getMessage(),ex);
			}
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			if(tool!=null&&tool.opened()){
				try{
					tool.close();//关闭excel
				}catch(IOException e){}
			}
			// The temp copy is removed whether rendering succeeded or not; the output files in the
			// per-render folder stay, since the page links to them.
			if(tempprtOfficeFullName!=null){
				File f = new File(tempprtOfficeFullName);
				if(f.exists())f.delete();
			}
		}
		return content;
	}
	/**
	 * 根据单据打模型，打印数据
	 * @param map 从模板容器（接收类型类型：Single）中取得
	 * @param objs 可以是ognl、query等指定的内容
	 * @throws BfpException
	 */
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String replaceFileContext(Map map,List objs,String printType)throws BfpException{
		return replaceFileContext(map, objs, printType, true);
	}
	
	/**
	 * 根据单据打模型，打印数据
	 * @param map 从模板容器（接收类型类型：Single）中取得
	 * @param objs 可以是ognl、query等指定的内容
	 * @throws BfpException
	 */
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String replaceFileContext(Map map,List objs,String printType,boolean output)throws BfpException{
		// The view flag is recorded before the empty check, so an empty objs list still sets it
		// and returns "".
		main.addInitData("view", "view".equals(printType));
		if(null==objs||objs.isEmpty())return "";
		String content = "";
			PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
			printType = StringUtils.isEmpty(printType)?main.getParameter("printType"):printType;
			printType = StringUtils.isEmpty(printType)?prtModelSetting.getPrintType():printType;
			if (printType == null || !"client".equals(printType)) {
				IHdVO cpmvo = null;
				String PageNext = "<div class='PageNext'></div>";
				for (int i = 0; i < objs.size(); i++) {
					Object data = objs.get(i);
					// Template choice per object, most specific key first: activity code + company
					// oid + project oid, company oid + project oid, activity code + company oid,
					// company oid. Unless the company is itself "_DefaultCompanyOId", activity
					// code + "_DefaultCompanyOId" and then "_DefaultCompanyOId" follow. Company
					// and project are read by OGNL; a failure leaves them null.
					CompanyVO company = null;
					IProjectVO project = null;
					try {//company
						company = (CompanyVO) Ognl.getValue("company", data);
						project = (IProjectVO) Ognl.getValue("project", data);
					} catch (Exception e) {
					}
					if (company != null) {
						// cpmvo is reset only when the object has a company, so an object without
						// one reuses the template chosen for the previous object, and objects seen
						// before any match are skipped.
						cpmvo = null;
						if (project != null) {
							cpmvo = (IHdVO) map.get(main.getMActivity().getCode()
									+ company.getOid() + project.getOid());
							cpmvo = cpmvo == null ? (IHdVO) map.get(company.getOid()
									+ project.getOid()) : cpmvo;// ||MClassCode+CompanyOId+ProjectOId
						}
						cpmvo = cpmvo == null ? (IHdVO) map.get(main.getMActivity()
								.getCode()
								+ company.getOid()) : cpmvo;// ||MClassCode+CompanyOId
						cpmvo = cpmvo == null ? (IHdVO) map.get(company.getOid()) : cpmvo;// ||CompanyOId
						if (!"_DefaultCompanyOId".equals(company.getOid())) {
							cpmvo = cpmvo == null ? (IHdVO) map.get(main.getMActivity()
									.getCode()
									+ "_DefaultCompanyOId")
									: cpmvo;// ||MClassCode+_DefaultCompanyOId
							cpmvo = cpmvo == null ? (IHdVO) map
									.get("_DefaultCompanyOId") : cpmvo;// ||_DefaultCompanyOId
						}
					}
					if (cpmvo != null) {
						// Each rendered object is followed by the page-break div. Renders A and B
						// give "A<div class='PageNext'></div>B" once the trailing divider is cut
						// below.
						content += replaceFileContext(cpmvo, data, printType,
								output) + PageNext;
					}
				}
				// When no object found a template, or all renders were empty, the call ends in a
				// BizException.
				if (StringUtils.isEmpty(content))
					throw new BizException("未找到当前业务的打印或导出模版！");
				if (!StringUtils.isEmpty(content)
						&& content.endsWith(PageNext)) {// 截取最后的PageNext
					content = content.substring(0, content.length()
							- PageNext.length());
				}
			} else {
				content = clientFileContext(map, objs, printType, output);
			}
		return content;
	}

	//替换模型字段
	protected void replacePrtModelString(POIWord word,PrtModelSettingVO prtModelSetting,Object data,Object range)throws BfpException{
		// The placeholder for missing values comes from "model.prtnullstring", else the system
		// parameter "prtnullstring", which is written back to the value stack so later calls skip
		// the lookup; "----" is the last resort.
		String nullstring = main.getOgnlValueStack().findString("model.prtnullstring");
		if(nullstring==null){
			nullstring = SystemParametersUtil.getInstance().getValue("prtnullstring");
			main.getOgnlValueStack().setValue("model.prtnullstring", nullstring);
		}
		nullstring = nullstring==null?"----":nullstring;
		// Page markers are handled only at top level (range null) and only for value objects, so
		// recursive calls for detail rows do not repeat it. Blocks are expanded right after this,
		// before any plain property, so each copied row is filled with its own detail object and
		// the general pass below sees only top-level markers.
		if(range==null&&data instanceof IBfpValueObject){
			List rs = word.find(pageNext);//处理分页标记
			if(!rs.isEmpty()){
				for(Object o:rs){
					word.replaceText(o, pageNext, "");
					word.setPageBreak(o);
				}
			}
		}
		//let value for the iterator
		iteratorAreaToDo(word, range, prtModelSetting, data, new StringBuilder("(").append(patternIterator).append(")|(").append(patternTable).append(")|(").append(patternQuery).append(")").toString());
		//根据merge值合并单元格
		if(data instanceof Map && ((Map)data).get("merge")!=null){
			// A Map carrying "merge" is a reply row from auditInfoTodo. In a table row all cells
			// are merged horizontally, the value is written into the first, and the method returns
			// without other replacement. In a paragraph the text is set and processing goes on.
			if(range instanceof XWPFTableRow){//表格
				XWPFTableRow row = (XWPFTableRow)range;
				XWPFTable table = ((XWPFTableRow)range).getTable();
				int rowIndex = word.getRowIndex(((XWPFTableRow)range));
				word.mergeCellsHorizontal(table, rowIndex, 0, row.getTableCells().size()-1);
				word.setCellValue(table, rowIndex, 0, ((Map)data).get("merge"));
				return;
			}else if(range instanceof XWPFParagraph){
				XWPFParagraph para = (XWPFParagraph)range;
				word.setParagraphText(para, (String)((Map)data).get("merge"));
			}
		} 
		//has image
		List<KeyValue<String,List>>imageKeys = word.match(range,patternImage);
		// Images are handled before the general pass because patternProperty would also match
		// <#image ...#>. "<#image sign,80,40#>" gives key "sign", width 80 and height 40; missing
		// sizes are 0.
		for(int n=0;imageKeys!=null&&n<imageKeys.size();n++){
			KeyValue<String,List> kv =imageKeys.get(n);
			String modelkey = kv.getKey();
			String key = modelkey.substring(7,modelkey.length()-2).trim();
			String[] ks = key.split(",");
			key = ks[0];
			int width = ks.length>1? NumberUtils.getInt(ks[1]):0;
			int height = ks.length>2? NumberUtils.getInt(ks[2]):0;
			Object value = key;//file path
			// A key containing a slash or backslash is used as a literal file path; any other key
			// is resolved through the print settings.
			if(!key.contains("/")&&!key.contains("\\"))value = getPrtModelSettingValue(data,prtModelSetting,key);//多个文件||附件
			// A path-like value may list several files separated by "|" or ",". Entries not found
			// on disk lose any ":" suffix and become host real path plus relative path. The joined
			// list goes to replaceText as a map with file, width and height, which inserts the
			// images.
			if(value!=null && (value.toString().contains("/")||value.toString().contains("\\"))){
				String [] arr = value.toString().split("(\\|)|,");
				String files = "";
				for(int k=0;k<arr.length;k++){
					if(!FileUtils.exists(arr[k])){
						arr[k] = arr[k].split("\\:")[0];
						arr[k] = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(FileUploadStatus.getRelativePath(arr[k], null)).toString();
					}//attachments value maybe img and other file
					if(k>0) files += "|";
					files += arr[k]; 
				}
				word.replaceText(kv.getValue(), kv.getKey(), CollectionUtils.map().put("file",files).put("width", width).put("height", height).get());
			}
			else{
				// A value without a path separator, or no value at all, is written as text, using
				// the null placeholder for null.
				value = value==null?nullstring:value;//replace other file 
				word.replaceText(kv.getValue(), kv.getKey(), value.toString());
			}
		}
		//replace other type
		List<KeyValue<String,List>> normalKeys = word.match(range,patternProperty);
		for(int n=0;normalKeys!=null&&n<normalKeys.size();n++){
			KeyValue<String,List> kv =normalKeys.get(n);
			String modelkey = kv.getKey();
			String key = modelkey.substring(2,modelkey.length()-2).trim();
			Object value = null;
			// For "<#html key#>" the key starts after the 6-character "<#html". The value is kept
			// in the "model.html" map under the placeholder "${html.key}", and only the
			// placeholder goes into the document; doWord later substitutes the stored markup into
			// the HTML output. A missing map is created and registered as init data "html".
			if(modelkey.startsWith("<#html")){
				key = modelkey.substring(6,modelkey.length()-2).trim();
				value = getPrtModelSettingValue(data,prtModelSetting,key);
				// An empty collection counts as missing and prints the null placeholder.
				if(value instanceof Collection && ((Collection)value).size()==0)value = null;
				value = value==null?nullstring:value;
				Map html = (Map)main.getOgnlValueStack().findValue("model.html");
				if(html==null){
					html = new HashMap();
					main.addInitData("html", html);//放块
				}
				String tmp = new StringBuilder("${html.").append(key).append("}").toString();
				word.replaceText(kv.getValue(), kv.getKey(), tmp);//占位
				html.put(tmp, value.toString());
			}else{
				// This lookup also sets the "link" add-info on an AttachmentVO for the key "附件下载",
				// which the next check reads, so the two statements must stay in this order.
				value = getPrtModelSettingValue(data,prtModelSetting,key);
				if(value instanceof Collection && ((Collection)value).size()==0)value = null;
				value = value==null?nullstring:value;
				if("附件下载".equals(key)&&data instanceof AttachmentVO&&((AttachmentVO)data).getAddInfo("link") != null)
					value = ((AttachmentVO)data).getAddInfo("link");
				word.replaceText(kv.getValue(), kv.getKey(), value);
			}
		}
	}
	
	/**
	 * Loads the collection behind a block marker from the [line, detailPath, MClass] triple of
	 * getPrtModelDetails. Data type 9 runs the line's SQL through the "guidefindbysql" service
	 * after each <#k#> is replaced by its value with single quotes doubled. Type 10 evaluates the
	 * line's OGNL expression; any other type reads detailPath from data by OGNL.
	 */
	private Object getLines(String key,Object[] model,PrtModelSettingVO prtModelSetting,Object data)throws BfpException{
		PrtModelSettingLineVO line = null;
		String detailPath = null;
		line = (PrtModelSettingLineVO)model[0];
		detailPath = (String)model[1];
		Object details = null;
		try {
			if(line.getDataType() == 9){//sql
				String sql = line.getPropertyPath();
				if(StringUtils.test(sql, patternProperty)){
					List l = StringUtils.fetchAllString(sql, patternProperty);
					for(int i=0;l!=null&&i<l.size();i++){
						String mk = (String)l.get(i);
						String k = mk.substring(2,mk.length()-2).trim();
						Object value = getPrtModelSettingValue(data,prtModelSetting,k);
						value = value == null?"":value;
						sql = StringUtils.replaceAll(sql, value.toString().replace("'", "''"), mk);
					}
				}
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				paramList.add(new ServiceParam(true, boolean.class));
				details = main.InvokeCtrlService("guidefindbysql", paramList);
			}else if(line.getDataType() == 10) {//ognl表达式
			String exp = line.getPropertyPath();
			Map context = new HashMap();
			// Each <#k#> in the expression becomes a context variable #tmp_arg_i_ holding the raw
			// value from getValue, so values keep their type instead of being pasted as text.
			// "items.{? qty > <#min#>}" becomes "items.{? qty > #tmp_arg_0_}" with tmp_arg_0_ set
			// to min.
			if(StringUtils.test(exp, patternProperty)){
				List l = StringUtils.fetchAllString(exp, patternProperty);
				for(int i=0;l!=null&&i<l.size();i++){
					String mk = (String)l.get(i);
					String k = mk.substring(2,mk.length()-2).trim();
					Object v = getValue(data,prtModelSetting,k);
					context.put(new StringBuilder("tmp_arg_").append(i).append("_").toString(), v);
					exp = StringUtils.replaceAll(exp, new StringBuilder("#tmp_arg_").append(i).append("_").toString(), mk);
				}
			}
			details = Ognl.getValue(exp, context, data);
		}else {
				details = Ognl.getValue(detailPath, data);
			}
			return details;
		} catch (NoSuchPropertyException e1) {
			// A missing property is reported with the key and path. Any other OGNL error returns
			// null, which the caller treats as an empty block.
			throw new BfpException(new StringBuilder("(").append(key).append(":").append(detailPath).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
		} catch (OgnlException e) {}
		return null;
	}
	
	/**
	 * Expands document blocks marked by pattern within range (or the whole document): for each
	 * marker it loads the detail collection, copies the marked table row or paragraph once per
	 * element and fills each copy recursively. With no rows to show it removes the marked rows,
	 * paragraphs or table.
	 */
	private void iteratorAreaToDo(POIWord word,Object range,PrtModelSettingVO prtModelSetting,Object data,String pattern)throws BfpException{
		List<KeyValue<String,List>> runs = word.match(range, pattern);
		boolean has = false;
		for(int n=0;runs!=null&&n<runs.size();n++){
			KeyValue<String,List> kv =runs.get(n);
			String modelkey = kv.getKey();
			List ranges = kv.getValue();
			// "<#iterator" is 10 characters; "<#table" and "<#query" are 7, giving the key offset.
			int keypos = modelkey.startsWith("<#iterator")?10:7;
			String key = modelkey.substring(keypos,modelkey.length()-2).trim();
			try{
				// The marker is removed first. If a run's XML was detached by row or paragraph
				// changes earlier in this pass, the marker is skipped and has is set, so the whole
				// pass runs again.
				word.replaceText(ranges, modelkey, "");//去除标识
			}catch(XmlValueDisconnectedException e){
				if(CollectionUtils.isNotEmpty(ranges)){
					has = true;
					continue;
				}
			}
			Object[] model = getPrtModelDetails(prtModelSetting,key);
			String detailPath = null;
			Object details = null;
			MClass mclass = null;
			if(model!=null){
				details = getLines(key, model, prtModelSetting, data);
				detailPath = (String)model[1];
				mclass = (MClass)model[2];
			}else{
				// Without a detail setting, value objects support three approval keys: "审批信息"
				// (audit records, with replies as extra rows), "审批信息all" (node maps from
				// wfSimulation) and "审批信息simple". Any other key, or a null result, falls back to
				// plain OGNL on data.
				if(data instanceof IBfpValueObject){
					if("审批信息".equals(key))details = auditInfoTodo(AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)data,true));
					else if("审批信息all".equals(key))details = wfSimulation((IBfpValueObject)data);
					else if("审批信息simple".equals(key))details = auditInfoTodo(AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)data,false,false));
				}
				if(details==null)try {
					details = Ognl.getValue(key, data);
				} catch (OgnlException e) {}
			}
			// Details are copied into a new list and sorted by "index", so the caller's collection
			// is not reordered.
			if(details!=null && (details instanceof Collection) && !((Collection)details).isEmpty()){
				List list =  new ArrayList();
				list.addAll(((Collection)details));
				//根据index排序
				CollectionUtils.sort(list, "index");
				details = list;
				//ranges copy line
				for(int j=0;j<ranges.size();j++){
					XWPFTableRow tmprow = null;
					XWPFParagraph tmppara = null;
					int tmpIndex = 0;
					// A run inside a table cell repeats its whole row; otherwise its paragraph is
					// repeated.
					XWPFTableCell cell = word.getRunCell(ranges.get(j));
					if(cell!=null){
						tmprow = cell.getTableRow();
						tmpIndex = word.getRowIndex(tmprow);
					}else{
						tmppara = word.getRunParagraph(ranges.get(j));
						tmpIndex = word.getParagraphIndex(tmppara);
					}
					if(tmprow!=null||tmppara!=null){
						int index = 1;
						for(Iterator it = ((Collection)details).iterator();it.hasNext();){
							Object tempvo = it.next();
							Object r = null;
							if(tmprow!=null){
								// Copies go in at template index + 1, + 2 and so on, so they
								// follow the template in detail order: template row 3 and two
								// details give rows 4 and 5, after which the template row itself
								// is removed.
								tmprow.getTable().insertNewTableRow(tmpIndex+index);
								r = tmprow.getTable().getRow(tmpIndex+index);
								word.copyTableRow((XWPFTableRow)r, tmprow);
							}else{
								r = word.createParagraph(tmppara);
								word.copyParagraph((XWPFParagraph)r, tmppara);
							}
							// Each copy gets its own settings: the detail class's stored settings,
							// or a new one flagged "tempmodel", which makes
							// getPrtModelSettingValue read properties of the detail class
							// directly.
							PrtModelSettingVO prtModelSetting2 = getPrtModelSetting(mclass);
							if(prtModelSetting2 == null){
								prtModelSetting2 = new PrtModelSettingVO();
								prtModelSetting2.setMetaClass(mclass);
								prtModelSetting2.setAddInfo("tempmodel", true);
							}
							// Setting lines whose name matches a marker in the copy are added to
							// the copy's settings with the detail path stripped from their
							// propertyPath, so they resolve against the detail object:
							// "lines.amount" with detailPath "lines" becomes "amount". The line
							// objects are changed in place.
							List<KeyValue<String,List>>imageKeys = word.match(r,patternImage);
							if(prtModelSetting != null && prtModelSetting.getPrtModelSettingLine()!=null){
								for(int i=0;imageKeys!=null&&i<imageKeys.size();i++){
									KeyValue<String,List> kv2 = imageKeys.get(i);
									String key2 = kv2.getKey().substring(7,kv2.getKey().length()-2).trim();
									key2 = key2.split(",")[0];
									for(Iterator it2 = prtModelSetting.getPrtModelSettingLine().iterator();it2.hasNext();){
										PrtModelSettingLineVO line1 = (PrtModelSettingLineVO)it2.next();//get detail lines
										 if(line1.getName().equals(key2)){//cell match
											 String s = line1.getPropertyPath();//get details name
											 if(detailPath!=null&&s.indexOf(detailPath)>-1){
												 s = s.substring(s.indexOf(detailPath)+detailPath.length()+1).trim();
											 }
											 line1.setPropertyPath(s);
											 prtModelSetting2.addLine("prtModelSettingLine", line1);
										 }
									}
								}
							}
							List<KeyValue<String,List>> normalKeys = word.match(r,patternProperty);
							if(prtModelSetting != null && prtModelSetting.getPrtModelSettingLine()!=null){
								for(int i=0;normalKeys!=null&&i<normalKeys.size();i++){
									KeyValue<String,List> kv2 = normalKeys.get(i);
									String key2 = kv2.getKey().substring(2,kv2.getKey().length()-2).trim();
									for(Iterator it2 = prtModelSetting.getPrtModelSettingLine().iterator();it2.hasNext();){
										PrtModelSettingLineVO line1 = (PrtModelSettingLineVO)it2.next();//get detail lines
										 if(line1.getName().equals(key2)){//cell match
											 String s = line1.getPropertyPath();//get details name
											 if(detailPath!=null&&s.indexOf(detailPath)>-1){
												 s = s.substring(s.indexOf(detailPath)+detailPath.length()+1).trim();
											 }
											 line1.setPropertyPath(s);
											 prtModelSetting2.addLine("prtModelSettingLine", line1);
										 }
									}
								}
							}
							// Recursion fills only the copied range with the detail object; blocks
							// nested in the row are expanded by the same call.
							replacePrtModelString(word, prtModelSetting2, tempvo, r);
							index++;
						}
						//delete tmprow
						if(tmprow!=null){
							word.removeRow(tmprow);
						}else{
							word.removeParagraph(tmppara);
						}
					}
				}
			}else{//清除表格或者段落
				// An empty or missing collection removes the marked rows or paragraphs. A table
				// with at most two rows, a header and the template row, is removed entirely.
				if(kv.getValue()!=null && kv.getValue().size()>0){
					for(Object o:kv.getValue()){
						XWPFTableCell cell = word.getRunCell(o);
						if(cell!=null){
							XWPFTable table = cell.getTableRow().getTable();
							if(table.getRows().size()<=2)word.removeTable(table);//只含有标题行和迭代行，只删除整个表格
							else word.removeRow(cell.getTableRow());
						}else{
							XWPFParagraph para = word.getRunParagraph(o);
							word.removeParagraph(para);
						}
					}
				}
			}
		}
		// Retries caused by detached runs are capped. The counter kept through
		// ServiceContext.local("print_iterator_num") rises by one per retry and, once past 50, is
		// reset to 0 and the pass stops; below the cap the counter keeps its value after the
		// method returns.
		if(has){
			int num = NumberUtils.getInt(ServiceContext.local("print_iterator_num"))+1;
			if(num>50){
				ServiceContext.local("print_iterator_num", 0);//归零
				return ;
			}
			ServiceContext.local("print_iterator_num", num);
			iteratorAreaToDo(word,range,prtModelSetting,data,pattern);//涉及到复杂的替换，多次才能完全替换掉
		}
	}
	
	/**
	 * Fills spreadsheet cells. A null cells list means the whole active sheet: forEach blocks go
	 * first, then iterator, table and query blocks. The rows still holding block markers, the
	 * hidden template rows, are then left out of the property pass.
	 */
	protected void replacePrtModelString(POIExcel tool,PrtModelSettingVO prtModelSetting,Object vo,List<Cell> cells)throws BfpException{
		String nullstring = main.getOgnlValueStack().findString("model.prtnullstring");
		if(nullstring==null){
			nullstring = SystemParametersUtil.getInstance().getValue("prtnullstring");
			main.getOgnlValueStack().setValue("model.prtnullstring", nullstring);
		}
		nullstring = nullstring==null?"----":nullstring;
		if(cells==null){
			//forEach
			forEachToDo(tool,prtModelSetting,vo);
			iteratorAreaToDo(tool,prtModelSetting,vo,new StringBuilder("(").append(patternIterator).append(")|(").append(patternTable).append(")|(").append(patternQuery).append(")").toString());
			List l1 = CollectionUtils.fetchValues(tool.findCells(new StringBuilder("(").append(patternIterator).append(")|(").append(patternTable).append(")|(").append(patternQuery).append(")").toString()), "rowIndex");
			Set excludes = new HashSet();
			if(l1!=null)excludes.addAll(l1);
			cells = tool.findCells(patternProperty,excludes);
		}
		for(int i=0;cells!=null&&i<cells.size();i++){
			Cell cell = cells.get(i);
			Object v = tool.getStringValue(cell);
			String style = "";//保存样式
			boolean hasImg = false;
			//用于处理数据格式出现的问题
			String valueClass = null;
			//match property
			if(StringUtils.test(v.toString(), patternProperty)){
				List l = StringUtils.fetchAllString(v.toString(), patternProperty);
				for(int n=0;l!=null&&n<l.size();n++){
					String modelkey = (String)l.get(n);
					// Block and directive keywords are never looked up and are blanked instead of
					// receiving the null placeholder. "image " marks a picture whose key follows
					// the 6-character prefix.
					String key = modelkey.substring(2,modelkey.length()-2).trim();
					boolean ispattern = key.startsWith("table")||key.startsWith("iterator")||key.startsWith("query")||key.startsWith("mergeby")||key.startsWith("groupby")||key.startsWith("orderby")||
					key.startsWith("cellstyle");
					String nullvalue = ispattern?"":nullstring;
					boolean isimg = key.startsWith("image ");
					if(isimg){
						key = key.substring(6,key.length());
						hasImg = true;
					}
					Object value = ispattern?null:getPrtModelSettingValue(vo,prtModelSetting,key);
					// A null value or one with an empty string form is replaced by nullvalue,
					// which is "" for directives.
					value = value==null||value.toString().length()==0?nullvalue:value;
					if(isimg){//set image
						// Image keys read "path,width,height". A value not found on disk loses any
						// ":" suffix and is resolved under the host real path. A value ending in
						// "//" names a folder rather than a file, so "error.png" is appended. The
						// marker text is then removed from the cell.
						if(!StringUtils.isEmpty(key.trim())){
							String[] ks = key.split(",");
							key = ks[0];
							int width = ks.length>1? NumberUtils.getInt(ks[1]):0;
							int height = ks.length>2? NumberUtils.getInt(ks[2]):0;
							if(value!=null){
								if(!FileUtils.exists(value.toString())){
									value = value.toString().split("\\:")[0];
									value = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(FileUploadStatus.getRelativePath(value.toString(), null)).toString();
								}//附件
								if(value.toString().endsWith("//"))value = new StringBuilder(String.valueOf(value)).append("error.png").toString();//无图片
								tool.insertImage(cell, value.toString(),width,height);
							}
						}
						v = v.toString().replaceAll(modelkey, "");
					}else{
						// "<#cellstyle a b#>" names keys separated by spaces. Each resolved value
						// is appended to the cell's style once, followed by ";" unless the style
						// already ends with ";" or ",". Example: a resolving to "color:red" gives
						// style "color:red;".
						if(key.startsWith("cellstyle")){
							String k = key.substring(9,key.length());
							if(!StringUtils.isEmpty(k.trim())){
								String[] ks = k.trim().split(" ");
								for(int j=0;j<ks.length;j++){
									Object o = getPrtModelSettingValue(vo, prtModelSetting,ks[j].trim());
									if(o!=null && !style.contains(o.toString())){//避免重复，
										style += o.toString();
										if(!StringUtils.isEmpty(style)&&!style.endsWith(";")&&!style.endsWith(","))
											style +=";";
									}
								}
							}
						}
						// getValueClass tags BigDecimal and Date values so the cell can be written
						// with a typed value below.
						if(value.toString() !=null && value.toString() !="")
						valueClass = getValueClass(value);
						if(value == nullvalue)//the screens write the null string as a replacement ("\\\\" prints one backslash)
							v = v.toString().replaceAll(modelkey, nullvalue);
						else
						v = v.toString().replace(modelkey, value instanceof Date?new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date)value):value.toString());
					}
				}
			}
			try{
				// The == comparisons work because getValueClass returns string literals, which
				// Java interns. A BigDecimal is passed to setValue as a number when the whole cell
				// text parses, as for "<#amount#>" with 12.50; text around the marker makes
				// parsing fail, the error is printed and the text is kept. A Date formatted above
				// is parsed back so setValue receives a Date.
				if(valueClass == "BigDecimal"){
					v = new BigDecimal(v.toString());
				}else if(valueClass == "Number"){
					v = v.toString();
				}else if(valueClass == "Date"){
					String dateFormat = "yyyy-MM-dd HH:mm:ss";
					SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
					v = sdf.parse(v.toString());
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			tool.setValue(cell,v);//set
			//set style
			if(!hasImg && StringUtils.test(v.toString(), new StringBuilder("^").append(nullstring).append("$").toString())&&!style.contains("align:center;"))style += "align:center;";
			if(!StringUtils.isEmpty(style))tool.setStyle(cell, style);
		}
	}
	
	private void iteratorAreaToDo(POIExcel tool,PrtModelSettingVO prtModelSetting,Object vo,String pattern)throws BfpException{
		int r = -1;
		Cell cell = null;
		// The search always starts below r, the last row written, so copied rows are never scanned
		// again as templates; the template row itself is hidden after filling.
		while((cell = tool.findCell(pattern,r+1,tool.getRowNum()-1))!=null){
			r = cell.getRowIndex();
			String v = tool.getStringValue(cell);
			String modelkey = StringUtils.fetchString(v, pattern);
			int keypos = modelkey.startsWith("<#iterator")?10:7;
			String key = modelkey.substring(keypos,modelkey.length()-2).trim();
			Object[] objs = getPrtModelDetails(prtModelSetting,key);
			PrtModelSettingLineVO line = null;
			String detailPath = null;
			int firstRow = -1;
			int lastRow = -1;
			if(objs!=null){
				line = (PrtModelSettingLineVO)objs[0];
				detailPath = (String)objs[1];
				MClass mclass = (MClass)objs[2];
				Object details = null;
				try {
					// Same three data sources as getLines: SQL through the "guidefindbysql"
					// service, OGNL with context arguments, or the detail path read from vo.
					if(line.getDataType() == 9){//sql
						String sql = line.getPropertyPath();
						if(StringUtils.test(sql, patternProperty)){
							List l = StringUtils.fetchAllString(sql, patternProperty);
							for(int i=0;l!=null&&i<l.size();i++){
								String mk = (String)l.get(i);
								String k = mk.substring(2,mk.length()-2).trim();
								Object value = getPrtModelSettingValue(vo,prtModelSetting,k);
								value = value == null?"":value;
								sql = StringUtils.replaceAll(sql, value.toString().replace("'", "''"), mk);
							}
						}
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(sql, String.class));
						paramList.add(new ServiceParam(true, boolean.class));
						details = main.InvokeCtrlService("guidefindbysql", paramList);
					}else if(line.getDataType() == 10) {//ognl表达式
						String exp = line.getPropertyPath();
						Map context = new HashMap();
						if(StringUtils.test(exp, patternProperty)){
							List l = StringUtils.fetchAllString(exp, patternProperty);
							for(int i=0;l!=null&&i<l.size();i++){
								String mk = (String)l.get(i);
								String k = mk.substring(2,mk.length()-2).trim();
								Object o = getValue(vo,prtModelSetting,k);
								context.put(new StringBuilder("tmp_arg_").append(i).append("_").toString(), o);
								exp = StringUtils.replaceAll(exp, new StringBuilder("#tmp_arg_").append(i).append("_").toString(), mk);
							}
						}
						details = Ognl.getValue(exp, context, vo);
					}else{
						details = Ognl.getValue(detailPath, vo);
					}
				} catch (NoSuchPropertyException e1) {
					throw new BfpException(new StringBuilder("(").append(key).append(":").append(detailPath).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
				} catch (OgnlException e) {}
				// A null or non-collection result adds no rows, though mergeby is still evaluated
				// and the template row still hidden.
				if(details!=null && (details instanceof Collection)){
					int size = ((Collection)details).size();
					if(size>0){
						List list = new ArrayList();
						list.addAll(((Collection)details));
						CollectionUtils.sort(list, "index");
						details = list;
					}
					for(Iterator it = ((Collection)details).iterator();it.hasNext();){
						Object tempvo = it.next();
						PrtModelSettingVO prtModelSetting2 = getPrtModelSetting(mclass);
						if(line!=null){
							// Each detail takes the next row after r; firstRow and lastRow bound
							// the filled range for merge.
							r++;
							tool.copyRowTo(cell.getRowIndex(), r, true);
							if(firstRow<0)firstRow = r;
							lastRow = r;
							if(prtModelSetting2 == null){
								prtModelSetting2 = new PrtModelSettingVO();
								prtModelSetting2.setMetaClass(mclass);
								prtModelSetting2.setAddInfo("tempmodel", true);
							}
							// Only the copied row's cells are filled; block markers copied along
							// with the row are blanked there as directives.
							List<Cell> cells = tool.findCells(patternProperty, r, r);
							if(prtModelSetting != null && prtModelSetting.getPrtModelSettingLine()!=null){
								List<String> normalKeys = getPrtModelKeys(tool,patternProperty,cells);
								for(int i=0;normalKeys!=null&&i<normalKeys.size();i++){
									String key2 = normalKeys.get(i);
									key2 = key2.substring(2,key2.length()-2).trim();
									for(Iterator it2 = prtModelSetting.getPrtModelSettingLine().iterator();it2.hasNext();){
										PrtModelSettingLineVO line1 = (PrtModelSettingLineVO)it2.next();//get detail lines
										 if(line1.getName().equals(key2)){//cell match
											 String s = line1.getPropertyPath();//get details name
											 if(detailPath != null && s.indexOf(detailPath)>-1){
												 s = s.substring(s.indexOf(detailPath)+detailPath.length()+1).trim();
											 }
											 line1.setPropertyPath(s);
											 prtModelSetting2.addLine("prtModelSettingLine", line1);
										 }
									}
								}
							}
							replacePrtModelString(tool, prtModelSetting2, tempvo,cells);
						}
					}
				}
			}else{
				// Approval keys are skipped when the object's "noAuditInfo" add-info is "true".
				// When rows are written, "auditInfoDone" is set, which stops getPrtWfAuditData
				// from loading the same records again; the template row is hidden and the loop
				// continues without merging. An empty list falls through to the OGNL lookup below.
				if(("审批信息".equals(key)||"审批信息all".equals(key)||"审批信息simple".equals(key))&&vo instanceof IBfpValueObject && 
						!"true".equals(((IBfpValueObject)vo).getAddInfo("noAuditInfo"))){
					if("审批信息".equals(key)){
						List<WfAuditVO> auditInfos = AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)vo,true);
						if(null!=auditInfos&&auditInfos.size()>0){
							// r becomes the last row the helper wrote, so the next search starts
							// below the filled rows.
							r = auditInfoTodo(tool,modelkey,vo,auditInfos,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}else if("审批信息all".equals(key)){
						List<Map> nodes = wfSimulation((IBfpValueObject)vo);
						if(null!=nodes){
							r = wfSimulationTodo(tool,modelkey,vo,nodes,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}else if("审批信息simple".equals(key)){
						List<WfAuditVO> auditInfos = AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)vo, false, false);
						if(null!=auditInfos&&auditInfos.size()>0){
							r = auditInfoTodo(tool,modelkey,vo,auditInfos,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}
				}
				Object details = null;
				try {
					details = Ognl.getValue(key, vo);
				} catch (Exception e) {}
				if(details!=null && (details instanceof Collection)){
					int size = ((Collection)details).size();
					if(size>0){
						// An "<#orderby key#>" cell in the template row sets the sort property,
						// default "index"; "<#orderby code#>" sorts the elements by "code".
						String orderby="index";
						Cell oc = tool.findCell(patternOrderby, cell.getRowIndex(), cell.getRowIndex());
						if(oc!=null){
							String ov = tool.getStringValue(oc);
							String omk = StringUtils.fetchString(ov, patternOrderby);
							orderby = omk.substring(9,omk.length()-2).trim();
						}
						List list = new ArrayList();
						list.addAll(((Collection)details));
						CollectionUtils.sort(list, orderby);//order by 排序
						details = list;
					}
					for(Iterator it = ((Collection)details).iterator();it.hasNext();){
						Object tempvo = it.next();
						r++;
						tool.copyRowTo(cell.getRowIndex(), r, true);
						if(firstRow<0)firstRow = r;
						lastRow = r;
						List<Cell> cells = tool.findCells(patternProperty, r, r);
						// An empty PrtModelSettingVO makes each cell resolve as plain OGNL on the
						// element.
						replacePrtModelString(tool, new PrtModelSettingVO(), tempvo,cells);
					}
				}
			}
			//处理完成后才能进行合并
			List<Map> mergeby = getMergeBy(tool,cell.getRowIndex());
			// Merging must wait until all rows are filled, because it compares the written values;
			// firstRow stays -1 when nothing was copied, and merge then does nothing.
			merge(tool, mergeby, firstRow, lastRow);//合并
			tool.hideRow(cell.getRowIndex());//隐藏
		}
	}
	
	private void forEachToDo(POIExcel tool,PrtModelSettingVO prtModelSetting,Object vo)throws BfpException{
		int keypos = 9;
		int r = -1;
		Cell cell = null, endCell = null;
		while((cell = tool.findCell(patternForEach,r+1,tool.getRowNum()-1))!=null){
			r = cell.getRowIndex();
			// A start marker without an end marker below it is skipped; r has already moved to its
			// row, so the search continues further down.
			if((endCell = tool.findCell(patternForEachEnd,r+1,tool.getRowNum()-1))==null) continue;
			// rowCount counts both marker rows: start row 5 and end row 7 give 3.
			int rowCount = endCell.getRowIndex()-r+1;//获取之间的行数，注意进行复制
			String v = tool.getStringValue(cell);
			String modelkey = StringUtils.fetchString(v, patternForEach);
			String key = modelkey.substring(keypos,modelkey.length()-2).trim();
			Object[] objs = getPrtModelDetails(prtModelSetting,key);
			PrtModelSettingLineVO line = null;
			String detailPath = null;
			int firstRow = -1;
			int lastRow = -1;
			if(objs!=null){
				line = (PrtModelSettingLineVO)objs[0];
				detailPath = (String)objs[1];
				MClass mclass = (MClass)objs[2];
				Object details = null;
				try {
					if(line.getDataType() == 9){//sql
						String sql = line.getPropertyPath();
						if(StringUtils.test(sql, patternProperty)){
							List l = StringUtils.fetchAllString(sql, patternProperty);
							for(int i=0;l!=null&&i<l.size();i++){
								String mk = (String)l.get(i);
								String k = mk.substring(2,mk.length()-2).trim();
								Object value = getPrtModelSettingValue(vo,prtModelSetting,k);
								value = value == null?"":value;
								sql = StringUtils.replaceAll(sql, value.toString().replace("'", "''"), mk);
							}
						}
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(sql, String.class));
						paramList.add(new ServiceParam(true, boolean.class));
						details = main.InvokeCtrlService("guidefindbysql", paramList);
					}else if(line.getDataType() == 10) {//ognl表达式
						String exp = line.getPropertyPath();
						Map context = new HashMap();
						if(StringUtils.test(exp, patternProperty)){
							List l = StringUtils.fetchAllString(exp, patternProperty);
							for(int i=0;l!=null&&i<l.size();i++){
								String mk = (String)l.get(i);
								String k = mk.substring(2,mk.length()-2).trim();
								Object o = getValue(vo,prtModelSetting,k);
								context.put(new StringBuilder("tmp_arg_").append(i).append("_").toString(), o);
								exp = StringUtils.replaceAll(exp, new StringBuilder("#tmp_arg_").append(i).append("_").toString(), mk);
							}
						}
						details = Ognl.getValue(exp, context, vo);
					}else{
						details = Ognl.getValue(detailPath, vo);
					}
				} catch (NoSuchPropertyException e1) {
					throw new BfpException(new StringBuilder("(").append(key).append(":").append(detailPath).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
				} catch (OgnlException e) {}
				if(details!=null && (details instanceof Collection)){
					int size = ((Collection)details).size();
					if(size>0){
						List list = new ArrayList();
						list.addAll(((Collection)details));
						CollectionUtils.sort(list, "index");//order by 排序
						details = list;
					}
					int index = 1;
					for(Iterator it = ((Collection)details).iterator();it.hasNext();index++){
						Object tempvo = it.next();
						PrtModelSettingVO prtModelSetting2 = getPrtModelSetting(mclass);
						if(line!=null){
							for (int k = 0; k < rowCount; k++) {
								// Copies are stacked below the block: item i (counting from 1)
								// places block row k at r + k + rowCount*i. With r 5 and rowCount
								// 3, the first item fills rows 8 to 10 and the second rows 11 to
								// 13. firstRow is the block's start row itself.
								lastRow = r+k+rowCount*index;
								tool.copyRowTo(r+k, lastRow, true);
								if(firstRow<0)firstRow = r+k;
								if(prtModelSetting2 == null){
									prtModelSetting2 = new PrtModelSettingVO();
									prtModelSetting2.setMetaClass(mclass);
									prtModelSetting2.setAddInfo("tempmodel", true);
								}
								List<Cell> cells = tool.findCells(patternProperty, lastRow, lastRow);
								if(prtModelSetting != null && prtModelSetting.getPrtModelSettingLine()!=null){
									List<String> normalKeys = getPrtModelKeys(tool,patternProperty,cells);
									for(int i=0;normalKeys!=null&&i<normalKeys.size();i++){
										String key2 = normalKeys.get(i);
										key2 = key2.substring(2,key2.length()-2).trim();
										for(Iterator it2 = prtModelSetting.getPrtModelSettingLine().iterator();it2.hasNext();){
											PrtModelSettingLineVO line1 = (PrtModelSettingLineVO)it2.next();//get detail lines
											if(line1.getName().equals(key2)){//cell match
												String s = line1.getPropertyPath();//get details name
												if(detailPath != null && s.indexOf(detailPath)>-1){
													s = s.substring(s.indexOf(detailPath)+detailPath.length()+1).trim();
												}
												line1.setPropertyPath(s);
												prtModelSetting2.addLine("prtModelSettingLine", line1);
											}
										}
									}
								}
								replacePrtModelString(tool, prtModelSetting2, tempvo,cells);
							}
						}
					}
				}
			}else{
				// Approval keys and the OGNL fallback work as in the iterator pass, copying only
				// the start row once per element.
				if(("审批信息".equals(key)||"审批信息all".equals(key)||"审批信息simple".equals(key))&&vo instanceof IBfpValueObject && 
						!"true".equals(((IBfpValueObject)vo).getAddInfo("noAuditInfo"))){
					if("审批信息".equals(key)){
						List<WfAuditVO> auditInfos = AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)vo,true);
						if(null!=auditInfos&&auditInfos.size()>0){
							r = auditInfoTodo(tool,modelkey,vo,auditInfos,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}else if("审批信息all".equals(key)){
						List<Map> nodes = wfSimulation((IBfpValueObject)vo);
						if(null!=nodes){
							r = wfSimulationTodo(tool,modelkey,vo,nodes,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}else if("审批信息simple".equals(key)){
						List<WfAuditVO> auditInfos = AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)vo, false, false);
						if(null!=auditInfos&&auditInfos.size()>0){
							r = auditInfoTodo(tool,modelkey,vo,auditInfos,cell);
							((IBfpValueObject)vo).setAddInfo("auditInfoDone", "true");
							tool.hideRow(cell.getRowIndex());//隐藏
							continue;
						}
					}
				}
				Object details = null;
				try {
					details = Ognl.getValue(key, vo);
				} catch (Exception e) {}
				if(details!=null && (details instanceof Collection)){
					int size = ((Collection)details).size();
					if(size>0){
						String orderby="index";
						Cell oc = tool.findCell(patternOrderby, cell.getRowIndex(), cell.getRowIndex());
						if(oc!=null){
							String ov = tool.getStringValue(oc);
							String omk = StringUtils.fetchString(ov, patternOrderby);
							orderby = omk.substring(9,omk.length()-2).trim();
						}
						List list = new ArrayList();
						list.addAll(((Collection)details));
						CollectionUtils.sort(list, orderby);//order by 排序
						details = list;
					}
					for(Iterator it = ((Collection)details).iterator();it.hasNext();){
						Object tempvo = it.next();
						r++;
						tool.copyRowTo(cell.getRowIndex(), r, true);
						if(firstRow<0)firstRow = r;
						lastRow = r;
						List<Cell> cells = tool.findCells(patternProperty, r, r);
						replacePrtModelString(tool, new PrtModelSettingVO(), tempvo,cells);
					}
				}
			}
			//处理完成后才能进行合并
			List<Map> mergeby = getMergeBy(tool,cell.getRowIndex());
			merge(tool, mergeby, firstRow, lastRow);//合并
			// Every row from the start marker to the end marker is hidden, leaving only the filled
			// copies visible.
			for (int i = cell.getRowIndex(); i <= endCell.getRowIndex(); i++) {
				tool.hideRow(i);//隐藏
			}
		}
	}
	
	/**
	 * 根据groupby的值进行表达
	 * @param tool
	 * @param modelRowIndex
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Map> getGroupBy(POIExcel tool,int modelRowIndex){
		// Reads "<#groupby a, b desc#>" from the template row. Each comma-separated entry gives a
		// name, plus a desc flag when its last word is "desc", and is kept only if a cell
		// "<#name#>" exists in the same row; that cell's column is recorded. Example: "b desc"
		// gives name "b" with desc true.
		Cell cell = tool.findCell(patternGroupby, modelRowIndex, modelRowIndex);
		List groupby = new ArrayList();
		if(cell==null)return groupby;
		else{
			String v = tool.getStringValue(cell);
			String modelkey = StringUtils.fetchString(v, patternGroupby);
			String key = modelkey.substring(9,modelkey.length()-2).trim();
			String[] s = key.split(",");
			for(int i=0;i<s.length;i++){
				String temp = s[i].trim();
				String k = temp;
				boolean desc = false;
				if(temp.contains(" ")){
					k = temp.substring(0,temp.lastIndexOf(" ")).trim();
					desc = "desc".equals(temp.substring(temp.lastIndexOf(" "),temp.length()).trim());
				}
				Map g = new HashMap();
				g.put("desc",desc);
				g.put("name",k);
				Cell c = tool.findCell(new StringBuilder("<#\\s*").append(k).append("\\s*#>").toString(), modelRowIndex, modelRowIndex);
				if(c!=null){
					g.put("col",c.getColumnIndex());
					groupby.add(g);
				}
			}
		}
		return groupby;
	}

	/**
	 * 根据mergeby的值取得需要合并的列
	 * @param tool
	 * @param modelRowIndex
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Map> getMergeBy(POIExcel tool,int modelRowIndex){
		// Each "<#mergeby a,b#>" cell in the template row becomes a rule: its own column merges
		// wherever the columns holding "<#a#>" and "<#b#>" in that row repeat. Names without such
		// a cell are dropped, and so is a rule left with no columns.
		List<Cell> cells = tool.findCells(patternMergeby, modelRowIndex, modelRowIndex);
		List mergeby = new ArrayList();
		if(cells==null)return mergeby;
		else{
			for(Iterator it = cells.iterator();it.hasNext();){
				Cell cell = (Cell)it.next();
				String v = tool.getStringValue(cell);
				String modelkey = StringUtils.fetchString(v, patternMergeby);
				String key = modelkey.substring(9,modelkey.length()-2).trim();
				Map m = new HashMap();
				m.put("col", cell.getColumnIndex());
				List bycols = new ArrayList();
				String [] keys = key.split(",");
				for(int i=0;i<keys.length;i++){
					String k = keys[i].trim();
					Cell c = tool.findCell(new StringBuilder("<#\\s*").append(k).append("\\s*#>").toString(), modelRowIndex, modelRowIndex);
					if(c!=null){
						bycols.add(c.getColumnIndex());
					}
				}
				if(bycols.size()>0){
					m.put("bycols", bycols);
					mergeby.add(m);
				}
			}
		}
		return mergeby;
	}
	
	/**
	 * 在firstRow到lastRow之间，按依据列的值合并相同的单元格
	 * @param tool
	 * @param mergeby
	 * @param firstRow
	 * @param lastRow
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void merge(POIExcel tool,List<Map> mergeby,int firstRow,int lastRow){
		// Nothing is merged when there are no rules or firstRow is not above 0, which covers the
		// -1 left when no rows were written.
		if(mergeby==null||mergeby.size()==0||firstRow<=0)return;
		for(int i=0;i<mergeby.size();i++){
			Map m = mergeby.get(i);
			int col = (Integer)m.get("col");
			List bycols = (List)m.get("bycols");
			String prevValue = "";
			int[] cs = {firstRow,-1};//first row--last row
			for(int n=firstRow;n<=lastRow;n++){
				String value = "";
				for(int j=0;j<bycols.size();j++){
					int bc = (Integer)bycols.get(j);
					String val = tool.getStringValue(n, bc);
					value += String.format("%-100s", StringUtils.isEmpty(val)?'\uFFFF':val);
				}
				// Runs of equal keys are merged when they end. For rows 10 to 13 with keys A, A,
				// B, B: row 10 starts a run, 11 extends it, 12 differs so rows 10 and 11 merge,
				// and 13 extends the new run and, being last, merges 12 and 13. The initial cs[1]
				// of -1 fails the cs[1] > firstRow test, so nothing merges before the first
				// comparison.
				if(prevValue.equals(value)){
					cs[1] = n;
					if(n==lastRow){//处理最后若是一样的
						if(cs[0]!=cs[1]&&cs[1]>firstRow&&cs[1]<=lastRow){
							tool.mergeCell(cs[0], cs[1], col, col);
						}
						cs[1] = n;
						cs[0] = n;
					}
				}else{
					if(cs[0]!=cs[1]&&cs[1]>firstRow&&cs[1]<=lastRow){
						tool.mergeCell(cs[0], cs[1], col, col);
					}
					cs[1] = n;
					cs[0] = n;
				}
				prevValue = value;
			}
		}
	}
	
	/**
	 * 处理审批信息
	 * @param auditInfos
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List<WfAuditVO> auditInfoTodo(List<WfAuditVO>auditInfos)throws BfpException{
		// Turns audit records into maps for document rows. Each record gets one map from
		// getAuditInfoMap with "审批说明" normalised, followed by its replies, each copied into
		// "merge" so replacePrtModelString merges that row into one cell. String values get "<br>"
		// as line breaks and "&nbsp;" as spaces; null or empty input is returned unchanged.
		if(null!=auditInfos&&auditInfos.size()>0){
			int rowIndex = auditInfos.size() + 1;
			List rs = new ArrayList();
			for(Iterator it=auditInfos.iterator();it.hasNext();){
				WfAuditVO wavo = (WfAuditVO)it.next();
				Map<String, String> am = AuditInfoUtils.getAuditInfoMap(main,wavo);
				am.put("审批说明", StringUtils.convertSpecialCharToNormal(am.get("审批说明")));
				rs.add(am);
				List l = AuditInfoUtils.getReplys(wavo);
				if(l!=null&&!l.isEmpty()){
					for(Iterator it1 = l.iterator();it1.hasNext();){
						Map m = (Map)it1.next();
						m.put("merge",m.get("reply"));
						rs.add(m);
					}
				}
				for(Iterator it1 = rs.iterator();it1.hasNext();){
					Map m = (Map)it1.next();
					for(Iterator<Map.Entry> it2=m.entrySet().iterator();it2.hasNext();){
						Map.Entry entry = it2.next();
						if(entry.getValue() instanceof String){
							String v = ((String)entry.getValue()).replace("<br>", "\n").replace("&nbsp;", " ");
							entry.setValue(v);
						}
					}
				}
			}
			// The returned list holds these maps in place of the records; iteratorAreaToDo only
			// uses it as a Collection of rows.
			auditInfos = rs;
		}
		return auditInfos;
	}
	
	/**
	 * 审批信息处理
	 * @param tool
	 * @param modelkey
	 * @param vo
	 * @param auditInfos
	 * @param cell
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected int auditInfoTodo(POIExcel tool,String modelkey,Object vo,List<WfAuditVO>auditInfos,Cell cell)throws BfpException{
		// Copies the template row once per non-null record, below it. Each marker key is matched
		// exactly against the record's map, with "&nbsp;" turned into an empty string; other keys
		// are read through the record's MClass, or the "WfAudit" class when the record has none.
		// Returns the last row written, or the template row when nothing was written.
		int r = cell.getRowIndex();
		if(null!=auditInfos&&auditInfos.size()>0){
			for(Iterator it = auditInfos.iterator();it.hasNext();){
				WfAuditVO wfAuditVO = (WfAuditVO)it.next();
				if(wfAuditVO!=null){//多条数据同一级节点进行末端数据循环填制
					Map<String, String> auditInfoMap = AuditInfoUtils.getAuditInfoMap(main,wfAuditVO);//把每一条实体的根据所有属性放入map中
					MClass mClass = wfAuditVO.getMClass() == null ? getMClass("WfAudit"):wfAuditVO.getMClass();//MClass主要是用来atttr的
					//addInfo reply
					r++;
					tool.copyRowTo(cell.getRowIndex(), r, true);
					List<Cell> cells = tool.findCells(this.patternProperty, r, r);
					for(int i=0;cells!=null&&i<cells.size();i++){
						Cell c = cells.get(i);
						String v = tool.getStringValue(c);
						List<String> l = StringUtils.fetchAllString(v, patternProperty);
						for(int n=0;n<l.size();n++){
							String mkey = l.get(n);
							String key = mkey.substring(2,mkey.length()-2).trim();
							String value = "";
							boolean flag = false;
							for(Iterator it2 = auditInfoMap.keySet().iterator();it2.hasNext();){
								String key1 = (String)it2.next();
								if(key1.equals(key)){
									value = auditInfoMap.get(key1);
									value = value.equals("&nbsp;")?"":StringUtils.convertSpecialCharToNormal(value);
									flag = true;
									break;
								}
							}
							if(!flag){
								//通过接口获取相关信息
								Object obj = getPrtModelSettingValue(wfAuditVO, mClass, key);
								if(obj != null){
									value = obj.toString();
								}
							}
							tool.setValue(c, v.replaceAll(mkey, value));
						}
					}
				}
			}
		}
		return r;
	}
	
	/**
	 * 审批信息处理
	 * @param tool
	 * @param modelkey
	 * @param vo
	 * @param auditInfos
	 * @param cell
	 */
	@SuppressWarnings("rawtypes")
	protected int wfSimulationTodo(POIExcel tool,String modelkey,Object vo,List<Map>auditInfos,Cell cell)throws BfpException{
		// Same row filling for the node maps from wfSimulation. Null values become empty, and with
		// no MClass any other key is read by plain OGNL on the map.
		int r = cell.getRowIndex();
		if(null!=auditInfos&&auditInfos.size()>0){
			for(Iterator<Map>it = auditInfos.iterator();it.hasNext();){
				Map<String, String> auditInfoMap = it.next();
				if(auditInfoMap!=null){
					MClass mClass = null;//MClass主要是用来atttr的
					//addInfo reply
					r++;
					tool.copyRowTo(cell.getRowIndex(), r, true);
					List<Cell> cells = tool.findCells(this.patternProperty, r, r);
					for(int i=0;cells!=null&&i<cells.size();i++){
						Cell c = cells.get(i);
						String v = tool.getStringValue(c);
						List<String> l = StringUtils.fetchAllString(v, patternProperty);
						for(int n=0;n<l.size();n++){
							String mkey = l.get(n);
							String key = mkey.substring(2,mkey.length()-2).trim();
							String value = "";
							boolean flag = false;
							for(Iterator it2 = auditInfoMap.keySet().iterator();it2.hasNext();){
								String key1 = (String)it2.next();
								if(key1.equals(key)){
									value = auditInfoMap.get(key1);
									value = value!=null&&!value.equals("&nbsp;")?value:"";
									flag = true;
									break;
								}
							}
							if(!flag){
								//mClass通过接口获取相关信息
								Object obj = getPrtModelSettingValue(auditInfoMap, mClass, key);
								if(obj != null){
									value = obj.toString();
								}
							}
							tool.setValue(c, v.replaceAll(mkey, value));
						}
					}
				}
			}
		}
		return r;
	}
	
	/**
	 * Loads the full class definition by code through the "getMClassAllByCode" service for the
	 * logged-in user; a service error is printed and null is returned.
	 */
	public MClass getMClass(String code){
		MClass mClass = null;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(main.getLoginNo(), String.class));
		paramList.add(new ServiceParam(code, String.class));
		try {
			mClass = (MClass)main.InvokeCtrlService("getMClassAllByCode", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return mClass;
	}
	
	/**
	 * Folder under the web application's real path, joined with a backslash; mkdir creates only
	 * this last level when it is missing.
	 */
	private String getTmpModelPath(){
		HttpServletRequest req = main.getRequest();
		String tmppath = new StringBuilder(String.valueOf(req.getSession().getServletContext().getRealPath(""))).append("\\tmpmodel").toString();
		File tmpdir = new File(tmppath);
		if(!tmpdir.exists())tmpdir.mkdir();
		tmpdir = null;
		return tmppath;
	}

	/**
	 * 获取通用单据模型
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected PrtModelSettingVO getPrtModelSetting(MClass mclass)throws BfpException{
		// A null class stands for the placeholder "VirtualMClass". Settings are cached in the
		// activity context under class code + "prtModelSetting", so each class is looked up at
		// most once per context.
		if(mclass==null){
			mclass = new MClass();
			mclass.setCode("VirtualMClass");
		}
		PrtModelSettingVO prtModelSetting = (PrtModelSettingVO)main.getBfpActivityContext().get(new StringBuilder(String.valueOf(mclass.getCode())).append("prtModelSetting").toString());
		// Only real classes query the store, via "findByProperty" on metaClass, and the first
		// match is used. When none exists an empty setting is cached, so later calls return it
		// without asking again.
		if(prtModelSetting == null && !"VirtualMClass".equals(mclass.getCode())){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(new PrtModelSettingVO().getMClassValueObjectCode(), String.class);
			paramList.add(param);
			param = new ServiceParam("metaClass", String.class);
			paramList.add(param);
			param = new ServiceParam(mclass, Object.class);
			paramList.add(param);
			List rs = (List) main.InvokeCtrlService("findByProperty", paramList);
			if(rs!=null&&rs.size()>0){//获取
				prtModelSetting = (PrtModelSettingVO)rs.get(0);
				prtModelSetting.setMetaClass(mclass);
				main.getBfpActivityContext().put(new StringBuilder(String.valueOf(mclass.getCode())).append("prtModelSetting").toString(), prtModelSetting);
			}
		}
		if(prtModelSetting == null){
			prtModelSetting = new PrtModelSettingVO();
			prtModelSetting.setMetaClass(mclass);
			main.getBfpActivityContext().put(new StringBuilder(String.valueOf(mclass.getCode())).append("prtModelSetting").toString(), prtModelSetting);
		}
		return prtModelSetting;
	}
	
	/**
	 * 根据打印模型设置取字段的值
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Object getPrtModelSettingValue(Object root,PrtModelSettingVO prtModelSetting,String name)throws BfpException{
		// Resolves a placeholder name to a display value in three steps. A setting flagged
		// "tempmodel" reads a class property matched by name or code. Otherwise a setting line
		// with that name supplies the value by SQL, OGNL or its propertyPath, then falls back to
		// its default and formats it by data type. When neither applies, the attachment link, a
		// class property or plain OGNL on root is used.
		Object rs = null;
		boolean hassetting = false;
		MClass mclass = null;
		if(root != null && root instanceof IBfpValueObject){
			MClass mc = ((IBfpValueObject)root).getMClass();//获取
			mclass = mc;
		}
		// The class for property lookups comes from the object itself, then from main by the
		// object's class code, then from the setting's meta class, or main's current class when
		// there is no setting.
		if(mclass==null&&root instanceof IBfpValueObject){
			mclass = main.getMClass(((IBfpValueObject)root).getMClassCode());
			if(mclass == null){
				mclass = prtModelSetting == null? main.getMClass():prtModelSetting.getMetaClass();//如果是当前明细对象的数据，则用模型设置的mClass替代
			}
		}
		if(null!=prtModelSetting&&prtModelSetting.getPrtModelSettingLine()!=null){
			//行
			if(prtModelSetting.getAddInfo("tempmodel")!=null){
				// A tempmodel setting with a known class reads the matching property by its code;
				// a missing property throws, and any other OGNL error stops the search without a
				// value.
				if(null!=mclass){
					List l = mclass.getMPropertyList();
					for(int i=0;l!=null&&i<l.size();i++){
						MProperty property = (MProperty)l.get(i);
						if((property.getName().equals(name)
										||property.getCode().equals(name))){
							try{
								rs = Ognl.getValue(property.getCode(), root);
								hassetting = true;
								break;
							} catch (NoSuchPropertyException e1) {
								throw new BfpException(new StringBuilder("(").append(name)
										.append(":").append(property.getCode())
										.append(")<br>取值错误！请检查打印模型或调整打印模板！")
										.toString());
							} catch (OgnlException e) {
								break;
							}
						}
					}
				}
				else{
					try {
						rs = Ognl.getValue(name, root);
						hassetting = true;
					} catch (NoSuchPropertyException e1) {
						throw new BfpException(new StringBuilder("(").append(name)
								.append(")<br>取值错误！请检查打印模型或调整打印模板！")
								.toString());
					} catch (OgnlException e) {}
				}
			}
			// Setting lines are matched by name. A null value, even after the default expression,
			// breaks out without setting hassetting, so the property lookup further down still
			// runs.
			if(!hassetting){
				for(Iterator it = prtModelSetting.getPrtModelSettingLine().iterator();it.hasNext();){
					PrtModelSettingLineVO line = (PrtModelSettingLineVO)it.next();//get detail lines
					 if(line.getName().equals(name)){//cell match
						try {
							Object value = null;
							if(line.getDataType()==9){//sql
								String sql = line.getPropertyPath();
								if(StringUtils.test(sql, patternProperty)){
									List l = StringUtils.fetchAllString(sql, patternProperty);
									for(int i=0;l!=null&&i<l.size();i++){
										String mk = (String)l.get(i);
										String k = mk.substring(2,mk.length()-2).trim();
										Object v = getPrtModelSettingValue(root,prtModelSetting,k);
										v = v==null?"":v;
										sql = StringUtils.replaceAll(sql, v.toString().replace("'", "''"), mk);
									}
								}
								List paramList = new ArrayList();
								paramList.add(new ServiceParam(sql, String.class));
								paramList.add(new ServiceParam(true, boolean.class));
								value = main.InvokeCtrlService("guidefindbysql", paramList);
								// A one-row, one-column SQL result collapses to its single value:
								// a result [{TOTAL=5}] yields 5; other shapes are kept as the row
								// collection.
								if(value!=null){
									if(((Collection)value).size()==1){
										value = ((Collection)value).iterator().next();
										if(((Map)value).size()==1){
											value = ((Map)value).values().iterator().next();
										}
									}
								}
							}else if(line.getDataType()==10){//ognl表达式
								String exp = line.getPropertyPath();
								Map context = new HashMap();
								if(StringUtils.test(exp, patternProperty)){
									List l = StringUtils.fetchAllString(exp, patternProperty);
									for(int i=0;l!=null&&i<l.size();i++){
										String mk = (String)l.get(i);
										String k = mk.substring(2,mk.length()-2).trim();
										Object v = getValue(root,prtModelSetting,k);
										context.put(new StringBuilder("tmp_arg_").append(i).append("_").toString(), v);
										exp = StringUtils.replaceAll(exp, new StringBuilder("#tmp_arg_").append(i).append("_").toString(), mk);
									}
								}
								value = Ognl.getValue(exp, context, root);
							}else{
								value = Ognl.getValue(line.getPropertyPath(), root);
							}
							
							// The default value is evaluated as OGNL against root rather than used
							// as a literal, so a fixed text needs OGNL quotes such as "'none'".
							if(value == null && !StringUtils.isEmpty(line.getDefaultValue())){
								value = Ognl.getValue(line.getDefaultValue(), root);
							}
							if(value == null)break;
							rs = value;
							switch(line.getDataType()){
							case -3:
							case -2:
							case -1:
							{
								break;
							}
							// For enumerations the value is shown as the literal's name. A dotted
							// propertyPath is walked through relations to the owning class:
							// "dept.status" follows the "dept" relation, then looks for "status"
							// there. A segment without a relation ends the walk and leaves the raw
							// value.
							case 0://枚举：查找枚举值描述
								MClass tempmclass = mclass;
								String propertyPath = line.getPropertyPath();
								if(propertyPath.indexOf(".")>0){
									String[] sp = propertyPath.trim().split("\\.");
									propertyPath = sp[sp.length-1];
									for(int k=0;k<sp.length-1;k++){
										List l = tempmclass.getMPropertyList();
										boolean hasRelation = false;
										for(int i=0;l!=null&&i<l.size();i++){
											MProperty property = (MProperty)l.get(i);
											if(property.getCode().equals(sp[k])&&property.getMRelation()!=null){
												tempmclass = property.getMRelation().getMClass();
												hasRelation = true;
												break;
											}
										}
										if(!hasRelation){
											tempmclass = null;//无法找到
											break;
										}
									}
								}
								//#获取枚举描述并替换
								if(null!=tempmclass){
									List l = tempmclass.getMPropertyList();
									for(int i=0;l!=null&&i<l.size();i++){
										MProperty p = (MProperty)l.get(i);
										if(propertyPath.trim().equals(p.getCode())&&p.getMDataType()!=null&&p.getMDataType().getMEnumerationType()!=null){
											List list = p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
											for(int j=0;list!=null&&j<list.size();j++){
												MEnumerationLiteral ml = (MEnumerationLiteral)list.get(j);
												// The stored value is parsed as a short and compared
												// with each literal id; value 2 is shown as the name
												// of the literal with id 2.
												if(Short.valueOf(value.toString()).shortValue() == ml.getId()){
													rs = ml.getName();//描述
													break;
												}
											}
											break;
										}
									}
								}
								break;
							case 4:
							case 5://日期
								// Dates are formatted only when the line has a format and the
								// value is a Date; otherwise the value is kept.
								if(!StringUtils.isEmpty(line.getFormat())&&value instanceof Date){
									rs = HDateTime.format((Date)value,line.getFormat());//format
								}
								break;
							case 11://文件
								// A file value not found on disk loses any ":" suffix and becomes
								// host URL + "/" + relative path.
								if(!FileUtils.exists(value.toString())){
									value = value.toString().split("\\:")[0];
									rs = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(FileUploadStatus.getRelativePath((String)value, null)).toString();
								}
								break; 
							default:
								// With a format, numeric values or numeric strings go through
								// formatNumber with the line's scale, and other strings through
								// String.format: format "No.%s" with "ABC" gives "No.ABC".
								if(!StringUtils.isEmpty(line.getFormat())){
									if((rs instanceof Number)||StringUtils.checkNumber(value.toString())){
										rs = StringUtils.formatNumber(value.toString(),line.getFormat(),line.getScale());
									}else if(rs instanceof String){
										rs = String.format(line.getFormat(), value.toString());
									}
								}
							}
							hassetting = true;
						} catch (NoSuchPropertyException e1) {
							throw new BfpException(new StringBuilder("(").append(line.getName()).append(":").append(line.getPropertyPath()).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
						} catch (OgnlException e) {
						}
					}
				}
			}
		}
		//按属性取值
		if(!hassetting){
			if(null!=mclass){
					// For the "Attachment" class the name "附件下载" yields a link. With an
					// AttachmentVO the result is the token "attachment:<oid>", and the object
					// receives a "link" map (url, text, suffix) and a "download" anchor; doExcel
					// later swaps the token for that anchor. The suffix falls back to the text
					// after the last dot of fileName.
					if("Attachment".equals(mclass.getCode())&&"附件下载".equals(name)){
						try {
							String path = (String)Ognl.getValue("realName", root);
							String fileName = (String)Ognl.getValue("fileName", root);
							String url = FileUploadStatus.getRelativePath(path, null);
							rs = url;
							if(root instanceof AttachmentVO){
								rs = new StringBuilder("attachment:").append(((AttachmentVO)root).getOid()).toString();
								String suffix = ((AttachmentVO)root).getFileExt();
								if(StringUtils.isEmpty(suffix)&&fileName.contains("."))suffix = fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
								String download = null;
								try {
									download = new StringBuilder("FileUploadService.upload?download=true&encoding=utf-8&path=")
											.append(URLEncoder.encode(url, "utf-8")).append("&name=").append(URLEncoder.encode(fileName, "utf-8")).toString();
									// When both the path and a suffix are known, the link is a
									// preview URL wrapping the encoded upload download URL;
									// otherwise it is the host URL plus the upload download URL.
									if(path != null && suffix != null){
										download = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/cv/filePreview?path=")
												.append(URLEncoder.encode(url, "utf-8"))
												.append("&suffix=").append(suffix)
												.append("&download=").append(URLEncoder.encode(download, "utf-8")).toString();
									}else{
										download = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(download).toString();
									}
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								((AttachmentVO)root).setAddInfo("link",CollectionUtils.map().put("url",download).put("text",fileName).put("suffix", suffix).get());
								((AttachmentVO)root).setAddInfo("download",new StringBuilder("<a href=\"#\" onclick=\"var downloadatt=window.downloadAttachment||parent.parent.downloadAttachment;downloadatt('").append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(url))).append("','").append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(fileName))).append("');\">").append(StringUtils.escapeXMLstr(fileName)).append("</a>").toString());
							}
							return rs;
						} catch (NoSuchPropertyException e1) {
							throw new BfpException(new StringBuilder("附件-下载地址<br>取值错误！请检查打印模型或调整打印模板！").toString());
						} catch (OgnlException e) {
						}
					}
					
					List l = mclass.getMPropertyList();
					boolean has = false;
					for(int i=0;l!=null&&i<l.size();i++){
						MProperty property = (MProperty)l.get(i);
						if(property.getName().equals(name)||property.getCode().equals(name)){
							has = true;
							try {
								rs = Ognl.getValue(property.getCode(), root);//获取属性，
								// Class properties are rendered through BfpTagUtils.parseToStr, so
								// values appear as the tag library would show them.
								rs = BfpTagUtils.parseToStr(rs, property);
							} catch (NoSuchPropertyException e1) {
								throw new BfpException(new StringBuilder("(").append(name).append(":").append(property.getCode()).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
							} catch (OgnlException e) {
								rs = null;
							}
							break;
						}
					}
					// Names that are not class properties, such as temporary variables, are read
					// by plain OGNL; here any OGNL error, a missing property included, yields
					// null.
					if(!has){//可能是临时自定义的变量或其他获取不到model字段
						try {
							rs = Ognl.getValue(name, root);//获取属性，
						} catch (OgnlException e) {
							rs = null;
						}
					}
				}
			else try {
				rs = Ognl.getValue(name, root);//获取属性，
			} catch (NoSuchPropertyException e1) {
				throw new BfpException(new StringBuilder("(").append(name).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
			} catch (OgnlException e) {
			}
		}
		return rs;
	}
	
	/**
	 * 根据打印模型设置取字段的原始值
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Object getValue(Object root,PrtModelSettingVO prtModelSetting,String name)throws BfpException{
		// Raw-value twin of getPrtModelSettingValue used for OGNL context arguments. It runs the
		// same tempmodel, setting-line and property steps but skips the data-type formatting and
		// parseToStr, so numbers and dates keep their types.
		Object rs = null;
		boolean hassetting = false;
		MClass mclass = null;
		if(root != null && root instanceof IBfpValueObject){
			MClass mc = ((IBfpValueObject)root).getMClass();//获取
			mclass = mc;
		}
		if(mclass==null&&root instanceof IBfpValueObject){
			// Unlike getPrtModelSettingValue, the class is not looked up by the object's class
			// code before falling back to the setting.
			mclass = prtModelSetting == null? main.getMClass():prtModelSetting.getMetaClass();
		}
		if(null!=prtModelSetting&&prtModelSetting.getPrtModelSettingLine()!=null){
			//行
			if(prtModelSetting.getAddInfo("tempmodel")!=null){
				if(null!=mclass){
					List l = mclass.getMPropertyList();
					for(int i=0;l!=null&&i<l.size();i++){
						MProperty property = (MProperty)l.get(i);
						if((property.getName().equals(name)
										||property.getCode().equals(name))){
							try{
								rs = Ognl.getValue(property.getCode(), root);
								hassetting = true;
								break;
							} catch (NoSuchPropertyException e1) {
								throw new BfpException(new StringBuilder("(").append(name)
										.append(":").append(property.getCode())
										.append(")<br>取值错误！请检查打印模型或调整打印模板！")
										.toString());
							} catch (OgnlException e) {
								break;
							}
						}
					}
				}
				else{
					try {
						rs = Ognl.getValue(name, root);
						hassetting = true;
					} catch (NoSuchPropertyException e1) {
						throw new BfpException(new StringBuilder("(").append(name)
								.append(")<br>取值错误！请检查打印模型或调整打印模板！")
								.toString());
					} catch (OgnlException e) {}
				}
			}
			if(!hassetting)
				for(Iterator it = prtModelSetting.getPrtModelSettingLine().iterator();it.hasNext();){
					PrtModelSettingLineVO line = (PrtModelSettingLineVO)it.next();//get detail lines
					 if(line.getName().equals(name)){//cell match
						try {
							Object value = null;
							if(line.getDataType()==9){//sql
								String sql = line.getPropertyPath();
								if(StringUtils.test(sql, patternProperty)){
									List l = StringUtils.fetchAllString(sql, patternProperty);
									for(int i=0;l!=null&&i<l.size();i++){
										String mk = (String)l.get(i);
										String k = mk.substring(2,mk.length()-2).trim();
										Object v = getPrtModelSettingValue(root,prtModelSetting,k);
										v = v==null?"":v;
										sql = StringUtils.replaceAll(sql, v.toString().replace("'", "''"), mk);
									}
								}
								List paramList = new ArrayList();
								paramList.add(new ServiceParam(sql, String.class));
								paramList.add(new ServiceParam(true, boolean.class));
								value = main.InvokeCtrlService("guidefindbysql", paramList);
								if(value!=null){
									if(((Collection)value).size()==1){
										value = ((Collection)value).iterator().next();
										if(((Map)value).size()==1){
											value = ((Map)value).values().iterator().next();
										}
									}
								}
							}else if(line.getDataType()==10){//ognl表达式
								String exp = line.getPropertyPath();
								Map context = new HashMap();
								if(StringUtils.test(exp, patternProperty)){
									List l = StringUtils.fetchAllString(exp, patternProperty);
									for(int i=0;l!=null&&i<l.size();i++){
										String mk = (String)l.get(i);
										String k = mk.substring(2,mk.length()-2).trim();
										Object v = getValue(root,prtModelSetting,k);
										context.put(new StringBuilder("tmp_arg_").append(i).append("_").toString(), v);
										exp = StringUtils.replaceAll(exp, new StringBuilder("#tmp_arg_").append(i).append("_").toString(), mk);
									}
								}
								value = Ognl.getValue(exp, context, root);
							}else{
								value = Ognl.getValue(line.getPropertyPath(), root);
							}
							
							if(value == null && !StringUtils.isEmpty(line.getDefaultValue())){
								value = Ognl.getValue(line.getDefaultValue(), root);
							}
							if(value == null)break;
							rs = value;
							hassetting = true;
						} catch (NoSuchPropertyException e1) {
							throw new BfpException(new StringBuilder("(").append(line.getName()).append(":").append(line.getPropertyPath()).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
						} catch (OgnlException e) {
						}
					}
				}
		}
		//按属性取值
		if(!hassetting){
			if(null!=mclass){
					if("Attachment".equals(mclass.getCode())&&"附件下载".equals(name)){
						try {
							String path = (String)Ognl.getValue("realName", root);
							String fileName = (String)Ognl.getValue("fileName", root);
							// The link here is cut from the real path:
							// "D:/data/attachment/x/a.png" becomes "/attachment/x/a.png". It is
							// stored directly as the link url.
							String url = path.replace("/", "\\");
							url = url.substring(url.indexOf("\\attachment\\"),url.length());
							url = url.replaceAll("\\\\", "/");
							rs = url;
							if(root instanceof AttachmentVO){
								rs = new StringBuilder("attachment:").append(((AttachmentVO)root).getOid()).toString();
								String suffix = ((AttachmentVO)root).getFileExt();
								if(StringUtils.isEmpty(suffix)&&fileName.contains("."))suffix = fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
								((AttachmentVO)root).setAddInfo("link",CollectionUtils.map().put("url",url).put("text",fileName).put("suffix",suffix).get());
								((AttachmentVO)root).setAddInfo("download",new StringBuilder("<a href=\"#\" onclick=\"var downloadatt=window.downloadAttachment||parent.parent.downloadAttachment;downloadatt('").append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(url))).append("','").append(StringUtils.escapeXMLstr(StringUtils.escapeForJson(fileName))).append("');\">").append(StringUtils.escapeXMLstr(fileName)).append("</a>").toString());
							}
							return rs;
						} catch (NoSuchPropertyException e1) {
							throw new BfpException(new StringBuilder("附件-下载地址<br>取值错误！请检查打印模型或调整打印模板！").toString());
						} catch (OgnlException e) {}
					}
					List l = mclass.getMPropertyList();
					boolean has = false;
					for(int i=0;l!=null&&i<l.size();i++){
						MProperty property = (MProperty)l.get(i);
						if(property.getName().equals(name)||property.getCode().equals(name)){
							has = true;
							try {
								rs = Ognl.getValue(property.getCode(), root);//获取属性，
							} catch (NoSuchPropertyException e1) {
								throw new BfpException(new StringBuilder("(").append(name).append(":").append(property.getCode()).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
							} catch (OgnlException e) {
								rs = null;
							}
							break;
						}
					}
					if(!has){//可能是临时自定义的变量或其他获取不到model字段
						try {
							rs = Ognl.getValue(name, root);//获取属性，
						} catch (OgnlException e) {
							rs = null;
						}
					}
				}
			else try {
				rs = Ognl.getValue(name, root);//获取属性，
			} catch (NoSuchPropertyException e1) {
				throw new BfpException(new StringBuilder("(").append(name).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
			} catch (OgnlException e) {
			}
		}
		return rs;
	}
	
	/**
	 * 根据MClass获取字段的值
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Object getPrtModelSettingValue(Object root,MClass mclass,String name)throws BfpException{
		// Reads name from root by a class property matched by name or code, or by plain OGNL when
		// the class is null or has no such property; used for audit rows where no print setting
		// exists.
		Object rs = null;
		if(null!=mclass){
				List l = mclass.getMPropertyList();
				boolean has = false;
				for(int i=0;l!=null&&i<l.size();i++){
					MProperty property = (MProperty)l.get(i);
					if(property.getName().equals(name)||property.getCode().equals(name)){
						has = true;
						try {
							rs = Ognl.getValue(property.getCode(), root);//获取属性，
						} catch (NoSuchPropertyException e1) {
							throw new BfpException(new StringBuilder("(").append(name).append(":").append(property.getCode()).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
						} catch (OgnlException e) {
							rs = null;
						}
						break;
					}
				}
				if(!has){//可能是临时自定义的变量或其他获取不到model字段
					try {
						rs = Ognl.getValue(name, root);//获取属性，
					} catch (OgnlException e) {
						rs = null;
					}
				}
			}
		else try {
			rs = Ognl.getValue(name, root);//获取属性，
		} catch (NoSuchPropertyException e1) {
			throw new BfpException(new StringBuilder("(").append(name).append(")<br>取值错误！请检查打印模型或调整打印模板！").toString());
		} catch (OgnlException e) {
		}
		return rs;
	}
	
	/**
	 * Describes a block marker as [line, detailPath, MClass], or null when it is not a block. A
	 * setting line with the key's name wins: SQL and OGNL lines return [line, null, null].
	 * Otherwise its propertyPath is walked through relations until a relation with association
	 * kind 2 or 3 or multiplicity type 2 is reached. Example: "lines.amount" returns detailPath
	 * "lines", the reloaded related class, and the line's path rewritten to "amount".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Object [] getPrtModelDetails(PrtModelSettingVO prtModelSetting,String key)throws BfpException{
		PrtModelSettingLineVO line = null;
		boolean hasLineSetting = false;
		if(prtModelSetting != null && prtModelSetting.getPrtModelSettingLine()!=null){
			MClass mclass = prtModelSetting.getMetaClass();
			for(Iterator it = prtModelSetting.getPrtModelSettingLine().iterator();it.hasNext();){
				PrtModelSettingLineVO line1 = (PrtModelSettingLineVO)it.next();//get details lines
				 if(line1.getName().equals(key)){//cell match
					 line = line1;
					 String propertyPath = line.getPropertyPath();//get details name
					 hasLineSetting = true;//need for line setting
					// SQL and OGNL lines carry their own data source, so no detail path or class
					// is needed.
					if(line.getDataType() == 9 || line.getDataType() == 10) return new Object[]{line,null,null};//sql或ognl表达式
					String[] sp = null;
					if(propertyPath.indexOf(".")>0){
						sp = propertyPath.trim().split("\\.");
					}else {
						sp = new String[]{propertyPath};
					}
					propertyPath = "";
					MClass tempmclass = mclass;
					for(int k=0;k<sp.length;k++){
						propertyPath += sp[k] + "." ;
						String s = propertyPath.substring(0,propertyPath.length()-1).trim();
						List l = tempmclass.getMPropertyList();
						boolean hasRelation = false;
						for(int i=0;l!=null&&i<l.size();i++){
							MProperty property = (MProperty)l.get(i);
							if(property.getCode().equals(sp[k])&&property.getMRelation()!=null){
								tempmclass = property.getMRelation().getMClass();
								//query mClass
								List list = new ArrayList();
								list.add(new ServiceParam(main.getLoginNo(), String.class));
								list.add(new ServiceParam(property.getMRelation().getMClass().getOid(), String.class));
								// Each related class is reloaded by oid through
								// "findMClassByPrimaryKey", so the next segment is looked up in
								// its full property list.
								tempmclass = (MClass) main.InvokeCtrlService("findMClassByPrimaryKey", list);
								hasRelation = true;
								//判断分录性质
								if(property.getMRelation().getMAssociationKindCon()==2
										||property.getMRelation().getMAssociationKindCon()==3
										||property.getMRelation().getMMultiplicityTypeCon()==2){
									line.setPropertyPath(line.getPropertyPath().replace(new StringBuilder(s).append(".").toString(), ""));
									return new Object[]{line,s,tempmclass};
								}
								break;
							}
						}
						if(!hasRelation)break;
					}
				}
			}
		}
		if(!hasLineSetting){
			//attachments
			if("附件".equals(key)||"attachments".equals(key)){
				// Without a setting line, "附件" or "attachments" maps to the attachments collection
				// with the "Attachment" class.
				line = new PrtModelSettingLineVO();
				line.setPropertyPath("attachments");
				return new Object[]{line,"attachments",getMClass("Attachment")};
			}
			// lines
			MClass mclass = prtModelSetting.getMetaClass();
			// Next, a property of the setting's class matched by name or code whose relation meets
			// the same kind or multiplicity test becomes the detail path.
			List l = mclass==null?null:mclass.getMPropertyList();
			boolean hasRelation = false;
			for(int i=0;l!=null&&i<l.size();i++){
				MProperty property = (MProperty)l.get(i);
				if((property.getName().equals(key)||property.getCode().equals(key))&&property.getMRelation()!=null&&(property.getMRelation().getMAssociationKindCon()==2
						||property.getMRelation().getMAssociationKindCon()==3
						||property.getMRelation().getMMultiplicityTypeCon()==2)){
					line = new PrtModelSettingLineVO();
					line.setPropertyPath(property.getCode());
					return new Object[]{line,property.getCode(),property.getMRelation().getMClass()};
				}
			}
		}
		// For a real class with nothing matched the result is null. Only the "VirtualMClass"
		// placeholder, or a setting without a class, treats the key itself as an OGNL path to the
		// details.
		if(null!=prtModelSetting.getMetaClass()&&!"VirtualMClass".equals(prtModelSetting.getMetaClass().getCode()))
			return null;//如果是当前mclass 并且没有明细设置，则忽略。
		line = new PrtModelSettingLineVO();//如果不是，可能是add_info数据属性
		line.setPropertyPath(key);
		return new Object[]{line,key,null};
	}
	
	/**
	 * Collects every marker string found in the given cells, in cell order and with duplicates
	 * kept; used to match setting lines against a copied row.
	 */
	protected List<String> getPrtModelKeys(POIExcel tool,String pattern,List<Cell> cells){
		List<String> rs = new ArrayList<String>();
		for(int i=0;cells!=null&&i<cells.size();i++){
			Cell cell = cells.get(i);
			String v = tool.getStringValue(cell);
			if(StringUtils.test(v, pattern)){
				List l = StringUtils.fetchAllString(v, pattern);
				rs.addAll(l);
			}
		}
		return rs;
	}
	
	/**
	 * Turns the "wfSimulation" service result into row maps. Nodes of type 4, start nodes and
	 * nodes with oid "bfpundefined" are skipped. The "handled" value sets the status: "current"
	 * gives "处理中", "true" gives "已处理", anything else "未处理". Each node map is copied and given the
	 * display keys, and its replies follow it as extra rows with the reply target written after
	 * "回复：". With no result or no "nodes", an empty list is returned.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Map> wfSimulation(IBfpValueObject bizData)throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(bizData, IBfpValueObject.class));
		paramList.add(new ServiceParam(true, boolean.class));
		Map m = (Map)main.InvokeCtrlService("wfSimulation", paramList);
		List<Map> l = new ArrayList();
		if(m!=null&&m.get("nodes")!=null){
			for(Iterator<Map> it = ((List)m.get("nodes")).iterator();it.hasNext();){
				Map data = it.next();
				int nodeType = data.get("nodeType")==null?0:((Number)data.get("nodeType")).intValue();
				if(nodeType==4||"true".equals(data.get("startNode")))continue;
				if("bfpundefined".equals(data.get("oid")))continue;//过滤掉未定义的审批步骤
				String status = null;
				if("current".equals(data.get("handled"))) status = "处理中";
				else if("true".equals(data.get("handled"))) status = "已处理";
				else status = "未处理";
				Map node = new HashMap(data);
				node.put("审批节点", data.get("name"));
				node.put("流程节点", data.get("name"));
				node.put("审批人", data.get("participators"));
				node.put("抄送", data.get("data.copyto"));
				node.put("审批意见", data.get("opinion"));
				node.put("审批说明", data.get("opinion"));
				node.put("审批时间", data.get("auditTime"));
				node.put("审批结论",data.get("result"));
				node.put("处理状态",status);
				node.put("耗时",data.get("handleTime"));
				node.put("标准用时",data.get("standardTime"));
				node.put("颜色", data.get("color"));
				l.add(node);
				//回复意见，需要显示
				List<Map> replys = (List<Map>)data.get("replys");
				if(replys!=null){
					for(Iterator<Map> it1 = replys.iterator();it1.hasNext();){
						Map r = it1.next();
						r.put("审批人",r.get("from"));
						r.put("审批意见",r.get("content"));
						r.put("审批说明",r.get("content"));
						r.put("审批时间",r.get("time"));
						r.put("审批结论",new StringBuilder("回复：").append(r.get("to")).toString());
						l.add(r);
					}
				}
			}
			return l;
		}else{
			return l;
		}
	}
	
	/**
	 * 根据单据打模型，打印数据、导出
	 * @param map 从模板容器（接收类型类型：Single）中取得
	 * @param objs 可以是ognl、query等指定的内容
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String clientFileContext(Map map,List objs,String printType,boolean output)throws BfpException{
		// Builds one client print job for many objects, choosing each object's template with the
		// same key order as replaceFileContext. Each object's field values and approval records
		// become one entry each in the data lists, and the job is marked as a batch.
		main.addInitData("view", "view".equals(printType));
		if(null==objs||objs.isEmpty())return "";
		String content = "";
		List list = new ArrayList();
		List wfAuditList = new ArrayList();
		IHdVO cpmvo = null;
		File modelFile = null;
		//当前document的setting设置
		PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
		
		for(int i=0;i<objs.size();i++){
			Object data = objs.get(i);
			CompanyVO company = null;
			IProjectVO project = null;
			try{//company
				company = (CompanyVO)Ognl.getValue("company", data);
				project = (IProjectVO)Ognl.getValue("project", data);
			}catch(Exception e){}
			// As in the server path, an object without a company keeps the previous object's
			// template.
			if(company!=null){
				cpmvo = null;
				if(project!=null){
				cpmvo = (IHdVO)map.get(main.getMActivity().getCode()+company.getOid()+project.getOid());
				cpmvo = cpmvo==null?(IHdVO)map.get(company.getOid()+project.getOid()):cpmvo;//||MClassCode+CompanyOId+ProjectOId
				}
				cpmvo = cpmvo==null?(IHdVO)map.get(main.getMActivity().getCode()+company.getOid()):cpmvo;//||MClassCode+CompanyOId
				cpmvo = cpmvo==null?(IHdVO)map.get(company.getOid()):cpmvo;//||CompanyOId
				if(!"_DefaultCompanyOId".equals(company.getOid())){
				cpmvo = cpmvo==null?(IHdVO)map.get(main.getMActivity().getCode()+"_DefaultCompanyOId"):cpmvo;//||MClassCode+_DefaultCompanyOId
				cpmvo = cpmvo==null?(IHdVO)map.get("_DefaultCompanyOId"):cpmvo;//||_DefaultCompanyOId
				}
			}
			if(cpmvo!=null){
				Set prtModel = (Set)cpmvo.getLine("attachments");//get value
				if(null==prtModel||prtModel.size()==0)throw new BizException("选定的模版没有上传模版文件");
				AttachmentVO attachment = (AttachmentVO)prtModel.iterator().next();
				modelFile = new File(attachment.getRealName());
				list.add(getClientValue(prtModelSetting,data));//打印数据集合
				wfAuditList.add(getPrtWfAuditData(data));//审批信息集合
			}
		}
		try {
			String server = ServiceContext._singleton().getHostUrl();// 服务器地址
			String userName = main.getUser().getName();// 用户名
			String modelId = prtModelSetting.getMetaClass().getOid();// 模型ID
			String modelType = prtModelSetting.getMetaClass().getCode();// 模型类型
			String modelName = prtModelSetting.getMetaClass().getName();//模型名称
			// The template path from one character before "attachment" to the end, with slashes
			// normalised: "D:\files\attachment\a.docx" gives "/attachment/a.docx". modelFile is
			// the last template found.
			String ModelURL = modelFile.getPath().substring(modelFile.getPath().indexOf("attachment")-1,modelFile.getPath().length());//模型地址
			if(ModelURL != null && !"".equals(ModelURL)){
				ModelURL = ModelURL.replace("\\", "/"); 
			}
			boolean batch = true;//批量
			// json
			PrtModelJsonVO prtJsonVO = new PrtModelJsonVO();
			prtJsonVO.setServer(server);
			prtJsonVO.setUser(userName);
			prtJsonVO.setModelID(modelId);
			prtJsonVO.setModelURL(ModelURL);
			prtJsonVO.setModelType(modelType);
			prtJsonVO.setBatch(batch);
			prtJsonVO.setData(list);
			prtJsonVO.setWfAuditData(wfAuditList);

			// The job is serialised with json-lib from the PrtModelJsonVO bean and wrapped in the
			// client script; the page reads the "printhtml" flag.
			JSONObject array = JSONObject.fromObject(prtJsonVO);
			content = array.toString();

			content = FormatPrintScript(content);
			main.addInitData("printhtml", true);// 记录打印类型
		} catch (Exception e) {
			// Any failure is printed and the method returns whatever content was built, which is
			// "" if the failure came before serialisation.
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Single-object form of the client job: same fields as the batch form, with batch false and
	 * the data and approval lists of one object.
	 */
	public String clientFileContext(File modelFile,String extension,Object data,String printType,boolean output)throws BfpException{
		String content = "";
		List<PrtListDataVO> prtListData = new ArrayList<PrtListDataVO>();//打印数据集合
		List<PrtWfAuditDataVO> prtWfAuditData = new ArrayList<PrtWfAuditDataVO>();//审批数据集合
		try{
			String server = ServiceContext._singleton().getHostUrl();//服务器地址
			String userName = main.getUser().getName();//用户名
			//当前document的setting设置
			PrtModelSettingVO prtModelSetting = getPrtModelSetting(main.getMClass());
			String modelId = prtModelSetting.getMetaClass().getOid();//模型ID
			String modelType = prtModelSetting.getMetaClass().getCode();//模型类型
			String modelName = prtModelSetting.getMetaClass().getName();//模型名称
			// Same template URL rule as the batch form, taken from the file passed in.
			String ModelURL = modelFile.getPath().substring(modelFile.getPath().indexOf("attachment")-1,modelFile.getPath().length());//模型地址
			if(ModelURL != null && !"".equals(ModelURL)){
				ModelURL = ModelURL.replace("\\", "/"); 
			}
			boolean batch = false;//批量
			prtListData = getClientValue(prtModelSetting, data);
			prtWfAuditData = getPrtWfAuditData(data);
			//json
			PrtModelJsonVO prtJsonVO = new PrtModelJsonVO();
			prtJsonVO.setServer(server);
			prtJsonVO.setUser(userName);
			prtJsonVO.setModelID(modelId);
			prtJsonVO.setModelURL(ModelURL);
			prtJsonVO.setModelType(modelType);
			prtJsonVO.setBatch(batch);
			prtJsonVO.setData(prtListData);
			prtJsonVO.setWfAuditData(prtWfAuditData);
			
			JSONObject array = JSONObject.fromObject(prtJsonVO);
			content = array.toString();
			
			content = FormatPrintScript(content);
			main.addInitData("printhtml", true);//记录打印类型
		}catch(Exception e){
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * 获取客户端打印组件需要的打印数据
	 * @param prtModelSetting
	 * @param data
	 * @return
	 * @throws BfpException
	 */
	private List<PrtListDataVO> getClientValue(PrtModelSettingVO prtModelSetting,Object data)throws BfpException{
		// Produces one entry per setting line of the class: the line's name, its value as
		// formatted by getPrtModelSettingValue, data type and format. An empty collection becomes
		// null. A line whose lookup fails is printed and left out, and the others still appear.
		List<PrtListDataVO> dataList = new ArrayList<PrtListDataVO>();
		if(null!=prtModelSetting&&prtModelSetting.getPrtModelSettingLine()!=null){
			//行
			for(Iterator it = prtModelSetting.getPrtModelSettingLine().iterator();it.hasNext();){
				try {
					PrtListDataVO prtListDataVO = new PrtListDataVO();
					PrtModelSettingLineVO line = (PrtModelSettingLineVO)it.next();//get line
					String name = line.getName();//name -- postion
					String format = line.getFormat();//get format
					Object value = null;
					value = getPrtModelSettingValue(data,prtModelSetting,name);
					if(value instanceof Collection && ((Collection)value).size()==0)value = null;
					prtListDataVO.setName(name);
					String valueStr = value==null?null:value.toString();
					// 转义字符串中的单引号，双引号
					if (!StringUtils.isEmpty((valueStr))) {
						// Quotes are percent-encoded as %27 and %22 so the values survive being
						// embedded in the JSON string of the client script.
						valueStr = valueStr.replace("'", "%27");
						valueStr = valueStr.replace("\"", "%22");
					}
					
					
					prtListDataVO.setValue(valueStr);
					prtListDataVO.setDataType(line.getDataType());
					prtListDataVO.setFormat(format);
					dataList.add(prtListDataVO);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			return dataList;
		}else{
			return dataList;
		}
	}
	
	/**
	 * 获取客户端打印组件需要的审批信息
	 * @param data
	 * @return
	 */
	public List<PrtWfAuditDataVO> getPrtWfAuditData(Object data){
		// Approval records for the client job are loaded only for value objects whose
		// "auditInfoDone" and "noAuditInfo" add-info are not "true". Each gives handler, creation
		// time, result ("&nbsp;" becomes empty), opinion (null becomes empty) and replies. Errors
		// are printed and the list built so far is returned.
		List<PrtWfAuditDataVO> prtWfAuditList = new ArrayList<PrtWfAuditDataVO>();
		List<WfAuditVO> valueObjects = null;
		try{
			if(data instanceof IBfpValueObject&&!"true".equals(((IBfpValueObject)data).getAddInfo("auditInfoDone"))&&!"true".equals(((IBfpValueObject)data).getAddInfo("noAuditInfo"))){
				valueObjects = AuditInfoUtils.getAllAuditInfoList(main,(IBfpValueObject)data,true);// 如果已经处理过审批信息了，或者提交了打印参数（停用按钮），不执行了
				
				if(null!=valueObjects&&valueObjects.size()>0){
					String postion = SystemParametersUtil.getInstance().getValue("auditInfo_firmPosition");
					for(WfAuditVO wavo : valueObjects){
						String result = AuditInfoUtils.getResult(main,wavo);
						result = "&nbsp;".equals(result)?"":result;
						PrtWfAuditDataVO vo = new PrtWfAuditDataVO();
						vo.setHandler(AuditInfoUtils.getHandler(wavo));// 处理人
						vo.setAuditDate(HDateTime.format(wavo.getCreateTime()));// 时间
						vo.setResult(result);// 审批结论
						vo.setOpinion(wavo.getOpinion()==null?"":wavo.getOpinion());// 意见
						vo.setReplys(AuditInfoUtils.getReplys(wavo));// 回复意见
						prtWfAuditList.add(vo);
					}
					
					return prtWfAuditList;
				}
			}
		}catch(BfpException e){
			e.printStackTrace();
		}
		
		return prtWfAuditList;
	}
	
	/**
	 * window脚本+json
	 *
	 * @return
	 */
	public String FormatPrintScript(String content) {
		// Wraps the JSON in the source text of an anonymous JavaScript function; nothing runs
		// here. Null or empty content gives "".
		String scriptInfo = "";
		String ipAddress = "127.0.0.1";
		// make script that calls the js function
		if (content != null && !"".equals(content)) {

			scriptInfo += "function(){\n";
			// The JSON sits in a single-quoted JavaScript string: backslashes are doubled, single
			// quotes escaped, and "</" written as "<\/" so the text cannot close an enclosing
			// script element.
			scriptInfo += "var jsonStr='" + content.replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/") + "';\n";
			scriptInfo += "var postData = {};\n";
			scriptInfo += "postData= eval(\"(\"+jsonStr+\")\");\n";
			scriptInfo += "callback = \"\"; \n ";
			// The script sends the URL-encoded JSON to a local print service on the client machine
			// with $.ajax; both success and error close the window, and success also passes the
			// parsed reply to callback if it is a function.
			scriptInfo += "var url = \"http://" + ipAddress
					+ ":8888/app?operation=print&info=\"+encodeURI(jsonStr);\n";
			scriptInfo += "$.ajax({\n url: url,\n type: \"post\",\n data: {data:\"test\"},\n dataType:'text',\n";
			scriptInfo += "success: function(data){window.closeWindow();\n"
					+ "\tconsole.log(data);\n"
					+ "\tvar rs = eval(\"(\"+data+\")\");\n"
					+ "\tif($.isFunction(callback)){\n" + "\t\tcallback(rs);\n"
					+ "\t}\n window.closeWindow();\n},\n";
			scriptInfo += "error: function(jqXHR, textStatus, errorThrown){\n"
					+ "\tconsole.log(jqXHR);\n" + "\tconsole.log(textStatus);\n"
					+ "\tconsole.log(errorThrown);\n window.closeWindow();}\n";
			scriptInfo += "});\n";
			scriptInfo += "var client = true;\n";
			scriptInfo += "}\n";

		}
		// 转义#
		if (scriptInfo.indexOf("#") != -1) {
			// Every "#" in the script, including those inside the JSON values, is replaced by
			// "%23".
			scriptInfo = scriptInfo.replace("#", "%23");
		}
		return scriptInfo;
	}
	
	/**
	 * 判断value的数据类型
	 * @param value
	 * @return
	 */
	public String getValueClass(Object value) {
		// Returns "BigDecimal", "Date" or "Integer" for those types and "" for anything else, null
		// included; the cell writer compares these literals by identity.
		String valueClass = "";
		if(value instanceof BigDecimal){
			valueClass = "BigDecimal";
		}else if(value instanceof Date){
			valueClass = "Date";
		}else if(value instanceof Integer){
			valueClass = "Integer";
		}
		return valueClass;
	}
}
