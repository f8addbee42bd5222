/*
 * Saves work plans through a custom pipeline and finds the plans that concern the current user.
 * save gives new plans a date-based task code, runs the inherited checks and setters, then
 * inserts, updates or deletes according to operation status. Updates of plans derived from a
 * source voucher also re-check quantities and rebuild workflow relations. generateCode installs a
 * fresh rule in the shared vIDConfig field before calling getNextSeqNum, which reads that field.
 * findCorrelationWorkPlan limits results to plans the user leads or acts in, unless the user is an
 * admin or a listed exception.
 */
package org.evlaren.officesystem.personaloffice.domain;

import com.fennorex.ris.util.HFileTools;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.core.VIDRule;
import org.evlaren.common.vidgenerate.dao.VIDSeqNumDao;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

public class WorkPlanDomain extends HdVoucherDomain implements IWorkPlanDomain {
	
	/**
	 * Holds the rule last installed by generateCode or setVIDConfig; getNextSeqNum returns null
	 * while it is unset.
	 */
	protected VIDConfig vIDConfig = null ;
	
	public VIDConfig getVIDConfig()
	{
		return vIDConfig; 
	}
	
	public void setVIDConfig(VIDConfig config)
	{
		vIDConfig = config ;
	}
	
	/** Log4j Logger.*/
    private Logger logger = Logger.getLogger(MntMain.class);
	
	/**
     * 工作计划提示.
     * 
     * @param vo 工作计划
     * @throws BfpException
     */
	public void prompt(WorkPlanVO vo) throws BfpException {
		// A null plan is ignored; otherwise only the planCat column is set to 2, without going
		// through save.
		if (vo == null)
			return;

		// 计划分类 设置为 2
		updatePlanCat((short) 2, vo.getOid());

	}
	
	

    /**
     *  更新计划分类.
     * @throws BfpException 
     */
	public void updatePlanCat(short planCat, String oid) throws BfpException {
		// Updates just the planCat property by primary key. The throwaway WorkPlanVO is used only
		// to obtain the value-object class code.
		getBfpDao().updatePropertiesByPrimaryKey(new WorkPlanVO().getMClassValueObjectCode(),
                new String[] { "planCat" }, new Object[] { new Short(planCat) }, oid);
	}
	
	
	/**
	 * Runs the pipeline in a fixed order: code generation, checks and setters, then beforeSave.
	 * Next comes the DAO write chosen by oprStatus (1 insert, 2 update, 3 delete, any other value
	 * writes nothing). Validation runs only outside a workflow process, then afterSave, and the
	 * status flag is cleared on return.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (valueObject == null)
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");

        WorkPlanVO workPlan = (WorkPlanVO)valueObject;

        //自动产生工作编码
        if(workPlan.getOprStatus() == 1)
        	workPlan.setTaskCode(generateCode());
        
        IHdVoucherVO hdVoucherVO = (IHdVoucherVO) workPlan;
        // Every save marks the voucher as submitted (1) before the checks, whatever the operation
        // status.
        hdVoucherVO.setSubmitStauts((short) 1);
        
        checkProperty(hdVoucherVO);
        
        checkClass(hdVoucherVO);
        
        checkStatus(workPlan);
        setSystemProperty(hdVoucherVO);
        setVoucherProperty(hdVoucherVO);
        setHdProperty(hdVoucherVO);
        
        //domain自己用,保存前处理,用于组装数据入库等
        beforeSave(hdVoucherVO);
        switch (valueObject.getOprStatus()) {
            case 1 :
                 getBfpDao().insert(workPlan);
                 // Lines are written only after the header row has been inserted.
                 saveLine(hdVoucherVO);
                 break;
                     
            case 2 :  
            	// 处理数量关联关系
                if (hdVoucherVO.getSrcVoucherOid() != null) {
                    // This runs only for plans created from a source voucher. dealQuantity may
                    // return a replacement VO, and the relation rebuild runs only when it attached
                    // 'relationVOs' to the add-info map.
                    RelationDomain relationDomain = getRelationDomain();
                    hdVoucherVO = (IHdVoucherVO) relationDomain.dealQuantity(hdVoucherVO);

                    if (hdVoucherVO.getAddInfo("relationVOs") != null) {
                        MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean (
                                "mClassDomain");
                        MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(getLoginNo(), hdVoucherVO.getSrcMClassOid());

                        // 找出关联关系
                        MClass destMClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), hdVoucherVO.getMClassCode());

                        WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain) getDomain("wfProcess"))
                            .getVocherRelationByMClass(srcMClass.getOid(), destMClass.getOid(),getActivity());

                        String srcOids = hdVoucherVO.getSrcVoucherOid();
                        // The source voucher field may hold several comma-separated oids. Each one
                        // is loaded through the source class's domain and tagged with the source
                        // MClass.
                        String[] s = StringUtils.split(srcOids, ",");

                        List srcDataVOs = new ArrayList();

                        for (int i = 0; i < s.length; i++) {
                            IBfpValueObject srcData = getDomain(
                                   wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(
                                    wfVoucherRelation.getSrcClass().getCode() + "VO", s[i]);

                            // 设入单据类别
                            srcData.setMClass(srcMClass);
                            srcDataVOs.add(srcData);
                        }

                        List destDataVOs = new ArrayList();
                        destDataVOs.add(hdVoucherVO);

                        // 判断数量
                        relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);

                        // 去除相当的新增记录
                        relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),
                            wfVoucherRelation.getTargetClass().getCode(), hdVoucherVO.getOid());

                        // 添加关联关系
                        Collection relationVOs = (Collection) hdVoucherVO.getAddInfo().get(
                                "relationVOs");

                        if (relationVOs != null && relationVOs.size() != 0) {
                            for (Iterator it = relationVOs.iterator(); it.hasNext();) {
                                RelationVO relationVO = (RelationVO) it.next();
                                relationDomain.insert(relationVO);
                            }
                        }

                        // Existing relations for this destination were removed and reinserted from
                        // relationVOs before closeQuantity runs on the same source and destination
                        // lists.
                        relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
                    }
                }
                  
                // The update comes after the relation steps, so an exception thrown by any of them
                // prevents the plan from being updated.
                getBfpDao().update(valueObject);            
                saveLine(hdVoucherVO); 
                break;
            case 3 :
                // Deletion writes no lines; validate and afterSave still run afterwards.
                getBfpDao().delete(valueObject);
                break;                   
            default:
            	break;
        }  

        //有流程单不用 validate 
        if (!getActivity().isInProcess())
            validate(hdVoucherVO);

        afterSave(hdVoucherVO);

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(
                "Param(BfpValueObject=" + valueObject.toString() + ") started at " + startTime + " ended at " + endTime +
                " total process " + (endTime - startTime) + "ms.");
        }

        //返回前清空标志
        return clearOprStatus(hdVoucherVO);
    }
	
	/**
	 * 自动产生编号
	 * @throws BfpException 
	 * 
	 */
	protected String generateCode()throws BfpException
	{
		String strVID = "", strYear = "", strMonth = "", strDay = "";
        short seq = 2;

		// Each call installs a new rule in vIDConfig, keyed by the WorkPlan class oid. The year
		// width is 4 and the month, day and sequence widths are 2, so any config set earlier
		// through setVIDConfig is replaced.
		VIDConfig vid = new VIDConfig();
		VIDRule vIDRule = new VIDRule();
		vIDRule.setSeqNumWidth(seq);
		vIDRule.setDayWidth(seq);
		vIDRule.setYearWidth((short)4);
		vIDRule.setMonthWidth(seq);
		vid.setOid(this.getMClass("WorkPlan").getOid()) ;
		vid.setVIDRule(vIDRule) ;
		this.setVIDConfig(vid) ;

           Calendar c=Calendar.getInstance();

           strYear = (new Integer(c.get(Calendar.YEAR))).toString();

           strMonth = (new Integer(c.get(Calendar.MONTH)+1)).toString();
           // Calendar months are zero-based, so index 8 becomes 9 and is padded to '09', while
           // index 9 becomes 10 and is kept as is.
           if (c.get(Calendar.MONTH)<9 )
             strMonth = "0"+ strMonth;

           strDay = (new Integer(c.get(Calendar.DATE))).toString();
           // Days 1 to 9 are padded, so 5 becomes '05'.
           if (c.get(Calendar.DATE)<=9 )
             strDay = "0"+ strDay;

       // The sequence is requested for the year, month and day text, and the code is those parts
       // followed by the sequence. A sequence of 7 under width 2 ends the code in '07', giving
       // 4+2+2+2 = 10 characters.
       String strNextSeqNum = this.getNextSeqNum(strYear, strMonth, strDay);
           if (strYear != null)
              strVID += strYear;
           if (strMonth != null)
              strVID += strMonth;
           if (strDay != null)
              strVID += strDay;
           if (strNextSeqNum != null)
              strVID += strNextSeqNum;
           if (strVID.length() > 100)
             strVID = strVID.substring(0,100);

         return strVID;
     }
	
	protected String getNextSeqNum(String strYear, String strMonth, String strDay) throws BfpException {
        // Returns null when no rule is installed or the sequence width is 0, and generateCode then
        // appends nothing for the sequence.
        if (getVIDConfig() == null || getVIDConfig().getVIDRule() == null)
            return null;

        if (getVIDConfig().getVIDRule().getSeqNumWidth() == 0)
            return null;

        try {
            VIDSeqNumDao vIDSeqNumDao = new VIDSeqNumDao();
            // Passes the connection, the width, the config, the current company oid (or null) and
            // the date parts to the DAO; its text result is trimmed.
            String strNextSeqNum = vIDSeqNumDao.fetchNextSeqNum(getConnection(),
                      	getVIDConfig().getVIDRule().getSeqNumWidth(), getVIDConfig(),
                      	getCompany() == null ? null : getCompany().getOid(),null, strYear, strMonth,strDay);

            //去除空格
            strNextSeqNum = strNextSeqNum.trim();

            //添加"0"以符合长度
            int ruleSize = getVIDConfig().getVIDRule().getSeqNumWidth();
            int curSize = strNextSeqNum.length();

            // Left-pads with zeros up to the rule width, so '7' with width 2 becomes '07'. Longer
            // values are kept as they are.
            for (int i = 0; i < (ruleSize - curSize); i++)
                strNextSeqNum = "0" + strNextSeqNum;

            return strNextSeqNum;
        } catch (SQLException e) {
            // An SQLException is rethrown as a BfpException without the original cause attached.
            throw new BfpException("Can not get the VIDConfig.");
        }
    }
	
	/**
     * 查找与用户相关的工作计划(程序负责人、计划实施对象).
     * 
     * @return List
     * @throws BfpException
     */
    public List findCorrelationWorkPlan() throws BfpException {
        // Returns null, not an empty list, when there is no user, no staff, or staff that is not a
        // StaffVO.
        if (getUser() == null || getUser().getStaff() == null || !(getUser().getStaff() instanceof StaffVO))
            return null;

        StringBuffer hql = new StringBuffer();

        hql.append("select vo.oid from WorkPlanVO vo");

        Object[] values = null;

        if (isWorkPlanAllowException()) {
            hql.append(" where vo.implementStatus<>? and vo.status=?");

            // Every user gets the same status filters: implementStatus other than 3 and status
            // equal to 3. Only plan oids are selected.
            values = new Object[] {new Short((short) 3), new Short((short) 3)};
        } else {
            // Non-exempt users see the plans they lead or act in. The outer join keeps plans with
            // no actor rows, so chargeMan alone can still match.
            hql.append(" left outer join vo.workPlanActor vo_workPlanActor");
            hql.append(" where vo.implementStatus<>? and vo.status=?");
            hql.append(" and (vo.chargeMan=? or vo_workPlanActor.actor=?)");

            values = new Object[] {new Short((short) 3), new Short((short) 3),
                    getUser().getStaff(), getUser().getStaff()};
        }

        return getBfpDao().findByHQL(hql.toString(), values);
    }
    
    private boolean isWorkPlanAllowException() throws BfpException {
        // Admins are always exempt. Otherwise the user oid must exactly equal an untrimmed entry
        // of the configured comma list, so 'u1, u2' matches u1 but not u2.
        if (getUser().isAdmin())
            return true;

        String workPlanAllowException = HFileTools.getWorkPlanAllowException();

        if (workPlanAllowException == null || workPlanAllowException.trim().equals(""))
            return false;

        String[] users = workPlanAllowException.split(",");

        if (users == null || users.length <= 0)
            return false;

        for (int i = 0; i < users.length; i++) {
            if (getUser().getOid().equals(users[i]))
                return true;
        }

        return false;
    }

}
