/*
 * Applies edits of a purchase programme to the base PurchaseProgrammeVO and keeps the edit rows'
 * status in step with version numbers. Save and temporary save first rebuild every detail
 * collection through resetValue, which converts node, group and contract-plan lines to their edit
 * types. writeValidate either creates a new programme from the edit or merges the edit into the
 * existing one through fromEditToVoucher, then marks older edits. unWriteValidate reverses this by
 * reapplying an earlier edit or unvalidating the programme. Versions step by 10, so a version of
 * 10 is handled as the one whose oid also keys the programme.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import cn.hutool.core.bean.BeanUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeContractPlanLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditPlanLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class PurchaseProgrammeEditDomain extends PurchaseProgrammeDomain
{
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException
    {
        super.beforeSave(voucherVO);
    }

    /**
     * The lines are converted before the parent save persists them, so the stored collections hold
     * only edit line types.
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        resetValue((PurchaseProgrammeEditVO)valueObject);
        return super.save(valueObject);
    }

    /**
     * Unlike save, a temporary save first defaults the responsible person of node lines.
     */
    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
        PurchaseProgrammeEditVO vo=(PurchaseProgrammeEditVO)valueObject;
        Collection nodes= vo.getPurchaseProgrammeNodeLine();
        if(nodes!=null)
        {
            Iterator it=nodes.iterator();
            while(it.hasNext())
            {
                BasePurchaseProgrammeNodeLineVO line=(BasePurchaseProgrammeNodeLineVO)it.next();
                // Only a null duty person triggers the default, and then the duty department is
                // overwritten too, even if it was already set.
                if(line.getDutyPerson()==null)
                {
                    line.setDutyPerson(vo.getPurchaseChargeMan());
                    line.setDutyDept(vo.getProcureDepartment());
                }
            }
        }
        resetValue((PurchaseProgrammeEditVO)valueObject);
        return super.tempSave(valueObject);
    }

    /**
     * Each collection is rebuilt into a new HashSet of fresh objects: properties are copied from
     * the incoming line and the index is copied explicitly. A null collection ends up as an empty
     * set, never null. The rule for new lines shown on the node lines is repeated for group and
     * contract-plan lines.
     */
    public void resetValue(PurchaseProgrammeEditVO vo) throws BfpException {
        Collection lines=new HashSet();
        if(vo.getAttachments()!=null)
        {
            AttachmentVO l=null;
            Iterator it=vo.getAttachments().iterator();
            while(it.hasNext())
            {
                l = new AttachmentVO();
                DetailValueObject vl=(DetailValueObject)it.next();
                BeanUtil.copyProperties(vl,l);
                l.setIndex(vl.getIndex());
                lines.add(l);
            }
        }
        vo.setAttachments(lines);
        lines=new HashSet();
        if(vo.getPurchaseProgrammeNodeLine()!=null)
        {
            PurchaseProgrammeEditNodeLineVO l=null;
            Iterator it=vo.getPurchaseProgrammeNodeLine().iterator();
            while(it.hasNext())
            {
                l = new PurchaseProgrammeEditNodeLineVO();
                DetailValueObject vl=(DetailValueObject)it.next();
                BeanUtil.copyProperties(vl,l);
                l.setIndex(vl.getIndex());
                // new lines without a source line get a generated 18-character oid as their own source
                if(l.getOprStatus()==1&& StringUtils.isEmpty(l.getSrcVoucherLineOid()))
                {
                    // Example: a new line arriving with oid "abc" gets a generated code, while one
                    // already carrying an 18-character oid keeps it, so repeated saves do not
                    // change its id.
                    if(l.getOid()==null||l.getOid().length()!=18)
                    {
                        l.setOid(StringUtils.gennerateCode());
                    }
                    // A new line points to itself as its source, which is the key
                    // fromEditToVoucher later matches on.
                    l.setSrcVoucherLineOid(l.getOid());
                }
                lines.add(l);
            }
        }
        vo.setPurchaseProgrammeEditNodeLine(lines);
        lines=new HashSet();
        if(vo.getPurchaseProgrammeGroupLine()!=null)
        {
            PurchaseProgrammeEditGroupLineVO l=null;
            Iterator it=vo.getPurchaseProgrammeGroupLine().iterator();
            while(it.hasNext())
            {
                l = new PurchaseProgrammeEditGroupLineVO();
                DetailValueObject vl=(DetailValueObject)it.next();
                BeanUtil.copyProperties(vl,l);
                l.setIndex(vl.getIndex());
                if(l.getOprStatus()==1&&StringUtils.isEmpty(l.getSrcVoucherLineOid()))
                {
                    if(l.getOid()==null||l.getOid().length()!=18)
                    {
                        l.setOid(StringUtils.gennerateCode());
                    }
                    l.setSrcVoucherLineOid(l.getOid());
                }
                lines.add(l);
            }
        }
        vo.setPurchaseProgrammeEditGroupLine(lines);
        lines=new HashSet();
        if(vo.getPurchaseProgrammeContractPlanLine()!=null)
        {
            PurchaseProgrammeEditPlanLineVO l=null;
            Iterator it=vo.getPurchaseProgrammeContractPlanLine().iterator();
            while(it.hasNext())
            {
                l = new PurchaseProgrammeEditPlanLineVO();
                DetailValueObject vl=(DetailValueObject)it.next();
                BeanUtil.copyProperties(vl,l);
                l.setIndex(vl.getIndex());
                if(l.getOprStatus()==1&&StringUtils.isEmpty(l.getSrcVoucherLineOid()))
                {
                    if(l.getOid()==null||l.getOid().length()!=18)
                    {
                        l.setOid(StringUtils.gennerateCode());
                    }
                    l.setSrcVoucherLineOid(l.getOid());
                }
                lines.add(l);
            }
        }
        vo.setPurchaseProgrammeEditPlanLine(lines);
    }


    /**
     * The programme to update is found by the edit's source voucher oid, falling back to the
     * edit's own oid when that is empty. If it exists, the edit is merged into it. Otherwise a new
     * programme is built from the edit.
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException
    {
        super.writeValidate(valueObject);
        PurchaseProgrammeEditVO vo=(PurchaseProgrammeEditVO)valueObject;
        String srcVoucherOid=StringUtils.isEmpty(vo.getSrcVoucherOid())?vo.getOid():vo.getSrcVoucherOid();
        Object srcVoucher=StringUtils.isEmpty(srcVoucherOid)?null:this.getBfpDao().findByPrimaryKey("PurchaseProgrammeVO",srcVoucherOid);
        if(srcVoucher!=null)
        {
            fromEditToVoucher(vo);
        }
        else
        {
            // BeanUtil.copyProperties also copies the edit's oid, so the new programme shares the
            // edit's oid. remove and unWriteValidate rely on that when they look the programme up
            // by the edit's oid at version 10.
            PurchaseProgrammeVO edit=new PurchaseProgrammeVO();
            BeanUtil.copyProperties(vo,edit);
            edit.setMClassCode("PurchaseProgramme");
            edit.setMClass(getMClass("PurchaseProgramme"));
            edit.setOprStatus((short)1);
            edit.setSrcVoucherOid(vo.getOid());
            edit.setCreator(vo.getCreator());
            edit.setHandler(vo.getHandler());
            edit.setGestor(vo.getGestor());
            edit.setVoucherID(vo.getVoucherID());
            edit.setVoucherDate(vo.getVoucherDate());
            Collection lines=new HashSet();
            // The new programme starts with an empty attachment set; the edit's attachments are
            // not carried over here.
            edit.setAttachments(lines);
            lines=new HashSet();
            if(vo.getPurchaseProgrammeNodeLine()!=null)
            {
                Iterator it=vo.getPurchaseProgrammeNodeLine().iterator();
                while(it.hasNext())
                {
                    // Each copied line gets a fresh oid and keeps the edit line's oid as its
                    // source line oid, so a later merge can find it again. oprStatus 1 marks it
                    // for insertion.
                    PurchaseProgrammeNodeLineVO l=new PurchaseProgrammeNodeLineVO();
                    DetailValueObject vl=(DetailValueObject)it.next();
                    BeanUtil.copyProperties(vl,l);
                    l.setOprStatus((short)1);
                    l.setOid(StringUtils.gennerateCode());
                    l.setSrcVoucherLineOid(vl.getOid());
                    l.setParent(edit);
                    l.setIndex(vl.getIndex());
                    lines.add(l);
                }
            }
            edit.setPurchaseProgrammeNodeLine(lines);
            lines=new HashSet();
            if(vo.getPurchaseProgrammeGroupLine()!=null)
            {
                Iterator it=vo.getPurchaseProgrammeGroupLine().iterator();
                while(it.hasNext())
                {
                    PurchaseProgrammeGroupLineVO l=new PurchaseProgrammeGroupLineVO();
                    DetailValueObject vl=(DetailValueObject)it.next();
                    BeanUtil.copyProperties(vl,l);
                    l.setOprStatus((short)1);
                    l.setOid(StringUtils.gennerateCode());
                    l.setSrcVoucherLineOid(vl.getOid());
                    l.setIndex(vl.getIndex());
                    l.setParent(edit);
                    lines.add(l);
                }
            }
            edit.setPurchaseProgrammeGroupLine(lines);

            lines=new HashSet();
            if(vo.getPurchaseProgrammeContractPlanLine()!=null)
            {
                Iterator it=vo.getPurchaseProgrammeContractPlanLine().iterator();
                while(it.hasNext())
                {
                    PurchaseProgrammeContractPlanLineVO l=new PurchaseProgrammeContractPlanLineVO();
                    DetailValueObject vl=(DetailValueObject)it.next();
                    BeanUtil.copyProperties(vl,l);
                    l.setOprStatus((short)1);
                    l.setOid(StringUtils.gennerateCode());
                    l.setSrcVoucherLineOid(vl.getOid());
                    l.setIndex(vl.getIndex());
                    l.setParent(edit);
                    lines.add(l);
                }
            }
            edit.setPurchaseProgrammeContractPlanLine(lines);
            edit.setStatus((short)3);
            PurchaseProgrammeDomain domain=(PurchaseProgrammeDomain)this.getDomain("PurchaseProgramme");
            // The last version is the version number divided by 10, so a version of 20 gives 2.
            edit.setLastVersion(edit.getVersionNum()/10);
            domain.saveInMatter(edit);
        }
        // Only versions after the first have older edits. Example: validating version 30 moves
        // edits of versions 10 and 20 that are still at status 3, for the same source voucher, to
        // status 8.
        if(vo.getVersionNum()>10) {
            this.getBfpDao().executeBySQL("update TPurchaseProgrammeEdit set fstatus=8 where fstatus=3 and (foid=? or fsrcVoucherOid=?) and fversionNum<?", new Object[]{vo.getSrcVoucherOid(), vo.getSrcVoucherOid(), vo.getVersionNum()});
        }
    }


    /**
     * After the parent step, the effect depends on the version. If no edit with a higher version
     * exists and this one is above 10, the most recent status-8 edit below it is applied to the
     * programme again. Version 10 always unvalidates the programme keyed by its own oid, whether
     * or not newer edits exist. A version above 10 with newer edits present reapplies nothing.
     */
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
    {
        super.unWriteValidate(valueObject);
        PurchaseProgrammeEditVO vo=(PurchaseProgrammeEditVO)valueObject;
        List newLists=this.getBfpDao().findBySQL(new StringBuilder("select foid oid from TPurchaseProgrammeEdit where fversionNum>").append(vo.getVersionNum()).toString(), true);
        if(newLists.isEmpty()&&vo.getVersionNum()>10)
        {
            //取最新的审核后的edit单据
            newLists=this.getBfpDao().findBySQL(new StringBuilder("select foid oid from TPurchaseProgrammeEdit where fstatus=8 and fversionNum<").append(vo.getVersionNum()).append(" order by fversion desc").toString(), true);
            if(!newLists.isEmpty()) {
                // The first row is taken as the latest, relying on the descending order of the
                // query.
                Map item=(Map)newLists.get(0);
                PurchaseProgrammeEditVO before = (PurchaseProgrammeEditVO) this.findByPrimaryKey("PurchaseProgrammeEditVO", (String) item.get("oid"));
                fromEditToVoucher(before);
            }
        }
        else if(vo.getVersionNum()==10)
        {
            PurchaseProgrammeVO edit=(PurchaseProgrammeVO)this.getBfpDao().findByPrimaryKey("PurchaseProgrammeVO",vo.getOid());
            PurchaseProgrammeDomain editDomain=(PurchaseProgrammeDomain)this.getDomain("PurchaseProgramme");
            if(edit!=null)
            {
                editDomain.unValidate(edit);
            }
        }
        if(vo.getVersionNum()>10)
        {
            // Example: unvalidating version 30 sets the status-8 edit of version 20 for the same
            // source back to 3, which undoes the marking done in writeValidate.
            this.getBfpDao().executeBySQL("update TPurchaseProgrammeEdit set fstatus=3 where fstatus=8 and (foid=? or fsrcVoucherOid=?) and fversionNum=?",new Object[]{vo.getSrcVoucherOid(),vo.getSrcVoucherOid(),vo.getVersionNum()-10});
        }
    }


    /**
     * The programme's current lines are indexed first. Each edit line then either updates its
     * matching line in place or becomes a new one. The programme's collections are replaced by
     * these sets, so a programme line with no counterpart in the edit is not kept. A missing
     * programme raises BfpException instead of creating one.
     */
    public void fromEditToVoucher(PurchaseProgrammeEditVO vo) throws BfpException
    {
        String srcVoucherOid=StringUtils.isEmpty(vo.getSrcVoucherOid())?vo.getOid():vo.getSrcVoucherOid();
        PurchaseProgrammeVO pp = (PurchaseProgrammeVO) this.findByPrimaryKey("PurchaseProgrammeVO",srcVoucherOid);
        if(pp!=null)
        {
            // The oid is saved here because copying the edit's properties at the header step
            // overwrites it. It is restored right after.
            String oid=pp.getOid();
            //附件行
            Collection atts = pp.getAttachments();
            Map attaHm=new HashMap();
            if(atts!=null)
            {
                AttachmentVO l=null;
                Iterator it=atts.iterator();
                while(it.hasNext())
                {
                    l=(AttachmentVO)it.next();
                    // Attachments are matched by content hash, so two programme attachments with
                    // the same md5 collapse to the one put last.
                    attaHm.put(l.getMd5(), l);
                }
            }
            //标段信息
            Collection nodes=pp.getPurchaseProgrammeNodeLine();
            Map nodeHm=new HashMap();
            if(nodes!=null)
            {
                PurchaseProgrammeNodeLineVO l=null;
                Iterator it=nodes.iterator();
                while(it.hasNext())
                {
                    l=(PurchaseProgrammeNodeLineVO)it.next();
                    // Each line is registered under both its own oid and its source line oid. An
                    // edit line's source line oid can therefore match either a line created from
                    // that edit or the line it was copied from.
                    nodeHm.put(l.getOid(), l);
                    nodeHm.put(l.getSrcVoucherLineOid(), l);
                }
            }
            //标包信息
            Collection groups=pp.getPurchaseProgrammeGroupLine();
            Map groupHm=new HashMap();
            if(groups!=null)
            {
                PurchaseProgrammeGroupLineVO l=null;
                Iterator it=groups.iterator();
                while(it.hasNext())
                {
                    l=(PurchaseProgrammeGroupLineVO)it.next();
                    groupHm.put(l.getOid(), l);
                    groupHm.put(l.getSrcVoucherLineOid(), l);
                }
            }

            //合同策划信息
            Collection plans= pp.getPurchaseProgrammeContractPlanLine();
            Map planHm=new HashMap();
            if(plans!=null)
            {
                PurchaseProgrammeContractPlanLineVO l=null;
                Iterator it=plans.iterator();
                while(it.hasNext())
                {
                    l=(PurchaseProgrammeContractPlanLineVO)it.next();
                    planHm.put(l.getOid(), l);
                    planHm.put(l.getSrcVoucherLineOid(), l);
                }
            }
            BeanUtil.copyProperties(vo, pp);
            pp.setRemark(vo.getRemark());
            pp.setMClassCode("PurchaseProgramme");
            pp.setMClass(getMClass("PurchaseProgramme"));
            // oprStatus 2 marks the programme as an update of an existing record rather than an
            // insert.
            pp.setOprStatus((short)2);
            pp.setOid(oid);
            Collection lines=new HashSet();
            if(vo.getAttachments()!=null)
            {
                AttachmentVO l=null;
                Iterator it=vo.getAttachments().iterator();
                AttachmentVO el=null;
                while(it.hasNext())
                {
                    el = (AttachmentVO)it.next();
                    // A matched attachment keeps its oid and is marked as updated (2). An
                    // unmatched one gets a freshly generated oid and is marked for insertion (1).
                    l=(AttachmentVO)attaHm.get(el.getMd5());
                    if(l==null)
                    {
                        l=new AttachmentVO();
                        BeanUtil.copyProperties(el, l);
                        l.setOprStatus((short)1);
                        l.setOid(StringUtils.gennerateCode());
                    }
                    else
                    {
                        String loid=l.getOid();
                        BeanUtil.copyProperties(el, l);
                        l.setOid(loid);
                        l.setOprStatus((short)2);
                    }
                    l.setVoucher(pp);
                    l.setIndex(el.getIndex());
                    lines.add(l);
                }
            }
            pp.setAttachments(lines);
            lines=new HashSet();
            if(vo.getPurchaseProgrammeNodeLine()!=null)
            {
                PurchaseProgrammeNodeLineVO l=null;
                Iterator it=vo.getPurchaseProgrammeNodeLine().iterator();
                PurchaseProgrammeEditNodeLineVO el=null;
                while(it.hasNext())
                {
                    el=(PurchaseProgrammeEditNodeLineVO)it.next();
                    // Unlike attachments, an unmatched node line keeps the oid copied from the
                    // edit line; it is not given a generated one. Group and plan lines follow the
                    // same rule.
                    l=(PurchaseProgrammeNodeLineVO)nodeHm.get(el.getSrcVoucherLineOid());
                    if(l==null)
                    {
                        l=new PurchaseProgrammeNodeLineVO();
                        BeanUtil.copyProperties(el, l);
                        l.setOprStatus((short)1);
                    }
                    else
                    {
                        // The existing oid is kept so the copy updates the stored row instead of
                        // creating a new one.
                        String loid=l.getOid();
                        BeanUtil.copyProperties(el, l);
                        l.setOid(loid);
                        l.setOprStatus((short)2);
                    }
                    l.setIndex(el.getIndex());
                    l.setParent(pp);
                    lines.add(l);
                }
            }
            pp.setPurchaseProgrammeNodeLine(lines);
            lines=new HashSet();
            if(vo.getPurchaseProgrammeGroupLine()!=null)
            {
                PurchaseProgrammeGroupLineVO l=null;
                Iterator it=vo.getPurchaseProgrammeGroupLine().iterator();
                PurchaseProgrammeEditGroupLineVO el=null;
                while(it.hasNext())
                {
                    el=(PurchaseProgrammeEditGroupLineVO)it.next();
                    l=(PurchaseProgrammeGroupLineVO)groupHm.get(el.getSrcVoucherLineOid());
                    if(l==null)
                    {
                        l=new PurchaseProgrammeGroupLineVO();
                        BeanUtil.copyProperties(el, l);
                        l.setOprStatus((short)1);
                    }
                    else
                    {
                        String loid=l.getOid();
                        BeanUtil.copyProperties(el, l);
                        l.setOid(loid);
                        l.setOprStatus((short)2);
                    }
                    l.setIndex(el.getIndex());
                    l.setParent(pp);
                    lines.add(l);
                }
            }
            pp.setPurchaseProgrammeGroupLine(lines);


            lines=new HashSet();
            if(vo.getPurchaseProgrammeContractPlanLine()!=null)
            {
                PurchaseProgrammeContractPlanLineVO l=null;
                Iterator it=vo.getPurchaseProgrammeContractPlanLine().iterator();
                PurchaseProgrammeEditPlanLineVO el=null;
                while(it.hasNext())
                {
                    el=(PurchaseProgrammeEditPlanLineVO)it.next();
                    l=(PurchaseProgrammeContractPlanLineVO)planHm.get(el.getSrcVoucherLineOid());
                    if(l==null)
                    {
                        l=new PurchaseProgrammeContractPlanLineVO();
                        BeanUtil.copyProperties(el, l);
                        l.setOprStatus((short)1);
                    }
                    else
                    {
                        String loid=l.getOid();
                        BeanUtil.copyProperties(el, l);
                        l.setOid(loid);
                        l.setOprStatus((short)2);
                    }
                    l.setParent(pp);
                    l.setIndex(el.getIndex());
                    lines.add(l);
                }
            }

            pp.setOprStatus((short)2);
            pp.setPurchaseProgrammeContractPlanLine(lines);
            pp.setStatus((short)3);
            pp.setMClassValueObjectCode("PurchaseProgrammeVO");
            PurchaseProgrammeDomain ppDomain=(PurchaseProgrammeDomain)this.getDomain("PurchaseProgramme");
            // As in writeValidate, a version of 20 yields a last version of 2.
            pp.setLastVersion(pp.getVersionNum()/10);
            ppDomain.saveInMatter(pp);
        }
        else 	throw new BfpException("招标采购方案的原始单据未找到存在问题,请核实!");
    }


    /**
     * A version-10 edit also removes the programme that shares its oid. Then every message whose
     * url contains this oid is deleted.
     */
    public void remove(IBfpValueObject valueObject) throws BfpException {
        super.remove(valueObject);
        BasePurchaseProgrammeVO vo=(BasePurchaseProgrammeVO)valueObject;
        if(vo.getVersionNum()==10)
        {
            PurchaseProgrammeVO edit=(PurchaseProgrammeVO)this.getBfpDao().findByPrimaryKey("PurchaseProgrammeVO",vo.getOid());
            PurchaseProgrammeDomain editDomain=(PurchaseProgrammeDomain)this.getDomain("PurchaseProgramme");
            if(edit!=null)
            {
                editDomain.remove(edit);
            }
        }
        //删除消息
        String urlPattern="%"+valueObject.getOid()+"%";
        // Participator rows are deleted before their parent messages, because their rows are found
        // through those messages.
        this.getBfpDao().executeBySQL("delete from TMESSAGEPARTICIPATOR where fparent in (select foid from TMESSAGE  where furl like ? )", new Object[]{urlPattern});
        this.getBfpDao().executeBySQL("delete from TMESSAGE where furl like ?", new Object[]{urlPattern});
    }
}
