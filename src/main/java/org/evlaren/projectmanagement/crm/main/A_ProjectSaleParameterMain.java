/*
 * Edit controller for the sale-parameter record, ProjectSaleParameterVO, at three scopes picked by
 * the request parameter tag: 2 for a project, 1 for a company, and any other value for the group
 * record bound to "_DefaultCompanyOId". create() builds a blank record with hard-coded defaults,
 * then overlays stored settings fetched through control services; when a saved record already
 * exists, it enrolls that record so the form edits it instead. The jqGrid hooks fill select
 * options for the detail tables from SQL lookups scoped by company or project, and add a
 * delete-link column to five of those tables. UI-event methods edit detail collections in place
 * and mark lines through oprStatus. The import flow passes a cloned record, the chosen project and
 * the candidate rows between calls through the activity context.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataEditMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.CustomerKeepupValidDatesVO;
import org.evlaren.projectmanagement.crm.vo.CustomerTrackParameterLineVO;
import org.evlaren.projectmanagement.crm.vo.DefaultAttachMoneyNameLineVO;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.VataxReportLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Most public methods are entry points called by action code or UI event. They share state only
 * through getValueObject(), addInitData and the activity context map, so a value stored there by
 * one request is what a later request reads.
 */
public class A_ProjectSaleParameterMain extends PHdBasicDataEditMain implements IA_ProjectSaleParameterMain
{
	public void initEditUI() throws BfpException
	{
		super.initEditUI();
	}

	// 取得销售组,
	private List setupSaleGroupList() throws BfpException
	{
		// Only sale groups with no project and fpublicGroup = 1 are read. findBySql returns each
		// row as a list, with the oid in cell 0 and the name in cell 1.
		String sql = "select foid, fname from TSALEGROUP where FPROJECT is null and fpublicGroup = 1";
		List paramList = new ArrayList();
		List resultList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);
		if (remarkList != null && remarkList.size() > 0)
		{
			// The iterator is taken from the original result before remarkList is reused as the
			// current row, so the loop still walks every row.
			Iterator its = remarkList.iterator();
			while (its.hasNext())
			{
				remarkList = (List) its.next();
				Node node = new Node();
				node.setKey((String) remarkList.get(0));
				node.setValue((String) remarkList.get(1));

				resultList.add(node);
			}

			// Both returns hand back the same list of key/value nodes, which is empty when the
			// query finds nothing.
			return resultList;
		}
		return resultList;
	}

	public void createDetail() throws BfpException
	{
		super.createDetail();
	}

	/**
	 * Replaces the project range of one customer-keep line with the projects chosen in a selector.
	 * oids is a comma-separated list of project oids, and rowOid names the line to change. Nothing
	 * changes when oids is empty, no project matches, the collection is empty or no line has that
	 * oid.
	 */
	public void setcustomerKeepValues() throws BfpException
	{
		setUiEvent(true);
		// 1 选择器oid
		String oids = getParameter("oids");
		// 客户保留保留DATE行号
		String rowOid = getParameter("rowOid");

		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
		if (!StringUtils.isEmpty(oids))
		{
			// commaStrToSqlInValue turns the comma list into the value of the IN clause, so the
			// query returns a ProjectVO for each oid that exists.
			String hql = new StringBuilder("from ProjectVO where oid in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
			List list = this.findByHQL(hql);
			if (list != null && !list.isEmpty())
			{
				Collection coll = vo.getCustomerKeepupValidDates();
				if (coll != null && !coll.isEmpty())
				{
					// The search runs over a copy of the collection, but the matching element is
					// the same object, so setting its range changes the record itself.
					List lines = new ArrayList(coll);
					CustomerKeepupValidDatesVO line = null;
					for (Iterator it = lines.iterator(); it.hasNext();)
					{
						CustomerKeepupValidDatesVO item = (CustomerKeepupValidDatesVO) it.next();
						if (rowOid != null && rowOid.equals(item.getOid()))
						{
							line = item;
							break;
						}
					}

					if (line != null)
					{
						// The whole range is replaced rather than merged, in query order. For
						// example, oids "p1,p2" leave the line with exactly those two projects,
						// whatever it held before.
						Set set = new LinkedHashSet();
						set.addAll(list);
						line.setProjectRange(set);
					}
				}
			}
		}
	}

	public void initData(MAction action) throws BfpException
	{

		// The initial action sets up the UI directly and ends in create() instead of delegating.
		// Every other action goes to the base class.
		if (action.getCode().equals("initial"))
		{
			MUI mui = getCurrentEditMUI(getMClass());

			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.create();
		}
		else
		{
			super.initData(action);
		}

		// Whichever branch ran, validatePrintList is republished. It holds the five fixed labels
		// under keys "1" to "5".
		List validatePrintList = new ArrayList();
		String names[] =
		{ "预约排号", "小订", "认购", "签约", "业务变更" };
		// The loop counts from 1 so that the keys are 1-based, while the array is read at i - 1.
		// The first label therefore gets key "1".
		for (int i = 1; i <= names.length; i++)
		{
			validatePrintList.add(new Node(String.valueOf(i), names[i - 1]));
		}
		this.addInitData("validatePrintList", validatePrintList);
	}
	//定义表体属性
	public String getEditDetailProperty()
	{
		// These eight names must match the VO's detail collection properties and the property
		// names tested in the jqGrid hooks below. A table missing from this list is not treated as
		// a table body by the base editor.
		return "customerKeepupValidDates,customerTrackParameterLine,defaultMoneyReport,vataxReportLine,otherQuestionnaireLine,defaultAttachMoneyNameLine,rowNumberThermLine,projectBankAccountLine";
	}
	//当项目选择的时候,加载数据
	public void changeProject() throws BfpException
	{
		// create() sees the action code changeProject and carries the current company and project
		// into the fresh record. initial() then reloads the lookup lists for that company.
		// Swapping the two calls would load the lists for the old record.
		this.create();
		this.initial();
	}

	public void changeCompany() throws BfpException
	{
		// Uses the same create-then-initial order as changeProject. Here create() keeps the newly
		// chosen company.
		this.create();
		this.initial();

	}

	protected void initProjectData() throws BfpException
	{
	}

	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		// The project the base class puts on a new record is cleared. create() later restores it
		// from the previous record or, in the project scope, from the default project.
		IPDataVO pVO = (IPDataVO) super.createNewValueObject();
		pVO.setProject(null);
		return pVO;
	}

	/**
	 * Fills the select options of four detail grids after the base class builds their column
	 * models; any other property passes straight through. Options are a string of oid:name pairs
	 * joined by semicolons. For example, rows (g1, East) and (g2, West) produce "g1:East;g2:West".
	 */
	@SuppressWarnings("unchecked")
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException
	{
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) getValueObject();
		if ("customerKeepupValidDates".equals(property))
		{
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
			{
				for (int i = 0; i < jsonArray.size(); i++)
				{
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("publicSaleGroup".equals(jsonObject.get("name")))
					{
						JSONObject datas = (JSONObject) jsonObject.get("editoptions");
						// clear() drops whatever editoptions the base model set. If no sale group
						// matches, the column is left with empty editoptions rather than the base
						// options.
						datas.clear();
						String where = "";
						// The company filter is added only when the record has a company. Without
						// one, every public sale group with fstatus 3 is offered.
						if (vo.getCompany() != null)
						{
							where = new StringBuilder(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").toString();
						}
						String sql = new StringBuilder("select foid oid ,fname name from tSaleGroup where fstatus=3 and fpublicGroup=1 ").append(where).toString();
						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map item = (Map) list.get(j);
								item.get("name");
								options.append(item.get("oid")).append(":").append(item.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								// The list was non-empty, so at least one trailing semicolon
								// exists. Removing it leaves no empty pair at the end.
								options = options.deleteCharAt(options.length() - 1);
								datas.put("value", options.toString());
							}
						}
					}
				}
				return map;
			}
			else
			{
				return map;
			}
		}
		else if ("defaultAttachMoneyNameLine".equals(property))
		{
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
			{
				for (int i = 0; i < jsonArray.size(); i++)
				{
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("moneyName".equals(jsonObject.get("name")))
					{
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						// Offers money names of the default company or the record's company,
						// limited to finExpenseType 2 and finExpenseProperty 107. vo.getCompany()
						// must be non-null here.
						String sql = new StringBuilder("select foid oid ,fname name from tmoneyName where fstatus=3 and finExpenseType=2 and fcompanyOid in('_DefaultCompanyOId','")
							.append(vo.getCompany().getOid()).append("') and finExpenseProperty= ").append(107).toString();
						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("value", options.toString());
							}
						}
					}
				}
				return map;
			}
			else
			{
				return map;
			}
		}
		else if ("projectBankAccountLine".equals(property))
		{

			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
			{
				for (int i = 0; i < jsonArray.size(); i++)
				{
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("bankAccount".equals(jsonObject.get("name")))
					{
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						// Offers bank accounts whose parent bank belongs to the default company or
						// to the project's company. The value is reached through
						// vo.getProject().getCompany(), so this grid needs a project with a
						// company.
						String sql = new StringBuilder(
								"select bac.foid oid ,bac.faccount name from tbankAccount bac left join tbank p on p.foid=bac.fparent where p.fcompanyOid in('_DefaultCompanyOId','")
								.append(vo.getProject().getCompany().getOid()).append("') ").toString();
						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("value", options.toString());
							}
						}
						else
						{
							// When no account matches, an empty value is written, so the column
							// offers nothing instead of keeping base options.
							moneyNames.put("value", "");
						}

					}
					else if ("buildings".equals(jsonObject.get("name")))
					{
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						// Offers buildings with fstatus 3 of the current project. Unlike the other
						// columns, the buildings and moneyNames columns receive their list under
						// the key "options" rather than "value".
						String sql = new StringBuilder("select foid oid ,fname name from TBuilding where fstatus=3 and fproject='")
								.append(vo.getProject().getOid()).append("'").toString();
						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("options", options.toString());
							}
						}
						else
						{
							moneyNames.put("options", "");
						}
					}
					else if ("moneyNames".equals(jsonObject.get("name")))
					{
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						// Uses the same money-name filter as defaultAttachMoneyNameLine, but
						// without the finExpenseProperty condition, so more names can appear in
						// this column.
						String sql = new StringBuilder(
								"select foid oid ,fname name from tmoneyName where fstatus=3 and finExpenseType=2 and fcompanyOid in('_DefaultCompanyOId','")
								.append(vo.getCompany().getOid()).append("')").toString();

						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("options", options.toString());
							}
						}
						else
						{
							moneyNames.put("options", "");
						}
					}
				}
				return map;
			}
			else
			{
				return map;
			}

		}
		else if ("otherQuestionnaireLine".equals(property))
		{
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null)
			{
				for (int i = 0; i < jsonArray.size(); i++)
				{
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("questionnAire".equals(jsonObject.get("name")))
					{
						JSONObject moneyNames = (JSONObject) jsonObject.get("editoptions");
						// Uses the same questionnaire filter as initial() uses for the form
						// combobox: fstatus 3 and either the default company or the record's
						// company.
						String sql = new StringBuilder(
								"select foid oid, fname name from tQuestionnaire where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','")
								.append(vo.getCompany().getOid()).append("') ").toString();

						List list = this.findBySQLMap(sql);
						if (list != null && !list.isEmpty())
						{
							StringBuffer options = new StringBuffer("");
							for (int j = 0; j < list.size(); j++)
							{
								Map moneyName = (Map) list.get(j);
								moneyName.get("name");
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0)
							{
								options = options.deleteCharAt(options.length() - 1);
								moneyNames.put("value", options.toString());
							}
						}
					}
				}
				return map;
			}
			else
			{
				return map;
			}
		}

		return super.getJqGridEditModel(property, params);
	}

	public void create() throws BfpException
	{

		// Builds a blank record in a fixed order. It publishes the print list, saves the old
		// company and project, lets the base class replace the value object, restores the saved
		// values, applies defaults, and finally overlays stored settings for the scope picked by
		// tag.
		List validatePrintList = new ArrayList();
		String names[] =
		{ "预约排号", "小订", "认购", "签约", "业务变更" };
		for (int i = 1; i <= names.length; i++)
		{
			validatePrintList.add(new Node(String.valueOf(i), names[i - 1]));
		}
		this.addInitData("validatePrintList", validatePrintList);
		ProjectSaleParameterVO vo = getProjectSaleParameterVO();

		IProjectVO project = null;
		CompanyVO oldComp = null;
		// The company and project are carried over only for changeCompany, changeProject and save,
		// and only when a record already exists. For initial, both stay null.
		if ((vo != null) && ("changeCompany".equals(getAction().getCode()) || ("changeProject".equals(getAction().getCode()))) || ((vo != null) && ("save".equals(getAction().getCode()))))
		{
			oldComp = vo.getCompany();
			project = vo.getProject();
		}
		// super.create() installs a new value object. That is why the old company and project had
		// to be read first and the object is fetched again afterwards.
		super.create();

		vo = getProjectSaleParameterVO();
		if (vo == null)
		{
			return;
		}

		// Restoring the company also points the controller at it, reruns initialData and enrolls
		// it, so later lookups use the restored company.
		if (oldComp != null)
		{
			vo.setCompany(oldComp);
			this.setCompany(oldComp);
			this.initialData();
			enrollCompany(oldComp);

		}
		if (project != null)
		{
			vo.setProject(project);
		}

		// These hard-coded defaults apply to every new record before stored settings can override
		// them. For example, both precisions start at 5, area precision at 2, and the lock and
		// choose-house times at 30.
		vo.setStatus((short) 3);
		vo.setDefaultCustomerType((short) 1);
		vo.setAllowSaleMultiProject(false);
		vo.setOpporunityType((short) 1);
		vo.setUnitPricePrecision((short) 5);
		vo.setAmountPrecision((short) 5);
		vo.setAreaPresision(2);
		vo.setCustomerGroupShare(true);
		vo.setCustomerNameDupCheck((short) 2);
		vo.setRoomCodeRule((short) 1);
		vo.setAmountroundingType((short) 1);
		vo.setAllowInputContractAmount(true);

		// 锁楼时间
		vo.setRoomLocakTime(30);
		vo.setChooseHouseValidTime(30);
		vo.setAllowAddOpporunityWhenCustomerIsRepeat(true);
		vo.setCanNotModifyCustomer(false);
		vo.setAllowModifyCustomerFirstDateOffset(0);
		vo.setEnableDirectContract(false);
		vo.setEnableNetSign(false);
		vo.setSaleReportUpToDay(0);
		vo.setEnableRefundApproval(true);
		vo.setNetSignIsRecord(false);
		vo.setUseBillMangement(false);
		vo.setDefaultBillType((short) 0);

		vo.setCustomerAllocationTipContinueDays(1);
		vo.setCustomerTrackMinDays(0);
		vo.setCustomerTrackTipDays(0);
		vo.setCustomerTrackContinueTipDays(0);
		vo.setCustomerBirthdayTipDays(0);
		vo.setCustomerBirthdayContinueTipDays(0);
		vo.setCustomerSignTipDays(0);
		vo.setCustomerSignTipContinueDays(0);
		vo.setDebtTipDays(0);
		vo.setDebtTipContinueDays(0);

		String actionCode = getParameter("tag");

		if ("2".equals(actionCode))
		{
			// 项目设置
			if (vo.getProject() == null)
			{
				// 如果还没有初始化项目则初始化系统的默认项目
				vo.setProject(getDefaultProject());
			}
			if (vo.getProject() != null)
			{
				// The project is reloaded by oid so that getCompany() is filled in on the next
				// line. Without a project, the controller's company is used.
				ProjectVO p = (ProjectVO) this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
				vo.setProject(p);
			}
			vo.setCompany((vo.getProject() != null) && (vo.getProject().getCompany() != null) ? vo.getProject().getCompany() : getCompany());
			// findByProject receives the record's class code and the project oid, which may be
			// null, and returns the stored project-scope records.
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ProjectSaleParameterVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(vo.getProject() == null ? null : vo.getProject().getOid());
			param.setParamType(String.class);
			paramList.add(param);
			List result = (List) this.InvokeCtrlService("findByProject", paramList);
			// The new-record path runs when nothing is stored and the record has oprStatus 1. The
			// company-level setting then supplies four customer fields.
			if (((result == null) || (result.isEmpty())) && vo.getOprStatus() == 1)
			{
				// 如果是新建则取出销售参数设置
				ProjectSaleParameterVO c = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
				if (c != null)
				{
					c.setCompany(vo.getCompany());
					// 当项目销售设置没有时从公司销售设置中取数据
					vo.setAllowAddOpporunityWhenCustomerIsRepeat(c.isAllowAddOpporunityWhenCustomerIsRepeat());
					vo.setCanNotModifyCustomer(c.isCanNotModifyCustomer());
					vo.setAllowModifyCustomerFirstDateOffset(c.getAllowModifyCustomerFirstDateOffset());
					vo.setQuestionnAire(c.getQuestionnAire());
				}

				//如果还是取不到数据就去默认的数据
				if ((c == null) || ((c.getCompany() != null) && ("_DefaultCompanyOId".equals(c.getCompany().getOid()))))
				{
					c = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
				}

				if (c != null)
				{
					vo.setRoomCodeRule(c.getRoomCodeRule());
					vo.setRoomNameSplitSign(c.getRoomNameSplitSign());
					vo.setValueAddedTax(c.getValueAddedTax());
					vo.setSideAddedTax(c.getSideAddedTax());
					vo.setChooseHouseValidTime(c.getChooseHouseValidTime());
					vo.setRoomLocakTime(c.getRoomLocakTime());

				}
			}
			else
			{
				// The first stored record takes the place of the new one. It gets oprStatus 2, is
				// enrolled and published as oprValueObject, and setContinueSave is called, so the
				// form edits that stored record.
				ProjectSaleParameterVO oldVO = (ProjectSaleParameterVO) result.get(0);
				if (oldVO != null)
				{
					oldVO.setOprStatus((short) 2);

					this.enrollOprValueObject(oldVO);
					this.addInitData("oprValueObject", oldVO);

					// In the project scope the user's company is enrolled. The company and group
					// branch below enrolls the stored record's own company instead.
					this.enrollCompany(getUser().getCompany());

					setContinueSave();
				}

			}
		}
		else
		{
			// Any tag other than 1 or 2 is the group scope, and the record is bound to the
			// CompanyVO with oid "_DefaultCompanyOId".
			if (!"1".equals(actionCode))
			{
				// 集团设置,取集团的默认标识方案
				CompanyVO group = (CompanyVO) this.findByPrimaryKey("CompanyVO", "_DefaultCompanyOId");

				vo.setCompany(group);
				vo.setAddInfo("group", "true");
				vo.getSaleControlColor();
				vo.getSaleQueryColor();
				vo.getConChooseRoomColor();

			}
			if ("1".equals(actionCode))
			{
				vo.setAddInfo("group", "false");
			}

			// Company and group records never carry a project. This matches the "project is null"
			// condition used to find their stored copy below.
			vo.setProject(null);
			vo.setCanNotModifyCustomer(true);

			// The colour JSON is split into form fields only in the group scope on the default
			// company. A company-scope record keeps "group" set to "false".
			if ((!"1".equals(actionCode)) && ("_DefaultCompanyOId".equals(vo.getCompany().getOid())))
			{
				vo.setAddInfo("group", "true");
				autoColor(vo);
			}

			// Looks up the stored record of this company that has no project. If one exists, it is
			// enrolled just as in the project branch.
			String hql = new StringBuilder(" from ProjectSaleParameterVO vo where vo.company ='").append(vo.getCompany().getOid()).append("' and vo.project is null").toString();
			List oldVOList = (List) this.InvokeCtrlService("findByHQL", hql, String.class);
			if ((oldVOList != null) && (oldVOList.size() > 0))
			{
				ProjectSaleParameterVO oldVO = (ProjectSaleParameterVO) oldVOList.get(0);
				// The stored record replaces the new one in the form, so its colour fields are
				// expanded as well; otherwise they would be blank.
				if ((!"1".equals(actionCode)) && ("_DefaultCompanyOId".equals(vo.getCompany().getOid())))
				{
					oldVO.setAddInfo("group", "true");
					autoColor(oldVO);
				}

				if (oldVO != null)
				{
					oldVO.setOprStatus((short) 2);

					this.enrollOprValueObject(oldVO);
					this.addInitData("oprValueObject", oldVO);

					this.enrollCompany(oldVO.getCompany());

					setContinueSave();
				}
			}
		}
	}

	// 取出公司的默认设置
	@SuppressWarnings("unused")
	private void setDefaultByGroup(ProjectSaleParameterVO vo) throws BfpException
	{
		// Copies the company-level defaults from the stored record of the VO's company, or of the
		// controller's company, into vo. The stuff(... FOR XML PATH('')) subquery joins the
		// questionnaire oids into one string, and stuff drops its leading comma: ",q1,q2" becomes
		// "q1,q2".
		String companyOid = vo.getCompany() == null ? getCompany().getOid() : vo.getCompany().getOid();
		String sql = new StringBuilder(
				"select fallowAddOpporunityWhenCustomerIsRepeat,fcanNotModifyCustomer,fallowModifyCustomerFirstDateOffset,froomCodeRule,froomNameSplitSign,fvalueAddedTax,fsideAddedTax ,"
						+ "questionaires=stuff((")
				.append(" select ','+FQuestionnAireOid from TProjectSaleParameterQuestionnAire where fProjectSaleParameterOid=foid FOR xml path ('')),1,1,'') from TPROJECTSALEPARAMETER where fcompanyOid='")
				.append(companyOid).append("' and fproject is null").toString();
		List list = (List) InvokeCtrlService("findBySQL", sql, String.class);

		if (list != null)
		{
			for (int i = 0; i < list.size(); i++)
			{
				List lis = (List) list.get(i);
				if (lis != null)
				{
					// The cells are read by position, so their order must follow the select list.
					// Cell 7 holds the joined questionnaire oids.
					Integer allowAddOpporunityWhenCustomerIsRepeat = (Integer) lis.get(0);
					boolean canNotModifyCustomer = (Boolean) lis.get(1);
					// A null in cells 2 to 7 falls back to 0, an empty string or BigDecimal.ZERO.
					Integer allowModifyCustomerFirstDateOffset = (Integer) (lis.get(2) == null ? 0 : lis.get(2));
					int roomCodeRule = (Integer) (lis.get(3) == null ? 0 : lis.get(3));
					String roomNameSplitSign = (String) (lis.get(4) == null ? "" : lis.get(4));
					BigDecimal valueAddedTax = (BigDecimal) (lis.get(5) == null ? BigDecimal.ZERO : lis.get(5));
					BigDecimal sideAddedTax = (BigDecimal) (lis.get(6) == null ? BigDecimal.ZERO : lis.get(6));
					String questionnAire = (String) (lis.get(7) == null ? "" : lis.get(7));

					// Only the value 1 maps to true; any other number gives false.
					vo.setAllowAddOpporunityWhenCustomerIsRepeat(allowAddOpporunityWhenCustomerIsRepeat == 1 ? true : false);
					vo.setCanNotModifyCustomer(canNotModifyCustomer);
					vo.setAllowModifyCustomerFirstDateOffset(allowModifyCustomerFirstDateOffset);
					vo.setRoomCodeRule((short) roomCodeRule);
					vo.setRoomNameSplitSign(roomNameSplitSign);
					vo.setValueAddedTax(valueAddedTax);
					vo.setSideAddedTax(sideAddedTax);

					// Loads the listed questionnaires that have status 3. The record's set is
					// replaced only when at least one is found. With several stored rows, each row
					// overwrites the previous one, so the last row wins.
					String hql = new StringBuilder(" from QuestionnaireVO where status=3 and oid in ").append(StringUtils.commaStrToSqlInValue(questionnAire)).toString();
					List<Object> quess = (List) this.InvokeCtrlService("findByHQL", hql, String.class);
					if ((quess != null) && (quess.size() != 0))
					{
						Set set = new LinkedHashSet();
						set.addAll(quess);
						vo.setQuestionnAire(set);
					}
				}
			}
		}
	}

	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException
	{
		// Looks up any value object by class code and oid through the findByPrimaryKey control
		// service. Both parameters are passed with type String, and the service's result is
		// returned as a BfpValueObject.
		List paramList = new ArrayList();

		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}

	public void onExecute(MAction action) throws BfpException
	{

		// A request counts as a UI event if the UI-event flag or the ajax flag is set, or if the
		// request carries isAjaxEvent=true.
		boolean uiEvent = isUiEvent() || isAjaxEvent() || "true".equals(this.getParameter("isAjaxEvent"));
		if ((!uiEvent) && (getValueObject() != null))
			getValueObject().getOprStatus();

	}

	private ProjectSaleParameterVO getProjectSaleParameterVO()
	{
		return (ProjectSaleParameterVO) this.getValueObject();
	}

	public String getExecActionResult(MAction action)
	{
		// 二维码是否开启支付标志
		String enable = PropertiesUtil.getHwtwebParameter("cash.enable");
		this.addInitData("cash", enable);

		// 是否配置了微信公众号回调地址
		String wxopenUrl = PropertiesUtil.getHwtwebParameter("wxopen.url");
		this.addInitData("enableWxOpen", StringUtils.isNotEmpty(wxopenUrl));

		// initial, changeCompany and changeProject pick the view from tag: "2" gives mainInitial,
		// "1" gives mainInitial_Company, and anything else gives mainInitial_Group.
		if (action.getCode().equals("changeCompany") || (action.getCode().equals("changeProject") || (action.getCode().equals("initial"))))
		{
			if ("2".equals(getParameter("tag")))
			{
				return "mainInitial";
			}
			else if ("1".equals(getParameter("tag")))
			// 公司设置
			{
				return "mainInitial_Company";
			}
			else
			// 集团设置
			{
				return "mainInitial_Group";
			}
		}
		else if (action.getCode().equals("fresh"))
		{
			try
			{
				// For fresh, initial() runs here to rebuild the lookup lists. A failure is
				// printed, and the view is still chosen with the same tag mapping.
				this.initial();
			}
			catch (BfpException e)
			{
				e.printStackTrace();
			}
			String tag = (String) this.getBfpActivityContext().get("cuurentTag");
			if ("2".equals(getParameter("tag")))
			{
				return "mainInitial";
			}
			else if ("1".equals(getParameter("tag")))
			// 公司设置
			{
				return "mainInitial_Company";
			}
			else
			// 集团设置
			{
				return "mainInitial_Group";
			}

		}
		else if ("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode()))
		{
			return "mntDetailInput";
		}
		else if (action.getCode().equals("viewDetail"))
		{
			return "viewDetail";
		}
		else if ("importOtherProjectData".equals(action.getCode()))
		{
			return "importOtherProjectData";
		}
		return super.getExecActionResult(action);
	}

	@SuppressWarnings("unchecked")
	public void initial() throws BfpException
	{
		// After the base initial(), the per-company lookup lists are rebuilt. They use the
		// record's company, or the controller's company when there is no record or no company on
		// it.
		super.initial();

		String com1 = "";

		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
		if ((vo != null) && (vo.getCompany() != null))
		{
			com1 = vo.getCompany().getOid();
		}
		else
		{
			com1 = this.getCompany().getOid();
		}

		// 问卷下拉数据
		List comboboxList = (List) this.findValue("model.questionnAire");
		String sql = new StringBuilder("select foid oid, fname name from tQuestionnaire where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','").append(com1)
				.append("') ").toString();
		List list = this.findBySQLMap(sql);

		// An existing model list is cleared and refilled in place, so any holder of that list sees
		// the new questionnaires. Only when none exists is a fresh list created.
		if (comboboxList == null)
		{
			comboboxList = new ArrayList();
		}
		comboboxList.clear();
		if (list != null)
		{
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				Map item = (Map) it.next();
				comboboxList.add(new Node(item.get("oid").toString(), item.get("name").toString()));
			}

		}
		this.addInitData("questionnAire", comboboxList);

		// Only elements that are HdVoucherVO get the comBox flag; Node entries are left as they
		// are.
		if ((comboboxList != null) && (!comboboxList.isEmpty()))
		{
			for (Iterator it = comboboxList.iterator(); it.hasNext();)
			{
				Object obj = it.next();
				if ((obj instanceof HdVoucherVO))
				{
					HdVoucherVO hd = (HdVoucherVO) obj;
					hd.setAddInfo("comBox", "true");
				}
			}
		}

		// 业态
		sql = new StringBuilder("select foid oid, fname name from tPropertyType where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','").append(com1).append("') and fleaf=1 ")
				.toString();
		// Only leaf property types of the default company or this company are read. backListbyCode
		// turns each row into a map keyed "oid" and "name", which the loop below reads.
		List cusLevs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		cusLevs = CollectionUtils.backListbyCode(cusLevs, new String[]
		{ "oid", "name" });
		List projectFormats = (List) this.findValue("model.projectFormats");

		// A new list is published only when the model has none. Otherwise the existing list is
		// cleared, so types of an earlier company do not remain.
		if (projectFormats == null)
		{
			projectFormats = new ArrayList();
			this.addInitData("projectFormats", projectFormats);
		}
		projectFormats.clear();
		List dd = new ArrayList();
		if ((cusLevs != null) && (cusLevs.isEmpty() == false))
		{
			for (int i = 0; i < cusLevs.size(); i++)
			{
				Map map = (Map) cusLevs.get(i);
				String oid = (String) map.get("oid");
				String name = (String) map.get("name");
				Node node = new Node();
				node.setKey(oid);
				node.setValue(name);
				dd.add(node);
			}
			projectFormats.addAll(dd);
		}

		// PromptDataSource caches every bank account and every building, keyed by oid, in the
		// activity context. Each map is loaded only while its entry is missing, so rows added
		// later are not seen until that entry is removed.
		Map pds = (Map) this.getBfpActivityContext().get("PromptDataSource");
		if (pds == null)
		{
			pds = new HashMap();
			this.getBfpActivityContext().put("PromptDataSource", pds);
		}
		if (pds.get("bankAccount") == null)
		{
			List bs = this.findByHQL(" from BankAccountVO BankAccountVO ");
			Map bas = new HashMap();
			for (Iterator it = bs.iterator(); it.hasNext();)
			{
				BankAccountVO b = (BankAccountVO) it.next();
				bas.put(b.getOid(), b);
			}
			pds.put("bankAccount", bas);
		}

		if (pds.get("buildings") == null)
		{
			List bs = this.findByHQL(" from BuildingVO BuildingVO ");
			Map bas = new HashMap();
			for (Iterator it = bs.iterator(); it.hasNext();)
			{
				BuildingVO b = (BuildingVO) it.next();
				bas.put(b.getOid(), b);
			}
			pds.put("buildings", bas);
		}
	}

	public void beforeSaveDetail() throws BfpException
	{
		// Checks a customer-keep line before the base save. validDays must be above 0 and a public
		// sale group must be set; otherwise a BfpException with a message stops the save. The
		// detail is cast to CustomerKeepupValidDatesVO.
		this.setUiEvent(true);
		CustomerKeepupValidDatesVO detailVO = (CustomerKeepupValidDatesVO) this.getDetailValueObject();
		if (detailVO.getValidDays() <= 0)
		{
			throw new BfpException("有效期应大于0，请核实！");
		}
		if (detailVO.getPublicSaleGroup() == null)
		{
			throw new BfpException("公池业务组不能为空，请核实！");
		}

		this.addInitData("returnValue", "true");
	}

	public void execAction(MAction action) throws BfpException
	{
		if (action.getCode().equals("save"))
		{
			ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
			// Every save sets name "111" and code "222" before calling save.
			vo.setName("111");
			vo.setCode("222");
			this.save(vo);
			// After saving, the UI is rebuilt just as for initial. Then create() runs with action
			// code save, which keeps the company and project on the next blank record.
			MUI mui = getCurrentEditMUI(getMClass());

			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.create();
			// The tag of this save is kept under "cuurentTag" in the activity context.
			this.getBfpActivityContext().put("cuurentTag", this.getParameter("tag"));
		}
		else if (action.getCode().equals("fresh"))
		{
			MUI mui = getCurrentEditMUI(getMClass());

			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			// fresh re-enrolls and republishes the current value object without calling create(),
			// so the form keeps showing the record being edited.
			this.enrollOprValueObject(this.getValueObject());

			this.addInitData("oprValueObject", this.getValueObject());
			this.initialData();
		}
		else if ("importOtherProjectData".equals(action.getCode()))
		{
			ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
			List companys = new ArrayList();
			// Import needs a project on the record. The project is reloaded so that its company
			// can be offered as the only company choice.
			ProjectVO p = (ProjectVO) this.findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			companys.add(new Node(p.getCompany().getOid(), p.getCompany().getName()));
			this.addInitData("company", companys);
			List projects = new ArrayList();
			// 写入销售参数原始副本
			try
			{
				// The clone saved as projectParameterVO is what getOtherProjectDataLineList and
				// saveImprotOtherProjectData read later. Edits made in the form after this point
				// do not reach the import.
				this.getBfpActivityContext().put("projectParameterVO", vo.clone());
			}
			catch (CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
			// 填充数据
			String sql = new StringBuilder("select foid as oid,fname as name from TProject where fstatus = 3 and fcompanyOid='").append(p.getCompany().getOid())
					.append("' and foid<>'").append(escapeSql(this.getParameter("project"))).append("'").toString();
			List rs = this.findBySQL(sql);
			if ((rs != null) && (rs.size() > 0))
			{
				for (Iterator it = rs.iterator(); it.hasNext();)
				{
					List lineList = (List) it.next();
					Node node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					projects.add(node);
				}
				// The first project found is preselected as otherProject. When none is found,
				// neither otherProject nor the project list is set.
				this.getBfpActivityContext().put("otherProject", ((Node) projects.get(0)).getKey());
				this.addInitData("project", projects);
			}
		}
		else
		{
			super.execAction(action);
		}
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside a quoted SQL literal: "O'Hara"
		// becomes "O''Hara". Null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	// 设置公共的查询方案参数
	public void setQeruySchemeParam() throws BfpException
	{
		// Puts a where-clause fragment for the picker named by component into the activity
		// context, then lets the base class build the query.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		String fWhere = "";
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
		if ((component != null) && (component.equals("publicSaleGroup")))
		// 公池业务组
		{
			fWhere = " and SaleGroupVO.project is null and SaleGroupVO.publicGroup = 1";
			this.getBfpActivityContext().put("promptParamCustomWhere", fWhere);
		}
		else if ((component != null) && (component.equals("defaultSale")))
		// 默认销售员
		{
			// The default-salesman picker is limited to staff who belong to a sale group of the
			// current project, so vo.getProject() must not be null.
			fWhere = new StringBuilder(
					" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff.oid from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='").append(
					vo.getProject().getOid()).append("')").toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", fWhere);
		}
		else if ("vataxReport".equals(component))
		{
			// The room picker leaves out rooms that already have a VAT report line and is limited
			// to the project when there is one. For example, rooms r1 and r2 on lines plus project
			// P give " and RoomVO.oid not in (...) and RoomVO.project.oid='P'". This branch uses
			// the key paramCustomWhere, while the other two use promptParamCustomWhere.
			Collection<VataxReportLineVO> coll = vo.getVataxReportLine();
			fWhere="";
			if(coll!=null)
			{
				String oids="";
				for(VataxReportLineVO line:coll)
				{
					oids = new StringBuilder(oids).append(line.getRoom().getOid()).append(",").toString();
				}
				if(!"".equals(oids))
				{
					oids = StringUtils.commaStrToSqlInValue(oids);
					fWhere = new StringBuilder(" and RoomVO.oid not in  ").append(oids).toString();
				}
					
			}
			
			if(vo.getProject()!=null)
			{
				fWhere = new StringBuilder(fWhere).append(" and RoomVO.project.oid='").append(vo.getProject().getOid()).append("'").toString();
			}
			
			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		
		}
		super.setQeruySchemeParam();
	}

	// 操作选择器，需要引用公司OID
	public Map getBfpTableOrgPromptpicker() {
		// Maps a table column path to the query string its prompt picker opens with. Here the
		// picker is multi-select and carries the company.
		Map map = new HashMap();
		map.put("customerTrackParameterLine.extraRemaindUser",
				"&property=extraRemaindUser&component=extraRemaindUser&type=0&multiSelect=true&hasCompany=true&setParam=true");
		return map;
	}

	// 标识转化
	public void autoColor(ProjectSaleParameterVO vo)
	{
		// 销控表
		if (!StringUtils.isEmpty(vo.getSaleControlColor()))
		{
			// Splits each stored colour JSON string into the separate fields the form binds. A
			// block runs only when its string is non-empty, and every key it reads must be present
			// in that JSON, because toString is called on each value.
			Map map = Jacksons.toMap(vo.getSaleControlColor());
			vo.setXkbwt(map.get("xkbwt").toString());
			vo.setXkbws(map.get("xkbws").toString());
			vo.setXkbbl(map.get("xkbbl").toString());
			vo.setXkbxd(map.get("xkbxd").toString());
			vo.setXkbrg(map.get("xkbrg").toString());
			vo.setXkbcq(map.get("xkbcq").toString());
			vo.setXkbwq(map.get("xkbwq").toString());

		}

		// 房产查询
		if (!StringUtils.isEmpty(vo.getSaleQueryColor()))
		{
			Map map = Jacksons.toMap(vo.getSaleQueryColor());
			vo.setFwcxws(map.get("fwcxws").toString());
			vo.setFwcxys(map.get("fwcxys").toString());
			vo.setFwcxwt(map.get("fwcxwt").toString());
			vo.setFwcxbl(map.get("fwcxbl").toString());
		}

		// 销售大屏
		if (!StringUtils.isEmpty(vo.getSaleScreenColor()))
		{
			Map map = Jacksons.toMap(vo.getSaleScreenColor());
			vo.setXsdpws(map.get("xsdpws").toString());
			vo.setXsdpys(map.get("xsdpys").toString());
		}

		// 合同选房状态设置
		if (!StringUtils.isEmpty(vo.getConChooseRoomColor()))
		{
			Map map = Jacksons.toMap(vo.getConChooseRoomColor());
			vo.setJzxfszws(map.get("jzxfszws").toString());
			vo.setJzxfszxf(map.get("jzxfszxf").toString());
			vo.setJzxfszcq(map.get("jzxfszcq").toString());
			vo.setJzxfszys(map.get("jzxfszys").toString());
			vo.setJzxfszwt(map.get("jzxfszwt").toString());
		}
	}

	protected MUIItem getTableMUIItem(String property) throws BfpException
	{
		// For five tables, the index column is centred and a read-only "operat" column is appended
		// at tableSeqNo 100. getJqGridJsonData fills that column with delete links.
		MUIItem muiItem = super.getTableMUIItem(property);

		if ("customerKeepupValidDates".equals(property) || "rowNumberThermLine".equals(property) || "customerTrackParameterLine".equals(property)
				|| "vataxReportLine".equals(property) || "otherQuestionnaireLine".equals(property))
		{
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List list = tableItem.getMSubPropertyItemList();
			// The flag stops a second operat column from being added if the item already has one.
			// The scan stops at the first operat column, so index columns after it stay as they
			// are.
			boolean flag = true;
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				MSubPropertyItem msp = (MSubPropertyItem) it.next();
				if ("index".equals(msp.getPropertyPath()))
				{
					msp.setAlign("center");
				}
				else if (("operat".equals(msp.getName())))
				{
					flag = false;
					break;
				}
			}
			if (flag)
			{
				MSubPropertyItem item = Jacksons.toObj("{name:'operat',label:'操作',width:60,tableSeqNo:100,readOnly:true,"
						+ "mproperty:{oid:'操作',code:'operat', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);

				item.setAlign("center");
				tableItem.getMSubPropertyItemList().add(item);
			}
		}
		else
		{

			// All other tables only get their index column centred.
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			List list = tableItem.getMSubPropertyItemList();

			for (Iterator it = list.iterator(); it.hasNext();)
			{
				MSubPropertyItem msp = (MSubPropertyItem) it.next();
				if ("index".equals(msp.getPropertyPath()))
				{
					msp.setAlign("center");
				}
			}
		}
		return muiItem;
	}

	public void setValueByDefaultMoney() throws BfpException
	{
		// The data parameter is a JSON map from property type oid to a boolean. For true, a
		// money-report line and an attach-money-name line are made sure to exist for that type.
		// For false, lines with oprStatus 1 are dropped and all other lines are set to 3. Finally
		// both tables are renumbered and projectFormats is rebuilt.
		this.setUiEvent(true);
		this.parseModeal();
		String datas = this.getParameter("data");
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
		Collection<DefaultMoneyReportVO> coll = vo.getDefaultMoneyReport();
		Collection<DefaultAttachMoneyNameLineVO> attachMoneyNames = vo.getDefaultAttachMoneyNameLine();
		if (attachMoneyNames == null)
		{
			attachMoneyNames = new LinkedHashSet<DefaultAttachMoneyNameLineVO>();
			vo.setDefaultAttachMoneyNameLine(attachMoneyNames);
		}
		// New money-report lines are collected here and added after the loop. New
		// attach-money-name lines go straight into their collection.
		Set lines = new LinkedHashSet();
		if (!StringUtils.isEmpty(datas))
		{
			Map map = Jacksons.toMap(datas);
			Iterator it = map.keySet().iterator();
			while (it.hasNext())
			{
				String key = (String) it.next();
				boolean value = ((Boolean) map.get(key)).booleanValue();
				if (value)
				{
					DefaultMoneyReportVO pro = null;
					if (coll != null)
					{
						for (DefaultMoneyReportVO dem : coll)
						{
							// The match ignores lines at oprStatus 3. Ticking a type again whose
							// line was set to 3 therefore adds a new line instead of restoring the
							// old one.
							if ((dem.getPropertyType() != null) && key.equals(dem.getPropertyType().getOid()) && (dem.getOprStatus() != 3))
							{
								pro = dem;
								break;
							}
						}
					}
					if (pro == null)
					{
						String hql = new StringBuilder("from PropertyTypeVO where oid='").append(escapeSql(key)).append("'").toString();
						List<PropertyTypeVO> ps = (List) InvokeCtrlService("findByHQL", hql, String.class);
						if (ps != null && !ps.isEmpty())
						{
							PropertyTypeVO ptv = ps.get(0);
							if (ptv.isLeaf() == false)
							{
								this.addInitData("returnValue", false);
								// continue also skips the attach-money-name step for this key, so
								// a non-leaf type gets neither line.
								continue;
							}
							else
							{
								// A new line gets an id from ObjectIdGenerator on the user's
								// connection, plus the type and the record's project, and has
								// oprStatus 1.
								DefaultMoneyReportVO line = (DefaultMoneyReportVO) createNewDetailValueObject(this.getMClass(new DefaultMoneyReportVO().getMClassCode()));
								line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								line.setPropertyType(ptv);
								line.setProject((ProjectVO) vo.getProject());
								line.setOprStatus((short) 1);
								lines.add(line);
							}
						}
					}
				}
				else if ((coll != null) && (coll.size() != 0))
				{
					for (DefaultMoneyReportVO dem : coll)
					{
						// The loop breaks right after remove(), so the for-each iterator never
						// advances over the changed collection.
						if (key.equals(dem.getPropertyType().getOid()))
						{
							if (dem.getOprStatus() == 1)
							{
								coll.remove(dem);
							}
							else
							{
								dem.setOprStatus((short) 3);
							}
							break;
						}
					}
				}

				if (value)
				{
					DefaultAttachMoneyNameLineVO pro = null;
					for (DefaultAttachMoneyNameLineVO dem : attachMoneyNames)
					{
						// Unlike the money-report match above, this match does not skip lines at
						// oprStatus 3.
						if ((dem.getPropertyType() != null) && key.equals(dem.getPropertyType().getOid()))
						{
							pro = dem;
							break;
						}
					}
					if (pro == null)
					{
						String hql = new StringBuilder("from PropertyTypeVO where oid='").append(escapeSql(key)).append("'").toString();
						List<PropertyTypeVO> ps = (List) InvokeCtrlService("findByHQL", hql, String.class);
						if (ps != null && !ps.isEmpty())
						{
							PropertyTypeVO ptv = ps.get(0);
							if (ptv.isLeaf() == false)
							{
								this.addInitData("returnValue", false);
							}
							else
							{
								DefaultAttachMoneyNameLineVO line = (DefaultAttachMoneyNameLineVO) createNewDetailValueObject(this.getMClass(new DefaultAttachMoneyNameLineVO().getMClassCode()));
								line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								line.setPropertyType(ptv);
								line.setOprStatus((short) 1);
								attachMoneyNames.add(line);
							}
						}
					}
				}
				else if ((attachMoneyNames != null) && (attachMoneyNames.size() != 0))
				{
					for (DefaultAttachMoneyNameLineVO dem : attachMoneyNames)
					{
						if (key.equals(dem.getPropertyType().getOid()))
						{
							if (dem.getOprStatus() == 1)
							{
								attachMoneyNames.remove(dem);
							}
							else
							{
								dem.setOprStatus((short) 3);
							}
							break;
						}
					}
				}
			}

		}

		if (coll != null)
		{
			coll.addAll(lines);
		}
		else
		{
			vo.setDefaultMoneyReport(lines);
			coll = vo.getDefaultMoneyReport();
		}
		// Only lines not at oprStatus 3 are numbered, starting from 1. For example, lines with
		// statuses 1, 3 and 2 get indexes 1, none and 2.
		int index = 1;
		for (DefaultMoneyReportVO dem : coll)
		{
			if (dem.getOprStatus() != 3)
			{
				dem.setIndex(index++);
			}
		}
		index = 1;
		for (DefaultAttachMoneyNameLineVO dem : attachMoneyNames)
		{
			if (dem.getOprStatus() != 3)
			{
				dem.setIndex(index++);
			}
		}
		// projectFormats becomes the set of property types of the money-report lines not at
		// oprStatus 3. A HashSet drops repeated types.
		Collection ls = CollectionUtils.fetch(coll, "oprStatus!=3");
		Set pls = new HashSet();
		if (ls != null)
		{
			for (Iterator it = ls.iterator(); it.hasNext();)
			{
				DefaultMoneyReportVO item = (DefaultMoneyReportVO) it.next();
				pls.add(item.getPropertyType());
			}
		}
		vo.setProjectFormats(pls);
		this.addInitData("returnValue", true);
	}

	public void removeAllByDefaultMoney(ProjectSaleParameterVO vo)
	{
		// Lines with oprStatus 1 are first collected and then removed together, which avoids
		// changing the collection while iterating it. All other lines are set to 3.
		Collection<DefaultMoneyReportVO> coll = vo.getDefaultMoneyReport();
		if (coll != null)
		{
			List list = new ArrayList();
			for (DefaultMoneyReportVO dem : coll)
			{
				if (dem.getOprStatus() == 1)
				{
					list.add(dem);
				}
				else
				{
					dem.setOprStatus((short) 3);
				}
			}

			coll.removeAll(list);
		}
	}

	// 增值税报表设置
	public void setValueByVataxReportLine() throws BfpException
	{
		// data is a comma list of room oids, and any trailing comma is removed first. Each room
		// found becomes a new VAT line with oprStatus 1 and the record's project. Rooms already on
		// lines are not checked here; setQeruySchemeParam keeps them out of the picker instead.
		// The lines are then renumbered, skipping oprStatus 3.
		this.setUiEvent(true);
		this.parseModeal();
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) this.getValueObject();
		String datas = this.getParameter("data");
		if(!StringUtils.isEmpty(datas))
		{
			if(datas.endsWith(","))
			{
				datas = datas.substring(0, datas.length()-1);
			}
			Collection<VataxReportLineVO> coll = vo.getVataxReportLine();
			List lines = new ArrayList();
			String hql = new StringBuilder("from RoomVO where oid in ").append(StringUtils.commaStrToSqlInValue(datas)).toString();
			List<RoomVO> ps = (List) InvokeCtrlService("findByHQL", hql, String.class);
				if (ps != null)
				{
					for(RoomVO room:ps)
					{
					VataxReportLineVO line = (VataxReportLineVO) createNewDetailValueObject(this.getMClass(new VataxReportLineVO().getMClassCode()));
					line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					line.setRoom(room);
					line.setProject((ProjectVO) vo.getProject());
					line.setOprStatus((short) 1);
					lines.add(line);
					}
				}
				if(coll!=null)
				{
					coll.addAll(lines);
				}
				else
				{
					vo.setVataxReportLine(lines);
					coll = vo.getVataxReportLine();
				}
				if(coll!=null)
				{
					int index = 1;
					for(VataxReportLineVO dem:coll)
					{
						if(dem.getOprStatus()!=3)
						{
							dem.setIndex(index++);
						}
					}
				}
		}
		
		this.addInitData("returnValue", true);
	}
	
	/**
	 * For five tables, the operat cell of every row becomes a link that calls that table's
	 * JavaScript delete function with the row oid. For example, a customer-keep row with oid "a1"
	 * calls deleteRowByCustomerKeep("a1").
	 */
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if ("customerKeepupValidDates".equals(property) || "customerTrackParameterLine".equals(property) || "rowNumberThermLine".equals(property) || "vataxReportLine".equals(property)
				|| "otherQuestionnaireLine".equals(property)) {
			JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page, property, mActivity);
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			if (jsonArray != null && !jsonArray.isEmpty()) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject obj = (JSONObject) jsonArray.get(i);
					// The old cell is removed first because accumulate in json-lib turns the value
					// of an existing key into an array. Removing it leaves a single string.
					obj.remove("operat");
					if ("customerKeepupValidDates".equals(property)) {
						obj.accumulate("operat", new StringBuilder("<a href='#' onclick='deleteRowByCustomerKeep(").append("\"").append(obj.get("oid")).append("\");'")
								.append("style='text-decoration:underline;color:#34A6F8'>").append("删除").append("</a>").toString());
					} else if ("customerTrackParameterLine".equals(property)) {
						obj.accumulate("operat", new StringBuilder("<a href='#' onclick='deleteRowByTrackPar(").append("\"").append(obj.get("oid")).append("\");'")
								.append("style='text-decoration:underline;color:#34A6F8'>").append("删除").append("</a>").toString());

					} else if ("vataxReportLine".equals(property)) {
						obj.accumulate("operat", new StringBuilder("<a href='#' onclick='deleteRowByVataxRe(").append("\"").append(obj.get("oid")).append("\");'")
								.append("style='text-decoration:underline;color:#34A6F8'>").append("删除").append("</a>").toString());

					} else if ("otherQuestionnaireLine".equals(property)) {
						obj.accumulate("operat", new StringBuilder("<a href='#' onclick='deleteRowByQuestion(").append("\"").append(obj.get("oid")).append("\");'")
								.append("style='text-decoration:underline;color:#34A6F8'>").append("删除").append("</a>").toString());
					} else if ("rowNumberThermLine".equals(property)) {
						obj.accumulate("operat", new StringBuilder("<a href='#' onclick='deleteRowNumberThermLine(").append("\"").append(obj.get("oid")).append("\");'")
								.append("style='text-decoration:underline;color:#34A6F8'>").append("删除").append("</a>").toString());
					}
				}
				return jsonObject;
			} else {
				return jsonObject;
			}
		}


		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	//改变其他项目
	public void changeOtherProject() throws BfpException
	{
		// Stores the chosen project as otherProject, which getOtherProjectDataLineList and
		// saveImprotOtherProjectData read later.
		this.setUiEvent(true);
		this.getBfpActivityContext().put("otherProject", this.getParameter("project"));
		this.addInitData("returnValue", "true");
	}
	
	//导入其他项目数据
	public void saveImprotOtherProjectData() throws BfpException
	{
		// Needs otherProject in the activity context. The comma list in rows is matched against
		// the importRowData cached by getOtherProjectDataLineList, and oids not in the cache are
		// skipped.
		this.setUiEvent(true);
		String otherProject = (String)this.getBfpActivityContext().get("otherProject");
		if(StringUtils.isEmpty(otherProject))
		{
			throw new BfpException("项目不可为空,请核实!");
		}
		String rows = this.getParameter("rows");
		String setting = this.getParameter("setting");
		List lists = (List)this.getBfpActivityContext().get("importRowData");
		List importDatas = new ArrayList();
		if(rows!=null)
		{
			String[] oids = rows.split(",");
			for(String oid:oids)
			{
				Map m = null;
				if(lists!=null)
				{
					for(Object item:lists)
					{
						Map row = (Map)item;
						if(row!=null&&oid.equals(row.get("oid")))
						{
							m = row;
							break;
						}
					}
				}
				if(m!=null)
				{
					importDatas.add(m);
				}
			}
		}
		
		ProjectSaleParameterVO psp = (ProjectSaleParameterVO)this.getBfpActivityContext().get("projectParameterVO");
		// When setting is "true", the working record becomes a clone of the other project's
		// settings. It keeps the original record's oid, oprStatus and project, so it is saved over
		// this project's record.
		if("true".equals(setting))
		{
			ProjectSaleParameterVO otherPsp = SaleManagementUtils.getParameterSetting(null,otherProject);
			try 
			{
				otherPsp = (ProjectSaleParameterVO)otherPsp.clone();
				otherPsp.setOid(psp==null?StringUtils.gennerateCode():psp.getOid());
				otherPsp.setOprStatus(psp==null?(short) 1:psp.getOprStatus());
				otherPsp.setProject(psp.getProject());
				psp = otherPsp;
				
				
			} 
			catch (CloneNotSupportedException e) 
			{
				e.printStackTrace();
			}
		}
		//设置跟踪和设置数据
		Collection<CustomerTrackParameterLineVO> coll = psp.getCustomerTrackParameterLine();
		if(coll!=null&&!coll.isEmpty())
		{
			for(CustomerTrackParameterLineVO line:coll)
			{
				line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short) 1);
			}
		}
		Collection<CustomerKeepupValidDatesVO> coll1 = psp.getCustomerKeepupValidDates();
		if(coll1!=null&&!coll1.isEmpty())
		{
			for(CustomerKeepupValidDatesVO line:coll1)
			{
				line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short) 1);
			}
		}
		Collection<DefaultMoneyReportVO> coll2 = psp.getDefaultMoneyReport();
		if(coll2!=null&&!coll2.isEmpty())
		{
			for(DefaultMoneyReportVO line:coll2)
			{
				line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short) 1);
			}
		}
		Collection<VataxReportLineVO> coll3 = psp.getVataxReportLine();
		if(coll3!=null&&!coll3.isEmpty())
		{
			for(VataxReportLineVO line:coll3)
			{
				line.setOid(org.evlaren.common.util.ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setOprStatus((short) 1);
			}
		}
		List serviceParamList = new ArrayList();
		// The service receives the record and the selected row maps in this order.
		serviceParamList.add(new ServiceParam(psp, ProjectSaleParameterVO.class));
		serviceParamList.add(new ServiceParam(importDatas,List.class));
		this.InvokeCtrlService("saveImprotOtherProjectData", serviceParamList);
		this.addInitData("returnValue", true);
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		  return super.save(bfpValueObject);
	}
	
	public List getOtherProjectDataLineTitle()
	{
			// Column titles for the import grid. The returned list holds id (width 0), then
			// status, type, name and remark, whose names match the aliases in
			// getOtherProjectDataLineList.
			List tableTitleList = new ArrayList();
	
		    TableTitle tableTitle = new TableTitle();
		    tableTitle.setName("oid");
		    tableTitle.setDisplay("oid");
		    tableTitle.setWidth(0);
		    tableTitleList.add(tableTitle);
	
		    tableTitleList = new ArrayList();
	
		    tableTitle = new TableTitle();
		    tableTitle.setName("cc");
		    tableTitle.setDisplay("cc");
		    tableTitle.setWidth(0);
		    tableTitleList.add(tableTitle);
	
		    tableTitleList = new ArrayList();
	
		    tableTitle = new TableTitle();
		    tableTitle.setName("id");
		    tableTitle.setDisplay("id");
		    tableTitle.setWidth(0);
		    tableTitleList.add(tableTitle);
		    
		    tableTitle = new TableTitle();
		    tableTitle.setName("status");
		    tableTitle.setDisplay("状态");
		    tableTitle.setWidth(40);
		    tableTitleList.add(tableTitle);
		    
		    tableTitle = new TableTitle();
		    tableTitle.setName("type");
		    tableTitle.setDisplay("类型");
		    tableTitle.setWidth(80);
		    tableTitleList.add(tableTitle);
	
		    tableTitle = new TableTitle();
		    tableTitle.setName("name");
		    tableTitle.setDisplay("名称");
		    tableTitle.setWidth(200);
		    tableTitleList.add(tableTitle);
		    
		    tableTitle = new TableTitle();
		    tableTitle.setName("remark");
		    tableTitle.setDisplay("备注");
		    tableTitle.setWidth(400);
		    tableTitleList.add(tableTitle);
		    
		    
		    return tableTitleList;
	}
	
	public List getOtherProjectDataLineList() throws BfpException
	{
		// Reads the clone saved by the import action and the otherProject oid, so both must be in
		// the activity context.
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO)this.getBfpActivityContext().get("projectParameterVO");
		String p = vo.getProject().getOid();
		String project = (String)this.getBfpActivityContext().get("otherProject");
		List rows = new ArrayList();
		// Each query returns fstatus 3 rows of the other project whose name, or money name for
		// collection fees, is not already used in the current project. For example, room model "A"
		// present in both projects is left out. Every row has id, oid, status, type, classCode,
		// name and remark.
		List ls = this.findBySQLMap(new StringBuilder("select foid id,foid oid,'有效' status,'户型' type,'RoomModel' classCode,fname name,fremark remark from TRoomModel where fproject='").append(escapeSql(project)).append("' and fstatus=3 and fname not in (")
				.append("select fname from TRoomModel where fproject='").append(p).append("')").toString());
		if(ls!=null)
		{
			rows.addAll(ls);
		}
		 ls = this.findBySQLMap(new StringBuilder("select foid id,foid oid,'有效' status,'付款方式' type,'PaymentMode' classCode,fname name,fremark remark from TPAYMENTMODE where fproject='").append(escapeSql(project)).append("' and fstatus=3 and fname not in (")
				.append("select fname from TPAYMENTMODE where fproject='").append(p).append("')").toString());
		if(ls!=null)
		{
			rows.addAll(ls);
		}
		 ls = this.findBySQLMap(new StringBuilder("select foid id,foid oid,'有效' status,'折扣管理' type,'DiscountManager' classCode,fdiscountName name,fremark remark from TDISCOUNTMANAGER where fproject='").append(escapeSql(project)).append("' and fstatus=3 and fdiscountName not in (")
				.append("select fdiscountName from TDISCOUNTMANAGER where fproject='").append(p).append("')").toString());
		if(ls!=null)
		{
			rows.addAll(ls);
		}
		 ls = this.findBySQLMap(new StringBuilder("select c.foid id,c.foid oid,'有效' status,'代收费用设置' type,'CollectionFeeSetting' classCode,m.fname name,c.fremark remark from TCOLLECTIONFEESETTING c left join TMoneyName m on m.foid=c.fmoneyName where c.fproject='").append(escapeSql(project)).append("' and c.fstatus=3 and fmoneyName not in (")
				.append("select fmoneyName from TCOLLECTIONFEESETTING where fproject='").append(p).append("')").toString());
		if(ls!=null)
		{
			rows.addAll(ls);
		}
		// The combined rows are cached so that saveImprotOtherProjectData can resolve the oids the
		// user selects.
		this.getBfpActivityContext().put("importRowData", rows);
		return rows;
		
	}
	public void sendwechat(){
		// Calls the autoSendDayReport service and returns "success" or "fail" in returnValue. A
		// failure is printed and not rethrown.
		this.setUiEvent(true);
		List paramList = new ArrayList();
		String rs = "success";
		try {
			this.InvokeCtrlService("autoSendDayReport", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
			rs = "fail";
		}
		this.addInitData("returnValue", rs);
	}
}
