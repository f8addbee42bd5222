/*
 * Maintains the system menu tree by extending the tree data template. It orders menu rows for
 * display and gives the edit page a list of modules, filtered by the license. After a save it
 * updates the console's cached menu map, and it adds a hover title to each zTree node. genSQL
 * loads one menu row and, if present, its first UI design row through a BfpDao bean. It then
 * writes INSERT statements that recreate those rows to the HTTP response.
 */
package org.evlaren.system.menu.main;

import com.fennorex.ris.license.LicenseManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class A_MenuMain extends TreeBasicDataMain implements IA_MenuMain {

	@Override
	protected List sortTreeDatas(List treeDatas) {
		// A null list is returned as is; an empty or one-element list needs no reordering.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				String struId1 = ((MenuVO) o1).getStruId();
				String struId2 = ((MenuVO) o2).getStruId();
				// Drops the last four characters of each struId, so each struId must be at least
				// four characters long.
				struId1 = struId1.substring(0, struId1.length() - 4);
				struId2 = struId2.substring(0, struId2.length() - 4);
				// The key joins the trimmed struId, padded to width 60, with the order value,
				// padded to width 10. Rows with the same trimmed struId therefore sort by their
				// order value.
				struId1 = StringUtils.suffix(struId1, 60, "0")
						+ StringUtils.prefix(String.valueOf(((MenuVO) o1).getOrder()), 10,
								"0");
				struId2 = StringUtils.suffix(struId2, 60, "0")
						+ StringUtils.prefix(String.valueOf(((MenuVO) o2).getOrder()), 10,
								"0");

				// Plain string comparison of the two composite keys.
				return struId1.compareTo(struId2);
			}
		});
		return treeDatas;
	}

	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		List moduleList = setUpModuleList();
		// Published to the edit page under "moduleList".
		addInitData("moduleList", moduleList);
	}

	/**
	 * Returns Node key/value pairs taken from the MenuModule enumeration literals, limited to the
	 * licensed module ids.
	 */
	private List setUpModuleList() throws BfpException {
		List paramList = new ArrayList();
		List resultList = new ArrayList();
		String sql = "select distinct r.FID FID,r.FNAME "
				+ "from tMEnumerationType t "
				+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
				+ "where t.FCODE='MenuModule'";
		// 增加功能权限
		String module = new LicenseManager().checkLicense().getModule();
		// Module 99 is always allowed. For example, a licensed "3,5" becomes "3,5,99", and an
		// empty value becomes "99".
		module = (StringUtils.isEmpty(module) ? "99" : (module + ",99"));
		// A module string containing 999999 leaves out the FID filter, so every MenuModule literal
		// is returned.
		if (!module.contains("999999")) {
			sql += (" and r.FID in (" + module + ") ");
		}
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) this.InvokeCtrlService("findBySql", paramList);
		if (remarkList != null && remarkList.size() > 0) {
			Iterator its = remarkList.iterator();
			/**将查询结果放入到显示域中**/
			while (its.hasNext()) {
				// Each row is a List of [FID, FNAME]. Reassigning remarkList here does not disturb
				// the iterator, which was already created.
				remarkList = (List) its.next();
				Node node = new Node();
				// FID arrives as a Double and is truncated to an int key, so 3.0 becomes "3".
				node.setKey(String.valueOf(((Double) remarkList.get(0)).intValue()));
				node.setValue((String) remarkList.get(1));
				resultList.add(node);
			}
			return resultList;
		}
		// No rows gives an empty list, not null.
		return resultList;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		IBfpValueObject vo = super.save(bfpValueObject);// 先保存之后再来更新页面控制台菜单数据
		// The context is looked up by login number plus "BFP_Console". When it exists, the saved
		// VO replaces any entry with the same OID in allMenuMap.
		BfpActivityContext context = (BfpActivityContext) this.getBfpMainContext()
				.getContext(this.getLoginNo() + "BFP_Console");
		if (context != null) {
			Map allMenuMap = (Map) context.get("allMenuMap");
			allMenuMap.put(vo.getOid(), vo);
		}
		return vo;
	}

	@Override
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = super.parseZTreeNode(data, textName);
		try {
			// Uses the "tip" property as the title and falls back to the node name when it is
			// empty. If the OGNL lookup fails, the error is printed and the node is returned
			// without a title.
			String title = (String) Ognl.getValue("tip", data);
			if (StringUtils.isEmpty(title)) {
				title = (String) node.get("name");
			}
			node.put("title", title);
		} catch (OgnlException e) {
			e.printStackTrace();
		}
		return node;
	}

	public void genSQL() throws BfpException {
		String resSQL = "";
		String menuOid = this.getParameter("menuOid");
		// An empty menuOid skips the queries, and an empty string is written to the response.
		if (!StringUtils.isEmpty(menuOid)) {
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					this.getLoginNo());
			// quote-escaped for use inside SQL string literals
			String safeOid = menuOid.replace("'", "''");
			String sql = "select * from tmmenu where foid='" + safeOid + "'";
			// Fetches page 1 with a page size of 1. rs.get(0) expects the menu row to exist.
			List rs = dao.findBySQLPage(sql, "foid", 1, 1);
			Map map = (Map) rs.get(0);
			String FCODE = (String) map.get("FCODE");
			String FNAME = (String) map.get("FNAME");
			String FSTRUTID = (String) map.get("FSTRUTID");
			String FREMARK = (String) map.get("FREMARK");
			// Each nullable text column becomes either a quoted, escaped literal or a bare SQL
			// null.
			if (!StringUtils.isEmpty(FREMARK)) {
				FREMARK = "'" + escapeLiteral(FREMARK) + "'";
			} else {
				FREMARK = "null";
			}
			// Numeric columns come back as Double and are truncated to int. FVISIBLE and
			// SHOWPICONLY are read directly as Integer.
			int FLEAF = new Double(((Double) map.get("FLEAF")).doubleValue()).intValue();
			String FMACTIVITY = (String) map.get("FMACTIVITY");
			if (!StringUtils.isEmpty(FMACTIVITY)) {
				FMACTIVITY = "'" + escapeLiteral(FMACTIVITY) + "'";
			} else {
				FMACTIVITY = "null";
			}
			int FTARGET = new Double(((Double) map.get("FTARGET")).doubleValue()).intValue();
			int FORDER = new Double(((Double) map.get("FORDER")).doubleValue()).intValue();
			int FMENUTYPECON = new Double(((Double) map.get("FMENUTYPECON")).doubleValue())
					.intValue();
			int FVISIBLE = (Integer) map.get("FVISIBLE");
			int SHOWPICONLY = (Integer) map.get("SHOWPICONLY");
			String FURL = (String) map.get("FURL");
			if (!StringUtils.isEmpty(FURL)) {
				FURL = "'" + escapeLiteral(FURL) + "'";
			} else {
				FURL = "null";
			}
			String FMODULECON = (String) map.get("FMODULECON");
			if (!StringUtils.isEmpty(FMODULECON)) {
				FMODULECON = "'" + escapeLiteral(FMODULECON) + "'";
			} else {
				FMODULECON = "null";
			}
			// The VALUES list must follow the column order given in the column list.
			resSQL = "INSERT INTO [TMMENU]([FOID], [FCODE], [FNAME ],[FREMARK], [FSTRUTID], [FLEAF], [FMACTIVITY], [FTARGET], [FORDER], [FMENUTYPECON],[FVISIBLE], [SHOWPICONLY], [FURL], [FMODULECON]) VALUES ("
					+ "'" + safeOid + "'," + quoteLiteral(FCODE) + ","
					+ quoteLiteral(FNAME) + "," + FREMARK + "," + "'" + escapeLiteral(FSTRUTID)
					+ "'," + FLEAF + "," + FMACTIVITY + "," + FTARGET + ","
					+ FORDER + "," + FMENUTYPECON + "," + FVISIBLE + "," + SHOWPICONLY + ","
					+ FURL + "," + FMODULECON + ");";
			// Only the first TUIDesign row linked to this menu is exported.
			sql = "SELECT * from TUIDesign where FMENUOID='" + safeOid + "'";
			List uiList = dao.findBySQLPage(sql, "fOid", 1, 1);
			if (uiList != null && !uiList.isEmpty()) {
				Map mapU = (Map) uiList.get(0);
				String FOID = (String) mapU.get("fOid");
				FNAME = (String) mapU.get("fname");
				int fIndex = (Integer) mapU.get("fIndex");
				FREMARK = (String) mapU.get("FREMARK");
				if (!StringUtils.isEmpty(FREMARK)) {
					FREMARK = "'" + escapeLiteral(FREMARK) + "'";
				} else {
					FREMARK = "null";
				}
				String fuiData = (String) mapU.get("fuiData");
				if (!StringUtils.isEmpty(fuiData)) {
					// Doubles single quotes in the same way escapeLiteral does.
					fuiData = fuiData.replaceAll("'", "''");
					fuiData="'" +fuiData +"'";
				} else {
					fuiData ="null";
				}
				int fuiType=(Integer)mapU.get("fuiType");
				String fresult=(String) mapU.get("fresult");
				int fshare=(Integer) mapU.get("fshare");
				// A CRLF separates the TUIDesign statement from the TMMENU statement.
				resSQL += "\r\n";
				resSQL += "INSERT INTO [dbo].[TUIDesign](";
				resSQL += "[fOid], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], ";
				resSQL += "[fCompanyOid], [fIndex], [fname], [fremark], [fmenuOid],";
				resSQL += "[fuiData], [fuiType], [fresult], [fshare])  VALUES (";
				// Both timestamps are set by getdate() on the target server. The creator, status
				// and company are written as fixed values.
				resSQL += "'" + escapeLiteral(FOID) + "',getdate(),getdate(),'_DefaultUserOID001',0,";
				resSQL += "'_DefaultCompanyOId'," + fIndex + ",'" + escapeLiteral(FNAME) + "',"
						+ FREMARK + ",'" + safeOid + "'," + fuiData + "," + fuiType + ","
						+ quoteLiteral(fresult) + "," + fshare + ");";
			}
		}
		try {
			// The encoding is set before getWriter() so that the writer encodes the script as
			// UTF-8.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(resSQL);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Doubles every single quote, so it's becomes it''s. A null value comes back as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns a quoted SQL string literal for the value, or SQL null when the value is null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? "null" : "'" + escapeLiteral(value) + "'";
	}
}
