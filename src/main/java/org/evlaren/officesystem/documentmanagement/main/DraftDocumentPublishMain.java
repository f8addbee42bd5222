/*
 * Controller for draft official documents, built on a voucher-with-attachment base, that adds
 * release, recall, detail viewing and first-view tracking. release calls the base modify and puts
 * the document back in the form, stamped with publisher, company and release time. save then
 * checks the recipients and release time and sets release status 2 before passing to the base
 * save. norelease recalls a released document at once through the control service "save". showInfo
 * refuses recalled documents and calls showInformation, which records a first view per staff
 * member; getExecActionResult turns action codes into result names, using a detailView flag in the
 * activity context.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentViewVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class DraftDocumentPublishMain extends VoucherWithAttachmentMain implements
        IDraftDocumentPublishMain {

    //发布
    public void release() throws BfpException {
        //调用父类的modify方法
        super.modify();
        // After the base modify, the edit UI's action list, constants and property map are set up
        // again under the name oprValueObject, the same name the changed document is published
        // under at the end.
        MUI mui = getCurrentEditMUI(this.getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        setConstantData(this.getMClass());
        setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();
        // The document is read only after initialData, so the stamps below go onto the object the
        // form will show and save.
        DraftDocumentVO drafvo=(DraftDocumentVO) this.getValueObject();
        drafvo.getPublish();
        // Status 2 marks the object as modified so the next save updates it; clearing the recover
        // time makes a recalled document releasable again.
        drafvo.setOprStatus((short) 2);
        // Company and publisher come from the logged-in context, not from the form, so any values
        // entered there are replaced.
        drafvo.setCompany(this.getCompany());
        drafvo.setPublish(this.getUser().getStaff());//发布人
        drafvo.setReleaseTime(new Timestamp(new Date().getTime()));//发布时间
        drafvo.setRecoverTime(null);//收回时间
        addInitData("oprValueObject", drafvo);//添加操作值对象
    }

    //收回操作
    public void norelease() throws BfpException {
        this.setUiEvent(true);
        DraftDocumentVO draf = (DraftDocumentVO) this.getCurrentValueObject();
        // The staff record may be null; then the recall still goes ahead but leaves the recover
        // person unchanged.
        StaffVO svo = this.getUser().getStaff();
        Timestamp current = new Timestamp(new Date().getTime());
        // 收回时间
        Timestamp recoverTime = draf.getRecoverTime();
        // 发布时间
        Timestamp releaseTime = draf.getReleaseTime();
        // 仅已发布且尚未收回的公文可以收回
        if (recoverTime == null && releaseTime != null) {
            // 若当前用户有员工信息
            if (svo != null) {
                // 收回人
                draf.setRecoverPerson(svo);
            }
            // 收回时间
            draf.setRecoverTime(current);
            // 当前时间小于发布时间时，清空已设定的发布时间
            if (releaseTime.compareTo(current) > 0) {
                // 发布时间
                draf.setReleaseTime(null);
            }

            // 设为收回
            draf.setReleaseStatus((short) 4);
            // 该操作需要保存
            draf.setOprStatus((short) 2);
            // 创建服务数据项列表实例
            List paramList = new ArrayList();
            // 创建服务数据项并设定参数值
            ServiceParam param = new ServiceParam();
            // The document is the single service parameter, typed as IBfpValueObject, so the
            // recall with status 4 is stored by the control service "save" straight away.
            param.setParam(draf);
            param.setParamType(IBfpValueObject.class);
            paramList.add(param);
            IBfpValueObject valueObject = (IBfpValueObject) this
                    .InvokeCtrlService("save", paramList);
        } else {
            // Only documents that have been released and not yet recalled can be recalled.
            throw new BfpException("该公文不允许收回！");
        }
    }
    /**
     * Comma-separated names of the detail properties the base voucher handles for this document.
     */
    public String getDetailProperty() {
        return "draftDocumentLine,delivery,cunits,draftDocumentView";
    }
    /**
     * showInfo maps to the same result as showInformation but does not set the detailView flag, so
     * a following initialDetail gets no "View" suffix.
     */
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("showInformation")){
            this.getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        }
        if(action.getCode().equals("release")){
            return "release";
        }
        if(action.getCode().equals("showInfo")){
            return "showInformation";
        }
        // The result name is built in parts, e.g. "mntDetailInitial" + "attachments" + "View"; the
        // detailView flag set by showInformation is consumed here once.
        if (action.getCode().equals("initialDetail")){
            String result = "mntDetailInitial";
            // Only the property "attachments" is added to the name; any other property leaves the
            // base name unchanged.
            if("attachments".equals(getParameter("property"))){
                result += this.getParameter("property");
            }
            if("true".equals(this.getBfpActivityContext().get("detailView"))){
                result+="View";
            }
            this.getBfpActivityContext().remove("detailView");
            return result;
            
        }

        return super.getExecActionResult(action);
        
    }
    /**
     * Looks up one document by oid through the control service findByPrimaryKey.
     */
    public DraftDocumentVO findById(String oid) throws BfpException{
        //构建接口参数集合
        List plist1 = new ArrayList();
        List<String> bft = new ArrayList<String>();
        
        //获取点击的OID
        ServiceParam p1 = new ServiceParam();
        p1.setParam(oid);
        p1.setParamType(String.class);
        
        ServiceParam p2 = new ServiceParam();
        p2.setParam(new DraftDocumentVO().getMClassValueObjectCode());
        p2.setParamType(String.class);
        
        // The class code goes into the list before the oid; the service receives its parameters in
        // list order.
        plist1.add(p2);
        plist1.add(p1);
        DraftDocumentVO mtt = (DraftDocumentVO) this.InvokeCtrlService("findByPrimaryKey", plist1);
        
        return mtt;
    }
    /**
     * Checks the recipients and release rules, marks the document released, then passes the
     * argument to the base save.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
    throws BfpException {
        
            // The value checked is the current form object, not the argument passed in.
            DraftDocumentVO dvo=(DraftDocumentVO) this.getValueObject();
            ArrayList<String> deliveCode=new ArrayList<String>();
            ArrayList<String> cunitCode=new ArrayList<String>();
            StaffVO svo=null;
            StaffVO cvo=null;
            Set<StaffVO> delive=null;
            Set<StaffVO> cunit=null;
            if(dvo!=null){
                // 主送单位
                delive = dvo.getDelive();
                // 抄送单位
                cunit = dvo.getCunit();
                // Null or empty recipient sets add no codes, so the overlap check below finds
                // nothing to reject.
                if(delive!=null&&delive.size()!=0){
                    for (Iterator iterator = delive.iterator(); iterator.hasNext();) {
                        svo = (StaffVO) iterator.next();
                        deliveCode.add(svo.getCode());
                    }
                }
                if(cunit!=null&&cunit.size()!=0){
                    for (Iterator iterator = cunit.iterator(); iterator.hasNext();) {
                        cvo = (StaffVO) iterator.next();
                        cunitCode.add(cvo.getCode());
                    }
                }
                // A staff member may not appear in both the main and copy recipient lists.
                if(deliveCode!=null&&cunitCode!=null){
                    // Each copy code is looked up in the main list; for example main codes A and B
                    // with copy code B throw, while copy code C passes.
                    for (String code : cunitCode) {
                        if(deliveCode.contains(code))
                        {   
                            throw new BfpException("主送抄送不能有重复人员！");
                        }
                    }
                }
            } 
        //发布时间不能小于拟稿时间
        if(dvo.getReleaseTime()!=null&&dvo.getReleaseTime().compareTo(dvo.getApplyDate())<0){
            throw new BfpException("发布时间不能小于拟稿时间！");
        }
        //该公文不允许重复发布
        if(dvo.getReleaseStatus()==2){
            // A status of 2 means the document was already saved through this method, so every
            // later save of the same document is rejected here.
            throw new BfpException("公告不能重复发布！");
        }
        // The status is set before the base save so that it is stored together with the document.
        dvo.setReleaseStatus((short) 2);//已发布
            return super.save(bfpValueObject);
    }
    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
        
    }
    @Override
    public String execute() throws Exception {
        return super.execute();
    }
    public void showInfo() throws BfpException{
        DraftDocumentVO dvo= (DraftDocumentVO) getCurrentValueObject();
        String oid=this.getParameter("oid");
        // With no current document nothing is checked or shown.
        if(dvo!=null){
            if(dvo.getRecoverTime()!=null){
                throw new BfpException("该公文已经收回！");
            }       
            showInformation();//唤起查看禁用环境
        }
    }
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        List<MQueryCondition> list = queryScheme.getMQueryConditionList();
        for (MQueryCondition mqc : list) {
            // 状态字段的条件类型为1时，将条件值固定为3
            if ("status".equals(mqc.getMProperty().getCode()) && mqc.getOperatorType() == 1) {
                // The conditions are changed in place, so the caller's query scheme still holds
                // the value 3 after the search.
                mqc.setExpression(3);
            }
        }
        return super.find(queryScheme);
    }
    @Override
    public void showInformation() throws BfpException {
        // The base view runs first; the view record below is written only after it returns without
        // an exception.
        super.showInformation();
        StaffVO svo=this.getUser().getStaff();
        String code="";
        String oid="";
        // A user with no staff record keeps empty code and oid values here and gets no view
        // record, because the insert below also requires staff.
        if(svo!=null){
            code=svo.getCode();
        }
        DraftDocumentVO dvo=(DraftDocumentVO) this.getValueObject();
        if(dvo!=null){
             oid=dvo.getOid();
        }
        Timestamp firstdate= new Timestamp(new Date().getTime());;
        List<DraftDocumentViewVO> list = new ArrayList<DraftDocumentViewVO>();
        // The two positional parameters are bound in order, person code first and document oid
        // second, by the call below.
        String hql="from DraftDocumentViewVO vo where vo.person.code=? and vo.parent.oid=?";
        //获取DAO实例
        BfpDao dao =  (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
                getLoginNo());
        list=dao.findByHQL(hql, new Object[]{code, oid});
        // The count covers every row in the table, not only this document's, and supplies the next
        // fid.
        String sql="select count(foid) count from tDraftDocumentView";
        List count = dao.findBySQL(sql);
        // A view record is inserted only the first time this user opens this document.
        if(svo!=null&&(list==null||list.size()==0)){
        // fparent is the document oid, fperson the staff oid, ffirstViewTime the time taken when
        // this method began, fstatus a fixed 3 and fcompanyoid the current company.
        String insertSql = "insert into tDraftDocumentView (fid,fparent,foid,fperson,ffirstViewTime,fstatus,fcompanyoid) values(?,?,?,?,?,?,?)";
        // The new fid is the row count plus one, parsed from the count result with its first and
        // last characters stripped; foid is a new object id.
        dao.executeBySQL(insertSql,new Object[]{Integer.parseInt(count.get(0).toString().substring(1, count.get(0).toString().length()-1))+1,oid,ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())),svo.getOid(),firstdate,3,this.getCompany().getOid()});
        }
    }
    /**
     * 获取oid
     * @return
     */
    public String getRefId() {
        // The id has one-second resolution, e.g. "BFP20240101120000", so two calls in the same
        // second produce the same value.
        Date date = new Date();
        // A new formatter is made on every call and formats the date in the default time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
        String refid = "BFP" + sd.format(date); 
        return refid;
    }
}
