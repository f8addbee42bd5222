/*
 * Before each save through the base class, counts the tmeasuringPhase rows whose fstatus is 3 and
 * refuses the save when that count is exactly 10.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class MeasuringPhaseDomain extends GeneralBasicDataDomain implements IMeasuringPhaseDomain {
	protected  void beforeSave(IBfpValueObject valueObject) throws BfpException{
		String sql = "select count(*) num from tmeasuringPhase where fstatus =3";
		List list = getBfpDao().findBySQL(sql);
		if(list!=null&&list.size()!=0){
			ArrayList ls = (ArrayList )list.get(0);
			Integer  num = (Integer) ls.get(0);
			// Only a count of exactly 10 blocks the save; any other count, or an empty result,
			// falls through to the parent beforeSave.
			if(num.intValue()==10)
				throw new BfpException("最多建立10个版本!!!!");
		}
		super.beforeSave(valueObject);
	}
}
