/*
 * Serves a Gantt view of one project plan. taskGanttView reads the plan oid from the "oid" request
 * parameter, stores it in the activity context under "planOid", looks the plan up through the
 * controller service and adds company, project, plan name, handler and handling time as page init
 * data. queryPlan and queryNoPayPlan then read that stored oid, load the plan again and write its
 * lines to the response as a nested tree of object literals. They build that tree recursively from
 * each line's structure id (struid). The iid field is state shared by the tree builders: it is
 * reset before each build and incremented once per emitted line.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectForegroundtaskVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class TaskPlanGanttMain
  extends HdBasicDataMain
  implements ITaskPlanGanttMain
{
  /**
   * Context key under which taskGanttView stores the plan oid and from which both query methods
   * read it back; it equals the literal key taskGanttView writes.
   */
  protected static final String DEFAULTPLANID = "planOid"; //计划任务id
  /**
   * Running count of lines written during one tree build; parseDataToJason writes it as each
   * line's ID, so after a build it holds the number of lines emitted.
   */
  protected int iid; //甘特图id
  
  public void taskGanttView() throws BfpException{
	  
	  // With no "oid" parameter planid is null, and planid.getClass() below throws
	  // NullPointerException.
	  String planid = this.getParameter("oid");
	  this.getBfpActivityContext().put("planOid", planid);
	  List paramList = new ArrayList();
	  // The lookup takes two wrapped arguments, the value-object type name and then its key, each
	  // with its declared type.
	  ServiceParam param = new ServiceParam();
	  param.setParam("ProjectPlanVO");
	  param.setParamType(String.class);
	  paramList.add(param);
	  param = new ServiceParam();
	  param.setParam(planid);
	  param.setParamType(planid.getClass());
	  paramList.add(param);
	  ProjectPlanVO projectplan = null;
	  projectplan = (ProjectPlanVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
	  if (projectplan != null) {
		// Assumes the plan has a company and a project; getProject() is cast to ProjectVO before
		// its name is read.
		this.addInitData("company", projectplan.getCompany().getName());  
		this.addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
		this.addInitData("planname", projectplan.getName());
		this.addInitData("person", projectplan.getHandler());
		this.addInitData("handtime", projectplan.getHanlerTime());
	}
	  
	  
  }
  
  public String getDetailProperty()
  {
    // Comma-separated property paths: the plan's lines and, for each line, its participant, cost
    // plan, foreground task and reference collections.
    return "projectPlanLine,projectPlanLine.participant,projectPlanLine.projectCostPlan,projectPlanLine.projectForegroundtask,projectPlanLine.projectRefence";
  }
  
  public void execAction(MAction action)
    throws BfpException
  {
    super.execAction(action);
  }
  
  public String getExecActionResult(MAction action)
  {
    // Maps the action code to a result name; queryPlan gets "none" since it writes the response
    // body itself, and any other code, queryNoPayPlan included, falls through to the parent.
    if ("taskGanttView".equals(action.getCode())) {
      return "mnttInput";
    }
    if("queryPlan".equals(action.getCode())){
    	return "none";
    }
    return super.getExecActionResult(action);
  }
  
  /**
   * Writes the whole plan-line tree as the response body. If the plan is not found, "[]" is
   * written.
   */
  public void queryPlan()throws BfpException, IOException{
	  setUiEvent(true);
	  String rs="[]";
	  List paramList = new ArrayList();
	  // Precondition: taskGanttView must already have run in the same activity context; otherwise
	  // oid is null and oid.getClass() throws NullPointerException.
	  String oid = (String) this.getBfpActivityContext().get(DEFAULTPLANID);
	  ServiceParam param = new ServiceParam();
	  param.setParam("ProjectPlanVO");
	  param.setParamType(String.class);
	  paramList.add(param);
	  param = new ServiceParam();
	  param.setParam(oid);
	  param.setParamType(oid.getClass());
	  paramList.add(param);
	  ProjectPlanVO projectplan = null;
	  projectplan = (ProjectPlanVO) this
	      .InvokeCtrlService("findByPrimaryKey", paramList);
	  if(projectplan != null){
		  Collection planline = projectplan.getProjectPlanLine();
		  StringBuffer sb = new StringBuffer();
		  String sbring = "";
		  // Restarts the counter so IDs begin at 1 for this response; iid is a field, so a value
		  // from an earlier build would otherwise carry over.
		  iid = 0;
		  if(planline != null){
			  // An empty parent struid selects the top-level lines, those whose struid is exactly
			  // 4 characters long.
			  this.parseToJason(sb, planline, "");  //进度控制
		      sbring = sb.toString();
		      rs = sb.toString();
		  }
	  }
      HttpServletResponse rep = this.getResponse();
      // The body is sent as GBK text/html although it holds the tree literal; println adds a line
      // break after it.
      rep.setContentType("text/html;charset=gbk");
      rep.getWriter().println(rs);
  }
  
  
  /**
   * Same lookup and response handling as queryPlan, but writes the pID/pName/pStart node format
   * built by parseToNoPayJason, with a fixed red colour and a link to each task's execute page.
   */
  public void queryNoPayPlan()throws BfpException, IOException{
	  setUiEvent(true);
	  String rs="[]";
	  List paramList = new ArrayList();
	  String oid = (String) this.getBfpActivityContext().get(DEFAULTPLANID);
	  ServiceParam param = new ServiceParam();
	  param.setParam("ProjectPlanVO");
	  param.setParamType(String.class);
	  paramList.add(param);
	  param = new ServiceParam();
	  param.setParam(oid);
	  param.setParamType(oid.getClass());
	  paramList.add(param);
	  ProjectPlanVO projectplan = null;
	  projectplan = (ProjectPlanVO) this
	      .InvokeCtrlService("findByPrimaryKey", paramList);
	  if(projectplan != null){
		  Collection planline = projectplan.getProjectPlanLine();
		  StringBuffer sb = new StringBuffer();
		  String sbring = "";
		  iid = 0;
		  if(planline != null){
			  // Starts at the top level with an empty parent struid and an empty UID prefix.
			  this.parseToNoPayJason(sb, planline, "", "");  //进度控制
		      sbring = sb.toString();
		      rs = sb.toString();
		  }
	  } 
      HttpServletResponse rep = this.getResponse();
      rep.setContentType("text/html;charset=gbk");
      rep.getWriter().println(rs);
  }
  
  private void parseToNoPayJason(StringBuffer sb, Collection planline,
		String struId, String UID){
	   // Each line at this level becomes an object whose "children" member holds the same
	   // structure for the next level, so the output mirrors the struid tree depth-first.
	   List<ProjectPlanLineVO> list = findLineNextLayer(planline, struId);  //根据任务id查找任务行
	   list = sortTreeDatas(list);  //任务行排序
	   if (list != null && list.size() > 0) {
			sb.append("[");
			int i =0;
			for (ProjectPlanLineVO ptlv : list) {
				iid ++;
				i ++;
				UID = UID + Integer.toString(i);
				sb.append("{");
				sb.append(parseDataToNoPayJason(ptlv, struId, UID)); // 添加该节点的属性
				sb.append("children:");
				this.parseToNoPayJason(sb, planline, ptlv.getStruid(), UID); // 添加当前节点的下一层节点属性
				sb.append("},");
			}
			// Drops the comma after the last "}," so the array closes cleanly; this branch is
			// reached only when at least one element was written.
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}
  }
  
  /**
   * Every field is followed by a comma, so the caller can append "children:" straight after the
   * returned text.
   */
  private String parseDataToNoPayJason(ProjectPlanLineVO ptlv, String struId, String UID){
	  	StringBuilder sb = new StringBuilder();
	    sb.append("pID:").append("'").append(UID).append("',");  //ID，由根节点向下，依次以1，2，3往下
	    String duration = ptlv.getName() == null ? "0" : ptlv.getName().toString();; // 任务名称
	    // Backslashes are escaped before quotes, so a'b becomes a\'b and a\ becomes a\\, and the
	    // backslash added for a quote is not doubled again.
	    sb.append("pName:").append("'").append(duration.replace("\\", "\\\\").replace("'", "\\'")).append("',");
	    // A null date becomes the literal '0'; otherwise the date's toString() text is used.
	    String startdate = ptlv.getRealBeginDate() == null ? "0" : ptlv.getRealBeginDate().toString(); // 任务起始时间(开始计时时间)
	    sb.append("pStart:").append("'").append(startdate).append("',");
	    String finishdate = ptlv.getPlanEndDate() == null ? "0" : ptlv.getPlanEndDate().toString(); // 任务结束时间(完成时间)
	    sb.append("pEnd:").append("'").append(finishdate).append("',");
	    String pColor="ff0000"; //显示颜色
	    sb.append("pColor:").append("'").append(pColor).append("',");
	    // The later query parameters are joined by %26, the encoded ampersand, and the line oid is
	    // passed as both oid and taskoid.
	    sb.append("pLink:").append("'").append("TaskExecute.action?operation=modify&activitycode=TaskExecute%26oid=").append(ptlv.getOid()).append("%26taskoid=")
	    .append(ptlv.getOid()).append("%26fflag=").append("2").append("',");
	    String milestone = ptlv.isIsMilestone() ? "1" : "0"; //是否为里程碑
	    sb.append("pMile:").append(milestone).append(",");
	    // pRes, pParent, pOpen and pCaption are written as empty strings.
	    sb.append("pRes:").append("''").append(",");
	    String percentComplete = ptlv.getProgress() == null ? "0" : ptlv.getProgress().toString(); // 任务进度
	    sb.append("pComp:").append(percentComplete).append(",");
	    sb.append("pGroup:").append("0").append(",");
	    sb.append("pParent:").append("''").append(",");
	    sb.append("pOpen:").append("''").append(",");
	    sb.append("pCaption:").append("''").append(",");
	  //获取前置任务，存在时添加依赖关系
		ProjectForegroundtaskVO foretask = getforeTask(ptlv);
		// pDepend carries no trailing comma and is always the last field written.
		if (foretask != null) {
			sb.append("pDepend:").append(foretask.getOid());
		}
	  	return sb.toString();
  }
  
  /** 从结构id获取某个树形结构的JASON数据
	* @param sb 父节点数据
	* @param planline 任务行集合
	* @param struId 结构id，即父节点的id
	*/
  private void parseToJason(StringBuffer sb, Collection planline,
			String struId) {
		List<ProjectPlanLineVO> list = findLineNextLayer(planline, struId);  //根据任务id查找任务行
		list = sortTreeDatas(list);  //任务行排序
		// A level with no lines writes "[]", which is where the recursion stops for leaves.
		if (list != null && list.size() > 0) {
			sb.append("[");
			for (ProjectPlanLineVO ptlv : list) {
				// Incremented before the node is written, so IDs are 1-based in depth-first
				// pre-order: a root, then its first child, that child's descendants, then the next
				// sibling.
				iid ++;
				sb.append("{");
				// parseDataToJason ends its text with "children:", so the recursive call below
				// fills that member directly; for "0001" with lines "00010001" and "00010002" the
				// result is {…children:[{…children:[]},{…children:[]}]}.
				sb.append(parseDataToJason(ptlv, struId)); // 添加该节点的属性
				this.parseToJason(sb, planline, ptlv.getStruid()); // 添加当前节点的下一层节点属性
				sb.append("},");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}
	}
  
  
  /**
	 * 将数据解析为JASON，包括自动索引、数据节点。
	 * @param ptlv 任务行
	 * @param struId 父节点的结构id
	 * @return
	 */
	private String parseDataToJason(ProjectPlanLineVO ptlv, String struId) {
		StringBuilder sb = new StringBuilder();
		// The line oid is preferred; only a line without one falls back to its pre-order number.
		String uid = ptlv.getOid() == null ? Integer.toString(iid) : ptlv.getOid();  //唯一id
		sb.append("UID:").append("'").append(uid).append("',");  //ID，由根节点向下，依次以1，2，3往下
		String duration = new StringBuilder().append(ptlv.getDuration()).toString(); // 任务时间
		sb.append("Duration:").append(duration).append(",");
		String startdate = ptlv.getRealBeginDate() == null ? "0" : ptlv.getRealBeginDate().toString(); // 任务起始时间(开始计时时间)
		// Fixed clock times are attached: 09:00:00 on the start date and 18:00:00 on the finish
		// date; a null start yields '0T09:00:00'.
		sb.append("Start:").append("'").append(startdate).append("T09:00:00").append("',");
		String percentComplete = ptlv.getProgress() == null ? "0" : ptlv.getProgress().toString(); // 任务进度
		sb.append("PercentComplete:").append(percentComplete).append(",");
		String milestone = ptlv.isIsMilestone() ? "1" : "0"; //是否为里程碑
		sb.append("Milestone:").append(milestone).append(",");
		String finishdate = ptlv.getPlanEndDate() == null ? "0" : ptlv.getPlanEndDate().toString(); // 任务结束时间(完成时间)
		sb.append("Finish:").append("'").append(finishdate).append("T18:00:00").append("',");
		// Lines that are not leaves are flagged as summary rows (1), leaves as 0.
		String summary = ptlv.isIsLeaf()?"0":"1";
		sb.append("Summary:").append(summary).append(",");
		sb.append("DurationFormat:").append("21").append(",");
		String name = ptlv.getName() == null ? "0" : ptlv.getName().toString(); // 任务名
		sb.append("Name:").append("'").append(name.replace("\\", "\\\\").replace("'", "\\'")).append("',");
		// ID is the pre-order counter and is written unquoted, unlike UID.
		sb.append("ID:").append(Integer.toString(iid)).append(",");
		//获取前置任务，根据前置任务的状态设置依赖关系类型
		ProjectForegroundtaskVO foretask = getforeTask(ptlv);
		if (foretask == null) {
			sb.append("PredecessorLink:").append("[]").append(",");
		} else {
			sb.append("PredecessorLink:").append("[");
			sb.append("{");
			// 添加依赖关系
			if (foretask.getParent() != null) {
				sb.append("PredecessorUID:").append("'").append(foretask.getParent().getOid()).append("',");
					}
			// Any status the checks below do not match keeps type 1.
			String type = "1";
			if(foretask.getStatus() == 1 )  //FS
			{
				type ="1";
			}
			if(foretask.getStatus() == 2 )   //SS
			{
				type ="3";
			}
			if(foretask.getStatus() == 3 )   //FF
			{
				type ="2";
			}
			if(foretask.getStatus() == 3)   //SF
			{
				type ="0";
			}
			sb.append("Type:").append(type).append("}");
			sb.append("]");
			sb.append(",");
				
		}
		
		// Left open: the caller's recursive parseToJason call appends the child array right after
		// this key.
		sb.append("children:");
		
		return sb.toString();
	}
  
  
  /**
	 * 获得工程任务（projectplan）的前置ProjectForegroundtask。
	 * 目前始终返回null。
	 * @param vo
	 * @return
	 */
	private ProjectForegroundtaskVO getforeTask(ProjectPlanLineVO vo) {
		ProjectForegroundtaskVO projectPlan = null;
		return projectPlan;
	}
  
  /**
   * Sorts in place by struid string order and returns the same list, passing null through; since
   * siblings share the parent prefix and length, this orders them by their last 4-character
   * segment, e.g. "00010002" before "00010010".
   */
  private List<ProjectPlanLineVO> sortTreeDatas(List<ProjectPlanLineVO> treeDatas) {

		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ProjectPlanLineVO) o1).getStruid()
						.compareTo(((ProjectPlanLineVO) o2).getStruid());
			}
		});

		return treeDatas;
	}
  /**
   * Scans the whole collection on every call, so one tree build visits every line once per node;
   * parent "0001" matches "00010003" but not "0001", "0002" or "000100030001".
   */
  private List<ProjectPlanLineVO> findLineNextLayer(Collection planline,
			String struid) {
		List list = new ArrayList();
			// 下一层节点的结构id比父节点长4位，且以父节点的结构id开头
			Iterator<ProjectPlanLineVO> it = planline.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO projectPlan = it.next();
				if (projectPlan.getStruid().length() - 4 == struid.length()
						&& projectPlan.getStruid().substring(0, struid.length())
								.equals(struid)) {
					list.add(projectPlan);
				}
			}
			return list;
		
	}
  
  /**
   * Lets callers preset the counter, though both query methods reset it to 0 before each build.
   */
  public void setIid(int iid) {
		this.iid = iid;
 }
  
  public int getIid() {
	return iid;
 }
}
