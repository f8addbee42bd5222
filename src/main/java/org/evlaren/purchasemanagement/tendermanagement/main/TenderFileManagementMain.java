/*
 * Drives the tender-file voucher screens, where each tender file belongs to one purchase programme
 * and one programme node, by overriding the base voucher-controller hooks. showInformationPage
 * either opens a record by oid or looks one up by programme and node, falling back to an unsaved
 * record. It then trims the action list: a saved record keeps only modify, remove and cancel, and
 * a new one keeps only create. createNewValueObject fills a new record from the purchase programme
 * named in the request, and the check methods add programme and next-node checks when the model's
 * returnValue is CANCALLBACK or RANDOM.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.constant.ProgrammePlanPatternCon;
import org.evlaren.purchasemanagement.constant.PurchasePatternCon;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 招标文件主控类
 */
public class TenderFileManagementMain extends PHdVoucherMain implements ITenderFileManagementMain{

    /**
     * 获取执行动作的结果
     * @param action 视图要执行的动作
     * @return 执行动作的结果
     */
    public String getExecActionResult(final MAction action) {
        // Both custom action codes return their own code as the result, so the view maps them to
        // outcomes of the same name; every other code is resolved by the base class.
        if ("showInformation".equals(action.getCode())) {
            return "showInformation";
        } else if ("showInformationPage".equals(action.getCode())) {
            return "showInformationPage";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 执行动作
     * @param action 视图要执行的动作
     * @throws BfpException
     */
    public void execAction(final MAction action) throws BfpException {
        // For showInformation, initialDetail runs before the base class executes the action, so
        // actionList is reset to null first.
        if ("showInformation".equals(action.getCode())) {
            initialDetail();
            super.execAction(action);
        } else {
            super.execAction(action);
        }
    }

    /**
     * 初始化详细信息
     * @throws BfpException
     */
    public void initialDetail() throws BfpException {
        super.initialDetail();
        // Puts a null actionList into the init data after the base initialisation;
        // showInformationPage later publishes a filtered list under the same key.
        addInitData("actionList", null);
    }

    /**
     * 根据值对象删除数据
     * @param bfpValueObject 值对象
     * @throws BfpException
     */
    public void remove(IBfpValueObject bfpValueObject) throws BfpException {
        // Any uiEvent request parameter, whatever its value, marks the removal as a UI event
        // before the base removal runs.
        if (getParameter("uiEvent") != null) {
            setUiEvent(true);
        }
        super.remove(bfpValueObject);
    }

    /**
     * 动作执行以后的事件
     * @param action 视图要执行的动作
     * @throws BfpException
     */
    public void onExecute(final MAction action) throws BfpException {
        super.onExecute(action);
        // Only when an operating value object was published does its node name, if non-empty,
        // become the page title.
        if (hasInitData("oprValueObject")) {
            TenderFileVO vo = (TenderFileVO) getValueObject();
            if (StringUtils.isNotEmpty(vo.getNodeName())) {
                addInitData("title", vo.getNodeName());
            } 
        }
    }

    /**
     * 根据采购方案编码、环节编码获得唯一的招标文件，不存在时返回新建状态的值对象
     * @param purchaseProgramme
     * @param nodeOid
     * @param create
     * @return TenderFileVO
     */
    private TenderFileVO getTenderFileVO(String purchaseProgramme, String nodeOid, boolean create) throws BfpException {
        // Returns null without querying when no programme oid is given.
        if (StringUtils.isEmpty(purchaseProgramme)) return null;
        // Matches records of status 1, 2 or 3 for the given programme and node; the paging
        // arguments 0 and 1 keep only the first row.
        String hql = "from TenderFileVO where status in(1,2,3) and purchaseProgramme.oid=? and nodeOid=?";
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[]{purchaseProgramme, nodeOid}, Object[].class));
        paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
        List rs = (List) InvokeCtrlService("findByHQLPage", paramList);
        TenderFileVO vo = (rs != null && rs.size() > 0) ? (TenderFileVO) rs.get(0) : null;
        // When nothing matches, an unsaved record with operating status 1 is built that carries
        // only the programme oid and node oid; showInformationPage treats status 1 as a new
        // record.
        if (vo == null) {
            vo = new TenderFileVO();
            vo.setOprStatus((short) 1);
            PurchaseProgrammeVO pp = new PurchaseProgrammeVO();
            pp.setOid(purchaseProgramme);
            vo.setPurchaseProgramme(pp);
            vo.setNodeOid(nodeOid);
        } else {
            // A found record gets operating status 0 and the unread mail for its oid.
            vo.setOprStatus((short) 0);
            vo.setCurUnReadMail(getCurrentValueObjectUnBizMail(vo.getOid()));
        }
        return vo;
    }

    /**
     * 显示详细信息
     * @throws BfpException
     */
    public void showInformationPage() throws BfpException {
    	// A non-empty oid opens that exact record through the base showInformation; otherwise the
    	// record is looked up by programme and node.
    	String oid=getParameter("oid");
    	TenderFileVO vo=null;
        if(!StringUtils.isEmpty(oid)){
           super.showInformation();
           vo=(TenderFileVO) getValueObject();
        }else{
           String purchaseProgramme = getParameter("purchaseProgrammeOid");
           String nodeOid = getParameter("nodeOid");
           // Both ids are published to the page even when empty; the lookup only happens when both
           // are present.
           addInitData("purchaseProgrammeOid", purchaseProgramme);
           addInitData("nodeOid", nodeOid);
           if (StringUtils.isNotEmpty(purchaseProgramme) && StringUtils.isNotEmpty(nodeOid)) {
              vo = getTenderFileVO(purchaseProgramme, nodeOid, false);
              addInitData("oprValueObject", vo);
              initInformationUI();
              // The found or placeholder record is registered as the operating value object that
              // the action filtering below inspects.
              enrollOprValueObject(vo);
          }
        }
        
        List actionList = getCurrentMActionList(null, null);
		// A non-empty showInformationPage parameter empties the action list, so no actions are
		// offered at all.
		if (StringUtils.isNotEmpty(getParameter("showInformationPage"))) {
			actionList.clear();
		}

		// Operating status 1 marks an unsaved record. Example: a record found by getTenderFileVO
		// has status 0, so actions coded modify, remove and cancel survive and all others are
		// dropped; a placeholder has status 1 and keeps only create. With no value object the
		// create branch also applies.
		if (this.getValueObject() != null && this.getValueObject().getOprStatus() != 1) {
			Iterator it = actionList.iterator();
			while (it.hasNext()) {
				MActivityAction ma = (MActivityAction) it.next();
				if (ma.getMAction().getCode().equals("modify") || ma.getMAction().getCode().equals("remove") || ma.getMAction().getCode().equals("cancel")) {
					continue;
				} else {
					it.remove();
				}
			}
			// primary_oid is published only for saved records.
			addInitData("primary_oid", this.getValueObject().getOid());
		} else {
			Iterator it = actionList.iterator();
			while (it.hasNext()) {
				MActivityAction ma = (MActivityAction) it.next();
				if (ma.getMAction().getCode().equals("create")){
					continue;
				}else{
					it.remove();
				}
			}
		}
		addInitData("actionList", actionList);
    }

    /**
     * 显示详细信息
     * @throws BfpException
     */
    public void showInformation() throws BfpException {
        super.showInformation();
        // Publishes the record oid as primary_oid, the key the cancel-history titles declare as a
        // hidden column.
        addInitData("primary_oid", getValueObject().getOid());
    }

    /**
     * 修改数据库中的一条记录
     * @throws BfpException
     */
    public void modify() throws BfpException {
        super.modify();
    }

    /**
     * 创建一个新的值对象
     * @return 新的值对象
     * @throws BfpException
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        String ppOid = getParameter("purchaseProgrammeOid");
        String nodeOid = getParameter("nodeOid");
        // A programme oid is required; without it creation fails with an exception saying the
        // purchase programme cannot be empty.
        if (StringUtils.isEmpty(ppOid)) {
            throw new BfpException("采购方案不能为空!");
        }
        PurchaseProgrammeVO p = (PurchaseProgrammeVO) findByPrimaryKey("PurchaseProgrammeVO", ppOid);

        // The programme's company is enrolled and set before initialData and the base creation
        // run, then copied onto the new record together with the programme's project and the
        // programme itself.
        enrollCompany(p.getCompany());
        setCompany(p.getCompany());
        initialData();
        TenderFileVO tfnvo = (TenderFileVO) super.createNewValueObject();
        tfnvo.setCompany(p.getCompany());
		tfnvo.setProject(p.getProject());
		
		tfnvo.setPurchaseProgramme(p);

		// The handler is the current user's staff member.
		tfnvo.setGestor(getUser().getStaff());
		// Formatting now as yyyy-MM-dd and parsing it back yields a java.sql.Date for today's date
		// with the time of day dropped, for both the handling and registration dates.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		tfnvo.setVoucherDate(java.sql.Date.valueOf(sdf.format(new Date()))); // 经办日期赋为当前系统日期
		tfnvo.setRegisteredDate(java.sql.Date.valueOf(sdf.format(new Date()))); // 标书登记日期赋为当前系统日期
		tfnvo.setNodeOid(nodeOid);
		// 设置方案环节的名称
		if(StringUtils.isNotEmpty(nodeOid)) {
			 // The node name is read from the first column of the first row returned; single
			 // quotes in the node oid are doubled so the value stays inside the SQL string
			 // literal. When no row matches, the node name stays unset.
			 String sql = new StringBuilder("select fName from TPurchaseProgrammeNodeLine where fOid='").append(nodeOid.replace("'", "''")).append("'").toString();
			 List rs=findBySQL(sql);
			 if(rs!=null&&!rs.isEmpty()){
			    String name = (String)((List)rs.get(0)).get(0);
		        tfnvo.setNodeName(name);
			 }
		}
        return tfnvo;
    }

    /**
     * 根据主键查询唯一的一个实例
     * @param mClassCode 主键的类型
     * @param oid 主键的值
     * @return One BfpValueObject
     * @throws BfpException
     */
    public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
        // Passes the class code and then the oid, both typed as String, to the findByPrimaryKey
        // control service and casts its result.
        List<ServiceParam> paramList = new ArrayList();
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

    /**
     * 设置查询方案的参数
     * @throws BfpException
     */
    public void setQeruySchemeParam() throws BfpException {
        setUiEvent(true);
        TenderFileVO tfnvo = (TenderFileVO) getValueObject();
        // The scheme-parameter map is read from the main context under login number plus activity
        // code, created if absent, given the record's project and then stored in the activity
        // context.
        Map viewSchemeParam = (Map) (getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode"))).get("viewschemeparampurchaseApply");
        if (viewSchemeParam == null) {
            viewSchemeParam = new HashMap();
        }
		viewSchemeParam.put("project", tfnvo.getProject()); // 在活动上下文中放入一个具有"项目"键的map集合
		getBfpActivityContext().put("viewschemeparampurchaseApply", viewSchemeParam);
        String component = getParameter("component"); // 取ui传递过来的组件名
        // Only the purchaseApply component gets a custom filter; any other component uses the base
        // scheme parameters.
        if (component != null && component.equals("purchaseApply")) {

			String where_ = "";
			// The filter keeps purchase plans with purchaseStruts 4 and status 3, on the tender
			// file's project (or with no project when it has none), and not already referenced by
			// a tender record of status 1 or 2.
			where_ += " and PurchasePlanVO.purchaseStruts = 4";
			// 查询状态已生效的
			where_ += " and PurchasePlanVO.status = '3' ";
			// 按招标文件的项目进行查询
			if (tfnvo.getProject() != null) {
				where_ += " and PurchasePlanVO.project.oid = '" + tfnvo.getProject().getOid() + "'";
			} else {
				where_ += " and PurchasePlanVO.project.oid is null ";
			}

			where_ += " and PurchasePlanVO.oid not in ( select TenderFileNewVO.purchaseApply.oid from TenderFileNewVO TenderFileNewVO " +
					"\twhere ( TenderFileNewVO.status = 1 or TenderFileNewVO.status = 2)" +
					"  and TenderFileNewVO.purchaseApply.oid is not null ) ";

			// The same where clause is stored in both the activity context and the session, under
			// different keys.
			getBfpActivityContext().put("promptParamCustomWhere", where_);
			getSession().put("customWhere", where_);
		} else {
			super.setQeruySchemeParam();
		}
        // returnValue is set to true on both branches.
        addInitData("returnValue", "true");
    }

    /**
     * 返回采购申请的采购方式名称
     */
    public void changeTenderInfo() {
        // Returns an empty string when there is no record or no linked purchase apply; otherwise
        // the name of the apply's purchase form.
        setUiEvent(true);
        String result = "";
        TenderFileVO tfnvo = (TenderFileVO) getValueObject();
        if (tfnvo != null && tfnvo.getPurchaseApply() != null) {
            PurchasePlanVO ppvo = tfnvo.getPurchaseApply();
            result = ProgrammePlanPatternCon.getName(ppvo.getPurchaseForm());
        }
        addInitData("returnValue", result);
    }

    /**
     * Maps purchase type codes to labels: 1 project purchase, 2 company purchase, 3 project
     * centralised purchase; any other code gives an empty string.
     */
    public String getPurchaseTypecon(short pType){
        String result="";
        if(pType==2){
           result="公司采购";
        }else if(pType==3){
           result="项目集中采购";
        }else if(pType==1){
           result="项目采购";
        }else{
        	result="";
        }
        return result;
    }
    
    /**
     * Unlike changeTenderInfo, which names the form through ProgrammePlanPatternCon, this uses
     * PurchasePatternCon text.
     */
    public String getPurchaseFormcon(short pform){
    	return PurchasePatternCon.text(pform);
    }
    
    public void getSomeInfo() throws BfpException{
        // Does nothing without a record. Each present date is published as yyyy-MM-dd text; for a
        // linked apply, its oid and voucher id are published and its type and form codes become
        // labels on the record.
        TenderFileVO tfnvo=(TenderFileVO)getValueObject();
        if(tfnvo!=null){
           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (tfnvo.getVoucherDate()!= null) {
                addInitData("voucherDate", java.sql.Date.valueOf(sdf.format(tfnvo.getVoucherDate())).toString());
           }
            if (tfnvo.getRegisteredDate()!= null) {
            	addInitData("registeredDate", java.sql.Date.valueOf(sdf.format(tfnvo.getRegisteredDate())).toString());
             }
           if(tfnvo.getPurchaseApply()!=null){
              PurchasePlanVO ppvo=tfnvo.getPurchaseApply();
              addInitData("purchaseApplyOid",ppvo.getOid());
              addInitData("purchaseApply",ppvo.getVoucherID());
              tfnvo.setPurchaseType(getPurchaseTypecon(ppvo.getPurchaseType()));
              tfnvo.setPurchaseForm(getPurchaseFormcon(ppvo.getPurchaseForm()));
          }
       }
    }

    /**
     * 变更项目的执行事件
     * @throws BfpException
     */
    public void changeProject() throws BfpException {
        // After the base project change, a fresh record built from the request's programme and
        // node takes the current record's project and replaces it as the operating value object;
        // this throws when purchaseProgrammeOid is absent.
        super.changeProject();
        TenderFileVO vo=(TenderFileVO) getValueObject();
        TenderFileVO tfnvo = (TenderFileVO) createNewValueObject();
        tfnvo.setProject(vo.getProject());
        addInitData("oprValueObject", tfnvo);
        enrollOprValueObject(tfnvo);
    }
    
    /**
     * 检查下一环节的状态，已开始、审批中或已完成时不允许操作
     * @param p
     * @param nodeOid
     * @throws BfpException
     */
    private void checkNode(PurchaseProgrammeVO p, String nodeOid) throws BfpException {
    	// Inspects the node after nodeOid; no next node gives state -1 and passes. A state above 0
    	// throws: 2 reads as under approval, 3 as completed, any other positive value as started,
    	// with the node's label in the message.
    	Map node = PurchaseSettingUtil.getInstance().getNextNode(p, nodeOid, true);
		short state = node == null ? -1 : NumberUtils.getShort(node.get("state")).shortValue();
		if (state > 0) {
			String s = "已开始";
			if (state == 2) {
				s = "审批中";
			} else if (state == 3) {
				s = "已完成";
			}
			throw new BfpException("【"+ node.get("label")+"】" + s + "，不能操作，请核实！");
		}
    }
    
    /**
     * 检查当前活动是否已修改，若已修改抛出异常
     * @throws BfpException
     */
    public void checkActivityModified() throws BfpException{
    	super.checkActivityModified();
    	// The extra checks run only when the model's returnValue is CANCALLBACK or RANDOM, and
    	// here only while the activity is in process.
    	String returnValue = (String) findValue("model.returnValue");
		if ("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) {
			if (getMActivity().isInProcess()) {
				TenderFileVO vo = (TenderFileVO) getValueObject();
				PurchaseSettingUtil.getInstance().checkDecideMarked(vo.getPurchaseProgramme().getOid());
				checkNode(vo.getPurchaseProgramme(), vo.getNodeOid());
			}
		}
    }
    
    /**
     * 检查当前状态是否已修改，若已修改抛出异常
     * @throws BfpException
     */
    public void checkStatusModified() throws BfpException{
    	super.checkStatusModified();
    	// Same checks as checkActivityModified, but without requiring the activity to be in
    	// process.
    	String returnValue = (String) findValue("model.returnValue");
		if ("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)) {
			TenderFileVO vo = (TenderFileVO) getValueObject();
			PurchaseSettingUtil.getInstance().checkDecideMarked(vo.getPurchaseProgramme().getOid());
			checkNode(vo.getPurchaseProgramme(), vo.getNodeOid());
		}
    }
    
    /**
     * 获取取消历史的标题
     * @return 标题
     */
    public List getCancelHistoryTitle() {
    	// Columns in order: hidden primary_oid, status shown through the status enumeration with
    	// data type 11, then handler, handling date and remark at fixed widths.
    	List tts = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setHidden(true);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("status");
        tt.setDisplay("状态");
        tt.setWidth(60);
        tt.setDataType((short) 11);
        // If the status enumeration cannot be loaded, the stack trace is printed and the column is
        // still added without its property.
        try {
			MEnumerationType mt = getMEnumerationTypeByCode("status");
			MProperty mp = new MProperty();
			MDataType md = new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		} catch (BfpException e) {
			e.printStackTrace();
		}
    	tts.add(tt);

        tt = new TableTitle();
        tt.setName("gestor");
        tt.setDisplay("经办人");
        tt.setWidth(80);
    	tts.add(tt);

        tt = new TableTitle();
        tt.setName("voucherDate");
        tt.setDisplay("经办日期");
        tt.setWidth(80);
    	tts.add(tt);

        tt = new TableTitle();
        tt.setName("remark");
        tt.setDisplay("备注");
        tt.setWidth(580);
    	tts.add(tt);
    	
    	return tts;
    }
    
    /**
     * 获取取消历史的数据
     * @return 数据集
     */
    public List getCancelHistoryData() throws BfpException {
    	TenderFileVO vo = (TenderFileVO) getValueObject();
		// Returns null without a record; otherwise all status-7 records of the same programme and
		// node.
		if (vo == null) return null;
		String hql = "from TenderFileVO where status=7 and purchaseProgramme.oid=? and nodeOid=?";
		return findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(), vo.getNodeOid()});
    }
}
