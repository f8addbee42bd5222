package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowAppVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowRegistVO;

/**
 * 档案借阅单（借出、寄阅、调阅）
 */
public class BorrowRegistDomain extends GeneralBasicDataDomain implements
        IBorrowRegistDomain {

    @Override
    public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException {
        BorrowRegistVO vo = (BorrowRegistVO) super.validate(basicDataVO);
        BorrowAppVO bavo = vo.getBorrowApp();
        // Stock changes only for physical borrow types. A borrow date with no return date takes
        // one off the line's objectCount, and a return date adds one back. The count only moves
        // when the stored registration was not already in that state.
        if(bavo!=null&&bavo.getBorrowType()!=4){//电子调阅的不考虑借出归还
            List old = (List) vo.getAddInfo("storedDates");
            boolean oldLent = old != null && old.get(0) != null && old.get(1) == null;
            boolean oldReturned = old != null && old.get(0) != null && old.get(1) != null;
            // the line as stored now: the one the application holds may predate an earlier lending
            ArchivalObjectLineVO line = (ArchivalObjectLineVO) this.getBfpDao().findByPrimaryKey(
                    new ArchivalObjectLineVO().getMClassValueObjectCode(), bavo.getObjectCode().getOid());
            if(vo.getBorrowDate() != null && vo.getReturnDate() == null && !oldLent)//借出或调阅的档案从库存中减去相应的数量
            {
                // For example, a count of 5 becomes 4.
                this.getBfpDao().updatePropertiesByPrimaryKey(new ArchivalObjectLineVO().getMClassValueObjectCode() , new String[]{"objectCount"} , new Object[]{line.getObjectCount()-1} , line.getOid());
            }else if(vo.getBorrowDate() != null && vo.getReturnDate() != null && !oldReturned){//已经归还的档案从库存中加回相应的数量
                this.getBfpDao().updatePropertiesByPrimaryKey(new ArchivalObjectLineVO().getMClassValueObjectCode() , new String[]{"objectCount"} , new Object[]{line.getObjectCount()+1} , line.getOid());
            }
        }
        return vo;
    }

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        super.beforeSave(valueObject);
        // the borrow and return dates as stored before this save: validate runs after the update
        List stored = valueObject.getOid() == null ? null : this.getBfpDao().findBySQL(
                "select FBORROWDATE, FRETURNDATE from TBORROWREGIST where FOID = ?", valueObject.getOid());
        valueObject.setAddInfo("storedDates", stored == null || stored.isEmpty() ? null : stored.get(0));
    }
}
