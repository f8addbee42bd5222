/*
 * Drives the edit, detail-line and Excel import/export screens for a subscription voucher
 * (SubscribeVVO) on top of the PHdVoucherMain base. Action codes arrive through execAction and
 * getExecActionResult, which route "changeRoom" and "saveSubscribeSalesLine" to local handlers and
 * map each detail action to a view name. Project and room changes reset or recompute dependent
 * fields on the shared value object and re-register it with enrollOprValueObject, and UI data
 * reaches the page through addInitData. Excel import resolves customer names to sale-opportunity
 * voucher IDs before handing the data to the "importData" service. Template export writes a jxl
 * workbook whose columns come from getExcelIncludeMap.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class HouseSaleAccountMain extends PHdVoucherMain implements
		IHouseSaleAccountMain {

	public String getEditDetailProperty() {
		return "subscribeSalesLine";
	}

	private IBfpQueryMain queryMain;

	/**
	 * Built lazily on first call and then reused; the anonymous subclass sets the
	 * "QueryHelperCRMAspect" add-info to "false" on every query scheme before delegating to the
	 * normal query.
	 */
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {

				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					mQueryData.getMQueryScheme().setAddInfo(
							"QueryHelperCRMAspect", "false");
					return super.getQueryDataList(mQueryData);
				}

			};
		}
		return queryMain;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the room prompt the where fragment combines a fixed roomStatus list with the current
		// project; it is only stored when a project is set, so with no project the prompt runs
		// without either filter.
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		String component = this.getParameter("component");
		if ("room".equals(component)) {
			String hql_roomStatus = " and RoomVO.roomStatus in (1,2,5,4) ";

			if (vo.getProject() != null) {
				String hql_p = " and RoomVO.project.oid='"
						+ quoteLiteral(vo.getProject().getOid()) + "'";
				this.getBfpActivityContext().put("promptParamCustomWhere",
						hql_roomStatus + hql_p);
			}
		} else if ("saleOpporunity".equals(component)) {
			// The sale-opportunity prompt is likewise limited to the voucher's project only when
			// one is chosen; any other component falls back to the inherited behaviour.
			if (vo.getProject() != null) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SaleOpporunityVO.project.oid = '"
								+ quoteLiteral(vo.getProject().getOid()) + "'  ");
			}
		} else {
			super.setQeruySchemeParam();
		}

		this.addInitData("returnValue", "true");
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted HQL/SQL literal, e.g. O'Neil
	 * becomes O''Neil; a null value becomes the text "null".
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 改变项目参照
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeProject() throws BfpException {
		// Room, areas and sale opportunity are cleared because they were picked under the previous
		// project; the room status list is rebuilt for the refreshed page.
		super.changeProject();
		filterRoomStatusList();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		vo.setRoom(null);
		vo.setBuildArea(null);
		vo.setInnerArea(null);
		vo.setSaleOpporunity(null);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Detail views are named by appending the "property" request parameter, e.g. createDetail
		// with property "subscribeSalesLine" gives "mntDetailInputsubscribeSalesLine";
		// createDetail and modifyDetail share the same input view.
		if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("createDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + this.getParameter("property");
		} else if (action.getCode().equals("removeDetail")) {
			if (this.isUiEvent())
				return "eventResult";
			return super.getExecActionResult(action);
		} else if (action.getCode().equals("changeRoom")) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// After the room's areas are copied, modifyRefresh re-applies the locked
		// project/company/room components, and getExecActionResult sends this action to
		// "mntInput".
		if (action.getCode().equals("changeRoom")) {
			changeRoom();
			this.modifyRefresh();
		} else if (action.getCode().equals("saveSubscribeSalesLine")) {
			saveSubscribeSalesLine();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Parses the submitted model first so initialDetail rebuilds the line table from the posted
	 * lines, then re-registers the voucher and signals success to the caller.
	 */
	public void saveSubscribeSalesLine() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		initialDetail();
		this.enrollOprValueObject(getValueObject());
		this.addInitData("returnValue", "true");
	}

	/**
	 * Assigns the sale group found for the project and the "sale_oid" parameter to the line whose
	 * oid equals "subscribeSalesLine_oid".
	 */
	public void changeSales() throws BfpException {
		parseModeal();
		setUiEvent(true);
		String result = "";
		String sale_oid = this.getParameter("sale_oid");
		String lineOid = this.getParameter("subscribeSalesLine_oid");
		SubscribeVVO svvo = (SubscribeVVO) this.getValueObject();
		// Without a project or with an empty sale_oid the method returns before registering the
		// voucher or setting returnValue.
		if (svvo.getProject() == null || "".equals(sale_oid)) {
			return;
		}
		Collection collection = svvo.getLine("subscribeSalesLine");
		if (collection != null && !collection.isEmpty()) {
			Iterator<SubscribeSalesLineVO> it = collection.iterator();
			while (it.hasNext()) {
				SubscribeSalesLineVO lvo = it.next();
				// Only the first sale group returned is used, and the line's rate is set to 100;
				// if no group is found the line is left unchanged.
				if (lineOid.equals(lvo.getOid())) {
					List list = null;
					list = SaleManagementUtils.querySaleGroup(svvo.getProject()
							.getOid(), sale_oid);
					if (list != null && !list.isEmpty()) {
						SaleGroupVO sgvo = (SaleGroupVO) list.get(0);
						lvo.setSaleGroup(sgvo);
						lvo.setRate(new BigDecimal(100));
					}
				}
			}
			// returnValue becomes "true" whenever the voucher has any sales lines, even if no line
			// oid matched; with no lines it stays an empty string.
			result = "true";
		}
		enrollOprValueObject(svvo);
		addInitData("returnValue", result);
	}

	/***
	 * 编辑界面项目/公司不可更改
	 */
	public void modifyRefresh() {
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		// The component locks apply only when oprStatus equals 2, and the room code is locked only
		// if a room is already chosen.
		if (vo != null && vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
			this.enrollComponentStatus("model.oprValueObject.company", true,
					true);
			if (vo.getRoom() != null)
				this.enrollComponentStatus("model.oprValueObject.room.code",
						true, true);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SubscribeVVO vo = (SubscribeVVO) super.createNewValueObject();
		// New vouchers start with the literal voucher ID "noVoucherID" rather than an empty value.
		vo.setVoucherID("noVoucherID");
		return vo;
	}

	public void initialDetail() throws BfpException {
		// The "attachments" property is handled by the attachment initialiser; every other
		// property builds an action list, edit UI, column titles and sorted row data.
		if ("attachments".equals(this.getCurrentProperty())) {
			this.initAttachments(this.getParentValueObject(), "attachments");
		} else {
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			// While the session flag "isShow" is "true" no actions are offered; the flag is
			// removed only when the "SubscribeVLine" property is loaded, so earlier detail loads
			// also stay action-free.
			if (ActionContext.getContext().getSession().containsKey("isShow")
					&& ActionContext.getContext().getSession().get("isShow")
							.equals("true")) {
				addInitData("actionList", null);
				if (this.getParameter("property").equals("SubscribeVLine"))
					ActionContext.getContext().getSession().remove("isShow");
			} else
				addInitData("actionList", getCurrentMActionList(mui,
						this.getCurrentProperty()));

			addInitData("ui", this.getCurrentEditMUI(this.getDetailMClass()));
			addInitData("detailTableTitle", this.getDetailTableList());

			IHdVO hdVO = this.getParentValueObject();
			if (hdVO != null && hdVO.getLine(this.getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(this.getCurrentProperty());
				Iterator it = lines == null ? null : lines.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject detailVO = (IDetailValueObject) it
							.next();
					// skip lines marked as deleted
					if (detailVO.getOprStatus() != 3)
						detailTableData.add(detailVO);
				}
				// Sorts rows by ascending index using comparisons rather than subtraction, e.g.
				// indices 3, 1, 2 become 1, 2, 3; equal indices keep their relative order because
				// Collections.sort is stable.
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
								.getIndex())
							return 1;
						else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
								.getIndex())
							return -1;
						else
							return 0;

					}
				});
				addInitData("detailTableData", detailTableData);
			}
		}
	}

	/**
	 * Copies build and inner area from the selected room; with no room both areas are set to zero,
	 * and either way the voucher is re-registered and the edit UI rebuilt.
	 */
	public void changeRoom() throws BfpException {
		parseModeal();
		SubscribeVVO vo = (SubscribeVVO) this.getValueObject();
		if (vo == null || vo.getRoom() == null) {
			vo.setBuildArea(BigDecimal.ZERO);
			vo.setInnerArea(BigDecimal.ZERO);
			this.addInitData("oprValueObject", vo);
			this.enrollOprValueObject(vo);
			initEditUI();
			return;
		}
		RoomVO room = vo.getRoom();
		vo.setBuildArea(room.getBuildArea());
		vo.setInnerArea(room.getInnerArea());
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		initEditUI();
	}

	@Override
	public void createDetail() throws BfpException {
		// For "subscribeSalesLine" nothing is created here; for any other property, including
		// "subscribeVBuyersLine", the inherited createDetail runs.
		if (!this.getParameter("property").equals("subscribeSalesLine")) {
			if (this.getParameter("property").equals("subscribeVBuyersLine"))
				super.createDetail();
			else
				super.createDetail();
		}
	}

	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		// Every edit-UI build also publishes "roomStatusList" so the page always has the room
		// status options.
		filterRoomStatusList();
	}

	private void filterRoomStatusList() throws BfpException {
		List paramList = new ArrayList();
		List resultList = new ArrayList();
		// Reads the literals of the "RoomStatus" enumeration whose FID is 5 or 6, returning one
		// row per literal with its id and name.
		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t "
				+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
				+ "where t.FCODE='RoomStatus' and r.FID in (5,6)";
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		// findBySql returns a list of rows, each row itself a list of column values.
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);
		if (remarkList != null && remarkList.size() > 0) {
			Iterator its = remarkList.iterator();
			while (its.hasNext()) {
				// The variable is reused for the current row; the iterator was taken before, so
				// the loop still walks the original result.
				remarkList = (List) its.next();
				Node node = new Node();
				// The id column arrives as a Double, so 5.0 becomes the key "5"; the name column
				// becomes the option text.
				node.setKey(String.valueOf(((Double) remarkList.get(0))
						.intValue()));
				node.setValue((String) remarkList.get(1));
				resultList.add(node);
			}
		}

		// Set even when the query returns nothing, giving the page an empty list rather than a
		// missing entry.
		this.addInitData("roomStatusList", resultList);
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {

		return super.getExcelExceptMap();
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// Keyed by "SubscribeV", which import and template export look up through
		// getMClass().getCode(); the array order is the order of the template's leading columns.
		String[] include = { "company", "project", "room", "roomStatus",
				"saleOpporunity", "contractDate", "voucherDate", "planJoinDate",
				"paymentMode", "roomAmount", "buildPrice", "innerPrice",
				"remark", };
		Map map = new HashMap();
		map.put("SubscribeV", include);
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			// Uploaded file items are expected in the activity context under "importDataFile"; if
			// none are present an error message is logged instead.
			List fileItemList = (List) this
					.getBfpActivityContext().get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map ExceptMap = getExcelExceptMap();
				String[] except = ExceptMap == null ? null : (String[]) ExceptMap
						.get(getMClass().getCode());
				Map includeMap = getExcelIncludeMap();
				// Files are parsed with the include map and except list, using the web root's
				// "upload" folder; the result maps the class code to a map of property code to
				// column values.
				Map dataMap = TransferDataUtils._singleton().getImportData(
						this.getMClass(),
						fileItemList,
						new StringBuilder(String.valueOf(path)).append("upload")
								.toString(), includeMap, except);

				// The column lists for customer names and projects are picked out of the parsed
				// data, one entry per imported row.
				Map map = (Map) dataMap.get("SubscribeV");
				Iterator it = (map.entrySet()).iterator();
				List customer = null;
				List projectList = null;
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					if (key.equals("saleOpporunity")) {
						customer = (ArrayList) entry.getValue();
					} else if (key.equals("project")) {
						projectList = (ArrayList) entry.getValue();
					}
				}
				// 处理客户的关联属性
				List voucherIds = new ArrayList();
				// Each row's customer name is replaced by the voucher ID of a sale opportunity for
				// that customer whose project is empty or has the same name as the row's project;
				// the first match wins and the name is kept if none is found.
				for (int i = 0; i < customer.size(); i++) {
					String customerName = "";
					String project = "";
					if (customer.get(i) != null) {
						customerName = (String) customer.get(i);
					}
					if (projectList != null && projectList.size() != 0) {
						// Project values are read by the same row index i, so both columns must
						// have one entry per row.
						project = (String) projectList.get(i);
					}
					String projectWhere = new StringBuilder(
							" and ( sl.fproject is null  or   pro.fname='")
							.append(project == null ? null : project.replace("'", "''"))
							.append("'   )").toString();
					String sql = new StringBuilder(
							"select  sl.fVoucherId from TSALEOPPORUNITY sl left join TCUSTOMER cu on sl.FCUSTOMER=cu.fOid left join tproject pro on pro.foid=sl.fproject  where cu.fName='")
							.append(customerName == null ? null : customerName.replace("'", "''"))
							.append("' ").append(projectWhere).toString();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(sql, String.class));
					List ids = (List) this.InvokeCtrlService("findBySql",
							paramList);
					if (ids != null && ids.size() > 0) {
						List id = (List) ids.get(0);
						if (id.get(0) != null) {
							voucherIds.add(id.get(0));
						} else {
							voucherIds.add(customerName);
						}
					} else {
						voucherIds.add(customerName);
					}
				}

				// Replacing the list inside the nested map changes dataMap as well, so the service
				// receives the resolved voucher IDs.
				map.put("saleOpporunity", voucherIds);

				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(this.getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);
				List question = null;
				// The activity's "importData" service receives the MClass and the full data map;
				// its first returned element, if any, is the message shown in the error log.
				question = (List) this.getServiceInvoker().servcieInvoker(
						this.getMActivity().getCode(), "importData", paramList);
				if (question != null && question.size() > 0) {
					sb.append((String) question.get(0));
				}
				// The query list is refreshed after import so the page shows the newly imported
				// records.
				this.getBfpActivityContext().put("queryList",
						this.getQueryMain().getQueryDataList(false, true));
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and its message appended, so errLog always gets set, empty
			// when the import produced no message.
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

	/**
	 * 导出模板文件
	 */
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		// The template folder comes from the "bfp.transferFileHome" property of the "bfpweb"
		// configuration and is appended to the web application's root path.
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");
		String filePath = null;
		Map ExceptMap = getExcelExceptMap();
		String[] except = ExceptMap == null ? null : (String[]) ExceptMap
				.get(getMClass().getCode());
		Map includeMap = getExcelIncludeMap();
		// With HDType "true" the shared utility exports using the whole include and except maps;
		// otherwise this class's exporter takes only the include array for the current class code.
		if ("true".equals(this.getParameter("HDType"))) {
			filePath = TransferDataUtils._singleton().exportTemplateFileHD(
					getMClass(),
					new StringBuilder(String.valueOf(realPath)).append(
							templateFilePath).toString(), includeMap, except);
		} else {
			String[] include = includeMap == null ? null : (String[]) includeMap
					.get(getMClass().getCode());
			filePath = exportTemplateFile(getMClass(),
					new StringBuilder(String.valueOf(realPath)).append(
							templateFilePath).toString(), include, except);

		}
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出模板文件
	 * 
	 * @param mClass所要导出的类
	 * @param templateFileDir模板生成的文件路径
	 * @param include包含的属性
	 * @param except排除的属性
	 */
	public String exportTemplateFile(MClass mClass, String templateFileDir,
			String[] include, String[] except) throws BfpException {

		// Rejects a missing class or one with no properties; a blank directory means the file is
		// created by name alone in the working directory.
		if (mClass == null || mClass.getMPropertyList() == null
				|| mClass.getMPropertyList().size() <= 0)
			throw new IllegalArgumentException("the parameter is invalid!");
		if (templateFileDir == null || "".equals(templateFileDir.trim()))
			templateFileDir = "";
		WritableWorkbook wb = null;
		try {
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);

			// File name is the class code plus "_data_template.xls", e.g.
			// "SubscribeV_data_template.xls", placed under the given directory when one is set.
			File templateFile = new File(new StringBuilder(
					String.valueOf(("".equals(templateFileDir) ? "" : new StringBuilder(
							String.valueOf(templateFileDir))
							.append(File.separator).toString()))).append(
					mClass.getCode()).append("_data_template").append(".xls")
					.toString());

			templateFile.createNewFile();
			wb = Workbook.createWorkbook(templateFile);
			WritableSheet ws = wb.createSheet("导入数据模板", 0);

			List propertyList = new ArrayList(mClass.getMPropertyList());
			List includelist = null;

			if (include != null) {
				includelist = new ArrayList();
				for (int i = 0; i < include.length; i++) {

					// Plain codes are matched against the class's own properties; dotted codes are
					// resolved as nested properties through the metadata utilities, and their code
					// is set to the dotted path.
					if (!include[i].contains(".")) {
						for (Iterator it = propertyList.iterator(); it
								.hasNext();) {
							MProperty mp = (MProperty) it.next();
							if (mp.getCode().equals(include[i])) {
								// Six of the included properties get fixed Chinese display names,
								// which appear in the header row.
								if (include[i].equals("saleOpporunity"))
									mp.setName("客户");
								else if (include[i].equals("contractDate"))
									mp.setName("签约日期");
								else if (include[i].equals("voucherDate"))
									mp.setName("认购日期");
								else if (include[i].equals("planJoinDate"))
									mp.setName("交付日期");
								else if (include[i].equals("buildPrice"))
									mp.setName("建筑单价");
								else if (include[i].equals("innerPrice"))
									mp.setName("套内单价");
								includelist.add(mp);
								// The "_include" flag marks a property as requested; later loops
								// use it together with isDerived to decide which columns are
								// written.
								mp.setAddInfo("_include", true);
								break;
							}
						}
					} else {
						MProperty mp = MetadataUtils.fetchMProperty(
								ServiceContext._singleton().getLogInNo(),
								mClass, include[i]);
						if (mp != null) {
							mp.setCode(include[i]);
							includelist.add(mp);
							mp.setAddInfo("_include", true);
						}
					}
				}
			} else {
				includelist = new ArrayList(propertyList);
			}

			// Excluded codes are dropped from the included list and lose their flag, so except
			// takes priority over include.
			if (except != null) {
				for (Iterator it = includelist.iterator(); it.hasNext();) {
					MProperty mp = (MProperty) it.next();
					for (int j = 0; j < except.length; j++) {
						if (mp.getCode().equals(except[j])) {
							it.remove();
							mp.setAddInfo("_include", null);
							break;
						}
					}
				}
			}

			// Included properties are moved to the front of the full list in include order,
			// followed by all remaining properties.
			if (includelist.size() > 0) {
				propertyList.removeAll(includelist);
				propertyList.addAll(0, includelist);
			}

			String className = new StringBuilder(String.valueOf(mClass
					.getPackageName())).append(".vo.").append(
					mClass.getCode()).append("VO").toString();
			// A class whose VO extends IDetailValueObject is treated as a detail line: "index" is
			// also written and "company" is always left out.
			boolean isLine = ClassUtils.checkClassExtends(className,
					"org.evlaren.core.vo.IDetailValueObject");

			// Counts how many of the leading included entries will be written as columns: each
			// leading entry that the header loops skip lowers exceptPos by one.
			int exceptPos = includelist.size();
			for (int i = 0; i < includelist.size(); i++) {
				MProperty mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") == null ? false
						: true;
				// A property counts as in when it was flagged as included or is not derived.
				isIn = isIn ? isIn : !mProperty.isDerived();
				if ((isLine || !isIn)
						&& (!isLine
								|| (!isIn && !mProperty.getCode().trim()
										.equals("index"))
								|| mProperty.getCode().trim().equals("company"))) {
					exceptPos--;
				}
			}

			// count is the number of written properties and sets how far the note in row 0 is
			// merged.
			int count = 0;
			MProperty mProperty = null;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") == null ? false
						: true;
				isIn = isIn ? isIn : !mProperty.isDerived();
				if (!isIn)
					continue;
				count++;
			}
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();

			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,"
					+ "同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			// Rows 0 to 2 hold the note, the class code and the class name; row 3 is inserted
			// empty.
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));

			ws.addCell(new Label(0, 1, "mClassCode", titleFormat));
			ws.addCell(new Label(1, 1, mClass.getCode(), normalFormat));

			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, mClass.getName(), normalFormat));


			ws.insertRow(3);
			int col = 0;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") == null ? false
						: true;
				isIn = isIn ? isIn : !mProperty.isDerived();
				// Row 4 gets display names and row 5 the matching property codes, using the same
				// test so both rows line up column for column.
				if ((!isLine && isIn)
						|| (isLine && (isIn || mProperty
								.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company"))) {
					ws.addCell(new Label(col, 4, mProperty.getName(),
							titleFormat));
					col++;
				}
			}
			col = 0;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty) propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") == null ? false
						: true;
				isIn = isIn ? isIn : !mProperty.isDerived();
				if ((!isLine && isIn)
						|| (isLine && (isIn || mProperty
								.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company"))) {
					ws.addCell(new Label(col, 5, mProperty.getCode(),
							titleFormat));
					col++;
				}
			}
			// Rows 5 and 1 are collapsed, so users mainly see the note, class name and display
			// names.
			ws.setRowView(5, true);
			ws.setRowView(1, true);

			// Columns from exceptPos onward, the non-included properties written after the
			// included ones, get width 0.
			if (exceptPos > 0) {
				for (int i = exceptPos; i < propertyList.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			wb.write();
			wb.close();
			// Clearing wb after a successful close stops the finally block from closing it a
			// second time.
			wb = null;

			return templateFile.getName();

		} catch (WriteException e) {
			e.printStackTrace();
			// jxl and IO errors are wrapped in BfpException with the original error as its cause.
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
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
