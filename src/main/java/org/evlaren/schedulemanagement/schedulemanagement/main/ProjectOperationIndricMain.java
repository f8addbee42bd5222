/*
 * Manages project operation indicator vouchers. Creating a voucher stamps the current staff
 * member, today's date and a starting version. Saving rejects a second voucher for the same
 * project, and copying clones the loaded voucher as the next version. checkVersion and save run
 * the same project query, built with quoteSql: checkVersion only posts a message for the page,
 * while save throws. copy marks its result with the "copy" add-info, so a later save of that copy
 * skips the duplicate check and a project can hold several versions.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectOperationIndricLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectOperationIndricVO;

/**
 * 项目运营指标
 */
public class ProjectOperationIndricMain extends PHdVoucherMain implements IProjectOperationIndricMain {

    /**
     * Names the detail-line collection; getEditDetailProperty returns the same name, so the edit
     * view binds to the same lines.
     */
    public String getDetailProperty() {
        return "projectOperationIndricLine";
    }

    public String getEditDetailProperty() {
        return getDetailProperty();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        //真正新建
        ProjectOperationIndricVO vo = (ProjectOperationIndricVO) super.createNewValueObject();
        // The current user's staff member becomes the handler, and today's date becomes the
        // voucher date.
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));

        //初始化版本号
        initVersionNo(vo);
        return vo;
    }

    //初始化版本号
    public void initVersionNo(ProjectOperationIndricVO ppv) throws BfpException {
        // 生成版本
        String maxRelease = "";
        int versionNum;
        // maxRelease is always the empty literal here, so this branch runs and every new voucher
        // starts at number 10.
        if ("" == maxRelease) {
            versionNum = 10;
        } else {
            versionNum = Integer.valueOf(maxRelease);
        }
        // Integer division turns the number into the name: 10 / 10 = 1 gives "V 1.0", and 25 would
        // also give "V 2.0".
        String version = new StringBuilder("V ").append(versionNum / 10).append(".0").toString();
        ppv.setVersionName(version);
        ppv.setVersionNo(versionNum);
    }

    //SQL字符串字面量转义（单引号加倍）
    private static String quoteSql(Object value) {
        // Doubles each single quote so the value stays inside its quoted SQL literal, e.g. a'b
        // becomes a''b; a null value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    //检验重复
    public void checkVersion() throws BfpException {
        setUiEvent(true);
        ProjectOperationIndricVO vo = (ProjectOperationIndricVO) getValueObject();
        if (null != vo && null != vo.getProject()) {
            // Finds other vouchers of the same project, leaving out this voucher by its oid and
            // any row whose fstatus is 1.
            String sql = new StringBuilder("select foid oid from tProjectOperationIndric where fproject='")
                    .append(quoteSql(vo.getProject().getOid())).append("' and foid<>'").append(quoteSql(vo.getOid()))
                    .append("' and fstatus != 1")
                    .toString();
            List list = findBySQLMap(sql);
            // A match only posts the message under returnValue for the page; nothing is blocked
            // here.
            if (CollectionUtil.isNotEmpty(list)) {
                //如果有重复提示
                addInitData("returnValue", "所选项目已经做过项目运营指标，请选择修订！");
            }
        }
    }

    //保存
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        //1、校验
        ProjectOperationIndricVO vo=(ProjectOperationIndricVO)bfpValueObject;
        // The check is skipped when the voucher carries the "copy" add-info set by copy(), so a
        // new version of an already covered project can be saved.
        if (null != vo && null != vo.getProject()&&vo.getAddInfo("copy") ==null) {
            String sql = new StringBuilder("select foid oid from tProjectOperationIndric where fproject='")
                    .append(quoteSql(vo.getProject().getOid())).append("' and foid<>'").append(quoteSql(vo.getOid()))
                    .append("' and fstatus != 1")
                    .toString();
            List list = findBySQLMap(sql);
            // Throwing before super.save means the duplicate is never written.
            if (CollectionUtil.isNotEmpty(list)) {
                //如果有重复抛出异常
                throw new BfpException("所选项目已经做过项目运营指标，请选择修订！");
            }
        }
        //执行父操作
        return super.save(vo);
    }

    //复制
    public void copy() throws BfpException {
        super.copy();
        ProjectOperationIndricVO copyPlan = (ProjectOperationIndricVO) getValueObject();
        // The clone gets a new id so it is saved as a separate voucher rather than over the
        // source.
        copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        // 版本号加10
        int versionNum = copyPlan.getVersionNo() + 10;
        // 生产版本名称
        String version = new StringBuilder("V ").append(versionNum / 10).append(".0").toString();
        // Each copy adds 10 to the source's number, e.g. 10 becomes 20, named "V 2.0".
        copyPlan.setVersionName(version);
        copyPlan.setVersionNo(versionNum);
        copyPlan.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
        // The copy is handed to the page as the working value object.
        addInitData("oprValueObject", copyPlan);
        enrollOprValueObject(copyPlan);
        copyPlan.setGestor(getUser().getStaff());
        // 设置为copy
        copyPlan.setAddInfo("copy", "true");
        enrollComponentStatus("model.oprValueObject.project", true, true);
        enrollComponentStatus("model.oprValueObject.company", true, true);
        // Also tells the page, through its init data, that it is showing a copy.
        addInitData("copy", true);
        copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
        Collection coll = copyPlan.getProjectOperationIndricLine();
        if (null != coll && coll.size() > 0) {
            // Every detail line also gets a new id and oprStatus 1, so the copy's lines do not
            // share ids with the source's lines.
            for (Iterator iterator = coll.iterator(); iterator.hasNext(); ) {
                ProjectOperationIndricLineVO planLine = (ProjectOperationIndricLineVO) iterator.next();
                planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                planLine.setOprStatus((short) 1);
            }
        }
    }
}
