/*
 * Builds a cost report whose columns depend on the measuring phases, shown as a tree grid and
 * exportable to Excel. initial loads phase oid/name pairs from TMEASURINGPHASE once and caches
 * them under "_stageMap" in the activity context. getTableTitle and queryDataList both read that
 * map, so initial must run before either produces any phase columns or values. getTableTitle also
 * stores the selected phase name under "version", which exportToExcelAll reads and then removes to
 * lay out its merged header row. queryDataList fetches rows from the "finalECostReport" service
 * and adds a percentage share column for each phase; exportToExcel flattens the "queryList" rows
 * and writes them with jxl.
 */
package org.evlaren.costmanagement.basedata.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class FinalECostReportMain extends ReportJqMain
{
	@Override
	public void initial() throws BfpException
	{
		super.initial();
		Map				stageMap	= (Map) getBfpActivityContext().get("_stageMap");
		String			allid		= "";
		if(stageMap == null)
		{
			stageMap	= new LinkedHashMap();
			try
			{
				String	sql	= "select fOid,fName from TMEASURINGPHASE";
				List	rs	= (List) InvokeCtrlService("findBySQL", sql, String.class);
				if(rs != null && rs.size() > 0)
				{
					for(Iterator it = rs.iterator(); it.hasNext();)
					{
						List l = (List) it.next();
						stageMap.put(l.get(0), l.get(1));
						allid += l.get(0) + ",";
					}
				}
				// The map is cached only when the query succeeds. An empty result then stays
				// cached and no phase columns are produced.
				getBfpActivityContext().put("_stageMap", stageMap);
			}
			catch(BfpException e)
			{
				e.printStackTrace();
			}
		}
		// Drops the trailing comma, e.g. "p1,p2," becomes "p1,p2".
		allid	= StringUtils.isEmpty(allid) ? "" : allid.substring(0, allid.length() - 1);
		addInitData("_stageMap", Jacksons.toJson(stageMap));
		addInitData("allid", allid);
	}

	////加载详细页面
	@Override
	public String getExecActionResult(MAction action)
	{
		if("initial".equals(action.getCode()))
		{
			if(!StringUtils.isEmpty(getParameter("struId")))
			{
				addInitData("struId", getParameter("struId"));
				addInitData("project", getParameter("project"));
				addInitData("type", getParameter("type"));
				addInitData("stage", getParameter("stage"));
				return "mainInitialDetail";
			}
			else
				return super.getExecActionResult(action);
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void changeCompany() throws BfpException
	{
		// returnValue is set to true only when the company oid is found in the cached "company"
		// list of "initialData"; otherwise no returnValue is added and the current company is left
		// unchanged.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid))
		{
			Map	id			= (Map) getBfpActivityContext().get("initialData");
			if(id != null)
			{
				List		list	= (List) id.get("company");
				CompanyVO	company	= findCompanyByOid(list, companyoid);
				if(company != null)
				{
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Reads each element's "oid" through OGNL, so the list is matched by property and not by a
	 * declared type. Null elements and elements whose oid cannot be read are skipped, and the
	 * first element whose oid string equals companyoid is returned. The caller only passes a
	 * non-empty companyoid.
	 */
	private CompanyVO findCompanyByOid(List list, String companyoid)
	{
		if(list == null)
			return null;
		for(Iterator it = list.iterator(); it.hasNext();)
		{
			Object o = it.next();
			if(o == null)
				continue;
			Object oid;
			try
			{
				oid = Ognl.getValue("oid", o);
			}
			catch(Exception e)
			{
				continue;
			}
			if(oid != null && companyoid.equals(oid.toString()))
				return (CompanyVO) o;
		}
		return null;
	}

	public List<ReportCondition> getConditionList()
	{
		// Five conditions in this order: company combo box (shows name, submits oid), project
		// combo box (shows name, submits code), a type radio pair, and hidden stage and struId.
		List<ReportCondition>	conditionList	= new ArrayList<ReportCondition>();
		ReportCondition			condition		= null;
		RelativeVariable		variable		= null;
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(60);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short) 0x07);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(60);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//科目/产品维度
		condition = new ReportCondition();
		condition.setProperty("type");
		// The radio HTML carries its own labels, so the condition label is empty and has no width.
		// Values "1" (checked by default) and "2" reach queryDataList as the type string.
		condition.setLabel("");
		condition.setLabelWidth(0);
		StringBuffer sb2 = new StringBuffer();
		sb2.append("<label><input type='radio' style='vertical-align:-2px;' name ='type' value='1' checked/>&nbsp;科目维度</label>").append("&nbsp;&nbsp;<label><input type='radio' style='vertical-align:-2px;' name ='type' value='2'/>&nbsp;产品维度</label>");
		condition.setComp(sb2.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//阶段
		condition = new ReportCondition();
		condition.setProperty("stage");
		// Not shown in the form. queryDataList and getTableTitle use these values only when they
		// are non-empty.
		condition.setVisible(false);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		//结构码
		condition = new ReportCondition();
		condition.setProperty("struId");
		condition.setVisible(false);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle()
	{
		List<ReportQueryTitle>	list	= new ArrayList<ReportQueryTitle>();
		ReportQueryTitle		tt		= null;
		// struId, oid and acct have width 0. exportToExcelAll drops titles of width 2 or less from
		// its visible columns. acct evaluates "oid", so it holds the same value as the oid column.
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setExpression("struId");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("name");
		tt.setWidth(280);
		list.add(tt);
		String						stage			= null;
		String						property		= getParameter("property") == null ? "" : getParameter("property");
		// The first non-empty "stage" value in the cached query list for this property decides the
		// layout below.
		List<ReportQueryData>		conditions		= (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		if(conditions != null)
			out:
			for(Iterator it = conditions.iterator(); it.hasNext();)
			{
				ReportQueryData qd = (ReportQueryData) it.next();
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
					if("stage".equals(qd.getProperty()))
					{
						stage = (String) qd.getQueryValue();
						break out;
					}
			}

		// Clears the previous phase name so that a query without a single stage leaves no stale
		// "version" for the export header.
		getBfpActivityContext().remove("version");
		Map stageMap = (Map) getBfpActivityContext().get("_stageMap");
		if(stageMap != null && stageMap.size() > 0)
		{
			for(Iterator it = stageMap.entrySet().iterator(); it.hasNext();)
			{
				java.util.Map.Entry	entry		= (java.util.Map.Entry) it.next();
				String				stageOid	= (String) entry.getKey();
				String				stageName	= (String) entry.getValue();
				boolean				isStage		= false;

				// Three cases. An empty stage or a comma list gives every phase four plain
				// columns. A single stage equal to this phase gives it eight columns and records
				// its name as "version". A single stage equal to another phase skips this one.
				// Example: phases P1 and P2 with stage "P2" give only P2's eight columns. With no
				// stage, each phase gets 4 columns, 8 in all.
				if(StringUtils.isEmpty(stage) || stage.contains(","))
					isStage = false;
				else if(stage.equals(stageOid))
				{
					getBfpActivityContext().put("version", stageName);
					isStage	= true;
				}
				else
					continue;

				tt = new ReportQueryTitle();
				// For the selected phase, the label reads "原目标成本(A)" so that B and C below can
				// refer to it. Otherwise the label is plain "目标成本".
				tt.setDisplay((isStage ? "原":"")+"目标成本"+(isStage ? "(A)":""));
				tt.setName("costAmount_" + stageOid);
				tt.setWidth(120);
				tt.setFormat("number");
				list.add(tt);
				if(isStage)
				{
					tt = new ReportQueryTitle();
					tt.setDisplay("成本调整(B)");
					tt.setName("tzAmount_" + stageOid);
					tt.setWidth(120);
					tt.setFormat("number");
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("目标成本(C=A+B)");
					tt.setName("tzhAmount_" + stageOid);
					tt.setWidth(120);
					tt.setFormat("number");
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("调整后数量");
					tt.setName("tzhslAmount_" + stageOid);
					// Width 0 keeps the quantity and price values in the grid model but leaves
					// them out of the visible export columns.
					tt.setWidth(0);
					tt.setFormat("number");
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("调整后单价");
					tt.setName("tzhdjAmount_" + stageOid);
					tt.setWidth(0);
					tt.setFormat("number");
					list.add(tt);
				}
				tt = new ReportQueryTitle();
				tt.setDisplay("建筑单方");
				tt.setName("sbAmount_" + stageOid);
				tt.setWidth(80);
				tt.setFormat("number");
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("可售单方");
				tt.setName("ssAmount_" + stageOid);
				tt.setWidth(80);
				tt.setFormat("number");
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("总成本占比%");
				// queryDataList fills tzhAmountRate_ from costAmount when several phases are
				// queried and from tzhAmount when one is.
				tt.setName("tzhAmountRate_" + stageOid);
				tt.setWidth(80);
				tt.setFormat("number");
				list.add(tt);
			}
		}
		return list;
	}

	@Override
	public void exportToExcel() throws BfpException
	{
		// getTableTitle runs first because it sets "version", which exportToExcelAll reads after
		// the query.
		List		tableTitles	= getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String		settings	= SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean		isCurrentPage;
		isCurrentPage = false;
		// exportCurrentPage is a comma list of activity codes. Listed activities export the rows
		// already held in "queryList"; all others query again below.
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());

		List datas = null;
		if(!isCurrentPage)
		{
			Page	page	= getPager();
			int		cp		= page.getCurrentPage();
			int		ps		= page.getPageSize();
			try
			{
				// Page 0 with size Integer.MAX_VALUE makes queryData return every row in one page.
				// The finally block restores the user's paging even if queryData throws.
				page.setCurrentPage(0);
				page.setPageSize(0x7fffffff);
				page.autoCalculate();
				queryData();
			}
			finally
			{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Both paths read the rows that queryData left under "queryList".
		datas = (List) getBfpActivityContext().get("queryList");
		try
		{
			String			sheetName	= getMActivityCode();
			List			exportData	= new ArrayList();
			String			templateFilePath;
			String			realPath;
			File			excelFile;
			templateFilePath	= BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			realPath			= ServletActionContext.getServletContext().getRealPath("/");
			// The file name combines the activity code and login number, so repeated exports by
			// the same user overwrite one file under the web root's transfer directory.
			excelFile			= new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if(!excelFile.exists())
				excelFile.createNewFile();
			if(datas != null && datas.size() > 0)
			{
				Iterator it = datas.iterator();
				while(it.hasNext())
				{
					Object	o		= it.next();
					Map		data	= new HashMap();
					// Each row becomes a map keyed by the title's property path, or by its name
					// when the path is empty. A non-empty expression takes precedence over the
					// path, and a value that cannot be read becomes "" instead of failing the
					// export.
					Iterator it1	= tableTitles.iterator();
					while(it1.hasNext())
					{
						ReportQueryTitle tt = (ReportQueryTitle) it1.next();
						Object value = null;
						String propertyPath	= tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try
						{
							if(!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else
								value = Ognl.getValue(propertyPath, o);
						}
						catch(Exception e)
						{
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			// Only the bare file name is returned to the client, under exportFilePath.
			addInitData("exportFilePath", excelFile.getName());
			return;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	public void exportToExcelAll(String name, List tableTitles, List data, File file, String include[], String except[]) throws BfpException
	{
		// An empty or null title list fails with IllegalArgumentException, not BfpException.
		if(tableTitles == null || tableTitles.size() <= 0)
		{
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try
		{
			WritableFont headerFont;
			WritableCellFormat headerFormat;
			WritableFont titleFont;
			WritableCellFormat titleFormat;
			WritableCellFormat	titleFormatBg;
			WritableFont		detFont;
			WritableCellFormat	detFormat;
			NumberFormat		nf;
			WritableCellFormat	doubleFormat;
			NumberFormat		nfi;
			WritableCellFormat	intFormat;
			DateFormat			df;
			WritableCellFormat	dateFormat;
			DateFormat			dtf;
			WritableCellFormat	datetimeFormat;
			WritableFont		NormalFont;
			WritableCellFormat	normalFormat;
			WritableSheet		ws;
			Label				xlslabel	= null;
			// Rows 0 to 5 are the header block, and the loop below increments row before writing,
			// so data starts at row 6.
			int					row			= 5;
			headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFormat.setBackground(Colour.GREY_25_PERCENT);
			titleFormatBg = new WritableCellFormat(titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);
			detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			nf = new NumberFormat("#,##0.00");
			doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			nfi = new NumberFormat("#,##0");
			intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			df = new DateFormat("yyyy-MM-dd");
			dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
			normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			wb = Workbook.createWorkbook(file);
			ws = wb.createSheet(name, 0);
			List includelist = null;
			// With include, titles are taken in the order of the include names, first match per
			// name, and unknown names are skipped. Without include, titles of width 2 or less are
			// dropped; with getTableTitle's list these are struId, oid, acct and the two adjusted
			// quantity and price columns.
			if(include != null)
			{
				includelist = new ArrayList();
				for(int i = 0; i < include.length; i++)
				{
					Iterator it = tableTitles.iterator();
					do
					{
						if(!it.hasNext())
							break;
						TableTitle tt = (TableTitle) it.next();
						if(tt.getName().equals(include[i]))
						{
							includelist.add(tt);
							break;
						}
					} while(true);
				}
			}
			else
			{
				includelist = new ArrayList();
				for(Iterator it = tableTitles.iterator(); it.hasNext();)
				{
					TableTitle tt = (TableTitle) it.next();
					if(tt.getWidth() <= 2)
						continue;
					includelist.add(tt);
				}
			}
			TableTitle tt;
			Iterator	it;
			if(except != null)
			{
				for(it = includelist.iterator(); it.hasNext();)
				{
					tt = (TableTitle) it.next();
					for(int j = 0; j < except.length; j++)
						if(tt.getName().equals(except[j]))
						{
							it.remove();
							break;
						}

				}

			}
			// Visible titles move to the front of the caller's list, which is changed in place.
			// Example: with two phases and no stage, the 12 titles become name in column 0, phase
			// columns 1 to 8, then struId, oid and acct in columns 9 to 11. exceptPos is then 9,
			// and columns from 9 on are hidden at the end.
			if(includelist.size() < tableTitles.size())
			{
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			int exceptPos = includelist.size();
			String	mergeTitles[]	= new String[0];
			// Each group header spans step columns starting at column 1, after the name column.
			// With no version, each cached phase name covers 4 columns: 1-4, 5-8 and so on. With a
			// version, one header covers 1-6.
			int		step			= 4;
			// endCOl starts at 0, so the first group starts at column 1 regardless of this initial
			// value.
			int		startCOl		= 2;
			int		endCOl			= 0;
			String version = (String)getBfpActivityContext().get("version");
			Map stageMap = (Map) getBfpActivityContext().get("_stageMap");
			if(version == null)
				mergeTitles = stageMap == null ? new String[0] : (String[]) stageMap.values().toArray(new String[0]);
			else
			{
				mergeTitles		= (new String[] 
				{
					version
				});
				// A single phase has six visible columns (A, B, C, the two unit costs and the
				// share), hence one header six columns wide.
				step			= 6;
			}
			for(int i = 0; i < mergeTitles.length; i++)
			{
				String title = mergeTitles[i];
				startCOl = endCOl + 1;
				endCOl = startCOl + step - 1;
				ws.mergeCells(startCOl, 3, endCOl, 3);
				ws.addCell(new Label(startCOl, 3, title, titleFormat));
			}

			// Column 0 spans the group row and the display-name row.
			ws.mergeCells(0, 3, 0, 4);
			ws.addCell(new Label(0, 3, "科目名称", titleFormat));
			// "version" is removed after use, so a later export without a single stage falls back
			// to one header per phase.
			getBfpActivityContext().remove("version");
			int count = 0;
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,");
			sb.append("注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！");
			sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			// Inserts an empty row at index 6, where the data rows start.
			ws.insertRow(6);
			int col = 0;
			tt = null;
			for(int i = 0; i < tableTitles.size(); i++)
			{
				tt = (TableTitle) tableTitles.get(i);
				// Lower-casing before the replace removes "<br>" in any letter case. Example:
				// "A<BR>b" becomes "a<br>b", then "ab", then "AB".
				ws.addCell(new Label(col, 4, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(), titleFormat));
				// Column width in characters is 10 plus a tenth of the title width, e.g. 280 gives
				// 38 and 120 gives 22. Hidden titles and width 0 give 0.
				ws.setColumnView(col, tt.isHidden() || tt.getWidth() == 0 ? 0 : 10 + tt.getWidth() / 10);
				col++;
			}

			col = 0;
			for(int i = 0; i < tableTitles.size(); i++)
			{
				tt = (TableTitle) tableTitles.get(i);
				// Row 5 holds the property names and is collapsed by setRowView(5, true) below.
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				ws.setColumnView(col, tt.isHidden() || tt.getWidth() == 0 ? 0 : 10 + tt.getWidth() / 10);
				col++;
			}

			ws.setRowView(5, true);
			ws.setRowView(1, true);
			Map d;
			for(it = data.iterator(); it.hasNext();)
			{
				// Values are looked up by title name. A missing or null value writes an empty
				// label, so every data row fills every column.
				d = (Map) it.next();
				col = 0;
				row++;
				for(int k = 0; k < tableTitles.size(); k++)
				{
					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					if(cellData != null)
						if(cellData instanceof Timestamp)
						{
							Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + 28800000L);
							ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
						}
						else if(cellData instanceof Date)
						{
							Date date = new Date(((Date) cellData).getTime() + 28800000L);
							DateTime dateTime = new DateTime(col, row, date, dateFormat);
							ws.addCell(dateTime);
						}
						else if(cellData instanceof Integer)
						{
							// Integer uses the "#,##0" format, and Double and BigDecimal use
							// "#,##0.00". Other Number types such as Long fall through to the text
							// branch.
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof Double)
						{
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof BigDecimal)
						{
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof byte[])
						{
							// Byte arrays and files are added as images anchored at the cell,
							// spanning 2 columns and 3 rows.
							WritableImage writableImage = new WritableImage(col, row, 2D, 3D, (byte[]) cellData);
							ws.addImage(writableImage);
						}
						else if(cellData instanceof File)
						{
							WritableImage writableImage = new WritableImage(col, row, 2D, 3D, (File) cellData);
							ws.addImage(writableImage);
						}
						else if(cellData instanceof Collection)
						{
							// An empty collection writes no cell at all, unlike null, which writes
							// an empty label.
							if(((Collection) cellData).size() > 0)
							{
								String txt = CollectionUtils.toString((Collection) cellData, "#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}
						else
						{
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					else
					{
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}

			}

			if(exceptPos > 0)
			{
				// Columns past the visible titles get width 0, so they stay in the sheet but are
				// hidden.
				for(int i = exceptPos; i < tableTitles.size(); i++)
					ws.setColumnView(i, 0);

			}
			wb.write();
			wb.close();
			// Nulling wb after a successful close keeps the finally block from closing it a second
			// time. On any failure, finally closes it and only logs a close error.
			wb = null;
		}
		catch(WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
		finally
		{
			if(wb != null)
			{
				try
				{
					wb.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		String				project		= null;
		String				type		= null;
		String				stage		= null;
		String				struId		= null;
		if(queryDataList != null)
		{
			for(Iterator it = queryDataList.iterator(); it.hasNext();)
			{
				ReportQueryData qd = (ReportQueryData) it.next();
				// Only non-empty values count, and each property is matched by name. Other
				// conditions, such as company, are not passed to the service.
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
					if("project".equals(qd.getProperty()))
						project = (String) qd.getQueryValue();
					else if("type".equals(qd.getProperty()))
						type = (String) qd.getQueryValue();
					else if("stage".equals(qd.getProperty()))
						stage = (String) qd.getQueryValue();
					else if("struId".equals(qd.getProperty()))
						struId = (String) qd.getQueryValue();
			}

		}
		// With no stage selected, all cached phase oids are joined, e.g. "P1,P2". If no phases are
		// cached, stage stays "" and the single-stage branch below runs with keys ending in "_".
		if(StringUtils.isEmpty(stage))
		{
			stage	= "";
			Map stageMap = (Map) getBfpActivityContext().get("_stageMap");
			if(stageMap != null && stageMap.size() > 0)
			{
				for(Iterator it = stageMap.keySet().iterator(); it.hasNext();)
				{
					String stageOid = (String) it.next();
					stage += stageOid + ",";
				}

			}
			stage = StringUtils.isEmpty(stage) ? "" : stage.substring(0, stage.length() - 1);
		}
		List		paramList	= new ArrayList();
		paramList.add(new ServiceParam(project, java.lang.String.class));
		paramList.add(new ServiceParam(type, java.lang.String.class));
		paramList.add(new ServiceParam(stage, java.lang.String.class));
		paramList.add(new ServiceParam(struId, java.lang.String.class));
		// The service returns a map holding "rows" and optionally "stageinfo". Without a map or
		// without rows, null is returned.
		Map rs = (Map) InvokeCtrlService("finalECostReport", paramList);
		if(rs != null && rs.get("stageinfo") != null)
			addInitData("stageinfo", rs.get("stageinfo"));
		List list = rs == null ? null : (List)rs.get("rows");

		if(list == null)
			return null;
		// For several phases, each phase's share is measured against the sum of costAmount over
		// leaf rows only, so parent rows, which already roll up their children, are not counted
		// twice.
		if(stage.contains(","))
		{
			BigDecimal	val;
			String		ss[]	= stage.split(",");
			Map			sums	= new HashMap();
			BigDecimal	sum		= null;

			Iterator	it		= list.iterator();
			boolean		leaf;
			while(it.hasNext())
			{
				Map data = (Map) it.next();
				// Every row must carry a Boolean "leaf"; a missing value makes the unboxing fail.
				leaf = ((Boolean) data.get("leaf")).booleanValue();
				if(leaf)
				{
					String as[] = ss;
					int length = ss.length;
					for(int i = 0; i < length; i++)
					{
						String s = as[i];
						val	= (BigDecimal) (data.get("costAmount_" + s) == null ? ((Object) (BigDecimal.ZERO)) : data.get("costAmount_" + s));
						sum	= (BigDecimal) sums.get(s);
						if(sum == null)
							sum = new BigDecimal(0);
						sum	= sum.add(val);
						sums.put(s, sum);
					}

				}
			}
			BigDecimal	b	= new BigDecimal(100);
			it = list.iterator();
			while(it.hasNext())
			{
				Map data = (Map) it.next();
				String as[] = ss;
				int length = ss.length;
				for(int i = 0; i < length; i++)
				{
					String s = as[i];
					val	= (BigDecimal) (data.get("costAmount_" + s) == null ? ((Object) (BigDecimal.ZERO)) : data.get("costAmount_" + s));
					sum	= (BigDecimal) sums.get(s);
					if(sum == null)
						sum = new BigDecimal(0);
					// Share = costAmount × 100 / phase sum, to 4 decimals, rounding HALF_UP.
					// Example: leaves of 30 and 70 give 30.0000 and 70.0000, and their parent of
					// 100 gives 100.0000. A row whose value is zero gets Integer 0 and skips the
					// division.
					data.put("tzhAmountRate_" + s, val.compareTo(BigDecimal.ZERO) == 0 ? ((Object) (Integer.valueOf(0))) : val.multiply(b).divide(sum, 4, BigDecimal.ROUND_HALF_UP));
				}

			}
			return list;
		}
		// For one phase, the share uses the adjusted target cost tzhAmount instead of costAmount,
		// matching the C column getTableTitle shows for a selected phase.
		BigDecimal			sum	= BigDecimal.ZERO;
		for(Iterator it = list.iterator(); it.hasNext();)
		{
			boolean leaf;
			Map data = (Map) it.next();
			leaf = ((Boolean) data.get("leaf")).booleanValue();
			if(leaf)
			{
				BigDecimal val = (BigDecimal) (data.get("tzhAmount_" + stage) == null ? ((Object) (BigDecimal.ZERO)) : data.get("tzhAmount_" + stage));
				sum = sum.add(val);
			}
		}

		BigDecimal b = new BigDecimal(100);
		for(Iterator it = list.iterator(); it.hasNext();)
		{
			Map data = (Map) it.next();
			BigDecimal val = (BigDecimal) (data.get("tzhAmount_" + stage) == null ? ((Object) (BigDecimal.ZERO)) : data.get("tzhAmount_" + stage));
			// Example: leaf tzhAmount values of 25 and 75 give a sum of 100, so the shares are
			// 25.0000 and 75.0000. Zero values get Integer 0.
			data.put("tzhAmountRate_" + stage, val.compareTo(BigDecimal.ZERO) == 0 ? ((Object) (Integer.valueOf(0))) : val.multiply(b).divide(sum, 4, BigDecimal.ROUND_HALF_UP));
		}
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		JSONObject	setting;
		String		property;
		setting = super.getJqGridModel(params);
		property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		// The grid is a tree that starts fully expanded on the "name" column, loads all nodes at
		// once and has no pager, multiselect or row numbers, but shows a footer row.
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		setting.put("treeGrid", true);
		setting.put("async", false);
		setting.put("expanded", true);
		setting.put("ExpandColumn", "name");
		return setting;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException
	{
		// Adds the "stageinfo" value found at model.stageinfo to the grid response next to the
		// rows. queryDataList stores a value under that key with addInitData when the service
		// returns one.
		JSONObject o = super.getJqGridJsonData(params, dataList, page);
		if(o != null)
			o.put("stageinfo", findValue("model.stageinfo"));
		return o;
	}
}
