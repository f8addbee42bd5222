/*
 * Handles the screen for a tree of rental property types held as RentPropertyTypeVO records, where
 * each record's place in the tree is a struId string and a child's struId begins with its
 * parent's. Most handlers pass straight through to TreeBasicDataMain. The added code reads the
 * request parameters oid, struId and type to work out a struId for a new record, and narrows the
 * company combobox to a single group company. Status changes go to the control services "remove",
 * "cancel" and "unCancel" through InvokeCtrlService. Cancel and restore also reach every record
 * whose struId extends the chosen one, by way of cancelListPT. The UI-event handlers call
 * setUiEvent(true) first and signal success by adding returnValue=true to the init data.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class RentPropertyTypeMain extends TreeBasicDataMain
    implements IRentPropertyTypeMain {

    public void onExecute(MAction mAction) throws BfpException {
        super.onExecute(mAction);
    }

    public void execAction(MAction mAction) throws BfpException {
        super.execAction(mAction);
    }

    /**
     * Only the action code "showInformation" is mapped to a result of the same name here. Every
     * other code gets whatever result TreeBasicDataMain chooses.
     */
    public String getExecActionResult(MAction mAction) {
        if ("showInformation".equals(mAction.getCode())) {
            return "showInformation";
        }
        return super.getExecActionResult(mAction);
    }

    protected List getBaseActions(MUI mui,
                                  String property) {
        return super.getBaseActions(mui, property);
    }

    /**
     * Turns on permission for each action whose code is "save" in the list the superclass built,
     * whatever the superclass decided. The list is changed in place and returned, and a null list
     * is returned unchanged.
     */
    @SuppressWarnings("rawtypes")
    protected List getCurrentMActionList(MUI mUI,
                                         String property) {
        List actionList = super.getCurrentMActionList(mUI, property);
        if (actionList != null) {
            MActivityAction mActivityAction = null;
            for (Iterator iterator = actionList.iterator();
                iterator.hasNext(); ) {
                mActivityAction = (MActivityAction)iterator.next();
                if ("save".equals(
                        mActivityAction.getMAction().getCode())) {
                    mActivityAction.setPermission(true);
                }
            }
            return actionList;
        } else {
            return actionList;
        }
    }

    // 创建新实例
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The cast requires the superclass factory to build a RentPropertyTypeVO. Any other type
        // fails here with a ClassCastException.
        RentPropertyTypeVO rentPropertyTypeVO = (RentPropertyTypeVO)super.createNewValueObject();
        return rentPropertyTypeVO;
    }

    /**
     * After the superclass has loaded its init data, trims the "model.company" combobox so that it
     * offers at most one entry: the first company found with status 3 and the group flag set.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void initialData() throws BfpException {
        super.initialData();
        List<Node> comboboxList = (List<Node>)findValue("model.company");
        if (comboboxList != null) {
            List list =
            findByHQL("from CompanyVO CompanyVO where CompanyVO.status=3 and CompanyVO.group=true");
            // When several companies match, only the first row is used. A null or empty result
            // leaves com null, and the loop below then removes every node.
            CompanyVO com = (list != null && !list.isEmpty()) ?
                            (CompanyVO)list.get(0) : null;
            for (Iterator<Node> it = comboboxList.iterator();
                it.hasNext(); ) {
                Node note = it.next();
                // A node stays only if its key equals that company's oid. For example, with oid
                // "C1", nodes keyed "C1" and "C2" leave just "C1".
                if (com == null || !com.getOid().equals(note.getKey())) {
                    it.remove();
                }
            }
        }
        // This runs even when findValue returned null, so "company" is then registered with a null
        // value.
        addInitData("company", comboboxList);
    }

    /**
     * Builds the new record through the superclass, then fills in its struId according to the type
     * parameter. Type 1 asks the genPTMaxStruID service for a value. Type 2 derives a struId under
     * the selected node. Type 3 copies the selected node's struId. Type 4 stores the
     * struIdIncrease of that struId. With any other or missing type, struId stays as
     * super.create() left it.
     */
    public void create() throws BfpException {
        super.create();
        RentPropertyTypeVO PropertyType =
            (RentPropertyTypeVO)this.getValueObject();
        String type = this.getParameter("type");
        // New records always start as leaves, whatever the type.
        PropertyType.setLeaf(true);
        if ("1".equals(type)) {
            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam("RentPropertyTypeVO", String.class));
            String struId =
                (String)this.InvokeCtrlService("genPTMaxStruID", splist);
            // A null or empty reply from the service leaves struId as the superclass set it.
            if (StringUtils.isNotEmpty(struId)) {
                PropertyType.setStruId(struId);
            }
        } else if ("2".equals(type)) {
            String struID = "";
            String selectOid = this.getParameter("oid");
            String struID_u = this.getParameter("struId");
            // For types 2, 3 and 4, nothing is set when the struId parameter is empty, not even
            // selectOid or selectType.
            if (StringUtils.isNotEmpty(struID_u)) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam("RentPropertyTypeVO", String.class));
                splist.add(new ServiceParam(struID_u, String.class));
                splist.add(new ServiceParam("leaf", String.class));
                @SuppressWarnings({ "unchecked", "rawtypes" })
                List list =
                    (List)this.InvokeCtrlService("findPTNextLayer", splist);
                // Existing children of the selected node are sorted by struId, and the struId of
                // the first one is passed to struIdIncrease. With no children, the new struId is
                // the parent's plus "0001"; for example, parent "0003" gives "00030001".
                if (list != null && !list.isEmpty()) {
                    CollectionUtils.sort(list, "struId", true);
                    RentPropertyTypeVO typeVO = (RentPropertyTypeVO)list.get(0);
                    // If that first child has an empty struId, struID stays "" and an empty struId
                    // is stored on the new record.
                    if (typeVO != null && StringUtils.isNotEmpty(typeVO.getStruId())) {
                        struID = StringUtils.struIdIncrease(typeVO.getStruId());
                    }
                } else {
                    struID = struID_u + "0001";
                }
                PropertyType.setStruId(struID);
                PropertyType.setSelectOid(selectOid);
                PropertyType.setSelectType(type);
            }
        } else if ("3".equals(type)) {
            String selectOid = this.getParameter("oid");
            String struID_u = this.getParameter("struId");
            if (StringUtils.isNotEmpty(struID_u)) {
                PropertyType.setStruId(struID_u);
                PropertyType.setSelectOid(selectOid);
                PropertyType.setSelectType(type);
            }
        } else if ("4".equals(type)) {
            String selectOid = this.getParameter("oid");
            String struID_u = this.getParameter("struId");
            if (StringUtils.isNotEmpty(struID_u)) {
                struID_u = StringUtils.struIdIncrease(struID_u);
                PropertyType.setStruId(struID_u);
                PropertyType.setSelectOid(selectOid);
                PropertyType.setSelectType(type);
            }
        }
        // A preset company is kept only if it is a group company; any other company is cleared.
        if (PropertyType.getCompany() != null &&
			!PropertyType.getCompany().isGroup()) {
            PropertyType.setCompany(null);
        }
    }

    public void modify() throws BfpException {
        super.modify();
    }

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws
        BfpException {
        return super.save(bfpValueObject);
    }

    public void showInformation() throws BfpException {
        super.showInformation();
    }

    /**
     * Loads the record named by the oid parameter, sets its oprStatus to 3 and hands it to the
     * "remove" service. Unlike cancelPT, this method makes no checkStatus call and does not go
     * through descendant records itself.
     */
    public void removePT() throws
        BfpException {
        setUiEvent(true);
        // 设置参数
        String oid = getParameter("oid");
        /**
         * 根据Pk获取出价值对象
         */
        RentPropertyTypeVO PropertyType =
            (RentPropertyTypeVO)findByPrimaryKey("RentPropertyTypeVO", oid);
        // 设置状态为删除
        PropertyType.setOprStatus((short) 3);
        /**
         * 删除操作
         */
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(PropertyType);
        // The declared parameter type here is IBfpValueObject, whereas cancel and unCancel pass
        // IBasicDataVO.
        param.setParamType(IBfpValueObject.class);
        paramList.add(param);
        InvokeCtrlService("remove", paramList);
        addInitData("returnValue", true);
    }

    /**
     * Calls checkStatus against 1 on the chosen record, sets its oprStatus to 7 and sends it to
     * "cancel", then cascades to its descendants. The parent goes to the service before any child
     * does. If an exception occurs part way, records already sent stay sent and returnValue is
     * never added.
     */
    public void cancelPT() throws
        BfpException {
        setUiEvent(true);
        // 设置参数
        String oid = getParameter("oid");
        /**
         * 根据Pk获取出价值对象
         */
        RentPropertyTypeVO PropertyType =
            (RentPropertyTypeVO)findByPrimaryKey("RentPropertyTypeVO", oid);
        // 判断状态是否变更
        checkStatus(PropertyType, (short) 1);
        // 设置状态为作废
        PropertyType.setOprStatus((short) 7);
        /**
         * 作废操作
         */
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(PropertyType);
        param.setParamType(IBasicDataVO.class);
        paramList.add(param);
        InvokeCtrlService("cancel", paramList);
        // 该状态的所有子节点状态改变
        cancelListPT(PropertyType.getStruId(), true);
        /**
         * 结束流程
         */
        addInitData("returnValue", true);
    }

    /**
     * Mirrors cancelPT: checkStatus is called against 2, oprStatus becomes 3, the record goes to
     * "unCancel", and the cascade then restores descendants whose status is 7.
     */
    public void unCancelPT() throws
        BfpException {
        setUiEvent(true);
        // 设置参数
        String oid = getParameter("oid");
        /**
         * 根据Pk获取出价值对象
         */
        RentPropertyTypeVO PropertyType =
            (RentPropertyTypeVO)findByPrimaryKey("RentPropertyTypeVO",
                                                 oid);
        // 判断状态是否变更
        checkStatus(PropertyType, (short) 2);
        // 设置状态为有效
        PropertyType.setOprStatus((short) 3);
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(PropertyType);
        param.setParamType(IBasicDataVO.class);
        paramList.add(param);
        InvokeCtrlService("unCancel", paramList);
        // 该状态的所有子节点状态改变
        cancelListPT(PropertyType.getStruId(), false);
        /**
         * 结束流程
         */
        addInitData("returnValue", true);
    }

    /**
     * Sends every descendant of struId to "cancel" or "unCancel", one service call per record, so
     * each record goes through the service on its own.
     */
    public void cancelListPT(String struId,
                           boolean cancel) throws BfpException {
        // Doubling any single quote keeps the struId from ending the HQL literal. The length test
        // leaves out the node itself, so "0001" matches "00010002" and "000100020001" but neither
        // "0001" nor "0002".
        String hql =
            " from RentPropertyTypeVO RentPropertyTypeVO where length(RentPropertyTypeVO.struId) > " +
            struId.length() +
            " and  RentPropertyTypeVO.struId like '" + struId.replace("'", "''") + "%' ";
        // Only descendants still at the starting status are picked: 3 when cancelling, 7 when
        // restoring. Records already in the target state are skipped.
        if (cancel) {
            hql += " and RentPropertyTypeVO.status = 3 ";
        } else {
            hql += " and RentPropertyTypeVO.status = 7 ";
        }
        @SuppressWarnings("rawtypes")
        List list = this.findByHQL(hql);
        if (list != null && !list.isEmpty()) {
            RentPropertyTypeVO PropertyType = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                PropertyType = (RentPropertyTypeVO)iter.next();
                // 设置状态为作废/恢复
                if (cancel) {
                    // 判断状态是否变更
                    checkStatus(PropertyType, (short) 1);
                    PropertyType.setOprStatus((short) 7);
                } else {
                    // 判断状态是否变更
                    checkStatus(PropertyType, (short) 2);
                    PropertyType.setOprStatus((short) 3);
                }
                /**
                 * 作废/恢复操作
                 */
                @SuppressWarnings("rawtypes")
                List paramList = new ArrayList();
                ServiceParam param = new ServiceParam();
                param.setParam(PropertyType);
                param.setParamType(IBasicDataVO.class);
                paramList.add(param);
                if (cancel) {
                    this.InvokeCtrlService("cancel", paramList);
                } else {
                    this.InvokeCtrlService("unCancel", paramList);
                }
            }
        }
    }

    /**
     * When grid is "true", returns a fixed Excel template name through exportFilePath instead of
     * the superclass export.
     */
    public void exportTemplateFile() throws BfpException {
        String strGrid = this.getParameter("grid");
        if ("true".equals(strGrid)) {
            addInitData("exportFilePath",
                        "PropertyTypeTemplate.xlsx");
        } else {
            super.exportTemplateFile();
        }
    }

    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }
}
