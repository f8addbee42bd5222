package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

/**
 * <p>Description: 提供对计划相关信息的处理</p>
 */
public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain {

    // 定义日志记录
    private Logger logger = Logger.getLogger(HdVoucherDomain.class);

    /**
     * 根据导入的数据映射为计划行对象设置属性值
     *
     * @param mClass
     * @param tempValueObject
     * @return
     */
    @SuppressWarnings("unchecked")
    public Set setPropertyValueByDataMapForLine(MClass mClass, IBfpValueObject tempValueObject) {
        Set dataSet = new HashSet();
        List projectPlan_list = (List) tempValueObject.getAddInfo().get("projectPlan_list");
        List mapData_list = (List) tempValueObject.getAddInfo().get("mapData_list");
        List attachedList = new ArrayList();
        StringBuffer sb = new StringBuffer();
        if (projectPlan_list != null && projectPlan_list.size() > 0) {
            for (int index = 0; index < projectPlan_list.size(); index++) {
                // 初始化插入数据库的实体对象
                IBfpValueObject bfpValueObject = (IBfpValueObject) projectPlan_list.get(index);
                MProperty mProperty = null;
                String key = "";
                if (mapData_list != null && mapData_list.size() > 0) {
                    // mapData_list is read by the same index as projectPlan_list. It must hold at
                    // least as many entries, in the same order, as the plan objects, or the wrong
                    // row's data is applied.
                    Map data_Map = (Map) mapData_list.get(index);
                    Iterator iter_value = data_Map.keySet().iterator();
                    while (iter_value.hasNext()) {
                        key = iter_value.next().toString();
                        Object value_object = null;
                        // mProperty is not reset before each key. If no property code matches the
                        // key, mProperty keeps the property from the previous key (or stays null
                        // for the first key), while value_object stays null.
                        for (Iterator iter = mClass.getMPropertyList().iterator(); iter.hasNext();) {
                            mProperty = (MProperty) iter.next();
                            if (mProperty.getCode().equals(key)) {
                                value_object = data_Map.get(key);
                                break;
                            }
                        }
                        // Errors from setting one property are appended to sb and the loop goes
                        // on, so one bad cell does not stop the rest of the row or later rows. sb
                        // is never returned, so those messages are only visible through the
                        // printed stack traces.
                        try {
                            // 判断导入的属性是否为派生件
                            if (!mProperty.isDerived()) {
                                // 此处不导入company
                                if (!(mProperty.getCode().trim().equals("company"))) {
                                    if (mProperty.getMRelation() != null) {// 获得属性的关联
                                        // On plan and template lines, collectCoorDeparts holds
                                        // several comma-separated codes and is stored as a set.
                                        // Every other relation resolves to a single object.
                                        if ((mClass.getCode().equals("ProjectPlanLine")
                                                || mClass.getCode().equals("PlanTemplateLine"))
                                                && mProperty.getCode().equals("collectCoorDeparts")) {
                                            MRelation mRelation = mProperty.getMRelation();
                                            // value_object must be a non-null String here; a
                                            // missing cell throws NullPointerException, which the
                                            // catch blocks below do not handle.
                                            String coors = (String) value_object;
                                            String[] coorCol = coors.trim().split(",");
                                            if (coorCol != null && coorCol.length > 0) {
                                                HashSet hs = new HashSet();
                                                for (String coor : coorCol) {
                                                    Object valueObject = null;
                                                    try {
                                                        valueObject = this.getRelationValue(mRelation, coor);
                                                        if (valueObject != null) {
                                                            hs.add(valueObject);
                                                        }
                                                    } catch (BfpException e) {
                                                        e.printStackTrace();

                                                        // A lookup failure for one code is recorded, and the
                                                        // remaining codes are still collected into the set.
                                                        sb.append("属性").append(mProperty.getName()).append("是关联属性，在得其关连类时出错！原因：")
                                                                .append(e.getMessage());
                                                    }
                                                }
                                                // The set is assigned even if it is empty, which
                                                // replaces any existing collection on the object.
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), hs);
                                            }
                                        } else {
                                            MRelation mRelation = mProperty.getMRelation();
                                            Object valueObject = null;
                                            try {
                                                valueObject = this.getRelationValue(mRelation, (String) value_object);
                                            } catch (BfpException e) {
                                                e.printStackTrace();

                                                sb.append("属性").append(mProperty.getName()).append("是关联属性，在得其关连类时出错！原因：")
                                                        .append(e.getMessage());
                                            }
                                            // On lookup failure valueObject stays null and is
                                            // still assigned, so the property is cleared rather
                                            // than left as it was.
                                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
                                        }
                                    } else if (mProperty.getMDataType().getMEnumerationType() != null) {// 属性类型为枚举型
                                        List enumList = mProperty.getMDataType().getMEnumerationType()
                                                .getMEnumerationLiteralList();
                                        for (Iterator iter1 = enumList.iterator(); iter1.hasNext();) {
                                            MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();
                                            // Enum cells are matched by literal name and stored as
                                            // the literal id in a Short. A name with no matching
                                            // literal leaves the property unchanged.
                                            if (literal.getName().equals((String) value_object)) {
                                                // 如果枚举的值与其相等则赋值
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        new Short(literal.getId()));
                                                break;
                                            }
                                        }
                                    } else {
                                        switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
                                            case 1:// 整形
                                                String SvalueInt = (String) value_object;
                                                // Blank integer cells are skipped, leaving the
                                                // existing value. Non-numeric text raises
                                                // NumberFormatException, which is caught below.
                                                if (SvalueInt != null && !(SvalueInt.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            Integer.valueOf(SvalueInt.trim()));
                                                }
                                                break;
                                            case 2:// 字符型
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                            case 3:// Boolean型
                                                // 对Boolean类型单独处理，如果其为"是"则可视为true否则为"false"
                                                Boolean aBoolean = null;
                                                // Only the exact text "是" after trimming gives true;
                                                // anything else gives false. A null cell throws
                                                // NullPointerException here.
                                                if ("是".equals(((String) value_object).trim())) {
                                                    aBoolean = new Boolean(true);
                                                } else {
                                                    aBoolean = new Boolean(false);
                                                }
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
                                                break;

                                            case 4:// 日期型
                                                String SvalueDate = (String) value_object;
                                                // java.sql.Date.valueOf needs yyyy-mm-dd, for
                                                // example "2020-03-05". Any other layout throws
                                                // IllegalArgumentException, which the catch blocks
                                                // do not handle.
                                                if (SvalueDate != null && !(SvalueDate.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            java.sql.Date.valueOf(SvalueDate.trim()));
                                                }

                                                break;
                                            case 5:// 时间类型

                                                String SvalueTime = (String) value_object;
                                                if (SvalueTime != null && !(SvalueTime.trim().equals(""))) {
                                                    // Timestamp.valueOf needs yyyy-mm-dd
                                                    // hh:mm:ss[.f...], so a date-only string fails in
                                                    // the same way.
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            java.sql.Timestamp.valueOf(SvalueTime.trim()));
                                                }
                                                break;
                                            case 6:// 多语言型
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                            case 7:// 浮点数
                                                String SvalueDataDouble = (String) value_object;
                                                if (SvalueDataDouble != null
                                                        && !(SvalueDataDouble.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            Double.valueOf(SvalueDataDouble.trim()));
                                                }
                                                break;
                                            // Unlike the plain string case, type 8 leaves the
                                            // existing value in place when the cell is blank.
                                            case 8:// 非空时按字符串赋值
                                                String Svaluestr = (String) value_object;
                                                if (Svaluestr != null && !(Svaluestr.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Svaluestr);
                                                }
                                                break;
                                            default:
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                        }
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值");
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值,原因:数字转换错误!");
                        }
                    }
                }

                // The object is added even when some of its properties failed to set, so callers
                // receive partly filled rows.
                dataSet.add(bfpValueObject);// 将对象保存至其实体集合中（用于外层调用）
            }

        }
        return dataSet;
    }

    /**
     * 据属性所设置的关联及值获得其关连类
     *
     * @param mRelation
     * @param value
     * @return
     * @throws BfpException
     */
    private Object getRelationValue(MRelation mRelation, String value) throws BfpException {
        // A null or blank value short-circuits to null before any DAO call, so blank cells in the
        // import clear the relation instead of failing.
        if (value != null && !"".equals(value.trim())) {
            // A relation with no key property cannot be queried and yields null.
            if (mRelation.getMProperty() == null) {
                return null;
            }

            String[] properties = new String[] { mRelation.getMProperty().getCode() };
            String mClassCode = mRelation.getMClass().getCode();
            // Class codes that start with "M" followed by an uppercase letter are passed to the
            // DAO unchanged; any other class code gets "VO" appended. For example, "MUser" stays
            // "MUser" and "Department" becomes "DepartmentVO". A one-character code would throw at
            // charAt(1).
            if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
                mClassCode = mClassCode;
            } else {
                mClassCode += "VO";
            }
            // 多重性类型为2时按逗号拆分出多个值分别查询
            if (mRelation.getMMultiplicityTypeCon() == 2) {
                String[] vs = value.split(",");
                if (vs != null && vs.length > 0) {
                    HashSet hs = new HashSet();
                    for (Object coor : vs) {
                        // Only the first row of each lookup is kept, so a related property that is
                        // not unique silently resolves to whichever row the DAO returns first.
                        List objList = getBfpDao().findByProperties(mClassCode, properties, new Object[] { coor }, null, null, null);
                        if (objList != null && objList.size() > 0 && objList.get(0) != null) {
                            hs.add(objList.get(0));
                        }
                    }
                    return hs;
                }
            } else {

                List objList = getBfpDao().findByProperties(mClassCode, properties, new Object[] { value }, null, null, null);
                if (objList != null && objList.size() > 0) {
                    return objList.get(0);
                }
            }
        }

        return null;
    }

    /**
     * 根据项目查询已发布的计划版本
     *
     * @param oid
     * @param type
     * @return
     * @throws BfpException
     */
    @Override
    public List findProjctPlanByProject(String oid, int type) throws BfpException {
        List projectPlanList = null;
        StringBuffer sql = new StringBuffer();
        // The sort is done as a string comparison on FRELEASE. The concatenation has no space
        // before "and" and "order"; this relies on the SQL dialect accepting text that runs
        // straight on from a closing quote or a number.
        sql.append("select FRELEASE from TPROJECTPLAN t where t.fstatus = ").append(3).append(
                " and  t.FPROJECT='").append(escapeLiteral(oid)).append("'").append("and t.FISMASTER=").append(type).append("order by t.FRELEASE desc");

        projectPlanList = getBfpDao().findBySQL(sql.toString());
        return projectPlanList;
    }

    public List findReleasesByProjectAndSpecialPlanType(String oid, String spePlanOid, int type) throws BfpException {
        List projectPlanList = null;
        // Returns a one-row result holding the largest fVersionNum among plans with status 7 for
        // this plan type.
        String sql = " select Max(fVersionNum) from tprojectplan t where t.fstatus = "
                + 7 + " and t.fplantype=" + type;
        // An empty project or special plan type oid matches rows where that column is null, rather
        // than matching every row.
        if (StringUtils.isNotEmpty(oid)) {
            sql += " and fproject = '" + escapeLiteral(oid) + "'";
        } else {
            sql += " and fproject is null ";
        }
        if (StringUtils.isNotEmpty(spePlanOid)) {
            sql += " and fspecplantype= '" + escapeLiteral(spePlanOid) + "'";
        } else {
            sql += " and fspecplantype is null ";
        }

        projectPlanList = getBfpDao().findBySQL(sql);
        return projectPlanList;

    }

    /**
     * 取消
     *
     * @param object
     * @throws BfpException
     */
    public void cancelObject(PHDVoucherVO object) throws BfpException {
        // The header is set to status 7 before its lines. Lines are taken from "projectPlanLine";
        // a plan without lines only changes the header.
        this.updateStatus(object, (short) 7);
        Collection col = object.getLine("projectPlanLine");
        if (col != null && col.size() > 0) {
            Iterator it = col.iterator();
            while (it.hasNext()) {
                IBfpValueObject bvo = (IBfpValueObject) it.next();
                this.updateStatus(bvo, (short) 7);
            }
        }
    }

    /**
     * 校验是否存在历史数据
     *
     * @param object
     * @return PHDVoucherVO 历史数据
     * @throws BfpException
     */
    public PHDVoucherVO validateHistory(PHDVoucherVO object) throws BfpException {
        PHDVoucherVO oldProjectPlan = null;
        if (object instanceof ProjectPlanVO) {
            ProjectPlanVO ppv = (ProjectPlanVO) object;
            // 非首个版本时处理历史版本
            if (!((ProjectPlanVO) object).getRelease().equals("v 1.0")) {
                // 根据项目查询最新的已发布版本
                List oids = this.findProjctPlanByProject(ppv.getProject().getOid(), 1);
                // This throws if the project has no published plan. The oid read here is not used
                // afterwards.
                String oid = oids.get(0).toString();
                // 获取该项目最新创建的计划
                StringBuffer fs = new StringBuffer("from  ProjectPlanVO where ");
                fs.append("project.oid='").append(escapeLiteral(ppv.getProject().getOid()));
                fs.append("' order by createTime desc");
                @SuppressWarnings("unchecked")
                List<PHDVoucherVO> list = this.getBfpDao().findByHQL(fs.toString(), null);
                if (list != null && list.size() > 0) {
                    oldProjectPlan = list.get(0);
                }
                if (oldProjectPlan != null) {
                    // 设置表头状态
                    this.updateStatus(oldProjectPlan, (short) 3);
                    // 设置表体状态
                    Collection col = oldProjectPlan.getLine("projectPlanLine");
                    if (col != null && col.size() > 0) {
                        Iterator it = col.iterator();
                        while (it.hasNext()) {
                            IBfpValueObject bvo = (IBfpValueObject) it.next();
                            this.updateStatus(bvo, (short) 3);
                        }
                    }
                    // 设置历史数据状态
                    oldProjectPlan.setStatus((short) 3);
                }
            }
        }

        return oldProjectPlan;
    }

    /**
     * 更新历史数据
     *
     * @param object
     * @throws BfpException
     */
    public void updateHistoryData(PHDVoucherVO object) throws BfpException {
        ProjectPlanVO ppv = (ProjectPlanVO) object;
        String sql = "update TPROJECTPLAN set fcode=?,fname=? where foid=?";
        getBfpDao().executeBySQL(sql, new Object[] { ppv.getCode(), ppv.getName(), ppv.getOid() });
    }

    public List findTasksByUsers(String oid) throws SysException {
        List tasklist = null;
        String hql = "select distinct ppv from ProjectPlanVO ppv left join ppv.participant p where p.inPerson='" + escapeLiteral(oid) + "'";
        tasklist = this.getBfpDao().findByHQL(hql, null);

        return tasklist;
    }

    public void setOrginVersion(String oid, String releaseOid) throws SysException {
        String sql = "UPDATE TPROJECTPLan SET FORGINRELEASE=? WHERE FOID=?";
        this.getBfpDao().executeBySQL(sql, new Object[] { releaseOid, oid });
    }

    /**
     * 校验实体属性前台未校验内容(如:全局唯一)
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void checkDatasProperty(PHDVoucherVO valueObject) throws BfpException {
        ArrayList exceptions = new ArrayList();
        ProjectPlanVO ppv = (ProjectPlanVO) valueObject;
        // 保持键检查关于状态的判断
        if (ppv.getOprStatus() == 2) {
            return;
        }
        // 判断名称是否重复(同一公司下，且年度计划或月度计划不能重名)
        if (ppv.getName() != null) {
            // A name must be unique within the same company and the same isMaster value.
            List c = getBfpDao().findPropertiesByProperties(valueObject.getMClassValueObjectCode(), new String[] { "oid" }, new String[] { "name", "company", "isMaster" }, new Object[] { ppv.getName(), ppv.getCompany(), ppv.isIsMaster() }, null, null, null);
            if (c != null && c.size() > 0) {
                boolean isRepeat = false;// 是否重复标记
                // 保持键检查关于ID的判断
                if (ppv.getOid() == null || ppv.getOid() != null && !ppv.getOid().equals(c.get(0))) {
                    isRepeat = true;// 标记重复
                }
                if (isRepeat) {
                    exceptions.add(new BfpException("该计划名称已经存在，不能重复!"));
                }
            }
        } else {
            exceptions.add(new BfpException("计划名称不能为空!"));
        }
        if (exceptions.size() != 0) {
            // All collected messages are raised together as one exception.
            throw getBfpException(exceptions);
        }
    }

    @Override
    public List findProjectPlanByVersion(String originRelease, int type) throws BfpException {
        List projectPlanList = null;
        StringBuffer sql = new StringBuffer();
        // Lists published (status 3) releases derived from the given original release, sorted as
        // strings in descending order.
        sql.append("select FRELEASE from TPROJECTPLAN t where t.FORGINRELEASE='").append(escapeLiteral(originRelease)).append("'")
                .append(" and t.FSTATUS = ").append(3).append(" and t.FISMASTER=").append(type)
                .append("order by t.FRELEASE desc");

        projectPlanList = getBfpDao().findBySQL(sql.toString());
        return projectPlanList;
    }

    /**
     * 根据特定M类上的属性获得相关属性集合
     *
     * @param mclasscode
     * 所在M类
     * @param properties
     * 查询属性
     * @param condition
     * 查询属性对应值
     * @return
     * @throws SysException
     */
    @Override
    public List findProjectPlanByProperties(String mclasscode, String properties, String condition) throws SysException {
        List list = new ArrayList();
        String[] propery = StringUtils.split(properties, ",");
        // Properties and values are paired by position, so both comma lists must be the same
        // length. Every value is passed as a String.
        String[] conditions = StringUtils.split(condition, ",");
        Object[] cond = new Object[conditions.length];
        for (int i = 0; i < cond.length; i++) {
            cond[i] = conditions[i];
        }
        list = getBfpDao().findPropertiesByProperties(mclasscode, new String[] { "oid" }, propery, cond, null, null, null);
        return list;
    }

    /**
     * 根据项目获取计划
     *
     * @param projectVO
     * 项目
     * @param version
     * 版本
     * @param isMaster
     * 是否主计划
     * @param specPlanTypeOid
     * 特殊计划类型
     * @return
     * @throws BfpException
     */
    public List findProjectPlanByProject(IProjectVO projectVO, String version, boolean isMaster, String specPlanTypeOid) throws BfpException {
        String newversionString = "";
        // A null version means the latest published master release. Its first row and first column
        // are read. If none exists, newversionString stays "" and the query matches an empty
        // release.
        if (version == null) {
            List list = findProjctPlanByProject(projectVO.getOid(), 1);
            if (list != null && !list.isEmpty()) {
                List list1 = (List) list.get(0);
                if (list1 != null && !list1.isEmpty()) {
                    newversionString = list1.get(0).toString();
                }
            }
        } else {
            newversionString = new String(version);
        }
        String hql = " from ProjectPlanVO where project.oid ='" + escapeLiteral(projectVO.getOid()) + "' and release ='"
                + escapeLiteral(newversionString) + "' and isMaster = " + (isMaster ? 1 : 0);
        // The status 3 filter applies only when an explicit, non-blank version is given.
        if (version != null && !"".equals(version.trim())) {
            hql += " and fstatus = " + 3 + " ";
        }
        // specPlanTypeOid must not be null; pass "" to skip the filter.
        if (!specPlanTypeOid.equals("")) {
            hql += "  and specPlanType.oid = '" + escapeLiteral(specPlanTypeOid) + "'";
        }
        List list = new ArrayList();
        try {
            // A query failure is logged and an empty list is returned, so callers cannot tell a
            // failure from no plans.
            list = getBfpDao().findByHQL(hql, null);
        } catch (SysException e) {
            e.printStackTrace();
            if (logger.isInfoEnabled()) {
                long time = System.currentTimeMillis();
                logger.info("根据项目查找计划失败！");
            }
        }
        return list;
    }

    /**
     * 检查是否被项目月度计划相关联
     *
     * @param oid
     * @return true 存在关联关系
     * @throws BfpException
     */
    public boolean checkIsRelationMonthPlanAdjustLine(String oid, String isDetail) throws BfpException {
        boolean exits = false;
        String sql = "";
        // isDetail "true" means oid is one line oid or a comma-separated list of line oids.
        // Otherwise oid is a parent oid, and all of that parent's lines are checked.
        if (isDetail.equals("true")) {
            String oids = "";
            // Length above 18 is taken to mean the text holds several oids joined by commas;
            // shorter text is quoted as a single oid.
            if (oid.length() > 18) {
                String[] oidArr = oid.split(",");
                for (String aOid : oidArr) {
                    oids += "'" + escapeLiteral(aOid) + "'" + ",";
                }
                if (!StringUtils.isEmpty(oids)) {
                    oids = oids.substring(0, oids.lastIndexOf(","));
                }
            } else {
                oids = "'" + escapeLiteral(oid) + "'";
            }
            sql = "select COUNT(*) from TmonthPlanAdjustLine where ftaskSingleOid "
                    + "in (select ftaskSingleOid from TProjectPlanLine where foid in(" + oids + ")) ";
        } else {
            sql = "select COUNT(*) from TmonthPlanAdjustLine where ftaskSingleOid "
                    + "in (select ftaskSingleOid from TProjectPlanLine where fParent = '" + escapeLiteral(oid) + "') ";
        }
        List list = getBfpDao().findBySQL(sql.toString());
        if (list != null && !list.isEmpty()) {
            List temp = (List) list.get(0);
            // COUNT(*) comes back as the first column of the first row. Number is used because the
            // driver may return Integer, Long or BigDecimal.
            int n = ((Number) temp.get(0)).intValue();
            if (n > 0) {
                exits = true;
            }
        }

        return exits;
    }

    public IBfpDomain getIBfpDomain(String type) throws BfpException {
        IBfpDomain iBfpDomain = getDomain(type);
        return iBfpDomain;
    }

    /**
     * 将值转义为SQL/HQL字符串字面量内容（单引号加倍）
     */
    private static String escapeLiteral(String value) {
        // Doubling single quotes keeps a value inside its quoted SQL/HQL literal, for example
        // O'Neil becomes O''Neil. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    @SuppressWarnings("unchecked")
    public void deleteBuildProjectPlanline(ProjectPlanVO buildplan, Collection lines) throws BfpException {
        // A plan with no lines has nothing to delete.
        if (buildplan == null || buildplan.getProjectPlanLine() == null || buildplan.getProjectPlanLine().isEmpty()) {
            return;
        }
        // With no lines to keep, every non-null line is removed from the plan and deleted from the
        // database.
        if (lines == null || lines.isEmpty()) {
            Iterator it = buildplan.getProjectPlanLine().iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO bulid_line = (ProjectPlanLineVO) it.next();
                if (bulid_line != null) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // walking the plan's own collection.
                    it.remove();// 从集合中去除
                    // 从数据库中删除
                    getBfpDao().delete(bulid_line);
                }
            }
            return;
        }
        Map map = ScheduleManagerHelper.CollectionToMap(lines);
        ProjectPlanLineVO line = null;
        for (Iterator it = buildplan.getProjectPlanLine().iterator(); it.hasNext();) {
            ProjectPlanLineVO bulid_line = (ProjectPlanLineVO) it.next();
            if (bulid_line != null) {
                // A line is kept only if its master oid is a key in the map built from lines;
                // every other line is removed and deleted.
                line = (ProjectPlanLineVO) map.get(bulid_line.getProjectPlanMasterOid());
                if (line == null) {
                    it.remove();// 从集合中去除
                    // 从数据库中删除
                    getBfpDao().delete(bulid_line);
                }
            }
        }

    }

}
