/*
 * Backs a page that runs user-entered SQL, returns saved statements, and exports an Excel listing
 * of every persisted model. executeSQL runs the statement in its own transaction and writes JSON
 * rows, "true" or the error text straight to the response. setSQLValue fetches a saved statement
 * through the control service and escapes it. printModel fills a spreadsheet template with sheet
 * data that getPrintData builds from cached persister metadata joined with model definitions.
 */
package org.evlaren.system.systemservice.main;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.systemservice.vo.SQLExecuteModelVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.Page;

public class A_SQLExcuteMain extends SimpleProcessMain implements IA_SQLExcuteMain {
	
	/**
	 * printModel always maps to "none". On initial, implementers is true only when the current
	 * user's code equals the "implementers" system parameter, and it stays false when that
	 * parameter is empty.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if (action.getCode().equals("printModel")) {
			return "none";
		}
		if ("initial".equals(action.getCode())) {
			boolean implementers = false;
			String code = SystemParametersUtil.getInstance().getValue("implementers");
			if (StringUtils.isNotEmpty(code)) {
				UserVO u = getUser();
				if (u.getCode().equals(code)) {
					implementers = true;
				}
			}
			this.addInitData("implementers", implementers);
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Only a query parameter equal to "true" runs a select; anything else runs the text as an
	 * update statement.
	 */
	public void executeSQL() throws BfpException {
		String sql = this.getParameter("sqlStatement");
		if (sql == null || sql.trim().equals("")) {
			throw new BfpException("SQL语句为空！*");
		}
		String rs = "true";
		String query = this.getParameter("query");
		// Commit on success; on any exception, roll back and reply with the exception message;
		// release in every case.
		TransactionManager tm = TransactionManager.start();
		try {
			IBfpDao bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			bfpDao.setLoginNo(getLoginNo());
			if ("true".equals(query)) {
				List l = bfpDao.findBySQL(sql);
				// A null result is sent as an empty JSON array.
				rs = Jacksons.toJson(l == null ? new ArrayList() : l);
			}else {
				bfpDao.executeBySQL(sql, null);
			}
			tm.commit();
		} catch (Exception e) {
			tm.rollback();
			rs = e.getMessage();
		} finally {
			tm.release();
		}
		try {
			// The reply is written raw; only a failure to write it raises a BfpException.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(rs);
		} catch (Exception e) {
			throw new BfpException(e);
		}

	}

	/**
	 * A missing oid, an unknown oid and a null remark all give an empty returnValue.
	 */
	public void setSQLValue() throws BfpException {
		setUiEvent(true);
		String result = "";
		String oid = getParameter("oid");
		if (oid != null && !"".equals(oid)) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(oid, String.class));
			SQLExecuteModelVO vo = (SQLExecuteModelVO) InvokeCtrlService("findSqlByoid", splist);
			if (vo != null) {
				result = vo.getRemark();
				if (result == null) {
					result = "";
				}
			}
		}
		// Backslash-escapes quotes, @, -, . and line breaks; for example, a.b'c becomes a\.b\'c.
		result = result.replace("'", "\\'");
		result = result.replace("@", "\\@");
		result = result.replace("-", "\\-");
		result = result.replace(".", "\\.");
		result = result.replace("\r", "\\r");
		result = result.replace("\n", "\\n");
		addInitData("returnValue", result);
	}

	public void printModel() throws BfpException {
		//不用 提交数据到后台 uiEvent不设置为true
		this.addInitData("returnValue", "0");
		File tmpFile = new File(ServiceContext._singleton().getHostRealPath() + "transferFiles/BMC_DB_template.xlsx");
		this.addInitData("prtfilename", "BFP - 数据库清单");
		this.addInitData("printinfo", new PrtModelUtils(this).replaceFileContext(tmpFile, null, getPrintData(), "excel",
				true));

	}

	@SuppressWarnings("rawtypes")
	protected Object getPrintData() throws BfpException {
		List datas = new ArrayList();
		// Maps each entity class name to a metadata map holding tableName and properties; the
		// first loop adds mClass to each entry.
		ConcurrentPutHashMap all = (ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		MClassDomain domain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
		Map th = new LinkedHashMap();
		th.put("num", "序号");
		th.put("code", "属性编码");
		th.put("name", "属性名称");
		th.put("column", "字段名");
		th.put("dataType", "数据类型");
		th.put("enums", "枚举值");
		th.put("relation", "关联关系");
		th.put("relMClass", "关联模型");
		th.put("style", "backgroundColor:CUSTOM_BLUE 218 238 243;borderBottom:2;");
		List list = new ArrayList();
		for (Iterator it = all.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			int end = name.length();
			// The model code is the simple class name minus a trailing VO, so com.a.UserVO gives
			// User.
			end = name.endsWith("VO") ? end - 2 : end;
			String code = name.substring(name.lastIndexOf(".") + 1, end);
			MClass mc = (MClass) domain.findAllByCode(getLoginNo(), code);
			Map md = (Map) entry.getValue();
			// The MClass is stored back into the cached map so that later relation lookups through
			// all can read it. Only entries with both a model and a table name are listed.
			md.put("mClass", mc);
			if (mc != null && md != null && md.get("tableName") != null) {
				Map m = new HashMap();
				m.put("mc", mc);
				m.put("md", md);
				m.put("name", name);
				m.put("struId", mc.getMPackage().getStrutId());
				list.add(m);
			}
		}
		
		CollectionUtils.sort(list, "struId+mc.oid");

		Page page = new Page();
		// Page size and total both equal the entry count. Each page becomes one sheet map, and the
		// inner loop also stops at the end of the list.
		page.setPageSize(list.size());
		page.setTotalNumber(list.size());
		page.autoCalculate();
		page.getTotalPage();
		for (int sheet = 0; sheet < page.getTotalPage(); sheet++) {
			page.setCurrentPage(sheet + 1);
			page.autoCalculate();
			// n counts every row on the sheet, whether title, header, property or spacer, and is
			// stored as index.
			int n = 0;
			Map data = new HashMap();
			List rows = new ArrayList();
			data.put("rows", rows);
			data.put("sheetName", "数据库清单");
			datas.add(data);

			for (int k = 0; k < page.getPageSize()&&k+page.getStartindex()<list.size(); k++) {
				Map m = (Map) list.get(k+page.getStartindex());
				String name = (String) m.get("name");
				MClass mc = (MClass) m.get("mc");
				m = (Map) m.get("md");
				//模型的信息
				Map row = new LinkedHashMap();
				
				n++;
				row.put("index", n);
				row.put("num", "模型: " + mc.getCode()+"/"+mc.getName()+", 表名: " + m.get("tableName") + ", 类名: " + name);
				row.put("style_num", "colspan:8;");
				row.put("style", "backgroundColor:CUSTOM_BLUE 218 238 243;align:left;borderTop:2;borderRight:2;");
				rows.add(row);

				//表头
				Map rth = new LinkedHashMap(th);
				n++;
				rth.put("index", n);
				rows.add(rth);
				
				
				List properties = (List) m.get("properties");
				List rs = new ArrayList();
				for (Iterator it0 = properties.iterator(); it0.hasNext();) {
					Map prop = (Map) it0.next();
					boolean has = false;
					// seqNum keeps the model's property order. With 5 model properties, a plain
					// one at position 2 gets 2 and a foreign key at position 1 gets 6, so foreign
					// keys sort after plain columns.
					int size = mc.getMPropertyList().size();
					for (int j = 0; j < size; j++) {
						MProperty p = mc.getMPropertyList().get(j);
						if (p.getCode().equals(prop.get("property"))) {
							int seqNum = j;
							row = new LinkedHashMap();
							row.put("code", p.getCode());
							row.put("name", p.getName());
							row.put("dataType", p.getMDataType());
							row.put("column", prop.get("column"));
							if (p.getMDataType() != null && p.getMDataType().getMEnumerationType() != null) {
								String enums = "";
								List rals = p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
								for (Iterator it1 = rals.iterator(); it1.hasNext();) {
									MEnumerationLiteral ral = (MEnumerationLiteral) it1.next();
									enums += ral.getId() + ":" + ral.getCode() + "-" + ral.getName() + "; ";
								}
								row.put("enums", enums);
							}
							MClass rmc = null;
							// fkColumns marks a one-to-many link to the class named by fk, and pk
							// marks a link to className. The linked model is read from the mClass
							// stored earlier.
							if (prop.containsKey("fkColumns")) {
								row.put("relation", "(1:N) " + prop.get("fk"));
								Map mp = (Map) all.get(prop.get("fk"));
								if (mp != null) {
									rmc = (MClass) mp.get("mClass");
								}
								seqNum =j+size;
							} else if (prop.containsKey("pk")) {
								row.put("relation", ((Class) prop.get("className")).getName());
								Map mp = (Map) all.get(((Class) prop.get("className")).getName());
								if (mp != null) {
									rmc = (MClass) mp.get("mClass");
								}
							}
							if (rmc != null) {
								row.put("relMClass", rmc.getCode() + "/" + rmc.getName());
							}
							row.put("seqNum", seqNum);
							rs.add(row);
							has = true;
						}
					}
					// Key or link properties with no matching model property still get a row,
					// placed last with seqNum size*2+1, which is 11 for 5 properties.
					if (!has && (prop.containsKey("pk") || prop.containsKey("fkColumns"))) {
						row = new LinkedHashMap();
						row.put("code", prop.get("property"));
						row.put("column", prop.get("column"));
						MClass rmc = null;
						if (prop.containsKey("fkColumns")) {
							row.put("relation", "(1:N) " + prop.get("fk"));
							Map mp = (Map) all.get(prop.get("fk"));
							if (mp != null) {
								rmc = (MClass) mp.get("mClass");
							}
						} else if (prop.containsKey("pk")) {
							row.put("relation", ((Class) prop.get("className")).getName());
							Map mp = (Map) all.get(((Class) prop.get("className")).getName());
							if (mp != null) {
								rmc = (MClass) mp.get("mClass");
							}
						}
						if (rmc != null) {
							row.put("relMClass", rmc.getCode() + "/" + rmc.getName());
						}
						row.put("seqNum", size*2+1);
						rs.add(row);
					}
					
				}
				// num restarts at 1 for each model, while index keeps counting across the sheet.
				CollectionUtils.sort(rs, "seqNum");
				int i = 0;
				for (Iterator it01 = rs.iterator(); it01.hasNext();) {
					row = (Map) it01.next();
					n++;
					row.put("index", n);
					i++;
					row.put("num", i);
					rows.add(row);
				}
				
				//换行
				String style = (String)row.get("style");
				style = style == null ? "borderBottom:2;"  :style+";borderBottom:2;";
				row.put("style", style);
				Map nrow = new LinkedHashMap();
				n++;
				nrow.put("index", n);
				nrow.put("style_num", "colspan:8;");
				nrow.put("style", "borderLeft:0;borderRight:0;borderTop:0;borderBottom:0;");
				rows.add(nrow);
				
			}
		}

		return datas;
	}
}
