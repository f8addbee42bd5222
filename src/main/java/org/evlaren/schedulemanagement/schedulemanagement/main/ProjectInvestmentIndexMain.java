/*
 * Builds, checks and copies project investment index vouchers with their detail lines. New records
 * get the current user's staff as gestor, today's date and a starting version. The copy step turns
 * the loaded record into a new version with fresh ids for the header and every detail line.
 * Version number and version name follow one scheme: the number steps by 10, and the name is "V "
 * plus the number divided by 10, then ".0".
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
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectInvestmentIndexLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectInvestmentIndexVO;

public class ProjectInvestmentIndexMain extends PHdVoucherMain implements IProjectInvestmentIndexMain {

    /**
     * Gives the property that holds the detail line collection; the edit view reuses the same
     * property.
     */
    public String getDetailProperty() {
        return "projectInvestmentIndexLine";
    }

    public String getEditDetailProperty() {
        return getDetailProperty();
    }
    /**
     * 更改引用的项目
     *
     * @throws BfpException 执行异常.
     */
    @Override
    public void changeProject() throws BfpException {
        super.changeProject();

    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The cast relies on the superclass producing a ProjectInvestmentIndexVO; gestor and
        // voucher date come from the logged-in user and the clock.
        ProjectInvestmentIndexVO vo = (ProjectInvestmentIndexVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        initVersionNo(vo);
        return vo;
    }


    /**
     * 新版本版本号初始化
     * @param ppv
     * @throws BfpException
     */
    public void initVersionNo(ProjectInvestmentIndexVO ppv) throws BfpException {
        int versionNum;
        String maxRelease = "";

        if ("" == maxRelease) {
            versionNum = 10;
        } else {
            String sRelease = maxRelease;
            versionNum = Integer.valueOf(sRelease);
        }

        StringBuilder streamBuilder = new StringBuilder();
        // Integer division gives the major number, so 10 becomes "V 1.0" and 25 would become "V
        // 2.0".
        String version = streamBuilder.append("V ").append(versionNum / 10).append(".0").toString();
        ppv.setVersionName(version);
        ppv.setVersionNo(versionNum);
    }

    public void checkVersion() throws BfpException {
        setUiEvent(true);
        ProjectInvestmentIndexVO vo = (ProjectInvestmentIndexVO) this.getValueObject();
        // With no record or no project there is nothing to compare, so the check ends without any
        // message.
        if (vo == null || vo.getProject() == null) {
            return;
        }
        StringBuilder sqlBuilder = new StringBuilder();
        // Finds other records for the same project, leaving out the current record and those with
        // status 1; both ids go through quoteLiteral before being placed in the SQL text.
        String sql = sqlBuilder.append("select foid oid from tProjectInvestmentIndex where fproject='").append(quoteLiteral(vo.getProject().getOid())).append("' and foid<>'").append(quoteLiteral(vo.getOid())).append("' and fstatus != 1").toString();
        List list = findBySQLMap(sql);
        if (CollectionUtil.isNotEmpty(list)) {
            // A match only stores a prompt under "returnValue" asking the user to choose a
            // revision; nothing is thrown.
            addInitData("returnValue", "所选项目已经做过项目投资指标，请选择修订！");
        }

    }

    /**
     * Doubles backslashes and single quotes; String.valueOf turns null into the text "null".
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        ProjectInvestmentIndexVO vo = (ProjectInvestmentIndexVO) bfpValueObject;

        return super.save(vo);
    }

    /**
     * 复制
     *
     * @throws BfpException
     */
    @Override
    public void copy() throws BfpException {
        super.copy();
        ProjectInvestmentIndexVO copyPlan = (ProjectInvestmentIndexVO) getValueObject();
        // A new oid from the login's connection makes the copy a separate record rather than the
        // source under the same id.
        copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));

        // Each copy moves the version up by 10: a source at 10 ("V 1.0") becomes 20 ("V 2.0").
        int versionNum = copyPlan.getVersionNo() + 10;
        StringBuilder stringBuilder = new StringBuilder();
        String version = stringBuilder.append("V ").append(versionNum / 10).append(".0").toString();
        copyPlan.setVersionName(version);
        copyPlan.setVersionNo(versionNum);
        copyPlan.setVoucherDate(new Date(System.currentTimeMillis()));
        // The copy is published as init data and enrolled as the operating value object; the
        // "copy" add-info and flag mark it as a copy.
        addInitData("oprValueObject", copyPlan);
        enrollOprValueObject(copyPlan);
        copyPlan.setGestor(getUser().getStaff());
        copyPlan.setAddInfo("copy", "true");
        //设置项目、公司组件状态
        enrollComponentStatus("model.oprValueObject.project", true, true);
        enrollComponentStatus("model.oprValueObject.company", true, true);
        addInitData("copy", true);
        copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));

        Collection coll = copyPlan.getProjectInvestmentIndexLine();
        if (coll != null && coll.size() > 0) {
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                ProjectInvestmentIndexLineVO planLine = (ProjectInvestmentIndexLineVO) it.next();
                // Each detail line also gets a new oid so it no longer carries the source record's
                // line ids, and oprStatus is set to 1 on every line.
                planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                        getLoginNo())));
                planLine.setOprStatus((short) 1);
            }
        }


    }


}
