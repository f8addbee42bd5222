/*
 * Drives an editing page for one document-code setting. Creating loads the saved setting or seeds
 * a new one with a default rule line, and caches the project and org-unit lists in the activity
 * context. The tree-list actions read those cached lists and write JSON rows for the company's org
 * units and for status-3 projects, merging in any per-row codes already held on the setting. The
 * four setter actions find or add detail lines on the same value object. New lines get status 1,
 * and existing ones get status 2 unless they are still 1. Saving rejects generative rules that
 * repeat an element name.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.constant.codeRoleCon;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentCodeSettingVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentGenerativeRuleVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentSetCompanyCodeVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentSetProjectCodeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdBasicDataMain;

@SuppressWarnings("unchecked")
public class DocumentCodeSettingMain extends HdBasicDataMain implements IDocumentCodeSettingMain
{

	/**
	 * Maps action codes to result names. The two tree-list actions return "none" because they
	 * write their JSON straight to the response. For initialDetail the request parameter
	 * "property" is appended, so "documentGenerativeRule" gives
	 * "mntDetailInitialdocumentGenerativeRule".
	 */
	public String getExecActionResult(MAction action) {
		if("initTreeList".equals(action.getCode()))
		{
			return "none";
		}
		if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial"+getParameter("property");
		}
		if(action.getCode().equals("initProjectTreeList"))
		{
			return "none";
		}
		if(action.getCode().equals("save"))
		{
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * Narrows the company choices to the single company the "getGenCompany" service returns, and
	 * sets that company on the setting.
	 */
	public void initialData() throws BfpException {
		super.initialData();
		DocumentCodeSettingVO documentCodeSettingVO = (DocumentCodeSettingVO) getValueObject();
		
		//filter the company in the comboBox
		CompanyVO genCompany = getGenCompany();
		// The model's own list is cleared and refilled in place, so whatever renders
		// "model.company" sees only the one node.
		List comboboxList = (List) findValue("model.company");
		Node node = new Node(genCompany.getOid(), genCompany.toString());
		if (comboboxList != null) {
			comboboxList.clear();
			comboboxList.add(0, node);
		}
		if (documentCodeSettingVO != null) {
			documentCodeSettingVO.setCompany(genCompany);
		}
	}
	
	private CompanyVO getGenCompany() throws BfpException{
		
		CompanyVO genCompany = (CompanyVO) InvokeCtrlService("getGenCompany", new ArrayList());
		return genCompany;
	}
	
	/**
	 * Detail line names are comma-separated. Only the generative-rule grid is listed as editable.
	 */
	public String getDetailProperty() {
		return "documentSetCompanyCode,documentSetProjectCode,documentGenerativeRule";
	}

	public String getEditDetailProperty() {
		return "documentGenerativeRule";
	}

	/**
	 * After the base create, initDataForSetting loads or seeds the data that the later tree-list
	 * and setter actions depend on.
	 */
	public void create() throws BfpException {
		super.create();
		initDataForSetting();
	}

	/**
	 * Loads the saved setting, or fills defaults on the new value object, and makes sure at least
	 * one generative rule exists. It then caches the project and org-unit lists that the other
	 * actions read from the activity context.
	 */
	public void initDataForSetting() throws BfpException {
		DocumentCodeSettingVO tempSetting = (DocumentCodeSettingVO) InvokeCtrlService("getSingleDocumentCodeSetting", null);
		if (tempSetting != null) {
			IBfpValueObject obj = (IBfpValueObject) tempSetting;
			// Status 2 is the value the setters below give to lines that already exist, as opposed
			// to 1 for new lines.
			obj.setOprStatus((short) 2);
			// The loaded setting is published three ways: as init data, on the value stack as
			// model.oprValueObject, and in the activity context.
			addInitData("oprValueObject", obj);
			getOgnlValueStack().setValue("model.oprValueObject", obj);
			getBfpActivityContext().put("oprValueObject", obj);
		} else {
			// With no saved setting, the new one gets a serial length of 2, and its code and name
			// both come from the current time in milliseconds.
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO) getValueObject();
			dcsv.setSerialLength(2);
			dcsv.setCode(""+System.currentTimeMillis());
			dcsv.setName(""+System.currentTimeMillis());
		}
		DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO) getValueObject();
		Collection col = dcsv.getLine("documentGenerativeRule");
		if (col == null) {
			col = new HashSet();
		}
		// An empty or missing rule set is seeded with one new line (status 1) at index 1 with
		// element name 9, whose oid comes from the clock.
		if (col.size() == 0) {
			DocumentGenerativeRuleVO dgrv = new DocumentGenerativeRuleVO();
			dgrv.setOid("" + System.currentTimeMillis());
			dgrv.setIndex(1);
			dgrv.setName((short) 9);
			dgrv.setParent(dcsv);
			dgrv.setOprStatus((short) 1);
			col.add(dgrv);
			// The set is assigned back because a fresh HashSet may have replaced a null one.
			dcsv.setDocumentGenerativeRule(col);
		}
		//获取所有的项目数据
		List<ProjectVO> projectList = (List<ProjectVO>)InvokeCtrlService("getAllProjectForDocumentCodeSetting",null);
		List<OrgUnitVO> orgList = (List<OrgUnitVO>)InvokeCtrlService("getAllOrgUnitForDocumentCodeSetting",null);
		// These two cached lists are the only source that the tree lists and the setters use to
		// resolve oids to projects and org units.
		getBfpActivityContext().put("projectList", projectList);
		getBfpActivityContext().put("orgList", orgList);
		addInitData("tableData_" + "documentGenerativeRule", getTableDataXML(getValueObject(),"documentGenerativeRule"));
	}
	/**
	 * Writes {"total":n,"rows":[...]} for projects. It needs "projectList" to have been cached by
	 * initDataForSetting.
	 */
	public void initProjectTreeList()throws BfpException
	{
		DocumentCodeSettingVO pssvo = (DocumentCodeSettingVO)getValueObject();
		Collection<DocumentSetProjectCodeVO> col = pssvo.getDocumentSetProjectCode();
		List<ProjectVO> projectList = (List<ProjectVO>)getBfpActivityContext().get("projectList");
		StringBuffer rowDataStr  =new StringBuffer(); 
		generatorProjectJavaScript(rowDataStr, projectList, col);
		int total = 0;
		for(ProjectVO projectVo : projectList)
		{
			// The count uses the same status-3 filter as the row builder, so total matches the
			// number of rows emitted.
			if(projectVo.getStatus()==3)
			{
				total++;
			}
		}
		String totalStr = "{\"total\":"+total+",\"rows\":[";
		
		
		StringBuffer dataNewStr = new StringBuffer();
		dataNewStr.append(totalStr);
		
		// Each row ends with a comma, so the last character is cut. A buffer of length 1 or less
		// becomes empty, which gives "rows":[].
		dataNewStr.append((rowDataStr.toString().substring(0,rowDataStr.length()>1 ? rowDataStr.length()-1:0))+"]}");
		HttpServletResponse rep;
		try 
		{
			rep = getResponse();
			// The body is JSON but is sent as text/html in GBK.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(dataNewStr.toString());
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
	}
	/**
	 * Appends one JSON object plus a trailing comma for each status-3 project. A project without a
	 * matching code line gets an empty documentCode and quoteProjectCode "0". An exception is
	 * printed and swallowed, which leaves whatever rows were already appended.
	 */
	private void generatorProjectJavaScript(StringBuffer handlers, List<ProjectVO> projectList,Collection documentSetProjectCodeList)
	{
		try
		{
			if(projectList!=null&&projectList.size()>0)
			{
				for(ProjectVO projectVo : projectList)
				{
					boolean isHave = false;
					// only projects with status 3 are listed
					if(projectVo.getStatus()!=3)
					{
						continue;
					}
					DocumentSetProjectCodeVO temp = getDocumentSetProjectCodeByProjectOid(projectVo.getOid(),documentSetProjectCodeList);
					if(temp==null)
					{
						handlers.append("{\"OID"+"\":\"" + escapeJson(projectVo.getOid())+ "\",\"id"+ "\":\"" + escapeJson(projectVo.getOid())+ "\",\"project" 
								+ "\":\"" + escapeJson(projectVo.getName())+ "\",\"documentCode" + "\":\"" + ""+ "\",\"quoteProjectCode" + "\":\"" + "0"+ "\""+"},");
					}
					else
					{
						handlers.append("{\"OID"+"\":\"" + escapeJson(projectVo.getOid())+ "\",\"id"+ "\":\"" + escapeJson(projectVo.getOid())+ "\",\"project" 
									+ "\":\"" + escapeJson(projectVo.getName())+ "\",\"documentCode" + "\":\"" + escapeJson(temp.getDocumentCode()==null ? "" : temp.getDocumentCode())+ "\",\"quoteProjectCode" 
									+ "\":\"" + (temp.isQuoteProjectCode()?1:0)+ "\""+"},");
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Writes the org-unit grid. The top-level company row comes first, then its descendants in
	 * depth-first order.
	 */
	public void initTreeList()throws BfpException
	{
		DocumentCodeSettingVO pssvo = (DocumentCodeSettingVO)getValueObject();
		Collection<DocumentSetCompanyCodeVO> col = pssvo.getDocumentSetCompanyCode();
		// Climbs from the current company to its four-character root, then keeps the cached units
		// under that root's struId.
		OrgUnitVO ouv = getCompanyList(getCompany());
		List<OrgUnitVO> orgUnitLit = getOrgList(ouv.getStruId());
		StringBuffer rowDataStr  =new StringBuffer(); 
		generatorJavaScript(rowDataStr, orgUnitLit, col,ouv.getStruId());
		// total is the size of the prefix-filtered list. That list can include the root itself,
		// since a struId matches its own prefix.
		String totalStr = "{\"total\":"+orgUnitLit.size()+",\"rows\":[";
		
		
		StringBuffer dataNewStr = new StringBuffer();
		dataNewStr.append(totalStr);
		
		// The company row is matched by its oid, but its id is its struId, which is the value
		// child rows use as _parentId.
		DocumentSetCompanyCodeVO dsccv = getDocumentSetCompanyCodeByOrgOid(ouv.getOid(),col);
		String dc = dsccv==null?"":(dsccv.getDocumentCode()==null ? "" : dsccv.getDocumentCode());
		int isquote = dsccv==null?0:(dsccv.isQuoteOrgUnitCode()?1:0);
		dataNewStr.append( "{\"OID"+"\":\"" + escapeJson(ouv.getOid())+ "\",\"id"+ "\":\"" + escapeJson(ouv.getStruId())+ "\",\"orgunit" 
				+ "\":\"" + escapeJson(ouv.getName())+ "\",\"documentCode" + "\":\"" + escapeJson(dc) + "\",\"quoteOrgUnitCode" + "\":\"" 
				+ isquote+ "\"},");
		// Drops the trailing comma after the last row. With no children, the rows array
		// holds only the company row, whose own comma is dropped.
		dataNewStr.append(rowDataStr);
		dataNewStr.setLength(dataNewStr.length()-1);
		dataNewStr.append("]}");
		HttpServletResponse rep;
		try
		{
			rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(dataNewStr.toString());
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Emits every direct child of struId in struId order, then recurses into each child before
	 * moving to the next one. With root "0001", the row for "00010001" is followed by
	 * "000100010001", and only then by "00010002".
	 */
	private void generatorJavaScript(StringBuffer handlers, List<OrgUnitVO> orgList,Collection documentSetCompanyCodeList, String struId)
	{
		try
		{
			List<OrgUnitVO> list = findLineNextLayer(orgList,struId);
			list = sortTreeDatas(list);
			if(list!=null&&list.size()>0)
			{
				for(OrgUnitVO ouv : list)
				{
					
					DocumentSetCompanyCodeVO temp = getDocumentSetCompanyCodeByOrgOid(ouv.getOid(),documentSetCompanyCodeList);
					if(temp==null)
					{
						handlers.append("{\"OID"+"\":\"" + escapeJson(ouv.getOid())+ "\",\"id"+ "\":\"" + escapeJson(ouv.getStruId())+ "\",\"orgunit" 
									+ "\":\"" + escapeJson(ouv.getName())+ "\",\"documentCode" + "\":\"" + ""+ "\",\"quoteOrgUnitCode" + "\":\"" + "0"+ "\"");
					}
					else
					{
						handlers.append("{\"OID"+"\":\"" + escapeJson(ouv.getOid())+ "\",\"id"+ "\":\"" + escapeJson(ouv.getStruId())+ "\",\"orgunit" 
									+ "\":\"" + escapeJson(ouv.getName())+ "\",\"documentCode" + "\":\"" + escapeJson(temp.getDocumentCode()==null ? "" : temp.getDocumentCode())+ "\",\"quoteOrgUnitCode" 
									+ "\":\"" + (temp.isQuoteOrgUnitCode()?1:0) + "\"");
					}
					// An empty struId would mark top-level rows, and those get no _parentId.
					if(!"".equals(struId))
					{
						handlers.append(",\"_parentId" + "\":\"" + escapeJson(struId)+ "\"");
					}
					handlers.append("},");
					generatorJavaScript(handlers, orgList, documentSetCompanyCodeList, ouv.getStruId());
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	private static String escapeJson(Object value)
	{
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c == '"' || c == '\\')
			{
				sb.append('\\').append(c);
			}
			else if(c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029')
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Linear search that returns the first line whose org unit has this oid. Lines with no org
	 * unit are skipped, and a null collection gives null.
	 */
	private DocumentSetCompanyCodeVO getDocumentSetCompanyCodeByOrgOid(String orgOid,Collection col)
	{
		DocumentSetCompanyCodeVO dsccv = null;
		if(col!=null)
		{
			for(Iterator it = col.iterator();it.hasNext();)
			{
				DocumentSetCompanyCodeVO temp = (DocumentSetCompanyCodeVO)it.next();
				if(temp.getOrgUnit()!=null&&temp.getOrgUnit().getOid().equals(orgOid))
				{
					dsccv = temp;
					break;
				}
			}
		}
		return dsccv;
	}
	/**
	 * Same first-match search as above, keyed on the project's oid.
	 */
	private DocumentSetProjectCodeVO getDocumentSetProjectCodeByProjectOid(String projectOid,Collection col)
	{
		DocumentSetProjectCodeVO dspcv = null;
		if(col!=null)
		{
			for(Iterator it = col.iterator();it.hasNext();)
			{
				DocumentSetProjectCodeVO temp = (DocumentSetProjectCodeVO)it.next();
				if(temp.getProject()!=null&&temp.getProject().getOid().equals(projectOid))
				{
					dspcv = temp;
					break;
				}
			}
		}
		return dspcv;
	}
	/**
	 * Returns the org units exactly one level (four characters of struId) below the given struId.
	 * @param orgList
	 * @param struid
	 * @return
	 */
	protected List findLineNextLayer(List<OrgUnitVO> orgList,String struid)
	{
		List list = new ArrayList();
		if(orgList!=null)
		{
			for(OrgUnitVO ouv : orgList)
			{
				// With struid "0001", "00010002" matches (length 8 = 4 + 4, same prefix), while
				// "000100020001" and "0001" do not. The length test runs first, so substring never
				// exceeds the string.
				if(ouv.getStruId().length()-4==struid.length()&&ouv.getStruId().substring(0,struid.length()).equals(struid))
				{
					list.add(ouv);
				}
			}
			return list;
		}
		else
		{
			return list;
		}
	}
	/**
	 * Sorts the list in place by struId string order. Because each level adds four characters,
	 * this puts siblings in struId order. A null list is returned as is.
	 */
	protected List sortTreeDatas(List treeDatas)
	{
		if(treeDatas==null)
		{
			return treeDatas;
		}
		Collections.sort(treeDatas,new Comparator(){

			
			public int compare(Object o1, Object o2)
			{
				return ((OrgUnitVO)o1).getStruId().compareTo(((OrgUnitVO)o2).getStruId());
			}});
		return treeDatas;
	}

	/**
	 * 获取当前登录用户所属公司下级组织机构
	 * 
	 * @param strutId
	 * @return
	 * @throws BfpException
	 */
	private List<OrgUnitVO> getOrgList(String strutId) throws BfpException
	{
		// Keeps every cached unit whose struId starts with strutId, the exact match included, and
		// drops FirmPositionVO entries.
		List<OrgUnitVO> newOrgList = new ArrayList<OrgUnitVO>();
		List<OrgUnitVO> orgList = (List<OrgUnitVO>) getBfpActivityContext().get("orgList");
		for(OrgUnitVO ouv : orgList)
		{
			if(ouv.getStruId().indexOf(strutId)==0&&!((Object) ouv instanceof FirmPositionVO))
			{
				newOrgList.add(ouv);
			}
		}
		return newOrgList;
	}
	/**
	 * Walks up parent companies until the struId is four characters long. For example,
	 * "000100030002" goes to "00010003", then to "0001", which is returned.
	 */
	private OrgUnitVO getCompanyList(CompanyVO cvo)
	{
		if(cvo.getStruId().length()==4)
		{
			return cvo;
		}
		return getCompanyList(cvo.getCompany());
	}
	/**
	 * Handles a click on an org row's quote box. clickResult goes through Boolean.parseBoolean, so
	 * only "true" (any case) sets the flag, and anything else, null included, clears it.
	 */
	public void setQuoteOrgUnitCode()
	{
		try
		{
			String orgOid = getParameter("orgOid");
			String clickResult = getParameter("clickResult");
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO)getValueObject();
			Collection companyCodeCol = dcsv.getDocumentSetCompanyCode();
			DocumentSetCompanyCodeVO dccv = getDocumentSetCompanyCodeByOrgOid(orgOid,companyCodeCol);
			if(dccv==null)
			{
				// A new line starts with an empty code. If the oid is not in the cached list, its
				// org unit stays null.
				DocumentSetCompanyCodeVO temp = (DocumentSetCompanyCodeVO)createNewDetailValueObject();
				OrgUnitVO orgTemp = null;
				List<OrgUnitVO> orgList = (List<OrgUnitVO>)getBfpActivityContext().get("orgList");
				if(orgList!=null&&orgList.size()>0)
				{
					for(int i=0;i<orgList.size();i++)
					{
						OrgUnitVO ouv = orgList.get(i);
						if(orgOid.equals(ouv.getOid()))
						{
							orgTemp = ouv;
							break;
						}
					}
				}
				temp.setOrgUnit(orgTemp);
				temp.setDocumentCode("");
				temp.setParent(dcsv);
				temp.setOprStatus((short) 1);
				temp.setQuoteOrgUnitCode(Boolean.parseBoolean(clickResult));
				dcsv.addLine("documentSetCompanyCode", temp);
			}
			else
			{
				// A line still at status 1 has not been saved yet, so it keeps status 1. Any other
				// status becomes 2.
				if(dccv.getOprStatus()!=1)
				{
					dccv.setOprStatus((short) 2);
				}
				dccv.setQuoteOrgUnitCode(Boolean.parseBoolean(clickResult));
			}
		}
		catch(BfpException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Stores the typed code for an org unit. A line created here starts with the quote flag off,
	 * and an existing line keeps its flag.
	 */
	public void setOrgUnitCode()
	{
		try
		{
			String orgOid = this.getParameter("orgOid");
			String documentCode = this.getParameter("documentCode");
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO)getValueObject();
			Collection companyCodeCol = dcsv.getDocumentSetCompanyCode();
			DocumentSetCompanyCodeVO dccv = getDocumentSetCompanyCodeByOrgOid(orgOid,companyCodeCol);
			if(dccv==null)
			{
				DocumentSetCompanyCodeVO temp = (DocumentSetCompanyCodeVO)createNewDetailValueObject();
				OrgUnitVO orgTemp = null;
				temp.setOprStatus((short) 1);
				List<OrgUnitVO> orgList = (List<OrgUnitVO>)getBfpActivityContext().get("orgList");
				if(orgList!=null&&orgList.size()>0)
				{
					for(int i=0;i<orgList.size();i++)
					{
						OrgUnitVO ouv = orgList.get(i);
						if(orgOid.equals(ouv.getOid()))
						{
							orgTemp = ouv;
							break;
						}
					}
				}
				temp.setOrgUnit(orgTemp);
				temp.setDocumentCode(documentCode);
				temp.setParent(dcsv);
				temp.setQuoteOrgUnitCode(false);
				dcsv.addLine("documentSetCompanyCode", temp);
			}
			else
			{
				dccv.setDocumentCode(documentCode);
				if(dccv.getOprStatus()!=1)
				{
					dccv.setOprStatus((short) 2);
				}
			}
		}
		catch(BfpException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Project counterpart of setQuoteOrgUnitCode, using the projectOid parameter and the cached
	 * "projectList".
	 */
	public void setQuoteProjectCode()
	{
		try
		{
			String projectOid = getParameter("projectOid");
			String clickResult = getParameter("clickResult");
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO)getValueObject();
			Collection companyProjectCol = dcsv.getDocumentSetProjectCode();
			DocumentSetProjectCodeVO dccv = getDocumentSetProjectCodeByProjectOid(projectOid,companyProjectCol);
			if(dccv==null)
			{
				DocumentSetProjectCodeVO temp = (DocumentSetProjectCodeVO)createNewDetailValueObject();
				ProjectVO projectTemp = null;
				temp.setOprStatus((short) 1);
				List<ProjectVO> projectList = (List<ProjectVO>)getBfpActivityContext().get("projectList");
				if(projectList!=null&&projectList.size()>0)
				{
					for(int i=0;i<projectList.size();i++)
					{
						ProjectVO projectVo = projectList.get(i);
						if(projectOid.equals(projectVo.getOid()))
						{
							projectTemp = projectVo;
							break;
						}
					}
				}
				temp.setProject(projectTemp);
				temp.setDocumentCode("");
				temp.setParent(dcsv);
				temp.setQuoteProjectCode(Boolean.parseBoolean(clickResult));
				dcsv.addLine("documentSetProjectCode", temp);
			}
			else
			{
				dccv.setQuoteProjectCode(Boolean.parseBoolean(clickResult));
				if(dccv.getOprStatus()!=1)
				{
					dccv.setOprStatus((short) 2);
				}
			}
		}
		catch(BfpException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Project counterpart of setOrgUnitCode: it stores the code, and a new line starts with the
	 * quote flag off.
	 */
	public void setProjectCode()
	{
		try
		{
			String projectOid = this.getParameter("projectOid");
			String documentCode = this.getParameter("documentCode");
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO)getValueObject();
			Collection projectCodeCol = dcsv.getDocumentSetProjectCode();
			DocumentSetProjectCodeVO dccv = getDocumentSetProjectCodeByProjectOid(projectOid,projectCodeCol);
			if(dccv==null)
			{
				DocumentSetProjectCodeVO temp = (DocumentSetProjectCodeVO)createNewDetailValueObject();
				ProjectVO projectTemp = null;
				temp.setOprStatus((short) 1);
				List<ProjectVO> projectList = (List<ProjectVO>)getBfpActivityContext().get("projectList");
				if(projectList!=null&&projectList.size()>0)
				{
					for(int i=0;i<projectList.size();i++)
					{
						ProjectVO pv = projectList.get(i);
						if(projectOid.equals(pv.getOid()))
						{
							projectTemp = pv;
							break;
						}
					}
				}
				temp.setProject(projectTemp);
				temp.setDocumentCode(documentCode);
				temp.setParent(dcsv);
				temp.setQuoteProjectCode(false);
				dcsv.addLine("documentSetProjectCode", temp);
			}
			else
			{
				dccv.setDocumentCode(documentCode);
				if(dccv.getOprStatus()!=1)
				{
					dccv.setOprStatus((short) 2);
				}
			}
		}
		catch(BfpException e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void initialDetail() throws BfpException {
		Object obj = getBfpActivityContext().get("model.Temp.name");
		super.initialDetail();
	}

	/**
	 * checkRepeatRole runs before the object is registered and handed to super.save, so a
	 * duplicate element throws and nothing is saved.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		checkRepeatRole(bfpValueObject);

		addInitData("oprValueObject", bfpValueObject);
		enrollOprValueObject(bfpValueObject);
		initEditUI();
		return super.save(bfpValueObject);
	}
	/**
	 * 验证编码规则页签，要素不允许重复的验证
	 * @throws BfpException
	 */
	public void checkRepeatRole(IBfpValueObject bfpValueObject) throws BfpException{
	      boolean result = true;
			DocumentCodeSettingVO dcsv = (DocumentCodeSettingVO)bfpValueObject;
			Collection coll = dcsv.getLine("documentGenerativeRule");
			if (coll != null && coll.size() > 0) {
				// 对页面数据遍历
				Map<String,String> infoMap = new HashMap<String,String>();

				// Compares every rule with every other rule of a different oid. Keying the map by
				// the element name means each repeated element is reported once. For rules A(9),
				// B(9) and C(3), only the label for 9 ends up in the message.
				for (Iterator it = coll.iterator(); it.hasNext();) {
					DocumentGenerativeRuleVO dgrv = (DocumentGenerativeRuleVO)it.next();
					for (Iterator itTemp = coll.iterator(); itTemp.hasNext();) {
						DocumentGenerativeRuleVO dgrvTemp = (DocumentGenerativeRuleVO)itTemp.next();
						// Rules that share an oid are never compared, which is what skips a rule's
						// comparison with itself.
						if (!dgrv.getOid().equals(dgrvTemp.getOid()))
						{
							if (dgrv.getName()==dgrvTemp.getName()) {
								infoMap.put(dgrv.getName()+"", codeRoleCon.getNameByKey(dgrv.getName()));
							}
						}
					}
				}
				if (infoMap.size()>0) {
					StringBuffer sb = new StringBuffer("");
					for (String value : infoMap.values()) {
						sb.append(value+",");
					}
					// Drops the comma after the last label before the message is thrown.
					if (sb.length()>0) {
						sb.deleteCharAt(sb.length()-1);
					}
					throw new BfpException("编码规则中"+sb+"不允许重复！");
				}
			}
		
	}
	
}
