package org.evlaren.officesystem.businesssyn.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.businesssyn.vo.WorkItemTemplateTypeVO;
import org.evlaren.officesystem.businesssyn.vo.WorkItemTemplateVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

@SuppressWarnings("rawtypes")
public class WorkItemTemplateTypeMain extends TreeBasicDataMain implements
IWorkItemTemplateTypeMain
{
	@Override
	public void execAction(MAction action) throws BfpException
	{
		if ("changeCompanyTreeView".equals(action.getCode()))
		{
			// 更改公司
			changeCompanyTreeView();
			// 初化树形视图
			initTreeData();
		}
		else if ("initial".equals(action.getCode()))
		{
			// 获取当前的公司
			this.getParameter("getCompany()");
		}
		// The parent handles every action as well, after the company-specific steps above.
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action)
	{
		if ("parseTreeData".equals(action.getCode()))
			return "none";
		else if ("initTreeData".equals(action.getCode()))
			return "treeView";
		else if ("changeCompanyTreeView".equals(action.getCode()))
			return "treeView";
		return super.getExecActionResult(action);
	}

	public BfpActivityContext getCosoleContext()
	{
		// One console context is kept per login, keyed by login number plus "BFP_Console", and
		// created on first use.
		if (getBfpMainContext().getContext(this.getLoginNo() + "BFP_Console") == null)
		{
			getBfpMainContext().setContext(this.getLoginNo() + "BFP_Console",
					new BfpActivityContext());
		}
		return (BfpActivityContext) getBfpMainContext().getContext(
				this.getLoginNo() + "BFP_Console");
	}

	/**
	 * 更改公司
	 * 
	 * @throws BfpException
	 */
	public void changeCompanyTreeView() throws BfpException
	{
		String cpyOid = getParameter("getCompany()");
		changeCompanyTreeView(cpyOid);
	}

	/**
	 * 更改公司
	 * 
	 * @param cpyOid
	 *            输入公司的Key值
	 * @throws BfpException
	 */
	public void changeCompanyTreeView(String cpyOid) throws BfpException
	{
		try
		{
			// Nothing is changed when the activity context holds no "initialData" map.
			Map initailData = (Map) getBfpActivityContext().get("initialData");
			if (initailData != null)
			{
				List list = null;
				boolean flag = false;
				Iterator i = initailData.entrySet().iterator();
				while (i.hasNext())
				{
					Map.Entry e = (Map.Entry) i.next();
					if (e.getKey() instanceof MProperty)
						if (((MProperty) e.getKey()).getCode()
								.equals("company"))
						{
							list = (List) e.getValue();
							for (int j = 0; list != null && j < list.size(); j++)
							{
								String oid = BeanUtils.getProperty(
										list.get(j), "oid");
								// BeanUtils returns a null oid for an entry without one, which
								// makes equals throw; the exception is wrapped below.
								if (oid.equals(cpyOid))
								{
									this.setCompany((CompanyVO) list.get(j));
									flag = true;
									break;
								}
							}
							// Only the first "company" property is searched, whether or not a
							// match was found.
							break;
						}
				}

				// A company missing from the cached list is loaded by oid and appended, so later
				// switches find it without a query.
				if (!flag)
				{
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(
							"select oid,name from CompanyVO where oid=?",
							String.class));
					paramList.add(new ServiceParam(new Object[] { cpyOid },
							Object[].class));

					List rs = (List) InvokeCtrlService("findByHQL", paramList);
					if (rs != null && rs.size() > 0)
					{
						Object[] row = (Object[]) rs.get(0);
						CompanyVO comp = new CompanyVO();
						comp.setOid((String) row[0]);
						comp.setName((String) row[1]);
						this.setCompany(comp);
						if (list != null)
						{
							list.add(this.getCompany());
						}
					}
				}
				// With no "company" entry yet, a new one is made keyed by a fresh MProperty with
				// code "company", holding only the current company.
				if (list == null)
				{
					list = new ArrayList();
					list.add(this.getCompany());
					MProperty mp = new MProperty();
					mp.setCode("company");
					initailData.put(mp, list);
				}

				// The combo box is reduced to the current company alone.
				List comboboxList = (List) this.findValue("model.company");
				Node node = new Node(getCompany().getOid(), getCompany()
						.toString());
				if (comboboxList != null)
				{
					comboboxList.clear();
					comboboxList.add(0, node);

				}

			}
		}
		catch (Exception ex)
		{
			// The caught exception is kept as the cause, so its stack trace goes with the rethrow.
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	public void initTreeData() throws BfpException
	{
		// 加载模型
		this.getNodeCode();
		MAction action = new MAction();
		action.setCode("initial");
		initData(action);

		// 初始化树状列表
		getBfpActivityContext().put("structId", "");

		// The initial action runs first so the company list exists before the company is switched.
		String currentCompanyOid = this.getParameter("currentCompanyOid");
		changeCompanyTreeView(currentCompanyOid);
	}

	public String parseTreeData() throws BfpException
	{
		StringBuffer result = new StringBuffer();
		String strutid = getParameter("expandStrutId");

		parseTreeData(strutid, null, result);

		// Fragments are built with single quotes and converted to double quotes here; a single
		// quote inside an id is converted too, while names are escaped beforehand.
		String rs = "[" + result.toString().replaceAll("'", "\"") + "]";

		// With no expandStrutId this is the first load, so the top-level nodes are wrapped under a
		// synthetic root with id "0000".
		if (StringUtils.isEmpty(strutid))
		{
			String root = "\"id\":\"0000\",\"text\":\"全部\",\"iconCls\":\"null\",\"checked\":false,\"state\":\"open\",\"attributes\":{\"strutId\":\"\",\"companyOid\":\"\"} ";
			rs = "[{" + root + ",\"children\":" + rs + "}]";
		}

		HttpServletResponse rep = getResponse();
		// The body is written as gbk-encoded text and the same string is also returned to the
		// caller.
		rep.setContentType("text/html;charset=gbk");
		try
		{
			rep.getWriter().println(rs);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return rs;
	}

	public String parseTreeData(String strutid, String companyOid,
			StringBuffer treeData) throws BfpException
	{
		// actInfo is never assigned, so this method always returns an empty string; callers get
		// results only through treeData.
		String actInfo = "";
		strutid = strutid == null ? "" : strutid;
		String format = "'id':'%s','text':'%s','iconCls':'%s','checked':%s,'state':'%s','attributes':{'strutId':'%s','companyOid':'%s'} ";
		boolean hasUnChecked1 = false;
		boolean hasChecked1 = false;

		String where = getTemplateTypeAuthorizeFindWhere();
		if (!StringUtils.isEmpty(where))
		{
			// The company condition is added only when the authorization where-clause is
			// non-empty, and the combined clause is stored in the activity context for the next
			// findNextLayer call.
			if (!StringUtils.isEmpty(companyOid))
				where += " and WorkItemTemplateTypeVO.company.oid='"
						+ escapeLiteral(companyOid) + "'";
			getBfpActivityContext().put("promptParamCustomFrom", "  ");
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		//获取下一节点列表
		List datas = this.findNextLayer(strutid);
		if (datas == null || datas.size() == 0)
			return actInfo;

		getMActivity().getMClassValueObjectCode();

		Iterator it = datas == null ? null : datas.iterator();
		while (it != null && it.hasNext())
		{
			WorkItemTemplateTypeVO type = (WorkItemTemplateTypeVO) it.next();
			// A direct child's struId is the parent's struId plus exactly four characters, e.g.
			// parent "0001" gives children like "00010003"; deeper descendants returned by
			// findNextLayer are skipped here.
			if (type.getStruId().length() == strutid.length() + 4
					&& strutid.equals(type.getStruId().substring(0,
							strutid.length())))
			{
				//查询是否存在子节点
				boolean hasNext = false;
				// Each underscore in LIKE matches one character, so "____" counts only direct
				// children, matching the four-character step per level.
				String hql = "select count(*) from WorkItemTemplateTypeVO WorkItemTemplateTypeVO "
						+ "where WorkItemTemplateTypeVO.struId like '"
						+ escapeLiteral(type.getStruId()) + "____'";
				//判断权限
				if (!StringUtils.isEmpty(where))
					hql += where;
				//加入公司过滤
				hql = addCompany("WorkItemTemplateTypeVO", hql);

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				paramList.add(new ServiceParam(new Object[] {}, Object[].class));

				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				if (rs != null && rs.size() > 0)
				{
					int count = ((Number) rs.get(0)).intValue();
					if (count > 0)
						hasNext = true;
				}

				StringBuffer subMenuTree = new StringBuffer();
				String status = "open";
				String checked = "true";

				if (hasNext)
				{
					status = "closed";
					parseTreeData(type.getStruId(), type.getCompany().getOid(),
							subMenuTree);

				}

				String icon = null;
				
				// A non-leaf type whose subtree produced no entries is dropped, so branches with
				// no visible descendants do not appear in the tree.
				if (subMenuTree.length() < 2 && !type.isLeaf())
					continue;

				String id = type.getOid().trim();

				// Entries are joined by checking whether the buffer already ends with "}", so a
				// comma is added only between sibling objects.
				if (treeData.length() > 0
						&& "}".equals(treeData.substring(treeData.length() - 1)))
					treeData.append(",");
				treeData.append("{");
				treeData.append(String.format(format, id, StringUtils.string2Json(type.getName().trim()).replace("'", "\\u0027"),
						icon, checked, status, type.getStruId(), type
								.getCompany().getOid()));
				treeData.append("}");
			}
		}

		return actInfo;
	}

	protected String getTemplateTypeAuthorizeFindWhere() throws BfpException
	{
		String nodeCode = getCurrentNodeCode();
		// getCurrentNodeCode must contain a "$" separator; without one, index 1 throws
		// ArrayIndexOutOfBoundsException.
		String menuCode = nodeCode.split("\\$")[1];
		nodeCode = nodeCode.split("\\$")[0];
		// The default " and 1=1 " lets callers append the clause without checking whether a filter
		// applies.
		String where = " and 1=1 ";
		if (!StringUtils.isEmpty(nodeCode)
				&& !"WorkItem".equals(menuCode))
		{
			where = " and (select count(template.oid)"
					+ " from WorkItemTemplateVO template left join template.menu t_menu"
					+ " where template.templateType.struId like (WorkItemTemplateTypeVO.struId+'%')"
					+ " and t_menu.oid='" + escapeLiteral(nodeCode) + "')>0";
		}
		return where;
	}

	/**
	 * Doubling single quotes keeps values inside a quoted HQL literal; null passes through
	 * unchanged.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 为HQL添加filter
	 * 
	 * @param mClassCode
	 *            需要过滤的类的code
	 * @param hql
	 *            处理之前的HQL语句
	 * @return 处理之后的HQL
	 * @throws SysException
	 */
	public String addCompany(String mClassCode, String hql) throws SysException
	{
		// hasCompany is always true, so both branches below always apply the company filter.
		boolean hasCompany = true;

		if (mClassCode != null)
		{
			mClassCode = mClassCode + ".";
			if (hasCompany)
			{
				if (this.getLoginNo() == null
						|| this.getLoginNo().length() == 0)
					throw new IllegalArgumentException(
							"the login number must not be null!");

				CompanyVO company = this.getCompany();
				if (company == null)
					company = ServiceContext._singleton().getUser(
							this.getLoginNo()) == null ? null
							: ServiceContext._singleton()
									.getUser(this.getLoginNo()).getCompany();
				if (company == null)
					throw new IllegalArgumentException(
							"the company must not be null!");

				String companySQL = "";
				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());

				// 处理全局-过滤公司全局
				try
				{
					// Only codes ending in "VO" are looked up as metadata classes; the trailing
					// "VO." is cut to get the lookup code, e.g. "WorkItemTemplateTypeVO." becomes
					// "WorkItemTemplateType".
					if (mClassCode.endsWith("VO."))
					{ // 如果不是VO既不能全局
						String temp1 = mClassCode.substring(0,
								mClassCode.length() - 3); // 拿到名称
						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
								._singleton().getBean("mClassDomain"); // 获得MClassDomain的实例

						MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(
								this.getLoginNo(), temp1);

						// Globally shared classes also match rows owned by the
						// "_DefaultCompanyOId" entry.
						if (mClass != null && mClass.isGlobalPull())
						{ // 如果这个VO可以全局
							arCompany.add("_DefaultCompanyOId");
							// 在集合中添加上全局公司
						}
					}

				}
				catch (Exception e)
				{
					throw new SysException(e.getMessage());
				}

				String temp = new String();
				if (!arCompany.isEmpty())
				{
					for (int i = 0; i < arCompany.size(); i++)
					{
						temp += "'" + arCompany.get(i) + "',";
					}
				}
				// arCompany always holds at least one oid, so temp is never empty and cutting the
				// last comma is safe; e.g. two entries give "('a','b')".
				companySQL += "(" + mClassCode + "company in ("
						+ temp.substring(0, temp.length() - 1) + ")" + ")";

				// The check looks for " where " with spaces around it, so a query whose where
				// keyword has no surrounding spaces gets a second where.
				if (hql.indexOf(" where ") != -1)
					hql += " and " + companySQL;
				else
					hql += " where " + companySQL;

			}
		}
		else
		{
			if (hasCompany)
			{
				if (this.getLoginNo() == null
						|| this.getLoginNo().length() == 0)
					throw new IllegalArgumentException(
							"the login number must not be null!");

				CompanyVO company = ServiceContext._singleton().getCompany(
						this.getLoginNo());
				if (company == null)
					company = ServiceContext._singleton().getUser(
							this.getLoginNo()) == null ? null
							: ServiceContext._singleton()
									.getUser(this.getLoginNo()).getCompany();
				if (company == null)
					throw new IllegalArgumentException(
							"the company must not be null!");

				ArrayList arCompany = new ArrayList();
				arCompany.add(company.getOid());
				String temp = new String();
				if (!arCompany.isEmpty())
				{
					for (int i = 0; i < arCompany.size(); i++)
					{
						temp += "'" + arCompany.get(i) + "',";
					}
				}
				String companySQL = "(company in ("
						+ temp.substring(0, temp.length() - 1) + "))";

				if (hql.indexOf(" where ") != -1)
					hql += " and " + companySQL;
				else
					hql += " where " + companySQL;

			}
		}
		return hql;

	}
	
	public JSONArray getZTreeNodes(String textName) throws BfpException
	{
		String struId = getParameter("struId");
		//加载权限部份数据
		String nodeCode = this.getCurrentNodeCode();
		String menuCode = nodeCode.split("\\$")[1];
		nodeCode = nodeCode.split("\\$")[0];
		//获取公司
		String companyoid = this.getParameter("getCompany()");
		// An empty company parameter falls back to the current company; switching company clears
		// struId so the tree reloads from the top.
		companyoid = StringUtils.isEmpty(companyoid) ? getCompany().getOid(): companyoid;
		if (!companyoid.equals(getCompany().getOid()))
		{
			changeCompany();
			struId = null;
		}
		
		List paramList = new ArrayList();
		Object[] params = new Object[] { companyoid };
		String temp = " and temp.company.oid=?";
		// Outside the "WorkItem" menu, templates are filtered by menu oid instead of company.
		if (!"WorkItem".equals(menuCode))
		{
			params = new Object[] { nodeCode };
			temp = " and menu.oid=? ";
		}		
		String hql = "select temp from WorkItemTemplateVO temp left join temp.menu menu where 1=1 "
				+ temp;
		String stru = StringUtils.isEmpty(struId) ? "" : " and temp.templateType.struId like ?";
		hql += stru;		
		if (!StringUtils.isEmpty(struId))
			params = new Object[] { params[0], struId + "%" };
		paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(params, Object[].class));
		List tempList = (List) InvokeCtrlService("findByHQL", paramList);
		getBfpActivityContext().put("templates", tempList);
		if (StringUtils.isEmpty(struId))
			initial();
		else
			clickNode();
		
		List nodes =(List) getBfpActivityContext().get("queryList");
		JSONArray treeNodes = new JSONArray();
		if (nodes != null)
		{
			
			Iterator it = nodes.iterator();
			while (it.hasNext())
			{				
				Object line = it.next();
				if (line instanceof ISimpleTreeVO)
				{
					String id = "";					
					id = ((ISimpleTreeVO)line).getStruId();
					if (id.equals(struId))
						continue;
					if ((line instanceof MenuVO || line instanceof OrgUnitVO)
							&& "false".equals(getParameter("async")) 
							&& !hasParentNode(nodes,id))
						continue;						
						
					JSONObject node = parseZTreeNode(line,textName);
					if (node != null)
					{
						if (tempList != null)
						{
							boolean hasChild = false;
							for (Iterator<WorkItemTemplateVO> it1 = tempList.iterator(); it1.hasNext();)
							{
								WorkItemTemplateVO temp1 = it1.next();
								if (temp1.getTemplateType() != null)
								{
									String tempStruId = temp1.getTemplateType().getStruId();
									// A prefix match marks the type node as having templates
									// somewhere below it; an exact match attaches those templates
									// as leaves when addLeaf is "true".
									if (tempStruId.startsWith(node.getString("struId")))
									{
										hasChild = true;
										
									}
									if (tempStruId.equals(node.getString("struId")) && temp1 != null)
									{
										if ("true".equals(this.getParameter("addLeaf")))
										{
											JSONObject node1 = parseZTreeNode(temp1,textName,id);
											if (node1 != null)											
												treeNodes.add(node1);
										}
									}
								}
							}
							
							// When templates were loaded, only type nodes with templates under
							// them are kept.
							if (hasChild)
							{
								if ("true".equals(this.getParameter("addLeaf")))
								{									
									node.put("isParent", true);
									node.put("open", true);
								}
								treeNodes.add(node);
							}
						}
						else
							treeNodes.add(node);
					}
				}
			}
		}
		
		// Templates with no type are added at the top level with an empty parent id.
		if (tempList != null && "true".equals(this.getParameter("addLeaf")))
		{
			for (Iterator<WorkItemTemplateVO> it1 = tempList.iterator(); it1.hasNext();)
			{
				WorkItemTemplateVO temp1 = it1.next();
				if (temp1.getTemplateType() == null)
				{
					JSONObject node1 = parseZTreeNode(temp1, textName, "");
					if (node1 != null)
						treeNodes.add(node1);
				}
			}
		}
		
		return treeNodes;
	}
	
	public JSONObject parseZTreeNode(IBfpValueObject data, String textName, String pId)
	{
		JSONObject node = new JSONObject();
	 
		String id = "";
		String oid = "";
		id = data.getOid();
		oid = data.getOid();
		String name = id;
		try
		{
			textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*") ? "name" :textName;
			// The node falls back to the oid as its name when the OGNL expression fails.
			name =(String) Ognl.getValue(textName, data);
		}
		catch (OgnlException e)
		{
			// 不做任何事
		}

		node.put("id", id);
		node.put("pId",pId);

		node.put("name", name);

		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", false);
		node.put("isTemplate", true);
		
		return node;
	}

}
