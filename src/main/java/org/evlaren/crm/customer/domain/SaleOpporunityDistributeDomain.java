/*
 * Records the move of a sale opportunity to a new company, project, sale group and salesman, and
 * pages those moves for reporting. save fills defaults, turns a comma-separated list of
 * opportunity oids into one cloned distribution per oid, persists them through the inherited save,
 * pushes a message to the new salesman's push id, and then rewrites the opportunity's gestor and
 * creator with SQL. writeValidate reloads the opportunity and checks the target. It then either
 * copies the opportunity into the new project or updates it in place, closes the previous
 * distribution's end date, writes a trace record and hands the distribution to the rimCustomer
 * domain. initialData builds option lists for a form, and queryCustomerCirculationRecord pages
 * distributions with optional filters.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.vo.IPDataVO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityDistributeVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.CustomerTrackParameterLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * Works on SaleOpporunityDistributeVO records. Collaborating domains are looked up by bean name
 * and initialised with the current login before each use.
 */
public class SaleOpporunityDistributeDomain extends GeneralBasicDataDomain implements ISaleOpporunityDistributeDomain {

    public SaleOpporunityDistributeDomain() {
        super();
    }


    /**
     * Handles one record, or a batch when oprStatus is 1 and addInfo saleOpporunityOids holds a
     * comma. The batch path returns the incoming vo itself after saving the clones, not a saved
     * result.
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) valueObject;
        // A source of zero or below becomes 1, so records built without a source are counted as
        // source 1.
        if (vo.getOpporunityDistributeSrc() <= 0) {
            vo.setOpporunityDistributeSrc((short) 1);
        }

        // Batch splitting and the puchengJunRuiSaveOppor defaults apply only when oprStatus is 1.
        if (vo.getOprStatus() == 1) {
            String saleOpporunityOids = (String) vo.getAddInfo("saleOpporunityOids");
            // A batch needs at least one comma. A lone oid with no comma is saved as an ordinary
            // single record using vo's own saleOpporunity.
            if (!StringUtils.isEmpty(saleOpporunityOids) && saleOpporunityOids.contains(",")) {
                List<String> oids = Arrays.asList(saleOpporunityOids.split(","));
                // The HashSet drops duplicate oids, so 'a,b,a' yields two records, and iteration
                // order is not the input order. An empty piece between two commas, as in 'a,,b',
                // stays in the set as an empty oid.
                Collection coll = new HashSet(oids);
                CollectionUtils.unique(coll);
                List vos = new ArrayList();
                Iterator it = coll.iterator();
                while (it.hasNext()) {
                    String soid = (String) it.next();
                    // sop is a new VO holding only the oid, so the company and old project copied
                    // from it below are whatever a fresh SaleOpporunityVO returns.
                    SaleOpporunityVO sop = new SaleOpporunityVO();
                    sop.setOid(soid);
                    try {
                        // Each record is a clone of vo, so new salesman, group, project and
                        // distributor are shared across the batch. Clearing the oid makes every
                        // clone a new row.
                        SaleOpporunityDistributeVO dvo = (SaleOpporunityDistributeVO) vo.clone();
                        dvo.setCompany(sop.getCompany());
                        dvo.setOldProject((ProjectVO) sop.getProject());
                        dvo.setSaleOpporunity(sop);
                        dvo.setOid(null);
                        // New company falls back to the new project's company, then to the clone's
                        // own company. newProject must be non-null here, or
                        // getNewProject().getCompany() throws a NullPointerException.
                        if (dvo.getNewCompany() == null) {
                            if (dvo.getNewProject().getCompany() != null) {
                                dvo.setNewCompany(dvo.getNewProject().getCompany());
                            } else {
                                dvo.setNewCompany(dvo.getCompany());
                            }
                        }
                        //去掉 向客户推送消息
                        dvo.getAddInfo().clear();
                        // The single-record code below skips its per-record push when the saved
                        // result carries this flag. writeValidate also uses the flag to skip
                        // adding union sales when puchengJunRuiSaveOppor is set.
                        dvo.getAddInfo().put("isBatchDistribute", true);
                        vos.add(dvo);
                    } catch (CloneNotSupportedException e) {
                        // A clone failure only prints the trace and leaves that oid out, so vos
                        // can be shorter than the oid set.
                        e.printStackTrace();
                    }
                }
                // If no clone succeeded, vos is empty and control falls through to the
                // single-record path below.
                if (vos.size() > 0) {
                    // The batch push below runs only when the inherited list save returns as many
                    // entries as were sent.
                    List rs = this.save(vos);
                    if (rs.size() == vos.size()) {
                        //批量推送客户消息
                        List<String> alias = new ArrayList();
                        if (vo.getNewSaleMan() != null && vo.getNewSaleMan().getOid() != null) {
                            // The new salesman's oid has its quotes doubled before it goes into
                            // the literal. The first row's fpush_id, aliased as oid, becomes the
                            // only push alias. The message counts rs.size(), so three saved clones
                            // report 3.
                            String sql = new StringBuilder("select fpush_id as oid from TSYSCORESTAFF where toid='").append(escapeSqlLiteral(vo.getNewSaleMan().getOid())).append("' and fpush_id is not null").toString();
                            List ls = this.getBfpDao().findBySQL(sql, true);
                            if (ls != null && ls.size() > 0) {
                                Map m = (Map) ls.get(0);
                                alias.add((String) m.get("oid"));
                                PushMessageApi.pushMessage(new PushMessageVO("分配客户", vo.getDistributePeople() + "分配了" + rs.size() + "个客户给你", "", "Message", alias));
                            }
                        }
                    }
                    //同步具体创建人
                    for (Object o : vos) {
                        // Each opportunity's gestor is set to its sales staff, and its creator to
                        // one user linked to that staff. Only rows whose gestor differs from the
                        // salesman are touched.
                        this.getBfpDao().executeBySQL("update tsaleOpporunity set fgestor=fsales,fcreator=(select top 1 foid from tuser where fstaff=fsales) where fgestor<>fsales and foid=?", new Object[] { ((SaleOpporunityDistributeVO) o).getSaleOpporunity().getOid() });
                    }
                    // Batch saves end here and return the incoming vo rather than the saved
                    // clones.
                    return vo;
                }
            }
            // An empty parameter value becomes the empty string, so the branch below runs only
            // when the parameter has text.
            String puchengJunRuiSaveOppor = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor")) ? "" : SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
            if (StringUtils.isNotEmpty(puchengJunRuiSaveOppor)) {
                //保存,全企业分配批量时
                if (vo.getNewSaleMan() == null) {
                    // With the parameter set, a missing new salesman or sale group keeps the
                    // opportunity's current one. vo.getSaleOpporunity() must be non-null here.
                    vo.setNewSaleMan(vo.getSaleOpporunity().getSales());
                }
                if (vo.getNewSaleGroup() == null) {
                    vo.setNewSaleGroup(vo.getSaleOpporunity().getSaleGroup());
                }
            }
        }
        // Code defaults to a generated value and name defaults to that code, so both are filled
        // before the inherited save.
        if (vo.getCode() == null) {
            vo.setCode(StringUtils.gennerateCode());
        }
        if (vo.getName() == null) {
            vo.setName(vo.getCode());
        }
        // Company and old project are overwritten from the opportunity on this path, whatever the
        // caller sent, and the opportunity must be non-null.
        vo.setCompany(vo.getSaleOpporunity().getCompany());
        vo.setOldProject((ProjectVO) vo.getSaleOpporunity().getProject());
        if (vo.getNewCompany() == null) {
            if (vo.getNewProject().getCompany() != null) {
                vo.setNewCompany(vo.getNewProject().getCompany());
            } else {
                vo.setNewCompany(vo.getCompany());
            }
        }

        // valueObject is the same object as vo, so every default set above is part of what is
        // saved.
        IBfpValueObject resultVO = super.save(valueObject);

        // A single save pushes a message naming the customer, or a fallback text when the
        // opportunity or its customer is missing. Batch clones carry isBatchDistribute and skip
        // this, because the batch path sends one count message instead.
        if (resultVO != null && resultVO.getAddInfo().get("isBatchDistribute") == null) {
            //消息推送
            try {
                List<String> alias = new ArrayList();
                if (vo.getNewSaleMan() != null && vo.getNewSaleMan().getOid() != null) {
                    String sql = new StringBuilder("select fpush_id as oid from TSYSCORESTAFF where toid='").append(escapeSqlLiteral(vo.getNewSaleMan().getOid())).append("'").append(" and fpush_id is not null").toString();
                    List ls = this.getBfpDao().findBySQL(sql, true);
                    if (ls != null && ls.size() > 0) {
                        Map m = (Map) ls.get(0);
                        alias.add((String) m.get("oid"));
                        PushMessageApi.pushMessage(new PushMessageVO("分配客户", vo.getDistributePeople() + "分配了'" + (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "新客户") + "'给你!", "", "Message", alias));
                    }
                }
            } catch (Exception e) {
                // A failed push is printed and swallowed, so the distribution save still
                // completes.
                e.printStackTrace();
            }
        }
        //同步具体创建人
        this.getBfpDao().executeBySQL(new StringBuilder("update tsaleOpporunity set fgestor=fsales,fcreator=(select top 1 foid from tuser where fstaff=fsales) where foid='").append(escapeSqlLiteral(vo.getSaleOpporunity().getOid())).append("' ").toString(), null);
        // Unlike the batch loop, the creator sync just above updates this opportunity without the
        // gestor-differs filter.
        return resultVO;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal. For example, a'b
     * becomes a''b, and null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Rejects a distribution with no new salesman or sale group, one with no new project unless
     * the login company's sale parameter allows multi-project sales, and one whose opportunity
     * already exists, by onlyOid, in a different target project.
     */
    private void checkBeforeValidate(IBfpValueObject valueObject) throws BfpException {
        SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) valueObject;
        if (vo.getNewSaleMan() == null || vo.getNewSaleGroup() == null) {
            throw new BfpException("销售员和销售组不能为空！");
        }

        ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) this.getDomain("projectSaleParameter");
        domain.initial(this.getLoginNo());
        ProjectSaleParameterVO psp = domain.findSaleParameter(this.getCompany());
        // By operator precedence this reads (psp != null && allowMultiProject) || newProject !=
        // null, and the empty branch means pass. For example, no parameter and a null new project
        // throws.
        if (psp != null && psp.isAllowSaleMultiProject() || vo.getNewProject() != null) {

        } else {
            throw new BfpException("分配项目不能为空！");
        }
        if (vo.getNewProject() != null && !vo.getNewProject().equals(vo.getOldProject())) {//同一商机已存在于目标项目时不允许再分配
            // Counts opportunities in the target project that share this opportunity's onlyOid.
            // The copy path in writeValidate keeps onlyOid, so copies of one opportunity across
            // projects are caught here.
            String hql = "select count(vo.oid) from SaleOpporunityVO vo where vo.project.oid=? and vo.onlyOid=(select svo.onlyOid from SaleOpporunityVO svo where svo.oid=?)";
            List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getNewProject().getOid(), vo.getSaleOpporunity().getOid()});
            int count = 0;
            if (rs != null && rs.size() > 0) {
                count = ((Number) rs.get(0)).intValue();
            }
            if (count > 0) {
                ProjectVO p = (ProjectVO) vo.getNewProject();
                throw new BfpException(new StringBuilder("该商机已经分配给了[").append(p.getName()).append("]项目，不允许再行分配，请核实！").toString());
            }
        }
    }

    /**
     * Runs the base validation first. When the record names an opportunity, it reloads it, fills
     * missing old values, checks the target, applies the move to the opportunity, writes a trace
     * and forwards the distribution.
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        SaleOpporunityDistributeVO vo = (SaleOpporunityDistributeVO) valueObject;
        if (vo.getSaleOpporunity() != null) {
            // Replaces the possibly partial opportunity with the stored one by primary key. Batch
            // clones carry only an oid at this point.
            SaleOpporunityVO sovo = (SaleOpporunityVO) this.getSaleOpporunityDomain().findByPrimaryKey("SaleOpporunityVO", vo.getSaleOpporunity().getOid());
            vo.setSaleOpporunity(sovo);
            // Old values sent by the caller are kept, and only missing ones are taken from the
            // stored opportunity.
            if (vo.getOldProject() == null) {
                vo.setOldProject((ProjectVO) sovo.getProject());
            }
            if (vo.getOldSaleGroup() == null) {
                vo.setOldSaleGroup(sovo.getSaleGroup());
            }
            if (vo.getOldSalesMan() == null) {
                vo.setOldSalesMan(sovo.getSales());
            }
            checkBeforeValidate(vo);
            Date lastcontactDate = null;
            ProjectSaleParameterVO parameter = this.getProjectSaleParameterDomain().findParameterWithProject((ProjectVO) vo.getNewProject());
            if (parameter != null && vo.getSaleOpporunity().getOpporunityLevel() != null) {
                Collection lines = parameter.getCustomerTrackParameterLine();
                if (lines != null) {
                    String level = vo.getSaleOpporunity().getOpporunityLevel().getOid();
                    CustomerTrackParameterLineVO line = (CustomerTrackParameterLineVO) CollectionUtils.fetchFirst(lines, new StringBuilder("'").append(level).append("'.equals(customerGrade.oid)").toString());
                    if (line != null && line.getTrackStandardDays() != 0) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(vo.getDistributeDate().getTime());
                        c.add(Calendar.DATE, line.getTrackStandardDays());
                        lastcontactDate = new Date(c.getTimeInMillis());
                    }
                }
            }

            ProjectSaleParameterVO ps = null;
            // ps is loaded only when a project is set for an opportunity with no old project. So a
            // non-null ps marks a move into a project from no project, under the company's sale
            // setting.
            if (vo.getNewProject() != null && vo.getOldProject() == null) ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
            //拓展为新商机，新客户，上报数据除外（"线上售楼系统分配自动生成"为线上售楼系统分配目标项目和销售员，自动生成商机）
            if ((vo.getNewProject() == null || vo.getOldProject() == null || !vo.getNewProject().equals(vo.getOldProject()))
                    && vo.getOpporunityDistributeSrc() != 4 && (vo.getNewProject() != null || vo.getOldProject() != null)
                    && !"线上售楼系统分配自动生成".equals(vo.getRemark())
                    && (vo.getNewProject() == null || vo.getOldProject() != null || ps == null || !ps.isAllowSaleMultiProject())) {
                vo.setSaleOpporunity(null);
                // onlyOid is carried over to the copy so that it stays linked to the original,
                // which the duplicate check relies on.
                String onlyOid = sovo.getOnlyOid();

                try {
                    // The copy starts from the stored opportunity with its attachments cleared. A
                    // clone failure aborts validation as a BfpException.
                    sovo = (SaleOpporunityVO) sovo.clone();
                    if (sovo.getAttachments() != null) {
                        sovo.getAttachments().clear();
                    }

                } catch (CloneNotSupportedException e) {
                    throw new BfpException(e);
                }
                // Clearing oid, yunkeId and filingId and setting oprStatus 1 make the copy a new
                // record without the original's ids. Its first date becomes the distribution date.
                sovo.setOid(null);
                sovo.setOnlyOid(onlyOid);
                sovo.setYunkeId(null);
                sovo.setFilingId(null);
                sovo.setOprStatus((short) 1);
                sovo.setFirstDate(vo.getDistributeDate());
                MClass mClass = this.getMClass("SaleOpporunity");
                //解除所有的关联
                Iterator it = mClass.getMPropertyList().iterator();
                while (it.hasNext()) {
                    MProperty p = (MProperty) it.next();
                    // Applies to each relation of kind 1 other than customer. The related object
                    // is kept only if it belongs to the copy's company, or if it is a global-pull
                    // class on the default company; otherwise it is nulled. IPDataVO objects are
                    // nulled in every case.
                    if (p.getMRelation() != null && p.getMRelation().getMAssociationKindCon() == 1 && !"customer".equals(p.getCode())) {
                        try {
                            // A null related object throws here, and the empty catch below leaves
                            // that property as it was.
                            IBfpValueObject o = (IBfpValueObject) Ognl.getValue(p.getCode(), sovo);
                            // This still compares with the copy's original company, because the
                            // new company is only set after this loop.
                            if ((p.getMRelation().getMClass().isGlobalPull()) && "_DefaultCompanyOId".equals(o.getCompany().getOid()) || sovo.getCompany().getOid().equals(o.getCompany().getOid())) {

                            } else {
                                Ognl.setValue(p.getCode(), sovo, null);
                            }
                            if (o instanceof IPDataVO) {
                                Ognl.setValue(p.getCode(), sovo, null);
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // The customer is also put into addInfo under Customer before company, project and
                // salesman switch to the targets.
                sovo.setAddInfo("Customer", sovo.getCustomer());
                sovo.setCompany(vo.getNewCompany());
                sovo.setProject(vo.getNewProject());
                sovo.setSales(vo.getNewSaleMan());
                sovo.setSaleGroup(vo.getNewSaleGroup());
                // getOldSalesMan() and vo.getCreator() must be non-null, while a missing old sale
                // group becomes a null name.
                sovo.setOldSales(vo.getOldSalesMan().getName());
                sovo.setOldSaleGroup(vo.getOldSaleGroup() != null ? vo.getOldSaleGroup().getName() : null);
                sovo.setDistributeMan(vo.getCreator().getName());
                sovo.setDistributeTime(vo.getCreateTime());
                // Union sales are reset. They are copied from vo only when vo has a collection,
                // along with the unionSales map as JSON, and an empty or missing map clears that
                // string.
                sovo.getUnionSales().clear();
                if (vo.getUnionSales() != null) {
                    sovo.getUnionSales().addAll(vo.getUnionSales());
                    Map unionSalesMap = (Map) vo.getAddInfo("unionSales");
                    if (unionSalesMap != null && !unionSalesMap.isEmpty()) {
                        sovo.setUnionSaleStr(Jacksons.toJson(unionSalesMap));
                    } else {
                        sovo.setUnionSaleStr(null);
                    }
                }
                // The copy restarts at sale phase 1.
                sovo.setOpporunitySalePhase((short) 1);
                String hql_U = " from UserVO where staff.oid=?";
                // The creator is the first user whose staff is the new salesman, fetched as a
                // one-row page. With no such user, a UserVO with a fixed oid and name is set
                // instead.
                List rsU = this.getBfpDao().findByHQLPage(hql_U, new Object[]{vo.getNewSaleMan().getOid()}, 0, 1);
                if (rsU != null && rsU.size() > 0) {

                    UserVO user = (UserVO) rsU.get(0);
                    if (user != null) {
                        sovo.setCreator(user);
                    }

                } else {
                    UserVO user = new UserVO();
                    user.setOid("_DefaultUserOID001");
                    user.setName("系统管理员");
                    if (user != null) {
                        sovo.setCreator(user);
                    }
                }
                // The gestor is the new salesman. The two addInfo flags travel with the copy into
                // SaleOpporunityDomain.save.
                sovo.setGestor(vo.getNewSaleMan());
                sovo.setAddInfo("_fromDataTransfer", "true");
                sovo.setAddInfo("_fromDistrict", "true");
                this.getSaleOpporunityDomain().save(sovo);
                // vo now points at the saved copy, so the distribution and the trace below refer
                // to the new opportunity, not the original.
                vo.setSaleOpporunity(sovo);
                //同步项目来源中销售人员的填写
                if (!StringUtils.isEmpty(sovo.getFilingId()) && !StringUtils.isEmpty(sovo.getCustomerSource())) {
                    String[] customerSources = sovo.getCustomerSource().split("->");
                    String customerSource = "";
                    for (int i = 0; i < customerSources.length - 1; i++) {
                        customerSource = new StringBuilder(customerSource).append(customerSources[i]).append("->").toString();
                    }
                    customerSource = new StringBuilder(customerSource).append(sovo.getSales().getName()).append("[置业顾问]").toString();
                    sovo.setCustomerSource(customerSource);
                }
            } else {
                // In-place branch: the stored opportunity gets the new company, salesman and
                // group. Its project changes unless it had no old project and moves into a project
                // whose setting allows multi-project sales.
                sovo.setCompany(vo.getNewCompany());
                if (vo.getNewProject() == null || vo.getOldProject() != null || ps == null || !ps.isAllowSaleMultiProject()) sovo.setProject(vo.getNewProject());//公海数据更改项目为空时，项目不变更包含在这里了
                sovo.setSales(vo.getNewSaleMan());
                sovo.setSaleGroup(vo.getNewSaleGroup());
                // The group is loaded again to read its project. sovo.getSaleGroup() is non-null
                // here because checkBeforeValidate required a new sale group.
                SaleGroupVO sg = (SaleGroupVO) this.findByPrimaryKey("SaleGroupVO", sovo.getSaleGroup().getOid());
                // The sale group must belong to the opportunity's project; the check is skipped
                // when the opportunity has no project.
                if (sovo.getProject() != null && !sg.getProject().getOid().equals(sovo.getProject().getOid())) {
                    ProjectVO p = (ProjectVO) sovo.getProject();
                    // String.valueOf keeps a null project name from failing the message build.
                    throw new BfpException(new StringBuilder(String.valueOf(p.getName())).append("项目不存在").append(sg.getName()).append("销售组，请核实！").toString());
                }
                sovo.setOldSales(vo.getOldSalesMan().getName());
                sovo.setOldSaleGroup(vo.getOldSaleGroup() != null ? vo.getOldSaleGroup().getName() : null);
                sovo.setDistributeMan(vo.getCreator().getName());
                sovo.setDistributeTime(vo.getCreateTime());
                // Without puchengJunRuiSaveOppor, union sales are always reset. With it, they are
                // reset only when the addInfo unionSales map has entries, so an empty map keeps
                // the existing ones.
                String puchengJunRuiSaveOppor = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor")) ? "" : SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
                if (StringUtils.isNotEmpty(puchengJunRuiSaveOppor)) {
                    //保存,全企业分配批量时
                    Map unionSalesMap = (Map) vo.getAddInfo("unionSales");
                    if (unionSalesMap != null && unionSalesMap.size() > 0) {
                        sovo.getUnionSales().clear();
                    }
                } else {
                    sovo.getUnionSales().clear();
                }
                // Union sales are added unless puchengJunRuiSaveOppor is set and the record is a
                // batch clone. So a batch with the parameter set leaves the opportunity's union
                // sales untouched.
                if (vo.getUnionSales() != null && !(StringUtils.isNotEmpty(puchengJunRuiSaveOppor) && vo.getAddInfo().get("isBatchDistribute") != null)) {
                    sovo.getUnionSales().addAll(vo.getUnionSales());

                    //放入unionSaleStr字段中
                    Map unionSalesMap = (Map) vo.getAddInfo("unionSales");
                    if (unionSalesMap != null) {
                        sovo.setUnionSaleStr(Jacksons.toJson(unionSalesMap));
                    }
                    //去掉与销售员重复的协同销售
                    Collection us = sovo.getUnionSales();
                    // Removal goes through the iterator, because removing from the collection
                    // directly while looping over it would break the loop.
                    if (us != null && sovo.getSales() != null) {
                        Iterator it = us.iterator();
                        while (it.hasNext()) {
                            StaffVO staff = (StaffVO) it.next();
                            if (staff.getOid().equals(sovo.getSales().getOid()))
                                it.remove();
                        }
                    }
                }

                // Uses the same creator lookup and fallback as the copy branch.
                String hql_U = " from UserVO where staff.oid=?";
                List rsU = this.getBfpDao().findByHQLPage(hql_U, new Object[]{vo.getNewSaleMan().getOid()}, 0, 1);
                if (rsU != null && rsU.size() > 0) {

                    UserVO user = (UserVO) rsU.get(0);
                    if (user != null) {
                        sovo.setCreator(user);
                    }

                } else {
                    UserVO user = new UserVO();
                    user.setOid("_DefaultUserOID001");
                    user.setName("系统管理员");
                    if (user != null) {
                        sovo.setCreator(user);
                    }
                }
                sovo.setGestor(vo.getNewSaleMan());
                //修改原来的总结点结束时间
                if (vo.getNewProject() != null) {
                    // Finds the latest other distribution of this opportunity to the same project,
                    // excluding this record by oid. Only that one row gets today's date as
                    // endDate.
                    String hql = "select vo.oid from SaleOpporunityDistributeVO vo where vo.newProject.oid=? and vo.saleOpporunity.oid=? and vo.oid<>? order by vo.createTime desc";
                    List rs = this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getNewProject().getOid(), vo.getSaleOpporunity().getOid(), vo.getOid()}, 0, 1);
                    if (rs != null && rs.size() > 0) {
                        String oid = (String) rs.get(0);
                        if (oid != null) this.getBfpDao().updatePropertiesByPrimaryKey("SaleOpporunityDistributeVO", new String[]{"endDate"}, new Object[]{new Date(System.currentTimeMillis())}, oid);
                    }
                } else {//公海
                    // With no new project, the latest earlier distribution with no project is
                    // closed instead.
                    String hql = "select vo.oid from SaleOpporunityDistributeVO vo where vo.newProject.oid is null and vo.saleOpporunity.oid=? and vo.oid<>? order by vo.createTime desc";
                    List rs = this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getSaleOpporunity().getOid(), vo.getOid()}, 0, 1);
                    if (rs != null && rs.size() > 0) {
                        String oid = (String) rs.get(0);
                        if (oid != null) this.getBfpDao().updatePropertiesByPrimaryKey("SaleOpporunityDistributeVO", new String[]{"endDate"}, new Object[]{new Date(System.currentTimeMillis())}, oid);
                    }
                }
                //同步项目来源中销售人员的填写
                if (!StringUtils.isEmpty(sovo.getFilingId()) && !StringUtils.isEmpty(sovo.getCustomerSource())) {
                    // Keeps every '->' segment except the last and appends the salesman's name
                    // with a fixed role suffix. For example, 'a->b->c' becomes 'a->b->' plus name
                    // and suffix, and a source with no '->' becomes just name and suffix.
                    String[] customerSources = sovo.getCustomerSource().split("->");
                    String customerSource = "";
                    for (int i = 0; i < customerSources.length - 1; i++) {
                        customerSource = new StringBuilder(customerSource).append(customerSources[i]).append("->").toString();
                    }
                    customerSource = new StringBuilder(customerSource).append(sovo.getSales().getName()).append("[置业顾问]").toString();
                    sovo.setCustomerSource(customerSource);
                }
            }
            //写跟踪
            SaleOpporunityTraceVO trace = new SaleOpporunityTraceVO();
            // sovo is the copy in the first branch and the original in the second. The trace type
            // comes from the opportunity's obtain type.
            trace.setOprStatus((short) 1);
            trace.setSaleOpporunity(sovo);
            trace.setTraceTypeNew(sovo.getObtainType());
            ProjectVO op = (ProjectVO) vo.getOldProject();
            ProjectVO np = (ProjectVO) vo.getNewProject();
            // Across companies, both sides are named as a company, or as company-project short
            // name. Within one company, only the salesman is named when the project is unchanged
            // (equal, or both null); otherwise the target project name is used, or the company
            // when there is no new project.
            if (!vo.getNewCompany().getOid().equals(vo.getCompany().getOid())) {
                // For example, company X with old project short name P gives 'X-P', and with no
                // old project just 'X'.
                String oldSource = vo.getOldProject() == null ? vo.getCompany().getName() : new StringBuilder(String.valueOf(vo.getCompany().getName())).append("-").append(op.getSimpleName()).toString();
                String newSource = vo.getNewProject() == null ? vo.getNewCompany().getName() : new StringBuilder(String.valueOf(vo.getNewCompany().getName())).append("-").append(np.getSimpleName()).toString();
                trace.setTraceContent(new StringBuilder("分配").append(oldSource).append("下的客户商机给").append(newSource).append("下的'").append(vo.getNewSaleMan().getName()).append("'（业务员）！").toString());
            } else {
                if ((vo.getNewProject() != null && vo.getOldProject() != null && vo.getNewProject().equals(vo.getOldProject())) || (vo.getNewProject() == null && vo.getOldProject() == null)) {
                    trace.setTraceContent(new StringBuilder("分配该客户商机给'").append(vo.getNewSaleMan().getName()).append("'（业务员）！").toString());
                } else {
                    String distContent = vo.getNewProject() == null ? vo.getCompany().getName() : np.getName();
                    trace.setTraceContent(new StringBuilder("分配该客户商机给").append(distContent).append("下的'").append(vo.getNewSaleMan().getName()).append("'（业务员）！").toString());
                }
            }

            // Stamped with the current time and the logged-in user's staff. The _system flag is
            // passed to the trace domain's save.
            trace.setTraceDate(new Timestamp(System.currentTimeMillis()));
            trace.setTracePeople(this.getUser().getStaff());
            trace.setAddInfo("_system", true);
            this.getSaleOpporunityTraceDomain().save(trace);
            //向云客账户分配
            RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
            // The distribution, now pointing at the final opportunity, goes to the rimCustomer
            // domain last, after the trace is saved.
            rimCustomerDomain.distributeToYunke(vo);

        }

    }

    /**
     * argumentList holds [MProperty, MQueryScheme] pairs, and each property maps to its option
     * list. A property already in the map is skipped, so the first pair for a property wins.
     */
    public Map initialData(List argumentList) throws BfpException {
        long time = System.currentTimeMillis();
        Map map = new HashMap();
        for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
            List argument = (List) argumentList.get(i);
            MProperty property = (MProperty) argument.get(0);
            MQueryScheme queryScheme = (MQueryScheme) argument.get(1);

            if (map.containsKey(property)) {

            } else if (property.getCode().equals("company")) {
                // Company options are the authorizable companies, with the current one moved to
                // the front when present. A null collection leaves the property without an entry.
                Collection c = this.getAuthorizableCompany();
                if (c != null) {
                    ArrayList ar = new ArrayList();
                    if (c.contains(this.getCompany())) {
                        ar.add(this.getCompany());
                    }
                    Iterator it = c.iterator();
                    while (it.hasNext()) {
                        CompanyVO companyVO = (CompanyVO) it.next();
                        if (!companyVO.equals(this.getCompany())) {
                            ar.add(companyVO);
                        }
                    }
                    map.put(property, ar);
                }

            } else if (queryScheme != null) {
                if (property.getCode().equals("newProject")) {
                    queryScheme.setValue("noCompany", true);//允许新客户跨项目分配,只能跨老客户项目
                }
                MQueryData queryData = new MQueryData();
                Set set = new HashSet();
                List conditonList = queryScheme.getMQueryConditionList();
                for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
                    MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
                    // Conditions with no expression, and component-2 conditions flagged
                    // hasNotBlank, are left out. Every other condition becomes a parameter using
                    // its own operator, with its expression as the value.
                    if (mQueryCondition.getExpression() == null || "".equals(mQueryCondition.getExpression())) {


                    } else {
                        if (mQueryCondition.getProcessComponent() == 2
                                && mQueryCondition.isHasNotBlank()) {

                        } else {
                            MQueryDataParam mQueryDataParam = new MQueryDataParam();
                            mQueryDataParam.setMQueryCondition(mQueryCondition);
                            mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
                            mQueryDataParam.setValue(mQueryCondition.getExpression());
                            set.add(mQueryDataParam);
                        }
                    }

                }
                queryData.setMQueryScheme(queryScheme);
                queryData.setMQueryDataParams(set);
                // The query domain comes from the bean factory and must be initialised with the
                // login before findByCond.
                QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil._singleton().getBean("queryDomain");
                queryDomain.initial(this.getLoginNo());
                List queryList = queryDomain.findByCond(queryData);
                if (queryList != null && !queryList.isEmpty()) {
                    // The last returned element is removed before storing, so five returned
                    // entries leave four options.
                    queryList.remove(queryList.size() - 1);
                }
                map.put(property, queryList);
            }
        }
        return map;
    }

    /**
     * Each of these getters looks the domain up by bean name and initialises it with the current
     * login on every call.
     */
    public SaleOpporunityDomain getSaleOpporunityDomain() throws BfpException {
        SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
        domain.initial(this.getLoginNo());
        return domain;
    }

    /**
     * Used by writeValidate to save the system trace.
     */
    public SaleOpporunityTraceDomain getSaleOpporunityTraceDomain() throws BfpException {
        SaleOpporunityTraceDomain domain = (SaleOpporunityTraceDomain) this.getDomain("SaleOpporunityTrace");
        domain.initial(this.getLoginNo());
        return domain;
    }

    /**
     * Used by writeValidate to find the sale parameter of the new project.
     */
    public ProjectSaleParameterDomain getProjectSaleParameterDomain() throws BfpException {
        ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) this.getDomain("projectSaleParameter");
        domain.initial(this.getLoginNo());
        return domain;
    }


    /**
     * 客户流转记录 (CustomerCirculationRecordMain): the valid distributions of opportunities made in the company, to the
     * project (by code) if given, of the opportunity type if given, whose customer's name, mobile or the opportunity's
     * requirement holds the keyword; each with the customer, the opportunity's sale phase (its enumeration's name),
     * the old and the new saler, sale group and project, who distributed it and when, the latest first.
     */
    public Map queryCustomerCirculationRecord(Map conds, int pageSize, int currentPage) throws BfpException {
        // The phase name comes from the enumeration literal whose type code is
        // opporunitySalePhase. Every lookup except the opportunity is a left join, so a missing
        // customer, staff, group or project gives null columns rather than dropping the row.
        StringBuilder sql = new StringBuilder("select d.FOID as \"oid\", o.FNAME as \"companyName\", s.FOID as \"saleOid\", c.FNAME as \"customerName\","
                + " c.FMOBILE as \"phone\", l.FNAME as \"salePhase\", s.FREQUIREMENT as \"requirement\", os.TNAME as \"oldSaler\", og.FNAME as \"oldSaleGroup\","
                + " op.FNAME as \"oldProject\", ns.TNAME as \"newSaler\", ng.FNAME as \"newSaleGroup\", np.FNAME as \"newProject\", ds.TNAME as \"distributor\","
                + " d.FDISTRIBUTEDATE as \"distributeDate\""
                + " from TSALEOPPORUNITYDISTRIBUTE d join TSALEOPPORUNITY s on s.FOID = d.FSALEOPPORUNITY left join TCUSTOMER c on c.FOID = s.FCUSTOMER"
                + " left join TORGUNIT o on o.FOID = d.FCOMPANYOID left join TMENUMERATIONLITERAL l on l.FID = s.FOPPORUNITYSALEPHASE"
                + " and l.FMENUMERATIONTYPE = (select t.FOID from TMENUMERATIONTYPE t where t.FCODE = 'opporunitySalePhase')"
                + " left join TSYSCORESTAFF os on os.TOID = d.FOLDSALESMAN left join TSALEGROUP og on og.FOID = d.FOLDSALEGROUP left join TPROJECT op on op.FOID = d.FOLDPROJECT"
                + " left join TSYSCORESTAFF ns on ns.TOID = d.FNEWSALEMAN left join TSALEGROUP ng on ng.FOID = d.FNEWSALEGROUP left join TPROJECT np on np.FOID = d.FNEWPROJECT"
                + " left join TSYSCORESTAFF ds on ds.TOID = d.FDISTRIBUTEPEOPLE where d.FSTATUS = 3");
        List<Object> params = new ArrayList<Object>();
        SaleReportQuery.and(sql, params, "d.FCOMPANYOID = ?", conds.get("company"));
        // The project filter matches the new project's code, not its oid.
        SaleReportQuery.and(sql, params, "np.FCODE = ?", conds.get("project"));
        // opporunityType arrives as a string and goes through Short.valueOf, so a non-numeric
        // value throws NumberFormatException.
        SaleReportQuery.and(sql, params, "s.FOPPORUNITYTYPE = ?", conds.get("opporunityType") == null ? null : Short.valueOf((String) conds.get("opporunityType")));
        String keyword = (String) conds.get("keyword");
        // The trimmed keyword is wrapped in % for a contains match, so ' li ' becomes '%li%'. An
        // empty or null keyword passes null.
        SaleReportQuery.and(sql, params, "(c.FNAME like ? or c.FMOBILE like ? or s.FREQUIREMENT like ?)", StringUtils.isEmpty(keyword) ? null : "%" + keyword.trim() + "%");
        // Latest distributions come first, with ties ordered by customer name.
        sql.append(" order by d.FDISTRIBUTEDATE desc, c.FNAME");
        // Paging and the shape of the returned map are left to SaleReportQuery.page.
        return SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
    }
}
