/*
 * Backs a rent contract voucher screen and looks up the reverse record tied to the current
 * contract. getReviseOidByContract reads the current RentSignningVO and asks the findByProperties
 * service for a RentSignReverseWHVO with that contract oid. It then hands back the record's oid
 * through init data.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class RentSignReverseMain extends PVoucherWithAttachmentMain implements IRentSignReverseMain {

    /**
     * Overrides the inherited revise with an empty body, so calling it on this screen does
     * nothing.
     */
    @Override
    public void revise() throws BfpException {
    }

    /**
     * Names the detail collections as one comma separated string.
     */
    public String getDetailProperty() {
        return "rentSignningLine1,houseDetail,rentSignningLine,feeStandLine";
    }

    public void getReviseOidByContract() throws BfpException {
        // Marks the call as a UI event first; returnValue is the found oid, or an empty string
        // when no record matches.
        setUiEvent(true);
        String returnValue = "";
        RentSignningVO vo = (RentSignningVO) getCurrentValueObject();
        // Matches rentContract.oid against the current contract's oid and keeps only the first
        // hit.
        RentSignReverseWHVO reviseVO = (RentSignReverseWHVO) findByPropertys("RentSignReverseWHVO", new String[]{"rentContract.oid"}, new Object[]{vo.getOid()});
        if (reviseVO != null) {
            returnValue += reviseVO.getOid();
        }
        addInitData("returnValue", returnValue);
    }

    /**
     * 根据属性查询，返回第一条记录，无结果时返回null.
     */
    private IBfpValueObject findByPropertys(String mClassCode, String[] wherePropertyCodes, Object[] whereValues) throws BfpException {
        // Property codes and values are parallel arrays, so entry i of one pairs with entry i of
        // the other; the three arguments go to the service in this order.
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(mClassCode, String.class);
        spList.add(sp);
        sp = new ServiceParam(wherePropertyCodes, String[].class);
        spList.add(sp);
        sp = new ServiceParam(whereValues, Object[].class);
        spList.add(sp);
        List list = (List) InvokeCtrlService("findByProperties", spList);
        if (list != null && !list.isEmpty()) {
            return (IBfpValueObject) list.get(0);
        }
        return null;
    }
}
