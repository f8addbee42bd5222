/*
 * Keeps a monthly employee attendance report for one company, year and month, and exports it.
 * Creating the report, changing its month or picking staff calls createExceptionLines, which
 * builds exception lines from the day1..day31 codes of the newest status-3 sign-in sheet.
 * generateSignInReport copies that sheet's staff rows into report lines. calReportLineDaysInfo
 * fills their salary and attendance days each time the report-line grid is served. Printing runs
 * beforePrint to check the selected reports, then printModel, getPrintData or printModelByExcel to
 * fill templates or write an .xls file. All methods share the current value object from
 * getValueObject and pass results to the page through addInitData.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInManageVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInReportLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInReportVO;
import org.evlaren.hrsystem.timemanage.vo.SignInExceptionLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class EmployeeSignInReportMain extends HdVoucherMain implements
		IEmployeeSignInReportMain {

	@Override
	public void signInExceptionLine_generateSignInReport()
			throws BfpException {
		
	}

	/**
	 * Lists the report's three detail collections, comma separated; getEditDetailProperty returns
	 * the same string, so viewing and editing work on the same detail sets.
	 */
	@Override
	public String getDetailProperty() {
		return "signInExceptionLine,employeeSignInReportLine,attachments";
	}

	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * The prompt-page action returns its own code as the result name; every other action code gets
	 * the base class result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("settingOrgPromptListPage")) {
			return "settingOrgPromptListPage";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * A new report gets the current user's staff as gestor and today's year and month.
	 * Calendar.MONTH counts from 0, so the third month reads as 2 and is stored as 3.
	 * createExceptionLines reads vo.getCompany(), so the base class must already have set a
	 * company on the new object.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) super
				.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		Calendar c = Calendar.getInstance();
		vo.setYear(c.get(Calendar.YEAR));
		vo.setMonth(c.get(Calendar.MONTH) + 1);

		createExceptionLines(vo, null); // 异常考勤生成
		return vo;
	}

	/**
	 * Defers to the base class unless exportDailyReport is exactly "true". dataOperation then
	 * picks the data shape: one flat row per exception line of the selected reports, or one row
	 * per report line of the current report. printModel reads the same two parameters, so each
	 * template gets the shape it expects.
	 */
	@Override
	protected Object getPrintData() throws BfpException{
		Map data = null;
		String exportDailyReport = getParameter("exportDailyReport");
		String dataOperation = getParameter("dataOperation");

		if (!"true".equals(exportDailyReport)) {
			return super.getPrintData();
		} else {
			if ("employeeSignInReportTitle".equals(dataOperation)) {
				String oids = getParameter("oids");
				// Joins each exception line to its report, its department and the report's company
				// (both org units), and its staff. CONVERT style 23 renders the sign-in date as
				// yyyy-mm-dd text. The oids list has its single quotes doubled before
				// commaStrToSqlInValue turns it into the IN clause.
				String sql = " select " + "  org.fname companyName " + " ,sie.fmonth month"+
			" ,depart.FNAME department "+
			" ,staff.tname signInStaff "+
			" ,CONVERT(varchar(100), line.fsignInDate, 23) signInDate " +
			", line.fsignInStatus signInStatus " +
			" ,line.fremark remark " +
			" from tSignInExceptionLine line " + 
			" left join tEmployeeSignInReport   sie on sie.foid=line.fparent"+
			" left join TORGUNIT depart on line.FDEPARTMENT=depart.FOID "+
			" left join TORGUNIT org on sie.fcompanyOId=org.FOID "+
			" left join TSysCoreStaff staff on line.fsignInStaff=staff.tOID " +
			" where fparent in " + StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids));
				BfpDao   dao = (BfpDao) BeanFactoryUtil
						._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				List list = dao.findBySQLMap(sql, null);
				data = new HashMap();
				// Month comes from the first row only. beforePrint requires all selected reports
				// to share one year and month, so any row gives the same value. dateValue is
				// today's date. When no rows come back, neither key is set.
				if(list!=null && !list.isEmpty()){
					Map map = (Map) list.get(0);
					map.get("month");
					data.put("month", map.get("month"));
					
					Date date = new Date(System.currentTimeMillis());
					SimpleDateFormat simpalte = new SimpleDateFormat("yyyy-MM-dd");
					data.put("dateValue", simpalte.format(date));
					
				}
				data.put("rows", list);
				data.put("total", list.size());
				return data;
			} else if ("employeeSignInReportLine".equals(dataOperation)) {
				this.parseModeal();
				EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
						.getValueObject();
				Collection coll = vo.getEmployeeSignInReportLine();
				data = new HashMap();
				// The header fields need a company and a gestor on the value object, because their
				// names are read without null checks.
				data.put("companyName", vo.getCompany().getName());
				 data.put("month", vo.getMonth());
				 data.put("gestor", vo.getGestor().getName());
				 data.put("voucherDate", vo.getVoucherDate());
				if (coll != null) {
					 String titleCode = "department,signInStaff,signInDays,实际出勤,salaryDays,异常考勤天数,countInfo";
				        titleCode.split(",");
				   List rows=new ArrayList();
				   List<EmployeeSignInReportLineVO> detailTableData = new ArrayList<EmployeeSignInReportLineVO>(coll);
				   // The sort key is the department struId padded to 30 characters, then the
				   // position struId padded to 30, then the staff oid. Padding makes the joined
				   // strings compare field by field when struIds are at most 30 long. "01" pads
				   // with spaces, and space sorts below '0', so "01" comes before "0101". A
				   // missing department becomes 30 spaces and sorts ahead of any struId that
				   // starts above a space.
				   Collections.sort(detailTableData, new Comparator<EmployeeSignInReportLineVO>(){public int compare(EmployeeSignInReportLineVO o1,EmployeeSignInReportLineVO t1){
					   String ds1 = o1.getDepartment() == null ? "" : o1.getDepartment().getStruId();
					   String fps1 = o1.getFirmPosition() == null ? "" : o1
							   .getFirmPosition().getStruId();
					   String sns1 = o1.getSignInStaff().getOid();
					   ds1 = String.format("%-30s", ds1);
					   fps1 = String.format("%-30s", fps1);

					   String ds2 = t1.getDepartment() == null ? "" : t1
							   .getDepartment().getStruId();
					   String fps2 = t1.getFirmPosition() == null ? "" : t1
							   .getFirmPosition().getStruId();
					   String sns2 = t1.getSignInStaff().getOid();
					   ds2 = String.format("%-30s", ds2);
					   fps2 = String.format("%-30s", fps2);

					   ds2 = String.format("%-30s", ds2);
					   fps2 = String.format("%-30s", fps2);

					   return (ds1 + fps1 + sns1).compareTo(ds2 + fps2 + sns2);}});
				   Iterator it=detailTableData.iterator();
					for(;it.hasNext();){
						EmployeeSignInReportLineVO line=(EmployeeSignInReportLineVO)it.next();	
						Map map=new HashMap();
						// Department and staff are written as names, with empty text when absent,
						// so the template never sees a null object.
						map.put("department", line.getDepartment() == null ? "" : line.getDepartment().getName());
						map.put("signInStaff", line.getSignInStaff() == null ? "" : line.getSignInStaff().getName());
						map.put("signInDays", line.getSignInDays());
						map.put("realAttend", line.getRealAttend());
						map.put("attendanceDays", line.getAttendanceDays());
						// realDate is filled from signInDays; salaryDays is the computed salaryDays.
						map.put("realDate", line.getSignInDays());
						map.put("salaryDays", line.getSalaryDays());
						// countInfo is the text calReportLineDaysInfo stores in addInfo.
						// salaryDays, realAttend and attendanceDays are also set there, so these
						// columns hold whatever that method last computed on this value object.
						map.put("countInfo",line.getAddInfo("countInfo"));
						map.put("remark", line.getRemark());
						rows.add(map);
					}
					data.put("rows", rows);
					data.put("total", rows.size());
					return data;
				}
				
				// With no report-line collection, only the header fields are returned, without
				// rows or total.
				return data;
			}else{
				return super.getPrintData();
			}
		}
	}
	
	/**
	 * output is false only when the parameter is exactly "false"; a missing parameter means true.
	 * Both export branches build the template path, set prtnullstring and the output file name,
	 * and attach the template to a ContractPrtModelVO. PrtModelUtils then fills it from
	 * getPrintData(), which reads the same dataOperation. An export request with any other
	 * dataOperation produces nothing.
	 */
	@Override
	public void printModel() throws BfpException {
		String exportDailyReport = getParameter("exportDailyReport");
		String dataOperation = getParameter("dataOperation");
		boolean output=!"false".equals(getParameter("output"));
		if (!"true".equals(exportDailyReport)) {
			super.printModel();
		} else if ("employeeSignInReportLine".equals(dataOperation)) {
			try {
		        String printType = getParameter("printType");
					ContractPrtModelVO cpmvo=new ContractPrtModelVO();
					AttachmentVO atta=new AttachmentVO();
					this.addInitData("prtnullstring", "\\\\");
					atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/EmployeeSignInReportDetailTemplate.xlsx");
					this.addInitData("prtfilename", "员工考勤统计表");
					cpmvo.addLine("attachments", atta);
					new PrtModelUtils(this).replaceFileContext(cpmvo, getPrintData(), printType, output);															
					
				} catch (Exception e) {
					e.printStackTrace();
					throw BfpException.get(e);
				}
		} else if("employeeSignInReportTitle".equals(dataOperation)){
			try {
		        String printType = getParameter("printType");
					ContractPrtModelVO cpmvo=new ContractPrtModelVO();
					AttachmentVO atta=new AttachmentVO();
					this.addInitData("prtnullstring", "\\\\");
					atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/kqycdj.xlsx");
					this.addInitData("prtfilename", "考勤异常明细表");
					cpmvo.addLine("attachments", atta);
					new PrtModelUtils(this).replaceFileContext(cpmvo, getPrintData(), printType, output);															
					
				} catch (Exception e) {
					e.printStackTrace();
					throw BfpException.get(e);
				}
			
		}
	}
	/**
	 * Returns the web application's real root path plus "\\tmpmodel", creating that single
	 * directory when it is missing. mkdir creates only the last level, so the root must exist.
	 */
	private String getTmpModelPath() {
		HttpServletRequest req = this.getRequest();
		String tmppath = req.getSession().getServletContext().getRealPath("")
				+ "\\tmpmodel";
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists())
			tmpdir.mkdir();
		tmpdir = null;
		return tmppath;
	}
	
	/**
	 * Writes an attendance notice workbook with jxl. It has a header, the company's exception
	 * lines grouped under company headings, fixed notice paragraphs, a signature line and today's
	 * date. It stores a download URL in exportFilePath and returnValue. flag stays false, so every
	 * format below takes BorderLineStyle.NONE.
	 */
	public void printModelByExcel() throws BiffException, IOException,  
    WriteException, SysException {
		setUiEvent(true);
		boolean flag=false;
		WritableFont heardFont = new WritableFont(WritableFont
				.createFont("方正仿宋_GBK"), 33, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.RED);

		WritableCellFormat heardFormatS = new WritableCellFormat(heardFont);
		heardFormatS.setAlignment(Alignment.CENTRE);
		heardFormatS.setVerticalAlignment(VerticalAlignment.CENTRE);
		if (flag)
			heardFormatS.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.WHITE);
		else
			heardFormatS.setBorder(Border.ALL, BorderLineStyle.NONE);

		WritableFont titleFontS = new WritableFont(WritableFont
				.createFont("方正小标宋_GBK"), 22, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

		WritableCellFormat titleFormatS = new WritableCellFormat(titleFontS);
		titleFormatS.setAlignment(Alignment.CENTRE);
		titleFormatS.setVerticalAlignment(VerticalAlignment.CENTRE);
		if (flag)
			titleFormatS.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.WHITE);
		else
			titleFormatS.setBorder(Border.ALL, BorderLineStyle.NONE);

		WritableFont titleFont = new WritableFont(WritableFont
				.createFont("方正黑体_GBK"), 16, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		titleFormat.setAlignment(Alignment.LEFT);
		titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		if (flag)
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.WHITE);
		else
			titleFormat.setBorder(Border.ALL, BorderLineStyle.NONE);
		
		WritableFont titleFontLeft = new WritableFont(WritableFont
				.createFont("方正仿宋_GBKK"), 16, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat titleFormatLeft = new WritableCellFormat(titleFontLeft);
		titleFormatLeft.setAlignment(Alignment.LEFT);
		titleFormatLeft.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleFormatLeft.setBorder(Border.ALL, BorderLineStyle.NONE);
		if (flag)
			titleFormatLeft.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.WHITE);
		else
			titleFormatLeft.setBorder(Border.ALL, BorderLineStyle.NONE);

		WritableFont NormalFontCon = new WritableFont(WritableFont
				.createFont("方正仿宋_GBKK"), 15, WritableFont.NO_BOLD, false,
				UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
		WritableCellFormat normalFormatCon = new WritableCellFormat(NormalFontCon);
		normalFormatCon.setAlignment(Alignment.LEFT);
		normalFormatCon.setVerticalAlignment(VerticalAlignment.CENTRE);
		normalFormatCon.setWrap(true);
		
		if (flag)
			normalFormatCon.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.WHITE);
		else
			normalFormatCon.setBorder(Border.ALL, BorderLineStyle.NONE);


		WritableFont NormalFont = new WritableFont(WritableFont.createFont("宋体"), 11);					
		WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);					
		normalFormat.setAlignment(Alignment.LEFT);
		normalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
		normalFormat.setWrap(true);
		
		if (flag)
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.WHITE);
		else
			normalFormat.setBorder(Border.ALL, BorderLineStyle.NONE);
		
		WritableFont departFontRight = new WritableFont(WritableFont.createFont("方正仿宋_GBK"), 16,WritableFont.BOLD);
		WritableCellFormat departmentFormatRight = new WritableCellFormat(	departFontRight);
		departmentFormatRight.setAlignment(Alignment.RIGHT);
		departmentFormatRight.setVerticalAlignment(VerticalAlignment.CENTRE);
		if (flag)
			departmentFormatRight.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.WHITE);
		else
			departmentFormatRight.setBorder(Border.ALL, BorderLineStyle.NONE);
		
		// Only the value of destination assigned afterwards is used. The file goes under the
		// tmpmodel directory with a name built from the user code and a serial code. Slashes in
		// the activity name become underscores so they cannot add path segments.
		String template=ServiceContext._singleton().getHostRealPath() + "transferFiles/kqycdj1.xls";
		String destination=ServiceContext._singleton().getHostRealPath() + "transferFiles/employeeSign/model"+this.getUser().getCode() + StringUtils.serialCode() + ".xls";
		String title = getMActivity().getName()+ "_" + StringUtils.gennerateCode();
		String tmpModelPath = getTmpModelPath();
        String filepath = tmpModelPath + "/model" + this.getUser().getCode() + StringUtils.serialCode();
        String tempfilename = filepath+"/temp_"+title.replaceAll("/", "_");
        destination = tempfilename + ".xls";
		File dest = new File(destination);
		FileUtils.copyFile(new File(template), dest);
		FileOutputStream out = new FileOutputStream(destination);
		// The outer finally closes out in every case. The inner try/finally closes the workbook
		// only when an exception prevented the normal write and close.
		try {
		String oids = getParameter("oids");
		// Same query as the export in getPrintData, but it also selects the year and returns
		// fsignInDate unconverted, because the loop below casts it to Timestamp and formats it
		// itself.
		String sql = " select " + "  org.fname companyName " + 
		" ,sie.fmonth month"+
		" ,sie.fyear year"+
		" ,depart.FNAME department "+
		" ,staff.tname signInStaff "+
		" , line.fsignInDate  signInDate " +
		", line.fsignInStatus signInStatus " +
		" ,line.fremark remark " +
		" from tSignInExceptionLine line " + 
		" left join tEmployeeSignInReport   sie on sie.foid=line.fparent"+
		" left join TORGUNIT depart on line.FDEPARTMENT=depart.FOID "+
		" left join TORGUNIT org on sie.fcompanyOId=org.FOID "+
		" left join TSysCoreStaff staff on line.fsignInStaff=staff.tOID " +
		" where fparent in " + StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oids));
		BfpDao   dao = (BfpDao) BeanFactoryUtil
		._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List list = dao.findBySQLMap(sql, null);
		 Object  month=null;
		 Object  year=null;
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat simpalte = new SimpleDateFormat("yyyy-MM-dd");
		 String dateValue=simpalte.format(date);
		 Map data = new HashMap();
			// Year and month come from the first row. With no rows both stay null, and the title
			// text shows "null" for them.
			if(list!=null && !list.isEmpty()){
				Map map = (Map) list.get(0);
				 month=map.get("month");
				 year=map.get("year");
				data.put("month", map.get("month"));
				data.put("year", map.get("year"));
				
				
			}
		
		
		
		
	    // Column 0 is where merges start. 5 is the last column index given to mergeCells (col1,
	    // row1, col2, row2), so every merged row spans six columns, A to F, matching the six
	    // widths set below.
	    int titleCel=0;
	    int titleRow=5;
        WritableWorkbook wb = Workbook.createWorkbook(dest);
		try {
		WritableSheet ws = wb.createSheet("sheet1", 0);
		
		// jxl row heights are in twentieths of a point, so 300 is 15 pt and the header height 3260
		// is 163 pt. Column widths are in characters.
		ws.getSettings().setDefaultRowHeight(300);
		ws.setColumnView(0, 5);//A列 考勤异常员工序号
		ws.setColumnView(1, 20);//B列 部门
		ws.setColumnView(2, 12);//C列 异常工号
		ws.setColumnView(3, 13);//D列 异常日期
		ws.setColumnView(4, 17);//E列 异常状态
		ws.setColumnView(5, 21);//F列 备注
		SimpleDateFormat  format = new SimpleDateFormat("MM月dd日");
		
		/*获取默认公司名称*/
		sql ="select FNAME comName from torgunit where FOID='_DefaultCompanyOId'";
		List listss = dao.findBySQLMap(sql, null);
		String  comName="";
		if(listss!=null){
			Map map = (Map) listss.get(0);
			comName = (String) map.get("comName");
		}
		/* 文头部分：文件*/
		ws.mergeCells(titleCel, 0, titleRow, 0);
		ws.setRowView(0, 3260);
		ws.addCell(new Label(titleCel,0,comName+"文件",heardFormatS));
		/*内容：红线图片*/
		String image = ServiceContext._singleton().getHostRealPath() + "themes/ui2/design/images/redLine2.png";
		File imageFile = new File(image);
		// The image starts at column 0, row 1 and spans titleRow+1 = 6 columns and one row, so the
		// line runs under the full header width.
		WritableImage writableImage = new WritableImage(titleCel, 1, titleRow+1, 1, imageFile);
		ws.addImage(writableImage);
		/* 文头部分：标题+ 内容：通报标题*/
		ws.mergeCells(titleCel, 2, titleRow, 2);
		ws.setRowView(2, 900);
		ws.addCell(new Label(titleCel,2,year+"年"+month+"月份考勤情况通报",titleFormatS));
		/* 标题：一、各部门、中心及相关子公司： */
		ws.mergeCells(titleCel, 3, titleRow, 3);
		ws.setRowView(3, 600);
		ws.addCell(new Label(titleCel,3,"一、各部门、中心及相关子公司：",titleFormat));
		
//公司
		
		int startRow=4; 
		int  startCel=0;
		String companyName="";
		int comSize=1;
		// Rows carry no ORDER BY. A new numbered company heading (1, 2, ...) is written whenever
		// companyName differs from the previous row's. Rows of one company get a single heading
		// only when they arrive consecutively. Column A stays empty on data rows; B to F hold
		// department, staff, date, status and remark.
		if(list!=null && !list.isEmpty()){
			for(int i=0;i<list.size();i++){
				Map map = (Map) list.get(i);
				startCel=0;
				String  company=(String)map.get("companyName");
				if(!companyName.equals(company)){
					companyName=company;
					ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
					ws.setRowView(startRow, 600);
					ws.addCell(new Label(startCel,startRow,comSize++ +"、"+companyName,titleFormatLeft));
				  	startRow++;
				}
				  	startCel=1;
					String  department=(String)(map.get("department")==null?"":map.get("department") );
					ws.addCell(new Label(startCel,startRow,department,normalFormatCon));
					startCel++;
					String  signInStaff=(String) (map.get("signInStaff")==null?"": map.get("signInStaff")) ;
					ws.addCell(new Label(startCel,startRow,signInStaff,normalFormatCon));
					startCel++;
					String srtDate = "";
	                // A date in month 3, day 5 formats as "03月05日". Dropping the leading zero
	                // gives "3月05日", and replacing "月0" gives "3月5日". Day 10 stays "3月10日" because
	                // the replace only matches 月 followed by 0.
	                if (map.get("signInDate") != null) {
	                    Timestamp signInDate = (Timestamp) map.get("signInDate");
	                    srtDate = format.format(signInDate);
	                    if (srtDate.startsWith("0")) {
	                        srtDate = srtDate.substring(1, srtDate.length());
	                    }
	                    if(srtDate.indexOf("月0")!=-1){
	                    	srtDate=srtDate.replace("月0", "月");
	                    }
	                    
                }
				ws.addCell(new Label(startCel,startRow,srtDate,normalFormatCon));
				startCel++;
				// A null status becomes 0 before registExceptionCon maps the short code to its
				// display name. The cast assumes the driver returns the column as Integer.
				Integer signInStatus=(Integer)(map.get("signInStatus")==null?0: map.get("signInStatus") );
				String statusName=registExceptionCon.getName(signInStatus.shortValue());
				ws.addCell(new Label(startCel,startRow,statusName,normalFormatCon));
				startCel++;
				String remark=(String)(map.get("remark")==null?"": map.get("remark") );
				ws.addCell(new Label(startCel,startRow,remark,normalFormatCon));
				startCel++;
				startRow++;				
			}
		}
		/* 标题：二、公司考勤注意事项： */	
		startCel=0;
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 600);
		ws.addCell(new Label(startCel,startRow,"二、公司考勤注意事项",titleFormat));
		//内容第一行：
		startRow++;
		String  zysx="    1、请各子公司领导层以身作则，遵守公司考勤管理规定，并严格管理内部员工考勤，杜绝上述现象的发生。";
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 1060);
		ws.addCell(new Label(startCel,startRow,zysx,normalFormatCon));
		//内容第二行
		startRow++;
		zysx="    2、公司考勤统计以考勤系统数据为依据，希望全体员工遵守公司考勤规定，如遇特殊情况不能及时走系统请假流程，应提前口头向公司人事部门报备，并于三个工作日内线上补录假单，否则按照无假单并依据考勤规定处理。";
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 1740);
		ws.addCell(new Label(startCel,startRow,zysx,normalFormatCon));
		//内容第三行
		startRow++;
		zysx="    3、公司人事部门将按月进行上黑榜通报，并按照考勤管理规定予以处罚。";
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 1060);
		ws.addCell(new Label(startCel,startRow,zysx,normalFormatCon));
		startRow++;
		//行政管理中心
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 600);
		ws.addCell(new Label(startCel,startRow,"行政管理中心",departmentFormatRight));
		startRow++;
		//日期
		ws.mergeCells(startCel, startRow, startCel+titleRow, startRow);
		ws.setRowView(startRow, 600);
		ws.addCell(new Label(startCel,startRow,dateValue,departmentFormatRight));
		
        // 写入数据并关闭文件
		wb.write();
		wb.close();	
		wb = null;
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		} finally {
			out.close();
		}
		// Removing getHostRealPath from the file path leaves a path relative to the host root.
		// Backslashes become slashes for the URL. If destination does not start with that root,
		// the replace leaves it unchanged.
		String excelPath = ServiceContext._singleton().getHostUrl() 
				+ "/" + destination.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/");
		this.addInitData("exportFilePath", excelPath);
		
		
		String fn = (String) this.getOgnlValueStack().findValue("model.prtfilename");
		this.addInitData("returnValue", excelPath);
	}

	/**
	 * Uses the newest status-3 sign-in sheet for the report's company, year and month (ordered by
	 * createTime descending) and adds one exception line per staff, day and matching code. Lines
	 * already in the collection are neither cleared nor checked, so changeMonth clears it before
	 * calling. A non-empty staffOidsString limits both the remark lookup and the staff loop to
	 * those oids.
	 */
	public void createExceptionLines(EmployeeSignInReportVO vo, String staffOidsString) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, vo.getYear());
		c.set(Calendar.MONTH, vo.getMonth() - 1);
		// The company oid has its quotes doubled before being inlined; year and month are numbers
		// and go in directly.
		List list = this.findByHQL(" from EmployeeSignInManageVO EmployeeSignInManageVO where EmployeeSignInManageVO.company.oid='"
				+ escapeSqlLiteral(vo.getCompany().getOid())
				+ "' "
				+ "and EmployeeSignInManageVO.year="
				+ vo.getYear()
				+ " and EmployeeSignInManageVO.month="
				+ vo.getMonth()
				+ " and EmployeeSignInManageVO.status=3 order by createTime desc");

		Collection exceptionLines = vo.getSignInExceptionLine();
		if (exceptionLines == null) {
			exceptionLines = new HashSet();
			vo.setSignInExceptionLine(exceptionLines);
		}
		
		String staffWhere = StringUtils.isEmpty(staffOidsString) ? "" : (" and p.FSIGNINSTAFF in "+StringUtils.commaStrToSqlInValue(escapeSqlLiteral(staffOidsString)));
		// Builds a map from "staffOid_yyyy-MM-dd" to remarks on status-3 abnormal-attendance lines
		// for the same company and month. Style 23 matches the yyyy-MM-dd format used for lookups
		// below. When a key repeats, the later row wins.
		List exceList = this
		.findBySQL("SELECT (p.FSIGNINSTAFF+'_'+CONVERT(VARCHAR(100),l.FSIGNINDATE,23)) k,l.fremark v from TEmployeeSignInAbnormalManageLine l " +
				"LEFT JOIN TEmployeeSignInAbnormalManage p on p.foid=l.fparent " +
				"where p.fstatus=3 and p.fcompanyOid='"
				+ escapeSqlLiteral(vo.getCompany().getOid())
				+ "' "
				+ "and p.fyear="
				+ vo.getYear()
				+ " and fmonth="
				+ vo.getMonth() 
				+ staffWhere);
		Map exceptionRemarkMaps=new HashMap();
		if(exceList != null){
			Iterator it2 = exceList.iterator();
			while (it2.hasNext()){
				List itemls = (List)it2.next();
				exceptionRemarkMaps.put(itemls.get(0), itemls.get(1));
			}
		}
		
		
		if (list != null && !list.isEmpty()) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			EmployeeSignInManageVO signIn = (EmployeeSignInManageVO) list.get(0);
			Collection lines = signIn.getEmployeeSignInManageLine();
			SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
			if (lines != null) {
				List ls = new ArrayList(lines);
				// Lines are processed in index order, so the index given to new exception lines
				// follows the sheet order and restarts at 1 on every call.
				CollectionUtils.sort(ls, "index", false); //按序号排序
				int index = 1;
				for (Iterator it = ls.iterator(); it.hasNext();) {
					EmployeeSignInManageLineVO line = (EmployeeSignInManageLineVO) it
							.next();
					StaffVO stf = line.getSignInStaff();
					// The filter is a substring test on the raw comma string, not an exact match
					// on a split list.
					if(StringUtils.isNotEmpty(staffOidsString) && !staffOidsString.contains(stf.getOid())) continue;
					for (int i = 1; i <= 31; i++) {
						String day = "day" + i;
						// 反射取值
						try {
							// Reads properties day1 to day31 through OGNL. Calendar is lenient, so
							// day 31 in a 30-day month is dated the first day of the next month.
							String sv = (String) Ognl.getValue(day, line);
							c.set(Calendar.DATE, i); //日期
							
							// Checks the codes 1, 2, 3, 4 and 10: when j reaches 5 it becomes 10,
							// then j++ gives 11 and the loop ends. These are the same literals
							// getTableMUIItem keeps for signInStatus. Codes are compared as whole
							// comma-separated tokens, so "10" does not match 1. A day holding
							// "1,4" yields two lines.
							for (int j = 1; j <= 5; j++) {
								if (j == 5) j = 10;
								String[] svs = sv.split(",");
								boolean containsJ = false;
								for (String tempSV : svs) {
									if (tempSV.equals(String.valueOf(j))) {
										containsJ = true;
										break;
									}
								}
								if (containsJ) { //是异常状态
									SignInExceptionLineVO el = (SignInExceptionLineVO) this
											.createNewDetailValueObject(this
													.getDetailMClass("signInExceptionLine"));
									el.setOid(StringUtils.gennerateCode());
									el.setIndex(index++);
									el.setDepartment(line.getDepartment());
									el.setFirmPosition(line.getFirmPosition());
									el.setSignInStaff(stf);
									Date date =  new Date(c.getTime().getTime());
									String dateStr = format.format(date);
									el.setSignInDate(date);
									//开始处理异常备注信息
									String  remarkValue="";
									// Finds one status-2 or status-3 holiday application of this
									// staff whose line overlaps the day. The line either spans
									// midnight, or its begin or end falls within the day up to
									// 23:59.
									String  sql="select top 1 hoil.fsignInException type, hoil.fStatus status from tHolidayAppManageLine line" +
									" left join tHolidayAppManage hoil on line.fParent=hoil.fOid " +
									" where hoil.fStatus in (2,3) and hoil.fCompanyOid='" + escapeSqlLiteral(vo.getCompany().getOid()) + "' and hoil.fappMan='"+escapeSqlLiteral(stf.getOid())+"' "+
									" and ((line.FBEGINDATE <= '"+dateStr+" 00:00:00.000' and line.FENDDATE >= '"+dateStr+" 00:00:00.000') "+
									"or (line.FBEGINDATE >= '"+dateStr+" 00:00:00.000' and line.FBEGINDATE <= '"+dateStr+" 23:59:00.000') "+
									"or (line.FENDDATE >= '"+dateStr+" 00:00:00.000' and line.FENDDATE <= '"+dateStr+" 23:59:00.000'))   ";
									List exceptionList =(List)this.InvokeCtrlService("findBySQL", new Object[]{sql},new Class[]{String.class});
									remarkValue = remarkValue + getExceptionInfo(exceptionList);
									
									
									// Same overlap test for an out-of-office application. The
									// staff is matched through the relation table rather than the
									// applicant column.
									sql="select top 1 oam.fofficialOutType type, oam.fStatus status from tOutAppManageLine oline left join tOutAppManage oam on oline.fParent=oam.fOid " +
									"left join TOUTAPPMANAGEOUTMANRel rel on rel.fOUTAPPMANAGEOid = oam.fOid " +
									"where oam.fStatus in (2,3) and oam.fCompanyOid='"+escapeSqlLiteral(vo.getCompany().getOid())+"' and rel.fStaffOid='"+escapeSqlLiteral(stf.getOid())+"' " +
									" and ((oline.FBEGINDATE <= '"+dateStr+" 00:00:00.000' and oline.FENDDATE >= '"+dateStr+" 00:00:00.000' ) " +
									"or (oline.FBEGINDATE >= '"+dateStr+" 00:00:00.000' and oline.FBEGINDATE <= '"+dateStr+" 23:59:00.000') " +
									"or (oline.FENDDATE >= '"+dateStr+" 00:00:00.000' and oline.FENDDATE <= '"+dateStr+" 23:59:00.000'))";
									
									exceptionList =(List)this.InvokeCtrlService("findBySQL", new Object[]{sql},new Class[]{String.class});
									remarkValue = remarkValue + getExceptionInfo(exceptionList);
									
									// Each getExceptionInfo result ends with a comma, so removing
									// the last character gives, for example, "A(提交),B," becoming
									// "A(提交),B".
									if(!"".equals(remarkValue)){
										remarkValue=remarkValue.substring(0, remarkValue.length()-1);
									}
									//结束处理异常备注信息
									el.setSignInStatus(Short.valueOf(String
											.valueOf(j)));
									// Without a stored abnormal remark, the remark is the holiday
									// and out text. With one, it is "storedRemark-text", or just
									// the stored remark when the text is empty.
									if(exceptionRemarkMaps.get(stf.getOid()+"_"+sdf.format(el.getSignInDate())) == null){
										el.setRemark(remarkValue);
									} else {
										if(!"".equals(remarkValue)){
											el.setRemark(exceptionRemarkMaps.get(stf.getOid()+"_"+sdf.format(el.getSignInDate()))+"-"+remarkValue);
										}else{
											el.setRemark((String)exceptionRemarkMaps.get(stf.getOid()+"_"+sdf.format(el.getSignInDate())));
										}
									}
									exceptionLines.add(el);
								}
							}
						} catch (OgnlException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 获取异常信息
	 */
	private String getExceptionInfo(List exceptionList) {
		// Reads only the first row: the type code becomes its registExceptionCon name, and "(提交)"
		// is appended when the status is 2. The result ends with a comma for the caller to trim.
		String remarkValue = "";
		if(exceptionList == null || exceptionList.isEmpty()){
			return "";
		}
		List subList = (List)exceptionList.get(0);
		if(subList != null){
			Integer type =(Integer)subList.get(0);
			String typeString = registExceptionCon.getName(
					type.shortValue());
			Integer status =(Integer)subList.get(1);
			String statusString = status==2?"(提交)":"";
			remarkValue = remarkValue + typeString+statusString+",";
		}
		return remarkValue;
	}

	/**
	 * 转义SQL/HQL字符串常量中的单引号
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubles every single quote, so a'b becomes a''b inside a quoted literal; null passes
		// through as null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		// The returned item is discarded. The call matters only for what getTableMUIItem does to
		// this property's column list, where it may add the countInfo column.
		this.getTableMUIItem("employeeSignInReportLine");
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	/**
	 * Copies the prompt-page request parameters into init data unchanged. isCasCade defaults to
	 * true when empty.
	 */
	public void settingOrgPromptListPage() throws BfpException {
		addInitData("type", getParameter("type"));
		addInitData("multiSelect", this.getParameter("multiSelect"));
		addInitData("hasCompany", this.getParameter("hasCompany"));
		addInitData("hasSubCompany", this.getParameter("hasSubCompany"));
		addInitData("wholeUnit", this.getParameter("wholeUnit"));

		addInitData("relative", this.getParameter("relative"));
		addInitData("setParam", this.getParameter("setParam"));
		addInitData("component", this.getParameter("component"));
		addInitData("hasQuitStaff", this.getParameter("hasQuitStaff"));

		addInitData("advanced", this.getParameter("advanced"));
		addInitData("propertyPath", this.getParameter("propertyPath"));
		addInitData("partTimePosition", this.getParameter("partTimePosition"));
		String isCasCade = this.getParameter("isCasCade");
		addInitData("isCasCade", StringUtils.isEmpty(isCasCade) ? true : isCasCade);
		addInitData("asynchronous", this.getParameter("asynchronous"));

		addInitData("depType", this.getParameter("depType"));
		addInitData("uiType", this.getParameter("uiType"));
	}

	/**
	 * staffOids is a comma-separated list; only those staff are processed. New lines are added
	 * next to existing ones.
	 */
	public void generateExceptionLineByStaff() throws BfpException {
		this.setUiEvent(true);
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
				.getValueObject();
		String staffOids = this.getParameter("staffOids");
		createExceptionLines(vo, staffOids);
		addInitData("returnValue", "true");
	}

	/**
	 * Every selected report must have status 3, and all must share one year and month. Each
	 * "year-month" string is compared with the first report's. An empty oids parameter skips the
	 * checks, and returnValue is set only when nothing was thrown.
	 */
	public void beforePrint() throws BfpException {
		this.setUiEvent(true);
		String oidsString = this.getParameter("oids");
		if (!StringUtils.isEmpty(oidsString)) { // 后台接参
			String hql = " from EmployeeSignInReportVO EmployeeSignInReportVO where EmployeeSignInReportVO.oid in "
					+ StringUtils.commaStrToSqlInValue(escapeSqlLiteral(oidsString));
			List<EmployeeSignInReportVO> list = this.findByHQL(hql);
			if (list != null && !list.isEmpty()) {
				String compareYearMonth = "";
				for (int i = 0; i < list.size(); i++) {
					EmployeeSignInReportVO reportVO = list.get(i);
					if (reportVO.getStatus() != 3) {
						throw new BfpException(reportVO.getCompany().getName()
								+ reportVO.getYear() + "年"
								+ reportVO.getMonth() + "月的考勤表不是有效状态，请核实！");
					}
					
					if(i == 0) compareYearMonth = reportVO.getYear() + "-"+reportVO.getMonth();
					else {
						String currentYearMonth = reportVO.getYear() + "-"+reportVO.getMonth();
						if(!currentYearMonth.equals(compareYearMonth))
							 throw new BfpException("选中单据必须为相同年月的单据，请核实！");
					}
				}
			}
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Refuses to run while any status-2 sign-in sheet exists for the company and month. Otherwise
	 * the report lines are rebuilt from the newest status-3 sheet, copying department, position,
	 * staff and signInDays. The derived day counts are filled later by calReportLineDaysInfo.
	 * Without such a sheet nothing changes and returnValue is not set.
	 */
	public void generateSignInReport() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
				.getValueObject();
		// 判断公司有没有提交状态的考勤单据
		List list = this.findByHQL(" from EmployeeSignInManageVO EmployeeSignInManageVO where EmployeeSignInManageVO.company.oid='"
				+ escapeSqlLiteral(vo.getCompany().getOid())
				+ "'"
				+ " and EmployeeSignInManageVO.year="
				+ vo.getYear()
				+ " and EmployeeSignInManageVO.month="	+ vo.getMonth() + " and EmployeeSignInManageVO.status=2");

		if (list != null && !list.isEmpty())
			throw new BfpException(vo.getCompany().getName() + "公司"
					+ vo.getYear() + "年" + vo.getMonth()
					+ "月存在提交状态考勤单据，请核实！");

		list = this
				.findByHQL(" from EmployeeSignInManageVO EmployeeSignInManageVO where EmployeeSignInManageVO.company.oid='"
						+ escapeSqlLiteral(vo.getCompany().getOid())
						+ "' "
						+ "and EmployeeSignInManageVO.year="
						+ vo.getYear()
						+ " and EmployeeSignInManageVO.month="
						+ vo.getMonth()
						+ " and EmployeeSignInManageVO.status=3 order by createTime desc");

		Collection exceptionLines = vo.getSignInExceptionLine();
		if (exceptionLines == null) {
			exceptionLines = new HashSet();
			vo.setSignInExceptionLine(exceptionLines);
		}

		EmployeeSignInManageVO signIn = null;
		if (list != null && !list.isEmpty()) {
			signIn = (EmployeeSignInManageVO) list.get(0);
			Collection lines = vo.getEmployeeSignInReportLine();
			if (lines == null) {
				lines = new HashSet();
				vo.setEmployeeSignInReportLine(lines);
			}
			// Clearing first keeps earlier rows from being kept next to the rebuilt set when the
			// report is generated again.
			lines.clear();
			Collection signInLines = signIn.getEmployeeSignInManageLine();
			if (signInLines != null) {
				for (Iterator it = signInLines.iterator(); it.hasNext();) {
					EmployeeSignInManageLineVO esl = (EmployeeSignInManageLineVO) it
							.next();
					EmployeeSignInReportLineVO esrl = (EmployeeSignInReportLineVO) this
							.createNewDetailValueObject(this.getDetailMClass("employeeSignInReportLine"));
					esrl.setDepartment(esl.getDepartment());
					esrl.setFirmPosition(esl.getFirmPosition());
					esrl.setSignInStaff(esl.getSignInStaff());
					esrl.setSignInDays(esl.getSignInDays());
					lines.add(esrl);
				}
			}

			this.enrollOprValueObject(vo);
			addInitData("returnValue", true);
		}
	}

	/**
	 * First pass: for each staff, counts exception lines per status name and, separately, the
	 * lines with status 4. Second pass, for each report line: sd = signInDays minus the status-4
	 * count. salaryDays = sd minus unpaid leave days, and realAttend = sd minus all leave days.
	 * Both leave sums cover status-3 applications that begin or end in the report month. For
	 * example, 22 sign-in days, 2 status-4 lines, 1.5 unpaid and 3 total leave days give sd 20,
	 * salaryDays 18.5, realAttend 17 and attendanceDays 5.
	 */
	public void calReportLineDaysInfo(EmployeeSignInReportVO vo)
			throws BfpException {
		// 应休天数统计
		Collection exceLines = vo.getSignInExceptionLine();
		Map noWorkDaysMap = new HashMap(); // 每人异常状态为4的天数
		Map exceInfosMap = new HashMap(); // 异常信息
		if(exceLines != null){
			for(Iterator it = exceLines.iterator(); it.hasNext();){
				SignInExceptionLineVO el = (SignInExceptionLineVO)it.next();
				StaffVO stf = el.getSignInStaff();
				Map infos = (Map)exceInfosMap.get(stf.getOid());
				if(infos == null){
					infos = new HashMap();
					exceInfosMap.put(stf.getOid(), infos);
				}
				
				String n = registExceptionCon.getName(el.getSignInStatus());
				Integer c = (Integer)infos.get(n);
				if(c == null) c = 0;
				c += 1;
				infos.put(n, c);
				
				if(el.getSignInStatus() == 4){
					c = (Integer)noWorkDaysMap.get(stf.getOid());
					if(c == null) c = 0;
					c += 1;
					noWorkDaysMap.put(stf.getOid(), c);
				}
			}
		}
		Collection rls = vo.getEmployeeSignInReportLine();
		for(Iterator it = rls.iterator(); it.hasNext();){
			EmployeeSignInReportLineVO esrl = (EmployeeSignInReportLineVO)it.next();
			String staff = esrl.getSignInStaff().getOid();
			Integer nc = (Integer)noWorkDaysMap.get(staff);
			//实发天数: 应休假天数 – 请假类型FHOLIDAYWITHSALARY=0的请休天数
			String sql = "select case when l.FWRITEOFFSTATUS = 3 "+
			"then SUM(ISNULL(l.frealDays,0)) else sum(ISNULL(l.FDAYS,0)) end from THolidayAppManageLine l LEFT JOIN THolidayAppManage p on p.foid =l.fparent "+ 
			"left join TLEAVETYPE t on p.FAPPTYPE=t.foid " +
			"where t.FHOLIDAYWITHSALARY =0 and p.fstatus=3 and p.FAPPMAN='" +escapeSqlLiteral(staff)+ "' "+
			"and ((year(l.FBEGINDATE)="
					+ vo.getYear() + " and month(l.FBEGINDATE)=" + vo.getMonth()
					+ ")" + "or (year(l.FENDDATE)=" + vo.getYear()
					+ " and month(l.FENDDATE)=" + vo.getMonth() + ")) group by l.FWRITEOFFSTATUS";
			List applys = this.findBySQL(sql);
			BigDecimal d = BigDecimal.ZERO;
			if (applys != null && !applys.isEmpty()) {
				for (int j = 0; j < applys.size(); j++) {
					List list2 = (List) applys.get(j);
					if (list2 != null && !list2.isEmpty()) {
						 d = NumberUtils.add(d,(BigDecimal) list2.get(0));
					}
				}
			}
			int sd = esrl.getSignInDays()
					- (nc != null ? nc.intValue() : 0);
			esrl.setSalaryDays(new BigDecimal(sd).subtract(d));
			
			//所有休假天数
			sql = "select case when l.FWRITEOFFSTATUS = 3 then SUM(ISNULL(l.frealDays,0)) "+
			"else sum(ISNULL(l.FDAYS,0)) end from THolidayAppManageLine l LEFT JOIN THolidayAppManage p on p.foid =l.fparent "+ 
			"where p.fstatus=3 and p.FAPPMAN='" +escapeSqlLiteral(staff)+ "' " +
			"and ((year(l.FBEGINDATE)="
					+ vo.getYear() + " and month(l.FBEGINDATE)=" + vo.getMonth()
					+ ")" + "or (year(l.FENDDATE)=" + vo.getYear()
					+ " and month(l.FENDDATE)=" + vo.getMonth() + ")) group by l.FWRITEOFFSTATUS";
			applys = this.findBySQL(sql);
			d = BigDecimal.ZERO;
			if(staff.equals("BFPID000000LZO02WD"))
				System.out.println();
			if (applys != null && !applys.isEmpty()) {
				for (int j = 0; j < applys.size(); j++) {
					List list2 = (List) applys.get(j);
					if (list2 != null && !list2.isEmpty()) {
						d = NumberUtils.add(d,(BigDecimal) list2.get(0));
					}
				}
			}
			esrl.setRealAttend(new BigDecimal(sd).subtract(d));
			// attendanceDays is signInDays minus realAttend, so it equals the status-4 count plus
			// all leave days.
			esrl.setAttendanceDays(new BigDecimal(esrl.getSignInDays()).subtract(esrl.getRealAttend()));
			Map m = (Map)exceInfosMap.get(staff);
			StringBuffer sb = new StringBuffer();
			if(m != null && !m.isEmpty()){
				Set<String> ks = m.keySet();
				// countInfo reads like "name:2次; " for each status. HashMap iteration gives no
				// fixed order for the entries.
				for(String k : ks){
					sb.append(k).append(":").append(m.get(k)).append("次; ");
				}
				esrl.setAddInfo("countInfo", sb);
			}
			if(sb.length() > 0) esrl.setAddInfo("countInfo", sb);
		}
		
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity) throws BfpException {
		// Both detail grids are sorted in place by the same 30-character-padded department,
		// position and staff key used in getPrintData, so the screen and the export list rows in
		// one order.
		if("signInExceptionLine".equals(property) && dataList != null){
			Collections.sort((List)dataList, new Comparator<SignInExceptionLineVO>(){
				@Override
				public int compare(SignInExceptionLineVO o,
						SignInExceptionLineVO t) {
					String ds = o.getDepartment() == null ? "" : o
							.getDepartment().getStruId();
					String fps = o.getFirmPosition() == null ? "" : o
							.getFirmPosition().getStruId();
					String sns = o.getSignInStaff().getOid();
					ds = String.format("%-30s", ds);
					fps = String.format("%-30s", fps);

					String ds2 = t.getDepartment() == null ? "" : t
							.getDepartment().getStruId();
					String fps2 = t.getFirmPosition() == null ? "" : t
							.getFirmPosition().getStruId();
					String sns2 = t.getSignInStaff().getOid();
					ds2 = String.format("%-30s", ds2);
					fps2 = String.format("%-30s", fps2);

					ds2 = String.format("%-30s", ds2);
					fps2 = String.format("%-30s", fps2);

					return (ds + fps + sns).compareTo(ds2 + fps2 + sns2);
				}
			});
		}
		if("employeeSignInReportLine".equals(property) && dataList != null){
			// Day counts are recomputed on the current value object before the report lines are
			// sorted and serialized, so the grid always shows fresh salary and attendance figures.
			calReportLineDaysInfo((EmployeeSignInReportVO)getValueObject());
			Collections.sort((List)dataList, new Comparator<EmployeeSignInReportLineVO>(){
				@Override
				public int compare(EmployeeSignInReportLineVO o,
						EmployeeSignInReportLineVO t) {
					String ds = o.getDepartment() == null ? "" : o
							.getDepartment().getStruId();
					String fps = o.getFirmPosition() == null ? "" : o
							.getFirmPosition().getStruId();
					String sns = o.getSignInStaff().getOid();
					ds = String.format("%-30s", ds);
					fps = String.format("%-30s", fps);

					String ds2 = t.getDepartment() == null ? "" : t
							.getDepartment().getStruId();
					String fps2 = t.getFirmPosition() == null ? "" : t
							.getFirmPosition().getStruId();
					String sns2 = t.getSignInStaff().getOid();
					ds2 = String.format("%-30s", ds2);
					fps2 = String.format("%-30s", fps2);

					ds2 = String.format("%-30s", ds2);
					fps2 = String.format("%-30s", fps2);

					return (ds + fps + sns).compareTo(ds2 + fps2 + sns2);
				}
			});
		}
		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		// Removes every signInStatus enumeration literal except ids 1, 2, 3, 4 and 10, the codes
		// createExceptionLines can produce. Removal goes through the iterator, so the list
		// returned by the metadata is changed in place.
		if ("signInExceptionLine".equals(property)) {
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List subPropertyItemList = tableItem.getMSubPropertyItemList();
			for (Iterator it = subPropertyItemList.iterator(); it.hasNext();) {
				MSubPropertyItem item = (MSubPropertyItem) it.next();
				if ("signInStatus".equals(item.getMProperty().getCode())) {
					List<MEnumerationLiteral> elist = null;
					try{
						elist = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					}catch(Exception e){
						e.printStackTrace();
					}
					if(elist != null){
						for(Iterator eit = elist.iterator(); eit.hasNext();){
							MEnumerationLiteral e = (MEnumerationLiteral)eit.next();
							if(e.getId() == 4 || e.getId() == 1 || e.getId() == 2 
									|| e.getId() == 3 || e.getId() == 10) continue;
							eit.remove();
						}
					}
					break;
				}
			}
		}
		if ("employeeSignInReportLine".equals(property)) {
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List subPropertyItemList = tableItem.getMSubPropertyItemList();
			boolean countInfo = false;
			for (Iterator it = subPropertyItemList.iterator(); it.hasNext();) {
				MSubPropertyItem item = (MSubPropertyItem) it.next();
				if ("addInfo.countInfo".equals(item.getMProperty().getCode())) {
					countInfo = true;
					break;
				}
			}
			// Adds the read-only countInfo column only when the list does not already have it, so
			// repeated calls add it once. tableSeqNo places it among the other columns.
			if(!countInfo){
				MSubPropertyItem item = Jacksons.toObj("{name:'addInfo.countInfo',label:'考勤异常类型',width:300,tableSeqNo:59," +
						"readOnly:true,mproperty:{oid:'考勤异常类型',code:'addInfo.countInfo'," +
						"mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
				subPropertyItemList.add(item);
			}
			tableItem.setMSubPropertyItemList(subPropertyItemList);
		}
		return muiItem;
	}

	@Override
	public void removeDetail() throws BfpException {
		// Once a line with the current detail's oid is found in the collection, the current detail
		// object is given oprStatus 3 before the base class removes it.
		SignInExceptionLineVO exceptionLineVO = (SignInExceptionLineVO) getCurrentDetailValueObject();
		if (exceptionLineVO != null) {
			EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
					.getValueObject();
			Collection coll = vo.getSignInExceptionLine();
			if (coll != null && coll.size() > 0) {
				Iterator iterator = coll.iterator();
				while (iterator.hasNext()) {
					SignInExceptionLineVO object = (SignInExceptionLineVO) iterator
							.next();
					if (object.getOid().equals(exceptionLineVO.getOid())) {
						exceptionLineVO.setOprStatus((short) 3);
					}
				}
			}
		}
		super.removeDetail();
	}

	/**
	 * Finds the exception line whose oid equals rowId. The staff parameter is a comma list whose
	 * last element is the staff oid. The line takes that staff's department and position, and each
	 * is returned as "name,code,oid" text, with an empty position when the staff has none. Without
	 * exception lines the result is "{}".
	 */
	public void chooseStaff() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
				.getValueObject();
		Collection lines = vo.getSignInExceptionLine();
		JSONObject result = new JSONObject();
		if (lines != null) {
			String rowId = this.getParameter("rowId");
			SignInExceptionLineVO line = null;
			// 按行oid查找异常明细
			for (Iterator it = lines.iterator(); it.hasNext();) {
				SignInExceptionLineVO candidate = (SignInExceptionLineVO) it.next();
				if (rowId != null && rowId.equals(candidate.getOid())) {
					line = candidate;
					break;
				}
			}
			String[] ss = this.getParameter("staff").split(",");
			StaffVO stf = (StaffVO) this.findByPrimaryKey("StaffVO",
					ss[ss.length - 1]);
			line.setSignInStaff(stf);
			line.setDepartment(stf.getDepartment());
			line.setFirmPosition(stf.getFirmPosition());
			result.put("department", line.getDepartment().getName() + ","
					+ line.getDepartment().getCode() + ","
					+ line.getDepartment().getOid());
			result.put("firmPosition",
					line.getFirmPosition() == null ? "" : line
							.getFirmPosition().getName()
							+ ","
							+ line.getFirmPosition().getCode()
							+ ","
							+ line.getFirmPosition().getOid());
		}
		addInitData("returnValue", result.toString());
	}

	/**
	 * Clears both detail collections before changing the period, so lines from the old month
	 * cannot remain. Only exception lines are regenerated; report lines stay empty until
	 * generateSignInReport runs. Non-numeric year or month parameters make Integer.valueOf throw
	 * NumberFormatException.
	 */
	public void changeMonth() throws BfpException {
		this.setUiEvent(true);
		String year = this.getParameter("year");
		String month = this.getParameter("month");
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) this
				.getValueObject();
		if(vo.getEmployeeSignInReportLine() != null) vo.getEmployeeSignInReportLine().clear();
		if(vo.getSignInExceptionLine() != null) vo.getSignInExceptionLine().clear();
		vo.setYear(Integer.valueOf(year));
		vo.setMonth(Integer.valueOf(month));
		createExceptionLines(vo, null); // 异常考勤生成
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
}
