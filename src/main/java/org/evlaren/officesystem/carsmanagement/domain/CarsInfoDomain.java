package org.evlaren.officesystem.carsmanagement.domain;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 车辆信息 (CarsInfoVO) Domain: the basic-data domain plus the car's use applications.
 */
public class CarsInfoDomain extends GeneralBasicDataDomain {

	/**
	 * 车辆使用申请：the applications the car is assigned to (CarAssignmentVO.applyID) that end on or
	 * after date ("yyyy-MM-dd"), by start time; cancelled assignments left out.
	 */
	public List findByCarAndDate(String carOid, String date) throws BfpException {
		return getBfpDao().findByHQL("select a.applyID from CarAssignmentVO a where a.car.oid = ? and a.status <> 7"
				+ " and a.applyID.endTime >= ? order by a.applyID.startTime",
				new Object[] { carOid, Timestamp.valueOf(date + " 00:00:00") });
	}
}
