/*
 * Maintains document template records grouped under a template-type tree. execAction sends three
 * extra action codes to querySupplier, queryAll and showInformation, and passes every other code
 * to the base class. The two query methods fetch data through InvokeCtrlService and store the
 * result list as "queryList" and the selected type node as "nowNode" in the activity context.
 * Later calls read that shared "nowNode": queryNode allows creation only under a leaf node, and
 * createNewValueObject attaches the node to the new template. getJqGridData filters the grid by
 * company and type, and save rejects a duplicate code or name before the base save runs.
 */
package org.evlaren.officesystem.documentmanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.basedata.vo.TemplateTypeVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 文档模板上传
 */
public class DocumentTemplateMain extends VoucherWithAttachmentMain implements
        IDocumentTemplateMain {

    /**
     * The same getter in DocumentViewMain returns "draftDocumentLine", so each subclass names its
     * own detail property here.
     */
    public String getDetailProperty() {
        return "documentTemplateLine";
    }
    /**
     * 重写execAction方法以支持增加的EVENT
     */
    public void execAction(MAction action) throws BfpException {
        // Codes are matched exactly, and only these three are handled here.
        if (action.getCode().equals("querySupplier")) {//查询列表用
            querySupplier();
        }else if(action.getCode().equals("queryAll")){//查询所有
            queryAll();
        }else if(action.getCode().equals("showInformation")){//查看详情
            showInformation();
        }else {
            super.execAction(action);
        }
    }
    /**
     * 初始化表头界面，设置模板分类树参数
     */
    public void initHeaderUI() throws BfpException {
        // initialData runs first, and headerTreeSetting is added before super.initHeaderUI, so the
        // base header setup already sees the tree setting.
        initialData();
        //树型参照特有参数
        addInitData("headerTreeSetting","{action:'TemplateType',activitycode:'TemplateType',root:'模板分类'}");
        super.initHeaderUI();
    }
    /**
     * 按当前公司与所选模板分类设置表格查询条件
     */
    public void getJqGridData() throws BfpException {
        String property = getParameter("property");
        // The custom filter is built only when no property parameter is sent; with a property the
        // base grid query runs without this filter.
        if (StringUtils.isEmpty(property)) {
            String where = "";
            String company = getCompany().getOid();
            if (!(StringUtils.isEmpty(company))) {
                where += " and DocumentTemplateVO.company.oid='" + company + "' ";
            }
            // A type's struId is the prefix of its descendants' struIds, so selecting "0001" also
            // matches types such as "00010003"; single quotes are doubled so the value stays one
            // quoted literal.
            String struId = getParameter("struId");
            if (!(StringUtils.isEmpty(struId))) {
                where += " and DocumentTemplateVO.templateType.struId like '" + struId.replace("'", "''") + "%' ";
            }
            //将参照条件放入上下文环境
            getBfpActivityContext().put("paramCustomWhere", where);
            // This drops the jqGridInitial_ entry stored for this property before
            // super.getJqGridData builds the grid.
            getBfpActivityContext().remove("jqGridInitial_" + property);
        }
        super.getJqGridData();
    }
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        DocumentTemplateVO ddv = (DocumentTemplateVO) bfpValueObject;
        String taskCode =  ddv.getCode();
        String rnum =  ddv.getName();
        //获取DAO实例
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
                getLoginNo());
        String hql;
        Object[] params;
        // Status 1 is handled as a new record, so any template with the same code or name
        // conflicts; otherwise the record's own oid is excluded, and saving an edit with an
        // unchanged code and name passes.
        if(bfpValueObject.getOprStatus()==1) {
            hql = "from DocumentTemplateVO where code=? or name=?";
            params = new Object[]{taskCode,rnum};
        }else {
            hql = "from DocumentTemplateVO where oid<>? and (code=? or name=?)";
            params = new Object[]{bfpValueObject.getOid(),taskCode,rnum};
        }
        
        List list = bfpDao.findByHQL(hql,
                params);
        // Each hit is checked for the name before the code, so a record matching both gives
        // "名称重复！", and the first conflicting record in the list decides the message.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DocumentTemplateVO num=(DocumentTemplateVO) list.get(i);
            if (num.getName().equals(rnum)) {
                throw new BfpException("名称重复！");
            }
            if (num.getCode().equals(taskCode)) {
                    throw new BfpException("编码重复！");
                }
            }
        }
        // This is reached only when no other template shares the code or name.
        return super.save(bfpValueObject);
    }
  //查询所选分类下的列表
    public void querySupplier() throws BfpException {
        //构造参数
        List plist1 = new ArrayList();
        List<ServiceParam> plist2 = new ArrayList<ServiceParam>();
        //获取节点id
        ServiceParam p1 = new ServiceParam();
        p1.setParam(getParameter("oid"));
        p1.setParamType(String.class);
        ServiceParam p2 = new ServiceParam();
        p2.setParam(new TemplateTypeVO().getMClassValueObjectCode());
        p2.setParamType(String.class);
        // The type's class code is added before the oid, giving findByPrimaryKey the arguments
        // class code then key.
        plist1.add(p2);
        plist1.add(p1);
        //定义返回数据
        List<DocumentTemplateVO> bft = null;
        TemplateTypeVO dtv = null;
        //调用接口服务
        try {
            //获取当前节点
            dtv = (TemplateTypeVO) InvokeCtrlService("findByPrimaryKey", plist1);
            ServiceParam p3 = new ServiceParam();
            p3.setParam(getParameter("oid"));
            p3.setParamType(String.class); 
            plist2.add(p3);
            //获取查询数据
            bft = (List<DocumentTemplateVO>) InvokeCtrlService("findByType",
                    plist2);
        } catch (BfpException e) {
            e.printStackTrace();
        }
        //放入上下文环境
        getBfpActivityContext().put("queryList",
                bft);
        // The node stored here is read later by queryNode and createNewValueObject.
        getBfpActivityContext().put("nowNode", dtv);
    }
  //查询所有
    public void queryAll() throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        ServiceParam p1 = new ServiceParam();
        p1.setParam(new DocumentTemplateVO().getMClassValueObjectCode());
        p1.setParamType(String.class);
        paramList.add(p1);
        List<DocumentTemplateVO> bftv = null;
        try {
            bftv = (List<DocumentTemplateVO>) InvokeCtrlService("findAll", paramList);
        } catch (BfpException e) {
            e.printStackTrace();
        }
        getBfpActivityContext().put("queryList", bftv);
        // Clearing the node means queryNode then throws "请点击树节点", and a template created
        // afterwards gets no template type.
        getBfpActivityContext().put("nowNode", null);
    }
    /**
     * 初始化父子树节点数据
     * @throws BfpException 
     */
    public void initMyTreeData() throws BfpException {
        // The two result lists go into the XWork ActionContext, not the activity context used by
        // the other methods.
        ActionContext req = ActionContext.getContext();
        // 查询所有档案节点
        Collection DocumentMList = this.getAllProduct();
        
        Collection ManagerList = new ArrayList();
        Collection Documents=new ArrayList(); 
        if(DocumentMList != null){
            for (Iterator iter = DocumentMList.iterator(); iter.hasNext();) {
                TemplateTypeVO ppv = (TemplateTypeVO) iter.next();
                // struId is built from 4-character segments: up to 4 characters is a top-level
                // node; for "00010002" the parent is "0001", kept in subOid so each child can be
                // linked to its parent.
                if (ppv.getStruId().length() <= 4) {
                    ManagerList.add(ppv);
                }else{
                    Documents.add(ppv);
                    String parentStruId = ppv.getStruId().substring(0,
                            ppv.getStruId().length() - 4);
                    ppv.setSubOid(parentStruId);
                }
            }
        }
        req.put("ManagerList", ManagerList);
        req.put("subNode", Documents);
    }
    private Collection<TreeBasicDataVO> getAllProduct() {
        Collection proList = null;
        // 构造接口参数数组
        List prlist = new ArrayList();

        ServiceParam p1 = new ServiceParam();
        p1.setParam(new TemplateTypeVO().getMClassValueObjectCode());
        p1.setParamType(String.class);
        prlist.add(p1);

        try {
            // If the call fails, null is returned, and initMyTreeData then stores two empty lists.
            proList = (List) InvokeCtrlService("findAll", prlist);
        } catch (BfpException e) {
            e.printStackTrace();
        }
        return proList;
    }
    public void queryNode() throws BfpException {
        this.setUiEvent(true);
        TemplateTypeVO dvo = (TemplateTypeVO) this.getBfpActivityContext().get("nowNode");
        if (dvo != null) {
            // returnValue is stored before the exception is thrown, so the init data holds "false"
            // when the error reaches the caller.
            if (!dvo.isLeaf()) {
                addInitData("returnValue", "false");
                throw new BfpException("非业节点无法新建");
            }
            addInitData("returnValue", "true");
        } else {
            throw new BfpException("请点击树节点");
        }
    }
    public void showInformation() throws BfpException {
        // initial() is run before the base detail view is built.
        initial();
        super.showInformation();
    }
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // This reads the node stored by the last querySupplier; after queryAll it is null, and the
        // new template then has no type.
        TemplateTypeVO dvo = (TemplateTypeVO) getBfpActivityContext().get("nowNode");
        DocumentTemplateVO dtv = (DocumentTemplateVO) super.createNewValueObject();
        dtv.setTemplateType(dvo);
        return dtv;
    }
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
        
    }
}
