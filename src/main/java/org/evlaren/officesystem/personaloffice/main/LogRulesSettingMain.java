/*
 * Drives the page for a company's log rule settings on top of HdVoucherMain. The "initial" action
 * and the "save" action both rebuild the edit screen (action list, UI, constants, property map)
 * and then call create(). create() makes a fresh value object, but when a settings record already
 * exists for that company it switches the page to editing that record and locks the company
 * instead. onExecute marks the company, project and stage references read-only for non-UI requests
 * on records whose operation status is not 1, and exposes the share-scope options as boolean flags
 * for the page. The "fresh" action redraws the screen around the current value object without
 * creating a new one.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.personaloffice.vo.LogRulesSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 日志规则设置Main.
 *
 */
public class LogRulesSettingMain extends HdVoucherMain implements
        ILogRulesSettingMain {

    // ******************constructor-method-begin******************
    /**
     * 构造函数.
     */
    public LogRulesSettingMain() {
        super();
    }

    // ******************constructor-method-end********************
    // ******************overrided-method-begin******************
    /**
     * 初始化页面数据.
     *
     * @param action
     *            MAction
     * @throws BfpException
     */
    @Override
    public void initData(final MAction action) throws BfpException {
        // 初始化界面
        if (action.getCode().equals("initial")) {
            // 获取编辑态的界面
            MUI mui = this.getCurrentEditMUI(this.getMClass());
            // The edit MUI is fetched once and reused for both the action list and the ui entry,
            // so both describe the same screen. The steps run in the same order as the save branch
            // of execAction: screen metadata first, then initialData() and create().
            this.addInitData("actionList", getCurrentMActionList(mui, null));
            this.addInitData("ui", mui);
            this.setConstantData(this.getMClass());
            this.setPropertyMap(this.getMClass(), "oprValueObject");
            initialData();
            // create() runs last, so a settings record it finds for the company replaces the
            // freshly created object as oprValueObject.
            create();
        } else {
            // 调用父类的初始化方法
            super.initData(action);
        }
    }

    // 公司，项目，阶段（节点）参照组件的只读处理
    /**
     * 点击执行按钮事件.
     *
     * @param action
     *            MAction
     */
    @Override
    public void onExecute(final MAction action) throws BfpException {
        // A request counts as a UI event if the framework flags it as UI or Ajax, or if the
        // isAjaxEvent parameter is the literal text "true". Such requests skip the read-only
        // locking and the flag setup below.
        boolean uiEvent = this.isUiEvent()
                || this.isAjaxEvent()
                || "true".equals(this.getParameter("isAjaxEvent"));
        // Only a non-UI request with a value object whose operation status is not 1 gets here. A
        // null value object skips everything.
        if (!uiEvent
                && this.getValueObject() != null
                && this.getValueObject().getOprStatus() != 1) {
            // All three reference fields are enrolled with both flags true, which per the heading
            // comment above the method makes them read-only.
            this.enrollComponentStatus(
                    "model.oprValueObject.company", true, true);
            this.enrollComponentStatus(
                    "model.oprValueObject.project", true, true);
            this.enrollComponentStatus(
                    "model.oprValueObject.developProcess.name", true, true);

            LogRulesSettingVO vo = (LogRulesSettingVO) this.getValueObject();
            String shareScope = vo.getShareScope();
            // shareScope holds option codes separated by commas, and the flags test for their code
            // in that text. For example, "1,5," sets allStaff and departLeader and leaves the
            // other flags false. A null scope sets none of the flags.
            if (shareScope != null) {
                this.addInitData("allStaff", shareScope.contains("1,"));
                this.addInitData("companyAll", shareScope.contains("2,"));
                this.addInitData("departAll", shareScope.contains("3,"));
                this
                        .addInitData("companyDutyStaff", shareScope
                                .contains("4,"));
                this.addInitData("departLeader", shareScope.contains("5,"));
                this.addInitData("directAdmin", shareScope.contains("6,"));
                this.addInitData("directBussiness", shareScope.contains("7"));
                this.addInitData("allAdmin", shareScope.contains("8,"));
                this.addInitData("allBussiness", shareScope.contains("9,"));
                this.addInitData("specificStaff", shareScope.contains("10,"));
            }
        }
    }

    /**
     * "save" persists the value object and then rebuilds the edit screen exactly as "initial"
     * does. create() sees the save code and keeps the company, so the page comes back for the same
     * company. "fresh" only redraws the screen, and any other code goes to the parent.
     */
    @Override
    public void execAction(MAction mAction) throws BfpException {
        if (mAction.getCode().equals("save")) {
            LogRulesSettingVO vo = (LogRulesSettingVO) this.getValueObject();
            // The save runs before create(), so the company lookup inside create() can find the
            // record that was just saved.
            this.save(vo);
            MUI mui = this.getCurrentEditMUI(this.getMClass());
            this.addInitData("actionList", getCurrentMActionList(mui, null));
            this.addInitData("ui", mui);
            this.setConstantData(this.getMClass());
            this.setPropertyMap(this.getMClass(), "oprValueObject");
            initialData();
            create();
            // 更新当前选中页签
            this.getBfpActivityContext().put("cuurentTag",
                    this.getParameter("tag"));
        } else if (mAction.getCode().equals("fresh")) {
            MUI mui = this.getCurrentEditMUI(this.getMClass());
            this.addInitData("actionList", getCurrentMActionList(mui, null));
            this.addInitData("ui", mui);
            this.setConstantData(this.getMClass());
            this.setPropertyMap(this.getMClass(), "oprValueObject");
            // Unlike save, this branch does not call create(). The current value object is
            // re-enrolled and published as oprValueObject, so the page redraws with its present
            // values.
            this.enrollOprValueObject(this.getValueObject());
            this.addInitData("oprValueObject", this.getValueObject());
            this.initialData();
        } else {
            super.execAction(mAction);
        }
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    /**
     * Wraps the parent create(). It carries the company across the reset for the changeCompany and
     * save actions and sets status 3 on the new object. It then looks up an existing settings
     * record for that company; if one is found, that record becomes the edited object, its company
     * is locked, and setContinueSave() is called.
     */
    @Override
    public void create() throws BfpException {
        // 已有的公司值,切换公司或保存时保留
        LogRulesSettingVO vo = (LogRulesSettingVO) getValueObject();
        CompanyVO oldComp = null;
        // && binds tighter than ||, so this reads (vo != null and changeCompany) or (vo != null
        // and save). For any other action oldComp stays null, and the new object keeps whatever
        // company super.create() gives it.
        if (vo != null && "changeCompany".equals(getAction().getCode())
                || vo != null && "save".equals(getAction().getCode())) {
            oldComp = vo.getCompany();
        }

        // The value object is read again after this call because super.create() may replace it.
        // That is why the company had to be captured first.
        super.create();

        // 把之前对实体属性赋的值再赋到新创建的值对应的属性上
        vo = (LogRulesSettingVO) getValueObject();
        // With no value object after creation, neither the company restore nor the duplicate check
        // runs.
        if (vo == null) {
            return;
        }

        if (oldComp != null) {
            vo.setCompany(oldComp);
        }

        // 默认成立
        vo.setStatus((short) 3);
        // 创建前先判断是否已经存在该公司的日志规则设置
        String hql = new StringBuilder(
                " from LogRulesSettingVO vo where vo.company ='").append(
                String.valueOf(vo.getCompany().getOid()).replace("'", "''")).append("' ").toString();
        // The company oid is placed in the HQL text with any single quote doubled. vo.getCompany()
        // must be non-null at this point, because getOid() is called on it.
        List oldVOList = findByHQL(hql);
        // Only the first match is used. When there is no match, the object from super.create()
        // stays as the page's record.
        if (oldVOList != null && !oldVOList.isEmpty()) {
            LogRulesSettingVO oldVO = (LogRulesSettingVO) oldVOList.get(0);
            if (oldVO != null) {

                // Operation status 2 is the same value the other save paths in this package set on
                // an edited object before saving it.
                oldVO.setOprStatus((short) 2);
                this.enrollOprValueObject(oldVO);
                addInitData("oprValueObject", oldVO);

                // 增加对company的值锁定(设置为只读).
                this.enrollCompany(oldVO.getCompany());

                this.setContinueSave();
            }
            return;
        }
    }
    // ******************overrided-method-end******************
}
