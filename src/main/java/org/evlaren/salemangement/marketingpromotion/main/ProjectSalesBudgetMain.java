/*
 * Backs a form for a project sales budget: a header with year, month, project, company and
 * version, plus budget lines per staff member and sales group that hold sales amount, back amount,
 * sales area and sales cycle. Request handlers add lines from a group-member picker, mark lines
 * deleted, zero or drop lines when the date or project changes, and copy a budget as the next
 * version. Grid hooks build titles and SQL-backed data for a member picker and a
 * plan-versus-actual view, and append total rows to the budget-line grid. Status 1 marks new
 * lines, 2 modified ones and 3 deleted ones, which the in-memory counts and totals skip.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalesBudgetLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalesBudgetVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ProjectSalesBudgetMain extends PHdVoucherMain implements IProjectSalesBudgetMain {

	/**
	 * The same property name is matched by getJqGridJsonData, getTableMUIItem and changeProject,
	 * so it must stay in step with those checks.
	 */
	public String getDetailProperty() {
		return "projectSalesBudgetLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "projectSalesBudgetLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Both action codes map to a result name equal to the code itself; any other code falls
		// back to the base class.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("showBudgetLine".equals(action.getCode())){
			return "showBudgetLine";
		}
		return super.getExecActionResult(action);
	}

	public void showBudgetLine() {

	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}


	/**
	 * 选择业务组人员表格对应选中的行添加预算行
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void intoProjectSaleLine() throws BfpException {
		// Receives the picker's selection as comma-separated entries of the form key^value, for
		// example "a^x,b^y". The keys become map keys, so a key selected twice yields one line.
		// Empty entries are skipped, and an entry without a caret fails when its second part is
		// read.
		setUiEvent(true);
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();
		String oids = this.getParameter("data");
		String[] data = oids.split(",");
		Map map = new HashMap();
		String staffOid = "";
		for (int i = 0; i < data.length; i++) {
			String oid = data[i];
			if (StringUtils.isEmpty(oid))
				continue;

			String[] parts = oid.split("\\^");
			map.put(parts[0], parts[1]);
			// Each key is wrapped in single quotes with embedded quotes doubled for the HQL IN
			// list, so "a" and "b" build "'a','b',"; the trailing comma is cut below.
			staffOid += "'" + parts[0].replace("'", "''") + "',";

		}
		if (!"".equals(staffOid))
			staffOid = staffOid.substring(0, staffOid.length() - 1);
		String hql = "  from SaleGroupMemberLineVO line where line.oid in ("
				+ staffOid + ") ";
		List<SaleGroupMemberLineVO> staffs = (List<SaleGroupMemberLineVO>) findByHQL(hql);
		// New lines are numbered after the existing ones: with two existing lines that are neither
		// deleted nor carry "abc" in their oid, index starts at 3 and the new lines get 3, 4 and
		// so on.
		int index = 1;

		Collection<ProjectSalesBudgetLineVO> coll = vo
				.getProjectSalesBudgetLine();

		if (coll != null)
			for (ProjectSalesBudgetLineVO line : coll) {
				if (line.getOprStatus() != 3
						&& line.getOid().indexOf("abc") == -1)
					index++;
			}
		// LinkedHashSet keeps the order in which lines are built, but that order follows the
		// HashMap's key iteration, not the order of the request string.
		Set<ProjectSalesBudgetLineVO> set = new LinkedHashSet<ProjectSalesBudgetLineVO>();
		for (Iterator it = map.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			ProjectSalesBudgetLineVO line = (ProjectSalesBudgetLineVO) createNewDetailValueObject(getMClass(new ProjectSalesBudgetLineVO()
					.getMClassCode()));
			line.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
			line.setIndex(index++);
			// Status 1 marks the line as new, the same mark copy gives to every copied line.
			line.setOprStatus((short) 1);
			SaleGroupMemberLineVO saleLine = null;
			if (staffs != null) {
				// Finds the fetched member line whose oid equals the selected key; its staff and
				// parent sales group fill the new budget line.
				for (SaleGroupMemberLineVO staff : staffs) {
					if (staff != null && key.equals(staff.getOid())) {
						saleLine = staff;
						break;
					}
				}
			}

			line.setStaff(saleLine.getProjectStaff());
			line.setSaleGroup(saleLine.getParent());
			set.add(line);
		}
		// Appends to the existing line collection when there is one, otherwise the new set becomes
		// the collection.
		if (coll != null)
			vo.getProjectSalesBudgetLine().addAll(set);
		else
			vo.setProjectSalesBudgetLine(set);

		ProjectSalesBudgetLineVO line = (ProjectSalesBudgetLineVO) CollectionUtils
				.fetchFirst(staffs, "'sumOid'.equals(oid)");
		addInitData("returnValue", "true");
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) super
				.createNewValueObject();
		// Year and month come from today's date; Calendar.MONTH is zero-based, so March reads as 2
		// and is stored as 3.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		vo.setYear(c.get(Calendar.YEAR));
		vo.setMonth(c.get(Calendar.MONTH) + 1);

		vo.setGestor(getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf keeps only the day
		// and drops the time of day.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat(
				"yyyy-MM-dd").format(new Date())));
		initVersionNo(vo);
		return vo;
	}

	public void initVersionNo(ProjectSalesBudgetVO vo) throws BfpException {
		int versionNum;
		String maxRelease = "";

		// With an empty maxRelease the version number is 10; otherwise the string is parsed as an
		// integer.
		if ("" == maxRelease)
			versionNum = 10;
		else
			versionNum = Integer.valueOf(maxRelease);
		// Integer division gives the major number: 10 shows as "V 1.0", 25 as "V 2.0". copy adds
		// 10 to the same number to get the next version.
		String version = "V " + versionNum / 10 + ".0";
		vo.setVersionName(version);
		vo.setVersionNo(versionNum);

	}

	/**
	 * 预算明细表格数据先补充合计行
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Only the budget-line grid gets total rows; setDefaultSumCal appends them to dataList
		// itself, so the base class serializes the data rows together with the totals.
		if ("projectSalesBudgetLine".equals(property)) {
			setDefaultSumCal(dataList);
		}

		return super.getJqGridJsonData(params, dataList, page, property,
				mActivity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void modify() throws BfpException {
		// After the base modify, each line's sales and back amounts are divided by 10000 and the
		// line is marked status 2. Division by 10000 always terminates, so the scale-free divide
		// cannot throw; a null amount would fail here.
		super.modify();
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();
		Collection<ProjectSalesBudgetLineVO> lines = vo
				.getProjectSalesBudgetLine();
		if (lines != null) {
			for (ProjectSalesBudgetLineVO line : lines) {
				line.setSalesAmount(line.getSalesAmount().divide(
						new BigDecimal("10000")));
				line.setBackAmount(line.getBackAmount().divide(
						new BigDecimal("10000")));
				line.setOprStatus((short) 2);
			}
		}
	}

	/**
	 * 设置合计行
	 * 
	 * @param dataList
	 */

	@SuppressWarnings("unchecked")
	public void setDefaultSumCal(Collection dataList) throws BfpException {
		// Requires dataList to be a List, since it is cast and sorted in place; an empty or null
		// list gets no total rows at all.
		List<ProjectSalesBudgetLineVO> list = (List<ProjectSalesBudgetLineVO>) dataList;
		if (list != null && !list.isEmpty()) {
			CollectionUtils.sort((List) list, "sortCol", false);
			// proSumLine, oid "sumOidPro", holds the project-level plan for the budget's year and
			// month, read from approved sales plans.
			ProjectSalesBudgetLineVO proSumLine = (ProjectSalesBudgetLineVO) createNewDetailValueObject(getMClass(new ProjectSalesBudgetLineVO()
					.getMClassCode()));
			proSumLine.setOid("sumOidPro");
			proSumLine.setOprStatus((short) 0);
			ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();

			// 获取年销售计划
			String where = " and sale.fyear='" + vo.getYear() + "'";
			if (vo.getProject() != null)
				where += "  and sale.fproject='" + vo.getProject().getOid() + "'";
			if (vo.getCompany() != null)
				where += "  and sale.fcompanyOid='" + vo.getCompany().getOid()
						+ "'";
			// 取当前月份对应的计划列
			String months = vo.getMonth() > 9 ? ("fm" + vo.getMonth())
					: ("fm0" + vo.getMonth());
			// Sums that month's column per plan type over plans with status 3, optionally limited
			// to the budget's project and company; a null column counts as 0.00.
			String sql = "select  line.fsalePlanType saleType,sum(isnull(line."
					+ months + ",0.00)) amount " //
					+ " from tProjectSalePlanLine line left join tProjectSalePlan sale on line.fparent=sale.foid "
					+ " where sale.fstatus=3 "//
					+ where + "  group by line.fsalePlanType ";
			List<Map> lists = (List<Map>) this.findBySQLMap(sql);

			BigDecimal totalSalesAmount = BigDecimal.ZERO;
			BigDecimal totalBackAmount = BigDecimal.ZERO;
			BigDecimal totalSalesArea = BigDecimal.ZERO;
			BigDecimal totalSalesCycle = BigDecimal.ZERO;
			if (lists != null && !lists.isEmpty()) {
				for (int i = 0; i < lists.size(); i++) {
					Map map = lists.get(i);
					// Plan type 1 is sales amount and 2 is back amount, both divided by 10000;
					// types 3 and 4 fill area and cycle unchanged. Other types are ignored, and a
					// missing type leaves its total at zero.
					Integer saleType = (Integer) map.get("saleType");
					BigDecimal amount = (BigDecimal) (map.get("amount") == null ? BigDecimal.ZERO
							: map.get("amount"));
					if (1 == saleType) {
						totalSalesAmount = amount
								.divide(new BigDecimal("10000"));
						proSumLine.setSalesAmount(totalSalesAmount);
					} else if (2 == saleType) {
						totalBackAmount = amount
								.divide(new BigDecimal("10000"));
						proSumLine.setBackAmount(totalBackAmount);
					} else if (3 == saleType) {
						totalSalesArea = amount;
						proSumLine.setSalesArea(totalSalesArea);
					} else if (4 == saleType) {
						totalSalesCycle = amount;
						proSumLine.setSalesCycle(totalSalesCycle);
					}

				}

			}

			// 按行平均分摊计划数据，最后一行取余数
			String[] strs = (String[]) getParameterValue("reloadType");
			int num = 0;
			for (ProjectSalesBudgetLineVO l : list)
				if (l.getOprStatus() != 3)
					num++;
			if (strs != null && "line".equals(strs[0]) && num > 0) {
				// Each share is rounded half-up to two places: a total of 100.00 over 3 lines
				// gives 33.33.
				BigDecimal avgSalesAmount = NumberUtils.div(totalSalesAmount,
						new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal avgBackAmount = NumberUtils.div(totalBackAmount,
						new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal avgSalesArea = NumberUtils.div(totalSalesArea,
						new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
				// Cycle is first divided to two places and then rounded to one: 10 over 3 lines
				// gives 3.33 and then 3.3.
				BigDecimal avgSalesCycle = totalSalesCycle.divide(new BigDecimal(
						num), 2, BigDecimal.ROUND_HALF_UP).setScale(1,
						BigDecimal.ROUND_HALF_UP);
				int seen = 0;
				for (int i = 0; i < list.size(); i++) {
					ProjectSalesBudgetLineVO lin = list
							.get(i);
					if (lin.getOprStatus() == 3)
						continue;
					// 最后一行销售计划总记录分头
					if (++seen == num) {
						avgSalesAmount = NumberUtils.sub(
								totalSalesAmount,
								NumberUtils.mul(avgSalesAmount,
										new BigDecimal(num - 1)));
						avgBackAmount = NumberUtils.sub(
								totalBackAmount,
								NumberUtils.mul(avgBackAmount,
										new BigDecimal(num - 1)));
						avgSalesArea = NumberUtils.sub(
								totalSalesArea,
								NumberUtils.mul(avgSalesArea,
										new BigDecimal(num - 1)));
						avgSalesCycle = totalSalesCycle.subtract(avgSalesCycle
								.multiply(new BigDecimal(num - 1)));
						;
						lin.setSalesAmount(avgSalesAmount);
						lin.setSalesArea((avgSalesArea));
						lin.setBackAmount(avgBackAmount);
						lin.setSalesCycle((avgSalesCycle));
					} else {
						lin.setSalesAmount((avgSalesAmount));
						lin.setSalesArea((avgSalesArea));
						lin.setBackAmount((avgBackAmount));
						lin.setSalesCycle((avgSalesCycle));
					}

				}
			}

			// 计算合计
			ProjectSalesBudgetLineVO line = (ProjectSalesBudgetLineVO) createNewDetailValueObject(getMClass(new ProjectSalesBudgetLineVO()
					.getMClassCode()));
			line.setOid("sumOid");
			line.setOprStatus((short) 0);
			BigDecimal saleAmount = new BigDecimal(0);
			BigDecimal backAmount = new BigDecimal(0);
			BigDecimal saleArea = new BigDecimal(0);
			BigDecimal salesCycle = new BigDecimal(0);

			for (Iterator it = list.iterator(); it.hasNext();) {
				ProjectSalesBudgetLineVO lin = (ProjectSalesBudgetLineVO) it
						.next();
				if (lin.getOprStatus() == 3)
					continue;
				saleAmount = saleAmount.add(lin.getSalesAmount());
				backAmount = backAmount.add(lin.getBackAmount());
				saleArea = saleArea.add(lin.getSalesArea());
				salesCycle = salesCycle.add(lin.getSalesCycle());
			}
			line.setSalesAmount(saleAmount);
			line.setSalesArea(saleArea);
			line.setBackAmount(backAmount);
			line.setSalesCycle(salesCycle);

			// The totals are added after the summing loop, so they never count themselves. The
			// line total comes first and the project plan row second.
			dataList.add(line);
			dataList.add(proSumLine);
		}
	}

	/**
	 * 调整时间预算都清0
	 * 
	 */
	public void changeDate() {
		// Zeroes the four figures and clears the remark on every line, deleted ones included, so a
		// new period starts from empty figures.
		setUiEvent(true);
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();
		Collection<ProjectSalesBudgetLineVO> coll = vo
				.getProjectSalesBudgetLine();
		if (coll != null && !coll.isEmpty())
			for (ProjectSalesBudgetLineVO line : coll) {
				line.setSalesCycle(BigDecimal.ZERO);
				line.setSalesAmount(BigDecimal.ZERO);
				line.setSalesArea(BigDecimal.ZERO);
				line.setBackAmount(BigDecimal.ZERO);
				line.setRemark(null);
			}

		addInitData("returnValue", "true");
	}

	/**
	 * 切换项目时清空所有明细
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void changeProject() throws BfpException {
		// Drops all budget lines once the base class has handled the project change, since lines
		// belong to staff of one project.
		super.changeProject();
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();
		clearAllDetailebyProperty(vo, "projectSalesBudgetLine");

	}

	/**
	 * Lines with status 2 or 3 stay in the collection marked 3; all others are removed outright.
	 * Given statuses [1, 2, 3], the status-1 line goes, the status-2 line becomes 3 and the
	 * status-3 line is left as is.
	 */
	public void clearAllDetailebyProperty(ProjectSalesBudgetVO vo,
			String property) {
		@SuppressWarnings("unchecked")
		Collection<IDetailValueObject> coll = vo.getLine(property);
		if (coll != null && !coll.isEmpty()) {
			List list = new ArrayList();
			for (IDetailValueObject line : coll) {
				if (line.getOprStatus() != 2
						&& line.getOprStatus() != 3)
					list.add(line);
				else
					line.setOprStatus((short) 3);

			}
			coll.removeAll(list);
		}
	}

	public void deleteBudgetLineByOid() {
		setUiEvent(true);
		// Marks only the first non-deleted line whose oid equals the request's "oid" as status 3;
		// the line stays in the collection, and a missing match changes nothing.
		String oid = this.getParameter("oid");
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) this.getValueObject();
		Collection<ProjectSalesBudgetLineVO> coll = vo
				.getProjectSalesBudgetLine();
		for (ProjectSalesBudgetLineVO line : coll) {
			if (line.getOprStatus() != 3 && line.getOid().equals(oid)) {
				line.setOprStatus((short) 3);
				break;
			}
		}
		addInitData("returnValue", "true");
	}

	/*
	 * 获取业务组人员数据- title
	 */
	private List getShowSupplyTitle() {
		// Column names match the aliases selected in getShowSupplyList (project, depart,
		// positionName, name, saleGroup, saleOid); primary_oid and saleOid have width 0.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		// 隐藏动作列表的
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("project");
		tt.setDisplay("项目");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("depart");
		tt.setDisplay("部门");
		tt.setWidth(70);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("positionName");
		tt.setDisplay("职位");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("名称");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleGroup");
		tt.setDisplay("业务组");
		tt.setWidth(70);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleOid");
		tt.setDisplay("业务组Oid");
		tt.setWidth(0);
		titleList.add(tt);

		return titleList;
	}

	@SuppressWarnings("unchecked")
	private List getShowSupplyList() throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();
		String where = "";
		// Members of groups with no project also count as matches for the budget's project.
		if (vo.getProject() != null)
			where += " and (sale.fproject='" + vo.getProject().getOid()
					+ "' or sale.fproject is null)";
		if (vo.getCompany() != null)
			where += " and sale.fcompanyoid='" + vo.getCompany().getOid() + "'";
		Collection<ProjectSalesBudgetLineVO> coll = vo
				.getProjectSalesBudgetLine();
		String fileData = "";
		if (coll != null) {
			String saleOids = "";
			// Each non-deleted line gives a staffOid-saleGroupOid pair such as "S1-G1", matching
			// the fidd key built in the SQL below, so staff already budgeted in that group are
			// left out of the picker.
			for (ProjectSalesBudgetLineVO line : coll) {
				if (line.getOprStatus() != 3) {
					saleOids += line.getStaff().getOid() + "-"
							+ line.getSaleGroup().getOid() + ",";
				}
			}
			if (!"".equals(saleOids))
				saleOids = saleOids.substring(0, saleOids.length() - 1);
			fileData = " where dd.fidd not in "
					+ StringUtils.commaStrToSqlInValue(saleOids);
		}
		String sql = " select staff.toid+'-'+sale.foid fidd , line.fposition positionName,line.fdeptStr depart,project.fName project,sale.fOid  saleOid,sale.fname saleGroup,staff.TNAME name, line.fOid oid from tSaleGroupMemberLine line " //
				+ " left join TSysCoreStaff staff on line.fprojectStaff=staff.TOID "//
				+ " left join tSaleGroup sale on line.fParent=sale.fOid "//
				+ " left join tproject project on project.fOid=sale.FPROJECT"//
				+ " where sale.fstatus=3 and line.finGroup=1 "//
				+ where;
		// The inner query keeps only group members with finGroup 1 in groups with status 3; the
		// outer query applies the exclusion on fidd.
		sql = "select  dd.* from (" + sql + ") dd "+fileData;
		List list = this.findBySQLMap(sql);

		return list;
	}

	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		// For the budget-line table a read-only saleGroupName column labelled with the group title
		// is added at table position 6. The name check first prevents a second copy when the same
		// item comes back through here.
		if (StringUtils.isNotEmpty(property) && (muiItem != null)) {
			MSubClassItem tableItem = (MSubClassItem) muiItem;
			if ("projectSalesBudgetLine".equals(property)) {
				List list = tableItem.getMSubPropertyItemList();
				boolean flag = true;
				for (int i = 0; i < list.size(); i++) {
					MSubPropertyItem mpi = (MSubPropertyItem) list.get(i);
					if ("saleGroupName".equals(mpi.getName())) {
						flag = false;
						break;
					}

				}
				if (flag) {// 子类子表如果子父类子表中没有时，则加进去
					MSubPropertyItem item = Jacksons
							.toObj(
									"{name:'saleGroupName',label:'业务组',width:80,tableSeqNo:6,readOnly:true,mproperty:{oid:'业务组',code:'saleGroupName', mdataType:{mprimitiveTypeCon:2}}}",
									MSubPropertyItem.class);
					tableItem.getMSubPropertyItemList().add(item);
				}
			}
		}
		return muiItem;
	}

	public void copy() throws BfpException {
		// After the base copy, the budget gets a new oid and a version number 10 higher: 10
		// becomes 20 and shows as "V 2.0".
		super.copy();
		ProjectSalesBudgetVO copyPlan = (ProjectSalesBudgetVO) getValueObject();
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		int versionNum = copyPlan.getVersionNo() + 10;
		String version = "V " + versionNum / 10 + ".0";
		copyPlan.setVersionName(version);
		copyPlan.setVersionNo(versionNum);

		addInitData("oprValueObject", copyPlan);
		this.enrollOprValueObject(copyPlan); // 将表单起动成业务模式还是查询模式
		// The copy's gestor becomes the current user's staff, the project and company components
		// get their status set, and the creation time is set to now.
		copyPlan.setGestor(this.getUser().getStaff());
		// 录入项目状态
		this.enrollComponentStatus("model.oprValueObject.project", true, true);
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		this.addInitData("copy", true);
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll = copyPlan.getProjectSalesBudgetLine();
		if (coll != null && coll.size() > 0) {
			ProjectSalesBudgetLineVO planLine;
			// Every line gets a new oid and status 1 so it counts as new, and its sales and back
			// amounts are divided by 10000 as in modify.
			for (Iterator it = coll.iterator(); it.hasNext();) {
				planLine = (ProjectSalesBudgetLineVO) it.next();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
				planLine.setSalesAmount(planLine.getSalesAmount().divide(
						new BigDecimal("10000")));
				planLine.setBackAmount(planLine.getBackAmount().divide(
						new BigDecimal("10000")));

			}
		}
	}

	@SuppressWarnings( { "rawtypes", "unchecked" })
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter, or from params when it names one there,
		// which takes precedence.
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		property = (StringUtils.isEmpty(params.optString("property")) ? property
				: params.getString("property"));

		if ("projectSalePlanLineShow".equals(property)) {
			// Titles are cached in the activity context under the caller's titleKey, so each key's
			// column list is built once and reused.
			List<TableTitle> titles = (List<TableTitle>) getBfpActivityContext()
					.get(params.getString("titleKey"));
			if (titles == null) {
				titles = getProjectSaleTitle();
				getBfpActivityContext().put(params.getString("titleKey"),
						titles);
			}
		} else if ("showProjecBudgetLine".equals(property)) {
			List<TableTitle> titles = (List<TableTitle>) getBfpActivityContext()
					.get(params.getString("titleKey"));
			if (titles == null) {
				titles = getShowSupplyTitle();
				getBfpActivityContext().put(params.getString("titleKey"),
						titles);
			}

		}
		return super.getJqGridModel(params);
	}

	@Override
	public Map getJqGridData(String property) throws BfpException {
		// The two custom grids get their rows from SQL and store them in the activity context
		// under fixed keys before delegating to the base class.
		if ("projectSalePlanLineShow".equals(property)) {
			Collection dataList = getProjectSaleList();
			getBfpActivityContext().put("projectSaleList", dataList);
		} else if ("showProjecBudgetLine".equals(property)) {
			Collection dataList = getShowSupplyList();
			getBfpActivityContext().put("showSupplyList", dataList);
		}
		return super.getJqGridData(property);
	}

	private List getProjectSaleTitle() {
		List titleList = new ArrayList();

		TableTitle tt = new TableTitle();
		// 隐藏动作列表的
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("staffGroup");
		tt.setDisplay("业务组");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("staff");
		tt.setDisplay("置业顾问");
		tt.setWidth(70);
		titleList.add(tt);

		// Each of the four metrics gets a Plan, an Act and a Rate column, giving 15 columns with
		// the three fixed ones; the names match the keys written by getProjectSaleList.
		String[] columns = new String[] { "saleAmount", "backAmount",
				"saleArea", "saleNum" };
		for (int i = 0; i < columns.length; i++) {
			tt = new TableTitle();
			tt.setName(columns[i] + "Plan");
			tt.setDisplay("计划");
			tt.setWidth(70);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName(columns[i] + "Act");
			tt.setDisplay("实际");
			tt.setWidth(70);
			titleList.add(tt);
			tt = new TableTitle();
			tt.setName(columns[i] + "Rate");
			tt.setDisplay("达成率%");
			tt.setWidth(70);
			titleList.add(tt);
		}
		return titleList;
	}

	@SuppressWarnings("unchecked")
	private List getProjectSaleList() throws BfpException {
		ProjectSalesBudgetVO vo = (ProjectSalesBudgetVO) getValueObject();

		// Reads this budget's stored lines, ordered by sales group and then staff.
		String sql = "select line.foid oid,saleg.fname staffGroup,staffo.TNAME staff,line.FSALESAMOUNT saleAmountPlan,line.FBACKAMOUNT backAmountPlan, line.FSALESAREA saleAreaPlan,line.FSALESCYCLE saleNumPlan,staffo.toid staffOid,saleg.foid saleGroupOid "//
				+ " from tProjectSalesBudgetLine line "//
				+ " left join TSysCoreStaff staffo on staffo.TOID=line.fstaff "//
				+ " left join TSALEGROUP saleg on saleg.foid=line.fsaleGroup "//
				+ " left join tProjectSalesBudget budget on line.fparent=budget.foid "//
				+ " where line.fparent='"
				+ vo.getOid()
				+ "' order by line.fsaleGroup,line.fstaff "; //
		List list = this.findBySQLMap(sql);
		if (list != null && !list.isEmpty()) {
			// Company and project must both be set once there are lines, and the parameter setting
			// must exist, because their fields are read without a null check.
			String company = vo.getCompany().getOid();
			String project = vo.getProject().getOid();
			boolean orDj = false;
			ProjectSaleParameterVO projectSale = SaleManagementUtils
					.getParameterSetting("_DefaultCompanyOId", null);
			String year = vo.getYear() + "";
			String month = vo.getMonth() + "";
			Map allData = new HashMap();
			String[] keys = new String[] { "saleAmount", "backAmount",
					"saleArea", "saleNum" };
			Map map;// 每行的数据
			BigDecimal saleAmountSum = BigDecimal.ZERO;
			BigDecimal saleAmountActSum = BigDecimal.ZERO;
			BigDecimal backAmounttSum = BigDecimal.ZERO;
			BigDecimal backAmountActSum = BigDecimal.ZERO;
			BigDecimal saleAreaSum = BigDecimal.ZERO;
			BigDecimal saleAreaActSum = BigDecimal.ZERO;
			BigDecimal saleNumSum = BigDecimal.ZERO;
			BigDecimal saleNumActSum = BigDecimal.ZERO;
			for (int i = 0; i < list.size(); i++) {
				map = (Map) list.get(i);
				String staffOid = (String) map.get("staffOid");
				String saleGroupOid = (String) map.get("saleGroupOid");
				// 计划
				BigDecimal saleAmount = (BigDecimal) (map.get("saleAmountPlan") == null ? BigDecimal.ZERO
						: map.get("saleAmountPlan"));
				// Plan amounts are shown in ten-thousands at two places, for example 500000 as
				// 50.00. The sums add these rounded values, so the total row matches the shown
				// figures.
				map.put("saleAmountPlan", saleAmount.divide(
						new BigDecimal("10000")).setScale(2,
						BigDecimal.ROUND_HALF_UP));
				saleAmountSum = saleAmountSum.add(saleAmount.divide(
						new BigDecimal("10000")).setScale(2,
						BigDecimal.ROUND_HALF_UP));

				BigDecimal backAmount = (BigDecimal) (map.get("backAmountPlan") == null ? BigDecimal.ZERO
						: map.get("backAmountPlan"));
				map.put("backAmountPlan", backAmount.divide(
						new BigDecimal("10000")).setScale(2,
						BigDecimal.ROUND_HALF_UP));
				backAmounttSum = backAmounttSum.add(backAmount.divide(
						new BigDecimal("10000")).setScale(2,
						BigDecimal.ROUND_HALF_UP));

				BigDecimal saleArea = (BigDecimal) (map.get("saleAreaPlan") == null ? BigDecimal.ZERO
						: map.get("saleAreaPlan"));
				saleAreaSum = saleAreaSum.add(saleArea);
				BigDecimal saleNum = (BigDecimal) (map.get("saleNumPlan") == null ? BigDecimal.ZERO
						: map.get("saleNumPlan"));
				saleNumSum = saleNumSum.add(saleNum);
				// 实际
				// saleAmountPlan | backAmountPlan | saleAreaPlan | saleNumPlan |
				// saleAmountAct | saleAmountRate | backAmountAct | backAmountRate
				// | saleAreaAct | saleAreaRate | saleNumAct | saleNumRate

				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(company, String.class));
				serviceParamList.add(new ServiceParam(project, String.class));
				serviceParamList.add(new ServiceParam(null, String.class));
				serviceParamList.add(new ServiceParam(saleGroupOid,
						String.class));
				serviceParamList.add(new ServiceParam(staffOid, String.class));
				serviceParamList.add(new ServiceParam(year, String.class));
				serviceParamList.add(new ServiceParam(month, String.class));
				serviceParamList.add(new ServiceParam(null, String.class));
				serviceParamList.add(new ServiceParam(Short.valueOf(projectSale
						.getSaleReportStand()), Short.TYPE));
				allData = (Map) InvokeCtrlService("findSalePlanBackAmontData",
						serviceParamList);
				if (allData != null) {
					String key;
					String flag = "1";// 标识是否达成计划
					for (int j = 0; j < keys.length; j++) {
						key = keys[j];

						Map keyData = (Map) allData.get(key);
						if (keyData != null) {
							// Actuals are read from the "m" + month + "Act" entry without zero
							// padding, for example m3Act for March.
							BigDecimal value = (BigDecimal) (keyData.get("m"
									+ month + "Act") == null ? BigDecimal.ZERO
									: keyData.get("m" + month + "Act"));
							BigDecimal rate = BigDecimal.ZERO;
							if ("saleAmount".equals(key)) {
								// Rate is actual × 100 / plan, both in the same raw units, rounded
								// to two places: a plan of 500000 against an actual of 600000
								// gives 120.00.
								rate = NumberUtils
										.div(NumberUtils.mul(value,
												new BigDecimal(100)), saleAmount)
										.setScale(2, BigDecimal.ROUND_HALF_UP);
								// complateAmount ignores the incoming flag, so the colour always
								// reflects only this metric: "2" when the actual exceeds the plan
								// and "3" otherwise, equality included.
								flag = complateAmount(flag, value, saleAmount);

							} else if ("backAmount".equals(key)) {
								rate = NumberUtils
										.div(NumberUtils.mul(value,
												new BigDecimal(100)), backAmount)
										.setScale(2, BigDecimal.ROUND_HALF_UP);
								flag = complateAmount(flag, value, backAmount);

							} else if ("saleArea".equals(key)) {
								rate = NumberUtils
										.div(NumberUtils.mul(value,
												new BigDecimal(100)), saleArea)
										.setScale(2, BigDecimal.ROUND_HALF_UP);
								flag = complateAmount(flag, value, saleArea);
							} else if ("saleNum".equals(key)) {
								rate = NumberUtils
										.div(
												NumberUtils.mul(value,
														new BigDecimal(100)), saleNum)
										.setScale(2, BigDecimal.ROUND_HALF_UP);
								flag = complateAmount(flag, value, saleNum);
							}
							if ("saleArea".equals(key) || "saleNum".equals(key)) {
								value = value.setScale(2,
										BigDecimal.ROUND_HALF_UP);
								if ("saleArea".equals(key))
									saleAreaActSum = saleAreaActSum.add(value);
								else if ("saleNum".equals(key))
									saleNumActSum = saleNumActSum.add(value);
								// A non-zero actual is wrapped in a green font tag when over plan
								// and a red one otherwise; zero is stored as a plain number
								// without colour.
								if ("2".equals(flag)
										&& value.compareTo(BigDecimal.ZERO) != 0) {
									map.put(key + "Act", "<font style='color:"
											+ "green" + "'>" + value
											+ "</font>");
								} else if ("3".equals(flag)
										&& value.compareTo(BigDecimal.ZERO) != 0) {
									map.put(key + "Act", "<font style='color:"
											+ "red" + "'>" + value + "</font>");
								} else {
									map.put(key + "Act", value);

								}
							} else {// 金额换算为万元
								// Amounts are shown in ten-thousands: 600000 becomes 60.00, and
								// this rounded value feeds the actual sums.
								value = value.divide(
										new BigDecimal("10000")).setScale(2,
										BigDecimal.ROUND_HALF_UP);
								if ("saleAmount".equals(key))
									saleAmountActSum = saleAmountActSum
											.add(value);
								else if ("backAmount".equals(key))
									backAmountActSum = backAmountActSum
											.add(value);
								if ("2".equals(flag)
										&& value.compareTo(BigDecimal.ZERO) != 0) {
									map.put(key + "Act", "<font style='color:"
											+ "green" + "'>" + value
											+ "</font>");
								} else if ("3".equals(flag)
										&& value.compareTo(BigDecimal.ZERO) != 0) {
									map.put(key + "Act", "<font style='color:"
											+ "red" + "'>" + value + "</font>");
								} else {
									map.put(key + "Act", value);
								}
							}

							map.put(key + "Rate", rate);

						} else {
							// A metric missing from the service result shows "0.00" for both
							// actual and rate; if the whole result is null, the row gets no Act or
							// Rate keys.
							map.put(key + "Act", "0.00");
							map.put(key + "Rate", "0.00");
						}
					}
				}
			}

			// The total row, oid "sumAll", sums plans and actuals and derives each rate from those
			// sums rather than averaging the row rates; a zero actual or rate is shown as the
			// string "0.00".
			Map mapSum = new HashMap();
			mapSum.put("saleAmountPlan", saleAmountSum);
			mapSum.put("saleAmountAct", saleAmountActSum
					.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : saleAmountActSum);
			BigDecimal rate = NumberUtils.div(
					NumberUtils.mul(saleAmountActSum, new BigDecimal(100)),
					saleAmountSum).setScale(2, BigDecimal.ROUND_HALF_UP);
			mapSum.put("saleAmountRate", rate.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : rate);
			mapSum.put("backAmountPlan", backAmounttSum);
			mapSum.put("backAmountAct", backAmountActSum
					.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : backAmountActSum);
			rate = NumberUtils.div(
					NumberUtils.mul(backAmountActSum, new BigDecimal(100)),
					backAmounttSum).setScale(2, BigDecimal.ROUND_HALF_UP);
			mapSum.put("backAmountRate", rate.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : rate);
			mapSum.put("saleAreaPlan", saleAreaSum);
			mapSum.put("saleAreaAct", saleAreaActSum
					.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : saleAreaActSum);
			rate = NumberUtils.div(
					NumberUtils.mul(saleAreaActSum, new BigDecimal(100)),
					saleAreaSum).setScale(2, BigDecimal.ROUND_HALF_UP);
			mapSum.put("saleAreaRate", rate.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : rate);
			mapSum.put("saleNumPlan", saleNumSum);
			mapSum.put("saleNumAct", saleNumActSum
					.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : saleNumActSum);
			rate = NumberUtils.div(
					NumberUtils.mul(saleNumActSum, new BigDecimal(100)),
					saleNumSum).setScale(2, BigDecimal.ROUND_HALF_UP);
			mapSum.put("saleNumRate", rate.compareTo(BigDecimal.ZERO) == 0 ? "0.00" : rate);

			mapSum.put("oid", "sumAll");
			mapSum.put("staffGroup", "合计");
			list.add(mapSum);
			return list;
		}
		return list;
	}

	public String complateAmount(String flag, BigDecimal value,
			BigDecimal amount) {

		// Returns "2" only when value is strictly greater than amount and "3" otherwise; the flag
		// argument is overwritten and never read.
		if (value.compareTo(amount) > 0)
			flag = "2";
		else
			flag = "3";
		return flag;
	}

}
