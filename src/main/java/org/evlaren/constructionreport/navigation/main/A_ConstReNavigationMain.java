/*
 * Serves the construction-report navigation guide screens. Guide queries are limited to guides
 * that have a role line matching one of the current user's roles. A guide and its hot areas are
 * turned into an XML string for the navigation view, and that XML can be parsed back into value
 * objects. Several actions write a guide oid or a JSON voucher list straight to the HTTP response,
 * so getExecActionResult maps them to "none". The user's roles are cached in the activity context
 * and shared by the query filters and the guide combo box. Guide images go to a temp directory per
 * activity and user under the web root, which navigation deletes after building its view.
 */
package org.evlaren.constructionreport.navigation.main;

import com.fennorex.ris.core.main.PGeneralHdMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideHotLineVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.devlib.schmidt.imageinfo.ImageInfo;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ConstReNavigationMain
		extends PGeneralHdMain
			implements IA_ConstReNavigationMain {

	/**
	 * Names the two detail collections edited with a guide, role lines and hot lines, as one
	 * comma-separated string.
	 */
	public String getEditDetailProperty(){
		return "constReGuideRoleLine,constReGuideHotLine";
	}
	
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * Returns "none" for the actions that write their own response. "navigation" picks the
	 * "navigationHD" result only when the type parameter is "2". Any other code falls through to
	 * the superclass.
	 */
	public String getExecActionResult(MAction action) {
		if("navigation".equals(action.getCode())){
			if("2".equals(getParameter("type"))){
				return "navigationHD";
			}
			return "navigation";
		}
		
		if("getNavigationOidByProject".equals(action.getCode())){
			return "none";
		}
		if("getNextNavigationOid".equals(action.getCode())){
			return "none";
		}
		if("getImage".equals(action.getCode())){
			return "none";
		}
		if("showVoucherList".equals(action.getCode())){
			return "showVoucherList";
		}
		if("initVoucherList".equals(action.getCode())){
			return "none";
		}

		return super.getExecActionResult(action);
	}
	
	/**
	 * For queryData and commonQuery, non-admin users get a where clause stored in the context
	 * keyed by login number plus the activitycode parameter. It keeps only guides that have a role
	 * line whose role is in the user's roles.
	 */
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("queryData")||action.getCode().equals("commonQuery")){
			Collection roles = this.findGuideRolesByUser();
			// && binds tighter than ||, so an admin enters only when roles exist, and the inner
			// admin check then skips the filter. Only non-admins are ever filtered.
			if(roles != null && !roles.isEmpty() || !this.getUser().isAdmin()){
				String roleOids = this.getRoleOidsByRoles(roles);
				if(!this.getUser().isAdmin()){
					this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).put("paramCustomWhere", " and ConstReGuideVO.oid in(select ConstReGuideRoleLineVO.parent from ConstReGuideRoleLineVO ConstReGuideRoleLineVO where ConstReGuideRoleLineVO.role.oid in ("+roleOids+") )");
				}
			}
		}
		super.execAction(action);
	}

	/**
	 * Same role filter for the ConstReNavigationQuery scheme, but written as "customWhere" in the
	 * activity context. An admin who has roles gets an empty string here, which replaces any
	 * earlier clause under that key.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		if(queryScheme.getCode().equals("ConstReNavigationQuery")){
			Collection roles = this.findGuideRolesByUser();
			if(roles != null && !roles.isEmpty() || !this.getUser().isAdmin()){
				String roleOids = this.getRoleOidsByRoles(roles);
				StringBuffer sb2 = new StringBuffer("");
				if(!this.getUser().isAdmin()){
					sb2.append(" and ConstReGuideVO.oid in(select ConstReGuideRoleLineVO.parent from ConstReGuideRoleLineVO ConstReGuideRoleLineVO where ConstReGuideRoleLineVO.role.oid in ("+roleOids+") )");
				}
				this.getBfpActivityContext().put("customWhere", sb2.toString());
			}
		}
		return super.find(queryScheme);
	}
	
	/**
	 * Uses the posted guidexml when present, otherwise builds the XML from the current guide. The
	 * guide combo box is filled only when the guide has a project.
	 */
	public void navigation() throws BfpException {
		ConstReGuideVO guide = (ConstReGuideVO)getCurrentValueObject();
		if(guide != null){
			String xml = getParameter("guidexml");
			
			if(StringUtils.isEmpty(xml)){
				xml = getXMLFromGuide(guide);
			}
			
			this.addInitData("navGuideXML", xml);
			this.addInitData("uiModel", "view");
			IProjectVO project = guide.getProject();
			if(project != null){
				this.initGuideComoBox(project);
			}
			this.addInitData("oprValueObject",guide);
			this.enrollOprValueObject(guide);
			this.initEditUI();
			// doDeleteEmptyDir removes the temp directory only if it is empty, then deleteDir
			// removes it with its contents. Each getFilesDirPath call first recreates the
			// directory, so both calls find it present.
			doDeleteEmptyDir(this.getFilesDirPath());
			deleteDir(new File(this.getFilesDirPath()));
		}
	}
	
	/**
	 * Builds BFPWFDL > NavGuide holding oid, code, name, process oid (empty text when there is no
	 * process), status, image size, a color group of six background colors, and the hot lines.
	 * Output is pretty-printed with a UTF-8 declaration, tab indents and "\n" line ends.
	 */
	public String getXMLFromGuide(ConstReGuideVO guideVO) throws BfpException{
		Element bfpWFDL = new Element("BFPWFDL");

		Element Guide = new Element("NavGuide");

		Element oid = new Element("oid");
		oid.addContent(new Text(guideVO.getOid()));
		Guide.addContent(oid);

		Element code = new Element("code");
		code.addContent(new Text(guideVO.getCode()));
		Guide.addContent(code);
		
		Element name = new Element("name");
		name.addContent(new Text(guideVO.getName()));
		Guide.addContent(name);

		Element projectDevelopProcess = new Element("projectDevelopProcess");
		projectDevelopProcess.addContent(new Text(guideVO.getProjectDevelopProcess() == null ? "":guideVO.getProjectDevelopProcess().getOid()));
		Guide.addContent(projectDevelopProcess);

		Element status = new Element("status");
		status.addContent(new Text(String.valueOf(guideVO.getStatus())));
		Guide.addContent(status);

		Element imgWidth = new Element("imgWidth");
		imgWidth.addContent(new Text(String.valueOf(guideVO.getImgwidth())));
		Guide.addContent(imgWidth);

		Element imgHeight = new Element("imgHeight");
		imgHeight.addContent(new Text(String.valueOf(guideVO.getImgheight())));
		Guide.addContent(imgHeight);

		Element color = new Element("color");
		
		Element unDoBgColor = new Element("unDoBgColor");
		unDoBgColor.addContent(new Text(guideVO.getUnDoBgColor()));
		color.addContent(unDoBgColor);
		
		Element doingBgColor = new Element("doingBgColor");
		doingBgColor.addContent(new Text(guideVO.getDoingBgColor()));
		color.addContent(doingBgColor);
		
		Element finishBgColor = new Element("finishBgColor");
		finishBgColor.addContent(new Text(guideVO.getFinishBgColor()));
		color.addContent(finishBgColor);
		
		Element aheadBgColor = new Element("aheadBgColor");
		aheadBgColor.addContent(new Text(guideVO.getAheadBgColor()));
		color.addContent(aheadBgColor);
		
		Element delayBgColor = new Element("delayBgColor");
		delayBgColor.addContent(new Text(guideVO.getDelayBgColor()));
		color.addContent(delayBgColor);
		
		Element delayUndoBgColor = new Element("delayUndoBgColor");
		delayUndoBgColor.addContent(new Text(guideVO.getDelayUndoBgColor()));
		color.addContent(delayUndoBgColor);
		
		Guide.addContent(color);

		Element hotLines = new Element("hotLines");
		Collection c = guideVO.getConstReGuideHotLine();
		List hots = new ArrayList();
		
		// A null hot-line collection aborts with a BfpException instead of producing a guide with
		// no hot-line data.
		if(c == null){
			throw new BfpException("节点未添加热区！");
		}
		
		Iterator it = c.iterator();
		while (it.hasNext()) {
			hots.add(it.next());
		}
		
		// Sorts ascending by hot code, so codes 3,1,2 come out as 1,2,3. It compares with < and >
		// rather than subtracting, which cannot overflow. Collections.sort is stable, so equal
		// codes keep their collection order.
		Collections.sort(hots, new Comparator() {
			public int compare(Object arg0, Object arg1) {
				if(((ConstReGuideHotLineVO) arg0).getHotCode() > ((ConstReGuideHotLineVO) arg1).getHotCode()){
					return 1;
				}else if(((ConstReGuideHotLineVO) arg0).getHotCode() < ((ConstReGuideHotLineVO) arg1).getHotCode() ){
					return -1;
				}else{
					return 0;
				}
			}
		});

		// When the guide has no hot lines, no hotLines element is added at all.
		if (hots != null && !hots.isEmpty()) {
			Iterator hotLineIt = hots.iterator();
			while (hotLineIt.hasNext()) {
				ConstReGuideHotLineVO hotLine = (ConstReGuideHotLineVO) hotLineIt.next();
				
				Element hotLineElement = new Element("hotLine");
				// The hot code and pixel box go into attributes no, x, y, w and h.
				// parseNavGuideFromXML reads them back with Integer.valueOf.
				hotLineElement.setAttribute("no", String.valueOf(hotLine.getHotCode()));
				hotLineElement.setAttribute("x", String.valueOf(hotLine.getCoordXpx()));
				hotLineElement.setAttribute("y", String.valueOf(hotLine.getCoordYpx()));
				hotLineElement.setAttribute("w", String.valueOf(hotLine.getCoordWpx()));
				hotLineElement.setAttribute("h", String.valueOf(hotLine.getCoordHpx()));
				
				// Reuses the oid, code and name locals for each hot line's children. The
				// guide-level elements are already attached, so reassigning the locals does not
				// change them.
				oid = new Element("oid");
				oid.addContent(new Text(hotLine.getOid()));
				hotLineElement.addContent(oid);

				code = new Element("code");
				code.addContent(new Text(hotLine.getProcessCode()));
				hotLineElement.addContent(code);

				name = new Element("name");
				name.addContent(new Text(hotLine.getHotName()));
				hotLineElement.addContent(name);

				projectDevelopProcess = new Element("projectDevelopProcess");
				projectDevelopProcess.addContent(new Text(hotLine.getProjectDevelopProcess() == null ? "":hotLine.getProjectDevelopProcess().getOid()));
				hotLineElement.addContent(projectDevelopProcess);
				
				Element processStatus = new Element("processStatus");
				
				new A_ProjectDevelopProcessMain();
				processStatus.addContent(new Text(String.valueOf(1)));
				hotLineElement.addContent(processStatus);
				
				hotLines.addContent(hotLineElement);
			}
			Guide.addContent(hotLines);
		}
		bfpWFDL.addContent(Guide);

		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("	");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		
		return XMLOut.outputString(bfpWFDL);
	}
	
	/**
	 * Rebuilds a guide with oprStatus 1 from XML in the layout of getXMLFromGuide; status and
	 * image size are not read back. Any exception, including malformed XML or a missing element,
	 * is printed and turned into a null return.
	 */
	public ConstReGuideVO parseNavGuideFromXML(String bfpWFDL) throws BfpException {
		SAXBuilder builder = new SAXBuilder();
		try {
			// external entities are not resolved
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Encodes with UTF-8 to match the encoding getXMLFromGuide declares.
			Document doc = builder.build(new ByteArrayInputStream(bfpWFDL.getBytes(("UTF-8"))));
			Element root = doc.getRootElement();
			if (root == null)
				return null;
			
			// If there is no NavGuide child, this is null, and the first getChildText call throws
			// into the catch, so the method returns null.
			Element navGuideElement = root.getChild("NavGuide");
			
			ConstReGuideVO navGuide = new ConstReGuideVO();
			
			navGuide.setOprStatus((short) 1);
			navGuide.setOid(navGuideElement.getChildText("oid"));
			navGuide.setCode(navGuideElement.getChildText("code"));
			navGuide.setName(navGuideElement.getChildText("name"));
			
			// A process VO carrying only the oid text is always set, even when the element held no
			// oid.
			ProjectDevelopProcessVO process = new ProjectDevelopProcessVO();
			process.setOid(navGuideElement.getChildText("projectDevelopProcess"));
			
			navGuide.setProjectDevelopProcess(process); 
			
			Element color = navGuideElement.getChild("color");
			
			// The colors are copied only when a color element with at least one child exists;
			// otherwise they stay as the new VO left them.
			if(color != null && color.getChildren().size() >0){
				navGuide.setUnDoBgColor(color.getChildText("unDoBgColor"));
				navGuide.setDoingBgColor(color.getChildText("doingBgColor"));
				navGuide.setFinishBgColor(color.getChildText("finishBgColor"));
				navGuide.setAheadBgColor(color.getChildText("aheadBgColor"));
				navGuide.setDelayBgColor(color.getChildText("delayBgColor"));
				navGuide.setDelayUndoBgColor(color.getChildText("delayUndoBgColor"));
			}
			
			// A missing hotLines element makes getChild return null. The call then throws into the
			// catch, so the whole parse returns null.
			List hotLinesElement = navGuideElement.getChild("hotLines").getChildren();
			
			for (int i = 0; hotLinesElement != null && i < hotLinesElement.size(); i++) {
				Element hotLine = (Element) hotLinesElement.get(i);
				ConstReGuideHotLineVO hotLineVO = new ConstReGuideHotLineVO();
				hotLineVO.setOid(hotLine.getChildText("oid"));
				hotLineVO.setProcessCode(hotLine.getChildText("code"));
				hotLineVO.setHotName(hotLine.getChildText("name"));
				// A missing or non-numeric attribute makes Integer.valueOf throw
				// NumberFormatException, which also ends in a null return.
				hotLineVO.setHotCode(Integer.valueOf(hotLine.getAttributeValue("no")));
				hotLineVO.setCoordXpx(Integer.valueOf(hotLine.getAttributeValue("x")));
				
				hotLineVO.setCoordYpx(Integer.valueOf(hotLine.getAttributeValue("y")));
				hotLineVO.setCoordWpx(Integer.valueOf(hotLine.getAttributeValue("w")));
				hotLineVO.setCoordHpx(Integer.valueOf(hotLine.getAttributeValue("h")));
				
				ProjectDevelopProcessVO hotLineProcess = new ProjectDevelopProcessVO();
				hotLineProcess.setOid(hotLine.getChildText("projectDevelopProcess"));
				hotLineVO.setProjectDevelopProcess(hotLineProcess);
				
				hotLineVO.setParent(navGuide);
				
				// The hot-line set is created on the first hot line. It is a HashSet, so the XML
				// order is not kept.
				Collection hotLines = navGuide.getConstReGuideHotLine();
				if(hotLines == null){
					hotLines = new HashSet();
					navGuide.setConstReGuideHotLine(hotLines);
				}
				navGuide.getConstReGuideHotLine().add(hotLineVO);
			}
			
			return navGuide;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Fills the "guide" combo box with guides of the given project that have a role line for one
	 * of the user's roles. Unlike the query filters, admins are filtered here too. The entries are
	 * sorted by code, and the selection comes from the oid parameter.
	 */
	protected void initGuideComoBox(IProjectVO project) throws BfpException {
		Collection roles = this.findGuideRolesByUser();
		StringBuffer sb = new StringBuffer("");
		// Joins role oids the same way getRoleOidsByRoles does. Roles A and B give 'A','B', and no
		// roles give '' so the IN list stays well-formed.
		Iterator roleIt = roles == null ? Collections.EMPTY_LIST.iterator() : roles.iterator();
		while (roleIt.hasNext()) {
			RoleVO role = (RoleVO) roleIt.next();
			sb.append("'").append(role.getOid()).append("',");
		}
		String roleOids = "''";
		if(!sb.toString().equals("")){
			roleOids = sb.substring(0, sb.length()-1);
		}
		MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		 queryScheme.setValue("customWhere", " and ConstReGuideVO.project.oid = '"+project.getOid()+"'" +
		 		" and ConstReGuideVO.oid in(select ConstReGuideRoleLineVO.parent from ConstReGuideRoleLineVO ConstReGuideRoleLineVO where ConstReGuideRoleLineVO.role.oid in ("+roleOids+") )");
		List<ConstReGuideVO> guides = super.find(queryScheme);
		if(guides != null && !guides.isEmpty()){
			Collections.sort(guides, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ConstReGuideVO)o1).getCode().compareTo(((ConstReGuideVO)o2).getCode());
				}
			});
			List comboboxList = new ArrayList();
			Iterator it = guides.iterator();
			while(it.hasNext()){
				ConstReGuideVO guideVO = (ConstReGuideVO)it.next();
				Node node = new Node(guideVO.getOid(), guideVO.getName());
				comboboxList.add(node);
			}
			this.addInitData("guide", comboboxList);
			this.addInitData("guide_select", this.getParameter("oid"));
		}else{
			// With no matching guide, "guide" is set to null rather than an empty list.
			this.addInitData("guide", null);
		}
	}
	
	/**
	 * Writes the oid of the guide bound to the process_oid parameter to the response as UTF-8
	 * text. If several guides match, it writes the one with the smallest code; with no match it
	 * writes an empty string.
	 */
	public void getNextNavigationOid() throws BfpException {
		String process_oid = this.getParameter("process_oid");
		String guide_oid = "";
		
		MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		 // Doubling single quotes keeps the value inside the SQL literal, so a'b becomes a''b.
		 queryScheme.setValue("customWhere", " and ConstReGuideVO.projectDevelopProcess.oid = '"+(process_oid == null ? null : process_oid.replace("'", "''"))+"'");
		List<ConstReGuideVO> guides = super.find(queryScheme);
		if(guides != null && !guides.isEmpty()){
			Collections.sort(guides, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ConstReGuideVO)o1).getCode().compareTo(((ConstReGuideVO)o2).getCode());
				}
			});
			// getCode().compareTo orders codes as strings, so "10" sorts before "9" and is the one
			// picked.
			guide_oid = guides.get(0).getOid();
		}
		
		// An IOException while writing is only printed, so the client may get an empty or partial
		// body.
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(guide_oid);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as getNextNavigationOid, but selects guides by the project parameter.
	 */
	public void getNavigationOidByProject() throws BfpException {
		String project = this.getParameter("project");
		String guide_oid = "";
		
		MQueryScheme queryScheme = this.getMActivity().getMQueryScheme();
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		 queryScheme.setValue("customWhere", " and ConstReGuideVO.project.oid = '"+(project == null ? null : project.replace("'", "''"))+"'");
		List<ConstReGuideVO> guides = super.find(queryScheme);
		if(guides != null && !guides.isEmpty()){
			Collections.sort(guides, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ConstReGuideVO)o1).getCode().compareTo(((ConstReGuideVO)o2).getCode());
				}
			});
			guide_oid = guides.get(0).getOid();
		}
		
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(guide_oid);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Roles are cached in the activity context under "roles_" plus the user code. On a miss the
	 * controller service findGuideRolesByUser is called with the UserVO. An empty result is
	 * stored, but because empty counts as a miss, the service is called again on every later call.
	 */
	private Collection findGuideRolesByUser() throws BfpException{
		Collection roles = (Collection)getBfpActivityContext().get("roles_"+getUser().getCode());
		if(roles == null || roles.isEmpty()){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(getUser());
			param.setParamType(UserVO.class);
			paramList.add(param);
			roles = (Collection) InvokeCtrlService("findGuideRolesByUser", paramList);
			getBfpActivityContext().put("roles_"+getUser().getCode(), roles);
		}
		return roles;
	}
	
	/**
	 * Joins role oids as quoted SQL literals, for example 'A','B'. The trailing comma is cut off,
	 * and with no roles the result is ''.
	 */
	private String getRoleOidsByRoles(Collection roles){
		StringBuffer sb = new StringBuffer("");
		Iterator roleIt = roles == null ? Collections.EMPTY_LIST.iterator() : roles.iterator();
		while (roleIt.hasNext()) {
			RoleVO role = (RoleVO) roleIt.next();
			sb.append("'").append(role.getOid()).append("',");
		}
		String roleOids = "''";
		if(!sb.toString().equals("")){
			roleOids = sb.substring(0, sb.length()-1);
		}
		return roleOids;
	}
	
	public void getProcessStatus(){
	}

	/**
	 * Writes the image bytes named by name to the temp directory as <oid>_<name>.<format>. The oid
	 * is the current value object's oid from the value stack, and the format comes from ImageInfo.
	 * Returns the path relative to the web root.
	 */
	public String getImage(String name) throws BfpException {
		try {
			byte[] multimedia = (byte[]) findValue(name);
			ByteArrayInputStream input = new ByteArrayInputStream(multimedia);
			ImageInfo imageinfo = new ImageInfo();
			imageinfo.setInput(input);
			StringBuffer newFileName = new StringBuffer("");
			
			String oid = (String)getOgnlValueStack().findValue("model.oprValueObject.oid");

			newFileName.append(oid).append("_").append(name).append(".").append(imageinfo.getFormatName());
			String newPath = getFilesDirPath() + File.separator
					+ newFileName;
			
			// finally closes the stream even if the write fails. Any IOException is rethrown
			// wrapped in a BfpException.
			FileOutputStream out = new FileOutputStream(newPath);
			try {
				out.write(multimedia);
			} finally {
				out.close();
			}
			// Repeats the relative part that getFilesDirPath builds, without the real-path prefix,
			// so the result is relative to the web application root.
			String fileDir = "temp"
					+ File.separator
					+ this.getMActivity().getCode() + File.separator
					+ this.getUser().getCode();

			return fileDir + File.separator	+ newFileName;
		} catch (IOException ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Resolves <web root real path>/temp/<activity code>/<user code>; activity X and user u1 give
	 * <root>/temp/X/u1. The directory is created if it is missing, and the mkdirs result is not
	 * checked.
	 */
	private String getFilesDirPath() throws BfpException {
		HttpServletRequest req = getRequest();
		String fileDir = null;
		fileDir = "temp"
				+ File.separator
				+ this.getMActivity().getCode() + File.separator
				+ this.getUser().getCode();
		String tmppath = req.getSession().getServletContext().getRealPath("")
				+ File.separator + fileDir;
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir = null;
		return tmppath;
	}
	
	/**
	 * Deletes depth-first: the children first, then the directory itself. It stops and returns
	 * false at the first child that cannot be deleted. For a plain file it just deletes the file.
	 */
	private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

	/**
	 * File.delete removes a directory only when it is empty, so a directory holding files stays
	 * and only the failure is printed to stdout.
	 */
	private static void doDeleteEmptyDir(String dir) {
	    boolean success = (new File(dir)).delete();
	    if (success) {
	        System.out.println("Successfully deleted empty directory: " + dir);
	    } else {
	        System.out.println("Failed to delete empty directory: " + dir);
	    }
	}
	
	/**
	 * Passes the request parameters through as init data for the showVoucherList view.
	 */
	public void showVoucherList() throws BfpException {
		this.addInitData("process", this.getParameter("process"));
		this.addInitData("currentActivitycode", this.getParameter("currentActivitycode"));
		this.addInitData("dialogWidth", this.getParameter("dialogWidth"));
		this.addInitData("dialogHeight", this.getParameter("dialogHeight"));
		this.addInitData("opr", this.getParameter("opr"));
	}
	
	/**
	 * Asks the service findVoucherByProcess for the vouchers of the process parameter. It writes a
	 * JSON object {"total":n,"rows":[...]} in which each row holds oid, status label, theme,
	 * gestor and handlDate.
	 */
	public void initVoucherList() throws BfpException {
		String processOid = this.getParameter("process");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(processOid);
		param.setParamType(String.class);
		paramList.add(param);
		List<IBfpValueObject> list = (List) this.getServiceInvoker().servcieInvoker(null, "findVoucherByProcess", paramList);
		StringBuffer treeJson = new StringBuffer();
		if (list != null) {
			treeJson = treeJson.append("{\"total\":").append(list.size())
				.append(",\"rows\":[");
			
			for (IBfpValueObject bfpValueObject : list) {
				// The theme uses the property names in the class's toString setting, and falls
				// back to voucherID,voucherDate when that setting is null.
				String themess = bfpValueObject.getMClass().getToString() == null 
											? "voucherID,voucherDate" 
											: bfpValueObject.getMClass().getToString();
				
				String[] themes = themess.split(",");
				StringBuffer themeStr = new StringBuffer("");
				// Properties that do not exist or have null values are skipped, and the rest are
				// joined with "/". For example, voucherID V1 with a null date gives "V1".
				for(String theme : themes){
					if(ClassUtils.checkPropertyExists(bfpValueObject.getClass(), theme)){
						Object object = BfpBeanUtils.getValueByProperty(bfpValueObject, theme);
						if(object != null){
							themeStr = themeStr.append(object.toString()).append("/");
						}
					}
				}
				if(themeStr.toString().length() > 0){
					themeStr = themeStr.deleteCharAt(themeStr.toString().length()-1);
				}
				
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// The date is formatted as yyyy-MM-dd, and a missing gestor becomes an empty
				// string. Only the theme and gestor are passed through StringUtils.string2Json.
				Date voucherDate = (Date) BfpBeanUtils.getValueByProperty(bfpValueObject, "voucherDate");
				String voucherDateStr = format.format(voucherDate);
				
				StaffVO gestor = (StaffVO) BfpBeanUtils.getValueByProperty(bfpValueObject, "gestor");
				String gestorStr = gestor == null ? "" : gestor.getName();
				
				treeJson = treeJson.append("{\"oid\":\"")
				.append(bfpValueObject.getOid()).append("\",\"status\":\"")
				.append(getStatusString_zh_CN(bfpValueObject.getStatus())).append("\",\"theme\":\"").append(StringUtils.string2Json(themeStr.toString()))
				.append("\",\"gestor\":\"").append(StringUtils.string2Json(gestorStr))
				.append("\",\"handlDate\":\"")
				.append(voucherDateStr).append("\"},");
			}
			// Removes the comma after the last row; with zero rows there is no comma to remove.
			if (list.size() > 0)
				treeJson = treeJson.deleteCharAt(treeJson.toString().length() - 1);
			treeJson = treeJson.append("]}");
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		try {
			HttpServletResponse rep = getResponse();
			// The JSON is sent with content type text/html and charset gbk.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps status codes 1, 2, 3, 4, 7 and 8 to their Chinese labels. Any other value gives an
	 * empty string.
	 */
	public static final String getStatusString_zh_CN(short value) {
		switch (value) {
			case 1:
				return "暂存";
			case 2:
				return "提交";
			case 3:
				return "有效";
			case 4:
				return "回收";
			case 7:
				return "作废";
			case 8:
				return "关闭";
			default:
				return "";
		}
	}
}
