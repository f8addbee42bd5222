package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.domain.ProjectRealPlanDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements
		IMonthPlanAdjustInfoMain {

	private Collection getOtherDataList(String property, Page page)
			throws BfpException {
		String taskSingleOid = (String) getBfpActivityContext().get(
				"taskSingleOid");
		List dataList = null;
		MQueryScheme queryScheme = null;
		String property1 = "createTime";
		boolean desc = true;
		if ("feedbackHistory".equals(property)) {
			queryScheme = findQuerySchemeByCode("ProjectPlanExecuteFeedBackQuery");
			String custQuery = " and ProjectPlanExecuteFeedBackVO.taskSingleOid='"
					+ taskSingleOid + "'";
			queryScheme.setValue("customWhere", custQuery);
		} else if ("superviseHistory".equals(property)) {
			queryScheme = findQuerySchemeByCode("TaskDivisionQuery");
			String custQuery = " and TaskDivisionVO.taskSingleOid='"
					+ taskSingleOid + "'";
			queryScheme.setValue("customWhere", custQuery);
		} else if ("commentHistory".equals(property)) {
			List<ServiceParam> spParamsList = new ArrayList<ServiceParam>();
			spParamsList
					.add(new ServiceParam(
							"select foid from TProjectPlanExecuteFeedBack where fstatus=3 and ftaskSingleOid='"
									+ taskSingleOid + "'", String.class));
			List ls = (List) InvokeCtrlService("findBySQL", spParamsList);
			String oids = "";
			if (ls != null && !ls.isEmpty()) {
				List l = null;
				Iterator it = ls.iterator();
				while (it.hasNext()) {
					l = (List) it.next();
					oids += l.get(0) + ",";
				}
				oids = oids.substring(0, (oids.length() - 1)).replaceAll(",",
						"','");
			} else {
				dataList = null;
			}
			spParamsList = new ArrayList<ServiceParam>();
			spParamsList
					.add(new ServiceParam(
							" from ReviewVO vo where vo.status in (2,3) and vo.projectFeedBackOid in ('"
									+ oids + "')  order by vo.createTime desc ",
							String.class));
			dataList = (List) InvokeCtrlService("findByHQL", spParamsList);
			return dataList;
		} else if ("beforeTaskList".equals(property)) {
			dataList = new ArrayList();
			List lists = findBySQL("select l.foid from tprojectplanline l left join tprojectplan p on p.foid=l.fparent where ftaskSingleoid='"
					+ taskSingleOid + "' and p.fstatus=3 ");
			if (lists != null && !lists.isEmpty()) {
				dataList = new ArrayList();
				lists = (List) lists.get(0);
				String voucherOid = (String) lists.get(0);
				if (voucherOid != null) {
					lists = this
							.findBySQL("select foid oid, fId id,ffrontName frontName,ffrontType frontType,fdelayTime delayTime from TPlanFrontTaskLine where fparent='"
									+ voucherOid + "'");
					if (lists != null) {
						Iterator it = lists.iterator();
						while (it.hasNext()) {
							List li = (List) it.next();
							PlanFrontTaskLineVO pf = new PlanFrontTaskLineVO();
							pf.setOid(li.get(0) + "");
							pf.setIndex(Integer.valueOf(li.get(1) + ""));
							pf.setFrontName(li.get(2) + "");
							pf.setFrontType(Short.valueOf(li.get(3) + ""));
							pf.setDelayTime(Integer.valueOf(li.get(4) + ""));
							dataList.add(pf);
						}
						return dataList;
					}
				}
				return dataList;
			} else {
				return null;
			}
		} else if ("attachments".equals(property)) {
			if (taskSingleOid != null) {
				List lists = findBySQL("select l.foid from tprojectplanline l left join tprojectplan p on p.foid=l.fparent where ftaskSingleoid='"
						+ taskSingleOid + "' and p.fstatus=3 ");

				if (lists != null && !lists.isEmpty()) {
					dataList = new ArrayList();
					lists = (List) lists.get(0);
					String voucherOid = (String) lists.get(0);
					String sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5 from TATTACHMENT where FVOUCHEROID='"
							+ voucherOid + "'";
					List attachments = this.findBySQL(sql);
					if (attachments != null) {
						Iterator it = attachments.iterator();
						while (it.hasNext()) {
							List row = (List) it.next();
							AttachmentVO atta = new AttachmentVO();
							atta.setOid((String) row.get(0));
							atta.setFileName((String) row.get(1));
							atta.setRealName((String) row.get(2));
							atta.setTabName((String) row.get(3));
							atta.setMd5((String) row.get(4));
							String realName = atta.getRealName();
							if (!StringUtils.isEmpty(realName)) {
								File file = new File(realName);
								String hostRealPath = ServiceContext
										._singleton().getHostRealPath();
								if (StringUtils.isEmpty(hostRealPath)) {
									HttpServletRequest request = WebServiceContext
											.instance().getRequest();
									hostRealPath = request == null ? null
											: request.getSession()
													.getServletContext()
													.getRealPath("/");
								}
								realName = realName.replaceAll("\\/", "\\\\");
								if (hostRealPath != null
										&& realName.startsWith(hostRealPath)) {
									realName = realName.substring(hostRealPath
											.length());
								} else if (realName.contains("\\ROOT\\")) {
									realName = realName.substring(realName
											.indexOf("\\ROOT\\") + 6);
								}
								atta.setAddInfo("filePath", realName);
								atta.setAddInfo("md5", atta.getMd5());
								if (file.exists() && file.isFile()) {
									String size = "";
									long space = file.length();

									size = NumberUtils.div(
											NumberUtils.getBD(space),
											new BigDecimal(1024 * 1024), 2)
											.toPlainString()
											+ "M";
									atta.setAddInfo("size", size);
								}
							}
							dataList.add(atta);
						}
					}
					return dataList;
				} else {
					return null;
				}
			} else {
				return dataList;
			}
		}
		MQueryOrderBy ob = new MQueryOrderBy();
		ob.setPropertyPath(property1);
		MProperty mProperty = new MProperty();
		mProperty.setCode(property1);
		ob.setMProperty(mProperty);
		ob.setDesc(desc);
		if (queryScheme.getMOrderByList() != null) {
			queryScheme.getMOrderByList().clear();
			queryScheme.getMOrderByList().add(ob);
		} else {
			List list = new ArrayList();
			list.add(ob);
			queryScheme.setMOrderByList(list);
		}
		if (queryScheme.getMQueryConditionList() != null) {
			queryScheme.getMQueryConditionList().clear();
		}
		queryScheme.setValue("noCompany", true);
		queryScheme.setValue("noProject", true);
		queryScheme.setValue("noCompany", true);
		queryScheme.setValue("noProject", true);
		queryScheme.setValue("projectPermission", false);
		queryScheme.setValue("commonPermission", false);
		MQueryData mQueryData = new MQueryData();
		mQueryData.setMQueryScheme(queryScheme);
		mQueryData.setFrom(page.getStartindex());
		mQueryData.setCount(page.getPageSize());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mQueryData, MQueryData.class));
		dataList = (List) InvokeCtrlService("findByCond", paramList);
		// the first Integer in the result is the total row count
		if (dataList != null && mQueryData.getFrom() == 0) {
			Iterator iterator = dataList.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				if (o instanceof Integer) {
					dataList.remove(o);
					if (page == null) {
						page = new Page();
					}
					page.setTotalNumber((Integer) o);
					page.autoCalculate();
					break;
				}
			}
		} else if (dataList == null
				&& (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)) {
			page.setTotalNumber(1);
			page.autoCalculate();
		}
		if ("feedbackHistory".equals(property) && dataList != null) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				ProjectPlanExecuteFeedBackVO item = (ProjectPlanExecuteFeedBackVO) it
						.next();
				String sql = "select count(*)  from TATTACHMENT where FVOUCHEROID='"
						+ item.getOid() + "'";
				List attachments = this.findBySQL(sql);
				if (attachments != null && !attachments.isEmpty()) {
					attachments = (List) attachments.get(0);
					item.setAddInfo("attachs", attachments.get(0));
				} else {
					item.setAddInfo("attachs", Integer.valueOf(0));
				}
			}
			return dataList;
		} else {
			return dataList;
		}
	}

	private List getReviewTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentPeople");
		tt.setDisplay("点评人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentDate");
		tt.setDisplay("点评日期");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("commentRemark");
		tt.setDisplay("点评内容");
		tt.setWidth(600);
		titleList.add(tt);

		return titleList;
	}

	private List getGenerateTableTitle() throws BfpException {
		List result = new ArrayList();
		TableTitle tableTitle = new TableTitle();

		tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("taskSingleOid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("classCode");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("source");
		tableTitle.setDisplay("来源");
		tableTitle.setAlign("left");
		tableTitle.setWidth(70);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("project.name");
		tableTitle.setDisplay("项目");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("controlLevel");
		tableTitle.setDisplay("管控级别");
		tableTitle.setAlign("left");
		tableTitle.setWidth(0);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("code");
		tableTitle.setDisplay("任务编码");
		tableTitle.setAlign("left");
		tableTitle.setWidth(80);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("name");
		tableTitle.setDisplay("任务名称");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("nameColor");
		tableTitle.setWidth(0);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("standard");
		tableTitle.setDisplay("工作标准");
		tableTitle.setAlign("left");
		tableTitle.setWidth(300);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("planBeginDate");
		tableTitle.setDisplay("计划开始日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("planEndDate");
		tableTitle.setDisplay("计划结束日期");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("responsePeople");
		tableTitle.setDisplay("责任人");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("responseDepart");
		tableTitle.setDisplay("责任部门");
		tableTitle.setAlign("left");
		tableTitle.setWidth(100);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("checkPerson");
		tableTitle.setDisplay("检查人");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("coorDepart");
		tableTitle.setDisplay("配合部门");
		tableTitle.setAlign("left");
		tableTitle.setWidth(150);
		result.add(tableTitle);

		return result;
	}

	public void importRealPlanDate() throws BfpException {
		setUiEvent(true);
		String result = "";
		parseModeal();
		
		MonthPlanAdjustVO vo=(MonthPlanAdjustVO)this.getValueObject();
		if(vo!=null&&vo.getMonthPlanAdjustLine()!=null&&!vo.getMonthPlanAdjustLine().isEmpty()){
			Collection coll=vo.getMonthPlanAdjustLine();
			Map map_p= getProjectPlanLineValues(coll);
			if(map_p==null||map_p.isEmpty()){
				throw new BfpException("当前列表没有项目计划引入节点，无法生成快照！");
			}
			String importRealPlanDatelineoids="";
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(map_p, Map.class));
			
			InvokeCtrlService(ProjectRealPlanDomain.GENSNAPSHOTBYPROJECT,
					splist);
			Map EndFeedbackDates = (Map) InvokeCtrlService(
					"findProjectRealplanlinesbyProejct", splist);
			
			if(EndFeedbackDates!=null&&!EndFeedbackDates.isEmpty()){
				this.getBfpActivityContext().put("MonthPlanAdjustLine_expecteEndDates", EndFeedbackDates);
				Iterator it=coll.iterator();
				while(it.hasNext()){
					MonthPlanAdjustLineVO line=(MonthPlanAdjustLineVO)it.next();
					if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3&&(line.getPlanType()==9
							||line.getPlanType()==10||(line.getPlanType()==3&&(line.getPlanClassify()==1||line.getPlanClassify()==2||line.getPlanClassify()==8)))){
						
						if(EndFeedbackDates.get(line.getTaskSingleOid())!=null){
							java.sql.Date expecteEndDate=null;
							List expecteEndDates=(List)EndFeedbackDates.get(line.getTaskSingleOid());
							
							if(!expecteEndDates.isEmpty()&&expecteEndDates.size()>0){
								int type=(Integer)expecteEndDates.get(0);
								if(type==1){
									expecteEndDate=(java.sql.Date)expecteEndDates.get(1);
								}else if(type==2){
									expecteEndDate=(java.sql.Date)expecteEndDates.get(1);
									importRealPlanDatelineoids+=line.getTaskSingleOid()+",";
								}
								
							}
							
							line.setExpecteEndDate(expecteEndDate);
						}
						
						result = "true";
					}
					
				}
			
			
			}
			
			vo.setImportRealPlanDatelineoids(importRealPlanDatelineoids);
		}
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
		
		
	}
	public Map getProjectPlanLineValues(Collection coll){
		Map map_p = new HashMap();
		Iterator it=coll.iterator();
		while(it.hasNext()){
			MonthPlanAdjustLineVO line=(MonthPlanAdjustLineVO)it.next();
			if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3&&(line.getPlanType()==9
					||line.getPlanType()==10||(line.getPlanType()==3&&(line.getPlanClassify()==1||line.getPlanClassify()==2||line.getPlanClassify()==8)))){
					map_p.put(line.getTaskSingleOid(), line);
			}
		}
		return map_p;
	}
	public void settingOrgPrompListPage() throws BfpException {
		String oid = getParameter("oid");
		addInitData("cur_mail_oid", oid);
		addInitData("type", getParameter("type"));
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("hasCompany", getParameter("hasCompany"));
		addInitData("hasSubCompany", getParameter("hasSubCompany"));
		addInitData("wholeUnit", getParameter("wholeUnit"));
		addInitData("relative", getParameter("relative"));
		addInitData("setParam", getParameter("setParam"));
		addInitData("component", getParameter("component"));
		addInitData("hasQuitStaff", getParameter("hasQuitStaff"));
		addInitData("advanced", getParameter("advanced"));
		addInitData("propertyPath", getParameter("propertyPath"));
		addInitData("partTimePosition", getParameter("partTimePosition"));

		String isCasCade = getParameter("isCasCade");
		addInitData("isCasCade", StringUtils.isEmpty(isCasCade) ? true
				: isCasCade);
		addInitData("asynchronous", getParameter("asynchronous"));
		addInitData("depType", getParameter("depType"));
		addInitData("uiType", getParameter("uiType"));
	}
}
