/*
 * Backs the project monthly report voucher: it fills in new reports, keeps the report's image
 * lines in step with an image JSON field, and gathers the task, build-progress, image-progress and
 * inspection data shown on the report. For five action codes, execAction calls initJqGridDatas,
 * which runs SQL and parks result lists in the activity context. The grid getters,
 * getJqGridJsonData and constructBuildLineJSON read those lists back. getJqGridJsonData then
 * caches the rendered rows under new keys. getReportData collects those cached rows, plus the
 * lists left by the two HTML builders, for the spreadsheet export in printModel. The export only
 * has data if the grids and HTML parts were built earlier in the same activity context.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthReportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthReportVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

/**
 * 项目月报
 */
public class ProjectMonthReportMain extends PHdVoucherMain implements IProjectMonthReportMain {

	
	/**
	 * Names the two detail collections, comma-separated, that the voucher carries: the image lines
	 * handled by initPageDate and parseModeal, and the attachments that printModel appends a
	 * generated PDF to.
	 */
	public String getDetailProperty(){
		return "projectMonthReportLine,attachments";
	}

	/**
	 * Maps showInformation to its own result and changeMonth to the month-input result; every
	 * other action keeps the base class result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		if("changeMonth".equals(action.getCode()))
		{
			return "mntInput";
		}
		return super.getExecActionResult(action);
		
	}
	/**
	 * The base action runs first. Afterwards, only these five codes rebuild the task and
	 * build-progress lists. Any other action leaves whatever lists the context already holds, or
	 * none.
	 */
	@Override
	public void execAction(MAction mAction) throws BfpException {
		super.execAction(mAction);
		if( "create".equals(mAction.getCode())||"modify".equals(mAction.getCode())||"showInformation".equals(mAction.getCode())||"changeProject".equals(mAction.getCode())||"changeCompany".equals(mAction.getCode())) {
			initJqGridDatas();
		}
	}
	/**
	 * Takes the new month from the request parameter "property"; Short.parseShort throws
	 * NumberFormatException when it is missing or not numeric, and no 1..12 range check is made
	 * before the edit UI is redrawn.
	 */
	public void changeMonth() throws BfpException{
		String num = getParameter("property");
		ProjectMonthReportVO  vo  = (ProjectMonthReportVO)this.getValueObject();
		vo.setMonth(Short.parseShort(num));
		initEditUI();
	}
	
	
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	/**
	 * Starts a new report for the logged-in user's staff (null when there is no user), dated
	 * today, for the current year and month.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectMonthReportVO  oprVo = (ProjectMonthReportVO)super.createNewValueObject();
		//当前登陆用户
		oprVo.setGestor(getUser() ==null?null:getUser().getStaff());
		
		// Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf drops the time of
		// day, so the voucher date is today at midnight.
		oprVo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		
		Calendar date = Calendar.getInstance();
		oprVo.setYear(Integer.parseInt(String.valueOf(date.get(Calendar.YEAR))));
		// Calendar.MONTH is zero-based, hence the +1: in March get returns 2 and 3 is stored. The
		// parse/valueOf round trip leaves the number unchanged.
		oprVo.setMonth(Integer.parseInt(String.valueOf(date.get(Calendar.MONTH)+1)));
		return oprVo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return  super.save(bfpValueObject);
	}

	/**
	 * The cast throws ClassCastException if the bound value object is not a ProjectMonthReportVO.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		 ProjectMonthReportVO  pmvo = (ProjectMonthReportVO)getValueObject();
	}
	/**
	 * After the base view is loaded, rebuilds the two image fields so the page can show the stored
	 * image lines.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		initPageDate();
		
	}
	/**
	 * Runs the same image-field rebuild after modify, so the edit page starts from the saved
	 * lines.
	 */
	@Override
	protected void afterModify(IBfpValueObject bfpValueObject) throws BfpException {
		super.afterModify(bfpValueObject);
		initPageDate();
	}
	/**
	 * Flattens the image lines into two report fields: imgContent, a key-value string of full name
	 * to file name, and imgRemark, a JSON object of full name to caption. The LinkedHashMap keeps
	 * the JSON in line order. A repeated full name keeps only its last caption in the JSON but
	 * appears twice in imgContent. parseModeal reads imgRemark back on the next submit.
	 */
	public void initPageDate(){
		ProjectMonthReportVO  vo  = (ProjectMonthReportVO)this.getValueObject();
		if(vo==null||vo.getProjectMonthReportLine()==null){
			return;
		}
		Map imgMap = new LinkedHashMap();
		List imgContnet = new ArrayList();
		Iterator<ProjectMonthReportLineVO> it = vo.getProjectMonthReportLine().iterator();
		while(it.hasNext()){
			ProjectMonthReportLineVO line = it.next();
			// Lines that parseModeal marked with status 3 are left out, so an image dropped from
			// the JSON does not come back on the next render.
			if(line.getOprStatus()!=3){
				imgMap.put(line.getImgFullName(), line.getImgContent());
				imgContnet.add(new KeyValue(line.getImgFullName(),line.getImgName()));
			}
		}
		vo.setImgContent(StringUtils.kvListToString(imgContnet));
		vo.setImgRemark(Jacksons.instanceNormal().obj2Json(imgMap));
	}


	/**
	 * After the base binding, reconciles the image lines with the submitted imgRemark JSON. First
	 * loop: lines with status 1 are removed. A line whose full name is a JSON key takes that
	 * caption, the next index and status 2. Any other line gets status 3. JSON keys still
	 * unmatched are treated as upload keys; each one with a known upload status becomes a new
	 * line. Indexes continue across both loops: two kept lines get 1 and 2, and a new upload gets
	 * 3.
	 */
	@Override
	protected void parseModeal() throws BfpException {
		super.parseModeal();
		
		ProjectMonthReportVO vo = (ProjectMonthReportVO)this.getValueObject();
		if(vo==null){
			return;
		}
		// With an empty imgRemark the map is null, so every remaining line falls to status 3 and
		// no new lines are created.
		Map imgMap = StringUtils.isEmpty(vo.getImgRemark())?null:Jacksons.instanceNormal().json2Map(vo.getImgRemark());
		int index =1;
		if(vo.getProjectMonthReportLine()!=null){
		    Iterator<ProjectMonthReportLineVO> it = vo.getProjectMonthReportLine().iterator();
		    while(it.hasNext()){
			    ProjectMonthReportLineVO line = it.next();
			    // it.remove works only if the collection's iterator supports removal.
			    if(line.getOprStatus()==1){
				    it.remove();
				    continue;
			    }
			    if(imgMap!=null&&imgMap.containsKey(line.getImgFullName())){
			    	line.setImgContent((String)imgMap.get(line.getImgFullName()));
			    	line.setIndex(index++);
			    	line.setOprStatus((short) 2);
			    	// Removing the matched key leaves only new upload keys for the second loop. A
			    	// second line with the same full name then finds no key and is marked 3.
			    	imgMap.remove(line.getImgFullName());
			    }else{
			    	line.setOprStatus((short) 3);
			    }
		    }
		}
		if(imgMap!=null&&imgMap.size()>0){
			MClass mClass = getMClass("ProjectMonthReportLine");
			Iterator<Map.Entry<String, String>> it = imgMap.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, String>  e = it.next();
				String md5 = e.getKey();
				// Unmatched keys are looked up in the upload-status registry. A key with no status
				// is silently skipped, and its caption is lost.
				FileUploadStatus  status = BeanControler.instance().getUploadStatus(md5);
				if(status!=null){
					ProjectMonthReportLineVO  line = (ProjectMonthReportLineVO)createNewDetailValueObject(mClass);
					line.setImgContent(e.getValue());
					String allPath = status.getPath();
					// The relative path becomes the line's full name. initPageDate writes that
					// name as the JSON key, so on the following submit this line matches in the
					// first loop.
					allPath = FileUploadStatus.getRelativePath(allPath,null);
					line.setImgFullName(allPath);
					line.setImgName(status.getName());
					line.setImgExt(FileUtils.getExtension(line.getImgName()));
					line.setImgSize(BigDecimal.valueOf(status.getSize()));
					line.setIndex(index++);
					// The parent link is set before addLine so the new detail belongs to this
					// report when it is saved.
					line.setParent(vo);
					vo.addLine("projectMonthReportLine",line);
	
				}
			}
		}
		
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	/**
	 * Reads the chosen project through the "project" property path and, when present, writes it
	 * back both through BfpBeanUtils typed as IProjectVO and through setProject. It then
	 * re-registers the value object and rebuilds the edit UI data: action list, UI, constants and
	 * property map. Because "changeProject" is one of execAction's codes, the task lists are
	 * reloaded afterwards.
	 */
	@Override
	public void changeProject() throws BfpException {
		setUiEvent(true);
		ProjectVO company = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		ProjectMonthReportVO  vo  = (ProjectMonthReportVO)this.getValueObject();
		if(company!=null) {
			BfpBeanUtils.setValue(vo, "project", company, new Class[]{IProjectVO.class});
			vo.setProject(company);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		MUI mui = getCurrentEditMUI(getMClass());
	    addInitData("actionList", getCurrentMActionList(mui,null));		
	    addInitData("ui", mui);
	    setConstantData(getMClass());
	    setPropertyMap(getMClass(), "oprValueObject");
	}
 
	
	/* 自定义实现新的HTML
	 */
	public String parseCoreConditionHTML() throws BfpException {
	
		 // Returns an empty string when the month is 0 or no project is set. Otherwise it lists
		 // this month's ImageProgressEeportVO records with status 3 for the project, newest report
		 // date first, and renders each as four table rows: title, remark, a row of 150px
		 // thumbnails and a row of captions. It also collects one map per record (title, content,
		 // index, Url1.., imageRemark1..), stored as "ImageProgressEeport" for getReportData's
		 // rows5.
		 ProjectMonthReportVO  vo1  = (ProjectMonthReportVO)this.getValueObject();
		 if( vo1.getMonth()==0 || vo1.getProject()==null  ) {
			 return "";
		 }
		 
		 List images = new ArrayList();
		//获取工程形象进度的数据
		 StringBuffer   body = new StringBuffer ();
		 // Month, year and project oid go into the HQL as quoted literals, compared with MONTH()
		 // and YEAR() of the report date.
		 String  hql = new StringBuilder("  from ImageProgressEeportVO vo "+
		    
				 " where vo.status=3 and MONTH(vo.reportDate)='").append(vo1.getMonth()).append("' and YEAR(vo.reportDate) ='").append(vo1.getYear()).append("'").
				 append(" and vo.project='").append(vo1.getProject().getOid()).append("' order by ").append("vo.reportDate desc").toString();
			try {
				List coms = (List) InvokeCtrlService("findByHQL",hql,String.class);
				  if(coms != null && !coms.isEmpty()) {
				  
				  body.append("<table>");
				  
				  int no =1;
					  for(Iterator it = coms.iterator();it.hasNext();){
						  Map image = new HashMap();
						  ImageProgressEeportVO imgPar = (ImageProgressEeportVO)it.next();
						  // The map title keeps raw text because the export template consumes it.
						  // Only the HTML copy below is escaped.
						  image.put("title", imgPar.getReportDate()+"        "+imgPar.getName());
						  image.put("content", imgPar.getRemark());
						  image.put("index", no++);
						  String title = new StringBuilder("<tr><td><h4><font color='blue'> ").append(imgPar.getReportDate()).append("        ").
								 append(escapeHtml(imgPar.getName())).append("</font></h4></tr></td>").toString();
						   String remark = new StringBuilder("<tr><td><span style='margin:3px;'><font style='font-size:13px;'> ").append(escapeHtml(imgPar.getRemark())).
								 append("</font></span></tr></td>").toString();
						   
						   //有了标题，则标题显示
						     body.append(title);
						    //再显示备注
						     body.append(remark);
						    //再显示对应的图片，一行显示，一行对应的文字
						      //第一行显示图片
						     body.append("<tr><td width='100%'>");
							  // When a record has no image lines, the cell stays empty but its
							  // tags are still written, so each record always yields four rows.
							  if(imgPar.getImageProgressEeportLine() == null || imgPar.getImageProgressEeportLine().isEmpty()) {
								 
							  }else{
								  // Url and imageRemark keys are 1-based per record: three image
								  // lines give Url1..Url3 and imageRemark1..imageRemark3.
								  int index = 1;
								 for(Iterator itLine = imgPar.getImageProgressEeportLine().iterator();itLine.hasNext();){
									  ImageProgressEeportLineVO  imgLine = (ImageProgressEeportLineVO)itLine.next();
									  image.put("Url"+index, imgLine.getImgFullName());
									  image.put("imageRemark"+index, imgLine.getImgContent());
									  index++;
									  body.append(new StringBuilder (" <img src='").append(escapeHtml(imgLine.getImgFullName())).append("' style='width: 150px; height: 150px; cursor: pointer;' title='"+escapeHtml(imgLine.getImgContent())+"' ></img>").toString());	 

								  }
								  
							  }
							  body.append("</td></tr>");
							  body.append("<tr><td width='100%'>");
							  // Walks the same collection a second time, so each caption sits
							  // under its image in the same order.
							  if(imgPar.getImageProgressEeportLine() == null || imgPar.getImageProgressEeportLine().isEmpty()) {
								 
							  }else{
								  for(Iterator itLine = imgPar.getImageProgressEeportLine().iterator();itLine.hasNext();){
									  ImageProgressEeportLineVO  imgLine = (ImageProgressEeportLineVO)itLine.next();
									  body.append(new StringBuilder (" <label style=\"width:150px;text-align:center;display: inline-block; \" >").append(escapeHtml(imgLine.getImgContent())).append("</label>").toString());

								  }
								  
							  }
							  images.add(image);
						   
							  body.append("</td></tr>");
					  }
					  body.append("</table>");
				  }
					 
		  } catch (BfpException e) {
		
			e.printStackTrace();
		}
		 // The list is stored even when the query failed or found nothing; the printed exception
		 // leaves it empty and the body empty.
		 this.getBfpActivityContext().put("ImageProgressEeport", images);
		return body.toString() ;
	}
	
	public String parseCoreConditionHTMLG() throws BfpException {

		 // Same shape as parseCoreConditionHTML, for ProblemFeedbackVO records with status 3 for
		 // the project whose inspection start or inspection end falls between the first and last
		 // day of the report month. A record that starts before the month and ends after it
		 // matches neither test. Results are ordered by release date, newest first, and the maps
		 // are stored as "ProblemFeedback" for rows6.
		 ProjectMonthReportVO  vo1  = (ProjectMonthReportVO)this.getValueObject();
		 if( vo1.getMonth()==0 || vo1.getProject()==null  ) {
			 return "";
		 }
		 
		 SimpleDateFormat  format =new SimpleDateFormat("yyyy-MM-dd");
		 // Both day strings end with a space, from the pattern used in getFirstDayOfMonth and
		 // getLastDayOfMonth, and go into the HQL as quoted literals.
		 String first = this.getFirstDayOfMonth(vo1.getYear(), vo1.getMonth());
		 String  last = this.getLastDayOfMonth(vo1.getYear(), vo1.getMonth());
		
		 //获取巡检问题反馈的数据
		 StringBuffer   body = new StringBuffer ();
		 String  hql = new StringBuilder("  from ProblemFeedbackVO vo "+
		    
				 " where vo.status=3 and vo.project='").append(vo1.getProject().getOid()).append("' ")
				 .append("and ((vo.inspectionStartDate>='").append(first).append("' and vo.inspectionStartDate<='").append(last).append("') ")
				 .append("or (vo.inspectionEndDate>='").append(first).append("' and vo.inspectionEndDate<='").append(last).append("')) ")
				 .append("order by vo.releaseDate desc").toString();
				
			List images = new ArrayList();
			try {
				List coms = (List) InvokeCtrlService("findByHQL",hql,String.class);
				  if(coms != null && !coms.isEmpty()) {
				  body.append("<table>");
				  
				  int no =1;
				  
					  for(Iterator it = coms.iterator();it.hasNext();){
						  
						  Map image = new HashMap();
						  ProblemFeedbackVO imgPar = (ProblemFeedbackVO)it.next();						  
						  String pictures = imgPar.getPictureAttachment();
						  
						  // Each checker's name is prefixed with @: checkers A and B give "@A@B".
						  // With no collection the text stays empty.
						  Collection checks = imgPar.getCheckPerson();
						  String check ="";
						  if(checks!=null) {
							 StaffVO staff; 
							  for(Iterator ch = checks.iterator();ch.hasNext();) {
								  staff = (StaffVO)ch.next();
								  check = new StringBuilder(check).append("@").append(staff.getName()).toString();
							  }
						  }
						  
						  // Only records with a non-empty picture attachment get an HTML row.
						  // Every record still adds a map to the list below.
						  if(pictures != null && !"".equals(pictures)) {
						  
						   // Entries are comma-separated and each must contain a colon. After
						   // split(":"), the first part is the image URL and the second the
						   // tooltip title; an entry without a colon throws
						   // ArrayIndexOutOfBoundsException.
						   String[]	 pictrue = pictures.split(",");
						    body.append("<tr><td>");
						   for(int i=0;i<pictrue.length;i++) {
							    String pics =pictrue[i];
							    String[] pic = pics.split(":");
							    image.put("Url"+(i+1), pic[0]);
							    image.put("imageRemark"+(i+1), "");
							    body.append(new StringBuilder (" <img src='").append(escapeHtml(pic[0])).append("' style='width: 150px; height: 150px; cursor: pointer;' title='"+escapeHtml(pic[1])+"'></img>").toString());
						   }
						    body.append("</td>");
						    body.append("<td><div  style=\"width:100%;height:150px;\">");
						
						   body.append(new StringBuilder("<font style='font-size:13px; color:blue;font-weight:bold;'> ").append(imgPar.getInspectionStartDate()).append("~")
								   .append(imgPar.getInspectionEndDate()).append("</font><br/>").toString());
						   body.append(new StringBuilder("<font style='font-size:12px;font-weight:bold;'>  ").append(escapeHtml(imgPar.getTaskName())).append(" </font><font color=\"#A9A9A9\"> ")
								   .append(escapeHtml(check)).append("</font><br/>").toString());
						   // Wraps the remark only when there are several pictures. A chunk is 44
						   // characters, or 55 with exactly two pictures. The first chunk is
						   // strLen long and each later chunk is 5 shorter. Example: strLen 55 and
						   // a 120-character remark give s = 2, cuts at 55 and 105, then a
						   // 15-character tail. Since s*strLen never exceeds the length, the cuts
						   // stay in range. The wrapped form omits the leading content label.
						   if(pictrue.length>1) {
							   int strLen = 44;
							   if(pictrue.length==2) {
								   strLen = 55;
							   }
						
							   if(imgPar.getContentRemark()!=null&&imgPar.getContentRemark().length()>strLen) {
								   int s = imgPar.getContentRemark().length()/strLen;
							
								   String contentRemark = imgPar.getContentRemark();
								   StringBuilder sbd = new StringBuilder();
								   int start = 0;
								   for(int i=1;i<=s;i++) {
									   int end = i*strLen-(i-1)*"<br/>".length();
									   sbd.append(escapeHtml(contentRemark.substring(start, end))).append("<br/>");
									   start = end;
								   }
								   sbd.append(escapeHtml(contentRemark.substring(start)));
								   body.append(sbd.toString());
							   }else {
								   body.append(new StringBuilder("巡检内容: ").append(escapeHtml(imgPar.getContentRemark())).toString());
							   }
						   }else {
							   body.append(new StringBuilder("巡检内容: ").append(escapeHtml(imgPar.getContentRemark())).toString()); 
						   }			
						   body.append("</div></td>");
						   body.append("</tr>");
						  }
						   // Title and content are stored unescaped for the template; index counts
						   // every record, with or without pictures.
						   image.put("title", imgPar.getInspectionStartDate()+"~"+imgPar.getInspectionEndDate()+"  "+imgPar.getTaskName()+" "+check);
						   image.put("content", imgPar.getContentRemark());
						   image.put("index", no++);
						   images.add(image);

					  }
					  body.append("</table>");
				  }
					 
		  } catch (BfpException e) {
			
			e.printStackTrace();
		}
		 this.getBfpActivityContext().put("ProblemFeedback", images);
		return body.toString() ;
	}
	
	/**
	 * Column setup for the finished-task grid. The three arrays are parallel and must keep the
	 * same length (12). A width of 0 hides a column, so the first three columns are hidden. The
	 * progressStatus column shows enum labels through an expression, and every column whose
	 * display name contains 日期 is formatted as yyyy-MM-dd. The visible codes match column aliases
	 * of the first query in initJqGridDatas.
	 */
	public List  getActionWorkTitle() {
		String[] codes= new String[]{"progressStatusName","progressStatusColor","oid","indexd","controlLevel","progressStatus","name","completePro","planBeginDate","planEndDate","realEndDate","responseDepart"};
		String[] names= new String[]{"progressStatusName","progressStatusColor","oid","序号","管控级别","进度状态","任务名称","完成情况","计划开始日期","计划结束日期","实际结束日期","责任部门"};
		int[] widths = new int[]{0,0,0,40,80,100,400,480,100,100,100,180};
		List  titleList = new ArrayList();
		for(int i=0; i <codes.length;i++){
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i]<=0);
			tt.setWidth(widths[i]);
			if("progressStatus".equals(codes[i])){
				tt.setExpression(this.getEnumExpressionByCode("progressStatus"));				
			}
			if(names[i].contains("日期")){
				tt.setFormat("yyyy-MM-dd");
			}
			
			titleList.add(tt);
		}
		return titleList;
	}
	
	/**
	 * Unfinished-task columns follow the same rules over 15 parallel entries. Names containing 时间
	 * are date-formatted as well, which covers the expected finish date taken from the newest
	 * feedback in initJqGridDatas.
	 */
	public List  getUnActionWorkTitle() {
		String[] codes= new String[]{"progressStatusName","progressStatusColor","oid","indexd","controlLevel","progressStatus","name","completePro","planBeginDate","planEndDate","expecteEndDate","delayWhy","ggcs","yxjd",
                    "responseDepart"};
		String[] names= new String[]{"progressStatusName","progressStatusColor","oid","序号","管控级别","进度状态","任务名称","完成情况","计划开始日期","计划结束日期","预计完成时间","延期原因","赶工措施","影响节点","责任部门"};
		int[] widths = new int[]{0,0,0,30,60,60,150,300,80,80,80,300,200,100,120};
		List  titleList = new ArrayList();
		for(int i=0; i <codes.length;i++){
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i]<=0);
			tt.setWidth(widths[i]);
			
			if("progressStatus".equals(codes[i])){
				tt.setExpression(this.getEnumExpressionByCode("progressStatus"));
			}

			if(names[i].contains("日期")||names[i].contains("时间")){
				tt.setFormat("yyyy-MM-dd");
			}

			titleList.add(tt);
		}
		return titleList;
	}
	

	/**
	 * Next-month columns follow the same rules. durationText is also marked with data type 1, and
	 * standard and durationText match aliases of the third query in initJqGridDatas.
	 */
	public List  getNextMonthWorkTitle() {
		
		String[] codes= new String[]{"progressStatusName","progressStatusColor","oid","indexd","controlLevel","progressStatus","name","standard","durationText","planBeginDate","planEndDate","responseDepart"};
		
		String[] names= new String[]{"progressStatusName","progressStatusColor","oid","序号","管控级别","进度状态","任务名称","工作标准","工期(天)","计划开始日期","计划结束日期","责任部门"};
		int[] widths = new int[]{0,0,0,40,80,100,230,650,80,120,120,150};
		List  titleList = new ArrayList();
		for(int i=0; i <codes.length;i++){
			TableTitle tt = new TableTitle();
			tt.setName(codes[i]);
			tt.setDisplay(names[i]);
			tt.setHidden(widths[i]<=0);
			tt.setWidth(widths[i]);
			
			if("progressStatus".equals(codes[i])){
				tt.setExpression(this.getEnumExpressionByCode("progressStatus"));
			}
			
			if("durationText".equals(codes[i])){
			    tt.setDataType((short) 1);
			}
			if(names[i].contains("日期")){
				tt.setFormat("yyyy-MM-dd");
			}
			titleList.add(tt);
		}
		return titleList;
	}
	/**
	 * @desc 实际通过本地完成然后付给Context
	 */
	
	public List  getActionWorkList() throws BfpException {
		// Returns the list initJqGridDatas stored for this context, or null if it has not run
		// there.
		return (List)getBfpActivityContext().get("ActionWorkList");
		
	}
	public List  getUnActionWorkList() throws BfpException {
		return (List)getBfpActivityContext().get("UnActionWorkList");
	}
	public List  getNextMonthWorkList() throws BfpException {
		return (List)getBfpActivityContext().get("NextMonthWorkList");	
	}
	
	/**
	 * Loads all the report's task data for the report's year and month. It returns early with no
	 * value object, no project, or month 0; the queries also read vo.getCompany(), so a company
	 * must be set. Three queries read TMonthPlanAdjustLine rows of adjust headers with status 3
	 * for the company and project: lines finished (real end set), lines not finished, and next
	 * month's lines. A fourth query picks build-plan leaf lines that overlap the month. Each
	 * result goes into the context under its own key.
	 */
	private  void initJqGridDatas() throws BfpException{
		ProjectMonthReportVO  vo  = (ProjectMonthReportVO)this.getValueObject();
		BfpDao  dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		
		if((vo==null)||(vo!=null&&vo.getProject()==null)||(vo!=null&&vo.getMonth()==0)){
			return;
		}
		// Today at midnight is passed to calPlanFinishStatus for each row, so comparisons against
		// date columns ignore the time of day.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		
		StringBuilder sql = new StringBuilder(
				//本月完成
				"select line.foid oid,row_number() over(order by line.foid) as  indexd, "
				+ " case line.fcontrolLevel when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' when 5 then '五级' end as controlLevel,  "
				+ " line.fname name ,line.fprogressRemark completePro , "
				+ " org.FNAME responseDepart,  "
				+ " line.fplanbeginDate planBeginDate,"
				+ "line.FPLANENDDATE planEndDate,  "
				+ "line.frealBeginDate realBeginDate,"
				+ "line.FREALENDDATE realEndDate, " 
				+ " (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows "
				+ " from TMonthPlanAdjustLine "
				+ " line left join  tMonthPlanAdjust ad on ad.fOid=line.fParent "
				+ " left join TORGUNIT org on org.FOID=line.fresponseDepart"
				+ "  where  "
				+ " ad.fStatus=3 and ad.FplanYear='")
				.append(vo.getYear())
				.append("' and ad.fplanMonth='")
				.append(vo.getMonth())
				.append("' and ad.fCompanyOid='")
				.append(vo.getCompany().getOid()).append("' ")
				.append(" and line.Fproject='")
				.append(vo.getProject().getOid()).append("' ")
				.append(" and line.frealEndDate is not null");
		// Asks for page 1 with a page size of Integer.MAX_VALUE, so that one page holds every
		// matching row.
		List rs = dao.findBySQLPage(sql.toString(), "oid", Integer.MAX_VALUE, 1);
		if(rs!=null&&!rs.isEmpty()){
			Map line;
			for(Iterator it = rs.iterator();it.hasNext();){
				line = (Map)it.next();
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
			}
		}
		
		//本月已完成数量
		int totalCount = 0;
		int finishCount = rs==null?0:rs.size();
		totalCount+=finishCount;
		this.getBfpActivityContext().put("ActionWorkList", rs);
		//本月未完成
		String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		String statusStr = new StringBuilder(" (line.frealEndDate is null and '").append(today).append("'>line.fplanEndDate) ").toString();
		// Same filter as the finished query, but for lines with no real end date. The top 1
		// subqueries ordered by creation time desc take delay reason, remedial measure and
		// expected end date from the newest feedback with status 2 or 3 for the same task.
		sql = new StringBuilder("select line.foid oid,row_number() over(order by line.foid) as  indexd, "
				+ " case line.fcontrolLevel when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' when 5 then '五级' end as controlLevel, "
				+ " line.fname name ,line.fprogressRemark completePro , "
				+ " org.FNAME responseDepart,"
				+ "line.fprogressStatus finishStatus,  "
				+ "line.fplanbeginDate planBeginDate,"
				+ "line.FPLANENDDATE planEndDate,  "
				+ "line.frealBeginDate realBeginDate,"
				+ "line.FREALENDDATE realEndDate, "
				+ " (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows, "
				+ " (select top 1 fb.fdelayReason from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) delayWhy, "
                + " (select top 1 fb.fremedialMeasure from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) ggcs, "
				+ " (select top 1 fb.fexpecteEndDate from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid order by fb.fCreateTime desc) expecteEndDate "
				+ " from  TMonthPlanAdjustLine "
				+ " line left join tMonthPlanAdjust ad  on ad.fOid=line.fParent "
				+ " left join TORGUNIT org on org.FOID=line.fresponseDepart"
				+ "  where  "
				+ " ad.fStatus='3' and ad.FplanYear='")
				.append(vo.getYear())
				.append("' and ad.fplanMonth='")
				.append(vo.getMonth())
				.append("' and ad.fCompanyOid='")
				.append(vo.getCompany().getOid()).append("' ")
				.append(" and line.Fproject='")
				.append(vo.getProject().getOid()).append("' ")
				.append(" and line.frealEndDate is null ");
		rs = dao.findBySQLPage(sql.toString(), "oid", Integer.MAX_VALUE, 1);
		if(rs!=null&&!rs.isEmpty()){
			Map line;
			for(Iterator it = rs.iterator();it.hasNext();){
				line = (Map)it.next();
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
			}
		}
		int unFinishCount = rs==null?0:rs.size();
		totalCount+=unFinishCount;
		this.getBfpActivityContext().put("UnActionWorkList", rs);
		//计算完成率
		this.addInitData("finishCount", finishCount);
		this.addInitData("totalCount", totalCount);
		// The rate is finishCount*100/totalCount, rounded half-up to 2 decimals: 7 finished and 3
		// unfinished give 70.00, and 1 of 3 gives 33.33. A total of 0 gives 0 rather than
		// dividing.
		this.addInitData("finishRate", totalCount==0?0:new BigDecimal(finishCount*100).divide(new BigDecimal(totalCount), 2, BigDecimal.ROUND_HALF_UP));
		//下个月计划完成任务
		int month = vo.getMonth();
		int year = vo.getYear();
		// Moves to the following month, rolling December of year Y to January of Y+1.
		if(month == 12){
			year++;
			month = 1;
		}else{
			month++;
		}
		
		// Unlike the two queries above, year and month are appended here without quotes.
		sql = new StringBuilder("select line.fOid oid, row_number() over(order by line.foid) as  indexd, "
				+ "case line.fcontrolLevel when 1 then '一级' when 2 then '二级' when 3 then '三级' when 4 then '四级' when 5 then '五级' end as controlLevel,"
				+ "line.fname name, line.fstandard standard,"
				+ "line.ftimelimit durationText, line.fplanBeginDate planBeginDate, line.fplanEndDate planEndDate, "
				+ "org.FNAME responseDepart,  "
				+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows from TMonthPlanAdjustLine line "
				+ "left join tMonthPlanAdjust adjust on line.fParent = adjust.fOid "
				+ "left join TORGUNIT org on org.FOID = line.fresponseDepart "
				+ "where adjust.fStatus = 3 and adjust.FplanYear=").append(year).append(" and adjust.fplanMonth= ").append(month)
				.append(" and adjust.fCompanyOid='").append(vo.getCompany().getOid()).append("' ")
				.append(" and line.Fproject='").append(vo.getProject().getOid()).append("' ");
		rs = dao.findBySQLPage(sql.toString(), "oid", Integer.MAX_VALUE, 1);
		if(rs!=null&&!rs.isEmpty()){
			Map line;
			for(Iterator it = rs.iterator();it.hasNext();){
				line = (Map)it.next();
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
			}
		}
		this.getBfpActivityContext().put("NextMonthWorkList", rs);
		
		//本月主要建设形象进度
		year = vo.getYear();
		month = vo.getMonth();
		SimpleDateFormat  format =new SimpleDateFormat("yyyy-MM-dd");
		// Month is set zero-based with day 1, giving the first day of the report month. The add of
		// 0 months changes nothing.
		Calendar cale = Calendar.getInstance();
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month-1);
		cale.add(Calendar.MONTH, 0);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		String firstDate = format.format(cale.getTime());
		cale = Calendar.getInstance();
		// set(year, month, 1) with the one-based month lands on the first of the next month, and
		// stepping back one day gives the report month's last day. For month 2 that is February 28
		// or 29. For month 12, the lenient calendar rolls to January 1 of the next year, so the
		// step back gives December 31.
		cale.set(year, month, 1);
		cale.add(Calendar.DATE, -1);
		String endDate = format.format(cale.getTime());
		//建设节点信息
		sql= new StringBuilder("select l.FCODE code,FCURRENTPROGRESS progress,l.fname name, FPROGRESSSTATUS status, l.FKEYPATH keyPath,l.fstruid struid ");
		sql.append(" from TProjectPlanLine l ");
		sql.append(" left join TPROJECTPLAN p on p.fOid = l.fParent ");
		sql.append(" where p.FplanType = 8 and p.fstatus=3  and l.FISLEAF = 1 and l.foperationStatus<>3 and l.fproject = '");
		sql.append(vo.getProject().getOid()).append("' ");
		sql.append("and ((l.frealEndDate>='").append(firstDate).append("' and l.frealEndDate<='").append(endDate).append("') ");
		sql.append("or(l.fplanBeginDate>='").append(firstDate).append("' and l.fplanBeginDate<='").append(endDate).append("')");
		sql.append("or(l.fplanEndDate>='").append(firstDate).append("' and l.fplanEndDate<='").append(endDate).append("')");
		sql.append("or(l.fplanBeginDate<'").append(firstDate).append("' and l.fplanEndDate>'").append(endDate).append("')");
		sql.append("or ((l.frealEndDate is null or l.frealEndDate>'").append(endDate).append("') and l.fplanEndDate<'").append(firstDate).append("'))");
		sql.append("order by l.fname asc ");
		rs = dao.findBySQL(sql.toString(), true);
		this.getBfpActivityContext().put("BuildProgressData", rs);
		
		
	}

	/**
	 * For buildProgress, replaces the base rows with the pivoted building table. Each of the four
	 * grids then caches its final rows under a *Rows key, which is where getReportData reads them.
	 * An export therefore needs these grids loaded in the same context first.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity activity) throws BfpException {
		JSONObject  obj = super.getJqGridJsonData(params, dataList, page, property, activity);
		Map lines = new HashMap();
		if("buildProgress".equals(property)){
			obj.remove("rows");
			obj.put("rows", constructBuildLineJSON());
		}
		JSONArray arrays = (JSONArray)obj.get("rows");
		if("actionWorkLine".equals(property)){
			
			getBfpActivityContext().put("actionWorkLineRows", arrays);
		}else if("unActionWorkLine".equals(property)){
			
			getBfpActivityContext().put("unActionWorkLineRows", arrays);
		}else if("nextMonthWorkLine".equals(property)){
			
			getBfpActivityContext().put("nextMonthWorkLineRows", arrays);
		}else if("buildProgress".equals(property)){
			
			getBfpActivityContext().put("buildProgressRows", arrays);
		}
		return obj;
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		return super.getJqGridEditModel(property, params);
	}
	
	/**
	 * The property comes from the request parameter, unless params carries a non-empty one. For
	 * buildProgress, the dynamic titles are recomputed, which also refreshes lineNames, and stored
	 * under params' titleKey; getString throws when titleKey is absent. Paging, selection, row
	 * numbers, footer and sorting are turned off.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		String property = getParameter("property")==null?"":getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		if("buildProgress".equals(property)){
			List  titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
			titles = getDetailTableTitle();
			this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			params.put("multiselect", false);
			params.put("pager", false);
			params.put("rownumbers", false);
			params.put("footer", false);
			params.put("sortable", false);
		}
		return super.getJqGridModel(params);
	}
	
	/**
	 * @desc 动态列表头
	 */
	public List<ReportQueryTitle>  getDetailTableTitle() throws BfpException {
		// Builds the build-progress columns: a fixed building column, then one column for each
		// non-leaf plan line (fisLeaf 0) overlapping the month, using the same tests as
		// initJqGridDatas and ordered by plan begin. Columns are named line_0, line_1, ... by
		// query position, and lineNames keeps the task names in that order so
		// constructBuildLineJSON can find a task's column. Returns null with no project or no
		// matching lines, leaving lineNames untouched.
		ProjectMonthReportVO  vo  = (ProjectMonthReportVO)this.getValueObject();
		if(vo == null||vo.getProject()==null){
			return null;
		}
		String firstDate = getFirstDayOfMonth(vo.getYear(),vo.getMonth());
		String endDate = getLastDayOfMonth(vo.getYear(), vo.getMonth());
		
		String sql = new StringBuilder("select l.fname name from tprojectplanLine l left join tprojectplan p on l.fparent=p.foid where p.fproject='").append(vo.getProject().getOid())
							.append("' and p.FplanType = 8  and p.fstatus=3 and l.fisLeaf=0 and l.foperationStatus<>3 ")
							.append("and ((l.frealEndDate>='").append(firstDate).append("' and l.frealEndDate<='").append(endDate).append("') ")
							.append("or(l.fplanBeginDate>='").append(firstDate).append("' and l.fplanBeginDate<='").append(endDate).append("')")
							.append("or(l.fplanEndDate>='").append(firstDate).append("' and l.fplanEndDate<='").append(endDate).append("')")
							.append("or(l.fplanBeginDate<'").append(firstDate).append("' and l.fplanEndDate>'").append(endDate).append("')")
							.append("or ((l.frealEndDate is null or l.frealEndDate>'").append(endDate).append("') and l.fplanEndDate<'").append(firstDate).append("'))")
							.append("order by l.fplanBeginDate asc ").toString();
		BfpDao  dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		List lists = dao.findBySQL(sql, true);
		List  titleLists = new ArrayList();
		ReportQueryTitle  tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("buildingName");
		tt.setWidth(60);
		titleLists.add(tt);
		List  lineNames = new ArrayList();
		if(lists!=null&&lists.size()>0){
			Map item;
			String columnName = "";
			String lineName;
			String colorName = "";
			for(int i = 0 ;i<lists.size();i++){
				item = (Map)lists.get(i);
				lineName = (String)item.get("name");
				lineNames.add(lineName);
				columnName = new StringBuilder("line_").append(i).toString();
				tt = new ReportQueryTitle();
				tt.setDisplay(lineName);
				tt.setName(columnName);
				// Width is 20 per character, capped at 150: a 5-character name gives 100 and a
				// 10-character name gives 150.
				int width = 20*lineName.length();
				tt.setWidth(width>150?150:width);
				titleLists.add(tt);
			}
			this.getBfpActivityContext().put("lineNames", lineNames);
		}else{
			return null;
		}
		return titleLists;
		
	}
	
	/**
	 * Pivots BuildProgressData into one row per building. Each name must be "task_building": the
	 * part before the first underscore is looked up in lineNames to get the column index, and the
	 * second part names the building. A name with no underscore throws IndexOutOfBoundsException.
	 * A task missing from lineNames gives index -1, keyed line_-1. Returns null when
	 * BuildProgressData is absent, and lineNames must already be in the context.
	 */
	public JSONArray constructBuildLineJSON() throws BfpException{
		List<LinkedHashMap> buildList = (List<LinkedHashMap>)this.getBfpActivityContext().get("BuildProgressData");
		if(buildList!=null){
			List<String> lineNameList = (List<String>)this.getBfpActivityContext().get("lineNames");
			JSONArray jsons = new JSONArray();
			int index =1;
			HashMap<String,Map> resultMap = new HashMap();
			for(LinkedHashMap lineMap:buildList){
				String lineName = (String)lineMap.get("name");
				BigDecimal progress = (BigDecimal)lineMap.get("progress");
				// The status and keyPath columns must come back as Integer for these casts. A
				// keyPath of 0 means no key path, and any other value means it is on the key path.
				int status =(Integer)lineMap.get("status");
				String keyPath = (Integer)lineMap.get("keyPath")==0?"否":"是";
				List<String> lineNames = Arrays.asList(lineName.split("_"));
				
				String taskName = lineNames.get(0);
				String buildName =lineNames.get(1);
				int titleIndex  = lineNameList.indexOf(taskName);
				Map row;
				if(resultMap.keySet().contains(buildName)){//已有该楼信息
					row= resultMap.get(buildName);
				    if(keyPath =="是") {
				    	row.put("line_"+titleIndex, progress+"%"+"<BR>"+"关键路径: "+keyPath);//完成比例
				    }else {
				      row.put("line_"+titleIndex, progress+"%");//完成比例
				    }
					
					// Statuses 1 and 5 get one cell color and every other status gets the other.
					if(status!=1&&status!=5){
						row.put("line_"+titleIndex+"Color", "#FABF8F");
					}else{
						row.put("line_"+titleIndex+"Color", "#92D050");
					}
				}else{//新的一个
					row = new HashMap();
					
					row.put("index", index);
					row.put("buildingName", buildName);
					if(keyPath =="是") {
						row.put("line_"+titleIndex, progress+"%"+"<BR>"+"关键路径: "+keyPath);//完成比例
					    }else {
					  row.put("line_"+titleIndex, progress+"%");//完成比例
					    }
					if(status!=1&&status!=5){
						row.put("line_"+titleIndex+"Color", "#FABF8F");
					}else{
						row.put("line_"+titleIndex+"Color", "#92D050");
					}
					resultMap.put(buildName, row);
				}
				// index counts source rows, not buildings. If building X has two rows and Y comes
				// next, X gets 1 and Y gets 3. getReportData renumbers rows before export.
				index++;
			}
			List<String> keySet = new ArrayList(resultMap.keySet());
			
			// Left-pads names with zeros to 30 characters so numeric building names sort by value:
			// "9" becomes ...09 and sorts before ...10. A name longer than 30 characters makes the
			// substring end negative and throws.
			Collections.sort(keySet, new Comparator(){

				@Override
				public int compare(Object o1, Object o2) {					
					     String s1 = o1.toString();  
					     String s2 = o2.toString(); 
					     String formats= "000000000000000000000000000000";
					     s1= formats.substring(0,formats.length()-s1.length())+s1; 
					     s2= formats.substring(0,formats.length()-s2.length())+s2; 
					     return s1.compareTo(s2);
				}});
			
			for(String buildName:keySet){
				jsons.add(resultMap.get(buildName));
			}
			return jsons;
		}
		return null;
	}

	/**
	 * Unless exportReport is "true", the base print runs. Otherwise the xls template under the
	 * host's real path is filled with getReportData through PrtModelUtils. If a PDF was produced
	 * at model.pdfPath and the file exists, it is copied into the attachment area, added as a new
	 * attachment, and the report is saved through the "saveInMatter" service. output defaults to
	 * true; it is false only when that parameter is "false".
	 */
	@Override
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");
		boolean output = !("false".equals(getParameter("output")));
		if (!"true".equals(exportReport)) {
			super.printModel();
		} else {
		
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
	
				ProjectMonthReportVO  cpmvo = new ProjectMonthReportVO();
				AttachmentVO atta = new AttachmentVO();
				String d = new SimpleDateFormat("yyyyMMddHHmm").format(System.currentTimeMillis());
				// The Java literal gives two backslash characters, passed to the template as its
				// null-value marker.
				String tag_empty = "\\\\";
				
				this.addInitData("prtnullstring", tag_empty);
				
				ProjectMonthReportVO vo = (ProjectMonthReportVO) this.getValueObject();
				ProjectVO  project = (ProjectVO)vo.getProject();
				
				// The file title joins the project name, a fixed label and the current minute as
				// yyyyMMddHHmm; a report without a project throws here.
				String fileTitle = project.getName()+"-项目月报-"+d;
				
				//真实的文件打印模板
				atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ProjectMonthReport.xls");
				this.addInitData("prtfilename", fileTitle);
	
				cpmvo.addLine("attachments", atta);
	
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
			
			
				String pdfPath = (String) this.findValue("model.pdfPath");
				if (!StringUtils.isEmpty(pdfPath)) {
	
					// Turns the PDF URL into a file path by replacing the host URL plus "/" with
					// the host's real path: hostUrl/tmpmodel/x.pdf becomes hostRealPath +
					// tmpmodel/x.pdf.
					String fp = pdfPath.replace(new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").toString(), ServiceContext._singleton().getHostRealPath());
	
					File file = new File(fp);
					if (file.exists()) {
	
						vo.setOprStatus((short) 2);
						vo.setStatus((short) 3);
						AttachmentVO attachment = new AttachmentVO();
						attachment.setOprStatus((short) 1);
						attachment.setVoucher(vo);
						attachment.setFileName(new StringBuilder(fileTitle).append(".pdf").toString());
						attachment.setDirectory("BFPID000000LRD006G");
						attachment.setRemark(new StringBuilder(String.valueOf(getUser().getName())).append("于").append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).append("打印生成!").toString());
						attachment.setSource("附件");
	
						pdfPath = pdfPath.replace(new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").toString(), "");
						
						
						// substring(8) drops the 8-character "tmpmodel" prefix, so tmpmodel/a.pdf
						// becomes attachment/ProjectMonthReport/<user code>/a.pdf.
						if(pdfPath.startsWith("tmpmodel")){
							pdfPath ="attachment/ProjectMonthReport/"+ getUser().getCode()+pdfPath.substring(8,pdfPath.length());
						}
						
						pdfPath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(pdfPath).toString();
						File newFile = new File(pdfPath);
						FileUtils.copyFile(file, new File(pdfPath));
						attachment.setRealName(pdfPath);
						attachment.setFileExt(FileUtils.getExtension(pdfPath));
						vo.addLine("attachments", attachment);
	
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(vo, IBfpValueObject.class));
						getServiceInvoker().servcieInvoker("ProjectMonthReport", "saveInMatter", paramList);
						
						rs = "true";
						
					}
	
				} 
			
			rs = "true"; 
			
			// Exposes the fill result to the page as printinfo.
			this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					if (e instanceof BfpException) {
						throw (BfpException) e;
					}
					throw new BfpException(e.getMessage(), e);
				}
			}
			
			// With output off, the caller gets only the text rs, GBK-encoded, as the response
			// body; a write failure is just printed.
			if (!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}
	}
	
	/**
	 * Builds the template data map. It holds creator (staff name, else user name), creation date,
	 * next-month remark, project name and a sheet name. rows1..rows3 are the cached task grid
	 * rows. rows4 is a header row followed by the building rows. rows5 and rows6 come from the two
	 * HTML builders, and rows7 holds the image URLs. The cached JSON rows are renumbered in place,
	 * so the grids' own arrays change too.
	 */
	protected Object getReportData() throws BfpException {
		Map data = new HashMap();
		ProjectMonthReportVO vo = (ProjectMonthReportVO) this.getValueObject();

		Date createTime = new Date(System.currentTimeMillis());

		data.put("creator", getUser().getStaff() != null ? getUser().getStaff().getName() : getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("nextMonthRemark",vo.getNextMonthRemark());
		ProjectVO  project = (ProjectVO)vo.getProject();
		data.put("projectName",project.getName());
		data.put("sheetName", project.getName()+"-项目月报-"+new SimpleDateFormat("yyyyMMdd").format(createTime));
		
		try{
			
			JSONArray rows;
			JSONObject row =null;
			rows= (JSONArray)this.getBfpActivityContext().get("actionWorkLineRows");
			if(rows!=null){
				for(int i=0;i<rows.size();i++){
					row = rows.getJSONObject(i);
					row.put("index", i+1);
				}
		    }
		     // Each grid's rows get a 1-based index; rows not yet cached in the context are put
		     // into the map as null.
		     data.put("rows1", rows);
			rows = (JSONArray)this.getBfpActivityContext().get("unActionWorkLineRows");
			if(rows!=null){
				for(int i=0;i<rows.size();i++){
				  row = rows.getJSONObject(i);
				  row.put("index", i+1);
			    }
		     }
			   data.put("rows2", rows);
				rows =(JSONArray)this.getBfpActivityContext().get("nextMonthWorkLineRows");
				if(rows!=null){
				  for(int i=0;i<rows.size();i++){
				  row = rows.getJSONObject(i);
				  row.put("index", i+1);
			      }
		     }
			 data.put("rows3", rows);
			
			List<String> tts = (List<String>)this.getBfpActivityContext().get("lineNames");
			rows = (JSONArray)this.getBfpActivityContext().get("buildProgressRows");
			JSONArray newRows  = new JSONArray();
			// The header row maps buildingName to the building label and line_i to the i-th task
			// name, matching the column names from getDetailTableTitle. If lineNames is set but
			// buildProgressRows is not, rows.size() fails and the catch below wraps the error.
			if(tts!=null){
				 row = new JSONObject();
				 row.put("buildingName", "楼栋");
				 for(int i = 0;i<tts.size();i++){
					 row.put("line_"+i, tts.get(i));
				 }
				 newRows.add(0,row);
				 for(int i=0;i<rows.size();i++){
					 row = rows.getJSONObject(i);
					 row.put("index", i+1);
					 newRows.add(row);
				 }
			}
			data.put("rows4", newRows);
			
			List images = (List)this.getBfpActivityContext().get("ImageProgressEeport");
			data.put("rows5", images);
			
			List feedbacks = (List)this.getBfpActivityContext().get("ProblemFeedback");
			data.put("rows6", feedbacks);
			
			List lines = new ArrayList();
			Collection lis = vo.getProjectMonthReportLine();
			// All image lines, status 3 included, go into one map as Url1..UrlN in collection
			// order; with no lines rows7 is an empty list.
			if(lis!=null &&lis.size()>0){
				Map item = new HashMap(); 
				lines.add(item);
				List ls = new ArrayList(lis);
				for(int i=0;i<ls.size();i++){
					ProjectMonthReportLineVO line = (ProjectMonthReportLineVO)ls.get(i);
					item.put("Url"+(i+1), line.getImgFullName());
				}
				
			}
			data.put("rows7", lines);
			
		} catch(Exception ex){
			ex.printStackTrace();	
			throw new BfpException(ex.getMessage(), ex);
		}
		return data;
	}
	
	
	/**
	 * Returns the last day of month (1..12) of year as "yyyy-MM-dd " with a trailing space.
	 * Setting the day to 1 first matters: getActualMaximum recomputes the fields, and on the 31st,
	 * switching to February would otherwise roll into March. For year Y and month 2 the result is
	 * Y-02-28, or 29 in a leap year.
	 */
	public  static  String  getLastDayOfMonth(int year,int month) {
		Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR,year);  
        cal.set(Calendar.MONTH, month-1);  
        cal.set(Calendar.DAY_OF_MONTH,  cal.getActualMaximum(Calendar.DAY_OF_MONTH));  
        
        return new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
		
	}
	
	/**
	 * Returns the first day of month (1..12) as "yyyy-MM-dd " with a trailing space. getMinimum
	 * returns the fixed minimum 1 without recomputing fields, so year, month and day are resolved
	 * together by getTime.
	 */
	public static String getFirstDayOfMonth(int year,int month) {
		Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,year);  
        cal.set(Calendar.MONTH, month-1);  
        cal.set(Calendar.DAY_OF_MONTH,  cal.getMinimum(Calendar.DAY_OF_MONTH));  
        
        return new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
	}
	
	/**
	 * String.valueOf turns null into the text "null". The five characters &, <, >, " and ' become
	 * entities, so A&B<1> becomes A&amp;B&lt;1&gt;.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
	
	
	
	
	/**
	 * Builds a chained ternary that maps enum keys to quoted labels and falls back to the raw
	 * value. For code progressStatus and entries 1→A, 2→B it returns
	 * progressStatus==1?'A':progressStatus==2?'B':progressStatus, in the map's iteration order. If
	 * the lookup throws BfpException, the bare code is returned.
	 */
	protected  String  getEnumExpressionByCode( String code){
		 try {
			 Map  m =this.findEnumByCode(code);
			String exp = "";
			for(Iterator it=m.entrySet().iterator();it.hasNext();){
				Map.Entry  e = (Map.Entry)it.next();
				exp = exp + code+"=="+e.getKey()+"?"+"'"+e.getValue()+"'"+":";
			}
			exp = exp+code;
			
			return  exp;
			
		} catch (BfpException e) {
			
            return code;
		}
		
	}
	
	/**
	 * Wraps the enum code as one String service parameter and returns the map from the
	 * "findEnumByCode" control service as is.
	 */
	protected Map  findEnumByCode(String enumCode) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam  param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map  map =  (Map)InvokeCtrlService("findEnumByCode", paramList);
		return  map;
		
	}
	
}
