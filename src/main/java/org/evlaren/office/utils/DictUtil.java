/*
 * Builds a data-dictionary workbook describing every cached persistent entity that has a table and
 * a matching metadata class. getDictData walks the "entity-persister" cache, pairs each entry with
 * its MClass, sorts them, and turns each into a block of row maps: a model heading, a column
 * header, one row per property and a blank separator. getDictFile then writes those row maps cell
 * by cell through POIExcel. Cell values and styles travel in the same maps, with "style" applying
 * to the whole row and "style_<col>" to one cell.
 */
package org.evlaren.office.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.web.utils.Page;

public class DictUtil {
	/**
	 * An existing RIM_DICT.xlsx under the host path's tmpmodel folder is returned as is, so the
	 * workbook is built only once and later metadata changes do not reach it while that file
	 * exists.
	 */
	public static File getDictFile() throws IOException, BfpException {
		POIExcel tool = POIExcel._instance();
		String tmp = ServiceContext._singleton().getHostRealPath() + "tmpmodel/RIM_DICT.xlsx";
		File file = new File(tmp);
		if (file.exists())
			return file;
		tool.createExcel(tmp);
		List<Map> datas = getDictData();
		for (Map data : datas) {
			String sheetName = (String) data.get("sheetName");
			List<Map> rows = (List<Map>) data.get("rows");
			String[] cols = (String[]) data.get("cols");
			int index = tool.createSheet(sheetName);
			tool.setActiveSheet(index);
			for (int r = 0; r < rows.size(); r++) {
				Map d = rows.get(r);
				String rowStyle = (String) d.get("style");
				for (int c = 0; c < cols.length; c++) {
					String n = cols[c];
					Object v = d.get(n);
					String s = (String) d.get("style_" + n);
					// The row style is applied to every cell first, and then setValue applies the
					// cell's own "style_<col>" style on top of it.
					tool.setStyle(r, c, rowStyle);
					tool.setValue(r, c, v, s);
				}
			}
		}
		return tool.saveAndClose();
	}

	private static List<Map> getDictData() throws BfpException {
		List<Map> datas = new ArrayList<Map>();
		// Keys of this cache are class names, and values are maps with entries such as "tableName"
		// and "properties".
		ConcurrentPutHashMap all = (ConcurrentPutHashMap) PreReadingManager._singleton().getFromCache("entity-persister", "all");
		MClassDomain domain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
		Map th = new LinkedHashMap<>();
		// The first column, "index", has no header text. Its width is 2 and it has no border, and
		// it holds a running number that continues across models on the sheet.
		String[] COLS = new String[] { "index", "num", "code", "name", "column", "dataType", "enums", "relation", "relMClass" };
		th.put("num", "序号");
		th.put("code", "属性编码");
		th.put("name", "属性名称");
		th.put("column", "字段名");
		th.put("dataType", "数据类型");
		th.put("enums", "枚举值");
		th.put("relation", "关联关系");
		th.put("relMClass", "关联模型");
		th.put("style", "backgroundColor:218 238 243;border:2;");
		th.put("style_index", "width:2;border:0;");
		th.put("style_num", "width:50;");
		th.put("style_code", "width:100;");
		th.put("style_name", "width:100;");
		th.put("style_column", "width:100;");
		th.put("style_dataType", "width:100;");
		th.put("style_enums", "width:100;");
		th.put("style_relation", "width:260;");
		th.put("style_relMClass", "width:180;");
		List list = new ArrayList();
		String loginNo = ServiceContext._singleton().getLogInNo();
		for (Iterator iterator = all.entrySet().iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			String name = (String) entry.getKey();
			int end = name.length();
			// A name like "a.b.UserVO" gives the code "User": a trailing "VO" is dropped along
			// with everything up to the last dot.
			end = name.endsWith("VO") ? end - 2 : end;
			String code = name.substring(name.lastIndexOf(".") + 1, end);
			MClass mc = (MClass) (Object) domain.findAllByCode(loginNo, code);
			Map md = (Map) entry.getValue();
			// The MClass is written back into the shared cache entry, even when it is null. The
			// relation lookups below read "mClass" from other entries, so this loop must finish
			// over all entries first.
			md.put("mClass", mc);
			// Entries without a table name or without a metadata class are left out of the
			// dictionary.
			if ((mc != null) && (md != null) && (md.get("tableName") != null)) {
				Map m = new HashMap();
				m.put("mc", mc);
				m.put("md", md);
				m.put("name", name);
				m.put("struId", mc.getMPackage().getStrutId());
				list.add(m);
			}
		}
		// Models are ordered by package structure id, then by class oid.
		CollectionUtils.sort(list, "struId+mc.oid");
		Page page = new Page();
		// The page size equals the number of collected models.
		page.setPageSize(list.size());
		page.setTotalNumber(list.size());
		page.autoCalculate();
		page.getTotalPage();
		for (int sheet = 0; sheet < page.getTotalPage(); sheet++) {
			page.setCurrentPage(sheet + 1);
			page.autoCalculate();
			int n = 0;// 累计序号
			Map data = new HashMap();// 每页
			List<Map> rows = new ArrayList<Map>();// 每页行集
			data.put("rows", rows);
			data.put("sheetName", "数据字典");// 页签
			data.put("cols", COLS);// 需要展示的列
			datas.add(data);
			Map row = new LinkedHashMap();
			row.put("style_num", "colspan:8;");
			rows.add(row);
			row = new LinkedHashMap();
			row.put("num", "RIM-数据字典清单");
			row.put("style_index", "border:0;");
			row.put("style_num", "colspan:8;height:22;backgroundColor:255 255 204;border:2;align:center;font-size:16;font-weight:bold;");
			row.put("style", "border:2;");
			rows.add(row);
			row = new LinkedHashMap();
			row.put("style_num", "colspan:8;");
			rows.add(row);
			// At most pageSize entries are read, starting at the page's start index and stopping
			// at the end of the list.
			for (int k = 0; (k < page.getPageSize()) && (k + page.getStartindex() < list.size()); k++) {
				Map m = (Map) list.get(k + page.getStartindex());
				String name = (String) m.get("name");
				MClass mc = (MClass) m.get("mc");
				Map md = (Map) m.get("md");
				row = new LinkedHashMap();
				row.put("num", "模型: " + mc.getCode() + "/" + mc.getName() + ", 表名: " + md.get("tableName") + ", 类名: " + name);
				row.put("style_index", "border:0;");
				row.put("style_num", "colspan:8;");
				row.put("style", "backgroundColor:218 238 243;align:left;border:2;");
				rows.add(row);
				// The header is copied, because the index and number loop below writes into row
				// maps, and a shared map would be changed in every block.
				Map rth = new LinkedHashMap(th);
				rows.add(rth);
				List properties = (List) md.get("properties");
				List<Map> rs = new ArrayList<Map>();
				// Properties that match no MProperty code and are neither "pk" nor "fkColumns"
				// produce no row.
				for (Iterator iterator = properties.iterator(); iterator.hasNext();) {
					Map prop = (Map) iterator.next();
					boolean has = false;
					int size = mc.getMPropertyList().size();
					for (int j = 0; j < size; j++) {
						MProperty p = mc.getMPropertyList().get(j);
						if (p.getCode().equals(prop.get("property"))) {
							// seqNum orders the rows. A plain property keeps its position j in the
							// MProperty list. A foreign-key property gets j+size, so it sorts
							// after all plain ones. For example, with size 5 and j 2, plain gives
							// 2 and foreign key gives 7.
							int seqNum = j;
							row = new LinkedHashMap();
							row.put("code", p.getCode());
							row.put("name", p.getName());
							row.put("dataType", p.getMDataType());
							row.put("column", prop.get("column"));
							if ((p.getMDataType() != null) && (p.getMDataType().getMEnumerationType() != null)) {
								String enums = "";
								List rals = p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
								for (Iterator iterator2 = rals.iterator(); iterator2.hasNext();) {
									MEnumerationLiteral ral = (MEnumerationLiteral) iterator2.next();
									// Each literal is written as "id:code-name; ", one after
									// another in a single cell.
									enums += ral.getId() + ":" + ral.getCode() + "-" + ral.getName() + "; ";
								}
								row.put("enums", enums);
							}
							MClass rmc = null;
							if (prop.containsKey("fkColumns")) {
								row.put("relation", "(1:N) " + prop.get("fk"));
								// The related model comes from the "mClass" stored earlier in the
								// cache entry keyed by the fk name. When no entry exists, or its
								// class is null, the relMClass cell is left empty.
								Map mp = (Map) all.get(prop.get("fk"));
								if (mp != null) {
									rmc = (MClass) mp.get("mClass");
								}
								seqNum += size;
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
							row.put("seqNum", (seqNum));
							rs.add(row);
							has = true;
						}
					}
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
						// size*2+1 is larger than any value given to a matched property (at most
						// 2*size-1), so unmatched key properties sort last. For example, with size
						// 5 they get 11.
						row.put("seqNum", (size * 2 + 1));
						rs.add(row);
					}
				}
				CollectionUtils.sort(rs, "seqNum");
				int i = 0;
				for (Iterator iterator = rs.iterator(); iterator.hasNext();) {
					row = (Map) iterator.next();
					// n keeps counting across every model on the sheet, while i restarts at 1 for
					// each model.
					n++;
					row.put("index", n);
					i++;
					row.put("num", i);
					row.put("style_index", "border:0;");
					row.put("style", "border:2;wrap:true;");
					rows.add(row);
				}
				Map nrow = new LinkedHashMap();
				nrow.put("style_num", "colspan:8;");
				nrow.put("style", "border:0;");
				rows.add(nrow);
			}
		}
		return datas;
	}
}
