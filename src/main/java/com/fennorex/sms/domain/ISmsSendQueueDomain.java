/*
 * Declares the outgoing SMS queue operations. save queues one message for a phone number at a
 * given time, and sendSms queues a message that may cover several numbers and several parts.
 */
package com.fennorex.sms.domain;

import java.sql.Timestamp;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public interface ISmsSendQueueDomain extends IGeneralDataDomain {
	IBfpValueObject save(String phoneno ,String msg ,Timestamp sendTime) throws BfpException;

	void sendSms(String phoneno ,String msg) throws BfpException;
}
