/*
 * Confirms measured room areas on a voucher and posts the voucher to the service ledger. When the
 * voucher is written inside a workflow, or outside one once its status is 3, writeValidate walks
 * its lines. It persists the room on each line that has one and stamps the line with money name,
 * measure date, expense type and subject taken from one sale fund item chosen for the project. It
 * then sets the voucher's source activity oid and hands the voucher to the ServiceComeGoBook
 * domain. tempSave stores drafts according to the operation flag, and
 * saveRoomToHouseAreaActualMeasure inserts one row per supplied room by raw SQL.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseAreaActualMeasureLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseAreaActualMeasureVO;

/**
 * 类描述：实测面积确认域对象
 * 类名称：org.evlaren.servicemanagement.salesservicemanage.domain.HouseAreaActualMeasureDomain
 */

public class HouseAreaActualMeasureDomain extends PHdVoucherDomain implements IHouseAreaActualMeasureDomain {

    /**
     * Messages are logged under HdVoucherDomain's logger name, so that class's log level governs
     * the timing output of tempSave.
     */
    private Logger logger = Logger.getLogger(HdVoucherDomain.class);

    /**
     * 根据公司和项目取得最新的项目销售参数
     *
     * @param companyOid
     * @param projectOid
     * @throws SysException
     */
    public ProjectSaleParameterVO findProjectSaleParameterByProject(String companyOid, String projectOid) throws SysException {
        // Ordering by lastUpdTime descending puts the most recently updated parameter for this
        // company and project at index 0, which is returned; an empty result gives null.
        List list = this.getBfpDao().findByHQL("from ProjectSaleParameterVO where company.oid=? and project.oid=? order by lastUpdTime desc",
                new Object[]{companyOid, projectOid});
        if (list.isEmpty() || list == null)
            return null;
        else {
            return (ProjectSaleParameterVO) list.get(0);
        }
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        HouseAreaActualMeasureVO haamvo = (HouseAreaActualMeasureVO) valueObject;
        // Lines are processed on any write inside a workflow, but outside one only when the
        // voucher status is 3; e.g. a status-1 draft written outside a workflow skips everything
        // below, including the ledger posting.
        if ((!this.getActivity().isInProcess() && haamvo.getStatus() == 3) || (this.getActivity().isInProcess())) {
            if (haamvo.getHouseAreaActualMeasureLine() != null) {
                RoomVO room;
                HouseAreaActualMeasureLineVO haamlvo;
                // The fund item is looked up once per voucher from its project, not per line, and
                // may be null, which is why the setters below guard against it.
                SaleFundItemVO salefunditem = findSaleFunditemByRoom((ProjectVO) haamvo.getProject());
                Collection<HouseAreaActualMeasureLineVO> col = haamvo.getHouseAreaActualMeasureLine();
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    haamlvo = (HouseAreaActualMeasureLineVO) iters.next();
                    // Lines without a room are skipped and keep their money name, subject, date
                    // and remark as they were.
                    if (haamlvo.getRoom() != null) {
                        room = haamlvo.getRoom();
                        // This deletes the whole voucher, not just the line, when a line has
                        // neither a build area nor an inner area. Processing then stops, and no
                        // ledger entry is written.
                        if (haamlvo.getMeasureBuildArea() == null && haamlvo.getMeasureInnerArea() == null) {
                            this.getBfpDao().delete(haamvo);
                            return;
                        }
                        // Persists the room attached to this line through the DAO before the
                        // line's own fields are stamped.
                        this.getBfpDao().update(room);
                        findSubscribevByRoom(room);
                        haamlvo.setMoneyName(salefunditem == null ? null : salefunditem.getMoneyName());
                        haamlvo.setMeasureDate(haamvo.getMeasureDate());
                        // With no fund item the expense type becomes -1; otherwise it is read from
                        // the fund item's money name.
                        haamlvo.setInExpenseTyep(salefunditem == null ? (short) -1 : salefunditem.getMoneyName().getInExpenseType());
                        haamlvo.setSubject(salefunditem == null ? null : salefunditem.getSubject());
                        ProjectAccountLineVO subject = haamlvo.getSubject();
                        // The subject is also stored as a generic entity reference, a type name
                        // plus an oid, the same pairing that setVoucherSubject writes.
                        if (subject != null) {
                            haamlvo.setSubjectEntityMetaValue("ProjectAccountLineVO");
                            haamlvo.setSubjectEntityOId(subject.getOid());
                        }
                        haamlvo.setRemark("");
                    }
                }

                // The ledger posting is delegated to the domain registered as serviceComeGoBook
                // and runs once per voucher, after every line has been stamped.
                ServiceComeGoBookDomain serviceComeGoBookDomain = (ServiceComeGoBookDomain) this.getDomain("serviceComeGoBook");
                // 取实测面积活动的oid作为来源活动
                String sql0 = "select foid from TMactivity where fcode='A_HouseAreaActualMeasure'";
                // Each row from findBySQL is itself a List of column values, so the oid is column
                // 0 of row 0; with no matching activity the voucher's source activity oid is left
                // as it was.
                List datas = this.getBfpDao().findBySQL(sql0);
                if(datas !=null && !datas.isEmpty())
                {
                    List li = (List)datas.get(0);
                    String  srcMActivityOid = (String )li.get(0);
                    haamvo.setSrcMActivityOid(srcMActivityOid);
                }

                // Runs after the loop, so the ledger sees every line already carrying its money
                // name, expense type, subject and measure date.
                serviceComeGoBookDomain.insertComeGoAfterValidate(haamvo);
            }

        }
    }


    /**
     * Copies each line's subject oid into its entity reference fields; lines without a subject are
     * left alone, and the same voucher object is returned whether or not it has lines.
     */
    private IVoucherVO setVoucherSubject(IVoucherVO voucherVO) {
        HouseAreaActualMeasureVO vo = (HouseAreaActualMeasureVO) voucherVO;
        Collection lines = vo.getLine("houseAreaActualMeasureLine");
        if (lines != null && !lines.isEmpty()) {
            ProjectAccountLineVO subject;
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                HouseAreaActualMeasureLineVO line = (HouseAreaActualMeasureLineVO) it.next();
                subject = line.getSubject();
                if (subject != null) {
                    line.setSubjectEntityMetaValue("ProjectAccountLineVO");
                    line.setSubjectEntityOId(subject.getOid());
                }
            }
            return voucherVO;
        }
        return voucherVO;
    }

    /**
     * 根据实测面积单据中传入的住宅对象查询认购单
     */
    public SubscribeVVO findSubscribevByRoom(RoomVO room) throws SysException {
        // Matches subscriptions on both room and status 3; returns the first element of the
        // result, or null when the result is null or empty.
        List result = this.getBfpDao().findByProperties(new SubscribeVVO().getMClassValueObjectCode(),
                new String[]{"room", "status"}, new Object[]{room, new Short((short) 3)},
                null, null, null);
        return (result != null && result.size() > 0) ? (SubscribeVVO) result.get(0) : null;
    }

    /**
     * 根据实测面积单据中传入的住宅对象查询服务往来账
     */
    public ServiceComeGoBookVO findServiceComeGoBookByRoom(RoomVO room) throws SysException {
        // Ledger rows are matched by room and by mclassOid holding the activity code
        // A_HouseAreaActualMeasure, the same code used to look up the source activity.
        List result = this.getBfpDao().findByProperties(new ServiceComeGoBookVO().getMClassValueObjectCode(),
                new String[]{"room", "mclassOid"}, new Object[]{room, "A_HouseAreaActualMeasure"},
                null, null, null);
        return (result != null && result.size() > 0) ? (ServiceComeGoBookVO) result.get(0) : null;
    }

    /*
     * 根据项目查询收款项目，返回其中收支属性为5的最后一项。
     * @param project
     * @return
     * @throws SysException
     */

    public SaleFundItemVO findSaleFunditemByRoom(ProjectVO project) throws SysException {
        // Every status-3 fund item of the project is scanned, and each one whose money name has
        // in-expense property 5 replaces the previous pick; for items with properties 5, 2 and 5
        // the third one is returned, and if none match the result is null.
        List result = this.getBfpDao().findByProperties(new SaleFundItemVO().getMClassValueObjectCode(),
                new String[]{"project", "status"}, new Object[]{project, new Short((short) 3)},
                null, null, null);
        SaleFundItemVO saleFunditemVO = null;
        if (result != null && result.size() >= 0) {
            for (int i = 0; i < result.size(); i++) {
                SaleFundItemVO saleFunditemVO_ = (SaleFundItemVO) result.get(i);
                if (saleFunditemVO_.getMoneyName().getInExpenseProperty() == 5)
                    saleFunditemVO = saleFunditemVO_;
            }
        }
        return saleFunditemVO;
    }


    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
        // The start time is taken before the null check and status checks, so the logged duration
        // covers the whole save.
        long startTime = System.currentTimeMillis();
        if (valueObject == null)
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        IVoucherVO voucherVO = (IVoucherVO) valueObject;
        voucherVO.setSubmitStauts((short) 0);
        //暂存动作的是否可以操作的状态检查
        checkStatus(valueObject);
        setSystemProperty(voucherVO);
        //由Voucher VO提供相关属性的设置
        setVoucherProperty(voucherVO);
        setVoucherProperty(voucherVO);
        // Operation flag 1 inserts and flag 2 updates, both forcing status 1; flag 3 deletes; any
        // other value writes nothing but still reaches validation and flag clearing.
        switch (valueObject.getOprStatus()) {
            case 1:
                valueObject.setStatus((short) 1);
                this.getBfpDao().insert(valueObject);
                break;
            case 2:
                //备注等功能 没有修改单据  需要设置状态 不然 提交的时候会检查不通过
                valueObject.setStatus((short) 1);
                this.getBfpDao().update(valueObject);
                break;

            case 3:
                this.getBfpDao().delete(valueObject);
                break;
        }

        //非流程场景下 进行性质有效性的验证
        if (!this.getActivity().isInProcess()) {
            //非工作流场景 单据的有效性验证
            validate(voucherVO);
        }

        // The message is built only when info logging is on; e.g. a start of 1000 and an end of
        // 1042 logs 42ms.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                    + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime)
                    + "ms.");
        }
        // 操作标志状态的清理！
        return clearOprStatus(voucherVO);
    }
    /**
     * 保存传入的所有房间数据到房间实测面积确认表中
     */
    public void saveRoomToHouseAreaActualMeasure(List<RoomVO> roomList) throws BfpException
    {
        // A null or empty list inserts nothing; otherwise each room gets its own insert statement.
        if(roomList !=null && roomList.size()>0)
        {
            for(RoomVO rvo:roomList)
            {
                // The seven columns take, in order: room oid as both row id and house code, status
                // 3, the current staff's name as handler and oid as gestor, then the room's
                // company and project oids.
                String sql = "insert into THOUSEAREAACTUALMEASURE  (foid,fhouseCode,fstatus,fhandler,fgestor,fcompanyOid,fproject)" +
                        "values(?,?,?,?,?,?,?)";
                this.getBfpDao().executeBySQL(sql, new Object[]
                {rvo.getOid(), rvo.getOid(), 3,
                        this.getUser().getStaff().getName(), this.getUser().getStaff().getOid(),
                        rvo.getCompany().getOid(),rvo.getProject().getOid()});
            }
        }
    }

}
