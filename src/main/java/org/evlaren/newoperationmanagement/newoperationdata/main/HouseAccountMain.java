/*
 * Edit-screen logic for room records: it narrows lookup prompts to the chosen project, clears
 * dependent fields when the project changes, fills defaults for new rooms, and moves room data to
 * and from Excel. Export and import share the same include and except maps, keyed by "Room" and
 * looked up by the class code. Export writes an .xls template, through TransferDataUtils when the
 * HDType parameter is "true" and through the local exportTemplateFile otherwise. Import reads the
 * uploaded files and checks each project and code row for blanks and duplicates. It then copies
 * code into name and passes the data to the activity's "importData" service. Failures are reported
 * through the "errLog" init data rather than thrown.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.PHdBasicDataEditMain;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class HouseAccountMain extends PHdBasicDataEditMain implements
		IHouseAccountMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		RoomVO vo = (RoomVO) this.getValueObject();
		String component = this.getParameter("component");
		if ("building".equals(component)) {
			if(vo.getProject()!=null){
				this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							new StringBuilder().append(
									" and BuildingVO.project.oid = '").append(
									StringEscapeUtils.escapeSql(String.valueOf(vo.getProject().getOid()))).append("'  ")
									.toString());
			}
			
		} else if ("roomModel".equals(component)) {
			if(vo.getProject()!=null){
				this
					.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							new StringBuilder().append(
									" and RoomModelVO.project.oid = '").append(
									StringEscapeUtils.escapeSql(String.valueOf(vo.getProject().getOid()))).append("'  ")
									.toString());
			}
			
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Building and room model are cleared after the project changes, so a selection made under the
	 * previous project does not stay on the record.
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		RoomVO vo = (RoomVO) this.getValueObject();
		vo.setBuilding(null);
		vo.setRoomModel(null);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomVO room = (RoomVO) super.createNewValueObject();
		room.setPriceType((short) 1);
		room.setWhetherSale(true);
		room.setName("noName");
		room.setLevelCode("noLevelCode");
		room.setLayerCode("noLayerCode");
		room.setUnitCode("noUnitCode");
		return room;
	}

	/**
	 * "name" is excluded even though the include list contains it. The local export removes
	 * excepted properties after include is applied, so no name column is written. On import, name
	 * is filled from code.
	 */
	public Map<String, String[]> getExcelExceptMap() {
		String[] except = new String[] { "name" };
		Map map = new HashMap();

		map.put("Room", except);
		return map;
	}

	/**
	 * The order of this array sets the column order of the local template, and only listed
	 * properties are marked as included.
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		String[] include = new String[] { "company", "project", "building",
				"code", "name", "roomModel", "buildArea", "innerArea",
				"apportionArea", "priceType", "unitPriceType", "buildPrice",
				"innerPrice", "amount", "presaleCertificateDate",
				"openingDate", "roomStatus", "remark",};
		Map map = new HashMap();

		map.put("Room", include);
		return map;
	}

	/**
	 * The template is written under the web root plus the bfp.transferFileHome setting. The HD
	 * path receives the whole include map, while the local path receives only the array for this
	 * class code. The returned file name is published as "exportFilePath".
	 */
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");

		String filePath = null;
		Map ExceptMap = getExcelExceptMap();
		String[] except = ExceptMap == null ? null : (String[]) ExceptMap
				.get(getMClass().getCode());
		Map includeMap = getExcelIncludeMap();
		if (("true").equals(this.getParameter("HDType"))) {
			filePath = TransferDataUtils._singleton().exportTemplateFileHD(
					getMClass(), realPath + templateFilePath, includeMap,
					except);
		} else {
			String[] include = includeMap == null ? null
					: (String[]) includeMap.get(getMClass().getCode());
			filePath = this.exportTemplateFile(getMClass(), realPath
					+ templateFilePath, include, except);

		}
		this.addInitData("exportFilePath", filePath);
	}

	public void importDataFromExcel() {

		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get(
					"importDataFile");
			// An empty or absent upload list skips all processing and only the error message is
			// logged.
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map<String, String[]> ExceptMap = getExcelExceptMap();
				String[] except = ExceptMap == null ? null
						: ExceptMap.get(getMClass().getCode());
				Map includeMap = getExcelIncludeMap();

				Map dataMap = TransferDataUtils._singleton().getImportData(
						getMClass(), fileItemList, path + "upload", includeMap,
						except);
				// Each column is held as a list of cell values under its property code. The check
				// reads the "code" and "project" lists in parallel by row index.
				Map map = (Map) dataMap.get("Room");
				isValidProjectAndCode(map);
				
				//use code as name
				map.put("name", map.get("code"));
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(getMClass(), MClass.class));
				paramList.add(new ServiceParam(dataMap, Map.class));

				// Only the first element of the service result, a string, is appended to the log.
				List rs = (List) getServiceInvoker().servcieInvoker(
						this.getMActivity().getCode(), "importData", paramList);
				if (rs != null && rs.size() > 0) {
					sb.append((String) rs.get(0));
				}
			}

			else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}

		}

		catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	/**
	 * check room code when the same project existed or not
	 * 
	 * @param map the map to be checked
	 * @throws BfpException when there are some same project and code in the list
	 */
	@SuppressWarnings("unchecked")
	private void isValidProjectAndCode(Map map) throws BfpException {
		// Rows are scanned in order and the first blank project or code aborts the import.
		// Messages are 1-based, so list index 0 is reported as row 1. The code list is read at
		// each project index, so it must be at least as long as the project list.
		List<String> codeList = (List<String>) map.get("code");
		List<String> projectList = (List<String>) map.get("project");
		List<String> projectAndCodeList = new ArrayList<String>();
		for(int i=0;i<projectList.size();i++) {
			String project = projectList.get(i);
			String code = codeList.get(i);
			if(StringUtils.isEmpty(project)) {
				throw new BfpException(new StringBuilder("第").append(i+1).append("行的项目为空,请检查!").toString()); 
			}
			if(StringUtils.isEmpty(code)) {
				throw new BfpException(new StringBuilder("第").append(i+1).append("行的房号为空,请检查!").toString());
			}
			// The key is the project length, a colon, the project and the code. Duplicates are found by plain
			// string equality of this key.
			projectAndCodeList.add(new StringBuilder().append(project.length()).append(':').append(project).append(code).toString());
		}
		List<String> tempList = new ArrayList<String>(projectAndCodeList);
		// The set is smaller than the list only when a key repeats. The pairwise search then
		// reports the first repeated pair it finds, for example indexes 1 and 4 as "第2,5行".
		Set<String> set = new HashSet<String>(projectAndCodeList);
		if(set.size()!=projectAndCodeList.size()) {
			for(int i=0;i<projectAndCodeList.size();i++) {
				String projectAndCode = projectAndCodeList.get(i);
				for(int j=i+1;j<tempList.size();j++) {
					String tempStr = tempList.get(j);
					if(tempStr.equals(projectAndCode)) {
						throw new BfpException(new StringBuilder("第").append(i+1).append(",").append(j+1).append("行的 项目和房号重复,请检查!").toString());
					}
				}
			}
		}
	}

	public String exportTemplateFile(MClass mClass, String templateFileDir,
			String[] include, String[] except) throws BfpException {
		// A class without properties is rejected with IllegalArgumentException, which is not a
		// BfpException.
		if (mClass == null || mClass.getMPropertyList() == null
				|| mClass.getMPropertyList().size() <= 0)
			throw new java.lang.IllegalArgumentException(
					"the parameter is invalid!");
		if (templateFileDir == null || ("").equals(templateFileDir.trim())) {
			templateFileDir = "";
		}
		WritableWorkbook wb = null;
		try {
			// 标题，居中,加粗
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);

			// 正文，左对齐
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			// With a blank directory, the file name is relative and resolves against the process
			// working directory. The name is the class code plus "_data_template.xls", and an
			// existing file of that name is overwritten.
			File templateFile = new File(((!("").equals(templateFileDir)) ? templateFileDir
					+ File.separator
					: "") + mClass.getCode() + "_data_template" + ".xls");
			templateFile.createNewFile();
			wb = Workbook.createWorkbook(templateFile);
			WritableSheet ws = wb.createSheet("导入数据模板", 0);
			List propertyList = new ArrayList(mClass.getMPropertyList());
			/** 表头信息 start */
			/**
			 * 配置要导出的信息以及顺序，存放在include数组中。废除不需要的信息，存放在except数组中
			 */
			List<MProperty> includelist = null;
			// Plain codes are matched in include order against the class properties, and unmatched
			// codes are skipped silently. Renaming "code" to 房号 changes the shared MProperty
			// object itself.
			if (include != null) {
				includelist = new ArrayList<MProperty>();
				for (int i = 0; i < include.length; i++) {
					// 不是内类的属性
					if (!include[i].contains(".")) {
						// 按顺序排序
						for (Iterator it1 = propertyList.iterator(); it1
								.hasNext();) {
							MProperty mp = (MProperty) it1.next();
							if (mp.getCode().equals(include[i])) {
								if (include[i].equals("code")) {
									mp.setName("房号");
								}
								includelist.add(mp);
								// 标志作用
								mp.setAddInfo("_include", true);
								break;
							}
						}

					}
					// 是内类的属性,内类属性,eg.supplier,supplier.name ,生成 :供应商名称
					else {
						// Dotted paths are resolved through metadata for the logged-in user. The
						// property's code is replaced by the full path so the header row carries
						// it.
						MProperty mp = MetadataUtils.fetchMProperty(ServiceContext._singleton().getLogInNo(), mClass,include[i]);
						if (mp != null) {
							// 为解析该Excel的时候知道是内类,所以这里把属性名称换掉,eg.工作,supplier.name ,生成
							// :供应商名称,那么实际就是把编码=supplier.name
							mp.setCode(include[i]);
							includelist.add(mp);
							// 标志作用
							mp.setAddInfo("_include", true);
						}
					}
				}
			}

			else {
				includelist = new ArrayList<MProperty>(propertyList);
			}
			// 删除不需要的字段
			if (except != null) {
				for (Iterator it1 = includelist.iterator(); it1.hasNext();) {
					MProperty mp = (MProperty) it1.next();
					for (int j = 0; j < except.length; j++) {
						if (mp.getCode().equals(except[j])) {
							it1.remove();
							// 标志不在include内
							mp.setAddInfo("_include", null);
							break;
						}
					}

				}
			}
			// 如果有指定要导出的信息，就讲导出的信息从 原来的列表中删除,再加到 前面
			if (includelist.size() > 0) {
				propertyList.removeAll(includelist);
				propertyList.addAll(0, includelist);
			}

			String className = mClass.getPackageName() + ".vo."
					+ mClass.getCode() + "VO";
			// Detail (line) classes are recognised by their VO extending IDetailValueObject. Their
			// header filter keeps "index" and always drops "company".
			boolean isLine = ClassUtils.checkClassExtends(className,
					"org.evlaren.core.vo.IDetailValueObject");
			// Only the first includelist.size() positions are examined. exceptPos drops by one for
			// each of them that would not be exported, and later it marks where column hiding
			// starts.
			int exceptPos = includelist.size();
			for (int i = 0; i < includelist.size(); i++) {
				MProperty mProperty = (MProperty) propertyList.get(i);
				// 在include内
				boolean isIn = mProperty.getAddInfo("_include") != null;
				// 不是派生属性
				isIn = isIn || (!mProperty.isDerived());
				// 不导出的列：非isLine时不在include内；isLine时非include内且非index，或者是company
				if ((isLine || !isIn)
						&& (!isLine || (!isIn && !mProperty.getCode().trim()
								.equals("index")) || mProperty.getCode()
								.trim().equals("company"))) {
					exceptPos--;
				}
			}

			// count includes every included or non-derived property. The note in row 0 is merged
			// across columns 0 through count.
			int count = 0;
			MProperty mProperty = null;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || (!mProperty.isDerived());
				if (isIn)
					count++;
			}
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			ws.addCell(new Label(0, 1, "mClassCode", titleFormat));
			ws.addCell(new Label(1, 1, mClass.getCode(), normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, mClass.getName(), normalFormat));
			// The sheet layout is row 0 for the note, rows 1 and 2 for the class code and class
			// name, row 4 for display names and row 5 for property codes.
			ws.insertRow(3);
			int col = 0;
			// Display names and codes use the same filter and the same col counter. This keeps
			// each code directly under its name.
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || (!mProperty.isDerived());
				if (((!isLine && isIn) || (isLine
						&& (isIn || (mProperty.getCode().trim()
								.equals("index"))) && (!mProperty.getCode()
								.trim().equals("company"))))) {
					ws.addCell(new Label(col, 4, mProperty.getName(), titleFormat));
					col++;
				}
			}

			/** 表头信息 end */
			col = 0;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || (!mProperty.isDerived());
				if (((!isLine && isIn) || (isLine
						&& (isIn || (mProperty.getCode().trim()
								.equals("index"))) && (!mProperty.getCode()
								.trim().equals("company"))))) {
					ws.addCell(new Label(col, 5, mProperty.getCode(),
							titleFormat));
					col++;
				}
			}
			// The code row and the class-code row are hidden but still written to the file.
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			 // Columns from exceptPos to the end of the property list get width 0, which hides
			 // them.
			 if (exceptPos > 0) {
			 for (int i =exceptPos; i < propertyList.size(); i++) {
			 ws.setColumnView(i, 0);
			 }
			 }
			wb.write();
			wb.close();
			// wb is set to null after a successful close, so the finally block does not close it a
			// second time.
			wb = null;
			return templateFile.getName();
		} catch (WriteException e) {
			e.printStackTrace();
			// Both the write and I/O failures are rethrown as BfpException with the message of
			// the original exception and the exception itself as its cause.
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// This close only runs when writing failed part way. Any error it raises is printed
			// and not rethrown.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
