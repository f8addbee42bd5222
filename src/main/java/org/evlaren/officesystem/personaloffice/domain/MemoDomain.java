package org.evlaren.officesystem.personaloffice.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.personaloffice.vo.MemoVO;
import org.evlaren.system.user.vo.UserVO;

public class MemoDomain extends GeneralBasicDataDomain implements IMemoDomain {

    /**
     * 返回当前记录员的备忘录
     *
     * @param user UserVO
     * @throws BfpException
     * @return List
     */
    public List findByUser(UserVO user) throws BfpException {
        // Matches on creator oid only, so the user must be non-null.
        String hql = "from MemoVO where creator.oid=?";
        List list = getBfpDao().findByHQL(hql, new Object[] {user.getOid()});
        return list;
    }
    /**
     * 保存数据
     * @param valueObject IBfpValueObject
     * @throws BfpException
     * @return IBfpValueObject
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // Casts the input to MemoVO, so any other value object type throws ClassCastException.
        MemoVO mvo = (MemoVO) valueObject;
        String startTime = mvo.getStartTime();
        String endTime = mvo.getEndTime();
        // A missing or blank start or end time is replaced with "00:00" and written back to mvo
        // before the VO is saved.
        if (startTime == null || "".equals(startTime)) {
            startTime = "00:00";
            mvo.setStartTime(startTime);
        }
        if (endTime == null || "".equals(endTime)) {
            endTime = "00:00";
            mvo.setEndTime(endTime);
        }
        // Saves the VO passed in, with any defaults applied.
        return super.save(valueObject);
    }

}
