/*
 * Handles SMS log records. sendSms passes the number and text to the send-queue domain, which the
 * framework looks up by SmsSendQueueVO's class code. findAll lists the records of the given class,
 * newest first by their time1 field.
 */
package com.fennorex.sms.domain;

import com.fennorex.sms.vo.SmsSendQueueVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SmsLogDomain extends GeneralBasicDataDomain implements ISmsLogDomain {

	@Override
	public void sendSms(String phoneno, String msg) throws BfpException {
		getSmsSendQneueDomain().sendSms(phoneno, msg);
	}

	private ISmsSendQueueDomain getSmsSendQneueDomain() throws BfpException{
		// The queue domain is looked up by class code on every call rather than held in a field.
		return (ISmsSendQueueDomain)getDomain(new SmsSendQueueVO().getMClassCode());
	}

	public List findAll(String mClassCode) throws BfpException {
		List list = null;
		// The class code goes straight into the HQL as the entity name with the alias log, and no
		// query parameters are passed.
		list = getBfpDao().findByHQL("from " + mClassCode + " log order by log.time1 desc", new Object[0]);
		return list;
	}
}
