/*
 * Builds a document-directory tree whose roots are companies and status-3 projects, with a copy of
 * the given directory nodes under each root. The tree list lives in the activity context under
 * "treeData". getTreeDatas fills it, clickNode appends children under a clicked node, and fresh
 * publishes it together with the query scheme's columns and the node list that clickNode last
 * loaded. execAction stores or clears the clicked node's selection keys in the activity context
 * before delegating to the parent, then sends those keys back as init data. getMActivity loads the
 * "DocumentDirectory" activity once per context and caches a clone of it.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * <b>功能描述：</b>：文档目录简单树<br>
 *
 */
public class DirectorySimpleTreeMain extends TreeBasicDataMain implements IDocumentDirectoryMain {

    @Override
    public void execAction(MAction action) throws BfpException {
        this.addInitData("main", "DirectorySimpleTree");

        // On clickNode the clicked node's request parameters are saved in the activity context, so
        // later requests and the init data below see this selection; initialData() and the parent
        // action run only after they are stored.
        if ("clickNode".equals(action.getCode())) {
            this.getBfpActivityContext().put("currentOid", this.getParameter("treeOid"));
            this.getBfpActivityContext().put("currentStruId", this.getParameter("struId"));
            this.getBfpActivityContext().put("currentType", this.getParameter("currentType"));
            this.getBfpActivityContext().put("dirCompany", this.getParameter("dirCompany"));
            this.getBfpActivityContext().put("dirProject", this.getParameter("dirProject"));

            initialData();
            super.execAction(action);
        } else if ("initial".equals(action.getCode())) {
            // The initial action removes all five selection keys, so a fresh tree starts with no
            // company, project or node chosen and the init data below receives nulls.
            this.getBfpActivityContext().remove("currentOid");
            this.getBfpActivityContext().remove("currentStruId");
            this.getBfpActivityContext().remove("currentType");
            this.getBfpActivityContext().remove("dirCompany");
            this.getBfpActivityContext().remove("dirProject");
            super.execAction(action);
        } else {
            super.execAction(action);
        }
        // Runs after every branch, so the page always receives the selection currently held in the
        // context.
        this.addInitData("currentStruId", this.getBfpActivityContext().get("currentStruId"));
        this.addInitData("currentOid", this.getBfpActivityContext().get("currentOid"));
        this.addInitData("dirCompany", this.getBfpActivityContext().get("dirCompany"));
        this.addInitData("dirProject", this.getBfpActivityContext().get("dirProject"));
    }

    @Override
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);

    }


    /**
     * 取得文档目录活动，并缓存到活动上下文
     */
    public MActivity getMActivity() {

        // The activity is cached under "activity"; only a null there leads to the service lookup
        // below.
        MActivity activity = (MActivity) this.getBfpActivityContext().get("activity");
        if (activity == null) {
            // getActivityAllByCode takes two String parameters in this order: the login number,
            // then the activity code "DocumentDirectory".
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(this.getLoginNo());
            param.setParamType(String.class);
            paramList.add(param);

            param = new ServiceParam();
            param.setParam("DocumentDirectory");
            param.setParamType(String.class);
            paramList.add(param);

            try {

                MActivity fetchedActivity = (MActivity) getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
                // A null result returns before anything is stored, so the next call repeats the
                // lookup.
                if (fetchedActivity == null) {
                    return null;
                }
                // The clone, not the object the service returned, is what gets cached and handed
                // out.
                activity = (MActivity) fetchedActivity.clone();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.getBfpActivityContext().put("activity", activity);
            return activity;
        } else {
            return activity;
        }
    }


    /**
     * The list argument holds ISimpleTreeVO directory nodes that are repeated under every root.
     * Each copy's id is "<rootOid>|<nodeOid>", so one directory node under two roots gets two
     * distinct ids; for example, company C1 and node D7 give id "C1|D7" with parent "C1". The
     * finished list replaces "treeData" in the context.
     */
    protected List getTreeDatas(List list) {
        List treeDatas = new ArrayList();

        try {
            //初始化公司
            List<ServiceParam> serviceParamList = new ArrayList();
            // The company lookup passes the short value 1 as its only argument.
            serviceParamList.add(new ServiceParam((short) 1, short.class));
            List<CompanyVO> companyList = (List) this.InvokeCtrlService("findAllByType", serviceParamList);

            // A null or empty company list adds no company roots, and the project part below still
            // runs.
            if (companyList != null && companyList.size() > 0) {
                for (int j = 0; j < companyList.size(); j++) {
                    CompanyVO company = companyList.get(j);
                    //公司
                    TreeData compData = new TreeData();
                    // Roots use parent id "0" and are flagged as leaves even though children are
                    // added with their oid as parent. The click URL carries struId=company, an
                    // empty treeOid and currentType, and dirCompany set to the company oid.
                    compData.setPid("0");
                    compData.setId(company.getOid());
                    compData.setName(company.getName());
                    compData.setLeaf(true);
                    compData.setTarget("message");
                    compData.setUrl("DirectorySimpleTree.action?operation=clickNode&curOid=" + company.getOid() + "&struId=company&treeOid=&activitycode=DirectorySimpleTree&currentType=" + "&dirCompany=" + company.getOid());
                    treeDatas.add(compData);

                    //按分类显示

                    for (int i = 0; list != null && i < list.size(); i++) {
                        // The loop is skipped when list is null. In the URL, currentType holds the
                        // node oid only for leaf nodes and is empty otherwise.
                        ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
                        TreeData data = new TreeData();
                        String oid = company.getOid() + "|" + simpleTreeVO.getOid();
                        data.setId(oid);
                        data.setPid(company.getOid());
                        data.setName(simpleTreeVO.toString());
                        data.setTarget("message");
                        data.setUrl("DirectorySimpleTree.action?operation=clickNode&curOid=" + oid + "&struId=" + simpleTreeVO.getStruId()
                                + "&treeOid=" + simpleTreeVO.getOid() + "&activitycode=DirectorySimpleTree&currentType=" + (simpleTreeVO.isLeaf() ? simpleTreeVO.getOid() : "")
                                + "&dirCompany=" + company.getOid());
                        data.setLeaf(simpleTreeVO.isLeaf());
                        treeDatas.add(data);

                    }
                }
            }
            //项目初始化
            serviceParamList = new ArrayList();
            // Project roots come from a query scheme fetched by a fixed primary key; if that
            // scheme is not found, no project roots are added.
            serviceParamList.add(new ServiceParam("MQueryScheme", String.class));
            serviceParamList.add(new ServiceParam("890804011803964201", String.class));
            MQueryScheme mqs = (MQueryScheme) this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
            if (mqs != null) {
                // Stores false under "closeDefaultMClassPermission" before find(mqs) runs the
                // project query.
                this.getBfpActivityContext().put("closeDefaultMClassPermission", false);
                List<ProjectVO> projectList = this.find(mqs);
                if (projectList != null && projectList.size() > 0) {

                    for (int j = 0; j < projectList.size(); j++) {
                        ProjectVO project = projectList.get(j);
                        //只显示状态为3的项目
                        if (project.getStatus() != 3) {
                            // Projects whose status is not 3 get neither a root node nor child
                            // copies.
                            continue;
                        }
                        //项目
                        TreeData projectData = new TreeData();
                        projectData.setPid("0");
                        projectData.setId(project.getOid());
                        projectData.setName(project.getName());
                        projectData.setLeaf(true);
                        projectData.setTarget("message");
                        // Same shape as a company root, but with struId=project and dirProject set
                        // to the project oid.
                        projectData.setUrl("DirectorySimpleTree.action?operation=clickNode&curOid=" + project.getOid() + "&struId=project&treeOid=&activitycode=DirectorySimpleTree&currentType=" + "&dirProject=" + project.getOid());
                        treeDatas.add(projectData);

                        //按分类显示
                        for (int i = 0; list != null && i < list.size(); i++) {
                            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
                            TreeData data = new TreeData();
                            // Built as in the company case; for example, project P5 and node D7
                            // give id "P5|D7" with parent "P5".
                            String oid = project.getOid() + "|" + simpleTreeVO.getOid();
                            data.setId(oid);
                            data.setPid(project.getOid());
                            data.setName(simpleTreeVO.toString());
                            data.setTarget("message");
                            data.setUrl("DirectorySimpleTree.action?operation=clickNode&curOid=" + oid + "&struId=" + simpleTreeVO.getStruId()
                                    + "&treeOid=" + simpleTreeVO.getOid() + "&activitycode=DirectorySimpleTree&currentType=" + (simpleTreeVO.isLeaf() ? simpleTreeVO.getOid() : "")
                                    + "&dirProject=" + project.getOid());
                            data.setLeaf(simpleTreeVO.isLeaf());
                            treeDatas.add(data);

                        }
                    }
                }
            }
        } catch (BfpException e) {
            e.printStackTrace();
            // A BfpException from any service call is rethrown unchecked with its cause, so a
            // partly built list is never stored in the context.
            throw new IllegalStateException("Failed to load directory tree data", e);
        }
        // Both clickNode and fresh read the tree from this context key.
        this.getBfpActivityContext().put("treeData", treeDatas);
        return treeDatas;
    }

    public void fresh() throws BfpException {
        System.currentTimeMillis();
        // Expects getMActivity to return an activity. Its query scheme becomes the current scheme
        // and also supplies the table title.
        MActivity activity = this.getMActivity();

        this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());

        this.addInitData("tableTitle", getTableTitle(activity.getMQueryScheme()));
        // queryList holds the nodes that clickNode last fetched, and treeData the tree as built
        // and then extended by clicks.
        this.addInitData("valueObjectList", this.getBfpActivityContext().get("queryList"));

        List list = (List) this.getBfpActivityContext().get("treeData");
        this.addInitData("treeDatas", list);
    }

    /**
     * 点击节点，加载下一层目录
     *
     * @throws BfpException
     */
    public void clickNode() throws BfpException {
        String struId = this.getParameter("struId");
        // A missing struId becomes "" and is stored under "structId", a different key from the
        // "currentStruId" that execAction uses.
        struId = (struId == null) ? "" : struId;
        this.getBfpActivityContext().put("structId", struId);
        List list = (List) this.getBfpActivityContext().get("treeData");

        //加载过的不在重新加载
        boolean isQuery = false;
        // Lazy loading: if any node already has curOid as its parent, the children were loaded
        // earlier and nothing is fetched. For example, after getTreeDatas, clicking company "C1"
        // finds "C1|D7" with parent "C1", so no query runs.
        String curOid = (this.getParameter("curOid") == null) ? "" : this.getParameter("curOid");
        for (int i = 0; list != null && i < list.size(); i++) {
            TreeData treedata = (TreeData) list.get(i);
            if (treedata != null && treedata.getPid() != null && treedata.getPid().equals(curOid)) {
                isQuery = true;
                break;
            }
        }
        if (!isQuery) {
            List nodeList = this.findNextLayer(struId);
            String param = "";
            // The extra URL text is built from dirCompany and dirProject in the context; when it
            // is non-empty it is appended to each child URL after a leading "&".
            if (this.getBfpActivityContext().get("dirCompany") != null) {
                param += "dirCompany=" + this.getBfpActivityContext().get("dirCompany");
            }
            if (this.getBfpActivityContext().get("dirProject") != null) {
                param += "dirProject=" + this.getBfpActivityContext().get("dirProject");
            }
            if (nodeList != null) {
                // The loop walks backwards while appending to the end of the list, so the children
                // sit in the tree list in the reverse of their fetched order.
                for (int i = nodeList.size() - 1; i > -1; i--) {
                    ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) nodeList.get(i);
                    TreeData data = new TreeData();
                    // The new id keeps only the root part of curOid, the text before the first
                    // "|". Clicking "C1|D7" and loading child D9 gives id "C1|D9" with parent
                    // "C1|D7".
                    String oid = curOid.split("\\|")[0] + "|" + simpleTreeVO.getOid();
                    data.setId(oid);
                    data.setPid(curOid);
                    data.setName(simpleTreeVO.toString());
                    data.setTarget("message");
                    data.setUrl("DirectorySimpleTree.action?operation=clickNode&curOid=" + oid + "&struId=" + simpleTreeVO.getStruId()
                            + "&treeOid=" + simpleTreeVO.getOid() + "&activitycode=DirectorySimpleTree&currentType=" + (simpleTreeVO.isLeaf() ? simpleTreeVO.getOid() : "")
                            + (param.equals("") ? "" : ("&" + param)));
                    data.setLeaf(simpleTreeVO.isLeaf());
                    list.add(data);
                }
                // The context is written back only when nodes were fetched; queryList gets the
                // fetched nodes, which fresh then shows as the value list.
                this.getBfpActivityContext().put("treeData", list);
                this.getBfpActivityContext().put("queryList", nodeList);
            }
        }
    }


}
